/*
 * Shows demo devices as rows of a preview image beside the device name, with the row views built
 * in code. Thumbnails are kept by row position, apart from the device list, so setData drops them
 * all and setThumbnail positions refer to the current list.
 */
package com.beldevo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Player.Source.TDemoDevInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The demo cameras: a preview picture, once loaded, beside the camera name.
 */
public class DemoListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Replaced by reference in setData and must not be null, since getCount reads its size
     * directly.
     */
    private List<TDemoDevInfo> items = new ArrayList<>();
    /**
     * Keyed by row position; a position with no entry gives null, which leaves the image empty.
     */
    private final SparseArray<Bitmap> thumbnails = new SparseArray<>();

    public DemoListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TDemoDevInfo> items) {
        this.items = items;
        // Old thumbnails belong to the old positions, so they go with the old list.
        thumbnails.clear();
        notifyDataSetChanged();
    }

    /**
     * Only stores the bitmap and requests no redraw; it appears the next time that row is bound.
     */
    public void setThumbnail(int position, Bitmap bitmap) {
        thumbnails.put(position, bitmap);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TDemoDevInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // The image is 96 dp wide in pixels, e.g. 192 px at density 2, and three quarters of
            // that high (144 px) for a 4:3 picture; the name is padded by a sixth of the width.
            int size = (int) (96 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(size, size * 3 / 4));
            TextView name = new TextView(context);
            name.setPadding(size / 6, 0, 0, 0);
            row.addView(name);
        }
        ((ImageView) row.getChildAt(0)).setImageBitmap(thumbnails.get(position));
        ((TextView) row.getChildAt(1)).setText(items.get(position).sDevName);
        return row;
    }
}
