package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * Needs: the dynamics (in "feeds") whose row_table is "need" or "help", and the applications for
 * them (stored in "need_applies" as {feed_id, user_id, apply_state, handle_state}), their
 * settlement and rating, the chats about them, and publishing a need again. The logged-in user's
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
        // The applications for a need, each with its user.
        server.route("GET", "api/v2/feeds/(\\d+)/applies", request -> {
            JsonArray applies = new JsonArray();
            for (JsonObject apply : server.collection("need_applies")) {
                if (apply.get("feed_id").getAsString().equals(request.pathParams[0])) {
                    JsonObject shown = apply.deepCopy();
                    shown.add("user", server.find("users", apply.get("user_id").getAsLong()));
                    applies.add(shown);
                }
            }
            return ok(applies);
        });
        // The need's owner accepts (PUT) or refuses (DELETE) an application: a help's apply_state,
        // a need's handle_state becomes 200 or 99; an accepted one puts the need in order (1).
        server.route("PUT", "api/v2/feeds/(\\d+)/applies/(\\d+)", request -> decide(server, request, 200));
        server.route("DELETE", "api/v2/feeds/(\\d+)/applies/(\\d+)", request -> decide(server, request, 99));
        // Settles an application with "state": the owner's settlement is its handle_state, the
        // applicant's its apply_state.
        server.route("PATCH", "api/v2/feeds/(\\d+)/applies/(\\d+)/settle", request -> {
            JsonObject apply = apply(server, request.pathParams[1]);
            JsonObject feed = server.find("feeds", apply.get("feed_id").getAsLong());
            String side = isOwner(server, request, feed) ? "handle_state" : "apply_state";
            apply.addProperty(side, request.fields().get("state").getAsInt());
            return ok(DynamicRoutes.answer("Settled", apply.get("id").getAsLong()));
        });
        // A rating ("score") of the user user_id for the need, kept in "need_evaluations"; the
        // application rated on becomes 203 on the rater's side.
        server.route("POST", "api/v2/feeds/(\\d+)/evaluations", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            JsonObject feed = server.find("feeds", Long.parseLong(request.pathParams[0]));
            JsonObject fields = request.fields();
            boolean owner = isOwner(server, request, feed);
            JsonElement applicant = owner ? fields.get("user_id") : user.get("id");
            for (JsonObject apply : server.collection("need_applies")) {
                if (apply.get("feed_id").equals(feed.get("id")) && apply.get("user_id").getAsLong() == applicant.getAsLong()) {
                    apply.addProperty(owner ? "handle_state" : "apply_state", 203);
                }
            }
            JsonObject evaluation = new JsonObject();
            evaluation.add("feed_id", feed.get("id"));
            evaluation.add("from_user_id", user.get("id"));
            evaluation.addProperty("user_id", fields.get("user_id").getAsLong());
            evaluation.addProperty("score", fields.get("score").getAsInt());
            return ok(DynamicRoutes.answer("Rated", server.insert("need_evaluations", evaluation).get("id").getAsLong()));
        });
        // A single chat about the need with user_id begun, kept in "need_chats".
        server.route("POST", "api/v2/feeds/(\\d+)/chats", request -> {
            JsonObject chat = new JsonObject();
            chat.addProperty("feed_id", Long.parseLong(request.pathParams[0]));
            chat.add("from_user_id", HomeRoutes.currentUser(server, request).get("id"));
            chat.addProperty("user_id", request.fields().get("user_id").getAsLong());
            return ok(DynamicRoutes.answer("Recorded", server.insert("need_chats", chat).get("id").getAsLong()));
        });
        // The owner publishes the need again: it takes applicants anew (need_order_state 0), and a
        // help pays its reward again from the owner's coins (422 where they have too few).
        server.route("POST", "api/v2/feeds/(\\d+)/republish", request -> {
            JsonObject feed = server.find("feeds", Long.parseLong(request.pathParams[0]));
            if (!isOwner(server, request, feed)) {
                return AppServer.Response.error(403, "Only the owner publishes a need again");
            }
            if ("help".equals(feed.get("row_table").getAsString()) && feed.has("reward")
                    && !WalletRoutes.pay(HomeRoutes.currentUser(server, request), feed.get("reward").getAsLong())) {
                return AppServer.Response.error(422, "Not enough coins for the reward");
            }
            feed.addProperty("need_order_state", 0);
            return ok(DynamicRoutes.answer("Published", feed.get("id").getAsLong()));
        });
        // A masked group chat (in "chat_groups") of the logged-in user, its owner, and the users of
        // the ids "1,2" ("members"), up to maxusers, with its costs as sent.
        server.route("POST", "api/v2/easemob/group/face", request -> {
            JsonObject fields = request.fields();
            JsonArray members = new JsonArray();
            members.add(HomeRoutes.currentUser(server, request).get("id"));
            for (String id : fields.get("members").getAsString().split(",")) {
                members.add(Long.parseLong(id));
            }
            JsonObject group = fields.deepCopy();
            group.add("name", fields.get("groupname"));
            group.add("owner", members.get(0));
            group.add("members", members);
            server.insert("chat_groups", group);
            JsonObject answer = group.deepCopy();
            answer.addProperty("id", group.get("id").getAsString());
            return ok(answer);
        });
    }

    private static AppServer.Response decide(AppServer server, AppServer.Request request, int state) {
        JsonObject feed = server.find("feeds", Long.parseLong(request.pathParams[0]));
        if (!isOwner(server, request, feed)) {
            return AppServer.Response.error(403, "Only the owner decides on an application");
        }
        JsonObject apply = apply(server, request.pathParams[1]);
        apply.addProperty("help".equals(feed.get("row_table").getAsString()) ? "apply_state" : "handle_state", state);
        if (state == 200) {
            feed.addProperty("need_order_state", 1);
        }
        return ok(DynamicRoutes.answer(state == 200 ? "Accepted" : "Refused", apply.get("id").getAsLong()));
    }

    private static JsonObject apply(AppServer server, String id) {
        JsonObject apply = server.find("need_applies", Long.parseLong(id));
        if (apply == null) {
            throw new IllegalArgumentException("No such application");
        }
        return apply;
    }

    private static boolean isOwner(AppServer server, AppServer.Request request, JsonObject feed) {
        JsonObject user = HomeRoutes.currentUser(server, request);
        return user != null && feed.get("user_id").equals(user.get("id"));
    }

    static boolean isNeed(JsonObject feed) {
        JsonElement row = feed.get("row_table");
        String rowTable = row == null || row.isJsonNull() ? "" : row.getAsString();
        return "need".equals(rowTable) || "help".equals(rowTable);
    }
}
