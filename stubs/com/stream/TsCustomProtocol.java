// Stand-in for the vendor SDK's native com.stream.TsCustomProtocol: one camera session (create, login, custom functions, settings, record search, plain-colour frames) served by the in-process standin.Cameras; the P2P client and server parts answer "not available".
package com.stream;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Core.UserImg.UserImgEntity.AddImgStruct;
import com.Player.Core.UserImg.UserImgEntity.DelImgStruct;
import com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgSnapImgInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgStruct;
import com.Player.Source.AttendRecordRequest;
import com.Player.Source.AttendRecordResponse;
import com.Player.Source.AttendTimeWeek;
import com.Player.Source.Date_Time;
import com.Player.Source.DevInfo;
import com.Player.Source.FaceContrastRecordRequest;
import com.Player.Source.FaceContrastRecordResponse;
import com.Player.Source.TAccepterUser;
import com.Player.Source.TAlarmFrame;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TAlarmSetInfor;
import com.Player.Source.TBabyInfo;
import com.Player.Source.TCameraParam;
import com.Player.Source.TCurriculumInfo;
import com.Player.Source.TDCleanPlanInfo;
import com.Player.Source.TDateTime;
import com.Player.Source.TDemoDevInfo;
import com.Player.Source.TDemoSrvInfo;
import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevCodeInfo;
import com.Player.Source.TDevCodeSuport;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevIpInfo;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordPlanEx;
import com.Player.Source.TDevRecordType;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TDevStorageInfo;
import com.Player.Source.TDevSystemInfo;
import com.Player.Source.TDevUpgradeInfo;
import com.Player.Source.TDevVersionInfo;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TEmailConfig;
import com.Player.Source.TFileListNode;
import com.Player.Source.TFileOpOrder;
import com.Player.Source.TFoodInfo;
import com.Player.Source.TGroupInfor;
import com.Player.Source.TImageColor;
import com.Player.Source.TKeyboardCmd;
import com.Player.Source.TLockControl;
import com.Player.Source.TLoginBackParam;
import com.Player.Source.TLoginParam;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TMp3FileInfo;
import com.Player.Source.TNewVerInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TSearchDev;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TSystemMsg;
import com.Player.Source.TUpMp3Info;
import com.Player.Source.TVendor;
import com.Player.Source.TVideoAttribute;
import com.Player.Source.TVideoFile;
import com.Player.Source.TWifiApInfor;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.camera.StatusCallback;
import app.device.DeviceListener;
import standin.Cameras;

public class TsCustomProtocol {
    static final int FPS = 10;
    private static final AtomicLong handles = new AtomicLong(1);

    public static boolean clientEnabled, idLengthCheck, j, optionEnabled;
    public static long connectResult;
    public static String[] options;
    public static int searchTimeout, serverPort;
    public static String serverIp, vendorFlag;

    /** Camera handle, 0 when no camera is created. */
    public long x;
    /** Device version once logged in, -1 before. */
    public int z = -1;
    public int handle, playType;
    public boolean connected;
    /** The device information (JSON) of the last login. */
    public String deviceInfo = "";

    private String device = "", user = "", password = "";
    private int channel, stream = 1;
    /** 0 none, 1 connecting, 2 connected, 3 failed or disconnected. */
    private int state;
    private int error;
    private byte[] lastReply;
    private final Map<Long, Query> queries = new HashMap<>();
    private final List<TWifiApInfor> networks = new ArrayList<>();
    /** Media: 0 none, 1 live, 2 playback. Positions in ms on the device clock. */
    private int media;
    private long mediaFrom, mediaTo, position, lastFrame;
    private boolean paused;

    // ---- creating and logging in ----

    private long target(String dev, String usr, String pwd, int ch, int streamType) {
        if (dev == null || dev.trim().isEmpty()) {
            error = -1;
            return 0;
        }
        device = dev.trim();
        user = usr == null ? "" : usr;
        password = pwd == null ? "" : pwd;
        channel = Math.max(ch, 0);
        stream = streamType;
        state = 1;
        x = handles.getAndIncrement();
        handle = (int) x;
        return x;
    }

    private long target(String connParams) {
        Map<String, String> p = Cameras.params(connParams);
        return target(Cameras.device(p), p.get("DevUserName"), p.get("DevUserPwd"), Cameras.number(p.get("DevChNo")),
                Cameras.number(p.get("DevStreamNo")));
    }

    public long e3(String connParams) { return target(connParams); }
    public long createCamera(String connParams) { return target(connParams); }
    public long addDeviceByName(String connParams) { return target(connParams); }

    public long X3(int vendorId, String address, String usr, String pwd, int reconnect, int auto) {
        return target(address, usr, pwd, 0, 1);
    }

    public long W3(int vendorId, String address, int port, String usr, String pwd, int reconnect, int auto) {
        return target(address, usr, pwd, 0, 1);
    }

    public long addDeviceById(int type, String id, String usr, String pwd, int ch, int streamType) {
        return target(id, usr, pwd, ch, streamType);
    }

    public long addDeviceByIp(int client, String address, int port, String usr, String pwd, int ch, int streamType) {
        return target(address, usr, pwd, ch, streamType);
    }

    public long createDeviceCamera(int server, String id, int port, String usr, String pwd, int ch, int streamType) {
        return target(id, usr, pwd, ch, streamType);
    }

    public long createHostCamera(String host, int port, String usr, int protocolType, int connectType, String pwd) {
        return target(host, usr, pwd, 0, 1);
    }

    public long createServerCamera(int server, String id, String usr, String pwd, int ch, int streamType) {
        return target(id, usr, pwd, ch, streamType);
    }

