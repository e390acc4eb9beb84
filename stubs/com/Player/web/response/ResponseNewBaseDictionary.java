// Stand-in for the vendor cloud SDK's reply to a JSON platform call: code (200 = success) and the JSON data.
package com.Player.web.response;

import java.io.Serializable;

public class ResponseNewBaseDictionary implements Serializable {
    public int code;
    public Object data;
}
