// Stand-in for the vendor cloud SDK's super password reply (command 2302).
package com.Player.web.response;

public class ResponseDeviceSuperPasswordInfo extends ResponseCommon {
    public ResponseDeviceSuperPasswordInfoBody b;
}
