/*
 * Builds its layout in code: a title, a date picker limited to startYear through endYear, a
 * 24-hour time picker and an OK button. Pressing OK passes the chosen values to the listener and
 * dismisses the dialog. Closing it any other way calls nothing.
 */
package com.beldevo.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Picks a date between two years and a time of day; OK hands them to the listener, with the
 * month counted from 1.
 */
public class DateTimePickerDialog extends Dialog {
    private final int startYear;
    private final int endYear;
    private final String title;
    private final OnDateSetListener listener;

    public interface OnDateSetListener {
        void onDateSet(int year, int month, int day, int hour, int minute);
    }

    public DateTimePickerDialog(Context context, int theme, int startYear, int endYear, String title,
                                OnDateSetListener listener) {
        super(context, theme);
        this.startYear = startYear;
        this.endYear = endYear;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xffffffff);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        layout.addView(titleView);
        final DatePicker datePicker = new DatePicker(context);
        Calendar cal = Calendar.getInstance();
        // Calendar.getInstance keeps the current time of day, so the limits are January 1 of
        // startYear and December 31 of endYear at that clock time.
        cal.set(startYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(cal.getTimeInMillis());
        cal.set(endYear, Calendar.DECEMBER, 31);
        datePicker.setMaxDate(cal.getTimeInMillis());
        datePicker.setCalendarViewShown(false);
        layout.addView(datePicker);
        final TimePicker timePicker = new TimePicker(context);
        // 24-hour view, so the hour handed on runs from 0 to 23.
        timePicker.setIs24HourView(true);
        layout.addView(timePicker);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker counts months from 0, hence the +1: March arrives as 3.
                // TimePicker.getHour and getMinute need API level 23.
                listener.onDateSet(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                        timePicker.getHour(), timePicker.getMinute());
                dismiss();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }
}
