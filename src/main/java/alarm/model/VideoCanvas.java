package alarm.model;

import alarm.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Core.PlayGlCore;
import com.Player.Source.TDateTime;
import com.IxraVia.TsCustomplay.DevLightSwitch;
import com.IxraVia.TsCustomplay.Ver117PlayLayout;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.IxraVia.TsCustomplay.Ver117ReqDevAbilityLevel;
import com.alibaba.fastjson.JSON;
import com.beldevo.application.CustomWidget.VideoLayout;
import com.beldevo.application.FastJson.Ver117DevConfigRep;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import alarm.settings.AlarmCallback;
import app.core2.AppDataHolder;
import app.core2.FileUtils;
import app.device.PlayerListener;

/**
 * One cell of a live or playback grid: a picture, a state line and a play mark, driven by its own
 * player. bind gives it a device, startPreview plays it live and startPlayback plays the device's
 * recordings from playbackStartTime. getState reports the player state: 0 ready, 1 connecting,
 * 2 playing, 3 failed, 4 stopped, 6 paused, 7 stopping, 10 connected without picture yet, below 0
 * an error.
 */
public class VideoCanvas {
	/**
	 * Values of talkType for startTalk; TALK_DEV passes the channel unchanged.
	 */
	public static final int TALK_DEV = 0;
	public static final int TALK_RADIO = 1;
	public static final int TALK_FRONT_END = 2;

	public int index;
	public PlayerListener player;
	public ImageView imageView;
	public View clickView;
	public CanvasBounds bounds = new CanvasBounds();
	public ZoomHelper zoomHelper;
	public Ver117PlayNode node;
	public String title = "";
	public String deviceId;
	public String parentNodeId;
	public String snapPath;
	public String recordPath;
	public int signal = -1;
	public int playType;
	public int scaleState;
	public long playStartTime;
	public TDateTime playbackStartTime;
	public TDateTime playbackEndTime;
	/**
	 * Kept for the caller: startPreview and startPlayback neither read nor clear it.
	 */
	public boolean userStopped;

	private final Context context;
	private final RelativeLayout layout;
	private final TextView stateView;
	private final TextView recordView;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private Handler stateHandler;
	private Handler refreshHandler;
	private CanvasCallback stopCallback;
	private Ver117DevConfigRep deviceConfig;
	private DevLightSwitch lightSwitch;
	/**
	 * Tells restart whether to start playback again or go live; a stop leaves it as it was.
	 */
	private boolean playingBack;
	/**
	 * Set by the start methods and cleared by stopPreview or by getState, so the stop callback
	 * fires once per stop that nobody asked for.
	 */
	private boolean running;
	private int streamType;
	/**
	 * Player traffic up to each stopPreview; getDataCount adds the player's current count on top.
	 */
	private long dataCount;

