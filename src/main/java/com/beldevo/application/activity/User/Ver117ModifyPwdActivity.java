/*
 * Changes the logged-in user's password. The typed old password must equal LoginManager.password,
 * which is held in memory, and no request is sent otherwise. The new password must be 8 to 30
 * characters and match its confirmation. On success the in-memory password is replaced, the
 * account settings are saved and the activity finishes. Three eye checkboxes each show or mask one
 * of the fields.
 */
package com.beldevo.application.activity.User;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import alarm.settings.AlarmCallback;
import alarm.settings.LoginManager;

public class Ver117ModifyPwdActivity extends Ver117WithBackActivity {
    @BindView(R.id.ver117_et_old_pwd)
    public EditText ver117oldPwd;
    @BindView(R.id.ver117_et_new_pwd)
    public EditText ver117newPwd;
    @BindView(R.id.ver117_et_new_conpwd)
    public EditText ver117reNewPwd;
    @BindView(R.id.ver117_cb_eye)
    public CheckBox ver117cb_eye;
    @BindView(R.id.ver117_cb_eye1)
    public CheckBox ver117cb_eye1;
    @BindView(R.id.ver117_cb_eye2)
    public CheckBox ver117cb_eye2;

    @OnClick(R.id.ver117_btn_submit)
    public void modifyPwd() {
        String oldPwd = ver117oldPwd.getText().toString();
        String newPwd = ver117newPwd.getText().toString();
        String reNewPwd = ver117reNewPwd.getText().toString();
        // This comparison happens locally, before any network call, against the password
        // LoginManager currently holds.
        if (!oldPwd.equals(LoginManager.password)) {
            showMessage(R.string.password_ver117_error);
            return;
        }
        // Same inclusive range as the reset flow: 8 and 30 characters pass, 7 and 31 fail.
        if (newPwd.length() < 8 || newPwd.length() > 30) {
            showMessage(R.string.device_pwd_format_ver117_error);
            return;
        }
        if (!newPwd.equals(reNewPwd)) {
            showMessage(R.string.pwd_not_same_ver117_error);
            return;
        }
        showLoading();
        // newPwd is read inside the callback, which is why it must remain effectively final.
        LoginManager.modifyPassword(oldPwd, newPwd, new AlarmCallback.ResultCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer errCode) {
                dismissLoading();
                showMessage(errCode);
            }

            @Override
            public void onSuccess(Integer data) {
                dismissLoading();
                showMessage(data);
                // Updating the in-memory copy makes the next change compare against the new
                // password. saveAccountSettings is then called to persist it before the activity
                // finishes.
                LoginManager.password = newPwd;
                LoginManager.saveAccountSettings(getActivity());
                finish();
            }
        });
    }

    /**
     * Each checkbox toggles one field's transformation method and restores that field's selection
     * start, so the cursor does not move.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ver117cb_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int s = ver117oldPwd.getSelectionStart();
                if (isChecked) {
                    ver117oldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ver117oldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ver117oldPwd.setSelection(s);
            }
        });
        ver117cb_eye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int s = ver117newPwd.getSelectionStart();
                if (isChecked) {
                    ver117newPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ver117newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ver117newPwd.setSelection(s);
            }
        });
        ver117cb_eye2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int s = ver117reNewPwd.getSelectionStart();
                if (isChecked) {
                    ver117reNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ver117reNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ver117reNewPwd.setSelection(s);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_modify_pwd;
    }
}
