/*
 * Broadcast receiver that receives its broadcasts and takes no action on them.
 */
package com.beldevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
