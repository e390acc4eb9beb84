/*
 * Shows the account's devices in a pull-to-refresh list and keeps the list current. A remote list
 * query replies through listHandler. handleDeviceList turns the reply into play nodes, stores them
 * on the application object and starts DeviceListLoadTask. That task copies the camera nodes into
 * nodes, feeds the adapter and then starts ThumbnailLoadTask to attach cached thumbnails. While
 * the page is resumed, stateHandler and StateRefreshTask form a polling chain, gated by
 * refreshPending, that asks the server for device states and reloads the list. Taps connect to or
 * open devices, long presses offer removal, and EventBus events trigger reloads or renames.
 */
package app.devices.listui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Player.Source.TDevNodeInfor;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevState;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.ResponseDevStateBody;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.Ver117SimpleSwipeRefreshLayout;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.DeviceConfig.list.Ver117ChooseAddDevActivity;
import com.beldevo.application.activity.PlayView.Ver117PlayActivity;
import com.beldevo.application.activity.Ver117ScanQRCodeActivity;

import app.core.base.BaseFragment;
import app.core.permission.PermissionCallbackAdapter;
import alarm.settings.AlarmCallback;
import alarm.settings.DeviceManager;
import app.core.dialog.ConfirmDialog;
import app.core.dialog.ProgressDialog;
import app.core2.DeviceUtil;
import app.core2.FileUtils;
import app.core2.PlayNodeUtils;
import app.devicelist.adapter.DeviceListAdapter;
import app.devicelist.adapter.PlayNodeCallback;
import app.model.DeviceAddedEvent;
import app.model.NodeChangedEvent;
import app.alarm.DeviceConnectTask;
import app.client.ClientCore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备列表页面
 */
