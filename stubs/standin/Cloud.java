// Stand-in for the vendor's cloud server, in-process: accounts, their devices, shares, alarms, cloud clips and files, super passwords, the app's latest version.
package standin;

import com.Player.web.response.AlarmInfo;
import com.Player.web.response.DevAlarmInfo;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.NotifyStateInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.messaging.RemoteMessage;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

/**
 * The cloud the app's SDK (app.client.ClientCore2) talks to. Requests are JSON texts and so are the
 * answers: numbered commands answer {"h":{"e":code,"s":session},"b":body} (request), the JSON
 * platform paths answer {"code":code,"data":data} (platform). Codes: 200 done, 400 a field is
 * missing, 401 no valid session, 403 not yours, 404 not found, 406 no such user, 409 already
 * there, 512 wrong password, 514 wrong code, 501 a command this cloud does not serve.
 * <p>
 * What only a camera, the factory or the vendor would put in is put in by one plain call:
 * raiseAlarm (which also pushes to the armed targets, see pushes), addClip, setSuperPassword,
 * registerUid, fitSim, fitCloudStorage, bindToken, publishAppVersion. Whether a device is online
 * is its camera's state in standin.Cameras.
 * Paid services are there only by a test's own call (addCloudOrder, setFlow). lastCode reads the
 * code a user would get by SMS or e-mail; reset empties it all.
 */
public final class Cloud {
    /** The address of this machine that the cloud gives out for its servers. */
    public static String address = "127.0.0.1";
    public static final int UST_PORT = 8300, HTTP_PORT = 8888, OPEN_PORT = 8889, PAY_PORT = 8890;

    private static final class Account {
        String name, password, email, phone, nickName, realName;
    }

    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, DevItemInfo> nodes = new LinkedHashMap<>();
    private static final Map<String, String> owners = new HashMap<>();
    private static final List<JSONObject> shares = new ArrayList<>();
    private static final Map<String, DevAlarmInfo> alarmSettings = new HashMap<>();
    private static final Map<String, List<String>> pushTokens = new HashMap<>();
    private static final Map<String, List<RemoteMessage>> pushes = new HashMap<>();
    private static final List<AlarmInfo> alarms = new ArrayList<>();
    private static final Map<String, JSONObject> clips = new LinkedHashMap<>();
    private static final Map<String, JSONObject> files = new HashMap<>();
    private static final List<JSONObject> orders = new ArrayList<>();
    private static final Map<String, JSONObject> flows = new HashMap<>();
    private static final Map<String, String> superPasswords = new HashMap<>();
    private static final Map<String, JSONObject> uids = new HashMap<>();
    private static final Map<String, JSONObject> tokens = new HashMap<>();
    private static final Set<String> cloudStorageUids = new HashSet<>();
    private static JSONObject appVersion;
    private static int nextId = 1000;
    private static final KeyPair rsa = newKeyPair();

    private Cloud() {
    }

    // ---- plain calls for what only a camera, the factory or the vendor puts in ----

    /**
     * A camera reports an alarm on a channel: every account's node of that camera gets an alarm
     * message, with a picture when imageUrl is given and a cloud clip when clipUrl is given.
     * The channel is the camera's (from 0); the cloud files it under channel + 1, as its clips are numbered.
     */
    public static synchronized List<AlarmInfo> raiseAlarm(String umid, int channel, int type, String imageUrl,
                                                          String clipUrl) {
        String now = time(System.currentTimeMillis());
        String imageId = imageUrl == null ? null : addFile(umid, channel + 1, 0, imageUrl);
        String clipId = clipUrl == null ? null
                : addClip(umid, channel + 1, type, now, time(System.currentTimeMillis() + 10000), clipUrl, imageUrl);
        List<AlarmInfo> raised = new ArrayList<>();
        for (DevItemInfo node : nodes.values()) {
            if (umid.equals(node.umid) && node.node_type == 2 && node.dev_ch_no == channel) {
                AlarmInfo alarm = new AlarmInfo();
                alarm.id = newId();
                alarm.dev_id = node.dev_id;
                alarm.alarm_event = type;
                alarm.alarm_time = now;
                alarm.file_source_type = imageId == null ? 0 : 1;
                alarm.link_img_id = imageId;
                alarm.link_video_id = clipId;
                alarms.add(alarm);
                raised.add(alarm);
                for (NotifyStateInfo notify : alarmSetting(node.dev_id).notifies) {
                    Map<String, String> push = new LinkedHashMap<>();
                    push.put("DevUmid", umid);
                    push.put("CameraId", node.dev_id);
                    push.put("CameraName", node.node_name);
                    push.put("AlarmId", alarm.id);
                    push.put("AlarmEvent", String.valueOf(type));
                    push.put("AlarmTime", now);
                    push.put("DevChNo", String.valueOf(channel));
                    if (imageUrl != null) push.put("AlarmSmallImg", imageUrl);
                    RemoteMessage.Notification shown = new RemoteMessage.Notification(node.node_name, "Alarm " + type + " at " + now);
                    pushes.computeIfAbsent(notify.notify_param, k -> new ArrayList<>()).add(new RemoteMessage("cloud", push, shown));
                }
            }
        }
        return raised;
    }

