// Replacement for the app's backend API, used by tests and the start launcher: store customers,
// collection, labels, registration, recommendations, cars, maintenance reminders, car certification.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static stubserver.ApiServer.ApiError;
import static stubserver.ApiServer.DAY;
import static stubserver.ApiServer.Req;
import static stubserver.ApiServer.arr;
import static stubserver.ApiServer.bool;
import static stubserver.ApiServer.contains;
import static stubserver.ApiServer.is;
import static stubserver.ApiServer.integer;
import static stubserver.ApiServer.now;
import static stubserver.ApiServer.str;
import static stubserver.ApiServer.strings;

/**
 * Binds backend endpoint paths on the given ApiServer to handlers that read request fields, then
 * look up and change JSON rows in the server's tables and return objects, arrays or message
 * strings. The tables are shared between calls. Opening a customer's info moves that customer to
 * the front of the user's recent views, which the recent-customers list reads. Reading a driving
 * licence or ID card stores a row whose id car certification can later look up. A submitted manual
 * review makes certification answer "2051" for that VIN. Pictures are "read" from the grey levels
 * of square cells in a decoded image, or from the sent text itself.
 */
final class CustomerApi {
    private final ApiServer s;

    CustomerApi(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer s) {
        CustomerApi a = new CustomerApi(s);
        s.post("customerAgent/selectRecently", a::recent);
        s.post("customerAgent/selectCollect", a::collected);
        s.post("customerAgent/selectCustomerLevel", a::levels);
        s.post("customerInfo/getCustomerInfo", a::customerInfo);
        s.post("customercar/getCustomerCarlist", r -> a.carList(a.customer(r.need("id", "customerId"))));
        s.post("customerInfo/getCustomerBehavior", a::behaviour);
        s.post("customerInfo/changeCustomerCollect", a::collect);
        s.get("customer/{id}/labels", r -> a.customer(r.need("id")).get("labels"));
        s.post("customer/labels/submit", a::submitLabels);
        s.post("customerInfo/apply", r -> integer(a.customer(r.need("customerId", "id")), "frozen") == 1 ? "1" : "0");
        s.post("customerInfo/selectCustomerDetail", a::customerDetail);
        s.post("customerChannel/getSourceList", r -> s.table("sourceChannels"));
        s.post("customerRegister/validate", a::register);
        s.post("customerRecommend/getCustomerRecommendList", a::recommendations);
        s.post("customercar/getCustomerCarDetail", a::carDetail);
        s.post("services/car/dynamic", r -> {
            JsonArray list = arr(a.car(r.need("carId")), "dynamics").deepCopy();
            List<JsonElement> rows = new ArrayList<>();
            list.forEach(rows::add);
            rows.sort(Comparator.comparing((JsonElement e) -> str(e.getAsJsonObject(), "time")).reversed());
            return ApiServer.list(rows);
        });
        s.post("customercar/getCustomerCart", a::maintenanceDue);
        s.post("customerCar/customers/carinfo", a::customerCarInfo);
        s.post("customerCar/customers/getstyles", a::styles);
        s.post("customerCar/customers/vinget", a::readDrivingLicence);
        s.post("customerCar/customers/idcardget", a::readIdCard);
        s.post("customerCar/customers/authcars", a::authCar);
        s.post("customerCar/customers/authcars/bypicid", a::authCar);
        s.post("customerCar/saveCheckCar", a::manualReview);
        s.post("customerCar/customers/recommendset", a::recommendSet);
    }

    JsonObject customer(String id) {
        return s.need("customers", "customerId", id, "客户");
    }

    JsonObject car(String id) {
        return s.need("cars", "carId", id, "车辆");
    }

    String levelName(JsonObject c) {
        JsonArray levels = s.db.getAsJsonArray("levels");
        int level = Math.max(0, Math.min(levels.size() - 1, integer(c, "level")));
        return levels.get(level).getAsString();
    }

    static boolean hasCertifiedCar(ApiServer s, JsonObject c) {
        return !s.rows("cars", car -> str(car, "customerId").equals(str(c, "customerId")) && bool(car, "isAuth")).isEmpty();
    }