	public VideoCanvas(int index, int mode, Context context, boolean screenScale) {
		this.index = index;
		this.context = context;
		layout = new RelativeLayout(context);
		// The size stays 0 until setSize. setPosition and setSize rely on these being
		// RelativeLayout params.
		layout.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
		layout.setPadding(2, 2, 2, 2);
		layout.setBackgroundColor(Color.DKGRAY);
		imageView = new ImageView(context);
		imageView.setBackgroundColor(Color.BLACK);
		// The 2-pixel padding leaves a border of the layout's background around the picture, so
		// setSelected's colour shows.
		layout.addView(imageView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		zoomHelper = new ZoomHelper(imageView);
		setScreenScale(screenScale);
		stateView = new TextView(context);
		stateView.setTextColor(Color.WHITE);
		stateView.setTextSize(10);
		stateView.setSingleLine();
		stateView.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams stateParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		stateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(stateView, stateParams);
		recordView = new TextView(context);
		recordView.setTextColor(Color.RED);
		recordView.setText("●REC");
		recordView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams recordParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		recordParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		recordParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(recordView, recordParams);
		ImageButton playButton = new ImageButton(context);
		playButton.setImageResource(android.R.drawable.ic_media_play);
		playButton.setBackgroundColor(Color.TRANSPARENT);
		RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		playParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(playButton, playParams);
		// setPlayButtonVisible acts on this view.
		clickView = playButton;
		player = new PlayerListener(context, PlayGlCore.CCHSERVER);
		// The channel's node info lets a playing canvas switch its stream in place.
		player.isQueryDevInfo = true;
	}

	/**
	 * Gives the canvas its device. A stream type below 0 keeps the node's own stream. With
	 * autoPlay false the canvas stays stopped until the user starts it.
	 */
	public void bind(String name, String connParams, String route, boolean autoPlay, int mediaStreamType,
			Ver117PlayNode node, Ver117PlayLayout.SnapCallListener snapCallListener) {
		this.title = name;
		this.deviceId = connParams;
		this.node = node;
		// autoPlay false marks the canvas as stopped by the user; nothing here starts playing
		// either way.
		this.userStopped = !autoPlay;
		snapPath = VideoLayout.getPhotoDir(route);
		recordPath = VideoLayout.getRecordDir(route);
		// A negative type reads the node's stream, so node must be non-null then. setLightValue
		// and the lamp query also need node.
		streamType = mediaStreamType < 0 ? node.getDev_stream_no() : mediaStreamType;
		player.InitParam(connParams, streamType, imageView);
		player.SetAlbumPath(snapPath);
		player.SetVideoPath(recordPath);
		// Every canvas starts muted; setAudio(true) opens the sound.
		player.CloseAudio();
		player.SetbCleanLastView(false);
	}

	public View getView() {
		return layout;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setParentNodeId(String parentNodeId) {
		this.parentNodeId = parentNodeId;
	}

	public void setStateHandler(Handler stateHandler) {
		this.stateHandler = stateHandler;
	}

	public void setRefreshHandler(Handler refreshHandler) {
		this.refreshHandler = refreshHandler;
	}

	public void setStopCallback(CanvasCallback stopCallback) {
		this.stopCallback = stopCallback;
	}

	/**
	 * Negative right and bottom margins keep the full size when the cell reaches past its page.
	 */
	public void setPosition(int x, int y) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
		// Uses the width and height from setSize, so call setSize first. Example: a 300x200 cell
		// gets right -600 and bottom -400.
		params.setMargins(x, y, params.width * -2, params.height * -2);
		layout.setLayoutParams(params);
	}

	public void setSize(int w, int h) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
		params.width = w;
		params.height = h;
		// The same negative margins as setPosition, so either call order keeps them; left and top
		// are kept.
		params.rightMargin = w * -2;
		params.bottomMargin = h * -2;
		layout.setLayoutParams(params);
	}

	public void setSelected(boolean selected) {
		layout.setBackgroundColor(selected ? Color.rgb(0x33, 0x99, 0xff) : Color.DKGRAY);
	}

	public void setStateText(String text) {
		stateView.setText(text);
	}

