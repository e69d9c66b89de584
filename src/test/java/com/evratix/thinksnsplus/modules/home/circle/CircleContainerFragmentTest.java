package com.evratix.thinksnsplus.modules.home.circle;

import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle and video tabs of the find page: where they start, and what a tourist may see.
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

    private static CircleContainerActivity launch() {
        CircleContainerActivity activity = Robolectric.buildActivity(CircleContainerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void startsOnTheGuangJieVideosAndATouristGetsTheLoginPopupForSearchAndTheCircleTabs() {
        CircleContainerActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.vp_fragment);
        assertEquals(1, pager.getCurrentItem());

        activity.findViewById(R.id.tv_search).performClick();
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
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(7L);
        AuthBean auth = new AuthBean();
        auth.setAccess_token("token");
        auth.setUser(user);
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);

        CircleContainerActivity activity = launch();
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals(SearchContainerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
