// Stand-in for the bundled WebSocket client. No SCS WebSocket server runs in-process (the cloud is standin.Cloud), so every connect is refused: the handler hears onClose with code 2.
package com.tool.websocket;

public class WebSocketConnection implements WebSocket {

    public boolean isAvailable(String uri) {
        return false;
    }

    @Override
    public void connect(String uri, WebSocketConnectionHandler handler) throws WebSocketException {
        handler.onClose(2, "connection refused: " + uri);
    }

    @Override
    public void disconnect() {
    }

    @Override
    public void sendTextMessage(String message) {
        throw new IllegalStateException("not connected");
    }
}
