/*
 * Holds the server, credentials, imsi and port of the account in use. Every field can change after
 * construction except localMode, which only the constructor sets.
 */
package com.beldevo.entity;

/**
 * The signed-in account; local mode means the user went in without an account.
 */
public class UserInfo {
    public String server;
    public String userName;
    public String password;
    public String imsi;
    public int port;
    private final boolean localMode;

    public UserInfo(String server, String userName, String password, String imsi, int port, boolean localMode) {
        this.server = server;
        this.userName = userName;
        this.password = password;
        this.imsi = imsi;
        this.port = port;
        this.localMode = localMode;
    }

    public boolean isLocalMode() {
        return localMode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
