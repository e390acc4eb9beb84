/*
 * Injects the unregister screen's password field, eye checkbox and next button, and routes
 * debounced clicks on the button to logoutUserAccount. unbind reverses this and fails if it is
 * called twice.
 */
package com.beldevo.application.activity.User;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117UnRegisterActivity_ViewBinding implements Unbinder {
    private Ver117UnRegisterActivity target;
    private View viewNext;

    @UiThread
    public Ver117UnRegisterActivity_ViewBinding(Ver117UnRegisterActivity target) {
        // The one-argument form searches the activity's whole window, starting from its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ver117UnRegisterActivity_ViewBinding(final Ver117UnRegisterActivity target, View source) {
        this.target = target;
        target.ver117etPwd = (EditText) Utils.findRequiredViewAsType(source, R.id.ver117_et_pwd, "field 'ver117etPwd'", EditText.class);
        target.ver117cbEye = (CheckBox) Utils.findRequiredViewAsType(source, R.id.ver117_cb_eye, "field 'ver117cbEye'", CheckBox.class);
        // Found once as a View, so it serves both as the injected button and as the click target
        // kept for unbinding.
        View view = Utils.findRequiredView(source, R.id.ver117_next_btn, "field 'ver117next_btn' and method 'logoutUserAccount'");
        target.ver117next_btn = (Button) Utils.castView(view, R.id.ver117_next_btn, "field 'ver117next_btn'", Button.class);
        this.viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logoutUserAccount(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Ver117UnRegisterActivity target = this.target;
        // Fails immediately on a second unbind, because target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ver117etPwd = null;
        target.ver117cbEye = null;
        target.ver117next_btn = null;
        // Detaching the listener removes the view's reference back to the activity.
        this.viewNext.setOnClickListener(null);
        this.viewNext = null;
    }
}
