/*
 * Base fragment that inflates and caches one root view with ButterKnife binding, offers progress
 * dialog, toast and window alpha helpers, and wraps EasyPermissions runtime permission requests.
 * requestPermissions stores the callback and the requested array, and the EasyPermissions result
 * callbacks then route to that stored callback. onActivityResult reports a return from the app
 * settings screen when its request code matches the one that showSettingsDialog stored. Subclasses
 * supply getLayoutId and may override hooks: initArguments runs on attach, onViewInflated once per
 * inflation, onFirstLoad once per instance, and initData on every view creation.
 */
package app.core.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.permission.PermissionCallback;
import app.core.dialog.ProgressDialog;
import app.core2.LogUtil;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    public static final int PERMISSION_REQUEST_CODE = 10000;
    public final String TAG = getClass().getSimpleName();

    /**
     * Kept across view recreation, so onCreateView can reuse the same inflated hierarchy instead
     * of inflating again.
     */
    public View rootView;
    public Unbinder unbinder;

    /**
     * Permissions from the last requestPermissions call; onPermissionsGranted compares its length
     * with the size of the granted list.
     */
    private String[] permissions;

    /**
     * Stays true until the first onViewCreated, so onFirstLoad runs once per fragment instance
     * even when the view is recreated.
     */
    private boolean firstLoad = true;

    private PermissionCallback permissionCallback;

    private int pendingRequestCode;

    public ProgressDialog progressDialog;


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (permissionCallback == null) {
            return;
        }
        // Permanently denied permissions trigger the extra callback first, and onPermissionsDenied
        // is still called afterward with the same list.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            permissionCallback.onPermissionsPermanentlyDenied(requestCode, perms);
        }
        //请求码, 被拒绝的权限组List
        permissionCallback.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (permissionCallback == null) {
            return;
        }
        // The callback gets onPermissionsGranted only when every requested permission was granted.
        // For example, asking for camera and storage with only camera granted gives sizes 2 and 1,
        // so the partial grant is passed on as onPermissionsDenied carrying the granted list. This
        // relies on requestPermissions having set permissions.
        if (permissions.length == perms.size()) {
            //请求码, 允许的权限组List
            permissionCallback.onPermissionsGranted(requestCode, perms);
        } else {
            //请求码, 被拒绝的权限组List
            permissionCallback.onPermissionsDenied(requestCode, perms);
        }
    }

    //设置权限管理方法
    public boolean hasPermissions(String... perms) {
        return EasyPermissions.hasPermissions(getContext(), perms);
    }

    //设置APP背景透明度  background transparency
    public void setWindowAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, not just this fragment; getActivity must
        // be non-null, so call this only while attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 1.0 为完全不透明，0f为完全透明
        getActivity().getWindow().setAttributes(lp);
    }

    //显示设置权限的提示框
    public void showSettingsDialog(@StringRes int title, @StringRes int message, int requestCode) {
        // Stored so that onActivityResult can recognise the return from the settings screen opened
        // with this code.
        pendingRequestCode = requestCode;
        new AppSettingsDialog.Builder(BaseFragment.this)
                .setTitle(title)
                .setRationale(message)
                .setRequestCode(requestCode)
                .build()
                .show();
    }

    //申请运行时权限的方法
    public boolean checkAndRequestPermissions(int permissionDesc,
                                              int requestCode,
                                              PermissionCallback permissionsCallback,
                                              String... perms) {
        // True only when every permission is already held. Otherwise a request is started and the
        // outcome arrives later through the callback, so false means pending, not denied.
        boolean result = false;
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            result = true;
        } else {
            requestPermissions(permissionDesc, requestCode, permissionsCallback, perms);
        }
        return result;
    }

    /**
     * 关闭进度条
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //判断是否从App Settings页返回
        if (requestCode == pendingRequestCode && permissionCallback != null) {
            permissionCallback.onSettingsReturned();//从设置返回
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are read at attach time, before onCreateView, so subclasses can parse them
        // before the view exists.
        initArguments(getArguments());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first inflation binds ButterKnife and fires onViewInflated; later calls reuse
        // rootView without binding again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            onViewInflated(rootView);
        } else {
            // A cached view may still be attached to its old container, and a view can have only
            // one parent, so it is detached before being returned.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.logDebug(this.TAG + "---onRequestPermissionsResult");
        // Hands the results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);//调用框架
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstLoad) {
            firstLoad = false;
            onFirstLoad();
        }
        // initData runs every time the view is created, after onFirstLoad on the first pass.
        initData();
    }

    /**
     * 申请权限方法
     *
     * @param permissionDesc     permissionDesc description contain permissions
     * @param requestCode        requestCode code
     * @param permissionsCallback callback 权限的回调
     * @param perms              perms 权限array
     */
    public void requestPermissions(@StringRes int permissionDesc,
                                   int requestCode,
                                   PermissionCallback permissionsCallback,
                                   String... perms) {
        // Overwrites any earlier callback and permission array, so results are always routed to
        // the latest request's callback.
        permissionCallback = permissionsCallback;
        permissions = perms;
        // getString needs the fragment to be attached; EasyPermissions uses the resolved text as
        // the rationale message.
        EasyPermissions.requestPermissions(this, getString(permissionDesc), requestCode, perms);
    }

    /**
     * 显示进度条
     */
    public void showProgress() {
        // The dialog is created once and then reused; creating it needs a non-null activity.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void showProgressMessage(int resId) {
        showProgressText(getString(resId));
    }

    /**
     * 显示进度条
     */
    public void showProgressText(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // A null or empty message hides the message view inside ProgressDialog.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void showToast(int res) {
        Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
    }

    public void showToastText(String res) {
        Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
    }

    public abstract int getLayoutId();

    public void initArguments(Bundle bundle) {

    }

    public void onViewInflated(View view) {

    }

    public void onFirstLoad() {

    }

    public void initData() {

    }

    public boolean isSwipeBackEnabled() {
        return false;
    }
}