    /** manager.CustomerInfo */
    JsonObject listView(JsonObject c) {
        return s.obj("customerid", str(c, "customerId"), "name", str(c, "name"), "headimg", str(c, "headimg"),
                "isauth", integer(c, "isauth"), "ismobileauth", integer(c, "ismobileauth"), "level", integer(c, "level"),
                "levelname", levelName(c), "createtime", str(c, "createtime"), "hxId", str(c, "hxName"), "mobile", str(c, "mobile"));
    }

    JsonObject style(String id) {
        JsonObject st = s.find("carStyles", "id", id);
        return st == null ? new JsonObject() : st;
    }

    /** ReturnDataQueryVehicleInfo */
    JsonObject carView(JsonObject car) {
        if (car == null) return null;
        return s.obj("carId", str(car, "carId"), "vin", str(car, "vin"), "number", str(car, "number"),
                "authTime", str(car, "authTime"), "saleDate", str(car, "saleDate"), "isAuth", bool(car, "isAuth"),
                "checked", false, "customerId", str(car, "customerId"), "carStyle", style(str(car, "styleId")).deepCopy());
    }

    JsonArray carList(JsonObject c) {
        JsonArray list = new JsonArray();
        for (JsonObject car : s.rows("cars", x -> str(x, "customerId").equals(str(c, "customerId")))) list.add(carView(car));
        return list;
    }

    private List<JsonObject> filtered(List<JsonObject> customers, Req r) {
        String mobile = r.s("mobile");
        String name = r.s("name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : customers) {
            if (contains(str(c, "mobile"), mobile) && contains(str(c, "name"), name)) out.add(listView(c));
        }
        return out;
    }

    /** Customers the user opened lately, newest first. */
    private Object recent(Req r) {
        JsonObject u = s.user(r);
        List<JsonObject> list = new ArrayList<>();
        for (String id : strings(u, "recentViews")) {
            JsonObject c = s.find("customers", "customerId", id);
            if (c != null) list.add(c);
        }
        return s.page(r, filtered(list, r));
    }

    private Object collected(Req r) {
        String userId = str(s.user(r), "userId");
        return ApiServer.list(filtered(s.rows("customers", c -> strings(c, "collectedBy").contains(userId)), r));
    }

    private Object levels(Req r) {
        String agentId = str(s.agent(r), "id");
        List<JsonObject> customers = s.rows("customers", c -> agentId.equals(str(c, "agentId")) && integer(c, "ismobileauth") == 1);
        JsonArray list = new JsonArray();
        for (int level = 1; level <= 5; level++) {
            final int l = level;
            long n = customers.stream().filter(c -> Math.max(1, integer(c, "level")) == l).count();
            float percent = customers.isEmpty() ? 0 : Math.round(n * 1000f / customers.size()) / 10f;
            list.add(s.obj("level", level, "sumcustomer", n, "percent", percent));
        }
        return list;
    }

    private Object customerInfo(Req r) {
        JsonObject c = customer(r.need("id", "customerId"));
        JsonObject u = s.me(r);
        String id = str(c, "customerId");
        JsonArray recent = arr(u, "recentViews");
        JsonArray updated = new JsonArray();
        updated.add(id);
        for (JsonElement e : recent) if (!e.getAsString().equals(id)) updated.add(e);
        u.add("recentViews", updated);
        int cards = s.rows("customerCards", x -> id.equals(str(x, "customerId")) && integer(x, "status") == 1 && !"coupon".equals(str(x, "kind"))).size();
        int coupons = s.rows("customerCards", x -> id.equals(str(x, "customerId")) && integer(x, "status") == 1 && "coupon".equals(str(x, "kind"))).size();
        int orders = s.rows("orders", o -> id.equals(str(o, "customerId")) && integer(o, "state") != -1).size();
        return s.obj("customerId", id, "customerName", str(c, "name"), "customerHeading", str(c, "headimg"),
                "customerMobile", str(c, "mobile"), "customerLeaveId", str(c, "level"), "customerLeaveName", levelName(c),
                "customerRemake", str(c, "remark"), "isCollect", strings(c, "collectedBy").contains(str(u, "userId")),
                "customerCardNumber", cards, "customerCouponNumber", coupons, "orderNumber", orders,
                "integralFirms", integer(c, "firmPoints"), "integralDealer", str(c, "dealerPoints"),
                "isauth", integer(c, "isauth"), "ismobileauth", integer(c, "ismobileauth"));
    }

