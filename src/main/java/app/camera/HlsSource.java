/*
 * Adapts an HLS decoder to the PlayerInterface contract. open only stores the URL and listener, so
 * play must follow: it builds a fresh HlsDecode from those two fields, checks it, and records the
 * outcome in the state field that getState reports. Once play succeeds, readVideoFrame,
 * readAudioFrame, getPlayPosition, getPtzMode and seekTo forward to that decoder, while close
 * drops it. Most other interface methods return fixed values and ignore their arguments. play and
 * close are synchronized on this object, but the frame readers are not, so they copy the decoder
 * reference into a local first.
 */
package app.camera;

import app.device.PlayerListener;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.HlsMediaInfo;
import com.Player.Source.TAlarmFrame;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TCameraParam;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordType;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TImageColor;
import com.Player.Source.TKeyboardCmd;
import com.Player.Source.TLockControl;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.video.hls.HlsDecode;

import java.nio.ByteBuffer;

public class HlsSource implements PlayerInterface {

    /**
     * Status code read by getState: play writes 5 while it builds the decoder, 1 on success, and
     * 3, -11 or a negated error otherwise; close writes 2 and flush writes 6.
     */
    private int state = 0;
    /**
     * Null until play creates it and again after close; every method that forwards to it checks
     * for null first.
     */
    private HlsDecode decoder;
    /**
     * Set by open and read by play when it builds the decoder.
     */
    public String url;

    /**
     * Set by open and passed, together with url, to HlsDecode.g in play.
     */
    public PlayerListener listener;

    @Override
    public int getState() {
        return state;
    }

    /**
     * Reports true for every file without checking it.
     */
    @Override
    public synchronized boolean checkFileOpened(TVideoFile tVideoFile) {
        return true;

    }

    @Override
    public boolean checkFileExists(TVideoFile tVideoFile) {
        return false;
    }

    @Override
    public int setRecordMode(int i) {
        return 0;
    }

    /**
     * Duration is always reported as 0; the current position comes from getPlayPosition instead.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getCurrentTime() {
        return 0;
    }

    @Override
    public int getMotionState(TAlarmMotionDetect tAlarmMotionDetect) {
        return 0;
    }

    @Override
    public int getMotionEvent(TAlarmMotionDetect tAlarmMotionDetect) {
        return 0;
    }

    @Override
    public int setSpeed(int i) {
        return 0;
    }

    public int getSpeed() {
        return 0;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public String getDeviceInfo() {
        return null;
    }

    @Override
    public TAlarmFrame getAlarmFrame() {
        return null;
    }

    @Override
    public int getConnectState() {
        return 0;
    }

    /**
     * Returns null for every command, so callers must handle a null response.
     */
    @Override
    public DevResponse sendCommand(int i, byte[] bytes) {
        return null;
    }

    @Override
    public int getImageColor(TImageColor tImageColor) {
        return 0;
    }

    @Override
    public int getBitrate() {
        return 0;
    }

    @Override
    public boolean getRecordData(TDateTime tDateTime, TDateTime tDateTime1, int i, int i1, int i2, byte[] bytes) {
        return false;
    }

