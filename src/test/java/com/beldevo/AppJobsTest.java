/*
 * Robolectric tests that drive whole user jobs through the app's screens: paying for cloud storage
 * and mobile data on a web pay page, browsing, sharing and deleting photos and recordings in the
 * album, keeping app settings, clearing the cache, checking for a newer version and mailing
 * feedback logs. setUp runs before every test in a fixed order: it clears FileProvider's cached
 * roots, resets Cloud, marks UMID unpaid, initialises the SDK and logs in, so each test starts
 * logged in with no orders. Tests share state only through statics such as Cloud, PayBilling and
 * LoginManager, and through files written under the snapshot, video and log folders.
 */
package com.beldevo;

import static com.beldevo.Looping.waitFor;
import static com.beldevo.Looping.click;
import static com.beldevo.Looping.enableTaps;
import static com.beldevo.Looping.find;
import static com.beldevo.Looping.fragment;
import static com.beldevo.Looping.layout;
import static com.beldevo.Looping.succeeds;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.IxraVia.TsCustomplay.Ver117MultiMediaBean;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.Main.Ver117AlbumFragment;
import com.beldevo.application.activity.Main.Ver117MediaFragment;
import com.beldevo.application.activity.PlayView.Ver117VideoPlayActivity;
import com.beldevo.application.activity.Ver117AboutVersionActivity;
import com.beldevo.application.activity.Ver117MainHomeActivity;
import com.beldevo.application.activity.Ver117MediaDetailsActivity;
import com.beldevo.application.activity.Ver117NativeSettingActivity;
import com.beldevo.application.activity.Ver117PrivacyPolicyActivity;
import com.beldevo.application.activity.Web.Ver117PayYunServiceActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import alarm.settings.LoginManager;
import app.camera.Logger;
import app.client.ClientCore;
import app.client.LocalStorage;
import app.core2.AppConfig;
import app.core2.LogWriterThread;
import app.core2.PlayNodeUtils;
import app.devices.listui.MediaShareFragment;
import app.devices.listui.PhotoListFragment;
import app.pay.PayBilling;
import standin.Cloud;
import standin.MediaFile;

