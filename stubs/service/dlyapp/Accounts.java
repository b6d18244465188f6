/*
 * Part of the dlyApp.asmx stand-in (see DlyAppService): sign-in, stores, device binding, user
 * locations, unread counts, notices, waybill traces and fund roles, answered from and kept in
 * dlyapp-data.json.
 */
package dlyapp;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Operations of the dlyApp.asmx stand-in. */
final class Accounts {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] USER_INFO =
            {"UserId", "UserName", "RoleId", "CorporationId", "CorporationName", "StoreId", "StoreName"};
    private static final String DONE = obj("code", 200, "msg", "ok").toJSONString();
    private static final String NONE = obj("code", 404, "msg", "暂无数据").toJSONString();

    static void register(DlyAppService service) {
        JSONObject data = service.data;
        service.on("VilidateUser", r -> {
            JSONObject user = rows(data, "users").filter(u -> u.getString("UserName").equals(r.get("UserName"))
                    && u.getString("Password").equals(r.get("Password"))).findFirst().orElse(null);
            if (user == null) {
                return obj("code", 401, "msg", "用户名或密码错误").toJSONString();
            }
            JSONObject role = data.getJSONObject("roles").getJSONObject(user.getString("RoleId"));
            JSONObject info = obj("RoleName", role.get("RoleName"));
            for (String field : USER_INFO) {
                info.put(field, user.get(field));
            }
            return ok(obj("content", Collections.singletonList(info), "rights", role.getJSONArray("Menus").stream()
                    .map(menu -> obj("RoleId", user.get("RoleId"), "MenuName", menu)).collect(Collectors.toList())));
        });
        service.on("GetLoginStoresInRole", r -> stores(data, r, "Stores"));
        service.on("GetLineStoresInRole", r -> stores(data, r, "LineStores"));
        service.on("AliyunBindAccountRecord", r -> DONE);
        service.on("UserLocation", r -> {
            JSONObject user = rows(data, "users").filter(u -> u.getString("UserName").equals(r.get("UserName")))
                    .findFirst().orElse(new JSONObject());
            JSONObject role = role(data, r);
            data.getJSONArray("locations").add(obj("AuditUser", r.get("UserName"), "NickName", user.get("NickName"),
                    "RoleId", r.get("RoleId"), "RoleName", role == null ? null : role.get("RoleName"),
                    "deviceid", r.get("deviceid"), "lat", r.get("lat"), "lng", r.get("lng"),
                    "address", r.get("address"), "LastLocationTime", LocalDateTime.now().format(TIME)));
            return DONE;
        });
        service.on("GetUserLocationList", r -> {
            Map<String, JSONObject> last = new LinkedHashMap<>();
            rows(data, "locations").forEach(l -> last.merge(l.getString("AuditUser"), l, (a, b) ->
                    a.getString("LastLocationTime").compareTo(b.getString("LastLocationTime")) > 0 ? a : b));
            String keyword = text(r.get("Keyword"));
            return found(last.values().stream().filter(l -> Stream.of("AuditUser", "NickName", "RoleName", "address")
                    .anyMatch(f -> text(l.getString(f)).contains(keyword))));
        });
        service.on("GetUserLocationDetail", r -> {
            String date = r.get("SearchDate");
            String day = text(date).isEmpty() ? "" : Instant.ofEpochSecond(Long.parseLong(date))
                    .atZone(ZoneId.systemDefault()).toLocalDate().toString();
            return found(rows(data, "locations").filter(l -> l.getString("AuditUser").equals(r.get("UserName"))
                    && l.getString("LastLocationTime").startsWith(day)));
        });
        service.on("GetFinanceDiarySettlemenUnRead", r -> {
            JSONObject role = role(data, r);
            JSONObject unread = role == null || role.get("UnRead") == null ? new JSONObject() : role.getJSONObject("UnRead");
            return ok(Collections.singletonList(obj("UnReadFinanceDiarySettlementNum", unread.getIntValue("1"),
                    "UnReadAnnounceNum", unread.getIntValue("2"))));
        });
        service.on("SetFinanceDiarySettlemenRead", r -> {
            JSONObject role = role(data, r);
            if (role == null || role.get("UnRead") == null) {
                return NONE;
            }
            role.getJSONObject("UnRead").put(r.get("type"), 0);
            return DONE;
        });
        service.on("GetUnReadAnnounce", r -> notices(data, r, false));
        service.on("GetReadAnnounce", r -> notices(data, r, true));
        service.on("SetAnnounceRead", r -> {
            JSONObject notice = rows(data, "notices").filter(n -> n.getString("AnnounceId").equals(r.get("AnnounceId")))
                    .findFirst().orElse(null);
            if (notice == null) {
                return NONE;
            }
            if (!notice.getJSONArray("ReadBy").contains(r.get("UserId"))) {
                notice.getJSONArray("ReadBy").add(r.get("UserId"));
            }
            return DONE;
        });
        service.on("GetTraceByInvoiceCode", r -> {
            JSONObject bill = data.getJSONObject("waybills").getJSONObject(r.get("InvoiceCode"));
            return bill == null ? NONE : ok(obj("content", bill.get("trace")));
        });
        service.on("GetInvoiceLocationByInvoiceCode", r -> {
            JSONObject bill = data.getJSONObject("waybills").getJSONObject(r.get("InvoiceCode"));
            return (bill == null ? obj("success", false, "msg", "暂无数据")
                    : obj("success", true, "data", bill.get("points"))).toJSONString();
        });
        service.on("GetAckRecTraceByInvoiceCode", r -> {
            JSONObject bill = data.getJSONObject("waybills").getJSONObject(r.get("InvoiceCode"));
            return bill == null || bill.get("receipt") == null ? NONE
                    : ok(obj("title", Collections.singletonList(data.get("receiptTitle")),
                    "TitleSort", data.get("receiptSort"), "content", Collections.singletonList(bill.get("receipt"))));
        });
        service.on("GetFundRoles", r -> {
            JSONObject role = role(data, r);
            JSONArray ids = role == null ? null : role.getJSONArray("FundRoles");
            return ids == null ? NONE : ok(ids.stream().map(id -> obj("RoleId", id,
                    "RoleName", data.getJSONObject("roles").getJSONObject((String) id).get("RoleName")))
                    .collect(Collectors.toList()));
        });
    }

    /** The stores whose ids the request's role lists under key, as StoreRoleResult. */
    private static String stores(JSONObject data, Map<String, String> r, String key) {
        JSONObject role = role(data, r);
        if (role == null || role.get(key) == null) {
            return obj("success", false, "msg", "暂无数据").toJSONString();
        }
        List<Object> ids = role.getJSONArray(key);
        return obj("success", true, "data", rows(data, "stores")
                .filter(s -> ids.contains(s.getString("StoreId"))).collect(Collectors.toList())).toJSONString();
    }

    /** The notices of the request's corporation read (or not) by its user, by keyword and date range. */
    private static String notices(JSONObject data, Map<String, String> r, boolean read) {
        String keyword = text(r.get("Keyword"));
        String start = text(r.get("StartDate"));
        String end = text(r.get("EndDate"));
        Stream<JSONObject> notices = rows(data, "notices").filter(n -> {
            long sent = LocalDateTime.parse(n.getString("SendDate"), TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
            return n.getString("CorporationId").equals(r.get("CorporationId"))
                    && n.getJSONArray("ReadBy").contains(r.get("UserId")) == read
                    && (n.getString("Title").contains(keyword) || n.getString("Body").contains(keyword))
                    && (start.isEmpty() || sent >= Long.parseLong(start))
                    && (end.isEmpty() || sent < Long.parseLong(end) + 24 * 3600);
        }).map(n -> obj("AnnounceId", n.get("AnnounceId"), "Title", n.get("Title"), "Body", n.get("Body"),
                "SendDate", n.get("SendDate"), "IsRead", read));
        // as the other lookups, no read notice is a 404; the home page's marquee reads an empty unread list as 暂无通知
        return read ? found(notices) : ok(obj("content", notices.collect(Collectors.toList())));
    }

    private static JSONObject role(JSONObject data, Map<String, String> r) {
        return data.getJSONObject("roles").getJSONObject(text(r.get("RoleId")));
    }

    private static Stream<JSONObject> rows(JSONObject data, String key) {
        return data.getJSONArray(key).stream().map(JSONObject.class::cast);
    }

    /** {code:200, data:{content:[...]}}, or code 404 when nothing was found. */
    private static String found(Stream<JSONObject> rows) {
        List<JSONObject> content = rows.collect(Collectors.toList());
        return content.isEmpty() ? NONE : ok(obj("content", content));
    }

    private static String ok(Object data) {
        return obj("code", 200, "msg", "ok", "data", data).toJSONString();
    }

    private static JSONObject obj(Object... keysAndValues) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
