// Stand-in for the vendor SDK's com.video.h264.OnFrameChangeListener: told when the first frame shows and when the size changes.
package com.video.h264;

public interface OnFrameChangeListener {
    void onFirstFrameArrived();

    void onFrameSizeChanged(int width, int height);
}
