/*
 * Plays a video file named by intent extras inside a SurfaceView, with a play/pause button, a seek
 * bar and a time label. Loading waits for the surface: surfaceCreated resets, prepares and seeks
 * the player, and the prepared listener starts playback unless the user paused. While the playing
 * flag is true, a ProgressThread posts a message every second to progressHandler, which updates
 * the seek bar and time text on the main thread. surfaceDestroyed stops the player and saves its
 * position so the next surfaceCreated resumes there, and the paused, playing and seeking flags
 * coordinate these callbacks.
 */
package com.beldevo.application.activity.PlayView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

public class Ver117VideoPlayActivity extends Ver117WithBackActivity {

    /**
     * Passed straight to setDataSource in surfaceCreated; cameraName is only shown in the title
     * view.
     */
    private String fileName;
    private String cameraName;
    private MediaPlayer mediaPlayer;
    private ImageButton playButton;
    /**
     * Set by togglePlayPause; when true, a freshly prepared player is not started and
     * surfaceCreated does not switch the icon or start a progress thread.
     */
    private boolean paused = false;
    private TextView timeView;
    private SeekBar seekBar;
    private SurfaceView surfaceView;
    /**
     * Recorded by surfaceChanged and handed to adjustSurfaceSize, which sizes the video from
     * playViewLayout's measured size instead of these parameters.
     */
    private  int surfaceWidth;
    private  int surfaceHeight;
    /**
     * True from the moment the user touches the seek bar until the player reports the seek
     * finished; while true the handler skips updates so the thumb is not moved under the finger.
     */
    private boolean seeking = false;
    /**
     * Loop condition of ProgressThread; clearing it ends the thread after its current one-second
     * sleep, so one more message may still arrive.
     */
    private boolean playing = true;
    /**
     * Saved in surfaceDestroyed and applied with seekTo after the next prepare, so playback
     * resumes where the surface was lost; starts at 0.
     */
    private int seekPosition;
    /**
     * Read only by the completion listener: true restarts from 0, false shows the play icon.
     */
    private boolean looping = false;
    public FrameLayout playViewLayout;


