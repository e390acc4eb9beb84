package app.alarm.push.token;

/**
 * The push token of this phone, as the push service last handed it over.
 */
public class PushTokenStore {
    /**
     * Starts empty, so callers get "" before any token is set.
     */
    public static String token = "";

    public static String getToken() {
        return token;
    }
}
