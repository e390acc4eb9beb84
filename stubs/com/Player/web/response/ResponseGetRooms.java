// Stand-in for the vendor cloud SDK's reply type ResponseGetRooms of the older SCS client.
package com.Player.web.response;

public class ResponseGetRooms extends ResponseCommon {
}
