/*
 * Wires the about-version screen's views and click handlers after its layout is inflated, and
 * later removes that wiring. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor looks up three required text views and two clickable views by
 * id, and fails at once if any of them is missing. Clicks are debounced and passed to the
 * activity's checkUpdate and onViewClicked. unbind nulls the target first, so a second call
 * throws; it then clears the fields and listeners so the activity can be released.
 */
package com.beldevo.application.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117AboutVersionActivity_ViewBinding implements Unbinder {
  private Ver117AboutVersionActivity target;

  /**
   * Kept here so unbind can remove its listener, because the activity has no field for this view.
   */
  private View updateView;

  private View showProView;

  @UiThread
  public Ver117AboutVersionActivity_ViewBinding(Ver117AboutVersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    Ver117AboutVersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ver117version = null;
    target.ver117server = null;
    target.ver117title = null;

    updateView.setOnClickListener(null);
    updateView = null;
    showProView.setOnClickListener(null);
    showProView = null;
  }

  @UiThread
  public Ver117AboutVersionActivity_ViewBinding(final Ver117AboutVersionActivity target,
      View source) {
    this.target = target;
    
    target.ver117version = Utils.findRequiredViewAsType(source, R.id.ver117_version, "field 'ver117version'", TextView.class);
    target.ver117server = Utils.findRequiredViewAsType(source, R.id.ver117_server, "field 'ver117server'", TextView.class);
    target.ver117title = Utils.findRequiredViewAsType(source, R.id.ver117_title, "field 'ver117title'", TextView.class);
    updateView = Utils.findRequiredView(source, R.id.ver117_btn_check_update, "method 'checkUpdate'");
    updateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.checkUpdate();
      }
    });
    showProView = Utils.findRequiredView(source, R.id.ver117_btn_user_privacy, "method 'onViewClicked'");
    showProView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }
}
