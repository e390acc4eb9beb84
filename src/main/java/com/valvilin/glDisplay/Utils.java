/*
 * Logging helpers whose LOGD and LOGE bodies are empty, so messages are discarded.
 */
package com.valvilin.glDisplay;

public class Utils {
	public static void LOGD(String msg){
	}
	public static void LOGE(String msg){
	}
	
	static String TAG = "DONG_YUV";
}
