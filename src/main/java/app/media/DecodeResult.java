package app.media;

/**
 * Size in bytes and picture size of the last decoded or converted frame.
 */
public class DecodeResult {
    public int size;
    public int width;
    public int height;
}
