/*
 * Mutable holder for alarm settings: push and defence flags, a sensor value, a motion-detect
 * record and a long result code, each with a getter and setter. AlarmRequests.getAlarmSetting sets
 * only push, so the other fields keep their Java defaults of false, 0 and null.
 */
package alarm.model;

import com.Player.Source.TAlarmMotionDetect;

public class AlarmState {

    private boolean push;
    private boolean defence;
    private int sensor;
    private TAlarmMotionDetect motionDetect;
    private long ret;

    public long getRet() {
        return ret;
    }
    public int getSensor() {
        return sensor;
    }
    public TAlarmMotionDetect getMotionDetect() {
        return motionDetect;
    }
    public boolean getDefence() {
        return defence;
    }
    public boolean getPush() {
        return push;
    }

    public void setDefence(boolean defence) {
        this.defence = defence;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }

    public void setSensor(int sensor) {
        this.sensor = sensor;
    }

    public void setMotionDetect(TAlarmMotionDetect motionDetect) {
        this.motionDetect = motionDetect;
    }

}
