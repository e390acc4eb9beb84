/*
 * Data holder for a time-setting command: int Operation and Request_Type fields plus a ValueBean
 * with a single server address and port, an update cycle, and a timestamp, time type and zone.
 * Unlike Ver117DevTimeRep, it has no Result field, and the server is one address/port pair rather
 * than a list.
 */
package com.beldevo.application.FastJson;

import com.beldevo.application.FastJson.BaseCommand.Ver117BaseCommandModel;

import java.io.Serializable;

public class Ver117DevTimeModify extends Ver117BaseCommandModel {

    private int Operation;
    private int Request_Type;
    private ValueBean Value;



    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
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

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * ValueBean implements Serializable directly rather than extending Ver117BaseCommandModel as
     * the outer class does.
     */
    public static class ValueBean implements Serializable {

        private int srv_UpdateCycle;
        private String srv_addr;
        private int srv_port;
        /**
         * The timestamp and zone are kept as raw strings, with no parsing or format check here.
         * String fields that are never set stay null, while unset ints read as 0.
         */
        private String time_stamp;
        private int time_type;
        private String time_zone;


        public int getSrv_UpdateCycle() {
            return srv_UpdateCycle;
        }

        public String getSrv_addr() {
            return srv_addr;
        }

        public int getSrv_port() {
            return srv_port;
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

        public void setSrv_UpdateCycle(int srv_UpdateCycle) {
            this.srv_UpdateCycle = srv_UpdateCycle;
        }

        public void setSrv_addr(String srv_addr) {
            this.srv_addr = srv_addr;
        }

        public void setSrv_port(int srv_port) {
            this.srv_port = srv_port;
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
    }
}
