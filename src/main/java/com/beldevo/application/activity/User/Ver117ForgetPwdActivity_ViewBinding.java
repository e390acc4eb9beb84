/*
 * Connects Ver117ForgetPwdActivity to its layout: the constructor looks up the pager and both
 * labels, stores them in the activity's fields, and routes clicks on either label to
 * onViewClicked; unbind undoes all of this.
 */
package com.beldevo.application.activity.User;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117ForgetPwdActivity_ViewBinding implements Unbinder {
    private Ver117ForgetPwdActivity target;

    private View phoneView;
    private View emailView;

    @UiThread
    public Ver117ForgetPwdActivity_ViewBinding(Ver117ForgetPwdActivity target) {
        // With no explicit root, views are searched under the window's decor view, so the
        // activity's content must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ver117ForgetPwdActivity_ViewBinding(final Ver117ForgetPwdActivity target, View source) {
        this.target = target;

        target.ver117mViewPager = Utils.findRequiredViewAsType(source, R.id.ver117_viewPager, "field 'ver117mViewPager'", ViewPager.class);
        // The findRequired calls throw if an id is missing or has the wrong type, and the message
        // string names the field or method that needed the view.
        View view = Utils.findRequiredView(source, R.id.ver117_tv_phone, "field 'ver117tv_phone' and method 'onViewClicked'");
        target.ver117tv_phone = Utils.castView(view, R.id.ver117_tv_phone, "field 'ver117tv_phone'", TextView.class);
        // Kept separately because unbind nulls the activity fields before it detaches the
        // listeners.
        phoneView = view;
        // The debouncing listener ignores further taps until the main thread runs its posted
        // re-enable, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_tv_email, "field 'ver117tv_email' and method 'onViewClicked'");
        target.ver117tv_email = Utils.castView(view, R.id.ver117_tv_email, "field 'ver117tv_email'", TextView.class);
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        Ver117ForgetPwdActivity target = this.target;
        // A second unbind throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ver117mViewPager = null;
        target.ver117tv_phone = null;
        target.ver117tv_email = null;

        phoneView.setOnClickListener(null);
        phoneView = null;
        emailView.setOnClickListener(null);
        emailView = null;

    }
}
