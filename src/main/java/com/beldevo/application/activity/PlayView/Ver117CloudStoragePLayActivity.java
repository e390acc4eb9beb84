/*
 * Shows one device's cloud-stored event clips for a chosen day and plays the one the user taps.
 * initView reads the device, channel and time range from the launch intent, builds the date popup
 * and calls loadFileList. loadFileList posts a query to "/oss/event/get" and fills fileAdapter
 * when the answer arrives on a Handler. A tap on a row goes to requestFileDetail, which takes the
 * play URL from responseCache or asks "/oss/file/getevent" for it, then hands it to playVideo.
 * Toolbar buttons go through Onclick to the same player that the lifecycle methods pause, resume
 * and stop.
 */
package com.beldevo.application.activity.PlayView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Source.TDateTime;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.IxraVia.TsCustomplay.QueryVideoUrlRequest;
import com.IxraVia.TsCustomplay.QueryVideoUrlResponse;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.VideoLayout;
import com.beldevo.application.FastJson.Rp98QueryFileRequest;
import com.beldevo.application.FastJson.Rp98QueryFileResult;
import com.beldevo.application.ListAdapter.CloudFileAdapter;
import com.beldevo.application.activity.Ver117WithBackActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import alarm.model.NodeListener;
import app.media.record.RecordVideoListener;
import app.client.ClientCore;
import app.core2.DateTimeUtils;
import app.core2.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Covers the anonymous Handler subclasses in loadFileList and requestFileDetail, which keep an
 * implicit reference to this activity until their message is handled.
 */
@SuppressLint("HandlerLeak")
public class Ver117CloudStoragePLayActivity extends Ver117WithBackActivity {

    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;
    /**
     * Read from the intent in initView and given to player before any clip can play.
     */
    public Ver117PlayNode playNode;
    @BindView(R.id.ver117_player)
    public VideoLayout player;
    @BindView(R.id.tv_date_select)
    public TextView tv_date_select;
    @BindView(R.id.ver117_btn_audio)
    public ImageButton btnAudio;
    @BindView(R.id.ver117_ver117_btn_record)
    public ImageButton btnRecord;

    private PopupWindow datePopup;

    /**
     * Device id sent as uid in the file query; it comes from the "umid" extra.
     */
    public String umid;
    /**
     * Sent as the query's channel. The launch helper already stores the caller's value plus one,
     * and initView falls back to 1 when the extra is absent.
     */
    public int channel;
    /**
     * The first query range, read from the intent. Both must be non-null because initView and
     * loadFileList read their fields without a check. Later date picks use their own local values
     * and leave these fields unchanged.
     */
    public TDateTime startTime, endTime;

