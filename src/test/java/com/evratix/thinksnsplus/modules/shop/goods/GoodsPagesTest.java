/*
 * Robolectric tests that drive the shop's goods screens against the AppServer stub. startServer
 * logs a user in with 100 coins saved locally, adds seller 8, two categories and one goods in
 * each, and tests change those server rows in place before opening a screen. Each screen is hosted
 * in a bare FragmentActivity, or built from the intent the previous screen started, read through
 * the shadow's getNextStartedActivity. That lets every step assert the started class and its
 * extras before building the next screen. waitFor polls until asynchronous loads land, and laidOut
 * forces a RecyclerView to lay out so its rows exist as children to tap.
 */
package com.evratix.thinksnsplus.modules.shop.goods;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.local.AdvertCacheSource;
import com.evratix.thinksnsplus.data.source.local.AdvertRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepositoryMembersInjector;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerActivity;
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeFragment;
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment;
import com.evratix.thinksnsplus.modules.shop.goods.search.SearchGoodsContainerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop home, the goods by category and a goods' detail, against the goods the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsPagesTest {

    /**
     * A fresh stub server for each test, filled by startServer and the helpers and stopped in
     * stopServer.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // aGoodsFirstLoadedOnReturnHasItsTabs calls startServer a second time mid-test, so every
        // step here has to stand being repeated: it logs in again and inserts the same rows again.
        MaskRuleActivityTest.forgetSnackbars();
        server = AppServer.start();
        HomeActivityTest.logIn(server, "Ann");
        // The logged-in auth is given a currency sum of 100 and saved back through the auth
        // repository, so screens that read the stored auth see the coins without fetching the
        // user.
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        IntegrationBean coins = new IntegrationBean();
        coins.setSum(100);
        auth.getUser().setCurrency(coins);
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
        // User 8 is the seller that every goods row names in user_id, and the detail test expects
        // this name in tv_user_name.
        HomeActivityTest.user(server, 8, "Bob");
        // Insertion order matters: tests read collection("goods").get(0) as the Novel in category
        // 1 and get(1) as the lamp in category 2.
        category(1, "Books");
        category(2, "Lamps");
        goods("Novel", 1);
        goods("Desk lamp", 2);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Categories get explicit ids so goods can point at them through category_id before any screen
     * loads.
     */
    private void category(long id, String name) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", name);
        server.insert("goods_categories", category);
    }

    private JsonObject goods(String title, long categoryId) {
        // Every goods row shares price 1250, score 30, seller 8 and one photo with an image url;
        // only the title and category differ, and the server assigns the id that tests later read
        // back with get("id").
        JsonObject goods = new JsonParser().parse("{price: 1250, score: 30, user_id: 8, "
                + "photos: [{image: {url: 'http://127.0.0.1:18123/storage/1/a.png'}}]}").getAsJsonObject();
        goods.addProperty("title", title);
        goods.addProperty("category_id", categoryId);
        return server.insert("goods", goods);
    }

    /**
     * Rows only exist as children after a measure and layout pass. measure(0, 0) passes
     * unspecified specs, and layout gives the list 1080 by 5000 px so enough rows are bound for
     * getChildAt. It fails early if the list is hidden.
     */
    private static RecyclerView laidOut(View page, int id) {
        RecyclerView rows = page.findViewById(id);
        assertTrue("The list is not shown", rows.isShown());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        return rows;
    }

    @Test
    public void theShopHomeFiltersByCategoryAndOpensAGoods() throws Exception {
        // commitNow attaches the fragment synchronously, so getView is non-null on the next lines.
        GoodsHomeFragment home = GoodsHomeFragment.Companion.initFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Two rows means both goods came back from the server, one per category.
        waitFor(() -> home.getListDatas().size() == 2);
        RecyclerView rows = laidOut(home.getView(), R.id.swipe_target);
        // The category grid sits inside the goods list's header, so it is found through the list
        // rather than the fragment's root.
        RecyclerView classify = rows.findViewById(R.id.rv_goods_home_classify);
        waitFor(() -> classify.getAdapter().getItemCount() == 5);
        // Tapping this grid cell narrows the list to category 1, which the single remaining title,
        // the Novel, confirms.
        laidOut(rows, R.id.rv_goods_home_classify).getChildAt(3).performClick();
        waitFor(() -> home.getListDatas().size() == 1);
        assertEquals("Novel", home.getListDatas().get(0).getTitle());

        // The list is laid out again after the filter; its second child is the goods row that the
        // header precedes, and tapping it starts the detail screen.
        laidOut(home.getView(), R.id.swipe_target).getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped GoodsBean as a parcelable under
        // "bundle_data_goods".
        assertEquals("Novel", ((GoodsBean) detail.getParcelableExtra("bundle_data_goods")).getTitle());
    }

    /**
     * 360 by 640 dp at xxhdpi gives a 1080 by 1920 px screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theShopHomesPinnedCategoriesAreHiddenWhileTheHeadersAreInSight() throws Exception {
        GoodsHomeFragment home = GoodsHomeFragment.Companion.initFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor(() -> home.getListDatas().size() == 2);
        RecyclerView classify = laidOut(home.getView(), R.id.swipe_target).findViewById(R.id.rv_goods_home_classify);
        waitFor(() -> classify.getAdapter().getItemCount() == 5);
        // a screen's height of the list with the header's categories, scrolled down and back up
        RecyclerView rows = laidOut(home.getView(), R.id.swipe_target);
        // Shrinking the list to 1000 px makes its content taller than the list, so scrollBy
        // actually moves it. Scrolling 200 px down and back to the top brings the header's
        // categories into sight again, and then the pinned copy in fl_categories has to be hidden.
        rows.layout(0, 0, 1080, 1000);
        rows.scrollBy(0, 200);
        rows.scrollBy(0, -200);
        assertFalse(home.getView().findViewById(R.id.fl_categories).isShown());
    }

    @Test
    public void theShopHomeShowsTheKeptAdvertWhichOpensItsLink() throws Exception {
        // The advert is saved into the local advert cache through the repository factory, with the
        // Application as context, before the home screen is built, so the screen's header finds it
        // there.
        Application app = RuntimeEnvironment.getApplication();
        RealAdvertListBean advert = new Gson().fromJson("{title: 'Spring sale', data: {image: {image: 'http://127.0.0.1:9/a.png', link: 'http://127.0.0.1:9/sale'}}}", RealAdvertListBean.class);
        AdvertRepositoryFactory.create(AdvertRepositoryMembersInjector.create(() -> new AdvertCacheSource(app)), () -> app).get()
                .saveAllAdvert(new AllAdverListBean(3L, "boot", "launch", Collections.singletonList(advert)));
        // GoodsHomeActivity is built here instead of a bare host, so the header is the one its
        // container fragment sets up.
        GoodsHomeActivity home = Robolectric.buildActivity(GoodsHomeActivity.class).setup().get();
        waitFor(() -> home.getContanierFragment().getListDatas().size() == 2);

        // Tapping the header image starts CustomWEBActivity with the advert's title as its page
        // title.
        laidOut(home.getContanierFragment().getView(), R.id.swipe_target).findViewById(R.id.iv_goods_home_header_bg).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomWEBActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Spring sale", web.getStringExtra(CustomWEBActivity.BUNDLE_TITLE));
    }

    @Test
    public void theShopSearchFindsTheGoodsOfTheKeyAndKeepsIt() throws Exception {
        GoodsHomeFragment home = GoodsHomeFragment.Companion.initFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The toolbar's right button starts the search screen, and its intent is replayed into a
        // real SearchGoodsContainerActivity.
        home.getView().findViewById(R.id.tv_toolbar_right).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        SearchGoodsContainerActivity search = Robolectric.buildActivity(SearchGoodsContainerActivity.class, open).setup().get();
        EditText key = search.findViewById(R.id.searchEditText);
        key.setText("Lamp");
        // Sending IME_ACTION_SEARCH to the field acts like the keyboard's search key, which starts
        // the query.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results are listed by the GoodsListFragment in fl_goods; only the lamp matches the key.
        GoodsListFragment found = (GoodsListFragment) search.getSupportFragmentManager().findFragmentById(R.id.fl_goods);
        waitFor(() -> found.getListDatas().size() == 1);
        assertEquals("Desk lamp", found.getListDatas().get(0).getTitle());

        // A second search screen, built with no intent, lists the earlier key in its history,
        // which shows the key is kept across screens.
        SearchGoodsContainerActivity again = Robolectric.buildActivity(SearchGoodsContainerActivity.class).setup().get();
        ViewGroup history = again.findViewById(R.id.ll_history);
        waitFor(() -> history.getChildCount() == 1);
        assertEquals("Lamp", ((TextView) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void theContainerShowsACategoryATab() throws Exception {
        // The Novel is marked as topped in its category, then a second book is added after it. The
        // books tab must still list the Novel first, even though Atlas is the newer row.
        server.collection("goods").get(0).addProperty("category_topped_at", "2026-01-01 00:00:00");
        goods("Atlas", 1);
        GoodsContainerActivity activity = Robolectric.buildActivity(GoodsContainerActivity.class).setup().get();
        // One child fragment per category, so two tabs once the categories are loaded; the first
        // tab is category 1.
        waitFor(() -> activity.getContanierFragment().getChildFragmentManager().getFragments().size() == 2);
        GoodsListFragment books = (GoodsListFragment) activity.getContanierFragment().getChildFragmentManager().getFragments().get(0);
        waitFor(() -> books.getListDatas().size() == 2);
        assertEquals("Novel", books.getListDatas().get(0).getTitle());
    }

    /**
     * Builds the detail screen and runs it through setup, so it is created, started and resumed.
     */
    private GoodsDetailActivity openDetail(long id) {
        return detail(id).setup().get();
    }

    /**
     * The bean holds only the id, so every shown field has to come from the server. The controller
     * is returned unstarted so a test can step through the lifecycle itself.
     */
    private ActivityController<GoodsDetailActivity> detail(long id) {
        GoodsBean goods = new Gson().fromJson("{id: " + id + "}", GoodsBean.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsDetailActivity.Companion.start(host, goods);
        return Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void theDetailShowsTheGoodsAndItsReviewsCollectsItAndChatsWithTheSeller() throws Exception {
        JsonObject novel = server.collection("goods").get(0);
        JsonObject review = new JsonObject();
        review.addProperty("user_id", 7);
        review.addProperty("feed_content", "A good read");
        // A review ties to its goods through an embedded copy of the goods row; deepCopy keeps
        // later edits to the Novel from changing the review.
        review.add("commodity", novel.deepCopy());
        server.insert("feeds", review);
        JsonObject otherReview = review.deepCopy();
        // The copied review still has the id the server gave the first one, so it is removed to
        // let the server assign a new id. This second review belongs to the lamp, so a count of
        // one on the reviews tab shows the list is filtered by goods.
        otherReview.remove("id");
        otherReview.add("commodity", server.collection("goods").get(1).deepCopy());
        server.insert("feeds", otherReview);
        // A paid order of the Novel by user 7 that has no review yet (comment_id 0); with it, the
        // review button offers the review kinds checked below.
        JsonObject bought = new JsonParser().parse("{user_id: 7, pay_status: '2', comment_id: 0}").getAsJsonObject();
        bought.add("commodity", novel.deepCopy());
        server.insert("goods_orders", bought);
        GoodsDetailActivity activity = openDetail(novel.get("id").getAsLong());
        TextView name = activity.findViewById(R.id.tv_goods_name);
        waitFor(() -> "Novel".equals(name.getText().toString()));
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());

        activity.findViewById(R.id.tv_tab_comment).performClick();
        // The reviews tab is page 1 of vp_fragment and child fragment 1 of the container.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_fragment)).getCurrentItem());
        GoodsCommentDynamicFragment reviews = (GoodsCommentDynamicFragment) activity.getContanierFragment().getChildFragmentManager().getFragments().get(1);
        waitFor(() -> reviews.getListDatas().size() == 1);
        assertEquals("A good read", reviews.getListDatas().get(0).getFeed_content());

        activity.findViewById(R.id.bt_collect).performClick();
        // The collect tap has to reach the server first and then relabel the button.
        waitFor(() -> !server.collection("goods_collections").isEmpty());
        waitFor(() -> "Collected".equals(((TextView) activity.findViewById(R.id.bt_collect)).getText().toString()));
        activity.findViewById(R.id.bt_comment).performClick();
        TextView reviewKinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ppw_item1);
        assertEquals(activity.getString(R.string.send_word_dynamic), reviewKinds.getText().toString());

        activity.findViewById(R.id.bt_chat).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTappedPhotoOfTheBannerOpensInTheGalleryWhenAnotherPhotoHasNoImage() throws Exception {
        JsonObject novel = server.collection("goods").get(0);
        // The first photo has no image and the second has one. Tapping the first banner page still
        // opens the gallery, with only the one image that has a url.
        novel.add("photos", new JsonParser().parse("[{}, {image: {url: 'http://127.0.0.1:18123/storage/1/a.png'}}]"));
        GoodsDetailActivity activity = openDetail(novel.get("id").getAsLong());
        waitFor(() -> "Novel".equals(((TextView) activity.findViewById(R.id.tv_goods_name)).getText().toString()));
        // The banner's ViewPager is the first child of item_banner.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.item_banner)).getChildAt(0);
        banner.getChildAt(0).performClick();

        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        List<ImageBean> images = (List<ImageBean>) gallery.getSerializableExtra(GalleryActivity.BUNDLE_IMAGES);
        assertEquals(1, images.size());
        assertEquals("http://127.0.0.1:18123/storage/1/a.png", images.get(0).getUrl());
    }

    @Test
    public void aGoodsFirstLoadedOnReturnHasItsTabs() throws Exception {
        long id = server.collection("goods").get(0).get("id").getAsLong();
        // The server is stopped before the detail screen opens, so its first load fails and shows
        // a snackbar. The screen is only created and started, not resumed.
        server.stop();
        ActivityController<GoodsDetailActivity> detail = detail(id).create().start();
        GoodsDetailActivity activity = detail.get();
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        // The restarted server inserts the same rows again, and the test relies on it giving the
        // Novel the same id as before. Resuming then loads the goods, and its tabs must still
        // switch.
        startServer();
        detail.resume();
        waitFor(() -> "Novel".equals(((TextView) activity.findViewById(R.id.tv_goods_name)).getText().toString()));
        activity.findViewById(R.id.tv_tab_comment).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_fragment)).getCurrentItem());
    }

    @Test
    public void theSellerDeletesTheirGoods() throws Exception {
        JsonObject lamp = server.collection("goods").get(1);
        // Making user 7, the logged-in user, the lamp's seller turns the more menu into the
        // seller's menu.
        lamp.addProperty("user_id", 7);
        GoodsDetailActivity activity = openDetail(lamp.get("id").getAsLong());
        waitFor(() -> "Desk lamp".equals(((TextView) activity.findViewById(R.id.tv_goods_name)).getText().toString()));
        activity.findViewById(R.id.iv_more).performClick();
        // The second item of the more popup asks to delete, and the first item of the confirm
        // popup that follows agrees.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ppw_item2).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ppw_item1).performClick();
        waitFor(() -> server.collection("goods").size() == 1);
        // Each poll idles the main looper by two seconds, so a delayed finish after the delete
        // gets to run.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            return activity.isFinishing();
        });
    }

    @Test
    public void aGoodsThatIsGoneShowsSo() throws Exception {
        // No goods has id 99, so the screen shows fl_deleted instead of the goods.
        GoodsDetailActivity activity = openDetail(99);
        waitFor(() -> activity.findViewById(R.id.fl_deleted).getVisibility() == View.VISIBLE);
    }

    /**
     * Asserts the view is shown whole on the screen, below the top (e.g. the toolbar's bottom).
     */
    private static void shownWhole(View view, int top) {
        Rect onScreen = new Rect();
        // getGlobalVisibleRect returns false when none of the view is on screen.
        assertTrue(view.isShown() && view.getGlobalVisibleRect(onScreen));
        // The visible rect has to match the view's full size, so no edge is clipped. The width
        // check above rules out a zero-size view matching an empty rect.
        assertTrue(view.getWidth() > 0 && onScreen.width() == view.getWidth() && onScreen.height() == view.getHeight());
        assertTrue(onScreen.top >= top);
    }

    /**
     * Native graphics measures text for real, so getLineCount reflects wrapping at this width.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void at360dpTheHeaderScrollsUpToTheDetailAndReviewsTabsAndTheBottomBarShowsThePriceAndEachButton() throws Exception {
        JsonObject novel = server.collection("goods").get(0);
        novel.addProperty("top_text", "About Novel: the top text");
        for (String words : new String[]{"A good read", "Worth it"}) {
            JsonObject review = new JsonObject();
            review.addProperty("user_id", 7);
            review.addProperty("feed_content", words);
            review.add("commodity", novel.deepCopy());
            server.insert("feeds", review);
        }
        GoodsDetailActivity activity = openDetail(novel.get("id").getAsLong());
        TextView price = activity.findViewById(R.id.tv_bottom_total_price);
        // The price text appears only once the goods have loaded; the looper is then idled so
        // pending layout passes finish before sizes are read.
        waitFor(() -> price.getText().length() > 0);
        ShadowLooper.idleMainLooper();
        // Every item of the bottom bar has to fit whole on the 360 dp screen and on a single line.
        for (int id : new int[]{R.id.tv_bottom_total_price, R.id.tv_bottom_total_gold, R.id.bt_chat, R.id.bt_collect, R.id.bt_comment, R.id.bt_buy_origin, R.id.bt_buy}) {
            shownWhole(activity.findViewById(id), 0);
            assertEquals(1, ((TextView) activity.findViewById(id)).getLineCount());
        }

        ((AppBarLayout) activity.findViewById(R.id.al_appbar)).setExpanded(false, false);
        ShadowLooper.idleMainLooper();
        Rect toolbar = new Rect();
        activity.findViewById(R.id.rl_toolbar).getGlobalVisibleRect(toolbar);
        int toolbarBottom = toolbar.bottom;
        shownWhole(activity.findViewById(R.id.tv_tab_detail), toolbarBottom);
        TextView detail = activity.findViewById(R.id.tv_top_text);
        assertEquals("About Novel: the top text", detail.getText().toString());
        shownWhole(detail, toolbarBottom);

        activity.findViewById(R.id.tv_tab_comment).performClick();
        GoodsCommentDynamicFragment reviews = (GoodsCommentDynamicFragment) activity.getContanierFragment().getChildFragmentManager().getFragments().get(1);
        waitFor(() -> reviews.getListDatas().size() == 2);
        ShadowLooper.idleMainLooper();
        ArrayList<View> rows = new ArrayList<>();
        // The review row is found by its text, since rows hold no id unique to a review.
        reviews.getView().findViewsWithText(rows, "A good read", View.FIND_VIEWS_WITH_TEXT);
        shownWhole(rows.get(0), toolbarBottom);
    }
}
