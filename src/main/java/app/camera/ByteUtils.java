/*
 * Static helpers that convert between ints, shorts and byte arrays in little- or big-endian order,
 * format millisecond durations, check external storage and close an Activity. The methods keep no
 * state, and the only link between them is the nested dialog listener calling finishActivity.
 */
package app.camera;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;

public class ByteUtils {

    /**
     * Dialog click listener that finishes the Activity given to its constructor, whichever button
     * was pressed.
     */
    public static class FinishOnClickListener implements DialogInterface.OnClickListener {

        /**
         * 点击后要关闭的 Activity
         */
        private Activity activity = null;

        /**
         * 构造方法
         *
         * @param activity
         */
        public FinishOnClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ByteUtils.finishActivity(activity);
        }
    }

    public ByteUtils() {
    }

    // 从 off 开始按小端读取 len 个字节
    public static int readInt(byte[] b, int off, int len) {
        // Each byte is masked to 0..255 and shifted 8 bits further than the one before, so {0x34,
        // 0x12} with off 0 and len 2 gives 0x1234.
        int value = 0;
        int shift = 0;

        for (int i = off; i < len + off; i++) {
            value += (b[i] & 0xFF) << (shift * 8);
            shift++;
        }

        return value;
    }

    /**
     * Same little-endian sum as readInt, but narrowed to short, so the bytes {0xFF, 0xFF} give -1.
     */
    public static short readShort(byte[] b, int off, int len) {
        short value = 0;
        int shift = 0;

        for (int i = off; i < len + off; i++) {
            value += (short) ((b[i] & 0xFF) << (shift * 8));
            shift++;
        }

        return value;
    }

    /**
     * Only b[off] is read; len is ignored here and in getChar.
     */
    public static byte getByte(byte[] b, int off, int len) {
        return b[off];
    }

    public static char getChar(byte[] b, int off, int len) {
        return (char) b[off];
    }

    /**
     * Most significant byte first: 0x01020304 becomes {1, 2, 3, 4}.
     */
    public static byte[] intToBeBytes(int v) {
        byte[] b = new byte[4];
        b[3] = (byte) (v & 0xFF);
        b[2] = (byte) ((v & 0xFF00) >> 8);
        b[1] = (byte) ((v & 0xFF0000) >> 16);
        b[0] = (byte) ((v & 0xFF000000) >> 24);

        return b;
    }

    /**
     * Builds the big-endian bytes, then returns them reversed, so 0x01020304 becomes {4, 3, 2, 1}.
     */
    public static byte[] intToLeBytes(int v) {
        byte[] b = new byte[4];
        b[3] = (byte) (v & 0xFF);
        b[2] = (byte) ((v & 0xFF00) >> 8);
        b[1] = (byte) ((v & 0xFF0000) >> 16);
        b[0] = (byte) ((v & 0xFF000000) >> 24);

        return new byte[]{b[3], b[2], b[1], b[0]};
    }

    // 按小端字节序把前 4 个字节转为 int
    public static int bytesToInt(byte[] b) {
        // Reads b[3] down to b[0], so b needs at least four bytes, and {1, 0, 0, 0} gives 1.
        int v = 0;
        for (int i = 3; i >= 0; i--) {
            v = (v << 8) | (b[i] & 0xff);
        }
        return v;
    }

    // 毫秒转为 "mm:ss"，小时不计入结果
    public static String formatTime(int millis) {
        // Minutes are the total, not reduced modulo 60: 3,723,000 ms gives "62:03".
        int hours = millis / 3600000;
        int minutes = millis / 60000;
        int seconds = millis % 3600000 % 60000 / 1000;
        if (hours < 10) {
            String str = "0" + hours;
        } else {
            String.valueOf(hours);
        }
        return (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
    }

    // 交换 int 的字节序
    public static int reverseBytes(int src_pos) {
        // Splits the value into bytes from low to high, then rebuilds it with b[0] on top, so
        // 0x11223344 becomes 0x44332211.
        byte[] b = new byte[4];
        b[0] = (byte) ((src_pos) & 0xFF);
        b[1] = (byte) ((src_pos & 0xFF00) >> 8);
        b[2] = (byte) ((src_pos & 0xFF0000) >> 16);
        b[3] = (byte) ((src_pos & 0xFF000000) >> 24);

        return ((b[0] & 0xff) << 24) + ((b[1] & 0xff) << 16) + ((b[2] & 0xff) << 8) + (b[3] & 0xff);
    }

    /**
     * Low byte first: 0x1234 becomes {0x34, 0x12}.
     */
    public static byte[] shortToBytes(short v) {
        byte[] b = new byte[2];
        b[1] = (byte) (v & 0xFF);
        b[0] = (byte) ((v & 0xFF00) >> 8);

        return new byte[]{b[1], b[0]};
    }

    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        return true;
    }

    public static void finishActivity(Activity a) {
        a.finish();
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when start_pos + length is past from.length; a length
     * of 0 gives an empty array.
     */
    public static byte[] copyRange(byte[] from, int start_pos, int length) {

        byte[] to = new byte[length];
        int ti = 0;

        for (int fi = start_pos; fi < start_pos + length; fi++, ti++) {
            to[ti] = from[fi];
        }

        return to;
    }
}
