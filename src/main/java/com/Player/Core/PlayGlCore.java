/*
 * Drives video playback by pairing one source, a NewLiveSource, OwspLiveSource or Mp4Source kept
 * in the source field, with a DecodeGlDisplay renderer. Start methods claim the isStarting flag,
 * create or reuse the display, and build or reuse a source. Most then run the source's start call
 * on a new thread that, on success, posts to handler, whose handleMessage starts the display and
 * releases the flag. Stop tears down the display and then the source. Most other methods forward
 * to the current source, with a fixed fallback when there is none, while the alarm,
 * camera-parameter and channel-count calls install a fresh NewLiveSource first.
 */
package com.Player.Core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.Player.Core.Utils.CommenUtil;
import com.Player.Core.Utils.HardDecodeTools;
import com.Player.Core.Utils.ImageUtils;
import com.Player.Source.CustomIntface;
import com.Player.Source.LogOut;
import com.Player.Source.MEPacketQueue;
import com.Player.Source.Mp4Source;
import com.Player.Source.NewLiveSource;
import com.Player.Source.OnFrameListenter;
import com.Player.Source.Mp4RecordInfo;
import com.Player.Source.OwspLiveSource;
import com.Player.Source.SetPPTAudioListener;
import com.Player.Source.SetRecodeVideoListener;
import com.Player.Source.SourceInterface;
import com.Player.Source.TAlarmFrame;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TCameraParam;
import com.Player.Source.TCustomData;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordType;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.Player.Source.Utility;
import com.stream.Mp4StreamParser;
import com.video.h264.DecodeGlDisplay;
import com.video.h264.LysH264Decode;
import com.valvilin.glDisplay.GlDisplayView;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 播放控制核心类
 */
public class PlayGlCore {

    /**
     * Pixel format codes; FMT_RGB starts at FMT_RGB565 and SetFMT_RGB replaces it. These two are
     * static but not final, so assigning either one changes it for every PlayGlCore in the
     * process.
     */
    public static int FMT_RGBA32 = 4;
    public static int FMT_RGB565 = 1;

    /**
     * Byte codes for the encoding of talk audio.
     */
    public static final byte AUDIOPPT_PCM = 0x0;
    public static final byte AUDIOPPT_G711A = 0x1;
    public static final byte AUDIOPPT_JUNJIADPCM = 0x4;
    /**
     * Lens and movement command codes. SetPtz and the SetPtzEx overloads take the command as an
     * int. A command of 0, the value of CORE_MD_STOP, is the only one that clears PtzControling;
     * any other value sets it.
     */
    public static final byte CORE_ZOOMOUT = 0x05;// 焦距调小
    public static final byte CORE_ZOOMIN = 0x06;// 焦距调大
    public static final byte CORE_FOCUSIN = 0x07;
    public static final byte CORE_FOCUSOUT = 0x08;
    public static final byte CORE_MD_STOP = 0x00;
    public static final byte CORE_MD_UP = 0x09;
    public static final byte CORE_MD_DOWN = 0x0A;
    public static final byte CORE_MD_LEFT = 0x0B;
    public static final byte CORE_MD_RIGHT = 0x0C;
    public static final byte CORE_CircleIN = 0x0D;
    public static final byte CORE_CircleOUT = 0x0E;
    public static final byte CORE_UP_LEFT = 0x23;
    public static final byte CORE_UP_RIGHT = 0x24;
    public static final byte CORE_DOWN_LEFT = 0x25;
    public static final byte CORE_DOWN_RIGHT = 0x26;
    public static final int CORE_Circle_PREEST = 0x27;

    public static final int NPC_D_MON_PTZ_CMD_SET_PRESET = 15; // 设置预置位
    public static final int NPC_D_MON_PTZ_CMD_CLE_PRESET = 16; // 清除预置位

    /**
     * Codec ids handed to the source when talk starts. StartPPTAudio sends PCMA by default, ADPCM
     * when audiotype is 3 and ADPCM_DJ when it is 4.
     */
    public static final int NPC_D_MON_CODEC_ID_AUDIO_AAC = 20;
    public static final int NPC_D_MON_CODEC_ID_AUDIO_PCMA = 21;
    public static final int NPC_D_MON_CODEC_ID_AUDIO_PCMU = 22;
    public static final int NPC_D_MON_CODEC_ID_AUDIO_ADPCM = 23;
    public static final int NPC_D_MON_CODEC_ID_AUDIO_G726 = 24;
    public static final int NPC_D_MON_CODEC_ID_AUDIO_AMRNB = 25;
    public static final int NPC_D_MON_CODEC_ID_AUDIO_ADPCM_DJ = 26;

    /**
     * Filled on the playInternal worker thread by CameraQueryChInfo, but only when isQueryDevInfo
     * is true at that moment. CameraSwitchChannel(int) and getStreamType read it and fall back to
     * -1 when it is null.
     */
    public TDevNodeInfor tDevNodeInfor;

    /**
     * While this is true and no source exists, GetPlayerState reports 0. Stop sets it false
     * whenever it gets past its no-source check, and after that the same case reports 2.
     */
    public boolean firststate = true;// 是否第一次加载

    /**
     * Created lazily by the start methods, which hand it this core through SetParam. Stop stops it
     * and sets it to null, so the next start builds a new one with the current frame listener.
     */
    private DecodeGlDisplay glDisplay;// 设备显示类
    /** 服务器标识 */
    public static final int CCHSERVER = 0;
    /**
     * playInternal, PlayDemo and PlayP2PDemo map ServerType to a source: CCHSERVER to
     * NewLiveSource, OWSPSERVER to OwspLiveSource, and any other value to Mp4Source. SeekFilePos
     * also checks for the value 100.
     */
    public static final int OWSPSERVER = 1;
    public String DeviceNo;// 当前设备ID

    /**
     * Start methods set it true and Stop sets it false.
     */
    public boolean ThreadisTrue = false;// 是否运行显示线程
    OnFrameListenter frameListenter;// 视频回调接口
    /**
     * The one source that all forwarding methods act on. Start methods, the alarm and
     * camera-parameter calls and the CCH download start assign it, depending on ServerType. Stop
     * and PlayerCore_CameraRecFileStopDown set it to null. Worker threads read it later, so its
     * value can change between a start and the thread that uses it.
     */
    protected SourceInterface source = null;
    CustomIntface customCallback;
    /**
     * Claimed at the top of each start method, which returns true at once while the flag is set.
     * It is released by the worker thread on failure (and at the end of playInternal's worker
     * whatever the result), by handleMessage on success, and by the catch blocks.
     */
    private boolean isStarting = false;// 防止并发启动。
    private GLSurfaceView glSurfaceView;// OPENGL 显示控件

    /**
     * Constructed with 200 as its size argument.
     */
    public MEPacketQueue mPacketPPTaudio = new MEPacketQueue(200);

    /**
     * Read by the StartPPTAudio worker to pick the talk codec. Values other than 3 and 4,
     * including the default -1, select PCMA.
     */
    public int audiotype = -1;// 用于返回对讲或者广播声音的类型
    public int videotype = 0;// 用于返回视频数据的类型
    public int SourceType = 1;
    public boolean voicePause = false;// 是否静音状态
    public boolean IsPausing = false; // 是否暂停状态
    public int audioppttype = 0;// 设置广播或者对讲语音类型

    public int framerate = 6;
    public int CurrentPlayTime = 0; // 当前回放时间
    public int AllFileTime = 0; // 当前文件时间
    public int SeekTime = 0; // 跳转的位置
    public int SeekTpye = 2; // Seek 方式
    public String FilenamePrefix = ""; // 截图或者录像文件名称

    public boolean IsSnapPicture = false; // 是否截图
    public boolean IsSnapVideo = false; // 是否录像

    public boolean Isinplayback = false; // 是否处于回放状态

    public boolean IsPPTaudio = false; // 是否开启对讲，或者广播
    public boolean DoublePPT = false; // 是否双工，在开启对讲模式时候使用

    public String PictureName = ""; // 当前截图名称
    /**
     * Cleared by Stop together with the source.
     */
    TDevCodec devCodec;
    public int FrameRate = 6;
    /**
     * Given to Mp4Source's constructor and to most NewLiveSource InitParam calls as the stream
     * type. The default is 1; setMediaStreamType and a successful CameraSwitchChannel(int) change
     * it.
     */
    int mediaStreamType = 1;
    public boolean isWriteMp4Data = false;

    public int ServerType = CCHSERVER; // 服务器类型
    public String PlayerUrl = "";

    /**
     * VideoBitRate sums frame bytes inside the current counting window of GetNextVideoFrame.
     * FrameBitRate keeps the result of the last finished window, and Stop resets it to 0.
     */
    public int VideoBitRate = 0;
    public int FrameBitRate = 0;

    /**
     * A LastCountTime of 0 makes the next GetNextVideoFrame start a new window; AVCountTime is the
     * time summed so far in the window.
     */
    public long LastCountTime = 0;
    public long AVCountTime = 0;
    /**
     * 0 means no download. Any other value is the handle returned by Down_CameraRecFileStartDown,
     * and it is passed back on every download call.
     */
    public int iDownloadId = 0; // 下载句柄

