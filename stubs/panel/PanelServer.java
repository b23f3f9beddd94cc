// Stands for the VPN panel (the service's web API: users, sign-up, login and tokens, Google login, services,
// max connections, server lists with OpenVPN configs, products, currencies, checkout and invoices, store orders,
// SSO links, flag images). A small HTTP server on 127.0.0.1; seed data in stubs/panel/panel-data.json, state in memory.
package panel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the panel's HTTP API on the loopback address only, starting from the users, services,
 * products and servers read once from panel-data.json. Everything created afterwards, such as
 * users, tokens, orders, invoices and services, stays in memory and is gone once the process
 * stops. Seed passwords are salted and hashed at start, and all requests pass through one
 * synchronized handler, so they are served one at a time.
 */
public class PanelServer {
    static final String QR_SALT = "<QR_SIGNATURE_SALT>", LIST_SALT = "<SERVER_LIST_SIGNATURE_SALT>";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Path dir;
    private final JsonObject data;
    private final JsonArray users, services, products, currencies, groups, servers, orders = new JsonArray(), invoices = new JsonArray();
    private final Map<String, Integer> tokens = new HashMap<>(), ssoTokens = new HashMap<>();

    public PanelServer(int port) throws IOException {
        this(port, Paths.get(System.getProperty("panel.dir", "stubs/panel")));
    }

    public PanelServer(int port, Path dir) throws IOException {
        this.dir = dir;
        data = new JsonParser().parse(new String(Files.readAllBytes(dir.resolve("panel-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        users = data.getAsJsonArray("users");
        services = data.getAsJsonArray("services");
        products = data.getAsJsonArray("products");
        currencies = data.getAsJsonArray("currencies");
        groups = data.getAsJsonArray("groups");
        servers = data.getAsJsonArray("servers");
        for (JsonElement u : users) setPassword(u.getAsJsonObject(), u.getAsJsonObject().remove("password").getAsString());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "application/json", msg(false, "Server error: " + e).toString());
            } finally {
                ex.close();
            }
        });
    }

    public PanelServer start() { http.start(); return this; }
    public void stop() { http.stop(0); }
    public int getPort() { return http.getAddress().getPort(); }
    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

    public static void main(String[] args) throws Exception {
        PanelServer server = new PanelServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(server.getBaseUrl());
        Thread.currentThread().join();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", ""), method = ex.getRequestMethod();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        if (path.isEmpty()) { send(ex, 200, "text/plain", "IconicVPN panel stand-in"); return; }
        if (path.startsWith("flags/")) {
            if (path.matches("flags/[a-z0-9_-]+\\.svg") && Files.exists(dir.resolve(path))) send(ex, 200, "image/svg+xml", new String(Files.readAllBytes(dir.resolve(path)), StandardCharsets.UTF_8));
            else send(ex, 404, "text/plain", "Not found");
            return;
        }
        if (path.matches("invoice/\\d+(/pay)?")) { invoicePage(ex, path, query.get("token"), path.endsWith("/pay") && method.equals("POST")); return; }
        JsonObject body = method.equals("POST") ? body(ex) : new JsonObject();
        switch (method + " " + path) {
            case "POST signup": json(ex, 200, signup(body)); return;
            case "POST login": {
                JsonObject u = find(users, "email", str(body, "email"));
                if (u == null || !u.has("pw") || !u.get("pw").getAsString().equals(hash("SHA-256", u.get("salt").getAsString() + str(body, "password"))))
                    json(ex, 401, msg(false, "Invalid email or password"));
                else json(ex, 200, loginAnswer(u));
                return;
            }
            case "POST mobilelogin": json(ex, 200, mobileLogin(body)); return;
            case "POST api.php": json(ex, 200, legacyServers(body)); return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Integer uid = auth == null || !auth.startsWith("Bearer ") ? null : tokens.get(auth.substring(7).trim());
        JsonObject user = uid == null ? null : find(users, "id", uid);
        if (user == null) { json(ex, 401, msg(false, "Unauthenticated.")); return; }
        switch (method + " " + path) {
            case "GET vpnservices": {
                JsonArray list = new JsonArray();
                for (JsonElement s : services) if (id(s.getAsJsonObject(), "user_id") == uid) list.add(serviceJson(s.getAsJsonObject()));
                JsonObject r = msg(true, "");
                r.addProperty("maxsize", String.valueOf(list.size()));
                r.add("services", list);
                json(ex, 200, r); return;
            }
            case "POST addon-modules/smartersvpn": json(ex, 200, smarters(user, body)); return;
            case "GET products": {
                JsonArray list = new JsonArray();
                for (JsonElement p : products) list.add(productJson(p.getAsJsonObject()));
                JsonObject r = msg(true, "");
                r.add("products", list);
                json(ex, 200, r); return;
            }
            case "GET currencies": {
                JsonObject r = msg(true, "");
                r.add("currencies", currencies);
                json(ex, 200, r); return;
            }
            case "POST checkout": json(ex, 200, checkout(user, body)); return;
            case "GET sso-login": json(ex, 200, ssoLogin(user, query.getOrDefault("redirtect", query.get("redirect")))); return;
            case "POST addon-modules/storeproductmapping": json(ex, 200, storeOrder(user, body)); return;
        }
        json(ex, 404, msg(false, "Not found: " + method + " /" + path));
    }

    private JsonObject signup(JsonObject b) {
        String email = str(b, "email").trim(), password = str(b, "password");
        JsonObject r;
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) r = msg(false, "The email must be a valid email address.");
        else if (find(users, "email", email) != null) r = msg(false, "The email has already been taken.");
        else if (password.length() < 6) r = msg(false, "The password must be at least 6 characters.");
        else {
            JsonObject u = newUser(email, email.substring(0, email.indexOf('@')), "");
            setPassword(u, password);
            u.addProperty("socialType", str(b, "socialType"));
            r = msg(true, "Registration successful. Please log in.");
        }
        r.addProperty("verfiemail", 0);
        r.addProperty("login", false);
        r.addProperty("access_token", false);
        r.addProperty("token_type", "Bearer");
        return r;
    }

