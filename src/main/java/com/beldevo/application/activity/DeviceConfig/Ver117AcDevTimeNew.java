/*
 * Loads the device's time settings on a background thread, shows them, lets the user edit them,
 * and writes them back with a second request. loadDevTime and saveDevTime each send a JSON request
 * through DeviceManager off the main thread and report back only through handler messages. handler
 * dismisses the loading dialog and, after a successful read, stores the returned value in
 * devTimeValue and renders it with applyDevTimeValue. devTimeValue is the one shared model: the
 * picker callback, the three selection screens and the save path all change or read it, and
 * applyDevTimeValue re-renders it after each change. onInit must prepare the date format, the type
 * labels and the views before loadDevTime starts, because the reply handling uses all of them.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.Ver117TimePickerView;
import com.beldevo.application.FastJson.Ver117DevTimeModify;
import com.beldevo.application.FastJson.Ver117DevTimeRep;
import com.beldevo.application.LocalEntity.Ver117SingleSelectBean;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.device.DeviceManager;
import app.device.custom.command.CmdConstants;
import app.device.util.DevLog;
import alarm.model.ToastUtils;
import app.core2.DateTimeUtils;
import app.dialog.LoadingDialog;
import app.alarm.DateWheelDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Screen for reading and changing a device's time zone, time sync type, manual device time and NTP
 * server, through custom device function CUSTOM_CMD with Operation 12.
 */
public class Ver117AcDevTimeNew extends Ver117WithBackActivity implements View.OnClickListener{


    public static final int REQUEST_CHECK_TIME_TYPE = 101;
    public static final int REQUEST_TIME_ZONE = 102;
    public static final int REQUEST_NTP_SERVER = 103;
    private static final int MSG_MODIFY_SUCCESS = 0x00;
    private static final int MSG_MODIFY_FAILED = 0x01;
    private static final int MSG_GET_FAILED = 0x02;
    private static final int MSG_RESERVED = 0x03;
    private static final int MSG_GET_SUCCESS = 0x04;
    /**
     * Labels for the time types, indexed by time_type minus one, so type 1 shows the first entry.
     */
    private String[] checkTimeTypes;
    private TextView timeZoneView;
    private TextView checkTimeTypeView;
    private TextView deviceTimeView;
    private TextView ntpServerView;
    /**
     * Device time settings from the last successful read. This is null until then, and every
     * control edits it in place before saveDevTime sends it.
     */
    private Ver117DevTimeRep.ValueBean devTimeValue;
    /**
     * Uses the pattern "yyyy-MM-dd HH:mm". Its zone is reset to the device's zone on each render,
     * so shown and picked times are wall times in the device's zone rather than the phone's.
     */
    private SimpleDateFormat dateFormat;
    private LinearLayout ntpServerLayout;
    private LinearLayout deviceTimeLayout;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    private Ver117TimePickerView timePickerView;
    private String deviceId;
    private Ver117MyApplication application;
    private LoadingDialog loadingDialog;
    /**
     * First entry of devTimeValue's server list, held by reference, so changing it changes that
     * list entry too. It stays null when the device lists no servers.
     */
    private Ver117DevTimeRep.ValueBean.SrvListBean selectedSrv;

