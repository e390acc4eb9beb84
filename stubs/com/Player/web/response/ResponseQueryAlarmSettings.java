// Stand-in for the vendor cloud SDK's alarm settings reply (command 271).
package com.Player.web.response;

import java.io.Serializable;

public class ResponseQueryAlarmSettings extends ResponseCommon {
    public Body b;

    public static class Body implements Serializable {
        public DevAlarmInfo[] devs;
    }
}