    public RecyclerView fileRecycler;
    public CloudFileAdapter fileAdapter;
    /**
     * Maps an event id to the play-URL response already fetched for it, so a second tap on the
     * same row plays at once without a network call. Only responses that passed the checks in
     * requestFileDetail are stored, and nothing is removed while the activity lives.
     */
    public Map<String, QueryVideoUrlResponse> responseCache = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117_fg_storage;
    }

    @Override
    public void initView() {
        // super.initView runs first so the bound views such as player and tv_date_select exist
        // before they are used below.
        super.initView();
        Intent intent = getIntent();
        playNode = (Ver117PlayNode) intent.getSerializableExtra("playnode");
        umid = intent.getStringExtra("umid");
        channel = intent.getIntExtra("channel", 1);
        startTime = (TDateTime) intent.getSerializableExtra("startTime");
        endTime = (TDateTime) intent.getSerializableExtra("endTime");
        player.setPlayNode(playNode);
        // Shows the date without padding: month 3 and day 7 appear as "3" and "7", unlike the
        // padded form used in the query.
        tv_date_select.setText(startTime.iYear + "-" + startTime.iMonth+"-"+startTime.iDay);

        fileRecycler = findViewById(R.id.rpid98rv);
        fileAdapter = new CloudFileAdapter(R.layout.item_video_file);

        fileRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Attaches the adapter to the list so that later replaceData calls in loadFileList redraw
        // it.
        fileAdapter.bindToRecyclerView(fileRecycler);
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            onFileItemClick(adapter, view, position);
        });
        // Only builds the popup; it is shown later from Onclick when the date label is tapped. It
        // must exist before that tap, because Onclick uses datePopup without a null check.
        showDatePopup();
        // The first query uses the range passed in the intent rather than a calendar pick.
        loadFileList(startTime, endTime);
    }

    /**
     * Builds the calendar popup once and wires each day selection to a new file query covering
     * that whole day.
     */
    private void showDatePopup() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.lay_ver117layout_filte_time, null);
        datePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        datePopup.setOutsideTouchable(true);
        // Together with setOutsideTouchable, this lets the popup take touches and close when the
        // user taps outside it.
        datePopup.setFocusable(true);

        MaterialCalendarView calendarView = (MaterialCalendarView) contentView.findViewById(R.id.ver117_calendarView);
        // Marks the current day in the calendar, which may differ from the day shown in
        // tv_date_select at start.
        calendarView.setSelectedDate(new Date());

        TextView ver117_tv_no_filte_time = (TextView) contentView.findViewById(R.id.ver117_tv_no_filte_time);
        ver117_tv_no_filte_time.setVisibility(View.GONE);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                java.util.Date selectDate = date.getDate();
                String selectformatDate = DateTimeUtils.formatDate(selectDate, new SimpleDateFormat("yyyy-MM-dd"));
                tv_date_select.setText(DateTimeUtils.formatDate(selectDate, DateTimeUtils.DATE_FORMAT));
                LogUtil.logDebug("selectDate: " + selectformatDate);
                TDateTime selectedStartTime = new TDateTime();
                selectedStartTime.iYear = date.getYear();
                // The month is stored one higher than the calendar reports, so a calendar month of
                // 0 is sent as 1.
                selectedStartTime.iMonth = date.getMonth() + 1;
                selectedStartTime.iDay = date.getDay();
                TDateTime selectedEndTime = new TDateTime();
                selectedEndTime.iYear = date.getYear();
                selectedEndTime.iMonth = date.getMonth() + 1;
                selectedEndTime.iDay = date.getDay();
                // The end is set to 23:59:59 of the same day so the query spans the whole day. The
                // start keeps whatever hour, minute and second a new TDateTime holds.
                selectedEndTime.iHour = 23;
                selectedEndTime.iMinute = 59;
                selectedEndTime.iSecond = 59;


                // The query is started before the popup closes; its results arrive later on the
                // Handler and replace the list.
                loadFileList(selectedStartTime, selectedEndTime);
                datePopup.dismiss();
            }
        });
    }

    @SuppressLint({"SimpleDateFormat", "DefaultLocale"})
    private void loadFileList(TDateTime startTime, TDateTime endTime) {
        showLoading();
        // Each field is padded to at least two digits, so month 3, day 7 and hour 0 become "03",
        // "07" and "00". A four-digit year is written unchanged.
        String startDate = String.format("%02d-%02d-%02d %02d:%02d:%02d", startTime.iYear, startTime.iMonth, startTime.iDay, startTime.iHour, startTime.iMinute, startTime.iSecond);
        String endDate = String.format("%02d-%02d-%02d %02d:%02d:%02d", endTime.iYear, endTime.iMonth, endTime.iDay, endTime.iHour, endTime.iMinute, endTime.iSecond);
        String uploadFileStartDate = startDate + "----------------" + endDate;
        String cloudFileStartTime = startDate;
        String cloudFileEndTime = endDate;
        String uid = umid;

        Rp98QueryFileRequest rp98QueryFileRequest = new Rp98QueryFileRequest();
        rp98QueryFileRequest.channel = 1;
        rp98QueryFileRequest.is_url = 1;
        rp98QueryFileRequest.page_no = 0;
        // Only page 0 is requested, with a page size of 1000; no further pages are fetched.
        rp98QueryFileRequest.page_size = 1000;
        rp98QueryFileRequest.uid = uid;
        // This replaces the 1 set above, so the server receives the channel field's value.
        rp98QueryFileRequest.channel = channel;
        rp98QueryFileRequest.start_time = cloudFileStartTime;
        rp98QueryFileRequest.end_time = cloudFileEndTime;
        rp98QueryFileRequest.is_user = 1;
        String sendCloudJsonStr = JSON.toJSONString(rp98QueryFileRequest);
        LogUtil.logDebug("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
        ClientCore clientCore = ClientCore.getInstance();
        // The Handler is created on the calling thread. That is the UI thread both from initView
        // and from the calendar listener, so handleMessage may touch views directly.
        clientCore.loginWithCredential("1.0.2", "/oss/event/get", sendCloudJsonStr, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                hideLoading();
                // A null reply or null data is only logged, and the list stays as it was.
                ResponseNewBaseDictionary responseLogin = (ResponseNewBaseDictionary) msg.obj;
                if (null == responseLogin) {
                    LogUtil.logDebug("ResponseNewBaseDictionary is null!!");
                    return;
                }
                final String data = responseLogin.data == null ? null : responseLogin.data.toString();
                if (null == data) {
                    LogUtil.logDebug("ResponseNewBaseDictionary is null!!");
                    return;
                }
                LogUtil.logInfo("ResponseNewBaseDictionary.data:" + data);
                try {
                    // The data is parsed as a JSON array of results. A parse failure goes to the
                    // JSONException branch below, which shows a toast and leaves the current list
                    // unchanged.
                    List<Rp98QueryFileResult> queryFileResults = JSON.parseArray(data, Rp98QueryFileResult.class);
                    if (null == queryFileResults || queryFileResults.size() == 0) {
                        LogUtil.logDebug("queryFileResults is null");
                        // A missing or empty array clears the list and shows the no-file
                        // placeholder.
                        showNoFiles();
                        return;
                    }
                    // Sets each item's label from its numeric type. Any type not matched below
                    // gets the ver117_alarminfo_move string.
                    for (Rp98QueryFileResult item : queryFileResults) {
                        if (item.type == 3) {//视频遮挡
                            item.setAlarmType(getString(R.string.ver117_alarminfo_video_cover));
                        } else if (item.type == 1) {//报警
                            item.setAlarmType(getString(R.string.ver117_alarminfo_equipment));
                        } else if (item.type == 4) {//视频丢失
                            item.setAlarmType(getString(R.string.ver117_alarminfo_video_lose));
                        } else if (item.type == 5) {//探头
                            item.setAlarmType(getString(R.string.ver117_alarminfo_probe));
                        } else if (item.type == 10) {//越界绊线
                            item.setAlarmType(getString(R.string.ver117_alarminfo_cross_line));
                        } else if (item.type == 11) {//区域入侵
                            item.setAlarmType(getString(R.string.ver117_alarminfo_area_intrusion));
                        } else if (item.type == 12) {//区域进入
                            item.setAlarmType(getString(R.string.alarminfo_area_ver117_in));
                        } else if (item.type == 13) {//区域离开
                            item.setAlarmType(getString(R.string.alarminfo_area_ver117_out));
                        } else if (item.type == 14) {//物品遗留
                            item.setAlarmType(getString(R.string.ver117_alarminfo_object_forget));
                        } else if (item.type == 15) {//物件拾取
                            item.setAlarmType(getString(R.string.alarminfo_object_ver117_pickup));
                        } else if (item.type == 17) { //人脸识别
                            item.setAlarmType(getString(R.string.alarminfo_object_ver117_face_recoginition));
                        } else if (item.type == 30) {//人员看护
                            item.setAlarmType(getString(R.string.alarminfo_object_ver117_person_alert));
                        } else if (item.type == 26) {//温度测温
                            item.setAlarmType(getString(R.string.alarminfo_object_ver117_temperature));
                        } else if (item.type == 38) {//紫外光警告
                            item.setAlarmType(getString(R.string.alarminfo_object_ver117_uvlight));
                        } else if (item.type == 49) {//安全头盔警告
                            item.setAlarmType(getString(R.string.helmet_alarm));
                        } else if (item.type == 50) {//火焰警报
                            item.setAlarmType(getString(R.string.flame_alarm));
                        } else if (item.type == 42) {
                            item.setAlarmType(getString(R.string.ebike_alarm));
                        } else {
                            item.setAlarmType(getString(R.string.ver117_alarminfo_move));
                        }
                    }
                    // Hides the placeholder before the new items are shown, undoing an earlier
                    // empty result.
                    findViewById(R.id.ll_no_file).setVisibility(View.GONE);
                    fileAdapter.replaceData(queryFileResults);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Ver117CloudStoragePLayActivity.this, R.string.data_ver117_error, Toast.LENGTH_SHORT).show();
                }
            }

            public void showNoFiles() {
                fileAdapter.replaceData(new ArrayList<>());
                findViewById(R.id.ll_no_file).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Taps always pass true, so a reply with a code other than 200, or with no playable URL, shows
     * a toast.
     */
    private void onFileItemClick(BaseQuickAdapter adapter, View view, int position) {
        Rp98QueryFileResult file = (Rp98QueryFileResult) fileAdapter.getData().get(position);
        requestFileDetail(true, position);
    }

    @SuppressLint("HandlerLeak")
    private void requestFileDetail(final boolean isShowError, int position) {
        // An empty list has no row to look up, so the method returns without doing anything.
        if (fileAdapter.getData().size() == 0) {
            return;
        }
        ClientCore clientCore = ClientCore.getInstance();
        String fileId = ((Rp98QueryFileResult) fileAdapter.getData().get(position)).id;
        // A cached entry plays at once and no request is sent.
        if (responseCache.containsKey(fileId)) {
            QueryVideoUrlResponse resquestResponse = responseCache.get(fileId);
            playVideo(resquestResponse);
            return;
        }
        QueryVideoUrlRequest burtQueryVideoUrlRequest = new QueryVideoUrlRequest();
        burtQueryVideoUrlRequest.event_id = fileId;
        burtQueryVideoUrlRequest.url_type = 2;
        String sendCloudJsonStr = JSON.toJSONString(burtQueryVideoUrlRequest);
        LogUtil.logDebug("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
        clientCore.loginWithCredential("1.0.2", "/oss/file/getevent", sendCloudJsonStr, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A null reply or null data is only logged; no toast is shown even when
                // isShowError is true.
                ResponseNewBaseDictionary responseLogin = (ResponseNewBaseDictionary) msg.obj;
                if (null == responseLogin) {
                    LogUtil.logDebug("ResponseNewBaseDictionary is null!!");
                    return;
                }
                final String data = responseLogin.data == null ? null : responseLogin.data.toString();
                if (null == data) {
                    LogUtil.logDebug("ResponseNewBaseDictionary.data is null!!");
                    return;
                }
                LogUtil.logInfo("QueryVideoUrlResponse.data:" + data);
                QueryVideoUrlResponse resquestResponse = JSON.parseObject(data, QueryVideoUrlResponse.class);
                // Playback needs code 200, a non-empty file_url, and the exact file_type and
                // file_code values checked below. Otherwise a no-video toast appears when
                // isShowError is set.
                if (responseLogin.code == 200) {
                    if (!TextUtils.isEmpty(resquestResponse.file_url) && resquestResponse.file_type == 1 && resquestResponse.file_code == 6) {
                        fileAdapter.notifyDataSetChanged();
                        // Only a response that passed these checks is cached, so later taps on the
                        // same id play without a request.
                        responseCache.put(fileId, resquestResponse);
                        playVideo(resquestResponse);
                    } else if (isShowError) {
                        Toast.makeText(Ver117CloudStoragePLayActivity.this, R.string.no_video_ver117_file, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (isShowError) {
                        Toast.makeText(Ver117CloudStoragePLayActivity.this, R.string.no_video_ver117_file, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Starts the given URL on the player. The null check covers a call made after unbind has
     * cleared player.
     */
    private void playVideo(QueryVideoUrlResponse resquestResponse) {
        if (null == player) {
            return;
        }
        player.playUrl(resquestResponse.file_url);
    }

    @OnClick({R.id.tv_date_select, R.id.ver117_btn_fullscreen,R.id.ver117_ver117_btn_snap,R.id.ver117_btn_audio, R.id.ver117_ver117_btn_record})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_date_select:
                // Shows the calendar built in showDatePopup just below the date label, offset 10
                // pixels down.
                datePopup.showAsDropDown(tv_date_select, 0, 10);
                break;
            case R.id.ver117_btn_fullscreen:
                toggleFullScreen();
                break;
            case R.id.ver117_ver117_btn_snap:
                setSnapListener();
                break;
            case R.id.ver117_ver117_btn_record:
                // toggleRecord returns the new state: true means recording started and the
                // recording icon is shown, while false restores the normal icon.
                if (player.toggleRecord(recordListener)) {
                    btnRecord.setImageResource(R.drawable.ic_ver117btn_recording);
                } else {
                    btnRecord.setImageResource(R.drawable.ic_ver117btn_record_new);
                }
                break;
            case R.id.ver117_btn_audio:
                // Works like the record button: the returned sound state picks the open or closed
                // icon.
                if (player.toggleSound()) {
                    btnAudio.setImageResource(R.drawable.ic_ver117btn_voice_open_sel);
                } else {
                    btnAudio.setImageResource(R.drawable.ic_ver117btn_voice_close_nor);
                }
                break;
        }
    }

    /**
     * Passed to toggleRecord so the player can report record state changes back to this screen.
     */
    public RecordVideoListener recordListener = new RecordVideoListener() {
        @Override
        public void onSnapshot(boolean success, Bitmap image) {
        }
        @Override
        public void onRecordState(boolean recording, String message) {
            if (recording) {
                btnRecord.setImageResource(R.drawable.ic_ver117btn_record_new);
            }
        }
    };

    /**
     * Asks the player for a snapshot. A returned path is shown in a toast after the saved-in text,
     * and a numeric code goes through showToast instead. Any exception thrown while starting the
     * snapshot is only printed.
     */
    private void setSnapListener() {
        try{player.setSnap(new NodeListener() {
                @Override
                public void onTextReceived(String path) {
                    String message = getString(R.string.image_ver117_save_in)
                            + path;
                    showToast(message);
                }

                @Override
                public void onCodeReceived(Integer code) {
                    showToast(code);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 屏幕旋转后
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //横屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape hides the title and bottom bars and rewrites only the player's
            // constraints. The rest of cl_parent keeps its constraints because the set is cloned
            // from the current layout first.
            isFullScreen = true;
            enterFullScreen();
            findViewById(R.id.ver117_title_layout).setVisibility(View.GONE);
            findViewById(R.id.ver117_bottom_view).setVisibility(View.GONE);
            ConstraintSet set = new ConstraintSet();
            set.clone(cl_parent);
            set.setDimensionRatio(R.id.ver117_player, "h,0:0");
            set.connect(R.id.ver117_player, 6, 0, 6, 0);
            set.connect(R.id.ver117_player, 7, 0, 7, 0);
            // The edited set takes effect only when it is applied to the layout.
            set.applyTo(cl_parent);
        }
        //竖屏
        else {
            // Portrait shows the bars again and restores the 16:9 ratio; the "h," prefix makes the
            // height follow the width.
            isFullScreen = false;
            exitFullScreen();
            findViewById(R.id.ver117_title_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.ver117_bottom_view).setVisibility(View.VISIBLE);
            ConstraintSet set = new ConstraintSet();
            set.clone(cl_parent);
            set.setDimensionRatio(R.id.ver117_player, "h,16:9");
            set.applyTo(cl_parent);
        }
        // super runs after the layout has been changed.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // onPause has only paused playback, so it is stopped here.
            player.stopPlayer();
        }
    }

    /**
     * Only pauses playback so that onResume can continue it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.resumePlayback();
        }
    }
    /**
     * Starts this screen with the extras that initView reads. The channel is stored plus one, so 0
     * becomes 1. startTime and endTime must be non-null.
     */
    public static void launch(Context context, Ver117PlayNode playNode, String uuid, int channel, TDateTime startTime, TDateTime endTime) {
        Intent in = new Intent(context, Ver117CloudStoragePLayActivity.class);
        in.putExtra("playnode", playNode);
        in.putExtra("umid", uuid);
        in.putExtra("channel", channel + 1);
        in.putExtra("startTime", startTime);
        in.putExtra("endTime", endTime);
        context.startActivity(in);
    }
}
