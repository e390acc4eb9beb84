package app.sdk.camera;

/**
 * Told of what the devices send beside their pictures while they play: the state of a stream and
 * the custom data (JSON) of a camera, named by its camera id.
 */
public interface DataListener {
    void onStreamInfo(long channelId, int bufferSize, long s, int result);

    /**
     * channelId names the camera that sent these data bytes.
     */
    void onDataReceived(long channelId, int type, byte[] data, int length);
}
