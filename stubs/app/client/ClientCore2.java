// Stand-in for the vendor's cloud client under ClientCore (its wire protocol is not in the tree): it sends each request to the in-process standin.Cloud and posts the answer to the caller's Handler.
package app.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.Player.web.request.P2pConnectInfo;
import com.Player.web.request.RequestGetDeviceCloudStorageBody;
import com.Player.web.request.SenceRoom;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseAddNode;
import com.Player.web.response.ResponseBatchQueryFileUrl;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.ResponseDeviceSuperPasswordInfo;
import com.Player.web.response.ResponseGetDevicePayMsg;
import com.Player.web.response.ResponseGetShareDeviceList;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.ResponseQueryAlarm;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.Player.web.response.ResponseQueryUserInfo;
import com.Player.web.response.UserInfo;
import com.Player.web.response.scs.ResponseServerSCS;
import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Cloud;

/**
 * One request: the set* calls fill its JSON body, then sendCommand sends it under a command
 * number. Every answer reaches the Handler as what 200 with the reply object, whose h.e is the
 * cloud's result code (see standin.Cloud); a reply that says the session is gone (401) also ends
 * the session here and tells ClientCore's callback.
 */
public class ClientCore2 {
    public static int appId;
    public static String appKey = "";
    public static String productId = "";
    public static String clientProtocol = "";
    public static int clientType;
    public static boolean localLoginMode;
    public static ResponseCommon cachedLogin;
    public static int serverPort = Cloud.UST_PORT;
    private static P2pConnectInfo[] p2pConnectInfos = new P2pConnectInfo[0];

    static {
        RsaEncryptor.keys.put("GetCloudServiceDataRsaPublicKey", Cloud.rsaPublicKey());
    }

    private final ClientCore core;
    private final JSONObject body = new JSONObject();

    public ClientCore2(ClientCore core) {
        this.core = core;
    }

    /** The app key as a device token: the in-process cloud asks for none. */
    public static void setDeviceToken(String token) {
    }

    public static void setP2pConnectInfos(P2pConnectInfo[] infos) {
        p2pConnectInfos = infos == null ? new P2pConnectInfo[0] : infos;
    }

    /** The cloud's address: every request goes to the in-process standin.Cloud. */
    public static void setServerConfig(String host, int port, String authHost, int rtsPort, String hostKey,
                                       String hostVendor, String hostTag, String userSuffix) {
    }

    // ---- sending ----

    public void sendCommand(int command, Handler handler) {
        String reply = Cloud.request(command, ClientCore.sessionId, body.toJSONString());
        switch (command) {
            case 100:
                handler.sendMessage(Message.obtain(handler, 200, JSON.parseObject(reply, ResponseServerSCS.class)));
                break;
            case 203: {
                ResponseCommon response = post(handler, ResponseCommon.class, reply);
                if (response.h.e == 200) {
                    handleLoginFailure(response, handler, true);
                }
                break;
            }
            case 208:
                post(handler, ResponseQueryUserInfo.class, reply);
                break;
            case 231: {
                ResponseDevList list = JSON.parseObject(reply, ResponseDevList.class);
                String nodeId = body.getString("node_id");
                list.isRootDir = TextUtils.isEmpty(nodeId) || "0".equals(nodeId);
                if (list.h.e == 200 && core.devListCacheEnabled && !TextUtils.isEmpty(core.devListCachePath)) {
                    core.writeLocalNodeList(core.devListCachePath, list.b.nodes);
                }
                post(handler, list);
                break;
            }
            case 232:
                post(handler, ResponseAddNode.class, reply);
                break;
            case 235:
            case 237:
                post(handler, ResponseDevState.class, reply);
                break;
            case 239:
                post(handler, ResponseGetShareDeviceList.class, reply);
                break;
            case 261:
                post(handler, ResponseQueryAlarm.class, reply);
                break;
            case 271:
                post(handler, ResponseQueryAlarmSettings.class, reply);
                break;
            case 2302:
                post(handler, ResponseDeviceSuperPasswordInfo.class, reply);
                break;
            case 3014:
                post(handler, ResponseGetDevicePayMsg.class, reply);
                break;
            default:
                post(handler, ResponseCommon.class, reply);
        }
    }

