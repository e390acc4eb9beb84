/*
 * About screen that shows the app title, version name and server addresses, with buttons to check
 * for updates and to open the privacy policy. checkUpdate sends the current version as JSON to a
 * cloud query. On a 200 reply it stores today's date, and the reply's first array entry decides
 * between an update dialog with a negative button, one without, or a latest-version toast.
 * Confirming the dialog opens the returned URL through ACTION_VIEW.
 */
package com.beldevo.application.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beldevo.R;

import app.camera.Logger;
import app.client.ClientCore;
import app.client.LocalStorage;
import app.core.dialog.ConfirmDialog;
import app.core2.LogUtil;
import app.core2.QrUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Ver117AboutVersionActivity extends Ver117WithBackActivity {

    @BindView(R.id.ver117_title)
    public
    TextView ver117title;
    @BindView(R.id.ver117_server)
    public
    TextView ver117server;
    @BindView(R.id.ver117_version)
    public
    TextView ver117version;
    /**
     * Set in initData, and left null if reading the version throws.
     */
    private String versionName;

    public static void start(Context context) {
        Intent intent = new Intent(context, Ver117AboutVersionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Launches whichever app handles the URI. If none exists, the exception is only printed and
     * the user sees nothing.
     */
    private void openUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * isShowNegativeButton controls whether a second button is offered. The dialog is built
     * non-cancelable, so without that button confirm is the only action shown.
     */
    public void showUpdateDialog(String title, String content, final String url, boolean isShowNegativeButton) {
        ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder()
                .withTitle(title)
                .withMessage(content)
                .withNegativeButton(isShowNegativeButton)
                .withCancelable(false)
                .build();
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                openUrl(url);
            }

            @Override
            public void onCancel() {
            }
        });
        // The fragment tag uses Ver117MainHomeActivity's simple name, not this class's.
        confirmDialog.show(getSupportFragmentManager(), Ver117MainHomeActivity.class.getSimpleName());
    }

    @Override
    public void initData() {
        super.initData();
        String str = getString(R.string.about_sver117_) + "  " + getString(R.string.app_namever117_);
        ver117title.setText(str);
        try {
            versionName = QrUtils.getVersionNameWithPrefix(getActivity());
            LogUtil.logDebug("versionName:" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // append keeps any text the view already holds in front of the version name.
        ver117version.append(versionName);
        String[] serverAddress = ClientCore.getInstance().getServerAddress();
        // Two entries are read, so a non-null serverAddress needs at least two elements.
        if (serverAddress != null)
            ver117server.setText(String.format("Ser:%s,%s", serverAddress[0], serverAddress[1]));

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.ver117_tv_update).setVisibility(View.GONE);
        super.initView(savedInstanceState);
    }

    @SuppressLint({"SimpleDateFormat", "HandlerLeak"})
    @OnClick(R.id.ver117_btn_check_update)
    public void checkUpdate() {

        Date date = new Date();
        // Formats today's date as year-month-day in the default time zone. It is captured before
        // the request, so the stored value is the day the check was sent.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        final String dateString = format.format(date);
        // Despite its name this is a JSON object with a single "version" key holding the current
        // version name.
        JSONObject array = new JSONObject();
        array.put("version", QrUtils.getVersionName(this));
        String sendCloudJsonStr = array.toJSONString();
        Logger.log("sendCloudJsonStr", "" + sendCloudJsonStr);
        // Handler() binds to the calling thread's looper, and since checkUpdate runs from a click,
        // handleMessage and the dialogs it opens run on the UI thread.
        ClientCore.getInstance().sendCloudRequest("1.0.1", "/ota/app/ver/query", sendCloudJsonStr, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseNewBaseDictionary obj = (ResponseNewBaseDictionary) msg.obj;
                // Only a non-null reply with code 200 is handled, and only then is checkUpdateTime
                // saved. Any other reply is ignored without feedback.
                if (obj != null && obj.code == 200) {
                    LocalStorage.putString(Ver117AboutVersionActivity.this, "checkUpdateTime", dateString);
                    if (obj.data == null)
                        return;
                    String str = "checkUpdate response: " + obj.data.toString();
                    com.alibaba.fastjson.JSONArray versionArr = JSON.parseArray(obj.data.toString());
                    // An empty array means no newer release, so the latest-version toast is shown.
                    if (versionArr.size() > 0) {
                        JSONObject object = versionArr.getJSONObject(0);
                        // force 2 shows the dialog with a negative button and force 1 without one.
                        // Any other value shows nothing at all.
                        int force = object.getInteger("force");
                        JSONArray detailsArr = object.getJSONArray("details");
                        // Only the first details entry supplies the title, content and url.
                        JSONObject detailObj = detailsArr.getJSONObject(0);
                        String title = detailObj.getString("title");
                        String content = detailObj.getString("content");
                        String url = detailObj.getString("url");
                        if (force == 2) {
                            showUpdateDialog(title, content, url, true);
                        } else if (force == 1) {
                            showUpdateDialog(title, content, url, false);
                        }

                    } else {
                        showToast(getString(R.string.the_latest_version));
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_about;
    }

    @OnClick(R.id.ver117_btn_user_privacy)
    public void onViewClicked() {
        // Opens the privacy policy screen from this activity.
        Ver117PrivacyPolicyActivity.start(getActivity());
    }
}
