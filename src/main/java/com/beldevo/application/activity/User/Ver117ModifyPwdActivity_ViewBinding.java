/*
 * Binds the three password fields and three eye check boxes of Ver117ModifyPwdActivity by id, and
 * routes taps on the submit button to modifyPwd through a debouncing listener. unbind nulls those
 * fields and detaches the listener, and it fails if run a second time.
 */
package com.beldevo.application.activity.User;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

/**
 * Binds the three password fields and eye toggles of Ver117ModifyPwdActivity, and the submit
 * button to modifyPwd.
 */
public class Ver117ModifyPwdActivity_ViewBinding implements Unbinder {
    private Ver117ModifyPwdActivity target;

    private View submitView;

    @UiThread
    public Ver117ModifyPwdActivity_ViewBinding(Ver117ModifyPwdActivity target) {
        // The decor view is the search root, so the ids must be in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ver117ModifyPwdActivity_ViewBinding(final Ver117ModifyPwdActivity target, View source) {
        this.target = target;

        target.ver117oldPwd = Utils.findRequiredViewAsType(source, R.id.ver117_et_old_pwd, "field 'ver117oldPwd'", EditText.class);
        target.ver117newPwd = Utils.findRequiredViewAsType(source, R.id.ver117_et_new_pwd, "field 'ver117newPwd'", EditText.class);
        target.ver117reNewPwd = Utils.findRequiredViewAsType(source, R.id.ver117_et_new_conpwd, "field 'ver117reNewPwd'", EditText.class);
        target.ver117cb_eye = Utils.findRequiredViewAsType(source, R.id.ver117_cb_eye, "field 'ver117cb_eye'", CheckBox.class);
        target.ver117cb_eye1 = Utils.findRequiredViewAsType(source, R.id.ver117_cb_eye1, "field 'ver117cb_eye1'", CheckBox.class);
        target.ver117cb_eye2 = Utils.findRequiredViewAsType(source, R.id.ver117_cb_eye2, "field 'ver117cb_eye2'", CheckBox.class);
        // The submit button gets no field; submitView keeps it only so unbind can remove its
        // listener.
        View view = Utils.findRequiredView(source, R.id.ver117_btn_submit, "method 'modifyPwd'");
        submitView = view;
        // The debouncing listener drops repeat taps that arrive before the previous one is
        // handled, so a quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyPwd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Ver117ModifyPwdActivity target = this.target;
        // A second unbind throws instead of touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ver117oldPwd = null;
        target.ver117newPwd = null;
        target.ver117reNewPwd = null;
        target.ver117cb_eye = null;
        target.ver117cb_eye1 = null;
        target.ver117cb_eye2 = null;

        // Removing the listener stops a late tap from calling modifyPwd after its fields are
        // already null.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
