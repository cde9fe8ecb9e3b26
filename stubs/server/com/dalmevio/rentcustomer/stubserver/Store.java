// Local replacement of the app's API server: seed data and in-memory state (accounts, tokens, codes, user lists).
package com.dalmevio.rentcustomer.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Logger;

/** Seed data plus everything the app writes. All access goes through ApiServer under this object's lock. */
public class Store {
    static final Logger LOG = Logger.getLogger("stubserver");
    static final String IM_DOMAIN = System.getProperty("stubserver.xmpp.domain", "localhost");
    final SecureRandom random = new SecureRandom();
    final JSONObject seed;
    final Map<String, JSONObject> cities = new LinkedHashMap<>(), districts = new HashMap<>(), bizAreas = new HashMap<>(),
            communities = new LinkedHashMap<>(), agents = new HashMap<>(), rooms = new LinkedHashMap<>(),
            accounts = new LinkedHashMap<>(), contracts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();          // token -> phone
    final Map<String, String[]> smsByKey = new HashMap<>();      // verify_key -> {phone, code}
    final Map<String, String> lastSms = new HashMap<>();         // phone -> last code
    final Map<String, String> imageCodes = new HashMap<>();      // device udid (c_u) -> captcha text
    String lastImageCode;
    final Map<String, String> im = new LinkedHashMap<>();        // jid -> password, for the chat server
    java.util.function.BiConsumer<String, String> imListener;
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, JSONObject> ratings = new HashMap<>();     // "appointment:id" / "survey:id" -> rating
    int nextId = 1000;

    Store() {
        seed = JSON.parseObject(read(Store.class.getResourceAsStream("seed.json")));
        for (Object o : seed.getJSONArray("cities")) {
            JSONObject c = (JSONObject) o;
            cities.put(c.getString("id"), c);
            for (Object d : c.getJSONArray("districts")) {
                JSONObject dj = (JSONObject) d;
                dj.put("city", c.getString("id"));
                districts.put(dj.getString("id"), dj);
                for (Object b : dj.getJSONArray("biz")) {
                    ((JSONObject) b).put("district", dj.getString("id"));
                    bizAreas.put(((JSONObject) b).getString("id"), (JSONObject) b);
                }
            }
        }
        for (Object o : seed.getJSONArray("communities")) communities.put(((JSONObject) o).getString("id"), (JSONObject) o);
        for (Object o : seed.getJSONArray("agents")) {
            JSONObject a = (JSONObject) o;
            agents.put(a.getString("id"), a);
            addIm(a.getString("im") + "@" + IM_DOMAIN, a.getString("im"));
        }
        // The app's two support accounts chat like agents (password = name).
        for (Object o : seed.getJSONArray("support")) addIm(o + "@" + IM_DOMAIN, (String) o);
        for (Object o : seed.getJSONArray("rooms")) rooms.put(((JSONObject) o).getString("id"), (JSONObject) o);
        for (Object o : seed.getJSONArray("accounts")) addAccount((JSONObject) o);
    }

