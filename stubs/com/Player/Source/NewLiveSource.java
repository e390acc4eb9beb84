// Stand-in for the vendor SDK's native com.Player.Source.NewLiveSource: live view, playback and device calls of one camera channel, through the TsCustomProtocol stand-in (standin.Cameras).
package com.Player.Source;

import com.Player.Core.CoustomFun.Entity.CFResponse;
import com.Player.Core.PlayGlCore;
import com.stream.TsCustomProtocol;

import java.nio.ByteBuffer;
import java.util.Arrays;

import standin.Cameras;

public class NewLiveSource implements SourceInterface {
    protected final TsCustomProtocol protocol = new TsCustomProtocol();
    protected PlayGlCore core;
    private String params, address, user, password;
    private int port, channel = -1, stream = 1;
    /** 0 idle, 5 opening, 1 playing, 6 paused, 2 stopped, 3 failed. */
    protected int state;
    private int spanSeconds;
    private boolean talking;
    private long channels, recordTypes, alarmTypes;
    private final byte[] buffer = new byte[64 * 1024];

    /** A connection string ("VendorId=..,DevId=..,DevIp=..,...,DevChNo=..,DevStreamNo=.."). */
    @Override
    public boolean InitParam(String connParams, int streamType, PlayGlCore core) {
        params = connParams;
        stream = streamType;
        this.core = core;
        return true;
    }

    @Override public boolean InitParam(String connParams, PlayGlCore core) { return InitParam(connParams, 1, core); }

    @Override
    public boolean InitParam(String uid, int vendorId, String username, int systemType, int type, String context) {
        address = uid;
        user = username;
        password = "";
        return true;
    }

    @Override
    public boolean InitParam(int vendorId, String address, int port, String username, String password, int type, int channel,
                             int streamType, PlayGlCore core) {
        this.address = address;
        this.port = port;
        this.user = username;
        this.password = password;
        this.channel = channel;
        this.stream = streamType;
        this.core = core;
        return true;
    }

    @Override
    public boolean InitParam(int vendorId, String uid, String username, String password, int type, int channel, int streamType,
                             PlayGlCore core) {
        return InitParam(vendorId, uid, 0, username, password, type, channel, streamType, core);
    }

    /** Logs in unless already logged in; false (state 3) when the device refuses. */
    protected boolean connect() {
        if (protocol.connected) {
            return true;
        }
        long h = params != null ? protocol.createCamera(params)
                : protocol.addDeviceByIp(0, address, port, user, password, Math.max(channel, 0), stream);
        if (h == 0 || protocol.login() <= 0) {
            state = 3;
            return false;
        }
        return true;
    }

    private interface Call {
        long run();
    }

    /** One device call on a session of its own when none is open. */
    private long call(Call call) {
        boolean open = protocol.connected;
        if (!connect()) {
            return protocol.getCreateError() != 0 ? protocol.getCreateError() : -1;
        }
        long ret = call.run();
        if (!open) {
            protocol.releaseCamera();
        }
        return ret;
    }

    /** A query whose handle is read afterwards: the session it opens, when none is open, stays until Stop. */
    private long query(Call call) {
        return connect() ? call.run() : 0;
    }

    private String device() {
        TDevNodeInfor info = protocol.queryChannelInfo();
        return info == null ? null : info.pDevId;
    }

    @Override
    public boolean Play() {
        state = 5;
        if (connect() && protocol.startPlay(stream, channel) > 0) {
            state = 1;
            return true;
        }
        state = 3;
        return false;
    }

    @Override public boolean PlayAddress() { return Play(); }
    @Override public boolean PlayP2P() { return Play(); }
    @Override public boolean PlayDemo() { return Play(); }
    @Override public boolean PlayP2PDemo() { return Play(); }

    @Override
    public boolean Play(TVideoFile file) {
        state = 5;
        if (connect() && protocol.playFile(file, channel) > 0) {
            spanSeconds = (file.eday - file.sday) * 86400 + (file.ehour - file.shour) * 3600 + (file.eminute - file.sminute) * 60
                    + file.esecond - file.ssecond;
            state = 1;
            return true;
        }
        state = 3;
        return false;
    }

    @Override public boolean PlayAddress(TVideoFile file) { return Play(file); }
    @Override public boolean PlayP2P(TVideoFile file) { return Play(file); }
    @Override public boolean PlayNextFile(TVideoFile file) { return Play(file); }

    /** Plays the device's recordings of the span; the third argument is the play type. */
    @Override
    public boolean PlayTimeFile(TDateTime begin, TDateTime end, int playType) {
        state = 5;
        if (connect() && protocol.playByTime(begin, end, playType) == 0) {
            spanSeconds = (int) ((TsCustomProtocol.millis(end) - TsCustomProtocol.millis(begin)) / 1000);
            state = 1;
            return true;
        }
        state = 3;
        return false;
    }

    @Override
    public boolean PlayTimeFileByAddress(TDateTime begin, TDateTime end, int playType) {
        return PlayTimeFile(begin, end, playType);
    }

    @Override public boolean PlayTimeFile(TRecFileInfo info, TDateTime begin, TDateTime end) { return PlayTimeFile(begin, end, 0); }

