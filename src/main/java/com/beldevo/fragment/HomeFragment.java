/*
 * Lists the app's DVR and camera nodes in a plain ListView. DVR rows are marked + or -, and
 * cameras under a DVR are indented. Tapping a DVR flips its isExanble flag and rebuilds the rows;
 * tapping any other node opens AcModifyDevice for a result, and an OK result rebuilds the list.
 * nodes and the adapter are filled in the same order, so a row position indexes the matching node.
 */
package com.beldevo.fragment;

import android.app.Activity;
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
import com.beldevo.AcModifyDevice;
import com.beldevo.AppMain;

import java.util.ArrayList;
import java.util.List;

/**
 * The device list: DVRs open and close on a tap, a camera opens its device page.
 */
public class HomeFragment extends Fragment {
    /**
     * Request code matched in onActivityResult so that only the modify screen's result triggers a
     * reload.
     */
    public static final int REQUEST_CODE_MODIFY = 101;

    private final List<Ver117PlayNode> nodes = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Ver117PlayNode node = nodes.get(position);
                if (node.IsDvr()) {
                    node.isExanble = !node.isExanble;
                    refreshList();
                } else {
                    // The extra named position carries the node's dwNodeId, not the row position.
                    startActivityForResult(new Intent(getActivity(), AcModifyDevice.class)
                            .putExtra("position", node.node.dwNodeId), REQUEST_CODE_MODIFY);
                }
            }
        });
        refreshList();
        return listView;
    }

    /**
     * Reloads the rows from the app's node list.
     */
    public void refreshList() {
        // Does nothing before onCreateView has made the adapter or once the fragment is detached.
        if (adapter == null || getActivity() == null) {
            return;
        }
        AppMain app = (AppMain) getActivity().getApplicationContext();
        nodes.clear();
        adapter.clear();
        // getDvrAndCameraNodes is read only when the app's node list exists; otherwise the list
        // stays empty.
        if (app.getNodes() != null) {
            nodes.addAll(app.getDvrAndCameraNodes());
        }
        for (Ver117PlayNode node : nodes) {
            // An expanded DVR shows as "- name", a collapsed one as "+ name", and a camera under a
            // DVR as four spaces and then its name.
            adapter.add((node.IsDvr() ? (node.isExanble ? "- " : "+ ") : node.parentIsDvr ? "    " : "") + node.getName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MODIFY && resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }
}
