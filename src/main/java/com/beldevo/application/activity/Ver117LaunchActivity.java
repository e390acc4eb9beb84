/*
 * Runs the app's start-up sequence: privacy consent, runtime permissions, server discovery, and
 * then routing to either the main screen or the login screen. initData checks a stored consent
 * flag and goes on only once consent exists; when consent is first given, it initialises the SDK.
 * requestPermissionsThenStart leads to fetchServerInfo whatever the user answers. fetchServerInfo
 * configures the shared ClientCore and asks it for the server; on a 200 reply it either logs in
 * with the saved credentials or opens the login screen. Each routing path finishes this activity
 * so that pressing back does not return to the launch screen.
 */
package com.beldevo.application.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.Player.web.response.scs.ResponseServerSCS;
import com.IxraVia.TsCustombase.Ver117CommonActivity;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.User.Ver117UserLoginActivity;

import app.client.ClientCore;
import app.camera.Logger;
import app.core.permission.PermissionCallbackAdapter;
import alarm.settings.AlarmCallback.ResultCallback;
import alarm.settings.LoginManager;
import app.core2.AppConfig;
import app.core.util.AppUtil;
import app.core.util.DeviceUtil;
import app.core2.LogUtil;
import app.core2.LogWriterThread;
import app.core2.PermissionUtil;
import app.privacy.PrivacyDialog;
import app.plugin.login.helper.LoginHelper;

import java.util.List;

public class Ver117LaunchActivity extends Ver117CommonActivity {
    /**
     * These are requested together at launch. Denying any of them does not stop start-up, because
     * both permission callbacks go on to fetchServerInfo.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    private static final int PERMISSION_REQUEST_CODE = 0x100;

    /**
     * When this is true and the storage permissions are held, fetchServerInfo starts the logger
     * and a log writer thread; it defaults to true.
     */
    public boolean needFetch = true;

    @Override
    public void initData() {
        super.initData();
        // Consent is stored in the showPolicyPrivacy preferences under IS_AGREE. A missing key
        // reads as false, so the first launch shows the privacy dialog.
        final SharedPreferences sp = getSharedPreferences("showPolicyPrivacy", MODE_PRIVATE);
        boolean isAgreeAgain = sp.getBoolean("IS_AGREE",false);
        if (!isAgreeAgain) {
            PrivacyDialog.show(Ver117LaunchActivity.this,
                    AppUtil.getPrivacyMessage(Ver117LaunchActivity.this),
                    new PrivacyDialog.Listener() {
                        @Override
                        public void onDisagree() {
                            // Declining closes the launch screen, so nothing that depends on
                            // consent runs.
                            Ver117LaunchActivity.this.finish();
                        }
                        @Override
                        public void onAgree() {
                            // The flag is saved before initSdk, so the dialog is not shown again
                            // on the next launch even if a later start-up step fails.
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putBoolean("IS_AGREE",true);
                            editor.apply();
                            Ver117MyApplication.initSdk(getApplication());
                            requestPermissionsThenStart();
                        }
                        @Override
                        public void onPolicyClick() {//隐私弹窗链接点击
                            Intent intent = new Intent(Ver117LaunchActivity.this, Ver117PrivacyPolicyActivity.class);
                            startActivity(intent);
                        }
                    });
        } else {
            requestPermissionsThenStart();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_launch;
    }

    @SuppressLint("HandlerLeak")
    private void routeByLoginState() {
        // Logs in with the login type, account, password and area code held in LoginManager's
        // static fields, together with the configured server host.
        LoginManager.login(
                getActivity(),
                LoginManager.loginType,
                LoginManager.account,
                LoginManager.password,
                LoginManager.areaCode,
                LoginManager.rememberPassword,
                AppConfig.serverHost,
                LoginHelper.getLoginExtra(),
                new ResultCallback<Integer, Integer>() {
                    @Override
                    public void onFailure(Integer code) {
                        // Any failure code sends the user to the manual login screen.
                        Intent intent = new Intent(getActivity(), Ver117UserLoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onSuccess(Integer data) {
                        // LoginHelper.onLoginSuccess runs before the main screen is started.
                        LoginHelper.onLoginSuccess(getActivity());
                        Intent intent = new Intent(getActivity(), Ver117MainHomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private void onRouteDone() {
    }

    public void requestPermissionsThenStart() {
        // When requestPermissions returns true, fetchServerInfo runs at once; otherwise it runs
        // from whichever callback fires after the user answers.
        if (requestPermissions(
                R.string.permissions_ver117_desc,
                PERMISSION_REQUEST_CODE,
                new PermissionCallbackAdapter() {
                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> perms) {
                        fetchServerInfo();
                    }
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> perms) {
                        fetchServerInfo();
                    }
                },
                PERMISSIONS)) {
            fetchServerInfo();
        }
    }

    public LogWriterThread newServerThread() {
        // Clears the static running flag before building the new thread.
        LogWriterThread.running = false;
        return new LogWriterThread();
    }

    /**
     * 获取服务器地址
     */
    @SuppressLint("HandlerLeak")
    public void fetchServerInfo() {
        // Logging to storage is set up only when both storage permissions are held and needFetch
        // is set. The server discovery below runs either way.
        if (PermissionUtil.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE) && needFetch) {
            Logger.init(getApplicationContext());
            try {
                newServerThread().start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        ClientCore clientCore = ClientCore.getInstance();
        // The client reports 2 for tablets and 1 for phones.
        int version = DeviceUtil.isTablet(this) ? 2 : 1;
        clientCore.setupHost(AppConfig.serverHost,
                0,
                DeviceUtil.getLanguage(this),
                version,
                AppConfig.token,
                DeviceUtil.getDeviceId(this),
                "",
                "");
        // The Handler is created on the main thread, so handleMessage runs there and can show
        // toasts and start activities directly.
        clientCore.connectAppointed(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseServerSCS responseServer = (ResponseServerSCS) msg.obj;
                // A missing response or a missing header counts as a connection failure: a toast
                // is shown and the user is sent to the login screen.
                if (responseServer == null || (responseServer.h == null)) {
                    LogUtil.logDebug("获取服务器失败! error=" + msg.what);
                    showToast(R.string.ver117_con_server_fail);
                    Intent intent = new Intent(getActivity(), Ver117UserLoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (responseServer.h.e == 200) {
                        // Stores the payment endpoint as ip and port joined by a colon. For
                        // example, an ip of h and a port of 8080 give "h:8080".
                        AppConfig.cachedValue = responseServer.b.pay_ip + ":" + responseServer.b.pay_port;
                        if (LoginManager.autoLogin) {
                            // With auto-login on, types 0 and 2 log in with the saved credentials
                            // and type 1 goes to onRouteDone. Any other type does nothing here.
                            switch (LoginManager.loginType) {
                                case 1:
                                    onRouteDone();
                                    break;
                                case 0:
                                case 2:
                                    routeByLoginState();
                            }
                        } else {
                            // With auto-login off, the user signs in manually.
                            Intent intent = new Intent(getActivity(), Ver117UserLoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // A non-200 reply only logs the code and shows a toast, and this activity
                        // stays open.
                        LogUtil.logDebug("获取服务器失败! code=" + responseServer.h.e);
                        showToast(R.string.ver117_con_server_fail);
                    }
                }
            }
        });
    }
}
