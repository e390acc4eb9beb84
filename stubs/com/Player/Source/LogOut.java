// Stand-in for the vendor SDK's com.Player.Source.LogOut: its log writer
package com.Player.Source;

import android.util.Log;

public class LogOut {
    public static void IniteWriteLog(Object context, String path) {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
