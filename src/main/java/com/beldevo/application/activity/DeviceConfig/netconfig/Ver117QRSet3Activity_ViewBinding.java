/*
 * Butter Knife binding for Ver117QRSet3Activity. The constructor finds the progress image view by
 * id and stores it in the activity's field, searching the window's decor view when no source is
 * given. unbind clears that field and throws if the bindings were already cleared.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117QRSet3Activity_ViewBinding implements Unbinder {
  private Ver117QRSet3Activity target;

  @UiThread
  public Ver117QRSet3Activity_ViewBinding(Ver117QRSet3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ver117QRSet3Activity_ViewBinding(Ver117QRSet3Activity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view there is not an ImageView.
    target.ver117gif_config_device = Utils.findRequiredViewAsType(source, R.id.ver117_gif_config_device, "field 'ver117gif_config_device'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ver117QRSet3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ver117gif_config_device = null;
  }
}
