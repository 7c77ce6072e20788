/*
 * Stand-in for the account server, which can't be had here: the endpoints that RequestManager
 * calls, with their paths, methods and form fields, answering {"resultCode", "msg", "content"}
 * (0 is success). Users, activation codes, tokens, messages and reports live in memory; the
 * activation code that the real server would e-mail is printed on the console instead.
 * Runs alone with its main (address from the system property SERVER or the first argument).
 */
package standin;

import com.gardavio.fast.utils.CommenUitls;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountServer {
    private static final String SALT = "MD5_SALT_PLACEHOLDER";
    private static final String ROOT = "/api/v1/";

    static class User {
        String password;
        boolean active;
        String code;
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, List<JSONObject>> messages = new ConcurrentHashMap<>();
    public final List<Map<String, String>> feedbacks = new ArrayList<>();
    public final List<String> reports = new ArrayList<>();
    private long chatId;

    private AccountServer(String address) throws IOException {
        URI uri = URI.create(address);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(ROOT, this::handle);
        server.start();
    }

    public static AccountServer start(String address) throws IOException {
        return new AccountServer(address);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String address = args.length > 0 ? args[0] : System.getProperty("SERVER", "http://127.0.0.1:18480");
        start(address);
        System.out.println("[account server] listening at " + address);
    }

    /** The code that the last send_vcode for this user made, as its e-mail would show it. */
    public String sentCode(String user) {
        User u = users.get(user);
        return u == null ? null : u.code;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(ROOT.length());
        String[] p = path.split("/");
        // Each path segment is decoded on its own, so an encoded "/" stays inside its segment.
        for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(p[i].replace("+", "%2B"), "UTF-8");
        JSONObject reply;
        try {
            reply = answer(p, exchange.getRequestURI().getRawQuery(), form(exchange));
        } catch (JSONException | RuntimeException e) {
            reply = result(10000, "bad request: " + e.getMessage(), null);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return form;
    }

    private static JSONObject result(int code, String msg, Object content) {
        try {
            JSONObject reply = new JSONObject().put("resultCode", code).put("msg", msg);
            return content == null ? reply : reply.put("content", content);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject ok(Object content) {
        return result(0, "ok", content);
    }

    private static boolean signed(String vcode, String... parts) {
        return CommenUitls.md5(String.join("", parts) + SALT).equals(vcode);
    }

    private JSONObject answer(String[] p, String query, Map<String, String> form) throws JSONException {
        switch (p[0]) {
            case "signup": {
                if (!signed(p[3], p[1], p[2])) return result(10001, "bad vcode", null);
                if (users.containsKey(p[1])) return result(10002, "user exists", null);
                User user = new User();
                user.password = p[2];
                users.put(p[1], user);
                return ok(new JSONObject());
            }
            case "send_vcode": {
                if (!signed(p[2], p[1])) return result(10001, "bad vcode", null);
                User user = users.get(p[1]);
                if (user == null) return result(10004, "no such user", null);
                user.code = String.format(Locale.US, "%06d", random.nextInt(1000000));
                System.out.println("[account server] activation code for " + p[1] + ": " + user.code);
                return ok(new JSONObject());
            }
            case "active_user": {
                if (!signed(p[3], p[1], p[2])) return result(10001, "bad vcode", null);
                User user = users.get(p[1]);
                if (user == null || user.code == null || !user.code.equals(p[2])) return result(10007, "wrong activation code", null);
                user.active = true;
                return ok(new JSONObject());
            }
            case "login": {
                if (!signed(p[3], p[1], p[2])) return result(10001, "bad vcode", null);
                User user = users.get(p[1]);
                if (user == null) return result(10004, "no such user", null);
                if (!user.password.equals(p[2])) return result(10005, "wrong password", null);
                if (!user.active) return result(10016, "not activated", null);
                String token = UUID.randomUUID().toString();
                tokens.put(token, p[1]);
                return ok(new JSONObject().put("token", token));
            }
            case "logout":
                return tokens.remove(p[1]) == null ? result(10006, "session invalid", null) : ok(new JSONObject());
            case "send_feedback":
                if (!tokens.containsKey(String.valueOf(form.get("token")))) return result(10006, "session invalid", null);
                feedbacks.add(form);
                return ok(new JSONObject());
            case "SERVICE_SEND_MSG": {
                if (!tokens.containsKey(String.valueOf(form.get("token")))) return result(10006, "session invalid", null);
                JSONObject message = new JSONObject().put("chat_id", ++chatId).put("content", form.get("content")).put("type", 0)
                        .put("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                messages.computeIfAbsent(form.get("app_id"), k -> new ArrayList<>()).add(message);
                return ok(new JSONObject().put("chat_id", chatId));
            }
            case "service_get_msg": {
                JSONArray list = new JSONArray();
                for (JSONObject message : messages.getOrDefault(p[1], new ArrayList<>())) {
                    if (message.getLong("chat_id") > Long.parseLong(p[2])) list.put(message);
                }
                return ok(list);
            }
            case "app_trace":
                reports.add((p.length > 1 ? p[1] : "") + (query == null ? "" : "?" + query));
                return ok(new JSONObject());
            default:
                return result(10000, "unknown endpoint", null);
        }
    }
}
