/*
 * Deletes the signed-in account after the user confirms a warning dialog and retypes the password,
 * with an eye checkbox that shows or masks that password. On confirmation, the typed password must
 * be non-empty and equal to LoginManager.password before LoginManager.unregisterAccount is called.
 * On success, all notifications are cleared, the login screen is started with the existing task
 * cleared, and every activity in ActivityStack is finished. On failure, the loading indicator is
 * hidden and the returned message is toasted.
 */
package com.beldevo.application.activity.User;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.core.base.ActivityStack;
import app.core.dialog.ConfirmDialog;
import alarm.settings.AlarmCallback;
import alarm.settings.LoginManager;

public class Ver117UnRegisterActivity extends Ver117WithBackActivity {
    @BindView(R.id.ver117_et_pwd)
    public EditText ver117etPwd;
    @BindView(R.id.ver117_cb_eye)
    public CheckBox ver117cbEye;
    @BindView(R.id.ver117_next_btn)
    public Button ver117next_btn;

    @OnClick({R.id.ver117_next_btn})
    public void logoutUserAccount(View view) {
        // Built non-cancelable and with a negative button; onConfirm and onCancel below are the
        // two outcomes it handles.
        final ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder().withTitle(getString(R.string.important_ver117_reminder)).withMessage(getString(R.string.unregisted_ver117_account_tip)).withCancelable(false).withNegativeButton(true).build();
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // An empty field is rejected before any comparison and gets its own message.
                if (TextUtils.isEmpty(Ver117UnRegisterActivity.this.ver117etPwd.getText().toString())) {
                    Ver117UnRegisterActivity.this.showToast(R.string.please_input_ver117_pwd);
                } else if (!Ver117UnRegisterActivity.this.ver117etPwd.getText().toString().equals(LoginManager.password)) {
                    Ver117UnRegisterActivity.this.showToast(R.string.password_ver117_error);
                } else {
                    Ver117UnRegisterActivity.this.showLoading();
                    LoginManager.unregisterAccount(Ver117UnRegisterActivity.this.getActivity(), new AlarmCallback.ResultCallback<Integer, Integer>() {
                        @Override
                        public void onFailure(Integer codeMsg) {
                            Ver117UnRegisterActivity.this.dismissLoading();
                            Ver117UnRegisterActivity.this.showToast(codeMsg.intValue());
                        }

                        @Override
                        public void onSuccess(Integer codeMsg) {
                            Ver117UnRegisterActivity.this.dismissLoading();
                            Ver117UnRegisterActivity.this.showToast(codeMsg.intValue());
                            NotificationManager notificationManager = (NotificationManager) Ver117UnRegisterActivity.this.getActivity().getSystemService("notification");
                            // A null manager is tolerated, and the rest of the sign-out still
                            // runs.
                            if (notificationManager != null) {
                                notificationManager.cancelAll();
                            }
                            Intent intent = new Intent(Ver117UnRegisterActivity.this.getActivity(), Ver117UserLoginActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                            intent.setFlags(268468224);
                            // The login activity is started before finishAll, so the app still has
                            // a screen once every stacked activity closes.
                            Ver117UnRegisterActivity.this.startActivity(intent);
                            ActivityStack.getInstance().finishAll();
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
            }
        });
        confirmDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        this.ver117cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The selection start is saved and restored so the cursor stays in place when
                // masking is toggled.
                int index = Ver117UnRegisterActivity.this.ver117etPwd.getSelectionStart();
                if (isChecked) {
                    Ver117UnRegisterActivity.this.ver117etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    Ver117UnRegisterActivity.this.ver117etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                Ver117UnRegisterActivity.this.ver117etPwd.setSelection(index);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_unregister;
    }
}
