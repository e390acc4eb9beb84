/*
 * Sends one fixed JSON request to a device and reports the reply to a Handler. Each constructor
 * fills one way of reaching the device: umid, or ip and port. byIp then decides which
 * DeviceManager send method run uses. After the send, run reconnects ClientCore to its stored
 * server address and parses the reply into Ver117RestartInfoRet. It sends MSG_SUCCESS with that
 * object, MSG_ERROR when Result is -1, and MSG_FAILURE for every other outcome.
 */
package app.alarm;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.beldevo.application.FastJson.Ver117RestartInfoRet;
import com.beldevo.application.Ver117MyApplication;

import app.device.DeviceManager;
import app.client.ClientCore;

@SuppressWarnings("unused")
public class CustomCallThread extends Thread {

    /**
     * Passed only on the by-IP path, to sendByteData.
     */
    private static final int COMMAND_ID = 1009;
    /**
     * What-codes sent to handler: -1 when the device answers Result -1, 0 for no reply, unparsable
     * JSON or any other Result, 1 with the parsed reply as obj.
     */
    public static final int MSG_ERROR = -1;
    public static final int MSG_FAILURE = 0;
    public static final int MSG_SUCCESS = 1;

    private Context context;
    private String umid;
    private String user;
    private String userPass;
    public Handler handler;
    private Ver117MyApplication app;

    private boolean byIp;

    private String ip;
    private int port;

    /**
     * Leaves app and handler unset, so run needs one of the other constructors, which set both.
     */
    public CustomCallThread() {
    }

    /**
     * umid is used only when byIp is false; ip and port stay unset here.
     */
    public CustomCallThread(Context ctx, boolean byIp, String umid, String user, String userpass, Handler mHandler) {
        context = ctx;
        this.umid = umid;
        this.user = user;
        this.userPass = userpass;
        this.byIp = byIp;
        handler = mHandler;
        app = (Ver117MyApplication) ctx.getApplicationContext();
    }

    /**
     * ip and port are used only when byIp is true; umid stays unset here.
     */
    public CustomCallThread(Context ctx, boolean byIp, String ip, int port, String user, String userpass, Handler mHandler) {
        context = ctx;
        this.ip = ip;
        this.port = port;
        this.user = user;
        this.userPass = userpass;
        this.byIp = byIp;
        handler = mHandler;
        app = (Ver117MyApplication) ctx.getApplicationContext();
    }

    @Override
    public void run() {
        DeviceManager deviceManager = app.getPlayerClient();

        JSONObject custom = new JSONObject();
        // Builds {"Operation":11,"Request_Type":1,"Value":{"Child":1}}; only the operate code is
        // sent apart from this body.
        custom.put("Operation", 11);

        int operate = 0x010203;
        custom.put("Request_Type", 1);

        JSONObject value = new JSONObject();

        value.put("Child", 1);

        custom.put("Value", value);

        String inputJson = custom.toString();
        String outputJson = "";

        byte[] recvBytes = null;
        System.out.print("inputJson:" + inputJson);

        if (!byIp) {
            recvBytes = deviceManager.sendDataByAddr(umid, user, userPass, operate, inputJson.getBytes());
        } else {
            recvBytes = deviceManager.sendByteData(COMMAND_ID, ip, port, user, userPass, operate, inputJson.getBytes());
        }

        //还原登录云地址
        ClientCore.getInstance().connectServer2(ClientCore.ustIp, ClientCore.ustPort);
        // The ClientCore reconnect above runs on every path, before the reply is examined.
        if (recvBytes != null) {
            // trim also strips trailing NUL bytes, because it removes every leading and trailing
            // char at or below a space.
            outputJson = new String(recvBytes).trim();
            System.out.print("CallCustomFunc:" + outputJson);

            Ver117RestartInfoRet ret;
            try {
                ret = JSON.parseObject(outputJson, Ver117RestartInfoRet.class);
            } catch (JSONException e) {
                // A parse failure is treated like an invalid reply and ends in MSG_FAILURE.
                ret = null;
            }

            // Example: Result 1 sends MSG_SUCCESS with ret; Result -1 sends MSG_ERROR; Result 0,
            // any other value, or a null ret sends MSG_FAILURE.
            if (ret == null || ret.Result != 1) {
                //返回数据无效
                if (ret != null && ret.Result == -1) {
                    handler.sendEmptyMessage(MSG_ERROR);
                } else {
                    handler.sendEmptyMessage(MSG_FAILURE);
                }
            } else {
                Message msg = Message.obtain(handler, MSG_SUCCESS, ret);
                handler.sendMessage(msg);
            }
        } else {
            handler.sendEmptyMessage(MSG_FAILURE);
        }
        // These constructors pass no Runnable to Thread, so super.run() does nothing here.
        super.run();
    }
}
