/*
 * Sends JSON requests from the app to a cloud server over HTTP POST and turns the replies into
 * response objects. isServerConnected first resolves serverUrl to an address, falling back to
 * backIp. It then asks that entry server for a best server and caches the result in bestServerUrl
 * and bestWSServer. Each request method except nodeList calls isServerConnected, builds its body
 * with TextRequest, sends it through httpPost and parses the reply with TextResponse or fastjson.
 * When ClientCoreSCS.needEncryp is set, httpPost RSA-encrypts the body and decrypts the reply.
 */
package com.Player.web.websocket;

import android.text.TextUtils;

import com.Player.Source.LogOut;
import com.Player.web.request.RequestGetDeviceCloudStorageBody;
import com.Player.web.request.SenceRoom;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDeviceHtmlMsg;
import com.Player.web.response.ResponseDeviceLastVersion;
import com.Player.web.response.ResponseGetDeviceCloudStorageMsg;
import com.Player.web.response.ResponseGetDevicePayMsg;
import com.Player.web.response.ResponseGetRooms;
import com.Player.web.response.ResponseGetSences;
import com.Player.web.response.ResponseGetShareDeviceList;
import com.Player.web.response.ResponseQueryUserInfo;
import com.Player.web.response.scs.ResponseLoginSCS;
import com.Player.web.response.scs.ResponseServerBodySCS;
import com.Player.web.response.scs.ResponseServerSCS;
import com.alibaba.fastjson.JSON;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class PostClientSCS {
	/**
	 * Lazily created by getInstansea; it is public, so other code can also read or replace it
	 * directly.
	 */
	public static PostClientSCS postClient;

	public static int TIME_OUT = 6 * 1000;
	public ResponseServerSCS responseServer;
	public String serverUrl = "";
	/**
	 * Port handed to DomainParser when resolving serverUrl; the best-server query itself goes to
	 * WebRequestSCS.PORT, and later requests go to the port returned by the server.
	 */
	public int port = 28475;
	/**
	 * Base URL for all later requests; empty until setBestServerUrl or setBestServerUrlFromLocal
	 * fills it.
	 */
	public String bestServerUrl = "";
	public String bestWSServer = "";
	/**
	 * Error code from the last failed best-server lookup: reset to 0 at the start of each lookup
	 * and set to the header's e value when the reply code is not 200.
	 */
	public int returnState = 0;
	/**
	 * Fallback address, used when DomainParser returns no address for serverUrl.
	 */
	public String backIp = "";
	/**
	 * User id of the last successful lookup, reused by the no-argument isServerConnected.
	 */
	public String currentUserId = "";
	/**
	 * Set to true once a lookup succeeds; together with a non-empty bestServerUrl it lets later
	 * lookups return at once.
	 */
	private boolean serverConnected;

	/**
	 * Returns the shared instance and creates it on the first call; later calls ignore their
	 * arguments, so a different domain has to be set with setServerUrl.
	 */
	public static PostClientSCS getInstansea(String serverUrl,
			String backIp) {
		if (postClient == null) {
			postClient = new PostClientSCS(serverUrl, backIp);
		}
		return postClient;
	}

	public PostClientSCS(String serverUrl, String backIp) {
		// An empty domain is only logged; the object is still built, and isServerConnected returns
		// false until setServerUrl supplies a domain.
		if (TextUtils.isEmpty(serverUrl)) {
			LogOut.e("PostClient", "域名传入空");
		}
		this.serverUrl = serverUrl;
		this.backIp = backIp;
	}

	/**
	 * Changing the domain does not clear serverConnected or bestServerUrl, so a best server that
	 * is already cached keeps being used.
	 */
	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setBestServerUrl(String serverIP, int port) {
		// When ClientCoreSCS forces a specific server and names one, that name replaces the
		// address from the server reply, while the port is kept.
		if (ClientCoreSCS.isAppointAuthServer
				&& !TextUtils.isEmpty(ClientCoreSCS.AppointAuthServer)) {
			serverIP = ClientCoreSCS.AppointAuthServer;
		}
		this.bestServerUrl = WebRequestSCS.HTTP + serverIP + ":" + port + "/v1/c";
		this.bestWSServer = "http://" + serverIP + ":" + port + "/garlaza_ws_api";
		LogOut.d("getServerSCS", "bestServerUrl=" + bestServerUrl
				+ ",bestWSServer=" + bestWSServer);
	}

	/**
	 * Uses a locally known address instead of asking the entry server, and only if NetTool can
	 * reach that host and port. Unlike setBestServerUrl it ignores the forced server. On failure
	 * it leaves both URLs and serverConnected unchanged.
	 */
	public boolean setBestServerUrlFromLocal(String serverIP, int port) {
		if (NetTool.isHostConnectable(serverIP, port)) {
			this.bestServerUrl = WebRequestSCS.HTTP + serverIP + ":" + port + "/v1/c";
			this.bestWSServer = "http://" + serverIP + ":" + port + "/garlaza_ws_api";
			LogOut.d("getServerSCS", "bestServerUrl=" + bestServerUrl
					+ ",bestWSServer=" + bestWSServer);
			return true;
		}
		return false;
	}

	/**
	 * service服务变化后确认是否获得最新的服务器信息
	 */
	public boolean isServerConnected() {
		// Repeats the lookup with the last successful user id, empty device fields, connType 3 and
		// netType 0; it returns at once when a best server is already cached.
		return isServerConnected(currentUserId, "", "", 3, 0);
	}

	/**
	 * 查询最优服务器，成功后缓存其地址
	 */
	public boolean isServerConnected(String userId, String dsn, String devIp,
			int connType, int netType) {
		// Cached result: once a best server is known, no network traffic is made.
		if (!TextUtils.isEmpty(bestServerUrl) && serverConnected) {
			return true;
		}

		if (TextUtils.isEmpty(serverUrl)) {
			LogOut.e("serverUrl",
					"serverUrl is NULL, calll setServerUrl(String serverUrl)");
			return false;
		}
		// Cleared before the lookup so an error code from an earlier attempt is not reported
		// again.
		returnState = 0;
		String server = new DomainParser().parser(serverUrl, port);
		// Example: if DomainParser yields "" and backIp is "b", the query goes to
		// WebRequestSCS.HTTP + "b:" + WebRequestSCS.PORT + "/v1/c".
		if (TextUtils.isEmpty(server)) {
			LogOut.e("serverUrl", "没有解析到可用IP地址，采用备用地址" + backIp);
			if (TextUtils.isEmpty(backIp)) {
				LogOut.e("serverUrl", "没有解析到可用IP地址，备用ip为空，域名解析失败");
				return false;
			} else {
				server = backIp;
			}
		}
		// Builds the best-server query with code 20101 and adds the app key and app id from
		// WebRequestSCS.
		String json = TextRequest.getServerSCS(20101, userId, dsn, devIp,
				connType, netType, WebRequestSCS.appKey, WebRequestSCS.appId);
		LogOut.d("serverUrl", "查询最优服务器：" + json);
		String back = httpPost(WebRequestSCS.HTTP + server + ":"
				+ WebRequestSCS.PORT + "/v1/c", json);
		// A missing or failed reply returns false and leaves returnState at 0.
		if (TextUtils.isEmpty(back)) {
			return false;
		}
		LogOut.d("serverUrl", "查询最优服务器返回：" + back);
		responseServer = TextResponse.getServerSCS(20101, back);

		if (responseServer != null) {
			ResponseServerBodySCS body = responseServer.b;
			// Success needs both a body and header code 200; only then are the best URLs, the user
			// id and serverConnected updated.
			if (body != null && responseServer.h.e == 200) {
				setBestServerUrl(body.scs_ip, body.scs_port);
				this.currentUserId = userId;
				serverConnected = true;
				LogOut.d("getServerSCS", "bestServerUrl=" + bestServerUrl
						+ ",bestWSServer=" + bestWSServer);
				return true;
			}
			// Any other code is kept in returnState for the caller; for example, a reply with e =
			// 404 leaves returnState at 404.
			Header header = responseServer.h;
			if (header != null) {
				returnState = header.e;
			}
		}
		return false;
	}

	/**
	 * 查询设备升级状态信息
	 * 
	 * @param accountType
	 * @param userId
	 * @param bindPass
	 * @param factoryType
	 */
	public ResponseDeviceLastVersion getDeviceLastVersion(int accountType,
			String userId, String bindPass, int factoryType) {
		// Same pattern as the other request methods: ensure a best server, build the JSON body,
		// post it to bestServerUrl and parse the reply. A null result means no server, an empty
		// reply or a failed request.
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.getDeviceLastVersion(accountType, userId,
				bindPass, factoryType);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.getDeviceLastVersion(back);
		}
		return null;
	}

	/**
	 * 查询设备网页信息
	 */
	public ResponseDeviceHtmlMsg getDeviceHtmlMessage(int accountType,
			String userId, String bindPass, String callAuth, String dev_name,
			int dev_type, int languageTag, int fuc_type) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.getDeviceHtmlMessage(accountType, userId,
				bindPass, callAuth, dev_name, dev_type, languageTag, fuc_type);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.getDeviceHtmlMsg(back);
		}
		return null;
	}

	/**
	 * 查询设备付费状态信息
	 */
	public ResponseGetDevicePayMsg getDevicePayMessage(int accountType,
			List<String> user_ids) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.getDevicePayMessage(accountType, user_ids);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.getDevicePayMsg(back);
		}
		return null;
	}

	/**
	 * 查询设备云存储信息
	 */
	public ResponseGetDeviceCloudStorageMsg getDeviceCloudStorageMessage(
			int accountType,
			List<RequestGetDeviceCloudStorageBody.camera> cameras,
			int device_type, int begin_time, int end_time, int type,
			final String list_id, final String pic_id) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}

		// The time range, list_id and pic_id are passed through to the request builder unchanged.
		String json = TextRequest.getDeviceCloudStorageMessage(accountType,
				cameras, device_type, begin_time, end_time, type, list_id,
				pic_id);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.getDeviceCloudMsg(back);
		}
		return null;
	}

	/**
	 * 获取房间列表
	 */
	public ResponseGetRooms getRooms(int type) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.getRooms(type);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.getRooms(back);
		}
		return null;
	}

	/**
	 * 获取情景列表
	 */
	public ResponseGetSences getSences(int type) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.getSences(type);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.getSences(back);
		}
		return null;
	}

	/**
	 * 新增房间
	 * 
	 * @param type
	 * @param dids
	 */
	public ResponseCommon addRoom(int type, String znum, String roomName,
			List<String> dids) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.addRoom(type, znum, roomName, dids);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.responseWithNoData(back);
		}
		return null;
	}

	/**
	 * 修改房间设备
	 * 
	 * @param type
	 * @param dids
	 */
	public ResponseCommon editRoom(int type, String rid, String znum,
			String roomName, List<String> dids) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.editRoom(type, rid, znum, roomName, dids);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.responseWithNoData(back);
		}
		return null;
	}

	/**
	 * 修改情景设备
	 * 
	 * @param type
	 * @param dids
	 */
	public ResponseCommon editSence(int type, String rid, String znum,
			String name, List<SenceRoom> dids) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.editSence(type, rid, znum, name, dids);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.responseWithNoData(back);
		}
		return null;
	}

	/**
	 * 删除房间
	 */
	public ResponseCommon deleteRooms(int type, List<String> checkedRids) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.deleteRooms(type, checkedRids);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.responseWithNoData(back);
		}
		return null;
	}

	/**
	 * 删除情景
	 */
	public ResponseCommon deleteSences(int type, List<String> checkedRids) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.deleteSences(type, checkedRids);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.responseWithNoData(back);
		}
		return null;
	}

	/**
	 * 所有用户信息控制接口协议
	 * 
	 * @param accountType
	 * @param userId
	 * @param dataType
	 * @param valueType
	 */
	public ResponseCommon editUserInfo(int accountType, String userId,
			int dataType, String country, String nickName, String valueType,
			String pass, String imgUrl) {
		// Fills countryCode, areaCode and the three tokens with empty strings and delegates, so
		// the connection check happens in the longer overload.
		return editUserInfo(accountType, userId, dataType, country, nickName,
				valueType, pass, imgUrl, "", "", "", "", "");
	}

	/**
	 * 所有用户信息控制接口协议
	 * 
	 * @param accountType
	 * @param userId
	 * @param dataType
	 * @param valueType
	 * @param countryCode
	 *            国家代码
	 * @param areaCode
	 *            地区代码
	 * @param accessToken
	 */
	public ResponseCommon editUserInfo(int accountType, String userId,
			int dataType, String country, String nickName, String valueType,
			String pass, String imgUrl, String countryCode, String areaCode,
			String accessToken, String appToken, String deviceToken) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.editUserInfo(accountType, userId, dataType,
				country, nickName, valueType, pass, imgUrl, countryCode,
				areaCode, accessToken, appToken, deviceToken);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.responseWithNoData(back);
		}
		return null;
	}

	/**
	 * 查询设备状态
	 */
	public com.Player.web.response.ResponseDevState getDevState(String dev_id,
			List<String> ids) {
		if (!isServerConnected()) {
			LogOut.e("serverUrl", "未连接服务器");
			return null;
		}
		// Unlike most methods here, the reply is mapped straight to ResponseDevState with fastjson
		// rather than through TextResponse.
		String json = TextRequest.getDevStateContent(237, dev_id, ids);
		LogOut.i("getDevState", "requestjson:" + json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("getDevState", ":" + back);
			return JSON.parseObject(back,
					com.Player.web.response.ResponseDevState.class);
		}
		return null;
	}

	/**
	 * 提交数据错误
	 */
	public ResponseCommon addReport(int type, String dev_id, String content) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.addReport(type, dev_id, content);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.responseWithNoData(back);
		}
		return null;
	}

	/**
	 * 获取分享列表
	 * 
	 * @param nType
	 * @param state
	 *            状态
	 */
	public ResponseGetShareDeviceList getShareDeviceList(int nType, int state) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.getShareDeviceList(nType, state);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.getShareList(back);
		}
		return null;
	}

	/**
	 * 添加分享
	 */
	public ResponseCommon addShareDevice(int nType, int type, int startTime,
			List<String> devIds, String tips, List<Integer> timeQuantum) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.addShareDevice(nType, type, startTime,
				devIds, tips, timeQuantum);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.responseWithNoData(back);
		}
		return null;
	}

	/**
	 * 重置密码
	 */
	public ResponseCommon resetPassword(String country, String phoneEmail) {
		if (!isServerConnected()) {
			LogOut.e("serverUrl", "未连接服务器");
			return null;
		}
		String json = TextRequest.resetPasswordContent(212, country,
				phoneEmail);
		LogOut.i("resetPassword", "requestjson:" + json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("resetPassword", ":" + back);
			// Parsed directly into ResponseCommon with fastjson.
			return JSON.parseObject(back, ResponseCommon.class);
		}
		return null;
	}

	/**
	 * 发送短信
	 */
	public ResponseCommon sendSMS(int sms_buz, String countyCode,
			String userName) {
		if (!isServerConnected()) {
			LogOut.e("serverUrl", "未连接服务器");
			return null;
		}
		// The custom flag from WebRequestSCS is added to each SMS request.
		String json = TextRequest.sendSMS(213, sms_buz, countyCode,
				WebRequestSCS.aCustomFlag, userName);
		LogOut.i("sendSMS", "requestjson:" + json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("sendSMS", ":" + back);
			return TextResponse.responseWithNoData(back);
		}
		return null;
	}

	/**
	 * 设置推送
	 */
	public ResponseCommon setMobilePush(int type, String dev_id,
			int interval, String pushDsn, int pushStatus, String group_id,
			String account_id, int push_removeClear) {
		if (!isServerConnected()) {
			LogOut.e("serverUrl", "未连接服务器");
			return null;
		}
		// Besides the caller's values, the fixed arguments 1, 0, false and two empty strings are
		// passed to TextRequest.setUserPush.
		String json = TextRequest.setUserPush(279, type, pushDsn, interval,
				pushStatus, group_id, dev_id, 1, 0, false, "", "", account_id,
				push_removeClear);
		LogOut.i("setMobilePush", "requestjson:" + json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("setMobilePush", ":" + back);
			return TextResponse.responseWithNoData(back);
		}
		return null;
	}

	/**
	 * 查询用户信息
	 */
	public ResponseQueryUserInfo queryUserInfo(String country, String userPass,
			int login_type, String accountType) {
		if (!isServerConnected()) {
			LogOut.e("serverUrl", "未连接服务器");
			return null;
		}
		String json = TextRequest.queryUserInfo(208, country, userPass,
				login_type, accountType);
		LogOut.i("Login", "requestjson:" + json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("Login", ":" + back);
			return TextResponse.queryUserInfo(back);
		}
		return null;
	}

	/**
	 * 用户登陆
	 */
	public ResponseLoginSCS login(String country, String userPass,
			String login_id, int login_type, String bindedArry,
			String account_id, String token_id, int pushType, String appId) {
		if (!isServerConnected()) {
			LogOut.e("serverUrl", "未连接服务器");
			return null;
		}
		String json = TextRequest.loginSCS(20202, country, userPass, login_id,
				login_type, bindedArry, account_id, token_id, pushType, appId);
		LogOut.i("Login", "bestServerUrl:" + bestServerUrl + ",requestjson:"
				+ json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("Login", ":" + back);
			return TextResponse.responseLoginSCS(back);
		}
		return null;
	}

	/**
	 * 用户注册
	 */
	public ResponseCommon regist(String sessionId, String country, int area,
			String accountName, String code, String pass, String oldPass,
			String countryCode, String areaCode,
			int msgType, int phoneType, String egPas) {
		if (!isServerConnected()) {
			LogOut.e("serverUrl", "未连接服务器");
			return null;
		}
		String json = TextRequest.registSCS(sessionId, 20201, country, area,
				accountName, code, pass, oldPass, countryCode, areaCode,
				msgType, phoneType, egPas);
		LogOut.i("regist", "requestjson:" + json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("regist", ":" + back);
			return TextResponse.responseWithNoData(back);
		}
		return null;
	}

	/**
	 * 节点列表
	 */
	public ResponseDevList nodeList(String bestServerUrl) {
		String json = TextRequest.nodeList(231, "0", 0, 0);
		LogOut.i("regist", "requestjson:" + json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("regist", ":" + back);
			// Each "{}" in the reply becomes "[]" before parsing, so "list":{} is read as
			// "list":[]; the replacement also applies to "{}" inside string values.
			return TextResponse.nodeList(231, back.replace("{}", "[]"));
		}
		return null;
	}

	/**
	 * 增加情景
	 * 
	 * @param type
	 * @param name
	 * @param znum
	 * @param list
	 */
	public ResponseCommon addSence(int type, String name, String znum,
			List<SenceRoom> list) {
		if (!isServerConnected()) {
			LogOut.e("request_error", "未连接服务器");
			return null;
		}
		String json = TextRequest.addSence(type, name, znum, list);
		LogOut.i("request_begin->", json);
		String back = httpPost(bestServerUrl, json);
		if (!TextUtils.isEmpty(back)) {
			LogOut.d("request_end->", back);
			return TextResponse.responseWithNoData(back);
		}
		return null;
	}

	/**
	 * Posts json to serverUri and returns the UTF-8 body of the reply, or null on any failure: an
	 * encryption error, a connection or I/O error, an HTTP error status that makes getInputStream
	 * throw, or a failed decryption.
	 */
	public String httpPost(String serverUri, String json) {
		String back = null;
		LogOut.i("server_request", serverUri + "->" + json);
		boolean isEncry = false;
		// With encryption on, a failure to encrypt returns null before any connection is opened.
		if (ClientCoreSCS.needEncryp) {
			try {
				// Only an "m" field written exactly as ,"m":1, is changed to 2 before encryption;
				// other spacing, or "m" as the first key, is sent unchanged.
				String encryJson = json.replace(",\"m\":1,", ",\"m\":2,");
				json = RSAUtils.NetDataEncryptWithRSA(encryJson);
				// Remembered so that the reply is decrypted only when the request was encrypted.
				isEncry = true;
				LogOut.i("server_request", "加密数据成功，发送加密数据");
			} catch (Exception e) {
				LogOut.i("server_request", "加密数据失败，取消发送");
				return null;
			}
		}
		try {
			URL url = new URL(serverUri);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			// 设置请求的方法，默认是 GET
			urlConnection.setRequestMethod("POST");
			// Fixed 20-second connect and read timeouts.
			urlConnection.setConnectTimeout(20000);
			urlConnection.setReadTimeout(20000);
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
			// 得到服务器的输出流，写数据到服务器
			PrintWriter printWriter = new PrintWriter(
					urlConnection.getOutputStream());
			printWriter.write(json);
			printWriter.flush();
			BufferedInputStream is = new BufferedInputStream(
					urlConnection.getInputStream());

			// Reads the whole body in 1 KB chunks; a reply of 2500 bytes takes three reads before
			// read returns -1.
			ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
			byte[] buff = new byte[1024]; // buff用于存放循环读取的临时数据
			int rc = 0;
			while ((rc = is.read(buff)) != -1) {
				swapStream.write(buff, 0, rc);
				swapStream.flush();
			}
			swapStream.close();
			// Bytes are decoded only after the full body is collected, so multi-byte UTF-8
			// characters split across chunks stay intact.
			back = swapStream.toString("utf-8");
			if (!isEncry) {
				LogOut.i("server_response", "未加密数据接收成功，使用未加密数据");
			}else {
				try {
					// A reply that cannot be decrypted becomes null rather than being returned
					// raw.
					back = RSAUtils.NetDataDecryptWithRSA(back);
					LogOut.i("server_response", "加密数据接收解密成功，使用加密数据");
				} catch (Exception e2) {
					LogOut.i("server_response", "加密数据接收失败，置空处理" + e2.toString());
					back = null;
				}
				
			}			
			LogOut.i("server_response", serverUri + "->" + back);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return back;
	}

}
