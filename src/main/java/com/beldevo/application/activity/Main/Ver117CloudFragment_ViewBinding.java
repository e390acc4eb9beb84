/*
 * Connects Ver117CloudFragment to its inflated views: the constructor assigns the player, list,
 * refresh layout, three filter labels and the tab container, and gives each of the three filter
 * labels a click listener forwarding to the fragment's onViewClicked. The filter views are also
 * stored here so unbind can detach their listeners. unbind clears all seven fragment fields and
 * may run only once.
 */
package com.beldevo.application.activity.Main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.VideoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Bound to one fragment instance at a time; target being null marks the bindings as already
 * cleared.
 */
public class Ver117CloudFragment_ViewBinding implements Unbinder {
    private Ver117CloudFragment target;

    /**
     * Holds the three filter labels so unbind can remove their listeners; they are the only views
     * here with click handlers.
     */
    private View viewFilteTime;
    private View viewFilteDevice;
    private View viewFilteAlarm;

    @UiThread
    public Ver117CloudFragment_ViewBinding(final Ver117CloudFragment target, View source) {
        this.target = target;

        View view;
        // The player is a project VideoLayout; the typed lookup throws if the view under this id
        // is missing or of another class.
        target.player = Utils.findRequiredViewAsType(source, R.id.ver117_player, "field 'player'", VideoLayout.class);
        target.ver117recyclerView = Utils.findRequiredViewAsType(source, R.id.ver117_recyclerView, "field 'ver117recyclerView'", RecyclerView.class);
        target.ver117srl = Utils.findRequiredViewAsType(source, R.id.ver117_srl, "field 'ver117srl'", SmartRefreshLayout.class);
        // Found as a plain View first, then cast for the TextView field, while the uncast
        // reference is kept for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.ver117_tv_filte_time, "field 'ver117tv_filte_time' and method 'onViewClicked'");
        target.ver117tv_filte_time = Utils.castView(view, R.id.ver117_tv_filte_time, "field 'ver117tv_filte_time'", TextView.class);
        viewFilteTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same find, cast and listen sequence as the time filter, for the device filter label.
        view = Utils.findRequiredView(source, R.id.ver117_tv_filte_device, "field 'ver117tv_filte_device' and method 'onViewClicked'");
        target.ver117tv_filte_device = Utils.castView(view, R.id.ver117_tv_filte_device, "field 'ver117tv_filte_device'", TextView.class);
        viewFilteDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same sequence again for the alarm filter label; all three labels share onViewClicked and
        // are told apart by view id.
        view = Utils.findRequiredView(source, R.id.ver117_tv_filte_alarm, "field 'ver117tv_filte_alarm' and method 'onViewClicked'");
        target.ver117tv_filte_alarm = Utils.castView(view, R.id.ver117_tv_filte_alarm, "field 'ver117tv_filte_alarm'", TextView.class);
        viewFilteAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab container gets a field only, with no click listener.
        target.ver117select_tab = Utils.findRequiredViewAsType(source, R.id.ver117_select_tab, "field 'ver117select_tab'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy lets the guard and the field clearing proceed after this.target is set to
        // null.
        Ver117CloudFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.player = null;
        target.ver117recyclerView = null;
        target.ver117srl = null;
        target.ver117tv_filte_time = null;
        target.ver117tv_filte_device = null;
        target.ver117tv_filte_alarm = null;
        target.ver117select_tab = null;

        // Removing the listeners drops their captured reference to the fragment before the stored
        // views are released.
        viewFilteTime.setOnClickListener(null);
        viewFilteTime = null;
        viewFilteDevice.setOnClickListener(null);
        viewFilteDevice = null;
        viewFilteAlarm.setOnClickListener(null);
        viewFilteAlarm = null;
    }
}
