/*
 * Builds a Wi-Fi setup request. The outer object carries integer Operation, Request_Type and
 * Result on top of Ver117BaseCommandModel, and its nested ValueBean carries the SSID, password and
 * Random strings. The constructor presets the integers, so a caller mainly builds a ValueBean and
 * hands it to setValue.
 */
package com.beldevo.application.FastJson;

import com.beldevo.application.FastJson.BaseCommand.Ver117BaseCommandModel;

import java.io.Serializable;

public class DevSetWifiReq extends Ver117BaseCommandModel {

    private int Operation;
    private int Request_Type;
    private int Result;
    private ValueBean Value;

    /**
     * Defaults are 4, 1 and 0; Value stays null until setValue is called.
     */
    public DevSetWifiReq() {
        Operation = 4;
        Request_Type = 1;
        Result = 0;
    }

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
     * Declares only the three-argument constructor, so Java gives it no no-argument one; every
     * value must be passed at creation or replaced later through the setters.
     */
    public static class ValueBean implements Serializable {

        private String Wifi_Ssid;
        private String Wifi_Pwd;
        private String Random;

        public ValueBean(String wifi_Ssid, String wifi_Pwd, String random) {
            Wifi_Ssid = wifi_Ssid;
            Wifi_Pwd = wifi_Pwd;
            Random = random;
        }

        public String getRandom() {
            return Random;
        }

        public String getWifi_Pwd() {
            return Wifi_Pwd;
        }

        public String getWifi_Ssid() {
            return Wifi_Ssid;
        }

        public void setRandom(String Random) {
            this.Random = Random;
        }

        public void setWifi_Pwd(String Wifi_Pwd) {
            this.Wifi_Pwd = Wifi_Pwd;
        }

        public void setWifi_Ssid(String Wifi_Ssid) {
            this.Wifi_Ssid = Wifi_Ssid;
        }
    }
}
