// Stand-in for the vendor SDK's com.Player.Source.TCustomData: the channel, record and alarm types gathered after a connect
package com.Player.Source;

import java.util.List;

public class TCustomData {
    public List<TDevChannelInfo> tDevChannelInfo;
    public List<TDevRecordType> tDevRecordType;
    public List<TDevAlarmEvent> tDevAlarmEvent;
}
