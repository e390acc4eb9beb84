/*
 * ViewPager whose swiping can be switched off. When canScroll is false, both touch hooks return
 * false at once, so the pager never intercepts or handles the gesture and the page stays put. When
 * canScroll is true, the pager's normal handling runs.
 */
package com.IxraVia.TsCustomplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class Ver117CustomViewPager extends ViewPager {
    private boolean canScroll = true;// true 可以滚动 false 不可滚动

    public Ver117CustomViewPager(Context context) {
        super(context);
    }


    public Ver117CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 如果查询viewpager 中view是否锁定
     */
    public boolean getCanScroll() {
        return canScroll;
    }

    /**
     * 锁定viewpager 中的view
     */
    public void setCanScroll(boolean isCanScroll) {
        this.canScroll = isCanScroll;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            //不可滑动 返回
            return false;
        }
        // Any exception thrown by the pager's own interception is printed and treated as not
        // intercepting.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            //不可滑动 返回
            return false;
        }
        // No try/catch here, so an exception from the pager's touch handling reaches the caller.
        return super.onTouchEvent(ev);
    }
}
