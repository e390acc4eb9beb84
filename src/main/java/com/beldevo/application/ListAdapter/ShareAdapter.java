/*
 * Lists the share records of a device, showing the receiving user id and share time per row, and
 * routes taps on each row's delete icon to the adapter's child-click listener.
 */
package com.beldevo.application.ListAdapter;

import com.Player.web.response.DevShareInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldevo.R;

public class ShareAdapter extends BaseQuickAdapter<DevShareInfo, BaseViewHolder> {

    public ShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, DevShareInfo item) {


        helper.setText(R.id.tv_to_user, item.to_userid)
                .setText(R.id.tv_share_time, item.share_time)
                .addOnClickListener(R.id.iv_delete_share);

    }
}
