// Stand-in for the vendor SDK's native com.audio.adpcmdec: decodes IMA ADPCM to 16-bit PCM.
package com.audio;

import java.nio.ByteBuffer;

public class adpcmdec {
    private final Adpcm adpcm = new Adpcm();

    public int DecodeOneFrame(ByteBuffer in, ByteBuffer out) {
        return adpcm.decode(in, out);
    }
}
