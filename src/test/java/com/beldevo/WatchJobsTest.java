/*
 * Robolectric tests that drive the app's live view, its playback of a device's recordings and its
 * cloud-storage playback, with devices, recordings and clips supplied by the Cameras and Cloud
 * helpers. setUp must run first: it resets the shared singletons and helpers, replaces the
 * AsyncTask executor and logs a viewer account in. Each test adds devices through the app's own
 * call and opens screens with open(), which records every controller in opened so that tearDown
 * can finish them. Taps go through click, touch and clickRow, which then let the loopers run, and
 * because the app finishes its work asynchronously, assertions poll with waitFor instead of
 * checking once.
 */
package com.beldevo;

import static com.beldevo.Looping.click;
import static com.beldevo.Looping.enableTaps;
import static com.beldevo.Looping.find;
import static com.beldevo.Looping.layout;
import static com.beldevo.Looping.succeeds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxraVia.TsCustomplay.Ver117MenuBean;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.IxraVia.TsCustomplay.Ver117SeekTimeBar;
import com.IxraVia.TsCustomplay.Ver117VideoListResult;
import com.beldevo.application.CustomWidget.Ver117TimePickerView;
import com.beldevo.application.CustomWidget.VideoLayout;
import com.beldevo.application.CustomWidget.WheelListView.Ver117WheelView;
import com.beldevo.application.ListAdapter.PrePointAdapter;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.DeviceConfig.list.Ver117AcAddToPlay;
import com.beldevo.application.activity.DeviceConfig.list.Ver117DvrSetActivity;
import com.beldevo.application.activity.Main.Ver117SelectPlaybackFragment;
import com.beldevo.application.activity.PlayView.Ver117AcRemotePlay2;
import com.beldevo.application.activity.PlayView.Ver117CloudStoragePLayActivity;
import com.beldevo.application.activity.PlayView.Ver117PlayActivity;
import com.beldevo.application.activity.Ver117MainHomeActivity;
import com.beldevo.application.activity.Web.Ver117PayYunServiceActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import alarm.model.NodeBean;
import alarm.model.VideoCanvas;
import alarm.settings.DeviceManager;
import alarm.settings.LoginManager;
import app.client.ClientCore;
import app.ptz.dialog.ListChooserDialog;
import standin.Cameras;
import standin.Cloud;
import standin.MediaFile;

/** J13-J15: live view, playback of a device's recordings, cloud-storage playback. */
@RunWith(RobolectricTestRunner.class)
public class WatchJobsTest {
    /**
     * Device umids used as keys in Cameras, Cloud and the app's node list; PASSWORD is the admin
     * password given both to Cameras and to the app's node in addDevice, so the two sides match.
     */
    private static final String PORCH = "WATCH0000001", HALL = "WATCH0000002", GATE = "WATCH0000003", PASSWORD = "Pass9876";
    /**
     * Every controller built by open(), in opening order; tearDown walks it backwards, turn looks
     * screens up in it, and tests take its last entry to pause and resume the newest screen.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private Ver117MyApplication app;
    /**
     * A bare Activity built in setUp, used only as the context for login and for adding devices.
     */
    private Activity activity;
    @Rule
    public final TestRule rgba = Looping.playersDrawInRgba();

    @Before
    public void setUp() throws Exception {
        // What a test before may have left: a tap that ButterKnife still holds back, the local mode,
        // an AsyncTask still running on the shared serial executor.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        // The executor override above comes before anything that may start an AsyncTask; its
        // daemon thread cannot keep the JVM alive if a task is still running when the tests end.
        enableTaps();
        ClientCore.getInstance().setLocalMode(false);
        // Both helpers are cleared so that devices, recordings and cloud orders from an earlier
        // test do not show up in this one.
        Cloud.reset();
        Cameras.clear();
        app = (Ver117MyApplication) RuntimeEnvironment.getApplication();
        // The SDK is set up before the storage state, the login and the device calls that follow.
        Ver117MyApplication.initSdk(app);
        // Code that checks the external storage state sees it mounted, which the snapshot and
        // recording checks below rely on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers the account that the next line logs in with; succeeds waits for the login's
        // callback.
        Looping.registerByPhone("", "viewer", "secret1");
        succeeds(done -> LoginManager.login(activity, 0, "viewer", "secret1", "", false, "127.0.0.1", "", done));
    }

