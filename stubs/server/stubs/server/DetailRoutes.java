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
 * A dynamic's detail and its comments (stored in "comments" as {feed_id, user_id, body,
 * created_at}), reports (stored in "reports" as {kind, target, reason, user_id}) and disabling a
 * user. A dynamic's comment toll is its "comment_paid": the coins (the user's currency.sum) that
 * each comment on it costs, taken from the commenter.
 */
final class DetailRoutes {

    private static final int DEFAULT_LIMIT = 15;

    private DetailRoutes() {
    }

    static void addAll(AppServer server) {
        server.route("GET", "api/v2/feeds/(\\d+)", request -> ok(withAuthor(server, feed(server, request))));
        // The dynamic's comments, newest first, after the comment after, limit a page; each with
        // its author as "user".
        server.route("GET", "api/v2/feeds/(\\d+)/comments", request -> {
            long feedId = feed(server, request).get("id").getAsLong();
            long after = DynamicRoutes.number(request.query.get("after"), 0);
            int limit = (int) DynamicRoutes.number(request.query.get("limit"), DEFAULT_LIMIT);
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : server.collection("comments")) {
                if (comment.get("feed_id").getAsLong() == feedId && (after <= 0 || comment.get("id").getAsLong() < after)) {
                    comments.add(comment);
                }
            }
            comments.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            JsonArray page = new JsonArray();
            comments.subList(0, Math.min(comments.size(), limit)).forEach(comment -> page.add(withUser(server, comment)));
            return ok(page);
        });
        // A comment of the logged-in user, who pays the dynamic's comment toll.
        server.route("POST", "api/v2/feeds/(\\d+)/comments", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject feed = feed(server, request);
            int toll = feed.has("comment_paid") ? feed.get("comment_paid").getAsInt() : 0;
            if (toll > 0 && !WalletRoutes.pay(user, toll)) {
                return AppServer.Response.error(403, "Not enough coins to comment");
            }
            JsonObject comment = new JsonObject();
            comment.add("feed_id", feed.get("id"));
            comment.add("user_id", user.get("id"));
            comment.add("body", request.fields().get("body"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            comment.addProperty("created_at", format.format(new Date()));
            server.insert("comments", comment);
            int count = feed.has("feed_comment_count") ? feed.get("feed_comment_count").getAsInt() : 0;
            feed.addProperty("feed_comment_count", count + 1);
            return ok(withUser(server, comment));
        });
        // A report of the thing target of a kind ("feeds", "users", "commodities", ...).
        server.route("PUT", "api/v2/user/report-([a-z-]+)/(\\d+)", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject report = request.fields();
            report.addProperty("kind", request.pathParams[0]);
            report.addProperty("target", Long.parseLong(request.pathParams[1]));
            report.add("user_id", user.get("id"));
            return ok(server.insert("reports", report));
        });
        server.route("PUT", "api/v2/users/(\\d+)/disable", request -> {
            JsonObject target = server.find("users", Long.parseLong(request.pathParams[0]));
            if (target == null) {
                return AppServer.Response.error(404, "Not Found");
            }
            target.addProperty("disabled", true);
            return ok(new JsonObject());
        });
    }

    private static JsonObject feed(AppServer server, AppServer.Request request) {
        JsonObject feed = server.find("feeds", Long.parseLong(request.pathParams[0]));
        if (feed == null) {
            throw new IllegalArgumentException("No such dynamic");
        }
        return feed;
    }

    /**
     * The dynamic as it is answered: with its author as "userInfoBean".
     */
    static JsonObject withAuthor(AppServer server, JsonObject feed) {
        JsonObject shown = feed.deepCopy();
        JsonObject author = server.find("users", feed.get("user_id").getAsLong());
        if (author != null) {
            shown.add("userInfoBean", author);
        }
        return shown;
    }

    private static JsonObject withUser(AppServer server, JsonObject comment) {
        JsonObject shown = comment.deepCopy();
        JsonObject user = server.find("users", comment.get("user_id").getAsLong());
        if (user != null) {
            shown.add("user", user);
        }
        return shown;
    }
}
