/*
 * Builds a media album list that mixes two row types: date headers and image or video thumbnails.
 * The constructor maps each item type to its layout, and convert switches on the item's type to
 * bind the matching views.
 */
package com.beldevo.application.ListAdapter;

import android.widget.ImageView;

import com.IxraVia.TsCustomplay.Ver117MultiMediaBean;
import app.core2.LogUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldevo.R;

import java.util.List;

public class Ver117MediaAdapter extends BaseMultiItemQuickAdapter<Ver117MultiMediaBean, BaseViewHolder> {
    /**
     * These values must match what getItemType returns on the beans; convert binds nothing for any
     * other value.
     */
    public static final int ITEM_TYPE_MEDIA = 1;
    public static final int ITEM_TYPE_DATE = 2;

    public Ver117MediaAdapter(List<Ver117MultiMediaBean> data) {
        super(data);
        addItemType(ITEM_TYPE_MEDIA, R.layout.lay_ver117item_multimedia);
        addItemType(ITEM_TYPE_DATE, R.layout.lay_ver117item_date_album);
    }

    @Override
    public void convert(BaseViewHolder helper, Ver117MultiMediaBean item) {
        switch (item.getItemType()) {
            case ITEM_TYPE_MEDIA:
                ImageView ivImage = helper.getView(R.id.ver117_iv_image);
                // Videos load from the bitmap returned by getVideoBitmap, photos straight from the
                // file path, and both log the path.
                if (item.isVideo()) {
                    LogUtil.logDebug("item.getPath(): "+item.getPath());
                    Glide.with(mContext)
                            .load(item.getVideoBitmap())
                            .into(ivImage);
                } else {
                    LogUtil.logDebug("item.getPath(): "+item.getPath());
                    Glide.with(mContext)
                            .load(item.getPath())
                            .into(ivImage);
                }
                // setGone shows a view when its flag is true: the checkbox only in edit mode and
                // the video badge only for videos, with the checked state reset from the bean on
                // each bind.
                helper.setGone(R.id.ver117_checkBox, item.isEdit())
                        .setGone(R.id.ver117_iv_video_logo, item.isVideo())
                        .setChecked(R.id.ver117_checkBox, item.isCheck())
                        .addOnClickListener(R.id.ver117_checkBox);
                break;
            case ITEM_TYPE_DATE:
                helper.setText(R.id.ver117_tv_date, item.getDate());
                break;
        }
    }
}
