/*
 * Reuses the Wi-Fi input screen for adding a device by scanning a code; it starts either with no
 * extras or with a "umid" extra. Its connectWifi starts the preparation screen with the action
 * "ACTION_QR_SET" and the entered network id and password.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.content.Context;
import android.content.Intent;

/**
 * 扫码添加
 */

public class Ver117QRSet1Activity extends Ver117InPutWiFiActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, Ver117QRSet1Activity.class);
        context.startActivity(intent);
    }

    public static void launchWithUmid(Context context, String umid) {
        Intent intent = new Intent(context, Ver117QRSet1Activity.class);
        intent.putExtra("umid", umid);
        context.startActivity(intent);
    }

    @Override
    public void connectWifi(String netId, String netPass) {
        Ver117DevPrepareActivity.startPrepare(getContext(), "ACTION_QR_SET", netId, netPass);
    }
}
