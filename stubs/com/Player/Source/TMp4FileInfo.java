// Stand-in for the vendor SDK's com.Player.Source.TMp4FileInfo: the information of an MP4 file
package com.Player.Source;

public class TMp4FileInfo {
    public int width, height, fps, totalframenum, totaltime;
}
