/*
 * Tracks whether the internet looks reachable after connectivity changes and keeps the answer in
 * the static isReachable flag. On each broadcast with a connected active network, onReceive reads
 * the Wi-Fi SSID. An SSID containing "TSAP" sets the flag false at once; otherwise a background
 * thread resolves NetworkChecker.checkHost and stores the result. The lookup runs on a further
 * ReachabilityThread, and the checking thread waits up to two seconds for it. The static
 * isCheckRunning flag stops a second check while one runs, and checkDisabled stops checks
 * entirely.
 */
package com.IxraVia.TsCustomutils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.camera.Logger;

import app.client.NetworkChecker;

import java.net.InetAddress;

public class NetworkChangeBroadcast extends BroadcastReceiver {
    public Handler uiHandler = new Handler();
    public static boolean isReachable = true;

    public static boolean isCheckRunning;

    public static boolean checkDisabled;

    /**
     * Tries the WifiManager SSID first and then the active network's extra info, removing quotes,
     * so "\"Home\"" becomes "Home"; if neither gives a value, or an exception is logged, the
     * result is "unknown id".
     */
    public static String getWifiSsid(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (manager != null) {
                WifiInfo wifiInfo = manager.getConnectionInfo();
                if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
                    return wifiInfo.getSSID().replace("\"", "");
                }
            }

            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null) {
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected() && networkInfo.getExtraInfo() != null) {
                    return networkInfo.getExtraInfo().replace("\"", "");
                }
            }
        } catch (Exception e) {
            Logger.info("getWIFISSID", e.getMessage());
        }

        return "unknown id";
    }

    /** Resolves the host on a worker thread, waiting at most two seconds for the result. */
    public static boolean isHostReachable(String hostname) throws InterruptedException {
        ReachabilityThread checker = new ReachabilityThread(hostname);
        checker.start();
        checker.join(2000);
        // If the lookup has not finished within two seconds, join returns anyway and this reports
        // the initial false.
        return checker.isReachable();
    }

    public static class ReachabilityThread extends Thread {

        private String hostname;

        /**
         * Starts false and is only set when run completes; access is synchronized so the joining
         * thread sees run's write.
         */
        private boolean reachable;

        public ReachabilityThread(String hostname) {
            this.hostname = hostname;
        }

        private synchronized void setReachable(boolean reachable) {
            this.reachable = reachable;
        }

        public synchronized boolean isReachable() {
            return reachable;
        }

        public boolean checkReachable() {
            try {
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                if (addresses != null && addresses.length > 0) {
                    Logger.debug("NetworkChangeBroadcast", "check Intenet end " + addresses[0]);
                } else {
                    Logger.debug("NetworkChangeBroadcast", "check IntNet  failed!");
                }

                // Any lookup that returns without throwing counts as reachable, whatever was
                // logged above.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public void run() {
            setReachable(checkReachable());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the broadcast changes no flag.
        if(connectivityManager==null) {
            return;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isNetworkAvailable = false;
        if (networkInfo != null) {
            isNetworkAvailable = networkInfo.isConnected();
        }

        // When no network is connected, isReachable keeps its earlier value.
        if(isNetworkAvailable) {
            Logger.info("NetworkChangeBroadcast", "getActiveNetworkInfo");
            String wifiSsid = getWifiSsid(context);
            Logger.info("NetworkChangeBroadcast", wifiSsid + ",network changed! isNetworkAvailable=" + isNetworkAvailable);
			if (wifiSsid.contains("TSAP")) {
				isReachable = false;
			} else {
				if (!checkDisabled && !isCheckRunning) {
                    // Set before the thread starts, so a broadcast arriving during the check skips
                    // starting another one.
                    isCheckRunning = true;
                    Thread t = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Logger.info("NetworkChangeBroadcast", "start check net");
                                isReachable = isHostReachable(NetworkChecker.checkHost);
                                Logger.info("NetworkChangeBroadcast", "network changed! isReachable=" + isReachable);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Cleared even after an interruption, so later broadcasts can check
                            // again; on interruption isReachable keeps its earlier value.
                            isCheckRunning = false;
                        }
                    };
                    t.start();
				}
			}
		}
	}

    public Handler reachabilityHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Any message posted here, whatever its content, marks the network as unreachable.
            isReachable = false;
            Logger.info("NetworkChangeBroadcast", "network changed! isReachable=false");
        }
    };
}
