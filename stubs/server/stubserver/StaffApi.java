// Replacement for the app's backend API, used by tests and the start launcher: login, own user,
// password reset, version, manager dashboard, rankings, system notices and the staff inbox.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static stubserver.ApiServer.ApiError;
import static stubserver.ApiServer.Req;
import static stubserver.ApiServer.DAY;
import static stubserver.ApiServer.bool;
import static stubserver.ApiServer.day;
import static stubserver.ApiServer.integer;
import static stubserver.ApiServer.is;
import static stubserver.ApiServer.num;
import static stubserver.ApiServer.str;
import static stubserver.ApiServer.strings;

/**
 * Registers sixteen POST handlers on an ApiServer that answer from its in-memory tables: login
 * issues a random hex token kept in the server's token map, and most other handlers find the
 * caller through s.me or s.user before reading or changing rows. Password reset needs captcha to
 * have stored a six-digit code for that mobile; a matching code is removed, the new password is
 * written and every token held by that user is dropped. Rankings are counted live from customer
 * creation days, sorted by count descending and numbered from one, and staffRank matches this
 * week's and last week's lists by user id to add each change. Notices and the inbox come newest
 * first, and reading a message sets isread to 1, which takes it out of the unread count.
 */
final class StaffApi {
    private final ApiServer s;
    private final Random random = new Random();

    private StaffApi(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer s) {
        StaffApi a = new StaffApi(s);
        s.post("user/login", a::login);
        s.post("userInfo/getUserInfoById", r -> a.userInfo(s.me(r)));
        s.post("userInfo/updateUserDetail", a::updateUser);
        s.post("userInfo/qrcode", a::qrCode);
        s.post("userInfo/sms/captcha", a::captcha);
        s.post("userInfo/sms/findpwd", a::findPassword);
        s.post("version/getAndroidVersion", a::version);
        s.post("userInfo/management/selectCount", a::managementCount);
        s.post("customerAgent/selectWeekAuthRank", a::weekAuth);
        s.post("customerAgent/userRankWeek", a::userRankWeek);
        s.post("customerAgent/userRankIfs", a::staffRank);
        s.post("customerAgent/selectRegionalRank", a::regionalRank);
        s.post("sysNotice/getSysNoticeList", a::notices);
        s.post("userNotice/getUserNoticeList", a::messages);
        s.post("userNotice/updateUserNotice", a::readMessage);
        s.post("userNotice/getUserNoticeCount", a::unreadCount);
    }

    /** The staff member's QR code picture, made on first request. */
    private Object qrCode(Req r) {
        JsonObject u = s.me(r);
        if (str(u, "qrCodeImg").isEmpty()) {
            u.addProperty("qrCodeImg", "http://127.0.0.1:" + s.port() + "/files/qr_" + str(u, "userId").toLowerCase() + ".png");
        }
        return s.obj("qrcode", str(u, "qrCodeImg"));
    }

    JsonObject userInfo(JsonObject u) {
        return ApiServer.pick(u, "userId", "userName", "userMobile", "customerHeadimg", "userRole", "userRoleName",
                "userAgentCode", "userAgentId", "userAgentName", "qrCodeImg");
    }

