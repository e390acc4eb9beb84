/*
 * Serves as the app's single entry point to a device-tree service. A lazily created singleton
 * keeps server addresses, session and mode flags in static and instance fields. Each public call
 * becomes a request on a fresh ClientCore2, or, in local mode, an edit of a device list kept in
 * LocalStorage. Replies reach the caller's Handler: what 200 marks success, 4 is the refusal sent
 * when offline in local mode, and negative codes mark local-list errors. Server connects go
 * through the synchronized connectServer, mostly queued on a single-thread executor. init2 must
 * run before most calls, and setupHost should run before ids or cache paths are built from host
 * fields.
 */
package app.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.camera.Logger;
import app.device.BitmapUtil;

import com.beldevo.entity.DemoInfo;
import com.Player.web.request.P2pConnectInfo;
import com.Player.web.request.RequestGetDeviceCloudStorageBody;
import com.Player.web.request.SenceRoom;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseAddNode;
import com.Player.web.response.ResponseAddNodeBody;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevListBody;
import com.Player.web.response.scs.ResponseServerSCS;
import com.Player.web.response.scs.ResponseServerBodySCS;
import com.Player.web.response.UserInfo;
import com.Player.web.websocket.FileUtils;
import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;
import com.stream.TsCustomProtocol;
import com.stream.TsCustomRtc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * HandlerLeak is silenced because several methods create anonymous Handler subclasses that hold
 * this instance; SimpleDateFormat is silenced for the pattern built without a Locale in
 * saveServerInfo and saveServerConfig.
 */
@SuppressLint({"HandlerLeak", "SimpleDateFormat"})
public class ClientCore {

    /**
     * sdk中日志的log tag: api错误
     */
    public static final String webApiErrorTag = "WebSdkApi_Error";
    /**
     * sdk中日志的log tag: 错误
     */
    public static final String clientErrorTag = "ClientCore_error";
    public static int retryCount = 4;
    public static final int errorResult = -1;
    // When true, setupSslTrust only stores the verifier in hostnameVerifier and leaves the
    // process-wide HttpsURLConnection defaults untouched.
    public static boolean useCustomVerifier;
    public static boolean cacheEnabled;
    public static boolean debugEnabled;
    // Mirrored into TsCustomProtocol by setIdLengthCheck; checkDevices passes 18-character ids to
    // TsCustomProtocol.checkId only while this and cloudCheckEnabled are both true.
    public static boolean idLengthCheck = true;
    // Gates the id check loop in checkDevices; the device list is sent to the server either way.
    public static boolean cloudCheckEnabled;
    public static final int defaultMode = 4;
    public static boolean localOnly;
    // When false, connectServer returns 0 without touching the protocol, and queryBestServer
    // forwards a fresh server answer at once instead of connecting first. The constructor only
    // logs a warning and still creates a TsCustomProtocol.
    public static boolean rtcClientEnabled = true;
    public static String libVersion = "1.0.1";
    // Singleton slot filled by getInstance; the constructor is private, so this is the only way to
    // obtain an instance.
    public static ClientCore instance;
    // Paired with localMode: most request methods refuse with what 4 only when this is false and
    // localMode is true at the same time.
    public static boolean online;
    // Set by setRtcEnabled together with TsCustomRtc.enabled so both flags stay in step.
    private static boolean rtcEnabled;
    // Volatile because connectByNetwork and reconnectIfNeeded read it on the caller's thread and
    // then hand work to the executor; when true, connectByNetwork goes straight to
    // connectLocalNetwork and reconnectIfNeeded falls to connectAppointed.
    public static volatile boolean lanOnly;
    // Current session; isLoggedIn treats any non-empty value as logged in outside local mode. It
    // is restored from UserInfo by setupHost and updateLocalState and cleared by logoutAll.
    public static String sessionId = "";
    public static int defaultPort = 8000;
    public static boolean mediaFlag;

    public static String serverAddress = "";
    // Longest umid the addDevice family accepts; with the default 32, a 33-character umid is
    // rejected with what -104 before any other work.
    public static int maxNameLength = 32;
    /**
     *  是否指定服务器
     */
    public static boolean appointServer;
    // UST server address used by reconnectServer and reconnectIfNeeded; filled from a fresh or
    // cached answer in queryBestServer, or from host in connectAppointed. Empty means no server is
    // known yet.
    public static String ustIp = "";
    // Reset to 8300 when queryBestServer finds neither a fresh nor a cached server.
    public static int ustPort = 8300;
    /**
     *  认证服务器地址
     */
    public static String authIp = "";

    // Assigned only by setupSslTrust when useCustomVerifier is on; otherwise the verifier is
    // installed as the HttpsURLConnection default instead of being kept here.
    public static HostnameVerifier hostnameVerifier;
    // Set by either SSL setup method on success; nothing here resets it.
    public static boolean sslConfigured;

