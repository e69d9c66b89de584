/*
 * Robolectric tests of goods orders after payment: the order's detail and its expresses, the
 * express companies, the tracking records, the sold and bought order lists, and reviewing a bought
 * order. startServer logs in user 7 with the goods-publish ability and a wallet balance, and adds
 * buyer 8 and one popular express company. order inserts a paid order, and detail opens it through
 * its parcelable extra. started builds whichever screen the application started last, so a test
 * can follow a chain of screens. The tests check what each screen shows and what it writes back to
 * the server rows.
 */
package com.evratix.thinksnsplus.modules.shop.order;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailFragment;
import com.evratix.thinksnsplus.modules.shop.goods.order.express.ExpressInputActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.express.company.CompanyListActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics.LogisticListActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListActivity;
import com.evratix.thinksnsplus.modules.shop.goods.paied.MineOrderContainerActivity;
import com.evratix.thinksnsplus.modules.shop.goods.paied.purchasehistory.PurchaseHistoryListFragment;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;
import com.evratix.thinksnsplus.modules.wallet.WalletActivity;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollActivityTest.awaitSnack;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods orders after they are paid: the order's detail and expresses, the express companies, the
 * tracking records, the orders sold and bought, and reviewing a bought order.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderListTest {

    /**
     * Started for each test and stopped in stopServer.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        HomeActivityTest.logIn(server, "me");
        HomeActivityTest.user(server, 8, "buyer");
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        // The user is replaced as a whole: user_id 7, the goods-publish ability and a wallet
        // balance of 1250. assertWithdrawShowsTheIncomeAndOpensTheWallet expects that balance as
        // "Income: ¥12.50", which is 1250 / 100.
        auth.setUser(new Gson().fromJson("{\"user_id\": 7, \"abilities\": [\"goods-publish\"], \"wallet\": {\"balance\": 1250}}", UserInfoBean.class));
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
        JsonObject company = new JsonObject();
        company.addProperty("name", "SF Express");
        // The only popular company, so the company list first shows it alone, before any search.
        company.addProperty("is_popular", 1);
        company.addProperty("usages_count", 3);
        server.insert("express_companies", company);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A paid order of the goods, of the buyer and the shopkeeper.
     */
    private JsonObject order(String title, long buyer, long shopkeeper) {
        JsonObject address = new JsonObject();
        address.addProperty("name", "Buyer's home");
        address.addProperty("phone", "123");
        JsonObject order = new JsonObject();
        order.addProperty("user_id", buyer);
        // The buyer's user row is embedded as the order's user, so the buyer must be inserted
        // before order is called.
        order.add("user", server.find("users", buyer));
        order.addProperty("shopkeeper_id", shopkeeper);
        // The goods always comes from GoodsOrderActivityTest.goods with price 100 and score 0, so
        // its seller is user 9 whatever shopkeeper is passed.
        order.add("commodity", GoodsOrderActivityTest.goods(server, title, 100, 0));
        order.addProperty("quantity", 1);
        order.add("address", address);
        order.addProperty("total_amount", 100);
        order.addProperty("total_score", 0);
        // pay_status "2" marks the order paid; no expresses, no review, and neither side has
        // deleted it, so it shows in both the sold and the bought lists.
        order.addProperty("pay_status", "2");
        order.addProperty("expresses_count", 0);
        order.addProperty("comment_id", 0);
        order.addProperty("user_deleted", 0);
        order.addProperty("shop_deleted", 0);
        order.addProperty("created_at", "2026-12-01 10:00:00");
        return server.insert("goods_orders", order);
    }

    private OrderDetailActivity detail(JsonObject order) {
        // The order is parsed from its server row; the Parcelable cast selects the Parcelable
        // overload of putExtra.
        Intent intent = new Intent().putExtra(OrderDetailFragment.BUNDLE_DATA_ORDER,
                (Parcelable) new Gson().fromJson(order, GoodsOrderBean.class));
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    /**
     * Writes the text in the send screen just opened (a review) and publishes it.
     */
    public static void writeReview(String text) {
        // Public and static so other tests can reuse it. It reads the screen from the last started
        // intent, so it must be called right after the tap that opens the send screen.
        SendDynamicActivity send = started(SendDynamicActivity.class);
        ((UserInfoInroduceInputView) send.findViewById(R.id.et_dynamic_content)).setText(text);
        send.findViewById(R.id.tv_toolbar_right).performClick();
    }

    private static <A extends android.app.Activity> A started(Class<A> screen) {
        // Reads the application's shadow, so it finds an intent started from any activity. It then
        // asserts the expected class before building that screen with setup.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theShopkeeperEntersAnExpressChosenFromTheCompanies() throws Exception {
        JsonObject order = order("Tea", 8, 7);
        // Twenty companies that are not popular, named "Express 1" to "Express 20". With the
        // popular company, whose name also contains "Express", 21 match the search below.
        for (int i = 1; i <= 20; i++) {
            JsonObject company = new JsonObject();
            company.addProperty("name", "Express " + i);
            company.addProperty("is_popular", 0);
            company.addProperty("usages_count", 0);
            server.insert("express_companies", company);
        }
        OrderDetailActivity detail = detail(order);
        // The address line joins the name and phone with a space.
        assertEquals("Buyer's home 123", text(detail, R.id.tv_address_name));

        detail.findViewById(R.id.tv_input_express).performClick();
        ShadowLooper.idleMainLooper();
        ExpressInputActivity input = started(ExpressInputActivity.class);
        // Old snackbars are dropped first, so awaitSnack can only find the one raised by the empty
        // submit.
        MaskRuleActivityTest.forgetSnackbars();
        input.findViewById(R.id.tv_toolbar_right).performClick();
        awaitSnack(input, "The express company and number are required");
        input.findViewById(R.id.tv_express_company).performClick();
        CompanyListActivity companies = started(CompanyListActivity.class);
        assertEquals("[SF Express]", HomeActivityTest.rowTexts(companies, R.id.tv_company).toString());
        // a search pages through all the companies named so, the popular or not
        ((TextView) companies.findViewById(R.id.fragment_info_search_edittext)).setText("Express");
        // The first page holds 15 of the 21 matches, and loading more brings in the other 6.
        HomeActivityTest.waitFor(() -> companies.getContanierFragment().getListDatas().size() == 15);
        assertEquals(21, HomeActivityTest.rowsAfterLoadMore(companies.getContanierFragment()));
        RecyclerView rows = companies.findViewById(R.id.swipe_target);
        // The first row is the company asserted just below; tapping it returns the choice to the
        // input screen.
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("SF Express", text(input, R.id.tv_express_company));
        ((TextView) input.findViewById(R.id.et_express_number)).setText("SF123");
        input.findViewById(R.id.tv_toolbar_right).performClick();

        // After the save, the detail screen lists one express. The server stores it with the
        // number and raises the order's expresses_count to 1.
        HomeActivityTest.waitFor(() -> detail.getContanierFragment().getListDatas().size() == 1);
        JsonObject express = server.collection("goods_expresses").get(0);
        assertEquals("SF123", express.get("number").getAsString());
        assertEquals(1, order.get("expresses_count").getAsInt());
    }

    @Test
    public void theDetailOfAnOrderOfGoodsWithoutPhotosShowsTheGoods() throws Exception {
        JsonObject order = order("Tea", 8, 7);
        order.getAsJsonObject("commodity").add("photos", new JsonArray());
        assertEquals("Tea", text(detail(order), R.id.tv_goods_name));
    }

    @Test
    public void theShopkeeperDeletesAnExpressFromItsTrackingRecords() throws Exception {
        JsonObject order = order("Tea", 8, 7);
        JsonObject express = new JsonObject();
        express.add("order_id", order.get("id"));
        express.addProperty("number", "SF123");
        express.add("company", server.collection("express_companies").get(0));
        express.add("infos", new JsonArray());
        server.insert("goods_expresses", express);
        // The count has to match the inserted express, which the delete below must bring back to
        // 0.
        order.addProperty("expresses_count", 1);
        OrderDetailActivity detail = detail(order);
        HomeActivityTest.waitFor(() -> detail.getContanierFragment().getListDatas().size() == 1);
        RecyclerView rows = detail.findViewById(R.id.swipe_target);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        TextView look = null;
        // Not every row has a look button, so the rows are searched for the first one that does.
        for (int i = 0; i < rows.getChildCount() && look == null; i++) {
            look = rows.getChildAt(i).findViewById(R.id.tv_look);
        }
        look.performClick();
        ShadowLooper.idleMainLooper();

        LogisticListActivity logistics = started(LogisticListActivity.class);
        // The toolbar's right button on the tracking screen deletes the express, removing it from
        // the server and setting the count back to 0.
        logistics.findViewById(R.id.tv_toolbar_right).performClick();
        HomeActivityTest.waitFor(() -> server.collection("goods_expresses").isEmpty());
        assertEquals(0, order.get("expresses_count").getAsInt());
    }

    @Test
    public void aSoldOrderShowsItsBuyerAndDeletingItHidesItFromTheShopkeeper() throws Exception {
        // User 7 sells the Tea to buyer 8 and buys the Bread from seller 9, so only the Tea may
        // appear among the sold orders.
        JsonObject sold = order("Tea", 8, 7);
        order("Bread", 7, 9);

        GoodsOrderMsgListActivity orders = Robolectric.buildActivity(GoodsOrderMsgListActivity.class).setup().get();

        assertEquals("[Tea]", HomeActivityTest.rowTexts(orders, R.id.tv_goods_name).toString());
        // Deleting a sold order keeps the row on the server and sets its shop_deleted to 1, which
        // then hides it from the list.
        orders.findViewById(R.id.swipe_target).findViewById(R.id.tv_right).performClick();
        HomeActivityTest.waitFor(() -> orders.getContanierFragment().getListDatas().isEmpty());
        assertEquals(1, sold.get("shop_deleted").getAsInt());
    }

    /**
     * Taps the withdraw of the toolbar tabs: it shows the income (the wallet's balance) and opens
     * the wallet.
     */
    public static void assertWithdrawShowsTheIncomeAndOpensTheWallet(TabSelectView tabs) {
        // Public and static for reuse by other order screens with the same toolbar tabs.
        tabs.getRightTextView().performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Income: ¥12.50", ((TextView) pop.findViewById(R.id.tv_ppw_des)).getText().toString());
        pop.findViewById(R.id.tv_ppw_item1).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myOrdersShowTheBoughtOnesToReviewButNotTwice() throws Exception {
        JsonObject boughtOrder = order("Bread", 7, 9);
        order("Tea", 8, 7);

        MineOrderContainerActivity mine = Robolectric.buildActivity(MineOrderContainerActivity.class).setup().get();
        TabSelectView tabs = mine.findViewById(R.id.tsv_toolbar);
        // The toolbar's right tab reads as withdraw, which is asserted before
        // assertWithdrawShowsTheIncomeAndOpensTheWallet taps it at the end.
        assertEquals(mine.getString(R.string.withdraw), tabs.getRightTextView().getText().toString());
        PurchaseHistoryListFragment boughtPage = null;
        // The pages are searched by type for the purchase history fragment rather than by index.
        for (Fragment page : mine.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof PurchaseHistoryListFragment) {
                boughtPage = (PurchaseHistoryListFragment) page;
            }
        }
        // The found page is copied into a new local so the lambdas below can capture it, since
        // boughtPage changes inside the loop.
        PurchaseHistoryListFragment bought = boughtPage;
        HomeActivityTest.waitFor(() -> !bought.getListDatas().isEmpty());
        assertEquals("Bread", bought.getListDatas().get(0).getCommodity().getTitle());
        RecyclerView rows = bought.getView().findViewById(R.id.swipe_target);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);

        // Tapping review on the bought order opens a popup of review kinds; the first kind opens
        // the send screen that writeReview fills in.
        rows.findViewById(R.id.tv_comment).performClick();
        HomeActivityTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        TextView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ppw_item1);
        assertEquals(mine.getString(R.string.send_word_dynamic), kinds.getText().toString());

        kinds.performClick();
        writeReview("Fresh bread");
        // Publishing links the review to the order by setting comment_id and embeds the goods in
        // the feed. A second review tap then only shows the already reviewed snackbar.
        HomeActivityTest.waitFor(() -> boughtOrder.get("comment_id").getAsLong() > 0);
        assertEquals("Bread", server.collection("feeds").get(0).getAsJsonObject("commodity").get("title").getAsString());
        rows.findViewById(R.id.tv_comment).performClick();
        HomeActivityTest.waitFor(() -> mine.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals(mine.getString(R.string.shopb_order_commented), text(mine, android.support.design.R.id.snackbar_text));
        assertWithdrawShowsTheIncomeAndOpensTheWallet(tabs);
    }

    @Test
    public void aVideoReviewOfTheSecondOrderTappedCarriesItsGoods() throws Exception {
        order("Bread", 7, 9);
        order("Milk", 7, 9);
        // The video review at the end runs with camera and audio permissions granted and a mounted
        // external storage with registered block stats.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        MineOrderContainerActivity mine = Robolectric.buildActivity(MineOrderContainerActivity.class).setup().get();
        PurchaseHistoryListFragment bought = null;
        for (Fragment page : mine.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof PurchaseHistoryListFragment) {
                bought = (PurchaseHistoryListFragment) page;
            }
        }
        PurchaseHistoryListFragment boughtPage = bought;
        // Both bought orders must be listed before their rows are searched by title.
        HomeActivityTest.waitFor(() -> boughtPage.getListDatas().size() == 2);
        RecyclerView rows = boughtPage.getView().findViewById(R.id.swipe_target);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        // The Bread's review popup opens first and is dismissed with its bottom item. Then the
        // Milk's opens, so the video intent below has to carry the Milk, the second order tapped,
        // and not the first.
        for (String title : new String[]{"Bread", "Milk"}) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(R.id.tv_goods_name);
                if (name != null && title.equals(name.getText().toString())) {
                    rows.getChildAt(i).findViewById(R.id.tv_comment).performClick();
                }
            }
            HomeActivityTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            if ("Bread".equals(title)) {
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ppw_bottom).performClick();
            }
        }

        // The third item of the review popup is the video review, which starts VideoSelectActivity
        // with the goods under KEY_GOODS_BEAN.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ppw_item3).performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoSelectActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("Milk", ((GoodsBean) video.getParcelableExtra(VideoSelectActivity.KEY_GOODS_BEAN)).getTitle());
    }
}