    // A numbered command with a JSON body; the reply reaches the handler as a dictionary with code
    // (the result code) and data (the reply body).
    public void sendCommandWithData(int command, String data, Handler handler) {
        JSONObject reply = JSON.parseObject(Cloud.request(command, ClientCore.sessionId, data));
        ResponseNewBaseDictionary dictionary = new ResponseNewBaseDictionary();
        dictionary.code = reply.getJSONObject("h").getIntValue("e");
        dictionary.data = reply.get("b");
        checkSession(dictionary.code);
        handler.sendMessage(Message.obtain(handler, 200, dictionary));
    }

    // The cloud-data calls carry an encrypted credential instead of the session.
    public void sendRawCommand(int command, Handler handler) {
        post(handler, ResponseBatchQueryFileUrl.class, Cloud.request(command, ClientCore.sessionId, body.toJSONString()));
    }

    public void requestPlatformData(String version, String path, String json, String sign, String extra,
                                    Handler handler) {
        ResponseNewBaseDictionary reply = JSON.parseObject(Cloud.platform(ClientCore.sessionId, version, path, json),
                ResponseNewBaseDictionary.class);
        checkSession(reply.code);
        handler.sendMessage(Message.obtain(handler, 200, reply));
    }

    private <T extends ResponseCommon> T post(Handler handler, Class<T> type, String reply) {
        T response = JSON.parseObject(reply, type);
        post(handler, response);
        return response;
    }

    private void post(Handler handler, ResponseCommon response) {
        checkSession(response.h.e);
        handler.sendMessage(Message.obtain(handler, 200, response));
    }

