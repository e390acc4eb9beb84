/*
 * Connects the media details activity to its layout: the constructor assigns the pager, index and
 * name views to the activity's fields and routes clicks on the share and delete buttons to
 * onViewClicked, and unbind reverses all of it. The two button views are kept so that unbind can
 * remove their listeners.
 */
package com.beldevo.application.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.IxraVia.TsCustomwidget.Ver117MediaViewPager;
import com.beldevo.R;

public class Ver117MediaDetailsActivity_ViewBinding implements Unbinder {
    private Ver117MediaDetailsActivity target;

    private View shareView;
    private View deleteView;

    @UiThread
    public Ver117MediaDetailsActivity_ViewBinding(Ver117MediaDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ver117MediaDetailsActivity_ViewBinding(final Ver117MediaDetailsActivity target, View source) {
        this.target = target;

        target.ver117viewPager = Utils.findRequiredViewAsType(source, R.id.ver117_viewPager, "field 'ver117viewPager'", Ver117MediaViewPager.class);
        target.ver117index = Utils.findRequiredViewAsType(source, R.id.ver117_tv_index, "field 'ver117index'", TextView.class);
        target.ver117tv_name = Utils.findRequiredViewAsType(source, R.id.ver117_tv_name, "field 'ver117tv_name'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ver117_iv_share, "method 'onViewClicked'");
        shareView = view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double
        // tap does not open two share choosers or two delete dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_iv_delete, "method 'onViewClicked'");
        deleteView = view;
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
        Ver117MediaDetailsActivity target = this.target;
        // Calling unbind twice throws rather than clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ver117viewPager = null;
        target.ver117index = null;
        target.ver117tv_name = null;

        // The listeners are cleared so the buttons stop holding the activity once the bindings are
        // released.
        shareView.setOnClickListener(null);
        shareView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
