// Stand-in for the vendor cloud SDK's reply type ResponseResetPwd of the older SCS client.
package com.Player.web.response;

public class ResponseResetPwd extends ResponseCommon {
}
