/*
 * Holds MP4 recording metadata and derives a frames-per-second value from the frame count and the
 * time span.
 */
package com.Player.Source;

public class Mp4RecordInfo {
    /**
     * Mp4帧率
     */

    public int iVideoFrameRate;

    /**
     * Mp4当前总帧数
     */
    public int framesTotal = 0;

    /**
     * Mp4开始时间
     */
    public long startTime = 0;

    /**
     * Mp4文件长度
     */
    public long size = 0;

    /**
     * Mp4文件结束时间
     */
    public long endTime = 0;

    /**
     * Mp4帧率, 结果为0时返回1
     */
    public int frameRate() {
        // Divides frames by the span in seconds; for example, 250 frames over 10000 gives 25.
        return (int) (framesTotal / ((double) (endTime - startTime) / 1000)) == 0 ? 1 : (int) (framesTotal / ((double) (endTime - startTime) / 1000));
    }
}
