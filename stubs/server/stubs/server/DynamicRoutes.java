package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * Dynamics (stored in "feeds"): the lists by type, publishing, and the actions on a dynamic (like,
 * collect, pin, delete), on its author (blacklist) and on its mask.
 */
final class DynamicRoutes {

    private static final int DEFAULT_LIMIT = 15;

    private DynamicRoutes() {
    }

    static void addAll(AppServer server) {
        // type "plane": the paper planes; "video": the video dynamics; "tandian": the store-visit
        // videos (those with "tandian" 1); "goods_comment": the reviews
        // of goods (those with a "commodity", of the goods resource_id); "knowledge_comment": those
        // of knowledge (with a "knowledge", of resource_id); "users": the dynamics of user_id; any
        // other: the rest.
        // Newest first, by page (from 1) or after the id after, limit a page.
        server.route("GET", "api/v2/feeds", request -> {
            String type = request.query.get("type");
            long after = number(request.query.get("after"), 0);
            int limit = (int) number(request.query.get("limit"), DEFAULT_LIMIT);
            // "users" without user_id: the logged-in user's, those on the screen (see CollectRoutes).
            JsonObject me = HomeRoutes.currentUser(server, request);
            String userId = request.query.containsKey("user_id") || me == null ? request.query.get("user_id") : me.get("id").getAsString();
            List<JsonObject> feeds = new ArrayList<>();
            for (JsonObject feed : server.collection("feeds")) {
                boolean plane = feed.has("plane") && feed.get("plane").getAsInt() == 1;
                boolean ofType = "plane".equals(type) ? plane
                        : "video".equals(type) ? CollectRoutes.hasVideo(feed)
                        : "tandian".equals(type) ? CollectRoutes.hasVideo(feed) && feed.has("tandian") && feed.get("tandian").getAsInt() == 1
                        : "goods_comment".equals(type) ? OrderRoutes.reviews(feed, "commodity", request.query.get("resource_id"))
                        : "knowledge_comment".equals(type) ? OrderRoutes.reviews(feed, "knowledge", request.query.get("resource_id"))
                        : "users".equals(type) ? String.valueOf(feed.get("user_id")).equals(userId)
                        && CollectRoutes.onScreen(feed, request.query.get("screen")) : !plane;
                if (ofType && (after <= 0 || feed.get("id").getAsLong() < after)) {
                    feeds.add(feed);
                }
            }
            feeds.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            int from = (int) Math.min(feeds.size(), (number(request.query.get("page"), 1) - 1) * limit);
            JsonArray page = new JsonArray();
            feeds.subList(from, Math.min(feeds.size(), from + limit)).forEach(feed -> page.add(DetailRoutes.withAuthor(server, feed)));
            return ok(page);
        });
        // A new dynamic of the logged-in user, as sent; the answer carries its id.
        server.route("POST", "api/v2/feeds", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject feed = request.fields();
            feed.remove("id");
            feed.add("user_id", user.get("id"));
            SendRoutes.keep(server, feed);
            server.insert("feeds", feed);
            OrderRoutes.review(server, feed);
            return ok(answer("Published", feed.get("id").getAsLong()));
        });
        server.route("POST", "api/v2/feeds/(\\d+)/like", request -> like(NoticeRoutes.digg(server, request, feed(server, request), true), true));
        server.route("DELETE", "api/v2/feeds/(\\d+)/unlike", request -> like(NoticeRoutes.digg(server, request, feed(server, request), false), false));
        server.route("DELETE", "api/v2/feeds/(\\d+)", request -> {
            server.collection("feeds").remove(feed(server, request));
            return ok(new JsonObject());
        });
        server.route("POST", "api/v2/feeds/(\\d+)/collections", request -> set(feed(server, request), "has_collect", true));
        server.route("DELETE", "api/v2/feeds/(\\d+)/uncollect", request -> set(feed(server, request), "has_collect", false));
        // type 1: stuck on top of its topic; 2: marked excellent
        server.route("POST", "api/v2/feeds/(\\d+)/pinneds", request -> set(feed(server, request),
                pinFlag(request.fields().get("type").getAsInt()), true));
        server.route("DELETE", "api/v2/feeds/(\\d+)/pinneds", request -> set(feed(server, request),
                pinFlag(Integer.parseInt(request.query.get("type"))), false));
        server.route("POST", "api/v2/user/black/(\\d+)", request -> {
            JsonObject black = new JsonObject();
            black.add("user_id", PersonalRoutes.me(server, request).get("id"));
            black.addProperty("target", Long.parseLong(request.pathParams[0]));
            return ok(server.insert("blacklist", black));
        });
        server.route("DELETE", "api/v2/user/black/(\\d+)", request -> {
            JsonObject me = PersonalRoutes.me(server, request);
            server.collection("blacklist").removeIf(black -> me.get("id").equals(black.get("user_id"))
                    && black.get("target").getAsString().equals(request.pathParams[0]));
            return ok(new JsonObject());
        });
        server.route("POST", "api/v2/masks/applies", request -> ok(server.insert("mask_applies", NoticeRoutes.fromUser(server, request, request.fields()))));
    }

    /**
     * Marks the dynamic liked or not, counting its likes.
     */
    private static AppServer.Response like(JsonObject feed, boolean liked) {
        boolean was = feed.has("has_digg") && feed.get("has_digg").getAsBoolean();
        int count = feed.has("feed_digg_count") ? feed.get("feed_digg_count").getAsInt() : 0;
        feed.addProperty("feed_digg_count", count + (liked == was ? 0 : liked ? 1 : -1));
        return set(feed, "has_digg", liked);
    }

    /**
     * A BaseJsonV2 answer: the message and the id of what it is about.
     */
    static JsonObject answer(String message, long id) {
        JsonObject answer = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        answer.add("message", messages);
        answer.addProperty("id", id);
        return answer;
    }

    private static String pinFlag(int type) {
        return type == 1 ? "hasTopTopicFeed" : "hasDigestFeed";
    }

    private static JsonObject feed(AppServer server, AppServer.Request request) {
        JsonObject feed = server.find("feeds", Long.parseLong(request.pathParams[0]));
        if (feed == null) {
            throw new IllegalArgumentException("No such dynamic");
        }
        return feed;
    }

    private static AppServer.Response set(JsonObject feed, String flag, boolean value) {
        feed.addProperty(flag, value);
        return ok(feed);
    }

    static long number(String value, long fallback) {
        return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
    }
}
