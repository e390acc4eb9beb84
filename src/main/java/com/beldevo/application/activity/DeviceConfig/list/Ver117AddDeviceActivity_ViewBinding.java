/*
 * Looks up each view by id in the source view, stores it in the matching field of
 * Ver117AddDeviceActivity, and hooks five views to onViewClicked through debouncing listeners. The
 * same five views are kept in clickViews so unbind can detach their listeners after nulling the
 * fields. The binder holds the activity in target from construction until unbind, and a second
 * unbind throws.
 */
package com.beldevo.application.activity.DeviceConfig.list;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

/**
 * Binds the fields of Ver117AddDeviceActivity and the five views of its {@code @OnClick} to
 * onViewClicked.
 */
public class Ver117AddDeviceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeat call.
     */
    private Ver117AddDeviceActivity target;

    /**
     * Holds the five clickable views so unbind can remove their listeners.
     */
    private View[] clickViews;

    @UiThread
    public Ver117AddDeviceActivity_ViewBinding(Ver117AddDeviceActivity target) {
        // Uses the window's decor view as the root, so every id below must be in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ver117AddDeviceActivity_ViewBinding(final Ver117AddDeviceActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing, and the text names the field and method
        // in that error.
        View localSearch = Utils.findRequiredView(source, R.id.ver117_bt_local_search, "field 'btnSearch' and method 'onViewClicked'");
        // castView checks that the view is a Button and reports the field name if it is not.
        target.btnSearch = Utils.castView(localSearch, R.id.ver117_bt_local_search, "field 'btnSearch'", Button.class);
        View scan = Utils.findRequiredView(source, R.id.ver117_bt_scan, "field 'btScanver117' and method 'onViewClicked'");
        target.btScanver117 = Utils.castView(scan, R.id.ver117_bt_scan, "field 'btScanver117'", ImageView.class);
        target.etDevNamever117 = Utils.findRequiredViewAsType(source, R.id.ver117_et_dev_name, "field 'etDevNamever117'", EditText.class);
        target.etPortver117 = Utils.findRequiredViewAsType(source, R.id.ver117_et_port, "field 'etPortver117'", EditText.class);
        target.etIpAddressver117 = Utils.findRequiredViewAsType(source, R.id.ver117_et_ip_address, "field 'etIpAddressver117'", EditText.class);
        target.etPwdver117 = Utils.findRequiredViewAsType(source, R.id.ver117_et_pwd, "field 'etPwdver117'", EditText.class);
        target.etUmidver117 = Utils.findRequiredViewAsType(source, R.id.ver117_et_umid, "field 'etUmidver117'", EditText.class);
        target.etUnamever117 = Utils.findRequiredViewAsType(source, R.id.ver117_et_uname, "field 'etUnamever117'", EditText.class);
        target.llIpPortver117 = Utils.findRequiredViewAsType(source, R.id.ver117_ll_ip_port, "field 'llIpPortver117'", LinearLayout.class);
        target.llUmidver117 = Utils.findRequiredViewAsType(source, R.id.ver117_ll_umid, "field 'llUmidver117'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Bound as a plain View without a type check, unlike the other fields.
        target.rg_connect_mode = Utils.findRequiredView(source, R.id.rg_connect_mode, "field 'rg_connect_mode'");
        View ipAddress = Utils.findRequiredView(source, R.id.ver117_rb_ip_address, "field 'ver117rbIpAddress' and method 'onViewClicked'");
        target.ver117rbIpAddress = Utils.castView(ipAddress, R.id.ver117_rb_ip_address, "field 'ver117rbIpAddress'", RadioButton.class);
        View p2p = Utils.findRequiredView(source, R.id.ver117_rb_p2p, "field 'ver117rbP2p' and method 'onViewClicked'");
        target.ver117rbP2p = Utils.castView(p2p, R.id.ver117_rb_p2p, "field 'ver117rbP2p'", RadioButton.class);
        target.tvStreamver117 = Utils.findRequiredViewAsType(source, R.id.ver117_tv_stream, "field 'tvStreamver117'", TextView.class);
        target.ver117_default_password = Utils.findRequiredViewAsType(source, R.id.ver117_default_password, "field 'ver117_default_password'", TextView.class);
        // The add button is not stored in any field; it is used only for the click listener.
        View add = Utils.findRequiredView(source, R.id.ver117_bt_add, "method 'onViewClicked'");

        // Same order as the annotation: p2p, ip address, scan, add, local search.
        clickViews = new View[]{p2p, ipAddress, scan, add, localSearch};
        for (View view : clickViews) {
            // A debouncing listener drops a further click that arrives before the previous one has
            // been handled, so a double tap does not run onViewClicked twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The clicked view is passed on so onViewClicked can tell the five apart by
                    // id.
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        Ver117AddDeviceActivity target = this.target;
        // A second call fails here instead of working on a cleared binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder no longer refers to the activity.
        this.target = null;

        // Nulling the fields stops the activity from referring to the old layout's views.
        target.btnSearch = null;
        target.btScanver117 = null;
        target.etDevNamever117 = null;
        target.etPortver117 = null;
        target.etIpAddressver117 = null;
        target.etPwdver117 = null;
        target.etUmidver117 = null;
        target.etUnamever117 = null;
        target.llIpPortver117 = null;
        target.llUmidver117 = null;
        target.recyclerView = null;
        target.rg_connect_mode = null;
        target.ver117rbIpAddress = null;
        target.ver117rbP2p = null;
        target.tvStreamver117 = null;
        target.ver117_default_password = null;

        // Listeners are detached so taps after unbind do not reach the activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
