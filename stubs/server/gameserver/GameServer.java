/*
 * Stand-in for the game's server (it cannot be had here): one small program on the JDK alone,
 * with its state in memory. The app posts form fields to <server_url><endpoint> and reads JSON;
 * a refusal is HTTP 400 with {"message": "..."}.
 * Start: javac -d target/server stubs/server/gameserver/*.java && java -cp target/server gameserver.GameServer [port]
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class GameServer {

    /** One endpoint: form fields in, a JSON value out. */
    interface Endpoint {
        Object handle(Map<String, String> form) throws Refusal;
    }

    /** Refuses a request; the app shows the message. */
    static class Refusal extends Exception {
        Refusal(String message) {
            super(message);
        }
    }

    /** A player's account. */
    static class User {
        final String username;
        String password;
        String name;
        String email = "";
        String phone = "";
        String avatar;
        String role = "تازه کار";
        int score;
        int seke;

        User(String username, String password, String name, String avatar) {
            this.username = username;
            this.password = password;
            this.name = name;
            this.avatar = avatar;
        }
    }

    private static final String ABOUT = "اسم فامیل آنلاین: برای هر حرف اسم، فامیل، غذا، میوه، حیوان، شهر، کشور، گل، لباس، ماشین و رنگ بنویسید و با حریف خود مسابقه دهید.";

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The accounts by username. */
    final Map<String, User> users = new LinkedHashMap<>();

    public GameServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        add("about", form -> Json.object("text", ABOUT));
        AccountEndpoints.register(this);
        ShopEndpoints.register(this);
        RoundEndpoints.register(this);
        SoloEndpoints.register(this);
    }

    void add(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** The account named by the form's "username" field. */
    User user(Map<String, String> form) throws Refusal {
        User user = users.get(form.get("username"));
        if (user == null) {
            throw new Refusal("کاربر پیدا نشد");
        }
        return user;
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
        form.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        Endpoint endpoint = endpoints.get(name);
        int status = 200;
        Object reply;
        try {
            if (endpoint == null) {
                throw new Refusal("unknown endpoint: " + name);
            }
            reply = endpoint.handle(form);
        } catch (Refusal refusal) {
            status = 400;
            reply = Json.object("message", refusal.getMessage());
        }
        byte[] body = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String encoded) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return form;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new GameServer(port).start();
        System.out.println("game server stand-in on http://127.0.0.1:" + port + "/");
    }
}
