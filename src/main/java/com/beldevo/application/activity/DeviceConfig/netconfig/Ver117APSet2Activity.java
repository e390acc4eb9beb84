/*
 * Walks the user onto the device's own hotspot, then either pushes home Wi‑Fi credentials to the
 * device or opens live view over that hotspot. onResume starts a background thread that polls the
 * current SSID every 100 ms and shows it on screen, until the SSID contains the hotspot prefix. It
 * then asks the client core to connect locally, with connectHandler as the callback. In hotspot
 * mode that callback opens the player on one fixed-address node; otherwise it runs startWifiSetup,
 * which sends the credentials off the main thread and reports through resultHandler. The static
 * checkDisabled flag is raised once the hotspot is found in setup mode, keeps onResume from
 * polling again, and is cleared when setup ends.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.web.response.DevItemInfo;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.IxraVia.TsCustomutils.NetworkChangeBroadcast;
import com.beldevo.R;
import com.beldevo.application.FastJson.DevSetWifiReq;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.PlayView.Ver117PlayActivity;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.camera.Logger;
import app.client.ClientCore;
import app.device.DeviceManager;
import app.core.dialog.ConfirmDialog;
import alarm.model.ToastUtils;
import app.core2.AppDataHolder;
import app.alarm.AuthUtil;
import app.device.custom.command.CmdConstants;
import app.wifi.timer.WifiHelper;

import java.util.ArrayList;
import java.util.Locale;
import java.security.SecureRandom;

public class Ver117APSet2Activity extends Ver117WithBackActivity {


    /**
     * Matched anywhere in the SSID with contains, not only as a prefix, so both TSAP and MyTSAP-01
     * count as the device hotspot.
     */
    public static final String SSID_PREFIX = "TSAP";

    @BindView(R.id.ver117_tv_current_wifi)
    public TextView tv_current_wifiver117;


    /**
     * The what codes that sendWifiConfig posts to resultHandler.
     */
    private static final int MSG_SUCCESS = 0;
    private static final int MSG_FAILURE = 1;
    private static final int MSG_RETRY = 2;

    /**
     * Target network credentials from start2's extras; both stay null when the screen is opened
     * through startWithHotspot.
     */
    private String wifiSsid;
    private String wifiPassword;
    /**
     * True only when opened through startWithHotspot; once the hotspot is joined, it decides
     * between opening live view and sending credentials.
     */
    public boolean wifiConnectMode;
    public int devType;

    /**
     * Loop guard for waitForTsapWifi. onPause and onResume write it on the main thread, and the
     * polling thread reads it. It is also cleared once the hotspot is found, so the loop ends.
     */
    public boolean running = true;


    private void updateCurrentWifi(String ssid) {
        tv_current_wifiver117.setText(getString(R.string.current_ver117_wifi) + ssid);
    }

    @SuppressLint("HandlerLeak")
    public Handler connectHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (wifiConnectMode) {
                // Waits one second before building the node and leaving this screen.
                postDelayed(() -> {
                    Ver117APSet2Activity activity = Ver117APSet2Activity.this;
                    ArrayList<Ver117PlayNode> playNodes = new ArrayList<>();
                    DevItemInfo item = new DevItemInfo();
                    item.port = 5800;
                    // The current time in milliseconds gives each launch a distinct device id.
                    item.dev_id = String.valueOf(System.currentTimeMillis());
                    item.dev_ch_no = 0;
                    item.dev_ch_num = 1;
                    item.conn_mode = 0;
                    item.dev_stream_no = 0;
                    item.ip = "172.20.120.1";
                    item.dev_passaword = "admin123";
                    item.dev_user = "admin";
                    item.dev_type = 1;
                    item.node_id = "1";
                    item.parent_node_id = "0";
                    item.conn_params = DevItemInfo.toConnectParams(1009, "", "172.20.120.1", item.port, "admin", "admin123", 1, 0, 0);
                    // The node is listed under the name of the hotspot the phone is on.
                    item.node_name = WifiHelper.getSsid(getSetupActivity(Ver117APSet2Activity.this));
                    item.node_type = 2;
                    Ver117PlayNode lastNode = Ver117PlayNode.ChangeData(item);
                    lastNode.setRoute(lastNode.getName());
                    playNodes.add(lastNode);
                    ((Ver117MyApplication) activity.getApplication()).setPlayNodes(playNodes);
                    Ver117PlayActivity.launchWithWifiFlag(activity, playNodes, true);
                    // Removes this screen once the player is launched.
                    finish();
                }, 1000);
                return;
            }
            // Setup mode: send the stored SSID and password to the device.
            startWifiSetup();
        }
    };

    public void sendJsonParam(@NonNull String jsonParam) {
        // Drops the current client connection before talking to the device at its hotspot address,
        // and reconnects to the server afterwards, in the same order as sendWifiConfig.
        ClientCore.getInstance().disconnect();
        DeviceManager deviceManager = new DeviceManager();
        String type = "APTest";
        String params = DevItemInfo.toConnectParams(1009, "", "172.20.120.1", 5800, type, "admin123", 0, 0, 1);
        String ap = String.format(Locale.getDefault(), "%04d", new SecureRandom().nextInt(9999));
        DevResponse devResponse = deviceManager.sendDevRequestSafe(params, CmdConstants.CUSTOM_CMD, jsonParam.getBytes());
        deviceManager.disconnectDevice();
        ClientCore.getInstance().connectServer2(ClientCore.ustIp, ClientCore.ustPort);
        if (devResponse != null) {
            int code = devResponse.ret;
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading(Ver117APSet2Activity.this);
            switch (msg.what) {
                case MSG_SUCCESS:
                    ToastUtils.showStringResToast(getSuccessActivity(Ver117APSet2Activity.this), R.string.wifi_set_successver117_);
                    devType = getIntent().getIntExtra("devType", 1);
                    // msg.obj carries the encrypted token built in sendWifiConfig.
                    Ver117APSetWaitActivity.start3(getWaitActivity(Ver117APSet2Activity.this), (String) msg.obj, devType);
                    finish();
                    break;
                case MSG_FAILURE:
                    ToastUtils.showStringResToast(getFailActivity(Ver117APSet2Activity.this), R.string.wifi_set_failver117_);
                    // On failure only a toast is shown, and the screen stays open.
                    break;
            }
        }
    };

    /**
     * Runs on a background thread started by startWifiSetup. Sends the SSID, password and a fresh
     * four-digit code to the device as a custom command, first as user APTest and, if that answers
     * -1, again as admin. After reconnecting to the server, it posts success with a token derived
     * from the SSID, password and code, or posts failure.
     */
    private void sendWifiConfig(String wifiPwd) {
        try {
            DeviceManager deviceManager = new DeviceManager();
            String type = "APTest";
            String params = DevItemInfo.toConnectParams(1009, "", "172.20.120.1", 5800, type, "admin123", 0, 0, 1);
            // nextInt(9999) yields 0 to 9998, zero-padded to four digits, so 42 becomes 0042.
            String ap = String.format(Locale.getDefault(), "%04d", new SecureRandom().nextInt(9999));
            DevSetWifiReq req = new DevSetWifiReq();
            req.setValue(new DevSetWifiReq.ValueBean(wifiSsid, wifiPwd, ap));
            DevResponse devResponse = deviceManager.sendDevRequestSafe(params, CmdConstants.CUSTOM_CMD, req.toBytes());
            deviceManager.disconnectDevice();
            // A -1 from the APTest login triggers one retry as admin, reusing the same request
            // bytes.
            if (devResponse.ret == -1) {
                params = DevItemInfo.toConnectParams(1009, "", "172.20.120.1", 5800, "admin", "admin123", 0, 0, 1);
                devResponse = deviceManager.sendDevRequestSafe(params, CmdConstants.CUSTOM_CMD, req.toBytes());
                deviceManager.disconnectDevice();
            }
            // Reconnects to the server whichever attempt answered, before reporting.
            ClientCore.getInstance().connectServer2(ClientCore.ustIp, ClientCore.ustPort);
            if (devResponse == null || devResponse.ret == -1) {
                resultHandler.sendEmptyMessage(MSG_FAILURE);
            } else {
                // The same code that went to the device goes into the token, which the wait screen
                // receives.
                String state = AuthUtil.encryptToken(wifiSsid, wifiPwd, ap);
                resultHandler.sendMessage(Message.obtain(resultHandler, MSG_SUCCESS, 1, 0, state));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception still restores the server connection and reports failure.
            ClientCore.getInstance().connectServer2(ClientCore.ustIp, ClientCore.ustPort);
            resultHandler.sendEmptyMessage(MSG_FAILURE);
        }
        // Cleared on every path through this method, so a later onResume may poll again.
        NetworkChangeBroadcast.checkDisabled = false;
    }

    /**
     * Sleeps 100 ms per pass and re-checks running after the sleep, so onPause stops it within one
     * pass. Each pass shows the current SSID on the UI thread. On finding the hotspot it hands off
     * to connectLocalNetwork and ends. An interrupt ends the loop without connecting.
     */
    private void waitForTsapWifi() {
        try {
            while (running) {
                Thread.sleep(100);
                if (!running) return;
                String currentSsid = WifiHelper.getSsid(getActivity());
                runOnUiThread(() -> updateCurrentWifi(currentSsid));
                if (currentSsid.contains(SSID_PREFIX)) {
                    Logger.info("APSet2Activity", "No network, the currently connected WiFi is" + currentSsid);
                    // Only setup mode raises checkDisabled; hotspot mode leaves it untouched.
                    if (!wifiConnectMode) {
                        NetworkChangeBroadcast.checkDisabled = true;
                    }
                    ClientCore.getInstance().connectLocalNetwork(connectHandler);
                    running = false;
                    break;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_apset2;
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * These static helpers each return the same activity, used as the context inside the handlers
     * and lambdas.
     */
    public static Activity getSetupActivity(Ver117APSet2Activity setAPActivity) {
        return setAPActivity.getActivity();
    }

    public static void hideLoading(Ver117APSet2Activity setAPActivity) {
        setAPActivity.dismissLoading();
    }


    public static Activity getWaitActivity(Ver117APSet2Activity setAPActivity) {
        return setAPActivity.getActivity();
    }

    public static Activity getSuccessActivity(Ver117APSet2Activity setAPActivity) {
        return setAPActivity.getActivity();
    }

    public static Activity getFailActivity(Ver117APSet2Activity setAPActivity) {
        return setAPActivity.getActivity();
    }

    @Override
    public boolean checkIntent(Intent paramIntent) {
        // Reads the launch extras before the base check; devType defaults to 1 and hotspot mode to
        // false.
        wifiSsid = getIntent().getStringExtra("wifiSSid");
        wifiPassword = getIntent().getStringExtra("wifiPwd");
        devType = getIntent().getIntExtra("devType", 1);
        wifiConnectMode = getIntent().getBooleanExtra("isWifiConnect", false);
        return super.checkIntent(paramIntent);
    }

    @Override
    public void onPause() {
        // Makes the polling thread return at its next pass.
        running = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        running = true;
        if (wifiConnectMode) {
            Logger.info("APSet2Activity", "Enter WiFi hotspot mode");
        } else {
            Logger.info("APSet2Activity", "Go to the interface of setting WiFi SSID and password");
        }
        // No new polling thread starts while checkDisabled is set.
        if (!NetworkChangeBroadcast.checkDisabled) {
            new Thread(() -> waitForTsapWifi()).start();
        }
        super.onResume();
    }

    /**
     * Hotspot-mode entry: it passes no credentials, so only the live-view path applies.
     */
    public static void startWithHotspot(Context context) {
        Intent intent = new Intent(context, Ver117APSet2Activity.class);
        intent.putExtra("isWifiConnect", true);
        context.startActivity(intent);
    }


    /**
     * Setup-mode entry carrying the credentials and device type.
     */
    public static void start2(Context context, String wifiSSid, String wifiPwd, int devType) {
        Intent intent = new Intent(context, Ver117APSet2Activity.class);
        intent.putExtra("wifiSSid", wifiSSid);
        intent.putExtra("wifiPwd", wifiPwd);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    @OnClick({R.id.ver117_bt_set_wifi})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ver117_bt_set_wifi) {
            // Asks the user to join the device hotspot and opens the system Wi‑Fi settings on
            // confirm; onResume restarts polling when the user comes back.
            showAlertDialog("", getString(R.string.AP_set_tip2ver117_), false, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Copies the password before handing off to the background thread. An empty SSID ends the flow
     * here and clears checkDisabled, which waitForTsapWifi may have raised.
     */
    public void startWifiSetup() {
        String pwd = wifiPassword;
        if (TextUtils.isEmpty(wifiSsid)) {
            ToastUtils.showStringResToast(this, R.string.wifi_enter_ver117_ssid);
            NetworkChangeBroadcast.checkDisabled = false;
            return;
        }
        showLoading();
        Logger.info("APSet2Activity", "Start setting up WiFi\n");
        AppDataHolder.runInBackground(() -> sendWifiConfig(pwd));
    }
}
