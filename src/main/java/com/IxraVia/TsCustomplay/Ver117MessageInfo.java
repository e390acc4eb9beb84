package com.IxraVia.TsCustomplay;

import android.content.Context;

import com.Player.web.response.AlarmInfo;
import com.beldevo.R;

/**
 * One alarm message of the local alarm list. id is the device id the alarm came from, alarmId
 * tells the messages apart, and isNew stays true until the user opens the message.
 */
public class Ver117MessageInfo {
    private String id;
    private String alarmId;
    private String name;
    private int type;
    private String message;
    private String time;
    /**
     * Every message starts unread, including one made with the no-argument constructor.
     */
    private boolean isNew = true;
    /**
     * Neither image field is set from AlarmInfo; they stay null until set through their setters.
     */
    private String link_img_id;
    private String alarm_small_image;

    /**
     * Leaves every field null, 0 or the default above, for the caller to fill through the setters.
     */
    public Ver117MessageInfo() {
    }

    /**
     * The name starts as the device id; the caller replaces it with the device's name when it
     * knows the device.
     */
    public Ver117MessageInfo(Context context, AlarmInfo info) {
        id = info.dev_id;
        name = info.dev_id;
        alarmId = info.id;
        type = info.alarm_event;
        time = info.alarm_time;
        // Types 1, 3, 4 and 5 get their own text; any other value falls back to the move text.
        int res = type == 1 ? R.string.ver117_alarminfo_equipment : type == 3 ? R.string.ver117_alarminfo_video_cover
                : type == 4 ? R.string.ver117_alarminfo_video_lose : type == 5 ? R.string.ver117_alarminfo_probe
                : R.string.ver117_alarminfo_move;
        // The text is fixed in the context's language at creation and does not follow a later
        // locale change.
        message = context.getString(res);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getLink_img_id() {
        return link_img_id;
    }

    public void setLink_img_id(String link_img_id) {
        this.link_img_id = link_img_id;
    }

    public String getAlarm_small_image() {
        return alarm_small_image;
    }

    public void setAlarm_small_image(String alarm_small_image) {
        this.alarm_small_image = alarm_small_image;
    }
}
