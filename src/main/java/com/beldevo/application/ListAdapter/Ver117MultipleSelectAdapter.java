/*
 * Binds each option to a text row with a checkbox and sends checkbox taps to the child-click
 * listener. The checked state is reset from the bean on every bind, so a toggle not saved to the
 * bean is lost when the row rebinds.
 */
package com.beldevo.application.ListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldevo.R;
import com.beldevo.application.LocalEntity.Ver117MultipleSelectBean;

public class Ver117MultipleSelectAdapter extends BaseQuickAdapter<Ver117MultipleSelectBean, BaseViewHolder> {
    public Ver117MultipleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ver117MultipleSelectBean item) {
        CharSequence temp = item.getText();
        helper.setText(R.id.ver117_textView, temp)
                .addOnClickListener(R.id.ver117_checkBox)
                .setChecked(R.id.ver117_checkBox, item.isCheck());
    }
}
