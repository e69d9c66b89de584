/*
 * A Robolectric test that HeadPortraitViewActivity, started for user 8 with only an id, fills its
 * image once the stub server has returned that user, and finishes when the image is tapped. Ann is
 * logged in and Bob is seeded before each test.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.widget.ImageView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.portrait.HeadPortraitViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.logIn;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.user;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static org.junit.Assert.assertTrue;

/**
 * The head portrait is shown once the server has answered with the user; a tap closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadPortraitViewActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        logIn(server, "Ann");
        user(server, 8, "Bob");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void thePortraitShowsAndATapClosesIt() throws Exception {
        UserInfoBean bob = new UserInfoBean();
        // Only the id is set, so the portrait can appear only after the user has been fetched from
        // the server.
        bob.setUser_id(8L);
        HeadPortraitViewActivity.start(caller(), bob);
        HeadPortraitViewActivity activity = opened(HeadPortraitViewActivity.class);
        ImageView portrait = activity.findViewById(R.id.iv_portrait);
        // A null drawable means the user has not arrived yet; the wait holds until the image is
        // set.
        waitFor(() -> portrait.getDrawable() != null);
        portrait.performClick();
        // Tapping the portrait finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
