package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.ui.binding.DevPrepareBinding;
import app.wifi.timer.WifiHelper;

/**
 * Asks the user to power on (or reset) the device before the setup chosen by the action starts:
 * "ACTION_AP_SET" goes on to the camera's hotspot, "ACTION_QR_SET" to the Wi-Fi QR code, and no
 * action (a wired device) to the search for the new device on the LAN.
 */
public class Ver117DevPrepareActivity extends Ver117WithBackActivity {

    public static final String ACTION_AP_SET = "ACTION_AP_SET";
    public static final String ACTION_QR_SET = "ACTION_QR_SET";

    private String action;
    private String wifiSsid;
    private String wifiPwd;
    private int devType;
    private DevPrepareBinding binding;

    public static void start(Context context, String action, String wifiSsid, String wifiPwd, int devType) {
        // The extra key "wifiSSid", with a capital S, must match the one read in checkIntent.
        context.startActivity(new Intent(context, Ver117DevPrepareActivity.class).putExtra("action", action)
                .putExtra("wifiSSid", wifiSsid).putExtra("wifiPwd", wifiPwd).putExtra("devType", devType));
    }

    public static void startWithDevType(Activity activity, String action, String wifiSsid, String wifiPwd, int devType) {
        // This does exactly what start does; an Activity is also a Context.
        start(activity, action, wifiSsid, wifiPwd, devType);
    }

    public static void startPrepare(Context context, String action, String wifiSsid, String wifiPwd) {
        // startPrepare always uses devType 1.
        start(context, action, wifiSsid, wifiPwd, 1);
    }

    @Override
    public boolean checkIntent(Intent intent) {
        action = intent.getStringExtra("action");
        wifiSsid = intent.getStringExtra("wifiSSid");
        wifiPwd = intent.getStringExtra("wifiPwd");
        devType = intent.getIntExtra("devType", 1);
        return super.checkIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_dev_prepare;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        binding = DevPrepareBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.nextView.setOnClickListener(v -> next());
        binding.listenFailView.setOnClickListener(v -> showResetTip(this));
    }

    @Override
    public void onResume() {
        // The SSID is read again each time the screen comes back, for example after the user
        // changes Wi-Fi in the system settings.
        super.onResume();
        // A wired device does not use the phone's Wi-Fi, so the network is only shown for Wi-Fi setup.
        if (action == null) {
            binding.currentWifiView.setVisibility(View.GONE);
        } else {
            binding.currentWifiView.setText(getString(R.string.current_ver117_wifi) + WifiHelper.getSsid(this));
        }
    }

    private void next() {
        // Only the hotspot path passes devType on. A null or unknown action takes the wired path.
        if (ACTION_AP_SET.equals(action)) {
            Ver117APSet2Activity.start2(this, wifiSsid, wifiPwd, devType);
        } else if (ACTION_QR_SET.equals(action)) {
            Ver117QRSet2Activity.start(this, null, wifiSsid, wifiPwd);
        } else {
            Ver117QRSet3Activity.start(this, null);
        }
        // This screen closes after every path, so Back does not return to it.
        finish();
    }

    /**
     * Shown when the device gave no prompt tone: how to put it back into setup mode.
     */
    public static void showResetTip(Activity activity) {
        new AlertDialog.Builder(activity).setMessage(R.string.dev_reset_ver117_tip)
                .setPositiveButton(R.string.confirmver117_, null).show();
    }
}
