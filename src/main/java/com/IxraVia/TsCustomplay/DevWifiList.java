/*
 * Command model for fetching the Wi-Fi list. A new instance already carries operation code 115. A
 * request holds the channel in ValueBean; a reply adds the current SSID, a count and a list of
 * WifiInfo entries, one per network.
 */
package com.IxraVia.TsCustomplay;

import com.IxraVia.TsCustomplay.baseCommand.Ver117BaseCommandModel;

import java.io.Serializable;
import java.util.List;

/**
 * 获取WIFI列表
 */
public class DevWifiList extends Ver117BaseCommandModel implements Serializable {
    /**
     * Operation : 115
     * Result : 0
     * Value : {"Channel":0,"Count":3,"CurSsid":"HDA1A-1","WifiList":[{"AuthType":"WEP","EncrypType":"AES","Rssi":31,"Ssid":"HDA1A-1","isCurrentSelect":true},{"AuthType":"WPA2-PSK","EncrypType":"AES","Rssi":23,"Ssid":"@PHICOMM_723","isCurrentSelect":false},{"AuthType":"NONE","EncrypType":"NONE","Rssi":16,"Ssid":"&","isCurrentSelect":false}]}
     * Request_Type : 0
     */

    private int Operation=115;
    private int Result;
    private int Request_Type;
    /**
     * Null until setValue is called or a parser fills it.
     */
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

    public void setOperation(int operation) {
        Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public void setResult(int result) {
        Result = result;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }

    public static class ValueBean implements Serializable {
        /**
         * Channel : 0
         * Count : 3
         * CurSsid : HDA1A-1
         * WifiList : [{"AuthType":"WEP","EncrypType":"AES","Rssi":31,"Ssid":"HDA1A-1","isCurrentSelect":true},{"AuthType":"WPA2-PSK","EncrypType":"AES","Rssi":23,"Ssid":"@PHICOMM_723","isCurrentSelect":false},{"AuthType":"NONE","EncrypType":"NONE","Rssi":16,"Ssid":"&","isCurrentSelect":false}]
         */

        public int Channel=0;
        public int Count=0;
        /**
         * Null on a request and only set when a reply is parsed.
         */
        public String CurSsid;
        /**
         * Nothing here checks Count against this list's size; in the sample the count is 3 and
         * there are three entries.
         */
        public List<WifiInfo> WifiList;

        /**
         * Builds a request body: only Channel is set, Count stays 0, and CurSsid and WifiList stay
         * null.
         */
        public ValueBean(int channel) {
            Channel = channel;
        }

        public ValueBean() {

        }
    }

    /**
     * One network: its auth and encryption types, signal strength and SSID. isCurrentSelect is
     * true in the sample for the entry whose Ssid equals CurSsid, but nothing here derives it.
     */
    public static class WifiInfo implements Serializable {
        /**
         * AuthType : WEP
         * EncrypType : AES
         * Rssi : 31
         * Ssid : HDA1A-1
         * isCurrentSelect : true
         */

        public String AuthType;
        public String EncrypType;
        /**
         * Stays 0 when the field is missing from the reply.
         */
        public int Rssi=0;
        public String Ssid;
        public boolean isCurrentSelect;

    }
}
