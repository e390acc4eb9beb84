package com.beldevo.utils;

import android.app.Activity;

/**
 * The device settings screen that is open, so later screens can close it.
 */
public class AppState {
    /**
     * Null until a screen stores itself here.
     */
    public static Activity currentActivity;
}
