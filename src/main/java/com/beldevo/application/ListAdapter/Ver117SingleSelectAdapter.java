/*
 * Fills each row of a single-choice list with the bean's text; it binds no selection state or
 * child click listener, so row taps reach only the adapter's item-click handling.
 */
package com.beldevo.application.ListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldevo.R;
import com.beldevo.application.LocalEntity.Ver117SingleSelectBean;

public class Ver117SingleSelectAdapter extends BaseQuickAdapter<Ver117SingleSelectBean, BaseViewHolder> {
    public Ver117SingleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ver117SingleSelectBean item) {
        CharSequence temp = item.getText();
        helper.setText(R.id.ver117_textView, temp);
    }
}
