/*
 * Draws a playback time bar: the date as text in the top half and a grey bar in the bottom half.
 * The bar fills the recorded spans and draws a red line at the current time. The play window, the
 * record spans and the current time are all held as seconds since 1970, taken from the date fields
 * in the phone's time zone. Each value is placed on the bar by mapping it linearly from the window
 * onto the view width. Each setter stores its value and redraws.
 */
package com.beldevo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.Player.Core.PlayGlCore;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Time bar of a playback window: the recorded spans are filled, a line marks the time being
 * played and the date is written above.
 */
public class SeekTimeBar extends View {
    private final Paint barPaint = new Paint();
    private final Paint recordPaint = new Paint();
    private final Paint cursorPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each entry holds the start and end seconds of one recorded file.
     */
    private final List<long[]> records = new ArrayList<>();
    private String date = "";
    private long areaStart;
    private long areaEnd;
    private long time;

    public SeekTimeBar(Context context) {
        this(context, null);
    }

    public SeekTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.LTGRAY);
        recordPaint.setColor(Color.rgb(0x33, 0x99, 0xff));
        cursorPaint.setColor(Color.RED);
        cursorPaint.setStrokeWidth(3);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(28);
    }

    public void setDate(String date) {
        this.date = date;
        invalidate();
    }

    /**
     * The window being played, in the device's local time.
     */
    public void setPlayArea(PlayGlCore player, TDateTime start, TDateTime end, int type) {
        areaStart = seconds(start.iYear, start.iMonth, start.iDay, start.iHour, start.iMinute, start.iSecond);
        areaEnd = seconds(end.iYear, end.iMonth, end.iDay, end.iHour, end.iMinute, end.iSecond);
        // The cursor starts at the beginning of the window until the first setTime.
        time = areaStart;
        invalidate();
    }

    public void setTimeArea(List<TVideoFile> files) {
        records.clear();
        if (files != null) {
            for (TVideoFile f : files) {
                records.add(new long[]{seconds(f.syear, f.smonth, f.sday, f.shour, f.sminute, f.ssecond),
                        seconds(f.eyear, f.emonth, f.eday, f.ehour, f.eminute, f.esecond)});
            }
        }
        invalidate();
    }

    /**
     * The time being played, in seconds since 1970.
     */
    public void setTime(long seconds) {
        time = seconds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float top = getHeight() / 2f;
        float bottom = getHeight();
        // The date's baseline sits 8 pixels above the bar.
        canvas.drawText(date, 0, top - 8, textPaint);
        canvas.drawRect(0, top, width, bottom, barPaint);
        // An empty or reversed window draws only the date and the empty bar, and it keeps x from
        // dividing by zero.
        if (areaEnd <= areaStart) {
            return;
        }
        for (long[] r : records) {
            canvas.drawRect(x(r[0], width), top, x(r[1], width), bottom, recordPaint);
        }
        float cursor = x(time, width);
        canvas.drawLine(cursor, top, cursor, bottom, cursorPaint);
    }

    private float x(long seconds, float width) {
        // Times outside the window stick to its edges, so a record that overlaps the window is cut
        // at the edge. Example: window 0 to 3600 s, width 720, time 1800 gives x 360.
        long clamped = Math.max(areaStart, Math.min(areaEnd, seconds));
        return (clamped - areaStart) * width / (areaEnd - areaStart);
    }

    private static long seconds(int year, int month, int day, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        // Clearing drops the current milliseconds, so the result is a whole second.
        cal.clear();
        // Calendar months count from 0, while the given months count from 1.
        cal.set(year, month - 1, day, hour, minute, second);
        return cal.getTimeInMillis() / 1000;
    }
}
