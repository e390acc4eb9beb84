/*
 * Shows the media files from a subclass-chosen folder as a three-column grid grouped under per-day
 * header rows, with filtering by device and by day. loadMedia scans the folder off the main
 * thread, then showMedia sorts the files newest first and builds the full grouped list in
 * mediaGroups. filterList derives the visible list from mediaGroups whenever a filter changes.
 * EventBus events from the hosting screen switch between play and edit mode and trigger delete,
 * select-all and share on the adapter's current data. Subclasses decide which events apply to
 * them, where the files live, and how items are opened and shared.
 */
package com.beldevo.application.activity.Main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.IxraVia.TsCustomplay.Ver117MultiMediaBean;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldevo.R;
import com.beldevo.application.ListAdapter.Ver117MediaAdapter;
import com.beldevo.application.ListAdapter.Ver117SelectDevAdapter;
import com.beldevo.application.Ver117MyApplication;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.core.base.BaseFragment;
import alarm.settings.AlarmCallback;
import app.core.dialog.ConfirmDialog;
import app.core2.AppDataHolder;
import app.core2.DateTimeUtils;
import app.core2.LogUtil;
import app.core2.Ver117Files;
import app.model.ActiveStatus;
import app.model.IndexHolder;
import app.model.ModeStatus;
import app.model.StatusHolder;
import app.model.ToggleStatus;
import app.db.prepoint.PointSelection;

