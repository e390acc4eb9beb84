/*
 * A ListView with a pull-down refresh header: the header is inflated once, measured, and hidden
 * above the list by a negative top padding equal to its height. onScroll records whether the list
 * is at its top, and onTouchEvent turns downward drags from there into header padding and state
 * changes. refreshHeader updates the arrow, progress bar and tip text for the current state.
 * Releasing past the threshold enters the refreshing state and calls the OnRefreshListener; the
 * caller ends it with onRefreshComplete, which hides the header again.
 */
package com.beldevo.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldevo.R;

import java.util.Date;

public class PullListView extends ListView implements AbsListView.OnScrollListener {

    private final static int STATE_RELEASE_TO_REFRESH = 0;
    private final static int STATE_PULL_TO_REFRESH = 1;
    private final static int STATE_REFRESHING = 2;

    private final static int STATE_DONE = 3;

    private final static int STATE_LOCKED = 4;
    /**
     * STATE_RESET has the same value as STATE_DONE, so refreshHeader handles a reset in the
     * STATE_DONE case and hides the header the same way.
     */
    private final static int STATE_RESET = 3;
    Context context;
    private LayoutInflater inflater;
    private LinearLayout headerView;
    private TextView tipsTextView;
    private TextView lastUpdatedTextView;
    private ImageView arrowImageView;
    private ProgressBar progressBar;
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;
    private boolean touchStarted;
    private int headerHeight;
    private int startY;
    private int state;
    /**
     * Set when a drag crosses into the release state, so that only a drag back from there plays
     * the arrow's downward rotation in the pull state.
     */
    private boolean releasing;
    private OnRefreshListener refreshListener;
    /**
     * Set by onScroll when the first visible item is 0 and by setonRefreshListener; the header
     * touch handling runs only while it is true.
     */
    private boolean canPull;

    public PullListView(Context context) {
        super(context);
        initView(context);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setCacheColorHint(context.getResources().getColor(
                android.R.color.transparent));
        this.context = context;
        inflater = LayoutInflater.from(context);
        headerView = (LinearLayout) inflater.inflate(R.layout.lv_header, null);

        tipsTextView = (TextView) headerView.findViewById(R.id.lvHeaderTipsTv);
        lastUpdatedTextView = (TextView) headerView
                .findViewById(R.id.lvHeaderLastUpdatedTv);

        arrowImageView = (ImageView) headerView
                .findViewById(R.id.lvHeaderArrowIv);
        arrowImageView.setMinimumWidth(70);
        arrowImageView.setMinimumHeight(50);
        progressBar = (ProgressBar) headerView
                .findViewById(R.id.lvHeaderProgressBar);

        // The header is measured before any layout pass so its height is known here; without it
        // the negative padding would be zero and the header would stay visible.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        headerView.setPadding(0, -1 * headerHeight, 0, 0);
        headerView.invalidate();

        // Added as a non-selectable header with no data object, so list item clicks never report
        // it.
        addHeaderView(headerView, null, false);

        setOnScrollListener(this);

        // The up rotation turns the arrow for the release state; fillAfter keeps the arrow at its
        // end angle once the animation stops.
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(250);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(200);
        rotateDownAnimation.setFillAfter(true);

        state = STATE_RESET;

        canPull = false;
    }

    private void refreshHeader() {
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                arrowImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);

                arrowImageView.clearAnimation();
                arrowImageView.startAnimation(rotateUpAnimation);

                tipsTextView.setText(context.getString(R.string.smooth_fresh));
                break;

