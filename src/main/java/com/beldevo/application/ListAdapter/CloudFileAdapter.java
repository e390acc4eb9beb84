/*
 * Binds each cloud-file query result to a list row showing its start and end times, an alarm-type
 * note, and a Glide-loaded preview thumbnail when the result has one.
 */
package com.beldevo.application.ListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldevo.R;
import com.beldevo.application.FastJson.Rp98QueryFileResult;

public class CloudFileAdapter extends BaseQuickAdapter<Rp98QueryFileResult, BaseViewHolder> {

    public CloudFileAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Rp98QueryFileResult item) {

        TextView startTime = helper.getView(R.id.tv_date_start);
        TextView endTime = helper.getView(R.id.tv_date_end);
        TextView noteTxt = helper.getView(R.id.ver117_tv_desc);
        ImageView previewImg = helper.getView(R.id.iv_video);

        startTime.setText(item.start_time);
        endTime.setText(item.end_time);

        String note = item.getAlarmType();
        noteTxt.setText(note);
        // Both branches set visibility because rows are recycled; without the GONE branch, a
        // reused row would keep showing the previous item's preview.
        if (!TextUtils.isEmpty(item.thumb_url)) {
            previewImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.thumb_url).into(previewImg);
        } else {
            previewImg.setVisibility(View.GONE);
        }
    }
}
