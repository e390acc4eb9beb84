// Stand-in for the vendor SDK's com.Player.Source.TDevAlarmEvent: an alarm type a device supports
package com.Player.Source;

public class TDevAlarmEvent {
    public int id;
    public String alarmName;

    public static TDevAlarmEvent copy(TDevAlarmEvent other) {
        TDevAlarmEvent copy = new TDevAlarmEvent();
        copy.id = other.id;
        copy.alarmName = other.alarmName;
        return copy;
    }
}
