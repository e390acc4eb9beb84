// Stand-in for the vendor cloud SDK's signed-in user, kept in SharedPreferences under its id "host-port-suffix".
package com.Player.web.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String userName;
    public String nickName;
    public String email;
    public String phone;
    public String server;
    public boolean auto;
    public boolean localMode;
    public String sessionId;
    public String id;

    public UserInfo() {
    }

    public UserInfo(String userName, String nickName, String email, String phone, String server, boolean auto,
                    boolean localMode, String sessionId, String id) {
        this.userName = userName;
        this.nickName = nickName;
        this.email = email;
        this.phone = phone;
        this.server = server;
        this.auto = auto;
        this.localMode = localMode;
        this.sessionId = sessionId;
        this.id = id;
    }

    public String getFullName() {
        return userName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isAuto() {
        return auto;
    }

    public boolean isLocalMode() {
        return localMode;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cloud_user_info", Context.MODE_PRIVATE);
    }

    // The user last stored by setUserInfo.
    public static UserInfo getUserInfo(Context context) {
        return getUserInfo(context, prefs(context).getString("current", null));
    }

    public static UserInfo getUserInfo(Context context, String id) {
        String json = id == null ? null : prefs(context).getString(id, null);
        return json == null ? null : JSON.parseObject(json, UserInfo.class);
    }

    // null forgets the current user.
    public static void setUserInfo(Context context, UserInfo info) {
        SharedPreferences prefs = prefs(context);
        if (info == null) {
            String current = prefs.getString("current", null);
            prefs.edit().remove("current").remove(current == null ? "" : current).commit();
        } else {
            prefs.edit().putString(info.id, JSON.toJSONString(info)).putString("current", info.id).commit();
        }
    }
}
