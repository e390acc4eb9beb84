// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Entity.DevVideoImg: the image setting of a channel
package com.Player.Core.CoustomFun.Entity;

public class DevVideoImg {
    public int Channel;
}
