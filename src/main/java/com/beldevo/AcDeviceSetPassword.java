/*
 * Changes a device's login password and then copies the new password into the server's record for
 * that device. On save, the new and repeated entries must match; a worker thread then calls
 * PlayerClient.CameraSetPassword and turns its result code into a message for the main-thread
 * handler. If the device accepts the change, the handler finds the node by the nodeId extra and
 * sends the node's details with the new password to ClientCoreSCS.modifyNodeInfo. The activity
 * finishes with RESULT_OK only after the server replies with code 200. onCreate must run first,
 * because it sets deviceId, nodeId, app and loadingDialog, which the click path and the handler
 * both read.
 */
package com.beldevo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.Player.Core.PlayerClient;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TFileListNode;
import com.Player.web.response.ResponseCommon;
import com.Player.web.websocket.ClientCoreSCS;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.entity.Show;
import app.dialog.LoadingDialog;
import app.core2.PlayNodeUtils;

public class AcDeviceSetPassword extends Activity implements View.OnClickListener,
        View.OnFocusChangeListener {

    private Button backButton;
    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText againPasswordEdit;
    private Button saveButton;
    private String oldPassword;
    private String newPassword;
    /**
     * Sent when CameraSetPassword returns 1. No case names it, so it reaches the default branch of
     * the handler.
     */
    public static final int SUCCESS_MSG = 0x2;
    /**
     * 0x6F is 111, the same value the worker thread compares the result code against.
     */
    public static final int REJECT_ACCESS_MSG = 0x6F;//ERROR_REJECT_ACCESS 111
    public static final int FAILURE_MSG = 0x3;
    private String deviceId;
    AppMain app;
    private Ver117PlayNode node;
    /**
     * Shown when a save starts and dismissed by the handler when the result arrives.
     */
    LoadingDialog loadingDialog;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // The dialog is dismissed before the switch, so every outcome clears it, including the
            // path that then waits for the server.
            loadingDialog.dismiss();
            switch (msg.what) {
                case REJECT_ACCESS_MSG:
                    Show.toast(AcDeviceSetPassword.this, R.string.NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
                    break;
                default:
                    // every result other than failure or rejection counts as success
                    Show.toast(AcDeviceSetPassword.this, R.string.modify_success);

                    {
                        //更新服务器设备用户名密码
                        ClientCoreSCS cc = ClientCoreSCS.getInstance();
                        // The node is looked up in the app's node list by the nodeId intent extra.
                        // Its device id and connection mode go into changeToTDevNodeInfor, which
                        // supplies the user, address, port and stream type sent to the server.
                        node = PlayNodeUtils.findNodeById(app.getNodes(), nodeId);
                        TDevNodeInfor devInfo = TDevNodeInfor.changeToTDevNodeInfor(node.getDeviceId(), node.node.iConnMode);
                        TFileListNode device = node.node;
                        // newPassword is the trimmed value the device accepted. The other
                        // arguments repeat the node's current name, type, vendor and connection
                        // details, so the server record changes only in its password. The reply
                        // arrives on a new Handler created on the main thread.
                        cc.modifyNodeInfo(device.dwNodeId, node.getName(), device.iNodeType, device.id_type, device.usVendorId,devInfo.pDevId,devInfo.pAddress,devInfo.devport,devInfo.pDevUser, newPassword, 0, devInfo.streamtype,"",1, new Handler() {
                            public void handleMessage(Message msg) {
                                ResponseCommon rc = (ResponseCommon) msg.obj;
                                String txt = null;
                                // A missing response or header counts as a failure, and msg.what
                                // is shown in place of a server code.
                                if (rc != null && rc.h != null) {
                                    if (rc.h.e == 200) {
                                    } else {
                                        txt = " 修改设备设备失败!code=" + rc.h.e;
                                    }
                                } else {
                                    txt = " 修改设备设备失败! error=" + msg.what;
                                }
                                // The screen closes with RESULT_OK only when the server accepts
                                // the update; otherwise the failure is shown.
                                if (txt != null) {
                                    Toast.makeText(AcDeviceSetPassword.this, txt, Toast.LENGTH_SHORT).show();
                                } else {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                                super.handleMessage(msg);
                            }
                        });
                    }
                    break;
                case FAILURE_MSG:
                    Show.toast(AcDeviceSetPassword.this, R.string.modify_failed);
                    break;
            }
        }

    };
    private String nodeId;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btnSave:
                // The texts are compared before trimming but saved after it. For example, "abc "
                // and "abc" are rejected here as different, even though both would trim to "abc".
                if (newPasswordEdit.getText().toString().equals(againPasswordEdit.getText().toString())) {
                    loadingDialog.show();
                    // Both passwords are stored in fields before the thread starts, because the
                    // thread reads them and the handler later sends newPassword to the server.
                    oldPassword  = oldPasswordEdit.getText().toString().trim();
                    newPassword = newPasswordEdit.getText().toString().trim();
                    new Thread() {
                        @Override
                        public void run() {
                            PlayerClient client = app.getPlayerClient();
                            // The device user name comes from the "devuser" extra. It is read on
                            // the worker thread, right before the call.
                            String user = getIntent().getStringExtra("devuser");
                            int err = client.CameraSetPassword(deviceId, user, oldPassword, newPassword );
                            // Result code 1 means success and 111 means access was rejected. Any
                            // other value, including 0 or a negative number, is reported as a
                            // failure.
                            if( err == 1) {
                                handler.sendEmptyMessage(SUCCESS_MSG);
                            }
                            else if( err == 111){
                                handler.sendEmptyMessage(REJECT_ACCESS_MSG);
                            }
                            else {
                                handler.sendEmptyMessage(FAILURE_MSG);
                            }
                        }
                    }.start();
                } else {
                    Toast.makeText(this,
                            getResources().getString(R.string.different_password),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "currentId" is the device id passed to CameraSetPassword. "nodeId" is used only to find
        // the node whose server record is updated.
        deviceId = getIntent().getStringExtra("currentId");
        nodeId = getIntent().getStringExtra("nodeId");
        app = (AppMain) getApplicationContext();
        setContentView(R.layout.ac_dev_set_password);
        backButton = (Button) this.findViewById(R.id.back_btn);
        oldPasswordEdit = (EditText) this.findViewById(R.id.old_password);
        newPasswordEdit = (EditText) this.findViewById(R.id.new_password);
        againPasswordEdit = (EditText) this.findViewById(R.id.again_password);

        backButton.setOnClickListener(this);
        oldPasswordEdit.setOnFocusChangeListener(this);
        newPasswordEdit.setOnFocusChangeListener(this);
        againPasswordEdit.setOnFocusChangeListener(this);

        saveButton = (Button) this.findViewById(R.id.btnSave);
        saveButton.setOnClickListener(this);
        // Created here, so onClick and the handler can call show and dismiss without a null check.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessageById(R.string.modify_pass);
    }
}
