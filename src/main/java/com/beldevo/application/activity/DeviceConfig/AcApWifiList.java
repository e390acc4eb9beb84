/*
 * Lists the Wi-Fi networks a device reports and lets the user send one network's name and password
 * back to that device. onCreate sets up the list, reads the device id from the launching intent
 * and calls requestWifiList. requestWifiList sends a list request, parses the JSON reply and fills
 * DevNameAdapter, marking the network whose SSID matches the device's current one. Tapping a row
 * opens a password prompt, and confirming it calls applyWifiConfig. applyWifiConfig sends the set
 * request behind a progress dialog and closes the screen after the user acknowledges a successful
 * reply.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.IxraVia.TsCustomplay.DevWifiList;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldevo.R;
import com.beldevo.application.FastJson.DevSetWifiReq;
import com.beldevo.application.Ver117MyApplication;
import com.google.gson.JsonParseException;

import app.device.DeviceManager;
import app.device.util.DevLog;
import app.camera.Logger;
import app.core.dialog.ProgressDialog;
import alarm.settings.AlarmCallback;
import alarm.model.ToastUtils;
import app.core2.AppDataHolder;
import app.core2.LogUtil;
import app.core2.StatusBar;
import app.ui.binding.ApWifiListBinding;

import java.util.List;

public class AcApWifiList extends AppCompatActivity {

    public String deviceId;

    public Ver117MyApplication application;
    public ProgressDialog loadingDialog;
    public DevWifiList wifiList;
    /**
     * Binds each WifiInfo to a row showing its SSID, a signal icon picked from the Rssi value, and
     * a check mark on the network flagged as current.
     */
    public static class DevNameAdapter extends BaseQuickAdapter<DevWifiList.WifiInfo, BaseViewHolder> {
        public DevNameAdapter() {
            super(R.layout.item_wifi_list);
        }

        /**
         * Four icons from weakest to strongest, indexed by Rssi divided by 25.
         */
        public int[] signalIcons = new int[]{R.drawable.wifi_0, R.drawable.wifi_1, R.drawable.wifi_2, R.drawable.wifi_3};

        @Override
        public void convert(BaseViewHolder helper, DevWifiList.WifiInfo item) {
            helper.setText(R.id.tv_wifi_ssid, item.Ssid);
            // Integer division buckets Rssi into 25-wide bands; for example Rssi 60 gives 2
            // (wifi_2), and 99 gives 3.
            int index = item.Rssi / 25;
            // Clamping keeps any Rssi in range. A negative value such as -50 gives -2, which
            // becomes 0, and 100 or more gives 4 or higher, which becomes 3.
            if (index < 0) index = 0;
            if (index >= signalIcons.length) index = signalIcons.length - 1;
            helper.setBackgroundRes(R.id.iv_rssi, signalIcons[index]);
            // The trans drawable is set on unselected rows so a recycled row does not keep a
            // previous row's check mark.
            helper.setBackgroundRes(R.id.iv_select, item.isCurrentSelect ? R.drawable.ic_wifi_selected : R.drawable.trans);
        }
    }
    public DevNameAdapter adapter;
    private void requestWifiList() {
        DeviceManager manager = application.getPlayerClient();
        DevWifiList devWifiList = new DevWifiList();
        // Request type 0 is what this screen sends to ask for the list; the reply comes back
        // through the callback below.
        devWifiList.setRequest_Type(0);
        DevLog.print("getWifiList: " + devWifiList.toString());
        AppDataHolder.sendPlayerCommand(manager, deviceId, devWifiList.toBytes(), new Handler(), new AlarmCallback.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                Logger.log("getWifiList", devResponse.responseJson + "   " + devResponse.ret);
                try {
                    // The parsed reply is kept in the wifiList field, replacing any earlier one.
                    wifiList = JSON.parseObject(devResponse.responseJson, DevWifiList.class);
                    DevWifiList.ValueBean valueBean = wifiList.getValue();
                    // Only a Result of 1 with a Value object is used; any other reply leaves the
                    // adapter unchanged.
                    if (wifiList.getResult() == 1 && valueBean != null) {
                        List<DevWifiList.WifiInfo> wifiInfoList = wifiList.getValue().WifiList;
                        if (!TextUtils.isEmpty(valueBean.CurSsid) && wifiInfoList != null) {
                            // 标记当前连接的Wifi
                            for (DevWifiList.WifiInfo wifiInfo : wifiInfoList) {
                                // The search stops at the first SSID match, so if two entries
                                // share the current SSID only the earlier one gets the check mark.
                                if (valueBean.CurSsid.equals(wifiInfo.Ssid)) {
                                    wifiInfo.isCurrentSelect = true;
                                    break;
                                }
                            }
                        }
                        // The rows are replaced only when the device reports a positive Count; a
                        // reply with Count 0 leaves the list showing its previous contents.
                        if (valueBean.Count > 0 && wifiInfoList != null) {
                            adapter.replaceData(wifiInfoList);
                        }
                    }
                } catch (JsonParseException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Integer integer) {
            }
        });
    }

    private ApWifiListBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setStatusBarDarkMode(this, false);
        binding = ApWifiListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.apList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DevNameAdapter();
        binding.apList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The SSID is read from the activity's adapter at the tapped position. Rows with
                // an empty SSID are ignored, so no password can be sent for a hidden network.
                String ssid = ((DevWifiList.WifiInfo)(AcApWifiList.this.adapter.getData().get(position))).Ssid;
                if(TextUtils.isEmpty(ssid)){
                    return;
                }
                new MaterialDialog.Builder(AcApWifiList.this)
                        .title(R.string.wifi_password)
                        .titleGravity(GravityEnum.CENTER)
                        .input(getString(R.string.wifi_enter_ver117_pass), "", (dialog, sequence) -> {

                        }).cancelable(true)
                        .positiveText(R.string.confirmver117_).negativeText(R.string.stringver117__cancel).onPositive((dialog, which) -> {
                            // The password is read from the dialog's input field only here, on
                            // confirm; the input callback above does nothing.
                            connectWithPassword(ssid, dialog, which);
                        }).onNegative((dialog, which) -> {
                            // OnNegative_Button Click
                            dialog.dismiss();
                        }).build().show();
            }

            private void connectWithPassword(String ssid, MaterialDialog dialog, DialogAction which) {
                String password = dialog.getInputEditText().getText().toString();
                LogUtil.logDebug("输入的内容=******");
                applyWifiConfig(ssid, password);
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcApWifiList.this.finish();

            }
        });
        // The application and deviceId are set before requestWifiList, because that call and
        // applyWifiConfig both use them to reach the device.
        application = (Ver117MyApplication) getApplicationContext();
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("currentId");
        requestWifiList();
    }

    public void applyWifiConfig(String wifiName, String wifiPassword) {
        // Each call creates a new progress dialog held in loadingDialog; both callbacks cancel
        // whichever dialog is current.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.show();
        DeviceManager manager = application.getPlayerClient();
        DevSetWifiReq req= new DevSetWifiReq();
        DevSetWifiReq.ValueBean value = new DevSetWifiReq.ValueBean(wifiName,wifiPassword,"");
        req.setValue(value);
        AppDataHolder.sendPlayerCommand(manager, deviceId, req.toBytes(), new Handler(), new AlarmCallback.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                loadingDialog.cancel();
                Logger.log("setWifi", "setWifi:" + devResponse.responseJson + "   " + devResponse.ret);

                try {
                    DevSetWifiReq wifiInfo = JSON.parseObject(devResponse.responseJson, DevSetWifiReq.class);
                    // A Result of 1 is treated as success. Any other parsed result closes the
                    // progress dialog without a message, and only a failure callback shows the
                    // error toast.
                    if(wifiInfo != null && wifiInfo.getResult() == 1) {
                        new AlertDialog.Builder(AcApWifiList.this)
                                .setMessage(R.string.config_net_tips)
                                .setPositiveButton(R.string.confirmver117_, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // Confirming the tip both closes the dialog and finishes
                                        // this screen, which returns to the previous activity.
                                        AcApWifiList.this.finish();
                                    }
                                }).show();
                    }
                } catch (JsonParseException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Integer integer) {
                loadingDialog.cancel();
                ToastUtils.showText(AcApWifiList.this, getString(R.string.set_net_failed1));
            }
        });
    }
}
