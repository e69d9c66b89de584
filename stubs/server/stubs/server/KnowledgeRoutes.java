package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * Knowledge (paid content): the categories ("knowledge_categories"), the items ("knowledge":
 * author_id, category_id, title, price, free_content, paid_content) and their orders
 * ("knowledge_orders": knowledge_id, user_id, author_id, pay_status, user_deleted,
 * author_deleted), their chapters ("knowledge_chapters": knowledge_id, sequence, title,
 * published, free_content, paid_content) and who collected them ("knowledge_collections":
 * knowledge_id, user_id). The paid content goes only to the author and to a user who has paid for
 * the item.
 */
final class KnowledgeRoutes {

    private KnowledgeRoutes() {
    }

    static void addAll(AppServer server) {
        server.route("GET", "api/v2/knowledge-categories", request -> ok(server.collection("knowledge_categories")));
        // Newest first, of category_id, whose title holds keyword; by offset and limit.
        server.route("GET", "api/v2/knowledge", request -> {
            String category = request.query.get("category_id");
            String keyword = request.query.get("keyword");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : server.collection("knowledge")) {
                if ((category == null || item.get("category_id").getAsString().equals(category))
                        && (keyword == null || item.get("title").getAsString().toLowerCase().contains(keyword.toLowerCase()))) {
                    items.add(item);
                }
            }
            items.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            JsonArray page = new JsonArray();
            page(request, items).forEach(item -> page.add(shown(server, request, item)));
            return ok(page);
        });
        server.route("GET", "api/v2/knowledge/(\\d+)", request -> ok(shown(server, request, knowledge(server, request.pathParams[0]))));
        // The logged-in user writes an item (as its author, unpublished) or collects it or stops;
        // the author or the admin edits it (its fields, status, topped, category_topped) or deletes it.
        server.route("POST", "api/v2/knowledge", request -> {
            JsonObject item = new JsonObject();
            item.add("author_id", HomeRoutes.currentUser(server, request).get("id"));
            item.addProperty("status", 0);
            copy(request.fields(), item, ITEM_FIELDS);
            return ok(shown(server, request, server.insert("knowledge", item)));
        });
        server.route("POST", "api/v2/knowledge/(\\d+)/collection", request -> collect(server, request, true));
        server.route("DELETE", "api/v2/knowledge/(\\d+)/collection", request -> collect(server, request, false));
        server.route("PATCH", "api/v2/knowledge/(\\d+)", request -> {
            JsonObject item = knowledge(server, request.pathParams[0]);
            JsonObject fields = request.fields();
            copy(fields, item, ITEM_FIELDS);
            if (fields.has("status")) {
                item.add("status", fields.get("status"));
            }
            for (String top : new String[]{"topped", "category_topped"}) {
                if (fields.has(top) && fields.get(top).getAsBoolean()) {
                    item.addProperty(top + "_at", java.time.LocalDateTime.now().toString());
                } else if (fields.has(top)) {
                    item.remove(top + "_at");
                }
            }
            return ok(shown(server, request, item));
        });
        server.route("DELETE", "api/v2/knowledge/(\\d+)", request -> {
            knowledge(server, request.pathParams[0]).addProperty("deleted_at", java.time.LocalDateTime.now().toString());
            return ok(new JsonObject());
        });
        // The chapters of knowledge_id by sequence (the unpublished ones only to the author), and
        // one chapter: the paid content as for the item.
        server.route("GET", "api/v2/knowledge-chapters", request -> {
            List<JsonObject> chapters = new ArrayList<>();
            for (JsonObject chapter : server.collection("knowledge_chapters")) {
                if (chapter.get("knowledge_id").getAsString().equals(request.query.get("knowledge_id"))
                        && (request.query.get("published") == null || published(chapter) == "1".equals(request.query.get("published")))
                        && (published(chapter) || mine(server, request, chapter))) {
                    chapters.add(chapter);
                }
            }
            chapters.sort((a, b) -> Integer.compare(a.get("sequence").getAsInt(), b.get("sequence").getAsInt()));
            JsonArray page = new JsonArray();
            page(request, chapters).forEach(chapter -> page.add(shownChapter(server, request, chapter)));
            return ok(page);
        });
        server.route("GET", "api/v2/knowledge-chapters/(\\d+)", request -> {
            JsonObject chapter = server.find("knowledge_chapters", Long.parseLong(request.pathParams[0]));
            if (chapter == null) {
                throw new IllegalArgumentException("No such chapter");
            }
            JsonObject shown = shownChapter(server, request, chapter);
            String with = String.valueOf(request.query.get("with"));
            for (JsonObject other : server.collection("knowledge_chapters")) {
                int step = other.get("sequence").getAsInt() - chapter.get("sequence").getAsInt();
                if (other.get("knowledge_id").equals(chapter.get("knowledge_id")) && (step == 1 || step == -1)
                        && with.contains(step < 0 ? "prev" : "next") && published(other)) {
                    shown.add(step < 0 ? "prev" : "next", other);
                }
            }
            if (with.contains("knowledge")) {
                shown.add("knowledge", shown(server, request, knowledge(server, chapter.get("knowledge_id").getAsString())));
            }
            return ok(shown);
        });
        // The author writes a chapter of knowledge_id (unpublished, after the last one), changes
        // it, publishes it (published 1), or deletes it.
        server.route("POST", "api/v2/knowledge-chapters", request -> {
            JsonObject chapter = new JsonObject();
            chapter.add("knowledge_id", request.fields().get("knowledge_id"));
            chapter.addProperty("sequence", 1 + server.collection("knowledge_chapters").stream()
                    .filter(other -> other.get("knowledge_id").equals(chapter.get("knowledge_id")))
                    .mapToInt(other -> other.get("sequence").getAsInt()).max().orElse(0));
            chapter.addProperty("published", false);
            copy(request.fields(), chapter, CHAPTER_FIELDS);
            return ok(server.insert("knowledge_chapters", chapter));
        });
        server.route("PATCH", "api/v2/knowledge-chapters/(\\d+)", request -> {
            JsonObject chapter = server.find("knowledge_chapters", Long.parseLong(request.pathParams[0]));
            copy(request.fields(), chapter, CHAPTER_FIELDS);
            if (request.fields().has("published")) {
                chapter.addProperty("published", request.fields().get("published").getAsInt() == 1);
            }
            return ok(chapter);
        });
        server.route("DELETE", "api/v2/knowledge-chapters/(\\d+)", request -> {
            server.collection("knowledge_chapters").removeIf(chapter -> chapter.get("id").getAsString().equals(request.pathParams[0]));
            return ok(new JsonObject());
        });
        // The orders of the logged-in user as buyer (role user) or author (role author), of the pay
        // statuses asked (comma separated), not deleted by that side; with_extras adds the
        // knowledge item, the buyer and the author.
        server.route("GET", "api/v2/knowledge-orders", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            boolean author = "author".equals(request.query.get("role"));
            String statuses = request.query.get("pay_status");
            String extras = String.valueOf(request.query.get("with_extras"));
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : server.collection("knowledge_orders")) {
                if (me != null && order.get(author ? "author_id" : "user_id").getAsLong() == me.get("id").getAsLong()
                        && !(order.has(author ? "author_deleted" : "user_deleted") && order.get(author ? "author_deleted" : "user_deleted").getAsInt() == 1)
                        && (statuses == null || Arrays.asList(statuses.split(",")).contains(order.get("pay_status").getAsString()))
                        && (request.query.get("knowledge_id") == null || order.get("knowledge_id").getAsString().equals(request.query.get("knowledge_id")))) {
                    orders.add(order);
                }
            }
            orders.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            JsonArray page = new JsonArray();
            for (JsonObject order : page(request, orders)) {
                JsonObject shown = order.deepCopy();
                if (extras.contains("knowledge")) {
                    shown.add("knowledge", shown(server, request, knowledge(server, order.get("knowledge_id").getAsString())));
                }
                if (extras.contains("user")) {
                    shown.add("user", server.find("users", order.get("user_id").getAsLong()));
                }
                if (extras.contains("author")) {
                    shown.add("author", server.find("users", order.get("author_id").getAsLong()));
                }
                page.add(shown);
            }
            return ok(page);
        });
        // An order of the logged-in user for a knowledge item (knowledge_id, pay_score,
        // user_remark, address_id, pay_method). Without a pay method it is paid at once from the
        // user's coins ("currency": {sum}), which must cover pay_score, and no money may be left to
        // pay; with one (Alipay, WeChat) it waits for the payment gateway, which can't be had here.
        server.route("POST", "api/v2/knowledge-orders", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            JsonObject fields = request.fields();
            JsonObject item = knowledge(server, fields.get("knowledge_id").getAsString());
            long payScore = fields.has("pay_score") ? fields.get("pay_score").getAsLong() : 0;
            boolean viaGateway = fields.has("pay_method");
            long coins = WalletRoutes.coins(me);
            long price = item.get("price").getAsLong();
            long score = item.has("score") ? item.get("score").getAsLong() : 0;
            if (payScore > coins || !viaGateway && price + score - payScore > 0) {
                return AppServer.Response.error(422, "Your coins don't cover the order");
            }
            JsonObject order = NoticeRoutes.fromUser(server, request, new JsonObject());
            order.add("knowledge_id", item.get("id"));
            order.add("author_id", item.get("author_id"));
            order.add("user_id", me.get("id"));
            order.add("user_remark", fields.get("user_remark"));
            if (fields.has("address_id")) {
                order.add("address", server.find("addresses", fields.get("address_id").getAsLong()));
            }
            order.addProperty("total_amount", price);
            order.addProperty("total_score", score);
            server.insert("knowledge_orders", order);
            return OrderRoutes.settle(order, viaGateway, me, coins - payScore);
        });
        server.route("GET", "api/v2/knowledge-orders/(\\d+)", request -> ok(server.find("knowledge_orders", Long.parseLong(request.pathParams[0]))));
        // The buyer's or the author's side marks the order deleted, or sets its remarks.
        server.route("PATCH", "api/v2/knowledge-orders/(\\d+)", request -> {
            JsonObject order = server.find("knowledge_orders", Long.parseLong(request.pathParams[0]));
            if (order == null) {
                throw new IllegalArgumentException("No such order");
            }
            request.fields().entrySet().forEach(field -> order.add(field.getKey(), field.getValue()));
            return ok(order);
        });
    }

    private static AppServer.Response collect(AppServer server, AppServer.Request request, boolean collect) {
        JsonObject me = HomeRoutes.currentUser(server, request);
        JsonObject item = knowledge(server, request.pathParams[0]);
        server.collection("knowledge_collections").removeIf(collection -> collection.get("knowledge_id").equals(item.get("id"))
                && collection.get("user_id").equals(me.get("id")));
        if (collect) {
            JsonObject collection = new JsonObject();
            collection.add("knowledge_id", item.get("id"));
            collection.add("user_id", me.get("id"));
            server.insert("knowledge_collections", collection);
        }
        return ok(new JsonObject());
    }

    private static final String[] ITEM_FIELDS = {"title", "subtitle", "intro", "price", "score", "category_id"};
    private static final String[] CHAPTER_FIELDS = {"title", "free_content", "paid_content"};

    /**
     * Stores each of the names sent; one sent empty is removed (a chapter without paid content).
     */
    private static void copy(JsonObject fields, JsonObject target, String[] names) {
        for (String name : names) {
            if (fields.has(name) && fields.get(name).getAsString().isEmpty()) {
                target.remove(name);
            } else if (fields.has(name)) {
                target.add(name, fields.get(name));
            }
        }
    }

    private static boolean published(JsonObject chapter) {
        return chapter.has("published") && chapter.get("published").getAsBoolean();
    }

    private static List<JsonObject> page(AppServer.Request request, List<JsonObject> items) {
        int from = (int) Math.min(items.size(), DynamicRoutes.number(request.query.containsKey("offset")
                ? request.query.get("offset") : request.query.get("after"), 0));
        int limit = (int) DynamicRoutes.number(request.query.get("limit"), 15);
        return items.subList(from, Math.min(items.size(), from + limit));
    }

    private static JsonObject knowledge(AppServer server, String id) {
        JsonObject item = server.find("knowledge", Long.parseLong(id));
        if (item == null) {
            throw new IllegalArgumentException("No such knowledge");
        }
        return item;
    }

    private static JsonObject shownChapter(AppServer server, AppServer.Request request, JsonObject chapter) {
        JsonObject shown = chapter.deepCopy();
        shown.addProperty("has_paid_content", chapter.has("paid_content"));
        if (!shown(server, request, knowledge(server, chapter.get("knowledge_id").getAsString())).get("purchased").getAsBoolean()
                && !mine(server, request, chapter)) {
            shown.remove("paid_content");
        }
        return shown;
    }

    private static boolean mine(AppServer server, AppServer.Request request, JsonObject chapter) {
        JsonObject me = HomeRoutes.currentUser(server, request);
        return me != null && me.get("id").getAsLong() == knowledge(server, chapter.get("knowledge_id").getAsString()).get("author_id").getAsLong();
    }

    /**
     * The item as the logged-in user may see it: purchased, its paid orders counted, its cover
     * (empty without a picture), and the paid content only for its author or a buyer whose order
     * is paid.
     */
    static JsonObject shown(AppServer server, AppServer.Request request, JsonObject item) {
        JsonObject me = HomeRoutes.currentUser(server, request);
        boolean paid = false;
        for (JsonObject order : server.collection("knowledge_orders")) {
            paid |= me != null && order.get("knowledge_id").getAsLong() == item.get("id").getAsLong()
                    && order.get("user_id").getAsLong() == me.get("id").getAsLong() && "2".equals(order.get("pay_status").getAsString());
        }
        JsonObject shown = item.deepCopy();
        shown.addProperty("purchased", paid);
        shown.addProperty("orders_count", server.collection("knowledge_orders").stream().filter(order ->
                order.get("knowledge_id").equals(item.get("id")) && "2".equals(order.get("pay_status").getAsString())).count());
        shown.addProperty("chapters_count", server.collection("knowledge_chapters").stream()
                .filter(chapter -> chapter.get("knowledge_id").equals(item.get("id"))).count());
        shown.addProperty("liked", me != null && server.collection("knowledge_collections").stream().anyMatch(collection ->
                collection.get("knowledge_id").equals(item.get("id")) && collection.get("user_id").equals(me.get("id"))));
        JsonObject author = server.find("users", item.get("author_id").getAsLong());
        // with_extras "author" for the item, with "knowledge.author" for a chapter's item
        if ((request.query.get("with_extras") + "," + request.query.get("with")).contains("author") && author != null) {
            JsonObject shownAuthor = author.deepCopy();
            shownAuthor.addProperty("follower", me != null && server.collection("followings").stream().anyMatch(following ->
                    following.get("user_id").equals(me.get("id")) && following.get("target_id").equals(author.get("id"))));
            shown.add("author", shownAuthor);
        }
        if (!item.has("cover")) {
            shown.add("cover", new JsonObject());
        }
        shown.addProperty("has_paid_content", item.has("paid_content"));
        if (!paid && (me == null || me.get("id").getAsLong() != item.get("author_id").getAsLong())) {
            shown.remove("paid_content");
        }
        return shown;
    }
}
