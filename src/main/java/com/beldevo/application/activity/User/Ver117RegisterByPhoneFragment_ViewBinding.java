/*
 * Connects the registration fragment to its layout. It finds each required view by id, casts it to
 * the field's type and assigns it into the fragment. It also attaches debounced click listeners
 * that forward to onViewClicked or register. The three clickable views are kept so that unbind can
 * detach their listeners. unbind also sets every injected field to null, which is why the
 * fragment's countdown callbacks check for null.
 */
package com.beldevo.application.activity.User;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117RegisterByPhoneFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; it is cleared first in unbind, so a second call is detected.
     */
    private Ver117RegisterByPhoneFragment target;
    private View viewGetCode;
    private View viewProtocol;
    private View viewRegister;

    @UiThread
    public Ver117RegisterByPhoneFragment_ViewBinding(final Ver117RegisterByPhoneFragment target, View source) {
        this.target = target;
        target.ver117sp_area_code = (Spinner) Utils.findRequiredViewAsType(source, R.id.ver117_sp_area_code, "field 'ver117sp_area_code'", Spinner.class);
        target.ver117etCode = (EditText) Utils.findRequiredViewAsType(source, R.id.ver117_et_code, "field 'ver117etCode'", EditText.class);
        // The get-code button is both a field and a click target. It is found once as a plain
        // View, then cast for the field and kept for unbinding.
        View view = Utils.findRequiredView(source, R.id.ver117_btn_get_code, "field 'ver117getVercode' and method 'onViewClicked'");
        target.ver117getVercode = (Button) Utils.castView(view, R.id.ver117_btn_get_code, "field 'ver117getVercode'", Button.class);
        this.viewGetCode = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, limiting
        // duplicate code requests from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ver117tvPhone = (TextView) Utils.findRequiredViewAsType(source, R.id.ver117_tv_phone, "field 'ver117tvPhone'", TextView.class);
        target.ver117etPwd = (EditText) Utils.findRequiredViewAsType(source, R.id.ver117_et_pwd, "field 'ver117etPwd'", EditText.class);
        target.ver117cbEye = (CheckBox) Utils.findRequiredViewAsType(source, R.id.ver117_cb_eye, "field 'ver117cbEye'", CheckBox.class);
        target.ver117etConpwd = (EditText) Utils.findRequiredViewAsType(source, R.id.ver117_et_conpwd, "field 'ver117etConpwd'", EditText.class);
        target.ver117cbEye1 = (CheckBox) Utils.findRequiredViewAsType(source, R.id.ver117_cb_eye1, "field 'ver117cbEye1'", CheckBox.class);
        target.ver117llRegister = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ver117_ll_register, "field 'ver117llRegister'", LinearLayout.class);
        target.ck_agree = (CheckBox) Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", CheckBox.class);
        // The protocol row is only a click target, so it gets no field in the fragment.
        View view2 = Utils.findRequiredView(source, R.id.ver117_ll_protocol, "method 'onViewClicked'");
        this.viewProtocol = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ver117_btn_register, "method 'register'");
        this.viewRegister = view3;
        // The register button is likewise only a click target, and its listener calls register
        // directly.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Ver117RegisterByPhoneFragment target = this.target;
        // A second call to unbind fails immediately instead of setting the fields to null again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ver117sp_area_code = null;
        target.ver117etCode = null;
        target.ver117getVercode = null;
        target.ver117tvPhone = null;
        target.ver117etPwd = null;
        target.ver117cbEye = null;
        target.ver117etConpwd = null;
        target.ver117cbEye1 = null;
        target.ver117llRegister = null;
        target.ck_agree = null;
        // Removing the listeners means the views no longer hold references back to the fragment.
        this.viewGetCode.setOnClickListener(null);
        this.viewGetCode = null;
        this.viewProtocol.setOnClickListener(null);
        this.viewProtocol = null;
        this.viewRegister.setOnClickListener(null);
        this.viewRegister = null;
    }
}
