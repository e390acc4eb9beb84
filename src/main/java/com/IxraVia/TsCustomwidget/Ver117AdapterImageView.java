/*
 * Image view whose measured height follows its measured width: width times the height_percent
 * attribute when that is positive, otherwise two thirds of the width.
 */
package com.IxraVia.TsCustomwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.core.R;

public class Ver117AdapterImageView extends AppCompatImageView {
    /**
     * Read only by the two-argument constructor; zero or negative selects the two-thirds fallback.
     */
    private float heightPercent;

    public Ver117AdapterImageView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is used whatever the spec's mode, so this width is also the measured width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;

        if (heightPercent > 0) {
            // Example: width 300 and heightPercent 0.5 give height 150; the cast drops any
            // fraction.
            height = (int) (width * heightPercent);
        } else {
            // Example: width 300 gives 200; integer division drops any remainder.
            height = (width * 2) / 3;
        }

        setMeasuredDimension(width, height);
    }

    public Ver117AdapterImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AdapterImageView);
        heightPercent = array.getFloat(R.styleable.AdapterImageView_height_percent, 0);
        array.recycle();
    }

    public Ver117AdapterImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
