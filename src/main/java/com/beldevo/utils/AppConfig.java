package com.beldevo.utils;

/**
 * Settings of the running session: the server, the saved login and the files they are kept in.
 */
public class AppConfig {
    public static String serverAddress = "";
    /**
     * Computed once when the class loads, so it is ":8300" here. Setting serverAddress later does
     * not change it.
     */
    public static String serverHostPort = serverAddress + ":8300";
    public static String serverId = "";
    public static String payServerAddress = "";
    public static String custId = "";
    public static String customId = "";
    public static String customName = "";
    public static String imsi = "";
    public static String versionName = "";
    public static String userName = "";
    public static String password = "";
    public static String userPassword = "";
    public static boolean rememberPassword;
    public static String configXmlName = "config.xml";
    /**
     * Empty until set; ConfigHolder reads the login file from this path.
     */
    public static String configXmlPath = "";
    public static String dataFileName = "data.dat";
    public static String dataFilePath = "";
}
