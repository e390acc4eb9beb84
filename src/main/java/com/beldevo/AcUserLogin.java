/*
 * Login screen that checks the typed credentials and signs in through the shared ClientCoreSCS
 * client, either with the typed account or, in local mode, with a fixed guest account. A click or
 * restoreLoginState calls login and then connectToServer. The client answers on loginHandler, and
 * onLoginResponse then asks for the node list on deviceListHandler. onDeviceListReceived converts
 * and sorts the nodes, stores them and a UserInfo in AppMain, and opens AcHome. Login state lives
 * in static AppConfig fields, in SharedPreferences named after AcAccount, and in the XML file
 * written by writeLoginFile. A popup lets the user change the server ID, which rebuilds the
 * client's host setup.
 */
package com.beldevo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDevList;
import com.Player.web.websocket.ClientCoreSCS;
import com.beldevo.entity.Config;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.entity.Show;
import com.beldevo.entity.UserInfo;
import app.dialog.LoadingDialog;
import com.beldevo.utils.AppConfig;
import com.beldevo.utils.AppFlags;
import com.beldevo.utils.NodeUtils;
import app.core2.PrefsUtil;
import com.beldevo.utils.PropertyUtils;
import com.beldevo.utils.StorageUtils;
import com.igexin.sdk.PushManager;
import com.stream.NewAllStreamParser;
import app.core2.QrUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import app.alarm.push.token.PushTokenStore;

