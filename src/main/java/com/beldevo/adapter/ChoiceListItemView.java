/*
 * A list row that inflates its own layout into itself and implements Checkable by delegating to an
 * inner CheckBox, so a list in choice mode can check it. setChecked also swaps the box's
 * background drawable to match the new state, and setName fills the text view.
 */
package com.beldevo.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldevo.R;

public class ChoiceListItemView extends LinearLayout implements Checkable {
	private TextView authorView;
	private CheckBox radioBox;

	public ChoiceListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.listview_item_layout,
				this, true);
		authorView = (TextView) findViewById(R.id.author);
		radioBox = (CheckBox) findViewById(R.id.radio);
	}

	@Override
	public boolean isChecked() {
		return radioBox.isChecked();
	}

	@Override
	public void setChecked(boolean checked) {
		radioBox.setChecked(checked);
		if(checked){
			radioBox.setBackgroundResource(R.drawable.checkbox_checked);
		}else{
			radioBox.setBackgroundResource(R.drawable.ptz_up);
		}
	}

	public void setName(String name) {
		authorView.setText(name);
	}

	@Override
	public void toggle() {
		radioBox.toggle();
	}
}
