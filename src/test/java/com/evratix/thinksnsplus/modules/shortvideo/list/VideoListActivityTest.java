/*
 * Tests that tapping the video of a joined circle's newest post opens the video list playing that
 * post. A stub AppServer is started with Ann logged in before each test and stopped after it. The
 * circle and its newest post are stored as one row, and a membership row for user 7 ties the
 * circle to the list. laidOut() runs a measure and layout pass so that RecyclerView rows exist
 * before the test reads them.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.circle.list.CircleListFragment;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static org.junit.Assert.assertEquals;

/**
 * The video of the newest post of a circle joined opens the video list, which plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        HomeActivityTest.logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Without a measure and layout pass the RecyclerView has no child views to click or read.
     */
    private static RecyclerView laidOut(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    @Test
    public void aCirclePostsVideoPlaysInTheVideoList() throws Exception {
        // The newest post is embedded in the circle row under post_new, with its video URL and
        // size.
        JsonObject circle = new JsonParser().parse("{\"name\":\"Hikers\",\"creator_user_id\":8,\"post_new\":[{\"id\":5,\"user_id\":7,"
                + "\"feed_content\":\"Lake walk\",\"video\":{\"url\":\"http://127.0.0.1:18125/files/lake.mp4\",\"width\":320,\"height\":240}}]}").getAsJsonObject();
        JsonObject member = new JsonObject();
        // insert returns the stored row, whose generated id links the membership to the circle.
        member.addProperty("topic_id", server.insert("circles", circle).get("id").getAsLong());
        member.addProperty("user_id", 7);
        server.insert("circle_members", member);
        FindFragment find = HomeActivityTest.openTab(R.id.ll_find, FindFragment.class);
        Fragment circles = find.getChildFragmentManager().findFragmentById(R.id.fl_circle_container);
        CircleListFragment list = null;
        // Keeps the first CircleListFragment found and skips any later one.
        for (Fragment page : circles.getChildFragmentManager().getFragments()) {
            if (list == null && page instanceof CircleListFragment) {
                list = (CircleListFragment) page;
            }
        }
        // The lambda below needs an effectively final variable, and list is reassigned in the
        // loop.
        CircleListFragment shown = list;
        HomeActivityTest.waitFor(() -> !shown.getListDatas().isEmpty());
        // Clicking the thumbnail of the first circle row is expected to open the video list.
        laidOut(list.getView().findViewById(R.id.swipe_target)).getChildAt(0).findViewById(R.id.thumb).performClick();

        VideoListActivity videos = opened(VideoListActivity.class);
        RecyclerView rows = videos.findViewById(R.id.swipe_target);
        // The video list loads asynchronously, so the test waits for its first row.
        HomeActivityTest.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The first row must be the post whose thumbnail was tapped.
        assertEquals("Lake walk", ((TextView) laidOut(rows).getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
