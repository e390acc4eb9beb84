package com.beldevo.utils;

import com.alibaba.fastjson.JSON;
import com.beldevo.entity.Config;
import com.beldevo.entity.json.AlertOption;

import app.core2.QrUtils;

/**
 * Keeps the local alarm options in a JSON file beside the other settings.
 */
public class AlarmUtils {

    /**
     * The stored options, or all switched off when nothing was saved yet.
     */
    public static AlertOption loadAlertOption(String key) {
        AlertOption option = null;
        try {
            // A read or parse error, or a null result, falls back to a new option whose switches
            // are all 0 (off).
            option = JSON.parseObject(QrUtils.readFileText(Config.MEMORY_PATH + "/" + key), AlertOption.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return option != null ? option : new AlertOption();
    }

    public static boolean saveAlertOption(AlertOption option, String key) {
        // key is the file name under MEMORY_PATH, the same one loadAlertOption reads. The result
        // is whatever writeFileText reports.
        return QrUtils.writeFileText(Config.MEMORY_PATH + "/" + key, JSON.toJSONString(option));
    }
}
