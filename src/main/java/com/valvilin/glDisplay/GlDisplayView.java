package com.valvilin.glDisplay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL view holding a single display; touch scales and pans it while exclusive, and a double tap
 * resets the viewport.
 */
@SuppressLint("NewApi")
public class GlDisplayView extends GLSurfaceView {
    private static final String TAG = "DisplayManagerView";
	 static public int ORITATION = 0; 
	/*** The current selected display, everything is operated on it.*/
	public DisplayView _currentDisplay; 
	
	public interface OnDisplayManagerViewListener {
		/**
		 * Touch the center of the layout of the selected display.
		 * @param display Current selected display 
		 */
		void onCenterButtonClick(DisplayView display);
		
		/**
		 * Changed the selected display from one to another by swipe the display.
		 * @param old The previous selected display
		 * @param current The current selected dispaly
		 */
		void onSelectionChangedFromDisplay(DisplayView old, DisplayView current);
		
		/**
		 * Swipe event on an display. 
		 * @param display The receiver of the event.
		 * @param direction The direction which the user swipe.
		 */
		void onSwipeOnDisplay(DisplayView display, int direction);
		
		void onTouchStart();
	}
	
	/*** The callback object when some event happened.*/
	private OnDisplayManagerViewListener listener;
	
	/*** Whether only one display is shown.*/
	private boolean exclusive = true;
	
	/*** Gesture detector for taps and scrolls.*/
	private GestureDetector gestureDetector;
	private float lastSpan;
	private boolean scrolling = false;
	private boolean pinching = false;
	private PointF pinchCenter = new PointF();
	private PointF lastTouch = new PointF();
	
	public DisplayView currentDisplay() {
		return _currentDisplay;
	}
	
	/**
	 * Frames are drawn only on request, because the render mode is set to when dirty.
	 */
	public void displayView(byte[] byte_y,int width,int height){
		_currentDisplay.displayVideo(byte_y,width,height, ORITATION);
		requestRender();
	}

	@Override
    protected void finalize() {
    	_currentDisplay.destroy();
    	_currentDisplay = null;
    }
	
