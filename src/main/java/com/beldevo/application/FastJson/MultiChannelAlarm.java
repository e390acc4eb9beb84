/*
 * Models a multi-channel alarm configuration as nested objects. The outer object has Operation,
 * Request_Type, Result and Channel integers and one ValueBean, and the ValueBean holds a channel
 * number and one Enable block for each of eight alarm kinds. Each Enable can carry a Timer, a
 * Timer holds an array of TimePlan entries, and each TimePlan holds an array of TimeSlot start/end
 * pairs. It implements Serializable directly rather than extending Ver117BaseCommandModel, and all
 * members are plain fields behind getters and setters with no validation.
 */
package com.beldevo.application.FastJson;

import java.io.Serializable;

public class MultiChannelAlarm implements Serializable {

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Independent of ValueBean.Channel; setting one does not change the other.
     */
    private int Channel;
    private ValueBean Value;

    public int getChannel() {
        return Channel;
    }

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setChannel(int channel) {
        Channel = channel;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * Writes Operation, Request_Type, Result and Value in a JSON-like layout; Value goes through
     * string concatenation, which gives null when it is unset and otherwise ValueBean's inherited
     * Object.toString, since ValueBean declares none.
     */
    @Override
    public String toString() {
        return "{" +
                "\"Operation\":" + Operation +
                ", \"Request_Type\":" + Request_Type +
                ", \"Result\":" + Result +
                ", \"Value\":" + Value +
                "}";
    }

    /**
     * Per-channel alarm settings; each of the eight Enable fields is null until its setter runs,
     * so callers must check before reading its values.
     */
    public static class ValueBean implements Serializable {

        private int Channel;
        private Enable Human;
        private Enable Ebike;
        private Enable Helmet;
        private Enable VideoBlind;
        private Enable VideoLose;
        private Enable SmartTrack;
        private Enable Flame;
        private Enable Motion;

        public int getChannel() {
            return Channel;
        }

        public Enable getEbike() {
            return Ebike;
        }

        public Enable getFlame() {
            return Flame;
        }

        public Enable getHelmet() {
            return Helmet;
        }

        public Enable getHuman() {
            return Human;
        }

        public Enable getMotion() {
            return Motion;
        }

        public Enable getSmartTrack() {
            return SmartTrack;
        }

        public Enable getVideoBlind() {
            return VideoBlind;
        }

        public Enable getVideoLose() {
            return VideoLose;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setEbike(Enable Ebike) {
            this.Ebike = Ebike;
        }

        public void setFlame(Enable Flame) {
            this.Flame = Flame;
        }

        public void setHelmet(Enable Helmet) {
            this.Helmet = Helmet;
        }

        public void setHuman(Enable Human) {
            this.Human = Human;
        }

        public void setMotion(Enable Motion) {
            this.Motion = Motion;
        }

        public void setSmartTrack(Enable SmartTrack) {
            this.SmartTrack = SmartTrack;
        }

        public void setVideoBlind(Enable VideoBlind) {
            this.VideoBlind = VideoBlind;
        }

        public void setVideoLose(Enable VideoLose) {
            this.VideoLose = VideoLose;
        }
    }

    /**
     * Settings for one alarm kind; the class and its int field share the name Enable, which Java
     * allows because types and fields live in separate namespaces.
     */
    public static class Enable implements Serializable {

        private int Enable;
        private int Level;
        private Timer Timer;
        private int Voice;

        public int getEnable() {
            return Enable;
        }

        public int getLevel() {
            return Level;
        }

        /**
         * The fully qualified name points at the nested Timer class below, the same type as the
         * field.
         */
        public com.beldevo.application.FastJson.MultiChannelAlarm.Timer getTimer() {
            return Timer;
        }

        public int getVoice() {
            return Voice;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setLevel(int level) {
            Level = level;
        }

        public void setTimer(com.beldevo.application.FastJson.MultiChannelAlarm.Timer Timer) {
            this.Timer = Timer;
        }

        public void setVoice(int Voice) {
            this.Voice = Voice;
        }
    }

    /**
     * Schedule for one alarm kind; getTimePlan returns the stored array itself, so changes made
     * through it show in this object.
     */
    public static class Timer implements Serializable {
        private TimePlan[] TimePlan;

        public com.beldevo.application.FastJson.MultiChannelAlarm.TimePlan[] getTimePlan() {
            return TimePlan;
        }

        public void setTimePlan(com.beldevo.application.FastJson.MultiChannelAlarm.TimePlan[] TimePlan) {
            this.TimePlan = TimePlan;
        }
    }

    /**
     * One schedule entry with its own Week and Enable integers and an array of time slots; the
     * array is stored and returned without copying.
     */
    public static class TimePlan implements Serializable {

        private int Week;
        private int Enable;
        private TimeSlot[] Time;

        public int getEnable() {
            return Enable;
        }

        public TimeSlot[] getTime() {
            return Time;
        }

        public int getWeek() {
            return Week;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setTime(TimeSlot[] Time) {
            this.Time = Time;
        }

        public void setWeek(int Week) {
            this.Week = Week;
        }
    }

    /**
     * One slot as integer Start and End; nothing here checks that Start comes before End.
     */
    public static class TimeSlot implements Serializable {

        private int Start;
        private int End;

        public int getEnd() {
            return End;
        }

        public int getStart() {
            return Start;
        }

        public void setEnd(int End) {
            this.End = End;
        }

        public void setStart(int Start) {
            this.Start = Start;
        }
    }
}
