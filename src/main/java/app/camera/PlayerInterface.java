/*
 * Declares the operations a player offers: connection and lifecycle (login, open, play, stop,
 * close), playback tuning through setters, state and media queries, frame reads and writes, and
 * device features such as recording, alarms, motion detection, PTZ and file search. Setters and
 * device commands mostly return an int result, and reads return frames, arrays or info objects. In
 * Mp4StreamPlayer the working order is open, then play, then repeated readVideoFrame and
 * readAudioFrame calls, then close. The device, record, alarm and PTZ members there return fixed
 * values.
 */
package app.camera;

import app.device.PlayerListener;
import com.Player.Core.CoustomFun.Entity.DevResponse;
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

import java.nio.ByteBuffer;

public interface PlayerInterface {
    public abstract int setDisplayArea(int left, int top, int right, int bottom);

    /**
     * Mp4StreamPlayer forwards this with its current streamType field. setAudioParam follows the
     * same pattern for audio.
     */
    public abstract void setPlayParam(int iType, int iValue);

    public abstract void setAudioParam(int iType, int iValue);

    /**
     * In Mp4StreamPlayer a value set here is masked by getState while a parser exists, unless the
     * value is -11.
     */
    public abstract void setState(int iState);

    /**
     * Mp4StreamPlayer returns the parser's result, or 0 when no parser exists.
     */
    public abstract int setSpeed(int iSpeed);

    public abstract int setCodec(TDevCodec codec);

    public abstract int setTime(TDateTime pTime);

    public abstract int setCameraParam(TCameraParam pParam);

    public abstract int setCameraParamEx(int nParamType, TCameraParam pParam);

    public abstract int setImageColor(TImageColor pImageColor);

    public abstract int setTimeout(int iConnectTimeout, int iSendTimeout);

    public abstract int setDeviceId(String strDeviceId);

    public abstract int setAudioEnabled(int nToggle, int nChannel);

    public abstract int setQuality(int nQuality);

    public abstract int setVolume(int channelid, int volume);

    public abstract int setAlarmOutput(int iAlarmOutputID, TAlarmProbe pAlarmProbe);

    public abstract int setAlarmProbe(int iIndex, TAlarmProbe pAlarmProbe);

    public abstract int setAlarmMotion(TAlarmMotionDetect pAlarmMotionDetect);

    public abstract int setMotionArea(int iAlarmId, TAlarmMotionDetect pAlarmMotionDetect);

    public abstract int setMotionDetect(TAlarmMotionDetect pAlarmMotionDetect);

    public abstract int setRecordMode(int nMode);

    public abstract int setPtzSpeed(int nSpeed, int type);

    public abstract int setLockControl(int nSerialPort, TLockControl pControl);

    public abstract int setChannelOption(int channelId, int option);

    /**
     * In Mp4StreamPlayer stop keeps the parser and buffers, whereas close releases both and sets
     * state 2.
     */
    public abstract void stop();

    public abstract void close();

    public abstract boolean login(String userName, int iOption, String Password, int connectTimeOut, int ChannelNo,
            String ApiAddress);

    /**
     * Mp4StreamPlayer returns true only after both parser start steps report a value above 0. It
     * depends on open having stored the path and listener first.
     */
    public abstract boolean play(int iType);

    /**
     * Mp4StreamPlayer only records the arguments here and returns false, so a caller must still
     * call play to start anything.
     */
    public abstract boolean open(String strPath, PlayerListener pListener);

    public abstract void clearBuffer();

    public abstract int getStatus();

    public abstract int getState();

    public abstract int getVersion();

    public abstract boolean isEnabled();

    public abstract boolean isPlaying();

    public abstract boolean isRecording();

    public abstract boolean isFileSupported(TVideoFile pVideofile);

    public abstract boolean isSupported();

    public abstract String getDeviceInfo();

    public abstract int getPlayPosition();

    public abstract int getFrameRate();

    public abstract int getVolume();

    public abstract int getAudioLevel();

    public abstract int getChannelState(int channelId);

    public abstract int getChannelStatus(int channelId);

    public abstract TDevChannelInfo getChannelInfo();

    /**
     * Mp4StreamPlayer keeps the last count read from its parser, so it is still returned after
     * close.
     */
    public abstract int getChannelNum();

    public abstract int getPlayMode();

    public abstract int getBitrate();

    public abstract int getStreamMode();

    public abstract TDevRecordType getRecordType();

    public abstract int getErrorCode();

    public abstract int getLastError();

