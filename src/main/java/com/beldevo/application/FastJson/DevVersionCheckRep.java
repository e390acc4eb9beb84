/*
 * Holds a version-check reply: integer Operation and Request_Type plus a nested ValueBean with
 * current and new version strings, upgrade and ota_type integers and a reserved string. No
 * constructor is declared anywhere, so every int starts at 0 and every reference at null until a
 * setter fills it.
 */
package com.beldevo.application.FastJson;

import com.beldevo.application.FastJson.BaseCommand.Ver117BaseCommandModel;

import java.io.Serializable;

public class DevVersionCheckRep extends Ver117BaseCommandModel {

    private int Operation;
    private int Request_Type;
    /**
     * Null until setValue runs, so reading a version through getValue needs a null check first.
     */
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
     * Stores the two version strings side by side; nothing here compares them or derives upgrade
     * from them, so upgrade is only what was set.
     */
    public static class ValueBean implements Serializable {

        private String cur_version;
        private String new_version;
        private int upgrade;
        private int ota_type;
        private String reserved;

        public String getCur_version() {
            return cur_version;
        }

        public String getNew_version() {
            return new_version;
        }

        public int getOta_type() {
            return ota_type;
        }

        public String getReserved() {
            return reserved;
        }

        public int getUpgrade() {
            return upgrade;
        }

        public void setCur_version(String cur_version) {
            this.cur_version = cur_version;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }

        public void setUpgrade(int upgrade) {
            this.upgrade = upgrade;
        }
    }
}
