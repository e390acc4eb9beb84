/*
 * Loads, shows and saves the light settings of one device channel. initView reads the device id
 * and channel from the intent, hides the content and calls loadDevLight, which sends a read
 * request and parses the reply into devLight. That object then decides which setting rows are
 * visible, and it seeds the spinners, seek bars and night-time texts. Each listener writes the
 * user's change straight into devLight's value bean and re-applies the row visibility rules. The
 * confirm button sends the same object back as a write request and closes the screen when the
 * device answers with result 1.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.IxraVia.TsCustomplay.Ver117DevLight;
import com.alibaba.fastjson.JSON;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.Ver117WithBackActivity;

import alarm.settings.AlarmCallback;
import alarm.settings.LoginManager;
import app.core2.AppDataHolder;
import alarm.model.ToastUtils;
import app.device.DeviceManager;
import app.device.util.DevLog;

/**
 * Row layouts (fl_*) are shown or hidden as a group, so each rule below only toggles rows and
 * leaves the controls inside them alone.
 */
public class AcDevLightSettings extends Ver117WithBackActivity {

    @BindView(R.id.fl_light_type)
    public LinearLayout fl_light_type;
    @BindView(R.id.fl_photosensitive)
    public LinearLayout fl_photosensitive;
    @BindView(R.id.fl_flash_light_model)
    public LinearLayout fl_flash_light_model;
    @BindView(R.id.fl_light_enable)
    public LinearLayout fl_light_enable;
    @BindView(R.id.fl_light_brightness)
    public LinearLayout fl_light_brightness;
    @BindView(R.id.sp_light_panel)
    public Spinner sp_light_panel;
    @BindView(R.id.sp_light_photosensitive)
    public Spinner sp_light_photosensitive;
    @BindView(R.id.sp_flash_light)
    public Spinner sp_flash_light;
    @BindView(R.id.sp_light_enable)
    public Spinner sp_light_enable;
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;
    @BindView(R.id.ver117_seekbar_light_brightness)
    public SeekBar ver117_seekbar_light_brightness;
    @BindView(R.id.ver117_tv_light_brightness)
    public TextView tv_light_brightness;
    @BindView(R.id.ver117_seekbar_light)
    public SeekBar ver117_seekbar_light;
    @BindView(R.id.ver117_tv_light_time)
    public TextView tv_light_time;

    @BindView(R.id.sp_night_time)
    public Spinner sp_night_time;
    /**
     * Holds the whole settings state and is shared by every handler. It stays null until the read
     * reply is parsed, and it is then assigned even when the device reports a result other than 1.
     */
    public Ver117DevLight devLight;
    @BindView(R.id.fl_open_time)
    public LinearLayout fl_open_time;
    @BindView(R.id.fl_night_time)
    public LinearLayout fl_night_time;

    @BindView(R.id.ll_night_start_time)
    public LinearLayout ll_night_start_time;

    @BindView(R.id.ll_night_end_time)
    public LinearLayout ll_night_end_time;

    @BindView(R.id.tv_night_start_time)
    public TextView tv_night_start_time;
    @BindView(R.id.tv_night_end_time)
    public TextView tv_night_end_time;

