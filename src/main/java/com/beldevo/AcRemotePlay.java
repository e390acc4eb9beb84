/*
 * Plays back a device's recorded video for one time window. onCreate finds the device node from
 * the "currentId" extra and builds snapshot and recording folders from its route. It then binds
 * the player to liveImage and calls startSearch, which shows a loading dialog and runs
 * searchRecords on a worker thread. searchRecords fills videoFiles and reports through
 * messageHandler. On success, startTimeTracking starts playback and a polling thread that moves
 * the seek bar every 500 ms while playing is true. The playing and destroyed flags are shared by
 * the UI thread, the handler and the polling thread, and onDestroy clears them before stopping the
 * player.
 */
package com.beldevo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Player.Core.PlayGlCore;
import com.Player.Core.PlayerSearchCore;
import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.beldevo.fragment.ListFragment;
import com.beldevo.entity.Config;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.entity.Show;
import com.beldevo.ui.component.DateTimePickerDialog;
import app.dialog.LoadingDialog;
import com.beldevo.utils.SeekTimeBar;
import com.beldevo.utils.NodeUtils;
import com.beldevo.utils.StorageUtils;
import com.beldevo.utils.FileUtils;
import app.core2.PlayNodeUtils;
import app.camera.ByteUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AcRemotePlay extends Activity implements View.OnClickListener {
    SeekTimeBar seekBar;
    ImageButton playButton, snapButton;
    private PlayGlCore player;
    private AppMain app;
    private String deviceId;
    /**
     * Starts true so that a failed or empty search still stops the player in messageHandler even
     * before playback began; startTimeTracking sets it again, and the polling loop runs only while
     * it stays true.
     */
    private boolean playing = true;
    /**
     * Set only in onDestroy; startTimeTracking checks it so a search result that arrives after the
     * activity is gone does not start playback.
     */
    private boolean destroyed = false;
    /**
     * Filled by searchRecords on the worker thread, then handed to the seek bar in
     * startTimeTracking once the success message has reached the UI thread.
     */
    private List<TVideoFile> videoFiles;
    /**
     * Both bounds of the window come from ListFragment in initTimes; they drive the record search,
     * the seek bar range and PlayTimeFile.
     */
    private TDateTime startTime;
    private TDateTime endTime;
    private LoadingDialog loadingDialog;
    private TextView titleView;
    private ImageView liveImage;
    /**
     * Per-device output folders built from the node route in onCreate; snapPicture and
     * toggleRecord create them on demand before use.
     */
    private String imageDir;
    private String videoDir;

    private int recordType;
    public final static int STATE_NONE = 0;
    /**
     * Start of the window in epoch milliseconds, set by initTimes in a static field; it keeps its
     * previous value if parsing fails.
     */
    public static long startTimeMillis = 0;
    public final static byte STATE_IDLE = 0;
    public final static byte STATE_PLAYING = 1;
    public final static byte STATE_PAUSED = 2;
    public final static byte STATE_STOPPED = 4;
    public final static byte STATE_LOADING = 3;
    /**
     * Codes sent by searchRecords; messageHandler matches them by their literal values 2, 3 and 4,
     * so changing a constant here also means changing its case there.
     */
    private final static int MSG_SEARCH_DONE = 2;
    private final static int MSG_SEARCH_FAILED = 3;
    private final static int MSG_NO_RECORD = 4;
    private DateTimePickerDialog pickerDialog;
    /**
     * Runs on the UI thread, so this is where the worker thread's search result is applied; the
     * loading dialog is dismissed for every message, whatever its code.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingDialog.dismiss();
            switch (msg.what) {
                // Files were found: start playback and position polling.
                case 2:
                    startTimeTracking();
                    break;
                // The search call itself failed: stop the player if it is marked playing, then
                // close the screen.
                case 3:
                    Show.toast(AcRemotePlay.this, R.string.not_found_record);
                    if (playing) {
                        player.Stop();
                        playing = false;
                    }
                    finish();
                    break;
                // The search succeeded but returned no files: the player is stopped the same way,
                // but the activity stays open.
                case 4:
                    Show.toast(AcRemotePlay.this, R.string.not_found_record);
                    if (playing) {
                        player.Stop();
                        playing = false;
                    }
                    break;
                default:
                    break;
            }

        }

        ;
    };

    /**
     * Field-by-field copy made for each search result, so every entry in videoFiles is a new
     * object rather than the one GetNextRecFile returned.
     */
    public TVideoFile copyVideoFile(TVideoFile file) {
        TVideoFile videoFile = new TVideoFile();
        videoFile.Channel = file.Channel;
        videoFile.eday = file.eday;
        videoFile.ehour = file.ehour;
        videoFile.eminute = file.eminute;
        videoFile.emonth = file.emonth;
        videoFile.eminute = file.eminute;
        videoFile.esecond = file.esecond;
        videoFile.eyear = file.eyear;
        videoFile.FileName = file.FileName;
        videoFile.nFileSize = file.nFileSize;
        videoFile.nFileType = file.nFileType;
        videoFile.nParam1 = file.nParam1;
        videoFile.nParam2 = file.nParam2;
        videoFile.sday = file.sday;
        videoFile.shour = file.shour;
        videoFile.sminute = file.sminute;
        videoFile.smonth = file.smonth;
        videoFile.ssecond = file.ssecond;
        videoFile.syear = file.syear;
        return videoFile;
    }

    /**
     * Length in seconds from the day, hour, minute and second differences, which may be negative
     * on their own. For example, 10:00:00 to 10:02:30 gives 120 + 30 = 150. A file from 23:59:50
     * to 00:00:10 on the next day gives 86400 - 82800 - 3540 - 40 = 20.
     */
    public int durationSeconds(TVideoFile file) {
        return (file.eday - file.sday) * 24 * 3600 + (file.ehour - file.shour) * 3600 + (file.eminute - file.sminute) * 60 + (file.esecond - file.ssecond);
    }

    /**
     * If the player reports state 6 it is resumed and nothing else happens. Otherwise a camera
     * state of 1 or 2 is stopped first. Then a player state of 2, 0, 3 or -10 starts a fresh
     * PlayTimeFile over startTime..endTime. Any other state leaves playback unchanged.
     */
    public void startPlayback() {
        if (player.GetPlayerState() == 6) {
            player.Resume();
            playButton.setImageResource(R.drawable.playview_play);
            return;
        }

        // The stop comes before the state checks below, so those checks read the player state as
        // it is after stopping.
        if (((player.PlayCoreGetCameraPlayerState() == 1)) || (player.PlayCoreGetCameraPlayerState() == 2)) {
            player.Stop();
        }
        if ((player.GetPlayerState() == 2)
                || (player.GetPlayerState() == 0)
                || (player.GetPlayerState() == 3)
                || player.GetPlayerState() == -10) {

            String start = "开始：" + startTime.toString();
            String end = "结束：" + startTime.toString();
            // The seek bar gets the same player and window as PlayTimeFile, so the positions it
            // shows line up with the stream being played.
            seekBar.setDate(formatDate(startTime));
            seekBar.setPlayArea(player, startTime, endTime, 0);
            player.PlayTimeFile(startTime, endTime, 0);
            playButton.setImageResource(R.drawable.playview_play);
            System.out.println("-------------播放-----------------");
        }
    }

    /**
     * Runs on the worker thread started by startSearch, so results go back to the UI only through
     * messageHandler. The last argument is the record type to search: the "eventType" extra, or
     * 255 (all) without it.
     */
    public void searchRecords(String currentId) {
        // The list is reused across searches, so a repeated search replaces the earlier results
        // instead of appending to them.
        if (videoFiles == null) {
            videoFiles = new ArrayList<TVideoFile>();
        } else videoFiles.clear();
        // Published in a static field of NodeUtils before the search runs.
        NodeUtils.currentDeviceId = currentId;
        PlayerSearchCore playerSearchCore = new PlayerSearchCore(this);
        // The search call takes Date_Time values, so both window bounds go through toDateTime
        // first.
        Date_Time actime1 = toDateTime(startTime);
        Date_Time actime2 = toDateTime(endTime);

        String msg1 = "查找设备号：" + currentId + "(" + actime1.hour + ":" + actime1.minute + "--" + actime2.hour + ":" + actime2.minute + ")";
        // A positive return means files can be pulled; zero or negative skips the loop and sends
        // MSG_SEARCH_FAILED, which closes the screen.
        int RetConnect = playerSearchCore.SearchRecFileEx(currentId, actime1, actime2, getIntent().getIntExtra("eventType", 255));
        String msg = "查找设备号：" + currentId + "(" + actime1.hour + ":" + actime1.minute + "--" + actime2.hour + ":" + actime2.minute + ")"
                + ",ret=" + RetConnect;
        if (RetConnect > 0) {
            TVideoFile VideoFile;
            // Pulls files until GetNextRecFile returns null; each one is copied before it is
            // stored.
            do {
                VideoFile = playerSearchCore.GetNextRecFile();
                if (VideoFile == null) {
                    System.out.println("查找结点结束");
                    break;
                }
                videoFiles.add(copyVideoFile(VideoFile));
                String start = VideoFile.shour + ":" + VideoFile.sminute + ":" + VideoFile.ssecond;
                String end = VideoFile.ehour + ":" + VideoFile.eminute + ":" + VideoFile.esecond;
                System.out.println("videofilename is:" + VideoFile.FileName + " " + VideoFile.nFileSize + " " + start + "--" + end +
                        "  时长：" + durationSeconds(VideoFile));
            } while (true);
            // The search object is released after the last file has been read and before the
            // result is posted.
            playerSearchCore.Release();
            // The literal 4 is MSG_NO_RECORD. An empty but successful search keeps the screen
            // open, unlike MSG_SEARCH_FAILED.
            if (videoFiles.size() == 0) messageHandler.sendEmptyMessage(4);
            else messageHandler.sendEmptyMessage(MSG_SEARCH_DONE);
        } else {
            messageHandler.sendEmptyMessage(MSG_SEARCH_FAILED);
        }
    }

    /**
     * Fields are joined without zero padding, so month 3 and day 5 appear as "3" and "5"; the
     * result is passed to the seek bar in startPlayback.
     */
    public String formatDate(TDateTime time) {
        return time.iYear + "-" + time.iMonth + "-" + time.iDay;
    }

    /**
     * Narrows the year and month to short and the other fields to byte; values in normal calendar
     * ranges fit both.
     */
    public Date_Time toDateTime(TDateTime date) {
        Date_Time date_Time = new Date_Time();
        date_Time.year = (short) date.iYear;
        date_Time.month = (short) date.iMonth;
        date_Time.day = (byte) date.iDay;
        date_Time.hour = (byte) date.iHour;
        date_Time.minute = (byte) date.iMinute;
        date_Time.second = (byte) date.iSecond;
        return date_Time;
    }

    /**
     * Switches fullscreen and the no-limits layout together; onConfigurationChanged passes true in
     * landscape and false in portrait.
     */
    public void setFullScreenFlag(boolean fullScreen) {
        Window myWindow = getWindow();
        WindowManager.LayoutParams params = myWindow.getAttributes();
        if (!fullScreen) {
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            myWindow.setAttributes(params);
            myWindow.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            myWindow.setAttributes(params);
            myWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

    }

    /**
     * Route segments separated by "###" become nested folders under Config.UserImageDir with a
     * trailing slash, so the route "a###b" maps to UserImageDir + "a/b/".
     */
    public String imageDirFor(String route) {
        String dir = Config.UserImageDir + route.replace("###", "/") + "/";
        System.out.println("图片地址：" + dir);
        return dir;
    }

    /**
     * Same route mapping as imageDirFor, but under Config.UserVideoDir.
     */
    public String videoDirFor(String route) {
        String dir = Config.UserVideoDir + route.replace("###", "/") + "/";
        System.out.println("录像地址：" + dir);
        return dir;
    }

    /**
     * Takes the window from ListFragment's defaults, not from the current calendar, and converts
     * its start to epoch milliseconds.
     */
    void initTimes() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        startTime = ListFragment.DEFAULT_START;
        endTime = ListFragment.DEFAULT_END;

        try {
            // The start is written as yyyyMMddHHmmss with each field zero-padded and seconds
            // forced to 00, so hour 9 and minute 5 give "0905" followed by "00". It is then parsed
            // in the default time zone.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");// 设置日期格式
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(df.parse(startTime.iYear + String.format("%02d", startTime.iMonth) + String.format("%02d", startTime.iDay)
                    + String.format("%02d", startTime.iHour) + String.format("%02d", startTime.iMinute) + "00"));
            AcRemotePlay.startTimeMillis = startCal.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        app = (AppMain) getApplicationContext();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; an id without a case does nothing.
        switch (v.getId()) {
            case R.id.btn_play:
                // Camera state 2 pauses and swaps the icon; any other state goes through
                // startPlayback, which may resume, restart or do nothing.
                if (player.PlayCoreGetCameraPlayerState() == 2) {
                    player.Pause();
                    playButton.setImageResource(R.drawable.playview_puase);
                } else {
                    startPlayback();
                }
                break;
            case R.id.btn_snap:
                // Exceptions from capturing are printed and swallowed, so a failed snapshot or
                // recording leaves the screen running.
                try {
                    snapPicture();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_record:
                try {
                    toggleRecord();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title and bottom bars, goes fullscreen and stretches the video;
        // portrait undoes all of it and fits the video without stretching.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.title_layout).setVisibility(View.GONE);
            findViewById(R.id.bottom_layout).setVisibility(View.GONE);
            setFullScreenFlag(true);

            liveImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
            setFullScreenFlag(false);
            liveImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_remote_play);
        app = (AppMain) getApplicationContext();
        seekBar = (SeekTimeBar) findViewById(R.id.seekbar);
        playButton = (ImageButton) findViewById(R.id.btn_play);
        snapButton = (ImageButton) findViewById(R.id.btn_snap);
        titleView = (TextView) findViewById(R.id.tv_title);
        // This id selects the node, the player target and the record search.
        deviceId = getIntent().getStringExtra("currentId");
        liveImage = (ImageView) findViewById(R.id.imgLive);

        playButton.setOnClickListener(this);
        snapButton.setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        // Must run before startSearch, which reads startTime and endTime.
        initTimes();
        player = new PlayGlCore(this);

        // Without a node matching the id there is no route for the output folders, so the screen
        // closes before InitParam and the search.
        Ver117PlayNode currentNode = PlayNodeUtils.findNodeByConnParams(app.getNodes(), deviceId);
        if (currentNode == null) {
            finish();
            return;
        }
        imageDir = imageDirFor(currentNode.getRoute());
        videoDir = videoDirFor(currentNode.getRoute());

        String dirMsg = "getCurrentVideoDir:" + videoDir;

        // Binds the player to the device and liveImage before the search, so playback started from
        // the search result has a target.
        player.InitParam(deviceId, 1, liveImage);

        startSearch();
    }

    @Override
    protected void onDestroy() {
        // Clearing playing ends the polling loop after its current sleep, and destroyed stops a
        // late search result from restarting playback.
        destroyed = true;
        playing = false;
        player.Stop();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Saves a still frame from the player under imageDir. First the SD card must be mounted and
     * the folder must exist or be created; each failed check shows a toast and returns. The toast
     * on success names the folder, not a file.
     */
    public void snapPicture() throws Exception {

        if (!ByteUtils.isSdCardMounted()) {
            Toast.makeText(this, R.string.sdcard_unavaible, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!FileUtils.ensureDirectory(imageDir)) {
            Toast.makeText(this, R.string.snap_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        player.SetAlbumPath(imageDir);
        player.SetSnapPicture(true);
        Show.toast(this, getString(R.string.image_save_in) + imageDir);
    }

    /**
     * Uses GetIsSnapVideo to flip recording. When it is on, recording is stopped and the folder is
     * reported. When it is off, the player is pointed at videoDir and recording is started.
     * Returns false only when the SD card or folder check fails.
     */
    public boolean toggleRecord() throws Exception {

        if (!ByteUtils.isSdCardMounted()) {
            Toast.makeText(this, R.string.sdcard_unavaible, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!FileUtils.ensureDirectory(videoDir)) {
            Toast.makeText(this, R.string.snap_fail, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (player.GetIsSnapVideo()) {
            player.SetSnapVideo(false);
            Toast.makeText(this, getString(R.string.video_save_in) + videoDir, Toast.LENGTH_SHORT).show();
        } else {
            player.SetVideoPath(videoDir);
            player.SetSnapVideo(true);
        }
        return true;
    }

    /**
     * The dialog is created once and reused; it is shown here and dismissed by messageHandler for
     * every result code.
     */
    public void startSearch() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessageById(R.string.search_hint);
        }
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                searchRecords(deviceId);
            }

            ;
        }.start();
    }

    /**
     * Reached from messageHandler on the UI thread after a search that found files.
     */
    public void startTimeTracking() {
        if (destroyed) {
            return;
        }
        // playing is set after startPlayback; the seek bar then receives the list of found files.
        startPlayback();
        playing = true;
        seekBar.setTimeArea(videoFiles);
        // Polls every 500 ms while playing is true. Each pass posts its work to the UI thread,
        // because the seek bar and the orientation request must be changed there.
        new Thread() {
            @Override
            public void run() {
                while (playing) {
                    messageHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                long seconds = player.GetCurrentTime_Int();
                                String msg = "GetCurrentTime_Int:" + seconds + ",," + System.currentTimeMillis();
                                seekBar.setTime(seconds);
                                // Rotation follows the sensor only while the camera state is 2 and
                                // is locked to portrait otherwise, so the landscape layout is
                                // reachable only in that state.
                                if (player.PlayCoreGetCameraPlayerState() == 2) {
                                    AcRemotePlay.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                } else {
                                    AcRemotePlay.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            ;
        }.start();
    }
}
