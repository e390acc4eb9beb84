/*
 * During onCreate, stores the application, its context, a Handler and the main thread id in static
 * fields, so code without a Context can reach them through the static getters. Until onCreate runs
 * they are null or 0. The Handler is tied to the main looper because onCreate runs on the main
 * thread.
 */
package com.IxraVia.TsCustombase;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

public class Ver117CommonApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static Handler handler;
    private static int mainThreadTid;
    private static Application application;

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Application getApplication() {
        return application;
    }

    public static int getMainThreadTid() {
        return mainThreadTid;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        application = this;
        context = getApplicationContext();
        handler = new Handler();
        mainThreadTid = android.os.Process.myTid();
    }
}
