/*
 * Draws a playback span as a grey track with blue recorded parts and a red cursor labelled with
 * its date and time. All times are seconds since 1970, made from TDateTime fields with the default
 * Calendar, and x is linear in the span. A touch moves the cursor at once and holds off setTime
 * while the finger is down or moving; the picked time is reported on release.
 */
package com.IxraVia.TsCustomplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Time line of a playback span: the recorded parts are marked, a cursor shows the time being
 * played, and dragging the cursor picks a new time, told to the seek listener on release.
 */
public class Ver117SeekTimeBar extends View {

    public interface OnSeekListener {
        void onSeek(TDateTime time);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Locale.US keeps the digits ASCII; the time zone is the default one, as in toSeconds and
     * toDateTime.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Each entry holds the {start, end} of one recording in seconds since 1970.
     */
    private final List<long[]> recorded = new ArrayList<>();
    private long startSeconds;
    private long endSeconds;
    private long currentSeconds;
    private boolean dragging;
    private OnSeekListener seekListener;

    public Ver117SeekTimeBar(Context context) {
        super(context);
    }

    public Ver117SeekTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekListener(OnSeekListener seekListener) {
        this.seekListener = seekListener;
    }

    /**
     * Sets the span shown and marks the given recordings on it; the cursor goes to the start.
     */
    public void setPlayArea(TDateTime start, TDateTime end, List<TVideoFile> files) {
        startSeconds = toSeconds(start.iYear, start.iMonth, start.iDay, start.iHour, start.iMinute, start.iSecond);
        endSeconds = toSeconds(end.iYear, end.iMonth, end.iDay, end.iHour, end.iMinute, end.iSecond);
        currentSeconds = startSeconds;
        recorded.clear();
        if (files != null) {
            for (TVideoFile file : files) {
                recorded.add(new long[]{toSeconds(file.syear, file.smonth, file.sday, file.shour, file.sminute, file.ssecond),
                        toSeconds(file.eyear, file.emonth, file.eday, file.ehour, file.eminute, file.esecond)});
            }
        }
        invalidate();
    }

    /**
     * Moves the cursor to the time being played, in seconds since 1970; ignored while dragging.
     */
    public void setTime(long seconds) {
        if (!dragging && seconds > 0) {
            currentSeconds = seconds;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, h / 2 - 4, w, h / 2 + 4, paint);
        paint.setColor(Color.rgb(0x33, 0x99, 0xff));
        // toX clamps parts outside the span, so a recording that starts before the span is drawn
        // from the left edge.
        for (long[] part : recorded) {
            canvas.drawRect(toX(part[0]), h / 2 - 4, toX(part[1]), h / 2 + 4, paint);
        }
        paint.setColor(Color.RED);
        float x = toX(currentSeconds);
        canvas.drawRect(x - 2, 0, x + 2, h, paint);
        paint.setTextSize(h / 4);
        canvas.drawText(timeFormat.format(new Date(currentSeconds * 1000)), 4, h / 4, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty or reversed span has no time scale, so touches are left unconsumed.
        if (endSeconds <= startSeconds) {
            return false;
        }
        // The finger's x is clamped to 0..1 of the width. For example, a 3600 s span, width 400
        // and x 100 give start + 900.
        currentSeconds = startSeconds + (long) ((endSeconds - startSeconds) * Math.max(0, Math.min(1, event.getX() / getWidth())));
        // dragging stays true only through DOWN and MOVE; any other action clears it, so setTime
        // moves the cursor again.
        dragging = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
        // Only UP reports a seek. After CANCEL the cursor stays at the dragged time until the next
        // setTime.
        if (event.getAction() == MotionEvent.ACTION_UP && seekListener != null) {
            seekListener.onSeek(toDateTime(currentSeconds));
        }
        invalidate();
        return true;
    }

    private float toX(long seconds) {
        if (endSeconds <= startSeconds) {
            return 0;
        }
        // For example, a span of 1000..2000 with width 500 maps 1250 to 125, and 2500 is clamped
        // to 500.
        return getWidth() * Math.max(0, Math.min(1, (seconds - startSeconds) / (float) (endSeconds - startSeconds)));
    }

    public static TDateTime toDateTime(long seconds) {
        // Inverse of toSeconds in the default time zone; Calendar months are 0-based, hence the
        // +1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        TDateTime time = new TDateTime();
        time.iYear = calendar.get(Calendar.YEAR);
        time.iMonth = calendar.get(Calendar.MONTH) + 1;
        time.iDay = calendar.get(Calendar.DAY_OF_MONTH);
        time.iHour = calendar.get(Calendar.HOUR_OF_DAY);
        time.iMinute = calendar.get(Calendar.MINUTE);
        time.iSecond = calendar.get(Calendar.SECOND);
        return time;
    }

    private static long toSeconds(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // set keeps the milliseconds of the current time, and the division by 1000 drops them.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis() / 1000;
    }
}
