/*
 * Shows and edits one device's alarm settings: a notify switch and, when the camera reports them,
 * a motion-detect switch and sensitivity level. The notify switch tracks whether this phone's push
 * token is registered with the device. Loading queries the alarm settings by devId, then reads the
 * motion settings on a worker thread by currentId. Both steps report through handler messages,
 * which update the views on the main thread. Save compares the widgets with the loaded values and
 * starts an enable or cancel task, a MotionSetThread, or both; their results come back through
 * handler. A success closes the screen, and a motion failure restores the snapshot taken before
 * saving.
 */
package com.beldevo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.Player.Core.PlayGlCore;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.Player.web.websocket.ClientCoreSCS;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.entity.Show;
import app.dialog.LoadingDialog;
import com.beldevo.ui.component.ProgressHolder;
import com.beldevo.utils.AlarmCancelTask;
import com.beldevo.utils.EnableAlarmTask;
import com.igexin.sdk.PushManager;
import app.core2.QrUtils;
import app.core2.PlayNodeUtils;

public class AcAlertSettings extends Activity {

	/**
	 * handler handles codes 0 to 3 as results of saving and 4 to 7 as results of loading. Codes 0
	 * and 1 are not sent in this class; handler is passed to the alarm tasks instead.
	 */
	public static final int MSG_SET_ALARM_OK 	= 0;
	public static final int MSG_SET_ALARM_FAILED= 1;
	public static final int MSG_MOTION_OK 		= 2;
	public static final int MSG_MOTION_FAILED	= 3;

	protected static final int MSG_LOAD_SWITCH = 4;
	protected static final int MSG_LOAD_FAILED = 5;
	protected static final int MSG_LOAD_MOTION = 6;
	protected static final int MSG_NO_MOTION = 7;

	public static final int MSG_RESERVED = 8;

	ToggleButton actionSwitch;
	ToggleButton notifySwitch;
	String currentId;
	private ProgressDialog progressDialog;
	PlayGlCore playerCore;
	private TextView nameText;
	String deviceName;
	TextView titleText;
	TextView sensorText;
	/**
	 * This is a 1-based level shown as sensorLevels[sensorLevel - 1], so level 3 shows entry 2; a
	 * loaded level of 0 hides the row.
	 */
	int sensorLevel;

	private LoadingDialog loadingDialog;

	private TAlarmSetInfor alarmSetInfo;
	AppMain appMain;
	private Ver117PlayNode playNode;
	String devId;
	boolean alarmEnabled = false;

	boolean busy = false;
	ProgressHolder dialog;

	TAlarmMotionDetect motionDetect;
	/**
	 * These hold a snapshot of motionDetect taken at save time, before save changes it;
	 * MSG_MOTION_FAILED restores them.
	 */
	int savedLevel;
	int savedEnable;

	/**
	 * Sends the edited motionDetect to the camera off the main thread; a return of 0 counts as
	 * success.
	 */
	class MotionSetThread extends Thread{
		@Override
		public void run() {
			if ( playerCore.CameraSetAlarmMotion(currentId, motionDetect) == 0 ) {
				String str1 = "TAlarmMotionDetect:灵敏度" + motionDetect.iLevel
						+ "开关 ：" + motionDetect.bIfEnable;
				handler.sendEmptyMessage(MSG_MOTION_OK);
			} else {
				handler.sendEmptyMessage(MSG_MOTION_FAILED);
			}
		}
	}

