/*
 * Tests the red-packet lottery: LotterActivity, reached from the wallet's lottery button or
 * started directly, and its history screen LotteryHistoryActivity. Each test logs Ann in as user 7
 * and seeds red_packets and lottery_draws records. The test then reads the chance and prize
 * labels, the snackbars, the server's draws and Ann's currency. As the tests expect, each stored
 * draw uses one of a packet's chances, and a single prize of 30 pays out once and then leaves the
 * packet empty. History lists only packets that are no longer open, each with its winners laid out
 * side by side.
 */
package com.evratix.thinksnsplus.modules.circle.lottery;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.lottery.history.LotteryHistoryActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.wallet.WalletActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The red-packet lottery that the wallet's lottery entry opens: grabbing the week's packet, the
 * chances it leaves, and the prize history.
 */
@RunWith(RobolectricTestRunner.class)
public class LotterActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Seeds one packet with its week number, open flag, chances per user and prize amounts, and
     * returns the id the server gives it.
     */
    private long packet(int week, boolean open, int chances, int... prizes) {
        JsonObject packet = new JsonObject();
        packet.addProperty("week", week);
        packet.addProperty("open", open);
        packet.addProperty("chances", chances);
        JsonArray amounts = new JsonArray();
        for (int prize : prizes) {
            amounts.add(prize);
        }
        packet.add("prizes", amounts);
        return server.insert("red_packets", packet).get("id").getAsLong();
    }

    /**
     * Seeds a draw a user already made from a packet, with the money it won.
     */
    private void draw(long packet, long userId, int money) {
        JsonObject draw = new JsonObject();
        draw.addProperty("packet_id", packet);
        draw.addProperty("user_id", userId);
        draw.addProperty("money", money);
        server.insert("lottery_draws", draw);
    }

    /**
     * Starts the lottery directly. It waits until the chance label has text or the ended-list
     * frame shows, since either one means the screen has loaded.
     */
    private static LotterActivity open() throws InterruptedException {
        LotterActivity lottery = Robolectric.buildActivity(LotterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LotterActivity.class)).setup().get();
        TextView chance = lottery.findViewById(R.id.tv_chance);
        waitFor(() -> chance.getText().length() > 0 || lottery.findViewById(R.id.fl_lottery_end_list).isShown());
        return lottery;
    }

    @Test
    public void theWalletsLotteryEntryGrabsThePrizeIntoTheCoinsUntilThePacketIsEmpty() throws Exception {
        // One open packet for week 12, with 2 chances and a single prize of 30.
        packet(12, true, 2, 30);
        WalletActivity wallet = HomeActivityTest.openFromMineTab(R.id.ll_wallet, WalletActivity.class);
        wallet.findViewById(R.id.bt_choujiang).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        assertEquals(LotterActivity.class.getName(), intent.getComponent().getClassName());
        LotterActivity lottery = Robolectric.buildActivity(LotterActivity.class, intent).setup().get();
        TextView chance = lottery.findViewById(R.id.tv_chance);
        waitFor(() -> chance.getText().length() > 0);
        // No draws yet, so the label carries both chances, 2.
        assertEquals("你还有2次机会", chance.getText().toString());

        lottery.findViewById(R.id.fl_lottery_default).performClick();
        TextView prize = lottery.findViewById(R.id.tv_prize_count);
        waitFor(() -> "30".equals(prize.getText().toString()));
        // The 30 lands in user 7's currency sum on the server.
        assertEquals(30, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsInt());

        lottery.findViewById(R.id.fl_lottery_result).performClick();
        // A second grab finds no prize left, and the sum stays at 30.
        waitFor(() -> "The red packet is empty".equals(prize.getText().toString()));
        assertEquals(30, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsInt());
    }

    @Test
    public void aUserWithNoChanceLeftIsToldSoAndDrawsNothing() throws Exception {
        // The packet gives 1 chance and user 7 has already drawn once, so 0 chances remain.
        draw(packet(12, true, 1, 30), 7, 10);
        LotterActivity lottery = open();
        assertEquals("你还有0次机会", ((TextView) lottery.findViewById(R.id.tv_chance)).getText().toString());

        lottery.findViewById(R.id.fl_lottery_default).performClick();
        waitFor(() -> lottery.findViewById(android.support.design.R.id.snackbar_text) != null);
        TextView snack = lottery.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(lottery.getString(R.string.snack_no_lottery_count), snack.getText().toString());
        // Still only the seeded draw; the refused tap stored nothing.
        assertEquals(1, server.collection("lottery_draws").size());
    }

    @Test
    public void theHistoryShowsTheEndedPacketsWithTheirWinners() throws Exception {
        JsonObject bob = new JsonObject();
        bob.addProperty("id", 8);
        bob.addProperty("name", "Bob");
        server.insert("users", bob);
        // Week 3 is closed, with Bob having won 50. Week 4 is still open and must not appear in
        // the history.
        draw(packet(3, false, 1), 8, 50);
        packet(4, true, 1, 10);

        LotterActivity lottery = open();
        lottery.findViewById(R.id.tv_lottery_history).performClick();
        Intent intent = shadowOf(lottery).getNextStartedActivity();
        assertEquals(LotteryHistoryActivity.class.getName(), intent.getComponent().getClassName());
        LotteryHistoryActivity history = Robolectric.buildActivity(LotteryHistoryActivity.class, intent).setup().get();
        RecyclerView rows = history.findViewById(R.id.swipe_target);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        // A single row, for the closed week 3.
        assertEquals(1, rows.getChildCount());
        // The label is whatever ConvertUtils.numberToCH makes of week 3.
        assertEquals(ConvertUtils.numberToCH(3), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
        RecyclerView winners = rows.getChildAt(0).findViewById(R.id.rv_user);
        assertEquals("Bob", ((TextView) winners.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theHistorysWinnersStandInARowThatARefreshKeepsInPlace() throws Exception {
        for (int id = 8; id <= 9; id++) {
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("name", id == 8 ? "Bob" : "Cid");
            server.insert("users", user);
        }
        // Week 3 is closed and has two winners, Bob with 50 and Cid with 20.
        long week = packet(3, false, 2);
        draw(week, 8, 50);
        draw(week, 9, 20);
        LotteryHistoryActivity history = Robolectric.buildActivity(LotteryHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LotteryHistoryActivity.class)).setup().get();
        RecyclerView rows = history.findViewById(R.id.swipe_target);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        RecyclerView winners = rows.getChildAt(0).findViewById(R.id.rv_user);
        int left = winners.getChildAt(1).getLeft();
        // Equal tops mean the two winners sit side by side rather than stacked.
        assertEquals(winners.getChildAt(0).getTop(), winners.getChildAt(1).getTop());

        // Rebinding and laying out again must leave the second winner at the same left offset it
        // had before.
        rows.getAdapter().notifyDataSetChanged();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        winners = rows.getChildAt(0).findViewById(R.id.rv_user);
        assertEquals(left, winners.getChildAt(1).getLeft());
    }
}
