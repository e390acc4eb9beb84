/*
 * Broadcast receiver that, on every broadcast, stores the current network availability from
 * AppFlags in netOK and shows a long toast when the network is down. The other public fields are
 * not touched here.
 */
package com.beldevo.entity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.beldevo.R;
import com.beldevo.utils.AppFlags;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    private static final String TAG = ConnectionChangeReceiver.class.getSimpleName();

    public String xml;
    public int     mPort;
	public String port;
	public String username;
    public String address;
    public String password;
    public String imsi;
    public boolean netOK;

	@Override
	public void onReceive(Context context, Intent intent) {
        // Overwritten each time, so netOK reflects only the latest broadcast.
        netOK = AppFlags.isNetworkAvailable(context);

        String log = TAG + netOK;
        if(!netOK)
        {
            Toast.makeText(context, context.getString(R.string.your_network_has_disconnected) , Toast.LENGTH_LONG).show();
        }
	}

}
