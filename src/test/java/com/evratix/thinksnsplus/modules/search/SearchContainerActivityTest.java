/*
 * Runs the app's search screen against a stub server and checks what users see: keyword results
 * grouped into sections, group chats found by name, empty states and the full list behind a
 * section heading. Each test first fills the server with users, followings, circles or group chats
 * through local helpers or shared helpers from other tests. It then opens the search the way a
 * user would, from the find tab's search button, and types a keyword with the keyboard's search
 * action. Activities that the app starts are rebuilt from the intent the app actually sent, so
 * their launch extras are checked too.
 */
package com.evratix.thinksnsplus.modules.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.widget.EmptyView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.chat.ChatBaseFragment;
import com.evratix.thinksnsplus.modules.chat.member.GroupMemberListActivityTest;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.search.contact.SearchContactFragment;
import com.evratix.thinksnsplus.modules.search.contact.item.SearchContractItemActivity;
import com.evratix.thinksnsplus.modules.search.contact.item.SearchContractItemFragment;
import com.evratix.thinksnsplus.modules.talk.contact.contact.ContactActivityTest;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search that the find tab's search button opens: friends and organizations by keyword, and
 * all results of one kind.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchContainerActivityTest {

    /**
     * The description of a group chat that the app makes.
     */
    private static final String GROUP = "{\"type\":\"group\"}";

    /**
     * A new server is started before each test and stopped after it, so rows inserted by one test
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
     * Makes the user and a following row in each direction between user 7 and that user; for
     * example, friend(8, "Bob") inserts 7→8 and 8→7.
     */
    private void friend(long id, String name) {
        HomeActivityTest.user(server, id, name);
        for (long[] pair : new long[][]{{7, id}, {id, 7}}) {
            JsonObject following = new JsonObject();
            following.addProperty("user_id", pair[0]);
            following.addProperty("target_id", pair[1]);
            server.insert("followings", following);
        }
    }

    /**
     * Inserts a circle of type "organize" with a fixed follower count and creator 8, so search can
     * return it in the organizations section.
     */
    private void organization(String name) {
        JsonObject circle = new JsonObject();
        circle.addProperty("name", name);
        circle.addProperty("type", "organize");
        circle.addProperty("followers_count", 4);
        circle.addProperty("creator_user_id", 8);
        server.insert("circles", circle);
    }

    /**
     * Opens search through the find tab's button instead of building the activity directly, so it
     * receives exactly the extras the app sends; setup() then runs its lifecycle through to
     * resumed.
     */
    private SearchContainerActivity openSearch() {
        FindFragment find = HomeActivityTest.openTab(R.id.ll_find, FindFragment.class);
        find.getView().findViewById(R.id.tv_search).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SearchContainerActivity.class, intent).setup().get();
    }

    /**
     * The text must be set before the search action fires, because firing the action is what makes
     * the screen search, as the keyboard's search key would.
     */
    private static void search(SearchContainerActivity activity, String keyword) {
        EditText box = activity.findViewById(R.id.fragment_info_search_edittext);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Searching "Bo" matches Bob and Bobcats but not Carl or Hikers. Users must come before
     * Organizations, and each section's first row is the match.
     */
    @Test
    public void aKeywordFindsFriendsAndOrganizationsBySection() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        friend(8, "Bob");
        friend(9, "Carl");
        organization("Bobcats");
        organization("Hikers");
        SearchContainerActivity activity = openSearch();
        search(activity, "Bo");

        assertEquals(Arrays.asList("Users", "Organizations"), HomeActivityTest.rowTexts(activity, R.id.tv_search_module));
        RecyclerView rows = activity.findViewById(R.id.swipe_target);
        assertEquals("Bob", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Bobcats", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void eachSearchFindsTheGroupChatsAndATapOpensOne() throws Exception {
        GroupMemberListActivityTest.people(server);
        GroupMemberListActivityTest.group(server, "Chess", GROUP, 7, 8);
        // The band's id is kept because the chat intent opened from its row must carry this id as
        // a string.
        long band = GroupMemberListActivityTest.group(server, "Bob's band", GROUP, 7, 9);
        GroupMemberListActivityTest.chatLogIn(server);
        SearchContainerActivity activity = openSearch();
        search(activity, "Chess");
        assertEquals(Arrays.asList("Chess"), HomeActivityTest.rowTexts(activity, R.id.tv_name));

        search(activity, "band");
        // The second search runs in the same activity, so the rows left from "Chess" may still be
        // showing; this polls until the list shows only the band.
        HomeActivityTest.waitFor(() -> ContactActivityTest.rowTexts(activity, R.id.swipe_target, R.id.tv_name)
                .equals(Arrays.asList("Bob's band")));
        RecyclerView rows = activity.findViewById(R.id.swipe_target);
        ((ViewGroup) rows.getChildAt(0).findViewById(R.id.ll_result_container)).getChildAt(0).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(band), chat.getStringExtra(ChatBaseFragment.BUNDLE_CHAT_ID));
    }

    /**
     * The only group chat is "Chess", so the keyword "band" matches nothing.
     */
    @Test
    public void allGroupChatsForAKeywordThatNoneOfThemHasShowNoData() throws Exception {
        GroupMemberListActivityTest.people(server);
        GroupMemberListActivityTest.group(server, "Chess", GROUP, 7, 8);
        GroupMemberListActivityTest.chatLogIn(server);
        assertNoGroupChatsFor("band");
    }

    /**
     * All group chats for the keyword show no data.
     */
    private static void assertNoGroupChatsFor(String keyword) throws InterruptedException {
        // Opens the full-results screen directly, with the search type "group" and the keyword,
        // without first going through a section heading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchContractItemActivity.class)
                .putExtra(SearchContractItemFragment.BUNDLE_SEARCH_TYPE, "group")
                .putExtra(SearchContractItemFragment.BUNDLE_KEYWORD, keyword);
        SearchContractItemActivity all = Robolectric.buildActivity(SearchContractItemActivity.class, intent).setup().get();
        EmptyView empty = all.findViewById(R.id.empty_view);
        // Results load asynchronously, so the test waits for the empty view to appear before
        // checking that its state is no data and not an error.
        HomeActivityTest.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(EmptyView.STATE_NODATA, empty.getErrorState());
    }

    /**
     * Searching "Chess" must give one result row, not the group with an empty description as well,
     * and "band" must match neither group.
     */
    @Test
    public void aGroupChatWithAPlainDescriptionIsFoundOnlyByItsName() throws Exception {
        GroupMemberListActivityTest.people(server);
        GroupMemberListActivityTest.group(server, "Chess", GROUP, 7, 8);
        GroupMemberListActivityTest.group(server, "Hikers", "", 7, 9);
        GroupMemberListActivityTest.chatLogIn(server);
        SearchContainerActivity activity = openSearch();
        search(activity, "Chess");
        assertEquals(Arrays.asList("Chess"), HomeActivityTest.rowTexts(activity, R.id.tv_name));
        RecyclerView rows = activity.findViewById(R.id.swipe_target);
        assertEquals(1, ((ViewGroup) rows.getChildAt(0).findViewById(R.id.ll_result_container)).getChildCount());
        assertNoGroupChatsFor("band");
    }

    @Test
    public void aSectionsHeadingOpensAllItsResultsForTheKeyword() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        // Four names contain "Bob" and "Hikers" does not, so the section preview and the full list
        // can hold different numbers of rows.
        for (String name : new String[]{"Bobcats", "Bobsleigh", "Bobbins", "Bobtail", "Hikers"}) {
            organization(name);
        }
        SearchContainerActivity activity = openSearch();
        search(activity, "Bob");
        HomeActivityTest.rowTexts(activity, R.id.tv_search_module);
        RecyclerView rows = activity.findViewById(R.id.swipe_target);
        // The section preview shows only three of the four matching organizations.
        assertEquals(3, ((ViewGroup) rows.getChildAt(0).findViewById(R.id.ll_result_container)).getChildCount());

        rows.getChildAt(0).findViewById(R.id.tv_search_module).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SearchContractItemActivity all = Robolectric.buildActivity(SearchContractItemActivity.class, intent).setup().get();
        // The full list shows all four matches, in the order they were inserted.
        assertEquals(Arrays.asList("Bobcats", "Bobsleigh", "Bobbins", "Bobtail"), HomeActivityTest.rowTexts(all, R.id.tv_name));
    }
}
