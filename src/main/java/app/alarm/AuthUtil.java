/*
 * Turns strings into lowercase hex, builds a token by passing hex-joined values to
 * HashUtil.digest, and passes password encryption on to PasswordCipher.
 */
package app.alarm;

import app.player.net.client.HashUtil;

public class AuthUtil {

    public static String key = "NzA1OTM1N2IzZTgxNzA3ODEy";

    public static String encryptToken(String ssid, String password, String random) {
        String token = "";
        try {
            // The hex parts are joined as ssid, random, password, which is not the parameter
            // order; any exception, including a null argument reaching toHex, yields an empty
            // token.
            token = HashUtil.digest(toHex(ssid)+toHex(random)+toHex(password));
        } catch (Exception ex) {
            token = "";
        }
        return token;
    }

    /**
     * The key parameter shadows the static key field, so only the caller's value reaches
     * PasswordCipher.
     */
    public static String encryptPassword(String pwd, String key) {
        pwd = PasswordCipher.encrypt(pwd, key);
        return pwd;
    }

    public static String toHex(String str) {
        char[] chars = "0123456789abcdef".toCharArray();
        StringBuilder sb = new StringBuilder("");
        // getBytes uses the platform default charset; ASCII "A" (0x41) becomes "41".
        byte[] bs = str.getBytes();
        int bit;

        for (int i = 0; i < bs.length; i++) {
            // Masking with 0x0f0 before shifting drops the sign extension of negative bytes, so
            // 0xC3 gives indexes 12 and 3, written "c3".
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }
}
