/*
 * Manages up to four VideoCanvas players for recorded playback and lays them out as one full-size
 * cell or a 2x2 grid. A setup call clears the old canvases, adds new ones, binds the seek bar,
 * lays them out and selects index 0. The control methods then act on the canvas at currentIndex.
 * One handler on the creating thread runs the 500 ms monitor loop, which monitoring guards, and
 * the delayed pause. That pause stops all canvases and keeps the active ones in pausedCanvases for
 * resumePlay.
 */
package com.IxraVia.TsCustomplay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Player.Source.TDateTime;

import java.util.ArrayList;
import java.util.List;

import app.core.R;
import alarm.model.CanvasCallback;
import alarm.model.ControlListener;
import alarm.model.VideoCanvas;

/**
 * Playback of recordings on one canvas or a 2x2 grid of them. The selected canvas takes the
 * controls (pause, sound, record, snapshot); the seek bar shows its time and moves every canvas
 * to the time picked on it. While it plays, its state goes to the state listener twice a second.
 */
public class Ver117PlayBackLayout extends RelativeLayout {
	public static final int MAX_CANVASES = 4;

	private final List<VideoCanvas> canvases = new ArrayList<>();
	private final List<VideoCanvas> pausedCanvases = new ArrayList<>();
	/**
	 * Created with the no-argument constructor, so it posts to the looper of the thread that
	 * builds this view.
	 */
	private final Handler handler = new Handler();
	private Activity activity;
	private boolean screenScale;
	private TextView titleView;
	private ControlListener stateChangeListener;
	private Ver117SeekTimeBar seekBar;
	private int onePageNum = 1;
	private int currentIndex;
	/**
	 * Guards the monitor loop: the runnable reposts itself only while this is true, and
	 * startMonitor posts only when it is false, so one loop runs at a time.
	 */
	private boolean monitoring;

	private final Runnable pauseRunnable = new Runnable() {
		@Override
		public void run() {
			pauseAll();
		}
	};

	private final Runnable monitorRunnable = new Runnable() {
		@Override
		public void run() {
			if (monitoring) {
				notifyState();
				handler.postDelayed(this, 500);
			}
		}
	};

	public Ver117PlayBackLayout(Context context) {
		super(context);
	}

