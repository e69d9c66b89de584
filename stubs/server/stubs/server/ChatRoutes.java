package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

import static stubs.server.AppServer.Response.ok;

/**
 * The chat server, as the chat SDK's stand-in reaches it: a user's login with the chat password
 * that the app's server gave it ("chat_tokens"), and the messages that the users send each other
 * ("chat_messages": from, to, chat_type "Chat" or "GroupChat", type "txt", "img" or "cmd", msg,
 * an image's url, width and height, ext, timestamp), each delivered to the other user or to the
 * members of the group; and the users' calls ("chat_calls"). And the app's calls of the mask chat
 * (a group chat of two whose description holds each user's mask: {type, feed_id, user: [{uid,
 * state, m_name}]}, state 4 once the mask is off) and of a circle's group chat.
 */
final class ChatRoutes {

    /** A user's mask state once the mask is off. */
    private static final int MASK_TAKEN = 4;

    private ChatRoutes() {
    }

    static void addAll(AppServer server) {
        // A chat login: the user's id and chat password.
        server.route("POST", "easemob/token", request -> {
            JsonObject fields = request.fields();
            JsonObject user = server.find("users", Long.parseLong(fields.get("username").getAsString()));
            if (user == null || !user.has("im_pwd_hash")
                    || !user.get("im_pwd_hash").getAsString().equals(fields.get("password").getAsString())) {
                return AppServer.Response.error(401, "Wrong chat login");
            }
            JsonObject token = new JsonObject();
            token.addProperty("token", UUID.randomUUID().toString());
            token.add("user_id", user.get("id"));
            server.insert("chat_tokens", token);
            JsonObject answer = new JsonObject();
            answer.add("access_token", token.get("token"));
            return ok(answer);
        });
        // The chat user sends a message; the answer is its id and time.
        server.route("POST", "easemob/messages", request -> {
            JsonObject user = chatUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject message = request.fields();
            message.addProperty("from", user.get("id").getAsString());
            message.addProperty("timestamp", System.currentTimeMillis());
            server.insert("chat_messages", message);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", message.get("id").getAsString());
            answer.add("timestamp", message.get("timestamp"));
            return ok(answer);
        });
        // The messages from or to the chat user (also those to the groups it is a member of) after
        // the one of the id "after".
        server.route("GET", "easemob/users/(\\d+)/messages", request -> {
            JsonObject user = chatUser(server, request);
            if (user == null || !user.get("id").getAsString().equals(request.pathParams[0])) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            String me = request.pathParams[0];
            long after = DynamicRoutes.number(request.query.get("after"), 0);
            JsonArray messages = new JsonArray();
            for (JsonObject message : server.collection("chat_messages")) {
                if (message.get("id").getAsLong() > after && (me.equals(message.get("from").getAsString())
                        || isFor(server, message, me))) {
                    JsonObject shown = message.deepCopy();
                    shown.addProperty("id", message.get("id").getAsString());
                    messages.add(shown);
                }
            }
            return ok(messages);
        });
        // The chat user calls the user "to": the call rings ("chat_calls": from, to, state); the
        // answer is its id.
        server.route("POST", "easemob/calls", request -> {
            JsonObject user = chatUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject call = new JsonObject();
            call.addProperty("from", user.get("id").getAsString());
            call.addProperty("to", request.fields().get("to").getAsString());
            call.addProperty("state", "ringing");
            JsonObject answer = new JsonObject();
            answer.addProperty("id", server.insert("chat_calls", call).get("id").getAsString());
            return ok(answer);
        });
        // The calls from or to the chat user.
        server.route("GET", "easemob/users/(\\d+)/calls", request -> {
            JsonObject user = chatUser(server, request);
            if (user == null || !user.get("id").getAsString().equals(request.pathParams[0])) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonArray calls = new JsonArray();
            for (JsonObject call : server.collection("chat_calls")) {
                if (call.get("from").getAsString().equals(request.pathParams[0]) || call.get("to").getAsString().equals(request.pathParams[0])) {
                    JsonObject shown = call.deepCopy();
                    shown.addProperty("id", call.get("id").getAsString());
                    calls.add(shown);
                }
            }
            return ok(calls);
        });
        // A side of the call answers it, refuses it or hangs up ("state").
        server.route("PUT", "easemob/calls/(\\d+)", request -> {
            JsonObject user = chatUser(server, request);
            JsonObject call = server.find("chat_calls", Long.parseLong(request.pathParams[0]));
            if (user == null || call == null) {
                return AppServer.Response.error(user == null ? 401 : 404, user == null ? "Unauthenticated." : "Not Found");
            }
            String id = user.get("id").getAsString();
            if (!call.get("from").getAsString().equals(id) && !call.get("to").getAsString().equals(id)) {
                return AppServer.Response.error(403, "Not your call");
            }
            call.addProperty("state", request.fields().get("state").getAsString());
            return ok(new JsonObject());
        });
        // In the mask chat group, the logged-in user takes off its own mask ("apply" 1), or asks
        // "target" to take off its mask (no "apply") or both masks ("apply" 2), offering "amount"
        // coins: a request kept in "mask_applies" (row_table "chat"), whose id is the answer's.
        server.route("POST", "api/v2/easemob/group/(\\d+)/masks", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            JsonObject group = server.find("chat_groups", Long.parseLong(request.pathParams[0]));
            if (me == null || group == null) {
                return AppServer.Response.error(me == null ? 401 : 404, me == null ? "Unauthenticated." : "Not Found");
            }
            JsonObject fields = request.fields();
            if (fields.has("apply") && fields.get("apply").getAsInt() == 1) {
                takeMasks(group, me.get("id").getAsLong(), me.get("id").getAsLong(), false);
                return ok(DynamicRoutes.answer("Taken off", group.get("id").getAsLong()));
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("row_table", "chat");
            apply.add("user_id", me.get("id"));
            apply.addProperty("target", fields.get("target").getAsLong());
            apply.addProperty("feed_id", DynamicRoutes.number(fields.has("feed_id") ? fields.get("feed_id").getAsString() : null, 0));
            apply.addProperty("amount", DynamicRoutes.number(fields.has("amount") ? fields.get("amount").getAsString() : null, 0));
            apply.addProperty("apply_status", fields.has("apply") ? fields.get("apply").getAsInt() : 0);
            apply.addProperty("im_group", group.get("id").getAsString());
            apply.addProperty("state", 0);
            return ok(DynamicRoutes.answer("Asked", server.insert("mask_applies", apply).get("id").getAsLong()));
        });
        // The target of a request not yet answered agrees ("state" 4) or refuses (3); agreed, the
        // coins offered go from the asker to the target, and the target's mask ("type" 2) or both
        // masks (3) come off.
        server.route("PATCH", "api/v2/easemob/group/(\\d+)/masks/(\\d+)", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            JsonObject group = server.find("chat_groups", Long.parseLong(request.pathParams[0]));
            JsonObject apply = server.find("mask_applies", Long.parseLong(request.pathParams[1]));
            if (me == null || group == null || apply == null) {
                return AppServer.Response.error(me == null ? 401 : 404, me == null ? "Unauthenticated." : "Not Found");
            }
            if (apply.get("target").getAsLong() != me.get("id").getAsLong()) {
                return AppServer.Response.error(403, "Not your mask");
            }
            if (NoticeRoutes.answered(apply)) {
                return AppServer.Response.error(403, "The request was answered already");
            }
            JsonObject fields = request.fields();
            int state = fields.get("state").getAsInt();
            long amount = apply.get("amount").getAsLong();
            if (state == MASK_TAKEN && !WalletRoutes.transfer(server.find("users", apply.get("user_id").getAsLong()), me, amount)) {
                return AppServer.Response.error(403, "Not enough coins for the request");
            }
            apply.addProperty("state", state);
            if (state == MASK_TAKEN) {
                takeMasks(group, me.get("id").getAsLong(), apply.get("user_id").getAsLong(), fields.get("type").getAsInt() == 3);
            }
            return ok(DynamicRoutes.answer(state == MASK_TAKEN ? "Accepted" : "Refused", apply.get("id").getAsLong()));
        });
        // The group chat of the id "im_group_id" with the circle whose group chat it is.
        server.route("GET", "api/v2/easemob/group/circle", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            JsonObject group = server.find("chat_groups", Long.parseLong(request.query.get("im_group_id")));
            if (me == null || group == null) {
                return AppServer.Response.error(me == null ? 401 : 404, me == null ? "Unauthenticated." : "Not Found");
            }
            JsonObject answer = new JsonObject();
            JsonObject shownGroup = group.deepCopy();
            shownGroup.addProperty("id", group.get("id").getAsString());
            answer.add("group", shownGroup);
            for (JsonObject circle : server.collection("circles")) {
                if (circle.has("im_group_id") && circle.get("im_group_id").getAsString().equals(group.get("id").getAsString())) {
                    JsonObject shownCircle = circle.deepCopy();
                    shownCircle.addProperty("has_followed", server.collection("circle_members").stream().anyMatch(member ->
                            member.get("topic_id").equals(circle.get("id")) && member.get("user_id").equals(me.get("id"))));
                    answer.add("circle", shownCircle);
                }
            }
            return ok(answer);
        });
    }

    /**
     * The user of the request's chat token, or null.
     */
    private static JsonObject chatUser(AppServer server, AppServer.Request request) {
        for (JsonObject token : server.collection("chat_tokens")) {
            if (token.get("token").getAsString().equals(request.token)) {
                return server.find("users", token.get("user_id").getAsLong());
            }
        }
        return null;
    }

    /**
     * Whether the message goes to the user of the id: to the user, or to a group it is a member
     * of.
     */
    private static boolean isFor(AppServer server, JsonObject message, String userId) {
        if (!"GroupChat".equals(message.get("chat_type").getAsString())) {
            return userId.equals(message.get("to").getAsString());
        }
        JsonObject group = server.find("chat_groups", Long.parseLong(message.get("to").getAsString()));
        return group != null && group.getAsJsonArray("members").contains(new JsonPrimitive(Long.parseLong(userId)));
    }

    /**
     * Takes off, in the mask group's description, the mask of the user (and, for both, of the
     * other user too).
     */
    private static void takeMasks(JsonObject group, long userId, long otherId, boolean both) {
        JsonObject extra = new JsonParser().parse(group.get("description").getAsString()).getAsJsonObject();
        for (JsonElement masked : extra.getAsJsonArray("user")) {
            long uid = masked.getAsJsonObject().get("uid").getAsLong();
            if (uid == userId || both && uid == otherId) {
                masked.getAsJsonObject().addProperty("state", MASK_TAKEN);
            }
        }
        group.addProperty("description", extra.toString());
    }
}
