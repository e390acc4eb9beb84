/*
 * Shows each saved preset point as a named tile with its snapshot, an add icon when no snapshot
 * exists, and a selection mark in edit mode.
 */
package com.beldevo.application.ListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.db.prepoint.DeviceRecord;
import com.beldevo.R;

public class PrePointAdapter extends BaseQuickAdapter<DeviceRecord, BaseViewHolder> {
    public PrePointAdapter() {
        super(R.layout.item_pre_point);
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceRecord item) {

        String name = "";
        // Serial number 99 gets the guard_point label instead of a numbered one; any other serial,
        // for example 3, gives the preset string followed by "3".
        if (item.getSerNum()==99){ // 布防点位
            name = mContext.getString(R.string.guard_point);
        }else {
            name = mContext.getString(R.string.preset)+item.getSerNum();
        }

        // setGone shows the view when the flag is true, so the add icon appears only for records
        // with no image path.
        helper.setText(R.id.tv_name,name)
                .setGone(R.id.iv_add,TextUtils.isEmpty(item.getImagePath()));

        ImageView ivSelect = helper.getView(R.id.iv_select);
        // The selection mark needs both edit mode and a stored image, so empty presets can never
        // be marked, and the GONE branch clears it on recycled rows.
        if (item.isEdit() && !TextUtils.isEmpty(item.getImagePath())){
            ivSelect.setVisibility(View.VISIBLE);
            if (item.isSelected()){
                ivSelect.setBackgroundResource(R.drawable.ic_ver117checkbox_checked);
            }else {
                ivSelect.setBackgroundResource(R.drawable.ic_ver117icon_no_choose);
            }
        }else {
            ivSelect.setVisibility(View.GONE);
        }

        ImageView imgSnap = helper.getView(R.id.iv_snap);

        // When the image load fails, the tile shows the gray color instead of a stale snapshot.
        Glide.with(mContext)
                .load(item.getImagePath())
                .error(R.color.color_ver117_color_gray1)
                .into(imgSnap);

    }
}
