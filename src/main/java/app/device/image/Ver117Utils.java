package app.device.image;

import android.content.Context;

import java.io.File;

/**
 * The app's storage root, under which the snapshot, video, thumbnail, download and log folders lie.
 */
public class Ver117Utils {
    /** Set once the app has started its SDK; until then there is no storage root. */
    public static boolean initialized = false;

    /** The app's external files folder (internal when there is none); "" before initialization. */
    public static String getStoragePath(Context context) {
        if (!initialized) {
            return "";
        }
        // getExternalFilesDir gives null when external storage is unavailable, and the internal
        // folder is used then.
        File dir = context.getExternalFilesDir(null);
        return (dir == null ? context.getFilesDir() : dir).getAbsolutePath();
    }
}
