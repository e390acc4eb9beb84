// Stand-in for the vendor cloud SDK's preference store of the older SCS client; it is app.client.LocalStorage under other names.
package com.Player.web.websocket;

import android.content.Context;

import com.Player.web.response.scs.ResponseServerSCS;

import app.client.LocalStorage;

public class SharedPrefsUtil {
    public static void clearLoginInfo(Context context) {
        LocalStorage.clear(context);
    }

    public static String getDeviceValue(Context context, String key, String defValue) {
        return LocalStorage.read(context, key, defValue);
    }

    public static boolean putDeviceValue(Context context, String key, String value) {
        return LocalStorage.write(context, key, value);
    }

    public static ResponseServerSCS getLoginInfoSCS(Context context, String key) {
        return LocalStorage.readServer(context, key);
    }

    public static ResponseServerSCS getLoginInfo1(Context context, String key) {
        return LocalStorage.readServer(context, key);
    }

    public static boolean setLoginInfo(Context context, String key, ResponseServerSCS server) {
        return LocalStorage.saveServer(context, key, server);
    }

    public static boolean setLoginInfo1(Context context, String key, ResponseServerSCS server) {
        return LocalStorage.saveServer(context, key, server);
    }
}
