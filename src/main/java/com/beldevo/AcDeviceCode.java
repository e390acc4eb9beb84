/*
 * Shows and edits the main- and sub-stream encoding settings of one device channel. onCreate reads
 * the channel and device id from the intent, loads the label arrays and calls loadStreamInfo,
 * which queries the device on a worker thread and posts the parsed reply to the handler. The
 * handler stores the reply in devCodeInfo and redraws it through showStreamInfo. Each setting row
 * opens a single-choice dialog that edits devCodeInfo in place for the stream that streamType
 * selects, then redraws. saveStreamInfo sends all eight values back in one request; on success the
 * handler shows a toast and closes the screen.
 */
package com.beldevo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.Player.Core.PlayerClient;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldevo.entity.DevCodeInfo;
import com.beldevo.entity.DevCodeInfoRet;
import com.beldevo.entity.Show;
import app.device.custom.command.CmdConstants;
import app.dialog.LoadingDialog;

/**
 * 设备码流
 *
 */
public class AcDeviceCode extends Activity implements OnClickListener {
	private String deviceName, deviceId;
	/**
	 * Same instance as this, kept so the anonymous handler and listeners can pass the activity to
	 * Show.toast and view constructors.
	 */
	Activity activity;
	// 默认第一路
	private int channelNo = 0;
	private AppMain appMain;
	/**
	 * The device's reply for the channel, holding both main (M_) and sub (S_) values; it stays
	 * null until the first successful load, and the click handlers open no dialog while it is
	 * null.
	 */
	DevCodeInfo devCodeInfo;
	private LoadingDialog loadingDialog;
	/**
	 * Text views bound once in onCreate; titleView is looked up but never written here.
	 */
	private TextView titleView, channelView, streamView, resolutionView, frameRateView, qualityView, audioView;
	/**
	 * Label arrays filled in onCreate; streamNames has two entries indexed by streamType, while
	 * resolution and quality names are indexed by the device's 1-based code minus one.
	 */
	String[] streamNames, resolutionNames, qualityNames, toggleNames;
	/**
	 * These final fields are initialised with constants, so they are compile-time constants and
	 * can serve as case labels; the handler uses constant2 for loaded data, constant3 for a failed
	 * call, constant4 and constant5 for the save result and altConstant0 to close the screen.
	 */
	public final int constant1 = 1;
	public final int constant2 = 2;
	public final int constant3 = 3;
	public final int constant4 = 4;
	public final int constant5 = 5;
	public final int constant6 = 6;
	public final int constant7 = 7;
	public final int constant8 = 8;
	public final int constant9 = 9;
	public final int constant10 = 10;
	public final int constant11 = 11;
	public final int constant12 = 12;
	public final int constant13 = 13;
	public final int constant14 = 14;
	public final int  altConstant0 = 0;
	public final int  altConstant1 = 1;
	public final int  altConstant2 = 2;
	public final int  altConstant3 = 3;
	public final int  altConstant4 = 4;
	public final int  altConstant5 = 5;

