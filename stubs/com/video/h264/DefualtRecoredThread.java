// Stand-in for the vendor SDK's com.video.h264.DefualtRecoredThread: only its echo switch is used.
package com.video.h264;

public class DefualtRecoredThread {
    public static boolean needCompareData;
}
