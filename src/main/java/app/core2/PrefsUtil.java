/*
 * Reads and writes single typed values in one private SharedPreferences file named by the value of
 * PlayNodeUtils.currentUser when this class is initialised. The file handle is shared by all
 * methods: whichever method runs first opens it with its Context, and later calls reuse it and
 * ignore their own Context. Writes use apply, so a value is visible to following reads at once
 * while the disk write happens in the background.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A wrapper for SharedPreferences
 */

public class PrefsUtil {

    /**
     * Key names exposed for callers; none of them is read inside this class.
     */
    public static final String DAY_DATA = "day_data";
    public static final String MONTH_DATA = "month_data";
    public static final String HISTORY_DATA = "history_data";
    public static final String DAY = "day";
    public static final String MONTH = "month";

    /**
     * Lazily opened on first use.
     */
    private static SharedPreferences sharedPreferences = null;

    /**
     * Being static final, the name is fixed when the class first loads; if currentUser changes
     * afterwards, reads and writes still go to the file named by its earlier value.
     */
    public static final String PREFS_NAME = PlayNodeUtils.currentUser;

    /**
     * Returns defaultValue when the key is absent; the null check is repeated in every method
     * because any of them may be the first call.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getLong(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Each put method opens its own editor and applies one key, so writing several keys means
     * several separate editor operations with no batching.
     */
    public static void putFloat2(Context context, String key, float value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    public static void putInt2(Context context, String key, int value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static void putLong2(Context context, String key, long value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public static void putString2(Context context, String key, String value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