    // A result code of 401 (no valid session) ends the session here and tells ClientCore's callback.
    private void checkSession(int code) {
        if (code == 401 && !TextUtils.isEmpty(ClientCore.sessionId)) {
            ClientCore.sessionId = "";
            final ClientCallback callback = core.callback;
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSessionInvalidated(401);
                    }
                });
            }
        }
    }

    // ---- accounts ----

    public void login(boolean localMode, String clientId, String account, String password, String otherPassword,
                      int pageIndex, Handler handler) {
        if (localMode) {
            UserInfo.setUserInfo(core.getContext(), new UserInfo("", "", "", "", core.authHost, true, true, "",
                    userKey()));
            core.loggedInLocal = true;
            ResponseCommon response = new ResponseCommon();
            response.h = new Header();
            response.h.e = 200;
            response.isLocalLogin = true;
            handler.sendMessage(Message.obtain(handler, 200, response));
            return;
        }
        logIn(account, TextUtils.isEmpty(password) ? otherPassword : password, null, handler);
    }

    // user may be the account name, its phone number or its e-mail address. A phone login
    // (clientType 3) carries the SMS code in account and registers a new number.
    public void loginByServer(String user, String password, String account, String mobile, String email,
                              String birthday, String nickName, String countryCode, Handler handler) {
        logIn(user, password, clientType == 3 ? account : null, handler);
    }

    private void logIn(String user, String password, String code, Handler handler) {
        body.put("user", user);
        body.put("password", password);
        body.put("code", code);
        // The reply carries the account's names as command 208 gives them.
        ResponseQueryUserInfo response = JSON.parseObject(Cloud.request(20202, "", body.toJSONString()),
                ResponseQueryUserInfo.class);
        if (response.h.e != 200) {
            handleLoginFailure(response, handler, false);
            return;
        }
        ClientCore.sessionId = response.h.s;
        cachedLogin = response;
        UserInfo.setUserInfo(core.getContext(), new UserInfo(response.b.user_name, response.b.nick_name,
                response.b.email, response.b.phone, core.authHost, true, false, response.h.s, userKey()));
        handler.sendMessage(Message.obtain(handler, 200, response));
    }

    // Ends the session; unless quiet the reply goes on to the handler.
    public void handleLoginFailure(ResponseCommon response, Handler handler, boolean quiet) {
        ClientCore.sessionId = "";
        cachedLogin = null;
        if (!quiet) {
            handler.sendMessage(Message.obtain(handler, 200, response));
        }
    }

    private String userKey() {
        return core.host + "-" + core.hostPort + "-" + core.userSuffix;
    }

    public void setRegisterInfo(String account, String password, String email, String mobile, String code) {
        body.put("account", account);
        body.put("password", password);
        body.put("email", email);
        body.put("mobile", mobile);
        body.put("code", code);
    }

    public void setRegisterInfoExt(String account, String password, String email, String mobile, String code,
                                   String extra) {
        setRegisterInfo(account, password, email, mobile, code);
        body.put("extra", extra);
    }

    // Sends a code to country + phone; flag 1 for registering, 2 for resetting the password.
    public void requestWithServerInfo(int flag, String phone, String country, Handler handler) {
        body.put("flag", flag);
        body.put("phone", phone);
        body.put("country", country);
        sendCommand(213, handler);
    }

    public void setLoginType(int type) {
        body.put("client_type", type);
    }

    public void setDeviceTokens(String oldPassword, String newPassword) {
        body.put("old", oldPassword);
        body.put("new", newPassword);
    }

    public void setDeviceTokenInfo(String oldPassword, String newPassword, String userId) {
        setDeviceTokens(oldPassword, newPassword);
        body.put("user", userId);
    }

    public void setExtendedLogin(String oldPassword, String newPassword, String userId, String code, int time) {
        setDeviceTokenInfo(oldPassword, newPassword, userId);
        body.put("code", code);
        body.put("time", time);
    }

    public void queryUserInfo(String userId, Handler handler) {
        body.put("user", userId);
        sendCommand(208, handler);
    }

    public void requestDeviceAdd(Handler handler, String realName, String phone, String email, String nickName,
                                 String sex, String age, String birthday, String brief, String ids) {
        body.put("real_name", realName);
        body.put("phone", phone);
        body.put("email", email);
        body.put("nick_name", nickName);
        sendCommand(209, handler);
    }

    // Push registration: action 0 removes the token.
    public void setLoginParams(int flag, int action, String userId, int version, int certification, String token,
                               String vendorId, String bid, int accreditType) {
        body.put("flag", flag);
        body.put("action", action);
        body.put("user", userId);
        body.put("token", token);
    }

    // ---- devices ----

    public void setAppointServer(String nodeId, int pageIndex, int pageSize) {
        body.put("node_id", nodeId);
        body.put("page", pageIndex);
        body.put("size", pageSize);
    }

    public void setDeviceData(String nodeName, String parentNodeId, int nodeType, int connMode, int vendorId,
                              String umid, String ip, int port, String userName, String password, int channelCount,
                              int channelNo, int streamNo, int devType, List<String> names, int extraType,
                              int extraValue) {
        body.put("node_name", nodeName);
        body.put("parent_node_id", parentNodeId);
        body.put("node_type", nodeType);
        body.put("conn_mode", connMode);
        body.put("vendor_id", vendorId);
        body.put("umid", umid);
        body.put("ip", ip);
        body.put("port", port);
        body.put("dev_user", userName);
        body.put("dev_passaword", password);
        body.put("dev_ch_num", channelCount);
        body.put("dev_ch_no", channelNo);
        body.put("dev_stream_no", streamNo);
        body.put("dev_type", devType);
        body.put("sub_names", names);
    }

    public void setDeviceDataExt(String nodeName, String parentNodeId, int nodeType, int connMode, int vendorId,
                                 String umid, String ip, int port, String userName, String password,
                                 int channelCount, int channelNo, int streamNo, int devType, List<String> names,
                                 int extraType, int extraValue, String customParam) {
        setDeviceData(nodeName, parentNodeId, nodeType, connMode, vendorId, umid, ip, port, userName, password,
                channelCount, channelNo, streamNo, devType, names, extraType, extraValue);
        body.put("custom_param", customParam);
    }

    public void setDeviceSettings(String nodeId, String nodeName, int nodeType, int connMode, int vendorId,
                                  String umid, String ip, int port, String userName, String password, int channelNo,
                                  int streamNo, String customParam, int renameChannels) {
        setDeviceData(nodeName, null, nodeType, connMode, vendorId, umid, ip, port, userName, password, 0,
                channelNo, streamNo, 0, null, 0, 0);
        body.put("node_id", nodeId);
        body.put("custom_param", customParam);
        body.put("rename_channels", renameChannels);
    }

    public void setPageParams(String nodeId, int nodeType, int deviceType, int streamType) {
        body.put("node_ids", Arrays.asList(nodeId));
    }

    public void setRemoveNodeParams(String nodeId, int nodeType, int deviceType, int connMode, String userName,
                                    String password) {
        body.put("node_ids", Arrays.asList(nodeId));
    }

    public void setDeviceListParams(String[] nodeIds, int nodeType, int connMode, int deviceType, String userName,
                                    String password) {
        body.put("node_ids", Arrays.asList(nodeIds));
    }

    public void setDeviceList2(String[] nodeIds, int nodeType, int connMode, int streamType) {
        body.put("node_ids", Arrays.asList(nodeIds));
    }

    public void setDeviceCredentials(String nodeId, String umid, int channelCount) {
        body.put("node_id", nodeId);
        body.put("count", channelCount);
    }

    public void setDeviceKey(String nodeId, int order) {
        body.put("node_id", nodeId);
        body.put("order", order);
    }

    // The device id whose earlier accounts are cleared (command 20205).
    public void setDeviceUser(String type, String uid, String pk) {
        body.put("type", type);
        body.put("uid", uid);
        body.put("pk", pk);
    }

    // Device states by umid.
    public void setDeviceIds(List<String> umids) {
        body.put("ids", umids);
    }

    public void setRoomIds(int type, List<String> umids) {
        body.put("ids", umids);
    }

    public void requestDeviceState(String umid, String channel, int exclude, String module, Handler handler) {
        body.put("ids", Arrays.asList(umid));
        sendCommand(235, handler);
    }

    public DevNode requestDevNode(Handler handler) {
        List<DevNode> list = requestDevNodeList(handler);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<DevNode> requestDevNodeList(Handler handler) {
        ResponseDevList reply = JSON.parseObject(Cloud.request(231, ClientCore.sessionId, "{}"), ResponseDevList.class);
        List<DevNode> list = new ArrayList<>();
        for (DevItemInfo item : reply.h.e == 200 ? reply.b.nodes : new ArrayList<DevItemInfo>()) {
            DevNode node = new DevNode();
            node.node_id = item.node_id;
            node.parent_node_id = item.parent_node_id;
            node.node_name = item.node_name;
            node.node_type = item.node_type;
            list.add(node);
        }
        return list;
    }

    // ---- shares ----

    // type 3: the shares this account made; others: the shares made to it.
    public void requestByType(Handler handler, int type) {
        body.put("type", type);
        sendCommand(239, handler);
    }

    // Shares the nodes to the account userId.
    public void requestSchedule(Handler handler, int authType, int years, List<String> nodeIds, String userId,
                                List<Integer> permissions) {
        body.put("op", 1);
        body.put("node_ids", nodeIds);
        body.put("share_to", userId);
        sendCommand(240, handler);
    }

    // ---- alarms ----

    // Arming: cmdNo 1 arms, 2 disarms the devices in path (or those set by setP2pConnectInfos),
    // pushing to xml.
    public void setCommandParams(int cmdNo, String xml, int[] alarmTypes, String... path) {
        List<String> devIds = new ArrayList<>();
        for (String id : path) {
            if (!TextUtils.isEmpty(id)) {
                devIds.add(id);
            }
        }
        if (devIds.isEmpty()) {
            for (P2pConnectInfo info : p2pConnectInfos) {
                devIds.add(info.dev_id);
            }
        }
        body.put("switch", cmdNo);
        body.put("notify_param", xml);
        body.put("alarm_types", alarmTypes);
        body.put("dev_ids", devIds);
    }

    public void setCommandParamsWithMode(int cmdNo, String xml, int[] alarmTypes, int mode, String... path) {
        setCommandParams(cmdNo, xml, alarmTypes, path);
        body.put("channel_union", mode);
    }

    public void setSessionKey(String devId) {
        body.put("dev_ids", Arrays.asList(devId));
    }

    public void setSessionKeys(String[] devIds) {
        body.put("dev_ids", Arrays.asList(devIds));
    }

    // Alarm list: page, size, then optional filters (time prefix, device, types).
    public void setMediaData(int page, int size, String order, String time, String devId, int[] types, String extra,
                             String json) {
        setMediaDataList(page, size, order, time, devId == null ? null : new String[]{devId}, types, extra, json);
    }

    public void setMediaDataList(int page, int size, String order, String time, String[] devIds, int[] types,
                                 String extra, String json) {
        body.put("page", page);
        body.put("size", size);
        body.put("time", time);
        body.put("dev_ids", devIds);
        body.put("alarm_types", types);
    }

    // Deleting alarms: by ids, else those up to time.
    public void setDeviceParams(String time, String[] ids, String devIds, String endTime, int[] types, String approved,
                                String channel) {
        body.put("time", time);
        body.put("ids", ids);
    }

    public void setAuthParams(int type, String mac, String time, String email, String area, String phone) {
        body.put("type", type);
        body.put("mac", mac);
        body.put("time", time);
        body.put("email", email);
        body.put("area", area);
        body.put("phone", phone);
    }

    // ---- cloud data by credential ----

    public void setChannelInfo(String credential, String fileId, int mcCount, int channelCount) {
        setChannelInfoList(credential, new String[]{fileId}, mcCount, channelCount);
    }

    public void setChannelInfoList(String credential, String[] fileIds, int type, int count) {
        body.put("credential", credential);
        body.put("file_ids", fileIds);
    }

    public void setCloudServiceInfo(String credential, int type, String devId, int channel, int page, String startTime,
                                    String endTime, int count) {
        body.put("credential", credential);
        body.put("dev_id", devId);
    }

    // ---- requests this cloud does not serve (it answers 501) ----

    public void setServerAddress(String address) {
        body.put("address", address);
    }

    public void setDeviceAdd(String value) {
        body.put("value", value);
    }

    public void queryRecordFile(String devId, String deviceType, int channel, String userId, int recordType,
                                Handler handler) {
        sendCommand(0, handler);
    }

    public void requestCameraMode(String id, int mode, Handler handler) {
        sendCommand(0, handler);
    }

    public void requestCloudStorage(Handler handler, List<RequestGetDeviceCloudStorageBody.camera> cameras, int type,
                                    int days, int center, int storage, String startTime, String endTime) {
        sendCommand(280, handler);
    }

    public void requestDevicePay(Handler handler, List<Integer> ids) {
        body.put("ids", ids);
        sendCommand(3014, handler);
    }

    public void requestDeviceRecords(Handler handler, String a, String b, String c, String d, int type, int page,
                                     int count) {
        sendCommand(3008, handler);
    }

    public void requestJson(String url, Handler handler) {
        sendCommand(0, handler);
    }

    public void requestLastVersion(Handler handler, String devType, String alpha, int port) {
        sendCommand(304, handler);
    }

    public void requestServerInfo(Handler handler, String a, String b) {
        sendCommand(0, handler);
    }

    public void requestReplay(String fileName, int interval, int index, Handler handler) {
        sendCommand(0, handler);
    }

    public void requestCommonWithList(Handler handler, String a, String b, List<String> ids) {
        sendCommand(246, handler);
    }

    public void requestCompany(Handler handler, List<String> ids) {
        sendCommand(0, handler);
    }

    public void requestDeleteRooms(Handler handler, List<String> ids) {
        sendCommand(247, handler);
    }

    public void requestMessages(Handler handler, List<String> ids) {
        sendCommand(243, handler);
    }

    public void requestOrderList(Handler handler) {
        sendCommand(241, handler);
    }

    public void requestRooms(Handler handler) {
        sendCommand(245, handler);
    }

    public void requestRoomUpdate(Handler handler, String a, String b, String c, List<SenceRoom> rooms) {
        sendCommand(244, handler);
    }

    public void requestSceneSave(Handler handler, String a, String b, List<SenceRoom> rooms) {
        sendCommand(242, handler);
    }

    public void requestSceneUpdate(Handler handler, String a, String b, String c, List<String> ids) {
        sendCommand(248, handler);
    }
}
