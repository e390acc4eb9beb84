/*
 * A Button that adds nothing to AppCompatButton: each of its three constructors passes its
 * arguments straight to the matching superclass constructor, so it can stand in wherever an
 * AppCompatButton is used.
 */
package com.beldevo.application.CustomWidget.Base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public class BaseVer117Button extends AppCompatButton {

    public BaseVer117Button(@NonNull Context context) {
        super(context);
    }

    public BaseVer117Button(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVer117Button(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
