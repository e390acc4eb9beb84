/*
 * Wraps a native H.264 decoder behind VideoDecoder. One of the native init calls returns a handle
 * that is stored per instance and passed to every decode, size and conversion call, with -1
 * meaning no decoder. create picks a decode type from the model and the player's hard-decode
 * setting, and posts the chosen mode to the player's decodeListener through the handler. Results
 * come back in DecodeResult objects that are reused on every call, so a caller must read one
 * before the next call on the same instance. Handle use and release are synchronized per instance.
 * isArmV6Cpu and getCpuCount inspect the system's CPU files.
 */
package com.video.h264;

import android.os.Handler;

import app.device.PlayerListener;
import app.core.device.codec.DecoderSupport;
import app.media.DecodeResult;
import app.media.audio.VideoDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.regex.Pattern;

public class TsCustomVideoDecode implements VideoDecoder {
    public static boolean loaded = false;
    /**
     * Set by init or initWithType, and reset to -1 by release. convertToRgb and getYuv return
     * empty results while it is -1.
     */
    private long handle = -1;
    /**
     * Shared by decodeFrame and convertToRgb and returned each time, so one call's result
     * overwrites the previous one.
     */
    private DecodeResult decodeResult = new DecodeResult();
    /**
     * Kept apart from decodeResult so a getYuv result is not overwritten by decodeFrame or
     * convertToRgb.
     */
    private DecodeResult yuvResult = new DecodeResult();

    /**
     * When it is 0, init and initWithType replace it with getCpuCount; any other value is left as
     * set.
     */
    public int threadCount = 2;

    public native static int GetPictureHeight(long handle);

    public native static int GetPictureNum(long handle);
    public native static int GetPictureType(long handle);
    public native static int GetPictureWidth(long handle);

    public native static int L264Decode_DecodeFrame(long handle, byte[] inbuf, int length, byte[] outbuf, int mode, int flag);

    public native static int L264Decode_DecodeFrameEx(long handle, byte[] inbuf, int length);

    public native static int L264Decode_End(long handle);

    public native static long L264Decode_Init();

    public static native long L264Decode_InitEx(int mfile);

    public static synchronized native long L264Decode_InitExEx(int mfile, int mode);


    public native static void L264GetYUV(long handle, byte[] outbuf);

    public native static int L264YUV2RGB(long handle, byte[] outbuf, int mode);

    public native static void YUV2BGR32(long handle, byte[] output);

    public native static void YUV2BGR888(long handle, byte[] output);

    public native static void YUV2RGB32(long handle, byte[] output);

    public native static void YUV2RGB444(long handle, byte[] output);

    public native static void YUV2RGB555(long handle, byte[] output);

    public native static void YUV2RGB565(long handle, byte[] output);

    public native static void YUV2RGB888(long handle, byte[] output);
    public static native void load_ffmpeg(String mfile);

    /**
     * 设置日志等级
     */
    public static native void openFFmpegLog(int mfile);

    public static native int yuv420PDecodeToRGB565(byte[] yuv, byte[] rgb, int width, int height);

    static {
        // loaded is set to true even when loading throws, so it only marks that the attempt was
        // made.
        if (!loaded) {
            try {
                System.loadLibrary("TsSdkffmpeg");
                System.loadLibrary("TsCustomVideoDecode");
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                loaded = true;
            }
        }
    }

