/*
 * Serializable set of device connection parameters (vendor, id, address, port, credentials,
 * channel and stream numbers), with public fields mirrored by getters and setters.
 * changetoConnectInfo builds one from a parameter string; the TDemoDevInfo field is filled only
 * through setInfo.
 */
package com.beldevo.entity;

import com.Player.Source.TDemoDevInfo;

import java.io.Serializable;

public class DemoInfo implements Serializable {
    private static final long serialVersionUID = 7303074247808620453L;
    public int DevChNo = 0;
    public int DevPort = 0;
    public String DevUserName = "";

    public int VendorId = 1009;
    public int DevStreamNo = 1;
    public String DevIp = "";
    public String DevId = "";
    public String DevUserPwd = "";
    public TDemoDevInfo info;

    /**
     * Reads connect params of the form "VendorId=1009,DevId=...,DevIp=...,DevPort=0,DevUserName=...,
     * DevUserPwd=...,DevChNo=0,DevStreamNo=1"; keys that are missing keep their defaults.
     */
    public static DemoInfo changetoConnectInfo(String connParams) {
        DemoInfo info = new DemoInfo();
        // Null input yields all defaults: VendorId 1009, DevStreamNo 1, other numbers 0, strings
        // empty and info null.
        if (connParams == null) {
            return info;
        }
        // Because the string is split on commas, no value may itself contain a comma, and a
        // repeated key lets the later value win.
        for (String pair : connParams.split(",")) {
            // Only the first '=' separates key from value, so DevUserPwd=a=b gives the value a=b,
            // and a piece without '=' becomes a key with an empty value.
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                // Keys match case-sensitively and unknown keys are ignored.
                if ("VendorId".equals(key)) {
                    info.VendorId = Integer.parseInt(value);
                } else if ("DevId".equals(key)) {
                    info.DevId = value;
                } else if ("DevIp".equals(key)) {
                    info.DevIp = value;
                } else if ("DevPort".equals(key)) {
                    info.DevPort = Integer.parseInt(value);
                } else if ("DevUserName".equals(key)) {
                    info.DevUserName = value;
                } else if ("DevUserPwd".equals(key)) {
                    info.DevUserPwd = value;
                } else if ("DevChNo".equals(key)) {
                    info.DevChNo = Integer.parseInt(value);
                } else if ("DevStreamNo".equals(key)) {
                    info.DevStreamNo = Integer.parseInt(value);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    public int getDevChNo() {
        return DevChNo;
    }

    public String getDevId() {
        return DevId;
    }

    public String getDevIp() {
        return DevIp;
    }

    public int getDevPort() {
        return DevPort;
    }

    public int getDevStreamNo() {
        return DevStreamNo;
    }

    public String getDevUserName() {
        return DevUserName;
    }

    public String getDevUserPwd() {
        return DevUserPwd;
    }

    public TDemoDevInfo getInfo() {
        return info;
    }

    public int getVendorId() {
        return VendorId;
    }

    public void setDevChNo(int devChNo) {
        DevChNo = devChNo;
    }

    public void setDevId(String devId) {
        DevId = devId;
    }

    public void setDevIp(String devIp) {
        DevIp = devIp;
    }

    public void setDevPort(int devPort) {
        DevPort = devPort;
    }

    public void setDevStreamNo(int devStreamNo) {
        DevStreamNo = devStreamNo;
    }

    public void setDevUserName(String devUserName) {
        DevUserName = devUserName;
    }

    public void setDevUserPwd(String devUserPwd) {
        DevUserPwd = devUserPwd;
    }

    public void setInfo(TDemoDevInfo info) {
        this.info = info;
    }

    public void setVendorId(int vendorId) {
        VendorId = vendorId;
    }

}
