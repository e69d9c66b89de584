package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * Collections: the dynamics collected (a dynamic of "feeds" marked has_collect, see
 * DynamicRoutes), by screen.
 */
final class CollectRoutes {

    private static final int DEFAULT_LIMIT = 15;

    private CollectRoutes() {
    }

    static void addAll(AppServer server) {
        // The collected dynamics on the screen, newest first, after the id after.
        server.route("GET", "api/v2/feeds/collections", request -> {
            if (!request.query.containsKey("user_id") && HomeRoutes.currentUser(server, request) == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            String screen = request.query.get("screen");
            long after = DynamicRoutes.number(request.query.get("after"), 0);
            List<JsonObject> feeds = new ArrayList<>();
            for (JsonObject feed : server.collection("feeds")) {
                boolean collected = feed.has("has_collect") && feed.get("has_collect").getAsBoolean();
                if (collected && onScreen(feed, screen) && (after <= 0 || feed.get("id").getAsLong() < after)) {
                    feeds.add(feed);
                }
            }
            feeds.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            JsonArray page = new JsonArray();
            feeds.subList(0, Math.min(feeds.size(), DEFAULT_LIMIT)).forEach(feed -> page.add(DetailRoutes.withAuthor(server, feed)));
            return ok(page);
        });
    }

    /**
     * Whether the dynamic is on the screen: "feed", the dynamics in no circle and not asking for
     * help; "need", the help posts; "topic", the circle posts; "video", the video dynamics; none,
     * all.
     */
    static boolean onScreen(JsonObject feed, String screen) {
        boolean need = NeedRoutes.isNeed(feed);
        boolean topic = feed.has("topic") && feed.get("topic").isJsonObject();
        return screen == null || ("video".equals(screen) ? hasVideo(feed)
                : "need".equals(screen) ? need : "topic".equals(screen) ? topic : !need && !topic);
    }

    static boolean hasVideo(JsonObject feed) {
        return feed.has("video") && feed.get("video").isJsonObject();
    }
}
