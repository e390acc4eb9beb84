/*
 * Presents the app's device tree of play nodes as an expandable, selectable list and returns the
 * chosen cameras to the calling activity. Cameras go back directly for live view, or after a
 * search of each camera's recordings when the "isPlayBack" extra is set. The rows come from the
 * application's stored nodes through a cancellable NodeLoadTask. Pull-to-refresh re-queries the
 * device list from ClientCore, stores it in the application and reloads, and a 30-second poll
 * chain updates device states while the activity is resumed. In playback mode a start/end range
 * set with the time picker drives the search: one background search in single-select mode, or one
 * thread per camera (at most 4) with results gathered in searchResults until the last thread
 * finishes.
 */
package com.beldevo.application.activity.DeviceConfig.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TVideoFile;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevState;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.IxraVia.TsCustomplay.Ver117VideoListResult;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.Ver117SimpleSwipeRefreshLayout;
import com.beldevo.application.CustomWidget.Ver117TimePickerView;
import com.beldevo.application.Ver117MyApplication;

import app.dialog.LoadingDialog;
import alarm.model.ToastUtils;
import app.core2.DeviceUtil;
import app.core2.FileUtils;
import app.core2.PlayNodeUtils;
import app.core2.StatusBar;
import app.client.ClientCore;
import app.device.RecordSearchController;
import app.devicelist.adapter.PlayNodeAdapter;
import app.alarm.DateWheelDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity is its own click, refresh, list-item and checkbox listener, so callbacks shared by
 * several views dispatch on the view id.
 */
