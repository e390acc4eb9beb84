package app.extra.sdk.init;

import android.app.Application;

import app.alarm.push.token.PushTokenStore;
import app.client.ClientCore;

/**
 * Last step of the SDK start-up: the cloud client is given this phone's push token, under which
 * the cloud sends alarm pushes.
 */
public class SdkInitializer {

    public static void init(Application application) {
        // The push token is passed as the client's app key, under which the cloud sends alarm
        // pushes.
        ClientCore.getInstance().setAppKey(PushTokenStore.getToken());
    }
}
