// Stand-in for the vendor SDK's native com.stream.NewAllStreamParser: the older client's link to the P2P server (always up, the host being in process) and its camera session, served by TsCustomProtocol.
package com.stream;

import com.Player.Source.TDevWifiInfor;

public class NewAllStreamParser {
    public static int clientFlagNum, headType;
    public static long hMonClient;
    public static String sDevVendorFlag, CustomFlag;
    public static boolean saveModeisRun;
    /** The camera session that PlayerClient creates. */
    public final TsCustomProtocol camera = new TsCustomProtocol();
    private int serverState;

    /** The devices of the stand-in host print their QR code in plain text. */
    public static String GetQrcodeInfo(String data) {
        return data;
    }

    public static void SetVendorClientFlag(String flag, String name) {
        sDevVendorFlag = flag;
    }

    public static void kedaOffset(String uid) {
    }

    public static void setHeadType(int type) {
        headType = type;
    }

    public String CLTGetLogData(int level) {
        return "";
    }

    public long RTS_CreateClient(String address, int port) {
        serverState = 2;
        hMonClient = camera.connect(address, port);
        return hMonClient;
    }

    public int RTS_DestroyClient() {
        serverState = 0;
        hMonClient = 0;
        return 0;
    }

    /** 2 when the link to the P2P server is up. */
    public int QueryP2pServerConnState() {
        return serverState;
    }

    public int SetDevP2pConnTimeout(int timeout) {
        return 0;
    }

    public long Camera_Connect() {
        return camera.login();
    }

    public long CameraSetWIFIConfig(TDevWifiInfor wifi) {
        return camera.w0(wifi);
    }

    public void Camera_Stop() {
        camera.stopPlay();
    }

    public void Camera_Disconnect() {
        camera.logout();
    }

    public void RTS_DestroyCamera() {
        camera.releaseCamera();
    }
}
