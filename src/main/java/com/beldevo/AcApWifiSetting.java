/*
 * Shows the name of the Wi-Fi network the phone is on, with a refresh button and a button that
 * opens the system Wi-Fi settings screen. The name is read in onCreate and read again on every
 * resume and every refresh. The underlined hint rechecks the Wi-Fi state and fine location
 * permissions on each click. It opens AcWifiSetGrop only when both are granted and the active
 * network is Wi-Fi; otherwise it shows a toast explaining why.
 */
package com.beldevo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.beldevo.entity.Show;

import java.util.List;

/**
 * 此类名:AcApWifiSetting
 * 说明: 此界面是可以由用户选择连接wifi的
 */
public class AcApWifiSetting extends FragmentActivity {

	//本类中的局部变量，用于权限判断
	private static final int REQUEST_PERMISSION = 100;
	/**
	 * -2 is the starting value. The hint click sets each to 1 when its permission is granted and
	 * to 0 when it is not.
	 */
	private static int wifiState=-2;
	private static int locationState=-2;
	private static boolean wifiPermissionGranted;

	//本类中需要的wifi的信息
	private WifiManager wifiManager;
	/**
	 * setupListeners reads the value fetched in onCreate, so it must run after that fetch.
	 */
	private WifiInfo wifiInfo;
	List<String> permissionList;
	FragmentManager fragmentManager;

	private TextView currentWifiText;
	private Button refreshButton;
	private Button systemSettingsButton;
	private TextView connectHintText;
	private Button backButton;

	/**
	 * 方法名: isWifiConnected
	 * 方法说明: 判断当前网络是否为Wifi
	 */
	private static boolean isWifiConnected(Context context) {
		// A null manager, no active network, or an active network of any other type all give
		// false.
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mConnectivityManager != null) {
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_ap_wifi_setting);
		wifiManager = (WifiManager) getApplicationContext().
				getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			wifiInfo = wifiManager.getConnectionInfo();
			String Message=wifiInfo.toString();
			String ssid=wifiInfo.getSSID();
			String Address = "wifiInfo.ipAddress = " + intToIp(wifiInfo.getIpAddress());
		}

		// Views must be found before setupListeners attaches listeners to them.
		findViews();
		// 设定本类中所有的Listener
		setupListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reading again here means that returning from system settings shows the newly joined
		// network.
		refreshWifiInfo();
	}

	/**
	 * 方法名: findViews
	 * 方法说明: //找类中的必须的View
	 * 返回类型:void  
	 */
	private void findViews() {
		currentWifiText = (TextView) findViewById(R.id.tv_current_wifi);
		refreshButton = (Button) findViewById(R.id.btn_wifi_refresh);
		systemSettingsButton = (Button) findViewById(R.id.btn_to_sys_wifi_settings);
		connectHintText = (TextView) findViewById(R.id.steup_to_connect_wifi);
		backButton = (Button) findViewById(R.id.btn_wifi_back);
	}

	/**
	 * 方法名: refreshWifiInfo
	 * 方法说明: 在本类中用于刷新WiFi的实用方法
	 * 返回类型:void  
	 */
	public void refreshWifiInfo() {
		wifiManager = (WifiManager) getApplicationContext().
				getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			wifiInfo = wifiManager.getConnectionInfo();
			// 获取连接过的wifiName
			String ssid = wifiInfo.getSSID();
			String currentWifi = getResources().getString(R.string.current_wifi);
			currentWifi = currentWifi + ssid;
			currentWifiText.setText(currentWifi);
		}

	}

	/**
	 * 方法名: setupListeners
	 * 方法说明: 在本类中所存的所有Listener都在在本方法中已设置，已被使用，只要改变这里的逻辑即可改变控件的局部细节
	 * 返回类型:void  
	 */
	private void setupListeners() {
		String currentWifi = getResources().getString(R.string.current_wifi);
		// This sets the first text from onCreate's reading; onResume replaces it right after.
		currentWifi = currentWifi + wifiInfo.getSSID();
		currentWifiText.setText(currentWifi);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		refreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshWifiInfo();
			}
		});
		systemSettingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The Intent targets the Wi-Fi screen of the system Settings app by its explicit
				// component name.
				ComponentName cp = new ComponentName("com.android.settings",
						"com.android.settings.wifi.WifiSettings");
				intent.setComponent(cp);
				startActivity(intent);
			}
		});
		connectHintText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		connectHintText.getPaint().setAntiAlias(true);//去锯齿 
		connectHintText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both states are re-read on each click, so permissions granted since the last
				// click take effect.
				wifiState = androidx.core.content.ContextCompat.checkSelfPermission(AcApWifiSetting.this,
						android.Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
				locationState = androidx.core.content.ContextCompat.checkSelfPermission(AcApWifiSetting.this,
						android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
				// Both granted → check the network. If only some are missing, a missing
				// Wi-Fi-state permission is reported before a missing location permission; with
				// both missing, only the WIFI toast shows.
				if (wifiState == 1 && locationState == 1) {
					if (isWifiConnected(AcApWifiSetting.this)) {
						Intent intent = new Intent(AcApWifiSetting.this,
								AcWifiSetGrop.class);
						startActivity(intent);
					} else {
						//提示连接WiFi
						Show.toast(AcApWifiSetting.this, R.string.open_wifi_please);
					}
				} else if (wifiState == 0) {
					Show.toast(AcApWifiSetting.this, "WIFI" + getString(R.string.permission_note_1));
				} else if (locationState == 0) {
					Show.toast(AcApWifiSetting.this, "LOCATION" +
							getString(R.string.permission_note_1));
				} else {
					Show.toast(AcApWifiSetting.this, getString(R.string.permission_note_4));
				}

			}
		});
	}

	/**
	 * 将int型地址变换为 0.0.0.0格式 低地址在前
	 */
	public static String intToIp(long paramInt) {
		return new StringBuffer()
				.append(paramInt & 0xFF).append(".")
				.append((paramInt >> 8) & 0xFF).append(".")
				.append((paramInt >> 16) & 0xFF).append(".")
				.append((paramInt >> 24) & 0xFF).toString();
	}

	/**
	 * Adds a missing permission to list. Returns false only when the permission is missing and no
	 * rationale should be shown; a granted permission, or a missing one that needs a rationale,
	 * returns true.
	 */
	private boolean checkPermission(List<String> list, String permission) {  
		if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) 
				!= PackageManager.PERMISSION_GRANTED) {  
			list.add(permission);  
			String ss = "current permissionList's size is " + list.size();
			if ( !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission) ) {  
				return false;
			}  
		}  
		return true;   
	}
}
