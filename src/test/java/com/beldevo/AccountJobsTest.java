/*
 * Robolectric tests that drive the account screens the way a user does. Each test builds real
 * activities, types into their fields, taps through the Looping helpers, and checks three things:
 * which screen was started next, the latest toast, and what Cloud now holds. setUp resets Cloud
 * and the static client state so one test cannot leak into another. agreed() stores consent and
 * starts the SDK before any screen that needs it. The cloud and cloudLogin helpers skip the UI:
 * they seed accounts and confirm server-side effects such as a changed or deleted password.
 */
package com.beldevo;

import static com.beldevo.Looping.waitFor;
import static com.beldevo.Looping.click;
import static com.beldevo.Looping.enableTaps;
import static com.beldevo.Looping.fragment;
import static com.beldevo.Looping.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.User.Ver117ForgetPwdActivity;
import com.beldevo.application.activity.User.Ver117ForgetPwdByAccountFragment;
import com.beldevo.application.activity.User.Ver117ForgetPwdByPhoneFragment;
import com.beldevo.application.activity.User.Ver117ModifyPwdActivity;
import com.beldevo.application.activity.User.Ver117RegisterByPhoneFragment;
import com.beldevo.application.activity.User.Ver117UnRegisterActivity;
import com.beldevo.application.activity.User.Ver117UserLoginActivity;
import com.beldevo.application.activity.User.Ver117UserManagerActivity;
import com.beldevo.application.activity.User.Ver117UserRegisterActivity;
import com.beldevo.application.activity.Ver117LaunchActivity;
import com.beldevo.application.activity.Ver117MainHomeActivity;
import com.beldevo.application.activity.Ver117PrivacyPolicyActivity;
import com.garlaza.privacypolicy.widget.GenericDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import alarm.settings.LoginManager;
import app.alarm.common.util.PhoneUtils;
import app.client.ClientCore;
import app.core2.AppConfig;
import standin.Cloud;

