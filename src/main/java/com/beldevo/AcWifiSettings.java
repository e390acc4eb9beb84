/*
 * Lets the user choose a Wi-Fi access point seen by a camera device and send that network's SSID
 * and password to the device. onCreate uses the "currentId" intent extra to find the device node.
 * The menu button or the toggle runs WifiScanTask, which asks the PlayerClient for the device's
 * access point list in the background and fills the list adapter. Tapping a row opens a reusable
 * dialog prefilled with that SSID. Confirming hands the credentials to a WifiSetTask thread, which
 * answers through resultHandler. Scans and set requests share one loading dialog, shown before the
 * work starts and dismissed when its result arrives.
 */
package com.beldevo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.Player.Core.PlayerClient;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TVideoFile;
import com.Player.Source.TWifiApInfor;
import com.beldevo.adapter.WifiApListAdapter;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.entity.Show;
import app.dialog.LoadingDialog;
import com.beldevo.utils.WifiSetTask;
import app.core2.PlayNodeUtils;

import java.util.ArrayList;
import java.util.List;

public class AcWifiSettings extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{

    private AppMain appMain;
    private Ver117PlayNode playNode;
    private Dialog wifiDialog;
    /**
     * Static, so the last credentials sent stay on the class after this screen closes; each
     * confirm replaces it with a new object.
     */
    static TDevWifiInfor devWifiInfo;
    private EditText ssidEdit, passEdit;
    private CheckBox showPassCheck;
    private Button sureButton, cancelButton;

    private WifiManager wifiManager = null;
    private ArrayList<TWifiApInfor> wifiApList;
    String deviceName;
    public String currentId;

