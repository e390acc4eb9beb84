/*
 * Wraps a PlayerListener-driven player in a RelativeLayout, using an inflated layout for the image
 * surface, seek bar, time label and play button. playUrl hands loading to a single-thread
 * executor, which pauses the player and posts the actual open-and-play back through the Handler. A
 * ProgressThread polls every 200 ms and posts seek bar and label updates, but it skips ticks while
 * the user drags the bar. The shared progressRunning and seeking flags tie that thread to pause,
 * resume and the seek bar listener. setPlayNode has to run before snapshots or recording, because
 * it sets the photo and record directories those features check.
 */
package com.beldevo.application.CustomWidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.R;

import app.device.PlayerListener;
import app.media.player.PlayerCallback;
import app.media.record.RecordVideoListener;
import alarm.model.NodeListener;
import app.core2.DeviceInfo;
import app.core2.DeviceUtil;
import app.core2.FileUtils;
import app.core2.PlayNodeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

@SuppressLint("SimpleDateFormat")
public class VideoLayout extends RelativeLayout {

    public String url;
    /**
     * Snapshot file names come from this pattern, which gives a 14-digit timestamp.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    public Context context;
    public PlayerListener player;
    public String photoPath;
    public String recordPath;
    public ImageView showImage;
    public SeekBar seekBar;
    public TextView timeText;
    public ImageButton playButton;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the view.
     */
    public Handler handler = new Handler();

    /**
     * True while a ProgressThread loop is active. Callers check it before starting another thread.
     */
    public boolean progressRunning = false;
    /**
     * Set while the user drags the seek bar, so polling does not move the thumb under the finger.
     */
    public boolean seeking;
    public Executor executor;
    public Ver117PlayNode playNode;

