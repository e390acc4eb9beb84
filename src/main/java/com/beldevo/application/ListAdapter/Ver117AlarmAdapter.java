/*
 * Renders each alarm entry as a row with its time, a note built from the entry's name and alarm
 * type, a select or read marker, and an optional center-cropped snapshot. Selected entries get a
 * highlighted marker and date color. Entries without an image URL hide the preview.
 */
package com.beldevo.application.ListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core2.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldevo.R;
import com.beldevo.application.LocalEntity.Ver117AlarmBean;

public class Ver117AlarmAdapter extends BaseQuickAdapter<Ver117AlarmBean, BaseViewHolder> {

    public Ver117AlarmAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ver117AlarmBean item) {
        TextView dateTxt = helper.getView(R.id.ver117_tv_date);
        TextView noteTxt = helper.getView(R.id.ver117_tv_desc);
        ImageView previewImg = helper.getView(R.id.ver117_iv_video);
        ImageView selectImg = helper.getView(R.id.ver117_iv_select);

        // Both branches set the marker and the date color, so a recycled row never keeps the
        // previous item's selection look.
        if (item.isSelect()) {
            selectImg.setImageResource(R.drawable.ic_ver117shape_defence_message_select);
            dateTxt.setTextColor(mContext.getResources().getColor(R.color.color_ver117_smart_defence_selected));
        } else {
            selectImg.setImageResource(R.drawable.ic_ver117shape_defence_message_read);
            dateTxt.setTextColor(mContext.getResources().getColor(R.color.color_ver117_color_text));
        }
        // getAlarmInfo() must return non-null for every bound item, or binding the row throws.
        String time = item.getAlarmInfo().alarm_time;
        dateTxt.setText(time);
        // Name and type are joined by two spaces, so "Door" and "Motion" give "Door  Motion".
        String note = item.getName() + "  " + item.getAlarmType();
        noteTxt.setText(note);
        LogUtil.logDebug(time+" alarm_small_img: "+item.getImgUrl());
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            previewImg.setVisibility(View.VISIBLE);
            // The same placeholder serves while loading and on failure, so a broken URL still
            // fills the preview area.
            RequestOptions requestOptions = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.ic_ver117alarm_item_placeholder)
                    .error(R.drawable.ic_ver117alarm_item_placeholder);
            Glide.with(mContext)
                    .load(item.getImgUrl())
                    .apply(requestOptions)
                    .into(previewImg);
        } else {
            // The placeholder is set even while hidden, replacing any image a recycled row still
            // held.
            previewImg.setVisibility(View.GONE);
            previewImg.setImageResource(R.drawable.ic_ver117alarm_item_placeholder);
        }
    }
}
