/*
 * Serializable request body of client identity fields that toJsonString renders as JSON through
 * fastjson; client_type defaults to 3 and no_login_mode to 0 unless a caller changes them.
 */
package com.Player.web.request.scs;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class RequestServerBodySCS implements Serializable
{
    public String user_id;
    public String app_id;
    public String app_key;
    public String client_id;
    public String client_ver;
    public String custom_flag;
    public int client_type = 3;
    public String ip;
    public int no_login_mode = 0;

    public RequestServerBodySCS()
    {
    }

    public String toJsonString()
    {
        return JSON.toJSONString(this);
    }
}
