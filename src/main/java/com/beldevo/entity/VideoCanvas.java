/*
 * Wraps one video tile. It builds a small view tree (video image, status caption, recording label,
 * spinner and add button) and drives a PlayGlCore player that draws frames into the image view.
 * Callers run Prepare or memoryPrepare to bind a device and its picture and video folders, then
 * Play or PlayBack. Snapshot, recording, talk and audio calls reach the player only once it has a
 * device number. Stops run on background threads guarded by the shared isStoping flag, then post
 * messages to a Handler that updates the image view; each stop adds the player's data count to a
 * running total.
 */
package com.beldevo.entity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Player.Core.PlayGlCore;
import com.Player.Source.SetPPTAudioListener;
import com.Player.Source.SetRecodeVideoListener;
import com.Player.Source.TDateTime;
import com.beldevo.entity.DemoInfo;
import com.Player.web.response.DevItemInfo;
import com.beldevo.AcNativeSetting;
import com.beldevo.R;
import com.beldevo.data.MediaHolder;
import com.beldevo.entity.json.CanvasInfo;
import app.dialog.LoadingDialog;
import app.core2.LogUtil;
import com.beldevo.utils.FileUtils;
import com.beldevo.utils.ImageScaleHelper;
import com.beldevo.utils.StorageUtils;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.IxraVia.TsCustomplay.Ver117VideoListResult;
import app.camera.ByteUtils;

import java.io.File;
import java.util.Date;

/**
 * Each instance owns its own player, views and loading dialog; the public fields let a surrounding
 * grid read and set the tile's name, device id, node and buttons directly.
 */
public class VideoCanvas {
	public int tag;
	public String Name;
	public String DevId;
	public int MediaStreamType;
	public int StreamParserType;
	public boolean isShow = false;
	public ImageView imgVideo;
	public boolean hasPrepare = false;
	private Context context;
	private RelativeLayout rlBackground;
	private TextView tvState;
	ProgressBar progressBar;// 加载进度条
	public Button btnAdd;
	public TextView tvisRecordingStatus;
	public PlayGlCore player;
	private String imageDir;
	private String videoDir;
	public Ver117VideoListResult vediodData;
	CanvasInfo ci = new CanvasInfo();

	/**
	 * Reset to 0 by Prepare and read through getReconnectCount.
	 */
	private int ReconnectCount = 0;
	public static final int MAX_RECONNECT_COUNT = 10;
	private boolean isFullScreen = false;
	private boolean isAutoPlay = false;
	public boolean IsOpenSound = false;
	/**
	 * Set while a background stop is running; Reconnect, PlaybackReconnect, both Stop overloads
	 * and both PlayBack overloads return early while it is true, so a request made during a stop
	 * is dropped rather than queued.
	 */
	boolean isStoping = false;
	boolean isScale= false;

	private LoadingDialog progress;
	/**
	 * Stream index used by setStream and CameraSwitchChannel; setStream flips it between 1 and 0,
	 * and getStreamType falls back to it when the player has no node info.
	 */
	public int stream = 1;
	
	boolean isShot =false;
	/**
	 * Created without a Looper, so messages run on the thread that built the canvas; background
	 * stop threads post here so image view changes and restarts happen on that thread. STATE
	 * clears the last frame only when tempbCleanLastView is true, RESET always clears it and
	 * reapplies the flag, and the two reconnect codes restart live or time-range playback.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case STATE:
				if(tempbCleanLastView){
					imgVideo.setImageBitmap(null);
				}
				break;
			case RECONENT:
				Play();

				break;
			case RESET:
				imgVideo.setImageBitmap(null);

				SetbCleanLastView(tempbCleanLastView);
				break;
			case PlayBack_RECONENT:
				SetbCleanLastView(tempbCleanLastView);
				PlayBack();
				break;
			default:
				break;
			}
		}

		;
	};
	/**
	 * Message codes for the handler; together with STATE 0, RECONENT 1 and SNAP 2 below, each
	 * value is distinct, so the switch picks exactly one branch.
	 */
	protected static final int RESET = 4;
	protected static final int PlayBack_RECONENT = 3;
	private static final String SEPERATER = "-";

