package app.client;

import android.content.Context;
import android.os.Handler;

import app.core.net.NetworkUtils;

/**
 * Tells whether the phone is on a network: what 1 when an active network is connected, 0
 * otherwise. checkHost is the host that reachability probes ping; it names this machine.
 */
public class NetworkChecker {
    public static String checkHost = "127.0.0.1";

    public static void check(Handler handler) {
        Context context = ClientCore.getInstance().getContext();
        // With no context yet this reports 0, as if offline.
        handler.sendEmptyMessage(context != null && NetworkUtils.isConnected(context) ? 1 : 0);
    }
}
