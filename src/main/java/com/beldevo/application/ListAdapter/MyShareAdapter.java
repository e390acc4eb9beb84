/*
 * Fills each row of the user's shared devices with the recipient and the device name, and routes
 * taps on the row's delete icon to the adapter's child-click listener.
 */
package com.beldevo.application.ListAdapter;

import com.Player.web.response.ShareDeviceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldevo.R;

public class MyShareAdapter extends BaseQuickAdapter<ShareDeviceBean, BaseViewHolder> {

    public MyShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareDeviceBean item) {

        helper.setText(R.id.tv_to_user, item.share_to)
                .setText(R.id.tv_dev_name, item.node_name)
                .addOnClickListener(R.id.iv_delete_share);

    }
}
