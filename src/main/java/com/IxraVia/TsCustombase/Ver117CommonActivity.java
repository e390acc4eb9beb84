/*
 * Base activity that runs a fixed start-up sequence and offers shared screen services. onCreate
 * registers the activity in ActivityStack, styles the status bar and asks checkIntent whether to
 * go on. It then inflates getLayoutId and calls afterSetContentView, bindViews, onInit, initData
 * and both initView hooks in that order. onDestroy undoes the registration, the pending handler
 * posts and the ButterKnife binding. requestPermissionsInternal stores a callback and the
 * requested list, which the EasyPermissions callbacks later check against, and showSettingsDialog
 * stores the request code that onActivityResult matches. Back presses are routed by orientation,
 * fragment swipe-back and the optional double-press exit.
 */
package com.IxraVia.TsCustombase;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.R;
import app.core.base.ActivityStack;
import app.core.base.BaseFragment;
import app.core.permission.PermissionCallback;
import app.core.dialog.ConfirmDialog;
import app.core.dialog.ProgressDialog;
import app.core2.LogUtil;
import app.core2.StatusBar;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class Ver117CommonActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    public final static int PERMISSION_REQUEST_CODE = 10000;
    /**
     * Updated by onConfigurationChanged; it starts false and onCreate does not read the starting
     * orientation.
     */
    public boolean isLandscape;
    public View decorView;
    /**
     * Built while the activity is constructed on the main thread, so posted runnables run there;
     * onDestroy empties its queue.
     */
    public Handler handler = new Handler();
    /**
     * Simple name of the runtime subclass, used as the log prefix and as the fragment tag of alert
     * dialogs.
     */
    public final String tag = this.getClass().getSimpleName();
    public final String TAG = tag;
    public boolean isFullScreen;

    /**
     * Created on the first showLoading call and reused afterwards; only its message changes.
     */
    public ProgressDialog loadingDialog;
    private Unbinder unbinder;
    private boolean doubleBackExit;
    private PermissionCallback permissionsCallback;
    private int settingsRequestCode;
    /**
     * The permissions passed to the latest requestPermissionsInternal call; onPermissionsGranted
     * compares counts against it.
     */
    private String[] pendingPerms;
    /**
     * Starts at 0, so the first press always lands more than 2000 ms later and shows the exit
     * toast.
     */
    private long lastBackPressTime;

    /**
     * Returning 0 stops onCreate after the status-bar and intent steps, so no layout is set and no
     * bind or init hook runs.
     */
    public abstract int getLayoutId();

    public void showToast(int roseText) {
        Toast.makeText(this, roseText, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() comes before super, so the up arrow always closes this activity whatever the
        // superclass navigation does.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Both branches can fire for one result: a permanent denial is reported first, then
     * onPermissionsDenied also runs because the denied permissions are still missing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Nothing is reported unless requestPermissionsInternal stored a callback.
        if (permissionsCallback == null) return;

        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            permissionsCallback.onPermissionsPermanentlyDenied(requestCode, perms);
        }

        String[] pers = perms.toArray(new String[perms.size()]);
        if (!hasPermissions(pers)) {
            permissionsCallback.onPermissionsDenied(requestCode, perms);
        }
    }

    /**
     * EasyPermissions passes only the granted subset here. If 2 were requested and 1 granted,
     * size1 is 2 and size2 is 1, so the callback gets onPermissionsDenied with the one granted
     * permission.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (permissionsCallback == null) return;

        int size1 = pendingPerms.length;
        int size2 = perms.size();
        if (size1 == size2) {
            permissionsCallback.onPermissionsGranted(requestCode, perms);
        } else {
            permissionsCallback.onPermissionsDenied(requestCode, perms);
        }
    }

    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * On API 21+ lets content draw behind the status bar without hiding it. setSystemUiVisibility
     * replaces all flags, so this also clears the hide and immersive flags set by hideSystemUi.
     */
    public void setFullScreen() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setStatusBarStyle();
    }

    /**
     * Forces the orientation opposite to isLandscape. The delayed reset is posted on handler,
     * which onDestroy clears.
     */
    public void switchOrientationTemporarily() {
        if (isLandscape)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // 3秒后自动转回跟随旋转
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }, 3000);
    }

    /**
     * Returns true when every permission is already held and nothing is requested. False means a
     * system request is under way and the stored callback gets the result later.
     */
    public boolean requestPermissions(int rationale, int requestCode, PermissionCallback callback, String... perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        } else {
            requestPermissionsInternal(rationale, requestCode, callback, perms);
            return false;
        }
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    /**
     * Does nothing while the activity is finishing. showLoading() passes a null message.
     */
    public void showLoading(String message) {
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Each check keeps dismiss from running on a finishing activity, a dialog never created,
        // or one already hidden.
        if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The title is left out when it is null or empty. isCancel goes only to withNegativeButton,
     * while withCancelable is always false.
     */
    public void showAlertDialog(String title, String desc, boolean isCancel, ConfirmDialog.ConfirmDialogListener listener) {
        ConfirmDialog alertDialog;
        if (TextUtils.isEmpty(title)) {
            alertDialog = new ConfirmDialog.ConfirmDialogBuilder().withMessage(desc).withCancelable(false).withNegativeButton(isCancel).build();
        } else {
            alertDialog = new ConfirmDialog.ConfirmDialogBuilder().withTitle(title).withMessage(desc).withCancelable(false).withNegativeButton(isCancel).build();
        }


        alertDialog.setListener(listener);
        alertDialog.show(getSupportFragmentManager(), tag);
    }

    public boolean hasPermissions(String... perms) {
        return EasyPermissions.hasPermissions(this, perms);
    }

    public void hideSystemUi() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // IMMERSIVE_STICKY lets a swipe show the bars briefly, and they hide again afterwards.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (permissionsCallback == null) return;

        // Matches the code stored by showSettingsDialog, so the callback learns that the app
        // settings screen has returned.
        if (requestCode == settingsRequestCode) {
            permissionsCallback.onSettingsReturned();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape a back press only rotates to portrait and never closes the screen.
        if (isLandscape) {
            switchOrientationTemporarily();
        } else {
            //handle BaseFragment onBackPressed ...
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            // Any BaseFragment with swipe-back enabled consumes the press, and the activity
            // neither toasts nor closes.
            if (fragmentList != null && fragmentList.size() > 0) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof BaseFragment) {
                        if (((BaseFragment) fragment).isSwipeBackEnabled()) {
                            return;
                        }
                    }
                }
            }

            // With double-back exit on, a press more than 2000 ms after the last one only shows
            // the toast; one at 1500 ms finishes every activity in ActivityStack. With it off, the
            // default back behaviour runs.
            if (doubleBackExit) {
                //判断上次点击返回键的时间间隔, 如果小于2s, 则退出应用, 否则, 提示再次按返回键退出应用
                if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                    Toast.makeText(this, R.string.exit_press_againver117_, Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    // 退出应用
                    ActivityStack.getInstance().finishAll();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Runs only when the manifest lets the activity handle orientation changes itself. Otherwise
     * the activity is recreated and isLandscape returns to false.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            isLandscape = true;
        } else {
            //竖屏
            isLandscape = false;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Registered before checkIntent, so an activity that finishes because of a rejected intent
        // is still added; onDestroy removes it again.
        ActivityStack stackCenter = ActivityStack.getInstance();
        stackCenter.addActivity(this);


        // Runs before the layout step, so the status-bar style applies even when getLayoutId
        // returns 0.
        initDecorView();
        //检查intent是否符合要求
        if (!checkIntent(getIntent())) {
            finish();
            return;
        }
        int layoutId = getLayoutId();
        if (layoutId == 0) return;
        setContentView(layoutId);


        afterSetContentView();
        bindViews(savedInstanceState);
        // initData sets each screen's defaults; the view hooks run after it, so the values an intent
        // gives (read in initView) are kept. onInit finds views that initData uses.
        onInit(savedInstanceState);
        initData();
        initView(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        // Drops pending posts such as the orientation reset before teardown, so none runs on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);

        ActivityStack.getInstance().removeActivity(this);

        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LogUtil.logDebug(tag + "---onRequestPermissionsResult");
        // EasyPermissions splits the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 可进行其它设置, 如: 布局更改, 代码钩子等等
     */
    public void afterSetContentView() {

    }

    /**
     * 检查intent, 如果不符合要求, 则不需要继续初始化, 也不需要再设置布局...
     */
    public boolean checkIntent(Intent intent) {
        return true;
    }


    /**
     * 在这里面调用初始化view
     */
    public void bindViews(Bundle savedInstanceState) {
        // Subclasses that override this must call super, or unbinder stays null and the
        // ButterKnife fields are never bound.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Called from initDecorView during onCreate and again from setFullScreen.
     */
    public void setStatusBarStyle() {
        StatusBar.makeStatusBarTransparent(getActivity());
        StatusBar.setStatusBarDarkMode(getActivity(), false);
    }

    public void initDecorView() {
        decorView = getWindow().getDecorView();
        setStatusBarStyle();
    }

    /**
     * Replaces any earlier callback and pending list, so only the latest request is reported.
     * rationale is a string resource id.
     */
    public void requestPermissionsInternal(@StringRes int rationale, int requestCode, PermissionCallback callback, String... perms) {
        permissionsCallback = callback;
        pendingPerms = perms;
        EasyPermissions.requestPermissions(this, getString(rationale), requestCode, perms);
    }

    public void setDoubleBackExit(boolean enable) {
        doubleBackExit = enable;
    }

    public void initData() {

    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void onInit(Bundle savedInstanceState) {
    }

    public void showProgress() {
        showLoading();
    }

    public void dismissProgress() {
        dismissLoading();
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showMessage(int resId) {
        showToast(resId);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showResultMessage(int resId) {
        showToast(resId);
    }

    public Activity getContext() {
        return this;
    }

    public void enterFullScreen() {
        hideSystemUi();
    }

    public void exitFullScreen() {
        setFullScreen();
    }

    /**
     * Rotates the screen for a while rather than changing the system UI flags that enterFullScreen
     * and exitFullScreen use.
     */
    public void toggleFullScreen() {
        switchOrientationTemporarily();
    }

    public void showSettingsDialog(@StringRes int title, @StringRes int message, int requestCode) {
        // Stores the code so that onActivityResult can call onSettingsReturned when this settings
        // screen returns.
        settingsRequestCode = requestCode;
        new AppSettingsDialog.Builder(this)
                .setTitle(title)
                .setRationale(message)
                .setRequestCode(requestCode)
                .build()
                .show();
    }
}
