/*
 * Connects the light-settings screen to its layout. The two-argument constructor looks up every
 * view by id, stores it in a field of the activity and attaches debounced click listeners that
 * forward to the activity's methods. The one-argument constructor uses the activity's window as
 * the root for those lookups. unbind undoes the work exactly once: it clears the activity's
 * fields, removes the three listeners and drops its own references, and a second call throws.
 * Binding must happen after the layout is set and before the activity reads any of these fields.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

/**
 * Binds the fields of AcDevLightSettings, the two night-time labels to onClick and the confirm
 * button to onViewClicked, as its annotations name them.
 */
public class AcDevLightSettings_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private AcDevLightSettings target;

    /**
     * The three clickable views are kept here only so that unbind can take their listeners off
     * again.
     */
    private View nightStartView;

    private View nightEndView;

    private View sureView;

    /**
     * The window's decor view is the root, so an id anywhere in the activity's content is found.
     */
    @UiThread
    public AcDevLightSettings_ViewBinding(AcDevLightSettings target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcDevLightSettings_ViewBinding(final AcDevLightSettings target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException when the id is missing from
        // the layout or the view has another type. A layout without one of these ids therefore
        // fails at bind time, not later at first use.
        target.fl_light_type = Utils.findRequiredViewAsType(source, R.id.fl_light_type, "field 'fl_light_type'", LinearLayout.class);
        target.fl_photosensitive = Utils.findRequiredViewAsType(source, R.id.fl_photosensitive, "field 'fl_photosensitive'", LinearLayout.class);
        target.fl_flash_light_model = Utils.findRequiredViewAsType(source, R.id.fl_flash_light_model, "field 'fl_flash_light_model'", LinearLayout.class);
        target.fl_light_enable = Utils.findRequiredViewAsType(source, R.id.fl_light_enable, "field 'fl_light_enable'", LinearLayout.class);
        target.fl_light_brightness = Utils.findRequiredViewAsType(source, R.id.fl_light_brightness, "field 'fl_light_brightness'", LinearLayout.class);
        target.sp_light_panel = Utils.findRequiredViewAsType(source, R.id.sp_light_panel, "field 'sp_light_panel'", Spinner.class);
        target.sp_light_photosensitive = Utils.findRequiredViewAsType(source, R.id.sp_light_photosensitive, "field 'sp_light_photosensitive'", Spinner.class);
        target.sp_flash_light = Utils.findRequiredViewAsType(source, R.id.sp_flash_light, "field 'sp_flash_light'", Spinner.class);
        target.sp_light_enable = Utils.findRequiredViewAsType(source, R.id.sp_light_enable, "field 'sp_light_enable'", Spinner.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.ver117_seekbar_light_brightness = Utils.findRequiredViewAsType(source, R.id.ver117_seekbar_light_brightness, "field 'ver117_seekbar_light_brightness'", SeekBar.class);
        target.tv_light_brightness = Utils.findRequiredViewAsType(source, R.id.ver117_tv_light_brightness, "field 'tv_light_brightness'", TextView.class);
        target.ver117_seekbar_light = Utils.findRequiredViewAsType(source, R.id.ver117_seekbar_light, "field 'ver117_seekbar_light'", SeekBar.class);
        target.tv_light_time = Utils.findRequiredViewAsType(source, R.id.ver117_tv_light_time, "field 'tv_light_time'", TextView.class);
        target.sp_night_time = Utils.findRequiredViewAsType(source, R.id.sp_night_time, "field 'sp_night_time'", Spinner.class);
        target.fl_open_time = Utils.findRequiredViewAsType(source, R.id.fl_open_time, "field 'fl_open_time'", LinearLayout.class);
        target.fl_night_time = Utils.findRequiredViewAsType(source, R.id.fl_night_time, "field 'fl_night_time'", LinearLayout.class);
        target.ll_night_start_time = Utils.findRequiredViewAsType(source, R.id.ll_night_start_time, "field 'll_night_start_time'", LinearLayout.class);
        target.ll_night_end_time = Utils.findRequiredViewAsType(source, R.id.ll_night_end_time, "field 'll_night_end_time'", LinearLayout.class);

        // The view is looked up once and used twice, once for the field and once for the click
        // listener; the description string names both in the error message.
        View view = Utils.findRequiredView(source, R.id.tv_night_start_time, "field 'tv_night_start_time' and method 'onClick'");
        target.tv_night_start_time = Utils.castView(view, R.id.tv_night_start_time, "field 'tv_night_start_time'", TextView.class);
        nightStartView = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners. A second
        // click that lands before the main thread has re-enabled it is dropped, which keeps a
        // double tap from opening two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both night-time labels call the same onClick with the clicked view, so the
                // activity tells start from end by that view.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_night_end_time, "field 'tv_night_end_time' and method 'onClick'");
        target.tv_night_end_time = Utils.castView(view, R.id.tv_night_end_time, "field 'tv_night_end_time'", TextView.class);
        nightEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm button gets no field on the activity, only a listener, so the view is kept
        // in sureView alone.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        sureView = view;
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
        // The target is copied and the field nulled before anything else, so even an exception
        // further on leaves the binding marked as cleared.
        AcDevLightSettings target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be collected once the binding is
        // released; the activity must not touch them after unbind.
        target.fl_light_type = null;
        target.fl_photosensitive = null;
        target.fl_flash_light_model = null;
        target.fl_light_enable = null;
        target.fl_light_brightness = null;
        target.sp_light_panel = null;
        target.sp_light_photosensitive = null;
        target.sp_flash_light = null;
        target.sp_light_enable = null;
        target.ll_content = null;
        target.ver117_seekbar_light_brightness = null;
        target.tv_light_brightness = null;
        target.ver117_seekbar_light = null;
        target.tv_light_time = null;
        target.sp_night_time = null;
        target.fl_open_time = null;
        target.fl_night_time = null;
        target.ll_night_start_time = null;
        target.ll_night_end_time = null;
        target.tv_night_start_time = null;
        target.tv_night_end_time = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous listener classes.
        nightStartView.setOnClickListener(null);
        nightStartView = null;
        nightEndView.setOnClickListener(null);
        nightEndView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
