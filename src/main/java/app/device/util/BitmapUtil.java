package app.device.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Turns picture bytes from the device into a bitmap.
 */
public class BitmapUtil {
    /** Null when there are no bytes or they are no picture. */
    public static Bitmap toBitmap(byte[] data) {
        // Empty arrays are caught here, and decodeByteArray gives null for bytes that are no
        // picture.
        return data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
