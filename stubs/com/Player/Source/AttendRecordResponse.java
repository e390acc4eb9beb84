// Stand-in for the vendor SDK's com.Player.Source.AttendRecordResponse: a structure the code only passes along
package com.Player.Source;

public class AttendRecordResponse implements java.io.Serializable {
}
