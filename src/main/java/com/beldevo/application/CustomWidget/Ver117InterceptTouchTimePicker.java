package com.beldevo.application.CustomWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TimePicker;

/**
 * Time picker inside a scrolling parent: once a touch goes down on it, the parent may not take the
 * gesture over, so dragging the picker's wheels does not scroll the page.
 */
public class Ver117InterceptTouchTimePicker extends TimePicker {

    public Ver117InterceptTouchTimePicker(Context context) {
        super(context);
    }

    public Ver117InterceptTouchTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Asked once per gesture on down. The request holds until the gesture ends, so the parent
        // cannot take over partway through.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Never intercepts, so the touch still reaches the picker's own wheels.
        return false;
    }
}
