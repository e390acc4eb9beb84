/*
 * Holds app-wide helpers: the login file paths in AppConfig, per-server folder names, the phone's
 * clock and language, and two blocking HTTP downloads. The downloads return null on any failure
 * instead of throwing, so callers only have to check for null. Both open a fresh connection and
 * always disconnect it in a finally block.
 */
package com.beldevo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.Player.Source.TDateTime;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Storage paths, the phone's date and language, and plain HTTP downloads.
 */
public class StorageUtils {
    /**
     * Language ids sent to the server: 1 for Chinese, 2 for any other language.
     */
    public static final int LANGUAGE_ZH = 1;
    public static final int LANGUAGE_OTHER = 2;

    /**
     * Sets the login file paths under the app's data folder when the launcher has not yet done so.
     */
    public static void init(Context context) {
        // Paths already set elsewhere are kept, and both are set only when the config path is
        // missing or empty.
        if (AppConfig.configXmlPath == null || AppConfig.configXmlPath.isEmpty()) {
            AppConfig.configXmlPath = context.getFilesDir().getParent() + "/" + AppConfig.configXmlName;
            AppConfig.dataFilePath = context.getFilesDir().getParent() + "/" + AppConfig.dataFileName;
        }
    }

    /**
     * Folder name for one server and user, e.g. "v4.api.x.com", "bob" gives "v4apixcombob".
     */
    public static String buildSubDir(String server, String user, String cloudUrl) {
        // The cloud URL is appended as given; a port also loses its colon, so "host:8080" gives
        // "host8080".
        return server.replace(":", "").replace(".", "").replace("/", "") + user + cloudUrl;
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public static TDateTime getCurrentDateTime() {
        Calendar cal = Calendar.getInstance();
        TDateTime time = new TDateTime();
        time.iYear = cal.get(Calendar.YEAR);
        // Calendar months count from 0, while the returned month counts from 1.
        time.iMonth = cal.get(Calendar.MONTH) + 1;
        time.iDay = cal.get(Calendar.DAY_OF_MONTH);
        time.iHour = cal.get(Calendar.HOUR_OF_DAY);
        time.iMinute = cal.get(Calendar.MINUTE);
        time.iSecond = cal.get(Calendar.SECOND);
        return time;
    }

    public static int getLanguage(Context context) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        // Only the language code is compared, so any Chinese region gives 1.
        return "zh".equals(language) ? LANGUAGE_ZH : LANGUAGE_OTHER;
    }

    /**
     * Query string for the demo list: the language of the phone.
     */
    public static String getQueryParam(Context context) {
        // For example, an English phone gives "Language=2".
        return "Language=" + getLanguage(context);
    }

    /**
     * Body of a GET request, or null when it fails.
     */
    public static String httpGet(String address) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            // An error status makes getInputStream throw, which also ends in null.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Reading stops when read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Downloads a picture, scaled down until it holds at most maxPixels pixels.
     */
    public static Bitmap loadBitmap(String address, int maxPixels) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setConnectTimeout(6000);
            byte[] data;
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                data = out.toByteArray();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            // The sample doubles until the decoded size fits. For 4000 x 3000 with 1,000,000
            // pixels, sample 2 still gives 3,000,000 pixels and sample 4 gives 750,000, so the
            // sample is 4. The long cast keeps the product from overflowing.
            while ((long) (options.outWidth / sample) * (options.outHeight / sample) > maxPixels) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // Data that is not an image decodes to null, and that null is returned.
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
