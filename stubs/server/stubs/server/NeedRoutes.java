package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * Needs: the dynamics (in "feeds") whose row_table is "need" or "help", and the applications for
 * them (stored in "need_applies" as {feed_id, user_id, apply_state, ...}). The logged-in user's
 * published needs are listed by DynamicRoutes (type "users", screen "need").
 */
final class NeedRoutes {

    private NeedRoutes() {
    }

    static void addAll(AppServer server) {
        // The needs the logged-in user has applied for, newest first, after the id after; each
        // carries the user's application as "applies".
        server.route("GET", "api/v2/user/need-applies", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            long afterId = DynamicRoutes.number(request.query.get("after"), 0);
            List<JsonObject> needs = new ArrayList<>();
            for (JsonObject apply : server.collection("need_applies")) {
                JsonObject feed = server.find("feeds", apply.get("feed_id").getAsLong());
                if (feed != null && apply.get("user_id").equals(user.get("id"))
                        && (afterId <= 0 || feed.get("id").getAsLong() < afterId)) {
                    JsonObject need = feed.deepCopy();
                    need.add("applies", apply);
                    needs.add(need);
                }
            }
            needs.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            JsonArray answer = new JsonArray();
            needs.forEach(answer::add);
            return ok(answer);
        });
    }

    static boolean isNeed(JsonObject feed) {
        JsonElement row = feed.get("row_table");
        String rowTable = row == null || row.isJsonNull() ? "" : row.getAsString();
        return "need".equals(rowTable) || "help".equals(rowTable);
    }
}
