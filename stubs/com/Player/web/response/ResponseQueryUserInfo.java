// Stand-in for the vendor cloud SDK's account information reply (command 208).
package com.Player.web.response;

import java.io.Serializable;

public class ResponseQueryUserInfo extends ResponseCommon {
    public Body b;

    public static class Body implements Serializable {
        public String user_name;
        public String nick_name;
        public String email;
        public String phone;
    }
}
