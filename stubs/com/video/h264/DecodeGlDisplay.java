// Stand-in for the vendor SDK's native com.video.h264.DecodeGlDisplay: PlayGlCore's display thread; shows the source's frames on the ImageView given to InitParam, takes snapshots, writes recordings and sends the microphone while talking.
package com.video.h264;

import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.Core.PlayGlCore;
import com.Player.Source.OnFrameListenter;
import com.Player.Source.TSourceFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.MediaFile;

public class DecodeGlDisplay {
    public OnFrameListenter onFrameListenter;
    private PlayGlCore core;
    private volatile DisplayHandler handler;
    private volatile boolean running, talking;
    private final LysH264Decode decoder = new LysH264Decode();
    private ByteBuffer rgb;
    private int width, height, frameRate, frames, currentTime, playTimeMs;
    private long second, dataCount, recordStart;
    private MediaFile.Writer recording;

    public DecodeGlDisplay(OnFrameListenter listener) {
        onFrameListenter = listener;
    }

    /** The frames are shown on core.imageView; the GL view (which no caller gives) is not drawn on. */
    public void SetParam(PlayGlCore core, GLSurfaceView view) {
        this.core = core;
        if (core.imageView != null && handler == null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                handler = new DisplayHandler(core, core.imageView);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> handler = new DisplayHandler(core, core.imageView));
            }
        }
    }

    public void Play() {
        if (running || core == null) {
            return;
        }
        running = true;
        new Thread(this::loop, "DecodeGlDisplay").start();
    }

    public void Stop() {
        running = false;
        talking = false;
        finishRecording();
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    private void loop() {
        while (running && core.ThreadisTrue) {
            TSourceFrame f = core.GetNextVideoFrame();
            if (f == null || f.iData == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    break;
                }
                continue;
            }
            show(f);
        }
        finishRecording();
    }

    private void show(TSourceFrame f) {
        dataCount += f.iLen;
        currentTime = f.dwPlayPos;
        playTimeMs = f.iPTS;
        if (decoder.DecodeOneFrameEx(ByteBuffer.wrap(f.iData), f.iLen) <= 0) {
            return;
        }
        boolean resized = width != decoder.GetPictureWidth() || height != decoder.GetPictureHeight();
        width = decoder.GetPictureWidth();
        height = decoder.GetPictureHeight();
        core.isHaveVideodata = true;
        long now = System.currentTimeMillis();
        frames++;
        if (now - second >= 1000) {
            frameRate = second == 0 ? frames : (int) (frames * 1000 / (now - second));
            frames = 0;
            second = now;
        }
        boolean recordStarted = record(f);
        DisplayHandler h = handler;
        if (h != null) {
            int bytes = core.FMT_RGB == LysH264Decode.RGB565 ? 2 : 4;
            if (resized || rgb == null || rgb.capacity() < width * height * bytes) {
                rgb = ByteBuffer.allocate(width * height * bytes);
            }
            // DisplayHandler copies the buffer on the main thread under the same lock.
            synchronized (rgb) {
                decoder.Yuv2Rgb(rgb, core.FMT_RGB);
            }
            h.pRGBBuffer = rgb;
            h.sendMessage(Message.obtain(h, 1, width, height, recordStarted));
        }
        if (core.IsSnapPicture) {
            snapshot();
            core.IsSnapPicture = false;
        }
    }

    private Bitmap picture() {
        ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
        decoder.Yuv2Rgb(pixels, 4);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }

    private String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    private void snapshot() {
        String name = core.PictureName == null || core.PictureName.isEmpty() ? core.FilenamePrefix + stamp() + ".jpeg" : core.PictureName;
        File file = new File(core.ALBUM_PATH, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Writes the frame to the running recording; true when this frame started it. */
    private boolean record(TSourceFrame f) {
        if (!core.IsSnapVideo) {
            finishRecording();
            return false;
        }
        if (core.IsOnPauseSnapVideo) {
            return false;
        }
        boolean started = false;
        try {
            if (recording == null) {
                String name = core.TempVideoName == null || core.TempVideoName.isEmpty()
                        ? core.FilenamePrefix + stamp() + core.videoMark + ".mp4" : core.TempVideoName;
                recording = new MediaFile.Writer(new File(core.VIDEO_PATH, name), width, height, 10);
                recordStart = System.currentTimeMillis();
                started = true;
            }
            recording.frame(f.iData, f.iLen, (int) (System.currentTimeMillis() - recordStart));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return started;
    }

    private synchronized void finishRecording() {
        MediaFile.Writer w = recording;
        if (w == null) {
            return;
        }
        recording = null;
        boolean ok = true;
        try {
            w.close();
        } catch (IOException e) {
            ok = false;
        }
        if (core.setRecodeVideoListener != null) {
            core.setRecodeVideoListener.finish(ok && w.count > 0, w.file.getAbsolutePath());
        }
    }

    /** Sends the microphone to the device while talk is on. */
    public void StartRecordAudio() {
        if (talking) {
            return;
        }
        talking = true;
        new Thread(() -> {
            int rate = core.RecordSamplingRate, size = Math.max(core.RecordVocSize,
                    AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
            AudioRecord mic = null;
            try {
                mic = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
                mic.startRecording();
                byte[] buf = new byte[core.RecordVocSize];
                while (talking && core.IsPPTaudio) {
                    int n = mic.read(buf, 0, buf.length);
                    if (n > 0) {
                        core.SendPPTAudio(ByteBuffer.wrap(buf, 0, n), 0, n);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mic != null) {
                    mic.release();
                }
            }
        }, "DecodeGlDisplay-talk").start();
    }

    public void StopRecordAudio() {
        talking = false;
    }

    public int GetCurrentPlayTime() {
        return playTimeMs / 1000;
    }

    public void SetCurrentPlayTime(int ms) {
        playTimeMs = ms;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public int GetFrameWidth() {
        return width;
    }

    public int GetFrameHeight() {
        return height;
    }

    public int GetPlayFrameRate() {
        return running ? frameRate : 0;
    }

    public long getDataCount() {
        return dataCount;
    }
}
