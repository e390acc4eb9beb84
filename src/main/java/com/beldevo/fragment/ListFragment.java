/*
 * Lists the nodes that PlayNodeUtils.filterFileNodes picks from the app's nodes, and on a tap
 * opens AcRemotePlay with that node's device id and name. Before opening it, it resets the public
 * static DEFAULT_START and DEFAULT_END to midnight today and the moment of the tap. cameras and
 * the adapter rows are filled in the same order, so a row position indexes the node.
 */
package com.beldevo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.Player.Source.TDateTime;
import com.beldevo.AcRemotePlay;
import com.beldevo.AppMain;
import com.beldevo.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

import app.core2.PlayNodeUtils;

/**
 * The cameras whose recordings can be played; a tap plays today's recordings, from midnight up to
 * the moment of the tap.
 */
public class ListFragment extends Fragment {
    /**
     * Set when the class loads and reset on every tap, so after a tap they no longer hold the
     * load-time values.
     */
    public static TDateTime DEFAULT_START = startOfToday();
    public static TDateTime DEFAULT_END = StorageUtils.getCurrentDateTime();

    private final List<Ver117PlayNode> cameras = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        AppMain app = (AppMain) getActivity().getApplicationContext();
        // Cleared each time the view is made, so the list matches the fresh adapter position by
        // position.
        cameras.clear();
        if (app.getNodes() != null) {
            cameras.addAll(PlayNodeUtils.filterFileNodes(app.getNodes()));
        }
        for (Ver117PlayNode node : cameras) {
            adapter.add(node.getName());
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Ver117PlayNode node = cameras.get(position);
                // The end is the current time, taken when the row is tapped.
                DEFAULT_END = StorageUtils.getCurrentDateTime();
                DEFAULT_START = startOfToday();
                startActivity(new Intent(getActivity(), AcRemotePlay.class)
                        .putExtra("currentId", node.getDeviceId())
                        .putExtra("title", node.getName()));
            }
        });
        return listView;
    }

    private static TDateTime startOfToday() {
        // Only the hour, minute and second are zeroed; the date fields are kept, so 14:35:20 today
        // becomes 00:00:00 today.
        TDateTime start = StorageUtils.getCurrentDateTime();
        start.iHour = 0;
        start.iMinute = 0;
        start.iSecond = 0;
        return start;
    }
}
