/*
 * Lists DVR and camera nodes, marking each DVR with - or + by its isExanble and indenting cameras
 * whose parentIsDvr is set. Selection lives in each node's selectState, 1 meaning chosen, so it
 * stays with the node across rebinds and list swaps. In multiple choice mode camera rows show a
 * check box, and a bound start button is enabled while at least one camera has selectState 1.
 */
package com.beldevo.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.IxraVia.TsCustomplay.Ver117PlayNode;

import java.util.ArrayList;
import java.util.List;

/**
 * DVRs and cameras to play. A DVR row shows whether it is open; in multiple choice each camera row
 * has a box that sets its selectState, and the start button is enabled while any camera is chosen.
 */
public class PlaybackNodeAdapter extends BaseAdapter {
    private final Context context;
    /**
     * When true, no row shows a check box.
     */
    private final boolean singleSelect;
    /**
     * Replaced by reference in updateNodes and must not be null.
     */
    private List<Ver117PlayNode> nodes = new ArrayList<>();
    /**
     * Null until bindStartButton; updates are skipped while it is null.
     */
    private TextView startButton;

    public PlaybackNodeAdapter(Context context, boolean singleSelect) {
        this.context = context;
        this.singleSelect = singleSelect;
    }

    public void updateNodes(List<Ver117PlayNode> nodes) {
        this.nodes = nodes;
        notifyDataSetChanged();
        // Recomputed for the new list because its nodes may already carry selectState 1.
        updateStartButton();
    }

    public void bindStartButton(TextView button) {
        startButton = button;
        updateStartButton();
    }

    /**
     * Scans every node on each call; a DVR with selectState 1 does not count, only cameras do.
     */
    private void updateStartButton() {
        if (startButton == null) {
            return;
        }
        boolean any = false;
        for (Ver117PlayNode node : nodes) {
            any |= node.isCamera() && node.selectState == 1;
        }
        startButton.setEnabled(any);
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Ver117PlayNode getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // 12 dp of padding in pixels, e.g. 36 px at density 3.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            TextView name = new TextView(context);
            // Zero width with weight 1 lets the name fill the space left of the box.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            CheckBox box = new CheckBox(context);
            // Not focusable, so the box does not take focus away from the row.
            box.setFocusable(false);
            row.addView(box);
        }
        final Ver117PlayNode node = nodes.get(position);
        TextView name = (TextView) row.getChildAt(0);
        CheckBox box = (CheckBox) row.getChildAt(1);
        if (node.IsDvr()) {
            // - when isExanble is set, + otherwise.
            name.setText((node.isExanble ? "- " : "+ ") + node.getName());
        } else {
            // Four spaces indent a camera under its DVR.
            name.setText((node.parentIsDvr ? "    " : "") + node.getName());
        }
        // The old listener is detached first, so restoring a recycled box's state does not change
        // the selectState of the node it showed before.
        box.setOnCheckedChangeListener(null);
        // Only camera rows in multiple choice get a box; its checked state is still set while
        // hidden.
        box.setVisibility(!singleSelect && node.isCamera() ? View.VISIBLE : View.GONE);
        box.setChecked(node.selectState == 1);
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes straight into the node and refreshes the start button; no list redraw is
                // needed.
                node.selectState = isChecked ? 1 : 0;
                updateStartButton();
            }
        });
        return row;
    }
}
