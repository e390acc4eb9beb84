/*
 * Shows the settings menu for one device node and routes each menu row to the page that edits that
 * part of the device. On each resume the node is looked up from the "position" extra, bindNode
 * hides the rows that do not apply to its type, and a one-time background query reads the device
 * version to set oldDev, which later picks between page variants. CheckDevInfoThread asks the
 * device for its hardware info with a custom command and reports to checkHandler, which trims and
 * opens the remote-config section. Deleting goes from a confirm dialog through the cloud client to
 * deleteHandler, which closes the screen on success. Every child page is started with the same
 * request code, so an OK result from any of them finishes this screen with OK too.
 */
package com.beldevo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Player.Core.PlayerClient;
import com.Player.Core.Utils.LogUtil;
import com.Player.Source.DevInfo;
import com.Player.web.response.ResponseCommon;
import com.Player.web.websocket.ClientCoreSCS;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldevo.application.activity.Web.Ver117PayYunServiceActivity;
import com.beldevo.device.AcDevInfoXVRView;
import com.beldevo.device.AcDevTimeXVRView;
import com.beldevo.device.GeneralEventActivity;
import com.beldevo.application.activity.DeviceConfig.Ver117VideoPlanActivity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117ModifyDeviceActivity;
import com.beldevo.fragment.HomeFragment;
import com.beldevo.entity.DeletePlayNodeEvent;
import com.IxraVia.TsCustomentity.Ver117DevHardInfo;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.entity.Show;
import com.beldevo.entity.json.DevHardInfoRet;
import app.device.custom.command.CmdConstants;
import app.dialog.LoadingDialog;
import com.beldevo.utils.AppState;
import com.beldevo.utils.TaskRunner;

import org.greenrobot.eventbus.EventBus;
import app.core2.PlayNodeUtils;

public class AcModifyDevice extends Activity implements View.OnClickListener {
	AppMain app;
	Ver117PlayNode currentNode;
	private LoadingDialog waitDialog;

	View spareViewF;
	View parametersItem;
	View remoteItem;
	View defenceItem;
	private View timeItem;
	private View infoItem;
	View spareViewJ;
	View codeItem;
	View wifiItem;
	private View passwordItem;
	View cameraItem;
	View netConfigItem, generalConfigItem, videoConfigItem;
	private LinearLayout generalEventItem;
	private LinearLayout videoPlanItem;
	View nodeInfoView;

	TextView titleView;
	LinearLayout progressLayout, localConfigFrame, remoteConfigFrame;
	ImageView localConfigIcon, remoteConfigIcon;
	ProgressBar remoteProgressBar;
	/**
	 * Expansion flags for the two collapsible sections: 1 means expanded and 0 means collapsed.
	 * Because they are static, their values carry over to later instances of this screen in the
	 * same process.
	 */
	static int localConfigExpanded = 1, remoteConfigExpanded = 0;
	/**
	 * Written on the main thread by the version callback in onResume and read by onClick. It stays
	 * false until that callback arrives, so early clicks take the newer-device path.
	 */
	private volatile boolean oldDev;
	private DevInfo devInfo;

	/**
	 * Shared by every instance and replaced by CheckDevInfoThread whenever a query succeeds. It
	 * can become null if the reply carried no Value.
	 */
	public static Ver117DevHardInfo devHardInfo = new Ver117DevHardInfo();

	private int channelNo;
	int connMode;
	LinearLayout yunStorageItem;

	public final int stateOff = 0;
	public final int stateOn = 1;

	@SuppressLint("HandlerLeak")
	public Handler deleteHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					Show.toast(AcModifyDevice.this, R.string.delete_success);
					setResult(RESULT_OK);
					finish();
					EventBus.getDefault().post(new DeletePlayNodeEvent());
					break;

