/*
 * One query result as public fields for ids, a time range, thumbnail, type, lifecycle and user;
 * only alarmType also has a getter and setter.
 */
package com.beldevo.application.FastJson;

import java.io.Serializable;

public class Rp98QueryFileResult implements Serializable {

    public String id;
    public String start_time;
    public String end_time;
    public int type;
    public String thumb_url;
    public String create_time;
    public String thumb_id;
    public int lifecycle;
    public String user_id;
    public String alarmType;

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }
}
