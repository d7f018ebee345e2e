// Replacement for the app's backend API, used by tests and the start launcher: the cloud shop
// ("yd": shop, goods, activities, goods orders and delivery, shares, business card), areas, and the
// IM account and address book.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ApiServer.ApiError;
import static stubserver.ApiServer.DAY;
import static stubserver.ApiServer.Req;
import static stubserver.ApiServer.contains;
import static stubserver.ApiServer.day;
import static stubserver.ApiServer.integer;
import static stubserver.ApiServer.is;
import static stubserver.ApiServer.now;
import static stubserver.ApiServer.num;
import static stubserver.ApiServer.str;
import static stubserver.ApiServer.today;

/**
 * Answers the cloud shop routes from the ApiServer's tables (shops, goods, ydOrders, shareRecords,
 * businessCards, wxCodes, customers, users, addressBook, areas); each handler returns a JSON value
 * or a plain string, and a rejected request throws ApiError.
 */
final class CloudShopApi {
    private final ApiServer s;
    /**
     * Customer lookups and level names, shared by the delivery list, the order detail and the
     * address book.
     */
    private final CustomerApi customers;

    private CloudShopApi(ApiServer s) {
        this.s = s;
        this.customers = new CustomerApi(s);
    }

    /**
     * Every route closes over the one CloudShopApi built here; paths that answer alike, such as
     * the two program-code paths or the two delivery lists, point at the same handler.
     */
    static void register(ApiServer s) {
        CloudShopApi a = new CloudShopApi(s);
        // Provinces are the areas whose parentId is "0"; cities and counties take their parent's
        // id from the request.
        s.get("yd/staticArea/getProvince", r -> a.areas("0"));
        s.get("yd/staticArea/getCity", r -> a.areas(r.need("parentId")));
        s.get("yd/staticArea/getCounty", r -> a.areas(r.need("parentId")));
        s.get("yd/ydShopInfo/todayPerformance", a::todayPerformance);
        // The stored shop row is deep copied, so later changes to the response object cannot reach
        // the table.
        s.get("yd/ydShopInfo/getYdShopInfoByShopId/{shopId}", r -> a.shopOf(r.need("shopId")).deepCopy());
        s.post("yd/ydShopInfo/getWeChatProgramCode", a::programCode);
        s.post("yd/ydGoodsInfo/getWeChatProgramCode", a::programCode);
        s.get("yd/ydGoodsInfo/getYdGoodsInfoListByApp", a::goods);
        s.get("yd/lotteryActivity/getLotteryActivityList", a::activities);
        s.post("yd/ydShopPerformance/getTodayShareRecord", a::todayShares);
        s.post("yd/ydShopPerformance/addShareRecord", a::addShare);
        s.post("yd/ydOrderInfo/orderAllList", a::ordersByGoods);
        // Among the caller's shop orders, dfhNumAll counts deliverStatus 1 and dthNumAll counts
        // deliverStatus 2.
        s.post("yd/ydOrderInfo/orderNum", r -> {
            List<JsonObject> orders = a.orders(r);
            return s.obj("dfhNumAll", orders.stream().filter(o -> integer(o, "deliverStatus") == 1).count(),
                    "dthNumAll", orders.stream().filter(o -> integer(o, "deliverStatus") == 2).count());
        });
        s.post("yd/ydOrderInfo/orderDeliverList", a::deliverList);
        s.post("yd/ydOrderInfo/goodsOrderList", a::deliverList);
        // The order id may be sent under either orderId or id.
        s.post("yd/ydOrderInfo/appOrderDetail", r -> a.orderDetail(a.order(r.need("orderId", "id"))));
        s.post("yd/ydOrderInfo/appOrderDeliver", a::deliver);
        s.post("yd/ydOrderInfo/countYdOrder", a::countOrders);
        s.post("yd/ydOrderInfo/orderListByCustomerId", a::customerOrders);
        s.post("yd/userBusinessCard/save", a::saveCard);
        s.get("yd/userBusinessCard/getByUserId", a::card);

        s.get("yd/ydCustomerServiceInfo/getYdCustomerServiceInfoByStaffAccountId", a::imAccount);
        s.post("yd/ydCustomerInfo/getCustomerInfoByHxName", a::imHeads);
        s.post("yd/ydCustomerService/addToAddressBook", a::addContact);
        s.post("yd/ydCustomerService/getAddressBookMobile", a::contacts);
        s.post("yd/ydCustomerService/deleteAddressBookCustomer", a::removeContact);
    }

