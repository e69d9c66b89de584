/*
 * Robolectric tests of a friend's settings screen: Ann (7) views Bob (8), and the two follow each
 * other. open() passes a bundle holding only Bob's id. It returns once the server has a
 * friend_settings record, which the screen's loading is what creates here. Each test then uses a
 * switch, the remark editor or the delete popup, and checks the matching server collection
 * (friend_settings, blacklist, followings) along with the snackbar or view that reports it.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.os.Bundle;
import android.widget.EditText;

import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.personal_center.infoset.PersonInfoSettingActivity;
import com.evratix.thinksnsplus.modules.personal_center.infoset.PersonInfoSettingFragment;
import com.evratix.thinksnsplus.modules.register.additional.intro.PersonIntroActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.logIn;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.user;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.follow;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.snack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A friend's settings: the switches, the blacklist and the remark reach the server, deleting the
 * friend ends the friendship.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoSettingActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
        logIn(server, "Ann");
        user(server, 8, "Bob");
        // Follows in both directions make Ann and Bob friends before each test.
        follow(server, 7, 8);
        follow(server, 8, 7);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private PersonInfoSettingActivity open() throws InterruptedException {
        UserInfoBean bob = new UserInfoBean();
        bob.setUser_id(8L);
        Bundle bundle = new Bundle();
        // The screen reads the friend from this bundle key, and the bean carries only Bob's id.
        bundle.putParcelable("bundle_friend_info", bob);
        PersonInfoSettingActivity.startPersonInfoSettingActivity(caller(), bundle);
        PersonInfoSettingActivity activity = opened(PersonInfoSettingActivity.class);
        // The friend_settings collection starts empty; a record appearing marks the screen's load
        // as done.
        waitFor(() -> !server.collection("friend_settings").isEmpty());
        return activity;
    }

    @Test
    public void theSwitchesAndTheBlacklistReachTheServer() throws Exception {
        PersonInfoSettingActivity activity = open();
        ((CombinationButton) activity.findViewById(R.id.sw_not_look_he)).getCombinedButtonImgRight().performClick();
        // The toggle is the combination button's right image; muting Bob sets shield_it to 1 on
        // the server.
        waitFor(() -> server.collection("friend_settings").get(0).get("shield_it").getAsInt() == 1);
        activity.findViewById(R.id.sw_black_list).performClick();
        waitFor(() -> !server.collection("blacklist").isEmpty());
        // The blacklist record names Bob as its target, and the success snackbar confirms the add.
        assertEquals(8, server.collection("blacklist").get(0).get("target").getAsInt());
        assertEquals(activity.getString(R.string.add_black_list_success), snack(activity));
    }

    @Test
    public void aUserWhoCanDisableAccountsUnblocksABlacklistedFriendWithoutDisablingIt() throws Exception {
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        // Replaces the saved user with one that has the "user-disable" ability, then stores the
        // auth again so the screen reads it.
        auth.setUser(new Gson().fromJson("{\"user_id\":7,\"abilities\":[\"user-disable\"]}", UserInfoBean.class));
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
        JsonObject black = new JsonObject();
        black.addProperty("user_id", 7);
        black.addProperty("target", 8);
        // Bob is already blacklisted on the server before the screen opens.
        server.insert("blacklist", black);
        PersonInfoSettingActivity activity = open();
        PersonInfoSettingFragment fragment = (PersonInfoSettingFragment) activity.getContanierFragment();
        // The fragment's user info must first report Bob as blacked, which shows the seeded record
        // was loaded.
        waitFor(() -> fragment.getMUserInfo().getBlacked());
        activity.findViewById(R.id.sw_black_list).performClick();
        waitFor(() -> !fragment.getMUserInfo().getBlacked());
        assertTrue(server.collection("blacklist").isEmpty());
        // Unblocking removes the blacklist record and leaves Bob's user without a "disabled"
        // property.
        assertFalse(server.find("users", 8).has("disabled"));
    }

    @Test
    public void anEditedRemarkIsSavedOnTheServerAndShown() throws Exception {
        PersonInfoSettingActivity activity = open();
        CombinationButton remark = activity.findViewById(R.id.sw_remark);
        // The tag text being filled in is the sign used here that the friend's details have
        // loaded; the remark is tapped only after that.
        waitFor(() -> ((CombinationButton) activity.findViewById(R.id.sw_tag)).getCombinedButtonRightTextView().length() > 0);
        remark.performClick();
        PersonIntroActivity edit = opened(PersonIntroActivity.class);
        ((EditText) edit.findViewById(R.id.et_register_intro)).setText("Bobby");
        edit.findViewById(R.id.tv_register_intro_save).performClick();
        // The editor finishes once the save is done, and both the server's friend_settings and the
        // remark button then show "Bobby".
        waitFor(edit::isFinishing);
        assertEquals("Bobby", server.collection("friend_settings").get(0).get("remark").getAsString());
        assertEquals("Bobby", remark.getCombinedButtonRightTextView().getText().toString());
    }

    @Test
    public void deletingTheFriendEndsTheFriendship() throws Exception {
        PersonInfoSettingActivity activity = open();
        activity.findViewById(R.id.tv_del_friend).performClick();
        // The main looper is idled so the confirmation popup is shown before it is read from the
        // application shadow.
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_ppw_item2).performClick();
        // Confirming with the popup's second item removes the follow records; an empty followings
        // collection means the friendship ended.
        waitFor(() -> server.collection("followings").isEmpty());
        assertEquals(activity.getString(R.string.tips_del_friend_sus), snack(activity));
    }
}
