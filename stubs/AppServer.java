/*
 * Stand-in for the app's server (register.php, login.php and getnews.php under /bola/), which
 * can't be had here. A small JDK HttpServer on 127.0.0.1; not compiled into the app.
 * Run: java stubs/AppServer.java PORT NEWSFILE
 * It keeps registered users in memory, checks log-ins against them and serves the JSON array of
 * news items in NEWSFILE (read on each request) under "result".
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {
    private static final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        Path newsFile = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/bola/register.php", exchange -> reply(exchange, register(form(exchange))));
        server.createContext("/bola/login.php", exchange -> reply(exchange, login(form(exchange))));
        server.createContext("/bola/getnews.php", exchange ->
                reply(exchange, "{\"error\":false,\"result\":" + Files.readString(newsFile).trim() + "}"));
        server.start();
        System.out.println("AppServer on http://127.0.0.1:" + server.getAddress().getPort() + "/bola/");
    }

    private static String register(Map<String, String> user) {
        String email = user.getOrDefault("email", "");
        if (email.isEmpty() || user.getOrDefault("username", "").isEmpty() || user.getOrDefault("password", "").isEmpty())
            return error("Required parameters username, email or password are missing!");
        if (users.putIfAbsent(email, user) != null)
            return error("User already existed with " + email);
        return "{\"error\":false}";
    }

    private static String login(Map<String, String> form) {
        Map<String, String> user = users.get(form.getOrDefault("email", ""));
        if (user == null || !user.get("password").equals(form.get("password")))
            return error("Login credentials are wrong. Please try again!");
        return "{\"error\":false}";
    }

    private static String error(String message) {
        return "{\"error\":true,\"error_msg\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
