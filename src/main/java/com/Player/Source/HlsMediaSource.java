/*
 * Adapts an HLS decoder to the player's source interface. The two-argument InitParam stores an
 * address and a core, Play opens a decoder from them, and the frame, duration, position and seek
 * methods then read from that decoder. One integer status field is written by Play, Pause, Resume,
 * Stop and SetSourceState and read back through GetSourceState. InitParam(String, PlayGlCore) has
 * to run before Play, because Play passes the stored address and core to the decoder. The camera,
 * alarm, recording, serial, talk and power methods return fixed values and do nothing else.
 */
package com.Player.Source;

import com.Player.Core.CoustomFun.Entity.CFResponse;
import com.Player.Core.PlayGlCore;
import com.video.hls.HlsDecode;

import java.nio.ByteBuffer;

public class HlsMediaSource implements SourceInterface {
    PlayGlCore playerCore;
    /**
     * Status codes as set in this class: 0 before any play, 5 while the decoder is being created,
     * 1 when playing or resumed, 6 when paused, 2 when stopped, 3 when the decoder handle is 0,
     * and negative values when the media info rejects the stream.
     */
    private int CurStatu = 0;
    /**
     * Passed to HlsDecode.Initiaze by Play; only the two-argument InitParam sets it.
     */
    String Address;
    /**
     * Null before Play and after Stop; the frame, duration, position and seek methods check for
     * null and fall back to null, 0 or no action.
     */
    private HlsDecode hlsMediaParser;

    @Override
    public boolean InitParam(String Address, PlayGlCore core) {
        // Only this overload stores the address and core; it still returns false after storing
        // them.
        this.Address = Address;
        playerCore = core;
        return false;
    }

    @Override
    public boolean InitParam(String address, int port, PlayGlCore core) {
        return false;
    }

    @Override
    public boolean InitParam(String ip, int port, String username, int cameraid, int streamtype, String password) {
        return true;
    }

    @Override
    public boolean InitParam(int type, String address, int port, String username, String password, int reserve1, int reserve2, int reserve3, PlayGlCore playGlCore) {
        return false;
    }

    @Override
    public boolean InitParam(int type, String username, String password, String address, int reserve1, int reserve2, int reserve3, PlayGlCore playGlCore) {
        return false;
    }

    @Override
    public boolean PlayP2PDemo() {
        return false;
    }

    @Override
    public boolean PlayDemo() {
        return true;
    }

    /**
     * Reports true without contacting anything.
     */
    public synchronized boolean Login() {
        return true;
    }

