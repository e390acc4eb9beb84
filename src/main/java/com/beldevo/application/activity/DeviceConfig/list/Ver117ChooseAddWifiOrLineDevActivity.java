/*
 * Lets the user choose how to add a device: Wi-Fi setup by QR code, Wi-Fi setup in AP mode, or
 * wired setup. The device type comes in as an intent extra through start. onCreate reads it to set
 * the title and, for type 4, hide the QR option. The click handler passes the type on to the AP
 * and wired setup screens; the QR screen is opened without it.
 */
package com.beldevo.application.activity.DeviceConfig.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldevo.R;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117APSet1Activity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117DevPrepareActivity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117QRSet1Activity;
import com.beldevo.application.activity.Ver117WithBackActivity;

/*
* 选择wifi配网还是有线配网
* */
public class Ver117ChooseAddWifiOrLineDevActivity extends Ver117WithBackActivity {

    @BindView(R.id.ver117_title)
    public TextView titleView;
    public int devType;

    /**
     * Puts devType under the "devType" key, which onCreate reads back, so both places must use the
     * same key.
     */
    public static void start(Context context, int devType) {
        context.startActivity(new Intent(context, Ver117ChooseAddWifiOrLineDevActivity.class).putExtra("devType", devType));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 1 when no extra is present, so a launch without the extra shows the cloud
        // device title.
        devType = getIntent().getIntExtra("devType", 1);
        // 4: outdoor device, 1: indoor (cloud) device
        if (devType == 4) {
            titleView.setText(getString(R.string.outdoor_ver117_dev));
            // With the QR button gone, type 4 devices can only be added in AP mode or as wired
            // devices.
            findViewById(R.id.ver117_qr_set_net).setVisibility(View.GONE);
        } else if (devType == 1) {
            titleView.setText(getString(R.string.cloud_ver117_dev));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_choose_add_unline_dev;
    }

    @OnClick({R.id.ver117_qr_set_net, R.id.ver117_AP_connect, R.id.ver117_add_line_dev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ver117_qr_set_net://扫二维码连接设备
                Ver117QRSet1Activity.launch(getContext());
                break;
            case R.id.ver117_AP_connect://ap模式连接设备
                Ver117APSet1Activity.start(getContext(), devType);
                break;
            case R.id.ver117_add_line_dev://有线设备的配网
                // Only devType is supplied here; the three middle arguments are passed as null.
                Ver117DevPrepareActivity.start(getContext(), null, null, null, devType);
                break;
        }
    }
}
