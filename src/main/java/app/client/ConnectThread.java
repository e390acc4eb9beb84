package app.client;

import com.Player.web.websocket.PreConnectDevThread;

/**
 * Pre-connects one P2P device given by its connect params; the SDK's pre-connect thread does the
 * work.
 */
public class ConnectThread extends PreConnectDevThread {
    public ConnectThread(String connParams) {
        super(connParams);
    }
}