	/**
	 * The outer layout, padded by 2 pixels, holds the caption pinned to its bottom and an inner
	 * layout placed above the caption. The inner layout stacks the video image, the red REC label
	 * at its top right, and the spinner and add button, both centred. The REC label and spinner
	 * start hidden. isScale picks FIT_CENTER, which keeps the frame's aspect ratio, over FIT_XY,
	 * which stretches it to fill.
	 */
	public VideoCanvas(int w, int h, Context context, boolean isScale) {
		this.context = context;
		this.isScale=isScale;
		rlBackground = new RelativeLayout(context);
		rlBackground.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
		rlBackground.setPadding(2, 2, 2, 2);

		tvState = new TextView(context);
		tvState.setId(R.id.canvas_state_id);
		tvState.setBackgroundResource(R.color.front_state_n);
		tvState.setTextSize(10);
		tvState.setText(context.getResources().getString(R.string.ready));
		tvState.setSingleLine();
		tvState.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		ll.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rlBackground.addView(tvState, ll);

		RelativeLayout rll = new RelativeLayout(context);

		imgVideo = new ImageView(context);
		// Only on API levels 11 to 13 is the image view drawn with a software layer instead of
		// hardware acceleration.
		if(getSDKVersionIsTabalets()){
			if (Build.VERSION.SDK_INT >= 11) {
	             imgVideo.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
	    	}
		}
		
		imgVideo.setScaleType(isScale?ScaleType.FIT_CENTER:ScaleType.FIT_XY);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rlp.addRule(RelativeLayout.ABOVE, R.id.canvas_state_id);
		imgVideo.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		btnAdd = new Button(context);
		btnAdd.setBackgroundResource(R.drawable.view_add_btn_dis);
		RelativeLayout.LayoutParams btnLL = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		btnLL.addRule(RelativeLayout.CENTER_IN_PARENT);

		tvisRecordingStatus = new TextView(context);
		tvisRecordingStatus.setTextColor(ColorStateList.valueOf(0xFFFF0000));
		RelativeLayout.LayoutParams textVL = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textVL.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		textVL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		tvisRecordingStatus.setPadding(0, 2, 7, 0);
		tvisRecordingStatus.setText("●REC");
		tvisRecordingStatus.setTextSize(15);
		tvisRecordingStatus.setLayoutParams(textVL);
		setRecordingState(false);

		progressBar = new ProgressBar(context);
		progressBar.setIndeterminateDrawable(context.getResources()
				.getDrawable(R.drawable.progress_large)); // 设置加载的图片
		RelativeLayout.LayoutParams loadDrawble = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		loadDrawble.addRule(RelativeLayout.CENTER_IN_PARENT);

		rll.addView(imgVideo);
		rll.addView(tvisRecordingStatus);
		rll.addView(progressBar, loadDrawble);

		rll.addView(btnAdd, btnLL);

		rlBackground.addView(rll, rlp);
		setProgressVisible(false);

		// The player is created once per canvas and reused by every later Prepare call.
		player = new PlayGlCore(this.context);
		player.isQueryDevInfo = true;

		progress = new LoadingDialog(this.context);
	}

	/**
	 * Binds the player for live view: talk mode off, audio closed, picture and video folders
	 * derived from mac, then InitParam hands over the connection string and the image view. With
	 * ch of -1 the devid string is passed unchanged; any other value parses devid, sets its stream
	 * number to ch and rebuilds the string with ch as the last argument. Clearing of the last view
	 * is turned off and the reconnect count reset.
	 */
	public void Prepare(String name, String devid, String mac, int ch,
			boolean reg) {
		Name = name;
		player.SetPPtMode(false);
		player.CloseAudio();
		IsAudio = false;

		imageDir = getCurrentImageDir(mac);
		videoDir = getCurrentVideoDir(mac);
		player.SetAlbumPath(imageDir);
		player.SetVideoPathAndMark(videoDir, "_new");
		DevId = devid;
		String devParam = devid;
		if (ch != -1) {
			DemoInfo connectInfo = DemoInfo.changetoConnectInfo(devid);
			connectInfo.DevStreamNo = ch;
			devParam = DevItemInfo.toConnectParams(connectInfo.VendorId,
					connectInfo.DevId, connectInfo.DevIp,
					connectInfo.DevPort, connectInfo.DevUserName,
					connectInfo.DevUserPwd, 1, connectInfo.DevChNo, ch);

		}
		player.InitParam(devParam, ch, imgVideo);
		SetbCleanLastView(false);
		hasPrepare = true;
		ReconnectCount = 0;
	}

