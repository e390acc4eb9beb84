/*
 * Reports whether a hardware decoder exists for H.264 or H.265 by scanning the phone's regular
 * codec list for a matching MIME type.
 */
package app.core.device.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public class DecoderSupport {

    /**
     * Whether this phone has a hardware decoder for H.264 (h264 true) or H.265.
     */
    public static boolean isAvailable(boolean h264) {
        String type = h264 ? "video/avc" : "video/hevc";
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            // Encoders and the platform's own software codecs (names starting OMX.google. or
            // c2.android.) are skipped, so only other decoders count.
            if (info.isEncoder() || info.getName().startsWith("OMX.google.") || info.getName().startsWith("c2.android.")) {
                continue;
            }
            for (String supported : info.getSupportedTypes()) {
                if (supported.equalsIgnoreCase(type)) {
                    return true;
                }
            }
        }
        return false;
    }
}
