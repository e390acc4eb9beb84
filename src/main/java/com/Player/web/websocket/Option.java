/*
 * Holds client connection and login settings in one process-wide instance that static getters and
 * setters reach, and saves them as JSON in LocalStorage under "Options". getInstance creates the
 * instance on first use. setOptionInfo serializes its instance fields by reflection, and
 * getOptionInfo parses a new, separate instance that does not replace the one getInstance returns.
 * setContext must be called first, since both storage calls use the static context.
 * clearLastOptionInfo drops the in-memory instance and stores null.
 */
package com.Player.web.websocket;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.client.LocalStorage;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Option implements Serializable{

    private static Option optionInfo;
	public static Context context;

	/**
	 * The next getInstance call builds a new instance with field defaults, such as ustServerPort
	 * 8300.
	 */
	public static void clearLastOptionInfo(){
		optionInfo = null;
		setOptionInfo(null);
	}
	
	public static Option getInstance(){
		if(optionInfo == null){
			optionInfo = new Option();
		}
		return optionInfo;
	}

	/**
	 * Private, so instances come only from getInstance and fromJson.
	 */
	private Option(){

	}

	public static void setContext(Context option){
		// Keeps the application context rather than the one passed in, so a given activity is not
		// held.
		context = option.getApplicationContext();
	}

	/**
	 * Returns null on any parse or reflection failure, and also when the text parses to no object.
	 */
	public static Option getOptionInfo(){
		try {
			return fromJson(LocalStorage.getString(context, "Options", ""));
		} catch (Exception e) {
			return null;
		}
	}

	public static void setOptionInfo(Option option){


		// When context is null, a stack trace is printed and execution still goes on to the
		// LocalStorage call.
		if (context == null) {
			try {
				throw new NullPointerException("context is null");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (option != null) {
			LocalStorage.putString(context, "Options", toJson(option));
		} else {
			LocalStorage.putString(context, "Options", null);
		}
	}

	/**
	 * Walks the declared fields, skipping static ones (optionInfo, context) and compiler-generated
	 * ones, and puts each name and value into the JSON, e.g. "ustServerPort":8300. Reading private
	 * fields works because the call is made from inside Option, and a new instance field is saved
	 * with no extra code.
	 */
	private static String toJson(Option option) {
		JSONObject json = new JSONObject();
		for (Field field : Option.class.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
				continue;
			}
			try {
				json.put(field.getName(), field.get(option));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return json.toJSONString();
	}

	/**
	 * Only keys present in the JSON are assigned. Others keep their initializer defaults, so text
	 * without "decodeCpuNums" still gives 2. getObject converts each value to the field's declared
	 * type.
	 */
	private static Option fromJson(String text) throws IllegalAccessException {
		JSONObject json = JSON.parseObject(text);
		if (json == null) {
			return null;
		}
		Option option = new Option();
		for (Field field : Option.class.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && json.containsKey(field.getName())) {
				field.set(option, json.getObject(field.getName(), field.getType()));
			}
		}
		return option;
	}



    private String ipAddress = "";

    private int aPort;
    private String aHost;
    private String aClientId = "";
    private String aCustomFlag = "";
    private String aClientVer = "";
    private String aClientTime = "";
    private int aLangId;
    private int email_active;
    private String sBackDoMainIp = "";



	private String client_token = "";

	private boolean localLogin;
	private boolean useHttps = false;
	private boolean isAppointServer = false;
	private String AppointAuthServer = "";
	private boolean isAppointAuthServer = false;

	private boolean needEncryp = false;
	private boolean isLoginHandlerBackServer = false;
	private boolean isSuportLocalAlarmPush = false;
	private boolean isWebSocket = false;

	private boolean isKeDaDev = false;
	private boolean limitUmidLength = true;

	/**
	 * These accessors read and write only the getInstance object, never the stored JSON. Changes
	 * reach storage only when that instance is passed to setOptionInfo.
	 */
	public static String getClient_token() {
		return getInstance().client_token;
	}


	public static void setClient_token(String client_token) {
		getInstance().client_token = client_token;
	}

	public static String getSESSION_ID() {
		return getInstance().SESSION_ID;
	}

	public static void setSESSION_ID(String SESSION_ID) {
		getInstance().SESSION_ID = SESSION_ID;
	}
	/**
	 * Declared between methods, but it is still an instance field, so toJson and fromJson include
	 * it.
	 */
	private String SESSION_ID = "";

	public static String getIpAddress() {
		return getInstance().ipAddress;
	}

	public static void setIpAddress(String ipAddress) {
		getInstance().ipAddress = ipAddress;
	}

	public static int getaPort() {
		return getInstance().aPort;
	}

	public static void setaPort(int aPort) {
		getInstance().aPort = aPort;
	}

	public static String getaHost() {
		return getInstance().aHost;
	}

	public static void setaHost(String aHost) {
		getInstance().aHost = aHost;
	}

	public static String getaClientId() {
		return getInstance().aClientId;
	}

	public static void setaClientId(String aClientId) {
		getInstance().aClientId = aClientId;
	}

	public static String getaCustomFlag() {
		return getInstance().aCustomFlag;
	}

	public static void setaCustomFlag(String aCustomFlag) {
		getInstance().aCustomFlag = aCustomFlag;
	}

	public static String getaClientVer() {
		return getInstance().aClientVer;
	}

	public static void setaClientVer(String aClientVer) {
		getInstance().aClientVer = aClientVer;
	}

	public static String getaClientTime() {
		return getInstance().aClientTime;
	}

	public static void setaClientTime(String aClientTime) {
		getInstance().aClientTime = aClientTime;
	}

	public static int getaLangId() {
		return getInstance().aLangId;
	}

	public static void setaLangId(int aLangId) {
		getInstance().aLangId = aLangId;
	}

	public static int getEmail_active() {
		return getInstance().email_active;
	}

	public static void setEmail_active(int email_active) {
		getInstance().email_active = email_active;
	}

	public static String getsBackDoMainIp() {
		return getInstance().sBackDoMainIp;
	}

	public static void setsBackDoMainIp(String sBackDoMainIp) {
		getInstance().sBackDoMainIp = sBackDoMainIp;
	}

	public static boolean isUseHttps() {
		return getInstance().useHttps;
	}

	public static void setUseHttps(boolean useHttps) {
		getInstance().useHttps = useHttps;
	}

	public static boolean isKeDaDev() {
		return getInstance().isKeDaDev;
	}

	public static void setKeDaDev(boolean isKeDaDev) {
		getInstance().isKeDaDev = isKeDaDev;
	}

	public static boolean isAppointServer() {
		return getInstance().isAppointServer;
	}

	public static void setAppointServer(boolean isAppointServer) {
		getInstance().isAppointServer = isAppointServer;
	}

	public static String getAppointAuthServer() {
		return getInstance().AppointAuthServer;
	}

	public static void setAppointAuthServer(String appointAuthServer) {
		getInstance().AppointAuthServer = appointAuthServer;
	}

	public static boolean isAppointAuthServer() {
		return getInstance().isAppointAuthServer;
	}

	/**
	 * Has the same name as the String overload; the boolean argument sets the isAppointAuthServer
	 * flag, not the AppointAuthServer address.
	 */
	public static void setAppointAuthServer(boolean isAppointsServer) {
		getInstance().isAppointAuthServer = isAppointsServer;
	}

	public static boolean isLimitUmidLength() {
		return getInstance().limitUmidLength;
	}

	public static void setLimitUmidLength(boolean limitUmidLength) {
		getInstance().limitUmidLength = limitUmidLength;
	}

	public static boolean isNeedEncryp() {
		return getInstance().needEncryp;
	}

	public static void setNeedEncryp(boolean needEncryp) {
		getInstance().needEncryp = needEncryp;
	}

	public static void setIsLoginHandlerBackServer(boolean isLoginHandlerBackServer) {
		getInstance().isLoginHandlerBackServer = isLoginHandlerBackServer;
	}

	public static boolean isLoginHandlerBackServer(){
		return getInstance().isLoginHandlerBackServer;
	}

	public static void setSuportLocalAlarmPush(boolean isSuportLocalAlarmPush) {
		getInstance().isSuportLocalAlarmPush = isSuportLocalAlarmPush;
	}

	public static boolean isSuportLocalAlarmPush(){
		return getInstance().isSuportLocalAlarmPush;
	}

	public static boolean isWebSocket() {
		return getInstance().isWebSocket;
	}

	public static void setWebSocket(boolean isWebSocket) {
		getInstance().isWebSocket = isWebSocket;
	}

	public static int getUstServerPort() {
		return getInstance().ustServerPort;
	}

	public static void setUstServerPort(int port) {
		getInstance().ustServerPort = port;
	}

	public static String getUstServerAddress() {
		return getInstance().ustServerAddress;
	}

	public static void setUstServerAddress(String ustServerAddress) {
		getInstance().ustServerAddress = ustServerAddress;
	}

	public static int getUMID_MAX_LENGTH() {
		return getInstance().UMID_MAX_LENGTH;
	}

	public static void setUMID_MAX_LENGTH(int uMID_MAX_LENGTH) {
		getInstance().UMID_MAX_LENGTH = uMID_MAX_LENGTH;
	}

	public static int getDecodeCpuNums() {
		return getInstance().decodeCpuNums;
	}

	public static void setDecodeCpuNums(int d) {
		getInstance().decodeCpuNums = d;
	}

	public static boolean isLocalLogin() {
		return getInstance().localLogin;
	}

	public static void setLocalLogin(boolean localLogin) {
		getInstance().localLogin = localLogin;
	}

	public static int getLostFrameMax() {
		return getInstance().LostFrameMax;
	}

	public static void setLostFrameMax(int lostFrameMax) {
		getInstance().LostFrameMax = lostFrameMax;
	}

	public static int getLoseYuvMax() {
		return getInstance().LoseYuvMax;
	}

	public static void setLoseYuvMax(int loseYuvMax) {
		getInstance().LoseYuvMax = loseYuvMax;
	}

	public static int getCONNECT_OUTTIME() {
		return getInstance().CONNECT_OUTTIME;
	}

	public static void setCONNECT_OUTTIME(int cONNECT_OUTTIME) {
		getInstance().CONNECT_OUTTIME = cONNECT_OUTTIME;
	}

	public static boolean isWebRTCEnable() {
		return getInstance().WebRTC_enbaleUse;
	}

	public static void setWebRTCEnable(boolean webRTC_enbaleUse) {
		getInstance().WebRTC_enbaleUse = webRTC_enbaleUse;
	}

	/**
	 * These defaults apply to every new instance, including fromJson's, before stored keys
	 * overwrite them.
	 */
	private String ustServerAddress = "";
	private int ustServerPort = 8300;
	private int UMID_MAX_LENGTH = 32;
	private int decodeCpuNums = 2;
	private int LostFrameMax = 75;
	private int LoseYuvMax = 10;
	private int CONNECT_OUTTIME = 30 * 1000;
	private boolean WebRTC_enbaleUse = false;
}
