package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import b.g.g_2;

public final class zak extends g_2<Object, Drawable> {
  /**
   * Calls the superclass constructor with a capacity of 10, mapping Object keys to Drawable
   * values.
   */
  public zak() {
    super(10);
  }
}
