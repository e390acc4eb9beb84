/*
 * Plays one local video file through an Android MediaPlayer into a SurfaceView, with speed
 * control, seeking, frame capture and layout sizing. InitParam binds the path and surface and
 * registers the surface callback; Play then resets and prepares the player each time, starts it
 * and reapplies Speed. When the surface is destroyed while running or paused, the position is
 * saved and playback stopped; on recreation the player is prepared again, restarted unless still
 * marked paused, and seeked back. Speed is shared state: it sets the playback rate and, when
 * isCalculateSpeedBySec is set, scales seek targets, progress and duration. A separate
 * MediaMetadataRetriever on the same path supplies duration and frame snapshots.
 */
package com.Player.Core;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.Player.Source.TMp4FileInfo;
import com.Player.Source.Utility;
import com.stream.Mp4StreamParser;

import java.io.IOException;

/**
 * 本地文件播放器内核，基于MediaPlayer提供播放控制相关的功能。
 */
public class PlayerLocalFileCore {

	/**
	 * Source frame rate set by applyFrameRate; ControlMp4PlaySpeed divides the target rate by it.
	 */
	public int OriginFrameRate;
	/**
	 * Set by Pause and cleared by Play, Resume and a failed prepare; GetPlayerState reports a
	 * pause from it only while the player is not playing.
	 */
	public boolean IsPausing = false;
	public boolean isLoop = false;
	private int currentPlayTime = 0;
	private String dataSourcePath = "";
	private int lastErrorCode;
	public boolean isFullScreen = true;
	/**
	 * Rate multiplier, stored even when it cannot be applied yet, so Play, Resume and restore can
	 * reapply it after start.
	 */
	public float Speed = 1.0f;
	public boolean isCalculateSpeedBySec = true;
	//是否有一个被surface销毁中断的播放需要还原
	private boolean pendingRestore = false;
	//被中断的播放还原时seek到原来的时间
	private int savedSeekPosition;

	// 视频显示区域宽高
	private int videoViewWidth;
	private int videoViewHeight;

	/**
	 * Bound to the same path in InitParam and read only by getBitmap and getDuration, so both need
	 * InitParam first.
	 */
	private MediaMetadataRetriever metadataRetriever;
	private MediaPlayer mediaPlayer;
	private SurfaceView surfaceView;
	private Activity activity;
	//surface销毁时停止播放并记录进度，重新创建时还原
	SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {


		// Rebinds the display because a destroyed surface leaves the player without one.
		@Override
		public void surfaceCreated(SurfaceHolder surfaceHolder)
		{
			if (mediaPlayer != null)
			{
				mediaPlayer.setDisplay(surfaceView.getHolder());

			}
			// In landscape the width and height are swapped so the stored size stays in portrait
			// orientation; changeVideoSize returns early while either is 0.
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				videoViewWidth = surfaceView.getWidth();
				videoViewHeight = surfaceView.getHeight();
			} else
			{
				videoViewWidth = surfaceView.getHeight();
				videoViewHeight = surfaceView.getWidth();
			}
			changeVideoSize();
			if (mediaPlayer != null && pendingRestore)
			{
				boolean prepared = prepareMediaPlayer();
				// After prepare the player is not playing. It reports PLAYER_STOP unless IsPausing
				// is still set. A paused playback is therefore prepared and seeked but not
				// started. A source that fails to prepare is neither started nor seeked.
				if (prepared && GetPlayerState() == PLAYER_STOP)//未在播放时重新开始播放
				{
					mediaPlayer.start();
					ControlMp4PlayMultipleSpeed(Speed);
				}
				if (prepared && savedSeekPosition >= 0)
				{
					mediaPlayer.seekTo(savedSeekPosition);
				}
				// Cleared even when prepare fails, so a failed restore is not retried on the next
				// surface creation.
				pendingRestore = false;

			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2)
		{

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder surfaceHolder)
		{
			// A stopped player saves nothing and leaves pendingRestore as it was.
			if (mediaPlayer != null && GetPlayerState() != PLAYER_STOP)
			{
				savedSeekPosition = mediaPlayer.getCurrentPosition();
				mediaPlayer.stop();
				pendingRestore = true;
			}
		}
	};

