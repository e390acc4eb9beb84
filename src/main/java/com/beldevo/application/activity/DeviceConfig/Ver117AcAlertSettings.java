/*
 * Two independent data sources feed one screen. loadAlarm reads the channel's alarm object from
 * the device, and every switch or sensitivity pick edits that object and sends it back with
 * Request_Type 1. queryAlarmSettings asks the cloud whether this phone is a push target and sets
 * the notify switch. onNotifyToggle starts a registration or removal task that reports to
 * pushHandler. Until the device answers, alarm is null and the alarm controls do nothing.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.alibaba.fastjson.JSON;
import com.beldevo.R;
import com.beldevo.application.FastJson.MultiChannelAlarm;
import com.beldevo.application.FastJson.Ver117ChannelInfoRep;
import com.beldevo.application.FastJson.Ver117ChannelInfoReq;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.alarm.DeviceConnector;
import app.alarm.P2pConnectTask;
import app.alarm.push.token.PushTokenStore;
import app.client.ClientCore;
import app.core2.PlayNodeUtils;
import app.core2.QrUtils;
import com.google.gson.Gson;
import app.ui.binding.Ver117AcAlertSettingsBinding;

/**
 * Alarm settings of one channel on devices without multi-alarm support: motion detection and its
 * sensitivity, video blind and video loss (Operation 112, written back on each change), and the
 * push of this phone's alarms (the cloud's alarm settings).
 */
public class Ver117AcAlertSettings extends Ver117WithBackActivity {

    /**
     * Request code for the sensitivity picker, matched in onActivityResult.
     */
    private static final int REQUEST_SENSOR = 110;

    private String currentId;
    private String devId;
    private Ver117PlayNode playNode;
    /**
     * Labels for levels 1 through the array's length, used for the level read from the device and
     * for the one picked.
     */
    private String[] sensorLevels;
    private Ver117AcAlertSettingsBinding binding;
    /**
     * The last successful read of Operation 112; it is edited in place and sent back as the write.
     */
    private MultiChannelAlarm alarm;

