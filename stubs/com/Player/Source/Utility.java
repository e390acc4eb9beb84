// Stand-in for the vendor SDK's com.Player.Source.Utility: its time formatting helper
package com.Player.Source;

public class Utility {
    /** Seconds as HH:mm:ss. */
    public static String FormateTime(int seconds) {
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
