// Stand-in for the vendor cloud SDK's reply header: e is the result code (200 = success), s the session id.
package com.Player.web.websocket;

import java.io.Serializable;

public class Header implements Serializable {
    public int e;
    public String s;
}
