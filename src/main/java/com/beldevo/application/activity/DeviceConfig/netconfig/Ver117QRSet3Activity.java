/*
 * Searches the local network for a camera after QR setup and opens the add-device screen for it.
 * initData creates a DeviceManager and runs searchDevice on a single-thread executor. The search
 * polls for up to ten rounds. It picks a device whose id equals the umid extra or starts with
 * "fam"; with no umid, it picks a "fam" device not already in the app's camera list. If nothing is
 * found, a toast is posted through handler; otherwise Ver117AddDeviceActivity starts with the
 * found id, while bindViews shows an animated progress image.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.Player.Source.TSearchDev;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.IxraVia.TsCustomplay.Ver117SearchDeviceBean;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.DeviceConfig.list.Ver117AddDeviceActivity;
import com.beldevo.application.activity.Ver117WithBackActivity;
import com.stream.TsCustomProtocol;

import app.device.DeviceManager;
import app.camera.Logger;
import app.core2.DeviceInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Ver117QRSet3Activity extends Ver117WithBackActivity{

    /**
     * Created in initData before startSearch, so searchDevice always sees a searcher.
     */
    private DeviceManager deviceSearcher;
    @BindView(com.beldevo.R.id.ver117_gif_config_device)
    public ImageView ver117gif_config_device;
    private ExecutorService executor;
    /**
     * Id to look for, read from the "umid" extra; null or empty switches the search to any new
     * "fam" device.
     */
    private String targetUmid;
    private Ver117MyApplication app;

    /**
     * Both helpers show a toast on the given activity, so they have to run on the UI thread, which
     * is why searchDevice posts its call.
     */
    public  static void notifySearchTimeout(Ver117QRSet3Activity context, int messageResId) {
        context.showToast(messageResId);
    }

    public static void notifyDeviceNotFound(Ver117QRSet3Activity context, int messageResId) {
        context.showToast(messageResId);
    }

    private void searchDevice() {
        TSearchDev tsearch;
        // A static field, so this 5000 timeout holds for every use of TsCustomProtocol, not only
        // this search.
        TsCustomProtocol.searchTimeout = 5000;
        boolean flag=false;
        Ver117SearchDeviceBean device=null;
        int  times=0;
        // Ends after a round that set flag or after ten rounds, whichever comes first; each round
        // scans the results reported so far and then calls clearClientCode.
        while (!flag&&times!=10) {
            int size = deviceSearcher.getFileState(1);
            // The loop breaks on an exact target match; otherwise a later match in the same round
            // replaces the earlier one.
            for (int i=0;i<size;i++){
                tsearch = deviceSearcher.getSearchDev(i);

                // Use the device address on the phone's subnet, otherwise its second address
                String deviceLocalNetAddress;
                String locNetAddress=DeviceInfo.getLocalIpAddress(getActivity());

                if(locNetAddress != null) {
                    String localAddress = locNetAddress.substring(0, Math.max(0, locNetAddress.lastIndexOf(".")));
                    int devDot = tsearch.sIpaddr_1.lastIndexOf(".");
                    String tsearchDeviceLocalAddress = devDot < 0 ? null : tsearch.sIpaddr_1.substring(0, devDot);
                    if (localAddress.equals(tsearchDeviceLocalAddress)) {
                        deviceLocalNetAddress = tsearch.sIpaddr_1;
                    } else {
                        deviceLocalNetAddress = tsearch.sIpaddr_2;
                    }
                }else{
                    deviceLocalNetAddress = tsearch.sIpaddr_2;
                }
                Logger.log("StartSearchDev","tsearch.sDevId:" +tsearch.sDevId+"tsearch.sIpaddr_1 :"+ tsearch.sIpaddr_1 +" , "+
                        tsearch.sCloudServerAddr+" , "+tsearch.sDevName+" tsearch.sCustomFlag: " +tsearch.sCustomFlag );
                if (!TextUtils.isEmpty(tsearch.sDevId)) {
                    if (!TextUtils.isEmpty(targetUmid)) {
                        boolean newDevice = false;
                        // An exact id match and any id starting with "fam" both count as the
                        // device being set up.
                        if (tsearch.sDevId.equals(targetUmid)) {
                            newDevice = true;
                        } else if (tsearch.sDevId.startsWith("fam")) {
                            newDevice = true;
                        }

                        if (newDevice) {
                            Logger.log("StartSearchDev", "搜索到指定设备：" + tsearch.sDevId);
                            device = new Ver117SearchDeviceBean(tsearch.dwVendorId, tsearch.sDevName,
                                    tsearch.sDevId, tsearch.sDevUserName, tsearch.bIfSetPwd, tsearch.bIfEnableDhcp,
                                    tsearch.sAdapterName_1, tsearch.sAdapterMac_1, deviceLocalNetAddress,
                                    tsearch.sNetmask_1, tsearch.sGateway_1,tsearch.usChNum,tsearch.iDevPort,tsearch.sDevModel);
                            flag = true;
                            if (tsearch.sDevId.equals(targetUmid)) {
                                break;
                            }
                        }
                    } else {
                        boolean isContains = false;
                        // Skips ids that already belong to a camera node in the app, so a camera
                        // that is already added is not picked again.
                        for (Ver117PlayNode camera : app.getCameraNodes()) {
                            if (tsearch.sDevId.equals(camera.getUmid())) {
                                isContains = true;
                                break;
                            }
                        }
                        if (!isContains && tsearch.sDevId.startsWith("fam")) {
                            device = new Ver117SearchDeviceBean(tsearch.dwVendorId, tsearch.sDevName,
                                    tsearch.sDevId, tsearch.sDevUserName, tsearch.bIfSetPwd, tsearch.bIfEnableDhcp,
                                    tsearch.sAdapterName_1, tsearch.sAdapterMac_1, deviceLocalNetAddress,
                                    tsearch.sNetmask_1, tsearch.sGateway_1,tsearch.usChNum,tsearch.iDevPort,tsearch.sDevModel);
                            flag = true;
                        }
                    }

                }
            }
            deviceSearcher.clearClientCode();
            times++;
        }
        // device stays null only if no round matched, and the toast is posted because this code
        // runs on the executor thread.
        if (device==null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyDeviceNotFound(Ver117QRSet3Activity.this, com.beldevo.R.string.no_search_ver117_device);
                }
            });
        }
        else if(!isFinishing()){
            // Only opens the next screen while this activity is not finishing, because the search
            // can still be running after the user has left.
            Ver117AddDeviceActivity.startWithUmid(getActivity(),device.sDevId);
        }
}

    public static void start(Context context,String umid) {
        Intent starter = new Intent(context, Ver117QRSet3Activity.class);
        starter.putExtra("umid",umid);
        context.startActivity(starter);
    }

    /**
     * Each call makes a new single-thread executor and submits one search to it.
     */
    private void startSearch() {
        executor=Executors.newSingleThreadExecutor();
        executor.execute(() -> searchDevice());
    }

    @Override
    public boolean checkIntent(Intent intent) {
        targetUmid = intent.getStringExtra("umid");
        return super.checkIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new tasks but does not interrupt a search that is already running.
        if (executor!=null){
            executor.shutdown();
            executor=null;
        }
    }

    @Override
    public void initData() {
        super.initData();
        deviceSearcher = new DeviceManager();
        startSearch();
    }

    @SuppressLint("StaticFieldLeak")
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {

        private int remainingSeconds=120;

        private CountdownTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Publishes 120, 119 and so on down to 1; an interrupt ends the loop early and
                // restores the thread's interrupt flag.
                for (int i = remainingSeconds; i > 0; i--) {
                    publishProgress(i);
                    Thread.sleep(1000); // Sleep for 1 second
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // If the task was cancelled, AsyncTask calls onCancelled instead, and this toast is
            // not shown.
            notifySearchTimeout(Ver117QRSet3Activity.this, com.beldevo.R.string.no_search_ver117_device);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // The application object holds the camera node list that searchDevice checks.
        app = (Ver117MyApplication) getApplicationContext();
        Glide.with(getActivity())
                .load(com.beldevo.R.drawable.ic_ver117configuring_device)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The loop count of 15 applies only when the resource decodes as a GIF; a
                        // static drawable is shown as it is.
                        if (resource instanceof GifDrawable){
                            ((GifDrawable) resource).setLoopCount(15);
                        }
                        // Returning false lets Glide still place the resource into the image view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's own handling.
                        return false;
                    }
                })
                .into(ver117gif_config_device);
    }

    @Override
    public int getLayoutId() {
        return com.beldevo.R.layout.lay_ver117activity_qrset3;
    }
}