    public int FMT_RGB = FMT_RGB565;
    public String myAdrress;
    public String myPassword;
    public int myPort;
    public String myUsername;

    public boolean PtzControling = false;// 云台是否正在控制

    private int playModel = 0;

    /**
     * SetOpenLog also switches the FFmpeg log with this flag.
     */
    private boolean openLog = false;
    public int PowerLeft = 100;// 电量
    /**
     * GetDongJiDeviceVersion turns this number into DeviceVersion only when it is above 0.
     * Otherwise DeviceVersion keeps its last value, which starts as "Unknow".
     */
    public int DeviceVersionNo = 0;// 设备程序版本号
    public String DeviceVersion = "Unknow";

    public int PlayerSamplingRate = 8000;// 解码音频采样率设置 默认8000
    public int RecordSamplingRate = 8000;// 录音采样率设置 默认8000
    public int RecordVocSize = 640;// 对讲数据发送大小

    public TVideoFile videofile;

    public String ALBUM_PATH;
    public String VIDEO_PATH;

    public Context mContext;

    /**
     * isStop is set by Stop and cleared by most start methods and by handleMessage. While
     * isStoping is true, Play refuses to start and PlayCoreGetCameraPlayerState reports 7; Stop
     * clears it on exit.
     */
    public boolean isStop = false;
    public boolean isReady = true;
    public boolean isStoping = false;

    public boolean isStartAlarm = false;// 是否开启报警收集线程。
    /**
     * Set only on the seven-argument PlayAddress worker after alarm collection starts. Stop calls
     * CameraStopGetAlarmInfo only when both this and isStartAlarm are true, and then clears it.
     */
    private boolean alarmStarted = false;// 是否已经开始收集报警。

    /**
     * When true, the seven-argument PlayAddress worker runs collectDeviceInfo after a successful
     * start and hands the lists to customCallback.
     */
    public boolean iCustom = false;
    public boolean isKLPlay = false;
    public boolean isQueryDevInfo = false; //是否查询设备信息，true 是查询，false 不查询。
    /**
     * 设置释放上一帧显示
     */
    public boolean bCleanLastView = true;
    public int DisplayMode = 0;

    /**
     * 是否有视频数据
     */
    public boolean isHaveVideodata = false;

    /**
     * Default is 20 * 60 = 1200; SetVideorecordtime replaces it together with bcycle.
     */
    public int Videorecordtime = 20 * 60;
    public boolean bcycle = false;

    /**
     * playInternal shows the preset picture from preSnapPath before the stream arrives only when
     * this is 0.
     */
    public int glYuvDisplayMode = 0;

    /** Set by the app to record in the newer file layout. */
    public static boolean isNewRecordMode = false;
    /** Picture view given to InitParam when the frames are shown without OpenGL. */
    public ImageView imageView;
    /** Appended to the names of recordings, set with SetVideoPathAndMark. */
    public String videoMark = "";
    public boolean IsOnPauseSnapVideo = false;
    public Mp4RecordInfo mp4RecordInfo;
    public SetRecodeVideoListener setRecodeVideoListener;
    private SetPPTAudioListener pptAudioListener;
    /** Takes every audio frame instead of the speaker when set. */
    public AudioToUpCallBack audioToUpCallBack;
    public OnFinishListener onFinishListener;

    public interface AudioToUpCallBack {
        void getFrameData(TSourceFrame frame);
    }

    public interface OnFinishListener {
        void onComplete();

        void onError();
    }

    /**
     * Set through setHardwareDecode and reported by isHardwareDecode.
     */
    private boolean hardwareDecode = false;// 是否开启硬解码

    public HardDecodeTools.SupportHardDecodeInterface supportHardDecodeInterface;

    ReentrantLock lock = new ReentrantLock();

    public String TempVideoName = "";

    long reservedTime = 0L;
    boolean reservedFlag = false;
    boolean reservedState = false;

    /**
     * Both default paths end in a separator, so a file name can be appended directly. The public
     * constructors store them in ALBUM_PATH and VIDEO_PATH.
     */
    public static String getDefaultAlbumPath(Context mContext) {
        return CommenUtil.getExternalStorageFile(mContext) + "/snapshot/";

    }

    public static String getDefaultVideoPath(Context mContext) {
        return CommenUtil.getExternalStorageFile(mContext) + "/videorecord/";

    }

    /**
     * Keeps the given server type, which decides which source class the start methods create.
     */
    public PlayGlCore(Context context, int servertype) {
        mContext = context;
        ServerType = servertype;
        ALBUM_PATH = getDefaultAlbumPath(context);
        VIDEO_PATH = getDefaultVideoPath(context);
    }

    /**
     * Leaves ServerType at CCHSERVER, so the start methods use NewLiveSource.
     */
    public PlayGlCore(Context context) {
        mContext = context;
        ALBUM_PATH = getDefaultAlbumPath(context);
        VIDEO_PATH = getDefaultVideoPath(context);
    }

    /**
     * Leaves mContext and both storage paths null.
     */
    private PlayGlCore() {
    }

    /**
     * 函数功能：根据暂停状态，进行恢复处理
     */
    public void Resume() {
        if (source != null) {
            source.Resume();
            IsPausing = false;
        }
    }

    /**
     * RequForceIFrame 请求强制关键帧
     */
    public void RequForceIFrame() {
        // SetSnapVideo calls this when recording is switched on.
        if (source == null) {
            return;
        }
        source.RequForceIFrame();
    }

    /**
     * 函数功能：Seek 到相对文件的时间
     *
     * @return true 成功 false 失败
     */
    public boolean SeekFilePos(int seekpos, int seektype) {
        // Returns false when there is no source. For ServerType 100 the display clock is moved to
        // seekpos * 1000 whatever the source returned; for example, seekpos 30 sets it to 30000.
        boolean Result = false;
        if (source != null) {
            Result = source.SeekFilePos(seekpos, seektype);
            if (glDisplay != null) {
                if (ServerType == 100) {
                    glDisplay.SetCurrentPlayTime(seekpos * 1000);
                }
            }
        }
        return Result;
    }

    /**
     * 函数功能：当前播放文件位置
     */
    public int GetPlayFile_CurPlayPos() {
        // 0 when there is no source.
        if (source == null) {
            return 0;
        }
        return source.GetPlayTimeFile_CurPlayPos();
    }

    public synchronized void Realse() {
    }

    /**
     * Reads the display's clock; it is 0 when there is no display, as after Stop.
     */
    public int GetCurrentPlayTime_Int() {
        int currenttime = 0;
        if (glDisplay != null) {
            currenttime = glDisplay.GetCurrentPlayTime();
        }
        return currenttime;
    }

    /**
     * 获取显示时钟
     */
    public int GetCurrentTime_Int() {
        int currenttime = 0;

        if (glDisplay != null) {
            currenttime = glDisplay.getCurrentTime();
        }

        return currenttime;
    }

    /**
     * 函数功能：电量大小显示
     *
     * @return 电量百分比
     */
    public int GetDongJiPowerLeft() {
        return PowerLeft;
    }

    /**
     * 函数功能：获取设备版本号
     */
    public String GetDongJiDeviceVersion() {
        // Splits the number into hundreds, tens and units. For example, 123 gives "v1.2.3", and
        // 1045 gives "v10.4.5" because the hundreds part is not capped.
        if (DeviceVersionNo > 0) {
            DeviceVersion = "v" + DeviceVersionNo / 100 + "." + ((DeviceVersionNo % 100) / 10) + "." + DeviceVersionNo % 10;
        }
        return DeviceVersion;
    }

