/*
 * Lists alarm time windows as HH:MM:SS - HH:MM:SS and edits them in place: a tap opens a 24-hour
 * picker for the start, and once that is set, a second one for the end. Both pickers write into
 * the Time objects of the list passed in, so the caller sees the edits without any callback.
 */
package com.beldevo.adapter;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.TimePicker;

import com.beldevo.entity.AlarmTimeInfo;
import com.beldevo.entity.Time;

import java.util.List;

/**
 * The alarm time windows; tapping a window asks for its start and then its end time.
 */
public class AlarmTimeAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference, so edits made here change the caller's AlarmTimeInfo objects.
     */
    private final List<AlarmTimeInfo> times;

    public AlarmTimeAdapter(Context context, List<AlarmTimeInfo> times) {
        this.context = context;
        this.times = times;
    }

    @Override
    public int getCount() {
        return times.size();
    }

    @Override
    public AlarmTimeInfo getItem(int position) {
        return times.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final AlarmTimeInfo info = times.get(position);
        ((TextView) convertView).setText(format(info.startTime) + " - " + format(info.endTime));
        // Set on every bind because a recycled row still carries the listener of its previous
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker opens only from the start picker's callback, so cancelling the
                // start dialog leaves both times unchanged and never asks for the end.
                pick(info.startTime, new Runnable() {
                    @Override
                    public void run() {
                        pick(info.endTime, null);
                    }
                });
            }
        });
        return convertView;
    }

    /**
     * Opens a 24-hour picker seeded with the time; on set it stores hour and minute, zeroes the
     * seconds, redraws the list, then runs then if given. A cancelled dialog changes nothing and
     * runs nothing.
     */
    private void pick(final Time time, final Runnable then) {
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                time.hour = hourOfDay;
                time.minute = minute;
                time.second = 0;
                notifyDataSetChanged();
                if (then != null) {
                    then.run();
                }
            }
        }, time.hour, time.minute, true).show();
    }

    /**
     * Two digits per field, e.g. 7:05:00 prints as 07:05:00.
     */
    private static String format(Time time) {
        return String.format("%02d:%02d:%02d", time.hour, time.minute, time.second);
    }
}
