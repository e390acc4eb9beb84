/*
 * Butter Knife binding for Ver117QRSet2Activity. The constructor looks up the QR image view and
 * its label by id, stores them in the activity's fields, and routes clicks on the QR image and the
 * header button to onViewClicked through debouncing listeners. unbind reverses this by clearing
 * the fields and both listeners.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117QRSet2Activity_ViewBinding implements Unbinder {
  private Ver117QRSet2Activity target;

  private View viewQrcode;

  private View viewHeardBiBtn;

  @UiThread
  public Ver117QRSet2Activity_ViewBinding(Ver117QRSet2Activity target) {
    // When only the activity is given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ver117QRSet2Activity_ViewBinding(final Ver117QRSet2Activity target, View source) {
    this.target = target;

    View view;
    // A missing view makes this throw, and the description names the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.ver117_iv_qrcode, "field 'ver117iv_qr_code' and method 'onViewClicked'");
    target.ver117iv_qr_code = Utils.castView(view, R.id.ver117_iv_qrcode, "field 'ver117iv_qr_code'", ImageView.class);
    viewQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ver117_tv_qrcode = Utils.findRequiredViewAsType(source, R.id.ver117_tv_qrcode, "field 'ver117_tv_qrcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ver117_heard_bi_btn, "method 'onViewClicked'");
    viewHeardBiBtn = view;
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
    Ver117QRSet2Activity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ver117iv_qr_code = null;
    target.ver117_tv_qrcode = null;

    viewQrcode.setOnClickListener(null);
    viewQrcode = null;
    viewHeardBiBtn.setOnClickListener(null);
    viewHeardBiBtn = null;
  }
}
