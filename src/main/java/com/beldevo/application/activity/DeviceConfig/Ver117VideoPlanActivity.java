/*
 * Shows the recording schedule of one device channel as seven day rows and lets the user switch
 * channel or open an editor for the schedule. loadChannelPlan sends a JSON request for the current
 * channel to the device on a background thread and reports back through handler, which closes the
 * loading dialog and then either draws the plan or shows a failure toast. The channel picker and
 * the editor are both launched for a result. Returning with RESULT_OK from either one reloads the
 * plan, and the picker first changes the channel. planBean keeps the last loaded plan and is what
 * the editor receives.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.Ver117VideoPlanTimeView;
import com.beldevo.application.FastJson.Ver117ChannelInfoReq;
import com.beldevo.application.FastJson.Ver117VideoPlanInfo;
import com.beldevo.application.LocalEntity.Ver117SingleSelectBean;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117EditVideoPlanActivity;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.device.DeviceManager;
import alarm.model.ToastUtils;
import app.core2.PlayNodeUtils;
import app.device.custom.command.CmdConstants;
import app.dialog.LoadingDialog;

import java.util.ArrayList;

//录像计划
public class Ver117VideoPlanActivity extends Ver117WithBackActivity implements View.OnClickListener {

    /**
     * Zero-based channel index sent to the device; the label shows it plus one, so channel 0 is
     * shown as 1.
     */
    private int channel = 0;
    private TextView channelText;
    private Ver117PlayNode playNode;

    private LoadingDialog loadingDialog;
    /**
     * Device id taken from the "currentId" extra; when it is empty, loadChannelPlan sends no
     * request.
     */
    private String currentId;
    private Ver117MyApplication app;

    public static final int REQUEST_CHANNEL = 101;
    public static final int REQUEST_EDIT_PLAN = 102;

    private final int MSG_LOAD_SUCCESS = 1;
    private final int MSG_LOAD_FAILED = 2;

    /**
     * Indexed by the week number the device reports, 0 to 6; initViews wires slot 0 to the seventh
     * row.
     */
    private Ver117VideoPlanTimeView[] dayViews = new Ver117VideoPlanTimeView[7];

    /**
     * Null until a load succeeds; if a later load fails, it keeps the previously loaded plan.
     */
    private Ver117VideoPlanInfo.ValueBean planBean;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message closes the dialog that loadChannelPlan showed, whatever the outcome.
            loadingDialog.dismiss();
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    planBean = (Ver117VideoPlanInfo.ValueBean) msg.obj;
                    renderPlan(planBean);
                    break;
                case MSG_LOAD_FAILED:
                    //提示获取失败
                    ToastUtils.showStringResToast(Ver117VideoPlanActivity.this, R.string.ver117_get_failed);
            }
        }
    };

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        app = (Ver117MyApplication) this.getApplicationContext();
        loadingDialog = new LoadingDialog(this);
        currentId = getIntent().getStringExtra("currentId");
        String dwNodeId = getIntent().getStringExtra("dwNodeId");
        // Null when no node matches the id; the channel selector then does nothing.
        playNode = PlayNodeUtils.findNodeById(app.getPlayNodes(), dwNodeId);

        initViews();
        // Needs initViews first, because it writes channelText and its result is rendered into
        // dayViews.
        loadChannelPlan();
    }

    private void initViews() {
        findViewById(R.id.ver117_menu_btn1).setOnClickListener(this);
        findViewById(R.id.ver117_ll_channel).setOnClickListener(this);
        channelText = (TextView) findViewById(R.id.ver117_tv_channel);

        dayViews[1] = (Ver117VideoPlanTimeView) findViewById(R.id.ver117_videoPlanTimeView_1);
        dayViews[2] = (Ver117VideoPlanTimeView) findViewById(R.id.ver117_videoPlanTimeView_2);
        dayViews[3] = (Ver117VideoPlanTimeView) findViewById(R.id.ver117_videoPlanTimeView_3);
        dayViews[4] = (Ver117VideoPlanTimeView) findViewById(R.id.ver117_videoPlanTimeView_4);
        dayViews[5] = (Ver117VideoPlanTimeView) findViewById(R.id.ver117_videoPlanTimeView_5);
        dayViews[6] = (Ver117VideoPlanTimeView) findViewById(R.id.ver117_videoPlanTimeView_6);
        //week为0的数据显示在第7行
        dayViews[0] = (Ver117VideoPlanTimeView) findViewById(R.id.ver117_videoPlanTimeView_7);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_video_plan;
    }

    private void openChannelSelector() {
        if (playNode != null) {
            ArrayList<Integer> channels = new ArrayList<>();
            // Offers channels 0 to dev_ch_num-1; for example, four channels gives 0, 1, 2 and 3.
            for (int i = 0; i < playNode.dev_ch_num; i++) {
                channels.add(i);
            }
            Ver117SelectChannelActivity.start(this, REQUEST_CHANNEL, channels);
        }
    }

    private void openEditPlan() {
        // Without a loaded plan there is nothing to edit, so the load-failure toast is shown
        // instead.
        if (planBean == null) {
            ToastUtils.showStringResToast(this, R.string.ver117_get_failed);
            return;
        }
        Ver117EditVideoPlanActivity.startForResult(this, REQUEST_EDIT_PLAN, planBean, currentId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CHANNEL) {
            // The channel picker returns a single-select bean whose int value is the zero-based
            // channel index.
            Ver117SingleSelectBean selectBean = data.getParcelableExtra("SelectChannel");
            channel = selectBean.getIntValue();
            loadChannelPlan();
        } else if (requestCode == REQUEST_EDIT_PLAN) {
            loadChannelPlan();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ver117_menu_btn1:
                openEditPlan();
                break;
            case R.id.ver117_ll_channel:
                openChannelSelector();
                break;
            case R.id.ver117_back_btn:
                finish();
                break;
        }
    }

    private void loadChannelPlan() {
        channelText.setText(getString(R.string.channelver117_) + (channel + 1));

        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                // An empty currentId skips the request and sends no message.
                if (!TextUtils.isEmpty(currentId)) {
                    DeviceManager deviceManager = app.getPlayerClient();

                    Ver117ChannelInfoReq req = new Ver117ChannelInfoReq();
                    // Operation 106 and request type 0, together with the channel, form the
                    // request body. Gson serializes it, and the raw bytes are sent as the custom
                    // command.
                    req.setOperation(106);
                    req.setRequest_Type(0);
                    Ver117ChannelInfoReq.ValueBean valueBean = new Ver117ChannelInfoReq.ValueBean();
                    // channel is read when the thread runs, so the request uses the field's value
                    // at that moment.
                    valueBean.setChannel(channel);
                    req.setValue(valueBean);
                    String inputJson = new Gson().toJson(req);
                    String inputLog = "inputJson:" + inputJson;
                    byte[] input = inputJson.getBytes();
                    DevResponse devResponse = deviceManager.sendDevRequestSafe(currentId, CmdConstants.CUSTOM_CMD, input);

                    // A null response or a ret of -1 counts as failure. Otherwise the body is
                    // parsed with fastjson, and only a result of 1 counts as success.
                    if (devResponse != null && devResponse.ret != -1) {
                        String responseLog = "CallCustomFunc:" + devResponse.responseJson;
                        Ver117VideoPlanInfo videoPlanInfo = null;
                        try {
                            // A parse exception leaves videoPlanInfo null, which falls into the
                            // failure branch below.
                            videoPlanInfo = JSON.parseObject(devResponse.responseJson, Ver117VideoPlanInfo.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (videoPlanInfo != null && videoPlanInfo.getResult() == 1) {
                            String infoLog = "" + videoPlanInfo.toString();
                            // Only the value part is passed to the main thread, where handler
                            // stores it in planBean and renders it.
                            handler.sendMessage(Message.obtain(handler, MSG_LOAD_SUCCESS, videoPlanInfo.getValue()));
                        } else {
                            handler.sendEmptyMessage(MSG_LOAD_FAILED);
                        }
                    } else {
                        handler.sendEmptyMessage(MSG_LOAD_FAILED);
                    }
                }
                super.run();
            }
        }.start();
    }


    private void renderPlan(Ver117VideoPlanInfo.ValueBean valueBean) {
        // Each week section fills the row at index week, so week 0 lands in the seventh row. A
        // week outside 0 to 6 throws ArrayIndexOutOfBoundsException, and rows for days missing
        // from the reply keep what they showed before.
        for (Ver117VideoPlanInfo.ValueBean.PlanBean.WeekSectBean weekSect : valueBean.getPlan().getWeek_sect()) {
            dayViews[weekSect.getWeek()].setSchedules(weekSect.getSchedule());
        }
    }
}