	/**
	 * 内存回放
	 * 
	 * @param name
	 * @param devid
	 * @param mac
	 * @param isMorePlay
	 */
	public void memoryPrepare(String name, String devid, String mac,
			boolean isMorePlay) {
		// Same binding as Prepare, but with talk mode on, no channel (-1), player logging off and
		// the reconnect count left as it was.
		Name = name;
		player.SetPPtMode(true);
		player.SetOpenLog(false);
		player.CloseAudio();
		IsAudio = false;

		imageDir = getCurrentImageDir(mac);
		videoDir = getCurrentVideoDir(mac);
		player.SetAlbumPath(imageDir);
		player.SetVideoPathAndMark(videoDir, "_new");
		DevId = devid;
		String devParam = devid;
		int ch = -1;
		player.InitParam(devParam, ch, imgVideo);
		SetbCleanLastView(false);
		hasPrepare = true;
	}

	public void setOnTouchListener(OnTouchListener ot) {
		rlBackground.setOnTouchListener(ot);
	}

	public void setClickListenser(OnClickListener cl) {
		rlBackground.setOnClickListener(cl);
	}

	public boolean getHasPrepare() {
		return hasPrepare;
	}

	public RelativeLayout getView() {
		return rlBackground;
	}

	public void release() {
	}

