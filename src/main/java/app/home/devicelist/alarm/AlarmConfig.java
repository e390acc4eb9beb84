package app.home.devicelist.alarm;

/**
 * Where the alarm list is saved as XML.
 */
public class AlarmConfig {
    /**
     * Static and null until set, so the whole app shares one path.
     */
    public static String alarmXmlPath;
}
