/*
 * Tests the video list on the find page's third tab against a stub AppServer, with Ann logged in
 * before each test. The video helper stores feeds owned by user 7 and marks each one with the
 * tandian flag. openTandian() selects the tab and searches the nested fragment managers for the
 * TandianVideoListFragment. The tests cover the server's filtering, paging across two requests
 * with no duplicates, and recovery through a refresh after a failed load of more.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The find page's Tandian tab lists the store-visit videos from the server, and only those,
 * opening on the newest.
 */
@RunWith(RobolectricTestRunner.class)
public class TandianVideoListFragmentTest {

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
     * Each call stores one feed. The tandian flag is stored as 1 or 0, and the list is expected to
     * show only the rows marked 1.
     */
    private void video(String content, boolean tandian) {
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", 7);
        feed.addProperty("feed_content", content);
        // The URL is built from the content's length, so contents of equal length such as "Shop 1"
        // and "Shop 2" share a URL; the tests tell videos apart by content and id instead.
        feed.add("video", new JsonParser().parse("{\"url\":\"http://127.0.0.1:18125/files/" + content.length() + ".mp4\"}"));
        feed.addProperty("tandian", tandian ? 1 : 0);
        server.insert("feeds", feed);
    }

    @Test
    public void theTandianTabListsTheStoreVisitVideos() throws Exception {
        video("Noodle shop", true);
        // This feed is not marked, so the list must leave it out.
        video("Beach", false);
        VideoListFragment tandian = openTandian();
        List<DynamicDetailBean> videos = tandian.getListDatas();
        HomeActivityTest.waitFor(() -> !videos.isEmpty());
        assertEquals(1, videos.size());
        RecyclerView rows = tandian.getView().findViewById(R.id.swipe_target);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("Noodle shop", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The row's texts must be drawn light.
        assertLight(rows.getChildAt(0), R.id.tv_name, R.id.tv_content);
        // Row 1 lies past the single video, so it is the list footer; a new layout pass binds it
        // before it is checked.
        rows.scrollToPosition(1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        TextView end = rows.findViewById(R.id.tv_no_moredata_text);
        assertTrue(end.isShown());
        // With only one video on the server, the footer shows the no-more-data text instead of
        // loading another page.
        assertEquals(tandian.getString(R.string.ts_list_no_more_data), end.getText().toString());
    }

    @Test
    public void theFirstScreenHoldsTwoPagesAndLoadMorePagesOn() throws Exception {
        // 40 videos make the first screen load at least 30 and leave the rest for a load of more.
        for (int i = 0; i < 40; i++) {
            video("Shop " + i, true);
        }
        VideoListFragment tandian = openTandian();
        HomeActivityTest.waitFor(() -> tandian.getListDatas().size() >= 30);
        // Runs the main looper's delayed work for two seconds, so any pending scroll has happened
        // before the position is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView rows = tandian.getView().findViewById(R.id.swipe_target);
        assertEquals(0, ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
        // Loading more must bring the list to all 40 videos.
        assertEquals(40, HomeActivityTest.rowsAfterLoadMore(tandian));
        // Counting distinct ids proves the second page repeats none of the first.
        assertEquals(40, tandian.getListDatas().stream().map(DynamicDetailBean::getId).distinct().count());
    }

    @Test
    public void aRefreshAfterAFailedLoadOfMoreOpensOnTheNewest() throws Exception {
        for (int i = 0; i < 50; i++) {
            video("Visit " + i, true);
        }
        VideoListFragment tandian = openTandian();
        HomeActivityTest.waitFor(() -> tandian.getListDatas().size() >= 30);
        // With the server stopped, the load of more that is called directly must fail.
        server.stop();
        tandian.onLoadMore(null);
        HomeActivityTest.waitFor(() -> tandian.getString(R.string.ts_list_load_failed).equals(ShadowToast.getTextOfLatestToast()));

        // A new server is started, Ann logs in again, and 50 new feeds are stored.
        startServer();
        for (int i = 0; i < 50; i++) {
            video("Again " + i, true);
        }
        tandian.onRefresh(null);
        // The refresh is complete once row 29 is a new "Again" feed, meaning the first 30 rows
        // were replaced instead of appended.
        HomeActivityTest.waitFor(() -> tandian.getListDatas().size() >= 30
                && tandian.getListDatas().get(29).getFeed_content().startsWith("Again"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView rows = tandian.getView().findViewById(R.id.swipe_target);
        // After a refresh that follows the failed load, the list must open at its first and newest
        // row.
        assertEquals(0, ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /**
     * Asserts that the texts textIds of the row are drawn light, to be read over the dark player.
     */
    public static void assertLight(View row, int... textIds) {
        for (int id : textIds) {
            TextView text = row.findViewById(id);
            // Luminance above 0.5 counts as light. The failure message names the view's resource
            // entry, so the failing text can be identified.
            assertTrue(text.getResources().getResourceEntryName(id), Color.luminance(text.getCurrentTextColor()) > 0.5f);
        }
    }

    /**
     * Opens the find page's Tandian tab and returns its video list.
     */
    private static VideoListFragment openTandian() {
        FindFragment find = HomeActivityTest.openTab(R.id.ll_find, FindFragment.class);
        ((ViewPager) find.getView().findViewById(R.id.vp_fragment)).setCurrentItem(2);
        // The page lists sit in the child manager of the fragment in fl_circle_container, which is
        // itself a child of the find page.
        Fragment circles = find.getChildFragmentManager().findFragmentById(R.id.fl_circle_container);
        for (Fragment page : circles.getChildFragmentManager().getFragments()) {
            if (page instanceof TandianVideoListFragment) {
                return (VideoListFragment) page;
            }
        }
        // Fails the test when no page of that type exists.
        throw new AssertionError("No Tandian videos");
    }
}