	int streamType = 0; // 0:表示主码流页面; 1:表示辅码流页面;

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			loadingDialog.dismiss();
			switch (msg.what) {
			case constant2:// 获取码流信息
				devCodeInfo = (DevCodeInfo) msg.obj;
				showStreamInfo(streamType);
				break;
			case constant4:// 设置成功
				Show.toast(activity, R.string.set_ok);
				finish();
				break;
			case constant5://设置失败
				Show.toast(activity, R.string.set_fail);
				break;
			case constant3:// 获取失败
				Show.toast(activity, R.string.get_failed);
				break;
			case altConstant0:// 退出界面
				finish();
				break;
			default:
				break;
			}
		}

	};
	/**
	 * 获取码流数据
	 */
	public void loadStreamInfo(final int channel) {
		loadingDialog.show();
		// The device call blocks, so it runs off the UI thread, and every result goes back only
		// through the handler.
		new Thread() {
			public void run() {
				if (!TextUtils.isEmpty(deviceId)) {
					PlayerClient playerClient = appMain.getPlayerClient();
					byte[] requestJson = null;
					JSONObject json = new JSONObject();
					json.put("Operation", 2); // 设置请求为2
					json.put("Request_Type", 0);// 设置子请求为0,表示获取信息
					JSONObject value = new JSONObject();
					value.put("Channel", channel); // 设置通道
					json.put("Value", value);
					// Request body is
					// {"Operation":2,"Request_Type":0,"Value":{"Channel":channel}}, sent as the
					// bytes of the JSON text.
					requestJson = json.toString().getBytes();
					String s = "inputJson:" + json.toString();
					byte[] returnJson = playerClient.CallCustomFunc(deviceId, CmdConstants.CUSTOM_CMD, requestJson);
					if (returnJson != null) {
						// The reply is trimmed before parsing so that trailing padding or
						// whitespace does not break the JSON parser.
						String result = new String(returnJson).trim();
						String ts = "CallCustomFunc:" + result;
						DevCodeInfoRet ret = null;
						try {
							ret = JSON.parseObject(result, DevCodeInfoRet.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Only Result == 1 counts as success; a parse error leaves ret null and
						// ends in the same get-failed message.
						if (ret != null && ret.Result == 1) {
							handler.sendMessage(Message.obtain(handler, constant2, ret.Value));
						} else {
							handler.sendEmptyMessage(constant3);
						}
					} else {
						handler.sendEmptyMessage(constant3);
					}
				}
				super.run();
			}
		}.start();
	}
	/**
	 * 显示主辅码流数据
	 */
	void showStreamInfo(int streamType) {
		// The stream label is set even before data arrives, so switching streams always updates
		// the header.
		streamView.setText(streamNames[streamType]);
		if (devCodeInfo != null) {
			// Channels are 0-based on the device and shown 1-based, so channel 0 displays as "1".
			channelView.setText((devCodeInfo.Channel + 1) + "");
			if (streamType == 0) {
				// Device codes start at 1: a resolution code of 3 shows resolutionNames[2].
				resolutionView.setText(resolutionNames[devCodeInfo.M_Video_Resolution - 1]);
				frameRateView.setText(devCodeInfo.M_Video_FrameRate + "");
				qualityView.setText(qualityNames[devCodeInfo.M_Video_Quality - 1]);
				// false shows toggleNames[0] and true shows toggleNames[1]; the audio dialog uses
				// the same mapping.
				audioView.setText(toggleNames[(devCodeInfo.M_Audio_Enable ? 1 : 0)]);
			} else {
				resolutionView.setText(resolutionNames[devCodeInfo.S_Video_Resolution - 1]);
				frameRateView.setText(devCodeInfo.S_Video_FrameRate + "");
				qualityView.setText(qualityNames[devCodeInfo.S_Video_Quality - 1]);
				audioView.setText(toggleNames[(devCodeInfo.S_Audio_Enable ? 1 : 0)]);
			}
		}
	}

	/**
	 * 保存码流设置
	 */
	public void saveStreamInfo(final int channel) {
		loadingDialog.show();
		new Thread() {
			public void run() {
				// The request needs loaded data, because every field is copied from devCodeInfo,
				// including edits the dialogs made.
				if (!TextUtils.isEmpty(deviceId)&&devCodeInfo!=null) {
					PlayerClient playerClient = appMain.getPlayerClient();
					byte[] requestJson = null;
					JSONObject json = new JSONObject();
					json.put("Operation", 2); // 设置请求为2
					json.put("Request_Type", 1);// 设置子请求为1
					JSONObject value = new JSONObject();
					// Uses the channelNo field read from the intent, not the channel argument.
					value.put("Channel", channelNo); // 设置通道
					value.put("M_Audio_Enable", devCodeInfo.M_Audio_Enable);
					value.put("M_Video_FrameRate", devCodeInfo.M_Video_FrameRate);
					value.put("M_Video_Quality", devCodeInfo.M_Video_Quality);
					value.put("M_Video_Resolution", devCodeInfo.M_Video_Resolution);
					value.put("S_Audio_Enable", devCodeInfo.S_Audio_Enable);
					value.put("S_Video_FrameRate", devCodeInfo.S_Video_FrameRate);
					value.put("S_Video_Quality", devCodeInfo.S_Video_Quality);
					value.put("S_Video_Resolution", devCodeInfo.S_Video_Resolution);
					json.put("Value", value);
					requestJson = json.toString().getBytes();
					String s = "" + json.toString();
					byte[] returnJson = playerClient.CallCustomFunc(deviceId, CmdConstants.CUSTOM_CMD, requestJson);
					if (returnJson != null) {
						String result = new String(returnJson).trim();
						String ts = "CallCustomFunc:" + result;
						DevCodeInfoRet ret = null;
						try {
							ret = JSON.parseObject(result, DevCodeInfoRet.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (ret != null && ret.Result == 1) {
							handler.sendEmptyMessage(constant4);
						} else {
							handler.sendEmptyMessage(constant5);
						}
					} else {
						// A missing reply produces the get-failed toast, not the set-failed one.
						handler.sendEmptyMessage(constant3);
					}
				}
				super.run();
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_m_code_2:// 更换码流
			// Choosing a stream only changes which half of devCodeInfo is shown and edited; no
			// data is changed or reloaded.
			new AlertDialog.Builder(this, 3).setSingleChoiceItems(streamNames, streamType, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					streamType = which;
					showStreamInfo(streamType);
					dialog.dismiss();
				}
			}).show();
			break;
		case R.id.layout_m_code_3:// 分辨率切换
			// The dialogs list only the resolutions the device reports for that stream, so the
			// chosen entry is mapped back to its code by name.
			int checkedItem;
			// The outer check covers the resolution list of the stream being edited.
			if(devCodeInfo != null && (streamType == 0 ? devCodeInfo.M_Resolution_List : devCodeInfo.S_Resolution_List) != null) {
				if(streamType == 0) {
					String resolutionMStrs[] = new String[devCodeInfo.M_Resolution_List.length];
					for (int i = 0; i < devCodeInfo.M_Resolution_List.length; i++) {
						// Each allowed code becomes its label; a list {1, 3} gives
						// resolutionNames[0] and resolutionNames[2].
						resolutionMStrs[i] = resolutionNames[devCodeInfo.M_Resolution_List[i] - 1];
					}
					// If the current resolution is not in the allowed list, the first entry is
					// preselected.
					checkedItem = 0;
					for(int i = 0; i < resolutionMStrs.length; i++) {
						if (resolutionMStrs[i].equals(resolutionNames[devCodeInfo.M_Video_Resolution - 1])) {
							checkedItem = i;
							break;
						}
					}
					new AlertDialog.Builder(this).setSingleChoiceItems(resolutionMStrs, checkedItem, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The label is matched back against the full name table to recover the
							// code: choosing item 1 of {1, 3} finds index 2 and stores code 3.
							for (int i = 0; i < resolutionNames.length; i++) {
								if (resolutionMStrs[which].equals(resolutionNames[i])) {
									// streamType is read when the item is picked, not when the
									// dialog opened; the dialog is modal, so it is still the value
									// that built the list.
									if (streamType == 0) {
										devCodeInfo.M_Video_Resolution = (i + 1);
									} else {
										devCodeInfo.S_Video_Resolution = (i + 1);
									}
									break;
								}
							}
							showStreamInfo(streamType);
							dialog.dismiss();
						}
					}).show();
				}else{
					// Same steps as the main-stream branch, using the sub-stream list and current
					// value.
					String resolutionSStrs[] = new String[devCodeInfo.S_Resolution_List.length];
					for (int i = 0; i < devCodeInfo.S_Resolution_List.length; i++) {
						resolutionSStrs[i] = resolutionNames[devCodeInfo.S_Resolution_List[i] - 1];
					}
					checkedItem = 0;
					for(int i = 0; i < resolutionSStrs.length; i++) {
						if (resolutionSStrs[i].equals(resolutionNames[devCodeInfo.S_Video_Resolution - 1])) {
							checkedItem = i;
							break;
						}
					}
					new AlertDialog.Builder(this).setSingleChoiceItems(resolutionSStrs, checkedItem, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							for (int i = 0; i < resolutionNames.length; i++) {
								if (resolutionSStrs[which].equals(resolutionNames[i])) {
									if (streamType == 0) {
										devCodeInfo.M_Video_Resolution = (i + 1);
									} else {
										devCodeInfo.S_Video_Resolution = (i + 1);
									}
									break;
								}
							}
							showStreamInfo(streamType);
							dialog.dismiss();
						}
					}).show();
				}

			}
			break;
		case R.id.layout_m_code_4:// 帧率切换
			if (devCodeInfo != null) {
				// The frame-rate choices are fixed at 1 to 25, so list index i means rate i + 1.
				String frames[] = new String[25];
				for (int i = 0; i < frames.length; i++) {
					frames[i] = (i + 1) + "";
				}
				// Converts the stored rate to a list index: a rate of 15 preselects index 14.
				int checkedItem2 = (streamType == 0 ? devCodeInfo.M_Video_FrameRate : devCodeInfo.S_Video_FrameRate) - 1;
				new AlertDialog.Builder(this).setSingleChoiceItems(frames, checkedItem2, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (streamType == 0) {
							devCodeInfo.M_Video_FrameRate = (which + 1);
						} else {
							devCodeInfo.S_Video_FrameRate = (which + 1);
						}
						showStreamInfo(streamType);
						dialog.dismiss();
					}
				}).show();
			}
			break;
		case R.id.layout_m_code_5:// 画质切换
			if (devCodeInfo != null) {
				// Quality codes are 1-based like resolution, so code 2 preselects qualityNames[1];
				// choosing index which stores which + 1.
				int checkedItem3 = (streamType == 0 ? devCodeInfo.M_Video_Quality : devCodeInfo.S_Video_Quality) - 1;
				new AlertDialog.Builder(this).setSingleChoiceItems(qualityNames, checkedItem3, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (streamType == 0) {
							devCodeInfo.M_Video_Quality = (which + 1);
						} else {
							devCodeInfo.S_Video_Quality = (which + 1);
						}
						showStreamInfo(streamType);
						dialog.dismiss();
					}
				}).show();
			}
			break;
		case R.id.layout_m_code_6://音频开关
			if (devCodeInfo != null) {
				int checkedStream = (streamType == 0 ? (devCodeInfo.M_Audio_Enable ? 1 : 0)
						: (devCodeInfo.S_Audio_Enable ? 1 : 0));
				new AlertDialog.Builder(this).setSingleChoiceItems(toggleNames, checkedStream, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (streamType == 0) {
							devCodeInfo.M_Audio_Enable = (which == 1);
						} else {
							devCodeInfo.S_Audio_Enable = (which == 1);
						}
						showStreamInfo(streamType);
						dialog.dismiss();
					}
				}).show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_dev_code);
		activity = this;
		// The channel defaults to 0 when the caller passes no "iChNo" extra.
		channelNo = getIntent().getIntExtra("iChNo", 0);
		streamNames = new String[2];
		streamNames[0] = getString(R.string.maintype);
		streamNames[1] = getString(R.string.subtype);
		resolutionNames = getResources().getStringArray(R.array.resolution_type);
		toggleNames = getResources().getStringArray(R.array.toggle);
		qualityNames = getResources().getStringArray(R.array.quality);
		appMain = (AppMain) getApplicationContext();
		findViewById(R.id.layout_m_code_2).setOnClickListener(this);
		findViewById(R.id.layout_m_code_3).setOnClickListener(this);
		findViewById(R.id.layout_m_code_4).setOnClickListener(this);
		findViewById(R.id.layout_m_code_5).setOnClickListener(this);
		findViewById(R.id.layout_m_code_6).setOnClickListener(this);
		/**
		 * 保存按键
		 */
		findViewById(R.id.btn_coding_save).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		/**
		 * 返回按键
		 */
		findViewById(R.id.back_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleView = (TextView) findViewById(R.id.tv_title);
		channelView = (TextView) findViewById(R.id.tv_ch);
		streamView = (TextView) findViewById(R.id.tv_stream);
		resolutionView = (TextView) findViewById(R.id.tv_resolution);
		frameRateView = (TextView) findViewById(R.id.tv_frame);
		qualityView = (TextView) findViewById(R.id.tv_image_quality);
		audioView = (TextView) findViewById(R.id.tv_audio);
		// 主辅码流
		streamView.setText(streamNames[streamType]);
		deviceName = getIntent().getStringExtra("deviceName");
		deviceId = getIntent().getStringExtra("currentId");
		// The dialog is created before loading starts, because loadStreamInfo shows it at once and
		// the handler hides it.
		loadingDialog = new LoadingDialog(this);
		loadStreamInfo(channelNo);
	}

}
