// Stand-in for the vendor SDK's native com.video.hls.HlsDecode: opens a clip URL (a standin.MediaFile, as the cloud stand-in gives them) and hands out its frames in time; the short names are those the newer code calls.
package com.video.hls;

import com.Player.Core.PlayGlCore;
import com.Player.Source.HlsMediaInfo;
import com.Player.Source.TSourceFrame;

import standin.MediaFile;

public class HlsDecode {
    /** The clip's playback, its clock started on opening; null when the URL is no clip. */
    private final MediaFile.Cursor play;

    private HlsDecode(String url) {
        MediaFile file = MediaFile.read(url);
        play = file == null ? null : new MediaFile.Cursor(file);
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
        return play == null ? 0 : 1;
    }

    public int a() {
        return GetHandle();
    }

    /** Streams found and the length in seconds. */
    public HlsMediaInfo GetMediaInfo() {
        HlsMediaInfo info = new HlsMediaInfo();
        info.bHaveVideo = play != null && !play.file.frames.isEmpty();
        info.iMediaTime = play == null ? 0 : play.file.durationMs() / 1000;
        return info;
    }

    public HlsMediaInfo b() {
        return GetMediaInfo();
    }

    /** The next video frame once its time has come, else null. */
    public TSourceFrame GetNextVideoFrame() {
        return play == null ? null : play.next();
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
        return play == null ? 0 : play.playedMs() / 1000;
    }

    public int f() {
        return GetiPTS();
    }

    /** Seeks to seconds from the start. */
    public void Seek(int seconds) {
        if (play != null) {
            play.seek(seconds * 1000);
        }
    }

    public void h(int seconds) {
        Seek(seconds);
    }
}
