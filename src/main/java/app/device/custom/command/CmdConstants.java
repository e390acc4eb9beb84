package app.device.custom.command;

/**
 * Numbers of the device's custom-function JSON calls: the command that carries them, the
 * Operation of each setting, the Request_Type and the sub-commands ("Child").
 */
public class CmdConstants {
    /** The custom-function command every JSON request is sent with. */
    public static final int CUSTOM_CMD = 0x10203;
    /**
     * Request_Type values: read a setting or write it.
     */
    public static final int TYPE_GET = 0;
    public static final int TYPE_SET = 1;
    /** ret of a call that reached the device. */
    public static final int RET_SUCCESS = 0;
    /** Result the device answers 1 for success; this marks a failed call. */
    public static final int RESULT_FAILED = 0;

    /**
     * Operation numbers have gaps. Each must match the device's number exactly.
     */
    public static final int OP_NETWORK = 1;
    public static final int OP_CODE_CONFIG = 2;
    public static final int OP_WIFI = 4;
    public static final int OP_DEVICE_INFO = 7;
    public static final int OP_STORAGE = 9;
    public static final int OP_SYSTEM = 11;
    public static final int OP_CHECK_UPDATE = 13;
    public static final int OP_UPDATE = 14;
    public static final int OP_UPDATE_PROCESS = 15;
    public static final int OP_REMOTE_RECORD = 16;
    public static final int OP_REMOTE_SNAP = 17;
    public static final int OP_RECORD_PLAN = 106;
    public static final int OP_SUPPORT_LIST = 109;
    public static final int OP_VIDEO_IMG = 113;

    /**
     * Child values count per Operation, so the same 1 here and in CHILD_RESET does not clash.
     */
    public static final int CHILD_STORAGE_INFO = 0;
    public static final int CHILD_STORAGE_FORMAT = 1;
    /** Restarts the device (Operation 11). */
    public static final int CHILD_RESET = 1;
}
