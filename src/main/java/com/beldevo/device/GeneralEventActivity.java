/*
 * Reads and changes three per-channel alarm settings of one device: motion detection, video loss
 * and a hide alarm. onCreate finds the play node named in the intent, derives playUrl from the
 * intent's currentId, wires the views and calls refreshChannel, which starts all three loads.
 * Every load and every set runs on its own worker thread. Each one reports back only by posting a
 * message code to handler, which updates the switches or shows a toast on the UI thread. Motion
 * state is kept in motionDetect between load and set, while hide and video-loss settings travel as
 * JSON requests with operation 107 or 108. Choosing another channel rewrites playUrl and reloads
 * all three.
 */
package com.beldevo.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.Player.Core.PlayerClient;
import com.Player.Core.PlayGlCore;
import com.Player.Source.TAlarmMotionDetect;
import com.alibaba.fastjson.JSON;
import com.beldevo.AppMain;
import com.beldevo.R;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.entity.Show;
import com.beldevo.application.LocalEntity.Ver117SingleSelectBean;
import com.beldevo.application.FastJson.Ver117ChannelInfoRep;
import com.beldevo.application.FastJson.Ver117ChannelInfoReq;
import app.device.custom.command.CmdConstants;
import app.dialog.LoadingDialog;
import com.google.gson.Gson;
import app.core2.PlayNodeUtils;
import com.beldevo.application.activity.DeviceConfig.Ver117SelectChannelActivity;

import java.util.ArrayList;

/**
 * Class Name：GeneralEventActivity
 */

public class GeneralEventActivity extends Activity implements View.OnClickListener
{
    /**
     * Native player core used only for the motion-detection get and set calls.
     */
    private PlayGlCore playerCore;
    /**
     * The checked state of each switch is the value the set methods send; the handler flips a
     * switch back when its set fails.
     */
    private ToggleButton motionAlarmSwitch , videoLoseAlarmSwitch,hideAlarmSwitch;
    /**
     * Hidden for good once loading the motion settings fails, so the motion switch can't be used
     * for that device.
     */
    private RelativeLayout motionAlarmLayout;
    /**
     * Request code given to the channel picker and checked in onActivityResult to recognise its
     * reply.
     */
    public static final int REQUEST_CHANNEL = 0x65;
    private TextView channelText;
    /**
     * Shown at the start of each load and set, and dismissed by handler when any message arrives.
     */
    private LoadingDialog loadingDialog;
    /**
     * Zero-based channel; it is shown plus one, sent as the channel of every JSON request and
     * matched against the channel of each response entry.
     */
    private int channelIndex = 0;
    /**
     * Volatile because worker threads write it and the UI thread reads it; null after a failed
     * load, which makes toggleMotionAlarm do nothing.
     */
    private volatile TAlarmMotionDetect motionDetect;
    /**
     * Null when no node matches dwNodeId; dev_ch_num sets how many channels the picker offers.
     */
    private Ver117PlayNode playNode;
    private AppMain app;
    private String deviceId;
    private String deviceName;
    /**
     * Device address that carries a "DevChNo=<n>" parameter; replaceChannelNo swaps that number
     * when the channel changes.
     */
    private String playUrl;
    private final int msgVideoLoseInfo = 0x1;
    private final int msgVideoLoseFail = 0x2;
    /**
     * Posted by all three set paths on success, so it only shows the shared set_ok toast.
     */
    private final int msgVideoLoseSetOk = 0x3;
    private final int msgVideoLoseSetFail = 0x4;
    private final int msgMotionInfo = 0x5;
    private final int msgMotionInfoFail = 0x6;
    private final int msgMotionSetFail = 0x7;
    private final int msgHideInfo = 0x8;
    private final int msgHideInfoFail = 0x9;
    private final int msgHideSetFail = 0xA;

