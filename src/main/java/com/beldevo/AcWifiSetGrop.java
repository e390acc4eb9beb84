/*
 * Scans nearby Wi-Fi networks into a spinner and, on confirm, sends the chosen SSID and typed
 * password to a device reached at the phone's DHCP gateway, using the port and login from the
 * inputs. The device call runs on a worker thread and posts its outcome to setResultHandler. On
 * success, that handler starts a restart through CustomCallThread, whose result lands in
 * restartResultHandler. The device address and login are stored in fields by setWifiConfig before
 * the worker starts, and restartDevice reads them later. showLoading creates one shared loading
 * dialog that the scan task and both handlers dismiss.
 */
package com.beldevo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.Player.Core.PlayerClient;
import com.Player.Source.TDevWifiInfor;
import com.beldevo.entity.Show;
import com.beldevo.application.FastJson.Ver117RestartInfoRet;
import app.dialog.LoadingDialog;
import com.beldevo.utils.WifiAdmin;

import app.alarm.CustomCallThread;

import java.util.List;

public class AcWifiSetGrop extends Activity {
	AppMain appMain;
	private WifiManager wifiManager;
	private DhcpInfo dhcpInfo;
	private EditText userNameInput, userPassInput, portInput, wifiPassInput;
	private Spinner ssidSpinner;
	private CheckBox showPassCheck;
	private Button sureButton, cancelButton, backButton, restartButton;
	private TextView logView;
	private ArrayAdapter<String> ssidAdapter;
	
	private String selectedSsid;
	private LoadingDialog loadingDialog;
	private int devPort;
	private String devAddress, devUserName, devUserPass;
	/**
	 * Static and reset in onCreate; the worker thread appends to it and the UI thread reads it
	 * when a handler runs.
	 */
	static String logBuffer = "";
	
	private static final int MSG_IP_SUCCESS = 0;
	private static final int MSG_IP_FAILURE = 1;
	private static final int MSG_UMID_SUCCESS = 2;
	private static final int MSG_UMID_FAILURE = 3;
	
	boolean useIpMode = false;
	