    /** A camera uploads a clip of a channel (from 1); times are "yyyy-MM-dd HH:mm:ss". Returns its event id. */
    public static synchronized String addClip(String umid, int channel, int type, String startTime, String endTime,
                                              String fileUrl, String thumbUrl) {
        JSONObject clip = new JSONObject(true);
        clip.put("id", newId());
        clip.put("uid", umid);
        clip.put("channel", channel);
        clip.put("type", type);
        clip.put("start_time", startTime);
        clip.put("end_time", endTime);
        clip.put("create_time", time(System.currentTimeMillis()));
        clip.put("file_url", fileUrl);
        clip.put("thumb_url", thumbUrl);
        clip.put("thumb_id", thumbUrl == null ? null : addFile(umid, channel, 0, thumbUrl));
        clip.put("lifecycle", 7);
        clips.put(clip.getString("id"), clip);
        return clip.getString("id");
    }

    /** The vendor's super password for the device with this MAC address. */
    public static synchronized void setSuperPassword(String mac, String password) {
        superPasswords.put(mac, password);
    }

    /** The factory registers a device id with its key dk (/iot/uid/reg/query). */
    public static synchronized void registerUid(String uid, String dk, String pk) {
        JSONObject info = new JSONObject(true);
        info.put("uid", uid);
        info.put("dk", dk);
        info.put("pk", pk);
        info.put("attr", "{}");
        info.put("state", 1);
        info.put("create_time", time(System.currentTimeMillis()));
        uids.put(uid, info);
    }

    /** The factory fits a registered device id with a 4G SIM card: its iccid in the uid's attr. */
    public static synchronized void fitSim(String uid, String iccid) {
        JSONObject attr = new JSONObject(true);
        attr.put("iccid", iccid);
        uids.get(uid).put("attr", attr.toJSONString());
    }

    /** The server knows this device id supports cloud storage: its nodes carry {"oss":1} in custom_param. */
    public static synchronized void fitCloudStorage(String uid) {
        cloudStorageUids.add(uid);
        for (DevItemInfo node : nodes.values()) {
            fitted(node);
        }
    }

    private static void fitted(DevItemInfo node) {
        if (!cloudStorageUids.contains(node.umid)) {
            return;
        }
        JSONObject param = isEmpty(node.custom_param) ? new JSONObject(true) : JSON.parseObject(node.custom_param);
        param.put("oss", 1);
        node.custom_param = param.toJSONString();
    }

    /** A camera given the network settings with this token reports in (/iot/uid/token/bind), with its password. */
    public static synchronized void bindToken(String token, String uid, String pk, String name, int channels) {
        JSONObject bound = new JSONObject(true);
        bound.put("uid", uid);
        bound.put("pk", pk);
        bound.put("name", name);
        bound.put("ch_num", channels);
        bound.put("node_type", 1);
        bound.put("user_password", Cameras.camera(uid).password);
        tokens.put(token, bound);
    }

    /** The vendor publishes an app version; force 1 must update, 2 may. */
    public static synchronized void publishAppVersion(String version, int force, String title, String content,
                                                      String url) {
        JSONObject detail = new JSONObject(true);
        detail.put("title", title);
        detail.put("content", content);
        detail.put("url", url);
        appVersion = new JSONObject(true);
        appVersion.put("version", version);
        appVersion.put("force", force);
        JSONArray details = new JSONArray();
        details.add(detail);
        appVersion.put("details", details);
    }

    /** A paid cloud-storage order of a device channel; times are "yyyy-MM-dd HH:mm:ss". */
    public static synchronized void addCloudOrder(String umid, int channel, String startTime, String endTime) {
        JSONObject order = new JSONObject(true);
        order.put("uid", umid);
        order.put("channel", channel);
        order.put("start_time", startTime);
        order.put("end_time", endTime);
        orders.add(order);
    }

    /** A paid 4G data plan of a device: flows in MB, the expiry in seconds since 1970. */
    public static synchronized void setFlow(String umid, long totalFlow, long surplusFlow, long expirySeconds) {
        JSONObject flow = new JSONObject(true);
        flow.put("uid", umid);
        flow.put("active", "1");
        flow.put("total_flow", String.valueOf(totalFlow));
        flow.put("surplus_flow", String.valueOf(surplusFlow));
        flow.put("gmt_activate", System.currentTimeMillis() / 1000);
        flow.put("gmt_expiry", expirySeconds);
        flow.put("activate_time", String.valueOf(System.currentTimeMillis()));
        flow.put("expiry_date", String.valueOf(expirySeconds * 1000));
        flows.put(umid, flow);
    }

    /** The push messages (FCM data and the notification part) sent so far to a push target that armed a device (command 272). */
    public static synchronized List<RemoteMessage> pushes(String target) {
        return new ArrayList<>(pushes.containsKey(target) ? pushes.get(target) : new ArrayList<RemoteMessage>());
    }

    /** The code last sent to this phone number or e-mail address, as the user reads it. */
    public static synchronized String lastCode(String target) {
        return codes.get(target);
    }

    public static synchronized void reset() {
        for (Map<?, ?> map : new Map<?, ?>[]{accounts, sessions, codes, nodes, owners, alarmSettings, pushTokens,
                pushes, clips, files, flows, superPasswords, uids, tokens}) {
            map.clear();
        }
        shares.clear();
        alarms.clear();
        orders.clear();
        cloudStorageUids.clear();
        appVersion = null;
    }

    /** Whether the cloud answers on this address (it answers on any port of its own address). */
    public static boolean serves(String host, int port) {
        return address.equals(host);
    }

    /** The public key that credentials of the cloud-data calls are encrypted with (Base64 X.509). */
    public static String rsaPublicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    // ---- numbered commands ----

