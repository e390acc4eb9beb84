/*
 * Resets an account password using an emailed verification code. getCode checks the address, asks
 * LoginManager to send a code, and on success starts a CountdownTask that disables the send button
 * for 120 seconds. onViewClicked checks the code and the new password and calls
 * LoginManager.resetPassword; on success it opens the login screen with the email and new password
 * and finishes the host activity. The two eye checkboxes, wired in onViewInflated, switch each
 * password field between plain and masked text.
 */
package com.beldevo.application.activity.User;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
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

import app.core.base.BaseFragment;
import alarm.settings.LoginManager;
import alarm.settings.AlarmCallback;
import app.kit.common.text.TextValidator;

public class Ver117ForgetPwdByAccountFragment extends BaseFragment {
    @BindView(R.id.ver117_et_email)
    public EditText ver117etEmail;
    @BindView(R.id.ver117_et_code)
    public EditText ver117etCode;
    @BindView(R.id.ver117_et_pwd)
    public EditText ver117etPwd;
    @BindView(R.id.ver117_cb_eye)
    public CheckBox ver117cbEye;
    @BindView(R.id.ver117_cb_eye1)
    public CheckBox ver117cbEye1;
    @BindView(R.id.ver117_et_conpwd)
    public EditText ver117etConpwd;
    @BindView(R.id.ver117_btn_get_code)
    public Button ver117getVercode;
    /**
     * Holds the last countdown started, so a second successful code request does not start a
     * parallel one.
     */
    private AsyncTask<Void, Integer, Void> countdownTask;

    @OnClick(R.id.ver117_btn_find_pwd)
    public void onViewClicked() {
        String email = ver117etEmail.getText().toString();
        String pwd = ver117etPwd.getText().toString();
        String vercode = ver117etCode.getText().toString();
        // Checks run in order and stop at the first failure with a single toast: an empty code,
        // then a password outside 8 to 30 characters inclusive (7 is rejected, 8 and 30 pass),
        // then a confirmation that differs.
        if (TextUtils.isEmpty(vercode)) {
            showToast(R.string.input_ver117_vercode);
            return;
        }

        if (pwd.length() < 8 || pwd.length() > 30) {
            showToast(R.string.device_pwd_format_ver117_error);
            return;
        }

        if (!ver117etPwd.getText().toString().equals(ver117etConpwd.getText().toString())) {
            showToast(R.string.pwd_not_same_ver117_error);
            return;
        }

        showProgress();
        // The progress indicator shown just above is dismissed in both callbacks.
        LoginManager.resetPassword(email, vercode, ver117etPwd.getText().toString(), 2, new AlarmCallback.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer ins) {
                dismissProgress();
                // getActivity() is null here if the fragment was detached before the callback
                // arrived.
                if (getActivity() == null) {
                    return;
                }
                showToast(ins);
                Ver117UserLoginActivity.startLoginActivity(getActivity(), 2, email, pwd, "");
                getActivity().finish();
            }

            @Override
            public void onFailure(Integer errno) {
                dismissProgress();
                // Error code 514 gets its own validation message; every other failure code shows
                // the generic reset-failed message.
                if (errno == 514) {
                    showToast(R.string.validation_ver117_error);
                } else {
                    showToast(R.string.reset_pwd_ver117_failed);
                }
            }
        });
    }

    @OnClick(R.id.ver117_btn_get_code)
    public void getCode() {
        String email = ver117etEmail.getText().toString();
        if (!TextValidator.isEmail(email)) {
            showToastText(getString(R.string.email_ver117_error));
            return;
        }
        showProgress();
        LoginManager.requestEmailCode(getActivity(), 2, email, new AlarmCallback.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer ins) {
                dismissProgress();
                showToast(ins);
                //开始倒计时
                if (countdownTask != null && countdownTask.getStatus() != AsyncTask.Status.FINISHED) {

                } else {
                    // A new task starts only when none exists or the previous one has FINISHED, so
                    // a countdown that is still pending or running keeps counting from where it
                    // is.
                    countdownTask = new CountdownTask().execute();
                }
            }

            @Override
            public void onFailure(Integer errno) {
                dismissProgress();
                showToast(errno);
            }
        });
    }

    private void togglePasswordVisibility(CompoundButton button, boolean isChecked) {
        // Changing the transformation method can move the cursor, so its position is read first
        // and restored afterward.
        int index = ver117etPwd.getSelectionStart();
        if (isChecked)
            ver117etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            ver117etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ver117etPwd.setSelection(index);
    }

    private void toggleConfirmPasswordVisibility(CompoundButton button, boolean isChecked) {
        // Works like togglePasswordVisibility, but on the confirmation field, and is driven by the
        // second eye checkbox.
        int index = ver117etConpwd.getSelectionStart();
        if (isChecked)
            ver117etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            ver117etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ver117etConpwd.setSelection(index);
    }

    /**
     * ver117倒计时
     */
    @SuppressLint("StaticFieldLeak")
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Counts down from 120: doInBackground publishes 120, 119 and so on down to 1, sleeping
         * one second after each, so the button stays disabled for about two minutes.
         */
        private int secondsLeft = 120;

        private CountdownTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The button field is null once the view binding has been unbound, so these checks let
            // the task outlive the fragment's views.
            if (null != ver117getVercode) {
                ver117getVercode.setEnabled(false);
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                while (secondsLeft > 0) {
                    publishProgress(secondsLeft);
                    Thread.sleep(1000L);
                    secondsLeft--;
                }
            } catch (InterruptedException ex) {
                ex.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (null != ver117getVercode && null != getActivity()) {
                // The remaining seconds are formatted into the retry text, and the getActivity
                // check skips the update once the fragment is detached.
                ver117getVercode.setText(getActivity().getString(R.string.get_validation_ver117_again, values[0]));
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (null != ver117getVercode) {
                ver117getVercode.setEnabled(true);
                ver117getVercode.setText(R.string.get_ver117_ver);
            }
        }

        @Override
        public void onCancelled() {
            // Cancelling re-enables the button but leaves the countdown text in place.
            super.onCancelled();
            if (null != ver117getVercode) {
                ver117getVercode.setEnabled(true);
            }
        }
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        // Both listeners are attached here, after inflation, when the bound views exist.
        ver117cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> togglePasswordVisibility(buttonView, isChecked));
        ver117cbEye1.setOnCheckedChangeListener((buttonView, isChecked) -> toggleConfirmPasswordVisibility(buttonView, isChecked));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117fragment_forget_pwd_by_account;
    }
}
