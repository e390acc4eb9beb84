/*
 * Lets the user change a device's login password, then updates the stored copy of that device on
 * the server. A save click checks that the new password and its confirmation match and fills the
 * shared oldPassword and newPassword fields. A worker thread then calls
 * DeviceManager.setCameraUserInfo and passes a result code to handler. When the device accepts the
 * change, handler sends the device's existing connection details with the new password through
 * ClientCore.modifyNode, and the activity finishes with RESULT_OK once the server accepts it.
 * Setup depends on the intent extras currentId, nodeId, defaultPassword and devuser.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.Player.Source.TDevNodeInfor;
import com.Player.web.response.ResponseCommon;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.client.ClientCore;
import app.device.DeviceManager;
import alarm.model.ToastUtils;
import app.core2.PlayNodeUtils;
import app.dialog.LoadingDialog;
import app.model.DeviceAddedEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 设备修改密码
 */
public class Ver117AcDevSetPassword extends Ver117WithBackActivity implements View.OnClickListener,
        View.OnFocusChangeListener {
    /**
     * Result codes the worker thread sends to handler; MSG_ACCESS_REJECTED is also the
     * setCameraUserInfo return value that maps to it.
     */
    public static final int MSG_SAVE_SUCCESS = 2;
    public static final int MSG_SAVE_FAILED = 3;
    public static final int MSG_ACCESS_REJECTED = 111;
    public Ver117MyApplication app;
    /**
     * Shown when a save starts and dismissed first thing on every handler message.
     */
    public LoadingDialog progressDialog;
    private Button saveButton;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    /**
     * Both passwords are set on the UI thread before the worker starts; newPassword is sent again
     * later in modifyNode.
     */
    private String oldPassword;
    private String newPassword;
    private Ver117PlayNode playNode;
    /**
     * Read from the "defaultPassword" extra; when true the old-password row is hidden and the old
     * password comes from the stored node.
     */
    private boolean isDefaultPassword;
    /**
     * Device id passed to setCameraUserInfo.
     */
    private String currentId;
    /**
     * Handles the worker's result code; any code other than MSG_SAVE_FAILED or MSG_ACCESS_REJECTED
     * takes the success branch.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            if (msg.what == MSG_SAVE_FAILED) {
                ToastUtils.showStringResToast(Ver117AcDevSetPassword.this, R.string.modify_ver117_failed);
            } else if (msg.what == MSG_ACCESS_REJECTED) {
                ToastUtils.showStringResToast(Ver117AcDevSetPassword.this, R.string.ver117_NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
            } else {
                ToastUtils.showStringResToast(Ver117AcDevSetPassword.this, R.string.modify_ver117_success);
                ClientCore clientCore = ClientCore.getInstance();
                // 保存新密码到服务器上的设备节点
                playNode = PlayNodeUtils.findNodeById(app.getPlayNodes(), nodeId);
                // If the node is no longer in the local list, the activity finishes with RESULT_OK
                // without updating the server.
                if (playNode == null) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                // Rebuilds the node's connection details so id, address, port, user and stream
                // type are sent unchanged and only the password is replaced.
                TDevNodeInfor devNodeInfo = TDevNodeInfor.changeToTDevNodeInfor(playNode.getConnParams(),
                        playNode.node.iConnMode);
                // The server's reply comes back to the inner handler below.
                clientCore.modifyNode(playNode.node.dwNodeId, playNode.getName(),
                        playNode.node.iNodeType, playNode.node.id_type, playNode.node.usVendorId,
                        devNodeInfo.pDevId, devNodeInfo.pAddress, devNodeInfo.devport,
                        devNodeInfo.pDevUser, newPassword, 0, devNodeInfo.streamtype,
                        playNode.custom_param, 1,
                        new Handler() {

                            // Called for any server result; the activity finishes only when the
                            // server accepts the update, otherwise the failure is shown.
                            public void handleMessage(Message msg) {
                                // A null response or a response without a header is reported using
                                // msg.what as the error.
                                ResponseCommon ob = (ResponseCommon) msg.obj;
                                String error_msg = null;
                                if (ob != null && ob.h != null) {
                                    // 200 means the server accepted the update; DeviceAddedEvent
                                    // is posted so EventBus subscribers can react.
                                    if (ob.h.e == 200) {
                                        EventBus.getDefault().post(new DeviceAddedEvent());
                                    } else {
                                        error_msg = " 修改设备设备失败!" + "code=" + ob.h.e;
                                    }
                                } else {
                                    error_msg = " 修改设备设备失败! error=" + msg.what;
                                }
                                if (error_msg != null) {
                                    ToastUtils.showText(Ver117AcDevSetPassword.this, error_msg);
                                } else {
                                    // Tells the caller the device password was changed.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                                super.handleMessage(msg);
                            }
                        });
            }
        }
    };
    private Button auxButton;
    /**
     * Id used to look up the play node in app.getPlayNodes(), both on save and after a device-side
     * success.
     */
    private String nodeId;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // currentId identifies the device, and nodeId identifies its stored node.
        currentId = getIntent().getStringExtra("currentId");
        nodeId = getIntent().getStringExtra("nodeId");
        isDefaultPassword = getIntent().getBooleanExtra("defaultPassword", false);
        if (isDefaultPassword) {
            findViewById(R.id.rl_old_password).setVisibility(View.GONE);
        }
        app = (Ver117MyApplication) getApplicationContext();
        oldPasswordInput = (EditText) findViewById(R.id.ver117_old_password);
        newPasswordInput = (EditText) findViewById(R.id.ver117_new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.ver117_again_password);
        // All three fields share one focus listener, and onFocusChange has no body.
        oldPasswordInput.setOnFocusChangeListener(this);
        newPasswordInput.setOnFocusChangeListener(this);
        confirmPasswordInput.setOnFocusChangeListener(this);
        saveButton = (Button) findViewById(R.id.ver117_btnSave);
        saveButton.setOnClickListener(this);
        progressDialog = new LoadingDialog(this);
        progressDialog.setMessageById(R.string.modify_ver117_pass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117ac_dev_set_password;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ver117_btnSave) {
            // Compares the untrimmed texts, while the value sent is trimmed: "abc " and "abc "
            // match, and "abc" is sent.
            if (newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                progressDialog.show();
                // With a default password the old password is taken from the node's dev_passaword,
                // and the method returns without starting the worker if the node is missing.
                if (isDefaultPassword) {
                    playNode = PlayNodeUtils.findNodeById(app.getPlayNodes(), nodeId);
                    if(playNode==null) return;
                    oldPassword = playNode.dev_passaword;
                } else {
                    oldPassword = oldPasswordInput.getText().toString().trim();
                }
                newPassword = newPasswordInput.getText().toString().trim();
                // The device call runs off the UI thread, and only a message code comes back
                // through handler.
                new Thread() {
                    public void run() {
                        DeviceManager deviceController = new DeviceManager();
                        // The device user name is read from the "devuser" extra.
                        String devUserName = getIntent().getStringExtra("devuser");
                        int ret = deviceController.setCameraUserInfo(currentId, devUserName,  oldPassword, newPassword);
                        // A return of 1 means success and 111 means access rejected; any other
                        // value, for example 0, sends MSG_SAVE_FAILED.
                        if (ret == 1) {
                            handler.sendEmptyMessage(MSG_SAVE_SUCCESS);
                        } else if (ret == MSG_ACCESS_REJECTED) {
                            handler.sendEmptyMessage(MSG_ACCESS_REJECTED);
                        } else {
                            handler.sendEmptyMessage(MSG_SAVE_FAILED);
                        }
                    }
                }.start();
            } else {
                // When the two entries differ, only a toast is shown and no request is made.
                Toast.makeText(this, getResources().getString(R.string.pwd_not_same_ver117_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
