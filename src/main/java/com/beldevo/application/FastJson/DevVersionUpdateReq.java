/*
 * Holds a version-update request: integer Operation and Request_Type on Ver117BaseCommandModel and
 * a nested ValueBean with new_version, url, nsv and reserved strings and ota_type, size and type
 * integers. Every field starts at 0 or null, and the setters store values unchecked, so each value
 * a receiver needs must be set explicitly.
 */
package com.beldevo.application.FastJson;

import com.beldevo.application.FastJson.BaseCommand.Ver117BaseCommandModel;

import java.io.Serializable;

public class DevVersionUpdateReq extends Ver117BaseCommandModel {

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
     * Payload of the request; each getter returns exactly the last value stored by its setter.
     */
    public static class ValueBean implements Serializable {

        private String new_version;
        private int ota_type;
        private String url;
        /**
         * An int, so the largest size it can hold is 2147483647; larger values cannot be stored in
         * this field.
         */
        private int size;
        /**
         * Kept apart from ota_type; the two integers are stored independently.
         */
        private int type;
        private String nsv;
        private String reserved;

        public String getNew_version() {
            return new_version;
        }

        public String getNsv() {
            return nsv;
        }

        public int getOta_type() {
            return ota_type;
        }

        public String getReserved() {
            return reserved;
        }

        public int getSize() {
            return size;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public void setNsv(String nsv) {
            this.nsv = nsv;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
