// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Request.GetWifiConfigRequest: a custom-function request body
package com.Player.Core.CoustomFun.Request;

import com.alibaba.fastjson.JSON;

public class GetWifiConfigRequest {
    public int Operation, Request_Type;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
