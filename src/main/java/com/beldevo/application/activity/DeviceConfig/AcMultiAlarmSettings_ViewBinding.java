/*
 * Attaches one debounced click listener to each of the six timer rows of the multi-alarm screen,
 * and each listener forwards to the activity's setTimer. The ids sit in an array and the views are
 * kept in an array of the same order, so unbind can walk them and remove every listener. unbind
 * works only once.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

/**
 * Binds the six alarm-timer rows of AcMultiAlarmSettings to setTimer, in the order of its
 * {@code @OnClick}. The other views of the screen are looked up by the activity itself.
 */
public class AcMultiAlarmSettings_ViewBinding implements Unbinder {
    private AcMultiAlarmSettings target;

    private View[] timerViews;

    @UiThread
    public AcMultiAlarmSettings_ViewBinding(AcMultiAlarmSettings target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcMultiAlarmSettings_ViewBinding(final AcMultiAlarmSettings target, View source) {
        this.target = target;

        // setTimer receives the clicked row and must tell the six rows apart by that view. Adding
        // a timer row means adding its id here.
        int[] ids = {R.id.ll_video_hide_timer, R.id.ll_human_motion_timer, R.id.ll_motion_timer,
                R.id.ll_helmet_timer, R.id.ll_flame_timer, R.id.ll_ebike_timer};
        timerViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Throws IllegalStateException at bind time if any of these rows is missing from the
            // layout.
            View view = Utils.findRequiredView(source, ids[i], "method 'setTimer'");
            timerViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setTimer(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity has no fields bound here, so unbind only clears the target and the
        // listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        for (View view : timerViews) {
            view.setOnClickListener(null);
        }
        timerViews = null;
    }
}