    private JsonArray areas(String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject a : s.rows("areas", a -> parentId.equals(str(a, "parentId")))) list.add(ApiServer.pick(a, "id", "name", "parentId"));
        return list;
    }

    /** The shop by agent id or shop code. */
    private JsonObject shopOf(String id) {
        // A shop matches when the id equals its agentId or its shopCode; the first match in table
        // order wins, and no match throws ApiError naming the id.
        for (JsonObject shop : s.rows("shops")) if (id.equals(str(shop, "agentId")) || id.equals(str(shop, "shopCode"))) return shop;
        throw new ApiError("云店不存在：" + id);
    }

    /** The caller's shop: by shopId / agentId in the request, else by the user's store. */
    private JsonObject shop(Req r) {
        String id = r.s("shopId", "agentId", "shopCode");
        // An id that is also some user's userId is not taken as a shop key; then, as with no id at
        // all, the shop is the one whose agentId is the current user's userAgentId.
        if (!id.isEmpty() && s.find("users", "userId", id) == null) return shopOf(id);
        return shopOf(str(s.user(r), "userAgentId"));
    }

    private Object todayPerformance(Req r) {
        JsonObject shop = shop(r);
        // Today's orders of this shop, matched on the calendar day of payTime, not createTime.
        List<JsonObject> today = s.rows("ydOrders", o -> str(o, "shopCode").equals(str(shop, "shopCode")) && today().equals(day(str(o, "payTime"))));
        // Buyers are distinct customerIds, so three orders from one customer count as one buyer.
        long buyers = today.stream().map(o -> str(o, "customerId")).distinct().count();
        int pay = 0;
        // Each payPrice is cut to an int before it is added, so prices 9.9 and 0.5 sum to 9, not
        // 10.
        for (JsonObject o : today) pay += (int) num(o, "payPrice");
        return s.obj("custoemrCount", buyers, "orderCount", today.size(), "payPrice", pay);
    }

    /** A mini-program code picture for the page, kept so the same page gets the same code. */
    private Object programCode(Req r) {
        String type = r.need("type");
        // The cache key joins type, pid, uid, url and current with "|"; a request that differs in
        // any one of them gets a new picture url.
        String key = type + "|" + r.s("pid") + "|" + r.s("uid") + "|" + r.s("url") + "|" + r.s("current");
        JsonObject known = s.find("wxCodes", "key", key);
        if (known != null) return str(known, "url");
        // A new code points at this server's own port under /files/wxcode, named by nextId with
        // the type as prefix, and is stored so the next identical request returns it.
        String url = "http://127.0.0.1:" + s.port() + "/files/wxcode/" + s.nextId(type + "-") + ".png";
        s.insert("wxCodes", s.obj("key", key, "url", url, "time", now()));
        return url;
    }

    /**
     * Copies the goods fields the app lists; headerImg repeats thumbCodes, selected starts false,
     * and a missing wechatCode is sent as "".
     */
    private JsonObject goodsView(JsonObject g) {
        JsonObject o = ApiServer.pick(g, "id", "shopCode", "goodsSales", "goodsPrice", "goodsCode", "goodsName", "thumbCodes",
                "proSalesPrice", "isProSales", "wechatCode");
        o.addProperty("headerImg", str(g, "thumbCodes"));
        o.addProperty("selected", false);
        if (!o.has("wechatCode")) o.addProperty("wechatCode", "");
        return o;
    }

    /** Goods of the shop: type 2 = new (listed within 30 days); name filters. */
    private Object goods(Req r) {
        JsonObject shop = shop(r);
        // Only type "2" limits the list to new goods; any other value, or none, lists them all.
        boolean onlyNew = "2".equals(r.s("type"));
        String name = r.s("name", "goodsName");
        // A goods row counts as new when the day of its createTime compares at or after this
        // string, the day 30 days before today.
        String since = LocalDate.now().minusDays(30).format(DAY);
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> list = s.rows("goods", g -> str(g, "shopCode").equals(str(shop, "shopCode")) && contains(str(g, "goodsName"), name)
                && (!onlyNew || day(str(g, "createTime")).compareTo(since) >= 0));
        // Newest first by createTime, compared as text.
        list.sort(Comparator.comparing((JsonObject g) -> str(g, "createTime")).reversed());
        for (JsonObject g : list) rows.add(goodsView(g));
        return s.page(r, rows);
    }

    private Object activities(Req r) {
        // Only the caller's agent's activities; showStatus empty or "-1" lists every one, any
        // other value must equal the row's showStatus.
        String agentId = str(s.agent(r), "id");
        String show = r.s("showStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : s.rows("activities", a -> agentId.equals(str(a, "agentId")) && (show.isEmpty() || "-1".equals(show) || show.equals(str(a, "showStatus"))))) {
            // Rows are deep copied so the paged reply does not share objects with the table.
            rows.add(a.deepCopy());
        }
        return s.page(r, rows);
    }

    private Object todayShares(Req r) {
        String userId = str(s.user(r), "userId");
        // Slots 1 to 3 count store, goods and activity shares by their shareType; slot 0 stays 0
        // and any other type is not counted.
        int[] n = new int[4];
        for (JsonObject x : s.rows("shareRecords", x -> userId.equals(str(x, "userId")) && today().equals(day(str(x, "createTime"))))) {
            int type = integer(x, "shareType");
            if (type >= 1 && type <= 3) n[type]++;
        }
        return s.obj("shareStoreNum", n[1], "shareGoodsNum", n[2], "shareActivityNum", n[3]);
    }

    private Object addShare(Req r) {
        // A missing shareType defaults to 0 and is rejected like any value outside 1 to 3, before
        // anything is written.
        int type = r.i("shareType", 0);
        if (type < 1 || type > 3) throw new ApiError("参数错误：shareType");
        // The share is stored for the current user with whichever shop, goods or activity
        // reference was sent; shareChannelType defaults to 1.
        s.insert("shareRecords", s.obj("userId", str(s.user(r), "userId"), "shareType", type, "ydShopCode", r.s("ydShopCode"),
                "ydGoodsCode", r.s("ydGoodsCode"), "ydActivityId", r.s("ydActivityId"), "shareChannelType", r.i("shareChannelType", 1),
                "createTime", now()));
        return "success";
    }

    // ------------------------------------------------------------ goods orders

    private List<JsonObject> orders(Req r) {
        // All orders of the caller's shop, newest payTime first; the order count, grouped list,
        // delivery list and pending count all start from this list.
        JsonObject shop = shop(r);
        List<JsonObject> list = s.rows("ydOrders", o -> str(o, "shopCode").equals(str(shop, "shopCode")));
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "payTime")).reversed());
        return list;
    }

    private JsonObject order(String id) {
        return s.need("ydOrders", "id", id, "订单");
    }

    private JsonObject goodsOf(JsonObject o) {
        // An order whose goods row is gone gets an empty object, so the views below read from it
        // instead of from null.
        JsonObject g = s.find("goods", "goodsCode", str(o, "goodsCode"));
        return g == null ? new JsonObject() : g;
    }

    private Object ordersByGoods(Req r) {
        // LinkedHashMap keeps one row per goodsCode in the order its first order appears, which is
        // newest payTime first.
        Map<String, JsonObject> byGoods = new LinkedHashMap<>();
        for (JsonObject o : orders(r)) {
            JsonObject g = goodsOf(o);
            // The first order of a goods code fixes the row's name and image and its starting
            // deliverType, with all four counters at 0.
            JsonObject row = byGoods.computeIfAbsent(str(o, "goodsCode"), k -> s.obj("goodsCode", k, "goodsName", str(g, "goodsName"),
                    "headerImg", str(g, "thumbCodes"), "deliverType", integer(o, "deliverType"), "dfhNum", 0, "dthNum", 0, "yfhNum", 0, "ythNum", 0));
            // deliverStatus picks the counter to raise, clamped to 0..4: status 3 raises yfhNum, 0
            // or below picks "" and raises nothing, 7 counts as 4 (ythNum).
            String key = new String[]{"", "dfhNum", "dthNum", "yfhNum", "ythNum"}[Math.max(0, Math.min(4, integer(o, "deliverStatus")))];
            // Below, deliverType is OR-ed over all orders of the goods, so one order of type 1 and
            // one of type 2 give 3.
            if (!key.isEmpty()) row.addProperty(key, integer(row, key) + 1);
            // 1 = picked up in the shop, 2 = sent by courier, 3 = goods sold both ways
            row.addProperty("deliverType", integer(row, "deliverType") | integer(o, "deliverType"));
        }
        for (JsonObject row : byGoods.values()) {
            // Counters are rewritten as JSON strings before paging, so the app receives "2" rather
            // than 2.
            for (String k : new String[]{"dfhNum", "dthNum", "yfhNum", "ythNum"}) row.addProperty(k, str(row, k));
        }
        return s.page(r, new ArrayList<>(byGoods.values()));
    }

    private JsonObject deliverView(JsonObject o) {
        JsonObject c = customers.customer(str(o, "customerId"));
        JsonObject g = goodsOf(o);
        // One delivery row joins the order's id, quantity, times and status with the customer's
        // name, head image and level and the goods' name, image and model.
        return s.obj("id", o.get("id"), "customerName", str(c, "name"), "headImg", str(c, "headimg"), "headerImg", str(g, "thumbCodes"),
                "level", integer(c, "level"), "goodsName", str(g, "goodsName"), "modelName", str(g, "modelName"),
                "payGoodsNum", integer(o, "payGoodsNum"), "payTime", str(o, "payTime"), "deliverTime", str(o, "deliverTime"),
                "receiveTime", str(o, "receiveTime"), "deliverStatus", integer(o, "deliverStatus"));
    }

    private Object deliverList(Req r) {
        String status = r.s("deliverStatus");
        String goods = r.s("goodsCode");
        List<JsonObject> rows = new ArrayList<>();
        // Rows keep the newest-payTime-first order of orders() and pass only when both the status
        // and the goods filter accept them.
        for (JsonObject o : orders(r)) {
            if (is(str(o, "deliverStatus"), status) && is(str(o, "goodsCode"), goods)) rows.add(deliverView(o));
        }
        return s.page(r, rows);
    }

    private JsonObject orderDetail(JsonObject o) {
        JsonObject c = customers.customer(str(o, "customerId"));
        JsonObject g = goodsOf(o);
        // The shop comes from the order's shopCode through shopOf, so an order whose shop is gone
        // makes the detail throw ApiError.
        JsonObject shop = shopOf(str(o, "shopCode"));
        // Keeps the order's own fields, then adds customer, goods and shop fields; customerCode
        // holds the customer's customerId and dealerId the shop's agentId.
        JsonObject v = ApiServer.pick(o, "id", "orderCode", "orderState", "deliverStatus", "deliverType", "payType", "goodsCode", "goodsPrice",
                "proSalesPrice", "payGoodsNum", "mailPrice", "payPrice", "orderRemarks", "payTime", "createTime", "takedName", "takedPhone",
                "takedAddress", "deliverCumName", "deliverCode", "deliverTime", "deliverName", "receiveTime", "shopCode");
        v.addProperty("customerCode", str(c, "customerId"));
        v.addProperty("customerName", str(c, "name"));
        v.addProperty("mobile", str(c, "mobile"));
        v.addProperty("level", integer(c, "level"));
        v.addProperty("headImg", str(c, "headimg"));
        v.addProperty("headerImg", str(g, "thumbCodes"));
        v.addProperty("goodsName", str(g, "goodsName"));
        v.addProperty("modelName", str(g, "modelName"));
        v.addProperty("goodsType", integer(g, "goodsType"));
        v.addProperty("shopName", str(shop, "shopName"));
        v.addProperty("dealerId", str(shop, "agentId"));
        return v;
    }

    /** Ships a paid order (status 1) by courier: status 3 with courier, tracking number and time. */
    private Object deliver(Req r) {
        // Every check comes before any write: no tracking number, or a status other than 1, throws
        // ApiError and leaves the order as it was.
        JsonObject o = order(r.need("orderId", "id"));
        String code = r.s("deliverCode");
        if (code.isEmpty()) throw new ApiError("请输入物流单号");
        if (integer(o, "deliverStatus") != 1) throw new ApiError("该订单不是待发货状态");
        JsonObject u = s.user(r);
        // orderState is set to 3 along with deliverStatus, and deliverName records the current
        // user's userName.
        o.addProperty("deliverStatus", 3);
        o.addProperty("orderState", 3);
        o.addProperty("deliverCumName", r.s("deliverCumName"));
        o.addProperty("deliverCode", code);
        o.addProperty("deliverTime", now());
        o.addProperty("deliverName", str(u, "userName"));
        // The reply is a notice-style object about the shipped order, not the order itself.
        return s.obj("id", str(o, "id"), "title", "订单已发货", "img", "", "issueTime", now(), "isRead", false);
    }

    private Object countOrders(Req r) {
        String customerId = r.s("customerId");
        // With a customerId the count covers all that customer's orders in any shop and status;
        // without one it counts only the caller's shop orders awaiting delivery (status 1).
        if (!customerId.isEmpty()) {
            customers.customer(customerId);
            return s.obj("ydOrderNum", s.rows("ydOrders", o -> customerId.equals(str(o, "customerId"))).size());
        }
        return s.obj("ydOrderNum", orders(r).stream().filter(o -> integer(o, "deliverStatus") == 1).count());
    }

    private Object customerOrders(Req r) {
        // One customer's orders across all shops, newest createTime first, each in the full detail
        // form, which throws if an order's shop is missing.
        JsonObject c = customers.customer(r.need("customerId"));
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> list = s.rows("ydOrders", o -> str(o, "customerId").equals(str(c, "customerId")));
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        for (JsonObject o : list) rows.add(orderDetail(o));
        return s.page(r, rows);
    }

    // ------------------------------------------------------------ business card

    private static final String[] CARD_KEYS = {"name", "mobile", "headImg", "position", "wechatNumber", "fixedPhone", "email", "province",
            "provincename", "city", "cityname", "area", "areaname", "address", "personalProfile", "goodFlag", "adviserStatus", "goodList"};

    /**
     * Rejects an empty name and any mobile that is not 11 digits starting with 1, before the card
     * is looked up.
     */
    private Object saveCard(Req r) {
        JsonObject u = s.user(r);
        if (r.s("name").isEmpty()) throw new ApiError("请输入姓名");
        if (!r.s("mobile").matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
        JsonObject card = s.find("businessCards", "userId", str(u, "userId"));
        // The first save creates the card from the user's head image and role name, with goodFlag
        // "0", adviserStatus "1" and an empty goodList.
        if (card == null) {
            card = s.insert("businessCards", s.obj("id", s.nextId("BC"), "userId", str(u, "userId"), "headImg", str(u, "customerHeadimg"),
                    "position", str(u, "userRoleName"), "goodFlag", "0", "adviserStatus", "1", "goodList", ""));
        }
        // Only CARD_KEYS that r.p has overwrite the card, so a partial save keeps the other
        // fields.
        for (String k : CARD_KEYS) if (r.p.has(k)) card.addProperty(k, r.s(k));
        card.addProperty("agentId", str(u, "userAgentId"));
        card.addProperty("agentName", str(u, "userAgentName"));
        // shopOf throws ApiError when the user's agent has no shop; by then the card row is
        // already inserted and updated.
        card.addProperty("shopCode", str(shopOf(str(u, "userAgentId")), "shopCode"));
        card.addProperty("ydShopFlag", 1);
        return "保存成功";
    }

    private Object card(Req r) {
        JsonObject u = s.user(r);
        JsonObject card = s.find("businessCards", "userId", str(u, "userId"));
        // Without a stored card the reply is built from the user's own fields and nothing is
        // saved; a stored card is deep copied so goodsInfos is not added to the table row.
        JsonObject v = card != null ? card.deepCopy() : s.obj("id", "", "userId", str(u, "userId"), "name", str(u, "userName"),
                "mobile", str(u, "userMobile"), "headImg", str(u, "customerHeadimg"), "position", str(u, "userRoleName"),
                "agentId", str(u, "userAgentId"), "agentName", str(u, "userAgentName"), "provincename", "", "cityname", "", "areaname", "",
                "goodFlag", "0", "goodList", "", "ydShopFlag", 1);
        JsonArray goods = new JsonArray();
        // goodList holds comma-separated goodsCodes, trimmed one by one; codes without a goods row
        // are dropped, so "A1, X" lists A1's goods only when X is unknown.
        for (String code : Arrays.asList(str(v, "goodList").split(","))) {
            JsonObject g = s.find("goods", "goodsCode", code.trim());
            if (g != null) goods.add(goodsView(g));
        }
        v.add("goodsInfos", goods);
        String page = "pages/card/card?uid=" + str(u, "userId");
        // The card's code is cached per user under "userBusinessCard|" plus the userId, apart from
        // programCode's keys, and the userId is URL-encoded into the file name.
        JsonObject known = s.find("wxCodes", "key", "userBusinessCard|" + str(u, "userId"));
        if (known == null) {
            known = s.insert("wxCodes", s.obj("key", "userBusinessCard|" + str(u, "userId"),
                    "url", "http://127.0.0.1:" + s.port() + "/files/wxcode/card-" + URLEncoder.encode(str(u, "userId"), StandardCharsets.UTF_8) + ".png",
                    "page", page, "time", now()));
        }
        v.addProperty("wechatProgramCodeUrl", str(known, "url"));
        return v;
    }

    // ------------------------------------------------------------ IM account and address book

    private Object imAccount(Req r) {
        JsonObject u = s.user(r);
        // A user without an im object gets null as the result.
        if (!u.has("im")) return null;
        JsonObject im = u.getAsJsonObject("im").deepCopy();
        im.addProperty("staffAccountId", str(u, "userId"));
        im.addProperty("headImgUrl", str(u, "customerHeadimg"));
        // shopCode goes out as a long number read through num, not as the stored text.
        im.addProperty("shopCode", (long) num(shopOf(str(u, "userAgentId")), "shopCode"));
        im.addProperty("createTime", "");
        im.addProperty("updateTime", "");
        im.addProperty("isDelete", 0);
        return im;
    }

    private Object imHeads(Req r) {
        // hxNames is split on commas and each name must match a customer's hxName whole, with no
        // trimming.
        List<String> names = Arrays.asList(r.need("hxNames").split(","));
        JsonArray list = new JsonArray();
        // Customers with an empty hxName are skipped even if the list holds an empty name.
        for (JsonObject c : s.rows("customers", c -> !str(c, "hxName").isEmpty() && names.contains(str(c, "hxName")))) {
            list.add(s.obj("customerAccountId", str(c, "customerId"), "customerName", str(c, "name"), "name", str(c, "hxName"),
                    "headimg", str(c, "headimg"), "mobile", str(c, "mobile"), "isauth", str(c, "isauth")));
        }
        return list;
    }

    private JsonObject staffByIm(String key, String value) {
        // Staff are found by a field of their im object; the first match wins and none throws
        // ApiError naming the value.
        for (JsonObject u : s.rows("users")) if (value.equals(str(u.getAsJsonObject("im"), key))) return u;
        throw new ApiError("客服不存在：" + value);
    }

    private Object addContact(Req r) {
        JsonObject u = staffByIm("customerServiceHxName", r.need("customerServiceHxName"));
        JsonObject c = s.need("customers", "hxName", r.need("customerHxName"), "客户");
        // A staff and customer pair already in the address book returns a message without adding a
        // second row.
        for (JsonObject e : s.rows("addressBook")) {
            if (str(e, "userId").equals(str(u, "userId")) && str(e, "customerId").equals(str(c, "customerId"))) return "已在通讯录中";
        }
        s.insert("addressBook", s.obj("userId", str(u, "userId"), "customerId", str(c, "customerId"), "createTime", now()));
        return "添加成功";
    }

    private Object contacts(Req r) {
        JsonObject u = s.user(r);
        String mobile = r.s("mobile");
        String name = r.s("name");
        // Every contact row carries this staff member's own IM code, IM name and head image.
        JsonObject im = u.getAsJsonObject("im");
        JsonArray list = new JsonArray();
        for (JsonObject e : s.rows("addressBook", e -> str(e, "userId").equals(str(u, "userId")))) {
            JsonObject c = customers.customer(str(e, "customerId"));
            // A contact is listed only when both its mobile and its name pass the request's
            // filters.
            if (!contains(str(c, "mobile"), mobile) || !contains(str(c, "name"), name)) continue;
            list.add(s.obj("createTime", str(e, "createTime"), "customerServiceCode", str(im, "customerServiceCode"),
                    "customerServiceHxName", str(im, "customerServiceHxName"), "servicerImg", str(u, "customerHeadimg"),
                    "name", str(c, "name"), "mobile", str(c, "mobile"), "levelname", customers.levelName(c),
                    "customerCode", str(c, "customerId"), "customerId", str(c, "customerId"), "customerHxName", str(c, "hxName"),
                    "customerImg", str(c, "headimg")));
        }
        return list;
    }

    private Object removeContact(Req r) {
        JsonObject u = staffByIm("customerServiceCode", r.need("customerServiceCode"));
        String customerId = r.need("customerCode");
        // Removes the first entry for this staff member and customerCode and returns at once, so
        // the loop never goes on over the changed table.
        for (JsonElement e : s.table("addressBook")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "userId").equals(str(u, "userId")) && str(o, "customerId").equals(customerId)) {
                s.table("addressBook").remove(e);
                return "已移出通讯录";
            }
        }
        // Reached only when no entry matches, leaving the address book unchanged.
        throw new ApiError("通讯录中没有该客户");
    }
}
