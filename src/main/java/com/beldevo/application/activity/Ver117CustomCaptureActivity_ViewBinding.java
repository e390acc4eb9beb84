/*
 * Binds the capture screen's scanner view, viewfinder and manual-add button to the activity's
 * fields. Clicks on the manual-add and flash views go to the activity's single
 * onViewClicked(View), which tells them apart by id. Lookups use required-view helpers, so a
 * layout missing any of these ids fails during construction. unbind nulls the target before
 * anything else, so a second call throws; it then clears the fields and both listeners.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public class Ver117CustomCaptureActivity_ViewBinding implements Unbinder {
  private Ver117CustomCaptureActivity target;

  private View addManualView;

  private View flashView;

  @UiThread
  public Ver117CustomCaptureActivity_ViewBinding(Ver117CustomCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    Ver117CustomCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ver117barcodeScannerView = null;
    target.ver117viewfinderView = null;
    target.btnAdd = null;

    addManualView.setOnClickListener(null);
    addManualView = null;
    flashView.setOnClickListener(null);
    flashView = null;
  }

  @UiThread
  public Ver117CustomCaptureActivity_ViewBinding(final Ver117CustomCaptureActivity target,
      View source) {
    this.target = target;
    
    target.ver117barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.ver117_decoratedBarcodeView, "field 'ver117barcodeScannerView'", DecoratedBarcodeView.class);
    target.ver117viewfinderView = Utils.findRequiredViewAsType(source, R.id.ver117_zxing_viewfinder_view, "field 'ver117viewfinderView'", ViewfinderView.class);
    // One lookup serves both the btnAdd field and the click listener. castView then checks that
    // the view is a TextView, and the same view is kept in addManualView so unbind can detach its
    // listener.
    View view = Utils.findRequiredView(source, R.id.btn_add_manual, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add_manual, "field 'btnAdd'", TextView.class);
    addManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The flash button has no field on the activity, so it is looked up only as a plain view for
    // its click handler.
    flashView = Utils.findRequiredView(source, R.id.ver117_bt_flash, "method 'onViewClicked'");
    flashView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }
}
