// Stand-in for the vendor cloud SDK's address of one cloud file.
package com.Player.web.response;

import java.io.Serializable;

public class CloudFiles implements Serializable {
    public String file_id;
    public String url;
}
