/*
 * Arranges a set of video canvases into a paged grid, one RelativeLayout per ViewPager page, and
 * drives their playback, selection and gestures. setup builds one VideoCanvas per slot and binds
 * the first slots to the given nodes. setStyle and setLand post a relayout to the UI thread that
 * runs adjustLayoutParams, then refreshPages, then selectPage. refreshPages starts the canvases on
 * the visible page and stops the playing ones elsewhere. A monitor thread started by startMonitor
 * polls the visible canvases, feeds updateState and posts each state to messageHandler, which
 * updates the cell text on the UI thread. videoCanvases, states and lastConnectTimes share one
 * index space, and refreshPages swaps all three together under canvasLock.
 */
package com.IxraVia.TsCustomplay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo;
import com.Player.Source.TDateTime;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import app.core.R;
import alarm.settings.LoginManager;
import alarm.model.CanvasBounds;
import alarm.model.CanvasCallback;
import alarm.model.ChannelTouchListener;
import alarm.model.ImagePagerAdapter;
import alarm.model.NodeListener;
import alarm.model.SelectChangeListener;
import alarm.model.ControlCallback;
import alarm.model.ToastUtils;
import alarm.model.VideoCanvas;
import app.core.net.NetworkUtils;
import app.sdk.camera.DataListener;
import app.device.PlayerListener;

import java.util.List;
import java.util.Locale;

/**
 * The lint suppression covers the anonymous Handler subclass in messageHandler, which as an inner
 * class holds a reference to this layout.
 */
@SuppressLint("HandlerLeak")
public class Ver117PlayLayout extends Ver117CustomViewPager implements Runnable {
	// 单幅画面
	public static final int STYLE_1 = 1;
	// 4幅画面
	public static final int STYLE_4 = 4;
	// 8幅画面
	public static final int STYLE_8 = 8;
	// 9幅画面
	public static final int STYLE_9 = 9;
	// 12幅画面
	public static final int STYLE_12 = 12;
	// 16幅画面
	public static final int STYLE_16 = 16;
	// 25幅画面
	public static final int STYLE_25 = 25;
	/**
	 * MODE_0 is the mode passed to every VideoCanvas this class constructs.
	 */
	public static final int MODE_0 = 0;
	public static final int MODE_1 = 1;
	public static final byte GESTURE_0 = 0;
	public static final byte GESTURE_1 = 1;
	public static final byte GESTURE_2 = 2;
	public static final byte GESTURE_4 = 4;
	public static final byte GESTURE_3 = 3;
	public static final byte GESTURE_12 = 12;

	/**
	 * Negative login failure codes that getStateText turns into their own messages; updateState
	 * stores USER_ERROR and PASSWORD_ERROR straight into states without starting the reconnect
	 * timer.
	 */
	private static final int USER_ERROR = -101;
	private static final int PASSWORD_ERROR = -102;
	private static final int REJECT_ACCESS = -111;
	public static final int SPLIT_1 = 1;
	public static final int SPLIT_2 = 2;
	// 无命令
	public static final byte CMD_0 = 0;
	// 左
	public static final byte CMD_11 = 11;
	// 右
	public static final byte CMD_12 = 12;
	// 上
	public static final byte CMD_9 = 9;
	// 下
	public static final byte CMD_10 = 10;
	// 左上
	public static final byte CMD_35 = 35;
	// 右上
	public static final byte CMD_36 = 36;
	// 左下
	public static final byte CMD_37 = 37;
	// 右下
	public static final byte CMD_38 = 38;
	public static final byte CMD_6 = 6;
	public static final byte CMD_5 = 5;
	public static final byte CMD_7 = 7;
	public static final byte CMD_8 = 8;
	public static final byte CMD_13 = 13;
	public static final byte CMD_14 = 14;
	/**
	 * sendPtzCommand compares against these three values as literals and sends the caller's level
	 * with them instead of LoginManager.ptzLength.
	 */
	public static final int CMD_39 = 39;
	public static final int CMD_15 = 15;
	public static final int CMD_16 = 16;
	public static final int CMD_102 = 102;

	/**
	 * Indexed by page number, so its length has to equal pageNums before refreshPages runs,
	 * because refreshPages writes pageLayouts[curPage] without resizing the array.
	 */
	public RelativeLayout[] pageLayouts;

	private Context context;
	private Application application;
	/**
	 * Kept as given by setup and returned by getCurrentNodeList; node i is bound to canvas i.
	 */
	private List<Ver117PlayNode> nodeList;
	public int style;
	public int maxPages;

	/**
	 * Same distance as the 120-pixel swipe threshold written out as a literal in
	 * PageTouchListener.
	 */
	public final int touchThreshold = 120;
	public ImagePagerAdapter pageAdapter;
	/**
	 * Page count is the ceiling of totalChannels / onePageNum, computed as (total - 1) / perPage +
	 * 1; for example 9 channels at 4 per page gives 8 / 4 + 1 = 3 pages.
	 */
	public int pageNums = 0;
	/**
	 * layoutPage takes the integer square root of this as the grid side, so 1, 4, 9 and 16 give
	 * full square grids; setup changes the default of 4 to 1 when exactly one node is given.
	 */
	public int onePageNum = 4;
	public int currentPage = 0;
	/**
	 * Length is onePageNum * pageNums, which can exceed totalChannels; the trailing slots hold
	 * canvases that are never bound. It starts empty so the bounds checks in messageHandler and
	 * the copy in refreshPages work before setup.
	 */
	public VideoCanvas[] videoCanvases = new VideoCanvas[0];
	/* 线程是否正在运行 */
	private boolean isRun = false;
	/**
	 * Passed to every canvas at construction and to each zoomHelper reset, so zoom resets return
	 * to this scale mode.
	 */
	private boolean screenScale;
	/**
	 * Global index of the selected canvas across all pages, not a position within the page.
	 */
	public int currentIndex = 0;
	/**
	 * Tap counter for checkDoubleClick; run() puts it back to 0 once the 200 ms timer fires.
	 */
	private int clickCount = 0;
	private long lastClickTime = 0;
	public float touchStartX = 0;
	public float touchStartY = 0;
	// 截图监听器
	public SnapCallListener snapCallListener;
	// 界面状态监听
	public ControlCallback stateChangeListener;
	// 界面显示监听
	public ShowListener showListener;
	public boolean isFullScreenFlag = false;
	/**
	 * Decides what a double tap does: when false it enters one-cell mode, when true it returns to
	 * lastOnePageNum cells per page.
	 */
	public boolean isSingleMode = false;
	// 通道状态记录
	public int[] states;
	/**
	 * Time of the first failure seen by updateState for each slot; 0 means no failure timer is
	 * running.
	 */
	public long[] lastConnectTimes;

	public boolean isLandscape = false;

	private ChannelTouchListener channelTouchListener;
	public boolean isAudioOn = false;
	/**
	 * Toggled by tapping the already selected cell in one-cell mode and forwarded to
	 * setLightEnabled.
	 */
	public boolean isAudioSelected = false;

	/**
	 * setFragmentStop posts hideRunnable here after a delay to stop every preview; each call first
	 * removes any pending post.
	 */
	public Handler hideHandler = new Handler();
	public StopAllRunnable hideRunnable = new StopAllRunnable();
	/**
	 * Runs this object's run() 200 ms after a first tap so that a late second tap is not read as a
	 * double tap.
	 */
	public Handler clickHandler = new Handler();
	/**
	 * Area that layoutPage divides into cells; adjustLayoutParams sets it, and setLand zeroes it
	 * until the posted relayout runs.
	 */
	public int landWidth = 0;
	public int landHeight = 0;
	public int styleRows = 0;
	/**
	 * Only canvases below this index are started by refreshPages, updateVisibleCanvases,
	 * stopVisible and page selection. setup sets it to the node count, or to 16 when the list is
	 * empty.
	 */
	public int totalChannels = 0;

	// 布局变化监听器
	public PageChangeCallback pageChangeListener;
	public SelectNumListener selectNumListener;
	private TouchListener touchListener;
	// 进度条
	private Ver117SeekTimeBar seekTimeBar;
	/**
	 * Pinch distances compared in PageTouchListener; a change of more than 100 pixels between them
	 * changes the number of cells per page.
	 */
	private float oldSpacing;
	private float currentSpacing;
	private SelectChangeListener changListener;
	public boolean fragmentIsStop = false;
	/**
	 * Portrait height cached by the first adjustLayoutParams call, so that later relayouts keep
	 * the same height even if the view has since been resized.
	 */
	public int fixedHeight = 0;
	public boolean heightFixed = false;
	/**
	 * Copied into player.subTransmit of each canvas when it is created, so a change only affects
	 * canvases built afterwards.
	 */
	public int in_bSubTransmit = 2;
	/**
	 * Handed to every canvas in setup, so it has to be set before setup is called.
	 */
	public Handler refreshListHandler;
	public Ver117PageIndicatorView pageIndicatorView;
	// Guards replacing the canvas, state and timer arrays against the monitor thread.
	private final Object canvasLock = new Object();

