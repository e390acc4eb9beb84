/*
 * Application entry point. onCreate installs the crash handler, creates empty device and alarm
 * lists, and runs initSdk only when the stored privacy consent flag is set. initSdk is public and
 * static so it can also be called once consent is given later. It configures the client core,
 * session-expiry handling, the device log path, the player manager, account settings, the database
 * and the remaining SDK modules. The instance also holds the device node list: setPlayNodes splits
 * it into DVR and camera lists shared through DeviceCache, and getCameraNodesByType builds a
 * display list with children placed under expanded DVRs. A static block sets SmartRefreshLayout's
 * default header and footer.
 */
package com.beldevo.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.Player.web.response.UserInfo;
import com.IxraVia.TsCustomplay.Ver117MessageInfo;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.R;
import com.beldevo.application.activity.User.Ver117UserLoginActivity;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.core.base.ActivityStack;
import app.core.settings.DeviceCache;
import alarm.settings.LoginManager;
import app.core2.LogUtil;
import app.core2.PlayNodeUtils;
import app.alarm.CrashHandler;
import app.extra.sdk.init.SdkInitializer;
import app.client.ClientCore;
import app.device.DeviceManager;
import app.device.image.Ver117Utils;
import d.t.a.a.e.d_2;

import java.util.ArrayList;
import java.util.List;

public class Ver117MyApplication extends Application {

    /**
     * Set to the Application instance in onCreate, which gives static code a context that lives as
     * long as the process.
     */
    public static android.content.Context appContext;
    /**
     * 设备数据
     */
    private List<Ver117PlayNode> dvrNodes, cameraNodes, playNodes;
    /**
     * 播放sdk
     */
    public static DeviceManager playerClient;
    /**
     * 报警信息
     */
    private ArrayList<Ver117MessageInfo> alarmInfos;


    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(this);

        // playNodes starts as an empty list so getCameraNodesByType and getPlayNodesCopy work
        // before setPlayNodes is called. dvrNodes and cameraNodes stay null until then.
        playNodes = new ArrayList<>();
        setAlarmInfos(new ArrayList<>());

