// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Entity.DevChlidCommand: a request value naming a sub-command
package com.Player.Core.CoustomFun.Entity;

public class DevChlidCommand {
    public int Child;
}
