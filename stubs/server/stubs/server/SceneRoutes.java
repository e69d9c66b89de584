package stubs.server;

import com.google.gson.JsonObject;

import static stubs.server.AppServer.Response.ok;

/**
 * MobLink's scenes: a link's key (the path of an http link) names a stored scene {path, params},
 * which the scene loader fetches to open the matching screen.
 */
final class SceneRoutes {

    private SceneRoutes() {
    }

    static void addAll(AppServer server) {
        server.route("GET", "moblink/scenes/(\\d+)", request -> {
            JsonObject scene = server.find("scenes", Long.parseLong(request.pathParams[0]));
            return scene == null ? AppServer.Response.error(404, "Not Found") : ok(scene);
        });
    }
}
