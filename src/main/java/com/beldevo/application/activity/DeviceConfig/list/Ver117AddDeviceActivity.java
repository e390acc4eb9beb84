/*
 * Collects a device's name, user name, password and either a UMID or an IP address and port, then
 * registers the device through DeviceManager. Fields are filled from the launch extras
 * (checkIntent, then initView and readIntentExtras), from a scanned QR code, or from an Intent
 * handed back to onActivityResult or onNewIntent. The connection mode, channel and stream type
 * live in fields that initData resets and the click handlers change; submitDevice reads them when
 * the add button is pressed. In UMID mode, devType 2 adds directly, while other types first query
 * a cloud endpoint by UID; a successful add posts a DeviceAddedEvent and finishes.
 */
package com.beldevo.application.activity.DeviceConfig.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.IxraVia.TsCustomplay.QueryUidInfo;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldevo.R;
import com.beldevo.application.activity.Ver117CustomCaptureActivity;
import com.beldevo.application.activity.Ver117MainHomeActivity;
import com.beldevo.application.activity.Ver117WithBackActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import app.camera.Logger;
import app.client.ClientCore;
import app.core.dialog.ChoiceDialog;
import alarm.settings.AlarmCallback;
import alarm.settings.DeviceManager;
import alarm.model.NodeBean;
import app.core2.AppDataHolder;
import app.core2.AppConfig;
import app.core2.LogUtil;
import app.db.prepoint.DevConnParam;
import app.model.DeviceAddedEvent;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * initView reads umid and devType, so checkIntent must have stored them before initView runs.
 */
public class Ver117AddDeviceActivity extends Ver117WithBackActivity {
    /**
     * Request code whose returned Intent is read by readIntentExtras; scan results are told apart
     * by IntentIntegrator.REQUEST_CODE instead.
     */
    public static final int REQUEST_CODE_INTENT = 1;

    @BindView(R.id.ver117_bt_local_search)
    public Button btnSearch;

    @BindView(R.id.ver117_bt_scan)
    public ImageView btScanver117;

    @BindView(R.id.ver117_et_dev_name)
    public EditText etDevNamever117;

    @BindView(R.id.ver117_et_port)
    public EditText etPortver117;

    @BindView(R.id.ver117_et_ip_address)
    public EditText etIpAddressver117;

    @BindView(R.id.ver117_et_pwd)
    public EditText etPwdver117;

    @BindView(R.id.ver117_et_umid)
    public EditText etUmidver117;

    @BindView(R.id.ver117_et_uname)
    public EditText etUnamever117;

    @BindView(R.id.ver117_ll_ip_port)
    public LinearLayout llIpPortver117;

