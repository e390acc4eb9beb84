// Stand-in for the vendor cloud SDK's node_type of a camera in the older SCS client; the same as app.client.NodeKind.
package com.Player.web.websocket;

import app.client.NodeKind;

public interface NodeTypeDef {
    int CAMREA_NODE = NodeKind.DEVICE;
}