    /**
     * Reads /proc/cpuinfo as "key: value" lines and returns true only if a Processor line marked
     * the CPU as ARM and the final cpuno is 6. Lines that do not split into exactly two parts on
     * ":" are skipped. A later "cpu family" line overwrites cpuno, and a "model name" containing
     * Intel changes cpuname.
     */
    public static boolean isArmV6Cpu() {
        String cpuname = null;
        int cpuno = 0;
        FileInputStream fis;
        InputStreamReader isr;
        BufferedReader br;
        int i;
        try {
            fis = new FileInputStream("/proc/cpuinfo");
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            try {
                while (true) {
                    String text = br.readLine();
                    if (text == null) {
                        break;
                    }
                    String[] array = text.split(":");
                    if (array.length == 2) {
                        String key = array[0].trim();
                        String value = array[1].trim();
                        if (key.compareTo("Processor") == 0) {
                            int nv = value.indexOf("ARMv");
                            String v6 = "";
                            // Collects the digits right after "ARMv" up to the first non-digit.
                            // For "ARMv6-compatible processor", v6 becomes "6" and cpuno 6; for
                            // "ARMv7 Processor", it becomes 7.
                            for (i = nv + 4; i < value.length(); i++) {
                                String no = "" + value.charAt(i);
                                if (no.matches("\\d")) {
                                    v6 = v6 + no;
                                } else {
                                    break;
                                }
                            }
                            String msg = "Cpu Name is " + value;
                            cpuname = "ARM";
                            if (v6.length() != 0) {
                                cpuno = Integer.parseInt(v6);
                            }
                        } else if (key.compareToIgnoreCase("Features") == 0) {
                            value.contains("neon");
                        } else if (key.compareToIgnoreCase("model name") == 0) {
                            if (value.contains("Intel")) {
                                cpuname = "INTEL";
                            }
                        } else if (key.compareToIgnoreCase("cpu family") == 0) {
                            // A non-numeric value throws NumberFormatException, which ends the
                            // scan through the outer catch. The final check still runs with the
                            // values read so far.
                            cpuno = Integer.parseInt(value);
                        }
                    }
                }
            } finally {
                // Closed in finally so the file is released even when parsing throws.
                br.close();
                isr.close();
                fis.close();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }


        if (cpuname != null) {
            String msg = "cpuname is " + cpuname + " NO. is " + cpuno;
            if ("ARM".equals(cpuname) && cpuno == 6) {
                return true;
            }
        }
        return false;
    }

    /**
     * Model 2 is treated as 3. Model 0 uses hard type 5 when DecoderSupport allows it, else
     * software type 0. Model 4 uses 6 or falls back to 4. Models 1 and 3 map directly. Any other
     * model returns an instance that was never initialised, so its handle is -1. When hard
     * decoding is unavailable, the player's hard-decode setting is cleared. Listener callbacks go
     * through handler.post, so they run on the handler's thread, not the caller's.
     */
    public static TsCustomVideoDecode create(final PlayerListener player, int model, Handler handler) {
        if (model == 2) {
            model = 3;
        }
        TsCustomVideoDecode video = new TsCustomVideoDecode();
        // Loads the player's config before isFfmpegLogEnabled and isHardDecode are read below.
        player.loadConfig();
        if (player.isFfmpegLogEnabled()) {
            video.setLogEnabled(true);
        }
        int decode = 1;
        if (model == 0) {
            if (player.isHardDecode()) {
                if (DecoderSupport.isAvailable(true)) {
                    video.initWithType(5);
                    if (player.decodeListener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                player.decodeListener.onDecodeMode(5, true);
                            }
                        });
                    }
                } else {
                    video.initWithType(0);
                    if (player.decodeListener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                player.decodeListener.onDecodeMode(5, false);
                            }
                        });
                    }
                    player.setHardDecode(false, null);
                }
            } else {
                video.initWithType(0);
            }

        } else if (model == 4) {
            if (player.isHardDecode()) {
                if (DecoderSupport.isAvailable(false)) {
                    decode = video.initWithType(6);
                    if (player.decodeListener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                player.decodeListener.onDecodeMode(6, true);
                            }
                        });
                    }
                } else {
                    player.setHardDecode(false, null);
                    if (player.decodeListener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                player.decodeListener.onDecodeMode(6, false);
                            }
                        });
                    }
                    decode = video.initWithType(4);
                }
            } else {
                decode = video.initWithType(4);
            }
            // Only the model 4 path checks the init result; there a -1 makes create return null.
            if (decode == -1) {
                video = null;
            }
        } else if (model == 3) {
            video.initWithType(3);
        } else if (model == 1) {
            video.initWithType(1);
        }
        return video;
    }

    /**
     * Counts the entries in /sys/devices/system/cpu whose whole name matches cpu plus one digit,
     * so cpu0 to cpu9 count and cpu10 does not. It returns 1 on any exception, including the
     * NullPointerException raised if listFiles returns null.
     */
    private int getCpuCount() {
        class CpuDirFilter implements FileFilter {
            @Override
            public boolean accept(File file) {
                if (Pattern.matches("cpu[0-9]", file.getName())) {
                    return true;
                }
                return false;
            }
        }

        try {
            File cpudir = new File("/sys/devices/system/cpu/");
            File[] files = cpudir.listFiles(new CpuDirFilter());
            String msg = "CPU Count: " + files.length;
            return files.length;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    @Override
    public synchronized void release() {
        // The handle is reset to -1 after End, so a later release does not end it again.
        if (-1 != handle) {
            L264Decode_End(handle);
            handle = -1;
        }
    }

    @Override
    public void setLogEnabled(boolean open) {
        openFFmpegLog(open ? 1 : 0);
    }

    @Override
    public synchronized DecodeResult decodeFrame(ByteBuffer mInputBuffer, int inputLength, ByteBuffer decodeOut, int decodeBufferLength) {
        // array() needs heap buffers backed by an array. decodeBufferLength goes in the native
        // mode slot. A positive result becomes the size and fills in the picture dimensions; zero
        // or negative clears all three fields.
        int decodeLength = L264Decode_DecodeFrame(handle, mInputBuffer.array(), inputLength, decodeOut.array(), decodeBufferLength, 0);
        if (decodeLength > 0) {
            decodeResult.size = decodeLength;
            decodeResult.width = GetPictureWidth(handle);
            decodeResult.height = GetPictureHeight(handle);
        } else {
            decodeResult.size = 0;
            decodeResult.width = 0;
            decodeResult.height = 0;
        }
        return decodeResult;
    }

    @Override
    public synchronized DecodeResult convertToRgb(ByteBuffer inByteBuffer, int alphaLineSize) {
        if (-1 == handle) {
            decodeResult.width = 0;
            decodeResult.height = 0;
            decodeResult.size = 0;
            return decodeResult;
        }
        // alphaLineSize goes in the native mode slot. The size counts 2 bytes per pixel, so
        // 640x480 gives 614400.
        L264YUV2RGB(handle, inByteBuffer.array(), alphaLineSize);
        decodeResult.width = getWidth();
        decodeResult.height = getHeight();
        decodeResult.size = decodeResult.width * decodeResult.height * 2;
        return decodeResult;
    }

    @Override
    public synchronized int init() {
        try {
            if (threadCount == 0) {
                threadCount = getCpuCount();
            }
            String msg = "CPU Count: " + threadCount;
            handle = L264Decode_InitEx(1);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            handle = L264Decode_Init();
        }
        return 0;
    }

    @Override
    public synchronized int getHeight() {
        // Asks the native decoder for the current handle. convertToRgb and getYuv call this only
        // after checking the handle is not -1.
        return GetPictureHeight(handle);
    }

    @Override
    public synchronized int initWithType(int decodeType) {
        try {
            if (threadCount == 0) {
                threadCount = getCpuCount();
            }
            handle = L264Decode_InitExEx(PlayerListener.decoderFlag, decodeType);
            String msg = "L264Decode_InitExEx finish:" + decodeType;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            handle = L264Decode_Init();
        }


        return 0;
    }

    @Override
    public synchronized DecodeResult getYuv(ByteBuffer by) {
        if (-1 == handle) {
            yuvResult.width = 0;
            yuvResult.height = 0;
            yuvResult.size = 0;
            return yuvResult;
        }
        L264GetYUV(handle, by.array());
        yuvResult.width = getWidth();
        yuvResult.height = getHeight();
        // Sized as 4:2:0, a full-size luma plane plus two quarter-size chroma planes, so 640x480
        // gives 460800 bytes.
        yuvResult.size = yuvResult.width * yuvResult.height * 3 / 2;
        return yuvResult;
    }

    @Override
    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    @Override
    public synchronized int decodeFrameEx(ByteBuffer mInputBuffer, int inputLength) {
        // Returns the native result directly and does not update decodeResult or read the picture
        // size.
        return L264Decode_DecodeFrameEx(handle, mInputBuffer.array(), inputLength);
    }

    @Override
    public synchronized int getWidth() {
        return GetPictureWidth(handle);
    }

}