public class DeviceListFragment extends BaseFragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private ListView lvLive;
    private ImageButton scanButton;
    private ImageButton addButton;
    private TextView startLiveview;
    /**
     * Created in onViewInflated. Every list refresh goes through updateNodes or
     * notifyDataSetChanged on it, and the thumbnail task sets bitmaps on it by row index.
     */
    public DeviceListAdapter deviceAdapter;

    private View view;

    private Ver117SimpleSwipeRefreshLayout swipeRefreshLayout;

    public Ver117MyApplication app;
    /**
     * Camera nodes currently shown. DeviceListLoadTask.onPreExecute replaces this list on the main
     * thread. Click positions, the thumbnail task and the state poll all index or iterate this
     * list, not the application's full node list.
     */
    public List<Ver117PlayNode> nodes = new ArrayList<>();
    private Activity activity;
    public int retryCount = 0;
    public boolean isLoad = false;
    public PlayNodeCallback addListener;
    private final static int CAMERA_REQUEST_CODE = 1000;
    public int requestCode;
    public String message = null;

    /**
     * Created on first use by showProgressText and reused after that.
     */
    private ProgressDialog loadingDialog;

    /**
     * Runs right before the add-device screen is started from onClick; its body is empty.
     */
    public void prepareAddDevice() {

    }

    /**
     * Asks before removing node. The dialog is built non-cancelable with a negative button, so the
     * user has to pick one of its buttons.
     */
    private void showUnbindDialog(final Ver117PlayNode node) {
        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder()
                .withTitle(getString(R.string.unbind_ver117_delete_device))
                .withMessage(getString(R.string.unbind_and_ver117_delete_device))
                .withCancelable(false)
                .withNegativeButton(true)
                .build();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                showProgressText(null);
                // Both outcomes close the progress dialog and toast the returned code, which
                // Toast.makeText(Context, int, int) treats as a string resource id. Only success
                // posts DeviceAddedEvent, which this fragment receives in RefreshDevEvent to
                // reload the list from the server.
                DeviceManager.deleteDevice(node, new AlarmCallback.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onFailure(Integer resultCode) {
                        dismissProgress();
                        Toast.makeText(activity, resultCode.intValue(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Integer resultCode) {
                        dismissProgress();
                        Toast.makeText(activity, resultCode.intValue(), Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new DeviceAddedEvent());
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getChildFragmentManager(), DeviceListFragment.class.getSimpleName());
    }

    @SuppressLint("HandlerLeak")
    private Handler listHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            handleDeviceList(msg);
        }
    };

    /**
     * Expects msg.obj to be a ResponseDevList, and counts a header code of 200 as success. On
     * success the new nodes replace the application's list and DeviceListLoadTask runs, which also
     * stops the refresh spinner. On any other code, or a null reply or header, only the spinner is
     * stopped and the previous nodes stay on screen.
     */
    public void handleDeviceList(Message msg) {
        ResponseDevList res = (ResponseDevList) msg.obj;
        if (res != null && res.h != null) {
            if (res.h.e == 200) {
                List<DevItemInfo> list = res.b.nodes;

                List<Ver117PlayNode> playNodes = new ArrayList<Ver117PlayNode>();
                for (int i = 0; i < list.size(); i++) {
                    DevItemInfo item = list.get(i);
                    // Null entries are dropped, so playNodes can be shorter than the server's
                    // list.
                    if (item != null) {
                        Ver117PlayNode node = Ver117PlayNode.ChangeData(item);
                        playNodes.add(node);
                    }
                }


                PlayNodeUtils.buildRoutes(playNodes);
                app.setPlayNodes(playNodes);

                refreshDeviceList();
                // scheduleStateRefresh replaces any state poll that is still queued, so each list
                // load leaves only one polling chain running. A list that comes while the page is
                // paused starts no poll; onResume does.
                if (isResumed()) {
                    scheduleStateRefresh(100);
                }
            } else {
                String s = "获取设备列表失败!code=" + res.h.e;
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }
        } else {

            String s = "获取设备列表失败! error=" + msg.what;
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sets refreshPending and posts stateRefresher after the given delay in milliseconds, in place
     * of any that is still queued. The flag lets the poll re-arm itself through stateHandler;
     * onPause and onDestroy clear it to end the chain.
     */
    public void scheduleStateRefresh(int duartion) {
        refreshPending = true;
        stateHandler.removeCallbacks(stateRefresher);// 停止一个原有的消息队列
        stateHandler.postDelayed(stateRefresher, duartion);
    }

    public PlayNodeCallback getAddListener() {
        return addListener;
    }

    /**
     * Same query as onRefresh but without resetting the monitor text; the reply reaches
     * handleDeviceList through listHandler.
     */
    public void requestDeviceList() {
        ClientCore.getInstance().queryRemote("", 0, 0, listHandler);
    }

    public void setAddListener(PlayNodeCallback onClickItemToAddListener) {
        this.addListener = onClickItemToAddListener;
    }

    /**
     * Runs in the background over nodes. For each camera that isn't a DVR, it looks in the
     * thumbnail folder named after the node's parent id and takes the first file, in
     * FileUtils.sortFiles order, whose path contains "DevChNo=" plus the node's channel. For
     * example, parent id 12 and channel 3 search <thumbPath>12/ for a path containing DevChNo=3.
     * Each decoded bitmap is stored on the adapter at the node's index, and publishProgress
     * redraws the list on the main thread.
     */
    public class ThumbnailLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            if (nodes == null) {
                return null;
            }
            for (int i = 0; i < nodes.size(); i++) {
                if (!nodes.get(i).IsDvr() && nodes.get(i).isCamera()) {
                    String path = PlayNodeUtils.getThumbPath() + nodes.get(i).node.dwParentNodeId + "/";
                    File file = new File(path);
                    if (file.exists()) {
                        // listFiles returns null on an I/O error or when the path is not a
                        // directory, so that folder is skipped.
                        File[] files = file.listFiles();
                        if (files != null) {
                            File[] sortFiles = FileUtils.sortFiles(files);
                            String thuPath = "";
                            for (int indexNo = 0; indexNo < sortFiles.length; indexNo++) {
                                File pngFile = sortFiles[indexNo];
                                String pngPath = pngFile.toString();
                                if (pngPath.contains("DevChNo=" + TDevNodeInfor.changeToTDevNodeInfor(nodes.get(i).getConnParams(), nodes.get(i).node.iConnMode).iChNo)) {
                                    thuPath = pngPath;
                                    break;
                                }
                            }
                            if (!TextUtils.isEmpty(thuPath)) {
                                Bitmap thumbnailBmp = DeviceUtil.decodeBitmap(thuPath);
                                // A file that won't decode leaves the row without a thumbnail, and
                                // the loop moves on to the next node.
                                if (thumbnailBmp == null) continue;
                                deviceAdapter.setThumbnail(i, thumbnailBmp);
                                publishProgress();
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Void... values) {
            deviceAdapter.notifyDataSetChanged();
            super.onProgressUpdate(values);
        }
    }

    /**
     * Does no background work. It uses AsyncTask only to run onPreExecute, which reads the camera
     * nodes from the application, and then onPostExecute, which pushes them to the adapter. Both
     * callbacks run on the main thread.
     */
    public class DeviceListLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The second argument is the size of the application's full node list, not of the
            // camera subset in nodes. Thumbnails are started only after the adapter holds the new
            // nodes, because the thumbnail task writes into it by index.
            deviceAdapter.updateNodes(nodes, app.getPlayNodes().size());
            new ThumbnailLoadTask().execute();
            super.onPostExecute(aVoid);

        }

        @Override
        public void onPreExecute() {
            // Replaces the nodes reference with a fresh list from the application, so later
            // clicks, thumbnails and polls use this snapshot.
            nodes = app.getCameraNodesByType(0);
            String s = "GetList:" + nodes.size();
            super.onPreExecute();
        }
    }

    public void refreshDeviceList() {
        new DeviceListLoadTask().execute();
    }

    /**
     * 定时刷新设备状态
     */
    @SuppressLint("HandlerLeak")
    public Handler stateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (refreshPending) {
                scheduleStateRefresh(30000);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * True while polling should go on. scheduleStateRefresh sets it; onPause and onDestroy clear
     * it.
     */
    public boolean refreshPending = false;

    /**
     * Gathers the distinct non-empty umids of nodes and sends them in one checkDevices call.
     * Whatever the reply, it then messages stateHandler so the next round can be scheduled. If no
     * node has a umid, it messages at once. If nodes is null, no message is sent and the chain
     * stops.
     */
    public class StateRefreshTask implements Runnable {
        @SuppressLint("HandlerLeak")
        @Override
        public void run() {
            ClientCore client = ClientCore.getInstance();
            if (nodes != null) {
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < nodes.size(); i++) {

                    String umid = nodes.get(i).umid;
                    String devId = nodes.get(i).node.sDevId;
                    // Keeps duplicates and empty ids out of the query; umids A, A and "" give the
                    // list [A].
                    if (!list.contains(umid) && !TextUtils.isEmpty(umid)) {
                        list.add(umid);
                    }
                }
                if (list.size() > 0) {
                    client.checkDevices(list, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {

                            ResponseDevState res = (ResponseDevState) msg.obj;
                            if (res != null && res.h != null) {
                                if (res.h.e == 200) {
                                    ResponseDevStateBody boby = res.b;
                                    if (boby != null) {
                                        List<DevState> devices = boby.devs;
                                        if (devices != null) {
                                            // States are written into the application's full node
                                            // list, matched by comparing dev_id with umid, so
                                            // every node with that umid gets the state.
                                            // refreshDeviceList then re-reads the camera nodes
                                            // from that list, which also reloads the thumbnails.
                                            List<Ver117PlayNode> adds = app.getPlayNodes();
                                            for (int i = 0; i < devices.size(); i++) {
                                                DevState device = devices.get(i);
                                                for (int j = 0; j < adds.size(); j++) {
                                                    Ver117PlayNode add = adds.get(j);
                                                    if (device.dev_id.equals(adds.get(j).umid)) {
                                                        add.node.ucDevState = device.state;
                                                    }
                                                }
                                            }

                                            refreshDeviceList();

                                        }
                                    }
                                }
                            }
                            // Sent on failed or empty replies too, so one bad reply does not stop
                            // the polling.
                            stateHandler.sendEmptyMessage(0);
                            super.handleMessage(msg);
                        }
                    });
                } else {
                    stateHandler.sendEmptyMessage(0);
                }
            }
        }
    }

    /**
     * A single shared instance, so removeCallbacks in scheduleStateRefresh and onPause can find
     * and cancel its queued post.
     */
    public StateRefreshTask stateRefresher = new StateRefreshTask();

    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshDevEvent(DeviceAddedEvent event) {
        onRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNodeEvent(NodeChangedEvent event) {
        if (event.getNode() != null) {

            for (int i = 0; i < nodes.size(); i++) {
                Ver117PlayNode node = nodes.get(i);
                if (node.getNodeId().equals(event.getNode().getNodeId())) {
                    String name = event.getNode().getName();
                    String s = "RefreshNodeEvent" + name;
                    node.setName(name);
                    break;
                }
            }
            deviceAdapter.notifyDataSetChanged();
        } else {
            refreshDeviceList();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117fragment_list_manager;
    }

    @Override
    public void onRefresh() {
        startLiveview.setText(activity.getResources().getString(R.string.help_ver117_monitor));
        ClientCore.getInstance().queryRemote("", 0, 0, listHandler);
    }

    @Override
    public void showProgressText(String progressText) {
        if (!getActivity().isFinishing()) {
            if (null == loadingDialog) {
                loadingDialog = new ProgressDialog(getActivity());
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.setMessage(progressText);
            loadingDialog.show();
        }
    }

    @Override
    public void dismissProgress() {
        // A delete reply can come after the page has been left.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String s = "fgListonActivityResult: requestCode=" + requestCode + ",resultCode=" + resultCode;
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 10001:
                requestDeviceList();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case (R.id.ver117_btn_add):
                prepareAddDevice();
                Ver117ChooseAddDevActivity.start(getActivity());
                break;
            case (R.id.ver117_ib_scan_pwd):
                // A true return shows the camera permission is already held, so the scanner opens
                // here. Otherwise the adapter's callbacks open it once permission is granted, or
                // show a toast if it is denied.
                if (checkAndRequestPermissions(R.string.permissions_ver117_desc,
                        CAMERA_REQUEST_CODE, new PermissionCallbackAdapter() {

                            @Override
                            public void onPermissionsDenied(int
                                                                    requestCode, List<String> perms) {
                                showToastText(getString(R.string.permission_ver117_camrea));
                            }

                            @Override
                            public void onPermissionsGranted(int
                                                                     requestCode, List<String> perms) {
                                Ver117ScanQRCodeActivity.startScan(getActivity());
                            }
                        },
                        Manifest.permission.CAMERA)) {
                    Ver117ScanQRCodeActivity.startScan(getActivity());
                }
                break;
            case R.id.ver117_start_liveview:
                // Reads the application's full node list, not the field nodes, which the local
                // list of the same name hides here. Only cameras with selectState 1 are kept, and
                // nothing opens when none is selected.
                List<Ver117PlayNode> nodeList = app.getPlayNodes();
                ArrayList<Ver117PlayNode> nodes = new ArrayList<>();
                for (int i = 0; i < nodeList.size(); i++) {
                    Ver117PlayNode node = nodeList.get(i);
                    if (node.isCamera() && node.selectState == 1) {
                        nodes.add(node);
                    }
                }
                if (nodes.size() > 0) {
                    Ver117PlayActivity.launchMultiSelect(getActivity(), nodes);
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        refreshPending = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
        final Ver117PlayNode node = nodes.get(i);
        if (node.IsDvr()) {

            if (node.isExanble) {
                node.isExanble = false;
                refreshDeviceList();
            } else {
                TDevNodeInfor tDev = TDevNodeInfor.changeToTDevNodeInfor(node.getConnParams(), node.node.iConnMode);
                DeviceConnectTask.ConnectCallback callback = new DeviceConnectTask.ConnectCallback() {
                    @Override
                    public void onConnected() {
                        toggleExpanded(node);
                    }
                };

                // iConnMode 0 connects by ip, port and vendor id; any other mode connects by umid.
                // The user and password come from the node's connection parameters, parsed into
                // tDev.
                if (node.node.iConnMode == 0) {
                    new DeviceConnectTask(requireActivity(), node, node.node.sNodeName, node.ip, tDev.devport, node.node.usVendorId, tDev.pDevUser, tDev.pDevPwd, 1, callback).execute();
                } else {
                    new DeviceConnectTask(requireActivity(), node, node.node.sNodeName, node.umid, tDev.pDevUser, tDev.pDevPwd, 1, callback).execute();
                }
            }
        } else {
            if (node.isFullCamera()) {

                TDevNodeInfor tDev = TDevNodeInfor.changeToTDevNodeInfor(node.getConnParams(), node.node.iConnMode);

                DeviceConnectTask.ConnectCallback callback = new DeviceConnectTask.ConnectCallback() {
                    @Override
                    public void onConnected() {
                        openLiveView(node);
                    }
                };

                if (node.node.iConnMode == 0) {
                    new DeviceConnectTask(requireActivity(), node, node.node.sNodeName, node.ip, tDev.devport, node.node.usVendorId, tDev.pDevUser, tDev.pDevPwd, 1, callback).execute();
                } else {
                    new DeviceConnectTask(requireActivity(), node, node.node.sNodeName, node.umid, tDev.pDevUser, tDev.pDevPwd, 1, callback).execute();
                }

            } else if (node.isCamera()) {
                final ArrayList<Ver117PlayNode> nodes = new ArrayList<>();
                nodes.add(node);
                Ver117PlayActivity.launch(getActivity(), nodes);
            }
        }
    }

    /**
     * Reached from the connect callback after a collapsed row was tapped, so it normally expands
     * the row; refreshDeviceList then re-reads the nodes for the adapter.
     */
    private void toggleExpanded(Ver117PlayNode node) {
        node.isExanble = !node.isExanble;
        refreshDeviceList();
    }

    /**
     * Wraps the node in a one-element list, the form that Ver117PlayActivity.launch takes.
     */
    private void openLiveView(Ver117PlayNode node) {

        final ArrayList<Ver117PlayNode> singleList = new ArrayList<>();
        singleList.add(node);

        Ver117PlayActivity.launch(getActivity(), singleList);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
        Ver117PlayNode node = nodes.get(i);
        showUnbindDialog(node);
        return true;
    }

    @Override
    public void onPause() {
        refreshPending = false;
        stateHandler.removeCallbacks(stateRefresher);
        super.onPause();
    }

    @Override
    public void onResume() {
        scheduleStateRefresh(100);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        this.view = view;
        activity = getActivity();
        app = (Ver117MyApplication) activity.getApplication();

        // 找到相关控件绑定事件
        scanButton = (ImageButton) this.view.findViewById(R.id.ver117_ib_scan_pwd);
        addButton = (ImageButton) this.view.findViewById(R.id.ver117_btn_add);
        startLiveview = (TextView) this.view.findViewById(R.id.ver117_start_liveview);

        scanButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        startLiveview.setOnClickListener(this);

        lvLive = (ListView) this.view.findViewById(R.id.ver117_lvLive);
        swipeRefreshLayout = this.view.findViewById(R.id.ver117_swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        deviceAdapter = new DeviceListAdapter(activity, false, this);
        // 初始化文本
        deviceAdapter.setMonitorText(startLiveview);

        lvLive.setOnItemClickListener(this);
        lvLive.setOnItemLongClickListener(this);
        lvLive.setAdapter(deviceAdapter);

        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 设置刷新状态
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }
}