import async.android.main.thread.dispatch.Dispatcher;
import async.android.main.thread.dispatch.callback.Callback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class Ver117MediaFragment extends BaseFragment {

    @BindView(R.id.ver117_recycler)
    public RecyclerView ver117mRecyclerView;

    @BindView(R.id.ver117_ll_filte_area)
    public LinearLayout ver117ll_filte_area;

    @BindView(R.id.ver117_tv_filte_time)
    public TextView ver117tv_filte_time;

    @BindView(R.id.ver117_tv_filte_device)
    public TextView ver117tv_filte_device;

    /**
     * Holds only the filtered rows that are on screen; selection, delete and share all read from
     * it.
     */
    private Ver117MediaAdapter adapter;

    public Ver117MyApplication app;
    /**
     * Full grouped list of headers and files before any filter; filterList copies it and never
     * changes it, so clearing a filter brings rows back without a rescan.
     */
    private List<Ver117MultiMediaBean> mediaGroups;

    /**
     * 0 for play mode, 1 for edit mode; set only by MediaPageStatusChangeEvent and read when rows
     * are built or tapped.
     */
    private int mode;

    /**
     * Null or the "no time filter" string means no day filter; otherwise a yyyyMMdd string matched
     * as a substring of each path.
     */
    private String timeFilter;
    private PopupWindow timePopup;
    /**
     * Null or the "all devices" string means no device filter; otherwise a device name matched as
     * a substring of each file path.
     */
    private String deviceFilter;
    private PopupWindow devicePopup;


    /**
     * Runs on the main thread; isEventValid lets only the intended subclass delete, since every
     * media fragment receives the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeletePhotoEvent(ActiveStatus event) {
        if (!isEventValid(event)) {
            return;
        }
        deleteSelected();
    }

    /**
     * Deletion happens only after the user confirms, and on success the folder is rescanned
     * instead of rows being removed by hand. Filters survive because filterList runs again on the
     * new list.
     */
    private void deleteSelected() {
        ArrayList<String> selectedPaths = new ArrayList<>();
        for (Ver117MultiMediaBean multiMediaBean : adapter.getData()) {
            if (multiMediaBean.isCheck()) {
                selectedPaths.add(multiMediaBean.getPath());
            }
        }
        // With nothing checked, show a message and skip the dialog entirely.
        if (selectedPaths.size() == 0) {
            Toast.makeText(getActivity(), R.string.no_file_ver117_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder()
                .withMessage(getString(R.string.ver117_sure_delete))
                .withCancelable(false)
                .withNegativeButton(true)
                .build();
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                showProgress();
                Ver117Files.deleteFiles(getActivity(), selectedPaths, new AlarmCallback.ResultCallback<Integer, String>() {
                    @Override
                    public void onFailure(String error) {
                        dismissProgress();
                        showToastText(error);
                    }

                    @Override
                    public void onSuccess(Integer count) {
                        dismissProgress();
                        showToast(count);
                        // Rescans the folder so mediaGroups and the visible list drop the deleted
                        // files.
                        loadMedia();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.show(getChildFragmentManager(), TAG);
    }

    /**
     * This event is not passed through isEventValid, so every subscribed media fragment switches
     * mode together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaPageStatusChangeEvent(IndexHolder event) {
        mode = event.getIndex();
        applyMode();
    }

    public void applyMode() {
        //0是播放模式，1是编辑模式
        if (mode == 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setEdit(false);
            }
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setEdit(true);
                adapter.getData().get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Works as a toggle: if every file row is already checked it unchecks them all, otherwise it
     * checks them all. Header rows are skipped both ways.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAllPhotoEvent(ModeStatus event) {
        if (!isEventValid(event)) {
            return;
        }
        if (isAllSelected()) {
            for (Ver117MultiMediaBean multiMediaBean : adapter.getData()) {
                if (!TextUtils.isEmpty(multiMediaBean.getDate())) {
                    continue;
                }
                multiMediaBean.setCheck(false);
            }
            adapter.notifyDataSetChanged();
        } else {
            for (Ver117MultiMediaBean multiMediaBean : adapter.getData()) {
                if (!TextUtils.isEmpty(multiMediaBean.getDate())) {
                    continue;
                }
                multiMediaBean.setCheck(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty list, or one with only headers, counts as all selected, so select-all on it goes
     * down the uncheck branch and changes nothing.
     */
    private boolean isAllSelected() {
        for (Ver117MultiMediaBean multiMediaBean : adapter.getData()) {
            // date headers can never be checked
            if (!TextUtils.isEmpty(multiMediaBean.getDate())) {
                continue;
            }
            if (multiMediaBean.isCheck() == false) {
                return false;
            }
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SharePhotoEvent(ToggleStatus event) {
        if (!isEventValid(event)) {
            return;
        }
        shareMedia(adapter.getData());
    }

    /**
     * 对事件进行过滤，确保只处理该碎片接收到的事件
     */
    public abstract boolean isEventValid(StatusHolder event);

    /**
     * Rebuilds the visible list from mediaGroups by removing rows that fail either active filter.
     * Headers are exempt from the device test but not the day test, so a day filter drops other
     * days' headers along with their files.
     */
    private void filterList() {
        // Before the first scan finishes there is nothing to filter, and the adapter is left as it
        // is.
        if (mediaGroups == null || mediaGroups.size() == 0) {
            return;
        }
        ArrayList<Ver117MultiMediaBean> filtered = new ArrayList<>(mediaGroups);
        if (!TextUtils.isEmpty(deviceFilter) && !deviceFilter.equals(getString(R.string.all_ver117_devices))) {
            for (Ver117MultiMediaBean oldBean : mediaGroups) {
                if (oldBean.getItemType() != 2 && !oldBean.getPath().contains(deviceFilter)) {
                    filtered.remove(oldBean);
                }
            }
        }

        if (!TextUtils.isEmpty(timeFilter) && !timeFilter.equals(getString(R.string.filter_time_ver117_no))) {
            for (Ver117MultiMediaBean oldBean : mediaGroups) {
                if (!oldBean.getPath().contains(timeFilter)) {
                    filtered.remove(oldBean);
                }
            }
        }
        for (int i = filtered.size() - 1; i >= 0; i--) {
            if (filtered.get(i).getItemType() == 2
                    && (i + 1 == filtered.size() || filtered.get(i + 1).getItemType() == 2)) {
                filtered.remove(i);
            }
        }
        adapter.replaceData(filtered);
    }

    /**
     * The progress indicator is shown here and dismissed only in the posted callback, after the
     * scan result is back on the main thread.
     */
    private void loadMedia() {
        final String dir = getMediaDirectory();
        showProgress();
        AppDataHolder.runInBackground(new Runnable() {
            @Override
            public void run() {
                String path;
                // Appends subDirectory only when it is non-empty, giving "dir/subDirectory";
                // otherwise the folder returned by getMediaDirectory is scanned as it is.
                if (!TextUtils.isEmpty(subDirectory)) {
                    path = dir + "/" + subDirectory;
                } else {
                    path = dir;
                }

                LogUtil.logDebug("getMedia dir: " + path);
                ArrayList list = Ver117Files.collectVer117Beans(new ArrayList(), path);
                // Views and the adapter may only be touched on the main thread, so the result is
                // handed back there before showMedia runs.
                Dispatcher.post(new Callback() {
                    @Override
                    public void call() {
                        LogUtil.logDebug("getMedia onSucceed");
                        dismissProgress();
                        showMedia(list);
                    }
                });
            }
        });
    }

    /**
     * 子类提供媒体文件所在的文件夹
     */
    public abstract String getMediaDirectory();

    private String subDirectory;

    /**
     * File names must start with a yyyyMMdd stamp right after the last slash. The eight digits are
     * stored as date1, and the list is sorted in place.
     */
    private static List<Ver117MultiMediaBean> sortByDate(List<Ver117MultiMediaBean> multiMediaBeans){
        for (Ver117MultiMediaBean ver117MultiMediaBean : multiMediaBeans) {
            String path = ver117MultiMediaBean.getPath();
            int index = path.lastIndexOf("/");
            // The substring call throws if a file name has fewer than eight characters.
            ver117MultiMediaBean.setDate1(ver117MultiMediaBean.getPath().substring(index + 1, index + 9));
        }
        Collections.sort(multiMediaBeans, new Comparator<Ver117MultiMediaBean>() {
            @Override
            public int compare(Ver117MultiMediaBean lhs, Ver117MultiMediaBean rhs) {
                try {

                    // Compares rhs to lhs, so larger yyyyMMdd numbers, which are newer days, sort
                    // first. If parsing fails, 1 is returned.
                    int lhsId = Integer.parseInt(rhs.getDate1());
                    int rhsId = Integer.parseInt(lhs.getDate1());
                    return lhsId - rhsId;
                } catch (Exception e) {
                    e.printStackTrace();
                    return 1;
                }
            }
        });
        return multiMediaBeans;
    }

    /**
     * Turns the sorted files into header and file rows: a new header is inserted each time a
     * file's day differs from every day seen so far. Because of the sort, each header sits
     * directly above its day's files.
     */
    public void showMedia(List<Ver117MultiMediaBean> multiMediaBeans) {
        // The view may already be unbound when a background scan finishes; in that case the result
        // is dropped.
        if (ver117mRecyclerView == null) {
            return;
        }
        if (multiMediaBeans == null || multiMediaBeans.size() == 0) {
            adapter.replaceData(new ArrayList<Ver117MultiMediaBean>());
            mediaGroups = new ArrayList<>();
        } else {
            List<String> dates = new ArrayList<>();
            mediaGroups = new ArrayList<>();

            multiMediaBeans = sortByDate(multiMediaBeans);
            for (Ver117MultiMediaBean ver117MultiMediaBean : multiMediaBeans) {
                String path = ver117MultiMediaBean.getPath();
                int index = path.lastIndexOf("/");
                // Rebuilds the yyyyMMdd prefix as yyyy-MM-dd for the header text; the header's
                // non-empty date also marks it as a header in the click and select-all code.
                String date = ver117MultiMediaBean.getPath().substring(index + 1, index + 5)
                        + "-" + ver117MultiMediaBean.getPath().substring(index + 5, index + 7) + "-" +
                        ver117MultiMediaBean.getPath().substring(index + 7, index + 9);
                if (!dates.contains(date)) {
                    dates.add(date);
                    Ver117MultiMediaBean tempBean = new Ver117MultiMediaBean();
                    // The header carries the path of its day's first file, so the day filter keeps
                    // or drops it by the same path test.
                    tempBean.setPath(ver117MultiMediaBean.getPath());
                    tempBean.setItemType(2);
                    tempBean.setDate(date);
                    tempBean.setEdit(mode == 1);
                    mediaGroups.add(tempBean);
                }
                // Each file row is a fresh bean with type 1, so the edit flag can follow the
                // current mode without changing the scanned objects.
                Ver117MultiMediaBean mediaBean = new Ver117MultiMediaBean();
                mediaBean.setItemType(1);
                mediaBean.setPath(ver117MultiMediaBean.getPath());
                mediaBean.setVideoBitmap(ver117MultiMediaBean.getVideoBitmap());
                mediaBean.setVideo(ver117MultiMediaBean.isVideo());
                mediaBean.setEdit(mode == 1);
                mediaGroups.add(mediaBean);
            }
            filterList();
        }
    }

    public abstract void openMedia(List<Ver117MultiMediaBean> data, int position);

    public abstract void shareMedia(List<Ver117MultiMediaBean> data);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Starts the first scan; it uses the adapter, so it relies on onViewInflated having created it
     * already.
     */
    @Override
    public void initData() {
        super.initData();
        loadMedia();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117fragment_media;
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        // Must be set before initDevicePopup, which reads the play nodes from the application.
        app = (Ver117MyApplication) getActivity().getApplication();
        // The registration is guarded because the view can be inflated again while the fragment is
        // still registered, and EventBus rejects a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter = new Ver117MediaAdapter(null);
        adapter.bindToRecyclerView(ver117mRecyclerView);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        // Headers fill the whole row so each day starts on a new line. While the list is empty,
        // the only row is the empty view, and reading the data at that position would fail, so it
        // gets full width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getData().size() == 0) {
                    return 3;
                }
                // date headers span the whole row
                return adapter.getData().get(position).getItemType() == 2 ? 3 : 1;
            }
        });
        ver117mRecyclerView.setLayoutManager(manager);
        adapter.setEmptyView(R.layout.lay_ver117layout_empty_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on header rows do nothing; a non-empty date is what marks a header.
                if (!TextUtils.isEmpty(Ver117MediaFragment.this.adapter.getData().get(position).getDate())) {
                    return;
                }
                if (mode == 1) {
                    Ver117MultiMediaBean bean = Ver117MediaFragment.this.adapter.getData().get(position);
                    bean.setCheck(!bean.isCheck());
                    Ver117MediaFragment.this.adapter.notifyDataSetChanged();
                } else {
                    // Passes the filtered list with the tapped index, so the subclass opens the
                    // item as it is shown on screen.
                    openMedia(Ver117MediaFragment.this.adapter.getData(), position);
                }
            }
        });
        // Child views toggle the check in either mode and do not skip header rows.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Ver117MultiMediaBean bean = Ver117MediaFragment.this.adapter.getData().get(position);
                bean.setCheck(!bean.isCheck());
                Ver117MediaFragment.this.adapter.notifyDataSetChanged();
            }
        });
        initDevicePopup();
        initTimePopup();
    }



    /**
     * The first entry, "all devices", is selected from the start; after it comes one entry per DVR
     * play node. A choice sets deviceFilter, shows the name, re-filters and closes the popup.
     */
    private void initDevicePopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.lay_ver117layout_filte_dev, null);
        devicePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        devicePopup.setOutsideTouchable(true);
        devicePopup.setFocusable(true);
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.ver117_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final Ver117SelectDevAdapter adapterDev = new Ver117SelectDevAdapter(R.layout.lay_ver117item_select_dev);
        adapterDev.bindToRecyclerView(recyclerView);
        adapterDev.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one entry selected by clearing every other one.
                for (int i = 0; i < adapterDev.getData().size(); i++) {
                    if (i == position) {
                        adapterDev.getData().get(i).setSelected(true);
                        deviceFilter = adapterDev.getData().get(i).getName();
                        ver117tv_filte_device.setText(deviceFilter);
                    } else {
                        adapterDev.getData().get(i).setSelected(false);
                    }
                }
                adapterDev.notifyDataSetChanged();
                filterList();
                devicePopup.dismiss();
            }
        });
        List<PointSelection> pointSelectionList = new ArrayList<>();
        PointSelection selection = new PointSelection();
        selection.setName(getString(R.string.all_ver117_devices));
        selection.setSelected(true);
        pointSelectionList.add(selection);

        for (Ver117PlayNode playNode : app.getPlayNodes()) {
            if (!playNode.isDvr()) {
                continue;
            }
            PointSelection point = new PointSelection();
            point.setName(playNode.getName());
            pointSelectionList.add(point);
        }
        adapterDev.replaceData(pointSelectionList);
    }

    /**
     * Choosing a calendar day sets timeFilter to its yyyyMMdd form and shows it in the display
     * format. The "no date" option stores the no-filter string, which filterList treats as no day
     * filter.
     */
    private void initTimePopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.lay_ver117layout_filte_time, null);
        timePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timePopup.setOutsideTouchable(true);
        timePopup.setFocusable(true);
        MaterialCalendarView calendarView = (MaterialCalendarView) popupView.findViewById(R.id.ver117_calendarView);
        TextView noDateTv = (TextView) popupView.findViewById(R.id.ver117_tv_no_filte_time);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date selectedDate = date.getDate();
                timeFilter = DateTimeUtils.formatDate(selectedDate, new SimpleDateFormat("yyyyMMdd"));
                ver117tv_filte_time.setText(DateTimeUtils.formatDate(selectedDate, DateTimeUtils.DATE_FORMAT));
                LogUtil.logDebug("selectDate: " + timeFilter);
                filterList();
                timePopup.dismiss();
            }
        });
        noDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeFilter = getString(R.string.filter_time_ver117_no);
                ver117tv_filte_time.setText(timeFilter);
                filterList();
                timePopup.dismiss();
            }
        });
    }

    /**
     * Both popups open below the filter bar, not below the text that was tapped.
     */
    @OnClick({R.id.ver117_tv_filte_time, R.id.ver117_tv_filte_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ver117_tv_filte_time:
                timePopup.showAsDropDown(ver117ll_filte_area);
                break;
            case R.id.ver117_tv_filte_device:
                devicePopup.showAsDropDown(ver117ll_filte_area);
                break;
            default:
                break;
        }
    }
}
