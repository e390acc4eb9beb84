// Stand-in for the vendor cloud SDK's reply type ResponseGetSences of the older SCS client.
package com.Player.web.response;

public class ResponseGetSences extends ResponseCommon {
}
