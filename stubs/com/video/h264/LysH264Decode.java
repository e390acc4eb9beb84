// Stand-in for the vendor SDK's native com.video.h264.LysH264Decode: "decodes" the plain-colour frames of the camera stand-in and converts pictures to RGB.
package com.video.h264;

import com.video.VideoFrameInfor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import standin.Cameras;

public class LysH264Decode {
    /** Output formats as PlayGlCore names them: 1 RGB 565, 4 RGBA 8888. */
    static final int RGB565 = 1;
    private int width, height, color;

    public static void openFFmpegLog(int on) {
    }

    public int initEx(int type) {
        return 0;
    }

    /** The frame's length when it is a picture, else 0. */
    public int DecodeOneFrameEx(ByteBuffer in, int len) {
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            data[i] = in.get(i);
        }
        int[] frame = Cameras.decode(data, 0, len);
        if (frame == null) {
            return 0;
        }
        width = frame[0];
        height = frame[1];
        color = frame[2];
        return len;
    }

    public int GetPictureWidth() {
        return width;
    }

    public int GetPictureHeight() {
        return height;
    }

    /** Writes the last picture into out, as RGB 565 (type 1) or RGBA 8888. */
    public VideoFrameInfor Yuv2Rgb(ByteBuffer out, int type) {
        VideoFrameInfor info = new VideoFrameInfor();
        info.VideoWidth = width;
        info.VideoHeight = height;
        int bytes = type == RGB565 ? 2 : 4;
        if (out.capacity() < width * height * bytes) {
            return info;
        }
        out.clear();
        out.order(ByteOrder.LITTLE_ENDIAN);
        int r = color >> 16 & 0xff, g = color >> 8 & 0xff, b = color & 0xff;
        short rgb565 = (short) ((r >> 3) << 11 | (g >> 2) << 5 | b >> 3);
        for (int i = 0; i < width * height; i++) {
            if (bytes == 2) {
                out.putShort(rgb565);
            } else {
                out.put((byte) r).put((byte) g).put((byte) b).put((byte) 0xff);
            }
        }
        info.DecodeLength = out.position();
        out.position(0);
        return info;
    }

    public void destroy() {
        width = 0;
        height = 0;
    }

    /** I420 to little-endian RGB 565; returns the bytes written. */
    public static int yuv420PDecodeToRGB565(byte[] yuv, byte[] out, int width, int height) {
        int frame = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = (yuv[y * width + x] & 0xff) - 16;
                int uv = (y / 2) * (width / 2) + x / 2;
                int d = (yuv[frame + uv] & 0xff) - 128, e = (yuv[frame + frame / 4 + uv] & 0xff) - 128;
                int r = clamp((298 * c + 409 * e + 128) >> 8), g = clamp((298 * c - 100 * d - 208 * e + 128) >> 8),
                        b = clamp((298 * c + 516 * d + 128) >> 8);
                int p = (r >> 3) << 11 | (g >> 2) << 5 | b >> 3, at = (y * width + x) * 2;
                out[at] = (byte) p;
                out[at + 1] = (byte) (p >> 8);
            }
        }
        return frame * 2;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
