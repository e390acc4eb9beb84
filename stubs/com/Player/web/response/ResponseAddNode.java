// Stand-in for the vendor cloud SDK's reply to adding a device node.
package com.Player.web.response;

public class ResponseAddNode extends ResponseCommon {
    public ResponseAddNodeBody b;
}
