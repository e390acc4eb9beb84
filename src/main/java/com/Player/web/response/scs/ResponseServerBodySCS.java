/*
 * Serializable body of server addresses and ports. ChainClient starts its stream client from
 * ust_ip and ust_port, and builds its post client on auth_ip when that is set. The four original
 * address strings start empty rather than null, and toJsonString renders the body as JSON through
 * fastjson.
 */
package com.Player.web.response.scs;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ResponseServerBodySCS implements Serializable {

    public String ust_ip;
    public String scs_ip;
    public String client_ip;
    public String scs_ver;
    public int ust_port;
    public int scs_port;
    // auth, open and pay servers of the newer cloud client
    public String auth_ip;
    public int http_port;
    public String open_ip;
    public int open_port;
    public String pay_ip;
    public int pay_port;

    public ResponseServerBodySCS() {
        ust_ip = "";
        scs_ip = "";
        client_ip = "";
        scs_ver = "";
    }

    public String toJsonString() {
        return JSON.toJSONString(this);
    }

}
