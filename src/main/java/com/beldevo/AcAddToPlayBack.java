/*
 * Lets the user pick devices from the account's node list and either returns the chosen cameras
 * for live view or, in playback mode, searches each chosen camera for recordings in a start–end
 * range and returns the results through setResult. A single-select tap searches one node on a
 * worker thread in searchRecords. The start button runs one NodeRecordSearchThread per selected
 * node, and these write into the shared searchResults and searchStates arrays until the last one
 * builds the reply. Pull-to-refresh fetches the node list from the server into handleNodeList,
 * while DevStateTask and pollHandler refresh device states every 30 seconds between onResume and
 * onPause. The static startTime, endTime and streamType are set by the picker and initTimeRange
 * and are read by both search paths.
 */
package com.beldevo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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

import com.Player.Core.PlayerSearchCore;
import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevState;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.ResponseDevStateBody;
import com.Player.web.websocket.ClientCoreSCS;
import com.beldevo.adapter.PlaybackNodeAdapter;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.entity.Show;
import com.IxraVia.TsCustomplay.Ver117VideoListResult;
import app.dialog.LoadingDialog;
import com.beldevo.application.CustomWidget.Ver117SimpleSwipeRefreshLayout;
import app.alarm.DateWheelDialog;
import com.beldevo.application.CustomWidget.Ver117TimePickerView;
import com.beldevo.utils.NodeUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The class is its own click, refresh, item-click and checkbox listener, so each callback below
 * branches on view ids.
 */
