// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Request.GetVideoImgConfigRequest: a custom-function request body
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevChlidChannel;
import com.alibaba.fastjson.JSON;

public class GetVideoImgConfigRequest {
    public int Operation, Request_Type;
    public DevChlidChannel Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
