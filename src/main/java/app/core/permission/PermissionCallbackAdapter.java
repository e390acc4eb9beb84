/*
 * Empty implementations of the PermissionCallback events that BaseFragment reports, so subclasses
 * override only the ones they need.
 */
package app.core.permission;

import java.util.List;

public abstract class PermissionCallbackAdapter implements PermissionCallback {

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onSettingsReturned() {

    }
}
