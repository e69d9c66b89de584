package com.evratix.thinksnsplus.modules.home.circle;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle and video tabs of the home shell's find tab: where they start, and what a tourist
 * may see.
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

    private static FindFragment launch() {
        return HomeActivityTest.openTab(R.id.ll_find, FindFragment.class);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void startsOnTheGuangJieVideosAndATouristGetsTheLoginPopupForSearchAndTheCircleTabs() {
        FindFragment find = launch();
        Activity activity = find.getActivity();
        ViewPager pager = find.getView().findViewById(R.id.vp_fragment);
        assertEquals(1, pager.getCurrentItem());

        find.getView().findViewById(R.id.tv_search).performClick();
        assertTrue(latestPopup().isShowing());
        assertEquals(activity.getString(R.string.widget_login_first),
                ((TextView) latestPopup().getContentView().findViewById(R.id.tv_ppw_des)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        latestPopup().dismiss();
        pager.setCurrentItem(3);
        assertTrue(latestPopup().isShowing());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aLoggedInUserSearches() {
        HomeActivityTest.logIn(server, "Ann");
        FindFragment find = launch();
        find.getView().findViewById(R.id.tv_search).performClick();
        assertEquals(SearchContainerActivity.class.getName(),
                shadowOf(find.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
