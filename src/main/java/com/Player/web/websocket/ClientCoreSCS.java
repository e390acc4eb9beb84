/*
 * Singleton facade for a device client. It holds one connection to a relay server through
 * NewAllStreamParser and forwards account, device-node, alarm, room, scene and push requests to
 * WebRequestSCS, which answers on the caller's Handler. When localMode is on, the device-node
 * methods do not contact a server. They read the device list saved through SharedPrefsUtil under
 * localFilePath, edit it, write it back, and post code 200 to the Handler themselves.
 * getCurrentBestServer and fetchBestServer pick the relay server from a saved login record, a
 * network check, a reachability probe or an auth request, and every path ends in startConnection.
 * setContext (or init/setupHost) must run before any local-list call, and setupHost must run
 * before encryptDevId.
 */
package com.Player.web.websocket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Player.Core.PlayerClient;
import com.Player.Core.Utils.CommenUtil;
import com.Player.Source.LogOut;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TFileListNode;
import com.beldevo.entity.DemoInfo;
import com.Player.web.request.P2pConnectInfo;
import com.Player.web.request.RequestGetDeviceCloudStorageBody;
import com.Player.web.request.SenceRoom;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevListBody;
import com.Player.web.response.scs.ResponseServerBodySCS;
import com.Player.web.response.scs.ResponseServerSCS;
import com.alibaba.fastjson.JSON;
import com.stream.NewAllStreamParser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HandlerLeak is suppressed because anonymous Handler subclasses are built inside
 * getCurrentBestServer and fetchBestServer. SimpleDateFormat is suppressed because the "MM-dd"
 * formatters are built without an explicit locale.
 */
@SuppressLint({"HandlerLeak", "SimpleDateFormat"})
public class ClientCoreSCS {

    // Log tag for local-list and input-validation failures. These paths also post a negative code
    // such as -102, -103 or -104 to the caller's Handler.
    public static final String ERROR = "ClientCore_error";
    // Log tag used while choosing a relay server, for example when no external network is detected
    // or when starting the client fails.
    public static final String WebSdkApi_Error = "WebSdkApi_Error";
    // Set by setContext to a path under the app's data directory. It serves as the SharedPrefsUtil
    // key of the local device list and as the location of an older plain file that readDevList
    // migrates. While it is empty, every local-mode node operation posts -102 and stops.
    // getNodeList also locks on this String object.
    public String localFilePath = "";
    // Returned by CLTStartClient(ResponseServerSCS) when the response carries no relay address, so
    // no connection attempt is made.
    public static final int LUNCH_FAILED = -1;
    // Port of the last connection attempt, paired with lastServerAddress. startConnection uses the
    // pair to skip a reconnect to an already connected server, and CLTRestart reuses it.
    private int lastServerPort = 0;
    // When true, a remote getNodeList first posts the list cached at cacheListPath and then sends
    // the real request, so the Handler can receive two 200 messages for one call.
    public boolean isDevListCache = false;
    // Built by loginServerAtUserId from the package name, host and user name, so each server and
    // account pair has its own cached list.
    public String cacheListPath = "";
    // Message code posted when a push, alarm or cloud call is made in local mode while
    // isSuportLocalAlarmPush is false. The request is then dropped.
    public static final int CLIENT_UNSUPPORT_LOCAL_PUSH = 4;
    // Single-thread executor, so reachability probes of saved relay servers run one at a time, in
    // submission order, off the caller's thread.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    public static String AppointAuthServer = "";
    // IsLogin reads this value and RelaseClient clears it to the empty string. A non-empty value
    // means a session exists.
    public static String SESSION_ID = "";
    public static String ver_api = "1.0.1";
    public static int ver_server = 4;
    public static int TIME_OUT = 8000;
    // Upper bound on umid length. addNodeInfo and addNodeInfoEx post -104 and do nothing more when
    // a longer umid is given.
    public static int UMID_MAX_LENGTH = 32;
    // When isAppointServer is true, getCurrentBestServer skips server discovery and connects to
    // the configured host on WebRequestSCS.appointUstPort.
    public static boolean isAppointAuthServer;
    public static boolean isAppointServer;
    // When isKeDaDev is true, getDevState(List, Handler) calls NewAllStreamParser.kedaOffset on
    // each uid before the request is sent.
    public static boolean isKeDaDev;
    public static boolean isLoginHandlerBackServer;
    // When isSuportLocalAlarmPush is false, alarm, push and cloud-storage calls made in local mode
    // answer CLIENT_UNSUPPORT_LOCAL_PUSH (setUserPush answers with code 4) instead of sending a
    // request.
    public static boolean isSuportLocalAlarmPush;
    public static boolean isWebSocket;
    public static boolean needEncryp;
    // Created lazily by getInstance on the first call. The public constructor still allows other,
    // separate instances.
    static ClientCoreSCS instance;
    private Context appContext;
    // Relay server chosen most recently by server selection. restartClientCore reconnects here,
    // and falls back to full server selection while this is empty.
    public static String ustServerAddress = "";
    // Port paired with ustServerAddress. It defaults to 8300, and fetchBestServer resets it to
    // 8300 when it has to fall back to a LAN connection.
    public static int ustServerPort = 8300;
    // Native client wrapper used for every connection and state query. Most callers check it for
    // null, and startConnection recreates it when it is missing.
    NewAllStreamParser streamParser = null;
    // Address of the last connection attempt, compared by startConnection and reused by
    // CLTRestart. It starts as the empty string.
    private String lastServerAddress = "";
    // host through customExtra are set only by setupHost. host is also written into the saved
    // login record and compared with it. encryptKey and encryptId feed encryptDevId, and
    // deviceVersion is sent with getDeviceLastVersion.
    String host;
    int port;
    String encryptKey;
    int deviceVersion;
    String encryptId;
    String clientInfo;
    String clientExtra;
    String customInfo = "";
    String customExtra = "";
    int hostState;

    public static String getSdkVersion() {
        return "8.5";
    }

    // Lazily creates the shared instance on first use and returns the same object on later calls.
    public static ClientCoreSCS getInstance() {
        if (instance == null)
            instance = new ClientCoreSCS();
        return instance;

    }

    // Creates the stream parser right away and sets NewAllStreamParser.saveModeisRun to true. That
    // flag is static, so it applies to every parser in the process.
    public ClientCoreSCS() {
        streamParser = new NewAllStreamParser();
        NewAllStreamParser.saveModeisRun = true;

    }

    // Writes static fields of NewAllStreamParser, so the custom flag and number apply to every
    // client in the process, not just to this instance.
    public static void setClientCustomFlag(String CustomFlag, int clientFlagNum) {
        NewAllStreamParser.CustomFlag = CustomFlag;
        NewAllStreamParser.clientFlagNum = clientFlagNum;
    }

    /**
     * 获取日志
     * @param iValue 日志等级
     * @return 日志内容
     */
    public String CLTLogData(int iValue) {
        // Without a parser there is no log source, so an empty string is returned instead of
        // calling into native code.
        if (streamParser == null) return "";
        return streamParser.CLTGetLogData(iValue);
    }

    // Reconnects to the last address and port given to startConnection. Before any connection has
    // been made, these are the empty address and port 0.
    public void CLTRestart() {
        startConnection(lastServerAddress, lastServerPort);
    }

    /**
     * 连接客户端以及其他操作
     *
     * @param response
     */
    public long CLTStartClient(ResponseServerSCS response) {
        // Connects only when the server response has a body with a non-empty relay address.
        // Otherwise it returns LUNCH_FAILED (-1) and leaves any current connection as it is.
        if (response.b != null && !TextUtils.isEmpty(response.b.ust_ip)) {
            return startConnection(response.b.ust_ip, response.b.ust_port);
        }
        return LUNCH_FAILED;
    }

    public long CLTStartClient(String ip, int port) {
        return startConnection(ip, port);
    }

    // Returns the result of RTS_DestroyClient, or -1 when there is no parser to stop.
    public int CLTStopClient() {
        if (streamParser != null) {
            /*
             * 停止客户端服务线
             */
            return streamParser.RTS_DestroyClient();
        }
        return -1;

    }

    /**
     * 服务器是否已经登陆过
     *
     * @return
     */
    public boolean IsLogin() {
        // Login is judged only by a non-empty SESSION_ID. No server round trip is made.
        return !TextUtils.isEmpty(SESSION_ID);
    }

    /**
     * 释放客户端资源
     */
    public void RelaseClient() {
        // Tears down the connection, leaves local mode, and clears the static address, post client
        // and session held by WebRequestSCS and this class. After this, IsLogin returns false.
        CLTStopClient();
        localMode = false;
        WebRequestSCS.ipAddress = "";
        WebRequestSCS.postClient = null;
        SESSION_ID = "";
    }

    public int SetDevP2pConnTimeout(int iTimeout) {
        // Returns -1 when there is no parser, otherwise the parser's own result for the new P2P
        // timeout.
        if (streamParser != null)
            return streamParser.SetDevP2pConnTimeout(iTimeout);
        return -1;
    }

    public int QueryP2pServerConnState() {
        // Returns -1 without a parser. This class treats state 2 as connected (see
        // startConnection) and waits before reconnecting when it sees state 1.
        if (streamParser == null) {
            return -1;
        }
        return streamParser.QueryP2pServerConnState();
    }

    /**
     * 添加节点，返回节点信息码值
     *
     * @param node_name 节点名字
     * @param dir_type  类型 1为主机，2为通道节点
     * @param h
     */
    public void addNodeInfo(String node_name, String parent_node_id, int dir_type, int conn_mode, int vendor_id, String umid, String ip,
                            int devport, String devuser, String devpaword, int dev_ch_num, int dev_ch_no, int stream_no, int is_show_train_game, int is_support_ptz, Handler h) {
        // A umid longer than UMID_MAX_LENGTH (32) is rejected with -104 before any other work. A
        // null or empty umid passes this check.
        if (!TextUtils.isEmpty(umid)) {
            if (umid.length() > UMID_MAX_LENGTH) {
                h.sendEmptyMessage(-104);
                LogOut.e(ERROR, "本地设备列表缓存路径为空，请重新初始化客户端");
                return;
            }
        }
        // Blank characters are removed from umid before it is stored locally or sent to the
        // server.
        umid = CommenUtil.replaceBlank(umid);

        if (umid.contains("\n")) {
        } else if (umid.contains("\r\n")) {
        }


        // The request object is built up front, but only the remote branch at the end of the
        // method uses it.
        WebRequestSCS websdk = new WebRequestSCS(this);
        // Local mode: builds the new host entry and, for a host, one entry per channel, appends
        // them to the saved list and rewrites it. No server request is made.
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                h.sendEmptyMessage(-102);
                LogOut.e(ERROR, "本地设备列表缓存路径为空，请重新初始化客户端");
                return;
            }
            // Reads the whole current list, migrating any legacy file first. A list that cannot be
            // decrypted comes back empty.
            List<DevItemInfo> devItemInfos = readDevList(localFilePath);

