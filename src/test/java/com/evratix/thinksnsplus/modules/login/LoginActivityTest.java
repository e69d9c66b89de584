/*
 * Drives the login screen end to end against a local stub server. Each test opens it through the
 * home shell's post button, types into its fields and clicks, then waits on the app's login state,
 * the server's collections or the screen's text. The static helpers (started, openSetting,
 * sentCode, type, waitForText) are shared with other screen tests; started expects each opened
 * screen to be taken from the application's queue of started activities in order. The server is
 * started before and stopped after every test, and always holds one seeded user with a password.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.register.complete.CompleteUserInfoActivity;
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity;
import com.evratix.thinksnsplus.modules.home.mine2.MineV2Fragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen, reached from the tourist's login prompt: logging in with a password or with
 * a code sent to the phone, the other ways to log in, the app's rules, and what it tells of a
 * mistake.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Stub backend, replaced for every test; its collections are what the app reads and writes.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // Seeds user 7 with a name and phone, which the tests log in with by name, by password and
        // by phone code.
        server = AppServer.start();
        JsonObject user = new JsonObject();
        user.addProperty("id", 7);
        user.addProperty("name", "Ann");
        user.addProperty("phone", "13900000007");
        server.insert("users", user);
        // The password lives in its own collection, linked to the user through user_id.
        JsonObject password = new JsonObject();
        password.addProperty("user_id", 7);
        password.addProperty("password", "secret7");
        server.insert("passwords", password);
    }

    @After
    public void stopServer() {
        // Stopping in @After runs even when a test fails, so the next test never meets the
        // previous server.
        server.stop();
    }

    /**
     * The screen that the tourist's login prompt (the home shell's post button) opens.
     */
    private static LoginActivity openFromPrompt() {
        // setup() takes the home shell through create, start and resume before its post button is
        // clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.fl_post).performClick();
        // Runs the clicks' posted work so the login screen's start request is queued before it is
        // read.
        ShadowLooper.idleMainLooper();
        return started(LoginActivity.class);
    }

    /**
     * The screen of type screen that was started last, running.
     */
    public static <A extends Activity> A started(Class<A> screen) {
        // Takes the oldest queued start request, so stale requests left by earlier clicks would be
        // read first; openSetting drains them for that reason.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent the app sent, so its extras reach it.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Taps the mine tab's settings button and the popup's item itemId; returns the screen it opens.
     */
    public static <A extends Activity> A openSetting(int itemId, Class<A> screen) {
        MineV2Fragment mine = HomeActivityTest.openTab(R.id.ll_mine, MineV2Fragment.class);
        // The empty body is deliberate: each call pops one queued start, and the loop ends once
        // the queue is empty, leaving only the popup item's start for started to read.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drains the activities started before
        }
        mine.getView().findViewById(R.id.iv_setting).performClick();
        View item = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(itemId);
        // Fails before the click if the item is hidden, since clicking a hidden view would prove
        // nothing.
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        return started(screen);
    }

    /**
     * The code that the server sent to account last.
     */
    public static String sentCode(AppServer server, String account) throws InterruptedException {
        // Blocks until at least one code for the account exists, so the loop below always finds a
        // match.
        HomeActivityTest.waitFor(() -> server.collection("verify_codes").stream().anyMatch(code -> code.get("account").getAsString().equals(account)));
        String sent = null;
        // Keeps overwriting on each match, so when several codes were sent the last one stored
        // wins.
        for (JsonObject code : server.collection("verify_codes")) {
            if (code.get("account").getAsString().equals(account)) {
                sent = code.get("code").getAsString();
            }
        }
        return sent;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void waitForText(Activity activity, int id, String text) throws InterruptedException {
        // Polls rather than checks once, because the text is set after the server answers.
        HomeActivityTest.waitFor(() -> text.equals(((TextView) activity.findViewById(id)).getText().toString()));
    }

    @Test
    public void aTouristLogsInWithThePasswordAndTheHomeShellShowsTheUser() throws Exception {
        LoginActivity login = openFromPrompt();
        // The account field takes a name here; a later test types a phone number into the same
        // field.
        type(login, R.id.et_complete_input, "Ann");
        type(login, R.id.et_login_password, "secret7");
        login.findViewById(R.id.bt_login_login).performClick();
        // The user id turns 7 only after the server accepted the password.
        HomeActivityTest.waitFor(() -> AppApplication.getMyUserId() == 7);
        // The seeded user has no currency field, and the test expects a sum of zero for it.
        assertEquals(0, AppApplication.getCurrentLoginAuth().getUser().getCurrency().getSum());

        // The login is expected to have started the home shell; its mine tab then shows the
        // logged-in name.
        HomeActivity home = started(HomeActivity.class);
        home.findViewById(R.id.ll_mine).performClick();
        waitForText(home, com.bigkoo.pickerview.R.id.tv_name, "Ann");
    }

    @Test
    public void aUserLogsInWithTheCodeSentToThePhone() throws Exception {
        LoginActivity login = openFromPrompt();
        // Switches the form from password to code login before the phone is typed.
        login.findViewById(R.id.tv_verify_login).performClick();
        type(login, R.id.et_complete_input, "13900000007");
        login.findViewById(R.id.bt_login_send_vertify_code).performClick();
        // Reads the code straight from the server's verify_codes collection, as a user would read
        // it from the message.
        type(login, R.id.et_login_vertify_code, sentCode(server, "13900000007"));
        login.findViewById(R.id.bt_login_login).performClick();
        HomeActivityTest.waitFor(() -> AppApplication.getMyUserId() == 7);
    }

    @Test
    public void theAppRulesLineOpensTheSiteRules() throws Exception {
        JsonObject rule = new JsonObject();
        rule.addProperty("content", "Be kind");
        server.insert("app_rules", rule);
        LoginActivity login = openFromPrompt();
        // Waits until the bootstrap settings are stored in preferences, since the rule line
        // depends on them.
        HomeActivityTest.waitFor(() -> SharePreferenceUtils.getString(login, "system_bootstrappers") != null);
        TextView line = login.findViewById(R.id.tv_app_rule);
        assertEquals(login.getString(R.string.account_app_rule), line.getText().toString());
        line.performClick();
        UserRuleActivity rules = started(UserRuleActivity.class);
        assertEquals("Be kind", ((TextView) rules.findViewById(R.id.tv_rule_content)).getText().toString());
    }

    @Test
    public void aNewPhoneRegistersWithItsCodeAndCompletesItsAccount() throws Exception {
        LoginActivity login = openFromPrompt();
        login.findViewById(R.id.tv_verify_login).performClick();
        type(login, R.id.et_complete_input, "13900000008");
        login.findViewById(R.id.bt_login_send_vertify_code).performClick();
        type(login, R.id.et_login_vertify_code, sentCode(server, "13900000008"));
        login.findViewById(R.id.bt_login_login).performClick();
        // An unknown phone with a valid code creates a second user and a login before the screen
        // asks for the rest of the account.
        HomeActivityTest.waitFor(() -> server.collection("users").size() == 2 && AppApplication.getLoginAuth() != null);
        started(CompleteUserInfoActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theThreeOtherWaysToLogInStandApart() {
        LoginActivity login = openFromPrompt();
        // Starts at the lowest int so the first way always passes the check.
        int textEnd = Integer.MIN_VALUE;
        for (int id : new int[]{R.id.tv_login_by_qq, R.id.tv_login_by_wechat, R.id.tv_login_by_weibo}) {
            TextView way = login.findViewById(id);
            Rect shown = new Rect();
            assertTrue(way.isShown() && way.getGlobalVisibleRect(shown));
            // Each way's text must start right of where the previous one's text ended; for
            // example, if the first text ends at 200, the second must start at 201 or later.
            assertTrue(way.getText() + " stands apart", shown.left + way.getTotalPaddingLeft() > textEnd);
            // Measures to the text's right edge without the right padding, so only overlapping
            // text fails and touching padding does not.
            textEnd = shown.right - way.getTotalPaddingRight();
        }
    }

    @Test
    public void anEmptyAccountAWrongPasswordAndACancelledSignInAreToldOnTheForm() throws Exception {
        LoginActivity login = openFromPrompt();
        // Clicking with both fields empty must name the empty account.
        login.findViewById(R.id.bt_login_login).performClick();
        waitForText(login, R.id.tv_error_tip, login.getString(R.string.account_login_name_empty));

        type(login, R.id.et_complete_input, "Ann");
        type(login, R.id.et_login_password, "wrong");
        login.findViewById(R.id.bt_login_login).performClick();
        // The stub server's own message is shown as it comes.
        waitForText(login, R.id.tv_error_tip, "Wrong account or password");

        // Clicking a third-party way that gets no sign-in reports it as cancelled.
        login.findViewById(R.id.tv_login_by_qq).performClick();
        waitForText(login, R.id.tv_error_tip, login.getString(R.string.account_third_login_cancel));
        // After all three failures nobody is logged in, so the user id is still 0.
        assertEquals(0, AppApplication.getMyUserId());
    }
}
