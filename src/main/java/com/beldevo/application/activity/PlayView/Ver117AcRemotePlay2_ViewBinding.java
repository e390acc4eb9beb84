/*
 * Binds the activity's full-screen button from a view tree, using the window's decor view by
 * default, and clears it again in unbind.
 */
package com.beldevo.application.activity.PlayView;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117AcRemotePlay2_ViewBinding implements Unbinder {
  private Ver117AcRemotePlay2 target;

  @UiThread
  public Ver117AcRemotePlay2_ViewBinding(Ver117AcRemotePlay2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ver117AcRemotePlay2_ViewBinding(Ver117AcRemotePlay2 target, View source) {
    this.target = target;

    target.btnFullScreen = Utils.findRequiredViewAsType(source, R.id.ver117_iv_full_screen, "field 'btnFullScreen'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ver117AcRemotePlay2 target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFullScreen = null;
  }
}
