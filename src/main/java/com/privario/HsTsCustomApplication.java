/*
 * Application that initializes the client core at startup and manages two background threads,
 * FirstTask and SecondTask. Each start method creates and starts a new thread only when none is
 * held or the held one has terminated, so repeated calls don't run duplicates. Each stop method
 * asks its thread to stop and drops the reference at once. A following start therefore creates a
 * new thread even if the old one is still finishing.
 */
package com.privario;

import android.app.Application;
import android.content.Context;

import app.client.ClientCore;
import app.sdk.device.util.DeviceInfo;
import app.sdk.device.util.FirstTask;
import app.sdk.device.util.SecondTask;

public class HsTsCustomApplication extends Application {
    private FirstTask firstTask;
    private SecondTask secondTask;

    @Override
    public void onCreate() {
        super.onCreate();

        ClientCore.getInstance().init2(this);


    }

    /**
     * 收集设备信息
     */
    public void logDeviceInfo(final Context context) {
        String manufacturer = "厂商：" + DeviceInfo.getManufacturer();
        String model = "型号：" + DeviceInfo.getModel();
        String language = "系统语言：" + DeviceInfo.getLanguage();
        String osVersion = "Android系统版本号：" + DeviceInfo.getOsVersion();
        String apiVersion = "API版本号：" + DeviceInfo.getApiVersion();
    }

    public void startFirstTask(boolean reload, String uid) {
        if (null == firstTask || firstTask.getState() == Thread.State.TERMINATED) {
            // The thread receives the client core's context rather than this Application, along
            // with the uid and the reload flag.
            firstTask = new FirstTask(ClientCore.getInstance().getContext(), uid, reload);
            firstTask.start();
        }
    }

    public void startSecondTask(String uid, String serverIp, int serverPort) {
        if (null == secondTask || secondTask.getState() == Thread.State.TERMINATED) {
            // The thread receives the client core's context together with the uid and the server
            // address and port.
            secondTask = new SecondTask(ClientCore.getInstance().getContext(), uid, serverIp, serverPort);
            secondTask.start();
        }
    }

    public void stopFirstTask() {
        if (null != firstTask) {
            firstTask.requestStop(false);
            firstTask = null;
        }
    }

    public void stopSecondTask() {
        if (null != secondTask) {
            secondTask.requestStop(false);
            secondTask = null;
        }
    }

}
