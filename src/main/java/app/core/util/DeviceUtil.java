/*
 * Reads facts about the phone from the system: the Android id from secure settings, the language
 * of the current configuration, and whether the screen size class is large or bigger.
 */
package app.core.util;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

import java.util.Locale;

public class DeviceUtil {

    /**
     * The Android id of this phone, the same for every start of the app.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the settings provider becomes "", so callers always get a string.
        return id == null ? "" : id;
    }

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale == null ? Locale.getDefault().getLanguage() : locale.getLanguage();
    }

    public static boolean isTablet(Context context) {
        // Large and xlarge size classes count as tablets; small and normal do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
