/*
 * Wires the login activity to its layout through ButterKnife: the constructor looks up five view
 * fields and seven clickable views in the source view, and every click on those seven goes to
 * target.onViewClicked. unbind undoes the wiring, nulling the activity fields and detaching each
 * listener. Each clickable view is held in its own field so unbind can reach it.
 */
package com.beldevo.application.activity.User;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private Ver117UserLoginActivity target;

  private View localLoginView;

  private View ivLoginTypeView;

  private View forgetPasswordView;

  private View btnLoginView;

  private View weixinLoginView;

  private View registerUserView;

  private View llWifiView;

  @UiThread
  public Ver117UserLoginActivity_ViewBinding(Ver117UserLoginActivity target) {
    // Passing the decor view makes every id lookup search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ver117UserLoginActivity_ViewBinding(final Ver117UserLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or of another
    // type; the quoted description names the member in that message.
    target.ver117loginUsername = Utils.findRequiredViewAsType(source, R.id.ver117_login_username, "field 'ver117loginUsername'", AutoCompleteTextView.class);
    target.ver117loginPassword = Utils.findRequiredViewAsType(source, R.id.ver117_login_password, "field 'ver117loginPassword'", EditText.class);
    target.ver117cbEye = Utils.findRequiredViewAsType(source, R.id.ver117_cb_eye, "field 'ver117cbEye'", CheckBox.class);
    target.ver117tv_login_type = Utils.findRequiredViewAsType(source, R.id.ver117_tv_login_type, "field 'ver117tv_login_type'", TextView.class);
    // Bound as a plain View, so no type check is made for this field.
    target.ver117ll_login_type = Utils.findRequiredView(source, R.id.ver117_ll_login_type, "field 'ver117ll_login_type'");
    // Reused for each clickable view in turn; the per-view fields keep the references.
    View view;
    view = Utils.findRequiredView(source, R.id.ver117_iv_login_type, "method 'onViewClicked'");
    ivLoginTypeView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the one
    // just taken, so a quick double tap on login starts a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_btnLogin, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_register_user, "method 'onViewClicked'");
    registerUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_forget_password, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_Local_login, "method 'onViewClicked'");
    localLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_weixin_login, "method 'onViewClicked'");
    weixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ll_WIFI, "method 'onViewClicked'");
    llWifiView = view;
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
    Ver117UserLoginActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding reads as unbound from here on.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.ver117loginUsername = null;
    target.ver117loginPassword = null;
    target.ver117cbEye = null;
    target.ver117tv_login_type = null;
    target.ver117ll_login_type = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    ivLoginTypeView.setOnClickListener(null);
    ivLoginTypeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    registerUserView.setOnClickListener(null);
    registerUserView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    localLoginView.setOnClickListener(null);
    localLoginView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
    llWifiView.setOnClickListener(null);
    llWifiView = null;
  }
}
