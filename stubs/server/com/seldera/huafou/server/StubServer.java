// Stand-in for the app's own API server, which can't be had here: it speaks the app's protocol
// (a BaseRequest envelope, as ?data=Base64 JSON on GET and a JSON body on POST; replies as
// {"code","msg","data"}) on a loopback port, keeps its state in memory from a seed JSON file (its
// format is in the README) and computes every reply from that state and the request.
package com.seldera.huafou.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StubServer {
    public static final int OK = 200;
    public static final int FAIL = 400;
    public static final int NOT_LOGIN = 100300;
    public static final int TOKEN_INVALID = 100301;
    public static final int DRAFT_FULL = 100400;
    private static final int MAX_DRAFTS = 5;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final String base;
    private final File seedDir;
    private final Random random = new Random();
    private final JsonObject seed;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** Every resource by id: articles and drafts, selections, videos, classes, courses and trips. */
    private final Map<String, JsonObject> resources = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** "follower:followee", "user:resource" likes, "user:resource" bans, "user:author" blocks. */
    private final Set<String> follows = new HashSet<>();
    private final Set<String> likes = new HashSet<>();
    private final Set<String> bannedResources = new HashSet<>();
    private final Set<String> blocked = new HashSet<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> coupons = new ArrayList<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> certificates = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000;

    private StubServer(File seedFile, int port) throws IOException {
        seedDir = seedFile.getAbsoluteFile().getParentFile();
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        load();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        log("listening on " + base + " with " + users.size() + " users and " + resources.size() + " resources");
    }

    /** Starts a server with the seed's state on the port (0: any free one). */
    public static StubServer start(File seedFile, int port) throws IOException {
        return new StubServer(seedFile, port);
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to this phone, as the phone would show it. */
    public synchronized String smsCodeSentTo(String phone) {
        return smsCodes.get(phone);
    }

    /** The push registration id that this user's last login carried, or null. */
    public synchronized String pushIdOf(int userId) {
        JsonArray push = array(users.get(userId), "push");
        return push.size() == 0 ? null : str(push.get(0).getAsJsonObject(), "deviceToken");
    }

    /** The payment service tells the server that this order is paid. */
    public synchronized void markPaid(String orderId) {
        JsonObject order = orders.get(orderId);
        order.addProperty("paid", true);
        if ("member".equals(str(order, "kind"))) {
            JsonObject user = users.get(order.get("userId").getAsInt());
            user.addProperty("level", order.get("level").getAsInt());
            user.addProperty("validDateEnd", String.valueOf(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
        }
    }

    private static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    // ------------------------------------------------------------------ state

    private void load() {
        for (JsonElement user : array(seed, "users")) {
            JsonObject u = user.getAsJsonObject().deepCopy();
            users.put(u.get("userId").getAsInt(), u);
            nextId = Math.max(nextId, u.get("userId").getAsInt() + 1);
        }
        String[] kinds = {"articles", "selections", "videos", "trainings", "courses", "sketches"};
        for (String kind : kinds) {
            for (JsonElement element : array(seed, kind)) {
                JsonObject r = element.getAsJsonObject().deepCopy();
                r.addProperty("kind", kind);
                if (!r.has("status")) {
                    r.addProperty("status", "articles".equals(kind) ? 3 : 0);
                }
                resources.put(str(r, "resourceId"), r);
            }
        }
        for (JsonElement f : array(seed, "follows")) {
            follows.add(f.getAsString());
        }
        for (JsonElement m : array(seed, "messages")) {
            messages.add(m.getAsJsonObject().deepCopy());
        }
        for (JsonElement c : array(seed, "coupons")) {
            coupons.add(c.getAsJsonObject().deepCopy());
        }
        for (JsonElement c : array(seed, "certificates")) {
            certificates.put(c.getAsJsonObject().get("userId").getAsInt(), c.getAsJsonObject().deepCopy());
        }
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonArray() ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static String str(JsonObject object, String name) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static int num(JsonObject object, String name, int fallback) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsInt() : fallback;
    }

    private String newId() {
        return Long.toHexString(System.nanoTime()) + (nextId++);
    }

    // ------------------------------------------------------------------ transport

    /** A request that the app's rules refuse; it becomes a reply with its code and message. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static class Call {
        String path;
        String token;
        JsonObject biz = new JsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/oss/") && "GET".equals(exchange.getRequestMethod())) {
                byte[] file = files.get(path.substring("/oss/".length()));
                send(exchange, file == null ? 404 : 200, "image/jpeg", file == null ? new byte[0] : file);
            } else if (path.equals("/oss")) {
                upload(exchange);
            } else if (path.startsWith("/apk/")) {
                JsonObject update = seed.has("update") && seed.get("update").isJsonObject() ? seed.getAsJsonObject("update") : null;
                File apk = update == null ? null : new File(seedDir, str(update, "apk"));
                boolean found = apk != null && apk.isFile();
                send(exchange, found ? 200 : 404, "application/vnd.android.package-archive", found ? Files.readAllBytes(apk.toPath()) : new byte[0]);
            } else if (path.startsWith("/h5/")) {
                send(exchange, 200, "text/html; charset=utf-8", page(path.substring("/h5/".length())).getBytes(StandardCharsets.UTF_8));
            } else {
                api(exchange, path);
            }
        } catch (RuntimeException e) {
            log("failed: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange exchange, String path) throws IOException {
        Call call = new Call();
        call.path = path;
        JsonObject request = null;
        if ("GET".equals(exchange.getRequestMethod())) {
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("data=")) {
                        String data = URLDecoder.decode(pair.substring(5), "UTF-8");
                        request = JsonParser.parseString(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8)).getAsJsonObject();
                    }
                }
            }
        } else {
            String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
            request = body.isEmpty() ? null : JsonParser.parseString(body).getAsJsonObject();
        }
        if (request != null) {
            call.token = request.has("baseParams") ? str(request.getAsJsonObject("baseParams"), "token") : null;
            if (request.has("bizParams") && request.get("bizParams").isJsonObject()) {
                call.biz = request.getAsJsonObject("bizParams");
            }
        }
        JsonObject reply = new JsonObject();
        try {
            JsonElement data;
            synchronized (this) {
                data = route(call);
            }
            reply.addProperty("code", OK);
            reply.addProperty("msg", "ok");
            reply.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Refusal refusal) {
            reply.addProperty("code", refusal.code);
            reply.addProperty("msg", refusal.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
        exchange.close();
    }

    /** The OSS form post: the file part is kept under the form's key and served from /oss/key. */
    private void upload(HttpExchange exchange) throws IOException {
        // Neither the policy nor the signature that ossSign hands out is checked here, and success
        // is a JSON body with status 200, whereas an OSS form upload checks the signature against
        // the policy and by default answers 204 with no body.
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = read(exchange.getRequestBody());
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int next = text.indexOf(boundary, at + boundary.length());
            if (next < 0) {
                break;
            }
            String part = text.substring(at + boundary.length() + 2, next - 2);
            int split = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, split);
            int nameAt = headers.indexOf("name=\"") + 6;
            parts.put(headers.substring(nameAt, headers.indexOf('"', nameAt)), part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1));
            at = next;
        }
        JsonObject reply = new JsonObject();
        if (parts.containsKey("key") && parts.containsKey("file")) {
            String key = new String(parts.get("key"), StandardCharsets.UTF_8);
            synchronized (this) {
                files.put(key, parts.get("file"));
            }
            log("stored " + key + " (" + parts.get("file").length + " bytes)");
            reply.addProperty("code", OK);
        } else {
            reply.addProperty("code", FAIL);
            reply.addProperty("msg", "缺少文件");
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ routes

    private JsonElement route(Call c) {
        JsonObject b = c.biz;
        switch (c.path) {
            case "/sendSms":
                return sendSms(str(b, "phone"));
            case "/login":
                return login(str(b, "phone"), str(b, "verifyCode"), array(b, "push"));
            case "/logout":
                me(c);
                tokens.remove(c.token);
                return null;
            case "/homepage/config":
                return array(seed, "config");
            case "/homepage/list":
                return homepageList(c, num(b, "type", 1), page(b), size(b));
            case "/carousel":
                return carousel();
            case "/search/hot":
                return array(seed, "hotSearch");
            case "/search":
                return searchKinds(c, str(b, "keywords"));
            case "/search/list":
                return pageOf(search(c, str(b, "keywords"), num(b, "type", 1)), page(b), size(b), new JsonObject());
            case "/personalPage":
                return profile(c, b.has("userId") && num(b, "userId", 0) != 0 ? b.get("userId").getAsInt() : me(c));
            case "/personalPage/articles":
                return personalArticles(c, b);
            case "/personal/relation":
                return relation(c, b);
            case "/article/detail":
                return detail(c, str(b, "resourceId"));
            case "/publish":
                return publish(c, b);
            case "/draft/count":
                return object("draftCount", drafts(me(c)).size());
            case "/draft/list":
                return pageOf(feedItems(c, drafts(me(c))), page(b), size(b), new JsonObject());
            case "/article/delete":
                return deleteArticle(c, str(b, "resourceId"));
            case "/focus":
                return focus(c, num(b, "focusAt", 0), num(b, "action", 1));
            case "/resource/like":
                return like(c, str(b, "resourceId"), num(b, "action", 1));
            case "/resource/ban":
                bannedResources.add(me(c) + ":" + resource(str(b, "resourceId")).get("resourceId").getAsString());
                return null;
            case "/author/ban":
                return authorBan(c, num(b, "action", 1), num(b, "authorId", 0));
            case "/blacklist":
                return blacklist(c, b);
            case "/complain/reason":
                return array(seed, "complainReasons");
            case "/complain":
                return complain(c, b);
            case "/select/list":
                return pageOf(feedItems(c, list("selections", num(b, "type", 60))), page(b), size(b), new JsonObject());
            case "/training/list":
                return pageOf(feedItems(c, list("trainings", null)), page(b), size(b), new JsonObject());
            case "/course/list":
                return pageOf(feedItems(c, list("courses", null)), page(b), size(b), new JsonObject());
            case "/sketch/list":
                return pageOf(feedItems(c, list("sketches", null)), page(b), size(b), new JsonObject());
            case "/video/list":
                return pageOf(feedItems(c, list("videos", null)), page(b), size(b), new JsonObject());
            case "/oss/sign":
                return ossSign(c);
            case "/edit/profile":
                return editProfile(c, b);
            case "/apply/artist":
                return applyArtist(c);
            case "/message/home":
                return messageHome(c);
            case "/message/category":
                return messageCategory(c, b);
            case "/message/read":
                return readMessages(c, array(b, "msgIds"));
            case "/message/clean":
                return cleanMessages(c);
            case "/coupons":
                return myCoupons(c, b);
            case "/membership/home":
                return membership(c);
            case "/membership/certificate":
                return certify(c, b);
            case "/membership/certificate/result":
                return certificate(c);
            case "/order/member/apply":
                return memberOrder(c, num(b, "memberLevel", 1));
            case "/order/class/apply":
            case "/order/exhibition/apply":
            case "/order/sketching/apply":
                return signUp(c, c.path.split("/")[2], b);
            case "/order/pre-pay":
                return prePay(c, str(b, "orderId"), num(b, "paymentType", 2));
            case "/order/pay/result/query":
                return payResult(c, str(b, "orderId"));
            case "/activities/sublist":
                return myActivities(c, b);
            case "/activities/sublist/detail":
                return myActivity(c, str(b, "orderId"));
            case "/update/check":
                return update(str(b, "versionName"));
            default:
                throw new Refusal(404, "没有这个接口：" + c.path);
        }
    }

    private static int page(JsonObject b) {
        return Math.max(1, num(b, "pageIndex", 1));
    }

    private static int size(JsonObject b) {
        return Math.max(1, num(b, "pageSize", 10));
    }

    private static JsonObject object(String name, Object value) {
        JsonObject object = new JsonObject();
        object.add(name, GSON.toJsonTree(value));
        return object;
    }

    /** One page (from 1) of the rows, added to the page object as contents with hasMore. */
    private static JsonObject pageOf(List<JsonObject> rows, int page, int size, JsonObject into) {
        JsonArray contents = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            contents.add(rows.get(i));
        }
        into.addProperty("hasMore", rows.size() > from + size);
        into.add("contents", contents);
        return into;
    }

    // ------------------------------------------------------------------ accounts

    /** The user of the request's token; not logged in or an unknown token is refused. */
    private int me(Call c) {
        if (c.token == null || c.token.isEmpty()) {
            throw new Refusal(NOT_LOGIN, "请先登录");
        }
        Integer userId = tokens.get(c.token);
        if (userId == null) {
            throw new Refusal(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return userId;
    }

    private Integer meOrNull(Call c) {
        return c.token == null ? null : tokens.get(c.token);
    }

    private JsonObject user(int userId) {
        JsonObject user = users.get(userId);
        if (user == null) {
            throw new Refusal(FAIL, "用户不存在");
        }
        return user;
    }

    private JsonElement sendSms(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refusal(FAIL, "手机号格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        log("SMS to " + phone + ": " + code);
        return null;
    }

    /** Logs the phone's user in (a new phone makes a new user) and keeps the push ids that the login carries. */
    private JsonElement login(String phone, String verifyCode, JsonArray push) {
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(verifyCode)) {
            throw new Refusal(FAIL, "验证码错误");
        }
        smsCodes.remove(phone);
        JsonObject user = null;
        for (JsonObject u : users.values()) {
            if (phone.equals(str(u, "phone"))) {
                user = u;
            }
        }
        boolean newUser = user == null;
        if (newUser) {
            user = new JsonObject();
            user.addProperty("userId", nextId++);
            user.addProperty("phone", phone);
            user.addProperty("nickName", "画友" + phone.substring(7));
            users.put(user.get("userId").getAsInt(), user);
        }
        user.add("push", push.deepCopy());
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("userId").getAsInt());
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        reply.addProperty("userId", user.get("userId").getAsInt());
        reply.addProperty("newUserFlag", newUser ? 1 : 0);
        return reply;
    }

    private JsonElement profile(Call c, int userId) {
        JsonObject user = user(userId);
        Integer me = meOrNull(c);
        JsonObject p = new JsonObject();
        for (String field : new String[]{"nickName", "avatar", "bgImgUrl", "motto", "introduction", "degree"}) {
            p.addProperty(field, str(user, field));
        }
        int views = 0;
        for (JsonObject r : resources.values()) {
            if (num(r, "userId", 0) == userId && "articles".equals(str(r, "kind"))) {
                views += num(r, "viewNum", 0);
            }
        }
        p.addProperty("viewNum", views);
        p.addProperty("fanNum", followers(userId).size());
        p.addProperty("focusNum", following(userId).size());
        p.addProperty("artist", user.has("artist") && user.get("artist").getAsBoolean());
        p.addProperty("level", num(user, "level", 0));
        p.addProperty("points", num(user, "points", 0));
        p.addProperty("focus", me != null && follows.contains(me + ":" + userId));
        if (me != null && me == userId) {
            int unread = 0;
            for (JsonObject m : messages) {
                unread += num(m, "userId", 0) == userId && num(m, "status", 0) == 0 ? 1 : 0;
            }
            int unused = 0;
            for (JsonObject coupon : coupons) {
                unused += num(coupon, "userId", 0) == userId && num(coupon, "status", 0) == 0 ? 1 : 0;
            }
            p.addProperty("msgUnReadNum", unread);
            p.addProperty("draftNum", drafts(userId).size());
            p.addProperty("couponUnUsedNum", unused);
        }
        return p;
    }

    private List<Integer> followers(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (String f : follows) {
            if (f.endsWith(":" + userId)) {
                ids.add(Integer.parseInt(f.substring(0, f.indexOf(':'))));
            }
        }
        return ids;
    }

    private List<Integer> following(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (String f : follows) {
            if (f.startsWith(userId + ":")) {
                ids.add(Integer.parseInt(f.substring(f.indexOf(':') + 1)));
            }
        }
        return ids;
    }

    private JsonObject userRow(Call c, int userId) {
        JsonObject user = user(userId);
        Integer me = meOrNull(c);
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("nickName", str(user, "nickName"));
        row.addProperty("avatar", str(user, "avatar"));
        row.addProperty("letter", str(user, "letter"));
        row.addProperty("introduction", str(user, "introduction"));
        row.addProperty("fanNum", followers(userId).size());
        row.addProperty("viewNum", ((JsonObject) profile(c, userId)).get("viewNum").getAsInt());
        row.addProperty("hasFocus", me != null && follows.contains(me + ":" + userId));
        return row;
    }

    private JsonElement focus(Call c, int userId, int action) {
        int me = me(c);
        user(userId);
        if (userId == me) {
            throw new Refusal(FAIL, "不能关注自己");
        }
        if (action == 1) {
            follows.add(me + ":" + userId);
        } else {
            follows.remove(me + ":" + userId);
        }
        return null;
    }

    /** Whom a user follows (type 1) or who follows them (type 2); user 0 is the caller. */
    private JsonElement relation(Call c, JsonObject b) {
        int userId = num(b, "userId", 0) == 0 ? me(c) : num(b, "userId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (int id : num(b, "type", 1) == 1 ? following(userId) : followers(userId)) {
            rows.add(userRow(c, id));
        }
        return pageOf(rows, page(b), size(b), new JsonObject());
    }

    private JsonElement editProfile(Call c, JsonObject b) {
        JsonObject user = user(me(c));
        for (String field : new String[]{"avatar", "nickName", "bgImgUrl", "motto"}) {
            if (str(b, field) != null) {
                user.addProperty(field, str(b, field));
            }
        }
        return null;
    }

    private JsonElement applyArtist(Call c) {
        JsonObject user = user(me(c));
        if (user.has("artistApplied") || (user.has("artist") && user.get("artist").getAsBoolean())) {
            throw new Refusal(FAIL, "已经提交过申请");
        }
        user.addProperty("artistApplied", true);
        return null;
    }

    private JsonElement authorBan(Call c, int action, int authorId) {
        int me = me(c);
        user(authorId);
        if (action == 1) {
            blocked.add(me + ":" + authorId);
        } else {
            blocked.remove(me + ":" + authorId);
        }
        return null;
    }

    private JsonElement blacklist(Call c, JsonObject b) {
        int me = me(c);
        List<JsonObject> rows = new ArrayList<>();
        for (String block : blocked) {
            if (block.startsWith(me + ":")) {
                rows.add(userRow(c, Integer.parseInt(block.substring(block.indexOf(':') + 1))));
            }
        }
        return pageOf(rows, page(b), size(b), new JsonObject());
    }

    private JsonElement certify(Call c, JsonObject b) {
        int me = me(c);
        for (String field : new String[]{"name", "number", "frontImage", "backImage"}) {
            if (str(b, field) == null || str(b, field).isEmpty()) {
                throw new Refusal(FAIL, "认证资料不完整");
            }
        }
        JsonObject certificate = b.deepCopy();
        certificate.addProperty("status", 1);
        certificates.put(me, certificate);
        return null;
    }

    private JsonElement certificate(Call c) {
        JsonObject certificate = certificates.get(me(c));
        if (certificate == null) {
            throw new Refusal(FAIL, "未认证");
        }
        return certificate;
    }

    // ------------------------------------------------------------------ content

    private JsonObject resource(String resourceId) {
        JsonObject r = resourceId == null ? null : resources.get(resourceId);
        if (r == null) {
            throw new Refusal(FAIL, "内容不存在");
        }
        return r;
    }

    private boolean isPublic(JsonObject r) {
        return !r.has("draft") && num(r, "status", 3) == 3 || !"articles".equals(str(r, "kind"));
    }

    /** What a user may see: public, neither hidden by them nor by an author they blocked. */
    private boolean visible(Call c, JsonObject r) {
        Integer me = meOrNull(c);
        return isPublic(r) && (me == null || !bannedResources.contains(me + ":" + str(r, "resourceId"))
                && !blocked.contains(me + ":" + num(r, "userId", 0)));
    }

    private List<JsonObject> list(String kind, Integer type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : resources.values()) {
            if (kind.equals(str(r, "kind")) && (type == null || num(r, "type", 0) == type)) {
                rows.add(r);
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    private List<JsonObject> drafts(int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : list("articles", null)) {
            if (r.has("draft") && num(r, "userId", 0) == userId) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** The rows as the lists show them: the author, the caller's like and follow, the page URL. */
    private List<JsonObject> feedItems(Call c, List<JsonObject> rows) {
        Integer me = meOrNull(c);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject item = r.deepCopy();
            item.remove("content");
            item.remove("kind");
            int authorId = num(r, "userId", 0);
            JsonObject author = users.get(authorId);
            if (author != null) {
                item.addProperty("author", str(author, "nickName"));
                item.addProperty("nickName", str(author, "nickName"));
                item.addProperty("avatar", str(author, "avatar"));
            }
            item.addProperty("detailUrl", base + "/h5/detail/" + str(r, "resourceId"));
            if (!r.has("imgUrl")) {
                item.addProperty("imgUrl", "");
            }
            item.addProperty("like", me != null && likes.contains(me + ":" + str(r, "resourceId")));
            item.addProperty("focus", me != null && follows.contains(me + ":" + authorId));
            item.addProperty("hasFocus", item.get("focus").getAsBoolean());
            items.add(item);
        }
        return items;
    }

    private JsonElement homepageList(Call c, int type, int page, int size) {
        if (type == 40) {
            List<JsonObject> artists = new ArrayList<>();
            for (JsonObject u : users.values()) {
                if (u.has("artist") && u.get("artist").getAsBoolean()) {
                    artists.add(userRow(c, u.get("userId").getAsInt()));
                }
            }
            Collections.sort(artists, (a, b) -> String.valueOf(str(a, "letter")).compareTo(String.valueOf(str(b, "letter"))));
            List<JsonObject> hot = new ArrayList<>(artists);
            Collections.sort(hot, (a, b) -> b.get("fanNum").getAsInt() - a.get("fanNum").getAsInt());
            JsonObject reply = new JsonObject();
            reply.addProperty("hasMore", false);
            reply.add("hotArtists", GSON.toJsonTree(hot.subList(0, Math.min(4, hot.size()))));
            reply.add("artists", GSON.toJsonTree(artists));
            return reply;
        }
        List<JsonObject> rows = new ArrayList<>();
        Integer me = meOrNull(c);
        for (JsonObject r : list("articles", null)) {
            boolean matches = type == 50 ? me != null && follows.contains(me + ":" + num(r, "userId", 0))
                    : type == 1 || type == 10 && num(r, "type", 0) == 1 || num(r, "feed", 1) == type;
            if (matches && visible(c, r)) {
                rows.add(r);
            }
        }
        if (type != 50) {
            JsonObject reply = pageOf(feedItems(c, rows), page, size, new JsonObject());
            if (type == 1 && seed.has("ad")) {
                reply.add("ad", seed.get("ad"));
            }
            return reply;
        }
        JsonObject reply = new JsonObject();
        JsonObject paged = pageOf(feedItems(c, rows), page, size, new JsonObject());
        reply.add("hasMore", paged.get("hasMore"));
        reply.add("articles", paged.get("contents"));
        JsonArray suggestions = new JsonArray();
        if (rows.isEmpty()) {
            for (JsonObject u : users.values()) {
                int id = u.get("userId").getAsInt();
                if (u.has("artist") && u.get("artist").getAsBoolean() && (me == null || id != me && !follows.contains(me + ":" + id))) {
                    suggestions.add(userRow(c, id));
                }
            }
        }
        reply.add("artist", suggestions);
        return reply;
    }

    private JsonElement carousel() {
        JsonArray rows = new JsonArray();
        for (JsonElement id : array(seed, "carousel")) {
            JsonObject r = resource(id.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("resourceId", str(r, "resourceId"));
            row.addProperty("title", str(r, "title"));
            row.addProperty("imgUrl", r.has("imgUrl") ? str(r, "imgUrl") : "");
            row.addProperty("description", str(r, "description"));
            row.addProperty("type", 0);
            row.addProperty("author", str(users.get(num(r, "userId", 0)), "nickName"));
            row.addProperty("detailUrl", base + "/h5/detail/" + str(r, "resourceId"));
            rows.add(row);
        }
        return rows;
    }

    private JsonElement detail(Call c, String resourceId) {
        JsonObject r = resource(resourceId);
        Integer me = meOrNull(c);
        if (!isPublic(r) && (me == null || me != num(r, "userId", 0))) {
            throw new Refusal(FAIL, "内容不存在");
        }
        r.addProperty("viewNum", num(r, "viewNum", 0) + 1);
        JsonObject item = feedItems(c, Collections.singletonList(r)).get(0);
        item.add("content", r.has("content") ? r.get("content") : new JsonArray());
        return item;
    }

    private JsonElement personalArticles(Call c, JsonObject b) {
        int userId = num(b, "userId", 0) == 0 ? me(c) : num(b, "userId", 0);
        Integer me = meOrNull(c);
        boolean own = me != null && me == userId;
        int kindType = num(b, "type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : list("articles", null)) {
            if (num(r, "userId", 0) == userId && !r.has("draft") && num(r, "type", 0) == kindType && (own || visible(c, r))) {
                rows.add(r);
            }
        }
        return pageOf(feedItems(c, rows), page(b), size(b), new JsonObject());
    }

    private JsonElement publish(Call c, JsonObject b) {
        int me = me(c);
        boolean draft = b.has("draft") && b.get("draft").getAsBoolean();
        String resourceId = str(b, "resourceId");
        JsonObject r = resourceId == null || resourceId.isEmpty() ? null : resources.get(resourceId);
        if (r != null && num(r, "userId", 0) != me) {
            throw new Refusal(FAIL, "不能修改别人的文章");
        }
        if (draft && (r == null || !r.has("draft")) && drafts(me).size() >= MAX_DRAFTS) {
            throw new Refusal(DRAFT_FULL, "草稿箱已满");
        }
        if (str(b, "title") == null || str(b, "title").trim().isEmpty()) {
            throw new Refusal(FAIL, "请输入标题");
        }
        if (r == null) {
            r = new JsonObject();
            r.addProperty("resourceId", newId());
            r.addProperty("kind", "articles");
            r.addProperty("userId", me);
            r.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
            resources.put(str(r, "resourceId"), r);
        }
        r.addProperty("title", str(b, "title"));
        r.addProperty("description", str(b, "description"));
        r.addProperty("type", num(b, "type", 0));
        r.addProperty("from", 1);
        r.add("content", array(b, "blocks"));
        r.remove("imgUrl");
        for (JsonElement block : array(b, "blocks")) {
            if (num(block.getAsJsonObject(), "type", 1) == 0 && !r.has("imgUrl")) {
                r.addProperty("imgUrl", str(block.getAsJsonObject(), "imgUrl"));
            }
        }
        if (draft) {
            r.addProperty("draft", true);
            r.addProperty("status", 0);
        } else {
            r.remove("draft");
            r.addProperty("status", 1);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("resourceId", str(r, "resourceId"));
        reply.addProperty("detailUrl", base + "/h5/detail/" + str(r, "resourceId"));
        return reply;
    }

    private JsonElement deleteArticle(Call c, String resourceId) {
        JsonObject r = resource(resourceId);
        if (num(r, "userId", 0) != me(c)) {
            throw new Refusal(FAIL, "不能删除别人的文章");
        }
        resources.remove(resourceId);
        return null;
    }

    private JsonElement like(Call c, String resourceId, int action) {
        int me = me(c);
        JsonObject r = resource(resourceId);
        String key = me + ":" + resourceId;
        if (action == 1 && likes.add(key)) {
            r.addProperty("likeNum", num(r, "likeNum", 0) + 1);
        } else if (action != 1 && likes.remove(key)) {
            r.addProperty("likeNum", num(r, "likeNum", 0) - 1);
        }
        return null;
    }

    private JsonElement complain(Call c, JsonObject b) {
        int me = me(c);
        resource(str(b, "resourceId"));
        boolean known = false;
        for (JsonElement reason : array(seed, "complainReasons")) {
            known |= num(reason.getAsJsonObject(), "reason", -1) == num(b, "reason", -2);
        }
        if (!known) {
            throw new Refusal(FAIL, "请选择举报原因");
        }
        JsonObject complaint = b.deepCopy();
        complaint.addProperty("userId", me);
        complaints.add(complaint);
        return null;
    }

    /** The kinds of result that a search has: 1 articles, 2 videos, 3 users. */
    private JsonElement searchKinds(Call c, String keywords) {
        JsonArray kinds = new JsonArray();
        String[] names = {"文章", "视频", "用户"};
        for (int type = 1; type <= 3; type++) {
            if (!search(c, keywords, type).isEmpty()) {
                JsonObject kind = new JsonObject();
                kind.addProperty("type", type);
                kind.addProperty("name", names[type - 1]);
                kinds.add(kind);
            }
        }
        return kinds;
    }

    private List<JsonObject> search(Call c, String keywords, int type) {
        String word = keywords == null ? "" : keywords.trim();
        List<JsonObject> rows = new ArrayList<>();
        if (word.isEmpty()) {
            return rows;
        }
        if (type == 3) {
            for (JsonObject u : users.values()) {
                if (String.valueOf(str(u, "nickName")).contains(word)) {
                    rows.add(userRow(c, u.get("userId").getAsInt()));
                }
            }
            return rows;
        }
        for (JsonObject r : list("articles", null)) {
            boolean hit = String.valueOf(str(r, "title")).contains(word) || String.valueOf(str(r, "description")).contains(word);
            if (hit && visible(c, r) && num(r, "type", 0) == (type == 2 ? 1 : 0)) {
                rows.add(r);
            }
        }
        return feedItems(c, rows);
    }

    // ------------------------------------------------------------------ uploads

    private JsonElement ossSign(Call c) {
        int me = me(c);
        JsonObject sign = new JsonObject();
        // The policy here is only Base64 of "user" and the id, and the signature is a random UUID,
        // whereas an OSS post policy is Base64 JSON with an expiry and conditions, and its
        // signature is computed from that policy with the access key secret.
        sign.addProperty("accessid", "stub-" + me);
        sign.addProperty("policy", Base64.getEncoder().encodeToString(("user " + me).getBytes(StandardCharsets.UTF_8)));
        sign.addProperty("signature", UUID.randomUUID().toString());
        sign.addProperty("dir", "uploads/" + me + "/");
        sign.addProperty("host", base + "/oss");
        sign.addProperty("expire", String.valueOf(System.currentTimeMillis() / 1000 + 1800));
        return sign;
    }

    // ------------------------------------------------------------------ messages and coupons

    private List<JsonObject> myMessages(int userId, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : messages) {
            if (num(m, "userId", 0) == userId && (type == 0 || num(m, "type", 0) == type)) {
                rows.add(m);
            }
        }
        return rows;
    }

    /** The three categories (1 system, 2 activities, 3 comments), each with its newest message. */
    private JsonElement messageHome(Call c) {
        int me = me(c);
        String[] titles = {"系统消息", "活动消息", "互动点评"};
        JsonArray home = new JsonArray();
        for (int type = 1; type <= 3; type++) {
            List<JsonObject> rows = myMessages(me, type);
            boolean unread = false;
            for (JsonObject m : rows) {
                unread |= num(m, "status", 0) == 0;
            }
            JsonObject content = new JsonObject();
            content.addProperty("type", type - 1);
            content.addProperty("title", titles[type - 1]);
            content.addProperty("desc", rows.isEmpty() ? "暂无消息" : str(rows.get(rows.size() - 1), "title"));
            JsonObject item = new JsonObject();
            item.addProperty("hasUnRead", unread);
            item.add("content", content);
            home.add(item);
        }
        return home;
    }

    private JsonElement messageCategory(Call c, JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        boolean unread = false;
        for (JsonObject m : myMessages(me(c), num(b, "type", 1))) {
            unread |= num(m, "status", 0) == 0;
            JsonObject row = m.deepCopy();
            row.addProperty("url", base + "/h5/detail/" + str(m, "resourceId"));
            rows.add(row);
        }
        JsonObject reply = pageOf(rows, page(b), size(b), new JsonObject());
        reply.addProperty("hasUnRead", unread);
        return reply;
    }

    private JsonElement readMessages(Call c, JsonArray msgIds) {
        int me = me(c);
        for (JsonElement id : msgIds) {
            for (JsonObject m : myMessages(me, 0)) {
                if (num(m, "msgId", -1) == id.getAsInt()) {
                    m.addProperty("status", 1);
                }
            }
        }
        return null;
    }

    private JsonElement cleanMessages(Call c) {
        int count = 0;
        for (JsonObject m : myMessages(me(c), 0)) {
            count += num(m, "status", 0) == 0 ? 1 : 0;
            m.addProperty("status", 1);
        }
        return GSON.toJsonTree(count);
    }

    private JsonElement myCoupons(Call c, JsonObject b) {
        int me = me(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject coupon : coupons) {
            if (num(coupon, "userId", 0) == me) {
                rows.add(coupon);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("desc", rows.isEmpty() ? "" : "共" + rows.size() + "张卡券");
        return pageOf(rows, page(b), size(b), reply);
    }

    // ------------------------------------------------------------------ membership, sign-ups, orders

    private JsonElement membership(Call c) {
        JsonObject user = user(me(c));
        JsonObject plan = seed.has("membership") ? seed.getAsJsonObject("membership") : new JsonObject();
        JsonObject page = new JsonObject();
        page.addProperty("avatar", str(user, "avatar"));
        page.addProperty("nickName", str(user, "nickName"));
        page.addProperty("level", num(user, "level", 0));
        page.addProperty("validDateEnd", str(user, "validDateEnd"));
        page.addProperty("status", num(user, "level", 0) > 0 ? 1 : 0);
        page.addProperty("rule", str(plan, "rule"));
        JsonObject benefits = new JsonObject();
        for (String level : new String[]{"normal", "senior"}) {
            if (plan.has(level)) {
                JsonObject benefit = plan.getAsJsonObject(level).deepCopy();
                JsonArray desc = new JsonArray();
                for (JsonElement line : array(benefit, "desc")) {
                    desc.add(object("t", line.getAsString()));
                }
                benefit.add("desc", desc);
                benefits.add(level, benefit);
            }
        }
        page.add("memberBenefits", benefits);
        JsonArray videos = new JsonArray();
        for (JsonElement id : array(plan, "videos")) {
            videos.add(feedItems(c, Collections.singletonList(resource(id.getAsString()))).get(0));
        }
        page.add("videoCourses", videos);
        return page;
    }

    private JsonObject order(int userId, String kind, double amount) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", newId());
        order.addProperty("userId", userId);
        order.addProperty("kind", kind);
        order.addProperty("amount", amount);
        order.addProperty("paid", amount <= 0);
        order.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
        orders.put(str(order, "orderId"), order);
        return order;
    }

    private JsonElement memberOrder(Call c, int level) {
        JsonObject plan = seed.has("membership") ? seed.getAsJsonObject("membership") : new JsonObject();
        String key = level == 2 ? "senior" : "normal";
        if (!plan.has(key)) {
            throw new Refusal(FAIL, "没有这种会员");
        }
        JsonObject order = order(me(c), "member", plan.getAsJsonObject(key).get("promotion").getAsDouble());
        order.addProperty("level", level);
        return reply(order);
    }

    private static JsonObject reply(JsonObject order) {
        JsonObject reply = new JsonObject();
        reply.add("orderId", order.get("orderId"));
        reply.add("amount", order.get("amount"));
        return reply;
    }

    /** A sign-up for a class (orderType 2), an exhibition (3) or a sketching trip (4). */
    private JsonElement signUp(Call c, String what, JsonObject b) {
        int me = me(c);
        JsonObject r = resource(str(b, "resourceId"));
        if (str(b, "name") == null || str(b, "name").isEmpty() || str(b, "phone") == null || !str(b, "phone").matches("1\\d{10}")) {
            throw new Refusal(FAIL, "请填写姓名和正确的手机号");
        }
        int orderType = "class".equals(what) ? 2 : "exhibition".equals(what) ? 3 : 4;
        JsonObject order = order(me, "activity", r.has("price") ? r.get("price").getAsDouble() : 0);
        order.addProperty("orderType", orderType);
        order.addProperty("resourceId", str(r, "resourceId"));
        order.addProperty("title", str(r, "title"));
        order.addProperty("imgUrl", str(r, "imgUrl"));
        order.add("form", b.deepCopy());
        return reply(order);
    }

    private JsonObject myOrder(Call c, String orderId) {
        JsonObject order = orderId == null ? null : orders.get(orderId);
        if (order == null || num(order, "userId", 0) != me(c)) {
            throw new Refusal(FAIL, "订单不存在");
        }
        return order;
    }

    private JsonElement prePay(Call c, String orderId, int paymentType) {
        JsonObject order = myOrder(c, orderId);
        JsonObject params = new JsonObject();
        params.addProperty("orderString", "out_trade_no=" + orderId + "&total_amount=" + order.get("amount").getAsString());
        params.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        params.addProperty("prepayid", "pre" + orderId);
        JsonObject reply = new JsonObject();
        reply.addProperty("paymentType", paymentType);
        reply.add("params", params);
        return reply;
    }

    private JsonElement payResult(Call c, String orderId) {
        boolean paid = myOrder(c, orderId).get("paid").getAsBoolean();
        JsonObject reply = new JsonObject();
        reply.addProperty("result", paid ? 1 : 0);
        reply.addProperty("remark", paid ? "支付成功" : "订单未支付");
        return reply;
    }

    private JsonElement myActivities(Call c, JsonObject b) {
        int me = me(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (num(order, "userId", 0) == me && num(order, "orderType", 0) == num(b, "resourceType", 2)) {
                rows.add(activityRow(order));
            }
        }
        Collections.reverse(rows);
        return pageOf(rows, page(b), size(b), new JsonObject());
    }

    /** A row of my sign-ups as the list shows it: status "0" awaiting payment or "1" completed, the date as text. */
    private static JsonObject activityRow(JsonObject order) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"orderId", "resourceId", "imgUrl", "title"}) {
            row.add(field, order.get(field));
        }
        row.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(str(order, "createdAt")))));
        row.addProperty("status", order.get("paid").getAsBoolean() ? "1" : "0");
        return row;
    }

    private JsonElement myActivity(Call c, String orderId) {
        JsonObject order = myOrder(c, orderId);
        JsonObject detail = activityRow(order);
        detail.addProperty("price", order.get("amount").getAsString());
        detail.addProperty("payment", order.get("amount").getAsString());
        detail.addProperty("payType", 2);
        detail.addProperty("status", order.get("paid").getAsBoolean() ? 1 : 0);
        return detail;
    }

    // ------------------------------------------------------------------ update and pages

    /** The seed's version when it is newer than the one that asks, else null (no update). */
    private JsonElement update(String versionName) {
        JsonObject update = seed.has("update") && seed.get("update").isJsonObject() ? seed.getAsJsonObject("update") : null;
        if (update == null || compareVersions(str(update, "versionName"), versionName) <= 0) {
            return null;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("versionName", str(update, "versionName"));
        bean.addProperty("changeLog", str(update, "changeLog"));
        bean.addProperty("forceUpdate", num(update, "forceUpdate", 0));
        bean.addProperty("downloadUrl", base + "/apk/" + new File(str(update, "apk")).getName());
        return bean;
    }

    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\.");
        String[] y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /** The web page of a resource (with its sign-up button for classes and trips), or a text page of the seed. */
    private synchronized String page(String name) {
        if (!name.startsWith("detail/")) {
            JsonObject pages = seed.has("pages") ? seed.getAsJsonObject("pages") : new JsonObject();
            return "<html><head><meta charset='utf-8'></head><body>" + (pages.has(name) ? str(pages, name) : "没有这个页面") + "</body></html>";
        }
        JsonObject r = resources.get(name.substring("detail/".length()));
        if (r == null) {
            return "<html><body>内容不存在</body></html>";
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset='utf-8'><title>").append(str(r, "title"))
                .append("</title></head><body><h2>").append(str(r, "title")).append("</h2>");
        for (JsonElement block : array(r, "content")) {
            JsonObject o = block.getAsJsonObject();
            html.append(num(o, "type", 1) == 0 ? "<img style='width:100%' src='" + str(o, "imgUrl") + "'/>" : "<p>" + str(o, "text") + "</p>");
        }
        if (r.has("orderType")) {
            html.append("<button onclick=\"window.xslwebinterface.toSignUp('").append(str(r, "resourceId")).append("','")
                    .append(str(r, "title")).append("','").append(str(r, "resourceId")).append("','','")
                    .append(str(r, "orderType")).append("')\">报名</button>");
        }
        return html.append("</body></html>").toString();
    }
}