	/**
	 * Runs on the UI thread. MSG_IP_SUCCESS shows a toast and restarts the device; MSG_IP_FAILURE
	 * only shows a toast. The UMID codes fall into default, so they only update the log and close
	 * the dialog.
	 */
	@SuppressLint("HandlerLeak")
	Handler setResultHandler = new Handler() {
		public void handleMessage(Message msg) {
			logBuffer = logBuffer + "wifi set end";
			logView.setText(logBuffer);
			// The dialog was opened by showLoading in setWifiConfig before the worker thread
			// started.
			loadingDialog.dismiss();
			switch (msg.what) {
			case MSG_IP_SUCCESS:
				Show.toast(AcWifiSetGrop.this, R.string.wifi_set_success);
				
				/**
				 * 设置完成之后重启设备
				 */
				restartDevice(true, "");
				
				break;
			case MSG_IP_FAILURE:
				Show.toast(AcWifiSetGrop.this, R.string.wifi_set_fail);
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * what 1 carries a Ver117RestartInfoRet in obj; -1 means the restart is unsupported; any other
	 * value is reported as a failure.
	 */
	@SuppressLint("HandlerLeak")
	Handler restartResultHandler = new Handler() {
		public void handleMessage(Message msg) {
			loadingDialog.dismiss();
			switch (msg.what) {
			case 1:
				Ver117RestartInfoRet restartInfoRet = (Ver117RestartInfoRet) msg.obj;
				// A null obj prints -2, so the toast reads "RESTART success-2".
				int iResult = restartInfoRet != null ? restartInfoRet.Result : -2;
				Show.toast(AcWifiSetGrop.this, "RESTART success" + iResult);
				break;
			case -1:
				Show.toast(AcWifiSetGrop.this, "Not support to RESTART");
				break;
			default:
				Show.toast(AcWifiSetGrop.this, "Failed to RESTART");
				break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_group_wifi_setting);
		appMain = (AppMain) getApplicationContext();
		wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// Read once here, so the gateway used later is the one from when the screen opened, not
		// from when confirm is pressed.
		dhcpInfo = wifiManager.getDhcpInfo();
		
		logBuffer = new String();
		
		userNameInput = (EditText)findViewById(R.id.ed_wifi_enter_user);
		userPassInput = (EditText)findViewById(R.id.ed_wifi_enter_userpass);
		portInput = (EditText)findViewById(R.id.ed_wifi_enter_port);
		wifiPassInput = (EditText)findViewById(R.id.ed_wifi_enter_pass);
		ssidSpinner = (Spinner)findViewById(R.id.sp_wifi_enter_ssid);
		showPassCheck = (CheckBox)findViewById(R.id.ck_show_pass_ws);
		sureButton = (Button)findViewById(R.id.btn_async_sure_ws);
		cancelButton = (Button)findViewById(R.id.btn_async_cancel_ws);
		backButton = (Button)findViewById(R.id.btn_wifigroup_back);
		restartButton = (Button)findViewById(R.id.btn_wifigroup_restart);
		logView = (TextView) findViewById(R.id.showlog);
		
		// Must run before the scan task, because onPostExecute adds to ssidAdapter, which is
		// created in initListeners.
		initListeners();
		
		new WifiScanTask().execute();
	}
	
	private void initListeners() {
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AcWifiSetGrop.this.finish();
			}
		});
		sureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The confirm button always takes the IP branch of setWifiConfig.
				useIpMode = true;
				setWifiConfig(selectedSsid, useIpMode);				
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AcWifiSetGrop.this.finish();
			}
		});
		// The restart button is hidden and its listener does nothing; restarts happen only after a
		// successful write.
		restartButton.setVisibility(View.GONE);
		restartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		showPassCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked)  
				   //显示密码  
				 wifiPassInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());   
				else   
				   //隐藏密码
				 wifiPassInput.setTransformationMethod(PasswordTransformationMethod.getInstance());   
				  
			}
		});
		// The adapter starts empty, so selecting position 0 has no effect until the scan fills it,
		// and selectedSsid stays null until then.
		ssidAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		ssidAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ssidSpinner.setAdapter(ssidAdapter);
		ssidSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Keeps the chosen name for setWifiConfig, which rejects a null or empty value.
				selectedSsid = (String) ssidSpinner.getItemAtPosition(position);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		ssidSpinner.setSelection(0);
	}
	
	/**
	 * Checks only that the port, user name and Wi-Fi password are non-empty, in that order, and
	 * toasts the first one missing. The device password may be empty.
	 */
	private boolean validateInputs() {
		if (TextUtils.isEmpty(portInput.getText().toString())) {
			Show.toast(AcWifiSetGrop.this, "port can not be null");
			return false;
		}
		if (TextUtils.isEmpty(userNameInput.getText().toString())) {
			Show.toast(AcWifiSetGrop.this, "please input the user name of your dev");
			return false;
		}
		if (TextUtils.isEmpty(wifiPassInput.getText().toString())) {
			Show.toast(AcWifiSetGrop.this, R.string.wifi_enter_pass);
			return false;
		}
		return true;
	}
	
	// 低字节在前，逐字节转为点分十进制
	public static String ipToString(long ipAddress) {
		StringBuffer stringBuffer = new StringBuffer();

		stringBuffer.append(ipAddress & 0xff).append(".");
		stringBuffer.append((ipAddress >> 8 & 0xff)).append(".");
		stringBuffer.append((ipAddress >> 16 & 0xff)).append(".");
		stringBuffer.append((ipAddress >> 24 & 0xff));

		return stringBuffer.toString();
	}

	/**
	 * Both parameters are ignored. It uses devAddress, devPort, devUserName and devUserPass, which
	 * setWifiConfig stored before the successful write.
	 */
	private void restartDevice(boolean bTcpConnect, String sResolutionMode){
		showLoading("设备正在重启，请稍后重连");
		new CustomCallThread(AcWifiSetGrop.this, true, devAddress, devPort, devUserName, devUserPass, restartResultHandler).start();
	}
	
	/**
	 * Creates a camera session for the address and port, connects, writes the Wi-Fi settings, then
	 * stops and disconnects. It returns the write result. If connecting gives 0 or less, it
	 * destroys the session and returns that code. If creation gives a 0 handle, it returns 0.
	 */
	public long setWifiConfigByAddr(String strAddr, int nPort, int iVendorId, String strUser, String strPass, TDevWifiInfor pDevWifiInfor) {
		PlayerClient m_CameraClient_WifiInfo = appMain.getPlayerClient();
		long lCameraHandle = 0;
		lCameraHandle = m_CameraClient_WifiInfo.PlayerClient_RTS_CreateCameraOfAddr(iVendorId, strAddr, nPort, strUser, strPass, 0, 1);

		if (lCameraHandle != 0) {
			long bRet = m_CameraClient_WifiInfo.Newstreamparser.Camera_Connect();
			if (bRet > 0) {
				String msg = "CreateCamera success....sDevAddr:" + strAddr + ",sDevUserName:" + strUser + ",iDevPort:" + nPort;
				long ret = m_CameraClient_WifiInfo.Newstreamparser.CameraSetWIFIConfig(pDevWifiInfor);
				m_CameraClient_WifiInfo.Newstreamparser.Camera_Stop();
				m_CameraClient_WifiInfo.Newstreamparser.Camera_Disconnect();
				return ret;
			} else {
				String msg = "Camera_Connect fail...." + bRet;
				m_CameraClient_WifiInfo.Newstreamparser.RTS_DestroyCamera();
				return bRet;
			}
		} else {
			String msg = "Camera_Create fail...." + lCameraHandle;
		}

		return lCameraHandle;
	}
	
	/**
	* wifi扫描异步任务
	*/
	public class WifiScanTask extends AsyncTask<Void, Void, List<ScanResult>> {
		
		private List<ScanResult> scanResults;
		private String connectedSsid;
		private WifiAdmin wifiAdmin;
		
		/**
		 * Runs on the UI thread. It opens the searching dialog and creates the WifiAdmin once, for
		 * doInBackground to use.
		 */
		@Override
		protected void onPreExecute() {
			showLoading(getApplicationContext().getResources().getString(R.string.wifi_searching));
			
			if (scanResults != null) {
				scanResults.clear();
			}
			if (wifiAdmin == null) {
				wifiAdmin = new WifiAdmin(AcWifiSetGrop.this);
			}
			
			super.onPreExecute();
		}
		
		@Override
		protected List<ScanResult> doInBackground(Void... params) {
			// Runs off the UI thread, so it must not touch views; the list goes to onPostExecute.
			scanResults = wifiAdmin.getScanResults();
			connectedSsid = wifiAdmin.getConnectedSsid();
			return scanResults;
		}
		
		@Override
		protected void onPostExecute(List<ScanResult> result) {
			
			loadingDialog.dismiss();
			
			// A null list and an empty list both give the same failure toast.
			if (result == null) {
				Show.toast(AcWifiSetGrop.this, R.string.wifi_get_failre);
			} else {
				if (result.size() == 0) {
					Show.toast(AcWifiSetGrop.this, R.string.wifi_get_failre);
				} else {
					// Adds every result in scan order without removing duplicates, so one name
					// seen from two access points appears twice.
					for (int i = 0; i < result.size(); i++) {
						String ssid = result.get(i).SSID;
						ssidAdapter.add(ssid);
					}
					ssidAdapter.notifyDataSetChanged();
					ssidSpinner.setSelection(0);
				}
			}
			
			super.onPostExecute(scanResults);
		}
	}
	
	/**
	 * Creates the dialog on first use, then reuses it and only replaces its message, so repeated
	 * calls never stack dialogs.
	 */
	public void showLoading(String msg) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(AcWifiSetGrop.this);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.setMessage(msg);
		loadingDialog.show();
	}
	
	public void setWifiConfig(final String sWifiSSID, boolean useIpMode) {
		final String wifiPass = wifiPassInput.getText().toString();
		// Appended before validation, so rejected attempts are logged too; the text shows only
		// when a handler runs.
		logBuffer = logBuffer + "start wifi set\n";
		if (TextUtils.isEmpty(sWifiSSID)) {
			Show.toast(AcWifiSetGrop.this, R.string.wifi_enter_ssid);
			return;
		}
		if (!validateInputs()) {
			return;
		}
		
		// Shown only after all checks pass, so the early returns above leave no dialog open.
		showLoading("Wait a minuit, setting...");
		PlayerClient playerClient = appMain.getPlayerClient();
		TDevWifiInfor devWifiInfor = new TDevWifiInfor();
		// Wi-Fi and DHCP are switched on for the device; the auth-type field flag is left at 0.
		devWifiInfor.bEnable = 1;
		devWifiInfor.bDhcpEnable = 1;
		devWifiInfor.bFieldEnable_AuthType = 0;
		devWifiInfor.sWifiSSID = sWifiSSID;
		devWifiInfor.sWifiPwd = wifiPass;
		if (useIpMode == true) {
			
			//设置ip				
			String ipaddress = AcWifiSetGrop.ipToString(dhcpInfo.gateway); //ip set
			// Integer.parseInt throws NumberFormatException if the port text is not a whole
			// number.
			int port = Integer.parseInt(portInput.getText().toString()); //port set
			String user  = userNameInput.getText().toString();   //user set
			String userpass = userPassInput.getText().toString();	//user pass
			// the device that the restart after a successful write goes to
			devAddress = ipaddress;
			// Stored before the thread starts, so restartDevice can reach the same device after a
			// success.
			devPort = port;
			devUserName = user;
			devUserPass = userpass;
			String msging = "ip info: ipaddress = " + ipaddress + ",port = " + port + ", iVendorId = " + 1009;
			// The device call runs on its own thread; the result comes back through setResultHandler.
			new Thread() {
				// Vendor id 1009 is passed with the gateway address. A result above 0 counts as
				// success; 0 or below counts as failure.
				public void run() {
					long result = playerClient.CameraSetWIFIConfig(ipaddress, port, 1009, user, userpass, devWifiInfor);
					// The log is appended before the message is sent, so the handler's setText
					// includes this text.
					logBuffer = logBuffer + "current mode is connected to the AP dev by ip(" + ipaddress + ")," + "\nthe return of CameraSetWIFIConfig is " + result 
							+ ".\nmore info: port = " + port + ",user = " + user + ",user pass = " + userpass + "," + "\ncurrent wifi ssid = " + sWifiSSID + ",wifi pass = " + wifiPass;
					if (result > 0) {
						setResultHandler.sendEmptyMessage(MSG_IP_SUCCESS);
					} else {
						String errorMsg = "ip failed error code = " + result;
						setResultHandler.sendEmptyMessage(MSG_IP_FAILURE);
					}
				}
			}.start();
			
		} else {
			
			//设置umid			
			String umid = "YOUR_DEVICE_UMID"; //umid set
			String user = "admin"; //user set
			String userpass = ""; //user pass set
			String msging = "umid info: umid = " + umid + ",user = " + user + ", user pass = " + userpass;
			// Unlike the IP branch, this call runs on the calling thread, and its result codes
			// reach the default case of setResultHandler.
			long result = playerClient.CameraSetWIFIConfig(umid, user, userpass, devWifiInfor);
			if (result > 0) {
				setResultHandler.sendEmptyMessage(MSG_UMID_SUCCESS);
			} else {
				String errorMsg = "umid failed error code = " + result;
				setResultHandler.sendEmptyMessage(MSG_UMID_FAILURE);
			}
		}
		
	}
}
