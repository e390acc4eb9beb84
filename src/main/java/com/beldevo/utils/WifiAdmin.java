package com.beldevo.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * The phone's own Wi-Fi: its state, the network it is on and the networks around it.
 */
public class WifiAdmin {
    private final WifiManager wifiManager;

    public WifiAdmin(Context context) {
        // Uses the application context, so the manager does not keep an activity alive.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public int getWifiState() {
        return wifiManager.getWifiState();
    }

    public boolean openWifi() {
        // Gives true at once when Wi-Fi is already on. From Android 10, apps cannot turn Wi-Fi on
        // and the call returns false.
        return wifiManager.isWifiEnabled() || wifiManager.setWifiEnabled(true);
    }

    public void startScan() {
        // Results arrive later; getScanResults returns the last finished scan.
        wifiManager.startScan();
    }

    public List<ScanResult> getScanResults() {
        return wifiManager.getScanResults();
    }

    public WifiInfo getConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    /**
     * Name of the network the phone is on, without the quotes Android adds, or null.
     */
    public String getConnectedSsid() {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return null;
        }
        // Every double quote is removed, including any inside the name itself.
        return info.getSSID().replace("\"", "");
    }
}
