/*
 * Plain persistence model holding four boolean flags keyed by a string id. It extends the DBFlow
 * BaseModel, and CommonSettingAdapter reads and writes it through its getters and setters, which
 * store values without checks. The flags default to false and id to null until set.
 */
package app.db.prepoint;

import com.raizlabs.android.dbflow.structure.BaseModel;

@Deprecated
public class CommonSetting extends BaseModel {

    private String id;
    private boolean playDefaultAudio;
    private boolean playblackDefaultAudio;
    private boolean alarmVibration;
    private boolean alarmBell;

    public String getId() {
        return id;
    }

    public boolean isAlarmBell() {
        return alarmBell;
    }

    public boolean isAlarmVibration() {
        return alarmVibration;
    }

    public boolean isPlayDefaultAudio() {
        return playDefaultAudio;
    }

    public boolean isPlayblackDefaultAudio() {
        return playblackDefaultAudio;
    }

    public void setAlarmBell(boolean bool) {
        alarmBell = bool;
    }

    public void setAlarmVibration(boolean bool) {
        alarmVibration = bool;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlayDefaultAudio(boolean bool) {
        playDefaultAudio = bool;
    }

    public void setPlayblackDefaultAudio(boolean bool) {
        playblackDefaultAudio = bool;
    }
}
