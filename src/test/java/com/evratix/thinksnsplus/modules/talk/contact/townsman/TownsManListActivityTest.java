/*
 * Checks the townsman list, which uses the device's location fix to list the users of its city.
 * Setup grants the location permission, logs in Ann as user 7 with a stored home location, and
 * seeds three users with location strings. Each test sets or omits the fix before opening, and
 * teardown clears it again. The toolbar shows the fix's city beside the home district, and a fix
 * that succeeds is also sent to the server as the user's latitude.
 */
package com.evratix.thinksnsplus.modules.talk.contact.townsman;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.names;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Townsmen: once the device is located, the users of its city, A to Z.
 */
@RunWith(RobolectricTestRunner.class)
public class TownsManListActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Granted in setup so every test's page may ask for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivityTest.logIn(server, "Ann");
        UserInfoBean me = new UserInfoBean();
        me.setUser_id(7L);
        // Location parts are joined with a full-width comma; the toolbar's second part, Nanshan,
        // comes from this stored district.
        me.setLocation("Guangdong，Shenzhen，Nanshan");
        AppApplication.getInstance().getUserInfoRepository().getUserInfoBeanGreenDaoImpl().insertOrReplace(me);
        // Zed and amy live in Shenzhen and Bob in Beijing; the expected "amy;Zed;" order ignores
        // case, since plain String order puts "Zed" before "amy".
        String[][] users = {{"Zed", "Guangdong，Shenzhen，Futian"}, {"amy", "Guangdong，Shenzhen，Luohu"}, {"Bob", "Beijing，Chaoyang"}};
        for (int i = 0; i < users.length; i++) {
            user(server, 8 + i, users[i][0]).addProperty("location", users[i][1]);
        }
    }

    @After
    public void stopServer() {
        // The fix is static state, so it is cleared to keep the next test from inheriting it; the
        // failed-fix test depends on no fix being set.
        AMapLocationClient.setLocation(null);
        server.stop();
    }

    private static TownsManListActivity open() {
        TownsManListActivity.start(caller(), "local");
        TownsManListActivity activity = opened(TownsManListActivity.class);
        // Runs the pending main-thread work, so the fix is delivered before the test reads the
        // page.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theUsersOfTheCityAreListedAToZ() throws Exception {
        AMapLocation fix = new AMapLocation("");
        fix.setCity("Shenzhen");
        fix.setLatitude(22.54);
        fix.setLongitude(114.05);
        AMapLocationClient.setLocation(fix);
        TownsManListActivity activity = open();
        assertEquals("amy;Zed;", names(activity.findViewById(R.id.swipe_target), 2));
        assertEquals(2, HomeActivityTest.rowsASecondAfterLoadMore((TSListFragment<?, ?>) activity.getContanierFragment()));
        assertEquals("Shenzhen | Nanshan", ((TextView) activity.findViewById(R.id.tv_toolbar_right)).getText().toString());
        // The fix reaches the server asynchronously: polls up to about 5 s for latitude on user 7.
        for (int i = 0; i < 100 && !server.find("users", 7).has("latitude"); i++) {
            Thread.sleep(50);
        }
        assertEquals(22.54, server.find("users", 7).get("latitude").getAsDouble(), 0.001);
    }

    @Test
    public void aFailedFixIsShownWithTheHomeCity() throws Exception {
        // No fix is set, so location fails: the toolbar shows the fixed failure label and no rows
        // are listed.
        TownsManListActivity activity = open();
        assertEquals("定位失败 | Nanshan", ((TextView) activity.findViewById(R.id.tv_toolbar_right)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.swipe_target);
        assertEquals("", names(rows, 0));
    }

    @Test
    public void aFixWithoutACityIsShownWithTheHomeCity() throws Exception {
        AMapLocation fix = new AMapLocation("");
        fix.setCity(null);
        fix.setLatitude(22.54);
        fix.setLongitude(114.05);
        AMapLocationClient.setLocation(fix);
        TownsManListActivity activity = open();
        // A fix with a null city leaves the city part empty, though the home district still shows.
        assertEquals(" | Nanshan", ((TextView) activity.findViewById(R.id.tv_toolbar_right)).getText().toString());
    }
}
