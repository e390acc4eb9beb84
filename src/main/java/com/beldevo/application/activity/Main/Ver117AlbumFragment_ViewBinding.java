/*
 * Connects Ver117AlbumFragment to its inflated view hierarchy: the constructor looks up each
 * required view by id, assigns the fragment's fields and attaches a click listener to the five
 * edit controls that forwards to onViewClicked. Views that have listeners are also kept in this
 * object so unbind can detach them later. unbind nulls the fragment's fields and listeners and may
 * be called only once per binding.
 */
package com.beldevo.application.activity.Main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.beldevo.R;

/**
 * One instance serves one bind/unbind cycle; the target field doubles as the flag for whether
 * bindings are still live.
 */
public class Ver117AlbumFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private Ver117AlbumFragment target;

    /**
     * Each clickable view is stored here because the select, delete, share and cancel views have
     * no field on the fragment, so this is the only reference unbind can use to clear their
     * listeners.
     */
    private View viewEdit;
    private View viewSelect;
    private View viewDelete;
    private View viewShare;
    private View viewCancel;

    /**
     * Must run on the UI thread with a source hierarchy containing every id below; a missing or
     * mistyped view makes the Utils lookup throw, with the quoted description naming the field or
     * method.
     */
    @UiThread
    public Ver117AlbumFragment_ViewBinding(final Ver117AlbumFragment target, View source) {
        this.target = target;

        View view;
        target.ver117mViewPager = Utils.findRequiredViewAsType(source, R.id.ver117_viewPager, "field 'ver117mViewPager'", ViewPager.class);
        target.ver117mTabLayout = Utils.findRequiredViewAsType(source, R.id.ver117_tabLayout, "field 'ver117mTabLayout'", CommonTabLayout.class);
        target.ver117rl_menu_local_media = Utils.findRequiredView(source, R.id.ver117_rl_menu_local_media, "field 'ver117rl_menu_local_media'");
        // One lookup serves both the fragment field and the click listener, so the edit button
        // needs no second search.
        view = Utils.findRequiredView(source, R.id.ver117_ib_edit, "field 'ver117ib_edit' and method 'onViewClicked'");
        target.ver117ib_edit = view;
        viewEdit = view;
        // Debounced listeners drop rapid repeat clicks before forwarding the view to the fragment,
        // where its id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ver117fl_tab = Utils.findRequiredView(source, R.id.ver117_fl_tab, "field 'ver117fl_tab'");
        // Select, delete, share and cancel are bound only for clicks; the fragment keeps no field
        // for them.
        view = Utils.findRequiredView(source, R.id.ver117_edit_select, "method 'onViewClicked'");
        viewSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_edit_delete, "method 'onViewClicked'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_edit_share, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_edit_cancle, "method 'onViewClicked'");
        viewCancel = view;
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
        // Copying target to a local lets the field be cleared first while the fragment's fields
        // are still reset through the local reference.
        Ver117AlbumFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ver117mViewPager = null;
        target.ver117mTabLayout = null;
        target.ver117rl_menu_local_media = null;
        target.ver117ib_edit = null;
        target.ver117fl_tab = null;

        // Detaching listeners matters because each one captures the fragment; leaving them would
        // keep it reachable from the views.
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewSelect.setOnClickListener(null);
        viewSelect = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
