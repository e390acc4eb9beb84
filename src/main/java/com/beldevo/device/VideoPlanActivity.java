/*
 * Shows one device channel's weekly recording plan as seven per-day time views and lets the user
 * switch channel or open the plan editor. loadPlan sends a JSON request with operation 106 for
 * channelIndex through the player client on a worker thread and parses the reply. It then posts
 * either the plan value or a failure to the main-thread handler, which hides the loading dialog
 * and draws the schedules. A RESULT_OK return from the channel picker or the editor reloads the
 * plan, and planValue holds the last plan loaded, which is what the editor receives.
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.Player.Core.PlayerClient;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.beldevo.AppMain;
import com.beldevo.R;
import com.beldevo.entity.PlayNode;
import com.beldevo.entity.Show;
import com.beldevo.entity.SingleSelectBean;
import com.beldevo.entity.json.ChannelInfoReq;
import com.beldevo.entity.json.VideoPlanInfo;
import com.beldevo.ui.VideoPlanTimeView;
import com.beldevo.ui.component.LoadingDialog;
import com.beldevo.utils.NodeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import app.device.custom.command.CmdConstants;

public class VideoPlanActivity extends Activity implements View.OnClickListener {
    /**
     * Request codes that onActivityResult uses to tell a result from the channel picker apart from
     * one from the editor.
     */
    public static final int REQUEST_SELECT_CHANNEL = 101;
    public static final int REQUEST_EDIT_PLAN = 102;
    private LoadingDialog loadingDialog;
    private String deviceId;
    private AppMain app;
    private PlayNode node;
    /**
     * Last plan loaded successfully; it stays null until the first good reply, and editPlan checks
     * for that before opening the editor.
     */
    private VideoPlanInfo.ValueBean planValue;
    /**
     * Zero-based channel, shown to the user as channelIndex + 1.
     */
    private int channelIndex = 0;
    private TextView channelText;
    private final int messageSuccess = 1;
    private final int messageFailure = 2;
    /**
     * Indexed by a plan's week field; bindViews wires index 0 to the seventh view and indices 1 to
     * 6 to the first six.
     */
    private VideoPlanTimeView[] dayViews = new VideoPlanTimeView[7];

    /**
     * Created on the main thread with the no-argument constructor, so it handles messages on that
     * thread, where the views can be updated after the worker thread replies.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before the switch, so the dialog closes after both success and failure.
            loadingDialog.dismiss();
            super.handleMessage(msg);
            switch (msg.what) {
                case messageSuccess:
                    // Stored before drawing, so a later edit sends this same plan.
                    planValue = (VideoPlanInfo.ValueBean) msg.obj;
                    showPlan(planValue);
                    break;
                case messageFailure:
                    Show.toast(VideoPlanActivity.this, R.string.get_failed);
                    break;
                default:
                    break;
            }
        }
    };

    private void editPlan() {
        if (planValue == null) {
            Show.toast(this, R.string.get_failed);
            return;
        }
        EditVideoPlanActivity.launch(this, REQUEST_EDIT_PLAN, planValue, deviceId);
    }

    private void loadPlan() {
        // The label is set before the request is sent; index 2, for example, shows as channel 3.
        channelText.setText(getString(R.string.channel) + (channelIndex + 1));
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                // With an empty deviceId, no request is sent and no message is posted.
                if (!TextUtils.isEmpty(deviceId)) {
                    Message msg;
                    PlayerClient playerClient = app.getPlayerClient();
                    ChannelInfoReq channelInfoReq = new ChannelInfoReq();
                    channelInfoReq.setOperation(106);
                    channelInfoReq.setRequest_Type(0);

                    ChannelInfoReq.ValueBean valueBean = new ChannelInfoReq.ValueBean();
                    valueBean.setChannel(channelIndex);
                    channelInfoReq.setValue(valueBean);

                    Gson gson = new Gson();
                    String inputJson = gson.toJson(channelInfoReq);
                    String inputLog = "inputJson:" + inputJson;
                    // Called on this worker thread rather than the main thread; a null reply takes
                    // the failure path.
                    byte[] output = playerClient.CallCustomFunc(deviceId, CmdConstants.CUSTOM_CMD, inputJson.getBytes());
                    if (output != null) {
                        // trim strips leading and trailing whitespace and control characters,
                        // including zero bytes, before parsing.
                        String json = new String(output).trim();
                        String outputLog = "CallCustomFunc:" + json;
                        VideoPlanInfo videoPlanInfo;
                        try {
                            // A malformed reply throws JSONException, which is mapped to null, so
                            // it takes the same failure path as a missing reply.
                            videoPlanInfo = JSON.parseObject(json, VideoPlanInfo.class);
                        } catch (JSONException e) {
                            videoPlanInfo = null;
                        }
                        // Only result 1 counts as success; any other result, or an unparsable
                        // reply, posts messageFailure.
                        if (videoPlanInfo != null && videoPlanInfo.getResult() == 1) {
                            String infoLog = "" + videoPlanInfo.toString();
                            msg = Message.obtain(handler, messageSuccess, videoPlanInfo.getValue());
                            handler.sendMessage(msg);
                        } else {
                            handler.sendEmptyMessage(messageFailure);
                        }
                    } else {
                        handler.sendEmptyMessage(messageFailure);
                    }
                }
                super.run();
            }
        }.start();
    }

    private void showPlan(VideoPlanInfo.ValueBean value) {
        // Each week section replaces the schedules of one day view, and days absent from the reply
        // keep what they showed before.
        for (VideoPlanInfo.ValueBean.PlanBean.WeekSectBean item : value.getPlan().getWeek_sect()) {
            // The week value must be 0 to 6, or the array access throws
            // ArrayIndexOutOfBoundsException.
            dayViews[item.getWeek()].setSchedules(item.getSchedule());
        }
    }

    private void bindViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.menu_btn1).setOnClickListener(this);
        findViewById(R.id.ll_channel).setOnClickListener(this);
        channelText = (TextView) findViewById(R.id.tv_channel);
        dayViews[1] = (VideoPlanTimeView) findViewById(R.id.videoPlanTimeView_1);
        dayViews[2] = (VideoPlanTimeView) findViewById(R.id.videoPlanTimeView_2);
        dayViews[3] = (VideoPlanTimeView) findViewById(R.id.videoPlanTimeView_3);
        dayViews[4] = (VideoPlanTimeView) findViewById(R.id.videoPlanTimeView_4);
        dayViews[5] = (VideoPlanTimeView) findViewById(R.id.videoPlanTimeView_5);
        dayViews[6] = (VideoPlanTimeView) findViewById(R.id.videoPlanTimeView_6);
        // Week value 0 maps to the seventh view, so a plan's day 0 appears last in the layout.
        dayViews[0] = (VideoPlanTimeView) findViewById(R.id.videoPlanTimeView_7);
    }

    private void selectChannel() {
        // If no node was found in onCreate, the tap does nothing.
        if (node != null) {
            ArrayList<Integer> channels = new ArrayList<>();
            // Offers indices 0 to dev_ch_num - 1; a node with 4 channels, for example, offers 0,
            // 1, 2 and 3.
            for (int i = 0; i < node.dev_ch_num; i++) {
                channels.add(i);
            }
            SelectChannelActivity.start(this, REQUEST_SELECT_CHANNEL, channels);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_CHANNEL:
                    SingleSelectBean channel = data.getParcelableExtra("SelectChannel");
                    // The picker's int value becomes the new zero-based channel before the plan is
                    // reloaded.
                    channelIndex = channel.getIntValue();
                    loadPlan();
                    break;
                case REQUEST_EDIT_PLAN:
                    // Reloads so the views show what the editor saved; the case falls through to
                    // default, which only breaks.
                    loadPlan();
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_channel:
                selectChannel();
                break;
            case R.id.menu_btn1:
                editPlan();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_plan);
        app = (AppMain) getApplicationContext();
        loadingDialog = new LoadingDialog(this);
        deviceId = getIntent().getStringExtra("currentId");
        String dwNodeId = getIntent().getStringExtra("dwNodeId");
        node = NodeUtils.findNodeById(app.getNodes(), dwNodeId);

        bindViews();
        // The first load uses channel 0, because channelIndex starts at 0.
        loadPlan();
    }
}