    /**
     * Commands and their body keys: 100 server lookup; 164 register {account, password, email,
     * mobile, code}; 20202 log in {user, password; with code: registers the phone number user};
     * 203 log out; 208 account info; 209 {real_name, nick_name, email, phone}; 210 change password
     * {old, new}; 213 send a code {phone, country | email; flag or type: 2 register, 1 reset};
     * 212, 20203 reset {account, code, password}; 20204 delete the account {password, account};
     * 231 devices {node_id, page, size}; 232 add {node_name, parent_node_id, node_type, conn_mode,
     * vendor_id, umid, ip, port, dev_user, dev_passaword, dev_ch_num, dev_ch_no, dev_stream_no,
     * dev_type, sub_names, custom_param}; 233 delete {node_ids}; 234 change {node_id, the keys of
     * 232, rename_channels}; 235, 237 states {ids: umids}; 238 channels {node_id, count}; 2301
     * order {node_id, order}; 239 shares {type | node_id}; 240 {node_ids, share_to, op: 1 share,
     * else cancel}; 261 alarms {page, size, time, dev_ids, alarm_types}; 262 delete alarms {ids |
     * time}; 271 alarm settings {dev_ids}; 272 arm {switch: 1 on, 2 off; notify_param, dev_ids};
     * 279 push token {token, action}; 2302 super password {mac}; 20205 clear the other accounts of a
     * device that reported in with its token {uid, pk}; 3014 paid {ids}; 20001, 20002 file
     * addresses {credential, file_ids}.
     */
    public static synchronized String request(int command, String session, String bodyText) {
        JSONObject body = bodyText == null || bodyText.isEmpty() ? new JSONObject() : JSON.parseObject(bodyText);
        JSONObject reply = new JSONObject(true);
        JSONObject header = new JSONObject(true);
        reply.put("h", header);
        header.put("e", 200);
        Account me = accounts.get(sessions.get(session));
        try {
            switch (command) {
                case 100: // server lookup
                    JSONObject server = new JSONObject(true);
                    for (String name : new String[]{"ust", "auth", "open", "pay"}) {
                        server.put(name + "_ip", address);
                    }
                    server.put("ust_port", UST_PORT);
                    server.put("http_port", HTTP_PORT);
                    server.put("open_port", OPEN_PORT);
                    server.put("pay_port", PAY_PORT);
                    reply.put("b", server);
                    break;
                case 164: // register
                    header.put("e", register(body));
                    break;
                case 20202: { // log in; with a code, register the phone number first
                    Account account = find(body.getString("user"));
                    if (!isEmpty(body.getString("code"))) {
                        JSONObject registration = new JSONObject();
                        registration.put("account", body.getString("user"));
                        registration.put("mobile", body.getString("user"));
                        registration.put("password", body.getString("password"));
                        registration.put("code", body.getString("code"));
                        header.put("e", register(registration));
                        if (header.getIntValue("e") != 200) {
                            break;
                        }
                        account = find(body.getString("user"));
                    }
                    if (account == null) {
                        header.put("e", 406);
                    } else if (!account.password.equals(body.getString("password"))) {
                        header.put("e", 512);
                    } else {
                        String sid = newId() + Long.toHexString(new SecureRandom().nextLong());
                        sessions.put(sid, account.name);
                        header.put("s", sid);
                        reply.put("b", userInfo(account));
                    }
                    break;
                }
                case 203: // log out
                    sessions.remove(session);
                    break;
                case 213: // send a code by SMS or e-mail
                    header.put("e", sendCode(body));
                    break;
                case 212: case 20203: // reset the password with a code
                    header.put("e", resetPassword(body));
                    break;
                case 235: case 237: { // device states
                    JSONArray states = new JSONArray();
                    for (String umid : strings(body, "ids")) {
                        JSONObject state = new JSONObject(true);
                        state.put("dev_id", umid);
                        state.put("state", online(umid));
                        states.add(state);
                    }
                    reply.put("b", new JSONObject(single("devs", states)));
                    break;
                }
                case 271: { // alarm settings of devices
                    JSONArray settings = new JSONArray();
                    for (String devId : strings(body, "dev_ids")) {
                        settings.add(alarmSetting(devId));
                    }
                    reply.put("b", new JSONObject(single("devs", settings)));
                    break;
                }
                case 272: // arm (switch 1) or disarm (2) devices, pushing to notify_param
                    for (String devId : strings(body, "dev_ids")) {
                        arm(devId, body.getIntValue("switch") == 1, body.getString("notify_param"));
                    }
                    break;
                case 3014: { // cloud service paid or not, per device
                    JSONArray states = new JSONArray();
                    for (String umid : strings(body, "ids")) {
                        JSONObject state = new JSONObject(true);
                        state.put("dev_id", umid);
                        state.put("paid", orderState(umid, -1) == 1 ? 1 : 0);
                        states.add(state);
                    }
                    reply.put("b", states);
                    break;
                }
                case 20001: case 20002: { // cloud file addresses, by a credential instead of a session
                    Account account = accounts.get(credentialUser(body.getString("credential")));
                    JSONArray list = new JSONArray();
                    for (String id : account == null ? new ArrayList<String>() : strings(body, "file_ids")) {
                        JSONObject file = files.get(id);
                        if (file != null && visibleUmid(account.name, file.getString("uid"))) {
                            JSONObject entry = new JSONObject(true);
                            entry.put("file_id", id);
                            entry.put("url", file.getString("file_url"));
                            list.add(entry);
                        }
                    }
                    header.put("e", account == null ? 401 : 200);
                    reply.put("b", new JSONObject(single("file_list", list)));
                    break;
                }
                default:
                    header.put("e", me == null ? 401 : accountCommand(command, me, session, body, reply));
            }
        } catch (RuntimeException e) {
            header.put("e", 400);
        }
        return reply.toJSONString();
    }

