package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * The red-packet lottery, the circles to follow by category, and the dynamics of a circle (or an
 * organization).
 * A week's red packet ("red_packets": week, open, chances, prizes) gives each user "chances"
 * draws; a draw takes the packet's next prize into the user's coins ("currency": {sum}) and is kept
 * in "lottery_draws" (packet_id, user_id, money). The circles to follow are the recommended ones
 * ("hasRecommended") and those of a category (a circle's "cid": its categories); following a
 * circle joins it (CircleRoutes). A circle's dynamics are the feeds posted into it (their
 * "topics").
 */
final class CircleExtraRoutes {

    private static final int DEFAULT_LIMIT = 15;

    private CircleExtraRoutes() {
    }

    static void addAll(AppServer server) {
        // The user's state in the latest red packet: none (0), open (1) with the chances left, or
        // ended (2) with its winners.
        server.route("GET", "api/v2/lottery/chance", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject packet = latestPacket(server, false);
            JsonObject state = new JsonObject();
            if (packet == null) {
                state.addProperty("has_red_packet", 0);
                state.addProperty("luck_count", 0);
                return ok(state);
            }
            boolean open = packet.get("open").getAsBoolean();
            state.addProperty("has_red_packet", open ? 1 : 2);
            state.addProperty("luck_count", open ? Math.max(0, packet.get("chances").getAsInt() - draws(server, packet, user).size()) : 0);
            state.add("red_packet_info", info(server, packet));
            return ok(state);
        });
        // A draw from the open red packet: its next prize (status 1) into the user's coins, or
        // status 0 with the server's message when there is no packet, no chance left or no prize.
        server.route("POST", "api/v2/lottery", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject packet = latestPacket(server, true);
            if (packet == null) {
                return ok(result(0, 0, "There is no red packet this week"));
            }
            if (draws(server, packet, user).size() >= packet.get("chances").getAsInt()) {
                return ok(result(0, 0, "You have used all your chances"));
            }
            JsonArray prizes = packet.getAsJsonArray("prizes");
            int money = prizes.size() == 0 ? 0 : prizes.remove(0).getAsInt();
            JsonObject draw = new JsonObject();
            draw.add("packet_id", packet.get("id"));
            draw.add("user_id", user.get("id"));
            draw.addProperty("money", money);
            server.insert("lottery_draws", draw);
            if (money == 0) {
                return ok(result(0, 0, "The red packet is empty"));
            }
            WalletRoutes.setCoins(user, WalletRoutes.coins(user) + money);
            return ok(result(1, money, "You won " + money));
        });
        // The ended red packets, newest first, page "page" (from 1) of "limit": {"data": [{week,
        // winner}]}.
        server.route("GET", "api/v2/lottery/history", request -> {
            List<JsonObject> packets = new ArrayList<>();
            for (JsonObject packet : server.collection("red_packets")) {
                if (!packet.get("open").getAsBoolean()) {
                    packets.add(packet);
                }
            }
            packets.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            int limit = (int) DynamicRoutes.number(request.query.get("limit"), DEFAULT_LIMIT);
            int from = (int) Math.min(packets.size(), (DynamicRoutes.number(request.query.get("page"), 1) - 1) * limit);
            JsonArray data = new JsonArray();
            packets.subList(from, Math.min(packets.size(), from + limit)).forEach(packet -> data.add(info(server, packet)));
            JsonObject history = new JsonObject();
            history.add("data", data);
            return ok(history);
        });
        // The recommended circles, after the first "offset" of them.
        server.route("GET", "api/v2/feed/topic/recommend", request -> {
            List<JsonObject> circles = new ArrayList<>();
            for (JsonObject circle : server.collection("circles")) {
                if (circle.has("hasRecommended") && circle.get("hasRecommended").getAsBoolean()) {
                    circles.add(circle);
                }
            }
            return ok(page(server, request, circles));
        });
        // The circles of the category "cid", after the first "offset" of them.
        server.route("GET", "api/v2/feed/more-topic", request -> {
            List<JsonObject> circles = new ArrayList<>();
            for (JsonObject circle : server.collection("circles")) {
                for (JsonElement category : circle.has("cid") ? circle.getAsJsonArray("cid") : new JsonArray()) {
                    if (category.getAsJsonObject().get("id").getAsString().equals(request.query.get("cid"))) {
                        circles.add(circle);
                    }
                }
            }
            return ok(page(server, request, circles));
        });
        // The logged-in user follows the circles of the ids in "topic" (comma separated), or
        // unfollows one.
        server.route("POST", "api/v2/user/follow-topics", request -> {
            AppServer.Response answer = AppServer.Response.error(422, "No circle to follow");
            for (String id : request.fields().get("topic").getAsString().split(",")) {
                answer = CircleRoutes.join(server, new AppServer.Request(request.method, request.path, request.query,
                        new String[]{id.trim()}, request.bytes, request.token), true);
                if (answer.status != 200) {
                    return answer;
                }
            }
            return answer;
        });
        server.route("DELETE", "api/v2/user/unfollow-topics/(\\d+)", request -> CircleRoutes.join(server, request, false));
        // The dynamics posted into the circle, newest first: {"top": its pinned ones (first page
        // only), "list": the others before the dynamic "index", "limit" of them}.
        server.route("GET", "api/v2/feed/topics/(\\d+)/feeds", request -> {
            long circleId = Long.parseLong(request.pathParams[0]);
            long index = DynamicRoutes.number(request.query.get("index"), 0);
            int limit = (int) DynamicRoutes.number(request.query.get("limit"), DEFAULT_LIMIT);
            List<JsonObject> feeds = new ArrayList<>();
            for (JsonObject feed : server.collection("feeds")) {
                for (JsonElement topic : feed.has("topics") ? feed.getAsJsonArray("topics") : new JsonArray()) {
                    if (topic.getAsJsonObject().get("id").getAsLong() == circleId) {
                        feeds.add(feed);
                    }
                }
            }
            feeds.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            JsonArray top = new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonObject feed : feeds) {
                boolean pinned = feed.has("hasTopTopicFeed") && feed.get("hasTopTopicFeed").getAsBoolean();
                if (pinned && index <= 0) {
                    top.add(DetailRoutes.withAuthor(server, feed));
                } else if (!pinned && (index <= 0 || feed.get("id").getAsLong() < index) && list.size() < limit) {
                    list.add(DetailRoutes.withAuthor(server, feed));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("top", top);
            answer.add("list", list);
            return ok(answer);
        });
    }

    /**
     * The red packet stored last (only an open one when open), or null.
     */
    private static JsonObject latestPacket(AppServer server, boolean open) {
        JsonObject latest = null;
        for (JsonObject packet : server.collection("red_packets")) {
            if ((!open || packet.get("open").getAsBoolean())
                    && (latest == null || packet.get("id").getAsLong() > latest.get("id").getAsLong())) {
                latest = packet;
            }
        }
        return latest;
    }

    /**
     * The draws of user from the packet.
     */
    private static List<JsonObject> draws(AppServer server, JsonObject packet, JsonObject user) {
        List<JsonObject> draws = new ArrayList<>();
        for (JsonObject draw : server.collection("lottery_draws")) {
            if (draw.get("packet_id").equals(packet.get("id")) && draw.get("user_id").equals(user.get("id"))) {
                draws.add(draw);
            }
        }
        return draws;
    }

    /**
     * The packet's week and its winners, most won first: {week, winner: [{money, user}]}.
     */
    private static JsonObject info(AppServer server, JsonObject packet) {
        List<JsonObject> draws = new ArrayList<>();
        for (JsonObject draw : server.collection("lottery_draws")) {
            if (draw.get("packet_id").equals(packet.get("id")) && draw.get("money").getAsInt() > 0) {
                draws.add(draw);
            }
        }
        draws.sort((a, b) -> Integer.compare(b.get("money").getAsInt(), a.get("money").getAsInt()));
        JsonArray winners = new JsonArray();
        for (JsonObject draw : draws) {
            JsonObject winner = new JsonObject();
            winner.add("money", draw.get("money"));
            winner.add("user", server.find("users", draw.get("user_id").getAsLong()));
            winners.add(winner);
        }
        JsonObject info = new JsonObject();
        info.add("week", packet.get("week"));
        info.add("winner", winners);
        return info;
    }

    private static JsonObject result(int status, int money, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("money", money);
        result.addProperty("message", message);
        return result;
    }

    /**
     * The circles after the first "offset" of them, "limit" of them, each with isFollowTopic for
     * the logged-in user.
     */
    private static JsonArray page(AppServer server, AppServer.Request request, List<JsonObject> circles) {
        JsonObject user = HomeRoutes.currentUser(server, request);
        int offset = (int) DynamicRoutes.number(request.query.get("offset"), 0);
        int limit = (int) DynamicRoutes.number(request.query.get("limit"), DEFAULT_LIMIT);
        JsonArray page = new JsonArray();
        for (JsonObject circle : circles.subList(Math.min(offset, circles.size()), Math.min(circles.size(), offset + limit))) {
            page.add(CircleRoutes.followed(server, circle, user));
        }
        return page;
    }
}