    @Override
    public boolean PlayTimeFileByAddress(TDateTime begin, TDateTime end, int index, int recode, int fileType, byte[] name) {
        return PlayTimeFile(begin, end, 0);
    }

    @Override
    public boolean PlayTimeFile(TDateTime begin, TDateTime end, int index, int recode, int fileType, byte[] name) {
        return PlayTimeFile(begin, end, 0);
    }

    @Override
    public TSourceFrame GetNextVideoFrame() {
        TSourceFrame f = state == 1 ? protocol.readVideoFrame(buffer) : null;
        if (f != null) {
            f.iData = Arrays.copyOf(buffer, f.iLen);
        } else if (state == 1 && protocol.getPlayMode() == 0) {
            state = 2;
        }
        return f;
    }

    @Override public TSourceFrame GetNextAudioFrame() { return state == 1 ? protocol.readAudioFrame(buffer) : null; }

    @Override
    public void Stop() {
        StopPPtTalk();
        protocol.releaseCamera();
        state = 2;
    }

    @Override
    public void Pause() {
        if (protocol.controlStream(1, 0) == 0) {
            state = 6;
        }
    }

    @Override
    public void Resume() {
        if (protocol.controlStream(3, 0) == 0) {
            state = 1;
        }
    }

    @Override public boolean SeekFilePos(int pos, int type) { return protocol.controlStream(4, pos * 1000) == 0; }
    @Override public int Camera_PlayControl(int type, int param) { return protocol.controlStream(type, param); }
    @Override public int GetFileAllTime() { return spanSeconds; }
    @Override public int GetPlayTimeFile_CurPlayPos() { return protocol.getPlayPos(); }

    @Override
    public void SetSourceState(int state) {
        this.state = state;
    }

    @Override public int GetSourceState() { return state; }
    @Override public int GetCameraPlayState() { return protocol.getCameraState(); }
    @Override public String GetConnectedType() { return protocol.connected ? "LOCAL" : ""; }
    @Override public long getCamreaHandler() { return protocol.x; }
    @Override public TDevNodeInfor CameraQueryChInfo() { return protocol.queryChannelInfo(); }

    @Override
    public int QueryChannleList(String name) {
        channels = query(() -> protocol.queryChannelList(name));
        return channels > 0 ? 0 : -1;
    }

    @Override public TDevChannelInfo GetNextChannel() { return protocol.getNextChannelInfo(channels); }

    @Override
    public int QueryRecordTypeList(String name) {
        recordTypes = query(() -> protocol.queryRecordTypeList(name));
        return recordTypes > 0 ? 0 : -1;
    }

    @Override public TDevRecordType GetNextRecordType() { return protocol.getNextRecordType(recordTypes); }

    @Override
    public int CameraCallCustomFuncQueryDevAlarmType(String name) {
        alarmTypes = query(() -> protocol.queryDeviceType(name));
        return alarmTypes > 0 ? 0 : -1;
    }

    @Override public TDevAlarmEvent Camera_GetNextAlarmType() { return protocol.getAlarmEvent(alarmTypes); }

    @Override
    public int CameraGetDevChNum() {
        // Counted within the call: its own session's release drops the list.
        return (int) Math.max(0, call(() -> {
            long h = protocol.queryChannelList("");
            int n = 0;
            while (h > 0 && protocol.getNextChannelInfo(h) != null) {
                n++;
            }
            return n;
        }));
    }

    @Override public int GetChanelnum() { return CameraGetDevChNum(); }
    @Override public int CameraGetCameraParam(TCameraParam param) { return (int) call(() -> protocol.getCameraParam(param)); }

    @Override
    public int CameraGetCameraParamEx(int index, TCameraParam param) {
        return (int) call(() -> protocol.getCameraParamEx(index, param));
    }

    @Override public int CameraSetCameraParam(TCameraParam param) { return (int) call(() -> protocol.setCameraParam(param)); }
    @Override public int CameraGetAlarmMotion(TAlarmMotionDetect param) { return (int) call(() -> protocol.getAlarmMotion(param)); }

    @Override
    public int CameraGetAlarmMotionEx(int index, TAlarmMotionDetect param) {
        return (int) call(() -> protocol.getAlarmMotionEx(index, param));
    }

    @Override
    public int UMID_CameraGetAlarmMotionEx(int index, TAlarmMotionDetect param) {
        return CameraGetAlarmMotionEx(index, param);
    }

    @Override public int CameraSetAlarmMotion(TAlarmMotionDetect param) { return (int) call(() -> protocol.setAlarmMotion(param)); }
    @Override public int CameraSetAlarmMotionEx(TAlarmMotionDetect param) { return CameraSetAlarmMotion(param); }
    @Override public int CameraSetFaceDetectAlarm(TAlarmMotionDetect param) { return CameraSetAlarmMotion(param); }
    @Override public int CameraSetFaceDetectAlarmEx(TAlarmMotionDetect param) { return CameraSetAlarmMotion(param); }

