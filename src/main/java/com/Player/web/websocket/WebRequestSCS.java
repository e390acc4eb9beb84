/*
 * Sends account, device, alarm, room, scene and push requests to a server, either over short-lived
 * WebSocket connections or as HTTP posts through the shared PostClientSCS, and reports each
 * outcome to the caller as an Android Handler message: what is one of the status codes below, obj
 * is the parsed response or raw text. Most message-id requests take two steps. A setter-style
 * method stores its parameters in instance fields, then excute(messageId, callback) has
 * buildRequestText turn those fields into request text and handleTextResponse turn the reply into
 * a response object. The other methods run their whole HTTP exchange on a new thread, against
 * postClient, once isServerConnected has accepted a server. Static fields such as aHost,
 * ipAddress, userName, localLogin and postClient are shared by every instance, so setupHost must
 * run first, and each setter must be followed by its matching call before another setter
 * overwrites the same fields.
 */
package com.Player.web.websocket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Player.Source.LogOut;
import com.Player.web.request.P2pConnectInfo;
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
import com.Player.web.response.ResponseResetPwd;
import com.Player.web.response.scs.ResponseLoginSCS;
import com.Player.web.response.scs.ResponseServerSCS;
import com.alibaba.fastjson.JSONException;
import com.tool.websocket.WebSocket;
import com.tool.websocket.WebSocketConnection;
import com.tool.websocket.WebSocketConnectionHandler;
import com.tool.websocket.WebSocketException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 网络请求
 */
public class WebRequestSCS {
	/** 服务器响应正常 */
	public static final int SERVER_RESPONSE_SUCCEED = 200;
	/**
	 * Sent as msg.what with the server record's scs_ip string as obj when
	 * ClientCoreSCS.isLoginHandlerBackServer is set. registeredUser, sendSMS and
	 * loginServerAtUserId post it before their main result, so one call can deliver two messages
	 * to the same handler.
	 */
	public static final int AUTH_SERVER_RESPONSE_SUCCEED = 201;
	/** 服务器地址为空 */
	public static final int SERVER_IS_NULL = -100;
	/** 服务器地址连接不上 */
	public static final int SERVER_CONNECT_FAILED = -101;
	/** 用户umid无效 */
	public static final int UMID_INVALID = -104;
	/** 用户未登录 */
	public static final int USER_NO_LOGIN = -102;
	/** 设备列表缓存路径为空 */
	public static final int LOCAL_DEV_CACHE_PATH_NULL = -102;
	/** 数据解析异常 */
	public static final int PARSE_DATA_FAILED = -103;

	/** 获取服务器列表 */
	public static final int CLIENT_MESSAGE_GET_SERVER_LIST = 101;
	/** 登出 */
	public static final int CLIENT_MESSAGE_LOGOUT = 203;
	/** 客户端信息修改密码 */
	public static final int CLIENT_MESSAGE_MODIFY_PAWSSWORD = 210;
	/** 重置用户密码 */
	public static final int CLIENT_MESSAGE_RESET_PAWSSWORD = 20203;
	/** 获取设备列表 */
	public static final int CLIENT_MESSAGE_GET_DEV_LIST = 231;
	/** 添加设备 */
	public static final int CLIENT_MESSAGE_ADD_DEV = 232;
	/** 删除设备 */
	public static final int CLIENT_MESSAGE_DELETE_DEV = 233;
	/** 修改设备 */
	public static final int CLIENT_MESSAGE_MODIFY_DEV = 234;
	/** 查询设备状态 */
	public static final int CLIENT_MESSAGE_QUERY_DEV_STATE = 235;
	/** 查询设备状态 */
	public static final int CLIENT_MESSAGE_QUERY_DEV_STATE1 = 237;
	/** 修改设备数量 */
	public static final int CLIENT_MESSAGE_MODIFY_DEV_NUM = 238;
	/** 查询分享设备 */
	public static final int CLIENT_MESSAGE_GET_SHARE = 239;
	/** 添加分享设备 */
	public static final int CLIENT_MESSAGE_ADD_SHARE = 240;
	/** 获取场景列表 */
	public static final int CLIENT_MESSAGE_GET_SENCE_LIST = 241;
	/** 添加场景 */
	public static final int CLIENT_MESSAGE_ADD_SENCE = 242;
	/** 删除场景 */
	public static final int CLIENT_MESSAGE_DELETE_SENCE = 243;
	/** 编辑场景 */
	public static final int CLIENT_MESSAGE_EDIT_SENCE = 244;
	/** 获取房间列表 */
	public static final int CLIENT_MESSAGE_GET_ROOM_LIST = 245;
	/** 添加房间 */
	public static final int CLIENT_MESSAGE_ADD_ROOM = 246;
	/** 删除房间 */
	public static final int CLIENT_MESSAGE_DELETE_ROOM = 247;
	/** 编辑房间 */
	public static final int CLIENT_MESSAGE_EDIT_ROOM = 248;
	/** 客户端信息查询 */
	public static final int CLIENT_MESSAGE_QUERY_USER_INFO = 208;
	/** 查询告警 */
	public static final int CLIENT_MESSAGE_QUERY_ALARM_LIST = 261;
	/** 删除告警 */
	public static final int CLIENT_MESSAGE_DELETE_ALARM_LIST = 262;
	/** 查询告警设置 */
	public static final int CLIENT_MESSAGE_QUERY_ALARM_SETTINGS = 271;
	/** 告警设置 */
	public static final int CLIENT_MESSAGE_ALARM_SETTINGS = 272;
	/** 客户端信息设置 */
	public static final int ClIENT_MESSAGE_SET_USER_INFO = 209;
	/** 查询用户权限 */
	public static final int CLIENT_MESSAGE_QUERY_USER_RIGHT = 206;
	/** 短信验证 */
	public static final int CLIENT_MESSAGE_SEND_SMS = 213;
	/** 重置密码验证 */
	public static final int CLIENT_MESSAGE_RESET_PAWSSWORD1 = 212;
	/** 客户端注册 */
	public static final int CLIENT_MESSAGE_REGIST = 20201;
	/** 获取SCS服务器 */
	public static final int CLIENT_MESSAGE_GET_SERVER = 20101;
	/** 登录 */
	public static final int CLIENT_MESSAGE_LOGIN = 20202;
	/** 上传图片 */
	public static final int CLIENT_MESSAGE_UPLOAD_IMG = 303;
	/** 上报服务 */
	public static final int CLIENT_MESSAGE_ADD_REPORT = 302;
	/** 最后版本信息 */
	public static final int CLIENT_MESSAGE_LAST_VERSON = 304;
	/** 查询banner */
	public static final int CLIENT_MESSAGE_QUERY_BANNER = 312;
	/** html5界面内容获取 */
	public static final int CLIENT_MESSAGE_GET_HTML_MSG = 3008;
	/** 获取云存储信息 */
	public static final int CLIENT_MESSAGE_GET_CLOUD_STORAGE = 280;
	/** 客户端推送设置 */
	public static final int CLIENT_MESSAGE_PUSH_SETTINGS = 279;
	/** 查询资讯信息 */
	public static final int CLIENT_MESSAGE_QUERY_INFOMATION = 401;
	/** 宝宝信息管理 */
	public static final int CLIENT_MESSAGE_QUERY_BABY_INFO = 402;
	/** 菜谱管理 */
	public static final int CLIENT_MESSAGE_QUERY_COOKBOOK = 403;
	/** 课程管理 */
	public static final int CLIENT_MESSAGE_QUERY_COURSES = 404;
	/** 获取设备支付信息 */
	public static final int CLIENT_MESSAGE_GET_PAY_MSG = 3014;
	// ********************************服务器固定地址******************************
	public static String HTTP = "http://";
	public static String HTTPS = "https://";
	public static int PORT = 28475;
	public static int appointUstPort = 8300;
	/**
	 * Paired with aHost instead of a looked-up server whenever ClientCoreSCS.isAppointServer is
	 * set, in registeredUser, sendSMS and loginServerAtUserId.
	 */
	public static int specifiedServerPort = 8888;
	/**
	 * Full WebSocket endpoint URL, or empty when none is known yet. setFastAddress, the GET_SERVER
	 * reply and a successful login each set it. Every WebSocket path probes aHost first while it
	 * is empty, and later requests reuse it.
	 */
	public static String ipAddress = "";

	/**
	 * Static and overwritten by several setters and by login. It is sent in alarm, modify-password
	 * and server-lookup requests, and excute's HTTP path passes it as the user key to
	 * isServerConnected.
	 */
	public static String userName = "";
	
	/**
	 * Set only by loginServerAtUserId. It selects flag 1 instead of 0 in isServerConnected calls
	 * and is passed into the alarm request builders.
	 */
	static boolean localLogin;// true:本地登录/false:正常登录
	
	/**
	 * Set through setPushToken. It goes into logout and push-settings requests, and it fills an
	 * empty alarmValue when alarm settings are built.
	 */
	public static String client_token = "";
	public static String appKey = "";
	/** 服务器地址 */
	public static String aHost;
	/** 服务器端口号 */
	public static int aPort;// 端口号
	
