// Stand-in for the vendor SDK's com.Player.Source.TDemoDevInfo: one device of a demo list
package com.Player.Source;

public class TDemoDevInfo implements java.io.Serializable {
    public int iConnMode, iVendorId;
    public String sCameraId, sConnParam, sDevName, sShareName, sPicLink;
}
