package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubs.server.AppServer.Response.ok;

/**
 * What registration fills in: the experience types ("experience_types": name, kind 1 education or
 * 2 work), the schools ("schools": title), and the logged-in user's experiences ("experiences":
 * user_id, type (the kind), title, stime, educational, experience_type), which the user also
 * carries as its "edus" and "works"; and the account that a third-party sign-in creates.
 */
final class RegisterRoutes {

    private RegisterRoutes() {
    }

    static void addAll(AppServer server) {
        server.route("GET", "api/v2/experience-types", request -> {
            JsonArray types = new JsonArray();
            for (JsonObject type : server.collection("experience_types")) {
                if (type.get("kind").getAsString().equals(request.query.get("kind"))) {
                    types.add(type);
                }
            }
            return ok(types);
        });
        // kind "edu" or "work"
        server.route("GET", "api/v2/user/experiences", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonArray mine = new JsonArray();
            experiences(server, user, "edu".equals(request.query.get("kind")) ? 1 : 2).forEach(mine::add);
            return ok(mine);
        });
        server.route("POST", "api/v2/user/experiences", request -> save(server, request, new JsonObject()));
        server.route("PATCH", "api/v2/user/experiences/(\\d+)", request ->
                save(server, request, server.find("experiences", Long.parseLong(request.pathParams[0]))));
        server.route("DELETE", "api/v2/user/experiences/(\\d+)", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            server.collection("experiences").removeIf(experience -> experience.get("id").getAsString().equals(request.pathParams[0])
                    && experience.get("user_id").equals(user.get("id")));
            carry(server, user);
            return ok(new JsonObject());
        });
        server.route("PATCH", "api/v2/socialite/(\\w+)", request -> socialite(server, request));
        // type "search": the schools whose title holds the name (all without one); "create": adds
        // the named school and answers it.
        server.route("POST", "api/v2/schools", request -> {
            JsonObject fields = request.fields();
            String name = fields.has("name") ? fields.get("name").getAsString() : "";
            JsonArray schools = new JsonArray();
            if ("create".equals(fields.get("type").getAsString())) {
                if (name.isEmpty()) {
                    throw new IllegalArgumentException("No name");
                }
                JsonObject school = new JsonObject();
                school.addProperty("title", name);
                schools.add(server.insert("schools", school));
            } else {
                server.collection("schools").stream().filter(school -> school.get("title").getAsString().contains(name))
                        .forEach(schools::add);
            }
            return ok(schools);
        });
    }

    /**
     * A third-party sign-in ("socialites": provider, access_token, user_id) names its new account:
     * with check, only whether the name is free; else the user is made, bound and logged in.
     */
    private static AppServer.Response socialite(AppServer server, AppServer.Request request) {
        JsonObject fields = request.fields();
        for (JsonObject user : server.collection("users")) {
            if (fields.get("name").equals(user.get("name"))) {
                return AppServer.Response.error(422, "The name has already been taken.");
            }
        }
        if (fields.has("check")) {
            return ok(new JsonObject());
        }
        JsonObject user = new JsonObject();
        user.add("name", fields.get("name"));
        server.insert("users", user);
        JsonObject socialite = new JsonObject();
        socialite.addProperty("provider", request.pathParams[0]);
        socialite.add("access_token", fields.get("access_token"));
        socialite.add("user_id", user.get("id"));
        server.insert("socialites", socialite);
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString());
        token.add("user_id", user.get("id"));
        server.insert("tokens", token);
        JsonObject auth = new JsonObject();
        auth.add("access_token", token.get("token"));
        auth.add("user", HomeRoutes.own(user));
        return ok(auth);
    }

    private static AppServer.Response save(AppServer server, AppServer.Request request, JsonObject experience) {
        JsonObject user = HomeRoutes.currentUser(server, request);
        if (user == null || experience == null) {
            return AppServer.Response.error(user == null ? 401 : 404, user == null ? "Unauthenticated." : "Not Found");
        }
        JsonObject fields = request.fields();
        JsonObject type = server.find("experience_types", fields.get("type").getAsLong());
        if (type == null) {
            throw new IllegalArgumentException("No such type");
        }
        experience.add("user_id", user.get("id"));
        experience.addProperty("type", fields.get("kind").getAsInt());
        experience.add("title", fields.get("content"));
        experience.add("stime", fields.get("time"));
        experience.add("experience_type", type);
        experience.remove("educational");
        if (fields.has("educational_id")) {
            JsonObject school = server.find("schools", fields.get("educational_id").getAsLong());
            if (school == null) {
                throw new IllegalArgumentException("No such school");
            }
            experience.add("educational", school);
        }
        if (!experience.has("id")) {
            server.insert("experiences", experience);
        }
        carry(server, user);
        return ok(new JsonObject());
    }

    private static List<JsonObject> experiences(AppServer server, JsonObject user, int kind) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject experience : server.collection("experiences")) {
            if (experience.get("user_id").equals(user.get("id")) && experience.get("type").getAsInt() == kind) {
                mine.add(experience);
            }
        }
        return mine;
    }

    /**
     * The user as the server answers it: one without experiences has an empty list of each kind.
     */
    static JsonObject withExperiences(JsonObject user) {
        for (String kind : new String[]{"edus", "works"}) {
            if (!user.has(kind)) {
                user.add(kind, new JsonArray());
            }
        }
        return user;
    }

    /**
     * The user's "edus" and "works" as its experiences now are.
     */
    private static void carry(AppServer server, JsonObject user) {
        JsonArray edus = new JsonArray();
        experiences(server, user, 1).forEach(edus::add);
        JsonArray works = new JsonArray();
        experiences(server, user, 2).forEach(works::add);
        user.add("edus", edus);
        user.add("works", works);
    }
}
