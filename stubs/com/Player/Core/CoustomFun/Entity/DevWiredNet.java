// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Entity.DevWiredNet: the wired network setting
package com.Player.Core.CoustomFun.Entity;

public class DevWiredNet {
    public String Ip, Mask, Gateway;
}
