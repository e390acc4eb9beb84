// Stand-in for the vendor cloud SDK's body of the add-node reply: the new node's id.
package com.Player.web.response;

import java.io.Serializable;

public class ResponseAddNodeBody implements Serializable {
    public String node_id;
}