public class AcAddToPlayBack extends Activity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * Positive outcome codes for a search; they double as message codes for toastHandler.
	 */
	private final static int STATE_FOUND = 2;
	private final static int STATE_NOT_FOUND = 3;
	private final static int STATE_EMPTY = 4;
	/**
	 * These match negative return codes of SearchRecFile and are also sent as toastHandler message
	 * codes.
	 */
	private final static int ERR_PASSWORD = -102;
	private final static int ERR_ACCESS_DENIED = -111;
	private final static int ERR_CAMERA_OFFLINE = -112;
	private static final int ERR_NOT_SUPPORTED = -144;
	private Ver117SimpleSwipeRefreshLayout swipeRefresh;
	private AppMain app;
	private PlaybackNodeAdapter adapter;
	private ListView listView;
	private TextView startButton;
	Ver117TimePickerView timePicker;
	CheckBox startTimeCheck, endTimeCheck;
	RadioGroup streamTypeGroup;
	LoadingDialog progressDialog;
	/**
	 * Static, so the chosen range and stream survive between openings of this screen; onCreate
	 * re-checks the radio button from streamType.
	 */
	public static TDateTime startTime, endTime;
	public static int streamType;
	public static long startMillis;
	Ver117PlayNode selectedNode;
	private ArrayList<TVideoFile> videoFiles;
	/**
	 * Parallel arrays indexed by node position, sized in searchAllNodes; each search thread writes
	 * only its own slot.
	 */
	private Ver117VideoListResult[] searchResults;
	Long[] searchStates;
	/**
	 * While true, each pollHandler message schedules the next DevStateTask run; onPause and
	 * onDestroy clear it.
	 */
	boolean polling = false;

	public List<Ver117PlayNode> nodes = new ArrayList<Ver117PlayNode>();
	boolean singleSelect = false;
	boolean playBack = false;
	/**
	 * Substring swapped into a device parameter string to choose stream 0 or 1 before searching.
	 */
	String streamParam = "DevStreamNo=1";
	
	/**
	 * Last outcome written by whichever search thread ran most recently; per-node outcomes live in
	 * searchStates.
	 */
	long searchState = 0;
	
	/**
	 * Compares year, then month, then day, then minutes of day, and toasts and returns false when
	 * start is not before end. With the same year and month and a later end day, end is pulled
	 * back to the start day at 23:59:00, so 5th 10:00 to 7th 08:00 becomes 5th 10:00 to 5th 23:59.
	 * A start in an earlier month or year passes unchanged.
	 */
	private boolean checkTimeRange() {
		if (startTime.iYear > endTime.iYear) {
			Show.toast(getApplicationContext(), R.string.start_big_end);
			return false;
		} else if (startTime.iYear == endTime.iYear) {

			if (startTime.iMonth > endTime.iMonth) {
				Show.toast(getApplicationContext(), R.string.start_big_end);
				return false;
			} else if (startTime.iMonth == endTime.iMonth) {
				if (startTime.iDay > endTime.iDay) {
					Show.toast(getApplicationContext(), R.string.start_big_end);
					return false;
				} else if (startTime.iDay == endTime.iDay) {

					// Minutes since midnight, seconds ignored: 10:30 against 10:30 gives 630 >=
					// 630, so an empty range is rejected.
					if (startTime.iHour * 60 + startTime.iMinute >= endTime.iHour * 60 + endTime.iMinute) {
						Show.toast(getApplicationContext(), R.string.start_big_end);
						return false;
					}
				} else {
					endTime.iDay = startTime.iDay;
					endTime.iHour = 23;
					endTime.iMinute = 59;
					endTime.iSecond = 0;
				}
			}
		}
		return true;
	}
	
	/**
	 * Shows the loading dialog on the UI thread, reads the stream choice, then runs searchRecords
	 * on a new thread; searchRecords dismisses the dialog through toastHandler when it finishes.
	 */
	private void startSearch(final String query) {
		progressDialog = new LoadingDialog(this);
		progressDialog.show();
		if (streamTypeGroup.getCheckedRadioButtonId() == R.id.btn_pb_stram_type_0) {
			streamParam = "DevStreamNo=0";
			streamType = 0;
		}
		else {
			streamParam = "DevStreamNo=1";
			streamType = 1;
		}
		new Thread() {
			public void run() {
				searchRecords(query);
			}
		}.start();
	}

	/**
	 * Difference in seconds from day, hour, minute and second fields only. Day 5 23:59:50 to day 6
	 * 00:00:10 gives 86400 - 82800 - 3540 - 40 = 20.
	 */
	public int getDuration(TVideoFile v) {
		int duration = 0;
		duration = (v.eday - v.sday) * 24 * 3600 + (v.ehour - v.shour) * 3600 + (v.eminute - v.sminute) * 60 + (v.esecond - v.ssecond);
		return duration;
	}

	/**
	 * Reloads the list in the background; skipped before onCreate has set app.
	 */
	public void loadNodes() {
		if (app != null) {
			new LoadNodesTask().execute();
		}
	}

	/**
	 * doInBackground replaces the activity's nodes list, then onPostExecute runs on the UI thread
	 * to stop the refresh spinner and hand the new list to the adapter.
	 */
	class LoadNodesTask extends AsyncTask<Void, Void, Void> {
		boolean forceReload = false;

		public LoadNodesTask() {
		}

		public LoadNodesTask(boolean flag) {
			forceReload = flag;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The reference is swapped wholesale; onItemClick and DevStateTask index into whatever
			// list was last loaded here.
			nodes = app.getDvrAndCameraNodes();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (swipeRefresh.isRefreshing()) {
				swipeRefresh.setRefreshing(false);
			}
			adapter.updateNodes(nodes);
			super.onPostExecute(result);
		}

	}

	/**
	 * Created on the UI thread, so toasts and posted Runnables run there even when sent from
	 * search threads. Code 1 carries a ready-made text in obj; STATE_FOUND has no case and shows
	 * nothing.
	 */
	@SuppressLint("HandlerLeak")
	Handler toastHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// 没有找到记录
				case STATE_NOT_FOUND:
					Show.toast(AcAddToPlayBack.this, R.string.not_found_record);
					break;
				case ERR_PASSWORD:
					Show.toast(AcAddToPlayBack.this, R.string.passworderro);
					break;
				case ERR_ACCESS_DENIED:
					Show.toast(AcAddToPlayBack.this, R.string.NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
					break;
				case ERR_CAMERA_OFFLINE:
					Show.toast(AcAddToPlayBack.this, R.string.camera_offline);
					break;
				case STATE_EMPTY:
					Show.toast(AcAddToPlayBack.this, R.string.not_found_record);
					break;
				case ERR_NOT_SUPPORTED:
					Show.toast(AcAddToPlayBack.this, R.string.not_support_sub);
					break;
				case 1:
					String errMsg = (String) msg.obj;
					if (errMsg != null) {
						Show.toast(AcAddToPlayBack.this, errMsg);
					}
					break;
			}
		}
	};
	
	/**
	 * Runs on a worker thread. It queries the device for the current range, drains every returned
	 * file, and repeats from the last file's end time while a batch reaches 256 files. It then
	 * dismisses the dialog and either returns the found list or shows a toast for the failure
	 * code.
	 */
	public void searchRecords(String vstarnDevid) {
		if (videoFiles == null) {// 初始化存放录像文件列表
			videoFiles = new ArrayList<TVideoFile>();
		} else {
			videoFiles.clear();
		}
		
		// Stores the unmodified parameter string before the stream number is swapped.
		NodeUtils.lastDeviceParam = vstarnDevid;
		
		String connectParamStr = vstarnDevid.replace("DevStreamNo=1", streamParam);
		if (connectParamStr == null)
			connectParamStr = vstarnDevid.replace("DevStreamNo=0", streamParam);
		
		String string = "current connect info = " + connectParamStr;
		PlayerSearchCore playerProciper = new PlayerSearchCore(this);
		int RecFileNum = 0;
		Date_Time stStartTime = toDateTime(startTime);
		Date_Time stEndTime = toDateTime(endTime);
		searchState = 0;
		Ver117VideoListResult vlr = new Ver117VideoListResult();
		// Each SearchRecFile call covers stStartTime to stEndTime; a positive return means files
		// are ready to be drained with Camera_GetNextFile until it returns null.
		while (true) {
			long searchLoop = playerProciper.SearchRecFile(connectParamStr, stStartTime, stEndTime, streamType, 0, 0, 0);// 发送查找事件
			
			String vstarnDevid1 = "查找设备号：" + connectParamStr + "(" + stStartTime.hour + ":" + stStartTime.minute + "--" + stEndTime.hour + ":"
					+ stEndTime.minute + ")" + ",ret=" + searchLoop + "RecFilenum文件数量 ：" + RecFileNum;
			System.out.println(vstarnDevid1);
			// True on the first call; later calls happen only after a batch of 256 or more, when
			// RecFileNum is non-zero.
			boolean first = (RecFileNum == 0);
			if (searchLoop > 0) {
				RecFileNum = 0;
				while (true) {
					TVideoFile record = playerProciper.Camera_GetNextFile();
					if (record == null) {
						System.out.println("查找结点结束");
						// Judged on videoFiles, which holds files from every batch, so a later
						// empty batch after earlier hits still counts as found.
						if (videoFiles.size() == 0) {
							searchState = STATE_EMPTY;
						} else {
							vlr.multiData = videoFiles;
							searchState = STATE_FOUND;
						}
						break;
					}

					videoFiles.add(record);
					RecFileNum++;
					// Moves the query start to this file's end, in place, so a follow-up query
					// resumes after the last file received.
					stStartTime = updateTime(stStartTime, record);

					String time1 = record.syear + "-" + record.smonth + "-" + record.sday + "  " + record.shour + ":" + record.sminute + ":"
							+ record.ssecond;
					String time2 = record.eyear + "-" + record.emonth + "-" + record.eday + "  " + record.ehour + ":" + record.eminute + ":"
							+ record.esecond;

					String alarmEvent = time1 + "--" + time2 + "  时长：" + getDuration(record) + ";文件类型:" + record.iCreateMode
									+ ";报警类型:" + record.iAlarmEvent;

					System.out.println(alarmEvent);
				}

			} else {
				// A non-positive return stops the loop: the three known errors are kept as is, any
				// other code on the first call is kept raw, and on a later call it counts as not
				// found.
				if (searchLoop == ERR_PASSWORD) {
					searchState = ERR_PASSWORD;
					break;
				} else if (searchLoop == ERR_ACCESS_DENIED) {
					searchState = ERR_ACCESS_DENIED;
					break;
				} else if (searchLoop == ERR_CAMERA_OFFLINE) {
					searchState = ERR_CAMERA_OFFLINE;
					break;
				} else if (first) {// 第一次返回值<0认为失败
					searchState = searchLoop;
				} else {
					searchState = STATE_NOT_FOUND;
				}
				break;
			}

			// 256 or more files in this batch means more may remain, so the loop queries again
			// from the advanced start; a smaller batch ends it.
			if (RecFileNum >= 256) {// 最多返回256个记录，继续查询
			} else {
				break;
			}
		}
		
		
		// 关闭video弹出对话框
		toastHandler.post(new Runnable() {
			@Override
			public void run() {
				progressDialog.dismiss();
			}
		});

		// On success the caller receives the tapped node, the range, the stream type and the file
		// list, and this screen closes.
		if (searchState == STATE_EMPTY) {
			toastHandler.sendEmptyMessage(STATE_EMPTY);
		} else if (searchState == STATE_FOUND) {
			toastHandler.sendEmptyMessage(STATE_FOUND);
			Intent searchResult = new Intent(this, AcHome.class);
			setResult(RESULT_OK, searchResult.putExtra("playNode", selectedNode)
					.putExtra("startDateTime", startTime)
					.putExtra("endTDateTime", endTime)
					.putExtra("tmpStreamType", streamType)
					.putExtra("vedioList", vlr));
			finish();
		} else if (searchState == STATE_NOT_FOUND) {
			toastHandler.sendEmptyMessage(STATE_NOT_FOUND);
			playerProciper.Release();
		} else if (searchState == ERR_PASSWORD) {
			toastHandler.sendEmptyMessage(ERR_PASSWORD);
			playerProciper.Release();
		} else if (searchState == ERR_ACCESS_DENIED) {
			toastHandler.sendEmptyMessage(ERR_ACCESS_DENIED);
			playerProciper.Release();
		} else if (searchState == ERR_CAMERA_OFFLINE) {
			toastHandler.sendEmptyMessage(ERR_CAMERA_OFFLINE);
			playerProciper.Release();
		} else if (searchState == -139) {
			toastHandler.sendEmptyMessage(STATE_EMPTY);
		} else if (searchState == ERR_NOT_SUPPORTED) {
			toastHandler.sendEmptyMessage(ERR_ACCESS_DENIED);
		} else {
			toastHandler.sendEmptyMessage(STATE_NOT_FOUND);
			playerProciper.Release();
		}

	}
		

	/**
	 * 获取设备列表
	 */
	@Override
	public void onRefresh() {
		// The server reply arrives in messageHandler, which passes it to handleNodeList.
		ClientCoreSCS.getInstance().getNodeList("", 0, 0, messageHandler);
	}

	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			handleNodeList(msg);
		}
	};

	/**
	 * Searches one node's recordings; index is both the node's position in the list and its slot
	 * in searchResults and searchStates.
	 */
	class NodeRecordSearchThread extends Thread {

		List<Ver117PlayNode> nodes;
		int index;

		public NodeRecordSearchThread(int nodeIndex, List<Ver117PlayNode> nodeList) {
			nodes = nodeList;
			System.out.println("StartSearchRecorde current nodeList" + nodeList.size());
			this.index = nodeIndex;
		}

		@SuppressLint("StringFormatInvalid")
		@Override
		public void run() {
			// Each thread has its own search core, released once its query loop ends.
			PlayerSearchCore sc = new PlayerSearchCore(AcAddToPlayBack.this);
			List<TVideoFile> recordList = new ArrayList<TVideoFile>();
			Date_Time stStartTime = toDateTime(startTime);
			Date_Time stEndTime = toDateTime(endTime);
			// Every thread writes this shared field; the final pass reads only searchStates.
			searchState = 0;
			String deviceParam = nodes.get(index).getDeviceId();
			deviceParam = deviceParam.replace("DevStreamNo=1", streamParam);
			if (deviceParam == null) {
				deviceParam = nodes.get(index).getDeviceId().replace("DevStreamNo=0", streamParam);
			}
			String string = "current connect info = " + deviceParam;
			int RecFilenum = 0;
			while (true) {
				long sresult = sc.SearchRecFile(deviceParam, stStartTime, stEndTime, streamType, 0, 0, 0);
				String vstarnDevid1 = "查找设备号：" + deviceParam + "(" + stStartTime.hour + ":" + stStartTime.minute + "--" + stEndTime.hour + ":" + stEndTime.minute + ")"
						+ ",ret=" + sresult;
				System.out.println(vstarnDevid1);
				boolean first = (RecFilenum == 0);
				// Same batching as searchRecords: drain files, advance the start, query again
				// while a batch reaches 256.
				if (sresult > 0) {
					RecFilenum = 0;
					while (true) {
						TVideoFile record = sc.Camera_GetNextFile();
						if (record == null) {
							System.out.println("查找结点结束:" + recordList.size());
							if (recordList.size() == 0) {
								searchState = STATE_EMPTY;
							} else {
								searchState = STATE_FOUND;
							}
							break;
						}

						recordList.add(record);
						RecFilenum++;
						stStartTime = updateTime(stStartTime, record);

						String time1 = record.shour + ":" + record.sminute + ":"
								+ record.ssecond;
						String time2 = record.ehour + ":" + record.eminute + ":"
								+ record.esecond;
						String alarmEvent = time1 + "--" + time2 + "  时长：" + getDuration(record) + ";文件类型:" + record.iCreateMode
								+ ";报警类型:" + record.iAlarmEvent;

						System.out.println(alarmEvent);
					}

				} else {
					if (sresult == ERR_PASSWORD) {
						searchState = ERR_PASSWORD;
						searchStates[index] = (long) ERR_PASSWORD;
						break;
					} else if (sresult == ERR_ACCESS_DENIED) {
						searchState = ERR_ACCESS_DENIED;
						searchStates[index] = (long) ERR_ACCESS_DENIED;
						break;
					} else if (sresult == ERR_CAMERA_OFFLINE) {
						searchState = ERR_CAMERA_OFFLINE;
						searchStates[index] = (long) ERR_CAMERA_OFFLINE;
						break;
					} else if (!first) {
						searchState = STATE_NOT_FOUND;
						searchStates[index] = (long) STATE_NOT_FOUND;
						break;
					}
				}
				// Overwrites any error code stored just above, so a node that fails with a wrong
				// password, denied access or offline camera ends with that raw negative code in
				// its slot. A first-call failure with another code also lands here, and a positive
				// return is stored as found.
				searchStates[index] = sresult > 0 ? STATE_FOUND : sresult;
				// A batch of 256 or more repeats the query from the last file's end time.
				if (RecFilenum >= 256) {// 最多返回256个记录，继续查询
				} else {
					break;
				}
			}
			sc.Release();
			// A result object is stored even for an empty list, so each slot is filled once its
			// thread finishes.
			Ver117VideoListResult vlr = new Ver117VideoListResult();
			vlr.multiData = recordList;
			final boolean lastSearch;
			// finishedSearches was reset to 0 in searchAllNodes before any thread started.
			synchronized (AcAddToPlayBack.this) {
				finishedSearches++;
				searchResults[index] = vlr;
				lastSearch = (finishedSearches == searchResults.length);
			}

			System.out.println("StartSearchRecorde current searchIndex = " + finishedSearches + ", current multiData.length = " + searchResults.length);

			// Each node runs on its own thread and bumps the count under a lock on the activity.
			// Only the thread that sees the count equal to the
			// array length builds the final result.
			if (lastSearch) {
				// Clearing the flag lets the user start another search.
				searching = false;
				toastHandler.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
					}
				});

				System.out.println("StartSearchRecorde current retState array length = " + searchStates.length);
				String errString = "";
				// One entry per node in node order, null for a node that failed, so index i still
				// lines up with nodes.
				ArrayList<Ver117VideoListResult> vlrList = new ArrayList<Ver117VideoListResult>(searchResults.length);
				for (int i = 0; i < searchResults.length; i++) {

					System.out.println("StartSearchRecorde current retState[" + i + "] = " + searchStates[i]);
					// States in the array come from the SearchRecFile return code; a positive
					// return is stored as STATE_FOUND, so its result reaches the list.
					if (searchStates[i] == STATE_FOUND) {// 有返回数据

						vlrList.add(searchResults[i]);
					} else if (searchStates[i] == STATE_NOT_FOUND) {
						if (!errString.equals(""))
							errString += "\n";
						// Each failing node adds a line prefixed with its name through the
						// message_title format, separated by newlines.
						errString += String.format(getString(R.string.message_title), nodes.get(i).node.sNodeName) + getString(R.string.not_found_record);
						vlrList.add(null);

					} else if (searchStates[i] == STATE_EMPTY) {
						if (!errString.equals(""))
							errString += "\n";
						errString += String.format(getString(R.string.message_title), nodes.get(i).node.sNodeName) + getString(R.string.not_found_record);
						vlrList.add(null);

					} else if (searchStates[i] == ERR_PASSWORD) {
						if (!errString.equals(""))
							errString += "\n";
						errString += String.format(getString(R.string.message_title), nodes.get(i).node.sNodeName) + getString(R.string.passworderro);
						vlrList.add(null);

					} else if (searchStates[i] == ERR_ACCESS_DENIED) {
						if (!errString.equals(""))
							errString += "\n";
						errString += String.format(getString(R.string.message_title), nodes.get(i).node.sNodeName) + getString(R.string.NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
						vlrList.add(null);
						

					} else if (searchStates[i] == ERR_CAMERA_OFFLINE) {
						if (!errString.equals(""))
							errString += "\n";
						errString += String.format(getString(R.string.message_title), nodes.get(i).node.sNodeName) + getString(R.string.camera_offline);
						vlrList.add(null);

					} else if (searchStates[i] == ERR_NOT_SUPPORTED) {
						if (!errString.equals(""))
							errString += "\n";
						errString += String.format(getString(R.string.message_title), nodes.get(i).node.sNodeName) + getString(R.string.not_support_sub);
						vlrList.add(null);

					} else if (searchStates[i] == -139) {
						if (!errString.equals(""))
							errString += "\n";
						errString += String.format(getString(R.string.message_title), nodes.get(i).node.sNodeName) + getString(R.string.not_found_record);
						vlrList.add(null);

					} else {
						// Any other stored code keeps that node's result in the list.
						vlrList.add(searchResults[i]);
					}
				}
				
				// If any node failed, the combined text is toasted and the screen stays open; the
				// result is returned only when every node succeeded. Two nodes with one offline
				// camera give a one-line toast and no result.
				if (!errString.equals("")) {
					Message msg = new Message();
					msg.what = 1;
					msg.obj = errString;
					toastHandler.sendMessage(msg);
				}
				else {
					Intent searchResult = new Intent(AcAddToPlayBack.this, AcHome.class);
					// Here playNode carries the whole list of selected nodes, in the same order as
					// vlrList.
					setResult(RESULT_OK, searchResult.putExtra("playNode", (Serializable)nodes)
							.putExtra("startDateTime", startTime)
							.putExtra("endTDateTime", endTime)
							.putExtra("tmpStreamType", streamType)
							.putExtra("vedioList", vlrList));
					finish();
				}
			}
			super.run();
		}
	}

	/**
	 * Copies the file's end fields into dtime, narrowing them to short and byte, and returns the
	 * same object it changed.
	 */
	public Date_Time updateTime(Date_Time dtime, TVideoFile v) {
		dtime.year = (short) v.eyear;
		dtime.month = (short) v.emonth;
		dtime.day = (byte) v.eday;
		dtime.hour = (byte) v.ehour;
		dtime.minute = (byte) v.eminute;
		dtime.second = (byte) v.esecond;
		return dtime;
	}

	/**
	 * Builds a new Date_Time from the picker fields with the same narrowing casts; seconds are
	 * copied too.
	 */
	public Date_Time toDateTime(TDateTime date) {
		Date_Time start = new Date_Time();
		start.year = (short) date.iYear;
		start.month = (short) date.iMonth;
		start.day = (byte) date.iDay;
		start.hour = (byte) date.iHour;
		start.minute = (byte) date.iMinute;
		start.second = (byte) date.iSecond;
		return start;
	}

	/**
	 * Zero-pads month, day, hour and minute to two digits and leaves out seconds, so month 3 and
	 * minute 5 print as 03 and 05.
	 */
	public String formatTime(TDateTime date) {
		String ret = date.iYear + "-" + String.format("%02d", date.iMonth) + "-" + String.format("%02d", date.iDay) + " " + String.format("%02d", date.iHour) + ":" + String.format("%02d", date.iMinute);
		return ret;
	}

	@SuppressWarnings("unchecked")
	void handleNodeList(Message result) {
		ResponseDevList res = (ResponseDevList) result.obj;
		if (res == null || res.h == null) {
			String failedInfo = "获取设备列表失败! error=" + result.what;
			swipeRefresh.setRefreshing(false);
			return;
		}

		if (res.h.e == 200) {
			List<DevItemInfo> list = res.b.nodes;
			List<Ver117PlayNode> newList = new ArrayList<Ver117PlayNode>();
			for (int i = 0; i < list.size(); i++) {
				DevItemInfo info = list.get(i);
				if (info != null) {
					newList.add(Ver117PlayNode.ChangeData(info));
				}
			}
			NodeUtils.saveNodes(newList);
			app.setNodes(newList);
			loadNodes();
			// Removes any pending state task first so that only one poll is queued.
			pollHandler.removeCallbacks(refreshTask);
			schedulePoll(100);
		} else {
			String failedInfo = "获取设备列表失败!code=" + res.h.e;
			swipeRefresh.setRefreshing(false);
		}
	}

	/**
	 * Sets end to now, with seconds, and start to midnight of the day one hour ago, so at 14:20
	 * the range starts at today's 00:00, and at 00:30 it starts at yesterday's 00:00. startMillis
	 * is that start in epoch milliseconds in the default time zone. It needs both checkboxes
	 * bound, so onCreate calls it only in playback mode.
	 */
	void initTimeRange() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);

		startTime = new TDateTime();
		endTime = new TDateTime();
		endTime.iYear = (short) year;
		endTime.iMonth = (short) month;
		endTime.iDay = (byte) day;
		endTime.iHour = (byte) hour;
		endTime.iMinute = (byte) min;
		endTime.iSecond = (byte) calendar.get(Calendar.SECOND);
		
		// Stepping back an hour before taking the start date is what moves the start to the
		// previous day shortly after midnight.
		calendar.add(Calendar.HOUR_OF_DAY, -1);
		startTime.iYear = calendar.get(Calendar.YEAR);
		startTime.iMonth = calendar.get(Calendar.MONTH) + 1;
		startTime.iDay = calendar.get(Calendar.DAY_OF_MONTH);
		startTime.iHour = 0;
		startTime.iMinute = 0;
		startTime.iSecond = 0;
		
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(startTime.iYear + "" +
					String.format("%02d", startTime.iMonth) + "" + 
					String.format("%02d", startTime.iDay) + "" + 
					String.format("%02d", startTime.iHour) + "" + 
					String.format("%02d", startTime.iMinute) + "" + 
					"00"));
			startMillis = cal.getTimeInMillis();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		endTimeCheck.setText(getString(R.string.kEndTime) + "  " + formatTime(endTime));
		startTimeCheck.setText(getString(R.string.kStartTime) + "  " + formatTime(startTime));
	}

	/**
	 * Blocks a second multi-node search while one is running; the last search thread or onDestroy
	 * clears it.
	 */
	boolean searching = false;
	/**
	 * Number of NodeRecordSearchThreads that have finished; it is changed and compared only while
	 * holding the lock on the activity.
	 */
	int finishedSearches = 0;

	/**
	 * Does nothing if a search is running. Otherwise it reads the stream choice, sizes fresh
	 * result arrays to the node count, shows the dialog, resets the counter and starts one thread
	 * per node.
	 */
	public void searchAllNodes(List<Ver117PlayNode> nodeList) {
		if (searching) {
			return;
		}
		searching = true;
		if (searchResults != null) {
			searchResults = null;
		}
		if (streamTypeGroup.getCheckedRadioButtonId() == R.id.btn_pb_stram_type_0) {
			streamParam = "DevStreamNo=0";
			streamType = 0;
		}
		else {
			streamParam = "DevStreamNo=1";
			streamType = 1;
		}
		searchResults = new Ver117VideoListResult[nodeList.size()];
		searchStates = new Long[nodeList.size()];
		progressDialog = new LoadingDialog(this);
		progressDialog.show();
		finishedSearches = 0;
		// The threads run concurrently; onClick caps playback at four nodes, so at most four run
		// at once from there.
		for (int i = 0; i < nodeList.size(); i++) {
			new NodeRecordSearchThread(i, nodeList).start();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == R.id.cbox_time_end) {
			if (isChecked) {
				startTimeCheck.setChecked(false);
			}
		} else if (buttonView.getId() == R.id.cbox_time_start) {
			if (isChecked) {
				endTimeCheck.setChecked(false);
			}
		}
		if (isChecked) {
			if (timePicker.getVisibility() == View.GONE) {
				timePicker.setVisibility(View.VISIBLE);
				swipeRefresh.setEnabled(false);
			}
		} else {
			if (startTimeCheck.isChecked() || endTimeCheck.isChecked()) {
			} else {
				timePicker.setVisibility(View.GONE);
				swipeRefresh.setEnabled(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.start_liveview) {
			List<Ver117PlayNode> l = app.getNodes();
			ArrayList<Ver117PlayNode> pl = new ArrayList<Ver117PlayNode>();
			for (int i = 0; i < l.size(); i++) {
				Ver117PlayNode p = l.get(i);
				if (p.isCamera()) {
					if (p.selectState == 1) {
						pl.add(p);
					}
				}
			}
			
			if (pl.size() > 0) {
				Intent result = new Intent();
				if (!playBack) {
					setResult(RESULT_OK, result.putExtra("playList", pl));
					finish();
				}
				else {
					//回放最多4个
					if (!checkTimeRange()) return;
					if (pl.size() > 4) {
						Show.toast(AcAddToPlayBack.this, R.string.Maximum_Support);
						return;
					}
					searchAllNodes(pl);
					
				}
				
			}
		}
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_add_to_play);
		
		singleSelect = getIntent().getBooleanExtra("isSingleSelect", false);
		playBack = getIntent().getBooleanExtra("isPlayBack", false);

		app = (AppMain) getApplication();
		startButton = (TextView) findViewById(R.id.start_liveview);
		startButton.setOnClickListener(this);
		if (singleSelect) {
			startButton.setVisibility(View.GONE);
		}
		listView = (ListView) findViewById(R.id.lvLive);
		adapter = new PlaybackNodeAdapter(this, singleSelect);

		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		swipeRefresh = (Ver117SimpleSwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		findViewById(R.id.la_pb_stream_no_checker).setVisibility(View.VISIBLE);

		if (playBack) {
			startButton.setText(getResources().getString(R.string.start_remote_play));
			startTimeCheck = (CheckBox) findViewById(R.id.cbox_time_start);
			endTimeCheck = (CheckBox) findViewById(R.id.cbox_time_end);
			startTimeCheck.setOnCheckedChangeListener(this);
			endTimeCheck.setOnCheckedChangeListener(this);
			timePicker = (Ver117TimePickerView) findViewById(R.id.time_picker);
			timePicker.setmCallBack(new DateWheelDialog.OnDateSelectedListener(){
				@Override
				public void onDateSelected(int year, int month, int day, int hour, int minute) {
					String stime = year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day) + " " + String.format("%02d", hour) + ":" + String.format("%02d", minute);
					if (endTimeCheck.isChecked())
					{
						endTimeCheck.setText(getString(R.string.kEndTime) + "  " + stime);
						endTime.iYear = (short) year;
						endTime.iMonth = (short) month;
						endTime.iDay = (byte) day;
						endTime.iHour = (byte) hour;
						endTime.iMinute = (byte) minute;
						endTime.iSecond = 0;
					}
					else
					{
						startTimeCheck.setText(getString(R.string.kStartTime) + "  " + stime);
						startTime.iYear = (short) year;
						startTime.iMonth = (short) month;
						startTime.iDay = (byte) day;
						startTime.iHour = (byte) hour;
						startTime.iMinute = (byte) minute;
						startTime.iSecond = 0;
					}
				}
			});
			swipeRefresh.setViewGroup(listView);
			streamTypeGroup = (RadioGroup) findViewById(R.id.rg_pb_steam_no);
			streamTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					if (checkedId == R.id.btn_pb_stram_type_0) {
						streamParam = "DevStreamNo=0";
						streamType = 0;
					}
					else {
						streamParam = "DevStreamNo=1";
						streamType = 1;
					}
				}});

			// Checking a button fires the group listener above, which brings streamParam into line
			// with streamType.
			if (streamType == 0)
				streamTypeGroup.check(R.id.btn_pb_stram_type_0);
			else
				streamTypeGroup.check(R.id.btn_pb_stram_type_1);

			initTimeRange();
		} else {
			findViewById(R.id.selectTime).setVisibility(View.GONE);
		}
		adapter.bindStartButton(startButton);
		
		loadNodes();
	}

	
	@Override
	protected void onDestroy() {
		searching = false;
		polling = false;
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Ver117PlayNode node = nodes.get(position);

		if (node.IsDvr()) {
			node.isExanble = !node.isExanble;
			for (int i = 0; i < app.getNodes().size(); i++) {
				if (node.getNode().dwNodeId == app.getNodes().get(i).getNode().dwNodeId) {
					app.getNodes().get(i).isExanble = node.isExanble;
					break;
				}
			}
			loadNodes();
		} else {
			if (singleSelect && node.isCamera()) {
				if (playBack) {
					if (! checkTimeRange()) return;
					selectedNode = node;
					startSearch(node.getDeviceId());
				}
				else {
					setResult(RESULT_OK, new Intent(this, AcHome.class).putExtra("playNode", node));
					finish();
				}
			}
		}
	}
	
	@Override
	protected void onPause() {
		polling = false;
		pollHandler.removeCallbacks(refreshTask);
		super.onPause();
	}

	
	@Override
	protected void onResume() {
		schedulePoll(100);
		super.onResume();
	}

	/**
	 * Sends each distinct non-empty umid in nodes to the server. On code 200 it copies each
	 * returned state into every node in the application's list with that umid and reloads. Each
	 * reply, and the no-id case, messages pollHandler to schedule the next run; if nodes is null
	 * no message is sent and the loop stops.
	 */
	class DevStateTask implements Runnable {

		@Override
		public void run() {

			ClientCoreSCS cc = ClientCoreSCS.getInstance();
			if (nodes != null) {
				List<String> devids = new ArrayList<String>();
				for (int i = 0; i < nodes.size(); i++) {
					String umid = nodes.get(i).umid;
					String vstarnid = nodes.get(i).node.sDevId;
					// Each umid is sent once even when several nodes share it.
					if (!devids.contains(umid) && !TextUtils.isEmpty(umid)) {
						devids.add(umid);
					}
				}

				if (devids.size() > 0) {
					cc.getDevState(devids, new Handler() {
						// 回调
						@Override
						public void handleMessage(Message msg) {
							ResponseDevState res = (ResponseDevState) msg.obj;
							if (res != null && res.h != null && res.h.e == 200) {
								ResponseDevStateBody st = res.b;
								if (st != null && st.devs != null) {
									List<DevState> devs = st.devs;

									List<Ver117PlayNode> nodeList = app.getNodes();
									for (int i = 0; i < devs.size(); i++) {
										DevState ds = devs.get(i);
										for (int j = 0; j < nodeList.size(); j++) {
											Ver117PlayNode node = nodeList.get(j);
											// No break, so all nodes with the same umid receive
											// the state.
											if (ds.dev_id.equals(nodeList.get(j).umid)) {
												node.node.ucDevState = ds.state;
											}
										}
									}

									loadNodes();
								}
							}
							// Sent whether or not the request succeeded, so a failed reply does
							// not end the polling loop.
							pollHandler.sendEmptyMessage(0);
							super.handleMessage(msg);
						}

					});
				} else {
					pollHandler.sendEmptyMessage(0);
				}

			}
		}
	}

	DevStateTask refreshTask = new DevStateTask();

	@SuppressLint("HandlerLeak")
	Handler pollHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (polling) {
				schedulePoll(5000 * 6);
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Sets polling and queues refreshTask; handleNodeList removes any pending task before calling
	 * this.
	 */
	public void schedulePoll(int delay) {
		polling = true;
		pollHandler.postDelayed(refreshTask, delay);
	}
}
