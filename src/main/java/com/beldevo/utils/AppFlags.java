package com.beldevo.utils;

import android.content.Context;

import app.core.net.NetworkUtils;

/**
 * App-wide flags and the network check.
 */
public class AppFlags {
    /**
     * True while the live view is in the foreground.
     */
    public static boolean isActive;

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