	/**
	 * The right and bottom margins are set to minus twice the current size, e.g. a 300 by 200 tile
	 * gets -600 and -400, the same values setSize writes.
	 */
	public void setPosition(int l, int t) {
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) rlBackground
				.getLayoutParams();
		rlp.leftMargin = l;
		rlp.topMargin = t;
		rlp.setMargins(l, t, rlp.width * -2, rlp.height * -2);
		rlBackground.setLayoutParams(rlp);
	}

	/**
	 * Attaches a new scale helper to the image view on every call, then resizes the tile and
	 * recomputes the right and bottom margins so they stay at minus twice the new size.
	 */
	public void setSize(int w, int h) {
		deal = ImageScaleHelper.attach(imgVideo);
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) rlBackground
				.getLayoutParams();
		rlp.width = w;
		rlp.height = h;
		rlp.rightMargin = w * -2;
		rlp.bottomMargin = h * -2;

		rlBackground.setLayoutParams(rlp);
	}

	public int getWidth() {
		return ((RelativeLayout.LayoutParams) rlBackground.getLayoutParams()).width;
	}

	public int getHeight() {
		return ((RelativeLayout.LayoutParams) rlBackground.getLayoutParams()).height;
	}

	public int getLeft() {
		return ((RelativeLayout.LayoutParams) rlBackground.getLayoutParams()).leftMargin;
	}

	public int getTop() {
		return ((RelativeLayout.LayoutParams) rlBackground.getLayoutParams()).topMargin;
	}

	/**
	 * Both the outer layout and the image view get the flag, so hiding the tile hides the image
	 * view too.
	 */
	public void setVisibility(int flag) {
		rlBackground.setVisibility(flag);
		imgVideo.setVisibility(flag);
	}

	public boolean isEnable() {
		return rlBackground.getVisibility() == View.VISIBLE;
	}

	public void setHightLight(boolean flag) {
		if (flag) {
			rlBackground.setBackgroundResource(R.drawable.video_blue_bg);
			tvState.setBackgroundResource(R.color.front_state_h);
		} else {
			rlBackground.setBackgroundResource(R.drawable.video_gray_bg);
			tvState.setBackgroundResource(R.color.front_state_n);

		}
	}

	public void setState(String state) {
		tvState.setText(state);
	}

	/**
	 * Visibility is written only when it would change; hiding uses GONE, so the button takes no
	 * layout space.
	 */
	public void setBtnAddVisible(boolean state) {
		if (state) {
			btnAdd.setVisibility(View.VISIBLE);
		} else {
			if (btnAdd.getVisibility() != View.GONE)
				btnAdd.setVisibility(View.GONE);
		}
	}
	/**
	 * Same pattern as the add button: the spinner is touched only when its visibility actually
	 * changes.
	 */
	public void setProgressVisible(boolean state) {
		if (state) {
			if (progressBar.getVisibility() != View.VISIBLE)
			progressBar.setVisibility(View.VISIBLE);
		} else {
			if (progressBar.getVisibility() != View.GONE)
			progressBar.setVisibility(View.GONE);
		}
	}
	/**
	 * 显示或隐藏录像标识
	 */
	public void setRecordingState(boolean recordingState) {
		if (recordingState) {
			tvisRecordingStatus.setVisibility(View.VISIBLE);
		} else {
			tvisRecordingStatus.setVisibility(View.GONE);
		}
	}

	/**
	 * Deletes only the first file whose name contains "-" and whose text before the first "-"
	 * equals mark, e.g. mark "cam1" matches "cam1-0930.jpg" but not "cam10-0930.jpg". Names
	 * without "-" are skipped, and a null listing (missing folder) returns without doing anything.
	 */
	void deleteSameThumb(String dirPath, String mark) {
		File dir = new File(dirPath);
		File listFile[] = dir.listFiles();
		if (listFile == null) {
			return;
		}
		for (int i = 0; i < listFile.length; i++) {
			File f = listFile[i];
			String log = "listFile:"+f.getName();

			if (f.getName().contains(SEPERATER)&&mark.equals(f.getName().split(SEPERATER)[0])) {
				f.delete();
				return;
			}
		}

	}

	/**
	 * 获取图片保存路径
	 * 
	 * @return
	 */
	public String getCurrentImageDir(String path) {
		// Turns each "###" into a folder separator under the user image root, e.g. "abc###2"
		// becomes the root plus "abc/2/"; getCurrentVideoDir builds the same folder, so pictures
		// and recordings share it.
		String imageDir = Config.UserImageDir
				+ path.replace("###", "/")
				 + "/";
		System.out.println("图片地址：" + imageDir);
		return imageDir;
	}

	public String getCurrentVideoDir(String path) {
		String videoDir = Config.UserImageDir
				+ path.replace("###", "/")
				 + "/";
		System.out.println("录像地址：" + videoDir);
		return videoDir;
	}

	/**
	 * Toggles recording. If the player is recording, it stops and hides the REC label. Otherwise
	 * it registers a listener that shows the save folder when a recording finishes successfully,
	 * starts recording and shows the label. Returns false after a toast when no SD card is mounted
	 * or the video folder cannot be created; videoDir comes from a prior Prepare.
	 */
	public boolean setVideo() throws Exception {
		if (!ByteUtils.isSdCardMounted()) {
			Toast.makeText(context, R.string.sdcard_unavaible, 0).show();
			return false;
		}
		if (!FileUtils.ensureDir(videoDir)) {
			Toast.makeText(context, R.string.snap_fail, 0).show();
			return false;
		}

		if (player.GetIsSnapVideo()) {
			MediaHolder.needRefresh = true;
			player.SetSnapVideo(false);
			setRecordingState(false);

		} else {
			player.setRecodeVideoListener(new SetRecodeVideoListener() {

				@Override
				public void record(boolean isRecording, Bitmap bm) {
				}

				@Override
				public void finish(boolean state, String filePath) {
					if (state) {
						Toast.makeText(
								context,
								getString(R.string.video_save_in)
										+ videoDir, Toast.LENGTH_SHORT)
								.show();

					}

				}
			});

			player.SetSnapVideo(true);
			setRecordingState(true);

		}

		return true;
	}

	/**
	 * 截图
	 * 
	 * @throws Exception
	 */
	public void setSnap() throws Exception {
		if (!ByteUtils.isSdCardMounted()) {
			Toast.makeText(context, R.string.sdcard_unavaible, 0).show();
			return;
		}
		if (!FileUtils.ensureDir(imageDir)) {
			Toast.makeText(context, R.string.snap_fail, 0).show();
			return;
		}

		// Marks the media list for refresh before the player takes the picture; the toast reports
		// the folder, not a file name.
		MediaHolder.needRefresh = true;
		player.SetAlbumPath(imageDir);
		player.SetSnapPicture(true);
		Toast.makeText(context,
				getString(R.string.image_save_in) + imageDir,
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * 截图到指定路径
	 * 
	 * @param path
	 * @throws Exception
	 */
	public void setSnap(String path) throws Exception {
		// Unlike the no-argument version, it shows no toast when it gives up. The file is named
		// after the player's device number, so repeated shots of one device into one folder use
		// the same name.
		if (!ByteUtils.isSdCardMounted()) {
			return;
		}
		if (!FileUtils.ensureDir(path)) {
			return;
		}
		MediaHolder.needRefresh = true;
		player.SetAlbumPath(path, player.DeviceNo + ".jpg");
		player.SetSnapPicture(true);
	}

	/**
	 * A canvas counts as prepared once the player has a non-empty device number; most player calls
	 * below check this first.
	 */
	public boolean isPrepared() {
		return player != null&&!TextUtils.isEmpty(player.DeviceNo);
	}

	/**
	 * isPlayed and isBuffing compare the player's state code with 2 and 10; getState returns 0
	 * when unprepared.
	 */
	public boolean isPlayed() {
		return isPrepared() && player.PlayCoreGetCameraPlayerState() == 2;
	}

	public boolean isBuffing() {
		return isPrepared() && player.PlayCoreGetCameraPlayerState() == 10;
	}

	public int getState() {
		if (isPrepared()) {
			return player.PlayCoreGetCameraPlayerState();
		} else {
			return 0;
		}
	}

	/**
	 * Shows the spinner and hides the add button before starting, and applies the fluent play
	 * model from the settings on each call.
	 */
	public void Play() {
		if (isPrepared()) {
			setProgressVisible(true);
			btnAdd.setVisibility(View.GONE);
			player.SetPlayModel(AcNativeSetting.fluent);
			player.Play();
			isShot=false;
		}
	}

	/**
	 * Stops on a background thread, then posts RECONENT so Play runs on the handler's thread; does
	 * nothing if another stop is already running.
	 */
	public void Reconnect() {
		new Thread() {
			public void run() {
				if(isStoping){
					return;
				}
				isStoping=true;
				stop();
				isStoping=false;
				handler.sendEmptyMessage(RECONENT);
			}

		}.start();
	}
	public void PlaybackReconnect() {
		new Thread() {
			public void run() {
				if(isStoping){
					return;
				}
				isStoping=true;
				stop();
				isStoping=false;
				handler.sendEmptyMessage(PlayBack_RECONENT);
			}

		}.start();
	}
	

	/**
	 * 阻塞当前线程直到被中断
	 * 
	 * @return
	 */
	public int firstLogin() {
		// Returns -1 after printing the stack trace; the loop has no other exit.
		try {
			while (true) {
				Thread.sleep(1000);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public void Pause() {
		if (isPrepared() && isPlayed()) {
			player.Pause();
		}
		
	}

	/**
	 * Resumes only when the state code is 6, while Pause acts only while isPlayed is true.
	 */
	public void Resume() {
		if (isPrepared() && getState() == 6) {
			player.Resume();
		}

	}

	public boolean IsAutoPlay() {
		return isAutoPlay;
	}

	public void setAutoPlay(boolean isAutoPlay) {
		this.isAutoPlay = isAutoPlay;
	}

	/**
	 * Hides the REC label at once on the calling thread. A new thread then ends recording, talk
	 * and open audio, stops the player and calls handler.complete on that background thread. If a
	 * stop is already running, it returns without calling the listener.
	 */
	public void Stop(final StopLisenter handler) {
		setRecordingState(false);
		new Thread() {
			public void run() {
				if(isStoping){
					return;
				}
				isStoping=true;
				if (player.GetIsSnapVideo()) {
					MediaHolder.needRefresh = true;
					player.SetSnapVideo(false);
				}
				if (player.GetIsPPT()) {
					player.StopPPTAudio();
				}
				if (!player.GetIsVoicePause()) {
					player.CloseAudio();
				}
				stop();
				isStoping=false;
				handler.complete(VideoCanvas.this);
			}
		}.start();
	}

	/**
	 * Same shutdown sequence as the listener version, but it ends by posting STATE, which clears
	 * the image only when tempbCleanLastView is true.
	 */
	public void Stop() throws Exception {
		setRecordingState(false);
		new Thread() {
			public void run() {
				if(isStoping){
					return;
				}
				isStoping=true;
				if (player.GetIsSnapVideo()) {
					MediaHolder.needRefresh = true;
					player.SetSnapVideo(false);
				}
				if (player.GetIsPPT()) {
					player.StopPPTAudio();
				}
				if (!player.GetIsVoicePause()) {
					player.CloseAudio();
				}
				stop();
				isStoping=false;
				handler.sendEmptyMessage(STATE);
			}
		}.start();
	}

	public boolean IsFullScreen() {
		return isFullScreen;
	}

	/**
	 * Full screen removes the padding; leaving it sets 1 pixel, not the 2 pixels the constructor
	 * uses.
	 */
	public void setFullScreen(boolean isFullScreen) {
		this.isFullScreen = isFullScreen;
		if (isFullScreen) {
			rlBackground.setPadding(0, 0, 0, 0);
		} else {
			rlBackground.setPadding(1, 1, 1, 1);
		}

	}
	public static final int DEV_TALK = 0x00;// 设备
	public static final int RADIO_TALK = 0x01;// 电台
	public static final int FRONT_END_TALK = 0x02;// 扩展

	public boolean IsPPt() {
		if (isPrepared()) {
			return player.GetIsPPT();
		}
		return false;
	}

	/**
	 * 打开或关闭对讲
	 * 
	 * @param flag
	 *            true 打开对讲, false 关闭对讲
	 */
	public void setPPT(boolean flag, int tag, int type) {
		// The talk type shifts the tag before it reaches the player: DEV_TALK leaves it as is,
		// RADIO_TALK adds 30000 and FRONT_END_TALK adds 20000, so tag 5 on a radio becomes 30005.
		// The loading dialog stays up until the player's listener reports a result.
		if (type == RADIO_TALK) {// 电台
			tag += 30000;
		} else if (type == FRONT_END_TALK) {// 前端扩展
			tag += 20000;

		}
		if (isPrepared()) {
			if (flag) {
				progress.show();
				player.StartPPTAudio(tag, true, new SetPPTAudioListener() {

					@Override
					public boolean result(int state) {
						progress.dismiss();
						return false;
					}
				});

				LogUtil.logDebug("player.StartPPTAudio(ch); ch = " + tag);
			} else {
				player.StopPPTAudio();
			}
		}
	}

	/**
	 * Starts talk with the player's default arguments and shows no loading dialog.
	 */
	public void setPPT(boolean flag) {
		if (isPrepared()) {
			if (flag) {
				player.StartPPTAudio(new SetPPTAudioListener() {

					@Override
					public boolean result(int state) {
						return false;
					}
				});
			} else {
				player.StopPPTAudio();
			}
		}
	}

	/**
	 * Passes tag -1 and false as the second argument, where setPPT passes true; the dialog closes
	 * when the listener fires.
	 */
	public void setPPTNoRecorderCollect(boolean flag) {
		if (isPrepared()) {
			if (flag) {
				progress.show();
				player.StartPPTAudio(-1, false, new SetPPTAudioListener() {

					@Override
					public boolean result(int state) {
						progress.dismiss();
						return false;
					}
				});
			} else {
				player.StopPPTAudio();
			}
		}
	}

	/**
	 * Applies the same tag offsets as setPPT but passes false as the second argument.
	 */
	public void setPPTNoRecorderCollect(boolean flag, int tag, int type) {
		if (type == RADIO_TALK) {// 电台
			tag += 30000;
		} else if (type == FRONT_END_TALK) {// 前端扩展
			tag += 20000;

		}
		if (isPrepared()) {
			if (flag) {
				progress.show();
				player.StartPPTAudio(tag, false, new SetPPTAudioListener() {

					@Override
					public boolean result(int state) {
						progress.dismiss();
						return false;
					}
				});
				LogUtil.logDebug("player.StartPPTAudio(ch); ch = " + tag);
			} else {
				player.StopPPTAudio();
			}
		}
	}

	/**
	 * Stores the wish in IsAudio, opens or closes player audio, then returns the player's
	 * voice-pause flag. An unprepared canvas only stores the flag and returns true.
	 */
	public boolean setIsAudio(boolean flag) {
		IsAudio = flag;
		if (isPrepared()) {
			if (flag) {
				player.OpenAudio();
			} else {
				player.CloseAudio();
			}
			return player.GetIsVoicePause();
		} else {
			return true;
		}
	}

	/**
	 * Reports sound as on when the player's voice is not paused, whatever the stored IsAudio flag
	 * says.
	 */
	public boolean IsAudio() {
		if(isPrepared()){
			return !player.GetIsVoicePause();			
		}else{
			return false;
		}
	}

	private boolean IsAudio;
	
	 /**
	  * True only for API levels 11 through 13.
	  */
	 public  boolean getSDKVersionIsTabalets()
	    { 
	        boolean  isTabalets = false;  
		    try{
		    
		         int version = Build.VERSION.SDK_INT;  
		         if(version>=11&&version<=13){
		             isTabalets = true;  
		         }
		    }
		    catch(NumberFormatException e){
		         isTabalets = false;
		    }
		    return isTabalets;  
	    }
	/**
	 * All eight slots must hold a button before this is called.
	 */
	public void setImgBtnVisible(int visible) {
		for (int i = 0; i < imgBtn.length; i++) {
			imgBtn[i].setVisibility(visible);
		}
	}

	public ImageButton[] imgBtn = new ImageButton[8];
	public Ver117PlayNode node;// 节点对象

	public Ver117PlayNode getNode() {
		return node;
	}

	public void setNode(Ver117PlayNode node) {
		this.node = node;
	}

	/**
	 * Reads recording state from the player and brings the REC label in line with it.
	 */
	public boolean getVideoRecordState() {
		if (isPrepared()) {
			boolean isRecording = this.player.GetIsSnapVideo();
			this.setRecordingState(isRecording);
			return isRecording;
		} else {
			return false;
		}
	}

	public boolean isIsOpenSound() {
		return IsOpenSound;
	}

	public void setIsOpenSound(boolean isOpenSound) {
		IsOpenSound = isOpenSound;
	}

	/**
	 * Prefers the stream type in the player's node info and falls back to the stream field.
	 */
	public int getStreamType() {
		int type =this.stream;
		if(this.player!=null&&this.player.tDevNodeInfor!=null){
			type = this.player.tDevNodeInfor.streamtype;
		}
		return type;
	}

	long datacount=0;
	

	/**
	 * Returns the running total kept by stop once it is non-zero; while it is 0 it reads the
	 * player's live count instead.
	 */
	public long getDatacount() {
		if(datacount==0){
			return player.getDataCount();
		}else{
			return datacount;			
		}
	}

	public void setDatacount(long datacount) {
		this.datacount = datacount;
	}

	/**
	 * Formats frame rate, bit rate and connection type, e.g. "25fps 512kbps " followed by the
	 * type; empty when not playing.
	 */
	public String getPlayFrameRate() {
		if (isPrepared() && isPlayed()) {
			return player.GetPlayFrameRate() + "fps " + player.GetFrameBitRate() + "kbps "
					+ player.GetConnectedType();
		}
		return "";
	}

	/**
	 * Returns {frame rate, bit rate}, or null when not playing.
	 */
	public int[] getPlayRate() {
		int[] rate = new int[2];
		if (isPrepared() && isPlayed()) {
			rate[0] = player.GetPlayFrameRate();
			rate[1] = player.GetFrameBitRate();
			return rate;
		}
		return null;
	}
	
	private boolean isPlayBack;
	public TDateTime startTime,endTime;
	/**
	 * Copies each field into new TDateTime objects, so later changes to the caller's values do not
	 * reach this canvas; also marks the canvas as in playback, which lets setStartTime update the
	 * start.
	 */
	public void initePlayBackTime(TDateTime startTime2, TDateTime endTime2){
		isPlayBack=true;
		TDateTime mtStart =new TDateTime(); 
		mtStart.iDay=startTime2.iDay;
		mtStart.iYear=startTime2.iYear;
		mtStart.iHour=startTime2.iHour;
		mtStart.iMonth=startTime2.iMonth;
		mtStart.iMinute=startTime2.iMinute;
		mtStart.iSecond=startTime2.iSecond;
		TDateTime mtEnd =new TDateTime(); 
		mtEnd.iDay=endTime2.iDay;
		mtEnd.iYear=endTime2.iYear;
		mtEnd.iHour=endTime2.iHour;
		mtEnd.iMonth=endTime2.iMonth;
		mtEnd.iMinute=endTime2.iMinute;
		mtEnd.iSecond=endTime2.iSecond;
		this.startTime=mtStart;
		this.endTime=mtEnd;
	}

	/**
	 * Replays the stored range, so startTime and endTime must already be non-null, set by
	 * initePlayBackTime or the other PlayBack; both are turned into strings first.
	 */
	public void PlayBack() {
		
		if (isPrepared()) {
			if(isStoping){
				return;
			}
			
			setProgressVisible(true);
			btnAdd.setVisibility(View.GONE);
			String log = "PlayBack 不带参数---------->"+startTime.toString()+"\n"+endTime.toString();
			player.PlayTimeFile(startTime, endTime, 0);
			isShot=false;
			
		}
		
	}
	/**
	 * Stores s and e by reference rather than copying, so setStartTime later edits the caller's
	 * start object.
	 */
	public void PlayBack(TDateTime s,TDateTime e) {
		if (isPrepared()) {
			if(isStoping){
				return;
			}
			
			setProgressVisible(true);
			btnAdd.setVisibility(View.GONE);
			this.startTime=s;
			this.endTime=e;
			String log = "PlayBack 带参数---------->"+s.toString()+"\n"+e.toString();
			player.PlayTimeFile(s, e, 0);
			isShot=false;
			
		}
		
	}
	protected static final int STATE = 0;
	protected static final int SNAP = 2;
	protected static final int RECONENT = 1;
	Handler refreshListhandler;
	boolean isSetStream=false;
	public ImageScaleHelper deal;
	/**
	 * Returns -1 when not playing and 0 when the requested stream is already active; otherwise
	 * stores i in stream and returns the player's switch result. The current type is re-read
	 * first, so a change made elsewhere is seen.
	 */
	public int CameraSwitchChannel(int i) {
		int ret =-1;
		if(isPlayed()){
			stream=getStreamType();
			if(stream==i){
				ret=0;				
			}else{
				stream=i;
				String log = "CameraSwitchChannel:"+stream;
				ret = player.CameraSwitchChannel(stream);
			}
		}
		return ret;
		
	}

	public Handler getRefreshListhandler() {
		return refreshListhandler;
	}

	public void setRefreshListhandler(Handler refreshListhandler) {
		this.refreshListhandler = refreshListhandler;
	}

	public void setScreenScale(boolean isScreenScale) {
		imgVideo.setScaleType(isScreenScale?ScaleType.FIT_CENTER:ScaleType.FIT_XY);
		String log = "isScreenScale : "+isScreenScale;
	}

	/**
	 * While playing, the switch runs on a background thread, and another request is ignored until
	 * isSetStream clears. When not playing, the type is set on the player and playback is started.
	 */
	public void setMediaStreamType(final int streamType) {
		if(isPlayed()){//码流切换
			if(!isSetStream){
				new Thread(){
					public void run() {
						isSetStream=true;
						CameraSwitchChannel(streamType);
						isSetStream=false;
						super.run();
					};
				}.start();
			}
			
		}else{
			player.setMediaStreamType(streamType);
			Play();
		}
		
	}
	public int getReconnectCount() {
		return ReconnectCount;

	}

	/**
	 * 停止播放并累计流量
	 */
	public synchronized void stop()  {
	

		// Adds the player's count before stopping, e.g. sessions of 100 and 250 leave 350;
		// synchronized, so two stop threads cannot interleave the add and the stop on one canvas.
		datacount+=player.getDataCount();
			player.Stop();
		
	}
	/**
	 * 停止并清除图片
	 */
	public void stopAndClearData() {
		// Clearing the name and ending recording, talk and audio happen on the calling thread. The
		// stop itself runs in the background and then posts RESET to clear the image. Unlike Stop,
		// it does not check isStoping before starting.
		Name="";
		if (player.GetIsSnapVideo()) {
			MediaHolder.needRefresh = true;
			player.SetSnapVideo(false);
			setRecordingState(false);
		}
		if (player.GetIsPPT()) {
			player.StopPPTAudio();
		}
		if (!player.GetIsVoicePause()) {
			player.CloseAudio();
		}
		new Thread(){
			public void run() {
				isStoping =true;
				stop();
				isStoping=false;
				handler.sendEmptyMessage(RESET);

			};
		}.start();
		
	}

	public boolean GetIsSnapPicture() {
		return player.GetIsSnapPicture();
	}

	String getString(int resId) {
		return context.getString(resId);
	}
	/**
	 * Moves the stored start to the player's current position. The value is treated as seconds and
	 * turned into a Date in the device's local time zone, e.g. 3600 gives one hour past the epoch.
	 * Only hour, minute and second are copied, leaving the date; a value of 0 is ignored.
	 */
	void setStartTime(){
		if(isPlayBack&&isPrepared()&&startTime!=null){
			long ltime = this.player.GetCurrentTime_Int();
			if (ltime != 0) {
				Date date = new Date(1000 * ltime);
				String log = "GetCurrentTime_Int"+ltime;
				startTime.iHour = date.getHours();
				startTime.iMinute = date.getMinutes();
				startTime.iSecond = date.getSeconds();
				String hourLog = "startTime.iHour :"+startTime.iHour;
			}
		}
	}
	/**
	 * Flips stream between 1 and 0, with any other value becoming 1, then rebinds the player with
	 * the plain DevId and restarts playback; returns the new stream.
	 */
	int setStream(){
		if(stream==1){
			stream=0;
		}else{
			stream=1;
		}
		player.InitParam(DevId,stream, imgVideo);
		SetbCleanLastView(false);
		Play();
		return stream;
	}
	/**
	 * Mirrors the flag last sent to the player so the handler can decide whether to clear the
	 * image; SetbCleanLastView keeps the two in step.
	 */
	public boolean tempbCleanLastView=true;
	public void SetbCleanLastView(boolean bCleanLastView) {
		tempbCleanLastView=bCleanLastView;
		player.SetbCleanLastView(bCleanLastView);
	}

	public void SetStreamParserType(int type) {
		
	}
}
