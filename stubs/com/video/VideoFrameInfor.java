// Stand-in for the vendor SDK's com.video.VideoFrameInfor: size of a converted frame.
package com.video;

public class VideoFrameInfor {
    public int VideoWidth, VideoHeight, DecodeLength;
}
