/*
 * Hosts the main screen: a five-tab layout whose device, cloud, playback, album and mine fragments
 * are paired by index with titles and icons. bindViews builds the tab adapter, registers a
 * connectivity receiver that onDestroy unregisters, and on newer Android asks for notification
 * permission. onConfigurationChanged rebuilds the titles and tabs so the text follows the new
 * configuration. checkUpdate asks the server for an app version record and shows a dialog that
 * opens the download link. It skips the request when a check already succeeded that day, unless an
 * earlier reply marked the update as forced.
 */
package com.beldevo.application.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.IxraVia.TsCustombase.Ver117CommonActivity;
import com.IxraVia.TsCustomutils.NetworkChangeBroadcast;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.TabHost.Ver117MyFragmentTabLayout;
import com.beldevo.application.activity.Main.Ver117AlbumFragment;
import com.beldevo.application.activity.Main.Ver117CloudFragment;
import com.beldevo.application.activity.Main.Ver117MineFragment;
import com.beldevo.application.activity.Main.Ver117SelectPlaybackFragment;

import app.client.ClientCore;
import app.client.LocalStorage;
import app.camera.Logger;
import app.core.dialog.ConfirmDialog;
import app.core2.QrUtils;
import app.devices.listui.DeviceListFragment;
import app.tab.TabPagerAdapter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class Ver117MainHomeActivity extends Ver117CommonActivity {
    @BindView(R.id.ver117_tab_layout)
    public Ver117MyFragmentTabLayout ver117mMyFragmentTabLayout;

    /**
     * Indexed by tab position together with tabIcons and fragments, so all three arrays must keep
     * the same length and order.
     */
    private String[] tabTitles;
    private Integer[] tabIcons;
    private TabPagerAdapter tabAdapter;
    /**
     * Raw Class entries passed to TabPagerAdapter; position 0 is the device list.
     */
    private Class fragments[] = {DeviceListFragment.class, Ver117CloudFragment.class,
            Ver117SelectPlaybackFragment.class, Ver117AlbumFragment.class, Ver117MineFragment.class};
    public NetworkChangeBroadcast networkReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_main;
    }

    @Override
    public void initData() {
        super.initData();
        setDoubleBackExit(true);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // A non-null saved state means the activity was recreated after the app was reclaimed. The
        // app is then restarted from the launch screen, which connects to the server and routes
        // the user again.
        if (savedInstanceState != null) {
            Logger.info("savedInstanceState", "APP 被回收后重启~~~~~~~~~~~~~~~~");
            Intent intent = new Intent(this, Ver117LaunchActivity.class);
            startActivity(intent);
            finish();
        }
        tabTitles = new String[]{getString(R.string.tab_ver117_dev),
                getString(R.string.tab_cloudver117_),
                getString(R.string.play_ver117_ver117_back),
                getString(R.string.tab_ver117_album),
                getString(R.string.tab_ver117_mine)};
        tabIcons = new Integer[]{R.drawable.ic_ver117selector_tab_dev,
                R.drawable.ic_ver117selector_tab_cloud,
                R.drawable.ic_ver117selector_tab_playback,
                R.drawable.ic_ver117selector_tab_album,
                R.drawable.ic_ver117selector_tab_mine};

        // getTabView inflates a new tab item for each position and reads tabIcons and tabTitles at
        // that index, so valid positions are 0 to 4.
        tabAdapter = new TabPagerAdapter(Arrays.asList(fragments), Arrays.asList(tabTitles), Arrays.asList(tabIcons)) {
            @Override
            public void onTabSelected(int position) {
                super.onTabSelected(position);
            }

            @Override
            public View getTabView(int position) {
                View view = LayoutInflater.from(Ver117MainHomeActivity.this).inflate(R.layout.lay_ver117tab_item, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.ver117_img);
                imageView.setImageResource(tabIcons[position]);
                TextView textView = (TextView) view.findViewById(R.id.ver117_tab_text);
                textView.setText(tabTitles[position]);
                return view;
            }
        };

        ver117mMyFragmentTabLayout.attachFragmentManager(getSupportFragmentManager())
                .setFragmentTabLayoutAdapter(tabAdapter)
                .setupTabs();

        //监听网络变化广播
        networkReceiver = new NetworkChangeBroadcast();
        // CONNECTIVITY_ACTION broadcasts go to NetworkChangeBroadcast until onDestroy unregisters
        // it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

        int sdkVersion = Build.VERSION.SDK_INT;
        // areNotificationsEnabled needs API 24, and the runtime POST_NOTIFICATIONS request exists
        // only from API 33. The request is therefore made only when the API level allows it and
        // notifications are off. Request code 11 identifies it in the permission result.
        if (sdkVersion >= 24) {//仅在安卓7.0及以上版本接入此接口
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            boolean notificationEnabled = notificationManager.areNotificationsEnabled();
            //安卓13及以上版本未开启通知时，请求通知权限
            if (!notificationEnabled && sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 11);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before bindViews has registered the
        // receiver.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getString is called again so the titles pick up the new configuration, such as a changed
        // locale. The icons and adapter are rebuilt the same way, and the tabs are set up again.
        tabTitles = new String[]{getString(R.string.tab_ver117_dev),
                getString(R.string.tab_cloudver117_),
                getString(R.string.play_ver117_ver117_back),
                getString(R.string.tab_ver117_album),
                getString(R.string.tab_ver117_mine)};
        tabIcons = new Integer[]{R.drawable.ic_ver117selector_tab_dev,
                R.drawable.ic_ver117selector_tab_cloud,
                R.drawable.ic_ver117selector_tab_playback,
                R.drawable.ic_ver117selector_tab_album,
                R.drawable.ic_ver117selector_tab_mine};

        tabAdapter = new TabPagerAdapter(Arrays.asList(fragments), Arrays.asList(tabTitles), Arrays.asList(tabIcons)) {
            @Override
            public void onTabSelected(int position) {
                super.onTabSelected(position);
            }

            @Override
            public View getTabView(int position) {
                View view = LayoutInflater.from(Ver117MainHomeActivity.this).inflate(R.layout.lay_ver117tab_item, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.ver117_img);
                imageView.setImageResource(tabIcons[position]);
                TextView textView = (TextView) view.findViewById(R.id.ver117_tab_text);
                textView.setText(tabTitles[position]);
                return view;
            }
        };

        ver117mMyFragmentTabLayout.attachFragmentManager(getSupportFragmentManager())
                .setFragmentTabLayoutAdapter(tabAdapter)
                .setupTabs();
    }

    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Builds a dialog marked non-cancelable. Confirming opens url in whatever app handles
     * ACTION_VIEW, and cancelling does nothing. With isShowNegativeButton false only the confirm
     * button is offered, as for forced updates.
     */
    public void showUpdateDialog(String title, String msg, final String url,
                                 boolean isShowNegativeButton) {
        ConfirmDialog confirmDialog =
                new ConfirmDialog.ConfirmDialogBuilder()
                        .withTitle(title)
                        .withMessage(msg)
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
        confirmDialog.show(getSupportFragmentManager(), Ver117MainHomeActivity.class.getSimpleName());
    }

    @SuppressLint({"SimpleDateFormat", "HandlerLeak"})
    public void checkUpdate() {
        // The day of the last successful check is stored as a yyyy-MM-dd string; a missing or
        // empty value skips the daily limit.
        String getLastCheckTime = LocalStorage.getString(
                this, "checkUpdateTime", null
        );
        boolean isForceUpdate = LocalStorage.getBoolean(this, "forceUpdate", false);
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final String today = sdf.format(date);
        if (!TextUtils.isEmpty(getLastCheckTime)) {
            // Returns early when a check already succeeded today and no forced update is pending.
            // For example, a stored day equal to today's formatted date with forceUpdate false
            // sends no request.
            if (today.equals(getLastCheckTime) && !isForceUpdate) {
                return;
            }
        }
        // The request body is a JSON object that carries only the installed version name under
        // "version".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("version", QrUtils.getVersionName(this));
        String sendCloudJsonStr = jsonObject.toJSONString();
        Logger.debug("sendCloudJsonStr", "" + sendCloudJsonStr);
        // The Handler is bound to the calling thread's looper, so the reply is handled there; when
        // called from the main thread, it can show dialogs directly.
        ClientCore.getInstance().loginWithCredential("1.0.1",
                "/ota/app/ver/query",
                sendCloudJsonStr,
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        ResponseNewBaseDictionary responseNewBaseDictionary =
                                (ResponseNewBaseDictionary) msg.obj;
                        if (responseNewBaseDictionary != null) {
                            // Only a 200 reply records today as the last check. Any other code
                            // returns without recording, so the next call queries again on the
                            // same day.
                            if (responseNewBaseDictionary.code == 200) {
                                LocalStorage.putString(Ver117MainHomeActivity.this,
                                        "checkUpdateTime", today);
                            } else {
                                return;
                            }
                            if (responseNewBaseDictionary.data == null) {
                                return;
                            }
                            String dataStr = "checkUpdate response: " + responseNewBaseDictionary.data.toString();
                            // data is read as a JSON array; only its first record and the first
                            // entry of that record's details are used.
                            JSONArray jsonArray = JSON.parseArray(responseNewBaseDictionary.data.toString());
                            if (jsonArray.size() > 0) {
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                int force = jsonObject.getInteger("force");
                                JSONArray detailsArray = jsonObject.getJSONArray("details");
                                JSONObject jsonObject1 = detailsArray.getJSONObject(0);
                                String title = jsonObject1.getString("title");
                                String content = jsonObject1.getString("content");
                                String url = jsonObject1.getString("url");
                                // force 2 offers an optional update with a cancel button. force 1
                                // also sets forceUpdate, so later calls skip the daily limit, and
                                // it shows no cancel button. Other values show nothing.
                                if (force == 2) {
                                    showUpdateDialog(title, content, url, true);
                                } else if (force == 1) {
                                    // forceUpdate is never cleared in this class, so once it is
                                    // set every checkUpdate call goes to the server.
                                    LocalStorage.putBoolean(
                                            Ver117MainHomeActivity.this, "forceUpdate", true
                                    );
                                    showUpdateDialog(title, content, url, false);
                                }
                            }
                        }
                    }
                });
    }
}
