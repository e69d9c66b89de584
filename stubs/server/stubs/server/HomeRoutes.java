package stubs.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import static stubs.server.AppServer.Response.ok;

/**
 * The logged-in user (the user of the request's token, stored in "tokens" as {token, user_id},
 * the users in "users"): its fields, whom it follows, its chat password, and the unread counts of
 * the home tabs.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void addAll(AppServer server) {
        server.route("GET", "api/v2/user", request -> {
            JsonObject user = currentUser(server, request);
            return user == null ? AppServer.Response.error(401, "Unauthenticated.") : ok(own(RegisterRoutes.withExperiences(user)));
        });
        // Changes the logged-in user's fields as sent; an avatar or cover is the node of a stored
        // file.
        server.route("PATCH", "api/v2/user", request -> {
            JsonObject user = currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject fields = request.fields();
            for (String image : new String[]{"avatar", "cover"}) {
                if (fields.has(image)) {
                    JsonObject file = Routes.file(server, fields.get(image).getAsString());
                    if (file == null) {
                        throw new IllegalArgumentException("No such file");
                    }
                    JsonObject picture = new JsonObject();
                    picture.add("url", file.get("url"));
                    picture.addProperty("vendor", "local");
                    fields.add(image, picture);
                }
            }
            // A profile video is the nodes of its stored cover and resource.
            if (fields.has("video")) {
                for (String part : new String[]{"cover", "resource"}) {
                    JsonObject file = Routes.file(server, fields.getAsJsonObject("video").get(part).getAsString());
                    JsonObject stored = new JsonObject();
                    stored.add("url", file.get("url"));
                    fields.getAsJsonObject("video").add(part, stored);
                }
            }
            // The intro comes as "bio" and is kept as the user's "intro", which the app reads.
            for (String key : fields.keySet()) {
                user.add("bio".equals(key) ? "intro" : key, fields.get(key));
            }
            return ok(new JsonObject());
        });
        // The page of the feed's mask rules, from the rule text kept last ("feed_rules": content).
        server.route("GET", "api/v2/feed-rule", request -> {
            List<JsonObject> rules = server.collection("feed_rules");
            String rule = rules.isEmpty() ? "" : rules.get(rules.size() - 1).get("content").getAsString();
            return AppServer.Response.html("<html><body><p>" + rule + "</p></body></html>");
        });
        // The logged-in user follows (PUT) or stops following (DELETE) a user ("followings":
        // user_id, target_id).
        server.route("PUT", "api/v2/user/followings/(\\d+)", request -> follow(server, request, true));
        server.route("DELETE", "api/v2/user/followings/(\\d+)", request -> follow(server, request, false));
        // The logged-in user's chat password, made on the first ask and kept on the user.
        server.route("GET", "api/v2/easemob/password", request -> {
            JsonObject user = currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            if (!user.has("im_pwd_hash")) {
                user.addProperty("im_pwd_hash", UUID.randomUUID().toString());
            }
            JsonObject answer = new JsonObject();
            answer.add("im_pwd_hash", user.get("im_pwd_hash"));
            return ok(answer);
        });
        // Pending friend requests to the user ("friend_requests": target_id, status 0 pending,
        // type "organize" for an organization's invitation) and unread notices ("notifications":
        // user_id, read).
        server.route("GET", "api/v2/user/friend-notify-count", request -> {
            JsonObject user = currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            int applies = 0;
            int organizes = 0;
            int topics = 0;
            for (JsonObject friendRequest : server.collection("friend_requests")) {
                if (friendRequest.get("target_id").getAsLong() == user.get("id").getAsLong()
                        && friendRequest.get("status").getAsInt() == 0) {
                    if (friendRequest.has("type") && "organize".equals(friendRequest.get("type").getAsString())) {
                        organizes++;
                    } else {
                        applies++;
                    }
                }
            }
            for (JsonObject notification : server.collection("notifications")) {
                if (notification.get("user_id").getAsLong() == user.get("id").getAsLong()
                        && !notification.get("read").getAsBoolean()) {
                    topics++;
                }
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("applies_count", applies);
            counts.addProperty("organizes_count", organizes);
            counts.addProperty("topics_count", topics);
            return ok(counts);
        });
    }

    private static AppServer.Response follow(AppServer server, AppServer.Request request, boolean follow) {
        JsonObject user = currentUser(server, request);
        JsonObject target = server.find("users", Long.parseLong(request.pathParams[0]));
        if (user == null || target == null) {
            return AppServer.Response.error(user == null ? 401 : 404, user == null ? "Unauthenticated." : "Not Found");
        }
        server.collection("followings").removeIf(following -> following.get("user_id").equals(user.get("id"))
                && following.get("target_id").equals(target.get("id")));
        if (follow) {
            JsonObject following = new JsonObject();
            following.add("user_id", user.get("id"));
            following.add("target_id", target.get("id"));
            server.insert("followings", following);
        }
        return ok(new JsonObject());
    }

    /**
     * The logged-in user's own record as answered: a user holds 0 coins until given some, and has
     * its certification.
     */
    static JsonObject own(JsonObject user) {
        JsonObject answered = PersonalRoutes.withVerified(user.deepCopy());
        if (!answered.has("currency")) {
            WalletRoutes.setCoins(answered, 0);
        }
        return answered;
    }

    static JsonObject currentUser(AppServer server, AppServer.Request request) {
        for (JsonObject token : server.collection("tokens")) {
            if (token.get("token").getAsString().equals(request.token)) {
                return server.find("users", token.get("user_id").getAsLong());
            }
        }
        return null;
    }
}
