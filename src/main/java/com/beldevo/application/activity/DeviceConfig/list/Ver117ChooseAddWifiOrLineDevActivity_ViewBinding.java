/*
 * Wires the activity's title view and its three setup buttons to the inflated layout, sending
 * every button's click to the activity's single onViewClicked handler. The one-argument
 * constructor uses the window's decor view as the lookup root. unbind clears the fields and
 * listeners it set and may be called only once.
 */
package com.beldevo.application.activity.DeviceConfig.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117ChooseAddWifiOrLineDevActivity_ViewBinding implements Unbinder {
  private Ver117ChooseAddWifiOrLineDevActivity target;

  private View viewQrSetNet;

  private View viewApConnect;

  private View viewAddLineDev;

  @UiThread
  public Ver117ChooseAddWifiOrLineDevActivity_ViewBinding(
      Ver117ChooseAddWifiOrLineDevActivity target) {
    // Looks up views across the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ver117ChooseAddWifiOrLineDevActivity_ViewBinding(
      final Ver117ChooseAddWifiOrLineDevActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an error naming the field if the id is not in the layout.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.ver117_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ver117_qr_set_net, "method 'onViewClicked'");
    // Keeps the button so unbind can detach its listener later.
    viewQrSetNet = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not open two setup screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_AP_connect, "method 'onViewClicked'");
    viewApConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_add_line_dev, "method 'onViewClicked'");
    viewAddLineDev = view;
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
    Ver117ChooseAddWifiOrLineDevActivity target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    // Removing each listener drops the inner class's reference to the activity, so the views no
    // longer keep it alive.
    viewQrSetNet.setOnClickListener(null);
    viewQrSetNet = null;
    viewApConnect.setOnClickListener(null);
    viewApConnect = null;
    viewAddLineDev.setOnClickListener(null);
    viewAddLineDev = null;
  }
}
