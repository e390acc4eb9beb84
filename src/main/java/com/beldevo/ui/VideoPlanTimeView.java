/*
 * Draws one day of schedule time ranges as a vertical timeline. onSizeChanged records the view
 * size, and setSchedules stores the list and asks for a redraw. onDraw lays 12 white horizontal
 * lines across the height, then for each schedule fills one rectangle per flag equal to 1. The
 * rectangles sit in four quarter-width columns, left to right: general, motion, input alarm and
 * ena_analyalarm. Each one spans from start_time to end_time, scaled onto the height by 86400 per
 * day.
 */
package com.beldevo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.beldevo.R;
import com.beldevo.entity.json.VideoPlanInfo;
import com.beldevo.utils.DisplayUtils;

import java.util.List;

public class VideoPlanTimeView extends View {

    private float height;
    private float width;
    private Paint paint;
    private RectF rect;
    /**
     * With 86400 split into 12 bands, each band covers 7200, which is two hours if the values are
     * seconds.
     */
    private int segments = 12;
    /**
     * These are color resource ids, not colors; the draw methods resolve them through
     * getResources().getColor on every call.
     */
    private int generalColor = R.color.green;
    private int motionColor = R.color.orange;
    private int inputAlarmColor = R.color.red;
    private int analyAlarmColor = R.color.purple;
    private float strokeWidth;
    private int secondsPerDay = 3600 * 24;
    private List<VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean> schedules;

    public VideoPlanTimeView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        strokeWidth = DisplayUtils.dpToPx(getContext(), 1.0F);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // rect and paint are reused across draws instead of being allocated inside onDraw.
        rect = new RectF();
    }

    public void setSchedules(List<VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean> schedules) {
        // Keeps the caller's list itself, not a copy, so later changes to it appear on the next
        // redraw.
        this.schedules = schedules;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(0, 0);
        paint.setColor(getResources().getColor(R.color.white));
        paint.setStrokeWidth(strokeWidth);
        // With height 600, gap is 50 and lines fall at 0, 50 … 550; no line is drawn at the bottom
        // edge.
        float gap = height / segments;
        for (int i = 0; i < segments; i++) {
            float h = gap * i;
            canvas.drawLine(0, h, width, h, paint);
        }
        if (schedules != null) {
            // An exception from any schedule, such as a null element, is printed and stops the
            // remaining schedules from drawing.
            try {
                for (VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean schedule : schedules) {
                    if (schedule.getEna_general() == 1) {
                        drawGeneral(schedule.getStart_time(), schedule.getEnd_time(), canvas);
                    }
                    if (schedule.getEna_motion() == 1) {
                        drawMotion(schedule.getStart_time(), schedule.getEnd_time(), canvas);
                    }
                    if (schedule.getEna_inputalarm() == 1) {
                        drawInputAlarm(schedule.getStart_time(), schedule.getEnd_time(), canvas);
                    }
                    if (schedule.getEna_analyalarm() == 1) {
                        drawAnalyAlarm(schedule.getStart_time(), schedule.getEnd_time(), canvas);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void drawGeneral(int start, int end, Canvas canvas) {
        paint.setColor(getResources().getColor(generalColor));
        // Casting to float first avoids integer division, which would give 0 for any start below
        // 86400. With height 600, start 21600 and end 43200 map to y 150 and 300.
        rect.set(0, (float) start / secondsPerDay * height, width / 4, (float) end / secondsPerDay * height);
        canvas.drawRect(rect, paint);
    }

    private void drawMotion(int start, int end, Canvas canvas) {
        paint.setColor(getResources().getColor(motionColor));
        rect.set(width / 4, (float) start / secondsPerDay * height, width / 2, (float) end / secondsPerDay * height);
        canvas.drawRect(rect, paint);
    }

    private void drawInputAlarm(int start, int end, Canvas canvas) {
        paint.setColor(getResources().getColor(inputAlarmColor));
        rect.set(width / 2, (float) start / secondsPerDay * height, width * 3 / 4, (float) end / secondsPerDay * height);
        canvas.drawRect(rect, paint);
    }

    private void drawAnalyAlarm(int start, int end, Canvas canvas) {
        paint.setColor(getResources().getColor(analyAlarmColor));
        rect.set(width * 3 / 4, (float) start / secondsPerDay * height, width, (float) end / secondsPerDay * height);
        canvas.drawRect(rect, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw depends only on these values; before the first layout they are 0, so nothing
        // drawn has any size.
        width = w;
        height = h;
    }

    public VideoPlanTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VideoPlanTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
