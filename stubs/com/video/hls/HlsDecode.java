// Stand-in for the vendor SDK's native com.video.hls.HlsDecode: opens a clip URL (a standin.MediaFile, as the cloud stand-in gives them) and hands out its frames in time; the short names are those the newer code calls.
package com.video.hls;

import com.Player.Core.PlayGlCore;
import com.Player.Source.HlsMediaInfo;
import com.Player.Source.TSourceFrame;

import standin.MediaFile;

public class HlsDecode {
    private final MediaFile file;
    private int index;
    private long startedAt;

    private HlsDecode(String url) {
        file = MediaFile.read(url);
        startedAt = System.currentTimeMillis();
    }

    public static void openFFmpegLog(int on) {
    }

    public static HlsDecode Initiaze(PlayGlCore core, String url) {
        return new HlsDecode(url);
    }

    /** The newer player's open; the listener takes no part in decoding. */
    public static HlsDecode g(Object listener, String url) {
        return new HlsDecode(url);
    }

    /** Non-zero once the URL was opened. */
    public int GetHandle() {
        return file == null ? 0 : 1;
    }

    public int a() {
        return GetHandle();
    }

    /** Streams found and the length in seconds. */
    public HlsMediaInfo GetMediaInfo() {
        HlsMediaInfo info = new HlsMediaInfo();
        info.bHaveVideo = file != null && !file.frames.isEmpty();
        info.iMediaTime = file == null ? 0 : file.durationMs() / 1000;
        return info;
    }

    public HlsMediaInfo b() {
        return GetMediaInfo();
    }

    /** The next video frame once its time has come, else null. */
    public TSourceFrame GetNextVideoFrame() {
        if (file == null || index >= file.frames.size() || System.currentTimeMillis() - startedAt < file.times.get(index)) {
            return null;
        }
        TSourceFrame f = new TSourceFrame();
        f.iData = file.frames.get(index);
        f.iLen = f.iData.length;
        f.EncodeType = 1;
        f.iFrameFlag = 1;
        f.iPTS = file.times.get(index++);
        f.dwPlayPos = f.iPTS / 1000;
        return f;
    }

    public TSourceFrame e() {
        return GetNextVideoFrame();
    }

    /** The clips carry no sound. */
    public TSourceFrame GetNextAudioFrame() {
        return null;
    }

    public TSourceFrame c() {
        return null;
    }

    /** Seconds played. */
    public int GetiPTS() {
        return file == null || index == 0 ? 0 : file.times.get(index - 1) / 1000;
    }

    public int f() {
        return GetiPTS();
    }

    /** Seeks to seconds from the start. */
    public void Seek(int seconds) {
        if (file == null) {
            return;
        }
        index = 0;
        while (index < file.times.size() && file.times.get(index) < seconds * 1000) {
            index++;
        }
        startedAt = System.currentTimeMillis() - seconds * 1000L;
    }

    public void h(int seconds) {
        Seek(seconds);
    }
}
