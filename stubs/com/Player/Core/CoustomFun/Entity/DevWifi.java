// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Entity.DevWifi: the Wi-Fi a device joins
package com.Player.Core.CoustomFun.Entity;

public class DevWifi {
    public String Wifi_Ssid, Wifi_Pwd;
}
