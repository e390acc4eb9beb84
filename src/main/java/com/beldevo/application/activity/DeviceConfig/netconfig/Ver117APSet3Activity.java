/*
 * Shows binding progress for a device set up through its hotspot and polls the cloud until the
 * device's token is bound to the account. initData shows step one after 2 s and step two 2 s
 * later; step two starts a single-thread executor running pollBindResult. That loop posts one bind
 * request at a time to the main thread, and the requesting flag keeps a new request from starting
 * until the last one has answered. sendBindToken looks the token up on the cloud, then updates the
 * user with the returned uid and pk, and sets bound on success. When polling ends, showResult
 * either opens the add-device screen or shows a failure dialog.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.websocket.Header;
import com.IxraVia.TsCustomplay.QueryToken;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.DeviceConfig.list.AddAPDevActivity;
import com.beldevo.application.activity.Ver117WithBackActivity;
import com.stream.TsCustomProtocol;

import app.camera.Logger;
import app.client.ClientCore;
import app.core2.LogUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Ver117APSet3Activity extends Ver117WithBackActivity {
    @BindViews({R.id.tv_step1, R.id.tv_step2, R.id.tv_step3, R.id.tv_step4})
    public List<TextView> tv_steps;

    @BindView(R.id.ver117_gif_config_device)
    public ImageView ver117gif_config_device;

    private ExecutorService executor;
    /**
     * Token handed over from the previous screen in the token extra.
     */
    private String token;
    public QueryToken queryToken;
    /**
     * Set by the poll loop before each request and cleared by whichever callback ends that
     * request; while it is set, the loop only sleeps.
     */
    public boolean requesting = false;
    public Handler delayHandler;
    /**
     * Set only when updateUser answers with header code 200, and it ends polling.
     */
    public boolean bound = false;
    public Ver117MyApplication app;
    public int devType;
    /**
     * Set on destroy or when the add-device screen is launched; each scheduled step and callback
     * checks it and does nothing once it is set.
     */
    public boolean isExiting = false;

    /**
     * Without a devType extra, startAddDevice falls back to type 1.
     */
    public static void start(Context context, String token) {
        Intent intent = new Intent(context, Ver117APSet3Activity.class);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    public static void startWithDevType(Context context, String token, int devType) {
        Intent intent = new Intent(context, Ver117APSet3Activity.class);
        intent.putExtra("token", token);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    private void startPolling() {
        // Creates a new executor on each call; showStepTwo is its only caller.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(this::pollBindResult);
    }

    /**
     * Confirming the failure dialog closes it and leaves the screen.
     */
    private void closeDialog(DialogInterface dialog, int which) {
        dialog.cancel();
        finish();
    }

    private void showResult() {
        if (!isExiting) {
            if (bound && queryToken != null) {
                // Waits one second before opening the add-device screen.
                delayHandler.postDelayed(this::startAddDevice, 1000);
            } else {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.set_net_failed)
                        .setPositiveButton(R.string.confirmver117_, (dialog, which) -> closeDialog(dialog, which))
                        .show();
            }
        }
    }

    /**
     * Setting isExiting first makes a second call a no-op and silences callbacks still in flight.
     */
    private void startAddDevice() {
        if (!isExiting) {
            isExiting = true;
            Logger.info("start AddAPDevActivity", " " + queryToken.toString());

            // 获取设备类型参数
            int dev_type = getIntent().getIntExtra("devType", 1);
            AddAPDevActivity.start(this, queryToken, dev_type);

            finish();
        }
    }

    private void bindStoredToken() {
        sendBindToken(token);
    }

    /**
     * Runs on the executor thread. Each pass either starts a request on the main thread and counts
     * it, or sleeps 3 s while a request is pending, so requests start at least 3 s apart. It stops
     * on exit, on bound, or right after the 60th request (at least 59 × 3 = 177 s), then posts
     * showResult.
     */
    private void pollBindResult() {
        try {
            int endCount = 60;
            int attempts = 0;
            // attempts counts requests sent, not answers received.
            while (!isExiting && !bound && attempts != endCount) {
                if (!requesting) {
                    requesting = true;
                    runOnUiThread(this::bindStoredToken);
                    attempts++;
                } else {
                    Thread.sleep(3000);
                }
            }
            runOnUiThread(this::showResult);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    private void sendBindToken(String token) {
        ClientCore clientCore = ClientCore.getInstance();
        // For token abc this builds { "token":"abc"}.
        String tokenParam = "{ \"token\":\"" + token + "\"}";
        LogUtil.logDebug("checkToken sendCloudJsonStr: " + tokenParam);

        clientCore.loginWithCredential("1.0.1", "/iot/uid/token/bind", tokenParam, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A reply that arrives after leaving the screen is dropped; by then the poll loop
                // has already stopped.
                if (isExiting) {
                    Logger.info("checkToken", "isExit 已退出界面 ");
                    return;
                }
                ResponseNewBaseDictionary dataResponse = (ResponseNewBaseDictionary) msg.obj;
                // Needs code 200 and non-empty data; any other reply clears requesting, so the
                // next pass retries.
                if (dataResponse != null && dataResponse.code == 200 && !TextUtils.isEmpty(dataResponse.data.toString())) {
                    try {
                        List<QueryToken> queryTokens = JSON.parseArray(dataResponse.data.toString(), QueryToken.class);
                        if (queryTokens != null && queryTokens.size() > 0) {
                            // Only the first entry is used.
                            queryToken = queryTokens.get(0);
                            Logger.info("检查checkToken", " " + queryToken.toString());
                            // Index 2 is the third step view.
                            tv_steps.get(2).setSelected(true);
                            // Updates the user with the uid and pk from the lookup plus the RSA
                            // public key from the protocol library; this reply decides bound.
                            ClientCore.getInstance().updateUser("9", queryToken.uid, queryToken.pk,
                                    "", TsCustomProtocol.GetRsaPublicKey(), new Handler() {
                                        @Override
                                        public void handleMessage(@NonNull Message msg) {
                                            if (isExiting) {
                                                Logger.info("clearUserByDeviceId", "isExit 已退出界面 ");
                                                return;
                                            }
                                            // Cleared whatever the reply, so a failed update is
                                            // retried on the next pass.
                                            requesting = false;
                                            ResponseCommon response = (ResponseCommon) msg.obj;
                                            Header header;
                                            if (response != null && (header = response.h) != null) {
                                                if (header.e == 200) {
                                                    // Header code 200 marks the device bound, and the
                                                    // poll loop ends on its next check.
                                                    bound = true;
                                                    tv_steps.get(3).setSelected(true);
                                                } else {
                                                    Logger.error("clearUserByDeviceId", "解除绑定失败!code=" + response.h.e);
                                                }
                                            } else {
                                                Logger.error("clearUserByDeviceId", "解除绑定失败! error=" + msg.what);
                                            }

                                            super.handleMessage(msg);
                                        }
                                    });
                        } else {
                            // An empty list also counts as a failed attempt.
                            requesting = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        requesting = false;
                    }
                } else {
                    requesting = false;
                }
            }
        });
    }

    @Override
    public boolean checkIntent(Intent intent) {
        // Reads the token before the base intent check runs.
        token = getIntent().getStringExtra("token");
        return super.checkIntent(intent);
    }

    @Override
    public void onDestroy() {
        // Stops the poll loop at its next check and turns pending posts and replies into no-ops.
        isExiting = true;
        super.onDestroy();
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);

        app = (Ver117MyApplication) getApplicationContext();
        Glide.with(getActivity()).load(R.drawable.ic_ver117configuring_device).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Limits a GIF to ten loops; any other drawable is shown as loaded.
                if (resource instanceof GifDrawable) {
                    // 下面的参数是播放的次数
                    ((GifDrawable) resource).setLoopCount(10);
                }
                // Returning false lets Glide put the image into the view itself.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(ver117gif_config_device);
    }


    /**
     * Lights the first step view, then schedules step two 2 s later.
     */
    private void showStepOne() {
        if (!isExiting) {
            tv_steps.get(0).setSelected(true);
            delayHandler.postDelayed(this::showStepTwo, 2000);
        }
    }

    private void showStepTwo() {
        if (!isExiting) {
            // Keeps the screen on while polling runs.
            ver117gif_config_device.setKeepScreenOn(true);
            tv_steps.get(1).setSelected(true);
            startPolling();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Created on the main thread, so every later step posted through it runs there.
        delayHandler = new Handler();
        // The first step appears 2 s after start.
        delayHandler.postDelayed(this::showStepOne, 2000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_apset3;
    }
}
