// Stand-in for the vendor SDK's P2P pre-connect of a device: the cameras are in-process (standin.Cameras) and a stream opens its route when played, so this only reads the address.
package com.Player.web.websocket;

import com.beldevo.entity.DemoInfo;

public class PreConnectDevThread extends Thread {
    private final String connParams;
    public DemoInfo target;

    public PreConnectDevThread(String connParams) {
        this.connParams = connParams;
    }

    @Override
    public void run() {
        target = DemoInfo.changetoConnectInfo(connParams);
    }
}
