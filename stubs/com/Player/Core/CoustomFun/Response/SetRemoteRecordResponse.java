// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Response.SetRemoteRecordResponse: a custom-function answer (its Result, 1 for success)
package com.Player.Core.CoustomFun.Response;

public class SetRemoteRecordResponse extends ComResponse {
}
