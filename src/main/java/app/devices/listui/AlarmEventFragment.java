/*
 * Shows the alarm messages kept in the application's shared alarm list as a pull-to-refresh list
 * and lets the user mark or delete them. The root view is inflated once and handed out again
 * whenever the view is recreated. The first onViewCreated starts a query through AlarmListManager,
 * and its callbacks redraw the list via refreshListView. A long press goes through confirmDelete
 * to deleteAlarm, whose server replies edit the shared list and post a result code to
 * deleteHandler. deleteHandler then closes the progress dialog, refreshes the list and shows a
 * toast.
 */
package app.devices.listui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Player.web.response.ResponseCommon;
import com.IxraVia.TsCustomplay.Ver117MessageInfo;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.Ver117PullListView;
import com.beldevo.application.Ver117MyApplication;

import app.dialog.LoadingDialog;
import alarm.model.ToastUtils;
import app.devicelist.adapter.AlarmListAdapter;
import app.alarm.AlarmListManager;
import app.alarm.XmlWriter;
import app.client.ClientCore;

import java.util.List;

public class AlarmEventFragment extends Fragment implements View.OnClickListener {
    private Activity activity;
    public Ver117MyApplication app;

    private View rootView;
    public Ver117PullListView listView;
    public AlarmListAdapter adapter;
    private View emptyView;


