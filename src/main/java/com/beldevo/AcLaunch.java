/*
 * Gates app startup on privacy-policy consent, then loads configuration, asks for runtime
 * permissions and configures the shared client core before opening the next screen. onCreate
 * either shows the consent dialog or, when consent is already stored, runs initConfig and then
 * requestPermissionsOrStart, unless the client core is already logged in, in which case it jumps
 * straight to AcHome. Permission answers are posted to messageHandler, which counts them and calls
 * setupHost once the count reaches the length of requiredPermissions. setupHost looks up the best
 * server, and its callback calls gotoNextScreen whatever the outcome. initConfig must run first
 * because it creates handler and fills the AppConfig values the later steps read.
 */
package com.beldevo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Player.Core.PlayerClient;
import com.Player.Source.LogOut;
import com.Player.web.response.scs.ResponseServerSCS;
import com.Player.web.websocket.ClientCoreSCS;
import com.Player.web.websocket.Header;
import com.beldevo.entity.ConfigXml;
import com.beldevo.entity.LanguageInfo;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.entity.Show;
import com.beldevo.utils.AppConfig;
import app.core2.LogUtil;
import app.core2.PrefsUtil;
import com.beldevo.utils.StorageUtils;
import com.igexin.sdk.PushManager;
import com.stream.NewAllStreamParser;
import com.garlaza.privacypolicy.widget.GenericDialog;