    /**
     * Built on the thread that creates the activity, the main thread, so every case below may
     * touch views even though worker threads post the messages.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs before the switch, so the first reply among the three loads that refreshChannel
            // starts at once hides the dialog, even while the other two are still running.
            loadingDialog.dismiss();
            super.handleMessage(msg);
            switch (msg.what){
                case msgVideoLoseInfo:
                    Ver117ChannelInfoRep.ValueBean videoLoseBean = (Ver117ChannelInfoRep.ValueBean) msg.obj;
                    videoLoseAlarmSwitch.setChecked(videoLoseBean.getEnable() == 1);
                    break;
                case msgVideoLoseFail:
                    Show.toast(GeneralEventActivity.this, R.string.get_video_lose_alarm_fail);
                    break;
                case msgVideoLoseSetOk:
                    Show.toast(GeneralEventActivity.this, R.string.set_ok);
                    break;
                case msgVideoLoseSetFail:
                    // The click has already flipped the switch before the request went out, so
                    // flipping it again restores the state the device still holds.
                    videoLoseAlarmSwitch.setChecked(!videoLoseAlarmSwitch.isChecked());
                    Show.toast(GeneralEventActivity.this, R.string.set_fail);
                    break;
                case msgMotionInfo:
                    // Reads the shared field rather than msg.obj, because loadMotionAlarm stores
                    // the result there before posting.
                    if (motionDetect.bIfEnable == 1) {
                        motionAlarmSwitch.setChecked(true);
                    } else {
                        motionAlarmSwitch.setChecked(false);
                    }
                    break;
                case msgMotionInfoFail:
                    // TAlarmMotionDetect信息未成功获取
                    motionAlarmLayout.setVisibility(View.GONE);
                    break;
                case msgMotionSetFail:
                    // Undoes both the switch and the flag toggleMotionAlarm wrote, so the next
                    // toggle compares against the device's real value.
                    motionAlarmSwitch.setChecked(!motionAlarmSwitch.isChecked());
                    if(motionDetect != null){
                        motionDetect.bIfEnable = motionDetect.bIfEnable == 1 ? 0 : 1;

                    }
                    Show.toast(GeneralEventActivity.this, R.string.set_fail);
                    break;
                case msgHideInfo:
                    Ver117ChannelInfoRep.ValueBean hideInfoBean = (Ver117ChannelInfoRep.ValueBean) msg.obj;
                    hideAlarmSwitch.setChecked(hideInfoBean.getEnable() == 1);
                    break;
                case msgHideInfoFail:
                    Show.toast(GeneralEventActivity.this, R.string.get_hide_alarm_fail);
                    break;
                case msgHideSetFail:
                    hideAlarmSwitch.setChecked(!hideAlarmSwitch.isChecked());
                    Show.toast(GeneralEventActivity.this, R.string.set_fail);
                    break;
            }
        }
    };

    /**
     * Fetches the motion settings for playUrl through playerCore into a new TAlarmMotionDetect on
     * a worker thread and keeps it in motionDetect for later sets.
     */
    private void loadMotionAlarm() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                TAlarmMotionDetect detect = new TAlarmMotionDetect();
                // Zero means success. On any other value the fresh object is dropped and
                // motionDetect is set to null.
                if (playerCore.CameraGetAlarmMotionEx(0, playUrl, detect) == 0) {
                    motionDetect = detect;
                    handler.sendEmptyMessage(msgMotionInfo);
                } else {
                    motionDetect = null;
                    handler.sendEmptyMessage(msgMotionInfoFail);
                }
                super.run();
            }
        }.start();
    }
    /**
     * Asks the device for the hide alarm with operation 107 and Request_Type 0 (read), using a new
     * PlayerClient. It then looks for the response entry whose channel equals channelIndex. If the
     * result is 1 but no entry matches, no message is posted and the switch keeps its state.
     */
    private void loadHideAlarm(){
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                // An empty or null playUrl skips the request, and no message is posted.
                if (!TextUtils.isEmpty(playUrl)) {
                    PlayerClient playerClient = new PlayerClient();
                    Ver117ChannelInfoReq channelInfoReq = new Ver117ChannelInfoReq();
                    channelInfoReq.setOperation(107);
                    channelInfoReq.setRequest_Type(0);
                    Ver117ChannelInfoReq.ValueBean inValueBean = new Ver117ChannelInfoReq.ValueBean();
                    inValueBean.setChannel(channelIndex);
                    channelInfoReq.setValue(inValueBean);
                    String inputJson = new Gson().toJson(channelInfoReq);
                    byte[] ret = playerClient.CallCustomFunc(playUrl, CmdConstants.CUSTOM_CMD, inputJson.getBytes());
                    if (ret != null) {
                        // trim also removes NUL and control characters at either end, since
                        // String.trim strips every char up to U+0020, which keeps fastjson from
                        // reading them.
                        String s = new String(ret).trim();
                        Ver117ChannelInfoRep rep = null;
                        try {
                            // A parse error leaves rep null, so it goes to the failure branch
                            // below.
                            rep = JSON.parseObject(s, Ver117ChannelInfoRep.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only a result of exactly 1 counts as success; any other value, or a
                        // missing body, posts msgHideInfoFail.
                        if (rep != null && rep.getResult() == 1) {
                            for (Ver117ChannelInfoRep.ValueBean valueBean : rep.getValue()) {
                                if (valueBean != null && valueBean.getChannel() == channelIndex) {
                                    handler.sendMessage(Message.obtain(handler, msgHideInfo, valueBean));
                                    break;
                                }
                            }
                        } else {
                            handler.sendEmptyMessage(msgHideInfoFail);
                        }
                    } else {
                        handler.sendEmptyMessage(msgHideInfoFail);
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * Same read flow as loadHideAlarm, but with operation 108 for the video-loss alarm and its own
     * success and failure messages.
     */
    private void loadVideoLoseAlarm() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(playUrl)) {
                    PlayerClient playerClient = new PlayerClient();
                    Ver117ChannelInfoReq channelInfoReq = new Ver117ChannelInfoReq();
                    channelInfoReq.setOperation(108);
                    channelInfoReq.setRequest_Type(0);
                    Ver117ChannelInfoReq.ValueBean inValueBean = new Ver117ChannelInfoReq.ValueBean();
                    inValueBean.setChannel(channelIndex);
                    channelInfoReq.setValue(inValueBean);
                    String inputJson = new Gson().toJson(channelInfoReq);
                    byte[] ret = playerClient.CallCustomFunc(playUrl, CmdConstants.CUSTOM_CMD, inputJson.getBytes());
                    if (ret != null) {
                        String s = new String(ret).trim();
                        Ver117ChannelInfoRep rep = null;
                        try {
                            rep = JSON.parseObject(s, Ver117ChannelInfoRep.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (rep != null && rep.getResult() == 1) {
                            for (Ver117ChannelInfoRep.ValueBean valueBean : rep.getValue()) {
                                if (valueBean != null && valueBean.getChannel() == channelIndex) {
                                    handler.sendMessage(Message.obtain(handler, msgVideoLoseInfo, valueBean));
                                    break;
                                }
                            }
                        } else {
                            handler.sendEmptyMessage(msgVideoLoseFail);
                        }
                    } else {
                        handler.sendEmptyMessage(msgVideoLoseFail);
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * Updates the label and reloads every alarm for channelIndex. For example, index 2 shows the
     * channel string followed by 3.
     */
    private void refreshChannel() {
        channelText.setText(getString(R.string.channel) + (channelIndex + 1));
        loadVideoLoseAlarm();
        loadHideAlarm();
        loadMotionAlarm();
    }

    /**
     * Must run before refreshChannel, because each load shows loadingDialog and the handler writes
     * to these switches.
     */
    private void initViews() {
        loadingDialog = new LoadingDialog(this);
        motionAlarmSwitch = (ToggleButton) findViewById(R.id.tg_use_motion_alarm);
        hideAlarmSwitch = (ToggleButton) findViewById(R.id.tg_use_hide_alarm);
        videoLoseAlarmSwitch = (ToggleButton) findViewById(R.id.tg_use_video_lose_alarm);
        motionAlarmLayout = (RelativeLayout) findViewById(R.id.rl_use_motion_alarm);
        // A ToggleButton flips its checked state before onClick fires, so the handlers below read
        // the new value the user chose.
        motionAlarmSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMotionAlarm();
            }
        });

        hideAlarmSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHideAlarm();
            }
        });

        videoLoseAlarmSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVideoLoseAlarm();
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.ll_channel).setOnClickListener(this);
        channelText = findViewById(R.id.tv_channel);
    }

    /**
     * Sends motion settings only when the switch differs from the stored bIfEnable (1 means
     * enabled). It writes the new flag into the shared motionDetect first, because SetMotionThread
     * sends that whole object.
     */
    private void toggleMotionAlarm() {
        loadingDialog.show();
        if (motionDetect != null) {
            boolean needSet = false;
            if (motionAlarmSwitch.isChecked() != (motionDetect.bIfEnable == 1)) {
                if (motionAlarmSwitch.isChecked()) {
                    motionDetect.bIfEnable = 1;
                } else {
                    motionDetect.bIfEnable = 0;
                }
                needSet = true;
            }

            if (needSet) {
                SetMotionThread setMotionThread = new SetMotionThread();
                setMotionThread.start();
            }
        }
    }

    /**
     * Writes motionDetect to the device. A return of 0 is success and posts the shared set-ok
     * message; anything else posts msgMotionSetFail, which rolls the change back.
     */
    class SetMotionThread extends Thread {
        @Override
        public void run() {
            if (playerCore.CameraSetAlarmMotion(playUrl, motionDetect) == 0) {
                handler.sendEmptyMessage(msgVideoLoseSetOk);
            } else {
                handler.sendEmptyMessage(msgMotionSetFail);
            }
        }
    }

    /**
     * Offers channel indices 0 to dev_ch_num - 1, so with dev_ch_num 4 the picker gets [0, 1, 2,
     * 3]. It does nothing when playNode is null.
     */
    private void chooseChannel() {
        if (playNode != null) {
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i < playNode.dev_ch_num; i++) {
                list.add(i);
            }
            Ver117SelectChannelActivity.start(this, REQUEST_CHANNEL, list);
        }

    }
    /**
     * Writes the hide alarm with operation 107 and Request_Type 1 (write), taking enable from the
     * switch as 1 or 0. It sends through the application's PlayerClient rather than a new one.
     */
    private void setHideAlarm(){
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(playUrl)) {
                    PlayerClient playerClient = app.getPlayerClient();
                    Ver117ChannelInfoReq channelInfoReq = new Ver117ChannelInfoReq();
                    channelInfoReq.setOperation(107);
                    channelInfoReq.setRequest_Type(1);
                    Ver117ChannelInfoReq.ValueBean inValueBean = new Ver117ChannelInfoReq.ValueBean();
                    inValueBean.setEnable(hideAlarmSwitch.isChecked() ? 1 : 0);
                    inValueBean.setChannel(channelIndex);
                    channelInfoReq.setValue(inValueBean);
                    String inputJson = new Gson().toJson(channelInfoReq);
                    byte[] ret = playerClient.CallCustomFunc(playUrl, CmdConstants.CUSTOM_CMD, inputJson.getBytes());
                    if (ret != null) {
                        String s = new String(ret).trim();
                        Ver117ChannelInfoRep rep = null;
                        try {
                            rep = JSON.parseObject(s, Ver117ChannelInfoRep.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any reply other than result 1 posts msgHideSetFail, which flips the
                        // switch back.
                        if (rep != null && rep.getResult() == 1) {
                            handler.sendEmptyMessage(msgVideoLoseSetOk);
                        } else {
                            handler.sendEmptyMessage(msgHideSetFail);
                        }
                    } else {
                        handler.sendEmptyMessage(msgHideSetFail);
                    }
                }
                super.run();
            }
        }.start();
    }
    /**
     * Same write flow as setHideAlarm, but with operation 108 for the video-loss alarm; failure
     * flips videoLoseAlarmSwitch back.
     */
    private void setVideoLoseAlarm() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(playUrl)) {
                    PlayerClient playerClient = app.getPlayerClient();
                    Ver117ChannelInfoReq channelInfoReq = new Ver117ChannelInfoReq();
                    channelInfoReq.setOperation(108);
                    channelInfoReq.setRequest_Type(1);
                    Ver117ChannelInfoReq.ValueBean inValueBean = new Ver117ChannelInfoReq.ValueBean();
                    inValueBean.setEnable(videoLoseAlarmSwitch.isChecked() ? 1 : 0);
                    inValueBean.setChannel(channelIndex);
                    channelInfoReq.setValue(inValueBean);
                    String inputJson = new Gson().toJson(channelInfoReq);
                    byte[] ret = playerClient.CallCustomFunc(playUrl, CmdConstants.CUSTOM_CMD, inputJson.getBytes());
                    if (ret != null) {
                        String s = new String(ret).trim();
                        Ver117ChannelInfoRep rep = null;
                        try {
                            rep = JSON.parseObject(s, Ver117ChannelInfoRep.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (rep != null && rep.getResult() == 1) {
                            handler.sendEmptyMessage(msgVideoLoseSetOk);
                        } else {
                            handler.sendEmptyMessage(msgVideoLoseSetFail);
                        }
                    } else {
                        handler.sendEmptyMessage(msgVideoLoseSetFail);
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * Handles the channel picker's reply only when the request code matches and the result is
     * RESULT_OK; the data then carries a Ver117SingleSelectBean under "SelectChannel".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CHANNEL) {
            Ver117SingleSelectBean selectBean = (Ver117SingleSelectBean) data.getParcelableExtra("SelectChannel");
            // Must use the old channelIndex before it is overwritten. Moving from 0 to 2 turns
            // "DevChNo=0" into "DevChNo=2"; updating the index first would search for the wrong
            // number.
            playUrl = replaceChannelNo(playUrl, channelIndex, selectBean.getIntValue());
            channelIndex = selectBean.getIntValue();
            refreshChannel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_channel:
                chooseChannel();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the device extras, finds the play node, derives playUrl, then builds the views before
     * refreshChannel starts the loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_event);
        app = (AppMain) getApplicationContext();
        playerCore = new PlayGlCore(this);
        deviceName = getIntent().getStringExtra("deviceName");
        String currentId = getIntent().getStringExtra("currentId");
        deviceId = getIntent().getStringExtra("sDevId");
        String dwNodeId = getIntent().getStringExtra("dwNodeId");
        // Looks up the node by dwNodeId among the application's nodes; the result can be null,
        // which is handled below.
        playNode = PlayNodeUtils.findNodeById(app.getNodes(), dwNodeId);
        if (playNode != null) {
            // Replaces "DevChNo=" plus dev_ch_num with "DevChNo=0" (channelIndex is still 0). With
            // dev_ch_num 4, "DevChNo=4" becomes "DevChNo=0", and a URL without that text is kept
            // as is.
            playUrl = replaceChannelNo(currentId, playNode.dev_ch_num, channelIndex);
        } else {
            // playUrl stays null here, so the JSON loads skip their requests.
            Show.toast(this, R.string.exception_error);
        }
        initViews();
        refreshChannel();
    }
    /**
     * String.replace changes every occurrence of the literal "DevChNo=<currentChannel>" and
     * returns the URL unchanged when none is found.
     */
    public String replaceChannelNo(String url, int currentChannel, int replaceChannel) {
        return url.replace("DevChNo=" + currentChannel, "DevChNo=" + replaceChannel);
    }
}
