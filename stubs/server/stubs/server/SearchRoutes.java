package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * The people recommended on the search page: the stored users marked "recommended", each with
 * "following" for the logged-in user ("followings": user_id, target_id).
 */
final class SearchRoutes {

    private SearchRoutes() {
    }

    static void addAll(AppServer server) {
        // The recommended users, after the first "offset" of them, "limit" of them.
        server.route("GET", "api/v2/user/recommends", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject user : server.collection("users")) {
                if (user.has("recommended") && user.get("recommended").getAsBoolean()) {
                    JsonObject copy = user.deepCopy();
                    copy.addProperty("following", me != null && server.collection("followings").stream()
                            .anyMatch(f -> f.get("user_id").equals(me.get("id")) && f.get("target_id").equals(user.get("id"))));
                    users.add(copy);
                }
            }
            int from = (int) Math.min(users.size(), DynamicRoutes.number(request.query.get("offset"), 0));
            int limit = (int) DynamicRoutes.number(request.query.get("limit"), users.size());
            JsonArray page = new JsonArray();
            users.subList(from, Math.min(users.size(), from + limit)).forEach(page::add);
            return ok(page);
        });
    }
}
