/*
 * Account management screen offering logout, account deletion and password change. initView hides
 * the delete and change-password rows when ClientCore reports local mode. logOut asks ClientCore
 * to log out and handles the reply on a Handler: a header code of 200 clears notifications, the
 * stored password and the auto-login flag, calls ActivityStack.finishAll and restarts the login
 * screen in a fresh task; any other reply shows a network error toast.
 */
package com.beldevo.application.activity.User;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.UserInfo;
import com.Player.web.websocket.Header;
import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import alarm.settings.LoginManager;
import app.core.base.ActivityStack;
import app.client.ClientCore;

public class Ver117UserManagerActivity extends Ver117WithBackActivity {

    public static void startManagerActivity(Context mContex) {
        Intent intent = new Intent(mContex, Ver117UserManagerActivity.class);
        mContex.startActivity(intent);
    }

    @BindView(R.id.ver117_btn_logout)
    public Button btnSet;

    @BindView(R.id.ver117_ll_delete_account)
    public LinearLayout ver117_ll_delete_account;
    @BindView(R.id.ver117_ll_modify_psw)
    public LinearLayout ver117_ll_modify_psw;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // In local mode neither account deletion nor password change is offered.
        if (ClientCore.getInstance().isLocalMode()) {
            ver117_ll_delete_account.setVisibility(View.GONE);
            ver117_ll_modify_psw.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_user_manager;
    }

    @SuppressLint("HandlerLeak")
    @OnClick(R.id.ver117_btn_logout)
    public void logOut() {
        showLoading();
        ClientCore clientCore = ClientCore.getInstance();
        // The Handler is built on the thread running this click handler, the main thread, so
        // handleMessage can touch views and show toasts.
        clientCore.logout(1, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                hideLoading();
                ResponseCommon response = (ResponseCommon) msg.obj;
                // A missing response or header counts as a network error, like a non-200 code.
                if (response == null || response.h == null) {
                    Toast.makeText(getActivity(),
                            R.string.ver117_net_ver117_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                Header header = response.h;
                if (header.e == 200) {
                    NotificationManager notifManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notifManager != null) {
                        notifManager.cancelAll();
                    }
                    // Only the password and auto-login flag are cleared; the account name is kept,
                    // so the login screen's initData can show it again.
                    LoginManager.password = "";
                    LoginManager.autoLogin = false;
                    LoginManager.saveAccountSettings(getActivity());
                    // 结束所有Activity
                    ActivityStack.getInstance().finishAll();
                    UserInfo.setUserInfo(Ver117UserManagerActivity.this, null);

                    //需要重新登录

                    Intent intent = new Intent(getActivity(), Ver117UserLoginActivity.class);
                    // These flags start the login screen as the root of a new task with nothing
                    // behind it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(),
                            R.string.ver117_net_ver117_error, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @OnClick({R.id.ver117_ll_delete_account, R.id.ver117_ll_modify_psw})
    public void onViewClicked(View v) {
        // Each row opens its own screen; this one stays open underneath.
        switch (v.getId()) {
            case R.id.ver117_ll_delete_account:
                Intent intent = new Intent(getActivity(), Ver117UnRegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.ver117_ll_modify_psw:
                Intent intent1 = new Intent(getActivity(), Ver117ModifyPwdActivity.class);
                startActivity(intent1);
                break;
        }
    }
}
