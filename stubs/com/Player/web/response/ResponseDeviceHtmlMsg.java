// Stand-in for the vendor cloud SDK's reply type ResponseDeviceHtmlMsg of the older SCS client.
package com.Player.web.response;

public class ResponseDeviceHtmlMsg extends ResponseCommon {
}