            // Base for new node ids: the current time in ms modulo Integer.MAX_VALUE, plus the
            // list size at the moment each entry is made. Example: base 1000 and 5 saved entries
            // give the host id "1005". Because the list has grown by then, the first channel gets
            // "1006".
            int nodeId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
            // Null ip and umid are turned into empty strings so that the stored entry and its
            // encrypted dev_id never hold null.
            ip = TextUtils.isEmpty(ip) ? "" : ip;
            umid = TextUtils.isEmpty(umid) ? "" : umid;
            // dir_type 1 stores the entry as a DVR host and any other value stores it as a camera.
            // The host's dev_ch_num is kept as its channel count.
            DevItemInfo hostItemInfo = FileUtils.toDevItemInfo(node_name, parent_node_id, dir_type, conn_mode,
                    vendor_id, (nodeId + devItemInfos.size()) + "", umid, ip, devport, devuser, devpaword, dev_ch_num,
                    dev_ch_no, stream_no, dir_type == 1 ? DeviceTypeDef.DEVICE_DVR : DeviceTypeDef.DEVICE_CAMREA
                    , null);
            // dev_id is derived with encryptDevId from the generated node id, the umid and
            // dev_ch_num. It therefore depends on setupHost having supplied the key and id.
            if (dir_type == 1) {
                hostItemInfo.dev_id = encryptDevId(String.valueOf(hostItemInfo.node_id), umid, dev_ch_num);
            } else if (dir_type == 2) {
                hostItemInfo.dev_id = encryptDevId(String.valueOf(hostItemInfo.node_id), umid, dev_ch_num);
            }
            devItemInfos.add(hostItemInfo);//主机节点加入到设备列表

            // Only for a host (dir_type 1): one child entry per channel is added with parent =
            // host node id, node type 2, and channel number i starting at 0. Example: host "Gate"
            // with 2 channels gets "Gate 1" on channel 0 and "Gate 2" on channel 1.
            if (dir_type == 1) {
                for (int i = 0; i < dev_ch_num; i++) {
                    DevItemInfo camreaItemInfo = FileUtils.toDevItemInfo(node_name + " " + String.valueOf(i + 1),
                            hostItemInfo.node_id, 2, conn_mode, vendor_id, (nodeId + devItemInfos.size()) + "",
                            umid, ip, devport, devuser, devpaword, i, i, stream_no, DeviceTypeDef.DEVICE_CAMREA, null);
                    // Each channel's dev_id is derived from its own node id and its channel index.
                    camreaItemInfo.dev_id = encryptDevId(String.valueOf(camreaItemInfo.node_id), umid, i);
                    devItemInfos.add(camreaItemInfo);//DVR通道全部加入到设备列表
                }
            }
            // On a successful write the Handler gets what=200 with a ResponseCommon whose header
            // code is 200. When the write fails it still gets what=200, but with a null obj, so
            // callers must check obj to tell the two cases apart.
            if (writeLocalNodeList(localFilePath, devItemInfos)) {
                ResponseCommon rc = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                rc.h = header;
                h.sendMessage(Message.obtain(h, 200, rc));
            } else {
                h.sendEmptyMessage(200);
            }

