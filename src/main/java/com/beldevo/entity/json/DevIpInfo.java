package com.beldevo.entity.json;

import java.io.Serializable;

/**
 * The device's wired network settings, read and written as the Value of custom-function
 * Operation 1.
 */
public class DevIpInfo implements Serializable {
    public int Net_DHCP;
    /**
     * Addresses are kept as text; nothing here parses or checks them.
     */
    public String Net_IPAddr;
    public String Net_Netmask;
    public String Net_Gateway;
    public String Net_PreferredDNS;
    public String Net_SpareDNS;
    public int Net_TCPPort;
    public int Net_HTTPPort;
    public int Net_ClientPort;
    public int Net_MTU;
}
