package com.beldevo.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads build-time settings from assets/config.properties; a missing file or key gives null.
 */
public class PropertyUtils {

    public static String getProperty(Context context, String key) {
        Properties properties = new Properties();
        // The file is read again on every call. An unreadable file gives null for every key.
        try (InputStream in = context.getAssets().open("config.properties")) {
            properties.load(in);
        } catch (Exception e) {
            return null;
        }
        return properties.getProperty(key);
    }
}
