// Stand-in for the vendor cloud SDK's reply readers of the older SCS client: {"h":{"e":code,"s":session},"b":body} into the reply classes.
package com.Player.web.websocket;

import com.Player.web.response.ResponseAddNode;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.ResponseDeviceHtmlMsg;
import com.Player.web.response.ResponseDeviceLastVersion;
import com.Player.web.response.ResponseGetDeviceCloudStorageMsg;
import com.Player.web.response.ResponseGetDevicePayMsg;
import com.Player.web.response.ResponseGetRooms;
import com.Player.web.response.ResponseGetSences;
import com.Player.web.response.ResponseGetShareDeviceList;
import com.Player.web.response.ResponseQueryAlarm;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.Player.web.response.ResponseQueryUserInfo;
import com.Player.web.response.scs.ResponseLoginSCS;
import com.Player.web.response.scs.ResponseServerSCS;
import com.alibaba.fastjson.JSON;

public class TextResponse {
    public static ResponseCommon responseWithNoData(String text) { return JSON.parseObject(text, ResponseCommon.class); }
    public static ResponseCommon getBabyInfo(int command, String text) { return responseWithNoData(text); }
    public static ResponseCommon getBanner(int command, String text) { return responseWithNoData(text); }
    public static ResponseCommon getCookbook(int command, String text) { return responseWithNoData(text); }
    public static ResponseCommon getCoursesInfo(int command, String text) { return responseWithNoData(text); }
    public static ResponseCommon queryInfomation(int command, String text) { return responseWithNoData(text); }
    public static ResponseCommon getServerList(int command, String text) { return responseWithNoData(text); }
    public static ResponseDevState getDevState(int command, String text) { return JSON.parseObject(text, ResponseDevState.class); }
    public static ResponseDevList nodeList(int command, String text) { return JSON.parseObject(text, ResponseDevList.class); }
    public static ResponseQueryAlarm queryAlarm(int command, String text) { return JSON.parseObject(text, ResponseQueryAlarm.class); }
    public static ResponseQueryAlarmSettings queryAlarmSettings(int command, String text) { return JSON.parseObject(text, ResponseQueryAlarmSettings.class); }
    public static ResponseServerSCS getServerSCS(int command, String text) { return JSON.parseObject(text, ResponseServerSCS.class); }
    public static ResponseAddNode responseAddNode(String text) { return JSON.parseObject(text, ResponseAddNode.class); }
    public static ResponseLoginSCS responseLoginSCS(String text) { return JSON.parseObject(text, ResponseLoginSCS.class); }
    public static ResponseQueryUserInfo queryUserInfo(String text) { return JSON.parseObject(text, ResponseQueryUserInfo.class); }
    public static ResponseGetShareDeviceList getShareList(String text) { return JSON.parseObject(text, ResponseGetShareDeviceList.class); }
    public static ResponseGetRooms getRooms(String text) { return JSON.parseObject(text, ResponseGetRooms.class); }
    public static ResponseGetSences getSences(String text) { return JSON.parseObject(text, ResponseGetSences.class); }
    public static ResponseGetDevicePayMsg getDevicePayMsg(String text) { return JSON.parseObject(text, ResponseGetDevicePayMsg.class); }
    public static ResponseGetDeviceCloudStorageMsg getDeviceCloudMsg(String text) { return JSON.parseObject(text, ResponseGetDeviceCloudStorageMsg.class); }
    public static ResponseDeviceHtmlMsg getDeviceHtmlMsg(String text) { return JSON.parseObject(text, ResponseDeviceHtmlMsg.class); }
    public static ResponseDeviceLastVersion getDeviceLastVersion(String text) { return JSON.parseObject(text, ResponseDeviceLastVersion.class); }
}
