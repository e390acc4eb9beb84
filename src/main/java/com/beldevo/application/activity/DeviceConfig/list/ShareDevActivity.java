/*
 * Loads the share list for the node's id from the cloud when the screen opens and puts it in the
 * adapter. Sharing with an account and cancelling a share both show the loading indicator and use
 * a callback from refreshAfter. On success that callback reloads the list through loadShares, so
 * after each change the rows shown come from the cloud's answer rather than a local edit. The node
 * arrives in the intent as a Serializable extra.
 */
package com.beldevo.application.activity.DeviceConfig.list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.Player.web.response.DevShareInfo;
import com.beldevo.R;
import com.beldevo.application.ListAdapter.ShareAdapter;
import com.beldevo.application.activity.Ver117WithBackActivity;

import alarm.settings.AlarmCallback;
import alarm.settings.DeviceManager;
import app.core.dialog.ConfirmDialog;
import app.ui.binding.ShareDevBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shares one device with other accounts: lists the accounts it is shared with, shares it with a
 * new account and cancels a share.
 */
public class ShareDevActivity extends Ver117WithBackActivity {

    private Ver117PlayNode node;
    private ShareAdapter adapter;

    public static void start(Context context, Ver117PlayNode node) {
        context.startActivity(new Intent(context, ShareDevActivity.class).putExtra("node", node));
    }

    @Override
    public boolean checkIntent(Intent intent) {
        node = (Ver117PlayNode) intent.getSerializableExtra("node");
        // A missing node fails the check, as every request here needs its id.
        return node != null && super.checkIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_dev;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        ShareDevBinding binding = ShareDevBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.title.setText(node.getName());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareAdapter(R.layout.item_share);
        adapter.bindToRecyclerView(binding.recyclerView);
        // A click on any child view of a row asks to cancel that row's share.
        adapter.setOnItemChildClickListener((a, view, position) -> promptCancel(adapter.getData().get(position)));
        binding.accountShareTv.setOnClickListener(v -> promptShare());
    }

    @Override
    public void initData() {
        super.initData();
        loadShares();
    }

    private void loadShares() {
        showLoading();
        DeviceManager.queryDevShareList(node.getNodeId(), new AlarmCallback.ResultCallback<List<DevShareInfo>, Integer>() {
            @Override
            public void onSuccess(List<DevShareInfo> shares) {
                dismissLoading();
                // replaceData swaps the whole list, so a reload does not duplicate rows.
                adapter.replaceData(shares);
            }

            @Override
            public void onFailure(Integer code) {
                // On failure the previous list stays on screen.
                dismissLoading();
                showToast(code);
            }
        });
    }

    private void promptShare() {
        final EditText accountView = new EditText(this);
        accountView.setHint(R.string.input_ver117_username);
        // The typed account is trimmed before share checks it.
        new AlertDialog.Builder(this).setTitle(R.string.sharever117_).setView(accountView)
                .setPositiveButton(R.string.confirmver117_, (dialog, which) -> share(accountView.getText().toString().trim()))
                .setNegativeButton(R.string.ver117_cancel, null).show();
    }

    private void share(String account) {
        // An empty account only shows the hint again, without sending a request.
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.input_ver117_username);
            return;
        }
        showLoading();
        DeviceManager.shareDevice(node.getNodeId(), account, refreshAfter());
    }

    private void promptCancel(final DevShareInfo share) {
        showAlertDialog("", getString(R.string.delete_visitor_prompt), true, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                showLoading();
                // cancelShare takes a list of node ids; here the list holds only this node's id,
                // together with the id of the user the share went to.
                DeviceManager.cancelShare(new ArrayList<>(Collections.singletonList(node.getNodeId())), share.to_userid, refreshAfter());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Shows the answer's message and, after a change, reads the list again from the cloud.
     */
    private AlarmCallback.ResultCallback<Integer, Integer> refreshAfter() {
        // A new callback is made for each request, so each dismissLoading pairs with the
        // showLoading just before that request.
        return new AlarmCallback.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer code) {
                dismissLoading();
                showToast(code);
                // Only a success triggers a reload, and loadShares shows the loading indicator
                // again.
                loadShares();
            }

            @Override
            public void onFailure(Integer code) {
                dismissLoading();
                showToast(code);
            }
        };
    }
}