	/** 服务器备用域名ip */
	public static String sBackDoMainIp = "";
	/** 客户端唯一标志 */
	public static String aClientId = "";
	/** 客户端标志 */
	public int aClientType = 3;
	/** 语言id */
	public static int aLangId;
	/** 定制标识 */
	public static String aCustomFlag = "";
	/** 客户端版本信息 */
	public static String aClientVer = "";
	/** 客户端系统时间 */
	public static String aClientTime = "";
	public static String appId = ""; // 应用ID
	// **********************************网络接口基本数据***************************
	public static PostClientSCS postClient;// 网络请求
	/**
	 * Filled only by the static alarmSettings(P2pConnectInfo[]) and passed into every
	 * alarm-settings request that buildRequestText builds.
	 */
	private static P2pConnectInfo[] p2pServerInfos;
	/** 域名是否加密 */
	public static boolean USER_HTTPS = true;
	/** node子目录 */
	private String nodeRoot;
	/**
	 * The node fields are written by addNodeInfo, modifyNodeInfo, modifyDevNum and the delete
	 * setters, and buildRequestText reads them. Several of them are shared between those setters
	 * with different meanings, so each setter must be followed by its own excute call before
	 * another one runs.
	 */
	private int nodeIndex;
	private String nodePid;
	private int nodeTypeCode;
	private int nodeStatus;
	private String nodeExtraS;
	private String nodeExtraT;
	private int nodeExtraV;
	private String nodeExtraU;
	private String nodeExtraW;
	private int nodeCount;
	private int nodeFlagY;
	private int nodeFlagZ;
	private int nodeType;
	private List<String> nodeIds;
	private int nodeFlag1;
	private int nodeFlag2;
	private String nodeDesc;
	private int nodeDescFlag;
	/** 删除标识 */
	private int deleteFlag;
	/** 删除数据节点 */
	private String nodeKey;
	/** 删除数据节点 */
	private String[] nodeKeys;
	/**
	 * The plain delete setters reset these to empty strings and the Ex forms fill them. Both
	 * delete request builders receive them.
	 */
	private String deleteExtra1;
	private String deleteExtra2;
	/** 设备状态查询 */
	private int devStateFlag;
	/**
	 * Read for CLIENT_MESSAGE_QUERY_DEV_STATE (235), while devStateIdsAlt below is read for
	 * CLIENT_MESSAGE_QUERY_DEV_STATE1 (237). Both share devStateFlag.
	 */
	private List<String> devStateIds;
	private List<String> devStateIdsAlt;
	// ********************************下面几个用户信息和登录接口需要用*********************/
	/** 旧密码 */
	private String oldPassword = "";
	/** 新密码 */
	private String newPassword = "";
	/**
	 * Only the four-argument modifyUserPassword sets this. It is sent as the middle password in
	 * the modify-password request, and the other overloads leave it as it was.
	 */
	private String password3 = "";
	private String password4 = "";
	private String password5 = "";
	private String password6 = "";
	private String password7 = "";
	/** 用户密码 */
	private String loginPassword = "";
	/**
	 * Supplies P2P client start and stop, P2P state queries, best-server storage and the
	 * device-list cache. It is dereferenced without a null check during login, server lookup and
	 * device-list replies.
	 */
	ClientCoreSCS coreClient;
	public static int email_active;
	
	/** 注册接口所需参数 */
	private String registerUserAccount;
	private int registerAccountType;
	private String registerCode;
	private int registerLevel;
	private int registerGender;
	private String registerRemark;
	/** 告警信息 */
	private int alarmType;
	private String alarmValue;
	private int alarmSwitch;
	private int[] alarmArray;
	private String[] alarmNames;
	private String alarmKey;
	private String alarmTarget;
	private int[] alarmIds;
	private String alarmParam2;
	private String alarmParam3;
	/** 查询告警设置的字段 */
	private Object alarmSettingsList;
	/** 设备列表分页 */
	private int nodeListPage;
	private int nodeListSize;
	/** 删除告警 */
	private String alarmDeleteKey;
	private String[] alarmDeleteNames;
	/** 推送设置 */
	private int pushType;
	private int pushFlag;
	private int pushFlag2;
	private int userPushFlag;
	private String pushToken;
	private String pushExtra;
	private String pushMessage;
	/**
	 * Read only when buildRequestText builds the logout request.
	 */
	private int logoutCode;
	/** 域名解析出的服务器IP地址 */
	InetAddress[] resolvedAddresses = null;
	/** 设备列表返回信息 */
	private ResponseDevList devListResponse;

	/**
	 * The core client given here is used for everything P2P- and cache-related below, so it must
	 * be non-null before login or a device-list request.
	 */
	public WebRequestSCS(ClientCoreSCS clientCoreSCS) {
		this.coreClient = clientCoreSCS;
	}

	public ClientCoreSCS getClientCoreSCS() {
		return coreClient;
	}

	public void setClientCoreSCS(ClientCoreSCS clientCoreSCS) {
		this.coreClient = clientCoreSCS;
	}

	/**
	 * 推送信息设置
	 */
	public void setUserPush(int pushType, int aLangId, String client_token, int pushFlag, int userPushFlag, String appToken, String appExtra,
	                        String pushMessage, int pushFlag2
	) {
		// Only stores values for CLIENT_MESSAGE_PUSH_SETTINGS. aLangId and client_token are
		// static, so this call also changes the language and token that every later request sends.
		this.pushType = pushType;
		this.pushMessage = pushMessage;
		this.aLangId = aLangId;
		// client_token receives the token passed as client_token, while pushToken receives
		// appToken. The push request carries both.
		setPushToken(client_token);
		this.pushFlag = pushFlag;
		this.userPushFlag = userPushFlag;
		this.pushToken = appToken;
		this.pushExtra = appExtra;
		this.pushFlag2 = pushFlag2;
	}

