package app.plugin.login.helper;

import android.app.Activity;
import android.text.TextUtils;

import app.alarm.push.token.PushTokenStore;
import app.core2.PlayNodeUtils;

/**
 * What a login adds for this phone: the push token goes with the login, and once signed in it is
 * the id under which alarm pushes are switched for this client (PlayNodeUtils.rootPath).
 */
public class LoginHelper {

    public static String getLoginExtra() {
        return PushTokenStore.getToken();
    }

    public static void onLoginSuccess(Activity activity) {
        // Only a non-empty token replaces rootPath; without one, the rootPath set earlier stays.
        if (!TextUtils.isEmpty(PushTokenStore.getToken())) {
            PlayNodeUtils.rootPath = PushTokenStore.getToken();
        }
    }
}
