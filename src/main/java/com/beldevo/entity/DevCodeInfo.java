/*
 * Serializable record of per-channel encoding settings, split into parallel M_ and S_ field
 * groups. Each group holds video codec, bitrate control, bitrate, frame rate, GOP, quality and
 * resolution, a resolution list, an audio enable flag, and audio codec, bitrate and sample rate.
 * The class sets no values itself, so ints start at 0, flags at false and both lists at null.
 */
package com.beldevo.entity;

import java.io.Serializable;
import java.util.Arrays;

public class DevCodeInfo implements Serializable {

    private static final long serialVersionUID = 1220108945837496079L;

    public int Channel;
    public int Chan_Num;
    public boolean M_Audio_Enable;
    public int M_Video_CodecId;
    /**
     * May be null; toString passes it through Arrays.toString, which prints null rather than
     * throwing and otherwise lists each element.
     */
    public int[] M_Resolution_List;
    public int M_Video_BitRateControl;
    public int M_Video_BitRate;
    public int M_Video_FrameRate;
    public int M_Video_GOP;
    public int M_Video_Quality;
    public int M_Video_Resolution;
    public int M_Audio_CodecId;
    public int M_Audio_BitRate;
    public int M_Audio_SampleRate;
    public boolean S_Audio_Enable;
    public int S_Video_CodecId;
    public int[] S_Resolution_List;
    public int S_Video_BitRateControl;
    public int S_Video_BitRate;
    public int S_Video_FrameRate;
    public int S_Video_GOP;
    public int S_Video_Quality;
    public int S_Audio_CodecId;
    public int S_Audio_BitRate;
    public int S_Audio_SampleRate;
    public int S_Video_Resolution;


    @Override
    public String toString() {
        // Prints every field as name=value in declaration order, wrapped in DevCodeInfo [...].
        return "DevCodeInfo [Channel=" + Channel + ", Chan_Num=" + Chan_Num + ", M_Audio_Enable=" + M_Audio_Enable
                + ", M_Video_CodecId=" + M_Video_CodecId + ", M_Resolution_List=" + Arrays.toString(M_Resolution_List) + ", M_Video_BitRateControl="
                + M_Video_BitRateControl + ", M_Video_BitRate=" + M_Video_BitRate + ", M_Video_FrameRate=" + M_Video_FrameRate + ", M_Video_GOP="
                + M_Video_GOP + ", M_Video_Quality=" + M_Video_Quality + ", M_Video_Resolution=" + M_Video_Resolution + ", M_Audio_CodecId=" + M_Audio_CodecId
                + ", M_Audio_BitRate=" + M_Audio_BitRate + ", M_Audio_SampleRate=" + M_Audio_SampleRate + ", S_Audio_Enable=" + S_Audio_Enable
                + ", S_Video_CodecId=" + S_Video_CodecId + ", S_Resolution_List=" + Arrays.toString(S_Resolution_List) + ", S_Video_BitRateControl=" + S_Video_BitRateControl
                + ", S_Video_BitRate=" + S_Video_BitRate + ", S_Video_FrameRate=" + S_Video_FrameRate + ", S_Video_GOP=" + S_Video_GOP
                + ", S_Video_Quality=" + S_Video_Quality + ", S_Audio_CodecId=" + S_Audio_CodecId + ", S_Audio_BitRate=" + S_Audio_BitRate
                + ", S_Audio_SampleRate=" + S_Audio_SampleRate + ", S_Video_Resolution=" + S_Video_Resolution + "]";
    }

}
