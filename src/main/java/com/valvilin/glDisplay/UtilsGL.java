/*
 * Logging helpers with empty bodies; LOGD and LOGE calls have no effect.
 */
package com.valvilin.glDisplay;

public class UtilsGL {
	public static void LOGD(String msg){
	}
	public static void LOGE(String msg){
	}
	
	static String TAG = "DONG_YUV";
}
