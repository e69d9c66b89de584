package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubs.server.AppServer.Response.ok;

/**
 * The masks a dynamic can be posted under (stored in "masks" as {mask_name, icon}), a dynamic's
 * comment toll (its "comment_paid", see DetailRoutes) and which dynamics a user's feed shows
 * (stored in "feed_views" as {user_id, v_half, v_mask}).
 */
final class MaskTollRoutes {

    private MaskTollRoutes() {
    }

    static void addAll(AppServer server) {
        // All masks, and the one the logged-in user's newest masked dynamic went out under.
        server.route("GET", "api/v2/user/masks", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            server.collection("masks").forEach(list::add);
            answer.add("list", list);
            long newest = 0;
            for (JsonObject feed : server.collection("feeds")) {
                if (feed.get("user_id").getAsLong() == user.get("id").getAsLong() && feed.has("mask") && feed.get("mask").isJsonObject()
                        && feed.get("id").getAsLong() > newest) {
                    newest = feed.get("id").getAsLong();
                    answer.add("last_mask", feed.get("mask"));
                }
            }
            return ok(answer);
        });
        // The price of each comment on a dynamic, set by its author only.
        server.route("PUT", "api/v2/feeds/(\\d+)/comment-paid", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject feed = server.find("feeds", Long.parseLong(request.pathParams[0]));
            if (feed == null) {
                throw new IllegalArgumentException("No such dynamic");
            }
            if (feed.get("user_id").getAsLong() != user.get("id").getAsLong()) {
                return AppServer.Response.error(403, "Only its author can set a dynamic's comment toll");
            }
            feed.addProperty("comment_paid", request.fields().get("amount").getAsInt());
            return ok(DynamicRoutes.answer("Set", feed.get("id").getAsLong()));
        });
        server.route("GET", "api/v2/user/feed-view", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject view = feedView(server, user);
            return ok(view == null ? new JsonObject() : view);
        });
        server.route("PUT", "api/v2/user/feed-view", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject view = feedView(server, user);
            if (view == null) {
                view = new JsonObject();
                view.add("user_id", user.get("id"));
                server.insert("feed_views", view);
            }
            JsonObject fields = request.fields();
            view.addProperty("v_half", fields.get("v_half").getAsInt());
            view.addProperty("v_mask", fields.get("v_mask").getAsInt());
            return ok(view);
        });
    }

    /**
     * The user's feed view setting, or null while none is kept.
     */
    private static JsonObject feedView(AppServer server, JsonObject user) {
        for (JsonObject view : server.collection("feed_views")) {
            if (view.get("user_id").getAsLong() == user.get("id").getAsLong()) {
                return view;
            }
        }
        return null;
    }
}
