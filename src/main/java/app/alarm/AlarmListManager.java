/*
 * Fetches the alarm list from the cloud client, turns each alarm into a message item named after
 * its local device, and merges it with the copy saved in an XML file. queryAlarms shows a loading
 * dialog and starts the request. Its Handler reply goes to onAlarmsReceived, which rebuilds
 * alarmList, keeps each saved "new" flag, writes the list back to the file and hands it to the
 * application object. A second batch request then fills in thumbnail URLs on the same items and
 * calls the OnAlarmsLoadedListener.
 */
package app.alarm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Player.web.response.AlarmInfo;
import com.Player.web.response.CloudFiles;
import com.Player.web.response.ResponseBatchQueryFileUrl;
import com.Player.web.response.ResponseQueryAlarm;
import com.IxraVia.TsCustomplay.Ver117MessageInfo;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;

import alarm.model.ToastUtils;
import app.client.ClientCore;
import app.core2.AppConfig;
import app.devices.listui.AlarmEventFragment;
import app.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AlarmListManager{
    /**
     * Static, so every instance shares one path. The constructor overwrites it with a full path
     * under the app's data directory, and both the load and the save in onAlarmsReceived read it.
     */
    public static String alarmXmlPath =  "AlarmList.xml";
    public Context context;
    private Ver117MyApplication app;
    private ArrayList<Ver117MessageInfo> alarmList;
    public LoadingDialog loadingDialog;
    public String defaultImageUrl;
    public OnAlarmsLoadedListener imageListener;
    //更新数据的监听器
    public AlarmEventFragment.AlarmUpdateListener showNumberListener;
    /**
     * Passed as the second value to the update listener after each reply; onAlarmsReceived resets
     * it to 0.
     */
    public int failCount = 0;
    public AlarmListManager(Context context,AlarmEventFragment.AlarmUpdateListener showNumberListener,OnAlarmsLoadedListener onAlarmsLoadedListener) {
        this.app = (Ver117MyApplication)context.getApplicationContext();
        this.showNumberListener = showNumberListener;
        this.imageListener = onAlarmsLoadedListener;
        this.alarmXmlPath = "//data//data//"+context.getPackageName()+"//AlarmList.xml";
        this.context = context;
        this.defaultImageUrl = AppConfig.token;
    }

    @SuppressLint("HandlerLeak")
    public void queryAlarms() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        alarmList = new ArrayList<>();
        // The reply arrives as a ResponseQueryAlarm in msg.obj. A null body or header, or a header
        // code other than 200, skips processing but still runs the listener and closes the dialog
        // below.
        ClientCore.getInstance().queryDeviceByMode(new Handler() {
            public void handleMessage(Message msg) {
                ResponseQueryAlarm data = (ResponseQueryAlarm) msg.obj;
                if (data == null || data.h == null) {
                    String message = " 查询报警失败! error=" + msg.what;
                } else if (data.h.e == 200) {
                    onAlarmsReceived(data);
                } else {
                    String message2 = " 查询报警失败!code=" + data.h.e;
                }
                // Reached on success and failure alike, so the count listener is refreshed with 0
                // and failCount after every reply.
                if (showNumberListener != null) {
                    showNumberListener.onAlarmChanged(0, failCount);
                }
                loadingDialog.dismiss();
                super.handleMessage(msg);
            }
        });

    }

    @SuppressLint("HandlerLeak")
    public void queryImageUrls(List<String> list,final List<Ver117MessageInfo> list2) {
        if (list.size() > 0) {
            // All ids go out in one batch query as a single comma-separated string. When the list
            // is empty, nothing is sent and imageListener is never called.
            ClientCore.getInstance().queryCloudStorage(TextUtils.join(",", list), 0, 1, "", new Handler() {
                public void handleMessage(Message msg) {
                    ResponseBatchQueryFileUrl data = (ResponseBatchQueryFileUrl) msg.obj;
                    if (data != null && data.h != null && data.h.e == 200) {
                        for (CloudFiles cloudFiles : data.b.file_list) {
                            for (Ver117MessageInfo pa2 : list2) {
                                // Each file is matched to alarms by link_img_id; alarms without
                                // one are not matched.
                                if (TextUtils.equals(pa2.getLink_img_id(), cloudFiles.file_id)) {
                                    pa2.setAlarm_small_image(cloudFiles.url);
                                }
                            }
                        }
                        // Called only when the batch reply code is 200, after every matching item
                        // has its URL.
                        if (imageListener != null) {
                            imageListener.onAlarmsLoaded();
                        }
                    }
                }
            });
        }
    }

    public void onAlarmsReceived(ResponseQueryAlarm data){
        alarmList.clear();
        List<String> alarmImageIds = new ArrayList<>();
        AlarmInfo[] alarm_ilist = data.b.alarms;
        if (alarm_ilist != null) {
            for (int i = 0; i < alarm_ilist.length; i++) {
                String alarmDesc = "alarm[" + i + "] = " + alarm_ilist[i].toString();
                Ver117MessageInfo pa = new Ver117MessageInfo(context,alarm_ilist[i]);
                List<Ver117PlayNode> pPlayNodes = this.app.getPlayNodes();
                // An alarm is kept only while the application holds a play-node list; if
                // getPlayNodes returns null, no alarm is added. The name comes from the first node
                // whose sDevId equals the alarm's dev_id.
                if (pPlayNodes != null) {
                    for (int j = 0; j < pPlayNodes.size(); j++) {
                        Ver117PlayNode t = pPlayNodes.get(j);
                        if (!TextUtils.isEmpty(t.node.sDevId) && t.node.sDevId.equals(alarm_ilist[i].dev_id)) {
                            pa.setName(t.getName());
                            break;
                        }
                    }
                    pa.setLink_img_id(alarm_ilist[i].link_img_id);
                    String smallImageDesc = "querySuccess msg.small_img = " + pa.getAlarm_small_image();
                    alarmList.add(pa);
                }
            }
            // The ids are read from the raw alarms, and only those with file_source_type 1 and a
            // non-empty link_img_id are sent.
            if (alarmList.size() > 0 && alarm_ilist.length > 0) {
                for (AlarmInfo pAlarmNode : alarm_ilist) {
                    if (pAlarmNode.file_source_type == 1 && !TextUtils.isEmpty(pAlarmNode.link_img_id)) {
                        alarmImageIds.add(pAlarmNode.link_img_id);
                    }
                }
                queryImageUrls(alarmImageIds, alarmList);
            }
        }
        // For each saved entry, the first current alarm with an equal alarmId takes its isNew
        // value. Alarms not found in the file keep the value they were built with.
        List<Ver117MessageInfo> l = XmlFileLoader.loadMessages(alarmXmlPath);

        for(int i = 0;i<l.size();i++){
            Ver117MessageInfo pa = l.get(i);
            for(int j=0;j<alarmList.size();j++){
                Ver117MessageInfo pa2 = alarmList.get(j);
                if(pa.getAlarmId().equals(pa2.getAlarmId())){
                    pa2.setNew(pa.isNew());
                    break;
                }
            }
        }

        if(failCount>0) failCount = 0;
        // The merged list overwrites the file, so entries the server no longer returns drop out of
        // it.
        XmlWriter.saveMessages(alarmXmlPath,alarmList);
        // An empty result leaves the application's stored alarms unchanged and shows a no-data
        // toast instead.
        if (alarmList.size() > 0) {
            app.setAlarmInfos(alarmList);
        } else {
            ToastUtils.showStringResToast(context, R.string.ver117_no_data1);
        }
    }

    public interface OnAlarmsLoadedListener {
        void onAlarmsLoaded();
    }

}
