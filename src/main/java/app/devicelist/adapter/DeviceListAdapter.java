/*
 * Binds the device tree of DVR nodes, their child cameras and standalone devices to list rows, and
 * handles the per-row play, share, select, modify and settings actions. getView reuses rows
 * through DeviceViewHolder and calls bindNodeView for name, selection icon and image. It then
 * shows or hides controls by node kind and indents DVR children. Selection lives in each node's
 * selectState on the application's play-node list, which NodeSelectClickListener and
 * updateMonitorCountForDvr both scan to keep DVR states and the monitor count text in step.
 * Thumbnails sit in an array indexed by row position; updateNodes sizes it and must run before
 * camera rows bind.
 */
package app.devicelist.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.Player.Source.TDevNodeInfor;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.DeviceConfig.list.ShareDevActivity;
import com.beldevo.application.activity.DeviceConfig.list.Ver117DvrSetActivity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117ModifyDeviceActivity;
import com.beldevo.application.activity.PlayView.Ver117PlayActivity;

import app.alarm.DeviceConnectTask;
import app.client.ClientCore;
import app.core2.PlayNodeUtils;
import app.devices.listui.DeviceListFragment;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BaseAdapter {

    public static TDevNodeInfor sharedNodeInfo;

    private LayoutInflater inflater;

    /**
     * Fallback image for camera rows whose thumbnail slot is empty.
     */
    private Bitmap offlineThumb;
    /**
     * Online and offline icon pairs that bindNodeView picks by dev_type: 1 uses B, 4 uses C, 2
     * uses separate 4G resources, and any other type uses A.
     */
    private Drawable equipmentOfflineA;
    private Drawable equipmentOnlineA;
    private Drawable equipmentOfflineB;
    private Drawable equipmentOnlineB;
    private Drawable equipmentOfflineC;
    private Drawable equipmentOnlineC;

    private List<Ver117PlayNode> nodes;
    private List<Bitmap[]> thumbnailRows;
    /**
     * Thumbnails by row position. The array is null until the first updateNodes call, and its
     * slots stay null until setThumbnail fills them.
     */
    private Bitmap[] thumbnails;

    public PlayNodeCallback nodeCallback;
    /**
     * Label that shows the monitor text plus the count of selected cameras. Every getView call
     * writes to it, so setMonitorText must run before any row binds.
     */
    private TextView monitorText;
    public DeviceListFragment listManager;
    public boolean singleSelect = false;
    private Activity activity;
    public Ver117MyApplication app;
    /**
     * Static accessors for a given adapter's activity, node list and monitor text; the inner
     * listeners reach the activity and the node list through them.
     */
    public static Activity getActivity(DeviceListAdapter adapter) {
        return adapter.activity;
    }
    public static List getNodes(DeviceListAdapter adapter) {
        return adapter.nodes;
    }
    public static TextView getMonitorTextOf(DeviceListAdapter adapter) {
        return adapter.monitorText;
    }

    /**
     * Overwritten on each getView call, so it refers to the holder of the row bound last.
     */
    private DeviceViewHolder holder = new DeviceViewHolder();


    /**
     * Stores a bitmap for a row position and ignores an index past the array's end. The row shows
     * the bitmap only after the next redraw, since no redraw is triggered here.
     */
    public void setThumbnail(int index, Bitmap bm) {

        if (thumbnails.length > index) {
            thumbnails[index] = bm;
        }
    }


    public TextView getMonitorText() {
        return monitorText;
    }

    public void setMonitorText(TextView monitorText) {
        this.monitorText = monitorText;
    }

    public List<Ver117PlayNode> getNodes() {
        return nodes;
    }

    /**
     * Scans every application play node and counts selected cameras (selectState 1), both overall
     * and those whose parent id equals dvrNode's node id. The overall count goes into the monitor
     * text: three selected cameras give the label followed by "(3)", and none gives the bare
     * label. Returns true only when dvrNode is a DVR with at least one selected child; for any
     * other node it returns false.
     */
    public boolean updateMonitorCountForDvr(Ver117PlayNode dvrNode) {

        int count = 0;
        int selectedCount = 0;
        boolean selectedOfDvr = false;
        List<Ver117PlayNode> nodes = ((Ver117MyApplication) activity.getApplicationContext()).getPlayNodes();
        for (int index = 0; index < nodes.size(); index++) {
            Ver117PlayNode node = nodes.get(index);
            if (node.isCamera()) {
                if (node.selectState == 1) {
                    selectedCount++;
                    if (dvrNode.IsDvr()) {
                        if (dvrNode.getNode().dwNodeId.equals(node.getNode().dwParentNodeId)) {
                            count++;
                        }
                    }

                }
            }
        }

        if (selectedCount != 0) {
            monitorText.setText(activity.getText(R.string.help_ver117_monitor) + "(" + selectedCount + ")");
        } else {
            monitorText.setText(activity.getResources().getString(R.string.help_ver117_monitor));
        }


        if (count > 0) {
            selectedOfDvr = true;
        }

        return selectedOfDvr;
    }


    /**
     * Loads all icons and the fallback bitmap once, so binding a row only swaps references. The
     * node list starts empty, so no rows show until updateNodes.
     */
    @SuppressLint("HandlerLeak")
    public DeviceListAdapter(Activity activity, boolean isSingleSelect, DeviceListFragment listManager) {
        this.activity = activity;
        this.singleSelect = isSingleSelect;
        this.listManager = listManager;

        this.inflater = LayoutInflater.from(this.activity);
        this.nodes = new ArrayList<Ver117PlayNode>();

        offlineThumb = BitmapFactory.decodeResource(this.activity.getResources(),
                R.drawable.ic_ver117no_conencted);
        equipmentOfflineA = ContextCompat.getDrawable(this.activity, R.drawable.ic_ver117list_equipment_dis);
        equipmentOnlineA = ContextCompat.getDrawable(this.activity, R.drawable.ic_ver117list_equipment);

        equipmentOfflineB = ContextCompat.getDrawable(this.activity, R.drawable.ic_ver117list_equipment_dis1);
        equipmentOnlineB = ContextCompat.getDrawable(this.activity, R.drawable.ic_ver117list_equipment1);

        equipmentOfflineC = ContextCompat.getDrawable(this.activity, R.drawable.ic_ver117list_equipment_dis2);
        equipmentOnlineC = ContextCompat.getDrawable(this.activity, R.drawable.ic_ver117list_equipment2);

        app = (Ver117MyApplication) activity.getApplicationContext();

    }

    @Override
    public int getCount() {
        return this.nodes.size();
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup group) {

        final Ver117PlayNode node = nodes.get(position);
        // Only a newly inflated row looks up its views; a recycled row takes the holder from its
        // tag.
        if ( convertView == null) {
            holder = new DeviceViewHolder();
            convertView = inflater.inflate(R.layout.lay_ver117item_channel_list, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.ver117_show_name);
            holder.selectButton = (Button) convertView.findViewById(R.id.ver117_item_select);
            holder.editButton = (ImageView) convertView.findViewById(R.id.ver117_item_edit);
            holder.settingButton = (ImageButton) convertView.findViewById(R.id.ver117_item_set);
            holder.thumbImage = (ImageView) convertView.findViewById(R.id.ver117_item_img);
            holder.playButton = (ImageButton) convertView.findViewById(R.id.ver117_item_play);
            holder.shareButton=(ImageView)convertView.findViewById(R.id.ver117_share);
            convertView.setTag(holder);
        } else {
            holder = (DeviceViewHolder) convertView.getTag();
        }



        // Fills name, selection icon and image before the listeners and visibility below are set.
        bindNodeView(node,holder.nameText,holder.thumbImage,holder.selectButton,holder.editButton,position);

        // Play Button click listener
        DeviceListAdapter.PlayClickListener playClickListener = new DeviceListAdapter.PlayClickListener(node);
        // A new listener is made on each bind, so its one-second tap guard starts over whenever
        // the row is rebound.
        holder.playButton.setOnClickListener(playClickListener);
        // Share opens ShareDevActivity for the node captured from this row.
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDevActivity.start(getActivity(DeviceListAdapter.this), node);
            }
        });
        // Select button click listener
        holder.selectButton.setOnClickListener(new NodeSelectClickListener(node));
        // The method runs first on every bind and refreshes the monitor count text as a side
        // effect. The select button hides only for a node that is not a camera, has isExanble
        // false and has no selected child camera. For example, a DVR with one selected camera
        // keeps its button.
        if(!updateMonitorCountForDvr(node) && !node.isExanble && !node.isCamera()){
            holder.selectButton.setVisibility(View.GONE);
        }else{
            holder.selectButton.setVisibility(View.VISIBLE);
        }

        // Modify device button
        holder.editButton.setOnClickListener(new ModifyDeviceClickListener(node));
        // DvrSet button
        holder.settingButton.setOnClickListener(new DvrSettingClickListener(node));


        // 隐藏部分控件
        if (!node.IsDvr()) {
            // A non-DVR node under a DVR is a child row: its own controls hide and the row is
            // indented by the dimension size. Each branch sets padding and visibility, because a
            // recycled row may have come from the other kind.
            if (node.parentIsDvr) {
                holder.editButton.setVisibility(View.GONE);
                holder.settingButton.setVisibility(View.GONE);
                holder.playButton.setVisibility(View.GONE);
                holder.shareButton.setVisibility(View.GONE);
                int d = (int) activity.getResources().getDimension(R.dimen.ver117_dimen_size_60);
                convertView.setPadding(d, 0, 0, 0);
            } else {
                holder.editButton.setVisibility(View.VISIBLE);
                holder.settingButton.setVisibility(View.VISIBLE);
                holder.playButton.setVisibility(View.VISIBLE);
                holder.shareButton.setVisibility(View.VISIBLE);
                convertView.setPadding(0, 0, 0, 0);
            }

        } else {
            convertView.setPadding(0, 0, 0, 0);
            holder.editButton.setVisibility(View.VISIBLE);
            holder.settingButton.setVisibility(View.VISIBLE);
            holder.playButton.setVisibility(View.VISIBLE);
            // On a DVR row, share hides in local mode.
            holder.shareButton.setVisibility(ClientCore.getInstance().isLocalMode()?View.GONE:View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Taps within CLICK_INTERVAL_MS of the last accepted tap are ignored. An accepted tap starts a
     * connection task, and playback begins only from the task's onConnected callback.
     */
    public class PlayClickListener implements View.OnClickListener {
        private long lastClickTime = 0;
        public static final long CLICK_INTERVAL_MS = 1000;//ms
        public Ver117PlayNode node;

        public PlayClickListener(Ver117PlayNode node){
            this.node = node;
        }

        @Override
        public void onClick(View view) {
            long currentTime = System.currentTimeMillis();
            if(currentTime-lastClickTime>CLICK_INTERVAL_MS){
                DeviceConnectTask.ConnectCallback connectCallback = new DeviceConnectTask.ConnectCallback() {
                    @Override
                    public void onConnected() {
                        startPlayback();
                    }
                };
                TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(node.getConnParams(),node.node.iConnMode);
                // Connection mode 0 connects by IP and port; any other mode connects by umid. User
                // and password come from the converted node info in both cases.
                if(node.node.iConnMode==0){
                    new DeviceConnectTask(getActivity(DeviceListAdapter.this),node,node.node.sNodeName,node.ip,nodeInfo.devport,node.node.usVendorId,nodeInfo.pDevUser,nodeInfo.pDevPwd,1,connectCallback).execute();
                }else{
                    new DeviceConnectTask(getActivity(DeviceListAdapter.this),node,node.node.sNodeName,node.umid,nodeInfo.pDevUser,nodeInfo.pDevPwd,1,connectCallback).execute();
                }
                // The time is stored only for accepted taps, so an ignored tap does not extend the
                // wait. Taps at 0, 600 and 1200 ms: 0 is accepted, 600 is ignored (600 ≤ 1000),
                // and 1200 is accepted (1200 > 1000).
                lastClickTime = currentTime;
            }
        }

        /**
         * A full camera plays alone. Otherwise every camera in the application's play list whose
         * parent id equals this node's id plays together, and nothing opens if none is found. The
         * field is named this.node because the loop's local node hides it.
         */
        private void startPlayback(){
            List<Ver117PlayNode> nodes = ((Ver117MyApplication) getActivity(DeviceListAdapter.this).getApplicationContext()).getPlayNodes();
            ArrayList<Ver117PlayNode> newNodes = new ArrayList<Ver117PlayNode>();
            if (node.isFullCamera()) {
                newNodes.add(node);
            } else {
                for (int index = 0; index < nodes.size(); index++) {
                    Ver117PlayNode node = nodes.get(index);
                    if (node.isCamera() && node.getParentId().equals(this.node.getNode().dwNodeId)){
                        newNodes.add(node);
                    }
                }
            }

            if (newNodes.size() > 0) {
                Ver117PlayActivity.launch(getActivity(DeviceListAdapter.this),newNodes);
            }
        }
    }

    // Item node selection
    public class NodeSelectClickListener implements View.OnClickListener {

        public Ver117PlayNode node;

        public NodeSelectClickListener(Ver117PlayNode node) {
            this.node = node;
        }

        @Override
        public void onClick(View v) {

            // Scans the application's full play-node list but finds the parent DVR in the
            // adapter's own node list.
            List<Ver117PlayNode> nodes = ((Ver117MyApplication) getActivity(DeviceListAdapter.this).getApplicationContext()).getPlayNodes();

            Ver117PlayNode dvrNode = PlayNodeUtils.findParentNode(node.getNode().dwParentNodeId, getNodes(DeviceListAdapter.this));
            if (node.isCamera()) {

                // Camera states are 0 (unselected) and 1 (selected). Selecting a camera sets its
                // DVR to 2 when every child is now selected, else 1. For example, with A already
                // selected under a DVR with cameras A and B, tapping B makes the DVR 2. The
                // toggled node is set first so the scan counts it.
                if (node.selectState == 0) {


                    node.selectState = 1;
                    boolean isAllCameraSelected = true;
                    for (int index = 0; index < nodes.size(); index++) {
                        Ver117PlayNode fontNode = nodes.get(index);
                        if (fontNode.getParentId().equals(dvrNode.getNode().dwNodeId)) {
                            if (fontNode.selectState == 0) {
                                isAllCameraSelected = false;
                                break;
                            }
                        }
                    }

                    if (isAllCameraSelected) {
                        dvrNode.selectState = 2;
                    } else {
                        dvrNode.selectState = 1;
                    }


                } else {
                    // Unselecting sets the DVR to 0 when no child is still selected, else 1. This
                    // loop scans all nodes rather than stopping early, but the result is the same.
                    node.selectState = 0;
                    boolean isUnSelectedForCamera = true;
                    for (int index = 0; index < nodes.size(); index++) {
                        Ver117PlayNode fontNode = nodes.get(index);
                        if (fontNode.getParentId().equals(dvrNode.getNode().dwNodeId)) {
                            if (fontNode.selectState == 1) {
                                isUnSelectedForCamera = false;
                            }
                        }
                    }

                    if (isUnSelectedForCamera) {
                        dvrNode.selectState = 0;
                    } else {
                        dvrNode.selectState = 1;
                    }

                }
            } else {

                // DVR tap: from state 2 it clears itself and every child to 0. From 0 or 1 it
                // becomes 2 and every child becomes 1.
                if (node.selectState == 2) {
                    node.selectState = 0;
                    for (int index = 0; index < nodes.size(); index++) {
                        Ver117PlayNode fontNode = nodes.get(index);
                        if (fontNode.getParentId().equals(node.getNode().dwNodeId)) {
                            fontNode.selectState = 0;
                        }
                    }
                } else {
                    node.selectState = 2;
                    for (int index = 0; index < nodes.size(); index++) {
                        Ver117PlayNode fontNode = nodes.get(index);
                        if (fontNode.getParentId().equals(node.getNode().dwNodeId)) {
                            fontNode.selectState = 1;
                        }
                    }
                }
            }

            // Recounts selected cameras over all play nodes for the monitor text, then redraws so
            // every row's select icon matches the new states.
            int count = 0;
            for (int index = 0; index < nodes.size(); index++) {
                Ver117PlayNode node = nodes.get(index);
                if (node.isCamera()) {
                    if (node.selectState == 1) {
                        count += 1;
                    }
                }
            }
            if (count != 0) {
                monitorText.setText(activity.getText(R.string.help_ver117_monitor) + "(" + count + ")");
            } else {
                monitorText.setText(activity.getResources().getString(
                        R.string.help_ver117_monitor));
            }

            notifyDataSetChanged();
        }
    }

    // Modify device event listener
    public class ModifyDeviceClickListener implements View.OnClickListener {

        public Ver117PlayNode node;

        public ModifyDeviceClickListener(Ver117PlayNode node) {
            this.node = node;
        }

        @Override
        public void onClick(View v) {
            String key = "chnum" + node.getDev_ch_num();
            // Opens the modify-device screen for this row's node.
            Ver117ModifyDeviceActivity.launch(getActivity(DeviceListAdapter.this),node);
        }
    }

    // Dvr set click listener
    public class DvrSettingClickListener implements View.OnClickListener {

        public Ver117PlayNode node;

        public DvrSettingClickListener(Ver117PlayNode node) {
            this.node = node;
        }

        @Override
        public void onClick(View v) {

            // Opens the DVR settings screen for this row's node.
            Ver117DvrSetActivity.launchWithNode(getActivity(DeviceListAdapter.this),node);
        }
    }




    /**
     * Takes the new list by reference and resizes the thumbnail array to length, keeping entries
     * at positions both arrays share. With 3 old thumbnails and length 5, positions 0 to 2 are
     * kept and 3 to 4 are null; with length 2, positions 0 and 1 are kept and 2 is dropped. length
     * should match the list size, since thumbnails are looked up by row position.
     */
    public void updateNodes(List<Ver117PlayNode> newNodes,int length) {

        nodes = newNodes;

        // The first call creates the array so the copy loop has something to read.
        if (thumbnails == null) {
            thumbnails = new Bitmap[length];
        }
        Bitmap bm[] = new Bitmap[length];
        for (int index = 0; index < length; index++) {
            // Stops at the old array's end when the list has grown.
            if (index == thumbnails.length) {
                break;
            }
            if (thumbnails[index] != null) {
                bm[index] = thumbnails[index];
            }
        }
        thumbnails = bm.clone();

        this.notifyDataSetChanged();
    }


    /**
     * Sets name, selection icon and image for one row. A DVR has three select icons for states 0,
     * 1 and 2, and a device icon chosen by online state and dev_type. Any other node shows a
     * checkbox that is checked only for state 1, and the thumbnail at index or the fallback bitmap
     * when that slot is empty. If index is past the array's end, the image view keeps whatever a
     * recycled row left in it.
     */
    public void bindNodeView(final Ver117PlayNode node, TextView textView, ImageView imgView, Button selectBtn, ImageView settingImg, final int index) {
        textView.setText(""+node.getName());
        if (node.IsDvr()) {
            if (node.selectState == 1) {
                selectBtn.setBackgroundResource(R.drawable.ic_ver117list_rabiobox_btn_sel);
            } else if (node.selectState == 0) {
                selectBtn.setBackgroundResource(R.drawable.ic_ver117list_checkbox_btn);
            } else if (node.selectState == 2) {
                selectBtn.setBackgroundResource(R.drawable.ic_ver117list_checkbox_btn_sel);
            }

            // The scale type is set on every bind because a recycled view may have been set for
            // the other node kind.
            imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // device online
            if(node.isOnline()){
                if (node.dev_type == 1) {
                    imgView.setImageDrawable(equipmentOnlineB);
                } else if (node.dev_type == 4){
                    imgView.setImageDrawable(equipmentOnlineC);
                } else if (node.dev_type == 2) {
                    imgView.setImageResource(R.drawable.ic_dev_4g_on);
                } else {
                    imgView.setImageDrawable(equipmentOnlineA);
                }
            } else {
                // device offline
                if (node.dev_type == 1) {
                    imgView.setImageDrawable(equipmentOfflineB);
                } else if (node.dev_type == 4){
                    imgView.setImageDrawable(equipmentOfflineC);
                } else if (node.dev_type == 2) {
                    imgView.setImageResource(R.drawable.ic_dev_4g_off);
                } else {
                    imgView.setImageDrawable(equipmentOfflineA);
                }
            }

        } else {
            if (node.selectState == 1) {
                selectBtn.setBackgroundResource(R.drawable.ic_ver117list_checkbox_btn_sel);
            } else {
                selectBtn.setBackgroundResource(R.drawable.ic_ver117list_checkbox_btn);
            }
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (thumbnails.length > index) {
                Bitmap bm = thumbnails[index];
                if (bm != null) {
                    imgView.setImageBitmap(bm);
                } else {
                    imgView.setImageBitmap(offlineThumb);
                }
            }

        }
    }


    /**
     * Views of one device row, stored in the row's tag so recycled rows skip findViewById.
     */
    public class DeviceViewHolder {
        public TextView nameText;
        public Button selectButton;
        public ImageView shareButton;
        public ImageView editButton;
        public ImageView thumbImage;
        public ImageButton settingButton;
        public ImageButton playButton;
    }


}
