package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubs.server.AppServer.Response.ok;

/**
 * Group chats ("chat_groups": name, description, group_face, owner and members, the ids of its
 * users, the owner first), as the app's group calls create, change and list them, and as the chat
 * SDK's stand-in reads them from the chat server: the groups a chat user (the user's id) joined
 * and a group by its id.
 */
final class GroupRoutes {

    private GroupRoutes() {
    }

    static void addAll(AppServer server) {
        // A group of the logged-in user, its owner, with the users of the ids "1,2" ("members").
        server.route("POST", "api/v2/easemob/group", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject fields = request.fields();
            if (!fields.has("groupname") || fields.get("groupname").getAsString().trim().isEmpty()) {
                return AppServer.Response.error(422, "The group needs a name");
            }
            JsonArray members = new JsonArray();
            members.add(user.get("id"));
            for (String id : ids(fields.has("members") ? fields.get("members").getAsString() : "")) {
                JsonPrimitive member = new JsonPrimitive(Long.parseLong(id));
                if (server.find("users", member.getAsLong()) != null && !members.contains(member)) {
                    members.add(member);
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("name", fields.get("groupname").getAsString());
            group.addProperty("description", fields.has("desc") ? fields.get("desc").getAsString() : "");
            group.add("owner", user.get("id"));
            group.add("members", members);
            return ok(shown(server, server.insert("chat_groups", group)));
        });
        // The group's owner renames it ("groupname") or hands it to one of its members ("newowner").
        server.route("PATCH", "api/v2/easemob/group", request -> {
            JsonObject fields = request.fields();
            JsonObject group = ownGroup(server, request, fields.get("im_group_id").getAsLong());
            if (fields.has("groupname")) {
                if (fields.get("groupname").getAsString().trim().isEmpty()) {
                    return AppServer.Response.error(422, "The group needs a name");
                }
                group.add("name", fields.get("groupname"));
            }
            if (fields.has("newowner")) {
                JsonPrimitive owner = new JsonPrimitive(fields.get("newowner").getAsLong());
                if (!group.getAsJsonArray("members").contains(owner)) {
                    return AppServer.Response.error(422, "The new owner must be a member of the group");
                }
                group.getAsJsonArray("members").remove(owner);
                JsonArray members = new JsonArray();
                members.add(owner);
                members.addAll(group.getAsJsonArray("members"));
                group.add("members", members);
                group.add("owner", owner);
            }
            return ok(shown(server, group));
        });
        // The groups of the ids "1,2" ("im_group_id"), with their members.
        server.route("GET", "api/v2/easemob/group", request -> {
            if (HomeRoutes.currentUser(server, request) == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonArray groups = new JsonArray();
            for (JsonObject group : groups(server, request.query.get("im_group_id"))) {
                groups.add(shown(server, group));
            }
            return ok(groups);
        });
        // The groups of the ids "1,2" ("im_group_id"), with their names, descriptions and faces.
        server.route("GET", "api/v2/easemob/group/face", request -> {
            JsonArray groups = new JsonArray();
            for (JsonObject group : groups(server, request.query.get("im_group_id"))) {
                JsonObject face = new JsonObject();
                face.addProperty("id", group.get("id").getAsString());
                face.add("name", group.get("name"));
                face.add("description", group.get("description"));
                face.addProperty("group_face", group.has("group_face") ? group.get("group_face").getAsString() : "");
                groups.add(face);
            }
            return ok(groups);
        });
        // The group's owner removes the users of the ids "1,2" ("members") from it.
        server.route("DELETE", "api/v2/easemob/group/member", request -> {
            JsonObject group = ownGroup(server, request, Long.parseLong(request.query.get("im_group_id")));
            for (String id : ids(request.query.get("members"))) {
                JsonPrimitive member = new JsonPrimitive(Long.parseLong(id));
                if (!member.equals(group.get("owner"))) {
                    group.getAsJsonArray("members").remove(member);
                }
            }
            return ok(shown(server, group));
        });
        // The chat server: the groups that the chat user joined, a page of them, as {groupid,
        // groupname, description, owner}.
        server.route("GET", "easemob/users/(\\d+)/joined_chatgroups", request -> {
            JsonPrimitive user = new JsonPrimitive(Long.parseLong(request.pathParams[0]));
            List<JsonObject> joined = new ArrayList<>();
            for (JsonObject group : server.collection("chat_groups")) {
                if (group.getAsJsonArray("members").contains(user)) {
                    joined.add(group);
                }
            }
            int size = (int) DynamicRoutes.number(request.query.get("pagesize"), joined.size());
            int from = (int) Math.min(joined.size(), (DynamicRoutes.number(request.query.get("pagenum"), 1) - 1) * size);
            JsonArray page = new JsonArray();
            for (JsonObject group : joined.subList(from, Math.min(joined.size(), from + size))) {
                page.add(chatServerGroup(group));
            }
            return ok(page);
        });
        server.route("GET", "easemob/chatgroups/(\\d+)", request -> {
            JsonObject group = server.find("chat_groups", Long.parseLong(request.pathParams[0]));
            return group == null ? AppServer.Response.error(404, "The group does not exist") : ok(chatServerGroup(group));
        });
    }

    /**
     * The group of the id, when the logged-in user owns it; else the request fails.
     */
    private static JsonObject ownGroup(AppServer server, AppServer.Request request, long groupId) {
        JsonObject user = HomeRoutes.currentUser(server, request);
        JsonObject group = server.find("chat_groups", groupId);
        if (user == null || group == null) {
            throw new IllegalArgumentException(user == null ? "Unauthenticated." : "The group does not exist");
        }
        if (!group.get("owner").equals(user.get("id"))) {
            throw new IllegalArgumentException("Only the group's owner may change it");
        }
        return group;
    }

    /**
     * The group as the app reads it: its fields, with its members' users ("affiliations") and
     * their count.
     */
    private static JsonObject shown(AppServer server, JsonObject group) {
        JsonObject shown = group.deepCopy();
        shown.remove("members");
        shown.addProperty("id", group.get("id").getAsString());
        JsonArray affiliations = new JsonArray();
        for (int i = 0; i < group.getAsJsonArray("members").size(); i++) {
            JsonObject user = server.find("users", group.getAsJsonArray("members").get(i).getAsLong());
            if (user != null) {
                affiliations.add(user);
            }
        }
        shown.add("affiliations", affiliations);
        shown.addProperty("affiliations_count", affiliations.size());
        return shown;
    }

    private static JsonObject chatServerGroup(JsonObject group) {
        JsonObject shown = new JsonObject();
        shown.addProperty("groupid", group.get("id").getAsString());
        shown.add("groupname", group.get("name"));
        shown.add("description", group.get("description"));
        shown.add("owner", group.get("owner"));
        return shown;
    }

    private static List<JsonObject> groups(AppServer server, String groupIds) {
        List<JsonObject> groups = new ArrayList<>();
        for (String id : ids(groupIds)) {
            JsonObject group = server.find("chat_groups", Long.parseLong(id));
            if (group != null) {
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * The ids of "1,2," (empty parts dropped).
     */
    private static List<String> ids(String ids) {
        List<String> list = new ArrayList<>(Arrays.asList(ids == null ? new String[0] : ids.split(",")));
        list.removeIf(id -> id.trim().isEmpty());
        return list;
    }
}