    private static final String optionKey = "Garlaza_Option";
    private static final int optionOff = 0;
    private static final int optionOn = 1;
    // Registered on the Application by init2. onActivityCreated restarts the app from its launcher
    // activity when a non-launcher activity is created while lifecycleCount is not 1, and the
    // start and stop events keep activityCount.
    public Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {

        private ActivityState activityState;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            // getLaunchIntentForPackage can return null; the exception then thrown by getComponent
            // is caught below and the method falls through to set lifecycleCount to 1.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage
                    (activity.getPackageName());

            try {
                // Only a non-launcher activity can trigger the restart; the launcher activity
                // always falls through and marks lifecycleCount as 1. Example: if the count is 0
                // and a detail screen is recreated, the launcher is started in a fresh cleared
                // task or the listener's onRelaunch runs.
                if (!intent.getComponent().getClassName().equals(activity.getClass().getName())) {
                    String launch = intent.getComponent().getClassName() + "----" + activity.getClass().getName();
                    if (getLifecycleCount(ClientCore.this) != 1) {
                        if (getListener(ClientCore.this) == null) {
                            // NEW_TASK together with CLEAR_TASK drops the existing back stack, so
                            // the app restarts from its launcher activity alone.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        } else {
                            // A listener set through setListener takes over the restart instead of
                            // the built-in launch.
                            getListener(ClientCore.this).onRelaunch();
                        }
                        // Returns before setLifecycleCount, so the count keeps its value until the
                        // launcher activity itself is created.
                        return;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Reached by the launcher activity, by any activity while the count is already 1, and
            // after a caught exception.
            setLifecycleCount(ClientCore.this, 1);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Counts started activities; paired with the decrement in onActivityStopped, so it is
            // back to zero once every started activity has stopped.
            incrementActivityCount(ClientCore.this);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            decrementActivityCount(ClientCore.this);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
    // Key for the local-mode device list, set by initContext as
    // //data//data//<package>//localFile.data; readLocalDevList also treats it as a file path for
    // migration. It is empty until init2 runs, which the local-mode edits answer with what -102.
    public String localDevListPath = "";
    // When true, updateLocalState posts the list cached at devListCachePath before asking the
    // server.
    public boolean devListCacheEnabled = false;
    // Named per host and account by queryDeviceList and loginLocal, and read by updateLocalState.
    public String devListCachePath = "";
    // One worker thread, so the connects queued by queryBestServer, reconnectServer,
    // connectLocalNetwork, connectAppointed and reconnectIfNeeded run one after another and off
    // the caller's thread.
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    // Current protocol session; disconnect sets it to null and connectServer recreates it. Readers
    // copy it into a local before the null check so a concurrent disconnect cannot null it between
    // check and use.
    public TsCustomProtocol protocol = null;
    public String lastSid = "";
    // Set by loginLocal's offline path and read through isLoggedInLocal.
    public boolean loggedInLocal = false;
    // Application context from initContext, used for every UserInfo and LocalStorage access.
    public Context appContext;
    public ClientCallback callback;
    // Host settings stored by setupHost. host and hostPort form the UserInfo key
    // host-port-userSuffix and part of devListCachePath; hostKey and authHost feed buildDevId and
    // request signing.
    public String host;
    public int hostPort;
    public String authHost;
    public int hostRtsPort;
    public String hostKey;
    public String hostVendor;
    public String hostTag;
    public String userSuffix = "";
    public int tagCounter;
    // Set once by init2; checkInitialized throws while it is false.
    private boolean initialized = false;
    // Read by the lifecycle callback; init2 sets it to 1 before registering that callback.
    private int lifecycleCount = 0;
    // Started minus stopped activities; incrementActivityCount and decrementActivityCount return
    // the value before the change.
    private int activityCount = 0;
    // Local mode keeps the device tree in LocalStorage instead of on the server. setLocalMode also
    // mirrors it to ClientCore2.localLoginMode, while logout, logoutAll and updateLocalState
    // assign this field alone.
    private boolean localMode;
    // Last address passed to connectServer, used for the reuse check and by reconnectLast;
    // recorded whatever status the connect returned.
    private String lastIp = "";
    private int lastPort = 0;
    // Optional restart hook used by the lifecycle callback in place of the built-in relaunch.
    private ClientListener listener;

    // Creates the protocol object up front and sets TsCustomProtocol.clientEnabled even when
    // rtcClientEnabled is false; that flag only adds a warning here.
    private ClientCore() {
        if (!rtcClientEnabled) {
            Logger.w("createClient", "disable RTS_client");
        }
        protocol = new TsCustomProtocol();
        TsCustomProtocol.clientEnabled = true;
    }

    public static void setCloudCheckEnabled(boolean enabled) {
        cloudCheckEnabled = enabled;
    }

    public static void setRtcEnabled(boolean enabled) {
        rtcEnabled = enabled;
        TsCustomRtc.enabled = enabled;
    }

    // Keeps ClientCore.idLengthCheck and TsCustomProtocol.idLengthCheck equal; checkDevices reads
    // the copy in this class.
    public static void setIdLengthCheck(boolean idLengthCheck) {
        ClientCore.idLengthCheck = idLengthCheck;
        TsCustomProtocol.idLengthCheck = idLengthCheck;
    }

    // Returns the protocol's connect status, or TsCustomProtocol.connectResult when an existing
    // session to the same address is reused. Synchronized on this instance, like getProtocolState,
    // so calls from the executor and from connectLocalServer or reconnectLast never release and
    // rebuild the protocol at the same time.
    private synchronized long connectServer(String server, int port) {
        if (!rtcClientEnabled) {
            Logger.w("createClient", "disable RTS_client");
            // 0 when the client is disabled, which callers see as distinct from the -1
            // connectServerInfo returns for a missing address.
            return 0L;
        }
        if (protocol != null) {
            // Reuse needs the same ip and port and protocol state 2. Example: host A on 8300 asked
            // again while the state is 2 returns the stored result; with state 1 it falls through
            // and reconnects.
            if (lastPort == port && lastIp.equals(server) && !"1.1.1.1".equals(lastIp) && getProtocolState() == 2) {
                return TsCustomProtocol.connectResult;
            }
            if (lastPort == port && lastIp.equals(server) && "1.1.1.1".equals(lastIp)) {
                return TsCustomProtocol.connectResult;
            }
        }
        // Releasing first leaves protocol null, so the check below always builds a fresh
        // TsCustomProtocol for the new connect.
        disconnect();
        if (protocol == null) {
            protocol = new TsCustomProtocol();
        }
        long status = protocol.connect(server, port);
        // Recorded after connect whatever its status, so a later same-address call with a state
        // other than 2 reconnects instead of reusing.
        lastPort = port;
        lastIp = server;
        return status;
    }

    // Returns the local device tree stored under filePath. A plain file left at that path is first
    // copied into LocalStorage, encrypted when CryptUtil succeeds, and then deleted, so the
    // migration happens once. Stored text that starts with [ and ends with ] is taken as plain
    // JSON; anything else is decrypted, and a failed decrypt leaves an empty list. When
    // JSON.parseArray yields null the method returns null.
    private List<DevItemInfo> readLocalDevList(String filePath) {
        // Throws before init2, since appContext is needed for LocalStorage.
        checkInitialized();
        try {
            File dataFile = new File(filePath);
            if (dataFile.exists()) {
                // an old plain file is moved into encrypted storage, then deleted
                String listJson = FileUtils.readFile(filePath);
                if (!TextUtils.isEmpty(listJson)) {
                    Logger.i("local",
                            "\u8bfb\u53d6\u5230\u4e4b\u524d\u8bbe\u5907\u5217\u8868\uff0c\u8f6c\u5b58\u4e2d");
                    try {
                        Logger.i("local",
                                "\u5b58\u5728\u6587\u4ef6\u6570\u636e\uff0c\u8f6c\u5199\u52a0\u5bc6\u6570\u636e");
                        LocalStorage.write(appContext, filePath, CryptUtil.encrypt(listJson));
                    } catch (Exception ex) {
                        Logger.i("local",
                                "\u5b58\u5728\u6587\u4ef6\u6570\u636e\uff0c\u8f6c\u5199\u5931\u8d25\u5199\u5165\u539f\u59cb\u6570\u636e");
                        LocalStorage.write(appContext, filePath, listJson);
                    }
                }

                // Deleted whether or not its content was empty and whichever write branch ran.
                dataFile.delete();
            } else {
                Logger.i("local",
                        "\u672a\u91c7\u7528\u672c\u5730\u6587\u4ef6\u4fdd\u5b58\uff0c\u6587\u4ef6\u67e5\u627e\u5931\u8d25");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Defaults to an empty JSON array so a missing entry or a failed decrypt parses to an
        // empty list.
        String list = "[]";
        String stored = LocalStorage.read(appContext, filePath, "[]");

        // writeLocalNodeList falls back to plain JSON when encryption throws, so both forms can
        // sit under the same key and both are accepted here.
        if (stored.startsWith("[") && stored.endsWith("]")) {
            Logger.i("local", "\u8bfb\u53d6\u672a\u52a0\u5bc6\u6570\u636e\uff0c\u4f7f\u7528\u539f\u59cb\u6570\u636e");
            list = stored;
        } else {
            try {
                Logger.i("local", "\u8bfb\u53d6\u52a0\u5bc6\u6570\u636e\uff0c\u5f00\u59cb\u89e3\u5bc6");
                list = CryptUtil.decrypt(stored);
            } catch (Exception ex) {
                Logger.i("local", "\u89e3\u5bc6\u5931\u8d25\uff0c\u6570\u636e\u7f6e\u7a7a");
                ex.printStackTrace();
            }
        }

        List<DevItemInfo> deviceList = new ArrayList<>();
        if (!TextUtils.isEmpty(list)) {
            // Reassigned to null when parsing yields null; the else branch below logs that and the
            // null is returned.
            deviceList = JSON.parseArray(list, DevItemInfo.class);
            if (deviceList != null) {
                Logger.d("DevItemInfo", "DevItemInfo size:" + deviceList.size());
                for (int i = 0; i < deviceList.size(); i++) {
                    DevItemInfo deviceInfo = deviceList.get(i);
                    // Fills the field the connection mode needs from conn_params: mode 2 takes
                    // umid from DevId, mode 0 takes ip from DevIp, and other modes keep their
                    // stored values.
                    if (!TextUtils.isEmpty(deviceInfo.conn_params)) {
                        DemoInfo connectInfo = DemoInfo.changetoConnectInfo(deviceInfo.conn_params);
                        if (deviceInfo.conn_mode == 2) {
                            deviceInfo.umid = connectInfo.DevId;
                        } else if (deviceInfo.conn_mode == 0) {
                            deviceInfo.ip = connectInfo.DevIp;
                        }
                    } else {
                        Logger.w("conn_params", deviceInfo.node_name
                                + ", conn_params is NULL\uff0cdevItemInfo.node_type:" + deviceInfo.node_type);
                    }
                }
            } else {
                Logger.e("readLocalNodeList", "\u8bfb\u53d6\u8bb0\u5f55\u51fa\u9519");
            }
        }
        return deviceList;
    }

    // These static accessors let the anonymous lifecycle callback read and change private fields
    // of the instance passed in.
    public static int getLifecycleCount(ClientCore clientCore) {
        return clientCore.lifecycleCount;
    }

    public static int setLifecycleCount(ClientCore clientCore, int status) {
        clientCore.lifecycleCount = status;
        return status;
    }

    public static ClientListener getListener(ClientCore clientCore) {
        return clientCore.listener;
    }

    // Post-increment: returns the count before adding one, so the first started activity yields 0.
    public static int incrementActivityCount(ClientCore clientCore) {
        return clientCore.activityCount++;
    }

    // Post-decrement: returns the count before subtracting one, so stopping the last of one
    // activity yields 1.
    public static int decrementActivityCount(ClientCore clientCore) {
        return clientCore.activityCount--;
    }

    // Lazily creates the singleton; synchronized so two threads calling it first receive the same
    // instance.
    public static synchronized ClientCore getInstance() {
        ClientCore instance = ClientCore.instance;
        if (instance == null) {
            instance = new ClientCore();
            ClientCore.instance = instance;
            return instance;
        }
        return instance;
    }

    // Sets TsCustomProtocol's static server address; connectServer passes its own address to
    // connect and does not read these.
    public static void setProtocolAddress(String ip, int port) {
        TsCustomProtocol.serverIp = ip;
        TsCustomProtocol.serverPort = port;
    }

    // Keeps the application context rather than the given one, so an Activity passed to init2 is
    // not held; the doubled slashes in the path are kept exactly as written.
    private void initContext(Context context) {
        appContext = context.getApplicationContext();
        localDevListPath = "//data//data//" + context.getPackageName() + "//localFile.data";
    }

    /**
     * 加载证书，有签名认证的https用这个方法
     */
    public static boolean installCertificate(InputStream inputStream, HostnameVerifier hostnameVerifier) {
        // Builds an in-memory KeyStore holding the single X.509 certificate read from inputStream
        // under alias ca, and installs a TLS socket factory built from it as the
        // HttpsURLConnection default for the whole process. Returns false with no change when the
        // stream is null or available() reports 0, and false on any of the caught exceptions.
        try {
            if (inputStream != null && inputStream.available() > 0) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                keyStore.setCertificateEntry("ca", certificateFactory.generateCertificate(inputStream));
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
                // A null verifier keeps whatever default hostname verifier is already installed.
                if (hostnameVerifier != null) {
                    HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
                }
                ClientCore.sslConfigured = true;
                return true;
            }
        } catch (NoSuchAlgorithmException | KeyManagementException | IOException | CertificateException | KeyStoreException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    // With useCustomVerifier only the verifier is kept in the static field; otherwise a TLS
    // factory built from the platform's default CA store, selected by initializing with a null
    // KeyStore, becomes the process-wide HttpsURLConnection default. Both paths set sslConfigured
    // and return true; false comes only from a caught exception.
    public static boolean setupSslTrust(HostnameVerifier hostnameVerifier) {
        try {
            if (ClientCore.useCustomVerifier) {
                ClientCore.hostnameVerifier = hostnameVerifier;
            } else {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
                if (hostnameVerifier != null) {
                    HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
                }
            }
            ClientCore.sslConfigured = true;
            return true;
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    // Each request uses a new ClientCore2 bound to this instance, so parameters set on it never
    // carry over to other requests. Offline local mode answers what 4 at once; otherwise the
    // command number, query and channels travel inside wrapper command 272.
    public void sendCommand(int cmdNo, String xmlQuery,
                            int[] channels, Handler handler, String... path) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (!online && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            apiInstance.setCommandParams(cmdNo, xmlQuery, channels, path);
            apiInstance.sendCommand(272, handler);
        }
    }

    public void queryUserList(Handler handler) {
        new ClientCore2(this).sendCommand(101, handler);
    }

    // Stores the infos in a ClientCore2 static slot; the local removal methods fill it right
    // before sending command 2 through sendCommand.
    public void connectP2p(P2pConnectInfo[] infos) {
        ClientCore2.setP2pConnectInfos(infos);
    }

    public void queryByType(Handler handler, int type) {
        new ClientCore2(this).requestByType(handler, type);
    }

    // Same as sendCommand with an extra mode handed to setCommandParamsWithMode.
    public void sendCommandWithMode(int cmdNo, String xmlQuery, int[] channels, int mode,
                                    Handler handler, String... path) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (!online && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            apiInstance.setCommandParamsWithMode(cmdNo, xmlQuery, channels, mode, path);
            apiInstance.sendCommand(272, handler);
        }
    }

    // Reads the UserInfo saved for appContext; it can be null, which the other callers check.
    public UserInfo getUserInfo() {
        return UserInfo.getUserInfo(appContext);
    }

    // Queries the server list through queryCloudDevices and ends with one what 200 message
    // carrying the ResponseServerSCS that was used, or hands over to the LAN connect. Must be
    // called on a thread with a Looper, since the inner Handler binds to the calling thread's
    // Looper.
    public void queryBestServer(final String userId, final Handler handler) {
        queryCloudDevices(userId, "", new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A null answer or one without a body takes the cache path below.
                final ResponseServerSCS response = (ResponseServerSCS) msg.obj;
                if (response != null && response.b != null) {
                    ustIp = response.b.ust_ip;
                    ustPort = response.b.ust_port;
                    authIp = response.b.auth_ip;
                    // Persists the fresh addresses under loginInfo so a later failed query can
                    // fall back to them.
                    saveServerConfig(authIp, response.b.http_port,
                            ustIp, ustPort,
                            response.b.open_ip, response.b.open_port,
                            response.b.pay_ip, response.b.pay_port, false);
                    if (rtcClientEnabled) {
                        // Connects on the executor before notifying, so the caller hears back only
                        // after the connect attempt has finished.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                long status = connectServerInfo(response);
                                Logger.i("getCurrentBestServer",
                                        "\u83b7\u53d6\u5230\u65b0\u7684UST\u670d\u52a1\u5668\uff1a" + response.b.ust_ip
                                        + ",\u542f\u52a8\u5ba2\u6237\u7aef\uff1a" + status);
                                handler.sendMessage(Message.obtain(handler, 200, response));
                            }
                        });
                    } else {
                        handler.sendMessage(Message.obtain(handler, 200, response));
                    }
                } else {
                    // Cache written by saveServerConfig or saveServerInfo; it is connected even
                    // when rtcClientEnabled is false, where connectServer then returns 0 at once.
                    final ResponseServerSCS cache = LocalStorage.readServer(appContext, "loginInfo");
                    if (cache != null && cache.b != null) {
                        ustIp = cache.b.ust_ip;
                        ustPort = cache.b.ust_port;
                        authIp = cache.b.auth_ip;
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                connectServerInfo(cache);
                                handler.sendMessage(Message.obtain(handler, 200, cache));
                            }
                        });
                    } else {
                        // No server known at all: reset the port and connect to the fixed LAN
                        // address.
                        ClientCore.ustPort = 8300;
                        Logger.e("getCurrentBestServer",
                                "\u83b7\u53d6\u5230\u65b0\u7684ust\u670d\u52a1\u5668\u5931\u8d25,\u542f\u52a8\u5c40\u57df\u7f51\u8fde\u63a5\uff0c\u5916\u7f51\u4e0d\u53ef\u8bbf\u95ee\uff01\uff01\uff01");
                        connectLocalNetwork(handler);
                    }
                }

                super.handleMessage(msg);
            }
        });
    }

    // Runs once: stores the context, derives localDevListPath, sets lifecycleCount to 1 and
    // registers the lifecycle callbacks. The context's application context must be an Application,
    // since it is cast. Later calls do nothing, so a second context is ignored.
    public void init2(Context context) {
        if (!initialized) {
            String lead = "sdk version: " + getVersion();
            initContext(context);
            Application app = (Application) context.getApplicationContext();
            lifecycleCount = 1;
            app.registerActivityLifecycleCallbacks(activityCallbacks);
            initialized = true;
        }
    }

    public void setLocalMode(boolean b) {
        localMode = b;
        ClientCore2.localLoginMode = b;
    }

    // Sends command 100; the server answer arrives on handler, which queryBestServer relies on to
    // read the server list.
    public void queryCloudDevices(String userId, String password, Handler handler) {
        new ClientCore2(this).sendCommand(100, handler);
    }

    public boolean isLocalMode() {
        return localMode;
    }

    public void setListener(ClientListener listener) {
        this.listener = listener;
    }

    // Sends only for a UserInfo whose isAuto is true; otherwise handler gets no message. The token
    // is five CRLF-separated lines, hostKey, full name, ClientCore2.clientProtocol,
    // ClientCore2.appKey and the current Unix time in seconds, encrypted with key when given or
    // else by RsaEncryptor. Example: hostKey K and name U give K, U, protocol, appKey and seconds
    // on five lines.
    @Deprecated
    public void updateAccountLegacy(String[] ids, int type, int count, String key, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        UserInfo userInfo = UserInfo.getUserInfo(appContext);
        if (userInfo != null && userInfo.isAuto()) {
            String userName = userInfo.getFullName();
            try {
                // An exception from either cipher is printed and the request is dropped, again
                // with no message to handler.
                apiInstance.setChannelInfoList(!TextUtils.isEmpty(key)
                        ? CryptUtil.encryptWithKey(hostKey + "\r\n" + userName + "\r\n" + ClientCore2.clientProtocol
                        + "\r\n" + ClientCore2.appKey + "\r\n" + System.currentTimeMillis() / 1000L, key)
                        : RsaEncryptor.encrypt("GetCloudServiceDataRsaPublicKey", "",
                        hostKey + "\r\n" + userName + "\r\n" + ClientCore2.clientProtocol + "\r\n"
                        + ClientCore2.appKey + "\r\n" + System.currentTimeMillis() / 1000L), ids, type, count);
                apiInstance.sendRawCommand(20002, handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Requires init2. Starts the server login for the account, then names the server-mode list
    // cache after host and account: host h and account a give
    // //data//data//<package>//devlistha.data.
    public void queryDeviceList(String uuid, String account,
                                String password, int pageIndex, Handler handler) {
        checkInitialized();
        new ClientCore2(this).login(false, uuid, account, "", password, pageIndex, handler);
        devListCachePath = "//data//data//" + appContext.getPackageName() + "//devlist" + host + account + ".data";
    }

    // In local mode marks the nodes whose node_id equals nodeId as selected for play and clears
    // the flag on all others, then writes the list back. Returns the write result, or false when
    // not in local mode, when the path is empty or when the list is empty. An unknown nodeId still
    // clears every flag.
    public boolean selectDevice(String nodeId) {
        if (localMode) {
            if (TextUtils.isEmpty(localDevListPath)) {
                Logger.e(clientErrorTag,
                        "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
                return false;
            }
            List<DevItemInfo> localDeviceList = readLocalDevList(localDevListPath);
            for (int i = 0; i < localDeviceList.size(); i++) {
                DevItemInfo deviceInfo = localDeviceList.get(i);
                // String.valueOf turns a null node_id into the text null, so the comparison itself
                // never throws.
                if (String.valueOf(deviceInfo.node_id).equals(nodeId)) {
                    deviceInfo.isSelectToPlay = true;
                } else {
                    deviceInfo.isSelectToPlay = false;
                }
            }
            if (!localDeviceList.isEmpty()) {
                return writeLocalNodeList(localDevListPath, localDeviceList);
            }
        }
        return false;
    }

    public void registerUser(String account, String password, String email, String mobile, String code,
                             Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        apiInstance.setRegisterInfo(account, password, email, mobile, code);
        apiInstance.sendCommand(164, handler);
    }

    // Offline in local mode no request is made: a UserInfo keyed host-port-userSuffix, the same
    // key setupHost reads, is saved with authHost and two true flags, and handler gets a what 200
    // ResponseCommon marked isLocalLogin. Otherwise the ClientCore2 login runs with the current
    // localMode and devListCachePath is named after s2.
    public void loginLocal(String s, String s2, String s3, Handler handler) {
        checkInitialized();

        ClientCore2 loginByPhone = new ClientCore2(this);
        if (!online && localMode) {
            String key = this.host + "-" + this.hostPort + "-" + this.userSuffix;
            UserInfo userInfo2 = new UserInfo("", "", "", "", this.authHost, true, true, "", key);
            UserInfo.setUserInfo(appContext, userInfo2);
            this.loggedInLocal = true;
            ResponseCommon disconnectCommon = new ResponseCommon();
            Header header = new Header();
            disconnectCommon.h = header;
            disconnectCommon.isLocalLogin = true;
            header.e = 200;
            handler.sendMessage(Message.obtain(handler, 200, disconnectCommon));
        } else {
            loginByPhone.login(localMode, s, s2, s3, "", 0, handler);
            devListCachePath = "//data//data//" + appContext.getPackageName() + "//devlist" + host + s2 + ".data";
        }
    }

    // Forwards to ClientCore2.setDeviceToken; nothing is kept in this class.
    public void setAppKey(String appKey) {
        ClientCore2.setDeviceToken(appKey);
    }

    // Same as registerUser with one extra field, still command 164.
    public void registerUserExt(String account, String password, String email, String mobile, String code,
                                String extra, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        apiInstance.setRegisterInfoExt(account, password, email, mobile, code, extra);
        apiInstance.sendCommand(164, handler);
    }

    // Requires init2; ClientCore2.requestDeviceState builds and sends the request.
    public void queryDeviceState(String devId, String channel,
                                 int exclude, String moduleName, Handler handler) {
        checkInitialized();
        new ClientCore2(this).requestDeviceState(devId, channel, exclude, moduleName, handler);
    }

    public void setLastSid(String sid) {
        lastSid = sid;
    }

    // In local mode no request is sent: ClientCore2.handleLoginFailure runs with a null response,
    // handler gets a what 200 ResponseCommon, and the localMode field is cleared directly, leaving
    // ClientCore2.localLoginMode as it was. Otherwise the client type is set and command 203 is
    // sent.
    public void logout(int clientType, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (localMode) {
            apiInstance.handleLoginFailure(null, handler, true);
            ResponseCommon disconnectCommon = new ResponseCommon();
            Header header = new Header();
            header.e = 200;
            disconnectCommon.h = header;
            handler.sendMessage(Message.obtain(handler, 200, disconnectCommon));
            localMode = false;
            return;
        }
        apiInstance.setLoginType(clientType);
        apiInstance.sendCommand(203, handler);
    }

    // Passes status through as addNodeLocal's vendorId, with null path and custom values.
    public void addNode(int nodeType, int parentId, String nodeName, int pushFlag, int lockFlag,
                        int status, Handler handler) {
        addNodeLocal(nodeType, parentId, nodeName, pushFlag, lockFlag, null, null, status, handler);
    }

    // Commands 262 in queryDeviceNode, deleteNodes, queryDeviceTree and setNodeParams differ only
    // in which setDeviceParams slots are filled; here only the single node id.
    public void queryDeviceNode(String nodeId, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (!online && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            apiInstance.setDeviceParams(nodeId, null, null, null, null, null, null);
            apiInstance.sendCommand(262, handler);
        }
    }

    // Command 216 with no parameters beyond the handler.
    public void queryAlarmSet(Handler handler) {
        new ClientCore2(this).sendCommand(216, handler);
    }

    // Argument slots shift on the way: status goes in as lockFlag, str as title, and lockFlag as
    // vendorId.
    public void addNodeWithPath(int nodeType, int parentId, String nodeName, int pushFlag,
                                int status, String str, int lockFlag, Handler handler) {
        addNodeWithName(nodeType, parentId, nodeName, pushFlag, status, null, null, str, lockFlag, handler);
    }

    public void deleteNodes(String[] nodeIds, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (!online && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            apiInstance.setDeviceParams(null, nodeIds, null, null, null, null, null);
            apiInstance.sendCommand(262, handler);
        }
    }

    // Local mode sets node_order on every entry whose node_id matches and writes the list. A
    // failed write still sends what 200 but without a ResponseCommon, so callers tell the cases
    // apart by obj. Remote mode sends command 2301.
    public void modifyNodeOrder(String nodeId, int node_order, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);

        if (localMode) {
            if (TextUtils.isEmpty(localDevListPath)) {
                handler.sendEmptyMessage(-102);
                Logger.e(clientErrorTag,
                        "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
                return;
            }

            List<DevItemInfo> localDeviceList = readLocalDevList(localDevListPath);
            for (int i = 0; i < localDeviceList.size(); i++) {
                // Only the node with the given nodeId gets the new order value.
                if (String.valueOf(localDeviceList.get(i).node_id).equals(nodeId)) {
                    localDeviceList.get(i).node_order = node_order;
                }
            }

            if (writeLocalNodeList(localDevListPath, localDeviceList)) {
                ResponseCommon disconnectCommon = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                disconnectCommon.h = header;

                handler.sendMessage(Message.obtain(handler, 200, disconnectCommon));
            } else {
                handler.sendEmptyMessage(200);
            }
        } else {
            apiInstance.setDeviceKey(nodeId, node_order);
            apiInstance.sendCommand(2301, handler);
        }
    }

    // Offline in local mode it answers what 4 with a ResponseCommon whose header code is also 4;
    // neither branch touches the local list. Otherwise command 279 carries the node fields.
    public void addNodeLocal(int type, int parentId, String nodeName, int pushFlag, int lockFlag, String path, String custom, int vendorId, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (!online && localMode) {
            ResponseCommon disconnectCommon = new ResponseCommon();
            Header header = new Header();
            header.e = 4;
            disconnectCommon.h = header;

            handler.sendMessage(Message.obtain(handler, 4, disconnectCommon));
        } else {
            apiInstance.setLoginParams(type, parentId, nodeName, pushFlag, lockFlag, path, custom, null, vendorId);
            apiInstance.sendCommand(279, handler);
        }
    }

    public void queryDeviceTree(Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (!online && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            apiInstance.setDeviceParams(null, null, null, null, null, null, null);
            apiInstance.sendCommand(262, handler);
        }
    }

    // In local mode grows or shrinks a device node's channel children to channelCount and writes
    // the list; in remote mode sends command 238. Local errors: -102 for an empty path, -103 for a
    // node that is missing or not node_type 1.
    public void modifyChannelCount(String nodeId, String umid, int channelCount, Handler uiHandler) {
        ClientCore2 client = new ClientCore2(this);
        if (localMode) {
            if (TextUtils.isEmpty(localDevListPath)) {
                uiHandler.sendEmptyMessage(-102);
                Logger.e(clientErrorTag,
                        "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
                return;
            }

            List<DevItemInfo> localDeviceList = readLocalDevList(localDevListPath);
            DevItemInfo parentNode = null;
            int parentIndex = 0;
            for (int i = 0; i < localDeviceList.size(); i++) {
                DevItemInfo nodeInfo = localDeviceList.get(i);
                if (String.valueOf(nodeInfo.node_id).equals(nodeId)) {
                    parentNode = nodeInfo;
                    parentIndex = i;
                    break;
                }
            }

            if (parentNode == null) {
                uiHandler.sendEmptyMessage(-103);
                return;
            }
            // Only device nodes, node_type 1, own channel children.
            if (parentNode.node_type != 1) {
                Logger.e("modifyDevNum", "\u4fee\u6539\u7684\u4e0d\u662f\u8bbe\u5907\u8282\u70b9");
                uiHandler.sendEmptyMessage(-103);
                return;
            }
            // Equal counts only log a warning; the list is still rewritten below.
            if (parentNode.dev_ch_num == channelCount) {
                Logger.w("modifyDevNum", "\u8bbe\u5907\u901a\u9053\u6570\u5df2\u7ecf\u662f" + channelCount);
            }

            // Shrinking removes direct children whose dev_ch_no is at or above the new count: 8
            // channels cut to 4 drops channel numbers 4 to 7.
            if (parentNode.dev_ch_num > channelCount) {
                List<DevItemInfo> deleteList = new ArrayList<DevItemInfo>();
                for (int i = 0; i < localDeviceList.size(); i++) {
                    DevItemInfo nodeInfo = localDeviceList.get(i);
                    if (String.valueOf(nodeInfo.parent_node_id).equals(nodeId)
                            && nodeInfo.dev_ch_no >= channelCount) {
                        deleteList.add(nodeInfo);
                    }
                }
                localDeviceList.removeAll(deleteList);
            } else if (parentNode.dev_ch_num < channelCount) {
                List<DevItemInfo> addList = new ArrayList<DevItemInfo>();
                // Growing adds channels dev_ch_num to channelCount - 1, each named after the
                // parent with a 1-based suffix and built from the parent's conn_params with node
                // id 0, which the loop below replaces. Example: Cam with 2 channels raised to 4
                // gets Cam 3 and Cam 4 with dev_ch_no 2 and 3.
                for (int i = parentNode.dev_ch_num; i < channelCount; i++) {
                    DemoInfo connectInfo = DemoInfo.changetoConnectInfo(parentNode.conn_params);
                    DevItemInfo devItemInfo = FileUtils.toDevItemInfo(parentNode.node_name + " " + String.valueOf(i + 1),
                            parentNode.node_id, 2,
                            parentNode.conn_mode, parentNode.vendor_id, "0",
                            parentNode.umid, parentNode.ip, connectInfo.DevPort, connectInfo.DevUserName,
                            connectInfo.DevUserPwd, i, i, connectInfo.DevStreamNo,
                            parentNode.dev_type, null, parentNode.custom_param);
                    devItemInfo.dev_id = buildDevId(String.valueOf(devItemInfo.node_id), parentNode.umid, i);
                    addList.add(devItemInfo);
                }
                // Inserts right after the parent's existing children, which holds only when they
                // follow the parent contiguously, as the addDevice methods lay them out. Example:
                // parent at index 3 with 2 channels puts the new entries at index 6.
                localDeviceList.addAll(parentIndex + parentNode.dev_ch_num + 1, addList);
            }
            parentNode.dev_ch_num = channelCount;
            // Any entry with id 0 or an empty id gets the clock modulo Integer.MAX_VALUE plus its
            // list index as a decimal string, so entries fixed in one pass differ: clock part 5000
            // and indexes 6 and 7 give 5006 and 5007.
            for (int i = 0; i < localDeviceList.size(); i++) {
                DevItemInfo nodeInfo = localDeviceList.get(i);
                if (nodeInfo.node_id.equals("0") || TextUtils.isEmpty(nodeInfo.node_id)) {
                    String nodeIdStr = "" + ((int) (System.currentTimeMillis() % 2147483647L) + i);
                    String str3 = "PlayNode.dwNodeId" + nodeIdStr;
                    nodeInfo.node_id = nodeIdStr;
                }
            }
            // As in the other local edits, a failed write still answers what 200 with no payload.
            if (writeLocalNodeList(localDevListPath, localDeviceList)) {
                ResponseCommon disconnectCommon = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                disconnectCommon.h = header;

                uiHandler.sendMessage(Message.obtain(uiHandler, 200, disconnectCommon));
            } else {
                uiHandler.sendEmptyMessage(200);
            }
        } else {
            client.setDeviceCredentials(nodeId, umid, channelCount);
            client.sendCommand(238, uiHandler);
        }
    }

    // Same as addNodeLocal but also sends title with command 279.
    public void addNodeWithName(int type, int parentId, String nodeName, int pushFlag, int lockFlag, String path, String custom, String title, int vendorId, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (!online && localMode) {
            ResponseCommon disconnectCommon = new ResponseCommon();
            Header header = new Header();
            header.e = 4;
            disconnectCommon.h = header;

            handler.sendMessage(Message.obtain(handler, 4, disconnectCommon));
        } else {
            apiInstance.setLoginParams(type, parentId, nodeName, pushFlag, lockFlag, path, custom, title, vendorId);
            apiInstance.sendCommand(279, handler);
        }
    }

    // Sends credentials, channels, a token key and extra for one node through command 262; refused
    // with what 4 offline in local mode.
    public void setNodeParams(String nodeId, String userName, String password, int[] channels,
                              String tokenKey, String extra, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (!online && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            apiInstance.setDeviceParams(nodeId, null, userName, password, channels, tokenKey, extra);
            apiInstance.sendCommand(262, handler);
        }
    }

    // Local mode rewrites the node's name and conn_params and the conn_params of its direct
    // children; remote mode sends every field with command 234. Local errors answer -102 for an
    // empty path.
    public void modifyNode(String nodeId, String nodeName, int nodeType, int connMode, int vendorId,
                           String umid, String ip, int port, String userName, String password,
                           int channelNo, int streamNo, String customParam, int renameChannels,
                           Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (localMode) {
            if (TextUtils.isEmpty(localDevListPath)) {
                handler.sendEmptyMessage(-102);
                Logger.e(clientErrorTag,
                        "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
                return;
            }

            List<DevItemInfo> localDeviceList = readLocalDevList(localDevListPath);
            DevItemInfo devItemInfo;
            for (int i = 0; i < localDeviceList.size(); i++) {
                devItemInfo = localDeviceList.get(i);
                if (String.valueOf(devItemInfo.node_id).equals(nodeId)) {
                    devItemInfo.node_name = nodeName;
                    // The node's own conn_params uses channelNo for both channel slots.
                    devItemInfo.conn_params = DevItemInfo.toConnectParams(
                            vendorId, umid, ip, port, userName,
                            password, channelNo, channelNo, streamNo);
                } else if (String.valueOf(devItemInfo.parent_node_id).equals(nodeId)) {
                    // With renameChannels 1 children become nodeName plus their 1-based channel:
                    // New with channel 0 becomes New 1.
                    if (renameChannels == 1) {
                        devItemInfo.node_name = nodeName + " " + (devItemInfo.dev_ch_no + 1);
                    }
                    // Each child's channel is read back from its old conn_params, so every channel
                    // keeps its own number after the shared fields change.
                    int tempChannel = DemoInfo.changetoConnectInfo(devItemInfo.conn_params).DevChNo;
                    devItemInfo.conn_params = DevItemInfo.toConnectParams(
                            vendorId, umid, ip, port, userName,
                            password, tempChannel, tempChannel, streamNo);
                }
            }

            if (writeLocalNodeList(localDevListPath, localDeviceList)) {
                ResponseCommon disconnectCommon = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                disconnectCommon.h = header;

                handler.sendMessage(Message.obtain(handler, 200, disconnectCommon));
            } else {
                handler.sendEmptyMessage(200);
            }
        } else {
            apiInstance.setDeviceSettings(nodeId, nodeName, nodeType, connMode, vendorId, umid, ip, port,
                    userName, password, channelNo, streamNo, customParam, renameChannels);
            apiInstance.sendCommand(234, handler);
        }
    }

    // Reorders the arguments for ClientCore2.queryRecordFile, which takes devId and deviceType
    // before channel.
    public void queryRecordFile(int channel, String devId,
                                String deviceType, String userId, int recordType, Handler handler) {
        new ClientCore2(this).queryRecordFile(devId, deviceType, channel, userId, recordType, handler);
    }

    // Refused with what 4 offline in local mode; otherwise ClientCore2.requestDevicePay carries
    // the ids.
    public void queryDevices(Handler handler, List<Integer> ids) {
        if (!online && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            new ClientCore2(this).requestDevicePay(handler, ids);
        }
    }

    // Commands 210 from queryAlarms, queryFileList and queryAlarmsExt differ only in which
    // ClientCore2 setter fills the request.
    public void queryAlarms(String arg1, String arg2, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        apiInstance.setDeviceTokens(arg1, arg2);
        apiInstance.sendCommand(210, handler);
    }

    // Requires init2. Stores the host settings here and in ClientCore2, with port 0 replaced by
    // 8888, picks a TsCustomProtocol vendor setting for three fixed host names, then restores the
    // session id and local mode saved for this host. Example: host h, port 0, suffix s stores
    // hostPort 8888 and looks up UserInfo under h-8888-s.
    public void setupHost(String host, int port, String authHost, int rtsPort,
                          String hostKey, String hostVendor, String hostTag, String userSuffix) {
        checkInitialized();

        this.host = host;
        if (port == 0) {
            port = 8888;
        }
        this.hostPort = port;
        this.authHost = authHost;
        this.hostRtsPort = rtsPort;
        this.hostKey = hostKey;
        this.hostVendor = hostVendor;
        this.hostTag = hostTag;
        this.userSuffix = userSuffix;
        ClientCore2.setServerConfig(host, port, authHost, rtsPort, hostKey, hostVendor, hostTag, userSuffix);

        Logger.d("setupHost", "setupHost:" + host);
        // Two host names select one vendor flag and a third selects another through setVendor; any
        // other host leaves TsCustomProtocol's vendor settings as they were.
        if ("v4.api.vendor-a.example".equals(host) || "iot.vendor-b.example".equals(host)) {
            Logger.d("sDevVendorFlag", "sDevVendorFlag: hzts");
            TsCustomProtocol.vendorFlag = "hzts";

        } else if ("api.vendor-c.example".equals(host)) {
            Logger.d("sDevVendorFlag", "sDevVendorFlag: tdks");
            TsCustomProtocol.setVendor("tdks", "tiandikuanshi");
        }

        // The key uses the adjusted port, matching the key loginLocal saves under, so an offline
        // local login is found again by a later setupHost.
        String id = this.host + "-" + this.hostPort + "-" + this.userSuffix;
        UserInfo userInfo = UserInfo.getUserInfo(appContext, id);
        if (userInfo != null) {
            sessionId = userInfo.getSessionId();
            // Only turns local mode on; a UserInfo that is not local leaves the current mode
            // unchanged.
            if (userInfo.isLocalMode()) {
                setLocalMode(true);
            }
        }
    }

    // In local mode removes the node and its direct children from the list after sending command 2
    // with P2P info for the affected entries; remote mode sends command 233 with a StreamType
    // chosen by nodeType 1. Local errors answer -102 for an empty path.
    public void removeNode(String nodeId, int nodeType, int deviceType, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);

        if (localMode) {
            if (TextUtils.isEmpty(localDevListPath)) {
                handler.sendEmptyMessage(-102);
                Logger.e(clientErrorTag,
                        "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
                return;
            }

            List<DevItemInfo> localDeviceList = readLocalDevList(localDevListPath);
            List<DevItemInfo> devItemInfos = new ArrayList<DevItemInfo>();

            List<DevItemInfo> p2pNodes = new ArrayList<>();
            for (int i = 0; i < localDeviceList.size(); i++) {
                DevItemInfo devItemInfo = localDeviceList.get(i);
                // The node itself joins the P2P list only when it is a DEVICE, while every direct
                // child joins. Deeper descendants are neither removed nor reported.
                if (String.valueOf(devItemInfo.node_id).equals(nodeId)) {
                    devItemInfos.add(devItemInfo);
                    if (devItemInfo.node_type == NodeKind.DEVICE) {
                        p2pNodes.add(devItemInfo);
                    }
                } else if (String.valueOf(devItemInfo.parent_node_id).equals(nodeId)) {
                    devItemInfos.add(devItemInfo);
                    p2pNodes.add(devItemInfo);
                }
            }

            int[] channels = new int[0];
            P2pConnectInfo[] connectInfos = new P2pConnectInfo[p2pNodes.size()];
            for (int i = 0; i < connectInfos.length; i++) {
                DevItemInfo devItemInfo = p2pNodes.get(i);
                P2pConnectInfo connectInfo = new P2pConnectInfo();
                connectInfo.umid = devItemInfo.umid;
                connectInfo.user = devItemInfo.dev_user;
                connectInfo.passwd = devItemInfo.dev_passaword;
                connectInfo.dev_name = devItemInfo.node_name;
                connectInfo.dev_id = devItemInfo.dev_id;
                connectInfo.channel = devItemInfo.dev_ch_no;
                connectInfos[i] = connectInfo;
            }
            // The infos go to ClientCore2's static slot before command 2 is sent through
            // sendCommand, which instead posts what 4 to the throwaway Handler when offline in
            // local mode. That Handler binds to the calling thread's Looper, so this must run on a
            // Looper thread.
            connectP2p(connectInfos);
            sendCommand(2, "", channels, new Handler(), "");

            // Removed and written only after the command is handed off; the write result decides
            // between the what 200 with a ResponseCommon and the empty what 200.
            localDeviceList.removeAll(devItemInfos);
            if (writeLocalNodeList(localDevListPath, localDeviceList)) {
                ResponseCommon disconnectCommon = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                disconnectCommon.h = header;

                handler.sendMessage(Message.obtain(handler, 200, disconnectCommon));
            } else {
                handler.sendEmptyMessage(200);
            }
        } else {
            // StreamType.DEVICE for nodeType 1, CHANNEL for any other value.
            apiInstance.setPageParams(nodeId, nodeType, deviceType, nodeType == 1 ? StreamType.DEVICE : StreamType.CHANNEL);
            apiInstance.sendCommand(233, handler);
        }
    }

    // Command 210 carrying user, password and channel through setDeviceTokenInfo.
    public void queryFileList(String userId, String password, String channel, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        apiInstance.setDeviceTokenInfo(userId, password, channel);
        apiInstance.sendCommand(210, handler);
    }

    // On the executor, reconnects to the known UST server or, when ustIp is empty, to the fixed
    // LAN address on 8300, then posts what 200 with a null obj; the connect status is not passed
    // on.
    public void reconnectServer(final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(ustIp)) {
                    connectServer2("1.1.1.1", 8300);
                } else {
                    connectServer2(ustIp, ustPort);
                }
                handler.sendMessage(Message.obtain(handler, 200, null));
            }
        });
    }

    // Same local path as removeNode; remote mode adds connection mode and credentials to command
    // 233.
    public void removeNodeWithParams(String nodeId, int nodeType, int deviceType, int connMode,
                                     String userName, String password, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);

        if (localMode) {
            if (TextUtils.isEmpty(localDevListPath)) {
                handler.sendEmptyMessage(-102);
                Logger.e(clientErrorTag,
                        "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
                return;
            }

            List<DevItemInfo> localDeviceList = readLocalDevList(localDevListPath);
            List<DevItemInfo> devItemInfos = new ArrayList<DevItemInfo>();

            List<DevItemInfo> p2pNodes = new ArrayList<>();
            for (int i = 0; i < localDeviceList.size(); i++) {
                DevItemInfo devItemInfo = localDeviceList.get(i);
                if (String.valueOf(devItemInfo.node_id).equals(nodeId)) {
                    devItemInfos.add(devItemInfo);
                    if (devItemInfo.node_type == NodeKind.DEVICE) {
                        p2pNodes.add(devItemInfo);
                    }
                } else if (String.valueOf(devItemInfo.parent_node_id).equals(nodeId)) {
                    devItemInfos.add(devItemInfo);
                    p2pNodes.add(devItemInfo);
                }
            }

            int[] channels = new int[0];
            P2pConnectInfo[] connectInfos = new P2pConnectInfo[p2pNodes.size()];
            for (int i = 0; i < connectInfos.length; i++) {
                DevItemInfo devItemInfo = p2pNodes.get(i);
                P2pConnectInfo connectInfo = new P2pConnectInfo();
                connectInfo.umid = devItemInfo.umid;
                connectInfo.user = devItemInfo.dev_user;
                connectInfo.passwd = devItemInfo.dev_passaword;
                connectInfo.dev_name = devItemInfo.node_name;
                connectInfo.dev_id = devItemInfo.dev_id;
                connectInfo.channel = devItemInfo.dev_ch_no;
                connectInfos[i] = connectInfo;
            }
            connectP2p(connectInfos);
            sendCommand(2, "", channels, new Handler(), "");

            localDeviceList.removeAll(devItemInfos);
            if (writeLocalNodeList(localDevListPath, localDeviceList)) {
                ResponseCommon disconnectCommon = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                disconnectCommon.h = header;

                handler.sendMessage(Message.obtain(handler, 200, disconnectCommon));
            } else {
                handler.sendEmptyMessage(200);
            }
        } else {
            apiInstance.setRemoveNodeParams(nodeId, nodeType, deviceType, connMode, userName, password);
            apiInstance.sendCommand(233, handler);
        }
    }

    // Command 210 again, filled by setExtendedLogin with four strings and a time value.
    public void queryAlarmsExt(String str, String str2, String str3, String str4, int time, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        apiInstance.setExtendedLogin(str, str2, str3, str4, time);
        apiInstance.sendCommand(210, handler);
    }

    // Queued on the executor like the other connects, so it runs after any pending one; handler
    // gets what 200 with a null obj whatever connectServer returns.
    public void connectLocalNetwork(final Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                connectServer2("1.1.1.1", 8300);

                handler.sendMessage(Message.obtain(handler, 200, null));
            }
        });
    }

    // Local path matches removeNode for several ids at once: an entry is removed when its node_id
    // or parent_node_id is in nodeIds. Example: ids 7 and 9 remove nodes 7 and 9 and their direct
    // children. Remote mode sends command 233 with credentials.
    public void deleteNodesByIdsExt(String[] nodeIds, int node_type, int conn_mode, int deviceType,
                                    String userName, String password, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);

        if (localMode) {
            if (TextUtils.isEmpty(localDevListPath)) {
                handler.sendEmptyMessage(-102);
                Logger.e(clientErrorTag,
                        "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
                return;
            }

            List<DevItemInfo> localDeviceList = readLocalDevList(localDevListPath);
            List<DevItemInfo> devItemInfos = new ArrayList<DevItemInfo>();

            List<DevItemInfo> p2pNodes = new ArrayList<>();
            // Arrays.asList gives a fixed-size view used only for contains lookups; a null nodeIds
            // throws here.
            List<String> strings = Arrays.asList(nodeIds);
            for (int i = 0; i < localDeviceList.size(); i++) {
                DevItemInfo devItemInfo = localDeviceList.get(i);
                if (strings.contains(String.valueOf(devItemInfo.node_id))) {
                    devItemInfos.add(devItemInfo);
                    if (devItemInfo.node_type == NodeKind.DEVICE) {
                        p2pNodes.add(devItemInfo);
                    }
                } else if (strings.contains(String.valueOf(devItemInfo.parent_node_id))) {
                    devItemInfos.add(devItemInfo);
                    p2pNodes.add(devItemInfo);
                }
            }

            int[] channels = new int[0];
            P2pConnectInfo[] connectInfos = new P2pConnectInfo[p2pNodes.size()];
            for (int i = 0; i < connectInfos.length; i++) {
                DevItemInfo devItemInfo = p2pNodes.get(i);
                P2pConnectInfo connectInfo = new P2pConnectInfo();
                connectInfo.umid = devItemInfo.umid;
                connectInfo.user = devItemInfo.dev_user;
                connectInfo.passwd = devItemInfo.dev_passaword;
                connectInfo.dev_name = devItemInfo.node_name;
                connectInfo.dev_id = devItemInfo.dev_id;
                connectInfo.channel = devItemInfo.dev_ch_no;
                connectInfos[i] = connectInfo;
            }
            connectP2p(connectInfos);
            sendCommand(2, "", channels, new Handler(), "");

            localDeviceList.removeAll(devItemInfos);
            if (writeLocalNodeList(localDevListPath, localDeviceList)) {
                ResponseCommon disconnectCommon = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                disconnectCommon.h = header;

                handler.sendMessage(Message.obtain(handler, 200, disconnectCommon));
            } else {
                handler.sendEmptyMessage(200);
            }
        } else {
            apiInstance.setDeviceListParams(nodeIds, node_type, conn_mode, deviceType, userName, password);
            apiInstance.sendCommand(233, handler);
        }
    }

    /**
     * 为前几个P2P设备（最多10个）启动连接线程
     */
    public void startPreconnect(List<DevItemInfo> list, int count) {
        // count sizes the slots; each qualifying entry fills the next slot, and the scan stops
        // once slot count - 1 is filled. An entry qualifies with conn_mode 2 and either node_type
        // 1 or node_type 2 with an empty or 0 parent.
        String[] params = new String[count];
        if (list != null) {
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                DevItemInfo info = list.get(i);
                if (info.conn_mode == 2) {
                    int nodeType = info.node_type;
                    if (nodeType == 1) {
                        params[index] = info.conn_params;
                        if (index == count - 1) {
                            break;
                        }
                    } else {
                        // A type-2 entry with a real parent, or an entry of any other type, is
                        // skipped without using a slot. Example with count 3: device A, channel
                        // under A, root channel B and device C fill the slots with A, B and C.
                        if (nodeType != 2
                                || !TextUtils.isEmpty(info.parent_node_id) && !info.parent_node_id.equals("0")) {
                            continue;
                        }
                        params[index] = info.conn_params;
                        if (index == count - 1) {
                            break;
                        }
                    }
                    index++;
                }
            }
            // Threads start only for filled slots below index 10, so a count above 10 still starts
            // at most ten connections.
            for (int i = 0; i < count; i++) {
                if (!TextUtils.isEmpty(params[i]) && i < 10) {
                    new ConnectThread(params[i]).start();
                }
            }
        }
    }

    // Runs the LAN connect on the caller's thread and reports nothing; connectLocalNetwork is the
    // queued variant with a Handler reply.
    public void connectLocalServer() {
        connectServer2("1.1.1.1", 8300);
    }

    // Same local path as deleteNodesByIdsExt; remote mode sends command 233 with a StreamType
    // picked by node_type 1.
    public void deleteNodesByIds(String[] nodeIds, int node_type, int conn_mode, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);

        if (localMode) {
            if (TextUtils.isEmpty(localDevListPath)) {
                handler.sendEmptyMessage(-102);
                Logger.e(clientErrorTag,
                        "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
                return;
            }

            List<DevItemInfo> localDeviceList = readLocalDevList(localDevListPath);
            List<DevItemInfo> devItemInfos = new ArrayList<DevItemInfo>();

            List<DevItemInfo> p2pNodes = new ArrayList<>();
            List<String> strings = Arrays.asList(nodeIds);
            for (int i = 0; i < localDeviceList.size(); i++) {
                DevItemInfo devItemInfo = localDeviceList.get(i);
                if (strings.contains(String.valueOf(devItemInfo.node_id))) {
                    devItemInfos.add(devItemInfo);
                    if (devItemInfo.node_type == NodeKind.DEVICE) {
                        p2pNodes.add(devItemInfo);
                    }
                } else if (strings.contains(String.valueOf(devItemInfo.parent_node_id))) {
                    devItemInfos.add(devItemInfo);
                    p2pNodes.add(devItemInfo);
                }
            }

            int[] channels = new int[0];
            P2pConnectInfo[] connectInfos = new P2pConnectInfo[p2pNodes.size()];
            for (int i = 0; i < connectInfos.length; i++) {
                DevItemInfo devItemInfo = p2pNodes.get(i);
                P2pConnectInfo connectInfo = new P2pConnectInfo();
                connectInfo.umid = devItemInfo.umid;
                connectInfo.user = devItemInfo.dev_user;
                connectInfo.passwd = devItemInfo.dev_passaword;
                connectInfo.dev_name = devItemInfo.node_name;
                connectInfo.dev_id = devItemInfo.dev_id;
                connectInfo.channel = devItemInfo.dev_ch_no;
                connectInfos[i] = connectInfo;
            }
            connectP2p(connectInfos);
            sendCommand(2, "", channels, new Handler(), "");

            localDeviceList.removeAll(devItemInfos);
            if (writeLocalNodeList(localDevListPath, localDeviceList)) {
                ResponseCommon disconnectCommon = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                disconnectCommon.h = header;

                handler.sendMessage(Message.obtain(handler, 200, disconnectCommon));
            } else {
                handler.sendEmptyMessage(200);
            }
        } else {
            apiInstance.setDeviceList2(nodeIds, node_type, conn_mode, node_type == 1 ? StreamType.DEVICE : StreamType.CHANNEL);
            apiInstance.sendCommand(233, handler);
        }
    }

    // The fixed field name alarm_time goes with the date and time filters through command 261,
    // which queryDeviceByMode and queryAlarmByKey also use.
    public void queryAlarms(int recordType, int id, String date, String selectedTime1, int[] days, String startNumber, String endNumber, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        apiInstance.setMediaData(recordType, id, "alarm_time", date, selectedTime1, days, startNumber, endNumber);
        apiInstance.sendCommand(261, handler);
    }

    // Command 100 again, as in queryCloudDevices, but with an explicit server address set first.
    public void queryServerWithAddress(String address, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        apiInstance.setServerAddress(address);
        apiInstance.sendCommand(100, handler);
    }

    // ClientCore2.requestDeleteRooms receives the ids directly; there is no local-mode check on
    // this path.
    public void queryAlarmList(Handler handler, List<String> ids) {
        new ClientCore2(this).requestDeleteRooms(handler, ids);
    }

    public void setAlarmList(int intValue, int type, String str, String[] arrCntAlm, int[] arrPushHour, String picPath, String picName, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        apiInstance.setMediaDataList(intValue, type, "alarm_time", str, arrCntAlm, arrPushHour, picPath, picName);
        apiInstance.sendCommand(261, handler);
    }

    // Requires init2. Serializes the list with fastjson and stores it encrypted under filePath; if
    // encryption throws, the plain JSON is stored instead, which readLocalDevList recognizes by
    // its brackets. Returns LocalStorage.write's result, or false for a null list or empty JSON;
    // an empty list serializes to [] and is stored.
    public boolean writeLocalNodeList(String filePath, List<DevItemInfo> list) {
        checkInitialized();
        if (list == null) {
            Logger.e("writeLocalNodeList",
                    "\u5199\u5165\u8bb0\u5f55\u51fa\u9519\uff0c\u8bbe\u5907\u5217\u8868\u4e3anull");
            return false;
        }

        String listJson = JSON.toJSONString(list);
        if (!TextUtils.isEmpty(listJson)) {
            try {
                Logger.e("writeLocalNodeList", "\u5199\u5165\u52a0\u5bc6\u6570\u636e");
                return LocalStorage.write(appContext, filePath, CryptUtil.encrypt(listJson));
            } catch (Exception ex) {
                Logger.e("writeLocalNodeList",
                        "\u5199\u5165\u52a0\u5bc6\u6570\u636e\u5931\u8d25\uff0c\u5199\u5165\u539f\u59cb\u6570\u636e");
                return LocalStorage.write(appContext, filePath, listJson);
            }
        }
        Logger.e("writeLocalNodeList",
                "\u5199\u5165\u8bb0\u5f55\u51fa\u9519\uff0c\u8bbe\u5907\u5217\u8868json\u4e32\u4e3anull");
        return false;
    }

    public void queryMessages(Handler handler, List<String> groupIds) {
        new ClientCore2(this).requestMessages(handler, groupIds);
    }

    // Command 261 with every filter empty; refused with what 4 offline in local mode.
    public void queryDeviceByMode(Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (!online && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            apiInstance.setMediaData(0, 0, "alarm_time", null, null, null, null, null);
            apiInstance.sendCommand(261, handler);
        }
    }

    public void queryLogs(Handler handler, String type, String operation,
                          String limit, List<String> ids) {
        new ClientCore2(this).requestSceneUpdate(handler, type, operation, limit, ids);
    }

    // Same as queryDeviceByMode, with key in the slot queryAlarms fills with selectedTime1.
    public void queryAlarmByKey(String key, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (!online && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            apiInstance.setMediaData(0, 0, "alarm_time", null, key, null, null, null);
            apiInstance.sendCommand(261, handler);
        }
    }

    public void queryScenes(Handler handler, String type, String operation,
                            String limit, List<SenceRoom> devices) {
        new ClientCore2(this).requestRoomUpdate(handler, type, operation, limit, devices);
    }

    // Commands 271 take one id here or an array in queryAlarmSettingsList; both are refused with
    // what 4 offline in local mode.
    public void queryAlarmSettings(String id, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (!online && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            apiInstance.setSessionKey(id);
            apiInstance.sendCommand(271, handler);
        }
    }

    // The four values fill the first slots and the five later ones stay empty; queryItemsExt fills
    // all nine.
    public void queryItems(Handler handler, String str, String str2, String str3, String str4) {
        new ClientCore2(this).requestDeviceAdd(handler, str, str2, str3, str4, "", "", "", "", "");
    }

    public void queryAlarmSettingsList(String[] ids, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (!online && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            apiInstance.setSessionKeys(ids);
            apiInstance.sendCommand(271, handler);
        }
    }

    public void queryItemsExt(Handler handler, String str, String str2, String str3, String str4, String str5,
                              String str6, String str7, String str8, String str9) {
        new ClientCore2(this).requestDeviceAdd(handler, str, str2, str3, str4, str5, str6, str7, str8, str9);
    }

    public void queryCollections(Handler handler) {
        new ClientCore2(this).sendCommand(401, handler);
    }

    // Delegates to SignUtil with hostKey and authHost from setupHost and a constant 3, so ids made
    // before setupHost pass null host fields.
    public String buildDevId(String nodeId, String umid, int channel) {
        return SignUtil.buildDevId(hostKey, 3, authHost, nodeId, umid, channel);
    }

    public void queryTag(String str, Handler handler) {
        new ClientCore2(this).queryUserInfo(str, handler);
    }

    public void queryAccountInfo(Handler handler) {
        new ClientCore2(this).sendCommand(402, handler);
    }

    public void queryJson(String url, Handler handler) {
        new ClientCore2(this).requestJson(url, handler);
    }

    // Empty string when no protocol session exists, for example after disconnect.
    public String getLogData(int level) {
        TsCustomProtocol protocol = this.protocol;
        if (protocol == null) {
            return "";
        }
        return protocol.CLTGetLogData(level);
    }

    public void queryVersion(Handler handler) {
        new ClientCore2(this).sendCommand(312, handler);
    }

    public void queryUsage(Handler handler) {
        new ClientCore2(this).sendCommand(278, handler);
    }

    // Reconnects to the last address under connectServer's reuse rules; before any connect lastIp
    // is empty and lastPort is 0.
    public void reconnectLast() {
        connectServer(lastIp, lastPort);
    }

    // Built like updateAccountLegacy: the same five-line token, encrypted with str3 or by RSA,
    // goes with str, mcCount and channelCount as raw command 20001, and nothing is sent without an
    // isAuto user.
    @Deprecated
    public void queryCloudStorage(String str, int mcCount,
                                  int channelCount, String str3, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        UserInfo userInfo = UserInfo.getUserInfo(appContext);
        if (userInfo != null && userInfo.isAuto()) {
            String userName = userInfo.getFullName();
            try {
                apiInstance.setChannelInfo(!TextUtils.isEmpty(str3)
                        ? CryptUtil.encryptWithKey(hostKey + "\r\n" + userName + "\r\n" + ClientCore2.clientProtocol
                        + "\r\n" + ClientCore2.appKey + "\r\n" + System.currentTimeMillis() / 1000L, str3)
                        : RsaEncryptor.encrypt("GetCloudServiceDataRsaPublicKey", "",
                        hostKey + "\r\n" + userName + "\r\n" + ClientCore2.clientProtocol + "\r\n"
                        + ClientCore2.appKey + "\r\n" + System.currentTimeMillis() / 1000L), str, mcCount, channelCount);
                apiInstance.sendRawCommand(20001, handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Returns connectServer's status for the body's UST address, or -1 when the body or its ust_ip
    // is missing.
    public long connectServerInfo(ResponseServerSCS server) {
        ResponseServerBodySCS body = server.b;
        if (body != null && !TextUtils.isEmpty(body.ust_ip)) {
            return connectServer(server.b.ust_ip, server.b.ust_port);
        }
        return -1L;
    }

    // Same token scheme as updateAccountLegacy, sent with type, device, channel, paging and time
    // range as raw command 20003.
    @Deprecated
    public void queryCloudServiceData(int type, String devId, String startTime, String endTime, int channel,
                                      int page, int count, String key, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        UserInfo userInfo = UserInfo.getUserInfo(appContext);
        if (userInfo != null && userInfo.isAuto()) {
            String userName = userInfo.getFullName();
            try {
                apiInstance.setCloudServiceInfo(!TextUtils.isEmpty(key)
                        ? CryptUtil.encryptWithKey(hostKey + "\r\n" + userName + "\r\n" + ClientCore2.clientProtocol
                        + "\r\n" + ClientCore2.appKey + "\r\n" + System.currentTimeMillis() / 1000L, key)
                        : RsaEncryptor.encrypt("GetCloudServiceDataRsaPublicKey", "",
                        hostKey + "\r\n" + userName + "\r\n" + ClientCore2.clientProtocol + "\r\n"
                        + ClientCore2.appKey + "\r\n" + System.currentTimeMillis() / 1000L),
                        type, devId, channel, page, startTime, endTime, count);
                apiInstance.sendRawCommand(20003, handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // The header code is always 200, even when the stored list is empty or parsed to null.
    public ResponseDevList buildDevList(String path) {
        ResponseDevList devList = new ResponseDevList();
        Header header = new Header();
        header.e = 200;
        ResponseDevListBody body = new ResponseDevListBody();
        body.nodes = readLocalDevList(path);
        devList.b = body;
        devList.h = header;
        return devList;
    }

    // Public route into the private synchronized connectServer, used by the executor tasks and the
    // LAN helpers.
    public long connectServer2(String ip, int port) {
        return connectServer(ip, port);
    }

    public Context getContext() {
        return appContext;
    }

    public void queryRecord(Handler handler) {
        new ClientCore2(this).sendCommand(215, handler);
    }

    // Releases the session and clears the field; returns release's status, or -1 when there was no
    // session. connectServer then builds a new protocol, while reconnectIfNeeded does nothing
    // until one exists.
    public int disconnect() {
        TsCustomProtocol protocol = this.protocol;
        if (protocol != null) {
            int status = protocol.release();
            this.protocol = null;
            return status;
        }
        return -1;
    }

    public void queryRecent(Handler handler) {
        new ClientCore2(this).sendCommand(403, handler);
    }

    public DevNode getDevCallbackList(Handler handler) {
        return new ClientCore2(this).requestDevNode(handler);
    }

    // Guards every path that needs appContext or localDevListPath; throws unless init2 has run.
    public void checkInitialized() {
        if (!initialized) {
            throw new RuntimeException("You must invoke init(Context context) first");
        }
    }

    public void queryDimension(Handler handler) {
        new ClientCore2(this).sendCommand(404, handler);
    }

    public List<DevNode> queryDevListCached(Handler handler) {
        return new ClientCore2(this).requestDevNodeList(handler);
    }

    public boolean isLoggedInLocal() {
        return loggedInLocal;
    }

    // Requires init2. Without appointServer, discovery runs through connectByNetwork, named by the
    // saved user's full name when isAuto is true and by an empty string otherwise.
    public void connectAppointed(final Handler handler) {
        checkInitialized();
        // With appointServer, host is used as ustIp and connected on ClientCore2's port. The
        // caller gets an empty ResponseServerSCS.
        if (appointServer) {
            Logger.d("isAppointServer",
                    "\u6307\u5b9a\u7a7f\u900f\u670d\u52a1\u5668\u8fde\u63a5\uff1a" + host + ":" + ClientCore2.serverPort);
            ustIp = host;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    connectServer2(host, ClientCore2.serverPort);
                    handler.sendMessage(Message.obtain(handler, 200, new ResponseServerSCS()));
                }
            });
        } else {
            UserInfo userInfo = UserInfo.getUserInfo(appContext);
            connectByNetwork(userInfo != null && userInfo.isAuto() ? userInfo.getFullName() : "", handler);
        }
    }

    // userId is passed as both userName and account, with login type 4.
    public void loginByPhone(String userId, String password, String mobile, String email, String birthday, String nickName, Handler handler) {
        loginInternal(userId, password, userId, mobile, email, birthday, 4, nickName, "", handler);
    }

    // A local-mode UserInfo decides by isAuto; otherwise any non-empty sessionId counts, including
    // one restored by setupHost.
    public boolean isLoggedIn() {
        UserInfo userInfo = UserInfo.getUserInfo(appContext);
        if (userInfo != null && userInfo.isLocalMode()) {
            return userInfo.isAuto();
        }
        return !TextUtils.isEmpty(sessionId);
    }

    // Requires init2. lanOnly goes straight to connectLocalNetwork. Otherwise NetworkChecker
    // reports through a Handler bound to the calling thread's Looper: what 0 selects the LAN
    // connect, any other value runs queryBestServer with userName.
    public void connectByNetwork(final String userName, final Handler handler) {
        checkInitialized();
        if (lanOnly) {
            Logger.e(webApiErrorTag, "\u5ba2\u6237\u7aef\u6307\u5b9a\u542f\u52a8\u5c40\u57df\u7f51\u6a21\u5f0f");
            connectLocalNetwork(handler);
        } else {
            NetworkChecker.check(new Handler() {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == 0) {
                        Logger.e(webApiErrorTag,
                                "\u5ba2\u6237\u7aef\u6ca1\u6709\u68c0\u6d4b\u5230\u5916\u7f51\uff01\u542f\u52a8\u7f13\u5b58\u670d\u52a1\u5668\u5c40\u57df\u7f51\u6a21\u5f0f");
                        connectLocalNetwork(handler);
                    } else {
                        queryBestServer(userName, handler);
                    }
                }
            });
        }
    }

    // The login name is countryNumber followed by phoneNumber, with type 3, and the later slots
    // shift: mobile_code goes in as account, email as mobile and phoneNumber as email. Example: 44
    // and 7000 give login name 447000.
    public void loginWithPhone(String countryNumber, String phoneNumber, String password,
                               String mobile_code, String email, String birthday, String nickName,
                               Handler handler) {
        loginInternal(countryNumber + phoneNumber, password, mobile_code, email, phoneNumber,
                birthday, 3, nickName, countryNumber, handler);
    }

    // Synchronized with connectServer so the state is never read mid-connect; -1 when no protocol
    // exists.
    public synchronized int getProtocolState() {
        TsCustomProtocol protocol = this.protocol;
        if (protocol == null) {
            return -1;
        }
        return protocol.getState();
    }

    // Returns ustIp first and authIp second.
    public String[] getServerAddress() {
        return new String[]{ustIp, authIp};
    }

    // Sets ClientCore2.appId before logging in, so it stays changed even when loginInternal
    // rejects the input.
    public void loginWithCode(String userName, String password, String account, String mobile, String email,
                              String birthday, int loginType, int appId, Handler handler) {
        ClientCore2.appId = appId;
        loginInternal(userName, password, account, mobile, email, birthday, loginType, null, "", handler);
    }

    // Drops the protocol session, calls LocalStorage.clear for appContext, the store the device
    // lists and loginInfo cache are written to, and resets localMode, ClientCore2.cachedLogin and
    // sessionId. ClientCore2.localLoginMode keeps its value.
    public void logoutAll() {
        disconnect();
        LocalStorage.clear(appContext);
        localMode = false;
        ClientCore2.cachedLogin = null;
        sessionId = "";
    }

    public void queryChange(String str, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        apiInstance.setDeviceAdd(str);
        apiInstance.sendCommand(230, handler);
    }

    // Sets ClientCore2.clientType first, then rejects an empty userName or password with what 0
    // before any request; otherwise ClientCore2.loginByServer receives every field.
    @Deprecated
    public void loginInternal(String userName, String password, String account, String mobile, String email,
                              String birthday, int loginType, String nickName, String countryCode, Handler handler) {
        ClientCore2.clientType = loginType;
        ClientCore2 apiInstance = new ClientCore2(this);
        if (TextUtils.isEmpty(userName)) {
            Logger.e(clientErrorTag, "\u7528\u6237\u540d\u4e3a\u7a7a");
            handler.sendEmptyMessage(0);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Logger.e(clientErrorTag, "\u5bc6\u7801\u4e3a\u7a7a");
            handler.sendEmptyMessage(0);
            return;
        }
        apiInstance.loginByServer(userName, password, account, mobile, email, birthday, nickName, countryCode, handler);
    }

    // -1 without a protocol session, otherwise the protocol's answer for code.
    public int getProtocolCode(int code) {
        TsCustomProtocol protocol = this.protocol;
        if (protocol != null) {
            return protocol.getCode(code);
        }
        return -1;
    }

    // Command 237 carrying the operation and room ids.
    public void queryGroup(int operation, List<String> ids, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        apiInstance.setRoomIds(operation, ids);
        apiInstance.sendCommand(237, handler);
    }

    // Fields are passed by position: operatorCode as userName, employeeId as password, password as
    // account, cityCode as mobile, companyId as email and departId as birthday, with login type 0.
    public void loginWithAccount(String operatorCode, String employeeId, String password,
                                 String cityCode, String companyId, String departId, Handler handler) {
        loginInternal(operatorCode, employeeId, password, cityCode, companyId, departId,
                0, null, "", handler);
    }

    // Stored in TsCustomProtocol's static fields and, when a session exists, applied to it as
    // well.
    public void setProtocolOption(boolean z, String[] option) {
        TsCustomProtocol.optionEnabled = z;
        TsCustomProtocol.options = option;
        TsCustomProtocol protocol = this.protocol;
        if (protocol != null) {
            protocol.setOptions(z, option);
        }
    }

    // When cloudCheckEnabled and idLengthCheck are both on, each non-null id of exactly 18
    // characters goes to TsCustomProtocol.checkId; the full list, even null, is then sent as
    // command 235.
    public void checkDevices(List<String> list, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (cloudCheckEnabled && list != null) {
            for (String str : list) {
                if (str != null && str.length() == 18 && idLengthCheck) {
                    TsCustomProtocol.checkId(str);
                }
            }
        }
        apiInstance.setDeviceIds(list);
        apiInstance.sendCommand(235, handler);
    }

    public void setCameraMode(String id, int mode_camera, Handler handler) {
        new ClientCore2(this).requestCameraMode(id, mode_camera, handler);
    }

    // -1 without a protocol session, otherwise the protocol's value for the frame id.
    public int getProtocolValue(boolean exch, int fram_id) {
        TsCustomProtocol protocol = this.protocol;
        if (protocol != null) {
            return protocol.getValue(exch, fram_id);
        }
        return -1;
    }

    public void sendLogin(Handler handler, List<RequestGetDeviceCloudStorageBody.camera> camera, int type, int days, int center, int storage, String startTime, String endTime) {
        if (!online && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            new ClientCore2(this).requestCloudStorage(handler, camera, type, days, center, storage, startTime, endTime);
        }
    }

    // Does nothing without a protocol, so it cannot revive a session after disconnect or
    // logoutAll. With a known ustIp and no lanOnly it returns at state 2 and otherwise reconnects
    // on the executor; with lanOnly or no ustIp it falls to connectAppointed with a throwaway
    // Handler, so no result reaches anyone.
    public void reconnectIfNeeded() {
        if (protocol != null) {
            if (!lanOnly && !TextUtils.isEmpty(ustIp)) {
                if (getProtocolState() == 2) {
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // State 1 gets two seconds' grace before connectServer, which then reuses
                        // the session if it has reached state 2 meanwhile.
                        if (getProtocolState() == 1) {
                            try {
                                Thread.sleep(2000L);
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                        connectServer2(ustIp, ustPort);
                    }
                });
            } else {
                connectAppointed(new Handler());
            }
        }
    }

    public void queryDeviceRecords(Handler handler, String str, String str2, String str3, String str4,
                                   int type, int page, int count) {
        new ClientCore2(this).requestDeviceRecords(handler, str, str2, str3, str4, type, page, count);
    }

    public void queryDetail(Handler handler) {
        new ClientCore2(this).sendCommand(103, handler);
    }

    // Passes hostRtsPort from setupHost along with both strings.
    public void queryHistory(Handler handler, String str, String str2) {
        new ClientCore2(this).requestLastVersion(handler, str, str2, hostRtsPort);
    }

    // Same as loginByPassword with an empty extra; sendCloudRequest reaches it with version, path
    // and json in the deviceId, userId and channel slots.
    public void loginWithCredential(String str, String str2, String str3, Handler handler) {
        loginByPassword(str, str2, str3, "", handler);
    }

    public void sendCloudRequest(String version, String path, String json, Handler handler) {
        loginWithCredential(version, path, json, handler);
    }

    public void queryCompany(Handler handler, List<String> nodes) {
        new ClientCore2(this).requestCompany(handler, nodes);
    }

    // Returns without a message when no UserInfo is saved. Otherwise SignUtil.buildSign signs
    // hostKey, the full name, ClientCore2.clientProtocol and appKey, and
    // ClientCore2.requestPlatformData sends it; an exception is printed and handler hears nothing.
    public void loginByPassword(String deviceId, String userId, String channel, String extra, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return;
        }
        String userName = userInfo.getFullName();
        try {
            apiInstance.requestPlatformData(deviceId, userId, channel,
                    SignUtil.buildSign(hostKey, userName, ClientCore2.clientProtocol, ClientCore2.appKey), extra, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void queryStat(int param1, String param2, String arg3, String arg4, String arg5, String arg6, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        apiInstance.setAuthParams(param1, param2, arg3, arg4, arg5, arg6);
        apiInstance.sendCommand(2302, handler);
    }

    /**
     * Clears the accounts that a device id (uid with its public key pk) was bound to before, so
     * the account that binds it now holds it alone; type is the kind of binding.
     */
    public void updateUser(String type, String uid, String pk, String extra, String publicKey, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        apiInstance.setDeviceUser(type, uid, pk);
        apiInstance.sendCommand(20205, handler);
    }

    // The command number and data go to ClientCore2 unchanged.
    public void queryWithData(int cmdNo, String data, Handler handler) {
        new ClientCore2(this).sendCommandWithData(cmdNo, data, handler);
    }

    public void queryReplay(String fileName, int interval, int index, Handler handler) {
        new ClientCore2(this).requestReplay(fileName, interval, index, handler);
    }

    // Rejects a umid longer than maxNameLength with what -104 and filters it through
    // BitmapUtil.filter. Local mode appends the node plus, for node_type 1, one child per channel,
    // then writes the list and replies with a ResponseAddNode holding the new top node's id;
    // remote mode sends command 232.
    public void addDevice(String nodeName, String parentNodeId, int nodeType, int connMode, int vendorId,
                          String umid, String ip, int port, String userName, String password,
                          int channelCount, int channelNo, int streamNo, int extraType, int extraValue,
                          Handler handler) {
        if (!TextUtils.isEmpty(umid) && umid.length() > maxNameLength) {
            handler.sendEmptyMessage(-104);
            Logger.e(clientErrorTag,
                    "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
            return;
        }
        String deviceUmid = BitmapUtil.filter(umid);
        if (!deviceUmid.contains("\n")) {
            deviceUmid.contains("\r\n");
        }
        ClientCore2 apiInstance = new ClientCore2(this);
        if (localMode) {
            if (TextUtils.isEmpty(localDevListPath)) {
                handler.sendEmptyMessage(-102);
                Logger.e(clientErrorTag,
                        "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
                return;
            }

            List<DevItemInfo> localDeviceList = readLocalDevList(localDevListPath);
            String deviceIp = TextUtils.isEmpty(ip) ? "" : ip;
            if (TextUtils.isEmpty(deviceUmid)) {
                deviceUmid = "";
            }
            // Ids are the clock modulo Integer.MAX_VALUE plus the list size at creation, so each
            // appended child takes the next number. Example: base 1000 and 5 stored entries give
            // the device 1005 and its two channels 1006 and 1007.
            int nodeId = (int) (System.currentTimeMillis() % 2147483647L);
            DevItemInfo nodeInfo = FileUtils.toDevItemInfo(nodeName, parentNodeId, nodeType, connMode, vendorId,
                    "" + (localDeviceList.size() + nodeId), deviceUmid, deviceIp, port, userName, password,
                    channelCount, channelNo, streamNo,
                    nodeType == 1 ? StreamType.DEVICE : StreamType.CHANNEL, null, null);
            if (nodeType == 1) {
                // Device and channel nodes both get a dev_id from their node id and umid, with
                // channelCount in the channel slot; the children below use their own index.
                nodeInfo.dev_id = buildDevId(String.valueOf(nodeInfo.node_id), deviceUmid, channelCount);
            } else if (nodeType == 2) {
                nodeInfo.dev_id = buildDevId(String.valueOf(nodeInfo.node_id), deviceUmid, channelCount);
            }
            localDeviceList.add(nodeInfo);
            // Children are appended right after the device, the layout modifyChannelCount relies
            // on when inserting; they are named nodeName 1, nodeName 2 and so on, with dev_ch_no
            // counting from 0.
            if (nodeType == 1) {
                for (int i = 0; i < channelCount; i++) {
                    DevItemInfo subNodeInfo = FileUtils.toDevItemInfo(nodeName + " " + String.valueOf(i + 1),
                            nodeInfo.node_id, 2, connMode, vendorId,
                            "" + (localDeviceList.size() + nodeId), deviceUmid, deviceIp, port,
                            userName, password, i, i, streamNo, StreamType.CHANNEL, null, null);
                    subNodeInfo.dev_id = buildDevId(String.valueOf(subNodeInfo.node_id), deviceUmid, i);
                    localDeviceList.add(subNodeInfo);
                }
            }
            if (writeLocalNodeList(localDevListPath, localDeviceList)) {
                ResponseAddNode addNode = new ResponseAddNode();
                Header header = new Header();
                header.e = 200;
                addNode.h = header;

                ResponseAddNodeBody body = new ResponseAddNodeBody();
                body.node_id = nodeInfo.node_id;

                addNode.b = body;
                handler.sendMessage(Message.obtain(handler, 200, addNode));
            } else {
                // A failed write answers what 200 without the ResponseAddNode.
                handler.sendEmptyMessage(200);
            }
            return;
        }
        apiInstance.setDeviceData(nodeName, parentNodeId, nodeType, connMode, vendorId, deviceUmid, ip, port,
                userName, password, channelCount, channelNo, streamNo,
                nodeType == 1 ? StreamType.DEVICE : StreamType.CHANNEL, null, extraType, extraValue);
        apiInstance.sendCommand(232, handler);
    }

    // Keeps the current localMode and lists the children of nodeId.
    public void queryRemote(String nodeId, int pageIndex, int pageSize, Handler handler) {
        updateLocalState(localMode, nodeId, pageIndex, pageSize, handler);
    }

    // An empty phone or country code is rejected with what 0 before any request.
    public void validatePhone(int i, String phone, String arrCntCountryNum, Handler handler) {
        ClientCore2 apiInstance = new ClientCore2(this);
        if (TextUtils.isEmpty(phone)) {
            Logger.e(clientErrorTag, "\u624b\u673a\u53f7\u4e3a\u7a7a");
            handler.sendEmptyMessage(0);
            return;
        }
        if (TextUtils.isEmpty(arrCntCountryNum)) {
            Logger.e(clientErrorTag, "\u56fd\u5bb6\u624b\u673a\u7f16\u7801\u4e3a\u7a7a");
            handler.sendEmptyMessage(0);
            return;
        }
        apiInstance.requestWithServerInfo(i, phone, arrCntCountryNum, handler);
    }

    // Same flow as addDevice, with customParam stored on the node and on each channel locally, and
    // sent with command 232 remotely.
    public void addDeviceExt(String nodeName, String parentNodeId, int nodeType, int connMode, int vendorId,
                             String umid, String ip, int port, String userName, String password,
                             int channelCount, int channelNo, int streamNo, int extraType, int extraValue,
                             String customParam, Handler handler) {
        if (!TextUtils.isEmpty(umid) && umid.length() > maxNameLength) {
            handler.sendEmptyMessage(-104);
            Logger.e(clientErrorTag,
                    "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
            return;
        }
        String deviceUmid = BitmapUtil.filter(umid);
        if (!deviceUmid.contains("\n")) {
            deviceUmid.contains("\r\n");
        }
        ClientCore2 apiInstance = new ClientCore2(this);
        if (localMode) {
            if (TextUtils.isEmpty(localDevListPath)) {
                handler.sendEmptyMessage(-102);
                Logger.e(clientErrorTag,
                        "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
                return;
            }

            List<DevItemInfo> localDeviceList = readLocalDevList(localDevListPath);
            String deviceIp = TextUtils.isEmpty(ip) ? "" : ip;
            if (TextUtils.isEmpty(deviceUmid)) {
                deviceUmid = "";
            }
            int nodeId = (int) (System.currentTimeMillis() % 2147483647L);
            DevItemInfo nodeInfo = FileUtils.toDevItemInfo(nodeName, parentNodeId, nodeType, connMode, vendorId,
                    "" + (localDeviceList.size() + nodeId), deviceUmid, deviceIp, port, userName, password,
                    channelCount, channelNo, streamNo,
                    nodeType == 1 ? StreamType.DEVICE : StreamType.CHANNEL, null, customParam);
            if (nodeType == 1) {
                nodeInfo.dev_id = buildDevId(String.valueOf(nodeInfo.node_id), deviceUmid, channelCount);
            } else if (nodeType == 2) {
                nodeInfo.dev_id = buildDevId(String.valueOf(nodeInfo.node_id), deviceUmid, channelCount);
            }
            localDeviceList.add(nodeInfo);
            if (nodeType == 1) {
                for (int i = 0; i < channelCount; i++) {
                    DevItemInfo subNodeInfo = FileUtils.toDevItemInfo(nodeName + " " + String.valueOf(i + 1),
                            nodeInfo.node_id, 2, connMode, vendorId,
                            "" + (localDeviceList.size() + nodeId), deviceUmid, deviceIp, port,
                            userName, password, i, i, streamNo, StreamType.CHANNEL, null, customParam);
                    subNodeInfo.dev_id = buildDevId(String.valueOf(subNodeInfo.node_id), deviceUmid, i);
                    localDeviceList.add(subNodeInfo);
                }
            }
            if (writeLocalNodeList(localDevListPath, localDeviceList)) {
                ResponseAddNode addNode = new ResponseAddNode();
                Header header = new Header();
                header.e = 200;
                addNode.h = header;

                ResponseAddNodeBody body = new ResponseAddNodeBody();
                body.node_id = nodeInfo.node_id;

                addNode.b = body;
                handler.sendMessage(Message.obtain(handler, 200, addNode));
            } else {
                handler.sendEmptyMessage(200);
            }
            return;
        }
        apiInstance.setDeviceDataExt(nodeName, parentNodeId, nodeType, connMode, vendorId, deviceUmid, ip, port,
                userName, password, channelCount, channelNo, streamNo,
                nodeType == 1 ? StreamType.DEVICE : StreamType.CHANNEL, null, extraType, extraValue, customParam);
        apiInstance.sendCommand(232, handler);
    }

    // Sets the localMode field, then lists nodes. Local mode builds the stored list on a new
    // thread and posts it with what 200, marked isRootDir for an empty or 0 nodeId. Server mode
    // refreshes sessionId, may first post the cached server list and then sends command 231, so
    // handler can get two what 200 messages.
    public void updateLocalState(boolean localMode, final String nodeId, int pageIndex, int pageSize, final Handler handler) {
        this.localMode = localMode;
        if (localMode) {
            new Thread() {
                @Override
                public void run() {
                    // Locks on the String object currently held in localDevListPath, so listings
                    // started here for that path build one at a time.
                    synchronized (localDevListPath) {
                        ResponseDevList devList = buildDevList(localDevListPath);
                        if (devList != null && (TextUtils.isEmpty(nodeId) || nodeId.equals("0"))) {
                            devList.isRootDir = true;
                        }
                        handler.sendMessage(Message.obtain(handler, 200, devList));
                    }
                    super.run();
                }
            }.start();

        } else {
            UserInfo userInfo = UserInfo.getUserInfo(appContext);
            if (userInfo != null) {
                sessionId = userInfo.getSessionId();
            }
            // The cached reply carries isDevListCache true and is posted before the server's
            // answer.
            if (devListCacheEnabled) {
                ResponseDevList devList = buildDevList(devListCachePath);
                // buildDevList never returns null, so this posts whenever the cache parsed to a
                // list, even an empty one.
                if (devList != null && devList.b.nodes != null) {
                    devList.isDevListCache = true;
                    if (TextUtils.isEmpty(nodeId) || nodeId.equals("0")) {
                        devList.isRootDir = true;
                    }
                    handler.sendMessage(Message.obtain(handler, 200, devList));
                }
            }
            ClientCore2 apiInstance = new ClientCore2(this);
            apiInstance.setAppointServer(nodeId, pageIndex, pageSize);
            apiInstance.sendCommand(231, handler);
        }
    }

    // Like addDevice but with per-channel names and the caller's devType. Channel i takes
    // list.get(i) when present and non-empty, with StreamType.CHANNEL as its type; other channels
    // get nodeName plus i + 1 and devType. Example: list Door with 2 channels of Cam names them
    // Door and Cam 2.
    public void addDeviceList(String nodeName, String parentNodeId, int nodeType, int connMode, int vendorId,
                              String umid, String ip, int port, String userName, String password,
                              int channelCount, int channelNo, int streamNo, int devType, List<String> list,
                              int extraType, int extraValue, Handler handler) {
        if (!TextUtils.isEmpty(umid) && umid.length() > maxNameLength) {
            handler.sendEmptyMessage(-104);
            Logger.e(clientErrorTag,
                    "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
            return;
        }
        String deviceUmid = BitmapUtil.filter(umid);
        ClientCore2 apiInstance = new ClientCore2(this);
        if (localMode) {
            if (TextUtils.isEmpty(localDevListPath)) {
                handler.sendEmptyMessage(-102);
                Logger.e(clientErrorTag,
                        "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
                return;
            }

            List<DevItemInfo> localDeviceList = readLocalDevList(localDevListPath);
            String deviceIp = TextUtils.isEmpty(ip) ? "" : ip;
            if (TextUtils.isEmpty(deviceUmid)) {
                deviceUmid = "";
            }
            int nodeId = (int) (System.currentTimeMillis() % 2147483647L);
            DevItemInfo nodeInfo = FileUtils.toDevItemInfo(nodeName, parentNodeId, nodeType, connMode, vendorId,
                    "" + (localDeviceList.size() + nodeId), deviceUmid, deviceIp, port, userName, password,
                    channelCount, channelNo, streamNo, devType, list, null);
            if (nodeType == 1) {
                nodeInfo.dev_id = buildDevId(String.valueOf(nodeInfo.node_id), deviceUmid, channelCount);
            } else if (nodeType == 2) {
                nodeInfo.dev_id = buildDevId(String.valueOf(nodeInfo.node_id), deviceUmid, channelCount);
            }
            localDeviceList.add(nodeInfo);
            if (nodeType == 1) {
                for (int i = 0; i < channelCount; i++) {
                    DevItemInfo subNodeInfo;
                    if (list != null && list.size() > i && !TextUtils.isEmpty(list.get(i))) {
                        subNodeInfo = FileUtils.toDevItemInfo(list.get(i), nodeInfo.node_id, 2, connMode, vendorId,
                                "" + (localDeviceList.size() + nodeId), deviceUmid, deviceIp, port,
                                userName, password, i, i, streamNo, StreamType.CHANNEL, null, null);
                    } else {
                        subNodeInfo = FileUtils.toDevItemInfo(nodeName + " " + String.valueOf(i + 1), nodeInfo.node_id, 2,
                                connMode, vendorId, "" + (localDeviceList.size() + nodeId), deviceUmid, deviceIp, port,
                                userName, password, i, i, streamNo, devType, null, null);
                    }
                    subNodeInfo.dev_id = buildDevId(String.valueOf(subNodeInfo.node_id), deviceUmid, i);
                    localDeviceList.add(subNodeInfo);
                }
            }
            if (writeLocalNodeList(localDevListPath, localDeviceList)) {
                ResponseAddNode addNode = new ResponseAddNode();
                Header header = new Header();
                header.e = 200;
                addNode.h = header;

                ResponseAddNodeBody body = new ResponseAddNodeBody();
                body.node_id = nodeInfo.node_id;

                addNode.b = body;
                handler.sendMessage(Message.obtain(handler, 200, addNode));
            } else {
                handler.sendEmptyMessage(200);
            }
            return;
        }
        apiInstance.setDeviceData(nodeName, parentNodeId, nodeType, connMode, vendorId, deviceUmid, ip, port,
                userName, password, channelCount, channelNo, streamNo, devType, list, extraType, extraValue);
        apiInstance.sendCommand(232, handler);
    }

    public void queryDevicesAlt(Handler handler) {
        new ClientCore2(this).sendCommand(221, handler);
    }

    // Same as addDeviceList, with customParam on every local node and on the remote command 232.
    public void addDeviceListExt(String nodeName, String parentNodeId, int nodeType, int connMode, int vendorId,
                                 String umid, String ip, int port, String userName, String password,
                                 int channelCount, int channelNo, int streamNo, int devType, List<String> list,
                                 int extraType, int extraValue, String customParam, Handler handler) {
        if (!TextUtils.isEmpty(umid) && umid.length() > maxNameLength) {
            handler.sendEmptyMessage(-104);
            Logger.e(clientErrorTag,
                    "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
            return;
        }
        String deviceUmid = BitmapUtil.filter(umid);
        ClientCore2 apiInstance = new ClientCore2(this);
        if (localMode) {
            if (TextUtils.isEmpty(localDevListPath)) {
                handler.sendEmptyMessage(-102);
                Logger.e(clientErrorTag,
                        "\u672c\u5730\u8bbe\u5907\u5217\u8868\u7f13\u5b58\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316\u5ba2\u6237\u7aef");
                return;
            }

            List<DevItemInfo> localDeviceList = readLocalDevList(localDevListPath);
            String deviceIp = TextUtils.isEmpty(ip) ? "" : ip;
            if (TextUtils.isEmpty(deviceUmid)) {
                deviceUmid = "";
            }
            int nodeId = (int) (System.currentTimeMillis() % 2147483647L);
            DevItemInfo nodeInfo = FileUtils.toDevItemInfo(nodeName, parentNodeId, nodeType, connMode, vendorId,
                    "" + (localDeviceList.size() + nodeId), deviceUmid, deviceIp, port, userName, password,
                    channelCount, channelNo, streamNo, devType, list, customParam);
            if (nodeType == 1) {
                nodeInfo.dev_id = buildDevId(String.valueOf(nodeInfo.node_id), deviceUmid, channelCount);
            } else if (nodeType == 2) {
                nodeInfo.dev_id = buildDevId(String.valueOf(nodeInfo.node_id), deviceUmid, channelCount);
            }
            localDeviceList.add(nodeInfo);
            if (nodeType == 1) {
                for (int i = 0; i < channelCount; i++) {
                    DevItemInfo subNodeInfo;
                    if (list != null && list.size() > i && !TextUtils.isEmpty(list.get(i))) {
                        subNodeInfo = FileUtils.toDevItemInfo(list.get(i), nodeInfo.node_id, 2, connMode, vendorId,
                                "" + (localDeviceList.size() + nodeId), deviceUmid, deviceIp, port,
                                userName, password, i, i, streamNo, StreamType.CHANNEL, null, customParam);
                    } else {
                        subNodeInfo = FileUtils.toDevItemInfo(nodeName + " " + String.valueOf(i + 1), nodeInfo.node_id, 2,
                                connMode, vendorId, "" + (localDeviceList.size() + nodeId), deviceUmid, deviceIp, port,
                                userName, password, i, i, streamNo, devType, null, customParam);
                    }
                    subNodeInfo.dev_id = buildDevId(String.valueOf(subNodeInfo.node_id), deviceUmid, i);
                    localDeviceList.add(subNodeInfo);
                }
            }
            if (writeLocalNodeList(localDevListPath, localDeviceList)) {
                ResponseAddNode addNode = new ResponseAddNode();
                Header header = new Header();
                header.e = 200;
                addNode.h = header;

                ResponseAddNodeBody body = new ResponseAddNodeBody();
                body.node_id = nodeInfo.node_id;

                addNode.b = body;
                handler.sendMessage(Message.obtain(handler, 200, addNode));
            } else {
                handler.sendEmptyMessage(200);
            }
            return;
        }
        apiInstance.setDeviceDataExt(nodeName, parentNodeId, nodeType, connMode, vendorId, deviceUmid, ip, port,
                userName, password, channelCount, channelNo, streamNo, devType, list, extraType, extraValue, customParam);
        apiInstance.sendCommand(232, handler);
    }

    public void queryOrderAll(Handler handler) {
        new ClientCore2(this).requestRooms(handler);
    }

    // Requires init2. Updates the UST address in the loginInfo cache, creating one with header
    // 200, empty auth_ip and http_port 0 when none exists, records host and the current month, day
    // and hour, and returns LocalStorage.saveServer's result.
    public boolean saveServerInfo(String ust_ip, int ust_port) {
        checkInitialized();
        ResponseServerSCS cache = LocalStorage.readServer(appContext, "loginInfo");
        if (cache == null) {
            cache = new ResponseServerSCS();
            Header header = new Header();
            header.e = 200;
            cache.h = header;

            ResponseServerBodySCS body = new ResponseServerBodySCS();
            body.ust_ip = ust_ip;
            body.ust_port = ust_port;

            body.auth_ip = "";
            body.http_port = 0;

            cache.b = body;
            cache.isSelect = true;

            cache.userName = "";
            cache.host = host;
        } else {
            cache.b.ust_ip = ust_ip;
            cache.b.ust_port = ust_port;

            cache.host = host;
        }
        // The MM-dd-HH text split on dashes gives three numeric parts; parseInt drops leading
        // zeros, so 09 becomes 9.
        String[] strs = new SimpleDateFormat("MM-dd-HH").format(new Date(System.currentTimeMillis())).split("-");
        if (strs != null && strs.length == 3) {
            cache.month = Integer.parseInt(strs[0]);
            cache.day = Integer.parseInt(strs[1]);
            cache.hour = Integer.parseInt(strs[2]);
        }

        JSON.toJSONString(cache);
        return LocalStorage.saveServer(appContext, "loginInfo", cache);
    }

    public void queryAppointCamera(String str, String str2, Handler handler) {
        new ClientCore2(this).requestServerInfo(handler, str, str2);
    }

    public String getLastSid() {
        return lastSid;
    }

    // Same as saveServerInfo but writes every address and port plus loginIsThirdParty;
    // queryBestServer calls it with false on each fresh answer and reads the result back when a
    // later query fails.
    public boolean saveServerConfig(String auth_ip, int http_port, String ust_ip, int ust_port,
                                    String open_ip, int open_port, String payIp, int payPort,
                                    boolean isThirdParty) {
        checkInitialized();
        ResponseServerSCS cache = LocalStorage.readServer(appContext, "loginInfo");
        if (cache == null) {
            cache = new ResponseServerSCS();
            Header header = new Header();
            header.e = 200;
            cache.h = header;

            ResponseServerBodySCS body = new ResponseServerBodySCS();
            body.auth_ip = auth_ip;
            body.http_port = http_port;
            body.ust_ip = ust_ip;
            body.ust_port = ust_port;

            body.open_ip = open_ip;
            body.open_port = open_port;

            body.pay_ip = payIp;
            body.pay_port = payPort;

            cache.b = body;
            cache.isSelect = true;

            cache.userName = "";
            cache.host = host;

            cache.loginIsThirdParty = isThirdParty;
        } else {
            cache.b.auth_ip = auth_ip;
            cache.b.http_port = http_port;
            cache.b.ust_ip = ust_ip;
            cache.b.ust_port = ust_port;

            cache.b.open_ip = open_ip;
            cache.b.open_port = open_port;

            cache.b.pay_ip = payIp;
            cache.b.pay_port = payPort;

            cache.host = host;

            cache.loginIsThirdParty = isThirdParty;
        }
        String[] str = new SimpleDateFormat("MM-dd-HH").format(new Date(System.currentTimeMillis())).split("-");
        if (str != null && str.length == 3) {
            cache.month = Integer.parseInt(str[0]);
            cache.day = Integer.parseInt(str[1]);
            cache.hour = Integer.parseInt(str[2]);
        }

        JSON.toJSONString(cache);
        return LocalStorage.saveServer(appContext, "loginInfo", cache);
    }

    public void queryMessage(Handler handler, String str, String str2, List<String> nodes) {
        new ClientCore2(this).requestCommonWithList(handler, str, str2, nodes);
    }

    public void queryOrder(Handler handler, String operation,
                           String map, List<SenceRoom> scenes) {
        new ClientCore2(this).requestSceneSave(handler, operation, map, scenes);
    }

    public void queryOrderList(Handler handler) {
        new ClientCore2(this).requestOrderList(handler);
    }

    public void queryScenario(Handler handler, int siteId, int data, List<String> ids, String ids2, List<Integer> ids3) {
        new ClientCore2(this).requestSchedule(handler, siteId, data, ids, ids2, ids3);
    }

    // Reads the loginInfo entry written by saveServerInfo and saveServerConfig; it may be null, as
    // queryBestServer checks.
    public ResponseServerSCS getServerInfoCache() {
        return LocalStorage.readServer(appContext, "loginInfo");
    }

    public void setCallback(ClientCallback clientCallback) {
        this.callback = clientCallback;
    }

    public interface Callback extends ClientCallback {
    }

    public static String getVersion() {
        return "1.2";
    }
}
