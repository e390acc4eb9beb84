// Stand-in for the cameras and DVRs that the vendor SDK reaches: one in-process host that keeps, per device, its user and password, clock, settings and recordings, and gives frames of a plain colour.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Devices are keyed by the UMID or the address the app connects with. A device the app reaches
 * for the first time is created with factory settings (user admin, password admin123, one
 * channel). A test puts in what only a camera would make with plain calls: add, addRecording,
 * addNetwork.
 */
public final class Cameras {
    public static final String FACTORY_USER = "admin";
    public static final String FACTORY_PASSWORD = "admin123";
    /** Login answers the SDK gives: -101 unknown user, -102 wrong password, -112 device off line. */
    public static final int BAD_USER = -101, BAD_PASSWORD = -102, OFFLINE = -112;
    /** A recording takes this many megabytes of the card per minute. */
    static final int MB_PER_MINUTE = 8;

    public static final class Recording {
        public final int channel, type, seconds;
        /** Start on the device clock, in milliseconds. */
        public final long start;
        public final String name;

        Recording(int channel, long start, int seconds, int type, String name) {
            this.channel = channel;
            this.start = start;
            this.seconds = seconds;
            this.type = type;
            this.name = name;
        }

        /** The megabytes of the card it takes: MB_PER_MINUTE for each minute begun. */
        public int sizeMb() {
            return (seconds + 59) / 60 * MB_PER_MINUTE;
        }
    }

    public static final class Camera {
        public final String id;
        public String user = FACTORY_USER, password = FACTORY_PASSWORD;
        public int channels = 1, version = 540, width = 640, height = 360, color = 0xFF2F6EA5;
        public int storageMb = 32 * 1024;
        /** The day its firmware was published. */
        public String firmwareDate = "2024-06-01";
        public boolean online = true, light = true, talk = true;
        /** Whether the device turns and keeps presets (ability Enable_Preset). */
        public boolean ptz;
        /** Where a turning device points, in steps: to the right, and up. */
        public int pan, tilt;
        /** Whether the device reports its several alarm kinds per channel (ability Enable_Milti_Alarm). */
        public boolean multiAlarm;
        /** Device clock minus this machine's clock, in milliseconds. */
        public long clockOffset;
        public String wifiSsid = "", wifiPassword = "";
        /** Its address on the phone's local network, where it answers a search; null when it is not there. */
        public String lanIp;
        final Map<String, JSONObject> settings = new HashMap<>();
        final List<Recording> recordings = new ArrayList<>();
        final Map<String, Integer> networks = new LinkedHashMap<>();

        Camera(String id) {
            this.id = id;
        }

        /** A PTZ direction command (9 up, 10 down, 11 left, 12 right, 35-38 up-left, up-right, down-left, down-right) turns it one step of the speed. */
        public synchronized void turn(int cmd, int speed) {
            int i = Arrays.asList(9, 10, 11, 12, 35, 36, 37, 38).indexOf(cmd);
            if (!ptz || i < 0) return;
            pan += new int[]{0, 0, -1, 1, -1, 1, -1, 1}[i] * speed;
            tilt += new int[]{1, -1, 0, 0, 1, 1, -1, -1}[i] * speed;
        }

        public long now() {
            return System.currentTimeMillis() + clockOffset;
        }

        /** Its model name: "IPC-1" for a camera, "NVR-" and the number of channels for a recorder. */
        public String model() {
            return channels > 1 ? "NVR-" + channels : "IPC-1";
        }

        int usedMb() {
            int used = 0;
            for (Recording r : recordings) {
                used += r.sizeMb();
            }
            return Math.min(used, storageMb);
        }
    }

    private static final Map<String, Camera> cameras = new LinkedHashMap<>();

    private Cameras() {
    }

    /** Puts in a device with its user, password and number of channels, or changes them. */
    public static synchronized Camera add(String id, String user, String password, int channels) {
        Camera c = camera(id);
        c.user = user;
        c.password = password;
        c.channels = Math.max(1, channels);
        return c;
    }

