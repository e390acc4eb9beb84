package app.core.settings;

import com.IxraVia.TsCustomplay.Ver117PlayNode;

import java.util.List;

/**
 * The device lists of the signed-in account, handed over by the application each time it builds
 * them, for code that has no Application at hand.
 */
public class DeviceCache {
    /**
     * These hold the lists the application passed, so its later changes show here. They are null
     * until set.
     */
    public static List<Ver117PlayNode> dvrNodes;
    public static List<Ver117PlayNode> cameraNodes;

    public static void setDvrNodes(List<Ver117PlayNode> nodes) {
        dvrNodes = nodes;
    }

    public static void setCameraNodes(List<Ver117PlayNode> nodes) {
        cameraNodes = nodes;
    }
}
