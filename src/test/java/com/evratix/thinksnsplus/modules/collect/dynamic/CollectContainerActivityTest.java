/*
 * Robolectric tests for the collections screen reached from the mine tab's influence entry. Each
 * test gets a fresh stub server that is started before it and stopped after it. A test logs a user
 * in, inserts feed rows with has_collect set, opens the screen and reads one tab's rows through
 * HomeActivityTest helpers. The cases cover the dynamics tab's filter, the circle and video tabs,
 * a web link inside a circle post, and paging of the video tab.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.CollectCircleFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.video.DynamicVideoListFragmentTest;
import com.evratix.thinksnsplus.modules.dynamic.list.video.collect.CollectDynamicVideoListFragment;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.circle.CircleContainerFragmentTest;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The mine tab's influence entry opens the collections, whose dynamics tab shows the dynamics
 * the server holds as collected.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectContainerActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Inserts one feed by user 8 with only content, row_table and has_collect set; the author's
     * name must come from a separate user row.
     */
    private void feed(String content, String rowTable, boolean collected) {
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", 8);
        feed.addProperty("feed_content", content);
        feed.addProperty("row_table", rowTable);
        feed.addProperty("has_collect", collected);
        server.insert("feeds", feed);
    }

    @Test
    public void theInfluenceEntryShowsTheCollectedDynamics() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        HomeActivityTest.user(server, 8, "Bob");
        // The three feeds separate the two filters: only the first is both collected and in
        // row_table feed, so the dynamics tab should show exactly one row.
        feed("A story I kept", "feed", true);
        feed("A story I passed by", "feed", false);
        feed("Walk my dog", "need", true);

        CollectContainerActivity activity = HomeActivityTest.openFromMineTab(R.id.ll_influence, CollectContainerActivity.class);

        // The expected text is the single row's content followed by a semicolon, the form
        // shownRows returns; the predicate picks the tab whose chooseType is feed.
        assertEquals("A story I kept;", HomeActivityTest.shownRows(activity,
                page -> page instanceof CollectListFragment && "feed".equals(((CollectListFragment) page).getChooseType())));
        CollectListFragment feeds = (CollectListFragment) activity.getContanierFragment().getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof CollectListFragment && "feed".equals(((CollectListFragment) page).getChooseType())).findFirst().get();
        // The name shown comes from the user row inserted for user 8, so this checks that the row
        // joins the feed to its author.
        assertEquals(Collections.singletonList("Bob"), HomeActivityTest.rowTexts(feeds, R.id.tv_name));
    }

    /**
     * Bob's post of the content in his circle, collected.
     */
    private void collectedCirclePost(String content) {
        // Unlike feed(), the author is set inline in userInfoBean, and the circle is attached as
        // the post's topic with creator 8.
        JsonObject circle = new JsonObject();
        circle.addProperty("id", 50);
        circle.addProperty("name", "Hikers");
        circle.addProperty("creator_user_id", 8);
        JsonObject post = DynamicVideoListFragmentTest.dynamic(content, null);
        post.add("topic", circle);
        JsonObject author = new JsonObject();
        author.addProperty("user_id", 8);
        author.addProperty("name", "Bob");
        post.add("userInfoBean", author);
        post.addProperty("has_collect", true);
        server.insert("feeds", post);
    }

    @Test
    public void theCircleAndVideoTabsShowTheCollectedCirclePostsAndVideos() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        collectedCirclePost("Up the hill");
        // Of the two video dynamics, only the first is marked collected, so the video tab must
        // show it alone.
        JsonObject kept = DynamicVideoListFragmentTest.dynamic("Night market", "Nanjing Road");
        kept.addProperty("has_collect", true);
        server.insert("feeds", kept);
        server.insert("feeds", DynamicVideoListFragmentTest.dynamic("Old town", "Yu Garden"));

        CollectContainerActivity activity = HomeActivityTest.openFromMineTab(R.id.ll_influence, CollectContainerActivity.class);
        ViewPager pages = activity.findViewById(R.id.vp_fragment);
        // Page index 2 is the circle tab and, in videosTab, index 3 is the videos tab; these tests
        // depend on that tab order.
        pages.setCurrentItem(2);
        assertEquals("Up the hill;", HomeActivityTest.shownRows(activity, page -> page instanceof CollectCircleFragment));
        assertEquals("Night market;", DynamicVideoListFragmentTest.shownVideos(videosTab(activity)));
    }

    @Test
    public void aCollectedCirclePostsWebLinkOpensTheAddressInItsContent() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        collectedCirclePost("Trail map https://maps.example/trail");
        CollectContainerActivity activity = HomeActivityTest.openFromMineTab(R.id.ll_influence, CollectContainerActivity.class);
        ((ViewPager) activity.findViewById(R.id.vp_fragment)).setCurrentItem(2);
        // Called only to wait until the circle tab has rows; its returned text is not needed.
        HomeActivityTest.shownRows(activity, page -> page instanceof CollectCircleFragment);
        Fragment circlePosts = activity.getContanierFragment().getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof CollectCircleFragment).findFirst().get();
        RecyclerView rows = circlePosts.getView().findViewById(R.id.swipe_target);
        // The expected address is the one written inside the post's content, taken from the first
        // row's content view.
        assertArrayEquals(new String[]{"https://maps.example/trail"},
                CircleContainerFragmentTest.openedLink(rows.getChildAt(0).findViewById(R.id.tv_content)));
    }

    @Test
    public void theVideoTabLoadsTheCollectedVideosAfterTheLastShown() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        // Twenty collected clips; the first page is awaited at DEFAULT_PAGE_SIZE rows, and a
        // load-more must then reach 20 in total.
        for (int i = 1; i <= 20; i++) {
            JsonObject clip = DynamicVideoListFragmentTest.dynamic("Clip " + i, "Nanjing Road");
            clip.addProperty("has_collect", true);
            server.insert("feeds", clip);
        }
        CollectDynamicVideoListFragment videos = videosTab(HomeActivityTest.openFromMineTab(R.id.ll_influence, CollectContainerActivity.class));
        HomeActivityTest.waitFor(() -> videos.getListDatas().size() == TSListFragment.DEFAULT_PAGE_SIZE);

        assertEquals(20, HomeActivityTest.rowsAfterLoadMore(videos));
        // Twenty distinct ids show that the next page starts after the last shown clip instead of
        // repeating rows.
        assertEquals(20, videos.getListDatas().stream().map(DynamicDetailBean::getId).distinct().count());
        // Once all clips are shown, the footer must read the no-more-data text.
        assertEquals(videos.getString(R.string.ts_list_no_more_data),
                ((TextView) videos.getView().findViewById(R.id.refresh_footer)).getText().toString());
    }

    /**
     * Turns the collections to their videos tab and returns it.
     */
    private static CollectDynamicVideoListFragment videosTab(CollectContainerActivity activity) {
        ((ViewPager) activity.findViewById(R.id.vp_fragment)).setCurrentItem(3);
        // Idles the main looper so the page switch creates the videos fragment before it is looked
        // up.
        ShadowLooper.idleMainLooper();
        return (CollectDynamicVideoListFragment) activity.getContanierFragment().getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof CollectDynamicVideoListFragment).findFirst().get();
    }
}
