/*
 * Lets the user pick a start and an end time of day on two 24-hour pickers and returns both to the
 * caller as seconds since midnight. start() launches it for a result and passes a position, which
 * is handed back unchanged so the caller can tell which entry the times belong to. onInit reads
 * that position, wires the pickers and the confirm button, and then seeds the two times. The
 * picker listeners keep startTime and endTime in step with every change, and the confirm button
 * packs both into the result Intent.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.core2.DateTimeUtils;

//选择计划时间段
public class Ver117SelectPlanTimeActivity extends Ver117WithBackActivity {

    /**
     * Index supplied through the "position" extra, defaulting to 0; it is only echoed back in the
     * result.
     */
    private int position;

    private TimePicker startPicker, endPicker;

    /**
     * Seconds since midnight, computed as hour*3600 + minute*60; for example 23:59 gives 82800 +
     * 3540 = 86340. No seconds within a minute are ever added.
     */
    private int startTime, endTime;

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        position = getIntent().getIntExtra("position", 0);

        setupViews();

        // Must follow setupViews, because on API 23 and above initData writes to and reads from
        // the picker fields that setupViews assigns.
        initData();
    }

    private void setupViews() {
        startPicker = (TimePicker) findViewById(R.id.ver117_tp_start);
        startPicker.setIs24HourView(true);
        startPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                startTime = (hourOfDay * 3600) + (minute * 60);
            }
        });
        endPicker = (TimePicker) findViewById(R.id.ver117_tp_end);
        endPicker.setIs24HourView(true);
        endPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                endTime = (hourOfDay * 3600) + (minute * 60);
            }
        });
        findViewById(R.id.ver117_menu_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller receives both values as they stand when the button is tapped, along
                // with the echoed position.
                Intent data = new Intent();
                data.putExtra("startTime", startTime);
                data.putExtra("endTime", endTime);
                data.putExtra("position", position);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_select_plan_time;
    }

    @Override
    public void initData() {
        // setHour, setMinute, getHour and getMinute exist only from API 23, so newer devices
        // default to 00:00 and 23:59, which are 0 and 86340 seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startPicker.setHour(0);
            startPicker.setMinute(0);
            startTime = startPicker.getHour() * 3600 + startPicker.getMinute() * 60;
            endPicker.setHour(23);
            endPicker.setMinute(59);
            endTime = endPicker.getHour() * 3600 + endPicker.getMinute() * 60;
        } else {
            // Older devices seed both fields from the current hour and minute, so start and end
            // are equal until a picker is moved.
            startTime = DateTimeUtils.getCurrentHour() * 3600 + DateTimeUtils.getCurrentMinute() * 60;
            endTime = DateTimeUtils.getCurrentHour() * 3600 + DateTimeUtils.getCurrentMinute() * 60;
        }
    }

    /**
     * The request code comes back in the caller's onActivityResult together with the echoed
     * position.
     */
    public static void start(Activity activity, int requestCode, int position) {
        Intent intent = new Intent(activity,Ver117SelectPlanTimeActivity.class);
        intent.putExtra("position",position);
        activity.startActivityForResult(intent, requestCode);
    }
}
