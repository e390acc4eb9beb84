/*
 * Connects to a device in the background and then reacts on the UI thread. onPreExecute shows a
 * progress dialog. doInBackground connects by vendor, address and port, or by umid, as chosen by
 * the constructor used. onPostExecute closes the dialog and branches on the result code. On
 * success with a weak password it may ask the user to change it. Known login errors get an error
 * dialog. Other failures show a toast and, for type 2 devices, may lead to a data-plan recharge
 * prompt. connectCallback is only reached after a success.
 */
package app.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.IxraVia.TsCustomentity.FlowInfo;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.R;
import com.beldevo.application.DbTools.IgnoreDevice;
import com.beldevo.application.activity.DeviceConfig.Ver117AcDevSetPassword;
import com.beldevo.application.activity.Web.Ver117PayYunServiceActivity;
import com.raizlabs.android.dbflow.config.FlowManager;

import app.core.dialog.ProgressDialog;
import alarm.model.ToastUtils;
import alarm.settings.AlarmCallback.ResultCallback;
import alarm.settings.LoginManager;
import app.db.IgnoreDeviceTable;
import app.ptz.dialog.CustomDialog;
import app.device.DeviceManager;
import d.t.a.a.j.e.x;

public class DeviceConnectTask extends AsyncTask<Void, Void, Integer> {
    public Activity activity;
    public ConnectCallback connectCallback;
    public String deviceName;
    private String umid;
    private String username;
    private String password;
    public int stream;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so the task must be started with
     * execute for both to run in that order.
     */
    private ProgressDialog progressDialog;
    private int vendor;
    private String address;
    private int port;
    private boolean useIp;

    private Ver117PlayNode node;

    /**
     * Address path: sets useIp to true; umid stays null.
     */
    public DeviceConnectTask(Activity activity, Ver117PlayNode node,
                             String deviceName, String address, int port, int vendor,
                             String username, String password, int stream,
                             ConnectCallback callback) {
        this.activity = activity;
        this.deviceName = deviceName;
        this.username = username;
        this.password = password;
        this.stream = stream;
        this.address = address;
        this.port = port;
        this.vendor = vendor;
        this.useIp = true;
        this.node = node;
        this.connectCallback = callback;
    }

    /**
     * umid path: sets useIp to false; address, port and vendor keep their defaults.
     */
    public DeviceConnectTask(Activity activity, Ver117PlayNode node,
                             String deviceName, String umid,
                             String username, String password, int stream,
                             ConnectCallback callback) {
        this.activity = activity;
        this.deviceName = deviceName;
        this.username = username;
        this.password = password;
        this.stream = stream;
        this.useIp = false;
        this.umid = umid;
        this.node = node;
        this.connectCallback = callback;
    }

    /**
     * Opens the password screen with the node's connection data; this path does not call
     * onConnected.
     */
    private void openPasswordSetting(DialogInterface dialog, int which) {
        Intent settingpassword = new Intent(activity, Ver117AcDevSetPassword.class);
        settingpassword.putExtra("defaultPassword", true);
        settingpassword.putExtra("currentId", node.getConnParams());
        settingpassword.putExtra("devuser", node.dev_user);
        settingpassword.putExtra("nodeId", node.node.dwNodeId);
        settingpassword.putExtra("deviceName", node.getName());
        activity.startActivity(settingpassword);
        dialog.dismiss();
    }

    private void ignoreDevice(DialogInterface dialog, int which) {
//        记录该设备，不再提示修改默认密码
        FlowManager.l(IgnoreDevice.class)
                .f(new IgnoreDevice(node.getNodeId(), true));
        // The node id given here is the key that showSafeTipsDialog matches through
        // dwNodeIdProperty on later connects.
        dialog.dismiss();
    }

    @Override
    public Integer doInBackground(Void... params) {
        // A new DeviceManager is created for each task rather than shared.
        DeviceManager deviceManager = new DeviceManager();

        // The returned code drives onPostExecute: above 0 means connected, -102 and -101 are login
        // errors, and anything else is a failure.
        int ret ;
        if(useIp) {
            ret = deviceManager.connectWithParams(vendor, address, port, username, password);
        }else{
            ret = deviceManager.connectByAddr(umid,username, password);
        }

        return ret;
    }

