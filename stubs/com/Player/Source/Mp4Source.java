// Stand-in for the vendor SDK's native com.Player.Source.Mp4Source: plays a video file of the phone (a standin.MediaFile) at its own frame rate.
package com.Player.Source;

import com.Player.Core.PlayGlCore;

import standin.MediaFile;

public class Mp4Source extends NewLiveSource {
    private String path;
    private MediaFile file;
    private int index;
    private long startedAt, pausedAt;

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
        file = MediaFile.read(path);
        if (file == null || file.frames.isEmpty()) {
            state = 3;
            return false;
        }
        index = 0;
        startedAt = System.currentTimeMillis();
        state = 1;
        return true;
    }

    /** The next frame once its time has come. */
    @Override
    public TSourceFrame GetNextVideoFrame() {
        if (state != 1 || file == null) {
            return null;
        }
        if (index >= file.frames.size()) {
            state = 2;
            return null;
        }
        int time = file.times.get(index);
        if (System.currentTimeMillis() - startedAt < time) {
            return null;
        }
        TSourceFrame f = new TSourceFrame();
        f.iData = file.frames.get(index++);
        f.iLen = f.iData.length;
        f.EncodeType = 1;
        f.iFrameFlag = 1;
        f.iPTS = time;
        f.dwPlayPos = time / 1000;
        return f;
    }

    @Override
    public TSourceFrame GetNextAudioFrame() {
        return null;
    }

    @Override
    public void Pause() {
        if (state == 1) {
            pausedAt = System.currentTimeMillis();
            state = 6;
        }
    }

    @Override
    public void Resume() {
        if (state == 6) {
            startedAt += System.currentTimeMillis() - pausedAt;
            state = 1;
        }
    }

    /** Seek to pos seconds from the start. */
    @Override
    public boolean SeekFilePos(int pos, int type) {
        if (file == null) {
            return false;
        }
        index = 0;
        while (index < file.times.size() && file.times.get(index) < pos * 1000) {
            index++;
        }
        startedAt = System.currentTimeMillis() - pos * 1000L;
        return true;
    }

    @Override
    public void Stop() {
        file = null;
        state = 2;
    }

    @Override
    public int GetFileAllTime() {
        return file == null ? 0 : file.durationMs() / 1000;
    }

    @Override
    public int GetPlayTimeFile_CurPlayPos() {
        return file == null || index == 0 ? 0 : file.times.get(index - 1) / 1000;
    }

    @Override
    public int GetCameraPlayState() {
        return state == 1 || state == 6 ? 2 : state == 3 ? 3 : 0;
    }

    @Override
    public String GetConnectedType() {
        return file == null ? "" : "FILE";
    }

    @Override
    public TMp4FileInfo GetMp4FileInfo(String path) {
        return new com.stream.Mp4StreamParser().GetMp4FileInfo(path);
    }
}
