/*
 * Checks runtime permissions through EasyPermissions and, when any is missing, asks for them,
 * showing a rationale taken from a string resource of the calling Activity or Fragment. The
 * check-and-request methods return whether every permission is already held, so the caller
 * proceeds at once on true and otherwise waits for the permission result delivered with the same
 * request code.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtil {

    /**
     * Returns true without prompting when all permissions are held; on false the request has
     * already been started, with rationale read as a string resource id.
     */
    public static boolean checkAndRequestActivityPermissions(Activity activity, int rationale,
                                                             int requestCode, String... permissions) {
        if (EasyPermissions.hasPermissions(activity, permissions))
            return true;
        requestActivityPermissions(activity, rationale, requestCode, permissions);
        return false;
    }

    public static boolean checkAndRequestFragmentPermissions(Fragment fragment, int rationale, int requestCode, String... permissions) {
        // Granted state is read through the fragment's host activity, while the request below goes
        // through the fragment itself.
        if (EasyPermissions.hasPermissions(fragment.getActivity(), permissions))
            return true;
        requestFragmentPermissions(fragment, rationale, requestCode, permissions);
        return false;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }

    private static void requestActivityPermissions(Activity activity,
                                                   @StringRes int rationale, int requestCode, String... permissions) {
        EasyPermissions.requestPermissions(activity, activity.getString(rationale),
                requestCode, permissions);
    }

    private static void requestFragmentPermissions(Fragment fragment, @StringRes int rationale,
                                                   int requestCode, String... permissions) {
        EasyPermissions.requestPermissions(fragment, fragment.getString(rationale),
                requestCode, permissions);
    }
}
