// Stand-in for the vendor SDK's native com.stream.TsCustomRtc: echo cancellation of the talk sound; the stand-in cameras send no sound to echo, so the sound passes as it is.
package com.stream;

public class TsCustomRtc {
    public static boolean b, enabled;

    public void AecmProcess(byte[] in, byte[] out) {
        System.arraycopy(in, 0, out, 0, Math.min(in.length, out.length));
    }
}
