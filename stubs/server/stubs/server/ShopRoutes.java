package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * The shop: goods ("goods", each with its seller's user_id), their categories
 * ("goods_categories"), the goods collected ("goods_collections": user_id and commodity_id) and
 * the users' shipping addresses ("addresses").
 */
final class ShopRoutes {

    private static final int DEFAULT_LIMIT = 20;

    private ShopRoutes() {
    }

    static void addAll(AppServer server) {
        // Goods: of category_id, of the seller user_id, with keyword in the title, only the
        // collected ones (liked), in a price range (min_price, max_price); topped first (in the
        // category when the order starts with category_topped_at), newest first, from offset.
        server.route("GET", "api/v2/shop/commodities", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            String keyword = request.query.get("keyword");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject item : server.collection("goods")) {
                long price = item.get("price").getAsLong();
                if (matches(item, "category_id", request.query.get("category_id"))
                        && matches(item, "user_id", request.query.get("user_id"))
                        && (keyword == null || item.get("title").getAsString().toLowerCase().contains(keyword.toLowerCase()))
                        && (request.query.get("liked") == null || liked(server, me, item))
                        && price >= DynamicRoutes.number(request.query.get("min_price"), 0)
                        && price <= DynamicRoutes.number(request.query.get("max_price"), Long.MAX_VALUE)) {
                    goods.add(item);
                }
            }
            String top = String.valueOf(request.query.get("order")).startsWith("category_topped_at") ? "category_topped_at" : "topped_at";
            goods.sort((a, b) -> a.has(top) != b.has(top) ? (a.has(top) ? -1 : 1)
                    : Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            int from = (int) Math.min(goods.size(), DynamicRoutes.number(request.query.get("offset"), 0));
            int limit = (int) DynamicRoutes.number(request.query.get("limit"), DEFAULT_LIMIT);
            JsonArray page = new JsonArray();
            goods.subList(from, Math.min(goods.size(), from + limit)).forEach(item -> page.add(shown(server, me, item)));
            return ok(page);
        });
        server.route("GET", "api/v2/shop/commodities/(\\d+)", request -> {
            JsonObject item = server.find("goods", Long.parseLong(request.pathParams[0]));
            return item == null ? AppServer.Response.error(404, "Not Found")
                    : ok(shown(server, HomeRoutes.currentUser(server, request), item));
        });
        server.route("DELETE", "api/v2/shop/commodities/(\\d+)", request -> {
            server.collection("goods").remove(goods(server, request));
            return ok(DynamicRoutes.answer("Deleted", Long.parseLong(request.pathParams[0])));
        });
        server.route("GET", "api/v2/shop/categories", request -> ok(server.collection("goods_categories")));
        server.route("PUT", "api/v2/shop/commodities/(\\d+)/collection", request -> {
            JsonObject collection = new JsonObject();
            collection.add("user_id", user(server, request).get("id"));
            collection.add("commodity_id", goods(server, request).get("id"));
            server.insert("goods_collections", collection);
            return ok(new JsonObject());
        });
        server.route("DELETE", "api/v2/shop/commodities/(\\d+)/collection", request -> {
            JsonObject user = user(server, request);
            JsonObject item = goods(server, request);
            server.collection("goods_collections").removeIf(c -> c.get("user_id").equals(user.get("id"))
                    && c.get("commodity_id").equals(item.get("id")));
            return ok(new JsonObject());
        });
        // Topping (a shop manager): "top" in all goods, "category-top" in its category.
        server.route("PUT", "api/v2/shop/commodities/(\\d+)/(top|category-top)", request -> {
            user(server, request);
            goods(server, request).addProperty(topField(request), "2026-01-01 00:00:00");
            return ok(new JsonObject());
        });
        server.route("DELETE", "api/v2/shop/commodities/(\\d+)/(top|category-top)", request -> {
            user(server, request);
            goods(server, request).remove(topField(request));
            return ok(new JsonObject());
        });
        // The logged-in user's shipping addresses.
        server.route("GET", "api/v2/user/addresses", request -> {
            JsonObject user = user(server, request);
            JsonArray addresses = new JsonArray();
            for (JsonObject address : server.collection("addresses")) {
                if (address.get("user_id").equals(user.get("id"))) {
                    addresses.add(address);
                }
            }
            return ok(addresses);
        });
        server.route("POST", "api/v2/user/addresses", request -> {
            JsonObject address = request.fields();
            address.remove("id");
            address.add("user_id", user(server, request).get("id"));
            return ok(server.insert("addresses", address));
        });
        server.route("PATCH", "api/v2/user/addresses/(\\d+)", request -> {
            JsonObject address = address(server, request);
            request.fields().entrySet().forEach(field -> {
                if (!"id".equals(field.getKey())) {
                    address.add(field.getKey(), field.getValue());
                }
            });
            return ok(address);
        });
        server.route("DELETE", "api/v2/user/addresses/(\\d+)", request -> {
            server.collection("addresses").remove(address(server, request));
            return ok(DynamicRoutes.answer("Deleted", Long.parseLong(request.pathParams[0])));
        });
    }

    /**
     * The goods with its seller as "user", whether the user me has collected it, and whether me
     * may review it (can_comment: a paid order of it not yet reviewed).
     */
    static JsonObject shown(AppServer server, JsonObject me, JsonObject item) {
        JsonObject shown = item.deepCopy();
        JsonObject seller = server.find("users", item.get("user_id").getAsLong());
        if (seller != null) {
            shown.add("user", seller);
        }
        shown.addProperty("liked", liked(server, me, item));
        shown.addProperty("can_comment", me != null && server.collection("goods_orders").stream().anyMatch(order ->
                order.get("user_id").equals(me.get("id")) && order.getAsJsonObject("commodity").get("id").equals(item.get("id"))
                        && "2".equals(order.get("pay_status").getAsString()) && order.get("comment_id").getAsLong() == 0));
        return shown;
    }

    private static boolean liked(AppServer server, JsonObject me, JsonObject item) {
        return me != null && server.collection("goods_collections").stream().anyMatch(c ->
                c.get("user_id").equals(me.get("id")) && c.get("commodity_id").equals(item.get("id")));
    }

    private static boolean matches(JsonObject item, String field, String value) {
        return value == null || item.has(field) && item.get(field).getAsString().equals(value);
    }

    private static String topField(AppServer.Request request) {
        return "top".equals(request.pathParams[1]) ? "topped_at" : "category_topped_at";
    }

    private static JsonObject user(AppServer server, AppServer.Request request) {
        JsonObject user = HomeRoutes.currentUser(server, request);
        if (user == null) {
            throw new IllegalArgumentException("Unauthenticated.");
        }
        return user;
    }

    private static JsonObject goods(AppServer server, AppServer.Request request) {
        JsonObject item = server.find("goods", Long.parseLong(request.pathParams[0]));
        if (item == null) {
            throw new IllegalArgumentException("No such goods");
        }
        return item;
    }

    private static JsonObject address(AppServer server, AppServer.Request request) {
        JsonObject address = server.find("addresses", Long.parseLong(request.pathParams[0]));
        if (address == null || !address.get("user_id").equals(user(server, request).get("id"))) {
            throw new IllegalArgumentException("No such address");
        }
        return address;
    }
}
