// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Entity.DevResponse: the answer to a custom-function call (ret 0 with the device's JSON, -1 when the call failed)
package com.Player.Core.CoustomFun.Entity;

public class DevResponse {
    public int ret;
    public String responseJson;
}
