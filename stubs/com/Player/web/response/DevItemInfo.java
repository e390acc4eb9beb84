// Stand-in for the vendor cloud SDK's device tree node. conn_params reads
// "VendorId=1009,DevId=<umid>,DevIp=<ip>,DevPort=<port>,DevUserName=<user>,DevUserPwd=<password>,DevChNo=<ch>,DevStreamNo=<stream>".
package com.Player.web.response;

import com.beldevo.entity.DemoInfo;

import java.io.Serializable;
import java.util.List;

public class DevItemInfo implements Serializable {
    public String node_id;
    public String parent_node_id;
    public String node_name;
    public int node_type;
    public int node_order;
    public int conn_mode;
    public String conn_params;
    public int vendor_id;
    public String umid;
    public String ip;
    public int port;
    public String dev_user;
    public String dev_passaword;
    public int dev_ch_num;
    public int dev_ch_no;
    public int dev_stream_no;
    public int dev_type;
    public String dev_id;
    public List<String> sub_names;
    public String custom_param;
    public int id_type;
    public int is_arming;
    public int is_ptz;
    public double latitude;
    public double longitude;
    public boolean isSelectToPlay;
    public String share_sou;
    public String share_to;

    public static String toConnectParams(int vendorId, String umid, String ip, int port, String user, String password,
                                         int channelCount, int channel, int stream) {
        return "VendorId=" + vendorId + ",DevId=" + text(umid) + ",DevIp=" + text(ip) + ",DevPort=" + port
                + ",DevUserName=" + text(user) + ",DevUserPwd=" + text(password) + ",DevChNo=" + channel
                + ",DevStreamNo=" + stream;
    }

    // Reads connect params back into the address fields of a node.
    public static DevItemInfo toConnectParams(String connParams) {
        DemoInfo info = DemoInfo.changetoConnectInfo(connParams);
        DevItemInfo item = new DevItemInfo();
        item.vendor_id = info.VendorId;
        item.umid = info.DevId;
        item.ip = info.DevIp;
        item.port = info.DevPort;
        item.dev_user = info.DevUserName;
        item.dev_passaword = info.DevUserPwd;
        item.dev_ch_no = info.DevChNo;
        item.dev_stream_no = info.DevStreamNo;
        return item;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
