package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * A user's page and a friend's settings: a user as the logged-in one sees them (follow flags,
 * blacklisted, liked, and the counts of likes and flowers), likes of users ("user_likes": user_id,
 * target_id), flowers sent for the sender's coins ("flowers": user_id, target_id, count), and the
 * settings of a friend ("friend_settings": user_id, target_id, remark, shield_it, shield_me,
 * semi), the tags that users choose, and the user's certification ("verified" of the user).
 */
final class PersonalRoutes {

    /**
     * The certification status of a user who never applied (0 waits for review, 1 passed, 2 was
     * refused).
     */
    static final int NOT_APPLIED = -1;

    private PersonalRoutes() {
    }

    static void addAll(AppServer server) {
        server.route("GET", "api/v2/users/(\\d+)", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            JsonObject other = target(server, request);
            JsonObject user = me == null ? withExtra(server, other) : PeopleRoutes.withFlags(server, me, other);
            user.addProperty("blacked", me != null && !of(server, "blacklist", me, "target", other).isEmpty());
            user.addProperty("isliked", me != null && !of(server, "user_likes", me, "target_id", other).isEmpty());
            return ok(user);
        });
        server.route("PUT", "api/v2/user/likes/(\\d+)", request -> {
            JsonObject me = me(server, request);
            JsonObject other = target(server, request);
            if (of(server, "user_likes", me, "target_id", other).isEmpty()) {
                server.insert("user_likes", pair(me, other));
            }
            return ok(new JsonObject());
        });
        server.route("DELETE", "api/v2/user/likes/(\\d+)", request -> {
            JsonObject me = me(server, request);
            server.collection("user_likes").removeAll(of(server, "user_likes", me, "target_id", target(server, request)));
            return ok(new JsonObject());
        });
        // Flowers cost the sender as many of their coins ("currency": {sum}).
        server.route("POST", "api/v2/users/(\\d+)/flowers", request -> {
            JsonObject me = me(server, request);
            JsonObject other = target(server, request);
            int count = request.fields().get("count").getAsInt();
            if (count <= 0 || !WalletRoutes.pay(me, count)) {
                return AppServer.Response.error(403, "Not enough coins for the flowers");
            }
            JsonObject flower = pair(me, other);
            flower.addProperty("count", count);
            return ok(server.insert("flowers", flower));
        });
        server.route("PUT", "api/v2/user/black/(\\d+)", request -> {
            JsonObject black = new JsonObject();
            black.add("user_id", me(server, request).get("id"));
            black.add("target", target(server, request).get("id"));
            return ok(server.insert("blacklist", black));
        });
        // The friend's settings, with the user's friend groups that hold the friend.
        server.route("GET", "api/v2/user/friends/(\\d+)/setting", request -> {
            JsonObject me = me(server, request);
            JsonObject setting = new JsonObject();
            setting.add("group", ContactRoutes.withGroups(server, me, target(server, request)).get("groups"));
            setting.add("follow", setting(server, me, target(server, request)));
            return ok(setting);
        });
        server.route("PATCH", "api/v2/user/friends/(\\d+)/setting", request -> {
            JsonObject setting = setting(server, me(server, request), target(server, request));
            JsonObject fields = request.fields();
            for (String key : new String[]{"remark", "shield_it", "shield_me", "semi"}) {
                if (fields.has(key)) {
                    setting.add(key, fields.get(key));
                }
            }
            return ok(new JsonObject());
        });
        // The tags of each category ("tag_categories": name; "tags": category_id, name).
        server.route("GET", "api/v2/tags", request -> {
            JsonArray categories = new JsonArray();
            for (JsonObject category : server.collection("tag_categories")) {
                JsonObject shown = category.deepCopy();
                JsonArray tags = new JsonArray();
                server.collection("tags").stream().filter(tag -> tag.get("category_id").getAsString().equals(category.get("id").getAsString()))
                        .forEach(tags::add);
                shown.add("tags", tags);
                categories.add(shown);
            }
            return ok(categories);
        });
        // The logged-in user's tags ("user_tags": user_id, tag_id).
        server.route("GET", "api/v2/user/tags", request -> {
            JsonObject me = me(server, request);
            JsonArray tags = new JsonArray();
            for (JsonObject chosen : server.collection("user_tags")) {
                if (chosen.get("user_id").equals(me.get("id"))) {
                    tags.add(server.find("tags", chosen.get("tag_id").getAsLong()));
                }
            }
            return ok(tags);
        });
        server.route("PUT", "api/v2/user/tags/(\\d+)", request -> {
            JsonObject me = me(server, request);
            JsonObject tag = server.find("tags", Long.parseLong(request.pathParams[0]));
            if (tag == null) {
                throw new IllegalArgumentException("No such tag");
            }
            JsonObject chosen = new JsonObject();
            chosen.add("user_id", me.get("id"));
            chosen.add("tag_id", tag.get("id"));
            return ok(server.insert("user_tags", chosen));
        });
        server.route("DELETE", "api/v2/user/tags/(\\d+)", request -> {
            JsonObject me = me(server, request);
            server.collection("user_tags").removeIf(chosen -> chosen.get("user_id").equals(me.get("id"))
                    && chosen.get("tag_id").getAsString().equals(request.pathParams[0]));
            return ok(new JsonObject());
        });
        // The logged-in user applies for a certification (type "user" or "org", description),
        // kept as the user's "verified", waiting for review (status 0); while one waits or has
        // passed the user can't apply.
        server.route("POST", "api/v2/user/certification", request -> {
            JsonObject me = me(server, request);
            JsonObject fields = request.fields();
            int status = withVerified(me.deepCopy()).getAsJsonObject("verified").get("status").getAsInt();
            if (status == 0 || status == 1) {
                return AppServer.Response.error(422, "A certification was sent already");
            }
            for (String key : new String[]{"type", "description"}) {
                if (!fields.has(key) || fields.get(key).getAsString().trim().isEmpty()) {
                    return AppServer.Response.error(422, "The " + key + " is required");
                }
            }
            JsonObject verified = new JsonObject();
            verified.add("type", fields.get("type"));
            verified.add("description", fields.get("description"));
            verified.addProperty("status", 0);
            me.add("verified", verified);
            return ok(verified);
        });
        // Neither follows the other any more.
        server.route("DELETE", "api/v2/user/friends/(\\d+)", request -> {
            JsonObject me = me(server, request);
            JsonObject other = target(server, request);
            server.collection("followings").removeIf(following ->
                    following.get("user_id").equals(me.get("id")) && following.get("target_id").equals(other.get("id"))
                            || following.get("user_id").equals(other.get("id")) && following.get("target_id").equals(me.get("id")));
            return ok(new JsonObject());
        });
    }

    /**
     * A copy of the user with its counts ("extra", as every user the app is sent carries): those
     * stored with it, the likes ("user_likes") and the flowers ("flowers") it got.
     */
    static JsonObject withExtra(AppServer server, JsonObject other) {
        JsonObject user = other.deepCopy();
        JsonObject extra = other.has("extra") ? other.getAsJsonObject("extra").deepCopy() : new JsonObject();
        extra.addProperty("likes_count", of(server, "user_likes", null, "target_id", other).size());
        int flowers = 0;
        for (JsonObject flower : of(server, "flowers", null, "target_id", other)) {
            flowers += flower.get("count").getAsInt();
        }
        extra.addProperty("be_reward_count", flowers);
        user.add("extra", extra);
        return withVerified(user);
    }

    /**
     * The user (a copy, as answered) with its certification ("verified", as every user the app is
     * sent carries): the one stored with it, or of status NOT_APPLIED while it never applied.
     */
    static JsonObject withVerified(JsonObject user) {
        if (!user.has("verified")) {
            JsonObject none = new JsonObject();
            none.addProperty("status", NOT_APPLIED);
            user.add("verified", none);
        }
        return user;
    }

    static JsonObject me(AppServer server, AppServer.Request request) {
        JsonObject me = HomeRoutes.currentUser(server, request);
        if (me == null) {
            throw new IllegalArgumentException("Unauthenticated.");
        }
        return me;
    }

    private static JsonObject target(AppServer server, AppServer.Request request) {
        JsonObject user = server.find("users", Long.parseLong(request.pathParams[0]));
        if (user == null) {
            throw new IllegalArgumentException("No such user");
        }
        return user;
    }

    private static JsonObject pair(JsonObject me, JsonObject other) {
        JsonObject pair = new JsonObject();
        pair.add("user_id", me.get("id"));
        pair.add("target_id", other.get("id"));
        return pair;
    }

    /**
     * The entries of the collection whose field names other and, with me, whose user_id is me.
     */
    private static List<JsonObject> of(AppServer server, String collection, JsonObject me, String field, JsonObject other) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : server.collection(collection)) {
            if (entry.has(field) && entry.get(field).getAsString().equals(other.get("id").getAsString())
                    && (me == null || entry.get("user_id").equals(me.get("id")))) {
                found.add(entry);
            }
        }
        return found;
    }

    /**
     * The user's settings of the friend, kept from the first time they are asked for.
     */
    private static JsonObject setting(AppServer server, JsonObject me, JsonObject other) {
        List<JsonObject> settings = of(server, "friend_settings", me, "target_id", other);
        if (!settings.isEmpty()) {
            return settings.get(0);
        }
        JsonObject setting = pair(me, other);
        for (String key : new String[]{"shield_it", "shield_me", "semi"}) {
            setting.addProperty(key, 0);
        }
        return server.insert("friend_settings", setting);
    }
}
