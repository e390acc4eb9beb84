/*
 * Pull-to-refresh list. A header holding an arrow, a progress bar, tip text and last-updated text
 * is inflated, measured and hidden above the rows by a negative top padding equal to its height.
 * While the first row is visible, touch moves drive a state machine through done, pull, release
 * and refreshing. The header is revealed by one third of the finger's travel, and the arrow flips
 * once the revealed part reaches the full header height. Lifting the finger in the release state
 * opens the whole header and calls the refresh listener. Until refreshComplete is called, the
 * header stays open and further pulls are ignored.
 */
package com.beldevo.application.CustomWidget;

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

public class Ver117PullListView extends ListView implements AbsListView.OnScrollListener {

    //下拉刷新的各种状态
    private static final int STATE_RELEASE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_REFRESHING = 2;

    private static final int STATE_DONE = 3;
    private static final int STATE_LOADING = 4;
    /**
     * The list starts in STATE_DONE, the state in which the header is hidden.
     */
    private static final int DEFAULT_STATE = STATE_DONE;

    // 自定headerView中的控件
    private LinearLayout headerView;
    private TextView lastUpdatedText;
    private TextView tipsText;
    private ImageView arrowImage;
    private ProgressBar progressBar;

    //用来保证startY的值在一个完整的touch事件中只被记录一次
    private boolean isTouching;
    /**
     * Measured natural header height in pixels. It serves both as the hiding padding and as the
     * pull threshold.
     */
    private int headerHeight;
    /**
     * Y of the first touch point seen at the top of the list in the current gesture; pull travel
     * is measured from it.
     */
    private int startY;


    private int state;
    /**
     * Set when a pull crosses into STATE_RELEASE, so that dropping back to STATE_PULL plays the
     * reverse arrow flip. It is cleared at the end of each gesture.
     */
    private boolean bounceBack;
    /**
     * True while position 0 is the first visible item. Pull handling in onTouchEvent runs only
     * then.
     */
    private boolean isAtTop;
    public Context context;

    // 动画类
    private RotateAnimation flipUpAnimation, flipDownAnimation;
    private LayoutInflater inflater;
    private OnRefreshListener2 refreshListener;

    public Ver117PullListView(Context context) {
        super(context);
        init(context);
    }

    public Ver117PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setCacheColorHint(context.getResources().getColor(android.R.color.transparent));
        this.context = context;
        inflater = LayoutInflater.from(context);
        //加载自定义的headerView
        headerView = (LinearLayout) inflater.inflate(R.layout.lay_ver117lv_header, null);
        tipsText = (TextView) headerView.findViewById(R.id.ver117_lvHeaderTipsTv);
        lastUpdatedText = (TextView) headerView.findViewById(R.id.ver117_lvHeaderLastUpdatedTv);

        arrowImage = (ImageView) headerView.findViewById(R.id.ver117_lvHeaderArrowIv);
        // These minimum sizes are raw pixels, not dp.
        arrowImage.setMinimumWidth(70);
        arrowImage.setMinimumHeight(50);
        progressBar = (ProgressBar) headerView.findViewById(R.id.ver117_lvHeaderProgressBar);

        // 测量headerView的宽高
        measureChild(headerView);
        // Measuring must happen here, because getMeasuredHeight is 0 until measure runs, and a
        // zero height would leave the header visible.
        headerHeight = headerView.getMeasuredHeight();
        // 把headerView用padding将其隐藏在屏幕的上方
        headerView.setPadding(0, -1 * headerHeight, 0, 0);
        headerView.invalidate();
        //把headerView添加在ListView内
        addHeaderView(headerView, null, false);

        // onScroll keeps isAtTop current.
        setOnScrollListener(this);

        //设置翻转箭头的动画
        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(250);
        // fillAfter keeps the arrow at -180 degrees after the 250 ms turn. It stays pointing up
        // until flipDownAnimation turns it back over 200 ms or clearAnimation resets it.
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(200);
        flipDownAnimation.setFillAfter(true);

