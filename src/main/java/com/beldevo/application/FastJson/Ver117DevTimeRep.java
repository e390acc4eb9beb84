/*
 * Data holder for a device time reply: Operation, Request_Type and Result ints plus a ValueBean
 * with an update cycle, timestamp, time type, zone and a list of server address/port entries. The
 * outer class and ValueBean implement only Serializable. SrvListBean also implements Parcelable,
 * so a single entry can be flattened into an Android Parcel and rebuilt through its CREATOR.
 * toString gives a one-line dump of the header fields.
 */
package com.beldevo.application.FastJson;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Ver117DevTimeRep implements Serializable {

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

    @Override
    public String toString() {
        // Value is appended through ValueBean.toString, which ValueBean does not override, so it
        // shows the class name and hash code rather than its fields. A null Value prints as null.
        return "DevTimeRep{" +
                "Operation=" + Operation +
                ", Request_Type=" + Request_Type +
                ", Result=" + Result +
                ", Value=" + Value +
                '}';
    }

    public static class ValueBean implements Serializable{

        private int srv_UpdateCycle;
        private String time_stamp;
        private int time_type;
        private String time_zone;
        /**
         * The list is null until setSrv_list is called, and the setter stores the given list
         * reference itself.
         */
        private List<SrvListBean> srv_list;



        public int getSrv_UpdateCycle() {
            return srv_UpdateCycle;
        }

        public String getTime_stamp() {
            return time_stamp;
        }

        public int getTime_type() {
            return time_type;
        }

        public String getTime_zone() {
            return time_zone;
        }

        public List<SrvListBean> getSrv_list() {
            return srv_list;
        }

        public void setSrv_UpdateCycle(int srv_UpdateCycle) {
            this.srv_UpdateCycle = srv_UpdateCycle;
        }

        public void setTime_stamp(String time_stamp) {
            this.time_stamp = time_stamp;
        }

        public void setTime_type(int time_type) {
            this.time_type = time_type;
        }

        public void setTime_zone(String time_zone) {
            this.time_zone = time_zone;
        }

        public void setSrv_list(List<SrvListBean> srv_list) {
            this.srv_list = srv_list;
        }

        public static class SrvListBean implements Parcelable, Serializable {

            private String srv_addr;
            private int srv_port;


            /**
             * This constructor is needed because declaring the Parcel constructor below removes
             * Java's implicit no-argument constructor, which plain creation with new plus setters
             * relies on.
             */
            public SrvListBean(){}



            public String getSrv_addr() {
                return srv_addr;
            }

            public int getSrv_port() {
                return srv_port;
            }

            public void setSrv_addr(String srv_addr) {
                this.srv_addr = srv_addr;
            }

            public void setSrv_port(int srv_port) {
                this.srv_port = srv_port;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must match the read order in SrvListBean(Parcel): the address
                // string first, then the port int. Swapping either side alone misreads the data.
                dest.writeString(srv_addr);
                dest.writeInt(srv_port);
            }

            /**
             * Android looks up this public static field named CREATOR to rebuild SrvListBean
             * instances from a Parcel. newArray returns an array of the requested size filled with
             * nulls.
             */
            public static final Parcelable.Creator<SrvListBean> CREATOR = new Creator<SrvListBean>() {
                @Override
                public SrvListBean createFromParcel(Parcel in) {
                    return new SrvListBean(in);
                }

                @Override
                public SrvListBean[] newArray(int size) {
                    return new SrvListBean[size];
                }
            };

            public SrvListBean(Parcel in){
                srv_addr = in.readString();
                srv_port = in.readInt();
            }
        }
    }
}
