/*
 * Value object for one device from a LAN search. The constructor sets every public field in
 * parameter order, and callers read the fields directly since there are no getters. It is
 * Serializable, so it can go into an Intent or Bundle extra.
 */
package com.IxraVia.TsCustomplay;

import java.io.Serializable;

/**
 * A device found by a LAN search, with the address it has on the phone's network.
 */
public class Ver117SearchDeviceBean implements Serializable {
    public int dwVendorId;
    public String sDevName;
    public String sDevId;
    public String sDevUserName;
    /**
     * bIfSetPwd and bIfEnableDhcp hold flags as int values rather than boolean.
     */
    public int bIfSetPwd;
    public int bIfEnableDhcp;
    public String sAdapterName_1;
    public String sAdapterMac_1;
    public String sIpaddr_1;
    public String sNetmask_1;
    public String sGateway_1;
    public int usChNum;
    public int iDevPort;
    public String sDevModel;

    /**
     * The fourteen arguments include runs of the same type, such as five Strings in a row, so
     * swapping, for example, sIpaddr_1 and sNetmask_1 still compiles.
     */
    public Ver117SearchDeviceBean(int dwVendorId, String sDevName, String sDevId, String sDevUserName, int bIfSetPwd,
                                  int bIfEnableDhcp, String sAdapterName_1, String sAdapterMac_1, String sIpaddr_1,
                                  String sNetmask_1, String sGateway_1, int usChNum, int iDevPort, String sDevModel) {
        this.dwVendorId = dwVendorId;
        this.sDevName = sDevName;
        this.sDevId = sDevId;
        this.sDevUserName = sDevUserName;
        this.bIfSetPwd = bIfSetPwd;
        this.bIfEnableDhcp = bIfEnableDhcp;
        this.sAdapterName_1 = sAdapterName_1;
        this.sAdapterMac_1 = sAdapterMac_1;
        this.sIpaddr_1 = sIpaddr_1;
        this.sNetmask_1 = sNetmask_1;
        this.sGateway_1 = sGateway_1;
        this.usChNum = usChNum;
        this.iDevPort = iDevPort;
        this.sDevModel = sDevModel;
    }
}
