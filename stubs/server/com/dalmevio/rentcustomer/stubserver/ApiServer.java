// Local replacement of the app's API server: a JDK HTTP server on 127.0.0.1 serving both clients' endpoints from seed.json.
package com.dalmevio.rentcustomer.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * The app's API server for tests and the start: {@code ApiServer s = ApiServer.start(); s.baseUrl(); ... s.stop();}
 * Both base URLs (UrlManager.baseUrl and ApiConstant.BASE_URL) point at {@link #baseUrl()}.
 * Every answer is {"code":0,"desc":"success","data":...}; -405 for a missing/unknown token where login is needed,
 * -1 with a desc for a refused request, HTTP 404 for an unknown path. The token is read from the query/form
 * parameter c_t (old UrlManager common query) or token, or from a c_t / token / Authorization header.
 * Seed accounts: 13800000001 / 123456, 13800000002 / abc123 (passwords travel as md5 hex); 13800000003 (SMS login only)
 * rents two houses, one with a smart lock (seed "smart_locks": house ids), and has an order, entrusts and notifications.
 * Codes for tests: {@link #lastSmsCode(String)}, {@link #lastImageCode()}; XMPP accounts handed out: {@link #imAccounts()}.
 *
 * Endpoints (paths relative to the base URL; [L] = login needed):
 *  new client: data/getCityData, customer/getHomeContent(city_id), data/autoCompleteSearchInfo(community_name, city_id; biz areas, stations, communities),
 *   deal/getContracts(city_id)[L], customer/getRentRoomDetails(document_id), customer/addRentRoomFavorite(document_id)[L] (toggle),
 *   customer/getRentRoomFavorite(city_id, page, pageSize|page_size)[L], customer/deleteRentFavorite(uid)[L],
 *   data/uploadImage(multipart, any file part; [L] when a token is sent), customer/sendVerifyCode(phone), customer/login(phone, password),
 *   customer/register / customer/resetPassword(phone, password, verify_key, verify_code), customer/getCustomerDetail[L],
 *   customer/updateCustomerDetail(nick_name|avatar_uri|email|profession|birthday|sex)[L], customer/logout.
 *  old client: customer/checkUpgrade, customer/activate, customer/sendImageVerify (PNG), customer/sendVerify(account, code),
 *   customer/login(account, code, verify_key | account, password), customer/avatarUploadUri[L], data/imageUploadUri,
 *   data/audioUploadUri[L], customer/updateProfile[L], customer/getRentRoomList (filters: city_id, district_id, biz_area_id,
 *   community_id, rent_type, rent_price, rent_area, room, heat_way, house_features, keyword, status, position+distance,
 *   station_name, sort+order, page, page_size), customer/getSearchConfig(city_id), customer/addRentRoomToWishList(uid)[L] (toggle),
 *   customer/getRentRoomWishList[L], customer/addRentAppointment(uid, time, free)[L], customer/getCustomerAppointmentList[L],
 *   customer/rateRentAppointment[L], customer/getRentAppointmentRate[L], data/autoCompleteCommunity, customer/getSubwayList,
 *   data/getRentHouseCommunityInfo, customer/anonymousCall[L], customer/customerSubmitHouse[L], customer/getCustomerSubmitHouse[L],
 *   customer/getRateCustomerRentSurvey[L], customer/rateCustomerRentSurvey[L], customer/getOrderList[L], customer/getOrderDetail[L],
 *   customer/callForOrder[L], customer/myLeaseHouseList[L], customer/getRepaymentHistory[L], customer/getZhimaOpenDoorList[L],
 *   customer/zhimaOpenDoor[L], customer/notificationList[L], customer/addService (form POST)[L], customer/getHomePageRecommendHouse,
 *   customer/getCentreListsCount[L], customer/communityMap(position, distance, type district|biz_area|community), data/userInfo(uid).
 *  files: img/NAME.png (generated), upload/NAME (stored uploads), page/NAME (banner pages), download/app.apk (the update).
 */
public class ApiServer {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final Store s = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final java.util.Set<String> failing = new java.util.HashSet<>();
    private HttpServer http;
    private ExecutorService pool;
    private String base;

    public static ApiServer start() {
        System.setProperty("java.awt.headless", "true");
        ApiServer a = new ApiServer();
        try {
            a.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        a.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        });
        a.http.setExecutor(a.pool);
        a.http.createContext("/", a::serve);
        a.http.start();
        a.base = "http://127.0.0.1:" + a.http.getAddress().getPort() + "/";
        Store.LOG.info("API server at " + a.base);
        return a;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (s) {
            return s.lastSms.get(phone);
        }
    }

    /** The text of the last image captcha drawn, or null. */
    public String lastImageCode() {
        synchronized (s) {
            return s.lastImageCode;
        }
    }

    /** XMPP accounts handed out so far (agents, users, anonymous devices): jid -> password. */
    public Map<String, String> imAccounts() {
        synchronized (s) {
            return new LinkedHashMap<>(s.im);
        }
    }

    /** Calls the listener for every XMPP account handed out so far and for each one handed out later. */
    public void onImAccount(java.util.function.BiConsumer<String, String> listener) {
        synchronized (s) {
            s.imListener = listener;
            for (Map.Entry<String, String> e : s.im.entrySet()) listener.accept(e.getKey(), e.getValue());
        }
    }

    /** What the server holds for a phone (favourites "fav", "wish", "appointments", "entrusts", profile fields ...), as JSON text. */
    public String account(String phone) {
        synchronized (s) {
            JSONObject a = s.accounts.get(phone);
            return a == null ? null : a.toJSONString();
        }
    }

    /** While on, requests to the path answer HTTP 500, as a server fault would (tests of error paths). */
    public void failing(String path, boolean on) {
        synchronized (s) {
            if (on) failing.add(path);
            else failing.remove(path);
        }
    }

    /** Drops every token, so the next call that needs login answers -405. */
    public void expireTokens() {
        synchronized (s) {
            s.tokens.clear();
        }
    }

    // ---------------------------------------------------------------- plumbing

    static final class Req {
        final String path, method;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+", "/");
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), params);
            else if (type.startsWith("multipart/")) parseMultipart(body, type, this);
        }

        /** Trimmed value, or null for absent, empty and the literal "null" (the old client sends null + ""). */
        String p(String k) {
            String v = params.get(k);
            return v == null || v.trim().isEmpty() || "null".equals(v.trim()) ? null : v.trim();
        }

        String need(String k) {
            String v = p(k);
            if (v == null) throw new ApiError(-1, "缺少参数 " + k);
            return v;
        }

        int i(String k, int def) {
            try {
                return p(k) == null ? def : (int) Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                throw new ApiError(-1, "参数 " + k + " 不是数字");
            }
        }

        Map<String, String> clean() {
            Map<String, String> m = new HashMap<>();
            for (String k : params.keySet()) if (p(k) != null) m.put(k, p(k));
            return m;
        }

        String token() {
            String t = p("c_t") != null ? p("c_t") : p("token");
            for (String h : new String[]{"c_t", "token", "Authorization"})
                if (t == null && ex.getRequestHeaders().getFirst(h) != null) t = ex.getRequestHeaders().getFirst(h).replaceFirst("^Bearer ", "").trim();
            return t == null || t.isEmpty() || "null".equals(t) ? null : t;
        }
    }

    static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String q, Map<String, String> into) throws IOException {
        if (q == null) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static void parseMultipart(byte[] body, String type, Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                r.files.put(name, data);
                r.fileNames.put(name, file);
            } else if (name != null) {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String head, String a) {
        Matcher m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] h, byte[] n, int from) {
        outer:
        for (int i = Math.max(0, from); i <= h.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(ex);
            Store.LOG.fine(r.method + " " + r.path + " " + r.params.keySet());
            Object data;
            synchronized (s) {
                Handler h = routes.get(r.path);
                if (failing.contains(r.path)) {
                    status = 500;
                    throw new ApiError(-500, "服务器错误");
                }
                if (h == null) h = files(r.path);
                if (h == null) {
                    status = 404;
                    throw new ApiError(-404, "未找到资源: " + r.path);
                }
                data = h.handle(r);
            }
            if (data instanceof Raw) {
                type = ((Raw) data).type;
                out = ((Raw) data).bytes;
            } else {
                out = envelope(0, "success", data);
            }
        } catch (ApiError e) {
            Store.LOG.info("refused " + ex.getRequestURI() + ": " + e.code + " " + e.getMessage());
            out = envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            Store.LOG.log(Level.WARNING, "request failed: " + ex.getRequestURI(), e);
            out = envelope(-500, "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    static byte[] envelope(int code, String desc, Object data) {
        JSONObject e = new JSONObject(true);
        e.put("code", code);
        e.put("desc", desc);
        if (data != null) e.put("data", data);
        return e.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    private Handler files(String path) {
        final String name = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("img/")) return r -> new Raw("image/png", image(name));
        // the static map picture of a place: a plain placeholder, no map is rendered
        if (path.equals("staticimage")) return r -> new Raw("image/png", image("map"));
        if (path.equals("download/app.apk")) return r -> new Raw("application/vnd.android.package-archive", appPackage());
        if (path.startsWith("upload/") && s.uploads.containsKey(name))
            return r -> new Raw(name.endsWith(".png") ? "image/png" : name.endsWith(".amr") ? "audio/amr" : "image/jpeg", s.uploads.get(name));
        if (path.startsWith("page/")) return r -> {
            for (Object b : s.seed.getJSONArray("banners"))
                if (path.equals(((JSONObject) b).getString("url")))
                    return new Raw("text/html; charset=utf-8", ("<html><head><title>" + ((JSONObject) b).getString("activity_name")
                            + "</title></head><body><h1>" + ((JSONObject) b).getString("activity_name") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            throw new ApiError(-404, "未找到页面");
        };
        return null;
    }

    /** The package customer/checkUpgrade offers: a zip whose version.txt holds the latest version. */
    private byte[] appPackage() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("version.txt");
            entry.setTime(0L);
            zip.putNextEntry(entry);
            zip.write(s.seed.getString("latest_version").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private byte[] image(String name) throws IOException {
        byte[] b = images.get(name);
        if (b == null) {
            BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x808080 | (name.hashCode() & 0x7f7f7f)));
            g.fillRect(0, 0, 64, 48);
            g.dispose();
            images.put(name, b = png(img));
        }
        return b;
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private byte[] captcha(String code) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.LIGHT_GRAY);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 5; i++) g.drawLine(s.random.nextInt(100), s.random.nextInt(40), s.random.nextInt(100), s.random.nextInt(40));
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        for (int i = 0; i < code.length(); i++) g.drawString(String.valueOf(code.charAt(i)), 10 + i * 21, 28 + s.random.nextInt(6) - 3);
        g.dispose();
        return png(img);
    }

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    private JSONObject need(Req r) {
        JSONObject u = s.user(r.token());
        if (u == null) throw new ApiError(-405, "登录已过期，请重新登录");
        return u;
    }

    private JSONObject city(String id) {
        JSONObject c = id == null ? null : s.cities.get(id);
        if (c == null) throw new ApiError(-1, "未知城市: " + id);
        return c;
    }

    private JSONObject room(String id) {
        JSONObject r = id == null ? null : s.rooms.get(id);
        if (r == null) throw new ApiError(-1, "房源不存在: " + id);
        return r;
    }

    /** {"data":[page items], "total", "page", "page_size"}; page is 1-based, page_size or pageSize (default 20). */
    static <T> JSONObject page(List<T> all, Req r, Function<T, Object> map) {
        return obj("data", pageArray(all, r, map), "total", all.size(), "page", r.i("page", 1), "page_size", r.i("page_size", r.i("pageSize", 20)));
    }

    static <T> JSONArray pageArray(List<T> all, Req r, Function<T, Object> map) {
        int page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("page_size", r.i("pageSize", 20)));
        JSONArray a = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) a.add(map.apply(all.get(i)));
        return a;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : a) l.add((JSONObject) o);
        return l;
    }

    static long now() {
        return Store.now();
    }

    private JSONObject loginAnswer(JSONObject a, boolean first) {
        return obj("login_first", first ? 1 : 0, "token_seed", s.login(a), "account_info", s.accountInfo(a));
    }

    private JSONObject newAccount(String phone, String password) {
        return s.addAccount(obj("phone", phone, "password_md5", password == null ? "" : Store.passwordToStore(password),
                "nick_name", "", "sex", "", "email", "", "profession", "", "birthday", ""));
    }

    static String phone(String p) {
        if (p == null || !p.matches("1\\d{10}")) throw new ApiError(-1, "手机号格式不正确");
        return p;
    }

    private void checkSms(Req r, String phone) {
        if (!s.checkSms(r.p("verify_key"), phone, r.p("verify_code") != null ? r.p("verify_code") : r.p("code")))
            throw new ApiError(-1, "短信验证码错误或已失效");
    }

    private JSONObject uploadUri(Req r) {
        need(r);
        String uri = base + "data/uploadImage?c_t=" + r.token();
        return obj("uri", uri, "upload_avatar_uri", uri);
    }

    private JSONObject appointmentJson(JSONObject ap) {
        JSONArray houses = new JSONArray();
        for (Object id : ap.getJSONArray("rooms")) houses.add(s.roomItem(s.rooms.get(id), base, null));
        JSONObject first = s.rooms.get(ap.getJSONArray("rooms").getString(0)), agent = s.agentInfo(s.agents.get(first.getString("agent")), base);
        long time = Store.day(ap.getString("time"));
        String ids = String.join(",", ap.getJSONArray("rooms").toJavaList(String.class));
        JSONObject o = obj("document_id", ap.getString("id"), "visit_id", ap.getString("id"), "days", String.valueOf((time - now()) / 86400),
                "houses", houses, "user_id", 0, "is_rate", s.ratings.containsKey("appointment:" + ap.getString("id")) ? 1 : 0,
                "status", time < now() ? 2 : 1, "visit_time", (int) time, "real_visit_time", time < now() ? String.valueOf(time) : "",
                "visit_time_free", ap.getString("free"), "rent_house_ids", ids, "rent_room_ids", ids);
        o.put("agent_id", agent.getString("agent_id"));
        o.put("agent_name", agent.getString("agent_name"));
        o.put("agent_tel", agent.getString("agent_tel"));
        o.put("agent_info", agent);
        return o;
    }

    private JSONObject entrustJson(JSONObject e) {
        JSONObject agent = s.agentInfo(s.agents.get("801"), base);
        long created = e.getLongValue("created_time");
        int status = e.getIntValue("status");
        JSONArray photos = new JSONArray();
        if (e.getJSONArray("photos") != null)
            for (Object p : e.getJSONArray("photos")) photos.add(obj("url", base + "img/" + p + ".png", "image_id", photos.size() + 1, "image_type", "合同"));
        JSONObject o = obj("id", e.getIntValue("id"), "community", e.getString("community"), "title", e.getString("community"),
                "room_number", e.getString("room_number"), "hall_number", e.getString("hall_number"), "rent_price", e.getString("rent_price"),
                "status", status, "status_des", new String[]{"", "待勘察", "已预约勘察", "已勘察", "已估价", "已签约"}[Math.min(5, Math.max(0, status))],
                "days", String.valueOf((now() - created) / 86400), "survey_time", String.valueOf(created + 2 * 86400),
                "real_survey_time", status >= 3 ? String.valueOf(created + 2 * 86400) : "", "deal_date", status >= 5 ? String.valueOf(created + 7 * 86400) : "",
                "start_date", status >= 5 ? String.valueOf(created + 7 * 86400) : "", "end_date", status >= 5 ? String.valueOf(created + 372 * 86400) : "",
                "erp_house_id", "", "contract_photo_count", String.valueOf(photos.size()), "contract_photos", photos,
                "is_rate", s.ratings.containsKey("survey:" + e.getString("id")) ? 1 : 0);
        for (String k : new String[]{"agent_id", "agent_name", "agent_tel", "agent_avatar", "agent_im"}) o.put(k, agent.getString(k));
        o.put("agent_gender", "M");
        return o;
    }

    /** Saves the rating; a second one for the same item modifies it (the app offers "修改评价"). */
    private JSONObject rate(Req r, String key) {
        JSONObject before = s.ratings.get(key);
        JSONObject rating = obj("id", r.i("id", 0), "attitude", Math.round(Float.parseFloat(r.need("attitude"))),
                "experience", Math.round(Float.parseFloat(r.need("experience"))), "honest", Math.round(Float.parseFloat(r.need("honest"))),
                "note", r.p("note") == null ? "" : r.p("note"), "type", key.substring(0, key.indexOf(':')), "item_id", r.i("id", 0),
                "agent_id", 801, "customer_id", 0, "create_time", before == null ? (int) now() : before.getIntValue("create_time"), "update_time", (int) now());
        s.ratings.put(key, rating);
        return rating;
    }

    private JSONObject rating(String key) {
        JSONObject o = s.ratings.get(key);
        if (o == null) throw new ApiError(-1, "尚未评价");
        return o;
    }

    private JSONObject order(JSONObject u, String id) {
        for (JSONObject o : list(u.getJSONArray("orders"))) if (o.getString("id").equals(id)) return o;
        throw new ApiError(-1, "订单不存在: " + id);
    }

    private JSONObject contract(JSONObject u, String id) {
        for (JSONObject k : list(u.getJSONArray("contracts")))
            if (k.getString("id").equals(id) || s.rooms.get(k.getString("room")).getString("house").equals(id)) return k;
        throw new ApiError(-1, "合同不存在: " + id);
    }

    private List<JSONObject> activeContracts(JSONObject u) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject k : list(u.getJSONArray("contracts"))) if ("有效".equals(Store.contractStatus(k))) l.add(k);
        return l;
    }

    private JSONObject communityItem(JSONObject c) {
        int count = 0;
        for (JSONObject x : s.rooms.values()) if (x.getString("community").equals(c.getString("id"))) count++;
        return obj("community", c.getString("name"), "name", c.getString("name"), "community_id", c.getString("id"),
                "district", s.districts.get(c.getString("district")).getString("name"), "biz_area_id", c.getString("biz"), "type", 3,
                "count", String.valueOf(count), "latitude", c.getString("lat"), "longitude", c.getString("lng"));
    }

    /** Names containing community_name: business areas (type 1) and subway stations (type 2) for autoCompleteSearchInfo, then communities (type 3). */
    private JSONObject autoComplete(Req r) {
        String city = r.p("city_id"), key = r.p("community_name");
        JSONArray a = new JSONArray();
        if (key == null) return obj("data", a);
        for (JSONObject c : s.cities.values()) {
            if (!r.path.equals("data/autoCompleteSearchInfo") || (city != null && s.cities.containsKey(city) && !city.equals(c.getString("id")))) continue;
            for (JSONObject d : list(c.getJSONArray("districts")))
                for (JSONObject b : list(d.getJSONArray("biz")))
                    if (b.getString("name").contains(key))
                        a.add(obj("type", 1, "name", b.getString("name"), "biz_area_id", b.getString("id"), "district", d.getString("name"),
                                "latitude", b.getString("lat"), "longitude", b.getString("lng")));
            for (JSONObject l : list(c.getJSONArray("subways")))
                for (JSONObject x : list(l.getJSONArray("stations")))
                    if (x.getString("name").contains(key))
                        a.add(obj("type", 2, "name", x.getString("name") + " (" + l.getString("name") + ")", "station_name", x.getString("name"),
                                "station_line", l.getString("name"), "station_line_id", l.getString("id"), "latitude", x.getString("lat"), "longitude", x.getString("lng")));
        }
        for (JSONObject c : s.communities.values())
            if ((city == null || !s.cities.containsKey(city) || city.equals(c.getString("city"))) && c.getString("name").contains(key))
                a.add(communityItem(c));
        return obj("data", a);
    }

    // ---------------------------------------------------------------- endpoints

    private ApiServer() {
        // (1) app start
        on("data/getCityData", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject c : s.cities.values())
                a.add(obj("id", c.getString("id"), "name", c.getString("name"), "short_name", c.getString("short_name"),
                        "latitude", c.getString("latitude"), "longitude", c.getString("longitude")));
            return a;
        });
        on("customer/getHomeContent", r -> {
            String city = city(r.p("city_id")).getString("id");
            JSONArray banners = new JSONArray(), rooms = new JSONArray();
            for (JSONObject b : list(s.seed.getJSONArray("banners")))
                if (b.getString("city").equals(city))
                    banners.add(obj("mobile_banner_pic_url", base + "img/" + b.getString("pic") + ".png",
                            "mobile_redirect_url", base + b.getString("url"), "activity_name", b.getString("activity_name")));
            Map<String, String> q = new HashMap<>();
            q.put("city_id", city);
            q.put("status", "出租中");
            q.put("sort", "open_time");
            q.put("order", "desc");
            for (JSONObject x : s.searchRooms(q)) if (x.getIntValue("rec") == 1) rooms.add(s.roomItem(x, base, null));
            return obj("banners", banners, "superior_rooms", rooms);
        });
        on("customer/checkUpgrade", r -> {
            String latest = s.seed.getString("latest_version"), have = r.p("c_v");
            if (have == null || compareVersions(latest, have) <= 0) return new JSONObject();
            return obj("new_version", latest, "url", base + "download/app.apk", "description", "新版本 " + latest);
        });
        on("customer/activate", r -> {
            String jid = "anon" + Store.md5(String.valueOf(r.p("c_u"))).substring(0, 10) + "@" + Store.IM_DOMAIN;
            if (!s.im.containsKey(jid)) s.addIm(jid, s.hex(8));
            return obj("fail", false, "jid", jid, "password", s.im.get(jid));
        });
        // (2) main screen
        on("customer/getRentRoomList", r -> {
            double[] from = Store.parsePosition(r.p("position"));
            return page(s.searchRooms(r.clean()), r, x -> s.roomItem(x, base, from));
        });
        on("customer/getSearchConfig", r -> {
            JSONObject city = city(r.p("city_id")), cfg = s.seed.getJSONObject("search_config");
            JSONArray ds = new JSONArray();
            ds.add(obj("district", "不限", "district_id", "0", "latitude", city.getString("latitude"), "longitude", city.getString("longitude"),
                    "biz_area", new JSONArray(Collections.singletonList(obj("biz_area", "不限", "biz_area_id", "0",
                            "latitude", city.getString("latitude"), "longitude", city.getString("longitude"))))));
            for (JSONObject d : list(city.getJSONArray("districts"))) {
                JSONArray biz = new JSONArray();
                biz.add(obj("biz_area", "不限", "biz_area_id", "0", "latitude", d.getString("lat"), "longitude", d.getString("lng")));
                for (JSONObject b : list(d.getJSONArray("biz")))
                    biz.add(obj("biz_area", b.getString("name"), "biz_area_id", b.getString("id"), "latitude", b.getString("lat"), "longitude", b.getString("lng")));
                ds.add(obj("district", d.getString("name"), "district_id", d.getString("id"), "latitude", d.getString("lat"),
                        "longitude", d.getString("lng"), "biz_area", biz));
            }
            return obj("conditions", cfg.getJSONObject("conditions"), "districts", ds, "sorters", cfg.getJSONObject("sorters"));
        });
        // (3) account
        on("customer/sendVerifyCode", r -> obj("verify_key", s.sendSms(phone(r.p("phone")))));
        on("customer/sendImageVerify", r -> new Raw("image/png", captcha(s.newImageCode(String.valueOf(r.p("c_u"))))));
        on("customer/sendVerify", r -> {
            String udid = String.valueOf(r.p("c_u")), expected = s.imageCodes.remove(udid);
            if (expected == null || !expected.equalsIgnoreCase(String.valueOf(r.p("code")))) throw new ApiError(-1, "图形验证码错误");
            return obj("verify_key", s.sendSms(phone(r.p("account"))));
        });
        on("customer/login", r -> {
            String phone = r.p("phone") != null ? r.p("phone") : r.p("account");
            JSONObject a = phone == null ? null : s.accounts.get(phone);
            if (r.p("password") != null) {
                if (a == null || !Store.passwordMatches(a, r.p("password"))) throw new ApiError(-1, "手机号或密码错误");
                return loginAnswer(a, false);
            }
            checkSms(r, phone(phone));
            return a != null ? loginAnswer(a, false) : loginAnswer(newAccount(phone, null), true);
        });
        on("customer/register", r -> {
            String phone = phone(r.p("phone")), password = r.need("password");
            if (s.accounts.containsKey(phone)) throw new ApiError(-1, "该手机号已注册");
            checkSms(r, phone);
            return loginAnswer(newAccount(phone, password), true);
        });
        on("customer/resetPassword", r -> {
            String phone = phone(r.p("phone")), password = r.need("password");
            JSONObject a = s.accounts.get(phone);
            if (a == null) throw new ApiError(-1, "该手机号未注册");
            checkSms(r, phone);
            a.put("password_md5", Store.passwordToStore(password));
            return new JSONObject();
        });
        on("customer/logout", r -> {
            if (r.token() != null) s.tokens.remove(r.token());
            return new JSONObject();
        });
        on("customer/getCustomerDetail", r -> s.accountInfo(need(r)));
        on("customer/updateCustomerDetail", r -> {
            JSONObject u = need(r);
            if (r.p("email") != null && !r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(-1, "邮箱格式不正确");
            for (String k : new String[]{"nick_name", "email", "profession", "birthday", "sex"}) if (r.p(k) != null) u.put(k, r.p(k));
            if (r.p("avatar_uri") != null) u.put("avatar_url", r.p("avatar_uri"));
            return s.accountInfo(u);
        });
        on("customer/updateProfile", r -> {
            JSONObject u = need(r);
            if (r.p("user_name") != null) u.put("nick_name", r.p("user_name"));
            if (r.p("user_gender") != null) u.put("sex", r.p("user_gender").matches("F|女") ? "女" : "男");
            if (r.p("user_avatar") != null) u.put("avatar_url", r.p("user_avatar"));
            return s.accountInfo(u);
        });
        on("data/uploadImage", r -> {
            // Chat photos come from anonymous chat accounts too, which have no token.
            if (r.token() != null) need(r);
            if (r.files.isEmpty()) throw new ApiError(-1, "没有上传文件");
            String part = r.files.keySet().iterator().next(), file = r.fileNames.get(part);
            String name = "u" + (++s.nextId) + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".jpg");
            s.uploads.put(name, r.files.get(part));
            return obj("uri", base + "upload/" + name, "url", base + "upload/" + name);
        });
        on("customer/avatarUploadUri", this::uploadUri);
        on("data/imageUploadUri", r -> obj("uri", base + "data/uploadImage?c_t=" + r.token()));
        on("data/audioUploadUri", this::uploadUri);
        // (4) rooms, favourites, wish list, appointments, contracts
        on("customer/getRentRoomDetails", r -> s.roomDetail(room(r.p("document_id")), s.user(r.token()), base));
        on("customer/addRentRoomFavorite", r -> {
            JSONObject u = need(r);
            String id = room(r.p("document_id")).getString("id");
            JSONArray fav = u.getJSONArray("fav");
            boolean added = !fav.remove(id);
            if (added) fav.add(id);
            return obj("document_id", id, "is_favorite", added ? 1 : 0);
        });
        on("customer/getRentRoomFavorite", r -> {
            JSONObject u = need(r);
            String city = r.p("city_id");
            List<JSONObject> rooms = new ArrayList<>();
            for (Object id : u.getJSONArray("fav")) {
                JSONObject x = s.rooms.get(id);
                if (city == null || !s.cities.containsKey(city) || city.equals(s.community(x).getString("city"))) rooms.add(0, x);
            }
            return page(rooms, r, x -> s.roomItem(x, base, null));
        });
        on("customer/deleteRentFavorite", r -> {
            JSONArray fav = need(r).getJSONArray("fav");
            int removed = 0;
            for (String id : r.need("uid").split(",")) if (fav.remove(id.trim())) removed++;
            return obj("count", removed);
        });
        on("customer/getRentRoomWishList", r -> {
            List<JSONObject> rooms = new ArrayList<>();
            for (Object id : need(r).getJSONArray("wish")) rooms.add(0, s.rooms.get(id));
            return page(rooms, r, x -> s.roomItem(x, base, null));
        });
        on("customer/addRentRoomToWishList", r -> {
            JSONArray wish = need(r).getJSONArray("wish");
            boolean added = false;
            for (String id : r.need("uid").split(",")) {
                id = room(id.trim()).getString("id");
                added = !wish.remove(id);
                if (added) wish.add(id);
            }
            return obj("is_wish_list", added ? 1 : 0);
        });
        on("customer/addRentAppointment", r -> {
            JSONObject u = need(r);
            JSONArray ids = new JSONArray();
            for (String id : r.need("uid").split(",")) ids.add(room(id.trim()).getString("id"));
            long time = r.i("time", 0);
            if (time <= 0) throw new ApiError(-1, "请选择看房日期");
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
            f.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
            JSONObject ap = obj("id", String.valueOf(++s.nextId), "rooms", ids, "time", f.format(new java.util.Date(time * 1000)),
                    "free", r.p("free") == null ? "全天" : r.p("free"));
            u.getJSONArray("appointments").add(ap);
            s.notify(u, 1, "预约看房成功", s.rooms.get(ids.getString(0)), String.valueOf(time));
            return appointmentJson(ap);
        });
        on("customer/getCustomerAppointmentList", r -> {
            List<JSONObject> l = list(need(r).getJSONArray("appointments"));
            Collections.reverse(l);
            return page(l, r, this::appointmentJson);
        });
        on("customer/rateRentAppointment", r -> {
            JSONObject u = need(r);
            for (JSONObject ap : list(u.getJSONArray("appointments")))
                if (ap.getString("id").equals(r.p("id"))) return rate(r, "appointment:" + ap.getString("id"));
            throw new ApiError(-1, "预约不存在: " + r.p("id"));
        });
        on("customer/getRentAppointmentRate", r -> {
            need(r);
            return rating("appointment:" + r.p("id"));
        });
        on("deal/getContracts", r -> {
            String city = r.p("city_id");
            JSONArray a = new JSONArray();
            for (JSONObject k : list(need(r).getJSONArray("contracts")))
                if (city == null || !s.cities.containsKey(city) || city.equals(s.community(s.rooms.get(k.getString("room"))).getString("city")))
                    a.add(s.contractJson(k, base));
            return obj("data", a);
        });
        on("data/autoCompleteSearchInfo", this::autoComplete);
        on("data/autoCompleteCommunity", this::autoComplete);
        on("customer/getSubwayList", r -> {
            JSONArray lines = new JSONArray();
            for (JSONObject l : list(city(r.p("city_id")).getJSONArray("subways"))) {
                JSONArray st = new JSONArray();
                for (JSONObject x : list(l.getJSONArray("stations")))
                    st.add(obj("station_name", x.getString("name"), "station_id", x.getString("id"), "station_line_id", l.getString("id"),
                            "position", x.getString("lat") + "," + x.getString("lng")));
                lines.add(obj("id", l.getString("id"), "station_line", l.getString("name"), "subwaystation", st));
            }
            return obj("data", lines);
        });
        on("data/getRentHouseCommunityInfo", r -> {
            JSONObject c = s.communities.get(r.need("community_id"));
            if (c == null) throw new ApiError(-1, "小区不存在");
            JSONArray rooms = new JSONArray(), photos = new JSONArray();
            for (JSONObject x : s.rooms.values()) if (x.getString("community").equals(c.getString("id"))) rooms.add(s.roomItem(x, base, null));
            photos.add(obj("origin", base + "img/community" + c.getString("id") + ".png", "type", "小区"));
            return obj("community", c.getString("name"), "community_name", c.getString("name"), "community_id", c.getIntValue("id"),
                    "community_info", c.getString("info"), "district_name", s.districts.get(c.getString("district")).getString("name"),
                    "biz_area_name", s.bizAreas.get(c.getString("biz")).getString("name"), "latitude", c.getString("lat"),
                    "longitude", c.getString("lng"), "photos", photos, "rent_house_list", rooms, "community_rooms_count", rooms.size(),
                    "total_room_num", rooms.size(), "property_company", c.getString("property_company"), "purpose", "住宅",
                    "built_year", c.getString("built_year"), "building_type", c.getString("building_type"),
                    "property_cost", c.getString("property_cost"), "greening_rate", c.getString("greening_rate"));
        });
        // (5) the rest of the old shell
        on("customer/getHomePageRecommendHouse", r -> {
            Map<String, String> q = r.clean();
            q.put("status", "出租中");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject x : s.searchRooms(q)) if (x.getIntValue("rec") == 1) l.add(x);
            return page(l, r, x -> s.roomItem(x, base, null));
        });
        on("customer/getCentreListsCount", r -> {
            JSONObject u = need(r);
            return obj("favorite_count", u.getJSONArray("fav").size(), "wish_list_count", u.getJSONArray("wish").size(),
                    "appoint_count", u.getJSONArray("appointments").size(), "order_count", u.getJSONArray("orders").size(),
                    "customer_survey_count", u.getJSONArray("entrusts").size(), "bank_deal_count", activeContracts(u).size());
        });
        on("customer/myLeaseHouseList", r -> page(activeContracts(need(r)), r, k -> s.leaseHouse(k, base)));
        on("customer/getZhimaOpenDoorList", r -> page(activeContracts(need(r)), r, k -> s.leaseHouse(k, base)));
        on("customer/zhimaOpenDoor", r -> {
            JSONObject u = need(r);
            String id = r.need("house_id");
            for (JSONObject k : activeContracts(u)) {
                String house = s.rooms.get(k.getString("room")).getString("house");
                if ((k.getString("id").equals(id) || house.equals(id)) && s.seed.getJSONArray("smart_locks").contains(house)) {
                    u.getJSONArray("opened_doors").add(house);
                    return obj("opendoor_result", "opendoorsuccess");
                }
            }
            return obj("opendoor_result", "opendoorfail");
        });
        on("customer/getRepaymentHistory", r -> {
            JSONObject k = s.contractJson(contract(need(r), r.need("id")), base);
            List<JSONObject> fees = list(k.getJSONArray("fees"));
            return pageArray(fees, r, f -> {
                boolean paid = "已支付".equals(f.getString("status"));
                return obj("installment", String.valueOf(fees.indexOf(f) + 1), "capital", f.getString("price_num"), "interest", "0",
                        "lateFee", "0", "penatly", "0", "penatlyInterest", "0", "sumAmount", f.getString("price_num"),
                        "realSumAmount", paid ? f.getString("price_num") : "0", "repayDate", String.valueOf(f.getLongValue("finance_date")),
                        "realRepayDate", String.valueOf(f.getLongValue("finance_date")), "remark", f.getString("price_type"),
                        "repayStatus", paid ? 2 : 1);
            });
        });
        on("customer/getOrderList", r -> page(list(need(r).getJSONArray("orders")), r, o -> {
            long closing = Store.day(o.getString("sign_closing_time"));
            return obj("id", o.getString("id"), "order_number", o.getString("order_number"),
                    "sign_house", s.roomItem(s.rooms.get(o.getString("room")), base, null).getString("title"),
                    "sign_address", o.getString("sign_address"), "sign_closing_time", String.valueOf(closing),
                    "deposit_money", o.getString("deposit_money"), "status", closing > now() ? "0" : "1");
        }));
        on("customer/getOrderDetail", r -> {
            JSONObject u = need(r), o = order(u, r.need("id")), room = s.rooms.get(o.getString("room"));
            JSONObject detail = s.roomDetail(room, u, base), agent = s.agentInfo(s.agents.get(room.getString("agent")), base);
            long closing = Store.day(o.getString("sign_closing_time"));
            return obj("id", o.getString("id"), "order_number", o.getString("order_number"), "sign_house", detail.getString("title"),
                    "sign_address", o.getString("sign_address"), "sign_closing_time", String.valueOf(closing),
                    "customer_name", u.getString("nick_name").isEmpty() ? u.getString("phone") : u.getString("nick_name"),
                    "rent_price", room.getString("price"), "start_time", String.valueOf(closing + 86400),
                    "end_time", String.valueOf(closing + 366L * 86400), "pay_type", detail.getString("pay_type"),
                    "goods_info", detail.getString("goods_info"), "room_uid", room.getString("id"), "deposit_money", o.getIntValue("deposit_money"),
                    "status", closing > now() ? 0 : 1, "fee_info", new JSONArray(Arrays.<Object>asList("押金 " + room.getString("price") + "元",
                            "月租 " + room.getString("price") + "元", "服务费 0元")),
                    "agent_info", obj("agent_im", agent.getString("agent_im"), "agent_name", agent.getString("agent_name")));
        });
        on("customer/callForOrder", r -> {
            JSONObject u = need(r), o = order(u, r.need("order_id"));
            s.notify(u, 9, "管家将尽快与您联系签约", s.rooms.get(o.getString("room")), String.valueOf(Store.day(o.getString("sign_closing_time"))));
            u.getJSONArray("notifications").getJSONObject(0).put("source", o.getString("id"));
            return new JSONObject();
        });
        on("customer/notificationList", r -> page(list(need(r).getJSONArray("notifications")), r, n -> s.notificationJson(n, base)));
        on("customer/addService", r -> {
            JSONObject u = need(r), service = obj("id", String.valueOf(++s.nextId), "time", String.valueOf(now()));
            for (Map.Entry<String, String> e : r.clean().entrySet()) if (!e.getKey().matches("c_.|device|os_v")) service.put(e.getKey(), e.getValue());
            if (service.size() <= 2) throw new ApiError(-1, "服务内容不能为空");
            u.getJSONArray("services").add(service);
            return obj("id", service.getString("id"));
        });
        on("customer/customerSubmitHouse", r -> {
            JSONObject u = need(r), e = obj("id", ++s.nextId, "community", r.need("community"), "room_number", r.p("room_number"),
                    "hall_number", r.p("hall_number"), "rent_price", r.p("month_rent_price"), "status", 1, "created_time", now());
            u.getJSONArray("entrusts").add(e);
            s.notify(u, 6, "您的房源委托已提交，管家将联系您勘察", null, String.valueOf(now() + 2 * 86400));
            return obj("id", e.getIntValue("id"));
        });
        on("customer/getCustomerSubmitHouse", r -> {
            List<JSONObject> l = list(need(r).getJSONArray("entrusts"));
            Collections.reverse(l);
            return page(l, r, this::entrustJson);
        });
        on("customer/rateCustomerRentSurvey", r -> {
            for (JSONObject e : list(need(r).getJSONArray("entrusts")))
                if (e.getString("id").equals(r.p("id"))) return rate(r, "survey:" + e.getString("id"));
            throw new ApiError(-1, "委托不存在: " + r.p("id"));
        });
        on("customer/getRateCustomerRentSurvey", r -> {
            need(r);
            return rating("survey:" + r.p("id"));
        });
        on("customer/anonymousCall", r -> {
            need(r);
            String id = r.need("id");
            JSONObject agent = s.agents.containsKey(id) ? s.agents.get(id) : null;
            for (JSONObject a : s.agents.values()) if (a.getString("im").equals(id)) agent = a;
            if (agent == null) agent = s.agents.get(room(id).getString("agent"));
            return obj("call_number", agent.getString("tel"));
        });
        on("customer/communityMap", r -> {
            double[] from = Store.parsePosition(r.p("position"));
            double radius = Store.parseDistance(r.p("distance"));
            String[] levels = {"city", "district", "biz_area", "community"};
            int level = Arrays.asList(levels).indexOf(r.p("type")), depth = level < 0 ? 3 : level;
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            for (JSONObject x : s.rooms.values()) {
                JSONObject c = s.community(x);
                if (!"出租中".equals(x.getString("status")) || (from != null && radius > 0 && Store.distance(from, Store.point(c)) > radius)) continue;
                JSONObject[] chain = {s.cities.get(c.getString("city")), s.districts.get(c.getString("district")), s.bizAreas.get(c.getString("biz")), c};
                JSONObject at = chain[depth], g = groups.get(at.getString("id"));
                if (g == null) {
                    // type city|district|biz_area|community: a marker names its own level and those above it; the app drills down from the lowest one named
                    groups.put(at.getString("id"), g = obj("id", at.getString("id"), "title", at.getString("name"), "rent_house_count", 0,
                            "latitude", at.getString(at.containsKey("lat") ? "lat" : "latitude"), "longitude", at.getString(at.containsKey("lng") ? "lng" : "longitude")));
                    for (int i = 0; i <= depth; i++) {
                        g.put(levels[i], chain[i].getString("name"));
                        if (i > 0) g.put(levels[i] + "_id", chain[i].getString("id"));
                    }
                }
                g.put("rent_house_count", g.getIntValue("rent_house_count") + 1);
            }
            return obj("data", new JSONArray(new ArrayList<Object>(groups.values())));
        });
        on("data/userInfo", r -> {
            String uid = r.need("uid").replaceFirst("@.*$", "");
            for (JSONObject a : s.agents.values())
                if (a.getString("id").equals(uid) || a.getString("im").equals(uid))
                    return obj("user_gender", "M", "user_name", a.getString("name"), "account_id", a.getString("id"), "user_type", "agent",
                            "department_id", a.getString("department"), "account", a.getString("tel"), "im", a.getString("im") + "@" + Store.IM_DOMAIN);
            for (JSONObject a : s.accounts.values())
                if (Store.imJid(a).startsWith(uid + "@"))
                    return obj("user_gender", "女".equals(a.getString("sex")) ? "F" : "M", "user_name", a.getString("nick_name"),
                            "account_id", a.getString("phone"), "user_type", "customer", "department_id", "", "account", a.getString("phone"), "im", Store.imJid(a));
            throw new ApiError(-1, "用户不存在: " + uid);
        });
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
