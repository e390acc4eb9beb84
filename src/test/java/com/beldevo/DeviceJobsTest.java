/*
 * Runs the device-tab flows of the app end to end under Robolectric. Each test seeds the Cloud and
 * Cameras registries, then drives real activities by clicking views and typing into fields, and
 * follows every screen change through next and started. setUp resets the process-wide state
 * (Cloud, Cameras, the AsyncTask executor, the WifiHelper singleton), then registers and logs in a
 * fresh account, so each test begins from the same point. Asynchronous work is awaited with
 * waitFor, which advances the main looper in rounds until a condition holds, so the assertions
 * after it see settled state. Dialogs and toasts are read through ShadowDialog and ShadowToast,
 * and the list through the fragment's deviceAdapter.
 */
package com.beldevo;

import static com.beldevo.Looping.find;
import static com.beldevo.Looping.next;
import static com.beldevo.Looping.succeeds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.DeviceConfig.Ver117AcDevSetPassword;
import com.beldevo.application.activity.DeviceConfig.list.AddAPDevActivity;
import com.beldevo.application.activity.DeviceConfig.list.ShareDevActivity;
import com.beldevo.application.activity.DeviceConfig.list.Ver117AddDeviceActivity;
import com.beldevo.application.activity.DeviceConfig.list.Ver117ChooseAddDevActivity;
import com.beldevo.application.activity.DeviceConfig.list.Ver117ChooseAddWifiOrLineDevActivity;
import com.beldevo.application.activity.DeviceConfig.list.Ver117SearchLocalDevActivity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117APSet1Activity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117APSet2Activity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117APSet3Activity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117APSetWaitActivity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117DevPrepareActivity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117ModifyDeviceActivity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117QRSet1Activity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117QRSet2Activity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117QRSet3Activity;
import com.beldevo.application.activity.MyShareActivity;
import com.beldevo.application.activity.PlayView.Ver117PlayActivity;
import com.beldevo.application.activity.User.Ver117UserLoginActivity;
import com.beldevo.application.activity.Ver117CustomCaptureActivity;
import com.beldevo.application.activity.Ver117MainHomeActivity;
import com.beldevo.application.activity.Ver117ScanQRCodeActivity;
import com.google.zxing.client.android.Intents;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import alarm.model.NodeBean;
import alarm.settings.DeviceManager;
import alarm.settings.LoginManager;
import app.alarm.AuthUtil;
import app.client.ClientCore;
import app.core2.AppConfig;
import app.core2.PlayNodeUtils;
import app.devices.listui.DeviceListFragment;
import app.model.DeviceAddedEvent;
import standin.Cameras;
import standin.Cloud;

