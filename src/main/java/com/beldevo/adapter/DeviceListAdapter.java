/*
 * Single-choice list of devices in which the adapter itself keeps the chosen node: a tap on a row
 * stores that node and redraws, so only its row is checked. setDevices refills items in place, and
 * getSelectedDeviceId reports the choice only while that node is still in the list.
 */
package com.beldevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.IxraVia.TsCustomplay.Ver117PlayNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices to search recordings on; tapping a row selects that one device.
 */
public class DeviceListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Public and refilled in place by setDevices; getSelectedDeviceId checks the selection against
     * it.
     */
    public final List<Ver117PlayNode> items = new ArrayList<>();
    /**
     * Null until a row is tapped; setDevices does not clear it.
     */
    private Ver117PlayNode selected;

    public DeviceListAdapter(Context context) {
        this.context = context;
    }

    public void setDevices(List<Ver117PlayNode> devices) {
        // Copies the given nodes into the existing list, so later changes to the caller's list do
        // not show here; null leaves the list empty.
        items.clear();
        if (devices != null) {
            items.addAll(devices);
        }
        notifyDataSetChanged();
    }

    /**
     * Id the player connects to the selected device with, or null when none is selected.
     */
    public String getSelectedDeviceId() {
        // contains compares with equals, so the answer is null once the list no longer holds the
        // selected node.
        return selected != null && items.contains(selected) ? selected.getDeviceId() : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Ver117PlayNode getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        final Ver117PlayNode node = items.get(position);
        CheckedTextView row = (CheckedTextView) convertView;
        row.setText(node.getName());
        // Compared by identity with the stored node.
        row.setChecked(node == selected);
        // Selection is handled on the row itself rather than through the list's choice mode; the
        // listener is replaced on each bind because rows are recycled.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = node;
                notifyDataSetChanged();
            }
        });
        return row;
    }
}
