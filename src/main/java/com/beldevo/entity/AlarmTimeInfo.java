/*
 * Serializable value holding one start and one end time of day, each a Time object filled in
 * through its public hour, minute and second fields. Each instance gets its own pair of Time
 * objects, so the two factories set fields in place without touching other instances.
 */
package com.beldevo.entity;

import java.io.Serializable;

public class AlarmTimeInfo implements Serializable {
    private static final long serialVersionUID = 1079062005313550256L;
    public Time startTime = new Time();
    public Time endTime = new Time();

    public Time getEndTime() {
        return endTime;
    }

    public Time getStartTime() {
        return startTime;
    }

    public void setEndTime(Time endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(Time startTime) {
        this.startTime = startTime;
    }

    /**
     * Preset window running from 09:00:00 to 12:30:00.
     */
    public static AlarmTimeInfo createAlarmTimeInfo1() {
        AlarmTimeInfo info = new AlarmTimeInfo();
        info.startTime.hour = 9;
        info.startTime.minute = 0;
        info.startTime.second = 0;

        info.endTime.hour = 12;
        info.endTime.minute = 30;
        info.endTime.second = 0;
        return info;
    }

    /**
     * Preset window running from 14:00:00 to 18:00:00.
     */
    public static AlarmTimeInfo createAlarmTimeInfo2() {
        AlarmTimeInfo info = new AlarmTimeInfo();
        info.startTime.hour = 14;
        info.startTime.minute = 0;
        info.startTime.second = 0;

        info.endTime.hour = 18;
        info.endTime.minute = 0;
        info.endTime.second = 0;
        return info;
    }
}
