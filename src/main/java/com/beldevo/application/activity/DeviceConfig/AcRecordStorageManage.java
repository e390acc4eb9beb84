/*
 * Shows and edits the device's storage through the custom-function channel. load asks for the
 * storage info and keeps the answer in storage. Each change edits that kept object, turns it into
 * a write request and sends the whole object back; every write is followed by load, so the screen
 * ends up showing what the device holds. The static send and the Answer interface are the shared
 * request path that the other settings screens of this package use as well.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.IxraVia.TsCustomplay.DevStorageManage;
import com.IxraVia.TsCustombase.Ver117CommonActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.Ver117WithBackActivity;

import alarm.settings.AlarmCallback;
import app.core.dialog.ConfirmDialog;
import app.core2.AppDataHolder;
import app.device.custom.command.CmdConstants;
import app.ui.binding.RecordStorageSettingBinding;

import java.util.Locale;

/**
 * The device's storage (Operation 9): its size and free space, recording on or off, recording
 * all day or on events, and formatting. Each change is written back at once.
 */
public class AcRecordStorageManage extends Ver117WithBackActivity {

    /**
     * Device id from the intent, passed with every request.
     */
    private String currentId;
    private RecordStorageSettingBinding binding;
    /**
     * The last successful read, or null until the first one arrives. Both save paths check it
     * before use.
     */
    private DevStorageManage storage;

    @Override
    public boolean checkIntent(Intent intent) {
        currentId = intent.getStringExtra("currentId");
        return super.checkIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_storage_setting;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        binding = RecordStorageSettingBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.storageRemainLayout2.setVisibility(View.GONE);
        // The switch has already flipped when this listener runs, so isChecked is the new state
        // that gets sent.
        binding.recordSwitch.setOnClickListener(v -> {
            // Before the device answered there is nothing to change.
            if (storage == null) {
                return;
            }
            storage.getValue().setEnable(binding.recordSwitch.isChecked() ? 1 : 0);
            save();
        });
        // The two boxes are set through show, so they act as one choice even if they are plain
        // checkboxes.
        binding.recordAllDayBox.setOnClickListener(v -> setRecordMode(0));
        binding.recordEventBox.setOnClickListener(v -> setRecordMode(1));
        // Formatting runs only after the user confirms the dialog.
        binding.formatButton.setOnClickListener(v -> showAlertDialog("", getString(R.string.format_ver117_storage_tip), true,
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        format();
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
    }

    @Override
    public void initData() {
        super.initData();
        load();
    }

    private void load() {
        JSONObject request = new JSONObject();
        request.put("Operation", 9);
        request.put("Request_Type", 0);
        JSONObject value = new JSONObject();
        value.put("Child", CmdConstants.CHILD_STORAGE_INFO);
        request.put("Value", value);
        // Any failed or empty read leaves storage as it was. Before the first success, storage
        // stays null and the controls do nothing.
        send(request.toJSONString().getBytes(), response -> {
            DevStorageManage answer = JSON.parseObject(response.responseJson, DevStorageManage.class);
            if (answer == null || answer.getResult() != 1 || answer.getValue() == null) {
                showToast(R.string.ver117_get_failed);
                return;
            }
            storage = answer;
            show(answer.getValue());
        });
    }

    /**
     * Sizes come from the device in MB and are shown in GB; the record mode is Storage_Type, 0 for
     * all day and 1 for events.
     */
    private void show(DevStorageManage.ValueBean value) {
        // Locale.US keeps the dot as the decimal mark. For example, 1536 MB gives 1536 / 1024 =
        // 1.5 and is shown as "1.50G".
        binding.storageTotalText.setText(String.format(Locale.US, "%.2fG", value.getStorage_Size() / 1024f));
        binding.storageRemainText.setText(String.format(Locale.US, "%.2fG", value.getStorage_Remain() / 1024f));
        binding.recordSwitch.setChecked(value.getEnable() == 1);
        // A Storage_Type other than 0 or 1 leaves both boxes unchecked.
        binding.recordAllDayBox.setChecked(value.getStorage_Type() == 0);
        binding.recordEventBox.setChecked(value.getStorage_Type() == 1);
    }

    private void setRecordMode(int mode) {
        if (storage == null) {
            return;
        }
        storage.getValue().setStorage_Type(mode);
        // The chosen box is checked at once, before the device answers.
        show(storage.getValue());
        save();
    }

    /**
     * Precondition: storage is not null, which both callers check. Request_Type 1 turns the read
     * answer into a write request, so the values the screen does not touch go back to the device
     * unchanged.
     */
    private void save() {
        storage.setRequest_Type(1);
        send(storage.toBytes(), response -> {
            DevStorageManage answer = JSON.parseObject(response.responseJson, DevStorageManage.class);
            boolean saved = answer != null && answer.getResult() == 1;
            showToast(saved ? R.string.modify_ver117_success : R.string.modify_ver117_failed);
            // What the device holds is shown again, so a refused change does not stay on screen.
            load();
        });
    }

    /**
     * Format is a write (Request_Type 1) with only the Child code and no storage values. The
     * reload afterwards updates the sizes.
     */
    private void format() {
        JSONObject request = new JSONObject();
        request.put("Operation", 9);
        request.put("Request_Type", 1);
        JSONObject value = new JSONObject();
        value.put("Child", CmdConstants.CHILD_STORAGE_FORMAT);
        request.put("Value", value);
        send(request.toJSONString().getBytes(), response -> {
            DevStorageManage answer = JSON.parseObject(response.responseJson, DevStorageManage.class);
            showToast(answer != null && answer.getResult() == 1 ? R.string.set_ok : R.string.set_fail);
            load();
        });
    }

    private void send(byte[] request, Answer answer) {
        send(this, currentId, request, answer);
    }

    /**
     * Sends one custom-function request to the device off the main thread; the answer comes back
     * on it. A device that does not answer is reported with a toast.
     */
    static void send(Ver117CommonActivity activity, String currentId, byte[] request, Answer answer) {
        // The loading indicator is dismissed on both outcomes; answer runs only on success, so a
        // failed request never reaches the caller's lambda.
        activity.showLoading();
        // The Handler is made on the calling thread, which is why this method has to be called
        // from the main thread.
        AppDataHolder.sendPlayerCommand(((Ver117MyApplication) activity.getApplicationContext()).getPlayerClient(), currentId,
                request, new Handler(), new AlarmCallback.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onSuccess(DevResponse response) {
                        activity.dismissLoading();
                        answer.on(response);
                    }

                    @Override
                    public void onFailure(Integer code) {
                        activity.dismissLoading();
                        // The failure code is passed to the activity's showToast.
                        activity.showToast(code);
                    }
                });
    }

    /**
     * A single method, so callers pass a lambda that receives the parsed device response.
     */
    interface Answer {
        void on(DevResponse response);
    }
}
