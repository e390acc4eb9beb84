// Stand-in for the vendor SDK's com.Player.Source.TAlarmFrame: a structure the code only passes along
package com.Player.Source;

public class TAlarmFrame implements java.io.Serializable {
}
