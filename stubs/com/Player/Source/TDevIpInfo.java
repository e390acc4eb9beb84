// Stand-in for the vendor SDK's com.Player.Source.TDevIpInfo: the wired network setting of a device
package com.Player.Source;

public class TDevIpInfo {
    public String sIpaddr, sNetmask, sGateway;
    public int bDhcpEnable;

    @Override
    public String toString() {
        return sIpaddr + "/" + sNetmask + " gw " + sGateway + " dhcp " + bDhcpEnable;
    }
}
