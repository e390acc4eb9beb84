// Stand-in for the vendor cloud SDK's device list body.
package com.Player.web.response;

import java.io.Serializable;
import java.util.List;

public class ResponseDevListBody implements Serializable {
    public List<DevItemInfo> nodes;
}
