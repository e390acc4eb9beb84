// Stand-in for the vendor cloud SDK's push target of a device's alarms: notify_type 1 is a push to notify_param.
package com.Player.web.response;

import java.io.Serializable;

public class NotifyStateInfo implements Serializable {
    public int notify_type;
    public String notify_param;
}
