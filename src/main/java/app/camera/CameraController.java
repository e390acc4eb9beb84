/*
 * Drives one camera connection through the TsCustomProtocol client. The connection object is
 * created on first use, filled with parameters stored earlier, then logged in and started.
 * Setter-style calls such as login, startDownload, startRecord and downloadFile only record host,
 * server or device parameters. Connect methods later create the camera with createHostCamera,
 * createCameraByType, createServerCamera, createDeviceCamera or createCamera, log in, pass
 * deviceInfo to the listener, then start live play, file play or time playback. Failures are kept
 * in errorState (via setState) and errorCode (via setErrorCode), which getState and getAudioLevel
 * turn into status codes; frames are copied out of reusable ByteBuffers, and HostInfo splits
 * host:port/path strings.
 */
package app.camera;

import android.text.TextUtils;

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
import com.stream.TsCustomProtocol;

import java.nio.ByteBuffer;

/**
 * Methods that talk to the device go through the protocol field, except getMotionDetect,
 * setAlarmMotion and getMotionState, which each build a local connection and release it. close,
 * play and isFileSupported are the only places that set the field to null or replace it with a new
 * object.
 */
public class CameraController implements PlayerInterface {
    /**
     * Status levels stored in errorState by setState and produced by getState and getAudioLevel.
     * close stores LEVEL_HIGH in errorState and LEVEL_CLOSED in errorCode. deleteFile, hasRecord
     * and saveRecord reuse the existing connection only when getAudioLevel returns LEVEL_HIGH.
     */
    private static final int LEVEL_LOW = 1;
    private static final int LEVEL_HIGH = 2;
    private static final int LEVEL_ERROR = 3;
    private static final int LEVEL_CLOSED = 4;
    private static final int LEVEL_STOPPED = 5;
    private static final int FLAG_FIRST = 1;
    private static final int FLAG_SECOND = 2;
    /**
     * Event ids compared with protocol.getLastEventId() in getState and getAudioLevel. In
     * getState, CMD_STOP maps to -10, while CMD_PAUSE, CMD_RESUME, CMD_SEEK and CMD_STEP map to
     * LEVEL_ERROR.
     */
    private static int CMD_PAUSE = 3;
    private static int CMD_RESUME = 4;
    private static int CMD_SEEK = 5;
    private static int CMD_STOP = 6;
    private static int CMD_STEP = 7;
    /**
     * Connect modes compared with protocol.getConnectMode() in getState: MODE_LIVE yields
     * LEVEL_LOW and MODE_PLAYBACK yields 6. MODE_NONE takes the default 0.
     */
    private static int MODE_NONE;
    private static int MODE_LIVE = 1;
    private static int MODE_PLAYBACK = 2;
    /**
     * First-argument codes for protocol.controlStream. flush sends CTRL_FLUSH, setLiveOn sends
     * CTRL_LIVE_ON, and seekTo sends CTRL_SEEK with the target in milliseconds.
     */
    private static int CTRL_FLUSH = 1;
    private static int CTRL_LIVE_ON = 2;
    private static int CTRL_RESERVED = 3;
    private static int CTRL_SEEK = 4;
    /**
     * Event codes that setAudioParam writes into alarmEventCode before sending it with
     * sendControl. EVENT_NONE is the default 0, so input 0 and any unmapped input both send 0.
     */
    private static int EVENT_NONE;
    private static int EVENT_MOTION = 21;
    private static int EVENT_ALARM_IN = 22;
    private static int EVENT_ALARM_OUT = 23;
    private static int EVENT_VIDEO_LOSS = 24;
    private static int EVENT_FACE = 25;
    private static int EVENT_PROBE = 26;
    private static int EVENT_LINE_CROSS = 27;
    private static int EVENT_INTRUSION = 28;
    private static int EVENT_SHELTER = 11;
    private static int EVENT_DISK = 12;
    private static int EVENT_NETWORK = 13;
    private static int EVENT_RECORD = 14;
    private static int EVENT_TEMP = 15;
    private static int EVENT_SNAPSHOT = 16;
    /**
     * CODE_VIDEO_8 and CODE_VIDEO_9 are also event codes in setAudioParam, and checkPath sends
     * CODE_VIDEO_9 as its first sendControl argument. CODE_SPECIAL is both a case label there and
     * the value written for that case.
     */
    private static final int CODE_VIDEO_8 = 8;
    private static final int CODE_VIDEO_9 = 9;
    private static final int CODE_SPECIAL = 0x66;

    /**
     * Return codes of the query helpers setDeviceId, getFileIndex and getDeviceType. RESULT_OK
     * means the query was sent, RESULT_ONE means there was no connection, and RESULT_TWO means no
     * query handle was obtained. RESULT_TWO is also the camera state that lets setMotionDetect,
     * setMotionArea and getMotionEvent reuse the open connection.
     */
    private static final int RESULT_OK = 0;
    private static final int RESULT_ONE = 1;
    private static final int RESULT_TWO = 2;
    private static final int RESULT_THREE = 3;

    private static final int ERR_WEB_CONNECT = -101;
    private static final int ERR_WEB_LOGIN = -102;
    private static final int ERR_STATUS_TIMEOUT = -111;
    private static final int ERR_STATUS_CLOSED = -112;



    /**
     * Reset to 0 by readVideoFrame, readAudioFrame and close.
     */
    public int frameFlag = 0;
    public Thread thread = null;
    public int status = 0;
    /**
     * First startPlay argument in isPlaying, isRecording, play and isEnabled. It is set by
     * startRecord, startDownload and downloadFile, and starts at 1.
     */
    public int streamMode = 1;
    /**
     * Play position of the last video frame read; getPtzMode returns it.
     */
    public int frameTimestamp;
    /**
     * Channel number passed to startPlay and playFile; starts at 0.
     */
    public int channelNo2 = 0;
    /**
     * Returned unchanged by getChannelNum.
     */
    public int alarmCount = 0;
    /**
     * Host parameters stored by login. isPlaying consumes them through createHostCamera and
     * isRecording through createCameraByType.
     */
    public String hostName;
    public int hostPort;
    public String userName;
    public String password;
    public int connectType;
    public int protocolType;

    /**
     * Last failure code from login, play or status queries. While it is nonzero, getAudioLevel
     * returns it before looking at the connection. It must go back to 0 before connection state
     * can show through; isPlaying, isRecording, isSupported, isEnabled, play and the reconnect
     * branch of hasRecord and saveRecord all reset it.
     */
    private int errorCode = 0;
    /**
     * Scratch buffer for readVideoFrame: allocated once with 1,024,000 bytes and reused. close
     * drops it, so the next read allocates it again.
     */
    public ByteBuffer frameBuffer = null;
    /**
     * Audio counterpart of frameBuffer, with 204,800 bytes. It is owned by readAudioFrame and
     * dropped by close.
     */
    public ByteBuffer secondaryBuffer = null;
    /**
     * Big-endian ints that checkPath builds from characters 0-3 and 4-7 of its url and sends with
     * sendControl.
     */
    public int ipAddress = 0;
    public int secondAddress = 0;
    public String deviceHost = null;
    /**
     * Address string given to createCamera and parsed by TDevNodeInfor.changeToTDevNodeInfor;
     * downloadFile sets it.
     */
    public String deviceAddress = null;
    public int devicePort = 0;
    public String deviceUser = null;
    public String devicePassword = null;
    /**
     * Stream index for createServerCamera and createDeviceCamera; isSupported also passes it to
     * startPlay. Defaults to 1.
     */
    public int streamIndex = 1;
    /**
     * Last size recorded by setDisplayArea or setPlayParam.
     */
    public int dataWidth = 0;
    public int dataHeight = 0;
    /**
     * Code chosen by setAudioParam. The background thread reads this field when it runs, so a
     * later call can change the value that a pending thread sends.
     */
    public int alarmEventCode = 0;
    /**
     * The shared connection. It is null until some method creates it on demand, close sets it back
     * to null, and play and isFileSupported replace it after tearing the old one down.
     */
    private TsCustomProtocol protocol = null;
    /**
     * Status stored by setState; starts as LEVEL_CLOSED. getState returns it directly when it is
     * -11, or when a positive camera state comes with an unrecognised connect mode.
     */
    private int errorState = LEVEL_CLOSED;
    /**
     * Handle of the single outstanding query, 0 when there is none. setDeviceId, getFileIndex and
     * getDeviceType release the old handle before opening a new one. getAlarmEvent, getRecordType
     * and getChannelInfo read through it and return null while it is 0.
     */
    private long alarmHandle;
    /**
     * Listener set by startDownload, startRecord or downloadFile. Every method that logs in reads
     * its deviceInfoListener without a null check, so the listener must be set before any of them
     * runs.
     */
    public PlayerListener playerCallback;

    /**
     * Server-side parameters. startDownload fills cameraName, startRecord fills deviceName and
     * cameraPort, and both fill the remaining fields.
     */
    public int serverId;
    public String deviceName;
    public String cameraName;
    public int cameraPort;
    public String loginUser;
    public String authToken;
    public int channelIndex;

