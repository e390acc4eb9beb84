/*
 * Backs a list view of DVR nodes and camera nodes that use tri-state selection. setNodeList
 * supplies the rows and resizes a per-row bitmap array, and getView binds each row through
 * bindNode and attaches a NodeClickListener. A click changes selectState3 on nodes of the
 * application-wide list from getPlayNodes, carries the change between a DVR and its children, then
 * recounts selected cameras into the back button label. setBackButton must be called before rows
 * are shown or clicked, since both paths write to that button.
 */
package app.devicelist.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Player.Source.TDevNodeInfor;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;

import app.core2.PlayNodeUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayNodeAdapter extends BaseAdapter {

    private Context context;
    private List<Ver117PlayNode> nodes;
    public Ver117MyApplication app;
    private LayoutInflater inflater;
    public static TDevNodeInfor devNodeInfo;
    private Drawable noConnectDrawable, equipmentDrawable, disabledDrawable;
    /**
     * Per-row bitmaps indexed by list position. They are created and resized only in setNodeList,
     * so setBitmapAt before that call has no array to write into.
     */
    private Bitmap[] bitmaps;
    private List<Bitmap[]> bitmapCache;
    public PlayNodeCallback clickCallback;
    /**
     * When true, getView hides every row's select button.
     */
    public boolean singleSelect = false;
    private TextView backButton;
    /**
     * Reassigned on each getView call to the holder of the row being bound.
     */
    private PlayNodeAdapter.ViewHolder viewHolder = new PlayNodeAdapter.ViewHolder();


    @SuppressLint("HandlerLeak")
    public PlayNodeAdapter(Context con, boolean isSingleSelect) {
        this.context = con;
        this.singleSelect = isSingleSelect;
        this.inflater = LayoutInflater.from(con);
        this.nodes = new ArrayList<>();
        noConnectDrawable = con.getResources().getDrawable(R.drawable.ic_ver117no_conencted);
        disabledDrawable = con.getResources().getDrawable(R.drawable.ic_ver117list_equipment_dis);
        equipmentDrawable = con.getResources().getDrawable(R.drawable.ic_ver117list_equipment);
        Ver117MyApplication myApplication = (Ver117MyApplication) con.getApplicationContext();
        this.app = myApplication;

    }

    public void setBitmapAt(int location, Bitmap map) {
        // Locations at or past the array length are ignored rather than stored.
        if (bitmaps.length > location)
            bitmaps[location] = map;
    }

    public TextView getBackButton() {
        return backButton;
    }

    public List<Ver117PlayNode> getNodes() {
        return nodes;
    }

    public boolean updateBackButton(Ver117PlayNode node) {
        // Counts over the application-wide node list, not this adapter's rows. size counts every
        // camera with selectState3 1, and childSize counts those among them whose parent id equals
        // node's id when node is a DVR. With three selected cameras, two of them under this DVR,
        // the label gets (3) appended and the method returns true; with none selected the label
        // shows the plain text.
        List<Ver117PlayNode> nodes = ((Ver117MyApplication) context.getApplicationContext()).getPlayNodes();
        int size = 0;
        int childSize = 0;
        for (int i = 0; i < nodes.size(); i++) {
            Ver117PlayNode playNode = nodes.get(i);
            if (playNode.isCamera() && playNode.selectState3 == 1) {
                size++;
                if (node.IsDvr()) {
                    if (node.node.dwNodeId.equals(playNode.node.dwParentNodeId)) {
                        childSize++;
                    }
                }
            }
        }

        if (size != 0)
            backButton.setText(context.getText(R.string.play_ver117_ver117_back) + "(" + size + ")");
        else
            backButton.setText(context.getResources().getString(R.string.play_ver117_ver117_back));
        // True only for a DVR with at least one selected child camera; getView uses this to keep
        // that row's select button visible.
        return childSize > 0;
    }


    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        Ver117PlayNode node = nodes.get(i);
        if (convertView == null) {
            viewHolder = new PlayNodeAdapter.ViewHolder();
            convertView = inflater.inflate(R.layout.lay_ver117item_channel_list2, null);
            viewHolder.nameText = convertView.findViewById(R.id.ver117_show_name);
            viewHolder.selectButton = convertView.findViewById(R.id.ver117_item_select);
            viewHolder.thumbImage = convertView.findViewById(R.id.ver117_item_img);
            viewHolder.itemImage = convertView.findViewById(R.id.ver117_item_img1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PlayNodeAdapter.ViewHolder) convertView.getTag();
        }
        bindNode(node, viewHolder.nameText, viewHolder.thumbImage, viewHolder.selectButton, viewHolder.editButton, viewHolder.itemImage, i);
        viewHolder.selectButton.setOnClickListener(new PlayNodeAdapter.NodeClickListener(node));
        // Hidden in single-select mode; otherwise visible for cameras, for nodes with isExanble3
        // set, or for DVRs with a selected child. The call to updateBackButton also rewrites the
        // back button label on every row bind.
        viewHolder.selectButton.setVisibility(!singleSelect && (updateBackButton(node) || node.isExanble3 || node.isCamera()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public void setBackButton(TextView btnAdd) {
        this.backButton = btnAdd;
    }

    public void setNodeList(List<Ver117PlayNode> nodeList, int listSize) {
        // Keeps existing bitmaps by position up to the smaller of the old length and listSize,
        // leaving new slots null. Old length 5 with listSize 3 keeps entries 0 to 2; old length 2
        // with listSize 4 keeps 0 and 1 and leaves 2 and 3 empty. listSize is taken as given and
        // not checked against nodeList.size().
        this.nodes = nodeList;
        if (bitmaps == null) {
            bitmaps = new Bitmap[listSize];
        }
        Bitmap[] bps = new Bitmap[listSize];

        for (int i = 0; i < listSize; i++) {
            if (i == bitmaps.length) {
                break;
            }
            if (bitmaps[i] != null) {
                bps[i] = bitmaps[i];
            }
        }
        bitmaps = bps.clone();
        notifyDataSetChanged();
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    /**
     * For DVRs, selectState3 values 0, 1 and 2 pick the unchecked, radio-box and checked images,
     * and any other value leaves the background from the recycled view; the arrow image follows
     * isExanble2. Other nodes show checked only for state 1 and hide the arrow. btnEdit and i are
     * not read.
     */
    public void bindNode(Ver117PlayNode node, TextView name, ImageView imgThumb, Button btnSelect, Button btnEdit, ImageView imgItem1, int i) {
        name.setText(node.getName() + "");
        if (node.IsDvr()) {
            if (node.selectState3 == 1)
                btnSelect.setBackgroundResource(R.drawable.ic_ver117list_rabiobox_btn_sel);
            else if (node.selectState3 == 0)
                btnSelect.setBackgroundResource(R.drawable.ic_ver117list_checkbox_btn);
            else if (node.selectState3 == 2)
                btnSelect.setBackgroundResource(R.drawable.ic_ver117list_checkbox_btn_sel);

            if (node.isOnline())
                imgThumb.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ver117list_equipment));
            else
                imgThumb.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ver117list_equipment_dis));
            imgItem1.setVisibility(View.VISIBLE);

            if (node.isExanble2)
                imgItem1.setBackgroundResource(R.drawable.ic_ver117list_arrow_open);
            else imgItem1.setBackgroundResource(R.drawable.ic_ver117list_arrow_away);
        } else {
            if (node.selectState3 == 1)
                btnSelect.setBackgroundResource(R.drawable.ic_ver117list_checkbox_btn_sel);
            else btnSelect.setBackgroundResource(R.drawable.ic_ver117list_checkbox_btn);

            if (node.isOnline()) {
                imgThumb.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ver117list_channel));
            } else {
                imgThumb.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ver117list_channel_offline));
            }
            imgItem1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Toggles selection for one node and keeps DVR and child camera states consistent, then
     * refreshes the count label and the list.
     */
    public class NodeClickListener implements View.OnClickListener {
        public Ver117PlayNode node;

        public NodeClickListener(Ver117PlayNode node) {
            this.node = node;
        }

        @Override
        public void onClick(View v) {


            List<Ver117PlayNode> nodes = ((Ver117MyApplication) context.getApplicationContext()).getPlayNodes();

            int size = 0;
            // The parent is looked up among this adapter's rows, while siblings are scanned in the
            // application-wide list.
            Ver117PlayNode parentNode = PlayNodeUtils.findParentNode(node.getNode().dwParentNodeId, PlayNodeAdapter.this.nodes);
            if (node.isCamera()) {
                // Selecting a camera sets it to 1. The parent then becomes 2 if no sibling is
                // still 0, otherwise 1; with three channels and two already selected, selecting
                // the third makes the parent 2.
                if (node.selectState3 == 0) {
                    node.selectState3 = 1;

                    if (parentNode != null) {
                        boolean isUnsel = true;
                        for (int i = 0; i < nodes.size(); i++) {
                            Ver117PlayNode playNode = nodes.get(i);
                            if (playNode.getParentId().equals(parentNode.getNode().dwNodeId)) {
                                if (playNode.selectState3 == 0) {
                                    isUnsel = false;
                                    break;
                                }
                            }
                        }
                        if (isUnsel) {
                            parentNode.selectState3 = 2;
                        } else {
                            parentNode.selectState3 = 1;
                        }
                    }

                } else {
                    // Deselecting sets the camera to 0. The parent falls to 0 once no sibling
                    // remains at 1, otherwise it stays at 1.
                    node.selectState3 = 0;
                    if (parentNode != null) {

                        boolean isUnsel = true;
                        for (int i = 0; i < nodes.size(); i++) {
                            Ver117PlayNode playNode = nodes.get(i);
                            if (playNode.getParentId().equals(parentNode.getNode().dwNodeId)) {
                                if (playNode.selectState3 == 1) {
                                    isUnsel = false;
                                    break;
                                }
                            }
                        }
                        if (isUnsel) {
                            parentNode.selectState3 = 0;
                        } else {
                            parentNode.selectState3 = 1;
                        }
                    }
                }

            } else {
                // A DVR not at state 2 is marked 2, and its children are set to 1 in list order
                // only while index is at most 3. So only the first four children are set; with six
                // children, the last two keep their state.
                if (node.selectState3 != 2) {
                    node.selectState3 = 2;
                    int index = 0;
                    for (int j = 0; j < nodes.size(); j++) {
                        Ver117PlayNode playNode = nodes.get(j);
                        if (playNode.getParentId().equals(node.getNode().dwNodeId)) {
                            if (index <= 3)
                                playNode.selectState3 = 1;
                            index++;
                        }
                    }
                } else {
                    // A DVR at state 2 is cleared to 0 together with every child.
                    node.selectState3 = 0;
                    for (int j = 0; j < nodes.size(); j++) {
                        Ver117PlayNode playNode = nodes.get(j);
                        if (playNode.getParentId().equals(node.getNode().dwNodeId)) {
                            playNode.selectState3 = 0;
                        }
                    }
                }

            }
            // Recounts selected cameras over the whole application list, the same way
            // updateBackButton does, for the label.
            for (int i = 0; i < nodes.size(); i++) {
                Ver117PlayNode playNode = nodes.get(i);
                if (playNode.isCamera()) {
                    if (playNode.selectState3 == 1) {
                        size++;
                    }
                }
            }
            if (size != 0)
                backButton.setText(context.getText(R.string.play_ver117_ver117_back) + "(" + size + ")");
            else
                backButton.setText(context.getResources().getString(R.string.play_ver117_ver117_back));
            PlayNodeAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * editButton is never looked up in getView, so it stays null when passed to bindNode.
     */
    public  class ViewHolder {
        public TextView nameText;
        public Button selectButton;
        public ImageView thumbImage;
        public ImageView itemImage;
        public Button editButton;
    }
}
