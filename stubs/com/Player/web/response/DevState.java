// Stand-in for the vendor cloud SDK's state of one device: dev_id is its umid, state 1 online, 0 offline.
package com.Player.web.response;

import java.io.Serializable;

public class DevState implements Serializable {
    public String dev_id;
    public int state;
}