    private Ver117MyApplication app;
    /**
     * Target device for both the read and the write request, taken from the "currentId" intent
     * extra.
     */
    private String devId;
    /**
     * Channel sent in the read request; it defaults to 0 when the "dev_ch_no" extra is absent.
     */
    private int channel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_light_setting;
    }

    /**
     * Builds a read request for this channel, sends it, and on reply builds the whole visible form
     * from the returned value bean.
     */
    private void loadDevLight() {
        DeviceManager deviceManager = app.getPlayerClient();
        Ver117DevLight getDevLightBean = new Ver117DevLight();
        // Operation 110 with request type 0 reads; saveDevLight reuses operation 110 with request
        // type 1 to write.
        getDevLightBean.setOperation(110);
        getDevLightBean.setRequest_Type(0);

        Ver117DevLight.ValueBean valueBean = new Ver117DevLight.ValueBean();
        valueBean.setChannel(channel);
        getDevLightBean.setValue(valueBean);

        DevLog.print("getDevLight: " + devId);
        AppDataHolder.sendPlayerCommand(deviceManager, devId, getDevLightBean.toBytes(), new Handler(), new AlarmCallback.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onFailure(Integer integer) {
                // A failed read shows the error code and closes the screen, so no form is ever
                // edited without loaded data.
                showToast(integer);
                finish();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(DevResponse response) {
                DevLog.print("getDevLight:" + response.responseJson + "   " + response.ret);
                // The parsed object replaces devLight even when the result is not 1; onViewClicked
                // therefore also checks the result before saving.
                devLight = JSON.parseObject(response.responseJson, Ver117DevLight.class);
                if (devLight.getResult() == 1) {
                    ll_content.setVisibility(View.VISIBLE);
                    Ver117DevLight.ValueBean valueBean = devLight.getValue();



                    // Night data is applied only when NightTimer is non-zero. The spinner position
                    // is NightTimer minus 1, so NightTimer 1 selects position 0 and shows the
                    // start and end rows, while NightTimer 2 selects position 1 and hides them.
                    if (valueBean.getNightTimer() != 0 ) {
                        tv_night_start_time.setText(""+valueBean.getStartTime());
                        tv_night_end_time.setText(""+valueBean.getEndTime());
                        sp_night_time.setSelection(valueBean.NightTimer-1);
                        if(valueBean.getNightTimer()==1)
                        {
                            ll_night_start_time.setVisibility(View.VISIBLE);
                            ll_night_end_time.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            ll_night_start_time.setVisibility(View.GONE);
                            ll_night_end_time.setVisibility(View.GONE);
                        }

                    }
                    // The night row starts hidden. The branches below show it again only for
                    // LightType 2 with LightModel 1, or for LightType 1, and in both cases only
                    // when NightTimer is non-zero.
                    fl_night_time.setVisibility(View.GONE);
                    // Version 0 gets a reduced form with only the flash model and open-time
                    // controls. The brightness seek bar is not seeded in this branch.
                    if (valueBean.getVersion() == 0)
                    {
                        fl_light_type.setVisibility(View.GONE);
                        fl_photosensitive.setVisibility(View.GONE);
                        // The seek bar stores the open time minus 10, so OpenTime 30 gives
                        // progress 20. The seek bar listener adds the 10 back.
                        ver117_seekbar_light.setProgress(valueBean.OpenTime - 10);
                        tv_light_time.setText(valueBean.OpenTime + "s");

                        fl_light_brightness.setVisibility(View.GONE);
                        fl_light_enable.setVisibility(View.GONE);
                        fl_flash_light_model.setVisibility(View.VISIBLE);


                        String visibilityInfo = "fl_light_brightness .visible="+fl_light_brightness.getVisibility();
                    }
                    else
                    {
                        // For LightType 2 the LightModel picks the rows. Model 1 shows brightness
                        // and enable, model 0 hides open time, brightness and enable, and any
                        // other model shows only open time.
                        if(valueBean.LightType==2)
                        {
                            if(valueBean.LightModel==1)
                            {

                                fl_open_time.setVisibility(View.GONE);
                                fl_light_brightness.setVisibility(View.VISIBLE);
                                fl_light_enable.setVisibility(View.VISIBLE);
                                if (valueBean.getNightTimer() != 0 ) {

                                    fl_night_time.setVisibility(View.VISIBLE);
                                }

                            }
                            else if(valueBean.LightModel==0)
                            {
                                fl_open_time.setVisibility(View.GONE);
                                fl_light_brightness.setVisibility(View.GONE);
                                fl_light_enable.setVisibility(View.GONE);

                            }
                            else
                            {

                                fl_open_time.setVisibility(View.VISIBLE);
                                fl_light_brightness.setVisibility(View.GONE);
                                fl_light_enable.setVisibility(View.GONE);

                            }

                            // This dimming check runs after the LightModel branch, so it has the
                            // last word on the brightness row. For example, LightModel 0 with
                            // DimmingEnable 0 still ends with brightness visible, and
                            // DimmingEnable 1 hides it even in model 1.
                            if(valueBean.getDimmingEnable()==1)
                            {
                                fl_light_brightness.setVisibility(View.GONE);
                            }
                            else {
                                fl_light_brightness.setVisibility(View.VISIBLE);
                            }
                        }
                        else if(valueBean.LightType==0)
                        {
                            fl_photosensitive.setVisibility(View.GONE);
                            fl_open_time.setVisibility(View.GONE);
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                            fl_flash_light_model.setVisibility(View.GONE);

                        }
                        else
                        {
                            // This covers every LightType other than 0 and 2, but the night row is
                            // offered only for type 1.
                            if(valueBean.LightType==1 && valueBean.getNightTimer()!=0)
                                fl_night_time.setVisibility(View.VISIBLE);
                            fl_photosensitive.setVisibility(View.GONE);
                            fl_flash_light_model.setVisibility(View.GONE);
                            fl_open_time.setVisibility(View.GONE);
                            if(valueBean.getDimmingEnable()==1)
                            {
                                fl_light_brightness.setVisibility(View.GONE);
                            }
                            else {
                                fl_light_brightness.setVisibility(View.VISIBLE);
                            }
                        }
                        ver117_seekbar_light.setProgress(valueBean.OpenTime - 10);
                        tv_light_time.setText(valueBean.OpenTime + "s");
                        // Brightness uses the same offset of 10, so LightBrightness 50 gives
                        // progress 40.
                        ver117_seekbar_light_brightness.setProgress(valueBean.LightBrightness - 10);
                        tv_light_brightness.setText(String.valueOf(valueBean.LightBrightness));
                    }
                    // The raw values are used directly as spinner positions, so each spinner's
                    // item order must match the device's numbering. The selection listeners can
                    // fire for these positions and then re-run their own visibility rules.
                    sp_light_panel.setSelection(valueBean.LightType);
                    sp_flash_light.setSelection(valueBean.LightModel);
                    sp_light_enable.setSelection(valueBean.DimmingEnable);
                    sp_light_photosensitive.setSelection(valueBean.PhotoSensitive);
                } else {
                    // On a result other than 1 the content stays hidden, and onViewClicked refuses
                    // to save.
                    ToastUtils.showStringResToast(AcDevLightSettings.this, R.string.dev_notver117__support);
                }
            }
        });
    }

    /**
     * Stores the chosen time as zero-padded 24-hour "HH:mm", for example hour 7 and minute 5 give
     * "07:05". This is the same shape that onClick splits when it reopens the picker, and
     * saveDevLight sends it to the device.
     */
    private void onNightStartTimeSet(TimePicker picker, int hour, int minute) {
        String timeStr = String.format("%02d:%02d", hour, minute);
        devLight.getValue().setStartTime(timeStr);
        tv_night_start_time.setText(timeStr);
    }

    private void onNightEndTimeSet(TimePicker picker, int hour, int minute) {
        String timeStr = String.format("%02d:%02d", hour, minute);
        devLight.getValue().setEndTime(timeStr);
        tv_night_end_time.setText(timeStr);
    }

    /**
     * Registered only outside engineer mode, where the light type spinner is disabled; a tap on
     * its row only explains why.
     */
    private void onLightTypeClick(View view) {
        showToast(getString(R.string.engineer_mode_not_support));
    }

    private void onPhotosensitiveClick(View view) {
        showToast(getString(R.string.engineer_mode_not_support));
    }

    /**
     * Sends the loaded devLight object back with every edit the listeners made to its value bean.
     * Only the request type changes, from read to write.
     */
    public void saveDevLight() {
        if (devLight == null) {
            return;
        }


        DeviceManager deviceManager = app.getPlayerClient();
        devLight.setOperation(110);
        devLight.setRequest_Type(1);

        DevLog.print("setDevLight: " + devLight.toString());

        AppDataHolder.sendPlayerCommand(deviceManager, devId, devLight.toBytes(), new Handler(), new AlarmCallback.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onFailure(Integer integer) {

            }

            @Override
            public void onSuccess(DevResponse response) {
                DevLog.print("setDevLight:" + response.responseJson + "   " + response.ret);

                Ver117DevLight result = JSON.parseObject(response.responseJson, Ver117DevLight.class);
                // The screen closes only when the device confirms the write; otherwise a notice is
                // shown and the user's edits stay in place.
                if (result.getResult() == 1) {
                    finish();
                } else {
                    ToastUtils.showStringResToast(AcDevLightSettings.this, R.string.dev_notver117__support);
                }
            }
        });
    }

    /**
     * Opens a 24-hour time picker that starts at the stored night start or end time. It does
     * nothing until devLight is loaded.
     */
    @SuppressLint("DefaultLocale")
    @OnClick({R.id.tv_night_start_time, R.id.tv_night_end_time})
    public void onClick(View view) {
        if (devLight != null) {
            if(view.getId()==R.id.tv_night_start_time)
            {
                String timeStr = devLight.getValue().StartTime;

                // The stored time must contain a colon and split into exactly two parts; otherwise
                // a data error notice is shown instead of the picker.
                if (timeStr.contains(":")) {
                    String[] time = timeStr.split(":");
                    if (time.length == 2) {
                        int hour = Integer.parseInt(time[0]);
                        int minute = Integer.parseInt(time[1]);

                        // For example "22:30" splits into "22" and "30", and the picker opens at
                        // 22:30. The chosen time is passed to onNightStartTimeSet.
                        new TimePickerDialog(this, (timePickerDialog, h, m) -> onNightStartTimeSet(timePickerDialog, h, m), hour, minute, true).show();
                    } else {
                        showToast(R.string.data_ver117_error);
                    }

                } else {
                    showToast(R.string.data_ver117_error);
                }
            }else
            {
                // Any click that is not on the start time text lands here, which in this binding
                // means the end time text.
                String timeStr = devLight.getValue().EndTime;

                if (timeStr.contains(":")) {
                    String[] time = timeStr.split(":");
                    if (time.length == 2) {
                        int hour = Integer.parseInt(time[0]);
                        int minute = Integer.parseInt(time[1]);

                        new TimePickerDialog(this, (timePickerDialog, h, m) -> onNightEndTimeSet(timePickerDialog, h, m), hour, minute, true).show();
                    } else {
                        showToast(R.string.data_ver117_error);
                    }

                } else {
                    showToast(R.string.data_ver117_error);
                }
            }

        }
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        // Saving needs a successful read. A null devLight or a result other than 1 leaves the
        // button inert.
        if (devLight == null || devLight.getResult() != 1) {
            return;
        }
        if (view.getId() == R.id.btn_sure) {
            saveDevLight();
        }
    }

    /**
     * Reads the intent extras, starts the read request and registers every listener that edits
     * devLight.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        app = (Ver117MyApplication) getApplicationContext();
        super.initView(savedInstanceState);
        devId = getIntent().getStringExtra("currentId");
        channel = getIntent().getIntExtra("dev_ch_no", 0);
        // Content stays hidden until loadDevLight receives result 1.
        ll_content.setVisibility(View.GONE);
        loadDevLight();
        // Outside engineer mode the light type and photosensitive spinners are disabled, and their
        // rows show a notice when tapped.
        if (!LoginManager.engineerMode) {
            fl_light_type.setOnClickListener(view -> onLightTypeClick(view));
            fl_photosensitive.setOnClickListener(view -> onPhotosensitiveClick(view));
            sp_light_panel.setEnabled(false);
            sp_light_photosensitive.setEnabled(false);
        }

        // Writes the chosen light type into devLight, then redoes the row visibility for it.
        // Unlike the load rules, type 2 here also shows the photosensitive, flash model and enable
        // rows, and the version is not checked.
        sp_light_panel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (devLight != null) {
                    devLight.getValue().setLightType(position);
                    Ver117DevLight.ValueBean valueBean = devLight.getValue();
                    if (valueBean.getLightType() == 2) {
                        fl_photosensitive.setVisibility(View.VISIBLE);
                        fl_flash_light_model.setVisibility(View.VISIBLE);
                        fl_light_enable.setVisibility(View.VISIBLE);
                        
                        if(valueBean.LightModel==1)
                        {
                            
                            fl_open_time.setVisibility(View.GONE);
                            fl_light_brightness.setVisibility(View.VISIBLE);
                            fl_light_enable.setVisibility(View.VISIBLE);
                            if (valueBean.getNightTimer() != 0 ) {
                                fl_night_time.setVisibility(View.VISIBLE);
                            }

                        }
                        else if(valueBean.LightModel==0)
                        {
                            fl_open_time.setVisibility(View.GONE);
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                            fl_night_time.setVisibility(View.GONE);
                        }
                        else
                        {

                            fl_open_time.setVisibility(View.VISIBLE);
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                            fl_night_time.setVisibility(View.GONE);
                        }

                        // As in loadDevLight, dimming is checked last and overrides the brightness
                        // row set by the LightModel branch.
                        if(valueBean.getDimmingEnable()==1)
                        {
                            fl_light_brightness.setVisibility(View.GONE);
                        }
                        else {
                            fl_light_brightness.setVisibility(View.VISIBLE);
                        }

                    } else if (valueBean.getLightType() == 1) {
                        // Type 1 hides the night row first and shows it again below only when
                        // NightTimer is non-zero.
                        fl_photosensitive.setVisibility(View.GONE);
                        fl_open_time.setVisibility(View.GONE);
                        fl_light_enable.setVisibility(View.VISIBLE);
                        fl_flash_light_model.setVisibility(View.GONE);
                        fl_night_time.setVisibility(View.GONE);
                        if(valueBean.getDimmingEnable()==1)
                        {
                            fl_light_brightness.setVisibility(View.GONE);
                        }
                        else {
                            fl_light_brightness.setVisibility(View.VISIBLE);
                        }
                        if (valueBean.getNightTimer() != 0 ) {
                            fl_night_time.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Type 0 and any other type hide every optional row, the night row
                        // included.
                        fl_night_time.setVisibility(View.GONE);
                        fl_photosensitive.setVisibility(View.GONE);
                        fl_open_time.setVisibility(View.GONE);
                        fl_light_enable.setVisibility(View.GONE);
                        fl_flash_light_model.setVisibility(View.GONE);
                        fl_light_brightness.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // The notice is shown only outside engineer mode.
                if (!LoginManager.engineerMode) {
                    showToast(getString(R.string.engineer_mode_not_support));
                }
            }
        });


        sp_light_photosensitive.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (devLight != null) {
                    devLight.getValue().setPhotoSensitive(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (!LoginManager.engineerMode) {
                    showToast(getString(R.string.engineer_mode_not_support));
                }
            }
        });

        // Stores the flash model as the spinner position. The rows change only when the version is
        // non-zero, which keeps the reduced version 0 form built by loadDevLight intact.
        sp_flash_light.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (devLight != null) {
                    devLight.getValue().setLightModel(position);
                    Ver117DevLight.ValueBean valueBean = devLight.getValue();
                    if (valueBean.getVersion() != 0) {
                        if (position == 1) {
                            fl_open_time.setVisibility(View.GONE);
                            fl_light_brightness.setVisibility(View.VISIBLE);
                            fl_light_enable.setVisibility(View.VISIBLE);
                            // With model 1 the night row needs both light type 2 and a non-zero
                            // NightTimer; in every other case it is hidden.
                            if (valueBean.getLightType() == 2 && valueBean.getNightTimer() != 0 ) {
                                fl_night_time.setVisibility(View.VISIBLE);
                            } else {
                                fl_night_time.setVisibility(View.GONE);
                            }
                        } else if (position == 0) {
                            fl_open_time.setVisibility(View.GONE);
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                            fl_night_time.setVisibility(View.GONE);
                        } else {
                            fl_open_time.setVisibility(View.VISIBLE);
                            fl_light_brightness.setVisibility(View.GONE);
                            fl_light_enable.setVisibility(View.GONE);
                            fl_night_time.setVisibility(View.GONE);
                        }
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_light_enable.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (devLight != null) {
                    // DimmingEnable takes the spinner position directly. Position 1 hides the
                    // brightness row, and the row is toggled even while devLight is still null.
                    devLight.getValue().setDimmingEnable(position);
                }
                if (position == 1) {
                    fl_light_brightness.setVisibility(View.GONE);
                } else {
                    fl_light_brightness.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // OpenTime is the progress plus 10, so progress 0 gives 10s and progress 20 gives 30s.
        // fromUser is not checked, so setProgress calls from loadDevLight also run this and write
        // the same value back.
        ver117_seekbar_light.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (devLight != null) {
                    Ver117DevLight.ValueBean valueBean = devLight.getValue();
                    int openTime = progress + 10;
                    valueBean.setOpenTime(openTime);
                    tv_light_time.setText(openTime + "s");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // LightBrightness is also the progress plus 10, mirroring the minus 10 used when
        // loadDevLight seeds the bar.
        ver117_seekbar_light_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (devLight != null) {
                    Ver117DevLight.ValueBean valueBean = devLight.getValue();
                    valueBean.setLightBrightness(progress + 10);
                    tv_light_brightness.setText(String.valueOf(seekBar.getProgress() + 10));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // NightTimer is the position plus 1, the inverse of loadDevLight's NightTimer minus 1.
        // Position 0 (NightTimer 1) shows the start and end time rows, and any other position
        // hides them.
        sp_night_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (devLight != null) {
                    devLight.getValue().setNightTimer(position+1);
                    if(devLight.getValue().getNightTimer()==1)
                    {
                        ll_night_start_time.setVisibility(View.VISIBLE);
                        ll_night_end_time.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ll_night_start_time.setVisibility(View.GONE);
                        ll_night_end_time.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

}
