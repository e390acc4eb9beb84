package app.core2;

/**
 * Settings of this build: the cloud entry server, which the login screen lets the user change,
 * and the keys the app sends with its requests.
 */
public class AppConfig {
    /**
     * Not final, since the user can change it at login. Read it when connecting rather than
     * keeping a copy.
     */
    public static String serverHost = "v4.api.garlaza.com";
    /**
     * Port of serverHost; 0 takes the client's default.
     */
    public static int counter = 0;
    /**
     * App key sent with the host set-up.
     */
    public static String token = "";
    /**
     * Device key expected from the uid registry for devices of this vendor.
     */
    public static String secret = "";
    /**
     * pay_ip:pay_port from the server lookup.
     */
    public static String cachedValue = "";
    /**
     * Whether alarm pictures are fetched.
     */
    public static boolean enabled = true;
}