				case 1:
					Show.toast(AcModifyDevice.this, R.string.delete_failed);
					break;
			}
			// Runs for every message, including values other than 0 and 1, so the dialog shown by
			// deleteDevice is always closed.
			waitDialog.dismiss();
		}
	};

	/**
	 * Set by checkHandler to true when the device answered with no usable reply or with a new
	 * enough build, and to false when the build info was missing.
	 */
	Boolean remoteReady = false;

	// Result of the device info check: -1 request failed, 0 no build info, 1 newer firmware
	Handler checkHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Hidden for every result before the switch, so the spinner never outlives a reply.
			progressLayout.setVisibility(View.GONE);
			switch (msg.what) {
				case -1:
					remoteReady = true;
					netConfigItem.setVisibility(View.GONE);
					generalConfigItem.setVisibility(View.GONE);
					timeItem.setVisibility(View.GONE);
					videoConfigItem.setVisibility(View.GONE);
					codeItem.setVisibility(View.GONE);
					// This flips the section rather than opening it, so if it was already expanded
					// from an earlier visit it collapses here.
					toggleRemoteConfig();
					break;

				case 0:
					remoteReady = false;
					netConfigItem.setVisibility(View.GONE);
					generalConfigItem.setVisibility(View.GONE);
					// Unlike case -1, this hides the info row but leaves the time row visible.
					infoItem.setVisibility(View.GONE);
					videoConfigItem.setVisibility(View.GONE);
					codeItem.setVisibility(View.GONE);
					toggleRemoteConfig();
					break;

				case 1:
					remoteReady = true;
					toggleRemoteConfig();
					break;
			}
		}
	};

	CheckDevInfoThread checkDevInfoThread;
	// 检查设备的软件版本
	private void startCheckDevInfoThread() {
		// Only one check runs at a time. A second call while the thread is alive does nothing.
		if (null != checkDevInfoThread && checkDevInfoThread.isAlive()) {
			String msg = "线程 checkDevInfoThread.isAlive= "
					+ checkDevInfoThread.isAlive();

		} else {
			checkDevInfoThread = new CheckDevInfoThread();
			checkDevInfoThread.start();
		}
	}

	/**
	 * Sends the JSON request {"Operation":7,"Request_Type":0} as bytes through CallCustomFunc with
	 * CUSTOM_CMD. It parses the reply with fastjson into DevHardInfoRet, where Result 1 means
	 * success, and ends by posting one result code to checkHandler.
	 */
	class CheckDevInfoThread extends Thread {
		@Override
		public void run() {
			// The interrupt flag is checked only once, before the blocking call, so an interrupt
			// during the call does not stop it.
			if (!isInterrupted()) {
				try {
					// Returns without posting anything, so the progress layout is left as it was.
					if ((null == currentNode.getDeviceId())) {
						return;
					}
					PlayerClient client = app.getPlayerClient();
					JSONObject object = new JSONObject();
					object.put("Operation", 7);
					object.put("Request_Type", 0);
					String inputJson = object.toString();
					String inputMsg = "Modify get inputJson:" + inputJson;
					byte[] ret = client.CallCustomFunc(currentNode.getDeviceId(),
							CmdConstants.CUSTOM_CMD,
							inputJson.getBytes());
					if (ret != null) {

						// trim drops leading and trailing characters up to U+0020, which removes
						// NUL padding from the byte reply before parsing.
						String outJson = new String(ret).trim();

						String outMsg = "CallCustomFunc:" + outJson;

						DevHardInfoRet info = JSON.parseObject(outJson,
								DevHardInfoRet.class);
						// A reply that fails to parse into an object, or that has a Result other
						// than 1, is reported as -1.
						if (info != null&& info.Result == 1) {
							String retMsg = "" + info.toString();
							// The shared static field is overwritten before the null check below.
							devHardInfo =info.Value;
							if (devHardInfo != null) {
								String version = devHardInfo.SYS_Build;
								if (version != null) {
									// SYS_Build must have at least three numeric parts separated
									// by "-". Fewer parts or a non-numeric part throws, the catch
									// below absorbs it, and no message is posted.
									String strArr[] = version.split("-");
									// This accepts builds from 2019 onward, and 2018 builds with
									// month above 3, or month 3 and day 28 or later. For example,
									// "2018-04-01" and "2018-03-28" pass and post 1. "2018-03-27"
									// posts nothing.
									if (Integer.parseInt(strArr[0]) > 2018
											|| (Integer.parseInt(strArr[0]) >= 2018
											&& Integer.parseInt(strArr[1]) > 3)
											|| (Integer.parseInt(strArr[0]) >= 2018
													&& Integer
															.parseInt(strArr[1]) == 3 && Integer
													.parseInt(strArr[2]) >= 28)) {
										// Parts are joined without zero padding, so "2018-03-28"
										// becomes "---2018328".
										String normalVersion = "---"+ Integer.parseInt(strArr[0])
												 + Integer.parseInt(strArr[1])
												 + Integer.parseInt(strArr[2]);
										checkHandler.sendEmptyMessage(1);
									}
								} else {
									checkHandler.sendEmptyMessage(0);
								}
							} else {
								checkHandler.sendEmptyMessage(0);
							}
						} else {
							checkHandler.sendEmptyMessage(-1);
						}
					} else {
						checkHandler.sendEmptyMessage(-1);
					}
				} catch (Exception e) {
					e.printStackTrace();
					String msgss = "AcModifyDevice e = " + e.toString();

				}
			}
		}
	}

	/**
	 * Hides the rows and dividers that do not apply to the node's kind. A null node leaves the
	 * layout untouched. Rows are only ever hidden here, so calling it again on each resume is
	 * harmless.
	 */
	void bindNode(Ver117PlayNode node) {
		if (node != null) {
			// The empty-string append turns a null name into the text "null" instead of throwing.
			titleView.setText(node.getName() + "");
			if (node.IsDirectory()) {
				nodeInfoView.setVisibility(View.GONE);

			}
			// For a DVR, the Wi-Fi, defence, camera and code rows are removed along with their two
			// dividers.
			if (node.IsDvr()) {
				findViewById(R.id.ll_devider1).setVisibility(View.GONE);
				findViewById(R.id.ll_devider4).setVisibility(View.GONE);
				wifiItem.setVisibility(View.GONE);
				defenceItem.setVisibility(View.GONE);
				cameraItem.setVisibility(View.GONE);
				codeItem.setVisibility(View.GONE);
			} else if (node.isCamera()) {
				// A camera whose connection mode is not 2 loses the defence row. The general event
				// row is hidden just below for every camera.
				if (node.node.iConnMode != 2) {
					defenceItem.setVisibility(View.GONE);
					generalEventItem.setVisibility(View.GONE);
				}

				videoPlanItem.setVisibility(View.GONE);

				generalEventItem.setVisibility(View.GONE);
				timeItem.setVisibility(View.GONE);
				passwordItem.setVisibility(View.GONE);
				netConfigItem.setVisibility(View.GONE);
				generalConfigItem.setVisibility(View.GONE);
				videoConfigItem.setVisibility(View.GONE);
				cameraItem.setVisibility(View.GONE);

				findViewById(R.id.ll_devider3).setVisibility(View.GONE);
				findViewById(R.id.ll_devider4).setVisibility(View.GONE);
				findViewById(R.id.ll_devider6).setVisibility(View.GONE);
				findViewById(R.id.ll_devider8).setVisibility(View.GONE);
				findViewById(R.id.ll_devider9).setVisibility(View.GONE);
				infoItem.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.currentActivity = this;
		setContentView(R.layout.ac_modify_device_all);
		app = (AppMain) getApplication();
		wifiItem = findViewById(R.id.layout_m_wifi);
		parametersItem = findViewById(R.id.layout_m_parameters);

		cameraItem = findViewById(R.id.layout_m_camera);
		remoteItem = findViewById(R.id.layout_m_remote);
		defenceItem = findViewById(R.id.layout_m_defence_settings);
		codeItem = findViewById(R.id.layout_m_code);
		passwordItem = findViewById(R.id.layout_m_set_password);
		infoItem = findViewById(R.id.layout_m_info);
		timeItem = findViewById(R.id.layout_m_time);

		netConfigItem = findViewById(R.id.layout_m_netconfig);
		generalConfigItem = findViewById(R.id.layout_m_general_config);

		videoConfigItem = findViewById(R.id.layout_m_video_config);

		localConfigIcon = (ImageView) findViewById(R.id.iv_local_config);
		remoteConfigIcon = (ImageView) findViewById(R.id.iv_remote_config);
		progressLayout = (LinearLayout) findViewById(R.id.ll_show_pb);
		localConfigFrame = (LinearLayout) findViewById(R.id.frame_dev_local_config);
		remoteConfigFrame = (LinearLayout) findViewById(R.id.frame_dev_remote_config);
		remoteProgressBar = (ProgressBar) findViewById(R.id.pb_remote_config);
		yunStorageItem = (LinearLayout) findViewById(R.id.layout_yun_storage);
		nodeInfoView = findViewById(R.id.layout_view);
		titleView = (TextView) findViewById(R.id.title_name);
		parametersItem.setOnClickListener(this);
		remoteItem.setOnClickListener(this);
		defenceItem.setOnClickListener(this);
		codeItem.setOnClickListener(this);
		infoItem.setOnClickListener(this);
		wifiItem.setOnClickListener(this);
		passwordItem.setOnClickListener(this);
		timeItem.setOnClickListener(this);
		cameraItem.setOnClickListener(this);
		netConfigItem.setOnClickListener(this);
		generalConfigItem.setOnClickListener(this);
		videoConfigItem.setOnClickListener(this);
		// With no extras, the connection mode defaults to the cloud-connect constant and the
		// channel defaults to 0.
		connMode = getIntent().getIntExtra("iConnMode",
				PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD);
		channelNo = getIntent().getIntExtra("iChNo", 0);
		waitDialog = new LoadingDialog(this);
		findViewById(R.id.back_btn).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The thread is interrupted and joined only when its interrupt flag is
						// already set. The join blocks the UI thread until run returns.
						if (null != checkDevInfoThread
								&& checkDevInfoThread.isAlive()) {
							if (checkDevInfoThread.isInterrupted()) {
								try {
									checkDevInfoThread.interrupt();
									checkDevInfoThread.join();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
						finish();
					}
				});
		findViewById(R.id.device_delete).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (null != checkDevInfoThread
								&& checkDevInfoThread.isAlive()) {
							if (checkDevInfoThread.isInterrupted()) {
								try {
									checkDevInfoThread.interrupt();
									checkDevInfoThread.join();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
						showDeleteConfirm();
					}
				});
		findViewById(R.id.title_dev_local_config).setOnClickListener(this);
		findViewById(R.id.title_dev_remote_config).setOnClickListener(this);

		remoteConfigFrame.setVisibility(View.GONE);

		generalEventItem = (LinearLayout) findViewById(R.id.layout_m_general_event);
		videoPlanItem = (LinearLayout) findViewById(R.id.layout_m_video_plan);
		// Both rows start visible. bindNode may hide them for cameras once the node is known.
		generalEventItem.setVisibility(View.VISIBLE);
		videoPlanItem.setVisibility(View.VISIBLE);
		generalEventItem.setOnClickListener(this);
		videoPlanItem.setOnClickListener(this);
	}

	/**
	 * The positive button runs deleteDevice. The negative button has no listener, so it only
	 * closes the dialog.
	 */
	void showDeleteConfirm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle(R.string.delete);
		builder.setMessage(getString(R.string.delete_tips));
		builder.setPositiveButton(R.string.positive,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						deleteDevice();
					}
				});
		builder.setNegativeButton(R.string.negative, null);
		builder.show();
	}

	/**
	 * The wait dialog shown here is dismissed by deleteHandler. The node id is sent as a decimal
	 * string with its node type and id type. The callback Handler reads a ResponseCommon from
	 * msg.obj, and only a header code of 200 counts as success.
	 */
	void deleteDevice() {
		waitDialog.show();

		ClientCoreSCS.getInstance().deleteNodeInfo(
				String.valueOf(currentNode.node.dwNodeId),
				currentNode.node.iNodeType, currentNode.node.id_type,
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						ResponseCommon common = (ResponseCommon) msg.obj;
						String msgs = "";
						if (common != null && common.h != null) {
							if (common.h.e == 200) {
								deleteHandler.sendEmptyMessage(0);
							} else {

								msgs += " 删除设备设备失败!code="
										+ common.h.e;
								deleteHandler.sendEmptyMessage(1);
							}

						} else {

							msgs += " 删除设备设备失败! error=" + msg.what;
							deleteHandler.sendEmptyMessage(1);
						}

						// Handler's default handleMessage is empty, so this call adds nothing.
						super.handleMessage(msg);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == HomeFragment.REQUEST_CODE_MODIFY
				&& resultCode == Activity.RESULT_OK) {

			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored until onResume has found the node.
		if (currentNode == null) {
			return;
		}
		Intent intent = null;
		switch (v.getId()) {
		case R.id.layout_m_info: {
			intent = new Intent(this, AcDevInfoXVRView.class);
			intent.putExtra("currentId", currentNode.getDeviceId());
			intent.putExtra("deviceName", currentNode.getName());
			// This is false until the version query in onResume has answered.
			intent.putExtra("isOldDev", oldDev);

		}
			break;
		case R.id.layout_m_wifi: {
			intent = new Intent(this, AcWifiSettings.class);
			// The "currentId" extra carries the node id here, while several other pages receive
			// the device id under the same key.
			intent.putExtra("currentId", currentNode.node.dwNodeId);
		}
			break;
		case R.id.layout_m_defence_settings: {
			intent = new Intent(this, AcAlertSettings.class);
			intent.putExtra("currentId", currentNode.getDeviceId());
			intent.putExtra("sDevId", currentNode.node.sDevId);
			intent.putExtra("dwNodeId", currentNode.node.dwNodeId);
			intent.putExtra("deviceName", currentNode.getName());
		}
			break;
		case R.id.layout_m_parameters: {

			// While the hardware check is still running, the remote section is toggled before the
			// editor opens.
			if (null != checkDevInfoThread && checkDevInfoThread.isAlive()) {
				if (checkDevInfoThread.isInterrupted()) {
					try {
						checkDevInfoThread.interrupt();
						checkDevInfoThread.join();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				toggleRemoteConfig();
			}
			// The parameters page is the device editor, which takes the node itself.
			intent = new Intent(this, Ver117ModifyDeviceActivity.class);
			intent.putExtra("node", currentNode);
			intent.putExtra("currentId", currentNode.node.dwNodeId);
			intent.putExtra("isModify", true);
		}
			break;
		case R.id.layout_m_camera: {

			intent = new Intent(this, AcDeviceParameters.class);
			intent.putExtra("currentId", currentNode.getDeviceId());
			intent.putExtra("isModify", true);
		}
			break;

		case R.id.layout_m_code: {

			intent = new Intent(this, AcDeviceCode.class);
			intent.putExtra("currentId", currentNode.getDeviceId());
			intent.putExtra("deviceName", currentNode.getName());
			intent.putExtra("iChNo", channelNo);
		}
			break;
		case R.id.layout_m_name: {
			intent = new Intent(this, Ver117ModifyDeviceActivity.class);
			intent.putExtra("node", currentNode);
			intent.putExtra("currentId", currentNode.node.dwNodeId);
			intent.putExtra("isModify", true);
		}
			break;

		case R.id.layout_m_remote: {

			intent = new Intent(this, AcRemoteSearch.class);
			intent.putExtra("currentId", currentNode.getDeviceId());
			intent.putExtra("title", currentNode.getName());
			break;
		}

		case R.id.layout_m_event: {

			intent = new Intent(this, AcAlertSettings.class);
			intent.putExtra("currentId", currentNode.getDeviceId());
			intent.putExtra("sDevId", currentNode.node.sDevId);
			intent.putExtra("dwNodeId", currentNode.node.dwNodeId);
			intent.putExtra("deviceName", currentNode.getName());
		}
			break;
		case R.id.layout_m_general_event: {
			// Old devices get a toast. The intent stays null, so no page is started.
			if (oldDev) {
				Show.toast(this, R.string.dev_not_support);
				break;
			}
			intent = new Intent(this, GeneralEventActivity.class);
			intent.putExtra("currentId", currentNode.getDeviceId());
			intent.putExtra("sDevId", currentNode.node.sDevId);
			intent.putExtra("dwNodeId", currentNode.node.dwNodeId);
			intent.putExtra("deviceName", currentNode.getName());
		}
			break;
		case R.id.layout_m_video_plan: {
			if (oldDev) {
				Show.toast(this, R.string.dev_not_support);
				break;
			}
			intent = new Intent(this, Ver117VideoPlanActivity.class);

			intent.putExtra("currentId", currentNode.getDeviceId());
			intent.putExtra("dwNodeId", currentNode.node.dwNodeId);
			intent.putExtra("iChNo", channelNo);
		}
			break;
		case R.id.layout_m_set_password: {
			intent = new Intent(this, AcDeviceSetPassword.class);
			intent.putExtra("currentId", currentNode.getDeviceId());
			intent.putExtra("devuser", currentNode.dev_user);
			intent.putExtra("nodeId", currentNode.node.dwNodeId);
			intent.putExtra("deviceName", currentNode.getName());
		}
			break;

		case R.id.layout_m_time: {
			// Old devices use the plain time page, and newer ones use the XVR variant. Both
			// receive the same extras.
			if (oldDev) {
				intent = new Intent(this, AcDeviceTime.class);
				intent.putExtra("currentId", currentNode.getDeviceId());
				intent.putExtra("title", currentNode.getName());
			} else {
				intent = new Intent(this, AcDevTimeXVRView.class);
				intent.putExtra("currentId", currentNode.getDeviceId());
				intent.putExtra("title", currentNode.getName());

			}
			break;
		}

		case R.id.layout_m_netconfig: {

			String strDevinfo = "AcModify --- umid = " + currentNode.umid
					+ ",devuser = " + currentNode.dev_user + ",devpsw = "
					+ currentNode.dev_passaword;

			intent = new Intent(this, AcDeviceNetConfig.class);
			intent.putExtra("currentId", currentNode.node.dwNodeId);
			break;
		}
		case R.id.layout_m_general_config: {

			String strDevinfo = "AcModify --- umid = " + currentNode.umid
					+ ",devuser = " + currentNode.dev_user + ",devpsw = "
					+ currentNode.dev_passaword;

			intent = new Intent(this, AcDevGeneralConfig.class);
			intent.putExtra("currentId", currentNode.node.dwNodeId);
			break;
		}
		case R.id.layout_m_video_config: {
			// No extras are passed to this page.
			intent = new Intent(this, AcDeviceVideoConfig.class);
			break;
		}
		case R.id.layout_yun_storage: {

			intent = new Intent(this, Ver117PayYunServiceActivity.class);
			intent.putExtra("umid", currentNode.umid);
			// The channel is passed one-based, so dev_ch_no 0 becomes 1.
			intent.putExtra("channel", currentNode.dev_ch_no + 1);
			break;
		}
		case R.id.title_dev_local_config: {
			// Both branches update the static flag, so the chosen state carries over to the next
			// instance of this screen.
			if (localConfigExpanded == 1) {
				localConfigExpanded = 0;
				localConfigFrame.setVisibility(View.GONE);
				localConfigIcon.setImageDrawable(ContextCompat.getDrawable(
						getApplicationContext(), R.drawable.ico_group_expand_n));
			} else if (localConfigExpanded == 0) {
				localConfigExpanded = 1;
				localConfigFrame.setVisibility(View.VISIBLE);
				localConfigIcon.setImageDrawable(ContextCompat.getDrawable(
						getApplicationContext(), R.drawable.ico_group_expand_h));
			}
			break;
		}

		case R.id.title_dev_remote_config: {
			if (remoteConfigExpanded == 1) {
				remoteConfigExpanded = 0;
				remoteConfigFrame.setVisibility(View.GONE);
				remoteConfigIcon.setImageDrawable(ContextCompat.getDrawable(
						getApplicationContext(), R.drawable.ico_group_expand_n));
			} else if (remoteConfigExpanded == 0) {

				// Expanding through the title hides these four rows every time, and nothing in
				// this class sets them visible again.
				netConfigItem.setVisibility(View.GONE);
				generalConfigItem.setVisibility(View.GONE);
				videoConfigItem.setVisibility(View.GONE);
				codeItem.setVisibility(View.GONE);
				remoteConfigExpanded = 1;
				remoteConfigFrame.setVisibility(View.VISIBLE);
				remoteConfigIcon.setImageDrawable(ContextCompat.getDrawable(
						getApplicationContext(), R.drawable.ico_group_expand_h));
			}
			break;
		}
		default:
			break;
		}

		// All pages share the same request code, so onActivityResult handles every page the same
		// way.
		if (intent != null) {
			startActivityForResult(intent, HomeFragment.REQUEST_CODE_MODIFY);
		}
	}

	/**
	 * Flips the remote section between 0 and 1, updating the frame and the icon together. Any
	 * other flag value leaves everything unchanged.
	 */
	void toggleRemoteConfig() {
		if (remoteConfigExpanded == 0) {

			remoteConfigExpanded = 1;
			remoteConfigFrame.setVisibility(View.VISIBLE);
			remoteConfigIcon.setImageDrawable(ContextCompat.getDrawable(
					getApplicationContext(), R.drawable.ico_group_expand_h));
		} else if (remoteConfigExpanded == 1) {
			remoteConfigExpanded = 0;
			remoteConfigFrame.setVisibility(View.GONE);
			remoteConfigIcon.setImageDrawable(ContextCompat.getDrawable(
					getApplicationContext(), R.drawable.ico_group_expand_n));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press counts, not auto-repeats from holding the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (null != checkDevInfoThread && checkDevInfoThread.isAlive()) {
				if (checkDevInfoThread.isInterrupted()) {
					try {
						checkDevInfoThread.isInterrupted();
						checkDevInfoThread.join();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			// While the remote progress bar is on screen, back hides the progress and remote frame
			// and consumes the key instead of leaving.
			if (progressLayout != null && remoteProgressBar.isShown()) {
				progressLayout.setVisibility(View.GONE);
				remoteConfigFrame.setVisibility(View.GONE);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// The node is looked up again on every resume, so changes made by a child page show up
		// when returning.
		String position = getIntent().getStringExtra("position");
		currentNode = PlayNodeUtils.findNodeById(app.getNodes(), position);
		bindNode(currentNode);
		// After a successful query devInfo stays set, so the query runs once. On failure it is
		// reset to null so the next resume retries.
		if (devInfo == null && currentNode != null) {
			devInfo = new DevInfo();
			final PlayerClient playerClient = new PlayerClient();
			waitDialog.show();
			TaskRunner.execute(new Runnable() {
				@Override
				public void run() {
					final int result = playerClient.CameraGetDevInfo(
							currentNode.getDeviceId(), devInfo);

					// Posting through deleteHandler moves the result to the main thread before the
					// dialog and toast are touched.
					deleteHandler.post(new Runnable() {
						@Override
						public void run() {
							if (result == 0) {
								waitDialog.dismiss();
								LogUtil.LOGE("devVersion: "
										+ devInfo.usDevVerNo);
								// Versions below 535 mark the device as old. For example, 534 sets
								// oldDev and 535 clears it.
								if (devInfo.usDevVerNo < 535) {
									oldDev = true;
								} else {
									oldDev = false;
								}
							} else {
								devInfo = null;
								waitDialog.dismiss();
								Show.toast(AcModifyDevice.this,
										R.string.get_dev_version_failed);
							}
						}
					});
				}
			});
		}
		super.onResume();
	}

}