    /** The device with this UMID or address; one with factory settings when it is new. */
    public static synchronized Camera camera(String id) {
        String key = id == null ? "" : id.trim();
        Camera c = cameras.get(key);
        if (c == null) {
            c = new Camera(key);
            cameras.put(key, c);
        }
        return c;
    }

    /** The cameras on the phone's local network (those with a lanIp). */
    public static synchronized List<Camera> onLan() {
        List<Camera> list = new ArrayList<>();
        for (Camera c : cameras.values()) {
            if (c.lanIp != null && c.online) {
                list.add(c);
            }
        }
        return list;
    }

    public static synchronized void clear() {
        cameras.clear();
    }

    /** A recording the device made: start on the device clock (ms), length in seconds, type 0 plan, 1 alarm. */
    public static synchronized Recording addRecording(String id, int channel, long start, int seconds, int type) {
        Camera c = camera(id);
        Recording r = new Recording(channel, start, seconds, type,
                String.format(java.util.Locale.US, "ch%02d_%tY%<tm%<td%<tH%<tM%<tS.h264", channel, start));
        c.recordings.add(r);
        c.recordings.sort((a, b) -> Long.compare(a.start, b.start));
        return r;
    }

    /** A Wi-Fi network the device sees, with its signal strength (0-100). */
    public static synchronized void addNetwork(String id, String ssid, int rssi) {
        camera(id).networks.put(ssid, rssi);
    }

    /** 1 when the user and password are the device's, else BAD_USER, BAD_PASSWORD or OFFLINE. */
    public static synchronized int login(String id, String user, String password) {
        if (id == null || id.trim().isEmpty()) {
            return -1;
        }
        Camera c = camera(id);
        if (!c.online) {
            return OFFLINE;
        }
        if (user != null && !user.isEmpty() && !user.equals(c.user)) {
            return BAD_USER;
        }
        return c.password.equals(password == null ? "" : password) ? 1 : BAD_PASSWORD;
    }

    /** Changes the password when the old one is right: 1, else BAD_USER or BAD_PASSWORD. */
    public static synchronized int setPassword(String id, String user, String oldPassword, String newPassword) {
        int ret = login(id, user, oldPassword);
        if (ret == 1) {
            camera(id).password = newPassword == null ? "" : newPassword;
        }
        return ret;
    }

    public static synchronized void setClock(String id, long millis) {
        Camera c = camera(id);
        c.clockOffset = millis - System.currentTimeMillis();
    }

    /** The recordings of one channel (all channels for -1) overlapping [from, to], of a type (all for -1 or 0xff). */
    public static synchronized List<Recording> recordings(String id, int channel, long from, long to, int type) {
        List<Recording> list = new ArrayList<>();
        for (Recording r : camera(id).recordings) {
            boolean typeOk = type < 0 || type >= 0xff || r.type == type;
            if ((channel < 0 || r.channel == channel) && typeOk && r.start <= to && r.start + r.seconds * 1000L >= from) {
                list.add(r);
            }
        }
        return list;
    }

    public static synchronized void format(String id) {
        camera(id).recordings.clear();
    }

