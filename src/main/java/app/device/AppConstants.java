package app.device;

/**
 * Constants of the device layer: vendor types, client states and the push notify type.
 */
public class AppConstants {
    public static final String VERSION = "1.1.7";
    /** Vendor type of devices whose id is 16 characters or starts with "xm". */
    public static final int VENDOR_XM = 1009;
    public static final int VENDOR_OTHER = 1010;
    /**
     * Device types equal the vendor types, so either name compares the same.
     */
    public static final int DEV_TYPE_XM = VENDOR_XM;
    public static final int DEV_TYPE_DEFAULT = VENDOR_OTHER;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_ONLINE = 2;
    /** notify_type of an alarm push to this phone. */
    public static final int PUSH_NOTIFY_TYPE = 1;
}
