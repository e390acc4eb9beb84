/*
 * Wraps one TsCustomProtocol object behind a flat API covering three areas: device settings
 * reached through a parameter string or an address with credentials, a client session kept in the
 * static clientId, and local device search. Most device calls run the same sequence. A setup call
 * (e3 on the string, or X3/W3 through createCamera/createClientHandle) must return nonzero, and F0
 * must return a positive value. connectListener is then told protocol.z, the operation runs, and
 * teardown calls such as q1, I0, f3 or Z3 follow. The JSON getters and setters all go through
 * sendCustomCommand and parse responseJson with fastjson, falling back to
 * CmdConstants.RESULT_FAILED. Client-side calls need a nonzero clientId, created lazily with d3
 * and checked with y1, and the node methods log in again through connectAndLogin when
 * isClientReady is false. connectDevice, disconnectDevice, connectAndLogin and the asynchronous
 * release threads share the instance lock and the closing flag.
 */
package app.device;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Player.Core.CoustomFun.Entity.DevChlidChannel;
import com.Player.Core.CoustomFun.Entity.DevChlidCommand;
import com.Player.Core.CoustomFun.Entity.DevCodeConfig;
import com.Player.Core.CoustomFun.Entity.DevLastVersion;
import com.Player.Core.CoustomFun.Entity.DevRecordPlan;
import com.Player.Core.CoustomFun.Entity.DevRemoteRecord;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Core.CoustomFun.Entity.DevSetUpdateResult;
import com.Player.Core.CoustomFun.Entity.DevUpdateInfo;
import com.Player.Core.CoustomFun.Entity.DevVideoImg;
import com.Player.Core.CoustomFun.Entity.DevWifi;
import com.Player.Core.CoustomFun.Entity.DevWiredNet;
import com.Player.Core.CoustomFun.Request.CheckUpdateRequest;
import com.Player.Core.CoustomFun.Request.GetCodeConfigRequest;
import com.Player.Core.CoustomFun.Request.GetDeviceInfoRequest;
import com.Player.Core.CoustomFun.Request.GetRecordPlanRequest;
import com.Player.Core.CoustomFun.Request.GetStorageFormatRequest;
import com.Player.Core.CoustomFun.Request.GetStorageInfoRequest;
import com.Player.Core.CoustomFun.Request.GetSupportListRequest;
import com.Player.Core.CoustomFun.Request.GetUpdateProcessRequest;
import com.Player.Core.CoustomFun.Request.GetVideoImgConfigRequest;
import com.Player.Core.CoustomFun.Request.GetWifiConfigRequest;
import com.Player.Core.CoustomFun.Request.GetWiredNetRequest;
import com.Player.Core.CoustomFun.Request.SetCodeConfigRequest;
import com.Player.Core.CoustomFun.Request.SetDeviceRecoveryRequest;
import com.Player.Core.CoustomFun.Request.SetDeviceRestartRequest;
import com.Player.Core.CoustomFun.Request.SetDeviceUpdateRequest;
import com.Player.Core.CoustomFun.Request.SetRecordPlanRequest;
import com.Player.Core.CoustomFun.Request.SetRemoteRecordRequest;
import com.Player.Core.CoustomFun.Request.SetRemoteSnapRequest;
import com.Player.Core.CoustomFun.Request.SetVideoImgConfigRequest;
import com.Player.Core.CoustomFun.Request.SetWifiConfigRequest;
import com.Player.Core.CoustomFun.Request.SetWiredNetRequest;
import com.Player.Core.CoustomFun.Response.CheckUpdateResponse;
import com.Player.Core.CoustomFun.Response.ComResponse;
import com.Player.Core.CoustomFun.Response.GetCodeConfigResponse;
import com.Player.Core.CoustomFun.Response.GetDeviceInfoResponse;
import com.Player.Core.CoustomFun.Response.GetRecordPlanResponse;
import com.Player.Core.CoustomFun.Response.GetStorageInfoResponse;
import com.Player.Core.CoustomFun.Response.GetSupportFuncListResponse;
import com.Player.Core.CoustomFun.Response.GetUpdateProcessResponse;
import com.Player.Core.CoustomFun.Response.GetVideoImgConfigResponse;
import com.Player.Core.CoustomFun.Response.GetWifiConfgResponse;
import com.Player.Core.CoustomFun.Response.GetWiredNetResponse;
import com.Player.Core.CoustomFun.Response.SetRemoteRecordResponse;
import com.Player.Core.CoustomFun.Response.SetUpdateResponse;
import com.Player.Core.UserImg.UserImgEntity.AddImgStruct;
import com.Player.Core.UserImg.UserImgEntity.DelImgStruct;
import com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgSnapImgInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgStruct;
import com.Player.Source.AttendRecordRequest;
import com.Player.Source.AttendRecordResponse;
import com.Player.Source.AttendTimeWeek;
import com.Player.Source.Date_Time;
import com.Player.Source.DevInfo;
import com.Player.Source.FaceContrastRecordRequest;
import com.Player.Source.FaceContrastRecordResponse;
import com.Player.Source.TAccepterUser;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TAlarmSetInfor;
import com.Player.Source.TBabyInfo;
import com.Player.Source.TCameraParam;
import com.Player.Source.TCurriculumInfo;
import com.Player.Source.TDCleanPlanInfo;
import com.Player.Source.TDateTime;
import com.Player.Source.TDemoDevInfo;
import com.Player.Source.TDemoSrvInfo;
import com.Player.Source.TDevCodeInfo;
import com.Player.Source.TDevCodeSuport;
import com.Player.Source.TDevIpInfo;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordPlanEx;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TDevStorageInfo;
import com.Player.Source.TDevSystemInfo;
import com.Player.Source.TDevUpgradeInfo;
import com.Player.Source.TDevVersionInfo;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TEmailConfig;
import com.Player.Source.TFileListNode;
import com.Player.Source.TFileOpOrder;
import com.Player.Source.TFoodInfo;
import com.Player.Source.TGroupInfor;
import com.Player.Source.TLoginBackParam;
import com.Player.Source.TLoginParam;
import com.Player.Source.TNewVerInfo;
import com.Player.Source.TSearchDev;
import com.Player.Source.TSystemMsg;
import com.Player.Source.TVendor;
import com.Player.Source.TVideoAttribute;
import com.Player.Source.TWifiApInfor;
import com.alibaba.fastjson.JSON;
import com.stream.TsCustomProtocol;

import app.camera.ConnectListener;
import app.camera.Logger;
import app.camera.StatusCallback;
import app.device.custom.command.CmdConstants;
import app.device.util.BitmapUtil;
import app.device.util.DevLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * State is split between per-instance fields (protocol, login data, flags) and static members
 * (clientId and the numbered constants), so every DeviceManager in the process sees and overwrites
 * the same static values.
 */
public class DeviceManager {

    /**
     * The numbered constants are public static, and most are not final, so any code can reassign
     * them at run time and every reader in the process sees the new value; of this block,
     * connectAndLogin returns PING_FAILED and checkCameraError reads cameraDisconnectCode.
     */
    public static int STATE_1 = 1;
    public static int EVENT_1013 = 1013;
    public static int OPTION_3 = 3;
    public static int STATE_2 = 2;
    public static int EVENT_2010 = 2010;
    public static int OPTION_4 = 4;
    public static int STATE_3 = 3;
    public static int EVENT_2011 = 2011;
    public static int OPTION_5 = 5;
    public static int STATE_4 = 4;
    public static int EVENT_2020 = 2020;
    public static int OPTION_6 = 6;
    /**
     * The FLAG_ values are final compile-time constants, so the compiler copies their values into
     * the callers that use them; changing one here takes effect only after those callers are
     * recompiled.
     */
    public static final int FLAG_1 = 1;
    public static int EVENT_2030 = 2030;
    public static int OPTION_7 = 7;
    public static final int FLAG_2 = 2;
    public static int EVENT_2040 = 2040;
    public static int OPTION_8 = 8;
    public static final int FLAG_3 = 3;
    public static int EVENT_2050 = 2050;
    public static int OPTION_9 = 9;
    public static final int FLAG_4 = 4;
    public static int EVENT_2060 = 2060;
    public static int OPTION_10 = 10;
    public static final int FLAG_5 = 5;
    public static int EVENT_2070 = 2070;
    public static int OPTION_11 = 11;
    public static final int FLAG_6 = 6;
    public static int EVENT_2080 = 2080;
    public static int DIRECTION_1 = 1;
    public static final int FLAG_7 = 7;
    public static int EVENT_2090 = 2090;
    public static int DIRECTION_2 = 2;
    public static final int FLAG_8 = 8;
    public static int EVENT_2100 = 2100;
    public static int PLAN_1 = 1;
    public static final int FLAG_9 = 9;
    public static int EVENT_2110 = 2110;
    public static int PLAN_2 = 2;
    public static final int FLAG_10 = 10;
    public static int EVENT_2120 = 2120;
    public static final int LINK_2 = 2;
    public static final int FLAG_11 = 11;
    public static int EVENT_2130 = 2130;
    public static final int LINK_1 = 1;
    public static final int FLAG_12 = 12;
    public static int EVENT_2140 = 2140;
    /**
     * connectAndLogin returns this value when both pings to devAddress fail; because the field is
     * not final, reassigning it changes that return code for every instance.
     */
    public static int PING_FAILED = -4;
    public static final int FLAG_13 = 13;
    public static int EVENT_2150 = 2150;
    /**
     * Static and therefore shared by every instance, with 0 meaning no client. d3 results land
     * here through connectAndLogin, bindDevice, registerUser and the lazy-creation paths, and
     * createClient stores Y3's result here. Most client methods return -1, -9, -200 or null while
     * it is 0, but several pass it to the protocol without checking it.
     */
    public static long clientId;
    public static final int FLAG_14 = 14;
    public static int EVENT_2160 = 2160;
    private static final int STATE_DISCONNECTED = 3;
    public static final int FLAG_15 = 15;
    public static int EVENT_2170 = 2170;
    /**
     * checkCameraError compares protocol.P() with this value when X() reports 3 and turns a match
     * into -10, which isConnectionBusy does not count as busy, so connectDevice reconnects.
     */
    private static int cameraDisconnectCode = 6;
    public static final int FLAG_16 = 16;
    public static int EVENT_2180 = 2180;
    public static final int FLAG_17 = 17;
    /**
     * Has no initializer, so as a static int it starts at 0, as RESULT_0 and MODE_0 do.
     */
    public static int STATUS_0;
    public static final int FLAG_18 = 18;
    public static int STATUS_1 = 1;
    public static final int FLAG_19 = 19;
    public static int STATUS_2 = 2;
    public static final int FLAG_20 = 20;
    public static int STATUS_3 = 3;
    public static final int FLAG_21 = 21;
    public static int RESULT_0;
    public static final int FLAG_22 = 22;
    public static int RESULT_1 = 1;
    public static int LEVEL_1 = 1;
    public static final int FLAG_23 = 23;
    public static int RESULT_2 = 2;
    public static int LEVEL_2 = 2;
    public static final int FLAG_24 = 24;
    public static int ACTION_1 = 1;
    public static int LEVEL_3 = 3;
    public static int QUALITY_1 = 1;
    public static int ACTION_2 = 2;
    public static int LEVEL_4 = 4;
    public static int QUALITY_2 = 2;
    public static int ACTION_3 = 3;
    public static int CODE_60 = 60;
    public static int QUALITY_3 = 3;
    public static int ACTION_4 = 4;
    public static int CODE_61 = 61;
    public static int SPEED_1 = 1;
    public static int ACTION_5 = 5;
    public static int CODE_62 = 62;
    public static int SPEED_2 = 2;
    public static int SWITCH_1 = 1;
    public static int CODE_63 = 63;
    public static int SPEED_3 = 3;
    public static int SWITCH_2 = 2;
    public static int CODE_64 = 64;
    public static int TYPE_1 = 1;
    public static int ACTION_6 = 6;
    public static int CODE_65 = 65;
    public static int TYPE_2 = 2;
    public static int ACTION_10 = 10;
    public static int CODE_66 = 66;
    public static int TYPE_3 = 3;
    public static int ACTION_11 = 11;
    public static int CODE_67 = 67;
    public static int TYPE_4 = 4;
    public static int COMMAND_1 = 1;
    public static int CODE_68 = 68;
    public static int TYPE_5 = 5;
    public static int COMMAND_2 = 2;
    public static int CODE_69 = 69;
    public static int TYPE_6 = 6;
    public static int COMMAND_3 = 3;
    public static int CODE_70 = 70;
    public static int EVENT_1001 = 1001;
    public static int COMMAND_4 = 4;
    public static int MODE_1 = 1;
    public static int EVENT_1002 = 1002;
    public static int COMMAND_5 = 5;
    public static int MODE_2 = 2;
    public static int EVENT_1003 = 1003;
    public static int COMMAND_6 = 6;
    public static int MODE_3 = 3;
    public static int EVENT_1004 = 1004;
    public static int COMMAND_7 = 7;
    public static int MODE_4 = 4;
    public static int EVENT_1005 = 1005;
    public static int COMMAND_8 = 8;
    public static int MODE_5 = 5;
    public static int EVENT_1006 = 1006;
    public static int COMMAND_9 = 9;
    public static int MODE_6 = 6;
    public static int EVENT_1007 = 1007;
    public static int COMMAND_10 = 10;
    public static int MODE_7 = 7;
    public static int EVENT_1008 = 1008;
    public static int COMMAND_11 = 11;
    public static int MODE_11 = 11;
    public static int EVENT_1009 = 1009;
    public static int COMMAND_12 = 12;
    public static int MODE_9 = 9;
    public static int EVENT_1010 = 1010;
    public static int COMMAND_13 = 13;
    public static int MODE_10 = 10;
    public static int EVENT_1011 = 1011;
    public static int OPTION_1 = 1;
    public static int MODE_0;
    public static int EVENT_1012 = 1012;
    public static int OPTION_2 = 2;

    /**
     * Read by connectAndLogin and by the lazy d3 paths (getSessionString, registerUser,
     * sendUserRequest, sendDevDataQuery, setSmartInfo). It is set by setLoginInfo, bindDevice and
     * startClient, and stays null until one of them runs.
     */
    private String                   devAddress;
    private int                      devPort;
    /**
     * devUser and devPassword are passed to G1 by connectAndLogin; they are only assigned through
     * setLoginInfo.
     */
    private String                   devUser;
    private String                   devPassword;
    /**
     * Passed to G1 at login and to c by setDevUserInfo.
     */
    private String                   devToken;
    private TLoginParam              loginParam;
    /**
     * When true and devAddress is non-empty, connectAndLogin pings the address up to twice before
     * opening a client; it starts as false.
     */
    private boolean pingBeforeConnect;
    /**
     * When true, getFaceContrastRecord returns a response object carrying the error code in d
     * instead of returning null on failure.
     */
    public boolean enableResponse;
    /**
     * Optional; each device path checks for null before calling onState with protocol.z after a
     * positive F0.
     */
    public  ConnectListener  connectListener;
    /**
     * Single shared wrapper for the constructor and most methods. Many methods create a new one
     * when it is null, while setMotionDetect, setAlarmDetect, getAlarmByChannel, takeSnapshot and
     * setAlarmMotionDetect use a local TsCustomProtocol of their own instead.
     */
    public TsCustomProtocol          protocol   = null;
    /**
     * Holds the last positive O2 result from sendDevDataQuery and is handed to N2 by
     * sendUserRequest; it stays 0 until such a result arrives.
     */
    private int                      loginLevel = 0;
    /**
     * Set to the wall-clock time of the last successful G1 login; closeClientAfterDelay waits
     * until 4000 ms have passed since this value.
     */
    private long lastLoginTime = 0L;
    /**
     * Set to true by disconnectAsync and not reset anywhere in this class; once true, every
     * connectDevice call that reaches its end disconnects and returns -1, including the busy path
     * that would otherwise return 1.
     */
    private boolean closing = false;
    /**
     * Holds the handle from createSendResetPWDHandle; while nonzero, sendResetPasswordEmail and
     * resetPasswordByCode reuse it and ignore their server arguments, until
     * releaseResetPasswordHandle destroys it and puts 0 back.
     */
    public long resetPwdHandle = 0L;
    /**
     * Created once in the constructor and passed to G1 on each connectAndLogin; checkUserLevel
     * reads its a, b and c afterwards.
     */
    private TLoginBackParam          loginBackParam;

    /**
     * Logs the version, creates the shared protocol, then calls initClientEnv, whose result is
     * discarded; loginBackParam exists before any login so that G1 always has an object to fill.
     */
    public DeviceManager() {
        Logger.version("Version:", AppConstants.VERSION);
        protocol = new TsCustomProtocol();
        initClientEnv();
        loginBackParam = new TLoginBackParam();
    }

