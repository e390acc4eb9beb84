/*
 * Data holder for a recording plan reply: Operation, Request_Type and Result ints plus a ValueBean
 * holding a channel, one PlanBean and a list of SwtichBean entries. PlanBean carries packet
 * settings and a list of WeekSectBean entries, each with a list of ScheduleBean time slots. Every
 * nested class is Parcelable, and each writeToParcel delegates to its children, so flattening a
 * ValueBean walks the whole tree: ValueBean, then PlanBean, then each WeekSectBean, then each
 * ScheduleBean. Each Parcel constructor must read fields in exactly the order its writeToParcel
 * writes them.
 */
package com.beldevo.application.FastJson;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class implements only Serializable and has no Parcel support. Only ValueBean and its
 * nested types can be written to a Parcel.
 */
public class Ver117VideoPlanInfo implements Serializable {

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

    @Keep
    public static class ValueBean implements Parcelable {

        private int channel;
        private PlanBean plan;
        /**
         * swtich is null until setSwtich is called. Like plan, a null list survives the
         * writeToParcel and Parcel-constructor round trip as null.
         */
        private List<SwtichBean> swtich;


        public int getChannel() {
            return channel;
        }

        public PlanBean getPlan() {
            return plan;
        }

        public List<SwtichBean> getSwtich() {
            return swtich;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setPlan(PlanBean plan) {
            this.plan = plan;
        }

        public void setSwtich(List<SwtichBean> swtich) {
            this.swtich = swtich;
        }

        /**
         * describeContents returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
             // The order is channel, then plan, then the swtich list, matching ValueBean(Parcel).
             // writeParcelable records PlanBean's class name before its fields, so a null plan is
             // read back as null. writeTypedList writes the element count and then each element,
             // using -1 for a null list.
             dest.writeInt(channel);
             dest.writeParcelable(plan,flags);
             dest.writeTypedList(swtich);
        }

        /**
         * Parcelable requires this public static CREATOR, and Android finds it by that exact name
         * to rebuild a ValueBean. newArray returns an array of the given size filled with nulls.
         */
        public static final Parcelable.Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
            @Override
            public ValueBean createFromParcel(Parcel in) {
                return new ValueBean(in);
            }

            @Override
            public ValueBean[] newArray(int size) {
                return new ValueBean[size];
            }
        };

        public ValueBean(Parcel in){
            channel = in.readInt();
            // PlanBean's class loader is passed so that readParcelable can resolve the class name
            // that writeParcelable wrote.
            plan = in.readParcelable(PlanBean.class.getClassLoader());
            // createTypedArrayList rebuilds each element with SwtichBean.CREATOR. It returns null
            // when the written count was -1, that is, when swtich was null on the writing side.
            swtich = in.createTypedArrayList(SwtichBean.CREATOR);
        }

        /**
         * This explicit no-argument constructor is needed because the Parcel constructor above
         * removes the implicit one, and plain new ValueBean() plus setters depends on it.
         */
        public ValueBean(){}

        @Keep
        public static class PlanBean implements Parcelable{

            private int packet_length;
            private int packet_time;
            private int packet_type;
            private int pre_record;
            private List<WeekSectBean> week_sect;

            public PlanBean(){}

            public int getPacket_length() {
                return packet_length;
            }

            public int getPacket_time() {
                return packet_time;
            }

            public int getPacket_type() {
                return packet_type;
            }

            public int getPre_record() {
                return pre_record;
            }

            public List<WeekSectBean> getWeek_sect() {
                return week_sect;
            }

            public void setPacket_length(int packet_length) {
                this.packet_length = packet_length;
            }

            public void setPacket_time(int packet_time) {
                this.packet_time = packet_time;
            }

            public void setPacket_type(int packet_type) {
                this.packet_type = packet_type;
            }

            public void setPre_record(int pre_record) {
                this.pre_record = pre_record;
            }

            public void setWeek_sect(List<WeekSectBean> week_sect) {
                this.week_sect = week_sect;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order here (type, time, length, pre_record, week list) differs from
                // the field declaration order. Only the match with PlanBean(Parcel) matters, so
                // reordering either side alone shifts every following int.
                dest.writeInt(packet_type);
                dest.writeInt(packet_time);
                dest.writeInt(packet_length);
                dest.writeInt(pre_record);
                // writeTypedList calls WeekSectBean.writeToParcel for each element after writing
                // the count, so the nested schedule lists are flattened in the same pass.
                dest.writeTypedList(week_sect);
            }

            public static final Parcelable.Creator<PlanBean> CREATOR = new Creator<PlanBean>() {
                @Override
                public PlanBean createFromParcel(Parcel in) {
                    return new PlanBean(in);
                }

                @Override
                public PlanBean[] newArray(int size) {
                    return new PlanBean[size];
                }
            };

            /**
             * Example trace: a plan with packet_type 1, packet_time 2, packet_length 3, pre_record
             * 0 and a null week list is written as 1, 2, 3, 0, -1. This constructor reads those
             * values back into the same fields in that order and leaves week_sect null.
             */
            public PlanBean(Parcel in){
                packet_type = in.readInt();
                packet_time = in.readInt();
                packet_length = in.readInt();
                pre_record = in.readInt();
                week_sect = in.createTypedArrayList(WeekSectBean.CREATOR);
            }

