package app.core2;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Environment;

import app.core.util.DeviceUtil;

import java.util.Locale;

/**
 * Facts about this phone that the requests and the screens use.
 */
public class DeviceInfo {

    public static String getClientId(Context context) {
        // The client id is the language code of the configuration, such as "en".
        return DeviceUtil.getLanguage(context);
    }

    /**
     * 2 for a tablet, 1 for a phone.
     */
    public static int getDeviceType(Context context) {
        return DeviceUtil.isTablet(context) ? 2 : 1;
    }

    public static String getClientInfo(Context context) {
        return DeviceUtil.getDeviceId(context);
    }

    public static boolean isChinese(Context context) {
        // Only the language is compared, so every region and script of "zh" counts as Chinese.
        return Locale.CHINESE.getLanguage().equals(DeviceUtil.getLanguage(context));
    }

    /**
     * Phone numbers (and their SMS codes) serve as accounts for Chinese users.
     */
    public static boolean isPhoneSupported(Context context) {
        return isChinese(context);
    }

    public static boolean isSdCardAvailable() {
        // Only a writable mount counts; read-only media is treated as unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The log files are written to external storage, so they are kept only while it is there.
     */
    public static boolean isLogEnabled() {
        return isSdCardAvailable();
    }

    /**
     * The Wi-Fi address of this phone as a.b.c.d, or null without Wi-Fi.
     */
    public static String getLocalIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing manager or connection info is treated as no address, the same as 0.
        int ip = wifi == null || wifi.getConnectionInfo() == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return null;
        }
        // The int holds the address low byte first: 0x0100A8C0 gives 192.168.0.1. The mask drops
        // the sign bits the shift keeps.
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
