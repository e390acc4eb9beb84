// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Response.GetVideoImgConfigResponse: the answer with a channel's image setting
package com.Player.Core.CoustomFun.Response;

import com.Player.Core.CoustomFun.Entity.DevVideoImg;

public class GetVideoImgConfigResponse {
    public int Result;
    public DevVideoImg Value = new DevVideoImg();
}