	/**
	 * 手机推送设置
	 */
	public void setMobilePush(Context activity, String userName, String token, int pushType, String extra, int flag,
	                          Handler handler) {
		// An empty or null aHost means setupHost has not supplied a host. The caller gets
		// SERVER_IS_NULL at once and no thread is started.
		if (TextUtils.isEmpty(aHost)) {
			LogOut.e("setMobilePush", "服务器地址为空");
			handler.sendEmptyMessage(SERVER_IS_NULL);
			return;
		}
		this.pushType = pushType;
		// Either rebuilds postClient or empties its cached best HTTP and WebSocket addresses, so
		// the server for this call comes from loadLoginInfo's same-day cache or from a fresh
		// isServerConnected check.
		resetPostClient();
		new Thread() {
			@Override
			public void run() {
				// Only the side effects matter here: possibly preselecting the cached server, or
				// clearing a stale cache. The ResponseServerSCS passed in is thrown away.
				loadLoginInfo(activity, userName, new ResponseServerSCS());
				if (postClient.isServerConnected(userName, aCustomFlag, aClientId, aClientType, 0)) {
					// Whatever the header code, the reply is posted as SERVER_RESPONSE_SUCCEED, so
					// the handler must still read common.h.e to see whether the server accepted
					// it.
					ResponseCommon common = postClient.setMobilePush(pushType, aCustomFlag, 3, aClientId, 0, token, extra, flag);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, common));
				} else {
					// The response object exists only to carry postClient.returnState in its
					// header error code, sent with SERVER_CONNECT_FAILED.
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				// Thread.run does nothing when no Runnable was given, so this call has no effect.
				super.run();
			}
		}.start();
	}

	/**
	 * 重置用户密码
	 */
	public void resetUserPassword(String userName, int aLangId) {
		// Stores the account and language for CLIENT_MESSAGE_RESET_PAWSSWORD, which
		// buildRequestText builds. Both fields are static, so this also changes the user name that
		// other requests send.
		this.userName = userName;
		this.aLangId = aLangId;
	}

	/**
	 * 重置用户密码
	 */
	public void resetUserPassword(int accountType, String account, String verifyCode, String password, int langId,
	                              String areaCode, String extra, Handler handler) {
		if (TextUtils.isEmpty(aHost)) {
			LogOut.e("ClientCore_error", "服务器地址为空");
			handler.sendEmptyMessage(SERVER_IS_NULL);
			return;
		}
		// In WebSocket mode the request text is built once here and sent unchanged. rawResponse
		// false routes the reply through handleTextResponse's reset-password case, which parses it
		// with responseWithNoData.
		if (ClientCoreSCS.isWebSocket) {
			final WebSocket socket = new WebSocketConnection();
			if (TextUtils.isEmpty(ipAddress)) {
				// With no endpoint known, aHost is resolved and probed, the server record is
				// fetched with CLIENT_MESSAGE_GET_SERVER, and only then does addressReadyHandler
				// open a second socket that sends this request.
				probeServerAddress(aHost, new GetAddressHandler(CLIENT_MESSAGE_GET_SERVER, socket, addressReadyHandler(CLIENT_MESSAGE_RESET_PAWSSWORD,
						TextRequest.resetPwdSCS(accountType, account, verifyCode, password, langId, areaCode, extra), false, handler)));
			} else {
				LogOut.d("excuteHost", "" + ipAddress);
				try {
					// The endpoint is already known from an earlier lookup or login, so the socket
					// connects directly.
					socket.connect(ipAddress, requestHandler(CLIENT_MESSAGE_RESET_PAWSSWORD, socket,
							TextRequest.resetPwdSCS(accountType, account, verifyCode, password, langId, areaCode, extra), false, handler));
				} catch (WebSocketException e) {
					LogOut.e("ClientCore_error", "WebSocket连接异常");
					handler.sendEmptyMessage(SERVER_CONNECT_FAILED);
					e.printStackTrace();
				}
			}
		} else {
			// HTTP mode reuses the shared postClient unless it is null or has no serverUrl.
			ensurePostClient(false);
			new Thread() {
				@Override
				public void run() {
					if (postClient.isServerConnected(userName, aCustomFlag, aClientId, aClientType, localLogin ? 1 : 0)) {
						String request = TextRequest.resetPwdSCS(accountType, account, verifyCode, password, langId, areaCode, extra);
						// An empty reply from httpPost is treated as a failed connection. A reply
						// that fastjson cannot parse becomes PARSE_DATA_FAILED with a null obj.
						String _request = postClient.httpPost(postClient.bestServerUrl, request);
						try {
							if (TextUtils.isEmpty(_request)) {
								handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, null));
							} else {
								ResponseCommon common = TextResponse.responseWithNoData(_request);
								handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, common));
							}
						} catch (JSONException e) {
							handler.sendMessage(Message.obtain(handler, PARSE_DATA_FAILED, null));
						}
					} else {
						ResponseCommon common = new ResponseResetPwd();
						common.h = new Header();
						common.h.e = postClient.returnState;
						handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
					}
				}
			}.start();
		}
	}

	/**
	 * 注册验证
	 */
	public void verifyRegist(String userName) {
		// Only sets the static userName. No request is sent.
		this.userName = userName;
	}

	/**
	 * 登出
	 */
	public void logoutServer(int logoutCode) {
		this.logoutCode = logoutCode;
	}

	/**
	 * 获取设备列表
	 */
	public void getNodeList(String nodeRoot, int nodeListPage, int nodeListSize) {
		// An empty nodeRoot or "0" marks the reply as the root directory. A page size of 0 is also
		// the condition under which handleTextResponse writes the node list to the local cache
		// file.
		this.nodeRoot = nodeRoot;
		this.nodeListPage = nodeListPage;
		this.nodeListSize = nodeListSize;
	}

	/**
	 * 查询告警
	 */
	public void queryAlarm(int nodeListPage, int nodeListSize, String alarmKey, String userName, String alarmTarget, int[] alarmIds,
	                       String alarmParam2, String alarmParam3) {
		/* 设备列表分页 */
		this.nodeListPage = nodeListPage;
		// Shares nodeListPage and nodeListSize with getNodeList, so a device-list request sent
		// after this uses the alarm paging unless getNodeList runs again. userName is static and
		// also changes for other requests.
		this.nodeListSize = nodeListSize;
		this.alarmKey = alarmKey;
		this.userName = userName;
		this.alarmTarget = alarmTarget;
		this.alarmIds = alarmIds;
		this.alarmParam2 = alarmParam2;
		this.alarmParam3 = alarmParam3;
	}

	/**
	 * 删除告警
	 */
	public void deleteAlarm(String alarmDeleteKey, String[] alarmDeleteNames, String userName, String alarmTarget, int[] alarmIds,
	                        String alarmParam2, String alarmParam3) {
		// alarmTarget, alarmIds and the two extra parameters are the same fields queryAlarm fills,
		// so whichever setter ran last decides what both requests send.
		this.alarmDeleteKey = alarmDeleteKey;
		this.alarmDeleteNames = alarmDeleteNames;
		this.userName = userName;
		this.alarmTarget = alarmTarget;
		this.alarmIds = alarmIds;
		this.alarmParam2 = alarmParam2;
		this.alarmParam3 = alarmParam3;
	}

	/**
	 * 查询告警设置
	 * 
	 * @param alarmSettingsList 查询告警的字段
	 */
	public void queryAlarmSettings(String[] alarmSettingsList) {
		// Kept as an Object and passed as is into the alarm-settings query built by
		// buildRequestText.
		this.alarmSettingsList = alarmSettingsList;
	}

	/**
	 * 查询告警设置
	 */
	public void queryAlarmSettings(String alarmTarget) {
		this.alarmTarget = alarmTarget;
	}

	/**
	 * 告警设置
	 */
	public void alarmSettings(int alarmSwitchValue, String alarmValue, int[] alarmArray, String... alarmNames) {
		// The raw switch value also becomes alarmType, so this form always sends type and value
		// together.
		this.alarmType = alarmSwitchValue;
		this.alarmValue = alarmValue;
		this.alarmArray = alarmArray;
		this.alarmNames = alarmNames;
		// The switch is inverted: 1 gives alarmSwitch 0, while 0, 2 or any other value gives 1.
		if (alarmSwitchValue == 1) {
			alarmSwitch = 0;
		} else {
			alarmSwitch = 1;
		}
	}

	/**
	 * 告警设置
	 */
	public void alarmSettingsEx(int alarmType, String alarmValue, int[] alarmArray, int alarmSwitch, String... alarmNames) {
		// Unlike alarmSettings, type and switch are set independently and the switch is stored
		// without inversion.
		this.alarmType = alarmType;
		this.alarmValue = alarmValue;
		this.alarmArray = alarmArray;
		this.alarmNames = alarmNames;
		this.alarmSwitch = alarmSwitch;
	}

	/**
	 * 获取设备html5信息
	 */
	public void getDeviceHtml5Msg(Handler handler, String key, String extra1, String extra2,
	                              String url, int Type, int businessType, int osType
	) {
		// Pattern shared by the direct HTTP methods below. Reuse or create postClient; on a new
		// thread, check the server with an empty user key and flag 0; then post the typed result
		// as SERVER_RESPONSE_SUCCEED, or a failure carrier holding returnState as
		// SERVER_CONNECT_FAILED.
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseDeviceHtmlMsg message = postClient.getDeviceHtmlMessage(CLIENT_MESSAGE_GET_HTML_MSG, key, extra1, extra2, url, Type,
							businessType, osType
					);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, message));
				} else {
					// The failure carrier has the same type as the success result, so a handler
					// that casts obj to ResponseDeviceHtmlMsg works for both what values.
					ResponseCommon common = new ResponseDeviceHtmlMsg();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * Same flow as getDeviceHtml5Msg with CLIENT_MESSAGE_LAST_VERSON. Both success and failure
	 * carry a ResponseDeviceLastVersion.
	 */
	public void getDeviceLastVersion(Handler handler, String key, String extra1, int osType) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseDeviceLastVersion object = postClient.getDeviceLastVersion(CLIENT_MESSAGE_LAST_VERSON, key, extra1, osType);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, object));
				} else {
					ResponseCommon common = new ResponseDeviceLastVersion();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 获取云存储信息
	 */
	public void getDeviceCloudStorage(Handler handler, List<RequestGetDeviceCloudStorageBody.camera> datas, int key, int page,
	                                  int size, int flag, String startTime, String endTime
	) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					// Camera list, paging values and time range are passed through unchanged. No
					// parameter is checked here.
					ResponseGetDeviceCloudStorageMsg message = postClient.getDeviceCloudStorageMessage(CLIENT_MESSAGE_GET_CLOUD_STORAGE, datas,
							key, page, size, flag,
							startTime, endTime
					);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, message));
				} else {
					// Both outcomes carry a ResponseGetDeviceCloudStorageMsg.
					ResponseCommon common = new ResponseGetDeviceCloudStorageMsg();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 获取设备支付信息
	 */
	public void getDevicePayMessage(Handler handler, List<String> ids) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseGetDevicePayMsg message = postClient.getDevicePayMessage(CLIENT_MESSAGE_GET_PAY_MSG, ids);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, message));
				} else {
					// Both outcomes carry a ResponseGetDevicePayMsg.
					ResponseCommon common = new ResponseGetDevicePayMsg();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 查询设备状态
	 */
	public void getDevState(List<String> devStateIds) {
		// Always resets devStateFlag to 0 and fills devStateIds, the list read for
		// CLIENT_MESSAGE_QUERY_DEV_STATE. Use this overload with message id 235.
		devStateFlag = 0;
		this.devStateIds = devStateIds;
	}

	/**
	 * 查询设备状态
	 */
	public void getDevState(int devStateFlag, List<String> devStateIds) {
		// Fills devStateIdsAlt, which is read only for CLIENT_MESSAGE_QUERY_DEV_STATE1, so use
		// this overload with message id 237.
		this.devStateFlag = devStateFlag;
		this.devStateIdsAlt = devStateIds;
	}

	/**
	 * 获取分享设备列表
	 */
	public void getShareDeviceList(Handler handler, int cid) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseGetShareDeviceList shareDeviceList = postClient.getShareDeviceList(CLIENT_MESSAGE_GET_SHARE, cid);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, shareDeviceList));
				} else {
					// The failure carrier here is a plain ResponseCommon, not a
					// ResponseGetShareDeviceList, so a handler must branch on what before casting
					// obj.
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 添加分享设备
	 */
	public void addShareDevice(Handler handler, int type, int key, List<String> nodes,
	                           String target, List<Integer> status
	) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseCommon shareDevice = postClient.addShareDevice(CLIENT_MESSAGE_ADD_SHARE, type, key, nodes, target, status);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, shareDevice));
				} else {
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 上报
	 */
	public void addReport(Handler handler, String reportKey, String reportContent) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseCommon common = postClient.addReport(CLIENT_MESSAGE_ADD_REPORT, reportKey, reportContent);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 客户端信息设置
	 */
	public void editUserInfo(Handler handler, String userId, String nickName, String sex, String birthday, String phone,
	                         String email, String address, String headImage, String extra) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					// aClientId, aClientType and aCustomFlag from setupHost are sent along with
					// the given fields. The server check uses an empty user key, not userId.
					ResponseCommon common = postClient.editUserInfo(ClIENT_MESSAGE_SET_USER_INFO, aClientId, aClientType, aCustomFlag,
							userId, nickName, sex, birthday, phone, email, address, headImage, extra);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 获取场景列表
	 */
	public void getSenceList(Handler handler) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseGetSences sences = postClient.getSences(CLIENT_MESSAGE_GET_SENCE_LIST);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, sences));
				} else {
					// As with the share list, failure carries a plain ResponseCommon while success
					// carries a ResponseGetSences.
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 添加场景
	 */
	public void addSence(Handler handler, String name, String extra, List<SenceRoom> data) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseCommon rooms = postClient.addSence(CLIENT_MESSAGE_ADD_SENCE, name, extra, data);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, rooms));
				} else {
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 删除场景
	 */
	public void deleteSenceList(Handler handler, List<String> id) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseCommon responseCommon = postClient.deleteSences(CLIENT_MESSAGE_DELETE_SENCE, id);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, responseCommon));
				} else {
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 编辑场景
	 */
	public void editSence(Handler handler, String id, String name, String extra, List<SenceRoom> roomlist
	) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseCommon rooms = postClient.editSence(CLIENT_MESSAGE_EDIT_SENCE, id, name, extra, roomlist);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, rooms));
				} else {
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 获取房间列表
	 */
	public void getRoomList(Handler handler) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseGetRooms rooms = postClient.getRooms(CLIENT_MESSAGE_GET_ROOM_LIST);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, rooms));
				} else {
					// Failure carries a plain ResponseCommon while success carries a
					// ResponseGetRooms, so check what before casting.
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 添加房间
	 */
	public void addRoom(Handler handler, String name, String extra, List<String> cids) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseCommon rooms = postClient.addRoom(CLIENT_MESSAGE_ADD_ROOM, name, extra, cids);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, rooms));
				} else {
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 删除房间
	 */
	public void deleteRoomList(Handler handler, List<String> id) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseCommon rooms = postClient.deleteRooms(CLIENT_MESSAGE_DELETE_ROOM, id);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, rooms));
				} else {
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 编辑房间
	 */
	public void editRoom(Handler handler, String id, String name, String extra, List<String> cids) {
		ensurePostClient(false);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					ResponseCommon rooms = postClient.editRoom(CLIENT_MESSAGE_EDIT_ROOM, id, name, extra, cids);
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, rooms));
				} else {
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 客户端修改密码
	 */
	public void modifyUserPassword(String lastPwd, String newPwd) {
		// Keeps the current static userName and whatever password3 holds from an earlier call.
		// buildRequestText sends userName, oldPassword, password3 and newPassword with a trailing
		// 0.
		oldPassword = lastPwd;
		newPassword = newPwd;
	}

	/**
	 * 客户端修改密码
	 */
	public void modifyUserPassword(String userName, String lastPwd, String newPwd) {
		this.userName = userName;
		oldPassword = lastPwd;
		newPassword = newPwd;
	}

	/**
	 * 客户端修改密码
	 */
	public void modifyUserPassword(String userName, String lastPwd, String extraPwd, String newPwd) {
		// Only this overload sets password3, the middle password in the modify request.
		this.userName = userName;
		oldPassword = lastPwd;
		password3 = extraPwd;
		newPassword = newPwd;
	}

	/**
	 * 设备添加
	 */
	public void addNodeInfo(String encodeKey, String key, int cpuId, int mode, int type, String cpuIp, String cpuPort,
	                        int deviceType, String deviceId, String deviceName, int haveChild, int nVideoCount, int nAudioCount,
	                        int joinType1, List<String> joinids, int deviceModel, int nVideoMaxCount, String belongKey
	) {
		// Argument names do not match field names: key goes to nodeRoot, encodeKey to nodePid,
		// cpuId to nodeIndex, haveChild to nodeCount. buildRequestText hands these to
		// TextRequest.addNodeInfo in the order nodeRoot, nodeIndex, nodePid, and so on.
		this.nodeRoot = key;
		this.nodeIndex = cpuId;
		this.nodePid = encodeKey;
		this.nodeTypeCode = mode;
		this.nodeStatus = type;
		this.nodeExtraS = cpuIp;
		this.nodeExtraT = cpuPort;
		this.nodeExtraV = deviceType;
		this.nodeExtraU = deviceId;
		this.nodeExtraW = deviceName;
		this.nodeCount = haveChild;
		this.nodeFlagY = nVideoCount;
		this.nodeFlagZ = nAudioCount;
		this.nodeType = joinType1;
		this.nodeIds = joinids;
		this.nodeFlag1 = deviceModel;
		this.nodeFlag2 = nVideoMaxCount;
		this.nodeDesc = belongKey;
	}

	/**
	 * 设备添加
	 */
	public void addNodeInfo(String encodeKey, String key, int cpuId, int mode, int type, String cpuIp, String cpuPort,
	                        int deviceType, String deviceId, String deviceName, int haveChild, int nVideoCount, int nAudioCount,
	                        int joinType1, List<String> joinids, int deviceModel, int nVideoMaxCount
	) {
		// This overload does not assign nodeDesc, so the add request carries whatever an earlier
		// call stored there, or null on a fresh instance.
		this.nodeRoot = key;
		this.nodeIndex = cpuId;
		this.nodePid = encodeKey;
		this.nodeTypeCode = mode;
		this.nodeStatus = type;
		this.nodeExtraS = cpuIp;
		this.nodeExtraT = cpuPort;
		this.nodeExtraV = deviceType;
		this.nodeExtraU = deviceId;
		this.nodeExtraW = deviceName;
		this.nodeCount = haveChild;
		this.nodeFlagY = nVideoCount;
		this.nodeFlagZ = nAudioCount;
		this.nodeType = joinType1;
		this.nodeIds = joinids;
		this.nodeFlag1 = deviceModel;
		this.nodeFlag2 = nVideoMaxCount;
	}

	/**
	 * 修改设备数量
	 */
	public void modifyDevNum(String key, String type, int num) {
		// type is stored in alarmTarget and num in nodeCount, fields that queryAlarm, deleteAlarm
		// and addNodeInfo also write. The count request must be sent before any of them runs
		// again.
		this.nodeKey = key;
		this.alarmTarget = type;
		this.nodeCount = num;
	}

	/**
	 * 设备删除
	 */
	public void deleteNodeInfo(String key, int cpuId, int mode, int type) {
		// mode becomes deleteFlag and the extras are cleared. nodeKeys is not touched, and
		// buildRequestText picks the batch delete form whenever nodeKeys holds at least one key.
		this.nodeKey = key;
		this.nodeIndex = cpuId;
		/* 删除标识 */
		this.deleteFlag = mode;
		this.nodeType = type;
		deleteExtra1 = "";
		deleteExtra2 = "";
	}

	/**
	 * 设备删除
	 */
	public void deleteNodeInfoEx(String key, int cpuId, int mode, int type, String devId, String devCaiji) {
		// Same as deleteNodeInfo but fills deleteExtra1 and deleteExtra2 with devId and devCaiji.
		this.nodeKey = key;
		this.nodeIndex = cpuId;
		/* 删除标识 */
		this.deleteFlag = mode;
		this.nodeType = type;
		this.deleteExtra1 = devId;
		this.deleteExtra2 = devCaiji;
	}

	/**
	 * 设备删除
	 */
	public void deleteNodeInfos(String[] key, int cpuId, int mode, int type) {
		// An empty array makes buildRequestText fall back to the single-key form, which reads
		// nodeKey.
		this.nodeKeys = key;
		this.nodeIndex = cpuId;
		/* 删除标识 */
		this.deleteFlag = mode;
		this.nodeType = type;
		deleteExtra1 = "";
		deleteExtra2 = "";
	}

	/**
	 * 设备删除
	 */
	public void deleteNodeInfoExs(String[] key, int cpuId, int mode, int type, String devId, String devCaiji) {
		// Batch form with the two extra values filled instead of cleared.
		this.nodeKeys = key;
		this.nodeIndex = cpuId;
		/* 删除标识 */
		this.deleteFlag = mode;
		this.nodeType = type;
		this.deleteExtra1 = devId;
		this.deleteExtra2 = devCaiji;
	}

	/**
	 * 设备修改（和添加要对应）
	 */
	public void modifyNodeInfo(String key, String encodeKey, int cpuId, int mode, int type, String cpuIp, String cpuPort, int deviceType,
	                           String deviceId, String deviceName, int haveChild, int nVideoCount, String belongKey,
	                           int nVideoMaxCount
	) {
		// The add fields are reused with a different mapping: mode goes to deleteFlag, haveChild
		// to nodeFlagY, nVideoCount to nodeFlagZ, and nVideoMaxCount to nodeDescFlag.
		// buildRequestText's modify case reads exactly these fields.
		this.nodeKey = key;
		this.nodePid = encodeKey;
		this.nodeIndex = cpuId;
		this.deleteFlag = mode;
		this.nodeStatus = type;
		this.nodeExtraS = cpuIp;
		this.nodeExtraT = cpuPort;
		this.nodeExtraV = deviceType;
		this.nodeExtraU = deviceId;
		this.nodeExtraW = deviceName;
		this.nodeFlagY = haveChild;
		this.nodeFlagZ = nVideoCount;
		this.nodeDescFlag = nVideoMaxCount;
		this.nodeDesc = belongKey;
	}

	/**
	 * 注册用户
	 */
	public void registeredUser(String userAccount, int userAccountType, String userId, String password, String extraInfo,
	                           String code, String phone, int level, int gender, String remark, Handler handler
	) {

		// Stores the registration values on this instance and in the static userName. The request
		// itself goes out below through postClient.regist, not through buildRequestText.
		WebRequestSCS.userName = userId;
		registerUserAccount = userAccount;
		registerAccountType = userAccountType;
		registerCode = code;
		loginPassword = password;
		password4 = extraInfo;
		registerLevel = level;
		registerGender = gender;
		password6 = phone;
		registerRemark = remark;
		// A fresh postClient is built for every registration, replacing the shared one for all
		// instances.
		postClient = new PostClientSCS(aHost, sBackDoMainIp);
		// With isAppointServer, the fixed aHost:specifiedServerPort is set before the thread
		// starts, in place of any looked-up server.
		if (ClientCoreSCS.isAppointServer) {
			LogOut.d("isAppointServer", "指定认证服务器连接：" + aHost + ":" + specifiedServerPort);
			postClient.setBestServerUrl(aHost, specifiedServerPort);
		}
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected("", aCustomFlag, aClientId, aClientType, 0)) {
					// The scs_ip notice is posted only when the server record and its body are
					// present, and always before the registration result.
					if (ClientCoreSCS.isLoginHandlerBackServer) {
						if (postClient.responseServer != null) {
							if (postClient.responseServer.b != null) {
								String intranet = postClient.responseServer.b.scs_ip;
								LogOut.d("isLoginHandlerBackServer", userName + "所在认证服务器连接：" + intranet);
								handler.sendMessage(Message.obtain(handler, AUTH_SERVER_RESPONSE_SUCCEED, intranet));
							}
						}
					}

					ResponseCommon common = postClient.regist(aCustomFlag, userAccount, userAccountType, appId, userId,
							password, extraInfo, code, phone, level,
							gender,
							remark
					);
					// The session id is kept only for a 200 header with a non-empty s. Any other
					// reply sets it to null, so a failed registration also drops an earlier
					// session.
					if (common != null && common.h != null && common.h.e == SERVER_RESPONSE_SUCCEED
							&& !TextUtils.isEmpty(common.h.s)) {
						ClientCoreSCS.SESSION_ID = common.h.s;
					} else {
						ClientCoreSCS.SESSION_ID = null;
					}
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, common));

				} else {
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 客户端信息查询：用户账号
	 */
	public void queryUserInfo(Context activity, String userName, Handler handler) {
		if (TextUtils.isEmpty(aHost)) {
			LogOut.e("queryUserInfo", "服务器地址为空");
			handler.sendEmptyMessage(SERVER_IS_NULL);
			return;
		}
		// Clears cached server choices before the thread runs, so loadLoginInfo or
		// isServerConnected decides the server for this query.
		resetPostClient();
		new Thread() {
			@Override
			public void run() {
				ResponseServerSCS responseServerSCS = new ResponseServerSCS();
				// May preselect the server cached for this user today, or clear a cache saved on
				// another day.
				loadLoginInfo(activity, userName, responseServerSCS);
				if (postClient.isServerConnected(userName, aCustomFlag, aClientId, aClientType, 0)) {
					// The client type is passed as the literal 3 here rather than the aClientType
					// field.
					ResponseQueryUserInfo responseQueryUserInfo = postClient.queryUserInfo(userName, aCustomFlag, 3, aClientId);
					handler.sendMessage(Message.obtain(handler, WebRequestSCS.SERVER_RESPONSE_SUCCEED, responseQueryUserInfo));
				} else {
					ResponseCommon common = new ResponseQueryUserInfo();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, WebRequestSCS.SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 查询服务器SCS地址：用户账号
	 */
	public void queryServerByUser(Context activity, final String userName, Handler handler) {
		if (TextUtils.isEmpty(aHost)) {
			LogOut.e("queryServerByUser", "服务器地址为空");
			handler.sendEmptyMessage(SERVER_IS_NULL);
			return;
		}
		// A new postClient is built each time, so the lookup never reuses a previous call's best
		// server.
		postClient = new PostClientSCS(aHost, sBackDoMainIp);
		new Thread() {
			@Override
			public void run() {
				if (postClient.isServerConnected(userName, aCustomFlag, aClientId, aClientType, 0)) {
					// The result is the server record postClient kept from isServerConnected, not
					// a separate request. On failure an empty ResponseServerSCS carries
					// returnState instead.
					handler.sendMessage(Message.obtain(handler, WebRequestSCS.SERVER_RESPONSE_SUCCEED, postClient.responseServer));
				} else {
					ResponseServerSCS responseServer = new ResponseServerSCS();
					responseServer.h = new Header();
					responseServer.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, WebRequestSCS.SERVER_CONNECT_FAILED, responseServer));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 发送短信验证：用户账号
	 */
	public void sendSMS(int cmdType, String userAccount, String phoneAreaCode, Handler handler) {
		// Built fresh for every SMS request, replacing the shared client.
		postClient = new PostClientSCS(aHost, sBackDoMainIp);
		if (ClientCoreSCS.isAppointServer) {
			LogOut.d("isAppointServer", "指定认证服务器连接：" + aHost + ":" + specifiedServerPort);
			postClient.setBestServerUrl(aHost, specifiedServerPort);
		}
		new Thread() {
			@Override
			public void run() {
				// With cmdType 1 the server lookup key is area code followed by account: area "44"
				// and account "7000" give "447000". Any other cmdType uses an empty key.
				if (postClient.isServerConnected(cmdType == 1 ? (phoneAreaCode + userAccount) : "", aCustomFlag, aClientId, aClientType,
						0
				)) {
					if (ClientCoreSCS.isLoginHandlerBackServer) {
						if (postClient.responseServer != null) {
							if (postClient.responseServer.b != null) {
								String intranet = postClient.responseServer.b.scs_ip;
								LogOut.d("isLoginHandlerBackServer", userName + "所在认证服务器连接：" + intranet);
								handler.sendMessage(Message.obtain(handler, AUTH_SERVER_RESPONSE_SUCCEED, intranet));
							}
						}
					}
					ResponseCommon common = postClient.sendSMS(cmdType, userAccount, phoneAreaCode);

					// Same session rule as registration: only a 200 header with a non-empty s
					// keeps a session id, and anything else sets it to null.
					if (common != null && common.h != null && common.h.e == SERVER_RESPONSE_SUCCEED
							&& !TextUtils.isEmpty(common.h.s)) {
						ClientCoreSCS.SESSION_ID = common.h.s;
					} else {
						ClientCoreSCS.SESSION_ID = null;
					}
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					common.h = new Header();
					common.h.e = postClient.returnState;
					handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 登录服务器：用户名，密码
	 */
	public void loginServerAtUserId(Context activity, boolean localLogins, String userid, String pwd,
	                                Handler handler
	) {
		if (TextUtils.isEmpty(aHost)) {
			LogOut.e("loginServerAtUserId", "服务器地址为空");
			handler.sendEmptyMessage(SERVER_IS_NULL);
			return;
		}
		// userName, loginPassword and localLogin are static, so this login's values become the
		// defaults for excute and the other HTTP paths afterwards.
		userName = userid;
		loginPassword = pwd;
		localLogin = localLogins;
		postClient = new PostClientSCS(aHost, sBackDoMainIp);
		new Thread() {
			@Override
			public void run() {
				// For a local login the user name is cleared on the worker thread, so the cache
				// key becomes "userInfo-" with an empty name and the server check carries no user.
				if (localLogin) {
					userName = "";
				}
				ResponseServerSCS tempResponseServer = new ResponseServerSCS();
				String curKey = loadLoginInfo(activity, userName, tempResponseServer);

				// Applied after loadLoginInfo, so the fixed server replaces any cached one.
				if (ClientCoreSCS.isAppointServer) {
					LogOut.d("isAppointServer", "指定认证服务器连接：" + aHost + ":" + specifiedServerPort);
					postClient.setBestServerUrl(aHost, specifiedServerPort);
				}
				if (postClient.isServerConnected(userName, aCustomFlag, aClientId, aClientType, localLogin ? 1 : 0)) {
					// The WebSocket endpoint chosen by postClient becomes ipAddress, so later
					// WebSocket requests skip probing.
					ipAddress = postClient.bestWSServer;
					// Only a server record with header code 200 is stamped with this user and
					// today's month and day, then saved under curKey. loadLoginInfo accepts it
					// again only while month and day still match.
					if (postClient.responseServer != null && postClient.responseServer.b != null
							&& postClient.responseServer.h.e == 200) {
						postClient.responseServer.userName = userName;
						coreClient.setCurrentBestServer(activity, postClient.responseServer.b.ust_ip,
								postClient.responseServer.b.ust_port);
						// "MM-dd" always splits into two numeric parts, so a day formatted as
						// "03-09" is stored as month 3 and day 9.
						SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
						Date curDate = new Date(System.currentTimeMillis());//获取当前时间
						String[] str = formatter.format(curDate).split("-");
						if (str != null && str.length == 2) {
							postClient.responseServer.month = Integer.parseInt(str[0]);
							postClient.responseServer.day = Integer.parseInt(str[1]);
						}
						SharedPrefsUtil.setLoginInfo(activity, curKey, postClient.responseServer);
					} else {
						postClient.responseServer = tempResponseServer;
					}

					// A local login never posts the scs_ip notice, even when
					// isLoginHandlerBackServer is set.
					if (!localLogin) {
						if (ClientCoreSCS.isLoginHandlerBackServer) {
							if (postClient.responseServer != null) {
								if (postClient.responseServer.b != null) {
									String intranet = postClient.responseServer.b.scs_ip;
									LogOut.d("isLoginHandlerBackServer", userName + "所在认证服务器连接：" + intranet);
									handler.sendMessage(Message.obtain(handler, AUTH_SERVER_RESPONSE_SUCCEED, intranet));
								}
							}
						}
					}

					// Without isLoginHandlerBackServer, the P2P client is restarted on the
					// record's ust address, and only if isP2pConnected did not reach state 2
					// within its retries.
					if (!ClientCoreSCS.isLoginHandlerBackServer) {
						if (postClient.responseServer != null && postClient.responseServer.b != null) {
							if (!isP2pConnected()) {
								coreClient.CLTStopClient();
								coreClient.CLTStartClient(postClient.responseServer.b.ust_ip,
										postClient.responseServer.b.ust_port
								);
								// The address the P2P client was started on is remembered in
								// ClientCoreSCS's static fields.
								ClientCoreSCS.ustServerAddress = postClient.responseServer.b.ust_ip;
								ClientCoreSCS.ustServerPort = postClient.responseServer.b.ust_port;
							}
						}
					}

					ResponseCommon common;
					// A local login never sends credentials. It answers with a synthetic
					// ResponseLoginSCS marked isLocalLogin with header code 200, and SESSION_ID is
					// left unchanged.
					if (localLogin) {
						common = new ResponseLoginSCS();
						common.h = new Header();
						common.isLocalLogin = true;
						common.h.e = SERVER_RESPONSE_SUCCEED;
					} else {
						common = postClient.login(userName, loginPassword, aClientId, aClientType, aClientId, appId, aClientVer, aLangId,
								appKey
						);

						if (common != null && common.h != null && common.h.e == SERVER_RESPONSE_SUCCEED
								&& !TextUtils.isEmpty(common.h.s)) {
							ClientCoreSCS.SESSION_ID = common.h.s;
						} else {
							ClientCoreSCS.SESSION_ID = null;
						}
					}
					// Posted as SERVER_RESPONSE_SUCCEED even when the login header reports an
					// error, so the handler must read h.e.
					handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, common));
				} else {
					// A local login reports success even when no server could be reached.
					if (localLogin) {
						ResponseCommon common = new ResponseLoginSCS();
						common.h = new Header();
						common.isLocalLogin = true;
						common.h.e = SERVER_RESPONSE_SUCCEED;
						handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, common));
					} else {
						ResponseCommon common = new ResponseLoginSCS();
						common.h = new Header();
						common.h.e = postClient.returnState;
						handler.sendMessage(Message.obtain(handler, SERVER_CONNECT_FAILED, common));
					}
				}
				super.run();
			}
		}.start();
	}
	/**
	 * The token is later sent in logout and push-settings requests, and it stands in for an empty
	 * alarmValue in alarm settings.
	 */
	public static void setPushToken(String token) {
		client_token = token;
	}

	/**
	 * Must run before any request. It fills the static host, client identity, language, custom
	 * flag, version, time, backup domain IP, app key and app id that every request reads, and most
	 * entry points answer SERVER_IS_NULL while host is empty.
	 */
	public static void setupHost(String host, int port, String deviceAccessId, int languageId, String customerId, String aClientVer, String aClientTime, String sBackDoMainIp, String appKey, String appId) {
		aHost = host;
		aPort = port;
		aClientId = deviceAccessId;
		aLangId = languageId;
		aCustomFlag = customerId;
		WebRequestSCS.aClientVer = aClientVer;
		WebRequestSCS.aClientTime = aClientTime;
		WebRequestSCS.sBackDoMainIp = sBackDoMainIp;
		WebRequestSCS.appKey = appKey;
		WebRequestSCS.appId = appId;
	}

	/**
	 * Despite sharing a name with the instance alarm setters, this only stores the P2P server list
	 * that buildRequestText passes into alarm-settings requests.
	 */
	public static void alarmSettings(P2pConnectInfo[] p2pConnectInfo) {
		p2pServerInfos = p2pConnectInfo;
	}

	/**
	 * Keeps the shared postClient when it has a serverUrl. refreshServer true would also clear its
	 * cached best HTTP and WebSocket addresses, and every call in this class passes false.
	 */
	private void ensurePostClient(boolean refreshServer) {
		if (postClient == null) {
			postClient = new PostClientSCS(aHost, sBackDoMainIp);
		} else {
			if (TextUtils.isEmpty(postClient.serverUrl)) {
				postClient = new PostClientSCS(aHost, sBackDoMainIp);
			} else if (refreshServer) {
				postClient.bestServerUrl = "";
				postClient.bestWSServer = "";
			}
		}
	}

	/**
	 * Behaves like ensurePostClient(true): a missing or serverUrl-less client is rebuilt,
	 * otherwise only its cached best addresses are cleared.
	 */
	private void resetPostClient() {
		if (postClient == null) {
			postClient = new PostClientSCS(aHost, sBackDoMainIp);
		} else {
			if (TextUtils.isEmpty(postClient.serverUrl)) {
				postClient = new PostClientSCS(aHost, sBackDoMainIp);
			} else {
				postClient.bestServerUrl = "";
				postClient.bestWSServer = "";
			}
		}
	}

	/**
	 * Finds a reachable WebSocket endpoint for host and then signals callback with what 1, found
	 * or not. Resolution, probing and waiting each run on separate threads and meet only through
	 * the shared resolvedAddresses and ipAddress fields.
	 */
	@SuppressLint("HandlerLeak")
	void probeServerAddress(String host, final Handler callback) {
		// Created on the calling thread, so that thread needs a Looper. It runs each time
		// resolveAddresses reports, which can be twice: on resolution and again 5 s later.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (resolvedAddresses != null) {
					for (int i = 0; i < resolvedAddresses.length; i++) {
						String address = "http://" + resolvedAddresses[i].getHostAddress() + ":28475/v1/c";
						setFastAddress(address);
					}
				}
				super.handleMessage(msg);
			}
		};
		resolveAddresses(host, handler);
		new Thread() {
			@Override
			public void run() {
				try {
					// Checks ipAddress every 100 ms for at most TIME_OUT / 100 rounds. If TIME_OUT
					// were 3000, that is 30 checks, about 3 s, before giving up.
					int i = 0;
					while (TextUtils.isEmpty(ipAddress)) {
						if (i >= ClientCoreSCS.TIME_OUT / 100) {
							break;
						}
						i++;
						Thread.sleep(100);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Sent whether or not an endpoint was found. GetAddressHandler inspects ipAddress
				// itself and reports SERVER_CONNECT_FAILED when it is still empty.
				callback.sendEmptyMessage(1);
			}
		}.start();
	}

	/**
	 * 解析域名，解析结束或超时5秒后通知 handler
	 */
	void resolveAddresses(String host, final Handler handler) {
		// Reset first so the handler sees only this lookup's result. A failed lookup leaves it
		// null, and the handler then probes nothing.
		resolvedAddresses = null;
		new Thread() {
			@Override
			public void run() {
				// The delayed message gives the handler a second pass after 5 s, in addition to
				// the one sent when getAllByName returns or fails.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						handler.sendEmptyMessage(0);
					}
				}, 5000);
				try {
					resolvedAddresses = InetAddress.getAllByName(host);
				} catch (UnknownHostException e) {
					e.printStackTrace();
				}
				handler.sendEmptyMessage(0);
				super.run();
			}
		}.start();
	}

	/**
	 * 第一个能连接上的地址作为服务器地址
	 */
	private void setFastAddress(final String address) {
		// Each address is checked on its own thread. The emptiness test after isAvailable keeps
		// the first address that was set, and later successes leave ipAddress unchanged.
		try {
			new Thread() {
				@Override
				public void run() {
					if (new WebSocketConnection().isAvailable(address) && TextUtils.isEmpty(ipAddress)) {
						ipAddress = address;
						LogOut.d("getAddress", "快速解析域名，查找能连接的服务器ip:" + ipAddress);
					}
				}
			}.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Queries the P2P connection state once, then up to five more times with a 1 s sleep after
	 * each query. Only state 2 counts as connected. Example: states 0, 0, 2 return true after two
	 * retries and 2 s. It blocks the caller for up to about 5 s, so it runs only on worker threads
	 * here.
	 */
	protected boolean isP2pConnected() {
		int v = coreClient.QueryP2pServerConnState();
		String tag = "QueryP2pServerConnState:" + v;
		int ct = 0;
		while (v != 2 && ct < 5) {
			v = coreClient.QueryP2pServerConnState();
			tag = "QueryP2pServerConnState:" + v;
			ct++;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (v == 2) {
			return true;
		}
		return false;
	}

	/**
	 * Looks up the server record cached under "userInfo-" plus the user name and returns that key.
	 * A record saved on another month or day makes it call clearLoginInfo. A same-day record for
	 * this exact user with an scs_ip is offered to postClient, and clearLoginInfo runs again if
	 * postClient rejects it. The year is not compared.
	 */
	private String loadLoginInfo(Context activity, String userName, ResponseServerSCS tmpResponseServer) {
		String curKey = "userInfo-" + userName;
		tmpResponseServer = SharedPrefsUtil.getLoginInfoSCS(activity, curKey);
		SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		String[] str = formatter.format(curDate).split("-");
		int curPostMonth = 0;
		int curPostDate = 0;
		if (str != null && str.length == 2) {
			curPostMonth = Integer.parseInt(str[0]);
			curPostDate = Integer.parseInt(str[1]);
		}
		if (tmpResponseServer == null || curPostMonth != tmpResponseServer.month || curPostDate != tmpResponseServer
				.day) {
			SharedPrefsUtil.clearLoginInfo(activity);
		} else {
			if (tmpResponseServer != null && tmpResponseServer.b != null) {
				// userName must be non-null here. A same-day record saved for another user is
				// neither applied nor cleared.
				if (!TextUtils.isEmpty(tmpResponseServer.b.scs_ip) && userName.equals(tmpResponseServer.userName)) {
					if (!postClient.setBestServerUrlFromLocal(tmpResponseServer.b.scs_ip,
							tmpResponseServer.b.scs_port
					)) {
						SharedPrefsUtil.clearLoginInfo(activity);
					}
				}
			}
		}
		return curKey;
	}

	/**
	 * Builds the request from the fields set by the matching setter. An empty text, which is what
	 * buildRequestText returns for ids without a case, is only logged and nothing is sent.
	 */
	public void onOpenToSendMessage(final int messageId, final WebSocket socket) {
		String request = buildRequestText(messageId);
		if (!TextUtils.isEmpty(request)) {
			socket.sendTextMessage(request);
		} else {
			LogOut.e("Error", "请求文本为空");
		}
	}

	/**
	 * @param messageId 请求类型
	 * @param request 服务器返回文本
	 * @param socket 通信通道
	 * @param callback 结果回调
	 * @throws JSONException 网络报文解析异常
	 */
	public void dealMessage(final int messageId, String request, WebSocket socket, final Handler callback)
			throws JSONException {
		// Parsing and dispatch happen before the disconnect, so the socket closes only after the
		// callback has received its message.
		handleTextResponse(messageId, request, callback);
		socket.disconnect();
	}

	/**
	 * One instance per socket. On open it sends the request for messageId built from the current
	 * fields; a text reply is parsed, dispatched and the socket closed. Subclasses from
	 * requestHandler replace the send and optionally the parsing.
	 */
	class MyHandler extends WebSocketConnectionHandler {
		private int messageId;
		private WebSocket socket;
		Handler callback;

		public MyHandler(int messageId, WebSocket socket, Handler callback) {
			this.callback = callback;
			this.messageId = messageId;
			this.socket = socket;
		}

		@Override
		public void onOpen() {
			onOpenToSendMessage(messageId, socket);
			super.onOpen();
		}

		/**
		 * 接收信息
		 */
		@Override
		public void onTextMessage(String request) {
			try {
				dealMessage(messageId, request, socket, callback);
			} catch (JSONException e) {
				// A reply fastjson cannot parse reaches the caller as PARSE_DATA_FAILED with no
				// obj.
				callback.sendEmptyMessage(PARSE_DATA_FAILED);
				e.printStackTrace();
			}
			super.onTextMessage(request);
		}

		@Override
		public void onClose(int code, String reason) {
			// Every close code except 1 is reported as SERVER_CONNECT_FAILED with a null obj, in
			// addition to any result already delivered.
			if (code != 1) {
				LogOut.e("onClose", "onClose code=" + code + ",reason=" + reason);
				callback.sendMessage(Message.obtain(callback, SERVER_CONNECT_FAILED, 0, 0, null));
			}
			super.onClose(code, reason);
		}

		@Override
		public void onBinaryMessage(byte[] payload) {
			super.onBinaryMessage(payload);
		}

		@Override
		public void onRawTextMessage(byte[] payload) {
			super.onRawTextMessage(payload);
		}
	}

	/**
	 * Runs after probeServerAddress. With an endpoint, it first fetches the server record, starts
	 * the P2P client from it, and then either returns the record or sends the original messageId
	 * on a new socket.
	 */
	class GetAddressHandler extends Handler {
		Handler callback;
		int messageId;

		public GetAddressHandler(int messageId, WebSocket socket, Handler callback) {
			this.messageId = messageId;
			this.callback = callback;
		}

		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(Message msg) {
			LogOut.d("ipAddress", "GetAddressHandler:" + ipAddress);
			// Probing found no reachable address within the wait, so the request ends here.
			if (TextUtils.isEmpty(ipAddress)) {
				callback.sendEmptyMessage(SERVER_CONNECT_FAILED);
			} else {
				try {
					WebSocket socket = new WebSocketConnection();
					// handleTextResponse's GET_SERVER case replaces ipAddress with the record's
					// scs address before this inner handler runs, so the follow-up socket uses
					// that address.
					socket.connect(ipAddress, new MyHandler(CLIENT_MESSAGE_GET_SERVER, socket, new Handler() {
						@Override
						public void handleMessage(Message msg) {
							ResponseServerSCS responseServerSCS = (ResponseServerSCS) msg.obj;
							// A failed or unparsable lookup also reaches this handler, with a null
							// obj, and takes the fallback branch that starts the P2P client on a
							// fixed literal address and port 8300.
							if (responseServerSCS != null && responseServerSCS.b != null) {
								coreClient.CLTStartClient(responseServerSCS);
							} else {
								coreClient.CLTStartClient("1.1.1.1", 8300);
							}
							// When the caller only wanted the server record, it gets that record
							// now, posted as SERVER_RESPONSE_SUCCEED even if null. Otherwise the
							// original request goes out on a fresh socket.
							if (messageId == CLIENT_MESSAGE_GET_SERVER) {
								callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, responseServerSCS));
							} else {
								WebSocket socket = new WebSocketConnection();
								try {
									socket.connect(ipAddress, new MyHandler(messageId, socket, callback));
								} catch (WebSocketException e) {
									LogOut.e("ClientCore_error", "WebSocket连接异常");
									callback.sendEmptyMessage(SERVER_CONNECT_FAILED);
									e.printStackTrace();
								}
							}

						}
					}));
				} catch (WebSocketException e) {
					LogOut.e("ClientCore_error", "WebSocket连接异常");
					callback.sendEmptyMessage(SERVER_CONNECT_FAILED);
					e.printStackTrace();
				}
			}
			super.handleMessage(msg);
		}
	}

	/**
	 * Sends the request that buildRequestText builds for messageId, so the matching setter must
	 * have run first. The mode is chosen by ClientCoreSCS.isWebSocket, and the reply is parsed by
	 * handleTextResponse either way.
	 */
	public void excute(final int messageId, final Handler callback) {
		if (TextUtils.isEmpty(aHost)) {
			LogOut.e("ClientCore_error", "服务器地址为空");
			callback.sendEmptyMessage(SERVER_IS_NULL);
			return;
		}
		if (ClientCoreSCS.isWebSocket) {
			final WebSocket socket = new WebSocketConnection();
			if (TextUtils.isEmpty(ipAddress)) {
				// GetAddressHandler gets the real messageId here, so after the server lookup it
				// resends this request itself.
				probeServerAddress(aHost, new GetAddressHandler(messageId, socket, callback));
			} else {
				LogOut.d("excuteHost", "" + ipAddress);
				try {
					socket.connect(ipAddress, new MyHandler(messageId, socket, callback));
				} catch (WebSocketException e) {
					LogOut.e("ClientCore_error", "WebSocket连接异常");
					callback.sendEmptyMessage(SERVER_CONNECT_FAILED);
					e.printStackTrace();
				}
			}
		} else {
			ensurePostClient(false);

			new Thread() {
				@Override
				public void run() {
					// On the HTTP path a failed server check sends SERVER_CONNECT_FAILED with a
					// null obj, unlike the direct methods, which send a carrier holding
					// returnState.
					if (postClient.isServerConnected(userName, aCustomFlag, aClientId, aClientType, localLogin ? 1 : 0)) {
						String request = buildRequestText(messageId);
						String _request = postClient.httpPost(postClient.bestServerUrl, request);
						try {
							if (TextUtils.isEmpty(_request)) {
								callback.sendMessage(Message.obtain(callback, SERVER_CONNECT_FAILED, null));
							} else {
								handleTextResponse(messageId, _request, callback);
							}
						} catch (JSONException e) {
							callback.sendMessage(Message.obtain(callback, PARSE_DATA_FAILED, null));
						}
					} else {
						callback.sendMessage(Message.obtain(callback, SERVER_CONNECT_FAILED, null));
					}
				}
			}.start();
		}
	}

	/**
	 * Maps a reply to a response object by messageId and posts it as SERVER_RESPONSE_SUCCEED
	 * whatever its header code. Ids without a case post nothing. Some cases also update shared
	 * state: session id, ipAddress, the device-list cache and postClient.
	 */
	void handleTextResponse(int messageId, String request, Handler callback) throws JSONException {
		// Every "{}" in the reply text becomes "[]" before parsing, so an empty object anywhere in
		// it is read as an empty array.
		request = request.replace("{}", "[]");
		LogOut.d("ConnectServer", "onTextMessage:" + messageId);
		switch (messageId) {
			case CLIENT_MESSAGE_GET_DEV_LIST: {

				devListResponse = TextResponse.nodeList(messageId, request);
				// Marks the list as the root directory when the request was sent with an empty
				// nodeRoot or "0".
				if (devListResponse != null && (TextUtils.isEmpty(nodeRoot) || nodeRoot.equals("0"))) {
					devListResponse.isRootDir = true;
				}
				// The local cache is rewritten only for non-paged requests (page size 0) with
				// nodes present, a cache path set and caching enabled on the core client.
				if (devListResponse != null && devListResponse.b != null && devListResponse.b.nodes != null && !TextUtils
						.isEmpty(coreClient.cacheListPath) && coreClient.isDevListCache && nodeListSize == 0) {
					coreClient.writeLocalNodeList(coreClient.cacheListPath, devListResponse.b.nodes);
				}
				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, devListResponse));
				break;
			}
			case CLIENT_MESSAGE_QUERY_ALARM_LIST: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.queryAlarm(messageId, request)));
				break;
			}
			case CLIENT_MESSAGE_QUERY_ALARM_SETTINGS: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.queryAlarmSettings(messageId, request)));
				break;
			}
			case CLIENT_MESSAGE_ALARM_SETTINGS: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.responseWithNoData(request)));
				break;
			}
			case CLIENT_MESSAGE_DELETE_ALARM_LIST: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.responseWithNoData(request)));
				break;
			}
			case CLIENT_MESSAGE_PUSH_SETTINGS: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.responseWithNoData(request)));
				break;
			}
			case CLIENT_MESSAGE_QUERY_DEV_STATE1:
			case CLIENT_MESSAGE_QUERY_DEV_STATE: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.getDevState(messageId, request)));
				break;
			}
			case CLIENT_MESSAGE_MODIFY_DEV_NUM: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.responseWithNoData(request)));
				break;
			}
			case CLIENT_MESSAGE_ADD_DEV: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.responseAddNode(request)));
				break;
			}
			case CLIENT_MESSAGE_DELETE_DEV: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.responseWithNoData(request)));
				break;
			}
			case CLIENT_MESSAGE_MODIFY_DEV: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.responseWithNoData(request)));
				break;
			}
			case CLIENT_MESSAGE_LOGIN: {
				ResponseCommon common = TextResponse.responseWithNoData(request);
				// Same session rule as the HTTP login: a 200 header with a non-empty s sets
				// SESSION_ID, and anything else sets it to null.
				if (common != null && common.h != null && common.h.e == 200 && !TextUtils.isEmpty(common.h.s)) {
					ClientCoreSCS.SESSION_ID = common.h.s;
				} else {
					ClientCoreSCS.SESSION_ID = null;
				}
				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, common));
				break;
			}
			case CLIENT_MESSAGE_QUERY_INFOMATION: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.queryInfomation(messageId, request)));
				break;
			}
			case CLIENT_MESSAGE_QUERY_BABY_INFO: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.getBabyInfo(messageId, request)));
				break;
			}
			case CLIENT_MESSAGE_QUERY_COOKBOOK: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.getCookbook(messageId, request)));
				break;
			}
			case CLIENT_MESSAGE_QUERY_COURSES: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.getCoursesInfo(messageId, request)));
				break;
			}
			case CLIENT_MESSAGE_REGIST: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.responseWithNoData(request)));
				break;
			}
			case CLIENT_MESSAGE_GET_SERVER_LIST: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.getServerList(messageId, request)));
				break;
			}
			case CLIENT_MESSAGE_QUERY_BANNER: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.getBanner(messageId, request)));
				break;
			}
			case CLIENT_MESSAGE_GET_SERVER: {
				ResponseServerSCS object = TextResponse.getServerSCS(messageId, request);
				if (object != null && object.b != null && object.h.e == 200) {
					ipAddress = "http://" + object.b.scs_ip + ":" + object.b.scs_port + "/v1/c";
				}
				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, object));
				break;
			}
			case CLIENT_MESSAGE_MODIFY_PAWSSWORD: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.responseWithNoData(request)));
				break;
			}
			case CLIENT_MESSAGE_RESET_PAWSSWORD: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.responseWithNoData(request)));
				break;
			}
			case CLIENT_MESSAGE_LOGOUT: {

				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, TextResponse.responseWithNoData(request)));
				/* 清除Session */
				ClientCoreSCS.SESSION_ID = "";
				// The session id is set to an empty string here, while a failed login sets null.
				// Dropping postClient makes the next HTTP-path call build a new one.
				postClient = null;
				break;
			}
		}
	}

	/**
	 * Reads the fields set by the setter for messageId and returns request text. Ids without a
	 * case return an empty string, so excute and onOpenToSendMessage can only send what this
	 * switch knows.
	 */
	String buildRequestText(int messageId) {
		String request = "";
		switch (messageId) {
			case CLIENT_MESSAGE_GET_DEV_LIST: {
				request = TextRequest.nodeList(messageId, nodeRoot, nodeListPage, nodeListSize);
				break;
			}

			case CLIENT_MESSAGE_QUERY_ALARM_LIST: {
				request = TextRequest.queryAlarm(messageId, nodeListPage, nodeListSize, alarmKey, userName, alarmTarget, alarmIds, alarmParam2,
						alarmParam3, aCustomFlag, aClientType, aClientId, localLogin
				);
				break;
			}
			case CLIENT_MESSAGE_QUERY_ALARM_SETTINGS: {
				request = TextRequest.queryAlarmSettings(messageId, aClientId, aClientType, alarmSettingsList, aCustomFlag, localLogin);
				break;
			}
			case CLIENT_MESSAGE_ALARM_SETTINGS: {
				// An empty alarm value is replaced by client_token in the field itself, so the
				// token stays there for later alarm-settings requests.
				if (TextUtils.isEmpty(alarmValue)) alarmValue = client_token;
				request = TextRequest.alarmSettings(messageId, alarmType, aClientId, aClientType, 1, alarmValue, alarmArray, alarmSwitch,
						aCustomFlag, localLogin, p2pServerInfos, alarmNames
				);
				break;
			}

			case CLIENT_MESSAGE_DELETE_ALARM_LIST: {
				request = TextRequest.deleteAlarm(messageId, alarmDeleteKey, alarmDeleteNames, userName, alarmTarget, alarmIds, alarmParam2,
						alarmParam3,
						aCustomFlag, aClientType, aClientId, localLogin
				);
				break;
			}
			case CLIENT_MESSAGE_PUSH_SETTINGS: {
				request = TextRequest.setUserPush(messageId, pushType, aClientId, aClientType, aLangId, client_token, aCustomFlag, pushFlag,
						userPushFlag, localLogin, pushToken, pushExtra, pushMessage, pushFlag2
				);

				break;
			}

			case CLIENT_MESSAGE_QUERY_DEV_STATE1: {
				request = TextRequest.getDevState(messageId, aCustomFlag, devStateFlag, devStateIdsAlt);
				break;
			}
			case CLIENT_MESSAGE_QUERY_DEV_STATE: {
				request = TextRequest.getDevState(messageId, aCustomFlag, devStateFlag, devStateIds);
				break;
			}
			case CLIENT_MESSAGE_ADD_DEV: {
				request = TextRequest
						.addNodeInfo(messageId, nodeRoot, nodeIndex, nodePid, nodeTypeCode, nodeStatus, nodeExtraS, nodeExtraT, nodeExtraV,
								nodeExtraU, nodeExtraW, nodeCount, nodeFlagY, nodeFlagZ, nodeType,
								nodeIds, nodeFlag1, nodeFlag2, nodeDesc
						);
				break;
			}


			case CLIENT_MESSAGE_MODIFY_DEV_NUM: {

				request = TextRequest.modifyNodeNum(messageId, nodeKey, alarmTarget, nodeCount);
				break;
			}

			case CLIENT_MESSAGE_DELETE_DEV: {
				// The batch delete form wins whenever nodeKeys holds any key; otherwise the single
				// nodeKey is sent.
				if (nodeKeys != null && nodeKeys.length > 0) {
					request = TextRequest
							.deleteNodeInfos(messageId, nodeKeys, nodeIndex, deleteFlag, nodeType, deleteExtra1, deleteExtra2);
				} else {
					request = TextRequest
							.deleteNodeInfo(messageId, nodeKey, nodeIndex, deleteFlag, nodeType, deleteExtra1, deleteExtra2);
				}
				break;
			}
			case CLIENT_MESSAGE_MODIFY_DEV: {
				request = TextRequest
						.modifyNodeInfo(messageId, nodeKey, nodePid, nodeIndex, deleteFlag, nodeStatus, nodeExtraS, nodeExtraT, nodeExtraV,
								nodeExtraU, nodeExtraW, nodeFlagY, nodeFlagZ, nodeDesc, nodeDescFlag
						);
				break;
			}
			case CLIENT_MESSAGE_LOGOUT: {
				request = TextRequest.logout(messageId, aCustomFlag, aClientType, aClientId, client_token, logoutCode);
				break;
			}

			case CLIENT_MESSAGE_LOGIN: {
				request = TextRequest.login(messageId, userName, loginPassword, aCustomFlag, aClientType, aClientId, aClientVer);
				break;
			}

			case CLIENT_MESSAGE_QUERY_INFOMATION:
			case CLIENT_MESSAGE_QUERY_BABY_INFO:
			case CLIENT_MESSAGE_QUERY_COOKBOOK:
			case CLIENT_MESSAGE_QUERY_COURSES: {
				request = TextRequest.commonRequest(messageId);
				break;
			}

			case CLIENT_MESSAGE_GET_SERVER_LIST: {
				request = TextRequest.getServerList(messageId, aCustomFlag, aLangId);
				break;
			}

			case CLIENT_MESSAGE_QUERY_BANNER: {
				request = TextRequest.getBanner(messageId, aClientId, aClientType, aCustomFlag);
				break;
			}

			case CLIENT_MESSAGE_MODIFY_PAWSSWORD: {
				request = TextRequest
						.modifyPassword(messageId, userName, aCustomFlag, aClientType, aClientId, oldPassword, password3, newPassword, 0);
				break;
			}
			case CLIENT_MESSAGE_RESET_PAWSSWORD: {
				request = TextRequest.resetUserPassword(messageId, userName, aLangId);
				break;
			}

			case CLIENT_MESSAGE_GET_SERVER: {
				request = TextRequest.getServerSCS(messageId, userName, aCustomFlag, aClientId, aClientType, 0, appKey, appId);
				break;
			}

		}
		LogOut.d("ConnectServer", "sendTextMessage:" + messageId);
		return request;
	}

	/**
	 * Sends TextRequest.buildCommonRequest(messageId, object) and delivers the reply unparsed as a
	 * String in obj, on both the WebSocket and HTTP paths. The request text is built on the
	 * calling thread for WebSocket and on the worker thread for HTTP.
	 */
	public void asyncSendRequest(final int messageId, final Object object, final Handler callback) {
		if (TextUtils.isEmpty(aHost)) {
			LogOut.e("ClientCore_error", "服务器地址为空");
			callback.sendEmptyMessage(SERVER_IS_NULL);
			return;
		}
		if (ClientCoreSCS.isWebSocket) {
			final WebSocket socket = new WebSocketConnection();
			if (TextUtils.isEmpty(ipAddress)) {
				// The server lookup runs first under CLIENT_MESSAGE_GET_SERVER.
				// addressReadyHandler then opens a socket for the prebuilt request and keeps
				// rawResponse true.
				probeServerAddress(aHost, new GetAddressHandler(CLIENT_MESSAGE_GET_SERVER, socket,
						addressReadyHandler(messageId, TextRequest.buildCommonRequest(messageId, object), true, callback)));
			} else {
				LogOut.d("excuteHost", "" + ipAddress);
				try {
					socket.connect(ipAddress, requestHandler(messageId, socket, TextRequest.buildCommonRequest(messageId, object), true, callback));
				} catch (WebSocketException e) {
					LogOut.e("ClientCore_error", "WebSocket连接异常");
					callback.sendEmptyMessage(SERVER_CONNECT_FAILED);
					e.printStackTrace();
				}
			}
		} else {
			ensurePostClient(false);
			new Thread() {
				@Override
				public void run() {
					if (postClient.isServerConnected(userName, aCustomFlag, aClientId, aClientType, localLogin ? 1 : 0)) {
						String request = TextRequest.buildCommonRequest(messageId, object);
						String _request = postClient.httpPost(postClient.bestServerUrl, request);
						try {
							if (TextUtils.isEmpty(_request)) {
								callback.sendMessage(Message.obtain(callback, SERVER_CONNECT_FAILED, null));
							} else {
								callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, _request));
							}
						} catch (JSONException e) {
							callback.sendMessage(Message.obtain(callback, PARSE_DATA_FAILED, null));
						}
					} else {
						callback.sendMessage(Message.obtain(callback, SERVER_CONNECT_FAILED, null));
					}
				}
			}.start();
		}
	}

	/**
	 * Builds a MyHandler that sends a prebuilt request on open instead of calling
	 * buildRequestText. With rawResponse, the reply is posted as text and the socket closed.
	 * Otherwise MyHandler's parsing by messageId runs.
	 */
	private MyHandler requestHandler(final int messageId, final WebSocket socket, final String request, final boolean rawResponse,
	                                 final Handler callback) {
		return new MyHandler(messageId, socket, callback) {
			@Override
			public void onOpen() {
				socket.sendTextMessage(request);
			}

			@Override
			public void onTextMessage(String response) {
				if (!rawResponse) {
					super.onTextMessage(response);
					return;
				}
				callback.sendMessage(Message.obtain(callback, SERVER_RESPONSE_SUCCEED, response));
				socket.disconnect();
			}
		};
	}

	/**
	 * Continues after GetAddressHandler. A success with a known ipAddress opens a socket for the
	 * prebuilt request. Any other message, including SERVER_CONNECT_FAILED from a failed probe, is
	 * forwarded to the caller with its what and obj.
	 */
	@SuppressLint("HandlerLeak")
	private Handler addressReadyHandler(final int messageId, final String request, final boolean rawResponse, final Handler callback) {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what != SERVER_RESPONSE_SUCCEED || TextUtils.isEmpty(ipAddress)) {
					callback.sendMessage(Message.obtain(callback, msg.what, msg.obj));
					return;
				}
				WebSocket socket = new WebSocketConnection();
				try {
					socket.connect(ipAddress, requestHandler(messageId, socket, request, rawResponse, callback));
				} catch (WebSocketException e) {
					LogOut.e("ClientCore_error", "WebSocket连接异常");
					callback.sendEmptyMessage(SERVER_CONNECT_FAILED);
					e.printStackTrace();
				}
			}
		};
	}
}
