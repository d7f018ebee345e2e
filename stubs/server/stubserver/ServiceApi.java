// Replacement for the app's backend API, used by tests and the start launcher: service reception
// tickets (to-do list), vehicle inspection (detect) records, appointments (customerPact).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ApiServer.ApiError;
import static stubserver.ApiServer.DAY;
import static stubserver.ApiServer.Req;
import static stubserver.ApiServer.arr;
import static stubserver.ApiServer.bool;
import static stubserver.ApiServer.is;
import static stubserver.ApiServer.integer;
import static stubserver.ApiServer.now;
import static stubserver.ApiServer.str;
import static stubserver.ApiServer.strings;
import static stubserver.ApiServer.today;

final class ServiceApi {
    /** Detect sections: record key prefix, label. */
    static final String[][] SECTIONS = {{"engine", "发动机舱"}, {"fluid", "油液"}, {"obd", "OBD"}, {"accessory", "随车附件"},
            {"tire", "轮胎"}, {"cars", "车内"}, {"rain", "雨刮"}, {"brakes", "制动"}, {"battery", "电瓶"}, {"electric", "灯光电器"}};

    /** Picker items of the inspection forms ("1" = normal, anything else = a problem) and their labels. */
    static final Map<String, String> CHECKS = new LinkedHashMap<>();

    static {
        String[] pairs = {"engineGap", "发动机盖间隙", "engineStrut", "发动机支撑杆", "engineDisSound", "发动机盖隔音板",
                "engineConn", "发动机连接位置", "engineSteeringHoseConn", "转向系统油管连接", "engineLeakage", "助力泵渗漏情况",
                "engineBrakesLeakage", "刹车泵渗漏情况", "engineKnock", "发动机异响", "engineCoolingFan", "冷风扇", "engineBoosterBelt", "助力泵皮带",
                "fluidOilPostion", "发动机机油油位", "fluidWind", "风挡清洁液情况",
                "obdPowerSystem", "动力系统", "obdChassisSystem", "底盘系统", "obdBodySystem", "车身系统", "obdTheftSystem", "驻车防盗系统",
                "accessoryWarningSign", "三角警示牌", "accessoryExitFire", "灭火器", "accessoryFristAidBag", "急救包", "accessoryJack", "千斤顶",
                "accessoryHandling", "轮胎拆卸工具",
                "tireSpiracleMouth", "气门嘴", "tireSpiracleCap", "气门帽", "tireTear", "不规则磨损", "tireDeform", "轮胎变形", "tireWheel", "轮毂检测",
                "tireAir", "实际胎压", "tireBack", "备胎",
                "carsAirQuality", "空气质量指数", "carsOilTable", "油表", "carsStopwatch", "码表", "carsTachometer", "转速表", "carsWaterTable", "水温表",
                "carsSetUp", "仪表组件", "carsRearviewMirror", "后视镜", "carsSafeBeltInstall", "安全带安装", "carsSafeBeltBad", "安全带安装有无开裂",
                "carsSafeBeltLock", "安全带回位和锁定", "carsSpeaker", "汽车喇叭",
                "rainLeft", "左雨刮片磨损情况", "rainRight", "右雨刮片磨损情况", "rainAfter", "后雨刮片磨损情况",
                "brakesLeftAgoBrake", "左前刹车盘", "brakesLeftAfterBrake", "左后刹车盘", "brakesRightAgoBrake", "右前刹车盘", "brakesRightAfterBrake", "右后刹车盘",
                "batteryFastening", "电瓶固定情况", "batteryStartCase", "电瓶启动情况",
                "electricReadingLights", "阅读灯", "electricLightsMarker", "示廓灯", "electricLightsFog", "雾灯", "electricLightsFogDisplay", "雾灯显示",
                "electricLightsTurn", "转向灯", "electricLightsTurnDisplay", "转向灯显示", "electricLightsWaring", "危险警告灯",
                "electricLightsReversing", "倒车灯", "electricLightsReversingSound", "倒车提示音", "electricLightsMake", "制动灯",
                "electricLightsNear", "近光灯", "electricLightsHigh", "远光灯"};
        for (int i = 0; i < pairs.length; i += 2) CHECKS.put(pairs[i], pairs[i + 1]);
    }

