/*
 * Robolectric tests of three alarm flows: the cloud alarm tab, a camera's alarm settings screens,
 * and push notifications. setUp resets Cloud and Cameras, then registers and logs in a user, so
 * each test starts logged in with no devices. Tests add cameras by UMID, raise alarms through
 * Cloud, then drive the UI and read the results back. Asynchronous work is awaited with waitFor
 * polls. A screen started by a tap is built by hand from the intent that tap left, and any result
 * it sets is delivered back with receiveResult.
 */
package com.beldevo;

import static com.beldevo.Looping.find;
import static com.beldevo.Looping.layout;
import static com.beldevo.Looping.next;
import static com.beldevo.Looping.succeeds;
import static com.beldevo.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.DeviceConfig.AcAlarmTimer;
import com.beldevo.application.activity.DeviceConfig.AcMultiAlarmSettings;
import com.beldevo.application.activity.DeviceConfig.Ver117AcAlertSettings;
import com.beldevo.application.activity.DeviceConfig.list.Ver117DvrSetActivity;
import com.beldevo.application.activity.Main.Ver117CloudFragment;
import com.beldevo.application.activity.PlayView.Ver117PlayActivity;
import com.beldevo.application.activity.Ver117LaunchActivity;
import com.beldevo.application.activity.Ver117MainHomeActivity;
import com.beldevo.push.Tools.FcmMessageService;
import com.google.firebase.messaging.RemoteMessage;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import alarm.model.NodeBean;
import alarm.settings.DeviceManager;
import alarm.settings.LoginManager;
import app.client.ClientCore;
import app.core2.AppConfig;
import standin.Cameras;
import standin.Cloud;
import standin.MediaFile;