	String[] sensorLevels = null;
	@SuppressLint("HandlerLeak")
	void loadAlarmSettings(){
		// Each load message branch dismisses this dialog; save reuses the same dialog.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();

		// The core is created here, before any motion read or write, and both later use it.
		playerCore = new PlayGlCore(this);
		// This Handler is created on the main thread, so the callback runs there and can post to
		// handler directly.
		ClientCoreSCS.getInstance().queryAlarmSettings(devId, new Handler(){
			@Override
			public void handleMessage(Message msg) {
				ResponseQueryAlarmSettings result = (ResponseQueryAlarmSettings)msg.obj;
				if (result == null || result.h == null) {
					String str = "查询报警布防失败! error=" + msg.what;
					handler.sendEmptyMessage(MSG_LOAD_FAILED);
				} else if ( result.h.e == 200 && result.b != null && result.b.devs != null && result.b.devs.length > 0 ) {
					alarmSetInfo = TAlarmSetInfor.toTAlarmSetInfor(result.b.devs[0]);
					handler.sendEmptyMessage(MSG_LOAD_SWITCH);
					// The switch message is posted first, so the notify switch is set whether or
					// not the motion read succeeds.
					new Thread(){
						@Override
						public void run() {
							motionDetect = new TAlarmMotionDetect();
							if ( playerCore.CameraGetAlarmMotionEx(0, currentId, motionDetect) == 0 ) {
								String str1 = "TAlarmMotionDetect:灵敏度" + motionDetect.iLevel
										+ "开关 ：" + motionDetect.bIfEnable;
								handler.sendEmptyMessage(MSG_LOAD_MOTION);
							} else {
								// A null motionDetect makes save skip the motion sync and
								// onActivityResult ignore the picked level.
								motionDetect = null;
								handler.sendEmptyMessage(MSG_NO_MOTION);
							}
							super.run();
						}
					}.start();
				} else {
					String str = "查询报警布防失败!code=" + result.h.e;
					handler.sendEmptyMessage(MSG_LOAD_FAILED);
				}
				super.handleMessage(msg);
			}
		});
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		// Runs on the main thread, because this field is created while the activity is built.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SET_ALARM_OK:
				loadingDialog.dismiss();
				Show.toast(AcAlertSettings.this, R.string.modify_success);
				finish();
				break;
			case MSG_SET_ALARM_FAILED:
				loadingDialog.dismiss();
				// This undoes save's change: the switch flips back and bIfSetAlarm returns to its
				// earlier value.
				notifySwitch.setChecked(!notifySwitch.isChecked());
				alarmSetInfo.bIfSetAlarm = alarmSetInfo.bIfSetAlarm == 1?0:1;
				Show.toast(AcAlertSettings.this, R.string.modify_failed);
				break;
			case MSG_MOTION_OK:
				loadingDialog.dismiss();
				Show.toast(AcAlertSettings.this, R.string.modify_success);
				alarmSetInfo.bIfSetAlarm = actionSwitch.isChecked() ? 1: 0;
				finish();
				break;
			case MSG_MOTION_FAILED:
				loadingDialog.dismiss();
				// Example: saved level 2, picked 4 → sensorLevel returns to 2, the text shows
				// sensorLevels[1], and the enable flag and switch are restored too.
				if ( motionDetect != null ) {
					if ( sensorLevel != savedLevel ) {
						sensorLevel = savedLevel;
						sensorText.setText(sensorLevels[savedLevel - 1]);
					}
					motionDetect.iLevel = savedLevel;
					motionDetect.bIfEnable = savedEnable;
					actionSwitch.setChecked(savedEnable == 1);
				}
				Show.toast(AcAlertSettings.this, R.string.modify_failed);
				break;
			case MSG_LOAD_SWITCH:
				loadingDialog.dismiss();
				// The switch shows on only when the device flag is 1 and this phone's push token
				// is among the device's notify targets.
				alarmEnabled = alarmSetInfo.bIfSetAlarm == 1 ? QrUtils.containsPushToken(AcAlertSettings.this, alarmSetInfo, PushManager.getInstance().getClientid(AcAlertSettings.this)) : false;
				notifySwitch.setChecked(alarmEnabled);
				break;
			case MSG_LOAD_FAILED:
				loadingDialog.dismiss();
				finish();
				break;
			case MSG_LOAD_MOTION:
				loadingDialog.dismiss();
				sensorLevel = motionDetect.iLevel;
				// Level 0 has no array entry, so the row is hidden instead of being indexed at -1.
				if ( motionDetect.iLevel == 0 ) {
					findViewById(R.id.rl_sensor_level).setVisibility(View.GONE);
				}else{
					sensorText.setText(sensorLevels[motionDetect.iLevel - 1]);
				}
				if( motionDetect.bIfEnable == 1 ) {
					actionSwitch.setChecked(true);
				}else{
					actionSwitch.setChecked(false);
				}
				break;
			case MSG_NO_MOTION:
				loadingDialog.dismiss();
				// With no motion data, both motion rows are hidden; save also skips motion while
				// motionDetect is null.
				findViewById(R.id.rl_sensor_level).setVisibility(View.GONE);
				findViewById(R.id.rl_action_toggle).setVisibility(View.GONE);
				break;
			}
			progressDialog.dismiss();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 110 is the 0x6e request code used to start AcMotionDetect. A missing "Sensor" extra
		// keeps the loaded level, and the value must be at least 1 to index sensorLevels.
		if ( requestCode == 110 && resultCode == Activity.RESULT_OK && motionDetect != null ) {
			sensorLevel = data.getIntExtra("Sensor", motionDetect.iLevel);
			sensorText.setText(sensorLevels[sensorLevel - 1]);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_alert_settings);

