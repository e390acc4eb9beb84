// Stand-in for the vendor SDK's com.Player.Source.TSourceFrame: one audio or video frame
package com.Player.Source;

public class TSourceFrame {
    public int EncodeType, iFrameFlag, iLen, iPTS, dwPlayPos, iAudioSampleRate;
    public byte[] iData;
}
