/*
 * Runs a small HTTP server on the loopback address that answers the app's token, login, ticket,
 * product and gauge requests from a JSON data file plus state kept in memory. Every call to start
 * reloads the file and forgets issued tokens, added product lines and gauge changes, but only the
 * first call binds the port. handle routes each request: the token endpoint needs no
 * authorization, and every other API path first needs a bearer token issued since the last start.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * STAND-IN for the company's REST instance, which this project can't reach: a small working server
 * on this machine at the address ApplicationUrls points at (http://localhost:8080/). It serves only
 * the endpoints the app calls and answers from stubs/server/data.json and its own state in memory.
 * It prints each request and each change it makes.
 */
public class StandInServer {

    public static final int PORT = 8080;
    private static final String API = "/api/x_vsng2_parallel_p/parallel_products/";
    private static final Path DATA = Paths.get("stubs", "server", "data.json");
    private static StandInServer running;

    private final Gson gson = new Gson();
    private JsonObject data;
    private Map<String, String> gaugeStates;
    private final Map<String, Integer> lines = new HashMap<>();
    private final Set<String> accessTokens = new HashSet<>();

    /** Starts the server once, then gives it back with the data file's state. */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            running = new StandInServer();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            http.createContext("/", running::handle);
            http.start();
            System.out.println("stand-in server: listening on http://localhost:" + PORT + "/");
        }
        running.reset();
        return running;
    }

    private synchronized void reset() throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8)).getAsJsonObject();
        gaugeStates = new HashMap<>();
        for (Map.Entry<String, JsonElement> gauge : data.getAsJsonObject("gauges").entrySet()) {
            gaugeStates.put(gauge.getKey(), gauge.getValue().getAsString());
        }
        lines.clear();
        accessTokens.clear();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("stand-in server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (path.equals("/oauth_token.do") && exchange.getRequestMethod().equals("POST")) {
            token(exchange, parse(body));
        } else if (!path.startsWith(API)) {
            reply(exchange, 404, error("not found"));
        } else if (authorization == null || !accessTokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
            reply(exchange, 401, error("not authorized"));
        } else if (path.equals(API + "b2buserauthentication")) {
            reply(exchange, 200, userCheck(query.get("user_id"), query.get("user_pwd")));
        } else if (path.equals(API + "b2bgetGaugeTickets")) {
            reply(exchange, 200, openTickets());
        } else if (path.equals(API + "b2bgetFullProductDetails")) {
            reply(exchange, 200, productDetails(query.get("ticketSysid"), query.get("UPCNumber")));
        } else if (path.equals(API + "b2bAddUpdateFullProduct")) {
            reply(exchange, 200, addUpdateProduct(query));
        } else if (path.startsWith(API + "gauge/") && exchange.getRequestMethod().equals("PUT")) {
            String gaugeSysId = path.substring((API + "gauge/").length());
            if (!gaugeStates.containsKey(gaugeSysId)) {
                reply(exchange, 404, error("no gauge " + gaugeSysId));
                return;
            }
            String state = new JsonParser().parse(body).getAsJsonObject().get("state").getAsString();
            gaugeStates.put(gaugeSysId, state);
            System.out.println("stand-in server: gauge " + gaugeSysId + " state set to " + state);
            reply(exchange, 200, result("success"));
        } else {
            reply(exchange, 404, error("not found"));
        }
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        JsonObject client = find("clients", "client_id", form.get("client_id"));
        JsonObject account = find("accounts", "user", form.get("username"));
        if (!"password".equals(form.get("grant_type")) || client == null
                || !client.get("client_secret").getAsString().equals(form.get("client_secret")) || account == null
                || !account.get("password").getAsString().equals(form.get("password"))) {
            reply(exchange, 401, error("access_denied"));
            return;
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", UUID.randomUUID().toString());
        token.addProperty("refresh_token", UUID.randomUUID().toString());
        token.addProperty("token_type", "Bearer");
        // The advertised lifetime is never checked here: an access token stays accepted until the
        // next start clears accessTokens, and the refresh token is issued but no request can use
        // it.
        token.addProperty("expires_in", 1799);
        accessTokens.add(token.get("access_token").getAsString());
        System.out.println("stand-in server: token issued to " + form.get("username"));
        reply(exchange, 200, token);
    }

    private JsonObject userCheck(String user, String password) {
        JsonObject account = find("accounts", "user", user);
        if (account == null) {
            return failure("Unknown user " + user);
        } else if (!account.get("password").getAsString().equals(password)) {
            return failure("Wrong password");
        } else if (!account.get("active").getAsBoolean()) {
            return failure("User " + user + " is inactive");
        }
        return result("success");
    }

    private JsonObject openTickets() {
        JsonArray open = new JsonArray();
        for (JsonElement ticket : data.getAsJsonArray("tickets")) {
            // A ticket counts as open unless its gauge's current state is "2", and a PUT to gauge/
            // can change that state, so a ticket can drop out of this list.
            if (!"2".equals(gaugeStates.get(ticket.getAsJsonObject().get("gauge_sysid").getAsString()))) {
                open.add(ticket);
            }
        }
        if (open.size() == 0) {
            return result("failure");
        }
        JsonObject reply = result("success");
        reply.getAsJsonObject("result").add("data", open);
        return reply;
    }

    private JsonObject productDetails(String ticketSysId, String upc) {
        JsonObject product = find("products", "UPCNumber", upc);
        if (find("tickets", "ticketSysId", ticketSysId) == null || product == null) {
            return result("failure");
        }
        JsonObject details = new JsonObject();
        details.add("fullProductSysid", product.get("fullProductSysid"));
        details.add("short_description", product.get("short_description"));
        details.add("cases_per_pallet", product.get("cases_per_pallet"));
        details.addProperty("flag", String.valueOf(lines.containsKey(ticketSysId + "/" + upc)));
        JsonArray list = new JsonArray();
        list.add(details);
        JsonObject reply = result("success");
        reply.getAsJsonObject("result").add("data", list);
        return reply;
    }

    private JsonObject addUpdateProduct(Map<String, String> query) {
        String ticketSysId = query.get("ticketSysid");
        String upc = query.get("UPCNumber");
        JsonObject product = find("products", "UPCNumber", upc);
        if (find("tickets", "ticketSysId", ticketSysId) == null || product == null
                || !product.get("fullProductSysid").getAsString().equals(query.get("fullProductSysid"))) {
            return result("failure");
        }
        int count = Integer.parseInt(query.get("cases_per_pallet"));
        // Counts for the same ticket and UPC are summed, so adding 10 and then 5 leaves 15, and
        // productDetails then reports flag "true" for that pair.
        int total = lines.merge(ticketSysId + "/" + upc, count, Integer::sum);
        System.out.println("stand-in server: ticket " + ticketSysId + ", product " + upc + ": "
                + (total == count ? "line added with " : "added " + count + " to the line, now ") + total);
        return result("Success");
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject result(String status) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    private static JsonObject failure(String message) {
        JsonObject reply = result("failure");
        reply.getAsJsonObject("result").addProperty("errorMessage", message);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] keyValue = pair.split("=", 2);
                values.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private void reply(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
