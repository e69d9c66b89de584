/*
 * Tests the home shell activity and also serves as a shared toolkit for the other screen tests.
 * openTab and openFromMineTab reach pages and screens through real taps, and logIn and user seed
 * the AppServer and the auth repository. waitFor, shownRows, rowTexts and the load-more helpers
 * poll while list pages fill in from the server. Most helpers follow one pattern: idle the main
 * looper, check, sleep 50 ms, repeat up to a fixed count. They then measure the RecyclerView and
 * lay it out in a 1080 by 5000 px box, so its rows exist as child views. Each test here gets a
 * fresh server that is stopped afterwards.
 */
package com.evratix.thinksnsplus.modules.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.JpushMessageBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;
import com.evratix.thinksnsplus.modules.home.mine2.MineV2Fragment;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home shell: its tabs, the push message it is started with, the post button and the unread
 * dots from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Started fresh for each test by startServer and stopped by stopServer, so one test's inserts
     * never reach another.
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
     * Sets up the shell and runs the tasks posted during setup before the test inspects it.
     */
    private HomeActivity launch(Intent intent) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The idle runs whatever the click posted, so the next assertion sees the switched page.
     */
    private static void click(HomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the home shell, taps the tab tabId and returns the page of type page the tab shows.
     */
    public static <T extends Fragment> T openTab(int tabId, Class<T> page) {
        // Builds a new HomeActivity on each call, so callers need no shell of their own.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(tabId).performClick();
        ShadowLooper.idleMainLooper();
        // The tab pages live in the container fragment's child fragment manager. The first
        // fragment of the requested type is returned; if none matches, an AssertionError names the
        // type.
        for (Fragment fragment : activity.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        throw new AssertionError(page.getSimpleName() + " is not a page of the home shell");
    }

    /**
     * Taps the mine tab's entry entryId and returns the screen of type screen that it starts.
     */
    public static <A extends Activity> A openFromMineTab(int entryId, Class<A> screen) {
        MineV2Fragment mine = openTab(R.id.ll_mine, MineV2Fragment.class);
        // Drains the start requests already queued on the application, so the entry's tap leaves
        // exactly one new intent to read.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drains the activities started before
        }
        mine.getView().findViewById(entryId).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Only after its class name has been checked is the intent replayed into a built and
        // set-up screen of the expected type.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The contents of the rows of the list page of activity that page accepts, once it has loaded
     * them.
     */
    public static String shownRows(TSActivity<?, ?> activity, Predicate<Fragment> page) throws InterruptedException {
        // Runs up to 200 rounds of 50 ms, about ten seconds. Only a TSListFragment that page
        // accepts and that already holds data counts, so empty or unrelated lists keep the loop
        // going.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            for (Fragment list : activity.getContanierFragment().getChildFragmentManager().getFragments()) {
                if (list instanceof TSListFragment && page.test(list) && !((TSListFragment<?, ?>) list).getListDatas().isEmpty()) {
                    RecyclerView rows = list.getView().findViewById(R.id.swipe_target);
                    assertTrue("The list is not shown", rows.isShown());
                    // measure(0, 0) passes unspecified measure specs. The fixed layout box then
                    // decides which rows get child views; only those rows are read.
                    rows.measure(0, 0);
                    rows.layout(0, 0, 1080, 5000);
                    StringBuilder contents = new StringBuilder();
                    for (int row = 0; row < rows.getChildCount(); row++) {
                        // Each row's tv_content text is followed by ';', so two rows "a" and "b"
                        // give "a;b;".
                        contents.append(((TextView) rows.getChildAt(row).findViewById(R.id.tv_content)).getText()).append(';');
                    }
                    return contents.toString();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("No list page shows anything");
    }

    /**
     * The user 7 with the token "t7", on the server and logged in on this device (with 0 coins, as
     * the server answers a login).
     */
    public static void logIn(AppServer server, String name) {
        // The server gets user 7 with the given name and token "t7", and the device saves the same
        // token and user id in the auth repository. Requests the app sends as this user therefore
        // carry a token the server knows.
        JsonObject user = new JsonObject();
        user.addProperty("id", 7);
        user.addProperty("name", name);
        server.insert("users", user);
        JsonObject token = new JsonObject();
        token.addProperty("token", "t7");
        token.addProperty("user_id", 7);
        server.insert("tokens", token);
        UserInfoBean local = new UserInfoBean();
        local.setUser_id(7L);
        local.setCurrency(new IntegrationBean());
        AuthBean auth = new AuthBean();
        auth.setAccess_token("t7");
        auth.setUser(local);
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
    }

    /**
     * A user of id and name on the server.
     */
    public static void user(AppServer server, long id, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        server.insert("users", user);
    }

    /**
     * Runs the main thread's tasks until condition holds, for up to ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs 200 rounds of 50 ms. The condition is checked after each idle, and once more
        // through assertTrue after the last round, so the test fails with "Timed out" only if the
        // condition still does not hold.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("Timed out", condition.getAsBoolean());
    }

    /**
     * The texts of the view viewId in each row of the activity's list, once the list shows rows.
     */
    public static List<String> rowTexts(TSActivity<?, ? extends TSListFragment<?, ?>> activity, int viewId) throws InterruptedException {
        // The type bound makes the activity's container fragment itself the list page.
        return rowTexts(activity.getContanierFragment(), viewId);
    }

    /**
     * The texts of the view viewId in each row of the list page, once it shows rows.
     */
    public static List<String> rowTexts(TSListFragment<?, ?> list, int viewId) throws InterruptedException {
        // Waits for data first, since the RecyclerView has no rows to lay out until the list holds
        // items.
        waitFor(() -> !list.getListDatas().isEmpty());
        RecyclerView rows = list.getView().findViewById(R.id.swipe_target);
        assertTrue("The list is not shown", rows.isShown());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        for (int row = 0; row < rows.getChildCount(); row++) {
            texts.add(((TextView) rows.getChildAt(row).findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    /**
     * The number of rows the list page holds once it has loaded its next page.
     */
    public static int rowsAfterLoadMore(TSListFragment<?, ?> list) throws InterruptedException {
        // The count is taken before asking for more, so the wait ends only once the list has grown
        // past it; if it never grows, waitFor fails after about ten seconds.
        int shown = list.getListDatas().size();
        list.onLoadMore(null);
        waitFor(() -> list.getListDatas().size() > shown);
        return list.getListDatas().size();
    }

    /**
     * Asks the list for more and returns the rows that it shows a second later: a list that the
     * server sends whole gets nothing more.
     */
    public static int rowsASecondAfterLoadMore(TSListFragment<?, ?> list) throws InterruptedException {
        list.onLoadMore(null);
        // Idles and sleeps 20 times at 50 ms, about one second, with no early exit, because the
        // point is to see that nothing more arrives.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return list.getListDatas().size();
    }

    @Test
    public void theTabsSwitchThePages() {
        HomeActivity activity = launch(null);
        HomeFragment home = activity.getContanierFragment();
        assertEquals(HomeFragment.PAGE_HOME, home.getCurrentPage());
        // Each row pairs a tab's clickable layout, its label view and the page index the container
        // should report. Home comes last, so the loop ends on the page it started from.
        int[][] tabs = {{R.id.ll_find, R.id.tv_find, HomeFragment.PAGE_FIND},
                {R.id.ll_message, R.id.tv_message, HomeFragment.PAGE_MESSAGE},
                {R.id.ll_mine, R.id.tv_mine, HomeFragment.PAGE_MINE},
                {R.id.ll_home, R.id.tv_home, HomeFragment.PAGE_HOME}};
        for (int[] tab : tabs) {
            click(activity, tab[0]);
            assertEquals(tab[2], home.getCurrentPage());
            assertTrue(activity.findViewById(tab[1]).isSelected());
        }
    }

    @Test
    public void aFriendTalkPushOpensTheMessageTab() {
        JpushMessageBean message = new JpushMessageBean();
        message.setType("notification:talk_friend");
        // The cast selects putExtra's Parcelable overload for the push message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(HomeActivity.BUNDLE_JPUSH_MESSAGE, (Parcelable) message);
        assertEquals(HomeFragment.PAGE_MESSAGE, launch(intent).getContanierFragment().getCurrentPage());
    }

    @Test
    public void aTouristIsAskedToLogInBeforePosting() throws Exception {
        // Clears snackbars left by earlier tests, so the snackbar_text found below belongs to this
        // tap.
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivity activity = launch(null);
        click(activity, R.id.fl_post);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TextView snack = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.widget_login_first), snack.getText().toString());
    }

    @Test
    public void aUserSeesTheUnreadDotsAndPosts() throws Exception {
        logIn(server, "Ann");
        // Two pending friend requests (status 0) for user 7 and one unread notification, which the
        // dots are expected to show as "2" on the message tab and "1" on the mine tab.
        for (int i = 0; i < 2; i++) {
            JsonObject request = new JsonObject();
            request.addProperty("target_id", 7);
            request.addProperty("status", 0);
            server.insert("friend_requests", request);
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("user_id", 7);
        notice.addProperty("read", false);
        server.insert("notifications", notice);

        HomeActivity activity = launch(null);
        TextView messageTip = activity.findViewById(R.id.v_message_tip);
        // The counts come from the server, so the message dot is polled up to 100 times at 50 ms
        // until it becomes visible.
        for (int i = 0; i < 100 && messageTip.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("2", messageTip.getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.v_mine_tip)).getText().toString());

        // Once logged in, the post button is expected to open SelectDynamicTypeActivity instead of
        // login.
        click(activity, R.id.fl_post);
        assertEquals(SelectDynamicTypeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomeShellKeepsTheSitesConfigurationForTheScreensThatReadIt() throws Exception {
        JsonObject config = new JsonObject();
        config.add("gifts", new JsonParser().parse("[{\"name\":\"rose\",\"price\":10}]"));
        // The bootstrappers row holds the site configuration. Its gifts list is expected to end up
        // in DynamicRepository's static gift list.
        server.insert("bootstrappers", config);

        launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Only sleeps, without idling the main looper, polling the static gift list 50 times at
        // 100 ms.
        for (int i = 0; i < 50 && DynamicRepository.getGiftList() == null; i++) {
            Thread.sleep(100);
        }
        assertEquals("rose", DynamicRepository.getGiftList().get(0).getName());
    }
}
