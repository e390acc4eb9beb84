// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Request.SetWifiConfigRequest: a custom-function request body
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevWifi;
import com.alibaba.fastjson.JSON;

public class SetWifiConfigRequest {
    public int Operation, Request_Type;
    public DevWifi Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
