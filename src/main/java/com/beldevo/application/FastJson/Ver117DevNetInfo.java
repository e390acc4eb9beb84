/*
 * Holds a device network-information message: integer Operation, Request_Type and Result and a
 * ValueBean with Wi-Fi SSID, channel and RSSI, network mode and DHCP integers, address, netmask,
 * gateway and MAC strings, and encryption and authentication type strings. Both the outer class
 * and the nested ValueBean extend Ver117BaseCommandModel. No constructors are declared, so ints
 * start at 0 and strings at null until a setter runs.
 */
package com.beldevo.application.FastJson;

import com.beldevo.application.FastJson.BaseCommand.Ver117BaseCommandModel;

public class Ver117DevNetInfo extends Ver117BaseCommandModel  {

    private int Operation;
    private int Request_Type;
    private int Result;
    private ValueBean Value;

     /**
      * Static nested payload; as a Ver117BaseCommandModel itself it inherits whatever that base
      * class declares, in addition to the network fields below.
      */
     public static class ValueBean extends Ver117BaseCommandModel {
        private String Wifi_SSID;
        private int Wifi_Channel;
        /**
         * Plain int with no range check, so negative readings pass through unchanged.
         */
        private int Wifi_RSSI;
        /**
         * Net_Mode and Net_DHCP are bare ints; the class gives their values no meaning.
         */
        private int Net_Mode;
        private int Net_DHCP;
        /**
         * Addresses are kept as strings and never parsed or validated here, so any text set is
         * returned as is.
         */
        private String Net_IPAddr;
        private String Net_Netmask;
        private String Net_Gateway;
        private String EncrypType;
        private String AuthType;
        /**
         * The MAC string is stored as given; no normalization of case or separators happens here.
         */
        private String Net_Mac;

        public String getAuthType() {
            return AuthType;
        }

        public String getEncrypType() {
            return EncrypType;
        }

        public int getNet_DHCP() {
            return Net_DHCP;
        }

        public String getNet_Gateway() {
            return Net_Gateway;
        }

        public String getNet_IPAddr() {
            return Net_IPAddr;
        }

        public String getNet_Mac() {
            return Net_Mac;
        }

        public int getNet_Mode() {
            return Net_Mode;
        }

        public String getNet_Netmask() {
            return Net_Netmask;
        }

        public int getWifi_Channel() {
            return Wifi_Channel;
        }

        public int getWifi_RSSI() {
            return Wifi_RSSI;
        }

        public String getWifi_SSID() {
            return Wifi_SSID;
        }

        public void setAuthType(String AuthType) {
            this.AuthType = AuthType;
        }

        public void setEncrypType(String EncrypType) {
            this.EncrypType = EncrypType;
        }

        public void setNet_DHCP(int Net_DHCP) {
            this.Net_DHCP = Net_DHCP;
        }

        public void setNet_Gateway(String Net_Gateway) {
            this.Net_Gateway = Net_Gateway;
        }

        public void setNet_IPAddr(String Net_IPAddr) {
            this.Net_IPAddr = Net_IPAddr;
        }

        public void setNet_Mac(String Net_Mac) {
            this.Net_Mac = Net_Mac;
        }

        public void setNet_Mode(int Net_Mode) {
            this.Net_Mode = Net_Mode;
        }

        public void setNet_Netmask(String Net_Netmask) {
            this.Net_Netmask = Net_Netmask;
        }

        public void setWifi_Channel(int Wifi_Channel) {
            this.Wifi_Channel = Wifi_Channel;
        }

        public void setWifi_RSSI(int Wifi_RSSI) {
            this.Wifi_RSSI = Wifi_RSSI;
        }

        public void setWifi_SSID(String Wifi_SSID) {
            this.Wifi_SSID = Wifi_SSID;
        }
    }

    /**
     * Outer accessors are plain reads and writes; getValue returns null until setValue runs.
     */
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

}