    /**
     * Answer of the push registration (0) or removal task; a failure puts the switch back.
     */
    @SuppressLint("HandlerLeak")
    private final Handler pushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissLoading();
            // A value of 0 means success. Any other what flips the switch back, because the click
            // had already flipped it before the task ran.
            if (msg.what == 0) {
                showToast(R.string.modify_ver117_success);
            } else {
                binding.toggleNotify.setChecked(!binding.toggleNotify.isChecked());
                showToast(R.string.modify_ver117_failed);
            }
        }
    };

    @Override
    public boolean checkIntent(Intent intent) {
        currentId = intent.getStringExtra("currentId");
        devId = intent.getStringExtra("sDevId");
        return super.checkIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117ac_alert_settings;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        binding = Ver117AcAlertSettingsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.tvName.setText(getIntent().getStringExtra("deviceName"));
        sensorLevels = getResources().getStringArray(R.array.sensor_type);
        // Without a matching node, playNode is null; the channel then defaults to 0 and the push
        // tasks receive null.
        playNode = PlayNodeUtils.findNodeById(((Ver117MyApplication) getApplicationContext()).getPlayNodes(),
                getIntent().getStringExtra("dwNodeId"));
        binding.toggleActionSwitch.setOnClickListener(this::onAlarmToggle);
        binding.toggleVideoHideSwitch.setOnClickListener(this::onAlarmToggle);
        binding.toggleVideoLoseSwitch.setOnClickListener(this::onAlarmToggle);
        binding.rlSensorLevel.setOnClickListener(v -> startActivityForResult(
                new Intent(this, Ver117AcAlarmMotionDetect.class).putExtra("currentId", currentId), REQUEST_SENSOR));
        binding.toggleNotify.setOnClickListener(v -> onNotifyToggle());
    }

    @Override
    public void initData() {
        super.initData();
        queryAlarmSettings();
        loadAlarm();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a read that has not arrived yet changes nothing. The level
        // defaults to 1 if the extra is missing.
        if (requestCode == REQUEST_SENSOR && resultCode == RESULT_OK && alarm != null) {
            alarm.getValue().getMotion().setLevel(data.getIntExtra("Sensor", 1));
            showAlarm();
            save();
        }
    }

    /**
     * A switch writes its kind of alarm; before the device answered there is nothing to change.
     */
    private void onAlarmToggle(View view) {
        if (alarm == null) {
            return;
        }
        MultiChannelAlarm.ValueBean value = alarm.getValue();
        // Each of the three registered switches maps to its own part of the alarm object, chosen
        // by view identity. Any other view would fall through to video loss.
        MultiChannelAlarm.Enable enable = view == binding.toggleActionSwitch ? value.getMotion()
                : view == binding.toggleVideoHideSwitch ? value.getVideoBlind() : value.getVideoLose();
        enable.setEnable(((ToggleButton) view).isChecked() ? 1 : 0);
        save();
    }

    private void loadAlarm() {
        // The channel goes both into Value and onto the request itself.
        int channel = playNode == null ? 0 : playNode.getDev_ch_no();
        Ver117ChannelInfoReq request = new Ver117ChannelInfoReq();
        request.setOperation(112);
        request.setRequest_Type(0);
        Ver117ChannelInfoReq.ValueBean value = new Ver117ChannelInfoReq.ValueBean();
        value.setChannel(channel);
        request.setValue(value);
        request.setChannel(channel);
        // The request is serialized with Gson, while the answer is parsed with fastjson.
        AcRecordStorageManage.send(this, currentId, new Gson().toJson(request).getBytes(), response -> {
            MultiChannelAlarm answer = JSON.parseObject(response.responseJson, MultiChannelAlarm.class);
            if (answer == null || answer.getResult() != 1 || answer.getValue() == null) {
                showToast(R.string.get_alarm_ver117_fail);
                return;
            }
            alarm = answer;
            showAlarm();
        });
    }

    /**
     * A kind of alarm the device does not report is hidden. Levels are 1-based.
     */
    private void showAlarm() {
        MultiChannelAlarm.Enable motion = alarm.getValue().getMotion();
        binding.rlActionToggle.setVisibility(motion == null ? View.GONE : View.VISIBLE);
        binding.rlSensorLevel.setVisibility(motion == null ? View.GONE : View.VISIBLE);
        if (motion != null) {
            binding.toggleActionSwitch.setChecked(motion.getEnable() == 1);
            // A level outside 1 to the array's length leaves the old text. For example, with four
            // labels, level 2 shows sensorLevels[1], and level 0 or 5 shows nothing new.
            if (motion.getLevel() >= 1 && motion.getLevel() <= sensorLevels.length) {
                binding.tvSensor.setText(sensorLevels[motion.getLevel() - 1]);
            }
        }
        MultiChannelAlarm.Enable videoBlind = alarm.getValue().getVideoBlind();
        binding.toggleVideoHideSwitch.setVisibility(videoBlind == null ? View.GONE : View.VISIBLE);
        binding.toggleVideoHideSwitch.setChecked(videoBlind != null && videoBlind.getEnable() == 1);
        MultiChannelAlarm.Enable videoLose = alarm.getValue().getVideoLose();
        binding.toggleVideoLoseSwitch.setVisibility(videoLose == null ? View.GONE : View.VISIBLE);
        binding.toggleVideoLoseSwitch.setChecked(videoLose != null && videoLose.getEnable() == 1);
    }

    /**
     * Sends back what was read, with the changes; a refused write reads the device again.
     */
    private void save() {
        // Precondition: alarm is not null; each caller returns early without it. On success
        // nothing is reloaded, so the switches keep the state the user set.
        alarm.setRequest_Type(1);
        AcRecordStorageManage.send(this, currentId, new Gson().toJson(alarm).getBytes(), response -> {
            Ver117ChannelInfoRep answer = JSON.parseObject(response.responseJson, Ver117ChannelInfoRep.class);
            if (answer != null && answer.getResult() == 1) {
                showToast(R.string.modify_ver117_success);
            } else {
                showToast(R.string.modify_ver117_failed);
                loadAlarm();
            }
        });
    }

    /**
     * The push switch is on when the device is armed and this phone's token is among its push
     * targets.
     */
    @SuppressLint("HandlerLeak")
    private void queryAlarmSettings() {
        // The switch is set only when the response, its h and b parts and a non-empty devs array
        // are present and h.e is 200; otherwise it keeps its layout state. Only the first entry of
        // devs is read.
        ClientCore.getInstance().queryAlarmSettings(devId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseQueryAlarmSettings response = (ResponseQueryAlarmSettings) msg.obj;
                if (response != null && response.h != null && response.h.e == 200 && response.b != null
                        && response.b.devs != null && response.b.devs.length > 0) {
                    TAlarmSetInfor alarmSetInfor = TAlarmSetInfor.toTAlarmSetInfor(response.b.devs[0]);
                    binding.toggleNotify.setChecked(alarmSetInfor.bIfSetAlarm == 1
                            && QrUtils.containsPushToken(Ver117AcAlertSettings.this, alarmSetInfor, PushTokenStore.getToken()));
                }
            }
        });
    }

    /**
     * Runs after the click toggled the switch: on registers this phone's token, off removes it.
     */
    private void onNotifyToggle() {
        String token = PushTokenStore.getToken();
        // Without a stored push token, no request is sent and no loading indicator is shown.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        showLoading();
        if (binding.toggleNotify.isChecked()) {
            // Both tasks get pushHandler, which dismisses the loading indicator shown just above.
            new P2pConnectTask(this, devId, token, playNode, pushHandler).connect();
        } else {
            new DeviceConnector(this, devId, token, playNode, pushHandler).connect();
        }
    }
}