    /**
     * Creates a new decoder and checks it in three steps: nonzero handle, at least one stream,
     * then a non-positive iRet. It returns true with status 1 only when all three pass. An
     * exception is printed and yields false. The status stays at whatever value it had when the
     * exception was raised, e.g. unchanged if playerCore is null, because that fails before status
     * 5 is set.
     */
    @Override
    public synchronized boolean Play() {
        try {
            // The old decoder reference is only dropped here, so the null check below always
            // passes and every call builds a fresh decoder.
            if (hlsMediaParser != null) {
                hlsMediaParser = null;
            }
            // The core's boolean logging flag is passed to HlsDecode as 1 or 0.
            HlsDecode.openFFmpegLog(playerCore.GetOpenFFmpegLog() ? 1 : 0);
            if (hlsMediaParser == null) {
                // Status 5 marks the opening phase and remains if Initiaze throws.
                CurStatu = 5;
                hlsMediaParser = HlsDecode.Initiaze(playerCore, Address);
            }
            // A handle of 0 means the decoder did not open; the status becomes 3 and no media info
            // is read.
            if (hlsMediaParser.GetHandle() == 0) {
                SetSourceState(3);
                return false;
            }
            HlsMediaInfo m = hlsMediaParser.GetMediaInfo();
            // neither an audio nor a video stream was found
            if (!m.bHaveAudio && !m.bHaveVideo) {
                // With no audio and no video the status becomes -11.
                SetSourceState(-11);
                return false;
            }
            // a positive iRet is reported as a negative source state
            int iRet = hlsMediaParser.GetMediaInfo().iRet;
            if (iRet > 0) {
                SetSourceState(-iRet);
                return false;
            }
            CurStatu = 1;
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean PlayAddress() {
        return false;
    }

    @Override
    public boolean PlayP2P() {
        return false;
    }

    @Override
    public boolean PlayAddress(TVideoFile hd) {
        return false;
    }

    @Override
    public boolean PlayNextFile(TVideoFile hd) {
        return false;
    }

    @Override
    public boolean PlayP2P(TVideoFile hd) {
        return false;
    }

    /**
     * Returns true without touching the decoder or the status.
     */
    @Override
    public synchronized boolean Play(TVideoFile hd) {
        return true;
    }

    @Override
    public long getCamreaHandler() {
        return 0;
    }

    @Override
    public int QueryChannleList(String operator) {
        return 0;
    }

    @Override
    public int QueryRecordTypeList(String beginRecTime) {
        return 0;
    }

    @Override
    public TDevNodeInfor CameraQueryChInfo() {
        return null;
    }

    @Override
    public int CameraStartGetAlarmInfo() {
        return 0;
    }

    @Override
    public int CameraStopGetAlarmInfo() {
        return 0;
    }

    @Override
    public TAlarmFrame CameraGetAlarmInfo() {
        return null;
    }

    @Override
    public TDevAlarmEvent Camera_GetNextAlarmType() {
        return null;
    }

    @Override
    public int CameraGetCameraParam(TCameraParam param) {
        return 0;
    }

    @Override
    public int CameraGetCameraParamEx(int index, TCameraParam param) {
        return 0;
    }

    @Override
    public int CameraSetCameraParam(TCameraParam param) {
        return 0;
    }

    @Override
    public int CameraGetVideoImageColor(TImageColor param) {
        return 0;
    }

    @Override
    public int CameraSetVideoImageColor(TImageColor param) {
        return 0;
    }

    @Override
    public int CameraGetAlarmMotion(TAlarmMotionDetect param) {
        return 0;
    }

    @Override
    public int CameraGetAlarmMotionEx(int index, TAlarmMotionDetect param) {
        return 0;
    }

    @Override
    public int CameraSetAlarmMotion(TAlarmMotionDetect param) {
        return 0;
    }

    @Override
    public int UMID_CameraGetAlarmMotionEx(int index, TAlarmMotionDetect param) {
        return 0;
    }

    @Override
    public int CameraSetAlarmMotionEx(TAlarmMotionDetect param) {
        return 0;
    }

    @Override
    public int CameraSetFaceDetectAlarm(TAlarmMotionDetect param) {
        return 0;
    }

    @Override
    public int CameraSetFaceDetectAlarmEx(TAlarmMotionDetect param) {
        return 0;
    }

    @Override
    public int CameraGetAlarmProbe(TAlarmProbe param) {
        return 0;
    }

    @Override
    public int CameraGetAlarmProbeEx(int index, TAlarmProbe param) {
        return 0;
    }

    @Override
    public int UMID_CameraGetAlarmProbeEx(int index, TAlarmProbe param) {
        return 0;
    }

    @Override
    public int CameraSetAlarmProbe(TAlarmProbe param) {
        return 0;
    }

    @Override
    public int UMID_CameraSetAlarmProbeEx(int index, TAlarmProbe param) {
        return 0;
    }

    @Override
    public TDevCodec CameraGetDevCodec() {
        return null;
    }

    @Override
    public int CameraSetDevCodec(TDevCodec param) {
        return 0;
    }

    @Override
    public int CameraSetLock(int index, TLockControl param) {
        return 0;
    }

    @Override
    public int CameraKeyboard(TKeyboardCmd param) {
        return 0;
    }

    @Override
    public int CameraGetDevChNum() {
        return 0;
    }

    @Override
    public int CameraSwitchChannel(int param, int param1) {
        return 0;
    }

    @Override
    public int Camera_PlayControl(int param, int param1) {
        return 0;
    }

    @Override
    public int setP2pPortDataCallback() {
        return 0;
    }

    /**
     * Returns the decoder's next audio frame, or null when there is no decoder or the decoder
     * yields none. The null check that follows returns the same value either way.
     */
    @Override
    public TSourceFrame GetNextAudioFrame() {
        TSourceFrame hlsMediaFrame = null;
        if (hlsMediaParser != null) {
            hlsMediaFrame = hlsMediaParser.GetNextAudioFrame();
        }
        if (hlsMediaFrame == null)
            return null;
        return hlsMediaFrame;

    }

    @Override
    public TSourceFrame GetNextVideoFrame() {
        TSourceFrame hlsMediaFrame = null;
        if (hlsMediaParser != null)
            hlsMediaFrame = hlsMediaParser.GetNextVideoFrame();
        if (hlsMediaFrame == null) return null;
        return hlsMediaFrame;
    }

    @Override
    public boolean PlayTimeFile(TDateTime BeginTime, TDateTime EndTime, int playType) {
        return false;
    }

    @Override
    public boolean PlayTimeFileByAddress(TDateTime BeginTime, TDateTime EndTime, int playType) {
        return false;
    }

    @Override
    public boolean PlayTimeFile(TRecFileInfo info, TDateTime BeginTime, TDateTime EndTime) {
        return false;
    }

    @Override
    public TDevChannelInfo GetNextChannel() {
        return null;
    }

    @Override
    public TDevRecordType GetNextRecordType() {
        return null;
    }

    @Override
    public void SetSourceState(int stat) {
        CurStatu = stat;
    }

    @Override
    public int GetSourceState() {
        return CurStatu;
    }

    @Override
    public int GetVideoFrameLeft() {
        return 0;
    }

    @Override
    public int GetAudioFrameLeft() {
        return 0;
    }

    @Override
    public int GetChanelnum() {
        return 0;
    }

    @Override
    public int GetFileAllTime() {
        if (hlsMediaParser != null) {
            HlsMediaInfo m = hlsMediaParser.GetMediaInfo();
            if (m != null) {
                return m.iMediaTime;
            }
        }
        return 0;
    }

    @Override
    public int GetPlayTimeFile_CurPlayPos() {
        if (hlsMediaParser != null)
            return hlsMediaParser.GetiPTS();
        return 0;
    }

    @Override
    public boolean SeekFilePos(int pos, int filetime) {
        if (hlsMediaParser != null)
            hlsMediaParser.Seek(pos);
        return false;
    }

    @Override
    public void Pause() {
        CurStatu = 6;
    }

    @Override
    public void Resume() {
        CurStatu = 1;
    }

    @Override
    public synchronized void Stop() {
        try {
            SetSourceState(2);
            if (hlsMediaParser != null) {
                hlsMediaParser = null;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void SetPtzEx(int order1, int speed) {

    }

    @Override
    public int SetPtzEx(int param, int param1, int type, int channel) {
        return 0;
    }

    @Override
    public void SetPtz(int order1, int speed) {

    }

    public int SetNetPPPoE(int pppoe) {
        return 0;
    }

    @Override
    public int remoteSnapShot(TDevSnapShot param) {
        return 0;
    }

    /**
     * Returns -1 instead of the 0 that the other placeholder methods return.
     */
    public int RebootDevice() {
        return -1;
    }

    @Override
    public int ControlMp4PlaySpeed(int param) {
        return 0;
    }

    @Override
    public int SendPPTAudio(ByteBuffer data, int size, int timestamp) {
        return 0;
    }


    @Override
    public int GetCameraPlayState() {
        return 0;
    }


    @Override
    public int setPlayBackSpeed(int param, int param1) {
        return 0;
    }

    @Override
    public String GetConnectedType() {
        return null;
    }

    @Override
    public byte[] Down_CameraRecFileGetFrame(int param, int index, TMediaFrameInfo param1) {
        return null;
    }

    @Override
    public int Down_CameraRecFileStartDown(String fileName, TDateTime BeginTime, TDateTime EndTime) {
        return 0;
    }

    @Override
    public int Down_CameraRecFileStopDown(int taskId) {
        return 0;
    }

    @Override
    public int Down_CameraRecFileGetPercent(int param) {
        return 0;
    }

    @Override
    public int Down_CameraRecFileQueryState(int param) {
        return 0;
    }

    @Override
    public int CameraSrc_ComOpen(int index, int sendimeout, int speed, int bitchval, int stopbits, int checkbit) {
        return 0;
    }

    @Override
    public int CameraSrc_ComClose(int index, int time) {
        return 0;
    }

    @Override
    public int CameraSrc_ComSendData(int index, int time, byte[] data, int count) {
        return 0;
    }

    @Override
    public TMp4FileInfo GetMp4FileInfo(String fullName) {
        return null;
    }

    @Override
    public byte[] CallCustomFunc(int param, byte[] param1) {
        return null;
    }
    @Override
    public int CameraCallCustomFuncQueryDevAlarmType(String ndeviceID){
        return 0;
    }

    @Override
    public CFResponse CallCustomFuncExEx(int param, byte[] param1) {
        return null;
    }

    public int StartPPtTalk() {
        return 0;
    }

    @Override
    public int StartPPtTalk(int channelId, int timeout) {
        return 0;
    }

    @Override
    public int StopPPtTalk() {
        return 0;
    }

    @Override
    public int CtrlMediaStream(int param, int param1) {
        return 0;
    }

    @Override
    public boolean PlayTimeFileByAddress(TDateTime starttime, TDateTime endtime, int index, int recode, int recfiletype, byte[] filename) {
        return false;
    }

    @Override
    public boolean PlayTimeFile(TDateTime starttime, TDateTime endtime, int index, int recode, int recfiletype, byte[] filename) {
        return false;
    }

    @Override
    public void RequForceIFrame() {

    }

    @Override
    public int KlPowerOn() {
        return 0;
    }

    @Override
    public int KlPowerOff() {
        return 0;
    }

    @Override
    public int KlLedOn() {
        return 0;
    }

    @Override
    public int KlLedOff() {
        return 0;
    }

    @Override
    public int KlGetPowerState() {
        return 0;
    }

    @Override
    public int KlGetBatteryState() {
        return 0;
    }

    @Override
    public int KlControlDirection(int param) {
        return 0;
    }

    @Override
    public int KlSetMonitorMode(int param) {
        return 0;
    }

    @Override
    public int KlSetWorkState(int param) {
        return 0;
    }

    @Override
    public int KlGetWorkState() {
        return 0;
    }

    @Override
    public int KlSyncTime(TDateTime time) {
        return 0;
    }

    @Override
    public int SendOpenLockCmd(String pwd) {
        return 1;
    }

    public void SetP2PorDDNSServer(String domain) {

    }

    public int SynSysTime(){
        return 0;
    }
    
    public int SynSysTimeEx(int year, int month, int day, int hour, int minute, int second){
        return 0;
    }
}