    public long createCameraByType(int connectType, int protocolType, String usr, String pwd, String host, int port) {
        return target(host, usr, pwd, 0, 1);
    }

    /** 1 when logged in, else the device's answer (-101 user, -102 password, -112 off line). */
    public long login() {
        if (x == 0) {
            return -1;
        }
        int ret = Cameras.login(device, user, password);
        connected = ret == 1;
        if (!connected) {
            error = ret;
            state = 3;
            return ret;
        }
        Cameras.Camera c = Cameras.camera(device);
        z = c.version;
        deviceInfo = setting(7, channel).toJSONString();
        state = 2;
        error = 0;
        return 1;
    }

    public long F0() { return login(); }
    public long initMedia() { return login(); }

    public void logout() {
        stopPlay();
        connected = false;
        if (state == 2) {
            state = 0;
        }
    }

    public void I0() { logout(); }
    public void stopMedia() { logout(); }
    public void disconnect() { logout(); }

    public void releaseCamera() {
        logout();
        x = 0;
        handle = 0;
        state = 0;
        queries.clear();
    }

    public void f3() { releaseCamera(); }

    public int Z3() {
        releaseCamera();
        return 0;
    }

    public int release() {
        releaseCamera();
        return 0;
    }

    public void q1() { stopPlay(); }
    public void setReconnect(boolean reconnect) { }
    public void setTimeout(int timeout) { }
    public int setTimeout(int connectTimeout, int sendTimeout) { return 0; }
    public int getCameraState() { return state; }
    public int X() { return state; }
    public int getState() { return state; }
    public int getDeviceState() { return state; }
    public int getStatus() { return state; }
    public int P() { return error; }
    public int getCreateError() { return error; }
    public int getErrorCode() { return error; }
    public int getLastError() { return error == 0 ? -1 : error; }
    public int getLastEventId() { return paused ? 3 : 0; }
    public int getConnectMode() { return connected ? 1 : 0; }
    public String getDeviceInfo() { return deviceInfo; }
    private Cameras.Camera camera() { return connected ? Cameras.camera(device) : null; }

    // ---- custom functions ----

    public DevResponse l(int cmd, byte[] data) {
        DevResponse response = new DevResponse();
        byte[] reply = f(cmd, data);
        response.ret = reply == null ? -1 : 0;
        response.responseJson = reply == null ? "" : new String(reply);
        return response;
    }

    public DevResponse sendCommand(int cmd, byte[] data) { return l(cmd, data); }

    /** A custom-function call: the JSON request of data, answered by the device. */
    public byte[] f(int cmd, byte[] data) {
        if (!connected || data == null) {
            return null;
        }
        lastReply = Cameras.request(device, new String(data)).getBytes();
        return lastReply;
    }

    public byte[] transformData(int cmd, byte[] data) { return f(cmd, data); }
    public byte[] CallCustomFuncData() { return lastReply; }

    // ---- settings held by the device ----