    /**
     * One custom-function call, {"Operation":n,"Request_Type":0 read|1 write,"Value":{...}}. The
     * answer carries Result 1 and, for a read, the Value; Result 0 when the device cannot do it.
     */
    public static synchronized String request(String id, String json) {
        Camera c = camera(id);
        JSONObject req;
        try {
            req = JSON.parseObject(json.trim());
        } catch (Exception e) {
            req = null;
        }
        JSONObject reply = new JSONObject(true);
        if (req == null) {
            reply.put("Result", 0);
            return reply.toJSONString();
        }
        int op = req.getIntValue("Operation");
        int type = req.getIntValue("Request_Type");
        Object v = value(req, "Value");
        JSONObject in = v instanceof JSONObject ? (JSONObject) v : new JSONObject();
        int channel = number(String.valueOf(value(in, "Channel") != null ? value(in, "Channel") : value(req, "Channel")));
        reply.put("Operation", op);
        reply.put("Request_Type", type);
        Object out;
        switch (op) {
            case 4: // Wi-Fi to join
                c.wifiSsid = text(value(in, "Wifi_Ssid"));
                c.wifiPassword = text(value(in, "Wifi_Pwd"));
                out = in;
                break;
            case 7: // device information
                out = deviceInfo(c);
                break;
            case 9: // storage: Child 1 formats the card, a write of Child 0 sets recording on/off and its mode
                if (type == 1 && number(text(value(in, "Child"))) == 1) {
                    c.recordings.clear();
                } else if (type == 1) {
                    JSONObject s = setting(c, 9, 0);
                    for (String key : new String[]{"Enable", "Storage_Type"}) {
                        if (value(in, key) != null) {
                            s.put(keyOf(s, key), number(text(value(in, key))));
                        }
                    }
                }
                out = storage(c, in);
                break;
            case 11: // system: Child 1 restarts the device, which keeps its settings
                out = in;
                break;
            case 12: // time
                out = time(c, type, in);
                break;
            case 107: // video cover alarm and
            case 108: // video loss alarm: per channel, answered for all channels
                if (type == 1 && channel >= 0 && channel < c.channels) {
                    merge(setting(c, op, channel), in);
                }
                JSONArray all = new JSONArray();
                for (int ch = 0; ch < c.channels; ch++) {
                    all.add(setting(c, op, ch));
                }
                out = all;
                break;
            case 109: // abilities
                out = abilities(c);
                break;
            case 115: // Wi-Fi networks seen
                out = networks(c, channel);
                break;
            default:
                if (channel < 0 || channel >= Math.max(c.channels, 1)) {
                    reply.put("Result", 0);
                    return reply.toJSONString();
                }
                JSONObject stored = setting(c, op, channel);
                if (type == 1) {
                    merge(stored, in);
                }
                out = stored;
        }
        reply.put("Result", 1);
        // A write is answered with its result only (the app reads some of these answers as lists).
        if (type != 1 || out instanceof JSONArray) {
            reply.put("Value", out);
        }
        return reply.toJSONString();
    }

    /** A stored setting, starting from the factory one. */
    static JSONObject setting(Camera c, int op, int channel) {
        String key = op + "/" + channel;
        JSONObject s = c.settings.get(key);
        if (s == null) {
            String def = FACTORY.get(op);
            s = def == null ? new JSONObject(true) : JSON.parseObject(def.replace("$CH", String.valueOf(channel)));
            s.put(keyOf(s, "Channel"), channel);
            c.settings.put(key, s);
        }
        return s;
    }

    private static JSONObject time(Camera c, int type, JSONObject in) {
        JSONObject s = setting(c, 12, 0);
        if (type == 1) {
            Object stamp = value(in, "Time_stamp");
            if (stamp != null && !text(stamp).isEmpty()) {
                c.clockOffset = Long.parseLong(text(stamp)) * 1000L - System.currentTimeMillis();
            }
            Object addr = value(in, "Srv_addr");
            if (addr != null) {
                JSONObject srv = new JSONObject(true);
                srv.put("Srv_addr", text(addr));
                srv.put("Srv_port", number(text(value(in, "Srv_port"))));
                JSONArray list = new JSONArray();
                list.add(srv);
                s.put(keyOf(s, "Srv_list"), list);
            }
            in.remove(keyOf(in, "Time_stamp"));
            in.remove(keyOf(in, "Srv_addr"));
            in.remove(keyOf(in, "Srv_port"));
            merge(s, in);
        }
        JSONObject out = (JSONObject) s.clone();
        out.put(keyOf(out, "Time_stamp"), String.valueOf(c.now() / 1000L));
        return out;
    }