    /**
     * Created on the main thread, so messages posted from the worker threads are handled there and
     * may touch views.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Every message ends a request, so the loading dialog is dismissed before the case is
            // chosen.
            loadingDialog.dismiss();
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_MODIFY_SUCCESS:
                    ToastUtils.showStringResToast(Ver117AcDevTimeNew.this, R.string.modify_ver117_success);
                    // A successful save closes the screen after the toast.
                    finish();
                    break;
                case MSG_MODIFY_FAILED:
                    ToastUtils.showStringResToast(Ver117AcDevTimeNew.this, R.string.modify_ver117_failed);
                    break;
                case MSG_GET_FAILED:
                    ToastUtils.showStringResToast(Ver117AcDevTimeNew.this, R.string.ver117_get_failed);
                    // Without values from the device there is nothing to edit, so a failed read
                    // closes the screen.
                    finish();
                    break;
                case MSG_RESERVED:
                    break;
                case MSG_GET_SUCCESS:
                    // The worker puts the parsed ValueBean in msg.obj. It becomes the model that
                    // all later edits work on.
                    devTimeValue = (Ver117DevTimeRep.ValueBean) msg.obj;
                    applyDevTimeValue(devTimeValue);
                    break;
                default:
                    break;
            }
        }
    };

    private void loadDevTime(){
        loadingDialog.show();
        new Thread(){
            @Override
            public void run() {
                // With an empty deviceId nothing is sent and no message is posted.
                if (!TextUtils.isEmpty(deviceId)){
                    DeviceManager deviceManager = application.getPlayerClient();
                    JSONObject jsonObject = new JSONObject();
                    // Operation 12 with Request_Type 0 is the read request; saveDevTime sends the
                    // same operation with Request_Type 1.
                    jsonObject.put("Operation",12);
                    jsonObject.put("Request_Type",0);
                    String inputJson = jsonObject.toString();
                    String inputLog = "inputJson:" + inputJson;
                    // CUSTOM_CMD: custom device function for the time settings
                    final DevResponse devResponse = deviceManager.sendDevRequestSafe(deviceId, CmdConstants.CUSTOM_CMD, inputJson.getBytes());
                    // A null response or a ret of -1 counts as failure. Otherwise the reply must
                    // parse and carry result 1 before it is accepted.
                    if (devResponse != null && devResponse.ret != -1) {
                        String responseLog = "CallCustomFunc:" + devResponse.responseJson;
                        Ver117DevTimeRep devTimeRep = null;
                        try {
                            devTimeRep = JSON.parseObject(devResponse.responseJson, Ver117DevTimeRep.class);
                        } catch (Exception e) {
                            // A parse error leaves devTimeRep null, which falls to the failure
                            // branch below.
                            e.printStackTrace();
                        }
                        if (devTimeRep != null && devTimeRep.getResult() == 1) {
                            String resultLog = "" + devTimeRep.toString();
                            handler.sendMessage(Message.obtain(handler, MSG_GET_SUCCESS, devTimeRep.getValue()));
                        } else {
                            handler.sendEmptyMessage(MSG_GET_FAILED);
                        }
                    } else {
                        handler.sendEmptyMessage(MSG_GET_FAILED);
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * Renders devTimeValue into the text views and fills blanks, so a later save always carries a
     * zone and a stamp. Any exception stops rendering at that point and is only printed, leaving
     * the remaining fields as they were.
     */
    private void applyDevTimeValue(Ver117DevTimeRep.ValueBean devTimeValue){
        if (devTimeValue == null){
            return;
        }
        try {
            // An empty zone is replaced with the phone's current zone and written back into the
            // model.
            if (TextUtils.isEmpty(devTimeValue.getTime_zone())){
                String currentTimeZone = DateTimeUtils.getCurrentTimezone();
                timeZoneView.setText(currentTimeZone);
                devTimeValue.setTime_zone(currentTimeZone);
                dateFormat.setTimeZone(TimeZone.getTimeZone(currentTimeZone));
            }else {
                timeZoneView.setText(devTimeValue.getTime_zone());
                // The format's zone is set before the time is formatted below, so the stamp is
                // shown as wall time in the device's zone.
                dateFormat.setTimeZone(TimeZone.getTimeZone(devTimeValue.getTime_zone()));
            }
            // time_type is 1-based. A value outside the label array throws here, and the catch
            // then skips the time and server fields.
            checkTimeTypeView.setText(checkTimeTypes[devTimeValue.getTime_type() - 1]);
            if (TextUtils.isEmpty(devTimeValue.getTime_stamp())){
                long currentTime = System.currentTimeMillis();
                Date date = new Date(currentTime);
                String currentTimeString = dateFormat.format(date);
                deviceTimeView.setText(currentTimeString);
                // An empty stamp becomes the current time, stored in whole seconds: 1234567 ms
                // becomes "1234".
                devTimeValue.setTime_stamp(String.valueOf(currentTime / 1000));
            }else {
                // Stamps are in seconds, so they are multiplied by 1000 for Date: "90" becomes
                // 90000 ms.
                Date date = new Date(Long.parseLong(devTimeValue.getTime_stamp()) * 1000);
                String deviceTimeString = dateFormat.format(date);
                deviceTimeView.setText(deviceTimeString);
            }
            updateNtpVisibility(devTimeValue.getTime_type());
            List<Ver117DevTimeRep.ValueBean.SrvListBean> srv_list = devTimeValue.getSrv_list();
            // Only the first server is shown and edited. With no servers, the NTP row keeps its
            // previous text.
            if (srv_list!=null&&srv_list.size()>0){
                selectedSrv = srv_list.get(0);
                ntpServerView.setText(selectedSrv.getSrv_addr()+":"+selectedSrv.getSrv_port());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        // The loading dialog is created here, so initViews must run before loadDevTime shows it.
        loadingDialog = new LoadingDialog(this);
        timeZoneView = findViewById(R.id.ver117_tv_time_zone);
        checkTimeTypeView = findViewById(R.id.ver117_tv_check_time_type);
        deviceTimeView = findViewById(R.id.ver117_tv_device_time);
        ntpServerView = findViewById(R.id.ver117_tv_NTP_server);
        ntpServerLayout = findViewById(R.id.ver117_ll_NTP_server);
        deviceTimeLayout = findViewById(R.id.ver117_ll_device_time);
        findViewById(R.id.ver117_menu_btn1).setOnClickListener(this);
        findViewById(R.id.ver117_ll_time_zone).setOnClickListener(this);
        findViewById(R.id.ver117_ll_check_time_type).setOnClickListener(this);
        findViewById(R.id.ver117_ll_device_time).setOnClickListener(this);
        findViewById(R.id.ver117_ll_NTP_server).setOnClickListener(this);
        timePickerView = findViewById(R.id.ver117_time_picker);
        timePickerView.setmCallBack(new DateWheelDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int monthOfYear, int dayOfMonth, int hour, int minute) {
                // Picked values are joined into the same "yyyy-MM-dd HH:mm" pattern that
                // dateFormat parses: month 3, day 7, hour 9 and minute 5 give "-03-07 09:05". The
                // month goes straight into MM, which SimpleDateFormat reads as 1-based. The
                // callback writes into devTimeValue, so it needs a completed read.
                String month = String.format("%02d",monthOfYear);
                String day = String.format("%02d",dayOfMonth);
                String dateTime = year + "-" + month + "-" + day + " " + String.format("%02d", hour) + ":" + String.format("%02d", minute);
                try {
                    Date date = dateFormat.parse(dateTime);
                    DevLog.print("date.getTime():  " + date.getTime());
                    // Parsing in the device's zone gives epoch milliseconds, stored here as
                    // seconds to match what the device sends. The seconds part is always zero
                    // because the pattern has no seconds.
                    devTimeValue.setTime_stamp(date.getTime()/1000+"");
                    applyDevTimeValue(devTimeValue);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the edited model back and reports the outcome through handler. It reads devTimeValue,
     * so it needs a completed read.
     */
    private void saveDevTime(){
        loadingDialog.show();
        new Thread(){
            @Override
            public void run() {
                if (!TextUtils.isEmpty(deviceId)){
                    DeviceManager deviceManager = application.getPlayerClient();
                    Ver117DevTimeModify devTimeModify = new Ver117DevTimeModify();
                    devTimeModify.setOperation(12);
                    devTimeModify.setRequest_Type(1);
                    Ver117DevTimeModify.ValueBean valueBean = new Ver117DevTimeModify.ValueBean();
                    valueBean.setTime_zone(devTimeValue.getTime_zone());
                    valueBean.setTime_stamp(devTimeValue.getTime_stamp());
                    valueBean.setTime_type(devTimeValue.getTime_type());
                    // Server address and port are sent only when the device reported at least one
                    // server.
                    if (selectedSrv!=null){
                        valueBean.setSrv_addr(selectedSrv.getSrv_addr());
                        valueBean.setSrv_port(selectedSrv.getSrv_port());
                    }
                    devTimeModify.setValue(valueBean);
                    // The request is serialized with Gson from Ver117DevTimeModify, while replies
                    // are parsed with fastjson.
                    String inputJson = new Gson().toJson(devTimeModify);
                    String inputLog = "inputJson:" + inputJson;
                    final DevResponse devResponse = deviceManager.sendDevRequestSafe(deviceId, CmdConstants.CUSTOM_CMD, inputJson.getBytes());
                    if (devResponse != null && devResponse.ret != -1) {
                        String responseLog = "CallCustomFunc:" + devResponse.responseJson;
                        Ver117DevTimeRep devTimeRep = null;
                        try {
                            devTimeRep = JSON.parseObject(devResponse.responseJson, Ver117DevTimeRep.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The acceptance rule is the same as for the read: a non-null response,
                        // ret not -1, and a parsable reply with result 1.
                        if (devTimeRep != null && devTimeRep.getResult() == 1) {
                            String resultLog = "" + devTimeRep.toString();
                            handler.sendEmptyMessage(MSG_MODIFY_SUCCESS);
                        } else {
                            handler.sendEmptyMessage(MSG_MODIFY_FAILED);
                        }
                    } else {
                        handler.sendEmptyMessage(MSG_MODIFY_FAILED);
                    }
                }
                super.run();
            }
        }.start();
    }

    // time type 2 uses an NTP server, time type 1 a manually set device time
    private void updateNtpVisibility(int Time_type){
        if (Time_type == 2){
            ntpServerLayout.setVisibility(View.VISIBLE);
            deviceTimeLayout.setVisibility(View.GONE);
        }else if (Time_type == 1){
            ntpServerLayout.setVisibility(View.GONE);
            deviceTimeLayout.setVisibility(View.VISIBLE);
        }else {
            ntpServerLayout.setVisibility(View.GONE);
            deviceTimeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult( int requestCode,  int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections change nothing.
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == REQUEST_CHECK_TIME_TYPE){
                Ver117SingleSelectBean selectCheckTimeType = data.getParcelableExtra("SelectCheckTimeType");
                // The selection screen numbers types from 1, matching time_type.
                int checkTimeTypePosition = selectCheckTimeType.getIntValue();
                devTimeValue.setTime_type(checkTimeTypePosition);
                applyDevTimeValue(devTimeValue);
            }else if (requestCode == REQUEST_NTP_SERVER){
                Ver117SingleSelectBean srv_list =data.getParcelableExtra("SelectNTPServer");
                // The chosen address and port overwrite the first server in place, which is also
                // the entry inside devTimeValue's list. With no server there is nothing to
                // overwrite, and the choice is dropped.
                if (selectedSrv!=null){
                    selectedSrv.setSrv_addr(srv_list.getStringValue());
                    selectedSrv.setSrv_port(srv_list.getIntValue());
                    ntpServerView.setText(selectedSrv.getSrv_addr()+":"+selectedSrv.getSrv_port());
                }
            }
            else if (requestCode == REQUEST_TIME_ZONE){
                Ver117SingleSelectBean selectTimeZone = data.getParcelableExtra("SelectTimeZone");
                String timeZone =  selectTimeZone.getStringValue();
                // Re-rendering formats the same stored seconds in the new zone, so the shown time
                // moves while the stamp stays.
                devTimeValue.setTime_zone(timeZone);
                applyDevTimeValue(devTimeValue);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ver117_ll_NTP_server:
                // The device's server list is handed to the selection screen, which casts it to
                // ArrayList.
                Ver117SelectNTPServerActivity.start(this,REQUEST_NTP_SERVER,devTimeValue.getSrv_list());
                break;
            case R.id.ver117_ll_check_time_type:
                Ver117SelectCheckTimeTypesActivity.start(this,REQUEST_CHECK_TIME_TYPE);
                break;
            case R.id.ver117_ll_device_time:
                // The time picker is an overlay in this layout, not a separate screen.
                timePickerView.setVisibility(View.VISIBLE);
                break;
            case R.id.ver117_ll_time_zone:
                Ver117SelectTimeZoneActivity.start(this,REQUEST_TIME_ZONE);
                break;
            case R.id.ver117_menu_btn1:
                // This menu button is the only place a save starts.
                saveDevTime();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117ac_dev_time_new_device;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the picker is open, a touch that reaches the activity closes it and is consumed.
        if (timePickerView.getVisibility() == View.VISIBLE) {
            timePickerView.setVisibility(View.GONE);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        application = (Ver117MyApplication) getApplicationContext();
        deviceId = getIntent().getStringExtra("currentId");
        // The labels and the format are set up before initViews and loadDevTime, because the
        // picker callback and the reply rendering use them.
        checkTimeTypes = getResources().getStringArray(R.array.check_time_types);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Starts in the phone's zone until the device's zone arrives.
        dateFormat.setTimeZone(TimeZone.getTimeZone(DateTimeUtils.getCurrentTimezone()));
        initViews();
        loadDevTime();
    }
}
