// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Entity.DevLastVersion: a request value carrying a firmware version
package com.Player.Core.CoustomFun.Entity;

public class DevLastVersion {
    public String nsv;
}
