/*
 * Shows one ListView row per settings screen, titled from TITLES. Tapping a row opens the activity
 * at the same index in SCREENS.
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

import com.beldevo.AcAccount;
import com.beldevo.AcApWifiSetting;
import com.beldevo.AcImageResource;
import com.beldevo.AcNativeSetting;
import com.beldevo.AcTest;
import com.beldevo.AcThemes;
import com.beldevo.AcWifiTool;
import com.beldevo.R;

/**
 * The settings page: one row per settings screen.
 */
public class SettingsFragment extends Fragment {
    /**
     * TITLES and SCREENS are parallel arrays of seven entries: index i of one matches index i of
     * the other. An entry added, removed or moved in one must change in the other too.
     */
    private static final int[] TITLES = {R.string.account, R.string.native_setting, R.string.theme,
            R.string.media_files, R.string.wifi_tool, R.string.ap_wifi_setting, R.string.demo_devices};
    private static final Class<?>[] SCREENS = {AcAccount.class, AcNativeSetting.class, AcThemes.class,
            AcImageResource.class, AcWifiTool.class, AcApWifiSetting.class, AcTest.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        for (int title : TITLES) {
            adapter.add(getString(title));
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes SCREENS directly, which relies on the two arrays lining
                // up.
                startActivity(new Intent(getActivity(), SCREENS[position]));
            }
        });
        return listView;
    }
}
