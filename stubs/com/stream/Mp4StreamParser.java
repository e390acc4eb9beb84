// Stand-in for the vendor SDK's native com.stream.Mp4StreamParser: opens a video file or URL of the phone (a standin.MediaFile) and hands out its frames in time; the short names are those the newer code calls.
package com.stream;

import com.Player.Source.Date_Time;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TSourceFrame;

import java.nio.ByteBuffer;

import standin.MediaFile;

public class Mp4StreamParser {
    /** The open file's playback, null when none is open. */
    private MediaFile.Cursor play;
    /** Kept from one file to the next. */
    private int speed = 1;
    /** 5 opened, 1 playing, 6 paused, 2 stopped or ended, 3 failed. */
    private int state;

    public TMp4FileInfo GetMp4FileInfo(String path) {
        MediaFile m = MediaFile.read(path);
        if (m == null) {
            return null;
        }
        TMp4FileInfo info = new TMp4FileInfo();
        info.width = m.width;
        info.height = m.height;
        info.fps = m.fps;
        info.totalframenum = m.frames.size();
        info.totaltime = m.durationMs();
        return info;
    }

    public TMp4FileInfo e(String path) {
        return GetMp4FileInfo(path);
    }

    /** Opens url: 1, or -1 when it is no readable video file. */
    public int l(String url, int offset, String user, String password, int streamType, int playMode) {
        MediaFile file = MediaFile.read(url);
        if (file == null) {
            play = null;
            state = 3;
            return -1;
        }
        play = new MediaFile.Cursor(file);
        play.speed(speed);
        state = 5;
        return 1;
    }

    /** Starts playing: 1, or -1 when nothing is open. */
    public int k() {
        if (play == null) {
            return -1;
        }
        play.start();
        state = 1;
        return 1;
    }

    /** The next video frame into buf once its time has come; iLen 0 when none is due. */
    public TSourceFrame g(ByteBuffer buf) {
        TSourceFrame f = new TSourceFrame();
        if (state != 1 || play == null) {
            return f;
        }
        if (play.ended()) {
            state = 2;
            return f;
        }
        TSourceFrame due = play.next();
        if (due == null) {
            return f;
        }
        buf.position(0);
        buf.put(due.iData);
        // As the SDK's: the bytes are in buf only.
        due.iData = null;
        return due;
    }

    /** The files carry no sound: always iLen 0. */
    public TSourceFrame f(ByteBuffer buf) {
        return new TSourceFrame();
    }

    /** Milliseconds played. */
    public int c() {
        return play == null ? 0 : play.playedMs();
    }

    public int h() {
        return state;
    }

    public int i() {
        return play == null ? 0 : 2;
    }

    public int d() {
        return play == null ? 0 : 1;
    }

    /** Seeks to the time of day given (hours, minutes, seconds from the start). */
    public void o(Date_Time t) {
        if (play != null) {
            play.seek((t.hour * 3600 + t.minute * 60 + t.second) * 1000);
        }
    }

    /** Speed as a multiple of normal (1, 2, 4, ...): 0, or -1 for a speed below 1. */
    public int b(int speed) {
        if (speed < 1) {
            return -1;
        }
        this.speed = speed;
        if (play != null) {
            play.speed(speed);
        }
        return 0;
    }

    /** Pause (type 1) and resume (type 2) of the play parameters. */
    public void r(int type, int value, int streamType) {
        if (type == 1 && state == 1) {
            if (play != null) {
                play.pause();
            }
            state = 6;
        } else if (type == 2 && state == 6) {
            if (play != null) {
                play.resume();
            }
            state = 1;
        }
    }

    /** Audio parameters: the files carry no sound. */
    public void q(int type, int value, int streamType) {
    }

    public void j() {
    }

    public void m() {
        state = 2;
    }

    public void s() {
        state = 2;
    }

    public void a() {
        play = null;
    }
}
