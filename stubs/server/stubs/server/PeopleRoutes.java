package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubs.server.AppServer.Response.ok;

/**
 * People to befriend, from the users ("users") and whom they follow ("followings": user_id,
 * target_id; friends follow each other): the new users, the half friends, the schoolmates and
 * colleagues (users' "edus" and "works", each {educational: {id, title}}), the users of a city
 * (a user's "location" holds it) and around a position (a user's "longitude" and "latitude"),
 * and the blacklisted users ("blacklist": user_id who blacklists, target). Friend requests are
 * ContactRoutes'.
 * A user answered to the logged-in user carries "follower" (the logged-in user follows it) and
 * "following" (it follows the logged-in user).
 */
final class PeopleRoutes {

    private static final double EARTH_RADIUS = 6371000;

    private PeopleRoutes() {
    }

    static void addAll(AppServer server) {
        // The users other than the logged-in one, newest first; from offset, limit of them.
        server.route("GET", "api/v2/user/friends/new", request -> answer(server, request, (me, other) -> true, true));
        // The users that the logged-in user follows or that follow it, but not both; each with the
        // number of friends the two share ("mutual_count").
        server.route("GET", "api/v2/user/friends/half", request -> answer(server, request,
                (me, other) -> follows(server, me, other) != follows(server, other, me), true));
        // The users that went to one of the logged-in user's schools, or work at one of its
        // companies; "sameInfoStr" names the school or company.
        server.route("GET", "api/v2/user/friends/schoolmates", request -> answer(server, request,
                (me, other) -> shared(me, other, "edus") != null, false));
        server.route("GET", "api/v2/user/friends/colleagues", request -> answer(server, request,
                (me, other) -> shared(me, other, "works") != null, false));
        // The logged-in user's position, kept on the user.
        server.route("PUT", "api/v2/user/location", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            if (me == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject fields = request.fields();
            me.addProperty("longitude", fields.get("longitude").getAsDouble());
            me.addProperty("latitude", fields.get("latitude").getAsDouble());
            return ok(new JsonObject());
        });
        // The users whose location holds the city, as {user_id}.
        server.route("GET", "api/v2/location-users", request -> {
            String city = request.query.get("city");
            JsonArray users = new JsonArray();
            for (JsonObject user : server.collection("users")) {
                if (city != null && user.has("location") && user.get("location").getAsString().contains(city)) {
                    JsonObject locationUser = new JsonObject();
                    locationUser.add("user_id", user.get("id"));
                    users.add(locationUser);
                }
            }
            return ok(users);
        });
        // The users other than the logged-in one within radius metres of the position, nearest
        // first, as {user_id, user}; by page (from 1), limit a page.
        server.route("GET", "api/v2/around-users", request -> {
            JsonObject me = HomeRoutes.currentUser(server, request);
            double longitude = Double.parseDouble(request.query.get("longitude"));
            double latitude = Double.parseDouble(request.query.get("latitude"));
            double radius = Double.parseDouble(request.query.get("radius"));
            List<JsonObject> around = new ArrayList<>();
            for (JsonObject user : server.collection("users")) {
                if (user.has("longitude") && user.has("latitude") && (me == null || !user.get("id").equals(me.get("id")))
                        && distance(user, longitude, latitude) <= radius) {
                    around.add(user);
                }
            }
            around.sort((a, b) -> Double.compare(distance(a, longitude, latitude), distance(b, longitude, latitude)));
            int limit = (int) DynamicRoutes.number(request.query.get("limit"), around.size());
            int from = (int) Math.min(around.size(), (DynamicRoutes.number(request.query.get("page"), 1) - 1) * limit);
            JsonArray page = new JsonArray();
            for (JsonObject user : around.subList(from, Math.min(around.size(), from + limit))) {
                JsonObject nearby = new JsonObject();
                nearby.add("user_id", user.get("id"));
                nearby.add("user", me == null ? PersonalRoutes.withExtra(server, user) : withFlags(server, me, user));
                page.add(nearby);
            }
            return ok(page);
        });
        // The users that the logged-in user blacklisted; from offset, limit of them.
        server.route("GET", "api/v2/user/blacks", request -> {
            JsonObject me = PersonalRoutes.me(server, request);
            Set<String> targets = new HashSet<>();
            server.collection("blacklist").stream().filter(black -> me.get("id").equals(black.get("user_id")))
                    .forEach(black -> targets.add(black.get("target").getAsString()));
            List<JsonObject> blacked = new ArrayList<>();
            for (JsonObject user : server.collection("users")) {
                if (targets.contains(user.get("id").getAsString())) {
                    blacked.add(user);
                }
            }
            return ok(page(blacked, request));
        });
    }

