package app.core.permission;

import java.util.List;

/**
 * Result of a permission request. The screens report through onPermissions*, onSettingsResult and
 * onSettingsReturned; a listener may implement either those or the short forms they pass on to.
 */
public interface PermissionCallback {
    /**
     * Each long form passes on to its short form, so overriding a long form stops its short form
     * from being called.
     */
    default void onPermissionsGranted(int requestCode, List<String> perms) {
        onGranted(requestCode, perms);
    }

    default void onPermissionsDenied(int requestCode, List<String> perms) {
        onDenied(requestCode, perms);
    }

    default void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {
        onPermanentlyDenied(requestCode, perms);
    }

    /**
     * Both settings callbacks lead to onReturnFromSettings, so a listener implementing only that
     * hears either one.
     */
    default void onSettingsResult() {
        onReturnFromSettings();
    }

    default void onSettingsReturned() {
        onReturnFromSettings();
    }

    default void onGranted(int requestCode, List<String> perms) {
    }

    default void onDenied(int requestCode, List<String> perms) {
    }

    default void onPermanentlyDenied(int requestCode, List<String> perms) {
    }

    default void onReturnFromSettings() {
    }

    default void onRationale(int requestCode, List<String> perms) {
    }

    default void onCancel() {
    }
}
