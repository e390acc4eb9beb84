/*
 * Loads a list of demo devices from a streaming server and shows it, then fills in each row's
 * thumbnail picture. onCreate starts DemoListLoader. On a background thread it asks the player
 * client for the device list and stores copies of the entries in the static devList and
 * serverInfo. On the UI thread it hands the list to the adapter. ThumbnailLoader then downloads
 * one picture per device and pushes each one to the adapter as it arrives. Tapping a row opens
 * AcTestPlay with the row position. The static fields are shared by both loaders and the thumbnail
 * task.
 */
package com.beldevo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Player.Core.PlayerClient;
import com.Player.Source.TDemoDevInfo;
import com.Player.Source.TDemoSrvInfo;
import com.beldevo.adapter.DemoListAdapter;
import com.beldevo.entity.Show;
import app.dialog.LoadingDialog;
import com.beldevo.utils.AppConfig;
import com.beldevo.utils.AppFlags;
import com.beldevo.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AcTest extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	public LoadingDialog loadingDialog;
	LoadingDialog tipDialog;
	/**
	 * 320 * 240 = 76800; this is passed to StorageUtils.loadBitmap as the size argument for every
	 * thumbnail.
	 */
	public final static int PIC_SIZE = 320 * 240;
	ListView listView;
	public static TDemoSrvInfo serverInfo;
	public static TDemoDevInfo currentDevInfo;
	public static ArrayList<TDemoDevInfo> devList;
	DemoListAdapter adapter;
	String serverHost;
	private AppMain app;

	/**
	 * The dialog is created once and reused on later calls. Touching outside it does not cancel
	 * it, so it stays up until a loader dismisses it.
	 */
	public void showLoading(String msg) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(AcTest.this);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.setMessage(msg);
		loadingDialog.show();
	}

	public void onClick(View v) {
		if (v.getId() == R.id.back_btn) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (AppMain) getApplicationContext();
		setContentView(R.layout.ac_test);
		listView = (ListView) findViewById(R.id.lvLive);
		adapter = new DemoListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.back_btn).setOnClickListener(this);
		// The list is reloaded each time the activity is created.
		new DemoListLoader().execute();
	}

	public class DemoListLoader extends AsyncTask<Void, Void, List<TDemoDevInfo>> {
		@Override
		protected void onPreExecute() {
			String loading = getResources().getString(R.string.more_search_test);
			showLoading(loading);
			// This empties the list object the adapter may still hold before doInBackground
			// replaces the static reference.
			if (devList != null)
				devList.clear();
			super.onPreExecute();
		}

		@Override
		protected List<TDemoDevInfo> doInBackground(Void... params) {
			devList = new ArrayList<TDemoDevInfo>();
			PlayerClient app_called = app.getPlayerClient();
			TDemoDevInfo devInfo;
			serverInfo = new TDemoSrvInfo();
			String customId = AppConfig.customId;
			// serverAddress must have the form host:port, for example a value of host:6000 gives
			// host and port 6000. A value without a colon throws ArrayIndexOutOfBoundsException,
			// and a non-numeric port throws NumberFormatException.
			String tempArray[] = AppConfig.serverAddress.split(":");
			// The query fills serverInfo and returns a handle. The handle must be moved to the
			// first entry, walked, and finally released, in that order.
			long handle = app_called.Client_DLQueryVideodemoList(tempArray[0], Integer.parseInt(tempArray[1]),
					serverInfo, StorageUtils.getQueryParam(AcTest.this), customId);
			app_called.Client_DLMoveFirstDev(handle);
			// Reading stops at a null entry or at the first entry with an empty camera id, so
			// entries after an empty id are never read.
			while ((devInfo = app_called.Client_DLGetNextDev(handle)) != null && !TextUtils.isEmpty(devInfo.sCameraId)) {
				String msg = "sCameraId :" + devInfo.sCameraId + " , " + devInfo.iVendorId + " , " + devInfo.sConnParam
						+ "," + devInfo.iConnMode + "," + devInfo.sDevName + "," + devInfo.sPicLink;
				// The list keeps copies made by copyDevInfo, not the objects returned by the
				// client.
				devList.add(copyDevInfo(devInfo));
			}
			app_called.Client_DLReleaseList(handle);
			return devList;
		}

		@Override
		protected void onPostExecute(List<TDemoDevInfo> result) {
			// The dialog is dismissed before any branch, so it closes in every outcome.
			loadingDialog.dismiss();
			// 设备列表为空则直接退出
			if (devList == null)
				return;
			if (devList.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				adapter.setData(devList);
				// Thumbnails start only after the adapter has the data, because ThumbnailLoader
				// indexes devList by the same positions as the adapter rows.
				new ThumbnailLoader().execute();
			} else {
				listView.setVisibility(View.INVISIBLE);
				Show.toast(AcTest.this, R.string.nodataerro);
			}
			super.onPostExecute(AcTest.devList);
		}

		/**
		 * Only these seven fields are carried into the new object.
		 */
		TDemoDevInfo copyDevInfo(TDemoDevInfo dev) {
			TDemoDevInfo newDevInfo = new TDemoDevInfo();
			newDevInfo.iConnMode = dev.iConnMode;
			newDevInfo.iVendorId = dev.iVendorId;
			newDevInfo.sCameraId = dev.sCameraId;
			newDevInfo.sConnParam = dev.sConnParam;
			newDevInfo.sDevName = dev.sDevName;
			newDevInfo.sShareName = dev.sShareName;
			newDevInfo.sPicLink = dev.sPicLink;
			return newDevInfo;
		}
	}

	/**
	 * Builds serverInfo and devList from a JSON HTTP response instead of the player client. It
	 * always returns null, and onPostExecute reads the static devList.
	 */
	public class DeviceListLoader extends AsyncTask<Void, Void, List<TDemoDevInfo>> {
		@Override
		protected void onPreExecute() {
			String loading = getResources().getString(R.string.more_search_test);
			showLoading(loading);
			if (devList != null)
				devList.clear();
			super.onPreExecute();
		}

		@Override
		protected List<TDemoDevInfo> doInBackground(Void... params) {
			if (TextUtils.isEmpty(AppConfig.customId))
				return null;
			String str = StorageUtils
					.httpGet("http://203.0.113.10:8080/listDemo.shtml?customID=" + AppConfig.customId);
			try {
				JSONObject obj = new JSONObject(str);
				String ip = obj.getString("o_sStreamMediaSrvIpaddr");
				int port = obj.getInt("o_usStreamMediaSrvPort");
				int num = obj.getInt("DevNum");
				serverInfo = new TDemoSrvInfo();
				serverInfo.iDevNum = num;
				serverInfo.iStreamSrvPort = port;
				serverInfo.sStreamSrvIpaddr = ip;
				String text = "服务器：" + ip + ",端口" + port + ",设备数量：" + num;
				JSONArray devs = obj.getJSONArray("ListDevice");
				devList = new ArrayList<TDemoDevInfo>(devs.length());
				TDemoDevInfo devInfo;
				for (int i = 0; i < devs.length(); i++) {
					devInfo = new TDemoDevInfo();
					devInfo.iConnMode = devs.getJSONObject(i).getInt("iConnMode");
					devInfo.iVendorId = devs.getJSONObject(i).getInt("iVendorId");
					devInfo.sCameraId = devs.getJSONObject(i).getString("sCameraId");
					JSONObject connParam = devs.getJSONObject(i).getJSONObject("sConnParam");
					// The nested object is flattened into one string of comma-separated key=value
					// pairs in a fixed order, VendorId first and DevStreamNo last.
					devInfo.sConnParam = "VendorId=" + connParam.getInt("VendorId") + ",DevId="
							+ connParam.getString("DevId") + ",DevIp=" + connParam.getString("DevIp") + ",DevPort="
							+ connParam.getInt("DevPort") + ",DevUserName=" + connParam.getString("DevUserName")
							+ ",DevUserPwd=" + connParam.getString("DevUserPwd") + ",DevChNo="
							+ connParam.getInt("DevChNo") + ",DevStreamNo=" + connParam.getInt("DevStreamNo");
					devInfo.sDevName = devs.getJSONObject(i).getString("sDevName");
					devInfo.sShareName = devs.getJSONObject(i).getString("sShareName");
					devInfo.sPicLink = devs.getJSONObject(i).getString("sPicLink");
					devList.add(devInfo);
				}
			} catch (JSONException e) {
				// After a parse error devList holds whatever was built so far. It is the earlier,
				// cleared list if the failure came before ListDevice was read, and a partial list
				// otherwise.
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(List<TDemoDevInfo> result) {
			super.onPostExecute(devList);
			loadingDialog.dismiss();
			// When offline, only the network error is shown and the list view is left unchanged.
			if (!AppFlags.isNetworkAvailable(AcTest.this)) {
				Show.toast(AcTest.this, R.string.net_error);
				return;
			}
			// 设备列表为空则直接退出
			if (devList == null)
				return;
			if (devList.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				adapter.setData(devList);
				new ThumbnailLoader().execute();
			} else {
				listView.setVisibility(View.INVISIBLE);
				Show.toast(AcTest.this, R.string.nodataerro);
			}
		}
	}

	class ThumbnailLoader extends AsyncTask<Void, Integer, Void> {
		Bitmap thumbnail;
		Bitmap[] thumbnails;

		@Override
		protected Void doInBackground(Void... params) {
			// The array is sized from devList when the task starts, so each slot i holds the
			// picture for row i.
			thumbnails = new Bitmap[devList.size()];
			for (int i = 0; i < thumbnails.length; i++) {
				thumbnail = StorageUtils.loadBitmap(devList.get(i).sPicLink, PIC_SIZE);
				thumbnails[i] = thumbnail;
				// This sends index i to the UI thread, where onProgressUpdate reads the slot that
				// was just filled.
				publishProgress(i);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			synchronized (adapter) {
				Bitmap bmp = thumbnails[values[0]];
				// A null bitmap, such as a failed load, is skipped, so that row keeps whatever the
				// adapter already shows.
				if (bmp != null) {
					adapter.setThumbnail(values[0], bmp);
					adapter.notifyDataSetChanged();
				}
			}
			super.onProgressUpdate(values);
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the row position is passed, and it follows the order of devList shown in the
		// adapter.
		startActivity(new Intent(this, AcTestPlay.class).putExtra("position", position));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
