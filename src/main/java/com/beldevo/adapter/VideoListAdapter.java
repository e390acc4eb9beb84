/*
 * Shows found recordings in two-line rows: the start date and time with the end time, then the
 * file name. The list is held as given, or an empty one for null.
 */
package com.beldevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Player.Source.TVideoFile;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per recording found on a device: its start and end time and its file name.
 */
public class VideoListAdapter extends BaseAdapter {
    private final Context context;
    private final List<TVideoFile> files;

    public VideoListAdapter(Context context, List<TVideoFile> files) {
        this.context = context;
        // Null becomes an empty list, so getCount never fails.
        this.files = files != null ? files : new ArrayList<TVideoFile>();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public TVideoFile getItem(int position) {
        return files.get(position);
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
        // Only the start has a date; the end prints its time alone, e.g. a start at 9:05:00 and
        // end at 9:35:00 print as 09:05:00 - 09:35:00. The year is not padded.
        TVideoFile f = files.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(
                String.format("%d-%02d-%02d %02d:%02d:%02d - %02d:%02d:%02d", f.syear, f.smonth, f.sday,
                        f.shour, f.sminute, f.ssecond, f.ehour, f.eminute, f.esecond));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(f.FileName);
        return convertView;
    }
}