            /**
             * This class is static nested two levels deep, so elsewhere it is named
             * Ver117VideoPlanInfo.ValueBean.PlanBean.WeekSectBean. It holds one week value and its
             * schedule slots.
             */
            public static class WeekSectBean implements Parcelable {

                private int week;
                private List<ScheduleBean> schedule;

                 public WeekSectBean(){}

                public int getWeek() {
                    return week;
                }

                public List<ScheduleBean> getSchedule() {
                    return schedule;
                }

                public void setWeek(int week) {
                    this.week = week;
                }

                public void setSchedule(List<ScheduleBean> schedule) {
                    this.schedule = schedule;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                     // This writes week and then the schedule list. WeekSectBean(Parcel) reads
                     // them back in the same order, with -1 standing for a null schedule list.
                     dest.writeInt(week);
                     dest.writeTypedList(schedule);
                }

                public static final Parcelable.Creator<WeekSectBean> CREATOR = new Creator<WeekSectBean>() {
                    @Override
                    public WeekSectBean createFromParcel(Parcel in) {
                        return new WeekSectBean(in);
                    }

                    @Override
                    public WeekSectBean[] newArray(int size) {
                        return new WeekSectBean[size];
                    }
                };

                public WeekSectBean(Parcel in){
                    week = in.readInt();
                    schedule = in.createTypedArrayList(ScheduleBean.CREATOR);
                }
                /**
                 * Each slot holds four enable ints and a start/end time pair, all stored as given
                 * with no range or ordering check.
                 */
                public static class ScheduleBean implements Parcelable {

                    private int ena_analyalarm;
                    private int ena_general;
                    private int ena_inputalarm;
                    private int ena_motion;
                    private int end_time;
                    private int start_time;

                    public ScheduleBean(){}

                    public int getEna_analyalarm() {
                        return ena_analyalarm;
                    }

                    public int getEna_general() {
                        return ena_general;
                    }

                    public int getEna_inputalarm() {
                        return ena_inputalarm;
                    }

                    public int getEna_motion() {
                        return ena_motion;
                    }

                    public int getEnd_time() {
                        return end_time;
                    }

                    public int getStart_time() {
                        return start_time;
                    }

                    public void setEna_analyalarm(int ena_analyalarm) {
                        this.ena_analyalarm = ena_analyalarm;
                    }

                    public void setEna_general(int ena_general) {
                        this.ena_general = ena_general;
                    }

                    public void setEna_inputalarm(int ena_inputalarm) {
                        this.ena_inputalarm = ena_inputalarm;
                    }

                    public void setEna_motion(int ena_motion) {
                        this.ena_motion = ena_motion;
                    }

                    public void setEnd_time(int end_time) {
                        this.end_time = end_time;
                    }

                    public void setStart_time(int start_time) {
                        this.start_time = start_time;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // The order is ena_general, ena_motion, ena_inputalarm, ena_analyalarm,
                        // start_time, end_time, which again is not the declaration order.
                        // ScheduleBean(Parcel) reads exactly these six ints in this sequence, so
                        // any new field must be added at the same position on both sides.
                        dest.writeInt(ena_general);
                        dest.writeInt(ena_motion);
                        dest.writeInt(ena_inputalarm);
                        dest.writeInt(ena_analyalarm);
                        dest.writeInt(start_time);
                        dest.writeInt(end_time);
                    }

                    public static final Parcelable.Creator<ScheduleBean> CREATOR = new Creator<ScheduleBean>() {
                        @Override
                        public ScheduleBean createFromParcel(Parcel in) {
                            return new ScheduleBean(in);
                        }

                        @Override
                        public ScheduleBean[] newArray(int size) {
                            return new ScheduleBean[size];
                        }
                    };

                    public ScheduleBean(Parcel in){
                        ena_general = in.readInt();
                        ena_motion = in.readInt();
                        ena_inputalarm = in.readInt();
                        ena_analyalarm = in.readInt();
                        start_time = in.readInt();
                        end_time = in.readInt();
                    }
                }
            }
        }

        /**
         * Holds a stream int and a record_state int, both stored as given.
         */
        @Keep
        public static class SwtichBean implements Parcelable {

            private int record_state;
            private int stream;

            public SwtichBean(){}


            public int getRecord_state() {
                return record_state;
            }

            public int getStream() {
                return stream;
            }

            public void setRecord_state(int record_state) {
                this.record_state = record_state;
            }

            public void setStream(int stream) {
                this.stream = stream;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                 // stream is written before record_state, and SwtichBean(Parcel) reads them in
                 // that order. Swapping one side alone would exchange the two values on read.
                 dest.writeInt(stream);
                 dest.writeInt(record_state);
            }

            public static final Parcelable.Creator<SwtichBean> CREATOR = new Creator<SwtichBean>() {
                @Override
                public SwtichBean createFromParcel(Parcel in) {
                    return new SwtichBean(in);
                }

                @Override
                public SwtichBean[] newArray(int size) {
                    return new SwtichBean[size];
                }
            };

            public SwtichBean(Parcel in){
                stream = in.readInt();
                record_state = in.readInt();
            }

        }
    }
}