    private JsonObject mobileLogin(JsonObject b) {
        String email = str(b, "email").trim(), provider = str(b, "oauth_provider"), oauthUid = str(b, "oauth_uid");
        if (email.isEmpty() || provider.isEmpty()) return msg(false, "The email and oauth_provider fields are required.");
        JsonObject u = find(users, "email", email);
        if (u == null) u = newUser(email, str(b, "given_name"), str(b, "family_name"));
        if (str(u, "oauth_provider").isEmpty()) { u.addProperty("oauth_provider", provider); u.addProperty("oauth_uid", oauthUid); u.addProperty("socialType", provider); }
        return loginAnswer(u);
    }

    private JsonObject newUser(String email, String first, String last) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId(users));
        u.addProperty("email", email);
        u.addProperty("firstname", first);
        u.addProperty("lastname", last);
        u.addProperty("created_at", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        users.add(u);
        return u;
    }

    private void setPassword(JsonObject u, String password) {
        String salt = token().substring(0, 16);
        u.addProperty("salt", salt);
        u.addProperty("pw", hash("SHA-256", salt + password));
    }

    private JsonObject loginAnswer(JsonObject u) {
        String t = token();
        tokens.put(t, id(u, "id"));
        JsonObject r = msg(true, "");
        r.addProperty("access_token", t);
        r.addProperty("token_type", "Bearer");
        JsonObject user = new JsonObject();
        for (String k : new String[]{"id", "email", "firstname", "lastname", "oauth_provider", "oauth_uid", "socialType", "created_at"})
            if (u.has(k)) user.add(k, u.get(k));
        user.addProperty("status", "Active");
        user.addProperty("currency_id", String.valueOf(defaultCurrency()));
        r.add("user", user);
        return r;
    }

    private JsonObject smarters(JsonObject user, JsonObject b) {
        JsonObject s = find(services, "id", id(b, "serviceid"));
        String action = str(b, "action");
        if (s == null || id(s, "user_id") != id(user, "id") || id(b, "userid") != id(user, "id")) return msg(action.equals("getServers") ? "false" : false, "Service not found");
        JsonObject p = find(products, "id", id(s, "product_id"));
        if (action.equals("getMaxConnections")) {
            JsonObject c = new JsonObject(), r = msg(true, "");
            c.addProperty("max_connections", id(p, "max_connections"));
            c.addProperty("onlineusers", id(s, "onlineusers"));
            r.add("connection", c);
            return r;
        }
        if (!action.equals("getServers")) return msg(false, "Unknown action: " + action);
        if (!str(s, "status").equalsIgnoreCase("Active")) return msg("false", "Service is not active");
        JsonObject groupMap = new JsonObject(), all = new JsonObject(), r = msg("true", "");
        for (JsonElement sid : p.getAsJsonArray("servers")) {
            JsonObject v = find(servers, "id", sid.getAsInt()), o = new JsonObject();
            o.addProperty("id", str(v, "id"));
            o.addProperty("server_name", str(v, "name"));
            o.addProperty("flag", flagUrl(v));
            o.addProperty("server_ip", str(v, "ip"));
            o.addProperty("server_port", str(v, "port"));
            o.addProperty("ikev_port", str(v, "ikev_port"));
            o.addProperty("server_category", str(v, "category"));
            o.addProperty("ovpn", ovpn(v));
            o.addProperty("pem", pem(v));
            o.addProperty("server_status", str(v, "server_status"));
            o.addProperty("status", str(v, "status"));
            o.addProperty("onlineusers", str(v, "onlineusers"));
            o.addProperty("is_default", str(v, "is_default"));
            group(groupMap, str(v, "group")).add(o);
        }
        all.addProperty("max_connections", str(p, "max_connections"));
        all.addProperty("onlineusers", str(s, "onlineusers"));
        all.add("server", groupMap);
        r.add("servers", all);
        return r;
    }

    /** api.php, the older WHMCS-addon shape, reached by the QR flow: e = e-mail, u = user id (and r + sc of the QR code, checked if sent). */
    private JsonObject legacyServers(JsonObject b) {
        JsonObject r = new JsonObject(), u = find(users, "email", str(b, "e"));
        String e = str(b, "e");
        if (!str(b, "action").equals("getServers")) { r.addProperty("result", "error"); r.addProperty("message", "Unknown action"); return r; }
        if (u == null || id(b, "u") != id(u, "id") || (b.has("sc") && !str(b, "sc").equals(hash(hashAlgorithm(), e + QR_SALT + str(b, "r") + "-")))) {
            r.addProperty("result", "error"); r.addProperty("message", "Invalid user or signature"); return r;
        }
        JsonObject s = null;
        for (JsonElement x : services) if (s == null && id(x.getAsJsonObject(), "user_id") == id(u, "id") && str(x.getAsJsonObject(), "status").equalsIgnoreCase("Active")) s = x.getAsJsonObject();
        if (s == null) { r.addProperty("result", "error"); r.addProperty("message", "No active service"); return r; }
        JsonObject groupMap = new JsonObject(), d = new JsonObject();
        for (JsonElement sid : find(products, "id", id(s, "product_id")).getAsJsonArray("servers")) {
            JsonObject v = find(servers, "id", sid.getAsInt()), o = new JsonObject();
            o.addProperty("Name", str(v, "name"));
            o.addProperty("Flag", flagUrl(v));
            o.addProperty("IP", str(v, "ip"));
            o.addProperty("openvpnPort", str(v, "port"));
            o.addProperty("ikevPort", str(v, "ikev_port"));
            o.addProperty("type", str(v, "category"));
            o.addProperty("ovpn", ovpn(v));
            o.addProperty("pem", pem(v));
            o.add("LB", new JsonArray());
            o.addProperty("server_status", str(v, "server_status"));
            o.addProperty("onlineusers", str(v, "onlineusers"));
            o.addProperty("is_default", str(v, "is_default"));
            group(groupMap, str(v, "group")).add(o);
        }
        r.addProperty("result", "success");
        r.addProperty("sc", hash(hashAlgorithm(), LIST_SALT + data.get("signatureKey").getAsString()));
        d.add("Servers", groupMap);
        r.add("data", d);
        return r;
    }

    private JsonObject checkout(JsonObject user, JsonObject b) {
        int pid = id(b, "product_id") >= 0 ? id(b, "product_id") : id(b, "pid");
        JsonObject p = find(products, "id", pid);
        if (p == null) return msg(false, "Product not found");
        int currency = id(b, "currency_id") >= 0 ? id(b, "currency_id") : defaultCurrency();
        boolean trial = p.get("trial").getAsBoolean();
        JsonObject order = createOrder(user, p, currency, trial ? "Paid" : "Unpaid", null, null), r = msg(true, "Order created");
        r.addProperty("is_trial", trial);
        r.add("order", order);
        r.add("invoice", find(invoices, "id", id(order, "invoice_id")));
        return r;
    }

    /** An order, its invoice and its service; a paid invoice activates the service at once. */
    private JsonObject createOrder(JsonObject user, JsonObject p, int currency, String invoiceStatus, String transactionId, String dueDate) {
        String price = "0.00";
        for (JsonElement pr : p.getAsJsonArray("pricing")) if (id(pr.getAsJsonObject(), "currency_id") == currency) price = str(pr.getAsJsonObject(), "price");
        JsonObject order = new JsonObject(), invoice = new JsonObject(), s = new JsonObject();
        int orderId = nextId(orders), invoiceId = nextId(invoices), serviceId = nextId(services);
        invoice.addProperty("id", invoiceId);
        invoice.addProperty("user_id", id(user, "id"));
        invoice.addProperty("order_id", orderId);
        invoice.addProperty("service_id", serviceId);
        invoice.addProperty("total", price);
        invoice.addProperty("currency_id", currency);
        invoice.addProperty("status", invoiceStatus);
        invoice.addProperty("duedate", LocalDate.now().toString());
        invoices.add(invoice);
        order.addProperty("id", orderId);
        order.addProperty("user_id", id(user, "id"));
        order.addProperty("product_id", id(p, "id"));
        order.addProperty("invoice_id", invoiceId);
        order.addProperty("service_id", serviceId);
        order.addProperty("amount", price);
        order.addProperty("currency_id", currency);
        order.addProperty("status", invoiceStatus.equals("Paid") ? "Active" : "Pending");
        if (transactionId != null) order.addProperty("transaction_id", transactionId);
        orders.add(order);
        s.addProperty("id", serviceId);
        s.addProperty("user_id", id(user, "id"));
        s.addProperty("product_id", id(p, "id"));
        s.addProperty("order_id", orderId);
        s.addProperty("invoice_id", invoiceId);
        s.addProperty("status", invoiceStatus.equals("Paid") ? "Active" : "Pending");
        s.addProperty("next_due_date", dueDate != null ? dueDate : LocalDate.now().plusDays(id(p, "days")).toString());
        s.addProperty("username", "vpn" + id(user, "id") + "_" + serviceId);
        s.addProperty("password", token().substring(0, 12));
        s.addProperty("onlineusers", 0);
        s.addProperty("created_at", LocalDate.now().toString());
        services.add(s);
        return order;
    }

    private JsonObject ssoLogin(JsonObject user, String redirect) {
        Matcher m = Pattern.compile("invoices?/(\\d+)").matcher(redirect == null ? "" : redirect);
        JsonObject inv = m.find() ? find(invoices, "id", Integer.parseInt(m.group(1))) : null;
        if (inv == null || id(inv, "user_id") != id(user, "id")) return msg(false, "Invoice not found");
        String t = token();
        ssoTokens.put(t, id(user, "id"));
        JsonObject r = msg(true, "");
        r.addProperty("url", getBaseUrl() + "invoice/" + id(inv, "id") + "?token=" + t);
        return r;
    }

    private void invoicePage(HttpExchange ex, String path, String token, boolean pay) throws IOException {
        JsonObject inv = find(invoices, "id", Integer.parseInt(path.split("/")[1]));
        Integer uid = token == null ? null : ssoTokens.get(token);
        if (inv == null || uid == null || id(inv, "user_id") != uid) { send(ex, 401, "text/html", "<html><body><h1>Access denied</h1></body></html>"); return; }
        // A form post here only sets the invoice to Paid and its order and service to Active; no
        // payment is taken, unlike on a real payment page.
        if (pay && str(inv, "status").equals("Unpaid")) {
            inv.addProperty("status", "Paid");
            find(orders, "id", id(inv, "order_id")).addProperty("status", "Active");
            find(services, "id", id(inv, "service_id")).addProperty("status", "Active");
        }
        JsonObject s = find(services, "id", id(inv, "service_id")), c = find(currencies, "id", id(inv, "currency_id"));
        send(ex, 200, "text/html", "<html><head><title>Invoice #" + id(inv, "id") + "</title></head><body><h1>Invoice #" + id(inv, "id") + "</h1>"
                + "<p>" + str(find(products, "id", id(s, "product_id")), "title") + ": " + str(c, "prefix") + str(inv, "total") + str(c, "suffix") + "</p>"
                + "<p id=\"status\">Status: " + str(inv, "status") + "</p>"
                + (str(inv, "status").equals("Unpaid") ? "<form method=\"post\" action=\"/invoice/" + id(inv, "id") + "/pay?token=" + token + "\"><button type=\"submit\">Pay now</button></form>" : "")
                + "</body></html>");
    }

    private JsonObject storeOrder(JsonObject user, JsonObject b) {
        if (b.has("user_id") && id(b, "user_id") != id(user, "id")) return msg(false, "User mismatch");
        String tx = str(b, "transaction_id"), action = str(b, "action");
        JsonObject p = find(products, "store_product_id", str(b, "store_product_id"));
        if (p == null) return msg(false, "No product is mapped to store product " + str(b, "store_product_id"));
        if (tx.isEmpty()) return msg(false, "transaction_id is required");
        JsonObject old = find(orders, "transaction_id", tx);
        if (old != null) {
            if (id(old, "user_id") != id(user, "id")) return msg(false, "This purchase belongs to another account");
            old.addProperty("status", "Active");
            find(services, "id", id(old, "service_id")).addProperty("status", "Active");
            return msg(true, action.equals("restore") ? "Purchase restored" : "Order already recorded");
        }
        String due = str(b, "nextduedate").matches("\\d{4}-\\d{2}-\\d{2}") ? str(b, "nextduedate") : null;
        JsonObject order = createOrder(user, p, defaultCurrency(), "Paid", tx, due);
        order.addProperty("store_type", str(b, "store_type"));
        if (b.has("data")) order.add("store_data", b.get("data"));
        return msg(true, action.equals("restore") ? "Purchase restored" : "Order added");
    }

    private JsonObject serviceJson(JsonObject s) {
        JsonObject o = new JsonObject(), p = find(products, "id", id(s, "product_id"));
        for (String k : new String[]{"id", "user_id", "product_id", "order_id", "invoice_id", "status", "next_due_date", "username", "password", "created_at"})
            if (s.has(k)) o.add(k, s.get(k));
        o.addProperty("period", str(p, "period"));
        o.add("products", productJson(p));
        return o;
    }

    private JsonObject productJson(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "gid", "title", "description", "period", "max_connections", "store_product_id", "trial", "pricing"}) o.add(k, p.get(k));
        o.add("group", find(groups, "id", id(p, "gid")));
        return o;
    }

    private String ovpn(JsonObject v) {
        if (str(v, "category").equals("ikev2")) return "";
        return data.get("ovpnTemplate").getAsString().replace("{proto}", str(v, "proto")).replace("{ip}", str(v, "ip"))
                .replace("{port}", str(v, "port")).replace("{name}", str(v, "name")).replace("{pem}", data.get("pem").getAsString());
    }

    private String pem(JsonObject v) { return str(v, "category").contains("ikev2") ? data.get("pem").getAsString() : ""; }
    private String flagUrl(JsonObject v) { return getBaseUrl() + "flags/" + str(v, "flag") + ".svg"; }
    private String hashAlgorithm() { return data.get("hashAlgorithm").getAsString(); }

    private int defaultCurrency() {
        for (JsonElement c : currencies) if (id(c.getAsJsonObject(), "default") == 1) return id(c.getAsJsonObject(), "id");
        return id(currencies.get(0).getAsJsonObject(), "id");
    }

    private static JsonArray group(JsonObject groups, String name) {
        if (!groups.has(name)) groups.add(name, new JsonArray());
        return groups.getAsJsonArray(name);
    }

    private static JsonObject find(JsonArray list, String key, Object value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && (value instanceof Integer ? id(o, key) == (Integer) value : o.get(key).getAsString().equalsIgnoreCase(String.valueOf(value)))) return o;
        }
        return null;
    }

    private static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, id(e.getAsJsonObject(), "id"));
        return max + 1;
    }

    private static int id(JsonObject o, String key) {
        try { return o.get(key).getAsInt(); } catch (Exception e) { return -1; }
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject msg(Object success, String message) {
        JsonObject r = new JsonObject();
        if (success instanceof Boolean) r.addProperty("success", (Boolean) success); else r.addProperty("success", (String) success);
        r.addProperty("message", message);
        return r;
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String hash(String algorithm, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) return new JsonParser().parse(text).getAsJsonObject();
        JsonObject o = new JsonObject();
        form(text).forEach(o::addProperty);
        return o;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty())
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return m;
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json", GSON.toJson(body));
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        if (ex.getRequestMethod().equals("HEAD")) { ex.sendResponseHeaders(code, -1); return; }
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
