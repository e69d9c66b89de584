/*
 * Tests the knowledge category tabs and the knowledge search against a local AppServer that holds
 * two categories and three items. Fragments are hosted with show(), and list contents are read
 * through titles(), which lays out the first page that has items. assertTitles() waits for the
 * expected titles because pages load one after another. knowledge(), show() and assertTitles() are
 * shared with the other knowledge tests.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SearchModel;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment;
import com.evratix.thinksnsplus.modules.kownledge.search.SearchKownContainerViewPagerFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;

/**
 * The knowledge lists: one tab per category with its items, and the knowledge search with its
 * history.
 */
@RunWith(RobolectricTestRunner.class)
public class KownledgeListTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        HomeActivityTest.logIn(server, "me");
        category(1, "Cooking");
        category(2, "Music");
        // Cooking (1) gets "Bread baking" and "Tea guide", and Music (2) gets "Guitar basics", so
        // each category has its own list.
        knowledge(server, 1, "Bread baking", 100);
        knowledge(server, 2, "Guitar basics", 0);
        knowledge(server, 1, "Tea guide", 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void category(long id, String name) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", name);
        server.insert("knowledge_categories", category);
    }

    /**
     * A knowledge item of the user 9 in category, with paid content when it has a price.
     */
    static JsonObject knowledge(AppServer server, long category, String title, long price) {
        JsonObject item = new JsonObject();
        item.addProperty("author_id", 9);
        item.addProperty("category_id", category);
        item.addProperty("title", title);
        item.addProperty("price", price);
        item.addProperty("free_content", "Free part of " + title);
        if (price > 0) {
            item.addProperty("paid_content", "Paid part of " + title);
        }
        return server.insert("knowledge", item);
    }

    /**
     * Hosts fragment in android.R.id.content of a fresh FragmentActivity. commitNow adds it at
     * once rather than later, and the looper is then idled so its first loads can run.
     */
    static <F extends Fragment> F show(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /**
     * The titles that the first list page that shows items shows ([] while none does).
     */
    private static String titles(Fragment container) {
        // Idled on each call so that work posted since the previous poll has run before the lists
        // are read.
        ShadowLooper.idleMainLooper();
        for (Fragment page : container.getChildFragmentManager().getFragments()) {
            if (page instanceof KownledgeListFragment && !((KownledgeListFragment) page).getListDatas().isEmpty()) {
                RecyclerView rows = page.getView().findViewById(R.id.swipe_target);
                // Rows exist as child views only after a layout pass. The layout is 5000 pixels
                // tall so every row of these short lists gets a child.
                rows.measure(0, 0);
                rows.layout(0, 0, 1080, 5000);
                List<String> titles = new ArrayList<>();
                for (int row = 0; row < rows.getChildCount(); row++) {
                    titles.add(((TextView) rows.getChildAt(row).findViewById(R.id.tv_title)).getText().toString());
                }
                return titles.toString();
            }
        }
        // Returned when no list page holds items yet, for example before any page has loaded.
        return "[]";
    }

    /**
     * Waits until the list pages of container show expected (the pages load one by one).
     */
    static void assertTitles(String expected, Fragment container) throws InterruptedException {
        // If waiting fails, the assertion in finally throws instead and reports the titles
        // actually shown next to the expected ones.
        try {
            HomeActivityTest.waitFor(() -> expected.equals(titles(container)));
        } finally {
            assertEquals(expected, titles(container));
        }
    }

    @Test
    public void eachCategoryIsATabOfItsItems() throws Exception {
        KownledgeContainerViewPagerFragment container = show(KownledgeContainerViewPagerFragment.newInstance());

        // The first list with items is Cooking. The later-inserted "Tea guide" is expected before
        // "Bread baking".
        assertTitles("[Tea guide, Bread baking]", container);
        // One child page per category: 2 categories give 2 pages.
        assertEquals(2, container.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void eachCategoryIsOneTabWhenTheViewIsMadeAgain() throws Exception {
        KownledgeContainerViewPagerFragment container = show(KownledgeContainerViewPagerFragment.newInstance());
        assertTitles("[Tea guide, Bread baking]", container);

        // Detaching and attaching the container destroys its view and builds it again.
        container.getFragmentManager().beginTransaction().detach(container).commitNow();
        container.getFragmentManager().beginTransaction().attach(container).commitNow();
        HomeActivityTest.waitFor(() -> tabsShowing("Music", container) > 0);
        // After the rebuild the Music tab must appear exactly once. More than one means tabs were
        // added to the old ones.
        assertEquals(1, tabsShowing("Music", container));
    }

    /**
     * How many tabs of container's tab bar show title.
     */
    private static int tabsShowing(String title, Fragment container) {
        ArrayList<View> tabs = new ArrayList<>();
        // Searches only the tab bar, so list rows with the same text are not counted.
        container.getView().findViewById(R.id.tsv_toolbar).findViewsWithText(tabs, title, View.FIND_VIEWS_WITH_TEXT);
        return tabs.size();
    }

    @Test
    public void aPastSearchTappedSearchesTheKnowledgeAgain() throws Exception {
        // The history entry is stored under the goods history mode, the same mode the next test
        // reads back.
        new SearchHistoryBeanGreenDaoImpl(AppApplication.getInstance()).saveSearchHistory("Guitar", SearchModel.HISTORY_MODE_GOODS.getValue());
        SearchKownContainerViewPagerFragment search = show(SearchKownContainerViewPagerFragment.Companion.initFragment());

        LinearLayout history = search.getView().findViewById(R.id.ll_history);
        // The first child of the history layout is the saved entry.
        history.getChildAt(0).performClick();

        // Tapping the entry puts its text in the search box and runs the search, which matches
        // only "Guitar basics".
        assertEquals("Guitar", ((EditText) search.getView().findViewById(R.id.searchEditText)).getText().toString());
        assertTitles("[Guitar basics]", search);
    }

    @Test
    public void aTypedSearchIsKeptInTheHistory() throws Exception {
        SearchKownContainerViewPagerFragment search = show(SearchKownContainerViewPagerFragment.Companion.initFragment());
        EditText box = search.getView().findViewById(R.id.searchEditText);
        box.setText("tea");
        // Sends the keyboard's search action, as pressing search on the keyboard would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The lowercase "tea" still matches "Tea guide", so the search ignores case.
        assertTitles("[Tea guide]", search);
        // The newest history entry, at index 0, is the typed text.
        assertEquals("tea", new SearchHistoryBeanGreenDaoImpl(AppApplication.getInstance())
                .getSearchHistory(SearchModel.HISTORY_MODE_GOODS.getValue()).get(0).getContent());
    }
}