    private static final String[] BASE_KEYS = {"baseSafe", "baseMileage", "baseDayMileage", "baseLastEgisTime", "baseLastEgisMileage"};

    private final ApiServer s;
    private final CustomerApi customers;

    ServiceApi(ApiServer s) {
        this.s = s;
        this.customers = new CustomerApi(s);
    }

    static void register(ApiServer s) {
        ServiceApi a = new ServiceApi(s);
        s.post("services/list", a::todoList);
        s.post("services/details", a::details);
        s.post("services/reception", a::reception);
        s.post("services/cancel", a::cancel);
        s.post("services/cancelHandle", a::cancelHandle);
        s.post("services/updateService", a::update);
        s.post("services/validateServiceOrderFlag", a::validateOrder);
        s.post("afterservice/addusers", a::transfer);
        s.post("userInfo/afterservice/users", a::afterServiceUsers);
        s.post("dicts/keyword", a::dict);
        s.post("userInfo/statistical", a::statistics);

        s.post("detect/customers/cars/last", a::lastDetect);
        s.post("services/detects/base", a::saveBase);
        for (String path : new String[]{"engine", "liquid", "obd", "accessory", "tire", "cars", "rain", "brakes", "battery", "light"}) {
            s.post("services/detects/" + path, a::saveSection);
        }
        s.post("detect/details", a::detectDetails);
        s.post("services/getDetectList", a::detectList);
        s.post("byTaskService/getService", a::reportId);
        s.post("services/{id}/detectcomplete", a::detectComplete);

        s.post("customerPact/getCustomerPactStatus", a::pactStatus);
        s.post("customerPact/getCustomerPactList", a::pactList);
        s.post("customerPact/getEachDayList", a::eachDay);
        s.post("customerPact/getEachTimeSectionList", a::eachSection);
        s.post("customerPact/selectAppointDealerTime", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement t : s.table("dealerTimes")) list.add(s.obj("appoint_paramet", t.getAsString()));
            return list;
        });
        s.post("customerPact/getPactDetail", r -> a.pactDetail(a.pact(r.need("pactId", "id"))));
        s.post("customerPact/updateAcceptOrder", a::accept);
        s.post("customerPact/updateReadStatus", r -> {
            a.pact(r.need("pactId", "id")).addProperty("flag", 0);
            return "success";
        });
        s.post("customerPact/updateArriveDealerTime", a::reschedule);
    }

    // ------------------------------------------------------------ tickets

    JsonObject service(String id) {
        return s.need("services", "id", id, "服务单");
    }

    private JsonObject toDoView(JsonObject t) {
        JsonObject c = customers.customer(str(t, "customerId"));
        List<JsonObject> orders = s.rows("orders", o -> str(o, "serviceId").equals(str(t, "id")));
        int unpaid = 0, paid = 0;
        String orderId = "";
        for (JsonObject o : orders) {
            if (integer(o, "state") == 1) unpaid++;
            if (integer(o, "state") == 2) paid++;
            if (integer(o, "state") != -1) orderId = str(o, "id");
        }
        return s.obj("id", str(t, "id"), "customerId", str(c, "customerId"), "customerName", str(c, "name"),
                "customerHeading", str(c, "headimg"), "customerMobile", str(c, "mobile"), "customerLeaveName", customers.levelName(c),
                "customerLeaveId", integer(c, "level"), "serviceStatus", integer(t, "state"), "visitTime", str(t, "visittime"),
                "orderId", orderId, "isread", bool(t, "isread"), "isMobile", integer(c, "ismobileauth"), "isAuth", integer(c, "isauth"),
                "isCar", CustomerApi.hasCertifiedCar(s, c) ? 1 : 0, "ismain", 0, "unPayOrderCount", unpaid, "payOrderCount", paid);
    }

    /** The caller's open tickets (pending or in service), newest visit first. */
    private Object todoList(Req r) {
        String userId = str(s.me(r), "userId");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> tickets = s.rows("services", t -> userId.equals(str(t, "userId")) && (integer(t, "state") == 1 || integer(t, "state") == 2));
        tickets.sort(Comparator.comparing((JsonObject t) -> str(t, "visittime")).reversed());
        for (JsonObject t : tickets) rows.add(toDoView(t));
        return s.page(r, rows);
    }

    JsonObject orderView(JsonObject o) {
        return s.obj("id", str(o, "id"), "agentId", str(o, "agentId"), "storeId", str(o, "agentId"), "carId", str(o, "carId"),
                "customerId", str(o, "customerId"), "serviceId", str(o, "serviceId"), "userId", str(o, "userId"), "state", integer(o, "state"),
                "type", integer(o, "type"), "price", ApiServer.num(o, "price"), "orignalprice", ApiServer.num(o, "orignalprice"),
                "createtime", str(o, "createtime"), "payTime", str(o, "payTime"), "wxtradeno", str(o, "wxtradeno"),
                "getfirmspoints", integer(o, "getfirmspoints"), "getdealerpoints", integer(o, "getdealerpoints"),
                "getpoints", integer(o, "getfirmspoints") + integer(o, "getdealerpoints"), "usepoints", integer(o, "usepoints"),
                "usedealerpoints", integer(o, "usepoints"), "usefirmspoints", 0, "pointsreduceprice", integer(o, "usepoints") / (double) OrderApi.POINTS_PER_YUAN,
                "agentcardPrice", 0, "storecardPrice", 0, "ip", "", "isfinance", 0, "isstatement", 0, "isstorestatement", 0,
                "lastserviceId", "", "payway", 1, "pointscale", OrderApi.POINTS_PER_YUAN, "usepointsflag", integer(o, "usepoints") > 0 ? 1 : 0,
                "coupons", arr(o, "usedCoupons").deepCopy(), "usedcoupons", arr(o, "usedCoupons").deepCopy(),
                "commonproducts", arr(o, "items").deepCopy(), "ordergifts", new JsonArray());
    }

    private Object details(Req r) {
        JsonObject t = service(r.need("id", "serviceId"));
        JsonObject c = customers.customer(str(t, "customerId"));
        JsonObject car = s.find("cars", "carId", str(t, "carId"));
        JsonArray orders = new JsonArray();
        for (JsonObject o : s.rows("orders", o -> str(o, "serviceId").equals(str(t, "id")))) orders.add(orderView(o));
        JsonObject detect = detectOf(str(t, "id"));
        JsonObject service = s.obj("id", str(t, "id"), "state", integer(t, "state"), "carId", str(t, "carId"),
                "customerId", str(t, "customerId"), "userId", str(t, "userId"), "agentId", str(t, "agentId"), "storeId", str(t, "agentId"),
                "address", str(t, "address"), "applyaddress", str(t, "address"), "createtime", str(t, "createtime"),
                "visittime", str(t, "visittime"), "isread", bool(t, "isread"), "type", integer(t, "type"), "isfinance", 0,
                "fromtype", "1", "detectId", str(detect, "id"), "wxtradeno", "", "orders", orders);
        JsonObject cart = s.find("carts", "serviceId", str(t, "id"));
        JsonObject shoppingcart = s.obj("products", cart == null ? new JsonArray() : arr(cart, "products").deepCopy(),
                "packages", cart == null ? new JsonArray() : arr(cart, "packages").deepCopy(),
                "additionals", cart == null ? new JsonArray() : arr(cart, "additionals").deepCopy(),
                "couponcards", new JsonArray(), "usecouponcards", new JsonArray(), "quickpackages", new JsonArray(),
                "quickproducts", new JsonArray(), "usepointsflag", 0, "usepointsvalue", 0);
        return s.obj("customerCar", customers.carView(car), "errors", errors(detect), "service", service,
                "shoppingcart", shoppingcart, "isCar", CustomerApi.hasCertifiedCar(s, c));
    }

    private Object reception(Req r) {
        JsonObject t = service(r.need("id", "serviceId"));
        if (integer(t, "state") == -1) throw new ApiError("服务已取消");
        t.addProperty("isread", true);
        if (integer(t, "state") == 1) t.addProperty("state", 2);
        return "success";
    }

    private Object cancel(Req r) {
        JsonObject t = service(r.need("id", "serviceId"));
        String reason = r.need("msg");
        if (integer(t, "state") == -1) throw new ApiError("服务已取消");
        if (integer(t, "state") == 3) throw new ApiError("服务已完成，不能取消");
        t.addProperty("state", -1);
        t.addProperty("cancelReason", reason);
        t.addProperty("cancelTime", now());
        return "服务已取消";
    }

    private Object cancelHandle(Req r) {
        JsonObject t = service(r.need("id", "serviceId"));
        if (integer(t, "state") != -1) throw new ApiError("服务未取消");
        t.addProperty("cancelHandled", 1);
        t.addProperty("cancelHandleTime", now());
        return "success";
    }

    private Object update(Req r) {
        JsonObject t = service(r.need("id", "serviceId"));
        String carId = r.s("carId");
        if (!carId.isEmpty()) {
            JsonObject car = customers.car(carId);
            t.addProperty("carId", carId);
            t.addProperty("customerId", str(car, "customerId"));
            arr(car, "dynamics").add(s.obj("time", now(), "dynamic", "到店接待"));
        }
        if (!r.s("remark").isEmpty()) t.addProperty("remark", r.s("remark"));
        if (!r.s("userId").isEmpty()) {
            s.need("users", "userId", r.s("userId"), "员工");
            t.addProperty("userId", r.s("userId"));
        }
        return "success";
    }

    private Object validateOrder(Req r) {
        JsonObject t = service(r.need("serviceId", "id"));
        if (str(t, "carId").isEmpty()) return s.obj("isOrder", 0, "msg", "请先绑定车辆");
        boolean unpaid = !s.rows("orders", o -> str(o, "serviceId").equals(str(t, "id")) && integer(o, "state") == 1).isEmpty();
        return unpaid ? s.obj("isOrder", 0, "msg", "该服务有未支付的订单") : s.obj("isOrder", 1, "msg", "可以下单");
    }

    /** Hands the ticket to another adviser of the same store. */
    private Object transfer(Req r) {
        JsonObject t = service(r.need("serviceId", "id"));
        JsonObject to = s.need("users", "userId", r.need("userId"), "员工");
        if (!str(to, "userAgentId").equals(str(t, "agentId"))) throw new ApiError("该员工不属于本门店");
        if (integer(t, "state") == -1) throw new ApiError("服务已取消");
        t.addProperty("userId", str(to, "userId"));
        t.addProperty("isread", false);
        JsonArray advisers = arr(t, "advisers");
        if (!strings(t, "advisers").contains(str(to, "userId"))) advisers.add(str(to, "userId"));
        JsonArray list = new JsonArray();
        list.add(s.obj("id", str(to, "userId"), "name", str(to, "userName")));
        return list;
    }

    private Object afterServiceUsers(Req r) {
        JsonObject me = s.me(r);
        JsonArray list = new JsonArray();
        for (JsonObject u : s.rows("users", u -> str(u, "userAgentId").equals(str(me, "userAgentId")) && !str(u, "userId").equals(str(me, "userId")))) {
            list.add(s.obj("id", str(u, "userId"), "name", str(u, "userName")));
        }
        return list;
    }

    private Object dict(Req r) {
        String keyword = r.need("keyword");
        JsonArray list = new JsonArray();
        for (JsonObject d : s.rows("dicts", d -> keyword.equals(str(d, "keyword")))) list.add(d.deepCopy());
        return list;
    }

    private Object statistics(Req r) {
        String agentId = str(s.agent(r), "id");
        List<JsonObject> pacts = s.rows("appointments", p -> agentId.equals(str(p, "dealerId")));
        int pending = 0;
        boolean unread = false;
        for (JsonObject p : pacts) {
            int st = integer(p, "appointmentStatus");
            if (st == 2) pending++;
            if (st == 2 && integer(p, "flag") == 1) unread = true;
        }
        String limit = LocalDate.now().plusDays(30).format(DAY);
        int due = 0;
        for (JsonObject car : s.rows("cars", x -> bool(x, "isAuth") && !str(x, "protectDate").isEmpty() && str(x, "protectDate").compareTo(limit) <= 0)) {
            JsonObject c = s.find("customers", "customerId", str(car, "customerId"));
            if (c != null && agentId.equals(str(c, "agentId"))) due++;
        }
        // 购物订单 counts the orders waiting for pickup; 今日预约, the ones of them booked for today.
        List<JsonObject> waiting = s.rows("mallOrders", o -> agentId.equals(str(o, "agentId")) && "0".equals(str(o, "status")));
        int mall = waiting.size();
        int todayCount = 0;
        for (JsonObject o : waiting) if (today().equals(ApiServer.day(str(o, "subscribeTime")))) todayCount++;
        int recommend = s.rows("recommendations", x -> agentId.equals(str(x, "agentId")) && integer(x, "status") == 1).size();
        return s.obj("appointmentPactCount", pending, "appointmentPactDateCount", todayCount, "carCount", due,
                "ftmsOrdersCount", mall, "recommendCount", recommend, "flag", unread, "ydOrderNum", 0);
    }

    // ------------------------------------------------------------ detect

    JsonObject detectOf(String serviceId) {
        return s.find("detects", "serviceId", serviceId);
    }

    /** Creates the ticket's detect record on first use, from the ticket's car. */
    private JsonObject detectFor(Req r, String serviceId) {
        JsonObject d = detectOf(serviceId);
        if (d != null) return d;
        JsonObject t = service(serviceId);
        if (str(t, "carId").isEmpty()) throw new ApiError("请先绑定车辆");
        JsonObject car = customers.car(str(t, "carId"));
        d = s.insert("detects", s.obj("id", s.nextId("D"), "serviceId", serviceId, "carId", str(car, "carId"),
                "customerId", str(car, "customerId"), "userId", str(s.me(r), "userId"), "agentId", str(t, "agentId"), "createtime", now()));
        JsonObject base = car.has("base") ? car.getAsJsonObject("base") : new JsonObject();
        for (String k : BASE_KEYS) if (base.has(k)) d.add(k, base.get(k).deepCopy());
        return d;
    }

    /** The ticket's inspection; a ticket with a car has its (empty) record from the first look on. */
    private Object detectDetails(Req r) {
        String serviceId = r.need("id", "serviceId");
        JsonObject d = detectOf(serviceId);
        if (d == null && !str(service(serviceId), "carId").isEmpty()) d = detectFor(r, serviceId);
        return detectResult(d, serviceId);
    }

    private Object saveSection(Req r) {
        JsonObject d = detectFor(r, r.need("serviceId", "id"));
        int saved = 0;
        for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
            String key = e.getKey();
            if (e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> inner : e.getValue().getAsJsonObject().entrySet()) {
                    d.addProperty(key + inner.getKey(), str(e.getValue().getAsJsonObject(), inner.getKey()));
                    saved++;
                }
            } else if (isSectionKey(key)) {
                d.addProperty(key, str(r.p, key));
                saved++;
            }
        }
        if (saved == 0) throw new ApiError("没有检测项");
        d.addProperty("updateTime", now());
        return detectResult(d, str(d, "serviceId")).get("detect");
    }

    private static boolean isSectionKey(String key) {
        for (String[] sec : SECTIONS) if (key.startsWith(sec[0]) && key.length() > sec[0].length()) return true;
        return false;
    }

    private JsonObject errors(JsonObject d) {
        JsonObject e = s.obj("base", 0, "errornumber", 0, "detectnumber", 0);
        for (String[] sec : SECTIONS) e.addProperty(sec[0], 0);
        if (d == null) return e;
        int errors = 0, checked = 0;
        for (Map.Entry<String, String> c : CHECKS.entrySet()) {
            String v = str(d, c.getKey());
            if (v.isEmpty()) continue;
            checked++;
            if (!"1".equals(v)) {
                errors++;
                String sec = sectionOf(c.getKey());
                e.addProperty(sec, integer(e, sec) + 1);
            }
        }
        e.addProperty("errornumber", errors);
        e.addProperty("detectnumber", checked);
        return e;
    }

    private static String sectionOf(String key) {
        for (String[] sec : SECTIONS) if (key.startsWith(sec[0])) return sec[0];
        return "base";
    }

    /** DetectResult: the record with its section points and total, the error counts and the error list. */
    JsonObject detectResult(JsonObject d, String serviceId) {
        JsonObject errors = errors(d);
        if (d == null) return s.obj("detect", JsonNull.INSTANCE, "errors", errors, "errordes", new JsonArray(), "serviceId", serviceId);
        JsonObject detect = d.deepCopy();
        detect.remove("sent");
        detect.addProperty("createTime", str(d, "createtime"));
        int total = 0, sections = 0;
        for (String[] sec : SECTIONS) {
            boolean any = false;
            for (String k : d.keySet()) {
                if (k.startsWith(sec[0]) && !k.equals(sec[0] + "Points") && !str(d, k).isEmpty()) any = true;
            }
            if (!any) {
                detect.remove(sec[0] + "Points");
                continue;
            }
            int points = Math.max(0, 100 - 10 * integer(errors, sec[0]));
            detect.addProperty(sec[0] + "Points", String.valueOf(points));
            total += points;
            sections++;
        }
        if (sections > 0) detect.addProperty("points", String.valueOf(total / sections));
        else detect.remove("points");
        JsonArray des = new JsonArray();
        for (Map.Entry<String, String> c : CHECKS.entrySet()) {
            String v = str(d, c.getKey());
            if (!v.isEmpty() && !"1".equals(v)) des.add(c.getValue() + "异常");
        }
        return s.obj("detect", detect, "errors", errors, "errordes", des, "serviceId", str(d, "serviceId"));
    }

    private Object lastDetect(Req r) {
        JsonObject car = customers.car(r.need("carId"));
        JsonObject last = null;
        for (JsonObject d : s.rows("detects", d -> str(d, "carId").equals(str(car, "carId")))) {
            if (last == null || str(d, "createtime").compareTo(str(last, "createtime")) > 0) last = d;
        }
        JsonObject base = car.has("base") ? car.getAsJsonObject("base") : null;
        if (base == null && last == null) return s.obj("detect", JsonNull.INSTANCE);
        JsonObject detect = s.obj("id", last != null ? str(last, "id") : str(base, "id"), "carId", str(car, "carId"),
                "customerId", str(car, "customerId"), "userId", last != null ? str(last, "userId") : "",
                "agentId", last != null ? str(last, "agentId") : "", "baseNumber", str(car, "number"), "baseVin", str(car, "vin"),
                "createtime", last != null ? str(last, "createtime") : "", "updatedatetime", now());
        for (String k : BASE_KEYS) {
            String v = base != null && base.has(k) ? str(base, k) : str(last, k);
            detect.addProperty(k, v);
        }
        return s.obj("detect", detect);
    }

    /** Base information (insurance, mileage, last maintenance) kept on the car and on the given detect record. */
    private Object saveBase(Req r) {
        JsonObject car = customers.car(r.need("carId"));
        JsonObject base = car.has("base") ? car.getAsJsonObject("base") : s.obj("id", s.nextId("D"));
        car.add("base", base);
        int saved = 0;
        for (String k : BASE_KEYS) {
            if (r.p.has(k)) {
                base.addProperty(k, r.s(k));
                saved++;
            }
        }
        if (saved == 0) throw new ApiError("没有基本信息");
        JsonObject d = s.find("detects", "id", r.s("detectId"));
        if (d != null) for (String k : BASE_KEYS) if (base.has(k)) d.add(k, base.get(k).deepCopy());
        return base;
    }

    private Object detectList(Req r) {
        String carId = r.need("carId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : s.rows("detects", d -> carId.equals(str(d, "carId")))) {
            JsonObject result = detectResult(d, str(d, "serviceId"));
            if (result.getAsJsonObject("detect").has("points")) list.add(result);
        }
        list.sort(Comparator.comparing((JsonObject o) -> str(o.getAsJsonObject("detect"), "createtime")).reversed());
        return ApiServer.list(list);
    }

    /** The report id for a ticket: its own service id once it has results, else the car's last inspected service. */
    private Object reportId(Req r) {
        String serviceId = r.need("serviceId", "id");
        JsonObject t = service(serviceId);
        if (inspected(detectOf(serviceId))) return serviceId;
        JsonObject last = null;
        for (JsonObject d : s.rows("detects", d -> !str(t, "carId").isEmpty() && str(d, "carId").equals(str(t, "carId")) && inspected(d))) {
            if (last == null || str(d, "createtime").compareTo(str(last, "createtime")) > 0) last = d;
        }
        return last == null ? serviceId : str(last, "serviceId");
    }

    private boolean inspected(JsonObject d) {
        return d != null && detectResult(d, str(d, "serviceId")).getAsJsonObject("detect").has("points");
    }

    private Object detectComplete(Req r) {
        String serviceId = r.need("id");
        JsonObject d = detectOf(serviceId);
        if (d == null || !detectResult(d, serviceId).getAsJsonObject("detect").has("points")) throw new ApiError("请录入检测结果后提交");
        d.addProperty("sent", true);
        d.addProperty("sentTime", now());
        d.addProperty("sentBy", str(s.user(r), "userId"));
        JsonObject car = s.find("cars", "carId", str(d, "carId"));
        if (car != null) arr(car, "dynamics").add(s.obj("time", now(), "dynamic", "完成车辆检测，得分 " + str(detectResult(d, serviceId).getAsJsonObject("detect"), "points")));
        return "已发送至客户微信";
    }

    // ------------------------------------------------------------ appointments

    JsonObject pact(String id) {
        return s.need("appointments", "pactId", id, "预约");
    }

    private JsonObject pactView(JsonObject p) {
        JsonObject c = customers.customer(str(p, "customerId"));
        return s.obj("pactId", str(p, "pactId"), "appointmentStatus", integer(p, "appointmentStatus"),
                "appointmentTime", str(p, "appointmentTime"), "timeSection", str(p, "timeSection"), "customerId", str(c, "customerId"),
                "customerImg", str(c, "headimg"), "customerName", str(c, "name"), "flag", integer(p, "flag"),
                "level", integer(c, "level"), "levelName", customers.levelName(c), "serveItem", str(p, "serveItem"));
    }

    private List<JsonObject> pacts(Req r) {
        String agentId = str(s.agent(r), "id");
        String status = r.s("status");
        boolean todayOnly = "1".equals(r.s("isToday"));
        String date = r.s("appointmentTime");
        List<JsonObject> list = s.rows("appointments", p -> agentId.equals(str(p, "dealerId"))
                && is(str(p, "appointmentStatus"), status) && (!todayOnly || today().equals(str(p, "appointmentTime")))
                && is(str(p, "appointmentTime"), date.isEmpty() ? "" : normaliseDate(date)));
        list.sort(Comparator.comparing((JsonObject p) -> str(p, "appointmentTime") + str(p, "timeSection")));
        return list;
    }

    private Object pactStatus(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : pacts(r)) list.add(pactView(p));
        return s.obj("list", ApiServer.list(list));
    }

    private Object pactList(Req r) {
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject p : pacts(r)) byDay.computeIfAbsent(str(p, "appointmentTime"), k -> new JsonArray()).add(pactView(p));
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) rows.add(s.obj("appointmentTime", e.getKey(), "list", e.getValue()));
        return s.page(r, rows);
    }

    private static boolean active(JsonObject p) {
        int st = integer(p, "appointmentStatus");
        return st == 2 || st == 3 || st == 4;
    }

    private Object eachDay(Req r) {
        String date = normaliseDate(r.need("appointmentTime"));
        String agentId = str(s.agent(r), "id");
        JsonArray sections = new JsonArray();
        for (JsonElement t : s.table("dealerTimes")) {
            String section = t.getAsString();
            int n = s.rows("appointments", p -> agentId.equals(str(p, "dealerId")) && date.equals(str(p, "appointmentTime"))
                    && section.equals(str(p, "timeSection")) && active(p)).size();
            sections.add(s.obj("timeSection", section, "peopleNum", n));
        }
        return s.obj("appointmentTime", date, "dealerId", agentId, "timeSectionList", sections);
    }

    private Object eachSection(Req r) {
        String date = normaliseDate(r.need("appointmentTime"));
        String section = r.s("sectionTime", "timeSection");
        String agentId = str(s.agent(r), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : s.rows("appointments", p -> agentId.equals(str(p, "dealerId")) && date.equals(str(p, "appointmentTime"))
                && is(str(p, "timeSection"), section) && active(p))) {
            rows.add(pactView(p));
        }
        JsonObject page = s.page(r, rows);
        return s.obj("count", page.get("count"), "data", page.get("data"));
    }

    private JsonObject pactDetail(JsonObject p) {
        JsonObject c = customers.customer(str(p, "customerId"));
        JsonObject car = s.find("cars", "carId", str(p, "carId"));
        JsonObject st = car == null ? new JsonObject() : customers.style(str(car, "styleId"));
        return s.obj("pactId", str(p, "pactId"), "appointmentStatus", integer(p, "appointmentStatus"), "headimg", str(c, "headimg"),
                "level", integer(c, "level"), "customerName", str(c, "name"), "mobile", str(c, "mobile"),
                "pactMobile", str(p, "pactMobile"), "customerPactName", str(p, "customerPactName"), "serveItem", str(p, "serveItem"),
                "carNumber", str(car, "number"), "vin", str(car, "vin"), "carType", str(st, "name"), "brand", str(st, "brand"), "serie", str(st, "serie"),
                "submitTime", str(p, "submitTime"), "createTime", str(p, "createTime"),
                "appointmentTime", str(p, p.has("appointmentTimeBefore") ? "appointmentTimeBefore" : "appointmentTime"),
                "timeSection", str(p, p.has("timeSectionBefore") ? "timeSectionBefore" : "timeSection"), "confirmTime", str(p, "confirmTime"), "cancelTime", str(p, "cancelTime"),
                "cancelCase", str(p, "cancelCase"), "timeUpdateBefore", str(p, "timeUpdateBefore"), "timeUpdateAfter", str(p, "timeUpdateAfter"),
                "timeSectionAfter", str(p, "timeSectionAfter"), "appointmentTimeAfter", str(p, "appointmentTimeAfter"));
    }

    private Object accept(Req r) {
        JsonObject p = pact(r.need("pactId", "id"));
        if (integer(p, "appointmentStatus") != 2) throw new ApiError("该预约不是待接单状态");
        p.addProperty("appointmentStatus", 3);
        p.addProperty("confirmTime", now());
        p.addProperty("flag", 0);
        return "接单成功";
    }

    private Object reschedule(Req r) {
        JsonObject p = pact(r.need("pactId", "id"));
        String date = normaliseDate(r.need("appointmentTime"));
        String section = r.need("timeSection");
        if (!active(p)) throw new ApiError("该预约已取消或过期");
        boolean known = false;
        for (JsonElement t : s.table("dealerTimes")) known |= t.getAsString().equals(section);
        if (!known) throw new ApiError("预约时间段不存在：" + section);
        // The first time booked stays for the detail's "before" row; lists and days go by the new one.
        if (!p.has("appointmentTimeBefore")) {
            p.addProperty("appointmentTimeBefore", str(p, "appointmentTime"));
            p.addProperty("timeSectionBefore", str(p, "timeSection"));
        }
        p.addProperty("timeUpdateBefore", str(p, "appointmentTime"));
        p.addProperty("timeUpdateAfter", date);
        p.addProperty("appointmentTimeAfter", date);
        p.addProperty("timeSectionAfter", section);
        p.addProperty("appointmentTime", date);
        p.addProperty("timeSection", section);
        return "修改成功";
    }

    /** "2024-3-5" (or with time) to "2024-03-05". */
    static String normaliseDate(String text) {
        String[] parts = text.trim().split("[ T]")[0].split("[-/.]");
        if (parts.length != 3) throw new ApiError("日期格式错误：" + text);
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])).format(DAY);
        } catch (RuntimeException e) {
            throw new ApiError("日期格式错误：" + text);
        }
    }
}