	/**
	 * Neither object has a source yet; InitParam binds the retriever and every Play binds the
	 * player.
	 */
	public PlayerLocalFileCore(Activity activity)
	{
		mediaPlayer = new MediaPlayer();
		metadataRetriever = new MediaMetadataRetriever();
		this.activity = activity;
	}

	/**
	 * 设置播放速度，支持小数输入，在支持变速的版本直接有效
	 *
	 * @param speed 播放倍速
	 * @return 1表示设置成功，0表示未生效
	 */
	public int ControlMp4PlayMultipleSpeed(float speed)
	{
		Speed = speed;
		// Speed is already stored at this point, so a non-positive value is kept even though 0 is
		// returned.
		if (speed <= 0)
			return 0;
		boolean ret = false;
		// Below API 23 the rate is never changed and 0 is returned.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			try
			{
				// When not playing nothing is applied but 1 is still returned; the stored Speed
				// takes effect on the next start.
				if (mediaPlayer != null && mediaPlayer.isPlaying())
				{
					PlaybackParams pb = mediaPlayer.getPlaybackParams();
					//默认是1.0
					pb.setSpeed(Speed);
					mediaPlayer.setPlaybackParams(pb);
					//暂停状态下setPlaybackParams会被start
					if (IsPausing)
						mediaPlayer.pause();
				}
				ret = true;
			} catch (Exception e)
			{
				ret = false;
			}
		}
		return ret ? 1 : 0;
	}

	/**
	 * 按帧率设置播放速度，倍速为帧率与原始帧率之比
	 *
	 * @param frameRate 目标帧率
	 * @return 1表示设置成功，0表示未生效
	 */
	public int ControlMp4PlaySpeed(int frameRate)
	{
		// Example: target 15 fps over an original 30 fps gives Speed 0.5.
		float NewSpeed = (float) frameRate / OriginFrameRate;
		Speed = NewSpeed;
		return ControlMp4PlayMultipleSpeed(NewSpeed);
	}

	public String GetCurrentPlayTime()
	{
		if (null != mediaPlayer)
		{
			// Position is read only while playing, so a paused or stopped player reports the
			// formatted 0.
			if (mediaPlayer.isPlaying())
			{
				currentPlayTime = mediaPlayer.getCurrentPosition();
				return Utility.FormateTime(currentPlayTime);
			}
		}
		return Utility.FormateTime(0);
	}

	public int GetLastErrorCode()
	{
		return lastErrorCode;
	}

	/**
	 * 获取MP4文件信息类
	 *
	 * @param FilePath 文件路径
	 * @return 文件信息，路径为空时返回null
	 */
	public TMp4FileInfo GetMp4FileInfo(String FilePath)
	{
		if (TextUtils.isEmpty(FilePath))
		{
			return null;
		}
		Mp4StreamParser str = new Mp4StreamParser();
		String path = FilePath;
		String logStr = "GetMp4FileInfo is " + path;
		// applyFrameRate then sets OriginFrameRate from the parsed fps and resets Speed to 1.
		TMp4FileInfo tMp4FileInfo = str.GetMp4FileInfo(path);
		if (tMp4FileInfo != null)
		{
			applyFrameRate(tMp4FileInfo, tMp4FileInfo.fps);
		}
		return tMp4FileInfo;
	}
	public TMp4FileInfo GetMp4FileInfoEx()
	{
		MediaExtractor extractor = new MediaExtractor();
		TMp4FileInfo tMp4FileInfo = null;
		boolean success = false;
		try
		{
			// Reads the path stored by InitParam; the first video track that carries a frame rate
			// is used.
			extractor.setDataSource(dataSourcePath);

			int trackCount = extractor.getTrackCount();
			for (int i = 0; i < trackCount; i++)
			{
				MediaFormat format = extractor.getTrackFormat(i);
				String mime = format.getString(MediaFormat.KEY_MIME);
				if (mime != null && mime.startsWith("video/"))
				{
					if (format.containsKey(MediaFormat.KEY_FRAME_RATE))
					{
						tMp4FileInfo = new TMp4FileInfo();
						tMp4FileInfo.fps = format.getInteger(MediaFormat.KEY_FRAME_RATE);
						long timeUS = format.getLong(MediaFormat.KEY_DURATION);
						tMp4FileInfo.width = format.getInteger(MediaFormat.KEY_WIDTH);
						tMp4FileInfo.height = format.getInteger(MediaFormat.KEY_HEIGHT);

						// The totaltime computed here from totalframenum is replaced on the next
						// line by the track duration.
						applyFrameRate(tMp4FileInfo, tMp4FileInfo.fps);
						//时长换算为毫秒并向上取整
						tMp4FileInfo.totaltime = (int) Math.ceil(timeUS / 1000d);
						success = true;
						break;
					}
				}
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			extractor.release();
		}
		// Null when setDataSource throws IOException or no video track has a frame rate.
		return success ? tMp4FileInfo : null;
	}

	private void applyFrameRate(TMp4FileInfo tMp4FileInfo, int fps)
	{
		try
		{
			OriginFrameRate = fps;
			// Passing the original rate makes the ratio 1, so this resets Speed to 1.0.
			ControlMp4PlaySpeed(OriginFrameRate);
			int TotalFrame = tMp4FileInfo.totalframenum;
			// Example: 250 frames at 25 fps gives 10000 ms; anything under 1000 ms is raised to
			// 1000.
			int temp = (int) (((double) TotalFrame / OriginFrameRate) * 1000);
			tMp4FileInfo.totaltime = temp;
			if (tMp4FileInfo.totaltime < 1000)
			{
				tMp4FileInfo.totaltime = 1000;
			}
			tMp4FileInfo.fps = OriginFrameRate;
		} catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
	}

	public int GetPlayerState()
	{
		// A null player, as after Release, always reports PLAYER_STOP.
		if (mediaPlayer != null)
		{
			if (mediaPlayer.isPlaying())
			{
				return PLAYER_RUN;
			}
			if (IsPausing)
			{
				return PLAYER_PAUSE;
			}
		}
		return PLAYER_STOP;
	}

	//绑定数据源和surfaceview
	public void InitParam(String dataSourcePath, SurfaceView surfaceView)
	{
		this.dataSourcePath = dataSourcePath;
		this.surfaceView = surfaceView;
		// Puts the transparent surface above the window content.
		this.surfaceView.setZOrderOnTop(true);
		this.surfaceView.setZOrderMediaOverlay(true);
		this.surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
		metadataRetriever.setDataSource(dataSourcePath);

		//先移除再添加，避免重复添加被回调多次
		this.surfaceView.getHolder().removeCallback(surfaceCallback);
		this.surfaceView.getHolder().addCallback(surfaceCallback);
	}

	public void Pause()
	{
		//如果正在播放，那就暂停
		if (mediaPlayer != null && mediaPlayer.isPlaying())
		{
			// Only a playing player is paused, so IsPausing never becomes true from a stopped
			// state.
			mediaPlayer.pause();
			IsPausing = true;
		}
	}

	public void Play()
	{
		// Play always resets and re-prepares, so it restarts from the beginning rather than
		// continuing; a source that fails to prepare is not started.
		if (mediaPlayer != null && prepareMediaPlayer())
		{
			IsPausing = false;
			mediaPlayer.start();
			// Applied after start because ControlMp4PlayMultipleSpeed changes the rate only while
			// playing.
			ControlMp4PlayMultipleSpeed(Speed);
		}
	}

	public void Release()
	{
		if (mediaPlayer != null)
		{
			Stop();
			mediaPlayer.release();
			// Later calls see null and return defaults or do nothing.
			mediaPlayer = null;
		}
	}

	public void Resume()
	{
		if (mediaPlayer != null && IsPausing)
		{
			mediaPlayer.start();
			IsPausing = false;
			// Resume continues from the paused position, unlike Play, and reapplies the rate after
			// start.
			ControlMp4PlayMultipleSpeed(Speed);
		}
	}

	public void SeekFilePos(int Time)
	{
		if (Time >= 0 && null != mediaPlayer)
		{
			if (isCalculateSpeedBySec)
			{
				//按播放速度换算为实际位置
				mediaPlayer.seekTo((int) (Time * Speed));
			} else
			{
				mediaPlayer.seekTo(Time);
			}
		}
	}

	public void SetCurrentPlayTime(int Time)
	{
		currentPlayTime = Time;
	}

	public void Stop()
	{
		if (mediaPlayer != null)
		{
			try
			{
				// Exceptions from an invalid state are caught and printed.
				mediaPlayer.stop();
			} catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	}

	//动态设置显示比例大小
	public void changeVideoSize()
	{
		if (videoViewWidth == 0 || videoViewHeight == 0)
		{
			return;
		}
		int videoWidth = mediaPlayer.getVideoWidth();
		int videoHeight = mediaPlayer.getVideoHeight();

		// 计算宽度和高度缩放率
		float wRatio = Float.valueOf(videoWidth) / Float.valueOf(videoViewWidth);
		float hRatio = Float.valueOf(videoHeight) / Float.valueOf(videoViewHeight);

		// 按照缩放率大的比例进行缩放
		float ratio = Math.max(wRatio, hRatio);

		// 计算缩放后的宽度和高度
		int width = (int) Math.ceil((float) videoWidth / ratio);
		int height = (int) Math.ceil((float) videoHeight / ratio);
		// Cleared first so portrait never stays fullscreen; landscape adds it back only when
		// isFullScreen.
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			// 竖屏使用按比例缩放后的宽高
			if (videoWidth == 0 || videoHeight == 0)
			{
				return;
			}
		} else
		{
			if (isFullScreen)
			{
				//横屏直接全屏
				activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			// Landscape always uses the full display size, whether or not isFullScreen is set.
			width = activity.getResources().getDisplayMetrics().widthPixels;
			height = activity.getResources().getDisplayMetrics().heightPixels;
		}

		// 设置SurfaceView的布局参数
		ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
		params.height = height;
		params.width = width;
		surfaceView.setLayoutParams(params);
	}

	/**
	 * State codes returned by GetPlayerState.
	 */
	private static final int PLAYER_RUN = 1;
	private static final int PLAYER_PAUSE = 6;
	private static final int PLAYER_STOP = 0;

	public Bitmap getBitmap()
	{
		// Milliseconds are converted to microseconds, e.g. 1500 ms becomes 1500000; time 0 is used
		// without a player.
		return metadataRetriever.getFrameAtTime((mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0) * 1000L,
				MediaMetadataRetriever.OPTION_CLOSEST);
	}

	public int getCurrentPosition()
	{
		if (null != mediaPlayer)
		{

			int position = mediaPlayer.getCurrentPosition();
			if (isCalculateSpeedBySec)
			{
				// 按播放速度换算进度
				return (int) (position / Speed);
			} else
			{
				return position;

			}
		}
		return 0;
	}

	public int getDuration()
	{
		if (mediaPlayer != null)
		{
			// Duration comes from the retriever metadata, not from the player.
			int totalDuration =
					Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
			if (isCalculateSpeedBySec)
			{
				// 按播放速度换算时长
				return (int) (totalDuration / Speed);
			} else
			{
				return totalDuration;

			}
		}
		return 0;
	}

	// 准备播放器
	private boolean prepareMediaPlayer()
	{
		try
		{
			//每次重新设置数据源前先reset
			mediaPlayer.reset();
			mediaPlayer.setDataSource(dataSourcePath);
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
			{
				@Override
				public void onPrepared(MediaPlayer player)
				{
				}
			});
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
			{
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra)
				{
					// The extra code is mapped to lastErrorCode for GetLastErrorCode; returning
					// false lets MediaPlayer go on to call the completion listener.
					switch (extra)
					{
						case MediaPlayer.MEDIA_ERROR_TIMED_OUT:// 超时
							lastErrorCode = -11;
							break;
						case MediaPlayer.MEDIA_ERROR_IO://I/O 错误
							lastErrorCode = -9;
							break;
						default:
							lastErrorCode = 3;
							break;
					}
					return false;
				}
			});
			mediaPlayer.setLooping(isLoop);
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer player)
				{

				}
			});
			mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener()
			{
				@Override
				public void onSeekComplete(MediaPlayer player)
				{

				}
			});
			mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener()
			{
				@Override
				public void onVideoSizeChanged(MediaPlayer player, int width, int height)
				{
					// Resizes the surface when the reported video size differs from the stored
					// view size.
					if (width != videoViewWidth || height != videoViewHeight)
					{
						changeVideoSize();
					}
				}
			});
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// prepare() is synchronous. An IOException leaves the player unprepared: it is
			// reported as an I/O error (-9), no longer paused, and false is returned.
			mediaPlayer.prepare();
			return true;
		} catch (IOException e)
		{
			e.printStackTrace();
			lastErrorCode = -9;
			IsPausing = false;
			return false;
		}
	}
}
