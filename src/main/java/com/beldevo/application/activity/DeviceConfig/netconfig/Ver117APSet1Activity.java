/*
 * Collects a Wi‑Fi name and password through the inherited input screen, then passes them with the
 * device type to the prepare screen under the AP-setup action and closes itself.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.content.Context;
import android.content.Intent;

public class Ver117APSet1Activity extends Ver117InPutWiFiActivity {

    public static void start(Context context, int devType) {
        Intent intent = new Intent(context, Ver117APSet1Activity.class);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    @Override
    public void connectWifi(String wifiName, String wifiPwd) {
        // Falls back to device type 1 when the launching intent carries no devType extra.
        int devType = getIntent().getIntExtra("devType", 1);
        Ver117DevPrepareActivity.startWithDevType(getActivity(), "ACTION_AP_SET", wifiName, wifiPwd, devType);
        finish();
    }
}
