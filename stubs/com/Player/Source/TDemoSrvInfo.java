// Stand-in for the vendor SDK's com.Player.Source.TDemoSrvInfo: the demo stream server
package com.Player.Source;

public class TDemoSrvInfo implements java.io.Serializable {
    public int iDevNum, iStreamSrvPort;
    public String sStreamSrvIpaddr;
}
