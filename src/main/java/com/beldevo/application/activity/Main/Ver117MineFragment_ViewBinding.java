/*
 * Connects Ver117MineFragment to its inflated layout. The constructor looks up the required views,
 * stores two of them in the fragment's fields, and attaches click listeners to five rows, all
 * forwarding to onViewClicked. The five clickable views are also kept in fields here so that
 * unbind can later detach their listeners and drop the fragment's view references, letting the old
 * view tree be released. unbind may be called only once per binding.
 */
package com.beldevo.application.activity.Main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117MineFragment_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, so a null value marks this binding as already released.
     */
    private Ver117MineFragment target;

    private View viewPersonalCenter;
    private View viewAbout;
    private View viewSettings;
    private View viewFeedback;
    private View viewMyShare;

    @UiThread
    public Ver117MineFragment_ViewBinding(final Ver117MineFragment target, View source) {
        this.target = target;

        View view;
        target.ver117tvPersonalCenter = Utils.findRequiredViewAsType(source, R.id.ver117_tv_personal_center, "field 'ver117tvPersonalCenter'", TextView.class);
        // This row is both a field and a click target, so one lookup serves both, and the
        // description names each use for the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.rl_my_share, "field 'rl_my_share' and method 'onViewClicked'");
        target.rl_my_share = Utils.castView(view, R.id.rl_my_share, "field 'rl_my_share'", LinearLayout.class);
        viewMyShare = view;
        // The debouncing listener drops further clicks that arrive before it re-enables, so a
        // quick double tap does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining four rows are only click targets, so they are found and kept here but
        // never stored on the fragment.
        view = Utils.findRequiredView(source, R.id.ver117_rl_personal_center, "method 'onViewClicked'");
        viewPersonalCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_ll_settings, "method 'onViewClicked'");
        viewSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_ll_feedback, "method 'onViewClicked'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_ll_about, "method 'onViewClicked'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Ver117MineFragment target = this.target;
        // A second unbind throws here instead of failing later on the already-null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ver117tvPersonalCenter = null;
        target.rl_my_share = null;

        // Removing each listener ends the anonymous listener's hold on the fragment through its
        // captured target.
        viewMyShare.setOnClickListener(null);
        viewMyShare = null;
        viewPersonalCenter.setOnClickListener(null);
        viewPersonalCenter = null;
        viewSettings.setOnClickListener(null);
        viewSettings = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
    }
}