    /**
     * Sends raw bytes in a session of its own. e3 on devId must be nonzero and F0 positive before
     * k sends devCmdCode to devPort. The result is 0 when e3 fails, F0's non-positive value when
     * F0 fails, and k's value otherwise; -1 remains only if e3 throws. The (int) cast keeps only
     * the low 32 bits of the long.
     */
    public int sendCommandCode(String devId, int devPort, byte[] devCmdCode) {
        String devCmdCodeString = new String(devCmdCode);
        long callId = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            callId = protocol.e3(devId);
            if (callId != 0L) {
                callId = protocol.F0();
                if (callId > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    callId = protocol.k(devPort, devCmdCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The teardown trio sits outside the try, so it also runs after a caught exception; if one
        // of these calls throws, the exception reaches the caller.
        protocol.q1();
        protocol.I0();
        protocol.f3();
        return (int) callId;
    }

    /**
     * Same e3/F0 sequence as sendCommandCode, with p0 writing devTime; a positive p0 result counts
     * as success in the logs. There is no try block, so exceptions from the protocol reach the
     * caller and skip the teardown.
     */
    public int setCameraTime(String devId, TDateTime devTime) {
        long errorCode = protocol.e3(devId);
        if (0 != errorCode) {
            Logger.info("CameraSetDevTime CreateCamera success....");
            errorCode = protocol.F0();
            if (0 < errorCode) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }

                errorCode = protocol.p0(devTime);

                if (errorCode > 0) {
                    Logger.debug("CameraSetDevTime", "设置设备时间成功");
                } else {
                    Logger.error("CameraSetDevTime", "设置设备时间失败");
                }
            } else {
                Logger.info("CameraSetDevTime Camera_Connect fail....");
            }
        } else {
            Logger.info("CameraSetDevTime CreateCamera fail....");
        }
        protocol.q1();
        protocol.I0();
        protocol.f3();
        return (int) errorCode;
    }

    /**
     * Checks run in order: -8 when protocol is null, -9 when clientId is 0, else Z1's result;
     * setClientFlag, setClientValue and getClientFlagState use the same two codes.
     */
    public int sendUserParam(String sUserParm) {
        if (null == protocol) {
            return -8;
        } else if (0 == clientId) {
            return -9;
        }
        return protocol.Z1(clientId, sUserParm);
    }

    /**
     * Passes clientId to R3 even when it is 0 and does not check protocol for null.
     */
    public int querySmartState(String sUserParam) {
        return protocol.R3(clientId, sUserParam);
    }

    // Devices reporting protocol version 532 or lower use the older image interface
    public ArrayList<UserImgStruct> queryUserImgList(String sParam, int index, int count) {
        if (TextUtils.isEmpty(sParam)) {
            DevLog.print("conn_parm emputy");
        } else if (checkDevVersion(sParam) == 0) {
            int version = protocol.z;
            if (version != -1) {
                return version <= 532 ? protocol.m(index) : protocol.o(index, count);
            }
        }
        return null;
    }

    /**
     * Transport for every JSON request in this class. e3/F0 gate l(cmd, data), and the teardown
     * trio runs even after an exception. The method never returns null: when no response was
     * obtained, it returns a DevResponse with ret -1, which callers compare with
     * CmdConstants.RET_SUCCESS.
     */
    public DevResponse sendCustomCommand(String sParam, int cmd, byte[] data) {
        String dataString = new String(data);
        DevResponse response = null;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            if (protocol.e3(sParam) != 0L && protocol.F0() > 0L) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }
                response = protocol.l(cmd, data);
                // If l returned null, reading responseJson throws; the catch then leaves response
                // null, and the fallback below supplies ret -1.
                String responseJson = response.responseJson;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        protocol.q1();
        protocol.I0();
        protocol.f3();
        if (response == null) {
            response = new DevResponse();
            response.ret = -1;
        }
        return response;
    }

