package com.beldevo.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short device queries off the main thread.
 */
public class TaskRunner {
    /**
     * A cached pool starts a new thread whenever none is idle, so tasks run side by side with no
     * cap on their number.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
