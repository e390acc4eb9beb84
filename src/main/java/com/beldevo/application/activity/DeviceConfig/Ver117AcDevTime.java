/*
 * Reads the device's clock through the player client on a background thread, then shows it next to
 * the phone's clock; the menu button writes the phone's current time to the device. Both device
 * calls run through AppDataHolder.runInBackground and hand their result back with runOnUiThread.
 * The loading indicator is shown before each call and dismissed in the UI step.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.Player.Source.TDateTime;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.Ver117WithBackActivity;
import com.beldevo.utils.StorageUtils;

import app.core2.AppDataHolder;
import app.device.DeviceManager;
import app.ui.binding.DevTimeBinding;

import java.util.Locale;

/**
 * Device time for old firmware, which has no Operation 12: shows the device's and the phone's
 * time and sets the device to the phone's time.
 */
public class Ver117AcDevTime extends Ver117WithBackActivity {

    private String currentId;
    private DevTimeBinding binding;

    @Override
    public boolean checkIntent(Intent intent) {
        currentId = intent.getStringExtra("currentId");
        return super.checkIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117ac_dev_time;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        binding = DevTimeBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.titleText.setText(getIntent().getStringExtra("title"));
        binding.menuButton.setOnClickListener(v -> syncWithPhone());
    }

    @Override
    public void initData() {
        super.initData();
        showLoading(R.string.get_dev_time);
        DeviceManager deviceManager = ((Ver117MyApplication) getApplicationContext()).getPlayerClient();
        AppDataHolder.runInBackground(() -> {
            // A null result means the read failed; the screen then closes.
            TDateTime devTime = deviceManager.getCameraTime(currentId);
            runOnUiThread(() -> {
                dismissLoading();
                if (devTime == null) {
                    showToast(R.string.get_failed);
                    finish();
                    return;
                }
                binding.yearText.setText(format(devTime));
                // The phone's time is read only once the device has answered, so the two values
                // shown are taken close together.
                binding.mobileYearText.setText(format(StorageUtils.getCurrentDateTime()));
            });
        });
    }

    private void syncWithPhone() {
        showLoading();
        DeviceManager deviceManager = ((Ver117MyApplication) getApplicationContext()).getPlayerClient();
        AppDataHolder.runInBackground(() -> {
            // A return above zero counts as success. Zero or a negative value is treated as
            // failure, and the screen stays open.
            boolean set = deviceManager.setCameraTime(currentId, StorageUtils.getCurrentDateTime()) > 0;
            runOnUiThread(() -> {
                dismissLoading();
                showToast(set ? R.string.set_ok : R.string.set_fail);
                if (set) {
                    finish();
                }
            });
        });
    }

    private static String format(TDateTime time) {
        // Locale.US keeps the digits ASCII, and each part is zero-padded, so month 3 becomes "03"
        // and year 7 becomes "0007".
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d",
                time.iYear, time.iMonth, time.iDay, time.iHour, time.iMinute, time.iSecond);
    }
}
