package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.talk.contact.oldfriend.OldFriendListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest.forgetSnackbars;
import static org.junit.Assert.assertEquals;

/**
 * The profile editor, opened from the old friends page: it shows the user's fields from the
 * server, and a saved change reaches the server; an empty name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        HomeActivityTest.logIn(server, "Ann");
        server.find("users", 7).addProperty("cname", "安");
        // No school yet, so the old friends page offers to fill in the profile.
        AuthBean auth = AppApplication.getInstance().getAuthRepository().getAuthBean();
        auth.getUser().setEdus(new ArrayList<>());
        auth.getUser().setWorks(new ArrayList<>());
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
        forgetSnackbars();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private UserInfoActivity open() throws InterruptedException {
        OldFriendListActivity.start(caller(), "old_school");
        OldFriendListActivity list = opened(OldFriendListActivity.class);
        list.findViewById(R.id.tv_create_circle).performClick();
        UserInfoActivity activity = opened(UserInfoActivity.class);
        EditText name = activity.findViewById(R.id.et_user_name);
        waitFor(() -> "Ann".equals(name.getText().toString()));
        return activity;
    }

    private static String snack(UserInfoActivity activity) throws InterruptedException {
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void aChangedNameIsSavedOnTheServer() throws Exception {
        UserInfoActivity activity = open();
        assertEquals("安", ((EditText) activity.findViewById(R.id.et_china_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_user_name)).setText("Anna");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(activity.getString(R.string.userinfo_saved), snack(activity));
        assertEquals("Anna", server.find("users", 7).get("name").getAsString());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        UserInfoActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText("");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(activity.getString(R.string.userinfo_name_empty), snack(activity));
        assertEquals("Ann", server.find("users", 7).get("name").getAsString());
    }
}
