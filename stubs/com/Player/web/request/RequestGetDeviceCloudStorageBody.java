// Stand-in for the vendor cloud SDK's cloud storage offer request; camera is one camera asked about.
package com.Player.web.request;

import java.io.Serializable;

public class RequestGetDeviceCloudStorageBody implements Serializable {
    public static class camera implements Serializable {
    }
}
