// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Request.SetWiredNetRequest: a custom-function request body
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevWiredNet;
import com.alibaba.fastjson.JSON;

public class SetWiredNetRequest {
    public int Operation, Request_Type;
    public DevWiredNet Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
