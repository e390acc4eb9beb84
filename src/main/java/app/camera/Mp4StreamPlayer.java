/*
 * Adapts an Mp4StreamParser to the PlayerInterface contract so a caller can drive one stream
 * through open, play, frame reads and close. open records the path and listener, and play builds a
 * new parser with fresh video and audio buffers and starts it. readVideoFrame and readAudioFrame
 * then copy each parsed frame out of those shared buffers into an array of its own. close and
 * release drop the parser and buffers, so frame reads return null until play runs again. The
 * playback members forward to the parser whenever one exists, while the device, record, alarm and
 * PTZ members return fixed values and never touch the parser.
 */
package app.camera;

import app.device.PlayerListener;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.Date_Time;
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
import com.stream.Mp4StreamParser;

import java.nio.ByteBuffer;

public class Mp4StreamPlayer implements PlayerInterface {
    /**
     * Set by open. play reads its T1 field, so calling play before open throws inside play, and
     * play's catch turns that into false.
     */
    public PlayerListener callback;
    public int frameIndex = 0;
    /**
     * Passed to the parser's l, r and q calls. setStreamType changes it, and play, setPlayParam
     * and setAudioParam read it.
     */
    public int streamType = 0;
    /**
     * Passed to the parser's l call in play together with url and startOffset.
     */
    public int playMode = 1;
    public int channelCount = 0;
    /**
     * Starts at 0x68 and becomes 2 on close or release. getState reports this value only when it
     * is -11 or when no parser exists.
     */
    private int state = 0x68;
    /**
     * Allocated by play with 1048576 bytes, which also sets the upper length bound in
     * readVideoFrame.
     */
    public ByteBuffer videoBuffer = null;
    /**
     * Allocated by play with 20480 bytes. readAudioFrame checks frame lengths against this
     * capacity.
     */
    public ByteBuffer audioBuffer = null;
    /**
     * Null before play and again after close or release. The forwarding methods check it before
     * use and return a fixed fallback when it is null.
     */
    private Mp4StreamParser parser = null;
    public String url = null;
    /**
     * Passed with url, userName and password to the parser's l call when play starts.
     */
    public int startOffset = 0;
    public String userName = null;
    public String password = null;
    /**
     * Set by the constructor. In this class it only appears in play's failure message.
     */
    public int parserType = 0;
    public String label = null;
    public boolean active = true;
    /**
     * Defaults to 100. It is overwritten by setSpeed and, during play, by a nonzero listener T1.
     */
    public int speed = 100;

    public Mp4StreamPlayer(int i) {
        super();
        this.parserType = i;
    }

