/*
 * Adds pinch zoom and drag to an image view by keeping a working matrix and a saved one, and
 * rebuilding the image matrix from the saved one on every move. Each gesture step saves the
 * current matrix, scale and touch point, and each move applies the scale or offset relative to
 * that saved state. While the scale is 1 the view keeps its original scale type, and it switches
 * to matrix mode only once a pinch or drag is applied. Scale stays between 1 and 4.
 */
package com.beldevo.utils;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch zoom and drag for an image view. With enabled false an image that is not zoomed stays
 * where it is; once zoomed in it can always be dragged.
 */
public class ImageScaleHelper implements View.OnTouchListener {
    private static final float MAX_SCALE = 4f;

    public boolean enabled = true;

    private final ImageView imageView;
    private final ImageView.ScaleType originalScaleType;
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private float startDistance;
    private float scale = 1f;
    private float savedScale = 1f;
    private boolean zooming;

    private ImageScaleHelper(ImageView imageView) {
        this.imageView = imageView;
        this.originalScaleType = imageView.getScaleType();
    }

    public static ImageScaleHelper attach(ImageView imageView) {
        return new ImageScaleHelper(imageView);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // When not zoomed, start from the matrix the original scale type produced, so
                // switching to matrix mode leaves the picture where it was.
                if (scale == 1f) {
                    matrix.set(imageView.getImageMatrix());
                }
                savedMatrix.set(matrix);
                savedScale = scale;
                start.set(event.getX(), event.getY());
                zooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                // Fingers closer than 10 pixels would give an unstable ratio, so no pinch starts
                // then.
                if (startDistance > 10f) {
                    savedMatrix.set(matrix);
                    savedScale = scale;
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    zooming = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() > 1) {
                    float factor = distance(event) / startDistance;
                    // The scale is the saved scale times the change in finger distance, clamped:
                    // saved 2 with fingers going from 100 to 300 apart gives 6, clamped to 4.
                    float newScale = Math.max(1f, Math.min(MAX_SCALE, savedScale * factor));
                    matrix.set(savedMatrix);
                    // The saved matrix already holds the saved scale, so only the ratio is
                    // applied, here 4 / 2 = 2 about the midpoint.
                    matrix.postScale(newScale / savedScale, newScale / savedScale, mid.x, mid.y);
                    scale = newScale;
                    apply();
                } else if (!zooming && (enabled || scale > 1f)) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                    apply();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                zooming = false;
                // A pinch that ended at the lower clamp puts back the original fit and scale type.
                if (scale == 1f) {
                    release();
                } else {
                    savedMatrix.set(matrix);
                    savedScale = scale;
                    // The drag continues with the finger still down, and the start point is reset
                    // to it so the picture does not jump.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    start.set(event.getX(remaining), event.getY(remaining));
                }
                break;
            default:
                break;
        }
        // Every event is consumed, so the view gets no clicks from these touches.
        return true;
    }

    /**
     * Puts the image back to its original fit.
     */
    public void release() {
        scale = 1f;
        matrix.reset();
        imageView.setScaleType(originalScaleType);
    }

    private void apply() {
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
    }

    private static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
