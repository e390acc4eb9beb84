// Stand-in for the vendor SDK's native com.audio2.AacEncode: the talk encoder; the stand-in cameras take the PCM as it is, so it is passed through.
package com.audio2;

import java.nio.ByteBuffer;

public class AacEncode {
    /** An encoder for channels, sample rate and bit rate. */
    public static AacEncode d(int channels, int sampleRate, int bitRate) {
        return new AacEncode();
    }

    /** Puts the length bytes of in into out; returns their number. */
    public int a(ByteBuffer in, int length, ByteBuffer out) {
        int n = Math.min(Math.min(length, in.remaining()), out.remaining());
        out.put(in.array(), in.arrayOffset() + in.position(), n);
        return n;
    }

    public void f() {
    }
}