    public TDateTime O() {
        Cameras.Camera c = camera();
        if (c == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(c.now());
        TDateTime t = new TDateTime();
        t.iYear = cal.get(Calendar.YEAR);
        t.iMonth = cal.get(Calendar.MONTH) + 1;
        t.iDay = cal.get(Calendar.DAY_OF_MONTH);
        t.iHour = cal.get(Calendar.HOUR_OF_DAY);
        t.iMinute = cal.get(Calendar.MINUTE);
        t.iSecond = cal.get(Calendar.SECOND);
        return t;
    }

    public long p0(TDateTime time) { return setTime(time); }
    public long F3(TDateTime time) { return setTime(time); }

    public int setTime(TDateTime time) {
        if (camera() == null || time == null) {
            return -1;
        }
        Cameras.setClock(device, millis(time));
        return 1;
    }

    public long o0(String usr, String oldPassword, String newPassword) {
        if (camera() == null) {
            return -1;
        }
        int ret = Cameras.setPassword(device, usr, oldPassword, newPassword);
        if (ret == 1) {
            password = newPassword;
        }
        return ret;
    }

    public TDevWifiInfor a0() {
        Cameras.Camera c = camera();
        if (c == null) {
            return null;
        }
        TDevWifiInfor w = new TDevWifiInfor();
        w.bEnable = c.wifiSsid.isEmpty() ? 0 : 1;
        w.bDhcpEnable = 1;
        w.sWifiSSID = c.wifiSsid;
        w.sWifiPwd = c.wifiPassword;
        return w;
    }

    public int w0(TDevWifiInfor wifi) {
        if (camera() == null || wifi == null) {
            return -1;
        }
        JSONObject v = new JSONObject();
        v.put("Wifi_Ssid", wifi.sWifiSSID);
        v.put("Wifi_Pwd", wifi.sWifiPwd);
        store(4, channel, v);
        return 1;
    }

    /** Scans for Wi-Fi networks; the number found, read one by one with e(index). */
    public int h0() {
        if (camera() == null) {
            return -1;
        }
        networks.clear();
        for (Object o : setting(115, channel).getJSONArray("WifiList")) {
            JSONObject w = (JSONObject) o;
            TWifiApInfor ap = new TWifiApInfor();
            ap.sSSID = w.getString("Ssid");
            ap.iRSSI = w.getIntValue("Rssi");
            ap.sAuthType = w.getString("AuthType");
            ap.sEncrypType = w.getString("EncrypType");
            networks.add(ap);
        }
        return networks.size();
    }

    public TWifiApInfor e(int index) { return index >= 0 && index < networks.size() ? networks.get(index) : null; }

    public int L(DevInfo info) {
        Cameras.Camera c = camera();
        if (c == null || info == null) {
            return -1;
        }
        info.usDevVerNo = c.version;
        return 0;
    }

    public int M(DevInfo info, long handle) { return L(info); }

    private JSONObject setting(int op, int ch) {
        return JSONObject.parseObject(Cameras.request(device, "{\"Operation\":" + op + ",\"Request_Type\":0,\"Value\":{\"Channel\":" + ch + "}}"))
                .getJSONObject("Value");
    }

    private void store(int op, int ch, JSONObject value) {
        value.put("Channel", ch);
        JSONObject req = new JSONObject();
        req.put("Operation", op);
        req.put("Request_Type", 1);
        req.put("Value", value);
        Cameras.request(device, req.toJSONString());
    }

    public long getCameraParamEx(int ch, TCameraParam param) {
        if (camera() == null || param == null) {
            return -1;
        }
        param.iIfPictureFlip = setting(113, ch).getIntValue("Flip");
        return 1;
    }

    public long getCameraParam(TCameraParam param) { return getCameraParamEx(channel, param); }
    public long L0(TCameraParam param) { return getCameraParamEx(channel, param); }

    public long setCameraParam(TCameraParam param) {
        if (camera() == null || param == null) {
            return -1;
        }
        JSONObject v = new JSONObject();
        v.put("Flip", param.iIfPictureFlip);
        store(113, channel, v);
        return 1;
    }

    public long m1(TCameraParam param) { return setCameraParam(param); }

    /** Motion detection is the "Motion" part of the channel's alarm setting (operation 112). */
    public long getAlarmMotionEx(int ch, TAlarmMotionDetect motion) {
        if (camera() == null || motion == null) {
            return -1;
        }
        JSONObject m = setting(112, ch).getJSONObject("Motion");
        motion.bIfEnable = m == null ? 0 : m.getIntValue("Enable") == 1 ? 1 : 0;
        motion.iLevel = m == null ? 0 : m.getIntValue("Level");
        return 1;
    }

    public long getAlarmMotion(TAlarmMotionDetect motion) { return getAlarmMotionEx(channel, motion); }
    public long y(int ch, TAlarmMotionDetect motion) { return getAlarmMotionEx(ch, motion); }

    public long setAlarmMotion(TAlarmMotionDetect motion) {
        if (camera() == null || motion == null) {
            return -1;
        }
        JSONObject v = setting(112, channel);
        JSONObject m = v.getJSONObject("Motion");
        if (m == null) {
            m = new JSONObject();
        }
        m.put("Enable", motion.bIfEnable == 1 ? 1 : 2);
        m.put("Level", motion.iLevel);
        JSONObject change = new JSONObject();
        change.put("Motion", m);
        store(112, channel, change);
        return 1;
    }

    public long n1(TAlarmMotionDetect motion) { return setAlarmMotion(motion); }
    public long J0(TAlarmMotionDetect motion) { return setAlarmMotion(motion); }
    public long k1(TAlarmMotionDetect motion) { return setAlarmMotion(motion); }
    public long setFaceDetectAlarm(TAlarmMotionDetect motion) { return setAlarmMotion(motion); }

    public TDevStorageInfo N() {
        if (camera() == null) {
            return null;
        }
        JSONObject v = JSONObject.parseObject(Cameras.request(device, "{\"Operation\":9,\"Request_Type\":0,\"Value\":{\"Child\":1}}"))
                .getJSONObject("Value");
        TDevStorageInfo s = new TDevStorageInfo();
        s.iTotalMB = v.getIntValue("Storage_Size");
        s.iFreeMB = v.getIntValue("Storage_Remain");
        s.iState = v.getIntValue("Storage_State");
        return s;
    }

    /** Formats a disk of the device: its recordings are gone. */
    public long w(int disk) {
        if (camera() == null) {
            return -1;
        }
        Cameras.format(device);
        return 1;
    }

    public long t(int disk) { return camera() == null ? -1 : Cameras.camera(device).storageMb > 0 ? 1 : 0; }

    // ---- recordings ----

    private static long millis(Date_Time t) { return millis(t.year, t.month, t.day, t.hour, t.minute, t.second); }

    /** A date and time of the device clock, in ms (also NewLiveSource's). */
    public static long millis(TDateTime t) { return millis(t.iYear, t.iMonth, t.iDay, t.iHour, t.iMinute, t.iSecond); }

    private static long millis(int year, int month, int day, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day, hour, minute, second);
        return cal.getTimeInMillis();
    }

    private static TVideoFile file(Cameras.Recording r) {
        Calendar s = Calendar.getInstance(), e = Calendar.getInstance();
        s.setTimeInMillis(r.start);
        e.setTimeInMillis(r.start + r.seconds * 1000L);
        TVideoFile f = new TVideoFile();
        f.Channel = r.channel;
        f.FileName = r.name;
        f.nFileSize = r.sizeMb() * 1024 * 1024;
        f.nFileType = r.type;
        f.iCreateMode = r.type;
        f.iAlarmEvent = r.type == 1 ? 1 : 0;
        f.syear = (short) s.get(Calendar.YEAR);
        f.smonth = (short) (s.get(Calendar.MONTH) + 1);
        f.sday = (byte) s.get(Calendar.DAY_OF_MONTH);
        f.shour = (byte) s.get(Calendar.HOUR_OF_DAY);
        f.sminute = (byte) s.get(Calendar.MINUTE);
        f.ssecond = (byte) s.get(Calendar.SECOND);
        f.eyear = (short) e.get(Calendar.YEAR);
        f.emonth = (short) (e.get(Calendar.MONTH) + 1);
        f.eday = (byte) e.get(Calendar.DAY_OF_MONTH);
        f.ehour = (byte) e.get(Calendar.HOUR_OF_DAY);
        f.eminute = (byte) e.get(Calendar.MINUTE);
        f.esecond = (byte) e.get(Calendar.SECOND);
        return f;
    }

