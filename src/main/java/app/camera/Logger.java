/*
 * Sends every log line to logcat and, after init has chosen a file, appends it to that file with a
 * timestamp. The public methods are aliases that differ only in the level (debug, info, warn,
 * error) they pass to the one synchronized write.
 */
package app.camera;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App log: each line goes to logcat and, once init has named the app's folder, to a log file that
 * the mine screen can mail.
 */
public class Logger {
    private static File logFile;

    /**
     * Prefers the app's external "log" folder and falls back to internal files when that is null.
     * Lines logged before this runs reach logcat only.
     */
    public static void init(Context context) {
        File dir = context.getExternalFilesDir("log");
        logFile = new File(dir == null ? context.getFilesDir() : dir, "app.log");
    }

    public static String getLogFilePath() {
        // Empty string, not null, before init.
        return logFile == null ? "" : logFile.getAbsolutePath();
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(String msg) {
        write(Log.INFO, "Logger", msg);
    }

    public static void version(String tag, String version) {
        write(Log.INFO, tag, version);
    }

    public static void save(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void write(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    /**
     * Synchronized so lines from several threads don't interleave in the file. The file is
     * reopened in append mode for each line, so nothing stays open between calls. String.valueOf
     * keeps a null tag or message from failing in logcat, and a write error is only reported to
     * logcat.
     */
    private static synchronized void write(int level, String tag, String msg) {
        Log.println(level, String.valueOf(tag), String.valueOf(msg));
        if (logFile == null) {
            return;
        }
        try (FileWriter out = new FileWriter(logFile, true)) {
            out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w("Logger", e);
        }
    }
}
