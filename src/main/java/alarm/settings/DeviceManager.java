/*
 * Turns the app's device-list actions into ClientCore requests and maps each reply onto an
 * AlarmCallback. Add, modify, delete and share calls pass ClientCore a Handler from
 * LoginManager.reply, which reports one fixed success string on code 200 and one fixed failure
 * string for any other code. The two share queries build their own Handlers, because their success
 * carries a list rather than a string id. Only getNodeList reads shared state, the DeviceCache
 * node lists; every other method just forwards its arguments.
 */
package alarm.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;

import com.Player.web.response.DevShareInfo;
import com.Player.web.response.ResponseGetShareDeviceList;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.ShareDeviceBean;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import alarm.R;
import alarm.model.NodeBean;
import app.client.ClientCore;
import app.core.settings.DeviceCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Static wrappers of the cloud device-list requests of ClientCore (in local mode ClientCore keeps
 * the list on this phone). Results are reported as string resource ids.
 */
public class DeviceManager {
    /**
     * Shares a node (op 1) or cancels a share (op 2), sent with a JSON body through
     * ClientCore.queryWithData.
     */
    public static final int CMD_SHARE = 240;

    /**
     * Builds a new list holding the DVR nodes first, then the camera nodes. A list that is not yet
     * cached is skipped, so the result is empty rather than null when neither is loaded.
     */
    public static List<Ver117PlayNode> getNodeList() {
        List<Ver117PlayNode> nodes = new ArrayList<>();
        if (DeviceCache.dvrNodes != null) nodes.addAll(DeviceCache.dvrNodes);
        if (DeviceCache.cameraNodes != null) nodes.addAll(DeviceCache.cameraNodes);
        return nodes;
    }

    /**
     * mode 2 checks the umid, any other mode the ip address; the name is always required. The
     * first failure is reported to the callback and false returned.
     */
    public static boolean checkDeviceInfo(int mode, String name, String user, String password, String umid,
                                          String ip, String port, AlarmCallback.ResultCallback<Integer, Integer> callback) {
        // Only the name and the field for the mode are checked; user, password and port may be
        // empty. Example: mode 2 with umid "" fails here even when an ip is given.
        if (TextUtils.isEmpty(name) || (mode == 2 ? TextUtils.isEmpty(umid) : TextUtils.isEmpty(ip))) {
            callback.onFailure(R.string.input_not_empty);
            return false;
        }
        // This step is reached only for a non-empty ip, so the pattern runs on real text. The
        // pattern takes numeric addresses only, so a host name such as cam.local is rejected with
        // ip_invalid.
        if (mode != 2 && !Patterns.IP_ADDRESS.matcher(ip).matches()) {
            callback.onFailure(R.string.ip_invalid);
            return false;
        }
        return true;
    }

    public static void addDeviceByUmid(Context context, NodeBean node, AlarmCallback.ResultCallback<Integer, Integer> callback) {
        addDevice(node, callback);
    }

    public static void addDeviceByIp(Context context, NodeBean node, AlarmCallback.ResultCallback<Integer, Integer> callback) {
        addDevice(node, callback);
    }

    /**
     * Both add paths end here, so the node's own fields (connection mode, umid or address) decide
     * how the device is reached. Any failure code is reported as add_ver117_failed.
     */
    private static void addDevice(NodeBean node, AlarmCallback.ResultCallback<Integer, Integer> callback) {
        ClientCore.getInstance().addDeviceListExt(node.getNodeName(), node.getParentNodeId(), node.getNodeType(),
                node.getConnMode(), node.getVendorId(), node.getDevUmid(), node.getDevAddr(), node.getDevPort(),
                node.getDevUser(), node.getDevPasswd(), node.getDevChNum(), node.getDevChNo(), node.getDevStreamNo(),
                node.getDevType(), null, 0, 0, node.getCustomParam(),
                LoginManager.reply(callback, R.string.add_ver117_success, code -> R.string.add_ver117_failed));
    }

    /**
     * Name, user, password and stream of a device; its channels are renamed after it.
     */
    public static void updateNode(NodeBean node, AlarmCallback.ResultCallback<Integer, Integer> callback) {
        ClientCore.getInstance().modifyNode(node.getNodeId(), node.getNodeName(), node.getNodeType(), node.getConnMode(),
                node.getVendorId(), node.getDevUmid(), node.getDevAddr(), node.getDevPort(), node.getDevUser(),
                node.getDevPasswd(), node.getDevChNo(), node.getDevStreamNo(), node.getCustomParam(), 1,
                LoginManager.reply(callback, R.string.modify_ver117_success, code -> R.string.modify_ver117_failed));
    }

