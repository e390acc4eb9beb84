/*
 * Lets a SwipeRefreshLayout judge whether its content can still scroll up from a list view
 * registered through setViewGroup instead of its own child view, falling back to the default check
 * for anything else.
 */
package com.beldevo.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SimpleSwipeRefreshLayout extends SwipeRefreshLayout {
    private View scrollTarget;

    public SimpleSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SimpleSwipeRefreshLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    //是否能刷新
    @Override
    public boolean canChildScrollUp() {
        boolean canScroll = false;
        if (scrollTarget != null && scrollTarget instanceof AbsListView) {
            AbsListView absListView = (AbsListView) scrollTarget;
            // A list can scroll up when it has children and either the first visible position is
            // past 0 or the first child's top is above the top padding; an empty list reports
            // false.
            canScroll = absListView.getChildCount() > 0
                    && (absListView.getFirstVisiblePosition() > 0 || absListView
                    .getChildAt(0).getTop() < absListView
                    .getPaddingTop());
            String message = "canChildScrollUp:" + canScroll;
        } else {
            return super.canChildScrollUp();
        }
        return canScroll;
    }

    public void setViewGroup(View target) {
        scrollTarget = target;
    }
}
