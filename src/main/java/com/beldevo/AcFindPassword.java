/*
 * Sends a password-reset request for an account name and reports the server's answer. onCreate
 * fills the name field from the "user" extra. Pressing the find button rejects an empty name, or
 * else shows a loading dialog and sends a WebRequestSCS reset request built on the ClientCoreSCS
 * singleton. The reply handler dismisses the dialog first. Code 200 opens a dialog saying an email
 * was sent, and closing it closes the screen. Code 406 reports an unknown user name, and any other
 * code or a missing response shows a general failure message.
 */
package com.beldevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.Player.web.response.ResponseCommon;
import com.Player.web.websocket.ClientCoreSCS;
import com.Player.web.websocket.WebRequestSCS;
import com.beldevo.entity.Show;
import app.dialog.LoadingDialog;
import com.beldevo.utils.StorageUtils;
import app.core2.QrUtils;

public class AcFindPassword extends Activity implements View.OnClickListener {
    private LoadingDialog loadingDialog;

    EditText userEdit;
    String username;
    String email;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    void showSentDialog() {
        String text ;
        try{
            // Puts username into the send_email text. If formatting throws, for example because
            // the placeholders do not fit the argument, the unformatted string is shown instead.
            text = String.format(this.getString(R.string.send_email), username);
        }catch(Exception ex){
            ex.printStackTrace();
            text = getString(R.string.send_email);
        }

        new AlertDialog.Builder(this,3).setMessage(text)
                .setPositiveButton(R.string.positive,
                        new DialogInterface.OnClickListener() {
                            // The OK button both dismisses the dialog and finishes the activity,
                            // so a successful request ends on the previous screen.
                            public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                                paramAnonymousDialogInterface.dismiss();
                                finish();
                            }
                        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;

            case R.id.btn_find_pass:
                // The name is not trimmed. TextUtils.isEmpty is true only for null or length 0, so
                // an entry of "  " passes the check and is sent as is.
                username = userEdit.getText().toString();

                if (TextUtils.isEmpty(username)) {
                    Show.toast(this, R.string.input_not_empty);
                } else {
                    loadingDialog.setMessageById(R.string.find_pass_btn);
                    loadingDialog.show();

                    ClientCoreSCS cc = ClientCoreSCS.getInstance();
                    String name = username;
                    WebRequestSCS ws = new WebRequestSCS(cc);
                    // The reset request for the name is prepared on ws before excute is called
                    // with the reset message code.
                    ws.resetUserPassword(name, 0);
                    ws.excute(WebRequestSCS.CLIENT_MESSAGE_RESET_PAWSSWORD, new Handler(){
                        public void handleMessage(final Message msg) {
                            // Dismissed before the response is examined, so success, every error
                            // code and a missing response all close the dialog.
                            loadingDialog.dismiss();
                            ResponseCommon rc = (ResponseCommon) msg.obj;
                            String txt = null;
                            if (rc != null && rc.h != null) {
                                if (rc.h.e == 200) {
                                    showSentDialog();
                                } else {
                                    // 406 is the one error code with its own message. Any other
                                    // code other than 200 gets the general failure message.
                                    if(rc.h.e == 406){
                                        Show.toast(AcFindPassword.this, R.string.username_nonexistent);
                                    }else {
                                        txt = "发送重置密码失败!code=" + rc.h.e;
                                        Show.toast(AcFindPassword.this, R.string.find_pwd_failed);
                                    }
                                }
                            } else {
                                txt = "发送重置密码失败! error=" + msg.what;
                                Show.toast(AcFindPassword.this, R.string.find_pwd_failed);
                            }
                            super.handleMessage(msg);
                        };
                    });
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_forget_password);
        // If the "user" extra is missing, username is null, and the string concatenation below
        // puts the text "null" into the field.
        username = getIntent().getStringExtra("user");

        userEdit = (EditText) this.findViewById(R.id.et_user);
        userEdit.setText("" + username);

        this.findViewById(R.id.back_btn).setOnClickListener(this);
        this.findViewById(R.id.btn_find_pass).setOnClickListener(this);

        // Created last in onCreate. onClick uses it without a null check, so it must exist before
        // any button press.
        loadingDialog = new LoadingDialog(this);
    }
}
