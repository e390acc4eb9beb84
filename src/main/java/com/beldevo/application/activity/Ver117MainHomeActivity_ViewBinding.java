/*
 * Wires the main home activity's tab layout field to its view in the window: the constructors look
 * up the required view by id and cast it to the tab layout type, and unbind clears the field so
 * the activity no longer holds the view after teardown.
 */
package com.beldevo.application.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.TabHost.Ver117MyFragmentTabLayout;

public class Ver117MainHomeActivity_ViewBinding implements Unbinder {
    private Ver117MainHomeActivity target;

    @UiThread
    public Ver117MainHomeActivity_ViewBinding(Ver117MainHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ver117MainHomeActivity_ViewBinding(Ver117MainHomeActivity target, View source) {
        this.target = target;
        target.ver117mMyFragmentTabLayout = Utils.findRequiredViewAsType(source, R.id.ver117_tab_layout, "field 'ver117mMyFragmentTabLayout'", Ver117MyFragmentTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Ver117MainHomeActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ver117mMyFragmentTabLayout = null;
    }
}
