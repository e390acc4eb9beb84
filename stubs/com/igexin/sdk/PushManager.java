// Stand-in for the GeTui push SDK's com.igexin.sdk.PushManager: no registry serves it and its push
// service is not rebuilt. The device never registers, so it has no client id.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean privacyAgreed;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Whether the user agreed that the push SDK may start. */
    public void setPrivacyPolicyStrategy(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    /** The id the push service gave this device, or null while it has none. */
    public String getClientid(Context context) {
        return null;
    }
}