    private Object login(Req r) {
        String account = r.s("mobile");
        String password = r.s("password");
        if (account.isEmpty()) throw new ApiError("请输入账号");
        if (password.isEmpty()) throw new ApiError("请输入密码");
        JsonObject u = s.find("users", "userMobile", account);
        if (u == null) throw new ApiError("账号不存在");
        if (!ApiServer.passwordMatches(str(u, "password"), password)) throw new ApiError("密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, str(u, "userId"));
        if (!r.s("clientId").isEmpty()) u.addProperty("clientId", r.s("clientId"));
        return s.obj("userid", str(u, "userId"), "rolecode", str(u, "userRole"), "accessToken", token,
                "storeid", str(u, "userAgentId"), "token", token, "isalipay", 0, "iswxpay", 0, "expiresIn", 7 * 24 * 3600);
    }

    private Object updateUser(Req r) {
        JsonObject u = s.me(r);
        u.addProperty("customerHeadimg", r.need("headimg"));
        return userInfo(u);
    }

    private JsonObject userByMobile(String mobile) {
        JsonObject u = s.find("users", "userMobile", mobile);
        if (u == null) throw new ApiError("该手机号未注册");
        return u;
    }

    private Object captcha(Req r) {
        String mobile = r.need("mobile");
        if (r.s("checkCode").isEmpty()) throw new ApiError("缺少参数：checkCode");
        userByMobile(mobile);
        String code = String.format("%06d", random.nextInt(1_000_000));
        s.captchas.put(mobile, code);
        return s.obj("success", "验证码已发送", "code", "", "error", "");
    }

    private Object findPassword(Req r) {
        String mobile = r.need("mobile");
        String captcha = r.need("captcha");
        String password = r.need("password");
        JsonObject u = userByMobile(mobile);
        if (!captcha.equals(s.captchas.get(mobile))) return s.obj("success", "", "code", "", "error", "验证码错误");
        s.captchas.remove(mobile);
        u.addProperty("password", password);
        s.tokens.values().removeIf(id -> id.equals(str(u, "userId")));
        return s.obj("success", "密码修改成功，请重新登录", "code", "", "error", "");
    }

    private Object version(Req r) {
        String type = r.s("type");
        JsonObject best = null;
        for (JsonObject v : s.rows("versions", v -> type.isEmpty() || type.equals(str(v, "type")))) {
            if (best == null || str(v, "createtime").compareTo(str(best, "createtime")) > 0) best = v;
        }
        if (best == null) throw new ApiError("没有版本信息");
        return ApiServer.pick(best, "id", "ver", "url", "description", "createtime", "flag");
    }

    // ------------------------------------------------------------ manager dashboard and ranks

    private Object managementCount(Req r) {
        String agentId = str(s.agent(r), "id");
        String userId = str(s.user(r), "userId");
        List<JsonObject> customers = s.rows("customers", c -> agentId.equals(str(c, "agentId")));
        double sum = 0;
        for (JsonObject o : s.rows("orders", o -> agentId.equals(str(o, "agentId")) && integer(o, "state") == 2)) sum += num(o, "price");
        long auth = customers.stream().filter(c -> integer(c, "isauth") == 1).count();
        // the counts of the lists they open (orders/selectUserOrder, customerCoupon/selectCouponList): the user's own
        long returns = s.rows("orders", o -> userId.equals(str(o, "userId")) && "1".equals(str(o, "type"))).size();
        long sales = s.rows("orders", o -> userId.equals(str(o, "userId")) && "2".equals(str(o, "type"))).size();
        long writeOffs = s.rows("writeOffs", w -> userId.equals(str(w, "userId"))).size();
        return s.obj("userIsauth", String.valueOf(auth), "salesCount", String.valueOf(sales),
                "sumPrice", String.format("%.2f", sum), "userCounponCount", String.valueOf(writeOffs),
                "orderCount", String.valueOf(returns), "customerCount", String.valueOf(customers.size()));
    }

    /** Cars certified per day over the last seven days, in the caller's store. */
    private Object weekAuth(Req r) {
        String agentId = str(s.user(r), "userAgentId");
        JsonArray week = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            String d = LocalDate.now().minusDays(i).format(DAY);
            int n = 0;
            for (JsonObject car : s.rows("cars", c -> bool(c, "isAuth") && d.equals(day(str(c, "authTime"))))) {
                JsonObject owner = s.find("customers", "customerId", str(car, "customerId"));
                if (owner != null && agentId.equals(str(owner, "agentId"))) n++;
            }
            week.add(s.obj("date", d, "sumcustomer", n));
        }
        return s.obj("newWeek", week);
    }

    /** New customers brought in by each staff user of the store, between from (inclusive) and to (exclusive) days ago. */
    private List<JsonObject> staffRanking(String agentId, int fromDaysAgo, int toDaysAgo) {
        String from = LocalDate.now().minusDays(fromDaysAgo).format(DAY);
        String to = LocalDate.now().minusDays(toDaysAgo).format(DAY);
        JsonObject agent = s.find("agents", "id", agentId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : s.rows("users", u -> agentId.equals(str(u, "userAgentId")))) {
            int n = s.rows("customers", c -> str(u, "userId").equals(str(c, "userId"))
                    && day(str(c, "createtime")).compareTo(from) >= 0 && day(str(c, "createtime")).compareTo(to) < 0).size();
            list.add(s.obj("id", str(u, "userId"), "userName", str(u, "userName"), "name", str(u, "userName"),
                    "userImg", str(u, "customerHeadimg"), "mobile", str(u, "userMobile"), "storeName", str(agent, "name"),
                    "regional", str(agent, "region"), "location", str(agent, "cityName"), "count", n, "sumcustomer", n));
        }
        list.sort(Comparator.comparingInt((JsonObject o) -> -integer(o, "count")));
        for (int i = 0; i < list.size(); i++) list.get(i).addProperty("ranking", i + 1);
        return list;
    }