/** J1-J6: first start, log in, server host, register, forgotten password, account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        enableTaps();
        // Starts every test from Cloud's reset state, so an account seeded by one test cannot
        // satisfy a login in another.
        Cloud.reset();
        app = RuntimeEnvironment.getApplication();
        // These are static fields, so they outlive a single test in the same JVM. The server popup
        // test changes the host and the local-login test switches local mode, so both are put back
        // here.
        AppConfig.serverHost = "v4.api.garlaza.com";
        ClientCore.sessionId = "";
        ClientCore.getInstance().setLocalMode(false);
    }

    /** A screen with a code countdown; finish() doesn't destroy it here, so its countdown would tick into the next test. */
    private ActivityController<? extends FragmentActivity> codeScreen;

    @After
    public void tearDown() {
        // Null when the test never opened the register or forgotten-password screen.
        if (codeScreen != null) {
            // Runs the controller through pause, stop and destroy so the screen's countdown stops
            // before the next test starts.
            codeScreen.pause().stop().destroy();
        }
    }

    // ---- helpers ----

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * getView() is only non-null once the fragment's view exists, so callers must first let the
     * hosting activity set up and its transactions run.
     */
    private static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    private static String screen(Intent intent) {
        // Gives the class name of the screen an intent targets. It gives null when no intent was
        // started, so assertNull(logIn(...)) means the tap opened nothing.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    private String toast() {
        // Null when no toast has appeared since the last ShadowToast reset. Consecutive checks
        // rely on each new toast becoming the latest one.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** Consent was given before: the app starts its SDK as it does at every later start. */
    private void agreed() {
        // Writes the same preference file and key that the first-start test reads after the OK
        // tap. commit() is synchronous, so the value is written before initSdk runs.
        app.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("IS_AGREE", true).commit();
        Ver117MyApplication.initSdk(app);
    }

    private static int cloud(int command, String session, Object... keysAndValues) {
        // Builds the request body from alternating key and value arguments. For example, ("user",
        // "u", "password", "p") becomes {"user":"u","password":"p"}. Keys must be Strings and the
        // count must be even, otherwise the cast or the i + 1 index throws.
        JSONObject body = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // Sends the command and session to Cloud and returns the integer at h.e of the JSON reply.
        // The tests compare this against the codes they expect.
        return JSON.parseObject(Cloud.request(command, session, body.toJSONString())).getJSONObject("h").getIntValue("e");
    }

    private static int cloudLogin(String user, String password) {
        // Sends command 20202 with an empty session. The same request body is built by hand where
        // a test needs the session from the reply's h.s.
        return cloud(20202, "", "user", user, "password", password);
    }

    private Ver117UserLoginActivity loginScreen(Intent intent) {
        // A null intent makes Robolectric use its default launch intent. The register and reset
        // flows pass the intent they started instead.
        return Robolectric.buildActivity(Ver117UserLoginActivity.class, intent).setup().get();
    }

    /** Logs in on the login screen as the user does; returns the screen it opens. */
    private Intent logIn(String user, String password) {
        // Each call builds a fresh login screen, so text typed in an earlier attempt never carries
        // over.
        Ver117UserLoginActivity login = loginScreen(null);
        type(login, R.id.ver117_login_username, user);
        type(login, R.id.ver117_login_password, password);
        click(login.findViewById(R.id.ver117_btnLogin));
        // next reports what the tap started. The refusal test expects null here when validation
        // stops the login.
        return next(login);
    }

    // ---- J1 first start ----

    @Test
    public void firstStartAsksConsentThenLooksUpTheServerAndOpensLogin() {
        // setup() runs the whole create-to-resume cycle, which is where the consent dialog
        // appears. That dialog is then the latest one ShadowDialog recorded.
        Ver117LaunchActivity launch = Robolectric.buildActivity(Ver117LaunchActivity.class).setup().get();
        GenericDialog consent = (GenericDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Declining consent finishes the launch screen without going further.
        click(consent.mDialogCancel);
        assertTrue(launch.isFinishing());

        // Consent was declined, so nothing was stored and a second launch shows the dialog again.
        launch = Robolectric.buildActivity(Ver117LaunchActivity.class).setup().get();
        consent = (GenericDialog) ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) consent.mDialogContent.getText();
        // Taps the first clickable span in the consent text. It starts the privacy policy screen
        // while the dialog stays open, so OK can still be tapped next.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(consent.mDialogContent);
        assertEquals(Ver117PrivacyPolicyActivity.class.getName(), screen(shadowOf(launch).getNextStartedActivity()));

        // Accepting does three things checked below: it stores the agreement, requests a
        // permission, and opens the login screen.
        click(consent.mDialogOk);
        assertTrue(app.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).getBoolean("IS_AGREE", false));
        assertNotNull(shadowOf(launch).getLastRequestedPermission());
        assertEquals(Ver117UserLoginActivity.class.getName(), screen(next(launch)));
        // The server lookup leaves Cloud's address and its PAY_PORT, joined by a colon, in
        // AppConfig.cachedValue.
        assertEquals(Cloud.address + ":" + Cloud.PAY_PORT, AppConfig.cachedValue);
    }

    // ---- J2 log in ----

    @Test
    public void loginWithAccountOpensHomeAndTheNextStartLogsInByItself() {
        agreed();
        // Seeds the account straight into Cloud with account and password fields, so the UI login
        // below has a stored user to match.
        cloud(164, "", "account", "alice", "password", "secret123");
        assertEquals(Ver117MainHomeActivity.class.getName(), screen(logIn("alice", "secret123")));
        assertEquals(app.getString(R.string.login_ver117_success), toast());
        Ver117MainHomeActivity home = Robolectric.buildActivity(Ver117MainHomeActivity.class).setup().get();
        // Each of the five tab labels must resolve to a tab spec on the home screen's tab host,
        // because the tags are the label strings.
        for (int tab : new int[]{R.string.tab_ver117_dev, R.string.tab_cloudver117_, R.string.play_ver117_ver117_back,
                R.string.tab_ver117_album, R.string.tab_ver117_mine}) {
            assertNotNull(shadowOf(home.ver117mMyFragmentTabLayout.getFragmentTabHost()).getSpecByTag(app.getString(tab)));
        }

        // Next start: consent and the account are stored, so the launch screen logs in again.
        LoginManager.account = "";
        Ver117MyApplication.initSdk(app);
        Ver117LaunchActivity launch = Robolectric.buildActivity(Ver117LaunchActivity.class).setup().get();
        assertEquals(Ver117MainHomeActivity.class.getName(), screen(next(launch)));

        // The password was changed on another phone: the automatic login fails and the login screen opens.
        JSONObject other = JSON.parseObject(Cloud.request(20202, "", "{\"user\":\"alice\",\"password\":\"secret123\"}"));
        // The password changes under a session taken from a separate login, so the password this
        // phone stored is now stale.
        cloud(210, other.getJSONObject("h").getString("s"), "old", "secret123", "new", "secret456");
        launch = Robolectric.buildActivity(Ver117LaunchActivity.class).setup().get();
        // The stored password no longer matches, so the launch screen falls back to the login
        // screen instead of home.
        assertEquals(Ver117UserLoginActivity.class.getName(), screen(next(launch)));
    }

    @Test
    public void loginRefusesEmptyFieldsUnknownUsersAndWrongPasswords() {
        agreed();
        cloud(164, "", "account", "alice", "password", "secret123");
        // The fields are checked in order: user name, then password, then the server's answer.
        // Each refusal leaves the screen in place, so no intent is started and screen gives null.
        assertNull(logIn("", "secret123"));
        assertEquals(app.getString(R.string.input_phone_ver117_uname), toast());
        assertNull(logIn("alice", ""));
        assertEquals(app.getString(R.string.please_input_ver117_pwd), toast());
        // An unknown user and a wrong password give different toasts, so the test checks both
        // separately.
        assertNull(logIn("nobody", "secret123"));
        assertEquals(app.getString(R.string.username_nonexistent), toast());
        assertNull(logIn("alice", "secret124"));
        assertEquals(app.getString(R.string.ver117_passworderro), toast());
    }

    @Test
    public void loginWithoutAccountOpensHomeInLocalMode() {
        agreed();
        Ver117UserLoginActivity login = loginScreen(null);
        // The local login button opens home without contacting Cloud for an account.
        click(login.findViewById(R.id.ver117_Local_login));
        assertEquals(Ver117MainHomeActivity.class.getName(), screen(next(login)));
        assertTrue(ClientCore.getInstance().isLocalMode());
        // Local mode leaves automatic login switched off.
        assertFalse(LoginManager.autoLogin);
        // Without an account there is no password to change and no account to delete.
        Ver117UserManagerActivity manager = Robolectric.buildActivity(Ver117UserManagerActivity.class).setup().get();
        assertEquals(View.GONE, manager.ver117_ll_delete_account.getVisibility());
        assertEquals(View.GONE, manager.ver117_ll_modify_psw.getVisibility());
    }

    @Test
    public void anExpiredSessionSendsTheUserBackToLogin() {
        agreed();
        cloud(164, "", "account", "alice", "password", "secret123");
        logIn("alice", "secret123");
        // Another phone changes the password, which ends this phone's session.
        JSONObject other = JSON.parseObject(Cloud.request(20202, "", "{\"user\":\"alice\",\"password\":\"secret123\"}"));
        // 200 confirms the change went through, so any failure below lies in how this phone
        // handles its ended session.
        assertEquals(200, cloud(210, other.getJSONObject("h").getString("s"), "old", "secret123", "new", "secret456"));
        // Building home makes the app talk to Cloud with the old session.
        Robolectric.buildActivity(Ver117MainHomeActivity.class).setup();
        boolean[] back = {false};
        // getNextStartedActivity removes one intent from the queue on each call. The result is
        // therefore ORed into back[0], so a login intent seen on an earlier poll is not lost when
        // later polls return null.
        assertTrue(waitFor(() -> back[0] |= Ver117UserLoginActivity.class.getName().equals(screen(shadowOf(app).getNextStartedActivity()))));
        assertFalse(LoginManager.autoLogin);
    }

    // ---- J3 server host ----

    @Test
    public void theServerPopupPointsTheClientAtAnotherHost() {
        agreed();
        Ver117UserLoginActivity login = loginScreen(null);
        // Opens the server popup. Robolectric records it as the application's latest popup window.
        click(login.findViewById(R.id.ver117_log_btn));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((TextView) popup.getContentView().findViewById(R.id.ver117_server_id)).setText("127.0.0.1");
        click(popup.getContentView().findViewById(R.id.ver117_button1_sure));
        assertFalse(popup.isShowing());
        // The confirm tap writes the typed host into both AppConfig and ClientCore, then closes
        // the popup.
        assertEquals("127.0.0.1", AppConfig.serverHost);
        assertEquals("127.0.0.1", ClientCore.getInstance().host);
        cloud(164, "", "account", "alice", "password", "secret123");
        // After the host change, a login through the UI still reaches home.
        assertEquals(Ver117MainHomeActivity.class.getName(), screen(logIn("alice", "secret123")));
    }

    // ---- J4 register ----

    private Ver117RegisterByPhoneFragment registerScreen() {
        Ver117UserLoginActivity login = loginScreen(null);
        // The register screen is opened by tapping, so its intent carries whatever extras the
        // login screen adds.
        click(login.findViewById(R.id.ver117_register_user));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(Ver117UserRegisterActivity.class.getName(), screen(intent));
        // Kept in codeScreen because the register screen runs a code countdown that tearDown must
        // stop.
        codeScreen = Robolectric.buildActivity(Ver117UserRegisterActivity.class, intent).setup();
        FragmentActivity register = codeScreen.get();
        // Lets the pending fragment transaction commit; without it getFragments() would still be
        // empty. get(0) expects the phone-registration fragment to be the first one.
        ShadowLooper.idleMainLooper();
        return (Ver117RegisterByPhoneFragment) register.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void registerByPhoneWithTheCodeSentThenLogsIn() {
        agreed();
        Ver117RegisterByPhoneFragment register = registerScreen();
        type(register, R.id.ver117_tv_phone, "13912345678");
        // The code is sent asynchronously, so waitFor polls until Cloud has recorded a code for
        // this number.
        click(register.ver117getVercode);
        assertTrue(waitFor(() -> Cloud.lastCode("13912345678") != null));
        assertEquals(app.getString(R.string.send_ver117_code_success), toast());
        // Uses the exact code Cloud issued, which is the case the server accepts.
        type(register, R.id.ver117_et_code, Cloud.lastCode("13912345678"));
        type(register, R.id.ver117_et_pwd, "secret123");
        type(register, R.id.ver117_et_conpwd, "secret123");
        // Without the agreement box ticked, registration stops at the agreement toast, as the next
        // test shows.
        register.ck_agree.setChecked(true);
        click(register.getView().findViewById(R.id.ver117_btn_register));
        // After registering, the app returns to the login screen with an intent. That intent is
        // reused below to log in.
        Intent login = next(register.getActivity());
        assertEquals(Ver117UserLoginActivity.class.getName(), screen(login));
        assertEquals(app.getString(R.string.register_success), toast());
        assertEquals(Ver117MainHomeActivity.class.getName(), screen(loginScreenLogIn(login)));
    }

    /** The login screen as the register or reset screen opens it, filled in; the user taps Log in. */
    private Intent loginScreenLogIn(Intent intent) {
        // Nothing is typed here. The login only works if the intent's extras filled in the user
        // name and password.
        Ver117UserLoginActivity login = loginScreen(intent);
        click(login.findViewById(R.id.ver117_btnLogin));
        return next(login);
    }

    @Test
    public void registerChecksAgreementPasswordLengthMatchAndCode() {
        agreed();
        Ver117RegisterByPhoneFragment register = registerScreen();
        type(register, R.id.ver117_tv_phone, "13912345678");
        type(register, R.id.ver117_et_code, "000000");
        type(register, R.id.ver117_et_pwd, "secret123");
        type(register, R.id.ver117_et_conpwd, "secret123");
        View button = register.getView().findViewById(R.id.ver117_btn_register);
        // The checks run in a fixed order: agreement, then password length, then whether the two
        // passwords match, then the code. Each step fixes only the previous fault, so each tap
        // hits the next check.
        click(button);
        assertEquals(app.getString(R.string.ver117_please_agreed_user_agreement), toast());
        register.ck_agree.setChecked(true);
        // "short" has five characters and is refused, while the nine-character "secret123" passes
        // the length check.
        type(register, R.id.ver117_et_pwd, "short");
        click(button);
        assertEquals(app.getString(R.string.device_pwd_format_ver117_error), toast());
        type(register, R.id.ver117_et_pwd, "secret124");
        click(button);
        assertEquals(app.getString(R.string.pwd_not_same_ver117_error), toast());
        type(register, R.id.ver117_et_pwd, "secret123");
        click(button);
        // The code is checked on the server, so the error toast arrives asynchronously and needs
        // waitFor.
        assertTrue(waitFor(() -> app.getString(R.string.validation_ver117_error).equals(toast())));
        // The next expected toast has the same text. Without a reset, waitFor would succeed at
        // once on this stale one.
        ShadowToast.reset();
        type(register, R.id.ver117_et_code, "");
        click(button);
        assertTrue(waitFor(() -> app.getString(R.string.validation_ver117_error).equals(toast())));
        // A login for this phone fails with 406, so neither attempt created the account. The same
        // code appears after an account is deleted.
        assertEquals(406, cloudLogin("13912345678", "secret123"));
    }

    // ---- J5 forgotten password ----

    private <T extends Fragment> T forgetPage(Class<T> type) {
        Ver117UserLoginActivity login = loginScreen(null);
        click(login.findViewById(R.id.ver117_forget_password));
        // Stored in codeScreen so tearDown stops the reset screen's countdown.
        codeScreen = Robolectric.buildActivity(Ver117ForgetPwdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        FragmentActivity forget = codeScreen.get();
        ShadowLooper.idleMainLooper();
        // Both reset fragments live in the same activity, so fragment picks the one of the
        // requested class from the list.
        return fragment(forget.getSupportFragmentManager().getFragments(), type);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void forgottenPasswordIsResetByPhone() {
        agreed();
        Ver117ForgetPwdByPhoneFragment reset = forgetPage(Ver117ForgetPwdByPhoneFragment.class);
        // Takes the calling code from the spinner's prompt without its plus sign. A prompt of +44,
        // for example, would give 44.
        String area = reset.ver117sp_area_code.getPrompt().toString().replace("+", "");
        // The code this request leaves in Cloud for the number is passed to the next request,
        // which creates the account.
        cloud(213, "", "phone", "13800000000", "country", area, "flag", 2);
        // The account is named as the calling code followed by the number, which is how the reset
        // by phone finds it.
        cloud(164, "", "account", area + "13800000000", "mobile", "13800000000", "password", "old12345",
                "code", Cloud.lastCode("13800000000"));
        type(reset, R.id.ver117_et_reg_phone_num_new, "13800000000");
        click(reset.ver117getVercode);
        assertTrue(waitFor(() -> Cloud.lastCode("13800000000") != null));
        // Moves on to the page with the code and new-password fields; the code itself was already
        // sent.
        click(reset.getView().findViewById(R.id.ver117_bt_next));
        type(reset, R.id.ver117_et_code, Cloud.lastCode("13800000000"));
        type(reset, R.id.ver117_et_pwd, "new12345");
        type(reset, R.id.ver117_et_conpwd, "new12345");
        click(reset.getView().findViewById(R.id.ver117_btn_submit));
        Intent login = next(reset.getActivity());
        assertEquals(Ver117UserLoginActivity.class.getName(), screen(login));
        assertEquals(app.getString(R.string.modify_ver117_success), toast());
        // The login with the intent from the reset shows the new password is now in use.
        assertEquals(Ver117MainHomeActivity.class.getName(), screen(loginScreenLogIn(login)));
    }

    /** J5: the reset by phone uses the phone's own calling code, not the list's first one. */
    @Test
    public void forgottenPasswordByPhoneUsesTheDetectedAreaCode() {
        agreed();
        Ver117ForgetPwdByPhoneFragment reset = forgetPage(Ver117ForgetPwdByPhoneFragment.class);
        // The prompt must show the code PhoneUtils detects, not the first entry of the spinner's
        // list.
        assertEquals("+" + PhoneUtils.getCountryCode(reset.getActivity()),
                reset.ver117sp_area_code.getPrompt().toString());
    }

    @Test
    public void forgottenPasswordIsResetByEmailWithTheRightCodeOnly() {
        agreed();
        cloud(164, "", "account", "alice", "email", "alice@example.com", "password", "old12345");
        Ver117ForgetPwdByAccountFragment reset = forgetPage(Ver117ForgetPwdByAccountFragment.class);
        type(reset, R.id.ver117_et_email, "alice@example.com");
        click(reset.ver117getVercode);
        assertTrue(waitFor(() -> Cloud.lastCode("alice@example.com") != null));
        type(reset, R.id.ver117_et_pwd, "new12345");
        type(reset, R.id.ver117_et_conpwd, "new12345");
        View submit = reset.getView().findViewById(R.id.ver117_btn_find_pwd);
        // Putting a character in front of the issued code guarantees a wrong code. The server
        // refuses it and shows the validation toast.
        type(reset, R.id.ver117_et_code, "x" + Cloud.lastCode("alice@example.com"));
        click(submit);
        assertTrue(waitFor(() -> app.getString(R.string.validation_ver117_error).equals(toast())));
        // Retries on the same screen with the exact code. The earlier refusal did not use up the
        // issued code.
        type(reset, R.id.ver117_et_code, Cloud.lastCode("alice@example.com"));
        click(submit);
        Intent login = next(reset.getActivity());
        assertEquals(Ver117UserLoginActivity.class.getName(), screen(login));
        assertEquals(200, cloudLogin("alice", "new12345"));
        // After the reset, the old password gets 512 while the new one gets 200.
        assertEquals(512, cloudLogin("alice", "old12345"));
    }

    // ---- J6 account: log out, change password, delete ----

    private Ver117UserManagerActivity accountScreen() {
        // Logs in through the UI rather than Cloud alone, so the client's session and LoginManager
        // state exist before the account screen opens.
        cloud(164, "", "account", "alice", "password", "secret123");
        logIn("alice", "secret123");
        return Robolectric.buildActivity(Ver117UserManagerActivity.class).setup().get();
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        agreed();
        Ver117UserManagerActivity manager = accountScreen();
        // Captured before logout so the test can check afterwards that Cloud no longer accepts
        // this session.
        String session = ClientCore.sessionId;
        click(manager.btnSet);
        assertEquals(Ver117UserLoginActivity.class.getName(), screen(next(manager)));
        assertFalse(LoginManager.autoLogin);
        assertEquals("", LoginManager.password);
        // Cloud answers 401 for the old session, so logout ended it on the server too.
        assertEquals(401, cloud(208, session));
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheRepeat() {
        agreed();
        Ver117UserManagerActivity manager = accountScreen();
        click(manager.ver117_ll_modify_psw);
        // The tap only queues an intent, so the test builds the change-password screen from that
        // intent itself.
        Intent intent = shadowOf(manager).getNextStartedActivity();
        Ver117ModifyPwdActivity modify = Robolectric.buildActivity(Ver117ModifyPwdActivity.class, intent).setup().get();
        View submit = modify.findViewById(R.id.ver117_btn_submit);
        type(modify, R.id.ver117_et_old_pwd, "secret000");
        type(modify, R.id.ver117_et_new_pwd, "secret456");
        type(modify, R.id.ver117_et_new_conpwd, "secret456");
        // With a wrong old password and a matching new pair, the old-password toast shows first.
        click(submit);
        assertEquals(app.getString(R.string.password_ver117_error), toast());
        type(modify, R.id.ver117_et_old_pwd, "secret123");
        type(modify, R.id.ver117_et_new_conpwd, "secret457");
        click(submit);
        assertEquals(app.getString(R.string.pwd_not_same_ver117_error), toast());
        type(modify, R.id.ver117_et_new_conpwd, "secret456");
        click(submit);
        // The change runs asynchronously, and the screen finishes only when it succeeds.
        assertTrue(waitFor(modify::isFinishing));
        assertEquals(200, cloudLogin("alice", "secret456"));
        // Besides Cloud, LoginManager now holds the new password.
        assertEquals("secret456", LoginManager.password);
    }

    @Test
    public void deleteAccountAsksToConfirmAndChecksThePassword() {
        agreed();
        Ver117UserManagerActivity manager = accountScreen();
        click(manager.ver117_ll_delete_account);
        Ver117UnRegisterActivity unregister = Robolectric.buildActivity(Ver117UnRegisterActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        type(unregister, R.id.ver117_et_pwd, "secret000");
        click(unregister.ver117next_btn);
        // Every attempt goes through a confirmation dialog, and only its positive button sends the
        // request.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(app.getString(R.string.password_ver117_error), toast());
        // The refused attempt left the account in place: it still logs in with 200.
        assertEquals(200, cloudLogin("alice", "secret123"));
        type(unregister, R.id.ver117_et_pwd, "secret123");
        click(unregister.ver117next_btn);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Ver117UserLoginActivity.class.getName(), screen(next(unregister)));
        // After deletion, the login gets 406, the same answer an unregistered phone gets in the
        // registration test.
        assertEquals(406, cloudLogin("alice", "secret123"));
    }
}
