/*
 * Advanced device settings screen that offers a light-settings entry only when the device's
 * reported abilities include lighting. checkIntent reads the device id and channel from the intent
 * extras that launch puts there. initData then reads the ability level and shows or hides the
 * entry based on it, using that channel. Tapping the entry opens AcDevLightSettings with the same
 * id and channel.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.IxraVia.TsCustomplay.Ver117DevAbilityLevel;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.Ver117WithBackActivity;

import java.util.List;

public class AcDevAdvanceSettings extends Ver117WithBackActivity {

    public Ver117MyApplication app;
    private String deviceId;
    private int channelNo;

    /**
     * The node and the ability level go in as Serializable extras, with the node's device id and
     * channel that the screen reads, and the activity starts with request code 1.
     */
    public static void launch(Activity context, Ver117PlayNode node, Ver117DevAbilityLevel devAbilityLevel) {
        Intent intent = new Intent(context, AcDevAdvanceSettings.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putSerializable("devAbilityLevel", devAbilityLevel);
        bundle.putString("currentId", node.getConnParams());
        bundle.putInt("dev_ch_no", node.dev_ch_no);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 1);
    }

    @Override
    public boolean checkIntent(Intent intent) {
        // The id and channel are taken from the intent extras written by launch. If the channel is
        // missing it defaults to 0, which selects the first entry of Light_Conf.
        deviceId = getIntent().getStringExtra("currentId");
        channelNo = getIntent().getIntExtra("dev_ch_no", 0);
        return super.checkIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_advance_setting;
    }

    @OnClick(R.id.ver117_ll_video_light_setting)
    public void onViewClicked(View view) {
        Intent intent = null;
        // Only the light-setting row is handled; any other view id leaves intent null, so nothing
        // starts.
        switch (view.getId()) {
            case R.id.ver117_ll_video_light_setting:
                intent = new Intent(this, AcDevLightSettings.class);
                intent.putExtra("currentId", deviceId);
                intent.putExtra("dev_ch_no", channelNo);
                break;
            default:
                break;
        }
        if (intent != null) startActivity(intent);
    }

    @BindView(R.id.ver117_title)
    public TextView ver117title;
    @BindView(R.id.ver117_ll_video_light_setting)
    public LinearLayout ver117_ll_video_light_setting;
    @Override
    public void initData() {
        super.initData();
        app = (Ver117MyApplication) getApplicationContext();

        Ver117DevAbilityLevel devAbilityLevel = (Ver117DevAbilityLevel)
                getIntent().getSerializableExtra("devAbilityLevel");
        // The ability level extra must be present, because getValue is called on it without a null
        // check.
        Ver117DevAbilityLevel.ValueBean valueBean = devAbilityLevel.getValue();
        boolean hasLightAbility = false;
        if(valueBean != null) {
            // A Lamp_Light of 1 enables the entry for every channel. Otherwise Light_Conf is read
            // per channel: for example, with [0, 1], channel 1 shows the entry, while channel 2
            // hides it because the size 2 is not greater than 2.
            if(valueBean.getLamp_Light() == 1) hasLightAbility = true;
            else {
                List<Integer> light_conf = valueBean.getLight_Conf();
                if(light_conf != null && light_conf.size() > channelNo && light_conf.get(channelNo) == 1) {
                    hasLightAbility = true;
                }
            }
        }
        if(hasLightAbility) {
            ver117_ll_video_light_setting.setVisibility(View.VISIBLE);
        } else {
            ver117_ll_video_light_setting.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }
}
