// Stand-in for the vendor cloud SDK's super password body.
package com.Player.web.response;

import java.io.Serializable;

public class ResponseDeviceSuperPasswordInfoBody implements Serializable {
    public String super_password;
}
