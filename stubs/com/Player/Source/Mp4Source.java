// Stand-in for the vendor SDK's native com.Player.Source.Mp4Source: plays a video file of the phone (a standin.MediaFile) at its own frame rate.
package com.Player.Source;

import com.Player.Core.PlayGlCore;

import standin.MediaFile;

public class Mp4Source extends NewLiveSource {
    private String path;
    /** The file read by Play, null before it and after Stop. */
    private MediaFile.Cursor play;

    public Mp4Source(int mediaStreamType) {
    }

    @Override
    public boolean InitParam(String path, PlayGlCore core) {
        this.path = path;
        this.core = core;
        return true;
    }

    @Override
    public boolean Play() {
        MediaFile file = MediaFile.read(path);
        play = file == null ? null : new MediaFile.Cursor(file);
        if (file == null || file.frames.isEmpty()) {
            state = 3;
            return false;
        }
        state = 1;
        return true;
    }

    /** The next frame once its time has come. */
    @Override
    public TSourceFrame GetNextVideoFrame() {
        if (state != 1 || play == null) {
            return null;
        }
        if (play.ended()) {
            state = 2;
            return null;
        }
        return play.next();
    }

    @Override
    public TSourceFrame GetNextAudioFrame() {
        return null;
    }

    @Override
    public void Pause() {
        if (state == 1) {
            if (play != null) {
                play.pause();
            }
            state = 6;
        }
    }

    @Override
    public void Resume() {
        if (state == 6) {
            if (play != null) {
                play.resume();
            }
            state = 1;
        }
    }

    /** Seek to pos seconds from the start. */
    @Override
    public boolean SeekFilePos(int pos, int type) {
        if (play == null) {
            return false;
        }
        play.seek(pos * 1000);
        return true;
    }

    @Override
    public void Stop() {
        play = null;
        state = 2;
    }

    @Override
    public int GetFileAllTime() {
        return play == null ? 0 : play.file.durationMs() / 1000;
    }

    @Override
    public int GetPlayTimeFile_CurPlayPos() {
        return play == null ? 0 : play.playedMs() / 1000;
    }

    @Override
    public int GetCameraPlayState() {
        return state == 1 || state == 6 ? 2 : state == 3 ? 3 : 0;
    }

    @Override
    public String GetConnectedType() {
        return play == null ? "" : "FILE";
    }

    @Override
    public TMp4FileInfo GetMp4FileInfo(String path) {
        return new com.stream.Mp4StreamParser().GetMp4FileInfo(path);
    }
}