    // Commands that act for the signed-in account; returns the result code.
    private static int accountCommand(int command, Account me, String session, JSONObject body, JSONObject reply) {
        switch (command) {
            case 20204: // delete the account
                if (!me.password.equals(body.getString("password"))) {
                    return 512;
                }
                if (!isEmpty(body.getString("account")) && find(body.getString("account")) != me) {
                    return 403;
                }
                deleteAccount(me);
                return 200;
            case 208: // account information
                reply.put("b", userInfo(me));
                return 200;
            case 209: // change account information
                if (body.containsKey("real_name")) me.realName = body.getString("real_name");
                if (body.containsKey("nick_name")) me.nickName = body.getString("nick_name");
                if (body.containsKey("email")) me.email = body.getString("email");
                if (body.containsKey("phone")) me.phone = body.getString("phone");
                return 200;
            case 210: // change the password; the account's other sessions end
                if (!me.password.equals(body.getString("old"))) {
                    return 512;
                }
                if (isEmpty(body.getString("new"))) {
                    return 400;
                }
                me.password = body.getString("new");
                dropSessions(me.name, session);
                return 200;
            case 231: // device list
                reply.put("b", new JSONObject(single("nodes", list(me.name, body.getString("node_id"),
                        body.getIntValue("page"), body.getIntValue("size")))));
                return 200;
            case 232: { // add a device
                String result = addNode(me.name, body);
                if (result.startsWith("#")) {
                    return Integer.parseInt(result.substring(1));
                }
                reply.put("b", new JSONObject(single("node_id", result)));
                return 200;
            }
            case 233: // delete devices
                return deleteNodes(me.name, strings(body, "node_ids"));
            case 234: // change a device
                return modifyNode(me.name, body);
            case 238: // channel count of a recorder
                return channelCount(me.name, body.getString("node_id"), body.getIntValue("count"));
            case 2301: { // order of a device
                DevItemInfo node = nodes.get(body.getString("node_id"));
                if (node == null) {
                    return 404;
                }
                if (!me.name.equals(owners.get(node.node_id))) {
                    return 403;
                }
                node.node_order = body.getIntValue("order");
                return 200;
            }
            case 239: // shares: of node_id, or with type 3 those this account made, else those made to it
                reply.put("b", shareList(me.name, body.getIntValue("type"), body.getString("node_id")));
                return 200;
            case 240: // share devices (op 1) or cancel the shares (any other op)
                return share(me.name, strings(body, "node_ids"), body.getString("share_to"), body.getIntValue("op"));
            case 261: // alarm messages
                reply.put("b", new JSONObject(single("alarms", alarmList(me.name, body))));
                return 200;
            case 262: { // delete alarm messages: by ids, else those up to time, else all
                List<String> ids = strings(body, "ids");
                String upTo = body.getString("time");
                for (AlarmInfo alarm : new ArrayList<>(alarms)) {
                    if (visibleDevId(me.name, alarm.dev_id) && (ids.isEmpty() ? upTo == null
                            || alarm.alarm_time.compareTo(upTo) <= 0 : ids.contains(alarm.id))) {
                        alarms.remove(alarm);
                    }
                }
                return 200;
            }
            case 279: { // push token of this account: action 0 removes it
                List<String> list = pushTokens.computeIfAbsent(me.name, k -> new ArrayList<>());
                list.remove(body.getString("token"));
                if (body.getIntValue("action") != 0) {
                    list.add(body.getString("token"));
                }
                return 200;
            }
            case 20205: { // a device that reported in (bindToken) leaves the accounts it had before
                String uid = body.getString("uid");
                boolean reported = false;
                for (JSONObject bound : tokens.values()) {
                    reported |= bound.getString("uid").equals(uid) && bound.getString("pk").equals(body.getString("pk"));
                }
                if (!reported) {
                    return 403;
                }
                for (DevItemInfo node : new ArrayList<>(nodes.values())) {
                    String owner = owners.get(node.node_id);
                    if (uid.equals(node.umid) && isRoot(node) && owner != null && !owner.equals(me.name)) {
                        deleteNodes(owner, java.util.Collections.singletonList(node.node_id));
                    }
                }
                return 200;
            }
            case 2302: { // super password of a device
                String password = superPasswords.get(body.getString("mac"));
                if (password == null) {
                    return 404;
                }
                reply.put("b", new JSONObject(single("super_password", password)));
                return 200;
            }
            default:
                return 501;
        }
    }

    // ---- JSON platform calls ----

    /**
     * Paths and their keys: /ota/app/ver/query {version}; /iot/uid/reg/query {uid};
     * /iot/uid/token/bind {token}; /iot/flow/query {uid}; /oss/order/query {uids}; with a session:
     * /oss/event/get {uid, channel, start_time, end_time, page_no, page_size}; /oss/file/getevent
     * {event_id}; /oss/file/get {file_ids}.
     */
    public static synchronized String platform(String session, String version, String path, String json) {
        JSONObject body = json == null || json.isEmpty() ? new JSONObject() : JSON.parseObject(json);
        JSONObject reply = new JSONObject(true);
        reply.put("code", 200);
        String me = sessions.get(session);
        try {
            platform(me, path, body, reply);
        } catch (RuntimeException e) {
            reply.put("code", 400);
        }
        return reply.toJSONString();
    }

