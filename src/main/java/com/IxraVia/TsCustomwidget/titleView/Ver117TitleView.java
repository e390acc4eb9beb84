/*
 * Title bar compound view. The constructor reads the TitleView attributes (title text, left and
 * right drawable ids, right-side text, background color resource), inflates its layout into itself
 * and looks up the child views. It then pushes each value through the public setters, which
 * callers can also use later. The right side shows either an image or text: the image setter runs
 * before the text setter, so a non-empty right text hides the right image. One listener serves all
 * clicks. The left area reports onLeftClick, and both the right area and the right text report
 * onRightClick.
 */
package com.IxraVia.TsCustomwidget.titleView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.core.R;

/**
 * 类描述:头部标题view
 */

public class Ver117TitleView extends RelativeLayout {

    /**
     * These hold the raw attribute values read from XML; the setters below do not update them.
     */
    public String titleName;
    public int leftImgResId, rightImgResId;
    public String rightTextValue;
    public int backgroundColor;
    private RelativeLayout titleLayout, leftLayout, rightLayout;
    private Context context;
    private TextView titleText,rightText;
    private ImageView leftImage, rightImage;

    public Ver117TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        titleName = typedArray.getString(R.styleable.TitleView_title_name);
        leftImgResId = typedArray.getResourceId(R.styleable.TitleView_left_img, 0);
        rightImgResId = typedArray.getResourceId(R.styleable.TitleView_right_img, 0);
        rightTextValue = typedArray.getString(R.styleable.TitleView_right_text);
        // This is read as a resource id, not a color value. 0 means the attribute was absent,
        // which setBackground treats as "leave the color unchanged".
        backgroundColor = typedArray.getResourceId(R.styleable.TitleView_background_color, 0);
        // A TypedArray must be recycled after its last read, so every value is copied into a field
        // first.
        typedArray.recycle();

        initViews(context, titleName, leftImgResId, rightImgResId, rightTextValue, backgroundColor);
    }

    /**
     * 加载所有View
     */
    private void initViews(Context context, String title, int leftImgId, int rightImgId, String rightTextValue, int backgroundColor) {
        // attachToRoot is true, so the inflated views become children of this view and
        // findViewById below searches them. Every setter needs these references, so inflation has
        // to come before any setter runs.
        LayoutInflater.from(context).inflate(R.layout.lay_ver117layout_title, this, true);
        titleLayout = (RelativeLayout) findViewById(R.id.ver117_title_rl);
        leftLayout = (RelativeLayout) findViewById(R.id.ver117_left_rl);
        leftImage = (ImageView) findViewById(R.id.ver117_left_img);
        titleText = (TextView) findViewById(R.id.ver117_title_tv);
        rightLayout = (RelativeLayout) findViewById(R.id.ver117_right_rl);
        rightImage = (ImageView) findViewById(R.id.ver117_right_img);
        rightText = (TextView) findViewById(R.id.ver117_right_text);
        setBackground(backgroundColor);
        setTitleText(title);
        setLeftImgId(leftImgId);
        setRightImgId(rightImgId);
        // This runs after setRightImgId so that text wins. For example, with right_img set and
        // right_text "Save", the image ends up GONE and the text is shown.
        setRightText(rightTextValue);
    }

    public void makeTitleBold() {
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    public String getTitleText() {
        return titleText.getText().toString();
    }

    /**
     * 设置titleLayout的背景颜色，传0则不修改
     */
    public void setBackground(@ColorRes int colorId) {
        // This colors titleLayout inside the inflated layout, not this view itself. The id is
        // resolved with ContextCompat.getColor against the stored context.
        if (colorId != 0)
            titleLayout.setBackgroundColor(ContextCompat.getColor(context, colorId));
    }

    /**
     * 设置左边的图片
     *
     * @param drawableId 传入drawableId，传0代表隐藏LeftImg
     */
    public void setLeftImgId(@DrawableRes int drawableId) {
        // An id of 0 hides the image with GONE, so it takes no space. Any other id is loaded and
        // made visible.
        if (drawableId == 0)
            leftImage.setVisibility(GONE);
        else {
            leftImage.setImageResource(drawableId);
            leftImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Each call replaces the click listeners on all three areas. The clicked view is passed
     * through to the callback.
     */
    public void setOnViewClick(final OnViewClickListener listener) {
        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftClick(v);
            }
        });
        rightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick(v);
            }
        });
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick(v);
            }
        });
    }

    /**
     * 设置右边的图片
     *
     * @param drawableId 传入drawableId，传0代表隐藏RightImg
     */
    public void setRightImgId(@DrawableRes int drawableId) {
        if (drawableId == 0)
            rightImage.setVisibility(GONE);
        else {
            rightImage.setImageResource(drawableId);
            rightImage.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置右边的文字
     *
     * @param text 传入text为空的情况，隐藏RightText
     */
    public void setRightText(String text) {
        // Null or "" hides the text. Non-empty text also hides the right image. A later
        // setRightImgId call shows the image again without hiding the text.
        if (TextUtils.isEmpty(text))
            rightText.setVisibility(GONE);
        else {
            rightImage.setVisibility(GONE);
            rightText.setVisibility(VISIBLE);
            rightText.setText(text);
        }
    }

    /**
     * 设置标题的内容
     */
    public void setTitleText(String text) {
        titleText.setText(text);
    }

    /**
     * resId is a color resource id resolved through ContextCompat, not a packed ARGB value.
     */
    public void setTitleTextColor(int resId) {
        titleText.setTextColor(ContextCompat.getColor(context, resId));
    }

    /**
     * TitleView的点击回调接口
     */
    public interface OnViewClickListener {
        void onLeftClick(View v);

        void onRightClick(View v);
    }
}
