// Stand-in for the vendor cloud SDK's HTTP client of ChainClient: PostClientSCS with the calls ChainClient makes.
package com.Player.web.websocket;

import com.Player.web.response.scs.ResponseServerSCS;

public class PostClient1 extends PostClientSCS {
    private String customFlag = "";
    private String clientId = "";

    public PostClient1(String serverUrl) {
        super(serverUrl, "");
    }

    public void setBestServerUrl(ResponseServerSCS server) {
        responseServer = server;
        setBestServerUrl(server.b.auth_ip, server.b.http_port);
    }

    public void setPara(String customFlag, String clientId, String clientVersion) {
        this.customFlag = customFlag;
        this.clientId = clientId;
    }

    @Override
    public boolean isServerConnected() {
        return isServerConnected(currentUserId, customFlag, clientId, 3, 0);
    }

    public String sendRequst(String request) {
        return httpPost(bestServerUrl, request);
    }
}
