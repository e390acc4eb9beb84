/*
 * Serializable list of time windows paired with a seven-slot int array, plus a factory that fills
 * in a sample schedule.
 */
package com.beldevo.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlarmTimeListInfo implements Serializable {

    private static final long serialVersionUID = 4924294123193985037L;
    public List<AlarmTimeInfo> timeList = new ArrayList<AlarmTimeInfo>();
    public int[] weeks = new int[7];

    public List<AlarmTimeInfo> getTimeList() {
        return timeList;
    }

    public int[] getWeeks() {
        return weeks;
    }

    public void setTimeList(List<AlarmTimeInfo> timeList) {
        this.timeList = timeList;
    }

    public void setWeeks(int[] weeks) {
        this.weeks = weeks;
    }


    /**
     * The loop runs twice and appends both preset windows on each pass, so timeList ends as
     * 09:00–12:30, 14:00–18:00, 09:00–12:30, 14:00–18:00 and weeks becomes [1,1,1,1,0,0,0].
     */
    public static AlarmTimeListInfo createAlarmTimeListInfo() {
        AlarmTimeListInfo info = new AlarmTimeListInfo();
        for (int i = 0; i < 2; i++) {
            info.timeList.add(AlarmTimeInfo.createAlarmTimeInfo1());
            info.timeList.add(AlarmTimeInfo.createAlarmTimeInfo2());
            info.weeks[i] = 1;
        }
        info.weeks[2] = 1;
        info.weeks[3] = 1;
        return info;
    }

    /**
     * Keeps the given list and array by reference, so later changes made by the caller show up
     * here.
     */
    public AlarmTimeListInfo(List<AlarmTimeInfo> timeList, int[] weeks) {
        this.timeList = timeList;
        this.weeks = weeks;
    }

    public AlarmTimeListInfo() {

    }
}
