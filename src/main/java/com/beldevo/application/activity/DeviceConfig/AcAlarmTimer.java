/*
 * Edits the weekly alarm schedule for one channel of a device. The screen has seven rows, one per
 * weekday index 0 to 6, and each row shows a start time, an end time and an on/off switch. The
 * schedule being edited is one alarm section, taken from AcMultiAlarmSettings.currentAlarm
 * according to AcMultiAlarmSettings.editTimerType, so that static state must be set before this
 * screen opens. Tapping a time opens a dialog that writes seconds-of-day values into that section,
 * and tapping a switch writes its enable flag. The save button sends the whole section to the
 * device as JSON on a background thread and closes the screen when the device reports success.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindViews;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.beldevo.R;
import com.beldevo.application.FastJson.MultiChannelAlarm;
import com.beldevo.application.FastJson.Ver117ChannelInfoRep;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.device.DeviceManager;
import app.device.custom.command.CmdConstants;

public class AcAlarmTimer extends Ver117WithBackActivity {
    /**
     * Row views are indexed by weekday 0 to 6, the same index used with getTimePlan(), so these
     * arrays and the plan array must keep the same order.
     */
    @BindViews({R.id.tv_start0, R.id.tv_start1, R.id.tv_start2, R.id.tv_start3, R.id.tv_start4, R.id.tv_start5, R.id.tv_start6})
    public TextView[] tvStarts;
    @BindViews({R.id.tv_end0, R.id.tv_end1, R.id.tv_end2, R.id.tv_end3, R.id.tv_end4, R.id.tv_end5, R.id.tv_end6})
    public TextView[] tvEnds;
    @BindViews({R.id.ver117_toggle_action_switch0, R.id.ver117_toggle_action_switch1, R.id.ver117_toggle_action_switch2, R.id.ver117_toggle_action_switch3, R.id.ver117_toggle_action_switch4, R.id.ver117_toggle_action_switch5, R.id.ver117_toggle_action_switch6})
    public SwitchCompat[] scEnables;
    public Ver117MyApplication app;
    public Ver117PlayNode playNode;
    /**
     * Stays null when no node was passed, and save then does nothing.
     */
    public String connParams;
    /**
     * Section of the shared alarm settings chosen in initView; all edits on this screen are
     * written into it, and it is what save sends. It stays null when editTimerType matches none of
     * the handled types, and every click handler then returns early.
     */
    public MultiChannelAlarm.Enable alarmEnable;

    /**
     * Passes the node as a Serializable extra under the key "node", the same key initView reads
     * back.
     */
    public static void launch(Context context, Ver117PlayNode playNode) {
        Intent intent = new Intent(context, AcAlarmTimer.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Turns seconds since midnight into HH:mm and drops the leftover seconds: 3725 gives 1 hour
     * and 125 % 60... that is, 3725 / 3600 = 1 and 125 / 60 = 2, so "01:02"; 86399 gives "23:59".
     */
    public String formatTime(int second) {
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        return String.format("%02d:%02d", hh, mm);
    }

    /**
     * Reads only the first time slot of each day's plan, plus that day's enable flag (1 means on).
     * It expects the timer to hold at least seven day plans, each with at least one slot.
     */
    public void showTimePlan(MultiChannelAlarm.Enable enable) {
        if (enable == null)
            return;
        for (int i = 0; i < tvStarts.length; i++) {
            MultiChannelAlarm.TimeSlot timeSlot = enable.getTimer().getTimePlan()[i].getTime()[0];
            // an end of 86400 is clamped to the last second of the day
            if (timeSlot.getEnd() == 86400) {
                // The clamp writes into the slot itself, so a later save sends 86399. Without it,
                // formatTime would show 86400 as 24:00.
                timeSlot.setEnd(86399);
            }
            tvStarts[i].setText(formatTime(timeSlot.getStart()));
            tvEnds[i].setText(formatTime(timeSlot.getEnd()));
            scEnables[i].setChecked(enable.getTimer().getTimePlan()[i].getEnable() == 1);
        }
    }

    /**
     * Builds a dialog with two 24-hour pickers preset from day weekNo's first slot, plus seven
     * weekday checkboxes with only weekNo checked, so one setting can be copied to several days at
     * once. Nothing changes until the positive button is pressed; cancel leaves both the rows and
     * alarmEnable as they were.
     */
    @SuppressLint("DefaultLocale")
    public void showTimeDialog(final int weekNo) {
        if (weekNo > scEnables.length)
            return;
        MultiChannelAlarm.TimeSlot timeSlot = null;
        for (int i = 0; i < scEnables.length; i++) {
            if (weekNo == i) {
                timeSlot = alarmEnable.getTimer().getTimePlan()[i].getTime()[0];
            }
        }
        // Each value is split into hours and minutes for the pickers, and leftover seconds are
        // dropped, so an end of 63959 shows as 17:45.
        int start = timeSlot.getStart();
        int sh = start / 3600;
        int sm = start % 3600 / 60;
        int end = timeSlot.getEnd();
        int hh = end / 3600;
        int mm = end % 3600 / 60;
        int[] weekIds = {R.id.ck_week0, R.id.ck_week1, R.id.ck_week2, R.id.ck_week3, R.id.ck_week4, R.id.ck_week5, R.id.ck_week6};
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_time, null);
        TimePicker startPicker = (TimePicker) view.findViewById(R.id.ver117_tp_start);
        startPicker.setCurrentHour(sh);
        startPicker.setCurrentMinute(sm);
        startPicker.setIs24HourView(true);
        TimePicker endPicker = (TimePicker) view.findViewById(R.id.ver117_tp_end);
        endPicker.setIs24HourView(true);
        endPicker.setCurrentHour(hh);
        endPicker.setCurrentMinute(mm);
        final CheckBox[] weekBoxes = new CheckBox[7];
        for (int i = 0; i < weekBoxes.length; i++) {
            weekBoxes[i] = (CheckBox) view.findViewById(weekIds[i]);
            if (i == weekNo) {
                weekBoxes[i].setChecked(true);
            }
        }
        new AlertDialog.Builder(this).setTitle(R.string.time_ver117_set)
                .setView(view)
                .setPositiveButton(R.string.confirmver117_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply the chosen times to every checked weekday
                        for (int i = 0; i < weekIds.length; i++) {
                            if (weekBoxes[i].isChecked()) {
                                tvStarts[i].setText(String.format("%02d:%02d", startPicker.getCurrentHour(), startPicker.getCurrentMinute()));
                                tvEnds[i].setText(String.format("%02d:%02d", endPicker.getCurrentHour(), endPicker.getCurrentMinute()));
                                MultiChannelAlarm.TimeSlot timeSlot = alarmEnable.getTimer().getTimePlan()[i].getTime()[0];
                                // Start is stored at the first second of the chosen minute and end
                                // at its last second. For example, 08:30 to 17:45 become 30600 and
                                // 63959, and an end of 23:59 becomes 86399, the same value the
                                // clamp in showTimePlan produces.
                                timeSlot.setStart(startPicker.getCurrentMinute() * 60 + startPicker.getCurrentHour() * 3600);
                                timeSlot.setEnd(endPicker.getCurrentMinute() * 60 + endPicker.getCurrentHour() * 3600 + 59);
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.ver117_cancel, null)
                .show();
    }


    @Override
    public void initView(Bundle savedInstanceState) {


        app = (Ver117MyApplication) getApplicationContext();
        super.initView(savedInstanceState);
        // Reads the node stored by launch; without it, connParams stays null and save is ignored.
        playNode = (Ver117PlayNode) getIntent().getSerializableExtra("node");
        if (playNode != null) {
            connParams = playNode.getConnParams();
        }

        // Picks which section of the shared alarm to edit. Save runs the same editTimerType chain,
        // so the section edited here is the one sent back. This assumes currentAlarm and its value
        // are non-null at this point.
        if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.human_motion) {
            alarmEnable = AcMultiAlarmSettings.currentAlarm.getValue().getHuman();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.motion) {
            alarmEnable = AcMultiAlarmSettings.currentAlarm.getValue().getMotion();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.video_hide) {
            alarmEnable = AcMultiAlarmSettings.currentAlarm.getValue().getVideoBlind();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.helmet) {
            alarmEnable = AcMultiAlarmSettings.currentAlarm.getValue().getHelmet();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.flame) {
            alarmEnable = AcMultiAlarmSettings.currentAlarm.getValue().getFlame();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.ebike) {
            alarmEnable = AcMultiAlarmSettings.currentAlarm.getValue().getEbike();
        }
        showTimePlan(alarmEnable);
    }

    /**
     * Returns with no feedback when there is no connection string or no shared alarm. Otherwise it
     * shows a loading indicator, runs the device request on a new thread and posts every UI change
     * back with runOnUiThread.
     */
    @OnClick(R.id.ver117_btn_save)
    public void setDeviceAlarm() {
        if (TextUtils.isEmpty(connParams) || AcMultiAlarmSettings.currentAlarm == null)
            return;
        showLoading();
        new Thread() {
            private void hideLoading() {
                AcAlarmTimer.this.dismissLoading();
            }


            private void closeScreen() {
                AcAlarmTimer.this.finish();
            }

            private void showConnectError() {
                AcAlarmTimer.this.showToast(R.string.ver117_connect_fail);
            }

            @Override
            public void run() {
                DeviceManager deviceManager = app.getPlayerClient();

                // The request wraps the edited section in a ValueBean, under the slot matching
                // editTimerType, together with the node's channel number; no other section of the
                // bean is set here.
                MultiChannelAlarm multiChannelAlarm = new MultiChannelAlarm();
                multiChannelAlarm.setOperation(112);
                multiChannelAlarm.setRequest_Type(1);
                MultiChannelAlarm.ValueBean valueBean = new MultiChannelAlarm.ValueBean();
                if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.human_motion) {
                    valueBean.setHuman(AcAlarmTimer.this.alarmEnable);
                } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.motion) {
                    valueBean.setMotion(AcAlarmTimer.this.alarmEnable);
                } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.video_hide) {
                    valueBean.setVideoBlind(AcAlarmTimer.this.alarmEnable);
                } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.helmet) {
                    valueBean.setHelmet(AcAlarmTimer.this.alarmEnable);
                } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.flame) {
                    valueBean.setFlame(AcAlarmTimer.this.alarmEnable);
                } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.ebike) {
                    valueBean.setEbike(AcAlarmTimer.this.alarmEnable);
                }
                valueBean.setChannel(playNode.getDev_ch_no());
                multiChannelAlarm.setValue(valueBean);

                String inputJson = new Gson().toJson(multiChannelAlarm);
                String inputText = "inputJson:" + inputJson;
                DevResponse devResponse = deviceManager.sendDevRequestSafe(connParams, CmdConstants.CUSTOM_CMD, inputJson.getBytes());
                // The loading indicator is hidden whatever the outcome.
                runOnUiThread(this::hideLoading);

                // A null response or a ret of -1 is reported as a connection failure with a toast,
                // and the screen stays open.
                if (devResponse == null || devResponse.ret == -1) {
                    runOnUiThread(this::showConnectError);

                } else {
                    String string = "CallCustomFunc:" + devResponse.responseJson;
                    Ver117ChannelInfoRep ver117bNetConfigRep = null;
                    // A reply that fails to parse is logged and leaves the result null. The screen
                    // then stays open with no message, as it also does for any result other than
                    // 1.
                    try {
                        ver117bNetConfigRep = JSON.parseObject(devResponse.responseJson, Ver117ChannelInfoRep.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (ver117bNetConfigRep != null && ver117bNetConfigRep.getResult() == 1) {
                        String resultText = "" + ver117bNetConfigRep.toString();

                        runOnUiThread(this::closeScreen);

                    }

                }

                super.run();
            }
        }.start();
    }

    /**
     * Finds which of the seven switches was tapped by comparing view ids, then stores the switch's
     * new checked state in that day's plan.
     */
    @OnClick({R.id.ver117_toggle_action_switch0, R.id.ver117_toggle_action_switch1, R.id.ver117_toggle_action_switch2, R.id.ver117_toggle_action_switch3, R.id.ver117_toggle_action_switch4, R.id.ver117_toggle_action_switch5, R.id.ver117_toggle_action_switch6})
    public void setEnable(SwitchCompat view) {
        if (alarmEnable == null)
            return;
        for (int i = 0; i < scEnables.length; i++) {
            if (view.getId() == scEnables[i].getId()) {
                // 1 = enabled, 2 = disabled
                alarmEnable.getTimer().getTimePlan()[i].setEnable(view.isChecked() ? 1 : 2);
                break;
            }
        }
    }

    /**
     * Tapping a day's end time opens the same dialog as tapping its start time, with both pickers
     * shown for that day.
     */
    @OnClick({R.id.tv_end0, R.id.tv_end1, R.id.tv_end2, R.id.tv_end3, R.id.tv_end4, R.id.tv_end5, R.id.tv_end6})
    public void setEndTime(View view) {
        if (alarmEnable == null)
            return;
        for (int i = 0; i < tvEnds.length; i++) {
            if (view.getId() == tvEnds[i].getId()) {
                showTimeDialog(i);
                break;
            }
        }
    }

    @OnClick({R.id.tv_start0, R.id.tv_start1, R.id.tv_start2, R.id.tv_start3, R.id.tv_start4, R.id.tv_start5, R.id.tv_start6})
    public void setStartTime(View view) {
        if (alarmEnable == null)
            return;
        for (int i = 0; i < tvStarts.length; i++) {
            if (view.getId() == tvStarts[i].getId()) {
                showTimeDialog(i);
                break;
            }
        }
    }

    /**
     * The layout must contain every id bound in tvStarts, tvEnds and scEnables, and the save
     * button.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ac_alarm_timer;
    }


}
