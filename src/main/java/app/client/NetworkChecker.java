package app.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

/**
 * Tells whether the phone is on a network: what 1 when an active network is connected, 0
 * otherwise. checkHost is the host that reachability probes ping; it names this machine.
 */
public class NetworkChecker {
    public static String checkHost = "127.0.0.1";

    public static void check(Handler handler) {
        Context context = ClientCore.getInstance().getContext();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        handler.sendEmptyMessage(info != null && info.isConnected() ? 1 : 0);
    }
}