    private Object userRankWeek(Req r) {
        JsonObject u = s.user(r);
        List<JsonObject> ranking = staffRanking(str(u, "userAgentId"), 6, -1);
        for (JsonObject o : ranking) {
            if (str(o, "id").equals(str(u, "userId"))) return s.obj("rankId", str(o, "ranking"), "userId", str(u, "userId"));
        }
        throw new ApiError("用户不在排名中");
    }

    private Object staffRank(Req r) {
        JsonObject u = s.user(r);
        String agentId = str(s.agent(r), "id");
        List<JsonObject> thisWeek = staffRanking(agentId, 6, -1);
        List<JsonObject> lastWeek = staffRanking(agentId, 13, 6);
        String rank = "";
        for (JsonObject o : thisWeek) {
            if (str(o, "id").equals(str(u, "userId"))) rank = str(o, "ranking");
            for (JsonObject last : lastWeek) {
                if (str(last, "id").equals(str(o, "id"))) {
                    o.addProperty("lastWeekRanking", integer(last, "ranking"));
                    o.addProperty("thisWeekChange", integer(last, "ranking") - integer(o, "ranking"));
                }
            }
        }
        return s.obj("rankId", rank.isEmpty() ? 0 : Integer.parseInt(rank), "userId", str(u, "userId"),
                "newWeek", ApiServer.list(thisWeek), "lastWeek", ApiServer.list(lastWeek));
    }

    /** Stores of the region by customers this week: the others from the seed, this store counted live. */
    private Object regionalRank(Req r) {
        JsonObject agent = s.need("agents", "id", str(s.user(r), "userAgentId"), "门店");
        String from = LocalDate.now().minusDays(6).format(DAY);
        int mine = s.rows("customers", c -> str(agent, "id").equals(str(c, "agentId"))
                && day(str(c, "createtime")).compareTo(from) >= 0).size();
        List<JsonObject> list = new ArrayList<>();
        list.add(s.obj("id", str(agent, "id"), "storeName", str(agent, "name"), "regional", str(agent, "region"), "weekCount", mine));
        list.addAll(s.rows("regionalRanks"));
        list.sort(Comparator.comparingInt((JsonObject o) -> -integer(o, "weekCount")));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i);
            rows.add(s.obj("ranking", i + 1, "id", str(o, "id"), "storeName", str(o, "storeName"), "name", str(o, "storeName"),
                    "regional", str(o, "regional"), "count", integer(o, "weekCount"), "sumcustomer", integer(o, "weekCount"),
                    "userName", "", "mobile", ""));
        }
        return s.page(r, rows);
    }

    // ------------------------------------------------------------ notices and inbox

    private Object notices(Req r) {
        String userId = str(s.me(r), "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : s.rows("notices")) {
            rows.add(s.obj("id", str(n, "id"), "title", str(n, "title"), "img", str(n, "img"), "issueTime", str(n, "issueTime"),
                    "isRead", strings(n, "readBy").contains(userId)));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "issueTime")).reversed());
        return s.page(r, rows);
    }

    private List<JsonObject> inbox(Req r) {
        String userId = str(s.user(r), "userId");
        List<JsonObject> rows = s.rows("userMessages", m -> userId.equals(str(m, "userId")));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createtime")).reversed());
        return rows;
    }

    private Object messages(Req r) {
        String type = r.s("type");
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject m : inbox(r)) {
            if (!is(str(m, "type"), type)) continue;
            JsonObject o = ApiServer.pick(m, "id", "type", "title", "content", "createtime", "isread", "orderId");
            o.addProperty("user_id", str(m, "userId"));
            list.add(o);
        }
        return ApiServer.list(list);
    }

    private Object readMessage(Req r) {
        JsonObject m = s.need("userMessages", "id", r.need("id"), "消息");
        m.addProperty("isread", 1);
        return "success";
    }

    private Object unreadCount(Req r) {
        return String.valueOf(inbox(r).stream().filter(m -> integer(m, "isread") == 0).count());
    }
}