            return;
        }
        // Remote mode: the same node fields go to WebRequestSCS and are sent as request 232. The
        // result reaches the Handler from there.
        websdk.addNodeInfo(node_name, parent_node_id, dir_type, conn_mode, vendor_id, umid, ip, devport, devuser, devpaword, dev_ch_num,
                dev_ch_no, stream_no, dir_type == 1 ? DeviceTypeDef.DEVICE_DVR : DeviceTypeDef.DEVICE_CAMREA,
                null, is_show_train_game, is_support_ptz);
        websdk.excute(232, h);
    }


    /**
     * 添加节点，返回节点信息码值
     *
     * @param node_name 节点名字
     * @param dir_type  类型 1为主机，2为通道节点
     * @param h
     */
    public void addNodeInfoEx(String node_name, String parent_node_id, int dir_type, int conn_mode, int vendor_id, String umid, String ip,
                              int devport, String devuser, String devpaword, int dev_ch_num, int dev_ch_no, int stream_no, int model, List<String> names
            , int is_show_train_game, int is_support_ptz, Handler h) {
        // Same umid length check as addNodeInfo: more than 32 characters posts -104 and stops.
        if (!TextUtils.isEmpty(umid)) {
            if (umid.length() > UMID_MAX_LENGTH) {
                h.sendEmptyMessage(-104);
                LogOut.e(ERROR, "本地设备列表缓存路径为空，请重新初始化客户端");
                return;
            }
        }
        umid = CommenUtil.replaceBlank(umid);
        WebRequestSCS websdk = new WebRequestSCS(this);
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                h.sendEmptyMessage(-102);
                LogOut.e(ERROR, "本地设备列表缓存路径为空，请重新初始化客户端");
                return;
            }
            // Local branch, same steps as addNodeInfo, except that the host entry takes model as
            // its device type and the caller's names list.
            List<DevItemInfo> devItemInfos = readDevList(localFilePath);
            int nodeId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
            ip = TextUtils.isEmpty(ip) ? "" : ip;
            umid = TextUtils.isEmpty(umid) ? "" : umid;
            DevItemInfo hostItemInfo = FileUtils.toDevItemInfo(node_name, parent_node_id, dir_type, conn_mode,
                    vendor_id, (nodeId + devItemInfos.size()) + "", umid, ip, devport, devuser, devpaword, dev_ch_num,
                    dev_ch_no, stream_no, model, names);
            if (dir_type == 1) {
                hostItemInfo.dev_id = encryptDevId(String.valueOf(hostItemInfo.node_id), umid, dev_ch_num);
            } else if (dir_type == 2) {
                hostItemInfo.dev_id = encryptDevId(String.valueOf(hostItemInfo.node_id), umid, dev_ch_num);
            }
            devItemInfos.add(hostItemInfo);//主机节点加入到设备列表

            if (dir_type == 1) {
                for (int i = 0; i < dev_ch_num; i++) {
                    DevItemInfo camreaItemInfo;
                    // When names has a non-empty name at index i, that name is used for channel i
                    // with camera type. Otherwise the name is node_name plus the 1-based channel
                    // number, and the entry gets model as its type.
                    if (names.size() > i && !TextUtils.isEmpty(names.get(i))) {
                        camreaItemInfo = FileUtils.toDevItemInfo(names.get(i), hostItemInfo.node_id, 2, conn_mode, vendor_id
                                , (nodeId + devItemInfos.size()) + "", umid, ip, devport, devuser, devpaword, i, i, stream_no
                                , DeviceTypeDef.DEVICE_CAMREA, null);
                    } else {
                        camreaItemInfo = FileUtils.toDevItemInfo(node_name + " " + String.valueOf(i + 1),
                                hostItemInfo.node_id, 2, conn_mode, vendor_id, (nodeId + devItemInfos.size()) + ""
                                , umid, ip, devport, devuser, devpaword, i, i, stream_no, model, null);
                    }

                    // Channel dev_id is derived from the channel's generated node id, the umid and
                    // channel index i.
                    camreaItemInfo.dev_id = encryptDevId(String.valueOf(camreaItemInfo.node_id), umid, i);
                    devItemInfos.add(camreaItemInfo);//DVR通道全部加入到设备列表
                }
            }
            // Same reply rule as addNodeInfo: 200 with a ResponseCommon on success, and 200 with a
            // null obj when the write fails.
            if (writeLocalNodeList(localFilePath, devItemInfos)) {
                ResponseCommon rc = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                rc.h = header;
                h.sendMessage(Message.obtain(h, 200, rc));
            } else {
                h.sendEmptyMessage(200);
            }
            return;
        }
        // Remote mode sends model and names to the server as request 232, without converting
        // dir_type into a device type.
        websdk.addNodeInfo(node_name, parent_node_id, dir_type, conn_mode, vendor_id, umid, ip, devport, devuser, devpaword, dev_ch_num,
                dev_ch_no, stream_no, model, names, is_show_train_game, is_support_ptz);
        websdk.excute(232, h);
    }

    /**
     * 发送添加报障信息
     */
    public void addReport(final String user_id, final String devid, Handler h) {
        // Forwards to WebRequestSCS, which sends the report and posts the result to h itself. No
        // request code is passed here.
        WebRequestSCS websdk = new WebRequestSCS(this);
        websdk.addReport(h, user_id, devid);
    }

    /**
     * 添加房间
     *
     * @param h
     * @param room_name
     * @param room_nums
     * @param devids
     */
    public void addRoom(Handler h, String room_name, String room_nums, List<String> devids) {
        // Room creation is always sent to the server. It has no local-mode branch.
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.addRoom(h, room_name, room_nums, devids);
    }

    public void addSence(Handler h, String scene_name, String scene_channel_ids, List<SenceRoom> rooms) {
        // Scene creation is always sent to the server, together with the room list for the scene.
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.addSence(h, scene_name, scene_channel_ids, rooms);
    }

    public void addShareDevice(Handler h, int auth_type, int year, List<String> dids, String userid, List<Integer> permission) {
        // Sends the share request for the listed device ids to the given user, with the auth type,
        // year count and permission list unchanged.
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.addShareDevice(h, auth_type, year, dids, userid, permission);
    }

    public void alarmSettings(int alarm_switch, String start_time, int[] days, Handler h, String... deviceid) {
        WebRequestSCS websdk = new WebRequestSCS(this);
        // In local mode without local push support, the Handler gets CLIENT_UNSUPPORT_LOCAL_PUSH
        // and no request is sent.
        if (!isSuportLocalAlarmPush && localMode) {
            h.sendEmptyMessage(CLIENT_UNSUPPORT_LOCAL_PUSH);
            return;
        }
        // The settings are sent as request 272 for each device id in the varargs.
        websdk.alarmSettings(alarm_switch, start_time, days
                , deviceid);
        websdk.excute(272, h);
    }

    // Same as alarmSettings, with channel_union added. It is blocked the same way in local mode
    // and sent as request 272.
    public void alarmSettingsEx(int alarm_switch, String start_time, int[] days, int channel_union, Handler h, String... deviceid) {
        WebRequestSCS websdk = new WebRequestSCS(this);
        if (!isSuportLocalAlarmPush && localMode) {
            h.sendEmptyMessage(CLIENT_UNSUPPORT_LOCAL_PUSH);
            return;
        }
        websdk.alarmSettingsEx(alarm_switch, start_time, days
                , channel_union, deviceid);
        websdk.excute(272, h);
    }

    public void alarmSettings(P2pConnectInfo[] p2pConnectInfos) {
        // Hands device connection details to WebRequestSCS's static alarmSettings. It does not
        // post to a Handler. The local delete methods call it before switching alarms.
        WebRequestSCS.alarmSettings(p2pConnectInfos);
    }

    /**
     * 异步发送数据报文
     *
     * @param CMD
     * @param Argument
     * @param h
     */
    public void asyncSendRequest(int CMD, Object Argument, Handler h) {
        // Sends an arbitrary command and argument through a fresh WebRequestSCS, which posts the
        // reply to h.
        WebRequestSCS wr = new WebRequestSCS(this);
        wr.asyncSendRequest(CMD, Argument, h);

    }

    /**
     * 登陆UST服务
     *
     * @param user
     * @param password
     * @param h
     */

    public void authUstServerAtUserId(String user, String password, Handler h) {
        // Sends request 20101. user and password are not passed on, so the request carries only
        // what WebRequestSCS already holds. fetchBestServer reads the reply as a
        // ResponseServerSCS.
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.excute(20101, h);
    }

    /**
     * 删除报警
     *
     * @param time
     * @param h
     */
    public void deleteAlarm(String time, Handler h) {
        WebRequestSCS websdk = new WebRequestSCS(this);
        // Blocked in local mode without local push support. Otherwise it deletes the alarms
        // matched by time as request 262.
        if (!isSuportLocalAlarmPush && localMode) {
            h.sendEmptyMessage(CLIENT_UNSUPPORT_LOCAL_PUSH);
            return;
        }
        websdk.deleteAlarm(time, null, null, null, null, null, null);
        websdk.excute(262, h);
    }

    // Deletes alarms by their ids, with the same local-mode block, as request 262.
    public void deleteAlarm(String[] ids, Handler h) {
        WebRequestSCS websdk = new WebRequestSCS(this);
        if (!isSuportLocalAlarmPush && localMode) {
            h.sendEmptyMessage(CLIENT_UNSUPPORT_LOCAL_PUSH);
            return;
        }
        websdk.deleteAlarm(null, ids, null, null, null, null, null);
        websdk.excute(262, h);
    }

    /**
     * 删除所有报警
     *
     * @param time
     * @param devids
     * @param h
     */
    public void deleteAllAlarm(String time, String devids, String endtime, int[] alarmtypes, String approved, String channel, Handler h) {
        // Deletes alarms matched by time, device ids, end time, alarm types, approval state and
        // channel, as request 262.
        WebRequestSCS websdk = new WebRequestSCS(this);
        if (!isSuportLocalAlarmPush && localMode) {
            h.sendEmptyMessage(CLIENT_UNSUPPORT_LOCAL_PUSH);
            return;
        }
        websdk.deleteAlarm(time, null, devids, endtime, alarmtypes, approved, channel);
        websdk.excute(262, h);

    }

    // All filters are null, so request 262 carries no selection. It is blocked in local mode
    // without local push support.
    public void deleteAllAlarm(Handler h) {
        WebRequestSCS websdk = new WebRequestSCS(this);
        if (!isSuportLocalAlarmPush && localMode) {
            h.sendEmptyMessage(CLIENT_UNSUPPORT_LOCAL_PUSH);
            return;
        }
        websdk.deleteAlarm(null, null, null, null, null, null, null);
        websdk.excute(262, h);
    }

    /**
     * 删除节点，返回节点信息码值
     *
     * @param node_id  节点id
     * @param dir_type 类型 1为主机，2为通道节点
     * @param h
     */
    public void deleteNodeInfo(String node_id, int dir_type, int conn_mode, Handler h) {
        // Local mode removes the node with this id and its direct children (entries whose
        // parent_node_id equals it), after switching off alarms for them. Grandchildren are not
        // collected.
        WebRequestSCS websdk = new WebRequestSCS(this);
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                h.sendEmptyMessage(-102);
                LogOut.e(ERROR, "本地设备列表缓存路径为空，请重新初始化客户端");
                return;
            }
            List<DevItemInfo> devItemInfos = readDevList(localFilePath);

            List<DevItemInfo> targetDevItemInfos = new ArrayList<>();
            List<DevItemInfo> alarmTargetDevItemInfos = new ArrayList<>();
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo devItemInfo = devItemInfos.get(i);
                // The matched node joins the alarm list only when its type is CAMREA_NODE, while
                // each direct child joins it always. A host therefore contributes its channels,
                // and a top-level camera contributes itself.
                if (String.valueOf(devItemInfo.node_id).equals(node_id)) {
                    targetDevItemInfos.add(devItemInfo);
                    if (devItemInfo.node_type == NodeTypeDef.CAMREA_NODE) {
                        alarmTargetDevItemInfos.add(devItemInfo);//这是在主机列表中，防止目录的报警没有删除
                    }
                } else {
                    if (String.valueOf(devItemInfo.parent_node_id).equals(node_id)) {
                        targetDevItemInfos.add(devItemInfo);
                        alarmTargetDevItemInfos.add(devItemInfo);
                    }
                }
            }
            // Each collected node's umid, credentials, name, dev_id and channel are copied into a
            // P2pConnectInfo, so the alarm call below can address each channel.
            int[] types = new int[0];
            int devnum = alarmTargetDevItemInfos.size();
            P2pConnectInfo[] p2pConnectInfos = new P2pConnectInfo[devnum];
            for (int i = 0; i < devnum; i++) {
                DevItemInfo info = alarmTargetDevItemInfos.get(i);
                P2pConnectInfo p2pConnectInfo = new P2pConnectInfo();
                p2pConnectInfo.umid = info.umid;
                p2pConnectInfo.user = info.dev_user;
                p2pConnectInfo.passwd = info.dev_passaword;
                p2pConnectInfo.dev_name = info.node_name;
                p2pConnectInfo.dev_id = info.dev_id;
                p2pConnectInfo.channel = info.dev_ch_no;
                p2pConnectInfos[i] = p2pConnectInfo;
            }

            // Registers the connection details first, then calls alarmSettings with alarm_switch 2
            // and no types. That call builds a new Handler, so the calling thread must have a
            // Looper. In local mode without local push support, that call only posts
            // CLIENT_UNSUPPORT_LOCAL_PUSH to the throwaway Handler.
            alarmSettings(p2pConnectInfos);
            alarmSettings(2, "", types, new Handler(), "");
            // Only after the alarm calls are the collected entries removed. The list is then
            // rewritten, with the same 200 or null-obj reply as addNodeInfo.
            devItemInfos.removeAll(targetDevItemInfos);
            if (writeLocalNodeList(localFilePath, devItemInfos)) {
                ResponseCommon rc = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                rc.h = header;
                h.sendMessage(Message.obtain(h, 200, rc));
            } else {
                h.sendEmptyMessage(200);
            }
            return;
        }
        // Remote mode sends request 233 with a DVR device type for dir_type 1 and a camera type
        // otherwise.
        websdk.deleteNodeInfo(node_id, dir_type, conn_mode, dir_type == 1 ?
                DeviceTypeDef.DEVICE_DVR : DeviceTypeDef.DEVICE_CAMREA);
        websdk.excute(233, h);
    }

    /**
     * 删除节点，返回节点信息码值
     *
     * @param node_id 节点id
     * @param h
     */
    public void deleteNodeInfoEx(String node_id, int dir_type, int conn_mode, int is_show_train_game, String umid, String play_type, Handler h) {
        // Local branch matches deleteNodeInfo: remove the node and its direct children, switch off
        // their alarms, rewrite the list. The extra arguments only matter in remote mode.
        WebRequestSCS websdk = new WebRequestSCS(this);
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                h.sendEmptyMessage(-102);
                LogOut.e(ERROR, "本地设备列表缓存路径为空，请重新初始化客户端");
                return;
            }
            List<DevItemInfo> devItemInfos = readDevList(localFilePath);

            List<DevItemInfo> targetDevItemInfos = new ArrayList<>();
            List<DevItemInfo> alarmTargetDevItemInfos = new ArrayList<>();
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo devItemInfo = devItemInfos.get(i);
                if (String.valueOf(devItemInfo.node_id).equals(node_id)) {
                    targetDevItemInfos.add(devItemInfo);
                    if (devItemInfo.node_type == NodeTypeDef.CAMREA_NODE) {
                        alarmTargetDevItemInfos.add(devItemInfo);//这是在主机列表中，防止目录的报警没有删除
                    }
                } else {
                    if (String.valueOf(devItemInfo.parent_node_id).equals(node_id)) {
                        targetDevItemInfos.add(devItemInfo);
                        alarmTargetDevItemInfos.add(devItemInfo);
                    }
                }
            }
            int[] types = new int[0];
            int devnum = alarmTargetDevItemInfos.size();
            P2pConnectInfo[] p2pConnectInfos = new P2pConnectInfo[devnum];
            for (int i = 0; i < devnum; i++) {
                DevItemInfo info = alarmTargetDevItemInfos.get(i);
                P2pConnectInfo p2pConnectInfo = new P2pConnectInfo();
                p2pConnectInfo.umid = info.umid;
                p2pConnectInfo.user = info.dev_user;
                p2pConnectInfo.passwd = info.dev_passaword;
                p2pConnectInfo.dev_name = info.node_name;
                p2pConnectInfo.dev_id = info.dev_id;
                p2pConnectInfo.channel = info.dev_ch_no;
                p2pConnectInfos[i] = p2pConnectInfo;
            }

            alarmSettings(p2pConnectInfos);
            alarmSettings(2, "", types, new Handler(), "");
            devItemInfos.removeAll(targetDevItemInfos);
            if (writeLocalNodeList(localFilePath, devItemInfos)) {
                ResponseCommon rc = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                rc.h = header;
                h.sendMessage(Message.obtain(h, 200, rc));
            } else {
                h.sendEmptyMessage(200);
            }
            return;
        }
        // Remote mode passes is_show_train_game, umid and play_type through and sends request 233.
        websdk.deleteNodeInfoEx(node_id, dir_type, conn_mode, is_show_train_game, umid, play_type);
        websdk.excute(233, h);
    }

    /**
     * 删除节点，返回节点信息码值
     *
     * @param node_id 节点id列表
     * @param h
     */
    public void deleteNodeInfoExs(String[] node_id, int dir_type, int conn_mode, int is_show_train_game, String umid, String play_type, Handler h) {
        // Batch form: in local mode every node whose id is in the array is removed, along with
        // every entry whose parent id is in the array.
        WebRequestSCS websdk = new WebRequestSCS(this);
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                h.sendEmptyMessage(-102);
                LogOut.e(ERROR, "本地设备列表缓存路径为空，请重新初始化客户端");
                return;
            }
            List<DevItemInfo> devItemInfos = readDevList(localFilePath);

            List<DevItemInfo> targetDevItemInfos = new ArrayList<>();
            List<DevItemInfo> alarmTargetDevItemInfos = new ArrayList<>();
            // Arrays.asList wraps the array, so contains compares each stored id string with each
            // given id by equals.
            List<String> nodelist = Arrays.asList(node_id);
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo devItemInfo = devItemInfos.get(i);
                if (nodelist.contains(String.valueOf(devItemInfo.node_id))) {
                    targetDevItemInfos.add(devItemInfo);
                    if (devItemInfo.node_type == NodeTypeDef.CAMREA_NODE) {
                        alarmTargetDevItemInfos.add(devItemInfo);//这是在主机列表中，防止目录的报警没有删除
                    }
                } else {
                    if (nodelist.contains(String.valueOf(devItemInfo.parent_node_id))) {
                        targetDevItemInfos.add(devItemInfo);
                        alarmTargetDevItemInfos.add(devItemInfo);
                    }
                }
            }
            int[] types = new int[0];
            int devnum = alarmTargetDevItemInfos.size();
            P2pConnectInfo[] p2pConnectInfos = new P2pConnectInfo[devnum];
            for (int i = 0; i < devnum; i++) {
                DevItemInfo info = alarmTargetDevItemInfos.get(i);
                P2pConnectInfo p2pConnectInfo = new P2pConnectInfo();
                p2pConnectInfo.umid = info.umid;
                p2pConnectInfo.user = info.dev_user;
                p2pConnectInfo.passwd = info.dev_passaword;
                p2pConnectInfo.dev_name = info.node_name;
                p2pConnectInfo.dev_id = info.dev_id;
                p2pConnectInfo.channel = info.dev_ch_no;
                p2pConnectInfos[i] = p2pConnectInfo;
            }

            alarmSettings(p2pConnectInfos);
            alarmSettings(2, "", types, new Handler(), "");

            devItemInfos.removeAll(targetDevItemInfos);
            if (writeLocalNodeList(localFilePath, devItemInfos)) {
                ResponseCommon rc = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                rc.h = header;
                h.sendMessage(Message.obtain(h, 200, rc));
            } else {
                h.sendEmptyMessage(200);
            }
            return;
        }
        // Remote mode sends the whole id array in one request 233.
        websdk.deleteNodeInfoExs(node_id, dir_type, conn_mode, is_show_train_game, umid, play_type);
        websdk.excute(233, h);
    }


    // In local mode the node_name array is matched against node ids, not names, with the same
    // removal and alarm steps as deleteNodeInfoExs.
    public void deleteNodeInfos(String[] node_name, int dir_type, int conn_mode, Handler h) {
        WebRequestSCS websdk = new WebRequestSCS(this);
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                h.sendEmptyMessage(-102);
                LogOut.e(ERROR, "本地设备列表缓存路径为空，请重新初始化客户端");
                return;
            }
            List<DevItemInfo> devItemInfos = readDevList(localFilePath);

            List<DevItemInfo> targetDevItemInfos = new ArrayList<>();
            List<DevItemInfo> alarmTargetDevItemInfos = new ArrayList<>();
            List<String> nodelist = Arrays.asList(node_name);
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo devItemInfo = devItemInfos.get(i);
                if (nodelist.contains(String.valueOf(devItemInfo.node_id))) {
                    targetDevItemInfos.add(devItemInfo);
                    if (devItemInfo.node_type == NodeTypeDef.CAMREA_NODE) {
                        alarmTargetDevItemInfos.add(devItemInfo);//这是在主机列表中，防止目录的报警没有删除
                    }
                } else {
                    if (nodelist.contains(String.valueOf(devItemInfo.parent_node_id))) {
                        targetDevItemInfos.add(devItemInfo);
                        alarmTargetDevItemInfos.add(devItemInfo);
                    }
                }
            }
            int[] types = new int[0];
            int devnum = alarmTargetDevItemInfos.size();
            P2pConnectInfo[] p2pConnectInfos = new P2pConnectInfo[devnum];
            for (int i = 0; i < devnum; i++) {
                DevItemInfo info = alarmTargetDevItemInfos.get(i);
                P2pConnectInfo p2pConnectInfo = new P2pConnectInfo();
                p2pConnectInfo.umid = info.umid;
                p2pConnectInfo.user = info.dev_user;
                p2pConnectInfo.passwd = info.dev_passaword;
                p2pConnectInfo.dev_name = info.node_name;
                p2pConnectInfo.dev_id = info.dev_id;
                p2pConnectInfo.channel = info.dev_ch_no;
                p2pConnectInfos[i] = p2pConnectInfo;
            }

            alarmSettings(p2pConnectInfos);
            alarmSettings(2, "", types, new Handler(), "");

            devItemInfos.removeAll(targetDevItemInfos);
            if (writeLocalNodeList(localFilePath, devItemInfos)) {
                ResponseCommon rc = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                rc.h = header;
                h.sendMessage(Message.obtain(h, 200, rc));
            } else {
                h.sendEmptyMessage(200);
            }
            return;
        }
        // Remote mode sends the array as request 233, with a DVR type for dir_type 1 and a camera
        // type otherwise.
        websdk.deleteNodeInfos(node_name, dir_type, conn_mode, dir_type == 1 ?
                DeviceTypeDef.DEVICE_DVR : DeviceTypeDef.DEVICE_CAMREA);
        websdk.excute(233, h);

    }

    /**
     * 删除房间
     *
     * @param h
     * @param ids
     */
    public void deleteRooms(Handler h, List<String> ids) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // Deletes the listed rooms on the server. There is no local-mode branch.
        ws.deleteRoomList(h, ids);
    }

    /**
     * 删除场景
     *
     * @param h
     * @param ids
     */
    public void deleteSences(Handler h, List<String> ids) {

        WebRequestSCS ws = new WebRequestSCS(this);
        // Deletes the listed scenes on the server. There is no local-mode branch.
        ws.deleteSenceList(h, ids);

    }

    /**
     * 编辑房间
     *
     * @param h
     * @param room_id
     * @param room_name
     * @param devdi
     * @param des
     */
    public void editRoom(Handler h, String room_id, String room_name, String devdi, List<String> des) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // Sends the room's new name and device data with the list des to the server.
        ws.editRoom(h, room_id, room_name, devdi, des);
    }

    public void editSences(Handler h, String scene_id, String scene_name, String scene_channel_ids, List<SenceRoom> rooms) {
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.editSence(h, scene_id, scene_name, scene_channel_ids, rooms);
    }

    public void editUserInfo(Handler h, String realname, String phone, String email, String nickName) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // Short form: the profile fields sex, age, birthday, brief and cids are sent as empty
        // strings.
        ws.editUserInfo(h, realname, phone, email, nickName, "", "", "", "", "");
    }

    public void editUserInfo(Handler h, String realname, String phone, String email, String nickName, String sex, String age, String birthday, String brief, String cids) {
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.editUserInfo(h, realname, phone, email, nickName, sex, age, birthday, brief, cids);
    }

    public String encryptDevId(String node_id, String umid, int channel) {
        // Derives a device id from encryptId, the fixed mode 3, encryptKey, the node id, the umid
        // and the channel. Until setupHost runs, the key and id fields are null.
        return AesEncryptionUtil.encryptDevId(encryptId, 3, encryptKey, node_id, umid, channel);
    }

    public Context getContext() {
        return appContext;
    }

    public void getDeviceServiceList(Handler h, List<String> dids) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // Queries the paid-service state of the given device ids through getDevicePayMessage.
        ws.getDevicePayMessage(h, dids);
    }


    public void getCurrentBestServer(Context ctx, Handler h) {
        // With an appointed server, it connects to the configured host on
        // WebRequestSCS.appointUstPort and posts 200 right away with an empty ResponseServerSCS,
        // without waiting for the connection result. In this branch setContext is not called.
        if (isAppointServer) {
            LogOut.d("isAppointServer", "指定穿透服务器连接：" + host + ":" + WebRequestSCS.appointUstPort);
            ustServerAddress = host;
            startConnection(host, WebRequestSCS.appointUstPort);
            h.sendMessage(Message.obtain(h, 200, new ResponseServerSCS()));
        } else {
            getCurrentBestServer(ctx, "", h);
        }
    }

    // Chooses a relay server. It uses the saved record when that record is from today, for the
    // same host and reachable; otherwise it asks the server. With no external network, it starts a
    // LAN connection. The Handler is always answered.
    public void getCurrentBestServer(final Context ctx, final String userid, final Handler h) {
        setContext(ctx);
        // Reading the saved record needs the context that setContext has just stored.
        final ResponseServerSCS rr = SharedPrefsUtil.getLoginInfoSCS(ctx, "loginInfo");
        if (rr == null) {
            NetTool.isNetWorkAvailable(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // NetTool reports 0 when no external network is found. With no saved record,
                    // the client starts on a fixed LAN address at port 8300, and the Handler gets
                    // 200 with a null obj because rr is null here.
                    if (msg.what == 0) {
                        LogOut.e(WebSdkApi_Error, "客户端没有检测到外网！启动局域网模式");
                        CLTStartClient("1.1.1.1", 8300);
                        h.sendMessage(Message.obtain(h, 200, rr));
                    } else {
                        fetchBestServer(ctx, userid, h);
                    }
                }
            });
        } else {
            NetTool.isNetWorkAvailable(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 0) {
                        LogOut.e(WebSdkApi_Error, "客户端没有检测到外网！启动缓存服务器局域网模式");
                        // No external network, but a saved record exists: the client connects
                        // straight to the saved relay and the Handler gets 200 with that record.
                        CLTStartClient(rr);
                        h.sendMessage(Message.obtain(h, 200, rr));
                    } else {
                        int month = 0;
                        int day = 0;
                        // Today's month and day come from formatting as "MM-dd" and splitting on
                        // "-". Both stay 0 if the split does not yield exactly two parts.
                        String[] dates = new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis())).split("-");
                        if (dates != null && dates.length == 2) {
                            month = Integer.parseInt(dates[0]);
                            day = Integer.parseInt(dates[1]);
                        }
                        // The saved record is reused only when its month and day equal today's and
                        // host is set and equals the saved host. A record from the previous day
                        // differs in day, so a new server is fetched. The year is not compared.
                        if (month != rr.month || day != rr.day || TextUtils.isEmpty(host) || !host.equals(rr.host)) {
                            LogOut.i("getCurrentBestServer", "读取到" + rr.month + "-" + rr.day + "号保存记录：" + rr.b.ust_ip + ",保存记录超过一天，重新获取ust服务器");
                            fetchBestServer(ctx, userid, h);
                        } else {
                            // Reachability of the saved relay is probed on the single-thread
                            // executor, and the result returns through this Handler. what==1 means
                            // reachable.
                            executor.execute(new HostConnectableRunable(rr.b.ust_ip, rr.b.ust_port, new Handler() {
                                @Override
                                public void handleMessage(final Message msg) {

                                    if (msg.what == 1) {
                                        LogOut.i("getCurrentBestServer", "读取到" + rr.month + "-" + rr.day + "号保存记录：" + rr.b.ust_ip);
                                        ustServerAddress = rr.b.ust_ip;
                                        long lhClient = CLTStartClient(rr);
                                        // A handle of 0 from CLTStartClient counts as a failed
                                        // start and is reported as -101. Any other value counts as
                                        // success and is reported as 200 with the saved record.
                                        if (lhClient == 0) {
                                            h.sendEmptyMessage(-101);
                                            LogOut.e(WebSdkApi_Error, "启动客户端失败");
                                        } else {
                                            h.sendMessage(Message.obtain(h, 200, rr));
                                        }

                                    } else {
                                        // The saved relay could not be reached, so a new server is
                                        // requested instead of failing.
                                        LogOut.e("getCurrentBestServer", "读取到保存记录：" + rr.b.ust_ip + ",该服务器无法连接，正在重新获取ust服务器");
                                        fetchBestServer(ctx, userid, h);
                                    }
                                    super.handleMessage(msg);
                                }
                            }));
                        }

                    }
                }
            });

        }

    }

    /**
     * 向服务器请求新的UST服务器，失败时使用保存记录或局域网连接
     */
    final void fetchBestServer(final Context ctx, String userid, final Handler h) {
        // The static WebRequestSCS.ipAddress is emptied before the auth request is made.
        WebRequestSCS.ipAddress = "";
        authUstServerAtUserId(userid, "", new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Success needs both a response and its body. The chosen relay is stored in the
                // statics, saved with today's date, and connected, and the Handler gets 200 with
                // the response.
                ResponseServerSCS result = (ResponseServerSCS) msg.obj;
                if (result != null && result.b != null) {
                    ustServerAddress = result.b.ust_ip;
                    ustServerPort = result.b.ust_port;
                    setCurrentBestServer(ctx, ustServerAddress, ustServerPort);
                    long lhClient = CLTStartClient(result);
                    LogOut.i("getCurrentBestServer", "获取到新的UST服务器：" + result.b.ust_ip + ",启动客户端：" + lhClient);
                    h.sendMessage(Message.obtain(h, 200, result));
                } else {
                    // When the request fails, the saved record is re-read and used if it has a
                    // body. The Handler still gets 200, with that record.
                    ResponseServerSCS savedInfo = SharedPrefsUtil.getLoginInfoSCS(ctx, "loginInfo");
                    if (savedInfo != null && savedInfo.b != null) {
                        ustServerAddress = savedInfo.b.ust_ip;
                        ustServerPort = savedInfo.b.ust_port;
                        CLTStartClient(savedInfo);
                        h.sendMessage(Message.obtain(h, 200, savedInfo));
                    } else {
                        // With neither a response nor a saved record, the port returns to 8300 and
                        // a LAN connection is started on a fixed address. The Handler still gets
                        // -101.
                        ustServerPort = 8300;
                        LogOut.e("getCurrentBestServer", "获取到新的ust服务器失败,启动局域网连接，外网不可访问！！！");
                        CLTStartClient("1.1.1.1", 8300);
                        h.sendEmptyMessage(-101);
                    }
                }
                super.handleMessage(msg);
            }
        });
    }


    public void getBanners(Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // Fetches banners as request 312.
        ws.excute(312, h);

    }

    /**
     * 根据uid获取摄像机当前状态
     *
     * @param uids
     * @param h
     */
    public void getDevState(List<String> uids, Handler h) {
        WebRequestSCS websdk = new WebRequestSCS(this);
        // For this device family, kedaOffset runs on each uid before the state query. A null list
        // skips this step and is still passed to the request.
        if (isKeDaDev && uids != null) {
            for (String uid : uids) {
                NewAllStreamParser.kedaOffset(uid);
            }
        }
        // Queries online state for the uids as request 235.
        websdk.getDevState(uids);
        websdk.excute(235, h);

    }

    public void getDevState(int type, List<String> uids, Handler h) {
        WebRequestSCS websdk = new WebRequestSCS(this);
        // Typed variant of the state query. It uses a different request code, 237.
        websdk.getDevState(type, uids);
        websdk.excute(237, h);
    }

    /**
     * 获取版本升级信息
     *
     * @param h
     * @param dev_type
     * @param isalpah  1正式2测试
     */
    public void getDeviceLastVersion(Handler h, String dev_type, String isalpah) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // The device version from setupHost is sent along with the device type and the release
        // flag.
        ws.getDeviceLastVersion(h, dev_type, isalpah, deviceVersion);

    }

    /**
     * 获取html5连接信息
     *
     * @param h
     * @param uid
     * @param vendor_id
     * @param vision
     * @param auth
     * @param channel_num
     * @param app_type
     * @param streamtype
     */
    public void getDeviceHtmlMsg(Handler h, String uid, String vendor_id, String vision, String auth
            , int channel_num, int app_type, int streamtype) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // Forwards the HTML5 playback parameters to the server unchanged.
        ws.getDeviceHtml5Msg(h, uid, vendor_id, vision, auth, channel_num, app_type, streamtype);

    }

    /**
     * 查询报警列表
     *
     * @param time         最大日期
     * @param devid        设备id
     * @param msg_channel  通道号
     * @param msg_type     报警类型
     * @param json_content 拓展信息
     */
    public void queryAlarm(int flag, int msg_vendor_id, String time, String devid, int[] msg_channel, String msg_type, String json_content, Handler h) {
        // Unlike queryAlarmList, this query has no local-mode block. Results are ordered by the
        // "alarm_time" key and sent as request 261.
        WebRequestSCS websdk = new WebRequestSCS(this);
        websdk.queryAlarm(flag, msg_vendor_id, "alarm_time", time, devid, msg_channel, msg_type, json_content);
        websdk.excute(261, h);

    }


    /**
     * 查询报警列表
     *
     * @param h
     */
    public void queryAlarmList(Handler h) {
        WebRequestSCS websdk = new WebRequestSCS(this);
        // Blocked in local mode without local push support. Otherwise it queries every alarm,
        // unfiltered, as request 261.
        if (!isSuportLocalAlarmPush && localMode) {
            h.sendEmptyMessage(CLIENT_UNSUPPORT_LOCAL_PUSH);
            return;
        }
        websdk.queryAlarm(0, 0, "alarm_time", null, null, null, null, null);
        websdk.excute(261, h);

    }

    public void queryAlarmList(String devid, Handler h) {
        WebRequestSCS websdk = new WebRequestSCS(this);
        // Same as queryAlarmList(Handler), limited to one device id.
        if (!isSuportLocalAlarmPush && localMode) {
            h.sendEmptyMessage(CLIENT_UNSUPPORT_LOCAL_PUSH);
            return;
        }
        websdk.queryAlarm(0, 0, "alarm_time", null, devid, null, null, null);
        websdk.excute(261, h);

    }

    public void queryAlarmSettings(String devid, Handler h) {
        WebRequestSCS websdk = new WebRequestSCS(this);
        // Reads the alarm settings of one device as request 271. It is blocked in local mode
        // without local push support.
        if (!isSuportLocalAlarmPush && localMode) {
            h.sendEmptyMessage(CLIENT_UNSUPPORT_LOCAL_PUSH);
            return;
        }
        websdk.queryAlarmSettings(devid);
        websdk.excute(271, h);
    }


    /**
     * 添加推送
     *
     * @param user_id
     * @param token
     * @param h
     */
    public void setUserPush(int flag, int user_action, String user_id, int broadcast_ver, int msg_certification, String token, String vedor_id, String bid, int accredit_type, Handler h) {
        WebRequestSCS websdk = new WebRequestSCS(this);
        // In local mode without local push support, the reply is what=4 carrying a ResponseCommon
        // with header code 4, rather than an empty message as the other blocked calls send.
        if (!isSuportLocalAlarmPush && localMode) {
            ResponseCommon rc = new ResponseCommon();
            Header header = new Header();
            rc.h = header;
            header.e = 4;
            h.sendMessage(Message.obtain(h, 4, rc));
            return;
        }
        // Otherwise all push registration fields are sent as request 279.
        websdk.setUserPush(flag, user_action, user_id, broadcast_ver, msg_certification, token, vedor_id, bid, accredit_type);
        websdk.excute(279, h);
    }

    public void setUserPushWithNoLogin(int is_dev, String bid, String regid, String msg_certification, int user_action, Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // Registers the push id through setMobilePush using the stored app context, without
        // needing a login.
        ws.setMobilePush(appContext, bid, regid, is_dev, msg_certification, user_action, h);
    }

    /**
     * 添加推送
     *
     * @param user_id
     * @param token
     * @param h
     */
    public void setUserPush(int flag, int user_action, String user_id, int broadcast_ver, int msg_certification, String token, int accredit_type, Handler h) {
        // Short form: vendor id and bid are passed as null to the full setUserPush.
        setUserPush(flag, user_action, user_id, broadcast_ver, msg_certification, token, null, null, accredit_type, h);
    }


    // Changes a host's channel count. In local mode it trims or adds channel entries and rewrites
    // the list; in remote mode it sends request 238.
    public void modifyDevNum(String node_id, String uid, int chnum, Handler h) {
        WebRequestSCS websdk = new WebRequestSCS(this);
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                h.sendEmptyMessage(-102);
                LogOut.e(ERROR, "本地设备列表缓存路径为空，请重新初始化客户端");
                return;
            }
            List<DevItemInfo> devItemInfos = readDevList(localFilePath);
            int newOffset = -1;
            DevItemInfo targetDevItemInfo = null;
            // Remembers the host's index, newOffset, because new channel entries are inserted
            // relative to it.
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo devItemInfo = devItemInfos.get(i);
                if (String.valueOf(devItemInfo.node_id).equals(node_id)) {
                    targetDevItemInfo = devItemInfo;
                    newOffset = i;
                    break;
                }
            }
            // An unknown node id, or a node whose type is not 1 (host), is answered with -103 and
            // nothing is changed.
            if (targetDevItemInfo == null) {
                h.sendEmptyMessage(-103);
                return;
            }
            if (targetDevItemInfo.node_type != 1) {
                LogOut.e("modifyDevNum", "修改的不是设备节点");
                h.sendEmptyMessage(-103);
                return;
            }
            // An unchanged count only logs a warning. The list is still renumbered and rewritten.
            if (targetDevItemInfo.dev_ch_num == chnum) {
                LogOut.w("modifyDevNum", "设备通道数已经是" + chnum);
            }
            int devChNum = targetDevItemInfo.dev_ch_num;
            // Shrinking removes the host's direct children whose channel number is at or above the
            // new count. Example: 4 → 2 removes channels 2 and 3.
            if (devChNum > chnum) {
                List<DevItemInfo> targetDevItemInfos = new ArrayList<>();
                for (int i = 0; i < devItemInfos.size(); i++) {
                    DevItemInfo devItemInfo = devItemInfos.get(i);
                    if (String.valueOf(devItemInfo.parent_node_id).equals(node_id)) {
                        if (devItemInfo.dev_ch_no >= chnum) {
                            targetDevItemInfos.add(devItemInfo);
                        }
                    }
                }
                devItemInfos.removeAll(targetDevItemInfos);
            } else if (devChNum < chnum) {
                List<DevItemInfo> targetDevItemInfos = new ArrayList<>();
                // Growing adds channels from the old count up to the new count minus 1. Each takes
                // its port, user, password and stream number from the host's conn_params and gets
                // the placeholder node id "0" until the renumbering loop below.
                for (int i = targetDevItemInfo.dev_ch_num; i < chnum; i++) {
                    DemoInfo connectInfo = DemoInfo.changetoConnectInfo(targetDevItemInfo.conn_params);
                    DevItemInfo itemInfo = FileUtils.toDevItemInfo(targetDevItemInfo.node_name + " " + String.valueOf(i + 1),
                            targetDevItemInfo.node_id, 2, targetDevItemInfo.conn_mode, targetDevItemInfo.vendor_id, "0",
                            targetDevItemInfo.umid, targetDevItemInfo.ip, connectInfo.DevPort, connectInfo.DevUserName, connectInfo.DevUserPwd, i
                            , i, connectInfo.DevStreamNo, targetDevItemInfo.dev_type, null);
                    itemInfo.dev_id = encryptDevId(String.valueOf(itemInfo.node_id), targetDevItemInfo.umid, i);
                    targetDevItemInfos.add(itemInfo);
                }
                // New channels are inserted right after the existing ones, at host index + old
                // count + 1. Example: a host at index 3 with 2 channels gets new entries from
                // index 6. This relies on a host's channels directly following it, as addNodeInfo
                // writes them.
                devItemInfos.addAll(newOffset + targetDevItemInfo.dev_ch_num + 1, targetDevItemInfos);
            }
            // The host keeps the new channel count, so a later call compares against it.
            targetDevItemInfo.dev_ch_num = chnum;
            //重新对设备列表进行nodeid赋值
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo nodeInfo = devItemInfos.get(i);
                // Every entry whose id is "0" or empty gets a fresh id: current time modulo
                // Integer.MAX_VALUE plus the entry's index, so ids assigned in the same pass
                // differ.
                if (nodeInfo.node_id.equals("0") || TextUtils.isEmpty(nodeInfo.node_id)) {
                    int nodeId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
                    nodeId = nodeId + i;
                    String string = "PlayNode.dwNodeId" + nodeId;
                    nodeInfo.node_id = nodeId + "";
                }
            }
            // Same reply rule as addNodeInfo: 200 with a ResponseCommon when the write succeeds,
            // and 200 with a null obj when it does not.
            if (writeLocalNodeList(localFilePath, devItemInfos)) {
                ResponseCommon rc = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                rc.h = header;
                h.sendMessage(Message.obtain(h, 200, rc));
            } else {
                h.sendEmptyMessage(200);
            }
            return;
        }
        websdk.modifyDevNum(node_id, uid, chnum);
        websdk.excute(238, h);

    }

    /**
     * 修改节点信息
     *
     * @param node_id
     * @param node_name
     * @param node_type
     * @param h
     */
    public void modifyNodeInfo(String node_id, String node_name, int node_type, int conn_mode, int vendor_id, String umid, String ip
            , int devport, String devuser, String devpaword, int dev_ch_num, int dev_ch_no, String parent_node_id, int stream_no, Handler h) {

        // Local mode renames the node and rebuilds its connection parameters, passing dev_ch_num
        // for both channel fields. node_type, conn_mode, dev_ch_no and parent_node_id are not
        // applied locally.
        WebRequestSCS websdk = new WebRequestSCS(this);
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                h.sendEmptyMessage(-102);
                LogOut.e(ERROR, "本地设备列表缓存路径为空，请重新初始化客户端");
                return;
            }
            List<DevItemInfo> devItemInfos = readDevList(localFilePath);
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo devItemInfo = devItemInfos.get(i);
                if (String.valueOf(devItemInfo.node_id).equals(node_id)) {
                    devItemInfo.node_name = node_name;
                    devItemInfo.conn_params = DevItemInfo.toConnectParams(vendor_id, umid, ip, devport, devuser, devpaword, dev_ch_num, dev_ch_num, stream_no);
                } else {
                    // Each direct child gets the new address, credentials and stream number but
                    // keeps its own channel number, read from its old conn_params. Children are
                    // not renamed.
                    if (String.valueOf(devItemInfo.parent_node_id).equals(node_id)) {
                        DemoInfo connectInfo = DemoInfo.changetoConnectInfo(devItemInfo.conn_params);
                        devItemInfo.conn_params = DevItemInfo.toConnectParams(vendor_id, umid, ip, devport
                                , devuser, devpaword, connectInfo.DevChNo, connectInfo.DevChNo, stream_no);
                    }
                }
            }
            if (writeLocalNodeList(localFilePath, devItemInfos)) {
                ResponseCommon rc = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                rc.h = header;
                h.sendMessage(Message.obtain(h, 200, rc));
            } else {
                h.sendEmptyMessage(200);
            }
            return;
        }
        // Remote mode sends every field as request 234.
        websdk.modifyNodeInfo(node_id, node_name, node_type, conn_mode, vendor_id, umid, ip, devport, devuser, devpaword, dev_ch_num, dev_ch_no,
                parent_node_id, stream_no);
        websdk.excute(234, h);

    }

    /**
     * 修改密码
     *
     * @param userpsw
     * @param newpsw
     * @param h
     */
    public void modifyUserPassword(String userpsw, String newpsw, Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // All three password overloads send request 210 and differ only in adding a user id and a
        // verification code.
        ws.modifyUserPassword(userpsw, newpsw);
        ws.excute(210, h);
    }

    public void modifyUserPassword(String userpsw, String newpsw, String userId, Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.modifyUserPassword(userpsw, newpsw, userId);
        ws.excute(210, h);
    }

    public void modifyUserPassword(String userpsw, String newpsw, String userId, String code, Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.modifyUserPassword(userpsw, newpsw, userId, code);
        ws.excute(210, h);
    }

    // Starts background pre-connections for up to connectnum devices, taking only entries with
    // conn_mode 2 that are hosts (type 1) or top-level type-2 nodes.
    public void preConnectDev(List<DevItemInfo> devItemInfos, int connectnum) {
        String[] uids = new String[connectnum];
        if (devItemInfos == null) {
            return;
        }
        int offset = 0;
        for (int i = 0; i < devItemInfos.size(); i++) {
            DevItemInfo devItemInfo = devItemInfos.get(i);
            if (devItemInfo.conn_mode != 2) {
                continue;
            }
            // A type-2 node counts as top-level when its parent id is empty or "0". The whole
            // conn_params string, not the umid, is what gets stored and handed to the thread.
            if (devItemInfo.node_type == 1 || (devItemInfo.node_type == 2
                    && (TextUtils.isEmpty(devItemInfo.parent_node_id) || devItemInfo.parent_node_id.equals("0")))) {
                uids[offset] = devItemInfo.conn_params;
                // Collection stops once connectnum entries have been stored.
                if (offset == connectnum - 1) {
                    break;
                }
                offset++;
            } else continue;
        }
        for (int j = 0; j < connectnum; j++) {
            // At most 10 threads are started whatever connectnum is. Example: connectnum 15 with
            // 12 eligible devices starts threads for the first 10.
            if (!TextUtils.isEmpty(uids[j]) && j < 10) {
                String uid = uids[j];
                Thread preConnThread = new PreConnectDevThread(uid);
                preConnThread.start();
            }
        }
    }


    public void queryInfomation(Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // Requests 401–404 are sent with no arguments, and the reply goes to h.
        ws.excute(401, h);

    }

    public void getCookbook(Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.excute(403, h);

    }

    public void getBabyInfo(Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.excute(402, h);

    }

    public void getCoursesInfo(Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.excute(404, h);

    }


    public void queryUserInfo(Context context, String userID, Handler h) {

        WebRequestSCS ws = new WebRequestSCS(this);
        // Forwards the user lookup with the given context. WebRequestSCS answers on h.
        ws.queryUserInfo(context, userID, h);
    }


    public void queryServerByUser(Context context, String userID, Handler h) {
        // Forwards the query for the server assigned to this user. The result goes to h.
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.queryServerByUser(context, userID, h);
    }

    /**
     * 保存当前登陆穿透服务器地址
     *
     * @param ctx
     * @param ust_ip
     * @param ust_port
     * @return
     */
    public boolean setCurrentBestServer(Context ctx, String ust_ip, int ust_port) {
        // Saves the chosen relay together with host and today's month and day.
        // getCurrentBestServer later reuses the record only on the same day and host.
        ResponseServerSCS result = SharedPrefsUtil.getLoginInfoSCS(ctx, "loginInfo");
        // When no record exists, a new one is built with header 200, empty secondary server
        // fields, isSelect true and an empty user name. Otherwise only the relay address, port and
        // host of the existing body are updated.
        if (result == null) {
            result = new ResponseServerSCS();
            Header header = new Header();
            header.e = 200;
            result.h = header;
            ResponseServerBodySCS body = new ResponseServerBodySCS();
            body.ust_ip = ust_ip;
            body.ust_port = ust_port;
            body.scs_ip = "";
            body.scs_port = 0;
            result.b = body;
            result.isSelect = true;
            result.userName = "";
            result.host = host;
        } else {
            result.b.ust_ip = ust_ip;
            result.b.ust_port = ust_port;
            result.host = host;
        }
        // Month and day are stamped from the current date as in getCurrentBestServer. The year is
        // not stored.
        String[] dates = new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis())).split("-");
        if (dates != null && dates.length == 2) {
            result.month = Integer.parseInt(dates[0]);
            result.day = Integer.parseInt(dates[1]);
        }
        return SharedPrefsUtil.setLoginInfo(ctx, "loginInfo", result);

    }

    // Chooses between the saved local device list and the server for node operations. It is set by
    // setLocalList and getNodeList, and cleared by logoutServer and RelaseClient.
    private boolean localMode = false;

    public boolean isLocalList() {
        return localMode;
    }

    public void setLocalList(boolean local) {
        this.localMode = local;
    }

    private String saveDirName = "";

    public String getSaveDirName() {
        return saveDirName;
    }

    public void setSaveDirName(String saveDirName) {
        this.saveDirName = saveDirName;
    }

    // In local mode it marks only the node with this id as selected for play and clears the flag
    // on every other entry. It returns false when not in local mode, when the path is missing, or
    // when the list is empty.
    public boolean setPlayHistory(String node_id) {
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                LogOut.e(ERROR, "本地设备列表缓存路径为空，请重新初始化客户端");
                return false;
            }
            List<DevItemInfo> devItemInfos = readDevList(localFilePath);
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo devItemInfo = devItemInfos.get(i);
                if (String.valueOf(devItemInfo.node_id).equals(node_id)) {
                    devItemInfo.isSelectToPlay = true;
                } else {
                    devItemInfo.isSelectToPlay = false;
                }
            }
            if (!devItemInfos.isEmpty()) {
                return writeLocalNodeList(localFilePath, devItemInfos);
            }
        }
        return false;
    }

    public void setPushToken(String token) {
        WebRequestSCS.setPushToken(token);
    }

    public void getNodeList(boolean localMode, final String node_id, final int page_index, final int page_size, final Handler h) {
        // This call also switches the instance's mode, so later node operations follow the mode
        // passed here.
        this.localMode = localMode;
        if (localMode) {
            // Local reads run on a new thread, locked on the localFilePath object, and the whole
            // saved list is posted as 200. Paging and node_id only decide whether the result is
            // flagged as root.
            new Thread() {
                @Override
                public void run() {
                    synchronized (localFilePath) {
                        ResponseDevList localNodeList = readLocalNodeList(localFilePath);
                        if (localNodeList != null && (TextUtils.isEmpty(node_id) || node_id.equals("0"))) {
                            localNodeList.isRootDir = true;
                        }
                        h.sendMessage(Message.obtain(h, 200, localNodeList));
                    }

                    super.run();
                }
            }.start();
        } else {
            // With caching on, the cached list is posted first, flagged as cache, and only when it
            // has nodes. The request below still runs, so the Handler may get two replies.
            if (isDevListCache) {
                ResponseDevList localNodeList = readLocalNodeList(cacheListPath);
                if (localNodeList != null && localNodeList.b.nodes != null) {
                    localNodeList.isDevListCache = true;
                    if (TextUtils.isEmpty(node_id) || node_id.equals("0"))
                        localNodeList.isRootDir = true;
                    h.sendMessage(Message.obtain(h, 200, localNodeList));
                }
            }
            WebRequestSCS websdk = new WebRequestSCS(this);
            // Sends the paged node query as request 231.
            websdk.getNodeList(node_id, page_index, page_size);
            websdk.excute(231, h);
        }
    }


    public void getNodeList(String node_id, final int page_index, final int page_size, final Handler h) {
        // Uses the mode already set on this instance.
        getNodeList(localMode, node_id, page_index, page_size, h);
    }

    /**
     * 获取房间列表
     *
     * @param h
     */
    public void getRooms(Handler h) {
        // Room and scene lists are always read from the server, and WebRequestSCS posts them to h.
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.getRoomList(h);
    }

    /**
     * 获取场景列表
     *
     * @param h
     */
    public void getSences(Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.getSenceList(h);

    }

    /**
     * 获取服务器列表
     *
     * @param h
     */
    public void getServerList(Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // Fetches the server list as request 101.
        ws.excute(101, h);

    }

    public void getShareDeviceList(Handler h, int msg_vendor_id) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // Forwards the vendor id to the shared-device list request.
        ws.getShareDeviceList(h, msg_vendor_id);
    }

    public void registeredUser(String name, int dev_type, String user_name, String password,
                               String email, String code, String region, int is_show_train_game, int option_mov_lic_plate, String msg_certification, Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // An empty user name, password or email is answered with what=0 and logged. No request is
        // sent.
        if (TextUtils.isEmpty(user_name)) {
            LogOut.e(ERROR, "用户名为空");
            h.sendEmptyMessage(0);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            LogOut.e(ERROR, "密码为空");
            h.sendEmptyMessage(0);
            return;
        }
        if (TextUtils.isEmpty(email)) {
            LogOut.e(ERROR, "邮箱为空");
            h.sendEmptyMessage(0);
            return;
        }
        ws.registeredUser(name, dev_type, user_name, password, email,
                code, region, is_show_train_game, option_mov_lic_plate, msg_certification, h);
    }

    /**
     * 重置用户密码
     *
     * @param send_uids
     * @param content
     * @param dev_type
     * @param flag
     * @param credentials
     * @param dir_id
     * @param handler
     */
    public void resetUserPassword(String send_uids, String content, String dev_type, int flag, String credentials, String dir_id, Handler handler) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // Sends the reset as request 20203 with every argument passed through.
        ws.resetUserPassword(20203
                , send_uids, content, dev_type, flag, credentials, dir_id, handler);
    }

    public void restartClientCore(Context context) {
        // Nothing happens without a parser, and nothing happens when the state is already 2
        // (connected).
        if (streamParser != null) {
            if (QueryP2pServerConnState() == 2) {
                return;
            }
            if (!TextUtils.isEmpty(ustServerAddress)) {
                new Thread() {
                    @Override
                    public void run() {
                        // Runs on its own thread. In state 1 it waits 2 s before reconnecting to
                        // the last chosen relay. startConnection returns early if the link is
                        // connected by then.
                        if (QueryP2pServerConnState() == 1) {
                            try {
                                Thread.sleep(2000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        CLTStartClient(ustServerAddress, ustServerPort);
                    }
                }.start();
            } else {
                // With no known relay, full server selection runs with a throwaway Handler, so the
                // calling thread needs a Looper.
                getCurrentBestServer(context, new Handler());
            }
        }
    }

    /**
     * 发送验证码
     *
     * @param flag     1注册,2修改密码
     * @param telphone
     * @param code
     */
    public void sendSMS(int flag, String telphone, String code, Handler h) {
        WebRequestSCS wr = new WebRequestSCS(this);
        // An empty phone number or country code is answered with what=0 and logged. No request is
        // sent.
        if (TextUtils.isEmpty(telphone)) {
            LogOut.e(ERROR, "手机号为空");
            h.sendEmptyMessage(0);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            LogOut.e(ERROR, "国家手机编码为空");
            h.sendEmptyMessage(0);
            return;
        }
        wr.sendSMS(flag, telphone, code, h);
    }


    public void init(Context context) {
        setContext(context);
    }

    public void setContext(Context context) {
        // Keeps the application context, not the given one, and derives localFilePath from the
        // package name. java.io.File collapses the doubled separators, but the SharedPrefsUtil key
        // uses the string exactly as written.
        this.appContext = context.getApplicationContext();
        localFilePath = "//data//data//" + context.getPackageName() + "//localFile.data";
    }

    public void setupHost(Context context, String host, int port, String encryptKey, int deviceVersion, String encryptId,
                          String clientInfo, String clientExtra, String customInfo, String customExtra, String hostExtra) {
        // Stores the server and encryption settings used by later requests and by encryptDevId,
        // and copies them into WebRequestSCS's static configuration.
        setContext(context);
        this.host = host;
        this.port = port;
        this.encryptKey = encryptKey;
        this.deviceVersion = deviceVersion;
        this.encryptId = encryptId;
        this.clientInfo = clientInfo;
        this.clientExtra = clientExtra;
        this.customInfo = customInfo;
        this.customExtra = customExtra;
        WebRequestSCS.setupHost(host, port, encryptKey, deviceVersion, encryptId, clientInfo, clientExtra, customInfo, customExtra, hostExtra);
        LogOut.d("setupHost", "setupHost:" + host);
        // For two specific host values, a vendor flag is set on NewAllStreamParser. Other hosts
        // leave those static flags unchanged.
        if ("v4.api.vendor-one.example".equals(host)) {
            LogOut.d("sDevVendorFlag", "sDevVendorFlag: hzts");
            NewAllStreamParser.sDevVendorFlag = "hzts";
        } else if ("api.vendor-two.example".equals(host)) {
            LogOut.d("sDevVendorFlag", "sDevVendorFlag: tdks");
            NewAllStreamParser.SetVendorClientFlag("tdks", "tiandikuanshi");
        }
    }

    /**
     * 完成跟服务器连接
     *
     * @param context
     * @param user
     * @param password
     * @param h
     */

    public void loginServerAtUserId(Context context, String user, String password, Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // Replaces the stored context with the one given here, not its application context.
        appContext = context;
        // In local mode without local push support, the Handler gets 200 at once with isLocalLogin
        // true, and no request is sent.
        if (!isSuportLocalAlarmPush && localMode) {
            ResponseCommon result = new ResponseCommon();
            Header header = new Header();
            result.h = header;
            result.isLocalLogin = true;
            header.e = 200;
            h.sendMessage(Message.obtain(h, 200, result));
        } else {
            ws.loginServerAtUserId(context, localMode, user, password, h);
            // The cache path is keyed by package, host and user, so switching accounts or servers
            // switches the cached list.
            cacheListPath = "//data//data//" + context.getPackageName() + "//devlist" + host + user + ".data";
        }
    }
    /**
     * 服务器注销
     *
     * @param role
     * @param h    logoutServer
     */

    public void logoutServer(final int role, Handler h) {
        WebRequestSCS ws = new WebRequestSCS(this);
        // In local mode, logout only replies 200 and leaves local mode. Otherwise it sends request
        // 203 with the role.
        if (localMode) {
            ResponseCommon result = new ResponseCommon();
            Header header = new Header();
            result.h = header;
            header.e = 200;
            h.sendMessage(Message.obtain(h, 200, result));
            localMode = false;
        } else {
            ws.logoutServer(role);
            ws.excute(203, h);
        }
    }

    /**
     * 校验注册信息
     */
    public void verifyRegist(final String deviceID, final Handler h) {

        WebRequestSCS ws = new WebRequestSCS(this);
        // Sends the device id check as request 20101, the same code authUstServerAtUserId uses.
        ws.verifyRegist(deviceID);
        ws.excute(20101, h);

    }


    /*
     *  获取下一级目录节点信息
     */
    public List<TFileListNode> GetDevList(PlayerClient clt, final String sNodeID, List<TFileListNode> nodes) {
        // Walks the PlayerClient device tree depth-first from this node, appending every
        // directory, host and channel node to nodes and returning the same list. sNodeID must
        // parse as an int, and a 0 handle returns nodes unchanged.
        long hDevList = clt.DevListQuery(Integer.parseInt(sNodeID));
        if (hDevList == 0) return nodes;
        String string = ("GetOldVersionLocalDevList LocalDeviceList:" + hDevList);
        int iError = clt.DevListMoveFirst(hDevList);
        string = ("GetOldVersionLocalDevList DevListMoveFirst:" + iError);
        TFileListNode tmpFileListNode;
        while ((tmpFileListNode = clt.DevListGetNextNode(hDevList)) != null) {
            string = ("GetOldVersionLocalDevList DevListGetNextNode:" + tmpFileListNode.sNodeName);
            // Nodes listed under the root ("0") get parent id "0", which the local-list code
            // treats as top level.
            if (sNodeID.equals("0") || TextUtils.isEmpty(sNodeID))
                tmpFileListNode.dwParentNodeId = "0";

            // Types 1 and 0 are added and then descended into with their own id, and type 2 is
            // added without descent. Any other type is skipped.
            switch (tmpFileListNode.iNodeType) {
                case 1:// 是目录EDT_DVR
                case 0:// 是目录 EDT_DIR
                    nodes.add(tmpFileListNode);
                    GetDevList(clt, tmpFileListNode.dwNodeId, nodes);
                    break;
                case 2: {// 是设备（通道)
                    nodes.add(tmpFileListNode);
                }

                break;
                default:
                    System.out.println("其他类型的节点");
            }
        }


        // Each level releases its own handle after its loop. Child handles are opened and released
        // while the parent handle is still open.
        clt.DevListRelease(hDevList);
        return nodes;
    }


    // Turns the native node list into DevItemInfo entries. Nodes for which QueryDevNodeInfo
    // returns null are dropped, and the channel number from info fills both channel fields.
    private ResponseDevList buildDevList(PlayerClient mClientCore, List<TFileListNode> NodeList) {
        TDevNodeInfor info;
        String string = "NodeList.size():" + NodeList.size();
        List<DevItemInfo> devItemInfos = new ArrayList<>();
        DevItemInfo hostDevItemInfo;
        TFileListNode tmpFileListNode;
        for (int i = 0; i < NodeList.size(); i++) {
            tmpFileListNode = NodeList.get(i);
            info = mClientCore.QueryDevNodeInfo(tmpFileListNode);
            string = ("TFileListNode.sNodeName:" + NodeList.get(i).sNodeName + ",tmpFileListNode.iNodeType:" + tmpFileListNode.iNodeType);
            if (info != null) {
                string = ("TFileListNode.sNodeName:" + NodeList.get(i).sNodeName + ",info.pDevId:" + info.pDevId
                        + ",tmpFileListNode.dwNodeId:" + tmpFileListNode.dwNodeId
                        + ",tmpFileListNode.iConnMode:" + tmpFileListNode.iConnMode);
                hostDevItemInfo = FileUtils.toDevItemInfo(tmpFileListNode.sNodeName, tmpFileListNode.dwParentNodeId, tmpFileListNode.iNodeType,
                        info.iConnMode, info.dwVendorId, tmpFileListNode.dwNodeId, info.pDevId, info.pAddress, info.devport
                        , info.pDevUser, info.pDevPwd, info.iChNo, info.iChNo, info.streamtype, 1, null);
                devItemInfos.add(hostDevItemInfo);
            }


        }
        string = ("devItemInfos.size():" + devItemInfos.size());

        ResponseDevList resList = new ResponseDevList();
        Header header = new Header();
        header.e = 200;
        ResponseDevListBody resListBody = new ResponseDevListBody();
        resListBody.nodes = devItemInfos;
        resList.b = resListBody;
        resList.h = header;
        // The local list is overwritten only when at least one entry was built. The wrapper with
        // code 200 is returned either way.
        if (devItemInfos.size() > 0) {
            boolean writeLocalNodeList = writeLocalNodeList(localFilePath, devItemInfos);
            LogOut.d("writeLocalNodeList", "writeLocalNodeList:" + writeLocalNodeList);
        }
        return resList;
    }

    /**
     * 读取默认保存的本地设备记录
     *
     * @param path 文件路径
     * @return
     */
    public ResponseDevList readLocalNodeList(String path) {
        // Always returns a wrapper with header 200. When nothing is saved or decryption fails, the
        // node list is empty.
        ResponseDevList result = new ResponseDevList();
        Header header = new Header();
        header.e = 200;
        ResponseDevListBody resListBody = new ResponseDevListBody();
        resListBody.nodes = readDevList(path);
        result.b = resListBody;
        result.h = header;
        return result;
    }

    /**
     * 写入默认保存的本地设备记录
     *
     * @param path        文件路径
     * @param devItemInfo 结果内容
     * @return
     */
    public boolean writeLocalNodeList(String path, List<DevItemInfo> devItemInfo) {
        // Serializes the list with fastjson and stores it under the path key, RSA-encrypted. If
        // encryption throws, the plain JSON is stored instead. A null list returns false.
        if (devItemInfo == null) {
            LogOut.e("writeLocalNodeList", "写入记录出错，设备列表为null");
            return false;
        } else {
            String jsonStr = JSON.toJSONString(devItemInfo);

            // fastjson writes an empty list as "[]", so this branch covers empty lists too and
            // they are saved.
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    LogOut.e("writeLocalNodeList", "写入加密数据");
                    return SharedPrefsUtil.putDeviceValue(appContext, path, RSAUtils.localDataEncryptWithRSA(jsonStr));
                } catch (Exception e) {
                    LogOut.e("writeLocalNodeList", "写入加密数据失败，写入原始数据");
                    return SharedPrefsUtil.putDeviceValue(appContext, path, jsonStr);
                }
            } else {
                LogOut.e("writeLocalNodeList", "写入记录出错，设备列表json串为null");
                return false;
            }

        }

    }

    // Moves any legacy file at this path into SharedPrefsUtil, encrypted or plain, and deletes it.
    // It then loads the saved value and refreshes each entry's umid or ip from its connection
    // parameters.
    private List<DevItemInfo> readDevList(String path) {
        try {
            File localFile = new File(path);
            if (localFile.exists()) {
                String fileString = FileUtils.readFile(path);

                if (!TextUtils.isEmpty(fileString)) {
                    LogOut.i("local", "读取到之前设备列表，转存中");
                    try {
                        LogOut.i("local", "存在文件数据，转写加密数据");
                        SharedPrefsUtil.putDeviceValue(appContext, path, RSAUtils.localDataEncryptWithRSA(fileString));
                    } catch (Exception e) {
                        LogOut.i("local", "存在文件数据，转写失败写入原始数据");
                        SharedPrefsUtil.putDeviceValue(appContext, path, fileString);
                    }
                }
                // The legacy file is deleted even when it was empty. An empty file leaves the
                // stored value untouched.
                localFile.delete();

            } else {
                LogOut.i("local", "未采用本地文件保存，文件查找失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //读取记录
        String result = "[]";
        String defValue = "[]";
        // A missing value falls back to the empty JSON array "[]".
        result = SharedPrefsUtil.getDeviceValue(appContext, path, defValue);
        // A value that starts with "[" and ends with "]" is read as plain JSON. Anything else is
        // treated as encrypted, and a failed decryption yields an empty list.
        if (result.startsWith("[") && result.endsWith("]")) {
            LogOut.i("local", "读取未加密数据，使用原始数据");
        } else {
            try {
                LogOut.i("local", "读取加密数据，开始解密");
                result = RSAUtils.localDataDecryptWithRSA(result);
            } catch (Exception e) {
                LogOut.i("local", "解密失败，数据置空");
                result = "[]";
                e.printStackTrace();
            }
        }
        List<DevItemInfo> devItemInfos = new ArrayList<>();
        if (!TextUtils.isEmpty(result)) {
            devItemInfos = JSON.parseArray(result, DevItemInfo.class);
            if (devItemInfos != null) {
                LogOut.d("DevItemInfo", "DevItemInfo size:" + devItemInfos.size());
                DemoInfo connectInfo;
                DevItemInfo devItemInfo = null;
                for (int i = 0; i < devItemInfos.size(); i++) {
                    devItemInfo = devItemInfos.get(i);
                    // Entries without conn_params are kept but not refreshed.
                    if (TextUtils.isEmpty(devItemInfo.conn_params)) {
                        LogOut.w("conn_params", devItemInfo.node_name + ", conn_params is NULL，devItemInfo.node_type:"
                                + devItemInfo.node_type);
                        continue;
                    }
                    connectInfo = DemoInfo.changetoConnectInfo(devItemInfo.conn_params);
                    // conn_mode 2 entries take their umid from the stored DevId, and conn_mode 0
                    // entries take their ip from DevIp. Other modes keep both fields as saved.
                    switch (devItemInfo.conn_mode) {
                        case 2:
                            devItemInfo.umid = connectInfo.DevId;
                            break;
                        case 0:
                            devItemInfo.ip = connectInfo.DevIp;
                            break;

                    }
                }

            } else {
                LogOut.e("readLocalNodeList", "读取记录出错");
            }
        }
        return devItemInfos;
    }

    // Synchronized, so a reconnect from a handler callback and one from restartClientCore cannot
    // interleave their destroy and create steps.
    private synchronized long startConnection(final String ip, final int port) {
        // When asked for the current address and port while the state is 2, it returns the
        // existing handle and skips the reconnect.
        if (streamParser != null && lastServerPort == port && lastServerAddress.equals(ip)) {
            if (QueryP2pServerConnState() == 2) { //如果连接状态正常，则不需要再进行connect了
                return NewAllStreamParser.hMonClient;
            }
        }
        // Otherwise the current client is destroyed first, and the parser is recreated if it is
        // missing.
        CLTStopClient();
        if (streamParser == null) {
            streamParser = new NewAllStreamParser();
        }
        // The address and port are remembered even when creation fails. getCurrentBestServer
        // treats a returned handle of 0 as a failed start.
        long hClientP2PTmp = streamParser.RTS_CreateClient(ip, port);
        lastServerPort = port;
        lastServerAddress = ip;
        return hClientP2PTmp;
    }

    public void getDeviceCloudStorage(Handler h, List<RequestGetDeviceCloudStorageBody.camera> cameras, int type,
                                      int begin_year, int begin_month, int begin_day, String start_time, String end_time) {
        // Cloud storage queries are blocked in local mode without local push support. Otherwise
        // the date range and camera list go to the server.
        if (!isSuportLocalAlarmPush && localMode) {
            h.sendEmptyMessage(CLIENT_UNSUPPORT_LOCAL_PUSH);
            return;
        }
        WebRequestSCS ws = new WebRequestSCS(this);
        ws.getDeviceCloudStorage(h, cameras, type, begin_year, begin_month, begin_day, start_time, end_time);
    }
}
