// Stand-in for the vendor cloud SDK's alarm setting of one device: armed or not, and where its alarms are pushed.
package com.Player.web.response;

import java.io.Serializable;

public class DevAlarmInfo implements Serializable {
    public String dev_id;
    public int is_arming;
    public NotifyStateInfo[] notifies;
}
