/*
 * Settings screen that loads stored values in onCreate, shows them on toggles in initViews, and
 * writes each change back from ToggleChangeListener. The do-not-disturb and voice flags live in an
 * AlertOption saved through AlarmUtils. Screen scale, fluent, head type and PTZ step length are
 * ints kept in PrefsUtil. Turning do-not-disturb on or off also starts a PushThread that updates
 * the player client's push setting, and a head type change must be confirmed in a dialog that
 * restarts the client core. onCreate has to load every value before calling initViews, because
 * initViews reads alertOption and the fields to set the toggles.
 */
package com.beldevo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.core.alarm.settings.AlertSettings;
import com.jakewharton.rxbinding2.view.RxView;

import com.Player.Core.PlayerClient;
import com.Player.web.websocket.ClientCoreSCS;
import com.beldevo.entity.MyDialog;
import com.beldevo.entity.Show;
import com.beldevo.entity.json.AlertOption;
import com.beldevo.ui.component.ProgressHolder;
import com.beldevo.utils.AlarmCancelTask;
import com.beldevo.utils.AlarmUtils;
import app.core2.PrefsUtil;
import com.stream.NewAllStreamParser;

public class AcNativeSetting extends Activity {
	/**
	 * Value 1 means screen scaling is on. It is read from prefs in onCreate and defaults to 0 when
	 * nothing is stored.
	 */
	public int screenScale = 0;

	/**
	 * headType is static, so the value set in the confirmation dialog stays for later instances of
	 * this screen in the same process.
	 */
	public static final String HEAD_TYPE_KEY = "head_type";
	//head type 1：normal head ； 2：special;
	public static int headType = 1;

	/**
	 * PTZ step length shown in ptzText. It defaults to 4 when no "progresslength" value is stored.
	 */
	private int progressLength = 4;

	public static final String FLUENT_KEY = "fluent";
	/**
	 * Static flag: 1 while the fluent toggle is checked. It is updated at once when the toggle
	 * changes, as well as being stored.
	 */
	public static int fluent = 0;

	SharedPreferences.Editor prefsEditor;

	private AppMain app;
	private Button backButton;
	private ToggleButton wuraoToggle;
	private ToggleButton voiceToggle;
	private ToggleButton screenScaleToggle;
	private ToggleButton fluentToggle;
	private ToggleButton headTypeToggle;

	/**
	 * Loaded in onCreate. ckwurao and ckVioce hold 1 for on and 0 for off.
	 */
	AlertOption alertOption;

	ProgressHolder ptzDialog;
	private MyDialog headTypeDialog;
	/**
	 * Hidden at start and revealed by a long press on the function button. Either button of the
	 * head type dialog hides it again.
	 */
	View specialHeadView;
	public static final String SCREEN_SCALE_KEY = "screen_scale";

	@SuppressLint("CheckResult")
	private void requestPermission(View v, String permission){
		// The subscriber gets one Boolean per emission of the composed click stream. A false value
		// shows the storage permission note as a toast.
		b.g.b.b_2 rxPermissions = new b.g.b.b_2(this); // where this is an Activity instance
		RxView.clicks(v)
				.compose(rxPermissions.c(permission))
				.subscribe(new io.reactivex.functions.Consumer<Boolean>() {
					@Override
					public void accept(Boolean granted) {
						String message = "{accept}granted=" + granted;
						if (!granted){
							Show.toast(getApplicationContext(), R.string.permission_storage_note_2);
						}
					}
				});
	}

	public void closePage() {
		finish();
	}

