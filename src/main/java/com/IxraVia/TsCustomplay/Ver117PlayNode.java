/*
 * Holds one node of a device tree shown in an expandable, multi-type list. It wraps a
 * TFileListNode together with connection details (route, connParams, ip, port, user, channel and
 * stream numbers) and tree links (parent, children, level). ChangeData builds a node from a
 * DevItemInfo by filling a fresh TFileListNode and reading extra flags from the custom_param JSON.
 * Most queries, such as isCamera, isOnline, getName and getConnMode, read the wrapped node, so
 * node must be set first through ChangeData, the TFileListNode constructor or setNode. The no-arg
 * and itemType constructors leave it null.
 */
package com.IxraVia.TsCustomplay;

import android.text.TextUtils;

import com.Player.Source.TFileListNode;
import com.Player.web.response.DevItemInfo;
import com.IxraVia.TsCustomentity.CustomParam;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.device.DeviceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Ver117PlayNode extends AbstractExpandableItem<Ver117PlayNode> implements MultiItemEntity,Serializable {
    /**
     * These two mode codes are instance fields, while CONN_MODE_IP and CONN_MODE_P2P below are
     * static, so code without an instance can reach only the static pair.
     */
    public final int CONN_MODE_STREAM = 1;
    public final int CONN_MODE_CLOUD_MEDIA = 3;
    public  TFileListNode node = null;
    public String route;
    public String connParams = null;
    public String umid = "";
    public String ip = "";
    public int port;
    public String dev_user;
    public String dev_passaword;
    public int dev_ch_num;
    public int dev_stream_no;
    public int dev_ch_no;
    public int node_type;
    public static final int CONN_MODE_IP = 0;
    public static final int CONN_MODE_P2P = 2;
    /**
     * These values match StateCodes.offline, online and unknown (0, 1, 2), so either set can be
     * compared with state.
     */
    public static final int STATE_OFFLINE = 0;
    public static final int STATE_ONLINE = 1;
    public static final int STATE_UNKNOW = 2;
    public String share_to;
    public String share_sou;
    public String custom_param;
    public int changeDevicePwd;
    public int isWKSDeviceType;

    public int dev_type = 0;
    public int itemType;
    public int  pic;
    
    /*
    * 监控树某个节点的订阅状态
    * */
    public class StateCodes{
        public static final int offline = 0;//离线
        public static final int online = 1;//在线
        public static final int unknown = 2;//未知
    }
    /**
     * The state stays unknown (2) until setState is called; isOnline does not read it but reads
     * node.ucDevState.
     */
    public int state = StateCodes.unknown;
    /**
     * A fixed UID lets Java serialization accept streams written before fields were added or
     * removed, as long as the changes stay compatible.
     */
    private static final long serialVersionUID=-2443499198699802287L;

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter this node's
     * children.
     */
    public List<Ver117PlayNode> getChildren() {
        return children;
    }

    /**
     * Replacing the list with null makes a later addChild throw NullPointerException.
     */
    public void setChildren(List<Ver117PlayNode> children) {
        this.children = children;
    }

    public void addChild(Ver117PlayNode childNode) {
        children.add(childNode);
    }

    /**
     * Starts as an empty list so addChild works on a freshly built node.
     */
    public List<Ver117PlayNode> children = new ArrayList<>();
    public Ver117PlayNode parent;
    public boolean defence = false;
    public boolean parentIsDvr;
    public boolean isSelectToPlay = false;
    public boolean isExanble = false;
    public boolean isExanble2 = false;
    public boolean isExanble3 = false;
    public int selectState = 0;
    public int selectState3 = 0;
    public int childrenCount = 0;

    /**
     * 暂不支持的方法，请调用getLevel1方法
     * @return 0
     */
    @Override
    public int getLevel() {
        // Always 0; the tree depth is kept in level and read through getLevel1.
        return 0;
    }

    /**
     * -1 means no depth has been assigned; only setLevel changes it.
     */
    private int level = -1;

    public int getLevel1() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public String toString() {
        // The parent is printed only as its node, while children are printed in full through their
        // own toString, so printing never loops back up between parent and child.
        return "PlayNode{" +
                "node=" + node +
                ", route='" + route + '\'' +
                ", connParams='" + connParams + '\'' +
                ", umid='" + umid + '\'' +
                ", ip='" + ip + '\'' +

                ", port=" + port +
                ", dev_user='" + dev_user + '\'' +
                ", dev_passaword='" + dev_passaword + '\'' +
                ", dev_ch_no=" + dev_ch_no +
                ", dev_ch_num=" + dev_ch_num +
                ", dev_stream_no=" + dev_stream_no +
                ", node_type=" + node_type +
                ", itemType=" + itemType +
                ", pic=" + pic +
                ", state=" + state +
                ", parent=" + (parent == null ? null : parent.node) +
                ", children=" + children +
                "}";
    }

    /**
     * Builds a new TFileListNode field by field; a null argument throws NullPointerException. Only
     * the first iDevPopNum entries of ucDevPopTable are copied, so the new object's table must
     * already hold at least that many.
     */
    public TFileListNode DeepCopy(TFileListNode other) {
        TFileListNode copy = new TFileListNode();
        copy.dwNodeId = other.dwNodeId;
        copy.dwParentNodeId = other.dwParentNodeId;
        copy.iNodeType = other.iNodeType;
        copy.sDevId = other.sDevId;
        copy.sNodeName = other.sNodeName;
        copy.ucIfLongLat = other.ucIfLongLat;
        copy.dwLatitude = other.dwLatitude;
        copy.dwLongitude = other.dwLongitude;
        copy.ucDevState = other.ucDevState;
        copy.ucIfPtz = other.ucIfPtz;
        copy.iDevPopNum = other.iDevPopNum;
        copy.ucIfArming = other.ucIfArming;

        copy.usVendorId = other.usVendorId;
        copy.iConnMode = other.iConnMode;

        for (int i = 0; i < other.iDevPopNum; i++) {
            copy.ucDevPopTable[i] = other.ucDevPopTable[i];
        }
        return copy;
    }

    public TFileListNode getNode() {
        return node;
    }

    public void setNode(TFileListNode node) {
        // Stores a copy, so later changes to the caller's object do not reach this node. getNode
        // returns the stored copy itself, so edits made through it do.
        this.node = DeepCopy(node);
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }



    public String getConnParams() {
        return connParams;
    }

    /**
     * The id the player connects with, which is the node's connect params.
     */
    public String getDeviceId() {
        return connParams;
    }

    public void setConnParams(String connParams) {
        this.connParams = connParams;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDev_user() {
        return dev_user;
    }

    public void setDev_user(String dev_user) {
        this.dev_user = dev_user;
    }

    public String getDev_passaword() {
        return dev_passaword;
    }

    public void setDev_passaword(String dev_passaword) {
        this.dev_passaword = dev_passaword;
    }

    public int getDev_ch_num() {
        return dev_ch_num;
    }

    public void setDev_ch_num(int dev_ch_num) {
        this.dev_ch_num = dev_ch_num;
    }


    public int getDev_ch_no() {
        return dev_ch_no;
    }

    public void setDev_ch_no(int dev_ch_no) {
        this.dev_ch_no = dev_ch_no;
    }

    public int getDev_stream_no() {
        return dev_stream_no;
    }

    public void setDev_stream_no(int dev_stream_no) {
        this.dev_stream_no = dev_stream_no;
    }

    public int getNode_type() {
        return node_type;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic; }

        public int getConnMode() {
       // Throws NullPointerException when node was never set, as do the other methods that read
       // node.
       return node.iConnMode;
    }
    public int getIdType() {
        return node.id_type;
    }

    public boolean isDefence() {
        return defence;
    }

    public void setDefence(boolean defence) {
        this.defence = defence;
    }

    public boolean isSelectToPlay() {
        return isSelectToPlay;
    }

    public void setSelectToPlay(boolean selectToPlay) {
        isSelectToPlay = selectToPlay;
    }


    public Ver117PlayNode() {

    }

    public Ver117PlayNode(int itemType) {
        this.itemType = itemType;
    }

    public Ver117PlayNode(TFileListNode node) {
        this.node = DeepCopy(node);
    }

    /**
     * Maps one DevItemInfo onto a new node. Latitude and longitude are cast to int, which
     * truncates: 31.9 becomes 31. ucDevState is forced to 1, so isOnline is true for every node
     * built here.
     */
    public static Ver117PlayNode ChangeData(DevItemInfo data) {
        Ver117PlayNode pn = new Ver117PlayNode();
        TFileListNode node = new TFileListNode();
        node.dwNodeId = data.node_id;
        node.dwParentNodeId = data.parent_node_id;
        node.iNodeType = data.node_type;
        node.sDevId = data.dev_id;
        node.sNodeName = data.node_name;
        node.iConnMode = data.conn_mode;
        node.dwLatitude = (int) data.latitude;
        node.dwLongitude = (int) data.longitude;
        node.ucDevState = 1;
        node.ucIfPtz = data.is_ptz;
        node.ucIfArming = data.is_arming;
        node.usVendorId = data.vendor_id;

        pn.node = node;
        pn.connParams = data.conn_params;
        // Written after pn.node is assigned; this works because pn.node and node are the same
        // object.
        node.id_type = data.id_type;

        pn.umid = data.umid;
        pn.ip = data.ip;
        pn.port = data.port;
        // A port of 0 means none was given, so it is taken from the parsed connParams instead. For
        // example, data.port 0 with connParams carrying port 34567 gives 34567.
        if (pn.port == 0) {
            pn.port = DevItemInfo.toConnectParams(pn.connParams).port;
        }
        pn.dev_user = data.dev_user;
        pn.dev_passaword = data.dev_passaword;

        pn.dev_ch_no = data.dev_ch_no;
        pn.dev_ch_num = data.dev_ch_num;
        pn.dev_stream_no = data.dev_stream_no;
        pn.node_type = data.node_type;
        pn.dev_type = data.dev_type;

        pn.share_sou = data.share_sou;
        pn.share_to = data.share_to;

        // custom_param is stored before parsing, so it stays set even if parsing fails. On failure
        // the stack trace is printed and isSupportOss, changeDevicePwd and isWKSDeviceType keep
        // their defaults (false, 0, 0).
        if(!TextUtils.isEmpty(data.custom_param)){
            try {
                pn.custom_param = data.custom_param;
                CustomParam customParam = JSON.parseObject(pn.custom_param, CustomParam.class);

                if (customParam != null) {
                    // Only an oss value of exactly 1 turns support on; 0 or 2 leave it false.
                    pn.isSupportOss = customParam.getOss() == 1;
                    pn.changeDevicePwd = customParam.getChangeDevicePwd();
                    pn.isWKSDeviceType = customParam.getIsWKSDeviceType();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return pn;
    }

    /**
     * 获取节点id
     *
     * @return
     */
    public String getNodeId() {
        return node.dwNodeId;
    }

    /**
     * 获取父节点id
     *
     * @return
     */
    public String getParentId() {
        return node.dwParentNodeId;
    }

    public String getDevId() {
        return node.sDevId;
    }

    /**
     * 返回是否为摄像机
     *
     * @return true摄像机
     */
    public boolean isCamera() {
        return node.iNodeType == 2;
    }

    /**
     * 节点名称
     *
     * @return
     */
    public String getName() {
        return node.sNodeName;
    }

    /**
     * 修改节点名称
     *
     * @param name
     */
    public void setName(String name) {
        // Renames the stored copy of the node, not the TFileListNode that was passed to setNode or
        // the constructor.
        node.sNodeName = name;
    }

    /**
     * 是否云台,是否有经纬度
     */

    public boolean isPtz() {

        return node.ucIfPtz == 1;
    }

    public boolean HasLatLon() {
        return node.ucIfLongLat == 1;
    }

    /**
     * 是否目录
     *
     * @return
     */
    public boolean IsDirectory() {
        return node.iNodeType == 0;
    }

    /**
     * 是否DVR/NVR
     *
     * @return
     */
    public boolean IsDvr() {
        return node.iNodeType == 1;
    }
    
    /*
    * 是否dvr
    * */
    public boolean isDvr() {
        // Runs the same iNodeType == 1 test as IsDvr.
        return node.iNodeType == 1;
    }

    /**
     * 节点是否设备的状态，是否在线
     *
     * @return
     */
    public boolean isOnline() {

        // Nodes from ChangeData report online until ucDevState is changed on the wrapped node.
        return node.ucDevState == 1;
    }

    /**
     * 当前节点是否是全通道
     */

    public boolean isFullCamera() {
        // A camera counts as full when its parent id is empty or "0". For example, parent "0"
        // gives true and parent "12" gives false.
        return isCamera() && (TextUtils.isEmpty(getParentId()) || "0".equals(getParentId()));
    }

    public Ver117PlayNode getParent() {
        return parent;
    }

    public void setParent(Ver117PlayNode parent) {
        this.parent = parent;
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /*对应的物理设备是否支持告警布防*/
    public boolean IsAlarm() {
        return node.ucIfArming == 1;
    }

    /**
     * 是否支持布防功能
     *
     * @param playerClient
     * @return
     */
    public boolean IsSupportDefence(DeviceManager playerClient) {
        //查询当前对象是否支持布防
        return playerClient.getFileNodeStatus(getNode(), 65) > 0;
    }

    /**
     * 是否支持云台控制
     *
     * @param playerClient
     * @return
     */
    public boolean IsSupportPtz(DeviceManager playerClient) {
        // Asks the DeviceManager for status code 63 of the wrapped node and treats any positive
        // result as supported. The answer comes from the manager at call time, not from ucIfPtz as
        // in isPtz.
        return playerClient.getFileNodeStatus(getNode(), 63) > 0;
    }
    /**
     * 获取UMID
     *
     * @return
     */
    public String getUmid() {
        return umid;
    }

    /**
     * 设置UMID
     *
     * @param umid
     */
    public void setUmid(String umid) {
        this.umid = umid;
    }

    /**
     * 获取IP
     *
     * @return
     */
    public String getIp() {
        return ip;
    }

    /**
     * 设置IP
     *
     * @param ip
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Only setUseCount changes this value; nothing in this class increments it.
     */
    public int useCount;

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public boolean isSupportOss() {
        return isSupportOss;
    }

    public void setSupportOss(boolean supportOss) {
        isSupportOss = supportOss;
    }
    public int getVendorId() {
        // Reads from and writes to the wrapped node, so node must be set first.
        return node.usVendorId;
    }
    public void setVendorId(int vendorId) {
        node.usVendorId = vendorId;
    }

    /**
     * Defaults to false; ChangeData sets it from custom_param, and setSupportOss changes it later.
     */
    private boolean isSupportOss = false;

    public int getChildrenCount() {
        return childrenCount;
    }

    public void setChildrenCount(int childrenCount) {
        // Kept apart from children.size(): addChild and setChildren never update it, so callers
        // must set it themselves.
        this.childrenCount = childrenCount;
    }
}
