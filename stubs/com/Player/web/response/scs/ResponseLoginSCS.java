// Stand-in for the vendor cloud SDK's login reply of the older SCS client.
package com.Player.web.response.scs;

import com.Player.web.response.ResponseCommon;

public class ResponseLoginSCS extends ResponseCommon {
    public ResponseLoginBodySCS b;
}
