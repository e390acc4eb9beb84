/*
 * Builds ids and signatures by writing each value followed by a newline, including after the last,
 * and hashing the UTF-8 text to lowercase hex.
 */
package app.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Digests that tie an id or a request to the client's settings: the hex digest of the values
 * joined by newlines (MD5 for a channel's dev_id, SHA-256 for signatures).
 */
public class SignUtil {

    public static String buildDevId(String key, int mode, String authHost, String nodeId, String umid, int channel) {
        return digest("MD5", key, mode, authHost, nodeId, umid, channel);
    }

    public static String buildSign(String hostKey, String userName, String protocol, String appKey) {
        return digest("SHA-256", hostKey, userName, protocol, appKey);
    }

    public static String sign(String sessionId, String productId, String deviceId, String token, String protocol,
                              String appKey, String clientType, String time, String version) {
        return digest("SHA-256", sessionId, productId, deviceId, token, protocol, appKey, clientType, time, version);
    }

    private static String digest(String algorithm, Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            // Example: buildSign("a","b","c","d") hashes "a\nb\nc\nd\n". Ints are written as
            // decimal text, and a null part becomes the text "null".
            text.append(part).append('\n');
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                // Two hex digits per byte, so MD5 gives 32 characters and SHA-256 gives 64.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // A failed algorithm lookup is rethrown unchecked, so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
