// Stand-in for the vendor SDK's com.Player.Source.TAlarmSetInfor: the alarm setting of a device as the cloud keeps it.
package com.Player.Source;

import com.Player.web.response.DevAlarmInfo;
import com.Player.web.response.NotifyStateInfo;

public class TAlarmSetInfor {
    public String sDevId;
    public int bIfSetAlarm;
    public NotifyStateInfo[] notifies = new NotifyStateInfo[0];

    public static TAlarmSetInfor toTAlarmSetInfor(DevAlarmInfo dev) {
        TAlarmSetInfor info = new TAlarmSetInfor();
        info.sDevId = dev.dev_id;
        info.bIfSetAlarm = dev.is_arming;
        if (dev.notifies != null) {
            info.notifies = dev.notifies;
        }
        return info;
    }
}
