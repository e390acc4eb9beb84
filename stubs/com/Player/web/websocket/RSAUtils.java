// Stand-in for the vendor cloud SDK's data encryption of the older SCS client: local data as app.client.CryptUtil stores it; the SCS wire text under the same cipher.
package com.Player.web.websocket;

import app.client.CryptUtil;

public class RSAUtils {
    public static String localDataEncryptWithRSA(String data) throws Exception {
        return CryptUtil.encrypt(data);
    }

    public static String localDataDecryptWithRSA(String data) throws Exception {
        return CryptUtil.decrypt(data);
    }

    public static String NetDataEncryptWithRSA(String data) throws Exception {
        return CryptUtil.encrypt(data);
    }

    public static String NetDataDecryptWithRSA(String data) throws Exception {
        return CryptUtil.decrypt(data);
    }
}
