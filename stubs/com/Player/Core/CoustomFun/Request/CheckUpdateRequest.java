// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Request.CheckUpdateRequest: a custom-function request body
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevLastVersion;
import com.alibaba.fastjson.JSON;

public class CheckUpdateRequest {
    public int Operation, Request_Type;
    public DevLastVersion Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
