/*
 * A playback picker screen that lists the user's devices and cameras, lets the user pick cameras
 * and a time range, and then searches recorded video for those cameras and opens a remote playback
 * screen, or, in cloud mode, opens cloud playback for one tapped camera. On startup onViewInflated
 * wires the widgets, sets a default range and calls refreshDeviceList, which runs DeviceListTask
 * to load camera nodes into the adapter. A pull to refresh asks ClientCore for the list; the reply
 * goes through resultHandler to handleDeviceListResponse, which stores the nodes in the
 * application and reloads the list. The Start button calls searchSelectedNodes, which starts one
 * PlaybackSearchThread per camera; the threads share searchResults and finishedCount under the
 * fragment's lock, and the last one to finish reports errors and launches playback. The time range
 * lives in the static startDateTime and endDateTime, which the picker callback edits and every
 * search reads.
 */
package com.beldevo.application.activity.Main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseDevList;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.IxraVia.TsCustomplay.Ver117VideoListResult;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.Ver117SimpleSwipeRefreshLayout;
import com.beldevo.application.CustomWidget.Ver117TimePickerView;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.PlayView.Ver117AcRemotePlay2;
import com.beldevo.application.activity.PlayView.Ver117CloudStoragePLayActivity;

import app.core.base.BaseFragment;
import alarm.model.ToastUtils;
import app.core2.PlayNodeUtils;
import app.client.ClientCore;
import app.device.RecordSearchController;
import app.dialog.LoadingDialog;
import app.devicelist.adapter.PlayNodeAdapter;
import app.alarm.DateWheelDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Ver117SelectPlaybackFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Message code sent to toastHandler when a single-device range search does not start; it shows
     * the same no-data toast as STATE_NO_DATA.
     */
    private static final int MSG_NO_DATA = 3;
    /**
     * Search state value that showResultsAndPlay matches to choose the not-supported message for a
     * device.
     */
    private static final int STATE_UNSUPPORTED = -144;
    private static final int MSG_SPARE = 4;
    /**
     * The checked button here decides streamType, 0 or 1, when a multi-camera search starts.
     */
    @BindView(R.id.rgver117_pb_steam_no)
    public RadioGroup ver117rg_stream_no;
    /**
     * Row holding the stream choice; it is hidden in cloud mode, where no multi-camera search is
     * started.
     */
    @BindView(R.id.laver117_pb_stream_no_checker)
    public View ver117LayoutStream;
    @BindView(R.id.ver117_swipe_container)
    public Ver117SimpleSwipeRefreshLayout ver117swipeLayout;
    @BindView(R.id.ver117_lvLive)
    public ListView ver117listView;
    /**
     * Shown while either time checkbox is checked; its date callback writes into whichever bound
     * is checked.
     */
    @BindView(R.id.ver117_time_picker)
    public Ver117TimePickerView ver117timePickerView;
    @BindView(R.id.rgver117_rg_playback)
    public RadioGroup ver117rg_playback;
    @BindView(R.id.ver117_cbox_time_start)
    public CheckBox ver117cbox_time_start;
    @BindView(R.id.ver117_cbox_time_end)
    public CheckBox ver117cbox_time_end;
    /**
     * Start button: it collects the selected cameras and searches them. It is also handed to the
     * adapter and hidden in cloud mode.
     */
    @BindView(R.id.ver117_start_liveview)
    public Button ver117btnAdd;
    /**
     * The list currently shown by the adapter, replaced by each DeviceListTask; onItemClick
     * indexes it by row position, so it must match what the adapter displays.
     */
    public List<Ver117PlayNode> nodes = new ArrayList<Ver117PlayNode>();
    public Ver117PlayNode playNode;
    public LoadingDialog loadingDialog;
    /**
     * False means storage playback (multi-select, Start button, stream row); true means a tap on a
     * camera opens cloud playback. The value is mirrored into the adapter as single-select.
     */
    public boolean cloudMode = false;
    /**
     * Stream type passed to each search thread and to the playback screen; fixed at the start of a
     * search batch.
     */
    public int streamType = 0;
    private Ver117MyApplication app;
    /**
     * Gets the device list reply from ClientCore.queryRemote and passes it on to
     * handleDeviceListResponse, on the looper of the thread that created the fragment.
     */
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            handleDeviceListResponse(msg);
        }

    };
    private PlayNodeAdapter playbackAdapter;
    /**
     * Search state codes compared against a result's state in showResultsAndPlay; STATE_NO_DATA
     * also serves as a toastHandler message code.
     */
    private static final int STATE_NO_DATA = -139;
    private static final int STATE_PASSWORD_ERROR = -102;
    private static final int STATE_ACCESS_REJECTED = -111;
    private static final int STATE_OFFLINE = -112;
    private static final int MSG_LIST_READY = 2;
    /**
     * Static, so every instance shares one range; set by initDefaultTimeRange and the picker
     * callback, and read by both search paths and passed as intent extras.
     */
    public static TDateTime startDateTime;
    public static TDateTime endDateTime;
    /**
     * Start of the default range in epoch milliseconds, computed in initDefaultTimeRange.
     */
    public static long startMillis;
    /**
     * Number of search threads in the current batch that have stored their result; changed only
     * under the fragment's lock.
     */
    public int finishedCount = 0;
    /**
     * Set while a search batch runs so a second tap on Start is ignored; the last thread of the
     * batch clears it.
     */
    public boolean searching = false;
    /**
     * Buffer reused by searchVideoFiles for one device's files; cleared at the start of each
     * search.
     */
    private ArrayList<TVideoFile> videoFiles;
    /**
     * Used by background threads to run UI work on its looper. Both no-data codes show the same
     * toast and other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATE_NO_DATA: {
                    ToastUtils.showStringResToast(getActivity(), R.string.ver117_no_data);
                }
                break;
                case MSG_NO_DATA: {
                    ToastUtils.showStringResToast(getActivity(), R.string.ver117_no_data);
                }
                break;
            }
        }

        ;
    };
    /**
     * At most one list load runs at a time; a new request cancels the previous task.
     */
    private DeviceListTask loadTask;
    /**
     * One slot per selected camera, in the order of the selection list, so showResultsAndPlay can
     * pair slot i with nodeList.get(i).
     */
    private Ver117VideoListResult[] searchResults;

    /**
     * Static accessors hand private fields to code holding a fragment reference; they return the
     * live references.
     */
    public static Ver117MyApplication getApp(Ver117SelectPlaybackFragment fragment) {
        return fragment.app;
    }

    public static PlayNodeAdapter getPlaybackAdapter(Ver117SelectPlaybackFragment fragment) {
        return fragment.playbackAdapter;
    }

    public static Ver117VideoListResult[] getSearchResults(Ver117SelectPlaybackFragment fragment) {
        return fragment.searchResults;
    }

    /**
     * Only the storage radio button selects storage mode; any other checked id turns cloud mode
     * on, hides the Start button and stream row, and makes the adapter single-select.
     */
    private void updatePlaybackMode(RadioGroup radioGroup, int checkState) {
        if (checkState == R.id.btnver117_rb_storage_playback) {
            cloudMode = false;
            ver117btnAdd.setVisibility(View.VISIBLE);
            ver117LayoutStream.setVisibility(View.VISIBLE);
        } else {
            cloudMode = true;
            ver117btnAdd.setVisibility(View.GONE);
            ver117LayoutStream.setVisibility(View.GONE);
        }
        playbackAdapter.setSingleSelect(cloudMode);
    }

    /**
     * Shows a loading dialog on the calling thread, runs searchVideoFiles on a new thread, then
     * posts the dismissal back through toastHandler.
     */
    private void searchInBackground(final String deviceId) {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        new Thread() {
            public void run() {
                searchVideoFiles(deviceId);
                toastHandler.post(new Runnable() {
                    public void run() {
                        // The dialog is dismissed only while the activity is not finishing.
                        if (!getActivity().isFinishing()) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                    }
                });
            }
        }.start();
    }

    /**
     * Returns at once until onViewInflated has set app. Synchronized so two callers cannot both
     * start a task.
     */
    public synchronized void refreshDeviceList(boolean isRefresh) {
        if (app == null) {
            return;
        }

        // AsyncTask.cancel keeps onPostExecute from running for the old task, so a stale result
        // cannot overwrite nodes after a newer load.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }

        loadTask = new DeviceListTask(isRefresh);
        loadTask.execute();
    }

    /**
     * Searches one device by id over the shared range, reads each file from getNextRecFileByTime
     * until null, then stops the search. An empty result sends STATE_NO_DATA; otherwise the files
     * are wrapped in a Ver117VideoListResult and Ver117AcRemotePlay2 is started with playNode and
     * the range. It runs off the UI thread, so toasts go through toastHandler.
     */
    public void searchVideoFiles(String deviceId) {
        if (videoFiles == null) {
            videoFiles = new ArrayList<TVideoFile>();
        } else {
            videoFiles.clear();
        }
        RecordSearchController recCtrl = new RecordSearchController(getActivity());
        Date_Time s = toDateTimeStruct(startDateTime);
        Date_Time e = toDateTimeStruct(endDateTime);

        // Only a positive return reads files; zero or a negative code goes straight to the
        // MSG_NO_DATA toast.
        int i = recCtrl.searchRecFilesInRange(deviceId, s, e, 0xff);
        System.out.println("查找设备号：" + deviceId + "(" + s.hour + ":" + s.minute + "--" + e.hour + ":" + e.minute + "),ret=" + i);
        if (i > 0) {
            while (true) {
                TVideoFile file = recCtrl.getNextRecFileByTime();
                if (file == null) {
                    System.out.println("查找结点结束:" + videoFiles.size());
                    recCtrl.stopSearch();
                    if (videoFiles.size() == 0) {
                        toastHandler.sendEmptyMessage(STATE_NO_DATA);
                        return;
                    }
                    Ver117VideoListResult dataResult = new Ver117VideoListResult();
                    dataResult.multiData = videoFiles;
                    toastHandler.sendEmptyMessage(MSG_LIST_READY);
                    Intent intent = new Intent(getActivity(), Ver117AcRemotePlay2.class);
                    intent.putExtra("playNode", playNode).putExtra("startDateTime", startDateTime).putExtra("endTDateTime", endDateTime).putExtra("vedioList", dataResult);
                    startActivity(intent);
                    break;
                } else {
                    videoFiles.add(file);
                    String fs = file.syear + "-" + file.smonth + "-" + file.sday + "  " + file.shour + ":" + file.sminute + ":" + file.ssecond;
                    String fe = file.eyear + "-" + file.emonth + "-" + file.eday + "  " + file.ehour + ":" + file.eminute + ":" + file.esecond;
                    System.out.println(fs + "--" + fe + "  时长：" + computeDurationSeconds(file) + ";文件类型:" + file.iCreateMode + ";报警类型:" + file.iAlarmEvent);
                }
            }
        } else {
            toastHandler.sendEmptyMessage(MSG_NO_DATA);
        }
    }

    /**
     * Pads each field to at least two digits and leaves out seconds; for example, month 3, day 7,
     * hour 9 and minute 5 give "-03-07 09:05" after the year. The year prints in full because the
     * width is only a minimum.
     */
    public String formatDateTime(TDateTime datetime) {
        String s = String.format("%02d", datetime.iYear) + "-"
                + String.format("%02d", datetime.iMonth) + "-"
                + String.format("%02d", datetime.iDay) + " "
                + String.format("%02d", datetime.iHour) + ":"
                + String.format("%02d", datetime.iMinute)
                + "";
        return s;
    }

    /**
     * Narrows each field to the short and byte fields of Date_Time; calendar values such as minute
     * 59 or hour 23 fit in a byte without change.
     */
    public Date_Time toDateTimeStruct(TDateTime datetime) {
        Date_Time time = new Date_Time();
        time.year = (short) datetime.iYear;
        time.month = (short) datetime.iMonth;
        time.day = (byte) datetime.iDay;
        time.hour = (byte) datetime.iHour;
        time.minute = (byte) datetime.iMinute;
        time.second = (byte) datetime.iSecond;
        return time;
    }

    /**
     * A null reply or header only stops the refresh spinner. Header code 200 converts each
     * non-null DevItemInfo into a play node; any other code stops the spinner and keeps the
     * current list.
     */
    public void handleDeviceListResponse(Message msg) {
        ResponseDevList resp = (ResponseDevList) msg.obj;
        if (resp == null || resp.h == null) {
            String failed = "获取设备列表失败! error=" + msg.what;
            ver117swipeLayout.setRefreshing(false);
            return;
        }
        if (resp.h.e == 200) {
            List<DevItemInfo> realList = resp.b.nodes;
            List<Ver117PlayNode> list = new ArrayList<Ver117PlayNode>();
            for (int i = 0; i < realList.size(); i++) {
                DevItemInfo item = realList.get(i);
                if (item != null) {
                    Ver117PlayNode node = Ver117PlayNode.ChangeData(item);
                    list.add(node);
                }

            }
            // Runs over the whole converted list before it is stored in the application.
            PlayNodeUtils.buildRoutes(list);

            app.setPlayNodes(list);
            // Passing false makes DeviceListTask clear the expand and select flags on every stored
            // node, so the new list starts collapsed and unselected.
            refreshDeviceList(false);
        } else {
            String failed = "获取设备列表失败!code=" + resp.h.e;
            ver117swipeLayout.setRefreshing(false);
        }
    }

    /**
     * The end bound is now, to the second; the start bound is midnight of the day that was current
     * one hour ago. At 14:20 the start is 00:00 of the same day; at 00:30 the calendar steps back
     * to 23:30 of the previous day, so the start is that day's midnight. The start is also stored
     * as epoch milliseconds, and both checkbox labels are updated.
     */
    public void initDefaultTimeRange() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        startDateTime = new TDateTime();
        endDateTime = new TDateTime();
        endDateTime.iYear = (short) year;
        endDateTime.iMonth = (short) month;
        endDateTime.iDay = (byte) day;
        endDateTime.iHour = (byte) hour;
        endDateTime.iMinute = (byte) (minute);
        endDateTime.iSecond = (byte) cal.get(Calendar.SECOND);
        // The step back comes after the end fields are read, so only the start date is affected.
        cal.add(Calendar.HOUR_OF_DAY, -1);
        startDateTime.iYear = cal.get(Calendar.YEAR);
        startDateTime.iMonth = cal.get(Calendar.MONTH) + 1;
        startDateTime.iDay = cal.get(Calendar.DAY_OF_MONTH);
        startDateTime.iHour = 0;
        startDateTime.iMinute = 0;
        startDateTime.iSecond = 0;
        try {
            // Builds a 14-digit string for the yyyyMMddHHmmss pattern: the year, then two-digit
            // month, day, hour and minute, then "00" for seconds.
            String startTime1 = startDateTime.iYear + String.format("%02d", startDateTime.iMonth) + String.format("%02d", startDateTime.iDay) + String.format("%02d", startDateTime.iHour) + String.format("%02d", startDateTime.iMinute) + "00";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date1 = sdf.parse(startTime1);
            Calendar c1 = Calendar.getInstance();
            c1.setTime(date1);
            startMillis = c1.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ver117cbox_time_end.setText(getString(R.string.end_ver117_time) + "  " + formatDateTime(endDateTime));
        ver117cbox_time_start.setText(getString(R.string.start_ver117_time) + "  " + formatDateTime(startDateTime));
    }

    /**
     * Ignores calls while a batch is running. Otherwise it allocates one result slot per node,
     * resets the counter, shows the loading dialog, fixes the stream type and starts one search
     * thread per node with its index.
     */
    public void searchSelectedNodes(List<Ver117PlayNode> selectedList) {
        if (searching) {
            return;
        }
        searching = true;
        searchResults = new Ver117VideoListResult[selectedList.size()];
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        // Must be reset before any thread starts, since each thread increments it when it
        // finishes.
        finishedCount = 0;
        // The first stream button gives type 0; any other state, including none checked, gives 1.
        if (ver117rg_stream_no.getCheckedRadioButtonId() == R.id.btnver117_pb_stram_type_0) {
            streamType = 0;
        } else {
            streamType = 1;
        }
        for (int i = 0; i < selectedList.size(); i++) {
            new PlaybackSearchThread(i, selectedList).start();
        }
    }

    /**
     * Adds the differences of day, hour, minute and second, so the month and year fields are not
     * used. For example, 10:59:50 to 11:00:10 on one day gives 3600 - 3540 - 40 = 20 seconds.
     */
    public int computeDurationSeconds(TVideoFile video) {
        int time1 = (video.eday - video.sday) * 24 * 3600 + (video.ehour - video.shour) * 3600 + (video.eminute - video.sminute) * 60 + (video.esecond - video.ssecond);
        return time1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117fragment_select_playback;
    }

    /**
     * Resets the Start button label and asks ClientCore for the device list; the spinner is
     * cleared later by handleDeviceListResponse or by DeviceListTask.
     */
    @Override
    public void onRefresh() {
        ver117btnAdd.setText(getResources().getString(R.string.play_ver117_ver117_back));
        ClientCore.getInstance().queryRemote("", 0, 0, resultHandler);

    }

    /**
     * The two checkboxes choose which bound the picker edits, and at most one stays checked. When
     * the user checks end, unchecking start fires this method with isChecked false, but end is
     * already checked, so the picker stays visible.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.ver117_cbox_time_end) {
            if (isChecked) {
                ver117cbox_time_start.setChecked(false);
            }
        } else if (buttonView.getId() == R.id.ver117_cbox_time_start) {
            if (isChecked) {
                ver117cbox_time_end.setChecked(false);
            }
        }
        // The picker is shown and swipe refresh disabled while a box is checked; both are undone
        // only when neither box is checked.
        if (isChecked) {
            if (ver117timePickerView.getVisibility() == View.GONE) {
                ver117timePickerView.setVisibility(View.VISIBLE);
                ver117swipeLayout.setEnabled(false);
            }
        } else if (!ver117cbox_time_start.isChecked() && !ver117cbox_time_end.isChecked()) {
            ver117timePickerView.setVisibility(View.GONE);
            ver117swipeLayout.setEnabled(true);
        }
    }

    /**
     * Collects camera nodes whose selectState3 is 1 from the application's full list, not only the
     * rows shown. No selection does nothing; more than four shows a limit toast; otherwise the
     * batch search starts.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ver117_start_liveview) {
            List<Ver117PlayNode> nodes = app.getPlayNodes();
            ArrayList<Ver117PlayNode> selectedList = new ArrayList<Ver117PlayNode>();
            for (int i = 0; i < nodes.size(); i++) {
                Ver117PlayNode node = nodes.get(i);
                if (node.isCamera() && node.selectState3 == 1) {
                    selectedList.add(node);
                }
            }
            if (selectedList.size() > 0) {
                Intent intent = new Intent();
                if (selectedList.size() > 4) {
                    ToastUtils.showStringResToast(getActivity(), R.string.Maximum_Support);
                    return;
                }
                searchSelectedNodes(selectedList);
            }
        }

    }

    /**
     * The position indexes nodes, the adapter's list. A DVR row toggles its expand flag, copies it
     * to the node with the same dwNodeId in the application list, and reloads with isRefresh true
     * so selections are kept.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Ver117PlayNode node = nodes.get(position);
        if (node.IsDvr()) {
            node.isExanble3 = !node.isExanble3;
            for (int i = 0; i < app.getPlayNodes().size(); i++) {
                Ver117PlayNode n = app.getPlayNodes().get(i);
                if (node.getNode().dwNodeId.equals(n.getNode().dwNodeId)) {
                    n.isExanble3 = node.isExanble3;
                    break;
                }
            }
            refreshDeviceList(true);
        } else if (cloudMode) {
            if (node.isCamera()) {
                if (!node.isSupportOss()) {
                    showToast(R.string.dev_dose_not_support_cloud_ver117_service);
                } else {
                    Ver117CloudStoragePLayActivity.launch(getActivity(), node, node.getUmid(), node.getDev_ch_no(), startDateTime, endDateTime);
                }

            }
        }

    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Order matters: app must be set before refreshDeviceList, which returns early without it, and
     * initDefaultTimeRange must create the static range objects before the picker callback or a
     * search writes or reads them.
     */
    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        cloudMode = false;
        app = (Ver117MyApplication) getActivity().getApplication();
        ver117btnAdd.setOnClickListener(this);
        playbackAdapter = new PlayNodeAdapter(getActivity(), cloudMode);
        playbackAdapter.setBackButton(ver117btnAdd);
        ver117listView.setOnItemClickListener(this);
        ver117listView.setAdapter(playbackAdapter);
        ver117swipeLayout.setOnRefreshListener(this);
        ver117swipeLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        ver117cbox_time_start.setOnCheckedChangeListener(this);
        ver117cbox_time_end.setOnCheckedChangeListener(this);
        // Any change of the playback radio group goes through updatePlaybackMode.
        ver117rg_playback.setOnCheckedChangeListener((group, checkState) -> updatePlaybackMode(group, checkState));
        // Writes the picked values into the bound whose checkbox is checked, or into the start
        // bound otherwise, with seconds set to zero, and updates that checkbox's label.
        ver117timePickerView.setmCallBack(new DateWheelDialog.OnDateSelectedListener() {

            @SuppressLint("DefaultLocale")
            @Override
            public void onDateSelected(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
                String dateTime = String.format("%02d", year) + "-"
                        + String.format("%02d", monthOfYear) + "-"
                        + String.format("%02d", dayOfMonth) + " "
                        + String.format("%02d", hourOfDay) + ":"
                        + String.format("%02d", minute)
                        + "";

                if (ver117cbox_time_end.isChecked()) {
                    ver117cbox_time_end.setText(getString(R.string.end_ver117_time) + "  " + dateTime);
                    endDateTime.iYear = (short) year;
                    endDateTime.iMonth = (short) monthOfYear;
                    endDateTime.iDay = (byte) dayOfMonth;
                    endDateTime.iHour = (byte) hourOfDay;
                    endDateTime.iMinute = (byte) (minute);
                    endDateTime.iSecond = 0;
                } else {
                    ver117cbox_time_start.setText(getString(R.string.start_ver117_time) + "  " + dateTime);
                    startDateTime.iYear = (short) year;
                    startDateTime.iMonth = (short) monthOfYear;
                    startDateTime.iDay = (byte) dayOfMonth;
                    startDateTime.iHour = (byte) hourOfDay;
                    startDateTime.iMinute = (byte) (minute);
                    startDateTime.iSecond = 0;
                }
            }
        });
        ver117swipeLayout.setViewGroup(ver117listView);
        initDefaultTimeRange();
        refreshDeviceList(false);
    }

    /**
     * Searches recordings for the node at index in the shared selection list and stores the result
     * in the same slot of searchResults.
     */
    public class PlaybackSearchThread extends Thread {
        public List<Ver117PlayNode> nodeList;
        public int index;

        public PlaybackSearchThread(int index, List<Ver117PlayNode> nodeList) {
            this.nodeList = nodeList;
            this.index = index;
        }

        /**
         * Runs on the last search thread to finish. Result i pairs with nodeList.get(i): nodes
         * with files go into the parallel playback lists, and every other node adds a line naming
         * it and giving a reason chosen by its state. The text is shown as one toast on
         * toastHandler's looper, and playback starts only when at least one node has files.
         */
        public void showResultsAndPlay() {
            toastHandler.post(new Runnable() {
                public void run() {
                    loadingDialog.dismiss();
                }
            });

            ArrayList<Ver117VideoListResult> list = new ArrayList<>(searchResults.length);
            ArrayList<Ver117PlayNode> playNodes = new ArrayList<>();
            String msg = "";
            // For example, with three cameras where only the second has files, the playback lists
            // hold one entry each and the message has two lines for the first and third cameras.
            for (int i = 0; i < searchResults.length; i++) {
                Ver117VideoListResult r = searchResults[i];
                if (r.multiData.size() > 0) {
                    list.add(searchResults[i]);
                    playNodes.add(nodeList.get(i));
                } else {
                    if (!msg.equals(""))
                        msg += "\n";
                    // These literals are the values of STATE_OFFLINE, STATE_PASSWORD_ERROR and
                    // STATE_ACCESS_REJECTED; any state not listed gets the no-record message.
                    if (r.state == -112) {
                        if (!msg.equals(""))
                            msg += "\n";
                        msg += String.format(getString(R.string.message_ver117_title), nodeList.get(i).node.sNodeName) + getString(R.string.offlinever117_);
                    } else if (r.state == -102) {
                        if (!msg.equals(""))
                            msg += "\n";
                        msg += String.format(getString(R.string.message_ver117_title), nodeList.get(i).node.sNodeName) + getString(R.string.password_ver117_error);
                    } else if (r.state == -111) {
                        msg += String.format(getString(R.string.message_ver117_title), nodeList.get(i).node.sNodeName) + getString(R.string.raiview0707NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
                    } else if (r.state == STATE_UNSUPPORTED) {
                        msg += String.format(getString(R.string.message_ver117_title), nodeList.get(i).node.sNodeName) + getString(R.string.not_support_subraiview0707);
                    } else {
                        msg += String.format(getString(R.string.message_ver117_title), nodeList.get(i).node.sNodeName) + getString(R.string.not_raiview0707found_record);
                    }
                }
            }
            if (!TextUtils.isEmpty(msg)) {
                final String message = msg;
                toastHandler.post(new Runnable() {
                    public void run() {
                        ToastUtils.showText(getActivity(), message);
                    }
                });
            }
            // playNodes and list stay index-aligned, so the playback screen can pair each node
            // with its files.
            if (list.size() > 0) {
                Intent intent = new Intent(getActivity(), Ver117AcRemotePlay2.class);
                intent.putExtra("playNodes", playNodes)
                        .putExtra("startDateTime", startDateTime)
                        .putExtra("endTDateTime", endDateTime)
                        .putExtra("tmpStreamType", streamType)
                        .putExtra("vedioList", list);
                startActivity(intent);
            }
        }

        /**
         * Starts a time search on the node's connection parameters with the batch stream type; a
         * positive return reads files until getNextRecFile gives null. stopSearch runs whatever
         * the return value was.
         */
        public void run() {
            RecordSearchController recCtrl = new RecordSearchController(getActivity());
            List<TVideoFile> files = new ArrayList<>();
            Date_Time s = toDateTimeStruct(startDateTime);
            Date_Time e = toDateTimeStruct(endDateTime);
            long i = recCtrl.searchRecFileByTime(nodeList.get(index).getConnParams(), s, e, streamType, 0, 0, 0);
            System.out.println("查找设备号：" + nodeList.get(index).getConnParams() + "(" + s.hour + ":" + s.minute + "--" + e.hour + ":" + e.minute + "),StreamType=" + streamType + ",ret=" + i);
            if (i > 0) {
                while (true) {
                    TVideoFile file = recCtrl.getNextRecFile();
                    if (file == null) {
                        System.out.println("查找结点结束:" + files.size());
                        break;
                    } else {
                        files.add(file);
                        String fs = file.shour + ":" + file.sminute + ":" + file.ssecond;
                        String fe = file.ehour + ":" + file.eminute + ":" + file.esecond;
                        System.out.println(fs + "--" + fe + "  时长：" + computeDurationSeconds(file) + ";文件类型:" + file.iCreateMode + ";报警类型:" + file.iAlarmEvent);
                    }
                }
            }
            recCtrl.stopSearch();
            Ver117VideoListResult r = new Ver117VideoListResult();
            r.multiData = files;
            // Keeps the raw return value, so a negative code such as -112 reaches
            // showResultsAndPlay for its message.
            r.state = i;
            // Each search thread writes its own slot in searchResults. The last thread to see
            // finishedCount equal to the array length clears searching and builds the result, unless
            // the screen has been left in the meantime.
            boolean lastSearch;
            synchronized (Ver117SelectPlaybackFragment.this) {
                finishedCount++;
                searchResults[index] = r;
                lastSearch = finishedCount == searchResults.length;
            }
            if (lastSearch) {
                searching = false;
                // Results are shown only while the fragment is still attached, since getString and
                // startActivity need its activity.
                if (isAdded())
                    showResultsAndPlay();

            }
            super.run();
        }

        ;
    }

    /**
     * Loads the camera list off the main thread and hands it to the adapter on the main thread.
     */
    public class DeviceListTask extends AsyncTask<Void, Void, Void> {
        public boolean isRefresh = false;
        public List<Ver117PlayNode> fetchedNodes;
        public DeviceListTask(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }
        public DeviceListTask() {
        }

        /**
         * A load that is not a refresh clears the expand and select flags on every stored node
         * before reading the camera nodes of type 2.
         */
        @Override
        public Void doInBackground(Void... params) {
            if (app.getPlayNodes() != null && (isRefresh == false)) {
                for (Ver117PlayNode node : app.getPlayNodes()) {
                    node.isExanble3 = false;
                    node.selectState3 = 0;
                }
            }
            this.fetchedNodes = app.getCameraNodesByType(2);
            return null;
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the main thread: it stops a running refresh spinner, then replaces nodes.
         */
        public void onPostExecute(Void result) {
            if (ver117swipeLayout.isRefreshing())
                ver117swipeLayout.setRefreshing(false);
            // Replacing nodes here keeps onItemClick's positions aligned with the rows the adapter
            // shows.
            nodes = this.fetchedNodes;
            // The adapter gets the filtered list together with the size of the application's full
            // node list.
            playbackAdapter.setNodeList(nodes, app.getPlayNodes().size());

            super.onPostExecute(result);
        }
    }
}
