// Stand-in for the vendor SDK's com.Player.Source.HlsMediaInfo: the media information of an opened stream
package com.Player.Source;

public class HlsMediaInfo {
    public boolean bHaveAudio, bHaveVideo;
    public int iMediaTime, iRet;
}
