/*
 * Holds the connection and identity settings of one device or group node as plain mutable fields.
 * A node is filled either by copyFrom, which takes each value from a Ver117PlayNode, or by one of
 * the init methods, which set connMode and nodeType to fixed values and reset the address or UMID
 * fields that mode does not use; single setters can then adjust individual values. Neither
 * copyFrom nor the init methods touch publicKey, vendorId, onlyUmid, devicePwdChange or devType,
 * so those keep whatever was set before.
 */
package alarm.model;

import com.IxraVia.TsCustomplay.Ver117PlayNode;

public class NodeBean {
    /**
     * Values stored in connMode: initWithAddress uses MODE_DIRECT, both UMID init methods use
     * MODE_UMID, and copyFrom takes whatever value the source node reports.
     */
    public static final int MODE_DIRECT = 0;
    public static final int MODE_UMID = 2;
    public static final int MODE_RELAY = 3;
    public static final int MODE_CLOUD = 4;
    /**
     * Values stored in nodeType; initWithUmidAndType is the only init method that sets
     * NODE_TYPE_GROUP.
     */
    public static final int NODE_TYPE_DEVICE = 1;
    public static final int NODE_TYPE_GROUP = 2;
    /**
     * Values for idType; unlike the constants above these are instance fields, so they are read
     * through an object rather than the class.
     */
    public final int ID_TYPE_ADDR = 0;
    public final int ID_TYPE_UMID = 1;
    public final int ID_TYPE_SERIAL = 2; // 序列号
    public final int TYPE_ALT = 1;
    public final int ID_TYPE_PK = 3;


    /**
     * Starting value of devicePwdChange until setDeviceChangePwd changes it.
     */
    private final int DEFAULT_VALUE = 0;
    private final int FLAG_ON = 1;
    /**
     * Public and also settable through setPublicKey, so it can change without passing through the
     * setter.
     */
    public String publicKey;
    private String nodeId;
    private int idType;
    private String nodeName;
    private String devUser;
    private String devPasswd;
    private String devUmid;
    private int devChNum;
    private int devChNo;
    private int devStreamNo;
    private int connMode;
    private String parentNodeId;
    private int nodeType;
    /**
     * Starts at 1009 and changes only through setVendorId; neither copyFrom nor any init method
     * resets it.
     */
    private int vendorId = 1009;
    private String devAddr;
    private int devPort;
    private int onlyUmid = 0;
    private int devicePwdChange = DEFAULT_VALUE;
    private int devType;
    /**
     * Set only by copyFrom or setCustomParam.
     */
    private String customParam;

    public void setDevAddr(String dev_addr) {
        this.devAddr = dev_addr;
    }

    public void setDevChNo(int dev_ch_no) {
        this.devChNo = dev_ch_no;
    }

    public void setDevChNum(int dev_ch_num) {
        this.devChNum = dev_ch_num;
    }

    public void setDevPasswd(String dev_passwd) {
        this.devPasswd = dev_passwd;
    }

    public void setDevPort(int dev_port) {
        this.devPort = dev_port;
    }

    public void setDevStreamNo(int dev_stream_no) {
        this.devStreamNo = dev_stream_no;
    }

    public void setDevType(int dev_type) {
        this.devType = dev_type;
    }

    public void setDevUmid(String dev_umid) {
        this.devUmid = dev_umid;
    }

    public void setDevUser(String dev_user) {
        this.devUser = dev_user;
    }

    /**
     * The setter and getter say ChangePwd while the field is devicePwdChange; both reach the same
     * field.
     */
    public void setDeviceChangePwd(int deviceChangePwd) {
        this.devicePwdChange = deviceChangePwd;
    }

    public void setIdType(int id_type) {
        this.idType = id_type;
    }

    public void setNodeId(String node_id) {
        this.nodeId = node_id;
    }

    public void setNodeName(String node_name) {
        this.nodeName = node_name;
    }

    public void setNodeType(int node_type) {
        this.nodeType = node_type;
    }

    public void setOnlyUmid(int only_umid) {
        this.onlyUmid = only_umid;
    }

    public void setParentNodeId(String parent_node_id) {
        this.parentNodeId = parent_node_id;
    }

    public void setPublicKey(String pk) {
        this.publicKey = pk;
    }

    public void setVendorId(int vendor_id) {
        this.vendorId = vendor_id;
    }

    /**
     * Overwrites the node fields from the given node, including parentNodeId and customParam, so
     * values set earlier by an init method are replaced; a null node throws NullPointerException
     * on the first call.
     */
    public void copyFrom(Ver117PlayNode node) {
        nodeId = node.getNodeId();                //组或设备node_id
        idType = node.getIdType();                //节点id类型
        nodeName = node.getName();               //节点名称
        devUser = node.getDev_user();
        devPasswd = node.getDev_passaword();
        devUmid = node.getUmid();
        devChNum = node.getDev_ch_num();
        devChNo = node.getDev_ch_no();
        devStreamNo = node.getDev_stream_no();
        connMode = node.getConnMode();
        devAddr = node.getIp();
        devPort = node.getPort();
        nodeType = node.getNode_type();
        parentNodeId = node.getParentId();
        // Read as a field of the source node rather than through a getter, unlike every other
        // value here.
        customParam = node.custom_param;
    }

