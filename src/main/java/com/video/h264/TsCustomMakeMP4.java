/*
 * Runs queued ffmpeg argument arrays one at a time through the native ffmpegExecute, and also
 * exposes instance wrappers over the native writemp4 calls. enqueue starts a job only when the
 * queue was empty before it. ffmpeg_callback takes a return code, drops the job that just ran, and
 * either starts the next queued job or, once the queue is empty, reports the code to the single
 * static listener. The queue, currentArgs and listener are static, so every caller shares one
 * pipeline, and queue changes are serialized by locking on LOG_TAG.
 */
package com.video.h264;

import app.camera.Logger;

import java.util.concurrent.ConcurrentLinkedQueue;

public class TsCustomMakeMP4 {
    public static boolean loaded = false;
    private static final String LOG_TAG = "TsSdkMakeMP4";
    private static String[] currentArgs;
    private static ConvertListener listener;
    private static ConcurrentLinkedQueue<String[]> pendingArgs;

    public static native int ffmpegExecute(int argc, String[] argv);

    public static native void ffmpegExecuteLog(int i);


    static {
        pendingArgs = new ConcurrentLinkedQueue<>();
        // loaded becomes true whether or not the libraries load, so it only records that loading
        // was attempted.
        if (!loaded) {
            try {
                System.loadLibrary("TsSdkffmpeg");
                System.loadLibrary("TsCustomMakeMP4");
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                loaded = true;
            }
        }
    }

    public static void enqueue(String[] args) {
        if (args != null) {
            // ffmpeg_callback holds the same lock, so a job cannot finish between the offer and
            // the size check.
            synchronized (LOG_TAG) {
                pendingArgs.offer(args);
                // A size of 1 means the queue was empty, so nothing is running. For example,
                // enqueue A starts A, then enqueue B while A runs gives size 2, and B waits for
                // ffmpeg_callback.
                if (pendingArgs.size() == 1) {
                    currentArgs = args;
                    ffmpegExecute(args.length, args);
                }
                Logger.log(LOG_TAG, "ffmpegExecute queues.size=" + pendingArgs.size() + ",out=" + args[args.length - 1]);
            }
        }
    }


    public static void setListener(ConvertListener l) {
        listener = l;
    }

    public static void ffmpeg_callback(int retcode) {
        synchronized (LOG_TAG) {
            Logger.log(LOG_TAG, " ffmpeg_callback queues size=" + pendingArgs.size() + ",ffmpeg_callback:" + retcode);
            String[] next = pendingArgs.peek();
            // Arrays compare by reference here, so the head is removed only if it is the very
            // array that was started. With queue [A, B] and currentArgs A, A is polled and B
            // starts next.
            if (currentArgs != null && currentArgs.equals(next)) {
                pendingArgs.poll();
                next = pendingArgs.peek();
            }
            currentArgs = next;
            // The listener hears only when the queue drains, so for a batch only the last run's
            // return code picks onSuccess or onError.
            if (next == null) {
                if (listener != null) {
                    if (retcode == 0) {
                        listener.onSuccess();
                    } else {
                        listener.onError();
                    }
                }
            } else {
                Logger.log("Streamtomp4", "ffmpeg_callback out=" + next[next.length - 1]);
                ffmpegExecute(next.length, next);
            }
        }
    }

    /**
     * Runs without the lock and passes the rate straight to the listener if one is set.
     */
    public static void ffmpeg_progress(float rate) {
        if (listener != null) {
            listener.onProgress(rate);
        }
    }

    public int writeMp4(String RawFileDir, String needStr, String needName, int needduration) {
        return writemp4(RawFileDir, needStr, needName, needduration);
    }

    public int writeMp4Ex(String RawFileDir, String needStr, String needName, String ouputDir, String needduration, int mode) {
        return writemp4Ex(RawFileDir, needStr, needName, ouputDir, needduration, mode);
    }

    public int writeMp4ExEx(String RawFileDir, String needStr, String needName, String ouputDir, String needduration, int mode) {
        return writemp4ExEx(RawFileDir, needStr, needName, ouputDir, needduration, mode);
    }

    public static final native int writemp4(String RawFileDir, String needStr, String needName, int needduration);

    public static final native int writemp4Ex(String RawFileDir, String needStr, String needName, String ouputDir, String needduration, int mode);

    public static final native int writemp4ExEx(String RawFileDir, String needStr, String needName, String ouputDir, String needduration, int mode);

    public interface ConvertListener {
        public void onError();

        public void onProgress(float f);

        public void onSuccess();
    }
}
