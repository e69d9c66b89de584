package stubs.server;

import com.google.gson.JsonObject;

import static stubs.server.AppServer.Response.ok;

/**
 * The logged-in user (the user of the request's token, stored in "tokens" as {token, user_id},
 * the users in "users") and the unread counts of the home tabs.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void addAll(AppServer server) {
        server.route("GET", "api/v2/user", request -> {
            JsonObject user = currentUser(server, request);
            return user == null ? AppServer.Response.error(401, "Unauthenticated.") : ok(user);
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

    static JsonObject currentUser(AppServer server, AppServer.Request request) {
        for (JsonObject token : server.collection("tokens")) {
            if (token.get("token").getAsString().equals(request.token)) {
                return server.find("users", token.get("user_id").getAsLong());
            }
        }
        return null;
    }
}
