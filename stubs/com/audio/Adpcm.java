// Stand-in helper of the vendor SDK's ADPCM decoders: the IMA ADPCM algorithm.
package com.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class Adpcm {
    private static final int[] INDEX = {-1, -1, -1, -1, 2, 4, 6, 8, -1, -1, -1, -1, 2, 4, 6, 8};
    private static final int[] STEP = {7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45, 50, 55, 60,
            66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307, 337, 371, 408, 449, 494, 544, 598, 658,
            724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024, 3327, 3660, 4026, 4428, 4871,
            5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899, 15289, 16818, 18500, 20350, 22385, 24623, 27086,
            29794, 32767};
    private int value, index;

    int decode(ByteBuffer in, ByteBuffer out) {
        out.clear();
        out.order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < in.remaining() && out.remaining() >= 4; i++) {
            int b = in.get(in.position() + i) & 0xff;
            out.putShort(sample(b & 0x0f));
            out.putShort(sample(b >> 4));
        }
        return out.position();
    }

    private short sample(int code) {
        int step = STEP[index];
        int diff = step >> 3;
        if ((code & 4) != 0) diff += step;
        if ((code & 2) != 0) diff += step >> 1;
        if ((code & 1) != 0) diff += step >> 2;
        value = Math.max(-32768, Math.min(32767, (code & 8) != 0 ? value - diff : value + diff));
        index = Math.max(0, Math.min(88, index + INDEX[code]));
        return (short) value;
    }
}
