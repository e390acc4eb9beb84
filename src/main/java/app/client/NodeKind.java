package app.client;

/**
 * node_type of a camera: a standalone camera or one channel of a recorder (a recorder is 1, a
 * folder 0).
 */
public interface NodeKind {
    /**
     * NodeKind values differ from StreamType, where a recorder is 1 and a channel 0.
     */
    int DEVICE = 2;
}