		appMain = (AppMain)getApplicationContext();
		titleText =(TextView) findViewById(R.id.title_name);
		sensorText = (TextView) findViewById(R.id.tv_sensor);
		deviceName=getIntent().getStringExtra("deviceName");
		nameText=(TextView) findViewById(R.id.tv_name);
		nameText.setText(deviceName);
		currentId = getIntent().getStringExtra("currentId");
		devId = getIntent().getStringExtra("sDevId");
		sensorLevels = getResources().getStringArray(R.array.sensor_type);
		progressDialog = new ProgressDialog(this);

		String dwNodeId = getIntent().getStringExtra("dwNodeId");
		// The matched node from the app's list goes to the enable and cancel tasks.
		playNode = PlayNodeUtils.findNodeById(appMain.getNodes(), dwNodeId);

		actionSwitch = (ToggleButton)findViewById(R.id.toggle_action_switch);
		notifySwitch = (ToggleButton)findViewById(R.id.toggle_notify);
		findViewById(R.id.rl_sensor_level).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(AcAlertSettings.this, AcMotionDetect.class).putExtra("currentId", currentId), 0x6e);
			}
		});

		findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Save does nothing until loading has produced alarmSetInfo.
				if ( alarmSetInfo == null ) return;

				boolean changed = false;
				boolean toggled = notifySwitch.isChecked();
				// The switch is compared with the token's actual registration, not with
				// bIfSetAlarm. Example: switch on, token absent → bIfSetAlarm becomes 1 and
				// EnableAlarmTask runs.
				if ( toggled != QrUtils.containsPushToken(AcAlertSettings.this, alarmSetInfo, PushManager.getInstance().getClientid(AcAlertSettings.this)) ) {
					String token = PushManager.getInstance().getClientid(AcAlertSettings.this);
					String s = "current token is " + token;
					// With an empty push token, no task starts and this part leaves changed false.
					if ( !TextUtils.isEmpty(token) ) {
						changed = true;
						if ( notifySwitch.isChecked() ) {
							alarmSetInfo.bIfSetAlarm = 1;
							new EnableAlarmTask(AcAlertSettings.this, devId, token, playNode, handler).execute();
						} else {
							alarmSetInfo.bIfSetAlarm = 0;
							new AlarmCancelTask(AcAlertSettings.this, devId, token, playNode, handler).execute();
						}
					}
				}
				// The snapshot is taken before any field is overwritten, so a failure can restore
				// the device's last known values.
				boolean syncMotion = false;
				if ( motionDetect != null ) {
					savedLevel = motionDetect.iLevel;
					savedEnable = motionDetect.bIfEnable;
					// sensorLevel comes from the load or from onActivityResult.
					if ( sensorLevel != motionDetect.iLevel ) {
						motionDetect.iLevel = sensorLevel;
						changed = true;
						syncMotion = true;
					}
					if ( actionSwitch.isChecked() != (motionDetect.bIfEnable == 1) ) {
						if ( actionSwitch.isChecked() ) {
							motionDetect.bIfEnable = 1;
						} else {
							motionDetect.bIfEnable = 0;
						}
						changed = true;
						syncMotion = true;
					}
					// The push task and this thread may both run; the first success message to
					// arrive finishes the screen.
					if ( syncMotion ) {
						new MotionSetThread().start();
					}
				}
				// The dialog opens only when some work started. Result messages are queued to the
				// main thread, so they are handled after this click returns and the dialog is
				// already showing.
				if ( changed ) {
					loadingDialog.show();
				}
			}
		});

		// Loading starts last, after the views handler touches have been found.
		loadAlarmSettings();
	}
}
