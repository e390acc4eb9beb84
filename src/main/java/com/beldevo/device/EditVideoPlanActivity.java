/*
 * Edits one device's video recording plan and then sends it back to the device. onCreate reads the
 * plan value and device id that launch puts in the intent. showWeekPlan fills in the stream radio
 * buttons and the schedule list for the chosen week. Edits from row clicks and from the week, copy
 * and time picker activities (through onActivityResult) all change the same planValue in memory.
 * uploadPlan saves the radio choices into the plan and sends it as JSON on a worker thread.
 * messageHandler then shows the outcome on the UI thread, and on success the activity finishes
 * with RESULT_OK.
 */
package com.beldevo.device;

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

import b.a.a.c.a.c_2;

import com.Player.Core.PlayerClient;
import com.alibaba.fastjson.JSON;
import com.beldevo.AppMain;
import com.beldevo.R;
import com.beldevo.adapter.ScheduleAdapter;
import com.beldevo.entity.MultipleSelectBean;
import com.beldevo.entity.Show;
import com.beldevo.entity.SingleSelectBean;
import com.beldevo.entity.json.VideoPlanInfo;
import com.beldevo.ui.component.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import app.device.custom.command.CmdConstants;

public class EditVideoPlanActivity extends Activity implements View.OnClickListener {
    /**
     * Request codes for the child pickers; onActivityResult uses them to tell which picker
     * returned.
     */
    public static final int REQUEST_SELECT_WEEK = 101;
    public static final int REQUEST_COPY_WEEKS = 102;
    public static final int REQUEST_SELECT_TIME = 103;
    /**
     * Message codes that the upload thread posts to messageHandler.
     */
    private static final int MSG_SUCCESS = 0;
    private static final int MSG_FAILURE = 1;
    /**
     * The one plan object that every edit changes in place and that uploadPlan serializes.
     */
    private VideoPlanInfo.ValueBean planValue;
    private TextView weekText;//星期
    private LinearLayout mainStreamLayout;//主码流配置布局
    private LinearLayout subStreamLayout;//子码流配置布局
    /**
     * The array index is the record_state value: 0 is close, 1 is manual recording, 2 is recording
     * by configuration (see initViews).
     */
    private RadioButton[] mainStreamRadios;//主码流配置
    private RadioButton[] subStreamRadios;//子码流配置
    private ScheduleAdapter scheduleAdapter;
    private LoadingDialog progressDialog;//加载框
    private String[] weekNames;//星期
    private AppMain app;
    /**
     * Device id passed to CallCustomFunc; the upload thread sends nothing when it is empty.
     */
    private String currentId;

    /**
     * Created on the UI thread by field initialization, so messages from the upload thread are
     * handled on the UI thread, where toasts and finish are allowed.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The dialog is dismissed before the switch, so both success and failure close the
            // dialog that uploadPlan opened.
            progressDialog.dismiss();

            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SUCCESS:
                    Show.toast(EditVideoPlanActivity.this, R.string.set_ok);
                    // RESULT_OK tells the launching activity that the device accepted the plan.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case MSG_FAILURE:
                    //返回失败
                    Show.toast(EditVideoPlanActivity.this, R.string.set_fail);
                    break;
            }
        }
    };
    /**
     * Used both as an index into weekNames and as the week value matched against week_sect
     * entries; 0 selects the first entry of each.
     */
    private int selectedWeek = 0;//选中的星期

