/*
 * Links the activity's layout views to its fields and sends taps on five controls to Onclick, in
 * the ButterKnife style. The constructor looks up each view and fails if a required id is missing.
 * It keeps the clickable views so that unbind can later remove their listeners and clear the
 * activity's fields. unbind may run only once.
 */
package com.beldevo.application.activity.PlayView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.VideoLayout;

public class Ver117CloudStoragePLayActivity_ViewBinding implements Unbinder {
    private Ver117CloudStoragePLayActivity target;

    private View viewAudio;
    private View viewFullscreen;
    private View viewRecord;
    private View viewDateSelect;
    private View viewSnap;

    @UiThread
    public Ver117CloudStoragePLayActivity_ViewBinding(Ver117CloudStoragePLayActivity target) {
        // With no root given, views are looked up under the window's decor view, so the layout
        // must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ver117CloudStoragePLayActivity_ViewBinding(final Ver117CloudStoragePLayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted text names the field in that error.
        target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
        target.player = Utils.findRequiredViewAsType(source, R.id.ver117_player, "field 'player'", VideoLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_date_select, "field 'tv_date_select' and method 'Onclick'");
        target.tv_date_select = Utils.castView(view, R.id.tv_date_select, "field 'tv_date_select'", TextView.class);
        viewDateSelect = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap reaches Onclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_btn_audio, "field 'btnAudio' and method 'Onclick'");
        target.btnAudio = Utils.castView(view, R.id.ver117_btn_audio, "field 'btnAudio'", ImageButton.class);
        viewAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_ver117_btn_record, "field 'btnRecord' and method 'Onclick'");
        target.btnRecord = Utils.castView(view, R.id.ver117_ver117_btn_record, "field 'btnRecord'", ImageButton.class);
        viewRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // Snap and fullscreen have only a listener and no field, so just the view is kept, for
        // unbind.
        viewSnap = Utils.findRequiredView(source, R.id.ver117_ver117_btn_snap, "method 'Onclick'");
        viewSnap.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        viewFullscreen = Utils.findRequiredView(source, R.id.ver117_btn_fullscreen, "method 'Onclick'");
        viewFullscreen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        Ver117CloudStoragePLayActivity target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity sees null fields; playVideo and the lifecycle methods check
        // player for this.
        target.cl_parent = null;
        target.player = null;
        target.tv_date_select = null;
        target.btnAudio = null;
        target.btnRecord = null;
        // Each listener is removed before the reference to its view is dropped.
        viewDateSelect.setOnClickListener(null);
        viewDateSelect = null;
        viewAudio.setOnClickListener(null);
        viewAudio = null;
        viewRecord.setOnClickListener(null);
        viewRecord = null;
        viewSnap.setOnClickListener(null);
        viewSnap = null;
        viewFullscreen.setOnClickListener(null);
        viewFullscreen = null;
    }
}