    /** The results of a search or list, and how many of them have been read. */
    private static final class Query {
        final List<Object> items;
        int read;

        Query(List<?> items) {
            this.items = new ArrayList<>(items);
        }
    }

    private long query(List<?> items) {
        long h = handles.getAndIncrement();
        queries.put(h, new Query(items));
        return h;
    }

    private Object next(long h) {
        Query q = queries.get(h);
        return q == null || q.read >= q.items.size() ? null : q.items.get(q.read++);
    }

    private long searchFiles(Date_Time start, Date_Time end, int ch, int type) {
        if (camera() == null || start == null || end == null) {
            error = camera() == null ? -112 : -1;
            return 0;
        }
        List<TVideoFile> files = new ArrayList<>();
        for (Cameras.Recording r : Cameras.recordings(device, ch, millis(start), millis(end), type)) {
            files.add(file(r));
        }
        return query(files);
    }

    public long searchRecFileByType(Date_Time start, Date_Time end, int type) {
        return searchFiles(start, end, channel, type);
    }

    public long searchRecFileByTime(Date_Time start, Date_Time end, int ch, int type, int recType, int fileType, int flags) {
        return searchFiles(start, end, ch, -1);
    }

    public long searchRecFileByDate(Date_Time start, Date_Time end, int ch, int type, int recType, int fileType, int flags) {
        return searchFiles(start, end, ch, -1);
    }

    public long searchRecFile(Date_Time start, Date_Time end, int ch, int expand, int type, int recType, int flags) {
        return searchFiles(start, end, ch, -1);
    }

    public long searchRecordFile(TRecFileInfo info, TDateTime start, TDateTime end, int type) {
        return searchFiles(dateTime(start), dateTime(end), channel, -1);
    }

    private static Date_Time dateTime(TDateTime t) {
        if (t == null) {
            return null;
        }
        Date_Time d = new Date_Time();
        d.year = (short) t.iYear;
        d.month = (short) t.iMonth;
        d.day = (byte) t.iDay;
        d.hour = (byte) t.iHour;
        d.minute = (byte) t.iMinute;
        d.second = (byte) t.iSecond;
        return d;
    }

    public int queryRecordCount(String id, int type, TDateTime start, TDateTime end) {
        long h = searchFiles(dateTime(start), dateTime(end), channel, -1);
        return h == 0 ? -1 : queries.remove(h).items.size();
    }

    public long recFileMoveFirst(long h) { return moveFirst(h); }
    public long searchMoveFirst(long h) { return moveFirst(h); }
    public void queryMoveFirst(long h) { moveFirst(h); }

    private long moveFirst(long h) {
        Query q = queries.get(h);
        if (q == null) {
            return -1;
        }
        q.read = 0;
        return 0;
    }

    public TVideoFile getNextRecFile(long h) { return (TVideoFile) next(h); }
    public TVideoFile getNextRecFileByTime(long h) { return (TVideoFile) next(h); }
    public TVideoFile getNextRecFileDate(long h) { return (TVideoFile) next(h); }
    public void closeRecFileSearch(long h) { queries.remove(h); }
    public void closeSearch(long h) { queries.remove(h); }
    public void closeQuery(long h) { queries.remove(h); }
    public void releaseQuery(long h) { queries.remove(h); }
    public void sendQuery(long h) { }

    /** The channel this session is on. */
    public TDevNodeInfor queryChannelInfo() {
        Cameras.Camera c = camera();
        if (c == null) {
            return null;
        }
        TDevNodeInfor info = new TDevNodeInfor();
        info.pDevId = device;
        info.pAddress = device;
        info.pDevUser = user;
        info.pDevPwd = password;
        info.iChNo = channel;
        info.streamtype = stream;
        return info;
    }

    public TDevNodeInfor getNodeInfo() { return queryChannelInfo(); }

    /** The channels of the device. */
    public long queryChannelList(String name) {
        Cameras.Camera c = camera();
        if (c == null) {
            return 0;
        }
        List<TDevChannelInfo> list = new ArrayList<>();
        for (int i = 0; i < c.channels; i++) {
            TDevChannelInfo ch = new TDevChannelInfo();
            ch.id = i;
            ch.sDevName = "CH" + (i + 1);
            list.add(ch);
        }
        return query(list);
    }

    public TDevChannelInfo getNextChannelInfo(long h) { return (TDevChannelInfo) next(h); }
    public TDevChannelInfo getChannelInfo(long h) { return (TDevChannelInfo) next(h); }

    /** The record types the device writes: 0 by plan, 1 on alarm. */
    public long queryRecordTypeList(String name) {
        if (camera() == null) {
            return 0;
        }
        List<TDevRecordType> list = new ArrayList<>();
        String[] names = {"plan", "alarm"};
        for (int i = 0; i < names.length; i++) {
            TDevRecordType t = new TDevRecordType();
            t.id = i;
            t.name = names[i];
            list.add(t);
        }
        return query(list);
    }

    public TDevRecordType getNextRecordType(long h) { return (TDevRecordType) next(h); }
    public TDevRecordType getRecordType(long h) { return (TDevRecordType) next(h); }

