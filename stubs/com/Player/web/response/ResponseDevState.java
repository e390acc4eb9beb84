// Stand-in for the vendor cloud SDK's device state reply (command 235).
package com.Player.web.response;

public class ResponseDevState extends ResponseCommon {
    public ResponseDevStateBody b;
}
