// Stand-in for the vendor cloud SDK's reply type ResponseGetDeviceCloudStorageMsg of the older SCS client.
package com.Player.web.response;

public class ResponseGetDeviceCloudStorageMsg extends ResponseCommon {
}
