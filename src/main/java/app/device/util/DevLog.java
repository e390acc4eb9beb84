package app.device.util;

import app.camera.Logger;

/**
 * One-line log of the device calls.
 */
public class DevLog {
    public static void print(String msg) {
        // All device calls share the "DevLog" tag.
        Logger.d("DevLog", msg);
    }
}
