// Stand-in for the vendor cloud SDK's alarm list reply (command 261).
package com.Player.web.response;

import java.io.Serializable;

public class ResponseQueryAlarm extends ResponseCommon {
    public Body b;

    public static class Body implements Serializable {
        public AlarmInfo[] alarms;
    }
}
