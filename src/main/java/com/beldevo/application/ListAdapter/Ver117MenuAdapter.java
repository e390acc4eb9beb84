/*
 * Draws each menu entry as an icon plus a label, with the icon's selected state mirroring the bean
 * on every bind.
 */
package com.beldevo.application.ListAdapter;

import android.widget.ImageView;

import com.IxraVia.TsCustomplay.Ver117MenuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldevo.R;

public class Ver117MenuAdapter extends BaseQuickAdapter<Ver117MenuBean, BaseViewHolder> {

    public Ver117MenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ver117MenuBean item) {
        // Taps on the row container reach the adapter's child-click listener rather than its
        // item-click listener.
        helper.addOnClickListener(R.id.ver117_ll_wnd1);
        ImageView imageButton = helper.getView(R.id.btn);
        imageButton.setImageResource(item.drawableId);
        imageButton.setSelected(item.isSelected());
        helper.setText(R.id.ver117_tv_name, item.showName);
    }
}
