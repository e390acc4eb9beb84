/*
 * Two-line rows for the access points a camera reports: the SSID on the first line, then iRSSI and
 * sEncrypType separated by two spaces. setData swaps in the caller's list by reference and
 * redraws.
 */
package com.beldevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Player.Source.TWifiApInfor;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi networks a camera sees: name, then signal strength and encryption.
 */
public class WifiApListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Must not be null after setData, since getCount reads its size directly.
     */
    private List<TWifiApInfor> items = new ArrayList<>();

    public WifiApListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TWifiApInfor> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TWifiApInfor getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // The signal value is printed as reported, without units or scaling.
        TWifiApInfor ap = items.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(ap.sSSID);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(ap.iRSSI + "  " + ap.sEncrypType);
        return convertView;
    }
}
