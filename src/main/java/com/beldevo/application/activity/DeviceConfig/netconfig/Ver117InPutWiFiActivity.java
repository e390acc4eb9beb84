/*
 * Abstract screen where the user picks a Wi-Fi network and enters its password, after which a
 * subclass's connectWifi handles the pair. On each resume, if location services are on, it
 * requests location permissions. When they are granted, either at once or later through the
 * callback, it scans and fills the spinner with the SSIDs, putting the current network first. If
 * location is off, it opens the system location settings once and does not scan. The next button
 * checks that both fields are non-empty before calling connectWifi, and an eye checkbox toggles
 * password masking.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import app.core.permission.PermissionCallbackAdapter;
import app.wifi.timer.WifiHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class Ver117InPutWiFiActivity extends Ver117WithBackActivity {

    /**
     * Request code passed along with the location permission request.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1000;

    /**
     * Taken from the "umid" intent extra in checkIntent.
     */
    private String umid;
    private WifiHelper wifiManager;
    private ArrayAdapter<String> ssidAdapter;
    /**
     * Set when the location settings screen has been opened, so later resumes with location still
     * off do not open it again; it is reset once location is found on.
     */
    private boolean locationSettingsOpened;

    @BindView(R.id.ver117_sp_wifiname)
    public Spinner ver117sp_wifiname;
    @BindView(R.id.ver117_et_pwd)
    public EditText ver117etPwd;
    @BindView(R.id.ver117_cb_eye)
    public CheckBox ver117cbEye;


    @Override
    public boolean checkIntent(Intent intent) {
        umid = intent.getStringExtra("umid");
        return super.checkIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        wifiManager = WifiHelper.getInstance(getActivity());
        if (isLocationEnabled(this)) {
            locationSettingsOpened = false;
            // When this returns true the list loads at once. Otherwise onPermissionsGranted loads it once
            // permission is given.
            if (requestPermissions(R.string.permissionsver117__wifi, REQUEST_LOCATION_PERMISSION
                    , new PermissionCallbackAdapter() {
                        @Override
                        public void onPermissionsGranted(int requestCode, List<String> permissions) {
                            refreshWifiList(Ver117InPutWiFiActivity.this);
                        }

                        @Override
                        public void onPermissionsDenied(int requestCode, List<String> permissions) {
                        }

                        public void onRationale(int requestCode, List<String> permissions) {
                        }

                        public void onCancel() {

                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                loadWifiList();
            }
        } else if (!locationSettingsOpened) {
            // If location is off, the system location settings screen is opened once instead of
            // scanning.
            locationSettingsOpened = true;
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @OnClick({R.id.ver117_next, R.id.ver117_tx_wifi_require})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ver117_next) {
            // No item is selected when the scan found no networks
            Object selectedItem = ver117sp_wifiname.getSelectedItem();
            String ssid = selectedItem == null ? "" : selectedItem.toString();
            String password = ver117etPwd.getText().toString();
            // The SSID is checked before the password, so only one prompt toast appears at a time.
            if (TextUtils.isEmpty(ssid)) {
                showToast(R.string.input_wifi_ver117_ssid);
                return;
            }
            if (TextUtils.isEmpty(password)) {
                showToast(R.string.input_wifi_ver117_pwd);
                return;
            }
            connectWifi(ssid, password);
        } else if (view.getId() == R.id.ver117_tx_wifi_require) {
            // The confirm button has no listener, so it only closes the dialog.
            new AlertDialog.Builder(this).setTitle(getString(R.string.cameraver117__wifi_require))
                    .setMessage(R.string.wifi_requirements)
                    .setPositiveButton(R.string.confirmver117_, null).show();
        }
    }


    //初始化数据
    @Override
    public void initData() {
        super.initData();

    }

    /**
     * Static entry point that the permission-granted callback uses to reload the list.
     */
    public static void refreshWifiList(Ver117InPutWiFiActivity ver117inPutWiFiActivity) {
        ver117inPutWiFiActivity.loadWifiList();
    }

    private void loadWifiList() {
        // The SSID of the connected network is looked up so it can be placed first in the list.
        String currentSsid = WifiHelper.getSsid(getActivity());

        List<ScanResult> scanResultList = wifiManager.scanWifi();
        // A null scan shows a toast and leaves the spinner as it was. An empty scan also shows the
        // toast but still binds the empty list, which clears the spinner.
        if (null == scanResultList) {
            showToast(R.string.get_wifi_fail);
            return;
        } else if (scanResultList.size() == 0) {
            showToast(R.string.get_wifi_fail);
        }

        ArrayList<String> ssidList = new ArrayList<>();
        // Example: a scan of A, an empty SSID and B while connected to B yields [B, A]; empty
        // SSIDs are dropped, and a name seen in several scan results is added once for each
        // result.
        for (ScanResult scanResult : scanResultList) {
            if (currentSsid != null && currentSsid.equals(scanResult.SSID)) {
                ssidList.add(0, scanResult.SSID);
            } else if (!TextUtils.isEmpty(scanResult.SSID)){
                ssidList.add(scanResult.SSID);
            }
        }

        bindSsidSpinner(ssidList);
    }

    private void bindSsidSpinner(ArrayList<String> ssidList) {
        // A new adapter is built from the list on every load, replacing the previous entries.
        ssidAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, ssidList.toArray(new String[0]));
        ssidAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ver117sp_wifiname.setAdapter(ssidAdapter);
        ver117sp_wifiname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    //绑定控件
    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // The eye checkbox switches the password between visible and masked.
        ver117cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            togglePasswordVisibility(buttonView, isChecked);
        });
    }

    /**
     * Returns true when either the GPS or the network location provider is enabled; a null context
     * or a missing location service gives false.
     */
    public static boolean isLocationEnabled(final Context context) {
        if (context != null) {
            boolean gpsEnabled = false;
            boolean networkEnabled = false;
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
            return gpsEnabled || networkEnabled;
        }
        return false;
    }

    private void togglePasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        // The caret position is saved before the transformation method changes and restored
        // afterwards, so toggling visibility does not move the cursor.
        int startSelection = ver117etPwd.getSelectionStart();
        if (isChecked) {
            ver117etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ver117etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        ver117etPwd.setSelection(startSelection);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_input_wifi;
    }

    /**
     * Implemented by subclasses to join the chosen network; onViewClicked calls it only with a
     * non-empty SSID and password.
     */
    public abstract void connectWifi(String ssid, String pwd);
}
