package app.media.audio;

import java.nio.ByteBuffer;

import app.media.DecodeResult;

/**
 * A video decoder: init opens it, decodeFrame turns one encoded frame into a picture.
 */
public interface VideoDecoder {
    int init();

    int initWithType(int decodeType);

    void release();

    void setLogEnabled(boolean open);

    void setThreadCount(int threadCount);

    DecodeResult decodeFrame(ByteBuffer input, int inputLength, ByteBuffer output, int outputLength);

    int decodeFrameEx(ByteBuffer input, int inputLength);

    DecodeResult convertToRgb(ByteBuffer output, int alphaLineSize);

    DecodeResult getYuv(ByteBuffer output);

    int getWidth();

    int getHeight();
}
