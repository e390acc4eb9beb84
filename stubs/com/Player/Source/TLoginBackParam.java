// Stand-in for the vendor SDK's com.Player.Source.TLoginBackParam: the rights a login returns
package com.Player.Source;

public class TLoginBackParam {
    public int a, c;
    public int[] b = new int[32];
}
