/*
 * Holds a video plan reply as plain getter and setter objects. An outer record with result,
 * operation and request type codes wraps a ValueBean, which carries a channel number, one PlanBean
 * and a list of SwtichBean stream and record-state pairs. A PlanBean groups packet and pre-record
 * settings with a list of WeekSectBean, each pairing a week value with ScheduleBean time ranges
 * and four enable flags. Every nested bean implements Parcelable, so a whole ValueBean tree can
 * cross a Parcel, but the outer class cannot. In each bean, the Parcel constructor must read
 * fields in exactly the order that writeToParcel writes them.
 */
package com.beldevo.entity.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable, so only its Value can go into a Parcel; the three int codes are lost if just the
 * ValueBean is passed on.
 */
public class VideoPlanInfo {

    private int Result;
    private int Operation;
    /**
     * No constructor here sets it, so getValue can return null.
     */
    private ValueBean Value;
    private int Request_Type;

    public int getResult() {
        return Result;
    }

    public int getOperation() {
        return Operation;
    }

    public ValueBean getValue() {
        return Value;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    /**
     * Root of the parcelled tree: writeToParcel sends channel, plan and swtich in turn, and the
     * Parcel constructor reads them back in that order.
     */
    public static class ValueBean implements Parcelable {

        private int channel;
        private PlanBean plan;
        /**
         * A null list survives a Parcel round trip as null, because writeTypedList writes a -1
         * count that createTypedArrayList reads back as null.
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
         * Its Parcel layout is packet_type, packet_time, packet_length, pre_record, then the
         * week_sect list, which is not the field declaration order.
         */
        public static class PlanBean implements Parcelable {

            private int pre_record;
            private int packet_type;
            private int packet_length;

            private int packet_time;
            private List<WeekSectBean> week_sect;

            public int getPre_record() {
                return pre_record;
            }

            public int getPacket_type() {
                return packet_type;
            }

            public int getPacket_length() {
                return packet_length;
            }

            public int getPacket_time() {
                return packet_time;
            }

            public List<WeekSectBean> getWeek_sect() {
                return week_sect;
            }

            public void setPre_record(int pre_record) {
                this.pre_record = pre_record;
            }

            public void setPacket_type(int packet_type) {
                this.packet_type = packet_type;
            }

            public void setPacket_length(int packet_length) {
                this.packet_length = packet_length;
            }

            public void setPacket_time(int packet_time) {
                this.packet_time = packet_time;
            }

            public void setWeek_sect(List<WeekSectBean> week_sect) {
                this.week_sect = week_sect;
            }

            public PlanBean() {
            }

            /**
             * Must mirror writeToParcel exactly; since all four fields are ints, swapping two
             * readInt calls would silently move values between fields with no error.
             */
            protected PlanBean(Parcel in) {
                packet_type = in.readInt();
                packet_time = in.readInt();
                packet_length = in.readInt();
                pre_record = in.readInt();
                // Each element is rebuilt as a new WeekSectBean through WeekSectBean.CREATOR,
                // which runs that class's Parcel constructor.
                week_sect = in.createTypedArrayList(WeekSectBean.CREATOR);
            }

            /**
             * Required by Parcelable: createFromParcel delegates to the protected constructor, and
             * newArray only allocates an empty array of the given size.
             */
            public static final Creator<PlanBean> CREATOR = new Creator<PlanBean>() {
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
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(packet_type);
                dest.writeInt(packet_time);
                dest.writeInt(packet_length);
                dest.writeInt(pre_record);
                // Writes the element count, then each WeekSectBean through its own writeToParcel,
                // matching createTypedArrayList on the read side.
                dest.writeTypedList(week_sect);
            }

            /**
             * Pairs a week value with that section's list of time ranges, parcelled as week and
             * then the schedule list.
             */
            public static class WeekSectBean implements Parcelable {

                private int week;
                private List<ScheduleBean> schedule;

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

                public WeekSectBean() {
                }

                protected WeekSectBean(Parcel in) {
                    week = in.readInt();
                    schedule = in.createTypedArrayList(ScheduleBean.CREATOR);
                }

                public static final Creator<WeekSectBean> CREATOR = new Creator<WeekSectBean>() {
                    @Override
                    public WeekSectBean createFromParcel(Parcel in) {
                        return new WeekSectBean(in);
                    }

                    @Override
                    public WeekSectBean[] newArray(int size) {
                        return new WeekSectBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(week);
                    dest.writeTypedList(schedule);
                }

                /**
                 * One time range with four enable flags. VideoPlanTimeView draws a flag's bar only
                 * when it equals 1, and places start_time and end_time on its height by dividing
                 * them by 86400.
                 */
                public static class ScheduleBean implements Parcelable {

                    private int ena_general;
                    private int start_time;
                    private int end_time;
                    private int ena_inputalarm;
                    private int ena_analyalarm;
                    private int ena_motion;

                    public int getEna_general() {
                        return ena_general;
                    }

                    public int getStart_time() {
                        return start_time;
                    }

                    public int getEnd_time() {
                        return end_time;
                    }

                    public int getEna_inputalarm() {
                        return ena_inputalarm;
                    }

                    public int getEna_analyalarm() {
                        return ena_analyalarm;
                    }

                    public int getEna_motion() {
                        return ena_motion;
                    }

                    public void setEna_general(int ena_general) {
                        this.ena_general = ena_general;
                    }

                    public void setStart_time(int start_time) {
                        this.start_time = start_time;
                    }

                    public void setEnd_time(int end_time) {
                        this.end_time = end_time;
                    }

                    public void setEna_inputalarm(int ena_inputalarm) {
                        this.ena_inputalarm = ena_inputalarm;
                    }

                    public void setEna_analyalarm(int ena_analyalarm) {
                        this.ena_analyalarm = ena_analyalarm;
                    }

                    public void setEna_motion(int ena_motion) {
                        this.ena_motion = ena_motion;
                    }

                    public ScheduleBean() {
                    }

                    /**
                     * The read order is ena_general, ena_motion, ena_inputalarm, ena_analyalarm,
                     * start_time, end_time, mirroring writeToParcel rather than the declaration
                     * order; change both methods together.
                     */
                    protected ScheduleBean(Parcel in) {
                        ena_general = in.readInt();
                        ena_motion = in.readInt();
                        ena_inputalarm = in.readInt();
                        ena_analyalarm = in.readInt();
                        start_time = in.readInt();
                        end_time = in.readInt();
                    }

                    public static final Creator<ScheduleBean> CREATOR = new Creator<ScheduleBean>() {
                        @Override
                        public ScheduleBean createFromParcel(Parcel in) {
                            return new ScheduleBean(in);
                        }

                        @Override
                        public ScheduleBean[] newArray(int size) {
                            return new ScheduleBean[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(ena_general);
                        dest.writeInt(ena_motion);
                        dest.writeInt(ena_inputalarm);
                        dest.writeInt(ena_analyalarm);
                        dest.writeInt(start_time);
                        dest.writeInt(end_time);
                    }
                }
            }
        }

        public ValueBean() {
        }

        protected ValueBean(Parcel in) {
            channel = in.readInt();
            // readParcelable reads the class name that writeParcelable stored and resolves it with
            // PlanBean's class loader; a plan written as null comes back as null.
            plan = in.readParcelable(PlanBean.class.getClassLoader());
            swtich = in.createTypedArrayList(SwtichBean.CREATOR);
        }

        public static final Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
            @Override
            public ValueBean createFromParcel(Parcel in) {
                return new ValueBean(in);
            }

            @Override
            public ValueBean[] newArray(int size) {
                return new ValueBean[size];
            }
        };


        /**
         * A stream number with its record state, parcelled as stream and then record_state.
         */
        public static class SwtichBean implements Parcelable {

            private int stream;
            private int record_state;

            public int getStream() {
                return stream;
            }

            public int getRecord_state() {
                return record_state;
            }

            public void setStream(int stream) {
                this.stream = stream;
            }

            public void setRecord_state(int record_state) {
                this.record_state = record_state;
            }

            public SwtichBean() {
            }

            protected SwtichBean(Parcel in) {
                stream = in.readInt();
                record_state = in.readInt();
            }

            public static final Creator<SwtichBean> CREATOR = new Creator<SwtichBean>() {
                @Override
                public SwtichBean createFromParcel(Parcel in) {
                    return new SwtichBean(in);
                }

                @Override
                public SwtichBean[] newArray(int size) {
                    return new SwtichBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(stream);
                dest.writeInt(record_state);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(channel);
            // writeParcelable stores PlanBean's class name ahead of its fields, and the
            // readParcelable call in the constructor relies on that name.
            dest.writeParcelable(plan, flags);
            dest.writeTypedList(swtich);
        }
    }
}
