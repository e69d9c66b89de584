package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * The logged-in user's contacts: friend requests ("friend_requests": user_id who asks, target_id
 * who is asked, status 0 unanswered, 1 agreed, 2 refused, type, remark, amount of flowers, and for a
 * circle's request the circle), which make two users friends (each following the other, in
 * "followings") or a member of the circle ("circle_members") when agreed; the friend groups
 * ("friend_groups": user_id, title, is_default 0 for the user's default group, members: user ids);
 * and the users of phone numbers.
 */
final class ContactRoutes {

    private ContactRoutes() {
    }

    static void addAll(AppServer server) {
        server.route("GET", "api/v2/user/friend-groups", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonArray groups = new JsonArray();
            for (JsonObject group : server.collection("friend_groups")) {
                if (group.get("user_id").equals(user.get("id"))) {
                    groups.add(shown(server, group));
                }
            }
            return ok(groups);
        });
        // A new group of the user, of a title that none of its groups has.
        server.route("POST", "api/v2/user/friend-groups", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            String title = title(server, user, request);
            JsonObject group = new JsonObject();
            group.add("user_id", user.get("id"));
            group.addProperty("title", title);
            group.addProperty("is_default", 1);
            group.add("members", new JsonArray());
            return ok(shown(server, server.insert("friend_groups", group)));
        });
        server.route("PATCH", "api/v2/user/friend-groups/(\\d+)", request -> {
            JsonObject group = ownGroup(server, request);
            group.addProperty("title", title(server, HomeRoutes.currentUser(server, request), request));
            return ok(shown(server, group));
        });
        server.route("DELETE", "api/v2/user/friend-groups/(\\d+)", request -> {
            server.collection("friend_groups").remove(ownGroup(server, request));
            return ok(new JsonObject());
        });
        // The friend goes into the user's groups of the ids "groups[]" and out of its other groups;
        // the default group, which the app never offers for this, stays as it is.
        server.route("PUT", "api/v2/user/friend-groups/users/(\\d+)", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            JsonObject friend = server.find("users", Long.parseLong(request.pathParams[0]));
            if (user == null || friend == null) {
                return AppServer.Response.error(user == null ? 401 : 404, user == null ? "Unauthenticated." : "Not Found");
            }
            List<String> ids = values(request, "groups[]");
            for (JsonObject group : server.collection("friend_groups")) {
                if (group.get("user_id").equals(user.get("id")) && group.get("is_default").getAsInt() != 0) {
                    JsonArray members = group.getAsJsonArray("members");
                    members.remove(friend.get("id"));
                    if (ids.contains(group.get("id").getAsString())) {
                        members.add(friend.get("id"));
                    }
                }
            }
            return ok(new JsonObject());
        });
        // The requests to the user, the newest first, each with the user who asks.
        server.route("GET", "api/v2/user/friend-requests", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonArray requests = new JsonArray();
            List<JsonObject> all = server.collection("friend_requests");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject friendRequest = all.get(i);
                if (friendRequest.get("target_id").equals(user.get("id"))) {
                    JsonObject shown = friendRequest.deepCopy();
                    shown.add("user", server.find("users", friendRequest.get("user_id").getAsLong()));
                    requests.add(shown);
                }
            }
            return ok(requests);
        });
        // The user asks user_id to be friends, with remark and type, and the flowers it offers.
        server.route("POST", "api/v2/user/friend-requests", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject fields = request.fields();
            JsonObject target = server.find("users", DynamicRoutes.number(fields.has("user_id") ? fields.get("user_id").getAsString() : null, 0));
            if (target == null || target.get("id").equals(user.get("id"))) {
                return AppServer.Response.error(422, "No such user to ask");
            }
            JsonObject friendRequest = new JsonObject();
            friendRequest.add("user_id", user.get("id"));
            friendRequest.add("target_id", target.get("id"));
            friendRequest.addProperty("status", 0);
            friendRequest.addProperty("type", fields.has("type") ? fields.get("type").getAsString() : "other");
            friendRequest.addProperty("remark", fields.has("remark") ? fields.get("remark").getAsString() : "");
            friendRequest.addProperty("amount", fields.has("flower") ? fields.get("flower").getAsInt() : 0);
            // The flowers cost the asker as many coins, as those sent alone do.
            int flowers = friendRequest.get("amount").getAsInt();
            if (flowers > 0 && !WalletRoutes.pay(user, flowers)) {
                return AppServer.Response.error(403, "Not enough coins for the flowers");
            }
            return ok(DynamicRoutes.answer("Sent", server.insert("friend_requests", friendRequest).get("id").getAsLong()));
        });
        // Agreeing to a circle's request ("circle": {id}) makes a member of the circle: the asker
        // of an application to join ("申请加入..."), else the invited user; any other request
        // makes the two friends.
        server.route("PUT", "api/v2/user/friend-requests/(\\d+)", request -> {
            JsonObject friendRequest = requestToUser(server, request);
            friendRequest.addProperty("status", 1);
            if (friendRequest.has("circle")) {
                JsonObject circle = server.find("circles", friendRequest.getAsJsonObject("circle").get("id").getAsLong());
                JsonObject member = new JsonObject();
                member.add("topic_id", circle.get("id"));
                member.add("user_id", friendRequest.get(friendRequest.get("remark").getAsString().startsWith("申请加入") ? "user_id" : "target_id"));
                server.insert("circle_members", member);
                circle.addProperty("followers_count", (circle.has("followers_count") ? circle.get("followers_count").getAsInt() : 0) + 1);
                return ok(new JsonObject());
            }
            JsonObject asker = server.find("users", friendRequest.get("user_id").getAsLong());
            follow(server, asker, friendRequest.get("target_id"));
            follow(server, server.find("users", friendRequest.get("target_id").getAsLong()), asker.get("id"));
            return ok(new JsonObject());
        });
        server.route("DELETE", "api/v2/user/friend-requests/(\\d+)", request -> {
            requestToUser(server, request).addProperty("status", 2);
            return ok(new JsonObject());
        });
        // The users whose phone is one of "phones[]".
        server.route("POST", "api/v2/users/find-by-phone", request -> {
            List<String> phones = values(request, "phones[]");
            JsonArray users = new JsonArray();
            for (JsonObject user : server.collection("users")) {
                if (user.has("phone") && phones.contains(user.get("phone").getAsString())) {
                    users.add(user);
                }
            }
            return ok(users);
        });
    }

    /**
     * The friend as the contacts list reads them: with their counts and the user's groups that hold
     * them.
     */
    static JsonObject withGroups(AppServer server, JsonObject user, JsonObject friend) {
        JsonObject shown = PersonalRoutes.withExtra(server, friend);
        JsonArray groups = new JsonArray();
        for (JsonObject group : server.collection("friend_groups")) {
            if (group.get("user_id").equals(user.get("id")) && group.getAsJsonArray("members").contains(friend.get("id"))) {
                JsonObject tag = new JsonObject();
                tag.add("follow_group_id", group.get("id"));
                tag.add("title", group.get("title"));
                tag.add("is_default", group.get("is_default"));
                groups.add(tag);
            }
        }
        shown.add("groups", groups);
        return shown;
    }

    /**
     * The group as the app reads it: its id, title and default mark, with its members' users.
     */
    private static JsonObject shown(AppServer server, JsonObject group) {
        JsonObject shown = new JsonObject();
        shown.add("follow_group_id", group.get("id"));
        shown.add("title", group.get("title"));
        shown.add("is_default", group.get("is_default"));
        JsonArray users = new JsonArray();
        for (int i = 0; i < group.getAsJsonArray("members").size(); i++) {
            JsonObject member = server.find("users", group.getAsJsonArray("members").get(i).getAsLong());
            if (member != null) {
                JsonObject groupUser = new JsonObject();
                groupUser.add("user", member);
                users.add(groupUser);
            }
        }
        shown.add("users", users);
        return shown;
    }

    /**
     * The title sent, when it is not empty and none of the user's groups has it; else the request
     * fails.
     */
    private static String title(AppServer server, JsonObject user, AppServer.Request request) {
        JsonObject fields = request.fields();
        String title = fields.has("title") ? fields.get("title").getAsString().trim() : "";
        if (title.isEmpty()) {
            throw new IllegalArgumentException("The group needs a title");
        }
        for (JsonObject group : server.collection("friend_groups")) {
            if (group.get("user_id").equals(user.get("id")) && group.get("title").getAsString().equals(title)) {
                throw new IllegalArgumentException("A group of that title exists");
            }
        }
        return title;
    }

    /**
     * The group of the path's id, when it is the logged-in user's; else the request fails.
     */
    private static JsonObject ownGroup(AppServer server, AppServer.Request request) {
        JsonObject user = HomeRoutes.currentUser(server, request);
        JsonObject group = server.find("friend_groups", Long.parseLong(request.pathParams[0]));
        if (user == null || group == null || !group.get("user_id").equals(user.get("id"))) {
            throw new IllegalArgumentException(user == null ? "Unauthenticated." : "No such group");
        }
        return group;
    }

    /**
     * The request of the path's id, when it asks the logged-in user; else the request fails.
     */
    private static JsonObject requestToUser(AppServer server, AppServer.Request request) {
        JsonObject user = HomeRoutes.currentUser(server, request);
        JsonObject friendRequest = server.find("friend_requests", Long.parseLong(request.pathParams[0]));
        if (user == null || friendRequest == null || !friendRequest.get("target_id").equals(user.get("id"))) {
            throw new IllegalArgumentException(user == null ? "Unauthenticated." : "No such request");
        }
        return friendRequest;
    }

    /**
     * user follows the user of targetId, once.
     */
    private static void follow(AppServer server, JsonObject user, JsonElement targetId) {
        for (JsonObject following : server.collection("followings")) {
            if (following.get("user_id").equals(user.get("id")) && following.get("target_id").equals(targetId)) {
                return;
            }
        }
        JsonObject following = new JsonObject();
        following.add("user_id", user.get("id"));
        following.add("target_id", targetId);
        server.insert("followings", following);
    }

    /**
     * Every value of the form field name in the body, which may repeat ("phones[]=1&phones[]=2").
     */
    private static List<String> values(AppServer.Request request, String name) {
        List<String> values = new ArrayList<>();
        if (request.body == null || request.body.isEmpty()) {
            return values;
        }
        for (String pair : request.body.split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                    values.add(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return values;
    }
}