    public List<Ver117MessageInfo> alarmList;
    /**
     * Cleared on the first onViewCreated, so loadAlarms runs once per fragment instance even when
     * the cached rootView is shown again.
     */
    private boolean firstLoad = true;
    public LoadingDialog loadingDialog;
    /**
     * Created lazily by deleteAlarm and reused across deletes; deleteHandler dismisses it, so a
     * message must only reach deleteHandler after deleteAlarm has created the dialog.
     */
    public LoadingDialog deleteDialog;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity is stored before super.onCreate because initViews and every dialog and
        // toast use it later.
        activity = getActivity();
        // The cast needs the application class to be Ver117MyApplication, or a ClassCastException
        // is thrown; its getAlarmInfos list is the single source for everything shown here.
        app = (Ver117MyApplication) activity.getApplication();
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //避免重复实例化
        if (rootView == null)
            initViews(inflater, container);
        //ROOTVIEW是类变量，但中途可能被移除了
        ViewGroup p = (ViewGroup) rootView.getParent();
        // A View can have only one parent, so adding the cached rootView to the new container
        // would throw IllegalStateException if it were still attached to the old one.
        if (p != null) {
            p.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstLoad){
            firstLoad = false;
            loadAlarms();
        }
    }

    private void initViews(LayoutInflater inflater, ViewGroup container) {
        //加载view
        rootView = inflater.inflate(R.layout.lay_ver117fg_alarm_event, container, false);
        listView = (Ver117PullListView) rootView.findViewById(R.id.ver117_lvLive);
        emptyView=rootView.findViewById(R.id.ver117_layout_empty_view);

        adapter = new AlarmListAdapter(activity);
        listView.setAdapter(adapter);
        // Pulling down queries the server again; onAlarmChanged later calls refreshComplete to
        // close the refresh header.
        listView.setonRefreshListener(new Ver117PullListView.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                requestAlarms();
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Positions are shifted by one against the shared list, so position 3 selects
                // index 2; the same mapping is used in the click listener below.
                String s="onItemLongClick:"+arg2+"删除报警";
                //长按时弹出删除提示
                confirmDelete(app.getAlarmInfos().get(arg2-1).getAlarmId());
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            }
        });

        //绑定点击监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                app.getAlarmInfos().get(arg2-1).setNew(false);
                // The static path in AlarmListManager is set before the save, so XmlWriter writes
                // to AlarmList.xml under this app's data folder.
                AlarmListManager.alarmXmlPath = "//data//data//" + activity.getPackageName() + "//" +"AlarmList.xml";
                // The whole shared list is written out, not only the item whose new flag was just
                // cleared.
                XmlWriter.saveMessages(AlarmListManager.alarmXmlPath, app.getAlarmInfos());
                // Passing the list to the adapter again redraws the row without its new marker.
                adapter.setAlarmList(app.getAlarmInfos());
            }
        });
    }


    /**
     * Shows the progress dialog, then sends one server request. A null or empty id takes the
     * delete-all branch, and any other id is sent as a one-element array to deleteNodes. Each
     * reply is handled on a Handler made with the no-argument constructor, so it runs on the
     * looper of the calling thread; in this fragment that is the dialog click on the main thread.
     */
    public void deleteAlarm(final String alarmId){
        if(deleteDialog==null){
            deleteDialog=new LoadingDialog(activity);
        }
        deleteDialog.show();
        ClientCore client = ClientCore.getInstance();
        if (TextUtils.isEmpty(alarmId)){
            client.queryDeviceTree(new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    ResponseCommon responseCommon = (ResponseCommon) msg.obj;
                    // A missing response or missing header is treated as a failure, just like a
                    // non-200 code.
                    if (responseCommon != null && responseCommon.h != null) {
                        if (responseCommon.h.e == 200) {
                            //清除全部数据
                            app.getAlarmInfos().clear();
                            deleteHandler.sendEmptyMessage(MSG_DELETE_SUCCESS);
                        } else {
                            String errString = "删除所有报警信息失败!code=" + responseCommon.h.e;
                            deleteHandler.sendEmptyMessage(MSG_DELETE_FAILED);
                        }
                    } else {
                        String errString = "删除所有报警信息失败! error=" + msg.what;
                        deleteHandler.sendEmptyMessage(MSG_DELETE_FAILED);
                    }
                    super.handleMessage(msg);
                }
            });
        }else {
            client.deleteNodes(new String[]{alarmId}, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ResponseCommon responseCommon = (ResponseCommon) msg.obj;
                    if (responseCommon != null && responseCommon.h != null) {
                        if (responseCommon.h.e == 200) {
                            // Only the first entry with a matching id is removed; the loop stops
                            // at once because removing an item shifts the indexes after it.
                            for(int index=0;index<app.getAlarmInfos().size();index++){
                                if(alarmId.equals(app.getAlarmInfos().get(index).getAlarmId())){
                                    app.getAlarmInfos().remove(index);
                                    break;
                                }
                            }
                            deleteHandler.sendEmptyMessage(MSG_DELETE_SUCCESS);
                        } else {
                            String errString = "删除报警信息失败!code=" + responseCommon.h.e;
                            deleteHandler.sendEmptyMessage(MSG_DELETE_FAILED);
                        }
                    } else {
                        String errString = "删除报警信息失败! error=" + msg.what;
                        deleteHandler.sendEmptyMessage(MSG_DELETE_FAILED);
                    }
                    super.handleMessage(msg);
                }
            });
        }
    }

    public static final int MSG_DELETE_SUCCESS = 1;
    public static final int MSG_DELETE_FAILED = 2;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. Both
     * delete callbacks report here, so the dialog and the list are only touched from that thread.
     */
    public Handler deleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is dismissed before the result is checked, so it closes whether the
            // delete worked or failed.
            deleteDialog.dismiss();
            switch (msg.what) {
                case MSG_DELETE_SUCCESS:
                    refreshListView();
                    ToastUtils.showStringResToast(activity, R.string.delete_ver117_success);
                    break;
                case MSG_DELETE_FAILED:
                    ToastUtils.showStringResToast(activity, R.string.delete_ver117_failed);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * A new AlarmListManager is built for each request. onAlarmChanged also ends the
     * pull-to-refresh, while onAlarmsLoaded only redraws the list.
     */
    private void requestAlarms(){
        AlarmListManager alarmListManager = new AlarmListManager(activity, new AlarmUpdateListener() {
            @Override
            public void onAlarmChanged(int msgCode, int alarmId) {
                String s="msg:"+msgCode+",   "+"alarm="+alarmId;
                listView.refreshComplete();
                //直接刷新当前列表
                refreshListView();
            }
        },new AlarmListManager.OnAlarmsLoadedListener() {
            @Override
            public void onAlarmsLoaded() {
                //加载列表
                refreshListView();
            }
        });

        alarmListManager.queryAlarms();

    }


    /**
     * Public entry point used for the first load. It performs the same query as a pull-to-refresh.
     */
    public void loadAlarms(){
        requestAlarms();
    }

    /**
     * Hands the shared list to the adapter and switches the empty placeholder. Before initViews
     * has run, the adapter and emptyView are both null, so only the empty branch is taken and it
     * changes nothing.
     */
    public void refreshListView(){
        // Unlike the branch above, the empty-list branch guards emptyView against null. The
        // adapter is also given the empty list, so no previous rows remain.
        if(adapter!=null&& app.getAlarmInfos().size()>0){
            adapter.setAlarmList(app.getAlarmInfos());
            emptyView.setVisibility(View.GONE);
        }else {
            if(adapter!=null)adapter.setAlarmList(app.getAlarmInfos());
            if(emptyView!=null)emptyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Passed to AlarmListManager so it can report a change by message code and alarm id; this
     * fragment ignores both values and simply redraws the list.
     */
    public interface AlarmUpdateListener {
        void onAlarmChanged(int msgCode, int alarmId);
    }

    /**
     * A null or empty id gets the delete-all title, and any other id gets the single-delete title;
     * the message text is the same in both cases. The positive button passes the same id on to
     * deleteAlarm, and the null negative listener just closes the dialog.
     */
    public void confirmDelete(final String alarmId){
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(activity);
        if (TextUtils.isEmpty(alarmId)){
            alertDialog.setTitle(R.string.confirm_ver117_delete_all);
            alertDialog.setMessage(getString(R.string.sure_to_ver117_delete));
        }else {
            alertDialog.setTitle(R.string.deletever117_);
            alertDialog.setMessage(getString(R.string.sure_to_ver117_delete));
        }
        alertDialog.setPositiveButton(R.string.confirmver117_,new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteAlarm(alarmId);
            }

        });
        alertDialog.setNegativeButton(R.string.stringver117__cancel, null);
        alertDialog.show();
    }

}