    /** The alarm types the device raises: those of its alarm setting (operation 112). */
    private long alarmTypes() {
        if (camera() == null) {
            return 0;
        }
        List<TDevAlarmEvent> list = new ArrayList<>();
        for (String key : setting(112, channel).keySet()) {
            if (!"Channel".equalsIgnoreCase(key)) {
                TDevAlarmEvent ev = new TDevAlarmEvent();
                ev.id = list.size();
                ev.alarmName = key;
                list.add(ev);
            }
        }
        return query(list);
    }

    public long queryDeviceType(String id) { return alarmTypes(); }
    public long queryDeviceId(String id) { return alarmTypes(); }
    public long queryFileIndex(String path) { return alarmTypes(); }
    public TDevAlarmEvent getAlarmEvent(long h) { return (TDevAlarmEvent) next(h); }

    // ---- live view and playback: frames of the device's plain colour ----

    /** Live view of a channel (-1: the connection's own): 1, or -1 without a login. */
    public long startPlay(int streamType, int ch) {
        if (camera() == null) {
            return -1;
        }
        stream = streamType;
        if (ch >= 0) {
            channel = ch;
        }
        return play(1, 0, 0);
    }

    private long play(int mode, long from, long to) {
        media = mode;
        mediaFrom = from;
        mediaTo = to;
        position = from;
        lastFrame = 0;
        paused = false;
        return 1;
    }

    /** Playback of a time span: 0 when it starts (as the SDK answers), else -1. */
    public int playByTime(TDateTime start, TDateTime end, int type) { return playTime(start, end, channel); }

    public int playByTimeEx(TDateTime start, TDateTime end, int ch, int type, int param, byte[] name) {
        return playTime(start, end, ch);
    }

    private int playTime(TDateTime start, TDateTime end, int ch) {
        if (camera() == null || start == null || end == null) {
            return -1;
        }
        long from = millis(start);
        long to = millis(end);
        if (Cameras.recordings(device, ch, from, to, -1).isEmpty()) {
            return -1;
        }
        channel = ch;
        play(2, from, to);
        return 0;
    }

    /** Playback of one recording: 1, or -1 when the device has no such recording. */
    public long playFile(TVideoFile file, int ch) {
        if (camera() == null || file == null) {
            return -1;
        }
        for (Cameras.Recording r : Cameras.recordings(device, file.Channel, Long.MIN_VALUE / 2, Long.MAX_VALUE / 2, -1)) {
            if (r.name.equals(file.FileName)) {
                channel = r.channel;
                return play(2, r.start, r.start + r.seconds * 1000L);
            }
        }
        return -1;
    }

    public void stopPlay() {
        media = 0;
    }

    /** 1 pause, 2 live on, 3 resume, 4 seek to (ms from the start); the SDK's stream controls. */
    public int controlStream(int cmd, int value) {
        if (media == 0) {
            return -1;
        }
        if (cmd == 1 || cmd == 3) {
            paused = cmd == 1 && !paused;
        } else if (cmd == 2) {
            paused = false;
        } else if (cmd == 4 && media == 2) {
            position = Math.min(mediaTo, mediaFrom + value);
            lastFrame = 0;
        }
        return 0;
    }

