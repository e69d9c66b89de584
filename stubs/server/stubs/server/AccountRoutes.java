/*
 * Registers the account routes on the server, and every check reads the shared collections
 * directly. A code is four digits, from 1000 to 9999. codeMatches compares the request's
 * verifiable_code with the last code stored for that account, so an earlier code stops working
 * once a new one is sent. A password is kept apart from its user, keyed by user_id; setting one
 * drops the old entry and marks the user initial_password. A login with a matching code but no
 * known name, phone or email creates a user that holds the login as its phone. Each successful
 * login or binding stores a new UUID token.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

import static stubs.server.AppServer.Response.ok;

/**
 * The account: codes sent to a phone or email ("verify_codes": account, code; the last one sent
 * counts), passwords ("passwords": user_id, password), logging in (a new token in "tokens"),
 * finding, changing and setting a password, binding a phone or email, and binding a third-party
 * login ("socialites": provider, access_token, user_id) to an account.
 */
final class AccountRoutes {

    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void addAll(AppServer server) {
        server.route("POST", "api/v2/verifycodes", request -> {
            JsonObject fields = request.fields();
            String account = fields.has("phone") ? fields.get("phone").getAsString() : fields.get("email").getAsString();
            JsonObject code = new JsonObject();
            code.addProperty("account", account);
            code.addProperty("code", String.valueOf(1000 + RANDOM.nextInt(9000)));
            server.insert("verify_codes", code);
            return ok(new JsonObject());
        });
        // login: a user's name, phone or email; with password, or with verifiable_code.
        server.route("POST", "api/v2/auth/login", request -> {
            JsonObject fields = request.fields();
            String login = fields.get("login").getAsString();
            JsonObject user = userOf(server, login);
            boolean passes = fields.has("verifiable_code") ? codeMatches(server, login, fields)
                    : user != null && fields.has("password") && fields.get("password").getAsString().equals(password(server, user));
            if (user == null && passes) {
                // a phone that no account holds registers with its code; the app completes the account
                user = new JsonObject();
                user.addProperty("phone", login);
                server.insert("users", user);
            }
            if (user == null || !passes) {
                return AppServer.Response.error(422, "Wrong account or password");
            }
            return ok(auth(server, user));
        });
        server.route("PUT", "api/v2/user/retrieve-password", request -> {
            JsonObject fields = request.fields();
            JsonObject user = null;
            for (JsonObject candidate : server.collection("users")) {
                if (candidate.has("phone") && candidate.get("phone").equals(fields.get("phone"))) {
                    user = candidate;
                }
            }
            if (user == null || !codeMatches(server, fields.get("phone").getAsString(), fields)) {
                return AppServer.Response.error(422, "Wrong phone or code");
            }
            setPassword(server, user, fields.get("password").getAsString());
            return ok(new JsonObject());
        });
        // Without old_password only a user who has no password yet sets one.
        server.route("PUT", "api/v2/user/password", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            JsonObject fields = request.fields();
            String old = password(server, user);
            if (old != null && !(fields.has("old_password") && old.equals(fields.get("old_password").getAsString()))) {
                return AppServer.Response.error(422, "The old password is wrong");
            }
            setPassword(server, user, fields.get("password").getAsString());
            return ok(new JsonObject());
        });
        // The logged-in user's phone or email, given with the code sent to it.
        server.route("PUT", "api/v2/user/(phone|email)", request -> {
            JsonObject user = HomeRoutes.currentUser(server, request);
            if (user == null) {
                return AppServer.Response.error(401, "Unauthenticated.");
            }
            String key = request.pathParams[0];
            JsonObject fields = request.fields();
            if (!codeMatches(server, fields.get(key).getAsString(), fields)) {
                return AppServer.Response.error(422, "Wrong code");
            }
            user.add(key, fields.get(key));
            if (fields.has("password")) {
                setPassword(server, user, fields.get("password").getAsString());
            }
            return ok(new JsonObject());
        });
        server.route("PUT", "api/v2/socialite/(\\w+)", request -> {
            JsonObject fields = request.fields();
            JsonObject user = userOf(server, fields.get("login").getAsString());
            if (user == null || !fields.get("password").getAsString().equals(password(server, user))) {
                return AppServer.Response.error(422, "Wrong account or password");
            }
            JsonObject socialite = new JsonObject();
            socialite.addProperty("provider", request.pathParams[0]);
            socialite.add("access_token", fields.get("access_token"));
            socialite.add("user_id", user.get("id"));
            server.insert("socialites", socialite);
            return ok(auth(server, user));
        });
    }

    /**
     * The user whose name, phone or email is login, or null.
     */
    private static JsonObject userOf(AppServer server, String login) {
        JsonObject user = null;
        for (JsonObject candidate : server.collection("users")) {
            for (String key : new String[]{"name", "phone", "email"}) {
                if (candidate.has(key) && candidate.get(key).isJsonPrimitive() && login.equals(candidate.get(key).getAsString())) {
                    user = candidate;
                }
            }
        }
        return user;
    }

    private static boolean codeMatches(AppServer server, String account, JsonObject fields) {
        String sent = null;
        for (JsonObject code : server.collection("verify_codes")) {
            if (code.get("account").getAsString().equals(account)) {
                sent = code.get("code").getAsString();
            }
        }
        return sent != null && fields.has("verifiable_code") && sent.equals(fields.get("verifiable_code").getAsString());
    }

    private static String password(AppServer server, JsonObject user) {
        for (JsonObject password : server.collection("passwords")) {
            if (password.get("user_id").equals(user.get("id"))) {
                return password.get("password").getAsString();
            }
        }
        return null;
    }

    private static void setPassword(AppServer server, JsonObject user, String password) {
        server.collection("passwords").removeIf(kept -> kept.get("user_id").equals(user.get("id")));
        JsonObject kept = new JsonObject();
        kept.add("user_id", user.get("id"));
        kept.addProperty("password", password);
        server.insert("passwords", kept);
        user.addProperty("initial_password", true);
    }

    /**
     * A new token of the user, answered with the user.
     */
    private static JsonObject auth(AppServer server, JsonObject user) {
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString());
        token.add("user_id", user.get("id"));
        server.insert("tokens", token);
        JsonObject auth = new JsonObject();
        auth.add("access_token", token.get("token"));
        auth.addProperty("token_type", "bearer");
        auth.addProperty("expires_in", 3600);
        auth.add("user", HomeRoutes.own(user));
        return auth;
    }
}
