/*
 * Covers the page where a third-party (qq) user without an account chooses the new account's name.
 * Setup seeds user 8 named Ann, so that name is taken, and clears snackbars. open starts the page
 * with the sign-in info, and submit types a name and returns the snackbar text, or null if the
 * page finished. A free name must create the account, bind the token and lead on to completing the
 * profile. A name that breaks the rules or is taken leaves no binding.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.register.complete.CompleteUserInfoActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A QQ user without an account names the account its sign-in creates; a name taken or against
 * the rules is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteAccountActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Holding the name Ann, this user makes the prefilled name a taken one.
        HomeActivityTest.user(server, 8, "Ann");
        // a phone registered without a name yet
        server.insert("users", new Gson().fromJson("{phone: '13900000009'}", JsonObject.class));
        MaskRuleActivityTest.forgetSnackbars();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static CompleteAccountActivity open() {
        // Gson's lenient parsing accepts the unquoted keys and single quotes; the name field
        // prefills the form.
        CompleteAccountActivity.start(caller(), new Gson().fromJson("{provider: 'qq', access_token: 'qq-token', name: 'Ann'}", ThridInfoBean.class));
        return opened(CompleteAccountActivity.class);
    }

    private static String submit(CompleteAccountActivity activity, String name) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_register_account_name)).setText(name);
        activity.findViewById(R.id.tv_register_account_submit).performClick();
        // Either outcome ends the wait: a snackbar means refused, a finishing page means accepted.
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null || activity.isFinishing());
        TextView snack = activity.findViewById(android.support.design.R.id.snackbar_text);
        return snack == null ? null : snack.getText().toString();
    }

    @Test
    public void aFreeNameMakesTheAccountAndItsCompletionFollows() throws Exception {
        CompleteAccountActivity activity = open();
        assertEquals("Ann", ((EditText) activity.findViewById(R.id.et_register_account_name)).getText().toString());
        submit(activity, "Annie");
        // A one-slot array lets the lambda store the intent it polled.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(CompleteUserInfoActivity.class.getName(), next[0].getComponent().getClassName());
        JsonObject socialite = server.collection("socialites").get(0);
        assertEquals("qq-token", socialite.get("access_token").getAsString());
        // The socialite's user_id leads to the created user, whose name must be the one submitted.
        assertEquals("Annie", server.find("users", socialite.get("user_id").getAsLong()).get("name").getAsString());
        assertEquals("Annie", AppApplication.getInstance().getAuthRepository().getAuthBean().getUser().getName());
    }

    @Test
    public void aNameAgainstTheRulesOrTakenIsRefused() throws Exception {
        CompleteAccountActivity activity = open();
        // A name starting with a digit is refused by the page's own rule message.
        assertEquals(activity.getString(R.string.username_toast_not_number_start_hint), submit(activity, "1ann"));
        // Snackbars are cleared and a fresh page opened, so the next submit cannot read the
        // previous refusal.
        MaskRuleActivityTest.forgetSnackbars();
        activity = open();
        assertTrue(submit(activity, "Ann").contains("taken"));
        // Neither refusal binds the token.
        assertTrue(server.collection("socialites").isEmpty());
    }
}
