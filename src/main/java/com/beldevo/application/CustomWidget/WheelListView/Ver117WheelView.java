/*
 * Custom view that draws a column of adapter strings around a centre slot and turns touch into
 * item steps. Drags reach scrollBy through a GestureDetector; flings run a Scroller that
 * computeScroll drains into scrollBy; either way setCurrentItem steps the item each time half an
 * item height is passed. While scrollStartItem is set a gesture is in progress and changed
 * listeners are held back; settle, run at touch up or when a fling ends, reports the whole move
 * once and zeroes the offset.
 */
package com.beldevo.application.CustomWidget.WheelListView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import app.wheel.WheelAdapter;
import app.wheel.WheelChangedListener;

/**
 * Vertical wheel of the adapter's items, the current one in the middle with the label beside
 * it. Dragging or flinging turns it; it always comes to rest on an item. Changing listeners hear
 * every step, changed listeners only where the wheel comes to rest.
 */
public class Ver117WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Text size in pixels; the item height is twice this, so it should be set before layout.
     */
    public int textSize = 40;
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;
    private final List<WheelChangedListener> changingListeners = new ArrayList<>();
    private final List<WheelChangedListener> changedListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Pixel shift of the drawn items from their rest position; after scrollBy it lies within half
     * an item height.
     */
    private float offset;
    /**
     * Last Scroller y that was read, so computeScroll passes on only the change since the previous
     * frame.
     */
    private int lastScrollY;
    /**
     * -1 outside a gesture; otherwise the item the gesture began on.
     */
    private int scrollStartItem = -1;

    public Ver117WheelView(Context context) {
        this(context, null);
    }

    public Ver117WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling; a start item already set by that fling is kept,
                // so settle reports from where the first gesture began.
                scroller.forceFinished(true);
                if (scrollStartItem < 0) {
                    scrollStartItem = currentItem;
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one, so it is negated to
                // follow the finger.
                scrollBy(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at y 0 with near-unbounded limits, and lastScrollY is reset to
                // match; its frames are consumed in computeScroll.
                lastScrollY = 0;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A shorter adapter pulls the current item to its last index, which notifies listeners as
        // any change does.
        if (adapter != null && currentItem >= adapter.getCount()) {
            setCurrentItem(adapter.getCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        // A cyclic wheel wraps, e.g. index -1 with 12 items gives (-1 % 12 + 12) % 12 = 11;
        // otherwise the index is clamped to 0..count-1.
        index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Changing listeners hear every step, each one of a drag included.
        for (WheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
        // Outside a gesture changed listeners hear the change at once; inside one, settle reports
        // it.
        if (scrollStartItem < 0) {
            for (WheelChangedListener listener : changedListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(WheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addChangedListener(WheelChangedListener listener) {
        changedListeners.add(listener);
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private int itemHeight() {
        return textSize * 2;
    }

    /**
     * Moves the wheel by dy pixels, stepping the current item each half item passed.
     */
    private void scrollBy(float dy) {
        offset += dy;
        int h = itemHeight();
        // A positive offset moves the items down, bringing the previous item to the centre. With h
        // 80, an offset of 50 passes 40, becomes -30 and the item steps back by one. A non-cyclic
        // wheel at its first item drops the offset instead.
        while (offset > h / 2f) {
            if (!cyclic && currentItem == 0) {
                offset = 0;
                break;
            }
            offset -= h;
            setCurrentItem(currentItem - 1);
        }
        // Mirror of the loop above: a negative offset past half an item steps forward, and a
        // non-cyclic wheel at its last item drops the offset.
        while (offset < -h / 2f) {
            if (!cyclic && currentItem == getCount() - 1) {
                offset = 0;
                break;
            }
            offset += h;
            setCurrentItem(currentItem + 1);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Feeds only the change since the last frame; the invalidate in scrollBy brings
            // another computeScroll until the fling ends.
            scrollBy(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Without a fling the gesture ends here; after a fling, settle waits until computeScroll
        // sees the Scroller finish.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        // Keeps the parent from taking over the gesture until the finger lifts or the gesture is
        // cancelled.
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        return true;
    }

    private void settle() {
        // Zeroing the offset snaps the current item to the centre.
        offset = 0;
        int start = scrollStartItem;
        scrollStartItem = -1;
        // Reports only a net change, e.g. a drag from item 3 to 5 and back to 3 reports nothing.
        if (start >= 0 && start != currentItem) {
            for (WheelChangedListener listener : changedListeners) {
                listener.onChanged(this, start, currentItem);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        // Width of a zero times the longest item length, at least 2, plus 2 spare, plus the label;
        // four-digit years, for instance, get six digit widths. The height fits five items.
        int width = (int) paint.measureText("0") * (Math.max(adapter == null ? 2 : adapter.getMaxLength(), 2) + 2)
                + (label == null ? 0 : (int) paint.measureText(label));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Draws from -3 to 3, one item beyond each visible edge, so items sliding in with the
        // offset are already drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * h + offset;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // The baseline is lowered by a third of the text size to centre the digits roughly on
            // y.
            canvas.drawText(text, getWidth() / 2f, y + textSize / 3f, paint);
        }
        paint.setColor(Color.LTGRAY);
        // The two lines frame the centre slot, one item height apart.
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paint);
        if (label != null) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(textSize * 0.7f);
            // The label is drawn right-aligned 4 px from the right edge at 70% of the text size.
            canvas.drawText(label, getWidth() - 4, centerY + textSize / 3f, paint);
        }
    }
}