    ListView wifiListView;
    WifiApListAdapter wifiListAdapter;
    public static TVideoFile videoFile;
    /**
     * Flipped by each press of the toggle: while true, the next press turns the phone's Wi-Fi on
     * and starts a scan; while false, it turns Wi-Fi off and hides the list.
     */
    private boolean wifiEnabled = true;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ac_wifi_settings);
        appMain = (AppMain) getApplicationContext();
        currentId = getIntent().getStringExtra("currentId");
        // playNode supplies the device id to both the scan and the set task, so both later paths
        // depend on this lookup finding a node.
        playNode = PlayNodeUtils.findNodeById(appMain.getNodes(), currentId);
        wifiListView = findViewById(R.id.lvLive);
        wifiListView.setOnItemClickListener(this);
        wifiListAdapter = new WifiApListAdapter(this);
        wifiListView.setAdapter(wifiListAdapter);

        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.menu_btn1).setOnClickListener(this);
        findViewById(R.id.toggle_wifi).setOnClickListener(this);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

    }

    // what: 0 = setting applied, 1 = setting failed
    @SuppressLint("HandlerLeak")
    Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // showLoading always runs before WifiSetTask starts, so the loading dialog exists by
            // the time a reply arrives here.
            loadingDialog.dismiss();
            switch (msg.what) {
                case 0:
                    Show.toast(AcWifiSettings.this, R.string.set_ok);
                    if (wifiDialog != null) {
                        wifiDialog.dismiss();
                    }
                    // On success the input dialog is closed, and RESULT_OK tells the caller the
                    // setting was applied before the screen closes; on failure the dialog stays
                    // open so the user can retry.
                    AcWifiSettings.this.setResult(RESULT_OK);
                    AcWifiSettings.this.finish();
                    break;
                case 1:
                    Show.toast(AcWifiSettings.this, R.string.set_fail);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.menu_btn1:
                new WifiScanTask().execute();
                break;
            case R.id.toggle_wifi:
                if (wifiEnabled) {
                    wifiEnabled = false;
                    wifiManager.setWifiEnabled(true);
                    new WifiScanTask().execute();
                } else {
                    wifiEnabled = true;
                    wifiManager.setWifiEnabled(false);
                    wifiListView.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_async_sure:
                devWifiInfo = new TDevWifiInfor();
                if (devWifiInfo != null) {

                    String ssid = ssidEdit.getText().toString();
                    String pass = passEdit.getText().toString();
                    // Both fields must be non-empty; otherwise a toast is shown and the dialog
                    // stays open with no request sent.
                    if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pass)) {
                        Show.toast(this, R.string.NPC_D_MPI_MON_ERROR_USER_PWD_ERROR);
                        break;
                    }
                    devWifiInfo.sWifiPwd =  pass;
                    devWifiInfo.sWifiSSID = ssid;
                    devWifiInfo.bFieldEnable_AuthType = 0;
                    showLoading("");
                    // The set request runs on its own thread; resultHandler was created on the
                    // main thread while the activity was built, so its 0 or 1 reply is handled
                    // there.
                    new WifiSetTask(appMain.getPlayerClient(), playNode.getDeviceId(), devWifiInfo, resultHandler).start();
                }
                break;
            case R.id.btn_async_cancel:
                if (wifiDialog != null) {
                    wifiDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    void showWifiDialog(TWifiApInfor tWifiApInfor) {

        // The dialog and its views are built only on the first call and then reused; later calls
        // only replace the SSID, so the password field keeps what was typed before.
        if (wifiDialog == null) {
            wifiDialog = new Dialog(this, R.style.MMTheme_DataSheet);
            LayoutInflater factory = LayoutInflater.from(this);
            View dialogView = factory.inflate(R.layout.layout_dialog_wifi_synac_to_device, null);
            ssidEdit = dialogView.findViewById(R.id.wifi_enter_ssid);
            passEdit = dialogView.findViewById(R.id.wifi_enter_pass);
            showPassCheck = dialogView.findViewById(R.id.ck_show_pass);

            sureButton = dialogView.findViewById(R.id.btn_async_sure);
            sureButton.setOnClickListener(this);
            cancelButton = dialogView.findViewById(R.id.btn_async_cancel);
            cancelButton.setOnClickListener(this);
            showPassCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        passEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                    } else {
                        passEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }
            });
            wifiDialog.setContentView(dialogView);
            wifiDialog.setCanceledOnTouchOutside(true);
        }
        ssidEdit.setText(tWifiApInfor.sSSID);
        wifiDialog.show();
    }

    public void showLoading(String message) {
        // One loading dialog is created lazily and reused by scans and set requests; touching
        // outside it does not dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int in, long l) {
        // The row position indexes wifiApList, the same list handed to the adapter in
        // onPostExecute, so rows and entries line up.
        showWifiDialog(wifiApList.get(in));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public class WifiScanTask extends AsyncTask<Void, Void, List<TWifiApInfor>> {

        @Override
        protected List<TWifiApInfor> doInBackground(Void... voids) {
            // Each scan builds a new list and stores it in the field that onItemClick and
            // onPostExecute read.
            wifiApList = new ArrayList<>();
            PlayerClient playerClient = appMain.getPlayerClient();
            // The client first reports how many access points the device found, then each is
            // fetched by index. A null entry stops the loop early and entries with an empty SSID
            // are skipped: with a count of 4 and entries A, empty, null, D, only A is kept.
            int wifiCount = playerClient.CameraSearchWifiAp(playNode.getDeviceId());

            for (int i = 0; i < wifiCount; i++) {
                TWifiApInfor wifiInfo = playerClient.CLTGetWifiApInfo(i);
                if (wifiInfo != null) {
                    if (!TextUtils.isEmpty(wifiInfo.sSSID)) {
                        String str = "sSSID :" + wifiInfo.sSSID
                                + " , " + wifiInfo.iChannel + " , " + wifiInfo.sEncrypType + ","
                                + wifiInfo.sAuthType + ",信号强度：" + wifiInfo.iRSSI;
                        wifiApList.add(copyApInfo(wifiInfo));
                    }
                } else {
                    break;
                }
            }
            return wifiApList;
        }

        /**
         * Copies channel, auth type, encryption type, SSID and signal strength into a new object;
         * no other fields are carried over.
         */
        TWifiApInfor copyApInfo(TWifiApInfor wifiInfor) {
            TWifiApInfor tWifiApInfor = new TWifiApInfor();
            tWifiApInfor.iChannel = wifiInfor.iChannel;
            tWifiApInfor.sAuthType = wifiInfor.sAuthType;
            tWifiApInfor.sEncrypType = wifiInfor.sEncrypType;
            tWifiApInfor.sSSID = wifiInfor.sSSID;
            tWifiApInfor.iRSSI = wifiInfor.iRSSI;
            return tWifiApInfor;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background search, so the loading dialog is up
            // and old results are cleared while the device is queried.
            showLoading(getResources().getString(R.string.wifi_searching));
            if (wifiApList != null) {
                wifiApList.clear();
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(List<TWifiApInfor> wifiApInfors) {
            loadingDialog.dismiss();
            // An empty result hides the list but keeps its space in the layout and shows a no-data
            // toast; otherwise the list is made visible and given the new entries.
            if (wifiApList.size() > 0) {
                wifiListView.setVisibility(View.VISIBLE);
                wifiListAdapter.setData(wifiApList);
            } else {
                wifiListView.setVisibility(View.INVISIBLE);
                Show.toast(AcWifiSettings.this, R.string.nodataerro);
            }
            super.onPostExecute(wifiApList);
        }
    }
}
