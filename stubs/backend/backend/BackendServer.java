package backend;

// Stand-in for the app's backend (the real one can't be had): answers every CheChengService call
// (POST api/<method>, JSON body) from the small invented data set in stubs/backend/data.json.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Start: BackendServer.start(port) (0 = any free port; a second call returns the running server),
 * or java backend.BackendServer [port]. Each call is a method here named like the service method,
 * taking the request JSON and returning the data; Fail answers with an error code and msg.
 */
public class BackendServer {
    public static final int OK = 200;
    private static BackendServer running;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, JsonArray> posted = new HashMap<>();
    private int nextId = 1000;

    public static synchronized BackendServer start(int port) throws IOException {
        if (running == null) {
            running = new BackendServer(port);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("backend listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 18080).url());
    }

    private BackendServer(int port) throws IOException {
        try (InputStream in = new FileInputStream(System.getProperty("checheng.backend.data", "stubs/backend/data.json"))) {
            db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Request bodies the app posted to a method (price requests, notices, clue ids, comments, feedback). */
    public synchronized JsonArray posted(String method) {
        JsonArray a = posted.get(method);
        return a == null ? new JsonArray() : a;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/api/")) {
            out = call(path.substring(5), read(ex.getRequestBody())).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/img/")) {
            out = PNG;
            type = "image/png";
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toString("UTF-8");
    }

    synchronized String call(String method, String body) {
        JsonObject env = new JsonObject();
        try {
            JsonElement req = body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body);
            Method m = getClass().getDeclaredMethod(method, JsonObject.class);
            JsonElement data = (JsonElement) m.invoke(this, req.isJsonObject() ? req.getAsJsonObject() : new JsonObject());
            env.addProperty("code", OK);
            env.addProperty("msg", "ok");
            env.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (NoSuchMethodException e) {
            env.addProperty("code", 404);
            env.addProperty("msg", "未知接口: " + method);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            env.addProperty("code", c instanceof Fail ? ((Fail) c).code : 500);
            env.addProperty("msg", c instanceof Fail ? c.getMessage() : "服务器错误: " + c);
        } catch (Exception e) {
            env.addProperty("code", 400);
            env.addProperty("msg", "请求格式错误");
        }
        return new Gson().toJson(env);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- helpers over the data ----

    private List<JsonObject> all(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all(table)) {
            if (s(o, field).equals(value)) {
                l.add(o);
            }
        }
        return l;
    }

    private JsonObject find(String table, String id) {
        List<JsonObject> l = where(table, table.equals("users") ? "uid" : "id", id);
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonObject need(String table, String id, String what) {
        JsonObject o = find(table, id);
        if (o == null) {
            throw new Fail(404, what + "不存在");
        }
        return o;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static int i(JsonObject o, String k, int def) {
        String v = s(o, k);
        return v.isEmpty() ? def : (int) Double.parseDouble(v);
    }

    /** A request value as a list of strings, whether it came as an array or a single value. */
    private static List<String> list(JsonObject req, String k) {
        List<String> l = new ArrayList<>();
        JsonElement e = req.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                l.add(x.isJsonNull() ? "" : x.getAsString());
            }
        } else if (e != null && !e.isJsonNull() && !s(req, k).isEmpty()) {
            l.add(s(req, k));
        }
        return l;
    }

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1];
            o.add((String) kv[n], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean
                    ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) {
            a.add(e);
        }
        return a;
    }

    private static <T> List<T> page(List<T> l, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return from >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + limit)));
    }

    private String img(String path) {
        return path.isEmpty() ? "" : url() + path;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private synchronized JsonObject keep(String method, JsonObject req) {
        JsonArray a = posted.get(method);
        if (a == null) {
            posted.put(method, a = new JsonArray());
        }
        a.add(req);
        return req;
    }

    private JsonObject seriesOf(JsonObject model) {
        return find("series", s(model, "series"));
    }

    private JsonObject brandOf(JsonObject series) {
        return find("brands", s(series, "brand"));
    }

    private List<JsonObject> models(JsonObject series, Boolean onSale) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : where("models", "series", s(series, "id"))) {
            if (onSale == null || m.get("onSale").getAsBoolean() == onSale && !coming(m)) {
                l.add(m);
            }
        }
        return l;
    }

    /** A trim marked "coming" in the data: not on sale yet, and not stopped either. */
    private static boolean coming(JsonObject model) {
        return s(model, "coming").equals("true");
    }

    private String priceRange(JsonObject series) {
        double lo = Double.MAX_VALUE, hi = 0;
        for (JsonObject m : models(series, true)) {
            lo = Math.min(lo, d(m, "price"));
            hi = Math.max(hi, d(m, "price"));
        }
        return hi == 0 ? "暂无报价" : money(lo) + "-" + money(hi) + "万";
    }

    private JsonObject brandItem(JsonObject b) {
        return o("id", s(b, "id"), "name", s(b, "name"), "pic_url", img(s(b, "logo")), "brandpic", img(s(b, "logo")),
                "first_num", s(b, "letter"), "isTop", b.get("hot").getAsBoolean(),
                "num", where("series", "brand", s(b, "id")).size());
    }

    private JsonObject seriesItem(JsonObject sr) {
        return o("id", s(sr, "id"), "name", s(sr, "name"), "pic_url", img(s(sr, "pic")), "chexiId", s(sr, "id"),
                "zhidaoPrice", priceRange(sr), "num", models(sr, null).size(), "kb_average", s(sr, "score"),
                "new_time", s(sr, "newTime"), "type", i(sr, "level", 0));
    }

    private JsonObject car(JsonObject m) {
        JsonObject sr = seriesOf(m);
        return o("car_id", s(m, "id"), "car_name", s(m, "name"), "engine", s(m, "engine"), "driving_mode", s(m, "drive"),
                "gearbox", s(m, "gearbox"), "seriesId", s(sr, "id"), "seriesName", s(sr, "name"), "seatnum", s(m, "seats"),
                "title", s(m, "engine"), "factory_price", money(d(m, "price")), "engine_capacity", d(m, "capacity"));
    }

    private double lowestQuote(String modelId) {
        double lo = 0;
        for (JsonObject dl : all("dealers")) {
            for (JsonElement q : dl.getAsJsonArray("quotes")) {
                if (s(q.getAsJsonObject(), "model").equals(modelId)) {
                    double p = d(q.getAsJsonObject(), "price");
                    lo = lo == 0 ? p : Math.min(lo, p);
                }
            }
        }
        return lo;
    }

    private JsonObject carModel(JsonObject m) {
        double q = lowestQuote(s(m, "id"));
        return o("id", s(m, "id"), "name", s(m, "name"), "title", s(m, "engine"), "factory_price", money(d(m, "price")),
                "dealer_price", q == 0 ? "" : money(q), "year", i(m, "year", 0), "engine_capacity", d(m, "capacity"),
                "seatnum", s(m, "seats"), "offSale", !m.get("onSale").getAsBoolean() && !coming(m), "has_dealer", q == 0 ? 0 : 1);
    }

    /** Groups models by engine title, in first-seen order. */
    private Map<String, List<JsonObject>> byTitle(List<JsonObject> models) {
        Map<String, List<JsonObject>> g = new LinkedHashMap<>();
        for (JsonObject m : models) {
            String t = s(m, "engine");
            if (!g.containsKey(t)) {
                g.put(t, new ArrayList<JsonObject>());
            }
            g.get(t).add(m);
        }
        return g;
    }

    /** [{title: year or "停售", list: [{title, list: [Car]}]}], newest year first. */
    private JsonArray yearGroups(List<JsonObject> models) {
        Map<String, List<JsonObject>> years = new java.util.TreeMap<>(
                Comparator.comparing((String y) -> y.equals("停售")).thenComparing(Comparator.<String>reverseOrder()));
        for (JsonObject m : models) {
            String y = m.get("onSale").getAsBoolean() || coming(m) ? s(m, "year") : "停售";
            if (!years.containsKey(y)) {
                years.put(y, new ArrayList<JsonObject>());
            }
            years.get(y).add(m);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> y : years.entrySet()) {
            JsonArray infos = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> t : byTitle(y.getValue()).entrySet()) {
                JsonArray cars = new JsonArray();
                for (JsonObject m : t.getValue()) {
                    cars.add(car(m));
                }
                infos.add(o("title", t.getKey(), "list", cars));
            }
            out.add(o("title", y.getKey(), "list", infos));
        }
        return out;
    }

    private static String capacityBucket(double c) {
        return c < 1.6 ? "1" : c <= 2.0 ? "2" : "3";
    }

    /** Whether a model meets every find-car condition the request names (values of one key are alternatives). */
    private boolean matches(JsonObject m, JsonObject req) {
        JsonObject sr = seriesOf(m), b = brandOf(sr);
        for (String k : req.keySet()) {
            List<String> want = list(req, k);
            if (want.isEmpty() || k.equals("page") || k.equals("limit") || k.equals("sort")) {
                continue;
            }
            if (k.equals("price")) {
                double p = d(m, "price");
                boolean ok = false;
                List<String> ranges = want.size() == 2 && !want.get(0).contains("-") ? java.util.Collections.singletonList(want.get(0) + "-" + want.get(1)) : want;
                for (String r : ranges) {
                    String[] mm = (r + " ").split("-");
                    double lo = mm[0].trim().isEmpty() ? 0 : Double.parseDouble(mm[0].trim());
                    double hi = mm.length < 2 || mm[1].trim().isEmpty() ? Double.MAX_VALUE : Double.parseDouble(mm[1].trim());
                    ok |= p >= lo && p <= hi;
                }
                if (!ok) {
                    return false;
                }
                continue;
            }
            List<String> have = new ArrayList<>();
            switch (k) {
                case "pinpai": have.add(s(b, "id")); break;
                case "nation": have.add(s(b, "nation")); break;
                case "level": case "csjg": case "scfs": have.add(s(sr, k)); break;
                case "capacity": have.add(capacityBucket(d(m, "capacity"))); break;
                case "gearbox": have.add(s(m, "gb")); break;
                case "aiForm": have.add(s(m, "ai")); break;
                case "drivingMode": have.add(s(m, "dm")); break;
                case "zws": have.add(s(m, "seats")); break;
                case "fuelType": have.add(s(m, "fuelType")); break;
                case "otherSearchs": have.addAll(list(m, "other")); break;
                default: continue;
            }
            have.retainAll(want);
            if (have.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private List<JsonObject> matching(JsonObject req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : all("models")) {
            if (matches(m, req)) {
                l.add(m);
            }
        }
        return l;
    }

    private List<JsonObject> seriesOfModels(List<JsonObject> models) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : models) {
            JsonObject sr = seriesOf(m);
            if (!l.contains(sr)) {
                l.add(sr);
            }
        }
        return l;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lon2 - lon1) * r / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The dealer's quote for a model, or its lowest quote for a series; 0 if it sells neither. */
    private double quote(JsonObject dl, String modelId, String seriesId) {
        double lo = 0;
        for (JsonElement e : dl.getAsJsonArray("quotes")) {
            JsonObject q = e.getAsJsonObject(), m = find("models", s(q, "model"));
            if (s(m, "id").equals(modelId) || (modelId.isEmpty() && s(m, "series").equals(seriesId))) {
                lo = lo == 0 ? d(q, "price") : Math.min(lo, d(q, "price"));
            }
        }
        return lo;
    }

    private List<JsonObject> dealersFor(String cityId, String modelId, String seriesId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject dl : all("dealers")) {
            if ((cityId.isEmpty() || s(dl, "city").equals(cityId)) && quote(dl, modelId, seriesId) > 0) {
                l.add(dl);
            }
        }
        return l;
    }

    private JsonObject agency(JsonObject dl, String modelId, String seriesId) {
        return o("id", s(dl, "id"), "name", s(dl, "name"), "address", s(dl, "address"), "lat", s(dl, "lat"),
                "lon", s(dl, "lon"), "price", money(quote(dl, modelId, seriesId)), "pic_url", img(s(dl, "pic")),
                "phone", s(dl, "phone"), "scope", i(dl, "scope", 1) == 1 ? "4S店" : "综合店",
                "the_main", brandItem(find("brands", s(dl, "brand"))));
    }

    private JsonObject dealerInfo(JsonObject dl) {
        return o("id", s(dl, "id"), "name", s(dl, "name"), "shortname", s(dl, "shortname"), "address", s(dl, "address"),
                "cityid", s(dl, "city"), "lat", s(dl, "lat"), "lon", s(dl, "lon"), "is24hour", s(dl, "is24hour"),
                "orderrange", s(dl, "orderrange"), "pic_url", img(s(dl, "pic")), "servicePhone", s(dl, "phone"),
                "scopestatus", i(dl, "scope", 1), "scopename", i(dl, "scope", 1) == 1 ? "4S店" : "综合店",
                "hascontent", s(dl, "intro").isEmpty() ? 0 : 1);
    }

    private JsonObject promotion(JsonObject p) {
        long left = 0;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            left = Math.max(0, (f.parse(s(p, "end")).getTime() - System.currentTimeMillis()) / 86400000L);
        } catch (java.text.ParseException ignored) {
        }
        return o("newsid", s(p, "id"), "title", s(p, "title"), "inputdate", s(p, "inputdate"), "thumb", img(s(p, "pic")),
                "start", s(p, "start"), "end", s(p, "end"), "days", left, "des", s(p, "des"));
    }

    private JsonObject promotionOf(JsonObject dl, String newsId) {
        for (JsonElement e : dl.getAsJsonArray("promotions")) {
            if (s(e.getAsJsonObject(), "id").equals(newsId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "活动不存在");
    }

    /** The dealer's cars of the given models, grouped by engine title (AgencyModelResp.CarinfoBean). */
    private JsonArray dealerCarGroups(JsonObject dl, List<JsonObject> models, String proinfo) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> t : byTitle(models).entrySet()) {
            JsonArray cars = new JsonArray();
            for (JsonObject m : t.getValue()) {
                double q = quote(dl, s(m, "id"), "");
                if (q > 0) {
                    cars.add(o("carid", s(m, "id"), "carname", s(m, "name"), "realprice", money(q), "showprice", money(q),
                            "reduceprice", money(d(m, "price") - q), "proinfo", proinfo, "belongTitle", t.getKey()));
                }
            }
            if (cars.size() > 0) {
                out.add(o("title", t.getKey(), "carlist", cars));
            }
        }
        return out;
    }

    private List<JsonObject> dealerModels(JsonObject dl) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement q : dl.getAsJsonArray("quotes")) {
            l.add(find("models", s(q.getAsJsonObject(), "model")));
        }
        return l;
    }

    private String areaName(String id) {
        for (JsonElement e : db.getAsJsonObject("areas").getAsJsonArray("list")) {
            if (s(e.getAsJsonObject(), "id").equals(id)) {
                return s(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private JsonObject user(String uid) {
        JsonObject u = find("users", uid);
        return u == null ? o("uid", uid, "nickname", "车友" + uid, "head", "") : u;
    }

    private JsonObject normalItem(JsonObject a) {
        return o("id", s(a, "id"), "title", s(a, "title"), "inputtime", s(a, "inputtime"), "thumb", img(s(a, "thumb")),
                "imglist", new JsonArray(), "click", s(a, "click"), "showType", 1,
                "artType", s(find("authors", s(a, "author")), "weMedia").equals("true") ? 2 : 1,
                "authorName", s(find("authors", s(a, "author")), "name"));
    }

    private JsonObject articleResp(List<JsonObject> articles, int page) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : page(articles, page, 10)) {
            items.add(normalItem(a));
        }
        return o("list", arr(items));
    }

    private List<JsonObject> articlesOf(String catId, String seriesId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : all("articles")) {
            if ((catId.isEmpty() || catId.equals("0") || catId.equals("115") || s(a, "cat").equals(catId))
                    && (seriesId.isEmpty() || list(a, "series").contains(seriesId))) {
                l.add(a);
            }
        }
        return l;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject u = user(s(c, "uid")), p = find("comments", s(c, "pid")), pu = p == null ? null : user(s(p, "uid"));
        int replies = 0;
        for (JsonObject x : all("comments")) {
            replies += s(x, "pid").equals(s(c, "id")) ? 1 : 0;
        }
        return o("id", s(c, "id"), "aid", s(c, "aid"), "uid", s(c, "uid"), "pid", s(c, "pid"), "addtime", s(c, "addtime"),
                "formataddtime", s(c, "addtime"), "content", s(c, "content"), "type", s(c, "type"), "status", "1",
                "maxnum", String.valueOf(replies), "head", img(s(u, "head")), "username", s(u, "nickname"),
                "relate", p == null ? "" : s(p, "id"), "rehead", pu == null ? null : img(s(pu, "head")),
                "reusername", pu == null ? null : s(pu, "nickname"), "recontent", p == null ? null : s(p, "content"));
    }

    private JsonObject commentPage(List<JsonObject> comments, int page) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : page(comments, page, 10)) {
            items.add(comment(c));
        }
        return o("list", arr(items), "count", comments.size(), "totalpage", (comments.size() + 9) / 10);
    }

    private JsonObject articleDetail(JsonObject req) {
        JsonObject a = need("articles", s(req, "aid"), "文章");
        JsonArray content = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("content")) {
            JsonObject c = e.getAsJsonObject();
            content.add(o("type", s(c, "type"), "value", s(c, "type").equals("img") ? img(s(c, "value")) : s(c, "value")));
        }
        JsonArray related = new JsonArray();
        for (String sid : list(a, "series")) {
            JsonObject sr = find("series", sid);
            related.add(o("typeid", sid, "name", s(sr, "name"), "picurl", img(s(sr, "pic")), "score", s(sr, "score"),
                    "zhidaoprice", priceRange(sr)));
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject x : articlesOf(s(a, "cat"), "")) {
            if (x != a) {
                others.add(normalItem(x));
            }
        }
        JsonObject author = find("authors", s(a, "author"));
        return o("id", s(a, "id"), "title", s(a, "title"), "inputtime", s(a, "inputtime"), "thumb", img(s(a, "thumb")),
                "click", s(a, "click"), "catid", s(a, "cat"), "typename", s(find("categories", s(a, "cat")), "name"),
                "content", content, "relatetypes", related, "articleList", arr(others), "match", new JsonArray(),
                "isFavour", false, "auther", s(author, "name"), "source", s(a, "source"), "authorId", s(author, "mediaId"),
                "authorName", s(author, "name"), "authorPic", img(s(author, "pic")));
    }

    private JsonObject params(JsonObject m) {
        JsonObject sr = seriesOf(m);
        String id = s(m, "id");
        String[] cond = {"level", "csjg", "fuelType"};
        Map<String, String> names = new HashMap<>();
        for (String k : cond) {
            for (JsonElement e : db.getAsJsonObject("conditions").getAsJsonArray(k)) {
                names.put(k + e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString());
            }
        }
        JsonObject confs = o(
                "conf_basic", o("CAR_ID", id, "CAR_MODEL", s(m, "name"), "PRICE", money(d(m, "price")) + "万",
                        "FACTORY_NAME", s(find("factories", s(sr, "factory")), "name"), "ENGINE", s(m, "engine"),
                        "GEARBOX", s(m, "gearbox"), "BODY_STRUCTURE", names.get("csjg" + s(sr, "csjg")),
                        "CAR_LEVEL", names.get("level" + s(sr, "level"))),
                "conf_engine", o("CAR_ID", id, "ENGINE_CAPACITY_LITRE", s(m, "capacity"),
                        "ENGINE_FUEL_TYPE", names.get("fuelType" + s(m, "fuelType")),
                        "ENGINE_AI_FORM", s(m, "ai").equals("2") ? "涡轮增压" : "自然吸气"),
                "conf_gearbox", o("CAR_ID", id, "GEAR_BOX_TYPE", s(m, "gearbox")),
                "conf_chassis", o("CAR_ID", id, "DRIVING_MODE", s(m, "drive")),
                "conf_body", o("CAR_ID", id, "ZWS", s(m, "seats")),
                "conf_outside", o("CAR_ID", id, "ELEC_SKY", list(m, "other").contains("1") ? "●" : "-"),
                "conf_in", o("CAR_ID", id, "REV_VIDEO", list(m, "other").contains("2") ? "●" : "-"));
        return o("car_info", o("car_id", id, "car_name", s(sr, "name") + " " + s(m, "name"),
                "factory_price", money(d(m, "price")), "sale_state", m.get("onSale").getAsBoolean() ? "1" : "0",
                "reference_price", money(lowestQuote(id)), "min_price", money(lowestQuote(id)), "max_price", money(d(m, "price")),
                "oilType", i(m, "fuelType", 1)), "confs", confs);
    }

    // ---- the calls, named as in CheChengService ----

    JsonElement getBrands(JsonObject req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : all("brands")) {
            l.add(brandItem(b));
        }
        l.sort(Comparator.comparing((JsonObject b) -> s(b, "first_num")));
        return arr(l);
    }

    JsonElement getCarSeriesList(JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonObject f : where("factories", "brand", s(req, "pinpaiId"))) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sr : where("series", "factory", s(f, "id"))) {
                l.add(seriesItem(sr));
            }
            out.add(o("name", s(f, "name"), "list", arr(l)));
        }
        return out;
    }

    JsonElement getCarSeriesByFactory(JsonObject req) {
        JsonObject f = need("factories", s(req, "facId"), "厂商"), b = find("brands", s(f, "brand"));
        JsonArray l = new JsonArray();
        for (JsonObject sr : where("series", "factory", s(f, "id"))) {
            l.add(o("typeid", s(sr, "id"), "typename", s(sr, "name"), "picurl", img(s(sr, "pic")), "price", priceRange(sr)));
        }
        return o("brand", o("brandid", s(b, "id"), "brandname", s(b, "name"), "picurl", img(s(b, "logo"))), "list", l);
    }

    JsonElement getBrandIntroduction(JsonObject req) {
        JsonObject b = need("brands", s(req, "pinpaiId"), "品牌");
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject sr : where("series", "brand", s(b, "id"))) {
            cars.add(seriesItem(sr));
        }
        return o("brand_info", o("id", s(b, "id"), "name", s(b, "name"), "brand_story", s(b, "story"), "brand_cars", arr(cars)));
    }

    JsonElement getCarTypeList(JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonObject m : models(need("series", s(req, "chexiId"), "车系"), null)) {
            out.add(o("id", s(m, "id"), "name", s(m, "name"), "pic_url", img(s(seriesOf(m), "pic")),
                    "sale_state", m.get("onSale").getAsBoolean() ? 1 : 0, "son_type", s(m, "engine")));
        }
        return out;
    }

    JsonElement getGroupTypes(JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonObject("conditions").getAsJsonArray("level")) {
            out.add(o("type", e.getAsJsonArray().get(0).getAsInt(), "name", e.getAsJsonArray().get(1).getAsString()));
        }
        return out;
    }

    JsonElement getCarTypeByGroup(JsonObject req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject sr : where("series", "level", s(req, "type"))) {
            l.add(seriesItem(sr));
        }
        return o("data", arr(page(l, i(req, "page", 1), 10)));
    }

    JsonElement getNewCars(JsonObject req) {
        List<JsonObject> l = all("series");
        l.sort(Comparator.comparing((JsonObject sr) -> s(sr, "newTime")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject sr : l) {
            out.add(o("id", s(sr, "id"), "chexiId", s(sr, "id"), "name", s(sr, "name"), "title", s(sr, "name") + " 上市",
                    "pic", img(s(sr, "pic")), "thumb", img(s(sr, "pic")), "price", priceRange(sr),
                    "new_time", s(sr, "newTime"), "format_time", s(sr, "newTime"), "inputtime", s(sr, "newTime"), "type", 1));
        }
        return out;
    }

    JsonElement getFindCarCount(JsonObject req) {
        List<JsonObject> m = matching(req);
        return o("chexiNum", String.valueOf(seriesOfModels(m).size()), "chexingNum", String.valueOf(m.size()));
    }

    JsonElement getFindCarResultByCondition(JsonObject req) {
        List<JsonObject> m = matching(req), l = new ArrayList<>();
        for (JsonObject sr : seriesOfModels(m)) {
            JsonObject item = seriesItem(sr);
            int n = 0;
            for (JsonObject x : m) {
                n += s(x, "series").equals(s(sr, "id")) ? 1 : 0;
            }
            item.addProperty("num", n);
            l.add(item);
        }
        return o("data", arr(page(l, i(req, "page", 1), 10)));
    }

    JsonElement getFindCarModelByCondition(JsonObject req) {
        return yearGroups(matching(req));
    }

    JsonElement getCarListByType(JsonObject req) {
        List<JsonObject> l = new ArrayList<>();
        String year = s(req, "type");
        for (JsonObject m : models(need("series", s(req, "typeId"), "车系"), null)) {
            if (year.isEmpty() || year.equals("0") || year.equals(s(m, "year")) || (year.equals("停售") && !m.get("onSale").getAsBoolean())) {
                l.add(m);
            }
        }
        return yearGroups(l);
    }

    JsonElement getFindCarCondition(JsonObject req) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> c : db.getAsJsonObject("conditions").entrySet()) {
            if (c.getKey().equals("price") || c.getKey().equals("pinpai")) {
                continue;
            }
            JsonArray l = new JsonArray();
            for (JsonElement e : c.getValue().getAsJsonArray()) {
                l.add(o("index", e.getAsJsonArray().get(0).getAsString(), "value", e.getAsJsonArray().get(1).getAsString(),
                        "key", c.getKey(), "list", new JsonArray()));
            }
            out.add(c.getKey(), l);
        }
        return out;
    }

    JsonElement getFindCarPageData(JsonObject req) {
        JsonArray levels = new JsonArray();
        for (String k : new String[]{"price", "level"}) {
            for (JsonElement e : db.getAsJsonObject("conditions").getAsJsonArray(k)) {
                String v = e.getAsJsonArray().get(0).getAsString();
                levels.add(o("key", k, "value", e.getAsJsonArray().get(1).getAsString(), "index", v, "parentLevel", k,
                        "type", k.equals("price") ? 1 : 2, "min", k.equals("price") ? v.split("-")[0] : "",
                        "max", k.equals("price") ? v.split("-")[1] : "", "list", new JsonArray()));
            }
        }
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject b : all("brands")) {
            if (b.get("hot").getAsBoolean()) {
                hot.add(brandItem(b));
            }
        }
        return o("chexingNum", String.valueOf(all("models").size()), "findLevels", levels, "hotPinpai", arr(hot),
                "pinpaiList", getBrands(req));
    }

    JsonElement getCarSeriesDetail(JsonObject req) {
        JsonObject sr = need("series", s(req, "chexiId"), "车系"), b = brandOf(sr);
        JsonArray on = new JsonArray(), off = new JsonArray(), soon = new JsonArray();
        List<JsonObject> coming = where("models", "coming", "true");
        coming.retainAll(models(sr, null));
        for (int k = 0; k < 3; k++) {
            for (Map.Entry<String, List<JsonObject>> t : byTitle(k == 2 ? coming : models(sr, k == 0)).entrySet()) {
                JsonArray l = new JsonArray();
                for (JsonObject m : t.getValue()) {
                    l.add(carModel(m));
                }
                (k == 0 ? on : k == 1 ? off : soon).add(o("title", t.getKey(), "carlist", l));
            }
        }
        List<JsonObject> pics = where("pictures", "series", s(sr, "id")), others = new ArrayList<>();
        for (JsonObject x : where("series", "level", s(sr, "level"))) {
            if (x != sr) {
                others.add(seriesItem(x));
            }
        }
        String city = s(req, "city_id");
        return o("car_brand_type_id", s(sr, "id"), "car_brand_type_name", s(sr, "name"), "car_model_name", s(b, "name"),
                "zhidaoPrice", priceRange(sr), "engine", models(sr, true).isEmpty() ? "" : s(models(sr, true).get(0), "engine"),
                "cars_onsale", on, "cars_offsale", off, "soon_onsale", soon, "koubei_tags", koubeiTags(s(sr, "id")),
                "picture", o("id", s(sr, "id"), "bigpic", img(s(sr, "pic")), "bigpic_source", img(s(sr, "pic"))),
                "pic_count", String.valueOf(pics.size()), "hasPic", pics.isEmpty() ? 0 : 1,
                "hasArt", articlesOf("", s(sr, "id")).isEmpty() ? 0 : 1, "hasKoubei", where("reviews", "series", s(sr, "id")).isEmpty() ? 0 : 1,
                "hasParam", 1, "hasDealer", dealersFor(city, "", s(sr, "id")).isEmpty() ? 0 : 1, "see_others", arr(others),
                "share_link", url() + "series/" + s(sr, "id"));
    }

    JsonElement getCarModelDetail(JsonObject req) {
        JsonObject m = need("models", s(req, "chexingId"), "车型"), sr = seriesOf(m);
        String city = s(req, "cityId");
        List<JsonObject> dealers = dealersFor(city, s(m, "id"), ""), list = new ArrayList<>(), byDis = new ArrayList<>();
        for (JsonObject dl : dealers) {
            list.add(agency(dl, s(m, "id"), ""));
        }
        if (!s(req, "lat").isEmpty()) {
            final double lat = d(req, "lat"), lon = d(req, "lon");
            dealers.sort(Comparator.comparingDouble((JsonObject dl) -> km(lat, lon, d(dl, "lat"), d(dl, "lon"))));
            for (JsonObject dl : dealers) {
                byDis.add(agency(dl, s(m, "id"), ""));
            }
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject x : where("series", "level", s(sr, "level"))) {
            if (x != sr) {
                others.add(seriesItem(x));
            }
        }
        List<JsonObject> pics = where("pictures", "model", s(m, "id"));
        return o("car_id", s(m, "id"), "car_name", s(m, "name"), "factory_price", money(d(m, "price")),
                "engine", d(m, "capacity"), "seatNum", i(m, "seats", 5), "car_brand_type_id", s(sr, "id"),
                "car_brand_type_name", s(sr, "name"), "city_id", city, "city_name", areaName(city),
                "picture", o("id", s(m, "id"), "pic_url", img(pics.isEmpty() ? s(sr, "pic") : s(pics.get(0), "url"))),
                "dealers", o("list", arr(list), "listbydis", arr(byDis), "count", String.valueOf(list.size())),
                "hasPic", pics.isEmpty() ? 0 : 1, "hasArt", articlesOf("", s(sr, "id")).isEmpty() ? 0 : 1,
                "hasKoubei", where("reviews", "model", s(m, "id")).isEmpty() ? 0 : 1, "hasParam", 1, "see_others", arr(others));
    }

    JsonElement getCarParams(JsonObject req) {
        List<String> ids = list(req, "carIds");
        if (ids.isEmpty()) {
            for (JsonObject m : models(need("series", s(req, "typeId"), "车系"), null)) {
                ids.add(s(m, "id"));
            }
        }
        JsonArray out = new JsonArray();
        for (String id : ids) {
            out.add(params(need("models", id, "车型")));
        }
        return out;
    }

    JsonElement getColor(JsonObject req) {
        JsonObject m = find("models", s(req, "carId"));
        String sid = m != null ? s(m, "series") : s(req, "typeId");
        JsonArray in = new JsonArray(), out = new JsonArray();
        for (JsonObject c : where("colors", "series", sid)) {
            (i(c, "type", 1) == 2 ? in : out).add(o("id", s(c, "id"), "name", s(c, "name"), "value", s(c, "value")));
        }
        return o("in_colors", in, "out_colors", out);
    }

    private List<JsonObject> pictures(JsonObject req) {
        List<JsonObject> l = new ArrayList<>();
        String color = s(req, "color");
        for (JsonObject p : all("pictures")) {
            if ((s(req, "carId").isEmpty() ? s(p, "series").equals(s(req, "typeId")) : s(p, "model").equals(s(req, "carId")))
                    && (color.isEmpty() || color.equals("0") || s(p, "color").equals(color))) {
                l.add(p);
            }
        }
        return l;
    }

    JsonElement getCarImagesTypes(JsonObject req) {
        JsonArray out = new JsonArray();
        List<JsonObject> pics = pictures(req);
        for (JsonElement e : db.getAsJsonArray("pictureCategories")) {
            int n = 0;
            for (JsonObject p : pics) {
                n += i(p, "cat", 0) == e.getAsJsonArray().get(0).getAsInt() ? 1 : 0;
            }
            out.add(o("category_id", e.getAsJsonArray().get(0).getAsInt(), "category_name", e.getAsJsonArray().get(1).getAsString(), "num", n));
        }
        return out;
    }

    JsonElement getCarImages(JsonObject req) {
        List<JsonObject> l = new ArrayList<>();
        String cat = s(req, "categoryId");
        for (JsonObject p : pictures(req)) {
            if (cat.isEmpty() || cat.equals("0") || s(p, "cat").equals(cat)) {
                JsonObject m = find("models", s(p, "model"));
                l.add(o("id", s(p, "id"), "bigpic", img(s(p, "url")), "smallpic", img(s(p, "url")), "highpic", img(s(p, "url")),
                        "color", s(p, "color"), "carID", s(p, "model"), "car_brand_type_id", s(p, "series"),
                        "category_id", s(p, "cat"), "car_name", s(m, "name"), "price", money(d(m, "price")),
                        "has_dealer", lowestQuote(s(m, "id")) > 0 ? 1 : 0));
            }
        }
        int pg = i(req, "page", 1);
        return o("list", arr(page(l, pg, i(req, "limit", 20))), "curPage", pg, "count", l.size());
    }

    JsonElement getAreaData(JsonObject req) {
        JsonObject a = db.getAsJsonObject("areas");
        int v = a.get("version").getAsInt();
        return o("areav", v, "info", i(req, "areav", 0) == v ? new JsonArray() : a.getAsJsonArray("list"));
    }

    JsonElement getAgencies(JsonObject req) {
        List<JsonObject> dealers = dealersFor(s(req, "cityId"), "", s(req, "typeId"));
        if (s(req, "typeId").isEmpty() || s(req, "typeId").equals("0") || find("brands", s(req, "typeId")) != null) {
            dealers = s(req, "cityId").isEmpty() ? all("dealers") : where("dealers", "city", s(req, "cityId"));
        }
        String scope = s(req, "scopestatus");
        final double lat = d(req, "lat"), lon = d(req, "lon");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject dl : dealers) {
            if ((scope.isEmpty() || scope.equals("0") || s(dl, "scope").equals(scope))
                    && (find("brands", s(req, "typeId")) == null || s(dl, "brand").equals(s(req, "typeId")))) {
                l.add(dl);
            }
        }
        if (lat != 0) {
            l.sort(Comparator.comparingDouble((JsonObject dl) -> km(lat, lon, d(dl, "lat"), d(dl, "lon"))));
        }
        JsonArray out = new JsonArray();
        for (JsonObject dl : page(l, i(req, "page", 1), i(req, "limit", 10))) {
            JsonObject b = find("brands", s(dl, "brand"));
            out.add(o("id", s(dl, "id"), "name", s(dl, "name"), "shortname", s(dl, "shortname"), "scopestatus", s(dl, "scope"),
                    "scopename", i(dl, "scope", 1) == 1 ? "4S店" : "综合店", "mainbrand", s(b, "name"), "brandpic", img(s(b, "logo")),
                    "address", s(dl, "address"), "pic_url", img(s(dl, "pic")), "lat", s(dl, "lat"), "lon", s(dl, "lon"),
                    "distance", lat == 0 ? "" : String.format("%.1fkm", km(lat, lon, d(dl, "lat"), d(dl, "lon"))),
                    "service_phone", s(dl, "phone"), "orderrange", s(dl, "orderrange")));
        }
        return o("count", l.size(), "list", out);
    }

    JsonElement getAgenciesForLowestPrice(JsonObject req) {
        String model = s(req, "brand_son_type_id"), series = s(req, "brand_type_id");
        JsonObject sr = !series.isEmpty() ? need("series", series, "车系") : seriesOf(need("models", model, "车型"));
        JsonArray dl = new JsonArray();
        for (JsonObject d : dealersFor(s(req, "city_id"), model, s(sr, "id"))) {
            dl.add(agency(d, model, s(sr, "id")));
        }
        return o("dealer_list", dl, "cars", getCarTypeList(o("chexiId", s(sr, "id"))));
    }

    JsonElement getShopDetail(JsonObject req) {
        JsonObject dl = need("dealers", s(req, "dealerId"), "经销商");
        JsonArray cars = new JsonArray(), arts = new JsonArray();
        for (JsonObject m : dealerModels(dl)) {
            JsonObject sr = seriesOf(m), b = brandOf(sr);
            double q = quote(dl, s(m, "id"), "");
            cars.add(o("carid", s(m, "id"), "carname", s(m, "name"), "facprice", money(d(m, "price")), "picurl", img(s(sr, "pic")),
                    "realprice", money(q), "showprice", money(q), "reduceprice", money(d(m, "price") - q),
                    "typeid", s(sr, "id"), "typename", s(sr, "name"), "brandid", s(b, "id"), "brandname", s(b, "name")));
        }
        for (JsonElement e : dl.getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            arts.add(o("newsid", s(p, "id"), "title", s(p, "title"), "thumb", img(s(p, "pic")), "langthumb", img(s(p, "pic"))));
        }
        return o("dealerinfo", dealerInfo(dl), "carlist", cars, "article", arts);
    }

    JsonElement getAgencyCompanyIntroduce(JsonObject req) {
        JsonObject dl = need("dealers", s(req, "dealerId"), "经销商");
        return o("id", s(dl, "id"), "name", s(dl, "name"), "pic_url", img(s(dl, "pic")), "content", s(dl, "intro"));
    }

    JsonElement getAgencyPromotionList(JsonObject req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : need("dealers", s(req, "dealerId"), "经销商").getAsJsonArray("promotions")) {
            l.add(promotion(e.getAsJsonObject()));
        }
        return arr(page(l, i(req, "page", 1), i(req, "limit", 10)));
    }

    JsonElement getAgencyPromotionDetail(JsonObject req) {
        JsonObject dl = need("dealers", s(req, "dealerId"), "经销商"), p = promotionOf(dl, s(req, "newsId"));
        List<JsonObject> models = new ArrayList<>();
        for (String id : list(p, "models")) {
            models.add(find("models", id));
        }
        return o("article", promotion(p), "dealerinfo", dealerInfo(dl), "carlist", dealerCarGroups(dl, models, s(p, "title")),
                "picinfo", arr(java.util.Arrays.asList(o("picurl", img(s(p, "pic"))), o("picurl", img(s(dl, "pic"))))), "proinfo", s(p, "des"));
    }

    JsonElement getAgencyModelDetail(JsonObject req) {
        JsonObject dl = need("dealers", s(req, "dealerId"), "经销商"), m = need("models", s(req, "carId"), "车型");
        JsonObject sr = seriesOf(m), b = brandOf(sr);
        double q = quote(dl, s(m, "id"), "");
        if (q == 0) {
            throw new Fail(404, "该经销商暂无此车型报价");
        }
        String pro = "";
        for (JsonElement e : dl.getAsJsonArray("promotions")) {
            pro = list(e.getAsJsonObject(), "models").contains(s(m, "id")) ? s(e.getAsJsonObject(), "title") : pro;
        }
        JsonArray colors = new JsonArray();
        for (JsonObject c : where("colors", "series", s(sr, "id"))) {
            colors.add(o("colorid", s(c, "id"), "value", s(c, "value")));
        }
        List<JsonObject> seriesModels = new ArrayList<>();
        for (JsonObject x : dealerModels(dl)) {
            if (s(x, "series").equals(s(sr, "id"))) {
                seriesModels.add(x);
            }
        }
        return o("brandId", s(b, "id"), "brandName", s(b, "name"), "carId", s(m, "id"), "carname", s(m, "name"),
                "typeId", s(sr, "id"), "picurl", img(s(sr, "pic")), "realPrice", money(q), "showPrice", money(q),
                "facPrice", money(d(m, "price")), "reducePrice", money(d(m, "price") - q),
                "reduceRate", String.format("%.1f", 100 * (d(m, "price") - q) / d(m, "price")), "carcolor", colors,
                "carinfo", dealerCarGroups(dl, seriesModels, pro), "dealerinfo", dealerInfo(dl), "proinfo", pro);
    }

    JsonElement getAgencyCarSeries(JsonObject req) {
        JsonObject dl = need("dealers", s(req, "dealerId"), "经销商");
        Map<String, JsonArray> bySeries = new LinkedHashMap<>();
        for (JsonObject m : dealerModels(dl)) {
            if (!bySeries.containsKey(s(m, "series"))) {
                bySeries.put(s(m, "series"), new JsonArray());
            }
            bySeries.get(s(m, "series")).add(o("carid", s(m, "id"), "carname", s(m, "name"), "typeid", s(m, "series"),
                    "state", m.get("onSale").getAsBoolean() ? 1 : 0));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : bySeries.entrySet()) {
            out.add(o("typeid", e.getKey(), "typename", s(find("series", e.getKey()), "name"), "carlist", e.getValue()));
        }
        return out;
    }

    JsonElement getCarsOnSale(JsonObject req) {
        JsonObject dl = need("dealers", s(req, "dealerId"), "经销商");
        Map<String, List<JsonObject>> byBrand = new LinkedHashMap<>();
        for (JsonObject m : dealerModels(dl)) {
            String b = s(seriesOf(m), "brand");
            if (!byBrand.containsKey(b)) {
                byBrand.put(b, new ArrayList<JsonObject>());
            }
            byBrand.get(b).add(m);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> be : byBrand.entrySet()) {
            JsonArray types = new JsonArray();
            for (JsonObject sr : seriesOfModels(be.getValue())) {
                List<JsonObject> ms = new ArrayList<>();
                for (JsonObject m : be.getValue()) {
                    if (s(m, "series").equals(s(sr, "id"))) {
                        ms.add(m);
                    }
                }
                JsonArray groups = new JsonArray();
                for (Map.Entry<String, List<JsonObject>> t : byTitle(ms).entrySet()) {
                    JsonArray cars = new JsonArray();
                    for (JsonObject m : t.getValue()) {
                        double q = quote(dl, s(m, "id"), "");
                        cars.add(o("carid", s(m, "id"), "carname", s(m, "name"), "showprice", money(q),
                                "reduceprice", money(d(m, "price") - q), "facprice", money(d(m, "price"))));
                    }
                    groups.add(o("title", t.getKey(), "carlist", cars));
                }
                types.add(o("typeid", s(sr, "id"), "typename", s(sr, "name"), "picurl", img(s(sr, "pic")),
                        "price", priceRange(sr).replace("万", ""), "carnum", ms.size(), "carlist", groups));
            }
            out.add(o("brandid", be.getKey(), "brandname", s(find("brands", be.getKey()), "name"), "typelist", types));
        }
        return out;
    }

    JsonElement askPrice(JsonObject req) {
        if (s(req, "UserPhone").isEmpty() || list(req, "dealers").isEmpty()) {
            throw new Fail(400, "请填写手机号并选择经销商");
        }
        req.addProperty("id", String.valueOf(++nextId));
        keep("askPrice", req);
        JsonObject sr = find("series", s(req, "dropType"));
        if (sr == null) {
            sr = seriesOf(need("models", s(req, "dropCar"), "车型"));
        }
        JsonArray rel = new JsonArray();
        for (JsonObject x : where("series", "level", s(sr, "level"))) {
            if (x != sr) {
                rel.add(o("typeid", s(x, "id"), "name", s(x, "name"), "zhidaoprice", priceRange(x), "picurl", img(s(x, "pic"))));
            }
        }
        return o("id", s(req, "id"), "relatetypes", rel);
    }

    JsonElement smsNotify(JsonObject req) {
        if (s(req, "mobile").isEmpty()) {
            throw new Fail(400, "手机号不能为空");
        }
        keep("smsNotify", req);
        return null;
    }

    JsonElement pushClueID(JsonObject req) {
        keep("pushClueID", req);
        return null;
    }

    JsonElement addFeedback(JsonObject req) {
        if (s(req, "content").trim().isEmpty()) {
            throw new Fail(400, "反馈内容不能为空");
        }
        keep("addFeedback", req);
        return null;
    }

    JsonElement update(JsonObject req) {
        JsonObject v = db.getAsJsonObject("version");
        return o("versionCode", v.get("versionCode").getAsInt(), "versionName", s(v, "versionName"),
                "description", s(v, "description"), "apkUrl", url() + s(v, "apkUrl"));
    }

    JsonElement getCarWiki(JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonObject w : where("wiki", "key", s(req, "key"))) {
            for (String p : list(w, "content")) {
                out.add(o("type", "text", "value", p));
            }
        }
        return out;
    }

    JsonElement getHomeCategoryList(JsonObject req) {
        List<JsonObject> arts = articlesOf(s(req, "cateid"), "");
        JsonArray banners = new JsonArray(), brands = new JsonArray();
        for (JsonObject bn : where("banners", "cat", s(req, "cateid"))) {
            JsonObject a = bn.has("article") ? need("articles", s(bn, "article"), "文章") : bn;
            banners.add(o("id", s(a, "id"), "title", s(a, "title"), "thumb", img(s(a, "thumb")), "inputtime", s(a, "inputtime"),
                    "click", s(a, "click"), "type", 1, "adurl", s(bn, "adurl").isEmpty() ? "" : url() + s(bn, "adurl")));
        }
        for (JsonObject b : all("brands")) {
            if (b.get("hot").getAsBoolean()) {
                brands.add(brandItem(b));
            }
        }
        JsonObject r = articleResp(arts, 1);
        r.add("picShow", banners);
        r.add("brand", brands);
        return r;
    }

    JsonElement getHomeCategoryMore(JsonObject req) {
        return articleResp(articlesOf(s(req, "cateid"), ""), i(req, "page", 1));
    }

    JsonElement getCarSeriesArticles(JsonObject req) {
        return articleResp(articlesOf(s(req, "catId"), s(req, "chexiId")), i(req, "page", 1));
    }

    JsonElement getCarTypeArcticles(JsonObject req) {
        return articleResp(articlesOf(s(req, "catId"), s(seriesOf(need("models", s(req, "chexingId"), "车型")), "id")), i(req, "page", 1));
    }

    JsonElement getDetail(JsonObject req) {
        return articleDetail(req);
    }

    JsonElement getWeMediaDetail(JsonObject req) {
        return articleDetail(req);
    }

    JsonElement getArticleCommentList(JsonObject req) {
        need("articles", s(req, "aid"), "文章");
        List<JsonObject> l = where("comments", "aid", s(req, "aid"));
        java.util.Collections.reverse(l);
        return commentPage(l, i(req, "page", 1));
    }

    JsonElement getCommentReplyList(JsonObject req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : all("comments")) {
            JsonObject p = find("comments", s(c, "pid"));
            if (p != null && s(p, "uid").equals(s(req, "uid")) && !s(c, "uid").equals(s(req, "uid"))) {
                l.add(c);
            }
        }
        java.util.Collections.reverse(l);
        return commentPage(l, i(req, "page", 1));
    }

    /** The thread of a comment: its parents up to the top comment, then itself and the replies below it. */
    JsonElement getArticleCommentHistory(JsonObject req) {
        JsonObject c = need("comments", s(req, "id"), "评论");
        List<JsonObject> chain = new ArrayList<>();
        for (JsonObject x = c; x != null; x = find("comments", s(x, "pid"))) {
            chain.add(0, x);
        }
        for (boolean more = true; more; ) {
            more = false;
            for (JsonObject x : all("comments")) {
                if (s(x, "pid").equals(s(chain.get(chain.size() - 1), "id"))) {
                    chain.add(x);
                    more = true;
                    break;
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject x : chain) {
            JsonObject u = user(s(x, "uid"));
            out.add(o("id", s(x, "id"), "pid", s(x, "pid"), "uid", s(x, "uid"), "username", s(u, "nickname"),
                    "head", img(s(u, "head")), "content", s(x, "content"), "addtime", s(x, "addtime"),
                    "position", s(x, "uid").equals(s(req, "uid")) ? "right" : "left"));
        }
        return out;
    }

    JsonElement addArticleComment(JsonObject req) {
        need("articles", s(req, "aid"), "文章");
        if (s(req, "content").trim().isEmpty()) {
            throw new Fail(400, "评论内容不能为空");
        }
        if (!s(req, "pid").equals("0") && !s(req, "pid").isEmpty()) {
            need("comments", s(req, "pid"), "评论");
        }
        JsonObject c = o("id", String.valueOf(++nextId), "aid", s(req, "aid"), "uid", s(req, "uid"),
                "pid", s(req, "pid").isEmpty() ? "0" : s(req, "pid"), "content", s(req, "content"), "type", s(req, "type"),
                "addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        db.getAsJsonArray("comments").add(c);
        keep("addArticleComment", req);
        return c;
    }

    JsonElement openMessage(JsonObject req) {
        keep("openMessage", req);
        return null;
    }

    JsonElement receiveMessage(JsonObject req) {
        keep("receiveMessage", req);
        return null;
    }

    JsonElement pushDevice(JsonObject req) {
        keep("pushDevice", req);
        return null;
    }

    // ---- issue 8: series page ----

    /** The review tags of a series, [{name, count}], from "koubeiTags". */
    private JsonArray koubeiTags(String seriesId) {
        JsonArray out = new JsonArray();
        JsonObject all = db.getAsJsonObject("koubeiTags");
        if (all != null && all.has(seriesId)) {
            for (JsonElement t : all.getAsJsonArray(seriesId)) {
                out.add(o("name", t.getAsJsonArray().get(0).getAsString(), "count", t.getAsJsonArray().get(1).getAsInt()));
            }
        }
        return out;
    }

    // ---- sales ranking and search ----

    private String levelName(String level) {
        for (JsonElement e : db.getAsJsonObject("conditions").getAsJsonArray("level")) {
            if (e.getAsJsonArray().get(0).getAsString().equals(level)) {
                return e.getAsJsonArray().get(1).getAsString();
            }
        }
        return "";
    }

    /** Tabs: 1 轿车 (levels 1-3), 2 SUV (4), 3 MPV (5); grouped by body type, best sellers first. */
    JsonElement getSaleRanking(JsonObject req) {
        JsonObject sales = db.getAsJsonObject("sales");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject sr : all("series")) {
            String lv = s(sr, "level");
            if ((lv.equals("4") ? "2" : lv.equals("5") ? "3" : "1").equals(s(req, "type"))) {
                l.add(sr);
            }
        }
        l.sort(Comparator.comparing((JsonObject sr) -> s(sr, "level")).thenComparing(sr -> -i(sales, s(sr, "id"), 0)));
        JsonArray out = new JsonArray();
        for (JsonObject sr : l) {
            out.add(o("id", s(sr, "id"), "sort", String.valueOf(i(sales, s(sr, "id"), 0)), "zhidaoPrice", priceRange(sr),
                    "pic_url", img(s(sr, "pic")), "name", s(sr, "name"), "structure_name", levelName(s(sr, "level")),
                    "structure_id", s(sr, "level"), "cxID", s(sr, "id"), "order_sort", out.size() + 1, "cate_id", s(req, "type")));
        }
        return out;
    }

    JsonElement getHotKeys(JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("hotKeys")) {
            out.add(o("id", String.valueOf(out.size() + 1), "name", e.getAsString()));
        }
        return out;
    }

    private List<JsonObject> seriesNamed(String kw) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject sr : all("series")) {
            if (!kw.isEmpty() && (s(sr, "name").contains(kw) || s(brandOf(sr), "name").contains(kw))) {
                l.add(sr);
            }
        }
        return l;
    }

    JsonElement getTipKeys(JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonObject sr : seriesNamed(s(req, "keywords"))) {
            out.add(o("id", s(sr, "id"), "name", s(sr, "name")));
        }
        return out;
    }

    private List<JsonObject> articlesNamed(String kw) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : all("articles")) {
            if (!kw.isEmpty() && s(a, "title").contains(kw)) {
                l.add(a);
            }
        }
        return l;
    }

    JsonElement searchResults(JsonObject req) {
        String kw = s(req, "keywords");
        List<JsonObject> series = new ArrayList<>(), brands = new ArrayList<>();
        for (JsonObject sr : seriesNamed(kw)) {
            series.add(seriesItem(sr));
        }
        for (JsonObject b : all("brands")) {
            if (!kw.isEmpty() && s(b, "name").contains(kw)) {
                brands.add(brandItem(b));
            }
        }
        return o("keywords", kw, "series", arr(series), "brand", arr(brands), "article", articleResp(articlesNamed(kw), 1));
    }

    JsonElement searchArticles(JsonObject req) {
        return articleResp(articlesNamed(s(req, "keywords")), i(req, "page", 1));
    }

    // ---- owner reviews and we-media authors (issue 16) ----

    private JsonObject review(JsonObject r) {
        JsonObject m = find("models", s(r, "model"));
        JsonObject u = user(s(r, "uid"));
        JsonArray content = new JsonArray();
        for (JsonElement c : r.getAsJsonArray("contents")) {
            content.add(o("cate_menu", c.getAsJsonArray().get(0).getAsString(), "cate_content", c.getAsJsonArray().get(1).getAsString()));
        }
        return o("reputation_id", s(r, "id"), "title", s(r, "title"), "car_brand_son_type_id", s(m, "id"),
                "car_brand_son_type_name", s(m, "name"), "address", s(r, "address"), "datetime", s(r, "datetime"),
                "mileage", s(r, "mileage"), "oil", s(r, "oil"), "oilType", s(m, "fuelType").equals("3") ? 3 : 1,
                "price", s(r, "price"), "support_count", s(r, "support"), "click_count", String.valueOf(100 + i(r, "support", 0)),
                "username", s(u, "nickname"), "userpic", img(s(u, "head")), "content", content, "pics", reviewPics(r));
    }

    /** The review's pictures ("pics" in the data), under the keys that both picture beans read. */
    private JsonArray reviewPics(JsonObject r) {
        JsonArray out = new JsonArray();
        for (String p : list(r, "pics")) {
            out.add(o("id", String.valueOf(out.size() + 1), "bigPic", img(p), "pic_url", img(p)));
        }
        return out;
    }

    /** Reviews of a series or model ("series"/"model"), newest first; cate keeps those with a section of that name. */
    private List<JsonObject> reviewsOf(String field, String id, String cate) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : where("reviews", field, id)) {
            boolean has = cate.isEmpty();
            for (JsonElement c : r.getAsJsonArray("contents")) {
                has |= c.getAsJsonArray().get(0).getAsString().equals(cate);
            }
            if (has) {
                l.add(r);
            }
        }
        l.sort(Comparator.comparing((JsonObject r) -> s(r, "datetime")).reversed());
        return l;
    }

    private JsonArray reviewPage(List<JsonObject> l, int page) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : page(l, page, 10)) {
            out.add(review(r));
        }
        return arr(out);
    }

    private JsonObject reviewHead(JsonObject sr, List<JsonObject> l) {
        double sum = 0;
        java.util.Set<String> models = new java.util.HashSet<>();
        for (JsonObject r : l) {
            sum += d(r, "score");
            models.add(s(r, "model"));
        }
        List<JsonObject> all = where("series", "level", s(sr, "level"));
        all.sort(Comparator.comparing((JsonObject x) -> -d(x, "score")));
        return o("kb_average", l.isEmpty() ? "0" : String.format("%.1f", sum / l.size()), "user_count", String.valueOf(l.size()),
                "car_count", String.valueOf(models.size()), "rank", all.indexOf(sr) + 1, "koubei", reviewPage(l, 1));
    }

    JsonElement getWomHeadByCarSeries(JsonObject req) {
        JsonObject sr = need("series", s(req, "chexiId"), "车系");
        JsonObject head = reviewHead(sr, reviewsOf("series", s(sr, "id"), ""));
        head.addProperty("car_brand_type_id", s(sr, "id"));
        head.addProperty("car_brand_type_name", s(sr, "name"));
        JsonArray cars = new JsonArray();
        for (JsonObject m : models(sr, null)) {
            int n = where("reviews", "model", s(m, "id")).size();
            if (n > 0) {
                cars.add(o("car_id", s(m, "id"), "car_name", s(m, "name"), "koubei_num", String.valueOf(n)));
            }
        }
        head.add("cars", cars);
        return head;
    }

    JsonElement getWomHeadByCarType(JsonObject req) {
        JsonObject m = need("models", s(req, "chexingId"), "车型");
        JsonObject head = reviewHead(seriesOf(m), reviewsOf("model", s(m, "id"), ""));
        head.addProperty("brand_son_type_id", s(m, "id"));
        head.addProperty("brand_son_type_name", s(m, "name"));
        return head;
    }

    JsonElement getWomByCarSeries(JsonObject req) {
        return o("koubei", reviewPage(reviewsOf("series", s(req, "chexiId"), s(req, "s")), i(req, "page", 1)));
    }

    JsonElement getWomByCarType(JsonObject req) {
        return o("koubei", reviewPage(reviewsOf("model", s(req, "chexingId"), s(req, "s")), i(req, "page", 1)));
    }

    JsonElement getWomDetail(JsonObject req) {
        JsonObject r = need("reviews", s(req, "koubeiId"), "口碑");
        JsonObject m = find("models", s(r, "model")), sr = seriesOf(m), u = user(s(r, "uid"));
        String score = s(r, "score");
        JsonObject info = o("car_brand_type_id", s(sr, "id"), "car_brand_son_type_id", s(m, "id"), "CAR_BRAND_TYPE_NAME", s(sr, "name"),
                "car_brand_son_type_name", s(m, "name"), "address", s(r, "address"), "buytime", s(r, "buytime"),
                "apperance", score, "power", score, "comfortabelness", score, "costefficient", score, "consumptionscore", score,
                "internals", score, "maneuverability", score, "space", score, "click_count", String.valueOf(100 + i(r, "support", 0)),
                "mileage", s(r, "mileage"), "oil", s(r, "oil"), "original_user_name", s(u, "nickname"),
                "original_user_pic", img(s(u, "head")), "price", s(r, "price"), "logo", img(s(sr, "pic")),
                "publish_time", s(r, "datetime"), "support_count", s(r, "support"));
        JsonArray contents = new JsonArray();
        int n = 0;
        for (JsonElement c : r.getAsJsonArray("contents")) {
            contents.add(o("id", String.valueOf(++n), "category_name", c.getAsJsonArray().get(0).getAsString(),
                    "content", c.getAsJsonArray().get(1).getAsString()));
        }
        return o("info", info, "arcurl", url() + "koubei/" + s(req, "koubeiId"), "contents", contents,
                "oilType", s(m, "fuelType").equals("3") ? 3 : 1, "pic", reviewPics(r));
    }

    JsonElement getWeMediaOfAuthor(JsonObject req) {
        List<JsonObject> l = where("authors", "mediaId", s(req, "authorId"));
        if (l.isEmpty()) {
            throw new Fail(404, "作者不存在");
        }
        JsonObject a = l.get(0);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject x : page(where("articles", "author", s(a, "id")), i(req, "page", 1), i(req, "limit", 10))) {
            items.add(o("id", s(x, "id"), "title", s(x, "title"), "thumb", img(s(x, "thumb")), "inputtime", s(x, "inputtime"),
                    "click", s(x, "click")));
        }
        return o("author", o("id", s(a, "mediaId"), "name", s(a, "name"), "imgurl", img(s(a, "pic")), "des", s(a, "des"),
                "isSubscribed", false), "list", arr(items));
    }

    // ---- account: SMS codes it issues and checks, the users it keeps, avatar uploads ----
    private final Map<String, String> codes = new HashMap<>();

    /** The last code sent by SMS to mobile for type ("reg_vcode" or "mbe_vcode"), or null. */
    public synchronized String issuedCode(String mobile, String type) {
        return codes.get(type + ":" + mobile);
    }

    private static void needPhone(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(400, "手机号码格式不正确");
        }
    }

    private void needCode(JsonObject req, String type) {
        if (!s(req, "code").equals(codes.remove(type + ":" + s(req, "mobile")))) {
            throw new Fail(400, "验证码错误");
        }
    }

    private JsonObject account(JsonObject req) {
        JsonObject u = find("users", s(req, "uid"));
        if (u == null) {
            throw new Fail(401, "请先登录");
        }
        return u;
    }

    /** The user as the app sees it: no password, full avatar URL, place names. */
    private JsonObject userOut(JsonObject u) {
        JsonObject o = new JsonParser().parse(u.toString()).getAsJsonObject();
        o.remove("pwd");
        o.remove("favours");
        String head = s(u, "head");
        o.addProperty("head", head.isEmpty() || head.startsWith("http") ? head : img(head));
        o.addProperty("provincename", areaName(s(u, "province")));
        o.addProperty("cityname", areaName(s(u, "city")));
        o.addProperty("areaname", areaName(s(u, "area")));
        return o;
    }

    JsonElement sendVerifyCode(JsonObject req) {
        String mobile = s(req, "mobile");
        needPhone(mobile);
        if (!where("users", "mobile", mobile).isEmpty()) {
            throw new Fail(400, "该手机号已注册");
        }
        codes.put(s(req, "type") + ":" + mobile, String.format("%06d", (++nextId * 7919) % 1000000));
        keep("sendVerifyCode", req);
        return null;
    }

    JsonElement register(JsonObject req) {
        String mobile = s(req, "mobile");
        needPhone(mobile);
        if (s(req, "pwd").length() < 6) {
            throw new Fail(400, "密码长度不可小于6位");
        }
        needCode(req, "reg_vcode");
        if (!where("users", "mobile", mobile).isEmpty()) {
            throw new Fail(400, "该手机号已注册");
        }
        JsonObject u = o("uid", "u" + (++nextId), "nickname", "车友" + mobile.substring(7), "mobile", mobile,
                "pwd", s(req, "pwd"), "head", "", "sex", 1, "province", "", "city", "", "area", "");
        db.getAsJsonArray("users").add(u);
        return userOut(u);
    }

    JsonElement login(JsonObject req) {
        for (JsonObject u : where("users", "mobile", s(req, "mobile"))) {
            if (!s(u, "pwd").isEmpty() && s(u, "pwd").equals(s(req, "pwd"))) {
                return userOut(u);
            }
        }
        throw new Fail(400, "手机号或密码错误");
    }

    JsonElement thirdPartyLogin(JsonObject req) {
        String openid = s(req, "type") + ":" + s(req, "openid");
        if (s(req, "openid").isEmpty()) {
            throw new Fail(400, "授权失败");
        }
        List<JsonObject> l = where("users", "openid", openid);
        if (!l.isEmpty()) {
            return userOut(l.get(0));
        }
        JsonObject u = o("uid", "u" + (++nextId), "openid", openid, "nickname", s(req, "nickname"), "head", s(req, "head"),
                "sex", 1, "province", "", "city", "", "area", "", "isThirdPartLogin", true);
        db.getAsJsonArray("users").add(u);
        return userOut(u);
    }

    JsonElement updatePhoneNum(JsonObject req) {
        JsonObject u = account(req);
        needPhone(s(req, "mobile"));
        needCode(req, "mbe_vcode");
        u.addProperty("mobile", s(req, "mobile"));
        return userOut(u);
    }

    JsonElement updateNickName(JsonObject req) {
        JsonObject u = account(req);
        String name = s(req, "nickname").trim();
        if (name.isEmpty() || name.length() > 16) {
            throw new Fail(400, "请输入1-16个字符");
        }
        u.addProperty("nickname", name);
        return userOut(u);
    }

    JsonElement updateRegion(JsonObject req) {
        JsonObject u = account(req);
        for (String k : new String[]{"province", "city", "area"}) {
            if (areaName(s(req, k)).isEmpty()) {
                throw new Fail(400, "地区不存在");
            }
        }
        for (String k : new String[]{"province", "city", "area"}) {
            u.addProperty(k, s(req, k));
        }
        return userOut(u);
    }

    JsonElement updateSex(JsonObject req) {
        JsonObject u = account(req);
        int sex = i(req, "sex", 0);
        if (sex != 1 && sex != 2) {
            throw new Fail(400, "性别不正确");
        }
        u.addProperty("sex", sex);
        return userOut(u);
    }

    JsonElement uploadAvatar(JsonObject req) {
        JsonObject u = account(req);
        try {
            Base64.getDecoder().decode(s(req, "img"));
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "图片格式错误");
        }
        keep("uploadAvatar", req);
        return o("imgurl", img("img/avatar-" + s(u, "uid") + "-" + (++nextId) + ".png"));
    }

    JsonElement updateHead(JsonObject req) {
        JsonObject u = account(req);
        u.addProperty("head", s(req, "head"));
        return userOut(u);
    }

    /** The user's favourites: art, car, series and reputation lists (kept under "favours" in the user). */
    JsonElement getFavourList(JsonObject req) {
        JsonObject f = account(req).getAsJsonObject("favours");
        JsonObject out = new JsonObject();
        for (String k : new String[]{"art", "car", "series", "reputation"}) {
            out.add(k, f != null && f.has(k) ? f.get(k) : new JsonArray());
        }
        return out;
    }

    JsonElement getHomeTabs(JsonObject req) {
        JsonArray menu = new JsonArray();
        for (JsonObject c : all("categories")) {
            menu.add(o("id", s(c, "id"), "name", s(c, "name")));
        }
        return o("menu", menu);
    }

    /** Favours the item {type: art|car|series|reputation, id, ...shown fields} for the user; answers its colId. */
    JsonElement addFavour(JsonObject req) {
        JsonObject u = account(req);
        String type = s(req, "type");
        if (!java.util.Arrays.asList("art", "car", "series", "reputation").contains(type) || s(req, "id").isEmpty()) {
            throw new Fail(400, "收藏类型不正确");
        }
        if (!u.has("favours")) {
            u.add("favours", new JsonObject());
        }
        if (!u.getAsJsonObject("favours").has(type)) {
            u.getAsJsonObject("favours").add(type, new JsonArray());
        }
        JsonObject f = req.deepCopy();
        f.remove("uid");
        f.remove("type");
        f.addProperty("colId", "c" + (++nextId));
        f.addProperty("colTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        u.getAsJsonObject("favours").getAsJsonArray(type).add(f);
        keep("addFavour", req);
        return o("id", s(f, "colId"));
    }

    /** Removes the user's favours whose colIds are listed in "ids" (comma-separated). */
    JsonElement deleteFavour(JsonObject req) {
        JsonObject f = account(req).getAsJsonObject("favours");
        List<String> ids = java.util.Arrays.asList(s(req, "ids").split(","));
        for (String k : new String[]{"art", "car", "series", "reputation"}) {
            if (f != null && f.has(k)) {
                for (java.util.Iterator<JsonElement> it = f.getAsJsonArray(k).iterator(); it.hasNext(); ) {
                    if (ids.contains(s(it.next().getAsJsonObject(), "colId"))) {
                        it.remove();
                    }
                }
            }
        }
        keep("deleteFavour", req);
        return null;
    }

    /** The system messages, newest first, 10 a page. */
    JsonElement getSystemMsgList(JsonObject req) {
        List<JsonObject> l = all("systemMsgs");
        java.util.Collections.reverse(l);
        return o("list", arr(page(l, i(req, "page", 1), 10)), "count", l.size(), "totalpage", (l.size() + 9) / 10);
    }
}