    /**
     * Synchronized with play and release so a restart cannot interleave with teardown. The
     * parser's s and then a are called before the reference is dropped. If either throws, the
     * exception is printed and the remaining steps are skipped, including setting state 2 and
     * dropping the buffers.
     */
    @Override
    public synchronized void close() {
        try {
            this.frameIndex = 0;
            if (this.parser != null) {
                this.parser.s();
                this.parser.a();
                this.parser = null;
            }
            this.setState(2);
            this.videoBuffer = null;
            this.audioBuffer = null;
            this.frameIndex = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same teardown as close. Either one leaves the player ready for another play.
     */
    public synchronized void release() {
        try {
            this.frameIndex = 0;
            if (this.parser != null) {
                this.parser.s();
                this.parser.a();
                this.parser = null;
            }
            this.setState(2);
            this.videoBuffer = null;
            this.audioBuffer = null;
            this.frameIndex = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getDefaultValue() {
        return -1;
    }

    public int getMaxRetry() {
        return 5;
    }

    /**
     * 获取文件信息
     */
    @Override
    public TMp4FileInfo getFileInfo(String strFileName) {
        // Before play or after close there is no parser, and null comes back.
        if (this.parser != null) {
            return this.parser.e(strFileName);
        }
        return null;
    }

    @Override
    public int getCurrentTime() {
        if (this.parser != null) {
            return this.parser.c();
        }
        return 0;
    }

    @Override
    public int getState() {
        // A stored -11 is returned even while a parser exists. Any other stored value is replaced
        // by the parser's h whenever a parser is present, so the 2 set by close only shows once
        // the parser is gone.
        int statenow = this.state;
        if (statenow == -11)
            return statenow;
        else {
            if (this.parser != null) {
                statenow = this.parser.h();
            }
            return statenow;
        }
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getPlayMode() {
        if (this.parser != null) {
            return this.parser.i();
        }
        return 0;
    }

    @Override
    public int getPlayPosition() {
        return 0;
    }

    @Override
    public int getBitrate() {
        return 0;
    }

    @Override
    public int getFrameRate() {
        return 0;
    }

    @Override
    public int getChannelNum() {
        if (this.parser != null) {
            // The parser's count is cached in channelCount. After close this therefore still
            // returns the last value read, not 0.
            this.channelCount = this.parser.d();
            String info = "GetChanelnum() is:" + this.channelCount;
        }
        return this.channelCount;

    }

    @Override
    public boolean seekTo(int msec, int iTimes) {
        // The argument is split as a count of seconds: 3725 gives hour 1, minute 2, second 5.
        // Hours wrap at 24, so 90000 (25 hours) becomes hour 1, and the date fields stay 0.
        long HH = msec / 60 / 60;
        long mm = (msec / 60) % 60;
        long ss = msec % 60;
        Date_Time datetime = new Date_Time();
        datetime.year = 0;
        datetime.month = 0;
        datetime.day = 0;
        datetime.hour = (byte) (HH % 24);
        datetime.minute = (byte) mm;
        datetime.second = (byte) ss;
        datetime.minsecond = 0;
        // Returns true once the time is handed to the parser's o. With no parser nothing is sent
        // and the result is false.
        if (this.parser != null) {
            String codvalue = (int) datetime.hour + ":" + (int) datetime.minute + ":" + (int) datetime.second;
            this.parser.o(datetime);
            return true;
        }

        return false;

    }

    public void setStreamType(int iValue) {
        this.streamType = iValue;
    }

    @Override
    public void setPlayParam(int iType, int value) {
        try {
            if (this.parser != null) {
                // Uses the streamType field, so setStreamType must run first to target another
                // type. setPlayParamEx passes its own type instead.
                this.parser.r(iType, value, this.streamType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setSpeed(int iSpeed) {
        // The value is kept even when no parser exists, and 0 is returned in that case. play
        // passes speed to its new parser only after replacing it with a nonzero listener T1.
        this.speed = iSpeed;
        if (this.parser != null) {
            int iRet = this.parser.b(iSpeed);
            return iRet;
        }
        return 0;
    }

    @Override
    public void flush() {
        if (this.parser != null) {
            this.parser.j();
        }

    }

    @Override
    public void stop() {
        if (this.parser != null) {
            this.parser.m();
        }
    }

    @Override
    public void setAudioParam(int iType, int iValue) {

        try {
            if (this.parser != null) {
                this.parser.q(iType, iValue, streamType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPlayParamEx(int iType, int iValue, int streamType) {
        try {
            if (this.parser != null) {
                this.parser.r(iType, iValue, streamType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public TSourceFrame readVideoFrame() {

        // Fields are copied to locals so that a close on another thread, which nulls the fields,
        // cannot make this call dereference null midway. The later videoBuffer checks still return
        // null if close ran in between.
        Mp4StreamParser p = this.parser;
        ByteBuffer buffer = this.videoBuffer;
        if (buffer != null && p != null) {
            buffer.position(0);
            TSourceFrame sframe = p.g(buffer);
            // Lengths outside 1 to the buffer capacity (1048576 after play) are rejected, so the
            // copy below never asks for more bytes than the buffer holds.
            if (sframe.iLen <= 0 || sframe.iLen > buffer.capacity())
                return null;
            this.frameIndex = 0;
            if (this.videoBuffer != null) {
                // Rewound again because the bulk get reads from the current position, wherever the
                // parser left it.
                buffer.position(0);
                if (this.videoBuffer != null) {
                    // Each frame gets a fresh array, so a returned frame keeps its bytes after the
                    // shared buffer is refilled by the next read.
                    sframe.iData = new byte[sframe.iLen];
                    buffer.get(sframe.iData, 0, sframe.iLen);
                    return sframe;
                }

            }
            return null;
        }
        return null;
    }

    @Override
    public TSourceFrame readAudioFrame() {
        try {
            // Any exception from the parser call or the copy is printed and turned into null.
            if (this.audioBuffer != null) {
                this.audioBuffer.position(0);
                TSourceFrame sframe = this.parser.f(this.audioBuffer);
                // Only non-positive lengths return null here. Oversized lengths are handled below
                // by returning the frame without copying its bytes.
                if (sframe.iLen <= 0)
                    return null;
                this.frameIndex = 0;
                if (this.audioBuffer != null) {
                    this.audioBuffer.position(0);
                    if (this.audioBuffer != null) {
                        // Oversized frames are returned without payload unless the encode type is 10
                        // and the frame fits in the audio buffer
                        if ((sframe.iLen > 10240 && sframe.EncodeType != 10)
                                || sframe.iLen > this.audioBuffer.capacity()) {
                            // With the 20480-byte buffer from play, a 15000-byte frame of encode
                            // type 10 is copied, but the same length with any other type lands
                            // here. Such a frame is returned with iData as the parser produced it.
                            String info1 = "Error AudioFrame:" + sframe.iLen;
                        } else {
                            sframe.iData = new byte[sframe.iLen];
                            this.audioBuffer.get(sframe.iData, 0, sframe.iLen);
                        }
                        return sframe;
                    }

                }
                return null;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Keyboard commands, downloads, schedules, raw reads and display settings are not handled
     * here. They report 0 or false without side effects, and isPlaying reports true whatever the
     * parser state.
     */
    @Override
    public int sendKeyboardCmd(TKeyboardCmd cmd) {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return true;
    }

    @Override
    public boolean downloadFile(String filename, int iOffTimes, PlayerListener pListener) {
        return false;
    }

    @Override
    public int setSchedule(int nType, int nIndex, int nBeginTime, int nEndTime, int nEnable, int nLoopMode) {
        return 0;
    }

    @Override
    public int readData(ByteBuffer buffer, int ibuffSize, int iSize) {
        return 0;
    }

    public int checkOption(int iType) {
        return 0;
    }

    @Override
    public int getStreamMode() {
        return 0;
    }

    public int setDisplayParam(int Channel, int Area, int iXpos, int iYPos, int iWidth, int iHeight) {
        return 0;
    }

    @Override
    public synchronized boolean play(int iType) {
        try {
            // close first sets the parser to null, so every call builds a new parser with fresh
            // 1048576-byte video and 20480-byte audio buffers.
            this.close();
            this.videoBuffer = ByteBuffer.allocate(1024 * 1024);
            this.audioBuffer = ByteBuffer.allocate(20 * 1024);
            if (this.parser == null)
                this.parser = new Mp4StreamParser();
            if (this.parser == null) {
                this.setState(3);
                return false;
            }
            String Info = "";
            // url (stored by open), startOffset, userName, password, streamType and playMode must
            // be set beforehand. A result above 0 counts as success. Anything else returns false,
            // and the new parser and buffers stay until the next close.
            int ret = this.parser.l(this.url, this.startOffset, this.userName, this.password, this.streamType,
                    this.playMode);
            if (ret > 0) {
                Info = "Prepare sucess" + ret;
                // Waits 200 ms before reading the listener. A nonzero T1 replaces speed and goes
                // to the parser's b.
                Thread.sleep(200);
                if (callback.T1 != 0) {
                    this.speed = callback.T1;
                    this.parser.b(this.speed);
                }

            } else {
                Info = "Prepare failed ret is......" + ret + "StreamParserType is:" + this.parserType + this.url;

                return false;
            }
            // The parser's k must also return above 0 for play to report true. A second 200 ms
            // wait follows that success.
            ret = this.parser.k();
            if (ret > 0) {
                Info = "Play sucess!!!!" + ret;
                Thread.sleep(200);
            } else {
                Info = "Play fail!!!!" + ret;
                return false;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }

    public synchronized boolean isReady() {
        return true;
    }

    @Override
    public boolean open(String strPath, PlayerListener pListener) {
        // Only stores the path and listener for play. No connection is made, and the result is
        // false.
        this.callback = pListener;
        this.url = strPath;
        return false;
    }

    @Override
    public boolean login(String userName, int iOption, String Password, int connectTimeOut, int ChannelNo,
            String ApiAddress) {
        // Accepts any credentials without storing them. play sends the userName and password
        // fields instead.
        return true;
    }

    /**
     * Splits a host[:port][/path] string into its parts. The port defaults to 80 and the path to
     * "/"; a port text that is not a number makes parseInt throw NumberFormatException.
     */
    public static class HostAddress {
        public String host;
        public int port;
        public String path;
        public boolean secure = false;

        public HostAddress(String url) {
            int start;
            int slash;

            // Find host.
            start = url.indexOf(':');
            slash = url.indexOf('/');

            // Both searches run over the whole string, so a colon inside the path also counts.
            // "cam.local/a:b" puts the colon after the slash, and the port substring throws
            // StringIndexOutOfBoundsException.
            if (start == -1) {
                // No colon delimiting host from port
                start = 0;
                // Example without a colon: "cam.local/live" gives host "cam.local", port 80 and
                // path "/live".
                port = 80;

                if (slash == -1) {
                    // No slash delimiting host from path
                    path = "/";
                    host = url;
                } else {
                    // Slash delimiting host from path
                    path = url.substring(slash);
                    host = url.substring(start, slash);
                }
            } else {
                // Colon delimiting host from port
                host = url.substring(0, start);

                start += 1;

                if (slash == -1) {
                    // No slash delimiting port from path
                    port = Integer.parseInt(url.substring(start));
                    path = "/";
                } else {
                    // Slash delimiting port from path
                    port = Integer.parseInt(url.substring(start, slash));
                    path = url.substring(slash);
                }
            }
        }

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }

        public String getPath() {
            return path;
        }

    }

    /**
     * Error queries, frame transforms, codec, quality and timeout settings return 0 or null
     * without consulting the parser.
     */
    @Override
    public int getErrorCode() {
        return 0;
    }

    @Override
    public int getLastError() {
        return 0;
    }

    @Override
    public byte[] getFrameData(int iUserId, int iType, TMediaFrameInfo info) {
        return null;
    }

    @Override
    public int writeData(int iHandle, int iNalType, byte[] InData, int iInSize) {
        return 0;
    }

    @Override
    public byte[] transformData(int iData, byte[] InData) {
        return null;
    }

    @Override
    public int setQuality(int nQuality) {
        return 0;
    }

    /**
     * Synchronized like play and close, but it reports true without looking at the file.
     */
    @Override
    public synchronized boolean checkFileOpened(TVideoFile pVideofile) {
        return true;
    }

    @Override
    public boolean startDownload(int video_handle, String src_path, String active_code, String sn_code, int start_pos,
            int bytes, int pos_type, PlayerListener callback) {
        return false;
    }

    @Override
    public int getVolume() {
        return 0;
    }

    @Override
    public int setVolume(int channelid, int volume) {
        return 0;
    }

    @Override
    public TDevCodec getCodec() {
        return null;
    }

    @Override
    public int setTimeout(int timeout, int times) {
        return 0;
    }

    @Override
    public int setCodec(TDevCodec videoCodec) {
        return 0;
    }

    @Override
    public int setDeviceId(String deviceId) {
        return 0;
    }

    public void setDeviceName(String name) {
    }

    /**
     * Record, download and device-information members report false, null or 0 and start nothing.
     */
    @Override
    public boolean startRecord(int iUserId, String strPath, int iType, String days, String active_code,
            int iStart, int iEndTimes, int iTimes, PlayerListener pListener) {
        return false;
    }

    @Override
    public boolean getRecordData(TDateTime startTime, TDateTime endTime, int iInternal, int iType, int iTimeDiff,
            byte[] outData) {
        return false;
    }

    @Override
    public String getDeviceInfo() {
        return null;
    }

    public int getOpenState() {
        return 0;
    }

    @Override
    public boolean checkFileExists(TVideoFile pVideoFile) {
        return false;
    }

    @Override
    public int snapShot(TDevSnapShot snapCfg) {
        return 0;
    }

    @Override
    public TDevChannelInfo getChannelInfo() {
        return null;
    }

    @Override
    public boolean queryRecord(TDateTime startTime, TDateTime endTime, int iType) {
        return false;
    }

    @Override
    public int getRecordState() {
        return 0;
    }

    @Override
    public int getDeviceType(String device) {
        return 0;
    }

    @Override
    public boolean deleteFile(TVideoFile pVideofile) {
        return false;
    }

    @Override
    public int getFileIndex(String deviceId) {
        return 0;
    }

    @Override
    public int getConnectState() {
        return 0;
    }

    @Override
    public boolean searchRecord(TRecFileInfo pRecordInfo, TDateTime startTime, TDateTime endTime) {
        return false;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public int checkChannel(int nWaitTime) {
        return 0;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public TDevRecordType getRecordType() {
        return null;
    }

    @Override
    public int queryStatus(int nQueryMode, int iTimeout) {
        return 0;
    }

    @Override
    public int setChannelOption(int channelId, int option) {
        return 0;
    }

    @Override
    public int setDisplayArea(int left, int top, int right, int bottom) {
        return 0;
    }

    /**
     * Reports 1 for any path without inspecting it, while the other members in this group report 0
     * or false.
     */
    @Override
    public int checkPath(String strPath) {
        return 1;
    }

    @Override
    public int getAudioLevel() {
        return 0;
    }

    @Override
    public int setTime(TDateTime pTime) {
        return 0;
    }

    @Override
    public int setRecordMode(int nMode) {
        return 0;
    }

    @Override
    public boolean hasRecord(TDateTime timeStampStart, TDateTime timeStampEnd, int ichannelID) {
        return false;
    }

    @Override
    public int countRecords(String sourcefile, TDateTime timeStampStart, TDateTime timeStampEnd) {
        return 0;
    }

    @Override
    public int setPtzSpeed(int nSpeed, int type) {
        return 0;
    }

    /**
     * Motion, PTZ, lock, camera and alarm members only return fixed values. The objects passed in
     * are left unfilled.
     */
    @Override
    public int getMotionState(TAlarmMotionDetect pAlarmMotionDetect) {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int setAudioEnabled(int nToggle, int nChannel) {
        return 0;
    }

    @Override
    public int getChannelEnabled(int channelId) {
        return 0;
    }

    @Override
    public int getCameraType() {
        return 0;
    }

    @Override
    public int getMotionDetect(TAlarmMotionDetect pAlarmMotionDetect) {
        return 0;
    }

    @Override
    public int setMotionDetect(TAlarmMotionDetect pAlarmMotionDetect) {
        return 0;
    }

    @Override
    public int getPtzMode() {
        return 0;
    }

    @Override
    public int setLockControl(int nSerialPort, TLockControl pControl) {
        return 0;
    }

    public int getDeviceState() {
        return 0;
    }

    @Override
    public int setCameraParamEx(int nParamType, TCameraParam pParam) {
        return 0;
    }

    @Override
    public int getMotionArea(int iAlarmId, TAlarmMotionDetect pAlarmMotionDetect) {
        return 0;
    }

    @Override
    public int setMotionArea(int iAlarmId, TAlarmMotionDetect pAlarmMotionDetect) {
        return 0;
    }

    @Override
    public int setAlarmMotion(TAlarmMotionDetect pAlarmMotionDetect) {
        return 0;
    }

    @Override
    public int setAlarmOutput(int iAlarmOutputID, TAlarmProbe pAlarmProbe) {
        return 0;
    }

    @Override
    public int getAlarmProbe(TAlarmProbe pAlarmProbe) {
        return 0;
    }

    @Override
    public int setAlarmProbe(int iIndex, TAlarmProbe pAlarmProbe) {
        return 0;
    }

    @Override
    public TAlarmFrame getAlarmFrame() {
        return null;
    }

    @Override
    public int getAlarmInfo(TAlarmProbe pAlarmProbe) {
        return 0;
    }

    @Override
    public int getAlarmProbeState(int iPortNo, TAlarmProbe pAlarmProbe) {
        return 0;
    }

    @Override
    public int getMotionEvent(TAlarmMotionDetect pAlarmProbe) {
        return 0;
    }

    @Override
    public TDevAlarmEvent getAlarmEvent() {
        return null;
    }

    @Override
    public int getChannelState(int channelId) {
        return 0;
    }

    @Override
    public int getChannelStatus(int channelId) {
        return 0;
    }

    @Override
    public int setImageColor(TImageColor pImageColor) {
        return 0;
    }

    @Override
    public int getImageColor(TImageColor pImageColor) {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public int setCameraParam(TCameraParam pParam) {
        return 0;
    }

    @Override
    public int getCameraParam(TCameraParam pParam) {
        return 0;
    }

    @Override
    public TDevNodeInfor getNodeInfo() {
        return null;
    }

    @Override
    public int getPtzStatus() {
        return 0;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public DevResponse sendCommand(int cmd, byte[] data) {
        return null;
    }

    @Override
    public boolean isFileSupported(TVideoFile pVideofile) {
        return false;
    }

    @Override
    public boolean saveRecord(TDateTime startTime, TDateTime endTime, int type, int start, int bytes, byte[] strPath) {
        return false;
    }

    /**
     * Leaves the video and audio buffers untouched. Only close, release and play replace them.
     */
    @Override
    public void clearBuffer() {

    }
}
