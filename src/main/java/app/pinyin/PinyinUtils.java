package app.pinyin;

import java.nio.charset.Charset;

/**
 * Pinyin initials of the common Chinese characters. The first level of GB2312 orders its
 * characters by pinyin, so the initial follows from the character's GB2312 code and the first code
 * of each initial.
 */
public class PinyinUtils {
    private static final int[] FIRST_CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    /**
     * 23 letters, one for each range between neighbouring FIRST_CODES.
     */
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public static boolean isChineseChar(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    /**
     * The initial as an upper-case letter; "#" for a character outside the first GB2312 level.
     */
    public static String getPinyinInitial(char c) {
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        // Characters GB2312 cannot encode, and ASCII, come out as one byte and give "#".
        if (bytes.length == 2) {
            // The first byte is the high one: bytes B0 A1 give 0xB0A1, the first code of A.
            int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
            for (int i = 0; i < INITIALS.length(); i++) {
                // The last code only closes the range of Z, which is why FIRST_CODES holds one
                // entry more than INITIALS.
                if (code >= FIRST_CODES[i] && code < FIRST_CODES[i + 1]) {
                    return String.valueOf(INITIALS.charAt(i));
                }
            }
        }
        return "#";
    }
}
