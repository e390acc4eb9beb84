/*
 * Builds a request extra holding the creation time in milliseconds as t and a signature k.
 * SignUtil computes k from the session, token, device id, ClientCore2 values, client type, version
 * and that same t.
 */
package com.Player.web.websocket;

import android.content.Context;

import app.client.ClientCore2;
import app.core.util.DeviceUtil;
import app.client.SignUtil;

import java.io.Serializable;

public class Rextra implements Serializable{
	public String t;
	public String k;
	public Rextra(Context context, int clientType, int version, String sessionId, String token){
		  t = String.valueOf(System.currentTimeMillis());
		  k = SignUtil.sign(sessionId, ClientCore2.productId, DeviceUtil.getDeviceId(context),
				  token, ClientCore2.clientProtocol, ClientCore2.appKey,
				  clientType + "", t, version + "");
	}
}
