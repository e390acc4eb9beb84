package app.device;

import com.Player.Core.Utils.CommenUtil;

/**
 * Cleans device ids typed or scanned by the user.
 */
public class BitmapUtil {
    /** The id without blanks, tabs and line breaks; "" for null. */
    public static String filter(String id) {
        return CommenUtil.replaceBlank(id);
    }
}