    /**
     * Mp4StreamPlayer reports the parser's value, or 0 when none exists.
     */
    public abstract int getCurrentTime();

    public abstract long getDuration();

    public abstract int getCameraType();

    public abstract TMp4FileInfo getFileInfo(String strFileName);

    public abstract int getDeviceType(String type);

    public abstract int getRecordState();

    public abstract boolean getRecordData(TDateTime startTime, TDateTime endTime, int iInternal, int iType,
            int iTimeDiff, byte[] outData);

    public abstract TDevNodeInfor getNodeInfo();

    public abstract TDevCodec getCodec();

    /**
     * Each returned frame owns a copy of its payload. In Mp4StreamPlayer null means no parser, no
     * buffer, or a length outside 1 to the buffer capacity.
     */
    public abstract TSourceFrame readVideoFrame();

    /**
     * In Mp4StreamPlayer an audio frame can come back without payload when its length exceeds the
     * size limits, so callers should check iData before use.
     */
    public abstract TSourceFrame readAudioFrame();

    public abstract int readData(ByteBuffer buffer, int ibuffSize, int iSize);

    public abstract byte[] getFrameData(int iUserId, int iType, TMediaFrameInfo info);

    public abstract int writeData(int iHandle, int iNalType, byte[] InData, int iInSize);

    public abstract byte[] transformData(int iData, byte[] InData);

    public abstract boolean checkFileExists(TVideoFile pVideoFile);

    public abstract boolean checkFileOpened(TVideoFile pVideofile);

    public abstract int checkPath(String strPath);

    public abstract int checkChannel(int nWaitTime);

    public abstract int getChannelEnabled(int channelId);

    public abstract int getMotionState(TAlarmMotionDetect pAlarmMotionDetect);

    public abstract int getMotionEvent(TAlarmMotionDetect pAlarmMotionDetect);

    public abstract TDevAlarmEvent getAlarmEvent();

    public abstract int getAlarmInfo(TAlarmProbe pAlarmProbe);

    public abstract int getAlarmProbe(TAlarmProbe pAlarmProbe);

    public abstract TAlarmFrame getAlarmFrame();

    public abstract int getAlarmProbeState(int iPortNo, TAlarmProbe pAlarmProbe);

    public abstract int getMotionArea(int iAlarmId, TAlarmMotionDetect pAlarmMotionDetect);

    public abstract int getMotionDetect(TAlarmMotionDetect pAlarmMotionDetect);

    public abstract int getPtzStatus();

    public abstract int getPtzMode();

    public abstract int getImageColor(TImageColor pImageColor);

    public abstract int getCameraParam(TCameraParam pParam);

    public abstract boolean startDownload(int video_handle, String src_path, String active_code, String sn_code,
            int start_pos, int bytes, int pos_type, PlayerListener callback);

    public abstract boolean startRecord(int iUserId, String strPath, int iType, String days, String active_code,
            int iStart, int iEndTimes, int iTimes, PlayerListener pListener);

    public abstract boolean downloadFile(String filename, int iOffTimes, PlayerListener pListener);

    public abstract boolean searchRecord(TRecFileInfo pRecordInfo, TDateTime startTime, TDateTime endTime);
    public abstract boolean saveRecord(TDateTime startTime, TDateTime endTime, int type, int start, int bytes,
            byte[] strPath);

    public abstract boolean deleteFile(TVideoFile pVideofile);

    public abstract DevResponse sendCommand(int cmd, byte[] data);

    public abstract int snapShot(TDevSnapShot snapCfg);

    public abstract boolean queryRecord(TDateTime startTime, TDateTime endTime, int iType);

    public abstract int countRecords(String sourcefile, TDateTime timeStampStart, TDateTime timeStampEnd);

    public abstract boolean hasRecord(TDateTime timeStampStart, TDateTime timeStampEnd, int ichannelID);

    public abstract int getFileIndex(String deviceId);

    public abstract int getConnectState();

    public abstract int queryStatus(int nQueryMode, int iTimeout);

    public abstract int sendKeyboardCmd(TKeyboardCmd cmd);

    public abstract int setSchedule(int nType, int nIndex, int nBeginTime, int nEndTime, int nEnable, int nLoopMode);
   
    /**
     * Mp4StreamPlayer reads the first argument as seconds and maps it onto an hour, minute and
     * second within one day.
     */
    public abstract boolean seekTo(int msec, int iTimes);
    
    /**
     * Mp4StreamPlayer forwards this to its parser and does nothing before play.
     */
    public abstract void flush();

}
