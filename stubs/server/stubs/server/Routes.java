package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubs.server.AppServer.Response.ok;

/**
 * The endpoints that the app calls, each answered from what the server holds.
 */
final class Routes {

    private Routes() {
    }

    static void addAll(AppServer server) {
        // Adverts: the spaces (e.g. "boot") and the adverts of each space.
        server.route("GET", "api/v2/advertisingspace", request -> ok(server.collection("advert_spaces")));
        server.route("GET", "api/v2/advertisingspace/(\\d+)/advertising", request -> {
            JsonArray adverts = new JsonArray();
            for (JsonObject advert : server.collection("adverts")) {
                if (advert.get("space_id").getAsString().equals(request.pathParams[0])) {
                    adverts.add(advert);
                }
            }
            return ok(adverts);
        });
        DynamicRoutes.addAll(server);
        HomeRoutes.addAll(server);
        CircleRoutes.addAll(server);
    }
}
