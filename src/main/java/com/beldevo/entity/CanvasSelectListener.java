/*
 * Callback that hands its implementer a mode and a selection number.
 */
package com.beldevo.entity;

public interface CanvasSelectListener {
   public void onCanvasSelect(int mode,int selectNo);
}
