/*
 * Checks the nearby list against a stub server and a fixed location from the location client.
 * Setup grants location permission, sets the device's fix and places Bob close to it and Cid far
 * away. It also stores a like from Cid to Bob, which gives Bob's row a like count.
 * openAndFollowFirst opens the list, expects Bob alone and taps his follow box. The two tests then
 * differ only in whether a user is logged in.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonObject;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * People nearby: the users around the device's position, to follow.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyListActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device's fix. Bob's position is 0.01 degrees off in each axis, about a kilometre.
        // Cid's is roughly 17 degrees of latitude away, so only Bob should appear.
        AMapLocation fix = new AMapLocation("");
        fix.setLatitude(22.54);
        fix.setLongitude(114.05);
        AMapLocationClient.setLocation(fix);
        placed(8, "Bob", 22.55, 114.06);
        placed(9, "Cid", 39.90, 116.40);
        // A like from user 9 to user 8, which shows up as Bob's count of 1.
        JsonObject like = new JsonObject();
        like.addProperty("user_id", 9);
        like.addProperty("target_id", 8);
        server.insert("user_likes", like);
    }

    @After
    public void stopServer() {
        // The location was set through a static call, so it is cleared here to keep it out of
        // later tests.
        AMapLocationClient.setLocation(null);
        server.stop();
    }

    /**
     * Creates the user through the shared helper, then adds coordinates to the stored row.
     */
    private void placed(long id, String name, double latitude, double longitude) {
        HomeActivityTest.user(server, id, name);
        JsonObject user = server.find("users", id);
        user.addProperty("latitude", latitude);
        user.addProperty("longitude", longitude);
    }

    private static RecyclerView openAndFollowFirst() throws InterruptedException {
        NearbyListActivity.start(caller());
        RecyclerView rows = opened(NearbyListActivity.class).findViewById(R.id.swipe_target);
        // Exactly one row, Bob's.
        assertEquals("Bob;", names(rows, 1));
        rows.getChildAt(0).findViewById(R.id.iv_user_follow).performClick();
        ShadowLooper.idleMainLooper();
        return rows;
    }

    /**
     * A new measure and layout pass rebinds the row, so the follow box shows the adapter's current
     * state.
     */
    private static String followText(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        return ((CheckBox) rows.getChildAt(0).findViewById(R.id.iv_user_follow)).getText().toString();
    }

    @Test
    public void theUsersNearThePositionAreShownAndFollowed() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        RecyclerView rows = openAndFollowFirst();
        assertEquals("点赞 1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_dig_count)).getText().toString());
        // Waits up to about 5 seconds of real time for the follow request to reach the server.
        for (int i = 0; i < 100 && server.collection("followings").isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The follow goes from user 7, the logged-in Ann, to Bob.
        assertEquals(7, server.collection("followings").get(0).get("user_id").getAsLong());
        assertEquals(8, server.collection("followings").get(0).get("target_id").getAsLong());
        String followed = rows.getContext().getString(R.string.followed);
        // Both the looper and the layout pass have to run before the rebound box can show the
        // followed label.
        for (int i = 0; i < 100 && !followed.equals(followText(rows)); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(followed, followText(rows));
    }

    @Test
    public void aTouristIsAskedToLogInBeforeFollowing() throws Exception {
        // No logIn call here, so the list is used as a tourist.
        MaskRuleActivityTest.forgetSnackbars();
        RecyclerView rows = openAndFollowFirst();
        TextView snack = rows.getRootView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(rows.getContext().getString(R.string.widget_login_first), snack.getText().toString());
        // No follow is stored for a tourist.
        assertTrue(server.collection("followings").isEmpty());
    }
}
