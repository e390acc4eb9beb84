// Stand-in for the vendor SDK's native com.audio.amrwbdec: a AMR-WB decoder; the stand-in cameras send no AMR-WB, so nothing is decoded (-1).
package com.audio;

import java.nio.ByteBuffer;

public class amrwbdec {
    public int DecodeOneFrame(ByteBuffer in, ByteBuffer out) {
        return -1;
    }

    public void Cleanup() {
    }
}
