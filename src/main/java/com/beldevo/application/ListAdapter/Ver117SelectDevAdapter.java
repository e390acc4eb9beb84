/*
 * Lists selectable points by name, with blue text and a check icon for selected points and black
 * text otherwise.
 */
package com.beldevo.application.ListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.db.prepoint.PointSelection;
import com.beldevo.R;

public class Ver117SelectDevAdapter extends BaseQuickAdapter<PointSelection, BaseViewHolder> {

    public Ver117SelectDevAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, PointSelection item) {

        // setVisible hides the icon with INVISIBLE rather than GONE, so each row keeps room for it
        // either way.
        helper.setText(R.id.ver117_tv_name, item.getName())
                .setTextColor(R.id.ver117_tv_name,
                        item.isSelected() ? mContext.getResources().getColor(R.color.color_ver117_color_circle_blue) : mContext.getResources().getColor(R.color.color_ver117_color_text_color_black))
                .setVisible(R.id.ver117_iv_select, item.isSelected());

    }
}
