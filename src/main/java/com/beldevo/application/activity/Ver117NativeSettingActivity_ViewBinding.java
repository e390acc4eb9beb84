/*
 * Wires the views of Ver117NativeSettingActivity's layout to its fields and click handlers in the
 * Butter Knife Unbinder form. The constructor finds each view by id under a source view. It stores
 * the typed SwitchCompat or TextView in the activity's fields and attaches a debouncing listener
 * that forwards taps to onViewClicked, clickPtz or clearCache. Each view that gets a listener is
 * also kept in a private field here, so unbind can detach the listener later. unbind works once,
 * and after it the activity's bound fields are null.
 */
package com.beldevo.application.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117NativeSettingActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private Ver117NativeSettingActivity target;

    /**
     * These views hold click listeners and are kept only so unbind can clear them. The two layout
     * rows at the end are held here although the activity has no field for them.
     */
    private View playFluentView;
    private View noDisturbView;
    private View alarmSoundView;
    private View audioNoiseReduceView;
    private View playScaleView;
    private View engineeringModeView;
    private View ptzLengthLayout;
    private View clearCacheLayout;

    @UiThread
    public Ver117NativeSettingActivity_ViewBinding(Ver117NativeSettingActivity target) {
        // Uses the window's decor view as the search root, so every bound id may be anywhere in
        // the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ver117NativeSettingActivity_ViewBinding(final Ver117NativeSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming this description, if the id is
        // absent. A layout missing any bound id therefore fails at bind time instead of causing a
        // later NullPointerException.
        view = Utils.findRequiredView(source, R.id.ver117_switch_play_fluent, "field 'ver117switch_play_fluent' and method 'onViewClicked'");
        // castView checks the found view against SwitchCompat and throws, naming the field, if the
        // view has another type.
        target.ver117switch_play_fluent = Utils.castView(view, R.id.ver117_switch_play_fluent, "field 'ver117switch_play_fluent'", SwitchCompat.class);
        this.playFluentView = view;
        // DebouncingOnClickListener drops further taps that arrive before the current one has been
        // handled. All six switches share onViewClicked, which must tell them apart by the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_switch_no_disturb, "field 'ver117switch_no_disturb' and method 'onViewClicked'");
        target.ver117switch_no_disturb = Utils.castView(view, R.id.ver117_switch_no_disturb, "field 'ver117switch_no_disturb'", SwitchCompat.class);
        this.noDisturbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_switch_alarm_sound, "field 'ver117switch_alarm_sound' and method 'onViewClicked'");
        target.ver117switch_alarm_sound = Utils.castView(view, R.id.ver117_switch_alarm_sound, "field 'ver117switch_alarm_sound'", SwitchCompat.class);
        this.alarmSoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_switch_audio_noise_reduce, "field 'ver117switch_audio_noise_reduce' and method 'onViewClicked'");
        target.ver117switch_audio_noise_reduce = Utils.castView(view, R.id.ver117_switch_audio_noise_reduce, "field 'ver117switch_audio_noise_reduce'", SwitchCompat.class);
        this.audioNoiseReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_play_scale, "field 'switch_play_scale' and method 'onViewClicked'");
        target.switch_play_scale = Utils.castView(view, R.id.switch_play_scale, "field 'switch_play_scale'", SwitchCompat.class);
        this.playScaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_engineering_mode, "field 'switch_engineering_mode' and method 'onViewClicked'");
        target.switch_engineering_mode = Utils.castView(view, R.id.switch_engineering_mode, "field 'switch_engineering_mode'", SwitchCompat.class);
        this.engineeringModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text view is bound as a field only and has no listener. Taps are taken by the
        // surrounding native_ptz_length_layout row instead.
        target.tv_ptz_length = Utils.findRequiredViewAsType(source, R.id.tv_ptz_length, "field 'tv_ptz_length'", TextView.class);
        // This row has a click handler but no activity field, so the view is stored only here, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.native_ptz_length_layout, "method 'clickPtz'");
        this.ptzLengthLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPtz();
            }
        });
        // Same pattern as the PTZ row: the view is bound to clearCache only and kept for unbind.
        view = Utils.findRequiredView(source, R.id.clear_cache, "method 'clearCache'");
        this.clearCacheLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCache();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Ver117NativeSettingActivity target = this.target;
        // A second call finds target already null and throws, so unbind can be used only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views of the bound layout.
        target.ver117switch_play_fluent = null;
        target.ver117switch_no_disturb = null;
        target.ver117switch_alarm_sound = null;
        target.ver117switch_audio_noise_reduce = null;
        target.switch_play_scale = null;
        target.switch_engineering_mode = null;
        target.tv_ptz_length = null;

        // Each listener is removed before its reference is dropped, because each listener captures
        // target and would otherwise still call into it on a tap.
        this.playFluentView.setOnClickListener(null);
        this.playFluentView = null;
        this.noDisturbView.setOnClickListener(null);
        this.noDisturbView = null;
        this.alarmSoundView.setOnClickListener(null);
        this.alarmSoundView = null;
        this.audioNoiseReduceView.setOnClickListener(null);
        this.audioNoiseReduceView = null;
        this.playScaleView.setOnClickListener(null);
        this.playScaleView = null;
        this.engineeringModeView.setOnClickListener(null);
        this.engineeringModeView = null;
        this.ptzLengthLayout.setOnClickListener(null);
        this.ptzLengthLayout = null;
        this.clearCacheLayout.setOnClickListener(null);
        this.clearCacheLayout = null;
    }
}
