// Stand-in for the vendor SDK's com.Player.Source.TAlarmPushInfor: a structure the code only passes along
package com.Player.Source;

public class TAlarmPushInfor implements java.io.Serializable {
}
