/*
 * Connects Ver117ForgetPwdByAccountFragment to its inflated layout. The constructor assigns the
 * email field, code field, both password fields, both eye checkboxes and the code button to the
 * fragment's fields. It then routes the code button to getCode and the find-password button to
 * onViewClicked, and unbind clears all of it.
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

public class Ver117ForgetPwdByAccountFragment_ViewBinding implements Unbinder {
  private Ver117ForgetPwdByAccountFragment target;

  private View getCodeView;
  private View findPwdView;

  @UiThread
  public Ver117ForgetPwdByAccountFragment_ViewBinding(final Ver117ForgetPwdByAccountFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // the layout must contain every one of these views.
    target.ver117etEmail = Utils.findRequiredViewAsType(source, R.id.ver117_et_email, "field 'ver117etEmail'", EditText.class);
    target.ver117etCode = Utils.findRequiredViewAsType(source, R.id.ver117_et_code, "field 'ver117etCode'", EditText.class);
    target.ver117etPwd = Utils.findRequiredViewAsType(source, R.id.ver117_et_pwd, "field 'ver117etPwd'", EditText.class);
    target.ver117cbEye = Utils.findRequiredViewAsType(source, R.id.ver117_cb_eye, "field 'ver117cbEye'", CheckBox.class);
    target.ver117etConpwd = Utils.findRequiredViewAsType(source, R.id.ver117_et_conpwd, "field 'ver117etConpwd'", EditText.class);
    target.ver117cbEye1 = Utils.findRequiredViewAsType(source, R.id.ver117_cb_eye1, "field 'ver117cbEye1'", CheckBox.class);
    View view = Utils.findRequiredView(source, R.id.ver117_btn_get_code, "field 'ver117getVercode' and method 'getCode'");
    target.ver117getVercode = Utils.castView(view, R.id.ver117_btn_get_code, "field 'ver117getVercode'", Button.class);
    getCodeView = view;
    // The listener is debounced, so a fast double tap sends only one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getCode();
      }
    });
    // This button has no fragment field, so findPwdView is the only reference unbind can use to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ver117_btn_find_pwd, "method 'onViewClicked'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    Ver117ForgetPwdByAccountFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ver117etEmail = null;
    target.ver117etCode = null;
    target.ver117etPwd = null;
    target.ver117cbEye = null;
    target.ver117etConpwd = null;
    target.ver117cbEye1 = null;
    target.ver117getVercode = null;

    // The listeners are removed so that the views no longer hold the fragment through their click
    // callbacks.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
  }
}
