// Stand-in for the vendor cloud SDK's share list reply (command 239).
package com.Player.web.response;

import java.util.List;

public class ResponseGetShareDeviceList extends ResponseCommon {
    public List<ShareDeviceBean> b;
}
