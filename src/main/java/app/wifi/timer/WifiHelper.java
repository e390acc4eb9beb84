/*
 * Wraps the platform Wi-Fi and connectivity services to switch Wi-Fi on or off, request scans and
 * read the name of the current network. One shared instance is created by double-checked locking
 * and holds only the application context. getCurrentSsid first uses the Wi-Fi network info and,
 * when that gives no usable name, falls back to the connection info and then to the configured
 * networks; any error yields an empty string. The static getSsid chooses its source by Android
 * version instead.
 */
package app.wifi.timer;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class WifiHelper {
    private Context context;
    private WifiManager wifiManager;

    /**
     * volatile makes sure another thread that reads the field in the unlocked check sees a fully
     * built instance.
     */
    private volatile static WifiHelper instance;
    /**
     * Only the context from the first call is used; contexts passed later are ignored.
     */
    public static WifiHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiHelper.class) {
                if (instance == null) {
                    instance = new WifiHelper(context);
                }
            }
        }

        return instance;
    }

    private WifiHelper(Context context) {
        // The application context is kept so the long-lived instance does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public void disableWifi(){
        wifiManager.setWifiEnabled(false);
    }

    public void enableWifi(){
        wifiManager.setWifiEnabled(true);
    }

    /**
     * startScan only asks for a scan, and getScanResults returns the latest finished results, so
     * the list may come from before this call.
     */
    public List<ScanResult> scanWifi() {
        wifiManager.startScan();
        List<ScanResult> scanResults = wifiManager.getScanResults();

        return scanResults;
    }

    /**
     * Same approach as scanWifi, except that it fetches the WifiManager from the context again
     * instead of using the cached one.
     */
    public List<ScanResult> scanNetworks() {
        //第一步：获取WifiManager对象
        WifiManager wifimanager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        //第二步：开始扫描网络
        wifimanager.startScan();

        //第三步：得到扫描结果
        List<ScanResult> mScanResult = wifimanager.getScanResults();
        return mScanResult;
    }


    public String getCurrentSsid() {
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
            NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // getNetworkInfo returns null when the device has no Wi-Fi network, which gives an
            // empty string.
            if (mWiFiNetworkInfo != null) {
                String ssid = mWiFiNetworkInfo.getExtraInfo();

                // Wi-Fi must itself be CONNECTED before its name is used.
                NetworkInfo.State mState = mWiFiNetworkInfo.getState();
                // Any state other than CONNECTED, such as CONNECTING, returns an empty string even
                // when a name is known.
                if (mState == NetworkInfo.State.CONNECTED) {
                    // When the Wi-Fi network info gives no usable name, it is read through reflection
                    // instead. A missing method throws NoSuchMethodException, which falls to the
                    // generic catch and returns an empty string.
                    if (TextUtils.isEmpty(ssid) || "<unknown ssid>".equals(ssid)) {
                        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

                        try {
                            Method method = wifiManager.getClass().getMethod("getConnectionInfo");
                            WifiInfo connectionInfo = (WifiInfo) method.invoke(wifiManager);
                            String defaultSsid = connectionInfo.getSSID();
                            if ("<unknown ssid>".equals(defaultSsid)) {
                                return "";
                            }
                            // SSIDs are reported wrapped in double quotes, and these are
                            // stripped. A value that is just one quote character still passes this
                            // test, and substring then throws, which the generic catch turns into
                            // an empty string.
                            if (defaultSsid.startsWith("\"") && defaultSsid.endsWith("\"")) {
                                defaultSsid = defaultSsid.substring(1, defaultSsid.length() - 1);
                            }
                            return defaultSsid;

                        } catch (InvocationTargetException e) {
                            // Reached when getConnectionInfo itself threw. The current network id
                            // is then matched against the saved configurations, and a null
                            // configuration list raises an exception that is caught below and
                            // gives an empty string.
                            try {
                                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                int currentId = wifiInfo.getNetworkId();
                                List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();
                                for (WifiConfiguration wificonfiguration : wifiConfigurationList) {
                                    if (wificonfiguration.networkId == currentId) {
                                        String currentSsid = wificonfiguration.SSID;
                                        if (currentSsid.startsWith("\"") && currentSsid.endsWith("\"")) {
                                            currentSsid = currentSsid.substring(1, currentSsid.length() - 1);
                                        }
                                        return currentSsid;
                                    }
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            // No saved configuration had the current network id.
                            return "";
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    } else {
                        if (!TextUtils.isEmpty(ssid) && !"<unknown ssid>".equals(ssid)) {
                            // Only one pair of outer quotes is removed, so a value of "Home" in
                            // quotes becomes Home.
                            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                                ssid = ssid.substring(1, ssid.length() - 1);
                            }
                            return ssid;
                        } else {
                            return "";
                        }
                    }
                    //connected
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Only API level 27 falls strictly between O and P, so only that level reads the connected
     * network's extra info; every other level reads the SSID from WifiManager. replace removes
     * every double quote, not just the outer ones.
     */
    public static String getSsid(Activity context) {
        String ssid = "unknown id";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getExtraInfo() != null) {
                    return networkInfo.getExtraInfo().replace("\"", "");
                }
            }
        } else {
            WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = mWifiManager.getConnectionInfo();
            return info.getSSID().replace("\"", "");
        }
        // Returned only on API level 27 when Wi-Fi is not connected or its extra info is null.
        return ssid;
    }
}
