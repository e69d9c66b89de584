/*
 * Tests the two kinds of page inside a user's personal center, each hosted alone in a bare
 * activity against the stub server. The stories page must list only the viewed user's feeds. The
 * info tab must show profile fields fetched from the server rather than from the bean it was
 * given. Setup logs Ann in and creates user 8, Bob, whom both tests view.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.personal_center.info.PersonInfoFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;

/**
 * The pages of a user's personal center: the user's stories, and the info tab with the profile
 * from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterPagesTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        HomeActivityTest.logIn(server, "Ann");
        HomeActivityTest.user(server, 8, "Bob");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Only the id is set, so whatever the pages show beyond it must come from the server.
     */
    private static UserInfoBean bob() {
        UserInfoBean bob = new UserInfoBean();
        bob.setUser_id(8L);
        return bob;
    }

    /**
     * commitNow attaches the fragment at once, so its view exists as soon as this returns.
     */
    private static <F extends Fragment> F show(F page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private void feed(long userId, String content) {
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", userId);
        feed.addProperty("feed_content", content);
        server.insert("feeds", feed);
    }

    @Test
    public void theStoriesPageListsTheUsersStories() throws Exception {
        feed(8, "Bob's walk");
        // Ann's feed is a decoy: the list must hold one item, Bob's, and not both.
        feed(7, "Ann's walk");
        PersonalCenterFragment stories = show(PersonalCenterFragment.newInstance(bob(), "feed"));
        // The list fills from the server in the background, so the test waits for it to be
        // non-empty before checking the size.
        HomeActivityTest.waitFor(() -> !stories.getListDatas().isEmpty());
        assertEquals(1, stories.getListDatas().size());
        assertEquals("Bob's walk", stories.getListDatas().get(0).getFeed_content());
    }

    @Test
    public void theInfoTabShowsTheProfileFromTheServer() throws Exception {
        // The intro is added only to the server's record for user 8, so seeing it proves the tab
        // fetched the profile.
        server.find("users", 8).addProperty("intro", "Hikes a lot");
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_info", bob());
        PersonInfoFragment info = show(PersonInfoFragment.newInstance(bundle));
        TextView intro = info.getView().findViewById(R.id.tv_intro);
        // An empty intro means the fetch has not landed yet.
        HomeActivityTest.waitFor(() -> intro.getText().length() > 0);
        assertEquals("Hikes a lot", intro.getText().toString());
    }
}
