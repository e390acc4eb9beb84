package com.beldevo.application.activity.DeviceConfig;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

/**
 * Connects AcDevAdvanceSettings to its layout: the constructor looks up the title and the
 * light-setting row, stores them in the activity's fields, and routes clicks on the row to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener, and a
 * second unbind throws.
 */
public class AcDevAdvanceSettings_ViewBinding implements Unbinder {
    private AcDevAdvanceSettings target;

    private View lightSettingView;

    @UiThread
    public AcDevAdvanceSettings_ViewBinding(AcDevAdvanceSettings target) {
        // The window's decor view is used as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcDevAdvanceSettings_ViewBinding(final AcDevAdvanceSettings target, View source) {
        this.target = target;

        target.ver117title = Utils.findRequiredViewAsType(source, R.id.ver117_title, "field 'ver117title'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ver117_ll_video_light_setting, "field 'ver117_ll_video_light_setting' and method 'onViewClicked'");
        target.ver117_ll_video_light_setting = Utils.castView(view, R.id.ver117_ll_video_light_setting, "field 'ver117_ll_video_light_setting'", LinearLayout.class);
        // The row is kept so unbind can remove its click listener.
        lightSettingView = view;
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
        AcDevAdvanceSettings target = this.target;
        // A null target means unbind already ran, so calling it twice raises
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ver117title = null;
        target.ver117_ll_video_light_setting = null;

        lightSettingView.setOnClickListener(null);
        lightSettingView = null;
    }
}
