/*
 * Covers the money recharge and the coin purchase against a stub server. startServer gives user 7
 * a wallet balance of 500 and 30 coins, which the unpaid tests check stay as they were. open
 * starts a screen with no intent of its own. The coin recharge through the integration page
 * instead follows the real path from the wallet, so the bootstrapper options it seeds reach the
 * screen. Every test awaits a snackbar or a server recharge record, never a completed payment.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.shop.order.GoodsOrderActivityTest;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollActivityTest.awaitSnack;
import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.openFromWallet;
import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.shown;
import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recharging the wallet or buying coins creates the order on the server; Alipay and WeChat Pay,
 * which answer unpaid here, leave the balance and the coins as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Snackbars are cleared before anything runs, so awaitSnack sees only this test's
        // snackbars.
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
        // Balance 500 and sum 30 are the values the unpaid tests expect to find unchanged.
        server.find("users", 7).add("wallet", new JsonParser().parse("{\"id\":3,\"user_id\":7,\"balance\":500}"));
        server.find("users", 7).add("currency", new JsonParser().parse("{\"sum\":30}"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Starts screen without the home shell, whose own work runs the clock on past a short
     * snackbar.
     */
    private static <A extends Activity> A open(Class<A> screen) {
        // buildActivity without an intent gives the screen a default intent with no extras.
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void theWalletsRechargeButtonOpensTheRecharge() {
        // The recharge-style button being present shows that the wallet's recharge button opened
        // the recharge screen.
        assertNotNull(openFromWallet(R.id.bt_recharge, RechargeActivity.class).findViewById(R.id.bt_recharge_style));
    }

    @Test
    public void theWalletsRechargeThroughWeChatCreatesAnOrderThatStaysUnpaid() throws Exception {
        RechargeActivity recharge = open(RechargeActivity.class);
        // rb_two picks a preset amount, which the order below records as 5000.
        recharge.findViewById(R.id.rb_two).performClick();
        recharge.findViewById(R.id.bt_recharge_style).performClick();
        // The way to pay is picked from a popup window, and its second item is the one the order
        // records as WechatPay_App.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ppw_item2).performClick();
        recharge.findViewById(R.id.bt_top).performClick();
        // The order must exist before WeChat is told to answer cancelled, so the answer lands on a
        // payment that was already started.
        HomeActivityTest.waitFor(() -> !server.collection("wallet_recharges").isEmpty());
        GoodsOrderActivityTest.weChatAnswersCancelled();

        awaitSnack(recharge, recharge.getString(R.string.wallet2_recharge_unpaid));
        JsonObject order = server.collection("wallet_recharges").get(0);
        assertEquals(5000, order.get("amount").getAsLong());
        assertEquals("wallet", order.get("target").getAsString());
        assertEquals("WechatPay_App", order.get("type").getAsString());
        // The order stayed unpaid, so the balance is still the 500 from startServer.
        assertEquals(500, server.find("users", 7).getAsJsonObject("wallet").get("balance").getAsLong());
    }

    @Test
    public void aRechargeWithoutAWayToPayIsRefused() throws Exception {
        RechargeActivity recharge = open(RechargeActivity.class);
        type(recharge, R.id.et_input, "10");
        // An amount is typed but no way to pay is chosen, so the screen refuses before sending
        // anything.
        recharge.findViewById(R.id.bt_top).performClick();

        awaitSnack(recharge, recharge.getString(R.string.wallet2_recharge_style_empty));
        assertEquals(0, server.collection("wallet_recharges").size());
    }

    @Test
    public void theIntegrationPagesRechargeShowsTheCoinsAndBuysAPickedAmountOfTheSite() throws Exception {
        server.insert("bootstrappers", new JsonParser().parse("{\"currency\":{\"settings\":{\"rechargeoptions\":\"150,50\"}}}").getAsJsonObject());
        MineIntegrationActivity integration = openFromWallet(R.id.bt_mine_integration, MineIntegrationActivity.class);
        // The recharge screen reads the options from preferences, so it opens only after the page
        // has saved them.
        HomeActivityTest.waitFor(() -> SharePreferenceUtils.getString(integration, "system_bootstrappers") != null);
        integration.findViewById(R.id.bt_recharge).performClick();
        IntegrationRechargeActivity recharge = Robolectric.buildActivity(IntegrationRechargeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The ratio line is the resource string filled with the 30 coins held.
        assertEquals(recharge.getString(R.string.wallet_coins_current, 30), shown(recharge, R.id.tv_recharge_ratio).getText().toString());

        ViewGroup amounts = recharge.findViewById(R.id.choose_view);
        // Options are in hundredths, so 150 shows as ¥1.50 and is sent as the order's amount of
        // 150.
        assertEquals("¥1.50", ((TextView) amounts.getChildAt(0)).getText().toString());
        amounts.getChildAt(0).performClick();
        recharge.findViewById(R.id.bt_sure).performClick();
        HomeActivityTest.waitFor(() -> !server.collection("wallet_recharges").isEmpty());
        assertEquals(150, server.collection("wallet_recharges").get(0).get("amount").getAsLong());
    }

    @Test
    public void boughtCoinsStayUnpaid() throws Exception {
        IntegrationRechargeActivity recharge = open(IntegrationRechargeActivity.class);
        type(recharge, R.id.et_input, "3");
        // 3 is typed with no option picked, and the order targets the coins, not the wallet.
        recharge.findViewById(R.id.bt_sure).performClick();

        awaitSnack(recharge, recharge.getString(R.string.wallet2_recharge_unpaid));
        assertEquals("currency", server.collection("wallet_recharges").get(0).get("target").getAsString());
        // The purchase stayed unpaid, so the sum stays at 30.
        assertEquals(30, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsLong());
    }

    @Test
    public void anEmptyAmountOrOneThatIsNotANumberIsAskedForAndNoMoneyIsRefused() throws Exception {
        IntegrationRechargeActivity recharge = open(IntegrationRechargeActivity.class);
        recharge.findViewById(R.id.bt_sure).performClick();
        // An empty field gets the amount-empty message.
        awaitSnack(recharge, recharge.getString(R.string.wallet2_recharge_amount_empty));

        // "." is not a number, so it gets the same message as an empty field.
        type(recharge, R.id.et_input, ".");
        recharge.findViewById(R.id.bt_sure).performClick();
        awaitSnack(recharge, recharge.getString(R.string.wallet2_recharge_amount_empty));

        type(recharge, R.id.et_input, "0");
        recharge.findViewById(R.id.bt_sure).performClick();
        // 0 parses but is no money, so it gets a different message. None of the three attempts
        // created a recharge record.
        awaitSnack(recharge, "The amount to recharge is required");
        assertEquals(0, server.collection("wallet_recharges").size());
    }
}
