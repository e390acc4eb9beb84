/*
 * Static logging helpers in overload pairs, one taking a tag and one falling back to defaultTag;
 * each checks DEBUG and only then builds the tag text, the tag followed by "->".
 */
package com.Player.Core.Utils;

public class LogUtil {

	public static  String defaultTag = "PlayClient";
	/**
	 * When false, every method returns at once.
	 */
	public static boolean DEBUG = true;
	public static void LOGD(String tag, String v){
		if(DEBUG){
			String tagText = tag + "->";
		}
	}

	public static void LOGE(String tag, String v){
		if(DEBUG){
			String tagText = tag + "->";
		}
	}

	public static void LOGI(String tag, String v){
		if(DEBUG){
			String tagText = tag + "->";
		}
	}

	public static void LOGV(String tag, String v){
		if(DEBUG){
			String tagText = tag + "->";
		}
	}

	public static void LOGD(String v){
		if(DEBUG){
			String tagText = defaultTag + "->";
		}
	}

	public static void LOGE(String v){
		if(DEBUG){
			String tagText = defaultTag + "->";
		}
	}

	public static void LOGI(String v){
		if(DEBUG){
			String tagText = defaultTag + "->";
		}
	}

	public static void LOGV(String v){
		if(DEBUG){
			String tagText = defaultTag + "->";
		}
	}
}
