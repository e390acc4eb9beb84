/*
 * Edits one device's video recording plan and sends it back to the device. The caller passes the
 * plan value and a device id through startForResult, and bindViews reads both before building the
 * views. initData then fills in the week label, the record-mode radio buttons for each stream and
 * the schedule list for the selected week. The week, time and copy pickers return through
 * onActivityResult, which changes planValue in place and redraws with initData where needed.
 * savePlan stores the checked modes in planValue and sends the whole plan on a worker thread, and
 * handler3 reports the outcome on the UI thread.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.custom.command.CmdConstants;
import app.dialog.LoadingDialog;
import alarm.model.ToastUtils;
import app.device.DeviceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.beldevo.R;
import com.beldevo.application.FastJson.Ver117VideoPlanInfo;
import com.beldevo.application.ListAdapter.Ver117VideoPlanAdapter;
import com.beldevo.application.LocalEntity.Ver117MultipleSelectBean;
import com.beldevo.application.LocalEntity.Ver117SingleSelectBean;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.DeviceConfig.Ver117SelectPlanTimeActivity;
import com.beldevo.application.activity.DeviceConfig.Ver117SelectWeekActivity;
import com.beldevo.application.activity.DeviceConfig.Ver117SelectWeeksActivity;
import com.beldevo.application.activity.Ver117WithBackActivity;

import java.util.ArrayList;
import java.util.List;

public class Ver117EditVideoPlanActivity extends Ver117WithBackActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell apart results from the week picker, the
     * copy-to-weeks picker and the time picker.
     */
    public static final int REQUEST_SELECT_WEEK = 101;
    public static final int REQUEST_COPY_WEEKS = 102;
    public static final int REQUEST_SELECT_TIME = 103;

    private Ver117MyApplication app;
    private LoadingDialog loadingDialog3;

    private TextView weekText;
    private LinearLayout mainStreamLayout;
    private LinearLayout subStreamLayout;

    private RadioButton[] mainModeButtons;
    private RadioButton[] subModeButtons;

    private Ver117VideoPlanAdapter planAdapter;

    private String[] weekNames;
    private int selectedWeek = 0;

    private String deviceId;
    /**
     * The plan being edited; picker results and savePlan change it in place, and savePlan sends it
     * whole.
     */
    private Ver117VideoPlanInfo.ValueBean planValue;

    /**
     * Message codes that the save thread posts to handler3.
     */
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_FAILURE = 1;

    /**
     * The handler uses the looper of the thread that constructs the activity, so the results
     * posted by the worker thread in savePlan run their toasts and finish() on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loading dialog shown by savePlan is dismissed for both outcomes before
            // branching.
            loadingDialog3.dismiss();
            super.handleMessage(msg);

            switch (msg.what) {
                case STATUS_SUCCESS:
                    ToastUtils.showStringResToast(
                            Ver117EditVideoPlanActivity.this,
                            R.string.modify_ver117_success
                    );
                    // RESULT_OK tells the caller the device accepted the changed plan.
                    setResult(RESULT_OK);
                    finish();
                    break;

                case STATUS_FAILURE:
                    ToastUtils.showStringResToast(
                            Ver117EditVideoPlanActivity.this,
                            R.string.modify_ver117_failed
                    );
                    break;
            }
        }
    };

    private void initViews() {
        weekText = findViewById(R.id.ver117_tv_week);

        mainStreamLayout = findViewById(R.id.ver117_ll_main_stream_configuration);
        subStreamLayout = findViewById(R.id.ver117_ll_sub_stream_configuration);

        // Each button's position in this array is the record_state value: savePlan writes the
        // checked index and initData checks the button at that index, so reordering the array
        // changes the values sent to the device.
        mainModeButtons = new RadioButton[]{
                findViewById(R.id.ver117_rb_close_main),
                findViewById(R.id.ver117_rb_manual_video_main),
                findViewById(R.id.ver117_rb_configure_video_main),
        };

        subModeButtons = new RadioButton[]{
                findViewById(R.id.ver117_rb_close_sub),
                findViewById(R.id.ver117_rb_manual_video_sub),
                findViewById(R.id.ver117_rb_configure_video_sub),
        };

        RecyclerView recyclerView = findViewById(R.id.ver117_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        planAdapter = new Ver117VideoPlanAdapter(
                R.layout.lay_ver117item_video_plan
        );

        planAdapter.bindToRecyclerView(recyclerView);

        // A tap on a row's time area opens the time picker with the row position, which comes back
        // in onActivityResult; each checkbox stores 1 when checked and 0 when unchecked in the
        // row's flag, for example checking motion sets ena_motion to 1.
        planAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ver117_ll_time:
                    Ver117SelectPlanTimeActivity.start(
                            Ver117EditVideoPlanActivity.this,
                            REQUEST_SELECT_TIME,
                            position
                    );
                    break;

                case R.id.ver117_cb_motion:
                    planAdapter.getData().get(position).setEna_motion(
                            ((CheckBox) view).isChecked() ? 1 : 0
                    );
                    break;

                case R.id.ver117_cb_general:
                    planAdapter.getData().get(position).setEna_general(
                            ((CheckBox) view).isChecked() ? 1 : 0
                    );
                    break;

                case R.id.ver117_cb_alarm:
                    planAdapter.getData().get(position).setEna_inputalarm(
                            ((CheckBox) view).isChecked() ? 1 : 0
                    );
                    break;

                case R.id.ver117_cb_analy:
                    planAdapter.getData().get(position).setEna_analyalarm(
                            ((CheckBox) view).isChecked() ? 1 : 0
                    );
                    break;
            }
        });

        // The save button, the week row and the copy row all share onClick.
        findViewById(R.id.ver117_menu_btn1).setOnClickListener(this);
        findViewById(R.id.ver117_ll_week).setOnClickListener(this);
        findViewById(R.id.ver117_ll_copy).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ver117_menu_btn1:
                savePlan();
                break;

            case R.id.ver117_back_btn:
                finish();
                break;

            case R.id.ver117_ll_week:
                Ver117SelectWeekActivity.start(this, REQUEST_SELECT_WEEK);
                break;

            case R.id.ver117_ll_copy:
                Ver117SelectWeeksActivity.start(this, REQUEST_COPY_WEEKS);
                break;
        }
    }


    /**
     * Copies the checked radio modes into the switch entries, then sends the plan asynchronously;
     * only handler3 reports the result.
     */
    private void savePlan() {

        loadingDialog3.show();

        // For each checked main-stream button at index i, every switch entry with stream 0 gets
        // record_state i, so checking the second button writes 1; an empty or missing switch list
        // skips the write.
        for (int i = 0; i < mainModeButtons.length; i++) {
            if (mainModeButtons[i].isChecked()) {

                List<Ver117VideoPlanInfo.ValueBean.SwtichBean> list = planValue.getSwtich();

                if (list == null || list.size() == 0) continue;

                for (Ver117VideoPlanInfo.ValueBean.SwtichBean data : list) {
                    if (data.getStream() == 0) {
                        data.setRecord_state(i);
                    }
                }
            }
        }

        // Same step for the sub-stream buttons, written only to entries with stream 1.
        for (int i = 0; i < subModeButtons.length; i++) {
            if (subModeButtons[i].isChecked()) {

                List<Ver117VideoPlanInfo.ValueBean.SwtichBean> list = planValue.getSwtich();

                if (list == null || list.size() == 0) continue;

                for (Ver117VideoPlanInfo.ValueBean.SwtichBean data : list) {
                    if (data.getStream() == 1) {
                        data.setRecord_state(i);
                    }
                }
            }
        }

        new Thread() {
            @Override
            public void run() {

                // The request is built and sent only when the caller passed a device id.
                if (!TextUtils.isEmpty(deviceId)) {

                    DeviceManager manager = app.getPlayerClient();

                    // The plan is wrapped with operation 106 and request type 1, serialized with
                    // Gson, and the JSON bytes go out as the custom command payload.
                    Ver117VideoPlanInfo planInfo = new Ver117VideoPlanInfo();
                    planInfo.setOperation(106);
                    planInfo.setRequest_Type(1);
                    planInfo.setValue(planValue);

                    Gson json = new Gson();
                    String msg = json.toJson(planInfo);

                    String inputJson = "inputJson:" + msg;

                    DevResponse res = manager.sendDevRequestSafe(
                            deviceId,
                            CmdConstants.CUSTOM_CMD,
                            msg.getBytes()
                    );

                    // A null response or ret -1 counts as failure without reading the reply.
                    if (res == null || res.ret == -1) {
                        handler3.sendEmptyMessage(STATUS_FAILURE);
                        return;
                    }

                    String response = "CallCustomFunc:" + res.responseJson;

                    // The reply is parsed with fastjson; a parse exception leaves info null, and
                    // only a parsed reply with result 1 counts as success.
                    Ver117VideoPlanInfo info = null;
                    try {
                        info = JSON.parseObject(
                                res.responseJson,
                                Ver117VideoPlanInfo.class
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (info == null || info.getResult() != 1) {
                        handler3.sendEmptyMessage(STATUS_FAILURE);
                    } else {

                        String log = "";
                        log += info.toString();

                        handler3.sendEmptyMessage(STATUS_SUCCESS);
                    }
                }

                super.run();
            }
        }.start();
    }


    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_edit_video_plan;
    }


    @Override
    public void initData() {
        super.initData();

        weekText.setText(weekNames[selectedWeek]);

        // A stream's layout is made visible only when the switch list has an entry for it. An
        // out-of-range record_state throws an index exception, which is caught and logged, so no
        // button is checked for that stream.
        List<Ver117VideoPlanInfo.ValueBean.SwtichBean> list = planValue.getSwtich();

        if (list != null && list.size() != 0) {

            for (Ver117VideoPlanInfo.ValueBean.SwtichBean data : list) {

                if (data.getStream() == 0) {

                    mainStreamLayout.setVisibility(View.VISIBLE);

                    try {
                        mainModeButtons[data.getRecord_state()].setChecked(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (data.getStream() == 1) {

                    subStreamLayout.setVisibility(View.VISIBLE);

                    try {
                        subModeButtons[data.getRecord_state()].setChecked(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The adapter gets the schedule of the week section whose week field equals selectedWeek;
        // if no section matches, the list shown before stays.
        for (Ver117VideoPlanInfo.ValueBean.PlanBean.WeekSectBean section :
                planValue.getPlan().getWeek_sect()) {

            if (section.getWeek() == selectedWeek) {
                planAdapter.replaceData(section.getSchedule());
            }
        }
    }


    /**
     * Sends the plan value as a Parcelable extra under "VIDEO_PLAN_VALUE" and the device id under
     * "currentId", which bindViews reads back; the caller receives RESULT_OK only after a
     * successful save.
     */
    public static void startForResult(Activity activity,
                                      int requestCode,
                                      Ver117VideoPlanInfo.ValueBean data,
                                      String deviceId) {

        Intent intent = new Intent(activity, Ver117EditVideoPlanActivity.class);
        intent.putExtra("VIDEO_PLAN_VALUE", data);
        intent.putExtra("currentId", deviceId);

        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK leaves the plan untouched.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {

            case REQUEST_SELECT_WEEK:
                // The picked week's int value becomes both the index into weekNames and the week
                // value that initData matches.
                Ver117SingleSelectBean weekBean =
                        data.getParcelableExtra("SelectWeek");

                selectedWeek = weekBean.getIntValue();
                initData();
                break;

            case REQUEST_SELECT_TIME:

                // The time picker returns the start and end times and echoes back the row position
                // given to it; here the schedule is looked up using selectedWeek as a list index
                // into week_sect.
                int startTime = data.getIntExtra("startTime", 0);
                int endTime = data.getIntExtra("endTime", 0);
                int position = data.getIntExtra("position", 0);

                Ver117VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean schedule =
                        planValue.getPlan().getWeek_sect().get(selectedWeek)
                                .getSchedule().get(position);

                schedule.setStart_time(startTime);
                schedule.setEnd_time(endTime);

                initData();
                break;

            case REQUEST_COPY_WEEKS:

                ArrayList<Ver117MultipleSelectBean> list =
                        data.getParcelableArrayListExtra("SelectWeeks");

                // For each target week, the selected week's schedule is serialized to JSON and
                // parsed back, so every target gets its own ScheduleBean objects and a later edit
                // to one week does not change another. Each target's int value is used directly as
                // an index into week_sect.
                int week = selectedWeek;

                for (int i = 0; i < list.size(); i++) {

                    int w = list.get(i).getIntValue();

                    planValue.getPlan().getWeek_sect().get(w)
                            .setSchedule(
                                    new Gson().fromJson(
                                            new Gson().toJson(planValue.getPlan().getWeek_sect()
                                                    .get(week).getSchedule()),
                                            new TypeToken<List<Ver117VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean>>() {}.getType()
                                    )
                            );
                }

                // No redraw is needed because the displayed week's schedule is unchanged.
                ToastUtils.showStringResToast(
                        Ver117EditVideoPlanActivity.this,
                        R.string.cver117_opy_succeed
                );

                break;
        }
    }


    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);

        app = (Ver117MyApplication) getApplicationContext();
        loadingDialog3 = new LoadingDialog(this);

        weekNames = getResources().getStringArray(R.array.weeks);

        // 🟢 将 Parcelable 强转为 ValueBean
        planValue = (Ver117VideoPlanInfo.ValueBean) getIntent().getParcelableExtra("VIDEO_PLAN_VALUE");

        deviceId = getIntent().getStringExtra("currentId");

        initViews();
    }
}