    private Object behaviour(Req r) {
        JsonObject c = customer(r.need("id", "customerId"));
        JsonObject agent = s.find("agents", "id", str(c, "agentId"));
        List<JsonObject> rows = new ArrayList<>();
        int i = 0;
        for (JsonElement e : arr(c, "behaviors")) {
            JsonObject b = e.getAsJsonObject();
            rows.add(s.obj("id", str(c, "customerId") + "-" + (++i), "agentId", str(c, "agentId"), "agentName", str(agent, "name"),
                    "behaviorInfo", str(b, "behaviorInfo"), "behaviorType", integer(b, "behaviorType"), "createTime", str(b, "createTime"),
                    "updateTime", str(b, "createTime"), "customerId", str(c, "customerId"), "customerName", str(c, "name"), "list", "",
                    "condition0", "", "condition1", "", "condition2", "", "condition3", "", "condition4", "", "condition5", "", "condition6", ""));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return s.obj("count", rows.size(), "data", ApiServer.list(rows));
    }

    private Object collect(Req r) {
        JsonObject c = customer(r.need("customerId", "id"));
        String type = r.need("type");
        String userId = str(s.me(r), "userId");
        JsonArray by = arr(c, "collectedBy");
        JsonArray updated = new JsonArray();
        for (JsonElement e : by) if (!e.getAsString().equals(userId)) updated.add(e);
        if ("1".equals(type)) updated.add(userId);
        else if (!"0".equals(type)) throw new ApiError("参数错误：type");
        c.add("collectedBy", updated);
        return "1".equals(type) ? "收藏成功" : "已取消收藏";
    }

    private Object submitLabels(Req r) {
        JsonObject c = customer(r.need("customerId"));
        String userId = r.s("userId").isEmpty() ? str(s.me(r), "userId") : r.s("userId");
        JsonArray labels = new JsonArray();
        int i = 0;
        for (JsonElement e : r.a("labels")) {
            JsonObject in = e.getAsJsonObject();
            String name = str(in, "name");
            if (name.isEmpty()) continue;
            String time = str(in, "time").isEmpty() ? str(in, "addTime") : str(in, "time");
            if (time.isEmpty()) time = now();
            labels.add(s.obj("id", str(c, "customerId") + "-L" + (++i), "type", "0", "name", name, "time", time,
                    "addTime", time, "userId", userId));
        }
        c.add("labels", labels);
        return "保存成功";
    }

    private Object customerDetail(Req r) {
        JsonObject c = customer(r.need("customerId", "id"));
        return s.obj("customerId", str(c, "customerId"), "isauth", integer(c, "isauth"), "ismobileauth", integer(c, "ismobileauth"));
    }

    /** Registers a member: 101 registered, another status with a message when refused. */
    private Object register(Req r) {
        String mobile = r.s("mobile");
        String name = r.s("name");
        if (!mobile.matches("1\\d{10}")) return s.obj("status", 1, "msg", "请输入正确的手机号");
        if (name.isEmpty()) return s.obj("status", 1, "msg", "请输入客户姓名");
        JsonObject c = s.find("customers", "customerId", r.s("customerId"));
        for (JsonObject other : s.rows("customers", x -> mobile.equals(str(x, "mobile")) && integer(x, "ismobileauth") == 1)) {
            if (c == null || !str(other, "customerId").equals(str(c, "customerId"))) {
                return s.obj("status", 102, "msg", "该手机号已注册会员");
            }
        }
        if (c == null) {
            c = s.insert("customers", s.obj("customerId", s.nextId("C"), "agentId", str(s.agent(r), "id"),
                    "userId", str(s.me(r), "userId"), "headimg", "", "isauth", 0, "frozen", 0, "createtime", now(),
                    "collectedBy", new JsonArray(), "labels", new JsonArray(), "behaviors", new JsonArray(),
                    "firmPoints", 0, "dealerPoints", 0, "points", new JsonArray(), "remark", ""));
        }
        c.addProperty("mobile", mobile);
        c.addProperty("name", name);
        c.addProperty("channel", r.s("channel"));
        c.addProperty("ismobileauth", 1);
        c.addProperty("hxName", "kh_" + mobile);
        if (integer(c, "level") < 1) c.addProperty("level", 1);
        return s.obj("status", 101, "msg", "注册成功", "customerId", str(c, "customerId"));
    }

    private Object recommendations(Req r) {
        String agentId = str(s.agent(r), "id");
        String status = r.s("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.rows("recommendations", x -> agentId.equals(str(x, "agentId")) && is(str(x, "status"), status))) {
            rows.add(o.deepCopy());
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return s.page(r, rows);
    }

    // ------------------------------------------------------------ cars

    private Object carDetail(Req r) {
        JsonObject car = car(r.need("carId"));
        JsonObject c = customer(str(car, "customerId"));
        JsonObject st = style(str(car, "styleId"));
        return s.obj("customerName", str(c, "name"), "mobile", str(c, "mobile"), "invoicevhcname", str(car, "invoicevhcname"),
                "level", str(c, "level"), "carImg", str(car, "carImg"), "vin", str(car, "vin"), "number", str(car, "number"),
                "salesdate", str(car, "saleDate"), "authtime", str(car, "authTime"), "serie", str(st, "serie"), "brand", str(st, "brand"));
    }

    /** Cars of the store whose maintenance falls due within 30 days (or is overdue). */
    private Object maintenanceDue(Req r) {
        String agentId = str(s.agent(r), "id");
        String keyword = r.s("customerName", "name", "keyword");
        String limit = LocalDate.now().plusDays(30).format(DAY);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject car : s.rows("cars", x -> bool(x, "isAuth") && !str(x, "protectDate").isEmpty()
                && str(x, "protectDate").compareTo(limit) <= 0)) {
            JsonObject c = s.find("customers", "customerId", str(car, "customerId"));
            if (c == null || !agentId.equals(str(c, "agentId"))) continue;
            if (!contains(str(c, "name"), keyword) && !contains(str(c, "mobile"), keyword) && !contains(str(car, "number"), keyword)) continue;
            JsonObject st = style(str(car, "styleId"));
            rows.add(s.obj("customerName", str(c, "name"), "customerImg", str(c, "headimg"), "customerId", str(c, "customerId"),
                    "carId", str(car, "carId"), "protectDate", str(car, "protectDate"), "carStyle", str(st, "brand") + str(st, "serie"),
                    "level", str(c, "level"), "levelName", levelName(c), "phone", str(c, "mobile"), "imgUrl", str(car, "carImg")));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "protectDate")));
        return s.page(r, rows);
    }

    private Object customerCarInfo(Req r) {
        JsonObject c = customer(r.need("customerId"));
        String vin = r.s("vin");
        List<JsonObject> cars = s.rows("cars", x -> str(x, "customerId").equals(str(c, "customerId")) && contains(str(x, "vin"), vin));
        if (cars.isEmpty()) throw new ApiError("该客户没有此车辆");
        JsonObject car = cars.get(0);
        JsonObject st = style(str(car, "styleId"));
        return s.obj("authTime", str(car, "authTime"), "carId", str(car, "carId"), "carNumber", str(car, "number"),
                "carStyle", str(st, "brand") + str(st, "serie"), "customerId", str(c, "customerId"), "customerMobile", str(c, "mobile"),
                "customerName", str(c, "name"), "vin", str(car, "vin"));
    }

    private JsonArray stylesFor(String vin) {
        JsonObject reg = s.find("vehicleRegistry", "vin", vin);
        JsonArray list = new JsonArray();
        for (JsonObject st : s.rows("carStyles")) {
            if (reg == null || str(reg, "styleId").equals(str(st, "id"))) list.add(st.deepCopy());
        }
        return list;
    }

    private Object styles(Req r) {
        String vin = r.need("vin").toUpperCase();
        if (vin.length() != 17) throw new ApiError("VIN码应为17位");
        return s.obj("vin", vin, "status", 0, "fengtianflag", s.find("vehicleRegistry", "vin", vin) != null ? 1 : 0,
                "styles", stylesFor(vin));
    }

    /** The text inside an uploaded picture string: base64 decoded when it is base64, else as sent. */
    private static String pictureText(String pic) {
        try {
            String data = pic.contains(",") && pic.startsWith("data:") ? pic.substring(pic.indexOf(',') + 1) : pic;
            byte[] bytes = Base64.getMimeDecoder().decode(data);
            return printedText(bytes) + " " + new String(bytes, StandardCharsets.ISO_8859_1) + " " + pic;
        } catch (IllegalArgumentException e) {
            return pic;
        }
    }

    /** Characters a photo can show, in the order of their grey levels. */
    private static final String PRINTED = "0123456789ABCDEFGHJKLMNPRSTUVWXYZ";

    /**
     * The text shown on a photo (JPEG or PNG) as a row of square cells, one character each, whose
     * grey level is 16 + 7 x the character's place in PRINTED; "" when the picture shows none.
     */
    static String printedText(byte[] image) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(image));
            if (img == null || img.getHeight() < 4) return "";
            int size = img.getHeight();
            StringBuilder text = new StringBuilder();
            for (int cell = 0; cell < Math.round((float) img.getWidth() / size); cell++) {
                int sum = 0, count = 0;
                for (int y = size / 4; y < size * 3 / 4; y++) {
                    for (int x = cell * size + size / 4; x < cell * size + size * 3 / 4 && x < img.getWidth(); x++) {
                        sum += (img.getRGB(x, y) >> 8) & 0xff;
                        count++;
                    }
                }
                int place = Math.round((sum / (float) Math.max(1, count) - 16) / 7);
                if (place < 0 || place >= PRINTED.length()) return "";
                text.append(PRINTED.charAt(place));
            }
            return text.toString();
        } catch (IOException e) {
            return "";
        }
    }

    /** Reads a driving licence: finds a VIN in the picture data and looks it up in the vehicle registry. */
    private Object readDrivingLicence(Req r) {
        String pic = r.need("drivingpic");
        Matcher m = Pattern.compile("[A-HJ-NPR-Z0-9]{17}").matcher(pictureText(pic).toUpperCase());
        JsonObject reg = null;
        while (reg == null && m.find()) reg = s.find("vehicleRegistry", "vin", m.group());
        if (reg == null) return s.obj("status", 1, "msg", "未能识别行驶证，请重新拍摄或手动输入");
        String id = s.nextId("DL");
        s.insert("drivingLicences", s.obj("drivingid", id, "vin", str(reg, "vin"), "customerId", r.s("customerid", "customerId"), "time", now()));
        String vin = str(reg, "vin");
        return s.obj("status", 0, "msg", "", "drivingid", id, "owner", str(reg, "owner"), "vin", vin,
                "plate_num", str(reg, "number"), "fengtianflag", 1,
                "styles", s.obj("vin", vin, "status", 0, "fengtianflag", 1, "styles", stylesFor(vin)));
    }

    /** Reads an ID card: finds an 18-character ID number in the picture data and looks it up. */
    private Object readIdCard(Req r) {
        String pic = r.need("idcardpic");
        Matcher m = Pattern.compile("\\d{17}[\\dX]").matcher(pictureText(pic).toUpperCase());
        JsonObject card = null;
        while (card == null && m.find()) card = s.find("idCards", "num", m.group());
        if (card == null) return s.obj("status", 1, "idcardid", "", "name", "", "num", "");
        String id = s.nextId("ID");
        s.insert("idCardReads", s.obj("idcardid", id, "num", str(card, "num"), "name", str(card, "name"), "time", now()));
        return s.obj("status", 0, "idcardid", id, "name", str(card, "name"), "num", str(card, "num"));
    }

    /** Certifies a car against the vehicle registry: "0" done, "102" mobile differs, "103" name differs, "2051" under review, "2033" unknown. */
    private Object authCar(Req r) {
        JsonObject c = customer(r.need("customerid", "customerId"));
        String vin = r.s("vin").toUpperCase();
        JsonObject licence = s.find("drivingLicences", "drivingid", r.s("drivingid"));
        if (vin.isEmpty() && licence != null) vin = str(licence, "vin");
        if (vin.length() != 17) throw new ApiError("VIN码应为17位");
        JsonObject existing = s.find("cars", "vin", vin);
        if (existing != null && bool(existing, "isAuth")) {
            return authResult("2034", str(existing, "customerId").equals(str(c, "customerId")) ? "该车辆已认证" : "该车辆已被其他客户认证", "");
        }
        if (s.find("pendingReviews", "vin", vin) != null) return authResult("2051", "此车辆认证已提交人工审核", "");
        JsonObject reg = s.find("vehicleRegistry", "vin", vin);
        if (reg == null) return authResult("2033", "车辆信息未录入", "");
        JsonObject idCard = s.find("idCardReads", "idcardid", r.s("idcardid"));
        if (idCard != null) {
            if (!str(idCard, "name").equals(str(reg, "owner"))) return authResult("103", "姓名信息不一致", "");
        } else if (!str(reg, "mobile").equals(str(c, "mobile"))) {
            return authResult("102", "手机号与登记信息不一致", "");
        }
        String styleId = r.s("styleid", "autostyleid");
        if (s.find("carStyles", "id", styleId) == null) styleId = str(reg, "styleId");
        JsonObject st = style(styleId);
        String number = r.s("number").isEmpty() ? str(reg, "number") : r.s("number").toUpperCase();
        JsonObject car = existing != null ? existing : s.insert("cars", s.obj("carId", s.nextId("K"), "dynamics", new JsonArray()));
        car.addProperty("customerId", str(c, "customerId"));
        car.addProperty("vin", vin);
        car.addProperty("number", number);
        car.addProperty("styleId", styleId);
        car.addProperty("isAuth", true);
        car.addProperty("authTime", now());
        car.addProperty("saleDate", str(reg, "saleDate"));
        car.addProperty("protectDate", LocalDate.now().plusDays(180).format(DAY));
        car.addProperty("invoicevhcname", str(st, "brand") + " " + str(st, "serie"));
        arr(car, "dynamics").add(s.obj("time", now(), "dynamic", "车辆认证成功"));
        c.addProperty("isauth", 1);
        return authResult("0", "认证成功", str(car, "carId"));
    }

    private JsonObject authResult(String status, String msg, String carId) {
        return s.obj("status", status, "msg", msg, "id", carId, "isrecommend", 0, "recommendcustomer", "");
    }

    private Object manualReview(Req r) {
        JsonObject c = customer(r.need("customerid", "customerId"));
        String vin = r.need("vin").toUpperCase();
        if (s.find("pendingReviews", "vin", vin) != null) return s.obj("status", 2051, "msg", "此车辆认证已提交人工审核");
        s.insert("pendingReviews", s.obj("vin", vin, "customerId", str(c, "customerId"), "userId", str(s.user(r), "userId"),
                "idcardid", r.s("idcardid"), "drivingid", r.s("drivingid"), "time", now()));
        return s.obj("status", 200, "msg", "已提交人工审核");
    }

    private Object recommendSet(Req r) {
        JsonObject c = customer(r.need("customerid", "customerId"));
        c.addProperty("recommendcustomer", r.s("recommendcustomer", "mobile"));
        c.addProperty("isrecommend", r.i("isrecommend", 1));
        return "设置成功";
    }
}
