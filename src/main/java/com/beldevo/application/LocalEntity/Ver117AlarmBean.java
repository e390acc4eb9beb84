/*
 * Mutable serializable holder for one alarm entry. It holds a name, an alarm type, connection
 * parameters, device ids, the AlarmInfo it wraps, an image URL, and flags for being selected,
 * first or last. It has only plain getters and setters, and no value is checked or derived, so
 * strings and AlarmInfo stay null and flags stay false until a caller sets them.
 */
package com.beldevo.application.LocalEntity;

import com.Player.web.response.AlarmInfo;

import java.io.Serializable;

public class Ver117AlarmBean implements Serializable {

    /**
     * The fixed serialVersionUID keeps older serialized instances readable after compatible field
     * changes. Changing it makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 633550967968406202L;
    private String name;
    private String alarmType;
    private String connParms;
    private String devIds;
    /**
     * Serializing an instance with a non-null alarmInfo only works if AlarmInfo is itself
     * Serializable.
     */
    private AlarmInfo alarmInfo;
    /**
     * select, first and last are independent flags. Nothing here keeps first or last in line with
     * an actual list position.
     */
    private boolean select;
    private String imgUrl;
    private boolean last;
    private boolean first;

    public AlarmInfo getAlarmInfo() {
        return alarmInfo;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getConnParms() {
        return connParms;
    }

    public String getDevIds() {
        return devIds;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAlarmInfo(AlarmInfo alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setConnParms(String connParms) {
        this.connParms = connParms;
    }

    public void setDevIds(String devIds) {
        this.devIds = devIds;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