	/**
	 * Needs alertOption, screenScale, fluent and headType already loaded, as onCreate does before
	 * calling it.
	 */
	public void initViews() {
		ClickHandler clickHandler = new ClickHandler();

		backButton = (Button) this.findViewById(R.id.back_btn);

		headTypeToggle = (ToggleButton) this.findViewById(R.id.tg_head_type);

		fluentToggle = (ToggleButton) this.findViewById(R.id.tg_fluent);

		wuraoToggle = (ToggleButton) this.findViewById(R.id.cbwurao);

		screenScaleToggle = (ToggleButton) this.findViewById(R.id.tg_scale_screen);

		voiceToggle = (ToggleButton) this.findViewById(R.id.cbvoice);
		ptzText = (TextView) findViewById(R.id.tv_ptz);
		specialHeadView = (RelativeLayout) findViewById(R.id.rl_specialHeadView);
		specialHeadView.setVisibility(View.GONE);

		findViewById(R.id.layout_ptz).setOnClickListener(clickHandler);
		findViewById(R.id.layout_cancel_all_alarm).setOnClickListener(clickHandler);

		findViewById(R.id.btn_show_function).setOnLongClickListener(new FunctionLongClickListener());
		backButton.setOnClickListener(clickHandler);
		ptzText.setText(progressLength + "");
		// Checked states are set before any change listener is attached, so this first setup
		// triggers no saves, no PushThread and no head type dialog.
		int ckwurao = alertOption.ckwurao;
		if (1 == ckwurao){
			wuraoToggle.setChecked(true);
		}else{
			wuraoToggle.setChecked(false);
		}
		//声音
		int ckVoice = alertOption.ckVioce;
		if (1 == ckVoice){
			voiceToggle.setChecked(true);
		}else{
			voiceToggle.setChecked(false);
		}
		//缩放比例
		screenScaleToggle.setChecked(screenScale==1);
		fluentToggle.setChecked(fluent==1);
		headTypeToggle.setChecked(headType==2);
		headTypeToggle.setOnCheckedChangeListener(new ToggleChangeListener());
		// Each of these four toggles gets both a click stream that requests the permission and a
		// checked-change listener that stores its value.
		requestPermission(wuraoToggle, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		wuraoToggle.setOnCheckedChangeListener(new ToggleChangeListener());
		requestPermission(voiceToggle, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		voiceToggle.setOnCheckedChangeListener(new ToggleChangeListener());
		requestPermission(screenScaleToggle, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		screenScaleToggle.setOnCheckedChangeListener(new ToggleChangeListener());
		requestPermission(fluentToggle, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		fluentToggle.setOnCheckedChangeListener(new ToggleChangeListener());
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_native_setting);

		app = (AppMain) getApplication();
		progressLength = PrefsUtil.getInt(this,"progresslength", progressLength);
		alertOption = AlarmUtils.loadAlertOption(AlertSettings.optionKey);
		screenScale = PrefsUtil.getInt(this, SCREEN_SCALE_KEY, screenScale);
		fluent = PrefsUtil.getInt(this, FLUENT_KEY, fluent);
		headType =  PrefsUtil.getInt(this,HEAD_TYPE_KEY, headType);
		initViews();
	}

	/**
	 * Returning false leaves the long press unconsumed, so the view can still handle it further.
	 */
	class FunctionLongClickListener implements View.OnLongClickListener {

		@Override
		public boolean onLongClick(View v) {
			switch (v.getId()) {
				case R.id.btn_show_function:
					if (specialHeadView.getVisibility() == View.GONE
							|| specialHeadView.getVisibility() == View.INVISIBLE) {
						// Syncs the toggle with the stored head type before the row is shown,
						// because a cancelled dialog leaves the toggle flipped.
						headTypeToggle.setChecked(headType==2);
						specialHeadView.setVisibility(View.VISIBLE);
					}
					break;
			}
			return false;
		}
	}

	class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
									 boolean isChecked) {
			if (buttonView.getId() == R.id.cbwurao) {
				// The push flag is the inverse of the toggle: turning do-not-disturb on starts a
				// thread with push=false.
				new AcNativeSetting.PushThread(!isChecked).start();
				if (isChecked) {
					alertOption.ckwurao = 1;
					AlarmUtils.saveAlertOption(alertOption, AlertSettings.optionKey);
				}else{
					alertOption.ckwurao = 0;
					AlarmUtils.saveAlertOption(alertOption, AlertSettings.optionKey);
				}

			}else if (buttonView.getId() == R.id.cbvoice) {
				if (isChecked) {
					alertOption.ckVioce = 1;
					AlarmUtils.saveAlertOption(alertOption, AlertSettings.optionKey);
					// Unlike do-not-disturb, the voice option is applied right away through
					// AlertSettings after it is saved.
					AlertSettings.applyOption(AcNativeSetting.this, alertOption);
				}else{
					alertOption.ckVioce = 0;
					AlarmUtils.saveAlertOption(alertOption, AlertSettings.optionKey);
					AlertSettings.applyOption(AcNativeSetting.this, alertOption);
				}
			} else if (buttonView.getId() == R.id.tg_scale_screen) {
				// Only the stored value changes here, and the screenScale field keeps its old
				// value.
				PrefsUtil.putInt2(AcNativeSetting.this, SCREEN_SCALE_KEY, isChecked ? 1 : 0);
			} else if (buttonView.getId() == R.id.tg_fluent) {
				fluent = isChecked ? 1 : 0;
				PrefsUtil.putInt2(AcNativeSetting.this, FLUENT_KEY, isChecked ? 1 : 0);
			}else if (buttonView.getId() == R.id.tg_head_type) {
				// The dialog is built on the first head type change and reused after that.
				if (headTypeDialog==null){
					headTypeDialog = new MyDialog.Builder(AcNativeSetting.this)
							.setMessage("Be careful! " + "\n" + "Make sure that you are changing the connection to server?")
							.setPositiveButton("Sure", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									// the dialog is reused, so the selection is read from the toggle each time
									final int selectedType = headTypeToggle.isChecked()?2:1;
								    // Toggling on and then back off, for example, gives the same
								    // type. The method then returns without storing anything or
								    // restarting.
								    if (headType==selectedType){
								        return;
                                    }
									headType = selectedType;
									PrefsUtil.putInt2(AcNativeSetting.this, HEAD_TYPE_KEY, headType);
									String message = "change HeadType to " + headType;
									// The parser's head type is set before the restart, so the
									// restarted client core uses the new type.
									NewAllStreamParser.setHeadType(headType);
									ClientCoreSCS.getInstance().CLTRestart();
									Show.toast(AcNativeSetting.this, "ClientCore has been restarted! The function of preview and playback may be affected.");

									specialHeadView.setVisibility(View.GONE);
									dialog.dismiss();
								}
							})
							.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									specialHeadView.setVisibility(View.GONE);
									dialog.dismiss();
								}
							})
							.create();
                }
				// Keeps a second show from happening if the toggle changes again while the dialog
				// is open.
				if (!headTypeDialog.isShowing()) {
					headTypeDialog.show();
				}
            }
		}

	}
	public class ClickHandler implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

				case R.id.back_btn:
					closePage();
					break;
				case R.id.layout_cancel_all_alarm:
					new AlertDialog.Builder(AcNativeSetting.this).setTitle(getResources().getString(R.string.cancel_all_alarm)).setMessage(getResources().getString(R.string.cancel_all_alarm_message)).setPositiveButton(R.string.positive, new DialogInterface.OnClickListener() {
						@SuppressLint("HandlerLeak")
						@Override public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							// The handler is created inside a dialog click, so it belongs to the
							// UI thread's looper and can show toasts. what==0 reports success, and
							// any other value reports failure.
							new AlarmCancelTask(AcNativeSetting.this, "", "", null, new Handler() {
								@Override public void handleMessage(Message msg) {
									if (msg.what == 0) {
										Show.toast(AcNativeSetting.this, R.string.cancel_all_alarm_success);
									} else {
										Show.toast(AcNativeSetting.this, R.string.cancel_all_alarm_faild);
									}
								}
							}).setOperation(4).execute();
						}
					}).setNegativeButton(R.string.negative, null).show();
					break;
				case R.id.layout_ptz:
					// The dialog is created once. onValueChanged adds one to the picked value
					// before showing and storing it, so a value of 3 gives a length of 4.
					if (ptzDialog == null) {
						ptzDialog = new ProgressHolder(AcNativeSetting.this, R.style.MMTheme_DataSheet, getString(R.string.native_ptz), progressLength, new ProgressHolder.PtzValueListener() {
							@Override
							public void onValueChanged(int value) {
								ptzText.setText((value + 1) + "");
								progressLength = value + 1;
								PrefsUtil.putInt2(AcNativeSetting.this, "progresslength", progressLength);
							}
						}, 10);
					}
					// Because the dialog is reused, it is reset to the current length each time
					// before it opens.
					ptzDialog.setValue(progressLength);
					ptzDialog.show();
					break;
				default:

					break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and goes through closePage. Other keys keep their default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closePage();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	TextView ptzText;
	/**
	 * Runs the push setting call off the UI thread and does nothing if the app has no player
	 * client yet.
	 */
	class PushThread extends Thread {
		boolean push;

		public PushThread(boolean push) {
			super();
			this.push = push;
		}

		public boolean getPush() {
			return push;
		}

		public void setPush(boolean push) {
			this.push = push;
		}

		@Override
		public void run() {
			PlayerClient playerClient = app.getPlayerClient();
			if (playerClient != null) playerClient.SetClientPush(push);
			super.run();
		}
	}
}
