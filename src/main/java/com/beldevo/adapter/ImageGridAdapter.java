/*
 * Grid adapter over a caller-owned media list with a parallel array of delete marks indexed by
 * position. Cells are square, a third of the shorter screen side, and show the bitmap or, without
 * one, the description, plus a check box wired to selectedStates. When the list changes, the
 * caller sets needsRefresh before notifyDataSetChanged so the array is resized to the new count.
 */
package com.beldevo.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldevo.entity.MediaListItem;

import java.util.Arrays;
import java.util.List;

/**
 * Three-column grid of saved pictures and videos; each cell has a box that marks it for deleting.
 */
public class ImageGridAdapter extends BaseAdapter {
    private static final int COLUMNS = 3;

    private final Context context;
    private final List<MediaListItem> items;
    /**
     * Side of each square cell in pixels, e.g. 1080 / 3 = 360 on a 1080x1920 screen; using the
     * smaller side keeps three cells across in either orientation.
     */
    private final int cellSize;
    /**
     * One flag per item, in list order; set true when the list may have changed so the flags
     * are resized on the next refresh.
     */
    public boolean needsRefresh;
    /**
     * Public so callers can read which positions are marked; it can be shorter than items until a
     * refresh, which is why the reads below check its length.
     */
    public boolean[] selectedStates;

    public ImageGridAdapter(Context context, List<MediaListItem> items, int screenWidth, int screenHeight) {
        this.context = context;
        this.items = items;
        this.cellSize = Math.min(screenWidth, screenHeight) / COLUMNS;
        // Starts all false, one flag per item present at construction.
        this.selectedStates = new boolean[items.size()];
    }

    public void setSelectAll(boolean selectAll) {
        // Marks or clears every flag in the array as it is now.
        Arrays.fill(selectedStates, selectAll);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Resizes only when asked and the length differs; Arrays.copyOf keeps existing flags by
        // position and fills new slots with false, e.g. 5 flags for 7 items gives the 5 old ones
        // plus 2 false. Marks stay tied to positions, not to items, so a removal shifts them.
        if (needsRefresh && selectedStates.length != items.size()) {
            selectedStates = Arrays.copyOf(selectedStates, items.size());
        }
        // Cleared in either case, so the next resize needs a new request.
        needsRefresh = false;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MediaListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(context);
            // AbsListView parameters because the cell is a direct child of the grid.
            cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image);
            TextView name = new TextView(context);
            cell.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
            CheckBox box = new CheckBox(context);
            // Not focusable, so the box does not take focus away from the grid's item clicks.
            box.setFocusable(false);
            cell.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        MediaListItem item = items.get(position);
        ((ImageView) cell.getChildAt(0)).setImageBitmap(item.bmp);
        ((TextView) cell.getChildAt(1)).setText(item.bmp == null ? item.description : "");
        CheckBox box = (CheckBox) cell.getChildAt(2);
        // The listener is detached before the state is set, or the recycled box's old listener
        // would write this position's value into its previous position's slot.
        box.setOnCheckedChangeListener(null);
        // Positions past the array's end show unchecked rather than throwing.
        box.setChecked(position < selectedStates.length && selectedStates[position]);
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignored past the array's end until the next resize.
                if (position < selectedStates.length) {
                    selectedStates[position] = isChecked;
                }
            }
        });
        return cell;
    }
}
