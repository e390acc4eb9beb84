// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Entity.DevCodeConfig: the encoding setting of a channel
package com.Player.Core.CoustomFun.Entity;

public class DevCodeConfig {
    public int Channel;
}
