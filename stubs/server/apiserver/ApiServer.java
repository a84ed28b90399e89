// Stand-in for the app's remote API server (https://api.service.example): a small in-process replacement on the
// JDK's HttpServer, bound to 127.0.0.1 on a free port. start() points the okhttputils stand-in at it through the
// System property "api.base". State lives in memory; config keys, ads, products, recent orders, feedback rows,
// reward amounts and Taobao items are seeded from /api-seed.json. Every answer is plain JSON
// {"code":"0","msg":"...", payload...} with a Date header; code "0" is success.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mirilin.suishoupai.util.Md5;
import com.zsxf.framework.util.codec.DigestUtils;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Each request runs through handle and route while holding the class lock, the same lock the
 * synchronized test methods take, so a test's putConfig or addUser never interleaves with a
 * request; all state sits in memory and reset returns it to the seed.
 */
public class ApiServer {

    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final DateTimeFormatter HTTP_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);

    private static HttpServer server;
    private static JsonObject seed;
    private static JsonObject config;
    private static JsonObject ads;
    private static JsonArray feedback;
    private static final Map<String, JsonObject> users = new LinkedHashMap<>();   // token -> user
    private static final Map<String, JsonObject> devices = new LinkedHashMap<>(); // deviceNo -> report
    private static final List<JsonObject> violations = new ArrayList<>();
    private static final List<JsonObject> orders = new ArrayList<>();
    /**
     * One counter feeds user ids, test login accounts, order numbers and report ids, so none of
     * them repeat; reset leaves it as it is.
     */
    private static int seq;

    // ---- test API ----

    /** Starts the server once; sets and returns api.base ("http://127.0.0.1:PORT"). */
    public static synchronized String start() {
        if (server == null) {
            if (seed == null) {
                reset();
            }
            try {
                // Port 0 makes the system pick a free port, which is then read back for api.base.
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", ApiServer::handle);
            server.start();
            System.setProperty("api.base", "http://127.0.0.1:" + server.getAddress().getPort());
        }
        return System.getProperty("api.base");
    }

    /** Stops the server; api.base keeps pointing at the dead port, so calls fail like a down server. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Everything back to the seed data: no users, devices, reports or orders. */
    public static synchronized void reset() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/api-seed.json")) {
            seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        config = seed.getAsJsonObject("config");
        ads = seed.getAsJsonObject("ads");
        feedback = seed.getAsJsonArray("feedback");
        users.clear();
        devices.clear();
        violations.clear();
        orders.clear();
    }

    /** Replaces the rows of a config keyword with one row; configValue null removes the keyword. */
    public static synchronized void putConfig(String keyword, String configValue, String adType, String payType,
                                              String remark) {
        if (configValue == null) {
            config.remove(keyword);
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("configValue", configValue);
        row.addProperty("adType", adType);
        row.addProperty("payType", payType);
        row.addProperty("remark", remark);
        JsonArray rows = new JsonArray();
        rows.add(row);
        config.add(keyword, rows);
    }

    /** Sets the ad config (JSON of ReqAdParamBean) for an ad type and adsense code; json null removes it (code "66"). */
    public static synchronized void putPlatAd(String adType, String adsenseCode, String json) {
        if (json == null) {
            ads.remove(adType + ":" + adsenseCode);
        } else {
            ads.add(adType + ":" + adsenseCode, JsonParser.parseString(json));
        }
    }

    /** Adds a product (JSON of a product row) to the list until reset(). */
    public static synchronized void addProduct(String json) {
        seed.getAsJsonArray("products").add(JsonParser.parseString(json));
    }

    /** Creates a signed-in user as the login would and returns the token. */
    public static synchronized String addUser(String nickName) {
        JsonObject login = new JsonObject();
        login.addProperty("accountType", "test");
        login.addProperty("loginAccount", "test-" + (++seq));
        login.addProperty("nickName", nickName);
        return str(findOrCreateUser(login), "token");
    }

    /** Adds a report for the user of token with the given auditStatus (0 in review, 1 approved, 2 refused). */
    public static synchronized String addViolation(String token, String auditStatus) {
        JsonObject p = new JsonObject();
        p.addProperty("submitMsg", "违停举报");
        p.addProperty("city", "北京");
        p.addProperty("submitAddress", "北京市东城区");
        JsonObject row = newViolation(users.get(token), p);
        row.addProperty("auditStatus", Integer.parseInt(auditStatus));
        if (!"0".equals(auditStatus)) {
            row.addProperty("auditTime", System.currentTimeMillis());
            row.addProperty("auditMsg", "1".equals(auditStatus) ? "审核通过" : "证据不足");
        }
        return str(row, "requestNo");
    }

    /** Adds a "my feedback" row for a device. */
    public static synchronized void addFeedBack(String imei, String opinion, String reply) {
        JsonObject row = new JsonObject();
        row.addProperty("imei", imei);
        row.addProperty("phone", "");
        row.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
        row.addProperty("opinion", opinion);
        row.addProperty("reply", reply);
        feedback.add(row);
    }

    /** The device reports received: deviceNo -> JSON of the report. */
    public static synchronized Map<String, String> devices() {
        Map<String, String> copy = new LinkedHashMap<>();
        devices.forEach((k, v) -> copy.put(k, v.toString()));
        return copy;
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (ApiServer.class) {
                answer = route(ex.getRequestURI().getPath(), ex.getRequestHeaders(), body);
            }
            if (answer == null) {
                status = 404;
                answer = result("404", "接口不存在");
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = result("400", "请求格式错误");
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.getResponseHeaders().set("Date", HTTP_DATE.format(ZonedDateTime.now(ZoneOffset.UTC)));
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static JsonObject route(String path, Headers h, String body) {
        if (!path.startsWith("/api/")) {
            return null;
        }
        String api = path.substring(5);
        if (api.startsWith("taskManage/") || api.startsWith("reward/")) {
            return signed(api, h);
        }
        if (api.startsWith("taobao/")) {
            return taobao(api, form(body));
        }
        JsonObject p = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        // A missing or unknown token header gives a null user; user/info and order/create answer
        // 401 for it.
        JsonObject user = users.get(h.getFirst("token"));
        switch (api) {
            case "time":
                return ok("ok", "data", new JsonPrimitive(System.currentTimeMillis()));
            case "config/list":
                JsonElement rows = config.get(str(p, "keyword"));
                return ok("查询成功", "data", rows == null ? new JsonArray() : rows.deepCopy());
            case "device/add":
                if (str(p, "deviceNo").isEmpty()) {
                    return result("1", "设备号不能为空");
                }
                devices.put(str(p, "deviceNo"), p);
                return result("0", "上报成功");
            case "user/login":
                if (str(p, "loginAccount").isEmpty() || str(p, "accountType").isEmpty()) {
                    return result("1", "登录信息不完整");
                }
                return ok("登录成功", "token", new JsonPrimitive(str(findOrCreateUser(p), "token")));
            case "user/info":
                return user == null ? result("401", "登录已失效，请重新登录") : ok("查询成功", "data", userInfo(user));
            case "product/list":
                return ok("查询成功", "data", seed.getAsJsonArray("products").deepCopy());
            case "order/create":
                return createOrder(user, p);
            case "order/succList":
                // pageIndex is ignored here: the answer is always the first pageSize seeded
                // orders, or the first 20 when pageSize is absent.
                return ok("查询成功", "data", page(seed.getAsJsonArray("succOrders"), 1, intOr(p, "pageSize", 20)));
            case "feedback/list":
                return feedbackPage(p);
            case "ad/adsense":
                JsonElement ad = ads.get(str(p, "adType") + ":" + str(p, "adsenseCode"));
                return ad == null ? result("66", "未配置广告") : ok("查询成功", "data", ad.deepCopy());
            default:
                return null;
        }
    }

    // ---- users, orders, feedback ----

    private static JsonObject findOrCreateUser(JsonObject login) {
        for (JsonObject u : users.values()) {
            if (str(u, "loginAccount").equals(str(login, "loginAccount"))
                    && str(u, "accountType").equals(str(login, "accountType"))) {
                return u;
            }
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(++seq));
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("loginAccount", str(login, "loginAccount"));
        u.addProperty("accountType", str(login, "accountType"));
        u.addProperty("userName", str(login, "nickName"));
        u.addProperty("avatar", str(login, "avatar"));
        u.addProperty("sex", str(login, "sex"));
        u.addProperty("coin", 0);
        users.put(str(u, "token"), u);
        return u;
    }

    /** userType "1" (VIP) only after a paid order; no payment succeeds against this server. */
    private static JsonObject userInfo(JsonObject u) {
        JsonObject info = new JsonObject();
        info.addProperty("userName", str(u, "userName"));
        info.addProperty("userType", "0");
        info.addProperty("loginName", str(u, "loginAccount"));
        info.addProperty("phonenumber", "");
        info.addProperty("endDate", "");
        info.addProperty("avatar", str(u, "avatar"));
        return info;
    }

    private static JsonObject createOrder(JsonObject user, JsonObject p) {
        if (user == null) {
            return result("401", "请先登录");
        }
        JsonObject product = null;
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "productId").equals(str(p, "productId"))) {
                product = e.getAsJsonObject();
            }
        }
        int payType = intOr(p, "payType", 0);
        if (product == null) {
            return result("1", "产品不存在");
        } else if (payType != 1 && payType != 2) {
            return result("1", "不支持的支付方式");
        } else if (payType == 1 && intOr(product, "signType", 0) == 1) {
            return result("1", "连续包月仅支持支付宝");
        }
        JsonObject data = new JsonObject();
        data.addProperty("outTradeNo", now("yyyyMMddHHmmss") + (++seq));
        data.addProperty("prepayid", (payType == 1 ? "wx" : "ali") + UUID.randomUUID().toString().replace("-", ""));
        if (!str(product, "mwebUrl").isEmpty() && payType == 1) {
            data.addProperty("mwebUrl", str(product, "mwebUrl") + "?outTradeNo=" + str(data, "outTradeNo"));
            data.addProperty("payDomain", "https://api.service.example");
        }
        JsonObject order = data.deepCopy();
        order.addProperty("userId", str(user, "id"));
        order.addProperty("productId", str(product, "productId"));
        order.addProperty("payType", payType);
        // Nothing here ever moves an order past unpaid.
        order.addProperty("status", "unpaid");
        orders.add(order);
        return ok("下单成功", "data", data);
    }

    private static JsonObject feedbackPage(JsonObject p) {
        String imei = str(p, "imei");
        String token = str(p, "token");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : feedback) {
            JsonObject row = e.getAsJsonObject();
            if ((!imei.isEmpty() && imei.equals(str(row, "imei"))) || (!token.isEmpty() && token.equals(str(row, "token")))) {
                JsonObject copy = row.deepCopy();
                copy.remove("imei");
                copy.remove("token");
                // Rows are put in front, then sorted newest createTime first; that text sorts as
                // time, and the stable sort keeps later-added rows ahead among equal times.
                mine.add(0, copy);
            }
        }
        mine.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime")).reversed());
        JsonObject answer = ok("查询成功", "rows", page(toArray(mine), intOr(p, "pageIndex", 1), intOr(p, "pageSize", 10)));
        answer.addProperty("total", String.valueOf(mine.size()));
        return answer;
    }

    // ---- reports and rewards (X-AppId / X-CurTime / X-Param / X-CheckSum headers) ----

    private static JsonObject signed(String api, Headers h) {
        String appId = h.getFirst("X-AppId");
        String curTime = h.getFirst("X-CurTime");
        String param = h.getFirst("X-Param");
        if (appId == null || curTime == null || param == null || !DigestUtils.md5Hex(appId + curTime + param).equals(h.getFirst("X-CheckSum"))) {
            return result("1", "校验失败，请求被拒绝");
        }
        JsonObject p = JsonParser.parseString(new String(Base64.getDecoder().decode(param), StandardCharsets.UTF_8))
                .getAsJsonObject();
        // The sign is checked only when the decoded parameters carry one.
        if (p.has("sign") && !str(p, "sign").equals(
                Md5.md5(str(p, "appId") + str(p, "channelNo") + str(p, "appCode") + str(p, "nonceStr"), SIGN_KEY))) {
            return result("1", "签名错误");
        }
        // History needs no token and lists the approved reports of every user, latest auditTime
        // first; addViolation sets auditTime on each approved row, so the sort always finds it.
        if (api.equals("taskManage/violationHistory")) {
            List<JsonObject> approved = new ArrayList<>();
            for (JsonObject row : violations) {
                if (intOr(row, "auditStatus", 0) == 1) {
                    approved.add(row);
                }
            }
            approved.sort(Comparator.comparing((JsonObject r) -> r.get("auditTime").getAsLong()).reversed());
            return rows(approved);
        }
        JsonObject user = users.get(h.getFirst("token"));
        if (user == null) {
            return result("401", "请先登录");
        }
        switch (api) {
            case "taskManage/violationAdd":
                JsonObject data = new JsonObject();
                data.addProperty("requestNo", str(newViolation(user, p), "requestNo"));
                return ok("提交成功", "data", data);
            case "taskManage/violationList":
                String status = str(p, "status");
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject row : violations) {
                    if (str(row, "userId").equals(str(user, "id"))
                            && (status.isEmpty() || "-1".equals(status) || status.equals(str(row, "auditStatus")))) {
                        mine.add(0, row);
                    }
                }
                return rows(mine);
            case "taskManage/violationTotal":
                int[] counts = new int[3];
                int total = 0;
                for (JsonObject row : violations) {
                    if (str(row, "userId").equals(str(user, "id"))) {
                        counts[intOr(row, "auditStatus", 0)]++;
                        total++;
                    }
                }
                JsonObject totals = new JsonObject();
                totals.addProperty("total", total);
                totals.addProperty("auditing", counts[0]);
                totals.addProperty("passed", counts[1]);
                totals.addProperty("refused", counts[2]);
                return ok("查询成功", "data", totals);
            case "taskManage/violationRemind":
                return remind(user, p);
            case "taskManage/violationReceive":
                return receive(user, p);
            case "reward/add":
                JsonElement amount = seed.getAsJsonObject("rewards").get(str(p, "type"));
                if (amount == null) {
                    return result("1", "任务不存在");
                }
                return addCoin(user, amount.getAsInt(), "领取成功");
            case "reward/exchange":
                int cost = intOr(p, "coinNum", 0);
                // The cost must be positive and at most the user's coin, so coin never goes below
                // zero through this path.
                if (cost <= 0 || user.get("coin").getAsInt() < cost) {
                    return result("1", "侠力值不足");
                }
                return addCoin(user, -cost, "兑换成功");
            default:
                return null;
        }
    }

    private static JsonObject newViolation(JsonObject user, JsonObject p) {
        JsonObject row = p.deepCopy();
        row.remove("sign");
        row.remove("nonceStr");
        row.remove("token");
        long now = System.currentTimeMillis();
        row.addProperty("id", ++seq);
        row.addProperty("requestNo", "VL" + now("yyyyMMddHHmmss") + seq);
        row.addProperty("userId", str(user, "id"));
        row.addProperty("userName", str(user, "userName"));
        row.addProperty("createTime", now);
        row.addProperty("reqDate", now);
        try {
            row.addProperty("submitTime", Long.parseLong(str(p, "submitTime")));
        } catch (NumberFormatException e) {
            row.addProperty("submitTime", now);
        }
        row.addProperty("auditStatus", 0);
        row.addProperty("receiveFlag", 0);
        row.addProperty("remindNum", 0);
        row.addProperty("productValue", seed.get("violationReward").getAsInt());
        row.addProperty("productName", "侠力值");
        violations.add(row);
        return row;
    }

    private static JsonObject findViolation(JsonObject user, JsonObject p) {
        for (JsonObject row : violations) {
            if (str(row, "requestNo").equals(str(p, "requestNo")) && str(row, "userId").equals(str(user, "id"))) {
                return row;
            }
        }
        return null;
    }

    /** Once per record per calendar day, while the report is in review. */
    private static JsonObject remind(JsonObject user, JsonObject p) {
        JsonObject row = findViolation(user, p);
        if (row == null) {
            return result("1", "举报记录不存在");
        } else if (intOr(row, "auditStatus", 0) != 0) {
            return result("1", "该举报已处理，无需催促");
        }
        String last = str(row, "remindTime");
        // Whether it is the same day is judged in the system's default time zone.
        if (!last.isEmpty() && Instant.ofEpochMilli(Long.parseLong(last)).atZone(ZoneId.systemDefault()).toLocalDate()
                .equals(LocalDate.now())) {
            return result("1", "今日已催促，明日看看");
        }
        row.addProperty("remindNum", intOr(row, "remindNum", 0) + 1);
        row.addProperty("remindTime", String.valueOf(System.currentTimeMillis()));
        return result("0", "催促成功，已为您加速受理");
    }

    /** Once, for an approved report: credits its productValue to the user. */
    private static JsonObject receive(JsonObject user, JsonObject p) {
        JsonObject row = findViolation(user, p);
        if (row == null) {
            return result("1", "举报记录不存在");
        } else if (intOr(row, "auditStatus", 0) != 1) {
            return result("1", "审核通过后才能领取奖励");
        } else if (intOr(row, "receiveFlag", 0) == 1) {
            return result("1", "奖励已领取");
        }
        row.addProperty("receiveFlag", 1);
        return addCoin(user, intOr(row, "productValue", 0), "领取成功");
    }

    private static JsonObject addCoin(JsonObject user, int amount, String msg) {
        user.addProperty("coin", user.get("coin").getAsInt() + amount);
        JsonObject data = new JsonObject();
        data.addProperty("coin", user.get("coin").getAsInt());
        return ok(msg, "data", data);
    }

    // ---- Taobao feeds (form posts) ----

    private static JsonObject taobao(String api, Map<String, String> form) {
        String keyword = form.getOrDefault("keyword", "");
        boolean product = api.equals("taobao/product");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("taobao")) {
            JsonObject item = e.getAsJsonObject();
            boolean match = product
                    ? str(item, "title").contains(keyword)
                    && (!"true".equals(form.get("hasCoupon")) || Double.parseDouble(str(item, "coupon_amount")) > 0)
                    : str(item, "materialId").equals(form.get("materialId"));
            if (match) {
                found.add(item);
            }
        }
        int index = Integer.parseInt(form.getOrDefault("page_index", "1"));
        int size = Integer.parseInt(form.getOrDefault("page_size", "20"));
        JsonObject answer = ok("查询成功", "rows", page(toArray(found), index, size));
        answer.addProperty("total", found.size());
        return answer;
    }

    // ---- helpers ----

    private static JsonObject rows(List<JsonObject> list) {
        JsonObject answer = ok("查询成功", "rows", toArray(list));
        answer.addProperty("total", list.size());
        return answer;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(o -> array.add(o.deepCopy()));
        return array;
    }

    private static JsonArray page(JsonArray all, int index, int size) {
        JsonArray part = new JsonArray();
        // Example: index 2 with size 10 copies items 10 to 19, as far as they exist; index 0
        // starts at -10 and gives an empty page.
        for (int i = (index - 1) * size; i >= 0 && i < all.size() && i < index * size; i++) {
            part.add(all.get(i).deepCopy());
        }
        return part;
    }

    private static JsonObject result(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject ok(String msg, String key, JsonElement value) {
        JsonObject o = result("0", msg);
        o.add(key, value);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOr(JsonObject o, String key, int fallback) {
        String s = str(o, key);
        return s.isEmpty() ? fallback : Integer.parseInt(s);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 drops pieces with no '=' or with an empty name.
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
