// Stand-in for the vendor SDK's com.Player.Source.AttendRecordRequest: a structure the code only passes along
package com.Player.Source;

public class AttendRecordRequest implements java.io.Serializable {
}
