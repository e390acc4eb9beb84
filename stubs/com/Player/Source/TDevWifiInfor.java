// Stand-in for the vendor SDK's com.Player.Source.TDevWifiInfor: the Wi-Fi setting of a device
package com.Player.Source;

public class TDevWifiInfor {
    public int bEnable, bDhcpEnable, bFieldEnable_AuthType;
    public String sWifiSSID, sWifiPwd;
}
