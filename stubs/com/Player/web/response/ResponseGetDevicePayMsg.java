// Stand-in for the vendor cloud SDK's reply type ResponseGetDevicePayMsg of the older SCS client.
package com.Player.web.response;

public class ResponseGetDevicePayMsg extends ResponseCommon {
}