    /**
     * Opens the session with createCamera on address and credentials, and getDevType picks the
     * vendor. After a positive F0, p0 runs, then q1 and I0, and p0's value is returned. A failed
     * F0 triggers Z3. Both failure paths return 0, so 0 is not distinguishable from a p0 result of
     * 0.
     */
    public long setCameraTimeByAddr(String devAddress, String sDevName, String sPwd, TDateTime devTime) {
        if (createCamera(getDevType(devAddress), devAddress, sDevName, sPwd, 0, 1) != 0L) {
            Logger.info("CameraSetDevTime CreateCamera success....");
            if (protocol.F0() > 0L) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }
                long rel = protocol.p0(devTime);
                protocol.q1();
                protocol.I0();
                if (rel > 0L) {
                    Logger.debug("CameraSetDevTime", "设置设备时间成功");
                } else {
                    Logger.error("CameraSetDevTime", "设置设备时间失败");
                }
                return rel;
            }
            Logger.info("CameraSetDevTime Camera_Connect fail....");
            protocol.Z3();
        } else {
            Logger.info("CameraSetDevTime CreateCamera fail....");
        }
        return 0L;
    }

    /**
     * null while no client exists; otherwise l3's string for the current clientId.
     */
    public String getClientDevId() {
        if (0 == clientId) {
            return null;
        }
        return protocol.l3(clientId);
    }

    /**
     * Uses clientId without checking it, so with no client 0 is passed to S3.
     */
    public String queryClientString(String sUserParm) {
        return protocol.S3(clientId, sUserParm);
    }

    /**
     * Builds a TYPE_GET request on OP_CODE_CONFIG for one channel, serializes it with toJsonString
     * and sends it as bytes in the platform default charset. Result becomes RESULT_FAILED when ret
     * differs from RET_SUCCESS or when fastjson throws while parsing.
     */
    public GetCodeConfigResponse getCodeConfig(String sParam, int channel) {
        GetCodeConfigRequest request = new GetCodeConfigRequest();
        request.Operation = CmdConstants.OP_CODE_CONFIG;
        request.Request_Type = CmdConstants.TYPE_GET;
        request.Value = new DevChlidChannel();
        request.Value.Channel = channel;
        // Each call opens and closes its own session through sendCustomCommand, so nothing is kept
        // between calls.
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        GetCodeConfigResponse result = new GetCodeConfigResponse();
        // On success the parsed object replaces the default one entirely; the fallback Result is
        // only written into the locally created instance.
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, GetCodeConfigResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * One custom-function request in a session of its own, as sendCustomCommand.
     */
    public DevResponse sendDevRequestSafe(String sParam, int cmd, byte[] data) {
        return sendCustomCommand(sParam, cmd, data);
    }

    /**
     * Goes through connectDevice instead of e3/F0 and calls no teardown afterwards, so the
     * connection state left by connectDevice remains for later calls. Any connectDevice result
     * other than 1, or an exception, yields a DevResponse with ret -1.
     */
    public DevResponse sendCommandSafely(String sParam, int cmd, byte[] data) {
        String dataString = new String(data);
        DevResponse response = null;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            if (connectDevice(sParam) == 1L) {
                response = protocol.l(cmd, data);
                String responseJson = response.responseJson;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response == null) {
            response = new DevResponse();
            response.ret = -1;
        }
        return response;
    }

    /**
     * q0 sends stuEmailInfor after the e3/F0 sequence. I0 runs only after a positive F0, while f3
     * runs whenever no exception occurs. -1 is returned only if an exception is thrown before e3
     * returns.
     */
    public int setEmailConfig(String sType, TEmailConfig stuEmailInfor) {
        long code = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            code = protocol.e3(sType);
            if (code != 0L) {
                code = protocol.F0();
                if (code > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    code = protocol.q0(stuEmailInfor);
                    protocol.I0();
                }
            }
            protocol.f3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) code;
    }

    /**
     * -1 while no client exists; otherwise m3, which takes no client argument.
     */
    public int getClientDevState() {
        if (clientId == 0L) {
            return -1;
        }
        return protocol.m3();
    }

    /**
     * Reads the field into a local once and returns null without a protocol; clientId is passed
     * unchecked, so 0 reaches J2 when no client exists.
     */
    public TDevNodeInfor getDevNodeInfo(TFileListNode node) {
        TsCustomProtocol protocol = this.protocol;
        if (protocol != null) {
            return protocol.J2(clientId, node);
        }
        return null;
    }

    /**
     * TYPE_GET request on OP_DEVICE_INFO with no Value; the failure handling is the same as in
     * getCodeConfig.
     */
    public GetDeviceInfoResponse getDeviceInfo(String sParam) {
        GetDeviceInfoRequest request = new GetDeviceInfoRequest();
        request.Operation = CmdConstants.OP_DEVICE_INFO;
        request.Request_Type = CmdConstants.TYPE_GET;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        GetDeviceInfoResponse result = new GetDeviceInfoResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, GetDeviceInfoResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Same as sendCommandSafely but without a try block: an exception from connectDevice or l
     * reaches the caller, while a connect result other than 1 or a null response gives ret -1.
     */
    public DevResponse sendCommandOnConnection(String sParam, int cmd, byte[] data) {
        String dataString = new String(data);
        DevResponse response;
        if (connectDevice(sParam) == 1) {
            response = protocol.l(cmd, data);
        } else {
            response = null;
        }
        if (response == null) {
            response = new DevResponse();
            response.ret = -1;
        }
        return response;
    }

    /**
     * Works on a TsCustomProtocol local to this call, not the shared field, so connectListener
     * receives the local object's z. n1 applies cfgAlarmDetect; I0 follows a positive F0 and f3
     * follows every path without an exception.
     */
    public int setMotionDetect(String sType, TAlarmMotionDetect cfgAlarmDetect) {
        long state = -1L;
        try {
            TsCustomProtocol protocol = new TsCustomProtocol();
            state = protocol.e3(sType);
            if (state != 0L) {
                state = protocol.F0();
                if (state > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    state = protocol.n1(cfgAlarmDetect);
                    protocol.I0();
                }
            }
            protocol.f3();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) state;
    }

    /**
     * 0 without a protocol; otherwise n3's value.
     */
    public int getProtocolVersion() {
        TsCustomProtocol protocol = this.protocol;
        if (protocol == null) {
            return 0;
        }
        return protocol.n3();
    }

    /**
     * null without a protocol or a client; an empty string is passed as the last argument, where
     * queryLatestVersion passes usvr.
     */
    public TNewVerInfo checkNewVersion(int udid, String umsn) {
        if ((null == protocol) || (0 == clientId)) {
            return null;
        }
        return protocol.z1(clientId, udid, umsn, "");
    }

    /**
     * TYPE_GET on OP_RECORD_PLAN for one channel, parsed into GetRecordPlanResponse with the usual
     * RESULT_FAILED fallback.
     */
    public GetRecordPlanResponse getRecordPlanConfig(String sParam, int channel) {
        GetRecordPlanRequest request = new GetRecordPlanRequest();
        request.Operation = CmdConstants.OP_RECORD_PLAN;
        request.Request_Type = CmdConstants.TYPE_GET;
        request.Value = new DevChlidChannel();
        request.Value.Channel = channel;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        GetRecordPlanResponse result = new GetRecordPlanResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, GetRecordPlanResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Holds the instance lock for the whole attempt. It returns 1 after a new e3/F0 success, and
     * also 1 when protocol.x is nonzero and isConnectionBusy is true, with no new connection. A
     * failing e3 yields 0, a failing F0 its non-positive value, and a null protocol -1. Example:
     * with x nonzero and a filtered state of -10, the method runs I0 and f3, then reconnects.
     */
    public int connectDevice(String sUserParam) {
        synchronized (this) {
            long errorCode = -1L;
            if (protocol != null) {
                // protocol.x of 0 takes the path that connects without any teardown first.
                if (protocol.x == 0L) {
                    errorCode = protocol.e3(sUserParam);
                    if (errorCode != 0L) {
                        Logger.error("CreateCamera", "CreateCamera success....");
                        errorCode = protocol.F0();
                        if (errorCode > 0L) {
                            if (connectListener != null) {
                                connectListener.onState(protocol.z);
                            }
                            Logger.error("CreateCamera", "Camera_Connect success....");
                            return 1;
                        }
                        Logger.error("CameraConnect", "Camera_Connect failed....");
                    }
                } else if (!isConnectionBusy()) {
                    protocol.I0();
                    protocol.f3();

                    errorCode = protocol.e3(sUserParam);
                    if (errorCode != 0L) {
                        Logger.error("CreateCamera", "CreateCamera success....");
                        errorCode = protocol.F0();
                        if (errorCode > 0L) {
                            if (connectListener != null) {
                                connectListener.onState(protocol.z);
                            }
                            Logger.error("CreateCamera", "Camera_Connect success....");
                            return 1;
                        }
                        Logger.error("CameraConnect", "Camera_Connect failed....");
                    }
                } else {
                    // Busy state: the method reports 1 and reuses what is there, unless closing is
                    // set.
                    errorCode = 1L;
                }
            }

            // Reached only on paths that have not already returned 1, including the busy path.
            // disconnectDevice takes the same lock again, which Java monitors allow for the owning
            // thread.
            if (closing) {
                disconnectDevice();
                return -1;
            }
            return (int) errorCode;
        }
    }

    /**
     * Same shape as setCameraTimeByAddr with r0 writing ipInfo: r0's value after q1 and I0, Z3
     * after a failed F0, and 0 for both failures.
     */
    public long setIpConfigByAddr(String devAddress, String sDevName, String sPwd, TDevIpInfo ipInfo) {
        if (createCamera(getDevType(devAddress), devAddress, sDevName, sPwd, 0, 1) != 0L) {
            Logger.info("CameraSetIpConfig CreateCamera success....");
            if (protocol.F0() > 0L) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }
                long rel = protocol.r0(ipInfo);
                protocol.q1();
                protocol.I0();
                return rel;
            }
            Logger.info("CameraSetIpConfig Camera_Connect fail....");
            protocol.Z3();
        } else {
            Logger.info("CameraSetIpConfig CreateCamera fail....");
        }
        return 0L;
    }

    /**
     * Uses clientId unchecked.
     */
    public String getDevStringByType(int byType) {
        return protocol.q2(clientId, byType);
    }

    /**
     * Creates a client on the given address only when none exists. The handle is stored in the
     * static clientId before y1 is checked, so after a y1 failure the handle stays, and the next
     * call goes straight to z1.
     */
    public TNewVerInfo queryLatestVersion(String devAddress, int devPort, int udid, String umsn, String usvr) {
        if (clientId == 0L) {
            long handle = protocol.d3(devAddress, devPort);
            clientId = handle;
            if (handle == 0L) {
                return null;
            }
            if (protocol.y1(handle) < 0) {
                return null;
            }
        }
        return protocol.z1(clientId, udid, umsn, usvr);
    }

    /**
     * TYPE_SET is not used here: this is a TYPE_GET on OP_STORAGE with Child CHILD_STORAGE_INFO,
     * while formatStorageConfig sends the same operation with CHILD_STORAGE_FORMAT and TYPE_SET.
     */
    public GetStorageInfoResponse getStorageInfo(String sParam) {
        GetStorageInfoRequest request = new GetStorageInfoRequest();
        request.Operation = CmdConstants.OP_STORAGE;
        request.Request_Type = CmdConstants.TYPE_GET;
        request.Value = new DevChlidCommand();
        request.Value.Child = CmdConstants.CHILD_STORAGE_INFO;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        GetStorageInfoResponse result = new GetStorageInfoResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, GetStorageInfoResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Runs I0 then f3 under the instance lock and returns -1 in every normal case, so failure
     * paths can return its value directly, as connectDevice does when closing is set.
     */
    public int disconnectDevice() {
        synchronized (this) {
            TsCustomProtocol protocol = this.protocol;
            if (protocol != null) {
                protocol.I0();
                this.protocol.f3();
            }
            return -1;
        }
    }

    /**
     * o0 takes userName, the old and the new password after the e3/F0 sequence; the teardown trio
     * runs on every path, and e3's 0 or F0's non-positive value is returned on failure.
     */
    public int setCameraUserInfo(String sUserParm, String userName, String oldPassWd, String PassWd) {
        long rel = protocol.e3(sUserParm);
        if (0 != rel) {
            Logger.error("CreateCamera", "CreateCamera success....");
            rel = protocol.F0();
            if (0 < rel) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }

                rel = protocol.o0(userName, oldPassWd, PassWd);
            }
        }
        protocol.q1();
        protocol.I0();
        protocol.f3();
        return (int) rel;
    }

    /**
     * No null check on protocol; the vendor record comes straight from r2.
     */
    public TVendor getVendorInfo(int iDevType) {
        return protocol.r2(iDevType);
    }

    /**
     * 0 without a protocol; otherwise T3.
     */
    public int getSmartState() {
        if (protocol == null) {
            return 0;
        }
        return protocol.T3();
    }

    /**
     * TYPE_GET on OP_SUPPORT_LIST with no Value, parsed into GetSupportFuncListResponse.
     */
    public GetSupportFuncListResponse getSupportFuncList(String sParam) {
        GetSupportListRequest request = new GetSupportListRequest();
        request.Operation = CmdConstants.OP_SUPPORT_LIST;
        request.Request_Type = CmdConstants.TYPE_GET;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        GetSupportFuncListResponse result = new GetSupportFuncListResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, GetSupportFuncListResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Does disconnectDevice's I0/f3 on a new thread. It takes the same lock, so it waits until any
     * connectDevice in progress finishes. Unlike disconnectAsync it leaves closing unchanged, so
     * later connects keep working.
     */
    public void releaseAsync() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // The lock is the DeviceManager instance, not the thread object; it is the
                    // same monitor that connectDevice and disconnectDevice synchronize on.
                    synchronized (DeviceManager.this) {
                        if (protocol != null) {
                            protocol.I0();
                            protocol.f3();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Calls X3 directly with sUserParm as the address, so getDevType must accept it (at least two
     * characters). The credentials passed to X3 are userName and oldPassWd. o0 then changes the
     * password, and the method ends with q1, I0 and Z3 rather than f3.
     */
    public int setCameraUserInfoByAddr(String sUserParm, String userName, String oldPassWd, String PassWd) {
        long rel = protocol.X3(getDevType(sUserParm), sUserParm, userName, oldPassWd, 0, 1);
        if (0 != rel) {
            Logger.error("CreateCamera", "CreateCamera success....");
            rel = protocol.F0();
            if (0 < rel) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }
                Logger.error("CreateCamera", "Camera_Connect success....");
                rel = protocol.o0(userName, oldPassWd, PassWd);
            }
        }
        protocol.q1();
        protocol.I0();
        protocol.Z3();
        return (int) rel;
    }

    /**
     * Logs and returns null while no client exists; otherwise s2 for the current client.
     */
    public TFileListNode getModifyNode() {
        if (clientId == 0L) {
            Logger.error("GetModifyNode", "PlayerClient GetModifyNode ClientID<=0.");
            return null;
        }
        return protocol.s2(clientId);
    }

    /**
     * With an existing client, K2 runs directly. Otherwise a client is created from the stored
     * devAddress and devPort, and an empty string stands for a failure of d3 or y1. A failed y1
     * still leaves the new handle in clientId.
     */
    public String getSessionString(String sTokenParam) {
        if (0 != clientId) {
            return protocol.K2(clientId, sTokenParam);
        }
        clientId = protocol.d3(devAddress, devPort);
        if (clientId == 0L) {
            return "";
        }
        if (protocol.y1(clientId) < 0) {
            return "";
        }
        return protocol.K2(clientId, sTokenParam);
    }

    /**
     * TYPE_GET on OP_UPDATE_PROCESS carrying ugid, parsed into GetUpdateProcessResponse.
     */
    public GetUpdateProcessResponse getUpdateProcess(String sParam, int ugid) {
        GetUpdateProcessRequest request = new GetUpdateProcessRequest();
        request.Operation = CmdConstants.OP_UPDATE_PROCESS;
        request.Request_Type = CmdConstants.TYPE_GET;
        request.Value = new DevSetUpdateResult();
        request.Value.ugid = ugid;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        GetUpdateProcessResponse result = new GetUpdateProcessResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, GetUpdateProcessResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Same teardown as releaseAsync, but it sets closing first.
     */
    public void disconnectAsync() {
        // Set before the thread starts, so a connectDevice that completes its attempt after this
        // point disconnects and returns -1, even before the background thread gets the lock.
        closing = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (DeviceManager.this) {
                        if (protocol != null) {
                            protocol.I0();
                            protocol.f3();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Mapping shared with getChannelStatus, getRecordPlanByChannel, getDevVersionInfo and
     * setDevCode: connectDevice's 1 leads to the operation, any other nonzero code is returned
     * unchanged, and 0 (a failed e3) becomes -1.
     */
    public long setRecordPlanEx(String sType, TDevRecordPlanEx stuRecordPlan) {
        long state = connectDevice(sType);
        if (state == 1L) {
            return protocol.t0(stuRecordPlan);
        }
        if (state != 0L) {
            return state;
        }
        return -1L;
    }

    /**
     * Logs and returns null while no client exists.
     */
    public TAlarmPushInfor getPushAlarmInfo() {
        if (clientId == 0L) {
            Logger.error("GetPushAlarmInfo", "PlayerClient GetPushAlarmInfo ClientID<=0.");
            return null;
        }
        return protocol.t2(clientId);
    }

    /**
     * With a stored handle, the query runs at once and sServerAddr, iServerPort and sParam are
     * ignored. Otherwise a new handle is created and stored; 0 gives an empty string and leaves
     * resetPwdHandle at 0, so the next call tries again.
     */
    public String sendResetPasswordEmail(String sServerAddr, int iServerPort, String sUser, String sParam) {
        if (protocol == null) {
            protocol = new TsCustomProtocol();
        }
        long handle = resetPwdHandle;
        if (handle != 0L) {
            return protocol.queryRegEmailSendResetPWD(handle, sUser, "");
        }
        // resetPasswordByCode reuses the handle created here, so both steps of a reset go through
        // one handle until releaseResetPasswordHandle.
        long createdHandle = protocol.createSendResetPWDHandle(sServerAddr, iServerPort, sUser, sParam);
        resetPwdHandle = createdHandle;
        if (createdHandle == 0L) {
            return "";
        }
        String result = protocol.queryRegEmailSendResetPWD(createdHandle, sUser, "");
        String sLogTemp = "QueryRegEmailEx:" + result;
        return result;
    }

    /**
     * TYPE_GET on OP_VIDEO_IMG for one channel.
     */
    public GetVideoImgConfigResponse getVideoImgConfig(String sParam, int channel) {
        GetVideoImgConfigRequest request = new GetVideoImgConfigRequest();
        request.Operation = CmdConstants.OP_VIDEO_IMG;
        request.Request_Type = CmdConstants.TYPE_GET;
        request.Value = new DevChlidChannel();
        request.Value.Channel = channel;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        GetVideoImgConfigResponse result = new GetVideoImgConfigResponse();
        // The preset channel remains only on the failure paths, because a successful parse
        // replaces result with the device's object.
        result.Value.Channel = channel;
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, GetVideoImgConfigResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * t(diskNum) on the connection from connectDevice; the return codes follow setRecordPlanEx.
     */
    public long getChannelStatus(String sType, int diskNum) {
        long state = connectDevice(sType);
        if (state == 1L) {
            return protocol.t(diskNum);
        }
        if (state != 0L) {
            return state;
        }
        return -1L;
    }

    /**
     * v0 writes attribute after the e3/F0 sequence. I0 follows success only, f3 follows every path
     * without an exception, and -1 means an exception came before e3 returned.
     */
    public int setVideoAttribute(String sType, TVideoAttribute attribute) {
        long code = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            code = protocol.e3(sType);
            if (code != 0L) {
                code = protocol.F0();
                if (code > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    code = protocol.v0(attribute);
                    protocol.I0();
                }
            }
            protocol.f3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) code;
    }

    /**
     * -200 while no client exists; otherwise u2 with 0 as its second argument.
     */
    public int getClientStatus() {
        if (clientId == 0L) {
            return -200;
        }

        return protocol.u2(clientId, 0);
    }

    /**
     * Reads loginBackParam from the last G1 login. A positive a returns 1. Otherwise the first c
     * entries of b are searched, and a match returns 2. Otherwise 0. Example: a 0, c 2, b starting
     * {5, 7}, byAuth 7 returns 2, and byAuth 9 returns 0.
     */
    public int checkUserLevel(int byAuth) {
        if (loginBackParam.a > 0) {
            return 1;
        }
        // c bounds the scan, so b is read only up to the count G1 reported, not to the array's
        // full length.
        for (int i = 0; i < loginBackParam.c; i++) {
            if (loginBackParam.b[i] == byAuth) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * TYPE_GET on OP_WIFI with no Value, parsed into GetWifiConfgResponse.
     */
    public GetWifiConfgResponse getWifiConfig(String sParam) {
        GetWifiConfigRequest request = new GetWifiConfigRequest();
        request.Operation = CmdConstants.OP_WIFI;
        request.Request_Type = CmdConstants.TYPE_GET;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        GetWifiConfgResponse result = new GetWifiConfgResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, GetWifiConfgResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Blocks the caller: each disk takes one w call plus a 3 s sleep. Example: disks {0, 1} with w
     * giving 1 then -1 send messages with what 0 then 1, take about 6 s, and return -1. An empty
     * diskIndexs returns F0's positive value. 0 means create or connect failed.
     */
    public long formatStorage(String sDevAddress,
                              String sDevName, String sPwd, Handler.Callback handlerCallback, int... diskIndexs) throws InterruptedException {
        if (createCamera(getDevType(sDevAddress), sDevAddress, sDevName, sPwd, 0, 1) != 0L) {
            Logger.info("CameraFormateStorage CreateCamera success....");
            long rel = protocol.F0();
            if (0 < rel) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }
                // Disks are formatted one at a time in argument order, and rel keeps only the last
                // disk's result.
                for (int aDiskIndex : diskIndexs) {
                    rel = protocol.w(aDiskIndex);
                    Message message = new Message();
                    message.arg1 = aDiskIndex;
                    if (0 < rel) {
                        message.what = 0;
                    } else {
                        message.what = 1;
                    }
                    // The callback runs synchronously on the calling thread, not through a Handler
                    // queue, so it must not block for long, and it must not expect the main
                    // thread.
                    handlerCallback.handleMessage(message);
                    // Also sleeps after the last disk. An interrupt during a sleep leaves through
                    // the throws clause and skips q1 and I0.
                    Thread.sleep(3000L);

                }
                protocol.q1();
                protocol.I0();
                return rel;
            } else {
                Logger.info("CameraFormateStorage Camera_Connect fail....");
                protocol.Z3();
            }
        } else {
            Logger.info("CameraFormateStorage CreateCamera fail....");
        }
        return 0L;
    }

    /**
     * When e3 returns 0, the method returns 0 with no further protocol calls. Otherwise the
     * teardown trio follows w0, and also follows a failed F0.
     */
    public int setWifiInfo(String sUserParam, TDevWifiInfor stuWifiInfor) {
        long rel = protocol.e3(sUserParam);
        if (0 != rel) {
            Logger.error("CreateCamera", "CreateCamera success....");
            rel = protocol.F0();
            if (0 < rel) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }

                rel = protocol.w0(stuWifiInfor);
            }
            protocol.q1();
            protocol.I0();
            protocol.f3();
        }
        return (int) rel;
    }

    /**
     * 0 while no client exists; otherwise v2.
     */
    public int getClientMode() {
        if (0 != clientId) {
            return protocol.v2(clientId);
        }
        return 0;
    }

    /**
     * Both this method and closeClientAfterDelay synchronize on the instance, so the wait inside
     * holds the same lock that connectDevice and the release threads need.
     */
    public synchronized void closeClient() {

        try {
            closeClientAfterDelay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TYPE_GET on OP_NETWORK with no Value, parsed into GetWiredNetResponse.
     */
    public GetWiredNetResponse getWiredNetConfig(String sParam) {
        GetWiredNetRequest request = new GetWiredNetRequest();
        request.Operation = CmdConstants.OP_NETWORK;
        request.Request_Type = CmdConstants.TYPE_GET;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        GetWiredNetResponse result = new GetWiredNetResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, GetWiredNetResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Works on a TsCustomProtocol local to this call, like setMotionDetect, but applies the
     * setting through J0.
     */
    public int setAlarmDetect(String sType, TAlarmMotionDetect cfgAlarmDetect) {
        long state = -1L;
        try {
            TsCustomProtocol protocol = new TsCustomProtocol();
            state = protocol.e3(sType);
            if (state != 0L) {
                state = protocol.F0();
                if (state > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    state = protocol.J0(cfgAlarmDetect);
                    protocol.I0();
                }
            }
            protocol.f3();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) state;
    }

    /**
     * Opens with createClientHandle, which lets the caller give vendorId and port explicitly
     * instead of getDevType. w0 writes the Wi-Fi settings and I0 follows. A failed F0 runs Z3.
     * Both failures return 0. The first log line prints the static clientId, which this method
     * never changes.
     */
    public long setWifiInfoByAddress(String sDevAddr, int iDevPort, int vendorId, String sDevUser, String sDevPwd, TDevWifiInfor stuWifiInfor) {
        Logger.debug("CameraSetWIFIConfig", "ClientID is " + clientId + ",iVendorId" + vendorId + ",sDevAddr" + sDevAddr + "，iDevPort" + iDevPort);
        long code = createClientHandle(vendorId, sDevAddr, iDevPort, sDevUser, sDevPwd, 0, 1);
        if (0 != code) {
            long rel = protocol.F0();
            if (0 < rel) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }
                Logger.debug("CameraSetWIFIConfig", "CameraSetWIFIConfig CreateCamera success....sDevAddr:"
                        + sDevAddr + ",sDevUserName:" + sDevUser + ",iDevPort:" + iDevPort);

                long result = protocol.w0(stuWifiInfor);

                protocol.I0();
                return result;
            }
            Logger.debug("CameraSetWIFIConfig", "CameraSetWIFIConfig Camera_Connect fail...." + rel);
            protocol.Z3();
        } else {
            Logger.debug("CameraSetWIFIConfig", "CameraSetWIFIConfig Camera_Create fail...." + code);
        }
        return 0L;
    }

    /**
     * W2's value; no null check and no client argument.
     */
    public int getConnectState() {
        return protocol.w2();
    }

    /**
     * Polls every 200 ms until 4000 ms have passed since lastLoginTime, then calls x1 for the
     * current client with false. Example: called 1500 ms after login, it sleeps 13 times, about
     * 2.6 s. With lastLoginTime still 0 the loop ends at once. Thread.sleep keeps the instance
     * lock during the wait.
     */
    public synchronized void closeClientAfterDelay() {
        try {
            // Wall-clock time is used, so a change of the system clock lengthens or shortens this
            // wait.
            while (System.currentTimeMillis() - lastLoginTime < 4000L) {
                Thread.sleep(200L);
            }
            protocol.x1(clientId, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same version rule as queryUserImgList: n(struct) for 532 and below, p(struct) above.
     * BitmapUtil turns the returned data into a Bitmap, and null comes back when the connection or
     * version check fails.
     */
    public Bitmap getUserImg(String sParam, UserImgStruct struct) {
        if (TextUtils.isEmpty(sParam)) {
            DevLog.print("conn_parm emputy");
        } else if (checkDevVersion(sParam) == 0) {
            int version = protocol.z;
            if (version != -1) {
                return BitmapUtil.toBitmap(version <= 532 ? protocol.n(struct) : protocol.p(struct));
            }
        }
        return null;
    }

    /**
     * Uses a local TsCustomProtocol. changeToTDevNodeInfor(sType, 2) parses the parameter string;
     * when it yields an address or a device id, its iChNo replaces the channel argument in the y
     * call.
     */
    public int getAlarmByChannel(String sType, int channel, TAlarmMotionDetect cfgAlarmDetect) {
        long state = -1L;
        try {
            TsCustomProtocol protocol = new TsCustomProtocol();
            state = protocol.e3(sType);
            if (state != 0L) {
                state = protocol.F0();
                if (state > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    // Example: a string that carries a device id and channel 3 reads channel 3
                    // even if channel is 0; a string with neither field falls back to the
                    // argument.
                    TDevNodeInfor tDevNodeInfor = TDevNodeInfor.changeToTDevNodeInfor(sType, 2);
                    if (!TextUtils.isEmpty(tDevNodeInfor.pAddress) || !TextUtils.isEmpty(tDevNodeInfor.pDevId)) {
                        state = protocol.y(tDevNodeInfor.iChNo, cfgAlarmDetect);
                    } else {
                        state = protocol.y(channel, cfgAlarmDetect);
                    }

                    protocol.I0();
                }
            }
            protocol.f3();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) state;
    }

    /**
     * Continues only when a client handle already exists; with clientId 0 it returns 0 without
     * contacting the device. After that it behaves like setIpConfigByAddr, with w0.
     */
    public long setWifiInfoIfClient(String devAddress, String sDevName, String sPwd, TDevWifiInfor stuWifiInfor) {
        if (clientId != 0L && createCamera(getDevType(devAddress), devAddress, sDevName, sPwd, 0, 1) != 0L) {
            Logger.info("CameraSetWIFIConfig CreateCamera success....");
            if (protocol.F0() > 0L) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }

                long rel = protocol.w0(stuWifiInfor);

                protocol.q1();
                protocol.I0();
                return rel;
            }
            Logger.info("CameraSetWIFIConfig Camera_Connect fail....");
            protocol.Z3();
        }
        return 0L;
    }

    /**
     * Only stores values. connectAndLogin reads them on the next login, and devToken is also used
     * by setDevUserInfo.
     */
    public void setLoginInfo(String devAddress, int devPort, String devUser, String devPassword, String devToken, TLoginParam loginParam) {
        this.devAddress = devAddress;
        this.devPort = devPort;
        this.devUser = devUser;
        this.devPassword = devPassword;
        this.devToken = devToken;
        this.loginParam = loginParam;
    }

    /**
     * Always creates a new client from the stored address, replacing the static clientId, and
     * returns -1 if d3 returns 0 or y1 is negative; otherwise L2's registration result.
     */
    public int registerUser(String sUser, int iType, String sParam1, String sParam2, String sParam3, String sParam4, String sParam5) {
        clientId = protocol.d3(devAddress, devPort);
        String sLogTemp = "ClientID:" + clientId + "CreateClient：创建客户端";
        if (0 == clientId) {
            return -1;
        }
        if (protocol.y1(clientId) < 0) {
            Logger.error("Register", "ClientID:" + clientId + "ClientConnectServer：连接服务器失败");
            return -1;
        }
        return protocol.L2(clientId, sUser, iType, sParam1, sParam2, sParam3, sParam4, sParam5);
    }

    /**
     * No null check on protocol.
     */
    public void stopSmartConfig() {
        protocol.A4();
    }

    /**
     * The version rule picks A below or at 532 and B above. null means the connection or version
     * check failed, or the version is -1.
     */
    public AttendRecordResponse getAttendRecord(String sParam, AttendRecordRequest request) {
        if (checkDevVersion(sParam) == 0L) {
            int version = protocol.z;
            if (version != -1) {
                return version <= 532 ? protocol.A(request) : protocol.B(request);
            }
        }
        return null;
    }

    /**
     * w0 runs only when connectWithParams returns 1; every other outcome, including
     * connectWithParams' own error codes, becomes -1.
     */
    public int setWifiInfoAfterConnect(int vendorId, String sDevAddr, int iDevPort, String sDevName, String sPwd, TDevWifiInfor stuWifiInfor) {
        return connectWithParams(vendorId, sDevAddr, iDevPort, sDevName, sPwd) == 1 ? protocol.w0(stuWifiInfor) : -1;
    }

    /**
     * Stores the address for later logins and replaces clientId with a new d3 handle. The result
     * is true only when d3 is nonzero and y1 is non-negative; with false, a nonzero handle may
     * still remain in clientId.
     */
    public boolean bindDevice(String devAddress, int devPort) {
        this.devAddress = devAddress;
        this.devPort = devPort;
        clientId = protocol.d3(devAddress, devPort);
        if (0 == clientId) {
            return false;
        }
        return protocol.y1(clientId) >= 0;
    }

    /**
     * The lazy client uses the stored devAddress and devPort; sDevAddress and iDevPort are passed
     * to M2 with the other parameters.
     */
    public int setSmartInfo(String sDevAddress, int iDevPort, String sUserParam, String sSidParam, String sPidParam, String sRefParam, String sBindParam, String sBackParam) {
        if (0 == clientId) {
            // A failed y1 returns -1 but leaves the new handle in clientId, so the next call skips
            // creation.
            clientId = protocol.d3(devAddress, devPort);
            if (0 == clientId) {
                return -1;
            }
            if (protocol.y1(clientId) < 0) {
                return -1;
            }
        }
        return protocol.M2(clientId, sDevAddress, iDevPort, sUserParam, sSidParam, sPidParam, sRefParam, sBindParam, sBackParam);
    }

    /**
     * Synchronized on the instance, like sendSmartSwitchRequest and stopSmartSwitch, so the three
     * do not overlap.
     */
    public synchronized int startSmartSwitch(String sTokenParam, int uiTimeOut) {
        return protocol.initSmartSwitch(sTokenParam, uiTimeOut);
    }

    /**
     * A zero check result leads to the version rule: -1 for an unknown version, C for 532 and
     * below, D above. A nonzero check result is returned as the error.
     */
    public int getAttendTime(String sParam, AttendTimeWeek week) {
        int state = checkDevVersion(sParam);
        int errorCode = -1;
        if (state == 0) {
            int version = protocol.z;
            return version != -1 ? version <= 532 ? protocol.C(week) : protocol.D(week) : errorCode;
        }
        if (state != 0) {
            return state;
        }
        return -1;
    }

    /**
     * w0 runs only when connectDevice returns 1; everything else becomes -1.
     */
    public int setWifiInfoByDev(String sType, TDevWifiInfor stuWifiInfor) {
        return connectDevice(sType) == 1 ? protocol.w0(stuWifiInfor) : -1;
    }

    /**
     * True only when A1 for the current clientId equals AppConstants.STATUS_ONLINE; the node
     * methods call connectAndLogin first when this is false.
     */
    public boolean isClientReady() {
        return protocol.A1(clientId) == AppConstants.STATUS_ONLINE;
    }

    /**
     * Sends loginLevel, which is 0 until sendDevDataQuery stores a positive O2 result. Without a
     * client it creates one from the stored address and returns -1 on d3 or y1 failure.
     */
    public int sendUserRequest(String sParam1, String sParam2, String sParam3, String sParam4) {
        if (0 != clientId) {
            return protocol.N2(clientId, sParam1, sParam2, sParam3, loginLevel, sParam4);
        }
        clientId = protocol.d3(devAddress, devPort);
        if (0 == clientId) {
            return -1;
        }
        if (protocol.y1(clientId) < 0) {
            return -1;
        }
        return protocol.N2(clientId, sParam1, sParam2, sParam3, loginLevel, sParam4);
    }

    /**
     * True when the filtered state from getLoginState equals 2; a missing protocol maps to 0,
     * which reads as not logged in.
     */
    public boolean isLoggedIn() {
        return getLoginState() == 2;
    }

    /**
     * -1 without a protocol, 0 when createCamera fails, and F0's non-positive value after Z3. On
     * success L0 fills cameraparam and I0 runs, with no q1 or Z3.
     */
    public int getCameraParam(String sDevIP, String sUMID, String sPassWord, TCameraParam cameraparam) {
        long rel = -1L;
        if (protocol != null) {
            rel = createCamera(getDevType(sDevIP), sDevIP, sUMID, sPassWord, 0, 1);
            if (0 != rel) {
                Logger.error("CameraGetCameraParam", "CreateCamera success....");
                rel = protocol.F0();
                if (0 < rel) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    Logger.error("CameraGetCameraParam", "CameraConnect success....");
                    long result = protocol.L0(cameraparam);
                    Logger.error("CameraGetCameraParam", "getCameraParam success....");

                    protocol.I0();
                    return (int) result;
                }
                protocol.Z3();
            }
        }
        return (int) rel;
    }

    /**
     * w0 runs only when connectByAddr returns 1; any other result becomes -1.
     */
    public int setWifiByAddress(String devAddress, String sUserParam, String sDevParam, TDevWifiInfor stuWifiInfor) {
        return connectByAddr(devAddress, sUserParam, sDevParam) == 1 ? protocol.w0(stuWifiInfor) : -1;
    }

    /**
     * The handle is passed on as given; a missing protocol is created first.
     */
    public UserImgCompareInfo changeCompareImg(long handle, int index) {
        if (protocol == null) {
            protocol = new TsCustomProtocol();
        }
        return protocol.NativeChangeCompareImg(handle, index);
    }

    /**
     * c4's value; no client argument.
     */
    public int getClientCount() {
        return protocol.c4();
    }

    /**
     * Reads the filtered state: checkCameraError(0), with -201 and -222 mapped to 0. States 0, 1,
     * 2, 7, 10, -101, -102 and 111 count as busy. A missing protocol gives -201 and then 0, so it
     * counts as busy. Example: X() 3 with P() 6 gives -10 and is not busy.
     */
    public boolean isConnectionBusy() {
        int clientStatus = getLoginState();

        return clientStatus == 0 ||
               clientStatus == 1 ||
               clientStatus == 2 ||
               clientStatus == 10 ||
               clientStatus == 7 ||
               clientStatus == -101 ||
               clientStatus == -102 ||
               clientStatus == 111;
    }

    /**
     * On success L0 fills cameraparam, and I0 and f3 run. A failed e3 returns 0, a failed F0
     * returns its value with no teardown calls, and a missing protocol returns -1.
     */
    public long getCameraParamByDev(String sType, TCameraParam cameraparam) {
        TsCustomProtocol protocol = this.protocol;
        long rel;
        if (protocol != null) {
            rel = protocol.e3(sType);
            if (0 != rel) {
                Logger.error("CreateCamera", "CreateCamera success....");
                rel = this.protocol.F0();
                if (0 < rel) {
                    if (connectListener != null) {
                        connectListener.onState(this.protocol.z);
                    }
                    Logger.error("CreateCamera", "CameraConnect success....");
                    long result = this.protocol.L0(cameraparam);
                    Logger.error("CreateCamera", "getCameraParam success....");
                    this.protocol.I0();
                    this.protocol.f3();
                    return result;
                }
            }
        } else {
            rel = -1L;
        }
        return rel;
    }

    /**
     * u1 receives clientId unchecked.
     */
    public int setClientParam(String sUser, String sPwd) {
        return protocol.u1(clientId, sUser, sPwd);
    }

    /**
     * Same as changeCompareImg but through NativeChangeCompareImg2.
     */
    public UserImgCompareInfo changeCompareImg2(long handle, int index) {
        if (protocol == null) {
            protocol = new TsCustomProtocol();
        }
        return protocol.NativeChangeCompareImg2(handle, index);
    }

    /**
     * Reuses an existing client, calling y1 again first when A1 is neither STATUS_ONLINE nor
     * STATUS_CONNECTING. A positive O2 is stored in loginLevel and reported as 1; other values
     * pass through. Example: O2 returns 3, so loginLevel becomes 3 and the method returns 1.
     */
    public int sendDevDataQuery(String UserParam) {
        int clientStatus, state;

        if (0 != clientId) {
            clientStatus = protocol.A1(clientId);
            // An online or connecting client skips y1, so no second connect is attempted while one
            // is already under way.
            if (clientStatus != AppConstants.STATUS_ONLINE && clientStatus != AppConstants.STATUS_CONNECTING) {
                if (protocol.y1(clientId) < 0) {
                    return -1;
                }
                state = protocol.O2(clientId, UserParam);
            } else {
                state = protocol.O2(clientId, UserParam);
            }
            // Returning 1 instead of the raw level keeps the caller's success check uniform; the
            // level itself is in loginLevel.
            if (state > 0) {
                loginLevel = state;
                return 1;
            }
            return state;
        }
        clientId = protocol.d3(devAddress, devPort);
        if (0 == clientId) {
            return -1;
        }
        if (protocol.y1(clientId) < 0) {
            return -1;
        }
        state = protocol.O2(clientId, UserParam);
        if (state > 0) {
            loginLevel = state;
            return 1;
        }
        return state;
    }

    /**
     * Runs the system ping once and blocks until it exits; true only for exit code 0. IOException
     * and InterruptedException both give false.
     */
    public boolean pingHost(String ipAddress) {
        String result = null;
        try {
            // -c ping count, -w timeout
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "100", ipAddress});
            InputStream inputStream = process.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer sb = new StringBuffer();
            String line;
            // The whole output is read before waitFor, so the child process cannot block on a full
            // output pipe while this thread waits for it.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

            String sLogTemp = "result content : " + sb.toString();
            // waitFor returns the process exit status; ping returns 0 when a reply arrived within
            // the timeout.
            if (process.waitFor() == 0) {
                result = "success";
                return true;
            }
            result = "failed";
        } catch (IOException e) {
            result = "IOException";
        } catch (InterruptedException e) {
            result = "InterruptedException";
        } finally {
            String sLogTemp = "result = " + result;
        }
        return false;
    }

    /**
     * disconnectDevice runs first (I0, f3), then connectDevice. F fills info on success, and any
     * other connect result, including 0, is returned unchanged.
     */
    public long getSystemInfo(String sType, TDevSystemInfo info) {
        disconnectDevice();
        long state = connectDevice(sType);
        if (state == 1L) {
            return protocol.F(info);
        }
        return state;
    }

    /**
     * -1 without a client; otherwise v1 with the token, parameter id and value.
     */
    public int setDevParam(String sTokenParam, int iParamID, String sParam) {
        if (0 == clientId) {
            return -1;
        }
        return protocol.v1(clientId, sTokenParam, iParamID, sParam);
    }

    public UserImgSnapImgInfo changeSnapImg(long handle, int index) {
        if (protocol == null) {
            protocol = new TsCustomProtocol();
        }
        return protocol.NativeChangeSnapImg(handle, index);
    }

    /**
     * Like connectDevice's first branch, but opens with createClientHandle (vendor, address,
     * port). There is no lock, no closing check and no busy test. A nonzero protocol.x returns 1
     * at once, a missing protocol -1, a failed create 0, and a failed F0 its value.
     */
    public int connectWithParams(int vendorId, String sDevAddr, int iDevPort, String sDevName, String sPwd) {
        TsCustomProtocol protocol = this.protocol;
        long code;
        if (protocol != null) {
            // With x nonzero nothing is created and 1 is returned; getWifiInfoAfterConnect calls
            // releaseCamera before this method.
            if (protocol.x == 0L) {
                code = createClientHandle(vendorId, sDevAddr, iDevPort, sDevName, sPwd, 0, 1);
                if (code != 0L) {
                    Logger.error("CreateCamera", "CreateCamera success....");
                    code = this.protocol.F0();
                    if (code > 0L) {
                        if (connectListener != null) {
                            connectListener.onState(this.protocol.z);
                        }
                        Logger.error("CreateCamera", "Camera_Connect success....");
                        return 1;
                    }
                    Logger.error("CameraConnect", "Camera_Connect failed....");
                }
            } else {
                code = 1L;
            }
        } else {
            code = -1L;
        }
        return (int) code;
    }

    /**
     * Passes a new TBabyInfo for G-side filling and clientId unchecked.
     */
    public TBabyInfo getBabyInfo() {
        return protocol.preSchoolGetBabyInfo(clientId, new TBabyInfo());
    }

    /**
     * Same disconnect-then-connect order as getSystemInfo; G reads into stVendorInfor on success.
     */
    public long connectByVendorRecord(String sParam, TDevCodeSuport stVendorInfor) {
        disconnectDevice();
        long state = connectDevice(sParam);
        if (state == 1L) {
            return protocol.G(stVendorInfor);
        }
        return state;
    }

    /**
     * A positive e2 result is returned directly. With node null, the non-positive e2 value is
     * returned. Otherwise d2 runs for the node and type.
     */
    public int getFileNodeStatus(TFileListNode node, int iType) {
        int ret = protocol.e2(clientId, iType);
        if (ret > 0) {
            return ret;
        }
        if (node == null) {
            return ret;
        }
        // Builds a log line for each of the first iDevPopNum table entries and discards it; the
        // result does not depend on the loop.
        for (int index = 0; index < node.iDevPopNum; index++) {
            String sLogTemp = "tmpFileListNode.ucDevPopTable[" + index + "] is:" + (int) node.ucDevPopTable[index];
        }
        return protocol.d2(clientId, node, iType);
    }

    /**
     * Same as changeSnapImg but through NativeChangeSnapImg2.
     */
    public UserImgSnapImgInfo changeSnapImg2(long handle, int index) {
        if (protocol == null) {
            protocol = new TsCustomProtocol();
        }
        return protocol.NativeChangeSnapImg2(handle, index);
    }

    /**
     * Same as connectWithParams but opens with createCamera, using getDevType on the address for
     * the vendor.
     */
    public int connectByAddr(String devAddress, String sDevName, String sPwd) {
        TsCustomProtocol protocol = this.protocol;
        long code;
        if (protocol != null) {
            if (protocol.x == 0L) {
                code = createCamera(getDevType(devAddress), devAddress, sDevName, sPwd, 0, 1);
                if (code != 0L) {
                    Logger.error("CreateCamera", "CreateCamera success....");
                    code = this.protocol.F0();
                    if (code > 0L) {
                        if (connectListener != null) {
                            connectListener.onState(this.protocol.z);
                        }
                        Logger.error("CreateCamera", "Camera_Connect success....");
                        return 1;
                    }
                    Logger.error("CameraConnect", "Camera_Connect failed....");
                }
            } else {
                code = 1L;
            }
        } else {
            code = -1L;
        }
        return (int) code;
    }

    /**
     * Forwards the handle unchanged; no null check on protocol.
     */
    public int moveFirstCurriculum(long preSchoolHandle) {
        return protocol.preSchoolGetCurriculumMoveFirst(preSchoolHandle);
    }

    /**
     * Opens with W3 using an explicit vendor and port. On success H gives the state and q1 and I0
     * run. Z3 runs on every path without an exception. The result is 0, F0's value, or H's value.
     */
    public int getDevStateByParams(int vendorId, String sDevAddr, int iDevPort, String sDevName, String sPwd) {
        long state = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            state = protocol.W3(vendorId, sDevAddr, iDevPort, sDevName, sPwd, 0, 1);
            if (state != 0L) {
                state = protocol.F0();
                if (state > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }
                    state = protocol.H();
                    protocol.q1();
                    protocol.I0();
                } else {
                    String sLogTemp = "Camera_Connect failed...." + state;
                }
            }
            // Z3 also runs after a failed create or connect, unlike getCameraParam, which calls it
            // only after a failed F0.
            protocol.Z3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) state;
    }

    /**
     * A1 for clientId without checking it; isClientReady compares the same value with
     * STATUS_ONLINE.
     */
    public int getClientStatusSimple() {
        return protocol.A1(clientId);
    }

    /**
     * r3 applies iValue, and I0 and f3 run only after it; a failed F0 returns its value with no
     * teardown.
     */
    public int setDevOption(String sType, int iValue) {
        long state = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            state = protocol.e3(sType);
            if (state != 0L) {
                state = protocol.F0();
                if (state > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }
                    state = protocol.r3(iValue);
                    protocol.I0();
                    protocol.f3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) state;
    }

    /**
     * Runs I0 then Z3 and returns -1; the AfterConnect and ByAddr wrappers call it before
     * connecting again.
     */
    public int releaseCamera() {
        TsCustomProtocol protocol = this.protocol;
        if (protocol != null) {
            protocol.I0();
            this.protocol.Z3();
        }
        return -1;
    }

    /**
     * A new TCurriculumInfo is passed on every call, so each result is a separate object.
     */
    public TCurriculumInfo getNextCurriculum(long preSchoolHandle) {
        return protocol.preSchoolGetCurriculumNext(preSchoolHandle, new TCurriculumInfo());
    }

    /**
     * On success H gives the state and the teardown trio follows; a failed F0 returns its value
     * without teardown.
     */
    public int queryDevState(String sType) {
        long state = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            state = protocol.e3(sType);
            if (state != 0L) {
                state = protocol.F0();
                if (state > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }
                    state = protocol.H();
                    protocol.q1();
                    protocol.I0();
                    protocol.f3();
                } else {
                    String sLogTemp = "Camera_Connect failed...." + state;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) state;
    }

    /**
     * -1 without a client; otherwise S1.
     */
    public int sendClientParam(String sParam) {
        if (clientId != 0L) {
            return protocol.S1(clientId, sParam);
        }
        return -1;
    }

    /**
     * Returns s3's string after a positive F0, with I0 and f3 after it. A failed F0 runs only f3.
     * All failures, including exceptions, return null.
     */
    public String getDevInfoString(String sParam) {
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            if (protocol.e3(sParam) != 0L) {
                if (protocol.F0() > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }
                    String sDevParam = protocol.s3();
                    protocol.I0();
                    protocol.f3();
                    return sDevParam;
                }
                protocol.f3();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The index goes to S2 unchecked.
     */
    public TSearchDev getSearchDev(int iNum) {
        return protocol.S2(iNum);
    }

    /**
     * Searches the local network (iType 1: devices) and returns how many answered; getSearchDev
     * reads each of them until clearClientCode.
     */
    public int getFileState(int iType) {
        return TsCustomProtocol.searchLocal(iType);
    }

    /**
     * Drops the results of the last local search.
     */
    public void clearClientCode() {
        TsCustomProtocol.stopSearch();
    }

    public int releaseCurriculum(long preSchoolHandle) {
        return protocol.preSchoolGetCurriculumRelease(preSchoolHandle);
    }

    /**
     * Same as getDevStateByParams but opens with X3 using getDevType on the address; I0 follows H,
     * and Z3 runs on every path without an exception.
     */
    public int getDevStateByAddr(String devAddress, String sDevName, String sPwd) {
        long state = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            state = protocol.X3(getDevType(devAddress), devAddress, sDevName, sPwd, 0, 1);
            if (state != 0L) {
                state = protocol.F0();
                if (state > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }
                    state = protocol.H();
                    protocol.I0();
                } else {
                    String sLogTemp = "Camera_Connect failed...." + state;
                }
            }
            protocol.Z3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) state;
    }

    /**
     * -1 without a client; otherwise T1.
     */
    public int getRecordState(int iState, String sToken) {
        if (0 != clientId) {
            return protocol.T1(clientId, iState, sToken);
        }
        return -1;
    }

    /**
     * t3 gives the result; I0 and f3 run only after success.
     */
    public int getDevRunState(String sType) {
        long state = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            state = protocol.e3(sType);
            if (state != 0L) {
                state = protocol.F0();
                if (state > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }
                    state = protocol.t3();
                    protocol.I0();
                    protocol.f3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) state;
    }

    /**
     * -1 without a client; otherwise T2.
     */
    public int setDevCodeByClient(String sUserParam) {
        if (0 != clientId) {
            return protocol.T2(clientId, sUserParam);
        }
        return -1;
    }

    /**
     * Passes clientId unchecked; the long result is what the curriculum methods in this class take
     * as preSchoolHandle.
     */
    public long getCurriculumTable() {
        return protocol.preSchoolGetCurriculumTable(clientId);
    }

    /**
     * No teardown follows H, so the connection from connectDevice stays in place; an exception
     * leaves the last value assigned to state.
     */
    public int getDevStateIfConnected(String sType) {
        int state = -1;
        try {
            state = connectDevice(sType);
            if (state == 1) {
                state = protocol.H();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * null without a client; otherwise U1 for the given alarmId.
     */
    public TAlarmPushInfor getAlarmPushInfo(long alarmId) {
        if (clientId != 0L) {
            return protocol.U1(clientId, alarmId);
        }
        return null;
    }

    /**
     * Returns u3's array after success, with I0 and f3. A failed F0 runs only f3. null for every
     * failure and for exceptions.
     */
    public TDCleanPlanInfo[] getCleanPlans(String sType) {
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            if (protocol.e3(sType) != 0L && protocol.F0() > 0L) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }
                TDCleanPlanInfo[] planInfos = protocol.u3();
                protocol.I0();
                protocol.f3();
                return planInfos;
            }
            protocol.f3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The lazy client uses the address and port given here and does not store them in devAddress
     * or devPort.
     */
    public int setDevCodeByAddr(String devAddress, int devPort, String sUserParam) {
        if (0 != clientId) {
            return protocol.T2(clientId, sUserParam);
        }
        clientId = protocol.d3(devAddress, devPort);
        if (clientId == 0L) {
            return -1;
        }
        if (protocol.y1(clientId) < 0) {
            return -1;
        }
        return protocol.T2(clientId, sUserParam);
    }

    public long getFoodList() {
        return protocol.preSchoolGetFoodList(clientId);
    }

    /**
     * disconnectDevice, then connectDevice; I(iFactoryId) runs only when the connect result is 1,
     * and every other result returns null.
     */
    public TDevCodeInfo getDevCode(String sType, int iFactoryId) {
        disconnectDevice();
        TDevCodeInfo codeInfo;
        if (connectDevice(sType) == 1L) {
            codeInfo = protocol.I(iFactoryId);
            if (codeInfo != null) {
                Logger.debug("CameraGetDevCode", codeInfo.toString());
            }
        } else {
            codeInfo = null;
        }
        return codeInfo;
    }

    public String getClientInfo() {
        return protocol.a2();
    }

    /**
     * v3 gives the result after the e3/F0 sequence; I0 and f3 follow only after success.
     */
    public int getDevDataInfo(String sTokenParam) {
        long errorCode = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            errorCode = protocol.e3(sTokenParam);
            if (errorCode != 0L) {
                errorCode = protocol.F0();
                if (errorCode > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    errorCode = protocol.v3();
                    protocol.I0();
                    protocol.f3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) errorCode;
    }

    /**
     * Same handle rule as sendResetPasswordEmail; d4 submits sCode for sUser. -1 means no handle
     * could be created.
     */
    public int resetPasswordByCode(String sServerAddr, int iServerPort, String sUser, String sParam, String sCode) {
        if (protocol == null) {
            protocol = new TsCustomProtocol();
        }
        long handle = resetPwdHandle;
        if (handle != 0L) {
            return protocol.d4(handle, sUser, sCode);
        }
        long createdHandle = protocol.createSendResetPWDHandle(sServerAddr, iServerPort, sUser, sParam);
        resetPwdHandle = createdHandle;
        if (createdHandle == 0L) {
            return -1;
        }
        return protocol.d4(createdHandle, sUser, sCode);
    }

    public int moveFirstFood(long preSchoolHandle) {
        return protocol.preSchoolGetFoodListMoveFirst(preSchoolHandle);
    }

    /**
     * createCamera with getDevType, then I(iFactoryId) after a positive F0. A failed F0 runs Z3.
     * Both failures return null.
     */
    public TDevCodeInfo getDevCodeByAddr(String devAddress, String sDevName, String sPwd, int iFactoryId) {
        if (createCamera(getDevType(devAddress), devAddress, sDevName, sPwd, 0, 1) != 0L) {
            Logger.info("CameraGetDevCode CreateCamera success....");
            if (protocol.F0() > 0L) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }

                TDevCodeInfo codeInfo = protocol.I(iFactoryId);
                if (codeInfo != null) {
                    Logger.debug("CameraGetDevCode", codeInfo.toString());
                } else {
                    Logger.error("CameraGetDevCode", "获取设备编码失败");
                }

                return codeInfo;
            }
            Logger.info("CameraGetDevCode Camera_Connect fail....");
            protocol.Z3();
        } else {
            Logger.info("CameraGetDevStorage CreateCamera fail....");
        }
        return null;
    }

    /**
     * null without a protocol; otherwise I3 for the given handle.
     */
    public TDemoDevInfo getDemoDevInfo(long handle) {
        if (protocol == null) {
            return null;
        }
        return protocol.I3(handle);
    }

    /**
     * w3 gives the result; I0 and f3 follow only after success.
     */
    public int getWorkState(String sType) {
        long state = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            state = protocol.e3(sType);
            if (state != 0L) {
                state = protocol.F0();
                if (state > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    state = protocol.w3();
                    protocol.I0();
                    protocol.f3();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) state;
    }

    /**
     * -8 without a protocol, -9 without a client, otherwise b2.
     */
    public int setClientFlag(int iFlag) {
        if (protocol == null) {
            return -8;
        } else if (0 == clientId) {
            return -9;
        }
        return protocol.b2(clientId, iFlag);
    }

    /**
     * A new TFoodInfo is passed each time.
     */
    public TFoodInfo getNextFood(long preSchoolHandle) {
        return protocol.preSchoolGetFoodListNext(preSchoolHandle, new TFoodInfo());
    }

    /**
     * M reads DevInfo for the given handle. On 0, usDevVerNo is stored in protocol.z, where the
     * 532 version rule reads it, and 0 is returned. Any other M result returns -1 and leaves z
     * unchanged.
     */
    public int fetchDevVersion(long handle) {
        DevInfo devInfo = new DevInfo();
        int ret = protocol.M(devInfo, handle);
        if (ret == 0) {
            protocol.z = devInfo.usDevVerNo;
            String sLogTemp = "获取版本号成功" + devInfo.usDevVerNo;
            return ret;
        }
        return -1;
    }

    public int getDevState(long handle) {
        if (protocol == null) {
            return 0;
        }
        return protocol.J3(handle);
    }

    public int getDevExtraState(String sType) {
        long state = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            state = protocol.e3(sType);
            if (state != 0L) {
                state = protocol.F0();
                if (state > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }
                    state = protocol.z3();
                    protocol.I0();
                    protocol.f3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) state;
    }

    /**
     * Always returns 0; any exception from U2 is printed and swallowed.
     */
    public int setStreamMode(int iStreamID) {
        try {
            protocol.U2(iStreamID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Forwards the handle unchanged.
     */
    public int releaseFood(long preSchoolHandle) {
        return protocol.preSchoolGetFoodListRelease(preSchoolHandle);
    }

    /**
     * Gate for the version-dependent methods. It returns 0 when connectDevice gives 1 and a
     * version is known. A connect result of 0 becomes -1, and other connect results pass through.
     * Example: connect 1, z -1, L 0 with version 540 caches 540 and returns 0. Connect -3 returns
     * -3.
     */
    public int checkDevVersion(String sUserParam) {
        int errorCode = connectDevice(sUserParam);
        if (errorCode == 1) {
            // A value other than -1 counts as a cached version, so L is called only until the
            // first successful read.
            if (-1 != protocol.z) {
                return 0;
            }
            DevInfo devInfo = new DevInfo();
            errorCode = protocol.L(devInfo);
            if (errorCode == 0) {
                protocol.z = devInfo.usDevVerNo;
                String sLogTemp = "获取版本号成功" + devInfo.usDevVerNo;
                return errorCode;
            }
        }
        // Here errorCode is either connectDevice's result other than 1, or L's nonzero result.
        if (errorCode != 0) {
            return errorCode;
        }
        return -1;
    }

    /**
     * With an existing client but no protocol, 0 is returned. Otherwise a client is created from
     * the address given here when needed, and d3 or y1 failure gives -1. K3 does not take
     * clientId.
     */
    public long getDemoServerInfo(String devAddress, int devPort, TDemoSrvInfo srvInfo, int iType, String sParam) {
        if (clientId != 0L) {
            if (protocol == null) {
                return 0L;
            }
            return protocol.K3(srvInfo, iType, sParam);
        }
        clientId = protocol.d3(devAddress, devPort);
        if (clientId == 0L) {
            return -1L;
        }
        if (protocol.y1(clientId) < 0L) {
            return -1L;
        }
        return protocol.K3(srvInfo, iType, sParam);
    }

    /**
     * A3 gives the result; I0 and f3 follow only after success.
     */
    public int getCameraMode(String sTokenParam) {
        long errorCode = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            errorCode = protocol.e3(sTokenParam);
            if (errorCode != 0L) {
                errorCode = protocol.F0();
                if (errorCode > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }
                    errorCode = protocol.A3();
                    protocol.I0();
                    protocol.f3();

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) errorCode;
    }

    /**
     * Static call, so it works before any client exists.
     */
    public void setClientCode(String sCode) {
        TsCustomProtocol.SetClientCode(sCode);
    }

    /**
     * Uses a TsCustomProtocol local to this call. D4 fills stuDevSnap after a positive F0. I0 and
     * Z3 run on every path.
     */
    public int takeSnapshot(String sType, TDevSnapShot stuDevSnap) {
        TsCustomProtocol protocol = new TsCustomProtocol();
        long snap = -1L;
        long state = protocol.e3(sType);
        if (state != 0L) {
            Logger.error("CreateCamera", "CreateCamera success....");
            state = protocol.F0();
            if (state > 0L) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }
                Logger.error("CreateCamera", "Camera_Connect success....");
                snap = protocol.D4(stuDevSnap);
            } else {
                Logger.error("CameraConnect", "Camera_Connect failed....");
            }
        }
        protocol.I0();
        protocol.Z3();
        // 0 only when D4 returned 0 and stuDevSnap is non-null; any other D4 value, or a failed
        // create or connect, becomes -1.
        return (snap == 0L && stuDevSnap != null) ? (int) snap : -1;
    }

    /**
     * -1 without a client; otherwise a for the given key.
     */
    public int getClientStatusByKey(String pUserParam) {
        if (clientId == 0L) {
            return -1;
        }
        return protocol.a(clientId, pUserParam);
    }

    /**
     * L fills stDvcInfor when connectDevice gives 1, otherwise the connect result is returned;
     * unlike checkDevVersion, it does not cache the version in protocol.z.
     */
    public int getDevInfo(String sType, DevInfo stDvcInfor) {
        int state = connectDevice(sType);
        return state == 1 ? protocol.L(stDvcInfor) : state;
    }

    /**
     * 0 without a protocol; otherwise L3.
     */
    public int getDevInfoCount(long handle) {
        if (protocol == null) {
            return 0;
        }
        return protocol.L3(handle);
    }

    /**
     * B3 sends sString after the e3/F0 sequence. f3 runs after any nonzero e3, and I0 runs only
     * after a positive F0.
     */
    public int setDevParamByString(String sParam, String sString) {
        long rel = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            rel = protocol.e3(sParam);
            if (rel != 0L) {
                rel = protocol.F0();
                if (rel > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    rel = protocol.B3(sString);
                    protocol.I0();
                    protocol.f3();
                }
                protocol.f3();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) rel;
    }

    /**
     * false without a protocol; otherwise e4's result.
     */
    public boolean setProtocolSwitch(boolean enable) {
        if (protocol == null) {
            return false;
        }
        return protocol.e4(enable);
    }

    /**
     * TYPE_SET on OP_CODE_CONFIG with config as Value; the reply is parsed as a plain ComResponse.
     */
    public ComResponse setCodeConfig(String sParam, int channel, DevCodeConfig config) {
        SetCodeConfigRequest request = new SetCodeConfigRequest();
        request.Operation = CmdConstants.OP_CODE_CONFIG;
        request.Request_Type = CmdConstants.TYPE_SET;
        request.Value = config;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        ComResponse result = new ComResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * -1 unless both a client and a protocol exist.
     */
    public int setDevRecordInfo(String sUserParam, int iStatus) {
        if (0 != clientId && null != protocol) {
            return protocol.I1(clientId, sUserParam, iStatus);
        }
        return -1;
    }

    /**
     * N reads the storage info after a positive F0, and q1 and I0 follow. A failed F0 runs Z3.
     * null for both failures.
     */
    public TDevStorageInfo getDevStorageByAddr(String devAddress, String sDevName, String sPwd) {
        if (createCamera(getDevType(devAddress), devAddress, sDevName, sPwd, 0, 1) != 0L) {
            Logger.info("CameraGetDevStorage CreateCamera success....");
            if (protocol.F0() > 0L) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }

                TDevStorageInfo LDiskInfor = protocol.N();

                protocol.q1();
                protocol.I0();

                if (LDiskInfor != null) {
                    Logger.debug("CameraGetDevStorage", "CameraGetDevStorage:" + LDiskInfor.toString());
                } else {
                    Logger.error("CameraGetDevStorage", "获取ip地址失败");
                }

                return LDiskInfor;
            }
            Logger.info("CameraGetDevStorage Camera_Connect fail....");
            protocol.Z3();
        } else {
            Logger.info("CameraGetDevStorage CreateCamera fail....");
        }
        return null;
    }

    /**
     * j2 for the index, unchecked.
     */
    public TGroupInfor getGroupInfo(int index) {
        return protocol.j2(index);
    }

    /**
     * F3 writes devTime first and its result is discarded. C3 then sends the plans with the enable
     * flag, and its result is returned. I0 follows only after success, and f3 follows every path
     * without an exception.
     */
    public int setCleanPlans(String sType, TDCleanPlanInfo[] planInfos, TDateTime devTime, boolean enable) {
        long rel = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            rel = protocol.e3(sType);
            if (rel != 0L) {
                rel = protocol.F0();
                if (rel > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }
                    // The device time is written before the plans in the same session, with no
                    // check of F3's return.
                    protocol.F3(devTime);
                    rel = protocol.C3(planInfos, enable);
                    protocol.I0();
                }
            }
            protocol.f3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) rel;
    }

    /**
     * -8 without a protocol, -9 without a client, otherwise c2.
     */
    public int setClientValue(String sParam, int iValue) {
        if (protocol == null) {
            return -8;
        } else if (0 == clientId) {
            return -9;
        }
        return protocol.c2(clientId, sParam, iValue);
    }

    /**
     * TYPE_SET on OP_SYSTEM with Child CHILD_RESET. Value is not created here, so it must already
     * exist in a new request.
     */
    public ComResponse setDeviceRecovery(String sParam) {
        SetDeviceRecoveryRequest request = new SetDeviceRecoveryRequest();
        request.Operation = CmdConstants.OP_SYSTEM;
        request.Request_Type = CmdConstants.TYPE_SET;
        request.Value.Child = CmdConstants.CHILD_RESET;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        ComResponse result = new ComResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * -1 without a client; otherwise c with the stored devToken.
     */
    public int setDevUserInfo(String sUserParm, String sUseridDev) {
        if (0 == clientId) {
            return -1;
        }
        return protocol.c(clientId, sUserParm, sUseridDev, devToken);
    }

    /**
     * O reads the device time after a positive F0. null for a failed e3, a failed F0 or a null
     * read. There is no try block, so exceptions reach the caller.
     */
    public TDateTime getCameraTime(String sType) {
        TDateTime devTime;
        if (protocol.e3(sType) != 0L) {
            Logger.debug("CameraGetDevTime", "CameraGetDevTime CreateCamera success....");
            long rel = protocol.F0();
            if (rel > 0L) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }
                devTime = protocol.O();
                if (devTime != null) {
                    Logger.debug("CameraGetDevTime", "获取设备时间成功：" + devTime.toString());
                } else {
                    Logger.error("CameraGetDevTime", "获取设备时间失败");
                }
            } else {
                Logger.error("CameraGetDevTime", "CameraGetDevTime Camera_Connect fail...." + rel);
                devTime = null;
            }
        } else {
            Logger.error("CameraGetDevTime", "CameraGetDevTime CreateCamera fail....");
            devTime = null;
        }
        // I0 and f3 run on every path here, including after a failed e3.
        protocol.I0();
        protocol.f3();
        return devTime;
    }

    /**
     * -1 unless a client and a protocol both exist.
     */
    public int setClientParams(String sDevID, String sUserParm, String sDevParam) {
        if (0 != clientId && protocol != null) {
            return protocol.B2(clientId, sDevID, sUserParm, sDevParam);
        }
        return -1;
    }

    /**
     * E3 sends iMinutes; I0 and f3 follow only after success.
     */
    public int setDevRecordTime(String sUserParam, int iMinutes) {
        long rel = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            rel = protocol.e3(sUserParam);
            if (rel != 0L) {
                rel = protocol.F0();
                if (rel > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    rel = protocol.E3(iMinutes);
                    protocol.I0();
                    protocol.f3();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) rel;
    }

    /**
     * Static; applies to the protocol class as a whole.
     */
    public void setProtocolDebug(boolean enable) {
        TsCustomProtocol.i4(enable);
    }

    /**
     * TYPE_SET on OP_REMOTE_RECORD with the swtich value, parsed into SetRemoteRecordResponse.
     */
    public SetRemoteRecordResponse setRemoteRecord(String sParam, int swtich) {
        SetRemoteRecordRequest request = new SetRemoteRecordRequest();
        request.Operation = CmdConstants.OP_REMOTE_RECORD;
        request.Request_Type = CmdConstants.TYPE_SET;
        request.Value = new DevRemoteRecord();
        request.Value.swtich = swtich;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        SetRemoteRecordResponse result = new SetRemoteRecordResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, SetRemoteRecordResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    public int setDevAreaInfo(String sParam, int iValue1, int iValue2, int iValue3, int iValue4, int iValue5) {
        if (0 != clientId && protocol != null) {
            return protocol.J1(clientId, sParam, iValue1, iValue2, iValue3, iValue4, iValue5);
        }
        return -1;
    }

    /**
     * O reads the time after a positive F0, and q1 and I0 follow. A failed F0 runs Z3. null for
     * both failures.
     */
    public TDateTime getCameraTimeByAddr(String devAddress, String sDevName, String sPwd) {
        if (createCamera(getDevType(devAddress), devAddress, sDevName, sPwd, 0, 1) != 0L) {
            Logger.info("CameraGetDevTime CreateCamera success....");
            if (protocol.F0() > 0L) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }
                TDateTime devTime = protocol.O();
                protocol.q1();
                protocol.I0();
                if (devTime != null) {
                    Logger.debug("CameraGetDevTime", "获取ip地址成功：" + devTime.toString());
                } else {
                    Logger.error("CameraGetDevTime", "获取ip地址失败");
                }
                return devTime;
            }
            Logger.info("CameraGetDevTime Camera_Connect fail....");
            protocol.Z3();
        } else {
            Logger.info("CameraGetDevTime CreateCamera fail....");
        }
        return null;
    }

    /**
     * null without a protocol; otherwise M3.
     */
    public TSystemMsg getSystemMsg(long handle) {
        if (protocol == null) {
            return null;
        }
        return protocol.M3(handle);
    }

    /**
     * F3 writes stDvcTime; I0 and f3 follow only after success.
     */
    public int setDevTime(String sUserParam, TDateTime stDvcTime) {
        long rel = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            rel = protocol.e3(sUserParam);
            if (rel != 0L) {
                rel = protocol.F0();
                if (rel > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    rel = protocol.F3(stDvcTime);
                    protocol.I0();
                    protocol.f3();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) rel;
    }

    public void setProtocolConfig(String sConfig) {
        TsCustomProtocol.k4(sConfig);
    }

    /**
     * TYPE_SET on OP_REMOTE_SNAP with no Value.
     */
    public ComResponse setRemoteSnap(String sParam) {
        SetRemoteSnapRequest request = new SetRemoteSnapRequest();
        request.Operation = CmdConstants.OP_REMOTE_SNAP;
        request.Request_Type = CmdConstants.TYPE_SET;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        ComResponse result = new ComResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                // The reply is parsed as SetRemoteRecordResponse and stored in a ComResponse
                // variable, which compiles only because that class is a ComResponse subtype.
                result = JSON.parseObject(response.responseJson, SetRemoteRecordResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    public int setClientParamsEx(String sDevID, String sUserParm) {
        if (0 == clientId) {
            return -1;
        }
        return protocol.b(clientId, sDevID, sUserParm);
    }

    /**
     * Q fills stuEmailInfor after the e3/F0 sequence. I0 follows success, and f3 follows every
     * path without an exception.
     */
    public int getEmailConfig(String sType, TEmailConfig stuEmailInfor) {
        long code = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            code = protocol.e3(sType);
            if (code != 0L) {
                code = protocol.F0();
                if (code > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    code = protocol.Q(stuEmailInfor);
                    protocol.I0();
                }
            }
            protocol.f3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) code;
    }

    /**
     * 0 without a protocol; otherwise N3.
     */
    public int getDevFlag(long handle) {
        if (protocol == null) {
            return 0;
        }
        return protocol.N3(handle);
    }

    /**
     * Goes through connectAndLogin again, so a new d3 handle replaces clientId.
     */
    public int reconnect() {
        return connectAndLogin();
    }

    public void setSaveMode(int iSaveMode) {
        TsCustomProtocol.l4(iSaveMode);
        Logger.debug("SetSaveMode", "SetSaveMode:" + iSaveMode);
    }

    /**
     * TYPE_SET on OP_SYSTEM with Child CHILD_RESET, sent through its own request class and parsed
     * as ComResponse.
     */
    public ComResponse setDeviceRestart(String sParam) {
        SetDeviceRestartRequest request = new SetDeviceRestartRequest();
        request.Operation = CmdConstants.OP_SYSTEM;
        request.Request_Type = CmdConstants.TYPE_SET;
        request.Value.Child = CmdConstants.CHILD_RESET;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        ComResponse result = new ComResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * -1 without a client; otherwise d with the type, integer and parameter.
     */
    public int setDevConfig(String sType, int iType, String sParam) {
        if (0 == clientId) {
            return -1;
        }

        return protocol.d(clientId, sType, iType, sParam);
    }

    /**
     * The version rule picks R at 532 and below, S above. An unknown version gives -99999999. A
     * failed check goes through getFilteredStatus, which returns nonzero codes unchanged except
     * -201 and -222, which become 0.
     */
    public FaceContrastRecordResponse getFaceContrastRecord(String sParam, FaceContrastRecordRequest request) {
        int state = checkDevVersion(sParam);
        int errorCode;
        if (state == 0) {
            int version = protocol.z;
            if (version != -1) {
                return version <= 532 ? protocol.R(request) : protocol.S(request);
            }
            errorCode = -99999999;
        } else {
            // state is nonzero here, so checkCameraError returns it unchanged and only the two
            // mapped codes change.
            errorCode = getFilteredStatus(state);
        }
        // Without enableResponse the caller gets null and no error code.
        if (enableResponse) {
            FaceContrastRecordResponse response = new FaceContrastRecordResponse();
            response.d = errorCode;
            return response;
        }
        return null;
    }

    /**
     * 0 without a protocol; otherwise O3.
     */
    public int getClientType(long handle) {
        if (protocol == null) {
            return 0;
        }
        return protocol.O3(handle);
    }

    /**
     * Synchronized, so concurrent re-logins from the node methods run one at a time. It returns
     * PING_FAILED after two failed pings, -1 for d3's 0, -2 for a negative y1, -3 for a negative
     * G1, and 1 on success.
     */
    public synchronized int connectAndLogin() {
        // The ping step is skipped unless pingBeforeConnect is set and devAddress is non-empty.
        if (pingBeforeConnect && !TextUtils.isEmpty(devAddress)) {
            long startTime = System.currentTimeMillis();
            if (!pingHost(devAddress)) {
                String sLogTemp = "第一次 ping  服务器地址：" + devAddress + "  失败";
                // retry the ping once before giving up
                if (!pingHost(devAddress)) {
                    sLogTemp = "第二次，ping  服务器地址：" + devAddress + "  失败";
                    return PING_FAILED;
                }
            }
            String sLogTemp = "ping  服务器地址：" + devAddress + "  花费" + (System.currentTimeMillis() - startTime) + "毫秒";
        }
        // The new handle replaces the static clientId even if y1 or G1 then fails.
        clientId = protocol.d3(devAddress, devPort);
        if (0 == clientId) {
            Logger.error("PlayerClient", "Newstreamparser CreateClient fail");
            return -1;
        }
        // y1 must be non-negative before G1; the same check guards every lazy creation in this
        // class.
        if (protocol.y1(clientId) < 0) {
            Logger.error("PlayerClient", "Newstreamparser ClientConnectServer fail");
            return -2;
        }
        Logger.debug("PlayerClient", "连接服务器成功.");
        // G1 fills loginBackParam, which checkUserLevel reads; loginParam may be null if
        // setLoginInfo was never called.
        if (protocol.G1(clientId, devUser, devPassword, devToken, loginParam, loginBackParam) < 0) {
            Logger.error("PlayerClient", "Newstreamparser ClientLoginEx fail");
            return -3;
        }
        // Stamped only on success; closeClientAfterDelay measures its 4000 ms from here.
        lastLoginTime = System.currentTimeMillis();
        Logger.debug("PlayerClient", "登录服务器成功.");

        return 1;
    }

    public void setServerInfo(String sParam1, String sParam2) {
        TsCustomProtocol.m4(sParam1, sParam2);
    }

    /**
     * TYPE_SET on OP_STORAGE with Child CHILD_STORAGE_FORMAT.
     */
    public ComResponse formatStorageConfig(String sParam) {
        GetStorageFormatRequest request = new GetStorageFormatRequest();
        request.Operation = CmdConstants.OP_STORAGE;
        request.Request_Type = CmdConstants.TYPE_SET;
        request.Value = new DevChlidCommand();
        request.Value.Child = CmdConstants.CHILD_STORAGE_FORMAT;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        ComResponse result = new ComResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                // On success the body comes from callCustomFunc rather than response.responseJson.
                // A null array makes new String throw, and the catch turns that into
                // RESULT_FAILED.
                result = JSON.parseObject(new String(callCustomFunc()), ComResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * If isClientReady is false, connectAndLogin runs first, and K1 follows only a positive
     * result; a failed login gives null. submitNodeEx and submitNodeFull work the same way with L1
     * and M1.
     */
    public String submitNode(TFileListNode node, int iType, String sParam1, String sParam2, String sParam3, int iValue) {
        return isClientReady() ? protocol.K1(clientId, node, iType, sParam1, sParam2, sParam3, iValue)
                : connectAndLogin() > 0 ? protocol.K1(clientId, node, iType, sParam1, sParam2, sParam3, iValue) : null;
    }

    /**
     * T reads the IP settings, then q1 and I0 run. A failed F0 runs Z3. null for both failures.
     */
    public TDevIpInfo getIpConfigByAddr(String devAddress, String sDevName, String sPwd) {
        if (createCamera(getDevType(devAddress), devAddress, sDevName, sPwd, 0, 1) != 0L) {
            Logger.info("CameraGetWIFIConfig CreateCamera success....");
            // Any nonzero F0 result continues here, including negative values, while the sibling
            // address methods require a positive one.
            if (protocol.F0() != 0L) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }
                TDevIpInfo ipInfo = protocol.T();
                protocol.q1();
                protocol.I0();
                if (ipInfo != null) {
                    Logger.debug("CameraGetIpConfig", "获取ip地址成功：" + ipInfo.toString());
                } else {
                    Logger.error("CameraGetIpConfig", "获取ip地址失败");
                }
                return ipInfo;
            }
            Logger.info("CameraGetWIFIConfig Camera_Connect fail....");
            protocol.Z3();
        } else {
            Logger.info("CameraGetWIFIConfig CreateCamera fail....");
        }
        return null;
    }

    /**
     * 0 without a protocol; otherwise P3 for the device id.
     */
    public long getSystemInfoByKey(String sDevID) {
        if (protocol == null) {
            return 0L;
        }
        return protocol.P3(sDevID);
    }

    /**
     * H1 for clientId without a check.
     */
    public int getStatusCode() {
        return protocol.H1(clientId);
    }

    /**
     * Synchronized with startSmartSwitch and stopSmartSwitch.
     */
    public synchronized String sendSmartSwitchRequest(String sKey, int iValue) {
        return protocol.SmartSwitchSendRequest(sKey, iValue);
    }

    /**
     * TYPE_SET on OP_UPDATE with updateInfo as Value, parsed into SetUpdateResponse.
     */
    public SetUpdateResponse setDeviceUpdate(String sParam, DevUpdateInfo updateInfo) {
        SetDeviceUpdateRequest request = new SetDeviceUpdateRequest();
        request.Operation = CmdConstants.OP_UPDATE;
        request.Request_Type = CmdConstants.TYPE_SET;
        request.Value = updateInfo;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        SetUpdateResponse result = new SetUpdateResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, SetUpdateResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Same login-first rule as submitNode, with L1.
     */
    public String submitNodeEx(TFileListNode node, int iType, String sParam1, int iValue1, int iValue2, String sParam2, String sParam3, String sParam4, int iValue3,
            int iValue4) {
        return isClientReady() ? protocol.L1(clientId, node, iType, sParam1, iValue1, iValue2, sParam2, sParam3, sParam4, iValue3, iValue4)
                : connectAndLogin() > 0 ? protocol.L1(clientId, node, iType, sParam1, iValue1, iValue2, sParam2, sParam3, sParam4, iValue3, iValue4) : null;
    }

    /**
     * W fills stuRecordPlan for the channel; the return codes follow setRecordPlanEx.
     */
    public long getRecordPlanByChannel(String sType, int channel, TDevRecordPlanEx stuRecordPlan) {
        long state = connectDevice(sType);
        if (state == 1L) {
            return protocol.W(channel, stuRecordPlan);
        }
        if (state != 0L) {
            return state;
        }
        return -1L;
    }

    /**
     * 0 without a protocol; otherwise Q3.
     */
    public int getDevQuality(long handle) {
        if (protocol == null) {
            return 0;
        }
        return protocol.Q3(handle);
    }

    public int setVendorInfo(int iType, String sVendorId, String sPrefix,
                             String sPostfix, String sVendorKey, String sDefaultUser, String sDefaultPassword) {
        return protocol.x2(iType, sVendorId, sPrefix, sPostfix, sVendorKey, sDefaultUser, sDefaultPassword);
    }

    /**
     * Synchronized with the other smart-switch calls.
     */
    public synchronized int stopSmartSwitch() {
        return protocol.SmartSwitchStop();
    }

    /**
     * TYPE_SET on OP_VIDEO_IMG with videoImg as Value.
     */
    public ComResponse setVideoImgConfig(String sParam, DevVideoImg videoImg) {
        SetVideoImgConfigRequest request = new SetVideoImgConfigRequest();
        request.Operation = CmdConstants.OP_VIDEO_IMG;
        request.Request_Type = CmdConstants.TYPE_SET;
        request.Value = videoImg;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        ComResponse result = new ComResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Same login-first rule as submitNode, with M1.
     */
    public String submitNodeFull(TFileListNode node, int iType, String sParam1, int iValue1, int iValue2, String sParam2, String sParam3, int iValue3, String sParam4,
            String sParam5, int iValue4, int iValue5, int iValue6) {
        return isClientReady() ? protocol.M1(clientId, node, iType, sParam1, iValue1, iValue2, sParam2, sParam3, iValue3, sParam4, sParam5, iValue4, iValue5, iValue6)
                : connectAndLogin() > 0 ? protocol.M1(clientId, node, iType, sParam1, iValue1, iValue2, sParam2, sParam3, iValue3, sParam4, sParam5, iValue4, iValue5, iValue6) : null;
    }

    /**
     * Z fills attribute; I0 follows success, and f3 follows every path without an exception.
     */
    public int getVideoAttribute(String sType, TVideoAttribute attribute) {
        long code = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            code = protocol.e3(sType);
            if (code != 0L) {
                code = protocol.F0();
                if (code > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    code = protocol.Z(attribute);
                    protocol.I0();
                }
            }
            protocol.f3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) code;
    }

    public boolean checkDevId(String sDevId) {
        return protocol.a3(sDevId);
    }

    /**
     * y2 with the vendor type, header code, key and device user.
     */
    public int setVendorInfo2(int iType, String sUidHeaderCode, String sUidPrivateKey, String sDeviceUser) {
        return protocol.y2(iType, sUidHeaderCode, sUidPrivateKey, sDeviceUser);
    }

    public int getLoginStatus() {
        return protocol.W2();
    }

    /**
     * TYPE_SET on OP_RECORD_PLAN with recordPlan as Value.
     */
    public ComResponse setRecordPlanConfig(String sParam, DevRecordPlan recordPlan) {
        SetRecordPlanRequest request = new SetRecordPlanRequest();
        request.Operation = CmdConstants.OP_RECORD_PLAN;
        request.Request_Type = CmdConstants.TYPE_SET;
        request.Value = recordPlan;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        ComResponse result = new ComResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * P1 runs directly when isClientReady is true. Otherwise connectAndLogin runs first, and its
     * non-positive code is returned if login fails. queryNode and updateNode follow this pattern
     * with f2 and E2.
     */
    public int setNodeParam(TFileListNode node, String sParam) {
        int ret;
        if (isClientReady()) {
            ret = protocol.P1(clientId, node, sParam);
        } else {
            int loginState = connectAndLogin();
            ret = loginState > 0 ? protocol.P1(clientId, node, sParam) : loginState;
        }
        return ret;
    }

    /**
     * a0 reads the Wi-Fi settings after a positive F0; null for a failed e3 or F0.
     */
    public TDevWifiInfor getWifiInfo(String sType) {
        TDevWifiInfor tDevWifiInfor;
        if (protocol.e3(sType) != 0L) {
            Logger.error("CreateCamera", "CreateCamera success....");
            if (protocol.F0() > 0L) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }
                Logger.error("CreateCamera", "Camera_Connect success....");
                tDevWifiInfor = protocol.a0();
            } else {
                tDevWifiInfor = null;
            }
        } else {
            tDevWifiInfor = null;
        }
        // I0 and f3 run on every path, including after a failed e3. Because there is no try block,
        // exceptions skip them.
        protocol.I0();
        protocol.f3();

        Logger.error("CameraConnect", "Camera_Connect failed....");
        return tDevWifiInfor;
    }

    /**
     * b3 with clientId unchecked.
     */
    public int getDevStorStatus(String sParam) {
        return protocol.b3(clientId, sParam);
    }

    /**
     * -1 unless a client and a protocol both exist; otherwise z2 fills nodeInfo.
     */
    public int getNodeInfo(TFileListNode node, TDevNodeInfor nodeInfo) {
        if (0 != clientId && protocol != null) {
            return protocol.z2(clientId, node, nodeInfo);
        }
        return -1;
    }

    public int getPushState(int sDevID) {
        return protocol.X2(sDevID);
    }

    /**
     * TYPE_SET on OP_WIFI with wifi as Value.
     */
    public ComResponse setWifiConfig(String sParam, DevWifi wifi) {
        SetWifiConfigRequest request = new SetWifiConfigRequest();
        request.Operation = CmdConstants.OP_WIFI;
        request.Request_Type = CmdConstants.TYPE_SET;
        request.Value = wifi;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        ComResponse result = new ComResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * -1 without a client; otherwise V1 over the given time range.
     */
    public long searchRecord(String sParam, int iType, Date_Time startTime, Date_Time endTime) {
        if (clientId != 0L) {
            return protocol.V1(clientId, sParam, iType, startTime, endTime);
        }
        return -1L;
    }

    /**
     * a0 reads the Wi-Fi settings after a positive F0, and q1 and I0 follow.
     */
    public TDevWifiInfor getWifiInfoByAddress(String sDevAddr, String sDevName, String sPwd) {
        if (createCamera(getDevType(sDevAddr), sDevAddr, sDevName, sPwd, 0, 1) != 0L) {
            Logger.info("CameraGetWIFIConfig CreateCamera success....");
            if (protocol.F0() > 0L) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }

                TDevWifiInfor tDevWifiInfor = protocol.a0();

                protocol.q1();
                protocol.I0();
                return tDevWifiInfor;
            }
            Logger.info("CameraGetWIFIConfig Camera_Connect fail....");
        } else {
            Logger.info("CameraGetWIFIConfig CreateCamera fail....");
        }
        // Z3 runs after either a failed create or a failed F0, before null is returned.
        protocol.Z3();
        return null;
    }

    public int setDevFlag(String sUserParm, int iChID, int stuDevFlag) {
        return protocol.c3(clientId, sUserParm, iChID, stuDevFlag);
    }

    public int setDevParam2(int iType, String sVendorId, String sPrefix, String sPostfix, String sVendorKey) {
        return protocol.A2(iType, sVendorId, sPrefix, sPostfix, sVendorKey);
    }

    public int getSearchState() {
        return protocol.Z2();
    }

    /**
     * TYPE_SET on OP_NETWORK with wiredNet as Value.
     */
    public ComResponse setWiredNetConfig(String sParam, DevWiredNet wiredNet) {
        SetWiredNetRequest request = new SetWiredNetRequest();
        request.Operation = CmdConstants.OP_NETWORK;
        request.Request_Type = CmdConstants.TYPE_SET;
        request.Value = wiredNet;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        ComResponse result = new ComResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(response.responseJson, ComResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * 0 without a client; otherwise W1.
     */
    public long getClientHandle(String pUserParm) {
        if (clientId != 0L) {
            return protocol.W1(clientId, pUserParm);
        }
        return 0L;
    }

    /**
     * releaseCamera runs first. connectWithParams then opens a new session only when protocol.x is
     * 0 and otherwise reports 1, so a0 reads through whatever remains. Any result but 1 gives
     * null.
     */
    public TDevWifiInfor getWifiInfoAfterConnect(int vendorId, String sDevAddr,
                                                 int iDevPort, String sDevName, String sPwd) {
        releaseCamera();
        return connectWithParams(vendorId, sDevAddr, iDevPort, sDevName, sPwd) == 1 ? protocol.a0() : null;
    }

    /**
     * Same login-first rule as setNodeParam, with f2.
     */
    public int queryNode(TFileListNode node) {
        int ret;
        if (isClientReady()) {
            ret = protocol.f2(clientId, node);
        } else {
            int loginState = connectAndLogin();
            ret = loginState > 0 ? protocol.f2(clientId, node) : loginState;
        }
        return ret;
    }

    /**
     * Same login-first rule as setNodeParam, with E2.
     */
    public int updateNode(TFileListNode node, String sParam) {
        int ret;
        if (isClientReady()) {
            ret = protocol.E2(clientId, node, sParam);
        } else {
            int loginState = connectAndLogin();
            ret = loginState > 0 ? protocol.E2(clientId, node, sParam) : loginState;
        }
        return ret;
    }

    /**
     * Login-first rule as in submitNode, but a failed login returns 0 instead of the login error.
     * editNodeDevice, addNodeCamera, editNodeCamera, addNodeDeviceEx, editNodeDeviceEx,
     * addNodeChannel and editNodeChannel do the same.
     */
    public int addNodeDevice(TFileListNode node, String sParam1, int iValue1, String sParam2, int iValue2, String sParam3, String sParam4, int iValue3, int iValue4) {
        return isClientReady() ? protocol.N1(clientId, node, sParam1, iValue1, sParam2, iValue2, sParam3, sParam4, iValue3, iValue4)
                : connectAndLogin() > 0 ? protocol.N1(clientId, node, sParam1, iValue1, sParam2, iValue2, sParam3, sParam4, iValue3, iValue4) : 0;
    }

    /**
     * Registers the callback on the shared protocol; there is no null check.
     */
    public void setStatusCallback(StatusCallback callback) {
        protocol.I4(callback);
    }

    /**
     * -1 without a client; otherwise X1.
     */
    public int queryHandleState(long handle) {
        if (clientId != 0L) {
            return protocol.X1(clientId, handle);
        }
        return -1;
    }

    /**
     * disconnectDevice, then connectDevice; a0 runs only when the connect result is 1.
     */
    public TDevWifiInfor getWifiInfoByDev(String sType) {
        disconnectDevice();
        return connectDevice(sType) == 1 ? protocol.a0() : null;
    }

    /**
     * -1 without a client; otherwise g2.
     */
    public int setClientSetting(String sDevID, String sDevUser) {
        if (0 != clientId) {
            return protocol.g2(clientId, sDevID, sDevUser);
        }
        return -1;
    }

    /**
     * H2 with clientId unchecked.
     */
    public int setClientParamsSimple(String sDevID, String sUserParm, String sDevParam) {
        return protocol.H2(clientId, sDevID, sUserParm, sDevParam);
    }

    public int editNodeDevice(TFileListNode node, String sParam1, int iValue1, String sParam2, int iValue2, String sParam3, String sParam4, int iValue3, int iValue4) {
        return isClientReady() ? protocol.O1(clientId, node, sParam1, iValue1, sParam2, iValue2, sParam3, sParam4, iValue3, iValue4)
                : connectAndLogin() > 0 ? protocol.O1(clientId, node, sParam1, iValue1, sParam2, iValue2, sParam3, sParam4, iValue3, iValue4) : 0;
    }

    public void setDeviceListener(DeviceListener listener) {
        protocol.K4(listener);
    }

    /**
     * With an existing client, o2's raw result is returned. After lazy creation on the address
     * given here, a positive o2 is reported as 1 and anything else as -1.
     */
    public int setClientConfig(String devAddress, int devPort, String sClient) {
        if (0 != clientId) {
            return protocol.o2(clientId, sClient);
        }
        clientId = protocol.d3(devAddress, devPort);
        if (clientId == 0L) {
            return -1;
        }
        if (protocol.y1(clientId) < 0) {
            return -1;
        }
        // Example: o2 returns 5 on a new client, so the method gives 1; on an existing client the
        // same call would give 5.
        if (protocol.o2(clientId, sClient) > 0) {
            return 1;
        }
        return -1;
    }

    /**
     * releaseCamera, then connectByAddr; a0 runs only when the result is 1.
     */
    public TDevWifiInfor getWifiInfoByAddr(String devAddress, String sUserParam, String sDevParam) {
        releaseCamera();
        return connectByAddr(devAddress, sUserParam, sDevParam) == 1 ? protocol.a0() : null;
    }

    /**
     * -1 without a client; otherwise h2.
     */
    public int setClientMode(String sTokenParam) {
        if (0 != clientId) {
            return protocol.h2(clientId, sTokenParam);
        }
        return -1;
    }

    /**
     * Passing 0 makes checkCameraError ask the protocol for the current state; the result follows
     * getFilteredStatus.
     */
    public int getLoginState() {
        return getFilteredStatus(0);
    }

    public int addNodeCamera(TFileListNode node, String sParam1, String sParam2, String sParam3, String sParam4, int iValue1, int iValue2) {
        return isClientReady() ? protocol.Q1(clientId, node, sParam1, sParam2, sParam3, sParam4, iValue1, iValue2)
                : connectAndLogin() > 0 ? protocol.Q1(clientId, node, sParam1, sParam2, sParam3, sParam4, iValue1, iValue2) : 0;
    }

    /**
     * Replaces the listener for later device calls; null turns notifications off.
     */
    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    /**
     * An empty string stands for a missing protocol.
     */
    public String getLogData(int iLevel) {
        if (protocol == null) {
            return "";
        }
        return protocol.CLTGetLogData(iLevel);
    }

    /**
     * disconnectDevice, then connectDevice. d0 fills upgradeInfo on success, and any other connect
     * result is returned unchanged.
     */
    public long getUpgradeInfo(String sType, String sParam, TDevUpgradeInfo upgradeInfo) {
        disconnectDevice();
        long state = connectDevice(sType);
        if (state == 1L) {
            return protocol.d0(sParam, upgradeInfo);
        }
        return state;
    }

    public int getStatusCode2(int sDevID) {
        return protocol.i2(sDevID);
    }

    /**
     * A nonzero code is returned unchanged, except -201 and -222, which become 0. A code of 0
     * reads protocol.X. Example: code 0 with no protocol gives -201 and then 0; code -7 gives -7.
     */
    public int getFilteredStatus(int code) {
        int status = checkCameraError(code);
        return status == -201 || status == -222 ? 0 : status;
    }

    public int editNodeCamera(TFileListNode node, String sParam1, String sParam2, String sParam3, String sParam4, int iValue1, int iValue2) {
        return isClientReady() ? protocol.R1(clientId, node, sParam1, sParam2, sParam3, sParam4, iValue1, iValue2)
                : connectAndLogin() > 0 ? protocol.R1(clientId, node, sParam1, sParam2, sParam3, sParam4, iValue1, iValue2) : 0;
    }

    /**
     * A 16-character parameter counts as VENDOR_XM. Otherwise the first two characters are checked
     * for "xm", "Xm", "xM" or "XM". Input shorter than 2 characters makes
     * substring throw, and null throws on length.
     */
    public int getDevType(String sUserParm) {
        if (sUserParm.length() == 16) {
            return AppConstants.VENDOR_XM;
        }
        // Only the first two characters are tested, so each contains check is in effect an
        // equality test. Example: a 12-character string starting "Xm" gives VENDOR_XM, and one
        // starting "ab" gives VENDOR_OTHER.
        if (!sUserParm.substring(0, 2).contains("xm")
                && !sUserParm.substring(0, 2).contains("Xm")
                && !sUserParm.substring(0, 2).contains("xM")
                && !sUserParm.substring(0, 2).contains("XM")) {
            return AppConstants.VENDOR_OTHER;
        }
        return AppConstants.VENDOR_XM;
    }

    /**
     * e(index), unchecked.
     */
    public TWifiApInfor getWifiAp(int index) {
        return protocol.e(index);
    }

    /**
     * h0 runs after a positive F0. The teardown trio runs on every path, and e3's 0 or F0's value
     * is returned on failure.
     */
    public int searchWifiAp(String sType) {
        long rel = protocol.e3(sType);
        if (0 != rel) {
            Logger.error("CreateCamera", "CreateCamera success....");
            rel = protocol.F0();
            if (0 < rel) {
                if (connectListener != null) {
                    connectListener.onState(protocol.z);
                }
                rel = protocol.h0();
            }
        }
        protocol.q1();
        protocol.I0();
        protocol.f3();
        return (int) rel;
    }

    public int setSwitchState(int sDevID) {
        return protocol.k2(sDevID);
    }

    /**
     * p2's value; no client argument.
     */
    public int getClientStatusAlt() {
        return protocol.p2();
    }

    public int addNodeDeviceEx(TFileListNode node, String sParam1, int iValue1, String sParam2, int iValue2, String sParam3, String sParam4, int iValue3, int iValue4, int iValue5) {
        return isClientReady() ? protocol.C2(clientId, node, sParam1, iValue1, sParam2, iValue2, sParam3, sParam4, iValue3, iValue4, iValue5)
                : connectAndLogin() > 0 ? protocol.C2(clientId, node, sParam1, iValue1, sParam2, iValue2, sParam3, sParam4, iValue3, iValue4, iValue5) : 0;
    }

    /**
     * -1 without a protocol; otherwise CLTInitClientEnv's result. The constructor calls this once.
     */
    public int initClientEnv() {
        if (protocol == null) {
            return -1;
        }
        boolean released = TsCustomProtocol.j;
        return protocol.CLTInitClientEnv();
    }

    /**
     * h0's result is returned after a positive F0, with no teardown afterwards. A failed F0 runs
     * q1, I0 and Z3. 0 means no protocol or a failed createCamera.
     */
    public long searchWifiApByAddr(String devAddress, String sDevName, String sPwd) {
        if (protocol != null) {
            if (createCamera(getDevType(devAddress), devAddress, sDevName, sPwd, 0, 1) != 0L) {
                Logger.debug("CameraSearchWifiAp",
                        "CreateCamera success....UMID:" + devAddress + ",sDevUserName" + sDevName);
                if (protocol.F0() > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }
                    return protocol.h0();
                }
                Logger.info("CameraSearchWifiAp Camera_Connect fail....");
                protocol.q1();
                protocol.I0();
                protocol.Z3();
            } else {
                Logger.info("CameraSearchWifiAp CreateCamera fail....");
            }
        }
        return 0L;
    }

    /**
     * -1 without a client; otherwise l2.
     */
    public int releaseClient() {
        if (0 != clientId) {
            return protocol.l2(clientId);
        }
        return -1;
    }

    /**
     * -2 without a protocol; otherwise W3. Callers treat any nonzero result as success.
     */
    public long createClientHandle(int vendorId, String devIp, int iDevPort, String sUserID, String sPassWD, int reconnect, int auto) {
        if (protocol == null) {
            return -2L;
        }
        return protocol.W3(vendorId, devIp, iDevPort, sUserID, sPassWD, reconnect, auto);
    }

    public int editNodeDeviceEx(TFileListNode node, String sParam1, int iValue1, String sParam2, int iValue2, String sParam3, String sParam4, int iValue3, int iValue4) {
        return isClientReady() ? protocol.D2(clientId, node, sParam1, iValue1, sParam2, iValue2, sParam3, sParam4, iValue3, iValue4)
                : connectAndLogin() > 0 ? protocol.D2(clientId, node, sParam1, iValue1, sParam2, iValue2, sParam3, sParam4, iValue3, iValue4) : 0;
    }

    public int setNetState(int iNetState) {
        if (protocol == null) {
            return 0;
        }
        return protocol.CLTSetNetState(iNetState);
    }

    /**
     * h0 runs only when connectDevice gives 1; anything else gives -1.
     */
    public int searchWifiApByDev(String sType) {
        return connectDevice(sType) == 1 ? protocol.h0() : -1;
    }

    /**
     * B1 with clientId unchecked.
     */
    public TFileListNode getFileNode(long nodeId) {
        return protocol.B1(clientId, nodeId);
    }

    /**
     * 0 without a protocol, which callers read as a failed create; otherwise X3. Every caller in
     * this class passes getDevType(address) as vendorId and 0, 1 as the last two arguments.
     */
    public long createCamera(int vendorId, String devIp, String UserID, String PassWD, int reconnect, int auto) {
        if (protocol == null) {
            return 0L;
        }

        return protocol.X3(vendorId, devIp, UserID, PassWD, reconnect, auto);
    }

    public int addNodeChannel(TFileListNode node, String sParam1, String sParam2, String sParam3, String sParam4, int iValue1, int iValue2, int iValue3) {
        return isClientReady() ? protocol.F2(clientId, node, sParam1, sParam2, sParam3, sParam4, iValue1, iValue2, iValue3)
                : connectAndLogin() > 0 ? protocol.F2(clientId, node, sParam1, sParam2, sParam3, sParam4, iValue1, iValue2, iValue3) : 0;
    }

    /**
     * Stores the address and port first, even when the protocol is missing and -1 is returned, so
     * a later connectAndLogin uses them.
     */
    public int startClient(String sDevAddress, int sDevPort) {
        devAddress = sDevAddress;
        devPort = sDevPort;
        if (protocol == null) {
            return -1;
        }
        return protocol.CLTStartClient(sDevAddress, sDevPort);
    }

    /**
     * releaseCamera, then connectByAddr; h0 runs only when the result is 1.
     */
    public int searchWifiApAfterConnect(String devAddress, String sDevName, String sPwd) {
        releaseCamera();
        return connectByAddr(devAddress, sDevName, sPwd) == 1 ? protocol.h0() : -1;
    }

    /**
     * C1 with clientId unchecked.
     */
    public int getStatusByHandle(long streamHandle) {
        return protocol.C1(clientId, streamHandle);
    }

    /**
     * Synchronized; stores Y3's handle in the static clientId and returns it, or -2 without a
     * protocol.
     */
    public synchronized long createClient(String devAddress, int devPort) {
        if (protocol == null) {
            return -2L;
        }
        return clientId = protocol.Y3(devAddress, devPort);
    }

    public int editNodeChannel(TFileListNode node, String sParam1, String sParam2, String sParam3, String sParam4, int iValue1, int iValue2) {
        return isClientReady() ? protocol.G2(clientId, node, sParam1, sParam2, sParam3, sParam4, iValue1, iValue2)
                : connectAndLogin() > 0 ? protocol.G2(clientId, node, sParam1, sParam2, sParam3, sParam4, iValue1, iValue2) : 0;
    }

    /**
     * j is set to false, and uninitClientEnv then sets it to true when a protocol exists, so it
     * ends true in that case. CLTStopClient runs last.
     */
    public void stopClientAndUninit() {
        TsCustomProtocol.j = false;
        uninitClientEnv();
        protocol.CLTStopClient();
    }

    /**
     * i0 fills versionInfo; the return codes follow setRecordPlanEx.
     */
    public long getDevVersionInfo(String sType, TDevVersionInfo versionInfo) {
        long state = connectDevice(sType);
        if (state == 1L) {
            return protocol.i0(versionInfo);
        }
        if (state != 0L) {
            return state;
        }
        return -1L;
    }

    /**
     * D1 with clientId unchecked.
     */
    public long getDevStatus(int iType) {
        return protocol.D1(clientId, iType);
    }

    /**
     * -2 without a protocol; otherwise Z3's value.
     */
    public int getSessionStatus() {
        if (protocol == null) {
            return -2;
        }
        return protocol.Z3();
    }

    /**
     * Creates the protocol if missing, then calls YXSmartWifiConfig.
     */
    public int setSmartWifi(String pUserParam, String pUserDefText) {
        if (protocol == null) {
            protocol = new TsCustomProtocol();
        }
        return protocol.YXSmartWifiConfig(pUserParam, pUserDefText);
    }

    /**
     * Skips CLTStopClient without a protocol.
     */
    public void stopClient() {
        if (protocol != null) {
            protocol.CLTStopClient();
        }
    }

    /**
     * Uses a TsCustomProtocol local to this call, like setMotionDetect, and applies the setting
     * with k1.
     */
    public int setAlarmMotionDetect(String sType, TAlarmMotionDetect cfgAlarmDetect) {
        long state = -1L;
        try {
            TsCustomProtocol protocol = new TsCustomProtocol();
            state = protocol.e3(sType);
            if (state != 0L) {
                state = protocol.F0();
                if (state > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    state = protocol.k1(cfgAlarmDetect);
                    protocol.I0();
                }
            }
            protocol.f3();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) state;
    }

    /**
     * E1 with clientId unchecked.
     */
    public int getDevStatusByHandle(long streamHandle) {
        return protocol.E1(clientId, streamHandle);
    }

    /**
     * -2 without a protocol; otherwise a4.
     */
    public int closeSession() {
        if (protocol == null) {
            return -2;
        }
        return protocol.a4();
    }

    /**
     * state is -1 for an empty sParam and -2 for a missing file, and the file check wins when both
     * apply. Otherwise checkDevVersion decides. Example: empty sParam with an existing file gives
     * -1; a valid sParam with a missing file gives -2.
     */
    public int addUserImg(String sParam, AddImgStruct struct, String sFilePath) {
        boolean empty = TextUtils.isEmpty(sParam);
        int ret = -1;
        int state;
        if (empty) {
            DevLog.print("conn_parm emputy");
            state = -1;
        } else {
            state = 0;
        }
        // A null sFilePath makes the File constructor throw before any device call.
        if (!new File(sFilePath).exists()) {
            DevLog.print("file not exsit");
            state = -2;
        }
        // A failed checkDevVersion returns its own error code through state.
        if (state == 0 && (state = checkDevVersion(sParam)) == 0) {
            int version = protocol.z;
            if (version != -1) {
                ret = version <= 532 ? protocol.g(struct, sFilePath) : protocol.h(struct, sFilePath);
            }
        } else {
            ret = state;
        }
        return ret;
    }

    /**
     * -1 without a protocol; otherwise j becomes true and CLTUninitClientEnv's result is returned.
     */
    public int uninitClientEnv() {
        if (protocol == null) {
            return -1;
        }
        TsCustomProtocol.j = true;
        return protocol.CLTUninitClientEnv();
    }

    /**
     * Same shape as getAttendTime, writing through j0 for versions up to 532 and k0 above.
     */
    public int setAttendTime(String sParam, AttendTimeWeek week) {
        int state = checkDevVersion(sParam);
        int errorCode = -1;
        if (state == 0) {
            int version = protocol.z;
            return version != -1 ? version <= 532 ? protocol.j0(week) : protocol.k0(week) : errorCode;
        }
        if (state != 0) {
            return state;
        }
        return -1;
    }

    /**
     * h3 with clientId unchecked.
     */
    public int setSmartParams(String sParam, String sBindParam, String sBackParam) {
        return protocol.h3(clientId, sParam, sBindParam, sBackParam);
    }

    /**
     * null without a protocol; otherwise P2's bytes for the order and type.
     */
    public byte[] buildFileOrder(TFileOpOrder order, int iType) {
        if (protocol == null) {
            return null;
        }
        return protocol.P2(order, iType);
    }

    /**
     * TYPE_GET on OP_CHECK_UPDATE carrying nsv, parsed into CheckUpdateResponse.
     */
    public CheckUpdateResponse checkUpdate(String sParam, String nsv) {
        CheckUpdateRequest request = new CheckUpdateRequest();
        request.Operation = CmdConstants.OP_CHECK_UPDATE;
        request.Request_Type = CmdConstants.TYPE_GET;
        request.Value = new DevLastVersion();
        request.Value.nsv = nsv;
        DevResponse response = sendCustomCommand(sParam, CmdConstants.CUSTOM_CMD, request.toJsonString().getBytes());
        CheckUpdateResponse result = new CheckUpdateResponse();
        if (response.ret == CmdConstants.RET_SUCCESS) {
            try {
                result = JSON.parseObject(new String(response.responseJson), CheckUpdateResponse.class);
            } catch (Exception e) {
                result.Result = CmdConstants.RESULT_FAILED;
            }
        } else {
            result.Result = CmdConstants.RESULT_FAILED;
        }
        return result;
    }

    /**
     * Opens with createClientHandle, passing cmd as the sixth argument, then f(cmd, data) after a
     * positive F0. I0 follows any nonzero create, and Z3 runs at the end. null when no data came
     * back.
     */
    public byte[] sendByteData(int vendorId, String devAddress, int iDevPort, String sDevName, String sPwd, int cmd, byte[] data) {
        byte[] returnValue = null;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            if (createClientHandle(vendorId, devAddress, iDevPort, sDevName, sPwd, cmd, 1) != 0L) {
                if (protocol.F0() > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    returnValue = protocol.f(cmd, data);
                }
                protocol.I0();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        protocol.Z3();
        return returnValue;
    }

    /**
     * m1 writes cameraparam after a positive F0, and I0 and f3 follow. A failed F0 returns its
     * value with no teardown; -1 without a protocol.
     */
    public int setCameraParam(String sType, TCameraParam cameraparam) {
        TsCustomProtocol protocol = this.protocol;
        long rel;
        if (protocol != null) {
            rel = protocol.e3(sType);
            if (0 != rel) {
                Logger.debug("CreateCamera", "CreateCamera success....");
                rel = this.protocol.F0();
                Logger.debug("CreateCamera", "CameraConnect success....");
                if (0 < rel) {
                    if (connectListener != null) {
                        connectListener.onState(this.protocol.z);
                    }

                    long result = this.protocol.m1(cameraparam);
                    Logger.debug("CreateCamera", "getCameraParam success....");

                    this.protocol.I0();
                    this.protocol.f3();
                    return (int) result;
                }
            }
        } else {
            rel = -1L;
        }
        return (int) rel;
    }

    public int setDevNet(int iStatusType, String deviceId, String sIn, String sData, int iLenght) {
        return protocol.n2(iStatusType, deviceId, sIn, sData, iLenght);
    }

    /**
     * -2 without a protocol; otherwise Q2.
     */
    public int sendDevBinary(int iCmd, int iAuthority, String strBytes, byte[] uBuf, int iReqLen) {
        if (protocol == null) {
            return -2;
        }

        return protocol.Q2(iCmd, iAuthority, strBytes, uBuf, iReqLen);
    }

    /**
     * checkServerState with clientId unchecked.
     */
    public boolean isServerOnline() {
        return protocol.checkServerState(clientId);
    }

    /**
     * f(iDevId, sDevID) after a positive F0. I0 follows any nonzero e3, and the trio runs at the
     * end on every path. null when no data came back.
     */
    public byte[] sendRawData(String sType, int iDevId, byte[] sDevID) {
        byte[] returnValue = null;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            if (protocol.e3(sType) != 0L) {
                if (protocol.F0() > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    returnValue = protocol.f(iDevId, sDevID);
                }
                protocol.I0();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        protocol.q1();
        protocol.I0();
        protocol.f3();
        return returnValue;
    }

    /**
     * m1 writes cameraparam after a positive F0, and I0 follows. A failed F0 runs Z3. -1 without a
     * protocol, and 0 when createCamera fails.
     */
    public long setCameraParamByAddr(String devAddress, String sDevName, String sPwd, TCameraParam cameraparam) {
        long rel;
        if (protocol != null) {
            rel = createCamera(getDevType(devAddress), devAddress, sDevName, sPwd, 0, 1);
            if (0 != rel) {
                Logger.debug("CameraSetCameraParam", "CreateCamera success....");
                rel = protocol.F0();
                Logger.debug("CameraSetCameraParam", "CameraConnect success....");
                if (0 < rel) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }
                    long result = protocol.m1(cameraparam);
                    Logger.debug("CameraSetCameraParam", "getCameraParam success....");

                    protocol.I0();
                    return result;
                }
                protocol.Z3();
            }
        } else {
            rel = -1L;
        }
        return rel;
    }

    public TAccepterUser getAccepterUser(int index) {
        return protocol.i3(index);
    }

    /**
     * -2 without a protocol; otherwise R2.
     */
    public int setRecordFlag(int iCmd, int iDevId, String sDevID) {
        if (protocol == null) {
            return -2;
        }

        return protocol.R2(iCmd, iDevId, sDevID);
    }

    /**
     * Returns 0 for an empty sParam or a failed checkDevVersion, and -1 for an unknown version.
     * Otherwise it returns i (532 and below) or j (above).
     */
    public int deleteUserImg(String sParam, DelImgStruct struct) {
        boolean empty = TextUtils.isEmpty(sParam);
        int ret = -1;
        if (empty) {
            DevLog.print("conn_parm emputy");
        } else if (checkDevVersion(sParam) == 0) {
            int version = protocol.z;
            if (version != -1) {
                ret = version <= 532 ? protocol.i(struct) : protocol.j(struct);
            }
            return ret;
        }
        return 0;
    }

    /**
     * Like sendRawData but opens with createCamera. I0 follows any nonzero create, and Z3 runs at
     * the end.
     */
    public byte[] sendDataByAddr(String sDevAddress, String sDevName, String sPwd, int iSelect, byte[] sDevID) {
        byte[] returnValue = null;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            if (createCamera(getDevType(sDevAddress), sDevAddress, sDevName, sPwd, 0, 1) != 0L) {
                if (protocol.F0() > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }

                    returnValue = protocol.f(iSelect, sDevID);
                }
                protocol.I0();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        protocol.Z3();
        return returnValue;
    }

    /**
     * l0 sends sParam for the channel. I0 follows success, and f3 follows every path without an
     * exception.
     */
    public int setChannelParam(String sType, int channel, String sParam) {
        long rel = -1L;
        try {
            if (protocol == null) {
                protocol = new TsCustomProtocol();
            }
            rel = protocol.e3(sType);
            if (rel != 0L) {
                rel = protocol.F0();
                if (rel > 0L) {
                    if (connectListener != null) {
                        connectListener.onState(protocol.z);
                    }
                    rel = protocol.l0(channel, sParam);
                    protocol.I0();
                }
            }
            protocol.f3();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) rel;
    }

    /**
     * -8 without a protocol, -9 without a client, otherwise Y1.
     */
    public int getClientFlagState() {
        if (protocol == null) {
            return -8;
        } else if (0 == clientId) {
            return -9;
        }
        return protocol.Y1(clientId);
    }

    public int getDevFlag2(int sDevID) {
        return protocol.V2(sDevID);
    }

    /**
     * Destroys the stored handle and puts 0 back, so the next reset call creates a new handle from
     * the arguments it is given.
     */
    public void releaseResetPasswordHandle() {
        long handle = resetPwdHandle;
        if (handle != 0L) {
            protocol.destroySendResetPWDHandle(handle);
            resetPwdHandle = 0L;
        }
    }

    /**
     * null without a protocol or when CallCustomFuncData throws.
     */
    public byte[] callCustomFunc() {
        byte[] returnValue = null;
        try {
            if (protocol != null) {
                returnValue = protocol.CallCustomFuncData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * m0 writes codeInfo; the return codes follow setRecordPlanEx.
     */
    public long setDevCode(String sType, TDevCodeInfo codeInfo) {
        long state = connectDevice(sType);
        if (state == 1L) {
            return protocol.m0(codeInfo);
        }
        if (state != 0L) {
            return state;
        }
        return -1L;
    }

    /**
     * A nonzero input is returned unchanged. For 0, protocol.X() is returned; when that is 3 and
     * P() equals cameraDisconnectCode, the result becomes -10. -201 stands for a missing protocol.
     * Example: X 3 and P 6 give -10; X 3 and P 2 give 3.
     */
    public int checkCameraError(int iErrorCode) {
        if (iErrorCode != 0) {
            String szLog = "CameraErroState is " + iErrorCode;
            return iErrorCode;
        }

        if (protocol != null) {
            int errorCode = protocol.X();

            // Only state 3 is refined; the -10 it can produce falls outside isConnectionBusy's
            // list, so connectDevice reconnects in that case.
            if (errorCode == 3) {
                int disconnectReason = protocol.P();
                String szLog = "摄像机断开" + disconnectReason;
                if (disconnectReason == cameraDisconnectCode) {
                    errorCode = -10;
                }
            }
            return errorCode;
        }
        return -201;
    }

    /**
     * null unless a client and a protocol both exist.
     */
    public TAlarmSetInfor getAlarmSetInfo(String sType) {
        if (0 != clientId && protocol != null) {
            return protocol.I2(clientId, sType);
        }
        return null;
    }

    // Devices reporting protocol version 532 or lower use the older image interface
    public ArrayList<UserImgStruct> getUserImgList(String sParam, int index) {
        if (TextUtils.isEmpty(sParam)) {
            DevLog.print("conn_parm emputy");
        } else if (checkDevVersion(sParam) == 0) {
            int version = protocol.z;
            if (version != -1) {
                return version <= 532 ? protocol.m(index) : protocol.o(index, 0);
            }
        }
        return null;
    }

}
