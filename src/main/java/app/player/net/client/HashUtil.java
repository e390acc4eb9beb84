/*
 * Hashes text with MD5 over its UTF-8 bytes and returns the digest as hex.
 */
package app.player.net.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    /**
     * MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String digest(String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // %02x pads each byte to two digits and prints a negative byte unsigned, e.g. -1 as
            // ff.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
