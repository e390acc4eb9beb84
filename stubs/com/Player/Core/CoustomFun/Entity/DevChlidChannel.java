// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Entity.DevChlidChannel: a request value naming a channel
package com.Player.Core.CoustomFun.Entity;

public class DevChlidChannel {
    public int Channel;
}
