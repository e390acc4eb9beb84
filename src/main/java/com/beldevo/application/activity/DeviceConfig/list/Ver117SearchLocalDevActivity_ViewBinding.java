/*
 * Connects the local device search screen's layout to its activity. The constructor fills the
 * recycler view and refresh-layout fields, and sends clicks on the search-again button and the
 * not-found text to onViewClicked through debouncing listeners. Those two clickable views are kept
 * here only so unbind can remove their listeners. After unbind nulls the activity's fields, the
 * activity's search callback finds ver117srl null and skips its UI updates. A second unbind
 * throws.
 */
package com.beldevo.application.activity.DeviceConfig.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117SearchLocalDevActivity_ViewBinding implements Unbinder {
  private Ver117SearchLocalDevActivity target;

  private View searchAgainView;
  private View noFoundView;

  @UiThread
  public Ver117SearchLocalDevActivity_ViewBinding(Ver117SearchLocalDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ver117SearchLocalDevActivity_ViewBinding(final Ver117SearchLocalDevActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view has the wrong type, so the layout must
    // contain the list and the refresh layout.
    target.ver117mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ver117_rv_dev, "field 'ver117mRecyclerView'", RecyclerView.class);
    target.ver117srl = Utils.findRequiredViewAsType(source, R.id.ver117_srl, "field 'ver117srl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search_again, "method 'onViewClicked'");
    searchAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_tv_no_found, "method 'onViewClicked'");
    noFoundView = view;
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
    Ver117SearchLocalDevActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail immediately at the null
    // check.
    this.target = null;

    target.ver117mRecyclerView = null;
    target.ver117srl = null;

    searchAgainView.setOnClickListener(null);
    searchAgainView = null;
    noFoundView.setOnClickListener(null);
    noFoundView = null;
  }
}
