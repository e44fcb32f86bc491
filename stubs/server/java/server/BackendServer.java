// Stand-in for the app's back end (each city's "area" server, g=App&m=..&a=..) and for the payment charge
// URL: answers every call by computing from its data (Data, seed.json) and the request.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class BackendServer {

    /** Path of OrderDetailActivity.CHARGE_URL; answered whatever the host. */
    static final String CHARGE_PATH = "/pingxx/pingpp-php-master/example/payapp.php";
    static final String[][] FILTERS = {{"house_shoujia_id", "price"}, {"house_fangxing_id", "fangxing"},
            {"house_chaoxiang_id", "chaoxiang"}, {"house_chuanquanmianji_id", "mianji"},
            {"house_louling_id", "louling"}, {"house_zhuangxiu_id", "zhuangxiu"}, {"house_fangyuanbiaoqian", "biaoqian"}};
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGM4gQMwDC0JAJwulgGh6TLjAAAAAElFTkSuQmCC");
    static final int PAGE = 10;

    private final Data data = Data.load();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final Random random = new Random();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Map<String, Object>> charges = new HashMap<>();
    private HttpServer http;

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String host() {
        return "http://127.0.0.1:" + port();
    }

    /** The value for the app's "area" setting: one city's server, its name as the first path segment. */
    public String baseUrl(String city) {
        try {
            return host() + "/" + URLEncoder.encode(city, "UTF-8") + "/index.php?";
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live data; change it inside synchronized (data()) while the server runs. */
    public Data data() {
        return data;
    }

    /** The last SMS code made for this phone, or null. */
    public String lastCode(String phone) {
        synchronized (data) {
            String[] c = codes.get(phone);
            return c == null ? null : c[0];
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer().start(Integer.parseInt(args[0]));
        for (Map<String, String> c : s.data().table("cities")) {
            System.out.println("[server] listening; area for " + c.get("city_name") + " = " + s.baseUrl(c.get("city_name")));
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Fields q = new Fields();
            form(uri.getRawQuery(), q);
            int status = 200;
            String type = "application/json; charset=utf-8";
            Object out;
            synchronized (data) {
                if (path.equals(CHARGE_PATH)) {
                    System.out.println("[server] charge " + body);
                    out = charge(body);
                    if (!(out instanceof Map) || !"charge".equals(((Map<?, ?>) out).get("object"))) {
                        status = 400;
                    }
                } else if (path.endsWith("/index.php")) {
                    Fields f = new Fields();
                    f.putAll(q);
                    if (body.trim().startsWith("{")) {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                            f.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                        }
                    } else {
                        form(body, f);
                    }
                    String route = q.v("m") + "/" + q.v("a");
                    System.out.println("[server] " + ex.getRequestMethod() + " " + route + " " + f);
                    out = api(route, f, path.substring(1, Math.max(1, path.lastIndexOf('/'))));
                } else if (path.startsWith("/img/")) {
                    type = "image/png";
                    out = PNG;
                } else if (path.startsWith("/desc/")) {
                    type = "text/html; charset=utf-8";
                    out = descPage(path.substring(6));
                } else if (path.startsWith("/pay/") && charges.containsKey(path.substring(5))) {
                    type = "text/html; charset=utf-8";
                    out = payPage(charges.get(path.substring(5)));
                } else if (path.equals(url(data.version().get("version_down")).replace(host(), ""))) {
                    type = "application/vnd.android.package-archive";
                    out = ("package " + data.version().get("version_no")).getBytes(StandardCharsets.UTF_8);
                } else {
                    status = 404;
                    type = "text/plain; charset=utf-8";
                    out = "not found";
                }
            }
            byte[] bytes = out instanceof byte[] ? (byte[]) out
                    : (out instanceof String ? (String) out : gson.toJson(out)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
                // headers were already sent
            }
        } finally {
            ex.close();
        }
    }

    static class Fields extends HashMap<String, String> {
        String v(String key) {
            String s = get(key);
            return s == null ? "" : s.trim();
        }
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
                // a malformed pair is skipped
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One city's server: the city is the base URL's first path segment. */
    private Object api(String route, Fields f, String city) {
        switch (route) {
            case "Index/getAreaHouseCountByCity":
                return areaCounts(f);
            case "Index/getRegionHouseCountByArea":
                return boundsCounts(f, false);
            case "Index/getPremisesHouseCountByRegion":
                return boundsCounts(f, true);
            case "Search/getParamsList":
                return ok(options());
            case "Search/index":
                return search(f, city);
            case "Search/getReginListByArea":
                return ok(regionList(f.v("area_id")));
            case "Search/getStationListByMetro":
                return ok(stationList(f.v("metro_id")));
            case "Search/getCityList":
                return ok(data.table("cities"));
            case "Details/view":
                return detail(f.v("house_id"), false);
            case "Port/sell_house_detail":
                return detail(f.v("house_id"), true);
            case "Details/getRateList":
                return ok(m("rate", data.table("rates")));
            case "Details/countResult":
                return loan(f);
            case "Sellhouse/getCodess":
                return sendCode(f.v("publish_tel"));
            case "Port/send_code":
                return sendCode(f.v("tel"));
            case "Port/login":
                return codeOk(f.v("tel"), f.v("code")) ? ok(m("tel", f.v("tel"))) : err("验证码错误或已过期");
            case "Findhouse/submitOrder":
                return submitOrder(f);
            case "Findhouse/orderDetail":
                return orderDetail(f);
            case "Findhouse/paySuccess":
                return paySuccess(f);
            case "Findhouse/orderList":
                return orderList(f.v("search_tel"));
            case "Port/add_house":
                return addHouse(f);
            case "Port/sell_house_list":
                return sellHouseList(f.v("tel"));
            case "Port/house_add_record":
                return addRecords(f.v("tel"));
            case "Port/show_house_record":
                return houseLogs(f.v("house_id"));
            case "Port/house_news":
                return houseNews(f.v("house_id"));
            case "About/version":
                return version();
            default:
                return err("未知接口：" + route);
        }
    }

    // ---- helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static Map<String, Object> ok(Object info) {
        return m("code", 200, "msg", "ok", "info", info);
    }

    static Map<String, Object> err(String msg) {
        return m("code", 400, "msg", msg, "data", msg, "info", null);
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static String s(String v) {
        return v == null ? "" : v;
    }

    static String fmt2(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** Ids of a comma list; "" and the "不限" id "0" mean no choice. */
    static Set<String> ids(String list) {
        Set<String> out = new LinkedHashSet<>();
        for (String x : s(list).split(",")) {
            if (!x.trim().isEmpty() && !x.trim().equals("0")) {
                out.add(x.trim());
            }
        }
        return out;
    }

    private String cfg(String key) {
        return s(data.config().get(key));
    }

    private String url(String v) {
        return v != null && v.startsWith("/") ? host() + v : s(v);
    }

    private Map<String, String> premises(Map<String, String> h) {
        return data.row("premises", "premises_id", h.get("premises_id"));
    }

    private Map<String, String> region(Map<String, String> p) {
        return data.row("regions", "region_id", p.get("premises_region"));
    }

    private Map<String, String> area(Map<String, String> p) {
        return data.row("areas", "area_id", p.get("premises_area"));
    }

    private List<Map<String, String>> sortedHouses() {
        List<Map<String, String>> list = new ArrayList<>(data.table("houses"));
        list.sort(Comparator.comparing((Map<String, String> h) -> s(h.get("house_alerttime")))
                .thenComparing(h -> toInt(h.get("house_id"), 0)).reversed());
        return list;
    }

    private List<Map<String, String>> housesWhere(String premisesKey, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> h : data.table("houses")) {
            if (s(value).equals(premises(h).get(premisesKey))) {
                out.add(h);
            }
        }
        return out;
    }

    private String cityOf(Map<String, String> h) {
        return area(premises(h)).get("area_city");
    }

    // ---- options and filters ----

    /** The option (property) id of a banded type whose [min, max) holds v, or "". */
    private String band(String type, double v) {
        for (Map<String, String> p : data.rows("properties", "property_type", type)) {
            if (num(p.get("min")) <= v && v < num(p.get("max"))) {
                return p.get("property_id");
            }
        }
        return "";
    }

    private String label(String propertyId) {
        Map<String, String> p = data.row("properties", "property_id", propertyId);
        return p == null ? "" : p.get("property_value");
    }

    private Map<String, Set<String>> attrs(Map<String, String> h) {
        Map<String, Set<String>> a = new HashMap<>();
        a.put("price", ids(band("price", num(h.get("house_totle")))));
        a.put("fangxing", ids(band("fangxing", num(h.get("shi")))));
        a.put("chaoxiang", ids(h.get("house_chaoxiang_id")));
        a.put("mianji", ids(band("mianji", num(h.get("house_chuanquanmianji")))));
        a.put("louling", ids(band("louling", num(cfg("louling_year")) - num(premises(h).get("premises_jungongshijian")))));
        a.put("zhuangxiu", ids(h.get("house_zhuangxiu_id")));
        a.put("biaoqian", ids(h.get("house_fangyuanbiaoqian")));
        return a;
    }

    private Map<String, Set<String>> filters(Fields f) {
        Map<String, Set<String>> out = new HashMap<>();
        for (String[] p : FILTERS) {
            out.put(p[1], ids(f.v(p[0])));
        }
        return out;
    }

    /** OR inside one field, AND across fields; tags match when any chosen tag is present. */
    private boolean matches(Map<String, String> h, Map<String, Set<String>> filters) {
        Map<String, Set<String>> a = attrs(h);
        for (Map.Entry<String, Set<String>> e : filters.entrySet()) {
            if (!e.getValue().isEmpty() && Collections.disjoint(e.getValue(), a.get(e.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private Map<String, Object> options() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String[] p : FILTERS) {
            List<Map<String, String>> rows = new ArrayList<>(data.rows("properties", "property_type", p[1]));
            rows.sort(Comparator.comparingInt(r -> toInt(r.get("property_order"), 0)));
            List<Object> list = new ArrayList<>();
            list.add(option("0", p[1], "不限", "0"));
            for (Map<String, String> r : rows) {
                list.add(option(r.get("property_id"), p[1], r.get("property_value"), r.get("property_order")));
            }
            out.put("property_" + p[1], list);
        }
        return out;
    }

    private static Map<String, Object> option(String id, String type, String value, String order) {
        return m("property_id", id, "property_type", type, "property_value", value, "property_delmark", "0",
                "property_index_show", "1", "property_order", order);
    }

    // ---- map counts ----

    private Object areaCounts(Fields f) {
        String city = f.v("city_name");
        if (data.row("cities", "city_name", city) == null) {
            return err("暂无" + city + "的房源数据");
        }
        Map<String, Set<String>> flt = filters(f);
        int count = 0;
        int filtered = 0;
        List<Object> list = new ArrayList<>();
        for (Map<String, String> a : data.rows("areas", "area_city", city)) {
            int total = 0;
            for (Map<String, String> h : housesWhere("premises_area", a.get("area_id"))) {
                count++;
                total += matches(h, flt) ? 1 : 0;
            }
            filtered += total;
            Map<String, Object> row = new LinkedHashMap<>(a);
            row.put("total", "" + total);
            list.add(row);
        }
        return ok(m("count", "" + count, "filterCount", "" + filtered, "area", list));
    }

    private Object boundsCounts(Fields f, boolean estates) {
        double minLat = num(f.v("minLatitude"));
        double maxLat = num(f.v("maxLatitude"));
        double minLon = num(f.v("minLongtitude"));
        double maxLon = num(f.v("maxLongtitude"));
        if (Double.isNaN(minLat + maxLat + minLon + maxLon)) {
            return err("可视范围参数错误");
        }
        Map<String, Set<String>> flt = filters(f);
        Map<String, Integer> perRegion = new HashMap<>();
        Map<String, Integer> perEstate = new HashMap<>();
        int filtered = 0;
        for (Map<String, String> h : data.table("houses")) {
            Map<String, String> p = premises(h);
            if (matches(h, flt)) {
                perRegion.merge(p.get("premises_region"), 1, Integer::sum);
                perEstate.merge(p.get("premises_id"), 1, Integer::sum);
                filtered += inside(p.get("premises_y"), p.get("premises_x"), minLat, maxLat, minLon, maxLon) ? 1 : 0;
            }
        }
        List<Object> list = new ArrayList<>();
        if (estates) {
            for (Map<String, String> p : data.table("premises")) {
                Integer total = perEstate.get(p.get("premises_id"));
                if (total != null && inside(p.get("premises_y"), p.get("premises_x"), minLat, maxLat, minLon, maxLon)) {
                    list.add(m("premises_id", p.get("premises_id"), "premises_name", p.get("premises_name"),
                            "premises_x", p.get("premises_x"), "premises_y", p.get("premises_y"), "total", "" + total,
                            "premises_avgprice", "" + avgPrice(p.get("premises_id"))));
                }
            }
        } else {
            for (Map<String, String> r : data.table("regions")) {
                if (inside(r.get("region_latitude"), r.get("region_longitude"), minLat, maxLat, minLon, maxLon)) {
                    Map<String, Object> row = regionRow(r);
                    row.put("total", "" + perRegion.getOrDefault(r.get("region_id"), 0));
                    list.add(row);
                }
            }
        }
        String city = nearestCity((minLat + maxLat) / 2, (minLon + maxLon) / 2);
        int count = 0;
        for (Map<String, String> h : data.table("houses")) {
            count += city.equals(cityOf(h)) ? 1 : 0;
        }
        return ok(m("count", "" + count, "filterCount", "" + filtered, estates ? "premises" : "region", list));
    }

    private static boolean inside(String lat, String lon, double minLat, double maxLat, double minLon, double maxLon) {
        double y = num(lat);
        double x = num(lon);
        return y >= minLat && y <= maxLat && x >= minLon && x <= maxLon;
    }

    private String nearestCity(double lat, double lon) {
        String best = "";
        double bestD = Double.MAX_VALUE;
        for (Map<String, String> c : data.table("cities")) {
            double dy = num(c.get("city_latitude")) - lat;
            double dx = num(c.get("city_longtitude")) - lon;
            if (dx * dx + dy * dy < bestD) {
                bestD = dx * dx + dy * dy;
                best = c.get("city_name");
            }
        }
        return best;
    }

    private long danjia(Map<String, String> h) {
        return Math.round(num(h.get("house_totle")) * 10000 / num(h.get("house_chuanquanmianji")));
    }

    private long avgPrice(String premisesId) {
        long sum = 0;
        List<Map<String, String>> hs = data.rows("houses", "premises_id", premisesId);
        for (Map<String, String> h : hs) {
            sum += danjia(h);
        }
        return hs.isEmpty() ? 0 : Math.round((double) sum / hs.size());
    }

    // ---- list search ----

    private Object search(Fields f, String city) {
        Map<String, Set<String>> flt = filters(f);
        String[] words = f.v("searchVal").toLowerCase(Locale.ROOT).split("\\s+");
        Set<String> areaIds = ids(f.v("premises_area"));
        Set<String> regionIds = ids(f.v("region_id"));
        Set<String> stations = stationsOf(f.v("premises_metro_metro"));
        List<Map<String, String>> hits = new ArrayList<>();
        for (Map<String, String> h : sortedHouses()) {
            Map<String, String> p = premises(h);
            if (!city.equals(cityOf(h))
                    || !areaIds.isEmpty() && !areaIds.contains(p.get("premises_area"))
                    || !regionIds.isEmpty() && !regionIds.contains(p.get("premises_region"))
                    || stations != null && Collections.disjoint(stations, metroLinks(p).keySet())
                    || !matches(h, flt)) {
                continue;
            }
            String text = (p.get("premises_name") + " " + h.get("house_name") + " " + region(p).get("region_name") + " "
                    + area(p).get("area_name") + " " + p.get("premises_dizhi")).toLowerCase(Locale.ROOT);
            boolean found = true;
            for (String w : words) {
                found &= text.contains(w);
            }
            if (found) {
                hits.add(h);
            }
        }
        int page = Math.max(1, toInt(f.v("prv"), 1));
        int n = hits.size();
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> h : hits.subList(Math.min(n, (page - 1) * PAGE), Math.min(n, page * PAGE))) {
            rows.add(house(h));
        }
        Map<String, Object> info = m("page", m("prv", page, "pagenum", (n + PAGE - 1) / PAGE, "size", PAGE, "num", n),
                "area", areaTree(city), "metro", metroTree(city));
        info.putAll(options());
        info.put("house", rows);
        return ok(info);
    }

    /** null = no metro filter; a line id = all its stations; a station id = that station. */
    private Set<String> stationsOf(String metroId) {
        if (ids(metroId).isEmpty()) {
            return null;
        }
        Map<String, String> row = data.row("metro", "metro_id", metroId);
        Set<String> out = new LinkedHashSet<>();
        out.add(metroId);
        if (row != null && "0".equals(row.get("metro_line"))) {
            for (Map<String, String> st : data.rows("metro", "metro_line", metroId)) {
                out.add(st.get("metro_id"));
            }
        }
        return out;
    }

    /** Station id -> distance in metres, from the estate's "metro" list ("101:400,102:1200"). */
    private static Map<String, String> metroLinks(Map<String, String> p) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String link : s(p.get("metro")).split(",")) {
            String[] kv = link.split(":");
            if (kv.length == 2) {
                out.put(kv[0].trim(), kv[1].trim());
            }
        }
        return out;
    }

    private Map<String, Object> regionRow(Map<String, String> r) {
        Map<String, Object> row = new LinkedHashMap<>(r);
        row.remove("trend");
        return row;
    }

    private List<Object> regionList(String areaId) {
        List<Object> list = new ArrayList<>();
        list.add(m("region_id", "0", "region_name", "不限"));
        for (Map<String, String> r : data.rows("regions", "region_area", areaId)) {
            list.add(regionRow(r));
        }
        return list;
    }

    private List<Object> stationList(String lineId) {
        List<Map<String, String>> rows = new ArrayList<>(data.rows("metro", "metro_line", lineId));
        rows.sort(Comparator.comparingInt(r -> toInt(r.get("metro_num"), 0)));
        List<Object> list = new ArrayList<>();
        list.add(m("metro_id", lineId, "metro_name", "不限", "metro_line", lineId, "metro_delmark", "0", "metro_num", "0"));
        list.addAll(rows);
        return list;
    }

    private List<Object> areaTree(String city) {
        List<Object> list = new ArrayList<>();
        list.add(m("area_id", "0", "area_name", "不限", "region", new ArrayList<>()));
        for (Map<String, String> a : data.rows("areas", "area_city", city)) {
            Map<String, Object> row = new LinkedHashMap<>(a);
            row.put("region", regionList(a.get("area_id")));
            list.add(row);
        }
        return list;
    }

    private List<Object> metroTree(String city) {
        List<Object> list = new ArrayList<>();
        list.add(m("metro_id", "0", "metro_name", "不限", "metro_line", "0", "metro_delmark", "0", "metro_num", "0",
                "metro", new ArrayList<>()));
        List<Map<String, String>> lines = new ArrayList<>(data.rows("metro", "metro_city", city));
        lines.sort(Comparator.comparingInt(r -> toInt(r.get("metro_num"), 0)));
        for (Map<String, String> line : lines) {
            Map<String, Object> row = new LinkedHashMap<>(line);
            row.put("metro", stationList(line.get("metro_id")));
            list.add(row);
        }
        return list;
    }

    // ---- house detail ----

    private List<String> pictures(Map<String, String> h) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= toInt(h.get("pics"), 3); i++) {
            out.add(host() + "/img/h" + h.get("house_id") + "_" + i + ".png");
        }
        return out;
    }

    private static String layout(Map<String, String> h) {
        return s(h.get("shi")) + "室" + s(h.get("ting")) + "厅";
    }

    /** One house joined with its estate, region, agent and option labels (the *_id fields carry labels). */
    private Map<String, Object> house(Map<String, String> h) {
        Map<String, String> p = premises(h);
        Map<String, String> r = region(p);
        String id = h.get("house_id");
        double floor = num(h.get("house_louceng_pre"));
        double floors = num(h.get("house_louceng_totle"));
        List<String> pics = pictures(h);
        List<Object> tags = new ArrayList<>();
        for (String t : ids(h.get("house_fangyuanbiaoqian"))) {
            tags.add(m("property_value", label(t)));
        }
        List<Object> metro = new ArrayList<>();
        for (Map.Entry<String, String> e : metroLinks(p).entrySet()) {
            Map<String, String> st = data.row("metro", "metro_id", e.getKey());
            Map<String, String> line = data.row("metro", "metro_id", st.get("metro_line"));
            metro.add(m("metro_name", st.get("metro_name"), "premises_metro_distance", e.getValue(),
                    "metro_line", line.get("metro_name")));
        }
        List<String> premisesPics = Arrays.asList(host() + "/img/p" + p.get("premises_id") + "_1.png",
                host() + "/img/p" + p.get("premises_id") + "_2.png");
        String video = s(h.get("house_video"));
        return m("house_id", id, "house_bianhao", String.format(Locale.US, "FY%06d", toInt(id, 0)),
                "house_name", s(h.get("house_name")),
                "house_desc", h.get("house_desc") != null ? h.get("house_desc") : s(p.get("premises_jianjie")),
                "house_totle", h.get("house_totle"), "house_danjia", "" + danjia(h),
                "house_chuanquanmianji", h.get("house_chuanquanmianji"),
                "house_shoujia_id", label(band("price", num(h.get("house_totle")))),
                "house_chuanquanmianji_id", label(band("mianji", num(h.get("house_chuanquanmianji")))),
                "house_louling_id", label(band("louling", num(cfg("louling_year")) - num(p.get("premises_jungongshijian")))),
                "house_fangxing_id", layout(h), "house_huxing_id", layout(h),
                "house_chaoxiang_id", label(h.get("house_chaoxiang_id")),
                "house_zhuangxiu_id", label(h.get("house_zhuangxiu_id")),
                "house_dianti_id", floors >= 7 ? "有电梯" : "无电梯",
                "house_jianzhuleixing_id", floor <= floors / 3 ? "低楼层" : floor <= floors * 2 / 3 ? "中楼层" : "高楼层",
                "house_louceng_id", floors <= 6 ? "多层" : floors <= 11 ? "小高层" : "高层",
                "house_yongtu_id", h.get("house_yongtu") != null ? h.get("house_yongtu") : "普通住宅",
                "house_louceng_pre", h.get("house_louceng_pre"), "house_louceng_totle", h.get("house_louceng_totle"),
                "house_fangyuanbiaoqian", s(h.get("house_fangyuanbiaoqian")), "house_fangyuanbiaoqian_list", tags,
                "house_alerttime", s(h.get("house_alerttime")), "house_pictures", pics.isEmpty() ? "" : pics.get(0),
                "house_video", video.isEmpty() || video.equals("-1") ? "-1" : url(video),
                "house_tel", s(h.get("house_tel")), "desc_url", host() + "/desc/" + id,
                "premises_id", p.get("premises_id"), "premises_name", p.get("premises_name"),
                "premises_area", p.get("premises_area"), "premises_region", p.get("premises_region"),
                "premises_dizhi", p.get("premises_dizhi"), "premises_jungongshijian", p.get("premises_jungongshijian"),
                "premises_chanquannianxian", p.get("premises_chanquannianxian"), "premises_jianjie", p.get("premises_jianjie"),
                "premises_pictures", premisesPics, "premises_x", p.get("premises_x"), "premises_y", p.get("premises_y"),
                "region_id", r.get("region_id"), "region_name", r.get("region_name"), "area_name", area(p).get("area_name"),
                "premises_metro_list", metro);
    }

    private Object detail(String id, boolean seller) {
        Map<String, String> h = data.row("houses", "house_id", id);
        if (h == null) {
            return err("房源不存在");
        }
        Map<String, String> p = premises(h);
        Map<String, Object> house = house(h);
        List<Object> pics = new ArrayList<>();
        List<String> urls = pictures(h);
        for (int i = 0; i < urls.size(); i++) {
            pics.add(m("pictures_id", id + "0" + (i + 1), "pictures_src", urls.get(i), "pictures_house", id,
                    "pictures_num", "" + (i + 1), "pictures_premises", p.get("premises_id")));
        }
        List<Object> premisesPics = new ArrayList<>();
        for (Object u : (List<?>) house.get("premises_pictures")) {
            premisesPics.add(m("pictures_premises_src", u));
        }
        List<Object> others = new ArrayList<>();
        for (Map<String, String> o : data.rows("houses", "premises_id", p.get("premises_id"))) {
            if (!o.get("house_id").equals(id)) {
                others.add(m("house_id", o.get("house_id"), "house_name", o.get("house_name"),
                        "house_pictures", pictures(o).isEmpty() ? "" : pictures(o).get(0), "premises_name", p.get("premises_name"),
                        "house_totle", o.get("house_totle"),
                        "house_totle_price", "" + Math.round(num(o.get("house_totle")) * 10000),
                        "house_fangxing", layout(o), "premises_dizhi", p.get("premises_dizhi"),
                        "house_chuanquanmianji", o.get("house_chuanquanmianji")));
            }
        }
        Map<String, Object> shareInfo = m("title", house.get("house_name"), "imgUrl", house.get("house_pictures"),
                "desc", p.get("premises_name") + " " + layout(h) + " " + h.get("house_chuanquanmianji") + "㎡ "
                        + h.get("house_totle") + "万", "link", house.get("desc_url"));
        Map<String, Object> share = m("info", shareInfo);
        Map<String, Object> info = m("dec", m("contact_tel", cfg("contact_tel"),
                        "totle_other", fmt2(num(h.get("house_totle")) * num(cfg("other_rate"))), "totle_self", cfg("self_fee")),
                "house", house, "pictures", pics, "premises_pictures", premisesPics, "trend", trend(p),
                "house_premises", others, "share", share);
        if (seller) {
            Map<String, String> agent = data.row("agents", "admin_id", h.get("admin_id"));
            info.put("admin_name", agent == null ? "" : agent.get("admin_name"));
            info.put("admin_mobile", agent == null ? "" : agent.get("admin_mobile"));
            share.put("key", m("appkey_android", cfg("appkey_android"),
                    "appkey_ios", cfg("appkey_ios"), "weixin", m("appkey", cfg("wx_appkey"), "appsecret", cfg("wx_appsecret"))));
        }
        return ok(info);
    }

    /** The estate's and its region's monthly prices over the same months. */
    private Map<String, Object> trend(Map<String, String> p) {
        List<String> dates = csv(cfg("trend_months"));
        List<String> years = new ArrayList<>();
        List<String> months = new ArrayList<>();
        for (String d : dates) {
            years.add(d.substring(0, 4));
            months.add("" + toInt(d.substring(5), 0));
        }
        return m("trend_title", cfg("trend_title"), "premises_price", series(p.get("trend"), dates.size()),
                "region_price", series(region(p).get("trend"), dates.size()),
                "trend_date", dates, "trend_year", years, "trend_mouth", months);
    }

    private static List<String> series(String prices, int months) {
        List<String> out = csv(prices);
        return out.subList(0, Math.min(months, out.size()));
    }

    static List<String> csv(String list) {
        List<String> out = new ArrayList<>();
        for (String x : s(list).split(",")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    private String descPage(String id) {
        Map<String, String> h = data.row("houses", "house_id", id);
        if (h == null) {
            return "<html><body>房源不存在</body></html>";
        }
        Map<String, Object> o = house(h);
        return "<html><head><meta charset=\"utf-8\"><title>" + o.get("house_name") + "</title></head><body><h3>"
                + o.get("house_name") + "</h3><p>" + o.get("house_desc") + "</p><p>" + o.get("premises_name") + "："
                + o.get("premises_jianjie") + o.get("premises_dizhi") + "</p></body></html>";
    }

    // ---- loans ----

    private Object loan(Fields f) {
        String cat = f.v("category");
        int types = toInt(f.v("types"), 0);
        String[] rates = f.v("rates").split(",");
        double[] amounts;
        double[] yearly;
        if (cat.equals("0")) {
            amounts = new double[]{num(f.v("totleqs")), num(f.v("totleqg"))};
            yearly = new double[]{num(rates[0]), rates.length > 1 ? num(rates[1]) : Double.NaN};
        } else if (cat.equals("1") || cat.equals("2")) {
            amounts = new double[]{num(f.v("totle"))};
            yearly = new double[]{num(rates[0])};
        } else {
            return err("贷款类型错误");
        }
        double years = num(f.v("years"));
        int n = (int) Math.round(years * 12);
        boolean bad = types != 1 && types != 2 || !(years > 0) || n < 1 || n > 1200;
        double principal = 0;
        for (int i = 0; i < amounts.length; i++) {
            bad |= !(amounts[i] >= 0) || !(yearly[i] >= 0);
            principal += amounts[i] * 10000;
        }
        if (bad || !(principal > 0)) {
            return err("请输入正确的贷款金额、年限和利率");
        }
        double[] month = new double[n];
        for (int i = 0; i < amounts.length; i++) {
            double p = amounts[i] * 10000;
            double r = yearly[i] / 100 / 12;
            double fixed = r == 0 ? p / n : p * r * Math.pow(1 + r, n) / (Math.pow(1 + r, n) - 1);
            for (int k = 0; k < n; k++) {
                month[k] += types == 1 ? fixed : p / n + (p - k * p / n) * r;
            }
        }
        double sum = 0;
        List<Object> list = new ArrayList<>();
        for (double v : month) {
            sum += v;
            list.add(m("monkeys", fmt2(v)));
        }
        return ok(m("totle", fmt2(principal / 10000), "totle_lixi", fmt2((sum - principal) / 10000),
                "totle_huankuan", fmt2(sum / 10000), "mon_num", "" + n, "mon_monkey", fmt2(month[0]),
                "mon_monkey_list", list));
    }

    // ---- codes, orders, payment, seller side ----

    private Object sendCode(String tel) {
        if (!tel.matches("\\d{11}")) {
            return err("手机号码格式不正确");
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(tel, new String[]{code, "" + System.currentTimeMillis()});
        System.out.println("[server] SMS code for " + tel + ": " + code);
        return ok(m("tel", tel));
    }

    private boolean codeOk(String tel, String code) {
        String[] c = codes.get(tel);
        return c != null && c[0].equals(code)
                && System.currentTimeMillis() - Long.parseLong(c[1]) <= num(cfg("code_minutes")) * 60000;
    }

    private Object submitOrder(Fields f) {
        String tel = f.v("search_tel");
        if (!codeOk(tel, f.v("code_num"))) {
            return err("验证码错误或已过期");
        }
        if (f.v("search_name").isEmpty() || f.v("search_dec").isEmpty()) {
            return err("请填写称呼和找房需求");
        }
        int next = 1;
        for (Map<String, String> o : data.table("orders")) {
            next = Math.max(next, toInt(o.get("search_id"), 0) + 1);
        }
        Map<String, String> o = new LinkedHashMap<>();
        o.put("search_id", "" + next);
        o.put("search_name", f.v("search_name"));
        o.put("search_tel", tel);
        o.put("search_dec", f.v("search_dec"));
        o.put("search_pay_o", "SO" + now("yyyyMMdd") + String.format(Locale.US, "%04d", next));
        o.put("svrproduct_name", cfg("product"));
        o.put("search_createtime", now("yyyy-MM-dd HH:mm"));
        o.put("search_state", "0");
        data.table("orders").add(o);
        return ok(m("search_id", o.get("search_id"), "search_pay_o", o.get("search_pay_o")));
    }

    private Map<String, String> order(Fields f) {
        Map<String, String> o = data.row("orders", "search_id", f.v("search_id"));
        return o != null && o.get("search_tel").equals(f.v("search_tel")) ? o : null;
    }

    private Object orderDetail(Fields f) {
        Map<String, String> o = order(f);
        return o == null ? err("订单不存在") : ok(o);
    }

    private Object paySuccess(Fields f) {
        Map<String, String> o = order(f);
        if (o == null) {
            return err("订单不存在");
        }
        o.put("search_state", "1");
        return ok(m("search_id", o.get("search_id"), "search_state", "1"));
    }

    private Object orderList(String tel) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> o : data.rows("orders", "search_tel", tel)) {
            if ("1".equals(o.get("search_state"))) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingInt((Map<String, String> o) -> toInt(o.get("search_id"), 0)).reversed());
        return list.isEmpty() ? err("您还没有成功支付的订单") : ok(list);
    }

    /** The charge call: a charge object whose credential for the channel is this server's pay page. */
    private Object charge(String body) {
        JsonObject req;
        try {
            req = JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            return err("请求格式错误");
        }
        String channel = req.has("channel") ? req.get("channel").getAsString() : "";
        String orderNo = req.has("cart_order_o") ? req.get("cart_order_o").getAsString() : "";
        long amount = req.has("amount") ? req.get("amount").getAsLong() : 0;
        Map<String, String> o = data.row("orders", "search_pay_o", orderNo);
        if (channel.isEmpty() || amount <= 0 || o == null) {
            return err("订单不存在或参数错误");
        }
        String id = "ch_" + Long.toHexString(System.currentTimeMillis()) + (charges.size() + 1);
        String payUrl = host() + "/pay/" + id;
        Map<String, Object> charge = m("id", id, "object", "charge", "created", System.currentTimeMillis() / 1000,
                "livemode", false, "paid", false, "channel", channel, "order_no", orderNo, "amount", amount,
                "currency", "cny", "subject", o.get("svrproduct_name"), "body", o.get("search_dec"),
                "credential", m("object", "credential", channel, channel.equals("qgbc_wap") ? m("url", payUrl) : payUrl));
        charges.put(id, charge);
        return charge;
    }

    /**
     * The page only shows the charge's subject, order number, amount and channel. The amount is
     * turned from cents into yuan, so 2990 shows as 29.90. It takes no payment and changes neither
     * the charge's "paid" flag nor the order's state.
     */
    private static String payPage(Map<String, Object> c) {
        return "<html><head><meta charset=\"utf-8\"><title>支付</title></head><body><h3>" + c.get("subject")
                + "</h3><p>订单号：" + c.get("order_no") + "</p><p>金额：¥" + fmt2(((Number) c.get("amount")).longValue() / 100.0)
                + "</p><p>渠道：" + c.get("channel") + "</p><p>测试支付页，不会扣款。</p></body></html>";
    }

    private Object addHouse(Fields f) {
        String tel = f.v("tel");
        if (!codeOk(tel, f.v("code"))) {
            return err("验证码错误或已过期");
        }
        String[] keys = {"publish_name", "publish_house", "publish_area", "publish_price", "publish_huxing_shi",
                "publish_huxing_ting", "publish_louceng_ceng", "publish_louceng_totle", "publish_direction"};
        Map<String, String> rec = new LinkedHashMap<>();
        rec.put("tel", tel);
        for (String k : keys) {
            if (f.v(k).isEmpty()) {
                return err("请填写完整的房源信息");
            }
            rec.put(k, f.v(k));
        }
        rec.put("publish_state", "0");
        rec.put("publish_createtime", now("yyyy-MM-dd HH:mm:ss"));
        data.table("publish").add(rec);
        return ok(m("publish_house", rec.get("publish_house"), "publish_state", "0"));
    }

    private Object sellHouseList(String tel) {
        if (tel.isEmpty()) {
            return err("请先登录");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, String> h : sortedHouses()) {
            if (tel.equals(h.get("house_tel"))) {
                List<String> pics = pictures(h);
                list.add(m("premises_id", h.get("premises_id"), "premises_name", premises(h).get("premises_name"),
                        "house_id", h.get("house_id"), "house_name", h.get("house_name"),
                        "house_pictures", pics.isEmpty() ? "" : pics.get(0), "house_totle", h.get("house_totle"),
                        "house_mianji", h.get("house_chuanquanmianji"), "house_fangxing", layout(h)));
            }
        }
        return ok(m("house_list", list));
    }

    /** Rows of a table for one key, newest first by a time field (later rows first on ties). */
    private List<Map<String, String>> newest(String table, String key, String value, String timeKey) {
        List<Map<String, String>> list = data.rows(table, key, value);
        Collections.reverse(list);
        list.sort(Comparator.comparing((Map<String, String> r) -> s(r.get(timeKey))).reversed());
        return list;
    }

    private Object addRecords(String tel) {
        return tel.isEmpty() ? err("请先登录") : ok(m("records", newest("publish", "tel", tel, "publish_createtime")));
    }

    private Object houseLogs(String houseId) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> l : newest("logs", "house_id", houseId, "createtime")) {
            Map<String, String> a = data.row("agents", "admin_id", l.get("admin_id"));
            list.add(m("admin_name", a == null ? "" : a.get("admin_name"), "publish_log_createtime", l.get("createtime"),
                    "publish_log_admin_id", l.get("admin_id"), "house_id", houseId,
                    "admin_mobile", a == null ? "" : a.get("admin_mobile")));
        }
        return ok(m("records", list));
    }

    private Object houseNews(String houseId) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> n : newest("news", "house_id", houseId, "createtime")) {
            Map<String, String> a = data.row("agents", "admin_id", n.get("admin_id"));
            list.add(m("type", toInt(n.get("type"), 0), "admin_name", a == null ? "" : a.get("admin_name"),
                    "createtime", n.get("createtime"), "old_total", s(n.get("old_total")), "new_total", s(n.get("new_total"))));
        }
        return list.isEmpty() ? err("暂无房源动态") : ok(m("records", list));
    }

    // ---- version ----

    /** version_code carries {"version_no":<code>} as text, which MainActivity.checkVersion reads. */
    private Object version() {
        Map<String, String> v = data.version();
        return ok(m("version_code", gson.toJson(m("version_no", toInt(v.get("version_code"), 0))),
                "version_no", s(v.get("version_no")), "version_down", url(v.get("version_down")),
                "version_update_desc", s(v.get("version_update_desc")),
                "version_force_update", s(v.get("version_force_update"))));
    }
}