public class AcUserLogin extends Activity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance in the process: only the first onCreate starts the
     * config holder.
     */
    static boolean firstLaunch = true;
    private static final String loginInfoPrefName = "loginInfo";
    public static final String localLoginKey = "LOGIN_isLocal";
    protected static final int typeNormal = 0;
    protected static final int typeLocal = 1;
    protected static final int noResultCode = -555;
    /**
     * login(true) sends these guest credentials in place of the typed ones, which is why
     * validateInput skips its checks in local mode.
     */
    private static final String guestUserName = "nologinuser";
    private static final String guestPassword = "nologinuser";

    /**
     * 记忆数据文件路径
     */
    public static String memoryFilePath = Config.MEMORY_PATH + "memory2.dat";

    public EditText userNameInput;
    public EditText passwordInput;
    public TextView forgotPasswordText;
    View registerButton;
    public CheckBox rememberCheckBox;
    private String userName;
    private String password;
    protected String imsi;
    protected Dialog alertDialog;
    private AppMain appMain;
    private Button sureButton;
    private Button cancelButton;
    private EditText serverIdInput;
    boolean autoLogin;
    private PopupWindow serverPopup;
    /**
     * Created with the activity, so it dispatches the client's login reply to onLoginResponse on
     * the thread that built the screen.
     */
    private Handler loginHandler = new Handler() {
        public void handleMessage(Message msg) {
            onLoginResponse(msg);
        }
    };
    private View serverButton;
    private LoadingDialog loadingDialog;

    /**
     * Set by connectToServer and read later when onDeviceListReceived builds the UserInfo, so the
     * stored user records whether the list came from a guest login.
     */
    private boolean localMode = false;

    /**
     * Copies the field text into AppConfig first, because writeLoginFile reads only AppConfig. The
     * "auto" flag stored here (1 when remember is checked) is what restoreLoginState reads to
     * decide on auto-login.
     */
    private void saveLoginState(boolean isLocal) {
        AppConfig.userName = userNameInput.getText().toString();
        AppConfig.password = passwordInput.getText().toString();
        AppConfig.rememberPassword = rememberCheckBox.isChecked();

        SharedPreferences loginInfo = getSharedPreferences(AcAccount.class.getSimpleName(), MODE_PRIVATE);
        SharedPreferences.Editor edit = loginInfo.edit();
        edit.putInt("auto", rememberCheckBox.isChecked() ? 1 : 0);
        edit.putBoolean(localLoginKey, isLocal);
        edit.commit();

        writeLoginFile();
    }

    /**
     * Static and driven only by AppConfig, so the server popup can also call it without a login.
     * Exceptions are printed and swallowed, so a write failure is silent to the caller.
     */
    public static void writeLoginFile() {
        File file = null;//创建要写的文件
        // Typed values are escaped for the attribute, and the password is kept only when it is to
        // be remembered.
        String password = AppConfig.rememberPassword ? TextUtils.htmlEncode(AppConfig.password) : "";
        // The file holds one Item element; for example a server ID "a&b" is written as "a&amp;b",
        // and with remember off the password attribute is empty.
        String writeStr = "<root>\n" +
                "<Item server=\"" + TextUtils.htmlEncode(AppConfig.serverId) + "\" username=\"" + TextUtils.htmlEncode(AppConfig.userName) + "\" password=\"" + password + "\" imsi=\"" + AppConfig.imsi + "\" remember=\"" + AppConfig.rememberPassword + "\"/>\n" +
                "</root>";
        try {
            file = new File(AppConfig.configXmlPath);
            // The old file is removed and recreated first, because RandomAccessFile in "rw" mode
            // does not truncate: a shorter new string would otherwise leave old trailing bytes.
            if (file.exists()) {//如果存在就删除
                file.delete();
            }
            file.createNewFile();
            RandomAccessFile raFile = new RandomAccessFile(file, "rw");//把字符串内容写进之前建议好的文本中去
            raFile.write(writeStr.getBytes(), 0, writeStr.getBytes().length);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only cloud logins are checked. The user name is checked before the password, and only the
     * first missing field is reported before returning false.
     */
    public boolean validateInput(boolean isLocal) {
        if (!isLocal) {
            if (TextUtils.isEmpty(userNameInput.getText().toString())) {
                Show.toast(this, R.string.enter_user_name);
                return false;
            }
            if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                Show.toast(this, R.string.enter_password);
                return false;
            }
        }

        return true;
    }

    public void login(boolean isLocal) {
        if (!validateInput(isLocal)) {
            return;
        }
        // Only a cloud login needs a network; a local login goes ahead offline.
        if (!isLocal) {
            if (!AppFlags.isNetworkAvailable(this)) {
                Show.toast(this, R.string.net_error);
                return;
            }
        }

        // Dismissed either by deviceListHandler or by an error branch of onLoginResponse;
        // restoreLoginState must have created it before any login call.
        loadingDialog.show();
        String[] retString = AppConfig.serverHostPort.split(":");
        String cloudId = retString[0];
        int cloudPort = Integer.parseInt(retString[1]);
        String userId = isLocal ? guestUserName : userNameInput.getText().toString();
        String userPassword = isLocal ? guestPassword : passwordInput.getText().toString();
        // Kept in the field because the device-list step later uses it for UserInfo and for the
        // user directory.
        userName = userId;
        connectToServer(cloudId, cloudPort, userId, userPassword, isLocal);
    }

    /**
     * Both branches issue the same login call and differ only in the local-list flag and the
     * per-user memory file.
     */
    void connectToServer(String cloudId, int cloudPort, String username, String password, boolean isLocal) {
        ClientCoreSCS client = ClientCoreSCS.getInstance();
        localMode = isLocal;
        if (isLocal) {
            client.setLocalList(true);
            client.loginServerAtUserId(this, username, password, loginHandler);
        } else {
            client.setLocalList(false);
            client.loginServerAtUserId(this, username, password, loginHandler);
            memoryFilePath = Config.MEMORY_PATH + username + "memory2.dat";
        }
        // Runs right after the request is sent and before any reply arrives, so the stored state
        // reflects the attempt whether or not the login succeeds.
        saveLoginState(isLocal);
    }

    @SuppressLint("HandlerLeak")
    private Handler deviceListHandler = new Handler() {
        public void handleMessage(Message msg) {
            loadingDialog.dismiss();
            onDeviceListReceived(msg);
        }
    };

    /**
     * A non-empty "defaultServerAddress" property overrides AppConfig.serverAddress. Only code 200
     * proceeds. Null items are skipped when converting, but the unconverted list is passed to
     * preConnectDev.
     */
    void onDeviceListReceived(Message msg) {
        String addr= PropertyUtils.getProperty(this,"defaultServerAddress");
        if(!TextUtils.isEmpty(addr)){
            AppConfig.serverAddress =addr;
        }
        ResponseDevList resp = (ResponseDevList) msg.obj;
        if (resp != null && resp.h != null) {
            if (resp.h.e == 200) {
                List<DevItemInfo> nodeList = resp.b.nodes;
                List<Ver117PlayNode> nodes = new ArrayList<>();
                for (int i = 0; i < nodeList.size(); i++) {
                    DevItemInfo item = nodeList.get(i);
                    if (item != null) {
                        Ver117PlayNode node = Ver117PlayNode.ChangeData(item);
                        nodes.add(node);
                    }
                }
                NodeUtils.sortNodes(nodes);

                appMain.setNodes(nodes);
                ClientCoreSCS.getInstance().preConnectDev(nodeList, 10);
                UserInfo uInfo = new UserInfo(AppConfig.serverAddress, userName, "", imsi, 8300, localMode);
                appMain.setUserInfo(uInfo);
                Config.InitUserDir(this, AppConfig.serverAddress, userName, "");
                Intent intent = new Intent(this, AcHome.class);
                // Cleared just before leaving; onCreate sets it to true while this screen is
                // shown.
                AcShowAlarm.alarmShowing = false;
                startActivity(intent);
                finish();
            }
        }
    }

    @SuppressLint("CheckResult")
    void restoreLoginState() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessageById(R.string.loging);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        userName = AppConfig.userName;
        password = AppConfig.password;
        userNameInput.setText(userName);
        Editable eText = userNameInput.getText();
        // Moves the cursor to the end of the restored user name.
        if (eText instanceof Spannable) {
            Spannable spText = (Spannable) eText;
            Selection.setSelection(spText, eText.length());
        }
        //设置记住登录密码
        if (rememberCheckBox.isChecked()) {
            passwordInput.setText(password);
        }

        // The Android ID is stored as imsi and goes into the login file, UserInfo and the client's
        // host setup.
        imsi = QrUtils.getAndroidId(this);
        AppConfig.imsi = imsi;
        try {
            String versionName = QrUtils.getVersionName(this);
            AppConfig.versionName = versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Defaults to 1; a stored 2 makes onLoginResponse switch the stream parser's head type.
        AcNativeSetting.headType = PrefsUtil.getInt(this, "head_type", 1);

        // A "true" local_mode resource forces a guest login at start. Otherwise auto-login runs
        // unless the intent says it came from logout.
        if ("true".equals(getString(R.string.local_mode))) {
            login(true);
        } else if (!getIntent().getBooleanExtra("isFromLogout", false)) {
            //自动登录
            SharedPreferences loginInfo = getSharedPreferences(AcAccount.class.getSimpleName(), MODE_PRIVATE);
            int auto = loginInfo.getInt("auto", 0);//0未自动登录  1自动登录
            if (auto == 1) {
                autoLogin = true;
                rememberCheckBox.setChecked(true);
                passwordInput.setText(password);
                login(false);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public void onLoginResponse(Message msg) {
        if (AcNativeSetting.headType == 2) {
            Show.toast(getApplicationContext(), "change to Special Head type 2");
            NewAllStreamParser.setHeadType(AcNativeSetting.headType);
        }
        ClientCoreSCS client = ClientCoreSCS.getInstance();
        ResponseCommon resp = (ResponseCommon) msg.obj;
        if (resp != null && resp.h != null) {
            if (resp.h.e == 200) {
                client.getNodeList(resp.isLocalLogin, "", 0, 0, deviceListHandler);
                // The push SDK's client ID is kept in PushTokenStore and also handed to the client
                // before push registration.
                String registrationId = PushManager.getInstance().getClientid(this);
                PushTokenStore.token = registrationId;
                client.setPushToken(registrationId);
                // The registration reply is received but not acted on.
                client.setUserPush(1, StorageUtils.getLanguage(this), registrationId, 2, 0, null, 0, new Handler() {
                    public void handleMessage(Message msg) {
                        //推送注册结果不做处理
                        ResponseCommon resp = (ResponseCommon) msg.obj;
                    }
                });

            } else if (resp.h.e == 406) {
                loadingDialog.dismiss();
                Show.toast(this, R.string.NPC_D_MPI_MON_ERROR_USERID_ERROR);

            } else if (resp.h.e == 512) {
                loadingDialog.dismiss();
                Show.toast(this, R.string.NPC_D_MPI_MON_ERROR_USERPWD_ERROR);

            } else {
                loadingDialog.dismiss();
                Show.toast(this, R.string.NPC_D_MPI_MON_ERROR_EXEC_ORDER_CALL_FAIL);

            }
        } else {
            loadingDialog.dismiss();
            Show.toast(this, R.string.NPC_D_MPI_MON_ERROR_EXEC_ORDER_CALL_FAIL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (data != null) {
                String userName = data.getStringExtra("name");
                userNameInput.setText(userName + "");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login(false);
                break;
            case R.id.btn_local_login:
                login(true);
                break;
            case R.id.txt_forget:
                String user = userNameInput.getText().toString();
                startActivity(new Intent(this, AcFindPassword.class).putExtra("user", user));
                break;
            case R.id.button1_sure:
                serverPopup.dismiss();
                String ServerId = serverIdInput.getText().toString().trim();
                if (TextUtils.isEmpty(ServerId)) {
                    return;
                }
                if (ServerId.equals(AppConfig.serverId))
                    return;

                AppConfig.serverId = ServerId;
                AppConfig.rememberPassword = rememberCheckBox.isChecked();
                ClientCoreSCS client = ClientCoreSCS.getInstance();
                client.RelaseClient();
                client.setCurrentBestServer(this, "", 0);
                client.setupHost(this, AppConfig.serverId, 0, AppConfig.imsi, StorageUtils.getLanguage(this), AppConfig.customName, QrUtils.getVersionName(this), "", "", "", "");
                client.getCurrentBestServer(this, new Handler());
                writeLoginFile();
                appMain.setClientCore(client);
                break;
            case R.id.button2_cancel:
                serverPopup.dismiss();
                break;
            case R.id.txt_register:
                startActivityForResult(new Intent(this, AcUserRegister.class), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login);
        appMain = (AppMain) getApplicationContext();
        AcShowAlarm.alarmShowing = true;
        userNameInput = (EditText) findViewById(R.id.et_user);
        passwordInput = (EditText) findViewById(R.id.et_password);
        // The password variation switches the field to a monospace typeface, so both fields are
        // reset to the default typeface to match.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setTypeface(Typeface.DEFAULT);
        userNameInput.setTypeface(passwordInput.getTypeface());
        registerButton = findViewById(R.id.txt_register);
        forgotPasswordText = (TextView) findViewById(R.id.txt_forget);
        String register = getString(R.string.register);
        String forget = getString(R.string.forget_pass);
        rememberCheckBox = (CheckBox) findViewById(R.id.ck_login_remenber);
        registerButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_local_login).setOnClickListener(this);
        findViewById(R.id.log_btn).setOnClickListener(this);
        serverButton = findViewById(R.id.server_btn);
        serverButton.setOnClickListener(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(R.layout.popup, null);
        popupView.setBackgroundResource(R.drawable.popup_bg);

        sureButton = (Button) popupView.findViewById(R.id.button1_sure);
        cancelButton = (Button) popupView.findViewById(R.id.button2_cancel);
        serverIdInput = (EditText) popupView.findViewById(R.id.server_id);

        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The popup starts unfocusable, and focus is enabled just below so its buttons and text
        // field accept input.
        serverPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
        serverPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_bg));
        // 设置此参数获得焦点，否则无法点击
        serverPopup.setFocusable(true);
        // This later call replaces the popup_bg background set above. A non-null background is
        // what lets the outside-touch setting dismiss the popup.
        serverPopup.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗口外边窗口消失
        serverPopup.setOutsideTouchable(true);

        restoreLoginState();

        StorageUtils.init(this);
        serverIdInput.setText(AppConfig.serverId);

        // The config holder is started once per process; a failure to start is printed and login
        // continues.
        if (firstLaunch) {
            firstLaunch = false;
            try {
                appMain.getConfigHolder().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
