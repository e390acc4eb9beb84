/*
 * Drives a two-step password reset by phone. The first panel takes an area code and number and
 * requests a verification code. The "next" click hides that panel, shows the reset panel and
 * copies the number into it. Submitting checks the new password's length and confirmation, then
 * resets it for the account formed from the area code (without "+") followed by the copied number.
 * On success it opens the login screen with the number, password and prompt, and finishes the
 * activity. The spinner's prompt, not its selected item, stores the chosen area code: initData
 * seeds it and the selection listener overwrites it.
 */
package com.beldevo.application.activity.User;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldevo.R;

import app.core.base.BaseFragment;
import alarm.settings.AlarmCallback;
import alarm.settings.LoginManager;
import app.alarm.common.util.PhoneUtils;

public class Ver117ForgetPwdByPhoneFragment extends BaseFragment {
    @BindView(R.id.ver117_et_reg_phone_num_new)
    public EditText ver117et_phone;
    @BindView(R.id.ver117_sp_area_code)
    public Spinner ver117sp_area_code;
    @BindView(R.id.ver117_et_code)
    public EditText ver117etCode;
    @BindView(R.id.ver117_btn_get_code)
    public Button ver117getVercode;
    @BindView(R.id.ver117_ll_get_vercode)
    public LinearLayout ver117llGetVercode;
    @BindView(R.id.ver117_tv_phone)
    public TextView ver117tvPhone;
    @BindView(R.id.ver117_et_pwd)
    public EditText ver117etPwd;
    @BindView(R.id.ver117_cb_eye)
    public CheckBox ver117cbEye;
    @BindView(R.id.ver117_et_conpwd)
    public EditText ver117etConpwd;
    @BindView(R.id.ver117_cb_eye1)
    public CheckBox ver117cbEye1;
    @BindView(R.id.ver117_ll_register)
    public LinearLayout ver117llRegister;

    private ArrayAdapter<String> areaAdapter; // 国家区号适配器
    /**
     * Holds the countdown so that a second successful code request does not start another one, and
     * so that onDestroy can cancel it.
     */
    private AsyncTask<Void, Integer, Void> countDownTask;

    /**
     * Removes every "+" from the spinner prompt, so "+44" becomes "44". It relies on initData
     * having set the prompt first.
     */
    private String getAreaCode() {
        return ver117sp_area_code.getPrompt().toString().replace("+", "");
    }

