/*
 * A TextView that adds nothing to AppCompatTextView: its three constructors hand the context,
 * attributes and default style straight to the superclass, so it behaves exactly like an
 * AppCompatTextView.
 */
package com.beldevo.application.CustomWidget.Base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class BaseVer117TextView extends AppCompatTextView {

    public BaseVer117TextView(@NonNull Context context) {
        super(context);
    }

    public BaseVer117TextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVer117TextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
