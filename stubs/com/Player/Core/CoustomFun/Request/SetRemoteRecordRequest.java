// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Request.SetRemoteRecordRequest: a custom-function request body
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevRemoteRecord;
import com.alibaba.fastjson.JSON;

public class SetRemoteRecordRequest {
    public int Operation, Request_Type;
    public DevRemoteRecord Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
