// Stand-in for the vendor cloud SDK's reply with a header and no body.
package com.Player.web.response;

import com.Player.web.websocket.Header;

import java.io.Serializable;

public class ResponseCommon implements Serializable {
    public Header h;
    public boolean isLocalLogin;
}
