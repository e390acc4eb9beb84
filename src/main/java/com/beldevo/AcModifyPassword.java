/*
 * Lets a signed-in user change the account password. onCreate wires three length-limited fields
 * and the buttons. onClick checks the entries locally and, if they pass, sends the change through
 * the ClientCoreSCS singleton with an anonymous Handler as callback. That callback turns the
 * server reply into MSG_SUCCESS or MSG_FAILURE and forwards it to resultHandler. resultHandler
 * closes the loading dialog and either shows an error, or stores the new password, opens the login
 * screen and finishes this screen and the home screens. loadingDialog must be created in onCreate
 * before any click or reply arrives.
 */
package com.beldevo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.Player.web.response.ResponseCommon;
import com.Player.web.websocket.ClientCoreSCS;
import com.Player.web.websocket.Header;
import com.beldevo.entity.Show;
import app.dialog.LoadingDialog;
import com.beldevo.utils.AppConfig;

public class AcModifyPassword extends Activity implements
        View.OnClickListener, View.OnFocusChangeListener {
    private Button backButton;
    private EditText oldPassword;
    private EditText newPassword;
    private EditText againPassword;
    /**
     * Message codes posted to resultHandler by the server callback; only MSG_FAILURE has its own
     * case, so MSG_SUCCESS and any other code fall into the success branch.
     */
    public static final int MSG_SUCCESS = 2;
    public static final int MSG_FAILURE = 3;
    private Button saveButton;
    /**
     * Assigned in onCreate and again in the success branch; the application object holds the
     * cached user info that is updated after a change.
     */
    AppMain appMain;
    LoadingDialog loadingDialog;

    /**
     * Created with the no-argument constructor during activity construction, so it is bound to the
     * main thread's Looper and its toasts and activity starts run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    Handler resultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Dismissed first for both outcomes, because onClick showed the dialog before sending
            // the request.
            loadingDialog.dismiss();
            switch (msg.what) {
                case MSG_FAILURE:
                    Toast.makeText(AcModifyPassword.this,
                            getResources().getString(R.string.server_fail), Toast.LENGTH_SHORT).show();
                    break;

                default:
                    Toast.makeText(AcModifyPassword.this,
                            getResources().getString(R.string.modify_success), Toast.LENGTH_SHORT).show();
                    appMain = (AppMain) getApplicationContext();
                    // Without cached user info the handler stops here, after the success toast, so
                    // this screen stays open and no login screen is started.
                    if (appMain.getUserInfo() == null)
                        return;
                    // againPassword is stored rather than newPassword; onClick only sends the
                    // request when the two are equal, so both hold the same text.
                    appMain.getUserInfo().setPassword(
                            againPassword.getText().toString());
                    // The login screen gets isFromLogout set to true. This activity is then
                    // finished, and when AcHome.instance is set the account and home screens are
                    // finished too, so back navigation cannot return to them.
                    startActivity(new Intent(AcModifyPassword.this,
                            AcUserLogin.class).putExtra("isFromLogout", true));
                    AcModifyPassword.this.finish();
                    if (AcHome.instance != null) {
                        ((Activity) AcAccount.currentActivity).finish();
                        ((Activity) AcHome.instance).finish();
                    }
                    break;
            }
        }
    };

    /**
     * Caps typing at 15 characters in each of the three password fields; applied in onCreate.
     */
    InputFilter[] lengthFilters = new InputFilter[]{new InputFilter.LengthFilter(15)};

    /**
     * Accepts lengths 0 to 14 only; for example, a 15-character entry makes onClick return without
     * any message.
     */
    boolean isValidLength(String s) {
        return s.length() < 15;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.btnSave:

                // Any field failing the length rule ends the click silently, before the old
                // password is compared.
                if (!isValidLength(oldPassword.getText().toString()) || !isValidLength(newPassword.getText().toString()) || !isValidLength(againPassword.getText().toString())) {
                    return;
                }
                // The old password is checked against the copy in AppConfig.userPassword, not
                // against the server; a mismatch shows password_error.
                if (oldPassword.getText().toString()
                        .equals(AppConfig.userPassword)) {
                    if (!TextUtils.isEmpty(newPassword.getText().toString())) {
                        // After the empty test, the trimmed test rejects an entry made only of
                        // spaces, e.g. three spaces, with the same password_error message.
                        if (!TextUtils.isEmpty(newPassword.getText().toString()
                                .trim())) {
                            if (newPassword.getText().toString()
                                    .equals(againPassword.getText().toString())) {
                                // The dialog stays up until resultHandler dismisses it after the
                                // server reply.
                                loadingDialog.show();
                                // AppConfig.userPassword is sent as the old password; after the
                                // check above it equals what the user typed.
                                ClientCoreSCS
                                        .getInstance()
                                        .modifyUserPassword(AppConfig.userPassword,
                                                againPassword.getText().toString(),
                                                new Handler() {
                                                    @Override
                                                    public void handleMessage(
                                                            Message msg) {
                                                        ResponseCommon resp = (ResponseCommon) msg.obj;
                                                        Header header;
                                                        // A missing reply or header counts as failure.
                                                        // Otherwise header code 200 means success, and any
                                                        // other code, e.g. 401, means failure.
                                                        if ((resp != null)
                                                                && ((header = resp.h) != null)) {
                                                            if (header.e == 200) {
                                                                resultHandler
                                                                        .sendEmptyMessage(MSG_SUCCESS);
                                                            } else {
                                                                String errorText = ("修改密码失败!code="
                                                                        + resp.h.e);
                                                                resultHandler
                                                                        .sendEmptyMessage(MSG_FAILURE);
                                                            }
                                                        } else {
                                                            String errorText = ("修改密码失败! error="
                                                                    + msg.what);
                                                            resultHandler
                                                                    .sendEmptyMessage(MSG_FAILURE);
                                                        }
                                                        super.handleMessage(msg);
                                                    }
                                                });
                            } else {
                                Toast.makeText(this, getResources().getString(R.string.different_password), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Show.toast(this, R.string.password_error);
                        }
                    } else {
                        Show.toast(this, R.string.password_error);
                    }

                } else {
                    Toast.makeText(this, getResources().getString(R.string.password_error), Toast.LENGTH_SHORT).show();
                }


                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appMain = (AppMain) getApplicationContext();
        setContentView(R.layout.ac_change_password);
        backButton = (Button) findViewById(R.id.back_btn);
        oldPassword = (EditText) findViewById(R.id.old_password);
        newPassword = (EditText) findViewById(R.id.new_password);
        againPassword = (EditText) findViewById(R.id.again_password);
        oldPassword.setFilters(lengthFilters);
        newPassword.setFilters(lengthFilters);
        againPassword.setFilters(lengthFilters);
        backButton.setOnClickListener(this);
        oldPassword.setOnFocusChangeListener(this);
        newPassword.setOnFocusChangeListener(this);
        againPassword.setOnFocusChangeListener(this);
        saveButton = (Button) findViewById(R.id.btnSave);
        saveButton.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessageById(R.string.modify_pass);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
