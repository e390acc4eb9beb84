/*
 * Binds a list of alarm messages to list rows, each showing name, alarm type, time, an optional
 * picture thumbnail and a badge for unread alarms. getView reuses rows through AlarmViewHolder and
 * gives the picture button, badge and play icon each its own AlarmItemClickListener. A tap marks
 * the alarm read in the application's alarm list, writes that list to an XML file and rebinds the
 * adapter to it. It then either opens the picture screen or finds the matching camera node and
 * starts playback. The click path indexes the application's list by row position, so it relies on
 * the adapter showing that same list in the same order.
 */
package app.devicelist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxraVia.TsCustomplay.Ver117MessageInfo;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.PlayView.Ver117PlayActivity;
import com.beldevo.ui.ShowAlarmPic;

import app.home.devicelist.alarm.AlarmConfig;
import app.alarm.XmlWriter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class AlarmListAdapter extends BaseAdapter {
    public String alarmTypeLabel;
    public String modifyNameLabel;
    public Activity activity;

    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount returns 0 until setAlarmList is first called.
     */
    private List<Ver117MessageInfo> alarmList = new ArrayList<>();
    private Ver117MyApplication app;
    private String cachedLabel;


    public AlarmListAdapter(Activity activity) {
        this.activity = activity;
        app = (Ver117MyApplication) activity.getApplicationContext();
        inflater = LayoutInflater.from(activity);
        // Both labels are read once here and put in front of the name and message text of every
        // row.
        modifyNameLabel=activity.getString(R.string.modify_ver117_device_name);
        alarmTypeLabel = activity.getString(R.string.alarm_ver117_type);

    }


    public List<Ver117MessageInfo> getAlarmList() {
        return alarmList;
    }

    /**
     * Keeps the given list reference as is and redraws. The click handler passes the application's
     * own alarm list here, so later changes to that list show on the next redraw.
     */
    public void setAlarmList(List<Ver117MessageInfo> alarmList) {
        this.alarmList = alarmList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return alarmList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return arg0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {

        // Only a newly inflated row looks up its views; a recycled row takes the holder stored in
        // its tag.
        if (convertView == null) {
            holder = new AlarmViewHolder();
            convertView = inflater.inflate(R.layout.lay_ver117layout_alarm_event_item, null);
            holder.layoutView = (FrameLayout) convertView.findViewById(R.id.ver117_layout_view);
            holder.nameText = (TextView) convertView.findViewById(R.id.ver117_show_name);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.ver117_item_play);
            holder.timeText = (TextView) convertView.findViewById(R.id.ver117_show_time);
            holder.newIcon = (ImageView) convertView.findViewById(R.id.ver117_item_new);
            holder.messageText=(TextView)convertView.findViewById(R.id.ver117_tv_message);
            holder.showPicButton=(ImageButton)convertView.findViewById(R.id.ver117_btn_showpic);

            convertView.setTag(holder);
        } else {
            holder = (AlarmViewHolder) convertView.getTag();
        }


        Ver117MessageInfo info = alarmList.get(position);
        // The picture button shows only when a small image URL is present. The GONE branch also
        // hides it on a recycled row that showed one before. Glide loads the URL into the button
        // and shows the placeholder drawable while loading and on error.
        if (!TextUtils.isEmpty(info.getAlarm_small_image())) {
            holder.showPicButton.setVisibility(View.VISIBLE);
            holder.showPicButton.setOnClickListener(new AlarmItemClickListener(position,info.getId(),false,true));
            RequestOptions requestOpt = new RequestOptions().placeholder(R.drawable.ic_ver117show_image).error(R.drawable.ic_ver117show_image);
            Glide.with(activity).load(info.getAlarm_small_image()).apply(requestOpt).into(holder.showPicButton);
        } else {
            holder.showPicButton.setVisibility(View.GONE);
        }

        // The badge gets a listener only while visible, since a GONE view cannot be tapped.
        if(info.isNew()){
            holder.newIcon.setVisibility(View.VISIBLE);
            holder.newIcon.setOnClickListener(new AlarmItemClickListener(position,info.getId(),false,false));
        }else {
            holder.newIcon.setVisibility(View.GONE);
        }


        // The play icon always gets a listener, whatever the alarm's state.
        holder.playIcon.setOnClickListener(new AlarmItemClickListener(position,info.getId(),true,false));




        holder.nameText.setText(modifyNameLabel + info.getName());
        holder.messageText.setText(alarmTypeLabel + info.getMessage());
        holder.timeText.setText(info.getTime());

        return convertView;
    }

    /**
     * One field shared by all rows and overwritten on each getView call, so it refers to the
     * holder of the row bound last.
     */
    public AlarmViewHolder holder = null;

    public class AlarmViewHolder {
        public TextView nameText;
        public ImageView playIcon;
        public ImageView newIcon;
        public TextView timeText;
        public FrameLayout layoutView;
        public ImageButton showPicButton;
        public TextView messageText;

    }

    /**
     * Carries the row position and alarm id. showRequested selects the picture path, and any other
     * tap goes on to the camera lookup.
     */
    public class AlarmItemClickListener implements View.OnClickListener {
        public boolean playRequested;
        public boolean showRequested;

        public int position;
        public String deviceId;

        public AlarmItemClickListener(int position, String deviceId, boolean isPlay, boolean isShow) {
            playRequested = isPlay;
            showRequested = isShow;
            this.position = position;
            this.deviceId = deviceId;
        }

        @Override
        public void onClick(View view) {

            // Reads the application's alarm list by row position, not the adapter's list, and
            // clears that entry's new flag.
            Ver117MessageInfo Ver117MessageInfo = app.getAlarmInfos().get(position);
            Ver117MessageInfo.setNew(false);

            // Builds the XML path under the app's data directory and also stores it in
            // AlarmConfig.alarmXmlPath.
            String alarmXmlPath = AlarmConfig.alarmXmlPath = "//data//data//" + activity.getPackageName() + "//AlarmList.xml";

            // Saving before rebinding keeps the file and the shown list in step with the cleared
            // flag.
            XmlWriter.saveMessages(alarmXmlPath, app.getAlarmInfos());
            setAlarmList(app.getAlarmInfos());

            // The picture button shows the alarm's picture instead of opening playback.
            if (showRequested) {
                activity.startActivity(new Intent(activity, ShowAlarmPic.class)
                        .putExtra("PicUrl", getAlarmList().get(position).getAlarm_small_image()));
                return;
            }

            // Takes the first camera node whose sDevId equals the alarm's id and opens playback
            // with only that node. With no match, nothing opens.
            List<Ver117PlayNode> nodes = app.getCameraNodes();
            String id = getAlarmList().get(position).getId();
            for(int i=0;i<nodes.size();i++){
                Ver117PlayNode  node=nodes.get(i);
                if(id.equals(node.node.sDevId)){
                    ArrayList<Ver117PlayNode> newNodes = new ArrayList<Ver117PlayNode>();
                    newNodes.add(node);
                    Ver117PlayActivity.launch(activity,newNodes);
                    break;
                }
            }

        }
    }
}
