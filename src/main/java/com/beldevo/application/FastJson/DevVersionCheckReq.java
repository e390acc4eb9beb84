/*
 * Holds a version-check request: integer Operation and Request_Type on Ver117BaseCommandModel and
 * a nested ValueBean with the nsv string and an ota_type integer. Nothing presets Operation or
 * Request_Type, so both stay 0 until their setters run.
 */
package com.beldevo.application.FastJson;

import com.beldevo.application.FastJson.BaseCommand.Ver117BaseCommandModel;

import java.io.Serializable;

public class DevVersionCheckReq extends Ver117BaseCommandModel {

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
     * Payload of the request; nsv starts null and ota_type 0 until set, and neither value is
     * checked.
     */
    public static class ValueBean implements Serializable{

        private String nsv;
        private int ota_type;

        public String getNsv() {
            return nsv;
        }

        public int getOta_type() {
            return ota_type;
        }

        public void setNsv(String nsv) {
            this.nsv = nsv;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }
    }
}
