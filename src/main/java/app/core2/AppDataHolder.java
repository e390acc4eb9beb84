/*
 * Keeps process-wide app state in one private static instance: the logged-in user, two node lists,
 * message and alarm lists, a data counter and a theme style. Static getters and setters expose
 * that state, and a separately held static DeviceManager is the current player client. The three
 * send methods each run a blocking custom-command request on a four-thread pool. Each then posts
 * the outcome to the caller's Handler, calling onFailure with a string resource when the response
 * is null or has ret -1, and onSuccess otherwise. Some accessors are synchronized on the class and
 * others are not.
 */
package app.core2;

import android.app.Application;
import android.os.Handler;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.IxraVia.TsCustombase.Ver117CommonApplication;
import com.IxraVia.TsCustomplay.Ver117MessageInfo;
import com.IxraVia.TsCustomplay.Ver117PlayNode;

import app.core.R;
import app.device.DeviceManager;
import app.device.PlayerListener;
import app.device.custom.command.CmdConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import alarm.settings.AlarmCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * @description The application data holder.
 */
public class AppDataHolder {

    private static final String TAG = "j";

    /**
     * Created when the class loads, so getPlayerClient returns a usable instance until
     * clearPlayerClient sets it to null.
     */
    private static DeviceManager playerClient = new DeviceManager();

    public static void addDataCount(long count) {
        // Adds to the running total kept in the instance, for example 100 followed by
        // addDataCount(50) gives 150; setDataCount replaces the total outright.
        INSTANCE.dataCount += count;
    }

