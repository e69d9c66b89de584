/*
 * Each request is matched against the routes in the order they were added, by method and by a full
 * match of the path against the route's pattern. The first match builds a Request, with the query
 * decoded, the pattern groups as pathParams and "Bearer " taken off the Authorization header, and
 * calls its handler. No match answers 404, and a RuntimeException from a handler answers 422 with
 * its message. Collections and ids sit behind the server's lock, with ids counting up from 1
 * across all collections. start clears the default EventBus's subscribers before binding.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.simple.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own REST server, which can't be had here: a small HTTP server on this
 * machine's loopback, at the port of the app's base-URL setting (system property "app.domain").
 * It keeps what it is sent in memory, in collections of JSON objects with numeric ids, and answers
 * each endpoint that the app calls from what it holds. Each endpoint is a route added below.
 */
public class AppServer {

    /** A route's work: reads the request, answers a JSON body with a status. */
    public interface Handler {
        Response handle(Request request);
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String[] pathParams;
        public final String body;
        public final String token;
        final byte[] bytes;

        Request(String method, String path, Map<String, String> query, String[] pathParams, byte[] bytes, String token) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.pathParams = pathParams;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            this.bytes = bytes;
            this.token = token;
        }

        /** The bytes of the file that a multipart body carries (the part with a filename), in Base64. */
        public String upload() {
            String raw = new String(bytes, StandardCharsets.ISO_8859_1);
            int part = raw.indexOf("filename=\"");
            if (part < 0) {
                throw new IllegalArgumentException("No file");
            }
            int start = raw.indexOf("\r\n\r\n", part) + 4;
            int end = raw.indexOf("\r\n" + raw.substring(0, raw.indexOf("\r\n")), start);
            return Base64.getEncoder().encodeToString(Arrays.copyOfRange(bytes, start, end));
        }

        /** The body as form fields or as a JSON object, whichever was sent. */
        public JsonObject fields() {
            if (body == null || body.isEmpty()) {
                return new JsonObject();
            }
            if (body.trim().startsWith("{")) {
                return new JsonParser().parse(body).getAsJsonObject();
            }
            JsonObject fields = new JsonObject();
            for (Map.Entry<String, String> e : parseQuery(body).entrySet()) {
                fields.addProperty(e.getKey(), e.getValue());
            }
            return fields;
        }
    }

    public static class Response {
        final int status;
        final String body;
        String contentType = "application/json; charset=utf-8";
        byte[] bytes;

        public Response(int status, Object body) {
            this.status = status;
            this.body = body instanceof String ? (String) body : GSON.toJson(body);
        }

        public static Response ok(Object body) {
            return new Response(200, body);
        }

        /** A web page. */
        public static Response html(String page) {
            Response response = new Response(200, page);
            response.contentType = "text/html; charset=utf-8";
            return response;
        }

        /** A stored file's bytes (its "content", in Base64), typed by its name. */
        public static Response file(JsonObject file) {
            Response response = new Response(200, "");
            response.bytes = Base64.getDecoder().decode(file.get("content").getAsString());
            String type = URLConnection.guessContentTypeFromName(file.get("filename").getAsString());
            response.contentType = type == null ? "application/octet-stream" : type;
            return response;
        }

        public static Response error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            return new Response(status, error);
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, List<JsonObject>> collections = new ConcurrentHashMap<>();
    private long nextId = 1;

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        Routes.addAll(this);
    }

    /** Starts the server at the port of the "app.domain" setting. */
    public static AppServer start() throws IOException {
        forgetEarlierScreens();
        AppServer server = new AppServer(URI.create(System.getProperty("app.domain")).getPort());
        server.http.start();
        return server;
    }

    /**
     * The screens of an earlier test in this process are never destroyed: their event subscriptions
     * go, so that they don't take the events of the app that talks to this server.
     */
    private static void forgetEarlierScreens() {
        try {
            Field subscribers = EventBus.class.getDeclaredField("mSubscribers");
            subscribers.setAccessible(true);
            ((List<?>) subscribers.get(EventBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route: method and a path pattern (regex groups become pathParams), e.g. "api/v2/feeds/(\\d+)". */
    public void route(String method, String pathPattern, Handler handler) {
        routes.add(new Object[]{method, Pattern.compile("/" + pathPattern), handler});
    }

    /** A stored collection; created empty on first use. */
    public synchronized List<JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Stores an object in a collection, giving it the next id where it has none. */
    public synchronized JsonObject insert(String collection, JsonObject object) {
        if (!object.has("id")) {
            object.addProperty("id", nextId++);
        }
        collection(collection).add(object);
        return object;
    }

    public synchronized JsonObject find(String collection, long id) {
        for (JsonObject object : collection(collection)) {
            if (object.get("id").getAsLong() == id) {
                return object;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Response response = Response.error(404, "Not Found");
        for (Object[] route : routes) {
            Matcher matcher = ((Pattern) route[1]).matcher(uri.getPath());
            if (route[0].equals(exchange.getRequestMethod()) && matcher.matches()) {
                String[] params = new String[matcher.groupCount()];
                for (int i = 0; i < params.length; i++) {
                    params[i] = matcher.group(i + 1);
                }
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                Request request = new Request(exchange.getRequestMethod(), uri.getPath(), parseQuery(uri.getRawQuery()),
                        params, read(exchange.getRequestBody()), auth == null ? null : auth.replace("Bearer ", ""));
                try {
                    response = ((Handler) route[2]).handle(request);
                } catch (RuntimeException e) {
                    response = Response.error(422, String.valueOf(e.getMessage()));
                }
                break;
            }
        }
        byte[] bytes = response.bytes != null ? response.bytes : response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> result = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return result;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                result.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return result;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

}