	// Handler处理界面状态和按钮信息
	public Handler messageHandler = new Handler() {
		// Runs on the UI thread. Message 0 carries the canvas index in arg1 and its state in arg2,
		// as the monitor thread sends it.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0: {// 更新画面的状态和显示效果
				// The array may have been replaced by a shorter one after the message was queued,
				// so out-of-range indexes are dropped.
				if (msg.arg1 >= videoCanvases.length) {
					return;
				}
				// State 1 (connecting) leaves the play button as it is; states 0 (ready) and 4
				// (stopped) show it and every other state hides it.
				if (msg.arg2 != 1) {
					if (msg.arg2 == 4 || msg.arg2 == 0) {
						videoCanvases[msg.arg1].setPlayButtonVisible(true);
					} else {
						videoCanvases[msg.arg1].setPlayButtonVisible(false);
					}
				}
				// Label for the signal strength shown in the cell; dev_type 2 is labelled 4G.
				String from = "WIFI:";
				if (videoCanvases[msg.arg1].node != null
						&& videoCanvases[msg.arg1].node.dev_type == 2) {
					from = "4G:";
				}
				// Text is the state text, then the rate only in state 2, then the signal unless it
				// is -1; for state 2, signal 80 and dev_type 2 it reads the empty state text, a
				// space, the rate, two spaces and "4G:80%".
				videoCanvases[msg.arg1]
						.setStateText(getStateText(msg.arg2)
								+ " "
								+ (msg.arg2 == 2 ? videoCanvases[msg.arg1]
										.getRateText() : "")
								+ "  "
								+ (videoCanvases[msg.arg1].signal == -1 ? ""
										: (from
												+ videoCanvases[msg.arg1].signal + "%")));
				// Only the selected cell's state is forwarded to the control callback.
				if (currentIndex == msg.arg1) {
					notifyState(msg.arg1, msg.arg2);
				}
				break;
			}
			// Recomputes whether sound can be enabled for the selected cell: the device config
			// must report Enable_MSwitch 1 and switch info must be present, the same test
			// selectPage uses.
			case 1:
				int index = currentIndex;
				boolean enableMswitch = false;
				boolean hasSnapshot = false;
				if (stateChangeListener != null) {
					if (videoCanvases[index].getDeviceConfig() != null) {
						if (videoCanvases[currentIndex].getDeviceConfig().getValue() != null) {
							enableMswitch = videoCanvases[currentIndex]
									.getDeviceConfig().getValue().getEnable_MSwitch() == 1;
							hasSnapshot = videoCanvases[currentIndex].getSwitchInfo() != null;
						}
					}
					stateChangeListener.setSoundEnabled(index, enableMswitch && hasSnapshot);
				}
				break;
			}
		}
	};
	// 切换为单画面前的每页画面数
	public int lastOnePageNum = 1;
	/**
	 * Time of the last throttled PTZ command; sendPtzCommand sends at most one moving command per
	 * 500 ms.
	 */
	public long lastCommandTime = 0;
	// 判断多点触控缩放
	public int zoomState = -1;
	// 是否正在滑动切换页面
	public boolean pageScrolling = false;

	/**
	 * Both constructors install the page listener that starts and stops playback on page changes;
	 * context and application stay null until setup.
	 */
	public Ver117PlayLayout(Context context) {
		super(context);
		setOnPageChangeListener(new PageChangeListener());
	}

	/**
	 * Same wiring as the one-argument constructor, for inflation from XML.
	 */
	public Ver117PlayLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPageChangeListener(new PageChangeListener());
	}

	/**
	 * 根据最新上下文，状态等重建页面
	 * 
	 * @param isPlay
	 */
	private void refreshPages(boolean isPlay) {
		// 清除旧页面中的视图
		if (pageLayouts != null) {
			// Old page views are detached so the canvas views can be added to the new page
			// layouts.
			for (int i = 0; i < pageLayouts.length; i++) {
				if (pageLayouts[i] != null) {
					pageLayouts[i].removeAllViews();
				}
			}
		}
		// Existing canvases keep their index, state and failure timer; for example going from 4 to
		// 9 per page with 9 channels shrinks 12 slots to 9 and drops canvases 9 to 11.
		int newLength = onePageNum * pageNums;
		VideoCanvas[] newVideoCanvases = new VideoCanvas[newLength];
		int[] newStates = new int[onePageNum * pageNums];
		long[] newLastConnectTimes = new long[onePageNum * pageNums];
		for (int i = 0; i < newLength; i++) {
			// Assumes states and lastConnectTimes are at least as long as the old canvas array,
			// which setup and earlier refreshes keep true.
			if (i < videoCanvases.length) {
				newVideoCanvases[i] = videoCanvases[i];
				newStates[i] = states[i];
				newLastConnectTimes[i] = lastConnectTimes[i];
			} else {
				// Slots past the old array get a new unbound canvas with state 0, no failure timer
				// and a click listener for its index.
				newVideoCanvases[i] = new VideoCanvas(
						0,
						Ver117PlayLayout.MODE_0, context,
						screenScale);
				newVideoCanvases[i].player.subTransmit = in_bSubTransmit;
				newStates[i] = 0;
				newLastConnectTimes[i] = 0;
				newVideoCanvases[i].clickView
						.setOnClickListener(new PageClickListener(i));
			}
		}
		// The three arrays are swapped together under the lock so the monitor thread's locked read
		// sees either all old or all new arrays.
		synchronized (canvasLock) {
			states = newStates;
			lastConnectTimes = newLastConnectTimes;
			videoCanvases = newVideoCanvases;
		}
		// 加载布局绑定到刷新后的界面
		for (int i = 0; i < videoCanvases.length; i++) {
			// Page of each canvas is i / onePageNum; at 4 per page, indexes 0, 4 and 8 each start
			// a new RelativeLayout for pages 0, 1 and 2.
			int curPage = i / onePageNum;
			if (i % onePageNum == 0) {
				RelativeLayout pageLayout = new RelativeLayout(context);
				layoutPage(pageLayout, curPage, onePageNum);
				pageLayout.setOnTouchListener(new PageTouchListener());
				pageLayouts[curPage] = pageLayout;
			}
		}
		// A new adapter makes the ViewPager drop the old page views.
		pageAdapter = new ImagePagerAdapter(pageLayouts);
		setAdapter(pageAdapter);
		// The page holding the selected cell; for example currentIndex 6 at 4 per page gives page
		// 1.
		currentPage = currentIndex / onePageNum;
		// Same rule as updateVisibleCanvases: visible channels that are connected, not playing,
		// not in state 10 (buffering) and not user-stopped start; playing channels on other pages
		// stop.
		if (isPlay) {
			for (int i = 0; i < videoCanvases.length; i++) {
				if (i < totalChannels) {
					if (i >= currentPage * onePageNum
							&& i < currentPage * onePageNum + onePageNum) {
						if (!videoCanvases[i].isPlaying()
								&& videoCanvases[i].getState() != 10) {
							if (videoCanvases[i].isConnected()
									&& !videoCanvases[i].userStopped) {// 如果连接成功，且没有主动停止，就播放
								states[i] = 1;
								videoCanvases[i].startPreview();
							}
						}
					} else {
						if (videoCanvases[i].isPlaying()) {
							try {
								videoCanvases[i].setStopped(false);
								videoCanvases[i].stopPreview();
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}
				}
			}
		}
		// Set after setAdapter so the pager shows the selected cell's page.
		setCurrentItem(currentPage);
		if (pageIndicatorView != null) {
			pageIndicatorView.updateIndicators(currentPage, pageNums);
		}
	}

	/**
	 * 支持RTL
	 */
	private boolean isRtl(){
		// findCanvasAt mirrors the x coordinate when this is true.
		return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
				== View.LAYOUT_DIRECTION_RTL;
	}

	/**
	 * 根据起始坐标设置画布位置和大小，并记录画布边界
	 * 
	 * @param videoCanvas
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @return videoCanvas
	 */
	private VideoCanvas layoutCanvas(VideoCanvas videoCanvas, int x, int y,
			int w, int h) {
		// The bounds stored here are in page coordinates and are what findCanvasAt tests; a cell
		// at x 540 with width 540 covers 540 to 1080, so neighbours share an edge and the lower
		// index wins.
		videoCanvas.setPosition(x, y);
		videoCanvas.setSize(w, h);
		videoCanvas.bounds.x1 = x;
		videoCanvas.bounds.x2 = x + w;
		videoCanvas.bounds.y1 = y;
		videoCanvas.bounds.y2 = y + h;
		return videoCanvas;
	}

	/**
	 * 更新主线程当前画面状态
	 * 
	 * @param index
	 * @param state
	 */
	private void updateState(int index, int state) {
		// Called from the monitor thread for each polled canvas.
		if (index >= states.length) {
			return;
		}
		// A slot in state 4 (stopped) is left alone, so a stopped canvas is never reconnected
		// here.
		if (states[index] == 4) {
			return;
		}
		// Login failures are stored as they are and do not start the reconnect timer.
		if (state == USER_ERROR || state == PASSWORD_ERROR) {
			states[index] = state;
			return;
		}

		// While the stored state is 12, a reconnect is posted to the UI thread on every poll.
		if (states[index] == 12) {
			messageHandler.post(new StopCanvasRunnable(index));
		}
		// Negative states and state 3 (connect failed) start the timer only on the first sighting.
		long now = System.currentTimeMillis();
		if (state < 0 || state == 3) {
			if (lastConnectTimes[index] == 0) {
				lastConnectTimes[index] = now;
			}
		}
		/* 连接失败超过6秒，则重新连接 */
		if (now - lastConnectTimes[index] > 6000 && lastConnectTimes[index] != 0) {
			lastConnectTimes[index] = 0;
			messageHandler.post(new StopCanvasRunnable(index));
			states[index] = 1;
		}
	}

	/**
	 * 将状态转换成文字信息
	 * 
	 * @param t
	 * @return
	 */
	public static String getStateDescription(Context con, int t) {
		// Codes not listed fall back to the stop text; code 1 gives an empty string.
		String stateText = con.getString(R.string.ver117_stop);
		switch (t) {
		case 0:
			stateText = con.getString(R.string.rver117_eady);
			break;
		case 1:
			stateText = "";
			break;
		case 2:
			stateText = con.getString(R.string.ver117_stop);
			break;
		case -11:
			stateText = con.getString(R.string.ver117_exception_error);
			break;
		case -10:
			stateText = con.getString(R.string.ver117_no_data);
			break;
		case 3:
			stateText = con.getString(R.string.ver117_connect_fail);
			break;
		case -9:
			stateText = con.getString(R.string.ver117_net_error);
			break;
		case -12:
			stateText = con.getString(R.string.ver117_unsupport_device);
			break;
		case -13:
			stateText = con.getString(R.string.ver117_max_channel);
			break;
		}
		return stateText;
	}

	/**
	 * 重建画面列表视图
	 * 
	 * @param isPlay
	 */
	public static void refreshPagesOf(Ver117PlayLayout playLayout, boolean isPlay) {
		// Static accessors like this let the inner classes and threads reach private members.
		playLayout.refreshPages(isPlay);
	}

	/**
	 * 计算两个触点之间的距离
	 * 
	 * @param event
	 * @return
	 */
	private float calcSpacing(MotionEvent event) {
		// Euclidean distance between pointers 0 and 1, so the event needs at least two pointers;
		// points (0,0) and (300,400) give 500.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * @return the spacing of the first two pointers
	 */
	public static float calcSpacingOf(Ver117PlayLayout playLayout, MotionEvent event) {
		return playLayout.calcSpacing(event);
	}

	/**
	 * @return the isRun
	 */
	public static boolean isRunOf(Ver117PlayLayout playLayout) {
		return playLayout.isRun;
	}

	/**
	 * @return the oldSpacing
	 */
	public static float getOldSpacingOf(Ver117PlayLayout playLayout) {
		return playLayout.oldSpacing;
	}

	/**
	 * @param isRun
	 *            the isRun to set
	 */
	public static boolean setRunOf(Ver117PlayLayout playLayout, boolean isRun) {
		// Returns the value just stored.
		playLayout.isRun = isRun;
		return playLayout.isRun;
	}

	/**
	 * @return the context
	 */
	public static Context getContextOf(Ver117PlayLayout tv) {
		return tv.context;
	}

	/**
	 * @return the application
	 */
	public static Application getApplicationOf(Ver117PlayLayout tv) {
		return tv.application;
	}

	
	/**
	 * 更新状态
	 */
	public static void updateStateOf(Ver117PlayLayout ip, int index, int state) {
		ip.updateState(index, state);
	}

	/**
	 * @return the touchListener
	 */
	public static TouchListener touchListenerOf(Ver117PlayLayout listener) {
		return listener.touchListener;
	}

	/**
	 * @return the channelTouchListener
	 */
	public static ChannelTouchListener channelTouchListenerOf(
			Ver117PlayLayout loyout) {
		return loyout.channelTouchListener;
	}

	/**
	 * @return the screenScale
	 */
	public static boolean screenScaleOf(Ver117PlayLayout loyout) {
		return loyout.screenScale;
	}

	/**
	 * @param clickCount
	 *            the clickCount to set
	 */
	public static int setClickCountOf(Ver117PlayLayout loyout, int clickCount) {
		loyout.clickCount = clickCount;
		return loyout.clickCount;
	}

	/**
	 * @param currentSpacing
	 *            the currentSpacing to set
	 */
	public static float setCurrentSpacingOf(Ver117PlayLayout loyout,
			float currentSpacing) {
		loyout.currentSpacing = currentSpacing;
		return loyout.currentSpacing;
	}

	/**
	 * @return the currentSpacing
	 */
	public static float getCurrentSpacingOf(Ver117PlayLayout loyout) {
		return loyout.currentSpacing;
	}

	/**
	 * 布局页面，画布根据宽高数量，按顺序添加入相对布局
	 * 
	 * @param pageLayout
	 * @param page
	 * @param onePageNums
	 */
	public void layoutPage(RelativeLayout pageLayout, int page, int onePageNums) {
		// Both orientations divide the area the same way: side = (int) sqrt(onePageNums) and each
		// cell is width / side by height / side, so 4 per page gives a 2 by 2 grid.
		int rowHeight = 0;
		int rowWidth = 0;
		int rows = 0;
		int sqrt = 0;
		int index = 0;
		int rowIndex = 0;
		int columnIndex = 0;
		int w = landWidth;
		int h = landHeight;
		if (isLandscape) {
			sqrt = (int) Math.sqrt(onePageNums);
			rowHeight = h / sqrt;
			rowWidth = w / sqrt;
			// 行
			rows = sqrt;

		} else {
			sqrt = (int) Math.sqrt(onePageNums);
			rows = sqrt;
			rowWidth = w / rows;
			rowHeight = h / rows;

		}

		// Index runs over the page's global slots; for square counts the page start is a multiple
		// of rows, so (index + 1) % rows ends rows correctly, as with indexes 5 and 7 on page 1 at
		// 4 per page.
		for (index = page * onePageNums, rowIndex = 0, columnIndex = 0; index < page
				* onePageNums + onePageNums; index++) {

			// Stops early when the page runs past the end of the canvas array.
			if (index >= videoCanvases.length
					|| (videoCanvases[index] == null)) {
				break;
			}
			// Cell sizes come from landWidth and landHeight, so adjustLayoutParams has to run
			// first; zero sizes give zero-size cells.
			pageLayout.addView(layoutCanvas(videoCanvases[index], rowWidth
					* columnIndex, rowHeight * rowIndex, rowWidth, rowHeight)
					.getView());
			columnIndex++;
			if ((index + 1) % rows == 0) {
				columnIndex = 0;
				rowIndex++;
			}

		}
	}

	/**
	 * 设置页面面板宽度铺满屏幕，垂直居中
	 */
	public void adjustLayoutParams() {
		// Width is always the full screen width; height is the screen height in landscape and the
		// first measured height in portrait.
		final WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeigth = windowManager.getDefaultDisplay().getHeight();
		// Requires the parent to be a FrameLayout, since the layout params are cast to
		// FrameLayout.LayoutParams.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
		layoutParams.topMargin = 0;
		layoutParams.rightMargin = 0;
		if (isLandscape) {
			layoutParams.height = screenHeigth;
			landHeight = screenHeigth;
		} else {
			// The first portrait call records getHeight() in fixedHeight; later calls reuse it, or
			// measure again if it was 0 because the view had not been laid out yet.
			if (fixedHeight == 0 && !heightFixed) {
				// 第一次获取当前ViewPager高度
				layoutParams.height = landHeight = getHeight();
				heightFixed = false;
				fixedHeight = getHeight();
			} else {
				// 之后布局切换根据第一次的缓存设置
				if (fixedHeight != 0) {
					layoutParams.height = fixedHeight;
				} else {
					layoutParams.height = getHeight();
				}
				landHeight = layoutParams.height;
			}
		}
		landWidth = screenWidth;
		layoutParams.width = landWidth;
		String debug = isLandscape + "/" + layoutParams.width + "-"
				+ layoutParams.height;

		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		setLayoutParams(layoutParams);

	}

	/**
	 * 根据当前坐标，查找判断是否点击在某一幅画布上
	 * 
	 * @param x
	 * @param y
	 * @return index当前点击画面索引
	 */
	public int findCanvasAt(float x, float y) {
		String pagetips = "currentPage:" + currentPage + ",pageNums:"
				+ pageNums + ",currentPage * pageNums="
				+ (currentPage * pageNums + onePageNum);

		// Bounds are stored left to right, so in right-to-left layouts x is mirrored before the
		// test.
		if (isRtl()) {
			x = getWidth() - x;
		}
		// Only canvases on the current page are tested, for example indexes 4 to 7 on page 1 at 4
		// per page; -1 means no cell contains the point.
		for (int i = 0; i < videoCanvases.length; i++) {
			if (i < (currentPage * onePageNum)
					|| i >= (currentPage * onePageNum + onePageNum)) {
				continue;
			}

			CanvasBounds bounds = videoCanvases[i].bounds;
			String tag = "x=" + x + ",-------------->" + i + "  "
					+ bounds.toString();
			if (x >= bounds.x1 && x <= bounds.x2 && y >= bounds.y1
					&& y <= bounds.y2) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 初始化画面排列格式
	 * 
	 * @param style
	 */
	public void setStyle(int style) {
		// Values other than the listed styles, such as 25 or an arbitrary channel count, leave
		// styleRows and totalChannels unchanged but still relayout; only STYLE_1 sets
		// isSingleMode.
		this.style = style;
		switch (style) {
		case STYLE_1:
			styleRows = 1;
			totalChannels = 1;
			isSingleMode = true;
			break;
		case STYLE_4:
			styleRows = 2;
			totalChannels = 4;
			break;
		case STYLE_8:
			styleRows = 2;
			totalChannels = 8;
			break;
		case STYLE_9:
			styleRows = 3;
			totalChannels = 9;
			break;
		case STYLE_12:
			styleRows = 3;
			totalChannels = 12;
			break;
		case STYLE_16:
			styleRows = 4;
			totalChannels = 16;
			break;
		}
		// The relayout is posted, so it runs after the current call returns;
		// setFragmentStop(false, 0) cancels any pending delayed stop.
		setLand(isLandscape);
		setFragmentStop(false, 0);
	}

	/**
	 * 根据画面数量计算总页面数和子画面数量，并初始化
	 * 
	 */

	public void setup(Activity con, List<Ver117PlayNode> nodes, int mediaStreamType,
			boolean screenScale) {
		// Context and application are stored before the null check, so a null list still leaves
		// them set while the activity finishes.
		this.screenScale = screenScale;
		this.context = con;
		this.application = con.getApplication();
		if (nodes == null) {
			con.finish();
			return;
		}
		this.nodeList = nodes;
		totalChannels = nodeList.size();
		// One channel means one cell per page; an empty list is treated as 16 channels at the
		// current cells per page.
		if (totalChannels == 1) {
			onePageNum = 1;
		} else if (totalChannels == 0) {
			totalChannels = 16;
		}

		// For example 10 nodes at 4 per page give 3 pages and 12 canvases, of which 10 and 11 stay
		// unbound.
		pageNums = (totalChannels - 1) / onePageNum + 1;
		currentPage = 0;
		currentIndex = 0;
		pageLayouts = new RelativeLayout[pageNums];
		videoCanvases = new VideoCanvas[onePageNum * pageNums];
		states = new int[onePageNum * pageNums];
		lastConnectTimes = new long[onePageNum * pageNums];
		// Canvases built here get their index, the refresh handler, the state handler and a click
		// listener for their slot.
		for (int i = 0; i < onePageNum * pageNums; i++) {
			videoCanvases[i] = new VideoCanvas(
					0, Ver117PlayLayout.MODE_0, con, screenScale);
			videoCanvases[i].player.subTransmit = in_bSubTransmit;
			videoCanvases[i].setIndex(i);
			videoCanvases[i].setRefreshHandler(refreshListHandler);
			videoCanvases[i].clickView.setOnClickListener(new PageClickListener(i));
			videoCanvases[i].setStateHandler(messageHandler);
		}
		// 配置绑定所有通道
		for (int i = 0; i < nodes.size(); i++) {
			Ver117PlayNode nd = nodes.get(i);
			if (nd != null) {
				videoCanvases[i].setParentNodeId(nd.node.dwParentNodeId);
				videoCanvases[i].bind(nd.getName(),
						nd.getConnParams(),
						nd.getRoute(), true,
						mediaStreamType, nd,
						snapCallListener);
			}

		}
		// 设置屏幕分屏样式
		setStyle(totalChannels);
		// 按照目前设置分配通道到监控页面
		this.refreshPages(false);

		// The data listener picks out JSON messages with Operation 113 and copies Value.Signal
		// into the canvas whose player has the matching camera id.
		PlayerListener.setDataListener(new DataListener() {
			@Override
			public void onStreamInfo(long channelId, int bufferSize, long s, int result) {

			}

			@Override
			public void onDataReceived(final long channelId, final int type, final byte[] data, final int length) {
				try {
					String receiveMsg = new String(data);
					String tag = " received length:" + length + ",  "
							+ receiveMsg;
					if (TextUtils.isEmpty(receiveMsg)) {
						return;
					}
					JSONObject json = JSON.parseObject(receiveMsg);
					int operation = json.getIntValue("Operation");
					if (operation == 113) {
						JSONObject value = json.getJSONObject("Value");
						final int signal = value.getIntValue("Signal");
						// Negative signals are ignored, so a canvas showing no signal keeps -1 and
						// its cell text omits the signal.
						if (signal < 0) {
							return;
						}
						// Only the first canvas with a matching camera id is updated.
						for (int i = 0; i < videoCanvases.length; i++) {
							if (videoCanvases[i].player != null
									&& videoCanvases[i].player.getCameraId() == channelId) {
								videoCanvases[i].signal = signal;
								break;
							}

						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Counts only taps on the already selected cell. The first tap schedules run() to clear the
	 * count after 200 ms, so a second tap only counts inside that window: taps at 0 and 150 ms
	 * return true, while a tap at 250 ms starts over.
	 */
	public boolean checkDoubleClick(int index, int lastOnePageNums) {

		if (clickCount == 0 && currentIndex == index) {
			//第一次单击，并且点击位置跟上次一致,让点击次数+1
			clickCount++;
			lastClickTime = System.currentTimeMillis();
			clickHandler.postDelayed(this, 200);
		} else if (clickCount == 1 && currentIndex == index) {
			//有过一次单击，此次就可能是双击了
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastClickTime < 500) {
				//双击
				String tipString = "click~~~~~~!!!count is " + clickCount;
				return true;
			} else {
				//双击无效，但是点击次数置为0
				clickCount = 0;
			}
		}
		return false;
	}

	public boolean isLandscape() {
		return isLandscape;
	}

	/**
	 * @return 当前画面是否启动
	 */
	public boolean isCurrentStarted() {
		// Like the other current-cell queries, this indexes by currentIndex and needs setup to
		// have filled the array.
		return videoCanvases[currentIndex].isStarted();
	}

	/**
	 * @return 当前画面是否正在播放
	 */
	public boolean isCurrentPlaying() {
		return videoCanvases[currentIndex].isPlaying();
	}

	/**
	 * @return 当前画面是否已经连接
	 */
	public boolean isCurrentConnected() {
		return videoCanvases[currentIndex].isConnected();
	}

	/**
	 * @return the isRun
	 */
	public boolean isRun() {
		return isRun;
	}

	/**
	 * @return 当前画面是否支持预置位
	 */
	public boolean isCurrentPreset() {
		return videoCanvases[currentIndex].getDeviceConfig() != null
				&& videoCanvases[currentIndex].getDeviceConfig().getValue() != null
				&& videoCanvases[currentIndex].getDeviceConfig().getValue()
						.getEnable_Preset() == 1;
	}

	public void stopCurrentIfConnected() {
		// Restarts the selected canvas through stopCanvas when it is connected.
		if (videoCanvases[currentIndex].isConnected()) {
			stopCanvas(currentIndex);

		}
	}

	/**
	 * 重新开始播放某一幅画面，并启动状态监测
	 * 
	 * @param index
	 */
	public void stopCanvas(int index) {
		// Clears the stopped flag, marks the slot connecting (1) with no failure timer, starts the
		// preview and makes sure the monitor thread is running.
		videoCanvases[index].setStopped(false);
		states[index] = 1;
		lastConnectTimes[index] = 0;
		videoCanvases[index].startPreview();
		startMonitor();

	}

	/**
	 * 切换当前画面的停止/播放
	 */
	public boolean toggleStopCurrent() {
		// States 4 (stopped) and 0 (ready) restart the canvas and return true; any other state
		// stops it, marks it user-stopped and returns false.
		boolean isStop = false;
		if (videoCanvases[currentIndex].getState() != 4
				&& videoCanvases[currentIndex].getState() != 0) {
			try {
				states[currentIndex] = 4;
				videoCanvases[currentIndex].stopPreview();
				videoCanvases[currentIndex].setStopped(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			isStop = true;
			stopCanvas(currentIndex);
			if (selectNumListener != null) {
				selectNumListener.onSelectCancel();
			}
		}
		return isStop;
	}

	/**
	 * 操作恢复某一路连接
	 * 
	 * @param index
	 */
	public void resumeCanvas(int index) {
		// State 6 resumes in place; any other state restarts with playType 1 and the start time
		// set to now.
		if (videoCanvases[index].getState() == 6) {
			videoCanvases[index].resume();
		} else {
			videoCanvases[index].setStopped(false);
			videoCanvases[index].playType = 1;
			videoCanvases[index].playStartTime = System.currentTimeMillis();
			videoCanvases[index].restart();
		}
	}

	/**
	 * 恢复当前画面
	 */
	public void resumeCurrent() {
		// Only state 6 with a live connection or state 2 does anything; other states are left as
		// they are.
		if (videoCanvases[currentIndex].getState() == 6) {
			if (videoCanvases[currentIndex].isConnected()) {
				resumeCanvas(currentIndex);
			}
		} else if (videoCanvases[currentIndex].getState() == 2) {
			try {
				videoCanvases[currentIndex].resumePlay();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void restyle(int style) {
		setStyle(style);
	}

	/**
	 * 注册需要回调的动作监听
	 */
	public void registerFrameCallbacks() {
		// Covers only indexes 0 to onePageNum - 1, limited to connected channels below
		// totalChannels; each callback restarts its canvas on the UI thread.
		for (int i = 0; i < onePageNum; i++) {
			if (i < totalChannels && videoCanvases[i].isConnected()) {
				videoCanvases[i].setStopCallback(new CanvasStopCallback(i));
			}
		}
	}

	/**
	 * 当前画面开始录像
	 */
	public boolean playRecordCurrent() throws Exception {
		// Returns true only when recording started; a connected but not playing canvas shows a
		// toast, and an unconnected one returns false silently.
		if (videoCanvases[currentIndex].isConnected()) {
			if (videoCanvases[currentIndex].isPlaying()) {
				videoCanvases[currentIndex].startRecord();
				return true;
			} else {
				ToastUtils.showStringResToast(context,
						R.string.ver117_only_play_record);
			}
		}
		return false;
	}

	/**
	 * 停止全部已连接画面的流
	 *
	 */
	public void stopAll() {
		for (int index = 0; index < videoCanvases.length; index++) {
			if (videoCanvases[index].isConnected()) {
				videoCanvases[index].stopStream();
			}
		}
	}

	/**
	 * 重置缩放，默认回到1.0
	 */
	public void resetCurrentScale() {
		// MATRIX is set on a two-finger touch in PageTouchListener, so only then is the scale mode
		// restored before the zoom factor goes back to 1.0.
		if (videoCanvases[currentIndex].imageView.getScaleType() == ImageView.ScaleType.MATRIX) {
			videoCanvases[currentIndex].setScreenScale(screenScale);
		}
		videoCanvases[currentIndex].zoomHelper.scale = 1.0f;
	}

	/**
	 * 播放当前页的画面，停止其它页正在播放的画面
	 */
	public void updateVisibleCanvases() {
		// Channels at or beyond totalChannels are never touched here.
		for (int canvasIndex = 0; canvasIndex < videoCanvases.length; canvasIndex++) {
			if (canvasIndex < totalChannels) {
				if (canvasIndex >= currentPage * onePageNum
						&& canvasIndex < currentPage * onePageNum
								+ onePageNum) {
					if (!videoCanvases[canvasIndex].isPlaying()
							&& videoCanvases[canvasIndex].getState() != 10) {
						if (videoCanvases[canvasIndex].isConnected()
								&& !videoCanvases[canvasIndex].userStopped) {// 如果连接成功，且没有主动停止，就播放
							states[canvasIndex] = 1;
							videoCanvases[canvasIndex].startPreview();
						}
					}
				} else {
					if (videoCanvases[canvasIndex].isPlaying()) {
						try {
							videoCanvases[canvasIndex].setStopped(false);
							videoCanvases[canvasIndex].stopPreview();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * 回放指定画面的录像
	 * 
	 * @param index
	 * @param tstart
	 */
	public synchronized void playBack(int index, TDateTime tstart) {
		// Synchronized on this layout. Only a connected canvas switches to playback: any live play
		// is stopped, then playType, start time and the playback time are set before
		// startPlayback.
		if (videoCanvases.length == 0) {
			return;
		}
		if (videoCanvases[index].isConnected()) {
			videoCanvases[index].userStopped = false;
			if (videoCanvases[index].isPlaying()) {
				videoCanvases[index].stop();
			}
			videoCanvases[index].playType = 1;
			videoCanvases[index].playStartTime = 0;
			videoCanvases[index].playbackStartTime = tstart;
			videoCanvases[index].startPlayback();
		}
	}

	/**
	 * changListener hears only real changes of selection.
	 */
	public void selectPage(int index) {
		if (currentIndex != index) {
			currentIndex = index;
			if (changListener != null) {
				changListener.onSelectChanged(currentIndex);
			}
		}
		if (stateChangeListener != null) {
			boolean hasSnapshot = false;
			if (videoCanvases[currentIndex].getDeviceConfig() != null) {
				if (videoCanvases[currentIndex].getDeviceConfig().getValue() != null) {
					hasSnapshot = videoCanvases[currentIndex].getDeviceConfig()
							.getValue().getEnable_MSwitch() == 1
							&& videoCanvases[currentIndex].getSwitchInfo() != null;
				}
			}

			// Sound is enabled only when the device config reports Enable_MSwitch 1 and switch
			// info is present.
			stateChangeListener.setSoundEnabled(index, hasSnapshot);
		}
		// 根据ViewPager当前页矫正当前页索引
		currentPage = getCurrentItem();
		// Exactly one canvas stays selected, and its view is brought in front of its neighbours.
		unselectAll();
		videoCanvases[index].setSelected(true);
		videoCanvases[index].getView().bringToFront();
	}

	/**
	 * 通知当前画面状态
	 * 
	 * @param index
	 * @param arg2
	 */
	public void notifyState(int index, int arg2) {

		// stateChangeListener has to be set before this runs. Rate text and mute are only offered
		// in state 2.
		String tips = index + "画面" + videoCanvases[index].title + "状态是："
				+ arg2;
		stateChangeListener.onDeviceInfo(index, arg2, arg2 == 2 ? videoCanvases[index]
				.getRateText() : "", videoCanvases[index].title, onePageNum);
		stateChangeListener.setRecordEnabled(index, videoCanvases[index].isStarted());
		stateChangeListener.setMuteEnabled(index,
				arg2 == 2 ? true : false);
		stateChangeListener.setAudioEnabled(index, videoCanvases[index].isRecording());
		stateChangeListener.setTalkEnabled(index, videoCanvases[index].isAudioOn());
		stateChangeListener
				.setVolume(index, videoCanvases[index].scaleState);
	}

	/**
	 * 重新播放当前页的画面，并启动状态监测
	 */
	public void stopVisible() {
		// Starts every visible channel below totalChannels and marks it connecting; every canvas
		// has its stopped flag cleared, and startMonitor only launches a thread on its first call.
		for (int canvasIndex = 0; canvasIndex < videoCanvases.length; canvasIndex++) {
			if (canvasIndex >= currentPage * onePageNum
					&& canvasIndex < currentPage * onePageNum
							+ onePageNum) {
				
					if (canvasIndex < totalChannels) {
						videoCanvases[canvasIndex].startPreview();
						states[canvasIndex] = 1;
					}
				}
			videoCanvases[canvasIndex].setStopped(false);
			startMonitor();
		}
	}

	/**
	 * 控制选择的画面，打开或者关闭声音
	 */
	public void setAudioVisible() {
		// Toggles audio on the selected canvas and turns it off on all others.
		for (int index = 0; index < videoCanvases.length; index++) {
			if (currentIndex != index) {
				videoCanvases[index].setAudio(false);
			} else {
				if (videoCanvases[index].isAudioOn()) {
					videoCanvases[index].setAudio(false);
				} else {
					videoCanvases[index].setAudio(true);
				}
			}
		}
	}

	public void stopRecordCurrent() {
		if (videoCanvases[currentIndex].isConnected()) {
			videoCanvases[currentIndex].stopRecord();
		}
	}

	/**
	 * Turns talk off on every other canvas; the selected one is turned off when started and on
	 * otherwise.
	 */
	public void pauseOthers() {
		for (int index = 0; index < videoCanvases.length; index++) {
			if (currentIndex != index) {
				videoCanvases[index].setTalking(false);
			} else {
				if (videoCanvases[index].isStarted()) {
					videoCanvases[index].setTalking(false);
				} else {
					videoCanvases[index]
							.setTalking(true);
				}
			}
		}
	}

	/**
	 * @return the audio
	 */
	public boolean getAudio() {
		// True when the selected canvas is connected and its player's voice is not paused.
		if (videoCanvases[currentIndex].isConnected()) {
			return !videoCanvases[currentIndex].player.GetIsVoicePause();
		}
		return false;

	}

	/**
	 * @return the channelTouchListener
	 */
	public ChannelTouchListener getChannelTouchListener() {
		return channelTouchListener;
	}

	/**
	 * @return the currentCamrea
	 */
	public long getCurrentCamrea() {
		return videoCanvases[currentIndex].player.getCameraId();
	}

	/**
	 * @return the currentNode
	 */
	public Ver117PlayNode getCurrentNode() {
		return videoCanvases[currentIndex].node;
	}

	/**
	 * @return the currentNodeList
	 */
	public List<Ver117PlayNode> getCurrentNodeList() {
		return nodeList;
	}

	public long getDataCount() {
		return videoCanvases[currentIndex].getDataCount();
	}
	
	public int getIn_bSubTransmit() {
		return in_bSubTransmit;
	}

	public int getIndex() {
		return currentIndex;
	}

	/**
	 * @return the onePageNums
	 */
	public int getOnePageNums() {
		return onePageNum;
	}

	public Ver117PageIndicatorView getPageIndicatorView() {
		return pageIndicatorView;
	}

	/**
	 * @return 当前画面播放进度
	 */
	public int[] getPlayRate() {
		if (videoCanvases[currentIndex].isConnected()
				&& videoCanvases[currentIndex].isPlaying()) {
			int progress[] = videoCanvases[currentIndex].getPlayRate();
			return progress;
		}
		return null;
	}

	/**
	 * @return the refreshListhandler
	 */
	public Handler getRefreshListhandler() {
		return refreshListHandler;
	}

	public ShowListener getShowListener() {
		return showListener;
	}

	/**
	 * @return the stateChangeListener
	 */
	public ControlCallback getStateChangeListener() {
		return stateChangeListener;
	}

	/**
	 * @return the mediaStreamType
	 */
	public int getStreamType() {
		// Falls back to stream type 1 when the slot is empty.
		if (videoCanvases[currentIndex] != null) {
			return videoCanvases[currentIndex].getStreamType();
		}
		return 1;
	}

	public TouchListener getTouchListener() {
		return touchListener;
	}
	
	public int gettotal() {
		return totalChannels;
	}
	
	
	
	// 只关闭当前显示的画面
	public void stopVisiblePages() {
		// Every slot of the current page goes through stopCanvasAt.
		int start = currentPage * onePageNum;
		int last = currentPage * onePageNum + onePageNum;
		for (int j = start; j < last; j++) {
			stopCanvasAt(j);
		}
	}

	public void stopOthersStream() {
		// Streams are disabled on all other canvases; the selected one is disabled when started
		// and enabled otherwise.
		for (int index = 0; index < videoCanvases.length; index++) {
			if (currentIndex != index) {
				videoCanvases[index]
						.setStreamEnabled(false);
				String tips = "stop i " + index;

			} else {
				if (videoCanvases[index].isStarted()) {
					videoCanvases[index]
							.setStreamEnabled(false);
					String tips = "stop i " + index;
				} else {
					videoCanvases[index].setStreamEnabled(true);
					String tips = "start i " + index;
				}
			}
		}
	}

	/**
	 * 停止画面并重新开始播放
	 * 
	 * @param index
	 */
	public void stopCanvasAt(int index) {
		// A canvas in state 1 (connecting) is skipped so a connect in progress is not interrupted;
		// otherwise it is stopped and started again through stopCanvas.
		if (videoCanvases[index].isConnected()
				&& videoCanvases[index].getState() != 1) {
			try {
				if (videoCanvases[index].isConnected()) {
					videoCanvases[index].stop();
					stopCanvas(index);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 当前画面开始对讲，其它画面关闭对讲
	 */
	public void talkCanvas(int ch, int talkModel) {
		// The selected canvas starts talking on channel ch with talkModel unless already started,
		// in which case talk is turned off; all others stop talking.
		for (int index = 0; index < videoCanvases.length; index++) {
			if (currentIndex != index) {
				videoCanvases[index]
						.setTalking(false);
			} else {
				if (videoCanvases[index].isStarted()) {
					videoCanvases[index]
							.setTalking(false);
				} else {
					videoCanvases[index].startTalk(true,
							ch, talkModel);
				}
			}
		}
	}

	// 取消单选
	public void unselectAll() {
		// Null slots are skipped.
		for (int i = 0; i < videoCanvases.length; i++) {
			if (videoCanvases[i] != null) {
				videoCanvases[i].setSelected(false);
			}
		}
	}

	/**
	 * 发送云台命令
	 * 
	 * @param direction
	 */
	public void sendPtzCommand(int direction, int level) {
		// Nothing is sent unless the selected canvas is playing.
		if (videoCanvases[currentIndex].isPlaying()) {
			// 连续滑动时500毫秒内只发送一次命令
			if (direction != CMD_0) {
				// Moving commands are throttled: events at 0, 200 and 600 ms send at 0 and 600 ms.
				// Command 0 skips the throttle so a release always stops the motion.
				if (System.currentTimeMillis() - lastCommandTime > 500) {
					lastCommandTime = System.currentTimeMillis();
					if (direction != 39 && direction != 15
							&& direction != 16) {
						videoCanvases[currentIndex].player
								.SetPtz(direction, LoginManager.ptzLength);

					} else {
						videoCanvases[currentIndex].player
								.SetPtz(direction, level);
					}
				}
			} else {
				videoCanvases[currentIndex].player
						.SetPtz(direction, level);
			}
		}
	}

	public void setCurrentOpen(boolean isOpen) {
		if (videoCanvases[currentIndex].isConnected()) {
			videoCanvases[currentIndex].setOpen(isOpen);
		}
	}

	/**
	 * 停止当前选择的画面
	 */
	public void stopSelected() {
		stopAndNotify(currentIndex);
	}

	public String getStateText(int t) {
		// Codes 4 and 7 both read as stopped, 2 gives an empty string, 10 reads as buffering, and
		// any unlisted code reads as connect failed; context has to be set by setup first.
		return (t == 1) ? context
				.getString(R.string.ver117_connecting)
				: (t == 2) ? ""
						: (t == 3) ? context
								.getString(R.string.ver117_connect_fail)
								: (t == 4) ? context
										.getString(R.string.ver117_stop)
										: (t == PASSWORD_ERROR) ? context
												.getString(R.string.ver117_passworderro)
												: (t == USER_ERROR) ? context
														.getString(R.string.ver117_usererro)
														: (t == REJECT_ACCESS) ? context
																.getString(R.string.ver117_NPC_D_MPI_MON_ERROR_REJECT_ACCESS)
																: (t == 0) ? context
																		.getString(R.string.rver117_eady)
																		: (t == 10) ? context
																				.getString(R.string.ver117_buffering)
																				: (t == 7) ? context
																						.getString(R.string.ver117_stop)
																						: context
																								.getString(R.string.ver117_connect_fail);

	}

	/**
	 * @param channelTouchListener
	 *            the channelTouchListener to set
	 */
	public void setChannelTouchListener(
			ChannelTouchListener channelTouchListener) {
		this.channelTouchListener = channelTouchListener;
	}

	/**
	 * @param in_bSubTransmit
	 *            the in_bSubTransmit to set
	 */
	public void setIn_bSubTransmit(int in_bSubTransmit) {
		this.in_bSubTransmit = in_bSubTransmit;
	}

	/**
	 * @param index
	 */
	public void setIndex(int index) {
		currentIndex = index;
	}

	/**
	 * @param setAudio
	 *            the audio to set
	 */
	public void setIsAudio(boolean setAudio) {
		// Sets the selected canvas's audio to the given value and turns it off everywhere else.
		for (int index = 0; index < videoCanvases.length; index++) {
			if (currentIndex != index) {
				videoCanvases[index].setAudio(false);
			} else {

				videoCanvases[index].setAudio(setAudio);
			}
		}
	}

	/**
	 * @param isLandscape
	 *            the isLandscape to set
	 */
	public void setLand(boolean isLandscape) {
		// Sizes are zeroed until the posted relayout runs adjustLayoutParams, rebuilds the pages
		// with playback on and reselects the current cell on the UI thread.
		this.isLandscape = isLandscape;
		landHeight = 0;
		landWidth = 0;
		this.post(new Runnable() {
			@Override
			public void run() {
				adjustLayoutParams();
				Ver117PlayLayout.refreshPagesOf(Ver117PlayLayout.this, true);
				selectPage(currentIndex);

			}
		});

	}

	public void setLightValue(int value) {
		// Brightness only changes while the selected canvas is connected and playing.
		if (videoCanvases[currentIndex].isConnected()
				&& videoCanvases[currentIndex].isPlaying()) {
			videoCanvases[currentIndex].setLightValue(value);
		}
	}

	/**
	 * @param mediaStreamType
	 *            the mediaStreamType to set
	 */
	public void setMediaStreamType(int mediaStreamType) {
		if (videoCanvases[currentIndex] != null) {
			// Zoom is reset before the stream type changes.
			videoCanvases[currentIndex].zoomHelper.reset(screenScale);
			videoCanvases[currentIndex].setStreamType(mediaStreamType);
		}
	}

	public void setOnSelectNumListener(SelectNumListener selectNumListener) {
		this.selectNumListener = selectNumListener;
	}
	

	/**
	 * @param onePageNums
	 *            the onePageNums to set
	 */
	public void setOnePageNum(int onePageNums) {

		// Zoom is reset and the listener notified even when the count does not change.
		int index = currentIndex;
		videoCanvases[index].zoomHelper.reset(screenScale);
		if (selectNumListener != null) {
			selectNumListener.onSelectNum(onePageNums);
		}
		if (onePageNums == onePageNum) {
			return;
		}
		isSingleMode = false;
		onePageNum = onePageNums;
		// For example 16 channels at 9 per page give (16 - 1) / 9 + 1 = 2 pages.
		pageNums = (totalChannels - 1) / (onePageNum) + 1;

		isAudioSelected = false;
		// stateChangeListener has to be set before this runs.
		stateChangeListener.setLightEnabled(index, isAudioSelected);
		// Every old page layout has to be non-null, as after refreshPages filled them.
		for (int i = 0; i < pageLayouts.length; i++) {
			pageLayouts[i].removeAllViews();
		}
		// Sized before refreshPages, which fills it by page index.
		pageLayouts = new RelativeLayout[pageNums];
		refreshPages(true);
		// The selection is clamped to the last channel; index 14 with 10 channels becomes 9.
		if (index > totalChannels - 1) {
			index = totalChannels - 1;
		}
		currentIndex = index;
		selectPage(currentIndex);
	}

	/**
	 * 设置只显示一个画面
	 * 
	 * @param index
	 */
	public void setOnePageOneNum(int index) {

		// The old count is saved for the double tap back.
		isSingleMode = true;
		lastOnePageNum = onePageNum;
		onePageNum = 1;
		if (selectNumListener != null) {
			selectNumListener.onSelectNum(onePageNum);
		}
		// Pages are multiplied by the old per-page count, so 3 pages of 4 become 12 pages of 1 and
		// the canvas array keeps its length and order.
		pageNums = lastOnePageNum * pageNums;
		currentIndex = index;
		for (int i = 0; i < pageLayouts.length; i++) {
			pageLayouts[i].removeAllViews();
		}
		pageLayouts = new RelativeLayout[pageNums];
		// 重新布局
		refreshPages(true);
		String addingTips = "canvas length=" + videoCanvases.length
				+ ",onePageNums=" + onePageNum + ",pageNums=" + pageNums
				+ ",currentPage=" + currentPage + ",index=" + index;

		selectPage(currentIndex);

	}

	public void setPPT(boolean isPPt) {
		if (videoCanvases[currentIndex].isConnected()) {
			videoCanvases[currentIndex].setTalking(isPPt);
		}

	}

	public void setPageChangeListener(
			PageChangeCallback pageChangeCallback) {
		this.pageChangeListener = pageChangeCallback;
	}

	public void setPageIndicatorView(Ver117PageIndicatorView pageIndicatorView) {
		this.pageIndicatorView = pageIndicatorView;
	}

	/**
	 * @param refreshListhandler
	 *            the refreshListhandler to set
	 */
	public void setRefreshListhandler(Handler refreshListhandler) {
		this.refreshListHandler = refreshListhandler;
	}

	/**
	 * @param isRun
	 *            the isRun to set
	 */
	public void setRun(boolean isRun) {
		this.isRun = isRun;
	}

	/**
	 * 改变当前画面的显示比例模式
	 * 
	 * @param scale
	 */
	public void setScreenScale(boolean scale) {
		videoCanvases[currentIndex].setScreenScale(scale);
	}

	public void setSelectChangeListener(SelectChangeListener changListener) {
		this.changListener = changListener;
	}

	public void setShowListener(ShowListener showListener) {
		this.showListener = showListener;
	}

	/**
	 * @param snapCallListner
	 *            the snapCallListner to set
	 */
	public void setSnapCallListner(SnapCallListener snapCallListner) {
		this.snapCallListener = snapCallListner;
	}

	/**
	 * @param stateChangeListener
	 *            the stateChangeListener to set
	 */
	public void setStateChangeListener(ControlCallback stateChangeListener) {
		this.stateChangeListener = stateChangeListener;
	}

	public void setTouchListener(TouchListener fullListener) {
		this.touchListener = fullListener;
	}
	
	/**
	 * @param total
	 *            the totalChannels to set
	 */
	public void settotal(int total) {
		this.totalChannels = total;
	}

	/**
	 * 停止所有画面的请求和渲染
	 *
	 */
	public void stopAllAndSend() {
		// Every connected canvas is marked stopped (4) and its preview stopped; the empty message
		// that follows has arg1 and arg2 of 0, so cell 0 shows the ready text and its play button.
		for (int i = 0; i < videoCanvases.length; i++) {
			if (videoCanvases[i].isConnected()) {
				try {
					states[i] = 4;
					videoCanvases[i].setStopped(false);
					videoCanvases[i].stopPreview();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		messageHandler.sendEmptyMessage(0);
	}

	/**
	 * 截取当前画面
	 * 
	 */
	public void snapCurrent() throws Exception {
		// A connected but not playing canvas shows a toast instead of a snapshot; an unconnected
		// one does nothing.
		if (videoCanvases[currentIndex].isConnected()) {
			if (videoCanvases[currentIndex].isPlaying()) {
				videoCanvases[currentIndex].snapshot();
			} else {
				Toast.makeText(context, R.string.ver117_only_play_snap,
						Toast.LENGTH_SHORT).show();

			}
		}
	}

	/**
	 * Stops every connected canvas on a background thread, marks each user-stopped and in state 4,
	 * then sends message 0 to the caller's handler once the loop ends.
	 */
	public void stopAllAsync(final Handler handler) {
		new Thread() {
			@Override
			public void run() {
				for (int i = 0; i < videoCanvases.length; i++) {
					if (videoCanvases[i].isConnected()) {
						try {
							states[i] = 4;
							videoCanvases[i].setStopped(true);
							videoCanvases[i].stop();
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
	 * 截取当前画面
	 * 
	 */
	public void captureAsync(NodeListener nodeListener) throws Exception {
		// Same checks as snapCurrent, with the result delivered to nodeListener.
		if (videoCanvases[currentIndex].isConnected()) {
			if (videoCanvases[currentIndex].isPlaying()) {
				videoCanvases[currentIndex].captureAsync(
						videoCanvases[currentIndex].snapPath, nodeListener);
			} else {
				Toast.makeText(context, R.string.ver117_only_play_snap,
						Toast.LENGTH_SHORT).show();

			}
		}

	}
	/**
	 * 格式化日期
	 */
	public String formatDate(TDateTime tstart) {
		// Fields are joined without zero padding, so single-digit months and days stay one digit.
		return tstart.iYear + "-" + tstart.iMonth + "-" + tstart.iDay;
	}

	/**
	 * 截取当前画面，结果通过监听返回
	 * 
	 */
	public void captureToListener(NodeListener nodeListener) throws Exception {
		// Not playing reports the snapshot string resource id as the code; not connected reports
		// 0.
		if (videoCanvases[currentIndex].isConnected()) {
			if (videoCanvases[currentIndex].isPlaying()) {
				videoCanvases[currentIndex].capture(
						videoCanvases[currentIndex].snapPath, nodeListener);
			} else {
				nodeListener.onCodeReceived(R.string.ver117_only_play_snap);
			}
		} else {
			nodeListener.onCodeReceived(0);
		}
	}
	/**
	 * 启动线程循环检测当前页画面的状态
	 */
	public void startMonitor() {
		// The isRun flag keeps at most one monitor thread; setRun(false) or setFragmentStop(true)
		// ends the loop at its next check.
		if (isRun) {
			return;
		}
		isRun = true;
		new Thread() {
			public void run() {
				try {
					// Each poll below holds canvasLock, so refreshPages cannot replace the arrays
					// while one is read.
					synchronized (videoCanvases) {
						while (isRunOf(Ver117PlayLayout.this)) {
							if (!NetworkUtils.isConnected(getApplicationOf(Ver117PlayLayout.this))) {
								continue;
							}
							if (videoCanvases == null) {
								continue;
							}
							// The page start is recomputed every pass, so polling follows page
							// changes.
							int start = currentPage * onePageNum;
							for (int i = start; i < start + onePageNum; i++) {
								// Each cell waits 500 ms in one-cell mode and 100 ms otherwise, so
								// at 4 per page each cell is polled about every 400 ms.
								if (onePageNum == 1) {
									Thread.sleep(500);
								} else if (onePageNum == 4) {
									Thread.sleep(100);
								} else {
									Thread.sleep(100);
								}
								synchronized (canvasLock) {
									// The loop stops when the index is past the current array or
									// the slot is empty.
									if (i >= videoCanvases.length
											|| videoCanvases[i] == null) {
										break;
									}
									// The state feeds updateState, which may post a reconnect, and
									// is then sent with its index to messageHandler for display.
									int t = videoCanvases[i].getState();
									updateStateOf(Ver117PlayLayout.this, i, t);
									Message msg = new Message();
									msg.what = 0;
									msg.arg1 = i;
									msg.arg2 = t;

									messageHandler.sendMessage(msg);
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

	/**
	 * 独立线程，停止画面并通知状态
	 * 
	 * @param f
	 */
	public void stopAndNotify(final int f) {
		// State 4 is set before the thread starts, so notifyState reports the stop at once while
		// stopPreview runs off the UI thread.
		states[f] = 4;
		new Thread() {
			@Override
			public void run() {
				if (videoCanvases[f].isConnected()) {
					try {

						videoCanvases[f].stopPreview();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
		notifyState(f, states[f]);
	}

	/**
	 * Passing false only cancels a pending stop; passing true also ends the monitor loop and
	 * schedules hideRunnable after delayMillis.
	 */
	public void setFragmentStop(boolean fragmentIsStop, int delayMillis) {
		this.fragmentIsStop = fragmentIsStop;
		hideHandler.removeCallbacks(hideRunnable);
		if (fragmentIsStop) {
			isRun = false;
			// 延时停止所有画面
			hideHandler.postDelayed(hideRunnable, delayMillis);
		}
	}

	@Override
	public void run() {
		// Target of clickHandler; clears the tap counter 200 ms after a first tap.
		clickCount = 0;

	}

	public class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
			// Set on any scroll state change and cleared only in onPageSelected.
			pageScrolling = true;
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			pageScrolling = false;
			currentPage = arg0;

			for (int canvasIndex = 0; canvasIndex < videoCanvases.length; canvasIndex++) {
				if (canvasIndex < currentPage * onePageNum
						|| canvasIndex >= currentPage * onePageNum
								+ onePageNum) {
					if (videoCanvases[canvasIndex].isPlaying()
							|| videoCanvases[canvasIndex].isPlayingBack()) {
						try {
							videoCanvases[canvasIndex].setStopped(false);
							videoCanvases[canvasIndex].stopPreview();
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				} else {
					if (canvasIndex < totalChannels) {
						if (!videoCanvases[canvasIndex].isPlaying()) {
							if (videoCanvases[canvasIndex].isConnected()
									&& !videoCanvases[canvasIndex].userStopped) {// 如果连接成功，且没有主动停止，就播放
								states[canvasIndex] = 1;
								videoCanvases[canvasIndex].startPreview();
							}
						}
					}
				}
			}
			// 翻页后选中当前页第一幅画面
			selectPage(currentPage * onePageNum);
			if (pageChangeListener != null) {
				// The callback receives the first cell index of the page, for example 8 for page 2
				// at 4 per page, not the page number.
				pageChangeListener.onPageChanged(currentPage
						* onePageNum);
			}
			if (pageIndicatorView != null) {
				pageIndicatorView.updateIndicators(currentPage, pageNums);
			}
			// In one-cell mode the zoom of the newly selected cell is reset.
			if (onePageNum == 1) {
				videoCanvases[currentIndex].zoomHelper.reset(screenScale);
			}
		}
	}

	/**
	 * Interprets touches on a page: taps select cells, double taps toggle one-cell mode, drags
	 * send PTZ commands when paging is off, and pinches change cells per page when it is on.
	 */
	public class PageTouchListener implements View.OnTouchListener {
		private float touchDownX;
		private float touchDownY;
		/**
		 * -1 means no PTZ command is running; ACTION_UP sends a stop only when a command was sent.
		 */
		private byte gesture = -1;

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			int pageNums = onePageNum;
			if (touchListenerOf(Ver117PlayLayout.this) != null
					&& arg1.getAction() == MotionEvent.ACTION_DOWN) {
				touchListenerOf(Ver117PlayLayout.this).onTouchAction();
			}

			switch (arg1.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_MOVE:
				// With paging off, a drag steers the camera; with paging on, two-finger moves
				// resize the grid.
				if (!getCanScroll()) {
					float x = arg1.getX();
					float y = arg1.getY();
					// Vertical moves are checked first: moving 150 right and 130 down gives 38
					// (down-right), 150 right and 50 down gives 12 (right). Once set, smaller
					// moves do not clear the gesture.
					if (y - touchDownY > 120) {
						setClickCountOf(Ver117PlayLayout.this, 0);
						// 向下滑动
						if (x - touchDownX > 120) {
							// 右下
							gesture = CMD_38;
						} else if (touchDownX - x > 120) {
							// 左下
							gesture = CMD_37;

						} else {
							gesture = CMD_10;
						}
					} else if (touchDownY - y > 120) {
						setClickCountOf(Ver117PlayLayout.this, 0);
						// 向上滑动
						if (x - touchDownX > 120) {
							// 右上
							gesture = CMD_36;
						} else if (touchDownX - x > 120) {
							// 左上
							gesture = CMD_35;
						} else {
							gesture = CMD_9;
						}
					} else if (x - touchDownX > 120) {
						// 右命令
						setClickCountOf(Ver117PlayLayout.this, 0);
						gesture = CMD_12;
					} else if (touchDownX - x > 120) {
						// 左命令
						setClickCountOf(Ver117PlayLayout.this, 0);
						gesture = CMD_11;
					}
					if (gesture != -1) {
						// 发送手势命令
						sendPtzCommand(gesture, 3);
					}
				} else {
					// 判断多点触控缩放
					if (zoomState == 1) {
						// Spreading by more than 100 pixels goes from 4 to one cell, 16 to 9 or 9
						// to 4; pinching in goes from 4 to 9 or 9 to 16.
						if (arg1.getPointerCount() > 1) {
							currentSpacing = calcSpacing(arg1);

							if (currentSpacing > oldSpacing
									&& currentSpacing - oldSpacing > 100) {
								// 4个画面放大为单画面
								if (onePageNum == 4) {
									setOnePageOneNum(currentIndex);

								} else if (onePageNum == 16) {
									isSingleMode = false;
									setOnePageNum(9);
								} else if (onePageNum == 9) {
									isSingleMode = false;
									setOnePageNum(4);
								}
								zoomState = -1;
							} else if (currentSpacing < oldSpacing
									&& oldSpacing - currentSpacing > 100) {
								if (onePageNum == 4) {
									isSingleMode = false;
									setOnePageNum(9);

								} else if (onePageNum == 9) {
									isSingleMode = false;
									setOnePageNum(16);
								}
								zoomState = -1;
							}
						}
					} else {
						zoomState = -1;
					}

				}
				break;
			case MotionEvent.ACTION_DOWN:
				touchDownX = arg1.getX();
				touchDownY = arg1.getY();
				// A touch outside every cell is consumed without selecting anything.
				int cellIndex = findCanvasAt(touchDownX, touchDownY);
				if (cellIndex == -1) {
					return true;
				}
				if (channelTouchListenerOf(Ver117PlayLayout.this) != null) {
					channelTouchListenerOf(Ver117PlayLayout.this).onChannelTouch(cellIndex);
				}
				// In one-cell mode with a zoomed image, a double tap only resets the zoom;
				// otherwise it enters one-cell mode on the tapped cell or returns to
				// lastOnePageNum cells.
				if (checkDoubleClick(cellIndex, lastOnePageNum)) {
					// 双击该画面，切换为单画面，如果已经是单画面，恢复为多画面
					if (onePageNum == 1 && videoCanvases[currentIndex].zoomHelper.isZoomed()) { 
						videoCanvases[currentIndex].zoomHelper.reset(screenScale);
					} else {

						if (!isSingleMode) {
							setOnePageOneNum(cellIndex);
						} else {
							setOnePageNum(lastOnePageNum);
						}
					}
				}

				// Tapping the already selected cell in one-cell mode toggles isAudioSelected
				// instead of reselecting.
				if (currentIndex != cellIndex) {
					selectPage(cellIndex);
				} else {
					if (onePageNum == 1) {
						if (isAudioSelected) {
							isAudioSelected = false;
						} else {
							isAudioSelected = true;
						}
						stateChangeListener.setLightEnabled(cellIndex,
								isAudioSelected);
					}
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// A second finger on the selected, playing (2) cell in one-cell mode switches its
				// image to MATRIX so the zoom helper can transform it.
				if (getCanScroll() && arg1.getPointerCount() > 1) {
					int index = findCanvasAt(arg1.getX(1), arg1.getY(1));
					if (index == currentIndex) {
						if (videoCanvases[currentIndex].getState() == 2) {
							if (onePageNum == 1) {
								videoCanvases[currentIndex].imageView
										.setScaleType(ImageView.ScaleType.MATRIX);
							}
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Releasing after a drag sends command 0, which sendPtzCommand never throttles.
				if (gesture != -1) {
					// 停止手势命令
					sendPtzCommand(0, 0);
					gesture = -1;
				}
				break;
			}
			// Every event also goes to the selected canvas's zoom helper; a true result resets its
			// zoom.
			if (videoCanvases[currentIndex].zoomHelper.handleTouch(
					videoCanvases[currentIndex].imageView, arg1, Ver117PlayLayout.this)) {
				videoCanvases[currentIndex]
						.zoomHelper.reset(screenScaleOf(Ver117PlayLayout.this));
			}
			return true;
		}
	}

	/**
	 * selectNumListener hears each new cells-per-page count and a cancel when toggleStopCurrent
	 * restarts a canvas.
	 */
	public interface SelectNumListener {
		void onSelectNum(int num);

		void onSelectCancel();
	}

	public interface ShowListener {

		void onFullChanged(boolean print);

		void onAudioChanged(boolean isAudio);

		void onRecordChanged(boolean isRecord);
	}

	/**
	 * 画面点击后选中该画面
	 */
	public class PageClickListener implements View.OnClickListener {
		/**
		 * The index is fixed at creation; refreshPages keeps canvases in their slots, so it stays
		 * valid after a relayout.
		 */
		public int index;

		public PageClickListener(int index) {
			this.index = index;
		}

		public void onClick(View v) {
			selectPage(index);
			Activity activity = (Activity) getContextOf(Ver117PlayLayout.this);
		}
	}

	/**
	 * 重新连接某一幅画面
	 * 
	 */
	public class StopCanvasRunnable implements Runnable {

		/**
		 * Posted to messageHandler by updateState; reconnects only if the canvas is still
		 * connected, resetting its state to 1 and clearing its failure timer.
		 */
		public int index;

		public StopCanvasRunnable(int index) {
			this.index = index;
		}

		public synchronized void stopIndex(int index) {
			if (videoCanvases[index].isConnected()) {
				states[index] = 1;
				lastConnectTimes[index] = 0;
				videoCanvases[index].reconnect();
				
			}

		}

		@Override
		public void run() {
			stopIndex(index);
		}
	}

	/**
	 * Registered by registerFrameCallbacks; the restart is posted to the UI thread via this view.
	 */
	public class CanvasStopCallback implements CanvasCallback {

		public int index;

		public CanvasStopCallback(int index) {
			this.index = index;
		}

		@Override
		public void onCanvasStop(VideoCanvas videoCanvas) {
			post(new Runnable() {
				@Override
				public void run() {
					stopCanvas(index);
				}
			});
		}

	}

	/**
	 * Runs after the delay given to setFragmentStop; each connected canvas is reported as state 4
	 * and its preview stopped, and an exception also clears isRun. stateChangeListener has to be
	 * set.
	 */
	public class StopAllRunnable implements Runnable
	{
		
		@Override
		public void run() {
			for (int i = 0; i < videoCanvases.length; i++) {
				if (videoCanvases[i].isConnected()) {
					try {

						stateChangeListener.onDeviceInfo(i,
								4, "",
								videoCanvases[i].title,onePageNum);
						videoCanvases[i].stopPreview();
				
					} catch (Exception e) {
						e.printStackTrace();
						isRun = false;
					}
				}
			}
			
		}
		
	}

	/**
	 * Passed to every canvas at bind time in setup.
	 */
	public interface SnapCallListener {
		void onSnap(long cameraId, UserImgCompareInfo config,
					String base64Data);
	}

	/**
	 * Fired on every ACTION_DOWN before any gesture handling.
	 */
	public interface TouchListener {
		void onTouchAction();
	}

	public interface PageChangeCallback {
		void onPageChanged(int currentPage);
	}
}
