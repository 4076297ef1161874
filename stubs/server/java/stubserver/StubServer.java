/*
 * A small replacement for the app's server, which can't be had here. It answers the app's own URLs
 * (https://<app host>/api/..., /sfa/api/..., /app/api/... and the /public/uploads/images/ files) over
 * HTTPS on port 443, keeping its data in memory, loaded from stubs/server/seed.json.
 * System properties: stub.address (127.0.0.1), stub.keystore (target/stub-tls.p12, PKCS12 made by
 * stubs/make-keystore.sh), stub.keystore.password (changeit), stub.seed (stubs/server/seed.json).
 * Refusals are HTTP 200 with status false (code 0, success false), as the app's callers check.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves the app's API from one JSON object loaded from the seed file. handle() removes an /sfa or
 * /app prefix, serves image paths from a temporary uploads folder, and passes every other /api/
 * path to api() with the merged query and body parameters. api() reads or edits the tables in that
 * object and answers with status/msg envelopes built by res() and list(). Requests run under the
 * instance lock, which the MBean's reset() also takes, so a reload never overlaps a request.
 */
public final class StubServer {
    private static final String IMAGES = "/public/uploads/images/";
    private static StubServer instance;
    private final HttpsServer server;
    private final Path uploads;
    private final Gson gson = new Gson();
    private JsonObject db;

    /**
     * Starts the server once per JVM. Robolectric loads this class once per sandbox, so the running
     * copy registers itself as a platform MBean, which reset() and stop() reach from any class loader;
     * start() returns null where another loader's copy is the one running.
     */
    public static synchronized StubServer start() {
        // Checking the MBean as well as the field stops a copy in another class loader, whose own
        // field is still null, from binding port 443 a second time.
        if (instance == null && !mbeans().isRegistered(control())) {
            try {
                instance = new StubServer();
                StubServer s = instance;
                mbeans().registerMBean(new StandardMBean(new ControlMBean() {
                    public void reset() {
                        synchronized (s) {
                            s.load();
                        }
                    }

                    public void stop() {
                        s.server.stop(0);
                        s.clearUploads();
                        s.uploads.toFile().delete();
                        instance = null;
                    }
                }, ControlMBean.class), control());
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start: " + e, e);
            }
        }
        return instance;
    }

    /** Reloads the seed data and forgets uploaded images (starts the server if needed). */
    public static void reset() {
        start();
        call("reset");
    }

    public static synchronized void stop() {
        if (!mbeans().isRegistered(control())) return;
        call("stop");
        try {
            mbeans().unregisterMBean(control());
        } catch (JMException ignored) {
        }
    }

    public interface ControlMBean {
        void reset();

        void stop();
    }

    private static MBeanServer mbeans() {
        return ManagementFactory.getPlatformMBeanServer();
    }

