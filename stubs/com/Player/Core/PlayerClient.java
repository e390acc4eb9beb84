// Stand-in for the vendor SDK's native com.Player.Core.PlayerClient (the older client): device calls by connection string, UMID or address, served by the TsCustomProtocol stand-in (standin.Cameras); its own server login, device and demo lists are not served, the app's cloud going through app.client.
package com.Player.Core;

import com.Player.Source.DevInfo;
import com.Player.Source.TCameraParam;
import com.Player.Source.TDateTime;
import com.Player.Source.TDemoDevInfo;
import com.Player.Source.TDemoSrvInfo;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TFileListNode;
import com.Player.Source.TWifiApInfor;
import com.stream.NewAllStreamParser;
import com.stream.TsCustomProtocol;

import java.util.function.ToLongFunction;

public class PlayerClient {
    /** Connection modes of a device node: by address, or by UMID through the cloud. */
    public static final int NPC_D_MPI_MON_DEV_NODE_CONNECT_DER = 1;
    public static final int NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD = 2;

    public final NewAllStreamParser Newstreamparser = new NewAllStreamParser();
    private final TsCustomProtocol wifiScan = new TsCustomProtocol();

    private interface Call<T> {
        T run(TsCustomProtocol p);
    }

    /**
     * One call on a session of its own, the camera made by create; null when the device cannot be
     * reached or refuses the login.
     */
    private static <T> T call(ToLongFunction<TsCustomProtocol> create, Call<T> call) {
        TsCustomProtocol p = new TsCustomProtocol();
        try {
            return create.applyAsLong(p) != 0 && p.login() > 0 ? call.run(p) : null;
        } finally {
            p.releaseCamera();
        }
    }

    private static <T> T byParams(String connParams, Call<T> call) {
        return call(p -> p.createCamera(connParams), call);
    }

    /** The custom-function reply, or null. */
    public byte[] CallCustomFunc(String connParams, int cmd, byte[] data) { return byParams(connParams, p -> p.f(cmd, data)); }

    public byte[] CallCustomFunc(String umid, String user, String password, int cmd, byte[] data) {
        return call(p -> p.X3(0, umid, user, password, 0, 1), p -> p.f(cmd, data));
    }

    public byte[] CallCustomFunc(int vendorId, String address, int port, String user, String password, int cmd, byte[] data) {
        return call(p -> p.W3(vendorId, address, port, user, password, 0, 1), p -> p.f(cmd, data));
    }

    private static int code(Long ret) { return ret == null ? -1 : ret.intValue(); }

    public int CameraGetCameraParam(String connParams, TCameraParam param) {
        return code(byParams(connParams, p -> p.getCameraParam(param)));
    }

    public int CameraSetCameraParam(String connParams, TCameraParam param) {
        return code(byParams(connParams, p -> p.setCameraParam(param)));
    }

    /** 0 with the version in info, else -1. */
    public int CameraGetDevInfo(String connParams, DevInfo info) {
        Integer ret = byParams(connParams, p -> p.L(info));
        return ret == null ? -1 : ret;
    }

    public TDateTime CameraGetDevTime(String connParams) { return byParams(connParams, TsCustomProtocol::O); }

    public int CameraSetDevTime(String connParams, TDateTime time) {
        return code(byParams(connParams, p -> (long) p.setTime(time)));
    }

    public int CameraSetPassword(String connParams, String user, String oldPassword, String newPassword) {
        return code(byParams(connParams, p -> p.o0(user, oldPassword, newPassword)));
    }

    /** The number of Wi-Fi networks the device sees, each read with CLTGetWifiApInfo. */
    public int CameraSearchWifiAp(String connParams) {
        wifiScan.releaseCamera();
        if (wifiScan.createCamera(connParams) == 0 || wifiScan.login() <= 0) {
            return -1;
        }
        int n = wifiScan.h0();
        wifiScan.logout();
        return n;
    }

    public TWifiApInfor CLTGetWifiApInfo(int index) { return wifiScan.e(index); }

    public long CameraSetWIFIConfig(String umid, String user, String password, TDevWifiInfor wifi) {
        return code(call(p -> p.X3(0, umid, user, password, 0, 1), p -> (long) p.w0(wifi)));
    }

    public long CameraSetWIFIConfig(String address, int port, int vendorId, String user, String password, TDevWifiInfor wifi) {
        return code(call(p -> p.W3(vendorId, address, port, user, password, 0, 1), p -> (long) p.w0(wifi)));
    }

    /** Creates the camera session of Newstreamparser for a device address. */
    public long PlayerClient_RTS_CreateCameraOfAddr(int vendorId, String address, int port, String user, String password,
                                                   int reconnect, int auto) {
        return Newstreamparser.camera.W3(vendorId, address, port, user, password, reconnect, auto);
    }

    public int PlayerClient_RTS_CreateClient(String address, int port) {
        return (int) Newstreamparser.RTS_CreateClient(address, port);
    }

    public void PlayerClient_RTS_DestroyClient() { Newstreamparser.RTS_DestroyClient(); }
    public int QueryP2pServerConnState() { return Newstreamparser.QueryP2pServerConnState(); }
    public void SetClientPush(boolean push) { }

    /** The older client's own server login is not served. */
    public boolean IsLogin() { return false; }
    public void Logout() { }
    public void RealseClient() { Newstreamparser.RTS_DestroyClient(); }
    public long DevListQuery(int nodeId) { return 0; }
    public int DevListMoveFirst(long list) { return -1; }
    public TFileListNode DevListGetNextNode(long list) { return null; }
    public void DevListRelease(long list) { }
    public TDevNodeInfor QueryDevNodeInfo(TFileListNode node) { return null; }

    public long Client_DLQueryVideodemoList(String address, int port, TDemoSrvInfo server, String query, String customId) {
        return 0;
    }

    public void Client_DLMoveFirstDev(long list) { }
    public TDemoDevInfo Client_DLGetNextDev(long list) { return null; }
    public void Client_DLReleaseList(long list) { }
}