    public VideoLayout(Context context) {
        super(context);
        initView(context);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("InflateParams")
    private void initView(Context context) {
        this.context = context;
        // Inflated without a parent, then added below with match-parent (-1, -1) params so it
        // fills this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.lay_ver117video_layout, null, false);
        showImage = view.findViewById(R.id.ver117_show_img);
        seekBar = view.findViewById(R.id.ver117_seekBar);
        timeText = view.findViewById(R.id.ver117_tv_time);
        playButton = view.findViewById(R.id.ver117_iv_play);
        player = new PlayerListener(context, 2);

        player.setCallback(new PlayerCallback() {
            @Override
            public void onStopped() {
                playButton.setImageResource(android.R.drawable.ic_media_play);
            }

            @Override
            public void onComplete() {
                player.pause();
                playButton.setImageResource(android.R.drawable.ic_media_play);
            }
        });

        executor = Executors.newSingleThreadExecutor();
        showImage.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams viewParam = new LayoutParams(-1, -1);
        this.addView(view, viewParam);

        // Play, resume or stop depending on the player's current state code
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.getState() == 6) {
                    player.resume();
                    playButton.setImageResource(android.R.drawable.ic_media_pause);
                    // Restarts polling in case pausePlayback ended the previous thread.
                    if (!progressRunning) {
                        new ProgressThread().start();
                    }
                } else if (player.getState() == 2) {
                    player.play();
                } else if (player.getState() == 1 || player.getState() == 5) {
                    player.stop();
                    playButton.setImageResource(android.R.drawable.ic_media_play);
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // The bar is filled from getCurrentPosition, which formatTime treats as
                // milliseconds, so dividing by 1000 gives seconds. Any fraction of a second is
                // dropped.
                player.seekTo(progress / 1000, 0);
                seeking = false;
            }
        });

    }

    private void startPlay(String url) {
        player.openSource(url, showImage);
        player.play();
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        if (!progressRunning) {
            new ProgressThread().start();
        }
    }

    private void loadAndPlay(final String url) {
        player.pause();
        // pause runs on the executor thread, while opening and playing run later on the handler's
        // thread.
        handler.post(() -> startPlay(url));
    }

    public boolean hasSource() {
        // A source counts as loaded once the player has a non-empty sourcePath.
        return player != null && !TextUtils.isEmpty(player.sourcePath);
    }

    public Ver117PlayNode getPlayNode() {
        return playNode;
    }

    public int getStatus() {
        // Returns 0 when there is no player. Otherwise it returns the player's own state code,
        // which recording and snapshots require to be 1.
        if (player == null) return 0;
        return player.getState();
    }

    public void stopPlayer() {
        if (player != null) {
            player.stop();
        }
    }

    public void playUrl(final String url) {
        // Null or empty URLs are ignored. Otherwise the URL is stored before the player check, so
        // it is kept even when nothing plays.
        if (TextUtils.isEmpty(url)) return;
        this.url = url;
        if (player == null) {
            return;
        }
        executor.execute(() -> loadAndPlay(url));
    }

    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
        // Ends the ProgressThread loop on its next 200 ms tick; startPlay and resumePlayback
        // start a new one.
        progressRunning = false;
    }

    public void resumePlayback() {
        if (player != null) {
            player.resume();
        }
        if (!progressRunning) {
            new ProgressThread().start();
        }
    }

    /**
     * Stops recording if it is active, and otherwise starts it only when the status is 1. Returns
     * the recording state after the change, so false also covers every refused case: no SD card,
     * an unusable directory or the wrong status.
     */
    public boolean toggleRecord(RecordVideoListener recordVideoListener) {
        if (!DeviceUtil.isSdCardMounted()) {
            Toast.makeText(context, R.string.sdcard_ver117_unavaible, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!FileUtils.isDirAvailable(recordPath)) {
            Toast.makeText(context, R.string.ver117_snap_fail, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (player.isRecording()) {
            player.setRecording(false);
            Toast.makeText(context, context.getString(R.string.video_save_ver117_in1) + recordPath, Toast.LENGTH_SHORT).show();
        } else {
            if (getStatus() == 1) {
                player.setRecordListener(recordVideoListener);
                player.setRecording(true);
            } else {
                Toast.makeText(context, R.string.ver117_only_play_record, Toast.LENGTH_SHORT).show();
            }
        }
        return player.isRecording();
    }

    public boolean toggleSound() {
        if (hasSource()) {
            if (player.isSoundEnabled()) {
                player.disableSound();
            } else {
                player.enableSound();
            }
            // Returns true when sound ends up enabled, as the caller's sound icon shows.
            return player.isSoundEnabled();
        }
        return false;
    }

    public void setPlayNode(Ver117PlayNode playNode) {
        this.playNode = playNode;
        // The "###" separators in the route become path separators. Example: route "a###b" gives a
        // photo directory of the snap path plus "a/b/".
        photoPath = getPhotoDir(playNode.getRoute());
        recordPath = getRecordDir(playNode.getRoute());
        player.setPhotoDir(photoPath);
        player.setRecordDir(recordPath);
    }


    public void setSnap(final NodeListener nodeListener) {
        if (!DeviceInfo.isSdCardAvailable()) {
            nodeListener.onCodeReceived(R.string.sdcard_ver117_unavaible);
            return;
        }
        if (!FileUtils.isDirAvailable(photoPath)) {
            nodeListener.onCodeReceived(R.string.ver117_snap_fail);
            return;
        }
        if (getStatus() == 1) {
            player.setSnapListener((snapType, savePath, nativeBitmap) -> {
                // Saves whose path contains ".png" are not reported. Any other save path goes to
                // the listener as text.
                if (savePath.contains(".png")) {
                    return;

                }

                nodeListener.onTextReceived(savePath);
            });
            // The file name is the current timestamp plus ".jpeg", saved under photoPath.
            // requestSnap then asks the player for the capture.
            player.takeSnapshot(photoPath, timeFormat.format(new Date(System.currentTimeMillis())) + "." + "jpeg".toLowerCase());
            player.requestSnap(true);
        } else {
            Toast.makeText(context, R.string.ver117_only_play_snap, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("DefaultLocale")
    public static String formatTime(long ms) {
        // Example: 3725000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, or
        // "01:02:05". 65000 ms gives "01:05" because the hour field is omitted when it is zero.
        int seconds = (int) (ms / 1000D);
        int second = seconds % 60;
        int min = seconds / 60 % 60;
        int ho = seconds / 3600;
        return ho > 0 ? String.format("%02d:%02d:%02d", ho, min, second)
                : String.format("%02d:%02d", min, second);
    }

    public static String getPhotoDir(String route) {
        // Prints the built path to standard output before returning it. getRecordDir does the same
        // with the video base path.
        String path = PlayNodeUtils.getSnapPath() + route.replace("###", "/") + "/";
        System.out.println("图片地址：" + path);
        return path;
    }

    public static String getRecordDir(String route) {
        String path = PlayNodeUtils.getVideoPath() + route.replace("###", "/") + "/";
        System.out.println("录像地址：" + path);
        return path;
    }

    public class ProgressThread extends Thread {
        @Override
        public void run() {
            try {
                // The flag is set inside run, so it becomes true only once the thread actually
                // starts.
                progressRunning = true;
                while (progressRunning) {
                    // The loop sleeps before it checks seeking and posts. If the flag is cleared
                    // during a sleep, one more update is still posted before the loop exits.
                    Thread.sleep(200L);
                    if (seeking) {
                        continue;
                    }
                    // post runs updateProgress on the UI thread, where the views may be changed.
                    post(() -> updateProgress());
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        private void updateProgress() {
            if (seekBar.getProgress() <= seekBar.getMax()) {
                // Position and duration are read from the player on every tick. The label shows
                // them as position/total, both formatted by formatTime.
                int progress = player.getCurrentPosition();
                int total = player.getDuration();
                seekBar.setProgress(progress);
                seekBar.setMax(total);
                timeText.setText(formatTime(progress) + "/" + formatTime(total));
            }
        }
    }

}