/** The device jobs from the device tab (J7-J12 and adding a device), on the in-process host stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * The account setUp registers with country code "86"; the share test expects the code and
     * number joined, as in "8613800000002".
     */
    private static final String PHONE = "13800000001";
    /**
     * Robolectric's application for the current test, cast to the app's class; it serves
     * getString, system services and the play node list.
     */
    private Ver117MyApplication app;

    @Before
    public void setUp() {
        // Both registries are cleared first, so devices, cameras and accounts from an earlier test
        // cannot leak into this one.
        Cloud.reset();
        Cameras.clear();
        // AsyncTask's serial executor is process-wide: a task an earlier test left running would hold it.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        app = (Ver117MyApplication) RuntimeEnvironment.getApplication();
        // Robolectric builds a new application for each test, so the SDK is set up again against
        // this one.
        Ver117MyApplication.initSdk(app);
        // WifiHelper is a process-wide singleton: it would keep an earlier test's application.
        try {
            // The static "instance" field is nulled so the next use of WifiHelper builds a new one
            // on the current application.
            java.lang.reflect.Field helper = app.wifi.timer.WifiHelper.class.getDeclaredField("instance");
            helper.setAccessible(true);
            helper.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A reflection failure stops setUp outright rather than letting tests run against a
            // helper left from an earlier test.
            throw new AssertionError(e);
        }
        // The account must be registered before the login below can succeed.
        Looping.registerByPhone("86", PHONE, "secret1");
        login(PHONE, "secret1");
    }

    // ---- helpers ----

    private void login(String phone, String password) {
        // A bare activity only supplies the context that loginWithAccount needs; the later login
        // calls switch sessions this same way.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // succeeds is handed the call's completion callback, so the helper returns only once the
        // login has reported.
        succeeds(done -> LoginManager.loginWithAccount(activity, 2, phone, password, "86", true, AppConfig.serverHost, "", done));
    }

    /** Adds a recorder by its UMID through the app's device manager, as the add screens do. */
    private void addDevice(String name, String umid, String password, int channels) {
        NodeBean node = new NodeBean();
        // Every device added here has user "admin"; the connecting test relies on this to make a
        // camera whose user is "boss" fail.
        node.initWithUmid(name, "admin", password, umid, channels, channels, 1);
        succeeds(done -> DeviceManager.addDeviceByUmid(app, node, done));
    }

    /** Runs the main looper, its clock 50 ms on a round, for up to 15 s until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        Looping.waitFor(50, 750, condition);
    }

    private static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, while the waitFor conditions use
        // peekNextStartedActivity, which leaves the intent in place for this call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started after " + from.getClass().getSimpleName(), intent);
        // The check compares the class name only; extras are read by the caller from the returned
        // intent.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a button with no listener
        // fails here. Idling the looper then runs any work the click posted.
        assertTrue(activity.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view showing this text in the latest dialog. */
    private static void clickInDialog(int textRes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // The label is resolved from the string resource and matched on the dialog's decor view,
        // so the click lands on the visible button text.
        View view = findText(dialog.getWindow().getDecorView(), dialog.getContext().getString(textRes));
        assertNotNull("no " + dialog.getContext().getString(textRes) + " in the dialog", view);
        // Like click, this idles the main looper afterward so the dialog's handler has run before
        // the caller goes on.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String dialogText() {
        StringBuilder text = new StringBuilder();
        // Only the latest dialog is read. promptShown checks for a null dialog before calling
        // this, but the super-password test calls it directly.
        collectText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        // Hidden or gone TextViews are skipped, so text that a dialog holds but does not show
        // cannot satisfy a contains check.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            // The walk is depth first, so text is appended in view-tree order, one line per view.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static View findText(View view, String text) {
        // contentEquals compares the string with whatever CharSequence the TextView holds, styled
        // text included. The share test expects a null result when no such view exists.
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static void layout(Activity activity) {
        // RecyclerView and list children exist only after a layout pass, so this runs before
        // reading rows from a recycler or a freshly updated screen.
        Looping.layout(activity.getWindow().getDecorView(), 1600);
    }

    private static String toast() {
        // An empty string stands in for "no toast yet", so conditions such as toast().equals(...)
        // can be polled without a null check.
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    private String text(int res) {
        return app.getString(res);
    }

    /**
     * Set by openDeviceTab or openEmptyDeviceTab; tests use the controller to pause, resume or
     * destroy the home screen.
     */
    private Ver117MainHomeActivity home;
    private ActivityController<Ver117MainHomeActivity> homeController;

    /** The home screen on its device tab, once the list has loaded. */
    private DeviceListFragment openDeviceTab() {
        homeController = Robolectric.buildActivity(Ver117MainHomeActivity.class).setup();
        home = homeController.get();
        // The wait needs at least one row, so this only suits tests that added a device first. The
        // empty case uses openEmptyDeviceTab.
        waitFor(() -> deviceTab() != null && deviceTab().deviceAdapter.getCount() > 0);
        return deviceTab();
    }

    private DeviceListFragment deviceTab() {
        // Returns null until the fragment has been added, which the waitFor conditions rely on.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceListFragment) return (DeviceListFragment) f;
        }
        return null;
    }

    private View row(DeviceListFragment list, int position) {
        ListView lv = list.getView().findViewById(R.id.ver117_lvLive);
        // The row is built fresh from the adapter with no recycled view, so it is ready without a
        // layout pass. Clicks on its buttons reach whatever listeners the adapter binds.
        return list.deviceAdapter.getView(position, null, lv);
    }

    private void tapRow(DeviceListFragment list, int position) {
        ListView lv = list.getView().findViewById(R.id.ver117_lvLive);
        // The built row is passed with its position as both position and id, the same as a real
        // tap on that row.
        lv.performItemClick(row(list, position), position, position);
    }

    private static int thumbnailWidth(View row) {
        android.graphics.drawable.Drawable image = ((ImageView) row.findViewById(R.id.ver117_item_img)).getDrawable();
        // -1 marks any drawable that is not a RoundedDrawable. The thumbnail test expects 32, the
        // width of the bitmap it writes.
        return image instanceof RoundedDrawable ? ((RoundedDrawable) image).getSourceBitmap().getWidth() : -1;
    }

    /** The nodes (devices and their channels) that the cloud keeps for the account logged in. */
    private static int nodesInCloud() {
        // The request carries the current ClientCore.sessionId, so it counts for whichever account
        // last logged in. That is why tests log in again before checking another account.
        return JSON.parseObject(Cloud.request(231, ClientCore.sessionId, "{}"))
                .getJSONObject("b").getJSONArray("nodes").size();
    }

    private static List<String> names(List<Ver117PlayNode> nodes) {
        List<String> names = new ArrayList<>();
        for (Ver117PlayNode node : nodes) names.add(node.getName());
        return names;
    }

    // ---- J7 the device list ----

    @Test
    public void deviceTabExpandsRecorderAndStartsLiveViewOfTickedChannels() {
        // Only the recorder is known to Cameras; "Door" is added to the account without a camera
        // behind it.
        Cameras.add("famA0001", "admin", "Strong-1", 4);
        addDevice("Garage", "famA0001", "Strong-1", 4);
        addDevice("Door", "famA0002", "admin123", 1);
        DeviceListFragment list = openDeviceTab();
        // Before expanding, each device is one row.
        assertEquals(2, list.deviceAdapter.getCount());

        tapRow(list, 0);
        // Tapping the recorder inserts its four channel rows after it: 2 + 4 = 6.
        waitFor(() -> list.deviceAdapter.getCount() == 6);
        assertEquals("[Garage, Garage 1, Garage 2, Garage 3, Garage 4, Door]", names(list.deviceAdapter.getNodes()).toString());

        // Rows 2 and 4 are "Garage 2" and "Garage 4" in the expanded order shown above.
        row(list, 2).findViewById(R.id.ver117_item_select).performClick();
        row(list, 4).findViewById(R.id.ver117_item_select).performClick();
        TextView startLive = list.getView().findViewById(R.id.ver117_start_liveview);
        // The start button's label ends with the tick count in brackets.
        assertTrue(startLive.getText().toString().endsWith("(2)"));
        startLive.performClick();
        Intent live = started(home, Ver117PlayActivity.class);
        // Only the ticked channels are passed to live view, in list order.
        assertEquals("[Garage 2, Garage 4]", names((List<Ver117PlayNode>) live.getSerializableExtra("nodes")).toString());

        // A second tap on the recorder collapses its channels, leaving the two device rows.
        tapRow(list, 0);
        waitFor(() -> list.deviceAdapter.getCount() == 2);
    }

    @Test
    public void statesRefreshEvery30sWhileShownAndChannelsShowTheirThumbnails() throws Exception {
        Cameras.add("famA0001", "admin", "Strong-1", 2);
        addDevice("Garage", "famA0001", "Strong-1", 2);
        DeviceListFragment list = openDeviceTab();
        Ver117PlayNode recorder = list.deviceAdapter.getNodes().get(0);
        assertTrue(recorder.isOnline());

        Cameras.camera("famA0001").online = false;
        // The clock is moved past 30 s so one state refresh falls inside it and sees the camera go
        // offline.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        waitFor(() -> !app.getPlayNodes().get(0).isOnline());
        assertFalse(app.getPlayNodes().get(0).isOnline());

        // While paused, no refresh runs: the camera is back online, but after 61 s the node still
        // reads offline.
        homeController.pause();
        Cameras.camera("famA0001").online = true;
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertFalse(app.getPlayNodes().get(0).isOnline());

        // The picture is written under the thumbnail directory for the recorder's node id. Its
        // size, 32 x 18, gives the width that thumbnailWidth reports.
        File dir = new File(PlayNodeUtils.getThumbPath() + recorder.getNodeId());
        dir.mkdirs();
        Bitmap picture = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "VendorId=1009,DevChNo=1.jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Resuming brings back the refresh; expanding the two-channel recorder gives 1 + 2 = 3
        // rows.
        homeController.resume();
        tapRow(list, 0);
        waitFor(() -> list.deviceAdapter.getCount() == 3);
        waitFor(() -> thumbnailWidth(row(list, 2)) == 32);
        // The picture must show on row 2 and not on row 1, so the file name ties it to one channel
        // only.
        assertEquals(32, thumbnailWidth(row(list, 2)));
        assertTrue(thumbnailWidth(row(list, 1)) != 32);
        // A second after resuming, the refresh has seen the camera online again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> app.getPlayNodes().get(0).isOnline());
        assertTrue(app.getPlayNodes().get(0).isOnline());

        // a list that comes while the page is away starts no poll: its nodes stay as the list made them
        homeController.pause();
        Cameras.camera("famA0001").online = false;
        // The list object is kept so the wait below can tell by identity when the event has
        // produced a new one.
        List<Ver117PlayNode> before = app.getPlayNodes();
        EventBus.getDefault().post(new DeviceAddedEvent());
        waitFor(() -> app.getPlayNodes() != before);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // After 61 s paused, the node is still online even though the camera is offline, so no
        // refresh touched the new list.
        assertTrue(app.getPlayNodes().get(0).isOnline());
    }

    @Test
    public void withoutAnAccountTheDevicesStayOnThePhone() {
        Activity login = Robolectric.buildActivity(Ver117UserLoginActivity.class).setup().get();
        // The local-login button goes to the home screen without signing in to an account.
        click(login, R.id.ver117_Local_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        started(login, Ver117MainHomeActivity.class);
        // No device exists yet, so the tab is opened without waiting for rows.
        DeviceListFragment list = openEmptyDeviceTab();
        typeInRecorder(list, "Barn", "famL0001", "Strong-1");
        waitFor(() -> list.deviceAdapter.getCount() == 1);
        assertEquals("[Barn]", names(list.deviceAdapter.getNodes()).toString());
        // The recorder exists in the list but the cloud holds no nodes, so it was kept only on the
        // phone.
        assertEquals(0, nodesInCloud());
        ListView lv = list.getView().findViewById(R.id.ver117_lvLive);
        // The long-press listener is called directly with a built row, as a long press on row 0
        // would.
        lv.getOnItemLongClickListener().onItemLongClick(lv, row(list, 0), 0, 0);
        ShadowLooper.idleMainLooper();
        // Confirming the delete prompt removes the device, emptying the list.
        clickInDialog(R.string.confirmver117_);
        waitFor(() -> list.deviceAdapter.getCount() == 0);
        assertEquals(0, list.deviceAdapter.getCount());
    }

    // ---- J8 connecting ----

    private boolean promptShown(int textRes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so isShowing is checked as well as the text.
        return dialog != null && dialog.isShowing() && dialogText().contains(text(textRes));
    }

    @Test
    public void weakPasswordPromptIsIgnoredForGoodOrOpensThePasswordChange() {
        // Both devices use the same password, which is weak enough to raise the prompt on play.
        addDevice("Door", "famB0001", "admin123", 1);
        addDevice("Yard", "famB0002", "admin123", 1);
        DeviceListFragment list = openDeviceTab();

        row(list, 0).findViewById(R.id.ver117_item_play).performClick();
        waitFor(() -> promptShown(R.string.safe_tips1));
        // Cancelling the prompt still opens live view, with the single channel node of "Door".
        clickInDialog(R.string.ver117_cancel);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("[Door 1]", names((List<Ver117PlayNode>) started(home, Ver117PlayActivity.class).getSerializableExtra("nodes")).toString());
        // The second tap must start live view straight away, without any prompt being answered, so
        // the choice is remembered for this device.
        row(list, 0).findViewById(R.id.ver117_item_play).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("[Door 1]", names((List<Ver117PlayNode>) started(home, Ver117PlayActivity.class).getSerializableExtra("nodes")).toString());

        row(list, 1).findViewById(R.id.ver117_item_play).performClick();
        waitFor(() -> promptShown(R.string.safe_tips1));
        // Confirming instead of cancelling opens the password change for "Yard".
        clickInDialog(R.string.confirmver117_);
        Activity change = next(home, Ver117AcDevSetPassword.class);
        type(change, R.id.ver117_new_password, "Better-22");
        type(change, R.id.ver117_again_password, "Better-22");
        click(change, R.id.ver117_btnSave);
        waitFor(change::isFinishing);
        // The new password must reach both the camera and the app's node for that device.
        assertEquals("Better-22", Cameras.camera("famB0002").password);
        waitFor(() -> "Better-22".equals(list.deviceAdapter.getNodes().get(1).getDev_passaword()));
        assertEquals("Better-22", list.deviceAdapter.getNodes().get(1).getDev_passaword());
    }

    @Test
    public void connectingTellsAWrongPasswordAWrongUserAndAnOfflineDevice() {
        // Each camera differs from what the app stores in one way: the password, the user, or
        // being offline.
        Cameras.add("famC0001", "admin", "Other-1", 1);
        Cameras.add("famC0002", "boss", "Strong-1", 1);
        Cameras.add("famC0003", "admin", "Strong-1", 1).online = false;
        addDevice("A", "famC0001", "Strong-1", 1);
        addDevice("B", "famC0002", "Strong-1", 1);
        addDevice("C", "famC0003", "Strong-1", 1);
        DeviceListFragment list = openDeviceTab();

        row(list, 0).findViewById(R.id.ver117_item_play).performClick();
        // A wrong password is reported by a dialog.
        waitFor(() -> promptShown(R.string.password_ver117_error3));
        assertTrue(promptShown(R.string.password_ver117_error3));
        row(list, 1).findViewById(R.id.ver117_item_play).performClick();
        // A user name other than the stored "admin" is reported by a separate dialog.
        waitFor(() -> promptShown(R.string.Invaled_ver117_UserName));
        assertTrue(promptShown(R.string.Invaled_ver117_UserName));
        row(list, 2).findViewById(R.id.ver117_item_play).performClick();
        // An offline device is reported by a toast, not a dialog.
        waitFor(() -> toast().equals(text(R.string.ver117_alarminfo_equipment)));
        assertEquals(text(R.string.ver117_alarminfo_equipment), toast());
        // None of the three failures may open live view.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // ---- adding a device ----

    private DeviceListFragment openEmptyDeviceTab() {
        homeController = Robolectric.buildActivity(Ver117MainHomeActivity.class).setup();
        home = homeController.get();
        // The wait is on the fragment's view, not on rows, so it works with an empty list.
        waitFor(() -> deviceTab() != null && deviceTab().getView() != null);
        return deviceTab();
    }

    private Activity chooseKind(DeviceListFragment list, int kind) {
        // The add button opens the chooser; clicking the given kind id there starts that kind's
        // next screen, which the caller follows from the returned chooser.
        list.getView().findViewById(R.id.ver117_btn_add).performClick();
        Activity choose = next(home, Ver117ChooseAddDevActivity.class);
        click(choose, kind);
        return choose;
    }

    /** Adds a recorder on the add screen with its name, ID and password typed in. */
    private void typeInRecorder(DeviceListFragment list, String name, String umid, String password) {
        Activity add = next(chooseKind(list, R.id.ver117_add_NVR_dev), Ver117AddDeviceActivity.class);
        type(add, R.id.ver117_et_dev_name, name);
        type(add, R.id.ver117_et_umid, umid);
        type(add, R.id.ver117_et_pwd, password);
        click(add, R.id.ver117_bt_add);
    }

    @Test
    public void addButtonAddsARecorderByUmidAndByAddress() throws Exception {
        Cameras.add("famD0001", "admin", "Strong-1", 1);
        DeviceListFragment list = openEmptyDeviceTab();
        Activity add = next(chooseKind(list, R.id.ver117_add_NVR_dev), Ver117AddDeviceActivity.class);
        // Scanning starts the capture screen, and receiveResult hands back a scan result as that
        // screen would.
        click(add, R.id.ver117_bt_scan);
        Intent scan = started(add, Ver117CustomCaptureActivity.class);
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT,
                "{\"devUmid\":\"famD0001\",\"devUser\":\"admin\",\"devPasswd\":\"Strong-1\",\"devChNum\":1}"));
        // The scanned code fills in the UMID field.
        assertEquals("famD0001", ((EditText) add.findViewById(R.id.ver117_et_umid)).getText().toString());
        type(add, R.id.ver117_et_dev_name, "Shop");
        click(add, R.id.ver117_bt_add);
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        // Adding returns to the home screen, which the manifest must declare single-task, so the
        // existing home and its list are brought forward instead of a second copy.
        started(add, Ver117MainHomeActivity.class);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager()
                .getActivityInfo(new ComponentName(app, Ver117MainHomeActivity.class), 0).launchMode);
        waitFor(() -> list.deviceAdapter.getCount() == 1);

        Cameras.add("famD0002", "admin", "Strong-1", 1);
        typeInRecorder(list, "Hall", "famD0002", "Strong-1");
        waitFor(() -> list.deviceAdapter.getCount() == 2);
        tapRow(list, 1);
        // Expanding "Hall" adds its one channel row, "Hall 1".
        waitFor(() -> list.deviceAdapter.getCount() == 3);
        assertEquals("[Shop, Hall, Hall 1]", names(list.deviceAdapter.getNodes()).toString());
        tapRow(list, 2);
        // Tapping a channel row opens live view of that channel alone.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("[Hall 1]", names((List<Ver117PlayNode>) started(home, Ver117PlayActivity.class).getSerializableExtra("nodes")).toString());
        // Tapping "Hall" again collapses it before the next add.
        tapRow(list, 1);
        waitFor(() -> list.deviceAdapter.getCount() == 2);

        Activity byAddress = next(chooseKind(list, R.id.ver117_add_NVR_dev), Ver117AddDeviceActivity.class);
        // The address radio button switches the form to address, port and user fields.
        click(byAddress, R.id.ver117_rb_ip_address);
        type(byAddress, R.id.ver117_et_dev_name, "Office");
        type(byAddress, R.id.ver117_et_ip_address, "192.168.1.64");
        type(byAddress, R.id.ver117_et_port, "5800");
        type(byAddress, R.id.ver117_et_uname, "admin");
        type(byAddress, R.id.ver117_et_pwd, "Strong-2");
        click(byAddress, R.id.ver117_bt_add);
        waitFor(byAddress::isFinishing);
        waitFor(() -> list.deviceAdapter.getCount() == 3);
        assertEquals("[Shop, Hall, Office]", names(list.deviceAdapter.getNodes()).toString());
        // A device added by address keeps the address it was given.
        assertEquals("192.168.1.64", list.deviceAdapter.getNodes().get(2).getIp());
    }

    @Test
    public void addScreenRefusesAnEmptyNameADuplicateAMalformedIdAndAForeignDevice() {
        addDevice("Shop", "famD0001", "Strong-1", 1);
        // This UID is registered with a different key, so adding it on the cloud-camera screen
        // must fail authorisation.
        Cloud.registerUid("famF0001", "another-makers-key", "pk-f");
        // The add screen is opened directly with a device type extra, skipping the chooser.
        Activity add = Robolectric.buildActivity(Ver117AddDeviceActivity.class,
                new Intent(app, Ver117AddDeviceActivity.class).putExtra("devType", 3)).setup().get();
        type(add, R.id.ver117_et_umid, "famD0002");
        click(add, R.id.ver117_bt_add);
        // The empty-name check is synchronous, so its toast is already there without waiting.
        assertEquals(text(R.string.input_not_empty), toast());

        type(add, R.id.ver117_et_dev_name, "Shop again");
        type(add, R.id.ver117_et_umid, "famD0001");
        click(add, R.id.ver117_bt_add);
        // "famD0001" is already on the account as "Shop", so a second add of the same ID fails.
        waitFor(() -> toast().equals(text(R.string.add_ver117_failed)));
        assertEquals(text(R.string.add_ver117_failed), toast());

        // The next refusal shows the same toast text, so the old toast is cleared to keep the wait
        // from matching it at once.
        ShadowToast.reset();
        // An ID of this length fails with the same toast as the duplicate.
        type(add, R.id.ver117_et_umid, "famD0001-this-id-is-far-too-long-to-be-one");
        click(add, R.id.ver117_bt_add);
        waitFor(() -> toast().equals(text(R.string.add_ver117_failed)));
        assertEquals(text(R.string.add_ver117_failed), toast());

        Activity cloudCamera = Robolectric.buildActivity(Ver117AddDeviceActivity.class,
                new Intent(app, Ver117AddDeviceActivity.class).putExtra("devType", 1)).setup().get();
        type(cloudCamera, R.id.ver117_et_dev_name, "Porch");
        type(cloudCamera, R.id.ver117_et_umid, "famF0001");
        click(cloudCamera, R.id.ver117_bt_add);
        waitFor(() -> toast().equals(text(R.string.device_auth_failed)));
        assertEquals(text(R.string.device_auth_failed), toast());

        // The refused adds leave the cloud with only what addDevice put there for "Shop".
        assertEquals(2, nodesInCloud());
    }

    /** The phone is on this Wi-Fi network, and sees these others. */
    private void wifi(String ssid, String... seen) {
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Only the SSID is set; Robolectric reports this as the current connection.
        shadowOf(info).setSSID(ssid);
        shadowOf(wifiManager).setConnectionInfo(info);
        List<ScanResult> results = new ArrayList<>();
        for (String name : seen) {
            // Scan results carry only their SSID; no other field is filled.
            ScanResult result = new ScanResult();
            result.SSID = name;
            results.add(result);
        }
        shadowOf(wifiManager).setScanResults(results);
    }

    /** Enters the home network on the Wi-Fi screen and goes through the prepare screen. */
    private Activity enterWifi(Activity wifiScreen, String password) {
        type(wifiScreen, R.id.ver117_et_pwd, password);
        // Next leads to the prepare screen, whose own next button is clicked too; the caller
        // follows the screen after it from the returned activity.
        click(wifiScreen, R.id.ver117_next);
        Activity prepare = next(wifiScreen, Ver117DevPrepareActivity.class);
        click(prepare, R.id.ver117_tv_next);
        return prepare;
    }

    /** The bind screen waits until the camera has reported in, then the user names it and adds it. */
    private void bindAndName(Activity bind, String name) {
        // The bind screen moves on by itself once the camera has reported in, so its started
        // activity is awaited.
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Activity named = next(bind, AddAPDevActivity.class);
        type(named, R.id.et_name, name);
        // Adding the named camera leads back to the home screen.
        click(named, R.id.btn_add);
        waitFor(() -> shadowOf(named).peekNextStartedActivity() != null);
        started(named, Ver117MainHomeActivity.class);
    }

    private void allowLocation() {
        // The Wi-Fi screens read the phone's SSID, which Android gives only with location
        // permission granted and a location provider on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @Test
    public void cloudCameraIsAddedThroughItsHotspot() {
        allowLocation();
        wifi("HomeNet", "HomeNet", "Neighbour");
        Cameras.add("famH0001", "admin", "Strong-1", 1);
        DeviceListFragment list = openEmptyDeviceTab();
        Activity kind = next(chooseKind(list, R.id.ver117_add_cloud_dev),
                Ver117ChooseAddWifiOrLineDevActivity.class);
        click(kind, R.id.ver117_AP_connect);
        // The hotspot flow starts with the home network's password; the network name comes from
        // the phone.
        Activity prepare = enterWifi(next(kind, Ver117APSet1Activity.class), "wifi-pass");

        Activity hotspot = next(prepare, Ver117APSet2Activity.class);
        // The phone now sees only the camera's hotspot network, and the hotspot screen moves on
        // once it has talked to the camera.
        wifi("TSAP_H0001");
        waitFor(() -> shadowOf(hotspot).peekNextStartedActivity() != null);
        // The home network name and the typed password must both have reached the camera over its
        // hotspot.
        assertEquals("HomeNet", Cameras.camera("172.20.120.1").wifiSsid);
        assertEquals("wifi-pass", Cameras.camera("172.20.120.1").wifiPassword);
        Activity wait = next(hotspot, Ver117APSetWaitActivity.class);
        // The token that the wait screen received is bound to the camera in the cloud, which lets
        // the bind screen find it.
        Cloud.bindToken(wait.getIntent().getStringExtra("token"), "famH0001", "pk-h", "", 1);
        click(wait, R.id.ver117_bt_AP_set_succeed);
        bindAndName(next(wait, Ver117APSet3Activity.class), "Kitchen");
        waitFor(() -> list.deviceAdapter.getCount() == 1);
        assertEquals("Kitchen", list.deviceAdapter.getNodes().get(0).getName());
        assertEquals("famH0001", list.deviceAdapter.getNodes().get(0).getUmid());
        // The new node carries the password the camera was registered with in Cameras.
        assertEquals("Strong-1", list.deviceAdapter.getNodes().get(0).getDev_passaword());
    }

    @Test
    public void cloudCameraIsAddedByShowingItAQrCode() {
        allowLocation();
        wifi("HomeNet", "HomeNet");
        Cameras.add("famQ0001", "admin", "Strong-1", 1);
        // A second account adds the camera first, so this flow must take it over from that owner.
        Looping.registerByPhone("86", "13800000002", "secret2");
        login("13800000002", "secret2");
        addDevice("Old owner's", "famQ0001", "Strong-1", 1);
        login(PHONE, "secret1");
        DeviceListFragment list = openEmptyDeviceTab();
        Activity kind = next(chooseKind(list, R.id.ver117_add_cloud_dev),
                Ver117ChooseAddWifiOrLineDevActivity.class);
        click(kind, R.id.ver117_qr_set_net);
        Activity prepare = enterWifi(next(kind, Ver117QRSet1Activity.class), "wifi-pass");

        Ver117QRSet2Activity qr = (Ver117QRSet2Activity) next(prepare, Ver117QRSet2Activity.class);
        assertNotNull(((ImageView) qr.findViewById(R.id.ver117_iv_qrcode)).getDrawable());
        // The QR screen exposes its code's content; the token is built from that content's "ssid",
        // "pwd" and "random" fields with the app's own AuthUtil.
        JSONObject seen = JSON.parseObject(qr.qrContent);
        Cloud.bindToken(AuthUtil.encryptToken(seen.getString("ssid"), seen.getString("pwd"), seen.getString("random")), "famQ0001", "pk-q", "", 1);
        // The button tells the app that the camera has taken the code, and the flow moves on to
        // binding.
        click(qr, R.id.ver117_heard_bi_btn);
        bindAndName(next(qr, Ver117APSet3Activity.class), "Nursery");
        waitFor(() -> list.deviceAdapter.getCount() == 1);
        assertEquals("Nursery", list.deviceAdapter.getNodes().get(0).getName());

        login("13800000002", "secret2");
        // Once the camera is bound to the first account, the old owner's cloud holds no nodes.
        assertEquals(0, nodesInCloud());
    }

    @Test
    public void wiredDevicesAreFoundOnTheLocalNetwork() {
        // Giving the camera a LAN address makes it visible to the local search.
        Cameras.add("famW0001", "admin", "Strong-1", 1).lanIp = "192.168.1.30";
        DeviceListFragment list = openEmptyDeviceTab();
        Activity kind = next(chooseKind(list, R.id.ver117_add_cloud_dev),
                Ver117ChooseAddWifiOrLineDevActivity.class);
        click(kind, R.id.ver117_add_line_dev);
        Activity prepare = next(kind, Ver117DevPrepareActivity.class);
        click(prepare, R.id.ver117_tv_next);
        // The search screen moves on by itself once it has found the camera, with its UMID filled
        // in.
        Activity search = next(prepare, Ver117QRSet3Activity.class);
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Activity add = next(search, Ver117AddDeviceActivity.class);
        assertEquals("famW0001", ((EditText) add.findViewById(R.id.ver117_et_umid)).getText().toString());
        type(add, R.id.ver117_et_dev_name, "Cellar");
        type(add, R.id.ver117_et_pwd, "Strong-1");
        click(add, R.id.ver117_bt_add);
        waitFor(() -> list.deviceAdapter.getCount() == 1);

        Cameras.add("famW0002", "admin", "Strong-1", 4).lanIp = "192.168.1.31";
        Activity recorder = next(chooseKind(list, R.id.ver117_add_NVR_dev), Ver117AddDeviceActivity.class);
        click(recorder, R.id.ver117_bt_local_search);
        Activity lan = next(recorder, Ver117SearchLocalDevActivity.class);
        // The search finds both cameras, the one already added and the new recorder.
        waitFor(() -> ((RecyclerView) lan.findViewById(R.id.ver117_rv_dev)).getAdapter().getItemCount() == 2);
        layout(lan);
        RecyclerView found = lan.findViewById(R.id.ver117_rv_dev);
        // The first row, for "famW0001", must be marked as already added.
        assertEquals(View.VISIBLE, found.getChildAt(0).findViewById(R.id.ver117_tv_already_add).getVisibility());
        found.getChildAt(1).findViewById(R.id.ver117_ib_add).performClick();
        Activity prefilled = next(lan, Ver117AddDeviceActivity.class);
        // The prefilled add screen gets the found device's UMID and address through its intent.
        assertEquals("famW0002", prefilled.getIntent().getStringExtra("UMID"));
        assertEquals("192.168.1.31", prefilled.getIntent().getStringExtra("DEV_IP"));
        type(prefilled, R.id.ver117_et_dev_name, "Store");
        type(prefilled, R.id.ver117_et_pwd, "Strong-1");
        click(prefilled, R.id.ver117_bt_add);
        waitFor(() -> list.deviceAdapter.getCount() == 2);
        tapRow(list, 1);
        // Expanding the four-channel "Store" gives 2 + 4 = 6 rows.
        waitFor(() -> list.deviceAdapter.getCount() == 6);
        assertEquals(6, list.deviceAdapter.getCount());
    }

    // ---- J9 edit and delete ----

    @Test
    public void editIconRenamesADeviceAndALongPressDeletesOne() {
        addDevice("Shop", "famE0001", "Strong-1", 1);
        addDevice("Hall", "famE0002", "Strong-1", 1);
        DeviceListFragment list = openDeviceTab();
        // The edit icon opens the modify screen for that row's device.
        row(list, 0).findViewById(R.id.ver117_item_edit).performClick();
        Activity edit = next(home, Ver117ModifyDeviceActivity.class);
        type(edit, R.id.ver117_et_dev_name, "Shop front");
        click(edit, R.id.ver117_bt_save);
        waitFor(() -> names(list.deviceAdapter.getNodes()).contains("Shop front"));
        assertEquals("[Shop front, Hall]", names(list.deviceAdapter.getNodes()).toString());
        // Renaming must leave the node's stream number at 1.
        assertEquals(1, list.deviceAdapter.getNodes().get(0).getDev_stream_no());

        ListView lv = list.getView().findViewById(R.id.ver117_lvLive);
        // Long-press on "Hall", then confirm, deletes it.
        lv.getOnItemLongClickListener().onItemLongClick(lv, row(list, 1), 1, 1);
        ShadowLooper.idleMainLooper();
        clickInDialog(R.string.confirmver117_);
        waitFor(() -> list.deviceAdapter.getCount() == 1);
        assertEquals("[Shop front]", names(list.deviceAdapter.getNodes()).toString());

        // the page is left before the reply comes
        lv.getOnItemLongClickListener().onItemLongClick(lv, row(list, 0), 0, 0);
        ShadowLooper.idleMainLooper();
        // Confirming straight from the dialog, then running only one main-looper task, leaves the
        // delete reply still pending when the home screen is destroyed.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text(R.string.confirmver117_)).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        homeController.pause().stop().destroy();
        // The success toast must still appear after the page is gone.
        waitFor(() -> toast().equals(text(R.string.delete_ver117_success)));
        assertEquals(text(R.string.delete_ver117_success), toast());
    }

    // ---- J10 sharing ----

    @Test
    public void shareIconSharesADeviceAndMySharesCancelsIt() {
        // The account to share with must exist before the share.
        Looping.registerByPhone("86", "13800000002", "secret2");
        addDevice("Shop", "famS0001", "Strong-1", 1);
        DeviceListFragment list = openDeviceTab();
        row(list, 0).findViewById(R.id.ver117_share).performClick();
        Activity share = next(home, ShareDevActivity.class);
        click(share, R.id.account_share_tv);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The share dialog's only text field takes the account to share with.
        EditText account = (EditText) find(ask.getWindow().getDecorView(), v -> v instanceof EditText);
        account.setText("13800000002");
        clickInDialog(R.string.confirmver117_);
        waitFor(() -> toast().equals(text(R.string.share_ver117_success)));
        layout(share);
        // After the share, the screen lists the account with its country code in front.
        assertNotNull(findText(share.getWindow().getDecorView(), "8613800000002"));

        click(share, R.id.account_share_tv);
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof EditText)).setText("13899999999");
        clickInDialog(R.string.confirmver117_);
        waitFor(() -> toast().equals(text(R.string.share_ver117_failed)));
        assertEquals(text(R.string.share_ver117_failed), toast());

        Activity mine = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        // The layout runs inside the condition because the share list fills after loading, and its
        // rows exist only after a layout pass.
        waitFor(() -> { layout(mine); return findText(mine.getWindow().getDecorView(), "Shop") != null; });
        View item = findText(mine.getWindow().getDecorView(), "Shop");
        while (item.findViewById(R.id.iv_delete_share) == null) item = (View) item.getParent();
        item.findViewById(R.id.iv_delete_share).performClick();
        ShadowLooper.idleMainLooper();
        clickInDialog(R.string.confirmver117_);
        // Cancelling the share must remove "Shop" from the list.
        waitFor(() -> { layout(mine); return findText(mine.getWindow().getDecorView(), "Shop") == null; });
        assertNull(findText(mine.getWindow().getDecorView(), "Shop"));

        login("13800000002", "secret2");
        openEmptyDeviceTab();
        // The second account must see no devices once the share has been cancelled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, deviceTab().deviceAdapter.getCount());
    }

    // ---- J11 super password ----

    @Test
    public void scanningADevicesQrCodeShowsItsSuperPassword() {
        Cloud.setSuperPassword("001234ABCDEF", "Sup3r-77");
        // Camera permission is granted so the scan screen can open; the scan itself is fed in
        // through handleScanResult.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        DeviceListFragment list = openEmptyDeviceTab();
        list.getView().findViewById(R.id.ver117_ib_scan_pwd).performClick();
        Ver117ScanQRCodeActivity scan = (Ver117ScanQRCodeActivity) next(home, Ver117ScanQRCodeActivity.class);

        scan.handleScanResult("{\"type\":1,\"mac\":\"00:12:34:AB:CD:EF\",\"time\":\"20240101\"}");
        // A code for the registered device opens the scan result dialog holding its super
        // password.
        waitFor(() -> promptShown(R.string.scan_resultver117_) && dialogText().contains("Sup3r-77"));
        assertTrue(dialogText().contains("Sup3r-77"));
        clickInDialog(R.string.confirmver117_);

        // A device with no super password registered gives the parsing error dialog.
        scan.handleScanResult("{\"type\":1,\"mac\":\"00:12:34:00:00:01\"}");
        waitFor(() -> promptShown(R.string.qr_code_ver117_parsing_error));
        assertTrue(promptShown(R.string.qr_code_ver117_parsing_error));
        clickInDialog(R.string.confirmver117_);
        // Text that is not a device code gives the same error.
        scan.handleScanResult("not a device code");
        waitFor(() -> promptShown(R.string.qr_code_ver117_parsing_error));
        assertTrue(promptShown(R.string.qr_code_ver117_parsing_error));
    }

    // ---- J12 the camera's hotspot ----

    @Test
    public void loginScreenHotspotOpensLiveViewOfTheCamerasOwnNode() {
        // The phone is on the camera's hotspot network before the login screen opens.
        wifi("TSAP_0001");
        Activity login = Robolectric.buildActivity(Ver117UserLoginActivity.class).setup().get();
        click(login, R.id.ver117_ll_WIFI);
        Activity hotspot = next(login, Ver117APSet2Activity.class);
        // The hotspot screen goes to live view by itself, with no sign in.
        waitFor(() -> shadowOf(hotspot).peekNextStartedActivity() != null);
        Intent live = started(hotspot, Ver117PlayActivity.class);
        // The flag tells live view that it is connected over the camera's Wi-Fi.
        assertTrue(live.getBooleanExtra("isWifiConnect", false));
        Ver117PlayNode camera = ((List<Ver117PlayNode>) live.getSerializableExtra("nodes")).get(0);
        // The node is named after the hotspot's SSID and connects as user "admin".
        assertEquals("TSAP_0001", camera.getName());
        assertTrue(camera.getConnParams().contains("DevUserName=admin"));
        // connectByAddr on the node's address with these credentials must return 1.
        assertEquals(1, new app.device.DeviceManager().connectByAddr(camera.getIp(), "admin", "admin123"));
    }
}
