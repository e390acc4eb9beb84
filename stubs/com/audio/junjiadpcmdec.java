// Stand-in for the vendor SDK's native com.audio.junjiadpcmdec: decodes the DJ variant of IMA ADPCM to 16-bit PCM.
package com.audio;

import java.nio.ByteBuffer;

public class junjiadpcmdec {
    private final Adpcm adpcm = new Adpcm();

    public int DecodeOneFrame(ByteBuffer in, ByteBuffer out) {
        return adpcm.decode(in, out);
    }
}