    /**
     * Called at startup, after a week is chosen and after a time range is edited, so the controls
     * always show planValue for selectedWeek.
     */
    private void showWeekPlan() {
        weekText.setText(weekNames[selectedWeek]);
        List<VideoPlanInfo.ValueBean.SwtichBean> swtichs = planValue.getSwtich();
        if (swtichs != null && swtichs.size() != 0) {
            for (VideoPlanInfo.ValueBean.SwtichBean swtich : swtichs) {
                // A switch entry for stream 0 drives the main-stream controls and one for stream 1
                // drives the sub-stream controls. A layout is only made visible here when the plan
                // has an entry for that stream.
                if (swtich.getStream() == 0) {
                    mainStreamLayout.setVisibility(View.VISIBLE);
                    // A record_state outside 0 to 2 throws ArrayIndexOutOfBoundsException, which
                    // is caught, so that radio button just stays unchecked.
                    try {
                        RadioButton radioButton = mainStreamRadios[swtich.getRecord_state()];
                        radioButton.setChecked(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (swtich.getStream() == 1) {
                    subStreamLayout.setVisibility(View.VISIBLE);
                    try {
                        RadioButton radioButton = subStreamRadios[swtich.getRecord_state()];
                        radioButton.setChecked(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        // Matches by the week field rather than by list position, so any entry whose week equals
        // selectedWeek is used.
        List<VideoPlanInfo.ValueBean.PlanBean.WeekSectBean> weekSectBeans = planValue.getPlan().getWeek_sect();
        for (VideoPlanInfo.ValueBean.PlanBean.WeekSectBean weekSectBean : weekSectBeans) {
            if (weekSectBean.getWeek() == selectedWeek) {
                scheduleAdapter.A1(weekSectBean.getSchedule());
            }
        }
    }

    private void initViews() {
        weekText = (TextView) findViewById(R.id.tv_week);
        mainStreamLayout = (LinearLayout) findViewById(R.id.ll_main_stream_configuration);
        subStreamLayout = (LinearLayout) findViewById(R.id.ll_sub_stream_configuration);
        //关闭主码流
        RadioButton rbCloseMain = (RadioButton) findViewById(R.id.rb_close_main);
        //关闭子码流
        RadioButton rbCloseSub = (RadioButton) findViewById(R.id.rb_close_sub);
        //手动录像主码流
        RadioButton rbManualVideoMain = (RadioButton) findViewById(R.id.rb_manual_video_main);
        //手动录像子码流
        RadioButton rbManualVideoSub = (RadioButton) findViewById(R.id.rb_manual_video_sub);
        //按配置录像主码流
        RadioButton rbConfigureVideoMain = (RadioButton) findViewById(R.id.rb_configure_video_main);
        //按配置录像子码流
        RadioButton rbConfigureVideoSub = (RadioButton) findViewById(R.id.rb_configure_video_sub);

        // The order here sets the mapping between radio button and record_state used by
        // showWeekPlan and uploadPlan.
        mainStreamRadios = new RadioButton[]{rbCloseMain, rbManualVideoMain, rbConfigureVideoMain};
        subStreamRadios = new RadioButton[]{rbCloseSub, rbManualVideoSub, rbConfigureVideoSub};


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        scheduleAdapter = new ScheduleAdapter(R.layout.item_video_plan);
        scheduleAdapter.W(recyclerView);
        scheduleAdapter.X1(new c_2.i() {
            @Override
            public void a(c_2 adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.ll_time:
                        // The row position goes to the time picker and comes back in its result,
                        // so the REQUEST_SELECT_TIME branch edits the same schedule row.
                        SelectPlanTimeActivity.launch(EditVideoPlanActivity.this, REQUEST_SELECT_TIME, position);
                        break;
                    case R.id.cb_general:
                        // A checkbox state is stored as 1 when checked and 0 when not, written
                        // straight into the schedule item at that row position.
                        scheduleAdapter.q0().get(position).setEna_general(((CheckBox) view).isChecked() ? 1 : 0);
                        break;
                    case R.id.cb_motion:
                        scheduleAdapter.q0().get(position).setEna_motion(((CheckBox) view).isChecked() ? 1 : 0);
                        break;
                    case R.id.cb_alarm:
                        scheduleAdapter.q0().get(position).setEna_inputalarm(((CheckBox) view).isChecked() ? 1 : 0);
                        break;
                    case R.id.cb_analy:
                        scheduleAdapter.q0().get(position).setEna_analyalarm(((CheckBox) view).isChecked() ? 1 : 0);
                        break;
                }
            }
        });

        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.menu_btn1).setOnClickListener(this);
        findViewById(R.id.ll_week).setOnClickListener(this);
        findViewById(R.id.ll_copy).setOnClickListener(this);
    }

    /**
     * The radio choices are only copied into planValue here, so a change to a radio button is lost
     * unless the user uploads.
     */
    private void uploadPlan() {
        progressDialog.show();
        // The index of the checked button becomes the record_state. For example, with
        // rbManualVideoMain checked, i is 1, so every stream-0 switch gets record_state 1.
        for (int i = 0; i < mainStreamRadios.length; i++) {
            RadioButton radioButton = mainStreamRadios[i];
            if (radioButton.isChecked()) {
                List<VideoPlanInfo.ValueBean.SwtichBean> swtichs = planValue.getSwtich();
                if (swtichs != null && swtichs.size() != 0) {
                    for (VideoPlanInfo.ValueBean.SwtichBean swtich : swtichs) {
                        if (swtich.getStream() == 0) {
                            swtich.setRecord_state(i);
                        }
                    }
                }
            }
        }

        for (int i = 0; i < subStreamRadios.length; i++) {
            RadioButton radioButton = subStreamRadios[i];
            if (radioButton.isChecked()) {
                List<VideoPlanInfo.ValueBean.SwtichBean> swtichs = planValue.getSwtich();
                if (swtichs != null && swtichs.size() != 0) {
                    for (VideoPlanInfo.ValueBean.SwtichBean swtich : swtichs) {
                        if (swtich.getStream() == 1) {
                            swtich.setRecord_state(i);
                        }
                    }
                }
            }
        }

        //创建线程
        Thread t = new Thread() {
            // CallCustomFunc is run off the UI thread, and the outcome is reported only through
            // messageHandler.
            public void run() {

                if (!TextUtils.isEmpty(currentId)) {

                    PlayerClient client = app.getPlayerClient();
                    VideoPlanInfo videoPlanInfo = new VideoPlanInfo();
                    // Sets fixed operation and request type values on the wrapper; the edited
                    // planValue is carried as its value.
                    videoPlanInfo.setOperation(106);
                    videoPlanInfo.setRequest_Type(1);
                    videoPlanInfo.setValue(planValue);
                    Gson gson = new Gson();
                    String inputJson = gson.toJson(videoPlanInfo);
                    byte[] ret = client.CallCustomFunc(currentId, CmdConstants.CUSTOM_CMD, inputJson.getBytes());

                    if (ret != null) {
                        // The reply bytes are decoded with the platform charset and trimmed before
                        // fastjson parses them.
                        String str = new String(ret).trim();
                        VideoPlanInfo videoPlan = null;
                        try {
                            videoPlan = JSON.parseObject(str, VideoPlanInfo.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Success needs a reply that parses and has result 1. A null reply, a
                        // parse error or any other result is reported as failure.
                        if (videoPlan == null || videoPlan.getResult() != 1) {
                            //返回失败
                            messageHandler.sendEmptyMessage(MSG_FAILURE);
                        } else {
                            messageHandler.sendEmptyMessage(MSG_SUCCESS);
                        }
                    } else {
                        //返回失败
                        messageHandler.sendEmptyMessage(MSG_FAILURE);
                    }

                }
                super.run();
            }
        };
        //启动线程
        t.start();
    }

    /**
     * The extra keys must match the ones onCreate reads; the plan value must be Parcelable for
     * putExtra.
     */
    public static void launch(Activity activity, int requestCode, VideoPlanInfo.ValueBean value,String currentId) {
        Intent intent = new Intent(activity, EditVideoPlanActivity.class);
        intent.putExtra("VIDEO_PLAN_VALUE", value);
        intent.putExtra("currentId", currentId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so planValue stays unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_WEEK) {
                SingleSelectBean timeBean = data.getParcelableExtra("SelectWeek");
                // The picked week value becomes the new selectedWeek, and the view is redrawn for
                // that week.
                selectedWeek = timeBean.getIntValue();
                showWeekPlan();
            } else if (requestCode == REQUEST_COPY_WEEKS) {
                //复制计划
                ArrayList<MultipleSelectBean> selectedBeans = data.getParcelableArrayListExtra("SelectWeeks");
                // The current week's schedule is turned into JSON once; each target week below
                // decodes it again, so later edits to one week do not change another.
                Gson scheduleGson = new Gson();
                String scheduleJson = scheduleGson.toJson(planValue.getPlan().getWeek_sect().get(selectedWeek).getSchedule());
                for (int i = 0; i < selectedBeans.size(); i++) {
                    // This indexes week_sect by the selected week value, so it relies on entry N
                    // of the list being week N. Each target week is given its own copy of the
                    // current week's schedule list.
                    if (selectedBeans.get(i).getIntValue() == selectedWeek) {
                        // Copying the current week onto itself is skipped.
                        continue;
                    }
                    List<VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean> scheduleCopy = scheduleGson.fromJson(scheduleJson,
                            new TypeToken<List<VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean>>() {}.getType());
                    planValue.getPlan().getWeek_sect().get(selectedBeans.get(i).getIntValue()).setSchedule(scheduleCopy);
                }
                // The current week is not changed by a copy, so the view is not redrawn.
                Show.toast(this, R.string.copy_succeed);
            } else if (requestCode == REQUEST_SELECT_TIME) {
                // The position sent to SelectPlanTimeActivity comes back here. It falls back to 0
                // when the extra is missing, which would edit the first row.
                int startTime = data.getIntExtra("startTime", 0);
                int endTime = data.getIntExtra("endTime", 0);
                int position = data.getIntExtra("position", 0);

                //修改指定星期的指定时间段
                VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean scheduleBean = planValue.getPlan().getWeek_sect().get(selectedWeek).getSchedule().get(position);
                scheduleBean.setStart_time(startTime);
                scheduleBean.setEnd_time(endTime);
                // Redraws so the edited time range appears in the list.
                showWeekPlan();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.menu_btn1:
                // The menu button is the only path that sends the edited plan to the device.
                uploadPlan();
                break;
            case R.id.ll_week://选择星期
                SelectWeekActivity.launch(this, REQUEST_SELECT_WEEK);
                break;
            case R.id.ll_copy://复制计划到其它
                SelectWeeksActivity.launch(this, REQUEST_COPY_WEEKS);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video_plan);
        app = (AppMain) getApplicationContext();
        progressDialog = new LoadingDialog(this);
        weekNames = getResources().getStringArray(R.array.weeks);
        // planValue and weekNames must be set before showWeekPlan runs, and initViews must have
        // created the radio arrays and adapter before that too.
        planValue = getIntent().getParcelableExtra("VIDEO_PLAN_VALUE");
        currentId = getIntent().getStringExtra("currentId");
        initViews();

        //显示当前星期的计划
        showWeekPlan();
    }
}
