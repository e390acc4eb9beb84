// Stand-in for the vendor SDK's com.Player.Source.TCameraParam: the camera image parameters
package com.Player.Source;

public class TCameraParam {
    public int iIfPictureFlip;
}
