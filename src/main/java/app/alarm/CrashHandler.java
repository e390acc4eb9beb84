/*
 * Holds one process-wide uncaught-exception handler. init stores the handler that was the default
 * before, installs this instance in its place and keeps the application context. On a crash it
 * passes the exception to that earlier handler when one existed; otherwise it logs the message and
 * kills its own process.
 */
package app.alarm;

import android.content.Context;

import app.camera.Logger;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final boolean DEBUG = true;
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context appContext;


    private CrashHandler() {
    }


    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // The old default must be read before it is replaced; in the reverse order defaultHandler
        // would be this instance and uncaughtException would call itself without end.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(this);

        appContext = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (null != defaultHandler) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // Appending "" turns a null message into the text "null" instead of passing null to
            // the logger.
            Logger.log("uncaughtException", ex.getMessage() + "");
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private void release() {
    }
}
