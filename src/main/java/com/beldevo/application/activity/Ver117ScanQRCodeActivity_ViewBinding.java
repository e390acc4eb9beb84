/*
 * Binds Ver117ScanQRCodeActivity's Butter Knife fields and click handler. The scanner and
 * viewfinder views are assigned by id. The add-device and flash buttons get debouncing listeners
 * that both call onViewClicked, and those button views are kept here so unbind can remove their
 * listeners. unbind clears the activity fields and throws if called a second time.
 */
package com.beldevo.application.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public class Ver117ScanQRCodeActivity_ViewBinding implements Unbinder {
  private Ver117ScanQRCodeActivity target;

  private View addDevView;
  private View flashView;

  @UiThread
  public Ver117ScanQRCodeActivity_ViewBinding(Ver117ScanQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ver117ScanQRCodeActivity_ViewBinding(final Ver117ScanQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException at bind time, naming
    // the field.
    target.ver117barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.ver117_decoratedBarcodeView, "field 'ver117barcodeScannerView'", DecoratedBarcodeView.class);
    target.ver117viewfinderView = Utils.findRequiredViewAsType(source, R.id.ver117_zxing_viewfinder_view, "field 'ver117viewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.ver117_ib_add_dev, "method 'onViewClicked'");
    this.addDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The flash button shares onViewClicked with the add-device button; the activity tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.ver117_bt_flash, "method 'onViewClicked'");
    this.flashView = view;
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
    Ver117ScanQRCodeActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ver117barcodeScannerView = null;
    target.ver117viewfinderView = null;

    this.addDevView.setOnClickListener(null);
    this.addDevView = null;
    this.flashView.setOnClickListener(null);
    this.flashView = null;
  }
}
