/*
 * Receives the QueryToken and device type through start, prefills the name from the token, and
 * lets a four-column grid of room names replace it. addDevice builds a NodeBean from the token's
 * id, password, channel count and public key and hands it to DeviceManager.addDeviceByUmid. On
 * success a DeviceAddedEvent is posted, the home screen is opened and this screen is closed; on
 * failure the screen stays open for another try.
 */
package com.beldevo.application.activity.DeviceConfig.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.IxraVia.TsCustomplay.QueryToken;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldevo.R;
import com.beldevo.application.activity.Ver117MainHomeActivity;
import com.beldevo.application.activity.Ver117WithBackActivity;

import alarm.model.NodeBean;
import alarm.settings.AlarmCallback;
import alarm.settings.DeviceManager;
import app.model.DeviceAddedEvent;
import app.ui.binding.ActivityAddDevBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

/**
 * Last step of the hotspot and QR setup: the camera has joined the network and the cloud has
 * bound its token (queryToken). The user names it, a room name or their own, and it is added to
 * the account by its id.
 */
public class AddAPDevActivity extends Ver117WithBackActivity {

    private QueryToken queryToken;
    private int devType;
    private ActivityAddDevBinding binding;

    public static void start(Activity activity, QueryToken queryToken, int devType) {
        activity.startActivity(new Intent(activity, AddAPDevActivity.class)
                .putExtra("queryToken", queryToken).putExtra("devType", devType));
    }

    @Override
    public boolean checkIntent(Intent intent) {
        // Without a token the check fails, since later steps read its fields.
        queryToken = (QueryToken) intent.getSerializableExtra("queryToken");
        // Falls back to type 1 when the caller gave none.
        devType = intent.getIntExtra("devType", 1);
        return queryToken != null && super.checkIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dev;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        binding = ActivityAddDevBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // An empty token name falls back to the device id.
        binding.etName.setText(TextUtils.isEmpty(queryToken.name) ? queryToken.uid : queryToken.name);
        BaseQuickAdapter<String, BaseViewHolder> roomAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dev_name) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(roomAdapter);
        roomAdapter.replaceData(Arrays.asList(getResources().getStringArray(R.array.room)));
        // Tapping a room replaces the whole name field with that room's text.
        roomAdapter.setOnItemClickListener((adapter, view, position) -> binding.etName.setText(roomAdapter.getData().get(position)));
        binding.btnAdd.setOnClickListener(v -> addDevice());
    }

    private void addDevice() {
        String name = binding.etName.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces also counts as empty.
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.sensor_ver117_inputname_hint);
            return;
        }
        // A channel count of zero or less becomes 1, while a token reporting 4 channels gives 4.
        // The value is passed twice to initWithUmid.
        int channels = queryToken.ch_num > 0 ? queryToken.ch_num : 1;
        NodeBean node = new NodeBean();
        // The user name is fixed to "admin", and the password comes from the token.
        node.initWithUmid(name, "admin", queryToken.user_password, queryToken.uid, channels, channels, 1);
        node.setDevType(devType);
        node.setPublicKey(queryToken.pk);
        showLoading();
        DeviceManager.addDeviceByUmid(this, node, new AlarmCallback.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer code) {
                dismissLoading();
                showToast(code);
                // Subscribers on the default EventBus learn of the new device before the home
                // screen opens.
                EventBus.getDefault().post(new DeviceAddedEvent());
                startActivity(new Intent(AddAPDevActivity.this, Ver117MainHomeActivity.class));
                finish();
            }

            @Override
            public void onFailure(Integer code) {
                dismissLoading();
                showToast(code);
            }
        });
    }
}
