package com.beldevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldevo.ui.ShowAlarmPic;

/**
 * Shows an alarm that came in: the camera name and the time, and a tap opens its picture.
 * alarmShowing is true while an alarm is on screen or the user is not signed in; then no other
 * alarm is shown.
 */
public class AcShowAlarm extends Activity {
    public static boolean alarmShowing;
    private boolean shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one alarm at a time: a second instance closes before showing anything or touching
        // alarmShowing.
        if (alarmShowing) {
            finish();
            return;
        }
        alarmShowing = true;
        shown = true;
        final Intent intent = getIntent();
        TextView text = new TextView(this);
        text.setText(intent.getStringExtra("CameraName") + "\n" + intent.getStringExtra("AlarmTime"));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AcShowAlarm.this, ShowAlarmPic.class)
                        .putExtra("PicUrl", intent.getStringExtra("PicUrl")));
                // The picture screen replaces this one, and finishing clears alarmShowing in
                // onDestroy.
                finish();
            }
        });
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        // Only the instance that set alarmShowing clears it, so an instance that closed at once
        // cannot free the alarm already on screen.
        if (shown) {
            alarmShowing = false;
        }
        super.onDestroy();
    }
}
