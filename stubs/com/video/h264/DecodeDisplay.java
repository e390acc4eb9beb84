// Stand-in for the vendor SDK's com.video.h264.DecodeDisplay (the older picture display, which nothing builds): only the fields the audio thread reads.
package com.video.h264;

public class DecodeDisplay {
    public int CurrentPlayTime;
    /** The MP4 writer of a running recording; none while nothing records. */
    public Mp4Maker mp4make;

    public interface Mp4Maker {
        void initAudioParam(int codec, int sampleRate, int length);

        void writeaudioframe(byte[] data, int length, int pts);
    }
}
