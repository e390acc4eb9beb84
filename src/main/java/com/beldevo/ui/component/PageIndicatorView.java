package com.beldevo.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldevo.R;

/**
 * Render page indicator, either a series of icons that shows which
 * page is open by changing its display at the index of the current page
 * or number indicator in the format: "Current Page/Total Pages" eg. 1/5
 * <p>
 * {@link #showPages(int, int)} shows the image indicator if the number of
 * pages is 4 or less, and the number indicator otherwise.
 */
public class PageIndicatorView extends LinearLayout {
    /**
     * pageTotal and currentPage only record values; setCurrentPage and setPageTotal do not redraw
     * the indicator.
     */
    int pageTotal = 1;
    int currentPage = 0;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only this constructor draws an initial state of four icons with the first lit; the other
        // two start empty.
        showPages(0, 4);  // initial default values
    }

    /**
     * No of pages and the position of current pages.
     *
     * @param current current page in view.
     * @param total   total number of pages.
     */
    public void showPages(int current, int total) {
        pageTotal = total;
        currentPage = current;

        // Every call rebuilds the children from scratch, so repeated calls do not stack views.
        removeAllViews();

        // More than four pages switches to a "current/total" text with 1-based numbering: current
        // 2 of 7 shows "3/7".
        if (total > 4) {
            TextView tv = new TextView(getContext());
            tv.setTextSize(15);
            tv.setText((current + 1) + "/" + total);
            tv.setTextColor(getResources().getColor(R.color.front_black));
            addView(tv);
        } else {
            // Zero or negative totals add no icons. A current index outside 0..total-1 leaves
            // every icon dark.
            for (int x = 0; x < total; x++) {

                ImageView icon = new ImageView(getContext());

                int indicator_width = (int) getResources().getDimension(R.dimen.indicator_width);
                int margin = (int) getResources().getDimension(R.dimen.gallery_spacing);
                LayoutParams params = new LinearLayout.LayoutParams(indicator_width, indicator_width);
                params.leftMargin = margin;
                params.rightMargin = margin;
                params.topMargin = margin;
                params.bottomMargin = margin;
                icon.setLayoutParams(params);

                // Only the icon at the current index uses the bright drawable.
                if (current == x) {
                    icon.setImageResource(R.drawable.liveview_skate_bright);
                } else {
                    icon.setImageResource(R.drawable.liveview_skate_dark);
                }
                addView(icon);
            }
        }

    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setCurrentPage(int page) {
        currentPage = page;
    }

    public void setPageTotal(int total) {
        pageTotal = total;
    }
}
