/*
 * Drives the device settings hub, Ver117DvrSetActivity, and the screens its rows open under
 * Robolectric, and checks both what each screen shows and what ends up on the camera or in the
 * cloud. Every test starts from openHub, which registers and logs in a user, adds the camera, and
 * taps the settings button of the camera's row on the home screen. Robolectric only records
 * started intents, so helpers build each started screen from its intent and hand picker results
 * back by hand. Stored camera values are read back with setting, and setUp resets the shared
 * static Cloud and Cameras state before each test.
 */
package com.beldevo;

import static com.beldevo.Looping.enableTaps;
import static com.beldevo.Looping.find;
import static com.beldevo.Looping.next;
import static com.beldevo.Looping.succeeds;
import static com.beldevo.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldevo.application.FastJson.Ver117VideoPlanInfo;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.DeviceConfig.AcApWifiList;
import com.beldevo.application.activity.DeviceConfig.list.Ver117DvrSetActivity;
import com.beldevo.application.CustomWidget.Ver117TimePickerView;
import com.beldevo.application.CustomWidget.WheelListView.Ver117WheelView;
import com.beldevo.application.activity.DeviceConfig.AcDevAdvanceSettings;
import com.beldevo.application.activity.DeviceConfig.AcDevLightSettings;
import com.beldevo.application.activity.DeviceConfig.AcRecordStorageManage;
import com.beldevo.application.activity.DeviceConfig.Ver117AcAlertSettings;
import com.beldevo.application.activity.DeviceConfig.Ver117AcDevImageControl;
import com.beldevo.application.activity.DeviceConfig.Ver117AcDevInfoNew;
import com.beldevo.application.activity.DeviceConfig.Ver117AcDevSetPassword;
import com.beldevo.application.activity.DeviceConfig.Ver117AcDevTime;
import com.beldevo.application.activity.DeviceConfig.Ver117AcDevTimeNew;
import com.beldevo.application.activity.DeviceConfig.Ver117SelectChannelActivity;
import com.beldevo.application.activity.DeviceConfig.Ver117SelectCheckTimeTypesActivity;
import com.beldevo.application.activity.DeviceConfig.Ver117SelectNTPServerActivity;
import com.beldevo.application.activity.DeviceConfig.Ver117SelectPlanTimeActivity;
import com.beldevo.application.activity.DeviceConfig.Ver117SelectTimeZoneActivity;
import com.beldevo.application.activity.DeviceConfig.Ver117SelectWeeksActivity;
import com.beldevo.application.activity.DeviceConfig.Ver117VideoPlanActivity;
import com.beldevo.application.activity.DeviceConfig.list.ShareDevActivity;
import com.beldevo.application.activity.DeviceConfig.netconfig.Ver117EditVideoPlanActivity;
import com.beldevo.application.activity.Web.Ver117PayYunServiceActivity;
import com.beldevo.application.activity.Ver117MainHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import alarm.model.NodeBean;
import alarm.settings.DeviceManager;
import alarm.settings.LoginManager;
import app.client.ClientCore;
import app.devices.listui.DeviceListFragment;
import standin.Cameras;
import standin.Cloud;

