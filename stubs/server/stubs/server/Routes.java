package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.AppServer.Response.ok;

/**
 * The endpoints that the app calls, each answered from what the server holds.
 */
final class Routes {

    private Routes() {
    }

    static void addAll(AppServer server) {
        // The site's configuration: the one kept last, or none yet, always with its site and
        // currency settings; its site's app rules are the rule text kept last ("app_rules": content).
        server.route("GET", "api/v2/bootstrappers", request -> {
            List<JsonObject> configs = server.collection("bootstrappers");
            JsonObject config = configs.isEmpty() ? new JsonObject() : configs.get(configs.size() - 1).deepCopy();
            if (!config.has("site")) {
                config.add("site", new JsonObject());
            }
            // the app reads currency.settings unchecked: no recharge options while none are kept
            if (!config.has("currency")) {
                config.add("currency", new JsonObject());
            }
            if (!config.getAsJsonObject("currency").has("settings")) {
                config.getAsJsonObject("currency").add("settings", new JsonObject());
            }
            List<JsonObject> rules = server.collection("app_rules");
            config.getAsJsonObject("site").addProperty("app_rule", rules.isEmpty() ? "" : rules.get(rules.size() - 1).get("content").getAsString());
            return ok(config);
        });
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
        // A file uploaded (multipart: "channel" and the file), kept in "files" as {channel,
        // filename, content, node, url}; the answer is its node. Its url serves its bytes.
        server.route("POST", "api/v2/storage", request -> {
            Matcher channel = Pattern.compile("(?s)name=\"channel\".*?\r\n\r\n([^\r]*)").matcher(request.body);
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(request.body);
            if (!channel.find() || !name.find()) {
                throw new IllegalArgumentException("No file");
            }
            JsonObject file = new JsonObject();
            file.addProperty("channel", channel.group(1));
            file.addProperty("filename", name.group(1));
            file.addProperty("content", request.upload());
            long id = server.insert("files", file).get("id").getAsLong();
            file.addProperty("node", channel.group(1) + ":" + id);
            file.addProperty("url", System.getProperty("app.domain") + "storage/" + id + "/" + name.group(1));
            JsonObject answer = new JsonObject();
            answer.add("node", file.get("node"));
            return ok(answer);
        });
        DynamicRoutes.addAll(server);
        NoticeRoutes.addAll(server);
        HomeRoutes.addAll(server);
        CircleRoutes.addAll(server);
        CircleExtraRoutes.addAll(server);
        CircleInfoRoutes.addAll(server);
        CollectRoutes.addAll(server);
        NeedRoutes.addAll(server);
        MaskTollRoutes.addAll(server);
        DetailRoutes.addAll(server);
        SendRoutes.addAll(server);
        PickerRoutes.addAll(server);
        GroupRoutes.addAll(server);
        ContactRoutes.addAll(server);
        PeopleRoutes.addAll(server);
        ChatRoutes.addAll(server);
        SearchRoutes.addAll(server);
        ShopRoutes.addAll(server);
        RegisterRoutes.addAll(server);
        WalletRoutes.addAll(server);
        PersonalRoutes.addAll(server);
        KnowledgeRoutes.addAll(server);
        AccountRoutes.addAll(server);
        OrderRoutes.addAll(server);
        TopicRoutes.addAll(server);
        SceneRoutes.addAll(server);
    }

    /**
     * The stored file of this node, or null.
     */
    static JsonObject file(AppServer server, String node) {
        for (JsonObject file : server.collection("files")) {
            if (file.has("node") && node.equals(file.get("node").getAsString())) {
                return file;
            }
        }
        return null;
    }
}
