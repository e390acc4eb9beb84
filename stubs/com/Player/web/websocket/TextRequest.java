// Stand-in for the vendor cloud SDK's request texts of the older SCS client: {"c":command,"b":[arguments in call order]}.
package com.Player.web.websocket;

import com.Player.web.request.P2pConnectInfo;
import com.Player.web.request.RequestGetDeviceCloudStorageBody;
import com.Player.web.request.SenceRoom;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

public class TextRequest {

    // The first argument that is a number is the command; the session rides along in "s".
    private static String request(Object... args) {
        JSONObject request = new JSONObject();
        for (Object arg : args) {
            if (arg instanceof Integer) {
                request.put("c", arg);
                break;
            }
        }
        request.put("s", ClientCoreSCS.SESSION_ID);
        request.put("b", new JSONArray(Arrays.asList(args)));
        return request.toJSONString();
    }

    public static String addNodeInfo(int a0, String a1, int a2, String a3, int a4, int a5, String a6, String a7, int a8, String a9, String a10, int a11, int a12, int a13, int a14, List<String> a15, int a16, int a17, String a18) {
        return request(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18);
    }
    public static String addReport(int a0, String a1, String a2) {
        return request(a0, a1, a2);
    }
    public static String addRoom(int a0, String a1, String a2, List<String> a3) {
        return request(a0, a1, a2, a3);
    }
    public static String addSence(int a0, String a1, String a2, List<SenceRoom> a3) {
        return request(a0, a1, a2, a3);
    }
    public static String addShareDevice(int a0, int a1, int a2, List<String> a3, String a4, List<Integer> a5) {
        return request(a0, a1, a2, a3, a4, a5);
    }
    public static String alarmSettings(int a0, int a1, String a2, int a3, int a4, String a5, int[] a6, int a7, String a8, boolean a9, P2pConnectInfo[] a10, String[] a11) {
        return request(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11);
    }
    public static String buildCommonRequest(int a0, Object a1) {
        return request(a0, a1);
    }
    public static String commonRequest(int a0) {
        return request(a0);
    }
    public static String deleteAlarm(int a0, String a1, String[] a2, String a3, String a4, int[] a5, String a6, String a7, String a8, int a9, String a10, boolean a11) {
        return request(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11);
    }
    public static String deleteNodeInfo(int a0, String a1, int a2, int a3, int a4, String a5, String a6) {
        return request(a0, a1, a2, a3, a4, a5, a6);
    }
    public static String deleteNodeInfos(int a0, String[] a1, int a2, int a3, int a4, String a5, String a6) {
        return request(a0, a1, a2, a3, a4, a5, a6);
    }
    public static String deleteRooms(int a0, List<String> a1) {
        return request(a0, a1);
    }
    public static String deleteSences(int a0, List<String> a1) {
        return request(a0, a1);
    }
    public static String editRoom(int a0, String a1, String a2, String a3, List<String> a4) {
        return request(a0, a1, a2, a3, a4);
    }
    public static String editSence(int a0, String a1, String a2, String a3, List<SenceRoom> a4) {
        return request(a0, a1, a2, a3, a4);
    }
    public static String editUserInfo(int a0, String a1, int a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10, String a11, String a12) {
        return request(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12);
    }
    public static String getBanner(int a0, String a1, int a2, String a3) {
        return request(a0, a1, a2, a3);
    }
    public static String getDevState(int a0, String a1, int a2, List<String> a3) {
        return request(a0, a1, a2, a3);
    }
    public static String getDevStateContent(int a0, String a1, List<String> a2) {
        return request(a0, a1, a2);
    }
    public static String getDeviceCloudStorageMessage(int a0, List<RequestGetDeviceCloudStorageBody.camera> a1, int a2, int a3, int a4, int a5, String a6, String a7) {
        return request(a0, a1, a2, a3, a4, a5, a6, a7);
    }
    public static String getDeviceHtmlMessage(int a0, String a1, String a2, String a3, String a4, int a5, int a6, int a7) {
        return request(a0, a1, a2, a3, a4, a5, a6, a7);
    }
    public static String getDeviceLastVersion(int a0, String a1, String a2, int a3) {
        return request(a0, a1, a2, a3);
    }
    public static String getDevicePayMessage(int a0, List<String> a1) {
        return request(a0, a1);
    }
    public static String getRooms(int a0) {
        return request(a0);
    }
    public static String getSences(int a0) {
        return request(a0);
    }
    public static String getServerList(int a0, String a1, int a2) {
        return request(a0, a1, a2);
    }
    public static String getServerSCS(int a0, String a1, String a2, String a3, int a4, int a5, String a6, String a7) {
        return request(a0, a1, a2, a3, a4, a5, a6, a7);
    }
    public static String getShareDeviceList(int a0, int a1) {
        return request(a0, a1);
    }
    public static String login(int a0, String a1, String a2, String a3, int a4, String a5, String a6) {
        return request(a0, a1, a2, a3, a4, a5, a6);
    }
    public static String loginSCS(int a0, String a1, String a2, String a3, int a4, String a5, String a6, String a7, int a8, String a9) {
        return request(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
    }
    public static String logout(int a0, String a1, int a2, String a3, String a4, int a5) {
        return request(a0, a1, a2, a3, a4, a5);
    }
    public static String modifyNodeInfo(int a0, String a1, String a2, int a3, int a4, int a5, String a6, String a7, int a8, String a9, String a10, int a11, int a12, String a13, int a14) {
        return request(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14);
    }
    public static String modifyNodeNum(int a0, String a1, String a2, int a3) {
        return request(a0, a1, a2, a3);
    }
    public static String modifyPassword(int a0, String a1, String a2, int a3, String a4, String a5, String a6, String a7, int a8) {
        return request(a0, a1, a2, a3, a4, a5, a6, a7, a8);
    }
    public static String nodeList(int a0, String a1, int a2, int a3) {
        return request(a0, a1, a2, a3);
    }
    public static String queryAlarm(int a0, int a1, int a2, String a3, String a4, String a5, int[] a6, String a7, String a8, String a9, int a10, String a11, boolean a12) {
        return request(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12);
    }
    public static String queryAlarmSettings(int a0, String a1, int a2, Object a3, String a4, boolean a5) {
        return request(a0, a1, a2, a3, a4, a5);
    }
    public static String queryUserInfo(int a0, String a1, String a2, int a3, String a4) {
        return request(a0, a1, a2, a3, a4);
    }
    public static String registSCS(String a0, int a1, String a2, int a3, String a4, String a5, String a6, String a7, String a8, String a9, int a10, int a11, String a12) {
        return request(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12);
    }
    public static String resetPasswordContent(int a0, String a1, String a2) {
        return request(a0, a1, a2);
    }
    public static String resetPwdSCS(int a0, String a1, String a2, String a3, int a4, String a5, String a6) {
        return request(a0, a1, a2, a3, a4, a5, a6);
    }
    public static String resetUserPassword(int a0, String a1, int a2) {
        return request(a0, a1, a2);
    }
    public static String sendSMS(int a0, int a1, String a2, String a3, String a4) {
        return request(a0, a1, a2, a3, a4);
    }
    public static String setUserPush(int a0, int a1, String a2, int a3, int a4, String a5, String a6, int a7, int a8, boolean a9, String a10, String a11, String a12, int a13) {
        return request(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13);
    }
}
