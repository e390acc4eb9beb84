// Stand-in for the vendor SDK's native com.stream.WebRtc: keeps the played sound as the echo reference (the stand-in cameras send no sound, so it stays unused).
package com.stream;

public class WebRtc {
    public static boolean enbaleUse;
    private static final WebRtc INSTANCE = new WebRtc();
    private byte[] reference;

    public static WebRtc getInstance() {
        return INSTANCE;
    }

    public void AcemCompareData(byte[] played) {
        reference = played;
    }
}
