// 应用后台的替身（stand-in for the app's backend）：在 127.0.0.1 上按 TempAPI 的路径答题，数据在内存中，由 seed.json 初始化。
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台替身：start(port) 启动（0 为任意空闲端口），url() 为其地址，stop() 停止，codeFor(phone) 为最近一次发给该手机的验证码，
 * requests() 为收到的请求。
 * 路径为 TempAPI 中写的路径（/edumap/...）；含 /private/ 的接口要校验 museId、museOnlineTag、musePwd。
 */
public class BackendServer {
    static final int PAGE_SIZE = 10;
    private static final String[] ORDER_ROW = {"gId", "image", "name", "modeNum", "price", "totalPrice"};

    interface Api {
        JsonObject call(Map<String, String> p) throws Exception;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private ExecutorService pool;
    private String url;
    private String onlineTag;
    private int fileSeq;
    private JsonObject account, store, wallet, cert, version;
    private JsonArray storeTypes, showImages, orders, records, courseTypes, courses, ads;

    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.url = "http://127.0.0.1:" + b.server.getAddress().getPort();
        b.load();
        b.routes();
        b.pool = Executors.newCachedThreadPool();
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** 收到的每个请求：方法与地址（含查询串），按到达先后 */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public static void main(String[] args) throws IOException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("backend listening on " + b.url());
    }

    // ---------------- 数据 ----------------

