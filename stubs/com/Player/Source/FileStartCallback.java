// Stand-in for the vendor SDK's com.Player.Source.FileStartCallback: a frame handed to the download decode threads
package com.Player.Source;

public class FileStartCallback {
    public int iAudioCodecId, iAudioSampleRate, iVideoCodecId, in_dwBufLen;
    public byte[] in_pBuffer;
}
