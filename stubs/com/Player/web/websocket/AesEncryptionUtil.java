// Stand-in for the vendor cloud SDK's dev_id builder of the older SCS client; the newer client's SignUtil.buildDevId does the same.
package com.Player.web.websocket;

import app.client.SignUtil;

public class AesEncryptionUtil {
    public static String encryptDevId(String key, int mode, String authHost, String nodeId, String umid, int channel) {
        return SignUtil.buildDevId(key, mode, authHost, nodeId, umid, channel);
    }
}
