// Stand-in for the shop backend (https://api.shop.example:449), which can't be had: a small HTTP server on
// 127.0.0.1 that answers the endpoints the app calls from state kept in memory, seeded from seed.json beside
// this file. Replies have the shape HttpUtil reads: {success, status, result, map}.
package com.nt.qsdp.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {

    /** One endpoint: computes the reply from the request and the state. */
    interface Handler {
        JSONObject handle(Req req);
    }

    /** A login: its token (the app signs with it), role (0 manager, 1 staff, 2 boss), account and current shop. */
    static class Session {
        String id;
        String token;
        int type;
        JSONObject account;
        String shopid;
    }

    /** A file part of a multipart request. */
    static class Upload {
        String name;
        String filename;
        byte[] bytes;
    }

    static class Req {
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        /** Every value of each parameter, in the order sent (a repeated name such as ids or spec1[]). */
        Map<String, List<String>> lists = new HashMap<>();
        List<Upload> files = new ArrayList<>();
        Session session;
        String setCookie;

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        List<String> all(String name) {
            return lists.getOrDefault(name, new ArrayList<>());
        }
    }

    private final HttpServer http;
    /** Endpoints answered without a login signature. */
    final Map<String, Handler> open = new HashMap<>();
    /** Endpoints that need the signature of a logged-in session. */
    final Map<String, Handler> signed = new HashMap<>();
    /** Web pages the app's web view loads (HTML; the session comes with the JSESSIONID cookie, if at all). */
    final Map<String, java.util.function.Function<Req, String>> pages = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** Uploaded files by the path they were answered with. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The picture paths seed.json names; each is answered with the placeholder image beside it. */
    private final Set<String> seedPictures = new HashSet<>();
    /** The last SMS code "sent" to each phone; the SMS gateway is outside, so codes are printed instead. */
    private final Map<String, String> codes = new HashMap<>();
    public final JSONObject data = new JSONObject();

    public ShopServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);

        open.put("/city/loadCitys", req -> ok(data.getJSONArray("regions"), null));
        open.put("/login", this::login);
        open.put("/boss/bossGetYzm", this::bossGetYzm);
        open.put("/boss/bossLogin", this::bossLogin);
        open.put("/boss/bossResetPassword", this::bossResetPassword);
        open.put("/enterApply/getyzmforentry", req -> isMobile(req.get("mobile")) ? ok(sendCode(req.get("mobile")), null) : fail("105"));
        open.put("/enterApply/checkyzmforentry", req -> {
            // the app checks again on every 提交 and applySubmit carries no code: a match leaves it valid
            String status = matchCode(req.get("mobile"), req.get("yzm"));
            return status == null ? ok(null, null) : fail(status);
        });
        open.put("/enterApply/applySubmit", this::applySubmit);
        pages.put("/plus/toShopInviteCode", this::shopInvitePage);
        signed.put("/boss/exit", req -> {
            sessions.remove(req.session.id);
            return ok(null, null);
        });
        signed.put("/shopBlackCard/getShopInviteCode", this::getShopInviteCode);
        signed.put("/boss/setBossSessionShopid", this::setBossSessionShopid);
        signed.put("/goodsManage/uploadImages", this::uploadImages);
        signed.put("/boss/getMyShopsByPage", req -> ok(page(bossShops(req), req.get("currentPage")), null));
        signed.put("/boss/getMyShops", req -> ok(bossShops(req), null));
        // the endpoints of each area
        new MessageEndpoints(this);
        new OrderEndpoints(this);
        new CounterEndpoints(this);
        new StatisticsEndpoints(this);
        new SettingEndpoints(this);
        new StaffEndpoints(this);
        new GoodsEndpoints(this);
        new GoodsSpecEndpoints(this);
        new PersonalEndpoints(this);
        new FundEndpoints(this);
    }

    /** Puts the state back to the seed: the data, the codes sent and the files kept. */
    public synchronized void reset() throws IOException {
        data.clear();
        String seed = new String(readAll(ShopServer.class.getResourceAsStream("/com/nt/qsdp/server/seed.json")), StandardCharsets.UTF_8);
        data.putAll(JSON.parseObject(seed));
        Matcher pictures = Pattern.compile("\"([^\"]+\\.(?:jpg|png))\"").matcher(seed);
        while (pictures.find()) {
            seedPictures.add(pictures.group(1));
        }
        datesFromToday(data);
        codes.clear();
        files.clear();
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    // ---- endpoints ----

    /** /login (account, password, type 0|1|2, mode): checks the stored password of that role. */
    private JSONObject login(Req req) {
        String type = req.get("type");
        String account = req.get("account");
        String password = req.get("password");
        JSONObject map = new JSONObject();
        if (type.equals("2")) {
            JSONObject boss = find("bosses", "account", account);
            if (boss == null || !password.equals(boss.getString("password"))) {
                return fail("405");
            }
            return bossSession(req, boss);
        }
        if (type.equals("0") || type.equals("1")) {
            JSONObject staff = find("accounts", "account", account);
            // delflag "1" is a disabled account
            if (staff == null || !type.equals(staff.getString("account_type"))
                    || !password.equals(staff.getString("password")) || "1".equals(staff.getString("delflag"))) {
                return fail("101");
            }
            Session session = newSession(req, Integer.parseInt(type), staff);
            session.shopid = staff.getString("shopid");
            JSONObject shop = find("shops", "id", session.shopid);
            JSONObject shopAccount = withoutPassword(staff);
            shopAccount.put("shopname", shop.getString("shop_name"));
            shopAccount.put("img", shop.getString("img"));
            map.put("aliases", "staff_" + staff.getString("id"));
            map.put("shop_account", shopAccount);
            map.put("goodsType", goodsTypeIds(session.shopid));
            map.put("tags", "shop_" + session.shopid);
            map.put("token", session.token);
            return ok(null, map);
        }
        return fail("428");
    }

    /** A new boss session, answered in the shape BossLoginInfo reads. */
    private JSONObject bossSession(Req req, JSONObject boss) {
        Session session = newSession(req, 2, boss);
        JSONArray shopList = new JSONArray();
        for (JSONObject shop : list("shops", "boss_id", boss.getString("id"))) {
            JSONObject info = new JSONObject();
            info.put("shopid", shop.getString("id"));
            info.put("shop_name", shop.getString("shop_name"));
            shopList.add(info);
        }
        JSONObject map = new JSONObject();
        map.put("aliases", "boss_" + boss.getString("id"));
        map.put("shop_account", withoutPassword(boss));
        map.put("shopid_list", shopList);
        map.put("token", session.token);
        return ok(null, map);
    }

    /** /boss/bossGetYzm (phone): sends a code to a boss's bound phone. */
    private JSONObject bossGetYzm(Req req) {
        if (!isMobile(req.get("phone"))) {
            return fail("105");
        }
        if (find("bosses", "bind_mobile", req.get("phone")) == null) {
            return fail("114");
        }
        return ok(sendCode(req.get("phone")), null);
    }

    /** /boss/bossLogin (phone, yzm, mode): logs a boss in with the code sent to his phone. */
    private JSONObject bossLogin(Req req) {
        JSONObject boss = find("bosses", "bind_mobile", req.get("phone"));
        if (boss == null) {
            return fail("114");
        }
        String status = checkCode(req.get("phone"), req.get("yzm"));
        return status == null ? bossSession(req, boss) : fail(status);
    }

    /** /boss/bossResetPassword (phone, yzm, password, mode): a new password (6 or more letters and digits) with a code. */
    private JSONObject bossResetPassword(Req req) {
        JSONObject boss = find("bosses", "bind_mobile", req.get("phone"));
        if (boss == null) {
            return fail("114");
        }
        if (!req.get("password").matches("[A-Za-z0-9]{6,}")) {
            return fail("302");
        }
        String status = checkCode(req.get("phone"), req.get("yzm"));
        if (status != null) {
            return fail(status);
        }
        boss.put("password", req.get("password"));
        return ok(null, null);
    }

    /** /enterApply/applySubmit (multipart: the application's fields and the licence photo imgFile): keeps the application. */
    private JSONObject applySubmit(Req req) {
        JSONObject application = new JSONObject();
        for (String field : new String[]{"type", "shop_name", "shop_type", "address", "name", "phone", "team_size",
                "introduction", "city_id", "business_time", "email"}) {
            application.put(field, req.get(field));
        }
        for (Upload upload : req.files) {
            application.put(upload.name, keep(upload));
        }
        if (application.getString("shop_name").isEmpty() || application.getString("phone").isEmpty()) {
            return fail("118");
        }
        application.put("id", nextId("applications"));
        data.getJSONArray("applications").add(application);
        return ok(null, null);
    }

    /** /shopBlackCard/getShopInviteCode: the invite code of the session's shop; no result when it has none. */
    private JSONObject getShopInviteCode(Req req) {
        JSONObject shop = find("shops", "id", req.session.shopid);
        if (shop == null || !shop.containsKey("invite_code")) {
            return ok(null, null);
        }
        JSONObject invite = new JSONObject();
        invite.put("shopid", shop.getString("id"));
        invite.put("shop_name", shop.getString("shop_name"));
        invite.put("inviteCode", shop.getString("invite_code"));
        invite.put("payTarget", shop.getString("pay_target"));
        return ok(invite, null);
    }

    /** The page /plus/toShopInviteCode?shopid=...: the shop's invite code and pay target. */
    private String shopInvitePage(Req req) {
        JSONObject shop = find("shops", "id", req.query.get("shopid"));
        if (shop == null || !shop.containsKey("invite_code")) {
            return "<html><head><title>邀请码</title></head><body>暂无邀请码</body></html>";
        }
        return "<html><head><title>邀请码</title></head><body><h3>" + shop.getString("shop_name") + "</h3><p>邀请码："
                + shop.getString("invite_code") + "</p><p>定向金额：" + shop.getString("pay_target") + "</p></body></html>";
    }

    /** /boss/setBossSessionShopid (shopid): the boss picks one of his shops as the session's shop (a manager: his own). */
    private JSONObject setBossSessionShopid(Req req) {
        if (req.session.type == 1) {
            return fail("324");
        }
        JSONObject shop = find("shops", "id", req.get("shopid"));
        // a boss picks one of his shops; a shop manager's session stays on his own shop
        boolean own = shop != null && (req.session.type == 2 ? req.session.account.getString("id").equals(shop.getString("boss_id"))
                : shop.getString("id").equals(req.session.shopid));
        if (!own) {
            return fail("435");
        }
        req.session.shopid = shop.getString("id");
        JSONObject map = new JSONObject();
        map.put("goodsType", goodsTypeIds(req.session.shopid));
        return ok(null, map);
    }

    /** The shops of the logged-in boss (none for other roles). */
    List<JSONObject> bossShops(Req req) {
        return req.session.type == 2 ? list("shops", "boss_id", req.session.account.getString("id")) : new ArrayList<>();
    }

    /** /goodsManage/uploadImages (images, repeated): keeps each file and answers their paths, joined by commas. */
    private JSONObject uploadImages(Req req) {
        List<String> paths = new ArrayList<>();
        for (Upload upload : req.files) {
            paths.add(keep(upload));
        }
        return paths.isEmpty() ? fail("138") : ok(String.join(",", paths), null);
    }

    // ---- state helpers ----

    /** Keeps an uploaded file in memory and returns the path it is known by. */
    String keep(Upload upload) {
        String path = "upload/" + (files.size() + 1) + "/" + upload.filename;
        files.put(path, upload.bytes);
        return path;
    }

    /** "Sends" a new 6-digit code to the phone: the gateway is outside, so it is kept and printed. */
    String sendCode(String phone) {
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** The code last sent to the phone, as the SMS would show it; null if none. */
    public String codeSentTo(String phone) {
        return codes.get(phone);
    }

    /** Checks a code against the one sent to the phone: null when it matches, else 117 (none) or 109. */
    String matchCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null) {
            return "117";
        }
        return sent.equals(code) ? null : "109";
    }

    /** As matchCode, and a matching code is then used up. */
    String checkCode(String phone, String code) {
        String status = matchCode(phone, code);
        if (status == null) {
            codes.remove(phone);
        }
        return status;
    }

    /** The next free numeric id of a table. */
    String nextId(String table) {
        long max = 0;
        JSONArray rows = data.getJSONArray(table);
        for (int i = 0; i < rows.size(); i++) {
            max = Math.max(max, Long.parseLong(rows.getJSONObject(i).getString("id")));
        }
        return String.valueOf(max + 1);
    }

    /** One page (10 rows, pages from 1) of the rows, in the shape the app's lists read: {totalPages, currentPage, items}. */
    static JSONObject page(List<JSONObject> rows, String currentPage) {
        int size = 10;
        int pageNo = currentPage.isEmpty() ? 1 : Integer.parseInt(currentPage);
        JSONObject page = new JSONObject();
        page.put("totalPages", (rows.size() + size - 1) / size);
        page.put("currentPage", pageNo);
        page.put("totalCount", rows.size());
        page.put("items", new ArrayList<>(rows.subList(Math.min(rows.size(), (pageNo - 1) * size),
                Math.min(rows.size(), pageNo * size))));
        return page;
    }

    /**
     * Seed dates are written relative to the day the server starts, so that "today" has data: a value
     * "@-N HH:mm:ss" becomes that time N days ago, and "@-N" that date ("yyyy-MM-dd").
     */
    private static void datesFromToday(Object node) {
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                if (entry.getValue() instanceof String && ((String) entry.getValue()).matches("@-\\d+( \\d\\d:\\d\\d:\\d\\d)?")) {
                    String value = ((String) entry.getValue()).substring(2);
                    String[] parts = value.split(" ");
                    String day = java.time.LocalDate.now().minusDays(Long.parseLong(parts[0])).toString();
                    entry.setValue(parts.length > 1 ? day + " " + parts[1] : day);
                } else {
                    datesFromToday(entry.getValue());
                }
            }
        } else if (node instanceof JSONArray) {
            for (Object item : (JSONArray) node) {
                datesFromToday(item);
            }
        }
    }

    private Session newSession(Req req, int type, JSONObject account) {
        Session session = new Session();
        session.id = UUID.randomUUID().toString().replace("-", "");
        session.token = UUID.randomUUID().toString().replace("-", "");
        session.type = type;
        session.account = account;
        sessions.put(session.id, session);
        req.setCookie = session.id;
        return session;
    }

    public JSONObject find(String table, String key, String value) {
        List<JSONObject> rows = list(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<JSONObject> list(String table, String key, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < data.getJSONArray(table).size(); i++) {
            JSONObject row = data.getJSONArray(table).getJSONObject(i);
            if (value != null && value.equals(row.getString(key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private JSONArray goodsTypeIds(String shopid) {
        JSONArray ids = new JSONArray();
        for (JSONObject type : list("goodsTypes", "shopid", shopid)) {
            ids.add(type.getString("id"));
        }
        return ids;
    }

    private static JSONObject withoutPassword(JSONObject account) {
        JSONObject copy = new JSONObject(new HashMap<>(account));
        copy.remove("password");
        return copy;
    }

    static boolean isMobile(String phone) {
        return phone.matches("1\\d{10}");
    }

    static JSONObject ok(Object result, Object map) {
        JSONObject reply = new JSONObject();
        reply.put("success", true);
        reply.put("status", "000");
        reply.put("result", result);
        reply.put("map", map);
        return reply;
    }

    static JSONObject fail(String status) {
        JSONObject reply = new JSONObject();
        reply.put("success", false);
        reply.put("status", status);
        return reply;
    }

    // ---- transport ----

    private synchronized void serve(HttpExchange exchange) throws IOException {
        try {
            Req req = parse(exchange);
            if (pages.containsKey(req.path)) {
                req.session = sessions.get(cookieSession(exchange));
                send(exchange, "text/html;charset=UTF-8", pages.get(req.path).apply(req).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] picture = picture(req.path.substring(1));
            if (picture != null) {
                String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(picture));
                send(exchange, type == null ? "application/octet-stream" : type, picture);
                return;
            }
            Handler handler = open.get(req.path);
            if (handler == null && signed.containsKey(req.path)) {
                req.session = sessionOf(exchange, req);
                // no session signs it: "002" (token不正确), which HttpUtil answers by logging in again
                handler = req.session == null ? r -> fail("002") : signed.get(req.path);
            }
            if (handler == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = JSON.toJSONString(handler.handle(req), SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8);
            if (req.setCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + req.setCookie + "; Path=/");
            }
            send(exchange, "application/json;charset=UTF-8", body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** A picture the app loads from the backend by its path: an uploaded file, or the placeholder for one the seed names. */
    private byte[] picture(String path) throws IOException {
        if (files.containsKey(path)) {
            return files.get(path);
        }
        return seedPictures.contains(path) ? readAll(ShopServer.class.getResourceAsStream("placeholder.png")) : null;
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * The session whose token signs this request: token = MD5(path + "&token=" + login token), as
     * PublicParamsInterceptor makes it. The JSESSIONID cookie is tried first, then every session.
     */
    private Session sessionOf(HttpExchange exchange, Req req) {
        String sign = req.query.get("token");
        Session byCookie = sessions.get(cookieSession(exchange));
        if (byCookie != null && md5(req.path + "&token=" + byCookie.token).equals(sign)) {
            return byCookie;
        }
        for (Session session : sessions.values()) {
            if (md5(req.path + "&token=" + session.token).equals(sign)) {
                return session;
            }
        }
        return null;
    }

    /** The session id the JSESSIONID cookie names, or null. */
    private static String cookieSession(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        Matcher m = Pattern.compile("JSESSIONID=([^;\\s]+)").matcher(cookie == null ? "" : cookie);
        return m.find() ? m.group(1) : null;
    }

    private static Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.path = exchange.getRequestURI().getPath();
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), req.query, new HashMap<>());
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType, req);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.params, req.lists);
        }
        return req;
    }

    private static void parseUrlEncoded(String text, Map<String, String> first, Map<String, List<String>> all)
            throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            first.putIfAbsent(name, value);
            all.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    /** Text parts become params; file parts go into the request's files. */
    private static void parseMultipart(byte[] body, String contentType, Req req) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so binary file parts pass through unharmed
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Pattern namePattern = Pattern.compile("\\bname=\"([^\"]*)\"");
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            Matcher m = namePattern.matcher(head);
            if (!m.find()) {
                continue;
            }
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                Upload upload = new Upload();
                upload.name = m.group(1);
                upload.filename = file.group(1);
                upload.bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                req.files.add(upload);
            } else {
                String field = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                req.params.putIfAbsent(m.group(1), field);
                req.lists.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(field);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** Lower-case hex MD5, as the app's util.MD5.md5. */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            String hex = new BigInteger(1, digest).toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println("ShopServer on http://127.0.0.1:" + server.getPort());
    }
}