    @BindView(R.id.ver117_ll_umid)
    public LinearLayout llUmidver117;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.rg_connect_mode)
    public View rg_connect_mode;

    @BindView(R.id.ver117_rb_ip_address)
    public RadioButton ver117rbIpAddress;

    @BindView(R.id.ver117_rb_p2p)
    public RadioButton ver117rbP2p;

    @BindView(R.id.ver117_tv_stream)
    public TextView tvStreamver117;

    /**
     * connectMode starts as MODE_P2P in initData, and toggleConnectMode swaps it between MODE_P2P
     * and MODE_IP.
     */
    private final int MODE_P2P = 1;
    private final int MODE_IP = 2;
    private final int MODE_UNKNOWN = 0;
    /**
     * Same value the stream dialog assigns for the sub-stream entry, so the default matches that
     * choice.
     */
    private final int DEFAULT_STREAM_TYPE = 1;

    /**
     * Starts at 1 in initData and is overwritten by a scanned QR code or a DEV_CH_NUM extra; it is
     * passed as both channel arguments when a node is built.
     */
    private int channel;
    private int connectMode;
    /**
     * Built on the first tap of the stream label and reused on later taps.
     */
    private ChoiceDialog streamTypeDialog;

    private int streamType;
    public int devType;
    /**
     * Taken from the lowercase "umid" extra and used only to prefill the UMID field in initView.
     */
    private String umid;
    /**
     * Name suggestions from R.array.room, minus those already used by existing nodes; see
     * loadRoomNames.
     */
    private List<String> roomNames = new ArrayList<>();
    private DevNameAdapter devNameAdapter;
    /**
     * Set when the user taps a suggested name, so a later DEV_NAME extra in readIntentExtras does
     * not overwrite that choice.
     */
    public boolean nameChosen = false;

    /**
     * The loading indicator is shown first and hidden by each outcome below: the validation
     * failure, the add callbacks, or queryUidAndAdd's early exits.
     */
    private void submitDevice() {
        showLoading();

        NodeBean node = new NodeBean();
        String devName = etDevNamever117.getText().toString();
        String uname = etUnamever117.getText().toString();
        String pwd = etPwdver117.getText().toString();

        if (connectMode == MODE_P2P) {
            String umid = etUmidver117.getText().toString();
            // Validation runs before anything is sent; when it returns false its failure callback
            // has already hidden loading and shown the error code, so the method simply returns.
            if (DeviceManager.checkDeviceInfo(
                    2,
                    devName,
                    uname,
                    pwd,
                    umid,
                    "",
                    "",
                    new AlarmCallback.ResultCallback<Integer, Integer>(){

                        @Override
                        public void onSuccess(Integer result) {

                        }

                        @Override
                        public void onFailure(Integer errorCode) {
                            hideLoading();
                            showResultMessage(errorCode);
                        }

                    }) == false) {
                return;
            }

            // devType 2 skips the cloud UID query and adds at once; every other type goes through
            // queryUidAndAdd, which may reject the device before addByUmid.
            if (devType == 2) {
                addByUmid(umid);
            } else {
                queryUidAndAdd(umid);
            }


        } else if (connectMode == MODE_IP) {
            String ip = etIpAddressver117.getText().toString();
            // An empty or non-numeric port field leaves port at 0 because the
            // NumberFormatException is swallowed; for example "" gives 0 and "8000" gives 8000.
            int port = 0;

            try {
                port = Integer.parseInt(etPortver117.getText().toString());
            } catch (NumberFormatException e) {

            }

            node.initWithAddress(
                    devName,
                    uname,
                    pwd,
                    channel,
                    channel,
                    streamType,
                    ip,
                    port
            );
            DeviceManager.addDeviceByIp(
                    getActivity(),
                    node,
                    new AlarmCallback.ResultCallback<Integer, Integer>() {

                        // The result code is shown on success too; unlike addByUmid, this path
                        // finishes without opening the home screen.
                        @Override
                        public void onSuccess(Integer errorCode) {
                            hideLoading();
                            showResultMessage(errorCode);

                            EventBus.getDefault().post(new DeviceAddedEvent());
                            finish();
                        }

                        @Override
                        public void onFailure(Integer errorCode) {
                            hideLoading();

                            showResultMessage(errorCode);
                        }

                    }
            );
        }
    }

    /**
     * The form fields are read again here rather than passed in, so when called from
     * queryUidAndAdd's callback the values are those present when the response arrives.
     */
    private void addByUmid(String umid) {
        NodeBean node = new NodeBean();
        String devName = etDevNamever117.getText().toString();
        String uname = etUnamever117.getText().toString();
        String pwd = etPwdver117.getText().toString();

        node.initWithUmid(
                devName,
                uname,
                pwd,
                umid,
                channel,
                channel,
                streamType
        );
        node.setDevType(devType);

        DeviceManager.addDeviceByUmid(
                getActivity(),
                node,
                new AlarmCallback.ResultCallback<Integer, Integer>() {

                    @Override
                    public void onSuccess(Integer errorCode) {
                        hideLoading();
                        showResultMessage(errorCode);

                        EventBus.getDefault().post(new DeviceAddedEvent());
                        // Opens the main home screen before finishing this one.
                        startActivity(new Intent(getActivity(), Ver117MainHomeActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(Integer errorCode) {
                        hideLoading();

                        showResultMessage(errorCode);
                    }

                }
        );
    }

    /**
     * Feeds the room-name grid; each string is bound to the tv_name view of item_dev_name.
     */
    public class DevNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DevNameAdapter() {
            super(R.layout.item_dev_name);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }

    @OnClick({R.id.ver117_rb_p2p, R.id.ver117_rb_ip_address, R.id.ver117_bt_scan, R.id.ver117_bt_add, R.id.ver117_bt_local_search, R.id.ver117_tv_stream})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ver117_bt_add:
                submitDevice();
                break;

            case R.id.ver117_bt_local_search:
                // The current devType is forwarded to the local search screen.
                Ver117SearchLocalDevActivity.start(getActivity(), devType);
                break;

            case R.id.ver117_bt_scan:
                // Scans QR codes only, with camera 0, a beep and a saved barcode image; the result
                // comes back to onActivityResult under IntentIntegrator.REQUEST_CODE.
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setCaptureActivity(Ver117CustomCaptureActivity.class);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                integrator.setPrompt("");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(true);
                integrator.initiateScan();
                break;

            case R.id.ver117_rb_ip_address:
                // Tapping the mode that is already active returns early, because toggleConnectMode
                // always flips the mode and would switch away from the one just chosen.
                if (connectMode == MODE_IP)
                    return;
                toggleConnectMode();
                break;

            case R.id.ver117_rb_p2p:
                if (connectMode == MODE_P2P)
                    return;
                toggleConnectMode();
                break;


            case R.id.ver117_tv_stream:
                if (streamTypeDialog == null) {
                    streamTypeDialog = new ChoiceDialog.Builder()
                            .setCancelable(false)
                            .setDialogTitle(getString(R.string.ver117_streamtype1))
                            .setItems(new String[]{getString(R.string.ver117_maintype), getString(R.string.ver117_subtype)})
                            .build();
                    streamTypeDialog.setOnSelectListener(new ChoiceDialog.OnSelectListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onSelect(int position, String selectStr) {
                                    tvStreamver117.setText(selectStr);
                                    // The stream type is chosen by comparing the selected label
                                    // with the string resources: the main-stream label gives 0,
                                    // the sub-stream label gives 1.
                                    if (getString(R.string.ver117_maintype).equals(selectStr)) {
                                        streamType = 0;
                                    } else if (getString(R.string.ver117_subtype).equals(selectStr)) {
                                        streamType = 1;
                                    }
                                }
                            });
                }

                // Preselects whatever label is currently shown, so reopening the dialog reflects
                // the last choice.
                streamTypeDialog.setSelectedText(tvStreamver117.getText().toString());
                streamTypeDialog.show(getSupportFragmentManager(), TAG);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                // A cancelled scan yields null contents, so nothing is changed.
                if (result == null || result.getContents() == null) {
                    return;
                }
                String api = result.getContents();

                // The scanned text is first parsed as a JSON DevConnParam; any exception, such as
                // text that is not JSON or a missing UMID making length() throw, falls to the
                // catch, which puts the raw text into both the UMID and name fields.
                try {
                    DevConnParam param = AppDataHolder.getGson().fromJson(
                            api, DevConnParam.class);
                    String umid = param.getDevUmid();
                    String name = param.getDevUser();
                    String pwd = param.getDevPasswd();
                    int channel = param.getDevChNum();

                    // The device name defaults to the UMID, with the cursor moved to its end.
                    etDevNamever117.setText(umid);
                    etDevNamever117.setSelection(umid.length());
                    etUmidver117.setText(umid);
                    etUnamever117.setText(name);
                    etPwdver117.setText(pwd);
                    this.channel = channel;
                } catch (Exception e) {
                    etUmidver117.setText(api);
                    etDevNamever117.setText(api);
                }
            } else if (requestCode == REQUEST_CODE_INTENT) {
                readIntentExtras(data);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        readIntentExtras(intent);
    }

    /**
     * Reads uppercase keys, unlike the lowercase keys of the start helpers. Text fields change
     * only when their extra is non-empty, but the port field is always written, so a missing
     * DEV_PORT shows "0"; a missing DEV_CH_NUM keeps the current channel.
     */
    public void readIntentExtras(Intent intent) {

        String uid = intent.getStringExtra("UMID");
        String devName = intent.getStringExtra("DEV_NAME");
        String devIp = intent.getStringExtra("DEV_IP");
        int port = intent.getIntExtra("DEV_PORT", 0);
        int channel = intent.getIntExtra("DEV_CH_NUM", this.channel);
        if (!TextUtils.isEmpty(uid)) {
            etUmidver117.setText(uid);
        }

        if (!nameChosen && !TextUtils.isEmpty(devName)) {
            etDevNamever117.setText(devName);
        }

        if (!TextUtils.isEmpty(devIp)) {
            etIpAddressver117.setText(devIp);
        }

        etPortver117.setText(String.valueOf(port));

        this.channel = channel;

    }

    /**
     * The lowercase "umid" and "devType" extras set here are read back in checkIntent.
     */
    public static void startWithUmidAndType(Context context, String umid, int devType) {

        Intent intent = new Intent(context, Ver117AddDeviceActivity.class);
        intent.putExtra("umid", umid);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    /**
     * With no devType extra, checkIntent falls back to 1.
     */
    public static void startWithUmid(Context context, String umid) {

        Intent intent = new Intent(context, Ver117AddDeviceActivity.class);
        intent.putExtra("umid", umid);
        context.startActivity(intent);
    }

    public static void startWithDevType(Context context, int devType) {

        Intent intent = new Intent(context, Ver117AddDeviceActivity.class);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    @Override
    public boolean checkIntent(Intent intent) {
        umid = intent.getStringExtra("umid");
        // devType defaults to 1 when the extra is absent.
        devType = getIntent().getIntExtra("devType", 1);
        return super.checkIntent(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Each start begins in UMID mode on channel 1 with the default stream type, before
        // initView applies any extras.
        connectMode = MODE_P2P;
        channel = 1;
        streamType = DEFAULT_STREAM_TYPE;
    }

    /**
     * UMID mode shows the UMID row and scan button and hides IP and port; IP mode does the
     * reverse. Other connectMode values leave the views unchanged.
     */
    private void toggleConnectMode() {
        if (connectMode == MODE_P2P) {
            connectMode = MODE_IP;
            llUmidver117.setVisibility(View.GONE);
            llIpPortver117.setVisibility(View.VISIBLE);
            btScanver117.setVisibility(View.GONE);
        } else if (connectMode == MODE_IP) {
            connectMode = MODE_P2P;
            llUmidver117.setVisibility(View.VISIBLE);
            llIpPortver117.setVisibility(View.GONE);
            btScanver117.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.ver117_default_password)
    public TextView ver117_default_password;

    /**
     * Sends {"uid": umid} to the "/iot/uid/reg/query" endpoint, and the reply arrives in the
     * Handler. The no-argument Handler binds to the calling thread's Looper, so handleMessage runs
     * on the thread that called this, here the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private void queryUidAndAdd(final String umid) {
        ClientCore clientCore = ClientCore.getInstance();

        JSONObject sendCloudJson = new JSONObject();
        sendCloudJson.put("uid", umid);
        String sendCloudJsonStr = sendCloudJson.toJSONString();
        LogUtil.logDebug("queryImgByIds sendCloudJsonStr: " + sendCloudJsonStr);
        clientCore.loginWithCredential(
                "1.0.1",
                "/iot/uid/reg/query",
                sendCloudJsonStr, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        ResponseNewBaseDictionary responseBaseDictionary = (ResponseNewBaseDictionary) msg.obj;
                        // A null response, a non-200 code or empty data does not block the add;
                        // control falls through to addByUmid.
                        if (responseBaseDictionary != null && responseBaseDictionary.code == 200) {
                            if (!TextUtils.isEmpty(responseBaseDictionary.data.toString())) {
                                Logger.save("/iot/uid/reg/query", responseBaseDictionary.data.toString());
                                try {
                                    List<QueryUidInfo> queryUidInfos = JSON.parseArray(responseBaseDictionary.data.toString(), QueryUidInfo.class);
                                    if (queryUidInfos.size() != 0) {
                                        // Only the first record is checked: a non-empty dk that
                                        // differs from AppConfig.secret shows the auth-failed
                                        // message and stops, while an empty dk or an empty list
                                        // proceeds to add.
                                        if (!TextUtils.isEmpty(queryUidInfos.get(0).dk)) {
                                            if (!AppConfig.secret.equals(queryUidInfos.get(0).dk)) {
                                                showMessage(getString(R.string.device_auth_failed));
                                                hideLoading();
                                                return;
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A data string that cannot be parsed ends the attempt with
                                    // loading hidden and no message.
                                    hideLoading();
                                    return;
                                }
                            }
                        }
                        addByUmid(umid);
                    }
                }
        );
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The lowercase "umid" extra fills the field first; readIntentExtras may then replace it
        // with a non-empty uppercase UMID extra.
        if (!TextUtils.isEmpty(umid)) {
            etUmidver117.setText(umid);
        }

        /** Read any information possibly passed in */
        readIntentExtras(getIntent());

        // Any devType other than 3 hides the mode radio group, so the form stays in UMID mode,
        // prefills a default password with its hint, and shows a four-column grid of room names;
        // devType 2 also hides local search. devType 3 shows the mode group and hides the grid.
        if (devType != 3) {
            ver117_default_password.setVisibility(View.VISIBLE);
            etPwdver117.setText("admin123");
            rg_connect_mode.setVisibility(View.GONE);
            loadRoomNames();
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            devNameAdapter = new DevNameAdapter();
            recyclerView.setAdapter(devNameAdapter);
            devNameAdapter.replaceData(roomNames);
            devNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a suggestion copies it into the name field and sets nameChosen.
                    String item = (String) devNameAdapter.getData().get(position);
                    etDevNamever117.setText(item);
                    nameChosen = true;
                }
            });
            if (devType == 2) {
                btnSearch.setVisibility(View.GONE);
            }

        } else {
            rg_connect_mode.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_add_device;
    }

    private void selectChannel(int viewId) {
        TextView tvChannel = (TextView) findViewById(viewId);
        tvChannel.setActivated(true);
        channel = Integer.parseInt(tvChannel.getText().toString());
    }

    /**
     * Keeps each room name that no existing node uses; for example rooms {A, B, C} with a node
     * named B give {A, C}. A null or empty node list keeps all of them. Names are appended without
     * clearing roomNames first.
     */
    private void loadRoomNames() {
        String[] more = getResources().getStringArray(R.array.room);
        List<Ver117PlayNode> nodeList = DeviceManager.getNodeList();
        if (nodeList != null && nodeList.size() > 0) {
            boolean found = false;
            for (String n : more) {
                // found is reset for each room name, so a match for one name does not carry over
                // to the next.
                found = false;
                // is n  in node list
                for (Ver117PlayNode node : nodeList) {
                    if (n.equals(node.getName())) {
                        found = true; // found it
                        break;
                    }
                }

                if (!found) {
                    // not in node list, add to roomnames
                    roomNames.add(n);
                }
            }

        } else {
            roomNames.addAll(Arrays.asList(more));
        }

    }
}
