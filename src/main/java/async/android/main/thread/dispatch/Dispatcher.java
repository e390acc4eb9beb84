/*
 * Posts callbacks to a Handler on the main looper, so they run later on the UI thread in the order
 * posted.
 */
package async.android.main.thread.dispatch;

import android.os.Handler;
import android.os.Looper;

import async.android.main.thread.dispatch.callback.Callback;

/**
 * Runs work on the main thread.
 */
public class Dispatcher {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Callback callback) {
        mainHandler.post(callback::call);
    }
}