    /**
     * Created during activity construction on the main thread, so its messages run there and views
     * are only touched from the UI thread; it does nothing once the activity is finishing or while
     * the user drags the seek bar.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(isFinishing()){
                return ;
            }

            if(isSeeking()){
                return ;
            }

            if (getSeekBar().getProgress() <= getSeekBar().getMax()) {
                // Both values are in milliseconds and the seek bar's max is the duration, so
                // progress maps 1:1; for example position 75000 and duration 3723000 show
                // "01:15/01:02:03".
                int position = getMediaPlayer().getCurrentPosition();
                int duration = getMediaPlayer().getDuration();
                getSeekBar().setProgress(position);
                String cpos = formatTime(position);
                String cdur = formatTime(duration);
                getTimeView().setText(cpos + "/" + cdur);
            }
        }
    };
    private boolean isSeeking() {
        return  seeking;
    }
    private boolean setSeeking(boolean value) {
        return  seeking = value;
    }
    private SeekBar getSeekBar(){
        return seekBar;
    }
    private String getFileName(){
        return fileName;
    }
    private int getSeekPosition(){
        return seekPosition;
    }

    private int setSeekPosition(int value){
        return seekPosition = value;
    }
    private boolean isPlaying2(){
        return playing;
    }
    private boolean setPlaying(boolean value){
        return playing = value;
    }
    private Handler getProgressHandler(){
        return progressHandler;
    }


    private MediaPlayer getMediaPlayer(){
        return mediaPlayer;
    }

    private TextView getTimeView(){
        return timeView;
    }

    private boolean isPaused(){
        return paused;
    }


    /**
     * Each transition of playing from false to true, in surfaceCreated or togglePlayPause, starts
     * a new instance of this thread.
     */
    public class ProgressThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (isPlaying2()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Send the current progress message.
                getProgressHandler().sendEmptyMessage(0);
            }
        }
    }

    private boolean isLooping() {
        return looping;
    }

    private ImageButton getPlayButton(){
        return playButton;
    }

    private int getSurfaceWidth(){
        return surfaceWidth;
    }
    private int setSurfaceWidth(int width){
        return surfaceWidth = width;
    }
    private int getSurfaceHeight(){
        return surfaceHeight;
    }
    private int setSurfaceHeight(int height){
        return surfaceHeight = height;
    }
    private SurfaceView getSurfaceView(){
        return surfaceView;
    }

    /**
     * Truncates to whole seconds and adds an hour field only from one hour up; 3723000 ms gives
     * 3723 s, so 1 h, 62 % 60 = 2 min, 3 s, which is "01:02:03".
     */
    public static String formatTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int sec = totalSeconds % 60;
        int min = totalSeconds / 60 % 60;
        int hour = totalSeconds / 3600;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, min, sec);
        } else {
            return String.format("%02d:%02d", min, sec);
        }
    }
    /**
     * The extras use the keys "cameraName" and "fileName" that checkIntent reads back.
     */
    public static void startActivity(Context context,String cameraName,String fileName) {
        Intent intent = new Intent(context, Ver117VideoPlayActivity.class);
        intent.putExtra("cameraName",cameraName);
        intent.putExtra("fileName",fileName);
        context.startActivity(intent);
    }

    /**
     * Keeps the video's aspect ratio, filling the container's width in portrait or its height in
     * landscape, and centers the surface; a 1280x720 video in a 1080-wide portrait layout becomes
     * 1080 by (int)(0.5625 * 1080) = 607.
     */
    public void adjustSurfaceSize(int surfaceviewWidth, int surfaceViewHeight) {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        int mSurfaceViewWidth =playViewLayout.getMeasuredWidth();
        int mSurfaceViewHeight = playViewLayout.getMeasuredHeight();

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoHeight = (int) (((float) videoHeight / (float) videoWidth) * (float) mSurfaceViewWidth);
            videoWidth = mSurfaceViewWidth;
        } else {
            videoWidth = (int) (((float) videoWidth / (float) videoHeight) * (float) mSurfaceViewHeight);
            videoHeight = mSurfaceViewHeight;
        }
        String info = " videoWidth:" + videoWidth + ",videoHeight:" + videoHeight
                + " mSurfaceViewWidth:" + mSurfaceViewWidth + ",mSurfaceViewHeight:"
                + mSurfaceViewHeight;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(videoWidth, videoHeight);
        lp.gravity= Gravity.CENTER;
        surfaceView.setLayoutParams(lp);
    }

    /**
     * Stores both extras before the superclass decides the result.
     */
    @Override
    public boolean checkIntent(Intent intent) {
        fileName=intent.getStringExtra("fileName");
        cameraName = intent.getStringExtra("cameraName");
        return super.checkIntent(intent);
    }

    /**
     * When a configuration change is delivered here instead of recreating the activity, resizing
     * waits 200 ms so that adjustSurfaceSize reads sizes measured for the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adjustSurfaceSize(getSurfaceWidth(),  getSurfaceHeight());
            }
        }, 200);
    }
    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117ac_videoview;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.ver117_tv_name)).setText(cameraName);
        playViewLayout = (FrameLayout) findViewById(R.id.fl_play_view);
        playButton = (ImageButton) findViewById(R.id.ver117_iv_play);
        seekBar = (SeekBar) findViewById(R.id.ver117_seekBar);
        surfaceView = (SurfaceView) findViewById(R.id.ver117_sv_main_surface);
        timeView = (TextView) findViewById(R.id.ver117_tv_time);
        // The player is configured here but gets no data source until surfaceCreated, since it
        // needs a surface to draw on.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer player) {
                if (!isPaused()) {
                    getMediaPlayer().start();
                }
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                // Returning false tells MediaPlayer the error was not handled, so the completion
                // listener is called next.
                return false;
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                if (isLooping()) {
                     getMediaPlayer().seekTo(0);
                     getMediaPlayer().start();
                } else {
                     getPlayButton().setImageResource(android.R.drawable.ic_media_play);
                }
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Lets the progress handler resume updating once the player has reached the new
                // position.
                setSeeking(false);
            }
        });

     mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                String info="onVideoSizeChanged width:" +width+ ",height:"+ height;
                // The video size becomes known only after preparation, so the surface is resized
                // when it is reported.
                adjustSurfaceSize(getSurfaceWidth(),  getSurfaceHeight());
            }
        });

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                togglePlayPause();
            }
        });

        // Add a new callback to the holder.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Saved for adjustSurfaceSize; the info string is not used further.
                setSurfaceWidth(width);
                setSurfaceHeight(height);
                String info = " width:" + width + ",height:" + height;
            }
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The surface is created again each time the view becomes visible, so the display
                // is reattached every time.
                getMediaPlayer().setDisplay(getSurfaceView().getHolder());
                if (!getMediaPlayer().isPlaying()) {
                    try {
                        // reset() returns the player to the idle state so a new data source can be
                        // set after stop(). A failure is logged, and the rest of this setup is
                        // skipped.
                        getMediaPlayer().reset();
                        getMediaPlayer().setDataSource(getFileName());
                        getMediaPlayer().prepare();
                        // Resumes at the position saved by surfaceDestroyed, or 0 on first start.
                        getMediaPlayer().seekTo(getSeekPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    int duration = getMediaPlayer().getDuration();
                    // Makes seek bar progress equal to milliseconds, which both the handler and
                    // onStopTrackingTouch rely on.
                    getSeekBar().setMax(duration);
                    // When paused, the pause icon and progress thread are skipped, matching the
                    // prepared listener, which also did not start playback.
                    if (!isPaused()) {
                        getPlayButton().setImageResource(
                                (android.R.drawable.ic_media_pause));
                        setPlaying(true);
                        new ProgressThread().start();
                    }
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

                // After stop the player must be reset and prepared again before playing, which
                // surfaceCreated does; the position is read after stopping and saved for that
                // restart.
                if (getMediaPlayer() != null) {
                    getMediaPlayer().stop();
                    setPlaying(false);
                   setSeekPosition( getMediaPlayer().getCurrentPosition());
                }


            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Blocks progress updates until onSeekComplete clears the flag.
                setSeeking(true);

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is already in milliseconds, so it is passed directly to seekTo; seeking
                // stays true until the seek completes.
                int dest = seekBar.getProgress();
                getMediaPlayer().seekTo(dest);

            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop is wrapped because it can throw in some player states, and release must still run;
        // nulling the field marks the player gone, and clearing playing ends the progress thread.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = false;
    }
    /**
     * play or pause the media.
     */
    public void togglePlayPause() {
        // Pausing records paused so a recreated surface will not auto-start; resuming restarts the
        // progress thread only if the previous one has ended, so at most one runs after this call.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource((android.R.drawable.ic_media_play));
            paused = true;
        } else {

            if(!playing) {
                playing = true;
                new ProgressThread().start();
            }
            mediaPlayer.start();
            // Change the button to pause
            playButton.setImageResource((android.R.drawable.ic_media_pause));
            paused = false;

        }
    }
}
