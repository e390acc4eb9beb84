/*
 * Lists the sensitivity levels from R.array.sensor_type. A tap returns the tapped level, counted
 * from 1, and closes the screen; leaving without a tap returns no result.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.ui.binding.AlarmMotionDetectBinding;

/**
 * Picks an alarm sensitivity from R.array.sensor_type and returns it, 1-based, as the "Sensor"
 * result; the caller writes it to the device.
 */
public class Ver117AcAlarmMotionDetect extends Ver117WithBackActivity {

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117ac_alarm_motiondetect;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        AlarmMotionDetectBinding binding = AlarmMotionDetectBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.sensor_type)));
        binding.list.setOnItemClickListener((parent, view, position, id) -> {
            // The list position counts from 0, so the third entry is returned as Sensor 3.
            // Ver117AcAlertSettings reads it back as sensorLevels[level - 1].
            setResult(RESULT_OK, new Intent().putExtra("Sensor", position + 1));
            finish();
        });
    }
}
