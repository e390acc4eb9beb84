/*
 * Holds a device-configuration reply: integer Operation, Request_Type and Result and a ValueBean
 * describing the device. The ValueBean mixes private integers such as Cloud_Storage and
 * Record_Time and four integer lists, all with getters and setters, with a group of public ability
 * flags and a Light_Conf list that have getters only. No constructor is declared, so ints start at
 * 0 and lists at null, and the class implements Serializable directly rather than extending
 * Ver117BaseCommandModel.
 */
package com.beldevo.application.FastJson;

import java.io.Serializable;
import java.util.List;

public class Ver117DevConfigRep implements Serializable {

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Null until setValue runs; check it before reading any capability.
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
     * Every getter returns the stored value as is; the integer lists are handed out by reference,
     * so changing a returned list changes this object.
     */
    public static class ValueBean implements Serializable {

        private int Cloud_Storage;
        private int Record_Time;
        private int Record_File_Date;
        private int Record_Range;
        private int Record_Speed;
        /**
         * Each of these four lists is null, not empty, when never set.
         */
        private List<Integer> Config_Json;
        private List<Integer> Talk_Front_End;
        private List<Integer> Talk_Local;
        private List<Integer> Talk_Radio;

        public int getCloud_Storage() {
            return Cloud_Storage;
        }

        public List<Integer> getConfig_Json() {
            return Config_Json;
        }

        public int getRecord_File_Date() {
            return Record_File_Date;
        }

        public int getRecord_Range() {
            return Record_Range;
        }

        public int getRecord_Speed() {
            return Record_Speed;
        }

        public int getRecord_Time() {
            return Record_Time;
        }

        public List<Integer> getTalk_Front_End() {
            return Talk_Front_End;
        }

        public List<Integer> getTalk_Local() {
            return Talk_Local;
        }

        public List<Integer> getTalk_Radio() {
            return Talk_Radio;
        }

        public void setCloud_Storage(int Cloud_Storage) {
            this.Cloud_Storage = Cloud_Storage;
        }

        public void setConfig_Json(List<Integer> Config_Json) {
            this.Config_Json = Config_Json;
        }

        public void setRecord_File_Date(int Record_File_Date) {
            this.Record_File_Date = Record_File_Date;
        }

        public void setRecord_Range(int Record_Range) {
            this.Record_Range = Record_Range;
        }

        public void setRecord_Speed(int Record_Speed) {
            this.Record_Speed = Record_Speed;
        }

        public void setRecord_Time(int Record_Time) {
            this.Record_Time = Record_Time;
        }

        public void setTalk_Front_End(List<Integer> Talk_Front_End) {
            this.Talk_Front_End = Talk_Front_End;
        }

        public void setTalk_Local(List<Integer> Talk_Local) {
            this.Talk_Local = Talk_Local;
        }

        public void setTalk_Radio(List<Integer> Talk_Radio) {
            this.Talk_Radio = Talk_Radio;
        }

        /**
         * Ability flags, 1 when the device has the feature; Light_Conf holds one flag per channel.
         */
        public int Enable_Storage;
        public int Enable_ApList;
        public int Enable_MSwitch;
        public int Enable_Preset;
        public int Enable_Milti_Alarm;
        public int Enable_Inversion;
        /**
         * Picture_Ctrl and Lamp_Light are plain ints like the flags above; nothing here restricts
         * them to 0 or 1.
         */
        public int Picture_Ctrl;
        public int Lamp_Light;
        /**
         * Null when never assigned, and like the other lists returned without copying.
         */
        public List<Integer> Light_Conf;

        /**
         * No setters exist for this flag group, so code outside the class changes them only by
         * assigning the public fields, and an unassigned flag reads 0.
         */
        public int getEnable_Storage() {
            return Enable_Storage;
        }

        public int getEnable_ApList() {
            return Enable_ApList;
        }

        public int getEnable_MSwitch() {
            return Enable_MSwitch;
        }

        public int getEnable_Preset() {
            return Enable_Preset;
        }

        public int getEnable_Milti_Alarm() {
            return Enable_Milti_Alarm;
        }

        public int getEnable_Inversion() {
            return Enable_Inversion;
        }

        public int getPicture_Ctrl() {
            return Picture_Ctrl;
        }

        public int getLamp_Light() {
            return Lamp_Light;
        }

        /**
         * Returns the list itself, so a per-channel index must be checked against its size before
         * reading.
         */
        public List<Integer> getLight_Conf() {
            return Light_Conf;
        }
    }

}
