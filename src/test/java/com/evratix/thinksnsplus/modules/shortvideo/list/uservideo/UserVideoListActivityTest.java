/*
 * Drives a logged-in viewer from another user's profile into that user's video pager, against a
 * local stub server that each test starts fresh and stops afterwards. openBobsVideo gives user 8 a
 * video on the server, opens the profile, taps the thumbnail and lays out the pager's first row,
 * then stores the pager in a field that the tests read. The first test plays the video and sends a
 * like. The second gives the viewer ten coins, then checks that sending flowers needs a count and
 * that four flowers leave six coins on the server.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.shortvideo.helper.CydatraVideoView;
import com.evratix.thinksnsplus.modules.shortvideo.list.TandianVideoListFragmentTest;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.snack;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video on a user's page opens the user's video pager, which plays it; liking the user there
 * reaches the server, and flowers need a count and cost the sender's coins.
 */
@RunWith(RobolectricTestRunner.class)
public class UserVideoListActivityTest {

    /**
     * A new stub server for each test; the helper and both tests seed it and read it back.
     */
    private AppServer server;
    /**
     * Set only by openBobsVideo and null before it runs; the flower test needs it for the string
     * resource and for the snackbar.
     */
    private UserVideoListActivity pager;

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
     * Bob's page from the server, its video tapped: the first row of Bob's video pager.
     */
    private View openBobsVideo(String url) throws Exception {
        // The profile's thumbnail comes from this video object on user 8's server record, so the
        // url given here is the one the player must end up with.
        user(server, 8, "Bob").add("video", new JsonParser().parse("{\"url\":\"" + url + "\"}"));
        UserInfoBean bob = new UserInfoBean();
        bob.setUser_id(8L);
        PersonalCenterActivity.start(caller(), bob);
        PersonalCenterActivity page = opened(PersonalCenterActivity.class);
        TextView name = page.findViewById(R.id.tv_user_name);
        // The thumbnail is tapped only after the profile shows the server's name, so the tap acts
        // on the user that has been loaded.
        HomeActivityTest.waitFor(() -> "Bob".contentEquals(name.getText()));

        page.findViewById(R.id.iv_thumb).performClick();
        pager = opened(UserVideoListActivity.class);
        RecyclerView rows = pager.findViewById(R.id.swipe_target);
        HomeActivityTest.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out; the 1080×1920
        // layout makes getChildAt(0) return the first row instead of null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildAt(0);
    }

    @Test
    public void theUsersVideoPlaysInThePagerAndALikeReachesTheServer() throws Exception {
        String url = "http://127.0.0.1:18125/files/bob.mp4";
        View row = openBobsVideo(url);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The url goes through the server record and the profile unchanged, so it is compared as
        // an exact string.
        assertEquals(url, ((CydatraVideoView) row.findViewById(R.id.videoplayer)).jzDataSource.getCurrentUrl());
        TandianVideoListFragmentTest.assertLight(row, R.id.tv_like, R.id.tv_name, R.id.tv_add_friend, R.id.tv_chat, R.id.tv_content);

        row.findViewById(R.id.iv_like).performClick();
        // The like counts as sent once the server holds one user_likes entry; only then does the
        // row's count read "1".
        HomeActivityTest.waitFor(() -> server.collection("user_likes").size() == 1);
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void flowersNeedACountAndCostTheirCoins() throws Exception {
        // Clears earlier snackbars so that snack(pager) below reports the one this test raises.
        MaskRuleActivityTest.forgetSnackbars();
        // Ten coins go on user 7's server record, which the last assertion reads back, and into
        // the locally saved login, so the app's copy of the user matches the server.
        server.find("users", 7).add("currency", new JsonParser().parse("{\"sum\":10}"));
        AuthBean auth = AppApplication.getCurrentLoginAuth();
        auth.getUser().setCurrency(new IntegrationBean());
        auth.getUser().getCurrency().setSum(10);
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
        openBobsVideo("http://127.0.0.1:18125/files/bob.mp4").findViewById(R.id.tv_add_friend).performClick();

        // The flower dialog opened by the tap is the latest popup window the application shadow
        // has recorded.
        View flowers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming with an empty count shows the input tip and sends nothing, so friend_requests
        // stays empty.
        flowers.findViewById(R.id.tv_sure).performClick();
        assertEquals(pager.getString(R.string.tips_input_give_flower_num), snack(pager));
        assertTrue(server.collection("friend_requests").isEmpty());

        ((EditText) flowers.findViewById(R.id.et_number)).setText("4");
        flowers.findViewById(R.id.tv_sure).performClick();
        HomeActivityTest.waitFor(() -> server.collection("friend_requests").size() == 1);
        // Four flowers: the request carries amount 4 and the sender's balance falls from 10 to 10
        // − 4 = 6.
        assertEquals(4, server.collection("friend_requests").get(0).get("amount").getAsInt());
        assertEquals(6, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsInt());
    }
}