    /**
     * The validity check gets the prompt with its "+" kept, while the request gets the stripped
     * form from getAreaCode.
     */
    private void requestVerificationCode() {
        String phone = ver117et_phone.getText().toString();
        String areaCode = ver117sp_area_code.getPrompt().toString();
        if (!LoginManager.isPhoneValid(areaCode, phone)) {
            showToast(R.string.phone_ver117_error);
            return;
        }
        showProgress();
        // Both outcomes pass the callback's Integer straight to showToast.
        LoginManager.requestPhoneCode(1, phone, getAreaCode(), new AlarmCallback.ResultCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer errCode) {
                dismissProgress();
                showToast(errCode);
            }

            @Override
            public void onSuccess(Integer data) {
                dismissProgress();
                showToast(data);
                // A countdown that is still running is not restarted
                if (countDownTask != null && countDownTask.getStatus() != AsyncTask.Status.FINISHED) {
                    return;
                }
                // execute() returns the task itself, so the field keeps the running instance for
                // the status check above and for cancellation.
                countDownTask = new VerCodeCountDownTask().execute();
            }
        });

    }

    /**
     * Fills the spinner from a string-array resource. The listener copies later selections into
     * the prompt, and the spinner ends up disabled.
     */
    private void setupAreaSpinner() {
        areaAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.ver117phone_areas_code));
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ver117sp_area_code.setAdapter(areaAdapter);
        ver117sp_area_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean initialSelectionSeen;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The initial selection reported on layout keeps the prompt set by initData().
                if (!initialSelectionSeen) {
                    initialSelectionSeen = true;
                    return;
                }
                // The prompt is what getAreaCode and submit read, so this line is what changes the
                // area code that gets sent.
                ver117sp_area_code.setPrompt(areaAdapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ver117sp_area_code.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the sleeping background thread, which ends the loop through its
        // InterruptedException handler. AsyncTask then calls onCancelled instead of onPostExecute.
        if (countDownTask != null) {
            countDownTask.cancel(true);
        }
    }

    /**
     * Next does no check on the number. submit reads the number back from ver117tvPhone, which is
     * updated only here, so later edits to the phone field are ignored until next is pressed
     * again.
     */
    @OnClick({R.id.ver117_btn_get_code, R.id.ver117_bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ver117_bt_next:
                ver117llGetVercode.setVisibility(View.GONE);
                ver117llRegister.setVisibility(View.VISIBLE);
                ver117tvPhone.setText(ver117et_phone.getText());
                break;
            case R.id.ver117_btn_get_code:
                requestVerificationCode();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The prompt must be set before setupAreaSpinner, because the first selection event after
        // setAdapter is skipped and would otherwise leave no prompt. "+" is put before whatever
        // PhoneUtils.getCountryCode returns.
        ver117sp_area_code.setPrompt("+" + PhoneUtils.getCountryCode(getActivity()));
        setupAreaSpinner();
    }

    /**
     * Each eye checkbox switches its field between plain and masked text. The selection start is
     * saved and restored so the cursor stays in place when the transformation method changes.
     */
    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        ver117cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int s = ver117etPwd.getSelectionStart();
                if (isChecked) {
                    ver117etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ver117etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ver117etPwd.setSelection(s);
            }
        });
        ver117cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int s = ver117etConpwd.getSelectionStart();
                if (isChecked) {
                    ver117etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ver117etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ver117etConpwd.setSelection(s);
            }
        });
    }

    /**
     * Counts down while the code button is disabled. onPreExecute disables the button,
     * doInBackground publishes one value per second, onProgressUpdate shows each value on the
     * button, and onPostExecute re-enables it and restores its label. Being an inner class, it
     * reads the fragment's button field, which can be null once the bindings are cleared, so every
     * UI callback checks it.
     */
    @SuppressLint("StaticFieldLeak")
    public class VerCodeCountDownTask extends AsyncTask<Void, Integer, Void> {
        private int secondsLeft = 120;

        private VerCodeCountDownTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // The loop copies secondsLeft into i, so the field stays 120. It publishes 120,
                // 119, … 1, sleeping one second after each, which is about two minutes in all.
                for (int i = secondsLeft; i > 0; i--) {
                    publishProgress(i);
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The binding's unbind sets this field to null, so this check covers a countdown that
            // outlives the view.
            if (ver117getVercode != null) {
                ver117getVercode.setEnabled(true);
                ver117getVercode.setText(R.string.get_ver117_ver);
            }
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (ver117getVercode != null && getActivity() != null) {
                // values[0] is the count just published; for example, 57 is formatted into the
                // resend string.
                ver117getVercode.setText(getActivity().getString(R.string.get_validation_ver117_again, values[0]));
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // Only re-enables the button; its text keeps the last published count.
            if (ver117getVercode != null)
                ver117getVercode.setEnabled(true);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (ver117getVercode != null)
                ver117getVercode.setEnabled(false);
        }
    }
    @OnClick(R.id.ver117_btn_submit)
    public void submit() {
        final String phoneNum = ver117tvPhone.getText().toString();
        final String pwd = ver117etPwd.getText().toString();
        // The range is inclusive: 7 characters are rejected, while 8 and 30 are accepted.
        if (pwd.length() < 8 || pwd.length() > 30) {
            showToast(R.string.device_pwd_format_ver117_error);
            return;
        }
        String confirmPwd = ver117etConpwd.getText().toString();
        if (!pwd.equals(confirmPwd)) {
            showToast(R.string.pwd_not_same_ver117_error);
            return;
        }
        showProgress();
        // With prompt "+44" and displayed number "7000", the account is "4470000". areaPrompt
        // keeps the "+" and is captured now, before the asynchronous call, for the login screen.
        final String account = getAreaCode() + phoneNum;
        final String areaPrompt = ver117sp_area_code.getPrompt().toString();
        LoginManager.resetPassword(account, ver117etCode.getText().toString(), ver117etPwd.getText().toString(),
                1, new AlarmCallback.ResultCallback<Integer, Integer>() {

                    @Override
                    public void onSuccess(Integer data) {
                        dismissProgress();
                        // getActivity() is null here if the fragment was detached before the
                        // callback arrived.
                        if (getActivity() == null) {
                            return;
                        }
                        showToast(data);
                        Ver117UserLoginActivity.startLoginActivity(getActivity(), 0, phoneNum,pwd,areaPrompt);
                        getActivity().finish();

                    }

                    @Override
                    public void onFailure(Integer failValue) {
                        // Any failure value other than the one checked below gets the generic
                        // reset-failed message.
                        dismissProgress();
                        // 514: the verification code was not accepted
                        if (failValue == 514) {
                            showToast(R.string.validation_ver117_error);
                        } else {
                            showToast(R.string.reset_pwd_ver117_failed);
                        }
                    }
                });
    }
    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117fragment_forget_pwd_by_phone;
    }
}
