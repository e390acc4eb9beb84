/*
 * Runs an account sign-up screen that checks the typed fields on the register button and then
 * submits a registration request through the ClientCoreSCS singleton. The click handler validates
 * in a fixed order and returns on the first failure, so only one message is shown at a time.
 * registerUser hands the server a Handler callback, which dismisses the loading dialog the click
 * handler opened and shows a toast for the response code. On success the entered user name goes
 * back to the calling activity as a result extra.
 */
package com.beldevo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.Player.web.response.ResponseCommon;
import com.Player.web.websocket.ClientCoreSCS;
import com.beldevo.entity.Show;
import app.dialog.LoadingDialog;

import java.util.regex.Pattern;

public class AcUserRegister extends Activity implements View.OnClickListener{
	public static int maxRetry = 3;
	public EditText userNameInput;
	public EditText passwordInput;
	public EditText phoneInput;
	public EditText emailInput;
	public EditText confirmPasswordInput;
	public String userName;
	public String password;
	public String phone;
	public String email;
	public String confirmPassword;
	private TextView backText;
	private TextView protocolText;
	private CheckBox agreeCheckBox;
	private Pattern emailPattern;
	/**
	 * Kept in step with the agreement checkbox by its change listener, and read by the register
	 * button to block sign-up until the box is ticked.
	 */
	private boolean agreed = false;
	AppMain appMain;
	private LoadingDialog loadingDialog;
	/**
	 * loadingDialog must already exist, because the callback dismisses it with no null check;
	 * onClick creates and shows it before calling here.
	 */
	public void registerUser(final String userName,String password,String phone,String realname,String address,String hometown){
		ClientCoreSCS client = ClientCoreSCS.getInstance();
		// The reply arrives on this Handler, with the response object in msg.obj.
		client.registeredUser(userName, 0, userName, password, phone, realname, address, 0, 0, hometown, new Handler(){
			public void handleMessage(android.os.Message msg) {
				loadingDialog.dismiss();
				ResponseCommon resp = (ResponseCommon) msg.obj;
				// A missing response or a missing header is treated as a failed registration.
				if(resp != null && resp.h != null){
					// 200 returns RESULT_OK with the user name under "name" and closes the screen;
					// 409 means the name is taken; any other code is a generic failure.
					if(resp.h.e == 200){
						Show.toast(AcUserRegister.this,R.string.register_success);
						Intent result = new Intent();
						result.putExtra("name", userName);
						setResult(RESULT_OK, result);
						finish();
						}else if(resp.h.e == 409){
							Show.toast(AcUserRegister.this,R.string.user_name_already_exists);
					}else{
						Show.toast(AcUserRegister.this,R.string.register_unsuccess);
					}
				}else{
					Show.toast(AcUserRegister.this,R.string.register_unsuccess);
				}
			};
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_register);
		emailPattern=Pattern.compile("^[A-Za-z0-9_.-\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
		appMain = (AppMain) this.getApplicationContext();
		userNameInput = (EditText)findViewById(R.id.et_user);
		passwordInput = (EditText)findViewById(R.id.et_pass);
		confirmPasswordInput = (EditText)findViewById(R.id.et_pass_confirm);
		phoneInput = (EditText) findViewById(R.id.phone);
		emailInput = (EditText) findViewById(R.id.et_email);

		protocolText = (TextView) findViewById(R.id.tv_showpro);
		protocolText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
		protocolText.setOnClickListener(this);

		backText = (TextView) findViewById(R.id.tv_back);
		backText.setText(Html.fromHtml("<u>"+getString(R.string.have_account_to_back)+"</u>"));
		agreeCheckBox = (CheckBox) findViewById(R.id.ck_register_sure);
		// The flag is set from the current checked state each time it changes.
		agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					agreed = true;
				}else{
					agreed = false;
				}
			}
		});
		findViewById(R.id.back_btn).setOnClickListener(this);
		backText.setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
	}

    @Override
    protected void onResume() {
        super.onResume();
    }

	@Override
	public void onClick(View v) {
		// The protocol link opens AcProtocol; both the back text and the back button just finish
		// this screen.
		switch (v.getId()) {
		case R.id.tv_showpro:
			startActivity(new Intent(this,AcProtocol.class));
			break;
		case R.id.tv_back:
			finish();
			break;
		case R.id.btn_register:
			userName = userNameInput.getText().toString();
			password = passwordInput.getText().toString();
			phone = phoneInput.getText().toString();
			email = emailInput.getText().toString();
			confirmPassword = confirmPasswordInput.getText().toString();
			// The email field is checked for emptiness before the agreement, so an empty email
			// always gives this toast first.
			if(TextUtils.isEmpty(email)){
				Show.toast(this,R.string.input_not_empty);
				return;
			}
			if(!agreed){
				Show.toast(getApplicationContext(), getResources().getString(R.string.privacy_hint));
				agreeCheckBox.requestFocus();
				return;
			}

			// The user name and both password fields must be non-empty; otherwise the generic
			// not-empty toast is shown.
			if(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)
					&& !TextUtils.isEmpty(confirmPassword)){
				// Passwords need at least 6 characters, so "abc12" (5) is rejected here.
				if (password.length() < 6) {
					passwordInput.setError(getResources().getString(R.string.error_invalid_password));
					passwordInput.requestFocus();
					return;
				}
				if(!confirmPassword.equals(password)){
					confirmPasswordInput.setError(getResources().getString(R.string.pass_not_match));
					confirmPasswordInput.requestFocus();
					return;
				}
				if (!emailPattern.matcher(email).matches()) {
					emailInput.setError(getString(R.string.error_invalid_email));
					emailInput.requestFocus();
					return;
				}
				// The dialog is created once and reused on later attempts.
				if(loadingDialog == null){
					loadingDialog = new LoadingDialog(this);
				}
				loadingDialog.show();
				// Arguments are passed positionally: the email value goes in the phone slot and
				// the phone value in the address slot.
				registerUser(userName, password, email, "", phone, "");
			}else{
				Show.toast(this,R.string.input_not_empty);
			}
			break;
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}
	

}
