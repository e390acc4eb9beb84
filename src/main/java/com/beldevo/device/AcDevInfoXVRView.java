/*
 * Shows a device's hardware and platform details and offers a reboot, both sent as JSON requests
 * through PlayerClient.CallCustomFunc on a background thread. onCreate reads the device id and an
 * old-device flag from the Intent, binds nine text views and starts requestHardInfo. Each worker
 * parses the reply with fastjson and posts a message to messageHandler. On the main thread the
 * handler dismisses the loading dialog, then either stores devInfo and fills the views, or shows a
 * toast and finishes. The oldDevice flag picks which serial and channel count are shown, and which
 * serial the QR dialog encodes.
 */
package com.beldevo.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Player.Core.PlayerClient;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldevo.AppMain;
import com.beldevo.application.activity.DeviceConfig.Ver117AcDevInfoNew;
import com.beldevo.R;
import com.IxraVia.TsCustomentity.Ver117DevHardInfo;
import com.beldevo.entity.Show;
import com.beldevo.entity.json.DevHardInfoRet;
import app.device.custom.command.CmdConstants;
import app.dialog.LoadingDialog;
import app.core2.QrUtils;

public class AcDevInfoXVRView extends Activity implements View.OnClickListener {

    Activity           activity;
    private AppMain app;
    private String     deviceName, currentId;
    Ver117DevHardInfo devInfo;
    /**
     * Message codes passed from the worker threads to messageHandler: requestHardInfo posts
     * msgInfoOk or msgGetFailed, and rebootDevice posts msgRebootOk or msgRebootFailed.
     */
    public final int msgFinish   = 0;

    public final int msgIdle     = 1;

    public final int msgInfoOk   = 2;

    public final int     msgGetFailed = 3;

    public final int     msgRebootOk   = 4;

    public final int     msgRebootFailed = 5;

    private LoadingDialog     loadingDialog;

    String[]           p2pStates;

    /**
     * Label arrays loaded in onCreate; showDeviceInfo looks up the device's Cloud_State and
     * Cloud_Fail codes in them.
     */
    private String[]   cloudStatuses, cloudFailures;

    /**
     * Set from the isOldDev extra. When true, the device serial and Channel_Num are shown and
     * encoded; otherwise the P2P serial and HDChannel_num are used.
     */
    private boolean    oldDevice;
    
    private TextView   titleView;
   
    /**
     * Rows filled by showDeviceInfo in a fixed order: 0 name, 1 model, 2 software version, 3
     * internal version, 4 publish date, 5 channel count, 6 platform version, 7 serial with a QR
     * hint, 8 cloud state and failure.
     */
    TextView[]         channelViews = new TextView[9];

    int                currentChannel = 0;

   @SuppressLint("HandlerLeak")
    public Handler     messageHandler = new Handler() {
		 @Override
		   public void handleMessage(Message msg) {
		       // Every message first closes the loading dialog that requestHardInfo or
		       // rebootDevice opened.
		       loadingDialog.dismiss();
		       switch (msg.what) {
		          case msgFinish:
		           finish();
		           break;
		       case msgInfoOk:
		           // msg.obj is the Value field of the parsed reply.
		           devInfo = (Ver117DevHardInfo) msg.obj;
		          showDeviceInfo(currentChannel);
		           break;
		       case msgGetFailed:
		           Show.toast(activity, R.string.get_failed);
		           finish();
		           break;
		       case msgRebootOk:
		           Show.toast(activity, R.string.device_reboot_s);
		           finish();
		           break;
		       case msgRebootFailed:
		           Show.toast(activity, R.string.device_reboot_f);
		           break;
		       default:
		          break;
		        }
		  }		 
     };

