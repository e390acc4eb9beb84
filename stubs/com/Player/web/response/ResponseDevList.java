// Stand-in for the vendor cloud SDK's device list reply (command 231).
package com.Player.web.response;

public class ResponseDevList extends ResponseCommon {
    public ResponseDevListBody b;
    public boolean isDevListCache;
    public boolean isRootDir;
}
