// Stand-in for the vendor cloud SDK's dev_type values of the older SCS client; the same as app.client.StreamType.
package com.Player.web.websocket;

import app.client.StreamType;

public interface DeviceTypeDef {
    int DEVICE_CAMREA = StreamType.CHANNEL;
    int DEVICE_DVR = StreamType.DEVICE;
}