import io.reactivex.functions.Consumer;
import app.core2.QrUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AcLaunch extends Activity {

    /**
     * Created at the end of initConfig and null before then, so gotoNextScreen must not run before
     * initConfig.
     */
    private Handler handler;
    AppMain app;
    AnimationDrawable loadingAnimation;
    ImageView loadingImg;
    ImageView icon2Img;
    ImageView adBottomImg;
    /**
     * MSG_LOAD_IMSI, MSG_PERMISSION_DENIED_TEMP and MSG_PERMISSION_DENIED are the what codes that
     * requestPermissions sends and messageHandler switches on.
     */
    public static final int MSG_LOAD_IMSI = 10;
    public static final int MSG_PERMISSION_DENIED_TEMP = 11;
    public static final int MSG_PERMISSION_DENIED = 12;
    public static final int MSG_NONE = -1;
    public static final int MSG_BACK_KEY = 4;
    public static final int MSG_ERROR = -3;

    public static final String WEB_SDK_ERROR_TAG = "WebSdkApi_Error";
    private boolean initialized;
    private FrameLayout splashContainer;

    /**
     * The length of this array is the number of answers messageHandler waits for: with these four
     * entries, setupHost runs on the fourth handled message.
     */
    String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_WIFI_STATE,
    };

    /**
     * Filled by collectDeniedPermissions during initConfig. On Android M and later, a non-empty
     * list sends requestPermissionsOrStart down the request path instead of continuing directly.
     */
    List<String> deniedPermissions = new ArrayList<String>();
    /**
     * Incremented for every message messageHandler receives, whether the permission was granted or
     * denied, and reset to 0 before each request round.
     */
    int handledPermissionCount = 0;

    /**
     * Clears the list first, so repeated calls never leave duplicates. A permission is added
     * whenever checkSelfPermission returns anything other than PERMISSION_GRANTED.
     */
    private void collectDeniedPermissions() {
        getPackageManager();
        deniedPermissions.clear();
        for (int i = 0; i < requiredPermissions.length; i++) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, requiredPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(requiredPermissions[i]);
            }
        }
    }

    private boolean privacyChecked = false;

    /**
     * Posts the routing step on handler with a 2000 ms delay, so the splash stays visible for at
     * least two seconds after the server lookup answers.
     */
    private void gotoNextScreen() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips routing when the activity is already finishing, for example after the user
                // declined the privacy policy or left the screen.
                if (isFinishing()) {
                    return;
                }
                // Returns without navigating while permissions were missing and not every answer
                // has been handled yet. For example, with 2 denied permissions and 3 of 4 answers
                // handled, 3 < 4, so nothing happens.
                if (deniedPermissions.size() > 0 && handledPermissionCount < requiredPermissions.length) {
                    return;
                }
                PlayerClient client = app.getPlayerClient();
                List<Ver117PlayNode> nodes = app.getNodes();

                // if already signed in
                if (client != null && client.IsLogin() && nodes != null && nodes.size() > 0) {
                    // Status comes from the theme preference stored by initConfig. A value of 1
                    // opens AcMainStyle and any other value opens AcHome.
                    if (app.getStatus() == 1)
                        startActivity(new Intent(AcLaunch.this, AcMainStyle.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    else
                        startActivity(new Intent(AcLaunch.this, AcHome.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    // NEW_TASK combined with CLEAR_TASK drops the existing task stack, so pressing
                    // back on the next screen cannot return to this splash.
                    startActivity(new Intent(AcLaunch.this, AcUserLogin.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                finish();
            }
        }, 2000);
    }

    /**
     * request missing permissions, or continue startup when none are missing
     */
    private void requestPermissionsOrStart() {
        // Below Android M, or when nothing is missing, startup continues at once. Otherwise the
        // permissions are requested, and messageHandler takes over.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || deniedPermissions.size() <= 0) {
            String imsi = AppConfig.imsi;
            // An empty or null imsi falls back to the device's Android ID, and the result is
            // stored back into AppConfig for setupHost to send.
            if (imsi == null || imsi.equals("")) {
                imsi = AppConfig.imsi = QrUtils.getAndroidId(this.getApplicationContext());
            }

            b.f.a.a.a_2.e(this);
            ClientCoreSCS clientCore = ClientCoreSCS.getInstance();
            setupHost(clientCore);
            return;
        }

        // Reset before requesting, so only this round's answers count toward
        // requiredPermissions.length.
        handledPermissionCount = 0;
        requestPermissions(requiredPermissions);
    }

    /**
     * initialize configs
     */
    private void initConfig() {
        // These two AppConfig values are what setupHost later passes to the client core as the
        // customer id and the server address.
        AppConfig.custId = "YOUR_CUSTOM_ID";
        AppConfig.serverAddress = "v4.api.garlaza.com";

        loadingImg = (ImageView) findViewById(R.id.loading_img);
        loadingImg.setVisibility(View.GONE);

        icon2Img = (ImageView) findViewById(R.id.icon2);
        icon2Img.setVisibility(View.GONE);

        // Theme defaults to 0 and becomes app status below, which gotoNextScreen compares with 1.
        int status = PrefsUtil.getInt(this, "theme", 0);
        // Head type defaults to 1. Only a stored value of 2 shows a toast and switches the stream
        // parser's head type.
        AcNativeSetting.headType = PrefsUtil.getInt(this, "head_type", 1);

        String headLog = "OnLogin------- special head type = " + AcNativeSetting.headType;
        if (AcNativeSetting.headType == 2) {
            Show.toast(getApplicationContext(), "change to Special Head type 2");
            NewAllStreamParser.setHeadType(AcNativeSetting.headType);
        }

        app.setStatus(status);
        // Both paths are built inside the package's data directory from the file names kept in
        // AppConfig.
        AppConfig.configXmlPath = "//data//data//" + getPackageName() + "//" + AppConfig.configXmlName;
        AppConfig.dataFilePath = "//data//data//" + getPackageName() + "//" + AppConfig.dataFileName;

        // Runs before requestPermissionsOrStart, which decides its path from this list.
        collectDeniedPermissions();
        ClientCoreSCS clientCore = ClientCoreSCS.getInstance();
        LogOut.IniteWriteLog(this, null);

        // read last login info
        ConfigXml xml = new ConfigXml();
        try {
            File file = new File(AppConfig.configXmlPath);
            if (file.exists()) {
                // When a saved config file exists, it is parsed. If its server differs from the
                // current address, the client core is released. The saved username and password
                // are then copied into AppConfig. Any exception is only printed, and startup
                // continues with the defaults.
                xml.parseXml(xml.getXml(AppConfig.configXmlPath));
                if (!xml.server.equals(AppConfig.serverAddress)) {
                    clientCore.RelaseClient();
                }
                AppConfig.userName = xml.username;
                AppConfig.password = xml.password;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        splashContainer = (FrameLayout) findViewById(R.id.splash_container);
        adBottomImg = (ImageView) findViewById(R.id.iv_ad_bottom);

        // Created last, because gotoNextScreen posts its delayed routing step on this handler.
        handler = new Handler();
    }

    /**
     * configure client core
     *
     * @param clientCore client core
     */
    @SuppressLint("HandlerLeak")
    public void setupHost(ClientCoreSCS clientCore) {
        // Stores the client core in the application before configuring it with the server address,
        // imsi, language id, customer id and app version name.
        app.setClientCore(clientCore);
        int langID = StorageUtils.getLanguage(this);
        LogUtil.logDebug("setupHost language: " + langID);
        String log = "clientCore.setupHost imsi = " + AppConfig.imsi;
        clientCore.setupHost(this, AppConfig.serverAddress, 0, AppConfig.imsi, langID, AppConfig.custId, QrUtils.getVersionName(this), "", "", "", "");
        // The callback treats a null response or header as a failure. A code of 200 stores the pay
        // server address as ip:port, and any other code shows a connection-failure toast. Every
        // branch then calls gotoNextScreen, so navigation happens even when the lookup fails.
        clientCore.getCurrentBestServer(this, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                ResponseServerSCS response = (ResponseServerSCS) msg.obj;
                String log;
                if (response == null || response.h == null) {
                    log = "获取最优服务器失败! error=" + msg.what;
                } else if (response.h.e == 200) {
                    AppConfig.payServerAddress = response.b.pay_ip + ":" + response.b.pay_port;
                } else {
                    log = "获取最优服务器失败! code=" + response.h.e;
                    Show.toast(AcLaunch.this, R.string.connectserverfail);
                }
                gotoNextScreen();
                super.handleMessage(msg);
            }
        });
    }

    /**
     * request permissions
     *
     * @param permissions permissions
     */
    @SuppressLint("CheckResult")
    public void requestPermissions(String... permissions) {
        // Each result emitted to the subscriber is routed by its flags: when b is set,
        // MSG_LOAD_IMSI is sent; otherwise, when c is set, MSG_PERMISSION_DENIED_TEMP; otherwise
        // MSG_PERMISSION_DENIED.
        new b.g.b.b_2(this)
                .o(permissions).subscribe(new Consumer<b.g.b.a_2>() {
            @Override
            public void accept(b.g.b.a_2 permission) throws Exception {
                if (permission.b) {
                    String log = permission.a + " is granted.";
                    messageHandler.sendEmptyMessage(MSG_LOAD_IMSI);
                } else if (permission.c) {
                    String log = permission.a + getResources().getString(R.string.permission_note_1);
                    // A new Message carries a in obj, and messageHandler puts that value in front
                    // of the toast text.
                    Message message = new Message();
                    message.what = MSG_PERMISSION_DENIED_TEMP;
                    message.obj = permission.a;
                    messageHandler.sendMessage(message);
                } else {
                    String log = permission.a + getResources().getString(R.string.permission_note_2);
                    Message message = new Message();
                    message.what = MSG_PERMISSION_DENIED;
                    message.obj = permission.a;
                    messageHandler.sendMessage(message);
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handledPermissionCount++;
            switch (msg.what) {
                case MSG_LOAD_IMSI:
                    String imsi = AppConfig.imsi;
                    if (imsi == null || imsi.equals("")) {
                        imsi = AppConfig.imsi = QrUtils.getAndroidId(getApplicationContext());
                    }
                    break;
                case MSG_PERMISSION_DENIED_TEMP:
                    Show.toast(getApplicationContext(), msg.obj + getResources().getString(R.string.permission_note_1));
                    break;
                case MSG_PERMISSION_DENIED:
                    Show.toast(getApplicationContext(), msg.obj + getResources().getString(R.string.permission_note_2));
                    break;
            }

            // continue startup once every permission request has been answered
            if (handledPermissionCount >= requiredPermissions.length) {
                ClientCoreSCS clientCore = ClientCoreSCS.getInstance();
                b.f.a.a.a_2.e(AcLaunch.this);
                setupHost(clientCore);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_logo);
        app = (AppMain) this.getApplicationContext();

        // Until the consent flag is stored as true, only the dialog is shown, and no app, config
        // or permission setup runs.
        if (!PrefsUtil.getBoolean(this, "IS_AGREE_PRIVACY_POLICY", false)) {
            GenericDialog.showPrivacyPolicyDialog(this, new LanguageInfo(this).isZh(), new GenericDialog.OnClickCallBack() {
                @Override
                public void onAgreeClick() {
                    // Stores the consent first, then initializes the app and push consent.
                    // initConfig runs before requestPermissionsOrStart because the latter reads
                    // deniedPermissions and relies on handler.
                    PrefsUtil.putBoolean2(AcLaunch.this, "IS_AGREE_PRIVACY_POLICY", true);
                    app.initApp();
                    PushManager.getInstance().setPrivacyPolicyStrategy(AcLaunch.this, true);
                    initConfig();
                    requestPermissionsOrStart();
                }

                @Override
                public void onDisagreeClick() {
                    // Declining closes the splash without initializing anything and records the
                    // refusal with the push manager.
                    AcLaunch.this.finish();
                    PushManager.getInstance().setPrivacyPolicyStrategy(AcLaunch.this, false);
                }

                @Override
                public void onPrivacypolicyClick() {
                    // Opens the policy text in AcProtocol on top of this activity.
                    Intent intent = new Intent(AcLaunch.this, AcProtocol.class);
                    startActivity(intent);
                }
            });
        } else {
            PushManager.getInstance().setPrivacyPolicyStrategy(AcLaunch.this, true);
            initConfig();
            // With a logged-in client core, the permission check and server lookup are skipped,
            // and AcHome opens directly.
            if (app.getClientCore() != null && app.getClientCore().IsLogin()) {
                Intent intent = new Intent(this, AcHome.class);
                startActivity(intent);
                finish();
            } else {
                requestPermissionsOrStart();
            }
        }
    }

    @Override
    protected void onResume() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.loading_anim);
        LinearInterpolator lir = new LinearInterpolator();
        anim.setInterpolator(lir);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
