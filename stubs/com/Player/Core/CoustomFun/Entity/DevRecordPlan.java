// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Entity.DevRecordPlan: the record plan of a channel
package com.Player.Core.CoustomFun.Entity;

public class DevRecordPlan {
    public int Channel;
}
