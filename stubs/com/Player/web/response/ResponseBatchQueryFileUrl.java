// Stand-in for the vendor cloud SDK's reply to a batch query of cloud file addresses.
package com.Player.web.response;

import java.io.Serializable;

public class ResponseBatchQueryFileUrl extends ResponseCommon {
    public Body b;

    public static class Body implements Serializable {
        public CloudFiles[] file_list;
    }
}
