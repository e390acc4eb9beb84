// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Request.SetDeviceUpdateRequest: a custom-function request body
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevUpdateInfo;
import com.alibaba.fastjson.JSON;

public class SetDeviceUpdateRequest {
    public int Operation, Request_Type;
    public DevUpdateInfo Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
