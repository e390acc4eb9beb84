/*
 * Runs on its own thread once started, and blocks there until the camera replies. The reply is
 * read as JSON into the same request type. Any null reply, parse error or Result other than 1
 * posts 1.
 */
package com.beldevo.utils;

import android.os.Handler;

import com.Player.Core.PlayerClient;
import com.Player.Source.TDevWifiInfor;
import com.alibaba.fastjson.JSON;
import com.beldevo.application.FastJson.DevSetWifiReq;
import app.device.custom.command.CmdConstants;

/**
 * Sends a Wi-Fi name and password to a camera with custom-function Operation 4; posts 0 to the
 * handler when the camera answers Result 1, otherwise 1.
 */
public class WifiSetTask extends Thread {
    private final PlayerClient playerClient;
    private final String deviceId;
    private final TDevWifiInfor wifiInfo;
    private final Handler handler;

    public WifiSetTask(PlayerClient playerClient, String deviceId, TDevWifiInfor wifiInfo, Handler handler) {
        this.playerClient = playerClient;
        this.deviceId = deviceId;
        this.wifiInfo = wifiInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        DevSetWifiReq request = new DevSetWifiReq();
        request.setValue(new DevSetWifiReq.ValueBean(wifiInfo.sWifiSSID, wifiInfo.sWifiPwd, ""));
        // This is a blocking call, which is why the work runs in run() rather than on the caller's
        // thread.
        byte[] reply = playerClient.CallCustomFunc(deviceId, CmdConstants.CUSTOM_CMD, request.toBytes());
        DevSetWifiReq result = null;
        if (reply != null) {
            try {
                // The reply is decoded with the platform charset and trimmed before parsing. A
                // parse failure leaves result null.
                result = JSON.parseObject(new String(reply).trim(), DevSetWifiReq.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        handler.sendEmptyMessage(result != null && result.getResult() == 1 ? 0 : 1);
    }
}
