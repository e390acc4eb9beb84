/*
 * Drives a phone-number registration screen: it requests a verification code for the entered
 * number, then registers the phone with a password. The dialling code is stored in the spinner's
 * prompt, not in its selected item: initData seeds it from the device country code, the selection
 * listener overwrites it on later picks, and getAreaCode, sendVerifyCode and register read it
 * back. A successful code request starts a CountdownTask that disables the get-code button and
 * shows the seconds left, and onDestroy cancels that task. register checks the agreement box, the
 * password length and the confirmation locally, then hands everything to
 * LoginManager.registerByPhone; on success it opens the login screen with the phone, password and
 * prompt and finishes the host activity.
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
import com.beldevo.application.activity.Ver117PrivacyPolicyActivity;

import app.core.base.BaseFragment;
import alarm.settings.LoginManager;
import alarm.settings.AlarmCallback;
import app.alarm.common.util.PhoneUtils;
import app.camera.Logger;

public class Ver117RegisterByPhoneFragment extends BaseFragment {
    @BindView(R.id.ver117_sp_area_code)
    public Spinner ver117sp_area_code;
    @BindView(R.id.ver117_et_code)
    public EditText ver117etCode;
    @BindView(R.id.ver117_btn_get_code)
    public Button ver117getVercode;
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
    @BindView(R.id.ck_agree)
    public CheckBox ck_agree;
    /**
     * Backs the area spinner with the ver117phone_areas_code string array; onItemSelected reads
     * the chosen entry from it.
     */
    private ArrayAdapter<String> areaAdapter;

    /**
     * Kept so that onDestroy can cancel the countdown and sendVerifyCode can tell whether one is
     * still running.
     */
    private AsyncTask<Void, Integer, Void> countdownTask;

    /**
     * Removes every plus sign from the prompt, so a prompt of "+44" yields "44"; the request and
     * registration calls receive this bare form.
     */
    private String getAreaCode() {
        return this.ver117sp_area_code.getPrompt().toString().replace("+", "");
    }

    /**
     * Reads the phone number and validates it against the prompt, which still carries its plus
     * sign. Only then does it show progress and ask LoginManager to send a code; both callbacks
     * hide the progress and toast the returned message id.
     */
    private void sendVerifyCode() {
        String phoneStr = this.ver117tvPhone.getText().toString();
        if (LoginManager.isPhoneValid(this.ver117sp_area_code.getPrompt().toString(), phoneStr)) {
            showProgress();
            LoginManager.requestPhoneCode(2, phoneStr, getAreaCode(), new AlarmCallback.ResultCallback<Integer, Integer>() {
                @Override
                public void onFailure(Integer codeMsg) {
                    Ver117RegisterByPhoneFragment.this.dismissProgress();
                    Ver117RegisterByPhoneFragment.this.showToast(codeMsg.intValue());
                }

                @Override
                public void onSuccess(Integer codeMsg) {
                    Ver117RegisterByPhoneFragment.this.dismissProgress();
                    Ver117RegisterByPhoneFragment.this.showToast(codeMsg.intValue());
                    // Only start a new countdown when none is running
                    if (Ver117RegisterByPhoneFragment.this.countdownTask == null || Ver117RegisterByPhoneFragment.this.countdownTask.getStatus() == AsyncTask.Status.FINISHED) {
                        // onPreExecute disables the get-code button before the first tick is
                        // published.
                        Ver117RegisterByPhoneFragment.this.countdownTask = new CountdownTask().execute(new Void[0]);
                    }
                }
            });
            return;
        }
        // Reached only when validation fails, so no request is made and no countdown starts.
        showToast((int) R.string.phone_ver117_error);
    }

    /**
     * Called from initData after the prompt has been seeded.
     */
    private void initAreaSpinner() {
        areaAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.ver117phone_areas_code));
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.ver117sp_area_code.setAdapter(areaAdapter);
        this.ver117sp_area_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean initialSelectionSeen;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The initial selection reported on layout keeps the prompt set by initData().
                if (!initialSelectionSeen) {
                    initialSelectionSeen = true;
                    return;
                }
                // Later picks copy the entry text into the prompt. Because getAreaCode removes any
                // plus sign, entries work with or without one.
                CharSequence areaCode = (CharSequence) Ver117RegisterByPhoneFragment.this.areaAdapter.getItem(position);
                Ver117RegisterByPhoneFragment.this.ver117sp_area_code.setPrompt(areaCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The spinner is disabled right after setup, so the user cannot open it and the prompt
        // seeded from the device country stays the code in use.
        this.ver117sp_area_code.setEnabled(false);
    }

    /**
     * Both the get-code button and the protocol row reach this method through the binding's
     * debounced listeners.
     */
    @OnClick({R.id.ver117_btn_get_code, R.id.ver117_ll_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ver117_btn_get_code:
                sendVerifyCode();
                return;
            case R.id.ver117_ll_protocol:
                Ver117PrivacyPolicyActivity.start(getContext());
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.countdownTask != null) {
            // Cancelling with interruption wakes the countdown from its sleep, and AsyncTask then
            // calls onCancelled instead of onPostExecute.
            this.countdownTask.cancel(true);
        }
    }

    @Override
    public void initData() {
        super.initData();
        Spinner spinner = this.ver117sp_area_code;
        StringBuilder sb = new StringBuilder();
        sb.append("+");
        sb.append(PhoneUtils.getCountryCode(getActivity()));
        spinner.setPrompt(sb.toString());
        initAreaSpinner();
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        // Both eye boxes follow the same pattern: checked shows the text in clear, unchecked masks
        // it.
        this.ver117cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The cursor position is saved before the transformation method is swapped and
                // restored afterwards, so typing continues at the same place.
                int index = Ver117RegisterByPhoneFragment.this.ver117etPwd.getSelectionStart();
                if (isChecked) {
                    Ver117RegisterByPhoneFragment.this.ver117etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    Ver117RegisterByPhoneFragment.this.ver117etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                Ver117RegisterByPhoneFragment.this.ver117etPwd.setSelection(index);
            }
        });
        this.ver117cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                int index = Ver117RegisterByPhoneFragment.this.ver117etConpwd.getSelectionStart();
                if (isChecked) {
                    Ver117RegisterByPhoneFragment.this.ver117etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    Ver117RegisterByPhoneFragment.this.ver117etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                Ver117RegisterByPhoneFragment.this.ver117etConpwd.setSelection(index);
            }
        });
    }

    @OnClick({R.id.ver117_btn_register})
    public void register() {
        final String phone = this.ver117tvPhone.getText().toString();
        final String password = this.ver117etPwd.getText().toString();
        if (!this.ck_agree.isChecked()) {
            showToast((int) R.string.ver117_please_agreed_user_agreement);
        } else if (password.length() < 8 || password.length() > 30) {
            showToast((int) R.string.device_pwd_format_ver117_error);
        } else if (!this.ver117etPwd.getText().toString().equals(this.ver117etConpwd.getText().toString())) {
            showToast((int) R.string.pwd_not_same_ver117_error);
        } else {
            showProgress();
            // Captured before the asynchronous call, so the login screen receives the prompt as it
            // was at submission, plus sign included.
            final String areaPrompt = this.ver117sp_area_code.getPrompt().toString();
            LoginManager.registerByPhone(getAreaCode(), phone, password, this.ver117etCode.getText().toString(), new AlarmCallback.ResultCallback<Integer, Integer>() {
                @Override
                public void onFailure(Integer codeMsg) {
                    Ver117RegisterByPhoneFragment.this.dismissProgress();
                    Ver117RegisterByPhoneFragment.this.showToast(codeMsg.intValue());
                }

                @Override
                public void onSuccess(Integer codeMsg) {
                    Ver117RegisterByPhoneFragment.this.dismissProgress();
                    // getActivity() is null here if the fragment was detached before the
                    // callback arrived.
                    if (Ver117RegisterByPhoneFragment.this.getActivity() == null) {
                        return;
                    }
                    Ver117RegisterByPhoneFragment.this.showToast(codeMsg.intValue());
                    // phone and password are the final locals captured above, so the login screen
                    // receives exactly what was registered.
                    Ver117UserLoginActivity.startLoginActivity(Ver117RegisterByPhoneFragment.this.getActivity(), 0, phone, password, areaPrompt);
                    Ver117RegisterByPhoneFragment.this.getActivity().finish();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117fragment_register_by_phone;
    }

    /**
     * Counts down once per second while the get-code button stays disabled.
     */
    @SuppressLint({"StaticFieldLeak"})
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {
        // Number of ticks; with one-second sleeps, the button stays disabled for about 120
        // seconds.
        private int countdown = 120;

        private CountdownTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Publishes 120, 119, and so on down to 1, sleeping one second after each. The
                // label therefore shows every value once, and the task ends after the sleep that
                // follows tick 1.
                for (int remaining = this.countdown; remaining > 0; remaining--) {
                    publishProgress(new Integer[]{Integer.valueOf(remaining)});
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The view field is null after the binding's unbind, so every callback checks it
            // before touching the button.
            if (Ver117RegisterByPhoneFragment.this.ver117getVercode != null) {
                Ver117RegisterByPhoneFragment.this.ver117getVercode.setEnabled(true);
                Ver117RegisterByPhoneFragment.this.ver117getVercode.setText(R.string.get_ver117_ver);
            }
        }

        @Override
        @SuppressLint({"StringFormatInvalid"})
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Logger.d("onProgressUpdate", "onPostExecute: " + values[0]);
            // getActivity is also checked because the label is formatted through the activity's
            // resources, with the remaining seconds as the single argument.
            if (Ver117RegisterByPhoneFragment.this.ver117getVercode != null && Ver117RegisterByPhoneFragment.this.getActivity() != null) {
                Ver117RegisterByPhoneFragment.this.ver117getVercode.setText(Ver117RegisterByPhoneFragment.this.getActivity().getString(R.string.get_validation_ver117_again, new Object[]{values[0]}));
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (Ver117RegisterByPhoneFragment.this.ver117getVercode != null) {
                // Re-enables the button so that a code can be requested again.
                Ver117RegisterByPhoneFragment.this.ver117getVercode.setEnabled(true);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (Ver117RegisterByPhoneFragment.this.ver117getVercode != null) {
                Ver117RegisterByPhoneFragment.this.ver117getVercode.setEnabled(false);
            }
        }
    }
}
