// Stand-in for the WebSocket client the vendor SDK bundles (older SCS client): the calls WebRequestSCS makes.
package com.tool.websocket;

public interface WebSocket {
    void connect(String uri, WebSocketConnectionHandler handler) throws WebSocketException;

    void disconnect();

    void sendTextMessage(String message);
}
