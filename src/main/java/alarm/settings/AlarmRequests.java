/*
 * Wraps ClientCore's asynchronous alarm calls in static methods that report through
 * AlarmCallback.ResultCallback. Each method passes a new anonymous Handler, which binds to the
 * calling thread's Looper, so callers need a Looper thread and get their callback on it.
 * handleMessage casts msg.obj to the expected response type, requires header code 200, and then
 * converts or forwards the body. queryAllAlarms reuses its Handler to request page after page
 * until a short page arrives.
 */
package alarm.settings;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.AlarmInfo;
import com.Player.web.response.DevAlarmInfo;
import com.Player.web.response.NotifyStateInfo;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseQueryAlarm;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.IxraVia.TsCustomplay.Ver117PlayNode;

import app.client.ClientCore;
import alarm.R;
import app.core2.LogUtil;
import app.core2.PlayNodeUtils;
import alarm.model.AlarmState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlarmRequests {
    /**
     * Public state codes; modifyAlarmSetting forwards its state argument to sendCommand unchanged.
     */
    public final static int STATE_ON  = 1;
    public final static int STATE_OFF = 2;

    /**
     * Alarm type codes sent unchanged with every modifyAlarmSetting call, so each call covers the
     * same nine types.
     */
    private final static int[] alarmTypes = new int[]{1, 2, 3, 4, 5, 10, 11, 14, 25};

    //获取报警状态
    @SuppressLint("HandlerLeak")
    public static void getAlarmSetting(Ver117PlayNode playNode, final AlarmCallback.ResultCallback<AlarmState, Integer> callback) {
        LogUtil.logDebug("getAlarmSetting playNode.getDevId()： " + playNode.getDevId());
        ClientCore.getInstance().queryAlarmSettings(playNode.getDevId(), new Handler(){
            @Override
            public void handleMessage(Message msg) {
                ResponseQueryAlarmSettings responseQueryAlarmSettings = (ResponseQueryAlarmSettings)msg.obj;
                // Any missing layer, a header code other than 200, or an empty device array counts
                // as failure, and the callback receives a string resource id.
                if (responseQueryAlarmSettings == null || responseQueryAlarmSettings.h == null || responseQueryAlarmSettings.h.e != 200 || responseQueryAlarmSettings.b == null || responseQueryAlarmSettings.b.devs == null || responseQueryAlarmSettings.b.devs.length <= 0) {
                    callback.onFailure(R.string.ver117_query_alarm_info_failed);
                    String debugLog = "查询报警布防失败! error=" + msg.what;
                    if (responseQueryAlarmSettings != null && responseQueryAlarmSettings.h != null) {
                        debugLog = "查询报警布防失败!code=" + responseQueryAlarmSettings.h.e;
                    }
                } else {
                    AlarmState alarmState = new AlarmState();
                    // Only the first device entry is read; any further entries are ignored.
                    TAlarmSetInfor tAlarmSetInfor = TAlarmSetInfor.toTAlarmSetInfor(responseQueryAlarmSettings.b.devs[0]);
                    // Push starts off and turns on only for a notify entry with type 1 whose
                    // parameter equals PlayNodeUtils.rootPath; for entries (type 2, rootPath) then
                    // (type 1, rootPath), the first is skipped and the second sets push and ends
                    // the loop.
                    alarmState.setPush(false);
                    for (NotifyStateInfo notify:tAlarmSetInfor.notifies){
                        if (notify.notify_type == 1 && PlayNodeUtils.rootPath.equals(notify.notify_param)){
                            alarmState.setPush(true);
                            break;
                        }
                    }
                    // defence, sensor, motionDetect and ret are not filled here, so callers see
                    // false, 0, null and 0.
                    callback.onSuccess(alarmState);
                }
            }
        });
    }

    //获取设备列表报警状态
    @SuppressLint("HandlerLeak")
    public static void queryDevAlarmInfos(final List<Ver117PlayNode> playNodes, final AlarmCallback.ResultCallback<DevAlarmInfo[], Integer> callback){
        // Ids are gathered in list order; a null element in playNodes would throw here before any
        // request is sent.
        List<String> devIds = new ArrayList<>();
        for (Ver117PlayNode playNode:playNodes){
            devIds.add(playNode.getDevId());
        }
        String [] devIdArray = devIds.toArray(new String[0]);
        ClientCore.getInstance().queryAlarmSettingsList(devIdArray, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                ResponseQueryAlarmSettings responseQueryAlarmSettings = (ResponseQueryAlarmSettings)msg.obj;
                // An empty device array fails the check, so an empty result is reported as failure
                // rather than as an empty success.
                if (responseQueryAlarmSettings == null || responseQueryAlarmSettings.h == null || responseQueryAlarmSettings.h.e != 200 || responseQueryAlarmSettings.b == null || responseQueryAlarmSettings.b.devs == null || responseQueryAlarmSettings.b.devs.length <= 0) {
                    callback.onFailure(R.string.ver117_query_alarm_info_failed);
                    String debugLog = "查询报警布防失败! error=" + msg.what;
                    if (responseQueryAlarmSettings != null && responseQueryAlarmSettings.h != null) {
                        debugLog = "查询报警布防失败!code=" + responseQueryAlarmSettings.h.e;
                    }
                } else {
                    // The device array is handed back without conversion, unlike getAlarmSetting,
                    // which converts only entry zero.
                    callback.onSuccess(responseQueryAlarmSettings.b.devs);
                }
            }
        });
    }


    //获取报警列表
    @SuppressLint("HandlerLeak")
    public static void queryAlarmList(final int page, final int size, final AlarmCallback.ResultCallback<List<AlarmInfo>, String> callback) {
        ClientCore.getInstance().queryAlarms(page, size,null, null, null, null, null, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Any exception while reading the response, such as a null body b, is turned into
                // onFailure("Data error.").
                try {
                    ResponseQueryAlarm responseQueryAlarm = (ResponseQueryAlarm) msg.obj;
                    // Success needs header code 200 and a non-null alarm array; an empty array
                    // still succeeds with an empty list.
                    if (responseQueryAlarm != null && responseQueryAlarm.h != null && responseQueryAlarm.h.e == 200 && responseQueryAlarm.b.alarms != null) {
                        // Copied into an ArrayList because Arrays.asList is fixed-size, so callers
                        // can add or remove items.
                        List<AlarmInfo> alarms = new ArrayList<>(Arrays.asList(responseQueryAlarm.b.alarms));
                        callback.onSuccess(alarms);
                    } else if (responseQueryAlarm != null && responseQueryAlarm.h != null) {
                        String debugLog = " 查询报警失败!code=" + responseQueryAlarm.h.e;
                        callback.onFailure("query alarm list error,error=" + responseQueryAlarm.h.e);
                    } else {
                        String debugLog = " 查询报警失败! error=" + msg.what;
                        callback.onFailure("query error=" + msg.what);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("Data error.");
                }
            }
        });
    }

    //获取所有报警列表
    @SuppressLint("HandlerLeak")
    public static void queryAllAlarms( final AlarmCallback.ResultCallback<List<AlarmInfo>, Integer> callback){
        // page is a one-element array so the anonymous Handler can advance it, which a captured
        // local int, being effectively final, would not allow; result collects alarms across all
        // pages.
        int[] page = new int[]{0};
        final List<AlarmInfo> result = new ArrayList<>();
        // Pages of 1000 start at page 0; passing this same Handler for later pages keeps page and
        // result shared across responses.
        ClientCore.getInstance().queryAlarms(page[0], 1000,null, null, null, null, null, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    ResponseQueryAlarm responseQueryAlarm = (ResponseQueryAlarm) msg.obj;
                    if (responseQueryAlarm != null && responseQueryAlarm.h != null && responseQueryAlarm.h.e == 200 && responseQueryAlarm.b.alarms != null) {
                        result.addAll(Arrays.asList(responseQueryAlarm.b.alarms));
                        // With 2350 alarms, pages 0 and 1 return 1000 each and trigger further
                        // requests, and page 2 returns 350, so onSuccess gets all 2350; with
                        // exactly 2000, page 2 returns no full page and ends the loop.
                        if (responseQueryAlarm.b.alarms.length == 1000){
                            // a full page means more alarms may follow: request the next page
                            ClientCore.getInstance().queryAlarms(++page[0], 1000,null, null, null, null, null,this);
                        }else {
                            callback.onSuccess(result);
                        }
                    } else {
                        String debugLog = " 查询报警失败! error=" + msg.what;
                        if (responseQueryAlarm != null && responseQueryAlarm.h != null) {
                            debugLog = " 查询报警失败!code=" + responseQueryAlarm.h.e;
                        }
                        // A failed page still reports success with whatever was gathered so far,
                        // so a failure on page 0 yields an empty list.
                        callback.onSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only an exception reaches onFailure, always with code 0.
                    callback.onFailure(0);
                }
            }
        });
    }

    //修改报警布防
    @SuppressLint("HandlerLeak")
    public static void modifyAlarmSetting(int state, final Ver117PlayNode playNode, final AlarmCallback.ResultCallback<Integer, Integer> callback) {
        // The device id is the last argument, after the Handler; state, rootPath and alarmTypes go
        // first.
        ClientCore.getInstance().sendCommand(state, PlayNodeUtils.rootPath, alarmTypes, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon responseCommon = (ResponseCommon) msg.obj;
                // A response without a header is reported as a failure.
                if (responseCommon != null && responseCommon.h != null && responseCommon.h.e == 200) {
                    // The body is not inspected; both outcomes carry string resource ids.
                    callback.onSuccess(R.string.modify_ver117_success);
                } else {
                    callback.onFailure(R.string.modify_ver117_failed);
                }
            }
        }, playNode.getDevId());

    }
}
