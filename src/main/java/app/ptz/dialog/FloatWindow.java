/*
 * Shows a caller-supplied view as a separate top-level window at a screen position. The window can
 * be shifted by offsets and removed, and a nested root layout removes it on touches outside. show
 * must run before move or hide, because it attaches the view and sets windowManager; removeView
 * can run at any time and clears the stored view.
 */
package app.ptz.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FloatWindow {
    private final Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View floatView;
    public FloatWindow(Context context) {
        this.context = context;
        layoutParams = new WindowManager.LayoutParams();
    }
    public void removeView() {
        // The window manager is fetched here as well, so removal works even if show never ran.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        if (floatView != null) {
            windowManager.removeView(floatView);
        }
        floatView = null;
    }
    public void hide() {
        floatView.setVisibility(View.GONE);
    }
    public void show(View view, int x, int y) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // x and y are offsets from the top-left corner because of the TOP | LEFT gravity.
        layoutParams.x = x;
        layoutParams.y = y;
        layoutParams.type = 2005;
        // FLAG_WATCH_OUTSIDE_TOUCH delivers touches outside the window as ACTION_OUTSIDE, which
        // FloatRootLayout uses to remove it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        floatView = view;
        windowManager.addView(floatView, layoutParams);
    }
    /**
     * Adds the deltas to the stored position; the compound assignment truncates the float sum, so
     * x 100 moved by 2.7 becomes 102.
     */
    public void move(float x, float y) {
        layoutParams.x += x;
        layoutParams.y += y;
        windowManager.updateViewLayout(floatView, layoutParams);
    }

    public class FloatRootLayout extends FrameLayout {
        public FloatRootLayout(Context context) {
            super(context);
        }
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
                if(getKeyDispatcherState() == null){
                    return super.dispatchKeyEvent(event);
                }
                // The first back press down starts tracking and is consumed; a tracked, uncanceled
                // up goes to default dispatch, as do all other back events.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    KeyEvent.DispatcherState state = getKeyDispatcherState();
                    if (state != null) {
                        state.startTracking(event, this);
                    }
                    return true;
                }
                else if (event.getAction() == KeyEvent.ACTION_UP) {
                    KeyEvent.DispatcherState state = getKeyDispatcherState();
                    if (state != null && state.isTracking(event) && !event.isCanceled()) {
                        System.out.println("dsfdfdsfds");
                        return super.dispatchKeyEvent(event);
                    }
                }
            }
            return super.dispatchKeyEvent(event);
        }
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // A down that lands outside the layout's own bounds is consumed here.
            if(event.getAction() == MotionEvent.ACTION_DOWN && (x < 0 || x >= getWidth() || y < 0 || y >= getHeight())){
                return true;
            }
            // ACTION_OUTSIDE removes the whole floating view through the outer instance.
            if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                FloatWindow.this.removeView();
                System.out.println("dfdf");
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