    /**
     * Sends the source's two-argument SetPtzEx and, unlike this class's SetPtzEx, leaves
     * PtzControling untouched. Exceptions are printed and dropped.
     */
    public void SetDongJiControl(int type, int speed) {
        try {

            if (source == null) {
                return;
            }
            source.SetPtzEx(type, speed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 函数功能：获取帧率
     */
    public int GetPlayFrameRate() {
        // Rate reported by the display, and 0 without one; GetFrameRate returns the FrameRate
        // field instead.
        int playframerate = 0;
        if (glDisplay != null) {
            playframerate = glDisplay.GetPlayFrameRate();
        }
        return playframerate;
    }

    /**
     * Width and height come from the display and are 0 when there is no display.
     */
    public int GetPlayFrameWidht() {
        int playwidth = 0;
        if (glDisplay != null) {
            playwidth = glDisplay.GetFrameWidth();
        }
        return playwidth;
    }

    public int GetPlayFrameHeight() {
        int playheight = 0;
        if (glDisplay != null) {
            playheight = glDisplay.GetFrameHeight();
        }
        return playheight;
    }

    /**
     * playModel is only stored and returned here.
     */
    public int GetPlayModel() {
        return playModel;
    }

    public void SetPlayModel(int model) {
        playModel = model;
    }

    /**
     * 函数功能：当前播放状态
     */
    public synchronized int GetPlayerState() {
        // A source state of 1 is reported as 5 until isHaveVideodata turns true. With no source,
        // the answer depends on firststate.
        if (source != null) {
            if (source.GetSourceState() == 1 && !isHaveVideodata) {
                return 5;
            }
            return source.GetSourceState();
        } else {

            if (firststate) {
                return 0;
            } else {
                return 2;
            }
        }
    }

    /**
     * 函数功能：获取视频通道数据包数量
     */
    public int GetVideoFrameLeft() {
        // Queue counts come from the source and are 0 without one.
        int ret = 0;
        if (source != null) {
            ret = source.GetVideoFrameLeft();

        }
        return ret;
    }

    /**
     * 函数功能：获取音频通道数据包数量
     */
    public int GetAudioFrameLeft() {
        int ret = 0;
        if (source != null) {
            ret = source.GetAudioFrameLeft();
        }
        return ret;
    }

    /**
     * 获取连接类型
     */
    private String connectedType = "";

    /**
     * Caches the first non-empty answer from the source, and an empty answer is asked for again on
     * the next call. playInternal and Stop clear the cache. Without a source, it returns whatever
     * is cached.
     */
    public String GetConnectedType() {
        if (source != null) {
            if (TextUtils.isEmpty(connectedType)) {
                connectedType = source.GetConnectedType();
                return connectedType;
            }
            return connectedType;
        }

        return connectedType;
    }

    /**
     * 函数功能：播放对象初始化
     */
    public void InitParam(String deviceid, int mediatype, GLSurfaceView glsurfaceview) {
        // Only stores the values; no source or display exists until a start method runs, and that
        // method passes glSurfaceView on to the display.
        DeviceNo = deviceid;
        mediaStreamType = mediatype;
        glSurfaceView = glsurfaceview;
    }

    /**
     * Leaves glSurfaceView as it was.
     */
    public void InitParam(String deviceid, int mediatype, ImageView imageview) {
        DeviceNo = deviceid;
        mediaStreamType = mediatype;
        imageView = imageview;
    }

    // 播放控制

    /**
     * 函数功能：开始播放
     */
    public boolean Play() {
        // Refuses while stopping or while the camera state is 1; otherwise it stops any current
        // playback first. The true it returns only means the start was launched or was already in
        // progress.
        int curstate = PlayCoreGetCameraPlayerState();
        if (!isStoping && curstate != 1) {
            Stop();
            return playInternal();
        } else {
            String msg = "isStoping  正在停止或者播放中。。。。。。" + isStoping + ",state:" + curstate;
            return false;
        }


    }

    /**
     * Starts playback from the fields set by InitParam, reusing the display and, for CCH, the
     * source when they exist. The source's Play runs on a new thread. This method returns true
     * once that thread is launched, and false only when something here throws.
     */
    private boolean playInternal() {
        try {
            if (isStarting) {
                return true;
            } else {
                isStarting = true;
            }
            // Cleared so that GetConnectedType asks the new source rather than returning the
            // answer for the old connection.
            connectedType = "";
            isStop = false;
            ThreadisTrue = true;
            if (glDisplay == null) {
                glDisplay = new DecodeGlDisplay(frameListenter);
            }
            glDisplay.SetParam(this, glSurfaceView);

            // 先显示预设的图片
            if (glYuvDisplayMode == 0 && !TextUtils.isEmpty(preSnapPath) && new File(preSnapPath).exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(preSnapPath);
                if (bitmap != null) {
                    ((GlDisplayView) glSurfaceView)
                            .displayView(ImageUtils.getYUVByBitmap(bitmap), bitmap.getWidth(), bitmap.getHeight());
                }
            }

            // For CCH an existing source object is kept and only re-initialised; the other server
            // types always get a fresh source.
            if (ServerType == CCHSERVER) {
                if (source == null) {
                    source = new NewLiveSource();
                }
                source.InitParam(DeviceNo, mediaStreamType, this);
            } else if (ServerType == OWSPSERVER) {
                source = new OwspLiveSource();
                source.InitParam(DeviceNo, this);
            } else {
                source = new Mp4Source(mediaStreamType);
                source.InitParam(DeviceNo, this);
            }

            // Resets isHaveVideodata, so GetPlayerState and PlayCoreGetCameraPlayerState return 5
            // and 10 again until it is set. On success the thread optionally loads tDevNodeInfor
            // and then posts to handler, which starts the display.
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    isHaveVideodata = false;
                    if (source != null) {
                        if (source.Play()) {
                            if (isQueryDevInfo) {
                                tDevNodeInfor = CameraQueryChInfo();
                            }
                            if (handler != null) {
                                handler.sendMessage(handler.obtainMessage());
                            }
                        } else {
                            isStarting = false;
                        }
                    }
                    // Releases the start flag whatever the outcome, so a new start may begin
                    // before handleMessage runs.
                    isStarting = false;
                }
            }).start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            isStarting = false;
            return false;
        }
    }

    /**
     * 函数功能：开始播放
     */
    public synchronized boolean Play(TVideoFile videofile) {

        return tmpPlay(videofile);
    }

