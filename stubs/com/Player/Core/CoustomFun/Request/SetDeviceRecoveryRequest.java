// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Request.SetDeviceRecoveryRequest: a custom-function request body
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevChlidCommand;
import com.alibaba.fastjson.JSON;

public class SetDeviceRecoveryRequest {
    public int Operation, Request_Type;
    public DevChlidCommand Value = new DevChlidCommand();

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
