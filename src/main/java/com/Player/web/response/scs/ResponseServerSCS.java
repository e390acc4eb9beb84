/*
 * Envelope pairing a header h with a server body b, plus fields ChainClient stamps before caching
 * it: host, month and day let a saved copy be reused only on the same calendar day for the same
 * host.
 */
package com.Player.web.response.scs;

import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ResponseServerSCS implements Serializable
{
    // field names are the JSON keys of the server protocol
    public Header h;
    public ResponseServerBodySCS b;
    public String userName = "";
    public int month = 0;
    public int day = 0;
    public int hour = 0;
    public String host = "";
    public boolean isSelect;
    public String address = "";
    public boolean loginIsThirdParty;

    public ResponseServerSCS()
    {

    }

    public String toJsonString()
    {
        return JSON.toJSONString(this);
    }
}
