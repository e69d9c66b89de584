package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.AppServer.Response.ok;

/**
 * Circles ("circles": id, name, type, creator_user_id, followers_count, post_new ...), who has
 * joined which ("circle_members": topic_id, user_id), joining and leaving, a circle's modules, and
 * the circles' rank.
 */
final class CircleRoutes {

    private CircleRoutes() {
    }

    static void addAll(AppServer server) {
        // Circles by id, those of a type ("only" or "type") whose name has q (or "search"), after
        // the circle "index" (or "offset").
        server.route("GET", "api/v2/feed/topics", request -> {
            Map<String, String> query = request.query;
            String type = first(query.get("only"), query.get("type"));
            String keyword = first(query.get("q"), query.get("search"));
            JsonObject user = HomeRoutes.currentUser(server, request);
            List<JsonObject> circles = new ArrayList<>();
            for (JsonObject circle : server.collection("circles")) {
                if ((type == null || circle.has("type") && type.equals(circle.get("type").getAsString()))
                        && (keyword == null || circle.get("name").getAsString().contains(keyword))) {
                    circles.add(followed(server, circle, user));
                }
            }
            return ok(page(circles, first(query.get("index"), query.get("offset")), query.get("limit")));
        });
        // The circles the user has joined, of the type "type" (all when none), after the circle "after".
        server.route("GET", "api/v2/user/followed-topics", request -> {
            String type = request.query.get("type");
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            List<JsonObject> circles = new ArrayList<>();
            for (JsonObject member : server.collection("circle_members")) {
                if (member.get("user_id").getAsLong() == user.get("id").getAsLong()) {
                    JsonObject circle = server.find("circles", member.get("topic_id").getAsLong());
                    if (circle != null && (type == null || circle.has("type") && type.equals(circle.get("type").getAsString()))) {
                        circles.add(followed(server, circle, user));
                    }
                }
            }
            circles.sort((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()));
            return ok(page(circles, request.query.get("after"), request.query.get("limit")));
        });
        // A circle, with has_followed for the logged-in user, and has_applied while the user's
        // application to it waits.
        server.route("GET", "api/v2/feed/topics/(\\d+)", request -> {
            JsonObject circle = server.find("circles", Long.parseLong(request.pathParams[0]));
            if (circle == null) {
                return AppServer.Response.error(404, "Not Found");
            }
            JsonObject user = HomeRoutes.currentUser(server, request);
            JsonObject answer = circle.deepCopy();
            answer.addProperty("has_followed", isMember(server, circle, user));
            answer.addProperty("has_applied", user != null && server.collection("friend_requests").stream().anyMatch(apply ->
                    apply.has("circle") && apply.getAsJsonObject("circle").get("id").equals(circle.get("id"))
                            && apply.get("user_id").equals(user.get("id")) && apply.get("status").getAsInt() == 0));
            CircleInfoRoutes.withMembers(server, answer, user);
            return ok(answer);
        });
        // A circle's modules ("circle_modules": id, title, topic_id, user_id); the logged-in user
        // adds one (POST title) or renames one (PATCH title).
        server.route("GET", "api/v2/feed/topic/(\\d+)/module", request -> {
            JsonArray modules = new JsonArray();
            for (JsonObject module : server.collection("circle_modules")) {
                if (module.get("topic_id").getAsString().equals(request.pathParams[0])) {
                    modules.add(module);
                }
            }
            return ok(modules);
        });
        server.route("POST", "api/v2/feed/topic/(\\d+)/module", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject module = new JsonObject();
            module.add("title", request.fields().get("title"));
            module.addProperty("topic_id", Long.parseLong(request.pathParams[0]));
            module.add("user_id", user.get("id"));
            return ok(DynamicRoutes.answer("Created", server.insert("circle_modules", module).get("id").getAsLong()));
        });
        server.route("PATCH", "api/v2/feed/topic/(\\d+)/module/(\\d+)", request -> {
            JsonObject module = server.find("circle_modules", Long.parseLong(request.pathParams[1]));
            if (HomeRoutes.currentUser(server, request) == null || module == null) {
                return AppServer.Response.error(module == null ? 404 : 401, module == null ? "Not Found" : "Unauthenticated.");
            }
            module.add("title", request.fields().get("title"));
            return ok(DynamicRoutes.answer("Updated", module.get("id").getAsLong()));
        });
        // The logged-in user joins (PUT) or leaves (DELETE) the circle; its followers_count follows.
        // A PUT with "members" adds those users instead.
        server.route("PUT", "api/v2/user/feed-topics/(\\d+)", request -> request.fields().has("members")
                ? CircleInfoRoutes.addMembers(server, request) : join(server, request, true));
        server.route("DELETE", "api/v2/user/feed-topics/(\\d+)", request -> join(server, request, false));
        // The circles ranked by their members, most first: {"topics": [{"rank", "topic"}]}.
        server.route("GET", "api/v2/topics-rank", request -> {
            List<JsonObject> circles = new ArrayList<>(server.collection("circles"));
            circles.sort((a, b) -> Integer.compare(members(b), members(a)));
            JsonArray topics = new JsonArray();
            for (int i = 0; i < circles.size(); i++) {
                JsonObject entry = new JsonObject();
                entry.addProperty("rank", i + 1);
                entry.add("topic", circles.get(i));
                topics.add(entry);
            }
            JsonObject rank = new JsonObject();
            rank.add("topics", topics);
            return ok(rank);
        });
    }

    static AppServer.Response join(AppServer server, AppServer.Request request, boolean join) {
        JsonObject user = HomeRoutes.currentUser(server, request);
        JsonObject circle = server.find("circles", Long.parseLong(request.pathParams[0]));
        if (user == null || circle == null) {
            return AppServer.Response.error(user == null ? 401 : 404, user == null ? "Unauthenticated." : "Not Found");
        }
        // a circle joined "afterAudit" takes the user's application instead: a request to its
        // creator, who agrees to it among the friend requests
        if (join && circle.has("join_permission") && "afterAudit".equals(circle.get("join_permission").getAsString())
                && !circle.get("creator_user_id").equals(user.get("id"))) {
            JsonObject apply = new JsonObject();
            apply.add("user_id", user.get("id"));
            apply.add("target_id", circle.get("creator_user_id"));
            apply.addProperty("status", 0);
            apply.addProperty("remark", "申请加入" + circle.get("name").getAsString());
            apply.addProperty("amount", 0);
            apply.add("circle", circle.deepCopy());
            server.insert("friend_requests", apply);
            return ok(DynamicRoutes.answer("Applied", circle.get("id").getAsLong()));
        }
        boolean removed = server.collection("circle_members").removeIf(member ->
                member.get("topic_id").equals(circle.get("id")) && member.get("user_id").equals(user.get("id")));
        if (join) {
            JsonObject member = new JsonObject();
            member.add("topic_id", circle.get("id"));
            member.add("user_id", user.get("id"));
            server.insert("circle_members", member);
        }
        circle.addProperty("followers_count", members(circle) + (join == removed ? 0 : join ? 1 : -1));
        return ok(DynamicRoutes.answer(join ? "Joined" : "Left", circle.get("id").getAsLong()));
    }

    private static boolean isMember(AppServer server, JsonObject circle, JsonObject user) {
        return user != null && server.collection("circle_members").stream().anyMatch(member ->
                member.get("topic_id").equals(circle.get("id")) && member.get("user_id").equals(user.get("id")));
    }

    /**
     * The circle as a list shows it to user: with isFollowTopic and has_followed, whether user has
     * joined it.
     */
    static JsonObject followed(AppServer server, JsonObject circle, JsonObject user) {
        JsonObject answer = circle.deepCopy();
        answer.addProperty("isFollowTopic", isMember(server, circle, user));
        answer.addProperty("has_followed", isMember(server, circle, user));
        return answer;
    }

    private static int members(JsonObject circle) {
        return circle.has("followers_count") ? circle.get("followers_count").getAsInt() : 0;
    }

    private static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : b != null && !b.isEmpty() ? b : null;
    }

    /**
     * The circles after the one with id after (all when null), at most limit of them.
     */
    private static JsonArray page(List<JsonObject> circles, String after, String limit) {
        JsonArray page = new JsonArray();
        for (JsonObject circle : circles) {
            if ((after == null || circle.get("id").getAsLong() > Long.parseLong(after))
                    && (limit == null || page.size() < Integer.parseInt(limit))) {
                page.add(circle);
            }
        }
        return page;
    }
}
