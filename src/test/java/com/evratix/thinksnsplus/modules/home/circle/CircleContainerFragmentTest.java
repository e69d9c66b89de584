/*
 * Checks the home screen's find tab against a local AppServer: where its pager starts, that a
 * visitor who is not logged in is stopped by a login popup, that its five navigator titles fit at
 * 360 dp, and what a member sees in the circle lists. The circle tests store a circle and a
 * membership for user id 7, the id these tests use for the logged-in user. They then read the
 * first row of a circle list, polling and running the main looper until the server's answers have
 * reached the views.
 */
package com.evratix.thinksnsplus.modules.home.circle;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.circle.list.CircleListFragment;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.klinker.android.link_builder.TouchableSpan;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubs.server.AppServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle and video tabs of the home shell's find tab: where they start, their titles, and what
 * a tourist may see.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleContainerFragmentTest {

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
     * Each call opens the find tab anew through the home screen test helper and returns its
     * fragment.
     */
    private static FindFragment launch() {
        return HomeActivityTest.openTab(R.id.ll_find, FindFragment.class);
    }

    /**
     * The popup window the application showed most recently, whichever screen opened it.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void startsOnTheGuangJieVideosAndATouristGetsTheLoginPopupForSearchAndTheCircleTabs() {
        FindFragment find = launch();
        Activity activity = find.getActivity();
        ViewPager pager = find.getView().findViewById(R.id.vp_fragment);
        // No user is logged in during this test, so the pager starting on page 1 is its default
        // start.
        assertEquals(1, pager.getCurrentItem());

        find.getView().findViewById(R.id.tv_search).performClick();
        assertTrue(latestPopup().isShowing());
        assertEquals(activity.getString(R.string.widget_login_first),
                ((TextView) latestPopup().getContentView().findViewById(R.id.tv_ppw_des)).getText().toString());
        // The popup takes the place of the search screen: the tap started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        latestPopup().dismiss();
        // Asking for page 3 brings up the login popup again, and the pager settles on page 2
        // instead.
        pager.setCurrentItem(3);
        assertTrue(latestPopup().isShowing());
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * The qualifiers give a 360 dp wide xxhdpi screen. Native graphics measure text with real
     * rendering, so widths and ellipsis counts match what a device would draw.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFiveTitlesShowWholeAt360dp() {
        List<TextView> titles = new ArrayList<>();
        collectTitles(launch().getView().findViewById(R.id.mg_indicator), titles);
        assertEquals(5, titles.size());
        for (TextView title : titles) {
            // A zero width would mean the title got no room at all, even if it is marked as shown.
            assertTrue(title.getText() + " is shown", title.isShown() && title.getWidth() > 0);
            // An ellipsis count of 0 on the first line means the title's text was not cut short.
            assertEquals(title.getText() + " is whole", 0, title.getLayout().getEllipsisCount(0));
        }
    }

    /**
     * Adds the navigator's titles under view to titles.
     */
    private static void collectTitles(View view, List<TextView> titles) {
        // Searches depth first in child order. A title view is taken without looking inside it,
        // and views that are neither titles nor groups are skipped.
        if (view instanceof SimplePagerTitleView) {
            titles.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void aLoggedInUserSearches() {
        HomeActivityTest.logIn(server, "Ann");
        FindFragment find = launch();
        find.getView().findViewById(R.id.tv_search).performClick();
        assertEquals(SearchContainerActivity.class.getName(),
                shadowOf(find.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aJoinedCircleShowsJoinedInBothCircleListsAndItsTapLeavesIt() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        // The circle starts with 9 followers and a membership for user 7, so the list must show it
        // as joined with that count.
        JsonObject circle = new JsonObject();
        circle.addProperty("name", "Hikers");
        circle.addProperty("followers_count", 9);
        circle.addProperty("creator_user_id", 8);
        long circleId = server.insert("circles", circle).get("id").getAsLong();
        JsonObject member = new JsonObject();
        member.addProperty("topic_id", circleId);
        member.addProperty("user_id", 7);
        server.insert("circle_members", member);

        Fragment circles = launch().getChildFragmentManager().findFragmentById(R.id.fl_circle_container);
        TextView join = null;
        CircleListFragment tapped = null;
        // Every circle list page must show the joined label. The last page found is the one whose
        // button gets tapped.
        for (Fragment page : circles.getChildFragmentManager().getFragments()) {
            if (page instanceof CircleListFragment) {
                tapped = (CircleListFragment) page;
                join = firstRowJoin(tapped);
                assertEquals("Joined 9", join.getText().toString());
            }
        }
        // If no page is a CircleListFragment, join is still null here and the tap throws.
        join.performClick();
        // Waits for the app's answer: the server's store changes before it has answered.
        for (int i = 0; i < 100 && tapped.getListDatas().get(0).isFollowTopic(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Leaving removes the only membership and lowers the follower count by one, from 9 to 8.
        assertTrue(server.collection("circle_members").isEmpty());
        assertEquals(8, server.find("circles", circleId).get("followers_count").getAsInt());
    }

    private static TextView firstRowJoin(CircleListFragment list) throws InterruptedException {
        return firstRow(list).findViewById(R.id.tv_circle_follow);
    }

    /**
     * Waits up to 100 × 50 ms for the list's data, running the main looper each time so the app's
     * posted callbacks run.
     */
    private static View firstRow(CircleListFragment list) throws InterruptedException {
        for (int i = 0; i < 100 && list.getListDatas().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView rows = list.getView().findViewById(R.id.swipe_target);
        // The list is not in a window that lays it out, so measuring it and laying it out at 1080
        // × 5000 px here is what makes it create its row views. If no row was made, child 0 is
        // null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        return rows.getChildAt(0);
    }

    /**
     * Ann joins the circle; the first row of the first circle list, which shows it.
     */
    private View joinedCircleRow(String circle) throws InterruptedException {
        HomeActivityTest.logIn(server, "Ann");
        JsonObject member = new JsonObject();
        // The circle JSON is stored as given, and its new id becomes the membership's topic_id.
        member.addProperty("topic_id", server.insert("circles", new JsonParser().parse(circle).getAsJsonObject()).get("id").getAsLong());
        member.addProperty("user_id", 7);
        server.insert("circle_members", member);
        Fragment circles = launch().getChildFragmentManager().findFragmentById(R.id.fl_circle_container);
        // Only the first circle list page is used. If there is none, the helper fails with an
        // AssertionError.
        for (Fragment page : circles.getChildFragmentManager().getFragments()) {
            if (page instanceof CircleListFragment) {
                return firstRow((CircleListFragment) page);
            }
        }
        throw new AssertionError("No circle list");
    }

    @Test
    public void aMaskedPostWithoutItsAuthorShowsTheMask() throws Exception {
        // The post's user 8 is never stored as a user, so the row has no author to show and must
        // show the mask's name instead.
        View row = joinedCircleRow("{\"name\":\"Hikers\",\"creator_user_id\":8,\"post_new\":[{\"id\":5,\"user_id\":8,"
                + "\"feed_content\":\"Who am I\",\"mask\":{\"mask_name\":\"Fox\",\"icon\":\"fox.png\"}}]}");
        assertEquals("Fox", ((TextView) row.findViewById(R.id.tv_circle_name)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFullHdVideoPostsThumbnailFitsTheRowInTheVideosShape() throws Exception {
        View row = joinedCircleRow("{\"name\":\"Hikers\",\"creator_user_id\":8,\"post_new\":[{\"id\":5,\"user_id\":8,"
                + "\"feed_content\":\"Lake walk\",\"video\":{\"url\":\"http://127.0.0.1:1/lake.mp4\",\"width\":1920,\"height\":1080}}]}");
        View thumb = row.findViewById(R.id.thumb);
        // The thumbnail must end inside the row's right padding.
        assertTrue(thumb.getRight() <= row.getWidth() - row.getPaddingRight());
        // The height follows the video's 1920 × 1080 shape, using integer division: a thumbnail
        // 960 px wide must be 960 × 1080 / 1920 = 540 px tall.
        assertEquals(thumb.getWidth() * 1080 / 1920, thumb.getHeight());
    }

    @Test
    public void aPostsWebLinkOpensTheAddressInItsContent() throws Exception {
        View row = joinedCircleRow("{\"name\":\"Hikers\",\"creator_user_id\":8,\"post_new\":[{\"id\":5,\"user_id\":8,"
                + "\"feed_content\":\"Trail map https://maps.example/trail\"}]}");
        assertArrayEquals(new String[]{"https://maps.example/trail"}, openedLink(row.findViewById(R.id.tv_content)));
    }

    /**
     * The addresses of the web page that a tap on the content's web link opens.
     */
    public static String[] openedLink(TextView content) throws InterruptedException {
        // Polls up to 100 times. Each time it runs the main looper and copies the text into a
        // SpannableString to look for touchable link spans, since these may be added after the row
        // appears.
        TouchableSpan[] links = {};
        for (int i = 0; i < 100 && links.length == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            links = new SpannableString(content.getText()).getSpans(0, content.length(), TouchableSpan.class);
        }
        // Only the first link is tapped. If none appeared after all the polls, links[0] throws.
        links[0].onClick(content);
        // The intent of the web screen that was started carries the addresses as a string array
        // under CustomWEBActivity.BUNDLE_URLS.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringArrayExtra(CustomWEBActivity.BUNDLE_URLS);
    }
}