    /**
     * Static accessor that the background Runnables use to reach the connection. It reads the
     * field when the thread runs, not when the thread was started.
     */
    public static TsCustomProtocol getProtocol(CameraController controller) {
        return controller.protocol;
    }

    /**
     * Packs up to the last four bytes of b into a big-endian int and pads missing leading bytes
     * with zero. {0x01, 0x02} becomes {0, 0, 1, 2} and yields 258. {0xC0, 0xA8, 0x01, 0x01} yields
     * 0xC0A80101, which as an int is -1062731519. Bytes before the last four are dropped, and an
     * empty array gives 0.
     */
    public static int bytesToInt(byte[] b) {
        byte[] result = new byte[4];
        // k walks b from its end while i fills result from its end, so the input ends up
        // right-aligned.
        int k = b.length - 1;
        for (int i = 3; i >= 0; i--) {
            if (k < 0) {
                result[i] = 0;
            } else {
                result[i] = b[k];
            }
            k--;
        }
        // Masking with 0xFF stops sign extension, so a byte of -1 contributes 255 to its slot
        // rather than -1.
        return ((result[0] & 0xFF) << 24) + ((result[1] & 0xFF) << 16) + ((result[2] & 0xFF) << 8) + (result[3] & 0xFF);
    }

    /**
     * Connects through createServerCamera, logs in and plays the given file on channelNo2. A
     * create or play failure only sets errorState to LEVEL_ERROR, and a failed login records
     * nothing. The method returns true unless an exception is thrown, so callers must check
     * getState or getAudioLevel to learn the outcome.
     */
    @Override
    public boolean checkFileExists(TVideoFile file) {
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            long ret = this.protocol.createServerCamera(this.serverId, this.cameraName, this.loginUser, this.authToken, this.channelIndex, this.streamIndex);
            if (ret != 0) {
                if (protocol.login() > 0) {
                    if (playerCallback.deviceInfoListener != null) {
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    }
                    if (protocol.playFile(file, channelNo2) <= 0) {
                        setState(LEVEL_ERROR);
                    }
                }
            } else {
                setState(LEVEL_ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Creates the connection object if needed and returns its codec; no login happens here.
     */
    @Override
    public TDevCodec getCodec() {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }

        return this.protocol.getCodec();
    }

    /**
     * Synchronized live start using the host parameters from login. A create failure stores the
     * code from getCreateError in errorState, a login result of zero or less goes to errorCode,
     * and a startPlay result of zero or less sets LEVEL_ERROR. It returns false only when an
     * exception is thrown.
     */
    @Override
    public synchronized boolean isPlaying() {
        errorCode = 0;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            long ret = this.protocol.createHostCamera(this.hostName, this.hostPort, this.userName, this.protocolType, this.connectType, this.password);
            if (ret != 0) {
                long ret1 = this.protocol.login();
                if (ret1 > 0) {
                    if (playerCallback.deviceInfoListener != null) {
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    }
                    if (this.protocol.startPlay(this.streamMode, this.channelNo2) <= 0) {
                        setState(LEVEL_ERROR);
                    }
                } else {
                    setErrorCode((int) ret1);
                }
            } else {
                int errCode = protocol.getCreateError();
                String LastError = "CreateCamera fail....Error ID:" + errCode;
                // errorState receives the raw create-error code here, not one of the LEVEL values.
                setState(errCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Applies motion settings with setAlarmMotion over its own server connection and leaves the
     * protocol field untouched. It returns -1 on an exception, 0 if the create call failed, the
     * login result if that was zero or less, and otherwise the setAlarmMotion result.
     */
    @Override
    public int getMotionDetect(TAlarmMotionDetect motion) {
        long ret = -1;
        try {
            // a separate connection that is released when done
            TsCustomProtocol protocol = new TsCustomProtocol();
            ret = protocol.createServerCamera(this.serverId, this.cameraName, this.loginUser, this.authToken, this.channelIndex, this.streamIndex);
            if (ret != 0) {
                ret = protocol.login();
                if (ret > 0)
                {
                    if(playerCallback.deviceInfoListener!=null) {
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    }
                    ret = protocol.setAlarmMotion(motion);
                    protocol.logout();
                }
            }
            // Reached whenever no exception was thrown, so the camera is released even after a
            // failed create or login.
            protocol.releaseCamera();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (int) ret;
    }

    /**
     * Returns true whenever a connection object exists, whatever controlStream reports; msec is
     * sent with CTRL_SEEK.
     */
    @Override
    public boolean seekTo(int msec, int type) {
        if (this.protocol != null) {
            this.protocol.controlStream(CTRL_SEEK, msec);
            return true;
        } else{
            return false;
        }
    }

    /**
     * Time-range playback over createDeviceCamera. Here any nonzero playByTime result counts as
     * failure and sets LEVEL_ERROR, as does a failed create. The method returns false only on an
     * exception.
     */
    @Override
    public boolean queryRecord(TDateTime t1, TDateTime t2, int type) {
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            long hMonClient = this.protocol.createDeviceCamera(this.serverId, this.deviceName,
                    this.cameraPort, this.loginUser, this.authToken, this.channelIndex, this.streamIndex);

            if (hMonClient != 0) {
                long r = this.protocol.login();

                if (r > 0)
                {
                    if(playerCallback.deviceInfoListener!=null) {
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    }
                    long ret = this.protocol.playByTime(t1, t2, type);
                    if (ret != 0) {
                        setState(LEVEL_ERROR);
                        String LastError = "Camera_PlayVideo fail...." + ret;
                    }
                }
            } else
            {
                setState(LEVEL_ERROR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Reads probe settings over a createCamera connection built from deviceAddress. Logout and
     * releaseCamera run only after a successful login. It returns -1 on an exception, otherwise
     * the last create, login or getAlarmProbe result.
     */
    @Override
    public int getAlarmProbe(TAlarmProbe probe) {
        long ret = -1;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }

            ret = this.protocol.createCamera(this.deviceAddress);
            if (ret != 0) {
                ret = this.protocol.login();
                if (ret > 0)
                {
                    if(playerCallback.deviceInfoListener!=null) {
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    }
                    ret = this.protocol.getAlarmProbe(probe);
                    this.protocol.logout();
                    this.protocol.releaseCamera();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (int) ret;
    }

    /**
     * Applies settings with setFaceDetectAlarm. When getCameraState reports RESULT_TWO, the open
     * connection is used as it is. Otherwise the camera is released, recreated from deviceAddress
     * and logged in first. In both cases the camera is released before returning.
     */
    @Override
    public int setMotionDetect(TAlarmMotionDetect motion) {
        long ret = -1;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            int state = this.protocol.getCameraState();
            Logger.write("CameraSetFaceDetectAlarm", "CameraSetFaceDetectAlarm camera state:" + state);
            if (state == RESULT_TWO)
            {
                TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(deviceAddress, 2);
                if (TextUtils.isEmpty(nodeInfo.pAddress) && TextUtils.isEmpty(nodeInfo.pDevId)) {
                    ret = this.protocol.setFaceDetectAlarm(motion);
                } else {
                    ret = this.protocol.setFaceDetectAlarm(motion);
                }
            } else {
                this.protocol.releaseCamera();
                ret = this.protocol.createCamera(this.deviceAddress);
                if (ret != 0) {
                    ret = this.protocol.login();
                    if (ret > 0)
                    {
                        if(playerCallback.deviceInfoListener!=null) {
                            playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                        }
                        ret = this.protocol.setFaceDetectAlarm(motion);
                        this.protocol.logout();
                    }
                }
            }
            this.protocol.releaseCamera();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (int) ret;
    }

    /**
     * Returns null until setDeviceId, getFileIndex or getDeviceType has obtained a query handle.
     */
    @Override
    public TDevAlarmEvent getAlarmEvent() {
        if (protocol != null && alarmHandle != 0) {
            return protocol.getAlarmEvent(alarmHandle);
        }

        return null;
    }

    /**
     * Creates the connection object if needed and forwards the lock command with its parameter.
     */
    @Override
    public int setLockControl(int param, TLockControl lock) {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }

        return this.protocol.setLockControl(param, lock);
    }

    /**
     * Asks the connection for a status, maps 19 to 151, and stores the negated value in errorCode.
     * For 19 the method returns 151 and errorCode becomes -151, which getAudioLevel then returns.
     * A status of 0 leaves errorCode at 0, clearing any earlier failure.
     */
    @Override
    public int queryStatus(int code, int token) {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }

        int state = this.protocol.queryStatus(code, token);

        if (state == 19) {
            state = 151;
        }

        setErrorCode(-state);

        return state;
    }

    /**
     * Calls getAlarmProbeEx(length, probe) over a createCamera connection and returns its result.
     * Logout and release follow only a successful login; the result is -1 on an exception.
     */
    @Override
    public int setAlarmProbe(int length, TAlarmProbe probe) {
        long ret = -1;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            ret = this.protocol.createCamera(this.deviceAddress);
            if (ret != 0) {
                ret = this.protocol.login();
                if (ret > 0)
                {
                    if(playerCallback.deviceInfoListener!=null) {
                        playerCallback.deviceInfoListener.onDeviceInfo(this.protocol.deviceInfo);
                    }
                    ret = this.protocol.getAlarmProbeEx(length, probe);
                    this.protocol.logout();
                    this.protocol.releaseCamera();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (int) ret;
    }

    /**
     * Returns 0 when there is no connection object.
     */
    @Override
    public int getStatus() {
        return protocol != null ? protocol.getStatus() : 0;
    }

    @Override
    public TDevRecordType getRecordType() {
        if (protocol != null && alarmHandle != 0) {
            return protocol.getRecordType(alarmHandle);
        }

        return null;
    }

    @Override
    public int checkChannel(int status) {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }
        return this.protocol.checkChannel(status);
    }

    @Override
    public int getVersion() {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }

        return this.protocol.getVersion();
    }

    /**
     * Hands the connection the backing array of token. ByteBuffer.array() needs a heap buffer that
     * is not read-only. The third argument sent is 100, and the method returns 0 without a
     * connection.
     */
    @Override
    public int readData(ByteBuffer token, int channel, int length) {
        return protocol != null ? protocol.readData(token.array(), channel, 100) : 0;
    }

    /**
     * Returns 140 without a connection and does not create one.
     */
    @Override
    public int setSchedule(int licenseID, int deviceId, int channelNo, int acl, int nodeId, int private2) {
        if (this.protocol == null) {
            return 140;
        }
        int ret = protocol.setSchedule(licenseID, deviceId, channelNo, acl, nodeId, private2);
        return ret;
    }

    @Override
    public int getChannelState(int status) {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }

        return this.protocol.getChannelState(status);
    }

    /**
     * Reads one video frame into frameBuffer and returns it with its own copy of the bytes in
     * iData. It returns null when allocation fails, no connection exists, the connection yields no
     * frame, or copying fails. The copy matters because the next read overwrites the scratch
     * buffer.
     */
    @Override
    public TSourceFrame readVideoFrame() {
        TSourceFrame f = null;
        try {
            if (frameBuffer != null) {
                frameBuffer.position(0);
            } else {
                // Before the first 1,024,000-byte allocation it requests a garbage collection and
                // waits 50 ms. An OutOfMemoryError here makes the method return null, and the next
                // call tries again.
                System.gc();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                frameBuffer = ByteBuffer.allocate(1024000);
            }
        } catch (OutOfMemoryError ignore) {
            return null;
        }
        if (protocol != null) {
            f = protocol.readVideoFrame(frameBuffer.array());
        }
        if (f == null) {
            return null;
        }
        // Stores the frame's play position for getPtzMode.
        this.frameTimestamp = f.dwPlayPos;
        frameFlag = 0;
        try {
            if (frameBuffer != null) {
                frameBuffer.position(0);
                if (frameBuffer != null) {
                    // Copies iLen bytes from the start of the buffer; for example, iLen 4000
                    // copies bytes 0 to 3999. An iLen beyond the buffer's capacity makes get
                    // throw, and the catch below turns that into null.
                    f.iData = new byte[f.iLen];
                    frameBuffer.get(f.iData, 0, f.iLen);
                    return f;
                }
            }
        } catch (OutOfMemoryError ignore) {
            return null;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Creates the connection object if needed and forwards the keyboard command.
     */
    @Override
    public int sendKeyboardCmd(TKeyboardCmd cmd) {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }
        return this.protocol.sendKeyboardCmd(cmd);
    }

    /**
     * Passes any control code straight to controlStream; returns -1 without a connection.
     */
    @Override
    public int setChannelOption(int option, int device) {
        if (this.protocol != null) {
            return this.protocol.controlStream(option, device);
        } else {
            return -1;
        }
    }

    /**
     * Translates camera state into a status code. A stored errorState of -11 wins first, and no
     * connection gives LEVEL_CLOSED. A negative camera state or state 0 gives LEVEL_ERROR. State
     * LEVEL_ERROR (3) is refined by the last event id, and any other positive state is mapped by
     * connect mode. For example, state 1 with MODE_PLAYBACK returns 6, with MODE_LIVE returns
     * LEVEL_LOW, and with any other mode returns errorState.
     */
    @Override
    public int getState() {
        if (errorState == -11) {
            return errorState;
        }
        if (this.protocol != null) {
            int state = this.protocol.getCameraState();
            int mode = this.protocol.getConnectMode();

            if (state >= 0) {
                if (state == 0){
                    return LEVEL_ERROR;
                } else if (state == LEVEL_ERROR) {
                    // CMD_STOP and any event id not listed give -10. Ids 2 (LEVEL_HIGH), 3, 4, 5
                    // and 7 give LEVEL_ERROR.
                    int EventID = protocol.getLastEventId();
                    if (EventID == this.CMD_STOP)
                        return -10;
                    else if (EventID == LEVEL_HIGH) {
                        return LEVEL_ERROR;
                    } else if (EventID == this.CMD_RESUME) {
                        return LEVEL_ERROR;
                    } else if (EventID == this.CMD_PAUSE) {
                        return LEVEL_ERROR;
                    } else if (EventID == this.CMD_SEEK) {
                        return LEVEL_ERROR;
                    } else if(EventID == this.CMD_STEP) {
                        return LEVEL_ERROR;
                    } else {
                        return -10;
                    }
                } else {
                    if (mode == MODE_LIVE) {
                        return LEVEL_LOW;
                    } else if (mode == MODE_PLAYBACK) {
                        return 6;
                    }
                    return errorState;
                }
            }
            return LEVEL_ERROR;
        }
        return LEVEL_CLOSED;
    }

    /**
     * Records the size in dataWidth and dataHeight even without a connection. It then sends all
     * four values with sendControl on the calling thread and returns that result; -1 without a
     * connection or on an exception.
     */
    @Override
    public int setDisplayArea(int width, int height, int getHeight, int formatCode) {
        this.dataWidth = width;
        this.dataHeight = height;
        try {
            if (protocol != null) {
                String position = width + "  run," + height + "," + getHeight + "," + formatCode;
                int ret=protocol.sendControl(width, height, getHeight, formatCode);
                return ret;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Asks the connection to force a key frame. The result is not passed back, and nothing happens
     * without a connection.
     */
    @Override
    public void clearBuffer() {
        if (protocol == null) {
            return;
        }
        int ret = protocol.forceIFrame();
        String str = "force IFrame result: " + ret;
    }

    /**
     * Starts a device-id query, releasing any previous handle first so that only one is live.
     * Returns RESULT_ONE without a connection and RESULT_TWO if queryDeviceId gives 0, leaving
     * alarmHandle at 0. Otherwise it sends the query and returns RESULT_OK. Results are then read
     * with getAlarmEvent, getRecordType or getChannelInfo.
     */
    @Override
    public int setDeviceId(String nodeID) {
        if (this.protocol == null) {
            return RESULT_ONE;
        }
        if (alarmHandle != 0) {
            this.protocol.releaseQuery(alarmHandle);
            alarmHandle = 0;
        }
        alarmHandle = this.protocol.queryDeviceId(nodeID);
        if (alarmHandle == 0) {
            return RESULT_TWO;
        }
        if (this.protocol == null) {
            return RESULT_ONE;
        }
        this.protocol.sendQuery(alarmHandle);

        return RESULT_OK;
    }

    /**
     * Same flow as isPlaying, but it creates the camera with createCameraByType and turns on
     * reconnect before login. Returns false only on an exception.
     */
    @Override
    public boolean isRecording() {
        errorCode = 0;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            long hMonClient = this.protocol.createCameraByType(this.connectType, this.protocolType, this.userName, this.password, this.hostName, this.hostPort);

            if (hMonClient != 0) {
                this.protocol.setReconnect(true);
                long r = this.protocol.login();

                if (r > 0)
                {
                    if(playerCallback.deviceInfoListener!=null)
                    playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    long ret = this.protocol.startPlay(this.streamMode, this.channelNo2);
                    if (ret <= 0) {
                        setState(LEVEL_ERROR);
                    }
                } else
                {
                    String LastError = "Camera_Connect fail...." + r;
                    setErrorCode((int) r);
                }
            } else
            {
                int errCode = protocol.getCreateError();
                String LastError = "CreateCamera fail....Error ID:" + errCode;
                setState(errCode);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Returns -99 without a connection.
     */
    @Override
    public int setVolume(int value, int key) {
        if (this.protocol != null) {
            return this.protocol.setVolume(value, key);
        } else {
            return -99;
        }
    }

    /**
     * Opens a device connection, reads the volume, then logs out and releases the camera but keeps
     * the object. Returns -1 on an exception, otherwise the last create, login or getVolume
     * result.
     */
    @Override
    public int getVolume() {
        long ret = -1;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }

            ret = this.protocol.createDeviceCamera(this.serverId, this.deviceName,
                    this.cameraPort, this.loginUser, this.authToken, this.channelIndex, this.streamIndex);
            if (ret != 0) {
                ret = this.protocol.login();
                if (ret > 0){
                    if(playerCallback.deviceInfoListener!=null)
                    playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    ret = this.protocol.getVolume();
                    this.protocol.logout();
                    this.protocol.releaseCamera();
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        return (int) ret;
    }

    /**
     * Creates the connection object if needed and forwards the snapshot request.
     */
    @Override
    public int snapShot(TDevSnapShot snap) {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }

        return this.protocol.snapShot(snap);
    }

    /**
     * Searches recorded files between t1 and t2, passing 0 as the last argument. A create failure
     * or a search result of zero or less sets LEVEL_ERROR. It returns false only on an exception,
     * and the connection stays logged in.
     */
    @Override
    public boolean searchRecord(TRecFileInfo info, TDateTime t1, TDateTime t2) {
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            long hMonClient = this.protocol.createCamera(this.deviceAddress);
            if (hMonClient != 0) {
                long ret = this.protocol.login();
                if (ret > 0)
                {
                    if(playerCallback.deviceInfoListener!=null) {
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    }
                    ret = this.protocol.searchRecordFile(info, t1, t2, 0);
                    if (ret <= 0) {
                        setState(LEVEL_ERROR);
                    }
                }
            } else
            {
                setState(LEVEL_ERROR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Synchronized file playback over a createCamera connection, reporting progress 0, 30, 60 and
     * 90. It returns false when login or playFile gives zero or less, storing that value in
     * errorCode and also setting LEVEL_ERROR for playFile. A failed create only sets LEVEL_ERROR
     * and still returns true.
     */
    @Override
    public synchronized boolean checkFileOpened(final TVideoFile file) {
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            reportProgress(0);
            long ret = this.protocol.createCamera(this.deviceAddress);
            if (ret != 0) {
                reportProgress(30);
                ret = this.protocol.login();
                if (ret > 0) {
                    if(playerCallback.deviceInfoListener!=null)
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    reportProgress(60);
                    ret = this.protocol.playFile(file, this.channelNo2);
                    String LastError = "Play(TVideoFile myVideoFile) myVideoFile.FileName:" + file.FileName + ",ret" + ret;
                    if (ret <= 0) {
                        setState(LEVEL_ERROR);
                        setErrorCode((int) ret);
                        return false;
                    }
                    reportProgress(90);
                } else {
                    setErrorCode((int) ret);
                    return false;
                }
            } else {
                setState(LEVEL_ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Returns -1 without a connection.
     */
    @Override
    public int getPlayMode() {
        if (this.protocol != null) {
            return this.protocol.getPlayMode();
        } else {
            return -1;
        }
    }

    /**
     * Returns the connection's handle field, or 0 without a connection.
     */
    @Override
    public long getDuration() {
        return this.protocol == null ? 0 : this.protocol.handle;
    }

    /**
     * Sends CTRL_LIVE_ON with a zero argument; does nothing without a connection.
     */
    public void setLiveOn() {
        if (this.protocol != null) {
            this.protocol.controlStream(CTRL_LIVE_ON, 0);
        }
    }

    /**
     * Creates the connection object if needed and returns its bitrate.
     */
    @Override
    public int getBitrate() {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }

        return this.protocol.getBitrate();
    }

    /**
     * Writes camera parameters over a createCamera connection, then logs out and releases it after
     * a successful login. Returns -1 on an exception, otherwise the last create, login or
     * setCameraParam result.
     */
    @Override
    public int setCameraParam(TCameraParam param) {
        long ret = -1;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            ret = this.protocol.createCamera(this.deviceAddress);
            if (ret != 0) {
                ret = this.protocol.login();
                if (ret > 0)
                {
                    if(playerCallback.deviceInfoListener!=null) {
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    }
                    ret = this.protocol.setCameraParam(param);
                    this.protocol.logout();
                    this.protocol.releaseCamera();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (int) ret;
    }

    /**
     * Stores device-side parameters for later connect calls without contacting the device, and
     * returns true.
     */
    @Override
    public boolean startRecord(int serverId, String deviceName, int cameraPort, String loginUser,
                               String authToken, int deviceType, int channelId, int dwPlayType, PlayerListener callback) {
        this.serverId = serverId;
        this.deviceName = deviceName;
        this.cameraPort = cameraPort;
        this.loginUser = loginUser;
        this.authToken = authToken;
        // deviceType becomes channelIndex, channelId becomes streamIndex, and dwPlayType becomes
        // streamMode.
        this.channelIndex = deviceType;
        this.streamIndex = channelId;
        this.streamMode = dwPlayType;
        this.playerCallback = callback;
        return true;
    }

    /**
     * Time playback with extra arguments over createDeviceCamera. playType serves both as the
     * stream index for the create call and as an argument to playByTimeEx. Any nonzero playback
     * result sets LEVEL_ERROR; returns false only on an exception.
     */
    @Override
    public boolean getRecordData(TDateTime t1, TDateTime t2, int type, int playType, int param, byte[] data) {
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            long hMonClient = this.protocol.createDeviceCamera(this.serverId, this.deviceName,
                    this.cameraPort, this.loginUser, this.authToken, this.channelIndex, playType);

            if (hMonClient != 0) {
                long r = this.protocol.login();

                if (r > 0)
                {
                    if(playerCallback.deviceInfoListener!=null) {
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    }
                    long ret = this.protocol.playByTimeEx(t1, t2, type, playType, param, data);
                    if (ret != 0) {
                        setState(LEVEL_ERROR);
                        String LastError = "Camera_PlayVideo fail...." + ret;
                    }
                }
            } else
            {
                setState(LEVEL_ERROR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Returns 222 without a connection.
     */
    @Override
    public int setQuality(int key) {
        if (this.protocol == null) {
            return 222;
        }

        return this.protocol.setQuality(key);
    }

    /**
     * Sends a PTZ command with 16 as the second argument and the channel read from
     * playerCallback.channelId, so a listener must be set. Returns 0 without a connection.
     */
    @Override
    public int setPtzSpeed(int ptzCommand, int ptzSpeed) {
        if (this.protocol != null) {
            return this.protocol.ptzControl(ptzCommand, 16, playerCallback.channelId, ptzSpeed);
        } else {
            return 0;
        }
    }

    /**
     * Only stores the value. Connect methods call this with LEVEL_ERROR or a create-error code,
     * and getState returns the stored value in the cases described there.
     */
    @Override
    public void setState(int state) {
        errorState = state;
    }

    /**
     * Stops the stream but keeps the login and the camera, unlike close.
     */
    @Override
    public void stop() {
        if (this.protocol != null) {
            this.protocol.stopPlay();
        }
    }

    @Override
    public int getCurrentTime() {
        return this.protocol != null ? this.protocol.getCurrentTime() : 0;
    }

    /**
     * Returns null without a connection.
     */
    @Override
    public byte[] getFrameData(int width, int height, TMediaFrameInfo info) {
        if (this.protocol == null) {
            return null;
        } else {
            byte[] data = this.protocol.getFrameData(width, height, info);
            return data;
        }
    }

    /**
     * Restarts file playback on the existing connection, but only when getAudioLevel reports
     * LEVEL_HIGH. It returns true when playFile gives a positive result; otherwise it sets
     * LEVEL_ERROR and returns false. Any other level returns false without any device call.
     */
    @Override
    public boolean deleteFile(TVideoFile file) {
        if (getAudioLevel() == LEVEL_HIGH) {
            protocol.stopPlay();
            long ret = protocol.playFile(file, this.channelNo2);
            if (ret > 0) {
                return true;
            }
            setState(LEVEL_ERROR);
        }
        return false;
    }

    /**
     * Creates the connection object if needed and forwards the record mode.
     */
    @Override
    public int setRecordMode(int mode) {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }
        return this.protocol.setRecordMode(mode);
    }

    /**
     * Stores the device address, play type and listener for later createCamera calls, and returns
     * false in every case.
     */
    @Override
    public boolean downloadFile(String deviceAddress, int dwPlayType, PlayerListener callback){
        this.deviceAddress = deviceAddress;
        this.streamMode = dwPlayType;
        this.playerCallback = callback;
        return false;
    }

    /**
     * Returns null without a connection.
     */
    @Override
    public TAlarmFrame getAlarmFrame() {
        return this.protocol != null ? this.protocol.getAlarmFrame() : null;
    }

    /**
     * Reports connection health. A nonzero errorCode is returned first, no connection gives -201,
     * and a connected link gives LEVEL_LOW. Otherwise the camera state decides: LEVEL_ERROR with
     * last event CMD_STOP gives -10, state -201 gives 3, and every other state is returned
     * unchanged. For example, right after close errorCode is LEVEL_CLOSED, so 4 is returned until
     * a connect method clears it.
     */
    @Override
    public int getAudioLevel() {
        if (errorCode != 0) {
            String str = "CameraErroState is " + errorCode;
            return errorCode;
        } else {
            if (this.protocol != null) {
                if (this.protocol.connected) {
                    return LEVEL_LOW;
                } else {
                    int state = this.protocol.getCameraState();
                    if (state == LEVEL_ERROR) {
                        int code = this.protocol.getLastEventId();
                        String str = "摄像机断开" + code;
                        if (code == this.CMD_STOP)
                        {
                            return -10;
                        }
                    }
                    else if(state==-201)
                        return 3;

                    return state;
                }
            }
        }
        return -201;
    }

    /**
     * Same query pattern as setDeviceId, but the handle comes from queryFileIndex(filePath).
     */
    @Override
    public int getFileIndex(String filePath) {
        if (this.protocol == null) {
            return RESULT_ONE;
        }
        if (alarmHandle != 0) {
            this.protocol.releaseQuery(alarmHandle);
            alarmHandle = 0;
        }
        alarmHandle = this.protocol.queryFileIndex(filePath);
        if (alarmHandle == 0) {
            return RESULT_TWO;
        }
        if (this.protocol == null) {
            return RESULT_ONE;
        }
        this.protocol.sendQuery(alarmHandle);

        return RESULT_OK;
    }

    /**
     * Returns 140 without a connection.
     */
    @Override
    public int setAudioEnabled(int audio, int length) {
        if (this.protocol == null) {
            return 140;
        }
        return this.protocol.setAudioEnabled(audio, length);
    }

    /**
     * Counts records for deviceId between t1 and t2, passing 1 as the type argument. It returns 0
     * for no records (also setting LEVEL_ERROR), a failed create, a failed login (also
     * LEVEL_ERROR) or an exception, so 0 alone does not tell these cases apart. The connection
     * stays logged in afterwards.
     */
    @Override
    public int countRecords(String deviceId, TDateTime t1, TDateTime t2) {
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            final long hMonClient = this.protocol.createCamera(this.deviceAddress);
            if (hMonClient != 0) {
                long ret = this.protocol.login();
                if (ret > 0)
                {
                    if (playerCallback.deviceInfoListener != null) {
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    }
                    int count = this.protocol.queryRecordCount(deviceId, 1, t1, t2);
                    if (count == 0) {
                        setState(LEVEL_ERROR);
                        return 0;
                    }
                    return count;
                } else {
                    setState(LEVEL_ERROR);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Creates the connection object if needed and forwards the raw command buffer.
     */
    @Override
    public DevResponse sendCommand(int bufSize, byte[] data) {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }
        return this.protocol.sendCommand(bufSize, data);
    }

    /**
     * Tears down any existing connection (stop, logout, release), builds a new object over
     * createDeviceCamera, logs in and plays the file. A create or play failure sets LEVEL_ERROR;
     * returns false only on an exception.
     */
    @Override
    public boolean isFileSupported(TVideoFile file) {
        try {
            if (this.protocol != null) {
                this.protocol.stopPlay();
                this.protocol.logout();
                this.protocol.releaseCamera();
            }
            this.protocol = new TsCustomProtocol();
            long hMonClient = this.protocol.createDeviceCamera(this.serverId, this.deviceName,
                    this.cameraPort, this.loginUser, this.authToken, this.channelIndex, this.streamIndex);
            if (hMonClient != 0) {
                long r = this.protocol.login();
                if (r > 0)
                {
                    if(playerCallback.deviceInfoListener!=null)
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    long ret = this.protocol.playFile(file, this.channelNo2);
                    if (ret <= 0) {
                        setState(LEVEL_ERROR);
                    }
                }
            } else
            {
                setState(LEVEL_ERROR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Returns the connection's own error code, which is separate from the errorCode field set by
     * setErrorCode.
     */
    @Override
    public int getErrorCode() {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }

        return this.protocol.getErrorCode();
    }

    /**
     * Direct access to controlStream for any code; returns -1 without a connection.
     */
    public int controlStream(int controlCode, int speed) {

        if (this.protocol != null) {
            return this.protocol.controlStream(controlCode, speed);
        } else {
            return -1;
        }
    }

    /**
     * Synchronized time playback. When getAudioLevel reports LEVEL_HIGH, the existing connection
     * starts playByTime directly. Otherwise it reconnects from deviceAddress with progress 0, 30,
     * 60 and 90. A create failure sets LEVEL_ERROR, a login failure sets errorCode, a play result
     * of zero or less sets both, and each of these returns false.
     */
    @Override
    public synchronized boolean hasRecord(final TDateTime t1, final TDateTime t2, int type) {
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            if (getAudioLevel() == LEVEL_HIGH) {
                int ret = this.protocol.playByTime(t1, t2, type);
                if (ret <= 0) {
                    setErrorCode(ret);
                    setState(LEVEL_ERROR);
                    String error = "CameraStartPlaybackByTimeSect fail...." + ret;
                    return false;
                }
            } else {
                // Clearing errorCode first means an earlier failure no longer dominates
                // getAudioLevel during this attempt.
                errorCode = 0;
                reportProgress(0);
                long id = this.protocol.createCamera(this.deviceAddress);
                if (id != 0) {
                    reportProgress(30);
                    long ret = this.protocol.login();
                    if (ret > 0) {
                        if(playerCallback.deviceInfoListener!=null)
                            playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                        reportProgress(60);
                        ret = this.protocol.playByTime(t1, t2, type);
                        if (ret <= 0) {
                            setErrorCode((int) ret);
                            setState(LEVEL_ERROR);
                            String error = "Camera_PlayVideo fail...." + ret;
                            return false;
                        }
                        reportProgress(90);
                    } else {
                        setErrorCode((int) ret);
                        return false;
                    }
                } else {
                    setState(LEVEL_ERROR);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Records the size, then sends it with sendControl on a new thread and returns at once, so the
     * result is discarded. The synchronized modifier on run locks the Runnable, not this
     * controller.
     */
    @Override
    public void setPlayParam(final int width, final int height) {
        this.dataWidth = width;
        this.dataHeight = height;
        try {
            if (protocol != null) {
                new Thread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        getProtocol(CameraController.this).sendControl(width, height, 0, 0);
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a failure code that getAudioLevel returns until it is reset to 0.
     */
    public void setErrorCode(int errCode) {
        this.errorCode = errCode;
    }

    /**
     * Returns the span of videofile in milliseconds, built from the start and end fields.
     * Start 10:00:00 and end 10:01:30 on the same day give (0*86400 + 0*3600 + 1*60 + 30) * 1000 =
     * 90000. Negative field differences still sum correctly across an hour or day boundary. Months
     * and years are ignored.
     */
    @Override
    public int getPlayPosition() {
        // The file description comes from the listener, which must be set; with no file the span
        // is 0.
        TVideoFile info = playerCallback.videofile;
        if (info != null) {
            return ((info.eday - info.sday) * 24 * 3600 + (info.ehour - info.shour) * 3600
                    + (info.eminute - info.sminute) * 60 + (info.esecond - info.ssecond)) * 1000;
        } else {
            return 0;
        }
    }

    /**
     * Creates the connection object if needed and returns its node information.
     */
    @Override
    public TDevNodeInfor getNodeInfo() {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }

        return this.protocol.getNodeInfo();
    }

    /**
     * Stores status; no device call is made.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Synchronized live start over createServerCamera with reconnect enabled. It passes
     * streamIndex, not streamMode, as the first startPlay argument. It returns false on every
     * failure: create (create-error code into errorState), login (result into errorCode) or play
     * (result into errorCode plus LEVEL_ERROR).
     */
    @Override
    public synchronized boolean isSupported() {
        errorCode = 0;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            long hMonClient = this.protocol.createServerCamera(this.serverId, this.cameraName,
                    this.loginUser, this.authToken, this.channelIndex, this.streamIndex);
            if (hMonClient != 0) {
                String str = "CreateCamera success...." + hMonClient;
                this.protocol.setReconnect(true);
                long ret = this.protocol.login();
                if (ret > 0)
                {
                    if(playerCallback.deviceInfoListener!=null)
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    ret = this.protocol.startPlay(this.streamIndex, this.channelNo2);
                    if (ret <= 0)
                    {
                        setErrorCode((int) ret);
                        setState(LEVEL_ERROR);
                        return false;
                    }
                } else {
                    String LastError = "Camera_Connect fail...." + ret;
                    setErrorCode((int) ret);
                    return false;
                }
            } else {
                int errCode = this.protocol.getCreateError();
                String LastError = "CreateCamera fail....Error ID:" + errCode;
                setState(errCode);
                return false;

            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Creates the connection object if needed and forwards the colour settings.
     */
    @Override
    public int setImageColor(TImageColor color) {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }
        return this.protocol.setImageColor(color);
    }

    /**
     * Reads motion settings with getAlarmMotion over its own createCamera connection. Logout runs
     * whenever creation succeeded, even after a failed login. The camera is released on every path
     * without an exception, and the protocol field is not touched.
     */
    @Override
    public int setAlarmMotion(TAlarmMotionDetect motion) {
        long ret = -1;
        try {
            // a separate connection that is released when done
            TsCustomProtocol protocol = new TsCustomProtocol();
            ret = protocol.createCamera(this.deviceAddress);
            if (ret != 0) {
                ret = protocol.login();
                if (ret > 0) {
                    if(playerCallback.deviceInfoListener!=null)
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    ret = protocol.getAlarmMotion(motion);
                }
                protocol.logout();
            }
            protocol.releaseCamera();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (int) ret;
    }

    /**
     * Returns an empty string without a connection.
     */
    @Override
    public String getDeviceInfo() {
        return this.protocol != null ? this.protocol.getDeviceInfo() : "";

    }

    @Override
    public int getImageColor(TImageColor color) {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }
        return this.protocol.getImageColor(color);
    }

    /**
     * The length argument serves as the channel index for createServerCamera and again for
     * getAlarmMotionEx. Logout and release follow only a successful login; -1 on an exception.
     */
    @Override
    public int getMotionArea(int length, TAlarmMotionDetect motion) {
        long ret = -1;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }

            ret = this.protocol.createServerCamera(this.serverId, this.cameraName, this.loginUser, this.authToken, length, this.streamIndex);
            if (ret != 0) {
                ret = this.protocol.login();

                if (ret > 0) {
                    if(playerCallback.deviceInfoListener!=null)
                        playerCallback.deviceInfoListener.onDeviceInfo(this.protocol.deviceInfo);
                    ret = this.protocol.getAlarmMotionEx(length, motion);
                    this.protocol.logout();
                    this.protocol.releaseCamera();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) ret;
    }

    /**
     * Returns 222 without a connection.
     */
    @Override
    public int getChannelStatus(int status) {
        if (this.protocol == null) {
            return 222;
        }

        return this.protocol.getChannelStatus(status);
    }

    /**
     * Builds a big-endian int from the char codes of the first four characters of host, each cut
     * to its low byte. Characters with codes 65, 66, 67 and 68 give 0x41424344. A host shorter
     * than four characters throws StringIndexOutOfBoundsException.
     */
    public int parseIpAddress(String host) {
        int ipValue = 0;

        byte[] bytesIpAddr = {
                (byte) Integer.valueOf(host.charAt(0)).intValue(),
                (byte) Integer.valueOf(host.charAt(1)).intValue(),
                (byte) Integer.valueOf(host.charAt(2)).intValue(),
                (byte) Integer.valueOf(host.charAt(3)).intValue()
        };

        ipValue = bytesToInt(bytesIpAddr);

        return ipValue;
    }

    /**
     * Works like parseIpAddress on characters 4 to 7, so host needs at least eight characters.
     */
    public int parseSecondAddress(String host) {
        int second = 0;

        byte[] bytesIpAddr = {
                (byte) Integer.valueOf(host.charAt(4)).intValue(),
                (byte) Integer.valueOf(host.charAt(5)).intValue(),
                (byte) Integer.valueOf(host.charAt(6)).intValue(),
                (byte) Integer.valueOf(host.charAt(7)).intValue()
        };

        second = bytesToInt(bytesIpAddr);

        return second;
    }

    /**
     * Returns RESULT_OK (0) without a connection.
     */
    @Override
    public int getFrameRate() {
        if (this.protocol != null) {
            return this.protocol.getFrameRate();
        } else {
            return RESULT_OK;
        }
    }

    /**
     * Creates the connection object if needed and returns its stream mode.
     */
    @Override
    public int getStreamMode() {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }

        return this.protocol.getStreamMode();
    }

    /**
     * Inverse of bytesToInt. It writes only as many low-order bytes as the value needs, plus room
     * for a sign bit, right-aligned in a 4-byte array. For 258, numberOfLeadingZeros is 23 and (40
     * - 23) / 8 = 2 bytes, giving {0, 0, 1, 2}. For 128 it writes two bytes, giving {0, 0, 0,
     * 0x80}. For -1 the complement is 0, so one byte is written, giving {0, 0, 0, 0xFF}; unwritten
     * bytes stay 0.
     */
    public byte[] intToBytes(int value) {
        int bytes = (40 - Integer.numberOfLeadingZeros(value < 0 ? ~value : value)) / 8;
        byte[] result = new byte[4];

        for (int i = 0; i < bytes; i++) {
            result[3 - i] = (byte) (value >>> (i * 8));
        }

        return result;
    }

    /**
     * Returns alarmCount.
     */
    @Override
    public int getChannelNum() {
        return alarmCount;
    }

    @Override
    public int getCameraType() {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }

        return this.protocol.getCameraType();
    }

    /**
     * Forwards a percentage to the listener, and does nothing without one. Connect methods report
     * 0, 30, 60 and 90 as they advance.
     */
    public void reportProgress(int progress) {
        if (this.playerCallback != null) {
            this.playerCallback.setProgress(progress);
        }
    }


    /**
     * Reads motion areas with getAlarmMotionEx. With camera state RESULT_TWO the open connection
     * is used; otherwise the camera is released, recreated from deviceAddress and logged in. If
     * the parsed deviceAddress has neither pAddress nor pDevId, arrayLength is the channel;
     * otherwise the parsed iChNo is. The connection is not released afterwards.
     */
    @Override
    public int setMotionArea(int arrayLength, TAlarmMotionDetect motion) {
        long ret = -1;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }

            int state = this.protocol.getCameraState();
            Logger.write("CameraGetAlarmMotionEx", "CameraGetAlarmMotionEx camera state:" + state);
            if (state == RESULT_TWO) {
                TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(deviceAddress, 2);
                if (TextUtils.isEmpty(nodeInfo.pAddress) && TextUtils.isEmpty(nodeInfo.pDevId)) {
                    ret = this.protocol.getAlarmMotionEx(arrayLength, motion);
                } else {
                    ret = this.protocol.getAlarmMotionEx(nodeInfo.iChNo, motion);
                }
            } else {
                this.protocol.releaseCamera();
                ret = this.protocol.createCamera(this.deviceAddress);
                if (ret != 0) {
                    ret = this.protocol.login();
                    if (ret > 0)
                    {
                        if(playerCallback.deviceInfoListener!=null) {
                            playerCallback.deviceInfoListener.onDeviceInfo(this.protocol.deviceInfo);
                        }
                        TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(deviceAddress, 2);
                        if (TextUtils.isEmpty(nodeInfo.pAddress) && TextUtils.isEmpty(nodeInfo.pDevId)) {
                            ret = this.protocol.getAlarmMotionEx(arrayLength, motion);
                        } else {
                            ret = this.protocol.getAlarmMotionEx(nodeInfo.iChNo, motion);
                        }
                    }
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return (int) ret;
    }

    /**
     * Works like getMotionArea for probes: length is the channel for createServerCamera and
     * getAlarmProbeEx. Logout and release follow a successful login.
     */
    @Override
    public int getAlarmProbeState(int length,TAlarmProbe probe){
        long ret = -1;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }

            ret = this.protocol.createServerCamera(this.serverId, this.cameraName,
                    this.loginUser, this.authToken, length, this.streamIndex);
            if (ret != 0) {
                ret = this.protocol.login();
                if (ret > 0)
                {
                    if(playerCallback.deviceInfoListener!=null)
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    ret = this.protocol.getAlarmProbeEx(length,probe);
                    this.protocol.logout();
                    this.protocol.releaseCamera();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (int)ret;
    }

    /**
     * Same query pattern as setDeviceId, with the handle from queryDeviceType(nodeID).
     */
    @Override
    public int getDeviceType(String nodeID) {
        if (this.protocol == null) {
            return RESULT_ONE;
        }
        if (alarmHandle != 0) {
            this.protocol.releaseQuery(alarmHandle);
            alarmHandle = 0;
        }
        alarmHandle = this.protocol.queryDeviceType(nodeID);
        if (alarmHandle == 0) {
            return RESULT_TWO;
        }
        if (this.protocol == null) {
            return RESULT_ONE;
        }
        this.protocol.sendQuery(alarmHandle);

        return RESULT_OK;
    }

    /**
     * The ret argument is the channel index for createServerCamera. The probe is then written with
     * setAlarmProbe, and the camera is logged out and released after a successful login. Returns
     * -1 on an exception, otherwise the last create, login or setAlarmProbe result.
     */
    @Override
    public int setAlarmOutput(int ret, TAlarmProbe probe) {
        long result = -1;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            result = this.protocol.createServerCamera(this.serverId, this.cameraName,
                    this.loginUser, this.authToken, ret, this.streamIndex);
            if (result != 0) {
                result = this.protocol.login();
                if (result > 0)
                {
                    if(playerCallback.deviceInfoListener!=null)
                        playerCallback.deviceInfoListener.onDeviceInfo(this.protocol.deviceInfo);
                    result = this.protocol.setAlarmProbe(probe);
                    this.protocol.logout();
                    this.protocol.releaseCamera();
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return (int)result;
    }

    /**
     * Creates the connection object if needed and returns its last error.
     */
    @Override
    public int getLastError() {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }

        return this.protocol.getLastError();
    }

    /**
     * Synchronized shutdown. It stops play, logs out and releases the camera in that order, then
     * drops the connection object and both frame buffers so later calls start fresh. errorCode
     * becomes LEVEL_CLOSED, which getAudioLevel reports until a connect method clears it, and
     * errorState becomes LEVEL_HIGH.
     */
    @Override
    public synchronized void close() {
        try {
            frameFlag = 0;
            errorCode = LEVEL_CLOSED;
            setState(LEVEL_HIGH);
            if (this.protocol != null) {
                this.protocol.stopPlay();
                this.protocol.logout();
                this.protocol.releaseCamera();
                this.protocol = null;
            }
            frameBuffer = null;
            secondaryBuffer = null;
            frameFlag = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads camera parameters over a createCamera connection, then logs out and releases it after
     * a successful login; returns -1 on an exception.
     */
    @Override
    public int getCameraParam(TCameraParam param) {
        long ret = -1;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            ret = this.protocol.createCamera(this.deviceAddress);
            if (ret != 0) {
                ret = this.protocol.login();
                if (ret > 0)
                {
                    if(playerCallback.deviceInfoListener!=null)
                        playerCallback.deviceInfoListener.onDeviceInfo(this.protocol.deviceInfo);
                    ret = this.protocol.getCameraParam(param);

                    this.protocol.logout();
                    this.protocol.releaseCamera();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return (int)ret;
    }

    /**
     * Applies face-detect settings with setFaceDetectAlarm over its own server connection,
     * following the same steps as getMotionDetect. The protocol field is not touched, and the
     * camera is released before returning.
     */
    @Override
    public int getMotionState(TAlarmMotionDetect motion) {
        long ret = -1;
        try {
            // a separate connection that is released when done
            TsCustomProtocol protocol = new TsCustomProtocol();
            ret = protocol.createServerCamera(this.serverId, this.cameraName, this.loginUser, this.authToken, this.channelIndex, this.streamIndex);
            if (ret != 0) {
                ret = protocol.login();
                if (ret > 0)
                {
                    if(playerCallback.deviceInfoListener!=null) {
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    }
                    ret = protocol.setFaceDetectAlarm(motion);
                    protocol.logout();
                }
            }
            protocol.releaseCamera();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (int)ret;
    }

    /**
     * Same two-branch flow as hasRecord, but playback starts with playByTimeEx and its extra
     * playType, param and data arguments.
     */
    @Override
    public synchronized boolean saveRecord(final TDateTime t1, final TDateTime t2, int type, int playType, int param, byte[] data) {
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            if (getAudioLevel() == LEVEL_HIGH) {
                int ret = this.protocol.playByTimeEx(t1, t2, type, playType, param, data);
                if (ret <= 0) {
                    setErrorCode(ret);
                    setState(LEVEL_ERROR);
                    String error = "CameraStartPlaybackByTimeSect fail...." + ret;
                    return false;
                }
            } else {
                errorCode = 0;
                reportProgress(0);
                long id = this.protocol.createCamera(this.deviceAddress);
                if (id != 0) {
                    reportProgress(30);
                    long ret = this.protocol.login();
                    if (ret > 0) {
                        if(playerCallback.deviceInfoListener!=null)
                            playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                        reportProgress(60);
                        ret = this.protocol.playByTimeEx(t1, t2, type, playType, param, data);
                        if (ret <= 0) {
                            setErrorCode((int) ret);
                            setState(LEVEL_ERROR);
                            String error = "Camera_PlayVideo fail...." + ret;
                            return false;
                        }
                        reportProgress(90);
                    } else {
                        setErrorCode((int) ret);
                        return false;
                    }
                } else {
                    setState(LEVEL_ERROR);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Writes probe settings with setAlarmProbe over a createCamera connection built from
     * deviceAddress. It logs out and releases after a successful login.
     */
    @Override
    public int getAlarmInfo(TAlarmProbe probe) {
        long ret = -1;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            ret = this.protocol.createCamera(this.deviceAddress);
            if (ret != 0) {
                ret = this.protocol.login();
                if (ret > 0){
                    if(playerCallback.deviceInfoListener!=null) {
                        playerCallback.deviceInfoListener.onDeviceInfo(this.protocol.deviceInfo);
                    }
                    ret = this.protocol.setAlarmProbe(probe);
                    this.protocol.logout();
                    this.protocol.releaseCamera();
                }
            }

        } catch(Exception ex) {
            ex.printStackTrace();
        }

        return (int) ret;
    }

    /**
     * Parses the first eight characters of url into ipAddress and secondAddress, then sends them
     * with CODE_VIDEO_9 on a background thread. Returns RESULT_ONE once the thread is started and
     * RESULT_OK when there is no connection. The parsing runs outside the try block, so a url
     * shorter than eight characters throws to the caller.
     */
    @Override
    public int checkPath(String url) {
        this.ipAddress = parseIpAddress(url);
        this.secondAddress = parseSecondAddress(url);
        try {
            if (protocol != null) {
                new Thread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        getProtocol(CameraController.this).sendControl(CODE_VIDEO_9, 0, ipAddress, secondAddress);
                    }
                }).start();

                return RESULT_ONE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RESULT_OK;
    }

    /**
     * Returns 140 without a connection.
     */
    @Override
    public int writeData(int address, int port, byte[] bytes, int length) {
        if (this.protocol == null) {
            return 140;
        }
        return this.protocol.writeData(address, port, bytes, length);
    }

    /**
     * Creates the connection object if needed and returns the transformed bytes.
     */
    @Override
    public byte[] transformData(int size, byte[] bytes) {
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }
        return this.protocol.transformData(size, bytes);
    }

    /**
     * Audio counterpart of readVideoFrame. It reads into the 204,800-byte secondaryBuffer, returns
     * a copy of iLen bytes in iData, and returns null on any allocation, read or copy failure. It
     * does not request garbage collection before allocating and does not update frameTimestamp.
     */
    @Override
    public TSourceFrame readAudioFrame() {
        TSourceFrame f = null;
        try {
            if (secondaryBuffer != null) {
                secondaryBuffer.position(0);
            } else {
                secondaryBuffer = ByteBuffer.allocate(204800);
            }
        } catch (OutOfMemoryError ignore) {
            return null;
        }
        if (protocol != null) {
            f = protocol.readAudioFrame(secondaryBuffer.array());
        }
        if (f == null) {
            return null;
        }
        frameFlag = 0;
        try {
            if (secondaryBuffer != null) {
                secondaryBuffer.position(0);
                if (secondaryBuffer != null) {
                    f.iData = new byte[f.iLen];
                    secondaryBuffer.get(f.iData, 0, f.iLen);
                    return f;
                }
            }
        } catch(OutOfMemoryError ignore) {
            return null;
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }

        return null;
    }

    /**
     * Returns null until a query handle exists.
     */
    @Override
    public TDevChannelInfo getChannelInfo() {
        if (this.protocol != null && alarmHandle != 0) {
            return this.protocol.getChannelInfo(alarmHandle);
        }

        return null;
    }


    /**
     * Returns false and stores nothing.
     */
    @Override
    public boolean open(String path, PlayerListener callback){
        return false;
    }

    /**
     * Only stores host parameters for isPlaying and isRecording; no network call is made, and it
     * returns true.
     */
    @Override
    public boolean login(String hostName, int hostPort , String userName,
                         int protocolType, int connectType,String password){
        this.hostName = hostName;
        this.hostPort = hostPort;
        this.userName = userName;
        this.protocolType = protocolType;
        this.connectType = connectType;
        this.password = password;

        return true;
    }

    /**
     * Returns -1 without a connection.
     */
    @Override
    public int setTimeout(int type, int timeout) {
        if (this.protocol != null) {
            return this.protocol.setTimeout(type, timeout);

        } else{
            return -1;
        }
    }

    /**
     * Stores server parameters for the createServerCamera paths; userName becomes loginUser and
     * password becomes authToken. Returns true without contacting the server.
     */
    @Override
    public boolean startDownload(int serverId, String cameraName, String userName, String password, int channelIndex, int streamIndex,
                                 int streamMode, PlayerListener callback){

        this.serverId = serverId;
        this.cameraName = cameraName;
        this.loginUser = userName;
        this.authToken = password;
        this.channelIndex = channelIndex;
        this.streamIndex = streamIndex;
        this.streamMode = streamMode;
        this.playerCallback = callback;
        return true;
    }

    /**
     * Creates the connection object if needed and applies the codec settings.
     */
    @Override
    public int setCodec(TDevCodec devCodec){
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }
        return this.protocol.setCodec(devCodec);
    }

    /**
     * Sends CTRL_FLUSH with a zero argument; nothing happens without a connection.
     */
    @Override
    public void flush(){
        if (this.protocol != null){
            this.protocol.controlStream(CTRL_FLUSH,0);
        }
    };

    /**
     * Returns -1 without a connection.
     */
    @Override
    public int getRecordState(){
        if (this.protocol != null){
            return this.protocol.getRecordState();
        } else{
            return -1;
        }
    };

    /**
     * Same flow as setMotionDetect, but it applies settings with setAlarmMotion. The camera is
     * released after either branch.
     */
    @Override
    public int getMotionEvent(TAlarmMotionDetect motion){
        long ret = -1;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            int state = this.protocol.getCameraState();
            Logger.write("CameraSetAlarmMotion", "CameraSetAlarmMotion camera state:" + state);
            if (state == RESULT_TWO)
            {
                TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(deviceAddress, 2);
                if (TextUtils.isEmpty(nodeInfo.pAddress) && TextUtils.isEmpty(nodeInfo.pDevId)) {
                    ret = this.protocol.setAlarmMotion(motion);
                } else {
                    ret = this.protocol.setAlarmMotion(motion);
                }
            } else {
                this.protocol.releaseCamera();
                ret = this.protocol.createCamera(this.deviceAddress);
                if (ret != 0) {
                    ret = this.protocol.login();
                    if (ret > 0)
                    {
                        if(playerCallback.deviceInfoListener!=null) {
                            playerCallback.deviceInfoListener.onDeviceInfo(this.protocol.deviceInfo);
                        }
                        ret = this.protocol.setAlarmMotion(motion);
                        this.protocol.logout();
                    }
                }
            }
            this.protocol.releaseCamera();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (int)ret;
    }

    /**
     * Maps dataLength to an event code and sends it with sampleRate through sendControl on a new
     * thread. For example, 9 becomes EVENT_MOTION (21), 35 becomes EVENT_FACE (25) and 15 becomes
     * CODE_VIDEO_8. 0x66 and 39 pass through unchanged, and an unlisted value such as 1 keeps the
     * 0 set at the start. Nothing is sent without a connection.
     */
    @Override
    public void setAudioParam(int dataLength, final int sampleRate) {
        try {
            alarmEventCode = 0;
            switch (dataLength) {
                case 0:
                    alarmEventCode = EVENT_NONE;
                    break;

                case 5:
                    alarmEventCode = EVENT_DISK;
                    break;

                case 6:
                    alarmEventCode = EVENT_SHELTER;
                    break;

                case 7:
                    alarmEventCode = EVENT_NETWORK;
                    break;

                case 8:
                    alarmEventCode = EVENT_RECORD;
                    break;

                case 9:
                    alarmEventCode = EVENT_MOTION;
                    break;

                case 10:
                    alarmEventCode = EVENT_ALARM_IN;
                    break;

                case 11:
                    alarmEventCode = EVENT_ALARM_OUT;
                    break;

                case 12:
                    alarmEventCode = EVENT_VIDEO_LOSS;
                    break;

                case 13:
                    alarmEventCode = EVENT_TEMP;
                    break;

                case 14:
                    alarmEventCode = EVENT_SNAPSHOT;
                    break;

                case 15:
                    alarmEventCode = CODE_VIDEO_8;
                    break;

                case 16:
                    alarmEventCode = CODE_VIDEO_9;
                    break;

                case CODE_SPECIAL:
                    alarmEventCode = 0x66;
                    break;

                case 35:
                    alarmEventCode = EVENT_FACE;
                    break;

                case 36:
                    alarmEventCode = EVENT_PROBE;
                    break;

                case 37:
                    alarmEventCode = EVENT_LINE_CROSS;
                    break;

                case 38:
                    alarmEventCode = EVENT_INTRUSION;
                    break;

                case 39:
                    alarmEventCode = 39;
                    break;

                default:

            }
            if (this.protocol != null) {
                new Thread(new Runnable() {
                    @Override
                    public  void run() {
                        getProtocol(CameraController.this).sendControl(alarmEventCode, sampleRate, 0, 0);
                    }
                }).start();
            }
         } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on this controller. It discards any current connection, builds a new one from
     * deviceAddress with reconnect enabled, logs in, records dwPlayType in the connection's
     * playType and starts play with streamMode, reporting progress 0, 30, 60 and 90. It returns
     * false on a create failure (create-error code into errorState, camera released), a login
     * failure (result into errorCode) or a play failure (LEVEL_ERROR plus errorCode).
     */
    @Override
    public boolean play(int dwPlayType) {
        synchronized (this) {
            errorCode = 0;
            try {
                if (this.protocol != null) {
                    this.protocol.stopPlay();
                    this.protocol.logout();
                    this.protocol.releaseCamera();
                }
                this.protocol = new TsCustomProtocol();

                if (this.protocol.handle != 0) {
                    this.close();
                }
                reportProgress(0);

                long hMonClient = this.protocol.createCamera(this.deviceAddress);
                if (hMonClient != 0) {
                    String LastError = "CreateCamera success...." + hMonClient;
                    reportProgress(30);
                    int s = this.protocol.getBitrate();
                    this.protocol.setReconnect(true);
                    final long ret = this.protocol.login();
                    if (ret > 0)
                    {
                        if(playerCallback.deviceInfoListener!=null) {
                            playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                        }
                        reportProgress(60);
                        protocol.playType=dwPlayType;
                        long req = this.protocol.startPlay(this.streamMode,this.channelNo2);
                        if (req <= 0){
                            String str = "Camera_Play fail...." + req;
                            setState(LEVEL_ERROR);
                            setErrorCode((int) req);
                            return false;
                        }
                        reportProgress(90);
                    }
                    else
                    {
                        LastError = "Camera_Play fail...." + ret;
                        setErrorCode((int) ret);
                        return false;
                    }
                } else
                {
                    int errCode = this.protocol.getCreateError();
                    String LastError = "CreateCamera fail....Error ID:" + errCode;
                    setState(errCode);
                    protocol.releaseCamera();
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null in every case.
     */
    @Override
    public TMp4FileInfo getFileInfo(String path){
        return null;
    };

    /**
     * Returns 0 and changes nothing.
     */
    @Override
    public int setSpeed(int speed){
        return 0;
    };

    /**
     * Creates the connection object if needed and sends the date and time.
     */
    @Override
    public int setTime(TDateTime dateTime){
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }
        return this.protocol.setTime(dateTime);
    }

    /**
     * Calls getCameraParamEx(length, param) over a createCamera connection. Logout and release
     * follow only a successful login; returns -1 on an exception.
     */
    @Override
    public int setCameraParamEx(int length, TCameraParam param) {
        long r = -1;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            r = this.protocol.createCamera(this.deviceAddress);
            if (r != 0) {
                r = this.protocol.login();
                if (r > 0)
                {
                    if(playerCallback.deviceInfoListener!=null) {
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    }
                    r = this.protocol.getCameraParamEx(length, param);
                    this.protocol.logout();
                    this.protocol.releaseCamera();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (int)r;
    }

    /**
     * Creates the connection object if needed and returns its device state.
     */
    @Override
    public int getConnectState(){
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }
        return this.protocol.getDeviceState();
    };

    /**
     * Returns 222 without a connection.
     */
    @Override
    public int getChannelEnabled(int status){
        if (this.protocol == null) {
            return 222;
        }

        return this.protocol.getChannelEnabled(status);
    };

    /**
     * Synchronized live start over createDeviceCamera with reconnect enabled. Create and login
     * failures return false. A startPlay result of zero or less only sets LEVEL_ERROR, and the
     * method still returns true.
     */
    @Override
    public synchronized boolean isEnabled(){
        errorCode = 0;
        try {
            if (this.protocol == null) {
                this.protocol = new TsCustomProtocol();
            }
            long hMonClient = this.protocol.createDeviceCamera(this.serverId, this.deviceName,
                    this.cameraPort, this.loginUser, this.authToken, this.channelIndex, this.streamIndex);
            String str = "hMonClient------>,PCamera---->" + hMonClient;
            if (hMonClient != 0) {
                this.protocol.setReconnect(true);
                long r = this.protocol.login();
                if (r > 0)
                {
                    if(playerCallback.deviceInfoListener!=null)
                        playerCallback.deviceInfoListener.onDeviceInfo(protocol.deviceInfo);
                    long req = this.protocol.startPlay(this.streamMode, this.channelNo2);
                    if (req <= 0) {
                        setState(LEVEL_ERROR);
                    }
                } else
                {
                    setErrorCode((int) r);
                    return false;
                }
            } else
            {
                int errCode = this.protocol.getCreateError();
                setState(errCode);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    };

    /**
     * Creates the connection object if needed and returns its PTZ status.
     */
    @Override
    public int getPtzStatus(){
        if (this.protocol == null) {
            this.protocol = new TsCustomProtocol();
        }
        return this.protocol.getPtzStatus();
    };


    /**
     * Returns frameTimestamp, the play position of the last video frame read.
     */
    @Override
    public int getPtzMode(){
        return frameTimestamp;
    };

    /**
     * Splits an address of the form host[:port][/path]; the port defaults to 80 and the path to "/".
     */
    public static class HostInfo {
        public boolean secure = false;
        public int port;
        public String path;
        public String host;

        /**
         * Only the first ':' and the first '/' are used. "cam.local:8080/live" gives host
         * cam.local, port 8080 and path /live; "cam.local/live" gives port 80; "cam.local:554"
         * gives path /. A non-numeric port throws NumberFormatException. A ':' after the first '/'
         * makes substring throw, because the end index falls before the start.
         */
        public HostInfo(String address) {
            int colon = address.indexOf(':');
            int slash = address.indexOf('/');
            if (colon == -1) {
                port = 80;
                if (slash == -1) {
                    path = "/";
                    host = address;
                } else {
                    path = address.substring(slash);
                    host = address.substring(0, slash);
                }
                return;
            }
            host = address.substring(0, colon);
            // Moves past the ':' so the port text starts at its first digit.
            colon++;
            if (slash == -1) {
                port = Integer.parseInt(address.substring(colon));
                path = "/";
                return;
            }
            port = Integer.parseInt(address.substring(colon, slash));
            path = address.substring(slash);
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
}
