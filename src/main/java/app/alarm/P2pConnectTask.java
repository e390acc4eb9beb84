/*
 * Connects to one device over P2P and then sends it a single command, reporting the outcome to the
 * caller's Handler. buildConnectInfo turns the stored play node into a connection record. connect
 * sends that record and the command. On a 200 reply it sets ucIfArming to 1 on the matching play
 * nodes and sends message 0; any other outcome sends message 1.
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

import app.client.ClientCore;
import app.core2.PlayNodeUtils;

import java.util.List;

public class P2pConnectTask{
    public Ver117MyApplication app;
    public String deviceId;
    public Handler resultHandler;
    public String parameters;
    public Ver117PlayNode playNode;
    public P2pConnectTask(Context context,String deviceId,String parameters,Ver117PlayNode node,Handler resultHandler){
        app = (Ver117MyApplication)context.getApplicationContext();
        this.deviceId = deviceId;
        this.resultHandler = resultHandler;
        this.parameters = parameters;
        playNode = node;
    }

    /**
     * If the node is null or its connection parameters cannot be converted, the method returns a
     * fresh P2pConnectInfo with default fields rather than null.
     */
    public P2pConnectInfo buildConnectInfo(ClientCore clientCore, Ver117PlayNode t) {
        P2pConnectInfo connectionInformation = new P2pConnectInfo();
        if (t != null) {
            TDevNodeInfor devNodeInfo = TDevNodeInfor.changeToTDevNodeInfor(t.getConnParams(), t.node.iConnMode);
            if (devNodeInfo != null) {
                connectionInformation = new P2pConnectInfo();
                connectionInformation.umid = devNodeInfo.pDevId;
                connectionInformation.user = devNodeInfo.pDevUser;
                connectionInformation.passwd = devNodeInfo.pDevPwd;
                connectionInformation.dev_name = t.getName();
                // The client builds dev_id from the node id, device id and channel number.
                connectionInformation.dev_id = clientCore.buildDevId(t.node.dwNodeId, devNodeInfo.pDevId, devNodeInfo.iChNo);
                connectionInformation.channel = devNodeInfo.iChNo;
            }
        }
        return connectionInformation;
    }

    @SuppressLint("HandlerLeak")
    public void connect(){
        String[] deviceIds = new String[]{deviceId};
        ClientCore clientCore = ClientCore.getInstance();
        clientCore.connectP2p(new P2pConnectInfo[]{buildConnectInfo(clientCore, playNode)});
        // The command targets only deviceId, passed as a one-element array; the reply's
        // ResponseCommon arrives in msg.obj.
        clientCore.sendCommand(1, parameters, PlayNodeUtils.SUPPORTED_CODES, new Handler() {
            public void handleMessage(Message msg) {
                ResponseCommon data = (ResponseCommon) msg.obj;
                if (data == null || data.h.e != 200) {
                    resultHandler.sendEmptyMessage(1);
                } else {
                    List<Ver117PlayNode> playNodes = app.getPlayNodes();
                    for(int i=0;i<playNodes.size();i++){
                        Ver117PlayNode temp = playNodes.get(i);
                        // Every play node with this device id is updated, not just the first one.
                        if(deviceId.equals(playNodes.get(i).node.sDevId)){
                            temp.node.ucIfArming = 1;
                        }
                    }
                    resultHandler.sendEmptyMessage(0);
                }
            }
        }, deviceIds);
    }

}
