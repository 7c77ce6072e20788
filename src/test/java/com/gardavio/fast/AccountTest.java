/*
 * Drives the account screens under Robolectric against an AccountServer that is started at
 * FastNetworkConfig.SERVER before each test and stopped after it. Each test builds activities,
 * fills fields and clicks views. It then checks toasts, dialogs, started intents, stored
 * preferences or what the server recorded. Main-looper tasks run when the test idles the looper,
 * while network answers come from other threads, so checks on asynchronous results go through
 * Ui.waitFor.
 */
package com.gardavio.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gardavio.fast.activity.AboutActivity;
import com.gardavio.fast.activity.DialogActivity;
import com.gardavio.fast.activity.EmailActivity;
import com.gardavio.fast.activity.FeedbackActivity;
import com.gardavio.fast.activity.FindPasswordActivity;
import com.gardavio.fast.activity.LoginAndRegisterActivity;
import com.gardavio.fast.activity.MainActivity;
import com.gardavio.fast.activity.PreviewActivity;
import com.gardavio.fast.activity.UserAgreementActivity;
import com.gardavio.fast.net.RequestManager;
import com.gardavio.fast.utils.PreferencesUtils;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.AccountServer;
import standin.ShadowNCCamera;

/** The account area against the account-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String USER = "shooter@example.com";
    /**
     * Contains #, / and ?, characters that are special in URLs.
     */
    private static final String PASSWORD = "se#cr/t?1";
    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        server = AccountServer.start(FastNetworkConfig.SERVER);
    }

    @After
    public void stopServer() {
        // Runs what is still queued on the main looper first, so those tasks don't run against a
        // stopped server.
        idle(0);
        server.stop();
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task due by then; 0 runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(View view) {
        // Each click is followed by idle(0), so the handler's immediate UI work, such as a toast
        // or a started activity, has run before the next check.
        view.performClick();
        idle(0);
    }

    /** MainActivity on its Me tab, as the user opens it. */
    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.threeLinearLayout));
        return main;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** An activated account, logged in through RequestManager; the token stored as login does. */
    private void loggedIn() {
        Activity context = Robolectric.buildActivity(Activity.class).get();
        RequestManager requests = RequestManager.Companion.getInstance();
        // step records how far the chain got. Each callback sets the next number, and the
        // following request starts only after waitFor sees it, because every request answers
        // asynchronously.
        int[] step = {0};
        requests.signup(context, USER, "secret1", (code, data) -> step[0] = 1);
        Ui.waitFor(() -> step[0] == 1);
        requests.sendActiveCode(context, USER, (code, data) -> step[0] = 2);
        Ui.waitFor(() -> step[0] == 2);
        // The activation code is whatever the server recorded as sent to this address.
        requests.activeUser(context, USER, server.sentCode(USER), (code, data) -> step[0] = 3);
        Ui.waitFor(() -> step[0] == 3);
        requests.login(context, USER, "secret1", (code, data) -> {
            try {
                // Reads content.token from the answer; a malformed answer fails the test through
                // the AssertionError.
                PreferencesUtils.saveValue(context, "LOGIN_TOKEN", ((org.json.JSONObject) data).getJSONObject("content").getString("token"));
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
            step[0] = 4;
        });
        Ui.waitFor(() -> step[0] == 4);
        PreferencesUtils.saveValue(context, "LOGIN_USERNAME", USER);
    }

    @Test
    public void registerActivateAndLogIn() {
        LoginAndRegisterActivity screen = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().visible().get();
        // Switches to the registration form. Each submit below corrects one input and checks that
        // the next rule answers with its own toast, in this order: email format, empty password,
        // mismatched pair, length.
        click(screen.findViewById(R.id.go_login_register_tv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_register).getVisibility());
        type(screen, R.id.id_et_email, "not-an-email");
        click(screen.findViewById(R.id.btn_submit_register));
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.id_et_email, USER);
        click(screen.findViewById(R.id.btn_submit_register));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.id_et_password_f, "secret1");
        type(screen, R.id.id_et_password_c, "secret2");
        click(screen.findViewById(R.id.btn_submit_register));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.id_et_password_f, "short");
        type(screen, R.id.id_et_password_c, "short");
        click(screen.findViewById(R.id.btn_submit_register));
        assertEquals("密码长度不能少于6位，不能长于16位", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.id_et_password_f, PASSWORD);
        type(screen, R.id.id_et_password_c, PASSWORD);
        click(screen.findViewById(R.id.btn_submit_register));
        // A valid submit registers and sends an activation code. Once the server has recorded that
        // code, the latest dialog is the activation one, and its title names the address.
        Ui.waitFor(() -> server.sentCode(USER) != null);
        Dialog activate = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) activate.findViewById(R.id.dialog_title)).getText().toString().contains(USER));

        View resend = activate.findViewById(R.id.resend_views);
        TextView countdown = activate.findViewById(R.id.resend_time);
        // The resend control is locked during a countdown that first shows 59 seconds. After 60
        // simulated seconds it is clickable again, and a click makes the server send a different
        // code.
        Ui.waitFor(() -> "(59 s)".contentEquals(countdown.getText()));
        assertFalse(resend.isClickable());
        idle(60_000);
        assertTrue(resend.isClickable());
        String first = server.sentCode(USER);
        click(resend);
        Ui.waitFor(() -> !first.equals(server.sentCode(USER)));

        activate.cancel();
        String resent = server.sentCode(USER);
        // Submitting again for an address that is registered but not activated sends another code,
        // shows its own toast and brings the activation dialog back.
        click(screen.findViewById(R.id.btn_submit_register));
        Ui.waitFor(() -> !resent.equals(server.sentCode(USER)));
        assertEquals("已注册，请激活账户", ShadowToast.getTextOfLatestToast());
        activate = ShadowDialog.getLatestDialog();
        assertTrue(activate.isShowing());

        ViewGroup boxes = activate.findViewById(R.id.verification_code_view);
        String code = server.sentCode(USER);
        // Sets the code's characters into the view's child boxes one by one. to_login then
        // activates the account and fills the login email field with the address.
        for (int i = 0; i < 6; i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        click(activate.findViewById(R.id.to_login));
        Ui.waitFor(() -> "激活成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(USER, ((EditText) screen.findViewById(R.id.id_et_email_login)).getText().toString());

        type(screen, R.id.id_login_password, PASSWORD);
        ((CheckBox) screen.findViewById(R.id.remember_me_ck)).setChecked(true);
        click(screen.findViewById(R.id.btn_submit_login));
        Ui.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferencesUtils.getValue(screen, "LOGIN_TOKEN", "").isEmpty());
        assertEquals(USER, PreferencesUtils.getValue(screen, "LOGIN_USERNAME", ""));
        assertTrue(screen.isFinishing());
        assertEquals(USER, ((EditText) Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get()
                .findViewById(R.id.id_et_email_login)).getText().toString());
    }

    @Test
    public void loginRefusesBadInputWrongPasswordAndInactiveAccounts() {
        LoginAndRegisterActivity screen = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().visible().get();
        type(screen, R.id.id_et_email_login, USER);
        click(screen.findViewById(R.id.btn_submit_login));
        // An email without a password is refused with a toast.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        EditText password = screen.findViewById(R.id.id_login_password);
        // The eye switch sets the visible-password input type, and a second click restores the
        // hidden-password type.
        click(screen.findViewById(R.id.id_login_password_sw));
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(screen.findViewById(R.id.id_login_password_sw));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        int[] signedUp = {0};
        // The account is created directly through RequestManager and never activated, so the
        // screen can meet both the wrong-password and the inactive-account answers.
        RequestManager.Companion.getInstance().signup(screen, USER, "secret1", (code, data) -> signedUp[0] = 1);
        Ui.waitFor(() -> signedUp[0] == 1);
        type(screen, R.id.id_login_password, "wrong-one");
        click(screen.findViewById(R.id.btn_submit_login));
        Ui.waitFor(() -> screen.getString(R.string.account_login_pwd_err).equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.id_login_password, "secret1");
        click(screen.findViewById(R.id.btn_submit_login));
        // A correct password on an inactive account sends a fresh code and shows the not-activated
        // toast and the activation dialog. No token is stored.
        Ui.waitFor(() -> server.sentCode(USER) != null);
        assertEquals(screen.getString(R.string.account_no_alive), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(PreferencesUtils.getValue(screen, "LOGIN_TOKEN", "").isEmpty());

        click(screen.findViewById(R.id.go_find_password));
        assertEquals(FindPasswordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meTabShowsTheUserEmailAboutAndTerms() {
        // The Me tab shows the user name from preferences, so it is stored before the activity is
        // built.
        PreferencesUtils.saveValue(RuntimeEnvironment.getApplication(), "LOGIN_USERNAME", USER);
        MainActivity main = meTab();
        assertEquals(USER, ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        click(main.findViewById(R.id.account_info_email));
        // Ui.nextStarted hands over the intent MainActivity started, so the next screen is built
        // with the extras the app passed.
        EmailActivity email = Robolectric.buildActivity(EmailActivity.class, Ui.nextStarted(main)).setup().get();
        assertEquals(USER, ((EditText) email.findViewById(R.id.email_edittext)).getText().toString());

        click(main.findViewById(R.id.account_info_about));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, Ui.nextStarted(main)).setup().get();
        assertEquals("v1.9(9)", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        click(about.findViewById(R.id.user_agreement));
        // The terms and privacy entries start the same activity. The title text and the URL the
        // web view last loaded show which one the extra chose.
        UserAgreementActivity terms = Robolectric.buildActivity(UserAgreementActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("Terms of service", ((TextView) terms.findViewById(R.id.activity_title)).getText().toString());
        assertEquals(FastNetworkConfig.USER_AGREEMENT, shadowOf((android.webkit.WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(about.findViewById(R.id.privacy_policy));
        UserAgreementActivity privacy = Robolectric.buildActivity(UserAgreementActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("Privacy policy", ((TextView) privacy.findViewById(R.id.activity_title)).getText().toString());
        assertEquals(FastNetworkConfig.USER_PRIVACY, shadowOf((android.webkit.WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void chatLoadsSendsAndReloads() throws InterruptedException {
        loggedIn();
        MainActivity main = meTab();
        click(main.findViewById(R.id.account_info_feedback));
        DialogActivity chat = Robolectric.buildActivity(DialogActivity.class, Ui.nextStarted(main)).setup().visible().get();
        RecyclerView list = chat.findViewById(R.id.recycle_view);
        // Whitespace-only text is not sent: after it and one real message the list holds exactly
        // one item. Sending clears the field at once, and the item's time is filled in later, once
        // the server has answered.
        type(chat, R.id.content_et, "   ");
        click(chat.findViewById(R.id.send_btn));
        type(chat, R.id.content_et, "Is the scope waterproof?");
        click(chat.findViewById(R.id.send_btn));
        assertEquals("", ((EditText) chat.findViewById(R.id.content_et)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        Ui.waitFor(() -> list.getChildCount() == 1 && ((TextView) list.getChildAt(0).findViewById(R.id.time)).length() > 0);
        assertEquals("Is the scope waterproof?", ((TextView) list.getChildAt(0).findViewById(R.id.talk_txt)).getText().toString());

        DialogActivity again;
        synchronized (server) {   // the stand-in answers once the screen is up
            again = Robolectric.buildActivity(DialogActivity.class).setup().visible().get();
        }
        RecyclerView loaded = again.findViewById(R.id.recycle_view);
        // The reply is posted to the UI thread, and the shown list changes only there.
        for (long end = System.currentTimeMillis() + 10_000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) Thread.sleep(10);
        // The loop above waits up to ten seconds until a task is queued on the main looper. That
        // task hasn't run yet, so the adapter still shows no messages.
        assertEquals(0, loaded.getAdapter().getItemCount());
        // Once that task has run, the history holds the one message sent earlier.
        Ui.waitFor(() -> loaded.getAdapter().getItemCount() == 1);
    }

    @Test
    public void feedbackSendsTextAndTheDeviceSn() {
        loggedIn();
        PreferencesUtils.saveValue(RuntimeEnvironment.getApplication(), "REPORT_DEVICE_INFO_SN", "SCOPE-000117");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(feedback.findViewById(R.id.submit_feedback));
        // An empty submit records no feedback at the server.
        assertEquals(0, server.feedbacks.size());
        type(feedback, R.id.feedback_edittext, "The reticle is great");
        click(feedback.findViewById(R.id.submit_feedback));
        // An emptied field is taken as the sign the submit finished. The recorded entry carries
        // the text and the device serial saved in preferences.
        Ui.waitFor(() -> ((EditText) feedback.findViewById(R.id.feedback_edittext)).length() == 0);
        assertEquals("The reticle is great", server.feedbacks.get(0).get("content"));
        assertEquals("SCOPE-000117", server.feedbacks.get(0).get("device_sn"));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        loggedIn();
        MainActivity main = meTab();
        click(main.findViewById(R.id.logout));
        Ui.waitFor(main::isFinishing);
        Intent login = Ui.nextStarted(main);
        assertEquals(LoginAndRegisterActivity.class.getName(), login.getComponent().getClassName());
        // The token key is set to an empty string while the user name is removed, which is why
        // each lookup returns a different fallback.
        assertEquals("", PreferencesUtils.getValue(main, "LOGIN_TOKEN", "x"));
        assertEquals("gone", PreferencesUtils.getValue(main, "LOGIN_USERNAME", "gone"));
    }

    @Test
    public void deviceInfoFromThePreviewIsReportedAtTheNextStart() throws Exception {
        loggedIn();
        ShadowNCCamera.reset();
        // The camera shadow is powered at API_HOST, so PreviewActivity can run its whole lifecycle
        // against it and leave the device's serial in preferences.
        ShadowNCCamera.powerOn(FastApplication.API_HOST);
        try {
            Robolectric.buildActivity(PreviewActivity.class).setup().pause().stop().destroy();
        } finally {
            ShadowNCCamera.powerOff();
        }
        // With the server down, this MainActivity start cannot report, and the stored serial is
        // kept for a later start.
        server.stop();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A real-time pause lets the failing request finish on its thread before idle(0) runs
        // whatever result it posted.
        Thread.sleep(300);
        idle(0);
        assertEquals("SCOPE-000117", PreferencesUtils.getValue(offline, "REPORT_DEVICE_INFO_SN", ""));

        server = AccountServer.start(FastNetworkConfig.SERVER);
        String token = PreferencesUtils.getValue(offline, "LOGIN_TOKEN", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second start reports successfully. The server sees the token alone and the token
        // with serial, SSID and firmware as query, and the stored device fields are cleared.
        Ui.waitFor(() -> PreferencesUtils.getValue(main, "REPORT_DEVICE_INFO_FWVER", "").isEmpty());
        assertTrue(server.reports.contains(token));
        assertTrue(server.reports.contains(token + "?device_sn=SCOPE-000117&device_ssid=FASTCAM_0117&device_fwVer=NC-FW-1.0.2"));
        assertEquals("", PreferencesUtils.getValue(main, "REPORT_DEVICE_INFO_SN", "x"));
    }
}
