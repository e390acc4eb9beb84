/*
 * Screen listing the user's share entries and letting each share be cancelled. initView creates
 * the RecyclerView adapter that both network callbacks write into. initData calls loadShareList,
 * which queries the shares, keeps entries with node_type 1 and hands them to the adapter. Tapping
 * a row's child view asks for confirmation, and confirming calls cancelShare for that node and, on
 * success, drops the node and its direct children from the list.
 */
package com.beldevo.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alarm.settings.AlarmCallback;
import alarm.settings.DeviceManager;

import butterknife.BindView;

import com.Player.web.response.ShareDeviceBean;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldevo.R;
import com.beldevo.application.ListAdapter.MyShareAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyShareActivity extends Ver117WithBackActivity {

    /**
     * Assigned by MyShareActivity_ViewBinding, which needs the field to be non-private to set it.
     */
    @BindView(R.id.recyclerView)
    public
    RecyclerView recyclerView;

    private MyShareAdapter adapter;

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        loadShareList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter created here is used by the load and delete callbacks, so it must exist
        // before either callback fires.
        adapter = new MyShareAdapter(R.layout.item_my_share);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, so the row is read
                // explicitly through MyShareActivity.this.adapter.
                promptDelete(MyShareActivity.this.adapter.getData().get(position));
            }
        });
    }

    private void loadShareList() {
        showLoading();
        // A failure passes the result code to showResultMessage. A success replaces the adapter's
        // rows with the filtered list.
        DeviceManager.queryShareList(3, new AlarmCallback.ResultCallback<List<ShareDeviceBean>, Integer>() {
            @Override
            public void onFailure(Integer integer) {
                hideLoading();
                showResultMessage(integer);
            }

            @Override
            public void onSuccess(List<ShareDeviceBean> shareDeviceBeans) {
                hideLoading();
                List<ShareDeviceBean> filter = new ArrayList<>();
                // Keeps only entries with node_type 1. For example, types [1, 2, 1] keep the first
                // and third, and an empty or fully filtered result leaves the list empty.
                for (int i = 0; i < shareDeviceBeans.size(); i++) {
                    ShareDeviceBean shareDeviceBean = shareDeviceBeans.get(i);
                    if (shareDeviceBean.node_type == 1) {
                        filter.add(shareDeviceBean);
                    }
                }
                adapter.replaceData(filter);
            }
        });
    }

    /**
     * bean is final so the positive callback can hand it to deleteShareDevice. The negative
     * callback does nothing.
     */
    private void promptDelete(final ShareDeviceBean bean) {
        new MaterialDialog.Builder(this)
                .content(R.string.delete_visitor_prompt)
                .cancelable(true)
                .positiveText(R.string.confirmver117_)
                .negativeText(R.string.ver117_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteShareDevice(bean);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .build().show();
    }

    private void deleteShareDevice(final ShareDeviceBean bean) {
        showLoading();
        // cancelShare takes a list of node ids, and only the tapped node is sent, together with
        // its share_to value.
        ArrayList<String> nodeIds = new ArrayList<>();
        nodeIds.add(bean.node_id);
        DeviceManager.cancelShare(nodeIds, bean.share_to, new AlarmCallback.ResultCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer integer) {
                hideLoading();
                showResultMessage(integer);
            }

            @Override
            public void onSuccess(Integer integer) {
                hideLoading();
                // The success code is shown too, so a message appears whichever way the call ends.
                showResultMessage(integer);
                List<ShareDeviceBean> data = adapter.getData();
                // drop the deleted node and the nodes under it
                List<ShareDeviceBean> remove = new ArrayList<>();
                // Matches are collected first and removed afterwards, so indices don't shift
                // during the loop. Only one level below is matched: deleting A removes A and rows
                // whose parent is A, but a row whose parent is one of A's children stays.
                for (int i = 0; i < data.size(); i++) {
                    ShareDeviceBean shareDeviceBean = data.get(i);
                    if (bean.node_id.equals(shareDeviceBean.node_id) || bean.node_id.equals(shareDeviceBean.parent_node_id)) {
                        remove.add(shareDeviceBean);
                    }
                }
                // When nothing matched, the list is not refreshed.
                if (remove.size() > 0) {
                    // data is the adapter's own list, so removeAll edits it in place, and
                    // replaceData with that list then refreshes the rows.
                    data.removeAll(remove);
                    adapter.replaceData(data);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_share;
    }
}
