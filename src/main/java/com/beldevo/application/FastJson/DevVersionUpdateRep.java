/*
 * Holds a version-update reply: integer Operation and Request_Type on Ver117BaseCommandModel and a
 * nested ValueBean with an ota_type integer and a ugid string. No constructor sets defaults, so
 * the ints read 0 and the references null until set.
 */
package com.beldevo.application.FastJson;

import com.beldevo.application.FastJson.BaseCommand.Ver117BaseCommandModel;

import java.io.Serializable;

public class DevVersionUpdateRep extends Ver117BaseCommandModel {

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
     * Payload of the reply; getUgid returns null until setUgid has been called.
     */
    public static class ValueBean implements Serializable{

        private int ota_type;
        private String ugid;

        public int getOta_type() {
            return ota_type;
        }

        public String getUgid() {
            return ugid;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setUgid(String ugid) {
            this.ugid = ugid;
        }
    }
}
