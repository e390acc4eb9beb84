// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Entity.DevUpdateInfo: a firmware upgrade order
package com.Player.Core.CoustomFun.Entity;

public class DevUpdateInfo {
    public String url;
}
