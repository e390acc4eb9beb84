/*
 * Settings menu for one recorder or camera node. The launch helpers pack the node and an optional
 * Wi-Fi-direct flag into the intent, and checkIntent unpacks them; initView depends on that having
 * happened, since it reads currentNode. initView builds the list of channels and picks
 * selectedNode, then loadDeviceInfo fetches device info in the background. That result sets
 * isOldDev and, for newer devices, requests an ability record that decides which rows are visible.
 * onViewClicked opens device-wide screens from currentNode. onViewClicked1 opens per-channel
 * screens from selectedNode and the loaded ability record.
 */
package com.beldevo.application.activity.DeviceConfig.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.IxraVia.TsCustomplay.QueryUidInfo;
import com.IxraVia.TsCustomplay.Ver117DevAbilityLevel;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.IxraVia.TsCustomplay.Ver117ReqDevAbilityLevel;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.DeviceConfig.AcApWifiList;
import com.beldevo.application.activity.DeviceConfig.AcDevAdvanceSettings;
import com.beldevo.application.activity.DeviceConfig.AcMultiAlarmSettings;
import com.beldevo.application.activity.DeviceConfig.AcRecordStorageManage;
import com.beldevo.application.activity.DeviceConfig.Ver117AcAlertSettings;
import com.beldevo.application.activity.DeviceConfig.Ver117AcDevImageControl;
import com.beldevo.application.activity.DeviceConfig.Ver117AcDevInfoNew;
import com.beldevo.application.activity.DeviceConfig.Ver117AcDevSetPassword;
import com.beldevo.application.activity.DeviceConfig.Ver117AcDevTime;
import com.beldevo.application.activity.DeviceConfig.Ver117AcDevTimeNew;
import com.beldevo.application.activity.DeviceConfig.Ver117VideoPlanActivity;
import com.beldevo.application.activity.Ver117WithBackActivity;
import com.beldevo.application.activity.Web.Ver117PayYunServiceActivity;

import app.device.custom.command.CmdConstants;
import app.model.NodeChangedEvent;
import alarm.model.NodeBean;
import alarm.model.ToastUtils;
import alarm.settings.AlarmCallback;
import app.core2.AppDataHolder;
import app.core2.LogUtil;
import app.client.ClientCore;
import app.device.DeviceManager;
import app.device.util.DevLog;
import app.camera.Logger;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-channel actions always follow selectedNode, so switching channel in the picker redirects
 * alarm, image, advanced, plan and rename to that channel.
 */
public class Ver117DvrSetActivity extends Ver117WithBackActivity {


    @BindView(R.id.ver117_title)
    public TextView ver117title;
    @BindView(R.id.tv_channel)
    public TextView tv_channel;
    @BindView(R.id.tv_channel_name)
    public TextView tv_channel_name;

    @BindView(R.id.ver117_ll_pwd_manager)
    public LinearLayout ver117_ll_pwd_manager;

    @BindView(R.id.ver117_ll_record_storage)
    public LinearLayout ver117_ll_record_storage;

    @BindView(R.id.ver117_ll_video_advance_setting)
    public LinearLayout ver117_ll_video_advance_setting;

    @BindView(R.id.ver117_ll_video_image_control)
    public LinearLayout ver117ll_video_image_control;

    @BindView(R.id.ver117_ll_wifi)
    public LinearLayout ver117_ll_wifi;
    @BindView(R.id.ver117_ll_4g_recharge)
    public LinearLayout ver117_ll_4g_recharge;
    /**
     * Assigned in initView and used again in onDestroy and loadDeviceInfo for the shared player
     * client.
     */
    private Ver117MyApplication myApplication;
    /**
     * Node the screen was opened for; device-wide rows and the title use it even after another
     * channel is picked.
     */
    private Ver117PlayNode currentNode;
    /**
     * Stays false until a successful device-info reply reports a version below 535, and is
     * recomputed on each channel switch.
     */
    private boolean isOldDev;

    /**
     * Holds the DevInfo of the latest loadDeviceInfo call, so a failing older call can tell
     * whether it is still current.
     */
    private DevInfo devInfo;
    /**
     * Null until an ability reply parses; it is written from a background thread and read by click
     * handlers and updateFeatureVisibility.
     */
    public Ver117DevAbilityLevel devAbilityLevel;
    /**
     * Channel the per-channel rows act on; while null, onViewClicked1 returns before doing
     * anything.
     */
    private Ver117PlayNode selectedNode;
    public boolean isWifiConnect;
    /**
     * Picker entries in list order; entry i is shown as CH(i+1) in the dialog.
     */
    public List<Ver117PlayNode> channelNodes;

