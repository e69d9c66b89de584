package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * The shop's publishing, orders and expresses. Goods published are kept in "goods" (as the shop's
 * lists read them) with their photos ("photos": [{image}]) and detail images ("content_images"),
 * each a stored file ("storage_id") given its url. An order ("goods_orders": user_id,
 * shopkeeper_id, commodity, quantity, address, total_amount in fen, total_score in coins,
 * pay_status "1" waiting or "2" paid, comment_id, user_deleted, shop_deleted) is paid at once when
 * no pay method is named: the coins it uses (pay_score) come off the buyer's coins ("currency":
 * {sum}), which must cover them, and no money may be left to pay. With a pay method (Alipay,
 * WeChat) it waits for the payment gateway, which can't be had here. A shopkeeper's expresses
 * ("goods_expresses": order_id, company, number, remark) name one of the express companies kept in
 * "express_companies" ({name, is_popular, usages_count}).
 */
final class OrderRoutes {

    private static final int DEFAULT_LIMIT = 15;

    private OrderRoutes() {
    }

    static void addAll(AppServer server) {
        server.route("POST", "api/v2/shop/commodities", request -> {
            JsonObject goods = NoticeRoutes.fromUser(server, request, new JsonObject());
            fill(server, goods, request.fields());
            return ok(ShopRoutes.shown(server, HomeRoutes.currentUser(server, request), server.insert("goods", goods)));
        });
        server.route("PATCH", "api/v2/shop/commodities/(\\d+)", request -> {
            JsonObject goods = server.find("goods", Long.parseLong(request.pathParams[0]));
            fill(server, goods, request.fields());
            return ok(ShopRoutes.shown(server, HomeRoutes.currentUser(server, request), goods));
        });
        server.route("POST", "api/v2/shop/orders", request -> order(server, request));
        server.route("GET", "api/v2/shop/orders", request -> ok(orders(server, request)));
        server.route("GET", "api/v2/shop/orders/(\\d+)", request -> ok(orderOf(server, request)));
        server.route("PATCH", "api/v2/shop/orders/(\\d+)", request -> {
            JsonObject order = orderOf(server, request);
            JsonObject fields = request.fields();
            for (String key : new String[]{"user_remark", "shop_remark", "user_deleted", "shop_deleted"}) {
                if (fields.has(key)) {
                    order.add(key, fields.get(key));
                }
            }
            return ok(order);
        });
        server.route("GET", "api/v2/shop/orders/(\\d+)/expresses", request -> {
            JsonArray expresses = new JsonArray();
            for (JsonObject express : server.collection("goods_expresses")) {
                if (express.get("order_id").getAsString().equals(request.pathParams[0])) {
                    expresses.add(express);
                }
            }
            return ok(expresses);
        });
        server.route("POST", "api/v2/shop/expresses", request -> {
            JsonObject fields = request.fields();
            if (!fields.has("company_id") || !fields.has("number") || fields.get("number").getAsString().isEmpty()) {
                return AppServer.Response.error(422, "The express company and number are required");
            }
            JsonObject order = server.find("goods_orders", fields.get("order_id").getAsLong());
            JsonObject express = NoticeRoutes.fromUser(server, request, new JsonObject());
            express.add("order_id", order.get("id"));
            express.add("number", fields.get("number"));
            express.add("remark", fields.get("remark"));
            express.add("company", company(server, fields.get("company_id").getAsLong()));
            order.addProperty("expresses_count", order.get("expresses_count").getAsInt() + 1);
            return ok(server.insert("goods_expresses", express));
        });
        server.route("GET", "api/v2/shop/expresses/(\\d+)", request -> ok(expressOf(server, request)));
        server.route("PATCH", "api/v2/shop/expresses/(\\d+)", request -> {
            JsonObject express = expressOf(server, request);
            JsonObject fields = request.fields();
            if (fields.has("company_id")) {
                express.add("company", company(server, fields.get("company_id").getAsLong()));
            }
            for (String key : new String[]{"number", "remark"}) {
                if (fields.has(key)) {
                    express.add(key, fields.get(key));
                }
            }
            return ok(express);
        });
        server.route("DELETE", "api/v2/shop/expresses/(\\d+)", request -> {
            JsonObject express = expressOf(server, request);
            server.collection("goods_expresses").remove(express);
            JsonObject order = server.find("goods_orders", express.get("order_id").getAsLong());
            order.addProperty("expresses_count", order.get("expresses_count").getAsInt() - 1);
            return ok(new JsonObject());
        });
        server.route("GET", "api/v2/shop/express-companies", request -> {
            String keyword = request.query.get("keyword");
            List<JsonObject> companies = new ArrayList<>();
            for (JsonObject company : server.collection("express_companies")) {
                if ("1".equals(request.query.get("is_popular")) && company.get("is_popular").getAsInt() != 1) {
                    continue;
                }
                if (keyword != null && !keyword.isEmpty() && !company.get("name").getAsString().contains(keyword)) {
                    continue;
                }
                companies.add(company);
            }
            companies.sort((a, b) -> Integer.compare(b.get("usages_count").getAsInt(), a.get("usages_count").getAsInt()));
            int from = (int) Math.min(companies.size(), DynamicRoutes.number(request.query.get("offset"), 0));
            int limit = (int) DynamicRoutes.number(request.query.get("limit"), DEFAULT_LIMIT);
            JsonArray page = new JsonArray();
            companies.subList(from, Math.min(companies.size(), from + limit)).forEach(page::add);
            return ok(page);
        });
        server.route("GET", "api/v2/shop/express-companies/(\\d+)", request ->
                ok(company(server, Long.parseLong(request.pathParams[0]))));
    }

