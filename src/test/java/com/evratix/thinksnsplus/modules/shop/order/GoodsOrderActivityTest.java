/*
 * Robolectric tests of buying goods from their detail screen through the order screen, against the
 * AppServer stub. startServer logs in user 7 ("me"), adds seller 9 and an address of user 7, and
 * stores a configuration with no pay types. buy chains the detail screen, its buy button and the
 * order screen's choices and pay button. The tests then read the result popup and the server's
 * users and goods_orders rows. coins sets the server's sum and the device's saved sum separately,
 * so a test can make them differ.
 */
package com.evratix.thinksnsplus.modules.shop.order;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderActivity;
import com.evratix.thinksnsplus.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying goods from their detail: an order paid in coins takes them, one that the coins don't
 * cover is refused, and one paid through Alipay or WeChat stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderActivityTest {

    /**
     * Started for each test and stopped in stopServer.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        HomeActivityTest.logIn(server, "me");
        HomeActivityTest.user(server, 9, "seller");
        JsonObject address = new JsonObject();
        address.addProperty("user_id", 7);
        address.addProperty("name", "Me");
        address.addProperty("phone", "123");
        address.addProperty("detail", "1 Tea Street");
        server.insert("addresses", address);
        // No pay types by default, so only coins can pay; the Alipay and WeChat tests overwrite
        // this before buying.
        payTypes("");
    }

    /**
     * The site's pay types (those of the wallet's recharge), as the app keeps its configuration.
     */
    private static void payTypes(String types) {
        // The types text is spliced into the JSON as it is, so callers pass already quoted items:
        // payTypes("\"alipay\"") stores types ["alipay"], and the empty string stores an empty
        // array.
        SharePreferenceUtils.saveString(AppApplication.getInstance(), "system_bootstrappers",
                "{\"wallet\":{\"recharge\":{\"types\":[" + types + "]}},\"currency\":{\"settings\":{\"rechargeoptions\":\"\"}}}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Goods of the seller 9 on the server, of price (fen) and score (coins).
     */
    public static JsonObject goods(AppServer server, String title, long price, long score) {
        // Public and static so GoodsOrderListTest can build the goods of its orders with it. The
        // seller is always user 9.
        JsonObject goods = new JsonObject();
        goods.addProperty("user_id", 9);
        goods.addProperty("title", title);
        goods.addProperty("price", price);
        goods.addProperty("score", score);
        // market_price is the sum of price and score: 0 and 60 give 60.
        goods.addProperty("market_price", price + score);
        return server.insert("goods", goods);
    }

    /**
     * The logged-in user's coins: sum on the server, known on this device as local.
     */
    private void coins(long sum, long local) {
        JsonObject currency = new JsonObject();
        currency.addProperty("sum", sum);
        // The server's sum is written onto user 7's row, which the coin assertions read back
        // afterwards.
        server.find("users", 7).add("currency", currency);
        // The local sum goes into the saved auth, as in GoodsPagesTest. The refused order uses
        // this gap, with 30 on the server and 100 on the device.
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        IntegrationBean mine = new IntegrationBean();
        mine.setSum(local);
        auth.getUser().setCurrency(mine);
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
    }

    /**
     * Opens the goods' detail, taps buy, and on the order screen taps the choices, then pay.
     */
    private GoodsOrderActivity buy(JsonObject goods, int... choices) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The bean is parsed from the server's goods row, so the detail screen starts with its id
        // and title.
        GoodsDetailActivity.Companion.start(host, new Gson().fromJson(goods, GoodsBean.class));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView name = detail.findViewById(R.id.tv_goods_name);
        // Buy is tapped only after the goods have loaded, when the title shows.
        HomeActivityTest.waitFor(() -> goods.get("title").getAsString().equals(name.getText().toString()));
        detail.findViewById(R.id.bt_buy).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsOrderActivity.class.getName(), order.getComponent().getClassName());
        GoodsOrderActivity activity = Robolectric.buildActivity(GoodsOrderActivity.class, order).setup().get();
        // choices are view ids, such as R.id.ll_alipay, tapped in order before paying.
        for (int choice : choices) {
            activity.findViewById(choice).performClick();
        }
        // Waits until the sure button is enabled before tapping pay.
        HomeActivityTest.waitFor(() -> activity.findViewById(R.id.bt_sure).isEnabled());
        activity.findViewById(R.id.bt_sure).performClick();
        return activity;
    }

    /**
     * No WeChat is installed here to pay; this is the answer that WeChat gives a cancelled payment.
     */
    public static void weChatAnswersCancelled() {
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The entry activity is only created, then handed the response directly, as the SDK would
        // deliver it.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(cancelled);
    }

    private static String popup(int textId) throws Exception {
        // Waits for any popup to exist, then reads the given text view of the newest one.
        HomeActivityTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(textId)).getText().toString();
    }

    @Test
    public void anOrderPaidInCoinsTakesThemAndIsPaid() throws Exception {
        coins(100, 100);
        // Price 0 and score 60 against 100 coins: the server's sum drops to 100 - 60 = 40, the
        // order is stored with pay_status "2", and it carries the address inserted in startServer.
        GoodsOrderActivity activity = buy(goods(server, "Tea", 0, 60));

        assertEquals(activity.getString(R.string.pay_success), popup(R.id.tv_pay_result_tip));
        assertEquals(40, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsLong());
        JsonObject order = server.collection("goods_orders").get(0);
        assertEquals("2", order.get("pay_status").getAsString());
        assertEquals("Me", order.getAsJsonObject("address").get("name").getAsString());
    }

    @Test
    public void goodsWithoutPhotosAreOrdered() throws Exception {
        coins(100, 100);
        JsonObject goods = goods(server, "Tea", 0, 60);
        // An empty photos array on the goods must not stop the order from being placed.
        goods.add("photos", new JsonArray());
        buy(goods);

        HomeActivityTest.waitFor(() -> !server.collection("goods_orders").isEmpty());
    }

    @Test
    public void anOrderThatTheCoinsDontCoverIsRefused() throws Exception {
        // 30 coins on the server against a score of 60: the popup shows the insufficient balance
        // text, the sum stays 30 and no order is stored.
        coins(30, 100);
        GoodsOrderActivity activity = buy(goods(server, "Tea", 0, 60));

        String goldName = DynamicRepository.getGoldName(activity);
        assertEquals(activity.getString(R.string.insufficient_balance_format, goldName), popup(R.id.tv_pay_result_tip));
        assertEquals(30, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsLong());
        assertTrue(server.collection("goods_orders").isEmpty());
    }

    @Test
    public void anOrderPaidThroughAlipayStaysUnpaid() throws Exception {
        payTypes("\"alipay\"");
        coins(100, 100);
        buy(goods(server, "Tea", 500, 0), R.id.ll_alipay);

        // Paying 500 through Alipay shows this error code and message in the popup, and the order
        // stays at pay_status "1" with the coins untouched.
        assertEquals("6001" + "用户取消", popup(R.id.tv_ppw_des));
        assertEquals("1", server.collection("goods_orders").get(0).get("pay_status").getAsString());
        assertEquals(100, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsLong());
    }

    @Test
    public void anOrderPaidThroughWeChatStaysUnpaidAndWeChatsCancelShowsTheFailure() throws Exception {
        payTypes("\"wechat\"");
        coins(100, 100);
        GoodsOrderActivity activity = buy(goods(server, "Tea", 500, 0), R.id.ll_wxpay);
        // The order has to exist on the server before WeChat's answer is delivered.
        HomeActivityTest.waitFor(() -> !server.collection("goods_orders").isEmpty());

        weChatAnswersCancelled();

        assertEquals(activity.getString(R.string.pay_fail), popup(R.id.tv_pay_result_tip));
        assertEquals("1", server.collection("goods_orders").get(0).get("pay_status").getAsString());
        assertEquals(100, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsLong());
    }
}