	public Ver117PlayBackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The activity and screenScale are stored for each VideoCanvas that addCanvas creates later,
	 * so this must be called before setupSinglePlay or setupMultiPlay.
	 */
	public void initLayout(Activity activity, List<Ver117PlayNode> nodes, boolean screenScale) {
		this.activity = activity;
		this.screenScale = screenScale;
	}

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}

	public void setStateChangeListener(ControlListener stateChangeListener) {
		this.stateChangeListener = stateChangeListener;
	}

	/**
	 * 1 shows only the selected canvas, any other number the 2x2 grid.
	 */
	public void setOnePageNum(int onePageNum) {
		this.onePageNum = onePageNum;
		refreshCanvas();
	}

	public void setupSinglePlay(Ver117PlayNode node, TDateTime startTime, TDateTime endTime, Ver117SeekTimeBar seekBar,
			Ver117VideoListResult result) {
		clearCanvases();
		addCanvas(node, startTime, endTime, -1);
		onePageNum = 1;
		bindSeekBar(seekBar, startTime, endTime, result);
		refreshCanvas();
		select(0);
	}

	/**
	 * Plays up to four channels from the same span at once, each told ready to the callback.
	 */
	public void setupMultiPlay(List<Ver117PlayNode> playNodes, TDateTime startTime, TDateTime endTime,
			Ver117SeekTimeBar seekBar, int streamType, List<Ver117VideoListResult> videoLists, CanvasCallback callback) {
		clearCanvases();
		for (int i = 0; i < playNodes.size() && i < MAX_CANVASES; i++) {
			addCanvas(playNodes.get(i), startTime, endTime, streamType);
		}
		// One node gives the full-size layout. Two to four nodes give the 2x2 grid, which leaves
		// cells empty for two or three.
		onePageNum = canvases.size() == 1 ? 1 : MAX_CANVASES;
		// Only the first node's recording list is marked on the shared seek bar; a null or empty
		// list marks none.
		bindSeekBar(seekBar, startTime, endTime, videoLists != null && videoLists.size() > 0 ? videoLists.get(0) : null);
		refreshCanvas();
		select(0);
		// Unlike setupSinglePlay, this starts playback, and each canvas is reported ready only
		// after it was started.
		startPlay();
		for (VideoCanvas canvas : canvases) {
			callback.onCanvasReady(canvas);
		}
	}

	/**
	 * Lays the canvases out again for the current size.
	 */
	public void refreshCanvas() {
		removeAllViews();
		// Before the first layout the width is 0, so the call is posted again on each pass until
		// the view has a size; the old views are already removed by then.
		if (getWidth() == 0) {
			post(this::refreshCanvas);
			return;
		}
		int columns = onePageNum == 1 ? 1 : 2;
		// For example, an 800x600 view in grid mode gives cells of 400x300, and cell 3 sits at
		// (400, 300).
		int w = getWidth() / columns;
		int h = getHeight() / columns;
		int cell = 0;
		for (int i = 0; i < canvases.size(); i++) {
			if (onePageNum == 1 && i != currentIndex) {
				continue;
			}
			VideoCanvas canvas = canvases.get(i);
			canvas.setSize(w, h);
			canvas.setPosition(cell % columns * w, cell / columns * h);
			addView(canvas.getView());
			cell++;
		}
	}

	public void setLand(boolean isLandscape) {
		post(this::refreshCanvas);
	}

	public void startPlay() {
		for (VideoCanvas canvas : canvases) {
			canvas.startPlayback();
		}
		startMonitor();
	}

	/**
	 * Pauses a playing canvas, resumes a paused one and starts any other one again.
	 */
	public void togglePlay() {
		VideoCanvas canvas = getCurrent();
		if (canvas == null) {
			return;
		}
		if (canvas.getState() == 2) {
			canvas.pause();
		} else if (canvas.getState() == 6) {
			canvas.resume();
		} else {
			canvas.startPlayback();
			startMonitor();
		}
	}

	public void setIsAudio(boolean audio) {
		for (int i = 0; i < canvases.size(); i++) {
			// Sound can only be on for the selected canvas. For example, audio true with
			// currentIndex 1 turns canvas 1 on and canvases 0, 2 and 3 off.
			canvases.get(i).setAudio(audio && i == currentIndex);
		}
	}

	public boolean getAudio() {
		VideoCanvas canvas = getCurrent();
		return canvas != null && canvas.isAudioOn();
	}

	/**
	 * Returns true when recording has started, false when it stopped or could not start.
	 */
	public boolean toggleRecord() {
		VideoCanvas canvas = getCurrent();
		if (canvas == null) {
			return false;
		}
		if (canvas.isRecording()) {
			canvas.stopRecord();
			return false;
		}
		if (!canvas.isPlaying()) {
			Toast.makeText(getContext(), R.string.ver117_only_play_record, Toast.LENGTH_SHORT).show();
			return false;
		}
		canvas.startRecord();
		return true;
	}

	public void snapshot() {
		VideoCanvas canvas = getCurrent();
		if (canvas != null && canvas.isPlaying()) {
			canvas.snapshot();
		} else {
			Toast.makeText(getContext(), R.string.ver117_only_play_snap, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * true stops every canvas after delayMillis unless resumed before; false cancels that.
	 */
	public void setPlayPaused(boolean paused, int delayMillis) {
		// Removing first makes each call restart the countdown. For example, calls at 0 ms and 800
		// ms with a 1000 ms delay pause at 1800 ms.
		handler.removeCallbacks(pauseRunnable);
		if (paused) {
			handler.postDelayed(pauseRunnable, delayMillis);
		}
	}

	/**
	 * Plays the canvases stopped by setPlayPaused again from where they were.
	 */
	public void resumePlay() {
		for (VideoCanvas canvas : pausedCanvases) {
			canvas.startPlayback();
		}
		if (!pausedCanvases.isEmpty()) {
			startMonitor();
		}
		pausedCanvases.clear();
	}

	private void pauseAll() {
		monitoring = false;
		for (VideoCanvas canvas : canvases) {
			if (canvas.isPlaying() || canvas.getState() == 6) {
				// The play time is saved only when it is positive, so a player that returns 0
				// keeps its earlier start time.
				long seconds = canvas.player.GetCurrentTime_Int();
				if (seconds > 0) {
					canvas.playbackStartTime = Ver117SeekTimeBar.toDateTime(seconds);
				}
				pausedCanvases.add(canvas);
			}
			// Every canvas is stopped, but only the ones that were active went into pausedCanvases
			// and are restarted by resumePlay.
			canvas.stopPreview();
		}
	}

	private VideoCanvas getCurrent() {
		return currentIndex < canvases.size() ? canvases.get(currentIndex) : null;
	}

	private void addCanvas(Ver117PlayNode node, TDateTime startTime, TDateTime endTime, int streamType) {
		// The index is captured for the click listeners. It matches the canvas's position because
		// canvases are only appended, or cleared all together.
		final int index = canvases.size();
		VideoCanvas canvas = new VideoCanvas(index, Ver117PlayLayout.MODE_0, activity, screenScale);
		canvas.bind(node.getName(), node.getConnParams(), node.getRoute(), true, streamType, node, null);
		canvas.playbackStartTime = startTime;
		canvas.playbackEndTime = endTime;
		canvas.getView().setOnClickListener(v -> select(index));
		canvas.clickView.setOnClickListener(v -> select(index));
		canvases.add(canvas);
	}

	private void clearCanvases() {
		// The monitor and the old canvases are stopped before the lists are emptied, and
		// currentIndex goes back to 0 for the next setup.
		monitoring = false;
		for (VideoCanvas canvas : canvases) {
			canvas.stopPreview();
		}
		canvases.clear();
		pausedCanvases.clear();
		currentIndex = 0;
	}

	private void select(int index) {
		currentIndex = index;
		for (int i = 0; i < canvases.size(); i++) {
			// The selection mark is shown only when there is more than one canvas.
			canvases.get(i).setSelected(i == index && canvases.size() > 1);
		}
		if (titleView != null && index < canvases.size()) {
			titleView.setText(canvases.get(index).title);
		}
		if (stateChangeListener != null) {
			stateChangeListener.onShowStateChanged(index, true);
		}
	}

	private void bindSeekBar(Ver117SeekTimeBar seekBar, TDateTime startTime, TDateTime endTime, Ver117VideoListResult result) {
		this.seekBar = seekBar;
		// With a null bar the field is still overwritten, so notifyState no longer moves the
		// previous bar.
		if (seekBar == null) {
			return;
		}
		seekBar.setPlayArea(startTime, endTime, result != null ? result.multiData : null);
		seekBar.setOnSeekListener(time -> {
			for (VideoCanvas canvas : canvases) {
				canvas.stopPreview();
				canvas.playbackStartTime = time;
				canvas.startPlayback();
			}
			startMonitor();
		});
	}

	private void startMonitor() {
		if (!monitoring) {
			// Set before posting, so a second call made before the first run does not start a
			// second loop.
			monitoring = true;
			handler.removeCallbacks(monitorRunnable);
			handler.post(monitorRunnable);
		}
	}

	private void notifyState() {
		for (int i = 0; i < canvases.size(); i++) {
			VideoCanvas canvas = canvases.get(i);
			int state = canvas.getState();
			// State 2 shows the rate text and every other state its description; the play button
			// shows only in states 0 and 4.
			canvas.setStateText(state == 2 ? canvas.getRateText() : Ver117PlayLayout.getStateDescription(getContext(), state));
			canvas.setPlayButtonVisible(state == 0 || state == 4);
		}
		VideoCanvas canvas = getCurrent();
		if (canvas == null) {
			return;
		}
		int state = canvas.getState();
		// The seek bar follows only the selected canvas, and only while it is in state 2.
		if (state == 2 && seekBar != null) {
			seekBar.setTime(canvas.player.GetCurrentTime_Int());
		}
		if (stateChangeListener != null) {
			stateChangeListener.onStateChanged(currentIndex, state, canvas.getRateText(), canvas.title, onePageNum);
			stateChangeListener.onPlayStateChanged(currentIndex, state == 2);
			stateChangeListener.onRecordStateChanged(currentIndex, canvas.isRecording());
			stateChangeListener.onAudioStateChanged(currentIndex, canvas.isAudioOn());
			stateChangeListener.onTalkStateChanged(currentIndex, canvas.isStarted());
			stateChangeListener.onStreamChanged(currentIndex, canvas.getStreamType());
		}
	}
}
