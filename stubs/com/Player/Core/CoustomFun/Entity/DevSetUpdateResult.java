// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Entity.DevSetUpdateResult: a request value naming an upgrade
package com.Player.Core.CoustomFun.Entity;

public class DevSetUpdateResult {
    public int ugid;
}
