/*
 * Seeds user 7 with fourteen old money bills, a newer money sale, a coin bill and a newest money
 * withdrawal. It then opens the bills screen through the wallet and checks the first rows and the
 * whole list after paging.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.openFromWallet;
import static org.junit.Assert.assertEquals;

/**
 * The wallet's bills button shows the user's bills of money (not of coins) as the server holds
 * them, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {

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
    public void theBillsButtonShowsTheUsersBills() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        for (int i = 0; i < 14; i++) {
            // Enough old bills that the list needs a further page.
            server.insert("wallet_orders", new JsonParser().parse("{\"user_id\":7,\"title\":\"Old\",\"amount\":1,\"type\":1,\"action\":1}").getAsJsonObject());
        }
        server.insert("wallet_orders", new JsonParser().parse("{\"user_id\":7,\"title\":\"Sale\",\"amount\":250,\"type\":1,\"action\":1}").getAsJsonObject());
        // Type 0 marks a coin bill, which this list must leave out; only type 1 bills count.
        server.insert("wallet_orders", new JsonParser().parse("{\"user_id\":7,\"title\":\"Coins\",\"amount\":1,\"type\":0,\"action\":1}").getAsJsonObject());
        server.insert("wallet_orders", new JsonParser().parse("{\"user_id\":7,\"title\":\"Withdrawal\",\"amount\":3000,\"type\":1,\"action\":-1}").getAsJsonObject());

        // tv_toolbar_right is the wallet's bills button, and the screen it starts is built from
        // its intent.
        BillActivity bills = openFromWallet(R.id.tv_toolbar_right, BillActivity.class);
        // Newest first, so the withdrawal leads, and the coin bill inserted between it and the
        // sale is skipped.
        assertEquals(Arrays.asList("Withdrawal", "Sale"), HomeActivityTest.rowTexts(bills, R.id.tv_record_title).subList(0, 2));
        // The sign follows action (-1 gives a minus) and the amount is in hundredths, so 3000
        // shows as -30.00 and 250 as +2.50. After load more the count is 16: the 14 old bills plus
        // the sale and the withdrawal, each once, with the coin bill never shown.
        assertEquals(Arrays.asList("-30.00", "+2.50"), HomeActivityTest.rowTexts(bills, R.id.tv_record_amount).subList(0, 2));

        // the next page holds the older bills only
        assertEquals(16, HomeActivityTest.rowsAfterLoadMore((TSListFragment<?, ?>) bills.getContanierFragment()));
    }
}