/** J16-J18: the cloud alarm tab, the alarm settings of a device, push notifications. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {
    /**
     * Two camera UMIDs and one push token. The same token is given to the app by giveToken and
     * looked up again through Cloud.pushes.
     */
    private static final String GARDEN = "ALRM0000A1", GATE = "ALRM0000B2", TOKEN = "fcm-token-1";
    private Ver117MyApplication app;
    /**
     * Kept so tearDown can pause the home screen that openHome built.
     */
    private ActivityController<Ver117MainHomeActivity> home;
    @Rule
    public final TestRule rgba = Looping.playersDrawInRgba();

    @Before
    public void setUp() {
        Cloud.reset();
        Cameras.clear();
        // A static field, so otherwise it could still hold a manager from an earlier test.
        FcmMessageService.notificationManager = null;
        app = (Ver117MyApplication) RuntimeEnvironment.getApplication();
        Ver117MyApplication.initSdk(app);
        // Registers the user with a handler on the main looper, so replies are handled where
        // Robolectric's looper runs them.
        ClientCore.getInstance().registerUser("alarmuser", "Secret123", "alarm@example.com", "", "",
                new Handler(Looper.getMainLooper()));
        // A bare activity is enough to serve as the context for the login call.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The login takes done as its callback, and succeeds receives it as the lambda's argument.
        succeeds(done -> LoginManager.login(activity, 2, "alarmuser", "Secret123", "", true, AppConfig.serverHost, "", done));
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.pause();
        }
    }

    private void addCamera(String name, String umid) {
        NodeBean node = new NodeBean();
        // Uses the Cameras factory user and password, so the device is added with the credentials
        // Cameras defines for it.
        node.initWithUmid(name, Cameras.FACTORY_USER, Cameras.FACTORY_PASSWORD, umid, 1, 0, 1);
        succeeds(done -> DeviceManager.addDeviceByUmid(app, node, done));
    }

    private static void waitForToast(int text) {
        // The result of waitFor is ignored. The assertEquals below is what fails, with a readable
        // message, when the toast never came.
        waitFor(() -> RuntimeEnvironment.getApplication().getString(text).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(RuntimeEnvironment.getApplication().getString(text), ShadowToast.getTextOfLatestToast());
        // Resets the shadow so the next identical success toast is not matched by this stale one.
        // The loop over switches depends on this.
        ShadowToast.reset();
    }

    private Ver117MainHomeActivity openHome() {
        home = Robolectric.buildActivity(Ver117MainHomeActivity.class).setup();
        // The device list loads asynchronously, so this waits until the app has at least one
        // camera node. A test must add a camera before calling it.
        waitFor(() -> app.getCameraNodes() != null && !app.getCameraNodes().isEmpty());
        return home.get();
    }

    private Ver117CloudFragment openCloudTab() {
        Ver117MainHomeActivity main = openHome();
        // Index 1 selects the second tab, which holds the cloud alarm fragment.
        main.ver117mMyFragmentTabLayout.getFragmentTabHost().setCurrentTab(1);
        Ver117CloudFragment[] tab = {null};
        // The fragment is looked up by the current tab's tag, and the wait also needs the list to
        // have rows. At least one alarm must therefore be raised first.
        waitFor(() -> (tab[0] = (Ver117CloudFragment) main.getSupportFragmentManager().findFragmentByTag(
                main.ver117mMyFragmentTabLayout.getFragmentTabHost().getCurrentTabTag())) != null
                && tab[0].ver117recyclerView.getAdapter().getItemCount() > 0);
        return tab[0];
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out 1600 pixels tall so its rows get views. A position that has no view
        // after layout makes findViewByPosition return null.
        layout(list, 1600);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.ver117_tv_desc)).getText().toString();
    }

    /** Picks an entry of the filter popup that a tap on the label opened. */
    private static void pickFilter(Ver117CloudFragment tab, int label, int position) {
        tab.getView().findViewById(label).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's own list is laid out the same way before its row is tapped. The wait then
        // covers the popup closing after the choice.
        row((RecyclerView) popup.getContentView().findViewById(R.id.ver117_recycler), position).performClick();
        waitFor(() -> !popup.isShowing());
    }

    /** A day of the calendar other than the one labelled today. */
    private static View otherDay(View view, String today) {
        // Matches calendar cells by class name. It keeps a visible cell whose text is not today's
        // day number.
        return find(view, v -> v.getClass().getSimpleName().equals("DayView") && v.getVisibility() == View.VISIBLE
                && !today.equals(((TextView) v).getText().toString()));
    }

    private static Activity start(Intent intent) {
        try {
            // Builds whatever activity class the intent names, by reflection, so tests can open
            // screens reached only through a tap.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device list's settings icon, then the alarm row, once the camera's abilities were read. */
    private Intent openAlarmSettings(Ver117MainHomeActivity main, String expected) {
        // The settings screen is opened for the first play node, which is the only camera in the
        // tests that use this helper.
        Ver117PlayNode dvr = app.getPlayNodes().get(0);
        Ver117DvrSetActivity.launchWithNode(main, dvr);
        Activity settings = next(main, Ver117DvrSetActivity.class);
        Intent[] next = {null};
        // Each poll taps the alarm row again and takes the next started intent. The loop ends once
        // that intent names the expected settings screen, which the tap only opens after the
        // camera's abilities have been read.
        waitFor(() -> {
            settings.findViewById(R.id.ver117_ll_common_alarm).performClick();
            next[0] = shadowOf(settings).getNextStartedActivity();
            return next[0] != null && expected.equals(next[0].getComponent().getClassName());
        });
        assertEquals(expected, next[0].getComponent().getClassName());
        return next[0];
    }

    /** A picture as a camera takes it: an 8x6 PNG. */
    private static byte[] picture() throws java.io.IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 8x6 RGB image. Its width of 8 is later checked on the notification's picture.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    private static void giveToken(String token) {
        // Each call uses a new service instance, and onNewToken passes the token to the app.
        Robolectric.buildService(FcmMessageService.class).create().get().onNewToken(token);
    }

    @Test
    public void cloudAlarmTabListsPicturesAndPlaysClips() throws Exception {
        addCamera("Garden", GARDEN);
        addCamera("Gate", GATE);
        File clip = new File(app.getCacheDir(), "garden.clip"), image = new File(app.getCacheDir(), "garden.png");
        // Writes a playable clip file whose path Cloud passes along with the alarm.
        MediaFile.write(clip, 64, 36, 0xFF00AA00, 2);
        java.nio.file.Files.write(image.toPath(), picture());
        // Garden's alarm has event 2, a picture and a clip. Gate's alarm below has event 4 and
        // neither.
        Cloud.raiseAlarm(GARDEN, 0, 2, image.getAbsolutePath(), clip.getAbsolutePath());
        Cloud.raiseAlarm(GATE, 0, 4, null, null);

        Ver117CloudFragment tab = openCloudTab();
        RecyclerView list = tab.ver117recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Gate's alarm, raised last, is row 0. The tab shows event 4 as the video-lost text and
        // event 2 as the motion text.
        assertEquals("Gate 1  " + app.getString(R.string.ver117_alarminfo_video_lose), rowText(list, 0));
        assertEquals("Garden 1  " + app.getString(R.string.ver117_alarminfo_move), rowText(list, 1));
        // The picture's address comes from /oss/file/get.
        waitFor(() -> row(list, 1).findViewById(R.id.ver117_iv_video).getVisibility() == View.VISIBLE);
        // The row's picture view only becomes visible once its address has been fetched, hence the
        // wait above.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ver117_iv_video).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ver117_iv_video).getVisibility());
        // The first alarm has no clip: nothing plays until one with a clip is chosen.
        assertNull(tab.player.url);

        // Tapping the row that has a clip loads that clip's path into the tab's player.
        row(list, 1).performClick();
        waitFor(() -> tab.player.url != null);
        assertEquals(clip.getAbsolutePath(), tab.player.url);

        // Tapping the row without a clip starts the live play screen instead of playing anything.
        row(list, 0).performClick();
        ShadowLooper.idleMainLooper();
        Intent live = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(Ver117PlayActivity.class.getName(), live.getComponent().getClassName());
    }

    @Test
    public void alarmFiltersNarrowTheListAndPlayWhatIsLeft() throws Exception {
        addCamera("Garden", GARDEN);
        addCamera("Gate", GATE);
        File gardenClip = new File(app.getCacheDir(), "garden.clip"), gateClip = new File(app.getCacheDir(), "gate.clip");
        MediaFile.write(gardenClip, 64, 36, 0xFF00AA00, 2);
        MediaFile.write(gateClip, 64, 36, 0xFFAA0000, 2);
        Cloud.raiseAlarm(GATE, 0, 2, null, gateClip.getAbsolutePath());
        Cloud.raiseAlarm(GARDEN, 0, 2, null, gardenClip.getAbsolutePath());
        Ver117CloudFragment tab = openCloudTab();
        RecyclerView list = tab.ver117recyclerView;
        // Both alarms have clips, and the player starts with Garden's, the newest row.
        waitFor(() -> gardenClip.getAbsolutePath().equals(tab.player.url));
        assertEquals(gardenClip.getAbsolutePath(), tab.player.url);

        // Device filter: entry 0 is "all devices", then the cameras in list order.
        pickFilter(tab, R.id.ver117_tv_filte_device, 2);
        // Picking entry 2 selects the second camera, Gate, and its label appears in the filter
        // field.
        assertEquals("Gate 1", tab.ver117tv_filte_device.getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rowText(list, 0).startsWith("Gate"));
        waitFor(() -> gateClip.getAbsolutePath().equals(tab.player.url));
        assertEquals(gateClip.getAbsolutePath(), tab.player.url);

        // A type no alarm has leaves nothing.
        pickFilter(tab, R.id.ver117_tv_filte_alarm, 1 + java.util.Arrays.asList(app.getResources()
                .getStringArray(R.array.alarms)).indexOf(app.getString(R.string.ver117_alarminfo_video_lose)));
        // Both alarms have event 2, so choosing the video-lost type leaves no rows. The 1 + offset
        // skips the all-types entry at position 0.
        assertEquals(0, list.getAdapter().getItemCount());

        // Back to all devices and all types: both alarms again.
        pickFilter(tab, R.id.ver117_tv_filte_alarm, 0);
        // The type filter is cleared before the device filter, and only with both cleared do both
        // alarms show again.
        pickFilter(tab, R.id.ver117_tv_filte_device, 0);
        assertEquals(2, list.getAdapter().getItemCount());

        // A day other than today leaves nothing; "no time filter" brings them back.
        tab.getView().findViewById(R.id.ver117_tv_filte_time).performClick();
        ShadowLooper.idleMainLooper();
        View calendar = shadowOf(app).getLatestPopupWindow().getContentView();
        // The popup content is measured and laid out 480 pixels wide by hand, so its day cells
        // become visible views that find can match.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        calendar.layout(0, 0, 480, calendar.getMeasuredHeight());
        // The alarms were raised today, so picking any other day empties the list.
        otherDay(calendar, String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH))).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getItemCount());
        tab.getView().findViewById(R.id.ver117_tv_filte_time).performClick();
        // The no-time-filter entry clears the date, and the full list returns.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ver117_tv_no_filte_time).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void alarmSettingsAreReadChangedAndReadBack() {
        addCamera("Garden", GARDEN);
        // Marks the camera as supporting several alarm types, so the alarm row opens the
        // multi-alarm screen. The next test leaves this off and gets the alert screen.
        Cameras.camera(GARDEN).multiAlarm = true;
        giveToken(TOKEN);
        Intent intent = openAlarmSettings(openHome(), AcMultiAlarmSettings.class.getName());
        String[] levels = app.getResources().getStringArray(R.array.sensor_type);

        AcMultiAlarmSettings settings = (AcMultiAlarmSettings) start(intent);
        // The screen reads its values from the camera asynchronously. Sensitivity level 1 is the
        // starting value.
        waitFor(() -> levels[1].equals(settings.motionLevelText.getText().toString()));
        assertEquals(levels[1], settings.motionLevelText.getText().toString());
        CompoundButton motion = settings.findViewById(R.id.ver117_toggle_action_switch);
        CompoundButton human = settings.findViewById(R.id.ver117_toggle_human_motion_switch);
        CompoundButton track = settings.findViewById(R.id.ver117_toggle_smart_track_switch);
        CompoundButton voice = settings.findViewById(R.id.ver117_toggle_human_motion_voice);
        assertFalse(motion.isChecked());
        assertFalse(human.isChecked());
        assertFalse(track.isChecked());
        assertFalse(voice.isChecked());
        assertFalse(settings.notifySwitch.isChecked());
        for (CompoundButton button : new CompoundButton[]{motion, human, track, voice}) {
            // Each switch sends its own change, and each change ends with a success toast that is
            // awaited and reset.
            button.performClick();
            waitForToast(R.string.modify_ver117_success);
        }

        // Sensitivity: the picker answers a level, which is sent.
        settings.findViewById(R.id.ll_motion_level).performClick();
        Intent picker = shadowOf(settings).getNextStartedActivity();
        Activity detect = start(picker);
        ListView levelList = detect.findViewById(R.id.ver117_list);
        // Picks level 3 in the picker. The result is delivered to the settings screen by hand,
        // because both screens were built separately.
        levelList.performItemClick(null, 3, 3);
        shadowOf(settings).receiveResult(picker, shadowOf(detect).getResultCode(), shadowOf(detect).getResultIntent());
        waitForToast(R.string.modify_ver117_success);

        // Schedule: Sunday's row switched off and saved.
        settings.findViewById(R.id.ll_motion_timer).performClick();
        AcAlarmTimer timer = next(settings, AcAlarmTimer.class);
        // Sunday is row 0 of the schedule and starts on. It is switched off, and the screen
        // finishes once the save succeeds.
        assertTrue(timer.scEnables[0].isChecked());
        timer.scEnables[0].performClick();
        ShadowLooper.idleMainLooper();
        timer.findViewById(R.id.ver117_btn_save).performClick();
        waitFor(timer::isFinishing);
        assertTrue(timer.isFinishing());

        // Push: the switch arms the device for this phone's token.
        settings.notifySwitch.performClick();
        waitForToast(R.string.modify_ver117_success);

        // A new screen reads everything back from the camera: level 3, every switch on, and notify
        // on.
        AcMultiAlarmSettings again = (AcMultiAlarmSettings) start(intent);
        waitFor(() -> levels[3].equals(again.motionLevelText.getText().toString()) && again.notifySwitch.isChecked());
        assertEquals(levels[3], again.motionLevelText.getText().toString());
        for (int id : new int[]{R.id.ver117_toggle_action_switch, R.id.ver117_toggle_human_motion_switch,
                R.id.ver117_toggle_smart_track_switch, R.id.ver117_toggle_human_motion_voice, R.id.ver117_toggle_notify}) {
            assertTrue(((CompoundButton) again.findViewById(id)).isChecked());
        }
        again.findViewById(R.id.ll_motion_timer).performClick();
        AcAlarmTimer timerAgain = next(again, AcAlarmTimer.class);
        assertFalse(timerAgain.scEnables[0].isChecked());
        // Only Sunday changed; Monday's row stays on.
        assertTrue(timerAgain.scEnables[1].isChecked());
        Cloud.raiseAlarm(GARDEN, 0, 2, null, null);
        // With notify armed for this token, the alarm produces exactly one push.
        assertEquals(1, Cloud.pushes(TOKEN).size());
    }

    @Test
    public void singleAlarmDevicesUseTheAlertScreen() {
        addCamera("Garden", GARDEN);
        Intent intent = openAlarmSettings(openHome(), Ver117AcAlertSettings.class.getName());
        String[] levels = app.getResources().getStringArray(R.array.sensor_type);
        Activity settings = start(intent);
        TextView sensor = settings.findViewById(R.id.ver117_tv_sensor);
        waitFor(() -> levels[1].equals(sensor.getText().toString()));
        CompoundButton motion = settings.findViewById(R.id.ver117_toggle_action_switch);
        CompoundButton videoLose = settings.findViewById(R.id.ver117_toggle_video_lose_switch);
        assertFalse(motion.isChecked() || videoLose.isChecked());
        motion.performClick();
        waitForToast(R.string.modify_ver117_success);
        videoLose.performClick();
        waitForToast(R.string.modify_ver117_success);
        settings.findViewById(R.id.ver117_rl_sensor_level).performClick();
        Intent picker = shadowOf(settings).getNextStartedActivity();
        Activity detect = start(picker);
        ((ListView) detect.findViewById(R.id.ver117_list)).performItemClick(null, 5, 5);
        shadowOf(settings).receiveResult(picker, shadowOf(detect).getResultCode(), shadowOf(detect).getResultIntent());
        waitForToast(R.string.modify_ver117_success);

        Activity again = start(intent);
        TextView sensorAgain = again.findViewById(R.id.ver117_tv_sensor);
        waitFor(() -> levels[5].equals(sensorAgain.getText().toString()));
        assertEquals(levels[5], sensorAgain.getText().toString());
        assertTrue(((CompoundButton) again.findViewById(R.id.ver117_toggle_action_switch)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.ver117_toggle_video_lose_switch)).isChecked());
        // The video-hide switch was never touched and stays off.
        assertFalse(((CompoundButton) again.findViewById(R.id.ver117_toggle_video_hide_switch)).isChecked());
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensTheLauncher() throws Exception {
        byte[] png = picture();
        AtomicInteger fetched = new AtomicInteger();
        // Port 0 lets the system pick a free port. The handler counts fetches so the test can
        // check the picture is downloaded exactly once.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/alarm.png", exchange -> {
            fetched.incrementAndGet();
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        try {
            addCamera("Garden", GARDEN);
            giveToken(TOKEN);
            Intent intent = openAlarmSettings(openHome(), Ver117AcAlertSettings.class.getName());
            Activity settings = start(intent);
            CompoundButton notify = settings.findViewById(R.id.ver117_toggle_notify);
            assertFalse(notify.isChecked());
            notify.performClick();
            waitForToast(R.string.modify_ver117_success);

            // The alarm's picture address points at the local server, and its port is read once
            // the server has started.
            String picture = "http://127.0.0.1:" + server.getAddress().getPort() + "/alarm.png";
            Cloud.raiseAlarm(GARDEN, 0, 2, picture, null);
            List<RemoteMessage> pushes = Cloud.pushes(TOKEN);
            assertEquals(1, pushes.size());
            FcmMessageService service = Robolectric.buildService(FcmMessageService.class).create().get();
            // The push stored by Cloud is handed to a new service instance, as a delivered message
            // would be.
            service.onMessageReceived(pushes.get(0));

            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            assertEquals(1, shown.size());
            assertEquals(1, fetched.get());
            // The notification's custom view is inflated into a frame so its title and picture can
            // be read.
            View content = shown.get(0).contentView.apply(app, new FrameLayout(app));
            assertEquals(pushes.get(0).getData().get("CameraName"), ((TextView) content.findViewById(R.id.ver117_title)).getText().toString());
            // The width 8 matches the PNG that the server returned.
            assertEquals(8, ((BitmapDrawable) ((ImageView) content.findViewById(R.id.ver117_iv_img)).getDrawable())
                    .getBitmap().getWidth());
            // Tapping the notification starts the launch screen.
            Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
            assertEquals(Ver117LaunchActivity.class.getName(), tap.getComponent().getClassName());

            // Switched off, the next alarm is pushed no more.
            notify.performClick();
            waitForToast(R.string.modify_ver117_success);
            Cloud.raiseAlarm(GARDEN, 0, 2, picture, null);
            // With notify switched off, the count stays at one.
            assertEquals(1, Cloud.pushes(TOKEN).size());
        } finally {
            // Stops the server even when an assertion above fails.
            server.stop(0);
        }
    }

    @Test
    public void pushMessagesWithoutPictureOrNotificationPart() {
        FcmMessageService service = Robolectric.buildService(FcmMessageService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, String> data = new HashMap<>();
        data.put("DevUmid", GARDEN);
        data.put("CameraName", "Garden");
        data.put("AlarmEvent", "2");
        data.put("AlarmTime", "2026-01-02 03:04:05");
        data.put("DevChNo", "0");
        // Data alone is not shown.
        service.onMessageReceived(new RemoteMessage("fcm", data, null));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        // No picture: shown without one.
        service.onMessageReceived(new RemoteMessage("fcm", data, new RemoteMessage.Notification("Garden", "Motion")));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        View content = shadowOf(manager).getAllNotifications().get(0).contentView.apply(app, new FrameLayout(app));
        // Without a picture address, the notification is still shown, just without an image.
        assertNull(((ImageView) content.findViewById(R.id.ver117_iv_img)).getDrawable());
        // A message whose event is not a number is dropped.
        data.put("AlarmEvent", "motion");
        // An AlarmEvent that is not a number drops the message, so the count stays at one.
        service.onMessageReceived(new RemoteMessage("fcm", data, new RemoteMessage.Notification("Garden", "Motion")));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
