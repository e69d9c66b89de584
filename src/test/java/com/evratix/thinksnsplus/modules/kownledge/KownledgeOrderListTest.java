/*
 * Tests knowledge orders seen from both sides against a local AppServer with the logged-in user 7,
 * a buyer 8 and an author 9. order() inserts an order of an item for a buyer and status. The tests
 * then open the bought list, the sold-orders list, the sales container and the purchase history,
 * or call KownledgeRepository directly. The direct calls check that paid content reaches a buyer
 * only. first() turns one of the repository's Observables into its first value.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.kownledge.list.buyed.KownledgeBuyedActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment;
import com.evratix.thinksnsplus.modules.kownledge.order.paid.PurchaseHistoryKownListFragment;
import com.evratix.thinksnsplus.modules.kownledge.order.sale.SaledOrderContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.shop.order.GoodsOrderListTest;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Knowledge orders: the user's bought knowledge and its review, the orders of the user's knowledge
 * sold, and the paid content that only a buyer gets.
 */
@RunWith(RobolectricTestRunner.class)
public class KownledgeOrderListTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        HomeActivityTest.logIn(server, "me");
        HomeActivityTest.user(server, 8, "buyer");
        HomeActivityTest.user(server, 9, "author");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Copies the item's id, author and price into the order, so total_amount equals the price. The
     * fixed created_at gives every order the same time. It returns the stored object, and the
     * server's later changes show up in it.
     */
    private JsonObject order(JsonObject knowledge, long buyer, String payStatus) {
        JsonObject order = new JsonObject();
        order.add("knowledge_id", knowledge.get("id"));
        order.add("author_id", knowledge.get("author_id"));
        order.addProperty("user_id", buyer);
        order.addProperty("pay_status", payStatus);
        order.add("total_amount", knowledge.get("price"));
        order.addProperty("created_at", "2026-12-01 10:00:00");
        return server.insert("knowledge_orders", order);
    }

    @Test
    public void theBoughtKnowledgeListsWhatWasPaidFor() throws Exception {
        // Only a status of "2" counts as paid: the "0" order of "Tea guide" must not appear.
        order(KownledgeListTest.knowledge(server, 1, "Bread baking", 100), 7, "2");
        order(KownledgeListTest.knowledge(server, 1, "Tea guide", 100), 7, "0");

        KownledgeBuyedActivity bought = Robolectric.buildActivity(KownledgeBuyedActivity.class).setup().get();

        assertEquals("[Bread baking]", HomeActivityTest.rowTexts(bought, R.id.tv_title).toString());
    }

    @Test
    public void aSoldOrderShowsItsBuyerAndASwipeDeletesIt() throws Exception {
        JsonObject mine = KownledgeListTest.knowledge(server, 1, "Bread baking", 100);
        // The logged-in user 7 becomes the author, so the order of buyer 8 is a sale of theirs.
        mine.addProperty("author_id", 7);
        JsonObject sold = order(mine, 8, "2");

        KownOrderMsgListActivity orders = Robolectric.buildActivity(KownOrderMsgListActivity.class).setup().get();

        assertEquals("[buyer]", HomeActivityTest.rowTexts(orders, R.id.tv_name).toString());
        // Taps the delete control of the first row in the list.
        orders.getContanierFragment().getView().findViewById(R.id.swipe_target).findViewById(R.id.tv_right).performClick();
        HomeActivityTest.waitFor(() -> orders.getContanierFragment().getListDatas().isEmpty());
        // Deleting from the seller's side marks the stored order with author_deleted = 1 and
        // removes the row from the list.
        assertEquals(1, sold.get("author_deleted").getAsInt());
    }

    @Test
    public void mySalesListTheSoldKnowledgeOfAPublisher() throws Exception {
        JsonObject mine = KownledgeListTest.knowledge(server, 1, "Bread baking", 100);
        mine.addProperty("author_id", 7);
        order(mine, 8, "2");
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        // The user is replaced by one with the knowledge-publish ability, saved so the sales
        // container reads it.
        auth.setUser(new Gson().fromJson("{\"user_id\":7,\"abilities\":[\"knowledge-publish\"]}", UserInfoBean.class));
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);

        SaledOrderContainerViewPagerFragment sales = KownledgeListTest.show(new SaledOrderContainerViewPagerFragment());

        // The sold-knowledge list is the container's first child page.
        KownOrderMsgListFragment sold = (KownOrderMsgListFragment) sales.getChildFragmentManager().getFragments().get(0);
        HomeActivityTest.waitFor(() -> !sold.getListDatas().isEmpty());
        assertEquals("buyer", sold.getListDatas().get(0).getUser().getName());
    }

    @Test
    public void mySalesWithdrawShowsTheIncomeAndOpensTheWallet() throws Exception {
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        // This user has the goods-publish ability and a wallet balance of 1250. The income and
        // wallet checks are left to the goods order test.
        auth.setUser(new Gson().fromJson("{\"user_id\":7,\"abilities\":[\"goods-publish\"],\"wallet\":{\"balance\":1250}}", UserInfoBean.class));
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);

        SaledOrderContainerViewPagerFragment sales = KownledgeListTest.show(new SaledOrderContainerViewPagerFragment());
        GoodsOrderListTest.assertWithdrawShowsTheIncomeAndOpensTheWallet(sales.getView().findViewById(R.id.tsv_toolbar));
    }

    @Test
    public void myBoughtOrdersAreReviewedButNotTwice() throws Exception {
        JsonObject bought = order(KownledgeListTest.knowledge(server, 1, "Bread baking", 100), 7, "2");
        // An order of buyer 8 must not appear in user 7's history.
        order(KownledgeListTest.knowledge(server, 1, "Tea guide", 100), 8, "2");

        PurchaseHistoryKownListFragment history = KownledgeListTest.show(PurchaseHistoryKownListFragment.Companion.initFragment(new Bundle()));

        assertEquals("[Bread baking]", HomeActivityTest.rowTexts(history, R.id.tv_goods_name).toString());
        View review = history.getView().findViewById(R.id.swipe_target).findViewById(R.id.tv_comment);
        review.performClick();
        HomeActivityTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The review popup's first item is the dynamic review.
        TextView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ppw_item1);
        assertEquals(history.getString(R.string.send_word_dynamic), kinds.getText().toString());

        kinds.performClick();
        GoodsOrderListTest.writeReview("Well explained");
        // The review is a feed that carries the item. Once it is posted, the order gets a
        // comment_id.
        HomeActivityTest.waitFor(() -> bought.has("comment_id"));
        assertEquals("Bread baking", server.collection("feeds").get(0).getAsJsonObject("knowledge").get("title").getAsString());
        Thread.sleep(1100); // the button takes one tap a second
        review.performClick();
        // A second review tap on the same order shows the already-reviewed snackbar instead of the
        // popup.
        HomeActivityTest.waitFor(() -> history.getActivity().findViewById(android.support.design.R.id.snackbar_text) != null);
        TextView message = history.getActivity().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(history.getString(R.string.shopb_order_commented), message.getText().toString());
    }

    @Test
    public void aRowThatShowedAnOrderToReviewHasNoReviewTapForAReviewedOne() throws Exception {
        order(KownledgeListTest.knowledge(server, 1, "Bread baking", 100), 7, "2");
        order(KownledgeListTest.knowledge(server, 1, "Tea guide", 100), 7, "2").addProperty("comment_id", 5);
        PurchaseHistoryKownListFragment history = KownledgeListTest.show(PurchaseHistoryKownListFragment.Companion.initFragment(new Bundle()));
        List<String> titles = HomeActivityTest.rowTexts(history, R.id.tv_goods_name);

        RecyclerView rows = history.getView().findViewById(R.id.swipe_target);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(titles.indexOf("Bread baking"));
        // Binds the reviewed order's data into the holder that had shown the unreviewed one.
        // performClick returns false only when no click listener is set, so the listener must be
        // cleared on rebind, not left from the earlier binding.
        rows.getAdapter().bindViewHolder(row, titles.indexOf("Tea guide"));
        assertFalse(row.itemView.findViewById(R.id.tv_comment).performClick());
    }

    @Test
    public void aVideoReviewIsOfTheOrderTappedLast() throws Exception {
        // Camera and audio permissions are granted, and storage is mounted with free blocks, so
        // choosing a video review reaches the video picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        order(KownledgeListTest.knowledge(server, 1, "Bread baking", 100), 7, "2");
        order(KownledgeListTest.knowledge(server, 1, "Tea guide", 100), 7, "2");
        PurchaseHistoryKownListFragment history = KownledgeListTest.show(PurchaseHistoryKownListFragment.Companion.initFragment(new Bundle()));
        List<String> titles = HomeActivityTest.rowTexts(history, R.id.tv_goods_name);
        RecyclerView rows = history.getView().findViewById(R.id.swipe_target);

        rows.findViewHolderForAdapterPosition(titles.indexOf("Bread baking")).itemView.findViewById(R.id.tv_comment).performClick();
        HomeActivityTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Closes the popup from its bottom entry without picking anything.
        kinds.getContentView().findViewById(R.id.tv_ppw_bottom).performClick();
        // The same popup is shown again for the second order, so the test waits for it to be
        // showing.
        rows.findViewHolderForAdapterPosition(titles.indexOf("Tea guide")).itemView.findViewById(R.id.tv_comment).performClick();
        HomeActivityTest.waitFor(kinds::isShowing);
        kinds.getContentView().findViewById(R.id.tv_ppw_item3).performClick();

        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker must get the order tapped last, "Tea guide", not the one whose popup was
        // closed.
        assertEquals("Tea guide", ((KownledgeBean) pick.getParcelableExtra(VideoSelectActivity.KEY_KOWN_BEAN)).getTitle());
    }

    @Test
    public void thePaidContentGoesOnlyToABuyer() throws Exception {
        JsonObject item = KownledgeListTest.knowledge(server, 1, "Bread baking", 100);
        String id = item.get("id").getAsString();
        // Before any order, the item comes back with its free content and no paid content.
        KownledgeBean unbought = first(repository().getKownledgeById(id, null, null));
        assertNull(unbought.getPaid_content());
        assertEquals("Free part of Bread baking", unbought.getFree_content());

        // Once user 7 has a paid order, the same request returns the paid part.
        order(item, 7, "2");
        assertEquals("Paid part of Bread baking", first(repository().getKownledgeById(id, null, null)).getPaid_content());
    }

    @Test
    public void anUnboughtPaidChapterIsNotShown() throws Exception {
        JsonObject item = KownledgeListTest.knowledge(server, 1, "Bread baking", 100);
        JsonObject chapter = new JsonObject();
        chapter.add("knowledge_id", item.get("id"));
        chapter.addProperty("sequence", 1);
        chapter.addProperty("title", "Sourdough");
        chapter.addProperty("published", true);
        chapter.addProperty("free_content", "Flour and water");
        chapter.addProperty("paid_content", "The starter's secret");
        server.insert("knowledge_chapters", chapter);

        ChapterBean unbought = first(repository().getChapters(item.get("id").getAsLong(), null, null, 15)).get(0);
        assertEquals("Flour and water", unbought.getFree_content());
        // The chapter reports that it has paid content but leaves that content out for a reader
        // who has not bought it.
        assertTrue(unbought.getHas_paid_content());
        assertNull(unbought.getPaid_content());

        order(item, 7, "2");
        // After the paid order, loading the chapter by its id returns its paid part.
        assertEquals("The starter's secret", first(repository().getChapterById(chapter.get("id").getAsString(), null)).getPaid_content());
    }

    private static KownledgeRepository repository() {
        return new KownledgeRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }

    /**
     * What the app's request answers, once it has.
     */
    private static <T> T first(Observable<T> request) throws InterruptedException {
        List<T> got = new ArrayList<>();
        request.subscribe(got::add);
        HomeActivityTest.waitFor(() -> !got.isEmpty());
        return got.get(0);
    }
}