    /**
     * Shows the loading dialog, then sends the query on a new thread and reports through
     * messageHandler. When currentId is empty, no message is posted, so nothing dismisses the
     * dialog from this call.
     */
    public void requestHardInfo() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(currentId)) {
                    PlayerClient playerclient = app.getPlayerClient();

                    JSONObject obj = new JSONObject();
                    // Operation 7 with Request_Type 0 (a read, per the inline note) is the request
                    // whose reply is parsed into DevHardInfoRet.
                    obj.put("Operation", 7);
                    obj.put("Request_Type", 0); // 0申请,1设置
                    String inputJson = obj.toString();
                    byte[] customData = inputJson.getBytes();
                    // Blocking call, which is why it runs off the main thread; a null return is
                    // handled like a failed reply.
                    byte[] bytes = playerclient.CallCustomFunc(currentId, CmdConstants.CUSTOM_CMD,
                            customData);

                    if (bytes != null) {
                        // trim removes leading and trailing characters up to and including the
                        // space, which also strips NUL characters at either end before parsing.
                        String outputJson = new String(bytes).trim();
                        DevHardInfoRet devHardInfo = null;
                        // A parse exception leaves devHardInfo null, and the check below turns
                        // that into msgGetFailed.
                        try {
                            devHardInfo = JSON.parseObject(outputJson,
                                    DevHardInfoRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only Result 1 counts as success. Any other value, or a null parse, posts
                        // msgGetFailed, which closes the screen.
                        if (devHardInfo != null && devHardInfo.Result == 1) {
                            messageHandler.sendMessage(Message.obtain(messageHandler,
                                    msgInfoOk, devHardInfo.Value));
                        } else {
                            messageHandler.sendEmptyMessage(msgGetFailed);
                        }
                    } else {
                        messageHandler.sendEmptyMessage(msgGetFailed);
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * Fills every row from devInfo and does nothing while devInfo is still null.
     */
    void showDeviceInfo(int channel) {
        if (devInfo != null) {
            // The empty-string prefix turns each field, whatever its type, into text; a null field
            // prints as "null".
            channelViews[0].setText("" + devInfo.Dev_Name); // 名称
            channelViews[1].setText("" + devInfo.Dev_Model); // 型号
            channelViews[2].setText("" + devInfo.SYS_Version); // 软件版本
            channelViews[3].setText("" + devInfo.Extern_Version); // 内部版本
            channelViews[4].setText("" + devInfo.Publish_Date); // 发布时间
            
            channelViews[6].setText("" + devInfo.P2P_Version); // 平台版本
         
            // Cloud_State and Cloud_Fail index into the resource arrays; a value outside either
            // array is shown as its raw number.
            channelViews[8].setText(Ver117AcDevInfoNew.item(cloudStatuses, devInfo.Cloud_State) + ":"
                    + Ver117AcDevInfoNew.item(cloudFailures, devInfo.Cloud_Fail)); // 平台状态
            // Old devices report their serial in Dev_Serial and their channel count in
            // Channel_Num; others use P2p_Serial and HDChannel_num.
            if (oldDevice) {
                channelViews[7].setText(devInfo.Dev_Serial + " "
                        + getString(R.string.device_show_QR));
                channelViews[5].setText("" + devInfo.Channel_Num);// 获取通道数量
            } else {
                channelViews[7].setText(devInfo.P2p_Serial + " "
                        + getString(R.string.device_show_QR));
                channelViews[5].setText("" + devInfo.HDChannel_num);// 获取通道数量
            }
        }

    }

    /**
     * Same flow as requestHardInfo, but it sends Operation 11 with Request_Type 1 and a nested
     * Value object holding Child 1, then decides by the reply's Result. Success posts msgRebootOk,
     * which closes the screen; a null or failed reply posts msgRebootFailed and leaves the screen
     * open.
     */
    public void rebootDevice() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(currentId)) {
                    PlayerClient playerclient = app.getPlayerClient();
                    JSONObject obj = new JSONObject();
                    obj.put("Operation", 11);
                    obj.put("Request_Type", 1); // 0申请,1设置
                    JSONObject value = new JSONObject();
                    value.put("Child", 1);
                    obj.put("Value", value);
                    String inputJson = obj.toString();
                    byte[] customData = inputJson.getBytes();
                    byte[] bytes = playerclient.CallCustomFunc(currentId, CmdConstants.CUSTOM_CMD,
                            customData);

                    if (bytes != null) {
                        String outputJson = new String(bytes).trim();
                        DevHardInfoRet devHardInfo = null;
                        try {
                            devHardInfo = JSON.parseObject(outputJson,
                                    DevHardInfoRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (devHardInfo != null && devHardInfo.Result == 1) {
                            messageHandler.sendMessage(Message.obtain(messageHandler,
                                    msgRebootOk, devHardInfo.Value));
                        } else {
                            messageHandler.sendEmptyMessage(msgRebootFailed);
                        }
                    } else {
                        messageHandler.sendEmptyMessage(msgRebootFailed);
                    }
                }
                super.run();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
       
        switch (v.getId()) {
        }
    }

    /**
     * Order matters. The label arrays, app, the views, currentId and oldDevice must all be set
     * before requestHardInfo starts, and loadingDialog must exist because requestHardInfo shows it
     * at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dev_info_xvrview);
        activity = this;

        p2pStates = this.getResources().getStringArray(R.array.p2p_state);
        cloudStatuses = this.getResources().getStringArray(R.array.cloud_status);

        cloudFailures = this.getResources().getStringArray(R.array.cloud_fails);
        // The application object supplies the PlayerClient that both worker threads use.
        app = (AppMain) getApplicationContext();
        // 显示序列号二维码
        findViewById(R.id.layout_m_code_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Encodes the same serial that row 7 shows as a QR bitmap and shows it in a
                // dialog. It returns quietly if the info has not arrived or the serial is empty,
                // and shows nothing if QrUtils returns null.
                if (oldDevice) {
                    if (devInfo == null || TextUtils.isEmpty(devInfo.Dev_Serial)) {
                        return;
                    }
                    Bitmap bitmap = QrUtils.createQrCode(devInfo.Dev_Serial);
                    if (bitmap != null) {
                        ImageView imageView = new ImageView(activity);
                        imageView.setImageBitmap(bitmap);
                        new AlertDialog.Builder(AcDevInfoXVRView.this,
                                AlertDialog.THEME_HOLO_LIGHT).setView(imageView)
                                .setTitle(getString(R.string.device_Cloud_ID))
                                .setNegativeButton(R.string.negative, null).show();
                    }
                } else {
                    if (devInfo == null || TextUtils.isEmpty(devInfo.P2p_Serial)) {
                        return;
                    }
                    Bitmap bitmap = QrUtils.createQrCode(devInfo.P2p_Serial);
                    if (bitmap != null) {
                        ImageView imageView = new ImageView(activity);
                        imageView.setImageBitmap(bitmap);
                        new AlertDialog.Builder(AcDevInfoXVRView.this,
                                AlertDialog.THEME_HOLO_LIGHT).setView(imageView)
                                .setTitle(getString(R.string.device_Cloud_ID))
                                .setNegativeButton(R.string.negative, null).show();
                    }
                }
            }
        });
        findViewById(R.id.btn_reboot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reboot result comes back through messageHandler as msgRebootOk or
                // msgRebootFailed.
                rebootDevice();
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.tv_title);
        // The ids are listed in row order, so channelViews[i] matches the index used in
        // showDeviceInfo.
        int[] tvIds = new int[] { R.id.tv_ch1, R.id.tv_ch2, R.id.tv_ch3, R.id.tv_ch4, R.id.tv_ch5,
                R.id.tv_ch6, R.id.tv_ch7, R.id.tv_ch8, R.id.tv_ch9 };
        for (int i = 0; i < channelViews.length; i++) {
            channelViews[i] = (TextView) findViewById(tvIds[i]);
        }
        deviceName = getIntent().getStringExtra("deviceName");
        // currentId names the device for every CallCustomFunc call; an empty value makes both
        // worker threads skip the request.
        currentId = getIntent().getStringExtra("currentId");
        oldDevice = getIntent().getBooleanExtra("isOldDev", false);

        loadingDialog = new LoadingDialog(this);
        requestHardInfo();
    }

}
