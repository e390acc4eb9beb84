/*
 * Uncaught-exception handler that logs the throwable with its message as an error, then passes it
 * to whatever default handler was set when this object was built, if there was one.
 */
package app.camera;

import android.util.Log;

public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CustomExceptionHandler";
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String str = "------------ uncaughtException ------------ " + e.getMessage();
        Log.e(TAG, str, e);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
