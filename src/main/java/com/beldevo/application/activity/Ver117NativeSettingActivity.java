/*
 * A settings screen whose switches and PTZ length picker mirror static fields on LoginManager.
 * initData copies those fields into the views, each switch click writes its new state back and
 * saves the play settings, and the PTZ dialog does the same for the length. Clearing the cache
 * wipes local storage and the saved login, finishes every activity in the stack and ends the
 * process.
 */
package com.beldevo.application.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.UserInfo;
import com.beldevo.R;

import app.client.LocalStorage;
import app.core.base.ActivityStack;
import alarm.settings.LoginManager;

public class Ver117NativeSettingActivity extends Ver117WithBackActivity{
    @BindView(R.id.ver117_switch_audio_noise_reduce)
    public SwitchCompat ver117switch_audio_noise_reduce;
    @BindView(R.id.switch_play_scale)
    public SwitchCompat switch_play_scale;
    @BindView(R.id.switch_engineering_mode)
    public SwitchCompat switch_engineering_mode;
    @BindView(R.id.ver117_switch_alarm_sound)
    public SwitchCompat ver117switch_alarm_sound;
    @BindView(R.id.ver117_switch_no_disturb)
    public SwitchCompat ver117switch_no_disturb;
    @BindView(R.id.tv_ptz_length)
    public TextView tv_ptz_length;
    @BindView(R.id.ver117_switch_play_fluent)
    public SwitchCompat ver117switch_play_fluent ;

    public static void startNativeSetting(Context context) {
        context.startActivity(new Intent(context, Ver117NativeSettingActivity.class));
    }

    @OnClick(R.id.clear_cache)
    public void clearCache() {
        // Confirmation is required because the positive action ends the app process.
        new AlertDialog.Builder(this)
                .setTitle(R.string.clear_cache)
                .setMessage(R.string.clear_cache_message)
                .setPositiveButton(R.string.confirmver117_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LocalStorage.clear(Ver117NativeSettingActivity.this);
                        //清除密码，关闭自动登录
                        LoginManager.password = "";
                        LoginManager.autoLogin = false;
                        // Account settings are saved before the process is killed below, since
                        // nothing after killProcess runs.
                        LoginManager.saveAccountSettings(getActivity());

                        ActivityStack.getInstance().finishAll();
                        //注销用户名
                        UserInfo.setUserInfo(Ver117NativeSettingActivity.this, null);
                        // Ends the process outright, so the next launch starts with cleared
                        // storage and no auto-login.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                })
                .setNegativeButton(R.string.ver117_cancel, null)
                .show();
    }

    @OnClick(R.id.native_ptz_length_layout)
    public void clickPtz() {
        // Offers lengths 1 to 6 as the labels "1" to "6".
        String[] items = new String[6];
        for (int i = 0; i < items.length; i ++) {
            items[i] = String.valueOf(i + 1);
        }
        // The checked row is the stored length minus one, so a saved length of 3 pre-selects the
        // third row.
        new AlertDialog.Builder(this)
                .setTitle(R.string.ptz_length)
                .setSingleChoiceItems(items, LoginManager.ptzLength - 1, (dialog, which) -> onPtzLengthSelected(dialog, which))
                .setNegativeButton(R.string.ver117_cancel, null)
                .show();
    }

    private void onPtzLengthSelected(DialogInterface dialog, int which) {
        // which is the 0-based row, so tapping "4" (which 3) stores 4; then the label is updated,
        // the settings are saved and the dialog is closed.
        LoginManager.ptzLength = which + 1;
        tv_ptz_length.setText(String.valueOf(LoginManager.ptzLength));
        LoginManager.savePlaySettings(this);
        dialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117native_setting_activity;
    }

    @Override
    public void initData() {
        super.initData();
        // setChecked does not fire the click handlers below, so filling the views here writes
        // nothing back.
        tv_ptz_length.setText(String.valueOf(LoginManager.ptzLength));
        ver117switch_play_fluent.setChecked(LoginManager.playFluent);
        ver117switch_no_disturb.setChecked(LoginManager.alarmNoDisturb);
        ver117switch_alarm_sound.setChecked(LoginManager.alarmBell);
        ver117switch_audio_noise_reduce.setChecked(LoginManager.playNoiseReduce);
        switch_play_scale.setChecked(LoginManager.playScaleType);
        switch_engineering_mode.setChecked(LoginManager.engineerMode);
    }

    /**
     * Bound to clicks rather than check changes; a SwitchCompat toggles itself before its click
     * listener runs, so isChecked already holds the new state.
     */
    @OnClick({R.id.switch_engineering_mode, R.id.switch_play_scale, R.id.ver117_switch_alarm_sound, R.id.ver117_switch_audio_noise_reduce, R.id.ver117_switch_no_disturb, R.id.ver117_switch_play_fluent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_engineering_mode:
                LoginManager.engineerMode = switch_engineering_mode.isChecked();
                break;
            case R.id.switch_play_scale:
                LoginManager.playScaleType = switch_play_scale.isChecked();
                break;
            case R.id.ver117_switch_alarm_sound:
                LoginManager.alarmBell = ver117switch_alarm_sound.isChecked();
                break;
            case R.id.ver117_switch_audio_noise_reduce:
                LoginManager.playNoiseReduce = ver117switch_audio_noise_reduce.isChecked();
                break;
            case R.id.ver117_switch_no_disturb:
                LoginManager.alarmNoDisturb = ver117switch_no_disturb.isChecked();
                break;
            case R.id.ver117_switch_play_fluent:
                LoginManager.playFluent = ver117switch_play_fluent.isChecked();
                break;
        }
        // Every switch, engineering mode included, is persisted through savePlaySettings.
        LoginManager.savePlaySettings(this);
    }
}