    @Override
    public byte[] CallCustomFunc(int cmd, byte[] data) {
        byte[][] reply = new byte[1][];
        call(() -> {
            reply[0] = protocol.f(cmd, data);
            return 0;
        });
        return reply[0];
    }

    @Override public void RequForceIFrame() { protocol.forceIFrame(); }

    @Override
    public int CameraSwitchChannel(int channel, int streamType) {
        if (protocol.startPlay(streamType, channel) <= 0) {
            return -1;
        }
        this.channel = channel;
        stream = streamType;
        return 0;
    }

    /** Sound on or off: the stand-in devices send none, so there is nothing to switch. */
    @Override public int CtrlMediaStream(int channel, int mediaType) { return protocol.connected ? 0 : -1; }

    /** Talk: the device takes the phone's sound when it has a speaker. */
    @Override
    public int StartPPtTalk(int type, int param) {
        String id = device();
        talking = id != null && Cameras.camera(id).talk;
        return talking ? 1 : -1;
    }

    @Override public int SendPPTAudio(ByteBuffer data, int size, int timestamp) { return talking ? size : -1; }

    @Override
    public int StopPPtTalk() {
        talking = false;
        return 0;
    }

    @Override
    public TDevCodec CameraGetDevCodec() {
        return call(() -> protocol.getCodec() == null ? 0 : 1) > 0 ? new TDevCodec() : null;
    }

    @Override public void SetPtzEx(int cmd, int speed) { SetPtz(cmd, speed); }
    @Override public int SetPtzEx(int cmd, int speed, int param1, int param2) { SetPtz(cmd, speed); return 0; }

    /** PTZ: a direction command turns the device that way, when it turns. */
    @Override
    public void SetPtz(int cmd, int speed) {
        String id = device();
        if (id != null && protocol.connected) Cameras.camera(id).turn(cmd, speed);
    }

    // What the stand-in devices do not have: lock, keyboard, serial port, alarm probes and
    // alarm stream, colour controls, battery-camera controls, record download.

    @Override public int CameraSetDevCodec(TDevCodec param) { return -1; }
    @Override public int CameraGetVideoImageColor(TImageColor param) { return -1; }
    @Override public int CameraSetVideoImageColor(TImageColor param) { return -1; }
    @Override public int CameraGetAlarmProbe(TAlarmProbe param) { return -1; }
    @Override public int CameraGetAlarmProbeEx(int index, TAlarmProbe param) { return -1; }
    @Override public int UMID_CameraGetAlarmProbeEx(int index, TAlarmProbe param) { return -1; }
    @Override public int CameraSetAlarmProbe(TAlarmProbe param) { return -1; }
    @Override public int UMID_CameraSetAlarmProbeEx(int index, TAlarmProbe param) { return -1; }
    @Override public int CameraStartGetAlarmInfo() { return -1; }
    @Override public int CameraStopGetAlarmInfo() { return -1; }
    @Override public TAlarmFrame CameraGetAlarmInfo() { return null; }
    @Override public int CameraSetLock(int index, TLockControl param) { return -1; }
    @Override public int CameraKeyboard(TKeyboardCmd param) { return -1; }
    @Override public int setP2pPortDataCallback() { return -1; }
    @Override public int GetVideoFrameLeft() { return 0; }
    @Override public int GetAudioFrameLeft() { return 0; }
    @Override public int remoteSnapShot(TDevSnapShot param) { return -1; }
    @Override public int ControlMp4PlaySpeed(int speed) { return -1; }
    @Override public int setPlayBackSpeed(int speed, int param) { return -1; }
    @Override public byte[] Down_CameraRecFileGetFrame(int id, int index, TMediaFrameInfo info) { return null; }
    @Override public int Down_CameraRecFileStartDown(String fileName, TDateTime begin, TDateTime end) { return 0; }
    @Override public int Down_CameraRecFileStopDown(int id) { return -1; }
    @Override public int Down_CameraRecFileGetPercent(int id) { return -1; }
    @Override public int Down_CameraRecFileQueryState(int id) { return -1; }
    @Override public int CameraSrc_ComOpen(int index, int timeout, int speed, int bits, int stopBits, int check) { return -1; }
    @Override public int CameraSrc_ComClose(int index, int time) { return -1; }
    @Override public int CameraSrc_ComSendData(int index, int time, byte[] data, int count) { return -1; }
    @Override public TMp4FileInfo GetMp4FileInfo(String path) { return null; }
    @Override public CFResponse CallCustomFuncExEx(int cmd, byte[] data) { return null; }
    @Override public int KlPowerOn() { return -1; }
    @Override public int KlPowerOff() { return -1; }
    @Override public int KlLedOn() { return -1; }
    @Override public int KlLedOff() { return -1; }
    @Override public int KlGetPowerState() { return -1; }
    @Override public int KlGetBatteryState() { return -1; }
    @Override public int KlControlDirection(int direction) { return -1; }
    @Override public int KlSetMonitorMode(int mode) { return -1; }
    @Override public int KlSetWorkState(int state) { return -1; }
    @Override public int KlGetWorkState() { return -1; }
    @Override public int KlSyncTime(TDateTime time) { return -1; }
    @Override public int SendOpenLockCmd(String pwd) { return -1; }
}
