package com.beldevo.utils;

import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.alibaba.fastjson.JSON;
import com.beldevo.AcUserLogin;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

/**
 * The device last searched for records and helpers for the device list.
 */
public class NodeUtils {
    public static String currentDeviceId;
    public static String lastDeviceParam;

    /**
     * Orders the list by node name, ignoring case.
     */
    public static void sortNodes(List<Ver117PlayNode> nodes) {
        // String.valueOf turns a null name into "null", so an unnamed node sorts as that text
        // instead of throwing.
        Collections.sort(nodes, (a, b) -> String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName())));
    }

    /**
     * Keeps the last device list in the user's memory file as JSON.
     */
    public static void saveNodes(List<Ver117PlayNode> nodes) {
        // The whole file is overwritten on each call. Write failures are only printed, and the
        // caller is not told.
        try (FileOutputStream out = new FileOutputStream(AcUserLogin.memoryFilePath)) {
            out.write(JSON.toJSONString(nodes).getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
