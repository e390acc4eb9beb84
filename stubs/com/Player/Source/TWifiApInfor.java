// Stand-in for the vendor SDK's com.Player.Source.TWifiApInfor: one Wi-Fi network a device sees
package com.Player.Source;

public class TWifiApInfor {
    public String sSSID, sAuthType, sEncrypType;
    public int iChannel, iRSSI;
}
