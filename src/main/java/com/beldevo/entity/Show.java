/*
 * Shows a short Toast, with LENGTH_SHORT duration, from either a string resource id or plain text,
 * using the given context.
 */
package com.beldevo.entity;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for results and errors.
 */
public class Show {

    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
