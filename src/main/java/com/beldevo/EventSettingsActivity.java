/*
 * Builds a plain list of camera names from the application's nodes, passed through
 * PlayNodeUtils.filterFileNodes, and opens AcAlertSettings for the tapped camera with its ids and
 * name as extras. The list is rebuilt each time the view is created, and a row position indexes
 * straight into cameras.
 */
package com.beldevo;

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
import app.core2.PlayNodeUtils;

import java.util.ArrayList;
import java.util.List;


/**
 * The alarm settings page of the tabbed main screen: a tap on a camera opens its alarm settings.
 */
public class EventSettingsActivity extends Fragment {
    /**
     * Nodes in the same order as the adapter's rows, so a tapped row's position is also its index
     * here; the click listener reads it after onCreateView returns.
     */
    private final List<Ver117PlayNode> cameras = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        AppMain app = (AppMain) getActivity().getApplicationContext();
        // Cleared first because a fragment's view can be created again, and without it the nodes
        // would be appended a second time.
        cameras.clear();
        // With no nodes the list simply stays empty.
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
                // The settings screen gets the device id, the wrapped node's sDevId and dwNodeId,
                // and the name under these extra keys.
                startActivity(new Intent(getActivity(), AcAlertSettings.class)
                        .putExtra("currentId", node.getDeviceId())
                        .putExtra("sDevId", node.node.sDevId)
                        .putExtra("dwNodeId", node.node.dwNodeId)
                        .putExtra("deviceName", node.getName()));
            }
        });
        return listView;
    }
}
