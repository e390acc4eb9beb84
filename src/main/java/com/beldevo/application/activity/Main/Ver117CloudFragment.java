/*
 * Shows a pageable list of cloud alarms, lets the user narrow it by device, day and alarm type
 * through three drop-down popups, and plays the video linked to the chosen alarm in the embedded
 * player. Pages of alarms come from AlarmRequests.queryAlarmList. bindAlarms turns them into
 * Ver117AlarmBean objects and keeps the unfiltered set in alarmBeans. applyFilters copies the
 * matching subset into the list adapter. Both applyFilters and item clicks end in playAlarmAt,
 * which resolves a video URL through ClientCore, caching it per video id, and hands it to
 * playVideo. playVideo does nothing until onFirstLoad has created helper.
 */
package com.beldevo.application.activity.Main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.AlarmInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.IxraVia.TsCustomplay.QueryFileUrlRequest;
import com.IxraVia.TsCustomplay.QueryFileUrlResponse;
import com.IxraVia.TsCustomplay.QueryVideoUrlRequest;
import com.IxraVia.TsCustomplay.QueryVideoUrlResponse;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.VideoLayout;
import com.beldevo.application.ListAdapter.Ver117AlarmAdapter;
import com.beldevo.application.ListAdapter.Ver117SelectDevAdapter;
import com.beldevo.application.LocalEntity.Ver117AlarmBean;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.PlayView.Ver117PlayActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import alarm.settings.AlarmCallback;
import alarm.settings.AlarmRequests;
import app.core.base.BaseFragment;
import app.core2.AppConfig;
import app.core2.DateTimeUtils;
import app.core2.LogUtil;
import app.db.prepoint.PointSelection;
import app.client.ClientCore;
import app.device.PlayerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Ver117CloudFragment extends BaseFragment {
	@BindView(R.id.ver117_srl)
	public SmartRefreshLayout ver117srl;
	@BindView(R.id.ver117_recyclerView)
	public RecyclerView ver117recyclerView;

	@BindView(R.id.ver117_tv_filte_alarm)
	public TextView ver117tv_filte_alarm;

	/**
	 * All three filter popups open as drop-downs anchored under the same tab row, so only the
	 * content differs per button.
	 */
	@OnClick({R.id.ver117_tv_filte_device, R.id.ver117_tv_filte_time, R.id.ver117_tv_filte_alarm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ver117_tv_filte_device:
				devicePopup.showAsDropDown(ver117select_tab);
				break;
			case R.id.ver117_tv_filte_time:
				timePopup.showAsDropDown(ver117select_tab);
				break;
			case R.id.ver117_tv_filte_alarm:
				alarmTypePopup.showAsDropDown(ver117select_tab);
				break;
		}
	}

	@BindView(R.id.ver117_select_tab)
	public LinearLayout ver117select_tab;
	@BindView(R.id.ver117_tv_filte_device)
	public TextView ver117tv_filte_device;
	@BindView(R.id.ver117_tv_filte_time)
	public TextView ver117tv_filte_time;
	/**
	 * Full list of bound alarms across every loaded page, before filtering; the adapter only ever
	 * holds a filtered copy. It is null before the first successful load and after a
	 * pull-to-refresh.
	 */
	private List<Ver117AlarmBean> alarmBeans;

	private PopupWindow alarmTypePopup;
	/**
	 * Name of the chosen device, or the "all devices" label; null or that label means no device
	 * filter.
	 */
	private String selectedDevice;
	private PopupWindow devicePopup;
	/**
	 * Either a yyyy-MM-dd day string, the "no time filter" label, or null; only the day string
	 * narrows the list.
	 */
	private String filterTime;
	private PopupWindow timePopup;
	private Ver117MyApplication app;
	private List<Ver117PlayNode> nodeList;
	private Ver117PlayNode selectedNode;
	private Ver117AlarmBean selectedAlarm;
	private Ver117AlarmAdapter alarmAdapter;
	@BindView(R.id.ver117_player)
	public VideoLayout player;
	private ArrayList<Ver117PlayNode> playNodes = new ArrayList<>();
	public PlayerListener helper;
	private Handler handler = new Handler();
	/**
	 * Video query responses keyed by link_video_id. It is never cleared here, so a refresh reuses
	 * URLs already fetched for the same video id.
	 */
	public Map<String, QueryVideoUrlResponse> videoUrlCache = new HashMap<>();
	/**
	 * Zero-based page number sent with each alarm query: reset to 0 on refresh, incremented by one
	 * on load-more.
	 */
	public int pageIndex = 0;
	/**
	 * Alarm type label chosen in the type popup; null or the "all types" label disables this
	 * filter.
	 */
	private String filterAlarmType;
	/**
	 * Number of alarms requested per page; page 2 (pageIndex 2) therefore asks for alarms starting
	 * after the first 400.
	 */
	public int pageSize = 200;


	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onViewInflated(View view) {
		super.onViewInflated(view);
		app = (Ver117MyApplication) getActivity().getApplication();
		alarmAdapter = new Ver117AlarmAdapter(R.layout.lay_ver117item_alarm);
		ver117recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		alarmAdapter.bindToRecyclerView(ver117recyclerView);
		// These are static fields of the header and footer classes, so the texts apply to every
		// such header and footer in the app, not only this fragment's.
		ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.freshingver117_);
		ClassicsHeader.REFRESH_HEADER_PULLDOWN = getString(R.string.pull_down_ver117_fresh);
		ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.smooth_ver117_fresh);
		ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.Searching2ver117_);
		ClassicsHeader.REFRESH_HEADER_LASTTIME = "M-d HH:mm";
		ClassicsFooter.REFRESH_FOOTER_LOADING = "Loading";
		ClassicsFooter.REFRESH_FOOTER_FINISH = "Loading completed";

		alarmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Only one row is flagged as selected; each row is redrawn individually before
				// playback starts. Passing true lets an alarm without cloud video fall back to
				// live playback.
				selectedAlarm = (Ver117AlarmBean) alarmAdapter.getData().get(position);
				for (int i = 0; i < alarmAdapter.getData().size(); i++) {
					if (i == position) alarmAdapter.getData().get(i).setSelect(true);
					else alarmAdapter.getData().get(i).setSelect(false);
					alarmAdapter.notifyItemChanged(i);
				}
				playAlarmAt(position, true);
			}
		});
		ver117srl.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Refresh starts over from page 0 and drops the old list, so bindAlarms rebuilds
				// alarmBeans from scratch instead of appending.
				pageIndex = 0;
				if (alarmBeans != null) {
					alarmBeans.clear();
				}
				alarmBeans = null;
				loadAlarms();
			}
		});
		ver117srl.setEnableLoadmore(true);
		ver117srl.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// Load-more keeps alarmBeans, so bindAlarms appends the next page to what is
				// already held.
				pageIndex = pageIndex + 1;
				loadAlarms();
			}
		});
		// The device popup reads the camera nodes from the application once here, so devices added
		// later do not appear in it.
		initDevicePopup();
		initTimePopup();
		initAlarmTypePopup();
	}

	/**
	 * Builds the alarm-type popup: an "all types" entry, preselected, followed by one entry per
	 * string in R.array.alarms. It reuses the device-selection layout and adapter.
	 */
	private void initAlarmTypePopup() {
		View alarmPopupView = LayoutInflater.from(getActivity()).inflate(R.layout
			.lay_ver117layout_filte_dev, null);
		alarmTypePopup = new PopupWindow(alarmPopupView, ViewGroup.LayoutParams
			.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alarmTypePopup.setOutsideTouchable(true);
		alarmTypePopup.setFocusable(true);
		RecyclerView recyclerView = alarmPopupView.findViewById(R.id.ver117_recycler);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// This local adapter shadows the alarmAdapter field, so inside this method the name refers
		// to the popup's list, not the alarm list.
		Ver117SelectDevAdapter alarmAdapter = new Ver117SelectDevAdapter(R.layout
			.lay_ver117item_select_dev);
		alarmAdapter.bindToRecyclerView(recyclerView);
		alarmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				for (int i = 0; i < alarmAdapter.getData().size(); i++) {
					if (i == position) {
						((PointSelection) alarmAdapter.getData().get(i)).setSelected(true);
						// A type filter only matches when the array entry's text equals a label
						// that bindAlarms assigned from alarm_event.
						filterAlarmType = ((PointSelection) alarmAdapter.getData().get(i)).getName();
						ver117tv_filte_alarm.setText(filterAlarmType);
					} else {
						((PointSelection) alarmAdapter.getData().get(i)).setSelected(false);
					}
					alarmAdapter.notifyItemChanged(i);
				}
				// Filtering is applied before the popup closes; it redraws the alarm list and
				// plays its first matching alarm.
				applyFilters();
				alarmTypePopup.dismiss();
			}
		});

		String[] alarms = getResources().getStringArray(R.array.alarms);
		List<PointSelection> selections = new ArrayList<>();
		PointSelection selection0 = new PointSelection();
		selection0.setName(getString(R.string.all_ver117_types));
		selection0.setSelected(true);
		selections.add(selection0);
		for (String alarm : alarms) {
			PointSelection selection = new PointSelection();
			selection.setName(alarm);
			selections.add(selection);
		}
		alarmAdapter.replaceData(selections);

	}

	/**
	 * Builds the device popup: an "all devices" entry, preselected, followed by one entry per
	 * camera node, named by the node's name. Bean names are set from the same node names, so the
	 * device filter compares names, not ids.
	 */
	private void initDevicePopup() {
		View devicePopupView = LayoutInflater.from(getActivity()).inflate(R.layout
			.lay_ver117layout_filte_dev, null);
		devicePopup = new PopupWindow(devicePopupView, ViewGroup.LayoutParams
			.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		devicePopup.setOutsideTouchable(true);
		devicePopup.setFocusable(true);
		RecyclerView recyclerView = devicePopupView.findViewById(R.id.ver117_recycler);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		Ver117SelectDevAdapter adapter = new Ver117SelectDevAdapter(R.layout
			.lay_ver117item_select_dev);
		adapter.bindToRecyclerView(recyclerView);
		adapter.setOnItemClickListener((adapter1, view, position) -> {
			for (int i = 0; i < adapter.getData().size(); i++) {
				if (i == position) {
					((PointSelection) adapter.getData().get(i)).setSelected(true);
					selectedDevice = ((PointSelection) adapter.getData().get(i)).getName();
					ver117tv_filte_device.setText(selectedDevice);
				} else {
					((PointSelection) adapter.getData().get(i)).setSelected(false);
				}
			}
			// Here the whole popup list is redrawn once after the loop, rather than row by row as
			// in the type popup.
			adapter.notifyDataSetChanged();
			applyFilters();
			devicePopup.dismiss();
		});
		List<PointSelection> selections = new ArrayList<>();
		PointSelection selection0 = new PointSelection();
		selection0.setName(getString(R.string.all_ver117_devices));
		selection0.setSelected(true);
		selections.add(selection0);
		List<Ver117PlayNode> nodes = app.getCameraNodes();
		if (nodes != null) {
			for (Ver117PlayNode node : nodes) {
				PointSelection selection = new PointSelection();
				selection.setName(node.getName());
				selections.add(selection);
			}
		}
		adapter.replaceData(selections);
	}

	/**
	 * Builds the day popup with a calendar and a "no time filter" entry; either choice updates
	 * filterTime and the tab text, then refilters.
	 */
	private void initTimePopup() {
		View timeView = LayoutInflater.from(getActivity()).inflate(R.layout
			.lay_ver117layout_filte_time, null);
		timePopup = new PopupWindow(timeView, ViewGroup.LayoutParams
			.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		timePopup.setOutsideTouchable(true);
		timePopup.setFocusable(true);
		MaterialCalendarView calendarView = timeView.findViewById(R.id.ver117_calendarView);
		TextView ver117tv_no_filte_time = timeView.findViewById(R.id.ver117_tv_no_filte_time);
		calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
			@Override
			public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean
				selected) {
				Date selectDate = date.getDate();
				// The filter keeps the yyyy-MM-dd form because applyFilters matches it as a
				// substring of alarm_time; the tab shows the DateTimeUtils.DATE_FORMAT form
				// instead.
				filterTime = DateTimeUtils.formatDate(selectDate, new SimpleDateFormat
					("yyyy-MM-dd"));
				ver117tv_filte_time.setText(DateTimeUtils.formatDate(selectDate, DateTimeUtils
					.DATE_FORMAT));
				LogUtil.logDebug("selectDate: " + filterTime);
				applyFilters();
				timePopup.dismiss();
			}
		});
		ver117tv_no_filte_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Storing the localized "no filter" label rather than null makes applyFilters skip
				// the day filter by string equality.
				filterTime = getString(R.string.filter_time_ver117_no);
				ver117tv_filte_time.setText(filterTime);
				applyFilters();
				timePopup.dismiss();
			}
		});
	}

	/**
	 * Filters the alarm list by the selected device, date and alarm type.
	 */
	private void applyFilters() {
		// Does nothing when no alarms are loaded, leaving the adapter as it is. Each filter
		// removes beans from a copy while iterating the untouched full list, so the three filters
		// combine as AND. An empty result still replaces the adapter data, but selection and
		// playback are left unchanged.
		List<Ver117AlarmBean> beans = alarmBeans;
		if (beans != null && beans.size() != 0) {
			ArrayList<Ver117AlarmBean> list = new ArrayList<>(alarmBeans);
			if (!TextUtils.isEmpty(selectedDevice)
				&& !selectedDevice.equals(getString(R.string.all_ver117_devices))) {
				for (Ver117AlarmBean alarmBean : alarmBeans) {
					if (!selectedDevice.equals(alarmBean.getName())) {
						list.remove(alarmBean);
					}
				}
			}
			if (!TextUtils.isEmpty(filterTime)
				&& !filterTime.equals(getString(R.string.filter_time_ver117_no))) {
				for (Ver117AlarmBean alarmBean : alarmBeans) {
					if (!alarmBean.getAlarmInfo().alarm_time.contains(filterTime)) {
						list.remove(alarmBean);
					}
				}
			}
			if (!TextUtils.isEmpty(filterAlarmType)
				&& !filterAlarmType.equals(getString(R.string.all_ver117_types))) {
				for (Ver117AlarmBean alarmBean : alarmBeans) {
					if (!filterAlarmType.equals(alarmBean.getAlarmType())) {
						list.remove(alarmBean);
					}
				}
			}
			// After filtering, the first remaining alarm becomes selected and starts playing
			// without a click, so no play screen is opened for it.
			alarmAdapter.replaceData(list);
			if (list.size() > 0) {
				selectedAlarm = list.get(0);
				for (int i = 0; i < alarmAdapter.getData().size(); i++) {
					if (i == 0) alarmAdapter.getData().get(i).setSelect(true);
					else alarmAdapter.getData().get(i).setSelect(false);
				}
				alarmAdapter.notifyDataSetChanged();
				playAlarmAt(0, false);
			}
		}
	}

	// Plays the cloud video linked to the alarm; a click on an alarm without one,
	// or in local mode, opens live playback of its device instead.
	@SuppressLint("HandlerLeak")
	private void playAlarmAt(int position, boolean isClick) {
		// The bean lookup uses the adapter's filtered data, so position refers to the visible
		// list.
		if (alarmAdapter.getData().size() == 0) {
			return;
		}
		Ver117AlarmBean alarmBean = alarmAdapter.getData().get(position);
		if (alarmBean == null || alarmBean.getAlarmInfo() == null || TextUtils.isEmpty(alarmBean
			.getAlarmInfo().link_video_id)) {
			if (isClick) {
				openPlayActivity(position);
			}
			return;
		}
		ClientCore clientCore = ClientCore.getInstance();
		// In local mode a click always goes to live playback; an automatic call (isClick false)
		// continues to the cloud query.
		if (clientCore.isLocalMode() && isClick) {
			openPlayActivity(position);
			return;
		}
		String event_id = alarmAdapter.getData().get(position).getAlarmInfo().link_video_id;
		// A cached response is played at once without a progress dialog or network call.
		if (videoUrlCache.containsKey(event_id)) {
			QueryVideoUrlResponse response = videoUrlCache.get(event_id);
			playVideo(response);
		} else {
			showProgress();
			QueryVideoUrlRequest videoUrlRequest = new QueryVideoUrlRequest();
			videoUrlRequest.event_id = event_id;
			// The request asks for url_type 2 of the event's video through the getevent path of
			// ClientCore.
			videoUrlRequest.url_type = 2;
			String sendCloudJsonStr = JSON.toJSONString(videoUrlRequest);
			LogUtil.logDebug("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
			clientCore.loginWithCredential("1.0.2", "/oss/file/getevent",
				sendCloudJsonStr, new Handler() {
					@Override
					public void handleMessage(Message msg) {
						dismissProgress();
						ResponseNewBaseDictionary responseDict = (ResponseNewBaseDictionary) msg.obj;
						if (responseDict == null) {
							LogUtil.logDebug("ResponseNewBaseDictionary is null!!");
							return;
						}
						if (responseDict.data == null) {
							LogUtil.logDebug("ResponseNewBaseDictionary.data is null!!");
							return;
						}
						String data = responseDict.data.toString();
						LogUtil.logVerbose("ResponseNewBaseDictionary.data:" + data);
						QueryVideoUrlResponse response = JSON.parseObject(data,
							QueryVideoUrlResponse.class);
						// Only a reply with code 200, a non-empty file_url, file_type 1 and
						// file_code 6 is cached and played; any other reply just closes the
						// progress dialog.
						if (responseDict.code == 200 && !TextUtils.isEmpty(response.file_url)
							&& response.file_type == 1 && response.file_code == 6) {
							alarmAdapter.notifyDataSetChanged();
							videoUrlCache.put(event_id, response);
							playVideo(response);
						}
					}
				});
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (player != null) {
			player.pausePlayback();
		}
	}

	/**
	 * Opens live playback for the alarm's device by finding the first camera node whose devId
	 * equals the bean's devIds. The node is passed as a one-element list; if no node matches,
	 * nothing is launched.
	 */
	private void openPlayActivity(int position) {
		ArrayList<Ver117PlayNode> nodes = new ArrayList<>();
		String devIds = alarmAdapter.getData().get(position).getDevIds();
		for (Ver117PlayNode node : app.getCameraNodes()) {
			if (node.getDevId().equals(devIds)) {
				nodes.add(node);
				break;
			}
		}
		if (nodes.size() > 0) {
			Ver117PlayActivity.launch(getActivity(), nodes);
		}
	}


	/**
	 * Fetches the URLs of the given alarm images and stores them in the matching alarms.
	 */
	@SuppressLint("HandlerLeak")
	public void loadAlarmImages(List<String> file_ids, final List<Ver117AlarmBean> alarmBeans) {
		if (file_ids.size() > 0) {
			ClientCore clientCore = ClientCore.getInstance();
			QueryFileUrlRequest request = new QueryFileUrlRequest();
			request.file_ids = file_ids.toArray(new String[0]);
			String sendCloudJsonStr = JSON.toJSONString(request);
			LogUtil.logDebug("queryImgByIds sendCloudJsonStr: " + sendCloudJsonStr);
			clientCore.loginWithCredential("1.0.2", "/oss/file/get",
				sendCloudJsonStr, new Handler() {
					@Override
					public void handleMessage(Message msg) {
						ResponseNewBaseDictionary responseDict = (ResponseNewBaseDictionary) msg.obj;
						if (responseDict != null) {
							if (responseDict.code == 200) {
								List<QueryFileUrlResponse> list = JSON.parseArray(responseDict.data
										.toString(),
									QueryFileUrlResponse.class);
								for (int i = 0; i < list.size(); i++) {
									QueryFileUrlResponse response = list.get(i);
									for (Ver117AlarmBean alarmBean : alarmBeans) {
										if (alarmBean.getAlarmInfo() != null &&
											alarmBean.getAlarmInfo().link_img_id != null &&
											alarmBean.getAlarmInfo().link_img_id.equals(response.id)) {
											alarmBean.setImgUrl(response.file_url);
											break;
										}
									}
								}
								alarmAdapter.notifyDataSetChanged();
							}
						}
					}
				});
		}
	}

	/**
	 * Shared by first load, refresh and load-more; the page comes from pageIndex. Both finish
	 * calls run on every reply, so whichever gesture started the load is ended.
	 */
	private void loadAlarms() {
		AlarmRequests.queryAlarmList(pageIndex, pageSize, new
			AlarmCallback.ResultCallback<List<AlarmInfo>, String>() {
			@Override
			public void onFailure(String errcode) {
				if (ver117srl != null) {
					ver117srl.finishRefresh();
					ver117srl.finishLoadmore();
					dismissProgress();
					showToast(R.string.get_alarm_ver117_fail);
				}
			}

			@Override
			public void onSuccess(List<AlarmInfo> data) {
				if (ver117srl != null) {
					ver117srl.finishRefresh();
					ver117srl.finishLoadmore();
					dismissProgress();
				}
				// Alarms are bound only while the fragment is attached; a late reply is dropped.
				if (isAdded())
					bindAlarms(data);
			}
		});
	}

	/**
	 * Converts one page of AlarmInfo into beans. alarm_event selects the type label, and any code
	 * not listed falls back to the move label, e.g. alarm_event 2. A bean is kept only if its
	 * dev_id matches a camera node, which also supplies its connection parameters, id and name.
	 * With no camera nodes every alarm is dropped.
	 */
	private void bindAlarms(List<AlarmInfo> data) {
		List<Ver117PlayNode> cameraNodes = app.getCameraNodes();
		if (alarmBeans == null) {
			alarmBeans = new ArrayList<>();
		}
		for (AlarmInfo alarmInfo : data) {
			Ver117AlarmBean alarmBean = new Ver117AlarmBean();
			alarmBean.setAlarmInfo(alarmInfo);
			if (alarmInfo.alarm_event == 3) {
				alarmBean.setAlarmType(getString(R.string.ver117_alarminfo_video_cover));
			} else if (alarmInfo.alarm_event == 1) {
				alarmBean.setAlarmType(getString(R.string.ver117_alarminfo_equipment));
			} else if (alarmInfo.alarm_event == 4) {
				alarmBean.setAlarmType(getString(R.string.ver117_alarminfo_video_lose));
			} else if (alarmInfo.alarm_event == 5) {
				alarmBean.setAlarmType(getString(R.string.ver117_alarminfo_probe));
			} else if (alarmInfo.alarm_event == 10) {
				alarmBean.setAlarmType(getString(R.string.ver117_alarminfo_cross_line));
			} else if (alarmInfo.alarm_event == 11) {
				alarmBean.setAlarmType(getString(R.string.ver117_alarminfo_area_intrusion));
			} else if (alarmInfo.alarm_event == 12) {
				alarmBean.setAlarmType(getString(R.string.alarminfo_area_ver117_in));
			} else if (alarmInfo.alarm_event == 13) {
				alarmBean.setAlarmType(getString(R.string.alarminfo_area_ver117_out));
			} else if (alarmInfo.alarm_event == 14) {
				alarmBean.setAlarmType(getString(R.string.ver117_alarminfo_object_forget));
			} else if (alarmInfo.alarm_event == 15) {
				alarmBean.setAlarmType(getString(R.string.alarminfo_object_ver117_pickup));
			} else if (alarmInfo.alarm_event == 17) {
				alarmBean.setAlarmType(getString(R.string.alarminfo_object_ver117_face_recoginition));
			} else if (alarmInfo.alarm_event == 30) {
				alarmBean.setAlarmType(getString(R.string.alarminfo_object_ver117_person_alert));
			} else if (alarmInfo.alarm_event == 26) {
				alarmBean.setAlarmType(getString(R.string.alarminfo_object_ver117_temperature));
			} else if (alarmInfo.alarm_event == 38) {
				alarmBean.setAlarmType(getString(R.string.alarminfo_object_ver117_uvlight));
			} else if (alarmInfo.alarm_event == 49) {
				alarmBean.setAlarmType(getString(R.string.helmet_alarm));
			} else if (alarmInfo.alarm_event == 50) {
				alarmBean.setAlarmType(getString(R.string.flame_alarm));
			} else if (alarmInfo.alarm_event == 42) {
				alarmBean.setAlarmType(getString(R.string.ebike_alarm));
			} else {
				alarmBean.setAlarmType(getString(R.string.ver117_alarminfo_move));
			}
			if (cameraNodes != null && cameraNodes.size() > 0) {
				for (Ver117PlayNode node : cameraNodes) {
					if (alarmBean.getAlarmInfo().dev_id.equals(node.getDevId())) {
						alarmBean.setConnParms(node.getConnParams());
						alarmBean.setDevIds(node.getDevId());
						alarmBean.setName(node.getName());
						alarmBeans.add(alarmBean);
						break;
					}
				}
			}
		}
		// The check counts all held beans, so a load-more page that adds nothing still refilters
		// when earlier pages exist; the toast appears only when nothing at all is held.
		if (alarmBeans.size() >= 1) {
			selectedAlarm = alarmBeans.get(0);
			selectedAlarm.setSelect(true);
			applyFilters();
			// Image URLs are fetched only when AppConfig.enabled is set, and only for beans with
			// file_source_type 1 and a link_img_id.
			if (AppConfig.enabled && alarmBeans.size() > 0) {
				List<String> img_ids = new ArrayList<>();
				for (Ver117AlarmBean alarmBean : alarmBeans) {
					if (alarmBean.getAlarmInfo() != null && alarmBean.getAlarmInfo()
						.file_source_type == 1 && !TextUtils.isEmpty(alarmBean.getAlarmInfo()
						.link_img_id)) {
						img_ids.add(alarmBean.getAlarmInfo().link_img_id);
					}
				}
				loadAlarmImages(img_ids, alarmBeans);
			}
			// applyFilters already plays the first filtered alarm; this call plays the first alarm
			// of the adapter's current data again.
			playAlarmAt(0, false);
		} else {
			showToast(R.string.no_ver117_alarm_record);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Playback resumes only when the player reports status 6; any other state stays as onPause
		// left it.
		if (player != null && player.getStatus() == 6) {
			player.resumePlayback();
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		if (player != null) {
			player.stopPlayer();
		}
	}

	@Override
	public void onFirstLoad() {
		super.onFirstLoad();
		showProgress();
		loadAlarms();
		helper = new PlayerListener(getContext(), 2);
	}

	/**
	 * Plays the cached or freshly fetched file_url in the embedded player; it does nothing until
	 * helper is set in onFirstLoad.
	 */
	private void playVideo(QueryVideoUrlResponse response) {
		if (helper == null) {
			return;
		}
		player.playUrl(response.file_url);
	}

	@Override
	public int getLayoutId() {
		return R.layout.lay_ver117fragment_cloud;
	}
}
