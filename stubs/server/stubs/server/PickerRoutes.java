package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.AppServer.Response.ok;

/**
 * The users to pick from (the users list, narrowed by ids, name and whom a user follows) and the
 * upload of a file by id, which the editor's pictures use.
 */
final class PickerRoutes {

    private PickerRoutes() {
    }

    static void addAll(AppServer server) {
        // Users ("users"): of the ids "1,2,3", whose name holds name, followed by the user
        // following ("followings": user_id, target_id); from offset, limit of them.
        server.route("GET", "api/v2/users", request -> {
            String ids = request.query.get("id");
            String name = request.query.get("name");
            String following = request.query.get("following");
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject user : server.collection("users")) {
                String id = user.get("id").getAsString();
                if ((ids == null || Arrays.asList(ids.split(",")).contains(id))
                        && (name == null || user.has("name") && user.get("name").getAsString().contains(name))
                        && (following == null || follows(server, following, id))) {
                    users.add(user);
                }
            }
            int from = (int) Math.min(users.size(), DynamicRoutes.number(request.query.get("offset"), 0));
            int limit = (int) DynamicRoutes.number(request.query.get("limit"), users.size());
            JsonArray page = new JsonArray();
            users.subList(from, Math.min(users.size(), from + limit)).forEach(page::add);
            return ok(page);
        });
        // A file uploaded (multipart: the file), kept in "files" as {filename, content, url}; the
        // answer carries its id. Its url serves its bytes.
        server.route("POST", "api/v2/files", request -> {
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(request.body);
            if (!name.find()) {
                throw new IllegalArgumentException("No file");
            }
            JsonObject file = new JsonObject();
            file.addProperty("filename", name.group(1));
            file.addProperty("content", request.upload());
            long id = server.insert("files", file).get("id").getAsLong();
            file.addProperty("url", System.getProperty("app.domain") + "api/v2/files/" + id);
            return ok(DynamicRoutes.answer("Uploaded", id));
        });
        server.route("GET", "api/v2/files/(\\d+)", request -> {
            JsonObject file = server.find("files", Long.parseLong(request.pathParams[0]));
            return file == null ? AppServer.Response.error(404, "Not Found") : AppServer.Response.file(file);
        });
    }

    private static boolean follows(AppServer server, String userId, String targetId) {
        for (JsonObject following : server.collection("followings")) {
            if (following.get("user_id").getAsString().equals(userId)
                    && following.get("target_id").getAsString().equals(targetId)) {
                return true;
            }
        }
        return false;
    }
}
