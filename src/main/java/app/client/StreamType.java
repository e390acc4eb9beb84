package app.client;

/**
 * dev_type written for new nodes: DEVICE for a recorder node, CHANNEL for a camera or channel.
 */
public interface StreamType {
    /**
     * StreamType values differ from NodeKind node_type values, where 2 is a camera.
     */
    int CHANNEL = 0;
    int DEVICE = 1;
}
