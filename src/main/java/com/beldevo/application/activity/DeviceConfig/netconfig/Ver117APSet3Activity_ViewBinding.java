/*
 * Connects Ver117APSet3Activity to its layout: it fills the animation image field and the four
 * step labels, and unbind clears them.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117APSet3Activity_ViewBinding implements Unbinder {
    private Ver117APSet3Activity activity;

    @UiThread
    public Ver117APSet3Activity_ViewBinding(Ver117APSet3Activity target) {
        // Binds against the window's decor view, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        Ver117APSet3Activity target = activity;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.ver117gif_config_device = null;
        target.tv_steps = null;
    }

    @UiThread
    public Ver117APSet3Activity_ViewBinding(Ver117APSet3Activity target, View source) {
        activity = target;
        target.ver117gif_config_device = Utils.findRequiredViewAsType(source, R.id.ver117_gif_config_device, "field 'ver117gif_config_device'", ImageView.class);
        // Each lookup fails if the layout lacks that view. The list keeps the order step1 to
        // step4, which the activity reads as indices 0 to 3.
        target.tv_steps = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tv_steps'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_steps'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tv_steps'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_step4, "field 'tv_steps'", TextView.class));
    }
}