    public static void deleteNode(Ver117PlayNode node, AlarmCallback.ResultCallback<Integer, Integer> callback) {
        // Removes the node by id, type and connection mode alone; deleteDevice below also sends
        // the device's own login.
        ClientCore.getInstance().removeNode(node.getNodeId(), node.getNode_type(), node.getConnMode(),
                LoginManager.reply(callback, R.string.delete_ver117_success, code -> R.string.delete_ver117_failed));
    }

    /**
     * Unbinds the device from the account: it goes with the device's own user and password.
     */
    public static void deleteDevice(Ver117PlayNode node, AlarmCallback.ResultCallback<Integer, Integer> callback) {
        ClientCore.getInstance().removeNodeWithParams(node.getNodeId(), node.getNode_type(), node.dev_type,
                node.getConnMode(), node.getDev_user(), node.getDev_passaword(),
                LoginManager.reply(callback, R.string.delete_ver117_success, code -> R.string.delete_ver117_failed));
    }

    /**
     * type 3: the devices this account shares with others.
     */
    @SuppressLint("HandlerLeak")
    public static void queryShareList(int type, final AlarmCallback.ResultCallback<List<ShareDeviceBean>, Integer> callback) {
        // The Handler reads msg.obj as a share-list reply, so success needs a header whose e is
        // 200. A missing b becomes an empty list, so onSuccess never gets null.
        ClientCore.getInstance().queryByType(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseGetShareDeviceList response = (ResponseGetShareDeviceList) msg.obj;
                if (response != null && response.h != null && response.h.e == 200) {
                    callback.onSuccess(response.b == null ? new ArrayList<ShareDeviceBean>() : response.b);
                } else {
                    callback.onFailure(R.string.ver117_get_failed);
                }
            }
        }, type);
    }

    /**
     * The accounts one device is shared with.
     */
    @SuppressLint("HandlerLeak")
    public static void queryDevShareList(final String nodeId, final AlarmCallback.ResultCallback<List<DevShareInfo>, Integer> callback) {
        JSONObject body = new JSONObject();
        body.put("node_id", nodeId);
        ClientCore.getInstance().queryWithData(239, body.toJSONString(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // resultCode accepts the dictionary that queryWithData posts, a header reply, or
                // msg.what when neither is there.
                if (LoginManager.resultCode(msg) != 200) {
                    callback.onFailure(R.string.ver117_get_failed);
                    return;
                }
                List<DevShareInfo> shares = new ArrayList<>();
                // The dictionary's data is written back to JSON text and parsed as ShareDeviceBean
                // entries. Only entries for this nodeId are kept, each turned into a DevShareInfo:
                // share_to becomes to_userid, and share_time is copied.
                for (ShareDeviceBean bean : JSON.parseArray(JSON.toJSONString(((ResponseNewBaseDictionary) msg.obj).data), ShareDeviceBean.class)) {
                    if (nodeId.equals(bean.node_id)) {
                        DevShareInfo share = new DevShareInfo();
                        share.to_userid = bean.share_to;
                        share.share_time = bean.share_time;
                        shares.add(share);
                    }
                }
                callback.onSuccess(shares);
            }
        });
    }

    public static void shareDevice(String nodeId, String account, AlarmCallback.ResultCallback<Integer, Integer> callback) {
        JSONObject body = new JSONObject();
        body.put("op", 1);
        // node_ids is sent as an array even for one node, the same shape cancelShare sends its
        // list in.
        body.put("node_ids", new String[]{nodeId});
        body.put("share_to", account);
        ClientCore.getInstance().queryWithData(CMD_SHARE, body.toJSONString(),
                LoginManager.reply(callback, R.string.share_ver117_success, code -> R.string.share_ver117_failed));
    }

    public static void cancelShare(ArrayList<String> nodeIds, String shareTo, AlarmCallback.ResultCallback<Integer, Integer> callback) {
        JSONObject body = new JSONObject();
        body.put("op", 2);
        body.put("node_ids", nodeIds);
        body.put("share_to", shareTo);
        // A cancelled share reports the delete strings, not the share strings.
        ClientCore.getInstance().queryWithData(CMD_SHARE, body.toJSONString(),
                LoginManager.reply(callback, R.string.delete_ver117_success, code -> R.string.delete_ver117_failed));
    }
}