    private static ObjectName control() {
        try {
            return new ObjectName("stubserver:type=StubServer");
        } catch (JMException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void call(String op) {
        try {
            mbeans().invoke(control(), op, null, null);
        } catch (JMException e) {
            throw new IllegalStateException("stub server " + op + ": " + e, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server on https://" + System.getProperty("stub.address", "127.0.0.1") + ":443");
        Thread.currentThread().join();
    }

    private StubServer() throws Exception {
        uploads = Files.createTempDirectory("stub-uploads");
        char[] pw = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("stub.keystore", "target/stub-tls.p12")))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        ssl.createSSLEngine(); // JSSE sets itself up now, before Robolectric adds its security providers
        load();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.address", "127.0.0.1")), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    private void load() {
        try {
            db = JsonParser.parseString(Files.readString(Path.of(System.getProperty("stub.seed", "stubs/server/seed.json")))).getAsJsonObject();
            clearUploads();
            // category_name is copied onto each product only here, at load or reset.
            for (JsonElement e : arr("products")) {
                JsonObject c = find("categories", "id", s(e.getAsJsonObject(), "category_id"));
                if (c != null) e.getAsJsonObject().addProperty("category_name", s(c, "name"));
            }
            // Seeded image names (banners, DTR photos) get a plain placeholder file each.
            List<String> names = new ArrayList<>();
            arr("banners").forEach(b -> names.add(s(b.getAsJsonObject(), "image")));
            arr("dtr").forEach(d -> { names.add(s(d.getAsJsonObject(), "image")); names.add(s(d.getAsJsonObject(), "logout_image")); });
            Color[] colours = {new Color(0x1565C0), new Color(0x2E7D32), new Color(0xC62828), new Color(0x6A1B9A)};
            for (int i = 0; i < names.size(); i++) {
                if (names.get(i) == null) continue;
                BufferedImage img = new BufferedImage(300, 150, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics g = img.getGraphics();
                g.setColor(colours[i % colours.length]);
                g.fillRect(0, 0, 300, 150);
                g.dispose();
                ImageIO.write(img, "png", uploads.resolve(names.get(i)).toFile());
            }
        } catch (IOException e) {
            throw new IllegalStateException("stub seed data: " + e, e);
        }
    }

    private void clearUploads() {
        try (Stream<Path> files = Files.list(uploads)) {
            files.forEach(f -> f.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    private synchronized void handle(HttpExchange x) throws IOException {
        try {
            // For example, /sfa/api/login becomes /api/login and reaches api() as "login".
            String path = x.getRequestURI().getPath().replaceFirst("^/(sfa|app)/", "/");
            if (path.startsWith(IMAGES)) {
                String name = path.substring(IMAGES.length());
                Path f = uploads.resolve(name);
                if (name.isEmpty() || name.contains("/") || name.contains("..") || !Files.isRegularFile(f)) send(x, 404, "text/plain", "Not found".getBytes(UTF_8));
                else send(x, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(f));
                return;
            }
            JsonObject r = path.startsWith("/api/") ? api(path.substring(5), params(x), x) : null;
            if (r == null) send(x, 404, "application/json", "{\"status\":false,\"code\":0,\"msg\":\"Not found\"}".getBytes(UTF_8));
            else send(x, 200, "application/json; charset=utf-8", gson.toJson(r).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject r = res(false, "Error: " + e.getMessage());
            r.addProperty("code", 0);
            r.addProperty("success", false);
            send(x, 200, "application/json; charset=utf-8", gson.toJson(r).getBytes(UTF_8));
        } finally {
            x.close();
        }
    }

    private JsonObject api(String name, JsonObject p, HttpExchange x) throws IOException {
        String uid = s(p, "user_id");
        JsonObject u = find("users", "user_id", uid), r;
        switch (name) {
            case "login":
                if (u == null || !Objects.equals(s(u, "password"), s(p, "password"))) return res(false, "Invalid user id or password");
                r = res(true, "Login successful");
                r.add("data", u);
                return r;
            case "search-user":
                if (u == null) return res(false, "User not found");
                r = res(true, "User found");
                r.add("data", u);
                return r;
            case "user":
                return list(where("users", o -> Objects.equals(s(o, "role"), s(p, "role"))), "Users");
            case "category":
                return list(arr("categories"), "Categories");
            case "app-permission":
                r = res(true, "Permissions");
                r.add("data", arr("permissions"));
                return r;
            case "change-password": {
                JsonObject c = find("users", "id", s(p, "id"));
                boolean ok = c != null && Objects.equals(s(c, "password"), s(p, "current_password"));
                if (ok) c.addProperty("password", s(p, "new_password"));
                r = res(ok, ok ? "Password changed" : "Current password is incorrect");
                r.addProperty("success", ok);
                r.addProperty("message", s(r, "msg"));
                return r;
            }
            case "customer-discount": {
                String till = s(p, "valid_till");
                return list(where("discounts", d -> Objects.equals(s(d, "customer_code"), s(p, "customer_id"))
                        && (till == null || Objects.toString(s(d, "valid_till"), "").compareTo(till) >= 0)), "Discounts");
            }
            case "order-delete": {
                JsonObject o = find("orders", "id", s(p, "id"));
                if (o == null) return res(false, "Order not found");
                arr("orders").remove(o);
                return res(true, "Order deleted");
            }
            case "order-detail":
                return orderDetail(s(p, "order_id"));
            case "order":
                return order(p, u, x);
            case "dtr": case "time_in": case "time_out":
                return dtr(p, u);
        }
        // A name in neither switch nor this list gives null, which handle() answers with a 404
        // JSON body.
        if (!List.of("home", "customer-map", "product-map", "generate-order-number", "user-order", "user-dtr").contains(name)) return null;
        if (u == null) return res(false, "User not found");
        switch (name) {
            case "customer-map":
                return list(customers(uid), "Customers");
            case "product-map":
                return list(products(uid, s(p, "category_id")), "Products");
            case "user-order":
                return list(orders(uid), "Orders");
            case "user-dtr":
                return list(dtrRows(uid), "DTR");
            case "generate-order-number":
                r = res(true, "Transaction code");
                r.addProperty("code", 1);
                r.add("transaction_code", db.getAsJsonObject("transaction_codes").get(uid));
                return r;
            default: { // home
                JsonArray cs = customers(uid), ps = products(uid, null), os = orders(uid), dt = dtrRows(uid);
                List<String> codes = new ArrayList<>();
                cs.forEach(c -> codes.add(s(c.getAsJsonObject(), "code")));
                JsonArray ds = where("discounts", d -> codes.contains(s(d, "customer_code")));
                JsonObject d = new JsonObject();
                d.add("banner", where("banners", b -> "1".equals(s(b, "status"))));
                d.add("customer", cs);
                d.addProperty("customer_count", cs.size());
                d.add("discounts", ds);
                d.addProperty("discount_count", ds.size());
                d.add("dtr", dt);
                d.addProperty("dtr_count", dt.size());
                d.add("order", os);
                d.addProperty("order_count", os.size());
                d.add("product", ps);
                d.addProperty("product_count", ps.size());
                d.add("transaction_code", db.getAsJsonObject("transaction_codes").get(uid));
                r = res(true, "Home");
                r.add("data", d);
                return r;
            }
        }
    }

    /** Stores an order (status P) with its photo and signature as image files; advances the user's transaction code. */
    private JsonObject order(JsonObject p, JsonObject u, HttpExchange x) throws IOException {
        String oid = s(p, "order_id");
        if (u == null || oid == null || oid.isEmpty()) return res(false, "Invalid order");
        if (find("orders", "order_id", oid) != null) return res(false, "Order number already exists");
        JsonObject o = p.deepCopy(), a = new JsonObject();
        String id = nextId("orders"), now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        o.addProperty("id", id);
        o.addProperty("status", "P");
        o.addProperty("created_at", s(p, "order_date") != null ? s(p, "order_date") : now);
        o.addProperty("pmr_name", s(u, "username"));
        JsonObject c = find("customers", "code", s(p, "customer_id"));
        if (c != null) o.addProperty("customer_address", s(c, "address1"));
        for (String k : new String[]{"latitude", "longitude", "address"}) if (o.has(k)) a.add(k, o.remove(k));
        String host = Objects.toString(x.getRequestHeaders().getFirst("Host"), "sfa-backend.example").replaceFirst(":443$", "");
        for (String k : new String[]{"photo", "signature"}) {
            JsonElement b = o.remove(k + "Base64");
            if (b == null || !b.isJsonPrimitive() || b.getAsString().isEmpty()) continue;
            String file = save("order_" + id + "_" + k, b.getAsString());
            a.addProperty(k + "_path", "uploads/images/" + file);
            a.addProperty(k + "_url", "https://" + host + IMAGES + file);
        }
        if (a.has("photo_path") || a.has("signature_path")) {
            a.addProperty("id", id);
            a.addProperty("order_id", oid);
            a.addProperty("created_at", now);
            a.addProperty("updated_at", now);
            o.add("attachments", a);
        }
        arr("orders").add(o);
        JsonObject codes = db.getAsJsonObject("transaction_codes");
        // An order id "X-00042" gives next "00042", which is 42 by num(); against a current "41"
        // the stored code becomes "00042". The code only moves forward, and only for users who
        // already have an entry.
        String cur = s(codes, s(u, "user_id")), next = oid.substring(oid.lastIndexOf('-') + 1);
        if (cur != null && num(next) > num(cur)) codes.addProperty(s(u, "user_id"), next);
        JsonObject r = res(true, "Order placed successfully");
        r.addProperty("code", 1);
        r.addProperty("orderId", oid);
        r.add("transaction_code", codes.get(s(u, "user_id")));
        return r;
    }

    private JsonObject orderDetail(String oid) {
        JsonObject o = find("orders", "order_id", oid);
        if (o == null) return res(false, "Order not found");
        JsonObject d = o.deepCopy(), ap = find("approvals", "order_id", oid);
        d.remove("attachments");
        if (ap != null) {
            JsonObject c = find("customers", "code", s(o, "customer_id"));
            for (String track : new String[]{"finance", "marketing"}) {
                if (!ap.has(track)) continue;
                JsonObject t = ap.getAsJsonObject(track).deepCopy();
                JsonArray approved = new JsonArray();
                t.getAsJsonArray("approver").forEach(i -> { if ("A".equals(s(i.getAsJsonObject(), "status"))) approved.add(i); });
                t.add("approved", approved);
                if (track.equals("finance") && c != null) {
                    for (String k : new String[]{"a1_30", "a31_60", "a61_90", "a91_over", "credit_limit", "terms"}) t.add(k, c.get(k));
                    t.addProperty("customer_code", s(c, "code"));
                }
                d.add(track, t);
            }
        }
        d.add("invoices", where("invoices", i -> oid.equals(s(i, "order_id"))));
        JsonArray data = new JsonArray();
        data.add(d);
        return list(data, "Order detail");
    }

    /** Upserts the DTR row of (user_id, created_at): code 1 for a new row, 2 for an update. */
    private JsonObject dtr(JsonObject p, JsonObject u) throws IOException {
        String day = s(p, "created_at");
        if (u == null || day == null || day.isEmpty()) {
            JsonObject r = res(false, "Invalid DTR");
            r.addProperty("code", 0);
            return r;
        }
        JsonArray found = where("dtr", d -> Objects.equals(s(d, "user_id"), s(u, "user_id")) && day.equals(s(d, "created_at")));
        JsonObject row = found.isEmpty() ? new JsonObject() : found.get(0).getAsJsonObject();
        if (found.isEmpty()) {
            row.addProperty("id", nextId("dtr"));
            row.addProperty("username", s(u, "username"));
            arr("dtr").add(row);
        }
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey(), v = s(p, k);
            // id, username and is_offline are never taken from the request, and "NA" never
            // overwrites a field the row already has.
            if (v == null || List.of("id", "username", "is_offline").contains(k) || ("NA".equals(v) && row.has(k))) continue;
            // Only values over 400 characters are treated as Base64 and saved as files; shorter
            // ones are stored as given.
            if ((k.equals("image") || k.equals("logout_image")) && v.length() > 400) v = save("dtr_" + s(row, "id") + "_" + k, v);
            row.addProperty(k, v);
        }
        JsonObject r = res(true, found.isEmpty() ? "DTR saved" : "DTR updated");
        r.addProperty("code", found.isEmpty() ? 1 : 2);
        return r;
    }

    private JsonArray customers(String uid) {
        return where("customers", c -> uid.equals(s(c, "user_id")));
    }

    private JsonArray products(String uid, String category) {
        JsonArray mapped = db.getAsJsonObject("product_map").getAsJsonArray(uid);
        return where("products", o -> mapped != null && mapped.contains(o.get("code"))
                && (category == null || category.isEmpty() || category.equals(s(o, "category_id"))));
    }

    private JsonArray orders(String uid) {
        JsonArray a = where("orders", o -> uid.equals(s(o, "user_id"))), r = new JsonArray();
        // Reversed so that the most recently added orders come first.
        for (int i = a.size() - 1; i >= 0; i--) r.add(a.get(i));
        return r;
    }

    private JsonArray dtrRows(String uid) {
        List<JsonElement> rows = where("dtr", d -> uid.equals(s(d, "user_id"))).asList();
        rows.sort(Comparator.comparing((JsonElement d) -> Objects.toString(s(d.getAsJsonObject(), "created_at"), "")));
        Collections.reverse(rows);
        JsonArray r = new JsonArray();
        rows.forEach(r::add);
        return r;
    }

    /** Decodes a Base64 image into the uploads folder and returns its file name. */
    private String save(String base, String b64) throws IOException {
        byte[] bytes = Base64.getMimeDecoder().decode(b64.replaceFirst("^data:[^,]*,", ""));
        // Bytes 1 and 2 being 'P' and 'N' give .png; any other content is saved as .jpg.
        String name = base + (bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' ? ".png" : ".jpg");
        Files.write(uploads.resolve(name), bytes);
        return name;
    }

    private JsonObject params(HttpExchange x) throws IOException {
        JsonObject p = new JsonObject();
        form(p, x.getRequestURI().getRawQuery());
        String body = new String(x.getRequestBody().readAllBytes(), UTF_8).trim();
        if (body.startsWith("{")) JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        else form(p, body);
        return p;
    }

    private static void form(JsonObject p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.addProperty(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        x.getResponseBody().write(body);
    }

    private JsonArray arr(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        return db.getAsJsonArray(table);
    }

    private JsonArray where(String table, Predicate<JsonObject> test) {
        JsonArray r = new JsonArray();
        for (JsonElement e : arr(table)) if (test.test(e.getAsJsonObject())) r.add(e);
        return r;
    }

    private JsonObject find(String table, String key, String value) {
        JsonArray r = where(table, o -> value != null && value.equals(s(o, key)));
        return r.isEmpty() ? null : r.get(0).getAsJsonObject();
    }

    private String nextId(String table) {
        long max = 0;
        for (JsonElement e : arr(table)) max = Math.max(max, num(s(e.getAsJsonObject(), "id")));
        return String.valueOf(max + 1);
    }

    private static long num(String s) {
        String digits = s == null ? "" : s.replaceAll("\\D", "");
        // num() keeps only digits, so "A-0012" gives 12. No digits, or more than 18, gives -1,
        // which keeps parseLong within the long range and makes nextId() on an empty table return
        // "1".
        return digits.isEmpty() || digits.length() > 18 ? -1 : Long.parseLong(digits);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null || key == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static JsonObject res(boolean status, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonObject list(JsonArray data, String msg) {
        JsonObject r = res(true, msg);
        r.addProperty("count", data.size());
        r.add("data", data);
        return r;
    }
}