	public void setPlayButtonVisible(boolean visible) {
		clickView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * true fits the whole picture into the cell, false stretches it over the cell.
	 */
	public void setScreenScale(boolean screenScale) {
		imageView.setScaleType(screenScale ? ScaleType.FIT_CENTER : ScaleType.FIT_XY);
	}

	/**
	 * A canvas counts as connected once it has a device to play.
	 */
	public boolean isConnected() {
		// Only bind sets deviceId, so a canvas that was never bound reports state 0 and ignores
		// play, talk and audio calls.
		return deviceId != null;
	}

	/**
	 * A player found stopped that nobody stopped tells the stop callback.
	 */
	public int getState() {
		int state = isConnected() ? player.PlayCoreGetCameraPlayerState() : 0;
		// Clearing running first keeps later polls from reporting the same stop again. The
		// callback is posted, so it runs later on the UI thread whatever thread polled.
		if (state == 4 && running) {
			running = false;
			if (stopCallback != null) {
				mainHandler.post(() -> stopCallback.onCanvasStop(this));
			}
		}
		return state;
	}

	public boolean isPlaying() {
		// Goes through getState, so this check can also fire the stop callback.
		return getState() == 2;
	}

	public boolean isPlayingBack() {
		// playingBack is still true after a stop, hence the extra isPlaying check.
		return playingBack && isPlaying();
	}

	/**
	 * True while talk to the device is on.
	 */
	public boolean isStarted() {
		return isConnected() && player.GetIsPPT();
	}

	public boolean isRecording() {
		return isConnected() && player.GetIsSnapVideo();
	}

	public boolean isAudioOn() {
		return isConnected() && !player.GetIsVoicePause();
	}

	public void setStopped(boolean stopped) {
		userStopped = stopped;
	}

	public void startPreview() {
		if (!isConnected()) {
			return;
		}
		playingBack = false;
		// Set before Play, so a stop seen by getState from here on counts as a stop on its own.
		running = true;
		playStartTime = System.currentTimeMillis();
		player.Play();
		// The device is asked once per canvas, on its first live start. Playback never asks, and a
		// failed query leaves the field null, so the next preview asks again.
		if (deviceConfig == null) {
			loadDeviceConfig();
		}
	}

	/**
	 * Plays the recordings from playbackStartTime; without an end time it plays to the end of
	 * that day.
	 */
	public void startPlayback() {
		if (!isConnected() || playbackStartTime == null) {
			return;
		}
		// Example: a start at 08:30:00 with no end time plays to 23:59:59 of the same date.
		TDateTime endTime = playbackEndTime;
		if (endTime == null) {
			endTime = new TDateTime();
			endTime.iYear = playbackStartTime.iYear;
			endTime.iMonth = playbackStartTime.iMonth;
			endTime.iDay = playbackStartTime.iDay;
			endTime.iHour = 23;
			endTime.iMinute = 59;
			endTime.iSecond = 59;
		}
		playingBack = true;
		running = true;
		player.PlayTimeFile(playbackStartTime, endTime, 0);
	}

	/**
	 * Ends recording and talk, keeps the traffic count and stops the player.
	 */
	public synchronized void stopPreview() {
		if (!isConnected()) {
			return;
		}
		// Recording and talk are ended while the player still runs, before Stop.
		if (player.GetIsSnapVideo()) {
			stopRecord();
		}
		if (player.GetIsPPT()) {
			player.StopPPTAudio();
		}
		// Cleared before Stop, so the state 4 this stop causes is not reported through the stop
		// callback.
		running = false;
		// Added before Stop, while the player still holds this session's count.
		dataCount += player.getDataCount();
		player.Stop();
	}

	public void stop() {
		stopPreview();
	}

	public void stopStream() {
		stopPreview();
	}

	/**
	 * Stops off the UI thread and starts again on it, live or playback as before.
	 */
	public void reconnect() {
		// The restart is posted only after stopPreview has returned, so a start never overlaps the
		// stop.
		new Thread() {
			@Override
			public void run() {
				stopPreview();
				mainHandler.post(VideoCanvas.this::restart);
			}
		}.start();
	}

	public void restart() {
		// Playback starts again from playbackStartTime, not from where it stopped.
		if (playingBack) {
			startPlayback();
		} else {
			startPreview();
		}
	}

	public void pause() {
		if (isPlaying()) {
			player.Pause();
		}
	}

	public void resume() {
		// Only a paused player (state 6) is resumed.
		if (getState() == 6) {
			player.Resume();
		}
	}

	public void resumePlay() {
		resume();
	}

	public void setAudio(boolean on) {
		if (!isConnected()) {
			return;
		}
		if (on) {
			player.OpenAudio();
		} else {
			player.CloseAudio();
		}
	}

	public void setTalking(boolean on) {
		if (!isConnected()) {
			return;
		}
		if (on) {
			player.StartPPTAudio();
		} else {
			player.StopPPTAudio();
		}
	}

	public void setStreamEnabled(boolean enabled) {
		setTalking(enabled);
	}

	/**
	 * Talk to one channel: radio channels are addressed as channel + 30000 and front-end ones as
	 * channel + 20000.
	 */
	public void startTalk(boolean on, int channel, int talkType) {
		if (!isConnected()) {
			return;
		}
		if (!on) {
			// Turning talk off ignores channel and talkType.
			player.StopPPTAudio();
			return;
		}
		// Example: channel 3 is addressed as 30003 for radio, 20003 for front-end, and 3 for any
		// other talkType.
		int target = talkType == TALK_RADIO ? channel + 30000 : talkType == TALK_FRONT_END ? channel + 20000 : channel;
		player.StartPPTAudio(target);
	}

	/**
	 * true talks and listens at the same time.
	 */
	public void setOpen(boolean open) {
		player.SetPPtMode(open);
	}

	public int getStreamType() {
		// A bound canvas reports the player's stream; an unbound one reports the last type it was
		// given.
		return isConnected() ? player.getMediaStreamType() : streamType;
	}

	/**
	 * A playing canvas switches its stream in place; any other one starts again on the new stream.
	 */
	public void setStreamType(final int type) {
		// Stored first, so getStreamType on an unbound canvas returns the new type.
		streamType = type;
		if (isPlaying()) {
			// The in-place switch runs off the calling thread.
			new Thread() {
				@Override
				public void run() {
					player.CameraSwitchChannel(type);
				}
			}.start();
		} else {
			// Any canvas that is not playing goes live on the new stream, even one in playback or
			// stopped by the user; unbound canvases stay idle because startPreview returns.
			player.setMediaStreamType(type);
			startPreview();
		}
	}

	public long getDataCount() {
		return dataCount + player.getDataCount();
	}

	/**
	 * Frame rate and bit rate while playing, else null.
	 */
	public int[] getPlayRate() {
		// Index 0 is the frame rate, index 1 the bit rate.
		return isPlaying() ? new int[]{player.GetPlayFrameRate(), player.GetFrameBitRate()} : null;
	}

	public String getRateText() {
		return isPlaying() ? player.GetPlayFrameRate() + "fps " + player.GetFrameBitRate() + "kbps " + player.GetConnectedType() : "";
	}

	/**
	 * Starts recording into the record folder, or ends a running recording.
	 */
	public void startRecord() {
		if (isRecording()) {
			stopRecord();
			return;
		}
		// The folder is made first. If that fails, a toast shows and nothing is recorded.
		if (!FileUtils.createDirectory(recordPath)) {
			Toast.makeText(context, R.string.ver117_snap_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		// The path is set again each time, so a changed recordPath is used.
		player.SetVideoPath(recordPath);
		player.SetSnapVideo(true);
		// Touches the view directly, so call startRecord on the UI thread. stopRecord posts its
		// view change and can be called from any thread, as reconnect does.
		recordView.setVisibility(View.VISIBLE);
	}

	public void stopRecord() {
		player.SetSnapVideo(false);
		mainHandler.post(() -> {
			recordView.setVisibility(View.GONE);
			Toast.makeText(context, context.getString(R.string.video_save_ver117_in1) + recordPath, Toast.LENGTH_SHORT).show();
		});
	}

	public void snapshot() {
		captureAsync(snapPath, new NodeListener() {
			@Override
			public void onCodeReceived(Integer code) {
				// code is a string resource id here.
				Toast.makeText(context, code, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onTextReceived(String path) {
				Toast.makeText(context, context.getString(R.string.image_ver117_save_in) + path, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void capture(String path, NodeListener listener) {
		captureAsync(path, listener);
	}

	/**
	 * Saves the current picture as a jpeg in the folder path and reports the file through the
	 * listener on the UI thread: onTextReceived with its path, or onCodeReceived with a message.
	 */
	public void captureAsync(final String path, final NodeListener listener) {
		if (!FileUtils.createDirectory(path)) {
			listener.onCodeReceived(R.string.ver117_snap_fail);
			return;
		}
		File dir = new File(path);
		// The name is 17 digits, from the year down to the millisecond, plus ".jpeg". Locale.US
		// keeps the digits ASCII.
		final File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + ".jpeg");
		// The folder goes with a trailing "/" and the file name goes separately.
		player.SetAlbumPath(dir.getAbsolutePath() + "/", file.getName());
		player.SetSnapPicture(true);
		player.afterSnap(() -> {
			// Success is judged only by the file existing once the snap is done.
			if (file.exists()) {
				listener.onTextReceived(file.getAbsolutePath());
			} else {
				listener.onCodeReceived(R.string.ver117_snap_fail);
			}
		});
	}

	/**
	 * The device's answer to the ability query; null until it has come.
	 */
	public Ver117DevConfigRep getDeviceConfig() {
		return deviceConfig;
	}

	/**
	 * The lamp state; asked for only when the device reports a lamp switch (Enable_MSwitch).
	 */
	public DevLightSwitch getLightSwitch() {
		return lightSwitch;
	}

	public DevLightSwitch getSwitchInfo() {
		return lightSwitch;
	}

	/**
	 * Switches the lamp of this channel to its other state.
	 */
	public void setLightValue(int value) {
		// A lamp now reported as 1 goes to 0; any other state, or none known yet, goes to 1.
		int lampState = lightSwitch != null && lightSwitch.getValue() != null && lightSwitch.getValue().LampState == 1 ? 0 : 1;
		DevLightSwitch request = new DevLightSwitch();
		request.setRequest_Type(1);
		request.setValue(new DevLightSwitch.ValueBean(node.getDev_ch_no(), lampState));
		// Reads the lamp state back afterwards, and that read in turn posts message 1 to
		// stateHandler.
		sendCommand(request.toBytes(), response -> loadLightSwitch());
	}

	private void loadDeviceConfig() {
		Ver117ReqDevAbilityLevel request = new Ver117ReqDevAbilityLevel();
		request.setOperation(109);
		request.setRequest_Type(0);
		sendCommand(request.toBytes(), response -> {
			// A successful answer is kept even if it does not parse, so startPreview will not ask
			// again.
			deviceConfig = JSON.parseObject(response.responseJson, Ver117DevConfigRep.class);
			// Only devices reporting Enable_MSwitch 1 get a lamp query. Either path ends with
			// message 1 to stateHandler once the data is in.
			if (deviceConfig != null && deviceConfig.getValue() != null && deviceConfig.getValue().getEnable_MSwitch() == 1) {
				loadLightSwitch();
			} else if (stateHandler != null) {
				stateHandler.sendEmptyMessage(1);
			}
		});
	}

	private void loadLightSwitch() {
		DevLightSwitch request = new DevLightSwitch();
		// Type 0 asks for the lamp state; setLightValue sends type 1 to change it.
		request.setRequest_Type(0);
		request.setValue(new DevLightSwitch.ValueBean(node.getDev_ch_no(), 0));
		sendCommand(request.toBytes(), response -> {
			lightSwitch = JSON.parseObject(response.responseJson, DevLightSwitch.class);
			if (stateHandler != null) {
				stateHandler.sendEmptyMessage(1);
			}
		});
	}

	private interface ResponseHandler {
		void onResponse(DevResponse response);
	}

	/**
	 * Failures are dropped, so the handler runs only on success and the fields it fills stay as
	 * they were.
	 */
	private void sendCommand(byte[] request, final ResponseHandler handler) {
		AppDataHolder.sendCommandToDevice(deviceId, request, mainHandler, new AlarmCallback.ResultCallback<DevResponse, Integer>() {
			@Override
			public void onSuccess(DevResponse response) {
				handler.onResponse(response);
			}

			@Override
			public void onFailure(Integer code) {
			}
		});
	}

	/**
	 * Pinch zoom and drag of the picture while its scale type is MATRIX; scale 1 is the fitted
	 * picture and zoom goes up to 4.
	 */
	public static class ZoomHelper {
		public float scale = 1.0f;
		private final ImageView view;
		private final Matrix matrix = new Matrix();
		private float lastSpan;
		private float lastX;
		private float lastY;

		public ZoomHelper(ImageView view) {
			this.view = view;
		}

		public boolean isZoomed() {
			return scale > 1.0f;
		}

		public void reset(boolean screenScale) {
			scale = 1.0f;
			matrix.reset();
			view.setScaleType(screenScale ? ScaleType.FIT_CENTER : ScaleType.FIT_XY);
		}

		/**
		 * Returns true when a gesture ends with the picture back at its fitted size, so the caller
		 * can restore the normal scale type.
		 */
		public boolean handleTouch(ImageView imageView, MotionEvent event, View parent) {
			// Works only while the caller has set the MATRIX scale type; otherwise it never claims
			// the gesture.
			if (imageView.getScaleType() != ScaleType.MATRIX) {
				return false;
			}
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_POINTER_DOWN:
				// The first pinch from the fitted picture loads the fit into the matrix, so zoom
				// starts from what is on screen.
				if (scale == 1.0f) {
					fit(imageView);
				}
				lastSpan = span(event);
				break;
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// lastSpan > 0 means a second finger went down in this gesture; UP and CANCEL
				// reset it.
				if (event.getPointerCount() > 1 && lastSpan > 0) {
					float newSpan = span(event);
					// Keeps scale within 1 to 4. Example: scale 2 with the span going from 100 to
					// 150 asks for 3, so factor is 1.5; at scale 3.5 asking for 5, factor is
					// 4/3.5.
					float factor = Math.max(1.0f, Math.min(4.0f, scale * newSpan / lastSpan)) / scale;
					matrix.postScale(factor, factor, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
					scale *= factor;
					lastSpan = newSpan;
				} else if (event.getPointerCount() == 1 && scale > 1.0f) {
					matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				}
				// Updated on every move, so the first drag after a pinch does not jump.
				lastX = event.getX();
				lastY = event.getY();
				imageView.setImageMatrix(matrix);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				lastSpan = 0;
				// True lets the caller go back to the fitted scale type and call reset.
				return scale <= 1.0f;
			}
			return false;
		}

		private void fit(ImageView imageView) {
			Drawable drawable = imageView.getDrawable();
			matrix.reset();
			// With no drawable, or one without a size, the matrix stays the identity.
			if (drawable != null && drawable.getIntrinsicWidth() > 0) {
				matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
						new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
			}
			imageView.setImageMatrix(matrix);
		}

		private static float span(MotionEvent event) {
			float x = event.getX(0) - event.getX(1);
			float y = event.getY(0) - event.getY(1);
			// The distance between the first two pointers.
			return (float) Math.sqrt(x * x + y * y);
		}
	}
}
