/*
 * Value object for one LAN device whose constructor sets every field in parameter order. The
 * getters return the public fields, which callers can also change directly. It is Serializable, so
 * it can go into an Intent or Bundle extra.
 */
package com.IxraVia.TsCustomplay;

import java.io.Serializable;

/**
 * A device found on the local network; isAdd is true when it is already in the device list.
 */
public class Ver117LocalDevBean implements Serializable {
    public String sDevId;
    public String sDevModel;
    public String sIpaddr_1;
    /**
     * sAdapterMac_1 has no getter and is read only through the field.
     */
    public String sAdapterMac_1;
    public int iDevPort;
    public int usChNum;
    public boolean isAdd;

    public Ver117LocalDevBean(String sDevId, String sDevModel, String sIpaddr_1, String sAdapterMac_1, int iDevPort,
                              int usChNum, boolean isAdd) {
        this.sDevId = sDevId;
        this.sDevModel = sDevModel;
        this.sIpaddr_1 = sIpaddr_1;
        this.sAdapterMac_1 = sAdapterMac_1;
        this.iDevPort = iDevPort;
        this.usChNum = usChNum;
        this.isAdd = isAdd;
    }

    public String getsDevId() {
        return sDevId;
    }

    public String getsDevModel() {
        return sDevModel;
    }

    public String getsIpaddr_1() {
        return sIpaddr_1;
    }

    public int getiDevPort() {
        return iDevPort;
    }

    public int getUsChNum() {
        return usChNum;
    }

    public boolean isAdd() {
        return isAdd;
    }
}
