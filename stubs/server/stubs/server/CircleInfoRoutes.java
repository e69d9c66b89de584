package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * Creating and changing a circle ("circles"; its picture is the node of a stored file, its
 * category "cid" one of "circle_categories": id, name), its members ("circle_members": topic_id,
 * user_id) as a circle shows them, added and removed, the friends that can be added (users that
 * the user follows and who follow back, "followings": user_id, target_id) and the circle rules'
 * page ("circle_rules": content).
 */
final class CircleInfoRoutes {

    private CircleInfoRoutes() {
    }

    static void addAll(AppServer server) {
        // A circle of the logged-in user, who is its creator and first member.
        server.route("POST", "api/v2/feed/topics", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject circle = new JsonObject();
            circle.add("creator_user_id", user.get("id"));
            circle.addProperty("followers_count", 1);
            change(server, circle, request.fields());
            server.insert("circles", circle);
            JsonObject member = new JsonObject();
            member.add("topic_id", circle.get("id"));
            member.add("user_id", user.get("id"));
            server.insert("circle_members", member);
            return ok(DynamicRoutes.answer("Created", circle.get("id").getAsLong()));
        });
        // The circle's creator changes the fields sent.
        server.route("PATCH", "api/v2/feed/topics/(\\d+)", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            JsonObject circle = server.find("circles", Long.parseLong(request.pathParams[0]));
            if (user == null || circle == null) {
                return AppServer.Response.error(user == null ? 401 : 404, user == null ? "Unauthenticated." : "Not Found");
            }
            if (!circle.get("creator_user_id").equals(user.get("id"))) {
                return AppServer.Response.error(403, "Only the circle's creator may change it");
            }
            change(server, circle, request.fields());
            return ok(DynamicRoutes.answer("Saved", circle.get("id").getAsLong()));
        });
        server.route("GET", "api/v2/feed/topics/topicCategory", request -> ok(server.collection("circle_categories")));
        // The circle's members whose name holds name; from offset, limit of them.
        server.route("GET", "api/v2/feed/topics/(\\d+)/followers", request -> {
            String name = request.query.get("name");
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject member : members(server, Long.parseLong(request.pathParams[0]))) {
                if (name == null || member.has("name") && member.get("name").getAsString().contains(name)) {
                    members.add(member);
                }
            }
            int from = (int) Math.min(members.size(), DynamicRoutes.number(request.query.get("offset"), 0));
            int limit = (int) DynamicRoutes.number(request.query.get("limit"), members.size());
            JsonArray page = new JsonArray();
            members.subList(from, Math.min(members.size(), from + limit)).forEach(page::add);
            return ok(page);
        });
        // Removes the users of the ids "1,2" ("members") from the circle.
        server.route("DELETE", "api/v2/members/feed-topics/(\\d+)", request -> {
            JsonObject circle = server.find("circles", Long.parseLong(request.pathParams[0]));
            if (HomeRoutes.currentUser(server, request) == null || circle == null) {
                return AppServer.Response.error(circle == null ? 404 : 401, circle == null ? "Not Found" : "Unauthenticated.");
            }
            List<String> ids = Arrays.asList(request.query.get("members").split(","));
            List<JsonObject> memberships = server.collection("circle_members");
            int before = memberships.size();
            memberships.removeIf(member -> member.get("topic_id").equals(circle.get("id"))
                    && ids.contains(member.get("user_id").getAsString()));
            circle.addProperty("followers_count", followers(circle) - (before - memberships.size()));
            return ok(DynamicRoutes.answer("Removed", circle.get("id").getAsLong()));
        });
        // The logged-in user's friends whose name holds keyword, with the user's friend groups that
        // hold them; from offset, limit of them.
        server.route("GET", "api/v2/user/friends", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            String keyword = request.query.get("keyword");
            List<JsonObject> friends = new ArrayList<>();
            for (JsonObject other : server.collection("users")) {
                if (follows(server, user, other) && follows(server, other, user)
                        && (keyword == null || other.has("name") && other.get("name").getAsString().contains(keyword))) {
                    friends.add(ContactRoutes.withGroups(server, user, other));
                }
            }
            return ok(PeopleRoutes.page(friends, request));
        });
        server.route("GET", "api/v2/circle-agreement", request -> {
            List<JsonObject> rules = server.collection("circle_rules");
            String rule = rules.isEmpty() ? "" : rules.get(rules.size() - 1).get("content").getAsString();
            return AppServer.Response.html("<html><body><p>" + rule + "</p></body></html>");
        });
    }

    /**
     * Adds the users of the ids "1,2" ("members") to the circle.
     */
    static AppServer.Response addMembers(AppServer server, AppServer.Request request) {
        JsonObject circle = server.find("circles", Long.parseLong(request.pathParams[0]));
        if (HomeRoutes.currentUser(server, request) == null || circle == null) {
            return AppServer.Response.error(circle == null ? 404 : 401, circle == null ? "Not Found" : "Unauthenticated.");
        }
        int added = 0;
        for (String id : request.fields().get("members").getAsString().split(",")) {
            if (server.find("users", Long.parseLong(id)) != null && server.collection("circle_members").stream().noneMatch(member ->
                    member.get("topic_id").equals(circle.get("id")) && member.get("user_id").getAsString().equals(id))) {
                JsonObject member = new JsonObject();
                member.add("topic_id", circle.get("id"));
                member.addProperty("user_id", Long.parseLong(id));
                server.insert("circle_members", member);
                added++;
            }
        }
        circle.addProperty("followers_count", followers(circle) + added);
        return ok(DynamicRoutes.answer("Added", circle.get("id").getAsLong()));
    }

    /**
     * Adds to the circle as user sees it its members ("userList") and the user's level in it
     * ("user_level": 2 for its creator, 1 for a member, 0 for others).
     */
    static void withMembers(AppServer server, JsonObject circle, JsonObject user) {
        JsonArray userList = new JsonArray();
        int level = 0;
        for (JsonObject member : members(server, circle.get("id").getAsLong())) {
            userList.add(member);
            if (user != null && member.get("id").equals(user.get("id"))) {
                level = 1;
            }
        }
        if (user != null && circle.has("creator_user_id") && circle.get("creator_user_id").equals(user.get("id"))) {
            level = 2;
        }
        circle.add("userList", userList);
        circle.addProperty("user_level", level);
    }

    private static List<JsonObject> members(AppServer server, long circleId) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject member : server.collection("circle_members")) {
            JsonObject user = server.find("users", member.get("user_id").getAsLong());
            if (member.get("topic_id").getAsLong() == circleId && user != null) {
                users.add(user);
            }
        }
        return users;
    }

    private static int followers(JsonObject circle) {
        return circle.has("followers_count") ? circle.get("followers_count").getAsInt() : 0;
    }

    private static boolean follows(AppServer server, JsonObject user, JsonObject target) {
        return server.collection("followings").stream().anyMatch(following ->
                following.get("user_id").equals(user.get("id")) && following.get("target_id").equals(target.get("id")));
    }

    /**
     * Sets the fields sent on the circle: the picture's node becomes {url}, the category id its
     * category.
     */
    private static void change(AppServer server, JsonObject circle, JsonObject fields) {
        for (String key : fields.keySet()) {
            JsonElement value = fields.get(key);
            if ("logo".equals(key)) {
                JsonObject file = Routes.file(server, value.getAsString());
                if (file == null) {
                    throw new IllegalArgumentException("No such file");
                }
                JsonObject logo = new JsonObject();
                logo.add("url", file.get("url"));
                circle.add("logo", logo);
            } else if ("cid".equals(key)) {
                JsonObject category = server.find("circle_categories", value.getAsLong());
                if (category == null) {
                    throw new IllegalArgumentException("No such category");
                }
                JsonArray categories = new JsonArray();
                categories.add(category);
                circle.add("cid", categories);
            } else {
                circle.add(key, value);
            }
        }
    }
}
