/*
 * Shows hardware and software details for one device and lets the user reboot it or view its
 * serial number as a QR code. onCreate binds the info views, reads the device id and calls
 * loadDeviceInfo, which queries the device on a worker thread and posts the parsed reply to the
 * handler. The handler stores the reply in devHardInfo and fills the views through showDeviceInfo.
 * reboot sends its request the same way; success shows a toast and closes the screen. A failed
 * load also closes the screen.
 */
package com.beldevo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.Player.Core.PlayerClient;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.IxraVia.TsCustomentity.Ver117DevHardInfo;
import com.beldevo.entity.Show;
import com.beldevo.entity.json.DevHardInfoRet;
import app.device.custom.command.CmdConstants;
import app.dialog.LoadingDialog;
import app.core2.QrUtils;

/**
 * 设备信息
 *
 */
public class AcDeviceInfo extends Activity implements OnClickListener {
	private String deviceName, deviceId;
	Activity activity;
	private AppMain appMain;
	private LoadingDialog loadingDialog;
	private TextView titleView;
	/**
	 * Filled in onCreate from tv_ch1 to tv_ch7 in that order; showDeviceInfo gives each index a
	 * fixed field, from device type at 0 to the serial at 6.
	 */
	TextView infoViews[] = new TextView[7];
	Ver117DevHardInfo devHardInfo;
	/**
	 * Labels for Cloud_State codes 0 to 3, loaded from resources in onCreate.
	 */
	String p2pStates[];
	/**
	 * Message codes shared by the worker threads and the handler: infoConst2 carries loaded info,
	 * infoConst3 a failed load, infoConst4 and infoConst5 the reboot result, infoConst0 closes the
	 * screen.
	 */
	public final int infoConst0 = 0;
	public final int infoConst1 = 1;
	public final int infoConst2 = 2;
	public final int infoConst3 = 3;
	public final int infoConst4 = 4;
	public final int infoConst5 = 5;
	private int pendingRequest;
	int streamType = 0;
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			loadingDialog.dismiss();
			switch (msg.what) {
				case infoConst2:// 获取设备信息
					devHardInfo = (Ver117DevHardInfo) msg.obj;
					showDeviceInfo(streamType);
					break;
				case infoConst4://重启成功
					Show.toast(activity, R.string.device_reboot_s);
					finish();
					break;
				case infoConst3:// 获取失败
					Show.toast(activity, R.string.get_failed);
					finish();
					break;
				case infoConst5://重启失败
					Show.toast(activity, R.string.device_reboot_f);
					break;
				case infoConst0:// 退出界面
					finish();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 获取设备信息
	 */
	public void loadDeviceInfo() {
		loadingDialog.show();
		new Thread() {
			public void run() {
				if (!TextUtils.isEmpty(deviceId)) {
					PlayerClient playerClient = appMain.getPlayerClient();
					byte[] requestJson = null;
					JSONObject json = new JSONObject();
					// Request body is {"Operation":7,"Request_Type":0}, with no Value object.
					json.put("Operation", 7); // 设置请求为7,
					json.put("Request_Type", 0);// 设置子请求为0,表示获取信息
					requestJson = json.toString().getBytes();
					String s = "inputJson:" + json.toString();
					byte[] returnJson = playerClient.CallCustomFunc(deviceId, CmdConstants.CUSTOM_CMD, requestJson);
					if (returnJson != null) {
						String result = new String(returnJson).trim();
						String ts = "CallCustomFunc:" + result;
						DevHardInfoRet ret = null;
						try {
							ret = JSON.parseObject(result, DevHardInfoRet.class);
						} catch (RuntimeException e) {
							ret = null;
						}
						if (ret != null && ret.Result == 1) {
							String tts = "" + ret.toString();
							handler.sendMessage(Message.obtain(handler, infoConst2, ret.Value));
						} else {
							handler.sendEmptyMessage(infoConst3);
						}
					} else {
						handler.sendEmptyMessage(infoConst3);
					}
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 显示设备信息
	 */
	void showDeviceInfo(int streamType) {
		if (devHardInfo != null) {
			infoViews[0].setText(devHardInfo.Dev_Type + "");
			infoViews[1].setText(devHardInfo.Dev_Model + "");
			infoViews[2].setText(devHardInfo.P2P_Version + "");
			infoViews[3].setText(devHardInfo.SYS_Version + "");
			// The range check keeps the label lookup inside p2pStates and assumes the resource
			// array has at least four entries; any other code is shown as the raw number followed
			// by the fixed failure text.
			if (devHardInfo.Cloud_State >= 0 && devHardInfo.Cloud_State < 4) {
				infoViews[4].setText(p2pStates[devHardInfo.Cloud_State] + "");
			} else {
				infoViews[4].setText(devHardInfo.Cloud_State + "获取失败");
			}
			infoViews[5].setText(devHardInfo.Channel_Num + "");
			infoViews[6].setText(devHardInfo.Dev_Serial + " " + getString(R.string.device_show_QR));
			// The eighth field, the system build, is looked up by id on each redraw instead of
			// being held in infoViews.
			TextView tv8 = (TextView) findViewById(R.id.tv_ch8);
			tv8.setText(devHardInfo.SYS_Build + "");
		}
	}
	/**
	 * 重启设备
	 */
	public void reboot() {
		loadingDialog.show();
		new Thread() {
			public void run() {
				if (!TextUtils.isEmpty(deviceId)) {
					PlayerClient playerClient = appMain.getPlayerClient();
					byte[] requestJson = null;
					JSONObject json = new JSONObject();
					json.put("Operation", 11); // 设置请求为11,
					json.put("Request_Type", 1);// 设置子请求为1,表示重启设备
					JSONObject value = new JSONObject();
					// Request body is {"Operation":11,"Request_Type":1,"Value":{"Child":1}}.
					value.put("Child", 1); // 设置参数1
					json.put("Value", value);
					requestJson = json.toString().getBytes();
					String s = "inputJson:" + json.toString();
					byte[] returnJson = playerClient.CallCustomFunc(deviceId, CmdConstants.CUSTOM_CMD, requestJson);
					if (returnJson != null) {
						String result = new String(returnJson).trim();
						String ts = "CallCustomFunc:" + result;
						DevHardInfoRet ret = null;
						try {
							ret = JSON.parseObject(result, DevHardInfoRet.class);
						} catch (RuntimeException e) {
							ret = null;
						}
						// The reboot reply is parsed with the same reply type as the info query,
						// and only Result decides success.
						if (ret != null && ret.Result == 1) {
							String tts = "" + ret.toString();
							handler.sendMessage(Message.obtain(handler, infoConst4, ret.Value));
						} else {
							handler.sendEmptyMessage(infoConst5);
						}
					} else {
						handler.sendEmptyMessage(infoConst5);
					}
				}
				super.run();
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_dev_info);
		activity = this;
		p2pStates = getResources().getStringArray(R.array.p2p_state);
		appMain = (AppMain) getApplicationContext();
		findViewById(R.id.layout_m_code_7).setOnClickListener(new OnClickListener() {// 二维码
					@Override
					public void onClick(View v) {
						// A QR code is built only after a load has supplied a non-empty serial; if
						// the bitmap comes back null, no dialog opens.
						if (devHardInfo != null && !TextUtils.isEmpty(devHardInfo.Dev_Serial)) {
							Bitmap bitmap = QrUtils.createQrCode(devHardInfo.Dev_Serial);
							if (bitmap != null) {
								ImageView image = new ImageView(activity);
								image.setImageBitmap(bitmap);
								new AlertDialog.Builder(AcDeviceInfo.this, 3).setView(image).setTitle(getString(R.string.device_Cloud_ID))
										.setNegativeButton(R.string.negative, null).show();
							}
						}
					}
				});
		findViewById(R.id.btn_reboot).setOnClickListener(new OnClickListener() {// 重启
			@Override
			public void onClick(View v) {
				reboot();
			}
		});
		findViewById(R.id.back_btn).setOnClickListener(new OnClickListener() {// 退出
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		titleView = (TextView) findViewById(R.id.tv_title);
		// Index i of ids fills infoViews[i]; both arrays hold seven entries, which keeps the loop
		// within bounds.
		int ids[] = new int[] { R.id.tv_ch1, R.id.tv_ch2, R.id.tv_ch3, R.id.tv_ch4, R.id.tv_ch5, R.id.tv_ch6, R.id.tv_ch7 };
		for (int i = 0; i < infoViews.length; i++) {
			infoViews[i] = (TextView) findViewById(ids[i]);
		}
		deviceName = getIntent().getStringExtra("deviceName");
		deviceId = getIntent().getStringExtra("currentId");
		// The dialog must exist before loadDeviceInfo, which shows it at once.
		loadingDialog = new LoadingDialog(this);
		loadDeviceInfo();
	}

}
