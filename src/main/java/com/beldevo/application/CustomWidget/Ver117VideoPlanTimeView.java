/*
 * Draws a vertical 24-hour timeline made of twelve evenly spaced white horizontal lines and
 * colored bars on top of them. Each schedule entry adds one bar for every recording type it
 * enables, and each type has its own quarter-width column. Callers pass a schedule list to
 * setSchedules, which triggers a redraw. onSizeChanged records the pixel size that onDraw and the
 * four draw helpers use to turn seconds of the day into y coordinates. The helpers share one Paint
 * and one RectF, and each sets their color and edges before drawing its bar.
 */
package com.beldevo.application.CustomWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.beldevo.R;
import com.beldevo.application.FastJson.Ver117VideoPlanInfo;

import app.core2.DensityUtil;

import java.util.List;

public class Ver117VideoPlanTimeView extends View {

    /**
     * Number of guide lines. The full height stands for 86400 seconds, so 12 rows make each band
     * 7200 seconds tall.
     */
    private  int rowCount = 12;

    /**
     * These four fields hold color resource ids, not color values. Each draw helper resolves its
     * id through getResources().getColor when it draws.
     */
    private  int generalColor = R.color.color_ver117_color_green;
    private  int motionColor = R.color.color_ver117_color_orange;
    private  int inputAlarmColor = R.color.color_ver117_color_red;
    private  int analyAlarmColor = R.color.color_ver117_color_purple;

    /**
     * The same rectangle is reused for every bar, so each helper sets all four edges before
     * drawing.
     */
    private RectF sectionRect;

    private float viewWidth;
    private float viewHeight;
    private Paint paint;
    private float strokeWidth;

    /**
     * Denominator that turns a time in seconds into a fraction of the view height.
     */
    private int secondsPerDay = 24 * 60 * 60;
    private List<Ver117VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean> schedules ;

    /**
     * Stores the list as given and calls invalidate so the next onDraw uses it. Passing null
     * removes the bars and leaves only the guide lines.
     */
    public void setSchedules(List<Ver117VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean> schedules){
        this.schedules = schedules;
        invalidate();
    }
    public Ver117VideoPlanTimeView(Context context) {
        super(context);
        initPaint();
    }

    public Ver117VideoPlanTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public Ver117VideoPlanTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }



    private void initPaint() {
        // Line thickness is 1 dp converted to pixels for the screen density.
        strokeWidth = DensityUtil.dpToPx(getContext(),1.0F);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        sectionRect = new RectF();
    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(0,0);

        paint.setColor(getResources().getColor(R.color.color_ver117_color_color_white));
        paint.setStrokeWidth(strokeWidth);
        // Example: a 600 px tall view gives a gap of 50, so lines sit at y 0, 50, ... 550, and the
        // bottom edge gets no line.
        float gap = viewHeight/rowCount;

        for (int row = 0; row < rowCount; row++) {
            canvas.drawLine(0,row*gap,viewWidth,row*gap,paint);
        }




        if (schedules != null){

            // An exception from any schedule stops drawing the remaining ones and is only printed.
            // Bars already drawn stay on the canvas.
            try {
                // Each schedule type fills its own quarter-width column, scaled by time of day
                for (Ver117VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean s : schedules) {

                    // A schedule with several flags set produces one bar in each matching column,
                    // all over the same time span.
                    if (s.getEna_general() == 1){
                        drawGeneralSection(s.getStart_time(),s.getEnd_time(),canvas);
                    }
                    if (s.getEna_motion() == 1){
                        drawMotionSection(s.getStart_time(),s.getEnd_time(),canvas);
                    }
                    if (s.getEna_inputalarm() == 1){
                        drawInputAlarm(s.getStart_time(),s.getEnd_time(),canvas);
                    }
                    if (s.getEna_analyalarm() == 1){
                        drawAnalyAlarm(s.getStart_time(),s.getEnd_time(),canvas);
                    }



                }
            } catch (Exception e) {
                e.printStackTrace();
            }



        }
    }

    private void drawAnalyAlarm(int start_time, int end_time, Canvas canvas) {
        paint.setColor(getResources().getColor(analyAlarmColor));
        // Rightmost quarter. Example: a start of 21600 and an end of 43200 on a 600 px tall view
        // give a bar from y 150 to y 300.
        sectionRect.set(viewWidth * 3/4,viewHeight*((float)start_time/secondsPerDay),viewWidth,viewHeight*((float)end_time/secondsPerDay));

        canvas.drawRect(sectionRect,paint);
    }

    private void drawInputAlarm(int start_time, int end_time, Canvas canvas) {
        paint.setColor(getResources().getColor(inputAlarmColor));
        sectionRect.set(viewWidth / 2,viewHeight*((float)start_time/secondsPerDay),viewWidth * 3/4,viewHeight*((float)end_time/secondsPerDay));

        canvas.drawRect(sectionRect,paint);
    }

    private void drawMotionSection(int start_time, int end_time, Canvas canvas) {
        paint.setColor(getResources().getColor(motionColor));
        sectionRect.set(viewWidth / 4,viewHeight*((float)start_time/secondsPerDay),viewWidth / 2,viewHeight*((float)end_time/secondsPerDay));

        canvas.drawRect(sectionRect,paint);
    }

    private void drawGeneralSection(int start_time, int end_time, Canvas canvas) {
        paint.setColor(getResources().getColor(generalColor));
        sectionRect.set(0,viewHeight*((float)start_time/secondsPerDay),viewWidth / 4,viewHeight*((float)end_time/secondsPerDay));

        canvas.drawRect(sectionRect,paint);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until this first runs, width and height are 0, so every line and bar collapses to
        // nothing.
        viewWidth = w;
        viewHeight = h;
    }
}
