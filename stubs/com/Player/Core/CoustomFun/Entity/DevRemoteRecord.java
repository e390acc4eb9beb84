// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Entity.DevRemoteRecord: a request value switching remote recording
package com.Player.Core.CoustomFun.Entity;

public class DevRemoteRecord {
    public int swtich;
}
