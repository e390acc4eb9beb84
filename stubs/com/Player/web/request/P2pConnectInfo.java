// Stand-in for the vendor cloud SDK's P2P address of a device channel, sent with alarm arming.
package com.Player.web.request;

import java.io.Serializable;

public class P2pConnectInfo implements Serializable {
    public String umid;
    public String user;
    public String passwd;
    public String dev_name;
    public String dev_id;
    public int channel;
}
