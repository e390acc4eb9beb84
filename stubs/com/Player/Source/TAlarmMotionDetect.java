// Stand-in for the vendor SDK's com.Player.Source.TAlarmMotionDetect: the motion detection setting
package com.Player.Source;

public class TAlarmMotionDetect {
    public int bIfEnable, iLevel;
}
