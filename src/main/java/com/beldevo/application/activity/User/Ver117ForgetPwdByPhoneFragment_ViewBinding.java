/*
 * Connects the fragment to its layout through ButterKnife. Each bound field is found by id,
 * failing through Utils if a view is absent or of the wrong type. Clicks on the get-code, next and
 * submit buttons go to onViewClicked and submit through DebouncingOnClickListener, which
 * suppresses rapid repeat clicks. The three clicked views are kept in fields so unbind can remove
 * their listeners. unbind also nulls every bound field on the fragment, and a second unbind throws
 * IllegalStateException.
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

public class Ver117ForgetPwdByPhoneFragment_ViewBinding implements Unbinder {
    private Ver117ForgetPwdByPhoneFragment target;

    /**
     * Each of these three fields holds one clicked view, only so unbind can clear its listener.
     */
    private View view2131296918;

    private View view2131296931;

    private View view2131296939;

    @UiThread
    public Ver117ForgetPwdByPhoneFragment_ViewBinding(final Ver117ForgetPwdByPhoneFragment target, View source) {
        this.target = target;

        View view;
        target.ver117sp_area_code = Utils.findRequiredViewAsType(source, R.id.ver117_sp_area_code, "field 'ver117sp_area_code'", Spinner.class);
        target.ver117et_phone = Utils.findRequiredViewAsType(source, R.id.ver117_et_reg_phone_num_new, "field 'ver117et_phone'", EditText.class);
        target.ver117etCode = Utils.findRequiredViewAsType(source, R.id.ver117_et_code, "field 'ver117etCode'", EditText.class);
        // This view serves as both a field and a click target. It is found untyped first, then
        // cast, so a mismatch is reported against the field.
        view = Utils.findRequiredView(source, R.id.ver117_btn_get_code, "field 'ver117getVercode' and method 'onViewClicked'");
        target.ver117getVercode = Utils.castView(view, R.id.ver117_btn_get_code, "field 'ver117getVercode'", Button.class);
        view2131296918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ver117llGetVercode = Utils.findRequiredViewAsType(source, R.id.ver117_ll_get_vercode, "field 'ver117llGetVercode'", LinearLayout.class);
        target.ver117tvPhone = Utils.findRequiredViewAsType(source, R.id.ver117_tv_phone, "field 'ver117tvPhone'", TextView.class);
        target.ver117etPwd = Utils.findRequiredViewAsType(source, R.id.ver117_et_pwd, "field 'ver117etPwd'", EditText.class);
        target.ver117cbEye = Utils.findRequiredViewAsType(source, R.id.ver117_cb_eye, "field 'ver117cbEye'", CheckBox.class);
        target.ver117etConpwd = Utils.findRequiredViewAsType(source, R.id.ver117_et_conpwd, "field 'ver117etConpwd'", EditText.class);
        target.ver117cbEye1 = Utils.findRequiredViewAsType(source, R.id.ver117_cb_eye1, "field 'ver117cbEye1'", CheckBox.class);
        target.ver117llRegister = Utils.findRequiredViewAsType(source, R.id.ver117_ll_register, "field 'ver117llRegister'", LinearLayout.class);
        // Next is bound only for clicks, so its view is not assigned to any fragment field.
        view = Utils.findRequiredView(source, R.id.ver117_bt_next, "method 'onViewClicked'");
        view2131296931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_btn_submit, "method 'submit'");
        view2131296939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        Ver117ForgetPwdByPhoneFragment target = this.target;
        // A null target means the bindings were already cleared; failing here stops a second
        // clearing of listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ver117sp_area_code = null;
        target.ver117et_phone = null;
        target.ver117etCode = null;
        target.ver117getVercode = null;
        target.ver117llGetVercode = null;
        target.ver117tvPhone = null;
        target.ver117etPwd = null;
        target.ver117cbEye = null;
        target.ver117etConpwd = null;
        target.ver117cbEye1 = null;
        target.ver117llRegister = null;

        // Removing the listeners drops their references to the fragment as well as the field
        // references.
        view2131296918.setOnClickListener(null);
        view2131296918 = null;
        view2131296931.setOnClickListener(null);
        view2131296931 = null;
        view2131296939.setOnClickListener(null);
        view2131296939 = null;
    }
}
