/*
 * Reads a channel's picture settings from the device and shows them as four switches. Any switch
 * change copies all four switch states into the object that was read and sends it back with
 * Request_Type 1, then reads the device again, so the screen ends up showing what the device
 * accepted. Until the first read arrives, imageInfo is null and the switches send nothing.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.IxraVia.TsCustomplay.Ver117VideoImageInfo;
import com.alibaba.fastjson.JSON;
import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.device.custom.command.CmdConstants;
import app.ui.binding.ImageControlActivityBinding;

/**
 * A channel's picture settings: flip, mirror, inversion (only where the device's abilities
 * report it) and anti-flicker. Each switch writes the whole setting back at once.
 */
public class Ver117AcDevImageControl extends Ver117WithBackActivity {

    private String currentId;
    /**
     * The channel defaults to 0 when the intent has no dev_ch_no.
     */
    private int channel;
    private ImageControlActivityBinding binding;
    private Ver117VideoImageInfo imageInfo;

    @Override
    public boolean checkIntent(Intent intent) {
        currentId = intent.getStringExtra("currentId");
        channel = intent.getIntExtra("dev_ch_no", 0);
        return super.checkIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_image_control;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        binding = ImageControlActivityBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.title.setText(getIntent().getStringExtra("deviceName"));
        // The inversion row is shown only when the reversion extra is 1. The switch's state is
        // still sent with each save.
        binding.llInversion.setVisibility(getIntent().getIntExtra("reversion", 0) == 1 ? View.VISIBLE : View.GONE);
        binding.switchPictureFlip.setOnClickListener(v -> save());
        binding.switchMirrorFlip.setOnClickListener(v -> save());
        binding.switchInversion.setOnClickListener(v -> save());
        binding.switchAntiFlicker.setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        super.initData();
        load();
    }

    private void load() {
        Ver117VideoImageInfo request = new Ver117VideoImageInfo();
        request.setOperation(CmdConstants.OP_VIDEO_IMG);
        request.setRequest_Type(0);
        // The ValueBean setter returns the bean, so the channel can be set inline.
        request.setValue(new Ver117VideoImageInfo.ValueBean().setChannel(channel));
        AcRecordStorageManage.send(this, currentId, request.toBytes(), response -> {
            Ver117VideoImageInfo answer = JSON.parseObject(response.responseJson, Ver117VideoImageInfo.class);
            if (answer == null || answer.getResult() != 1 || answer.getValue() == null) {
                showToast(R.string.ver117_get_failed);
                return;
            }
            imageInfo = answer;
            Ver117VideoImageInfo.ValueBean value = answer.getValue();
            binding.switchPictureFlip.setChecked(value.getPictureFlip() == 1);
            binding.switchMirrorFlip.setChecked(value.getMirror() == 1);
            binding.switchInversion.setChecked(value.getInversion() == 1);
            // Any non-zero anti-flicker value counts as on, so the device may use values other
            // than 1 here.
            binding.switchAntiFlicker.setChecked(value.getAntiFlicker() != 0);
        });
    }

    /**
     * Sends what was read with the switches' states; nothing is sent before the read answered.
     */
    private void save() {
        if (imageInfo == null) {
            return;
        }
        Ver117VideoImageInfo.ValueBean value = imageInfo.getValue();
        // All four switches are written on every save, whichever one was clicked.
        value.setPictureFlip(binding.switchPictureFlip.isChecked() ? 1 : 0);
        value.setMirror(binding.switchMirrorFlip.isChecked() ? 1 : 0);
        value.setInversion(binding.switchInversion.isChecked() ? 1 : 0);
        // Anti-flicker is overwritten only when the switch disagrees with the stored value. For
        // example, a stored 2 with the switch still on stays 2; turning the switch off sends 0,
        // and turning it back on sends 1.
        if (binding.switchAntiFlicker.isChecked() != (value.getAntiFlicker() != 0)) {
            value.setAntiFlicker(binding.switchAntiFlicker.isChecked() ? 1 : 0);
        }
        imageInfo.setRequest_Type(1);
        AcRecordStorageManage.send(this, currentId, imageInfo.toBytes(), response -> {
            Ver117VideoImageInfo answer = JSON.parseObject(response.responseJson, Ver117VideoImageInfo.class);
            showToast(answer != null && answer.getResult() == 1 ? R.string.modify_ver117_success : R.string.modify_ver117_failed);
            // The reload runs on success and on failure alike, so a refused change is replaced by
            // the device's values.
            load();
        });
    }
}
