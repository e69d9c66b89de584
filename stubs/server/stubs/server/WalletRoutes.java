package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * The wallet: a user's balance in fen ("wallet": {balance}) and coins ("currency": {sum}).
 * A withdrawal ("wallet_cashes": user_id, value, account, status 0 waiting) takes its value off
 * the balance, which must cover it, and is billed ("wallet_orders": user_id, title, amount, type
 * 1 money or 0 coins, action -1 out or 1 in). A reward moves coins from the logged-in user to a dynamic's author or to a user.
 * Coins are withdrawn as "currency_cashes"; the tasks that earn them are "currency_tasks".
 */
final class WalletRoutes {

    private static final int DEFAULT_LIMIT = 15;

    private WalletRoutes() {
    }

    static void addAll(AppServer server) {
        server.route("GET", "api/v2/wallet/orders", request -> ok(page(server, request, "wallet_orders")));
        server.route("GET", "api/v2/wallet/cashes", request -> ok(page(server, request, "wallet_cashes")));
        server.route("POST", "api/v2/wallet/cashes", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject fields = request.fields();
            long value = (long) Double.parseDouble(fields.get("value").getAsString());
            JsonObject wallet = user.has("wallet") ? user.getAsJsonObject("wallet") : new JsonObject();
            long balance = wallet.has("balance") ? wallet.get("balance").getAsLong() : 0;
            if (value > balance) {
                return AppServer.Response.error(403, "Your balance doesn't cover the withdrawal");
            }
            wallet.addProperty("balance", balance - value);
            user.add("wallet", wallet);
            JsonObject cash = new JsonObject();
            cash.add("user_id", user.get("id"));
            cash.addProperty("value", value);
            cash.add("account", fields.get("account"));
            cash.addProperty("status", 0);
            server.insert("wallet_cashes", cash);
            bill(server, user.get("id").getAsLong(), "Withdrawal", value, 1, -1);
            return ok(DynamicRoutes.answer("Withdrawal requested", cash.get("id").getAsLong()));
        });
        // coins withdrawn to an Alipay or WeChat account ("currency_cashes": user_id, amount,
        // type, account), which the user's coins must cover
        server.route("POST", "api/v2/currency/cash", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject cash = request.fields();
            long amount = cash.get("amount").getAsLong();
            if (amount <= 0) {
                return AppServer.Response.error(422, "The coins to withdraw are required");
            }
            if (!pay(user, amount)) {
                return AppServer.Response.error(403, "Not enough coins to withdraw");
            }
            bill(server, user.get("id").getAsLong(), "Coins withdrawal", amount, 0, -1);
            cash.add("user_id", user.get("id"));
            server.insert("currency_cashes", cash);
            return ok(DynamicRoutes.answer("Withdrawal requested", cash.get("id").getAsLong()));
        });
        // a recharge only creates the order ("wallet_recharges": user_id, amount, type the channel,
        // target "currency" or "wallet", status 0 unpaid) of some money; the channel pays it,
        // nothing here does
        server.route("POST", "api/v2/currency/recharge", request -> recharge(server, request, "currency"));
        server.route("POST", "api/v2/wallet/recharge", request -> recharge(server, request, "wallet"));
        // the tasks that earn coins ("currency_tasks")
        server.route("GET", "api/v2/currency/tasks", request -> ok(server.collection("currency_tasks")));
        server.route("POST", "api/v2/feeds/(\\d+)/rewards", request -> {
            JsonObject feed = server.find("feeds", Long.parseLong(request.pathParams[0]));
            return reward(server, request, server.find("users", feed.get("user_id").getAsLong()));
        });
        // sticking a dynamic on top for "day" days costs the coins of "amount", which the user's
        // coins must cover; the dynamic is marked "pinned" with the days
        server.route("POST", "api/v2/feeds/(\\d+)/currency-pinneds", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject feed = server.find("feeds", Long.parseLong(request.pathParams[0]));
            long amount = request.fields().get("amount").getAsLong();
            if (!pay(user, amount)) {
                return AppServer.Response.error(403, "Not enough coins to stick on top");
            }
            bill(server, user.get("id").getAsLong(), "Stick on top", amount, 0, -1);
            feed.addProperty("pinned", true);
            feed.add("pinned_days", request.fields().get("day"));
            return ok(DynamicRoutes.answer("Stuck on top", feed.get("id").getAsLong()));
        });
        // the users whose "inviter" is the logged-in user, with the coins its invitation bills
        // ("Invitation") brought in
        server.route("GET", "api/v2/user/invited", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            long me = user.get("id").getAsLong();
            JsonArray users = new JsonArray();
            for (JsonObject invited : server.collection("users")) {
                if (invited.has("inviter") && invited.get("inviter").getAsLong() == me) {
                    users.add(invited);
                }
            }
            long scores = 0;
            for (JsonObject bill : server.collection("wallet_orders")) {
                if (bill.get("user_id").getAsLong() == me && "Invitation".equals(bill.get("title").getAsString())) {
                    scores += bill.get("amount").getAsLong();
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("users_count", users.size());
            answer.addProperty("scores_count", scores);
            JsonArray page = new JsonArray();
            for (int i = 0; i < Math.min(users.size(), DynamicRoutes.number(request.query.get("limit"), DEFAULT_LIMIT)); i++) {
                page.add(users.get(i));
            }
            answer.add("users", page);
            return ok(answer);
        });
        server.route("POST", "api/v2/users/(\\d+)/rewards", request ->
                reward(server, request, server.find("users", Long.parseLong(request.pathParams[0]))));
    }

    /**
     * Moves the coins of the field "amount" from the logged-in user to the user rewarded.
     */
    private static AppServer.Response reward(AppServer server, AppServer.Request request, JsonObject rewarded) {
        JsonObject user = HomeRoutes.currentUser(server, request);
        if (user == null) {
            return AppServer.Response.error(401, "Unauthenticated.");
        }
        long amount = (long) Double.parseDouble(request.fields().get("amount").getAsString());
        if (!pay(user, amount)) {
            return AppServer.Response.error(403, "Not enough coins for the reward");
        }
        setCoins(rewarded, coins(rewarded) + amount);
        bill(server, user.get("id").getAsLong(), "Reward", amount, 0, -1);
        bill(server, rewarded.get("id").getAsLong(), "Reward", amount, 0, 1);
        return ok(DynamicRoutes.answer("Rewarded", rewarded.get("id").getAsLong()));
    }

    /**
     * Creates the logged-in user's unpaid order to recharge target; its data is what the payment
     * channel is started with: WeChat's prepay id, or Alipay's order string.
     */
    private static AppServer.Response recharge(AppServer server, AppServer.Request request, String target) {
        JsonObject user = HomeRoutes.currentUser(server, request);
        if (user == null) {
            return AppServer.Response.error(401, "Unauthenticated.");
        }
        JsonObject order = request.fields();
        if (order.get("amount").getAsLong() <= 0) {
            return AppServer.Response.error(422, "The amount to recharge is required");
        }
        order.add("user_id", user.get("id"));
        order.addProperty("target", target);
        order.addProperty("status", 0);
        server.insert("wallet_recharges", order);
        JsonObject answer = DynamicRoutes.answer("Order created", order.get("id").getAsLong());
        if ("WechatPay_App".equals(order.get("type").getAsString())) {
            JsonObject payData = new JsonObject();
            payData.addProperty("prepayid", "recharge-" + order.get("id"));
            answer.add("data", payData);
        } else {
            answer.addProperty("data", "out_trade_no=" + order.get("id") + "&total_amount=" + order.get("amount").getAsString());
        }
        return ok(answer);
    }

    static long coins(JsonObject user) {
        JsonObject currency = user.has("currency") ? user.getAsJsonObject("currency") : new JsonObject();
        return currency.has("sum") ? currency.get("sum").getAsLong() : 0;
    }

    static void setCoins(JsonObject user, long sum) {
        JsonObject currency = user.has("currency") ? user.getAsJsonObject("currency") : new JsonObject();
        currency.addProperty("sum", sum);
        user.add("currency", currency);
    }

    /**
     * Takes amount of the user's coins; false, taking none, where they have fewer.
     */
    static boolean pay(JsonObject user, long amount) {
        if (coins(user) < amount) {
            return false;
        }
        setCoins(user, coins(user) - amount);
        return true;
    }

    /**
     * Moves amount coins from one user to another; false, moving none, where the first has fewer.
     */
    static boolean transfer(JsonObject from, JsonObject to, long amount) {
        if (!pay(from, amount)) {
            return false;
        }
        setCoins(to, coins(to) + amount);
        return true;
    }

    /**
     * Bills the user: type is the kind (1 the wallet's money, 0 coins), action the way (1 in, -1
     * out).
     */
    static void bill(AppServer server, long userId, String title, long amount, int type, int action) {
        JsonObject bill = new JsonObject();
        bill.addProperty("user_id", userId);
        bill.addProperty("title", title);
        bill.addProperty("amount", amount);
        bill.addProperty("type", type);
        bill.addProperty("action", action);
        server.insert("wallet_orders", bill);
    }

    /**
     * The logged-in user's entries of collection, newest first, those before the id "after" (if
     * any) of the "type" asked (if any), "limit" of them.
     */
    private static JsonArray page(AppServer server, AppServer.Request request, String collection) {
        JsonObject user = HomeRoutes.currentUser(server, request);
        long after = DynamicRoutes.number(request.query.get("after"), 0);
        String type = request.query.get("type");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject entry : server.collection(collection)) {
            if (user != null && entry.get("user_id").getAsLong() == user.get("id").getAsLong()
                    && (after == 0 || entry.get("id").getAsLong() < after)
                    && (type == null || type.equals(entry.get("type").getAsString()))) {
                mine.add(entry);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        JsonArray page = new JsonArray();
        mine.subList(0, Math.min(mine.size(), (int) DynamicRoutes.number(request.query.get("limit"), DEFAULT_LIMIT))).forEach(page::add);
        return page;
    }
}