    /**
     * Uses the caller's DeviceManager and leaves its connection open, unlike sendCommandToDevice,
     * which makes and closes its own.
     */
    public static void sendPlayerCommand(final DeviceManager deviceManager, final String connParams, final byte[] message,  final Handler handler, final AlarmCallback.ResultCallback<DevResponse, Integer> alarmCallback) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread, so the blocking request never runs on the Handler's
                // thread.
                final DevResponse devResponse = deviceManager.sendDevRequestSafe(connParams, CmdConstants.CUSTOM_CMD, message);
                // The result is handed across threads through the final local, and the callback
                // runs on whatever thread the Handler's looper belongs to.
                handler.post(new Runnable() {
                    @Override
                    public void run(){
                         // Any exception thrown by the callback is printed and dropped here, so it
                         // never reaches the Handler's looper.
                         try {

                             // A missing response and a response with ret -1 are both reported as
                             // the same connection failure.
                             if ((devResponse == null)  || (devResponse.ret == -1)) {
                                alarmCallback.onFailure(R.string.ver117_connect_fail);
                                 return;
                             }

                             alarmCallback.onSuccess(devResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    public static void sendFrameCommand(final PlayerListener playerListener, final byte[] message, final Handler handler, final AlarmCallback.ResultCallback<DevResponse, Integer> alarmCallback) {
        runInBackground(new Runnable() {
            @Override
            public void run() {

                // Sends through the listener's own request path, which takes no connection
                // parameters.
                final DevResponse devResponse = playerListener.sendRequest( CmdConstants.CUSTOM_CMD, message);
                handler.post(new Runnable() {
                    @Override
                    public void run(){
                        try {

                            if ((devResponse == null)|| (devResponse.ret == -1)){
                                alarmCallback.onFailure(R.string.ver117_connect_fail);
                                return;
                            }

                            alarmCallback.onSuccess(devResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    public static void sendCommandToDevice(final String connParams, final byte[] message, final Handler handler, final AlarmCallback.ResultCallback<DevResponse, Integer> alarmCallback) {
        runInBackground(new Runnable() {
            @Override
            public void run() {

                // A fresh DeviceManager is made for each call, so this request shares no
                // connection state with playerClient.
                DeviceManager deviceManager = new DeviceManager();
                final DevResponse devResponse = deviceManager.sendDevRequestSafe(connParams, CmdConstants.CUSTOM_CMD, message);
                // The connection is closed on the worker thread before the result is posted, so
                // the callback never sees an open connection from this call.
                deviceManager.disconnectDevice();
                handler.post(new Runnable() {
                    @Override
                    public void run(){
                        try {

                            if ((devResponse == null) || (devResponse.ret == -1)) {
                                alarmCallback.onFailure(R.string.ver117_connect_fail);
                                return;
                            }

                            alarmCallback.onSuccess( devResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    public static ArrayList<Ver117MessageInfo> getAlarmList() {
        // Returns the held list itself, so changes the caller makes show up for every other user
        // of it.
        return INSTANCE.alarmList;
    }

    public static synchronized DeviceManager getPlayerClient() {
        return playerClient;
    }

    public static long getDataCount() {
        return INSTANCE.dataCount;
    }

    public static List<Ver117PlayNode> getDeviceNodes() {
        return INSTANCE.deviceNodes;
    }

    public static Gson getGson() {
        return INSTANCE.gson;
    }

    public static synchronized ArrayList<Ver117MessageInfo> getMessageList() {
        return INSTANCE.messageList;
    }

    public static List<Ver117PlayNode> getPlayNodes() {
        return INSTANCE.playNodes;
    }

    public static int getThemeStyle() {
        return INSTANCE.themeStyle;
    }

    public static synchronized LoginInfo getUserInfo() {
        return INSTANCE.userInfo;
    }

    public static void runInBackground(Runnable runnable) {
        // The pool has four threads, so at most four background tasks run at once and later ones
        // wait in its queue.
        INSTANCE.executor.execute(runnable);
    }

    public static void setAlarmList(ArrayList<Ver117MessageInfo> alarmList) {
        INSTANCE.alarmList = alarmList;
    }

    public static synchronized void clearPlayerClient() {
        // After this call, getPlayerClient returns null until setPlayerClient is called again.
        playerClient = null;
    }

    public static synchronized void setPlayerClient(DeviceManager deviceManager) {
        playerClient = deviceManager;
    }

    public static synchronized void setDeviceNodes(List<Ver117PlayNode> nodeList) {
        INSTANCE.deviceNodes = nodeList;
    }

    public static void setDataCount(long count) {
        INSTANCE.dataCount = count;
    }

    public static synchronized void setPlayNodes(List<Ver117PlayNode> nodeList) {
        INSTANCE.playNodes = nodeList;
    }

    public static synchronized void setMessageList(ArrayList<Ver117MessageInfo> messageList) {
        INSTANCE.messageList = messageList;
    }

    public static void setThemeStyle(int themeStyle) {
        INSTANCE.themeStyle = themeStyle;
    }

    public static synchronized void setUserInfo(LoginInfo userInfo) {
        INSTANCE.userInfo = userInfo;
    }

    public static LogWriterThread createSession() {
        // Resets the static running flag on LogWriterThread before it builds and returns a new
        // LogWriterThread.
        LogWriterThread.running = false;
        return new LogWriterThread();
    }

    public static Application getAppContext(){
        return Ver117CommonApplication.getApplication();
    }

    /**
     * Static fields initialise in textual order, so this runs after playerClient is set, and
     * always before any static method can be called.
     */
    private static final AppDataHolder INSTANCE = new AppDataHolder();
    private LoginInfo userInfo;
    private List<Ver117PlayNode> playNodes = new ArrayList();
    private List<Ver117PlayNode> deviceNodes = new ArrayList();
    private ArrayList<Ver117MessageInfo> messageList = new ArrayList<>();
    private ArrayList<Ver117MessageInfo> alarmList = new ArrayList<>();
    private long dataCount = 0;
    private int themeStyle = 0;
    private final Executor executor = Executors.newFixedThreadPool(4);
    /**
     * A single Gson with default settings, shared by every caller of getGson.
     */
    private final Gson gson = new GsonBuilder().create();

}
