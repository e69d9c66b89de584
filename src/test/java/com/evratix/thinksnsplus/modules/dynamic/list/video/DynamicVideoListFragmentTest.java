/*
 * Checks the video dynamic lists against feeds on a stub server, and offers helpers that
 * CollectContainerActivityTest uses too. dynamic builds feed JSON with or without a video, and
 * openGuangJieVideos finds the GuangJie page inside the find tab. shownCards waits for a list's
 * data and lays its RecyclerView out, and shownVideos reads the descriptions from the cards that
 * layout produced. The like test opens DynamicVideoListActivity on its own, from a plain launcher
 * activity.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The find tab's GuangJie tab lists the video dynamics that the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicVideoListFragmentTest {

    /**
     * Started before each test and stopped after it.
     */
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
     * A dynamic of user 8 with content, and with a video posted at the place named place (at
     * 31.2304, 121.4737) when place is not null.
     */
    public static JsonObject dynamic(String content, String place) {
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", 8);
        feed.addProperty("feed_content", content);
        // Without a place the feed gets no video, cover or coordinates, so it is a text-only
        // dynamic that the video lists leave out.
        if (place != null) {
            JsonObject cover = new JsonObject();
            cover.addProperty("width", 400);
            cover.addProperty("height", 300);
            JsonObject video = new JsonObject();
            video.add("cover", cover);
            feed.add("video", video);
            feed.addProperty("feed_latitude", "31.2304");
            feed.addProperty("feed_longtitude", "121.4737");
            feed.addProperty("feed_geohash", place);
        }
        return feed;
    }

    /**
     * Opens the find tab and returns its GuangJie video page.
     */
    public static DynamicVideoListFragment openGuangJieVideos() {
        // The GuangJie pages live inside the fragment held in fl_circle_container, not directly
        // under FindFragment.
        Fragment circles = HomeActivityTest.openTab(R.id.ll_find, FindFragment.class)
                .getChildFragmentManager().findFragmentById(R.id.fl_circle_container);
        for (Fragment page : circles.getChildFragmentManager().getFragments()) {
            // An exact class check, so a subclass of DynamicVideoListFragment on the same page
            // does not match.
            if (page.getClass() == DynamicVideoListFragment.class) {
                return (DynamicVideoListFragment) page;
            }
        }
        throw new AssertionError("No GuangJie videos");
    }

    /**
     * The cards of the video list, laid out once it has loaded them.
     */
    public static RecyclerView shownCards(DynamicVideoListFragment list) throws InterruptedException {
        // Waits about 10 seconds at most for the first data; it does not fail on timeout, and an
        // empty list then yields no cards.
        for (int i = 0; i < 200 && list.getListDatas().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView cards = list.getView().findViewById(R.id.swipe_target);
        // EXACTLY specs give the list a real 1080 by 5000 size, so the layout creates card views
        // for the loaded rows.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 5000);
        return cards;
    }

    /**
     * The descriptions on the cards of the video list.
     */
    public static String shownVideos(DynamicVideoListFragment list) throws InterruptedException {
        RecyclerView cards = shownCards(list);
        StringBuilder videos = new StringBuilder();
        // Each laid-out card adds its description and a ';'; for example, two cards give "Old
        // town;Night market;".
        for (int card = 0; card < cards.getChildCount(); card++) {
            videos.append(((TextView) cards.getChildAt(card).findViewById(R.id.tv_video_des)).getText()).append(';');
        }
        return videos.toString();
    }

    @Test
    public void theGuangJieTabShowsTheVideoDynamics() throws Exception {
        server.insert("feeds", dynamic("Night market", "Nanjing Road"));
        server.insert("feeds", dynamic("Just words", null));
        server.insert("feeds", dynamic("Old town", "Yu Garden"));

        // Cards come in reverse order of insertion, and the text-only "Just words" is dropped.
        assertEquals("Old town;Night market;", shownVideos(openGuangJieVideos()));
    }

    @Test
    public void aLikeOnACardOfTheVideoListReachesTheServer() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        JsonObject feed = server.insert("feeds", dynamic("Night market", "Nanjing Road"));
        // A bare FragmentActivity only serves as the launcher whose recorded intent opens the
        // video list.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DynamicVideoListActivity.Companion.startDynamiVideoListActivity(home);
        // The recorded intent is the one that the Kotlin companion's start method fired.
        DynamicVideoListActivity activity = Robolectric.buildActivity(DynamicVideoListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        shownCards(activity.getContanierFragment()).getChildAt(0).findViewById(R.id.iv_like).performClick();

        // Polls the object that insert returned, which the test expects the server to update in
        // place when the like arrives.
        HomeActivityTest.waitFor(() -> feed.has("has_digg") && feed.get("has_digg").getAsBoolean());
    }
}
