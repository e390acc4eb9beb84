// Stand-in for the vendor SDK's com.Player.Core.Utils.CommenUtil: its storage and text helpers
package com.Player.Core.Utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class CommenUtil {
    /** Set when the app keeps its files in app-specific storage (Android Q and later). */
    public static boolean isAcceptTargetQFileStorage;

    public static String getExternalStorageFile(Context context) {
        File dir = isAcceptTargetQFileStorage || Build.VERSION.SDK_INT >= 29 ? context.getExternalFilesDir(null)
                : Environment.getExternalStorageDirectory();
        return (dir == null ? context.getFilesDir() : dir).getAbsolutePath();
    }

    public static String getExternalStorageFileRelatedPackageName(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir == null ? context.getFilesDir() : dir).getAbsolutePath();
    }

    /** The text without blanks, tabs and line breaks. */
    public static String replaceBlank(String text) {
        return text == null ? "" : text.replaceAll("\\s*|\t|\r|\n", "");
    }
}