    /**
     * Starts playback of a recorded file. Only CCH builds or re-initialises a source here; other
     * server types play with whatever source already exists. Returns true only when a start is
     * already in progress, and false otherwise, even after the worker is launched, so the outcome
     * has to be read from the player state.
     */
    public synchronized boolean tmpPlay(TVideoFile tmpfile) {
        try {

            if (isStarting) {
                return true;
            } else {
                isStarting = true;
            }
            videofile = tmpfile;
            if (isStoping) {
                return false;
            }
            isStop = false;
            ThreadisTrue = true;
            if (glDisplay == null) {
                glDisplay = new DecodeGlDisplay(frameListenter);
            }
            glDisplay.SetParam(this, glSurfaceView);

            if (ServerType == CCHSERVER) {
                if (source == null) {
                    source = new NewLiveSource();
                }
                source.InitParam(DeviceNo, mediaStreamType, this);
            }

            new Thread(new Runnable() {
                @Override
                public synchronized void run() {

                    // source is read once on the worker thread; a Stop that cleared it before
                    // this runs counts as a failed start.
                    SourceInterface playSource = source;
                    if (playSource != null && playSource.Play(videofile)) {
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage());
                        }
                    } else {
                        isStarting = false;
                    }
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
            isStarting = false;
            return false;
        }

        return false;

    }

    /**
     * Runs the source's PlayNextFile on a new thread and returns false in every case.
     */
    public synchronized boolean PlayNextFile(final TVideoFile nextFile) {
        if (source != null) {
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    source.PlayNextFile(nextFile);
                }
            }).start();
        }
        return false;
    }

    /**
     * 函数功能：开始播放演示
     */
    public synchronized boolean PlayDemo(String uid, int mVendorId, String username, int pSystemType, int nType,
                                         String cbContext) {

        try {
            if (isStarting) {
                return true;
            } else {
                isStarting = true;
            }
            if (isStoping) {
                return false;
            }
            isStop = false;
            ThreadisTrue = true;

            if (glDisplay == null) {
                glDisplay = new DecodeGlDisplay(frameListenter);
            }
            glDisplay.SetParam(this, glSurfaceView);


            if (ServerType == CCHSERVER) {
                source = new NewLiveSource();
                source.InitParam(uid, mVendorId, username, pSystemType, nType, cbContext);
            } else if (ServerType == OWSPSERVER) {
                source = new OwspLiveSource();
                source.InitParam(DeviceNo, this);
            } else {
                source = new Mp4Source(mediaStreamType);
                source.InitParam(DeviceNo, this);
            }

            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (source.PlayDemo()) {
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage());
                        }
                    } else {
                        isStarting = false;
                    }
                }
            }).start();

        } catch (Exception ee) {
            ee.printStackTrace();
            isStarting = false;
            return false;
        }
        return false;

    }

    /**
     * Same flow as PlayDemo, but it calls PlayP2PDemo and checks isStoping once more after the
     * source is built.
     */
    public synchronized boolean PlayP2PDemo(String uid, int mVendorId, String username, int pSystemType, int nType,
                                            String cbContext) {

        try {
            if (isStarting) {
                return true;
            } else {
                isStarting = true;
            }

            if (isStoping) {
                return false;
            }
            isStop = false;
            ThreadisTrue = true;

            if (glDisplay == null) {
                glDisplay = new DecodeGlDisplay(frameListenter);
            }
            glDisplay.SetParam(this, glSurfaceView);


            if (ServerType == CCHSERVER) {
                source = new NewLiveSource();
                source.InitParam(uid, mVendorId, username, pSystemType, nType, cbContext);
            } else if (ServerType == OWSPSERVER) {
                source = new OwspLiveSource();
                source.InitParam(DeviceNo, this);
            } else {
                source = new Mp4Source(mediaStreamType);
                source.InitParam(DeviceNo, this);
            }

            if (isStoping) {
                return false;
            }
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (source.PlayP2PDemo()) {
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage());
                        }
                    } else {
                        isStarting = false;
                    }
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
            isStarting = false;
            return false;
        }
        return false;

    }

    /**
     * Picks the vendor id from the form of the number. A 16-character number, or one whose first
     * two characters are "xm" in any letter case, gives NPC_D_MON_VENDOR_ID_HZXM; anything else
     * gives NPC_D_MON_VENDOR_ID_UMSP. For example, "Xm0001" gives HZXM and "AB0001" gives UMSP. A
     * string shorter than two characters makes substring throw, and null throws too.
     */
    int getVendorIdFromNo(String no) {
        if (no.length() == 16) {
            return Constants.NPC_D_MON_VENDOR_ID_HZXM;
        } else {

            if (no.substring(0, 2).contains("xm") || no.substring(0, 2).contains("XM")
                    || no.substring(0, 2).contains("Xm") || no.substring(0, 2).contains("xM")) {
                return Constants.NPC_D_MON_VENDOR_ID_HZXM;
            }

            return Constants.NPC_D_MON_VENDOR_ID_UMSP;
        }
    }

    /**
     * 函数功能：Camera 通道连接，该命令将通过UID进行P2P连接
     */
    public synchronized boolean PlayP2P(String uid, String username, String password, int type, int channle) {

        return PlayP2P(getVendorIdFromNo(uid), uid, username, password, type, channle);

    }

    /**
     * Passes 1 as the video stream type to the six-argument overload.
     */
    public synchronized boolean PlayP2P(String uid, String username, String password, int type,
                                        TVideoFile videofile) {
        return PlayP2P(uid, username, password, type, 1, videofile);
    }


    /**
     * Starts live playback from an address, stopping current playback only when GetPlayerState
     * reports 1. After a successful start, the worker also begins alarm collection when
     * isStartAlarm is set and gathers device lists when iCustom is set. Both happen on that same
     * thread after the post to handler.
     */
    public synchronized boolean PlayAddress(int mVendorId, String address, int port, String username, String password,
                                            int nType, int chanle) {

        try {
            if (isStarting) {
                return true;
            } else {
                isStarting = true;
            }
            int curstate = GetPlayerState();
            if (curstate == 1) {
                Stop();
            }

            isStop = false;
            ThreadisTrue = true;
            if (isStoping) {
                return false;
            }
            if (glDisplay == null) {
                glDisplay = new DecodeGlDisplay(frameListenter);
            }
            glDisplay.SetParam(this, glSurfaceView);


            source = new NewLiveSource();
            source.InitParam(mVendorId, address, port, username, password, nType, chanle, mediaStreamType, this);

            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (source.PlayAddress()) {
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage());
                        }

                        // 收集报警信息
                        if (isStartAlarm) {
                            alarmStarted = true;
                            CameraStartGetAlarmInfo();
                        }

                        if (iCustom) {
                            collectDeviceInfo(address, username);
                        }
                    } else {
                        isStarting = false;
                    }
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
            isStarting = false;
            return false;
        }
        return false;


    }

    /**
     * 函数功能：Camera 通道连接，该命令将通过UID进行P2P连接
     */
    public synchronized boolean PlayP2P(int mVendorId, String uid, String username, String password, int type,
                                        int channle) {

        try {

            if (isStarting) {
                return true;
            } else {
                isStarting = true;
            }
            if (isStoping) {
                return false;
            }
            isStop = false;
            ThreadisTrue = true;
            if (glDisplay == null) {
                glDisplay = new DecodeGlDisplay(frameListenter);
            }
            glDisplay.SetParam(this, glSurfaceView);


            source = new NewLiveSource();
            source.InitParam(mVendorId, uid, username, password, type, channle, mediaStreamType, this);

            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (source.PlayP2P()) {
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage());
                        }
                    } else {
                        isStarting = false;
                    }
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
            isStarting = false;
            return false;
        }
        return false;

    }

    /**
     * Plays a recorded file over a uid connection, with the vendor id derived from the uid; only
     * CCH builds the source. The worker reads source into a local once, so its null check and its
     * call use the same object.
     */
    public synchronized boolean PlayP2P(String uid, String username, String password, int type,
                                        int videostreamtype, TVideoFile tmpfile) {

        try {

            if (isStarting) {
                return true;
            } else {
                isStarting = true;
            }
            videofile = tmpfile;
            if (isStoping) {
                return false;
            }
            isStop = false;
            ThreadisTrue = true;
            if (glDisplay == null) {
                glDisplay = new DecodeGlDisplay(frameListenter);
            }
            glDisplay.SetParam(this, glSurfaceView);


            if (ServerType == CCHSERVER) {
                source = new NewLiveSource();
                source.InitParam(getVendorIdFromNo(uid), uid, username, password, type, videostreamtype,
                        mediaStreamType, this);
            }

            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    SourceInterface playSource = source;
                    if (playSource != null && playSource.PlayP2P(videofile)) {

                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage());
                        }
                    } else {
                        isStarting = false;
                    }
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
            isStarting = false;
            return false;
        }
        return false;

    }

    /**
     * Address-based counterpart of the file overload of PlayP2P; only CCH builds the source here.
     */
    public synchronized boolean PlayAddress(int mVendorId, String address, int port, String username, String password,
                                            int nType, int chanle, TVideoFile tmpfile) {

        try {


            if (isStarting) {
                return true;
            } else {
                isStarting = true;
            }
            videofile = tmpfile;
            if (isStoping) {
                return false;
            }
            isStop = false;
            ThreadisTrue = true;
            if (glDisplay == null) {
                glDisplay = new DecodeGlDisplay(frameListenter);
            }
            glDisplay.SetParam(this, glSurfaceView);


            if (ServerType == CCHSERVER) {
                source = new NewLiveSource();
                source.InitParam(mVendorId, address, port, username, password, nType, chanle, mediaStreamType, this);
            }

            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (source.PlayAddress(videofile)) {
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage());
                        }
                    } else {
                        isStarting = false;
                    }
                }
            }).start();


        } catch (Exception e) {
            e.printStackTrace();
            isStarting = false;
            return false;
        }
        return false;

    }

    /**
     * Copies field by field into a new TRecFileInfo, mapping the s* and e* time fields to iBegin*
     * and iEnd*; file must not be null.
     */
    public TRecFileInfo CopyVideoFile_2_RecFileInfo(TVideoFile file) {
        TRecFileInfo recFileInfo = new TRecFileInfo();
        recFileInfo.iEndDay = file.eday;
        recFileInfo.iEndHour = file.ehour;
        recFileInfo.iEndMonth = file.emonth;
        recFileInfo.iEndMinute = file.eminute;
        recFileInfo.iEndSecond = file.esecond;
        recFileInfo.iEndYear = file.eyear;
        recFileInfo.sFileName = file.FileName;
        recFileInfo.iFileSize = file.nFileSize;
        recFileInfo.iFileType = file.nFileType;
        recFileInfo.iParam1 = file.nParam1;
        recFileInfo.iParam2 = file.nParam2;
        recFileInfo.iBeginDay = file.sday;
        recFileInfo.iBeginHour = file.shour;
        recFileInfo.iBeginMinute = file.sminute;
        recFileInfo.iBeginMonth = file.smonth;
        recFileInfo.iBeginSecond = file.ssecond;
        recFileInfo.iBeginYear = file.syear;
        return recFileInfo;
    }

    /**
     * 函数功能：根据时间播放录像文件
     */
    public synchronized boolean PlayTimeFile(TVideoFile tmpfile, TDateTime pStartTime, TDateTime pEndTime) {

        try {
            if (isStarting) {
                return true;
            } else {
                isStarting = true;
            }
            videofile = tmpfile;
            tmpfile.syear = (short) pStartTime.iYear;
            tmpfile.smonth = (short) pStartTime.iMonth;
            tmpfile.sday = (byte) pStartTime.iDay;
            tmpfile.shour = (byte) pStartTime.iHour;
            tmpfile.sminute = (byte) pStartTime.iMinute;
            tmpfile.ssecond = (byte) pStartTime.iSecond;
            tmpfile.eyear = (short) pEndTime.iYear;
            tmpfile.emonth = (short) pEndTime.iMonth;
            tmpfile.eday = (byte) pEndTime.iDay;
            tmpfile.ehour = (byte) pEndTime.iHour;
            tmpfile.eminute = (byte) pEndTime.iMinute;
            tmpfile.esecond = (byte) pEndTime.iSecond;
            int curstate = GetPlayerState();
            if (curstate == 1) {
                Stop();
            }
            isStop = false;
            ThreadisTrue = true;
            if (glDisplay == null) {
                glDisplay = new DecodeGlDisplay(frameListenter);
            }
            glDisplay.SetParam(this, glSurfaceView);

            if (ServerType == CCHSERVER) {
                source = new NewLiveSource();
                source.InitParam(DeviceNo, mediaStreamType, this);
                // Built from tmpfile after its times were overwritten above.
                TRecFileInfo recFileInfo = CopyVideoFile_2_RecFileInfo(tmpfile);
                if (source.PlayTimeFile(recFileInfo, pStartTime, pEndTime)) {
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage());
                    }
                } else {
                    isStarting = false;
                }
                return false;
            }
            isStarting = false;

        } catch (Exception e) {
            e.printStackTrace();
            isStarting = false;
            return false;
        }
        return false;
    }

    /**
     * 函数功能：根据时间播放视频文件
     */
    public synchronized boolean PlayTimeFile(TDateTime pStartTime, TDateTime pEndTime, int iChNo) {

        try {
            if (isStarting) {
                return true;
            } else {
                isStarting = true;
            }
            int curstate = GetPlayerState();
            if (curstate == 1) {
                Stop();
            }
            ThreadisTrue = true;
            if (glDisplay == null) {
                glDisplay = new DecodeGlDisplay(frameListenter);
            }
            glDisplay.SetParam(this, glSurfaceView);

            if (ServerType == CCHSERVER) {

                source = new NewLiveSource();
                source.InitParam(DeviceNo, mediaStreamType, this);

                new Thread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        if (source.PlayTimeFile(pStartTime, pEndTime, iChNo)) {
                            if (handler != null) {
                                handler.sendMessage(handler.obtainMessage());
                            }
                        } else {
                            isStarting = false;
                        }
                    }
                }).start();
                return false;

            }
            isStarting = false;

        } catch (Exception e) {
            e.printStackTrace();
            isStarting = false;
            return false;
        }
        return false;
    }

    /**
     * Address-based version. It passes -1 where the channel goes in InitParam and gives the
     * channel to PlayTimeFile as iChNo instead.
     */
    public synchronized boolean PlayTimeFile(int mVendorId, String address, int port, String username, String password,
                                             int nType, TDateTime pStartTime, TDateTime pEndTime, int iChNo) {

        try {
            if (isStarting) {
                return true;
            } else {
                isStarting = true;
            }
            int curstate = GetPlayerState();
            if (curstate == 1) {
                Stop();
            }
            ThreadisTrue = true;
            if (glDisplay == null) {
                glDisplay = new DecodeGlDisplay(frameListenter);
            }
            glDisplay.SetParam(this, glSurfaceView);

            if (ServerType == CCHSERVER) {

                source = new NewLiveSource();
                source.InitParam(mVendorId, address, port, username, password, nType, -1, mediaStreamType, this);

                new Thread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        if (source.PlayTimeFile(pStartTime, pEndTime, iChNo)) {
                            if (handler != null) {
                                handler.sendMessage(handler.obtainMessage());
                            }
                        } else {
                            isStarting = false;
                        }
                    }
                }).start();
                return false;

            }
            isStarting = false;

        } catch (Exception e) {
            e.printStackTrace();
            isStarting = false;
            return false;
        }
        return false;
    }

    /**
     * 函数功能：QueryChannleList 查询通道信息
     */
    public int QueryChannleList(String name) {
        if (source != null) {
            return source.QueryChannleList(name);
        }
        return -1;
    }

    /**
     * 函数功能：GetNextChannel 获取通道信息
     */
    public TDevChannelInfo GetNextChannel() {
        // Returns one entry per call until null marks the end, which is how collectDeviceInfo
        // loops over it.
        if (source != null) {
            return source.GetNextChannel();
        } else {
            return null;
        }

    }

    /**
     * 函数功能：获取下一帧音频
     */
    public TSourceFrame GetNextAudioFrame() {
        if (source != null) {
            return source.GetNextAudioFrame();
        } else {
            return null;
        }
    }

    /**
     * 函数功能：获取下一帧视频，并统计码率
     *
     * @return 帧
     */
    public TSourceFrame GetNextVideoFrame() {

        // A zero LastCountTime, at the first call or after a finished window, starts the count
        // afresh; this call then adds almost no time.
        if (LastCountTime == 0) {
            VideoBitRate = 0;
            LastCountTime = System.currentTimeMillis();

        }
        TSourceFrame tmpFrame = null;
        if (source != null) {
            tmpFrame = source.GetNextVideoFrame();
            if (tmpFrame != null) {

                if (openLog) {
                    String msg = "tmpFrame.EncodeType:" + tmpFrame.EncodeType;
                }
                // videotype always follows the encoding of the most recent frame.
                videotype = tmpFrame.EncodeType;

                VideoBitRate += tmpFrame.iLen;
            }

        }

        // Time is summed per call, so the window only advances while frames are being asked for.
        AVCountTime += System.currentTimeMillis() - LastCountTime;

        LastCountTime = System.currentTimeMillis();

        if (AVCountTime > 4 * 1000) {

            // Integer arithmetic: VideoBitRate * 8 fits an int only while the window holds fewer
            // than 268,435,456 bytes.
            FrameBitRate = VideoBitRate * 8 / 1024 / 4;

            LastCountTime = 0;
            VideoBitRate = 0;
            AVCountTime = 0;
        }

        return tmpFrame;

    }

    /**
     * Formats the display clock through Utility.FormateTime; 0 is formatted when there is no
     * display.
     */
    public String GetCurrentPlayTime() {
        int currenttime = 0;
        if (glDisplay != null) {
            currenttime = glDisplay.GetCurrentPlayTime();
        }
        return Utility.FormateTime(currenttime);
    }

    /**
     * 函数功能：停止播放
     */
    public void Stop() {
        connectedType = "";
        if (this.source == null) {
            return;
        }

        if (isStartAlarm) {// 报警
            if (alarmStarted) {

                // Runs on its own thread, so Stop does not wait for the alarm stop to finish.
                new Thread() {
                    public void run() {
                        CameraStopGetAlarmInfo();
                    }
                }.start();
                alarmStarted = false;
            }

        }

        try {
            firststate = false;
            ThreadisTrue = false;
            if (glDisplay != null) {
                glDisplay.Stop();
                glDisplay = null;
            }

            SourceInterface currentSource = source;
            if (currentSource != null) {
                synchronized (currentSource) {
                    if (source != null) {
                        source.Stop();
                        isStop = true;
                        source = null;
                        devCodec = null;
                    }

                }
            }
            FrameBitRate = 0;
        } catch (Exception e) {
            isStoping = false;
            e.printStackTrace();
        }

        isStoping = false;
    }

    /**
     * 函数功能：暂停播放
     */
    public void Pause() {

        if (source != null) {
            source.Pause();
            IsPausing = true;
        }
    }

    /**
     * Also updates a live display; a display made later receives the listener through its
     * constructor.
     */
    public void setOnFrameListenter(OnFrameListenter framelistener) {
        frameListenter = framelistener;
        if (glDisplay != null) {
            glDisplay.onFrameListenter = framelistener;
        }
    }

    public void setMediaStreamType(int streamtype) {
        mediaStreamType = streamtype;

    }

    /**
     * 函数功能：音视频通道控制操作
     */
    public int PlayCtrlMediaStream(int channel, int mediatype) {
        if (source != null) {
            return source.CtrlMediaStream(channel, mediatype);
        }
        return -22;
    }

    /**
     * 函数功能：开启声音
     */
    public void OpenAudio() {
        // voicePause changes whatever the source returns.
        PlayCtrlMediaStream(1, 1);
        voicePause = false;
    }

    /**
     * 函数功能：关闭声音
     */
    public void CloseAudio() {
        PlayCtrlMediaStream(0, 1);
        voicePause = true;
    }

    /**
     * 函数功能：查询录像类型列表
     */
    public int QueryRecordTypeList(String name) {
        if (source != null) {
            return source.QueryRecordTypeList(name);
        } else {
            return -1;
        }

    }

    /**
     * 函数功能：查询下一录像类型
     */
    public TDevRecordType GetNextRecordType() {
        if (source != null) {
            return source.GetNextRecordType();
        }
        return null;

    }

    /**
     * 获取下一个报警类型
     */
    public TDevAlarmEvent Camera_GetNextAlarmType() {

        if (source != null) {
            return source.Camera_GetNextAlarmType();
        }
        return null;
    }

    /**
     * 查询设备支持的报警事件类型
     *
     * @param devname 设备标识
     * @return -1表示调用错误
     */
    public int CameraCallCustomFuncQueryDevAlarmType(String devname) {

        if (source != null) {
            return source.CameraCallCustomFuncQueryDevAlarmType(devname);
        }
        return -1;

    }

    /**
     * 开始接收报警信息
     */
    public int CameraStartGetAlarmInfo() {
        // PlayAddress calls this on its worker when isStartAlarm is set; -1 without a source.
        if (source != null) {
            return source.CameraStartGetAlarmInfo();
        }
        return -1;
    }

    /**
     * 获取报警信息
     */
    public TAlarmFrame CameraGetAlarmInfo() {

        if (source != null) {
            return source.CameraGetAlarmInfo();
        }
        return null;

    }

    /**
     * 停止接收报警信息
     */
    public int CameraStopGetAlarmInfo() {

        if (source != null) {
            return source.CameraStopGetAlarmInfo();
        }
        return -1;

    }

    /**
     * 函数功能：对讲功能
     */
    public int StartPPTAudio() {
        // -1 is forwarded as the audio parameter.
        return StartPPTAudio(-1);
    }

    /**
     * Keeps the current DoublePPT and records the listener.
     */
    public int StartPPTAudio(SetPPTAudioListener listener) {
        return StartPPTAudio(-1, DoublePPT, listener);
    }

    /** The listener is told the device's answer to the talk request. */
    public int StartPPTAudio(int audioParam, boolean doublePPT, SetPPTAudioListener listener) {
        DoublePPT = doublePPT;
        pptAudioListener = listener;
        return StartPPTAudio(audioParam);
    }

    /**
     * Sets IsPPTaudio at once and returns 1 as soon as the worker is launched, so the real outcome
     * arrives later. The worker reports the source's result to pptAudioListener and clears
     * IsPPTaudio when that result is 0 or below; otherwise it starts audio recording on the
     * display. Returns -1 when there is no source.
     */
    public int StartPPTAudio(final int audioParam) {
        IsPPTaudio = true;
        LogOut.d("StartPPTAudio", "StartPPTAudio .........00000000000000\n");
        if (source != null) {

            new Thread() {
                @Override
                public void run() {
                    // This local audiotype shadows the field, which is read as
                    // PlayGlCore.this.audiotype.
                    int audiotype = NPC_D_MON_CODEC_ID_AUDIO_PCMA;

                    switch (PlayGlCore.this.audiotype) {
                        case 3:
                            audiotype = NPC_D_MON_CODEC_ID_AUDIO_ADPCM;
                            break;
                        case 4:
                            audiotype = NPC_D_MON_CODEC_ID_AUDIO_ADPCM_DJ;
                            break;
                    }

                    long start = System.currentTimeMillis();
                    LogOut.d("StartPPTAudio", "StartPPTAudio ....1111111111....." + audiotype);
                    int startPptRet = source.StartPPtTalk(audiotype, audioParam);
                    LogOut.d("StartPPTAudio", "StartPPTAudio  startPptRet=" + startPptRet + ","
                            + "coast time=" + (System.currentTimeMillis() - start));
                    if (pptAudioListener != null) {
                        pptAudioListener.result(startPptRet);
                    }
                    if (startPptRet <= 0) {
                        IsPPTaudio = false;
                    } else {
                        if (glDisplay != null) {
                            glDisplay.StartRecordAudio();
                        }
                    }
                }
            }.start();

            LogOut.d("StartPPTAudio", "StartPPTAudio sucess.........\n");
            return 1;
        } else {
            LogOut.d("StartPPTAudio", "StartPPTAudio .........fail 3333\n");
            return -1;
        }

    }

    /**
     * 函数功能：开灯
     */
    public int KlLedOn() {
        // Each Kl method below forwards to the source and returns -1 when there is none.
        if (source != null) {
            return source.KlLedOn();
        }

        return -1;
    }

    public int KlLedOff() {
        if (source != null) {
            return source.KlLedOff();
        }

        return -1;
    }


    /**
     * 函数功能：开关机
     */
    public int KlPowerOn() {
        if (source != null) {
            return source.KlPowerOn();
        }

        return -1;
    }

    public int KlPowerOff() {
        if (source != null) {
            return source.KlPowerOff();
        }

        return -1;
    }


    /**
     * 函数功能：设置监控模式
     */
    public int KlSetMonitorMode(int type) {
        if (source != null) {
            return source.KlSetMonitorMode(type);
        }

        return -1;
    }


    /**
     * 函数功能：设置工作状态
     */
    public int KlSetWorkState(int type) {
        if (source != null) {
            return source.KlSetWorkState(type);
        }

        return -1;
    }

    /**
     * 函数功能：获取设备状态
     */
    public int KlGetWorkState() {
        if (source != null) {
            return source.KlGetWorkState();
        }

        return -1;
    }


    public int KlGetBatteryState() {
        if (source != null) {
            return source.KlGetBatteryState();
        }
        return -1;
    }


    public int KlGetPowerState() {
        if (source != null) {
            return source.KlGetPowerState();
        }
        return -1;

    }

    /**
     * 函数功能：同步时间
     */
    public int KlSyncTime(TDateTime time) {
        if (source != null) {
            return source.KlSyncTime(time);
        }

        return -1;
    }


    /**
     * 方向控制
     *
     * @param iDirection 方向
     */
    public int KlControlDirection(int iDirection) {
        if (source != null) {
            return source.KlControlDirection(iDirection);
        } else {
            return -1;
        }
    }

    /**
     * 函数功能：获取当前播放帧率
     *
     * @return 返回帧率
     */
    public int GetFrameRate() {
        // Returns the FrameRate field, which is separate from the display rate that
        // GetPlayFrameRate reports.
        return FrameRate;
    }

    public OnFrameListenter getOnFrameListenter() {
        return frameListenter;
    }

    public int getMediaStreamType() {
        return mediaStreamType;
    }

    /**
     * 切换通道，必须是在同一设备上。
     */
    public int CameraSwitchChannel(int challe, int mediaStreamType) {
        if (source != null) {

            if (PlayCoreGetCameraPlayerState() == 2) {
                String msg = challe + "->CameraSwitchChannel:" + mediaStreamType;
                return source.CameraSwitchChannel(challe, mediaStreamType);
            } else {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Uses the channel stored in tDevNodeInfor, so isQueryDevInfo must have been true when
     * playback started. The stream type is recorded only when the switch returns 0, and 1 is
     * returned whenever tDevNodeInfor exists, whatever the switch returned.
     */
    public int CameraSwitchChannel(int streamtype) {
        if (source != null) {
            if (tDevNodeInfor != null) {
                if (CameraSwitchChannel(tDevNodeInfor.iChNo, streamtype) == 0) {
                    tDevNodeInfor.streamtype = streamtype;
                    mediaStreamType = streamtype;
                }
                return 1;
            }
        }
        return -1;
    }

    /**
     * PlayCoreGetCameraPlayerState 获取播放器状态
     */
    public synchronized int PlayCoreGetCameraPlayerState() {

        if (isStoping) {
            return 7;
        }

        if (isStop) {
            return 4;
        }

        if (IsPausing) {
            return 6;
        }
        if (source != null) {
            int state = source.GetCameraPlayState();
            if (state == 2 && !isHaveVideodata) {
                return 10;
            }

            if (state == -201 || state == -222) {
                return 0;
            }
            return state;
        } else {
            return 0;
        }

    }

    /**
     * Read by playInternal, which skips an empty path or a missing file.
     */
    private String preSnapPath = "";//预设的图片路径

    public void setPreSnap(String path) {
        this.preSnapPath = path;
    }

    public void setCustomCallback(CustomIntface customCallback) {
        this.customCallback = customCallback;
    }

    /**
     * Runs on the PlayAddress worker. Three passes each query the source with the user name and
     * then drain the list, copying every item. If any query does not return 0, the method returns
     * early and customCallback is not called. The device name given to the callback is the address
     * that was used to connect.
     */
    private void collectDeviceInfo(final String devicename, final String username) {
        final List<TDevChannelInfo> tDevChannelInfoList = new ArrayList<>();//通道信息
        final List<TDevRecordType> devrecordtype = new ArrayList<>();//录像类型
        final List<TDevAlarmEvent> devAlarmEvents = new ArrayList<>();//报警类型

        if (QueryChannleList(username) != 0) {
            return;
        }

        // Loops until GetNextChannel returns null.
        do {
            TDevChannelInfo tDevChannelInfo = GetNextChannel();
            if (tDevChannelInfo != null) {
                String msg = "GetNextChannel:获取通道信息:" + tDevChannelInfo.sDevName;

                tDevChannelInfoList.add(TDevChannelInfo.copy(tDevChannelInfo));
            } else {
                break;
            }

        } while (true);

        if (QueryRecordTypeList(username) != 0) {
            return;
        }

        do {

            TDevRecordType tmpDevRecordType = GetNextRecordType();
            if (tmpDevRecordType != null) {
                String msg = "GetNextRecordType:获取录像类型" + tmpDevRecordType.name;
                devrecordtype.add(TDevRecordType.copy(tmpDevRecordType));
            } else {
                break;
            }

        } while (true);

        if (CameraCallCustomFuncQueryDevAlarmType(username) != 0) {
            return;
        }

        do {//遍历设备报警类型
            TDevAlarmEvent tmpDevAlarmEvent = Camera_GetNextAlarmType();
            if (tmpDevAlarmEvent != null) {
                String msg = "Camera_GetNextAlarmType:获取报警类型" + tmpDevAlarmEvent.alarmName;
                devAlarmEvents.add(TDevAlarmEvent.copy(tmpDevAlarmEvent));
            } else {
                break;
            }

        } while (true);

        TCustomData tCustomData = new TCustomData();
        tCustomData.tDevChannelInfo = tDevChannelInfoList;
        tCustomData.tDevAlarmEvent = devAlarmEvents;
        tCustomData.tDevRecordType = devrecordtype;

        if (customCallback != null)
            customCallback.CallBack(devicename, tCustomData);
    }


    /**
     * 函数功能：查询移动侦测报警
     */
    public long CameraGetAlarmMotion(String mid, TAlarmMotionDetect para) {

        // Assigns a fresh NewLiveSource to the shared source field, so afterwards forwarding
        // methods such as Stop act on this one rather than on one a start method made. The other
        // alarm calls below do the same.
        source = new NewLiveSource();
        source.InitParam(mid, mediaStreamType, this);

        long ret = source.CameraGetAlarmMotion(para);

        return ret;
    }

    /**
     * 函数功能：设置移动侦测报警
     */
    public long CameraSetAlarmMotion(String mid, TAlarmMotionDetect para) {

        source = new NewLiveSource();
        source.InitParam(mid, mediaStreamType, this);

        long ret = source.CameraSetAlarmMotion(para);
        return ret;
    }

    /**
     * 函数功能：获取多通道移动侦测设置
     */
    public long CameraGetAlarmMotionEx(int channel, String mid, TAlarmMotionDetect para) {

        source = new NewLiveSource();
        source.InitParam(mid, mediaStreamType, this);

        long ret = source.CameraGetAlarmMotionEx(channel, para);
        return ret;
    }

    /**
     * Builds the source with the vendor id derived from the uid, the channel, and 1 as the stream
     * type, then uses the UMID_ call.
     */
    public long CameraGetAlarmMotionEx(String uid, String username, String password, int channel,
                                       TAlarmMotionDetect para) {
        source = new NewLiveSource();
        source.InitParam(getVendorIdFromNo(uid),
                uid, username, password, channel, 1,
                mediaStreamType, this);
        long ret = source.UMID_CameraGetAlarmMotionEx(channel, para);
        return ret;
    }

    /**
     * 函数功能：获取报警探测
     */
    public long CameraGetAlarmProbe(String mid, TAlarmProbe para) {

        source = new NewLiveSource();
        source.InitParam(mid, mediaStreamType, this);

        long ret = source.CameraGetAlarmProbe(para);
        return ret;
    }

    /**
     * 函数功能：设置报警探测
     */
    public long CameraSetAlarmProbe(String mid, TAlarmProbe para) {

        source = new NewLiveSource();
        source.InitParam(mid, mediaStreamType, this);

        long ret = source.CameraSetAlarmProbe(para);
        return ret;

    }

    /**
     * 函数功能：获取多通道报警探测
     */
    public long CameraGetAlarmProbeEx(int channel, String mid, TAlarmProbe para) {

        source = new NewLiveSource();
        source.InitParam(mid, mediaStreamType, this);

        long ret = source.CameraGetAlarmProbeEx(channel, para);
        return ret;
    }

    public long CameraGetAlarmProbeEx(String uid, String username, String password, int channel,
                                      TAlarmProbe para) {
        source = new NewLiveSource();
        source.InitParam(getVendorIdFromNo(uid),
                uid, username, password, channel, 1,
                mediaStreamType, this);
        long ret = source.UMID_CameraGetAlarmProbeEx(channel, para);
        return ret;
    }

    /**
     * 函数功能：设置多通道报警探测
     */
    public long CameraSetAlarmProbeEx(String uid, String username, String password, int channel,
                                      TAlarmProbe para) {
        source = new NewLiveSource();
        source.InitParam(getVendorIdFromNo(uid),
                uid, username, password, channel, 1,
                mediaStreamType, this);
        long ret = source.UMID_CameraSetAlarmProbeEx(channel, para);
        return ret;
    }

    public long CameraSetAlarmMotion(String uid, String username, String password, int channel,
                                     TAlarmMotionDetect para) {

        source = new NewLiveSource();
        source.InitParam(getVendorIdFromNo(uid),
                uid, username, password, channel, 1,
                mediaStreamType, this);

        long ret = source.CameraSetAlarmMotionEx(para);
        return ret;
    }

    /**
     * 函数功能：打开串口
     */
    public int CameraPlayerCore_ComOpen(int MID, int baudrates, int databits, int svrid, int type, int port) {

        // 150 without a source, as for the other serial-port calls.
        if (source != null) {
            return source.CameraSrc_ComOpen(MID, baudrates, databits, svrid, type, port);
        }
        return 150;
    }

    /**
     * 函数功能：关闭串口
     */
    public int CameraPlayerCore_ComClose(int type, int value) {

        if (source != null) {
            return source.CameraSrc_ComClose(type, value);
        }
        return 150;

    }

    /**
     * 函数功能：串口发送数据
     */
    public int CameraPlayerCore_ComSendData(int type, int value, byte[] tsend, int svrid) {

        if (source != null) {

            return source.CameraSrc_ComSendData(type, value, tsend, svrid);
        }
        return 150;
    }


    /**
     * 函数功能：开始下载录像文件
     */
    public int PlayerCore_CameraRecFileStartDown(String filename, TDateTime StartTime, TDateTime StopTime) {

        // For CCH, the current source is replaced before downloading, after a download already
        // running on the old source is stopped there.
        if (ServerType == CCHSERVER) {
            if (iDownloadId != 0) {
                if (source != null) {
                    source.Down_CameraRecFileStopDown(iDownloadId);
                }
                iDownloadId = 0;
            }
            source = new NewLiveSource();
            source.InitParam(DeviceNo, mediaStreamType, this);

        }
        // For other server types the existing source is used, and 333 is returned when there is
        // none; a download already running on it is stopped first.
        if (source == null) {
            return 333;
        }

        if (iDownloadId != 0) {
            source.Down_CameraRecFileStopDown(iDownloadId);
            iDownloadId = 0;
        }

        // A zero handle means the start failed and gives 1; any other handle is stored and gives
        // 0.
        iDownloadId = source.Down_CameraRecFileStartDown(filename, StartTime, StopTime);
        if (iDownloadId == 0) {
            return 1;
        }
        return 0;

    }

    /**
     * 函数功能：查询录像下载状态
     */
    public int PlayerCore_CameraRecFileQueryState() {

        // -333 without a source and -1 when no download has been started; otherwise the source's
        // answer.
        if (source == null) {
            return -333;
        }

        if (iDownloadId == 0) {
            return -1;
        }

        return source.Down_CameraRecFileQueryState(iDownloadId);
    }

    /**
     * 函数功能：获取下载百分比
     */
    public int PlayerCore_CameraRecFileGetPercent() {

        if (source == null) {
            return -333;
        }

        if (iDownloadId == 0) {
            return -1;
        }

        return source.Down_CameraRecFileGetPercent(iDownloadId);
    }

    /**
     * 函数功能：结束下载
     */
    public void PlayerCore_CameraRecFileStopDown() {

        // Clears source but keeps iDownloadId, so the query calls then return -333; a later CCH
        // download start resets the id.
        if (source == null) {
            return;
        }

        if (iDownloadId == 0) {
            return;
        }

        source.Down_CameraRecFileStopDown(iDownloadId);
        source = null;
    }


    /**
     * Null without a source or without a download handle.
     */
    public byte[] PlayerCore_CameraRecFileGetFrame(int index, TMediaFrameInfo mTMediaFrameInfo) {

        if (source == null) {
            return null;
        }

        if (iDownloadId == 0) {
            return null;
        }

        return source.Down_CameraRecFileGetFrame(iDownloadId, index, mTMediaFrameInfo);
    }

    public int CameraSetDevCodec(TDevCodec pCameraParam) {
        if (source != null) {
            return source.CameraSetDevCodec(pCameraParam);
        }
        return -1;
    }

    public TDevCodec CameraGetDevCodec() {

        if (source != null) {
            return source.CameraGetDevCodec();
        }
        return null;
    }

    public TDevNodeInfor CameraQueryChInfo() {
        if (source != null) {
            return source.CameraQueryChInfo();
        }
        return null;
    }

    public int CameraPlayControl(int Type, int Param) {
        if (source != null) {
            return source.Camera_PlayControl(Type, Param);
        }
        return -1;
    }

    /**
     * Resets AllFileTime to 0 first, so with no source the text shows 0; GetFileAllTime_Int keeps
     * the last value instead.
     */
    public String GetFileAllTime() {
        AllFileTime = 0;
        if (source != null) {
            AllFileTime = source.GetFileAllTime();
        }

        return Utility.FormateTime(AllFileTime);
    }

    public int GetFileAllTime_Int() {
        if (source != null) {

            AllFileTime = source.GetFileAllTime();
        }

        return AllFileTime;
    }

    /**
     * 0 without a source. It waits 35 ms before sending, which blocks the caller, and any
     * exception, including an interrupt of that wait, gives 1.
     */
    public int SendOpenLockCmd(final String sequenceNumber) {

        try {
            if (source == null) {
                return 0;
            }


            Thread.sleep(35);
            int iresult = source.SendOpenLockCmd(sequenceNumber);

            return iresult;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return 1;

    }

    /**
     * 对讲发送声音
     *
     * @return 负数出错 否则成功
     */
    public int SendPPTAudio(java.nio.ByteBuffer data_t, int id, int length) {
        if (source != null) {
            int iresult = source.SendPPTAudio(data_t, id, length);
            if (iresult <= 0) {
                return iresult;
            }
            return 1;
        } else {
            return -1;
        }

    }

    /**
     * 0 without a source.
     */
    public int ControlMp4PlaySpeed(int speed) {
        if (source != null) {
            return source.ControlMp4PlaySpeed(speed);
        } else {
            return 0;
        }
    }

    /**
     * The flag is cleared and the display's audio recording stopped even when there is no source.
     */
    public void StopPPTAudio() {
        if (source != null) {
            source.StopPPtTalk();
        }

        IsPPTaudio = false;
        if (glDisplay != null) {
            glDisplay.StopRecordAudio();
        }

    }

    /**
     * 函数功能：图片存储路径
     */
    public void SetAlbumPath(String path, String name) {
        ALBUM_PATH = path;
        PictureName = name;
    }

    /**
     * Clears PictureName, whereas the one-argument SetVideoPath keeps TempVideoName.
     */
    public void SetAlbumPath(String path) {
        ALBUM_PATH = path;
        PictureName = "";

    }

    /**
     * 函数功能：视频存储路径
     */
    public void SetVideoPath(String path, String name) {
        VIDEO_PATH = path;
        TempVideoName = name;
    }

    public void SetVideoPath(String path) {
        VIDEO_PATH = path;
    }

    /**
     * A null mark is stored as an empty string.
     */
    public void SetVideoPathAndMark(String path, String mark) {
        VIDEO_PATH = path;
        videoMark = mark == null ? "" : mark;
    }

    public void setRecodeVideoListener(SetRecodeVideoListener listener) {
        setRecodeVideoListener = listener;
    }

    public void SetRecordVocSize(int recordvoicesize) {
        RecordVocSize = recordvoicesize;

    }

    public void SetplayerSamplingRate(int playerSamplingRate) {
        PlayerSamplingRate = playerSamplingRate;

    }

    public void SetRecordSamplingRate(int recordSamplingRate) {
        RecordSamplingRate = recordSamplingRate;

    }


    /**
     * 函数功能：视频存储时间
     *
     * @param recordtime 视频录制时间
     * @param cycle      是否循环录制。
     */
    public int SetVideorecordtime(int recordtime, boolean cycle) {
        Videorecordtime = recordtime;
        bcycle = cycle;
        return 1;
    }


    /**
     * Like the alarm calls, these replace the shared source with a fresh NewLiveSource built from
     * mid.
     */
    public long CameraGetCameraParamEx(int iChNo, String mid, TCameraParam para) {
        source = new NewLiveSource();
        source.InitParam(mid, mediaStreamType, this);

        return source.CameraGetCameraParamEx(iChNo, para);
    }

    public long CameraSetCameraParam(String mid, TCameraParam para) {

        source = new NewLiveSource();
        source.InitParam(mid, mediaStreamType, this);
        return source.CameraSetCameraParam(para);

    }

    public long CameraGetCameraParam(String mid, TCameraParam para) {

        source = new NewLiveSource();
        source.InitParam(mid, mediaStreamType, this);
        return source.CameraGetCameraParam(para);

    }

    /**
     * 函数功能：查询设备通道数量
     */
    public int CameraGetDevChNum(int mVendorId, String address, int port, String username, String password,
                                 int nType,
                                 int iConnectType) {
        source = new NewLiveSource();
        source.InitParam(mVendorId, address, port, username, password, nType, iConnectType, mediaStreamType, this);
        return source.CameraGetDevChNum();
    }

    /**
     * A Handler made with the no-argument constructor uses the Looper of the thread that creates
     * this core, so handleMessage runs there. After the source starts, the start methods post an
     * empty message to it. The handler then starts the display if Stop has not cleared it, and
     * releases isStarting either way.
     */
    Handler handler = new Handler() {//如果回调成功，则开始播放。

        @Override
        public void handleMessage(Message msg) {
            if (glDisplay != null) {
                glDisplay.Play();
                isStop = false;
                isStarting = false;
            }
            isStarting = false;
            super.handleMessage(msg);
        }
    };

    /**
     * Always returns 0; the lower-case getStreamType reports the stream type from tDevNodeInfor.
     */
    public int GetStreamType() {
        return 0;
    }

    /**
     * -1 without a source or without tDevNodeInfor.
     */
    public int getStreamType() {
        if (source != null) {
            if (tDevNodeInfor != null) {
                return tDevNodeInfor.streamtype;
            }
        }
        return -1;
    }

    public int GetFrameBitRate() {
        return FrameBitRate;
    }

    public boolean GetIsPPT() {
        return IsPPTaudio;
    }

    public boolean GetIsSnapPicture() {
        return IsSnapPicture;
    }

    public boolean GetIsSnapVideo() {
        return IsSnapVideo;
    }

    public boolean GetIsVoicePause() {
        return voicePause;
    }

    /**
     * Uses a new parser for each call and does not touch the current source.
     */
    public TMp4FileInfo GetMp4FileInfo(String path) {
        Mp4StreamParser parser = new Mp4StreamParser();
        String msg = "GetMp4FileInfo is " + path;
        return parser.GetMp4FileInfo(path);
    }

    public boolean GetOpenLog() {
        return openLog;
    }

    /** SetOpenLog switches the FFmpeg log with the player's own log. */
    public boolean GetOpenFFmpegLog() {
        return openLog;
    }

    /**
     * Applies the flag to this class's logging and, through LysH264Decode, to FFmpeg's.
     */
    public void SetOpenLog(boolean openLog) {
        this.openLog = openLog;
        LysH264Decode.openFFmpegLog(openLog ? 1 : 0);
    }

    public int GetSeekTime() {
        return SeekTime;
    }

    public void SetSeekTime(int seekTime) {
        SeekTime = seekTime;
    }

    public void SetCurrentPlayTime(int currentPlayTime) {
        CurrentPlayTime = currentPlayTime;
    }

    public void SetDisplayMode(int displayMode) {
        DisplayMode = displayMode;
    }

    public void SetFMT_RGB(int fmt) {
        FMT_RGB = fmt;
    }

    public void SetPPTAudioType(int audioppttype) {
        this.audioppttype = audioppttype;
    }

    public void SetPPtMode(boolean doublePPT) {
        DoublePPT = doublePPT;
    }

    /**
     * Command 0 waits 35 ms on the calling thread before PtzControling is cleared; any other
     * command sets it at once. Exceptions, including an interrupted wait, are printed, and the
     * flag keeps its old value.
     */
    public void SetPtz(int cmd, int speed) {
        try {
            if (source == null) {
                return;
            }
            source.SetPtz(cmd, speed);
            // 停止命令后稍作等待再标记结束
            if (cmd == 0) {
                Thread.sleep(35);
                PtzControling = false;
            } else {
                PtzControling = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes 0 for both extra parameters; otherwise it behaves like SetPtz.
     */
    public void SetPtzEx(int cmd, int speed) {
        try {
            if (source == null) {
                return;
            }
            source.SetPtzEx(cmd, speed, 0, 0);
            if (cmd == 0) {
                Thread.sleep(35);
                PtzControling = false;
            } else {
                PtzControling = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetPtzEx(int cmd, int speed, int param1, int param2) {
        try {
            if (source == null) {
                return;
            }
            source.SetPtzEx(cmd, speed, param1, param2);
            if (cmd == 0) {
                Thread.sleep(35);
                PtzControling = false;
            } else {
                PtzControling = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetSnapPicture(boolean snap, String prefix) {
        IsSnapPicture = snap;
        FilenamePrefix = prefix;
    }

    public void SetSnapPicture(boolean snap) {
        IsSnapPicture = snap;
    }

    /**
     * Only when recording is switched on does this ask the source for a key frame, and it does so
     * before IsSnapVideo turns on, so that the stream offers one soon after recording begins.
     */
    public void SetSnapVideo(boolean snap, String prefix) {
        if (snap) {
            RequForceIFrame();
        }
        IsSnapVideo = snap;
        FilenamePrefix = prefix;
    }

    public void SetSnapVideo(boolean snap) {
        if (snap) {
            RequForceIFrame();
        }
        IsSnapVideo = snap;
    }

    public void SetbCleanLastView(boolean bCleanLastView) {
        this.bCleanLastView = bCleanLastView;
    }

    /**
     * 0 without a display.
     */
    public long getDataCount() {
        if (glDisplay == null) {
            return 0L;
        }
        return glDisplay.getDataCount();
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public boolean isHardwareDecode() {
        return hardwareDecode;
    }

    /**
     * The support interface is stored only when enabling, so disabling keeps the one set before.
     */
    public void setHardwareDecode(boolean hardwareDecode,
                                  HardDecodeTools.SupportHardDecodeInterface supportHardDecodeInterface) {
        this.hardwareDecode = hardwareDecode;
        if (hardwareDecode) {
            this.supportHardDecodeInterface = supportHardDecodeInterface;
        }
    }

    public void setProgress(int progress) {
    }

}