    private interface Filter {
        boolean accepts(JsonObject me, JsonObject other);
    }

    /**
     * The users other than the logged-in one that filter accepts, with their flags; newest first
     * and from offset, limit of them when paged.
     */
    private static AppServer.Response answer(AppServer server, AppServer.Request request, Filter filter, boolean paged) {
        JsonObject me = HomeRoutes.currentUser(server, request);
        if (me == null) {
            return AppServer.Response.error(401, "Unauthenticated.");
        }
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject other : server.collection("users")) {
            if (!other.get("id").equals(me.get("id")) && filter.accepts(me, other)) {
                users.add(withFlags(server, me, other));
            }
        }
        if (!paged) {
            JsonArray all = new JsonArray();
            users.forEach(all::add);
            return ok(all);
        }
        users.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return ok(page(users, request));
    }

    static JsonArray page(List<JsonObject> users, AppServer.Request request) {
        int from = (int) Math.min(users.size(), DynamicRoutes.number(request.query.get("offset"), 0));
        int limit = (int) DynamicRoutes.number(request.query.get("limit"), users.size());
        JsonArray page = new JsonArray();
        users.subList(from, Math.min(users.size(), from + limit)).forEach(page::add);
        return page;
    }

    /**
     * A copy of other as me sees it: its counts, the follow flags, the friends they share and the
     * school or company they share.
     */
    static JsonObject withFlags(AppServer server, JsonObject me, JsonObject other) {
        JsonObject user = PersonalRoutes.withExtra(server, other);
        user.addProperty("follower", follows(server, me, other));
        user.addProperty("following", follows(server, other, me));
        int mutual = 0;
        for (JsonObject third : server.collection("users")) {
            if (isFriend(server, me, third) && isFriend(server, other, third)) {
                mutual++;
            }
        }
        user.addProperty("mutual_count", mutual);
        String same = shared(me, other, "edus");
        same = same == null ? shared(me, other, "works") : same;
        if (same != null) {
            user.addProperty("sameInfoStr", same);
        }
        return user;
    }

    private static boolean isFriend(AppServer server, JsonObject a, JsonObject b) {
        return follows(server, a, b) && follows(server, b, a);
    }

    private static boolean follows(AppServer server, JsonObject user, JsonObject target) {
        for (JsonObject following : server.collection("followings")) {
            if (following.get("user_id").equals(user.get("id")) && following.get("target_id").equals(target.get("id"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The title of a school ("edus") or company ("works") of both users, or null.
     */
    private static String shared(JsonObject me, JsonObject other, String kind) {
        if (!me.has(kind) || !other.has(kind)) {
            return null;
        }
        for (JsonElement mine : me.getAsJsonArray(kind)) {
            JsonObject place = mine.getAsJsonObject().getAsJsonObject("educational");
            for (JsonElement theirs : other.getAsJsonArray(kind)) {
                if (place.get("id").equals(theirs.getAsJsonObject().getAsJsonObject("educational").get("id"))) {
                    return place.get("title").getAsString();
                }
            }
        }
        return null;
    }

    /**
     * The distance in metres from the user to the position.
     */
    private static double distance(JsonObject user, double longitude, double latitude) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(user.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(user.get("longitude").getAsDouble() - longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}
