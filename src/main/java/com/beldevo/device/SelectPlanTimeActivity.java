/*
 * Lets the user pick a start and an end time of day on two 24-hour pickers and returns both as
 * seconds since midnight, together with the position it was launched with. launch passes position
 * in, and onCreate reads it, wires the pickers and buttons, then sets the initial range. Each
 * picker listener keeps its seconds field in step with the picker. The confirm button puts both
 * fields and position into a RESULT_OK intent under startTime, endTime and position.
 */
package com.beldevo.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import com.beldevo.R;
import com.beldevo.utils.TimeUtil;

public class SelectPlanTimeActivity extends Activity {
    private TimePicker startPicker;
    private TimePicker endPicker;
    /**
     * Seconds since midnight, computed as hour*3600 + minute*60, so it is always a multiple of 60;
     * for example 13:30 gives 48600.
     */
    private int startSeconds;
    private int endSeconds;
    private int position;

    /**
     * On API 23 and above, presets the pickers to the whole day, 00:00 to 23:59, which gives 0 and
     * 86340 seconds. setHour and getHour do not exist below API 23, so there both fields take the
     * current hour and minute from TimeUtil instead.
     */
    private void initTimeRange() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startPicker.setHour(0);
            startPicker.setMinute(0);
            startSeconds = startPicker.getHour() * 3600 + startPicker.getMinute() * 60;

            endPicker.setHour(23);
            endPicker.setMinute(59);
            endSeconds = endPicker.getHour() * 3600 + endPicker.getMinute() * 60;
        } else {
            startSeconds = TimeUtil.getHour() * 3600 + TimeUtil.getMinute() * 60;
            endSeconds = TimeUtil.getHour() * 3600 + TimeUtil.getMinute() * 60;
        }
    }

    private void initViews() {
        startPicker = (TimePicker) findViewById(R.id.tp_start);
        startPicker.setIs24HourView(true);
        startPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                // Updated on every picker change, so the confirm handler sends the last shown
                // value without reading the picker again.
                startSeconds = hour * 3600 + minute * 60;
            }
        });

        endPicker = (TimePicker) findViewById(R.id.tp_end);
        endPicker.setIs24HourView(true);
        endPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                endSeconds = hour * 3600 + minute * 60;
            }
        });

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.menu_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "position" key matches the one launch sets, so the caller can match the
                // returned times to the entry it asked about.
                Intent data = new Intent();
                data.putExtra("startTime", startSeconds);
                data.putExtra("endTime", endSeconds);
                data.putExtra("position", position);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Starts this screen for a result; requestCode comes back to the caller's onActivityResult.
     */
    public static void launch(Activity activity, int requestCode, int position) {
        Intent intent = new Intent(activity, SelectPlanTimeActivity.class);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_plan_time);

        // Falls back to 0 when the screen is launched without the extra.
        position = getIntent().getIntExtra("position", 0);

        initViews();
        // Must run after initViews, because it sets and reads the pickers found there.
        initTimeRange();
    }
}
