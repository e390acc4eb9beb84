package app.core2;

/**
 * 控制日志打印
 * Log output is disabled in this build; every method is a no-op.
 */

public class LogUtil {

    /**
     * Levels rise from 0 to 5 in order of severity, so a threshold check keeps messages whose
     * level is at or above the configured one.
     */
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_ASSERT = 5;
    /**
     * 日志TAG
     */
    private static String logTag = "LogUtil";
    /**
     * 日志打印级别
     */
    private static int logLevel = LEVEL_ASSERT;

    /**
     * Takes a {@link #LEVEL_VERBOSE} log message.
     *
     * @param msg The message you would like logged.
     */
    public static void logVerbose(String msg) {
    }

    /**
     * Takes a {@link #LEVEL_DEBUG} log message.
     *
     * @param msg The message you would like logged.
     */
    public static void logDebug(String msg) {
    }

    /**
     * Takes a {@link #LEVEL_WARN} log message and an exception.
     *
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void logWarning(String msg, Throwable tr) {
    }

    /**
     * Takes a {@link #LEVEL_WARN} exception.
     *
     * @param tr The exception to be logged.
     */
    public static void logThrowable(Throwable tr) {
    }

    /**
     * Takes an {@link #LEVEL_INFO} log message.
     *
     * @param msg The message you would like logged.
     */
    public static void logInfo(String msg) {
    }


    /**
     * Takes a {@link #LEVEL_WARN} log message.
     *
     * @param msg The message you would like logged.
     */
    public static void logWarn(String msg) {
    }


    /**
     * Takes an {@link #LEVEL_ERROR} log message.
     *
     * @param msg The message you would like logged.
     */
    public static void logError(String msg) {
    }


    /**
     * Takes a {@link #LEVEL_ERROR} log message and an exception.
     *
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void logErrorWithThrowable(String msg, Throwable tr) {
    }


    /**
     * Takes a {@link #LEVEL_ASSERT} exception.
     *
     * @param tr An exception to log
     */
    public static void logFatalThrowable(Throwable tr) {
    }

}
