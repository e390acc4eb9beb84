// Stand-in for the vendor cloud SDK's share of one device: to whom and since when.
package com.Player.web.response;

import java.io.Serializable;

public class DevShareInfo implements Serializable {
    public String to_userid;
    public String share_time;
}