    private static void platform(String me, String path, JSONObject body, JSONObject reply) {
        if ("/ota/app/ver/query".equals(path)) {
            JSONArray data = new JSONArray();
            if (appVersion != null && newer(appVersion.getString("version"), body.getString("version"))) {
                data.add(appVersion);
            }
            reply.put("data", data);
        } else if ("/iot/uid/reg/query".equals(path)) {
            JSONArray data = new JSONArray();
            if (uids.containsKey(body.getString("uid"))) {
                data.add(uids.get(body.getString("uid")));
            }
            reply.put("data", data);
        } else if ("/iot/uid/token/bind".equals(path)) {
            JSONArray data = new JSONArray();
            if (tokens.containsKey(body.getString("token"))) {
                data.add(tokens.get(body.getString("token")));
            }
            reply.put("data", data);
        } else if ("/iot/flow/query".equals(path)) { // 4G data plan: none unless setFlow gave one
            String uid = body.getString("uid");
            JSONObject flow = flows.get(uid);
            if (flow == null) {
                flow = new JSONObject(true);
                flow.put("uid", uid);
                flow.put("active", "0");
                flow.put("total_flow", "0");
                flow.put("surplus_flow", "0");
                flow.put("activate_time", "0");
                flow.put("expiry_date", "0");
            }
            flow.put("status", String.valueOf(online(uid)));
            JSONObject registered = uids.get(uid);
            flow.put("icc_id", registered == null ? null : JSON.parseObject(registered.getString("attr")).getString("iccid"));
            reply.put("data", flow);
        } else if (!path.startsWith("/oss/")) {
            reply.put("code", 404);
        } else if ("/oss/order/query".equals(path)) { // cloud orders: state 0 none, 1 running, 2 expired
            JSONArray data = new JSONArray();
            for (String uid : strings(body, "uids")) {
                boolean any = false;
                for (JSONObject order : orders) {
                    if (order.getString("uid").equals(uid)) {
                        JSONObject entry = new JSONObject(order);
                        entry.put("state", orderState(uid, order.getIntValue("channel")));
                        data.add(entry);
                        any = true;
                    }
                }
                if (!any) {
                    JSONObject entry = new JSONObject(true);
                    entry.put("uid", uid);
                    entry.put("state", 0);
                    data.add(entry);
                }
            }
            reply.put("data", data);
        } else if (me == null) {
            reply.put("code", 401);
        } else if ("/oss/event/get".equals(path)) {
            String uid = body.getString("uid");
            JSONArray data = new JSONArray();
            if (visibleUmid(me, uid)) {
                for (JSONObject clip : clips.values()) {
                    if (clip.getString("uid").equals(uid) && clip.getIntValue("channel") == body.getIntValue("channel")
                            && clip.getString("start_time").compareTo(body.getString("end_time")) <= 0
                            && clip.getString("end_time").compareTo(body.getString("start_time")) >= 0) {
                        JSONObject event = new JSONObject(clip);
                        event.put("user_id", owners.get(nodeOfUmid(uid)));
                        data.add(event);
                    }
                }
            }
            reply.put("data", page(data, body.getIntValue("page_no"), body.getIntValue("page_size")));
        } else if ("/oss/file/getevent".equals(path)) {
            JSONObject clip = clips.get(body.getString("event_id"));
            if (clip == null || !visibleUmid(me, clip.getString("uid"))) {
                reply.put("code", 404);
            } else {
                JSONObject file = new JSONObject(true);
                file.put("id", clip.getString("id"));
                file.put("event_id", clip.getString("id"));
                file.put("file_type", 1);
                file.put("file_code", 6);
                file.put("file_url", clip.getString("file_url"));
                file.put("file_path", clip.getString("file_url"));
                file.put("start_time", clip.getString("start_time"));
                file.put("end_time", clip.getString("end_time"));
                file.put("file_time", (parse(clip.getString("end_time")) - parse(clip.getString("start_time"))) / 1000);
                file.put("thumb_url", clip.getString("thumb_url"));
                file.put("lifecycle", clip.getIntValue("lifecycle"));
                file.put("sub_files", new JSONArray());
                reply.put("data", file);
            }
        } else if ("/oss/file/get".equals(path)) {
            JSONArray data = new JSONArray();
            for (String id : strings(body, "file_ids")) {
                JSONObject file = files.get(id);
                if (file != null && visibleUmid(me, file.getString("uid"))) {
                    data.add(file);
                }
            }
            reply.put("data", data);
        } else {
            reply.put("code", 404);
        }
    }

    // ---- accounts ----

    private static int register(JSONObject body) {
        String name = body.getString("account");
        String target = !isEmpty(body.getString("mobile")) ? body.getString("mobile")
                : !isEmpty(body.getString("email")) ? body.getString("email") : name;
        if (isEmpty(name) || isEmpty(body.getString("password"))) {
            return 400;
        }
        if (find(name) != null || find(body.getString("mobile")) != null || find(body.getString("email")) != null) {
            return 409;
        }
        String code = body.getString("code");
        // A phone number, or an address given with a code, is registered only with the code sent to it.
        if ((!isEmpty(body.getString("mobile")) || !isEmpty(code)) && (isEmpty(code) || !code.equals(codes.get(target)))) {
            return 514;
        }
        codes.remove(target);
        Account account = new Account();
        account.name = name;
        account.password = body.getString("password");
        account.email = body.getString("email");
        account.phone = body.getString("mobile");
        accounts.put(name, account);
        return 200;
    }

