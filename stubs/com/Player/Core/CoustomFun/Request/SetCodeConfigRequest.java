// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Request.SetCodeConfigRequest: a custom-function request body
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevCodeConfig;
import com.alibaba.fastjson.JSON;

public class SetCodeConfigRequest {
    public int Operation, Request_Type;
    public DevCodeConfig Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