    private static JSONObject storage(Camera c, JSONObject in) {
        JSONObject out = new JSONObject(true);
        JSONObject s = setting(c, 9, 0);
        out.put("Child", number(text(value(in, "Child"))));
        out.put("Enable", c.storageMb > 0 ? s.getIntValue("Enable") : 0);
        out.put("Storage_Type", s.getIntValue("Storage_Type"));
        out.put("Storage_State", c.storageMb > 0 ? 1 : 0);
        out.put("Storage_Size", c.storageMb);
        out.put("Storage_Remain", c.storageMb - c.usedMb());
        long first = c.recordings.isEmpty() ? c.now() : c.recordings.get(0).start;
        out.put("Storage_Time", (int) ((c.now() - first) / 86400000L));
        return out;
    }

    private static JSONObject deviceInfo(Camera c) {
        JSONObject out = new JSONObject(true);
        out.put("Dev_Type", c.channels > 1 ? "DVR" : "IPC");
        out.put("Dev_Model", c.model());
        // Firmware before 535 names the serial and the channel count Dev_Serial and Channel_Num.
        boolean old = c.version < 535;
        out.put(old ? "Dev_Serial" : "P2p_Serial", c.id);
        out.put("Dev_Name", c.id);
        out.put(old ? "Channel_Num" : "HDChannel_num", c.channels);
        String version = "V" + c.version / 100 + "." + c.version / 10 % 10 + "." + c.version % 10;
        out.put("SYS_Version", version);
        out.put("SYS_Build", "stand-in");
        out.put("Extern_Version", version + ".1");
        out.put("Publish_Date", c.firmwareDate);
        out.put("P2P_Version", "1.0");
        out.put("Cloud_State", c.online ? 1 : 0);
        return out;
    }

    private static JSONObject abilities(Camera c) {
        JSONObject out = new JSONObject(true);
        out.put("Enable_Storage", c.storageMb > 0 ? 1 : 0);
        out.put("Enable_ApList", 1);
        out.put("Picture_Ctrl", 1);
        out.put("Lamp_Light", c.light ? 1 : 0);
        out.put("Enable_MSwitch", c.light ? 1 : 0);
        out.put("Enable_Preset", c.ptz ? 1 : 0);
        out.put("Enable_Milti_Alarm", c.multiAlarm ? 1 : 0);
        JSONArray light = new JSONArray(), talk = new JSONArray();
        for (int i = 0; i < c.channels; i++) {
            light.add(c.light ? 1 : 0);
            talk.add(c.talk ? 1 : 0);
        }
        out.put("Light_Conf", light);
        out.put("Talk_Local", talk);
        out.put("Talk_Radio", talk);
        out.put("Talk_Front_End", talk);
        return out;
    }

    private static JSONObject networks(Camera c, int channel) {
        Map<String, Integer> seen = new LinkedHashMap<>(c.networks);
        if (!c.wifiSsid.isEmpty() && !seen.containsKey(c.wifiSsid)) {
            seen.put(c.wifiSsid, 0);
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Integer> e : seen.entrySet()) {
            JSONObject w = new JSONObject(true);
            w.put("Ssid", e.getKey());
            w.put("Rssi", e.getValue());
            w.put("AuthType", "WPA2-PSK");
            w.put("EncrypType", "AES");
            list.add(w);
        }
        JSONObject out = new JSONObject(true);
        out.put("Channel", channel);
        out.put("Count", list.size());
        out.put("CurSsid", c.wifiSsid);
        out.put("WifiList", list);
        return out;
    }

    /** The device's frame of a channel: its colour, turned for each channel after the first. */
    public static byte[] frame(String id, int channel) {
        Camera c = camera(id);
        int color = channel == 0 ? c.color : (c.color & 0xFF000000) | Integer.rotateLeft(c.color & 0xFFFFFF, channel * 3) & 0xFFFFFF;
        return frame(c.width, c.height, color);
    }

    /** Frame payload of a plain colour: "PCF", width, height, ARGB colour. */
    public static byte[] frame(int width, int height, int color) {
        return java.nio.ByteBuffer.allocate(15).put((byte) 'P').put((byte) 'C').put((byte) 'F')
                .putInt(width).putInt(height).putInt(color).array();
    }

