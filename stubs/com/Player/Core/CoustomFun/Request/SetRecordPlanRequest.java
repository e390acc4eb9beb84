// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Request.SetRecordPlanRequest: a custom-function request body
package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.DevRecordPlan;
import com.alibaba.fastjson.JSON;

public class SetRecordPlanRequest {
    public int Operation, Request_Type;
    public DevRecordPlan Value;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
