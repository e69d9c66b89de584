/*
 * Tests following circles by category on two screens against the stub server. One is the universal
 * tab inside the find page's circle pager, where a row's button follows a circle at once. The
 * other is the registration screen, where tapping rows only picks circles and Done follows them
 * and opens the home page. Both seed categories or circles, wait for the pagers and lists to load,
 * and lay out the RecyclerViews by hand so rows exist to tap.
 */
package com.evratix.thinksnsplus.modules.register.selectcircle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.register.selectcircle.circles.CircleListFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Following circles by category: in the universal tab of the find page's circles, and at
 * registration.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCircleFragmentTest {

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
    public void theUniversalTabListsACategorysCirclesAndItsButtonFollowsOne() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        JsonObject category = new JsonObject();
        category.addProperty("name", "Sports");
        server.insert("circle_categories", category);
        JsonObject circle = new JsonObject();
        circle.addProperty("name", "Runners");
        circle.addProperty("followers_count", 3);
        circle.addProperty("creator_user_id", 8);
        JsonArray categories = new JsonArray();
        categories.add(category);
        circle.add("cid", categories);
        // The id the server assigned is kept to check the membership that the follow creates.
        long runners = server.insert("circles", circle).get("id").getAsLong();

        Fragment circles = HomeActivityTest.openTab(R.id.ll_find, FindFragment.class)
                .getChildFragmentManager().findFragmentById(R.id.fl_circle_container);
        ((ViewPager) circles.getView().findViewById(R.id.vp_fragment)).setCurrentItem(4);
        SelectCircleFragment universal = null;
        // The selector is found among the pager's fragments by type; a later match replaces an
        // earlier one.
        for (Fragment page : circles.getChildFragmentManager().getFragments()) {
            if (page instanceof SelectCircleFragment) {
                universal = (SelectCircleFragment) page;
            }
        }
        ViewPager tabs = universal.getView().findViewById(R.id.vp_select_circle);
        // Two tabs: the first is fixed and the second is the one category inserted above.
        waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        assertEquals("Sports", tabs.getAdapter().getPageTitle(1));
        tabs.setCurrentItem(1);
        CircleListFragment list = (CircleListFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1);
        waitFor(() -> !list.getListDatas().isEmpty());
        RecyclerView rows = list.getView().findViewById(R.id.swipe_target);
        // Rows exist only after layout, so the list is given a size large enough for all of them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        View row = rows.getChildAt(0);
        assertEquals("Runners", ((TextView) row.findViewById(R.id.tv_circle_name)).getText().toString());

        row.findViewById(R.id.cb_circle).performClick();
        waitFor(() -> !server.collection("circle_members").isEmpty());
        JsonObject member = server.collection("circle_members").get(0);
        // The membership links the circle's id as topic_id to the logged-in user 7.
        assertEquals(runners, member.get("topic_id").getAsLong());
        assertEquals(7, member.get("user_id").getAsLong());
        waitFor(() -> list.getListDatas().get(0).getIsFollowTopic());
        // The list is laid out again so the row is rebound with the followed state before it is
        // checked.
        rows.layout(0, 0, 1080, 5000);
        assertTrue(rows.getChildAt(0).findViewById(R.id.cb_circle).isSelected());
    }

    @Test
    public void atRegistrationDoneFollowsTheCirclesPickedAndOpensTheHomePage() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        JsonObject circle = new JsonObject();
        circle.addProperty("name", "Runners");
        // Marked recommended so that it lands in the first tab, which the test reads as the
        // recommended list.
        circle.addProperty("hasRecommended", true);
        long runners = server.insert("circles", circle).get("id").getAsLong();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        // Page type 0 is the registration flow, where tapping only picks circles.
        bundle.putInt(SelectCircleFragment.BUNDLE_PAGE_TYPE, 0);
        SelectCircleActivity.start(caller, bundle);
        SelectCircleActivity select = Robolectric.buildActivity(SelectCircleActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ViewPager tabs = select.findViewById(R.id.vp_select_circle);
        waitFor(() -> tabs.getAdapter() != null);
        CircleListFragment recommended = (CircleListFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0);
        waitFor(() -> !recommended.getListDatas().isEmpty());
        RecyclerView rows = recommended.getView().findViewById(R.id.swipe_target);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        rows.getChildAt(0).performClick();
        // Tapping a row only picks the circle, so the server must have no membership yet.
        assertTrue(server.collection("circle_members").isEmpty());

        // Done follows the picked circles on the server and then finishes and starts the home
        // page.
        select.findViewById(R.id.tv_toolbar_right).performClick();
        waitFor(() -> select.isFinishing());
        assertEquals(runners, server.collection("circle_members").get(0).get("topic_id").getAsLong());
        assertEquals(HomeActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }
}
