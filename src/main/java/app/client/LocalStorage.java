/*
 * Wraps one private SharedPreferences file. Strings go through write, which commits synchronously
 * and reports success, while booleans are applied in the background. Server lookups are stored as
 * fastjson text under their key.
 */
package app.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.Player.web.response.scs.ResponseServerSCS;
import com.alibaba.fastjson.JSON;

/**
 * The client's key/value store in its own SharedPreferences file: settings, the local device list
 * (kept under its file path as key) and the cached server lookup ("loginInfo").
 */
public class LocalStorage {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("client_storage", Context.MODE_PRIVATE);
    }

    public static void clear(Context context) {
        // commit blocks until the emptied file is on disk.
        prefs(context).edit().clear().commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply returns at once: reads see the value immediately, but the disk write happens
        // later.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    // A null value removes the key.
    public static void putString(Context context, String key, String value) {
        write(context, key, value);
    }

    public static String read(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static boolean write(Context context, String key, String value) {
        // Returns commit's result, false when the write to disk failed; putString drops it.
        return prefs(context).edit().putString(key, value).commit();
    }

    public static ResponseServerSCS readServer(Context context, String key) {
        // Returns null, not an empty object, when the key was never saved. The stored text is
        // expected to be the JSON that saveServer wrote.
        String json = getString(context, key, null);
        return json == null ? null : JSON.parseObject(json, ResponseServerSCS.class);
    }

    public static boolean saveServer(Context context, String key, ResponseServerSCS server) {
        return write(context, key, JSON.toJSONString(server));
    }
}
