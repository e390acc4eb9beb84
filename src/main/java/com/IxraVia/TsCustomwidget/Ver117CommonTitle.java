/*
 * Title bar that inflates its own layout into itself, shows a title text and has a back button
 * that can finish an activity. Every constructor calls initView, which binds the title and back
 * views and then applies the title. The constructors that take attributes first read the title
 * attribute into titleText. setOnBackClick only works after construction has bound backButton, and
 * it wires the button to the given activity.
 */
package com.IxraVia.TsCustomwidget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.R;

public class Ver117CommonTitle extends FrameLayout {
    public String titleText;

    private TextView titleView;

    private ImageView backButton;

    private void initView(Context context, String title) {
        // attachToRoot true adds the layout's views as children of this FrameLayout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.lay_ver117layout_common_title, this, true);

        titleView = (TextView) findViewById(R.id.ver117_title_tv);
        backButton = (ImageView) findViewById(R.id.ver117_back_btn);

        setTitleText(title);
    }

    public void setOnBackClick(final Activity host) {
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null host the click does nothing.
                if (host != null)
                    host.finish();
            }
        });
    }

    /**
     * titleView is set by initView, which every constructor calls.
     */
    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public Ver117CommonTitle(Context context) {
        super(context);
        // No attributes here, so the title view gets null text and titleText stays unset.
        initView(context, null);
    }

    public Ver117CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle);
        titleText = array.getString(R.styleable.CommonTitle_title);
        array.recycle();

        initView(context, titleText);
    }

    public Ver117CommonTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Unlike the two-argument constructor, this also applies defStyleAttr as the default style
        // when resolving the title attribute.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle, defStyleAttr, 0);
        titleText = array.getString(R.styleable.CommonTitle_title);
        array.recycle();

        initView(context, titleText);
    }
}
