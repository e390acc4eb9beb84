// Stand-in for the vendor cloud SDK's reply to an image upload: b is the stored image's id.
package com.Player.web.response;

public class ResponseUploadImg extends ResponseCommon {
    public String b;
}
