/*
 * Butter Knife binding for Ver117InPutWiFiActivity: it looks up the spinner, the password field
 * and the eye checkbox and assigns them to the activity's public fields. It also routes clicks on
 * the next and requirements views to onViewClicked through debouncing listeners. unbind clears
 * every field and listener it set, and may run only once.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117InPutWiFiActivity_ViewBinding implements Unbinder {
    private Ver117InPutWiFiActivity target;

    private View nextView;
    private View wifiRequireView;

    @UiThread
    public Ver117InPutWiFiActivity_ViewBinding(Ver117InPutWiFiActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ver117InPutWiFiActivity_ViewBinding(final Ver117InPutWiFiActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the message
        // names the field.
        target.ver117sp_wifiname = Utils.findRequiredViewAsType(source, R.id.ver117_sp_wifiname, "field 'ver117sp_wifiname'", Spinner.class);
        target.ver117etPwd = Utils.findRequiredViewAsType(source, R.id.ver117_et_pwd, "field 'ver117etPwd'", EditText.class);
        target.ver117cbEye = Utils.findRequiredViewAsType(source, R.id.ver117_cb_eye, "field 'ver117cbEye'", CheckBox.class);
        nextView = Utils.findRequiredView(source, R.id.ver117_next, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat taps, so a double tap does not call
        // onViewClicked twice.
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        wifiRequireView = Utils.findRequiredView(source, R.id.ver117_tx_wifi_require, "method 'onViewClicked'");
        wifiRequireView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Ver117InPutWiFiActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.ver117sp_wifiname = null;
        target.ver117etPwd = null;
        target.ver117cbEye = null;

        // The listeners are detached so these views no longer hold a reference to the activity.
        nextView.setOnClickListener(null);
        nextView = null;
        wifiRequireView.setOnClickListener(null);
        wifiRequireView = null;
    }
}