        state = DEFAULT_STATE;
        // Because this starts false, no pull is tracked until onScroll reports the first row or
        // setonRefreshListener sets it.
        isAtTop = false;
    }

    /**
     * 测量headerView的宽、高
     */
    private void measureChild(View child) {
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        if (layoutParams == null)
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        // The width spec is derived from a zero, unspecified parent spec, so only the header's own
        // width param applies. The height is exact for a positive layout height and unspecified
        // otherwise, which lets WRAP_CONTENT report its natural height.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int lpHeight = layoutParams.height;
        int childHeightSpec;
        if (lpHeight > 0)
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        else
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // 测量
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 根据当前状态更新headerView
     */
    private void updateHeaderState() {
        //根据不同状态,分别设置文本和箭头动画

        switch (state) {
            case STATE_RELEASE:
                arrowImage.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                tipsText.setVisibility(VISIBLE);
                lastUpdatedText.setVisibility(VISIBLE);

                // The animation is cleared before starting so the flip begins from 0 degrees
                // rather than from a leftover fill-after angle.
                arrowImage.clearAnimation();
                arrowImage.startAnimation(flipUpAnimation);

                tipsText.setText(context.getString(R.string.smooth_ver117_fresh));
                break;
            case STATE_PULL:
                progressBar.setVisibility(GONE);
                tipsText.setVisibility(VISIBLE);
                lastUpdatedText.setVisibility(VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(VISIBLE);

                // 是由STATE_RELEASE状态转变来的
                if (bounceBack) {
                    bounceBack = false;
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(flipDownAnimation);
                    tipsText.setText(context.getString(R.string.pull_down_ver117_fresh));
                } else {
                    tipsText.setText(context.getString(R.string.pull_down_ver117_fresh));
                }

                break;
            case STATE_REFRESHING:
                // Zero top padding shows the whole header for the duration of the refresh.
                headerView.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(VISIBLE);

                arrowImage.clearAnimation();
                arrowImage.setVisibility(GONE);

                tipsText.setText(context.getString(R.string.freshingver117_));
                lastUpdatedText.setVisibility(VISIBLE);
                break;
            case STATE_DONE:
                // This restores the hiding padding. Clearing the animation drops the fill-after
                // rotation, so the arrow points down for the next pull.
                headerView.setPadding(0, -1 * headerHeight, 0, 0);
                progressBar.setVisibility(GONE);

                arrowImage.clearAnimation();
                arrowImage.setImageResource(R.drawable.ic_ver117arrow);

                tipsText.setText(context.getString(R.string.pull_down_ver117_fresh));
                lastUpdatedText.setVisibility(VISIBLE);


                break;
        }
    }

    /**
     * Ends STATE_REFRESHING, hides the header and appends the current time, formatted for the
     * default locale, to the last-updated label.
     */
    public void refreshComplete() {
        //刷新完成
        state = STATE_DONE;
        lastUpdatedText.setText(context.getString(R.string.last_freshver117_) + new Date().toLocaleString());
        updateHeaderState();

    }

    /**
     * With no listener set, nothing is notified but the header still stays in the refreshing
     * state.
     */
    private void notifyRefresh() {
        if (refreshListener != null) {
            //如果下拉到“正在刷新”状态，通知刷新
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position 0 is the header row, so this is true whenever any part of the header row is
        // laid out on screen.
        if (firstVisibleItem == 0)
            isAtTop = true;
        else
            isAtTop = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    /**
     * 触摸事件的监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pull logic runs only at the top. Every event is still passed to ListView at the end, so
        // normal scrolling and clicks keep working.
        if (isAtTop) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!isTouching) {
                        isTouching = true;
                        startY = (int) event.getY();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int tempY = (int) event.getY();
                    // This covers a gesture whose DOWN arrived before the list reached the top:
                    // the first move seen at the top becomes the start point.
                    if (!isTouching) {
                        isTouching = true;
                        startY = tempY;//初始化开始高度
                    }

                    if (state == STATE_REFRESHING) //正在刷新的情况
                        break;
                    if (state == STATE_LOADING)  //如果为正在加载状态，则跳出
                        break;


                    if (isTouching && state != STATE_REFRESHING && state != STATE_LOADING) {
                        //下拉的情况
                        if (state == STATE_RELEASE) {
                            // 拖动过程中更新状态
                            setSelection(0);
                            // Checks run in the order release, pull, done. One move can step
                            // release to pull, but done to pull to release takes two moves. With
                            // headerHeight 60, 90 px of travel gives 90/3 = 30, which stays in
                            // pull; 180 px gives 60, which reaches release. The division truncates
                            // toward zero.
                            if (((tempY - startY) / 3 < headerHeight) && (tempY - startY) > 0) {
                                state = STATE_PULL;
                                updateHeaderState();
                            } else if (tempY - startY <= 0) {
                                state = STATE_DONE;
                                updateHeaderState();
                            }
                        }
                        if (state == STATE_PULL) {
                            // setSelection(0) keeps the list pinned to its first row while the
                            // header is being dragged.
                            setSelection(0);
                            if (((tempY - startY) / 3) >= headerHeight) {
                                state = STATE_RELEASE;
                                bounceBack = true;
                                updateHeaderState();
                            } else if (tempY - startY <= 0) {
                                state = STATE_DONE;
                                updateHeaderState();
                            }
                        }
                        if (state == STATE_DONE) {
                            if (tempY - startY > 0) {
                                state = STATE_PULL;
                                updateHeaderState();
                            }
                        }
                        //更新header高度
                        if (state == STATE_PULL) {
                            // The padding is -headerHeight + travel/3. With headerHeight 60 and 90
                            // px of travel, that is -30, so half the header is shown.
                            headerView.setPadding(0, -1 * headerHeight + (tempY - startY) / 3, 0, 0);
                        }
                        if (state == STATE_RELEASE) {
                            // This is the same formula. Past the threshold it turns positive: 240
                            // px of travel gives 80 - 60 = 20 px of space above the header
                            // content.
                            headerView.setPadding(0, (tempY - startY) / 3 - headerHeight, 0, 0);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the finger in pull hides the header without refreshing. Lifting in
                    // release pins the header open and calls the listener once.
                    if (state != STATE_REFRESHING && state != STATE_LOADING) {
                        //下拉的情况
                        if (state == STATE_PULL) {
                            state = STATE_DONE;
                            updateHeaderState();
                        }
                        if (state == STATE_RELEASE) {
                            state = STATE_REFRESHING;
                            updateHeaderState();
                            notifyRefresh();
                        }
                    }
                    isTouching = false;
                    bounceBack = false;
                    break;
            }
        }

        // The flags are also reset for gestures that end away from the top or are cancelled, so
        // the next gesture records a fresh startY.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isTouching = false;
            bounceBack = false;
        }

        return super.onTouchEvent(event);
    }

    /**
     * This overload of ListView.setAdapter is chosen only when the argument's static type is
     * BaseAdapter. It stamps the last-updated text with the current time before handing the
     * adapter over.
     */
    public void setAdapter(BaseAdapter adapter) {
        lastUpdatedText.setText(context.getString(R.string.last_freshver117_) + new Date().toLocaleString());

        super.setAdapter(adapter);
    }

    /**
     * 监听器接口
     */
    public interface OnRefreshListener2 {

        void onRefresh();

    }

    public void setonRefreshListener(OnRefreshListener2 refreshListener) {
        this.refreshListener = refreshListener;
        // Marks the list as being at its top, so a pull works before any scroll callback has run.
        this.isAtTop = true;
    }
}
