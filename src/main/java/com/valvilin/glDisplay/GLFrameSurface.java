/*
 * Creates a GLFrameRenderer sized to the default display and turns touch gestures into pan and
 * zoom calls on it. One finger drags the viewport by its movement since the last touch point. When
 * a second finger lands, a pinch starts from the two-finger span and midpoint. Each later move
 * scales by the change in span and pans by the shift of the midpoint. Lifting one of two fingers
 * ends the pinch and resumes dragging from the finger that remains.
 */
package com.valvilin.glDisplay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

@SuppressLint("NewApi")
public class GLFrameSurface extends GLSurfaceView {

	private static final String TAG = "GLFrameSurface";
	private float pinchDistance;
	public GLFrameRenderer glRenderer;
	private boolean isPinching = false;
	private PointF pinchCenter = new PointF();
	private PointF lastTouch = new PointF();
	Context context;

	private void handleTouch(MotionEvent ev) {
		// The index bits are set only for pointer up and down; for ACTION_DOWN and ACTION_MOVE
		// this yields 0.
		int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		int pointerId = ev.getPointerId(pointerIndex);

		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			lastTouch.set(ev.getX(pointerIndex), ev.getY(pointerIndex));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			break;
		case MotionEvent.ACTION_POINTER_UP:
			String pointerUpMesg = "pointer up: "+ev.getPointerCount();
			if (2 == ev.getPointerCount()) {
				isPinching = false;
				String pointerUpIndexId = "pointerIndex: " + pointerIndex
						+ ", pointerId: " + pointerId;
				// Moves the drag anchor to the finger still down, so the next move does not jump
				// by the distance between the fingers.
				lastTouch.set(ev.getX(0 == pointerIndex ? 1 : 0),
						ev.getY(0 == pointerIndex ? 1 : 0));
			}

			break;
		case MotionEvent.ACTION_MOVE:
			if (isPinching) {
				PointF pinchMidPoint = new PointF();
				computeMidpoint(ev, pinchMidPoint);
				float moveX = pinchMidPoint.x - pinchCenter.x;
				float moveY = pinchMidPoint.y - pinchCenter.y;
				scalePinch(ev, moveX, moveY);
			} else {
				// Uses the delta since the previous event, so each move pans incrementally.
				float moveX = ev.getX(pointerIndex) - lastTouch.x;
				float moveY = ev.getY(pointerIndex) - lastTouch.y;
				glRenderer.moveViewPort(moveX, moveY);

				lastTouch.set(ev.getX(pointerIndex), ev.getY(pointerIndex));
			}

			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			String pointerDownMesg = "pointer down: "+ev.getPointerCount();
			if (2 == ev.getPointerCount()) {
				isPinching = true;
				pinchDistance = spanDistance(ev);
				computeMidpoint(ev, pinchCenter);
			}
			break;
		}
	}

	private float spanDistance(MotionEvent ev) {
		float xSpan = ev.getX(1) - ev.getX(0);
		float ySpan = ev.getY(1) - ev.getY(0);
		
		return (float) Math.sqrt(xSpan * xSpan + ySpan * ySpan);
	}
	
	public DisplayMetrics getDM(Context context) {
		WindowManager windowManager = (WindowManager) (context
				.getSystemService((Context.WINDOW_SERVICE)));
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		return metrics;
	}

	public void initRender() {
		// GLSurfaceView needs the client version set before setRenderer is called.
		setEGLContextClientVersion(2);
		
		glRenderer = new GLFrameRenderer(this, this.getDM(context));
		String tag = "setRenderer,Thread id:" + Thread.currentThread().getId();
		setRenderer(glRenderer);
		
		UtilsGL.LOGD("surface setRenderMode RENDERMODE_WHEN_DIRTY");
	}

	@Override
	protected void onAttachedToWindow() {
		UtilsGL.LOGD("surface onAttachedToWindow()");
		super.onAttachedToWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		handleTouch(event);
		super.onTouchEvent(event);
		// True keeps the later events of the gesture coming, so pan and pinch see the moves.
		return true;
	}
	
	public GLFrameSurface(Context context) {
		super(context);
		// The context is stored before initRender because getDM reads it.
		this.context = context;
		initRender();
	}

	public GLFrameSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initRender();
	}

	private void scalePinch(MotionEvent ev, float moveX, float moveY) {
		float eventDistance = spanDistance(ev);
		// A span change from 200 to 220 gives 0.1, which is passed as a scale increment of 0.2.
		float sx = eventDistance / pinchDistance - 1;
		String pinchEventDisMsg = "doScale, scaleInc: " + sx;
		
		glRenderer.scaleAndMoveViewPort(2*sx, pinchCenter, moveX, moveY);
		
		// update original midpoint
		computeMidpoint(ev, pinchCenter);
		// Rebasing the span and midpoint each move keeps the next ratio and shift relative to this
		// event.
		pinchDistance = eventDistance;
	}

	private void computeMidpoint(MotionEvent ev, PointF pf) {
		float midX = (ev.getX(0) + ev.getX(1)) / 2;
		float midY = (ev.getY(0) + ev.getY(1)) / 2;
		pf.set(midX, midY);
	}
}