    // A code to a phone number (country + phone) or an e-mail address. For a phone, type 2 registers
    // (the number must be free) and type 1 resets a password (it must belong to a user); a code by
    // e-mail always resets.
    private static int sendCode(JSONObject body) {
        String phone = body.getString("phone");
        String target = isEmpty(phone) ? body.getString("email") : phone;
        String full = isEmpty(phone) ? target : (body.getString("country") == null ? "" : body.getString("country")) + phone;
        if (isEmpty(target)) {
            return 400;
        }
        int type = body.containsKey("flag") ? body.getIntValue("flag") : body.getIntValue("type");
        boolean reset = isEmpty(phone) || type == 1;
        boolean known = find(target) != null || find(full) != null;
        if (reset != known) {
            return reset ? 406 : 409;
        }
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        codes.put(target, code);
        codes.put(full, code);
        return 200;
    }

    private static int resetPassword(JSONObject body) {
        Account account = find(body.getString("account"));
        if (account == null) {
            return 406;
        }
        String code = body.getString("code");
        String sentTo = null;
        for (String target : new String[]{body.getString("account"), account.phone, account.email, account.name}) {
            if (target != null && code != null && code.equals(codes.get(target))) {
                sentTo = target;
            }
        }
        if (sentTo == null) {
            return 514;
        }
        if (isEmpty(body.getString("password"))) {
            return 400;
        }
        codes.remove(sentTo);
        account.password = body.getString("password");
        dropSessions(account.name, null);
        return 200;
    }

    private static void deleteAccount(Account me) {
        List<String> mine = new ArrayList<>();
        for (Map.Entry<String, String> entry : owners.entrySet()) {
            if (entry.getValue().equals(me.name) && isRoot(nodes.get(entry.getKey()))) mine.add(entry.getKey());
        }
        deleteNodes(me.name, mine);
        shares.removeIf(share -> share.getString("share_to").equals(me.name));
        accounts.remove(me.name);
        pushTokens.remove(me.name);
        dropSessions(me.name, null);
    }

