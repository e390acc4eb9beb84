/*
 * Decodes QR code data through NewAllStreamParser and returns an empty string instead of null.
 */
package com.Player.web.websocket;

import com.stream.NewAllStreamParser;

public class QrcodeEncUtil {

    public static String decrypt(String data) {

        String ret = NewAllStreamParser.GetQrcodeInfo(data);
        return ret != null ? ret : "";
    }
}
