/*
 * Holds one light-control command as a Serializable data object: the outer class carries three
 * integer codes plus a nested ValueBean with the light's settings, and both levels expose plain
 * getters and setters with no checks. A ValueBean built with the no-argument constructor starts
 * with LightModel 0 and OpenTime 10, and every other field starts at 0 or null until it is set.
 */
package com.IxraVia.TsCustomplay;

import com.IxraVia.TsCustomplay.baseCommand.Ver117BaseCommandModel;

import java.io.Serializable;

/**
 * Inherits whatever shared command data Ver117BaseCommandModel defines; the fields added here are
 * private and reached only through the accessors below.
 */
public class Ver117DevLight extends Ver117BaseCommandModel implements Serializable {

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Stays null until setValue is called, so callers of getValue must handle a missing value
     * object.
     */
    private ValueBean Value;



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
     * Static nested, so it can be created without an outer instance; it also implements
     * Serializable itself, which Java serialization needs because the outer object holds a
     * reference to it.
     */
    public static class ValueBean implements Serializable{

        /**
         * All fields are public as well as having accessors, so other code can read or write them
         * directly without going through the setters.
         */
        public int Version;
        public int Channel;
        public int NightTimer;
        /**
         * Start and end times are kept as raw strings, and no format is checked here.
         */
        public String StartTime;
        public String EndTime;
        public int DimmingEnable;;
        public int LightBrightness;
        public int WarmControl;
        public int PhotoSensitive;
        public int InfraredControl;
        public int LightType;
        /**
         * These two explicit defaults apply to the no-argument constructor, and the two-argument
         * constructor overwrites both.
         */
        public int LightModel = 0;
        public String Reserve;
        public int OpenTime = 10;

        public ValueBean() {
        }

        /**
         * Sets only LightModel and OpenTime, e.g. new ValueBean(1, 30) gives LightModel 1 and
         * OpenTime 30 with every other field at 0 or null.
         */
        public ValueBean(int LightModel, int OpenTime) {
            this.LightModel = LightModel;
            this.OpenTime = OpenTime;
        }

        public int getVersion() {
            return Version;
        }

        public int getChannel() {
            return Channel;
        }

        public int getNightTimer() {
            return NightTimer;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public int getDimmingEnable() {
            return DimmingEnable;
        }

        public int getLightBrightness() {
            return LightBrightness;
        }

        public int getWarmControl() {
            return WarmControl;
        }

        public int getPhotoSensitive() {
            return PhotoSensitive;
        }

        public int getInfraredControl() {
            return InfraredControl;
        }

        public int getLightType() {
            return LightType;
        }

        public int getLightModel() {
            return LightModel;
        }

        public String getReserve() {
            return Reserve;
        }

        public void setVersion(int Version) {
            this.Version = Version;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setNightTimer(int NightTimer) {
            this.NightTimer = NightTimer;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setDimmingEnable(int DimmingEnable) {
            this.DimmingEnable = DimmingEnable;
        }

        public void setLightBrightness(int LightBrightness) {
            this.LightBrightness = LightBrightness;
        }

        public void setWarmControl(int WarmControl) {
            this.WarmControl = WarmControl;
        }

        public void setPhotoSensitive(int PhotoSensitive) {
            this.PhotoSensitive = PhotoSensitive;
        }

        public void setInfraredControl(int InfraredControl) {
            this.InfraredControl = InfraredControl;
        }

        public void setLightType(int LightType) {
            this.LightType = LightType;
        }

        public void setLightModel(int LightModel) {
            this.LightModel = LightModel;
        }

        public void setReserve(String Reserve) {
            this.Reserve = Reserve;
        }

        /**
         * OpenTime's accessors sit after the others but behave the same; getOpenTime returns 10
         * unless the value was changed.
         */
        public int getOpenTime() {
            return OpenTime;
        }

        public void setOpenTime(int OpenTime) {
            this.OpenTime = OpenTime;
        }
    }
}
