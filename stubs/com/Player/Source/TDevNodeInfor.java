// Stand-in for the vendor SDK's com.Player.Source.TDevNodeInfor: how to reach one channel of a device.
package com.Player.Source;

import java.util.Map;

import standin.Cameras;

public class TDevNodeInfor implements java.io.Serializable {
    public String pDevId, pAddress, pDevUser, pDevPwd;
    public int devport, dwVendorId, iChNo, iConnMode, streamtype;

    /** Reads a connection string "VendorId=..,DevId=..,DevIp=..,DevPort=..,DevUserName=..,DevUserPwd=..,DevChNo=..,DevStreamNo=..". */
    public static TDevNodeInfor changeToTDevNodeInfor(String connParams, int connMode) {
        Map<String, String> p = Cameras.params(connParams);
        TDevNodeInfor info = new TDevNodeInfor();
        info.iConnMode = connMode;
        info.dwVendorId = Cameras.number(p.get("VendorId"));
        info.pDevId = p.get("DevId");
        info.pAddress = p.get("DevIp");
        info.devport = Cameras.number(p.get("DevPort"));
        info.pDevUser = p.get("DevUserName");
        info.pDevPwd = p.get("DevUserPwd");
        info.iChNo = Cameras.number(p.get("DevChNo"));
        info.streamtype = Cameras.number(p.get("DevStreamNo"));
        return info;
    }
}
