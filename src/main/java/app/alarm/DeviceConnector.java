/*
 * Connects to one device over P2P through the ClientCore singleton, then sends opcode (2 unless
 * setOpcode changes it) with parameters for deviceId. buildConnectInfo turns the node's connection
 * string into a P2pConnectInfo for the connect step. On a 200 response, every app play node whose
 * sDevId equals deviceId gets ucIfArming set to 0, and handler receives 0. Any other response
 * sends 1. setOpcode returns this so it can be chained before connect.
 */
package app.alarm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.Player.Source.TDevNodeInfor;
import com.Player.web.request.P2pConnectInfo;
import com.Player.web.response.ResponseCommon;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.application.Ver117MyApplication;

import java.util.List;

import app.core2.PlayNodeUtils;
import app.client.ClientCore;

public class DeviceConnector {
    public Ver117MyApplication app;
    public Handler handler;
    public String deviceId;
    public int opcode = 2;
    public Ver117PlayNode node;
    public String parameters;

    public DeviceConnector(Context context, String deviceId,String parameters,Ver117PlayNode node,Handler handler) {
        this.app = (Ver117MyApplication) context.getApplicationContext();
        this.deviceId = deviceId;
        this.handler = handler;
        this.parameters = parameters;
        this.node = node;
    }

    /**
     * Never returns null: if node is null or its connection string does not convert, an empty
     * P2pConnectInfo is returned.
     */
    public P2pConnectInfo buildConnectInfo(ClientCore clientCore, Ver117PlayNode node) {
        P2pConnectInfo connectInfo = new P2pConnectInfo();
        if (node != null) {
            TDevNodeInfor tDevNodeInfor = TDevNodeInfor.changeToTDevNodeInfor(node.getConnParams(), node.node.iConnMode);
            if (tDevNodeInfor != null) {
                connectInfo = new P2pConnectInfo();
                connectInfo.umid = tDevNodeInfor.pDevId;
                connectInfo.user = tDevNodeInfor.pDevUser;
                connectInfo.passwd = tDevNodeInfor.pDevPwd;
                connectInfo.dev_name = node.getName();
                // dev_id is built from the node id, the parsed device id and the channel number.
                connectInfo.dev_id = clientCore.buildDevId(node.node.dwNodeId, tDevNodeInfor.pDevId, tDevNodeInfor.iChNo);
                connectInfo.channel = tDevNodeInfor.iChNo;
            }
        }
        return connectInfo;
    }

    public int getOpcode() {
        return opcode;
    }

    public DeviceConnector setOpcode(int opcode) {
        this.opcode = opcode;
        return this;
    }

    /**
     * new Handler() with no Looper argument binds to the calling thread's Looper, so connect must
     * run on a thread that has one, such as the main thread.
     */
    @SuppressLint("HandlerLeak")
    public void connect() {
        // The command targets just this one device id.
        String[] deviceIds = new String[]{deviceId};
        ClientCore clientCore = ClientCore.getInstance();
        P2pConnectInfo p2pConnectInfo[] = new P2pConnectInfo[1];
        p2pConnectInfo[0] = buildConnectInfo(clientCore, node);
        clientCore.connectP2p(p2pConnectInfo);
        clientCore.sendCommand(opcode, parameters, PlayNodeUtils.SUPPORTED_CODES, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;

                // A null response or any status other than 200 is reported as 1.
                if (response != null && response.h.e == 200) {
                    List<Ver117PlayNode> nodes = app.getPlayNodes();
                    // The loop does not stop at the first match, so every node with this sDevId is
                    // updated; the loop's node shadows the field.
                    for (int i = 0; i < nodes.size(); i++) {
                        Ver117PlayNode node = nodes.get(i);
                        if (deviceId.equals(nodes.get(i).node.sDevId)) {
                            node.node.ucIfArming = 0;
                        }
                    }
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        }, deviceIds);
    }
}
