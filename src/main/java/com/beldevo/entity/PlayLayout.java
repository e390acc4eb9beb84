/*
 * Shows camera video canvases as pages of a swipeable grid, one RelativeLayout per page, and keeps
 * only the visible page streaming. initeData creates one VideoCanvas per slot and binds nodes to
 * them. initeViewPagerContents resizes the parallel canvas, iPlayFlowState and reconnectTime
 * arrays and lays each page out. Touches select slots, double taps toggle single view, pinches
 * change the grid size and swipes send pan-tilt moves. A polling thread started from play reads
 * each visible slot's state, schedules retries through reconnet and posts STATE messages to
 * handler, which updates labels and stateChangeListener. setPageIndicatorView, setTitleView,
 * setStateChangeListener and setFgPlay must run before initeData or any grid change, since those
 * paths use them unchecked.
 */
package com.beldevo.entity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.beldevo.AcAddToPlayBack;
import com.beldevo.AcHome;
import com.beldevo.R;
import com.beldevo.adapter.ContentPagerAdapter;
import com.beldevo.fragment.PlayFragment;
import com.IxraVia.TsCustomplay.Ver117CustomViewPager;
import com.beldevo.ui.component.PageIndicatorView;
import com.beldevo.utils.AppFlags;
import com.IxraVia.TsCustomplay.Ver117PlayNode;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak") public class PlayLayout extends Ver117CustomViewPager implements Runnable {
    /**
     * Message what code for slot-state updates that the polling thread sends to handler; StopAll()
     * also sends an empty message with this code, which handler reads as slot 0 in state READY.
     */
    public static final int STATE = 0;
    /**
     * Windows-per-page values. initeCanvas maps 1, 4, 8, 9, 12 and 16 to a row count and total,
     * and pinch gestures step between 4, 9 and 16.
     */
    public static final int ROW_TOTAL_1 = 1;
    public static final int ROW_TOTAL_4 = 4;
    public static final int ROW_TOTAL_8 = 8;
    public static final int ROW_TOTAL_16 = 16;
    public static final int ROW_TOTAL_9 = 9;
    public static final int ROW_TOTAL_12 = 12;
    public static final int ROW_TOTAL_25 = 25;
    /**
     * Per-slot stream states, compared with VideoCanvas.getState() results and stored in
     * iPlayFlowState. STOP marks a slot the user stopped, so reconnet leaves it alone; RECONNECT
     * marks a slot halted by StopRunable, so the next polling pass restarts it.
     */
    public static final byte READY = 0;
    public static final byte CONNECTTING = 1;
    public static final byte PLAYING = 2;
    public static final byte CONNECTTING_FAIL = 3;
    public static final byte STOP = 4;
    public static final byte RECONNECT = 12;
    /**
     * Negative state codes a canvas can report. reconnet parks a slot on -101 or -102 instead of
     * retrying it, and showState gives each code its own message.
     */
    private static final int NPC_D_MPI_MON_ERROR_REJECT_ACCESS = -111;
    private static final int NPC_D_MPI_MON_ERROR_USERID_ERROR = -101; //用户名错误-101
    private static final int NPC_D_MPI_MON_ERROR_USERPWD_ERROR = -102; //密码错误-102
    private boolean isScreenScale;
    List<Ver117PlayNode> nodeList;
    Handler refreshListhandler;
    /**
     * Finger travel in pixels that a swipe must exceed on an axis before ParentViewListener
     * records a pan-tilt direction.
     */
    public final int OFFSET_VAULE = 120;
    /**
     * 页数
     */
    int pageNums = 0;
    public int onePageNums = 4;//每页存放的播放摄像机窗口数量
    /**
     * 当前页
     */
    int currentPage = 0;
    /**
     * One view per ViewPager page, rebuilt by initeViewPagerContents and handed to
     * ContentPagerAdapter; its length is set to pageNums before each grid rebuild.
     */
    public RelativeLayout[] contentViews;
    /**
     * 摄像机集合
     */
    public VideoCanvas[] canvas = new VideoCanvas[0];
    /**
     * 每个摄像机流状态集合 如果是变量为4，那么停止该摄像头，不进行任何重连操作
     * 当摄像头发生-101或-102时，记录该状态
     * 摄像头的状态如下
     * public static final byte READY    = 0;
     * public static final byte CONNECTTING    = 1;
     * public static final byte PLAYING        = 2;
     * public static final byte CONNECTTING_FAIL    = 3;
     * public static final byte STOP    = 4;
     * public static final byte RECONNECT    = 12;
     */
    int[] iPlayFlowState;
    /**
     * Per-slot time in milliseconds of the first failure seen by reconnet. A value of 0 means no
     * failure is being timed; play, setStream and PlayRunnble reset it to 0.
     */
    long[] reconnectTime;
    /**
     * True while the polling thread from startGetState should keep looping; startGetState also
     * checks it so that a second thread is not started.
     */
    private boolean isRun = false;
    public int viewsNum;
    public int index = 0;
    /**
     * Tap counter for isDoubleClick. It is 1 after a first tap on the selected slot and goes back
     * to 0 when run() fires 200 ms later, when a swipe passes the threshold, or after a slow
     * second tap.
     */
    private int count = 0;
    /**
     * Time of the first tap, which isDoubleClick uses to measure the gap to the second tap.
     */
    private long fTime = 0;
    float cx = 0, cy = 0;
    boolean isMoved = false;
    public boolean isSinglePlayView = false;
    public boolean isLand = false;
    boolean isMoveStop = false;
    int playState;
    PlayFragment fgPlay;
    TextView tvTitle;
    private CanvasSelectListener canvasSelectListener;
    private float oldDist;
    private float newDist;
    boolean isShowPtz = false;
    private Context con;
    /**
     * Runs stopRunble after the delay given to stopDelayed; each call to stopDelayed cancels any
     * pending run first.
     */
    public Handler stopHandler = new Handler();
    StopRunable stopRunble = new StopRunable();
    /**
     * Posts this view's run() 200 ms after a first tap so that the double-tap counter expires.
     */
    public Handler clickHandler = new Handler();
    ContentPagerAdapter playViewPagerAdapter;
    PageIndicatorView pageIndicatorView;
    /**
     * 播放区域的宽、高和行数
     */
    int playWidth = 0, playHight = 0, row = 0;
    /**
     * 摄像机总数
     */
    public int total = 0;
    /**
     * Receives slot state, talk, record, audio and stream updates from sendSateMessage, plus the
     * control-button toggle; it is called without null checks.
     */
    StateChangeListener stateChangeListener;
    private MyDialog dialog;
    public boolean fragmentIsStop = false;
    /**
     * Grid size in use before setOnePageOneNum switched to single view. It is passed to
     * isDoubleClick so that a second double tap returns to that size; it starts at 1.
     */
    private int preOnePageNums = 1;
    ShowStopLayoutListener showListener;
    private boolean isShow;

    /**
     * Both constructors register ViewOnPageListener so that swiping between pages starts and stops
     * streams.
     */
    public PlayLayout(Context context) {
        super(context);
        setOnPageChangeListener(new ViewOnPageListener());
    }

    public PlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(new ViewOnPageListener());
    }

    boolean isStopMemory = false;

    /**
     * Applies the stream type to the selected slot only.
     */
    public void setMediaStreamType(int mediaStreamType) {
        if (this.canvas[index] != null) {
            this.canvas[index].setMediaStreamType(mediaStreamType);
        }
    }

    /**
     * Re-initialises asynchronously. StopAll(Handler) stops every prepared slot on a worker
     * thread, and its empty message then runs the synchronous initeData and
     * stopLisenter.complete(null) on the thread whose Looper created the Handler, so call this
     * from the UI thread.
     */
    public void initeData(final Activity con, final List<Ver117PlayNode> nodeList, final boolean isScreenScale,
            final int tmpMediaStreamType, final StopLisenter stopLisenter) {
        StopAll(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                initeData(con, nodeList, tmpMediaStreamType, isScreenScale);
                stopLisenter.complete(null);
                super.handleMessage(msg);
            }
        });
    }

    /**
     * Builds one VideoCanvas per slot for nodeList. Example: 6 nodes at 4 per page give pageNums =
     * (5 / 4) + 1 = 2 and 8 slots; slots 0 to 5 are prepared, while 6 and 7 only show their add
     * button. A single node switches the grid to 1 per page, an empty list is treated as 16 slots,
     * and a null list finishes the activity instead.
     */
    public void initeData(Activity con, List<Ver117PlayNode> nodeList, final int tmpMediaStreamType, boolean isScreenScale) {
        this.isScreenScale = isScreenScale;
        this.con = con;
        if (nodeList == null) {
            con.finish();
            return;
        }
        this.nodeList = nodeList;
        total = nodeList.size();
        if (total == 1) {
            onePageNums = ROW_TOTAL_1;
        } else if (total == 0) {
            total = ROW_TOTAL_16;
        }
        // Ceiling division, so a partly filled last page still counts: 16 slots at 9 per page give
        // (15 / 9) + 1 = 2 pages.
        pageNums = ((total - 1) / onePageNums) + 1;
        currentPage = 0;
        index = 0;
        contentViews = new RelativeLayout[pageNums];
        canvas = new VideoCanvas[pageNums * onePageNums];
        iPlayFlowState = new int[pageNums * onePageNums];
        reconnectTime = new long[pageNums * onePageNums];
        // Every slot, bound or not, gets a canvas and an add button whose AddOnClick remembers the
        // slot number.
        for (int i = 0; i < pageNums * onePageNums; i++) {
            canvas[i] = new VideoCanvas(0, 0, this.con, isScreenScale);
            canvas[i].setRefreshListhandler(refreshListhandler);
            canvas[i].btnAdd.setOnClickListener(new AddOnClick(i));
        }
        // Null entries are skipped and leave their slot empty, so a list position always equals
        // its slot number.
        for (int i = 0; i < nodeList.size(); i++) {
            Ver117PlayNode node = nodeList.get(i);
            if (node == null) {
                continue;
            }
            canvas[i].setNode(node);
            canvas[i].Prepare(node.getName(), node.getDeviceId(), node.getRoute(), tmpMediaStreamType, true);
        }
        // getNodeList refills and returns the nodeList instance itself, so memoryNodeList is the
        // same list object and changes whenever getNodeList runs again.
        memoryNodeList = getNodeList();
        // initeCanvas treats the node count as a grid size; for counts it does not match, row is
        // unchanged and total stays the node count. The pages are then laid out without starting
        // playback.
        initeCanvas(total);
        initeViewPagerContents(false);
    }

    /**
     * Rebinds only the selected slot to a new node and prepares it; playback is not started here.
     */
    public void initeData(Ver117PlayNode node, final int tmpMediaStreamType) {
        canvas[index].setNode(node);
        canvas[index].Prepare(node.getName(), node.getDeviceId(), node.getRoute(), tmpMediaStreamType, true);
    }

    /**
     * 按当前每页数量重建分页，可选播放当前页的摄像机
     */
    private void initeViewPagerContents(boolean isSelectedCanvas) {
        // Pages are emptied first because a view can have only one parent, and the same canvases
        // are added again to the new pages below.
        if (contentViews != null) {
            for (int j = 0; j < contentViews.length; j++) {
                if (contentViews[j] != null) {
                    contentViews[j].removeAllViews();
                }
            }
        }
        // Resizes the three parallel slot arrays to pageNums * onePageNums and keeps existing
        // slots in place. Example: 6 cameras going from 4 to 9 per page grow 8 slots to 9; slots 0
        // to 7 are kept, and slot 8 is new with state 0 and no failure time.
        VideoCanvas[] tmpCanvass = new VideoCanvas[pageNums * onePageNums];
        int[] tmpiPlayFlowState = new int[pageNums * onePageNums];
        long[] tmpreconnectTime = new long[pageNums * onePageNums];
        // 不足的窗口补充新的摄像机窗口
        for (int i = 0; i < tmpCanvass.length; i++) {
            if (i < canvas.length) {
                tmpCanvass[i] = canvas[i];
                tmpiPlayFlowState[i] = iPlayFlowState[i];
                tmpreconnectTime[i] = reconnectTime[i];
            } else {
                tmpCanvass[i] = new VideoCanvas(0, 0, con, isScreenScale);
                tmpiPlayFlowState[i] = 0;
                tmpreconnectTime[i] = 0;
                tmpCanvass[i].btnAdd.setOnClickListener(new AddOnClick(i));
            }
        }
        // Slots beyond the new size are stopped and released if prepared. Going from 9 to 4 per
        // page with 6 cameras shrinks 9 slots to 8 and drops slot 8. Player exceptions are only
        // printed.
        for (int i = tmpCanvass.length; i < canvas.length; i++) {
            if (canvas[i] != null && canvas[i].isPrepared()) {
                try {
                    canvas[i].Stop();
                    canvas[i].release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        iPlayFlowState = tmpiPlayFlowState;
        reconnectTime = tmpreconnectTime;
        canvas = tmpCanvass;
        RelativeLayout contentView;
        // A new page starts each time the slot number is a multiple of onePageNums, and canvas()
        // fills it with that page's slots.
        for (int i = 0; i < canvas.length; i++) {
            int pageIndex = i / onePageNums;
            int renturn = i % onePageNums;
            if ((renturn) == 0) {
                contentView = new RelativeLayout(con);
                canvas(contentView, pageIndex, onePageNums);
                /**
                 * 绑定canvas
                 */
                contentView.setOnTouchListener(new ParentViewListener());
                contentViews[pageIndex] = contentView;
            }
        }
        playViewPagerAdapter = new ContentPagerAdapter(contentViews);
        setAdapter(playViewPagerAdapter);
        //判断当前的canvas总数是否大于选中的窗口
        if (canvas.length <= index) {
            index = 0;
        }
        currentPage = index / onePageNums;
        // When asked, starts the slots on that page that are below total, prepared, not yet
        // played, not in state 10 and without tempbCleanLastView set. It also stops slots playing
        // on other pages, so only one page streams.
        if (isSelectedCanvas) {
            for (int i = 0; i < canvas.length; i++) {
                boolean inCurrentPageRang = (i >= currentPage * onePageNums && i < currentPage * onePageNums + onePageNums) ? true : false;
                if (i < total) {
                    if (inCurrentPageRang) {
                        String s = "canvas[index].isPlayed() = " + canvas[i].isPlayed();
                        String s1 = "canvas[index].getState() = " + canvas[i].getState();
                        String s2 = "canvas[index].isPrepared() = " + canvas[i].isPrepared();
                        String s3 = "canvas[index].tempbCleanLastView = " + canvas[i].tempbCleanLastView;
                        if (!canvas[i].isPlayed() && canvas[i].getState() != 10 && canvas[i].isPrepared() && !canvas[i].tempbCleanLastView) {
                            iPlayFlowState[i] = CONNECTTING;
                            canvas[i].Play();
                            canvas[i].getNode().nodeState = PLAYING;
                        }
                    } else {
                        //停止之前的画面
                        if (canvas[i].isPlayed()) {
                            try {
                                canvas[i].SetbCleanLastView(false);
                                canvas[i].Stop();
                                canvas[i].getNode().nodeState = STOP;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        // The indicator is refreshed after the pager moves; pageIndicatorView must already be set.
        setCurrentItem(currentPage);
        pageIndicatorView.showPages(currentPage, pageNums);
    }

    /**
     * 把一页的摄像机窗口按行列排列到父布局中
     * @param parent 页面布局
     * @param pageIndex 页序号
     * @param width 每页的窗口数量
     */
    public void canvas(RelativeLayout parent, int pageIndex, int width) {
        // Cell size comes from the integer square root of the per-page count. With playWidth 1000
        // and playHight 900, 4 per page gives 2 rows and 500 x 450 cells, and 9 per page gives 333
        // x 300 cells.
        int max = width;
        int w = 0, h = 0;
        if (isLand) {
            int rows = (int) Math.sqrt(max);
            h = playHight / rows;
            w = playWidth / rows;
            String s = "land , w:" + playWidth + "," + "h" + playHight + "," + "rows:" + rows;
        } else {
            int rows = (int) Math.sqrt(max);
            w = playWidth / rows;
            h = playHight / rows;
            String s = "potrat , w:" + playWidth + "," + "h" + playHight + "," + "rows:" + rows;
        }
        // The column resets and the line advances when the slot number plus 1 is a multiple of
        // rows. Example at 4 per page: slots 4 to 7 land at (0,0), (500,0), (0,450) and (500,450).
        int position = -1;
        int line = 0;
        int rows = (int) Math.sqrt(width);
        for (int i = pageIndex * width; i < pageIndex * width + width; i++) {
            // Stops at the end of the array or at a missing canvas, leaving the rest of the page
            // empty.
            if (i >= canvas.length || canvas[i] == null) {
                break;
            }
            position++;
            VideoCanvas tmpCanvas = canvas[i];
            parent.addView(layout(tmpCanvas, position * w, line * h, w, h).getView());
            if ((i + 1) % rows == 0) {
                position = -1;
                line++;
            }
        }
    }

    /**
     * Sets the view position and size, and copies the same bounds into ci's left, right, top and
     * bottom, which getCanvasIndex reads to map a touch to a slot.
     */
    private VideoCanvas layout(VideoCanvas canvas, int left, int top, int w, int h) {
        canvas.setPosition(left, top);
        canvas.setSize(w, h);
        canvas.ci.left = left;
        canvas.ci.right = left + w;
        canvas.ci.top = top;
        canvas.ci.bottom = top + h;
        return canvas;
    }

    /**
     * Recording is toggled only on the selected slot, and only once it is prepared.
     */
    public void SetRecorder(boolean isrecorder) {
        if (canvas[index].isPrepared()) {
            canvas[index].SetRecorder(isrecorder);
        }
    }

    /**
     * The dialog is built once with the first message. Later calls show the same dialog without
     * changing its text, and both buttons only dismiss it.
     */
    public void showDialog(String msg) {
        if (dialog == null) {
            dialog = new MyDialog.Builder(con).setMessage(msg)
                    .setPositiveButton(R.string.positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 根据摄像机状态刷新窗口显示
     */
    Handler handler = new Handler() {
        // Runs on the thread that created the view and applies one STATE message: arg1 is the
        // slot, arg2 its state and obj the resume flag as a Boolean. The progress spinner is
        // hidden for any state but CONNECTTING, the add button shows only for STOP or READY, and
        // only the selected slot is forwarded to stateChangeListener.
        public void handleMessage(Message msg) {
            if (msg.what == STATE) {
                // Slot numbers can be stale if the arrays shrank after the polling thread read
                // them, so out-of-range slots are dropped.
                if ((msg.arg1 >= canvas.length)) {
                    return;
                }
                if (msg.arg2 != CONNECTTING) {
                    canvas[msg.arg1].setProgressVisible(false);
                    if (msg.arg2 == STOP || msg.arg2 == READY) {
                        canvas[msg.arg1].setBtnAddVisible(true);
                    } else {
                        canvas[msg.arg1].setBtnAddVisible(false);
                    }
                }
                // Negative error codes are shown as such only while obj is true; otherwise the
                // label reads as connecting. Messages from StopAll() carry no obj but never reach
                // this branch, because their state is 0.
                if (msg.arg2 < 0) {
                    boolean isRseume = (Boolean) msg.obj;
                    String s = "isRseume :" + msg.obj;
                    if (!isRseume) {
                        canvas[msg.arg1].setState(showState(CONNECTTING));
                    } else {
                        canvas[msg.arg1].setState(showState(msg.arg2));
                    }
                } else if (msg.arg2 == CONNECTTING_FAIL) {
                    canvas[msg.arg1].setState(showState(msg.arg2));
                } else {
                    // PLAYING has an empty label, so the text becomes a space followed by the
                    // frame rate; other states show only their label.
                    canvas[msg.arg1].setState(showState(msg.arg2) + " " + ((msg.arg2 != PLAYING) ? "" : canvas[msg.arg1].getPlayFrameRate()));
                }
                if (index == msg.arg1) {
                    sendSateMessage(msg.arg1, msg.arg2);
                }
            }
        }
    };

    /**
     * Pushes the slot's state, its frame rate (only for state 2), its name and the grid size, then
     * its talk, playing, record, audio and stream flags, to stateChangeListener, which must be
     * set.
     */
    public void sendSateMessage(int index, int state) {
        stateChangeListener.stateChange(index, state, (state == 2) ? canvas[index].getPlayFrameRate() : "", canvas[index].Name, onePageNums);
        stateChangeListener.isTalk(index, canvas[index].IsPPt());
        stateChangeListener.isPlaying(index, state == PLAYING);
        stateChangeListener.isRecord(index, canvas[index].getVideoRecordState());
        stateChangeListener.isAudio(index, canvas[index].IsAudio());
        stateChangeListener.isMainStream(index, canvas[index].stream);
    }

    /**
     * Called by the polling thread for each visible slot on every pass. Slots marked STOP are
     * ignored, -101 or -102 is stored instead of retried, and RECONNECT posts an immediate retry.
     * A failure (a negative state or 3) stamps the first-failure time, and a retry is posted once
     * more than 6000 ms have passed: a first failure at 10000 and a pass at 16001 give 6001, which
     * triggers it.
     */
    private void reconnet(int i, int state) {
        if (i >= iPlayFlowState.length) {
            return;
        }
        if (iPlayFlowState[i] == STOP) {
            return;
        }
        //密码错误，用户名错误
        if ((state == NPC_D_MPI_MON_ERROR_USERPWD_ERROR) || (state == NPC_D_MPI_MON_ERROR_USERID_ERROR)) {
            iPlayFlowState[i] = state;
            return;
        }
        if (iPlayFlowState[i] == RECONNECT) {
            // Retries are posted to handler, so PlayRunnble runs on the UI thread rather than on
            // the polling thread.
            handler.post(new PlayRunnble(i));
        }
        long connect = System.currentTimeMillis();
        if (state < 0 || state == 3) {
            if (reconnectTime[i] == 0) {
                reconnectTime[i] = connect;
            }
        }
        // Clearing the timestamp and marking the slot CONNECTTING means the next failure starts a
        // fresh 6-second window.
        if ((connect - reconnectTime[i] > 6000) && (reconnectTime[i] != 0)) {
            reconnectTime[i] = 0;
            handler.post(new PlayRunnble(i));
            iPlayFlowState[i] = CONNECTTING;
        }
    }

    /**
     * Retries one slot. If its canvas is prepared, the slot is marked CONNECTTING, its failure
     * time is cleared and Reconnect is called; unprepared slots are left as they are.
     */
    class PlayRunnble implements Runnable {
        int index;

        public PlayRunnble(int index) {
            this.index = index;
        }

        synchronized public void Reconnect(int index) {
            if (canvas[index].isPrepared()) {
                iPlayFlowState[index] = CONNECTTING;
                reconnectTime[index] = 0;
                canvas[index].Reconnect();
            }
        }

        @Override
        public void run() {
            Reconnect(index);
        }
    }

    class ReconnectRun implements Runnable {
        int index;

        public ReconnectRun(int index) {
            this.index = index;
        }

        @Override
        public void run() {

        }
    }

    /**
     * Maps a state code to text for callers outside this view. Unlisted codes and state 2 give the
     * stop text, and state 1 gives an empty string.
     */
    public static String GetDescription(Context context, int state) {
        String description = context.getString(R.string.stop);
        switch (state) {
            case 0:
                description = context.getString(R.string.ready);
                break;
            case 1:
                description = "";
                break;
            case 2:
                description = context.getString(R.string.stop);
                break;
            case 3:
                description = context.getString(R.string.connect_fail);
                break;
            case -13:
                return context.getString(R.string.max_channel);
            case -12:
                return context.getString(R.string.unsupport_device);
            case -11:
                description = context.getString(R.string.exception_error);
                break;
            case -10:
                return context.getString(R.string.no_data);
            case -9:
                return context.getString(R.string.net_error);
            default:
                return description;
        }
        return description;
    }

    /**
     * Label used by handler. PLAYING gives an empty string so that only the frame rate shows, and
     * any unlisted code falls back to the connect-fail text.
     */
    String showState(int state) {
        String st = "";
        if (state == CONNECTTING) {
            st = con.getString(R.string.connecting);
        } else if (state == PLAYING) {
            st = "";
        } else if (state == CONNECTTING_FAIL) {
            st = con.getString(R.string.net_connect_fail);
        } else if (state == STOP) {
            st = con.getString(R.string.stop);
        } else if (state == NPC_D_MPI_MON_ERROR_USERPWD_ERROR) {
            st = con.getString(R.string.passworderro);
        } else if (state == NPC_D_MPI_MON_ERROR_USERID_ERROR) {
            st = con.getString(R.string.usererro);
        } else if (state == NPC_D_MPI_MON_ERROR_REJECT_ACCESS) {
            st = con.getString(R.string.NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
        } else if (state == NPC_D_MPI_MON_ERROR_USERID_ERROR - 11) {
            st = con.getString(R.string.camera_offline);
        } else if (state == READY) {
            st = con.getString(R.string.ready);
        } else if (state == 10) {
            st = con.getString(R.string.buffering);
        } else if (state == 7) {
            st = con.getString(R.string.stop);
        } else {
            st = con.getString(R.string.connect_fail);
        }
        return st;
    }

    //*******************View Listener
    class AddOnClick implements OnClickListener {
        int index;

        public AddOnClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View arg0) {
            selectCanvas(index);
            ((Activity)con).startActivityForResult(new Intent(con, AcAddToPlayBack.class).putExtra("isSingleSelect", true), 2);
        }
    }

    public Handler getRefreshListhandler() {
        return refreshListhandler;
    }

    /**
     * Touch handler set on every page view. Its coordinates are relative to the page, matching the
     * bounds that layout stored for its slots, and it consumes every event.
     */
    class ParentViewListener implements OnTouchListener {
        private float x, y;
        private byte moveDirection = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    y = event.getY();
                    // Touches outside every slot of the current page are consumed and ignored.
                    int index = getCanvasIndex(x, y);
                    if (index == -1) {
                        return true;
                    }
                    // isDoubleClick runs before the selection changes, so it only counts taps on
                    // the slot already selected; double tap is off when there is only one camera.
                    if (total != ROW_TOTAL_1) {
                        isDoubleClick(index, preOnePageNums);
                    }
                    if (PlayLayout.this.index != index) {
                        selectCanvas(index);
                    } else {
                        // In single view, a tap on the selected slot toggles the pan-tilt controls
                        // through stateChangeListener.
                        if (onePageNums == 1) {
                            if (isShowPtz) {
                                isShowPtz = false;
                            } else {
                                isShowPtz = true;
                            }
                            stateChangeListener.showControlBtn(PlayLayout.this.index, isShowPtz);
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // When paging by swipe is off, travel past 120 px on an axis records a
                    // direction code that ACTION_UP sends, and diagonals get their own codes.
                    // Example: 150 px down and 130 px right give 38, while 50 px down and 200 px
                    // left give 11. Any such swipe clears the tap counter.
                    if (!isCanScroll()) {
                        // 滑动超过阈值时记录云台方向码
                        float moveX = event.getX();
                        float moveY = event.getY();
                        if (moveY - y > OFFSET_VAULE) {
                            count = 0;
                            if (moveX - x > OFFSET_VAULE) {
                                moveDirection = 38;
                            } else if (x - moveX > OFFSET_VAULE) {
                                moveDirection = 37;
                            } else {
                                moveDirection = 10;
                            }
                        } else if (y - moveY > OFFSET_VAULE) {
                            count = 0;
                            if (moveX - x > OFFSET_VAULE) {
                                moveDirection = 36;
                            } else if (x - moveX > OFFSET_VAULE) {
                                moveDirection = 35;
                            } else {
                                moveDirection = 9;
                            }
                        } else if (moveX - x > OFFSET_VAULE) {
                            count = 0;
                            moveDirection = 12;
                        } else if (x - moveX > OFFSET_VAULE) {
                            count = 0;
                            moveDirection = 11;
                        }
                    } else {
                        // mode is 1 only after a second finger went down outside the selected
                        // slot. Spreading the fingers by more than 100 px steps from 16 to 9 to 4
                        // per page, and from 4 to single view of the selected slot; pinching by
                        // more than 100 px steps from 4 to 9 to 16. mode is then cleared, so one
                        // gesture changes one step.
                        if (mode == 1) {
                            if (event.getPointerCount() > 1) {
                                newDist = spacing(event);
                                if (newDist > oldDist) {
                                    float zoomValue = newDist - oldDist;
                                    if (zoomValue > 100) {
                                        if (onePageNums == ROW_TOTAL_4) {
                                            setOnePageOneNum(PlayLayout.this.index);
                                        } else if (onePageNums == ROW_TOTAL_16) {
                                            isSinglePlayView = false;
                                            setOnePageNum(ROW_TOTAL_9);
                                        } else if (onePageNums == ROW_TOTAL_9) {
                                            isSinglePlayView = false;
                                            setOnePageNum(ROW_TOTAL_4);
                                        }
                                        mode = -1;
                                    }
                                } else if (newDist < oldDist) {
                                    float zoomValue = oldDist - newDist;
                                    if (zoomValue > 100) {
                                        if (onePageNums == ROW_TOTAL_4) {
                                            isSinglePlayView = false;
                                            setOnePageNum(ROW_TOTAL_9);
                                        } else if (onePageNums == ROW_TOTAL_9) {
                                            isSinglePlayView = false;
                                            setOnePageNum(ROW_TOTAL_16);
                                        }
                                        mode = -1;
                                    }
                                }
                            }
                        } else {
                            mode = -1;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Shows a direction toast over this view's screen bounds, starts the move at
                    // speed 3, and one second later sends direction 0 with speed 0 to end it.
                    if (moveDirection != -1) {
                        int[] location = new int[2];
                        getLocationOnScreen(location);
                        Rect rect = new Rect(location[0], location[1], location[0] + PlayLayout.this.getWidth(), location[1] + PlayLayout.this.getHeight());
                        Show.toast(con, rect, moveDirection, isLand);
                        setPTZ(moveDirection, 3);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setPTZ(0, 0);
                            }
                        }, 1000);
                        moveDirection = -1;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger inside the selected slot, in single view while playing,
                    // switches the image to matrix scaling so that later events pan and zoom it
                    // through deal.
                    if (event.getPointerCount() > 1) {
                        int index2 = getCanvasIndex(event.getX(1), event.getY(1));
                        if (index2 != PlayLayout.this.index) {
                            oldDist = spacing(event);
                            mode = 1;
                        } else {
                            if (canvas[PlayLayout.this.index].getState() == PLAYING) {
                                if (onePageNums == 1) {
                                    canvas[PlayLayout.this.index].imgVideo.setScaleType(ImageView.ScaleType.MATRIX);
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
            }
            // While the image uses matrix scaling, every event is passed to deal.handleTouch, and
            // a true result puts the image back to FIT_XY.
            if (canvas[PlayLayout.this.index].imgVideo.getScaleType() == ImageView.ScaleType.MATRIX) {
                if (canvas[PlayLayout.this.index].deal.handleTouch(canvas[PlayLayout.this.index].imgVideo, event) == true) {
                    canvas[PlayLayout.this.index].imgVideo.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

            return true;
        }
    }

    /**
     * Euclidean distance between the first two pointers; fingers at (0,0) and (300,400) are 500 px
     * apart. Needs at least two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }

    /**
     * Scans only the current page's slots, with inclusive bounds, so a point on a shared edge goes
     * to the lower slot: with 500 px cells, x = 500 matches slot 0 before slot 1. Returns -1 when
     * nothing matches.
     */
    public int getCanvasIndex(float x, float y) {
        String s = "currentPage:" + currentPage + "," + "pageNums:" + pageNums + "," + "currentPage * pageNums=" + (currentPage * pageNums + onePageNums);
        for (int i = 0; i < canvas.length; i++) {
            if ((i >= currentPage * onePageNums && i < currentPage * onePageNums + onePageNums)) {
                if (x >= canvas[i].ci.left && x <= canvas[i].ci.right && y >= canvas[i].ci.top && y <= canvas[i].ci.bottom) {
                    return i;
                }
            }
        }
        return -1;
    }

    class ViewOnPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            isScroll = true;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int currentPage) {
            // isScroll is set true by any scroll-state change and false once a page is chosen.
            isScroll = false;
            PlayLayout.this.currentPage = currentPage;
            // Slots on the new page that are below total, prepared, not yet played and without
            // tempbCleanLastView are started, and playing or buffering slots on other pages are
            // stopped. The first slot of the page is then selected; for example, page 2 at 4 per
            // page selects slot 8.
            for (int i = 0; i < canvas.length; i++) {
                if ((i >= PlayLayout.this.currentPage * onePageNums && i < PlayLayout.this.currentPage * onePageNums + onePageNums)) {
                    //当前页：未播放的摄像机开始播放
                    if (i < total && !canvas[i].isPlayed() && canvas[i].isPrepared() && !canvas[i].tempbCleanLastView) {
                        iPlayFlowState[i] = CONNECTTING;
                        canvas[i].Play();
                    }
                } else {
                    //其他页：停止播放
                    if (canvas[i].isPlayed() || canvas[i].isBuffing()) {
                        try {
                            canvas[i].SetbCleanLastView(false);
                            canvas[i].Stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            selectCanvas(PlayLayout.this.currentPage * onePageNums);
            pageIndicatorView.showPages(PlayLayout.this.currentPage, pageNums);
        }
    }

    /**
     * Toggles the selected slot. Any state but STOP or READY is stopped and marked STOP, so
     * reconnet leaves it alone; otherwise the slot is played and the fragment, if set, is told.
     */
    public void playAndStop() {
        if ((canvas[index].getState() != STOP) && (canvas[index].getState() != READY)) {
            try {
                iPlayFlowState[index] = STOP;
                canvas[index].Stop();
                canvas[index].SetbCleanLastView(true);
                canvas[index].getNode().nodeState = STOP;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            play(index);
            if (fgPlay != null) {
                fgPlay.onPlayStart();
            }
        }
    }

    /**
     * 播放当前页的摄像机
     */
    public void PlayAll() {
        // Starts every slot on the current page below total without checking its prepared or
        // played state, and clears the clean-view flag on every slot in the array.
        for (int i = 0; i < canvas.length; i++) {
            if ((i >= currentPage * onePageNums) && (i < currentPage * onePageNums + onePageNums) && (i < total)) {
                iPlayFlowState[i] = CONNECTTING;
                canvas[i].Play();
                if(canvas[i].getNode() !=null){
                    canvas[i].getNode().nodeState = PLAYING;
                }
            }
            canvas[i].SetbCleanLastView(false);
        }
    }

    /**
     * 刷新当前页的摄像机
     */
    public void RefreshAll() {
        // Restarts each slot of the current page through RefreshChannel.
        for (int i = currentPage * onePageNums; i < currentPage * onePageNums + onePageNums; i++) {
            RefreshChannel(i);
        }
    }

    /**
     * Stops one slot on a worker thread with the lowercase stop call, then sends an empty message
     * to the given handler, even when the slot was not prepared or stopping threw.
     */
    public void Stop(final int index, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                if (canvas[index].isPrepared()) {
                    try {
                        iPlayFlowState[index] = STOP;
                        canvas[index].SetbCleanLastView(true);
                        canvas[index].stop();
                        canvas[index].getNode().nodeState = STOP;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                handler.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * Does what Stop does for every slot; the single empty message comes after the whole loop, and
     * the asynchronous initeData waits for it before rebuilding.
     */
    public void StopAll(final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < canvas.length; i++) {
                    if (canvas[i].isPrepared()) {
                        try {
                            iPlayFlowState[i] = STOP;
                            canvas[i].SetbCleanLastView(true);
                            canvas[i].stop();
                            canvas[i].getNode().nodeState = STOP;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                handler.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * Records the requested grid and maps 1, 4, 8, 9, 12 and 16 to a row count and total; 1 also
     * turns on single view. Other values change neither row nor total. It then re-arms the size
     * measurement and cancels any pending delayed stop.
     */
    public void initeCanvas(int row) {
        viewsNum = row;
        switch (row) {
            case ROW_TOTAL_1:
                this.row = 1;
                total = 1;
                isSinglePlayView = true;
                break;
            case ROW_TOTAL_4:
                this.row = 2;
                total = 4;
                break;
            case ROW_TOTAL_8:
                this.row = 2;
                total = 8;
                break;
            case ROW_TOTAL_9:
                this.row = 3;
                total = 9;
                break;
            case ROW_TOTAL_12:
                this.row = 3;
                total = 12;
                break;
            case ROW_TOTAL_16:
                this.row = 4;
                total = 16;
                break;
        }
        setLand(isLand);
        stopDelayed(false, 0);
    }

    /**
     * 1 while a pinch started by a second finger outside the selected slot can still change the
     * grid; -1 otherwise.
     */
    int mode = -1;

    /**
     * Set by ViewOnPageListener while a page swipe is in progress.
     */
    boolean isScroll = false;

    @Override
    public void run() {
        // Posted 200 ms after a first tap; clearing count ends the double-tap window.
        count = 0;
    }

    /**
     * 单击事件or双击事件
     * @return 返回true--单击事件 返回false--双击事件
     */
    public boolean isDoubleClick(int currentIndex, final int pageCount) {
        // Only taps on the already selected slot count. The first tap sets count and posts the 200
        // ms reset. A second tap before that reset, and within 500 ms of the first, toggles
        // between single view of that slot and pageCount windows per page.
        if (count == 0 && index==currentIndex) {
            count++;
            fTime = System.currentTimeMillis();
            clickHandler.postDelayed(this, 200);
        } else if (count == 1 && index==currentIndex) {
            if ((System.currentTimeMillis() - fTime) < 500) {
                String s = "click~~~~~~!!!count is " + count;
                if (!isSinglePlayView) {
                    setOnePageOneNum(currentIndex);
                    isSinglePlayView = true;
                } else {
                    isSinglePlayView = false;
                    setOnePageNum(pageCount);
                }
                return false;
            } else {
                count = 0;
                return true;
            }
        }
        return true;
    }

    public void setShowListener(ShowStopLayoutListener showListener) {
        this.showListener = showListener;
    }

    public ShowStopLayoutListener getShowListener() {
        return showListener;
    }

    public interface ShowStopLayoutListener {
        void isStop(boolean isCanScroll);

        void isMoveVisibleListener(boolean isShow);

        void showStateListener(boolean isShowState);
    }

    /**
     * 切换每页显示的窗口数量
     * @param row 每页的窗口数量
     */
    public void setOnePageNum(final int row) {
        // Asking for the current size does nothing. Otherwise the fragment is told first, pageNums
        // is recomputed (6 cameras at 9 per page give 1 page), the controls are hidden, the pages
        // are rebuilt with playback of the new current page, and the slot is reselected. fgPlay
        // must be set.
        if (row == onePageNums) {
            return;
        }
        isSinglePlayView = false;
        fgPlay.onOnePageNumsChanged(row);
        onePageNums = row;
        pageNums = ((total - 1) / row) + 1;
        isShowPtz = false;
        stateChangeListener.showControlBtn(index, false);
        for (int i = 0; i < contentViews.length; i++) {
            contentViews[i].removeAllViews();
        }
        contentViews = new RelativeLayout[pageNums];
        initeViewPagerContents(true);
        selectCanvas(index);
    }

    /**
     * 切换到一个页面一个摄像机
     */
    public void setOnePageOneNum(int indexs) {
        // Multiplying pageNums by the old page size gives one page per slot; for example, 2 pages
        // of 4 become 8 pages. index is set before the rebuild so that initeViewPagerContents
        // opens the chosen slot's page and plays only that slot.
        this.isSinglePlayView = true;
        preOnePageNums = onePageNums;
        onePageNums = 1;
        pageNums = pageNums * preOnePageNums;
        index = indexs;
        for (int i = 0; i < contentViews.length; i++) {
            contentViews[i].removeAllViews();
        }
        contentViews = new RelativeLayout[pageNums];
        initeViewPagerContents(true);
        String s = "canvas length=" + canvas.length + "," + "onePageNums=" + onePageNums + "," + "pageNums=" + pageNums + "," + "currentPage=" + currentPage + "," + "index=" + index;
        selectCanvas(index);
    }

    /**
     * 延时停止所有的摄像机
     * @param isReturnCurrentPage 为true时停止获取状态，并在cutTime毫秒后停止所有摄像机
     */
    public void stopDelayed(boolean isReturnCurrentPage, int cutTime) {
        // Always cancels a pending StopRunable. When the flag is true, it also ends the polling
        // loop and schedules StopRunable after cutTime ms; when false, nothing is scheduled.
        // fragmentIsStop records the flag.
        fragmentIsStop = isReturnCurrentPage;
        stopHandler.removeCallbacks(stopRunble);
        if (isReturnCurrentPage) {
            isRun = false;
            stopHandler.postDelayed(stopRunble, cutTime);
        }
    }

    /**
     * 停止指定的摄像机
     */
    public void stop(final int index) {
        // The slot is marked STOP at once, so the listener gets STOP below before the worker
        // thread has finished stopping the canvas.
        iPlayFlowState[index] = STOP;
        new Thread() {
            @Override
            public void run() {
                if (canvas[index].isPrepared()) {
                    try {
                        canvas[index].Stop();
                        canvas[index].getNode().nodeState = STOP;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        sendSateMessage(index, iPlayFlowState[index]);
    }

    /**
     * Stops the selected slot.
     */
    public void stopRun() {
        stop(index);
    }

    /**
     * Synchronous version that runs on the calling thread. Its empty message reaches handler as
     * slot 0 in state READY, which refreshes that slot's label and add button.
     */
    public void StopAll() {
        for (int i = 0; i < canvas.length; i++) {
            if (canvas[i].isPrepared()) {
                try {
                    iPlayFlowState[i] = STOP;
                    canvas[i].SetbCleanLastView(true);
                    canvas[i].Stop();
                    canvas[i].getNode().nodeState = STOP;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * 设置预览区域的大小，分为横屏和竖屏的状态
     */
    public void setLand(boolean isLand) {
        // Zeroing the size forces the pre-draw listener to size the view again. On a pass where
        // both measured width and height differ from the stored ones, the width becomes the
        // display width minus 5, and the height becomes the display height in landscape or 9/10 of
        // the width in portrait: a 1080 px wide display gives 1075 x 967. The layout params must
        // be FrameLayout.LayoutParams.
        this.isLand = isLand;
        this.playHight = 0;
        this.playWidth = 0;
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int getMeasuredHeight = getMeasuredHeight();
                int getMeasuredWidth = getMeasuredWidth();
                if (getMeasuredWidth != playWidth && playHight != getMeasuredHeight) {
                    WindowManager wm = (WindowManager)con.getSystemService(Context.WINDOW_SERVICE);
                    int screenwidth = wm.getDefaultDisplay().getWidth() - 5;
                    int height = wm.getDefaultDisplay().getHeight();
                    playWidth = screenwidth;
                    String s = "isLand 播放:" + PlayLayout.this.isLand + "," + "getMeasuredHeight=" + getMeasuredHeight + "," + "getMeasuredWidth=" + getMeasuredWidth + "," + "screenwidth=" + screenwidth + "," + "height=" + height;
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)getLayoutParams();
                    if (PlayLayout.this.isLand) {
                        playHight = height;
                        lp.height = playHight;
                    } else {
                        playHight = playWidth * 9 / 10;
                        lp.height = playHight;
                    }
                    lp.width = playWidth;
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    setLayoutParams(lp);
                    playWidth = screenwidth;
                    initeViewPagerContents(false);
                    selectCanvas(index);
                }
                // Returning true lets the draw go ahead; the listener stays registered for later
                // passes.
                return true;
            }
        });
    }

    /**
     * Same as initeCanvas.
     */
    public void playCanvas(int viewsNum) {
        initeCanvas(viewsNum);
    }

    /**
     * Stop callback that replays its slot; play is posted to the view so that it runs on the UI
     * thread.
     */
    class CurrentStop implements StopLisenter {
        int index;

        public CurrentStop(int index) {
            this.index = index;
        }

        @Override
        public void complete(VideoCanvas v) {
            post(new Runnable() {
                @Override
                public void run() {
                    play(index);
                }
            });
        }
    }

    public void playCurrentPage() {
        // Only the slots of the page that is showing are restarted.
        for (int i = currentPage * onePageNums; i < currentPage * onePageNums + onePageNums; i++) {
            if ((i >= total)) {
                continue;
            }
            // Each prepared slot is stopped with a CurrentStop callback and replays only after its
            // stop completes.
            if (canvas[i].isPrepared()) {
                canvas[i].Stop(new CurrentStop(i));
            }
        }
    }

    public void setScreenScale(boolean isScreenScale) {
        canvas[index].setScreenScale(isScreenScale);
    }

    /**
     * 取得所有未停止的摄像机节点
     */
     public List<Ver117PlayNode> getNodeList() {
        // Clears and refills the same nodeList instance, in slot order, with the nodes of slots
        // not in STOP state, so callers holding that list, such as memoryNodeList, see the change.
        if (nodeList == null) {
            nodeList = new ArrayList<Ver117PlayNode>();
        }
        nodeList.clear();
        for (int i = 0; i < canvas.length; i++) {
            if (canvas[i] != null && canvas[i].node != null && (canvas[i].getState() != PlayLayout.STOP)) {
                nodeList.add(canvas[i].getNode());
            }
        }
        return nodeList;
    }

    /**
     * Starts the single polling thread unless isRun is already set. While isRun stays true and
     * AppFlags.isActive is set, it visits each slot of the current page, sleeping 500 ms per slot
     * in single view and 100 ms otherwise, so a 4-slot page is read about every 400 ms. Each read
     * goes to reconnet and to handler as a STATE message carrying AcHome.isResume.
     */
    public void startGetState() {
        if (isRun) {
            return;
        }
        isRun = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (canvas) {
                        while (isRun) {
                            if (AppFlags.isActive) {
                                if (canvas == null) {
                                    continue;
                                }
                                // The page window is recomputed on each pass, so a page or grid
                                // change takes effect on the next pass.
                                for (int i = currentPage * onePageNums; i < (currentPage * onePageNums + onePageNums); i++) {
                                    if (onePageNums == 1) {
                                        Thread.sleep(500);
                                    } else if (onePageNums == 4) {
                                        Thread.sleep(100);
                                    } else {
                                        Thread.sleep(100);
                                    }
                                    if (i >= canvas.length && i >= total) {
                                        break;
                                    }
                                    if (canvas[i] == null) {
                                        break;
                                    }
                                    int state = canvas[i].getState();
                                    reconnet(i, state);
                                    Message msg = new Message();
                                    msg.what = STATE;
                                    msg.arg1 = i;
                                    msg.arg2 = state;
                                    msg.obj = AcHome.isResume;
                                    handler.sendMessage(msg);
                                }
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public boolean IsAudio() {
        return canvas[index].IsAudio();
    }

    /**
     * Rebinds nodes by position with stream type -1, skipping null entries and canvases whose
     * isStoping is set. The list must not be longer than the canvas array.
     */
    public void setNodeList(List<Ver117PlayNode> nodeList) {
        if (nodeList == null) {
            return;
        }
        for (int i = 0; i < nodeList.size(); i++) {
            Ver117PlayNode node = nodeList.get(i);
            if (node != null && !canvas[i].isStoping) {
                canvas[i].setNode(node);
                canvas[i].Prepare(node.getName(), node.getDeviceId(), node.getRoute(), -1, true);
            }
        }
    }

    /**
     * True only when the slot is prepared and its player's voice is not paused.
     */
    public boolean getAudio() {
        return canvas[index].isPrepared() ? !canvas[index].player.GetIsVoicePause() : false;
    }

    public void setTitleView(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public void setCanvasSelectListener(CanvasSelectListener canvasSelectListener) {
        this.canvasSelectListener = canvasSelectListener;
    }

    public CanvasSelectListener getCanvasSelectListener() {
        return canvasSelectListener;
    }

    public boolean isPlayed() {
        return canvas[index].isPlayed();
    }

    /**
     * False unless the slot is prepared and playing.
     */
    public boolean GetIsSnapPicture(int index) {
        return canvas[index].isPrepared() ? (canvas[index].isPlayed() ? canvas[index].GetIsSnapPicture() : false) : false;
    }

    public boolean isPrepared() {
        return canvas[index].isPrepared();
    }

    /**
     * The setPPT variants act on a slot only after it is prepared.
     */
    public void setPPT(int index, boolean isChecked) {
        if (canvas[index].isPrepared()) {
            canvas[index].setPPT(isChecked);
        }
    }

    public void setPPT(boolean isChecked) {
        if (canvas[index].isPrepared()) {
            canvas[index].setPPT(isChecked);
        }
    }

    /**
     * Toggles talk on the selected slot and turns it off on every other slot, prepared or not.
     */
    public void setPPT() {
        for (int i = 0; i < canvas.length; i++) {
            if (index != i) {
                canvas[i].setPPT(false);
            } else {
                if (canvas[i].IsPPt()) {
                    canvas[i].setPPT(false);
                } else {
                    canvas[i].setPPT(true);
                }
            }
        }
    }

    public void setPPTNoRecorderCollect(boolean isChecked) {
        if (canvas[index].isPrepared()) {
            canvas[index].setPPTNoRecorderCollect(isChecked);
        }
    }

    public void setPPTNoRecorderCollect(boolean isChecked, int m_nSourceReadWhere, int m_nDecoderVideo) {
        if (canvas[index].isPrepared()) {
            canvas[index].setPPTNoRecorderCollect(isChecked, m_nSourceReadWhere, m_nDecoderVideo);
        }
    }

    public void setPPT(boolean isChecked, int m_nSourceReadWhere, int m_nDecoderVideo) {
        if (canvas[index].isPrepared()) {
            canvas[index].setPPT(isChecked, m_nSourceReadWhere, m_nDecoderVideo);
        }
    }

    /**
     * Like setPPT(), but the selected slot is turned on with the source and decoder arguments
     * through the no-recorder-collect call.
     */
    public void setPPTNoRecorderCollect(int m_nSourceReadWhere, int m_nDecoderVideo) {
        for (int i = 0; i < canvas.length; i++) {
            if (index != i) {
                canvas[i].setPPT(false);
            } else {
                if (canvas[i].IsPPt()) {
                    canvas[i].setPPT(false);
                } else {
                    canvas[i].setPPTNoRecorderCollect(true, m_nSourceReadWhere, m_nDecoderVideo);
                }
            }
        }
    }

    /**
     * Same toggle, using the no-recorder-collect call for both on and off.
     */
    public void setPPTNoRecorderCollect() {
        for (int i = 0; i < canvas.length; i++) {
            if (index != i) {
                canvas[i].setPPTNoRecorderCollect(false);
                String s = "stop i " + i;
            } else {
                if (canvas[i].IsPPt()) {
                    canvas[i].setPPTNoRecorderCollect(false);
                    String s = "stop i " + i;
                } else {
                    canvas[i].setPPTNoRecorderCollect(true);
                    String s = "start i " + i;
                }
            }
        }
    }

    /**
     * 选中指定窗口
     */
    public void selectCanvas(int currentIndex) {
        // Notifies the listener with the old and new slot, clears the highlight and matrix zoom on
        // every slot, highlights the new slot and brings it to the front, then shows its name in
        // tvTitle, or the live category text when the name is empty. tvTitle must be set.
        int oldIndex = index;
        index = currentIndex;
        if (canvasSelectListener != null) {
            canvasSelectListener.onCanvasSelect(oldIndex, index);
        }
        ResetCanvasBackground();
        canvas[index].setHightLight(true);
        canvas[index].getView().bringToFront();
        if (!TextUtils.isEmpty(canvas[index].Name)) {
            tvTitle.setText("" + canvas[index].Name);
        } else {
            tvTitle.setText(getResources().getString(R.string.main_category_live));
        }
    }

    public String getCurrentSelectId() {
        return canvas[index].DevId;
    }

    /**
     * Also returns every image to FIT_XY, which ends any matrix pan or zoom.
     */
    public void ResetCanvasBackground() {
        for (int i = 0; i < canvas.length; i++) {
            if (canvas[i] != null) {
                canvas[i].setHightLight(false);
                canvas[i].imgVideo.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
    }

    /**
     * Releases the player of every prepared slot.
     */
    public void release() {
        for (int i = 0; i < canvas.length; i++) {
            if (canvas[i].isPrepared()) {
                canvas[i].release();
            }
        }
    }

    public boolean isLand() {
        return isLand;
    }

    public void setIsAudio(boolean isAudio) {
        if (canvas[index].isPrepared()) {
            canvas[index].setIsAudio(isAudio);
        }
    }

    /**
     * Falls back to 1 when the selected slot has no canvas.
     */
    public int getStreamType() {
        return canvas[index] != null ? canvas[index].getStreamType() : 1;
    }

    /**
     * Toggles audio on the selected slot and turns it off on every other slot.
     */
    public void setAudio() {
        for (int i = 0; i < canvas.length; i++) {
            if (index != i) {
                canvas[i].setIsAudio(false);
            } else {
                if (canvas[i].IsAudio()) {
                    canvas[i].setIsAudio(false);
                } else {
                    canvas[i].setIsAudio(true);
                }
            }
        }
    }

    /**
     * Returns true after toggling recording on a playing slot. A prepared but idle slot shows a
     * toast, and an unprepared slot returns false without one.
     */
    public boolean record() throws Exception {
        if (canvas[index].isPrepared()) {
            if (canvas[index].isPlayed()) {
                canvas[index].setVideo();
                return true;
            } else {
                Show.toast(con, R.string.only_play_record);
            }
        }
        return false;
    }

    /**
     * Takes a snapshot only while playing; a prepared but idle slot shows a toast.
     */
    public void snap() throws Exception {
        if (canvas[index].isPrepared()) {
            if (canvas[index].isPlayed()) {
                canvas[index].setSnap();
            }else{
                Toast.makeText(con, R.string.only_play_snap, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Takes a snapshot to the given path; does nothing unless the slot is prepared and playing.
     */
    public void snap(String filePath) throws Exception {
        if (canvas[index].isPrepared() && canvas[index].isPlayed()) {
            canvas[index].setSnap(filePath);
        }
    }

    public long getDataCount() {
        return canvas[index].getDatacount();
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public StateChangeListener getStateChangeListener() {
        return stateChangeListener;
    }

    /**
     * Sends a pan-tilt command only while the selected slot is playing; direction 0 with speed 0
     * is what the swipe handler sends to end a move.
     */
    public void setPTZ(int direction, int speed) {
        if (canvas[index].isPlayed()) {
            canvas[index].player.SetPtz(direction, speed);
        }
    }

    public boolean isPPT() {
        return canvas[index].IsPPt();
    }

    /**
     * Set by initeData to the list that getNodeList returns.
     */
    List<Ver117PlayNode> memoryNodeList;

    public List<Ver117PlayNode> getMemoryNodeList() {
        return memoryNodeList;
    }

    /**
     * 获取当前摄像机的帧率
     */
    public int[] getPlayRate() {
        // Returns null unless the selected slot is prepared and playing.
        if ((canvas[index].isPrepared()) && (canvas[index].isPlayed())) {
            return canvas[index].getPlayRate();
        }
        return null;
    }

    public int setStream() {
        // A playing slot is stopped first. The slot is then marked CONNECTTING and its failure
        // time cleared so that reconnet does not fire a stale retry, and the canvas's own
        // setStream result is returned.
        if (canvas[index].getState() == PLAYING) {
            iPlayFlowState[index] = STOP;
            canvas[index].stop();
            canvas[index].getNode().nodeState = STOP;
        }
        iPlayFlowState[index] = CONNECTTING;
        reconnectTime[index] = 0;
        return canvas[index].setStream();
    }

    public int gettotal() {
        return total;
    }

    public void settotal(int total) {
        this.total = total;
    }

    public void setRun(boolean isRun) {
        this.isRun = isRun;
    }

    /**
     * Skips slots that are connecting; other prepared slots are stopped and replayed, which also
     * restarts polling. Exceptions are only printed.
     */
    public void RefreshChannel(int i) {
        if (canvas[i].isPrepared()) {
            if (canvas[i].getState() != CONNECTTING) {
                try {
                    if (canvas[i].isPrepared()) {
                        canvas[i].stop();
                        play(i);
                        canvas[i].getNode().nodeState = PLAYING;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public PageIndicatorView getPageIndicatorView() {
        return pageIndicatorView;
    }

    public void setPageIndicatorView(PageIndicatorView pageIndicatorView) {
        this.pageIndicatorView = pageIndicatorView;
    }

    public PlayFragment getFgPlay() {
        return fgPlay;
    }

    public void setFgPlay(PlayFragment fgPlay) {
        this.fgPlay = fgPlay;
    }

    public boolean isRun() {
        return isRun;
    }

    public void setRefreshListhandler(Handler refreshListhandler) {
        this.refreshListhandler = refreshListhandler;
    }

    public void play() {
        // play() acts only on a prepared selected slot; play(int) makes no such check.
        if (canvas[index].isPrepared()) {
            play(index);
        }
    }

    public void play(final int index) {
        // Clears the clean-view flag, marks the slot CONNECTTING, clears its failure time and
        // starts it, then sets its node to PLAYING when one is bound. It also makes sure the
        // polling thread runs, so that state updates and retries follow.
        canvas[index].SetbCleanLastView(false);
        iPlayFlowState[index] = CONNECTTING;
        reconnectTime[index] = 0;
        canvas[index].Play();
        if(canvas[index].getNode() !=null){
            canvas[index].getNode().nodeState = PLAYING;
        }
        startGetState();
    }

    /**
     * Run by stopDelayed after its delay. For each prepared slot it reports STOP to the listener,
     * marks the slot RECONNECT unless the user stopped it, and stops it. The polling loop is
     * already off by then, so RECONNECT takes effect only after startGetState runs again and
     * reconnet sees it.
     */
    class StopRunable implements Runnable {
        @Override
        public void run() {
            for (int i = 0; i < canvas.length; i++) {
                if (canvas[i].isPrepared()) {
                    try {
                        stateChangeListener.stateChange(i, STOP, "", canvas[i].Name, onePageNums);
                        if (iPlayFlowState[i] != STOP) {
                            iPlayFlowState[i] = RECONNECT;
                        }
                        canvas[i].Stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                        isRun = false;
                    }
                }
            }
        }
    }

}