    // ip
    public void initWithAddress(String node_name,
                                String dev_user,
                                String dev_passwd,
                                int dev_ch_num,
                                int dev_ch_no,
                                int dev_stream_no,
                                String dev_addr,
                                int dev_port) {

        // Leaves nodeId, idType and customParam as they were; only the passed values plus the
        // fixed mode, type and cleared fields change.
        this.nodeName = node_name;
        this.devUser = dev_user;
        this.devPasswd = dev_passwd;
        // UMID and parent id become empty strings rather than null, so their getters return ""
        // instead of a value left from an earlier fill.
        this.devUmid = "";
        this.devChNum = dev_ch_num;
        this.devChNo = dev_ch_no;
        this.devStreamNo = dev_stream_no;
        // A node filled here ends with connMode 0 and nodeType 1, whatever copyFrom stored before.
        this.connMode = MODE_DIRECT;
        this.nodeType = NODE_TYPE_DEVICE;
        this.devAddr = dev_addr;
        this.devPort = dev_port;
        this.parentNodeId = "";
    }

    // umid
    public void initWithUmid(String node_name,
                             String dev_user,
                             String dev_passwd,
                             String dev_umid,
                             int dev_ch_num,
                             int dev_ch_no,
                             int dev_stream_no) {
        // Same as initWithAddress but keyed by UMID: devAddr becomes "" and devPort 0, and
        // connMode becomes MODE_UMID (2).
        this.nodeName = node_name;
        this.devUser = dev_user;
        this.devPasswd = dev_passwd;
        this.devUmid = dev_umid;
        this.devChNum = dev_ch_num;
        this.devChNo = dev_ch_no;
        this.devStreamNo = dev_stream_no;
        this.connMode = MODE_UMID;
        this.nodeType = NODE_TYPE_DEVICE;
        this.devAddr = "";
        this.devPort = 0;
        this.parentNodeId = "";
    }

    // umid, group node
    public void initWithUmidAndType(String node_name,
                                    String dev_user,
                                    String dev_passwd,
                                    String dev_umid,
                                    int dev_ch_num,
                                    int dev_ch_no,
                                    int dev_stream_no) {
        // Identical to initWithUmid except that nodeType becomes NODE_TYPE_GROUP (2) instead of
        // NODE_TYPE_DEVICE (1).
        this.nodeName = node_name;
        this.devUser = dev_user;
        this.devPasswd = dev_passwd;
        this.devUmid = dev_umid;
        this.devChNum = dev_ch_num;
        this.devChNo = dev_ch_no;
        this.devStreamNo = dev_stream_no;
        this.connMode = MODE_UMID;
        this.nodeType = NODE_TYPE_GROUP;
        this.devAddr = "";
        this.devPort = 0;
        this.parentNodeId = "";
    }

    public int getConnMode() {
        return connMode;
    }

    public String getCustomParam() {
        return customParam;
    }

    public String getDevAddr() {
        return devAddr;
    }

    public int getDevChNo() {
        return devChNo;
    }

    public int getDevChNum() {
        return devChNum;
    }

    public String getDevPasswd() {
        return devPasswd;
    }

    public int getDevPort() {
        return devPort;
    }

    public int getDevStreamNo() {
        return devStreamNo;
    }

    public int getDevType() {
        return devType;
    }

    public String getDevUmid() {
        return devUmid;
    }

    public String getDevUser() {
        return devUser;
    }

    public int getDeviceChangePwd() {
        return devicePwdChange;
    }

    public int getIdType() {
        return idType;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getNodeType() {
        return nodeType;
    }

    @Override
    public String toString() {
        // Lists the node fields under their underscore names; publicKey, devType, devicePwdChange
        // and customParam are not included.
        return "NodeBean{" +
                "node_id='" + nodeId + '\'' +
                ", id_type=" + idType +
                ", node_name='" + nodeName + '\'' +
                ", dev_user='" + devUser + '\'' +
                ", dev_passwd='" + devPasswd + '\'' +
                ", dev_umid='" + devUmid + '\'' +
                ", dev_ch_num=" + devChNum +
                ", dev_ch_no=" + devChNo +
                ", dev_stream_no=" + devStreamNo +
                ", conn_mode=" + connMode +
                ", parent_node_id='" + parentNodeId + '\'' +
                ", node_type=" + nodeType +
                ", vendor_id=" + vendorId +
                ", dev_addr='" + devAddr + '\'' +
                ", dev_port=" + devPort +
                ", only_umid=" + onlyUmid +
                '}';
    }

    public int getOnlyUmid() {
        return onlyUmid;
    }

    public String getParentNodeId() {
        return parentNodeId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setConnMode(int conn_mode) {
        this.connMode = conn_mode;
    }

    public void setCustomParam(String custom_param) {
        this.customParam = custom_param;
    }
}
