/*
 * List row that pairs a name label with a check box and implements Checkable by delegating to that
 * box, so a list in choice mode can mark the row as checked. setChecked also swaps the box's
 * background between a checked and an unchecked drawable. toggle only flips the box's state.
 */
package com.beldevo.application.CustomWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldevo.R;

public class Ver117ChoiceListItemView extends LinearLayout implements Checkable {
    private TextView authorText;
    private CheckBox checkBox;

    public Ver117ChoiceListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true, so the returned view is this layout itself and the lookups below
        // search its inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.lay_ver117listview_item_layout, this, true);

        authorText = (TextView) view.findViewById(R.id.ver117_author);

        checkBox = (CheckBox) view.findViewById(R.id.ver117_radio);


    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
        if (checked)
            checkBox.setBackgroundResource(R.drawable.ic_ver117checkbox_checked);
        else
            checkBox.setBackgroundResource(R.drawable.ic_ver117ptz_up);
    }

    public void setName(String name) {
        authorText.setText(name);
    }


    @Override
    public void toggle() {
        checkBox.toggle();
    }

}
