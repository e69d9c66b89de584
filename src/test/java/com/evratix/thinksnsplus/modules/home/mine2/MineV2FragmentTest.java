/*
 * Checks the mine tab against the stub server. The header name comes from the server and is
 * refreshed after the profile editor saves. The diary lists only the logged-in user's ordinary
 * stories and deletes one through a bottom sheet and a confirm popup. Loading more continues after
 * the first page of 15. The first test reads the fragment's views directly and pauses and resumes
 * the home activity around the editor. A local waitFor polls the main looper a bounded number of
 * times.
 */
package com.evratix.thinksnsplus.modules.home.mine2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.register.RegistrationTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab shows the logged-in user's header as the server has it, which opens the profile
 * editor, and their diary.
 */
@RunWith(RobolectricTestRunner.class)
public class MineV2FragmentTest {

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
    public void theMineTabShowsTheLoggedInUsersHeaderFromTheServerAndTheProfileSavedInItsEditor() throws Exception {
        // The name is stored on the server at login, so seeing it in the header shows the header
        // was filled from there.
        HomeActivityTest.logIn(server, "Ann from the server");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.ll_mine).performClick();
        ShadowLooper.idleMainLooper();
        // The mine fragment is a child of the home container and is picked out by its type.
        MineV2Fragment mine = (MineV2Fragment) home.get().getContanierFragment().getChildFragmentManager().getFragments().stream()
                .filter(MineV2Fragment.class::isInstance).findFirst().get();
        // The name arrives after a request; if the wait runs out, the assert below reports what is
        // shown.
        waitFor(() -> "Ann from the server".contentEquals(mine.mTvName.getText()));
        assertEquals("Ann from the server", mine.mTvName.getText().toString());

        mine.mRlUserInfo.performClick();
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), editor.getComponent().getClassName());
        // Home is paused while the editor is in front and resumed after the save, so the last
        // check sees what the tab shows on coming back.
        home.pause();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, editor).setup().get();
        EditText name = activity.findViewById(R.id.et_user_name);
        // Waits until the editor has loaded the current name before replacing it.
        waitFor(() -> name.getText().length() > 0);
        name.setText("Annie");
        RegistrationTest.editIntro(activity, "Runs by the river");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        // The save is seen once the current login's user carries the new name; the intro is saved
        // alongside it.
        waitFor(() -> "Annie".equals(AppApplication.getmCurrentLoginAuth().getUser().getName()));
        assertEquals("Runs by the river", AppApplication.getmCurrentLoginAuth().getUser().getIntro());
        home.resume();
        assertEquals("Annie", mine.mTvName.getText().toString());
    }

    /**
     * Tries at most 100 times, 50 ms apart, idling the main looper each time, so about five
     * seconds. It returns quietly when time runs out and leaves the failure to the caller's
     * assertion.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theDiaryListsTheUsersOwnStoriesAndDeletesOneOnTheServer() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        // One story by user 7, the logged-in user, and one by user 8; only 7's may show.
        for (int user : new int[]{7, 8}) {
            JsonObject feed = new JsonObject();
            feed.addProperty("feed_content", "story of " + user);
            feed.addProperty("user_id", user);
            server.insert("feeds", feed);
        }
        // A feed by user 7 whose row_table is need; the diary leaves it out, so the count is 1,
        // not 2.
        JsonObject need = new JsonObject();
        need.addProperty("feed_content", "walk my dog");
        need.addProperty("user_id", 7);
        need.addProperty("row_table", "need");
        server.insert("feeds", need);
        MineV2Fragment mine = HomeActivityTest.openTab(R.id.ll_mine, MineV2Fragment.class);
        waitFor(() -> mine.getListDatas().size() == 1);
        assertEquals("story of 7", mine.getListDatas().get(0).getFeed_content());
        assertEquals(mine.getString(R.string.mine_my_diary_count, 1), mine.mTvMyDiary.getText().toString());

        RecyclerView list = mine.getView().findViewById(R.id.swipe_target);
        // An explicit measure and a 5000-pixel-tall layout create the list's rows so the first can
        // be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        ShadowAlertDialog sheet = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Delete is the sheet's last item; it opens a confirm popup whose first item confirms.
        sheet.clickOnItem(sheet.getItems().length - 1);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_ppw_item1).performClick();

        // Of the three feeds, two remain, and the first is user 8's story; so 7's story went, not
        // the need row.
        waitFor(() -> server.collection("feeds").size() == 2);
        assertEquals(8, server.collection("feeds").get(0).get("user_id").getAsInt());
        assertEquals(0, mine.getListDatas().size());
    }

    @Test
    public void aLoadOfMoreOfTheDiaryBringsTheStoriesAfterTheLastShown() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        // Twenty stories by the logged-in user: the first page holds 15, so loading more must
        // bring the other five.
        for (int i = 1; i <= 20; i++) {
            JsonObject feed = new JsonObject();
            feed.addProperty("feed_content", "story " + i);
            feed.addProperty("user_id", 7);
            server.insert("feeds", feed);
        }
        MineV2Fragment mine = HomeActivityTest.openTab(R.id.ll_mine, MineV2Fragment.class);
        waitFor(() -> mine.getListDatas().size() == 15);

        assertEquals(20, HomeActivityTest.rowsAfterLoadMore(mine));
        // Rows are newest first, so story 1, inserted first, ends last at index 19.
        assertEquals("story 1", mine.getListDatas().get(19).getFeed_content());
    }
}
