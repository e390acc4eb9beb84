// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Response.GetStorageInfoResponse: a custom-function answer (its Result, 1 for success)
package com.Player.Core.CoustomFun.Response;

public class GetStorageInfoResponse {
    public int Result;
}
