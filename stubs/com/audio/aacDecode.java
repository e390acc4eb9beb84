// Stand-in for the vendor SDK's native com.audio.aacDecode: a AAC decoder; the stand-in cameras send no AAC, so nothing is decoded (-1).
package com.audio;

import java.nio.ByteBuffer;

public class aacDecode {
    public int DecodeOneFrame(ByteBuffer in, ByteBuffer out, int max) {
        return -1;
    }

    public void Cleanup() {
    }
}