            case STATE_PULL_TO_REFRESH:
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);

                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);
                if (releasing) {
                    releasing = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(rotateDownAnimation);

                    tipsTextView.setText(context
                            .getString(R.string.pull_down_fresh));
                } else {
                    tipsTextView.setText(context
                            .getString(R.string.pull_down_fresh));
                }
                break;

            // Zero top padding shows the whole header at its natural height for as long as the
            // refresh runs.
            case STATE_REFRESHING:
                headerView.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);

                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.GONE);
                tipsTextView.setText(context.getString(R.string.freshing));
                lastUpdatedTextView.setVisibility(View.VISIBLE);

                break;

            // Also reached for STATE_RESET because both constants share one value.
            case STATE_DONE:
                headerView.setPadding(0, -1 * headerHeight, 0, 0);
                progressBar.setVisibility(View.GONE);

                arrowImageView.clearAnimation();
                arrowImageView
                        .setImageResource(R.drawable.arrow);
                tipsTextView.setText(context.getString(R.string.pull_down_fresh));
                lastUpdatedTextView.setVisibility(View.VISIBLE);

                break;
        }
    }

    private void measureView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The width comes from a parent spec of 0, so it is not bound by any real parent size.
        int width = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int height = params.height;
        // A positive fixed height is measured exactly; wrap or match values measure unspecified so
        // the header reports its natural content height.
        if (height > 0) {
            height = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            height = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        view.measure(width, height);
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if (firstVisibleItem == 0) {
            canPull = true;
        } else {
            canPull = false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canPull) {

            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!touchStarted) {
                        touchStarted = true;
                        startY = y;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:

                    // If the down event arrived while canPull was false, the first move starts the
                    // drag, so the distance counts from that point.
                    if (!touchStarted) {
                        touchStarted = true;
                        startY = y;
                    }

                    // While refreshing, moves change nothing until onRefreshComplete resets the
                    // state.
                    if (state == STATE_REFRESHING || !touchStarted
                            || state == STATE_LOCKED) {
                        break;
                    }

                    // The state blocks run in this order on one event, so a transition made above
                    // is checked again by the later blocks before the padding is applied.
                    if (state == STATE_RELEASE_TO_REFRESH) {
                        setSelection(0);
                        // The finger distance is divided by 3 before comparing; with a 60 px
                        // header a 150 px drag gives 50, which drops back to the pull state.
                        if (((y - startY) / 3 < headerHeight) && (y - startY) > 0) {
                            state = STATE_PULL_TO_REFRESH;
                            refreshHeader();
                        } else if (y - startY <= 0) {
                            state = STATE_RESET;
                            refreshHeader();
                        }
                    }
                    if (state == STATE_PULL_TO_REFRESH) {
                        setSelection(0);
                        // With a 60 px header a drag of 180 px gives 180 / 3 = 60, which reaches
                        // the threshold and switches to the release state.
                        if ((y - startY) / 3 >= headerHeight) {
                            state = STATE_RELEASE_TO_REFRESH;
                            releasing = true;
                            refreshHeader();
                        } else if (y - startY <= 0) {
                            state = STATE_RESET;
                            refreshHeader();
                        }
                    }
                    if (state == STATE_RESET) {
                        if (y - startY > 0) {
                            state = STATE_PULL_TO_REFRESH;
                            refreshHeader();
                        }
                    }
                    if (state == STATE_PULL_TO_REFRESH) {
                        // The header follows a third of the finger distance; a 90 px drag with a
                        // 60 px header gives padding -60 + 30 = -30, showing half the header.
                        headerView.setPadding(0, -1 * headerHeight
                                + (y - startY) / 3, 0, 0);
                    }
                    if (state == STATE_RELEASE_TO_REFRESH) {
                        headerView.setPadding(0, (y - startY) / 3 - headerHeight,
                                0, 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing in the pull state hides the header again; releasing in the release
                    // state starts the refresh, shows the header fully and notifies the listener.
                    if (state != STATE_REFRESHING && state != STATE_LOCKED) {
                        if (state == STATE_PULL_TO_REFRESH) {
                            state = STATE_RESET;
                            refreshHeader();
                        }
                        if (state == STATE_RELEASE_TO_REFRESH) {
                            state = STATE_REFRESHING;
                            refreshHeader();
                            notifyRefresh();
                        }
                    }
                    // The drag flags are cleared on every up event, pulled or not, so the next
                    // gesture records a fresh startY.
                    touchStarted = false;
                    releasing = false;
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touchStarted = false;
            releasing = false;
        }
        // The event always reaches the ListView as well, so normal scrolling and item clicks still
        // happen during a pull.
        return super.onTouchEvent(event);
    }

    /**
     * An overload taking BaseAdapter, so the last-updated stamp is set only when the argument's
     * static type is BaseAdapter.
     */
    public void setAdapter(BaseAdapter adapter) {
        lastUpdatedTextView.setText(context.getString(R.string.last_fresh)
                + new Date().toLocaleString());
        super.setAdapter(adapter);
    }

    /**
     * Must be called after onRefresh has finished; it stamps the update time and hides the header.
     */
    public void onRefreshComplete() {
        state = STATE_DONE;
        lastUpdatedTextView.setText(context.getString(R.string.last_fresh)
                + new Date().toLocaleString());
        refreshHeader();
    }

    public void setonRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        // This enables pulling even when the list is not at its top; the next onScroll call
        // replaces the value.
        canPull = true;
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }
}
