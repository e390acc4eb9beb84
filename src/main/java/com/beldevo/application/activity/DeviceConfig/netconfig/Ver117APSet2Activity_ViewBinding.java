/*
 * Connects Ver117APSet2Activity to its layout: it fills the current-Wi‑Fi label field and routes
 * clicks on the set-Wi‑Fi button to onViewClicked, and unbind undoes both.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117APSet2Activity_ViewBinding implements Unbinder {
    private Ver117APSet2Activity activity;
    private View clickView;

    @UiThread
    public Ver117APSet2Activity_ViewBinding(Ver117APSet2Activity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        Ver117APSet2Activity target = activity;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.tv_current_wifiver117 = null;
        // Removes the click listener so the button no longer calls into the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }

    @UiThread
    public Ver117APSet2Activity_ViewBinding(final Ver117APSet2Activity target, View source) {
        activity = target;
        target.tv_current_wifiver117 = Utils.findRequiredViewAsType(source, R.id.ver117_tv_current_wifi, "field 'tv_current_wifiver117'", TextView.class);
        clickView = Utils.findRequiredView(source, R.id.ver117_bt_set_wifi, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }
}