    @Override
    public int getAlarmInfo(TAlarmProbe tAlarmProbe) {
        return 0;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public int getErrorCode() {
        return 0;
    }

    @Override
    public int getAlarmProbeState(int i, TAlarmProbe tAlarmProbe) {
        return 0;
    }

    @Override
    public int setAlarmProbe(int i, TAlarmProbe tAlarmProbe) {
        return 0;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public int getFrameRate() {
        return 0;
    }

    @Override
    public int setDisplayArea(int i, int i1, int i2, int i3) {
        return 0;
    }

    @Override
    public boolean hasRecord(TDateTime tDateTime, TDateTime tDateTime1, int i) {
        return false;
    }

    /**
     * Only sets state 2 and drops the field; no method is called on the decoder, and a reader that
     * already copied the reference can still use it.
     */
    @Override
    public synchronized void close() {
        try {
            setState(2);
            if (decoder != null) {
                decoder = null;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The local copy means the null check and the call to e() use the same reference even if close
     * clears the field meanwhile; the result is null when there is no decoder or no frame.
     */
    @Override
    public TSourceFrame readVideoFrame() {

        TSourceFrame tSourceFrame = null;

        HlsDecode current = decoder;
        if (current != null) {
            tSourceFrame = current.e();
        }

        if (tSourceFrame == null) {
            return null;
        }

        return tSourceFrame;
    }

    @Override
    public int getRecordState() {
        return 0;
    }

    @Override
    public boolean startRecord(int i, String s, int i1, String s1, String s2, int i2, int i3, int i4, PlayerListener playerListener) {
        return false;
    }

    /**
     * Only records url and listener for a later play; it opens nothing and returns false in every
     * case.
     */
    @Override
    public boolean open(String url, PlayerListener listener) {
        this.url = url;
        this.listener = listener;
        return false;
    }

    @Override
    public void clearBuffer() {

    }

    /**
     * Does nothing: unlike close, it leaves both the state and the decoder as they are.
     */
    @Override
    public void stop() {

    }

    @Override
    public int getPtzStatus() {
        return 0;
    }

    @Override
    public byte[] transformData(int i, byte[] bytes) {
        return null;
    }

    @Override
    public int writeData(int i, int i1, byte[] bytes, int i2) {
        return 0;
    }

    /**
     * Same local-copy pattern as readVideoFrame, but a frame from c() whose iLen is 0 is also
     * turned into null, so callers never get an empty frame.
     */
    @Override
    public TSourceFrame readAudioFrame() {

        TSourceFrame tSourceFrame = null;

        HlsDecode current = decoder;
        if (current != null) {
            tSourceFrame = current.c();
        }

        if (tSourceFrame == null) {
            return null;
        }

        if (tSourceFrame.iLen == 0) {
            return null;
        }


        return tSourceFrame;
    }

    @Override
    public int snapShot(TDevSnapShot tDevSnapShot) {
        return 0;
    }

    @Override
    public byte[] getFrameData(int i, int i1, TMediaFrameInfo tMediaFrameInfo) {
        return null;
    }

    @Override
    public int getCameraParam(TCameraParam tCameraParam) {
        return 0;
    }

    @Override
    public int setCameraParam(TCameraParam tCameraParam) {
        return 0;
    }

    /**
     * Passes i to the decoder's h() when a decoder exists; i1 is unused and the result is false in
     * every case.
     */
    @Override
    public boolean seekTo(int i, int i1) {
        if (decoder != null) {
            decoder.h(i);
        }
        return false;

    }

    /**
     * Changes only the state code, to 6; the decoder is left as it is.
     */
    @Override
    public void flush() {
        state = 6;
    }

    /**
     * channeid is ignored. Any existing decoder is discarded and a new one is built from the url
     * and listener stored by open, so open must come first.
     */
    @Override
    public synchronized boolean play(int channeid) {

        try {
            if (decoder != null) {
                decoder = null;
            }

            if (decoder == null) {

                // State 5 marks the build in progress. It stays 5 if g throws, or if g returns
                // null so that the call to a() throws, because the catch below does not change
                // state.
                state = 5;

                decoder = HlsDecode.g(listener, url);
            }

            // A result of 0 from a() counts as failure and sets state 3.
            if (decoder.a() == 0) {
                setState(3);
                return false;
            }

            HlsMediaInfo hlsMediaInfo = decoder.b();

            // Media info with neither audio nor video sets state -11.
            if (!(hlsMediaInfo.bHaveAudio) && !(hlsMediaInfo.bHaveVideo)) {
                setState(-11);
                return false;
            }

            // b() is called a second time here; a positive iRet is stored negated, so an iRet of 4
            // leaves state at -4.
            int iRet = decoder.b().iRet;
            if (iRet > 0) {
                setState(-iRet);
                return false;
            }
            // The only path that returns true; resume also writes this state, 1.
            state = 1;
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

    }

    /**
     * Sets state back to 1 without checking or restarting the decoder.
     */
    public void resume() {
        state = 1;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    /**
     * True whether or not a decoder exists.
     */
    public synchronized boolean isReady() {
        return true;
    }

    /**
     * Leaves url unchanged; only open sets it.
     */
    public void setSource(String url2) {

    }

    @Override
    public TDevCodec getCodec() {
        return null;
    }

    @Override
    public void setPlayParam(int i, int i2) {

    }

    /**
     * Accepts any credentials without connecting and reports success.
     */
    @Override
    public boolean login(String ip, int port, String user, int streamType, int channel, String password) {
        return true;
    }

    @Override
    public int getChannelNum() {
        return 0;
    }

    @Override
    public int getLastError() {
        return 0;
    }

    @Override
    public int getVolume() {
        return 0;
    }

    @Override
    public int setVolume(int i, int i1) {
        return 0;
    }

    @Override
    public int getAudioLevel() {
        return 0;
    }

    /**
     * Returns iMediaTime from the decoder's b() info, or 0 when there is no decoder or that info
     * is null.
     */
    @Override
    public int getPlayPosition() {
        HlsMediaInfo hlsMediaInfo = null;
        if (decoder != null) {
            hlsMediaInfo = decoder.b();
            if (hlsMediaInfo != null) {
                return hlsMediaInfo.iMediaTime;
            }
        }
        return 0;
    }

    @Override
    public TMp4FileInfo getFileInfo(String s) {
        return null;
    }

    @Override
    public boolean saveRecord(TDateTime tDateTime, TDateTime tDateTime1, int i, int i1, int i2, byte[] bytes) {
        return false;
    }

    @Override
    public int setImageColor(TImageColor tImageColor) {
        return 0;
    }

    @Override
    public int setCodec(TDevCodec tDevCodec) {
        return 0;
    }

    @Override
    public int setAlarmMotion(TAlarmMotionDetect tAlarmMotionDetect) {
        return 0;
    }

    @Override
    public int setTimeout(int i, int i1) {
        return 0;
    }

    @Override
    public int queryStatus(int i, int i1) {
        return 0;
    }

    @Override
    public int getMotionDetect(TAlarmMotionDetect tAlarmMotionDetect) {
        return 0;
    }

    @Override
    public int getChannelStatus(int i) {
        return 0;
    }

    @Override
    public boolean queryRecord(TDateTime tDateTime, TDateTime tDateTime1, int i) {
        return false;
    }

    /**
     * Returns -1, while getLastError returns 0.
     */
    public int getLastError2() {
        return -1;
    }

    @Override
    public int setMotionDetect(TAlarmMotionDetect tAlarmMotionDetect) {
        return 0;
    }

    /**
     * Forwards to the decoder's f(), or returns 0 when there is no decoder.
     */
    @Override
    public int getPtzMode() {
        if (decoder != null) {
            return decoder.f();
        }
        return 0;
    }

    @Override
    public int setPtzSpeed(int i, int i1) {
        return 0;
    }

    @Override
    public int setLockControl(int i, TLockControl tLockControl) {
        return 0;
    }

    @Override
    public int setTime(TDateTime tDateTime) {
        return 0;
    }

    @Override
    public int checkChannel(int i) {
        return 0;
    }

    @Override
    public int setQuality(int i) {
        return 0;
    }

    /**
     * Accepts every path by returning 1.
     */
    @Override
    public int checkPath(String s) {
        return 1;
    }

    @Override
    public int getDeviceType(String s) {
        return 0;
    }

    public int setSchedule(int i, int i1, int i2, int i3, int i4, int i5) {
        return 0;
    }

    @Override
    public int setAlarmOutput(int i, TAlarmProbe tAlarmProbe) {
        return 0;
    }

    @Override
    public int setMotionArea(int i, TAlarmMotionDetect tAlarmMotionDetect) {
        return 0;
    }

    @Override
    public int getStreamMode() {
        return 0;
    }

    @Override
    public int setAudioEnabled(int i, int i1) {
        return 0;
    }

    public int getRecordingInfo(int i, int i1, int i2, int i3, int i4, int i5) {
        return 0;
    }

    @Override
    public int getChannelState(int i) {
        return 0;
    }

    @Override
    public int getCameraType() {
        return 0;
    }

    @Override
    public int countRecords(String s, TDateTime tDateTime, TDateTime tDateTime1) {
        return 0;
    }

    @Override
    public void setAudioParam(int i, int i1) {

    }

    @Override
    public int getChannelEnabled(int i) {
        return 0;
    }

    @Override
    public int getAlarmProbe(TAlarmProbe tAlarmProbe) {
        return 0;
    }

    @Override
    public int sendKeyboardCmd(TKeyboardCmd tKeyboardCmd) {
        return 0;
    }

    @Override
    public int getMotionArea(int i, TAlarmMotionDetect tAlarmMotionDetect) {
        return 0;
    }

    @Override
    public TDevRecordType getRecordType() {
        return null;
    }

    @Override
    public int getPlayMode() {
        return 0;
    }

    @Override
    public TDevAlarmEvent getAlarmEvent() {
        return null;
    }

    /**
     * Leaves the buffer untouched and reports 0.
     */
    @Override
    public int readData(ByteBuffer byteBuffer, int i, int i2) {
        return 0;
    }

    @Override
    public TDevChannelInfo getChannelInfo() {
        return null;
    }

    @Override
    public int setChannelOption(int i, int i1) {
        return 0;
    }

    @Override
    public int setCameraParamEx(int i, TCameraParam tCameraParam) {
        return 0;
    }

    @Override
    public int setDeviceId(String s) {
        return 0;
    }

    /**
     * Starts no download and reports false.
     */
    @Override
    public boolean downloadFile(String s, int i, PlayerListener playerListener) {
        return false;
    }

    public int getBufferLevel(int i) {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    @Override
    public TDevNodeInfor getNodeInfo() {
        return null;
    }

    @Override
    public boolean isFileSupported(TVideoFile tVideoFile) {
        return false;
    }

    public int getChannel() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean startDownload(int i, String s, String s2, String s3, int i1, int i2, int i3, PlayerListener playerListener) {
        return false;
    }

    @Override
    public boolean deleteFile(TVideoFile tVideoFile) {
        return false;
    }

    @Override
    public int getFileIndex(String s) {
        return 0;
    }

    public int getVersion() {
        return 0;
    }

    /**
     * Reports true whether or not play has succeeded or close has run.
     */
    @Override
    public boolean isPlaying() {
        return true;
    }

    /**
     * Finds nothing: returns false and leaves the record info as it was.
     */
    @Override
    public boolean searchRecord(TRecFileInfo tRecFileInfo, TDateTime tDateTime, TDateTime tDateTime1) {
        return false;
    }
}
