/*
 * Binds a third-party sign-in (provider qq) to an existing account through the bind page. The
 * server holds user 7 with a phone and a password record, plus a nameless phone user. A wrong
 * password must show the error tip, and the right one must store a socialite record linking the
 * token to user 7, log in as 7 and start the home page.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.login.LoginActivityTest.started;
import static com.evratix.thinksnsplus.modules.login.LoginActivityTest.type;
import static com.evratix.thinksnsplus.modules.login.LoginActivityTest.waitForText;
import static org.junit.Assert.assertEquals;

/**
 * Binding a QQ sign-in to an account that exists: a wrong password is told, the right one binds
 * and logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class BindOldAccountActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aQqSignInIsBoundToTheAccountThatLogsIn() throws Exception {
        HomeActivityTest.user(server, 7, "Ann");
        // The phone number typed below is how the account is found.
        server.find("users", 7).addProperty("phone", "13800000007");
        // a phone registered without a name yet
        server.insert("users", new Gson().fromJson("{\"phone\":\"13900000008\"}", JsonObject.class));
        JsonObject password = new JsonObject();
        password.addProperty("user_id", 7);
        password.addProperty("password", "secret7");
        // The password check goes against this record, tied to user 7.
        server.insert("passwords", password);
        ThridInfoBean qq = new Gson().fromJson("{\"provider\":\"qq\",\"access_token\":\"qq-token\"}", ThridInfoBean.class);
        BindOldAccountActivity.start(RuntimeEnvironment.getApplication(), qq);
        BindOldAccountActivity bind = started(BindOldAccountActivity.class);

        type(bind, R.id.et_login_phone, "13800000007");
        type(bind, R.id.et_login_password, "wrong");
        bind.findViewById(R.id.bt_login_login).performClick();
        // The wrong password leaves the page open with the server's error text in the tip.
        waitForText(bind, R.id.tv_error_tip, "Wrong account or password");

        type(bind, R.id.et_login_password, "secret7");
        bind.findViewById(R.id.bt_login_login).performClick();
        // Login is judged by the app's user id switching to 7; the binding is read only after
        // that.
        HomeActivityTest.waitFor(() -> AppApplication.getMyUserId() == 7);
        JsonObject bound = server.collection("socialites").get(0);
        assertEquals("qq-token", bound.get("access_token").getAsString());
        assertEquals(7, bound.get("user_id").getAsLong());
        started(HomeActivity.class);
    }
}