/** J20-J24: buying cloud storage and 4G data, the album, app settings, about and update, feedback. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Device id used as the key for every Cloud order, flow record and PayBilling flag, and passed
     * as the "umid" extra, so the pay page finds what the test stored under the same value.
     */
    private static final String UMID = "APPJOBS00001";
    /**
     * Set in setUp before each test and used as the context for intents, strings and LocalStorage.
     */
    private Ver117MyApplication app;

    @Before
    public void setUp() throws Exception {
        enableTaps();
        // FileProvider keeps the folders of the first test's app.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so setAccessible is needed, and get(null) reads it
        // without an instance.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Cloud.reset();
        // Each test starts unpaid for channel 0 of UMID, which buyCloudStorage relies on for its
        // first, refused buy.
        PayBilling.setPaid(UMID, 0, 0, false);
        app = (Ver117MyApplication) RuntimeEnvironment.getApplication();
        // The SDK is set up before login, which goes through ClientCore.
        Ver117MyApplication.initSdk(app);
        login();
    }

    /** Finds the servers as the launch screen does, then registers an account and logs in with it through LoginManager. */
    private void login() {
        // The host must be set before connectAppointed, which finds the servers for it.
        ClientCore core = ClientCore.getInstance();
        core.setupHost(AppConfig.serverHost, 0, "en", 1, AppConfig.token, "test-phone", "", "");
        // A one-element array lets the anonymous Handler set the flag, because a captured local
        // must be effectively final.
        boolean[] found = {false};
        core.connectAppointed(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any message counts as the servers being found; its what and content are not
                // checked.
                found[0] = true;
            }
        });
        // waitFor polls the flag, and the assert fails the setup if the handler is never reached.
        assertTrue(waitFor(() -> found[0]));
        // A plain, fully set-up Activity is enough as the context LoginManager.login needs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Looping.registerByPhone("", "albumuser", "secret1");
        // The same name and password as the registration above; succeeds supplies the done
        // callback and fails the test if login does not finish well.
        succeeds(done -> LoginManager.login(activity, 2, "albumuser", "secret1", "", true, AppConfig.serverHost, "", done));
    }

    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Screens use either the platform or the AppCompat AlertDialog, so both are handled; a
        // dialog of neither type throws ClassCastException, and with no dialog shown at all the
        // call fails on null.
        View button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        click(button);
    }

    // ---- J20 cloud storage and 4G data ----

    private static Ver117PayYunServiceActivity openPay(Intent intent) {
        // setup runs the activity through create, start and resume, so its WebView has loaded or
        // begun loading the page.
        return Robolectric.buildActivity(Ver117PayYunServiceActivity.class, intent).setup().get();
    }

    private static String page(Activity pay) {
        WebView web = pay.findViewById(R.id.ver117_webview);
        // Until something has been loaded this gives "" and not null, so contains() inside waitFor
        // keeps polling instead of throwing.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The user taps the page's buy link. */
    private static void buy(Activity pay) {
        WebView web = pay.findViewById(R.id.ver117_webview);
        // Calls the page's WebViewClient as a tap on the link would; true shows that the client
        // handles the pay: link itself instead of letting the WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "pay:buy"));
        // Runs the work the click posted, so the toast exists before the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    /** J20: the live view's Cloud menu opens the channel's orders; the payment service decides. */
    @Test
    public void buyCloudStorage() {
        // The order is stored for channel 0, and the page lists it as "Channel 1", so the page
        // numbers channels from one.
        Cloud.addCloudOrder(UMID, 0, "2024-01-01 00:00:00", "2099-12-31 23:59:59");
        Intent intent = new Intent(app, Ver117PayYunServiceActivity.class)
                .putExtra("umid", UMID).putExtra("name", "Porch").putExtra("channel", 0);
        Ver117PayYunServiceActivity pay = openPay(intent);
        assertTrue(waitFor(() -> page(pay).contains("Channel 1: 2024-01-01 00:00:00 to 2099-12-31 23:59:59")));
        assertTrue(page(pay).contains("Porch"));

        // The first buy comes while PayBilling is unpaid; the page is not reopened before the
        // second buy, so the payment state is read at the moment of each buy.
        buy(pay);
        assertEquals(app.getString(R.string.pay_ver117_unpaid), ShadowToast.getTextOfLatestToast());
        PayBilling.setPaid(UMID, 0, 0, true);
        buy(pay);
        assertEquals(app.getString(R.string.pay_ver117_paid), ShadowToast.getTextOfLatestToast());
    }

    /** J20 rules: an expired order is marked, another channel's is not shown; a 4G plan shows the device's SIM and is not paid by a cloud payment. */
    @Test
    public void payPageRules() {
        Cloud.addCloudOrder(UMID, 0, "2024-01-01 00:00:00", "2099-12-31 23:59:59");
        // An order for channel 1 whose end lies in the past, to be shown with the expired mark.
        Cloud.addCloudOrder(UMID, 1, "2020-01-01 00:00:00", "2020-12-31 23:59:59");
        Ver117PayYunServiceActivity channel2 = openPay(new Intent(app, Ver117PayYunServiceActivity.class)
                .putExtra("umid", UMID).putExtra("name", "Porch").putExtra("channel", 1));
        // Channel extra 1 shows as "Channel 2", with the expired text after a single space
        // following the end time.
        assertTrue(waitFor(() -> page(channel2).contains("Channel 2: 2020-01-01 00:00:00 to 2020-12-31 23:59:59 "
                + app.getString(R.string.cloud_expired))));
        // Channel 0's order, whose end year is the only place "2099" appears, must be left out of
        // channel 1's page.
        assertFalse(page(channel2).contains("2099"));

        // Calendar uses local time and set leaves the seconds and milliseconds as they were, but
        // the page shows only the date, so those parts don't matter.
        Calendar expiry = Calendar.getInstance();
        expiry.set(2030, Calendar.JUNE, 30, 12, 0);
        // The expiry goes in as seconds, hence the division by 1000; the third argument is the 300
        // the page shows as MB left.
        Cloud.setFlow(UMID, 1024, 300, expiry.getTimeInMillis() / 1000);
        Cloud.registerUid(UMID, "", "pk4g");
        Cloud.fitSim(UMID, "8986001");
        // Cloud payment for channel 0 is marked paid, yet the buy below on the data page still
        // gives the unpaid toast.
        PayBilling.setPaid(UMID, 0, 0, true);
        Ver117PayYunServiceActivity flow = openPay(new Intent(app, Ver117PayYunServiceActivity.class)
                .putExtra("umid", UMID).putExtra("name", "").putExtra("pt", 105));
        assertTrue(waitFor(() -> page(flow).contains("Data left: 300 MB, valid until 2030-06-30")));
        assertTrue(page(flow).contains("ICCID 8986001"));
        buy(flow);
        assertEquals(app.getString(R.string.pay_ver117_unpaid), ShadowToast.getTextOfLatestToast());
    }

    // ---- J21 the album ----

    private static String day(int daysAgo) {
        // Calendar.add rolls over month and year ends, so going one day back from the first of a
        // month gives the last day of the month before.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // The compact yyyyMMdd form matches how snapshot and video file names start, followed by
        // the time as HHmmss.
        return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }

    private static File file(String dir, String name) throws Exception {
        // The name is appended to dir without a separator, so dir must end with one; the name may
        // hold a subfolder such as the camera name.
        File file = new File(dir + name);
        // mkdirs makes the camera folder, which the album's grouping reads as the camera name.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writing the name makes the file non-empty; an existing file is overwritten.
            out.write(name.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Opens the home screen and picks a tab (3 album, 4 mine); Robolectric's TabHost draws no tab views to tap. */
    private static Ver117MainHomeActivity openTab(int tab) {
        Ver117MainHomeActivity home = Robolectric.buildActivity(Ver117MainHomeActivity.class).setup().get();
        // setCurrentTab is called on the tab host directly, and idling lets the tab's fragment be
        // added before the caller looks it up.
        home.ver117mMyFragmentTabLayout.getFragmentTabHost().setCurrentTab(tab);
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static List<Ver117MultiMediaBean> rows(Ver117MediaFragment list) {
        // The data list includes one date row before each day's items, so with two photos today
        // and one from three days ago it holds five rows: date, photo, photo, date, photo.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<Ver117MultiMediaBean, ?>) list.ver117mRecyclerView.getAdapter()).getData();
    }

    /** The user taps the list's row at this position. */
    private static void tapRow(Ver117MediaFragment list, int position) {
        // findViewHolderForAdapterPosition only returns holders of rows that are laid out, so the
        // list is laid out first; a row not laid out would give null and the click would fail.
        layout(list.ver117mRecyclerView, 4000);
        click(list.ver117mRecyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The intent as the system hands it to the started activity: parcelled, so the lists are copies. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The position is set back to 0 so the copy is read from the start of what was written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // recycle returns the Parcel to the pool once the copy has been read.
        parcel.recycle();
        return copy;
    }

    private static String dashed(String day) {
        // Turns eight characters abcdefgh into abcd-ef-gh, the form getDate returns for date rows.
        return day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6);
    }

    /** J21: photos grouped by day open in the pager; a recording plays in the player. */
    @Test
    public void albumShowsPhotosByDayAndPlaysRecordings() throws Exception {
        file(PlayNodeUtils.getSnapPath(), "Porch/" + day(0) + "101500.jpeg");
        file(PlayNodeUtils.getSnapPath(), "Porch/" + day(0) + "093000.jpeg");
        // A photo three days old from a second camera forms its own day group after today's.
        file(PlayNodeUtils.getSnapPath(), "Garage/" + day(3) + "080000.jpeg");
        File clip = new File(PlayNodeUtils.getVideoPath() + "Porch/" + day(1) + "101600.mp4");
        clip.getParentFile().mkdirs();
        // MediaFile.write makes a playable clip in the Porch folder dated yesterday.
        MediaFile.write(clip, 64, 48, Color.BLUE, 2);

        Ver117MainHomeActivity home = openTab(3);
        Ver117AlbumFragment album = fragment(home.getSupportFragmentManager().getFragments(), Ver117AlbumFragment.class);
        PhotoListFragment photos = fragment(album.getChildFragmentManager().getFragments(), PhotoListFragment.class);
        // Five rows: today's date row, two Porch photos, then the date row and photo from three
        // days ago.
        assertTrue(waitFor(() -> rows(photos).size() == 5));
        assertEquals(dashed(day(0)), rows(photos).get(0).getDate());
        // Row 3 is the second date row, three days back, so days are shown newest first.
        assertEquals(dashed(day(3)), rows(photos).get(3).getDate());

        // Row 2 is the second photo of today; the pager gets POS 1, counted over photos only, and
        // all three photos without the date rows.
        tapRow(photos, 2);
        Intent pager = shadowOf(home).getNextStartedActivity();
        assertEquals(Ver117MediaDetailsActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("POS", -1));
        assertEquals(3, pager.getParcelableArrayListExtra("multiMediaBeans").size());

        // Switching the pager to the recordings page makes the MediaShareFragment's list load.
        album.ver117mViewPager.setCurrentItem(Ver117AlbumFragment.TAB_RECORD);
        MediaShareFragment records = fragment(album.getChildFragmentManager().getFragments(), MediaShareFragment.class);
        // Two rows: one date row and the single clip, which is then tapped at position 1.
        assertTrue(waitFor(() -> rows(records).size() == 2));
        tapRow(records, 1);
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(Ver117VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the clip's full path, and its title comes from the Porch folder in
        // that path.
        assertEquals(clip.getPath(), play.getStringExtra("fileName"));
        Ver117VideoPlayActivity player = Robolectric.buildActivity(Ver117VideoPlayActivity.class, play).setup().get();
        assertEquals("Porch", ((TextView) player.findViewById(R.id.ver117_tv_name)).getText().toString());
    }

    /** J21: in the photo pager the user shares the photo and deletes it; the album loses it too. */
    @Test
    public void photoPagerSharesAndDeletes() throws Exception {
        File first = file(PlayNodeUtils.getSnapPath(), "Porch/" + day(0) + "101500.jpeg");
        File second = file(PlayNodeUtils.getSnapPath(), "Porch/" + day(1) + "093000.jpeg");
        Ver117MainHomeActivity home = openTab(3);
        Ver117AlbumFragment album = fragment(home.getSupportFragmentManager().getFragments(), Ver117AlbumFragment.class);
        PhotoListFragment photos = fragment(album.getChildFragmentManager().getFragments(), PhotoListFragment.class);
        assertTrue(waitFor(() -> rows(photos).size() == 4));
        // Rows are date, today's photo, date, yesterday's photo, so row 3 is the second photo and
        // the pager shows "2/2".
        tapRow(photos, 3);
        // The pager gets a parcelled copy, so its deletions act on its own list and the album must
        // reload to show the change.
        Ver117MediaDetailsActivity pager = Robolectric.buildActivity(Ver117MediaDetailsActivity.class,
                delivered(shadowOf(home).getNextStartedActivity())).setup().get();
        assertEquals("2/2", pager.ver117index.getText().toString());
        assertEquals("Porch", pager.ver117tv_name.getText().toString());

        click(pager.findViewById(R.id.ver117_iv_share));
        // The share goes out as a chooser whose inner intent carries the photo.
        Intent share = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The photo's Uri uses the app's FileProvider authority, not a plain file path.
        assertEquals("com.beldevo.FileProvider", uri.getAuthority());

        click(pager.findViewById(R.id.ver117_iv_delete));
        confirmLatestDialog();
        assertFalse(second.exists());
        assertTrue(first.exists());
        // With yesterday's only photo gone, its date row goes too, leaving today's date row and
        // photo.
        assertTrue(waitFor(() -> rows(photos).size() == 2));
    }

    /** J21: deleting the first photo in the pager shows the next one, its index and its camera. */
    @Test
    public void photoPagerDeletesTheFirstPhoto() throws Exception {
        File first = file(PlayNodeUtils.getSnapPath(), "Porch/" + day(0) + "101500.jpeg");
        File second = file(PlayNodeUtils.getSnapPath(), "Garage/" + day(1) + "093000.jpeg");
        Ver117MainHomeActivity home = openTab(3);
        Ver117AlbumFragment album = fragment(home.getSupportFragmentManager().getFragments(), Ver117AlbumFragment.class);
        PhotoListFragment photos = fragment(album.getChildFragmentManager().getFragments(), PhotoListFragment.class);
        assertTrue(waitFor(() -> rows(photos).size() == 4));
        // Row 1 is the first photo, today's Porch one, so the index reads "1/2".
        tapRow(photos, 1);
        Ver117MediaDetailsActivity pager = Robolectric.buildActivity(Ver117MediaDetailsActivity.class,
                delivered(shadowOf(home).getNextStartedActivity())).setup().get();
        assertEquals("1/2", pager.ver117index.getText().toString());

        click(pager.findViewById(R.id.ver117_iv_delete));
        confirmLatestDialog();
        assertFalse(first.exists());
        // After the delete the pager moves to the remaining Garage photo, now first of one.
        assertEquals("1/1", pager.ver117index.getText().toString());
        assertEquals("Garage", pager.ver117tv_name.getText().toString());
        // Deleting the last photo must also work; only the file's removal is checked afterwards.
        click(pager.findViewById(R.id.ver117_iv_delete));
        confirmLatestDialog();
        assertFalse(second.exists());
    }

    /** J21 rules: a delete with nothing selected, select all as a toggle, only the checked photo shared and deleted, a day filter that leaves nothing. */
    @Test
    public void albumEditAndFilterRules() throws Exception {
        File kept = file(PlayNodeUtils.getSnapPath(), "Porch/" + day(0) + "101500.jpeg");
        File deleted = file(PlayNodeUtils.getSnapPath(), "Porch/" + day(0) + "093000.jpeg");
        Ver117MainHomeActivity home = openTab(3);
        Ver117AlbumFragment album = fragment(home.getSupportFragmentManager().getFragments(), Ver117AlbumFragment.class);
        PhotoListFragment photos = fragment(album.getChildFragmentManager().getFragments(), PhotoListFragment.class);
        // Both photos are from today, so there is one date row and two photo rows.
        assertTrue(waitFor(() -> rows(photos).size() == 3));

        click(home.findViewById(R.id.ver117_ib_edit));
        // The edit button puts the photo rows into edit mode.
        assertTrue(rows(photos).get(1).isEdit());
        Dialog before = ShadowDialog.getLatestDialog();
        click(home.findViewById(R.id.ver117_edit_delete));
        assertEquals(app.getString(R.string.no_file_ver117_selected), ShadowToast.getTextOfLatestToast());
        // The latest dialog is unchanged, showing that no confirmation opened for an empty
        // selection.
        assertEquals(before, ShadowDialog.getLatestDialog());

        // The first select checks every photo row and the second unchecks them all.
        click(home.findViewById(R.id.ver117_edit_select));
        assertTrue(rows(photos).get(1).isCheck() && rows(photos).get(2).isCheck());
        click(home.findViewById(R.id.ver117_edit_select));
        assertFalse(rows(photos).get(1).isCheck() || rows(photos).get(2).isCheck());

        // The order of the two photos within the day is not fixed by this test, so the row is
        // found by path.
        int index = rows(photos).get(1).getPath().equals(deleted.getPath()) ? 1 : 2;
        tapRow(photos, index);
        assertTrue(rows(photos).get(index).isCheck());
        click(home.findViewById(R.id.ver117_edit_share));
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the one checked photo goes into the share's stream list.
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        click(home.findViewById(R.id.ver117_edit_delete));
        confirmLatestDialog();
        // One photo row and its date row remain.
        assertTrue(waitFor(() -> rows(photos).size() == 2));
        assertFalse(deleted.exists());
        assertTrue(kept.exists());

        // a day of this month without photos leaves nothing
        click(photos.ver117tv_filte_time);
        Calendar other = Calendar.getInstance();
        // Day 1 of this month, or day 2 if today is the 1st, always a day of this month that has
        // no photos, since both photos are from today.
        other.set(Calendar.DAY_OF_MONTH, other.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        // The calendar opens in its own window, so every view the window manager holds is
        // searched.
        ShadowWindowManagerImpl windows = Shadow.extract(home.getWindowManager());
        View dayView = null;
        for (View view : windows.getViews()) {
            // The first matching cell found is kept and later windows are not searched.
            dayView = dayView != null ? dayView : dayView(view, String.valueOf(other.get(Calendar.DAY_OF_MONTH)));
        }
        click(dayView);
        assertTrue(rows(photos).isEmpty());
    }

    /** The calendar's cell of this day of the shown month. */
    private static View dayView(View view, String day) {
        // Matches by simple class name; the visibility test skips hidden cells that carry the same
        // number.
        return find(view, v -> v.getClass().getSimpleName().equals("DayView") && v.getVisibility() == View.VISIBLE
                && ((TextView) v).getText().toString().equals(day));
    }

    // ---- J22 app settings ----

    /** J22: the switches and the PTZ step are saved and read back on the next start. */
    @Test
    public void appSettingsAreKeptForTheNextStart() {
        Ver117NativeSettingActivity activity = Robolectric.buildActivity(Ver117NativeSettingActivity.class).setup().get();
        // Each click toggles a switch from its stored starting state.
        click(activity.switch_engineering_mode);
        click(activity.ver117switch_no_disturb);
        click(activity.findViewById(R.id.native_ptz_length_layout));
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick takes the row's view, its position and its id; picking the item at
        // position 4 shows "5".
        items.performItemClick(items.getChildAt(4), 4, 4);
        ShadowLooper.idleMainLooper();
        assertEquals("5", activity.tv_ptz_length.getText().toString());

        // the next start reads what was saved
        LoginManager.engineerMode = false;
        LoginManager.alarmNoDisturb = false;
        LoginManager.ptzLength = 3;
        LoginManager.loadAccountSettings(app);
        Ver117NativeSettingActivity again = Robolectric.buildActivity(Ver117NativeSettingActivity.class).setup().get();
        assertTrue(again.switch_engineering_mode.isChecked());
        assertTrue(again.ver117switch_no_disturb.isChecked());
        // The fluent-play switch was never touched, so it stays off.
        assertFalse(again.ver117switch_play_fluent.isChecked());
        assertEquals("5", again.tv_ptz_length.getText().toString());
    }

    /** J22: clearing the cache empties the client's storage, forgets the password and auto login, closes the screens and ends the app. */
    @Test
    public void clearCacheForgetsTheLogin() {
        // A value stored before clearing, to check that the clear empties LocalStorage.
        LocalStorage.putString(app, "checkUpdateTime", "2024-01-01");
        Ver117NativeSettingActivity activity = Robolectric.buildActivity(Ver117NativeSettingActivity.class).setup().get();
        click(activity.findViewById(R.id.clear_cache));
        confirmLatestDialog();
        assertNull(LocalStorage.getString(app, "checkUpdateTime", null));
        // The password is set in memory, so reading "" back after the load shows the stored one
        // was erased.
        LoginManager.password = "secret1";
        LoginManager.loadAccountSettings(app);
        assertEquals("", LoginManager.password);
        assertFalse(LoginManager.autoLogin);
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    // ---- J23 about ----

    /** J23: About shows the server; a newer version is offered and its page opened. */
    @Test
    public void aboutOffersANewerVersion() {
        // "99.0" is used as a version above the app's own.
        Cloud.publishAppVersion("99.0", 2, "Version 99", "Faster", "https://update.invalid/app");
        Ver117AboutVersionActivity about = Robolectric.buildActivity(Ver117AboutVersionActivity.class).setup().get();
        // The server text is "Ser:" followed by Cloud's address twice, separated by a comma.
        assertEquals("Ser:" + Cloud.address + "," + Cloud.address, about.ver117server.getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.ver117_version)).getText().toString().startsWith("Version v"));
        click(about.findViewById(R.id.ver117_btn_check_update));
        // Confirming the offer opens the version's page with an ACTION_VIEW intent.
        confirmLatestDialog();
        Intent open = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://update.invalid/app", open.getDataString());
        // A check for updates stores the time under checkUpdateTime.
        assertNotNull(LocalStorage.getString(about, "checkUpdateTime", null));
    }

    /** J23 rules: a version that is not newer is no update; the privacy page opens. */
    @Test
    public void aboutRules() {
        // "0.0" is not newer than the app's version, so no update is offered.
        Cloud.publishAppVersion("0.0", 1, "Old", "Old", "https://update.invalid/old");
        Ver117AboutVersionActivity about = Robolectric.buildActivity(Ver117AboutVersionActivity.class).setup().get();
        Dialog before = ShadowDialog.getLatestDialog();
        click(about.findViewById(R.id.ver117_btn_check_update));
        assertEquals(app.getString(R.string.the_latest_version), ShadowToast.getTextOfLatestToast());
        // The same latest dialog means no offer dialog opened, only the toast.
        assertEquals(before, ShadowDialog.getLatestDialog());
        click(about.findViewById(R.id.ver117_btn_user_privacy));
        assertEquals(Ver117PrivacyPolicyActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- J24 feedback ----

    /** J24: feedback from Mine mails the latest log and the app log, shared through the FileProvider. */
    @Test
    public void feedbackMailsTheLogs() throws Exception {
        Logger.init(app);
        // Logging a line makes the app log file non-empty, as checked at the end.
        Logger.log("feedback", "camera list loaded");
        // This log is made a day older by modification time, 86400000 ms being 24 hours, and its
        // name also sorts earlier, so either order picks the other file as latest.
        file(LogWriterThread.logDir, "2023-12-31-080000.txt").setLastModified(System.currentTimeMillis() - 86400000L);
        file(LogWriterThread.logDir, "2024-01-01-120000.txt");
        Ver117MainHomeActivity home = openTab(4);
        click(home.findViewById(R.id.ver117_ll_feedback));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Both recipients are fixed, in this order.
        assertArrayEquals(new String[]{"feedback@support.example", "feedback2@support.example"},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        ArrayList<Uri> uris = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Two attachments: the latest log in the log folder first, then the app log.
        assertEquals(2, uris.size());
        assertEquals("com.beldevo.FileProvider", uris.get(0).getAuthority());
        assertEquals("2024-01-01-120000.txt", uris.get(0).getLastPathSegment());
        assertEquals(new File(Logger.getLogFilePath()).getName(), uris.get(1).getLastPathSegment());
        assertTrue(new File(Logger.getLogFilePath()).length() > 0);
    }
}
