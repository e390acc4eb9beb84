/*
 * Collects the devices the device manager found on the local network, on a background executor.
 * Each device is marked as added when its id matches the UMID of a node in the application's
 * device list. The list is then passed to the callback's onSuccess on the UI thread.
 */
package sdk.app.task;

import android.app.Activity;

import com.IxraVia.TsCustomplay.Ver117LocalDevBean;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.Player.Source.TSearchDev;
import com.beldevo.application.Ver117MyApplication;

import alarm.settings.AlarmCallback;
import app.device.DeviceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Searches the local network for devices on the executor and reports them on the UI thread; a
 * device already in the device list is marked as added.
 */
public class LocalDeviceSearch {

    public static void searchLocalDevices(final Activity activity, Executor executor,
                                          final AlarmCallback.ResultCallback<List<Ver117LocalDevBean>, Integer> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceManager deviceManager = new DeviceManager();
                List<Ver117PlayNode> nodes = ((Ver117MyApplication) activity.getApplication()).getPlayNodes();
                final List<Ver117LocalDevBean> devices = new ArrayList<>();
                // getFileState(1) is taken as the number of found entries, and each is read by
                // index. Null entries are skipped.
                int count = deviceManager.getFileState(1);
                for (int i = 0; i < count; i++) {
                    TSearchDev dev = deviceManager.getSearchDev(i);
                    if (dev == null) {
                        continue;
                    }
                    boolean added = false;
                    for (Ver117PlayNode node : nodes) {
                        // Once a match is found the device stays marked. A device with a null id
                        // is never marked.
                        added |= dev.sDevId != null && dev.sDevId.equals(node.getUmid());
                    }
                    devices.add(new Ver117LocalDevBean(dev.sDevId, dev.sDevModel, dev.sIpaddr_1, dev.sAdapterMac_1,
                            dev.iDevPort, dev.usChNum, added));
                }
                // The search state is cleared after all entries are read and before the result is
                // posted.
                deviceManager.clearClientCode();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(devices);
                    }
                });
            }
        });
    }
}
