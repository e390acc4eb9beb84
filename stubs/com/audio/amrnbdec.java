// Stand-in for the vendor SDK's native com.audio.amrnbdec: a AMR-NB decoder; the stand-in cameras send no AMR-NB, so nothing is decoded (-1).
package com.audio;

import java.nio.ByteBuffer;

public class amrnbdec {
    public int DecodeOneFrame(ByteBuffer in, ByteBuffer out) {
        return -1;
    }

    public void Cleanup() {
    }
}
