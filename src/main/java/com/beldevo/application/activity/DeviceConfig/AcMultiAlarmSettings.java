/*
 * Shows and edits one device channel's alarm settings, plus whether this phone gets push alarms
 * for the device. initView reads the intent extras and binds the views. It then starts two
 * independent loads. One is a cloud query of the alarm arming state, which drives notifySwitch.
 * The other is a background JSON custom command (operation 112, request type 0) whose parsed
 * MultiChannelAlarm fills the per-feature switches, level labels and timer rows. Each switch click
 * or level-picker result edits one section of the shared currentAlarm, and setDeviceAlarm writes
 * the whole object back with request type 1. Background outcomes come back through messageHandler,
 * which shows a toast and hides the loading indicator.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.DevAlarmInfo;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.alibaba.fastjson.JSON;
import com.beldevo.R;
import com.beldevo.application.FastJson.MultiChannelAlarm;
import com.beldevo.application.FastJson.Ver117ChannelInfoRep;
import com.beldevo.application.FastJson.Ver117ChannelInfoReq;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.device.DeviceManager;
import app.client.ClientCore;
import app.alarm.DeviceConnector;
import app.alarm.P2pConnectTask;
import app.device.custom.command.CmdConstants;
import app.ptz.dialog.PtzWheelDialog;
import app.alarm.push.token.PushTokenStore;
import app.core2.PlayNodeUtils;
import app.core2.QrUtils;
import alarm.model.ToastUtils;
import com.google.gson.Gson;

public class AcMultiAlarmSettings extends Ver117WithBackActivity {

    /**
     * Message codes handled by messageHandler. MSG_QUERY_FAILED and MSG_LOAD_FAILED only hide the
     * loading indicator. MSG_RESERVED has no case of its own and falls to default.
     */
    public static final int MSG_SAVE_SUCCESS = 0;
    public static final int MSG_REVERT_SWITCH = 1;
    public static final int MSG_SET_SUCCESS = 2;
    public static final int MSG_SET_FAILED = 3;
    public static final int MSG_REFRESH_STATE = 4;
    public static final int MSG_QUERY_FAILED = 5;
    public static final int MSG_RESERVED = 6;
    public static final int MSG_LOAD_FAILED = 7;
    
    /**
     * Resolved in initView from the "dwNodeId" extra. Its channel number is the channel addressed
     * by the read request, and it is handed to the push connectors and the timer screen.
     */
    private Ver117PlayNode playNode;
    // 报警定时编辑的类型
    public enum EditTimerType {motion, human_motion, video_hide, helmet, flame, ebike}
    // 当前正在编辑定时的报警类型
    public static EditTimerType  editTimerType;
    /**
     * Last configuration read from the device, held in a static field that outlives this activity
     * instance. It stays null until a load parses successfully, and a later failed parse resets it
     * to null. Every toggle handler checks both it and the relevant section for null before
     * editing. setDeviceAlarm sends the whole object, so one toggle also resends every other
     * section as last read.
     */
    public static MultiChannelAlarm currentAlarm;

    /**
     * Checked only when the cloud arming record is set and contains this phone's push token (see
     * MSG_REFRESH_STATE). Clicking it starts a connector rather than editing currentAlarm.
     */
    public SwitchCompat notifySwitch;
    private SwitchCompat motionSwitch;
    private SwitchCompat videoLoseSwitch;
    private SwitchCompat humanMotionSwitch;
    private SwitchCompat smartTrackSwitch;
    private SwitchCompat videoHideSwitch, humanVoiceSwitch, helmetSwitch, flameSwitch, ebikeSwitch;
    public TextView motionLevelText;
    public TextView humanMotionLevelText;
    public TextView videoHideLevelText;
    public TextView helmetLevelText;
    public TextView flameLevelText;
    public TextView ebikeLevelText;
    public LinearLayout motionTimerLayout,videoHideTimerLayout,humanMotionTimerLayout,helmetTimerLayout,flameTimerLayout,ebikeTimerLayout;
    public Ver117MyApplication app;
    /**
     * Taken from the "sDevId" extra and used for the cloud arming query and both push connectors.
     * currentId, from the "currentId" extra, is the target of the custom commands; if it is empty,
     * loading and saving return without doing anything.
     */
    public String devId;
    public String currentId;
    private final int fixedValue = 13;
    public String deviceName;
    @SuppressLint("HandlerLeak")
    private TextView deviceNameText;
    /**
     * Filled from the first device in the cloud query response. MSG_REFRESH_STATE reads it, and
     * that message is sent only after this assignment.
     */
    private TAlarmSetInfor alarmSetInfor;
    /**
     * Level labels from R.array.sensor_type, indexed by level minus one: a level of 1 shows
     * element 0 and a level of 3 shows element 2. A level of 0 or one above the array length would
     * throw ArrayIndexOutOfBoundsException.
     */
    public String[] sensorLevels = null;
    
    public PtzWheelDialog tokenHelper;
    
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_SUCCESS:
                    ToastUtils.showStringResToast(AcMultiAlarmSettings.this, R.string.modify_ver117_success);
                    break;
                case MSG_SET_FAILED:
                    ToastUtils.showStringResToast(AcMultiAlarmSettings.this, R.string.modify_ver117_failed);
                    break;
                case MSG_SAVE_SUCCESS:
                    ToastUtils.showStringResToast(AcMultiAlarmSettings.this, R.string.modify_ver117_success);
                    break;
                // The switch is turned on only when the cloud record is armed (bIfSetAlarm == 1)
                // and its token list contains the token from PushTokenStore.
                case MSG_REFRESH_STATE:
                    // 更新当前通知开关状态
                    boolean isOpen = false;
                    if (AcMultiAlarmSettings.this.alarmSetInfor.bIfSetAlarm == 1) {
                        isOpen = QrUtils.containsPushToken(AcMultiAlarmSettings.this, AcMultiAlarmSettings.this.alarmSetInfor, PushTokenStore.getToken());
                    }
                    notifySwitch.setChecked(isOpen);
                    break;
                // The click has already flipped the switch before the request was sent, so on
                // failure it is flipped back to the state it had before.
                case MSG_REVERT_SWITCH:
                    notifySwitch.setChecked(!notifySwitch.isChecked());
                    ToastUtils.showStringResToast(AcMultiAlarmSettings.this, R.string.modify_ver117_failed);
                    break;
                case MSG_QUERY_FAILED:
                    break;
                case MSG_LOAD_FAILED:
                    break;
                default:
                    break;
            }
            hideLoading();
        }

        ;
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK){
            int level = data.getIntExtra("Sensor",1);
            if (requestCode == 111) {
                motionLevelText.setText(sensorLevels[level-1]);
                if (currentAlarm != null && currentAlarm.getValue().getMotion() != null){
                    currentAlarm.getValue().getMotion().setLevel(level);
                }
            }else if (requestCode == 112){
                humanMotionLevelText.setText(sensorLevels[level-1]);
                if (currentAlarm != null && currentAlarm.getValue().getHuman() != null){
                    currentAlarm.getValue().getHuman().setLevel(level);
                }
            }else if (requestCode == 113){
                videoHideLevelText.setText(sensorLevels[level-1]);
                if (currentAlarm != null && currentAlarm.getValue().getVideoBlind() != null){
                    currentAlarm.getValue().getVideoBlind().setLevel(level);
                }
            }if (requestCode == 114){
                helmetLevelText.setText(sensorLevels[level-1]);
                if (currentAlarm != null && currentAlarm.getValue().getHelmet() != null){
                    currentAlarm.getValue().getHelmet().setLevel(level);
                }
            }else if (requestCode == 115){
                flameLevelText.setText(sensorLevels[level-1]);
                if (currentAlarm != null && currentAlarm.getValue().getFlame() != null){
                    currentAlarm.getValue().getFlame().setLevel(level);
                }
            }else if(requestCode == 116){
                ebikeLevelText.setText(sensorLevels[level-1]);
                if (currentAlarm != null && currentAlarm.getValue().getEbike()!= null){
                    currentAlarm.getValue().getEbike().setLevel(level);
                }
            }


            // Runs for every RESULT_OK result, whichever request code it carries, and sends the
            // full currentAlarm.
            setDeviceAlarm();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    
    /**
     * Reads the channel's alarm configuration on a new thread, then applies it to the views
     * through runOnUiThread. It returns before showLoading when currentId is empty.
     */
    private void loadAlarmState() {
        if (TextUtils.isEmpty(currentId)){
            return;
        }
        showLoading();
        new Thread(){
            @Override
            public void run() {

                DeviceManager deviceManager = app.getPlayerClient();
                Ver117ChannelInfoReq ver117ChannelInfoReq = new Ver117ChannelInfoReq();
                // Operation 112 with request type 0 reads the channel's alarm configuration.
                // setDeviceAlarm sends the same command CUSTOM_CMD with request type 1 to write it.
                ver117ChannelInfoReq.setOperation(112);
                ver117ChannelInfoReq.setRequest_Type(0);
                Ver117ChannelInfoReq.ValueBean valueBean = new Ver117ChannelInfoReq.ValueBean();
                // The channel number goes both inside the value object and at the top level of the
                // request.
                valueBean.setChannel(playNode.getDev_ch_no());
                ver117ChannelInfoReq.setValue(valueBean);
                ver117ChannelInfoReq.setChannel(playNode.getDev_ch_no());
    
                String inputJson = new Gson().toJson(ver117ChannelInfoReq);
                String inputJsonStr = "inputJson:"+inputJson;
                DevResponse ret = null;
                // A null response or a ret of -1 is treated as a failed load.
                ret = deviceManager.sendDevRequestSafe(currentId, CmdConstants.CUSTOM_CMD, inputJson.getBytes());
                if (ret != null && ret.ret != -1) {
                    String outJsonStr = "CallCustomFunc:" + ret.responseJson;
                    MultiChannelAlarm parsedAlarm = null;
                    try {
                        // If fastjson throws, parsedAlarm stays null, and the assignment below
                        // replaces any earlier configuration with null.
                        parsedAlarm = JSON.parseObject(ret.responseJson, MultiChannelAlarm.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    currentAlarm = parsedAlarm;

                    // A result of 1 marks a successful read. Any other result, or a null object,
                    // posts MSG_LOAD_FAILED.
                    if (currentAlarm != null && currentAlarm.getResult() == 1) {
                        // For each feature, a section the device returned sets its switch (enable
                        // == 1), its level label and the visibility of its timer row. A missing
                        // section hides its whole row, so only features the device reports stay on
                        // screen.
                        runOnUiThread(()->{
                            if (currentAlarm.getValue().getMotion() != null){
                                motionSwitch.setChecked(currentAlarm.getValue().getMotion().getEnable() == 1);
                                motionLevelText.setText(sensorLevels[currentAlarm.getValue().getMotion().getLevel() - 1]);
                                if (currentAlarm.getValue().getMotion().getTimer() != null){
                                    motionTimerLayout.setVisibility(View.VISIBLE);
                                }else{
                                    motionTimerLayout.setVisibility(View.GONE);
                                }
                            }else {
                                findViewById(R.id.cl_motion).setVisibility(View.GONE);
                            }
                            if (currentAlarm.getValue().getVideoLose() != null){
                                videoLoseSwitch.setChecked(currentAlarm.getValue().getVideoLose().getEnable() == 1);
                            }else {
                                findViewById(R.id.rl_video_loss).setVisibility(View.GONE);
                            }
                            if (currentAlarm.getValue().getHuman() != null){
                                humanMotionSwitch.setChecked(currentAlarm.getValue().getHuman().getEnable() == 1);
                                humanMotionLevelText.setText(sensorLevels[currentAlarm.getValue().getHuman().getLevel() - 1]);
                                // A voice value of 0 hides the voice row. Otherwise the row is
                                // shown and checked only for 1. onHumanVoiceToggle writes 1 or 2,
                                // so 2 is the off state.
                                if (currentAlarm.getValue().getHuman().getVoice() == 0) {
                                    findViewById(R.id.ll_human_motion_voice).setVisibility(View.GONE);
                                }else {
                                    findViewById(R.id.ll_human_motion_voice).setVisibility(View.VISIBLE);
                                    humanVoiceSwitch.setChecked(currentAlarm.getValue().getHuman().getVoice() == 1);
                                }
                                if (currentAlarm.getValue().getHuman().getTimer() != null){
                                    humanMotionTimerLayout.setVisibility(View.VISIBLE);
                                }else{
                                    humanMotionTimerLayout.setVisibility(View.GONE);
                                }
                            }else {
                                findViewById(R.id.cl_human_motion).setVisibility(View.GONE);
                            }
                            if (currentAlarm.getValue().getSmartTrack() != null){
                                    smartTrackSwitch.setChecked(currentAlarm.getValue().getSmartTrack().getEnable() == 1);
                            }else {
                                findViewById(R.id.rl_smart_track).setVisibility(View.GONE);
                            }
                            if (currentAlarm.getValue().getVideoBlind() != null){
                                videoHideSwitch.setChecked(currentAlarm.getValue().getVideoBlind().getEnable() == 1);
                                videoHideLevelText.setText(sensorLevels[currentAlarm.getValue().getVideoBlind().getLevel() - 1]);
                                if (currentAlarm.getValue().getVideoBlind().getTimer() != null){
                                    videoHideTimerLayout.setVisibility(View.VISIBLE);
                                }else{
                                    videoHideTimerLayout.setVisibility(View.GONE);
                                }
                            }else {
                                findViewById(R.id.cl_video_hide).setVisibility(View.GONE);
                            }
                            if (currentAlarm.getValue().getHelmet() != null){

                                    helmetSwitch.setChecked(currentAlarm.getValue().getHelmet().getEnable() == 1);
                                helmetLevelText.setText(sensorLevels[currentAlarm.getValue().getHelmet().getLevel() - 1]);
                                if (currentAlarm.getValue().getHelmet().getTimer() != null){
                                    helmetTimerLayout.setVisibility(View.VISIBLE);
                                }else{
                                    helmetTimerLayout.setVisibility(View.GONE);
                                }

                            }else {
                                findViewById(R.id.cl_helmet).setVisibility(View.GONE);
                            }
                            if (currentAlarm.getValue().getFlame() != null){
                                    flameSwitch.setChecked(currentAlarm.getValue().getFlame().getEnable() == 1);
                                flameLevelText.setText(sensorLevels[currentAlarm.getValue().getFlame().getLevel() - 1]);
                                if (currentAlarm.getValue().getFlame().getTimer() != null){
                                    flameTimerLayout.setVisibility(View.VISIBLE);
                                }else{
                                    flameTimerLayout.setVisibility(View.GONE);
                                }

                            }else {
                                findViewById(R.id.cl_flame).setVisibility(View.GONE);
                            }
                            if (currentAlarm.getValue().getEbike() != null){
                                ebikeSwitch.setChecked(currentAlarm.getValue().getEbike().getEnable() == 1);

                                ebikeLevelText.setText(sensorLevels[currentAlarm.getValue().getEbike().getLevel() - 1]);
                                if (currentAlarm.getValue().getEbike().getTimer() != null){
                                    ebikeTimerLayout.setVisibility(View.VISIBLE);
                                }else{
                                    ebikeTimerLayout.setVisibility(View.GONE);
                                }

                            }else {
                                findViewById(R.id.cl_ebike).setVisibility(View.GONE);
                            }
                        });

                    } else {
                        messageHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                    }
                }else
                    messageHandler.sendEmptyMessage(MSG_LOAD_FAILED);

                super.run();
            }
        }.start();
    }

    /**
     * Runs after the click has toggled the switch, so isChecked is the new state. Checked starts
     * P2pConnectTask and unchecked starts DeviceConnector, and both receive messageHandler to
     * report back. With an empty push token nothing is sent, no loading is shown, and the switch
     * keeps its new state.
     */
    private void onNotifyToggle(View v) {
        String token = PushTokenStore.getToken();
        String tokenInfo = "current token is " + token;
        if (!TextUtils.isEmpty(token)){
            if (notifySwitch.isChecked()) {
                new P2pConnectTask(this, devId, token, playNode, messageHandler).connect();
            } else {
                new DeviceConnector(this, devId, token, playNode, messageHandler).connect();
            }
            showLoading();
        }
    }
    /**
     * Request code 111 routes the picker result to the motion section in onActivityResult.
     */
    private void onMotionLevelClick(View v){
        startActivityForResult(new Intent(this,Ver117AcAlarmMotionDetect.class)
                .putExtra("currentId",currentId),111);

    }

    /**
     * Writes 1 or 0 from the switch's new state and saves. If the human section is missing,
     * nothing is sent and the switch keeps its new state; the other toggle handlers behave the
     * same way.
     */
    private void onHumanMotionToggle(View v) {
        if (currentAlarm != null && currentAlarm.getValue().getHuman() != null){
            currentAlarm.getValue().getHuman().setEnable(humanMotionSwitch.isChecked() ? 1:0);
            setDeviceAlarm();
        }

    }
    private void onSmartTrackToggle(View v) {
        if (currentAlarm != null && currentAlarm.getValue().getSmartTrack() != null){
            currentAlarm.getValue().getSmartTrack().setEnable(smartTrackSwitch.isChecked() ? 1:0);
            setDeviceAlarm();
        }

    }
    /**
     * The voice flag uses 1 for on and 2 for off, not 0, which loadAlarmState treats as "no voice
     * feature".
     */
    private void onHumanVoiceToggle(View v) {
        if (currentAlarm != null && currentAlarm.getValue().getHuman() != null){
            currentAlarm.getValue().getHuman().setVoice(humanVoiceSwitch.isChecked() ? 1:2);
            setDeviceAlarm();
        }

    }
    private void onHelmetToggle(View v) {
        if (currentAlarm != null && currentAlarm.getValue().getHelmet() != null){
            currentAlarm.getValue().getHelmet().setEnable(helmetSwitch.isChecked() ? 1:0);
            setDeviceAlarm();
        }

    }
    private void onFlameToggle(View v) {
        if (currentAlarm != null && currentAlarm.getValue().getFlame() != null){
            currentAlarm.getValue().getFlame().setEnable(flameSwitch.isChecked() ? 1:0);
            setDeviceAlarm();
        }

    }
    private void onEbikeToggle(View v) {
        if (currentAlarm != null && currentAlarm.getValue().getEbike() != null){
            currentAlarm.getValue().getEbike().setEnable(ebikeSwitch.isChecked() ? 1:0);
            setDeviceAlarm();
        }

    }

    /**
     * Request code 112 routes the picker result to the human section.
     */
    private void onHumanLevelClick(View v){
        startActivityForResult(new Intent(this,Ver117AcAlarmMotionDetect.class)
                .putExtra("currentId",currentId),112);

    }

    /**
     * Request code 113 routes the picker result to the video-blind section.
     */
    private void onVideoHideLevelClick(View v){
        startActivityForResult(new Intent(this,Ver117AcAlarmMotionDetect.class)
                .putExtra("currentId",currentId),113);

    }

    /**
     * Request code 114 routes the picker result to the helmet section.
     */
    private void onHelmetLevelClick(View v){
        startActivityForResult(new Intent(this,Ver117AcAlarmMotionDetect.class)
                .putExtra("currentId",currentId),114);

    }

    /**
     * Request code 115 routes the picker result to the flame section.
     */
    private void onFlameLevelClick(View v){
        startActivityForResult(new Intent(this,Ver117AcAlarmMotionDetect.class)
                .putExtra("currentId",currentId),115);

    }
    /**
     * Request code 116 routes the picker result to the e-bike section.
     */
    private void onEbikeLevelClick(View v){
        startActivityForResult(new Intent(this,Ver117AcAlarmMotionDetect.class)
                .putExtra("currentId",currentId),116);

    }


    private void onMotionToggle(View v){
        if (currentAlarm != null && currentAlarm.getValue().getMotion() != null){
            currentAlarm.getValue().getMotion().setEnable(motionSwitch.isChecked()? 1:0);
            setDeviceAlarm();
        }

    }

    /**
     * Writes the whole currentAlarm back to the device on a new thread. The object is serialized
     * with Gson, while the reply is parsed with fastjson as Ver117ChannelInfoRep. A result of 1
     * posts MSG_SET_SUCCESS; a null response, ret of -1, parse failure or other result posts
     * MSG_SET_FAILED.
     */
    private void setDeviceAlarm() {
        if (TextUtils.isEmpty(currentId) || currentAlarm == null){
            return;
        }
        showLoading();
        new Thread(){
            @Override
            public void run() {

                DeviceManager deviceManager = app.getPlayerClient();
                // Sets request type 1 on the shared object, which marks the JSON as a write. The
                // object otherwise carries whatever fields the read response filled in, and the
                // flag stays 1 afterwards.
                currentAlarm.setRequest_Type(1);

                String inputJson = new Gson().toJson(currentAlarm);
                String inputJsonStr = "inputJson:"+inputJson;
                DevResponse ret = null;

                ret = deviceManager.sendDevRequestSafe(currentId, CmdConstants.CUSTOM_CMD, inputJson.getBytes());
                if (ret != null && ret.ret != -1) {
                    String outJsonStr = "CallCustomFunc:" + ret.responseJson;
                    Ver117ChannelInfoRep ver117ChannelInfoRep = null;
                    try {
                        ver117ChannelInfoRep = JSON.parseObject(ret.responseJson, Ver117ChannelInfoRep.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (ver117ChannelInfoRep != null && ver117ChannelInfoRep.getResult() == 1) {
                        String temp = "";
                        temp = temp + ver117ChannelInfoRep.toString();
                        messageHandler.sendEmptyMessage(MSG_SET_SUCCESS);

                    } else {
                        messageHandler.sendEmptyMessage(MSG_SET_FAILED);
                    }
                }else
                    messageHandler.sendEmptyMessage(MSG_SET_FAILED);

                super.run();
            }
        }.start();


    }


    private void onVideoHideToggle(View v){
        if (currentAlarm != null && currentAlarm.getValue().getVideoBlind() != null){
            currentAlarm.getValue().getVideoBlind().setEnable(videoHideSwitch.isChecked() ? 1:0);
            setDeviceAlarm();
        }
    }
    private void onVideoLoseToggle(View v){
        if (currentAlarm != null && currentAlarm.getValue().getVideoLose() != null){
            currentAlarm.getValue().getVideoLose().setEnable(videoLoseSwitch.isChecked() ? 1:0);
            setDeviceAlarm();
        }
    }

    /**
     * Each time the screen is created with app notifications disabled, the system notification
     * settings page is opened.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (! NotificationManagerCompat.from(this).areNotificationsEnabled()){
            openNotificationSettings(this);
        }

    }

    /**
     * Puts the package under both the plain "app_package"/"app_uid" keys read by older system
     * settings screens and the provider's APP_PACKAGE key read by newer ones.
     */
    public static void openNotificationSettings(Context context){
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        localIntent.putExtra("app_package", context.getPackageName());
        localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        localIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        context.startActivity(localIntent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        app = (Ver117MyApplication) getApplicationContext();

        motionSwitch = (SwitchCompat) findViewById(R.id.ver117_toggle_action_switch);
        videoHideSwitch = (SwitchCompat) findViewById(R.id.ver117_toggle_video_hide_switch);
        videoLoseSwitch = (SwitchCompat) findViewById(R.id.ver117_toggle_video_lose_switch);
        humanMotionSwitch = (SwitchCompat) findViewById(R.id.ver117_toggle_human_motion_switch);
        smartTrackSwitch = (SwitchCompat) findViewById(R.id.ver117_toggle_smart_track_switch);
        humanVoiceSwitch = (SwitchCompat) findViewById(R.id.ver117_toggle_human_motion_voice);
        helmetSwitch = (SwitchCompat) findViewById(R.id.ver117_toggle_helmet_switch);
        flameSwitch = (SwitchCompat) findViewById(R.id.ver117_toggle_flame_switch);
        ebikeSwitch = (SwitchCompat) findViewById(R.id.ver117_toggle_ebike_switch);
        motionLevelText = ((TextView) findViewById(R.id.tv_motion_level));
        humanMotionLevelText = ((TextView) findViewById(R.id.tv_human_motion_level));
        videoHideLevelText = ((TextView) findViewById(R.id.tv_video_hide_level));
        helmetLevelText = ((TextView) findViewById(R.id.tv_helmet_level));
        flameLevelText = ((TextView) findViewById(R.id.tv_flame_level));
        ebikeLevelText = ((TextView) findViewById(R.id.tv_ebike_level));
        motionTimerLayout = findViewById(R.id.ll_motion_timer);
        videoHideTimerLayout = findViewById(R.id.ll_video_hide_timer);
        humanMotionTimerLayout = findViewById(R.id.ll_human_motion_timer);
        helmetTimerLayout = findViewById(R.id.ll_helmet_timer);
        flameTimerLayout = findViewById(R.id.ll_flame_timer);
        ebikeTimerLayout = findViewById(R.id.ll_ebike_timer);
        deviceName = getIntent().getStringExtra("deviceName");
        deviceNameText = findViewById(R.id.ver117_tv_name);
        deviceNameText.setText(deviceName);
        currentId = getIntent().getStringExtra("currentId");
        devId = getIntent().getStringExtra("sDevId");
        sensorLevels = getResources().getStringArray(R.array.sensor_type);
        String nodeId = getIntent().getStringExtra("dwNodeId");
        // playNode comes from the application's node list, matched by the "dwNodeId" extra.
        playNode = PlayNodeUtils.findNodeById(app.getPlayNodes(), nodeId);

        notifySwitch = findViewById(R.id.ver117_toggle_notify);
        // A click listener rather than a checked-change listener, so only user clicks send
        // requests. The setChecked calls made while loading settings trigger nothing.
        notifySwitch.setOnClickListener(v -> onNotifyToggle(v));

        findViewById(R.id.ll_motion_level).setOnClickListener(v -> onMotionLevelClick(v));
        findViewById(R.id.ll_human_motion_level).setOnClickListener(v -> onHumanLevelClick(v));
        findViewById(R.id.ll_video_hide_level).setOnClickListener(v -> onVideoHideLevelClick(v));
        findViewById(R.id.ll_helmet_level).setOnClickListener(v -> onHelmetLevelClick(v));
        findViewById(R.id.ll_flame_level).setOnClickListener(v -> onFlameLevelClick(v));
        findViewById(R.id.ll_ebike_level).setOnClickListener(v -> onEbikeLevelClick(v));

        motionSwitch.setOnClickListener(v->onMotionToggle(v));
        videoHideSwitch.setOnClickListener(v->onVideoHideToggle(v));
        videoLoseSwitch.setOnClickListener(v->onVideoLoseToggle(v));
        humanMotionSwitch.setOnClickListener(v->onHumanMotionToggle(v));
        smartTrackSwitch.setOnClickListener(v->onSmartTrackToggle(v));
        humanVoiceSwitch.setOnClickListener(v->onHumanVoiceToggle(v));
        helmetSwitch.setOnClickListener(v->onHelmetToggle(v));
        flameSwitch.setOnClickListener(v->onFlameToggle(v));
        ebikeSwitch.setOnClickListener(v->onEbikeToggle(v));

        // Two independent asynchronous loads, each calling showLoading. The cloud query updates
        // notifySwitch, and loadAlarmState fills the feature rows.
        queryAlarmSettings();
        loadAlarmState();
    }


    @SuppressLint("HandlerLeak")
    public void queryAlarmSettings() {
        showLoading();
        ClientCore.getInstance().queryAlarmSettings(devId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseQueryAlarmSettings response = (ResponseQueryAlarmSettings) msg.obj; 
                if (response != null && response.h != null) {
                    if (response.h.e == 200 && response.b != null && response.b.devs != null && response.b.devs.length > 0) {
                        DevAlarmInfo[] devs = response.b.devs;
                        // Only the first device entry is used, even if the response lists more
                        // than one.
                        alarmSetInfor = TAlarmSetInfor.toTAlarmSetInfor(devs[0]);
                        messageHandler.sendEmptyMessage(MSG_REFRESH_STATE);
                    } else {
                        String err = "查询报警布防失败!code=" + response.h.e;
                        messageHandler.sendEmptyMessage(MSG_QUERY_FAILED);
                    }  
                } else {
                    String err = "查询报警布防失败! error=" + msg.what;
                    messageHandler.sendEmptyMessage(MSG_QUERY_FAILED);
                }
                super.handleMessage(msg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_multi_alarm;
    }

    /**
     * Bound through ButterKnife to the six timer rows, which loadAlarmState shows only for
     * sections that have a timer. Each row opens AcAlarmTimer for playNode, then records which
     * alarm section is being edited in the static editTimerType.
     */
    @OnClick({R.id.ll_video_hide_timer, R.id.ll_human_motion_timer,R.id.ll_motion_timer, R.id.ll_helmet_timer,R.id.ll_flame_timer, R.id.ll_ebike_timer,})
    public void setTimer(View view) {
        if (view.getId() == R.id.ll_video_hide_timer) {
            AcAlarmTimer.launch(this, playNode);
            editTimerType = EditTimerType.video_hide;
        } else if (view.getId() == R.id.ll_human_motion_timer) {
            AcAlarmTimer.launch(this, playNode);
            editTimerType = EditTimerType.human_motion;
        } else if (view.getId() == R.id.ll_motion_timer) {
            AcAlarmTimer.launch(this, playNode);
            editTimerType = EditTimerType.motion;
        } else if (view.getId() == R.id.ll_helmet_timer) {
            AcAlarmTimer.launch(this, playNode);
            editTimerType = EditTimerType.helmet;
        } else if (view.getId() == R.id.ll_flame_timer) {
            AcAlarmTimer.launch(this, playNode);
            editTimerType = EditTimerType.flame;
        } else if (view.getId() == R.id.ll_ebike_timer) {
            AcAlarmTimer.launch(this, playNode);
            editTimerType = EditTimerType.ebike;
        }

    }


}
