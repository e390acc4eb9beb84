// Stand-in for the vendor SDK's com.Player.Core.CoustomFun.Entity.CFResponse: a custom-function answer of the playback source
package com.Player.Core.CoustomFun.Entity;

public class CFResponse {
    public int ret;
    public byte[] data;
}
