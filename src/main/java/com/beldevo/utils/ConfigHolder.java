package com.beldevo.utils;

import com.beldevo.entity.ConfigXml;

import java.io.File;

/**
 * Reads the saved login file once in the background and restores the server id and the remember
 * flag kept in it.
 */
public class ConfigHolder extends Thread {

    @Override
    public void run() {
        File file = new File(AppConfig.configXmlPath);
        // Without a saved file, serverId and rememberPassword keep their current values.
        if (!file.exists()) {
            return;
        }
        try {
            ConfigXml xml = new ConfigXml();
            xml.parseXml(xml.getXml(AppConfig.configXmlPath));
            // An empty server in the file keeps the current serverId, while rememberPassword is
            // always taken from the file. A failed parse changes neither.
            if (!xml.server.isEmpty()) {
                AppConfig.serverId = xml.server;
            }
            AppConfig.rememberPassword = xml.rememberPassword;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
