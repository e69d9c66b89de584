package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubs.server.AppServer.Response.ok;

/**
 * Q&A topics ("qa_topics": title, description, images (the node of an uploaded file), user_id):
 * the list, one topic, creating and changing one, and its dynamics, the stored dynamics whose text
 * holds "#title#".
 */
final class TopicRoutes {

    private TopicRoutes() {
    }

    static void addAll(AppServer server) {
        // Newest first, after the id after, a page at a time.
        server.route("GET", "api/v2/qa-topics", request -> {
            long after = DynamicRoutes.number(request.query.get("after"), 0);
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject topic : server.collection("qa_topics")) {
                if (after <= 0 || topic.get("id").getAsLong() < after) {
                    topics.add(topic);
                }
            }
            topics.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            JsonArray page = new JsonArray();
            topics.subList(0, Math.min(topics.size(), 15)).forEach(topic -> page.add(shown(server, topic)));
            return ok(page);
        });
        // By id, or by title without one.
        server.route("GET", "api/v2/qa-topics/show", request -> {
            String id = request.query.get("id");
            for (JsonObject topic : server.collection("qa_topics")) {
                if (id != null ? topic.get("id").getAsString().equals(id) : topic.get("title").getAsString().equals(request.query.get("title"))) {
                    return ok(shown(server, topic));
                }
            }
            return AppServer.Response.error(404, "No such topic");
        });
        server.route("POST", "api/v2/qa-topics", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject topic = request.fields();
            if (!topic.has("title") || topic.get("title").getAsString().trim().isEmpty()) {
                return AppServer.Response.error(422, "The title is required.");
            }
            topic.remove("id");
            topic.add("user_id", user.get("id"));
            return ok(DynamicRoutes.answer("Created", server.insert("qa_topics", topic).get("id").getAsLong()));
        });
        // The fields sent replace the topic's.
        server.route("PATCH", "api/v2/qa-topics/(\\d+)", request -> {
            JsonObject topic = server.find("qa_topics", Long.parseLong(request.pathParams[0]));
            JsonObject changes = request.fields();
            changes.remove("id");
            changes.entrySet().forEach(field -> topic.add(field.getKey(), field.getValue()));
            return ok(DynamicRoutes.answer("Updated", topic.get("id").getAsLong()));
        });
        // type "hot": the most liked first; else the newest first; a page at a time, from the one
        // after the dynamic after in that order.
        server.route("GET", "api/v2/qa-topics/(\\d+)/feeds", request -> {
            long after = DynamicRoutes.number(request.query.get("after"), 0);
            List<JsonObject> feeds = feeds(server, server.find("qa_topics", Long.parseLong(request.pathParams[0])));
            boolean hot = "hot".equals(request.query.get("type"));
            feeds.sort((a, b) -> hot ? Long.compare(likes(b), likes(a)) : Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            int from = 0;
            for (int i = 0; i < feeds.size(); i++) {
                if (feeds.get(i).get("id").getAsLong() == after) {
                    from = i + 1;
                }
            }
            JsonArray page = new JsonArray();
            feeds.subList(from, Math.min(feeds.size(), from + 15)).forEach(feed -> page.add(DetailRoutes.withAuthor(server, feed)));
            return ok(page);
        });
    }

    private static List<JsonObject> feeds(AppServer server, JsonObject topic) {
        List<JsonObject> feeds = new ArrayList<>();
        for (JsonObject feed : server.collection("feeds")) {
            if (feed.has("feed_content") && feed.get("feed_content").getAsString().contains("#" + topic.get("title").getAsString() + "#")) {
                feeds.add(feed);
            }
        }
        return feeds;
    }

    private static long likes(JsonObject feed) {
        return feed.has("feed_digg_count") ? feed.get("feed_digg_count").getAsLong() : 0;
    }

    /**
     * The topic with its sender, its picture's url and the number of users who posted in it.
     */
    private static JsonObject shown(AppServer server, JsonObject topic) {
        JsonObject shown = topic.deepCopy();
        shown.add("user", server.find("users", topic.get("user_id").getAsLong()));
        if (topic.has("images")) {
            JsonObject file = Routes.file(server, topic.get("images").getAsString());
            if (file != null) {
                shown.add("images", file.get("url"));
            }
        }
        Set<String> joined = new HashSet<>();
        feeds(server, topic).forEach(feed -> joined.add(feed.get("user_id").getAsString()));
        shown.addProperty("join_count", joined.size());
        return shown;
    }
}
