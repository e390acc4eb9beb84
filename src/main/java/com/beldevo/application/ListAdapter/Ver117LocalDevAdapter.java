/*
 * Shows each device found on the local network with its id, IP address and model, plus either an
 * "already added" label or an add button.
 */
package com.beldevo.application.ListAdapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.IxraVia.TsCustomplay.Ver117LocalDevBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldevo.R;

public class Ver117LocalDevAdapter extends BaseQuickAdapter<Ver117LocalDevBean, BaseViewHolder> {

    public Ver117LocalDevAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ver117LocalDevBean item) {
        helper.setText(R.id.ver117_tv_uid, item.getsDevId());
        helper.setText(R.id.ver117_tv_ip, item.getsIpaddr_1());
        helper.setText(R.id.ver117_tv_dev_name, item.getsDevModel());

        // Taps on the add button reach the adapter's child-click listener; the button is hidden
        // for devices already added, so only unadded devices can be tapped.
        helper.addOnClickListener(R.id.ver117_ib_add);
        TextView tvAlreadyAdd = helper.getView(R.id.ver117_tv_already_add);
        ImageButton ibAdd = helper.getView(R.id.ver117_ib_add);
        if (item.isAdd()) {
            tvAlreadyAdd.setVisibility(View.VISIBLE);
            ibAdd.setVisibility(View.GONE);
        } else {
            tvAlreadyAdd.setVisibility(View.GONE);
            ibAdd.setVisibility(View.VISIBLE);
        }
    }
}