public class Ver117AcAddToPlay extends Activity  implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
	private Ver117MyApplication app;

	private ListView listView;
	private TextView liveViewButton;
	private PlayNodeAdapter adapter;
	private Ver117SimpleSwipeRefreshLayout swipeRefresh;

	/**
	 * True while the device-state poll chain should keep rescheduling itself. schedulePoll sets it
	 * and onPause/onDestroy clear it, which lets the chain stop after its current round.
	 */
	public boolean polling = false;
	/**
	 * Rows currently shown, as set by the last NodeLoadTask. Item clicks index into it by
	 * position, and the state poll reads its umid values.
	 */
	public List<Ver117PlayNode> nodes = new ArrayList<Ver117PlayNode>();
	private NodeLoadTask nodeLoadTask;
	/**
	 * From the "isSingleSelect" extra. A camera click returns or searches at once, and the confirm
	 * button is hidden.
	 */
	public boolean singleSelect = false;
	public boolean playBack=false;//回放标识
	/**
	 * Search range shared by the picker callback, the record searches and the result extras. Only
	 * initTimeRange creates it, so it exists only after a playback-mode onCreate.
	 */
	public static TDateTime startDateTime ;
	public static TDateTime endDateTime ;
	public CheckBox startTimeCheckBox;
	public CheckBox endTimeCheckBox;
	/**
	 * Chosen from the radio group in startMultiSearch just before the threads start, passed to
	 * each searchRecFileByTime call and returned as "tmpStreamType".
	 */
	public int streamType=0; //0：代表主码流；1:  代表子码流
	/**
	 * Camera picked in single-select playback; returned as "playNode" when its record search finds
	 * files.
	 */
	public Ver117PlayNode playNode;
	public RadioGroup streamTypeGroup;
	private ArrayList<TVideoFile> videoFiles;
	public LoadingDialog progressDialog;
	public Ver117TimePickerView timePicker;
	public static long startTimeMillis;
	/**
	 * One slot per camera in a multi-search. Each VideoSearchThread fills its own index, so the
	 * results keep the order of the selected list.
	 */
	private Ver117VideoListResult[] searchResults;
	private static final int MSG_SUCCESS = 2;
	private static final int MSG_NO_DATA = 3;
	private static final int MSG_FAILED = 4;
	/**
	 * Negative codes are compared against search return values; codes 3 and -139 also serve as
	 * toastHandler message codes.
	 */
	private static final int ERROR_NO_DATA = -139;
	private static final int ERROR_PASSWORD = -102;
	private static final int ERROR_ACCESS_REJECTED=-111;
	private static final int  ERROR_OFFLINE=-112;
	private static final int ERROR_NOT_SUPPORTED = -144;
	
	@Override
	@SuppressLint("InlinedApi")
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		StatusBar.makeStatusBarTransparent(this);
		StatusBar.setStatusBarDarkMode(this,false);								//设置状态栏颜色
		setContentView(R.layout.lay_ver117ac_add_to_play);
		// Mode extras are read before the adapter is built, because the adapter takes singleSelect
		// and the confirm button is hidden in that mode.
		singleSelect = this.getIntent().getBooleanExtra("isSingleSelect", false);
		playBack=this.getIntent().getBooleanExtra("isPlayBack", false);
		app = (Ver117MyApplication)this.getApplication();
		liveViewButton = (TextView)this.findViewById(R.id.ver117_start_liveview);
		liveViewButton.setOnClickListener(this);
		if (singleSelect)liveViewButton.setVisibility(View.GONE);
		
		listView = (ListView)findViewById(R.id.ver117_lvLive);
		adapter = new PlayNodeAdapter(this, singleSelect);
		adapter.setBackButton(liveViewButton);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		swipeRefresh = (Ver117SimpleSwipeRefreshLayout) this.findViewById(R.id.ver117_swipe_container);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light, android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		streamTypeGroup = (RadioGroup) findViewById(R.id.rgver117_pb_steam_no);

		findViewById(R.id.ver117_back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Time controls are wired only in playback mode. Otherwise the time section is hidden and
		// the checkboxes, picker and date fields stay null.
		if(playBack){
			startTimeCheckBox = ((CheckBox)findViewById(R.id.ver117_cbox_time_start));
			endTimeCheckBox = ((CheckBox)findViewById(R.id.ver117_cbox_time_end));
			startTimeCheckBox.setOnCheckedChangeListener(this);
			endTimeCheckBox.setOnCheckedChangeListener(this);
				timePicker=(Ver117TimePickerView)findViewById(R.id.ver117_time_picker);
				timePicker.setmCallBack(new DateWheelDialog.OnDateSelectedListener() {
					@Override
					public void onDateSelected(int iYear, int iMonth, int iDay, int iHour, int iMinute) {
						String time = iYear + "-"
								+ String.format("%02d", iMonth) + "-"
								+ String.format("%02d", iDay) + " "
								+ String.format("%02d", iHour) + ":"
								+ String.format("%02d", iMinute);
						if (endTimeCheckBox.isChecked()) {
							endTimeCheckBox.setText(getString(R.string.end_ver117_time) + "  " + time);
							endDateTime.iYear = (short) iYear;
							endDateTime.iMonth = (short) iMonth;
							endDateTime.iDay = (byte) iDay;
							endDateTime.iHour = (byte) iHour;
							endDateTime.iMinute = (byte) iMinute;
							endDateTime.iSecond = (byte) 0;
						} else {
							startTimeCheckBox.setText(getString(R.string.start_ver117_time) + "  " + time);
							startDateTime.iYear = (short) iYear;
							startDateTime.iMonth = (short) iMonth;
							startDateTime.iDay = (byte) iDay;
							startDateTime.iHour = (byte) iHour;
							startDateTime.iMinute = (byte) iMinute;
							startDateTime.iSecond = (byte) 0;
						}
					}
				});
			swipeRefresh.setViewGroup(listView);
			// Must run after the checkboxes are found, because it writes their labels.
			initTimeRange();
			
		}else{
			this.findViewById(R.id.ver117_selectTime).setVisibility(View.GONE);
		}
		
		// The first load uses isRefresh=false, which collapses every device and clears selections
		// left in the shared application list.
		refreshNodeList(false);
	}
	/**
	 * Runs the single-camera record search off the main thread behind a loading dialog. The
	 * dismiss is posted through toastHandler so it runs on the main thread. It is skipped once the
	 * activity is finishing, which searchVideos causes when it finds files.
	 */
	private void searchVideosInBackground(final String mConnParams) {
		progressDialog = new LoadingDialog(this);
		progressDialog.show();
		new Thread(){
			public void run(){
				searchVideos(mConnParams);
				
				toastHandler.post(new Runnable(){
					
					@Override
					public void run() {
						if(!isFinishing()&&progressDialog!=null){
							progressDialog.dismiss();
						}
					}
					
				});
			}
		}.start();
		
	}
	/**
	 * Subtracts start from end field by field and lets negative parts borrow; only day, hour,
	 * minute and second enter the sum. Example: day 1 23:59:50 to day 2 00:00:10 gives 86400 -
	 * 82800 - 3540 - 40 = 20 seconds.
	 */
	public int getDurationSeconds(TVideoFile file){
		return (file.eday - file.sday ) * 24 * 3600  + (file.ehour - file.shour ) * 3600 +(file.eminute - file.sminute)*60  +(file.esecond - file.ssecond);
	}
	/**
	 * Builds row thumbnails from the thumbnail directory. A DVR row gets a collage of the files in
	 * its own node-id folder. A camera row gets the file in its parent's folder whose name
	 * contains "DevChNo=" plus its channel. Each bitmap is stored at the row's index, and
	 * publishProgress redraws the list on the main thread.
	 */
	public class ThumbnailLoadTask extends AsyncTask<Void, Void, Void> {
		
		@Override
		public Void doInBackground(Void... params) {
			if (nodes == null)
				return null;

			for (int i = 0; i < nodes.size(); i++) {
				if (nodes.get(i).IsDvr()) {
					String imgPath = PlayNodeUtils.getThumbPath() + nodes.get(i).node.dwNodeId + "/";
					String imgName = imgPath + nodes.get(i).node.dwNodeId + ".jpg";
					int ChMaxNo = nodes.get(i).getChildrenCount();
					File collageFile = new File(imgPath);
					if (!collageFile.exists())
						continue;
					

					File[] files = collageFile.listFiles();
					if (files == null)
						continue;

					files = FileUtils.filterFiles(files);

					Bitmap bmp = null;
					if (files.length > 0)
						bmp = DeviceUtil.buildCollage(files, imgName, ChMaxNo);

					if (bmp != null) {
						adapter.setBitmapAt(i, bmp);
						publishProgress();
					}

				} else if (nodes.get(i).isCamera()) {
					String imgPath = PlayNodeUtils.getThumbPath() + nodes.get(i).node.dwParentNodeId + "/";
					String imgName = "";

					File imageFile = new File(imgPath);
					if (!imageFile.exists())
						continue;
					File[] files = imageFile.listFiles();
					if (files == null)
						continue;
					files = FileUtils.filterFiles(files);

					for (int j = 0; j < files.length; j++) {
						String tmp = files[j].toString();
						// The channel number is decoded from the camera's connection parameters,
						// and the first file name containing the matching tag wins. Example:
						// channel 2 matches a name containing "DevChNo=2".
						int ch = TDevNodeInfor.changeToTDevNodeInfor(nodes.get(i).getConnParams(), nodes.get(i).node.iConnMode).iChNo;
						if (tmp.contains("DevChNo=" + ch)) {
							imgName = tmp;
							break;
						}
					}

					Bitmap bmp = null;
					if (TextUtils.isEmpty(imgName))
						continue;

					bmp = DeviceUtil.loadBitmap(imgName);
					if (bmp == null)
						continue;

					adapter.setBitmapAt(i, bmp);
					publishProgress();
				}
			}
			return null;
		}

		@Override
		public void onProgressUpdate(Void... values) {
			adapter.notifyDataSetChanged();
			super.onProgressUpdate(values);
		}
	};

	/**
	 * Replaces any running load with a new one, so only the newest task's result reaches the
	 * adapter. A cancelled AsyncTask skips onPostExecute. Synchronized so calls from clicks,
	 * refreshes and polls do not interleave the cancel and restart. Does nothing while app is
	 * still null.
	 */
	public synchronized void refreshNodeList(boolean isRefresh) {
		if (app != null) {
			if (nodeLoadTask != null) {
				nodeLoadTask.cancel(true);
				nodeLoadTask = null;
			}
			nodeLoadTask = new NodeLoadTask(isRefresh);
			nodeLoadTask.execute();
		}
	}

	/**
	 * Reads the visible rows from the application's stored nodes in the background and hands them
	 * to the adapter on the main thread.
	 */
	public class NodeLoadTask extends AsyncTask<Void, Void, Void> {
		public List<Ver117PlayNode> loadedNodes;
		public boolean isRefresh = false;
		public NodeLoadTask() {
			super();
		}
		public NodeLoadTask(boolean isRefresh) {
			super();
			this.isRefresh = isRefresh;
		}

		@Override
		public Void doInBackground(Void... arg0) {
			// isRefresh=false resets every stored node to collapsed and unselected. Expansion
			// clicks and state polls pass true to keep what the user has opened and ticked.
			if (app.getPlayNodes() != null && !isRefresh) {
				for (Ver117PlayNode loadedNode : app.getPlayNodes()) {
					loadedNode.isExanble3 = false;
					loadedNode.selectState3 = 0;
				}
			}
			// Rows come from the application filtered by type 2; the adapter also gets the total
			// stored node count.
			loadedNodes = app.getCameraNodesByType(2);
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			// Stops the pull-to-refresh spinner that onRefresh left running.
			if (swipeRefresh.isRefreshing()) {
				swipeRefresh.setRefreshing(false);
			}
			nodes = loadedNodes;
			adapter.setNodeList(loadedNodes, app.getPlayNodes().size());
			super.onPostExecute(result);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}
	};

	/**
	 * Receives the ClientCore device-list reply on the main thread and passes it to
	 * handleDeviceList.
	 */
	@SuppressLint("HandlerLeak")
	private Handler deviceListHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			handleDeviceList(msg);
		}
	};

	/**
	 * Selection is read from the full application list, not the visible rows, so cameras under
	 * collapsed devices that still have selectState3==1 are included. With nothing selected the
	 * click does nothing.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ver117_start_liveview) {
			List<Ver117PlayNode> nodes = app.getPlayNodes();
			ArrayList<Ver117PlayNode> selectedNodes = new ArrayList<Ver117PlayNode>();
			for (int i = 0; i < nodes.size(); i++) { // CAMERA
				Ver117PlayNode node = nodes.get(i);
				if (node.isCamera() && node.selectState3==1) {
					selectedNodes.add(node);
				}
			}
			if (selectedNodes.size() > (0)) {
				Intent intent = new Intent();
				// Live view returns all picks as "playList". Playback caps the set at 4 cameras,
				// one search thread each, and shows a toast instead of searching above that.
				if(!playBack){
					setResult(RESULT_OK, intent.putExtra("playList", selectedNodes));
					finish();
				}
				else{
					if(selectedNodes.size()>4){
						ToastUtils.showStringResToast(this, R.string.Maximum_Support);
						return;
					}
					startMultiSearch(selectedNodes);
				}
			}
		}
	}

	/**
	 * Example: with the start box checked, checking the end box unchecks start. That nested call
	 * sees end already checked, so the picker stays open. Pull-to-refresh is off while the picker
	 * is visible and comes back only when both boxes are clear.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only one of the start/end boxes may be checked at a time
		if (buttonView.getId() == R.id.ver117_cbox_time_end) {
			if (isChecked) {
				startTimeCheckBox.setChecked(false);
			}
		} else if (buttonView.getId() == R.id.ver117_cbox_time_start && isChecked) {
			endTimeCheckBox.setChecked(false);
		}
		if (isChecked) {
			if (timePicker.getVisibility() == View.GONE) {
				timePicker.setVisibility(View.VISIBLE);
				swipeRefresh.setEnabled(false);
			}
		} else if (!startTimeCheckBox.isChecked() && !endTimeCheckBox.isChecked()) {
			timePicker.setVisibility(View.GONE);
			swipeRefresh.setEnabled(true);
		}
	}

	/**
	 * Asks ClientCore for the whole device list; the reply arrives in deviceListHandler.
	 */
	@Override
	public void onRefresh() {
		liveViewButton.setText(this.getResources().getString(R.string.play_ver117_ver117_back));
		ClientCore.getInstance().queryRemote("", 0, 0, deviceListHandler);
	}

	/**
	 * On code 200, converts each non-null entry to a play node, builds routes over them, replaces
	 * the stored list and reloads with a full reset. Any other code or a missing header only stops
	 * the spinner.
	 */
	public void handleDeviceList(Message msg) {
		ResponseDevList resp = (ResponseDevList)msg.obj;
		if (resp != null && resp.h != null) {
			if (resp.h.e == 200) {
				List<DevItemInfo> devList = resp.b.nodes;
				List<Ver117PlayNode> nodes = new ArrayList<Ver117PlayNode>();
				for (int i = 0; i < devList.size(); i++) {
					DevItemInfo node = devList.get(i);
					if (node == null)
						continue;
					nodes.add(Ver117PlayNode.ChangeData(node));
				}

				PlayNodeUtils.buildRoutes(nodes);
				app.setPlayNodes(nodes);
				refreshNodeList(false);
				
						// Pending polls are removed before scheduling, so only one poll chain
						// runs, starting 100 ms after the new list is stored.
						pollHandler.removeCallbacks(deviceStateRefresher);
						schedulePoll(100);
			} else {
				String toastMsg = "获取设备列表失败!code="  + resp.h.e;
				swipeRefresh.setRefreshing(false);
			}
		} else {
			String toastMsg = "获取设备列表失败! error=" + msg.what;
			swipeRefresh.setRefreshing(false);
		}
	}

	/**
	 * Runs on the worker thread from searchVideosInBackground and receives the camera's connection
	 * parameters. A positive return lets files be pulled until null. If files were found, they are
	 * returned with the node and range and the activity finishes. Zero files toasts through code
	 * -139. A non-positive return toasts through code 3 and stops the search.
	 */
	public void searchVideos(String devId){

		// The list field is reused, so it is cleared before each search.
		if(videoFiles==null){
			videoFiles=new ArrayList<TVideoFile>();
			
		}else{
			videoFiles.clear();
		}
		RecordSearchController playCtr = new RecordSearchController(this);	
    	Date_Time startTime = toDateTime(startDateTime),endTime = toDateTime(endDateTime);
		int ret = playCtr.searchRecFilesInRange(devId, startTime, endTime,255);
		System.out.println("查找设备号："+devId+"("+startTime.hour+":"+startTime.minute+"--"+endTime.hour+":"+endTime.minute+"),ret="+ret);
		if(ret>0){
			while(true){
				TVideoFile tvedioFile = playCtr.getNextRecFileByTime();
				if(tvedioFile==null)break;
				
				videoFiles.add(tvedioFile);
				String start = tvedioFile.syear+"-"+tvedioFile.smonth+"-"+tvedioFile.sday+"  "+tvedioFile.shour+":"+tvedioFile.sminute+":"+tvedioFile.ssecond;
				String end = tvedioFile.eyear+"-"+tvedioFile.emonth+"-"+tvedioFile.eday+"  "+tvedioFile.ehour+":"+tvedioFile.eminute+":"+tvedioFile.esecond;
				System.out.println(start+"--"+end+"  时长："+getDurationSeconds(tvedioFile)+";文件类型:"+tvedioFile.iCreateMode+";报警类型:"+tvedioFile.iAlarmEvent);
			}
			System.out.println("查找结点结束:"+videoFiles.size());
			if(videoFiles.size()==0){
				toastHandler.sendEmptyMessage(ERROR_NO_DATA);;
			}
			else{
				Ver117VideoListResult tmpResult=new Ver117VideoListResult();
				tmpResult.multiData=videoFiles;
				toastHandler.sendEmptyMessage(MSG_SUCCESS);
				Intent intent=new Intent();
				this.setResult(RESULT_OK, intent.putExtra("playNode",playNode)
				.putExtra("startDateTime", startDateTime)
				.putExtra("endTDateTime", endDateTime)
				.putExtra("vedioList", tmpResult));
				finish();
			}
		}else{
			toastHandler.sendEmptyMessage(MSG_NO_DATA);
			playCtr.stopSearch();
		}
	}
	
	/**
	 * Searches one camera, nodeList.get(index), on its own thread with its own
	 * RecordSearchController. The search is always stopped afterwards, and the return code is kept
	 * as state even when no file was read.
	 */
	public class VideoSearchThread extends Thread{
		public List<Ver117PlayNode> nodeList;
		public int index;

		public VideoSearchThread(int threadIndex,List<Ver117PlayNode> nodeList) {
			this.nodeList=nodeList;
			this.index=threadIndex;
		}
		public void run(){
			RecordSearchController playCtr = new RecordSearchController(Ver117AcAddToPlay.this);
			List<TVideoFile> videoFiles=new ArrayList<TVideoFile>();
			Date_Time startTime = toDateTime(startDateTime), endTime = toDateTime(endDateTime);
			long ret=playCtr.searchRecFileByTime(nodeList.get(index).getConnParams(), startTime, endTime, streamType, 0, 0, 0);
			System.out.println("查找设备号："+nodeList.get(index).getConnParams()+"("+startTime.hour+":"+startTime.minute+"--"+endTime.hour+":"+endTime.minute+"),StreamType="+streamType+",ret="+ret);
			if(ret>0){
				while(true){
					TVideoFile tvedioFile = playCtr.getNextRecFile();
					if(tvedioFile==null)break;
					
					videoFiles.add(tvedioFile);
					String start = tvedioFile.shour+":"+tvedioFile.sminute+":"+tvedioFile.ssecond;
					String end = tvedioFile.ehour+":"+tvedioFile.eminute+":"+tvedioFile.esecond;
					System.out.println(start+"--"+end+"  时长："+getDurationSeconds(tvedioFile)+";文件类型:"+tvedioFile.iCreateMode+";报警类型:"+tvedioFile.iAlarmEvent);
				}
				System.out.println("查找结点结束:"+videoFiles.size());
			}
			playCtr.stopSearch();
			Ver117VideoListResult videoListResult=new Ver117VideoListResult();
			videoListResult.multiData=videoFiles;
			videoListResult.state=ret;
			boolean lastSearch;
			// The counter and slot are updated under the activity's lock, so exactly one thread
			// sees the count reach the array length. Example: with 3 cameras the threads see 1, 2
			// and 3 in some order, and only the one seeing 3 calls finishWithResults.
			synchronized (Ver117AcAddToPlay.this) {
				finishedSearchCount++;
				searchResults[index]=videoListResult;
				lastSearch = finishedSearchCount==searchResults.length;
			}
			if(lastSearch){
				// loading is cleared before results are handled, so a search that returns nothing
				// can be started again from the same screen.
				loading = false;
				finishWithResults();
			}
			super.run();
		}

		/**
		 * Keeps cameras with at least one file, pairing validNodes[k] with videoListResults[k] in
		 * selection order. Each empty camera gets a toast line chosen by its state: -112 offline,
		 * -102 password, -111 access rejected, -144 not supported, anything else no record. UI
		 * work is posted to toastHandler because this runs on a search thread. The activity
		 * finishes only if some camera had files.
		 */
		public void finishWithResults(){
			toastHandler.post(new Runnable() {
				@Override
				public void run() {
					progressDialog.dismiss();
				}
			});
			ArrayList<Ver117VideoListResult> videoListResults=new ArrayList<Ver117VideoListResult>(searchResults.length);
			ArrayList<Ver117PlayNode> validNodes=new ArrayList<Ver117PlayNode>();
			String message="";
			for (int i=0;i<searchResults.length;i++){
				if(searchResults[i].multiData.size()>0){
					videoListResults.add(searchResults[i]);
					validNodes.add(nodeList.get(i));
				}
				else{
					if(!message.equals(""))
						message=message+"\n";
					if(searchResults[i].state==ERROR_OFFLINE){
						if(!message.equals(""))
							message=message+"\n";
						message+=String.format(getString(R.string.message_ver117_title), nodeList.get(i).node.sNodeName)
								+getString(R.string.offlinever117_);
					}else if(searchResults[i].state==ERROR_PASSWORD){
						if(!message.equals(""))
							message=message+"\n";
						message+=String.format(getString(R.string.message_ver117_title), nodeList.get(i).node.sNodeName)
								+getString(R.string.password_ver117_error);
					}else if(searchResults[i].state==ERROR_ACCESS_REJECTED){
						message+=String.format(getString(R.string.message_ver117_title), nodeList.get(i).node.sNodeName)
								+getString(R.string.raiview0707NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
					}else if(searchResults[i].state==ERROR_NOT_SUPPORTED){
						message+=String.format(getString(R.string.message_ver117_title), nodeList.get(i).node.sNodeName)
								+getString(R.string.not_support_subraiview0707);
					}else{
						message+=String.format(getString(R.string.message_ver117_title), nodeList.get(i).node.sNodeName)
								+getString(R.string.not_raiview0707found_record);
					}
				}
			}

			if((!TextUtils.isEmpty(message))){
				final String text=message;
				toastHandler.post(new Runnable() {
					@Override
					public void run() {
						ToastUtils.showText(Ver117AcAddToPlay.this, text);
					}
				});
			}

			if(videoListResults.size()>0) {
				Intent intent = new Intent();
				Ver117AcAddToPlay.this.setResult(RESULT_OK, intent.putExtra("playNodes", validNodes)
						.putExtra("startDateTime", startDateTime)
						.putExtra("endTDateTime", endDateTime)
						.putExtra("tmpStreamType", streamType)
						.putExtra("vedioList", videoListResults));
				Ver117AcAddToPlay.this.finish();
			}
		}
	}

	/**
	 * Copies a TDateTime field by field into the Date_Time the search controller takes, narrowing
	 * year and month to short and the rest to byte.
	 */
	public Date_Time toDateTime(TDateTime tm){
		Date_Time time = new Date_Time();
		time.year = (short) tm.iYear;
		time.month = (short) tm.iMonth;
		time.day = (byte) tm.iDay;
		time.hour = (byte) tm.iHour;
		time.minute = (byte)tm.iMinute;
		time.second = (byte)tm.iSecond;
		
		return time;
	}
	/**
	 * Builds checkbox label text with zero-padded fields and leaves out seconds. Example: month 3,
	 * day 5, hour 9, minute 7 gives "-03-05 09:07" after the year.
	 */
	public String formatDateTime(TDateTime tm){
		String dateText=tm.iYear+"-"+String.format("%02d",tm.iMonth)+"-"+String.format("%02d",tm.iDay)+" "
				+String.format("%02d",tm.iHour)+":"+String.format("%02d",tm.iMinute);
		return dateText;
	}


	/* End time is now; start time is 00:00 of the day one hour ago. */
	public void initTimeRange() {
		// Example: at 00:30 the one-hour step lands at 23:30 on the previous day, so the start is
		// that previous day at 00:00. At 14:20 the start is today at 00:00.
		Calendar c = Calendar.getInstance();
		int iYear = c.get(Calendar.YEAR);
		int iMonth = c.get(Calendar.MONTH) + 1;
		int iDay = c.get(Calendar.DAY_OF_MONTH);
		int iHour = c.get(Calendar.HOUR_OF_DAY);
		int iMinute = c.get(Calendar.MINUTE);
		startDateTime = new TDateTime();
		endDateTime = new TDateTime();
		endDateTime.iYear = (short) iYear;
		endDateTime.iMonth = (short) iMonth;
		endDateTime.iDay = (byte) iDay;
		endDateTime.iHour = (byte) iHour;
		endDateTime.iMinute = (byte) iMinute;
		endDateTime.iSecond = (byte) c.get(Calendar.SECOND);
		c.add(Calendar.HOUR_OF_DAY, -1);
		startDateTime.iYear = c.get(Calendar.YEAR);
		startDateTime.iMonth = c.get(Calendar.MONTH) + 1;
		startDateTime.iDay = c.get(Calendar.DAY_OF_MONTH);
		startDateTime.iHour = (byte) 0;
		startDateTime.iMinute = (byte) 0;
		startDateTime.iSecond = (byte) 0;
		// startTimeMillis is obtained by writing the start as a yyyyMMddHHmmss string and parsing
		// it in the default time zone. A parse failure leaves the previous value.
		try {
			String timeStr=startDateTime.iYear+
					String.format("%02d", startDateTime.iMonth)+
					String.format("%02d", startDateTime.iDay)+
					String.format("%02d", startDateTime.iHour)+
					String.format("%02d", startDateTime.iMinute)+"00";
			Calendar calendar=Calendar.getInstance();
			calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(timeStr));
			startTimeMillis=calendar.getTimeInMillis();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		endTimeCheckBox.setText(getString(R.string.end_ver117_time)+"  "+formatDateTime(endDateTime));
		startTimeCheckBox.setText(getString(R.string.start_ver117_time)+"  " + formatDateTime(startDateTime));
	}
	/**
	 * Counts finished search threads. It is reset in startMultiSearch before any thread starts and
	 * incremented only under the activity lock.
	 */
	public int finishedSearchCount=0;
	/**
	 * Blocks a second multi-search while one runs; cleared by the last search thread and by
	 * onDestroy.
	 */
	public boolean loading=false;
	/**
	 * The result array, counter and stream type are set before the first thread starts, because
	 * every thread reads them. The first radio button means stream 0; any other choice means
	 * stream 1.
	 */
	public void startMultiSearch(List<Ver117PlayNode>nodeList){
		if (loading) return;
		loading = true;
		searchResults=new  Ver117VideoListResult[nodeList.size()];
		progressDialog = new LoadingDialog(this);
		progressDialog.show();
		finishedSearchCount=0;
		if(streamTypeGroup.getCheckedRadioButtonId()==R.id.btnver117_pb_stram_type_0)
			streamType=0;
		else
			streamType=1;
		for(int i = 0;i<nodeList.size();i++){
			new VideoSearchThread(i,nodeList).start();
		}


	}

	/**
	 * Runs on the main thread, and search threads post dialog dismissals and toasts to it. Codes 3
	 * and -139 both show the no-data toast.
	 */
	public Handler toastHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			
			case MSG_NO_DATA:
				ToastUtils.showStringResToast(Ver117AcAddToPlay.this, R.string.ver117_no_data);
				break;
			case ERROR_NO_DATA://-139
				ToastUtils.showStringResToast(Ver117AcAddToPlay.this, R.string.ver117_no_data);
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Ver117PlayNode node = nodes.get(position);
		// A device row toggles its expansion and reloads with isRefresh=true so selections
		// survive. A camera row acts only in single-select mode: it searches its records in
		// playback, otherwise it is returned as "playNode".
		if (node.IsDvr()) {
			node.isExanble3 = !node.isExanble3;	//设备下面的列表消失或显示，不仅仅改变当前数据节点node，还要改变父节点也即设备数据节点的isExanble3状态
			for(int i=0;i<app.getPlayNodes().size();i++){
				// The flag is copied to the stored node with the same dwNodeId, because
				// NodeLoadTask rebuilds the rows from the stored list.
				if(node.getNode().dwNodeId.equals(app.getPlayNodes().get(i).getNode().dwNodeId)){
					app.getPlayNodes().get(i).isExanble3=node.isExanble3;//若点击设备，给它的父设备赋值
					break;
				}
			}
			refreshNodeList(true);
		} else if (singleSelect && node.isCamera()) {
			if(playBack){
				playNode=node;
				searchVideosInBackground(node.getConnParams());
			}else{
				Intent intent = new Intent();
				setResult(RESULT_OK, intent.putExtra("playNode", node));
				finish();
			}
		}
		
	}

	@Override
	public void onPause() {
		// Clearing polling stops the chain at its next pollHandler message, and removing callbacks
		// drops a refresher still waiting to run.
		polling = false;
		pollHandler.removeCallbacks(deviceStateRefresher);
		super.onPause();
	}

	@Override
	public void onResume() {
		// Starts a poll 100 ms after every resume, including the first one after onCreate.
		schedulePoll(100);
		super.onResume();
	}

	@Override
	public void onDestroy() {
		loading=false;
		polling = false;
		// Cancelling the load task keeps its onPostExecute from reaching the adapter after
		// destruction.
		if (nodeLoadTask != null) {
			nodeLoadTask.cancel(true);
			nodeLoadTask = null;
		}
		
		super.onDestroy();
	}

	public DeviceStateRefresher deviceStateRefresher = new DeviceStateRefresher();

	@SuppressLint("HandlerLeak")
	public Handler pollHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (Ver117AcAddToPlay.this.polling) {
				schedulePoll(30000);
			}
			super.handleMessage(msg);
		}
	};

	public void schedulePoll(int delay) {
		// polling is set before posting, so the round this starts can reschedule the next one.
		polling = true;
		pollHandler.postDelayed(deviceStateRefresher, delay);
	}

	/**
	 * Collects the distinct non-empty umid values of the visible rows and asks ClientCore for
	 * their states; e.g. umids A, A and empty give the single id A. With no ids the round ends at
	 * once. If nodes is null nothing is sent, so the chain stops.
	 */
	public class DeviceStateRefresher implements Runnable {
		@Override
		public void run() {
			ClientCore client = ClientCore.getInstance();
			if (nodes != null) {
				List<String> ids = new ArrayList<String>();
				for (int i = 0; i < nodes.size(); i++) {
					String id = nodes.get(i).umid;
					String interfaceIp = nodes.get(i).node.sDevId;
					if (!ids.contains(id) && !TextUtils.isEmpty(id))
						ids.add(id);
				}
				if (ids.size() > 0) {
					client.checkDevices(ids, new Handler() {
						@SuppressLint("HandlerLeak")
						@Override
						public void handleMessage(Message msg) {
							ResponseDevState resp = (ResponseDevState)msg.obj;
							// States are written to every stored node whose umid matches. The list
							// then reloads with isRefresh=true to keep expansion and selection.
							if (resp != null && resp.h != null && resp.h.e == 200) {
								if (resp.b != null && resp.b.devs != null) {
									List<DevState> devs = (List<DevState>)resp.b.devs;
									List<Ver117PlayNode> playNodeList = app.getPlayNodes();
									for (int i = 0; i < devs.size(); i++) {
										DevState itemState = devs.get(i);
										for (int j = 0; j < playNodeList.size(); j++) {
											Ver117PlayNode node = playNodeList.get(j);
											if (itemState.dev_id.equals(playNodeList.get(j).umid)) {
												node.node.ucDevState = itemState.state;
											}
										}
									}
									refreshNodeList(true);
								}
							}

							// The round ends here whether or not the reply succeeded, so a failed
							// check still leads to the next poll.
							pollHandler.sendEmptyMessage(0);
							super.handleMessage(msg);
						}
					});
				} else pollHandler.sendEmptyMessage(0);
			}
		}
	}
}
