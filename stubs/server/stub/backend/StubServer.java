// Stand-in backend for the tests and the start command: the app's API (/api/), images (/img/), /admin/ and the game hosts (https), on 127.0.0.1.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Object LOCK = new Object();
    static final Map<String, User> USERS = new LinkedHashMap<>();
    static final Map<String, User> TOKENS = new HashMap<>();
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    static JsonObject data;
    static long loadedAt;
    private static boolean started;

    /** One user of the data file with the wallet and fund requests this server keeps for it. */
    static final class User {
        final JsonObject json;
        BigDecimal exposure, wltwin, wltbns;
        final List<Map<String, Object>> funds = new ArrayList<>();

        User(JsonObject json) {
            this.json = json;
            JsonObject w = json.getAsJsonObject("wallet");
            exposure = w.get("exposure").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
            wltwin = w.get("wltwin").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
            wltbns = w.get("wltbns").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
        }

        BigDecimal total() {
            return exposure.add(wltwin).add(wltbns);
        }

        /** Takes the amount from deposits, then winnings, then bonus; false when it is more than the balance. */
        boolean take(BigDecimal a) {
            if (a.compareTo(total()) > 0) return false;
            BigDecimal d = a.min(exposure);
            exposure = exposure.subtract(d);
            a = a.subtract(d);
            d = a.min(wltwin);
            wltwin = wltwin.subtract(d);
            wltbns = wltbns.subtract(a.subtract(d));
            return true;
        }

        Map<String, Object> wallet() {
            return map("totalbalance", total(), "exposure", exposure, "wltwin", wltwin, "wltbns", wltbns);
        }
    }

    public static synchronized void start() {
        if (started) return;
        try {
            data = JsonParser.parseString(Files.readString(Path.of(System.getProperty("stub.users", "stubs/server/users.json")))).getAsJsonObject();
            loadedAt = now();
            for (JsonElement e : data.getAsJsonArray("users")) {
                User u = new User(e.getAsJsonObject());
                USERS.put(u.json.get("mobileno").getAsString(), u);
            }
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.api.port", 8085)), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.https.port", 443)), 0);
            char[] pw = System.getProperty("stub.keystore.password", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            for (HttpServer s : new HttpServer[]{http, https}) {
                s.createContext("/", StubServer::handle);
                s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "stub-backend");
                    t.setDaemon(true);
                    return t;
                }));
            }
            // Started from a daemon thread so the servers' own threads do not keep the JVM alive.
            Thread t = new Thread(() -> {
                http.start();
                https.start();
            });
            t.setDaemon(true);
            t.start();
            t.join();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A positive amount with 2 decimals, or null. */
    static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
            return a.signum() > 0 ? a : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** URL of the placeholder image under the name, on the host the request came to. */
    static String img(HttpExchange ex, String name) {
        return (ex instanceof HttpsExchange ? "https://" : "http://") + ex.getRequestHeaders().getFirst("Host") + "/img/" + name + ".png";
    }

    /** Status, message, data, the extra top-level pairs, and formErrors.field = message when field is given. Game paths (/api/v1/) get the status as a string. */
    static void reply(HttpExchange ex, int code, String message, Object data, String field, Object... extra) throws IOException {
        boolean ok = code == 200;
        Map<String, Object> body = map("status", ex.getRequestURI().getPath().startsWith("/api/v1/") ? String.valueOf(ok) : ok, "message", message);
        if (data != null) body.put("data", data);
        body.putAll(map(extra));
        if (field != null) body.put("formErrors", map(field, message));
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> form = form(ex);
            // Test-only setting: a request to this path is closed unanswered, as a network failure.
            if (path.equals(System.getProperty("stub.drop"))) return;
            synchronized (LOCK) {
                boolean https = ex instanceof HttpsExchange;
                if (path.startsWith("/img/") && path.endsWith(".png")) {
                    send(ex, 200, "image/png", PNG);
                } else if (!https && path.equals("/admin/approve")) {
                    approve(ex, form.get("user"));
                } else if (!https && path.startsWith("/api/FaqUrl/")) {
                    String page = path.substring("/api/FaqUrl/".length());
                    send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>" + page + "</title></head><body><h1>" + page
                            + "</h1><p>" + page + " of the stand-in backend.</p></body></html>").getBytes(StandardCharsets.UTF_8));
                } else if (!https && path.equals("/api/UserLoginUrl")) {
                    login(ex, form);
                } else {
                    String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                    User u = TOKENS.get(auth.startsWith("Bearer ") ? auth.substring(7) : "");
                    if (u == null) {
                        reply(ex, 401, "Unauthorized: please sign in again", null, null);
                    } else if (https && path.startsWith("/api/v1/")) {
                        Games.handle(ex, path, form, u);
                    } else if (!https && path.startsWith("/api/")) {
                        api(ex, path.substring(5), form, u);
                    } else {
                        reply(ex, 404, "Not found: " + path, null, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                reply(ex, 500, "Server error: " + e, null, null);
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** Query string plus a form-urlencoded or multipart body (a file part is kept as its file name). */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String query = ex.getRequestURI().getRawQuery();
        for (String s : ((query == null ? "" : query) + "&" + (type.startsWith("application/x-www-form-urlencoded") ? raw : "")).split("&")) {
            int eq = s.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(s.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(s.substring(eq + 1), StandardCharsets.UTF_8));
        }
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : raw.split(Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(part);
                if (sep < 0 || !name.find() || name.start() > sep) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, sep));
                String value = part.substring(sep + 4, Math.max(sep + 4, part.length() - 2));
                m.put(name.group(1), file.find() ? file.group(1) : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    static void login(HttpExchange ex, Map<String, String> form) throws IOException {
        User u = USERS.get(String.valueOf(form.get("mobileno")).trim());
        if (u == null || !u.json.get("password").getAsString().equals(form.get("password"))) {
            reply(ex, 400, "Invalid mobile number or password", null, null);
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, u);
        JsonObject out = u.json.deepCopy();
        out.remove("password");
        out.remove("wallet");
        out.addProperty("token", token);
        reply(ex, 200, "Login successful", out, null);
    }

    static void api(HttpExchange ex, String name, Map<String, String> form, User u) throws IOException {
        switch (name) {
            case "GetUserBalanceUrl":
                reply(ex, 200, "Wallet details", u.wallet(), null);
                break;
            case "WithdrawRequestUrl":
            case "MoneyTransferToRummy": {
                BigDecimal a = amount(form.get("amount"));
                if (a == null) {
                    reply(ex, 400, "Please enter a valid amount", null, "amount");
                } else if (!u.take(a)) {
                    reply(ex, 400, "Amount is more than your balance", null, "amount");
                } else {
                    reply(ex, 200, name.startsWith("Withdraw") ? "Withdraw request of " + a + " placed" : a + " transferred", u.wallet(), null);
                }
                break;
            }
            case "AddFundRequestUrl": {
                BigDecimal a = amount(form.get("amount"));
                if (a == null) {
                    reply(ex, 400, "Please enter a valid amount", null, "amount");
                } else {
                    u.funds.add(0, map("created_at", time(), "amount", a, "status", "0"));
                    reply(ex, 200, "Fund request of " + a + " submitted", new JsonObject(), null);
                }
                break;
            }
            case "GetFundRequestsListUrl":
                reply(ex, 200, u.funds.size() + " fund requests", u.funds, null);
                break;
            case "GetReferCodeUrl":
                reply(ex, 200, "Refer code", map("refercode", u.json.get("refercode"), "refbns", u.json.get("refbns"), "refbnsfrnd", u.json.get("refbnsfrnd")), null);
                break;
            case "GetGameTypeUrl": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("gametypes")) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    g.addProperty("icon", img(ex, g.get("icon").getAsString()));
                    list.add(g);
                }
                reply(ex, 200, "Game types", list, null);
                break;
            }
            case "GetListMatchFrontUrl": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("matches")) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.addProperty("gametime", loadedAt + m.remove("start_in").getAsLong());
                    m.addProperty("team1logo", img(ex, m.get("team1logo").getAsString()));
                    m.addProperty("team2logo", img(ex, m.get("team2logo").getAsString()));
                    list.add(m);
                }
                reply(ex, 200, "Upcoming matches", list, null, "serverdate", now());
                break;
            }
            default:
                reply(ex, 404, "Not served by the stand-in: " + name, null, null);
        }
    }

    /** POST /admin/approve?user=<mobileno>: approves that user's oldest pending fund request and credits it. */
    static void approve(HttpExchange ex, String mobileno) throws IOException {
        User u = USERS.get(String.valueOf(mobileno));
        for (int i = u == null ? -1 : u.funds.size() - 1; i >= 0; i--) {
            Map<String, Object> f = u.funds.get(i);
            if ("0".equals(f.get("status"))) {
                f.put("status", "1");
                u.exposure = u.exposure.add((BigDecimal) f.get("amount"));
                reply(ex, 200, "Approved", f, null);
                return;
            }
        }
        reply(ex, 400, "No pending fund request for " + mobileno, null, null);
    }
}
