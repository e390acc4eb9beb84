// Stand-in for the bundled WebSocket client's connect failure.
package com.tool.websocket;

public class WebSocketException extends Exception {
}
