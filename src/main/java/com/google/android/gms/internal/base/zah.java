/*
 * Drawable constant state that copies its two integers from a source state, returns zaa as its
 * changing configurations, and creates zai drawables that share it.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public final class zah extends Drawable.ConstantState {
  public int zaa;
  public int zab;

  public zah(@Nullable zah source) {
    // With a null source both fields stay 0.
    if (source != null) {
      zaa = source.zaa;
      zab = source.zab;
    }
  }

  @Override
  public final Drawable newDrawable() {
    return new zai(this);
  }

  @Override
  public final int getChangingConfigurations() {
    return zaa;
  }
}
