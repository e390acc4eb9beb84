// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Request.GetUpdateProcessRequest: a custom-function request body
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevSetUpdateResult;
import com.alibaba.fastjson.JSON;

public class GetUpdateProcessRequest {
    public int Operation, Request_Type;
    public DevSetUpdateResult Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