    /** {width, height, colour} of a frame payload, or null for anything else. */
    public static int[] decode(byte[] data, int offset, int len) {
        if (data == null || len < 15 || data[offset] != 'P' || data[offset + 1] != 'C' || data[offset + 2] != 'F') {
            return null;
        }
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data, offset + 3, 12);
        return new int[]{b.getInt(), b.getInt(), b.getInt()};
    }

    /** The pairs of a connection string "VendorId=1009,DevId=...,DevIp=...,DevPort=...,DevUserName=...,DevUserPwd=...,DevChNo=0,DevStreamNo=1". */
    public static Map<String, String> params(String connParams) {
        Map<String, String> map = new HashMap<>();
        if (connParams != null) {
            for (String pair : connParams.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return map;
    }

    /** The device a connection string names: its UMID, else its address. */
    public static String device(Map<String, String> params) {
        String id = params.get("DevId");
        return id == null || id.isEmpty() ? params.get("DevIp") : id;
    }

    public static int number(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** Keys differ in case between the app's models, so they are matched without it. */
    private static String keyOf(JSONObject o, String key) {
        for (String k : o.keySet()) {
            if (k.equalsIgnoreCase(key)) {
                return k;
            }
        }
        return key;
    }

    private static Object value(JSONObject o, String key) {
        return o.get(keyOf(o, key));
    }

    private static void merge(JSONObject into, JSONObject from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            into.put(keyOf(into, e.getKey()), e.getValue());
        }
    }

    private static final Map<Integer, String> FACTORY = new HashMap<>();

    static {
        StringBuilder week = new StringBuilder(), timer = new StringBuilder();
        for (int d = 0; d < 7; d++) {
            week.append(d == 0 ? "" : ",").append("{\"Week\":").append(d)
                    .append(",\"Schedule\":[{\"Start_time\":0,\"End_time\":86399,\"Ena_general\":1,\"Ena_motion\":0,\"Ena_inputalarm\":0,\"Ena_analyalarm\":0}]}");
            timer.append(d == 0 ? "" : ",").append("{\"Week\":").append(d).append(",\"Enable\":1,\"Time\":[{\"Start\":0,\"End\":86399}]}");
        }
        String kind = "{\"Enable\":0,\"Level\":2,\"Voice\":2,\"Timer\":{\"TimePlan\":[" + timer + "]}}";
        FACTORY.put(106, "{\"Channel\":$CH,\"Plan\":{\"Packet_length\":10,\"Packet_time\":10,\"Packet_type\":0,\"Pre_record\":5,\"Week_sect\":["
                + week + "]},\"Swtich\":[{\"Stream\":0,\"Record_state\":1},{\"Stream\":1,\"Record_state\":0}]}");
        FACTORY.put(110, "{\"Version\":1,\"Channel\":$CH,\"NightTimer\":1,\"StartTime\":\"18:00\",\"EndTime\":\"06:00\",\"DimmingEnable\":1,"
                + "\"LightBrightness\":50,\"WarmControl\":0,\"PhotoSensitive\":1,\"InfraredControl\":1,\"LightType\":1,\"LightModel\":0,\"OpenTime\":10}");
        FACTORY.put(112, "{\"Channel\":$CH,\"Motion\":" + kind + ",\"Human\":" + kind + ",\"VideoBlind\":" + kind + ",\"VideoLose\":{\"Enable\":0},\"SmartTrack\":{\"Enable\":0}}");
        FACTORY.put(114, "{\"Channel\":$CH,\"LampState\":0}");
        FACTORY.put(9, "{\"Enable\":1,\"Storage_Type\":0}");
        FACTORY.put(107, "{\"Channel\":$CH,\"Enable\":0}");
        FACTORY.put(108, "{\"Channel\":$CH,\"Enable\":0}");
        FACTORY.put(12, "{\"Time_zone\":\"\",\"Time_type\":1,\"Srv_UpdateCycle\":24,\"Srv_list\":[{\"Srv_addr\":\"pool.ntp.org\",\"Srv_port\":123}]}");
    }
}
