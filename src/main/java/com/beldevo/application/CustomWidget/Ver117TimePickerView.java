/*
 * Lays out five Ver117WheelView columns side by side, each with a numeric adapter, and turns their
 * item indexes back into calendar values. One shared listener handles every wheel coming to rest:
 * a move of any wheel but the day recomputes the day count, then the callback, if set, gets year,
 * month, day, hour and minute. The year wheel stops at its ends; the others wrap.
 */
package com.beldevo.application.CustomWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.beldevo.application.CustomWidget.WheelListView.Ver117WheelView;

import java.util.Calendar;

import app.alarm.DateWheelDialog;
import app.wheel.NumericWheelAdapter;
import app.wheel.WheelChangedListener;

/**
 * Inline date and time picker: wheels for year, month, day, hour and minute, starting at now.
 * Each time a wheel comes to rest the callback gets the picked time, month counted from 1; the
 * day wheel follows the length of the picked month.
 */
public class Ver117TimePickerView extends LinearLayout {
    private static final int START_YEAR = 2000;
    private static final int END_YEAR = 2099;

    /**
     * Order is year, month, day, hour, minute; the index is the wheel number that getValue takes.
     */
    private final Ver117WheelView[] wheels = new Ver117WheelView[5];
    private DateWheelDialog.OnDateSelectedListener mCallBack;

    public Ver117TimePickerView(Context context) {
        this(context, null);
    }

    public Ver117TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar now = Calendar.getInstance();
        int[] min = {START_YEAR, 1, 1, 0, 0};
        int[] max = {END_YEAR, 12, 31, 23, 59};
        // Calendar months start at 0, hence + 1 to match the wheel's 1 to 12.
        int[] value = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)};
        WheelChangedListener listener = new WheelChangedListener() {
            @Override
            public void onChanged(Ver117WheelView wheel, int oldValue, int newValue) {
                // The day wheel is skipped so that updateDays, which may move the day wheel and so
                // fire this listener again, is not re-entered.
                if (wheel != wheels[2]) {
                    updateDays();
                }
                if (mCallBack != null) {
                    mCallBack.onDateSelected(getValue(0), getValue(1), getValue(2), getValue(3), getValue(4));
                }
            }
        };
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new Ver117WheelView(context);
            wheels[i].textSize = (int) (16 * getResources().getDisplayMetrics().scaledDensity);
            wheels[i].setAdapter(new NumericWheelAdapter(min[i], max[i]));
            // The year does not wrap, so 2099 never rolls over to 2000.
            wheels[i].setCyclic(i > 0);
            // The item index is the value minus the wheel's minimum, e.g. year 2024 is item 24 and
            // month 3 is item 2. The listener is added only after this, so the start position
            // fires nothing.
            wheels[i].setCurrentItem(value[i] - min[i]);
            wheels[i].addChangedListener(listener);
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, i == 0 ? 1.5f : 1f));
        }
        // Trims the day wheel from 31 to the length of the starting month.
        updateDays();
    }

    public void setmCallBack(DateWheelDialog.OnDateSelectedListener callBack) {
        this.mCallBack = callBack;
    }

    private int getValue(int wheel) {
        // Adds back each wheel's minimum: 2000 for the year, 1 for month and day, 0 for hour and
        // minute, e.g. month item 11 gives 12.
        return wheels[wheel].getCurrentItem() + (wheel == 0 ? START_YEAR : wheel < 3 ? 1 : 0);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // The month is 0-based for Calendar, and the day is set to 1 so that a current 31st cannot
        // roll into the next month before the length is read.
        calendar.set(getValue(0), getValue(1) - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Clamps before the adapter is swapped, e.g. day 31 on a 30-day month moves to index 29,
        // which is day 30.
        if (wheels[2].getCurrentItem() >= days) {
            wheels[2].setCurrentItem(days - 1);
        }
        wheels[2].setAdapter(new NumericWheelAdapter(1, days));
    }
}
