/*
 * Serializable holder of a user's email, phone, name, last login, image and numeric prop_id,
 * rendered as JSON by toJsonString through fastjson.
 */
package com.Player.web.response.scs;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ResponseLoginBodySCS implements Serializable
{
    public String user_email;
    public String user_phone;
    public String last_login;
    public String user_name;
    public int prop_id;
    public String img;

    public ResponseLoginBodySCS()
    {

    }

    public String toJsonString(){
        return JSON.toJSONString(this);
    }
}
