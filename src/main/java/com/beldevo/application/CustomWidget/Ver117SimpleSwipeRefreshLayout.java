/*
 * SwipeRefreshLayout whose scroll-up check can be pointed, through setViewGroup, at a list that is
 * not its direct child. The swipe then starts a refresh only when that list is at its top. An
 * unset view, or one that is not an AbsListView, falls back to the default check.
 */
package com.beldevo.application.CustomWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class Ver117SimpleSwipeRefreshLayout extends SwipeRefreshLayout {
    private View scrollableView;

    public Ver117SimpleSwipeRefreshLayout(Context context) {
        super(context);
    }

    public Ver117SimpleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {

        if (scrollableView != null && scrollableView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) this.scrollableView;

            // True when the list has rows and either the first visible position is past 0 or the
            // first row's top sits above the top padding. For example, position 0 with top -12 and
            // padding 0 counts as scrolled. An empty list gives false, which allows a refresh.
            boolean canScrollUp = absListView.getChildCount() > 0
                    && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
            String logInfo = "canChildScrollUp:" + canScrollUp;

            return canScrollUp;
        }

        return super.canChildScrollUp();
    }

    public void setViewGroup(View viewGroup) {
        this.scrollableView = viewGroup;
    }
}