    /**
     * Sets the goods' fields from what the publishing screen sends; new photos are stored files.
     */
    private static void fill(AppServer server, JsonObject goods, JsonObject fields) {
        for (String key : new String[]{"title", "price", "score", "market_price", "category_id", "buying_read",
                "top_text", "bottom_text", "options", "remote_areas", "buy_limit_qty", "buy_limit_days",
                "order_max_qty", "order_min_qty"}) {
            goods.add(key, fields.has(key) ? fields.get(key) : null);
        }
        JsonArray photos = fields.has("netPhotos") ? fields.getAsJsonArray("netPhotos") : new JsonArray();
        for (JsonElement photo : photos) {
            withUrl(server, photo.getAsJsonObject().getAsJsonObject("image"));
        }
        goods.add("photos", photos);
        JsonArray images = fields.has("netContentImages") ? fields.getAsJsonArray("netContentImages") : new JsonArray();
        for (JsonElement image : images) {
            withUrl(server, image.getAsJsonObject());
        }
        goods.add("content_images", images);
    }

    private static void withUrl(AppServer server, JsonObject image) {
        if (!image.has("url") && image.has("storage_id")) {
            image.add("url", server.find("files", image.get("storage_id").getAsLong()).get("url"));
        }
    }

    /**
     * Creates the order of the goods; without a pay method it is paid at once from the buyer's
     * coins, or refused when they don't cover it.
     */
    private static AppServer.Response order(AppServer server, AppServer.Request request) {
        JsonObject me = HomeRoutes.currentUser(server, request);
        JsonObject fields = request.fields();
        JsonObject goods = server.find("goods", fields.get("commodity_id").getAsLong());
        int quantity = fields.get("quantity").getAsInt();
        boolean origin = fields.has("is_orig_price") && fields.get("is_orig_price").getAsBoolean();
        long amount = (origin ? goods.get("market_price").getAsLong() : goods.get("price").getAsLong()) * quantity;
        long score = origin ? 0 : goods.get("score").getAsLong() * quantity;
        long payScore = fields.has("pay_score") ? fields.get("pay_score").getAsLong() : 0;
        boolean viaGateway = fields.has("pay_method");
        long coins = WalletRoutes.coins(me);
        if (payScore > coins) {
            return failure("score_not_enough", "Your coins don't cover the order");
        }
        if (!viaGateway && amount + score - payScore > 0) {
            return failure("balance_not_enough", "The order is not covered");
        }
        JsonObject order = NoticeRoutes.fromUser(server, request, new JsonObject());
        order.add("user", me);
        order.add("shopkeeper_id", goods.get("user_id"));
        order.add("commodity", goods);
        order.add("commodity_option", fields.get("commodity_option"));
        order.addProperty("quantity", quantity);
        order.add("address", address(server, fields.get("address_id").getAsLong()));
        order.addProperty("total_amount", amount);
        order.addProperty("total_score", score);
        order.add("user_remark", fields.get("user_remark"));
        order.addProperty("expresses_count", 0);
        order.addProperty("comment_id", 0);
        order.addProperty("user_deleted", 0);
        order.addProperty("shop_deleted", 0);
        server.insert("goods_orders", order);
        return settle(order, viaGateway, me, coins - payScore);
    }

