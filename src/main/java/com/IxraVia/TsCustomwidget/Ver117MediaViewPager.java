package com.IxraVia.TsCustomwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager for zoomable photos: a pinch that ends inside a page can leave the pager with a pointer
 * it no longer knows, which makes ViewPager throw; such a touch is simply not intercepted.
 */
public class Ver117MediaViewPager extends ViewPager {

    public Ver117MediaViewPager(Context context) {
        super(context);
    }

    public Ver117MediaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only IllegalArgumentException is caught. Answering false leaves the touch to the page,
        // so the zoom goes on.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