    /**
     * 以Wifi直连方式进入设置页
     */
    public static void launchWithWifiFlag(Context context, Ver117PlayNode node, boolean isWifiConnect) {
        // Uses the same "node" key as launchWithNode plus "isWifiConnect"; checkIntent reads
        // exactly these keys, so they must stay in step.
        Intent intent = new Intent(context, Ver117DvrSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putBoolean("isWifiConnect", isWifiConnect);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The field starts with selectedNode's current name; the typed text is read from the edit
     * field in onNameInputConfirmed, not from the input callback.
     */
    private void showRenameDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.modify_ver117_nickname)
                .input("", selectedNode.getName(), (dialog, input) -> {
                })
                .cancelable(true)
                .positiveText(R.string.confirmver117_)
                .negativeText(R.string.stringver117__cancel)
                .onPositive(this::onNameInputConfirmed)
                .onNegative((dialog, which) -> dialog.dismiss())
                .build()
                .show();
    }

    /**
     * An empty name only shows a hint and closes the dialog, so no update request is sent.
     */
    private void onNameInputConfirmed(MaterialDialog dialog, DialogAction which) {
        String nodeName = dialog.getInputEditText().getText().toString();
        LogUtil.logDebug("输入的内容=" + nodeName);
        if (TextUtils.isEmpty(nodeName)) {
            Toast.makeText(getActivity(),
                    R.string.sensor_ver117_inputname_hint, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            return;
        }
        modifyChannelName(nodeName);
    }

    /**
     * The change is sent as a NodeBean copy; selectedNode and the label get the new name only in
     * onSuccess, so a failed update leaves the screen showing the old name.
     */
    private void modifyChannelName(final String nodeName) {
        NodeBean nodeBean = new NodeBean();
        nodeBean.copyFrom(selectedNode);
        nodeBean.setNodeName(nodeName);

        alarm.settings.DeviceManager.updateNode(nodeBean, new AlarmCallback.ResultCallback<Integer, Integer>() {

            @Override
            public void onFailure(Integer integer) {
                hideLoading();
                showToast(integer);

            }

            @Override
            public void onSuccess(Integer integer) {
                hideLoading();
                // Both outcomes pass the integer result code to showToast.
                showToast(integer);
                selectedNode.setName(nodeName);
                tv_channel_name.setText(nodeName);
                // Subscribers to NodeChangedEvent get the renamed node so other screens can
                // refresh it.
                EventBus.getDefault().post(new NodeChangedEvent(selectedNode));
            }
        });
    }

    /**
     * Without the Wi-Fi extra, checkIntent defaults isWifiConnect to false.
     */
    public static void launchWithNode(Context context, Ver117PlayNode node) {
        Intent intent = new Intent(context, Ver117DvrSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public boolean checkIntent(Intent intent) {
        // Runs before initView reads currentNode; a missing "node" extra leaves currentNode null.
        currentNode = (Ver117PlayNode) intent.getSerializableExtra("node");
        isWifiConnect = intent.getBooleanExtra("isWifiConnect", false);
        return super.checkIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player client that loadDeviceInfo connected through.
        myApplication.getPlayerClient().releaseAsync();
    }

    @OnClick({
            R.id.ver117_ll_record_storage,
            R.id.ver117_ll_dev_info,
            R.id.ver117_ll_wifi,
            R.id.ver117_ll_time_set,
            R.id.ver117_ll_dev_share,
            R.id.ver117_ll_pwd_manager,
            R.id.ver117_ll_4g_recharge
    })
    public void onViewClicked(View view) {
        // Stays null for rows that navigate by themselves (recharge, share) or find no target, and
        // then nothing is started.
        Intent intent = null;
        // Recharge uses selectedNode when one exists and otherwise falls back to currentNode, so
        // it still works when no channel was chosen.
        switch (view.getId()) {

            /**
             * 4G设备充值
             * */
            case R.id.ver117_ll_4g_recharge:
                //查询iccid后跳转充值界面
                checkSimAndRecharge((selectedNode != null ? selectedNode : currentNode).getUmid());
                break;
            case R.id.ver117_ll_record_storage:
                intent = new Intent(Ver117DvrSetActivity.this, AcRecordStorageManage.class);
                // Every target screen gets the node's connection params under "currentId".
                intent.putExtra("currentId", currentNode.getConnParams());
                break;
            case R.id.ver117_ll_dev_info:
                intent = new Intent(Ver117DvrSetActivity.this, Ver117AcDevInfoNew.class);
                intent.putExtra("currentId", currentNode.getConnParams());
                intent.putExtra("deviceName", currentNode.getName());
                intent.putExtra("isOldDev", isOldDev);
                break;
            case R.id.ver117_ll_dev_share:
                // ShareDevActivity.start launches its own screen, so intent remains null here.
                ShareDevActivity.start(this, currentNode);
                break;
            case R.id.ver117_ll_wifi:
                intent = new Intent(Ver117DvrSetActivity.this, AcApWifiList.class);
                intent.putExtra("currentId", currentNode.getConnParams());
                break;
            case R.id.ver117_ll_pwd_manager:
                //相机节点：密码管理使用其所属的DVR节点
                if (currentNode.isCamera()) {
                    Ver117PlayNode selectDVRNode = null;
                    /**
                     * 如果多相机 也要从DVR也要从后台数据中拿到对应的DVR 对象
                     * */
                    if (currentNode.isFullCamera()) {
                        // A full camera starts as its own candidate, but the loop below replaces
                        // it with any play node whose id equals its parent id.
                        selectDVRNode = currentNode;
                    }
                    List<Ver117PlayNode> list = myApplication.getPlayNodes();
                    for (int i = 0; i < list.size(); i++) {
                        Ver117PlayNode node = list.get(i);
                        // The first node whose dwNodeId matches the parent id wins; the loop stops
                        // there.
                        if (node.node.dwNodeId.equals(currentNode.getParentId())) {
                            selectDVRNode = node;
                            break;
                        }
                    }
                    // If no parent was found and the camera is not a full camera, no intent is
                    // built and the tap does nothing.
                    if (selectDVRNode != null) {
                        intent = new Intent(this, Ver117AcDevSetPassword.class);
                        intent.putExtra("currentId", selectDVRNode.getConnParams());
                        intent.putExtra("devuser", selectDVRNode.dev_user);
                        intent.putExtra("nodeId", selectDVRNode.node.dwNodeId);
                        intent.putExtra("deviceName", selectDVRNode.getName());
                    }

                } else {
                    // Recorders and other non-camera nodes manage their own password.
                    intent = new Intent(Ver117DvrSetActivity.this, Ver117AcDevSetPassword.class);
                    intent.putExtra("currentId", currentNode.getConnParams());
                    intent.putExtra("devuser", currentNode.dev_user);
                    intent.putExtra("nodeId", currentNode.node.dwNodeId);
                    intent.putExtra("deviceName", currentNode.getName());
                }
                break;
            case R.id.ver117_ll_time_set:
                // Because isOldDev starts false, a tap before device info arrives opens the newer
                // time screen.
                if (isOldDev) {
                    intent = new Intent(Ver117DvrSetActivity.this, Ver117AcDevTime.class);
                    intent.putExtra("currentId", currentNode.getConnParams());
                    intent.putExtra("title", currentNode.getName());
                } else {
                    intent = new Intent(Ver117DvrSetActivity.this, Ver117AcDevTimeNew.class);
                    intent.putExtra("currentId", currentNode.getConnParams());
                    intent.putExtra("title", currentNode.getName());
                }
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    @OnClick({
            R.id.ver117_ll_channel,
            R.id.ver117_ll_modify_name,
            R.id.ver117_ll_common_alarm,
            R.id.ver117_ll_video_image_control,
            R.id.ver117_ll_video_advance_setting,
            R.id.ver117_ll_video_plan
    })
    public void onViewClicked1(View view) {
        Intent intent = null;
        // Per-channel rows all need a chosen channel, so nothing happens without one.
        if (selectedNode == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ver117_ll_modify_name:
                // Only nodes with an empty share_to can be renamed; shared nodes get a "not
                // supported" toast.
                if (TextUtils.isEmpty(selectedNode.share_to)) {
                    showRenameDialog();
                } else {
                    Ver117DvrSetActivity.this.showToast(Ver117DvrSetActivity.this.getString(R.string.not_support_modify));
                }
                break;
            case R.id.ver117_ll_channel:
                // Labels come from list position, not dev_ch_no. For three channels the dialog
                // shows CH1, CH2, CH3, and checkedIndex is the position whose node id matches
                // selectedNode, defaulting to 0.
                if (!channelNodes.isEmpty()) {
                    String[] items = new String[channelNodes.size()];
                    int checkedIndex = 0;
                    for (int i = 0; i < channelNodes.size(); i++) {
                        items[i] = "CH" + (i + 1);
                        if (selectedNode.getNodeId().equals(channelNodes.get(i).getNodeId())) {
                            checkedIndex = i;
                        }
                    }

                    // Picking an entry goes to onChannelSelected with its position.
                    new android.app.AlertDialog.Builder(this).setTitle(R.string.select_channel).setSingleChoiceItems(items, checkedIndex, (di, i) -> onChannelSelected(di, i)).show();
                }
                break;
            case R.id.ver117_ll_common_alarm:
                // The multi-alarm screen opens only when the ability record reports
                // Enable_Milti_Alarm as 1; an old device or an unloaded record falls back to the
                // single alert screen.
                if (devAbilityLevel != null && devAbilityLevel.getValue() != null && devAbilityLevel.getValue().getEnable_Milti_Alarm() == 1) {
                    intent = new Intent(Ver117DvrSetActivity.this, AcMultiAlarmSettings.class);
                } else {
                    intent = new Intent(Ver117DvrSetActivity.this, Ver117AcAlertSettings.class);
                }
                // Both alarm screens receive the same extras, including the channel's own
                // dwNodeId.
                intent.putExtra("currentId", selectedNode.getConnParams());
                intent.putExtra("sDevId", selectedNode.node.sDevId);
                intent.putExtra("dwNodeId", selectedNode.node.dwNodeId);
                intent.putExtra("deviceName", selectedNode.getName());
                break;
            case R.id.ver117_ll_video_plan:
                if (isOldDev) {
                    // The break leaves intent null, so old devices stay on this screen.
                    ToastUtils.showStringResToast(this, R.string.dev_notver117__support);
                    break;
                }
                intent = new Intent(Ver117DvrSetActivity.this, Ver117VideoPlanActivity.class);
                intent.putExtra("currentId", selectedNode.getConnParams());
                // Unlike the alarm screens, the plan screen gets the parent node id under
                // "dwNodeId", together with the channel number.
                intent.putExtra("dwNodeId", selectedNode.node.dwParentNodeId);
                intent.putExtra("iChNo", selectedNode.getDev_ch_no());
                break;

            case R.id.ver117_ll_video_advance_setting:
                intent = new Intent(Ver117DvrSetActivity.this, AcDevAdvanceSettings.class);
                intent.putExtra("currentId", selectedNode.getConnParams());
                intent.putExtra("dev_ch_no", selectedNode.dev_ch_no);
                intent.putExtra("deviceName", selectedNode.getName());
                // The whole ability object is passed and is null when it has not been loaded.
                intent.putExtra("devAbilityLevel", devAbilityLevel);
                break;
            case R.id.ver117_ll_video_image_control:
                intent = new Intent(Ver117DvrSetActivity.this, Ver117AcDevImageControl.class);
                intent.putExtra("currentId", selectedNode.getConnParams());
                // "reversion" is added only when an ability value is known; otherwise the extra is
                // left out.
                if (devAbilityLevel!=null && devAbilityLevel.getValue()!=null){
                    intent.putExtra("reversion", devAbilityLevel.getValue().getEnable_Inversion());
                }
                intent.putExtra("dev_ch_no", selectedNode.dev_ch_no);
                intent.putExtra("deviceName", selectedNode.getName());
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Reselecting also reloads device info for the new channel, which recomputes isOldDev and may
     * refresh the ability record and row visibility.
     */
    private void onChannelSelected(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        selectedNode = channelNodes.get(i);
        tv_channel_name.setText(selectedNode.getName() + "");
        // Here the label uses picker position plus one, while initView uses dev_ch_no plus one.
        tv_channel.setText("CH" + (i + 1));
        loadDeviceInfo(selectedNode);
    }

    @Override
    public void initView() {
        super.initView();
        // Must be set before the node list is read and before loadDeviceInfo uses the player
        // client.
        myApplication = (Ver117MyApplication) getApplicationContext();
        List<Ver117PlayNode> list = myApplication.getPlayNodes();
        ver117title.setText(currentNode.getName());
        // Nodes with changeDevicePwd equal to 2 get no password row.
        if (currentNode.changeDevicePwd == 2) {
            ver117_ll_pwd_manager.setVisibility(View.GONE);
        }
        // In Wi-Fi direct mode both the password row and the channel picker are hidden.
        if (isWifiConnect) {
            ver117_ll_pwd_manager.setVisibility(View.GONE);
            findViewById(R.id.ver117_ll_channel_content).setVisibility(View.GONE);
        }
        /**
         * dev_type为2时显示充值入口
         * */
        if (currentNode.dev_type == 0x2 ) {
            ver117_ll_4g_recharge.setVisibility(View.VISIBLE);
        } else {
            ver117_ll_4g_recharge.setVisibility(View.GONE);
        }
        // Channels are gathered by node kind: a recorder's children share its node id as parent,
        // and a non-full camera's siblings, itself included, share its parent id.
        channelNodes = new ArrayList<>();
        if (currentNode.isDvr()) {
            for (int i = 0; i < list.size(); i++) {
                Ver117PlayNode node = list.get(i);
                if (node.getParentId().equals(currentNode.getNode().dwNodeId)) {
                    channelNodes.add(node);
                }
            }
            // A recorder with no child nodes leaves selectedNode null; the per-channel rows then
            // do nothing and recharge uses the recorder itself.
            if (channelNodes.size() > 0) {
                // The first child in play-node order becomes the initial channel.
                selectedNode = channelNodes.get(0);
            }
        } else if (currentNode.isCamera()) {
            // A camera starts as its own selected channel.
            selectedNode = currentNode;
            if (selectedNode.isFullCamera()) {
                // A full camera is the only entry in its picker.
                channelNodes.add(selectedNode);
            } else {
                for (int i = 0; i < list.size(); i++) {
                    Ver117PlayNode node = list.get(i);
                    //通过parentId来查找相机
                    if (node.getParentId().equals(currentNode.getParentId())) {
                        channelNodes.add(node);
                    }
                }
            }
        }
        // Nodes that are neither recorder nor camera, and recorders without children, skip labels
        // and the device-info load. Otherwise a selectedNode with dev_ch_no 0 shows "CH1".
        if (channelNodes.size() > 0) {
            tv_channel.setText("CH" + (selectedNode.getDev_ch_no() + 1));
            tv_channel_name.setText(selectedNode.getName() + "");
            loadDeviceInfo(selectedNode);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only forwards to the base class; setup happens in initView().
        super.initView(savedInstanceState);

    }

    /**
     * 查询设备的iccid，有则跳转4G充值页面
     */
    @SuppressLint("HandlerLeak")
    private void checkSimAndRecharge(String uid) {
        // Queries the cloud registration record for the uid and opens the payment page only if it
        // holds an iccid.
        ClientCore client = ClientCore.getInstance();
        // The request body is built by concatenating the uid into {"uid":"..."}.
        String data = "{ \"uid\":\"" + uid + "\"}";
        LogUtil.logDebug("queryImgByIds sendCloudJsonStr: " + data);
        // The Handler is created on the thread that handled the click, so handleMessage runs on
        // that thread and may touch views.
        client.sendCloudRequest("1.0.1", "/iot/uid/reg/query", data, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) msg.obj;
                // Only a code-200 reply with non-empty data continues; any other reply ends here
                // with no message.
                if (response != null && response.code == 200 && !TextUtils.isEmpty(response.data.toString())) {
                    Logger.info("/iot/uid/reg/query", response.data.toString());
                    hideLoading();
                    List<QueryUidInfo> qlist = null;
                    String imei = null;
                    try {
                        // Data is parsed as an array; the first entry's attr JSON gives "iccid". A
                        // parse error or empty array leaves imei null and leads to the "not 4G"
                        // toast.
                        qlist = JSON.parseArray(response.data.toString(), QueryUidInfo.class);
                        if (qlist != null && qlist.size() > 0) {
                            QueryUidInfo baseDictionary = qlist.get(0);
                            imei = JSON.parseObject(baseDictionary.attr).getString("iccid");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.error("QueryUidInfo", e.getMessage());
                    }
                    //如果iccid为空
                    if (TextUtils.isEmpty(imei)) {
                        showToast(getString(R.string.dev_not_4G));
                    } else {
                        // The payment page gets the uid, the iccid, an empty name and the fixed
                        // value 105 for "pt".
                        Intent intent = new Intent(getActivity(), Ver117PayYunServiceActivity.class);
                        intent.putExtra("name", "");
                        intent.putExtra("umid", uid);
                        intent.putExtra("pt", 105);
                        intent.putExtra("iccid", imei);
                        startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_dvr_set;
    }

    private void loadDeviceInfo(final Ver117PlayNode node) {
        // Each call gets a fresh DevInfo, recorded in devInfo so later failures can check which
        // request they belong to.
        final DevInfo info = new DevInfo();
        devInfo = info;
        final DeviceManager deviceManager = myApplication.getPlayerClient();
        showLoading();
        // Disconnect and info query run off the UI thread; the result is handled through handler
        // so views and fields are updated there.
        AppDataHolder.runInBackground(() -> {
            deviceManager.disconnectDevice();
            int ret = deviceManager.getDevInfo(node.getConnParams(), info);
            handler.post(() -> {
                hideLoading();
                if (ret == 0) {
                    DevLog.print("devVersion: " + info.usDevVerNo);
                    // Versions below 535 are old: 534 sets isOldDev, while 535 clears it and
                    // starts the ability request on another background task.
                    if (info.usDevVerNo < 535) {
                        isOldDev = true;
                    } else {
                        isOldDev = false;
                        AppDataHolder.runInBackground(() -> loadDevAbilityLevel(deviceManager, node));

                    }
                } else {
                    // Clears devInfo only if no newer request has replaced it, so a stale failure
                    // cannot wipe a later channel's info.
                    if (devInfo == info) {
                        devInfo = null;
                    }
                    ToastUtils.showStringResToast(getActivity(), R.string.get_dev_versionver117__failed);
                }
            });
        });
    }

    /**
     * Runs on a background thread; a null response or ret of -1 leaves devAbilityLevel and the
     * menu unchanged.
     */
    private void loadDevAbilityLevel(DeviceManager deviceManager, Ver117PlayNode node) {
        Ver117ReqDevAbilityLevel ver117ReqDevAbilityLevel = new Ver117ReqDevAbilityLevel();
        // The request asks for operation 109 with Request_Type 0, sent as raw bytes of a custom
        // command.
        ver117ReqDevAbilityLevel.setOperation(109);
        ver117ReqDevAbilityLevel.setRequest_Type(0);
        DevResponse response = deviceManager.sendDevRequestSafe(node.getConnParams(),
                CmdConstants.CUSTOM_CMD, ver117ReqDevAbilityLevel.toBytes());
        if (response != null && response.ret != -1) {
            Ver117DevAbilityLevel abilityLevel = null;
            try {
                abilityLevel = JSON.parseObject(response.responseJson, Ver117DevAbilityLevel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A reply that is not JSON counts as no reply: devAbilityLevel and the menu stay as
            // they were.
            if (abilityLevel != null) {
                devAbilityLevel = abilityLevel;
                //更新是否显示菜单栏目
                runOnUiThread(() -> updateFeatureVisibility(node));
            }
        }
    }

    /**
     * A record with a null value changes nothing, so rows keep their previous visibility.
     */
    private void updateFeatureVisibility(Ver117PlayNode node) {
        Ver117DevAbilityLevel.ValueBean value = devAbilityLevel.getValue();
        if (value != null) {
            if (value.getEnable_Storage() == 1) {
                ver117_ll_record_storage.setVisibility(View.VISIBLE);
            } else {
                ver117_ll_record_storage.setVisibility(View.GONE);
            }
            // The Wi-Fi row is changed only in Wi-Fi direct mode; otherwise it keeps the
            // visibility set by the layout.
            if (isWifiConnect) {
                if (value.getEnable_ApList() == 1) {
                    ver117_ll_wifi.setVisibility(View.VISIBLE);
                } else {
                    ver117_ll_wifi.setVisibility(View.GONE);
                }
            }
            if (value.getPicture_Ctrl() == 1) {
                ver117ll_video_image_control.setVisibility(View.VISIBLE);
            } else {
                ver117ll_video_image_control.setVisibility(View.GONE);
            }
            // Lamp_Light 1 shows the advanced row for every channel; otherwise the per-channel
            // Light_Conf flag decides.
            if (value.getLamp_Light() == 1) {
                ver117_ll_video_advance_setting.setVisibility(View.VISIBLE);
            } else {
                List<Integer> light_conf = value.getLight_Conf();
                // Indexed by dev_ch_no: with [0,1], channel 1 is shown, and channel 2 is hidden
                // because the size 2 is not greater than 2.
                if (light_conf!=null&&light_conf.size()>node.getDev_ch_no()&&light_conf.get(node.getDev_ch_no())==1){
                    ver117_ll_video_advance_setting.setVisibility(View.VISIBLE);
                }else{
                    ver117_ll_video_advance_setting.setVisibility(View.GONE);
                }
            }
        }
    }
}