/** J19: the device settings hub and each of its screens, on the stand-in camera. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsJobsTest {
    /**
     * Camera identifier shared by Cameras, the NodeBean added in openHub, and every setting
     * request.
     */
    private static final String UMID = "SETTINGS0001";
    private Ver117MyApplication app;

    /**
     * Runs before every test. enableTaps comes first because an earlier test may have ended before
     * ButterKnife re-enabled taps, which would make the first click here do nothing.
     */
    @Before
    public void setUp() {
        enableTaps();
        Cloud.reset();
        Cameras.clear();
        app = (Ver117MyApplication) RuntimeEnvironment.getApplication();
        // The SDK is initialised on the Robolectric application after the helpers are reset, so it
        // starts on fresh Cloud and Cameras state.
        Ver117MyApplication.initSdk(app);
    }

    /**
     * Only the latest toast is kept, so each check must come after the action whose toast it
     * expects and before the next one.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A user logs in and adds the camera by its UMID; the hub opens from the settings button of
     * the device's row on the home screen's device list.
     */
    private Ver117DvrSetActivity openHub(int channels, int devType) {
        // channels sets the camera's channel count and is also given to the node. The 4G test
        // passes devType 2 to make the recharge row appear, and the others pass 1.
        Cameras.add(UMID, "admin", "admin123", channels);
        // A bare activity serves only as the context for the LoginManager and DeviceManager calls.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Looping.registerByPhone("", "tom", "secret1");
        // succeeds waits up to 5 s for the callback and fails the test if no answer comes or
        // onFailure is called.
        succeeds(done -> LoginManager.login(activity, 0, "tom", "secret1", "", false, "127.0.0.1", "", done));
        NodeBean node = new NodeBean();
        // The node is named "Porch". The hub test later expects the second channel to be shown as
        // "Porch 2".
        node.initWithUmid("Porch", "admin", "admin123", UMID, channels, 0, 1);
        node.setDevType(devType);
        succeeds(done -> DeviceManager.addDeviceByUmid(activity, node, done));
        // The home screen is built after the device is added. Its DeviceListFragment and adapter
        // are polled because they fill in on the looper, not at setup.
        Ver117MainHomeActivity home = Robolectric.buildActivity(Ver117MainHomeActivity.class).setup().get();
        // A one-element array holds the fragment, because the waitFor lambda cannot assign a local
        // variable.
        DeviceListFragment[] list = {null};
        assertTrue(waitFor(() -> {
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof DeviceListFragment) list[0] = (DeviceListFragment) f;
            }
            return list[0] != null && list[0].deviceAdapter.getCount() > 0;
        }));
        // Row 0 is built straight from the adapter, with a null convertView and the list as
        // parent, rather than being taken from a laid-out list.
        View row = list[0].deviceAdapter.getView(0, null, list[0].getView().findViewById(R.id.ver117_lvLive));
        row.findViewById(R.id.ver117_item_set).performClick();
        // The tap only records an intent. Building the hub from that intent gives it the same
        // extras, including the node.
        Intent intent = shadowOf(home).getNextStartedActivity();
        Ver117DvrSetActivity hub = Robolectric.buildActivity(Ver117DvrSetActivity.class, intent).setup().get();
        // The result of waitFor is ignored here. If the abilities never arrive, the hub is
        // returned anyway and the test's own assertions fail later.
        waitFor(() -> hub.devAbilityLevel != null);
        return hub;
    }

    /** Clicks a row of the hub and returns the screen it starts, built and shown. */
    private static <T extends Activity> T open(Activity from, View row, Class<T> screen) {
        // The looper runs after the tap so posted click handlers can start the screen. next then
        // asserts the started intent's class and builds that screen.
        row.performClick();
        ShadowLooper.idleMainLooper();
        return next(from, screen);
    }

    /** Clicks the button with this text in the dialog shown last. */
    private static void press(Dialog dialog, String label) {
        // Searches the dialog's view tree depth-first, root first, for a Button whose text equals
        // label. assertNotNull names the missing label if none is found.
        View button = find(dialog.getWindow().getDecorView(), v -> v instanceof Button && label.contentEquals(((Button) v).getText()));
        assertNotNull(label, button);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lays the screen out 480 by 800. RecyclerView creates its child rows only on layout, so
     * getChildAt would return null without this.
     */
    private static void layout(Activity activity) {
        Looping.layout(activity.getWindow().getDecorView(), 800);
    }

    /** Asks the picker it starts for a result, as the screen does, and returns the picker shown. */
    private <T extends Activity> T startPicker(Activity screen, View trigger, Class<T> picker) {
        // The tap is followed by a looper run, so a screen that starts the picker from a posted
        // handler is also caught.
        trigger.performClick();
        ShadowLooper.idleMainLooper();
        // A start for result is recorded in the plain started queue as well. This drops that entry
        // so a later getNextStartedActivity on the screen does not see the picker again.
        shadowOf(screen).getNextStartedActivity();
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Asserts that the picker started is the expected class before building it.
        assertEquals(picker.getName(), intent.getComponent().getClassName());
        T shown = Robolectric.buildActivity(picker, intent).setup().get();
        layout(shown);
        return shown;
    }

    /** Taps a row of the picker's list and hands its answer back to the screen. */
    private void pick(Activity screen, Activity picker, int row) {
        // row indexes the laid-out children, so the picker must already be laid out, which
        // startPicker does. For example, row 1 of the time zone picker yields "GMT-11:00" in the
        // time test.
        RecyclerView list = picker.findViewById(R.id.ver117_recycler);
        list.getChildAt(row).performClick();
        answer(screen, picker);
    }

    private void answer(Activity screen, Activity picker) {
        // The picker must have finished itself, which is how a confirmed choice shows here. A
        // refused choice leaves it open and fails this check.
        assertTrue(picker.isFinishing());
        // Feeds the picker's own intent, result code and result intent to the screen's
        // onActivityResult, then runs the looper so the screen updates its views.
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sends a read (Request_Type 0) for operation op on a 0-based channel and returns the Value
     * object. For example, setting(12, 0) reads the time of the first channel and setting(106, 1)
     * reads the recording plan of the second.
     */
    private static JSONObject setting(int op, int channel) {
        return JSON.parseObject(Cameras.request(UMID, "{\"Operation\":" + op + ",\"Request_Type\":0,\"Value\":{\"Channel\":" + channel + "}}"))
                .getJSONObject("Value");
    }

    /**
     * Abilities (op 109) show the rows; the channel picker and renaming (cloud); the rows of the
     * other jobs open their screens.
     */
    @Test
    public void hubShowsTheDevicesRowsPicksAChannelAndRenamesIt() {
        // Two channels, so the channel picker has two entries and CH1 is shown first.
        Ver117DvrSetActivity hub = openHub(2, 1);
        assertEquals(View.VISIBLE, hub.ver117_ll_record_storage.getVisibility());
        assertEquals(View.VISIBLE, hub.ver117_ll_video_advance_setting.getVisibility());
        assertEquals(View.GONE, hub.ver117_ll_4g_recharge.getVisibility());
        assertEquals("CH1", hub.tv_channel.getText().toString());

        // The channel row shows an AlertDialog list. Item 1 is the second channel, which the hub
        // shows as CH2 once the change lands on the looper.
        hub.findViewById(R.id.ver117_ll_channel).performClick();
        android.app.AlertDialog channels = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(channels).clickOnItem(1);
        assertTrue(waitFor(() -> "CH2".equals(hub.tv_channel.getText().toString())));
        assertEquals("Porch 2", hub.tv_channel_name.getText().toString());

        // Renaming uses a MaterialDialog input. Confirming it updates the hub, shows the success
        // toast, and changes the name held by the cloud, which the op 231 listing then contains.
        hub.findViewById(R.id.ver117_ll_modify_name).performClick();
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Garage");
        press(dialog, hub.getString(R.string.confirmver117_));
        assertTrue(waitFor(() -> "Garage".equals(hub.tv_channel_name.getText().toString())));
        assertEquals(hub.getString(R.string.modify_ver117_success), toast());
        assertTrue(Cloud.request(231, ClientCore.sessionId, "{}").contains("\"Garage\""));

        // rows and screens are parallel arrays: tapping rows[i] must start screens[i]. Each intent
        // is taken off the queue, so every round checks only its own tap.
        int[] rows = {R.id.ver117_ll_dev_info, R.id.ver117_ll_record_storage, R.id.ver117_ll_video_image_control,
                R.id.ver117_ll_common_alarm, R.id.ver117_ll_dev_share};
        Class<?>[] screens = {Ver117AcDevInfoNew.class, AcRecordStorageManage.class, Ver117AcDevImageControl.class,
                Ver117AcAlertSettings.class, ShareDevActivity.class};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * A device without card or light has no storage or advanced row; opened from live view over
     * the camera's Wi-Fi it has no password row; old firmware gets the old time screen and no plan.
     */
    @Test
    public void rowsFollowTheDevicesFirmwareAndAbilities() {
        // The camera is told to report no storage and no light, so the hub must hide the storage
        // and advanced rows once its abilities are applied.
        Cameras.camera(UMID).storageMb = 0;
        Cameras.camera(UMID).light = false;
        Ver117DvrSetActivity hub = openHub(1, 1);
        // the abilities are applied on the main thread after they arrive
        assertTrue(waitFor(() -> hub.ver117_ll_record_storage.getVisibility() == View.GONE));
        assertEquals(View.GONE, hub.ver117_ll_video_advance_setting.getVisibility());

        // from live view over the camera's own Wi-Fi: no password row and no channel picker
        Ver117DvrSetActivity.launchWithWifiFlag(hub, (com.IxraVia.TsCustomplay.Ver117PlayNode) hub.getIntent().getSerializableExtra("node"), true);
        Intent live = shadowOf(hub).getNextStartedActivity();
        Ver117DvrSetActivity direct = Robolectric.buildActivity(Ver117DvrSetActivity.class, live).setup().get();
        waitFor(() -> direct.devAbilityLevel != null);
        assertEquals(View.GONE, direct.ver117_ll_pwd_manager.getVisibility());
        assertEquals(View.GONE, direct.findViewById(R.id.ver117_ll_channel_content).getVisibility());
        assertEquals(View.VISIBLE, direct.ver117_ll_wifi.getVisibility());

        // With the firmware version set to 534, a hub built from the same intent picks the old
        // Ver117AcDevTime screen. It refuses the video plan with a toast and starts nothing, as
        // the null intent shows.
        Cameras.camera(UMID).version = 534;
        Ver117DvrSetActivity old = Robolectric.buildActivity(Ver117DvrSetActivity.class, hub.getIntent()).setup().get();
        // The old hub is ready when its loading dialog closes rather than when devAbilityLevel is
        // set.
        waitFor(() -> !old.loadingDialog.isShowing());
        old.findViewById(R.id.ver117_ll_time_set).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Ver117AcDevTime.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
        old.findViewById(R.id.ver117_ll_video_plan).performClick();
        assertEquals(old.getString(R.string.dev_notver117__support), toast());
        assertEquals(null, shadowOf(old).getNextStartedActivity());
    }

    /** Wi-Fi: the networks the camera sees are listed; the chosen one is sent (op 4) with its password. */
    @Test
    public void wifiListsTheNetworksAndSetsOne() {
        // Two networks are added. "Cafe", added second, is expected at row 1 of the list.
        Cameras.addNetwork(UMID, "Home", 80);
        Cameras.addNetwork(UMID, "Cafe", 30);
        Ver117DvrSetActivity hub = openHub(1, 1);
        AcApWifiList wifi = open(hub, hub.ver117_ll_wifi, AcApWifiList.class);
        // The screen's adapter fills only after the camera answers, so the screen is laid out once
        // both entries are there.
        assertTrue(waitFor(() -> wifi.adapter.getData().size() == 2));
        layout(wifi);
        RecyclerView list = wifi.findViewById(R.id.rl_ap_list);
        assertEquals("Cafe", ((TextView) list.getChildAt(1).findViewById(R.id.tv_wifi_ssid)).getText().toString());
        // Tapping a network opens a password dialog. Confirming it sends that network and password
        // to the camera, whose wifiSsid changes asynchronously.
        list.getChildAt(1).performClick();
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("latte123");
        press(dialog, wifi.getString(R.string.confirmver117_));
        assertTrue(waitFor(() -> "Cafe".equals(Cameras.camera(UMID).wifiSsid)));
        assertEquals("latte123", Cameras.camera(UMID).wifiPassword);
    }

    /** Time (op 12): read, a date on the wheels, a time zone, NTP as the check type and its server, sent back. */
    @Test
    public void timeIsReadChangedWithThePickersAndSent() {
        Ver117DvrSetActivity hub = openHub(1, 1);
        // The time screen reads the camera first. A non-empty time zone text shows that the read
        // has arrived.
        Ver117AcDevTimeNew time = open(hub, hub.findViewById(R.id.ver117_ll_time_set), Ver117AcDevTimeNew.class);
        TextView zone = time.findViewById(R.id.ver117_tv_time_zone);
        assertTrue(waitFor(() -> zone.getText().length() > 0));
        assertEquals(View.VISIBLE, time.findViewById(R.id.ver117_ll_device_time).getVisibility());

        // The device time row shows the wheel picker. Its first wheel is set to item 2030 - 2000 =
        // 30, and the test later reads year 2030 back from the camera's clock.
        time.findViewById(R.id.ver117_ll_device_time).performClick();
        Ver117TimePickerView wheels = time.findViewById(R.id.ver117_time_picker);
        ((Ver117WheelView) wheels.getChildAt(0)).setCurrentItem(2030 - 2000);

        // Row 1 of the time zone picker gives "GMT-11:00". Row 1 of the check type picker turns
        // NTP on, which shows the NTP server row and is stored as Time_type 2. Row 0 of the server
        // picker is then chosen.
        pick(time, startPicker(time, time.findViewById(R.id.ver117_ll_time_zone), Ver117SelectTimeZoneActivity.class), 1);
        assertEquals("GMT-11:00", zone.getText().toString());
        pick(time, startPicker(time, time.findViewById(R.id.ver117_ll_check_time_type), Ver117SelectCheckTimeTypesActivity.class), 1);
        assertEquals(View.VISIBLE, time.findViewById(R.id.ver117_ll_NTP_server).getVisibility());
        pick(time, startPicker(time, time.findViewById(R.id.ver117_ll_NTP_server), Ver117SelectNTPServerActivity.class), 0);

        // The menu button sends the time. The screen finishes only after the send succeeds, and
        // the success toast follows.
        time.findViewById(R.id.ver117_menu_btn1).performClick();
        assertTrue(waitFor(time::isFinishing));
        assertEquals(time.getString(R.string.modify_ver117_success), toast());
        JSONObject stored = setting(12, 0);
        assertEquals("GMT-11:00", stored.getString("Time_zone"));
        assertEquals(2, stored.getIntValue("Time_type"));
        // The camera's clock in ms is read back in the default time zone to get the year.
        java.util.Calendar clock = java.util.Calendar.getInstance();
        clock.setTimeInMillis(Cameras.camera(UMID).now());
        assertEquals(2030, clock.get(java.util.Calendar.YEAR));
    }

    /** The device password: a confirmation that differs or a wrong old password changes nothing; then camera and cloud get it. */
    @Test
    public void devicePasswordIsChangedOnTheCameraAndInTheCloud() {
        Ver117DvrSetActivity hub = openHub(1, 1);
        Ver117AcDevSetPassword screen = open(hub, hub.ver117_ll_pwd_manager, Ver117AcDevSetPassword.class);
        EditText old = screen.findViewById(R.id.ver117_old_password);
        EditText fresh = screen.findViewById(R.id.ver117_new_password);
        EditText again = screen.findViewById(R.id.ver117_again_password);
        // The confirmation differs from the new password only in the case of its last letter,
        // which is enough to give the local mismatch toast.
        old.setText("wrong");
        fresh.setText("n3wSecret");
        again.setText("n3wSecreT");
        screen.findViewById(R.id.ver117_btnSave).performClick();
        assertEquals(screen.getString(R.string.pwd_not_same_ver117_error), toast());

        // Now the two new fields match but the old password is wrong. The camera refuses, and the
        // original credentials still log in with result 1.
        again.setText("n3wSecret");
        screen.findViewById(R.id.ver117_btnSave).performClick();
        assertTrue(waitFor(() -> screen.getString(R.string.modify_ver117_failed).equals(toast())));
        assertEquals(1, Cameras.login(UMID, "admin", "admin123"));

        // With the right old password, the screen finishes. The new password then logs in with the
        // same result 1, and the cloud's op 231 listing holds it.
        old.setText("admin123");
        screen.findViewById(R.id.ver117_btnSave).performClick();
        assertTrue(waitFor(screen::isFinishing));
        assertEquals(1, Cameras.login(UMID, "admin", "n3wSecret"));
        assertTrue(Cloud.request(231, ClientCore.sessionId, "{}").contains("\"n3wSecret\""));
    }

    /**
     * The recording plan (op 106) of the second channel: a time span, copied to Monday, main stream
     * on plan; copying to no day is refused.
     */
    @Test
    public void recordingPlanOfAChannelIsEditedAndSent() {
        // Two channels, so the plan's channel picker offers a second one.
        Ver117DvrSetActivity hub = openHub(2, 1);
        Ver117VideoPlanActivity plan = open(hub, hub.findViewById(R.id.ver117_ll_video_plan), Ver117VideoPlanActivity.class);
        // Row 1 of the channel picker selects the second channel, shown as the channel label
        // followed by 2.
        pick(plan, startPicker(plan, plan.findViewById(R.id.ver117_ll_channel), Ver117SelectChannelActivity.class), 1);
        assertEquals(plan.getString(R.string.channelver117_) + 2, ((TextView) plan.findViewById(R.id.ver117_tv_channel)).getText().toString());
        // The menu button is tapped again each round until it starts the edit screen for a result,
        // since it may do nothing while the plan is still loading.
        assertTrue(waitFor(() -> {
            plan.findViewById(R.id.ver117_menu_btn1).performClick();
            return shadowOf(plan).peekNextStartedActivityForResult() != null;
        }));
        Intent editIntent = shadowOf(plan).getNextStartedActivityForResult().intent;
        Ver117EditVideoPlanActivity edit = Robolectric.buildActivity(Ver117EditVideoPlanActivity.class, editIntent).setup().get();
        layout(edit);

        RecyclerView schedules = edit.findViewById(R.id.ver117_recycler);
        // Opens the time span picker from the first schedule row and sets hours 8 and 18. The
        // stored span is 8 * 3600 = 28800 s to 18 * 3600 + 59 * 60 = 66540 s, so the end keeps
        // minute 59.
        Ver117SelectPlanTimeActivity span = startPicker(edit, schedules.getChildAt(0).findViewById(R.id.ver117_ll_time), Ver117SelectPlanTimeActivity.class);
        ((android.widget.TimePicker) span.findViewById(R.id.ver117_tp_start)).setHour(8);
        ((android.widget.TimePicker) span.findViewById(R.id.ver117_tp_end)).setHour(18);
        span.findViewById(R.id.ver117_menu_btn1).performClick();
        answer(edit, span);

        // Confirming with no day checked gives the no-date toast and keeps the picker open.
        // Checking row 1 and confirming copies the span to week_sect index 1, read as Monday
        // below.
        Ver117SelectWeeksActivity weeks = startPicker(edit, edit.findViewById(R.id.ver117_ll_copy), Ver117SelectWeeksActivity.class);
        weeks.findViewById(R.id.ver117_menu_btn1).performClick();
        assertEquals(weeks.getString(R.string.nver117_o_date_selected), toast());
        RecyclerView days = weeks.findViewById(R.id.ver117_recycler);
        days.getChildAt(1).findViewById(R.id.ver117_checkBox).performClick();
        weeks.findViewById(R.id.ver117_menu_btn1).performClick();
        answer(edit, weeks);

        // Choosing main stream is stored as record_state 2 in the first switch entry.
        edit.findViewById(R.id.ver117_rb_configure_video_main).performClick();
        edit.findViewById(R.id.ver117_menu_btn1).performClick();
        assertTrue(waitFor(edit::isFinishing));
        Ver117VideoPlanInfo.ValueBean stored = setting(106, 1).toJavaObject(Ver117VideoPlanInfo.ValueBean.class);
        Ver117VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean monday = stored.getPlan().getWeek_sect().get(1).getSchedule().get(0);
        assertEquals(8 * 3600, monday.getStart_time());
        assertEquals(18 * 3600 + 59 * 60, monday.getEnd_time());
        assertEquals(2, stored.getSwtich().get(0).getRecord_state());
        // The first channel's Monday schedule still starts at 0, so only the chosen channel was
        // changed.
        assertEquals(0, setting(106, 0).toJavaObject(Ver117VideoPlanInfo.ValueBean.class).getPlan().getWeek_sect().get(1).getSchedule().get(0).getStart_time());
    }

    /** Advanced: the light settings (op 110) of the channel are read, changed and sent back. */
    @Test
    public void lightSettingsAreReadChangedAndSent() {
        Ver117DvrSetActivity hub = openHub(1, 1);
        // The advanced screen shows the light row for a camera with light. Its light screen shows
        // its content only after the op 110 read arrives.
        AcDevAdvanceSettings advanced = open(hub, hub.ver117_ll_video_advance_setting, AcDevAdvanceSettings.class);
        assertEquals(View.VISIBLE, advanced.ver117_ll_video_light_setting.getVisibility());
        AcDevLightSettings light = open(advanced, advanced.ver117_ll_video_light_setting, AcDevLightSettings.class);
        assertTrue(waitFor(() -> light.ll_content.getVisibility() == View.VISIBLE));
        // The read shows brightness 50 with the slider frame hidden. Selecting entry 0 shows the
        // slider and is stored as DimmingEnable 0.
        assertEquals("50", light.tv_light_brightness.getText().toString());
        assertEquals(View.GONE, light.fl_light_brightness.getVisibility());
        light.sp_light_enable.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, light.fl_light_brightness.getVisibility());
        // Setting progress 70 is stored as LightBrightness 80, which is 10 more than the progress.
        light.ver117_seekbar_light_brightness.setProgress(70);
        light.findViewById(R.id.btn_sure).performClick();
        assertTrue(waitFor(light::isFinishing));
        assertEquals(80, setting(110, 0).getIntValue("LightBrightness"));
        assertEquals(0, setting(110, 0).getIntValue("DimmingEnable"));
    }

    /** Device info (op 7): a newer firmware's channel count, serial, versions and publish date. */
    @Test
    public void deviceInfoShowsWhatTheFirmwareReports() {
        // Four channels, which the info screen shows once the op 7 read has arrived.
        Ver117DvrSetActivity hub = openHub(4, 1);
        Ver117AcDevInfoNew info = open(hub, hub.findViewById(R.id.ver117_ll_dev_info), Ver117AcDevInfoNew.class);
        TextView channels = info.findViewById(R.id.ver117_tv_ch6);
        assertTrue(waitFor(() -> "4".equals(channels.getText().toString())));
        assertEquals("V5.4.0.1", ((TextView) info.findViewById(R.id.ver117_tv_ch4)).getText().toString());
        assertEquals("2024-06-01", ((TextView) info.findViewById(R.id.ver117_tv_ch5)).getText().toString());
        // The serial field starts with the UMID followed by a space.
        assertTrue(((TextView) info.findViewById(R.id.ver117_tv_ch8)).getText().toString().startsWith(UMID + " "));
    }

    /** The 4G row asks the cloud for the device's SIM: none gives a hint, a SIM opens the recharge page. */
    @Test
    public void fourGRowOpensTheRechargePageForADeviceWithASim() {
        // The UID is registered in the cloud without a SIM. devType 2 makes the hub show the 4G
        // row.
        Cloud.registerUid(UMID, "", "pk4g");
        Ver117DvrSetActivity hub = openHub(1, 2);
        assertEquals(View.VISIBLE, hub.ver117_ll_4g_recharge.getVisibility());
        // Without a SIM, the tap gives the not-4G toast and starts nothing.
        hub.ver117_ll_4g_recharge.performClick();
        assertTrue(waitFor(() -> hub.getString(R.string.dev_not_4G).equals(toast())));
        assertEquals(null, shadowOf(hub).getNextStartedActivity());

        // Once a SIM is fitted, the same tap opens the payment page with the SIM's iccid and the
        // device's umid as extras.
        Cloud.fitSim(UMID, "89860012345678901234");
        hub.ver117_ll_4g_recharge.performClick();
        // peek waits without taking the intent off the queue, so getNextStartedActivity below
        // still returns it.
        assertTrue(waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null));
        Intent pay = shadowOf(hub).getNextStartedActivity();
        assertEquals(Ver117PayYunServiceActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("89860012345678901234", pay.getStringExtra("iccid"));
        assertEquals(UMID, pay.getStringExtra("umid"));
    }
}