	/**
	 * Call the video scale and move method when needed.
	 * Two fingers gesture indicates video scale operation and just one 
	 * finger indicates video move operation.
	 * @param event 
	 */
	public void handleVideoScaleAndMove(MotionEvent event) {
		int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		int pointerId = event.getPointerId(pointerIndex);
		
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			lastTouch.set(event.getX(pointerIndex), event.getY(pointerIndex));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			break;
		case MotionEvent.ACTION_POINTER_UP:
		{
			String pointerUpMesg = "pointer up: "+event.getPointerCount();
			// The count still includes the lifting finger, so 2 means one remains; that remaining
			// finger becomes the new drag origin.
			if (2 == event.getPointerCount()) {
				pinching = false;
				String pointerUpIndexId = "pointerIndex: " + pointerIndex
						+ ", pointerId: " + pointerId;
				lastTouch.set(event.getX(0 == pointerIndex ? 1 : 0),
						event.getY(0 == pointerIndex ? 1 : 0));
			}
		}
			break;
		case MotionEvent.ACTION_MOVE:
		{
			if (pinching) {
				PointF pinchMidPoint = new PointF();
				computeMidpoint(event, pinchMidPoint);
				float moveX = pinchMidPoint.x - pinchCenter.x;
				float moveY = pinchMidPoint.y - pinchCenter.y;
				scaleViewPort(event, moveX, moveY);
			} else {
				float moveX = event.getX(pointerIndex) - lastTouch.x;
				float moveY = event.getY(pointerIndex) - lastTouch.y;
				_currentDisplay.moveViewPort(moveX, moveY);

				lastTouch.set(event.getX(pointerIndex), event.getY(pointerIndex));
			}
		}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		{
			String pointerDownMesg = "pointer down: "+event.getPointerCount();
			// Pinching begins only with exactly two fingers, storing the starting span and
			// midpoint.
			if (2 == event.getPointerCount()) {
				pinching = true;
				lastSpan = spanDistance(event);
				computeMidpoint(event, pinchCenter);
			}
		}
			break;
		}
	}

	/**
	 * Called after the view was created to do some initializations.
	 */
	public void init() {
		// The display must exist before the renderer is set, because the GL callbacks dereference
		// it.
		this.createDisplay();
		_currentDisplay.setSelected(true);
		
		MyOnGestureListener gestureListener = new MyOnGestureListener();
		gestureDetector = new GestureDetector(
				getContext(), gestureListener);
		gestureDetector.setOnDoubleTapListener(gestureListener);

		setEGLContextClientVersion(2);
		setRenderer(new Renderer());
		
		// The render mode may only be set after setRenderer.
		this.setRenderMode(RENDERMODE_WHEN_DIRTY);
		refresh();
		_currentDisplay.restoreViewPort();
		setZOrderOnTop(false);
		setZOrderMediaOverlay(false);
	}

	/**
	 * Resets the scrolling flag when the touch ends and handles
	 * scale and move gestures while exclusive.
	 */
	@Override
	@SuppressLint("ClickableViewAccessibility") 
	public boolean onTouchEvent(MotionEvent event) {

		// Only the plain UP and CANCEL actions match; pointer-up events carry an index in the
		// action and are not caught here.
		if (scrolling && (event.getAction() == MotionEvent.ACTION_UP || 
				event.getAction() == MotionEvent.ACTION_CANCEL)) {
			scrolling = false;
		}
		
		gestureDetector.onTouchEvent(event);

		if (exclusive) {
			handleVideoScaleAndMove(event);
		}
		// Returning true keeps the later events of the gesture coming after the first down, and
		// the gesture detector is fed every event here.
		return true;
	}

	/**
	 * Set whether the display manager show only one display.
	 * @param exclusive 
	 */
	public void setExclusive(boolean exclusive) {
		// Nothing changes when the flag already holds the requested value.
		if (exclusive && this.exclusive || !exclusive && !this.exclusive) {
			return;
		}
		_currentDisplay.setSelected(!exclusive);
		this.exclusive = exclusive;

		updateViewArea();
	}

	/**
	 * Set the listener interface for some events of this class.
	 * @param listener
	 */
	public void setOnDisplayManagerViewListener( 
			OnDisplayManagerViewListener listener) {
		this.listener = listener;
	}
	
	public GlDisplayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}

	public GlDisplayView(Context context) {
		super(context);
		this.init();
	}

	/**
	 * Updates the display area and requests a render.
	 */
	private void refresh() {
		updateViewArea();
	}

	private void selectCurrentDisplay() {
		if (!exclusive) {
			_currentDisplay.setSelected(true);
		}		
	}
	
	private void createDisplay() {
		_currentDisplay = new DisplayView();
		_currentDisplay.setDrawBorder(false);
	}
	
	private void updateViewArea() {
		// Width and height are zero until layout, so the call from init sets an empty area; the
		// later surface-change callback sets it again.
		_currentDisplay.setArea(new Rect(0, 0, this.getWidth(), this.getHeight()));
		
		requestRender();
	}
	
	/**
	 * Span ratio minus one, doubled, is the scale step; the midpoint and span are then re-based.
	 * Example: span 200 to 180 gives -0.2.
	 */
	private void scaleViewPort(MotionEvent event, float moveX, float moveY) {
		float eventDistance = spanDistance(event);
		float sx = eventDistance / lastSpan - 1;
		String pinchEventDisMsg = "doScale, scaleInc: " + sx;
		
		_currentDisplay.scaleAndMoveViewPort(2*sx, pinchCenter, moveX, moveY);
		
		// update original midpoint
		computeMidpoint(event, pinchCenter);
		lastSpan = eventDistance;
	}
	
	private void computeMidpoint(MotionEvent event, PointF pf) {
		float midX = (event.getX(0) + event.getX(1)) / 2;
		float midY = (event.getY(0) + event.getY(1)) / 2;
		pf.set(midX, midY);
	}

	private float spanDistance(MotionEvent ev) {
		float xSpan = ev.getX(1) - ev.getX(0);
		float ySpan = ev.getY(1) - ev.getY(0);
		return (float) Math.sqrt(xSpan * xSpan + ySpan * ySpan);
	}
	
	/*** Handles double tap, down and scroll gestures.*/
	private class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
		private static final String TAG = "MyOnGestureListener";

		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			// Reset only on the second tap's release, so the reset happens once per double tap.
			if (MotionEvent.ACTION_UP == (e.getAction() & MotionEvent.ACTION_MASK)) {
				_currentDisplay.restoreViewPort();
			}
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			return true;
		}
		@Override
		public boolean  onDown(MotionEvent e) {
			if (listener != null) listener.onTouchStart();
			
			if (!exclusive) {
				selectCurrentDisplay();
			}
			
			return true;
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			
			return true;
		}

		/**
		 * The scrolling flag is set here and cleared in onTouchEvent on release.
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			
			// only indicate scrolling while view manager is not exclusive
			if (!exclusive) {
				scrolling = true;
			}
			
			return true;
		}

	}
	
	
	
	/*** The real renderer to be used.*/
	private class Renderer implements GLSurfaceView.Renderer{

		private static final String TAG = "GLSurfaceView.Renderer";
		boolean ready = false;
		@Override
		public void onDrawFrame(GL10 gl) {
			// The static per-frame setup must run before the display draws.
			DisplayView.onDrawFrame();

			if (_currentDisplay.isVisible()) {
				_currentDisplay.display();
			}
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			DisplayView.onSurfaceChanged(width, height);
			refresh();
		}

		@Override
		public void onSurfaceCreated(GL10 gl,
                                     EGLConfig config) {
			DisplayView.onSurfaceCreated();
			// Runs after the shared GL setup because the display's GL objects need a live context.
			_currentDisplay.init();
		}
	}

}
