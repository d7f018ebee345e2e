// Replacement for the app's backend API, used by tests and the start launcher: service catalogue,
// cart, price check and service orders, card orders, cards and coupons with write-off, points,
// electronic car passport, store mall orders (ftmsOrders).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ApiServer.ApiError;
import static stubserver.ApiServer.Req;
import static stubserver.ApiServer.arr;
import static stubserver.ApiServer.contains;
import static stubserver.ApiServer.is;
import static stubserver.ApiServer.day;
import static stubserver.ApiServer.integer;
import static stubserver.ApiServer.now;
import static stubserver.ApiServer.num;
import static stubserver.ApiServer.str;
import static stubserver.ApiServer.today;

final class OrderApi {
    /** Points that make one yuan off an order, as the app previews them. */
    static final int POINTS_PER_YUAN = 10;

    private final ApiServer s;
    private final CustomerApi customers;
    private final ServiceApi services;

    private OrderApi(ApiServer s) {
        this.s = s;
        this.customers = new CustomerApi(s);
        this.services = new ServiceApi(s);
    }

    static void register(ApiServer s) {
        OrderApi a = new OrderApi(s);
        s.post("oders/products/hottypes/serviceList", a::buyInfo);
        s.post("oders/customers/packages", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.rows("servicePackages")) rows.add(a.packageView(p, null));
            JsonObject page = s.page(r, rows);
            return s.obj("count", page.get("count"), "data", page.get("data"));
        });
        s.post("oders/products/hottypes/productslist", r -> a.categories(null));
        s.post("oders/services/addshoppingcart", a::addToCart);
        s.post("oders/services/ordercheck", r -> a.preOrder(r, a.ticketOf(r)));
        s.post("oders/services/selectcouponcheck", r -> a.preOrder(r, a.ticketOf(r)));
        s.post("oders/services/orders", a::placeOrder);
        s.post("services/ordercancel", a::cancelOrder);
        s.post("customerInfo/store/orders", a::storeOrders);
        s.post("customerInfo/store/shopOrders", a::shopOrders);
        s.post("orders/selectOrderDetail", r -> a.orderDetail(a.order(r.need("id", "orderId"))));
        s.post("orders/selectOrderDetailTwo", r -> a.orderDetail(a.order(r.need("id", "orderId"))));
        s.post("orders/orderdetails", r -> a.cardOrderDetail(a.order(r.need("id", "orderId"))));
        s.post("orders/selectUserOrder", a::userOrders);
        s.post("orders/getOrdersList", r -> {
            String agentId = str(s.agent(r), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.rows("orders", o -> agentId.equals(str(o, "agentId")))) rows.add(a.services.orderView(o));
            return s.page(r, rows);
        });
        s.post("ftmsOrders/getTodayOrders", a::mallOrders);
        s.post("ftmsOrders/getOrders", a::mallOrders);
        s.post("ftmsOrders/getGoodsGroupOrderAllList", a::mallGroups);
        s.post("ftmsOrders/getOrdersDetail", r -> a.mallView(s.need("mallOrders", "tradeno", r.need("tradeno"), "订单")));

        s.post("customerInfo/cardCoupons/list", a::vouchers);
        s.get("customerInfo/coupon/{id}/detail", a::cardDetail);
        s.get("customerInfo/card/{id}/detail", a::cardDetail);
        s.post("oders/customers/cardproducts", a::cardProducts);
        s.post("services/quickcancel/confirm", a::writeOff);
        s.post("oders/services/couponcards", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : s.rows("couponCatalogue", c -> integer(c, "status") == 1)) list.add(a.catalogueView(c));
            return list;
        });
        s.post("services/buyCouponCard", a::buyCards);
        s.post("customerCoupon/selectCouponList", a::writeOffRecords);
        s.post("customerCoupon/selectCouponDetail", a::writeOffDetail);
        s.post("customerPoints/getFirmPointsAndDetail", r -> a.points(r, "firmspoints"));
        s.post("customerPoints/getDealerPointsAndDetail", r -> a.points(r, "dealerpoints"));

        s.get("car/passport/isOpen", r -> integer(s.agent(r), "passportOpen") == 1 ? "1" : "0");
        s.get("car/passport/detail", a::passportDetail);
        s.get("car/passport/{id}/records/{recordId}", a::passportRecord);
        s.post("car/passport/records/submit", a::submitPassportRecord);
    }

    // ------------------------------------------------------------ catalogue

    private JsonObject product(String id) {
        for (JsonObject cat : s.rows("serviceCategories")) {
            for (JsonElement g : arr(cat, "goods")) if (id.equals(str(g.getAsJsonObject(), "id"))) return g.getAsJsonObject();
        }
        return null;
    }

    private JsonObject pkg(String id) {
        return s.find("servicePackages", "id", id);
    }

    /** The customer's usable card instances (status 1, uses left). */
    private List<JsonObject> usable(String customerId, String kind) {
        return s.rows("customerCards", c -> customerId.equals(str(c, "customerId")) && integer(c, "status") == 1
                && integer(c, "remaining") > 0 && (kind == null || kind.equals(str(c, "kind"))));
    }

    private boolean covered(String customerId, String itemId) {
        if (customerId == null) return false;
        for (JsonObject c : usable(customerId, "card")) if (itemId.equals(str(c, "itemId"))) return true;
        return false;
    }

    JsonObject packageView(JsonObject p, String customerId) {
        JsonObject o = ApiServer.pick(p, "id", "name", "price", "originalprice", "serviceprice", "servicepricetype", "status", "ishot",
                "salecount", "des", "img", "content", "usedes", "goodstypeId", "createtime");
        o.addProperty("ordernumber", 0);
        o.addProperty("count", 0);
        o.addProperty("usedcardname", "");
        o.addProperty("userId", "");
        o.addProperty("partners", false);
        o.addProperty("hasCarpon", covered(customerId, str(p, "id")));
        return o;
    }

    private JsonArray categories(String customerId) {
        JsonArray list = new JsonArray();
        for (JsonObject cat : s.rows("serviceCategories")) {
            JsonArray goods = new JsonArray();
            for (JsonElement e : arr(cat, "goods")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("count", 0);
                g.addProperty("partners", false);
                g.addProperty("hasCarpon", covered(customerId, str(g, "id")));
                goods.add(g);
            }
            list.add(s.obj("id", str(cat, "id"), "name", str(cat, "name"), "kind", integer(cat, "kind"), "status", integer(cat, "status"), "goods", goods));
        }
        return list;
    }

    private JsonObject couponBean(JsonObject inst) {
        JsonObject cat = s.find("couponCatalogue", "id", str(inst, "cardId"));
        return s.obj("id", str(inst, "id"), "title", str(inst, "title"), "type", "card".equals(str(inst, "kind")) ? 1 : 2,
                "validityTime", str(inst, "begindate") + " 至 " + str(inst, "enddate"), "useStores", str(cat, "storename"),
                "describe", str(cat, "content") + "；" + str(cat, "usedes"), "name", couponGroupName(inst),
                "productId", integer(inst, "relevancyType") == 1 ? str(inst, "itemId") : "",
                "packageId", integer(inst, "relevancyType") == 2 ? str(inst, "itemId") : "",
                "isreuse", integer(cat, "isresuse"), "productname", str(cat, "productname"), "times", String.valueOf(integer(inst, "remaining")),
                "isCheck", false);
    }

    /** The app files a product's coupon under the product's category and a package's under no name. */
    private String couponGroupName(JsonObject inst) {
        if (integer(inst, "relevancyType") == 2) return "";
        if (integer(inst, "relevancyType") == 1) {
            for (JsonObject cat : s.rows("serviceCategories")) {
                for (JsonElement g : arr(cat, "goods")) if (str(inst, "itemId").equals(str(g.getAsJsonObject(), "id"))) return str(cat, "name");
            }
        }
        return str(inst, "title");
    }

    private Object buyInfo(Req r) {
        JsonObject c = customers.customer(r.need("customerId"));
        String id = str(c, "customerId");
        JsonArray coupons = new JsonArray();
        for (JsonObject inst : usable(id, null)) if (!"vip".equals(str(inst, "kind"))) coupons.add(couponBean(inst));
        JsonArray packages = new JsonArray();
        for (JsonObject p : s.rows("servicePackages", p -> integer(p, "status") == 1)) packages.add(packageView(p, id));
        return s.obj("customerCardCoupon", ApiServer.list(List.of(s.obj("name", "可用卡券", "customerCouponList", coupons))),
                "servicePackage", packages,
                "serviceSingle", ApiServer.list(List.of(s.obj("name", "单项服务", "singleProductList", categories(id)))));
    }

    // ------------------------------------------------------------ cart, price check, service orders

    private JsonObject ticketOf(Req r) {
        return services.service(r.need("serviceId", "id"));
    }

    private Object addToCart(Req r) {
        JsonObject t = ticketOf(r);
        JsonObject cart = s.find("carts", "serviceId", str(t, "id"));
        if (cart == null) cart = s.insert("carts", s.obj("serviceId", str(t, "id")));
        cart.add("products", r.a("products").deepCopy());
        cart.add("packages", r.a("packages").deepCopy());
        cart.add("additionals", r.a("additionals").deepCopy());
        cart.addProperty("time", now());
        return "已加入";
    }

    /** Prices an order request (products, packages, additionals, coupons, points); result "error" with msg when it cannot be placed. */
    private JsonObject preOrder(Req r, JsonObject ticket) {
        JsonObject c = customers.customer(str(ticket, "customerId"));
        String customerId = str(c, "customerId");
        JsonArray lines = new JsonArray();
        double original = 0;
        Map<String, Double> itemPrice = new LinkedHashMap<>();
        for (String kind : new String[]{"products", "packages"}) {
            for (JsonElement e : r.a(kind)) {
                JsonObject in = e.getAsJsonObject();
                String id = kind.equals("products") ? str(in, "productId") : str(in, "packageId");
                JsonObject item = kind.equals("products") ? product(id) : pkg(id);
                if (item == null) return error("服务项目不存在：" + id);
                int n = Math.max(1, integer(in, "ordernumber"));
                double unit = num(item, "price") + (integer(item, "servicepricetype") == 1 ? num(item, "serviceprice") : 0);
                original += unit * n;
                itemPrice.put(id, unit);
                lines.add(s.obj("id", id, "name", str(item, "name"), "img", str(item, "img"), "content", str(item, "content"),
                        "ordernumber", n, "price", num(item, "price"), "serviceprice", num(item, "serviceprice"),
                        "servicepricetype", integer(item, "servicepricetype"), "status", 1, "type", kind.equals("products") ? "product" : "package",
                        "kind", kind.equals("products") ? "product" : "package", "ishot", integer(item, "ishot"), "isgift", 0, "paystate", 0,
                        "reductionnumber", 0, "usedcardname", "", "ordergift", new JsonArray(), "products", new JsonArray()));
            }
        }
        for (JsonElement e : r.a("additionals")) {
            JsonObject in = e.getAsJsonObject();
            if (str(in, "name").isEmpty()) return error("附加项目缺少名称");
            original += num(in, "price");
            lines.add(s.obj("id", "", "name", str(in, "name"), "ordernumber", 1, "price", num(in, "price"), "serviceprice", 0,
                    "servicepricetype", 0, "status", 1, "type", "additional", "kind", "additional", "ordergift", new JsonArray(), "products", new JsonArray()));
        }
        if (lines.size() == 0) return error("请选择服务项目");
        double reduce = 0;
        List<String> chosen = new ArrayList<>();
        for (JsonElement e : r.a("usecouponcards")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject inst = s.find("customerCards", "id", str(in, "customerCardId"));
            if (inst == null || !customerId.equals(str(inst, "customerId")) || integer(inst, "status") != 1 || integer(inst, "remaining") < 1) {
                return error("卡券不可用：" + str(in, "customerCardId"));
            }
            if ("coupon".equals(str(inst, "kind"))) {
                reduce += num(inst, "money");
            } else if (itemPrice.containsKey(str(inst, "itemId"))) {
                reduce += itemPrice.get(str(inst, "itemId"));
            } else {
                return error("卡券不适用于所选项目：" + str(inst, "title"));
            }
            chosen.add(str(inst, "id"));
        }
        reduce = Math.min(reduce, original);
        int points = integer(r.p, "usepointsflag") == 1 ? Math.max(0, integer(r.p, "usepointsvalue")) : 0;
        if (points > integer(c, "dealerPoints")) return error("积分不足，可用积分 " + integer(c, "dealerPoints"));
        double pointsReduce = Math.min(points / (double) POINTS_PER_YUAN, original - reduce);
        double price = original - reduce - pointsReduce;
        JsonArray coupons = new JsonArray();
        JsonArray used = new JsonArray();
        for (JsonObject inst : usable(customerId, null)) {
            if ("vip".equals(str(inst, "kind"))) continue;
            JsonObject cat = s.find("couponCatalogue", "id", str(inst, "cardId"));
            JsonObject o = catalogueView(cat == null ? new JsonObject() : cat);
            o.addProperty("id", str(inst, "id"));
            o.addProperty("title", str(inst, "title"));
            o.addProperty("times", integer(inst, "remaining"));
            o.addProperty("realmoney", num(inst, "money"));
            o.addProperty("isChecked", chosen.contains(str(inst, "id")));
            coupons.add(o);
            if (chosen.contains(str(inst, "id"))) used.add(o.deepCopy());
        }
        return s.obj("result", "success", "msg", "", "orignalprice", String.format("%.2f", original), "price", String.format("%.2f", price),
                "price2", String.format("%.2f", price), "reduceprice", reduce, "pointsreduceprice", pointsReduce, "pointsreduceprice2", pointsReduce,
                "canusepoints", integer(c, "dealerPoints"), "usepoints", points, "usedealerpoints", points, "usefirmspoints", 0,
                "getfirmspoints", (int) price, "getdealerpoints", (int) (price / 10), "getpoints", (int) price + (int) (price / 10),
                "grade", integer(c, "level"), "gradename", customers.levelName(c), "isAuth", integer(c, "isauth"),
                "couponcards", coupons, "cannotused", new JsonArray(), "orderSumbit", lines, "usedcoupons", used);
    }

    private JsonObject error(String msg) {
        return s.obj("result", "error", "msg", msg, "couponcards", new JsonArray());
    }

    private Object placeOrder(Req r) {
        JsonObject t = ticketOf(r);
        JsonObject check = preOrder(r, t);
        if (!"success".equals(str(check, "result"))) return s.obj("result", "error", "msg", str(check, "msg"));
        JsonObject c = customers.customer(str(t, "customerId"));
        JsonArray items = new JsonArray();
        for (JsonElement e : check.getAsJsonArray("orderSumbit")) {
            JsonObject l = e.getAsJsonObject();
            items.add(ApiServer.pick(l, "name", "kind", "id", "ordernumber", "price", "serviceprice", "servicepricetype"));
        }
        int points = integer(check, "usepoints");
        JsonArray usedIds = new JsonArray();
        for (JsonElement e : check.getAsJsonArray("usedcoupons")) usedIds.add(str(e.getAsJsonObject(), "id"));
        JsonObject order = s.insert("orders", s.obj("id", s.nextId("O"), "agentId", str(t, "agentId"), "customerId", str(c, "customerId"),
                "serviceId", str(t, "id"), "carId", str(t, "carId"), "userId", str(s.me(r), "userId"), "type", 1, "state", 1,
                "price", Double.parseDouble(str(check, "price")), "orignalprice", Double.parseDouble(str(check, "orignalprice")),
                "couponPrice", check.get("reduceprice"), "usepoints", points, "wxtradeno", "WX" + System.currentTimeMillis(),
                "createtime", now(), "payTime", "", "getfirmspoints", integer(check, "getfirmspoints"),
                "getdealerpoints", integer(check, "getdealerpoints"), "items", items, "usedCoupons", usedIds,
                "couponCards", new JsonArray()));
        for (JsonElement id : usedIds) useOnce(s.find("customerCards", "id", id.getAsString()), -1);
        if (points > 0) {
            c.addProperty("dealerPoints", integer(c, "dealerPoints") - points);
            arr(c, "points").add(s.obj("createTime", now(), "firmspoints", 0, "dealerpoints", points, "pluspoints", 0, "channel", "下单抵扣", "type", 2));
        }
        if (integer(t, "state") == 1) t.addProperty("state", 2);
        JsonObject cart = s.find("carts", "serviceId", str(t, "id"));
        if (cart != null) s.table("carts").remove(cart);
        return s.obj("result", "success", "msg", "下单成功", "order", services.orderView(order));
    }

    /** delta -1 uses a card once, +1 gives the use back. */
    private void useOnce(JsonObject inst, int delta) {
        if (inst == null) return;
        int left = integer(inst, "remaining") + delta;
        inst.addProperty("remaining", left);
        inst.addProperty("status", left > 0 ? 1 : 2);
    }

    JsonObject order(String id) {
        return s.need("orders", "id", id, "订单");
    }

    private Object cancelOrder(Req r) {
        JsonObject o = order(r.need("id", "orderId"));
        String reason = r.need("msg");
        if (integer(o, "state") == -1) throw new ApiError("订单已取消");
        if (integer(o, "state") != 1) throw new ApiError("订单已完成，不能取消");
        o.addProperty("state", -1);
        o.addProperty("cancelReason", reason);
        o.addProperty("cancelTime", now());
        for (JsonElement id : arr(o, "usedCoupons")) useOnce(s.find("customerCards", "id", id.getAsString()), +1);
        int points = integer(o, "usepoints");
        if (points > 0) {
            JsonObject c = customers.customer(str(o, "customerId"));
            c.addProperty("dealerPoints", integer(c, "dealerPoints") + points);
            arr(c, "points").add(s.obj("createTime", now(), "firmspoints", 0, "dealerpoints", points, "pluspoints", 0, "channel", "取消订单退回", "type", 1));
        }
        return "订单已取消";
    }

    private String orderTitle(JsonObject o) {
        JsonArray items = arr(o, "items").size() > 0 ? arr(o, "items") : arr(o, "couponCards");
        return items.size() == 0 ? "" : str(items.get(0).getAsJsonObject(), items == arr(o, "items") ? "name" : "title");
    }

    private Object storeOrders(Req r) {
        JsonObject c = customers.customer(r.need("customerId", "id"));
        String type = r.s("type");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> list = s.rows("orders", o -> str(o, "customerId").equals(str(c, "customerId")) && is(str(o, "type"), type));
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "createtime")).reversed());
        for (JsonObject o : list) {
            JsonObject car = s.find("cars", "carId", str(o, "carId"));
            JsonArray cards = new JsonArray();
            for (JsonElement e : arr(o, "couponCards")) cards.add(ApiServer.pick(e.getAsJsonObject(), "number", "title"));
            rows.add(s.obj("orderId", str(o, "id"), "carVin", str(car, "vin"), "orderTime", str(o, "createtime"),
                    "remark", str(o, "cancelReason"), "prize", String.format("%.2f", num(o, "price")), "wxTradeno", str(o, "wxtradeno"),
                    "status", integer(o, "state"), "couponCards", cards, "number", arr(o, "items").size() + cards.size(), "title", orderTitle(o)));
        }
        return s.page(r, rows);
    }

    private Object shopOrders(Req r) {
        JsonObject c = customers.customer(r.need("id", "customerId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.rows("mallOrders", o -> str(o, "customerId").equals(str(c, "customerId")))) {
            rows.add(s.obj("orderId", str(o, "tradeno"), "tradeno", str(o, "tradeno"), "orderNumber", integer(o, "ordernumber"),
                    "goodsImgs", str(o, "goodsImg"), "goodsName", str(o, "goodsname"), "subscribeTime", str(o, "subscribeTime"),
                    "takeStatus", "1".equals(str(o, "status"))));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "subscribeTime")).reversed());
        return s.page(r, rows);
    }

    private Object orderDetail(JsonObject o) {
        JsonObject car = s.find("cars", "carId", str(o, "carId"));
        JsonObject st = car == null ? new JsonObject() : customers.style(str(car, "styleId"));
        JsonObject t = s.find("services", "id", str(o, "serviceId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(o, "items")) {
            JsonObject i = e.getAsJsonObject();
            list.add(s.obj("name", str(i, "name"), "title", str(i, "name"), "pnumber", str(i, "ordernumber"), "pprice", num(i, "price"),
                    "price", num(i, "price"), "serviceprice", num(i, "serviceprice"), "servicepricetype", integer(i, "servicepricetype"),
                    "number", str(car, "number"), "vin", str(car, "vin"), "invoicevhcname", str(car, "invoicevhcname"),
                    "wxtradeno", str(o, "wxtradeno"), "brand", str(st, "brand"), "serie", str(st, "serie"), "ostate", integer(o, "state"),
                    "ocreatetime", str(o, "createtime"), "pay_time", str(o, "payTime"), "remark", "", "aname", "", "ausedcardname", "",
                    "usecardname", "", "moneny", "", "o1name", "", "o2name", "", "o1reducenumber", "", "o1reduceprice", "", "screatetime", str(o, "createtime")));
        }
        JsonArray coupons = new JsonArray();
        for (JsonElement id : arr(o, "usedCoupons")) {
            JsonObject inst = s.find("customerCards", "id", id.getAsString());
            if (inst == null) continue;
            JsonObject cat = s.find("couponCatalogue", "id", str(inst, "cardId"));
            coupons.add(s.obj("name", str(inst, "title"), "begindate", str(inst, "begindate"), "begindateString", str(inst, "begindate"),
                    "enddate", str(inst, "enddate"), "enddateString", str(inst, "enddate"), "storename", str(cat, "storename"),
                    "type", "card".equals(str(inst, "kind")) ? 1 : 2));
        }
        return s.obj("serviceId", str(o, "serviceId"), "placeOrderTime", str(o, "createtime"), "rcreatetime", str(o, "createtime"),
                "usePointPrice", String.format("%.2f", integer(o, "usepoints") / (double) POINTS_PER_YUAN), "useConponPrice", String.format("%.2f", num(o, "couponPrice")),
                "price", String.format("%.2f", num(o, "price")), "wxtradeno", str(o, "wxtradeno"), "arrShopTime", str(t, "visittime"),
                "cancleOrderTime", str(o, "cancelTime"), "cancelReason", str(o, "cancelReason"), "payTime", str(o, "payTime"),
                "ostatus", integer(o, "state"), "otype", integer(o, "type"), "number", str(car, "number"), "vin", str(car, "vin"),
                "invoicevhcname", str(car, "invoicevhcname"), "getfirmspoints", integer(o, "getfirmspoints"),
                "getdealerpoints", integer(o, "getdealerpoints"), "advanceGiftFirmsPoints", integer(o, "getfirmspoints"),
                "advanceGiftDealerPoints", integer(o, "getdealerpoints"), "list", list, "customerCouponVOList", coupons);
    }

    private Object cardOrderDetail(JsonObject o) {
        JsonObject c = customers.customer(str(o, "customerId"));
        JsonObject car = s.find("cars", "carId", str(o, "carId"));
        JsonObject st = car == null ? new JsonObject() : customers.style(str(car, "styleId"));
        JsonObject t = s.find("services", "id", str(o, "serviceId"));
        JsonArray cards = new JsonArray();
        for (JsonElement e : arr(o, "couponCards")) cards.add(ApiServer.pick(e.getAsJsonObject(), "number", "title", "price"));
        return s.obj("orderId", str(o, "id"), "orderTime", str(o, "createtime"), "prize", num(o, "price"), "status", integer(o, "state"),
                "wxTradeno", str(o, "wxtradeno"), "customerName", str(c, "name"), "customerMobile", str(c, "mobile"),
                "customerLeave", customers.levelName(c), "headimg", str(c, "headimg"), "userPoints", integer(c, "dealerPoints"),
                "carVin", str(car, "vin"), "carNumber", str(car, "number"), "carStyle", str(st, "brand") + str(st, "serie"),
                "arriveTime", str(t, "visittime"), "payTime", str(o, "payTime"), "cancelTime", str(o, "cancelTime"),
                "cancelReason", str(o, "cancelReason"), "serviceId", str(o, "serviceId"), "buyCouponCards", cards);
    }

    /** Orders handled by the user: type 5 the card sales (type 2), no type the return-to-factory orders (type 1); searched by customer name, mobile, plate or VIN. */
    private Object userOrders(Req r) {
        String userId = str(s.user(r), "userId");
        String type = r.s("type");
        String want = "5".equals(type) ? "2" : type.isEmpty() ? "1" : type;
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> list = s.rows("orders", o -> userId.equals(str(o, "userId")) && want.equals(str(o, "type")));
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "createtime")).reversed());
        for (JsonObject o : list) {
            JsonObject c = customers.customer(str(o, "customerId"));
            JsonObject car = s.find("cars", "carId", str(o, "carId"));
            if (!contains(str(c, "name"), r.s("name")) || !contains(str(c, "mobile"), r.s("mobile"))
                    || !contains(str(car, "number"), r.s("number")) || !contains(str(car, "vin"), r.s("vin"))) continue;
            rows.add(s.obj("id", str(o, "id"), "orderId", str(o, "id"), "headimg", str(c, "headimg"), "name", str(c, "name"),
                    "state", integer(o, "state"), "levelname", customers.levelName(c), "mobile", str(c, "mobile"), "createtime", str(o, "createtime"),
                    "price", String.format("%.2f", num(o, "price")), "customerId", str(c, "customerId"), "serviceId", str(o, "serviceId"),
                    "vin", str(car, "vin"), "number", str(car, "number")));
        }
        return s.page(r, rows);
    }

    // ------------------------------------------------------------ store mall orders

    private JsonObject mallView(JsonObject o) {
        JsonObject c = customers.customer(str(o, "customerId"));
        JsonObject v = ApiServer.pick(o, "tradeno", "goodsname", "goodsImg", "status", "ordertime", "subscribeTime", "appointmentTime",
                "useTime", "ordernumber", "saleValue", "couponId", "verUserName");
        v.addProperty("ftmsgoodId", str(o, "goodsId"));
        v.addProperty("orderStatus", str(o, "status"));
        v.addProperty("customerName", str(c, "name"));
        v.addProperty("customerImg", str(c, "headimg"));
        v.addProperty("mobile", str(c, "mobile"));
        v.addProperty("level", integer(c, "level"));
        v.addProperty("levelName", customers.levelName(c));
        return v;
    }

    private List<JsonObject> mallRows(Req r) {
        String agentId = str(s.agent(r), "id");
        boolean todayOnly = "1".equals(r.s("isToday"));
        String status = r.s("status");
        String goods = r.s("productId", "ftmsgoodId");
        String name = r.s("productName", "goodsname");
        List<JsonObject> list = s.rows("mallOrders", o -> agentId.equals(str(o, "agentId")) && is(str(o, "status"), status)
                && (!todayOnly || today().equals(day(str(o, "subscribeTime")))) && is(str(o, "goodsId"), goods)
                && contains(str(o, "goodsname"), name));
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "subscribeTime")));
        return list;
    }

    private Object mallOrders(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : mallRows(r)) rows.add(mallView(o));
        return s.page(r, rows);
    }

    private Object mallGroups(Req r) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        String name = r.s("productName");
        for (JsonObject o : s.rows("mallOrders", o -> str(o, "agentId").equals(str(s.agent(r), "id")) && contains(str(o, "goodsname"), name))) {
            JsonObject g = groups.computeIfAbsent(str(o, "goodsId"), k -> s.obj("ftmsgoodId", k, "goodsname", str(o, "goodsname"),
                    "goodsImg", str(o, "goodsImg"), "notUseNum", 0, "usedNum", 0));
            String key = "1".equals(str(o, "status")) ? "usedNum" : "notUseNum";
            g.addProperty(key, integer(g, key) + integer(o, "ordernumber"));
        }
        return s.page(r, new ArrayList<>(groups.values()));
    }

    // ------------------------------------------------------------ cards, coupons, write-off

    private Object vouchers(Req r) {
        JsonObject c = customers.customer(r.need("id", "customerId"));
        JsonArray list = new JsonArray();
        for (JsonObject inst : usable(str(c, "customerId"), null)) {
            if ("vip".equals(str(inst, "kind"))) continue;
            boolean card = "card".equals(str(inst, "kind"));
            JsonObject cat = s.find("couponCatalogue", "id", str(inst, "cardId"));
            list.add(s.obj("id", str(inst, "id"), "title", str(inst, "title") + "（剩余" + integer(inst, "remaining") + "次）",
                    "type", card ? 1 : 2, "cardId", card ? str(inst, "id") : "", "couponId", card ? "" : str(inst, "id"),
                    "validityTime", str(inst, "begindate") + " 至 " + str(inst, "enddate"), "useStores", str(cat, "storename"),
                    "describe", str(cat, "content") + "；" + str(cat, "usedes"), "couponType", card ? 1 : 2));
        }
        return list;
    }

    private String itemName(JsonObject inst) {
        JsonObject item = integer(inst, "relevancyType") == 2 ? pkg(str(inst, "itemId")) : product(str(inst, "itemId"));
        return str(item, "name");
    }

    private Object cardDetail(Req r) {
        String id = r.need("id");
        JsonObject inst = s.find("customerCards", "id", id);
        JsonObject cat = s.find("couponCatalogue", "id", inst != null ? str(inst, "cardId") : id);
        if (inst == null && cat == null) throw new ApiError("卡券不存在：" + id);
        String customerId = r.s("customerId");
        if (inst != null && !customerId.isEmpty() && !customerId.equals(str(inst, "customerId"))) throw new ApiError("卡券不属于该客户");
        // The detail screen reads the validity as date and time.
        String start = (inst != null ? str(inst, "begindate") : str(cat, "begindate")) + " 00:00:00";
        String end = (inst != null ? str(inst, "enddate") : str(cat, "enddate")) + " 23:59:59";
        String title = inst != null ? str(inst, "title") : str(cat, "title");
        JsonArray gifts = new JsonArray();
        JsonArray benefits = new JsonArray();
        String item = inst != null ? itemName(inst) : str(cat, "productname");
        if (!item.isEmpty()) {
            gifts.add(item + (inst != null ? " 剩余" + integer(inst, "remaining") + "次" : ""));
            benefits.add(s.obj("title", item, "validateType", 2, "startTime", start, "endTime", end, "validateDays", 0));
        }
        return s.obj("id", inst != null ? str(inst, "id") : str(cat, "id"), "customerId", str(inst, "customerId"), "title", title,
                "money", inst != null ? num(inst, "money") : num(cat, "realmoney"), "benefit", str(cat, "content"), "gifts", gifts,
                "validateType", 2, "validateDays", 0, "startTime", start, "endTime", end, "description", str(cat, "usedes"),
                "type", inst != null ? integer(inst, "cardtype") : "card".equals(str(cat, "kind")) ? 1 : 2, "benefits", benefits);
    }

    private JsonObject itemView(JsonObject inst) {
        boolean isPackage = integer(inst, "relevancyType") == 2;
        JsonObject item = isPackage ? pkg(str(inst, "itemId")) : product(str(inst, "itemId"));
        return s.obj("id", str(inst, "itemId"), "cardid", str(inst, "id"), "name", str(item, "name"), "img", str(item, "img"),
                "content", str(item, "content"), "price", num(item, "price"), "usedes", str(item, "usedes"), "type", isPackage ? "package" : "product",
                "cardtype", integer(inst, "cardtype"), "ordernumber", integer(inst, "remaining"), "status", integer(inst, "status"),
                "serviceprice", (long) num(item, "serviceprice"), "servicepricetype", integer(item, "servicepricetype"));
    }

    private Object cardProducts(Req r) {
        JsonObject c = customers.customer(r.need("customerId"));
        JsonArray cards = new JsonArray();
        JsonArray vip = new JsonArray();
        for (JsonObject inst : usable(str(c, "customerId"), null)) {
            if ("vip".equals(str(inst, "kind"))) {
                vip.add(s.obj("id", str(inst, "id"), "cardtype", integer(inst, "cardtype"), "title", str(inst, "title"),
                        "content", "余额 " + num(inst, "money") + " 元", "date", str(inst, "enddate"), "money", num(inst, "money"),
                        "storetype", 1, "uselimit", "本店使用"));
                continue;
            }
            if (!"card".equals(str(inst, "kind"))) continue;
            JsonArray products = new JsonArray();
            JsonArray packages = new JsonArray();
            (integer(inst, "relevancyType") == 2 ? packages : products).add(itemView(inst));
            cards.add(s.obj("id", str(inst, "id"), "cardtype", integer(inst, "cardtype"), "title", str(inst, "title"),
                    "relevancyType", integer(inst, "relevancyType"), "storetype", 1, "moneny", (int) num(inst, "money"),
                    "select", false, "products", products, "packages", packages));
        }
        return s.obj("cards", cards, "vipcards", vip);
    }

    /** Uses the chosen cards once each for the ticket's customer and records the write-off. */
    private Object writeOff(Req r) {
        JsonObject t = services.service(r.need("serviceId"));
        List<JsonObject> picks = new ArrayList<>();
        for (String key : new String[]{"quickproducts", "quickpackages"}) for (JsonElement e : r.a(key)) picks.add(e.getAsJsonObject());
        if (picks.isEmpty()) return s.obj("success", false, "msg", "请选择要核销的卡券");
        List<JsonObject> instances = new ArrayList<>();
        for (JsonObject p : picks) {
            JsonObject inst = s.find("customerCards", "id", str(p, "cardid"));
            if (inst == null) return s.obj("success", false, "msg", "卡券不存在：" + str(p, "cardid"));
            if (!str(inst, "customerId").equals(str(t, "customerId"))) return s.obj("success", false, "msg", "卡券不属于该客户");
            if (!str(p, "productId").isEmpty() && !str(p, "productId").equals(str(inst, "itemId"))) return s.obj("success", false, "msg", "卡券项目不符");
            if (integer(inst, "status") != 1 || integer(inst, "remaining") < Math.max(1, integer(p, "orderNumber"))) {
                return s.obj("success", false, "msg", str(inst, "title") + " 可用次数不足");
            }
            instances.add(inst);
        }
        JsonObject me = s.me(r);
        JsonObject car = s.find("cars", "carId", str(t, "carId"));
        String id = s.nextId("W");
        for (int i = 0; i < picks.size(); i++) {
            JsonObject inst = instances.get(i);
            int times = Math.max(1, integer(picks.get(i), "orderNumber"));
            for (int k = 0; k < times; k++) useOnce(inst, -1);
            s.insert("writeOffs", s.obj("id", i == 0 ? id : s.nextId("W"), "userId", str(me, "userId"), "agentId", str(t, "agentId"),
                    "customerId", str(t, "customerId"), "carId", str(t, "carId"), "serviceId", str(t, "id"), "cardInstanceId", str(inst, "id"),
                    "title", str(inst, "title"), "content", itemName(inst), "usetime", now(), "isfirmpublish", str(inst, "isfirmpublish"), "status", "2"));
            if (car != null) arr(car, "dynamics").add(s.obj("time", now(), "dynamic", "核销 " + str(inst, "title")));
        }
        JsonObject order = s.obj("id", id, "agentId", str(t, "agentId"), "storeId", str(t, "agentId"), "customerId", str(t, "customerId"),
                "serviceId", str(t, "id"), "carId", str(t, "carId"), "userId", str(me, "userId"), "type", 3, "state", 2, "price", 0,
                "createtime", now(), "wxtradeno", "", "coupons", new JsonArray(), "commonproducts", new JsonArray(),
                "ordergifts", new JsonArray(), "usedcoupons", new JsonArray());
        return s.obj("success", true, "msg", "核销成功", "order", order);
    }

    JsonObject catalogueView(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("kind");
        o.addProperty("typenum", "card".equals(str(c, "kind")) ? 1 : 2);
        for (String k : new String[]{"agent", "carbrand", "carnumber", "carvin", "store", "kind"}) {
            if (!o.has(k)) o.addProperty(k, "");
        }
        for (String k : new String[]{"canget", "cannumber", "couponnumber", "datetype", "days", "ischain", "islinkcar", "received", "storetype",
                "used", "usetimes"}) {
            if (!o.has(k)) o.addProperty(k, 0);
        }
        o.addProperty("limitprice", 0);
        o.addProperty("useprice", 0);
        o.add("ordergift", new JsonArray());
        o.add("subcouponcards", new JsonArray());
        return o;
    }

    /** Creates an unpaid card order for the ticket's customer. */
    private Object buyCards(Req r) {
        JsonObject t = services.service(r.need("serviceId"));
        JsonArray cards = new JsonArray();
        double price = 0;
        for (JsonElement e : r.a("couponcards")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject cat = s.find("couponCatalogue", "id", str(in, "cardId"));
            if (cat == null) return s.obj("success", false, "msg", "卡券不存在：" + str(in, "cardId"));
            int n = integer(in, "ordernumber");
            if (n <= 0) continue;
            // The app sells a card at its realmoney (the price it shows and adds up).
            price += num(cat, "realmoney") * n;
            cards.add(s.obj("cardId", str(cat, "id"), "title", str(cat, "title"), "price", num(cat, "realmoney"), "number", n));
        }
        if (cards.size() == 0) return s.obj("success", false, "msg", "请选择卡券");
        JsonObject order = s.insert("orders", s.obj("id", s.nextId("O"), "agentId", str(t, "agentId"), "customerId", str(t, "customerId"),
                "serviceId", str(t, "id"), "carId", str(t, "carId"), "userId", str(s.me(r), "userId"), "type", 2, "state", 1,
                "price", price, "orignalprice", price, "couponPrice", 0, "usepoints", 0, "wxtradeno", "WX" + System.currentTimeMillis(),
                "createtime", now(), "payTime", "", "getfirmspoints", 0, "getdealerpoints", 0, "items", new JsonArray(),
                "usedCoupons", new JsonArray(), "couponCards", cards));
        return s.obj("success", true, "msg", "下单成功", "order", services.orderView(order));
    }

    private Object writeOffRecords(Req r) {
        String userId = str(s.user(r), "userId");
        String firm = r.s("isfirmpublish");
        String status = r.s("status");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> list = s.rows("writeOffs", w -> userId.equals(str(w, "userId")) && is(str(w, "isfirmpublish"), firm)
                && is(str(w, "status"), status));
        list.sort(Comparator.comparing((JsonObject w) -> str(w, "usetime")).reversed());
        for (JsonObject w : list) {
            JsonObject c = customers.customer(str(w, "customerId"));
            rows.add(s.obj("id", str(w, "id"), "user_id", str(w, "userId"), "customer_id", str(w, "customerId"), "car_id", str(w, "carId"),
                    "usetime", str(w, "usetime"), "isfirmpublish", str(w, "isfirmpublish"), "headimg", str(c, "headimg"), "name", str(c, "name"),
                    "levelname", customers.levelName(c), "title", str(w, "title")));
        }
        return s.page(r, rows);
    }

    private Object writeOffDetail(Req r) {
        JsonObject w = s.need("writeOffs", "id", r.need("id"), "核销记录");
        JsonObject c = customers.customer(str(w, "customerId"));
        JsonObject car = s.find("cars", "carId", str(w, "carId"));
        JsonObject st = car == null ? new JsonObject() : customers.style(str(car, "styleId"));
        JsonObject inst = s.find("customerCards", "id", str(w, "cardInstanceId"));
        JsonObject agent = s.find("agents", "id", str(w, "agentId"));
        return s.obj("headimg", str(c, "headimg"), "name", str(c, "name"), "levelName", customers.levelName(c), "mobile", str(c, "mobile"),
                "storename", str(agent, "name"), "number", str(car, "number"), "vin", str(car, "vin"), "title", str(w, "title"),
                "content", str(w, "content"), "brand", str(st, "brand"), "serie", str(st, "serie"), "begindate", str(inst, "begindate"),
                "enddate", str(inst, "enddate"), "usetime", str(w, "usetime"), "invoicevhcname", str(car, "invoicevhcname"));
    }

    /** Balances and the history of one kind of points, grouped by month. */
    private Object points(Req r, String kind) {
        JsonObject c = customers.customer(r.need("customerId", "id"));
        Map<String, JsonArray> months = new LinkedHashMap<>();
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : arr(c, "points")) if (num(e.getAsJsonObject(), kind) != 0) records.add(e.getAsJsonObject());
        records.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        for (JsonObject p : records) months.computeIfAbsent(str(p, "createTime").substring(0, 7), k -> new JsonArray()).add(p.deepCopy());
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : months.entrySet()) rows.add(s.obj("createTime", e.getKey(), "listDetail", e.getValue()));
        return s.obj("firmPoints", integer(c, "firmPoints"), "dealerTotalPoints", integer(c, "dealerPoints"), "rowsInfo", s.page(r, rows));
    }

    // ------------------------------------------------------------ electronic car passport

    private JsonObject passport(String id) {
        return s.need("passports", "passportId", id, "车辆护照");
    }

    private JsonObject record(JsonObject passport, String recordId) {
        for (JsonElement type : arr(passport, "serviceTypes")) {
            for (JsonElement rec : arr(type.getAsJsonObject(), "serviceRecords")) {
                if (recordId.equals(str(rec.getAsJsonObject(), "id"))) return rec.getAsJsonObject();
            }
        }
        throw new ApiError("服务记录不存在：" + recordId);
    }

    private JsonObject right(JsonObject passport, String id) {
        for (JsonElement e : arr(passport, "rights")) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private Object passportDetail(Req r) {
        String vin = r.need("vin");
        String customerId = r.s("customerId");
        JsonObject p = null;
        for (JsonObject x : s.rows("passports", x -> vin.equalsIgnoreCase(str(x, "vin")) && is(str(x, "customerId"), customerId))) p = x;
        if (p == null) throw new ApiError("暂无车辆护照");
        JsonObject agent = s.find("agents", "id", str(p, "agentId"));
        JsonArray types = new JsonArray();
        for (JsonElement e : arr(p, "serviceTypes")) {
            JsonObject type = e.getAsJsonObject();
            JsonArray records = new JsonArray();
            int sort = 0;
            for (JsonElement re : arr(type, "serviceRecords")) {
                JsonObject rec = re.getAsJsonObject();
                records.add(s.obj("id", str(rec, "id"), "name", str(rec, "name"), "description", str(rec, "description"),
                        "finishTime", str(rec, "finishTime"), "status", integer(rec, "status"), "serviceId", str(rec, "serviceId"),
                        "image", str(rec, "image"), "sort", ++sort,
                        "serviceType", s.obj("id", integer(type, "id"), "name", str(type, "name"), "sort", integer(type, "sort"))));
            }
            types.add(s.obj("id", integer(type, "id"), "name", str(type, "name"), "sort", integer(type, "sort"), "serviceRecords", records));
        }
        return s.obj("passportId", p.get("passportId"), "carNumber", str(p, "carNumber"), "carModel", str(p, "carModel"),
                "vin", str(p, "vin"), "agentName", str(agent, "name"), "createTime", str(p, "createTime"),
                "rights", arr(p, "rights").deepCopy(), "serviceTypes", types);
    }

    private Object passportRecord(Req r) {
        JsonObject p = passport(r.need("id"));
        JsonObject rec = record(p, r.need("recordId"));
        JsonArray items = new JsonArray();
        List<String> done = ApiServer.strings(rec, "doneItemIds");
        for (JsonElement e : arr(rec, "items")) {
            JsonObject i = e.getAsJsonObject();
            items.add(s.obj("id", i.get("id"), "name", str(i, "name"), "status", done.contains(str(i, "id")) ? 1 : 0, "selected", false));
        }
        JsonArray rights = new JsonArray();
        for (String id : ApiServer.strings(rec, "rightIds")) {
            JsonObject right = right(p, id);
            if (right != null) rights.add(s.obj("id", right.get("id"), "name", str(right, "name"), "amount", integer(right, "amount"),
                    "receiveRightsType", integer(rec, "receiveRightsType"), "selectNum", 0));
        }
        JsonObject dto = ApiServer.pick(rec, "id", "name", "description", "finishTime", "status", "serviceId", "receiveRightsType", "image");
        dto.add("items", items.deepCopy());
        return s.obj("serviceRecordDto", dto, "items", items, "rights", rights);
    }

    /** Completes a passport service record: marks it done with the chosen items and consumes the rights taken. */
    private Object submitPassportRecord(Req r) {
        JsonObject p = passport(r.need("passportId"));
        JsonObject rec = record(p, r.need("recordId"));
        if (integer(rec, "status") == 1) return s.obj("code", "1", "msg", "该服务已完成");
        List<String> itemIds = new ArrayList<>();
        List<String> known = new ArrayList<>();
        for (JsonElement e : arr(rec, "items")) known.add(str(e.getAsJsonObject(), "id"));
        for (JsonElement e : r.a("itemIds")) itemIds.add(e.getAsJsonPrimitive().isNumber() ? String.valueOf(e.getAsLong()) : e.getAsString());
        if (itemIds.isEmpty()) return s.obj("code", "2", "msg", "请选择服务项目");
        for (String id : itemIds) if (!known.contains(id)) return s.obj("code", "2", "msg", "服务项目不存在：" + id);
        Map<JsonObject, Integer> take = new LinkedHashMap<>();
        for (JsonElement e : r.a("rights")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject right = right(p, str(in, "id"));
            if (right == null || !ApiServer.strings(rec, "rightIds").contains(str(in, "id"))) return s.obj("code", "3", "msg", "权益不存在：" + str(in, "id"));
            int n = integer(in, "selectNum") > 0 ? integer(in, "selectNum") : integer(rec, "receiveRightsType") == 1 ? integer(right, "amount") : 0;
            if (n > integer(right, "amount")) return s.obj("code", "3", "msg", str(right, "name") + " 数量不足");
            take.put(right, n);
        }
        for (Map.Entry<JsonObject, Integer> e : take.entrySet()) e.getKey().addProperty("amount", integer(e.getKey(), "amount") - e.getValue());
        rec.addProperty("status", 1);
        rec.addProperty("finishTime", now());
        rec.addProperty("serviceId", r.s("serviceId"));
        JsonArray done = new JsonArray();
        for (String id : itemIds) done.add(Long.parseLong(id));
        rec.add("doneItemIds", done);
        return s.obj("code", "0", "msg", "提交成功");
    }
}