    private static Account find(String user) {
        if (isEmpty(user)) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (user.equals(account.name) || user.equals(account.phone) || user.equals(account.email)) {
                return account;
            }
        }
        return null;
    }

    private static JSONObject userInfo(Account account) {
        JSONObject info = new JSONObject(true);
        info.put("user_name", account.name);
        info.put("nick_name", account.nickName);
        info.put("email", account.email);
        info.put("phone", account.phone);
        return info;
    }

    // Ends the account's sessions, all but keep.
    private static void dropSessions(String name, String keep) {
        sessions.entrySet().removeIf(entry -> entry.getValue().equals(name) && !entry.getKey().equals(keep));
    }

    // The user name in a credential "hostKey\r\nuser\r\nprotocol\r\nappKey\r\ntime" (RSA, Base64).
    private static String credentialUser(String credential) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            byte[] data = Base64.getDecoder().decode(credential);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < data.length; i += 128) {
                text.append(new String(cipher.doFinal(data, i, 128), StandardCharsets.UTF_8));
            }
            return text.toString().split("\r\n")[1];
        } catch (Exception e) {
            return null;
        }
    }

    // ---- devices ----

    private static String addNode(String owner, JSONObject body) {
        String umid = body.getString("umid");
        if (isEmpty(body.getString("node_name"))) {
            return "#400";
        }
        for (DevItemInfo node : nodes.values()) {
            if (!isEmpty(umid) && umid.equals(node.umid) && owner.equals(owners.get(node.node_id))) {
                return "#409";
            }
        }
        int type = body.getIntValue("node_type");
        DevItemInfo node = newNode(owner, body, body.getString("node_name"), body.getString("parent_node_id"), type,
                body.getIntValue("dev_ch_num"), body.getIntValue("dev_ch_no"), body.getIntValue("dev_type"));
        if (type == 1) {
            List<String> names = strings(body, "sub_names");
            for (int i = 0; i < node.dev_ch_num; i++) {
                newNode(owner, body, names.size() > i && !isEmpty(names.get(i)) ? names.get(i)
                        : node.node_name + " " + (i + 1), node.node_id, 2, i, i, node.dev_type);
            }
        }
        return node.node_id;
    }

    private static DevItemInfo newNode(String owner, JSONObject body, String name, String parent, int type,
                                       int channelCount, int channel, int devType) {
        DevItemInfo node = new DevItemInfo();
        node.node_id = newId();
        node.parent_node_id = isEmpty(parent) ? "0" : parent;
        node.node_name = name;
        node.node_type = type;
        node.conn_mode = body.getIntValue("conn_mode");
        node.dev_ch_num = channelCount;
        node.dev_ch_no = channel;
        node.dev_type = devType;
        node.custom_param = body.getString("custom_param");
        node.dev_id = "d" + node.node_id;
        address(node, body, channelCount, channel);
        fitted(node);
        nodes.put(node.node_id, node);
        owners.put(node.node_id, owner);
        return node;
    }

    private static int modifyNode(String me, JSONObject body) {
        DevItemInfo node = nodes.get(body.getString("node_id"));
        if (node == null) {
            return 404;
        }
        if (!me.equals(owners.get(node.node_id))) {
            return 403;
        }
        for (DevItemInfo item : new ArrayList<>(nodes.values())) {
            if (!under(node.node_id, item)) {
                continue;
            }
            boolean self = item == node;
            if (self) {
                item.node_name = body.getString("node_name");
                if (body.getString("custom_param") != null) item.custom_param = body.getString("custom_param");
            } else if (body.getIntValue("rename_channels") == 1) {
                item.node_name = body.getString("node_name") + " " + (item.dev_ch_no + 1);
            }
            int channel = self && item.node_type != 1 ? body.getIntValue("dev_ch_no") : item.dev_ch_no;
            address(item, body, channel, channel);
            fitted(item);
        }
        return 200;
    }

    // The device's address from the body (vendor, umid, ip, port, user, password, stream), and the
    // connection string of the node made of it.
    private static void address(DevItemInfo node, JSONObject body, int channelCount, int channel) {
        node.vendor_id = body.getIntValue("vendor_id");
        node.umid = body.getString("umid") == null ? "" : body.getString("umid");
        node.ip = body.getString("ip") == null ? "" : body.getString("ip");
        node.port = body.getIntValue("port");
        node.dev_user = body.getString("dev_user");
        node.dev_passaword = body.getString("dev_passaword");
        node.dev_stream_no = body.getIntValue("dev_stream_no");
        node.conn_params = DevItemInfo.toConnectParams(node.vendor_id, node.umid, node.ip, node.port, node.dev_user,
                node.dev_passaword, channelCount, channel, node.dev_stream_no);
    }

    // The owner deletes the devices with their channels; an account they were shared to drops the share.
    private static int deleteNodes(String me, List<String> ids) {
        for (String id : ids) {
            DevItemInfo node = nodes.get(id);
            if (node == null) {
                return 404;
            }
            if (!me.equals(owners.get(id))) {
                String root = rootOf(node).node_id;
                if (!shares.removeIf(share -> isShare(share, root, me))) {
                    return 403;
                }
                continue;
            }
            for (DevItemInfo item : new ArrayList<>(nodes.values())) {
                if (under(id, item)) {
                    nodes.remove(item.node_id);
                    owners.remove(item.node_id);
                    alarmSettings.remove(item.dev_id);
                }
            }
            shares.removeIf(share -> share.getString("node_id").equals(id));
        }
        return 200;
    }

    private static int channelCount(String me, String nodeId, int count) {
        DevItemInfo node = nodes.get(nodeId);
        if (node == null || node.node_type != 1) {
            return 404;
        }
        if (!me.equals(owners.get(nodeId))) {
            return 403;
        }
        for (DevItemInfo item : new ArrayList<>(nodes.values())) {
            if (nodeId.equals(item.parent_node_id) && item.dev_ch_no >= count) {
                nodes.remove(item.node_id);
                owners.remove(item.node_id);
            }
        }
        JSONObject address = (JSONObject) JSON.toJSON(node);
        for (int i = node.dev_ch_num; i < count; i++) {
            newNode(me, address, node.node_name + " " + (i + 1), nodeId, 2, i, i, 0);
        }
        node.dev_ch_num = count;
        return 200;
    }

    // The account's own nodes by node_order, then the nodes shared to it, marked with their owner.
    private static List<DevItemInfo> list(String me, String parent, int page, int size) {
        List<DevItemInfo> list = new ArrayList<>();
        for (DevItemInfo node : nodes.values()) {
            if (me.equals(owners.get(node.node_id))) {
                list.add(copy(node, null));
            }
        }
        list.sort((a, b) -> Integer.compare(a.node_order, b.node_order));
        for (JSONObject share : shares) {
            if (share.getString("share_to").equals(me)) {
                for (DevItemInfo node : nodes.values()) {
                    if (under(share.getString("node_id"), node)) {
                        list.add(copy(node, owners.get(node.node_id)));
                    }
                }
            }
        }
        if (!isEmpty(parent) && !"0".equals(parent)) {
            list.removeIf(node -> !parent.equals(node.parent_node_id));
        }
        return page(list, page, size);
    }

    private static DevItemInfo copy(DevItemInfo node, String shareSource) {
        DevItemInfo copy = JSON.parseObject(JSON.toJSONString(node), DevItemInfo.class);
        copy.is_arming = alarmSetting(node.dev_id).is_arming;
        copy.share_sou = shareSource;
        return copy;
    }

    // ---- shares ----

    private static int share(String me, List<String> ids, String to, int op) {
        Account target = find(to);
        if (target == null) {
            return 406;
        }
        if (target.name.equals(me)) {
            return 400;
        }
        for (String id : ids) {
            DevItemInfo node = nodes.get(id);
            if (node == null) {
                return 404;
            }
            if (!me.equals(owners.get(id))) {
                return 403;
            }
            String root = rootOf(node).node_id;
            boolean had = shares.removeIf(share -> isShare(share, root, target.name));
            if (op != 1 && !had) {
                return 404;
            }
            if (op == 1) {
                JSONObject share = new JSONObject(true);
                share.put("node_id", root);
                share.put("share_to", target.name);
                share.put("share_time", time(System.currentTimeMillis()));
                shares.add(share);
            }
        }
        return 200;
    }

    private static JSONArray shareList(String me, int type, String nodeId) {
        JSONArray list = new JSONArray();
        for (JSONObject share : shares) {
            String root = share.getString("node_id");
            boolean wanted = !isEmpty(nodeId) ? nodeId.equals(root) && me.equals(owners.get(root))
                    : type == 3 ? me.equals(owners.get(root)) : me.equals(share.getString("share_to"));
            for (DevItemInfo node : wanted ? nodes.values() : new ArrayList<DevItemInfo>()) {
                if (under(root, node)) {
                    JSONObject entry = new JSONObject(true);
                    entry.put("node_id", node.node_id);
                    entry.put("node_name", node.node_name);
                    entry.put("node_type", node.node_type);
                    entry.put("parent_node_id", node.parent_node_id);
                    entry.put("share_to", share.getString("share_to"));
                    entry.put("to_userid", share.getString("share_to"));
                    entry.put("share_time", share.getString("share_time"));
                    entry.put("share_sou", owners.get(root));
                    list.add(entry);
                }
            }
        }
        return list;
    }

    // ---- alarms ----

    private static DevAlarmInfo alarmSetting(String devId) {
        DevAlarmInfo setting = alarmSettings.get(devId);
        if (setting == null) {
            setting = new DevAlarmInfo();
            setting.dev_id = devId;
            setting.notifies = new NotifyStateInfo[0];
        }
        return setting;
    }

    private static void arm(String devId, boolean on, String param) {
        DevAlarmInfo setting = alarmSetting(devId);
        List<NotifyStateInfo> notifies = new ArrayList<>();
        for (NotifyStateInfo notify : setting.notifies) {
            if (!(notify.notify_type == 1 && notify.notify_param != null && notify.notify_param.equals(param))) {
                notifies.add(notify);
            }
        }
        if (on) {
            NotifyStateInfo notify = new NotifyStateInfo();
            notify.notify_type = 1;
            notify.notify_param = param;
            notifies.add(notify);
        }
        setting.notifies = notifies.toArray(new NotifyStateInfo[0]);
        setting.is_arming = notifies.isEmpty() ? 0 : 1;
        alarmSettings.put(devId, setting);
    }

    // Newest first; dev_ids, alarm_types and a time prefix narrow the list when given.
    private static List<AlarmInfo> alarmList(String me, JSONObject body) {
        List<String> devIds = strings(body, "dev_ids");
        List<String> types = strings(body, "alarm_types");
        String time = body.getString("time");
        List<AlarmInfo> list = new ArrayList<>();
        for (int i = alarms.size() - 1; i >= 0; i--) {
            AlarmInfo alarm = alarms.get(i);
            if (visibleDevId(me, alarm.dev_id) && (devIds.isEmpty() || devIds.contains(alarm.dev_id))
                    && (types.isEmpty() || types.contains(String.valueOf(alarm.alarm_event)))
                    && (isEmpty(time) || alarm.alarm_time.startsWith(time))) {
                list.add(alarm);
            }
        }
        return page(list, body.getIntValue("page"), body.getIntValue("size"));
    }

    private static String addFile(String umid, int channel, int type, String url) {
        JSONObject file = new JSONObject(true);
        file.put("id", newId());
        file.put("uid", umid);
        file.put("channel", channel);
        file.put("file_type", type);
        file.put("file_url", url);
        file.put("file_path", url);
        file.put("start_time", time(System.currentTimeMillis()));
        files.put(file.getString("id"), file);
        return file.getString("id");
    }

    // 0 no order of the device (channel -1: any channel), 1 one still running, 2 all expired.
    private static int orderState(String umid, int channel) {
        int state = 0;
        String now = time(System.currentTimeMillis());
        for (JSONObject order : orders) {
            if (order.getString("uid").equals(umid) && (channel < 0 || order.getIntValue("channel") == channel)) {
                if (order.getString("end_time").compareTo(now) >= 0) {
                    return 1;
                }
                state = 2;
            }
        }
        return state;
    }

    // A device is online as its camera (standin.Cameras) is: 1 online, 0 offline.
    private static int online(String umid) {
        return Cameras.camera(umid).online ? 1 : 0;
    }

    // ---- what an account may see ----

    private static DevItemInfo rootOf(DevItemInfo node) {
        DevItemInfo parent = nodes.get(node.parent_node_id);
        return parent == null ? node : parent;
    }

    private static boolean isRoot(DevItemInfo node) {
        return node != null && rootOf(node) == node;
    }

    // The node is the one with rootId or one of its channels.
    private static boolean under(String rootId, DevItemInfo node) {
        return node.node_id.equals(rootId) || rootId.equals(node.parent_node_id);
    }

    // The share gives the node rootId to the account user.
    private static boolean isShare(JSONObject share, String rootId, String user) {
        return share.getString("node_id").equals(rootId) && share.getString("share_to").equals(user);
    }

    private static boolean visibleNode(String me, DevItemInfo node) {
        String root = rootOf(node).node_id;
        if (me.equals(owners.get(root))) {
            return true;
        }
        for (JSONObject share : shares) {
            if (isShare(share, root, me)) {
                return true;
            }
        }
        return false;
    }

    private static boolean visibleUmid(String me, String umid) {
        for (DevItemInfo node : nodes.values()) {
            if (node.umid.equals(umid) && visibleNode(me, node)) {
                return true;
            }
        }
        return false;
    }

    private static boolean visibleDevId(String me, String devId) {
        for (DevItemInfo node : nodes.values()) {
            if (node.dev_id.equals(devId) && visibleNode(me, node)) {
                return true;
            }
        }
        return false;
    }

    private static String nodeOfUmid(String umid) {
        for (DevItemInfo node : nodes.values()) {
            if (node.umid.equals(umid)) {
                return node.node_id;
            }
        }
        return null;
    }

    // ---- helpers ----

    private static String newId() {
        return String.valueOf(nextId++);
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        if (size <= 0) {
            return list;
        }
        int from = Math.min(list.size(), page * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static List<String> strings(JSONObject body, String key) {
        List<String> list = new ArrayList<>();
        JSONArray array = body.getJSONArray(key);
        if (array != null) {
            for (Object item : array) {
                list.add(item == null ? null : String.valueOf(item));
            }
        }
        return list;
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static boolean newer(String published, String current) {
        String[] a = published.split("\\."), b = current == null ? new String[0] : current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