    /**
     * A stored order paid through a gateway waits unpaid with the gateway's order string; one paid
     * in coins takes them from the buyer (left: what the buyer keeps) and is paid.
     */
    static AppServer.Response settle(JsonObject order, boolean viaGateway, JsonObject me, long left) {
        if (viaGateway) {
            order.addProperty("pay_status", "1");
            JsonObject payData = new JsonObject();
            // The pay data carries only the order id as plain text and is never signed, so a
            // client cannot pass it to the Alipay or WeChat SDK to make a payment, unlike a real
            // order string, which the merchant's server signs with its key.
            payData.addProperty("sign", "out_trade_no=" + order.get("id").getAsLong());
            order.add("pay_data", payData);
        } else {
            WalletRoutes.setCoins(me, left);
            order.addProperty("pay_status", "2");
        }
        return ok(order);
    }

    private static AppServer.Response failure(String type, String message) {
        JsonObject failure = new JsonObject();
        failure.addProperty("error_type", type);
        failure.addProperty("message", message);
        return new AppServer.Response(422, failure);
    }

    /**
     * The user's orders (role "user") or the shopkeeper's sales ("shopkeeper"), newest first.
     */
    private static JsonArray orders(AppServer server, AppServer.Request request) {
        JsonObject me = HomeRoutes.currentUser(server, request);
        boolean shopkeeper = "shopkeeper".equals(request.query.get("role"));
        String trashed = request.query.get(shopkeeper ? "shop_trashed" : "user_trashed");
        String deleted = shopkeeper ? "shop_deleted" : "user_deleted";
        String payStatus = request.query.get("pay_status");
        String commented = request.query.get("commented");
        long after = DynamicRoutes.number(request.query.get("after"), Long.MAX_VALUE);
        int limit = (int) DynamicRoutes.number(request.query.get("limit"), DEFAULT_LIMIT);
        List<JsonObject> all = new ArrayList<>(server.collection("goods_orders"));
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && page.size() < limit; i--) {
            JsonObject order = all.get(i);
            boolean isDeleted = order.get(deleted).getAsInt() == 1;
            if (!order.get(shopkeeper ? "shopkeeper_id" : "user_id").equals(me.get("id"))
                    || order.get("id").getAsLong() >= after
                    || ("without".equals(trashed) && isDeleted) || ("only".equals(trashed) && !isDeleted)
                    || (payStatus != null && !payStatus.equals(order.get("pay_status").getAsString()))
                    || (commented != null && (order.get("comment_id").getAsLong() > 0) != "1".equals(commented))) {
                continue;
            }
            page.add(order);
        }
        return page;
    }

    /**
     * A dynamic that reviews bought goods (commodity_id) or knowledge (knowledge_id) carries the
     * item, and the reviewer's first paid order of it not yet reviewed takes its id as comment_id.
     */
    static void review(AppServer server, JsonObject feed) {
        String[][] kinds = {{"commodity", "goods", "goods_orders"}, {"knowledge", "knowledge", "knowledge_orders"}};
        for (String[] kind : kinds) {
            if (feed.has(kind[0] + "_id")) {
                JsonObject item = server.find(kind[1], feed.remove(kind[0] + "_id").getAsLong());
                feed.add(kind[0], item.deepCopy());
                server.collection(kind[2]).stream().filter(order -> order.get("user_id").equals(feed.get("user_id"))
                        && item.get("id").equals(order.has(kind[0]) ? order.getAsJsonObject(kind[0]).get("id") : order.get(kind[0] + "_id"))
                        && "2".equals(order.get("pay_status").getAsString())
                        && (!order.has("comment_id") || order.get("comment_id").getAsLong() == 0))
                        .findFirst().ifPresent(order -> order.add("comment_id", feed.get("id")));
            }
        }
    }

    /**
     * Whether the dynamic reviews (has the field) the item resource (null: any).
     */
    static boolean reviews(JsonObject feed, String field, String resource) {
        return feed.has(field) && (resource == null || feed.getAsJsonObject(field).get("id").getAsString().equals(resource));
    }

    private static JsonObject orderOf(AppServer server, AppServer.Request request) {
        return server.find("goods_orders", Long.parseLong(request.pathParams[0]));
    }

    private static JsonObject expressOf(AppServer server, AppServer.Request request) {
        return server.find("goods_expresses", Long.parseLong(request.pathParams[0]));
    }

    private static JsonObject company(AppServer server, long id) {
        return server.find("express_companies", id);
    }

    private static JsonObject address(AppServer server, long id) {
        return server.find("addresses", id);
    }
}
