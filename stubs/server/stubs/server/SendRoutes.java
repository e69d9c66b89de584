package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


/**
 * A new dynamic as the feeds keep it: it is sent with its photos and its video as the nodes of
 * stored files, kept as {url, file, toll_type, toll_money} and {cover: {url}, resource: {url}}, and
 * with its topics as the ids of circles, kept as the circles. An SOS (row "help") takes its reward
 * from its author's coins (the user's currency.sum). A stored file that a dynamic's photo
 * charges for (toll_type above 0) is given to the dynamic's author only: no one can pay for a
 * photo here, so everyone else is unpaid.
 */
final class SendRoutes {

    private SendRoutes() {
    }

    static void addAll(AppServer server) {
        server.route("GET", "storage/(\\d+)/[^/]*", request -> {
            JsonObject file = server.find("files", Long.parseLong(request.pathParams[0]));
            if (file == null) {
                return AppServer.Response.error(404, "Not Found");
            }
            JsonObject user = HomeRoutes.currentUser(server, request);
            for (JsonObject feed : server.collection("feeds")) {
                JsonElement images = feed.get("images");
                for (JsonElement image : images != null && images.isJsonArray() ? images.getAsJsonArray() : new JsonArray()) {
                    JsonObject photo = image.getAsJsonObject();
                    if (file.get("node").equals(photo.get("file")) && photo.has("toll_type") && photo.get("toll_type").getAsInt() > 0
                            && (user == null || !user.get("id").equals(feed.get("user_id")))) {
                        return AppServer.Response.error(403, "Unpaid");
                    }
                }
            }
            return AppServer.Response.file(file);
        });
    }

    /**
     * Turns the nodes and ids that a new dynamic is sent with into what the feeds answer.
     */
    static void keep(AppServer server, JsonObject feed) {
        if (feed.has("images")) {
            for (JsonElement image : feed.getAsJsonArray("images")) {
                JsonObject photo = image.getAsJsonObject();
                photo.add("url", file(server, photo.get("file")).get("url"));
            }
        }
        if (feed.has("video")) {
            JsonObject video = feed.getAsJsonObject("video");
            for (String part : new String[]{"cover", "resource"}) {
                JsonObject picture = new JsonObject();
                picture.add("url", file(server, video.get(part)).get("url"));
                video.add(part, picture);
            }
        }
        if (feed.has("topics")) {
            JsonArray circles = new JsonArray();
            for (JsonElement id : feed.getAsJsonArray("topics")) {
                JsonObject circle = server.find("circles", id.getAsLong());
                if (circle == null) {
                    throw new IllegalArgumentException("No such circle");
                }
                circles.add(circle);
            }
            feed.add("topics", circles);
        }
        // an SOS (row "help") is paid for with its reward, from the author's coins
        if (feed.has("row_table") && "help".equals(feed.get("row_table").getAsString()) && feed.has("reward")) {
            JsonObject user = server.find("users", feed.get("user_id").getAsLong());
            if (!WalletRoutes.pay(user, feed.get("reward").getAsLong())) {
                throw new IllegalArgumentException("Not enough coins for the reward");
            }
        }
    }

    private static JsonObject file(AppServer server, JsonElement node) {
        JsonObject file = node == null ? null : Routes.file(server, node.getAsString());
        if (file == null) {
            throw new IllegalArgumentException("No such file");
        }
        return file;
    }
}
