/*
 * Wires the account management screen to its layout through ButterKnife. The logout button is
 * bound both to the btnSet field and to logOut, while the delete-account and modify-password rows
 * go to their fields and to onViewClicked. unbind nulls those fields and detaches the three
 * listeners; calling it a second time throws.
 */
package com.beldevo.application.activity.User;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117UserManagerActivity_ViewBinding implements Unbinder {
  private Ver117UserManagerActivity target;

  private View llDeleteAccountView;

  private View btnLogoutView;

  private View llModifyPswView;

  @UiThread
  public Ver117UserManagerActivity_ViewBinding(Ver117UserManagerActivity target) {
    // The decor view lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ver117UserManagerActivity_ViewBinding(final Ver117UserManagerActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.ver117_btn_logout, "field 'btnSet' and method 'logOut'");
    target.btnSet = Utils.castView(view, R.id.ver117_btn_logout, "field 'btnSet'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Logout calls logOut directly rather than going through onViewClicked.
        target.logOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ll_delete_account, "field 'ver117_ll_delete_account' and method 'onViewClicked'");
    target.ver117_ll_delete_account = Utils.castView(view, R.id.ver117_ll_delete_account, "field 'ver117_ll_delete_account'", LinearLayout.class);
    llDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ll_modify_psw, "field 'ver117_ll_modify_psw' and method 'onViewClicked'");
    target.ver117_ll_modify_psw = Utils.castView(view, R.id.ver117_ll_modify_psw, "field 'ver117_ll_modify_psw'", LinearLayout.class);
    llModifyPswView = view;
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
    Ver117UserManagerActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSet = null;
    target.ver117_ll_delete_account = null;
    target.ver117_ll_modify_psw = null;

    // Listeners are detached before the view references are dropped so the views stop calling into
    // the activity.
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    llDeleteAccountView.setOnClickListener(null);
    llDeleteAccountView = null;
    llModifyPswView.setOnClickListener(null);
    llModifyPswView = null;
  }
}
