/*
 * Connects the fragment's bound fields and filter click handler to the views of an inflated
 * layout. The constructor looks up each required view, stores it in the fragment, and gives both
 * filter labels a debouncing listener that calls onViewClicked. unbind clears the fields and
 * listeners, and a second call throws.
 */
package com.beldevo.application.activity.Main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117MediaFragment_ViewBinding implements Unbinder {
  private Ver117MediaFragment target;

  /**
   * Kept so unbind can take the listener off the view after the fragment's field has been cleared.
   */
  private View filteDeviceView;

  private View filteTimeView;

  @UiThread
  public Ver117MediaFragment_ViewBinding(final Ver117MediaFragment target, View source) {
    this.target = target;

    View view;
    target.ver117mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ver117_recycler, "field 'ver117mRecyclerView'", RecyclerView.class);
    target.ver117ll_filte_area = Utils.findRequiredViewAsType(source, R.id.ver117_ll_filte_area, "field 'ver117ll_filte_area'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.ver117_tv_filte_time, "field 'ver117tv_filte_time' and method 'onViewClicked'");
    target.ver117tv_filte_time = Utils.castView(view, R.id.ver117_tv_filte_time, "field 'ver117tv_filte_time'", TextView.class);
    filteTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_tv_filte_device, "field 'ver117tv_filte_device' and method 'onViewClicked'");
    target.ver117tv_filte_device = Utils.castView(view, R.id.ver117_tv_filte_device, "field 'ver117tv_filte_device'", TextView.class);
    filteDeviceView = view;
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
    Ver117MediaFragment target = this.target;
    // The target is cleared first so that a repeated unbind fails here rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ver117mRecyclerView = null;
    target.ver117ll_filte_area = null;
    target.ver117tv_filte_time = null;
    target.ver117tv_filte_device = null;

    // Removing the listeners stops the views from holding a reference to the fragment once it is
    // unbound.
    filteTimeView.setOnClickListener(null);
    filteTimeView = null;
    filteDeviceView.setOnClickListener(null);
    filteDeviceView = null;
  }
}
