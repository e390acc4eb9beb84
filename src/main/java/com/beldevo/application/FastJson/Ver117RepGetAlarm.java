/*
 * Data holder for alarm settings: Operation, Request_Type and Result ints plus a ValueBean with
 * per-channel switches, timings, a Region integer list and a list of weekly WeekSectBean time
 * sections. Every member is a plain field behind a getter/setter pair, so the classes carry no
 * logic beyond storing and returning values. The outer class extends Ver117BaseCommandModel, while
 * ValueBean and WeekSectBean implement Serializable directly.
 */
package com.beldevo.application.FastJson;

import com.beldevo.application.FastJson.BaseCommand.Ver117BaseCommandModel;

import java.io.Serializable;
import java.util.List;

public class Ver117RepGetAlarm extends Ver117BaseCommandModel {

    /**
     * Fields start at 0 until set, so once stored, a missing value and an explicit 0 cannot be
     * told apart.
     */
    private int Operation;
    private int Request_Type;
    private int Result;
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
     * ValueBean is static nested and Serializable. For Java serialization of a ValueBean to
     * succeed, its List fields must hold serializable list implementations.
     */
    public static class ValueBean implements Serializable {

        private int Alarm_Interval;
        private int Channel;
        /**
         * The Enable_* ints are independent switches stored as given. Nothing here checks that
         * they are 0 or 1 or ties them to Enable.
         */
        private int Enable;
        private int Enable_Beep;
        private int Enable_Human;
        private int Enable_Out;
        private int Enable_Phone;
        private int Enable_Record;
        /**
         * Start_Time and End_Time are stored independently. No ordering between them is enforced,
         * so an end earlier than the start is kept as given.
         */
        private int End_Time;
        private int Level;
        private int Out_Time;
        private int Prerecorded;
        private int Record_Time;
        private int Start_Time;
        /**
         * Region is null until setRegion is called. Its elements are boxed Integer values, so a
         * null element throws NullPointerException when unboxed into an int.
         */
        private List<Integer> Region;
        /**
         * This list is separate from the Start_Time/End_Time pair above. Each WeekSectBean carries
         * its own Enable, Week and times, and the list is kept by reference.
         */
        private List<WeekSectBean> Week_Sect;



        public int getAlarm_Interval() {
            return Alarm_Interval;
        }

        public int getChannel() {
            return Channel;
        }

        public int getEnable() {
            return Enable;
        }

        public int getEnable_Beep() {
            return Enable_Beep;
        }

        public int getEnable_Human() {
            return Enable_Human;
        }

        public int getEnable_Out() {
            return Enable_Out;
        }

        public int getEnable_Phone() {
            return Enable_Phone;
        }

        public int getEnable_Record() {
            return Enable_Record;
        }

        public int getEnd_Time() {
            return End_Time;
        }

        public int getLevel() {
            return Level;
        }

        public int getOut_Time() {
            return Out_Time;
        }

        public int getPrerecorded() {
            return Prerecorded;
        }

        public int getRecord_Time() {
            return Record_Time;
        }

        public int getStart_Time() {
            return Start_Time;
        }

        public List<Integer> getRegion() {
            return Region;
        }

        public List<WeekSectBean> getWeek_Sect() {
            return Week_Sect;
        }

        public void setAlarm_Interval(int Alarm_Interval) {
            this.Alarm_Interval = Alarm_Interval;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setEnable_Beep(int Enable_Beep) {
            this.Enable_Beep = Enable_Beep;
        }

        public void setEnable_Human(int Enable_Human) {
            this.Enable_Human = Enable_Human;
        }

        public void setEnable_Out(int Enable_Out) {
            this.Enable_Out = Enable_Out;
        }

        public void setEnable_Phone(int Enable_Phone) {
            this.Enable_Phone = Enable_Phone;
        }

        public void setEnable_Record(int Enable_Record) {
            this.Enable_Record = Enable_Record;
        }

        public void setEnd_Time(int End_Time) {
            this.End_Time = End_Time;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public void setOut_Time(int Out_Time) {
            this.Out_Time = Out_Time;
        }

        public void setPrerecorded(int Prerecorded) {
            this.Prerecorded = Prerecorded;
        }

        public void setRecord_Time(int Record_Time) {
            this.Record_Time = Record_Time;
        }

        public void setStart_Time(int Start_Time) {
            this.Start_Time = Start_Time;
        }

        /**
         * The setter stores the caller's list without copying it, so later edits to that list are
         * visible through getRegion.
         */
        public void setRegion(List<Integer> Region) {
            this.Region = Region;
        }

        public void setWeek_Sect(List<WeekSectBean> Week_Sect) {
            this.Week_Sect = Week_Sect;
        }

        /**
         * This WeekSectBean is distinct from the one nested in Ver117VideoPlanInfo: it has flat
         * Enable, Week, Start_Time and End_Time ints and no schedule list.
         */
        public static class WeekSectBean implements Serializable {

            private int Enable;
            private int End_Time;
            private int Start_Time;
            /**
             * Week is stored as given, with no range check here.
             */
            private int Week;


            public int getEnable() {
                return Enable;
            }

            public int getEnd_Time() {
                return End_Time;
            }

            public int getStart_Time() {
                return Start_Time;
            }

            public int getWeek() {
                return Week;
            }

            public void setEnable(int Enable) {
                this.Enable = Enable;
            }

            public void setEnd_Time(int End_Time) {
                this.End_Time = End_Time;
            }

            public void setStart_Time(int Start_Time) {
                this.Start_Time = Start_Time;
            }

            public void setWeek(int Week) {
                this.Week = Week;
            }
        }
    }
}
