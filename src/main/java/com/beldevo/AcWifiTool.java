/*
 * Collects a Wi-Fi SSID and password and passes them as the "ssid" and "pass" extras to
 * AcWifiScanQr. On start, WifiStateTask turns the phone's Wi-Fi on if it is off, waits for it to
 * leave the enabling state, starts a scan and prefills the SSID field with the network the phone
 * is connected to. The activity is also stored in the static appContext.
 */
package com.beldevo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.beldevo.utils.WifiAdmin;

public class AcWifiTool extends Activity {

    public static Context appContext;
    WifiAdmin wifiAdmin;
    EditText ssidInput;
    EditText passInput;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ac_wifi_tool);
        appContext = this;
        ssidInput = findViewById(R.id.txt_wifi_ssid);
        passInput = findViewById(R.id.txt_wifi_pass);
        findViewById(R.id.wifi_tool_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ssid = ssidInput.getText().toString();
                String pass = passInput.getText().toString();
                // Both fields are required; if either is empty the click is ignored with no
                // message.
                if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pass)) {
                    return;
                }
                startActivity(new Intent(com.beldevo.AcWifiTool.this, AcWifiScanQr.class)
                        .putExtra("ssid", ssid)
                        .putExtra("pass", pass)
                );
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        new WifiStateTask().execute();
    }

    class WifiStateTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Stays empty when no connection info is available, so the SSID field is then cleared.
         */
        String lastSsid = "";

        @Override
        protected Void doInBackground(Void... voids) {
            // Wi-Fi is opened only when it is off. The poll sleeps 500 ms between checks and stops
            // after 30 checks, so it waits at most about 15 seconds before reading the connection.
            if (!wifiAdmin.isWifiEnabled()) {
                publishProgress(0);
                if (wifiAdmin.openWifi()) {
                    int i = 0;
                    // wait up to 30 polls while the state is 2 (enabling)
                    while (wifiAdmin.getWifiState() == 2 && i < 30) {
                        try {
                            Thread.currentThread();
                            String state = "wifiAdmin.getWifiState():" + wifiAdmin.getWifiState();
                            Thread.sleep(500L);
                            i++;
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
            }
            WifiInfo wifiInfo = wifiAdmin.getConnectionInfo();
            wifiAdmin.startScan();
            if (wifiInfo != null) {
                // The SSID comes from the platform as reported, so it may include surrounding
                // quotes, which are removed.
                lastSsid = wifiInfo.getSSID();
                if (lastSsid != null && lastSsid.length() >= 2 && lastSsid.startsWith("\"")
                        && lastSsid.endsWith("\"")) {
                    lastSsid = lastSsid.substring(1, lastSsid.length() - 1);
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            // wifiAdmin is created here on the main thread, which runs before doInBackground, so
            // the background code always finds it set.
            wifiAdmin = new WifiAdmin(com.beldevo.AcWifiTool.this);
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            switch (values[0]) {
                case 0:
                    break;
                case 1:
                case 2:
                default:
                    break;
            }
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after the background work, which is required for writing the
            // SSID into the input field.
            ssidInput.setText(lastSsid + "");
            super.onPostExecute(aVoid);
        }
    }
}
