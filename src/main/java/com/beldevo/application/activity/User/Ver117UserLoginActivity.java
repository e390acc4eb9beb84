/*
 * Login screen that fills the account fields from launch extras or the stored account, then signs
 * in either with the typed credentials or as the fixed "nologinuser" account, opening the main
 * home screen and finishing itself on success. Username and password arrive through checkIntent or
 * onNewIntent into savedUname and savedPwd, which initData copies into the form. A popup opened
 * from the log button lets the user type a new server host; confirming a changed value calls
 * logoutAll, reconfigures ClientCore with the new host and reconnects. The activity registers on
 * the default EventBus in initView and unregisters in onDestroy.
 */
package com.beldevo.application.activity.User;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldevo.R;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117APSet2Activity;
import com.beldevo.application.activity.Ver117MainHomeActivity;
import com.beldevo.application.activity.Ver117WithBackActivity;

import alarm.settings.AlarmCallback;
import alarm.settings.LoginManager;
import app.core.base.callback.ApiCallback;
import app.core2.AppConfig;
import app.core2.DeviceInfo;
import app.core2.LogUtil;
import app.core2.PlayNodeUtils;
import app.core2.StatusBar;
import alarm.model.ToastUtils;
import app.plugin.login.helper.LoginHelper;
import app.plugin.share.event.WeiXinLoginEvent;
import app.client.ClientCore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Ver117UserLoginActivity extends Ver117WithBackActivity {

    @BindView(R.id.ver117_login_username)
    public AutoCompleteTextView ver117loginUsername;
    @BindView(R.id.ver117_login_password)
    public EditText ver117loginPassword;
    @BindView(R.id.ver117_cb_eye)
    public CheckBox ver117cbEye;

    @BindView(R.id.ver117_tv_login_type)
    public TextView ver117tv_login_type;
    @BindView(R.id.ver117_ll_login_type)
    public View ver117ll_login_type;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117login_page;
    }


    /**
     * Null when the launching intent carries no such extra; initData then falls back to
     * LoginManager.account.
     */
    private String savedUname;
    private String savedPwd;

    /**
     * Extras are read back under the same keys by checkIntent and onNewIntent. loginType and
     * areaCode are put here but not read by this class.
     */
    public static void startLoginActivity(Context context, int loginType, String uname, String pwd, String areaCode) {
        Intent intent = new Intent(context, Ver117UserLoginActivity.class);
        intent.putExtra("loginType", loginType);
        intent.putExtra("uname", uname);
        intent.putExtra("pwd", pwd);
        intent.putExtra("areaCode", areaCode);
        context.startActivity(intent);
    }

    @Override
    public boolean checkIntent(Intent intent) {
        // Only the credentials are kept; the base class still decides whether the intent is
        // accepted.
        savedUname = intent.getStringExtra("uname");
        savedPwd = intent.getStringExtra("pwd");
        return super.checkIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see these extras rather than those
        // of the first launch.
        setIntent(intent);
        savedUname = intent.getStringExtra("uname");
        savedPwd = intent.getStringExtra("pwd");
        // Unlike initData, both fields are set even when the extras are absent, and setText(null)
        // leaves an empty field.
        ver117loginUsername.setText(savedUname);
        ver117loginPassword.setText(savedPwd);
    }


    @Override
    public void initData() {
        super.initData();

        // 有传入的用户名密码时优先显示
        if (!TextUtils.isEmpty(savedUname)) {
            ver117loginUsername.setText(savedUname);
            ver117loginPassword.setText(savedPwd);
        } else {
            // Only the account name is restored here; the password field stays empty.
            ver117loginUsername.setText(LoginManager.account);
        }
    }

    @Override
    public void setStatusBarStyle() {
        StatusBar.makeStatusBarTransparent(getActivity());
        StatusBar.setStatusBarDarkMode(getActivity(), true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The default hint from the layout stays for Chinese locales; every other locale gets the
        // string resource hint.
        if (!DeviceInfo.isChinese(getActivity())) {
            ver117loginUsername.setHint(getString(R.string.input_ver117_username));
        }

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ver117cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Swapping the transformation method resets the text, so the caret position is
                // saved and restored around it.
                int startSelection = ver117loginPassword.getSelectionStart();
                // Checked shows the password as plain text; unchecked masks it again.
                if (b)
                    ver117loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    ver117loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ver117loginPassword.setSelection(startSelection);
            }
        });

        setupPopupWindow();
    }


    private PopupWindow popupWindow;

    private void setupPopupWindow() {
        //布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.lay_ver117popup, null);
        contentView.setBackgroundResource(R.drawable.ic_ver117popup_bg);
        Button btn1_sure = contentView.findViewById(R.id.ver117_button1_sure);
        Button btn2_cancel = contentView.findViewById(R.id.ver117_button2_cancel);
        EditText serverIdEdit = contentView.findViewById(R.id.ver117_server_id);
        // Prefilled with the current host, so confirming without edits hits the unchanged check
        // below and does nothing.
        serverIdEdit.setText(AppConfig.serverHost);
        //获取服务地址
        btn2_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        btn1_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before validation, so empty or unchanged input also just
                // dismisses it.
                popupWindow.dismiss();
                //服务器
                String serverId = serverIdEdit.getText().toString().trim();
                if (TextUtils.isEmpty(serverId)) {
                    return;
                }
                //未改变 不提交更新
                if (serverId.equals(AppConfig.serverHost)) return;
                // Assigned before setupHost, which reads AppConfig.serverHost for the new
                // connection.
                AppConfig.serverHost = serverId;
                //登出 重置
                ClientCore clientCore = ClientCore.getInstance();
                // Existing sessions are logged out and the saved server info cleared before the
                // host is set up; the reconnect comes last so it uses the new setup.
                clientCore.logoutAll();
                clientCore.saveServerInfo("", 0);
                int deviceType = DeviceInfo.getDeviceType(getActivity());
                clientCore.setupHost(AppConfig.serverHost, AppConfig.counter, DeviceInfo.getClientId(getActivity()),
                        deviceType, AppConfig.token,
                        DeviceInfo.getClientInfo(getActivity()),
                        "", "");
                //重连服务器
                clientCore.connectAppointed(new Handler());
            }
        });
        // Created unfocusable, then made focusable below so the server EditText can receive
        // typing.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_ver117popup_bg));
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        //设置可以让popup外拒绝
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Together with the non-null background, taps outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);

        View button = findViewById(R.id.ver117_server_btn);

        findViewById(R.id.ver117_log_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The same button opens the popup below the server button and closes it when
                // already shown.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(button);
                }
            }
        });
    }


    private void loginLocal() {
        showLoading();
        // Creates the placeholder user's directories under the current host before logging in with
        // that account.
        PlayNodeUtils.initDirectories(this, AppConfig.serverHost, "nologinuser");
        LoginManager.loginWithoutAccount(getActivity(), "nologinuser", "nologinuser", true,
                LoginHelper.getLoginExtra(), new ApiCallback.ResultCallback<Boolean>() {
                    @Override
                    public void onFailure(int resId) {
                        // The spinner is hidden on both outcomes so a failure leaves the form
                        // usable.
                        hideLoading();
                        showToast(resId);
                    }

                    @SuppressLint("HandlerLeak")
                    @Override
                    public void onSuccess(Boolean result) {
                        // Login bookkeeping runs before navigation; finishing afterwards keeps
                        // back from the home screen from returning here.
                        LoginHelper.onLoginSuccess(getActivity());
                        hideLoading(); //隐藏进度框

                        Intent intent = new Intent(getActivity(), Ver117MainHomeActivity.class);
                        startActivity(intent);
                        Ver117UserLoginActivity.this.finish();
                    }
                });
    }

    private String areaCode = "";

    @SuppressLint("HandlerLeak")
    private void loginWithPassword() {
        //登陆
        LogUtil.logDebug("login StreamData.WebAddress: " + AppConfig.serverHost);
        // Every password login uses type 2.
        loginType = 2;
        String uname = ver117loginUsername.getText().toString();
        String pwd = ver117loginPassword.getText().toString();
        // Username is checked before password, so with both empty only the username toast shows.
        if (TextUtils.isEmpty(uname)) {
            ToastUtils.showStringResToast(Ver117UserLoginActivity.this, R.string.input_phone_ver117_uname);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showStringResToast(Ver117UserLoginActivity.this, R.string.please_input_ver117_pwd);
            return;
        }
        // The spinner starts only after both checks pass, so the early returns need no
        // hideLoading.
        showLoading();
        // Only a Chinese locale with an 11-digit, digits-only name gets "86"; a 10-digit name or
        // one containing "+" sends an empty area code.
        if (DeviceInfo.isChinese(getActivity())
                && uname.getBytes().length == 11
                && uname.matches("[0-9]+")) {
            areaCode = "86";
        } else {
            areaCode = "";
        }

        LoginManager.loginWithAccount(getActivity(), loginType, uname, pwd,
                areaCode, true, AppConfig.serverHost,
                LoginHelper.getLoginExtra(), new AlarmCallback.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        LoginHelper.onLoginSuccess(getActivity());
                        hideLoading(); //隐藏进度框
                        // On success the returned code is shown through showToast, just as the
                        // failure code is.
                        showToast(result);
                        Intent intent = new Intent(getActivity(), Ver117MainHomeActivity.class);
                        startActivity(intent);
                        Ver117UserLoginActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Integer errorCode) {
                        hideLoading();
                        showToast(errorCode);
                    }
                });
    }


    private int loginType;


    private void toggleLoginType() {
    }

    private void resetState() {
    }

    public void loginWeixin() {

    }

    @OnClick({R.id.ver117_forget_password, R.id.ver117_btnLogin, R.id.ver117_register_user,
            R.id.ver117_iv_login_type, R.id.ver117_Local_login, R.id.ver117_weixin_login
            , R.id.ver117_ll_WIFI
    })
    public void onViewClicked(View view){
        // Every view bound in the annotation above arrives here and is dispatched by id.
        switch (view.getId()) {
            case R.id.ver117_iv_login_type:
                toggleLoginType();
                break;
            case R.id.ver117_btnLogin:
                loginWithPassword();
                break;
            case R.id.ver117_forget_password:
                Ver117ForgetPwdActivity.start(getActivity());
                break;
            case R.id.ver117_register_user:
                Ver117UserRegisterActivity.startRegisterActivity(getActivity());
                break;
            case R.id.ver117_Local_login:
                loginLocal();
                break;
            case R.id.ver117_weixin_login:
                loginWeixin();
                break;
            case R.id.ver117_ll_WIFI:
                // Prepares the same placeholder-user directories as loginLocal, then opens hotspot
                // setup without logging in.
                PlayNodeUtils.initDirectories(this, AppConfig.serverHost, "nologinuser");
                Ver117APSet2Activity.startWithHotspot(this);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeiXinEvent(WeiXinLoginEvent weiXinEvent) {

    }
}