    /** Leaves the screens as the user does, so that their players stop. */
    @After
    public void tearDown() {
        // Backwards, so a screen opened from another is finished before the one beneath it;
        // finish() comes before pause, stop and destroy, as when the user leaves.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).get().finish();
            opened.get(i).pause().stop().destroy();
        }
        // Runs main-looper work posted up to 6 s ahead, so delayed stop work from the players runs
        // now instead of during the next test.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    }

    /** Opens a screen as the system would for this intent. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible, so its
        // views can be tapped at once.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Turns the device to landscape, as after a full-screen tap; true when the screen kept running through the turn. */
    private boolean turn(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                // A copy of the current configuration, so orientation is the only value that
                // changes.
                Configuration land = new Configuration(screen.getResources().getConfiguration());
                land.orientation = Configuration.ORIENTATION_LANDSCAPE;
                // Robolectric either recreates the activity or calls onConfigurationChanged,
                // depending on what its manifest entry handles; after a recreation get() returns a
                // new instance, so the comparison below is false.
                controller.configurationChange(land);
                return controller.get() == screen;
            }
        }
        // A screen not opened through open() is never found and counts as not kept.
        return false;
    }

    /** Adds a device through the app's own call. */
    private void addDevice(String umid, String name, int channels, int devType) {
        // The device is known to Cameras before the app adds it, with the same admin account and
        // channel count as the node.
        Cameras.add(umid, "admin", PASSWORD, channels);
        NodeBean node = new NodeBean();
        node.initWithUmid(name, "admin", PASSWORD, umid, channels, 0, 1);
        node.setDevType(devType);
        // succeeds waits for the add call's callback before the test goes on.
        succeeds(done -> DeviceManager.addDeviceByUmid(activity, node, done));
    }

    /** Runs the main looper (its clock too) for up to 5 s until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition) {
        // The 5 s limit is 250 rounds of 20 ms; the result is false when the condition never held.
        return Looping.waitFor(20, 250, condition);
    }

    /** Lets the main looper (its clock too) and the background threads run for a moment: 15 rounds. */
    private static void settle() {
        // The condition never holds, so all 15 rounds always run, about 300 ms by the same 20 ms
        // step.
        Looping.waitFor(20, 15, () -> false);
    }

    /**
     * The event is at (0, 0) with down and event time 0, so only its action matters; settle lets
     * the handler's work run.
     */
    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        settle();
    }

    /**
     * The row's view is built fresh from the adapter, so the list need not have laid out its rows;
     * both position and id are the row index.
     */
    private static void clickRow(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        settle();
    }

    /**
     * The menu's RecyclerView is laid out first so that its layout manager has item views; the
     * item clicked is the inner ver117_ll_wnd1 view of the first item of the wanted type, and an
     * absent type fails the test.
     */
    private static void clickMenu(Ver117PlayActivity live, Ver117MenuBean.MenuType type) {
        layout(live.layoutMenu2, 1600);
        List<Ver117MenuBean> items = live.menuAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).menuType == type) {
                click(live.layoutMenu2.getLayoutManager().findViewByPosition(i).findViewById(R.id.ver117_ll_wnd1));
                settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + type);
    }

    /**
     * The preset slots as the PTZ panel's adapter holds them, in slot order.
     */
    private static List<app.db.prepoint.DeviceRecord> presets(Ver117PlayActivity live) {
        return ((PrePointAdapter) live.recycler_prepoint.getAdapter()).getData();
    }

    /**
     * The slot is a zero-based adapter position; the app's toasts number slots from one, so slot 1
     * shows as 2.
     */
    private static void clickPreset(Ver117PlayActivity live, int slot) {
        layout(live.recycler_prepoint, 1600);
        click(live.recycler_prepoint.getLayoutManager().findViewByPosition(slot));
        settle();
    }

    /** Turns the picker's wheels (year, month, day, hour, minute) to a time. */
    private static void pick(Ver117TimePickerView picker, int... time) {
        // Wheels are the picker's first children in the order year, month, day, hour, minute, each
        // indexed from the value in first; for 2024, 3, 5, 9, 0 the items set are 24, 2, 4, 9, 0.
        // Wheels beyond the values given are left as they are.
        int[] first = {2000, 1, 1, 0, 0};
        for (int i = 0; i < time.length; i++) {
            ((Ver117WheelView) picker.getChildAt(i)).setCurrentItem(time[i] - first[i]);
        }
    }

    /**
     * Local time in the default time zone; clear() zeroes seconds and milliseconds, and Calendar
     * counts months from zero, hence month - 1, so millis(2024, 3, 5, 10, 0) is 5 March 2024 at
     * 10:00:00.000.
     */
    private static long millis(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    /** The calendar's button of a day. */
    private static View dayView(View view, CalendarDay day) {
        // Only CheckedTextView nodes are tested; each is asked for its date by reflection and
        // compared with the wanted day, and a failed reflective call fails the test.
        return find(view, v -> {
            if (!(v instanceof CheckedTextView)) {
                return false;
            }
            try {
                Method date = v.getClass().getMethod("getDate");
                // setAccessible lets the call go through even when the view's class is not public.
                date.setAccessible(true);
                return day.equals(date.invoke(v));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The time under the playback timeline's cursor, in seconds since 1970. */
    private static long cursor(Ver117AcRemotePlay2 player) {
        try {
            // currentSeconds is a private field of the timeline, read on the player's seekBar.
            Field current = Ver117SeekTimeBar.class.getDeclaredField("currentSeconds");
            current.setAccessible(true);
            return current.getLong(player.seekBar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's home, once the device list has loaded. */
    private Ver117MainHomeActivity openHome() {
        Ver117MainHomeActivity home = open(Ver117MainHomeActivity.class, new Intent(app, Ver117MainHomeActivity.class));
        // The home is ready once the application holds a non-empty list of camera nodes; otherwise
        // the test fails after 5 s.
        assertTrue(waitFor(() -> app.getCameraNodes() != null && !app.getCameraNodes().isEmpty()));
        return home;
    }

    /** The playback tab of the app's home. */
    private Ver117SelectPlaybackFragment openPlaybackTab() {
        Ver117MainHomeActivity home = openHome();
        // Tab index 2 is the playback tab; its fragment is found by the tag of the tab now
        // current.
        home.ver117mMyFragmentTabLayout.getFragmentTabHost().setCurrentTab(2);
        settle();
        Ver117SelectPlaybackFragment tab = (Ver117SelectPlaybackFragment) home.getSupportFragmentManager()
                .findFragmentByTag(home.ver117mMyFragmentTabLayout.getFragmentTabHost().getCurrentTabTag());
        // The device list of the tab must show at least one row before the tab is used.
        assertTrue(waitFor(() -> tab.ver117listView.getAdapter().getCount() > 0));
        return tab;
    }

    /** Picks the span on the tab's start and end wheels. */
    private static void pickSpan(Ver117SelectPlaybackFragment tab, int[] start, int[] end) {
        // The start box is checked before the wheels are turned and the end box before turning
        // them again, so the single picker sets each end of the span in turn.
        tab.ver117cbox_time_start.setChecked(true);
        pick(tab.ver117timePickerView, start);
        tab.ver117cbox_time_end.setChecked(true);
        pick(tab.ver117timePickerView, end);
    }

    /**
     * Waits for the screen to start another one, then takes that intent off the queue, so the next
     * call sees the one after it; peek only looks.
     */
    private static Intent nextStarted(Activity from) {
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        return shadowOf(from).getNextStartedActivity();
    }

    /** Live view of the camera nodes, as the device list starts it (single: a tap, else the multi-select button). */
    private Ver117PlayActivity liveView(List<Ver117PlayNode> cameras, boolean single) {
        // Copied into an ArrayList so that the extra is a serializable list even when a subList
        // view is passed.
        Intent intent = new Intent(app, Ver117PlayActivity.class).putExtra("nodes", new ArrayList<>(cameras))
                .putExtra("isSingleSelect", single);
        return open(Ver117PlayActivity.class, intent);
    }

    /**
     * The application's play nodes that are cameras of the given device, in list order; empty when
     * the device has not loaded.
     */
    private List<Ver117PlayNode> cameras(String umid) {
        List<Ver117PlayNode> cameras = new ArrayList<>();
        for (Ver117PlayNode node : app.getPlayNodes()) {
            if (node.isCamera() && umid.equals(node.umid)) {
                cameras.add(node);
            }
        }
        return cameras;
    }

    /** J13: live view of a camera tapped in the device list, and each of its controls. */
    @Test
    public void liveViewFromTheDeviceList() {
        // A one-channel device of type 0.
        addDevice(PORCH, "Porch", 1, 0);
        Ver117MainHomeActivity home = openHome();
        ListView list = home.findViewById(R.id.ver117_lvLive);
        // The collapsed list has one row for the device; a tap expands it, adding a row for its
        // camera.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        clickRow(list, 0);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        clickRow(list, 1);
        // Robolectric does not start the intent itself, so the test opens the screen from the
        // intent the home started.
        Ver117PlayActivity live = open(Ver117PlayActivity.class, nextStarted(home));
        VideoCanvas canvas = live.playLayout.videoCanvases[0];
        // the camera's own pictures, as wide as it sends them
        assertTrue(waitFor(() -> canvas.isPlaying() && canvas.imageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) canvas.imageView.getDrawable()).getBitmap().getWidth() == Cameras.camera(PORCH).width));

        // The layout's page size follows the screen-count items in the menu.
        clickMenu(live, Ver117MenuBean.MenuType.FourScreen);
        assertEquals(4, live.playLayout.onePageNum);
        clickMenu(live, Ver117MenuBean.MenuType.OneScreen);
        assertEquals(1, live.playLayout.onePageNum);

        // Switching from HD gives stream type 1 with the sub-stream radio checked, and the HD
        // item's label then reads as the SD name.
        clickMenu(live, Ver117MenuBean.MenuType.HD);
        assertTrue(waitFor(() -> canvas.getStreamType() == 1 && live.ver117rbSubStream.isChecked()));
        assertEquals(live.getString(R.string.video_mode_ver117_sd), live.findMenuBeanByType(Ver117MenuBean.MenuType.HD).showName);

        click(live.btnAudio);
        assertTrue(canvas.isAudioOn());

        // The toast is the save_in text followed by the file's path; stripping the prefix leaves a
        // path under the canvas's snapshot folder, and the file must not be empty.
        click(live.btnSnap);
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        String saved = ShadowToast.getTextOfLatestToast().substring(live.getString(R.string.image_ver117_save_in).length());
        assertTrue(saved.startsWith(canvas.snapPath) && new File(saved).length() > 0);

        // Recording starts and stops on the same button; settle in between lets a file be written,
        // and its folder then holds exactly one file.
        click(live.btnRecord);
        assertTrue(canvas.isRecording());
        settle();
        click(live.btnRecord);
        assertFalse(canvas.isRecording());
        assertTrue(waitFor(() -> new File(canvas.recordPath).list().length == 1));

        // talk: the device offers three kinds, the user picks the second and presses to talk
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The permission is granted first so that the talk button goes on to ask the device for
        // its kinds of talk.
        click(live.btnTalk);
        assertTrue(waitFor(() -> live.getSupportFragmentManager().findFragmentByTag(live.TAG) != null));
        ListChooserDialog chooser = (ListChooserDialog) live.getSupportFragmentManager().findFragmentByTag(live.TAG);
        ViewGroup kinds = chooser.getView().findViewById(R.id.ver117_ll_item_view);
        assertEquals(live.getString(R.string.radio_talk), ((TextView) kinds.getChildAt(2)).getText().toString());
        click(kinds.getChildAt(2));
        assertEquals(View.VISIBLE, live.layoutTalk.getVisibility());
        // Holding the press-to-talk button starts the canvas talking and lifting it stops it.
        touch(live.findViewById(R.id.btn_talk_press), MotionEvent.ACTION_DOWN);
        assertTrue(waitFor(canvas::isStarted));
        touch(live.findViewById(R.id.btn_talk_press), MotionEvent.ACTION_UP);
        assertFalse(canvas.isStarted());
        click(live.btnTalk);
        assertEquals(View.GONE, live.layoutTalk.getVisibility());

        // presets: a slot saved with its picture is kept, gone to and deleted
        clickMenu(live, Ver117MenuBean.MenuType.PTZ);
        // Six preset slots are shown.
        assertEquals(View.VISIBLE, live.layoutPtz.getVisibility());
        assertEquals(6, presets(live).size());
        // A tap on an empty slot saves it, as its toast shows; closing and reopening the panel
        // makes the list show the saved picture's path.
        clickPreset(live, 1);
        assertTrue(waitFor(() -> (live.getString(R.string.preset_add) + 2).equals(ShadowToast.getTextOfLatestToast())));
        click(live.findViewById(R.id.ver117_iv_close));
        clickMenu(live, Ver117MenuBean.MenuType.PTZ);
        assertTrue(new File(presets(live).get(1).getImagePath()).exists());
        // A second tap on a saved slot goes to it; in edit mode a tap selects the slot for
        // deletion, after which its image path is empty.
        clickPreset(live, 1);
        assertEquals(live.getString(R.string.preset_jump) + 2, ShadowToast.getTextOfLatestToast());
        click(live.tv_preset_edit);
        clickPreset(live, 1);
        click(live.findViewById(R.id.tv_preset_delete));
        click(live.findViewById(R.id.ver117_iv_close));
        clickMenu(live, Ver117MenuBean.MenuType.PTZ);
        assertEquals("", presets(live).get(1).getImagePath());
        click(live.findViewById(R.id.ver117_iv_close));

        // the lamp of a camera that has one
        assertTrue(waitFor(() -> live.findMenuBeanByType(Ver117MenuBean.MenuType.LightLamp) != null));
        // The lamp item appears only once the app knows the camera has one; the request below asks
        // the camera for channel 0's lamp state until it reports LampState 1.
        clickMenu(live, Ver117MenuBean.MenuType.LightLamp);
        assertTrue(waitFor(() -> Cameras.request(PORCH, "{\"Operation\":114,\"Request_Type\":0,\"Value\":{\"Channel\":0}}")
                .contains("\"LampState\":1")));

        // The full-screen button asks for landscape; turn then applies it, and the same screen
        // must still be playing.
        click(live.findViewById(R.id.ver117_iv_full_screen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        assertTrue(turn(live));
        assertTrue(canvas.isPlaying());

        // The Playback menu item and the settings button each start their own screen, checked by
        // class name.
        clickMenu(live, Ver117MenuBean.MenuType.Playback);
        assertEquals(Ver117AcRemotePlay2.class.getName(), nextStarted(live).getComponent().getClassName());
        click(live.btnSetting);
        assertEquals(Ver117DvrSetActivity.class.getName(), nextStarted(live).getComponent().getClassName());
    }

    /** J13 rules: the grid fits the number of cameras; a PTZ camera's first preset slot is its guard point; the warnings and the cloud menu. */
    @Test
    public void liveViewRules() {
        // Hall has ten channels; Gate is a device of type 2, the 4G camera below; Porch is fitted
        // with cloud storage before it is added.
        addDevice(HALL, "Hall", 10, 0);
        addDevice(GATE, "Gate", 1, 2);
        Cloud.fitCloudStorage(PORCH);
        addDevice(PORCH, "Porch", 1, 0);
        Cameras.camera(HALL).ptz = true;
        // Gate's data flow as Cloud.setFlow takes it, ending a day (86400 s) from now; Porch's
        // cloud order has already ended.
        Cloud.setFlow(GATE, 1024, 50, System.currentTimeMillis() / 1000 + 86400);
        Cloud.addCloudOrder(PORCH, 0, "2024-01-01 00:00:00", "2024-02-01 00:00:00");
        openHome();
        List<Ver117PlayNode> hall = cameras(HALL);
        // The asserted page sizes: 10 cameras give 16, 5 give 9 and 2 give 4.
        assertEquals(16, liveView(hall, false).playLayout.onePageNum);
        assertEquals(9, liveView(hall.subList(0, 5), false).playLayout.onePageNum);
        Ver117PlayActivity two = liveView(hall.subList(0, 2), false);
        assertEquals(4, two.playLayout.onePageNum);
        // The presets must have loaded before the PTZ panel is read.
        assertTrue(waitFor(() -> two.playLayout.isCurrentPreset()));
        clickMenu(two, Ver117MenuBean.MenuType.PTZ);
        // Slot 0 carries serial 99, the guard point, while slot 5 keeps serial 5.
        assertEquals(99, presets(two).get(0).getSerNum());
        assertEquals(5, presets(two).get(5).getSerNum());
        // a tap on an arrow turns the camera that way
        touch(two.findViewById(R.id.ver117_ptz_up), MotionEvent.ACTION_DOWN);
        touch(two.findViewById(R.id.ver117_ptz_up), MotionEvent.ACTION_UP);
        assertTrue(Cameras.camera(HALL).tilt > 0);
        assertEquals(0, Cameras.camera(HALL).pan);

        // a 4G camera with little data left warns of it; a camera whose cloud plan ran out tells that
        Ver117PlayActivity fourG = liveView(cameras(GATE), true);
        assertTrue(waitFor(() -> fourG.tv_warning.getVisibility() == View.VISIBLE));
        assertEquals(fourG.getString(R.string.flow_run_out), fourG.tv_warning.getText().toString());
        Ver117PlayActivity cloud = liveView(cameras(PORCH), true);
        assertTrue(waitFor(() -> cloud.tv_warning.getVisibility() == View.VISIBLE));
        assertEquals(cloud.getString(R.string.cloud_expired1), cloud.tv_warning.getText().toString());
        // Gate's live view has no Cloud item, while Porch's leads to the pay service screen.
        assertNull(fourG.findMenuBeanByType(Ver117MenuBean.MenuType.Cloud));
        clickMenu(cloud, Ver117MenuBean.MenuType.Cloud);
        assertEquals(Ver117PayYunServiceActivity.class.getName(), nextStarted(cloud).getComponent().getClassName());
    }

    /** J14: the playback tab searches the chosen camera's recordings of a span and plays them. */
    @Test
    public void playbackOfADevicesRecordings() {
        // One recording on channel 0 of 120 s, inside the 9:00 to 11:00 span picked below.
        addDevice(PORCH, "Porch", 1, 0);
        Cameras.addRecording(PORCH, 0, millis(2024, 3, 5, 10, 0), 120, 0);
        Ver117SelectPlaybackFragment tab = openPlaybackTab();
        ListView list = tab.ver117listView;
        // Expanding the device gives it a camera row, whose select box is ticked.
        clickRow(list, 0);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.ver117_item_select));
        pickSpan(tab, new int[]{2024, 3, 5, 9, 0}, new int[]{2024, 3, 5, 11, 0});
        // Stream type 1 is chosen before the search and reaches the player as tmpStreamType.
        click(tab.getView().findViewById(R.id.btnver117_pb_stram_type_1));
        click(tab.ver117btnAdd);
        Intent started = nextStarted(tab.getActivity());
        assertEquals(1, started.getIntExtra("tmpStreamType", 0));
        // The search found one segment, starting at hour 10.
        List<Ver117VideoListResult> found = (List<Ver117VideoListResult>) started.getSerializableExtra("vedioList");
        assertEquals(1, found.get(0).multiData.size());
        assertEquals(10, found.get(0).multiData.get(0).shour);

        Ver117AcRemotePlay2 player = open(Ver117AcRemotePlay2.class, started);
        TextView status = Ver117AcRemotePlay2.getPlayStatusView(player);
        // The status shows the pause label while the recording plays.
        assertTrue(waitFor(() -> player.getString(R.string.ver117_pause).contentEquals(status.getText())));
        // The timeline's cursor follows the recording (10:00:00 to 10:02:00), in seconds since 1970.
        long recording = millis(2024, 3, 5, 10, 0) / 1000;
        // Between 2 and 120 s into the recording, so it has moved on but not run past its end.
        assertTrue(waitFor(() -> cursor(player) >= recording + 2 && cursor(player) < recording + 120));
        // Left and come back to after the layout's 5 s: the play goes on from where it was.
        ActivityController<?> screen = opened.get(opened.size() - 1);
        // The pause outlasts the 5 s, and on resume the cursor must move on by at most 2 s from
        // where it stopped, so the play goes on rather than restarting.
        screen.pause();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        long paused = cursor(player);
        screen.resume();
        assertTrue(waitFor(() -> cursor(player) != paused));
        assertTrue(cursor(player) > paused && cursor(player) <= paused + 2);
        // The play button toggles: the play label while paused, the pause label again once
        // playing.
        click(player.playButton);
        assertTrue(waitFor(() -> player.getString(R.string.playver117_).contentEquals(status.getText())));
        click(player.playButton);
        assertTrue(waitFor(() -> player.getString(R.string.ver117_pause).contentEquals(status.getText())));
        click(player.findViewById(R.id.ver117_btn_voice));
        assertTrue(Ver117AcRemotePlay2.getPlayLayout(player).getAudio());
        click(player.snapButton);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(player.getString(R.string.image_ver117_save_in))));
        click(player.findViewById(R.id.ver117_ver117_btn_record));
        settle();
        click(player.findViewById(R.id.ver117_ver117_btn_record));
        // The recording lands in the record folder for the first camera's route, which then holds
        // one file.
        File records = new File(VideoLayout.getRecordDir(cameras(PORCH).get(0).getRoute()));
        assertTrue(waitFor(() -> records.list() != null && records.list().length == 1));
        // In landscape the title bar is hidden.
        click(player.btnFullScreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertTrue(turn(player));
        assertEquals(View.GONE, player.findViewById(R.id.ver117_title_layout).getVisibility());
    }

    /** J14 from live view: its Playback screen plays today's recordings, and its menu picks another channel and span. */
    @Test
    public void playbackFromLiveView() {
        // Channel 0 has a 60 s recording at midnight today, which the Playback screen plays at
        // once; channel 1 has one on another day, found only through the menu's span.
        addDevice(HALL, "Hall", 2, 0);
        Calendar today = Calendar.getInstance();
        Cameras.addRecording(HALL, 0, millis(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH), 0, 0), 60, 0);
        Cameras.addRecording(HALL, 1, millis(2024, 3, 5, 10, 0), 60, 1);
        Ver117MainHomeActivity home = openHome();
        // startPlayback starts the screen from the home, and the test opens it from that intent.
        Ver117AcRemotePlay2.startPlayback(home, cameras(HALL).get(0));
        Ver117AcRemotePlay2 player = open(Ver117AcRemotePlay2.class, nextStarted(home));
        TextView status = Ver117AcRemotePlay2.getPlayStatusView(player);
        assertTrue(waitFor(() -> player.getString(R.string.ver117_pause).contentEquals(status.getText())));
        TextView title = player.findViewById(R.id.ver117_tv_title);
        // The title names the first camera.
        assertEquals("Hall 1", title.getText().toString());

        // The menu starts the chooser for a result; the intent is kept to deliver that result
        // back.
        click(player.menuButton);
        Intent add = nextStarted(player);
        Ver117AcAddToPlay chooser = open(Ver117AcAddToPlay.class, add);
        ListView list = chooser.findViewById(R.id.ver117_lvLive);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        clickRow(list, 0);
        // After the expand, row 2 is the device's second camera, Hall 2.
        click(list.getAdapter().getView(2, null, list).findViewById(R.id.ver117_item_select));
        chooser.startTimeCheckBox.setChecked(true);
        pick(chooser.timePicker, 2024, 3, 5, 9, 0);
        chooser.endTimeCheckBox.setChecked(true);
        pick(chooser.timePicker, 2024, 3, 5, 11, 0);
        click(chooser.findViewById(R.id.ver117_start_liveview));
        // The start button ends the chooser; its result intent is then handed to the player as the
        // answer to the menu's request.
        assertTrue(waitFor(chooser::isFinishing));
        shadowOf(player).receiveResult(add, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        settle();
        settle();
        // The player now shows Hall 2 and is playing.
        assertTrue(waitFor(() -> "Hall 2".contentEquals(title.getText())
                && player.getString(R.string.ver117_pause).contentEquals(status.getText())));
        click(player.snapButton);
        // The snapshot is saved under Hall 2's photo folder, which shows the player switched
        // cameras.
        String hall2 = VideoLayout.getPhotoDir(cameras(HALL).get(1).getRoute());
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(player.getString(R.string.image_ver117_save_in) + hall2)));
    }

    /** J14 rules: at most four cameras; a camera without recordings in the span is named and left out. */
    @Test
    public void playbackSearchRules() {
        // Five channels, with a recording on channel 0 only.
        addDevice(HALL, "Hall", 5, 0);
        Cameras.addRecording(HALL, 0, millis(2024, 3, 5, 10, 0), 60, 0);
        Ver117SelectPlaybackFragment tab = openPlaybackTab();
        ListView list = tab.ver117listView;
        clickRow(list, 0);
        // The expanded list has the device row and five camera rows.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 6));
        pickSpan(tab, new int[]{2024, 3, 5, 9, 0}, new int[]{2024, 3, 5, 11, 0});
        // With the selection these two taps leave, the search is refused with the Maximum_Support
        // toast and no screen starts.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.ver117_item_select));
        click(list.getAdapter().getView(5, null, list).findViewById(R.id.ver117_item_select));
        click(tab.ver117btnAdd);
        assertEquals(tab.getString(R.string.Maximum_Support), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tab.getActivity()).getNextStartedActivity());

        // Tapping rows 3 to 5 again changes the selection so the search runs.
        for (int row = 3; row <= 5; row++) {
            click(list.getAdapter().getView(row, null, list).findViewById(R.id.ver117_item_select));
        }
        click(tab.ver117btnAdd);
        Intent started = nextStarted(tab.getActivity());
        // Only Hall 1 had a recording in the span, so it alone is played, and Hall 2 is named in a
        // toast ending with the no-record text.
        List<Ver117PlayNode> playing = (List<Ver117PlayNode>) started.getSerializableExtra("playNodes");
        assertEquals(1, playing.size());
        assertEquals("Hall 1", playing.get(0).getName());
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Hall 2")));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(tab.getString(R.string.not_raiview0707found_record)));
    }

    /** J15: a camera with cloud storage, tapped in the playback tab's cloud mode, lists its clips by day and plays them. */
    @Test
    public void cloudStoragePlayback() throws Exception {
        // Hall has no cloud storage; Porch is fitted with it before it is added.
        addDevice(HALL, "Hall", 1, 0);
        Cloud.fitCloudStorage(PORCH);
        addDevice(PORCH, "Porch", 1, 0);
        File clip = new File(app.getCacheDir(), "porch.clip");
        // A clip file whose pictures are 64 pixels wide, as asserted below; Cloud.addClip lists it
        // for Porch from midnight to one minute past, today.
        MediaFile.write(clip, 64, 36, 0xFF00AA00, 60);
        // The pattern ends with a space so a time can be appended; Locale.US keeps the digits
        // ASCII.
        String today = new SimpleDateFormat("yyyy-MM-dd ", Locale.US).format(new Date());
        Cloud.addClip(PORCH, 1, 2, today + "00:00:00", today + "00:01:00", clip.getAbsolutePath(), null);
        Ver117SelectPlaybackFragment tab = openPlaybackTab();
        // Cloud mode is chosen before the span and the list taps.
        click(tab.getView().findViewById(R.id.btnver117_rb_cloud_playback));
        pickSpan(tab, new int[]{2024, 3, 5, 0, 0}, new int[]{2024, 3, 5, 23, 59});
        ListView list = tab.ver117listView;
        // Row 0 expands the first device, which moves the second device to row 2; once both are
        // expanded there are four rows.
        clickRow(list, 0);
        clickRow(list, 2);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 4));
        // Row 1 is a camera without cloud storage, refused with its toast; row 3 is Porch's
        // camera, which starts the cloud player.
        clickRow(list, 1);
        assertEquals(tab.getString(R.string.dev_dose_not_support_cloud_ver117_service), ShadowToast.getTextOfLatestToast());
        clickRow(list, 3);
        Ver117CloudStoragePLayActivity cloud = open(Ver117CloudStoragePLayActivity.class, nextStarted(tab.getActivity()));
        // Until a day is picked the player shows its no-file view.
        assertTrue(waitFor(() -> cloud.findViewById(R.id.ll_no_file).getVisibility() == View.VISIBLE));

        // the calendar: today has the clip
        click(cloud.tv_date_select);
        // The date button opens a popup; its calendar is laid out so the day buttons exist, and
        // today is tapped.
        View calendar = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ver117_calendarView);
        layout(calendar, 1600);
        click(dayView(calendar, CalendarDay.today()));
        // Today lists the one clip, and the no-file view is hidden.
        assertTrue(waitFor(() -> cloud.fileAdapter.getData().size() == 1));
        assertEquals(View.GONE, cloud.findViewById(R.id.ll_no_file).getVisibility());
        // The file list is laid out so its first row has a view to tap.
        layout(cloud.fileRecycler, 1600);
        click(cloud.fileRecycler.getLayoutManager().findViewByPosition(0));
        // the clip's own pictures, 64 pixels wide
        assertTrue(waitFor(() -> cloud.player.getStatus() == 1 && cloud.player.showImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cloud.player.showImage.getDrawable()).getBitmap().getWidth() == 64));
        // left and come back to: the clip plays on
        ActivityController<?> screen = opened.get(opened.size() - 1);
        // After a pause and resume the clip must be playing again with its source set.
        screen.pause();
        screen.resume();
        assertTrue(waitFor(() -> cloud.player.getStatus() == 1 && cloud.player.hasSource()));

        // The sound button flips whatever state the player had, and the icon shows the new state:
        // closed when sound was on before, open when it was off.
        boolean sound = cloud.player.player.isSoundEnabled();
        click(cloud.btnAudio);
        assertEquals(!sound, cloud.player.player.isSoundEnabled());
        assertEquals(sound ? R.drawable.ic_ver117btn_voice_close_nor : R.drawable.ic_ver117btn_voice_open_sel,
                shadowOf(cloud.btnAudio.getDrawable()).getCreatedFromResId());
        click(cloud.findViewById(R.id.ver117_ver117_btn_snap));
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(cloud.getString(R.string.image_ver117_save_in))));
        // Recording starts and stops on the same button; the player's record folder then holds one
        // file.
        click(cloud.btnRecord);
        assertTrue(cloud.player.player.isRecording());
        settle();
        click(cloud.btnRecord);
        assertTrue(waitFor(() -> new File(cloud.player.recordPath).list().length == 1));
        // In landscape the bottom bar is hidden.
        click(cloud.findViewById(R.id.ver117_btn_fullscreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, cloud.getRequestedOrientation());
        assertTrue(turn(cloud));
        assertEquals(View.GONE, cloud.findViewById(R.id.ver117_bottom_view).getVisibility());
    }
}
