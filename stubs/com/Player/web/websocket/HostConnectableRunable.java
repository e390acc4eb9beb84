// Stand-in for the vendor cloud SDK's server probe: tells the handler what 1 when the host is connectable, 0 otherwise.
package com.Player.web.websocket;

import android.os.Handler;

public class HostConnectableRunable implements Runnable {
    private final String host;
    private final int port;
    private final Handler handler;

    public HostConnectableRunable(String host, int port, Handler handler) {
        this.host = host;
        this.port = port;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(NetTool.isHostConnectable(host, port) ? 1 : 0);
    }
}
