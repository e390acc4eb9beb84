/*
 * Draws the theme's list divider between RecyclerView items. The constructor reads the divider
 * once. getItemOffsets reserves its width and height around each item, and getSpanCount's -1 marks
 * a layout that is not a grid. onDraw paints a bar below and a bar to the right of every visible
 * child.
 */
package app.alarm;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Only one attribute is requested, so getDrawable(0) reads it.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public DividerDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // The TypedArray must be recycled once the drawable has been read.
        styledAttributes.recycle();
    }

    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private boolean isLastColumn(int itemPosition, RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = getSpanCount(parent);
            // Treats each item as one span wide; with 3 spans, positions 2, 5 and 8 end a row.
            if ((itemPosition + 1) % spanCount == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Non-grid layouts always count as the last row; the grid branch reads the adapter, so it must
     * be set.
     */
    private boolean isLastRow(int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int itemCount = parent.getAdapter().getItemCount();
            // Example with 7 items and 3 spans: 3 rows; position 6 is in row 3 (last), position 5
            // in row 2.
            int rowCount = (int) Math.ceil(itemCount / (double) spanCount);
            int itemRow = (int) Math.ceil((itemPosition + 1) / (double) spanCount);
            if (itemRow < rowCount) {
                return false;
            }
        }
        return true;
    }

    /**
     * 处理水平分割线
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        int height = divider.getIntrinsicHeight();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Extending by the divider width lets the horizontal bar also cover the corner under
            // the vertical bar.
            final int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + height;

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * 处理垂直分割线
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        int width = divider.getIntrinsicWidth();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The vertical bar starts at the child's right margin and spans its full height plus
            // margins.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + width;

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        boolean grid = getSpanCount(parent) != -1;
        // In a grid, space goes right of every item but the last column and under every item but
        // the last row; other layouts keep only the bottom offset.
        int right = grid && !isLastColumn(position, parent) ? divider.getIntrinsicWidth() : 0;
        // Non-grid layouts always keep the bottom divider height.
        int bottom = grid && isLastRow(position, parent) ? 0 : divider.getIntrinsicHeight();
        outRect.set(0, 0, right, bottom);
    }

    /**
     * onDraw paints before the item views, so the bars sit beneath them and show only in the
     * reserved gaps.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(canvas, parent);
        drawVertical(canvas, parent);
    }
}
