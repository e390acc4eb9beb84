/*
 * Draws a page indicator inside a LinearLayout: updateIndicators rebuilds all child views from a
 * current page index and a page count, showing one dot per page for up to four pages and a single
 * "current/total" text label above that. The pageTotal and currentPage fields mirror the last
 * values passed in; their setters only store values and do not redraw, so updateIndicators must be
 * called for the display to change.
 */
package com.IxraVia.TsCustomplay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.R;

public class Ver117PageIndicatorView extends LinearLayout { // 使用LinearLayout作为容器

    public int pageTotal = 1;
    public int currentPage = 0;

    public Ver117PageIndicatorView(Context context) {
        super(context);
    }
    public Ver117PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    /**
     * Only this three-argument constructor draws an initial state (page 0 of 4); the other two
     * leave the view empty until updateIndicators is called.
     */
    public Ver117PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        updateIndicators(0, 4);

    }

    public void updateIndicators(int current, int totalPages) {
        pageTotal = totalPages;
        currentPage = current;
        removeAllViews(); // 清空现有指示器，准备重新绘制
        // More than four pages switches to text, e.g. current 2 with 7 pages shows "3/7" because
        // the index is zero-based.
        if (totalPages > 4) {
            TextView centralText = new TextView(getContext());
            centralText.setTextSize(15);
            centralText.setText((current + 1) + "/" + totalPages);
            centralText.setTextColor(getResources().getColor(R.color.color_ver117_front_black));
            addView(centralText);
        } else {
            // With zero or negative totalPages the loop adds nothing and the view stays empty; a
            // current index outside 0 to totalPages-1 leaves every dot dark.
            for (int i = 0; i < totalPages; i++) {
                ImageView indicator = new ImageView(getContext());
                int size = (int) getResources().getDimension(R.dimen.ver117_indicator_width);
                int padding = (int) getResources().getDimension(R.dimen.ver117_gallery_spacing);
                LayoutParams params = new LayoutParams(size, size);
                // The same margin goes on all four sides, so adjacent dots are separated by twice
                // the spacing dimension.
                params.leftMargin=params.rightMargin=params.topMargin=params.bottomMargin=padding;
                indicator.setLayoutParams(params);

                if (current == i) {
                    indicator.setImageResource(R.drawable.ic_ver117liveview_skate_bright);
                } else {
                    indicator.setImageResource(R.drawable.ic_ver117liveview_skate_dark);
                }
                addView(indicator);
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Stores the value only; the indicators on screen are not updated.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }
}
