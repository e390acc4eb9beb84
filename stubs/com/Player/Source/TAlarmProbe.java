// Stand-in for the vendor SDK's com.Player.Source.TAlarmProbe: a structure the code only passes along
package com.Player.Source;

public class TAlarmProbe implements java.io.Serializable {
}
