/*
 * Tests buying a knowledge item through KownledgeOrderActivity against a local AppServer. The
 * logged-in user 7 holds 50 coins, both on the server and in the saved auth. The site
 * configuration offers Alipay as the only way to pay money. buy() opens the order screen, can hand
 * it an address, taps pay-type rows and confirms. order() then waits for the first order the
 * server records.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import android.app.Activity;
import android.content.Intent;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Buying a knowledge item: with the coins alone, or through Alipay, which can't pay here.
 */
@RunWith(RobolectricTestRunner.class)
public class KownledgeOrderActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        HomeActivityTest.logIn(server, "me");
        // The server's copy of user 7 gets 50 coins. The lines after it give the auth the app
        // keeps the same 50, so both sides agree before the purchase.
        server.find("users", 7).add("currency", new JsonParser().parse("{\"sum\":50}"));
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        IntegrationBean coins = new IntegrationBean();
        coins.setSum(50);
        auth.getUser().setCurrency(coins);
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
        // the site's configuration, which the home shell keeps: money is paid through Alipay
        SharePreferenceUtils.saveString(AppApplication.getInstance(), "system_bootstrappers",
                "{\"wallet\":{\"recharge\":{\"types\":[\"alipay\"]}},\"currency\":{\"settings\":{\"rechargeoptions\":\"\"}}}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Opens the order of the item, takes the address (when one is given) as the address list hands
     * it back, taps each of the rows (a pay type) and pays.
     */
    private KownledgeOrderActivity buy(JsonObject item, JsonObject address, int... rows) {
        Intent intent = new Intent(AppApplication.getInstance(), KownledgeOrderActivity.class);
        intent.putExtra("kownledge_data", (android.os.Parcelable) new Gson().fromJson(item, KownledgeBean.class));
        KownledgeOrderActivity screen = Robolectric.buildActivity(KownledgeOrderActivity.class, intent).setup().get();
        if (address != null) {
            // Delivers the address to the container fragment as a result with request code 1010,
            // as the address list would return it, without opening that list.
            screen.getContanierFragment().onActivityResult(1010, Activity.RESULT_OK, new Intent()
                    .putExtra("bundle_goods_address", (android.os.Parcelable) new Gson().fromJson(address, GoodsAddressBean.class)));
        }
        for (int row : rows) {
            screen.findViewById(row).performClick();
        }
        screen.findViewById(R.id.bt_sure).performClick();
        return screen;
    }

    private JsonObject order() throws InterruptedException {
        // The order is written after the confirm tap, so the test waits for it to exist before
        // reading it.
        HomeActivityTest.waitFor(() -> !server.collection("knowledge_orders").isEmpty());
        return server.collection("knowledge_orders").get(0);
    }

    @Test
    public void anItemTheCoinsCoverIsPaidFromThem() throws Exception {
        JsonObject item = KownledgeListTest.knowledge(server, 1, "Bread baking", 0);
        // A score of 30 against 50 coins means the coins cover the item.
        item.addProperty("score", 30);
        JsonObject address = new JsonParser().parse("{user_id: 7, name: 'Ann', phone: '123', detail: '1 Main St'}").getAsJsonObject();

        // The inserted address is passed on, so the order gets the server's stored copy.
        buy(item, server.insert("addresses", address));

        // Status "2" marks the order paid. The address is kept inside the order, and a creation
        // time is set.
        assertEquals("2", order().get("pay_status").getAsString());
        assertEquals("1 Main St", order().getAsJsonObject("address").get("detail").getAsString());
        assertTrue(order().has("created_at"));
        // Paying takes the score from the coins: 50 - 30 = 20.
        assertEquals(20, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsInt());
    }

    @Test
    public void anAlipayPaymentStaysUnpaid() throws Exception {
        JsonObject item = KownledgeListTest.knowledge(server, 1, "Bread baking", 100);

        // Picks the Alipay row and no address. Alipay cannot complete a payment in this
        // environment.
        buy(item, null, R.id.ll_alipay);

        // The order is written with status "1", unpaid, and the coins stay at 50.
        assertEquals("1", order().get("pay_status").getAsString());
        assertEquals(50, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsInt());
    }
}