        //只有用户同意过政策隐私声明后才初始化SDK
        SharedPreferences sharedPreferences = this.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE);
        // The flag defaults to false, so on a first launch nothing in initSdk runs and
        // playerClient stays null.
        boolean isAgreeOfPolicyPrivacy = sharedPreferences.getBoolean("IS_AGREE", false);

        if (isAgreeOfPolicyPrivacy){
            initSdk(this);
        }
    }

    public static void initSdk(Application application) {
        PlayNodeUtils.appName = application.getString(R.string.app_namever117_);

        ClientCore.useCustomVerifier = true;
        ClientCore.setupSslTrust(null);
        ClientCore.getInstance().init2(application);

        // Runs when the client core reports the session invalid. It clears the stored user info,
        // shows a toast, closes all tracked activities, turns off auto-login and saves that
        // setting, then opens the login screen.
        ClientCore.getInstance().setCallback(new ClientCore.Callback() {
            @Override
            public void onSessionInvalidated(int code) {
                //这里要提醒用户重新登录
                UserInfo.setUserInfo(application,null);
                    Toast.makeText(application, R.string.ver117_note_login_again, Toast.LENGTH_SHORT).show();
                    ActivityStack.getInstance().finishAll();
                    LoginManager.autoLogin = false;
                    LoginManager.saveAccountSettings(application.getApplicationContext());
                    Intent intent =new Intent(application.getApplicationContext(), Ver117UserLoginActivity.class);
                    //如果不是在当前的Activity启动UserLoginActivity，那就必须为UserLoginActivity 声明flag， 否则会引发异常
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    application.getApplicationContext().startActivity(intent);

            }
        });

        // Must be enabled before getStoragePath is used for the device log directory.
        Ver117Utils.initialized = true;
        // The log directory is the Ver117Utils storage path followed by "/DevLog/".
        PlayNodeUtils.DEV_LOG_DIR = Ver117Utils.getStoragePath(application) + "/DevLog/";

        // Each initSdk call replaces the static player manager with a new one.
        playerClient = new DeviceManager();

        ClientCore.getInstance().setProtocolOption(true, new String[]{"www.service-host.example"});

        LoginManager.loadAccountSettings(application);


        /**
         * 初始化数据库
         */

        FlowManager.B(new d_2.a_2(application)
                .d(true)
                .c());


        SdkInitializer.init(application);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtil.logDebug("MyApplication:onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public void setAlarmInfos(ArrayList<Ver117MessageInfo> alarmInfos) {
        this.alarmInfos = alarmInfos;
    }

    public ArrayList<Ver117MessageInfo> getAlarmInfos() {
        return alarmInfos;
    }

    static {
        // Runs at class load, before onCreate. Every SmartRefreshLayout created later without its
        // own header or footer gets a classic header and footer that translate with the content.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        // Date pattern for the header's last-refresh time: month and day without leading zeros,
        // then 24-hour hours and minutes.
        ClassicsHeader.REFRESH_HEADER_LASTTIME = "M-d HH:mm";

        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            @NonNull
        public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    public List<Ver117PlayNode> getPlayNodesCopy() {
        List<Ver117PlayNode> playNodeList;
        // The result is whatever PlayNodeUtils.filterFileNodes returns for the current list.
        playNodeList = PlayNodeUtils.filterFileNodes(playNodes);
        return playNodeList;
    }

    public List<Ver117PlayNode> getCameraNodes() {
        return cameraNodes;
    }

    /**
     * 返回DVR、按type对应的展开标志附带的子通道，以及无父节点的摄像头
     * type= 0 : 按isExanble
     * type= 1 : 按isExanble2
     * type= 2 : 按isExanble3
     */
    public synchronized List<Ver117PlayNode> getCameraNodesByType(int type) {
        // Example: DVR A with id "5" and isExanble true, camera B with parent "5", and camera C
        // with parent "0". Type 0 yields [A, B, C]. If A is not expanded, the result is [A, C].
        List<Ver117PlayNode> CameraList = new ArrayList<Ver117PlayNode>();

        for (int i = 0; i < playNodes.size(); i++) {
            Ver117PlayNode playNode = playNodes.get(i);
            if (playNode.IsDvr()) {
                CameraList.add(playNode);
                // Unknown type values leave this false, so only DVRs and top-level cameras are
                // returned.
                boolean isExanble = false;
                switch (type) {
                    case 0:
                        isExanble = playNode.isExanble;
                        break;
                    case 1:
                        isExanble = playNode.isExanble2;
                        break;
                    case 2:
                        isExanble = playNode.isExanble3;
                        break;
                }

                if (isExanble) {
                    for (int j = 0; j < playNodes.size(); j++) {
                        Ver117PlayNode p = playNodes.get(j);
                        // The whole list is scanned for each DVR, so cost grows with the square of
                        // the node count. Matching children follow their DVR directly and are
                        // flagged parentIsDvr as a side effect.
                        if (p.getParentId().equals(playNode.getNode().dwNodeId) && p.isCamera()) {
                            p.parentIsDvr = true;
                            CameraList.add(p);
                        }
                    }
                }
            } else if (playNode.isCamera() && (TextUtils.isEmpty(playNode.getParentId()) || "0".equals(playNode.getParentId())))
                CameraList.add(playNode);
        }
        return CameraList;
    }

    public List<Ver117PlayNode> getDvrNodes() {
        return dvrNodes;
    }

    public List<Ver117PlayNode> getPlayNodes() {
        return playNodes;
    }

    public DeviceManager getPlayerClient() {
        return playerClient;
    }

    /**
     * The caller's list is kept as given, and both derived lists are rebuilt. DVR and full-camera
     * nodes go to dvrNodes, other cameras to cameraNodes, and nodes that are neither are left out
     * of both.
     */
    public void setPlayNodes(List<Ver117PlayNode> playNodes) {
        this.playNodes = playNodes;
        dvrNodes = new ArrayList<Ver117PlayNode>();
        cameraNodes = new ArrayList<Ver117PlayNode>();
        for (int i = 0; i < this.playNodes.size(); i++) {
            if (this.playNodes.get(i).IsDvr() || this.playNodes.get(i).isFullCamera()) {
                dvrNodes.add(this.playNodes.get(i));
            } else {
                if (this.playNodes.get(i).isCamera())
                    cameraNodes.add(this.playNodes.get(i));
            }
        }


        // The freshly built lists are published to DeviceCache.
        DeviceCache.setDvrNodes(dvrNodes);
        DeviceCache.setCameraNodes(cameraNodes);
    }

    /**
     * This writes a static field, so it changes the manager seen by every reader, including static
     * code.
     */
    public void setPlayerClient(DeviceManager playerClient) {
        this.playerClient = playerClient;
    }


}
