// Stand-in for the vendor SDK's native com.audio.g711adec: decodes G.711 A-law to 16-bit PCM.
package com.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class g711adec {
    /** Decodes the bytes left in in; the PCM goes to out from its start. Returns the PCM length. */
    public int DecodeOneFrame(ByteBuffer in, ByteBuffer out) {
        int n = in.remaining();
        out.clear();
        out.order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < n && out.remaining() >= 2; i++) {
            int a = (in.get(in.position() + i) & 0xff) ^ 0x55;
            int t = (a & 0x0f) << 4;
            int seg = (a & 0x70) >> 4;
            t = seg == 0 ? t + 8 : seg == 1 ? t + 0x108 : (t + 0x108) << (seg - 1);
            out.putShort((short) ((a & 0x80) != 0 ? t : -t));
        }
        return out.position();
    }
}
