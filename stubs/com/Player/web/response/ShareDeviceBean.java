// Stand-in for the vendor cloud SDK's node shared to another account.
package com.Player.web.response;

import java.io.Serializable;

public class ShareDeviceBean implements Serializable {
    public String node_id;
    public String node_name;
    public int node_type;
    public String parent_node_id;
    public String share_to;
    public String share_time;
}
