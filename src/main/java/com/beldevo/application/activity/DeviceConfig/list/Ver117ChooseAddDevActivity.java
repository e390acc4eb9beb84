package com.beldevo.application.activity.DeviceConfig.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.ui.binding.ChooseAddDevBinding;

/**
 * First step of adding a device: the kind of device picks the setup path. Cloud (1) and outdoor
 * (4) cameras choose between Wi-Fi and wired setup; 4G cameras (2) are added by their id, and
 * recorders (3) by id or address.
 */
public class Ver117ChooseAddDevActivity extends Ver117WithBackActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, Ver117ChooseAddDevActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_choose_add_dev;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        ChooseAddDevBinding binding = ChooseAddDevBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.addCloudDev.setOnClickListener(this);
        binding.addOutdoorDev.setOnClickListener(this);
        binding.add4gDev.setOnClickListener(this);
        // All four buttons share onClick, so a new button also needs its own case there.
        binding.addNvrDev.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An id with no case is ignored.
        switch (view.getId()) {
            case R.id.ver117_add_cloud_dev:
                // The number passed is the devType that later setup screens carry through.
                Ver117ChooseAddWifiOrLineDevActivity.start(this, 1);
                break;
            case R.id.ver117_add_outdoor_dev:
                Ver117ChooseAddWifiOrLineDevActivity.start(this, 4);
                break;
            case R.id.ver117_add_4g_dev:
                Ver117AddDeviceActivity.startWithDevType(this, 2);
                break;
            case R.id.ver117_add_NVR_dev:
                Ver117AddDeviceActivity.startWithDevType(this, 3);
                break;
        }
    }
}
