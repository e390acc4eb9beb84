// Stand-in for the vendor cloud SDK's network probes: the servers are the in-process standin.Cloud, so a host is connectable when the cloud serves it.
package com.Player.web.websocket;

import android.os.Handler;

import app.client.NetworkChecker;
import standin.Cloud;

public class NetTool {
    public static boolean isHostConnectable(String host, int port) {
        return Cloud.serves(host, port);
    }

    // what 1 with a network, 0 without.
    public static void isNetWorkAvailable(Handler handler) {
        NetworkChecker.check(handler);
    }
}
