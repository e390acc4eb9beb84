// Stand-in for the vendor SDK's com.Player.Source.AttendTimeWeek: a structure the code only passes along
package com.Player.Source;

public class AttendTimeWeek implements java.io.Serializable {
}