    /** The next frame when one is due (FPS a second), written into buf; null otherwise. */
    public TSourceFrame readVideoFrame(byte[] buf) {
        if (media == 0 || paused || camera() == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        if (lastFrame != 0 && now - lastFrame < 1000 / FPS) {
            return null;
        }
        if (media == 2) {
            position += lastFrame == 0 ? 0 : now - lastFrame;
            List<Cameras.Recording> ahead = Cameras.recordings(device, channel, position, mediaTo, -1);
            if (position > mediaTo || ahead.isEmpty()) {
                media = 0;
                state = 3;
                return null;
            }
            // Gaps between recordings are skipped.
            position = Math.max(position, ahead.get(0).start);
        }
        lastFrame = now;
        byte[] payload = Cameras.frame(device, channel);
        System.arraycopy(payload, 0, buf, 0, payload.length);
        TSourceFrame f = new TSourceFrame();
        f.iLen = payload.length;
        f.EncodeType = 1;
        f.iFrameFlag = 1;
        f.iPTS = (int) (media == 2 ? position - mediaFrom : now % Integer.MAX_VALUE);
        // The time shown, as the SDK's: seconds since 1970 of the recording being played.
        f.dwPlayPos = (int) ((media == 2 ? position : 0) / 1000);
        return f;
    }

    /** The stand-in devices send no sound. */
    public TSourceFrame readAudioFrame(byte[] buf) { return null; }
    public int readData(byte[] buf, int ch, int len) { return 0; }

    /** Seconds since 1970 of the recording being played, or of the device clock for live view. */
    public int getCurrentTime() {
        if (media == 2) {
            return (int) (position / 1000);
        }
        Cameras.Camera c = camera();
        return c == null ? 0 : (int) (c.now() / 1000);
    }

    /** Seconds played from the start of the current playback (what a seek counts from). */
    public int getPlayPos() { return media == 2 ? (int) ((position - mediaFrom) / 1000) : 0; }

    public int getPlayMode() { return media; }
    public int getStreamMode() { return stream; }
    public int getFrameRate() { return media == 0 ? 0 : FPS; }
    public int getBitrate() { return media == 0 ? 0 : FPS * 15 * 8; }
    public int forceIFrame() { return media == 0 ? -1 : 0; }

    public int getCameraType() {
        Cameras.Camera c = camera();
        return c == null ? -1 : c.channels > 1 ? 2 : 1;
    }

    public TDevCodec getCodec() { return camera() == null ? null : new TDevCodec(); }

    public int getChannelState(int ch) {
        Cameras.Camera c = camera();
        return c != null && ch < c.channels ? 1 : 0;
    }

    public int getChannelStatus(int ch) { return getChannelState(ch); }
    public int getChannelEnabled(int ch) { return getChannelState(ch); }
    public int checkChannel(int ch) { return getChannelState(ch); }
    public int getVersion() { return z; }

    // ---- what the stand-in devices do not have: no PTZ motor, lock, keyboard, serial port,
    // ---- MP3 store, e-mail, face or attendance records, and no P2P client or port server

    public int ptzControl(int cmd, int param, int ch, int speed) { return -1; }
    public int sendControl(int a, int b, int c, int d) { return -1; }
    public int sendKeyboardCmd(TKeyboardCmd cmd) { return -1; }
    public int setLockControl(int port, TLockControl lock) { return -1; }
    public int setImageColor(TImageColor color) { return -1; }
    public int getImageColor(TImageColor color) { return -1; }
    public int setCodec(TDevCodec codec) { return -1; }
    public int setQuality(int quality) { return -1; }
    public int setRecordMode(int mode) { return -1; }
    public int setAudioEnabled(int toggle, int ch) { return -1; }
    public int setVolume(int ch, int volume) { return -1; }
    public long getVolume() { return -1; }
    public int setSchedule(int a, int b, int c, int d, int e, int f) { return -1; }
    public int snapShot(TDevSnapShot snap) { return -1; }
    public long D4(TDevSnapShot snap) { return -1; }
    public int getRecordState() { return -1; }
    public int getPtzStatus() { return -1; }
    public int queryStatus(int mode, int timeout) { return state; }
    public byte[] getFrameData(int user, int type, TMediaFrameInfo info) { return null; }
    public int writeData(int h, int nal, byte[] data, int size) { return -1; }
    public TAlarmFrame getAlarmFrame() { return null; }
    public long getAlarmProbe(TAlarmProbe probe) { return -1; }
    public long getAlarmProbeEx(int ch, TAlarmProbe probe) { return -1; }
    public long setAlarmProbe(TAlarmProbe probe) { return -1; }
    public long queryMp3FileList() { return 0; }
    public TMp3FileInfo getNextMp3FileInfo(long h) { return null; }
    public int playMp3File(String name) { return -1; }
    public int stopMp3File(String name) { return -1; }
    public int deleteMp3File(String name) { return -1; }
    public int startMp3Upload(String path, int insert) { return -1; }
    public int stopMp3Upload(int ch) { return -1; }
    public int sendMp3Data(int offset, byte[] data, int len) { return -1; }
    public TUpMp3Info getMp3UploadInfo(String path, int len, TUpMp3Info info) { return null; }
    public long k(int port, byte[] code) { return -1; }
    public TDevIpInfo T() { return null; }
    public long r0(TDevIpInfo info) { return -1; }
    public long q0(TEmailConfig config) { return -1; }
    public long Q(TEmailConfig config) { return -1; }
    public long v0(TVideoAttribute attribute) { return -1; }
    public long Z(TVideoAttribute attribute) { return -1; }
    public long t0(TDevRecordPlanEx plan) { return -1; }
    public long W(int ch, TDevRecordPlanEx plan) { return -1; }
    public long F(TDevSystemInfo info) { return -1; }
    public long G(TDevCodeSuport info) { return -1; }
    public TDevCodeInfo I(int factory) { return null; }
    public long m0(TDevCodeInfo info) { return -1; }
    public long i0(TDevVersionInfo info) { return -1; }
    public long d0(String param, TDevUpgradeInfo info) { return -1; }
    public long l0(int ch, String param) { return -1; }
    public long r3(int value) { return -1; }
    public long E3(int minutes) { return -1; }
    public long B3(String param) { return -1; }
    public int H() { return camera() == null ? -1 : state; }
    public int t3() { return H(); }
    public int z3() { return H(); }
    public int A3() { return H(); }
    public long v3() { return -1; }
    public long w3() { return -1; }
    public String s3() { return camera() == null ? null : deviceInfo; }
    public TDCleanPlanInfo[] u3() { return null; }
    public long C3(TDCleanPlanInfo[] plans, boolean enable) { return -1; }
    public ArrayList<UserImgStruct> m(int index) { return null; }
    public ArrayList<UserImgStruct> o(int index, int count) { return null; }
    public byte[] n(UserImgStruct struct) { return null; }
    public byte[] p(UserImgStruct struct) { return null; }
    public int g(AddImgStruct struct, String path) { return -1; }
    public int h(AddImgStruct struct, String path) { return -1; }
    public int i(DelImgStruct struct) { return -1; }
    public int j(DelImgStruct struct) { return -1; }
    public UserImgCompareInfo NativeChangeCompareImg(long h, int index) { return null; }
    public UserImgCompareInfo NativeChangeCompareImg2(long h, int index) { return null; }
    public UserImgSnapImgInfo NativeChangeSnapImg(long h, int index) { return null; }
    public UserImgSnapImgInfo NativeChangeSnapImg2(long h, int index) { return null; }
    public AttendRecordResponse A(AttendRecordRequest request) { return null; }
    public AttendRecordResponse B(AttendRecordRequest request) { return null; }
    public int C(AttendTimeWeek week) { return -1; }
    public int D(AttendTimeWeek week) { return -1; }
    public int j0(AttendTimeWeek week) { return -1; }
    public int k0(AttendTimeWeek week) { return -1; }
    public FaceContrastRecordResponse R(FaceContrastRecordRequest request) { return null; }
    public FaceContrastRecordResponse S(FaceContrastRecordRequest request) { return null; }
    public TBabyInfo preSchoolGetBabyInfo(long client, TBabyInfo info) { return null; }
    public long preSchoolGetCurriculumTable(long client) { return 0; }
    public int preSchoolGetCurriculumMoveFirst(long h) { return -1; }
    public TCurriculumInfo preSchoolGetCurriculumNext(long h, TCurriculumInfo info) { return null; }
    public int preSchoolGetCurriculumRelease(long h) { return -1; }
    public long preSchoolGetFoodList(long client) { return 0; }
    public int preSchoolGetFoodListMoveFirst(long h) { return -1; }
    public TFoodInfo preSchoolGetFoodListNext(long h, TFoodInfo info) { return null; }
    public int preSchoolGetFoodListRelease(long h) { return -1; }
    public int initSmartSwitch(String token, int timeout) { return -1; }
    public String SmartSwitchSendRequest(String key, int value) { return ""; }
    public int SmartSwitchStop() { return -1; }
    public int YXSmartWifiConfig(String param, String text) { return -1; }
    public void A4() { }
    public int T3() { return 0; }
    public int a4() { return -1; }
    public int c4() { return 0; }
    public int m3() { return -1; }
    public int n3() { return z; }
    public boolean e4(boolean enable) { return false; }
    public int p2() { return -1; }
    public int w2() { return state; }
    public int W2() { return state; }
    public int Z2() { return 0; }
    public String a2() { return ""; }
    public boolean a3(String id) { return id != null && !id.trim().isEmpty(); }

    public void U2(int stream) {
        this.stream = stream;
    }

    public int V2(int id) { return -1; }
    public int X2(int id) { return -1; }
    public int i2(int id) { return -1; }
    public int k2(int id) { return -1; }
    public TGroupInfor j2(int index) { return null; }
    public TAccepterUser i3(int index) { return null; }
    public TVendor r2(int type) { return null; }
    public int x2(int type, String a, String b, String c, String d, String e, String f) { return -1; }
    public int y2(int type, String a, String b, String c) { return -1; }
    public int A2(int type, String a, String b, String c, String d) { return -1; }
    public int n2(int type, String id, String in, String data, int len) { return -1; }
    public int Q2(int cmd, int authority, String s, byte[] buf, int len) { return -1; }
    public int R2(int cmd, int id, String s) { return -1; }
    public byte[] P2(TFileOpOrder order, int type) { return null; }

    /** Local search: the cameras that standin.Cameras puts on this network (a lanIp) answer. */
    private static final List<TSearchDev> found = new ArrayList<>();

    public static synchronized int searchLocal(int type) {
        found.clear();
        for (Cameras.Camera c : Cameras.onLan()) {
            TSearchDev dev = new TSearchDev();
            dev.sDevId = c.id;
            dev.sDevName = c.id;
            dev.sDevModel = c.model();
            dev.sDevUserName = c.user;
            dev.sIpaddr_1 = c.lanIp;
            dev.sIpaddr_2 = c.lanIp;
            dev.sNetmask_1 = "255.255.255.0";
            dev.sGateway_1 = c.lanIp.substring(0, c.lanIp.lastIndexOf('.')) + ".1";
            dev.sAdapterName_1 = "eth0";
            dev.sAdapterMac_1 = String.format("00:12:34:%02x:%02x:%02x", c.id.hashCode() >> 16 & 255,
                    c.id.hashCode() >> 8 & 255, c.id.hashCode() & 255);
            dev.dwVendorId = 1009;
            dev.iDevPort = 5800;
            dev.usChNum = c.channels;
            dev.bIfSetPwd = 1;
            found.add(dev);
        }
        return found.size();
    }

    public static synchronized void stopSearch() { found.clear(); }

    public TSearchDev S2(int index) {
        synchronized (TsCustomProtocol.class) {
            return index >= 0 && index < found.size() ? found.get(index) : null;
        }
    }
    public long K3(TDemoSrvInfo info, int type, String param) { return -1; }
    public TDemoDevInfo I3(long h) { return null; }
    public TSystemMsg M3(long h) { return null; }
    public int J3(long h) { return 0; }
    public int L3(long h) { return 0; }
    public int N3(long h) { return 0; }
    public int O3(long h) { return 0; }
    public int Q3(long h) { return 0; }
    public long P3(String id) { return 0; }
    public long createSendResetPWDHandle(String address, int port, String usr, String param) { return 0; }
    public String queryRegEmailSendResetPWD(long h, String usr, String param) { return ""; }
    public int d4(long h, String usr, String code) { return -1; }
    public void destroySendResetPWDHandle(long h) { }

    // P2P client (the vendor's own cloud link; the app's cloud goes through app.client)

    /** The link to the P2P server: the in-process host is always there, so it is up. */
    public long connect(String server, int port) {
        serverIp = server;
        serverPort = port;
        state = 2;
        connectResult = 1;
        return connectResult;
    }

    public int getCode(int code) { return code; }
    public int getValue(boolean exch, int id) { return -1; }

    public void setOptions(boolean enabled, String[] values) {
        optionEnabled = enabled;
        options = values;
    }

    public String CLTGetLogData(int level) { return ""; }
    public int CLTInitClientEnv() { return 0; }
    public int CLTUninitClientEnv() { return 0; }
    public int CLTStartClient(String address, int port) { return -1; }
    public void CLTStopClient() { }
    public int CLTSetNetState(int netState) { return 0; }
    public long d3(String address, int port) { return 0; }
    public long Y3(String address, int port) { return 0; }
    public int y1(long client) { return -1; }
    public int G1(long client, String usr, String pwd, String token, TLoginParam param, TLoginBackParam back) { return -1; }
    public int A1(long client) { return -1; }
    public void x1(long client, boolean keep) { }
    public int l2(long client) { return -1; }
    public boolean checkServerState(long client) { return false; }
    public String l3(long client) { return null; }
    public String K2(long client, String token) { return ""; }
    public String S3(long client, String param) { return ""; }
    public String q2(long client, int type) { return ""; }
    public TNewVerInfo z1(long client, int udid, String umsn, String usvr) { return null; }
    public TFileListNode s2(long client) { return null; }
    public TFileListNode B1(long client, long node) { return null; }
    public TDevNodeInfor J2(long client, TFileListNode node) { return null; }
    public int z2(long client, TFileListNode node, TDevNodeInfor info) { return -1; }
    public TAlarmPushInfor t2(long client) { return null; }
    public TAlarmPushInfor U1(long client, long alarm) { return null; }
    public TAlarmSetInfor I2(long client, String type) { return null; }
    public long V1(long client, String param, int type, Date_Time start, Date_Time end) { return -1; }
    public long W1(long client, String param) { return 0; }
    public long D1(long client, int type) { return -1; }
    public int C1(long client, long h) { return -1; }
    public int E1(long client, long h) { return -1; }
    public int X1(long client, long h) { return -1; }
    public int H1(long client) { return -1; }
    public int Y1(long client) { return -1; }
    public int u2(long client, int type) { return -200; }
    public int v2(long client) { return 0; }
    public int e2(long client, int type) { return -1; }
    public int d2(long client, TFileListNode node, int type) { return -1; }
    public int f2(long client, TFileListNode node) { return -1; }
    public int E2(long client, TFileListNode node, String param) { return -1; }
    public int P1(long client, TFileListNode node, String param) { return -1; }
    public String K1(long client, TFileListNode node, int type, String a, String b, String c, int v) { return null; }

    public String L1(long client, TFileListNode node, int type, String a, int v1, int v2, String b, String c, String d, int v3, int v4) {
        return null;
    }

    public String M1(long client, TFileListNode node, int type, String a, int v1, int v2, String b, String c, int v3, String d, String e,
                     int v4, int v5, int v6) {
        return null;
    }

    public int N1(long client, TFileListNode node, String a, int v1, String b, int v2, String c, String d, int v3, int v4) {
        return 0;
    }

    public int O1(long client, TFileListNode node, String a, int v1, String b, int v2, String c, String d, int v3, int v4) {
        return 0;
    }

    public int C2(long client, TFileListNode node, String a, int v1, String b, int v2, String c, String d, int v3, int v4, int v5) {
        return 0;
    }

    public int D2(long client, TFileListNode node, String a, int v1, String b, int v2, String c, String d, int v3, int v4) {
        return 0;
    }

    public int Q1(long client, TFileListNode node, String a, String b, String c, String d, int v1, int v2) { return 0; }
    public int R1(long client, TFileListNode node, String a, String b, String c, String d, int v1, int v2) { return 0; }

    public int F2(long client, TFileListNode node, String a, String b, String c, String d, int v1, int v2, int v3) {
        return 0;
    }

    public int G2(long client, TFileListNode node, String a, String b, String c, String d, int v1, int v2) { return 0; }
    public int a(long client, String param) { return -1; }
    public int b(long client, String id, String param) { return -1; }
    public int c(long client, String param, String id, String token) { return -1; }
    public int d(long client, String type, int value, String param) { return -1; }
    public int b2(long client, int flag) { return -1; }
    public int c2(long client, String param, int value) { return -1; }
    public int b3(long client, String param) { return -1; }
    public int c3(long client, String param, int ch, int flag) { return -1; }
    public int g2(long client, String id, String usr) { return -1; }
    public int h2(long client, String token) { return -1; }
    public int o2(long client, String param) { return -1; }
    public int O2(long client, String param) { return -1; }
    public int h3(long client, String a, String b, String c) { return -1; }
    public int B2(long client, String a, String b, String c) { return -1; }
    public int H2(long client, String a, String b, String c) { return -1; }
    public int I1(long client, String param, int status) { return -1; }
    public int J1(long client, String param, int a, int b, int c, int d, int e) { return -1; }
    public int L2(long client, String usr, int type, String a, String b, String c, String d, String e) { return -1; }

    public int M2(long client, String address, int port, String a, String b, String c, String d, String e, String f) {
        return -1;
    }

    public int N2(long client, String a, String b, String c, int level, String d) { return -1; }
    public int R3(long client, String param) { return -1; }
    public int S1(long client, String param) { return -1; }
    public int T1(long client, int state, String token) { return -1; }
    public int T2(long client, String param) { return -1; }
    public int u1(long client, String usr, String pwd) { return -1; }
    public int v1(long client, String token, int id, String param) { return -1; }
    public int Z1(long client, String param) { return -1; }
    public void I4(StatusCallback callback) { }
    public void K4(DeviceListener listener) { }
    public static String GetRsaPublicKey() { return ""; }
    public static void SetClientCode(String code) { }
    public static void checkId(String id) { }
    public static void i4(boolean debug) { }
    public static void k4(String config) { }
    public static void l4(int saveMode) { }
    public static void m4(String a, String b) { }

    public static void setVendor(String flag, String name) {
        vendorFlag = flag;
    }

    public static long DNPCreatePortServer(String name, int type, String remote, String ch) { return 0; }
    public static int DNPDestroyPortServer(long h) { return -1; }
    public static int DNPAddPort(long h, String address) { return -1; }
    public static int DNPAddPortByChNo(long h, String address, int protocol) { return -1; }
    public static int DNPDelPort(long h, int protocol) { return -1; }
    public static int DNPCheckSrvConnState(long h) { return -1; }
}