    static String read(InputStream in) {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    // ---------------------------------------------------------------- accounts, tokens and codes

    JSONObject addAccount(JSONObject a) {
        for (String k : new String[]{"fav", "wish", "contracts", "orders", "appointments", "entrusts", "notifications", "services", "opened_doors"})
            if (a.getJSONArray(k) == null) a.put(k, new JSONArray());
        for (Object o : a.getJSONArray("contracts")) {
            JSONObject c = (JSONObject) o;
            c.put("id", String.valueOf(++nextId));
            contracts.put(c.getString("id"), c);
        }
        for (Object o : a.getJSONArray("notifications")) ((JSONObject) o).put("time", String.valueOf(day(((JSONObject) o).getString("time"))));
        for (Object o : a.getJSONArray("entrusts")) ((JSONObject) o).put("created_time", day(((JSONObject) o).getString("created")));
        a.put("im_password", hex(8));
        addIm(imJid(a), a.getString("im_password"));
        accounts.put(a.getString("phone"), a);
        return a;
    }

    void addIm(String jid, String password) {
        im.put(jid, password);
        if (imListener != null) imListener.accept(jid, password);
    }

    static String imJid(JSONObject a) {
        return "u" + a.getString("phone") + "@" + IM_DOMAIN;
    }

    String login(JSONObject account) {
        String token = hex(16);
        tokens.put(token, account.getString("phone"));
        return token;
    }

    JSONObject user(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : accounts.get(phone);
    }

    /** Issues an SMS code for the phone; returns the verify_key. */
    String sendSms(String phone) {
        String key = hex(8), code = String.format("%06d", random.nextInt(1000000));
        smsByKey.put(key, new String[]{phone, code});
        lastSms.put(phone, code);
        LOG.info("SMS to " + phone + ": verification code " + code + " (verify_key " + key + ")");
        return key;
    }

    /** True and the code is used up when key, phone and code match an issued SMS. */
    boolean checkSms(String key, String phone, String code) {
        String[] s = key == null ? null : smsByKey.get(key);
        if (s == null || code == null || !s[1].equals(code) || (phone != null && !s[0].equals(phone))) return false;
        smsByKey.remove(key);
        return true;
    }

    String newImageCode(String udid) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        imageCodes.put(udid, sb.toString());
        lastImageCode = sb.toString();
        LOG.info("image captcha for device " + udid + ": " + sb);
        return sb.toString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app sends md5(password) as hex; a plain password is accepted too. */
    static boolean passwordMatches(JSONObject a, String given) {
        String stored = a.getString("password_md5");
        return given != null && (given.equalsIgnoreCase(stored) || md5(given).equals(stored));
    }

    static String passwordToStore(String given) {
        return given.matches("[0-9a-fA-F]{32}") ? given.toLowerCase() : md5(given);
    }

    /** account_info: the new client's user fields plus the old client's account fields. */
    JSONObject accountInfo(JSONObject a) {
        JSONObject o = new JSONObject(true);
        String avatar = a.getString("avatar_url") == null ? "" : a.getString("avatar_url");
        o.put("phone", a.getString("phone"));
        o.put("account", a.getString("phone"));
        o.put("nick_name", a.getString("nick_name"));
        o.put("user_name", a.getString("nick_name"));
        o.put("sex", a.getString("sex"));
        o.put("user_gender", "女".equals(a.getString("sex")) ? "F" : "M");
        o.put("email", a.getString("email"));
        o.put("profession", a.getString("profession"));
        o.put("birthday", a.getString("birthday"));
        o.put("avatar_url", avatar);
        o.put("user_avatar", avatar);
        JSONObject i = new JSONObject(true);
        i.put("jid", imJid(a));
        i.put("password", a.getString("im_password"));
        o.put("im", i);
        return o;
    }

    // ---------------------------------------------------------------- places

    static double num(JSONObject o, String k) {
        return o.getDoubleValue(k);
    }

    JSONObject community(JSONObject room) {
        return communities.get(room.getString("community"));
    }

    static String cityOf(JSONObject community) {
        return community.getString("city");
    }

    /** Metres between two points given as {lat, lng}. */
    static double distance(double[] a, double[] b) {
        double r = 6371000, dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    static double[] point(JSONObject o) {
        return new double[]{num(o, "lat"), num(o, "lng")};
    }

    /** "lat,lng" or "lng,lat" (the clients send both): the value above 60 is the longitude here. */
    static double[] parsePosition(String s) {
        if (s == null) return null;
        String[] p = s.split("[,;]");
        try {
            double a = Double.parseDouble(p[0].trim()), b = Double.parseDouble(p[1].trim());
            return Math.abs(a) > 60 && Math.abs(b) <= 60 ? new double[]{b, a} : new double[]{a, b};
        } catch (Exception e) {
            return null;
        }
    }

    /** "500m", "10km", "1000" -> metres; anything else -> -1 (no limit). */
    static double parseDistance(String s) {
        if (s == null) return -1;
        s = s.trim().toLowerCase();
        try {
            if (s.endsWith("km")) return Double.parseDouble(s.substring(0, s.length() - 2)) * 1000;
            if (s.endsWith("m")) return Double.parseDouble(s.substring(0, s.length() - 1));
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** "a:b", "range:a;b", "a-b" or "a" -> {min, max}; max <= 0 means open; null when not a range. */
    static double[] parseRange(String s) {
        if (s == null) return null;
        String v = s.startsWith("range:") ? s.substring(6) : s;
        String[] p = v.split("[:;\\-,]", -1);
        try {
            double min = p[0].isEmpty() ? 0 : Double.parseDouble(p[0]);
            if (p.length == 1) return new double[]{min, min};
            return new double[]{min, p[1].isEmpty() ? 0 : Double.parseDouble(p[1])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean inRange(double value, double[] r) {
        return r == null || (value >= r[0] && (r[1] <= 0 || value <= r[1]));
    }

    /** Unix seconds from the real clock (Robolectric fakes System.currentTimeMillis in the classes it loads). */
    static long now() {
        return java.time.Instant.now().getEpochSecond();
    }

    static long day(String yyyyMMdd) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return f.parse(yyyyMMdd).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException(yyyyMMdd, e);
        }
    }

    // ---------------------------------------------------------------- rooms

    /** List element: RentHouseListEntity and HomePageRecommendHouse keys. */
    JSONObject roomItem(JSONObject r, String base, double[] from) {
        JSONObject c = community(r), b = bizAreas.get(c.getString("biz")), d = districts.get(c.getString("district"));
        String id = r.getString("id"), open = String.valueOf(day(r.getString("open")));
        boolean shared = "合租".equals(r.getString("type"));
        int sameCommunity = 0;
        for (JSONObject x : rooms.values()) if (x.getString("community").equals(c.getString("id"))) sameCommunity++;
        JSONObject o = new JSONObject(true);
        o.put("document_id", id);
        o.put("uid", id);
        o.put("title", c.getString("name") + " " + r.getIntValue("room") + "居室" + (shared ? " " + r.getString("house_type") + r.getString("no") : ""));
        o.put("sub_title", d.getString("name") + "-" + b.getString("name"));
        o.put("name", c.getString("name"));
        o.put("community", c.getString("name"));
        o.put("community_id", c.getString("id"));
        o.put("cover_photo", base + "img/" + r.getJSONArray("photos").getString(0) + ".png");
        o.put("rent_price", r.getString("price"));
        o.put("rent_unit", "元/月");
        o.put("rent_type", r.getString("type"));
        o.put("room", r.getString("room"));
        o.put("room_number", r.getString("no"));
        o.put("room_code", r.getString("no"));
        o.put("unit_name", r.getString("no"));
        o.put("build_area", r.getString("area"));
        o.put("rent_area", r.getString("area"));
        o.put("direction", r.getString("dir"));
        o.put("district", d.getString("name"));
        o.put("region", b.getString("name"));
        o.put("block", b.getString("name"));
        o.put("floor", r.getString("floor"));
        o.put("top_floor", r.getString("top"));
        o.put("status", r.getString("status"));
        o.put("category", "rent");
        o.put("open_time", open);
        o.put("start_time", open);
        o.put("create_time", open);
        o.put("update_time", open);
        o.put("free_day", "0");
        o.put("free_start_date", open);
        o.put("free_end_date", "");
        o.put("vacant_day", String.valueOf(Math.max(0, (now() - day(r.getString("open"))) / 86400)));
        o.put("bank_date", "");
        o.put("bank_end_date", "");
        o.put("description", r.getString("desc"));
        o.put("house_list_count", sameCommunity);
        o.put("is_agent_recommend", r.getIntValue("rec"));
        o.put("position", num(c, "lat") + "," + num(c, "lng"));
        if (from != null) o.put("two_points_distance", String.valueOf(Math.round(distance(from, point(c)))));
        return o;
    }

    /** RentDetailEntity for one room, with the caller's favourite / wish-list flags. */
    JSONObject roomDetail(JSONObject r, JSONObject user, String base) {
        JSONObject o = roomItem(r, base, null), c = community(r), a = agents.get(r.getString("agent"));
        String id = r.getString("id");
        boolean shared = "合租".equals(r.getString("type"));
        o.put("district_id", c.getString("district"));
        o.put("region_id", c.getString("biz"));
        o.put("living_room", r.getString("hall"));
        o.put("washroom", r.getString("wash"));
        o.put("balcony", r.getString("balcony"));
        o.put("kitchen", "1");
        o.put("house_type", shared ? r.getString("house_type") : r.getIntValue("room") + "室" + r.getIntValue("hall") + "厅");
        o.put("type", "住宅");
        o.put("Type", "住宅");
        o.put("purpose", "住宅");
        o.put("building_type", c.getString("building_type"));
        o.put("building_structure", "钢混");
        o.put("decoration", r.getString("deco"));
        o.put("fitment", "床;衣柜;空调;洗衣机;冰箱;热水器;宽带");
        o.put("goods_info", "床;衣柜;空调;洗衣机;冰箱;热水器;宽带");
        o.put("heat_way", r.getString("heat"));
        o.put("pay_type", "押一付三");
        o.put("house_features", r.getString("features"));
        o.put("house_id", r.getString("house"));
        o.put("community_info", c.getString("info"));
        o.put("input_username", a.getString("name"));
        o.put("remark", "");
        o.put("has_bathroom", shared && r.getString("features").contains("独立卫生间") ? 1 : 0);
        o.put("has_balcony", shared && r.getString("features").contains("独立阳台") ? 1 : 0);
        o.put("is_favorite", user != null && user.getJSONArray("fav").contains(id) ? 1 : 0);
        o.put("is_wish_list", user != null && user.getJSONArray("wish").contains(id) ? 1 : 0);
        JSONArray photos = new JSONArray();
        for (Object p : r.getJSONArray("photos")) {
            JSONObject ph = new JSONObject(true);
            ph.put("origin", base + "img/" + p + ".png");
            ph.put("type", p);
            photos.add(ph);
        }
        o.put("photos", photos);
        o.put("agent_info", agentInfo(a, base));
        JSONArray comments = new JSONArray();
        JSONObject comment = new JSONObject(true);
        comment.put("type", "房源点评");
        comment.put("content", r.getString("desc"));
        comments.add(comment);
        o.put("bank_description", comments);
        JSONArray mates = new JSONArray(), inCommunity = new JSONArray(), recommend = new JSONArray();
        for (JSONObject x : rooms.values()) {
            if (shared && x.getString("house").equals(r.getString("house"))) {
                JSONObject m = new JSONObject(true), item = roomItem(x, base, null);
                for (String k : new String[]{"document_id", "open_time", "status", "direction", "rent_price", "room_number", "build_area",
                        "free_start_date", "free_end_date", "bank_date", "bank_end_date"})
                    m.put(k, item.get(k));
                boolean let = !"出租中".equals(x.getString("status"));
                m.put("start_date", let ? String.valueOf(day(x.getString("open"))) : "");
                m.put("end_date", let ? String.valueOf(day(x.getString("open")) + 365L * 86400) : "");
                m.put("deal_info", let ? "已签约" : "");
                if (let) {
                    JSONObject rm = new JSONObject(true);
                    rm.put("client_gender", "男");
                    rm.put("client_profession", "IT");
                    m.put("roommates_detail", rm);
                }
                mates.add(m);
            } else if (!x.getString("id").equals(id) && x.getString("community").equals(r.getString("community"))) {
                inCommunity.add(roomItem(x, base, null));
            } else if (!x.getString("id").equals(id) && recommend.size() < 3 && community(x).getString("district").equals(c.getString("district"))) {
                recommend.add(roomItem(x, base, null));
            }
        }
        o.put("roommate_info", mates);
        o.put("rent_rooms_in_community", inCommunity);
        o.put("community_rooms_count", inCommunity.size());
        o.put("recommend_rent_rooms", recommend);
        return o;
    }

    JSONObject agentInfo(JSONObject a, String base) {
        JSONObject o = new JSONObject(true);
        int count = 0;
        for (JSONObject x : rooms.values()) if (x.getString("agent").equals(a.getString("id"))) count++;
        o.put("agent_id", a.getString("id"));
        o.put("agent_name", a.getString("name"));
        o.put("agent_tel", a.getString("tel"));
        o.put("agent_im", a.getString("im") + "@" + IM_DOMAIN);
        o.put("agent_avatar", base + "img/agent" + a.getString("id") + ".png");
        o.put("department", a.getString("department"));
        o.put("house_count", count);
        return o;
    }

    /** Filters and sorts the rooms by the list query (getRentRoomList keys); paging is left to the caller. */
    List<JSONObject> searchRooms(Map<String, String> p) {
        String city = p.get("city_id"), district = p.get("district_id"), biz = p.get("biz_area_id");
        double[] price = parseRange(first(p, "rent_price", "RENT_PRICE"));
        double[] area = parseRange(first(p, "rent_area", "build_area", "BUILD_AREA"));
        double[] room = parseRange(first(p, "room", "ROOM"));
        String type = first(p, "rent_type", "RENT_TYPE"), heat = p.get("heat_way"), features = p.get("house_features");
        String keyword = first(p, "keyword", "community_name", "search_key"), status = p.get("status");
        double[] from = parsePosition(p.get("position"));
        double radius = parseDistance(p.get("distance"));
        if (from == null && p.get("station_name") != null) {
            for (Object l : cityOrAll(city)) for (Object s : ((JSONObject) l).getJSONArray("stations"))
                if (((JSONObject) s).getString("name").equals(p.get("station_name"))) from = point((JSONObject) s);
            if (radius < 0) radius = 1500;
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rooms.values()) {
            JSONObject c = community(r);
            if (city != null && cities.containsKey(city) && !city.equals(cityOf(c))) continue;
            if (district != null && !"0".equals(district) && !district.equals(c.getString("district"))) continue;
            if (biz != null && !"0".equals(biz) && !biz.equals(c.getString("biz"))) continue;
            if (p.get("community_id") != null && !p.get("community_id").equals(c.getString("id"))) continue;
            if (type != null && !"不限".equals(type) && !type.equals(r.getString("type"))) continue;
            if (!inRange(r.getDoubleValue("price"), price) || !inRange(r.getDoubleValue("area"), area) || !inRange(r.getDoubleValue("room"), room)) continue;
            if (heat != null && !heat.equals(r.getString("heat"))) continue;
            if (features != null && !containsAll(r.getString("features"), features)) continue;
            if (status != null && !Arrays.asList(status.split(";")).contains(r.getString("status"))) continue;
            if (keyword != null && !(c.getString("name") + r.getString("desc") + districts.get(c.getString("district")).getString("name")
                    + bizAreas.get(c.getString("biz")).getString("name")).contains(keyword)) continue;
            if (from != null && radius > 0 && distance(from, point(c)) > radius) continue;
            out.add(r);
        }
        sortRooms(out, p.get("sort"), p.get("order"), from);
        return out;
    }

    JSONArray cityOrAll(String city) {
        JSONArray lines = new JSONArray();
        for (JSONObject c : cities.values()) if (city == null || city.equals(c.getString("id"))) lines.addAll(c.getJSONArray("subways"));
        return lines;
    }

    static String first(Map<String, String> p, String... keys) {
        for (String k : keys) if (p.get(k) != null) return p.get(k);
        return null;
    }

    static boolean containsAll(String have, String wanted) {
        for (String w : wanted.split("[,;|]")) if (!w.trim().isEmpty() && !have.contains(w.trim())) return false;
        return true;
    }

    /** sort/order come as a field and a direction; either key may hold either. No field: distance when a position is given, else seed order. */
    void sortRooms(List<JSONObject> list, String sort, String order, final double[] from) {
        String field = sort, dir = order;
        if (sort != null && sort.matches("(?i)asc|desc")) { field = order; dir = sort; }
        final String key = field == null ? "" : field.replace("rent_area", "area").replace("build_area", "area")
                .replace("rent_price", "price").replace("open_time", "open");
        Comparator<JSONObject> cmp = null;
        if (key.equals("price") || key.equals("area")) cmp = Comparator.comparingDouble(r -> r.getDoubleValue(key));
        else if (key.equals("open")) cmp = Comparator.comparingLong(r -> day(r.getString("open")));
        else if (from != null) cmp = Comparator.comparingDouble(r -> distance(from, point(community(r))));
        if (cmp == null) return;
        if ("desc".equalsIgnoreCase(dir)) cmp = cmp.reversed();
        Collections.sort(list, cmp);
    }

    // ---------------------------------------------------------------- user data

    JSONObject contractJson(JSONObject k, String base) {
        JSONObject r = rooms.get(k.getString("room")), c = community(r);
        long start = day(k.getString("start")), end = day(k.getString("end")), now = now();
        int price = r.getIntValue("price"), payMonth = k.getIntValue("pay_month"), months = (int) Math.round((end - start) / (86400 * 30.4));
        JSONObject o = new JSONObject(true);
        o.put("id", k.getString("id"));
        o.put("contract_code", k.getString("code"));
        o.put("title", roomItem(r, base, null).getString("title"));
        o.put("property_address", c.getString("name") + " " + r.getString("no"));
        o.put("status", contractStatus(k));
        o.put("start_date", start);
        o.put("end_date", end);
        o.put("deposit_month", k.getIntValue("deposit_month"));
        o.put("pay_month", payMonth);
        // the app reads price_month as the months paid at a time ("押1付3") and deal_price as the monthly rent
        o.put("price_month", payMonth);
        o.put("deal_price", price);
        o.put("total_price", price * months);
        o.put("agent_info", agentInfo(agents.get(r.getString("agent")), base));
        JSONArray fees = new JSONArray();
        fees.add(fee("定金", start, start, price * k.getIntValue("deposit_month"), now));
        boolean nextSet = false;
        for (long t = start; t < end; t += payMonth * 30L * 86400) {
            JSONObject f = fee("租金", t, Math.min(end, t + payMonth * 30L * 86400 - 86400), price * payMonth, now);
            if (!nextSet && f.getLongValue("finance_date") > now) { f.put("is_next", 1); nextSet = true; }
            fees.add(f);
        }
        o.put("fees", fees);
        return o;
    }

    /** A breached contract ("违约") stays so; otherwise "有效" until its end date, then "到期". */
    static String contractStatus(JSONObject k) {
        if ("违约".equals(k.getString("status"))) return "违约";
        return day(k.getString("end")) + 86400 > now() ? "有效" : "到期";
    }

    static JSONObject fee(String type, long from, long to, int amount, long now) {
        JSONObject f = new JSONObject(true);
        boolean paid = from <= now;
        f.put("is_next", 0);
        f.put("is_overdue", 0);
        f.put("price_type", type);
        f.put("start_time", from);
        f.put("end_time", to);
        f.put("price_num", String.valueOf(amount));
        f.put("status", paid ? "已支付" : "未支付");
        f.put("finance_date", from);
        return f;
    }

    /** MyRentHouseEntity / ZhimaOpenDoorEntity element for a contract in force. */
    JSONObject leaseHouse(JSONObject k, String base) {
        JSONObject r = rooms.get(k.getString("room")), ct = contractJson(k, base), a = agentInfo(agents.get(r.getString("agent")), base);
        JSONObject o = new JSONObject(true);
        o.put("document_id", k.getIntValue("id"));
        o.put("room_id", k.getIntValue("id"));
        o.put("house_id", r.getIntValue("house"));
        o.put("deal_price", r.getIntValue("price"));
        o.put("house_uid", r.getString("id"));
        o.put("house_code", k.getString("code"));
        o.put("house_type", r.getString("type"));
        o.put("property_address", ct.getString("property_address"));
        o.put("room_number", r.getString("no"));
        o.put("start_date", String.valueOf(ct.getLongValue("start_date")));
        o.put("end_date", String.valueOf(ct.getLongValue("end_date")));
        o.put("agent_info", a);
        JSONObject info = new JSONObject(true);
        int total = 0, done = 0;
        JSONArray history = new JSONArray();
        for (Object f : ct.getJSONArray("fees")) {
            total++;
            if ("已支付".equals(((JSONObject) f).getString("status"))) { done++; history.add(((JSONObject) f).getString("start_time")); }
        }
        info.put("stage_total", total);
        info.put("stage_done", done);
        info.put("type", "月付");
        info.put("status", 1);
        info.put("reason", "");
        info.put("total_price", String.valueOf(ct.getIntValue("total_price")));
        info.put("repaymentHistory", history);
        o.put("contract_info", info);
        o.put("bank_deal_image", new JSONArray());
        return o;
    }

    /** A notification of the given type for the user; msg carries every field the list rows read. */
    void notify(JSONObject user, int type, String title, JSONObject room, String when) {
        JSONObject n = new JSONObject(true);
        n.put("type", String.valueOf(type));
        n.put("title", title);
        n.put("msg", title);
        n.put("time", String.valueOf(now()));
        if (room != null) n.put("room", room.getString("id"));
        if (when != null) n.put("when", when);
        user.getJSONArray("notifications").add(0, n);
    }

    JSONObject notificationJson(JSONObject n, String base) {
        JSONObject room = n.getString("room") == null ? null : rooms.get(n.getString("room"));
        JSONObject agent = agentInfo(agents.get(room == null ? "801" : room.getString("agent")), base);
        String when = n.getString("when") == null ? n.getString("time") : n.getString("when");
        JSONObject msg = new JSONObject(true);
        msg.put("title", n.getString("msg"));
        msg.put("visit_time", when);
        msg.put("survey_time", when);
        msg.put("sign_closing_time", when);
        msg.put("sign_address", agent.getString("department"));
        msg.put("appointment_count", "1");
        msg.put("evalue_type", "4".equals(n.getString("type")) && ratings.containsKey("appointment:" + n.getString("source")) ? 1 : 0);
        msg.put("agent", agent);
        JSONArray rec = new JSONArray();
        if (room != null) {
            JSONObject it = roomItem(room, base, null), x = new JSONObject(true);
            x.put("community", it.getString("community"));
            x.put("room", it.getString("room"));
            x.put("room_number", it.getString("room_number"));
            x.put("house_uid", it.getString("document_id"));
            x.put("title", it.getString("title"));
            rec.add(x);
            JSONObject house = new JSONObject(true);
            house.put("title", it.getString("title"));
            msg.put("house", house);
            msg.put("house_uid", room.getString("id"));
            msg.put("price", it.getString("rent_price"));
            msg.put("rent_start", when);
            msg.put("rent_end", String.valueOf(Long.parseLong(when) + 365L * 86400));
        }
        msg.put("recommend", rec);
        JSONObject o = new JSONObject(true);
        o.put("type", n.getIntValue("type"));
        o.put("title", n.getString("title"));
        o.put("update_time", n.getLongValue("time"));
        o.put("source_id", n.getString("source") != null ? n.getString("source") : n.getString("room"));
        o.put("msg", msg);
        return o;
    }
}
