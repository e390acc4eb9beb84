// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Request.SetVideoImgConfigRequest: a custom-function request body
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevVideoImg;
import com.alibaba.fastjson.JSON;

public class SetVideoImgConfigRequest {
    public int Operation, Request_Type;
    public DevVideoImg Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
