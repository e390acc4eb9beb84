/*
 * Holds frame counts and timestamps that callers set directly, and derives frames per second from
 * them.
 */
package app.camera;

public class FrameRateMeter {

    public int frameCount;
    public long startTime;
    public long lastTime;
    public long endTime;
    public int retryCount;

    public FrameRateMeter() {
        this.frameCount = 0;
        this.startTime = 0;
        this.lastTime = 0;
        this.endTime = 0;
    }

    // 每秒帧数，结果为 0 时返回 1
    public int getFrameRate() {
        int rate = (int) (this.frameCount / ((double) (this.endTime - this.startTime) / 1000.0));
        return rate == 0 ? 1 : rate;
    }
}
