/*
 * A RelativeLayout with no behaviour of its own: each of its four constructors forwards to the
 * matching RelativeLayout constructor, so inflation from XML with or without a default style works
 * as for a plain RelativeLayout.
 */
package com.beldevo.application.CustomWidget.Base;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

public class BaseVer117RelativeLayout extends RelativeLayout {

    public BaseVer117RelativeLayout(Context context) {
        super(context);
    }

    public BaseVer117RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVer117RelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument superclass constructor that takes a style resource only exists from API
     * 21, so this overload may only be called on those devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseVer117RelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
