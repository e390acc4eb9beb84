// Stand-in for the vendor SDK's com.Player.Source.TSearchDev: one device found by a local search
package com.Player.Source;

public class TSearchDev {
    public String sDevId, sDevName, sDevModel, sDevUserName, sCustomFlag, sCloudServerAddr;
    public String sAdapterName_1, sAdapterMac_1, sIpaddr_1, sNetmask_1, sGateway_1, sIpaddr_2;
    public int dwVendorId, iDevPort, usChNum, bIfEnableDhcp, bIfSetPwd;
}
