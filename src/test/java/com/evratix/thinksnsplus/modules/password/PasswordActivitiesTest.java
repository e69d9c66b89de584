/*
 * Robolectric tests of three password flows against a stub server. Finding a password by a phone
 * code starts from LoginActivity. Changing a password and setting a first one both go through the
 * settings item tv_ppw_item3, which opens ChangePasswordActivity when the user has an initial
 * password and InitPasswordActivity otherwise. password() reads what the server stored, and every
 * test ends by waiting for it to equal the new value. keepPassword seeds a password for user 7 and
 * marks it on both the server and the locally saved auth before settings is opened.
 */
package com.evratix.thinksnsplus.modules.password;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.modules.password.changepassword.ChangePasswordActivity;
import com.evratix.thinksnsplus.modules.password.findpassword.FindPasswordActivity;
import com.evratix.thinksnsplus.modules.settings.init_password.InitPasswordActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.login.LoginActivityTest.openSetting;
import static com.evratix.thinksnsplus.modules.login.LoginActivityTest.sentCode;
import static com.evratix.thinksnsplus.modules.login.LoginActivityTest.started;
import static com.evratix.thinksnsplus.modules.login.LoginActivityTest.type;
import static com.evratix.thinksnsplus.modules.login.LoginActivityTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The passwords: finding one by a code sent to the phone (from the login screen), changing it and
 * setting a first one (from the mine tab's settings).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivitiesTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Snackbars left from earlier tests are cleared before each test starts.
        MaskRuleActivityTest.forgetSnackbars();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns null while nothing is stored, so the waits call equals on the literal rather than on
     * this result.
     */
    private String password() {
        // Only the first record is read; each test deals with user 7's single password.
        return server.collection("passwords").isEmpty() ? null : server.collection("passwords").get(0).get("password").getAsString();
    }

    private void keepPassword(String password) {
        JsonObject kept = new JsonObject();
        kept.addProperty("user_id", 7);
        kept.addProperty("password", password);
        server.insert("passwords", kept);
        // initial_password is set both on the server's user and on the saved auth. In these tests
        // that flag is what makes the settings item open the change screen instead of the
        // first-password screen.
        server.find("users", 7).addProperty("initial_password", true);
        AuthBean auth = AppApplication.getAuthBean();
        auth.getUser().setInitial_password(true);
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
    }

    @Test
    public void aUserFindsThePasswordByTheCodeSentToThePhone() throws Exception {
        // Ann exists on the server but is not logged in; the phone number added below is the one
        // the code is sent to.
        HomeActivityTest.user(server, 7, "Ann");
        server.find("users", 7).addProperty("phone", "13900000007");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_find_pwd).performClick();
        FindPasswordActivity find = started(FindPasswordActivity.class);

        type(find, R.id.et_phone, "13900000007");
        find.findViewById(R.id.bt_send_vertify_code).performClick();
        // sentCode reads back from the server the code it generated for that phone, standing in
        // for reading an SMS.
        type(find, R.id.et_vertify_code, sentCode(server, "13900000007"));
        type(find, R.id.et_password, "newpass");
        type(find, R.id.et_sure_password, "other");
        find.findViewById(R.id.bt_sure).performClick();
        // Mismatched new and confirm passwords produce the password_diffrent tip; the stored
        // password stays unchanged.
        waitForText(find, R.id.tv_error_tip, find.getString(R.string.password_diffrent));

        type(find, R.id.et_sure_password, "newpass");
        find.findViewById(R.id.bt_sure).performClick();
        HomeActivityTest.waitFor(() -> "newpass".equals(password()));
    }

    @Test
    public void aUserChangesThePasswordFromTheSettings() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        keepPassword("secret7");
        ChangePasswordActivity change = openSetting(R.id.tv_ppw_item3, ChangePasswordActivity.class);

        type(change, R.id.et_old_password, "short");
        change.findViewById(R.id.bt_sure).performClick();
        // "short" is rejected with a toast that is asserted at once with no wait, so this check
        // happens in the app itself.
        assertEquals(change.getString(R.string.old_password_toast_hint), ShadowToast.getTextOfLatestToast());

        // "wrong77" gets past the check that "short" failed and reaches the server. The server's
        // message is what the toast shows.
        type(change, R.id.et_old_password, "wrong77");
        type(change, R.id.et_password, "newpass");
        type(change, R.id.et_sure_password, "newpass");
        change.findViewById(R.id.bt_sure).performClick();
        HomeActivityTest.waitFor(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));

        // Only the old password is retyped; the new and confirm fields still hold "newpass" from
        // the previous attempt.
        type(change, R.id.et_old_password, "secret7");
        change.findViewById(R.id.bt_sure).performClick();
        HomeActivityTest.waitFor(() -> "newpass".equals(password()));
    }

    @Test
    public void aUserWithoutAPasswordSetsAFirstOne() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        InitPasswordActivity init = openSetting(R.id.tv_ppw_item3, InitPasswordActivity.class);
        type(init, R.id.et_password, "first77");
        type(init, R.id.et_sure_password, "first77");
        init.findViewById(R.id.bt_sure).performClick();
        HomeActivityTest.waitFor(() -> "first77".equals(password()));
        // Besides the stored password, the local auth and the server's user must both switch to
        // having an initial password.
        HomeActivityTest.waitFor(() -> AppApplication.getAuthBean().getUser().getInitial_password());
        assertTrue(server.find("users", 7).get("initial_password").getAsBoolean());
    }
}