    private void load() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) in = new FileInputStream(System.getProperty("backend.seed", "stubs/server/java/backend/seed.json"));
        String text;
        try (InputStream s = in) {
            text = new String(readAll(s), StandardCharsets.UTF_8).replace("{server}", url);
        }
        JsonObject seed = new JsonParser().parse(text).getAsJsonObject(); // 宽松解析，允许首行注释
        account = seed.getAsJsonObject("account");
        store = seed.getAsJsonObject("store");
        wallet = seed.getAsJsonObject("wallet");
        cert = seed.getAsJsonObject("certification");
        version = seed.getAsJsonObject("version");
        storeTypes = seed.getAsJsonArray("storeTypes");
        showImages = seed.getAsJsonArray("showImages");
        orders = seed.getAsJsonArray("orders");
        records = seed.getAsJsonArray("accountRecords");
        courseTypes = seed.getAsJsonArray("courseTypes");
        courses = seed.getAsJsonArray("courses");
        ads = seed.getAsJsonArray("ads");
        seedPictures(seed);
        files.put("app-release.apk", Pictures.apk());
    }

    /** 初始数据里出现的图片名都能下载到一张生成的小 PNG */
    private void seedPictures(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) seedPictures(en.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) seedPictures(x);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            for (String n : e.getAsString().split(",")) {
                if (!n.contains("/") && n.matches("(?i).+\\.(png|jpe?g)")) files.put(n, Pictures.png(n));
            }
        }
    }

    // ---------------- 接口 ----------------

    private void routes() {
        String pub = "/edumap/app/public/appstore/", mall = "/edumap/app/private/appstore/mall/";
        apis.put(pub + "mall/storeLogin.do", p -> {
            if (!str(account, "museUserName").equals(p.get("museUserName"))) return fail("账号不存在");
            if (!str(account, "password").equals(p.get("musePwd"))) return fail("密码错误");
            onlineTag = UUID.randomUUID().toString().replace("-", "");
            JsonObject r = pick(account, "museId", "museStoreId", "museUserName", "musePhone", "museName", "museImage");
            r.addProperty("museOnlineTag", onlineTag);
            return ok("登录成功", r);
        });
        apis.put(pub + "system/forgetPwdCode.do", p -> {
            String phone = p.get("phone");
            if (!str(account, "musePhone").equals(phone)) return fail("该手机号未注册");
            String code = String.format("%06d", (int) (Math.random() * 1000000));
            codes.put(phone, code);
            System.out.println("[短信] 发往 " + phone + "：您的验证码是 " + code);
            JsonObject r = new JsonObject();
            r.add("mstoId", account.get("museStoreId"));
            return ok("验证码已发送", r);
        });
        apis.put(pub + "mall/resetPassword.do", p -> {
            JsonObject bad = checkCode(p);
            if (bad != null) return bad;
            return setPassword(p.get("newPwd"), "密码重置成功");
        });
        apis.put(mall + "updateMemberUserPwd.do", p -> {
            if (!str(account, "password").equals(p.get("originPwd"))) return fail("原密码错误");
            JsonObject bad = checkCode(p);
            if (bad != null) return bad;
            return setPassword(p.get("newPwd"), "密码修改成功，请重新登录");
        });
        apis.put("/edumap/app/public/system/queryVerConfiguration.do", p ->
                str(version, "typeVer").equals(p.get("typeVer")) ? ok("查询成功", pick(version, "versionCode", "path")) : fail("暂无版本信息"));
        apis.put("/edumap/app/public/mall/queryAdvertismentById.do", p -> {
            JsonObject ad = find(ads, "id", p.get("Id"));
            return ad == null ? fail("广告不存在") : ok("查询成功", ad);
        });
        apis.put(pub + "mall/getMallStoreTypeList.do", p -> ok("查询成功", storeTypes));
        apis.put(pub + "mall/findMallGoodsTypeList.do", p -> ok("查询成功", courseTypes));

        // 机构信息与图片
        apis.put(mall + "getInfomation.do", p -> ok("查询成功", store));
        apis.put(mall + "updateMallStore.do", p -> {
            copy(p, store, "mstoAddress", "mstoPhone", "mstoOpenTime", "mstoCloseTime", "mstoContent", "mstoImage", "mstoName",
                    "mstoQq", "mstoSimpleName", "mstoTelephone", "mstoTypeOne", "mstoWebsite", "mstoLng", "mstoLat");
            return ok("修改成功");
        });
        apis.put(mall + "getMallStoreMultiImage.do", p -> ok("查询成功", pick(store, "mstoMultiImage")));
        apis.put(mall + "updateMallStoreImg.do", p -> {
            store.addProperty("mstoMultiImage", String.join(",", names(p.get("strImg"))));
            return ok("上传成功");
        });
        apis.put(mall + "deleteMallStoreImg.do", p -> {
            List<String> left = names(str(store, "mstoMultiImage"));
            left.removeAll(names(p.get("strImg")));
            store.addProperty("mstoMultiImage", String.join(",", left));
            return ok("删除成功");
        });
        apis.put(mall + "getMallStoreShowImg.do", p -> ok("查询成功", showImages));
        apis.put(mall + "saveMallStoreExtends.do", p -> {
            long id = maxId(showImages, "msexId");
            for (String n : names(p.get("imgName"))) {
                JsonObject o = new JsonObject();
                o.addProperty("msexId", ++id);
                o.addProperty("msexUrl", n);
                showImages.add(o);
            }
            return ok("上传成功");
        });
        apis.put(mall + "deleteMallStoreShowImg.do", p -> {
            List<String> gone = names(p.get("strMsexId")); // 展示图片的 msexId 或图片名
            JsonArray left = new JsonArray();
            for (JsonElement e : showImages) {
                JsonObject o = e.getAsJsonObject();
                if (!gone.contains(str(o, "msexId")) && !gone.contains(str(o, "msexUrl"))) left.add(o);
            }
            showImages = left;
            return ok("删除成功");
        });

        // 用户资料与认证
        apis.put(mall + "getMyData.do", p -> {
            JsonObject r = new JsonObject();
            r.add("image", account.get("museImage"));
            r.add("name", account.get("museName"));
            r.add("phone", account.get("musePhone"));
            r.add("status", cert.get("msceStatus"));
            return ok("查询成功", r);
        });
        apis.put(mall + "updateMemberData.do", p -> {
            if (p.containsKey("name")) account.addProperty("museName", p.get("name"));
            if (p.containsKey("image")) account.addProperty("museImage", p.get("image"));
            return ok("修改成功");
        });
        apis.put(mall + "getMallStoreCertification.do", p -> ok("查询成功", cert));
        apis.put(mall + "updateMallStoreCertification.do", p -> {
            if (cert.get("msceStatus").getAsInt() == 2) return fail("已认证通过的机构不能修改");
            copy(p, cert, "legalPerson", "lpIdCard", "msceIdcardFront", "msceIdcardBack", "msceLicense", "msceQualification",
                    "bankAccount", "openBank", "accoutName");
            cert.addProperty("msceStatus", 1);
            return ok("提交成功，请等待审核");
        });

        // 钱包
        apis.put(mall + "getMstoEpurse.do", p -> {
            JsonObject r = pick(cert, "openBank", "bankAccount");
            r.add("mstoEpurse", wallet.get("mstoEpurse"));
            return ok("查询成功", r);
        });
        apis.put(mall + "saveWithdrawal.do", p -> {
            BigDecimal money = new BigDecimal(p.get("money"));
            int balance = wallet.get("mstoEpurse").getAsInt();
            if (money.signum() <= 0) return fail("提现金额必须大于0");
            if (money.stripTrailingZeros().scale() > 0) return fail("提现金额须为整数");
            if (money.compareTo(BigDecimal.valueOf(balance)) > 0) return fail("余额不足");
            wallet.addProperty("mstoEpurse", balance - money.intValue());
            JsonObject rec = new JsonObject();
            rec.addProperty("ytdTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            rec.addProperty("name", "提现");
            rec.addProperty("money", money.negate().setScale(2));
            JsonArray all = new JsonArray();
            all.add(rec);
            all.addAll(records);
            records = all;
            return ok("提现申请已提交");
        });
        apis.put(mall + "getAccountInfoList.do", p -> ok("查询成功", page(records, p)));

        // 订单
        apis.put(mall + "getOrderList.do", p -> {
            String from = day(p.get("startTime")), to = day(p.get("overTime"));
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement e : orders) sorted.add(e.getAsJsonObject());
            sorted.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
            JsonArray rows = new JsonArray();
            for (JsonObject o : sorted) {
                String d = str(o, "time").substring(0, 10);
                if ((from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0)) rows.add(pick(o, ORDER_ROW));
            }
            return ok("查询成功", page(rows, p));
        });
        apis.put(mall + "getOrderDetails.do", p -> {
            JsonObject o = find(orders, "gId", p.get("gId"));
            if (o == null) return fail("订单不存在");
            JsonObject r = pick(o, "mordNo", "time", "image", "name", "modeNum", "price", "totalPrice", "userName", "phone",
                    "provinceName", "cityName", "areaName", "remark");
            return ok("查询成功", r);
        });

        // 课程
        String[] courseFields = {"mgooImage", "mgooName", "mgooContext", "mgooOrigPrice", "mgooPrice", "mgooAvaiClass", "mgooTypeId", "mgooMultiImage"};
        apis.put(mall + "getCourseDetails.do", p -> {
            JsonObject c = find(courses, "mgooId", p.get("mgooId"));
            return c == null ? fail("课程不存在") : ok("查询成功", c);
        });
        apis.put(mall + "addMallGoods.do", p -> {
            JsonObject c = new JsonObject();
            c.addProperty("mgooId", maxId(courses, "mgooId") + 1);
            c.addProperty("mgooStoreId", Long.parseLong(p.getOrDefault("mgooStoreId", str(store, "mstoId"))));
            c.addProperty("isCollect", 0);
            copy(p, c, courseFields);
            courses.add(c);
            return ok("添加成功");
        });
        apis.put(mall + "updateMallGoods.do", p -> {
            JsonObject c = find(courses, "mgooId", p.get("mgooId"));
            if (c == null) return fail("课程不存在");
            copy(p, c, courseFields);
            return ok("修改成功");
        });
        apis.put(mall + "deleteGoodsMultiImage.do", p -> {
            JsonObject c = find(courses, "mgooId", p.get("mgooId"));
            if (c == null) return fail("课程不存在");
            List<String> left = names(str(c, "mgooMultiImage"));
            left.removeAll(names(p.get("multiImage")));
            c.addProperty("mgooMultiImage", String.join(",", left));
            return ok("删除成功");
        });
    }

    private JsonObject checkCode(Map<String, String> p) {
        String phone = p.get("phone"), code = codes.get(p.get("phone"));
        if (!str(account, "musePhone").equals(phone)) return fail("手机号与账号不符");
        if (code == null || !code.equals(p.get("code"))) return fail("验证码错误");
        return null;
    }

    private JsonObject setPassword(String pwd, String msg) {
        if (pwd == null || pwd.isEmpty()) return fail("新密码不能为空");
        account.addProperty("password", pwd);
        codes.remove(str(account, "musePhone"));
        return ok(msg);
    }

    /** 私有接口的登录校验，不通过时返回答复 */
    private JsonObject checkLogin(Map<String, String> p) {
        if (!str(account, "museId").equals(p.get("museId"))) return fail("用户不存在，请重新登录");
        if (onlineTag == null || !onlineTag.equals(p.get("museOnlineTag"))) return fail("登录已失效，请重新登录");
        if (!str(account, "password").equals(p.get("musePwd"))) return fail("密码已修改，请重新登录");
        String sid = p.containsKey("mstoId") ? p.get("mstoId") : p.get("storeId");
        if (sid != null && !sid.equals(str(store, "mstoId"))) return fail("机构不存在");
        return null;
    }

    // ---------------- HTTP ----------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> p = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (path.equals("/edumap/common/file/download.do")) {
                byte[] f;
                synchronized (this) {
                    f = files.get(p.get("storeFileName"));
                }
                if (f == null) send(ex, 404, "text/plain;charset=UTF-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, Pictures.mime(p.get("storeFileName"), f), f);
                return;
            }
            JsonObject answer;
            synchronized (this) {
                if (path.equals("/edumap/common/file/uploadUEImg.do")) {
                    answer = upload(body, type);
                } else {
                    if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), p);
                    Api api = apis.get(path);
                    if (api == null) {
                        send(ex, 404, "application/json;charset=UTF-8", gson.toJson(fail("接口不存在")).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    answer = path.contains("/private/") ? checkLogin(p) : null;
                    if (answer == null) answer = api.call(p);
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(fail("服务器错误：" + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** multipart 上传：保存文件，答复保存名 title */
    private JsonObject upload(byte[] body, String type) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return fail("请选择文件");
        byte[] mark = ("--" + type.substring(bi + 9).replace("\"", "").split(";")[0]).getBytes(StandardCharsets.ISO_8859_1);
        String title = null;
        for (int i = indexOf(body, mark, 0); i >= 0; ) {
            int start = i + mark.length + 2, next = indexOf(body, mark, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            int fn = headers.indexOf("filename=\"");
            if (fn >= 0) {
                String name = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
                int dot = name.lastIndexOf('.');
                title = System.currentTimeMillis() + "_" + (++fileSeq) + (dot >= 0 ? name.substring(dot).toLowerCase() : ".jpg");
                files.put(title, Arrays.copyOfRange(body, head + 4, next - 2));
            }
            i = next;
        }
        if (title == null) return fail("请选择文件");
        JsonObject r = ok("上传成功");
        r.addProperty("title", title);
        return r;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            p.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    // ---------------- 工具 ----------------

    private static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", 1);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject ok(String msg, JsonElement result) {
        JsonObject o = ok(msg);
        o.add("result", result);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = ok(msg);
        o.addProperty("flag", 0);
        return o;
    }

    /** 分页：page 从 1 开始，每页 PAGE_SIZE 条 */
    private static JsonObject page(JsonArray all, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) rows.add(all.get(i));
        JsonObject r = new JsonObject();
        r.add("rows", rows);
        return r;
    }

    /** yyyy-MM-dd（月、日可不补零）规范成 yyyy-MM-dd；空为不限 */
    private static String day(String s) throws ParseException {
        if (s == null || s.trim().isEmpty()) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(f.parse(s.trim()));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k));
        return r;
    }

    /** 把请求里有的字段写进对象；原值是数字的按数字存 */
    private static void copy(Map<String, String> p, JsonObject o, String... keys) {
        for (String k : keys) {
            if (!p.containsKey(k)) continue;
            String v = p.get(k);
            JsonElement old = o.get(k);
            boolean number = k.matches("mgoo(Orig)?Price|mgooTypeId|mstoTypeOne|mstoLng|mstoLat")
                    || (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber());
            o.add(k, number && !v.isEmpty() ? new JsonPrimitive(new BigDecimal(v)) : new JsonPrimitive(v));
        }
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static long maxId(JsonArray a, String key) {
        long m = 0;
        for (JsonElement e : a) m = Math.max(m, e.getAsJsonObject().get(key).getAsLong());
        return m;
    }

    /** 逗号分隔的名字，去掉空项 */
    private static List<String> names(String s) {
        List<String> r = new ArrayList<>();
        if (s != null) for (String n : s.split(",")) if (!n.trim().isEmpty()) r.add(n.trim());
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