    @Override
    public void onPostExecute(Integer result) {
        // Dismissed first so the dialog closes whatever the outcome.
        progressDialog.dismiss();
        if (result > 0) {
            // The constant goes on the left of equals, so a null password goes to the else branch
            // instead of throwing.
            if ("admin123".equals(password) || "".equals(password) || "123456".equals(password)) {
                showSafeTipsDialog(activity.getString(R.string.safe_tips), activity.getString(R.string.safe_tips1));
            } else {
                if (connectCallback != null) {
                    connectCallback.onConnected();
                }
            }
        } else if (result == -102) {//密码错误
            showErrorDialog(activity.getString(R.string.error_ver117_promot), activity.getString(R.string.password_ver117_error3));
        } else if (result == -101) {//用户名错误
            showErrorDialog(activity.getString(R.string.error_ver117_promot), activity.getString(R.string.Invaled_ver117_UserName));
        } else {
            // Shown for 0 and every other code not handled above.
            ToastUtils.showStringResToast(activity, R.string.ver117_alarminfo_equipment);
            if (node.dev_type==2){
                //通过umid查询流量
                LoginManager.query4GFlow(null, node.umid, new ResultCallback<FlowInfo, Integer>() {
                    @Override
                    public void onSuccess(FlowInfo result) {
                        // An empty surplus string leaves 0.0, which then matches the "== 0" branch
                        // below.
                        double surplus_flow=0.0d;
                        if (!TextUtils.isEmpty(result.getSurplus_flow())){//可用流量
                            surplus_flow=Double.parseDouble(result.getSurplus_flow());
                        }
                        long enot= result.getGmt_expiry();//到期时间
                        // Current time in seconds, compared directly with getGmt_expiry.
                        long time=System.currentTimeMillis()/1000;
                        // Checked in order: surplus 50 shows flow_run_out even if the plan has
                        // expired; 0 or a passed expiry shows flow_run_out1; 150 with a future
                        // expiry shows nothing.
                        if (surplus_flow>0&&surplus_flow<=100){
                            //流量即将用完
                            showFlowDialog(activity,result,R.string.flow_run_out);

                        }else if (surplus_flow==0||enot<time){
                            //流量用完以后或者流量套餐到期
                            showFlowDialog(activity,result,R.string.flow_run_out1);

                        }
                    }

                    // Failures of the flow query show nothing more to the user.
                    @Override
                    public void onFailure(Integer response) {
                    }
                });

            }
        }
        super.onPostExecute(result);
    }

    /**
     * 弹出错误提示框
     */
    public void showErrorDialog(String title, String msg) {
        // Only a dismiss button is given; the error paths never call onConnected.
        new CustomDialog.CustomDialogBuilder(activity)
                .setMessage(msg)
                .setTitle(title)
                .setNegativeButton(R.string.confirmver117_, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
    }

    /**
     * 弹出提示框 是否修改默认密码
     */
    public void showSafeTipsDialog(String title, String msg) {
        // A null lookup result means the device was never ignored, so the user is prompted; any
        // stored record skips straight to onConnected.
        IgnoreDevice ignoreDevice = x.i().
                G(IgnoreDevice.class)
                .j1(IgnoreDeviceTable.dwNodeIdProperty.e0(node.getNodeId())).g0();
        if (ignoreDevice == null) {
            new CustomDialog.CustomDialogBuilder(activity)
                    .setMessage(msg)
                    .setTitle(title)
                    .setPositiveButton(R.string.confirmver117_, (dialog, which) -> {
                        // Changing the password opens the settings screen without calling
                        // onConnected.
                        openPasswordSetting(dialog, which);
                    })
                    .setNegativeButton(R.string.ver117_cancel, (dialog, which) -> {
                        // Declining stores the ignore record first, so the next connect skips this
                        // prompt, then continues to onConnected.
                        ignoreDevice(dialog, which);
                        if (connectCallback != null) {
                            connectCallback.onConnected();
                        }
                    })
                    .create();
        } else {
            if (connectCallback != null) {
                connectCallback.onConnected();
            }
        }
    }

    public void showFlowDialog(Activity activity, FlowInfo flowInfo, int tips){
        // The activity parameter shadows the field; the cancel button has no listener, so it only
        // closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(tips)
                .setPositiveButton(R.string.recharge, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //充值
                        Intent intent = new Intent(activity, Ver117PayYunServiceActivity.class);
                        // The payment screen gets an empty name, the flow record's uid and iccid,
                        // and a pt value of 105.
                        intent.putExtra("name", "");
                        intent.putExtra("umid", flowInfo.getUid());
                        intent.putExtra("pt", 105);
                        intent.putExtra("iccid", flowInfo.getIcc_id());
                        activity.startActivity(intent);
                    }
                }).setNegativeButton(R.string.ver117_cancel,null).show();
    }

    @Override
    public void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the dialog is visible while the connect
        // blocks.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessageRes(R.string.preconnect_ver117_monitor);
        progressDialog.show();
        super.onPreExecute();
    }

    /**
     * Called once a connect succeeds and any weak-password prompt has been declined or skipped.
     */
    public interface ConnectCallback {
        public void onConnected();
    }
}
