package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static stubs.server.AppServer.Response.ok;

/**
 * What the message screens show the logged-in user, from what the other routes keep: the likes on
 * its dynamics ("diggs": feed_id, user_id, created_at; kept by the like route), the comments on
 * them ("comments"), the requests to take off its mask ("mask_applies": target, user_id, feed_id,
 * amount, state 1 pending, 3 refused, 4 accepted; kept by the apply route) and its notifications
 * ("notifications": user_id, content, read, created_at). Lists are newest first, by page (from 1)
 * of limit.
 */
final class NoticeRoutes {

    private static final int DEFAULT_LIMIT = 15;
    private static final int MASK_PENDING = 1;
    private static final int MASK_REFUSED = 3;
    private static final int MASK_ACCEPTED = 4;

    private NoticeRoutes() {
    }

    static void addAll(AppServer server) {
        // Others' likes on the user's dynamics, each with its user and its dynamic ("feed").
        server.route("GET", "api/v2/user/feed-likes", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            if (me == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            return ok(page(request, onMyFeeds(server, me, server.collection("diggs"))));
        });
        // Others' comments on the user's dynamics, each with its user and its dynamic ("feed").
        server.route("GET", "api/v2/user/feed-comments", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            if (me == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            return ok(page(request, onMyFeeds(server, me, server.collection("comments"))));
        });
        // The requests to take off the user's mask (p_index 0, "user" the applicant) and the
        // masks taken off at the user's request (p_index 1, "user" the one who took it off);
        // "index" is the request's id.
        server.route("GET", "api/v2/masks/applies", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            if (me == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            long myId = me.get("id").getAsLong();
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject apply : server.collection("mask_applies")) {
                int state = apply.has("state") ? apply.get("state").getAsInt() : MASK_PENDING;
                boolean toMe = apply.get("target").getAsLong() == myId;
                boolean takenOffForMe = apply.has("user_id") && apply.get("user_id").getAsLong() == myId && state == MASK_ACCEPTED;
                if (!toMe && !takenOffForMe) {
                    continue;
                }
                JsonObject message = apply.deepCopy();
                message.add("index", apply.get("id"));
                message.addProperty("state", state);
                message.addProperty("p_index", toMe ? 0 : 1);
                JsonObject user = toMe ? (apply.has("user_id") ? server.find("users", apply.get("user_id").getAsLong()) : null)
                        : server.find("users", apply.get("target").getAsLong());
                if (user != null) {
                    message.add("user", user);
                }
                JsonObject feed = server.find("feeds", apply.get("feed_id").getAsLong());
                if (feed != null) {
                    message.add("feed", DetailRoutes.withAuthor(server, feed));
                }
                messages.add(message);
            }
            return ok(page(request, messages));
        });
        // The user accepts (state 4) or refuses (state 3) a request to take off its mask; accepted,
        // the coins offered go from the asker to the user.
        server.route("PATCH", "api/v2/masks/applies/(\\d+)", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            JsonObject apply = server.find("mask_applies", Long.parseLong(request.pathParams[0]));
            if (me == null || apply == null) {
                return AppServer.Response.error(me == null ? 401 : 404, me == null ? "Unauthenticated." : "Not Found");
            }
            if (apply.get("target").getAsLong() != me.get("id").getAsLong()) {
                return AppServer.Response.error(403, "Not your mask");
            }
            if (answered(apply)) {
                return AppServer.Response.error(403, "The request was answered already");
            }
            int state = request.fields().get("state").getAsInt();
            if (state == MASK_ACCEPTED && !WalletRoutes.transfer(server.find("users", apply.get("user_id").getAsLong()), me,
                    apply.get("amount").getAsLong())) {
                return AppServer.Response.error(403, "Not enough coins for the request");
            }
            apply.addProperty("state", state);
            return ok(DynamicRoutes.answer(state == MASK_ACCEPTED ? "Accepted" : "Refused", apply.get("id").getAsLong()));
        });
        server.route("GET", "api/v2/user/notifications", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            if (me == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject notification : server.collection("notifications")) {
                if (notification.get("user_id").getAsLong() == me.get("id").getAsLong()) {
                    mine.add(notification);
                }
            }
            return ok(page(request, mine));
        });
        // Marks all the user's notifications read.
        server.route("PATCH", "api/v2/user/notifications", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            if (me == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            for (JsonObject notification : server.collection("notifications")) {
                if (notification.get("user_id").getAsLong() == me.get("id").getAsLong()) {
                    notification.addProperty("read", true);
                }
            }
            return ok(new JsonObject());
        });
    }

    /**
     * Keeps (liked) or drops the logged-in user's like of the dynamic in "diggs"; answers the
     * dynamic.
     */
    static JsonObject digg(AppServer server, AppServer.Request request, JsonObject feed, boolean liked) {
        JsonObject me = HomeRoutes.currentUser(server, request);
        if (me != null) {
            server.collection("diggs").removeIf(digg -> digg.get("feed_id").equals(feed.get("id"))
                    && digg.get("user_id").equals(me.get("id")));
            if (liked) {
                JsonObject digg = new JsonObject();
                digg.add("feed_id", feed.get("id"));
                server.insert("diggs", fromUser(server, request, digg));
            }
        }
        return feed;
    }

    /**
     * The object with the logged-in user as its "user_id" and the time now as its "created_at".
     */
    static JsonObject fromUser(AppServer server, AppServer.Request request, JsonObject object) {
        JsonObject me = HomeRoutes.currentUser(server, request);
        if (me != null) {
            object.add("user_id", me.get("id"));
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        object.addProperty("created_at", format.format(new Date()));
        return object;
    }

    /**
     * Those of the things (each with feed_id and user_id) that others did on the user's dynamics,
     * each with its "user" and its dynamic as "feed".
     */
    private static List<JsonObject> onMyFeeds(AppServer server, JsonObject me, List<JsonObject> things) {
        long myId = me.get("id").getAsLong();
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject thing : things) {
            JsonObject feed = server.find("feeds", thing.get("feed_id").getAsLong());
            long userId = thing.get("user_id").getAsLong();
            if (feed == null || feed.get("user_id").getAsLong() != myId || userId == myId) {
                continue;
            }
            JsonObject one = thing.deepCopy();
            JsonObject user = server.find("users", userId);
            if (user != null) {
                one.add("user", user);
            }
            one.add("feed", DetailRoutes.withAuthor(server, feed));
            shown.add(one);
        }
        return shown;
    }

    /**
     * The page ("page" from 1, "limit") of the objects, newest first.
     */
    private static JsonArray page(AppServer.Request request, List<JsonObject> objects) {
        List<JsonObject> sorted = new ArrayList<>(objects);
        sorted.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        int limit = (int) DynamicRoutes.number(request.query.get("limit"), DEFAULT_LIMIT);
        int from = (int) Math.min(sorted.size(), (DynamicRoutes.number(request.query.get("page"), 1) - 1) * limit);
        JsonArray page = new JsonArray();
        sorted.subList(from, Math.min(sorted.size(), from + limit)).forEach(page::add);
        return page;
    }

    /**
     * Whether a request to take off a mask was accepted or refused already: it can't be answered again.
     */
    static boolean answered(JsonObject apply) {
        return apply.has("state") && apply.get("state").getAsInt() >= MASK_REFUSED;
    }
}
