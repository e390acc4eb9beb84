// Stand-in for the vendor cloud SDK's reply type ResponseDeviceLastVersion of the older SCS client.
package com.Player.web.response;

public class ResponseDeviceLastVersion extends ResponseCommon {
}
