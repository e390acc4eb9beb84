/*
 * Application object that holds the app-wide state other screens read through
 * getApplicationContext: the device node list, messages, user info, the PlayerClient and the
 * client core. initApp creates these and runs from onCreate only once the privacy-policy flag is
 * stored as true; until then the fields it sets stay null. Node, message, user and player getters
 * and setters are synchronized on this object. On newer platforms a network callback asks the
 * client core for the current best server again when the network comes back.
 */
package com.beldevo;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.Player.Core.PlayerClient;
import com.Player.Core.PlayGlCore;
import com.Player.web.websocket.ClientCoreSCS;
import com.beldevo.entity.Config;
import com.IxraVia.TsCustomplay.Ver117MessageInfo;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.entity.UserInfo;
import app.core2.PrefsUtil;
import com.beldevo.utils.ConfigHolder;
import app.core2.PlayNodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppMain extends Application {

    private ArrayList<Ver117MessageInfo> messages;
    private ArrayList<Ver117MessageInfo> messageList;
    private UserInfo userInfo;
    private List<Ver117PlayNode> nodes;
    private PlayerClient playerClient;
    private int status = 0;
    private ClientCoreSCS clientCore;
    private long timestamp = 0;
    private boolean initialized;
    private ConfigHolder configHolder;

    public ArrayList<Ver117MessageInfo> getMessageList() {
        return messageList;
    }

    /**
     * Returns what PlayNodeUtils.filterFileNodes makes of the current node list.
     */
    public synchronized List<Ver117PlayNode> getNodeList() {
        return PlayNodeUtils.filterFileNodes(nodes);
    }


    public ClientCoreSCS getClientCore() {
        return clientCore;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Flattens the node list into display order: each DVR, followed by its camera children only
     * when it is expanded, plus every camera with no parent id. Example: nodes A (DVR, expanded),
     * a1 (camera, parent A), c (camera, no parent) give A, a1, c; a1 is not added again in the
     * outer loop because it has a parent id.
     */
    public synchronized List<Ver117PlayNode> getDvrAndCameraNodes() {
        List<Ver117PlayNode> nodeList = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            Ver117PlayNode playNode = nodes.get(i);
            if (playNode.IsDvr()) {
                nodeList.add(playNode);
                if (playNode.isExanble) {
                    for (int j = 0; j < nodes.size(); j++) {
                        Ver117PlayNode playNode2 = nodes.get(j);
                        if (playNode2.getParentId().equals(playNode.getNode().dwNodeId) && playNode2.isCamera()) {
                            // Marks each child found this way as belonging to a DVR; this flag is
                            // only set, never cleared, here.
                            playNode2.parentIsDvr = true;
                            nodeList.add(playNode2);
                        }
                    }
                }
            } else if (playNode.isCamera() && TextUtils.isEmpty(playNode.getParentId())) {
                nodeList.add(playNode);
            }
        }
        return nodeList;
    }

    public synchronized ArrayList<Ver117MessageInfo> getMessages() {
        return messages;
    }

    /**
     * Returns the stored list itself, so callers see and share the same object this class holds.
     */
    public synchronized List<Ver117PlayNode> getNodes() {
        return nodes;
    }

    public synchronized PlayerClient getPlayerClient() {
        return playerClient;
    }

    public String getSdCardPath() {
        File root = null;
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            root = null;
        } else {
            root = Environment.getExternalStorageDirectory();
        }
        // If storage is not mounted, root is null and null is returned.
        return root == null ? null : root.toString();
    }

    public int getStatus() {
        return status;
    }

    public synchronized UserInfo getUserInfo() {
        return userInfo;
    }

    public ConfigHolder getConfigHolder() {
        return configHolder;
    }


    /**
     * Must run before any getter is used: it creates the PlayerClient, the config holder and empty
     * node and message lists, and initialises the client core with this context.
     */
    public void initApp() {
        clientCore = ClientCoreSCS.getInstance();
        clientCore.init(this);
        PlayGlCore.isNewRecordMode = true;
        ClientCoreSCS.isSuportLocalAlarmPush = true;
        Config.initCommonFileDir(this);
        configHolder = new ConfigHolder();
        playerClient = new PlayerClient();
        nodes = new ArrayList<>();
        messages = new ArrayList<>();

        setMessageList(new ArrayList<>());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            registerNetworkCallback();
        }
    }

    /**
     * Counts network changes: each onAvailable and onLost adds one.
     */
    int networkChangeCount = 0;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                // after the first changes, ask the client core for the current best server again
                if (networkChangeCount > 1) {
                    ClientCoreSCS.getInstance().getCurrentBestServer(AppMain.this, "", new Handler(Looper.myLooper()) {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                        }
                    });
                }
                networkChangeCount++;

            }

            @Override
            public void onLosing(@NonNull Network network, int maxMsToLive) {
                super.onLosing(network, maxMsToLive);
            }

            @Override
            public void onLost(@NonNull Network network) {
                networkChangeCount++;
                super.onLost(network);
            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        // initApp runs only after the user has agreed to the privacy policy; otherwise it must be
        // called later, before the app-wide state is used.
        if(PrefsUtil.getBoolean(this, "IS_AGREE_PRIVACY_POLICY", false)) {
            initApp();
        }
        super.onCreate();
    }


    /**
     * On API 14 and later, reports true when any foreground process lists this package; on older
     * platforms it compares the package of the top activity in the most recent task.
     */
    public boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isForgeground = false;
        String pkgName;
        if (Build.VERSION.SDK_INT >= 14) {
            for (ActivityManager.RunningAppProcessInfo task : am.getRunningAppProcesses()) {
                if (task.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : task.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isForgeground = true;
                        }
                    }
                }
            }
        } else {
            ActivityManager.RunningTaskInfo task = am.getRunningTasks(1).get(0);
            pkgName = task.topActivity.getPackageName();
            if (pkgName.equals(context.getPackageName())) {
                isForgeground = true;
            }
        }
        return isForgeground;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public synchronized void releasePlayerClient() {
        playerClient = null;
    }


    public void setMessageList(ArrayList<Ver117MessageInfo> messageList) {
        this.messageList = messageList;
    }

    public void setClientCore(ClientCoreSCS clientCore) {
        this.clientCore = clientCore;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public synchronized void setMessages(ArrayList<Ver117MessageInfo> messages) {
        this.messages = messages;
    }

    /**
     * Keeps only camera and DVR nodes and stores a new list, so the caller's list is not held and
     * later changes to it do not reach this class.
     */
    public synchronized void setNodes(List<Ver117PlayNode> nodes) {
        List<Ver117PlayNode> nodeList = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).isCamera() || nodes.get(i).IsDvr()) {
                nodeList.add(nodes.get(i));
            }
        }
        this.nodes = nodeList;
    }

    public synchronized void setPlayerClient(PlayerClient mPlayerClient) {
        playerClient = mPlayerClient;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public synchronized void setUserInfo(UserInfo user) {
        userInfo = user;
    }

    public void setConfigHolder(ConfigHolder configHolder) {
        this.configHolder = configHolder;
    }
}
